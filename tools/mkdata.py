#!/usr/bin/env python3
"""Packs data/ into the two assets SDKInputStream reads: src/main/assets/index and df0_0.

One data file, no extra locales, 4-byte offsets (the index layout is SDKInputStream's). Each file
in data/ is stored under the resource id that DDFile finds for "/" + its name, through the hash
table in FilenameToResID; a file named by a number (e.g. 301) is stored under that id. Ids that no
file fills are empty. Run from anywhere: python3 tools/mkdata.py
"""
import os, re, struct, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TABLE = os.path.join(ROOT, 'src/main/java/com/ea/game/FilenameToResID.java')


def adler32(name):
    s1, s2 = 1, 0
    for ch in name:
        s1 = (s1 + (ord(ch) & 0xff)) % 65521
        s2 = (s2 + s1) % 65521
    h = ((s2 << 16) + s1) & 0xffffffff
    return h - (1 << 32) if h & 0x80000000 else h


def res_ids():
    src = open(TABLE).read()
    nums = [int(v) for v in re.findall(r'-?\d+', src[src.index('= {'):src.index('}', src.index('= {'))])]
    return {nums[i]: nums[i + 1] for i in range(0, len(nums) - 1, 2)}


def main(data_dir=os.path.join(ROOT, 'data'), out_dir=os.path.join(ROOT, 'src/main/assets')):
    ids = res_ids()
    res = {}
    for name in sorted(os.listdir(data_dir)):
        rid = int(name) if name.isdigit() else ids.get(adler32('/' + name))
        if rid is None:
            sys.exit('no resource id for /' + name)
        res[rid] = open(os.path.join(data_dir, name), 'rb').read()
    count = max([300] + list(res)) + 1
    offsets, blob = [], b''
    for rid in range(count):
        offsets.append(len(blob))
        blob += res.get(rid, b'')
    index = struct.pack('<BHBB', 0, 1, 4, 0) + struct.pack('<HII', count - 1, len(blob), 0)
    index += struct.pack('<H', count) + b''.join(struct.pack('<I', o) for o in offsets)
    open(os.path.join(out_dir, 'index'), 'wb').write(index)
    open(os.path.join(out_dir, 'df0_0'), 'wb').write(blob)
    print('%d resources, %d bytes' % (len(res), len(blob)))


if __name__ == '__main__':
    main()
