#!/usr/bin/env python3
"""Writes the songs the plug-in ships, and the test song, as Note Block Studio (.nbs) files.

Run once from the repository root: python3 src/main/scripts/make_songs.py
Keys are NBS keys (45 is F#4, the note block's middle; 33 to 57 is its range), tempo is in ticks a second.
"""
import struct


def short(v):
    return struct.pack('<h', v)


def string(s):
    b = s.encode()
    return struct.pack('<i', len(b)) + b


def song(path, version, length, tempo, name, layers, notes, custom=()):
    """layers: (name, volume, stereo byte); notes: (tick, layer, instrument, key, velocity, stereo byte, pitch)."""
    out = short(length) if version == 0 else short(0) + bytes([version, 16]) + short(length)
    out += short(len(layers)) + string(name) + string('Cosmetics') + string('Traditional') + string('')
    out += short(int(tempo * 100)) + bytes([0, 10, 4]) + short(0) * 10 + string('')
    if version >= 4:
        out += bytes([0, 0]) + short(0)
    tick = -1
    for t in sorted({n[0] for n in notes}):
        out += short(t - tick)
        tick, layer = t, -1
        for n in sorted(n for n in notes if n[0] == t):
            out += short(n[1] - layer) + bytes([n[2], n[3]])
            layer = n[1]
            if version >= 4:
                out += bytes([n[4], n[5]]) + short(n[6])
        out += short(0)
    out += short(0)
    for layer_name, volume, stereo in layers:
        out += string(layer_name) + (bytes([0]) if version >= 4 else b'') + bytes([volume])
        out += bytes([stereo]) if version >= 2 else b''
    out += bytes([len(custom)])
    for instrument_name, sound_file in custom:
        out += string(instrument_name) + string(sound_file) + bytes([45, 0])
    with open(path, 'wb') as f:
        f.write(out)


def melody(ticks, keys, layer=0, instrument=0, velocity=100):
    return [(t, layer, instrument, k, velocity, 100, 0) for t, k in zip(ticks, keys)]


C, D, E, F, G, A, LOW_G = 39, 41, 43, 44, 46, 48, 34
ode = melody([0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 27, 28], [E, E, F, G, G, F, E, D, C, C, D, E, E, D, D])
ode += melody([0, 8, 16, 24], [C, LOW_G, C, LOW_G], layer=1, instrument=1, velocity=80)
song('src/main/resources/songs/ode-to-joy.nbs', 5, 32, 10, 'Ode to Joy',
     [('Melody', 100, 100), ('Bass', 100, 100)], ode)
song('src/main/resources/songs/twinkle.nbs', 0, 32, 10, 'Twinkle, Twinkle, Little Star', [('Melody', 100, 100)],
     melody([0, 2, 4, 6, 8, 10, 12, 16, 18, 20, 22, 24, 26, 28], [C, C, G, G, A, A, G, F, F, E, E, D, D, C]))
song('src/test/resources/songs/custom.nbs', 4, 3, 20, 'Custom', [('Lead', 50, 100), ('Low', 100, 120)],
     [(0, 0, 16, 45, 80, 100, 0), (1, 1, 0, 33, 100, 120, -50), (3, 0, 17, 57, 100, 100, 0)],
     [('Boom', 'custom/boom.ogg'), ('Pling', 'pling.ogg')])
