#!/usr/bin/env python3
"""Writes the placeholder data the game needs to start and load its front end into data/.

Every image is one plain solid shape per cell (indexed PNG, PLTE directly after IHDR, index 0
transparent where the image is drawn over something), but the fonts: their letters are DejaVu
Sans's (Debian's fonts-dejavu-core), rasterised by Pillow (python3-pil). The readers define the
formats: images SDKUtils.createImage, .spr DDImage.createSprite, fonts (.rff) SDKUtils.loadFont,
palettes DDImage.createSprite's palette arguments, .anim GameRender.playerAnimationLoader, menus
XMLMenuSystem.load, team data XMLMenuSystem.loadSquadData (m_teamData). Re-running rewrites the
same files. Then pack with: python3 tools/mkdata.py
"""
import os, struct, zlib

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'data')


def put(name, data):
    with open(os.path.join(DATA, name), 'wb') as f:
        f.write(data)


# ---- PNG: 8-bit indexed, PLTE right after IHDR (offset 33), optional tRNS ----------------------
def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))


def png(w, h, pal, rects, alpha=None, px=None):
    """pal: list of RGB; rects: (x, y, w, h, index) filled in order over index 0 (or over px, rows
    of indexes); alpha: tRNS list."""
    px = [bytearray(r) for r in px] if px else [bytearray(w) for _ in range(h)]
    for x, y, rw, rh, c in rects:
        for row in px[y:y + rh]:
            row[x:x + rw] = bytes([c]) * len(row[x:x + rw])
    raw = b''.join(b'\0' + bytes(r) for r in px)
    out = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 3, 0, 0, 0))
    out += chunk(b'PLTE', b''.join(bytes(c) for c in pal))
    if alpha is not None:
        out += chunk(b'tRNS', bytes(alpha))
    return out + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')


# ---- .spr / .rff chunk files --------------------------------------------------------------------
def chunks(*parts):
    return b'\0\0\0\0' + b''.join(k + struct.pack('<H', len(d)) + d for k, d in parts)


def spr(cells, extra=()):
    """cells: (sx, sy, w, h) per frame, one subframe each."""
    n = len(cells)
    return chunks((b'HD', struct.pack('<HHBB', n, 0, 1, 0)), (b'FR', b'\1' * n),
                  (b'Ss', b''.join(struct.pack('<HH', x, y) for x, y, w, h in cells)),
                  (b'Ds', b''.join(struct.pack('<HH', 2 * w, 2 * h) for x, y, w, h in cells)),
                  *extra)


def grid(n, cols, w, h):
    return [((i % cols) * w, (i // cols) * h, w, h) for i in range(n)]


def palfile(palettes):
    """§3.3: bytes 4-5 = bytes per palette, palettes from byte 8."""
    size = len(palettes[0]) * 3
    return struct.pack('<HHHH', len(palettes), 0, size, 0) + b''.join(
        bytes(c) for p in palettes for c in p)


BLACK, WHITE = (0, 0, 0), (255, 255, 255)

# ---- simple images: name -> (w, h, colour, alpha of that colour) -------------------------------
SIMPLE = {
    'stippleblock.png': (16, 16, (40, 40, 40), 128),
    'stippleblock2.png': (16, 16, (20, 30, 80), 128),
    'button_ok.png': (64, 32, (30, 160, 60), 255),
    'button_back.png': (64, 32, (190, 40, 40), 255),
    'logo0.png': (200, 100, (30, 70, 170), 255),
    'logo1.png': (200, 100, (230, 120, 20), 255),
    'logo2.png': (480, 160, (20, 110, 60), 255),   # stays up as the front-end loading backdrop
    'mheadupper.png': (16, 30, (12, 60, 30), 255),   # the header's two parts: the cup tree's clip
    'mheadlower.png': (16, 8, (12, 60, 30), 255),
}

# ---- fonts: stem -> (DejaVu face, pixel size, line height, baseline, palettes or None) ---------
# Rasterised from Debian's fonts-dejavu-core by Pillow, one bit deep. Frames 0-95 are chars
# 32..127, frames 96-191 chars 160..255 (fU); frame 0 (space) is empty. Each glyph sits at the
# left of its cell on a 16-column sheet; its frame is its advance wide and the line high, with its
# origin (Fs) on the baseline. Colour 0 transparent, colour 1 ink.
FONTS = {
    'bigfont': ('DejaVuSans-Bold.ttf', 13, 16, 13, [BLACK, WHITE, (255, 200, 0)]),  # black, white, magic
    'fft': ('DejaVuSans.ttf', 9, 11, 9, [BLACK, WHITE, (40, 200, 60), (220, 40, 40), (255, 220, 0)]),
    'ref_font': ('DejaVuSans.ttf', 8, 10, 8, None),
}
CHARS = list(range(32, 128)) + list(range(160, 256))


def font(face, size, gh, base):
    """The glyph sheet's pixel rows (1 = ink), its cell width, and each char's advance."""
    from PIL import Image, ImageDraw, ImageFont
    ttf = ImageFont.truetype(face, size)
    chars = [chr(c) if c != 127 else '' for c in CHARS]
    adv = [round(ttf.getlength(ch)) for ch in chars]
    gw = max(adv)
    sheet = Image.new('1', (16 * gw, len(CHARS) // 16 * gh))
    for i, ch in enumerate(chars):
        cell = Image.new('1', (adv[i], gh))
        draw = ImageDraw.Draw(cell)
        draw.fontmode = '1'
        draw.text((0, base), ch, fill=1, font=ttf, anchor='ls')
        sheet.paste(cell, (i % 16 * gw, i // 16 * gh))
    return [[sheet.getpixel((x, y)) and 1 for x in range(sheet.width)] for y in range(sheet.height)], gw, adv


# ---- team data (§4.8) ---------------------------------------------------------------------------
COLOURS = [  # (RGB, class): class 0 white, 1 black, 8 dark (brightened for text), 2 other
    ((255, 255, 255), 0), ((20, 20, 20), 1), ((200, 30, 30), 2), ((30, 60, 200), 2),
    ((20, 30, 90), 8), ((30, 150, 60), 2), ((250, 210, 20), 2), ((240, 130, 20), 2),
    ((120, 30, 120), 8), ((110, 180, 240), 2), ((140, 20, 40), 8), ((150, 150, 150), 2),
]
PLACES = ['North', 'South', 'East', 'West', 'Old', 'New', 'Lake', 'Hill', 'River', 'Bay',
          'Port', 'Stone', 'Oak', 'Green', 'Red', 'High', 'Low', 'Fair', 'Mill', 'Cross',
          'Ash', 'Elm', 'Iron', 'Gold']
SUFFIX = ['City', 'Town', 'United', 'Rovers', 'Athletic', 'Wanderers', 'Albion', 'County',
          'Rangers', 'Villa', 'Park']
FIRST = 'ABCDEFGHJKLMNPRSTW'
LAST = ['Baker', 'Carter', 'Dale', 'Evans', 'Fisher', 'Grant', 'Hart', 'Irwin', 'Jones', 'Kerr',
        'Lane', 'Moss', 'Nash', 'Owen', 'Price', 'Reed', 'Shaw', 'Todd', 'Vance', 'Webb']
# 11 leagues (NUM_LEAGUES in code; pairs of divisions + internationals). Badge sheet columns as
# the badge cutter expects: 4 wide, 3 for leagues 4-5, 2 for league 10.
LEAGUES = [20] * 10 + [16]
BADGE_COLS = [4, 4, 4, 4, 3, 3, 4, 4, 4, 4, 2]
BADGE = 32


def team_record(lg, t):
    name = '%s %s' % (PLACES[(t + 3 * lg) % len(PLACES)], SUFFIX[(t + lg) % len(SUFFIX)])
    if lg == 10:
        name = '%s Land' % PLACES[t]
    short = (name.split()[0][:2] + name.split()[1][0]).upper()
    home = 2 + (t + lg) % (len(COLOURS) - 2)
    second = 0 if home != 0 else 1
    rec = name.encode()[:16].ljust(16, b'\0') + short.encode()
    rec += bytes([second, home, home, home])                 # home kit: shorts, shirt1, shirt2, socks
    away = 0 if home not in (0, 11) else 1
    rec += bytes([1, away, away, away])                      # away kit
    rec += bytes([(t % 13) << 4 | 9, 9 << 4 | 10, 80 - t])    # formation/pens, FK/corner, rating
    for p in range(18):
        pname = ('%s. %s' % (FIRST[p], LAST[(p + t + lg) % len(LAST)])).encode()[:15]
        stat = max(1, 6 - t // 4)
        stats = sum(stat << (3 * k) for k in range(10)) | ((p + t) % 4) << 30
        rec += bytes([len(pname)]) + pname + struct.pack('<I', stats)
        rec += bytes([p + 1, (p % 4) | ((p % 3) << 6)])      # shirt number, hair/boots
    return rec


def tdata():
    nl = len(LEAGUES)
    head = 1 + 4 * nl + 4 * 64
    body, loffs = b'', []
    for lg, nt in enumerate(LEAGUES):
        base = head + len(body)
        loffs.append(base)
        teams = [team_record(lg, t) for t in range(nt)]
        off, tab = base + 1 + 4 * nt, b''
        for rec in teams:
            tab += struct.pack('<I', off)
            off += len(rec)
        body += bytes([nt]) + tab + b''.join(teams)
    cols = b''.join(struct.pack('<I', r << 16 | g << 8 | b | c << 24) for (r, g, b), c in COLOURS)
    cols += struct.pack('<I', 0x02969696) * (64 - len(COLOURS))
    return bytes([nl]) + b''.join(struct.pack('<I', o) for o in loffs) + cols + body


# ---- menu player (§5.4): 5 layers over one 48x64 cell, 8 frames, 31-colour PLTE ----------------
# Kit palette groups (playerCreateKitPalette): 1-3 shirt, 16-18 sleeves/skin, 19-24 skin,
# 25-27 boots, 28-30 hair.
PLAYER_W, PLAYER_H, PLAYER_FRAMES = 48, 64, 8
PLAYER_LAYERS = [  # rect, palette index
    ((12, 16, 24, 30), 1),     # pg00 kit: shirt and shorts
    ((6, 17, 36, 7), 16),      # pg01 sleeves/arms
    ((18, 4, 12, 12), 19),     # pg02 head
    ((18, 2, 12, 4), 28),      # pg03 hair
    ((14, 58, 20, 6), 25),     # pg04 boots
]
PLAYER_PAL = [(0, 0, 0)] + [(128, 128, 128)] * 30


def anim(count=82, frames=PLAYER_FRAMES):
    """§4.3, version 2, flags 0 (u16 frame numbers, no action points, per-direction counts):
    every animation loops over frames 0..frames-1 in all 8 directions, tempo 1."""
    out = b'ANM\2\0' + struct.pack('<H', count) + b'\0\0' + b'\0\0' * count + b'\0\0'
    for _ in range(count):
        out += bytes([0xFF, 0, 1, 0, frames, 1])
        for d in range(8):
            out += bytes([d]) + struct.pack('<H', frames)
            out += b''.join(struct.pack('<H', f) for f in range(frames))
    return out


# ---- compiled menus (§4.7) ----------------------------------------------------------------------
def menu(resources, fonts, start):
    """Header, resource list, font table; empty entity block, no controls, menu count 0."""
    res = bytes([len(resources)]) + b''.join(
        img.encode() + b'\0' + pal.encode() + b'\0\0' for img, pal in resources)
    r = 17
    f = r + len(res)
    t = f + 6 * len(fonts)
    hdr = struct.pack('<HHHHHHHHB', 0, t, t + 1, f, f, 0, r, 0, start)
    return hdr + res + b''.join(bytes([s, 0, 0, 0, 0, 0]) for s in fonts) + b'\0'

# data/menu01.bin and data/menu03.bin are written by tools/mkmenus.py.


def main():
    for name, (w, h, col, a) in SIMPLE.items():
        put(name, png(w, h, [BLACK, col], [(0, 0, w, h, 1)], None if a == 255 else [255, a]))

    for stem, (face, size, gh, base, pals) in FONTS.items():
        px, gw, adv = font(face, size, gh, base)
        cells = [(x, y, a, h) for (x, y, w, h), a in zip(grid(len(CHARS), 16, gw, gh), adv)]
        ink = pals[1] if pals else WHITE
        put(stem + '.png', png(16 * gw, len(px), [BLACK, ink], [], [0, 255], px))
        fh = struct.pack('<BbHBBB', adv[0], 0, 96, gw, gh, base)
        fa = b''.join(struct.pack('<H', c - 32) for c in range(32, 128))
        fu = b''.join(struct.pack('<HH', c, 96 + i) for i, c in enumerate(CHARS[96:]))
        fs = struct.pack('<HH', 0, base) * len(CHARS)
        put(stem + '.rff', spr(cells, [(b'Fs', fs), (b'fH', fh), (b'fA', fa), (b'fU', fu)]))
        if pals:
            put(stem + 'pal.bin', palfile([[BLACK, ink] for ink in pals]))

    put('tdata.bin', tdata())
    for lg, (nt, cols) in enumerate(zip(LEAGUES, BADGE_COLS)):
        cells = grid(nt, cols, BADGE, BADGE)
        pal = [BLACK] + [c for c, _ in COLOURS]
        rects = [(x + 2, y + 2, w - 4, h - 4, 1 + (2 + (t + lg) % (len(COLOURS) - 2)))
                 for t, (x, y, w, h) in enumerate(cells)]
        rows = (nt + cols - 1) // cols
        put('mlb%02d.png' % (lg + 1), png(cols * BADGE, rows * BADGE, pal, rects,
                                          [0] + [255] * len(COLOURS)))
        put('mlb%02d.spr' % (lg + 1), spr(cells))

    put('menuplayer.anim', anim())
    for i, (rect, idx) in enumerate(PLAYER_LAYERS):
        stem = 'menuplayer_pg%02d' % i
        put(stem + '.png', png(PLAYER_W, PLAYER_H, PLAYER_PAL, [rect + (idx,)], [0] + [255] * 30))
        put(stem + '.spr', spr([(0, 0, PLAYER_W, PLAYER_H)] * PLAYER_FRAMES))

    # the cup tree (XMLMenuSystem.cupDrawTree): t_box2 one name's row of a box, box_corners its
    # frame (eight 3x3 pieces around the centre)
    put('t_box2.png', png(16, 14, [BLACK, (30, 50, 110)], [(0, 0, 16, 14, 1)]))
    put('t_box2.spr', spr([(0, 0, 16, 14)]))
    put('box_corners.png', png(24, 3, [BLACK, (200, 200, 210)], [(0, 0, 24, 3, 1)]))
    put('box_corners.spr', spr(grid(8, 8, 3, 3)))

    # Be A Pro position markers (override 41): keeper, defender, midfielder, forward, each plain
    # then lit (his position)
    marks = [(250, 210, 20), (40, 90, 220), (40, 190, 70), (220, 40, 40)]
    put('formation_menu.png', png(48, 6, [BLACK] + marks + [WHITE],
                                  [(6 * f, 0, 6, 6, 5 if f & 1 else 1 + f // 2) for f in range(8)]))
    put('formation_menu.spr', spr(grid(8, 8, 6, 6)))

    # the skills chart (override 44): its ground, then a mark per language where its labels go
    put('spiders.png', png(192, 64, [BLACK, (20, 40, 90), WHITE],
                           [(0, 0, 64, 64, 1), (64, 0, 8, 8, 2), (128, 56, 8, 8, 2)], [0, 255, 255]))
    put('spiders.spr', spr(grid(3, 3, 64, 64)))

    put('menu02.bin', menu([], [], 0))


if __name__ == '__main__':
    main()
