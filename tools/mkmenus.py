#!/usr/bin/env python3
"""Compiles the menu tables below into data/menu01.bin (front end) and data/menu03.bin (in-match).

Layout: as XMLMenuSystem.load, setMenu and the compiledGet* readers read it. A file is
header | resource list | menu table | menu records | control table | controls | entities | fonts.
Every menu here is a vertical list: an optional title, optional fixed lines, then selectable rows;
each row is a selectable mini-menu whose control draws a highlight rectangle when selected and the
row's text centred on it. The row rectangle (480x320 screen) is also its tap area.

Also writes the placeholder images the front-end menu code opens by name or measures (/mshirt.png,
/teamselshirt.png, /mbg.png, /t_header.png, /bap_pitch.png, /tsel_pitch.png). Then pack with: python3 tools/mkdata.py
"""
import os, struct, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from mkart import png, put, BLACK, WHITE  # noqa: E402

# ---- joystick bits (trigger numbers) and action types (section 4.7, "Actions") ----------------
LEFT, RIGHT, UP, DOWN, FIRE, BACK, TAP = range(7)
SAVE_GOTO, GOTO, SAVE_BACK, GO_BACK, INC, DEC, EXIT, SETG = 0, 1, 2, 3, 4, 5, 6, 7
SCRATCH = 255          # work-array slot a no-op INC writes to, to consume a trigger bit
NONE = 0xFF            # no entity / no override

# soft-key text ids (record bytes 2-3 and 4-5): OK image for 16/19/75, Back image for 8, 9 = none
OK, BACKKEY, NOKEY = 19, 8, 9

# string ids (IStringConstants)
T = dict(SELECT=7, BACK=8, HELP=10, PAUSE=14, QUIT=15, FRIENDLY=17, SEASON=18, OK=19,
         AREYOUSURE=20, YES=21, NO=22, QUITMATCH=23, BEAPRO=63, MYCUP=64, OPTIONS=66, EXIT=68,
         TUTORIAL=76, PLAYMATCH=83, PENALTIES=88, MAINMENU=89, CONTINUE=94, MOREGAMES=163,
         LEAGUELIST=181, MYTEAM=196, SETMYTEAM=204, LOADING=5, MATCHOPTIONS=82, LINEUP=78,
         GAMEMODES=74, VS=54, CONTROLS=13, ABOUT=67, SOUND=11, VIBRATION=70, DONE=16,
         FORMATIONS=120, STRATEGIES=133, MATCHLENGTH=71, DIFFICULTY=72, DIFFLIST=31,
         WEATHER=145, WEATHERLIST=146, PAUSEHELP=158, TACTICS=100, REPLAY=431, ONOFF=24,
         STATS=729, STATSLIST=459, MOTM=717, GAMEMODE=747, GAMEMODECYCLE=736, TAKER=746,
         TRAJECTORY=748, SETPIECE=735, UP=400, DOWN=401, TEAMLINEUP=91, PAUSED=421, BLANK=9)
CODED = 0x8000         # text id | CODED = row of the coded text table (team names: rows 0, 1)


def act(trigger, kind, arg=0, glob=None):
    """One action: trigger bit number, type, argument (and global index for types 7-9)."""
    out = bytes([(trigger << 4) | kind, arg & 0xFF])
    return out + (bytes([glob]) if kind in (7, 8, 9) else b'')


def on(kind, arg=0, keys=(FIRE, TAP)):
    return b''.join(act(k, kind, arg) for k in keys)


CONSUME_TAP = act(TAP, INC, SCRATCH)   # keeps a tap from also reaching onMenuSelectionChange


class Row:
    """A selectable row. text: string id (or CODED|row, index = column of that row); index: fixed
    string index or ('work', n) to take it from m_workArray[n]; override: sel1 byte 3
    (onMenuAction id). cells: instead of the one centred text, cells side by side (see Cols);
    rect: (x, y, w, h) instead of the next place in the list."""

    def __init__(self, text, actions=b'', override=NONE, index=0, cells=None, rect=None):
        self.text, self.actions, self.override, self.index = text, actions, override, index
        self.cells, self.rect = cells, rect


# Cells of a Cols line or of a Row: each gets an equal share of the width.
def Txt(tid, index=0, font=0, pal=1, align=2):
    """Text: tid a string id, CODED|row, or ('work', n) for a string id held in m_workArray[n];
    index fixed or ('work', n)."""
    return ('text', tid, index, font, pal, align)


def Num(work, font=0, pal=1, align=2):
    """The number in m_workArray[work] (number entity, type 12)."""
    return ('num', work, font, pal, align)


def Pic(slot, frame=0, size=32):
    """Frame of the image in resource slot, centred in its cell."""
    return ('pic', slot, frame, size)


def Pos(pid, w=None):
    """A cell the game draws itself: onPositionOverride(pid) gets its place (align byte bits 2+),
    w pixels wide in the middle of the cell (the whole cell by default)."""
    return ('pos', pid, w)


def Own(otype, a=0, b=0, w=40, h=16, align=0):
    """Owner-draw entity (type 16): the game's onOwnerDraw(otype, x, y, w, h, a, b) draws it."""
    return ('own', otype, a, b, w, h, align)


class Cols:
    """A fixed line of cells side by side."""

    def __init__(self, *cells, h=18):
        self.cells, self.h = list(cells), h


class Line:
    """A fixed text line (not selectable); index as for Row."""

    def __init__(self, text, index=0, font=1, pal=1):
        self.text, self.index, self.font, self.pal = text, index, font, pal


class Wrap:
    """Wrapped text (entity type 8) in a box of h pixels; text and index fixed or ('work', n)."""

    def __init__(self, text, index=0, h=120, font=1, pal=1):
        self.text, self.index, self.h, self.font, self.pal = text, index, h, font, pal


class Image:
    """An image-frame entity (slot, frame or ('work', n)) drawn centred on a fixed line."""

    def __init__(self, slot, frame=0, h=32):
        self.slot, self.frame, self.h = slot, frame, h


class Menu:
    def __init__(self, mid, title, rows=(), lines=(), lsk=OK, rsk=BACKKEY, init=(), back=None):
        """init: (work index, flags, value) entries (flags: low 6 bits range, 0x80 wrap, 0x40
        value = global index to bind). back: action bytes added to every row for the Back key."""
        self.mid, self.title, self.rows, self.lines = mid, title, list(rows), list(lines)
        self.lsk, self.rsk, self.init, self.back = lsk, rsk, list(init), back


# ---- screen layout ------------------------------------------------------------------------------
W, H = 480, 320
TITLE_Y, TITLE_H = 10, 20
ROW_W, ROW_H, ROW_GAP = 240, 22, 2
ROW_X = (W - ROW_W) // 2
LINE_H = 18
BG = (12, 60, 30)
HILITE = ((40, 110, 220), (255, 255, 255))


class MenuFile:
    def __init__(self, resources, fonts, start):
        self.resources, self.fonts, self.start = resources, fonts, start
        self.entities, self.controls, self.menus = [], [], {}
        self.rects = {}                                   # menu id -> [(x, y, w, h)] of rows
        self.bg = self.entity(bytes([5, 1, 255, 255]) + bytes(BG) + bytes(BG) + bytes(3) + b'\0\xff')
        self.hilites = {}
        self.shared = {}                                  # entities every user patches

    def entity(self, data):
        self.entities.append(data)
        return len(self.entities) - 1

    def text(self, tid, index=0, font=0, pal=1, w=ROW_W, h=16):
        return self.entity(bytes([7, 1, min(w, 255), h]) + struct.pack('>H', tid) +
                           bytes([index, font, pal]))

    def fixed(self, *key):
        """A text entity that no parameter record patches, shared by every identical use."""
        if key not in self.shared:
            self.shared[key] = self.text(*key)
        return self.shared[key]

    @staticmethod
    def node(kind, x, y, w, h):
        return struct.pack('<BHHHH', kind, x, y, w, h)

    def leaf(self, ent, x, y, w, h, align=2):
        return self.node(2, x, y, w, h) + bytes([ent, align])

    def control(self, body):
        """A control: skip byte, parameter record (none), node (relative to its mini-menu)."""
        self.controls.append(b'\0' + b'\0' + body)
        return len(self.controls) - 1

    @staticmethod
    def params(ent, index):
        """Parameter record patching a text entity's index byte (entity byte 6) from the work
        array when index is ('work', n); empty otherwise."""
        if isinstance(index, tuple):
            return bytes([1, ent, 5, 0x81, index[1]])
        return b'\0'

    def hilite(self, w, h):
        if (w, h) not in self.hilites:
            self.hilites[(w, h)] = self.entity(bytes([5, 1, min(w, 255), h]) + bytes(HILITE[0]) +
                                               bytes(HILITE[1]) + bytes(3) + b'\0\xff')
        return self.hilites[(w, h)]

    def row_control(self, ent, w, h):
        body = self.node(0x40, 0, 0, w, h) + bytes([1, self.hilite(w, h)])
        return self.control(body + self.leaf(ent, 0, (h - 16) // 2, w, 16))

    def cells(self, cells, w, h):
        """Leaves for cells side by side in a w x h box, and the parameter entries they need."""
        leaves, prm = [], []
        cw = w // len(cells)
        for i, c in enumerate(cells):
            x = i * cw
            if c[0] == 'text':
                _, tid, index, font, pal, align = c
                key = ('text', tid, font, pal, cw)          # every user patches the index: share
                ent = self.shared.get(key) if isinstance(index, tuple) else None
                if ent is None:
                    ent = self.text(tid if not isinstance(tid, tuple) else 0,
                                    index if not isinstance(index, tuple) else 0, font, pal, cw, 16)
                    if isinstance(index, tuple):
                        self.shared[key] = ent
                if isinstance(tid, tuple):
                    prm.append((ent, 3, 2, tid[1]))
                if isinstance(index, tuple):
                    prm.append((ent, 5, 1, index[1]))
                leaves.append(self.leaf(ent, x, (h - 16) // 2, cw, 16, align))
            elif c[0] == 'num':
                _, work, font, pal, align = c
                ent = self.shared.setdefault(('num', font, pal), None)   # always patched: share
                if ent is None:
                    ent = self.shared[('num', font, pal)] = self.entity(bytes([12, 1, 0, 0, font, pal, 0, 0, 0, 0]))
                prm.append((ent, 5, 4, work))
                leaves.append(self.leaf(ent, x, (h - 16) // 2, cw, 16, align))
            elif c[0] == 'pos':
                ent = self.fixed(T['BLANK'], 0, 0, 1, cw, 16)
                pw = c[2] or cw
                leaves.append(self.leaf(ent, x + (cw - pw) // 2, 0, pw, h, 2 | c[1] << 2))
            elif c[0] == 'pic':
                _, slot, frame, size = c
                ent = self.entity(bytes([1, 1, slot, frame, 0]))
                leaves.append(self.leaf(ent, x + (cw - size) // 2, 0, size, size, 0))
            else:
                _, otype, a, b, ow, oh, align = c
                ent = self.entity(bytes([16, 1, ow, oh, otype]) + struct.pack('>ii', a, b) + bytes(8))
                leaves.append(self.leaf(ent, x, (h - oh) // 2, cw, oh, align))
        return leaves, prm

    @staticmethod
    def plist(prm):
        return bytes([len(prm)]) + b''.join(bytes([e, off, 0x80 | n, w]) for e, off, n, w in prm)

    def plain_control(self, ent, w, h, align=2):
        return self.control(self.node(0, 0, 0, w, h) + bytes([1]) + self.leaf(ent, 0, 0, w, h, align))

    def add(self, m):
        kids, rects = [], []
        y = TITLE_Y
        if m.title is not None:
            kids.append(self.leaf(self.fixed(m.title, 0, 0, 2, W - 20, TITLE_H), 10, y, W - 20, TITLE_H))
            y += TITLE_H + 8
        for ln in m.lines:
            if isinstance(ln, Cols):
                leaves, prm = self.cells(ln.cells, W - 40, ln.h)
                ctl = self.control(self.node(0, 0, 0, W - 40, ln.h) + bytes([len(leaves)]) + b''.join(leaves))
                kids.append(self.node(3, 20, y, W - 40, ln.h) + bytes([ctl]) + self.plist(prm))
                y += ln.h + 2
                continue
            if isinstance(ln, Wrap):
                tid, idx = [v if not isinstance(v, tuple) else 0 for v in (ln.text, ln.index)]
                ent = self.entity(bytes([8, 1, 0, 0]) + struct.pack('>H', tid) + bytes([idx, ln.font, ln.pal, 1, 0, 0, 0]))
                prm = [(ent, 3, 2, ln.text[1])] if isinstance(ln.text, tuple) else []
                prm += [(ent, 5, 1, ln.index[1])] if isinstance(ln.index, tuple) else []
                ctl = self.plain_control(ent, W - 40, ln.h)
                kids.append(self.node(3, 20, y, W - 40, ln.h) + bytes([ctl]) + self.plist(prm))
                y += ln.h + 2
                continue
            if isinstance(ln, Image):
                frame = ln.frame if not isinstance(ln.frame, tuple) else 0
                ent = self.entity(bytes([1, 1, ln.slot, frame, 0]))
                ctl = self.plain_control(ent, ln.h, ln.h, align=0)
                prm = (bytes([1, ent, 2, 0x81, ln.frame[1]]) if isinstance(ln.frame, tuple) else b'\0')
                kids.append(self.node(3, (W - ln.h) // 2, y, ln.h, ln.h) + bytes([ctl]) + prm)
                y += ln.h + 4
                continue
            idx = ln.index if not isinstance(ln.index, tuple) else 0
            ent = self.text(ln.text, idx, ln.font, ln.pal, W - 40, LINE_H)
            ctl = self.plain_control(ent, W - 40, LINE_H)
            kids.append(self.node(3, 20, y, W - 40, LINE_H) + bytes([ctl]) + self.params(ent, ln.index))
            y += LINE_H + 2
        if m.lines:
            y += 6
        for r in m.rows:
            rx, ry, rw, rh = r.rect or (ROW_X, y, ROW_W, ROW_H)
            if r.cells:
                leaves, prm = self.cells(r.cells, rw, rh)
                ctl = self.control(self.node(0x40, 0, 0, rw, rh) + bytes([len(leaves), self.hilite(rw, rh)]) +
                                   b''.join(leaves))
                prm = self.plist(prm)
            else:
                idx = r.index if not isinstance(r.index, tuple) else 0
                ent = self.text(r.text, idx, w=rw) if isinstance(r.index, tuple) else self.fixed(r.text, idx, 0, 1, rw, 16)
                ctl = self.row_control(ent, rw, rh)
                prm = self.params(ent, r.index)
            acts = r.actions + (m.back or b'')
            sel1 = struct.pack('<I', (r.override & 0xFF) << 24)
            kids.append(self.node(0x83, rx, ry, rw, rh) + bytes([ctl]) + prm +
                        sel1 + bytes([len(acts)]) + acts)
            rects.append((rx, ry, rw, rh))
            if not r.rect:
                y += ROW_H + ROW_GAP
        # rows stay on the screen and clear of the soft keys' hit areas (the 64x32 buttons 15 px
        # in from the bottom corners: checkPointerCollision)
        assert all(ry + rh <= H and (ry + rh <= H - 47 or 79 <= rx <= W - 79 - rw) for rx, ry, rw, rh in rects), \
            'menu %d too tall' % m.mid
        root = self.node(0x80, 0, 0, W, H) + bytes([len(kids), self.bg]) + b''.join(kids)
        init = b''.join(struct.pack('<BBi', i, f, v) for i, f, v in m.init)
        rec = struct.pack('>HHHH', 0, m.lsk, m.rsk, 0) + bytes([len(m.rows), len(init)]) + init
        rec += b'\0\0' + b'\0' + b'\0' + root
        self.menus[m.mid] = rec
        self.rects[m.mid] = rects

    def build(self):
        res = bytes([len(self.resources)]) + b''.join(
            img.encode() + b'\0' + pal.encode() + b'\0\0' for img, pal in self.resources)
        r = 17
        t = r + len(res)
        count = max(self.menus) + 1 if self.menus else 0
        pos = t + 1 + 2 * count
        table, recs = bytes([count]), b''
        for i in range(count):
            rec = self.menus.get(i)
            if rec is None:           # an id with no menu points at an empty one
                rec = struct.pack('>HHHH', 0, NOKEY, NOKEY, 0) + b'\0\0\0\0\0\0' + \
                    self.node(0, 0, 0, W, H) + b'\0'
            table += struct.pack('<H', pos + len(recs))
            recs += rec
        c = pos + len(recs)
        pos = c + 2 * len(self.controls)
        ctab, cbody = b'', b''
        for body in self.controls:
            ctab += struct.pack('<H', pos + len(cbody))
            cbody += body
        o = pos + len(cbody)
        etab = 2 * len(self.entities)
        offs, ebody = b'', b''
        for e in self.entities:
            offs += struct.pack('<H', etab + len(ebody))
            ebody += e
        f = o + etab + len(ebody)
        out = struct.pack('<HHHHHHHHB', 0, t, c, o, f, 0, r, 0, self.start)
        out += res + table + recs + ctab + cbody + offs + ebody
        out += b''.join(bytes([s, 0, 0, 0, 0, 0]) for s in self.fonts)
        assert len(out) < 65536 and len(out) == f + 6 * len(self.fonts)
        return out


# ---- front end: menu system 1 -------------------------------------------------------------------
# Slots the code hard-wires (Menu01Attributes M01RES_*): 0, 1 mshirt (team-select kits), 2, 3 team
# badges (replaced by /mlbNN.spr), 4 mbg and 19 t_header (re-tinted after the My Team choice),
# 11 teamselshirt, 35 bigfont, 36 fft, 37 ref_font.
MENU01_SLOTS = {0: ('/mshirt.png', ''), 1: ('/mshirt.png', ''), 2: ('/mlb01.spr', ''),
                3: ('/mlb02.spr', ''), 4: ('/mbg.png', ''), 5: ('/mheadupper.png', ''),
                6: ('/mheadlower.png', ''), 7: ('/box_corners.spr', ''), 11: ('/teamselshirt.png', ''),
                19: ('/t_header.png', ''), 21: ('/t_box2.spr', ''), 29: ('/tsel_pitch.png', ''), 31: ('/bap_pitch.png', ''),
                27: ('/spiders.spr', ''), 32: ('/formation_menu.spr', ''),
                35: ('/bigfont.png', '/bigfontpal.bin'), 36: ('/fft.png', '/fftpal.bin'),
                37: ('/ref_font.png', '')}
MENU01_FONTS = [35, 36, 37]     # font 0 big (black, white, magic), 1 small, 2 referee

# menu ids (Menu01Attributes M01MENU_M_*)
M_MAIN, M_HELP, M_OPTIONS, M_NEWORCONTINUE, M_SETMYTEAM, M_MYTEAMSELECT = 1, 5, 9, 11, 13, 15
M_1TEAMSELECT, M_2TEAMSELECT, M_EXITCONFIRM, M_PLAYER_EDITOR, M_CUPOPTIONS = 16, 17, 23, 30, 33
M_PREMATCH = 45
M_TEAMLINEUP, M_INGAMEHELP, M_CONFIRMSUB, M_MATCHOPTIONS = 0, 4, 14, 21
# override ids (M01DEFINE_OVERRIDE_*)
O_INTOFRIENDLY, O_PENALTY, O_TEAMSELECT2, O_INTOSEASON, O_BEAPRO, O_MYCUP = 2, 27, 29, 61, 62, 63
O_TUTORIAL, O_MYTEAMSELECT, O_PREMATCH, O_MAINMENUITEM6 = 65, 78, 111, 138
O_LINEUP_FORMATION, O_LINEUP_STRATEGY, O_LINEUPDONE, O_CONFIRMSUB = 112, 113, 116, 79
EXIT_PLAYMATCH, EXIT_EXIT, EXIT_RESUME = 0, 1, 4         # M01DEFINE_EXIT_*
G_MAINMENUITEM6_TEXT = 208                # override 138 opens More Games when this global is 163

TO_MAIN = on(GOTO, M_MAIN, (BACK,))


def placeholder(mid, title, extra=()):
    """A screen that comes later: its title, then Back (and Back key) to the main menu."""
    return Menu(mid, title, list(extra) + [Row(T['BACK'], on(GOTO, M_MAIN))], back=TO_MAIN)


def menus01():
    main = Menu(M_MAIN, T['MAINMENU'], lsk=OK, rsk=NOKEY, back=on(GOTO, M_EXITCONFIRM, (BACK,)), rows=[
        Row(T['FRIENDLY'], on(GOTO, M_2TEAMSELECT), O_INTOFRIENDLY),
        Row(T['SEASON'], CONSUME_TAP, O_INTOSEASON),          # code opens menu 16 (or 11)
        Row(T['BEAPRO'], CONSUME_TAP, O_BEAPRO),              # code opens menu 30 (or 11)
        Row(T['MYCUP'], CONSUME_TAP, O_MYCUP),                # code opens menu 33 (or 11)
        Row(T['PENALTIES'], on(GOTO, M_2TEAMSELECT), O_PENALTY),
        Row(T['TUTORIAL'], on(EXIT, EXIT_PLAYMATCH), O_TUTORIAL),   # training match
        Row(T['MYTEAM'], on(GOTO, M_MYTEAMSELECT)),           # change My Team, see its record
        Row(T['OPTIONS'], on(GOTO, M_OPTIONS)),
        Row(T['HELP'], on(GOTO, M_HELP)),
        Row(T['MOREGAMES'], act(FIRE, SETG, 163, G_MAINMENUITEM6_TEXT) +
            act(TAP, SETG, 163, G_MAINMENUITEM6_TEXT), O_MAINMENUITEM6),
        Row(T['EXIT'], on(GOTO, M_EXITCONFIRM)),
    ])
    # First run: menu 1 detours to 13 while no My Team is set (global 205 == 0).
    setmyteam = Menu(M_SETMYTEAM, T['SETMYTEAM'], lsk=OK, rsk=NOKEY,
                     lines=[Line(T['MYTEAM'])],
                     rows=[Row(T['CONTINUE'], on(GOTO, M_MYTEAMSELECT))])
    # Override 78: left/right (or a second tap) cycles league (row 0) / team (row 1), fire keeps
    # the team (globals 242/241, 205 = 1) and opens menu 1; Back returns once a team is set (the
    # main menu's My Team row).
    cycle = lambda n: act(RIGHT, INC, n) + act(LEFT, DEC, n)
    myteam = Menu(M_MYTEAMSELECT, T['MYTEAM'], lsk=OK, rsk=BACKKEY,
                  init=[(0, 0xC0 | 11, 242), (1, 0xC0 | 20, 241)],
                  lines=[Image(2, ('work', 1)), Cols(*[Txt(198 + k, font=1) for k in range(6)]),
                         Cols(*[Num(2 + k, font=1) for k in range(6)])],
                  rows=[Row(T['LEAGUELIST'], cycle(0), O_MYTEAMSELECT, ('work', 0)),
                        Row(CODED | 0, cycle(1), O_MYTEAMSELECT, ('work', 1))])
    # Friendly / penalties: two teams (override 29: left/right cycles league/team via
    # checkTeamSelection, FIRE takes the home team's default formation into global 202, Back clears
    # the game mode; work 0-3 bound to globals 230/200 and 232/201), then Play: save + match options
    # hub (menu 21). Leaving 17 stores the teams and sets up the squads (onMenuExit), and in penalty mode
    # starts the shoot-out itself.
    teams = [(0, 0xC0 | 5, 230), (1, 0xC0 | 20, 200), (2, 0xC0 | 5, 232), (3, 0xC0 | 20, 201)]
    two = Menu(M_2TEAMSELECT, T['PLAYMATCH'], back=TO_MAIN, init=teams,
               rows=[Row(T['LEAGUELIST'], cycle(0), O_TEAMSELECT2, ('work', 0)),
                     Row(CODED | 0, cycle(1), O_TEAMSELECT2, ('work', 1)),
                     Row(T['LEAGUELIST'], cycle(2), O_TEAMSELECT2, ('work', 2)),
                     Row(CODED | 0, cycle(3), O_TEAMSELECT2, ('work', 3)),
                     # Play opens the hub (not the line-up, whose onMenuInit reloads the squads
                     # and so would clear the control bits the penalty start has just set).
                     Row(T['PLAYMATCH'], on(SAVE_GOTO, M_MATCHOPTIONS), O_TEAMSELECT2)])
    # Line-up (onMenuInit 0, onMenuSelectionChange 0): selections 0 header, 1 formation (override
    # 112: left/right, work 1 of 13), 2 strategy (113: work 2 of 3), 3/4 page up/down (taps step
    # the selection), 5-15 the eleven player rows of the page (overrides 5-15: pick two to swap,
    # lineupSelectPlayer; page 1 = subs in coded rows 0-6), 16 Done (116, tap). FIRE on 1/2 or the
    # OK corner = lineupFinish (friendly -> 45), Back = lineupExit (friendly -> 21). work 9 = 255:
    # no player picked yet. Owner-draw 1 draws each row's overall rating (column 0).
    lr = lambda n: act(RIGHT, INC, n) + act(LEFT, DEC, n)
    lineup_rows = [Row(T['LINEUP'], b'', O_LINEUP_STRATEGY, rect=(10, 4, 150, 20)),
                   Row(0, lr(1), O_LINEUP_FORMATION, cells=[Txt(T['FORMATIONS'], ('work', 1))],
                       rect=(165, 4, 150, 20)),
                   Row(0, lr(2), O_LINEUP_STRATEGY, cells=[Txt(T['STRATEGIES'], ('work', 2))],
                       rect=(320, 4, 150, 20)),
                   Row(0, b'', O_LINEUP_STRATEGY, cells=[Txt(T['UP'])], rect=(430, 30, 40, 18)),
                   Row(0, b'', O_LINEUP_STRATEGY, cells=[Txt(T['DOWN'])], rect=(430, 210, 40, 18))]
    for i in range(11):
        lineup_rows.append(Row(0, CONSUME_TAP, 5 + i, rect=(20, 30 + 20 * i, 400, 18),
                               cells=[Txt(CODED | 0, i, font=1, align=0), Own(1, 0, i, w=40, h=16)]))
    lineup_rows.append(Row(T['DONE'], b'', O_LINEUPDONE, rect=(180, 256, 120, 20)))
    lineup = Menu(M_TEAMLINEUP, None, init=[(1, 0x80 | 13, 0), (2, 0x80 | 3, 0), (9, 0, 255)],
                  rows=lineup_rows)
    # Match options hub (onMenuExit 21 saves the options): play (pre-match kits), line-up, match
    # length (global 3 -> m_matchTimes {2,3,5}), difficulty (global 4), weather (global 195).
    hub = Menu(M_MATCHOPTIONS, T['MATCHOPTIONS'], back=TO_MAIN,
               init=[(0, 0xC0 | 3, 3), (1, 0xC0 | 3, 4), (2, 0xC0 | 3, 195)],
               rows=[Row(T['PLAYMATCH'], on(SAVE_GOTO, M_PREMATCH)),
                     Row(T['LINEUP'], on(SAVE_GOTO, M_TEAMLINEUP)),
                     Row(0, lr(0) + act(TAP, INC, 0), cells=[Txt(T['MATCHLENGTH']), Num(0)]),
                     Row(0, lr(1) + act(TAP, INC, 1), cells=[Txt(T['DIFFICULTY']), Txt(T['DIFFLIST'], ('work', 1))]),
                     Row(0, lr(2) + act(TAP, INC, 2), cells=[Txt(T['WEATHER']), Txt(T['WEATHERLIST'], ('work', 2))]),
                     Row(T['BACK'], on(GOTO, M_MAIN))])
    # Pre-match (override 111, initPreMatchHeader: team names in coded 14/15, kits in slots 0/1):
    # fire / OK starts the match (exit 0); left/right or a tap on the left/right half of the row
    # toggles that team's home/away kit (changeKit).
    prematch = Menu(M_PREMATCH, T['PLAYMATCH'], back=on(GOTO, M_MATCHOPTIONS, (BACK,)), init=teams,
                    lines=[Cols(Txt(CODED | 0, 14), Txt(T['VS']), Txt(CODED | 0, 15)),
                           Cols(Pic(0, size=48), Pic(1, size=48), h=50)],
                    rows=[Row(T['PLAYMATCH'], CONSUME_TAP, O_PREMATCH)])
    # In-match help (pause -> Help reloads the front end here): exit 4 goes back to the match.
    ingamehelp = Menu(M_INGAMEHELP, T['HELP'], back=on(EXIT, EXIT_RESUME, (BACK,)),
                      lines=[Wrap(T['PAUSEHELP'], h=150)],
                      rows=[Row(T['CONTINUE'], on(EXIT, EXIT_RESUME))])
    # Substitution confirmation (override 79: selection 1 confirms; both return to the line-up).
    subconfirm = Menu(M_CONFIRMSUB, T['TACTICS'], rsk=NOKEY,
                      lines=[Cols(Txt(CODED | 0, 0), Txt(CODED | 0, 1))],
                      rows=[Row(T['NO'], CONSUME_TAP, O_CONFIRMSUB), Row(T['YES'], CONSUME_TAP, O_CONFIRMSUB)])
    exitconfirm = Menu(M_EXITCONFIRM, T['EXIT'], lines=[Line(T['AREYOUSURE'])],
                       back=on(GO_BACK, 0, (BACK,)),
                       rows=[Row(T['YES'], on(EXIT, EXIT_EXIT)), Row(T['NO'], on(GO_BACK))])
    return [main, setmyteam, myteam, two, lineup, hub, prematch, ingamehelp, subconfirm, exitconfirm,
            ] + help_options01() + modes01()


# ---- Options (menu 9) and Help (menus 5-8) ------------------------------------------------------
def help_options01():
    from mkstrings import LANGUAGES
    # 9 options: work n bound to a global (range, wrap); left/right change it. Override 33 applies
    # sound (work 0, global 0: 0 = on) and plays the theme, 35 vibration (work 1, global 1: 0 =
    # on) and buzzes. Leaving saves the work array (save+goto); onMenuExit 9 applies the language
    # (global 2) and replays (global 10) and writes RMS 1. Difficulty 4, match length 3, extra
    # time 9 and weather 195 are read when the next match starts (onExit 0).
    opts = [(11, 24, 0, 2, 33), (70, 24, 1, 2, 35), (12, 26, 2, len(LANGUAGES), NONE), (109, 110, 10, 3, NONE),
            (72, 31, 4, 3, NONE), (71, 106, 3, 3, NONE), (87, 113, 9, 3, NONE), (145, 146, 195, 3, NONE)]
    # The first visit's onMenuInit 9 runs onMenuInit 15 (m_dodgyHack), which writes work 2-7:
    # the options other than sound and vibration use work 8 and up.
    wk = lambda n: n if n < 2 else n + 6
    lr = lambda n: act(RIGHT, INC, n) + act(LEFT, DEC, n)
    leave = on(SAVE_GOTO, M_MAIN, (BACK,))
    options = Menu(M_OPTIONS, T['OPTIONS'], back=leave,
                   init=[(wk(n), 0xC0 | rng, g) for n, (_, _, g, rng, _) in enumerate(opts)],
                   rows=[Row(0, lr(wk(n)) + (act(TAP, INC, wk(n)) if o == NONE else b''), o,
                             cells=[Txt(label, font=1), Txt(lst, ('work', wk(n)), font=1)])
                         for n, (label, lst, g, rng, o) in enumerate(opts)] +
                        [Row(T['BACK'], on(SAVE_GOTO, M_MAIN))])
    # 5 help: 81 game-mode pages and 82 touch-controls pages (menu 7), 83 menus and 84 pause
    # help (menu 8), About (menu 6).
    back5 = on(GOTO, M_HELP, (BACK,))
    helpmenu = Menu(M_HELP, T['HELP'], back=TO_MAIN, rows=[
        Row(T['GAMEMODES'], on(GOTO, 7), 81), Row(T['CONTROLS'], on(GOTO, 7), 82),
        Row(73, on(GOTO, 8), 83), Row(T['PAUSE'], on(GOTO, 8), 84),
        Row(T['ABOUT'], on(GOTO, 6)), Row(T['BACK'], on(GOTO, M_MAIN))])
    # 6 about (onMenuInit 6: coded 0/0 = the version).
    about = Menu(6, T['ABOUT'], back=back5, lines=[Line(159), Line(CODED | 0, 0)],
                 rows=[Row(T['BACK'], on(GOTO, M_HELP))])
    # 7 paged help (onMenuInit 7: work 0 heading, 1 page header, 2 page (range, wraps), 3 body);
    # left/right page, override 86 rewinds the text. 8 one page (work 0 heading, 3 body).
    paged = Menu(7, None, back=back5,
                 lines=[Cols(Txt(('work', 0))), Cols(Txt(('work', 1), ('work', 2), font=1)),
                        Wrap(('work', 3), ('work', 2), h=150)],
                 rows=[Row(T['BACK'], lr(2) + on(GOTO, M_HELP), 86)])
    single = Menu(8, None, back=back5, lines=[Cols(Txt(('work', 0))), Wrap(('work', 3), h=170)],
                  rows=[Row(T['BACK'], on(GOTO, M_HELP))])
    return [options, helpmenu, about, paged, single]


# ---- Season, Be A Pro, My Cup (menus 10-12, 16, 18-20, 22, 24-28, 30-43) -----------------------
def cond(trigger, kind, arg, work, other):
    """An action whose argument becomes other while m_workArray[work] == 0."""
    return bytes([0x80 | (trigger << 4) | kind, arg, work, other])


def modes01():
    cycle = lambda n: act(RIGHT, INC, n) + act(LEFT, DEC, n)
    tapcycle = lambda n: act(TAP, INC, n) + cycle(n)
    modes = lambda: [Row(T['SEASON'], CONSUME_TAP, O_INTOSEASON), Row(T['BEAPRO'], CONSUME_TAP, O_BEAPRO),
                     Row(T['MYCUP'], CONSUME_TAP, O_MYCUP)]
    out = []
    # 10 game modes: where the code sends Back from the modes (setMenu(10)).
    out.append(Menu(10, T['GAMEMODES'], back=TO_MAIN, rows=modes() + [Row(T['MAINMENU'], on(GOTO, M_MAIN))]))
    # 11 new or continue (onMenuInit 11: coded 0/0 mode name, 0/1 text): override 64 continues
    # (season 18, Be A Pro 36, cup 34); New asks menu 12.
    out.append(Menu(M_NEWORCONTINUE, None, back=TO_MAIN, lines=[Line(CODED | 0, 0), Line(CODED | 0, 1, font=1)],
                    rows=[Row(T['CONTINUE'], CONSUME_TAP, 64), Row(95, on(GOTO, 12))]))
    # 12 confirm (override 67: selection 1 wipes the saved season / cup and starts again).
    out.append(Menu(12, None, back=on(GOTO, M_NEWORCONTINUE, (BACK,)), lines=[Line(T['AREYOUSURE'])],
                    rows=[Row(T['NO'], CONSUME_TAP, 67), Row(T['YES'], CONSUME_TAP, 67)]))
    # 16 season team (override 28: left/right league (row 0) / team (row 1), FIRE starts the season).
    out.append(Menu(M_1TEAMSELECT, T['SEASON'], back=TO_MAIN, init=[(0, 0x80 | 5, 0), (1, 0x80 | 20, 0)],
                    rows=[Row(T['LEAGUELIST'], cycle(0), 28, ('work', 0)),
                          Row(CODED | 0, cycle(1), 28, ('work', 1)),
                          Row(T['SELECT'], b'', 28)]))
    # 18 season hub (onMenuInit 18: coded 0/5 season number, fixture into globals 200/230, 201/232).
    out.append(Menu(18, T['SEASON'], back=TO_MAIN, lines=[Line(CODED | 0, 5)],
                    rows=[Row(T['PLAYMATCH'], on(EXIT, EXIT_PLAYMATCH)), Row(T['LINEUP'], on(SAVE_GOTO, M_TEAMLINEUP)),
                          Row(93, on(GOTO, 22)), Row(167, on(GOTO, 20)), Row(T['MAINMENU'], on(GOTO, M_MAIN))]))
    # 19 season ended (popup 177 OK): the table; Continue, override 30, starts the next season
    # (promotion / relegation; after the fourth the popup 92); or the season is closed at 24.
    out.append(Menu(19, T['SEASON'], rsk=NOKEY, lines=[Line(177)],
                    rows=[Row(93, on(GOTO, 22)), Row(T['CONTINUE'], CONSUME_TAP, 30), Row(T['MAINMENU'], on(GOTO, 24))]))
    # 20 season stats (onMenuInit 20: work 0/2 most conceded / scored, 4-6 and 8-10 biggest defeat
    # and win with their scores).
    out.append(Menu(20, 167, back=on(GOTO, 18, (BACK,)),
                    lines=[Cols(Txt(168, font=1), Num(2)), Cols(Txt(169, font=1), Num(0)),
                           Cols(Txt(170, font=1), Num(8), Num(9), Num(10)),
                           Cols(Txt(171, font=1), Num(4), Num(5), Num(6))],
                    rows=[Row(T['BACK'], on(GOTO, 18))]))
    # 22 league table (setupLeagueData: work 10+6i team of place i, 11+6i points, 15+6i tie-break;
    # coded 0 = the league's names by lookup index). Two halves side by side.
    half = lambda i: [Txt(CODED | 0, ('work', 10 + 6 * i), font=1, align=0), Num(11 + 6 * i, font=1)]
    back22 = on(GO_BACK)                # to the season hub or the season's end, whichever opened it
    out.append(Menu(22, 93, back=on(GO_BACK, 0, (BACK,)),
                    lines=[Cols(*(half(i) + half(i + 10))) for i in range(10)],
                    rows=[Row(T['BACK'], back22, rect=(ROW_X, 270, ROW_W, ROW_H))]))
    # 24 end of season (onMenuInit 24 closes the season: coded 0/20 final position).
    out.append(Menu(24, 177, lines=[Line(CODED | 0, 20)], rows=[Row(T['MAINMENU'], on(GOTO, M_MAIN))]))
    # 26 results: no selectable rows, so FIRE / the OK corner reaches onMenuAction(26) (next round,
    # checkForEndOfSeason). work 10+4k / 11+4k teams, 12+4k / 13+4k scores.
    out.append(Menu(26, 99, rsk=NOKEY, lines=[
        Cols(Txt(CODED | 0, ('work', 10 + 4 * k), font=1), Num(12 + 4 * k, font=1), Num(13 + 4 * k, font=1),
             Txt(CODED | 0, ('work', 11 + 4 * k), font=1)) for k in range(10)]))
    # 28 popup (drawPopup: text global 206 + index global 207, header work 4; override 87: work 2
    # kind 0 = go to global 253, work 3 = Back target).
    out.append(Menu(28, None, rsk=NOKEY, init=[(0, 0x40, 206), (1, 0x40, 207)],
                    lines=[Cols(Txt(('work', 4))), Cols(Txt(('work', 0), ('work', 1), font=1))],
                    rows=[Row(T['OK'], CONSUME_TAP, 87)]))
    # 33 cup options: 0 number of teams (global 25 -> 8/16/32), 1 name (override 99 opens the
    # keypad; coded 0/0), 2 suspensions (global 26), 3 internationals (global 27), 4 on to 32.
    out.append(Menu(M_CUPOPTIONS, 317, back=on(GOTO, 10, (BACK,)),
                    init=[(0, 0xC0 | 3, 25), (2, 0xC0 | 2, 26), (3, 0xC0 | 2, 27)],
                    rows=[Row(0, tapcycle(0), cells=[Txt(319), Txt(322, ('work', 0))]),
                          Row(0, b'', 99, cells=[Txt(318), Txt(CODED | 0, 0)]),
                          Row(0, tapcycle(2), cells=[Txt(320), Txt(T['ONOFF'], ('work', 2))]),
                          Row(0, tapcycle(3), cells=[Txt(321), Txt(T['ONOFF'], ('work', 3))]),
                          Row(T['CONTINUE'], on(SAVE_GOTO, 32))]))
    # 32 cup teams: 0-7 the slots of the page (coded 1/10+), FIRE moves to 8/9 (league, team:
    # override 101 fills the slot, Back returns to it), 100 pages with left/right and leaves to 33
    # on Back, 117 auto-fills then builds the cup.
    slot_rows = [Row(CODED | 1, b'', 100, 10 + i, rect=(20 + 230 * (i // 4), 60 + 24 * (i % 4), 210, 22))
                 for i in range(8)]
    out.append(Menu(32, 317, init=[(0, 0x80 | 5, 0), (1, 0x80 | 20, 0)],
                    lines=[Cols(Txt(CODED | 1, 7), Txt(CODED | 1, 8), Txt(CODED | 1, 9))],
                    rows=slot_rows + [
                        Row(T['LEAGUELIST'], cycle(0), 101, ('work', 0), rect=(20, 160, 210, 22)),
                        Row(CODED | 0, cycle(1), 101, ('work', 1), rect=(250, 160, 210, 22)),
                        Row(69, on(GOTO, M_CUPOPTIONS, (BACK,)), 117, rect=(ROW_X, 200, ROW_W, ROW_H))]))
    # 34 cup hub (onMenuInit 34: coded 1/7 cup name, fixture, save).
    out.append(Menu(34, T['MYCUP'], back=TO_MAIN, lines=[Line(CODED | 1, 7)],
                    rows=[Row(T['PLAYMATCH'], on(EXIT, EXIT_PLAYMATCH)), Row(T['LINEUP'], on(SAVE_GOTO, M_TEAMLINEUP)),
                          Row(325, on(GOTO, 35)), Row(T['MAINMENU'], on(GOTO, M_MAIN))]))
    # 27 cup results (onMenuInit 27: coded 0/r, 1/r teams, work 12+4r / 13+4r scores; work 0 = 1
    # when knocked out or the cup is over -> 25, else back to the hub).
    res = lambda r: [Txt(CODED | 0, r, font=1), Num(12 + 4 * r, font=1), Num(13 + 4 * r, font=1), Txt(CODED | 1, r, font=1)]
    nxt = cond(FIRE, GOTO, 25, 0, 34) + cond(TAP, GOTO, 25, 0, 34)
    out.append(Menu(27, 99, rsk=NOKEY, lines=[Cols(*res(r)) for r in range(4)],
                    rows=[Row(T['CONTINUE'], nxt, rect=(ROW_X, 200, ROW_W, ROW_H))]))
    # 35 cup tree (drawn by position override 40; override 102 moves through it: cupUpdateTree).
    out.append(Menu(35, 325, back=on(GOTO, 34, (BACK,)), lines=[Cols(Pos(40))],
                    rows=[Row(325, b'', 102), Row(T['BACK'], on(GOTO, 34))]))
    # 25 end of cup (onMenuInit 25: coded 0/0 cup name, work 0 = 1 knocked out).
    out.append(Menu(25, 332, rsk=NOKEY, lines=[Line(CODED | 0, 0), Line(332, ('work', 0), font=1)],
                    rows=[Row(T['MAINMENU'], on(GOTO, M_MAIN))]))
    # 30 Be A Pro editor: 0 name (override 99), 1 position (override 103, work 3 of 17; coded 0/1),
    # 2 on to the offers (onMenuExit 30 keeps name and position).
    out.append(Menu(M_PLAYER_EDITOR, T['BEAPRO'], back=on(GOTO, 10, (BACK,)), init=[(3, 0x80 | 17, 0)],
                    lines=[Cols(Pos(41), h=128)],        # the formation, his position lit (override 41)
                    rows=[Row(CODED | 0, b'', 99, 0), Row(CODED | 0, tapcycle(3), 103, 1),
                          Row(T['CONTINUE'], on(SAVE_GOTO, 31))]))
    # 31 offers (override 34: left/right next offer, FIRE accepts -> 36, Back declines).
    out.append(Menu(31, None, lines=[Line(CODED | 0, 10), Cols(Txt(CODED | 0, 0), Txt(CODED | 0, 1))],
                    rows=[Row(CODED | 1, tapcycle(1), 34, ('work', 10))]))
    # 36-38, 40 overview tabs (override 106: left/right switch tabs, shows the queued popup; 105,
    # on 40, also scrolls the table). 36 (initBeAProHeader): name, club, the competition, its week
    # and the next fixture, over the season's progress bar (position override 42); 40
    # (initBeAProLeague): six places, work 15+4k place and 18+4k points.
    overview = [Line(CODED | 0, 0), Line(CODED | 0, 1), Cols(Pos(42), h=12),
                Cols(Txt(CODED | 0, 16, font=1), Txt(CODED | 0, 17, font=1), Txt(CODED | 0, 20, font=1)),
                Cols(Txt(CODED | 1, 14, font=1), Txt(T['VS'], font=1), Txt(CODED | 0, 15, font=1))]
    table = [Cols(Num(15 + 4 * k, font=1), Txt(CODED | 1, 2 + k, font=1), Num(18 + 4 * k, font=1)) for k in range(6)]
    # Work 110+k hold line k's string index, so that the lines share their text entities.
    nums = lambda ks: [(110 + k, 0, k) for k in ks]
    chart = [Cols(Pos(44, 64), h=64)]   # 38: the skills at the season's start and now (override 44)
    # 37: games and the four match stats, this season (globals 45-49) and in his career (50-54),
    # read into work 120-129.
    career = [Cols(Txt(343, ('work', 110 + k), font=1), Num(120 + k, font=1), Num(125 + k, font=1)) for k in range(5)]
    tab = lambda mid, title, lines=(), o=106, init=(): Menu(mid, title, back=TO_MAIN, lines=lines, init=init, rows=[
        Row(T['PLAYMATCH'], on(EXIT, EXIT_PLAYMATCH), o), Row(T['LINEUP'], on(SAVE_GOTO, M_TEAMLINEUP), o),
        Row(T['MAINMENU'], on(GOTO, M_MAIN), o)])
    out += [tab(36, 334, overview), tab(37, 335, career, init=nums(range(5)) +
                                         [(120 + k, 0x40, 45 + k) for k in range(10)]),
            tab(38, 349, chart), tab(40, 93, table, 105)]
    # 39, 41, 42 after the match (override 104: FIRE next round, left/right tabs). 39: per skill
    # its points bar (position override 43 adds the match's points, raising the skill at 100), its
    # level (coded 1/6+n) and rise (coded 1/n); 41: the pro's match stats (coded 0/k) and points
    # (work 100+k); 42: the team's, and the result (coded 0/7).
    points = [Cols(Txt(378, ('work', 110 + n), font=1), Pos(43), Txt(CODED | 1, ('work', 116 + n), font=1),
                   Txt(CODED | 1, ('work', 110 + n), font=1)) for n in range(6)]
    stats = lambda ks: [Cols(Txt(368, ('work', 110 + k), font=1), Txt(CODED | 0, ('work', 110 + k), font=1),
                             Num(100 + k, font=1)) for k in ks]
    after = lambda mid, lines, init: Menu(mid, 367, rsk=NOKEY, lines=lines, init=init,
                                          rows=[Row(T['CONTINUE'], b'', 104)])
    out += [after(39, points, nums(range(6)) + [(116 + n, 0, 6 + n) for n in range(6)]),
            after(41, stats(range(7)), nums(range(7))),
            after(42, stats((0, 1, 2, 3, 4, 6)) + [Line(CODED | 0, 7)], nums((0, 1, 2, 3, 4, 6)))]
    # 43 final stats (onMenuInit 43: coded 0/16, 0/17).
    out.append(Menu(43, 384, rsk=NOKEY, lines=[Line(CODED | 0, 16), Line(CODED | 0, 17)],
                    rows=[Row(T['MAINMENU'], on(GOTO, M_MAIN))]))
    return out


# ---- in-match: menu system 3 --------------------------------------------------------------------
# Slots (Menu03Attributes M03RES_*): 0 box corners and 6 t_box2 are measured by the line-up
# drawing (plain PNGs do), 8 bigfont, 9 fft, 10 ref_font; font 1 needs >= 2 palettes (HUD text).
MENU03_SLOTS = {0: ('/stippleblock.png', ''), 6: ('/stippleblock2.png', ''),
                8: ('/bigfont.png', '/bigfontpal.bin'), 9: ('/fft.png', '/fftpal.bin'),
                10: ('/ref_font.png', '')}
MENU03_FONTS = [8, 9, 10]
P_PAUSE, P_NOREPLAY, P_CONFIRMQUIT, P_STATS, P_NOTACTICS, P_TRAINING, P_LOADING = 0, 1, 2, 4, 6, 7, 8
P_SETPIECE, P_TUTORIAL, P_SCOREBOARD, P_INTRO, P_BLANK = 12, 13, 14, 15, 16
X_CONTINUE, X_QUIT, X_TACTICS, X_HELP, X_REPLAY = 0, 1, 2, 3, 4   # M03DEFINE_EXIT_*
P_SUBS, P_MOTM = 10, 11
O3_SOUND, O3_VIBRATION, O3_SP_MODE, O3_SP_TAKER, O3_SP_TRAJ = 1, 4, 8, 9, 10
O3_GOTO_HT_MENU, O3_CONFIRMQUIT = 18, 38
TEXT_HINTS = 478                 # onMenuInit(8) sets work[0] = 478, work[1] = hint number


def menus03():
    # Pause menus (GameImpl picks 0 normally, 1 without replays, 6 without tactics / at the end of
    # a period, 7 in training). Exit codes (onExit system 3): 0 continue (resumePaused), 4 replay,
    # 2 tactics (front-end line-up), 3 help (front-end menu 4). Sound: override 1 on a tap, work 0
    # bound to global 0 (1 = on); vibration: override 4 on a tap, work 2 bound to global 16.
    sound = Row(0, act(TAP, INC, 0) + act(RIGHT, INC, 0) + act(LEFT, DEC, 0), O3_SOUND,
                cells=[Txt(T['SOUND']), Txt(T['ONOFF'], ('work', 0))])
    vibra = Row(0, act(TAP, INC, 2) + act(RIGHT, INC, 2) + act(LEFT, DEC, 2), O3_VIBRATION,
                cells=[Txt(T['VIBRATION']), Txt(T['ONOFF'], ('work', 2))])
    opts = [(0, 0xC0 | 2, 0), (2, 0xC0 | 2, 16)]

    def pause(mid, replay=True, tactics=True, settings=True, training=False):
        rows = [Row(T['CONTINUE'], on(EXIT, X_CONTINUE)), Row(T['QUIT'], on(GOTO, P_CONFIRMQUIT))]
        if training:   # back to the tutorial menu (13); a pick there returns here, Continue plays it
            rows.insert(1, Row(T['TUTORIAL'], on(GOTO, P_TUTORIAL)))
        if replay:
            rows.append(Row(T['REPLAY'], on(EXIT, X_REPLAY)))
        if tactics:
            rows.append(Row(T['TACTICS'], on(EXIT, X_TACTICS)))
        rows.append(Row(T['HELP'], on(EXIT, X_HELP)))
        if settings:
            rows += [sound, vibra]
        return Menu(mid, T['PAUSE'], back=on(EXIT, X_CONTINUE, (BACK,)), init=opts, rows=rows)
    # Override 38: selection 1 (Yes) quits the match (exit 1), selection 0 goes back to menu 0.
    confirm = Menu(P_CONFIRMQUIT, T['QUITMATCH'], lines=[Line(T['AREYOUSURE'])],
                   back=on(GO_BACK, 0, (BACK,)),
                   rows=[Row(T['NO'], CONSUME_TAP, O3_CONFIRMQUIT),
                         Row(T['YES'], CONSUME_TAP, O3_CONFIRMQUIT)])
    # Match stats (prepareMatchStatsData: coded 1 = "home vs away", 10/11 possession %, 4-9 the
    # other home/away pairs). Half time: override 18 opens the pause menu (Continue = second half);
    # full time (match state 7) the match code reads FIRE / the OK corner and leaves the match.
    stat = lambda k, c: Cols(Txt(CODED | 0, c, font=1), Txt(T['STATSLIST'] + k, font=1), Txt(CODED | 0, c + 1, font=1))
    stats = Menu(P_STATS, T['STATS'], rsk=NOKEY,
                 lines=[Line(CODED | 0, 1), stat(0, 10), stat(1, 4), stat(2, 6), stat(3, 8)],
                 rows=[Row(T['CONTINUE'], CONSUME_TAP, O3_GOTO_HT_MENU)])
    loading = Menu(P_LOADING, T['LOADING'], lsk=NOKEY, rsk=NOKEY,
                   lines=[Line(TEXT_HINTS, ('work', 1))])
    # Substitution in progress (onMenuInit 10: coded 0 team, 1/2 number and name off, 3/4 on).
    subs = Menu(P_SUBS, None, lsk=NOKEY, rsk=NOKEY,
                lines=[Line(CODED | 0, 0), Cols(Txt(CODED | 0, 1), Txt(CODED | 0, 2)),
                       Cols(Txt(CODED | 0, 3), Txt(CODED | 0, 4))])
    # Man of the match (season and cup; onMenuInit 11: coded 0 = "number. name").
    motm = Menu(P_MOTM, T['MOTM'], rsk=NOKEY, lines=[Line(CODED | 0, 0)])
    # Set-piece menu (BACK at a set piece; onMenuInit 12): override 8 mode (work 0: 0 shoot, 1
    # pass; strings 736+), 9 taker (work 2 -> coded row 1 names), 10 trajectory (work 1, strings
    # from work 3 = 738 passing / 742 shooting). Leaving applies the taker (onMenuExit 12).
    cyc = lambda n: act(TAP, INC, n) + act(RIGHT, INC, n) + act(LEFT, DEC, n)
    setpiece = Menu(P_SETPIECE, T['SETPIECE'], back=on(EXIT, X_CONTINUE, (BACK,)),
                    init=[(0, 0x80 | 2, 0), (1, 0x80 | 4, 0), (2, 0x80 | 10, 0)],
                    rows=[Row(0, cyc(0), O3_SP_MODE, cells=[Txt(T['GAMEMODE']), Txt(T['GAMEMODECYCLE'], ('work', 0))]),
                          Row(0, cyc(2), O3_SP_TAKER, cells=[Txt(T['TAKER']), Txt(CODED | 1, ('work', 2))]),
                          Row(0, cyc(1), O3_SP_TRAJ, cells=[Txt(T['TRAJECTORY']), Txt(('work', 3), ('work', 1))]),
                          Row(T['CONTINUE'], on(EXIT, X_CONTINUE))])
    tutorial = Menu(P_TUTORIAL, T['TUTORIAL'], rows=[
        Row(55 + i, CONSUME_TAP, 11 + i) for i in range(7)])   # overrides 11-17, Back quits
    # Scoreboard (onMenuInit 14: coded 10/11 team names, work 0/1 goals) and match intro
    # (onMenuInit 15: coded 0 mode, 1/2 team names); the match code moves on by itself / FIRE.
    scoreboard = Menu(P_SCOREBOARD, None, lsk=NOKEY, rsk=NOKEY,
                      lines=[Cols(Txt(CODED | 0, 10), Num(0), Num(1), Txt(CODED | 0, 11))])
    intro = Menu(P_INTRO, None, lsk=NOKEY, rsk=NOKEY,
                 lines=[Line(CODED | 0, 0), Cols(Txt(CODED | 0, 1), Txt(T['VS']), Txt(CODED | 0, 2))])
    blank = lambda mid: Menu(mid, None, lsk=NOKEY, rsk=NOKEY)
    return [pause(P_PAUSE), pause(P_NOREPLAY, replay=False), pause(P_NOTACTICS, tactics=False),
            pause(P_TRAINING, replay=False, tactics=False, training=True), confirm, stats, loading, subs, motm,
            setpiece, tutorial, scoreboard, intro, blank(P_BLANK)]


def compile_menus(slots, fonts, start, menus):
    mf = MenuFile([slots.get(i, ('', '')) for i in range(max(slots) + 1)], fonts, start)
    for m in menus:
        mf.add(m)
    return mf


# ---- placeholder images the menu code opens by name ---------------------------------------------
def images():
    grey = [(i * 255 // 16,) * 3 for i in range(17)]
    # kit images are re-coloured through their PLTE (17 / 13 entries): shirt shape in index 1..
    put('mshirt.png', png(48, 48, grey, [(8, 4, 32, 28, 4), (14, 32, 20, 12, 8)], [0] + [255] * 16))
    put('teamselshirt.png', png(24, 24, grey[:13], [(4, 2, 16, 14, 4), (7, 16, 10, 6, 8)],
                                [0] + [255] * 12))
    # backgrounds tinted to the My Team colours (PLTE entries <= 128 scale the kit colour)
    ramp = [(v, v, v) for v in (0, 64, 96, 128, 160, 192, 224, 255)]
    put('mbg.png', png(480, 320, ramp, [(0, 0, 480, 320, 2), (0, 0, 480, 40, 3)]))
    put('t_header.png', png(480, 32, ramp, [(0, 0, 480, 32, 3), (0, 30, 480, 2, 6)]))
    # pitches measured when formations are laid out (Be A Pro position, team select)
    pitch = [BLACK, (30, 130, 50), WHITE]
    for name in ('bap_pitch.png', 'tsel_pitch.png'):
        put(name, png(96, 128, pitch, [(0, 0, 96, 128, 1), (0, 63, 96, 2, 2)]))


def main():
    images()
    m1 = compile_menus(MENU01_SLOTS, MENU01_FONTS, M_MAIN, menus01())
    put('menu01.bin', m1.build())
    m3 = compile_menus(MENU03_SLOTS, MENU03_FONTS, P_BLANK, menus03())
    put('menu03.bin', m3.build())
    if '-v' in sys.argv:
        for name, mf in (('menu01', m1), ('menu03', m3)):
            for mid in sorted(mf.rects):
                print(name, mid, mf.rects[mid])


if __name__ == '__main__':
    main()
