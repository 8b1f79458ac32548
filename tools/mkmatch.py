#!/usr/bin/env python3
"""Writes the placeholder data a friendly match loads and plays with (everything but the menus)
into data/: the player state tables /ad00-/ad04.bin, the scenery tables /ad18, /ad19, /ad21-/ad23,
the match animation file and its three frame lookups, every match sprite (.spr + indexed .png)
and the *pal.bin palettes. The code that reads each file defines its format: GameAI's constructor
(ad00-ad04: m_goalkeeperDiveTable, m_stateLookUpTable, m_shotTypeTable and the dive offsets),
GameRender's loaders (ad18 m_peopleData, ad19 m_pitchLinesBitmappedDrawList, ad21 m_goalCoords,
ad22 m_cameraIntroCoords, ad23 m_conesCoordinates, the frame lookups),
GameRender.playerAnimationLoader (.anim), DDImage.createSprite (.spr, .png and the palettes it is
given).

Every image is one plain solid shape (index 0 transparent); sprite frames point at that shape.
Tables are data-driven below; re-running rewrites the same files. Then: python3 tools/mkdata.py
"""
import math, os, struct, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from mkart import put, png, palfile, spr as art_spr, BLACK, WHITE  # noqa: E402


def ints(values):
    """loadFileInts(name, true): big-endian 32-bit."""
    return b''.join(struct.pack('>i', v) for v in values)


def shorts_be(values):
    return b''.join(struct.pack('>h', v) for v in values)


# ---- sprites --------------------------------------------------------------------------------------
def spr(cells, offsets=None):
    """cells: (sx, sy, w, h) per frame, one subframe each; offsets: (ox, oy) per frame or None.
    16-bit S/D/O chunks (§4.1)."""
    extra = [] if offsets is None else [(b'Os', b''.join(struct.pack('<hh', ox, oy) for ox, oy in offsets))]
    data = art_spr(cells, extra)
    assert len(data) < 32768, 'sprite file too large'
    return data


def sprite(stem, frames, w, h, colour, colours=2, index=1, offsets=None, rect=None, pw=None, ph=None):
    """One solid rectangle (index `index`) in a w x h image (or pw x ph with rect inside); every
    frame shows the rectangle. colours = PLTE entries (>= the palette size patched in)."""
    pw, ph = pw or w, ph or h
    rect = rect or (0, 0, w, h)
    pal = [BLACK] * colours
    pal[index] = colour
    put(stem + '.png', png(pw, ph, pal, [rect + (index,)], [0] + [255] * (colours - 1)))
    put(stem + '.spr', spr([rect] * frames, offsets))


def image(name, w, h, colour, alpha=255):
    put(name, png(w, h, [BLACK, colour], [(0, 0, w, h, 1)], None if alpha == 255 else [0, alpha]))


# ---- pitch projection (GameRender.pitchProjectObject) ---------------------------------------------
def jdiv(a, b):
    q = abs(a) // abs(b)
    return q if (a >= 0) == (b >= 0) else -q


def proj(px, py, pz=0):
    yt = (px * 1038) >> 8
    ys = ((1024 - jdiv((99840 - yt) << 10, 286305)) * yt) >> 10
    xscale = 128 * 1287 - (((99840 - ys) * 129) >> 8)
    xs = (jdiv((16007 - (32015 - py)) * (xscale >> 4), 16007) << 4) + 128 * 1287
    x = jdiv(((xs >> 8) + 152) * 150, 100)
    y = jdiv(((ys >> 8) + 16) * 150, 100)
    return x, y + ((pz * -5251) >> 16)


PITCH_W, PITCH_L, MID_X = 24622, 32015, 12311

# ---- animations (§4.3) ----------------------------------------------------------------------------
# id: (frames per direction, tempo (ticks per frame at 12 fps), action point in 1/12 s from the
# start or 0, loop). Duration = frames * tempo, so the animation plays exactly once over it.
LOOP, ONCE = 1, 0
ANIMS = {
    0: (4, 3, 0, LOOP),     # still
    1: (6, 1, 3, ONCE),     # chest
    2: (6, 1, 3, ONCE),     # control
    3: (6, 2, 6, ONCE),     # fall
    4: (6, 2, 8, ONCE),     # get up
    5: (4, 3, 0, LOOP),     # GK crouch
    6: (8, 1, 4, ONCE),     # GK high dive
    7: (8, 1, 4, ONCE),     # GK parry
    8: (8, 1, 4, ONCE),     # GK one-handed save
    9: (8, 1, 5, ONCE),     # GK drop kick
    10: (8, 1, 4, ONCE),    # GK low dive
    11: (8, 1, 0, LOOP),    # GK walk with ball
    12: (6, 1, 3, ONCE),    # GK punch
    13: (8, 1, 5, ONCE),    # GK throw
    14: (8, 1, 4, ONCE),    # GK tip over
    15: (6, 1, 3, ONCE),    # header
    16: (8, 1, 0, LOOP),    # run
    17: (6, 1, 3, ONCE),    # pass
    18: (8, 1, 4, ONCE),    # high pass
    19: (8, 1, 4, ONCE),    # shoot
    20: (10, 1, 5, ONCE),   # overhead kick
    21: (8, 1, 4, ONCE),    # volley
    22: (10, 1, 4, ONCE),   # slide tackle
    23: (10, 1, 4, ONCE),   # diving header
    24: (6, 2, 4, ONCE),    # stumble
    25: (8, 1, 4, ONCE),    # step-over
    26: (8, 1, 4, ONCE),    # 360 turn anticlockwise
    27: (8, 1, 0, LOOP),    # jostle back
    28: (8, 1, 0, LOOP),    # jostle forward
    29: (6, 1, 0, LOOP),    # sidestep left
    30: (6, 1, 0, LOOP),    # sidestep right
    31: (8, 1, 4, ONCE),    # standing tackle
    32: (8, 3, 0, LOOP),    # injury
    33: (8, 1, 0, LOOP),    # sprint
    34: (8, 1, 4, ONCE),    # running header
    35: (8, 2, 10, ONCE),   # throw-in
    36: (6, 3, 0, LOOP),    # dejected: hands on head
    37: (6, 3, 0, LOOP),    # sitting on floor
    38: (6, 3, 0, LOOP),    # on knees
    39: (6, 3, 0, LOOP),    # squatting
    40: (6, 3, 0, LOOP),    # laid on floor
    41: (6, 3, 0, LOOP),    # bending down
    42: (6, 3, 0, LOOP),    # head down
    43: (8, 2, 0, LOOP),    # celebration hug
    44: (8, 1, 0, ONCE),    # celebration jump (state 100 waits for its last frame, tempo 1)
    45: (8, 1, 0, LOOP),    # celebration run
    46: (8, 2, 0, LOOP),    # fatigued
    47: (4, 3, 0, LOOP),    # set piece stance
    48: (8, 1, 4, ONCE),    # 180 turn
    49: (6, 1, 0, LOOP),    # grapple left arm out
    50: (6, 1, 0, LOOP),    # grapple right arm out
    51: (6, 1, 0, LOOP),    # hand up
    52: (8, 2, 0, LOOP),    # injured run
    53: (8, 1, 4, ONCE),    # GK high catch
    54: (6, 1, 3, ONCE),    # GK straight catch
    55: (6, 2, 4, ONCE),    # GK unthreatening shot response
    56: (4, 3, 0, LOOP),    # GK stand with ball
    57: (8, 1, 4, ONCE),    # 360 turn clockwise
    58: (6, 3, 0, LOOP),    # GK no save, dejected
    59: (8, 1, 4, ONCE),    # penalty miss
    60: (8, 1, 0, LOOP),    # jog (also shootout GK wait)
    61: (8, 2, 0, LOOP),    # walk
    62: (6, 2, 0, LOOP),    # jockey
    63: (6, 1, 0, LOOP),    # jockey forward
    64: (6, 1, 0, LOOP),    # jockey back
    65: (6, 1, 3, ONCE),    # 90 turn clockwise
    66: (6, 1, 3, ONCE),    # 90 turn anticlockwise
    67: (4, 1, 0, ONCE),    # foot on ball
    68: (6, 1, 3, ONCE),    # side-foot shot
    69: (10, 1, 4, ONCE),   # slide tackle right foot
    70: (10, 1, 4, ONCE),   # slide tackle left foot
    71: (8, 1, 4, ONCE),    # shoot left foot
    72: (4, 1, 2, ONCE),    # 45 turn clockwise
    73: (4, 1, 2, ONCE),    # 45 turn anticlockwise
    74: (8, 1, 4, ONCE),    # chip shot
    75: (8, 1, 4, ONCE),    # stationary 180
    76: (8, 1, 4, ONCE),    # volley left foot
    77: (6, 1, 3, ONCE),    # control high pass
    78: (8, 1, 4, ONCE),    # standing 180
    79: (8, 1, 4, ONCE),    # running 180
    80: (6, 1, 3, ONCE),    # ground control
    81: (8, 1, 4, ONCE),    # high pass left foot
    82: (8, 1, 4, ONCE),    # jumping chest control
    83: (8, 1, 4, ONCE),    # GK dive forward
}
NUM_ANIMS = max(ANIMS) + 1
PHASES = 8                       # player sheet: 8 directions x 8 phases = frames 0..63
SHEET_FRAMES = 8 * PHASES


def anim_frame(direction, i):
    """Direction 7 holds frames 0..7, direction 0 frames 8..15, ...: the run cycle (animation 16)
    starting at [16][7][0] = 0 spans the 64 player-shadow frames, as the replay expects."""
    return ((direction + 1) & 7) * PHASES + i % PHASES


def anim_file():
    """Version 2, flags 0: u16 frame numbers, no action points, a count per direction."""
    out = b'ANM\2\0' + struct.pack('<H', NUM_ANIMS) + b'\0\0' + b'\0\0' * NUM_ANIMS + b'\0\0'
    for a in range(NUM_ANIMS):
        n, tempo, action, loop = ANIMS[a]
        duration = n * tempo
        assert 1 <= n <= 127 and tempo >= 1 and 0 <= action < duration <= 127
        out += bytes([0xFF, 0, loop, action, duration, tempo])
        for d in range(8):
            out += bytes([d]) + struct.pack('<H', n)
            out += b''.join(struct.pack('<H', anim_frame(d, i)) for i in range(n))
    return out


# ---- player state table /ad03.bin (§4.6; GameAI.playerSetState) ------------------------------------
# flags: 1 stop, 2 run to (x, y) given, 4 run to formation position, 8 set formation position,
# 0x10 set-piece taker, 0x20 timer = animation duration, 0x80 random start frame,
# 0x200 keep player flags, 0x400 no velocity processing, 0x800 keep direction.
# Row: (animation or -1 = keep, flags, timer in 1/12 s or -1 = keep, next state for player[29] or -1)
STOP, RUNTO, FORM, SETFORM, TAKER, ANIMTIME, RANDOM = 1, 2, 4, 8, 0x10, 0x20, 0x80
KEEPFLAGS, NOVEL, KEEPDIR = 0x200, 0x400, 0x800
IDLE = (0, STOP | RANDOM, 0, -1)
RUN = lambda nxt: (16, RUNTO, -1, nxt)            # noqa: E731
ACT = lambda anim, nxt=0, f=0: (anim, ANIMTIME | f, -1, nxt)   # noqa: E731
STATES = {
    0: IDLE,
    1: RUN(0), 2: RUN(0), 3: RUN(0), 4: RUN(25), 5: RUN(24), 6: RUN(25), 7: RUN(0),
    8: ACT(17),
    9: (16, 0, -1, -1),                 # dribble: movement animation chosen by speed
    10: (16, 0, 24, 0),                 # passed to
    11: (16, RUNTO, -1, 12),            # run to set piece, then wait to take it
    12: (47, STOP, 24, -1),             # waiting to take set piece
    13: (-1, 0, 0, -1),                 # human control keeps its movement animation
    14: (3, ANIMTIME | STOP, -1, 90),   # tackled: fall, then get up
    15: (47, STOP | RUNTO | TAKER, 24, 26),   # goal kick
    16: (0, STOP, 24, 0),
    17: RUN(16),
    18: (47, STOP | RUNTO | TAKER, 24, 0),    # corner kick
    19: ACT(18),
    20: RUN(21),                        # run to wall, then stand in it
    21: (0, STOP, -1, -1),
    22: (16, FORM, 12, 0),
    23: (35, ANIMTIME | STOP | RUNTO | TAKER, -1, 0),   # throw-in
    24: IDLE, 25: IDLE,
    26: (5, 0, 6, -1),                  # goalkeeper formation: crouch, re-think every 1/2 s
    27: (16, 0, 12, 26),
    28: ACT(10, 26, STOP),              # dive at feet
    29: (56, STOP, 36, -1),             # keeper holds the ball (3 s), then kicks
    30: (56, STOP, 12, 26),
    31: (5, STOP, 12, 26),              # wait for the shot; player[29] is set by the shooter
    32: ACT(48, 9),                     # 180 with the ball
    33: (16, RUNTO, -1, 0),
    34: (16, 0, 12, 0),                 # chase ball
    35: (16, 0, 12, 0),
    36: (0, STOP, 24, 0),               # hold position
    37: IDLE,
    38: ACT(19, 0, STOP),               # shoot
    # goalkeeper dive states 39..57 (rows of /ad00.bin drive what follows)
    39: ACT(6, -1, STOP), 40: ACT(6, -1, STOP), 41: ACT(6, 26), 42: ACT(6, 26), 43: ACT(6, 26),
    44: ACT(8, -1, STOP), 45: ACT(8, 26), 46: ACT(10, -1, STOP), 47: ACT(10, -1, STOP),
    48: ACT(8, 26), 49: ACT(14, -1, STOP), 50: ACT(7, -1, STOP), 51: ACT(7, 26),
    52: ACT(7, -1, STOP), 53: ACT(58, -1, STOP), 54: ACT(54, -1, STOP), 55: ACT(58, -1, STOP),
    56: ACT(10, -1, STOP), 57: ACT(58, -1, STOP),
    58: (55, STOP, 24, 26),             # keeper recognises a bad shot
    59: ACT(31, 0),                     # standing tackle
    60: ACT(24, 0),                     # stumble
    61: ACT(31, 0), 62: ACT(3, 90),
    63: (47, STOP | RUNTO | TAKER, -1, 0),    # penalty taker
    64: ACT(15, 0), 65: ACT(15, 0),
    66: ACT(15, 67, STOP),              # standing header, then recover
    67: (0, STOP, 6, 0),
    68: (60, 0, 24, 0),                 # mill around in the box
    69: (16, RUNTO, 24, 0),
    70: ACT(2, 9),                      # control the ball, then dribble
    71: (16, FORM, -1, 0),              # run to formation position
    72: (3, ANIMTIME | STOP, -1, 90),    # hard tackled
    73: (61, RUNTO, -1, 84),            # walk off the pitch
    74: (42, STOP, -1, -1),             # dejected
    75: (61, RUNTO, -1, 0),             # red card: walk off
    76: (0, STOP, -1, 0),               # yellow card: wait
    77: ACT(21, 78, STOP),              # volley
    78: (0, STOP, 6, 0),
    79: (16, RUNTO, -1, 26),            # keeper picks up a free ball
    80: ACT(10, 29, STOP),              # keeper smothers the ball, then holds it
    81: (32, STOP, -1, -1),             # injury
    82: (45, RUNTO, -1, 0),             # celebrate
    83: (38, STOP, -1, -1),             # celebrate on knees
    84: (0, STOP, -1, -1),              # inert (off the pitch)
    85: IDLE, 86: IDLE, 87: IDLE,
    88: ACT(34, 0),                     # running header
    89: (16, RUNTO, -1, 0),             # overlapping run
    90: ACT(4, 0, STOP),                # get up off the floor
    91: ACT(22, 90),                    # slide tackle
    92: ACT(23, 90),                    # diving header
    93: (62, 0, 24, 0),                 # mark the player with the ball
    94: (28, 0, 24, 0),                 # struggle for the ball
    95: IDLE,
    96: ACT(20, 90, STOP),              # overhead kick
    97: ACT(21, 0, STOP),               # volley pass
    98: ACT(25, 9),
    99: (45, RUNTO, -1, 0),             # celebration run
    100: (44, STOP, -1, 0),             # celebration jump
    101: (45, RUNTO, -1, 0),
    102: (16, RUNTO, -1, 26), 103: (16, RUNTO, -1, 26),   # keeper covers a loose ball
    104: IDLE,
    105: (16, RUNTO, 12, 0),            # get back onside
    106: (16, RUNTO, -1, 0),            # run to cross position
    107: (43, STOP, -1, -1),            # celebration hug
    108: IDLE,
    109: ACT(54, 29, STOP),
    110: IDLE, 111: ACT(20, 90),
    112: ACT(53, -1, STOP), 113: ACT(53, -1, STOP),     # keeper catches high (rows 18, 19)
    114: (58, STOP, 24, 26),            # keeper beaten, hands on head
    115: ACT(18, 0),
    116: (16, 0, 24, 0),                # attacking set piece
    117: (16, RUNTO, -1, 118),          # run to mark a player
    118: (62, 0, 24, 0),                # mark at a set piece
    119: (16, RUNTO, 24, 0),            # run ready for a one-two
    120: (28, 0, 24, 0),                # jostle
    121: (61, RUNTO, -1, 187),          # substitution: leave the pitch
    122: (0, STOP, -1, -1),             # wait to come on
    123: (16, RUNTO, -1, 0),            # run onto the pitch
    124: (5, RUNTO, -1, 26),            # keeper receives a cross
    125: ACT(53, 29, STOP),             # keeper catches a cross
    126: ACT(12, 26, STOP),             # keeper punches a cross
    127: (45, RUNTO, -1, 0),
    128: (40, STOP, -1, -1),            # chest slide
    129: (45, RUNTO, -1, 0),
    130: ACT(66, 137, STOP), 131: ACT(66, 137, STOP),   # shootout keeper dives
    132: ACT(65, 137, STOP), 133: ACT(65, 137, STOP),
    134: ACT(64, 137, STOP), 135: ACT(64, 137, STOP),
    136: ACT(63, 137, STOP),
    137: (60, STOP, -1, -1),
    138: (16, 0, 12, 9),                # grappling with the ball
    139: (49, 0, 12, 0),                # grappling without the ball
    140: ACT(75, 9, STOP),              # stationary 180
    141: (47, STOP | RUNTO | TAKER, -1, 0),   # free kick pass
    142: (47, STOP | RUNTO | TAKER, -1, 0),   # free kick shot
    143: (16, 0, 24, 0),
    144: (0, STOP, 24, 0),
    145: (0, STOP, 24, 0),
    146: (16, 0, 24, 0),
    147: (16, RUNTO, -1, 0),
    148: (16, 0, 24, 0),
    149: (0, STOP, -1, 0),
    150: (16, 0, 24, 0),
    151: (0, RUNTO, 24, 0),
    152: IDLE,
    153: ACT(28, 0, RUNTO),             # shove forwards
    154: ACT(24, 0),                    # stumble after a tackle
    155: ACT(80, 9),                    # running control
    156: IDLE, 157: IDLE, 158: IDLE, 159: IDLE,
    160: ACT(9, 26, STOP),              # keeper clearance
    161: ACT(34, 0),                    # running header shot
    162: IDLE,
    163: ACT(68, 0, STOP),              # first-time ground pass
    164: ACT(21, 0, STOP),              # first-time volley pass
    165: ACT(15, 0, STOP),              # first-time header pass
    166: ACT(19, 0, STOP),              # ground clearance
    167: ACT(15, 0, STOP),              # header clearance
    168: ACT(80, 9),                    # control a ground ball
    169: ACT(82, 9),                    # jumping chest control
    170: ACT(1, 9),                     # chest control
    171: (16, 0, 6, 26),                # keeper narrows the angle
    172: ACT(18, 0, STOP | RUNTO),      # cross into the box
    173: ACT(9, 26, STOP | RUNTO),      # keeper drop kick
    174: ACT(13, 26, STOP | RUNTO),     # keeper throws the ball out
    175: ACT(22, 90, RUNTO),            # slide to intercept
    176: ACT(80, 9, RUNTO),             # run onto an interception
    177: ACT(54, 29, RUNTO),            # keeper intercepts a pass
    178: ACT(12, 26, RUNTO),            # keeper punches the ball away
    179: ACT(54, 29, RUNTO),            # keeper catches at the body
    180: ACT(9, 26, STOP),              # keeper volley clearance
    181: ACT(10, 29, RUNTO),            # keeper low catch
    182: (16, RUNTO, 24, 0),            # run ready for a through ball
    183: (33, 0, 24, 0),                # run onto a through ball
    184: (16, 0, 24, 0),                # run to jostle for the ball
    185: (0, STOP, 24, 0),              # wait for a short throw
    186: (16, RUNTO, -1, 185),
    187: (0, STOP, -1, -1),             # substituted player has left
    188: ACT(54, 29, STOP),             # keeper catches a shot from distance
    189: ACT(53, 29, STOP | RUNTO),     # keeper catches above the head
    190: ACT(17, 0, STOP),              # short pass
    191: ACT(18, 0, STOP),              # long pass
    192: ACT(4, 0, STOP),               # failed jump for a header
}
NUM_STATES = 200                        # states used go up to 192

# ---- goalkeeper dive table /ad00.bin: states 39..57 -> rows 0..18, 112/113 -> rows 18/19 -------------
# (dive type 1 save / 2 tip over / 3 miss, hands entry, next state without ball,
#  next state with the ball (<0 none), flags)
D_TOUCH, D_GETUP, D_REPLAY, D_HOLD, D_INFRAME, D_MOVE = 0x2000, 0x800, 0x20, 0x80, 0x100000, 0x04
P_VERT, P_HORIZ, P_UHORIZ, P_BACK = 0x1000, 0x4000, 0x8000, 0x40000
DIVES = {
    39: (1, 8, 26, 40, D_TOUCH | D_GETUP | D_MOVE | D_REPLAY),   # dive and catch -> 40
    40: (1, 8, 29, -1, D_HOLD | D_INFRAME | D_GETUP),            # on the floor with the ball
    41: (3, 0, 26, -1, 0), 42: (3, 0, 26, -1, 0), 43: (3, 0, 26, -1, 0),
    44: (1, 8, 26, -1, P_HORIZ | D_TOUCH | D_GETUP | D_MOVE | D_REPLAY),   # one-handed parry
    45: (3, 0, 26, -1, 0),
    46: (1, 0, 26, 47, D_TOUCH | D_GETUP | D_MOVE | D_REPLAY),   # low dive and catch -> 47
    47: (1, 0, 29, -1, D_HOLD | D_INFRAME | D_GETUP),
    48: (3, 0, 26, -1, 0),
    49: (2, 8, 26, -1, P_VERT | D_TOUCH | D_GETUP | D_MOVE | D_REPLAY),    # tip over the bar
    50: (1, 8, 26, -1, P_UHORIZ | D_TOUCH | D_GETUP | D_MOVE | D_REPLAY),  # parry wide
    51: (3, 0, 26, -1, 0),
    52: (1, 16, 26, -1, P_BACK | D_TOUCH | D_REPLAY),                    # parry, no dive
    53: (3, 8, 26, -1, D_GETUP | D_MOVE),                                # beaten (dipping)
    54: (1, 16, 26, 29, D_TOUCH | D_REPLAY),                             # catch -> hold
    55: (3, 8, 26, -1, D_GETUP | D_MOVE),                                # beaten high
    56: (3, 0, 26, -1, D_GETUP | D_MOVE),                                # beaten low
    57: (3, 8, 26, -1, 0),                                               # beaten by a lob
    112: (1, 16, 26, 113, D_TOUCH | D_REPLAY),                           # high catch -> 113
    113: (1, 16, 29, -1, D_HOLD | D_INFRAME),
}


def dive_rows():
    rows = [DIVES[s] for s in range(39, 57)] + [DIVES[112], DIVES[113]]
    return [v for r in rows for v in r]


# ---- shot types /ad04.bin (keeper state, aim flags) and /ad02.bin, /ad01.bin ---------------------
# aim flags: 1 ground dive, 2 air dive, 8 deflection, 0x10 high to a side, 0x20 bouncing, 0x40 centre,
# 0x80/0x100 driven, 0x200 along the ground, 0x400 at the bar, 0x800 high centre, 0x2000 over,
# 0x4000 short of goal, 0x1000 pull long targets in.
SHOTS = [
    (0, 0x40),      # 0 straight at the keeper, no reaction
    (54, 0x40),     # 1 centre: caught
    (56, 0x200),    # 2 along the ground past the keeper
    (58, 0x2000),   # 3 over the bar
    (46, 1),        # 4 low dive and save
    (58, 0x4000),   # 5 scuffed short
    (46, 1),        # 6 low dive and save
    (39, 2),        # 7 dive and save
    (55, 0x80),     # 8 driven high into the corner
    (56, 0x100),    # 9 driven low inside the post
    (39, 2),        # 10 dive and save
    (49, 0x400),    # 11 under the bar: tipped over
    (44, 8),        # 12 one-handed parry
    (50, 8),        # 13 parried wide
    (0, 0x40),      # 14 keeper beaten: tapped into the middle of the goal
    (57, 0x800),    # 15 lobbed
    (55, 0x10),     # 16 high to one side
    (188, 0x800),   # 17 long range, caught
    (56, 0x20),     # 18 bouncing shot
    (53, 0x20 | 0x1000),   # 19 dipping shot
]
# Hand offsets per dive frame (x, y, z): 0-7 ground dive by keeper direction, 8-15 air dive,
# 16-23 standing catch.
HAND_RADIUS = {0: (320, 64), 8: (320, 448), 16: (96, 320)}


def hands():
    out = []
    for base in (0, 8, 16):
        r, z = HAND_RADIUS[base]
        for d in range(8):
            a = d * math.pi / 4
            out += [int(round(math.sin(a) * r)), int(round(math.cos(a) * r)), z]
    return out


def dive_frames():
    out = []
    for state, flags in SHOTS:
        base = 0 if flags & 1 else 8 if flags & (2 | 8) else 16
        out += [base + d for d in range(8)]
    return bytes(out)


# ---- scenery tables -------------------------------------------------------------------------------
def segment(sprite, frame, p0, p1, stamp=3):
    """One /ad19.bin record stamping `frame` along p0 -> p1 (screen coordinates)."""
    (x0, y0), (x1, y1) = p0, p1
    if (y1, x1) < (y0, x0):
        (x0, y0), (x1, y1) = (x1, y1), (x0, y0)
    w, h = x1 - x0, y1 - y0
    n = max(1, max(abs(w), abs(h)) // stamp)
    dx, dy = int(w / n), int(h / n)
    if dx == 0 and dy == 0:
        return [sprite, frame, x0, y0, stamp, stamp, 0, 0]
    if dy == 0:
        return [sprite, frame, x0, y0, w, stamp, dx, 0]
    if dx == 0:
        return [sprite, frame, x0, y0, stamp, h, 0, dy]
    return [sprite, frame, x0, y0, w, h, dx, dy]


def pitch_lines():
    recs = []

    def line(sprite, a, b):
        recs.append(segment(sprite, 0, proj(*a), proj(*b)))
    line(3, (0, 0), (0, PITCH_L))                    # touchlines
    line(3, (PITCH_W, 0), (PITCH_W, PITCH_L))
    line(0, (0, 0), (PITCH_W, 0))                    # goal lines
    line(0, (0, PITCH_L), (PITCH_W, PITCH_L))
    line(4, (0, PITCH_L // 2), (PITCH_W, PITCH_L // 2))   # halfway line
    for end, sgn in ((0, 1), (PITCH_L, -1)):
        for spr_, (x0, x1), depth in ((2, (6641, 17981), 5030), (1, (9214, 15408), 1676)):
            line(spr_, (x0, end), (x0, end + sgn * depth))
            line(spr_, (x1, end), (x1, end + sgn * depth))
            line(spr_, (x0, end + sgn * depth), (x1, end + sgn * depth))
    r = 2790
    for k in range(16):                              # centre circle
        a0, a1 = k * math.pi / 8, (k + 1) * math.pi / 8
        p0 = (int(MID_X + r * math.cos(a0)), int(PITCH_L // 2 + r * math.sin(a0)))
        p1 = (int(MID_X + r * math.cos(a1)), int(PITCH_L // 2 + r * math.sin(a1)))
        line(8 if k < 8 else 9, p0, p1)
    for end, sgn in ((0, 1), (PITCH_L, -1)):         # penalty arcs
        for k in range(4):
            a0, a1 = (k - 2) * math.pi / 8, (k - 1) * math.pi / 8
            p0 = (int(MID_X + r * math.sin(a0)), end + sgn * (5030 + int(r * 0.4 * math.cos(a0))))
            p1 = (int(MID_X + r * math.sin(a1)), end + sgn * (5030 + int(r * 0.4 * math.cos(a1))))
            line(7, p0, p1)
    spot = lambda sprite, p: recs.append([sprite, 0] + list(proj(*p)) + [3, 3, 0, 0])  # noqa: E731
    spot(10, (MID_X, PITCH_L // 2))
    spot(11, (MID_X, 3350))
    spot(11, (MID_X, PITCH_L - 3350))
    for i, (px, py) in enumerate(((0, 0), (PITCH_W, 0), (0, PITCH_L), (PITCH_W, PITCH_L))):
        recs.append(segment(5 if px == 0 else 6, 0, proj(px, py), proj(px, py)))
    assert len(recs) <= 48, len(recs)
    while len(recs) < 48:                            # pad with an off-pitch dot
        recs.append([10, 0, -100, -100, 3, 3, 0, 0])
    return [v for r in recs for v in r]


def people():
    """94 records: x, y, type (0 crowd, 1 substitute, 2 opposition manager), frame, palette,
    location (0 below the pitch, 1 at the sides, 2 above)."""
    recs = []
    for i in range(40):                              # crowd above the far touchline
        recs.append([120 + i * 48, -130 + (i % 2) * 14, 0, i % 4, 0, 2])
    for i in range(30):                              # crowd below the near touchline
        recs.append([140 + i * 60, 650 + (i % 2) * 14, 0, i % 4, 0, 0])
    for i in range(16):                              # behind the goals
        side = i % 2
        recs.append([40 + side * 2040, 120 + (i // 2) * 50, 0, i % 4, 0, 1])
    for i in range(7):                               # substitutes on the bench, both teams
        recs.append([900 + i * 24 + (i // 4) * 140, 610, 1, 0, i // 4, 0])
    recs.append([1240, 606, 2, 0, 0, 0])            # opposition manager
    assert len(recs) == 94
    return [v for r in recs for v in r]


def goal_coords():
    """(x, y) top-left of goal frames 0..3: 0/1 left goal, 2/3 right goal (sort types 8..11)."""
    lx, ly = proj(10948, 0)
    rx, ry = proj(10948, PITCH_L)
    return [lx - GOAL_W, ly - 40, lx - GOAL_W, ly - 10, rx, ry - 40, rx, ry - 10]


def cones():
    out = []
    for i in range(52):                              # two rows of cones across the pitch
        py = 3000 + (i % 26) * 1000
        px = 8000 if i < 26 else 16000
        out += list(proj(px, py))
    return out


# ---- sprite list ----------------------------------------------------------------------------------
GOAL_W, GOAL_H = 40, 70
PLAYER_PAL = 31
# name: (frames, w, h, RGB, PLTE entries, offsets-or-None)
SPRITES = {
    # HUD
    'pointers_new': (6, 12, 10, (255, 230, 0), 2, None),
    'mcards': (8, 8, 11, (250, 220, 0), 2, None),
    'penalties': (3, 10, 10, (60, 200, 60), 2, None),
    'skill_bar': (8, 8, 10, (230, 60, 40), 2, None),
    'formation': (2, 8, 8, (200, 200, 200), 10, None),
    'formation_lines': (2, 120, 80, (40, 120, 40), 2, None),
    'replay_icons': (8, 16, 16, (220, 30, 30), 2, None),
    'replay_buttons': (8, 32, 32, (90, 90, 220), 2, None),
    'touchcontrols': (30, 60, 60, (120, 120, 200), 2, None),
    'setpiece': (16, 4, 4, (255, 255, 140), 2, None),
    'weather': (3, 2, 8, (170, 190, 255), 2, None),
    # stadium and pitch furniture
    'stadium': (2, 120, 160, (90, 90, 100), 2, None),
    'net_shad_multibox_new': (2, GOAL_W, 24, (20, 60, 20), 2, None),
    'net_multibox_new_wobble': (4, GOAL_W, GOAL_H, (235, 235, 235), 2, None),
    'net_wobble': (16, 24, 60, (210, 210, 210), 2, None),
    'corner_flag': (4, 4, 20, (250, 120, 0), 2, None),
    'boom': (5, 22, 18, (60, 60, 60), 2, None),
    'mudpatch': (2, 24, 12, (110, 80, 40), 2, None),
    'skidmarks': (8, 16, 4, (70, 110, 40), 2, None),
    'adboards': (10, 16, 40, (30, 80, 200), 2, None),
    'ad_boards': (5, 96, 16, (200, 40, 40), 2, None),
    'bot_ads': (3, 96, 16, (240, 200, 0), 2, None),
    'bench': (3, 48, 20, (120, 70, 30), 2, None),
    'people': (4, 10, 18, (180, 150, 120), 2, None),
    'subs_generic': (4, 10, 18, (220, 180, 140), 2, None),
    'subs_colour': (4, 10, 10, (128, 128, 128), 9, None),
    'opp_manager': (4, 10, 22, (128, 128, 128), 9, None),
    'manager': (12, 40, 80, (128, 128, 128), 9, None),
    'referee': (4, 12, 28, (20, 20, 20), 2, None),
    'ref_card': (4, 4, 6, (250, 220, 0), 2, None),
    'cones': (4, 6, 8, (255, 120, 0), 2, None),
    'train_fence': (2, 64, 12, (230, 230, 230), 2, None),
    'train_fence_side': (2, 12, 64, (230, 230, 230), 2, None),
    'train_man': (4, 10, 24, (240, 200, 0), 2, None),
}
# Palettes read from *pal.bin files: (stem, list of colours per palette)
PALS = {
    'pointers_newpal.bin': [[BLACK, c] for c in ((255, 230, 0), (230, 40, 40), (40, 120, 230),
                                                (40, 200, 60), (255, 255, 255), (250, 140, 0),
                                                (180, 60, 200), (0, 0, 0))],
    'skidmarkspal.bin': [[BLACK, c] for c in ((70, 110, 40), (90, 70, 40), (120, 120, 120))],
    'refereepal.bin': [[BLACK, (20, 20, 20)]],
    'ref_cardpal.bin': [[BLACK, (250, 220, 0)], [BLACK, (220, 20, 20)]],
    'mudpatchpal.bin': [[BLACK, (110, 80, 40)], [BLACK, (80, 60, 30)]],
    'c_spotpal.bin': [[BLACK, WHITE], [BLACK, (200, 200, 200)]],
}
LINE_SPRITES = ['line_goal', 'line_6yd', 'line_18yd', 'line_horiz', 'line_vert', 'corner_top',
                'corner_bot', 'p_arc', 'c_circle_top', 'c_circle_bot', 'c_spot', 'p_spot',
                'i_goal_horiz', 'i_6yd_horiz_top', 'i_6yd_horiz_bot', 'i_18yd_horiz_top',
                'i_18yd_horiz_bot', 'i_vert_horiz']
# Plain PNGs: name -> (w, h, RGB, alpha)
IMAGES = {
    'offside.png': (6, 10, (250, 220, 0), 255),
    'plr_bar.png': (40, 4, (60, 220, 60), 255),
    'score.png': (120, 20, (20, 20, 60), 200),
    'plrname.png': (140, 22, (20, 20, 60), 200),
    'button_padding.png': (80, 80, (255, 255, 255), 40),
    'circle.png': (128, 128, (255, 255, 255), 60),
    'box_icon0.png': (24, 24, (40, 160, 220), 255),
    'box_icon1.png': (24, 24, (220, 160, 40), 255),
    'box_icon2.png': (24, 24, (160, 40, 220), 255),
    'box_icon3.png': (24, 24, (40, 220, 160), 255),
    'grassstripelight.png': (512, 64, (40, 140, 50), 255),
    'ball.png': (12, 96, (255, 255, 255), 255),
    'bouncespot.png': (6, 3, (30, 90, 30), 255),
    'c_l.png': (64, 64, (255, 255, 255), 90),
    'c_r.png': (64, 64, (255, 255, 255), 90),
    'c_t.png': (64, 64, (255, 255, 255), 90),
    'c_b.png': (64, 64, (255, 255, 255), 90),
}


def players():
    """Player sheets (§5.6): body, three leg overlays, carried ball and shadows; 64 frames each."""
    bob = [(0, 0), (0, -1), (0, -2), (0, -1)] * 2
    body_off = [(-6, -34 + bob[f % PHASES][1]) for f in range(SHEET_FRAMES)]
    # 31-entry kit palette groups: 1-3 shirt, 7-9 shorts, 19-24 skin, 25-27 boots
    for stem, colour_index in (('fifa10_xlarge_default_group', 1), ('fifa10_xlarge_outfield', 1),
                               ('fifa10_xlarge_goalkeeper', 1)):
        sprite(stem, SHEET_FRAMES, 12, 24, (128, 128, 128), PLAYER_PAL, colour_index, body_off)
    # overlays are drawn at (x - 25, y - 52): offsets place them on the lower body
    for stem, idx, (ox, oy, w, h) in (('legs_pg00', 7, (19, 40, 12, 5)),
                                      ('legskin', 19, (20, 45, 10, 4)),
                                      ('legs_pg01', 25, (19, 49, 12, 3))):
        sprite(stem, SHEET_FRAMES, w, h, (128, 128, 128), PLAYER_PAL, idx,
               [(ox, oy + bob[f % PHASES][1]) for f in range(SHEET_FRAMES)])
    for stem in ('ball_common', 'ball_outfield', 'ball_goalkeeper'):
        sprite(stem, SHEET_FRAMES, 6, 6, WHITE, 2, 1, [(4, -6)] * SHEET_FRAMES)
    # shadows: 0-63 player (drawn at x - 24, y - 50), 64-95 ball
    cells = [(0, 0, 16, 5)] * 64 + [(0, 5, 6, 3)] * 32
    offs = [(16, 47)] * 64 + [(21, 50)] * 32
    put('shadows.png', png(16, 8, [BLACK, (10, 40, 10)], [(0, 0, 16, 5, 1), (0, 5, 6, 3, 1)],
                           [0, 110]))
    put('shadows.spr', spr(cells, offs))
    lookup = b''.join(struct.pack('<H', f) for f in range(SHEET_FRAMES))
    for group in ('default_group', 'outfield', 'goalkeeper'):
        put('fifa10_xlarge_%s_lookup' % group, lookup)
    put('fifa10_xlarge.anim', anim_file())


def main():
    # state tables
    rows = []
    for s in range(NUM_STATES):
        anim, flags, timer, nxt = STATES.get(s, IDLE)
        assert anim < NUM_ANIMS and timer >= -1 and nxt < NUM_STATES, s
        rows += [anim, flags, timer, nxt]
    put('ad03.bin', ints(rows))
    put('ad00.bin', ints(dive_rows()))
    put('ad01.bin', shorts_be(hands()))
    put('ad02.bin', dive_frames())
    put('ad04.bin', ints([v for r in SHOTS for v in r]))
    put('ad18.bin', ints(people()))
    put('ad19.bin', ints(pitch_lines()))
    put('ad21.bin', ints(goal_coords()))
    put('ad22.bin', ints([0, 0, 1024, 0, 2048, 0, 1024, 320]))
    put('ad23.bin', ints(cones()))

    players()
    for stem, (n, w, h, rgb, colours, offs) in SPRITES.items():
        sprite(stem, n, w, h, rgb, colours, 1, offs)
    for stem in LINE_SPRITES:
        sprite(stem, 2, 3, 3, WHITE, 2)
    for name, pals in PALS.items():
        put(name, palfile(pals))
    for name, (w, h, rgb, a) in IMAGES.items():
        image(name, w, h, rgb, a)


if __name__ == '__main__':
    main()
