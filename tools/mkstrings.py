#!/usr/bin/env python3
"""Writes the text resources into data/: /hdr and the string chunks, in the layout SDKUtils reads.

/hdr: u8 language count, u8 header strings per language, then per language its header strings
(ids 0..6; 6 is the language code). Chunk c of language l is resource 300 + c * 16 + l: u16 first
string id, u16 count, then the strings. Each string is a u16 length and ISO-8859-1 bytes; all
numbers little-endian. Chunk 1 (MENUCOMMON) holds every menu and match string, chunk 5 the More
Games ones; chunks 2-4 are empty. The text of a string comes from its constant's name in
IStringConstants (TEXT_SELECT is "Select"). Run: python3 tools/mkstrings.py, then tools/mkdata.py
"""
import os, re, struct

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java/com/ea/game/IStringConstants.java')
DATA = os.path.join(ROOT, 'data')
# The second language is the same text in capitals: the plainest set that shows a switch.
LANGUAGES = [('English', 'en', str), ('ENGLISH CAPITALS', 'en', str.upper)]
HEADER = 7


def texts():
    out = {}
    for name, value in re.findall(r'int\s+((?:TEXT|MG)_\w+)\s*=\s*(\d+)\s*;', open(SRC).read()):
        words = name.split('_')[1:]
        if len(words) > 2 and words[-2] == 'EA':
            words = words[:-2] + [str(int(words[-1]))]
        out[int(value)] = ' ' if words == ['BLANK'] else ' '.join(words).capitalize()
    return out


def pack(strings):
    return b''.join(struct.pack('<H', len(s)) + s.encode('latin-1') for s in strings)


def chunk(text, first, last):
    return struct.pack('<HH', first, last - first + 1) + pack(text.get(i, '') for i in range(first, last + 1))


def main():
    text = texts()
    hdr = struct.pack('<BB', len(LANGUAGES), HEADER)
    for lang, (name, code, case) in enumerate(LANGUAGES):
        names = [n for n, c, f in LANGUAGES] + [''] * 5
        own = {i: case(t) for i, t in text.items()}
        own.update({26 + n: case(other) for n, (other, c, f) in enumerate(LANGUAGES)})  # language list
        hdr += pack(names[:5] + [own[5], code])
        parts = {1: chunk(own, 7, 756), 2: b'\0' * 4, 3: b'\0' * 4, 4: b'\0' * 4, 5: chunk(own, 757, 776)}
        for c, data in parts.items():
            open(os.path.join(DATA, str(300 + c * 16 + lang)), 'wb').write(data)
    open(os.path.join(DATA, 'hdr'), 'wb').write(hdr)


if __name__ == '__main__':
    main()
