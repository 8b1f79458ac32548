package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;

public class GameRender {

    private static SDKImage m_stadiumRendererPitchTexture;

    private static SDKImage m_ballImage;
    private static SDKImage m_ballBounceImage;

    private static int m_ballOldX;
    private static int m_ballOldY;

    private static DDImage[][] m_playerDDImages;
    private static DDImage[] m_playerSpecialDDImages;

    public static int m_currentFrame;

    private static DDImage m_mudPatchesBitmapped;
    private static int[][] m_mudPatchesBitmappedCoords;

    private static DDImage m_skidMarksDDImage;
    private static int[] m_skidMarksLocations;
    private static int m_skidmarkBufferOffset;
    private static int m_skidmarksLightPalette;
    private static int m_skidmarksDarkPalette;
    private static int m_skidMarksHalfSize;

    private static DDImage m_peoplePeopleDDImage;
    private static DDImage m_peopleSubsGenericDDImage;
    private static DDImage m_peopleSubsColourDDImage;
    private static DDImage m_peopleOppManagerDDImage;

    private static short[][] playersAnimSpecialFrames;
    private static int[] m_peopleData;
    private static int m_peopleLargestFrameWidth;
    private static int m_peopleLargestFrameHeight;

    public static int m_scrollX;
    public static int m_scrollY;
    public static int m_screenWidth;
    public static int m_screenHeight;

    private static int m_ballLastAnimFrame = 0;

    private static boolean m_pitchLinesNonBitmappedLoaded;

    private static int[] m_pitchLinesNonBitmappedArcPositions;
    private static int[] m_pitchLinesNonBitmappedArcAngles;
    private static int[] m_pitchLinesNonBitmappedArcSize;
    public static int[] pitchProjPos;

    private static int[] m_pitchLinesNonBitmappedInShadow;
    private static int[] m_pitchLinesNonBitmappedInSunlight1;
    private static int[] m_pitchLinesNonBitmappedInSunlight2;
    private static int[] m_pitchLinesNonBitmappedInSunlight3;
    private static int[] m_pitchLinesNonBitmappedInSunlight4;
    private static int[] m_pitchLinesNonBitmappedInSunlight5;

    private static DDImage m_stadiumImage;

    public static int m_weatherEnabled;

    private static DDImage[] m_ballbuiltintoplayerDDImages;

    private static void stadiumRendererPitchMapGenerate() { }

    private static void stadiumRendererPitchMapGeneratorLoad() { }

    private static void stadiumRendererPitchMapGeneratorUnload() { }

    private static int stadiumRendererFindStartColourY(int my, int[] ylines) {

        return 0;
    }

    private static int stadiumRendererFindChangeColourY(int my, int[] ylines) {

        return 2*8;
    }

    private static void stadiumRendererCreate(SDKImage standsTiles, short[] standsTilemap, DDImage pitchTiles) { }

    public static void stadiumRendererDrawPlainPitch(SDKGraphics g) {

        int pitchTextureHeight = m_stadiumRendererPitchTexture.getHeight();

        // Both masks assume the texture height is a power of two, with the tile width being half
        // of it. For a height of 64, ox = m_scrollX & 31 and oy = m_scrollY & 63, so m_scrollX =
        // 100 gives ox = 4.
        int ox = m_scrollX & ((pitchTextureHeight >> 1) - 1);
        int oy = m_scrollY & (pitchTextureHeight - 1);

        // Each strip is one tile wider than the 480 screen, and rows repeat until one tile past
        // 320. For a height of 64 this draws 6 rows (i = 0..320), so a partly shifted tile never
        // leaves a gap.
        for (int i = 0; i < pitchTextureHeight + 320; i += pitchTextureHeight)
            g.drawRegion(m_stadiumRendererPitchTexture, 0, 0,
                         (pitchTextureHeight >> 1) + 480, pitchTextureHeight,
                         0, -ox, -oy + i, 20);

        // In game mode 2 the stands are skipped. peopleLoad also loads nothing in this mode, so
        // peopleDraw must keep its matching guard.
        if (GameLogic.m_gameMode == 2)
            return;

        int xoff = 2*80;
        int yoff = -2*144;

        // Five frames are staggered diagonally: xoff goes 160, 80, 0, -80, -160 and yoff goes -288
        // to 288. The right side uses frame 1, mirrored about the left side's offsets.
        for (int i = 0; i < 5; ++i, xoff -= 80, yoff += 144) {
            m_stadiumImage.drawFrame(g, 114 - m_scrollX + xoff, 200 - m_scrollY + yoff,
                    0, 0, 20, 0);
            m_stadiumImage.drawFrame(g, 2014 - m_scrollX - xoff, 200 - m_scrollY + yoff,
                    1, 0, 20, 0);
        }
    }

    private static void stadiumRendererDraw(SDKGraphics g) {

        stadiumRendererDrawPlainPitch(g);
    }

    private static void stadiumRendererDrawThreeDTile(SDKGraphics g, int dx, int dy, int mapOffset) { }

    private static void ballLoad() {

        m_ballImage = DDFile.loadImage("/ball.png");
        m_ballBounceImage = DDFile.loadImage("/bouncespot.png");
    }

    private static void ballUnload() {

        m_ballImage = null;
        m_ballBounceImage = null;
    }

    private static void ballUpdateAnimation() {

        int y = GameAI.m_ballStorage[0] - m_ballOldX;
        int x = GameAI.m_ballStorage[1] - m_ballOldY;

        if ((y != 0) || (x != 0)) {

            // At ballStorage[2] >= 50, the frame is picked at random from 0..7 and must differ
            // from the last frame shown.
            if (GameAI.m_ballStorage[2] >= 50) {

                do
                    GameAI.m_ballStorage[9] = DDMath.abs(DDMath.getRandom() & 7);
                while (m_ballLastAnimFrame == GameAI.m_ballStorage[9]);
            }
            else {

                // Spin thresholds scale inversely with frame rate, so spin per second stays the
                // same. At 20 fps FAST is 256 and MEDIUM is 128.
                final int FAST_SPIN_SPEED = (int)(5120.0 / GameImpl.m_inGameFrameRate);
                final int MEDIUM_SPIN_SPEED = (int)(2560.0 / GameImpl.m_inGameFrameRate);

                int ballspeed;

                // For a free ball, or when bit 4 or 8 of ballStorage[6] is set, spin follows the
                // 3D velocity magnitude. Otherwise it follows the speed of the player in
                // ballStorage[10], where the low bit selects the first player index.
                if (GameLogic.isFreeBallSituation() || (GameAI.m_ballStorage[6] & 12) != 0)
                    ballspeed = DDMath.sqrtRout((GameAI.m_ballStorage[3]*GameAI.m_ballStorage[3]) +
                                              (GameAI.m_ballStorage[4]*GameAI.m_ballStorage[4]) +
                                              (GameAI.m_ballStorage[5]*GameAI.m_ballStorage[5]));
                else {

                    final int ltpid = GameAI.m_ballStorage[10];
                    final int ltpspeed = GameAI.m_playerStorage[ltpid&1][ltpid>>1][23];

                    // The +1 puts the value strictly above its threshold, so these bands map to
                    // steps of 1, 2 and 3 frames respectively.
                    if (ltpspeed < 180)
                        ballspeed = MEDIUM_SPIN_SPEED >> 1;
                    else
                        if (ltpspeed <= 256)
                            ballspeed = MEDIUM_SPIN_SPEED + 1;
                        else
                            ballspeed = FAST_SPIN_SPEED + 1;
                }

                if (ballspeed > FAST_SPIN_SPEED)
                    GameAI.m_ballStorage[9] = (GameAI.m_ballStorage[9] + 3) & 7;
                else
                    if (ballspeed > MEDIUM_SPIN_SPEED)
                        GameAI.m_ballStorage[9] = (GameAI.m_ballStorage[9] + 2) & 7;
                    else
                        GameAI.m_ballStorage[9] = (GameAI.m_ballStorage[9] + 1) & 7;
            }
        }

        // The position and frame are stored on every call, so the next call measures movement only
        // since this one.
        m_ballOldX = GameAI.m_ballStorage[0];
        m_ballOldY = GameAI.m_ballStorage[1];

        m_ballLastAnimFrame = GameAI.m_ballStorage[9];
    }

    private static void mudPatchesLoad() { mudPatchesBitmappedLoad(); }

    private static void mudPatchesBitmappedLoad() {

        byte[] tempbytes = DDFile.loadFileBytes("/mudpatchpal.bin");
        // The 16-bit little-endian palette length is at bytes 4-5. Palettes start at byte 8, each
        // palettelength bytes holding palettelength/3 colours.
        int palettelength = (tempbytes[4] & 0xFF) | ((tempbytes[5] &0xFF)<<8);
        int palette = 1;

        if (m_weatherEnabled > 0)
            palette = 0;

        // With weather enabled, palette 0 is used; otherwise palette 1 at 8 + palettelength.
        m_mudPatchesBitmapped = DDImage.createSprite("/mudpatch.spr", tempbytes, 8+(palettelength*palette), palettelength/3, 1, true);

        m_mudPatchesBitmappedCoords = new int[3][2];

        for (int mudpatch = 0; mudpatch < 3; ++mudpatch) {

            switch (mudpatch) {

                case 0:
                    // Each case must copy pitchProjPos before the next projection call overwrites
                    // it. The first and last patches are nudged a third of a frame width in
                    // opposite directions.
                    pitchProjectObject(12311, 0, 0);
                    m_mudPatchesBitmappedCoords[0][0] = pitchProjPos[0];
                    m_mudPatchesBitmappedCoords[0][1] = pitchProjPos[1];
                    m_mudPatchesBitmappedCoords[0][0] += m_mudPatchesBitmapped.getFrameWidth(0) / 3;
                break;

                case 1:
                    pitchProjectObject(12311, 16007, 0);
                    m_mudPatchesBitmappedCoords[1][0] = pitchProjPos[0];
                    m_mudPatchesBitmappedCoords[1][1] = pitchProjPos[1];
                break;

                case 2:
                    pitchProjectObject(12311, 32015, 0);
                    m_mudPatchesBitmappedCoords[2][0] = pitchProjPos[0];
                    m_mudPatchesBitmappedCoords[2][1] = pitchProjPos[1];
                    m_mudPatchesBitmappedCoords[2][0] -= m_mudPatchesBitmapped.getFrameWidth(0) / 3;
                break;

            }

        }

    }

    private static void mudPatchesAlphaLoad() { }

    private static void mudPatchesUnload() {

        m_mudPatchesBitmapped = null;
        m_mudPatchesBitmappedCoords = null;
    }

    private static void mudPatchesDraw(SDKGraphics g) { mudPatchesBitmappedDraw(g); }

    private static void mudPatchesBitmappedDraw(SDKGraphics g) {

        // The clip is reset to the full 480x320 area before drawing.
        g.setClip(0, 0, 480, 320);

        for (int mudpatch = 0; mudpatch < 3; ++mudpatch) {

            // Each patch is two frames: frame 0 ends at the stored x and frame 1 starts there.
            // Both are centred vertically on the stored y.
            m_mudPatchesBitmapped.drawFrame(
                    g,
                    m_mudPatchesBitmappedCoords[mudpatch][0] - m_mudPatchesBitmapped.getFrameWidth(0) - m_scrollX,
                    (m_mudPatchesBitmappedCoords[mudpatch][1] - (m_mudPatchesBitmapped.getFrameHeight(0) >> 1)) - m_scrollY,
                                        0, 0, 20, 0);

            m_mudPatchesBitmapped.drawFrame(
                    g,
                    m_mudPatchesBitmappedCoords[mudpatch][0] - m_scrollX,
                    (m_mudPatchesBitmappedCoords[mudpatch][1] - (m_mudPatchesBitmapped.getFrameHeight(0) >> 1)) - m_scrollY,
                    1, 0, 20, 0);
        }
    }

    private static void mudPatchesAlphaDraw(SDKGraphics g) { }

    private static void skidMarksLoad() {

        byte[] tempbytes = DDFile.loadFileBytes("/skidmarkspal.bin");
        int palettelength = (tempbytes[4]&0xFF) | ((tempbytes[5]&0xFF)<<8);
        int numpalettes = 2;
        int offset = 8;

        // With weather off, the two loaded palettes are file palettes 1 and 2, which is why light
        // and dark swap indices below.
        if (m_weatherEnabled == 0)
            offset += palettelength;

        m_skidMarksDDImage = DDImage.createSprite("/skidmarks.spr", tempbytes, offset,
                            palettelength/3, numpalettes, true);

        // Each mark takes 4 ints: projected x, projected y, sprite transform and frame. The draw
        // loop scans all 128 ints, but the write offset wraps at 32 ints, so new marks cycle
        // through the first 8 slots.
        m_skidMarksLocations = new int[16*8];

        if (m_weatherEnabled == 0) {

            m_skidmarksLightPalette = 1;
            m_skidmarksDarkPalette = 0;
        }
        else {

            m_skidmarksLightPalette = 0;
            m_skidmarksDarkPalette = 1;
        }

        m_skidMarksHalfSize = (m_skidMarksDDImage.getFrameWidth(0)) >> 1;
    }

    private static void skidMarksUnload() {

        m_skidMarksDDImage = null;
        m_skidMarksLocations = null;
    }

    private static void skidMarksInit() {

        // Only the x of each slot is set to -1. Any negative x marks a slot as empty and is
        // skipped when drawing.
        for (int i = 0; i < 16*8; i += 4)
            m_skidMarksLocations[i] = -1;

        m_skidmarkBufferOffset = 0;
    }

    public static void skidMarksAddSkidMark(int[] player) {

        // With weather off, a mark is added only on even frames. A negative m_weatherEnabled never
        // adds marks.
        if ((m_weatherEnabled > 0) || ((m_weatherEnabled == 0) && ((m_currentFrame&1) == 0))) {

            pitchProjectObject(player[0], player[1], 0);

            // Marks are rejected within 16 pixels of y = 96, the line where skidMarksDraw switches
            // between the dark and light palettes.
            if ((pitchProjPos[1] + 16 < (2*48)) || (pitchProjPos[1] - 16 > (2*48))) {

                m_skidMarksLocations[m_skidmarkBufferOffset+0] = pitchProjPos[0];
                m_skidMarksLocations[m_skidmarkBufferOffset+1] = pitchProjPos[1];

                // player[22] is an angle in 256 steps. Adding 16 rounds it to the nearest of 8
                // sectors of 32: 20 gives 36 >> 5 = 1, and 250 wraps to 10, giving 0. Eight
                // directions are built from 3 frames plus transforms.
                int direction = ((player[22] + 16) & 0xFF) >> 5;
                int frame;
                int spritetransform;

                switch (direction) {

                    case 0 :
                        spritetransform = 0;
                        frame = 0;
                    break;

                    case 1 :
                        spritetransform = 0;
                        frame = 1;
                    break;

                    case 2 :
                        spritetransform = 0;
                        frame = 2;
                    break;

                    case 3 :
                        spritetransform = 5;
                        frame = 1;
                    break;

                    case 4 :
                        spritetransform = 2;
                        frame = 0;
                    break;

                    case 5 :
                        spritetransform = 3;
                        frame = 1;
                    break;

                    case 6 :
                        spritetransform = 1;
                        frame = 2;
                    break;

                    default :
                        spritetransform = 6;
                        frame = 1;
                    break;

                }

                m_skidMarksLocations[m_skidmarkBufferOffset+2] = spritetransform;
                m_skidMarksLocations[m_skidmarkBufferOffset+3] = frame;
                m_skidmarkBufferOffset += 4;

                // The offset wraps after 8 marks, overwriting the oldest.
                if (m_skidmarkBufferOffset >= (4*8))
                    m_skidmarkBufferOffset = 0;
            }
        }
    }

    private static void skidMarksDraw(SDKGraphics g) {

        for (int i = 0; i < (16*8); i += 4) {

            if (m_skidMarksLocations[i] >= 0) {

                int x = m_skidMarksLocations[i + 0] - m_scrollX;

                // The half frame width is used as the off-screen margin on both axes.
                if ((x >= -m_skidMarksHalfSize) && (x <= m_screenWidth + m_skidMarksHalfSize)) {

                    int y = m_skidMarksLocations[i + 1] - m_scrollY;

                    if ((y >= -m_skidMarksHalfSize) && (y <= m_screenHeight + m_skidMarksHalfSize)) {

                        int palette = m_skidmarksDarkPalette;

                        // The palette is chosen from the unscrolled y, so it stays fixed as the
                        // view scrolls.
                        if (m_skidMarksLocations[i+1] > (2*48))
                            palette = m_skidmarksLightPalette;

                        m_skidMarksDDImage.drawFrame(
                                g,
                                m_skidMarksLocations[i + 0] - m_scrollX,
                                m_skidMarksLocations[i + 1] - m_scrollY,
                                m_skidMarksLocations[i + 3],
                                palette,
                                3,
                                m_skidMarksLocations[i + 2]);
                    }
                }
            }
        }
    }

    private static void flashesLoad() { }

    private static void flashesUnload() { }

    private static void flashesUpdate() { }

    private static void flashesDraw(SDKGraphics g) { }

    private static void crowdFlagsLoad() { }

    private static void crowdFlagsUnload() { }

    private static void crowdFlagsUpdate() { }

    private static void crowdFlagsDraw(SDKGraphics g, int side) { }

    private static void crowdBannersLoad() { }

    private static void crowdBannersUnload() { }

    private static void crowdBannersDraw(SDKGraphics g, int type) { }

    private static void pitchCornerOverlayLoad() { }

    private static void pitchCornerOverlayUnload() { }

    private static void pitchCornerOverlayDraw(SDKGraphics g) { }

    private static void standsCornerOverlayLoad() { }

    private static void standsCornerOverlayUnload() { }

    private static void standsCornerOverlayDraw(SDKGraphics g, boolean upper) { }

    private static void peopleLoad() {

        if (GameLogic.m_gameMode == 2)
            return;

        m_peoplePeopleDDImage = DDImage.createSprite("/people.spr");
        m_peopleSubsGenericDDImage = DDImage.createSprite("/subs_generic.spr");
        m_peopleSubsColourDDImage = palettiseLoadSprite(9, "/subs_colour.spr", 2);
        m_peopleOppManagerDDImage = palettiseLoadSprite(9, "/opp_manager.spr", 1);

        // The largest frame size is the cull margin in peopleDraw. These fields only grow and are
        // never reset here.
        for (int i = 0; i < m_peoplePeopleDDImage.getFrameCount(); ++i) {

            if (m_peopleLargestFrameWidth < m_peoplePeopleDDImage.getFrameWidth(i))
                m_peopleLargestFrameWidth = m_peoplePeopleDDImage.getFrameWidth(i);

            if (m_peopleLargestFrameHeight < m_peoplePeopleDDImage.getFrameHeight(i))
                m_peopleLargestFrameHeight = m_peoplePeopleDDImage.getFrameHeight(i);
        }

        m_peopleData = DDFile.loadFileInts("/ad18.bin", true);
    }

    private static void peopleUnload() {

        m_peoplePeopleDDImage = null;
        m_peopleData = null;
    }

    private static void peopleDraw(SDKGraphics g, int location) {

        if (GameLogic.m_gameMode == 2)
            return;

        // Each group is skipped unless its area can be on screen. Location 0 needs the view bottom
        // to reach y 626. Location 1 needs scrollX <= 447 or a right edge reaching 1936. Location
        // 2 needs scrollY < 0.
        switch (location) {

            case 0:

                if (m_scrollY + m_screenHeight < 313*2)
                    return;
            break;

            case 1:

                if ((m_scrollX > 447) && (m_scrollX + m_screenWidth < 968*2))
                    return;
            break;

            case 2:

                if (m_scrollY >= 0)
                    return;
            break;
        }

        g.setClip(0, 0, 480, 320);

        // m_peopleData holds 94 records of 6 ints: x, y, type, frame, palette, location. It must
        // therefore hold at least 564 ints.
        for (int i = 0; i < 94; ++i) {

            if (m_peopleData[(i*6) + 5] == location) {

                int y = m_peopleData[(i*6) + 1] - m_scrollY;

                if ((m_peopleLargestFrameHeight + y >= 0) && (y <= m_screenHeight)) {

                    int x = m_peopleData[(i*6) + 0] - m_scrollX;

                    if ((m_peopleLargestFrameWidth + x >= 0) && (x <= m_screenWidth)) {

                        DDImage ddimage = m_peoplePeopleDDImage;

                        switch (m_peopleData[(i*6) + 2]) {

                            // Substitutes are drawn as a generic body with palette 0, then a
                            // coloured layer using the record's palette.
                            case 1:
                                m_peopleSubsGenericDDImage.drawFrame(
                                        g,
                                        m_peopleData[(i*6) + 0] - m_scrollX, m_peopleData[(i*6) + 1] - m_scrollY,
                                        m_peopleData[(i*6) + 3], 0, 20, 0);

                                ddimage = m_peopleSubsColourDDImage;
                            break;

                            case 2:
                                ddimage = m_peopleOppManagerDDImage;
                            break;

                        }

                        ddimage.drawFrame(
                                g,
                                m_peopleData[(i*6) + 0] - m_scrollX, m_peopleData[(i*6) + 1] - m_scrollY,
                                m_peopleData[(i*6) + 3], m_peopleData[(i*6) + 4], 20, 0);
                    }
                }
            }
        }
    }

    public static void playerDraw(SDKGraphics g, int xPos, int yPos, int framenumber, int colourdata, boolean drawballinplayerframe) {

        // Packed colour fields: bits 9-10 boots, bit 8 kit, bits 6-7 group, bit 5 legs, bits 1-2
        // skin. For 0x260: boots 1, kit 0, group 1, legs 1, skin 0. The leg bit then forces kit to
        // 2.
        int bootcol = (colourdata>>9)&3;
        int kitcolour = (colourdata>>8)&1;
        int group = (colourdata>>6)&3;
        final int legcolour = (colourdata>>5)&1;
        int skincolour = (colourdata>>1)&3;

        // Skin value 2 shares palette 1, so only palettes 0, 1 and 3 are requested.
        if (skincolour == 2)
            skincolour = 1;

        if (legcolour != 0) {

            if (group == 2)
                kitcolour = 0;
            else
                kitcolour = 2;
        }

        int xOffset = 0;

        m_playerDDImages[group][0].drawFrame(g, xPos + xOffset, yPos, framenumber, kitcolour, 0, 0);

        // An entry no smaller than the row length means this frame has no special overlay.
        // Otherwise three layers (kit, skin, boots) are drawn at a fixed offset of -25, -52.
        if (playersAnimSpecialFrames[group][framenumber] < playersAnimSpecialFrames[group].length) {

            m_playerSpecialDDImages[0].drawFrame(g, xPos - 25, yPos - 52, playersAnimSpecialFrames[group][framenumber], kitcolour, 0, 0);
            m_playerSpecialDDImages[1].drawFrame(g, xPos - 25, yPos - 52, playersAnimSpecialFrames[group][framenumber], skincolour, 0, 0);
            m_playerSpecialDDImages[2].drawFrame(g, xPos - 25, yPos - 52, playersAnimSpecialFrames[group][framenumber], bootcol, 0, 0);
        }

        if (drawballinplayerframe)
            m_ballbuiltintoplayerDDImages[group].drawFrame(g, xPos, yPos, framenumber, 0, 0, 0);

    }

    /**
     * Each pass clears the lowest set bit, so it loops once per set bit: 0b1011 takes 3 passes. A
     * negative value takes at most 32.
     */
    private static int mathCountBitsSet(int value) {

        int bits = 0;

        while (value != 0) {

            value = value & (value - 1);
            ++bits;
        }

        return bits;
    }

    private static void pitchLinesLoad() { pitchLinesLoadBitmapped(); }

    private static void pitchLinesLoadNonBitmapped() {

        // The flag makes repeat calls skip reloading.
        if (!m_pitchLinesNonBitmappedLoaded) {

            m_pitchLinesNonBitmappedInSunlight1 = DDFile.loadFileInts("/ad05.bin", true);
            m_pitchLinesNonBitmappedInSunlight2 = DDFile.loadFileInts("/ad06.bin", true);
            m_pitchLinesNonBitmappedInSunlight3 = DDFile.loadFileInts("/ad07.bin", true);
            m_pitchLinesNonBitmappedInSunlight4 = DDFile.loadFileInts("/ad08.bin", true);
            m_pitchLinesNonBitmappedInSunlight5 = DDFile.loadFileInts("/ad09.bin", true);
            m_pitchLinesNonBitmappedInShadow = DDFile.loadFileInts("/ad10.bin", true);

            m_pitchLinesNonBitmappedArcSize = DDFile.loadFileInts("/ad11.bin", true);
            m_pitchLinesNonBitmappedArcPositions = DDFile.loadFileInts("/ad12.bin", true);
            m_pitchLinesNonBitmappedArcAngles = DDFile.loadFileInts("/ad13.bin", true);

            m_pitchLinesNonBitmappedLoaded = true;
        }
    }

}
