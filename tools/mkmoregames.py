#!/usr/bin/env python3
"""Writes the More Games assets into src/main/assets/ (SDKMoreGames16 reads them from there):

- moregames.bin, the product table SDKMoreGames16.setProductData parses: u8 marker 1, u8 product
  count, per product a u8 length and its id; then the name, category and tag string ids (three
  blocks of one u16 per product), the 11 screen string ids (static, generic, generic button,
  generic name, confirm, select, back, yes, no, title, buy), u8 overlay rows (one per language)
  with an x, y pair (s16, -1 = none) per product and row, and u8 panel count 0. All numbers
  little-endian. The string ids are the MG_ constants of IStringConstants.
- mgi<id>.png, one placeholder image per product (a plain solid rectangle).

The products (ids, links) are listed in src/main/assets/mygame.properties. Run: python3
tools/mkmoregames.py
"""
import os, re, struct, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from mkart import png  # noqa: E402

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ASSETS = os.path.join(ROOT, 'src/main/assets')
SRC = os.path.join(ROOT, 'src/main/java/com/ea/game/IStringConstants.java')
PRODUCTS = ['28182', '28902', '24171']
SCREEN = ['STATIC', 'GENERIC', 'GENERIC_BTN', 'GENERIC_NAME', 'CONFIRM', 'SELECT', 'BACK', 'YES', 'NO',
          'TITLE', 'BUY']
LANGUAGES = 1
COLOURS = [(200, 40, 40), (40, 160, 60), (240, 180, 0)]


def main():
    mg = {n: int(v) for n, v in re.findall(r'int\s+MG_(\w+)\s*=\s*(\d+)\s*;', open(SRC).read())}
    out = bytes([1, len(PRODUCTS)]) + b''.join(bytes([len(p)]) + p.encode() for p in PRODUCTS)
    for kind in ('NAME', 'CTG', 'TAG'):
        out += b''.join(struct.pack('<H', mg[kind + '_' + p]) for p in PRODUCTS)
    out += b''.join(struct.pack('<H', mg[s]) for s in SCREEN)
    out += bytes([LANGUAGES]) + struct.pack('<hh', -1, -1) * LANGUAGES * len(PRODUCTS) + bytes([0])
    open(os.path.join(ASSETS, 'moregames.bin'), 'wb').write(out)
    for p, c in zip(PRODUCTS, COLOURS):
        open(os.path.join(ASSETS, 'mgi%s.png' % p), 'wb').write(png(160, 100, [c], [(0, 0, 160, 100, 0)]))


if __name__ == '__main__':
    main()
