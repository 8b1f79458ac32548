#!/usr/bin/env python3
"""Compiles the menu tables below into data/menu01.bin (front end) and data/menu03.bin (in-match).

Layout: /work/shared/notes/resources.md section 4.7 (XMLMenuSystem's compiled menus). A file is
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
         GAMEMODES=74, VS=54, CONTROLS=13, ABOUT=67, SOUND=11, VIBRATION=70)
CODED = 0x8000         # text id | CODED = row of the coded text table (team names: rows 0, 1)


def act(trigger, kind, arg=0, glob=None):
    """One action: trigger bit number, type, argument (and global index for types 7-9)."""
    out = bytes([(trigger << 4) | kind, arg & 0xFF])
    return out + (bytes([glob]) if kind in (7, 8, 9) else b'')


def on(kind, arg=0, keys=(FIRE, TAP)):
    return b''.join(act(k, kind, arg) for k in keys)


CONSUME_TAP = act(TAP, INC, SCRATCH)   # keeps a tap from also reaching onMenuSelectionChange


class Row:
    """A selectable row. text: string id (or CODED|row); index: fixed string index or
    ('work', n) to take it from m_workArray[n]; override: sel1 byte 3 (onMenuAction id)."""

    def __init__(self, text, actions=b'', override=NONE, index=0):
        self.text, self.actions, self.override, self.index = text, actions, override, index


class Line:
    """A fixed text line (not selectable); index as for Row."""

    def __init__(self, text, index=0, font=1, pal=1):
        self.text, self.index, self.font, self.pal = text, index, font, pal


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
        hi = bytes([5, 1, ROW_W, ROW_H]) + bytes(HILITE[0]) + bytes(HILITE[1]) + bytes(3) + b'\0\xff'
        self.hilite = self.entity(hi)

    def entity(self, data):
        self.entities.append(data)
        return len(self.entities) - 1

    def text(self, tid, index=0, font=0, pal=1, w=ROW_W, h=16):
        return self.entity(bytes([7, 1, min(w, 255), h]) + struct.pack('>H', tid) +
                           bytes([index, font, pal]))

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

    def row_control(self, ent, w, h):
        body = self.node(0x40, 0, 0, w, h) + bytes([1, self.hilite])
        return self.control(body + self.leaf(ent, 0, (h - 16) // 2, w, 16))

    def plain_control(self, ent, w, h, align=2):
        return self.control(self.node(0, 0, 0, w, h) + bytes([1]) + self.leaf(ent, 0, 0, w, h, align))

    def add(self, m):
        kids, rects = [], []
        y = TITLE_Y
        if m.title is not None:
            kids.append(self.leaf(self.text(m.title, font=0, pal=2, w=W - 20, h=TITLE_H), 10, y, W - 20, TITLE_H))
            y += TITLE_H + 8
        for ln in m.lines:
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
            idx = r.index if not isinstance(r.index, tuple) else 0
            ent = self.text(r.text, idx)
            ctl = self.row_control(ent, ROW_W, ROW_H)
            acts = r.actions + (m.back or b'')
            sel1 = struct.pack('<I', (r.override & 0xFF) << 24)
            kids.append(self.node(0x83, ROW_X, y, ROW_W, ROW_H) + bytes([ctl]) + self.params(ent, r.index) +
                        sel1 + bytes([len(acts)]) + acts)
            rects.append((ROW_X, y, ROW_W, ROW_H))
            y += ROW_H + ROW_GAP
        assert y <= H - 36 or not m.rows, 'menu %d too tall' % m.mid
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
                3: ('/mlb02.spr', ''), 4: ('/mbg.png', ''), 11: ('/teamselshirt.png', ''),
                19: ('/t_header.png', ''), 29: ('/tsel_pitch.png', ''), 31: ('/bap_pitch.png', ''),
                35: ('/bigfont.png', '/bigfontpal.bin'), 36: ('/fft.png', '/fftpal.bin'),
                37: ('/ref_font.png', '')}
MENU01_FONTS = [35, 36, 37]     # font 0 big (black, white, magic), 1 small, 2 referee

# menu ids (Menu01Attributes M01MENU_M_*)
M_MAIN, M_HELP, M_OPTIONS, M_NEWORCONTINUE, M_SETMYTEAM, M_MYTEAMSELECT = 1, 5, 9, 11, 13, 15
M_1TEAMSELECT, M_2TEAMSELECT, M_EXITCONFIRM, M_PLAYER_EDITOR, M_CUPOPTIONS = 16, 17, 23, 30, 33
M_PREMATCH = 45
# override ids (M01DEFINE_OVERRIDE_*)
O_INTOFRIENDLY, O_PENALTY, O_TEAMSELECT2, O_INTOSEASON, O_BEAPRO, O_MYCUP = 2, 27, 29, 61, 62, 63
O_TUTORIAL, O_MYTEAMSELECT, O_PREMATCH, O_MAINMENUITEM6 = 65, 78, 111, 138
EXIT_PLAYMATCH, EXIT_EXIT = 0, 1          # M01DEFINE_EXIT_*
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
    # the team (globals 242/241, 205 = 1) and opens menu 1; Back returns once a team is set.
    cycle = lambda n: act(RIGHT, INC, n) + act(LEFT, DEC, n)
    myteam = Menu(M_MYTEAMSELECT, T['MYTEAM'], lsk=OK, rsk=BACKKEY,
                  init=[(0, 0xC0 | 11, 242), (1, 0xC0 | 20, 241)],
                  lines=[Image(2, ('work', 1))],
                  rows=[Row(T['LEAGUELIST'], cycle(0), O_MYTEAMSELECT, ('work', 0)),
                        Row(CODED | 0, cycle(1), O_MYTEAMSELECT, ('work', 1))])
    # Friendly / penalties: two teams (override 29 cycles them; work 0-3 bound to globals 230/200
    # and 232/201), then Play: save + goto 45. Leaving 17 stores the teams and sets up the squads
    # (onMenuExit), and in penalty mode starts the shoot-out itself.
    teams = [(0, 0xC0 | 5, 230), (1, 0xC0 | 20, 200), (2, 0xC0 | 5, 232), (3, 0xC0 | 20, 201)]
    two = Menu(M_2TEAMSELECT, T['PLAYMATCH'], back=TO_MAIN, init=teams,
               rows=[Row(T['LEAGUELIST'], cycle(0), O_TEAMSELECT2, ('work', 0)),
                     Row(CODED | 0, cycle(1), O_TEAMSELECT2, ('work', 1)),
                     Row(T['LEAGUELIST'], cycle(2), O_TEAMSELECT2, ('work', 2)),
                     Row(CODED | 1, cycle(3), O_TEAMSELECT2, ('work', 3)),
                     Row(T['PLAYMATCH'], on(SAVE_GOTO, M_PREMATCH))])
    # Pre-match (override 111): fire / OK starts the match (exit 0); left/right or a tap on the
    # left/right half of the row toggles home/away kit.
    prematch = Menu(M_PREMATCH, T['PLAYMATCH'], back=TO_MAIN, init=teams,
                    rows=[Row(T['PLAYMATCH'], CONSUME_TAP, O_PREMATCH)])
    exitconfirm = Menu(M_EXITCONFIRM, T['EXIT'], lines=[Line(T['AREYOUSURE'])],
                       back=on(GO_BACK, 0, (BACK,)),
                       rows=[Row(T['YES'], on(EXIT, EXIT_EXIT)), Row(T['NO'], on(GO_BACK))])
    return [main, setmyteam, myteam, two, prematch, exitconfirm,
            placeholder(M_OPTIONS, T['OPTIONS']), placeholder(M_HELP, T['HELP']),
            placeholder(M_1TEAMSELECT, T['SEASON']), placeholder(M_NEWORCONTINUE, T['CONTINUE']),
            placeholder(M_PLAYER_EDITOR, T['BEAPRO']), placeholder(M_CUPOPTIONS, T['MYCUP'])]


# ---- in-match: menu system 3 --------------------------------------------------------------------
# Slots (Menu03Attributes M03RES_*): 0 box corners and 6 t_box2 are measured by the line-up
# drawing (plain PNGs do), 8 bigfont, 9 fft, 10 ref_font; font 1 needs >= 2 palettes (HUD text).
MENU03_SLOTS = {0: ('/stippleblock.png', ''), 6: ('/stippleblock2.png', ''),
                8: ('/bigfont.png', '/bigfontpal.bin'), 9: ('/fft.png', '/fftpal.bin'),
                10: ('/ref_font.png', '')}
MENU03_FONTS = [8, 9, 10]
P_PAUSE, P_NOREPLAY, P_CONFIRMQUIT, P_STATS, P_NOTACTICS, P_TRAINING, P_LOADING = 0, 1, 2, 4, 6, 7, 8
P_SETPIECE, P_TUTORIAL, P_SCOREBOARD, P_INTRO, P_BLANK = 12, 13, 14, 15, 16
X_CONTINUE, X_QUIT, X_HELP = 0, 1, 3             # M03DEFINE_EXIT_*
O3_GOTO_HT_MENU, O3_CONFIRMQUIT = 18, 38
TEXT_HINTS = 478                 # onMenuInit(8) sets work[0] = 478, work[1] = hint number


def menus03():
    def pause(mid):
        return Menu(mid, T['PAUSE'], back=on(EXIT, X_CONTINUE, (BACK,)), rows=[
            Row(T['CONTINUE'], on(EXIT, X_CONTINUE)),
            Row(T['QUIT'], on(GOTO, P_CONFIRMQUIT))])
    # Override 38: selection 1 (Yes) quits the match (exit 1), selection 0 goes back to menu 0.
    confirm = Menu(P_CONFIRMQUIT, T['QUITMATCH'], lines=[Line(T['AREYOUSURE'])],
                   back=on(GO_BACK, 0, (BACK,)),
                   rows=[Row(T['NO'], CONSUME_TAP, O3_CONFIRMQUIT),
                         Row(T['YES'], CONSUME_TAP, O3_CONFIRMQUIT)])
    stats = Menu(P_STATS, T['CONTINUE'], rsk=NOKEY,
                 rows=[Row(T['CONTINUE'], CONSUME_TAP, O3_GOTO_HT_MENU)])
    loading = Menu(P_LOADING, T['LOADING'], lsk=NOKEY, rsk=NOKEY,
                   lines=[Line(TEXT_HINTS, ('work', 1))])
    setpiece = Menu(P_SETPIECE, T['CONTINUE'], rsk=NOKEY, back=on(EXIT, X_CONTINUE, (BACK,)),
                    rows=[Row(T['CONTINUE'], on(EXIT, X_CONTINUE))])
    tutorial = Menu(P_TUTORIAL, T['TUTORIAL'], rows=[
        Row(55 + i, CONSUME_TAP, 11 + i) for i in range(7)])   # overrides 11-17, Back quits
    blank = lambda mid: Menu(mid, None, lsk=NOKEY, rsk=NOKEY)
    return [pause(P_PAUSE), pause(P_NOREPLAY), pause(P_NOTACTICS), pause(P_TRAINING), confirm,
            stats, loading, setpiece, tutorial, blank(P_SCOREBOARD), blank(P_INTRO), blank(P_BLANK)]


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
