# Writes data.pak beside this file: python3 data_pak.py
# Sections, in the order GameMIDlet reads them (big-endian ints, Java's writeUTF strings):
# texts (aa), screen colours (aj), menu items (w), sine table (Starfield).
import math
import os
import struct

TEXTS = [
    ("en", {12: "Vibration", 13: "Sound", 14: "Language", 15: "Exit",
            16: "On", 17: "Off", 18: "Select", 19: "English"}),
    ("es", {12: "Vibración", 13: "Sonido", 14: "Idioma", 15: "Salir",
            16: "Sí", 17: "No", 18: "Aceptar", 19: "Español"}),
]
COLOURS = [0x000000, 0xFFFFFF, 0xFFFF00]  # background, text, selected text
MENU = [(12, 1), (13, 1), (14, 0), (15, 0)]  # text id, initial value


def i32(n):
    return struct.pack(">i", n)


def utf(s):
    b = s.encode("utf-8")
    return struct.pack(">H", len(b)) + b


out = i32(len(TEXTS))
for code, texts in TEXTS:
    out += utf(code) + i32(len(texts))
    for text_id, text in sorted(texts.items()):
        out += i32(text_id) + utf(text)
out += b"".join(i32(c) for c in COLOURS)
out += i32(len(MENU)) + b"".join(i32(t) + i32(v) for t, v in MENU)
out += i32(91) + b"".join(i32(round(math.sin(math.radians(n)) * 65536)) for n in range(91))

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.pak"), "wb") as f:
    f.write(out)
