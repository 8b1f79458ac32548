package com.ea.game;
import com.ea.sdk.SDKGraphics;

public class GameRender {
    public static int pitchProjPos[];
    public static int m_currentFrame;
    public static int m_scrollX;
    public static int m_scrollY;
    public static int m_screenWidth;
    public static int m_screenHeight;
    public static int m_weatherEnabled;
    private static DDImage m_cornerFlagsDDImage;
    private static int[][] m_cornerFlagsCoordinates;
    private static int m_cornerFlagsWidth;
    private static int m_cornerFlagsHeight;
    private static DDImage m_conesDDImage;
    private static int[] m_conesCoordinates;
    private static int m_conesWidth;
    private static int m_conesHeight;
    private static DDImage m_trainingManDDImage;
    private static int[] m_trainingManCoordinates;
    private static int m_trainingManWidth;
    private static int m_trainingManHeight;
    private static DDImage m_adboardsSideDDImage;
    private static DDImage m_adboardsTopDDImage;
    private static DDImage m_adboardsBottomDDImage;
    private static int m_adboardsAnimYOffset;
    private static int m_adboardsAnimFrame;
    private static int m_adboardsAnimTimer;
    private static int m_adboardsTopBottomWidth;
    private static DDImage m_boomMikesDDImage;
    private static int[][] m_boomMikesCoordinates;
    private static int m_boomMikesWidth;
    private static int m_boomMikesHeight;
    private static int[] m_boomMikesFrames;
    private static DDImage[] m_pitchLinesBitmappedDDImage;
    private static int[] m_pitchLinesBitmappedDrawList;
    private static int[] m_pitchLinesNonBitmappedArcAngles;
    private static int[] m_pitchLinesNonBitmappedArcPositions;
    private static int[] m_pitchLinesNonBitmappedArcSize;
    private static int[] m_pitchLinesNonBitmappedInShadow;
    private static int[] m_pitchLinesNonBitmappedInSunlight1;
    private static int[] m_pitchLinesNonBitmappedInSunlight2;
    private static int[] m_pitchLinesNonBitmappedInSunlight3;
    private static int[] m_pitchLinesNonBitmappedInSunlight4;
    private static int[] m_pitchLinesNonBitmappedInSunlight5;
    private static int m_pitchLinesDebugOutline[];
    private static int m_pitchLinesDebugHalfwayLine[];
    private static int m_pitchLinesDebugAreaL[];
    private static int m_pitchLinesDebugAreaR[];
    private static int m_pitchLinesDebug6ydL[];
    private static int m_pitchLinesDebug6ydR[];
    private static int m_pitchLinesDebugGoalL[];
    private static int m_pitchLinesDebugGoalR[];
    private static int m_playfieldHeight;

    // Draws consecutive (x, y) pairs as a connected line strip, skipping segments fully off screen.
    private static void pitchLinesDrawLineStripArray(SDKGraphics g, int coords[], int offset, int length) {
        // Length counts ints, two per point, so a strip of n points needs length 2n. Fewer than 4
        // ints draws nothing.
        for(int a = offset; a < offset + length - 2; a += 2) {
            int x1 = coords[a] - m_scrollX;
            int y1 = coords[a + 1] - m_scrollY;
            int x2 = coords[a + 2] - m_scrollX;
            int y2 = coords[a + 2 + 1] - m_scrollY;
            // A segment is skipped only when both ends are past the same edge. A segment that
            // crosses near a corner may still be drawn and is left to the clip.
            if((x1 >= 0 || x2 >= 0) && (x1 <= 480 || x2 <= 480) && (y1 >= 0 || y2 >= 0) && (y1 <= m_playfieldHeight || y2 <= m_playfieldHeight))
                g.drawLine(x1, y1, x2, y2);
        }

    }

    private static void pitchLinesDrawNonBitmapped(SDKGraphics g) {
        g.setClip(0, 0, 480, 320);
        if(m_weatherEnabled == 0)
            g.setColor(12249238);
        else
            g.setColor(12249238);
        // 14 ints make 7 points, or 6 segments. The calls below with 8 ints draw 4 points, or 3
        // segments.
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInShadow, 0, 14);
        if(m_weatherEnabled == 0)
            g.setColor(12249238);
        else
            g.setColor(12249238);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight1, 0, 14);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight2, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight3, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight4, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight5, 0, 8);
        g.setColor(12249238);
        // The arc arrays keep a pair per arc at indices 2k and 2k+1, so each needs at least 20
        // ints. Positions are arc centres: a centre x of 600 with width 100 gives a left edge of
        // 550.
        for(int k = 0; k < 10; k++) {
            int x = m_pitchLinesNonBitmappedArcPositions[k << 1] - (m_pitchLinesNonBitmappedArcSize[k << 1] >> 1);
            int y = m_pitchLinesNonBitmappedArcPositions[(k << 1) + 1] - (m_pitchLinesNonBitmappedArcSize[(k << 1) + 1] >> 1);
            int width = m_pitchLinesNonBitmappedArcSize[k << 1];
            int height = m_pitchLinesNonBitmappedArcSize[(k << 1) + 1];
            int start = m_pitchLinesNonBitmappedArcAngles[k << 1];
            int arclength = m_pitchLinesNonBitmappedArcAngles[(k << 1) + 1];
            // The cull runs in world coordinates, before the scroll offset is subtracted for
            // drawing.
            if(x + width < m_scrollX || x > m_scrollX + m_screenWidth || y + width < m_scrollY || y > m_scrollY + m_playfieldHeight)
                continue;
            // The first seven arcs are outlines, the rest are filled (spots).
            if(k < 7)
                DDImage.landscapeDrawArc(g, x - m_scrollX, y - m_scrollY, width, height, start, arclength);
            else
                DDImage.landscapeFillArc(g, x - m_scrollX, y - m_scrollY, width, height, start, arclength);
        }

    }

    /**
     * The draw list holds 48 entries of 8 ints each (sprite, frame, x, y, width, height, dx, dy),
     * so it must hold at least 384 ints. Each entry stamps one frame repeatedly along a line
     * segment.
     */
    private static void pitchLinesDrawBitmapped(SDKGraphics g) {
        for(int i = 0; i < 48; i++) {
            int sprite = m_pitchLinesBitmappedDrawList[i * 8 + 0];
            int frame = m_pitchLinesBitmappedDrawList[i * 8 + 1];
            int x = m_pitchLinesBitmappedDrawList[i * 8 + 2] - m_scrollX;
            int y = m_pitchLinesBitmappedDrawList[i * 8 + 3] - m_scrollY;
            int width = m_pitchLinesBitmappedDrawList[i * 8 + 4];
            int height = m_pitchLinesBitmappedDrawList[i * 8 + 5];
            int dx = m_pitchLinesBitmappedDrawList[i * 8 + 6];
            int dy = m_pitchLinesBitmappedDrawList[i * 8 + 7];
            int clipx = x;
            int clipy = y;
            int clipwidth = DDMath.abs(width);
            int clipheight = DDMath.abs(height);
            // A negative width means the segment runs left from x. The clip moves left and grows
            // by one frame width so the far stamp is not cut off. For example, width -40 with an
            // 8-pixel frame gives clipx = x - 40 and clipwidth = 48.
            if(width < 0) {
                clipx += width;
                clipwidth += m_pitchLinesBitmappedDDImage[sprite].getFrameWidth(frame);
            }
            if(height < 0) {
                clipy += height - dy;
                clipheight += m_pitchLinesBitmappedDDImage[sprite].getFrameHeight(frame);
            }
            if(clipy + clipheight >= 0 && clipy <= 320 && clipx + clipwidth >= 0 && clipx <= 480) {
                // The clip is the segment's own extent, so stamps that overhang the segment's end
                // are trimmed.
                g.setClip(clipx, clipy, clipwidth, clipheight);
                // Number of repeated stamps needed to cover the line segment.
                int numdraws;
                // Each branch divides only by a step that is non-zero. With width 40 and dx 8, six
                // stamps land at offsets 0, 8, ..., 40.
                if(dx == 0 && dy == 0)
                    numdraws = 1;
                else
                if(dx == 0)
                    numdraws = (height / DDMath.abs(dy)) + 1;
                else
                if(dy == 0)
                    numdraws = (width / DDMath.abs(dx)) + 1;
                else
                    numdraws = DDMath.max(width / DDMath.abs(dx), height / DDMath.abs(dy)) + 1;
                for(int j = 0; j < numdraws; j++) {
                    // Stamps are culled one by one against the screen size, while the whole entry
                    // was culled against fixed 480x320 bounds.
                    if(m_pitchLinesBitmappedDDImage[sprite].getFrameHeight(frame) + y >= 0 && y <= m_screenHeight && m_pitchLinesBitmappedDDImage[sprite].getFrameWidth(frame) + x >= 0 && x <= m_screenWidth)
                        m_pitchLinesBitmappedDDImage[sprite].drawFrame(g, x, y, frame, 0, 20, 0);
                    x += dx;
                    y += dy;
                }

            }
        }

    }

    private static void pitchLinesDrawDebug(SDKGraphics g) {
        g.setColor(0xff0000);
        g.setClip(0, 0, 480, 320);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugOutline, 0, m_pitchLinesDebugOutline.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugHalfwayLine, 0, m_pitchLinesDebugHalfwayLine.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugAreaL, 0, m_pitchLinesDebugAreaL.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugAreaR, 0, m_pitchLinesDebugAreaR.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebug6ydL, 0, m_pitchLinesDebug6ydL.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebug6ydR, 0, m_pitchLinesDebug6ydR.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugGoalL, 0, m_pitchLinesDebugGoalL.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugGoalR, 0, m_pitchLinesDebugGoalR.length);
    }

    private static void cornerFlagsLoad() {
        m_cornerFlagsDDImage = DDImage.createSprite("/corner_flag.spr");
        m_cornerFlagsWidth = m_cornerFlagsDDImage.getFrameWidth(0);
        m_cornerFlagsHeight = m_cornerFlagsDDImage.getFrameHeight(0);
        m_cornerFlagsCoordinates = new int[4][2];
        // pitchProjectObject overwrites the shared pitchProjPos on every call, so each result is
        // copied out before the next projection.
        pitchProjectObject(0, 0, 0);
        m_cornerFlagsCoordinates[0][0] = pitchProjPos[0];
        m_cornerFlagsCoordinates[0][1] = pitchProjPos[1];
        pitchProjectObject(0, 32015, 0);
        m_cornerFlagsCoordinates[1][0] = pitchProjPos[0];
        m_cornerFlagsCoordinates[1][1] = pitchProjPos[1];
        pitchProjectObject(24622, 0, 0);
        m_cornerFlagsCoordinates[2][0] = pitchProjPos[0];
        m_cornerFlagsCoordinates[2][1] = pitchProjPos[1];
        pitchProjectObject(24622, 32015, 0);
        m_cornerFlagsCoordinates[3][0] = pitchProjPos[0];
        m_cornerFlagsCoordinates[3][1] = pitchProjPos[1];
    }

    private static void cornerFlagsUnload() {
        m_cornerFlagsDDImage = null;
        m_cornerFlagsCoordinates = null;
    }

    private static void cornerFlagsDraw(SDKGraphics g, int flagnumber) {
        g.setClip(0, 0, 480, m_playfieldHeight);
        // The flag index doubles as the frame index, so the sprite needs at least four frames. The
        // clip keeps flags out of the area below the playfield.
        m_cornerFlagsDDImage.drawFrame(g, m_cornerFlagsCoordinates[flagnumber][0] - m_scrollX, m_cornerFlagsCoordinates[flagnumber][1] - m_scrollY, flagnumber, 0, 20, 0);
    }

    private static void cornerFlagsDrawShadows(SDKGraphics g) {}

    private static void conesLoad() {
        if(GameLogic.m_gameMode == 2) {
            m_conesDDImage = DDImage.createSprite("/cones.spr");
            m_conesWidth = m_conesDDImage.getFrameWidth(0);
            m_conesHeight = m_conesDDImage.getFrameHeight(0);
            // Coordinates are (x, y) pairs, so the cone index must stay below half the loaded
            // length.
            m_conesCoordinates = DDFile.loadFileInts("/ad23.bin", true);
        }
    }

    private static void conesUnload() {
        m_conesDDImage = null;
    }

    private static void conesDraw(SDKGraphics g, int coneindex) {
        g.setClip(0, 0, 480, m_playfieldHeight);
        // The low bit of the index picks one of two frames. An x beyond 1192 moves to frames 2 and
        // 3, so cone 5 at x 1300 uses frame 3.
        int frame = coneindex & 1;
        if(m_conesCoordinates[coneindex * 2 + 0] > 1192)
            frame += 2;
        m_conesDDImage.drawFrame(g, m_conesCoordinates[coneindex * 2 + 0] - m_scrollX, m_conesCoordinates[coneindex * 2 + 1] - m_scrollY, frame, 0, 20, 0);
    }

    private static void trainingManLoad() {
        if(GameLogic.m_gameMode == 2) {
            m_trainingManDDImage = DDImage.createSprite("/train_man.spr");
            m_trainingManWidth = m_trainingManDDImage.getFrameWidth(0);
            m_trainingManHeight = m_trainingManDDImage.getFrameHeight(0);
            // 104 ints form 52 (x, y) pairs, so valid indices are 0 to 51. The frame rule in
            // trainingManDraw matches the one for cones.
            m_trainingManCoordinates = (new int[] {
                1050, -38, 1030, -39, 1025, -35, 1011, -35, 928, -29, 
                818, -27, 821, -21, 801, -26, 588, -32, 580, -30, 
                570, -31, 565, -26, 573, -23, 1871, -38, 1851, -39, 
                1846, -35, 1832, -35, 1749, -29, 1639, -27, 1642, -21, 
                1622, -26, 1409, -32, 1401, -30, 1391, -31, 1386, -26, 
                1394, -23, 1050, 637, 1030, 636, 1015, 640, 1001, 640, 
                928, 646, 818, 648, 801, 649, 588, 643, 565, 649, 
                573, 652, 230, 654, 241, 648, 251, 645, 2180, 637, 
                2160, 636, 2145, 640, 2131, 640, 2058, 646, 1948, 648, 
                1931, 649, 1718, 643, 1695, 649, 1703, 652, 1360, 654, 
                1371, 648, 1381, 645
            });
        }
    }

    private static void trainingManUnload() {
        m_trainingManDDImage = null;
    }

    private static void trainingManDraw(SDKGraphics g, int coneindex) {
        g.setClip(0, 0, 480, m_playfieldHeight);
        int frame = coneindex & 1;
        if(m_trainingManCoordinates[coneindex * 2 + 0] > 1192)
            frame += 2;
        m_trainingManDDImage.drawFrame(g, m_trainingManCoordinates[coneindex * 2 + 0] - m_scrollX, m_trainingManCoordinates[coneindex * 2 + 1] - m_scrollY, frame, 0, 20, 0);
    }

    private static void boomMikesLoad() {
        if(GameLogic.m_gameMode != 2) {
            m_boomMikesDDImage = DDImage.createSprite("/boom.spr");
            m_boomMikesWidth = m_boomMikesDDImage.getFrameWidth(0);
            m_boomMikesHeight = m_boomMikesDDImage.getFrameHeight(0);
            // Sixteen positions are each projected and copied in turn. The index into this array
            // also selects the frame from m_boomMikesFrames, which has 16 entries.
            m_boomMikesCoordinates = new int[16][2];
            pitchProjectObject(-743, -1204, 0);
            m_boomMikesCoordinates[0][0] = pitchProjPos[0];
            m_boomMikesCoordinates[0][1] = pitchProjPos[1];
            pitchProjectObject(-743, 33219, 0);
            m_boomMikesCoordinates[1][0] = pitchProjPos[0];
            m_boomMikesCoordinates[1][1] = pitchProjPos[1];
            pitchProjectObject(25237, -1204, 0);
            m_boomMikesCoordinates[2][0] = pitchProjPos[0];
            m_boomMikesCoordinates[2][1] = pitchProjPos[1];
            pitchProjectObject(25237, 33219, 0);
            m_boomMikesCoordinates[3][0] = pitchProjPos[0];
            m_boomMikesCoordinates[3][1] = pitchProjPos[1];
            pitchProjectObject(-1152, 5335, 0);
            m_boomMikesCoordinates[4][0] = pitchProjPos[0];
            m_boomMikesCoordinates[4][1] = pitchProjPos[1];
            pitchProjectObject(-1152, 10670, 0);
            m_boomMikesCoordinates[5][0] = pitchProjPos[0];
            m_boomMikesCoordinates[5][1] = pitchProjPos[1];
            pitchProjectObject(-1152, 21340, 0);
            m_boomMikesCoordinates[6][0] = pitchProjPos[0];
            m_boomMikesCoordinates[6][1] = pitchProjPos[1];
            pitchProjectObject(-1152, 26675, 0);
            m_boomMikesCoordinates[7][0] = pitchProjPos[0];
            m_boomMikesCoordinates[7][1] = pitchProjPos[1];
            pitchProjectObject(25646, 5335, 0);
            m_boomMikesCoordinates[8][0] = pitchProjPos[0];
            m_boomMikesCoordinates[8][1] = pitchProjPos[1];
            pitchProjectObject(25646, 10670, 0);
            m_boomMikesCoordinates[9][0] = pitchProjPos[0];
            m_boomMikesCoordinates[9][1] = pitchProjPos[1];
            pitchProjectObject(25646, 21340, 0);
            m_boomMikesCoordinates[10][0] = pitchProjPos[0];
            m_boomMikesCoordinates[10][1] = pitchProjPos[1];
            pitchProjectObject(25646, 26675, 0);
            m_boomMikesCoordinates[11][0] = pitchProjPos[0];
            m_boomMikesCoordinates[11][1] = pitchProjPos[1];
            pitchProjectObject(6155, -1408, 0);
            m_boomMikesCoordinates[12][0] = pitchProjPos[0];
            m_boomMikesCoordinates[12][1] = pitchProjPos[1];
            pitchProjectObject(18465, -1408, 0);
            m_boomMikesCoordinates[13][0] = pitchProjPos[0];
            m_boomMikesCoordinates[13][1] = pitchProjPos[1];
            pitchProjectObject(6155, 33423, 0);
            m_boomMikesCoordinates[14][0] = pitchProjPos[0];
            m_boomMikesCoordinates[14][1] = pitchProjPos[1];
            pitchProjectObject(18465, 33423, 0);
            m_boomMikesCoordinates[15][0] = pitchProjPos[0];
            m_boomMikesCoordinates[15][1] = pitchProjPos[1];
            m_boomMikesFrames = (new int[] {
                0, 2, 2, 0, 1, 1, 1, 1, 1, 1, 
                1, 1, 4, 4, 3, 3
            });
        }
    }

    private static void boomMikesUnload() {
        m_boomMikesDDImage = null;
        m_boomMikesCoordinates = null;
    }

    private static void boomMikesDraw(SDKGraphics g, int mikenumber) {
        g.setClip(0, 0, 480, m_playfieldHeight);
        // The fixed 11 and 18 pixel offsets shift the sprite's drawing origin away from the
        // projected point.
        m_boomMikesDDImage.drawFrame(g, m_boomMikesCoordinates[mikenumber][0] - 11 - m_scrollX, m_boomMikesCoordinates[mikenumber][1] - 18 - m_scrollY, m_boomMikesFrames[mikenumber], 0, 20, 0);
    }

    private static void adboardsLoad() {
        if(GameLogic.m_gameMode != 2) {
            m_adboardsSideDDImage = DDImage.createSprite("/adboards.spr");
            m_adboardsTopDDImage = DDImage.createSprite("/ad_boards.spr");
            m_adboardsTopBottomWidth = m_adboardsTopDDImage.getFrameWidth(0);
            m_adboardsBottomDDImage = DDImage.createSprite("/bot_ads.spr");
        }
        // The timer is set even in mode 2, but adboardsUpdate does nothing in that mode.
        m_adboardsAnimTimer = 40;
    }

    private static void adboardsUnload() {
        m_adboardsSideDDImage = null;
        m_adboardsTopDDImage = null;
        m_adboardsBottomDDImage = null;
    }

    private static void adboardsUpdate() {
        if(GameLogic.m_gameMode != 2) {
            // Once the timer runs out, the boards scroll up one pixel on every even frame. Passing
            // -17 takes 18 steps, or about 36 frames. The frame then advances through 0 to 4 and a
            // 240-update pause follows.
            if(--m_adboardsAnimTimer < 0 && m_currentFrame % 2 == 0) {
                m_adboardsAnimYOffset--;
                if(m_adboardsAnimYOffset < -17) {
                    m_adboardsAnimYOffset = 0;
                    m_adboardsAnimFrame = ++m_adboardsAnimFrame % 5;
                    m_adboardsAnimTimer = 240;
                }
            }
        }
    }

    private static void adboardsStaticTopDraw(SDKGraphics g) {
        if(GameLogic.m_gameMode == 2)
            return;
        // The top boards sit at world y -176 and are treated as 16 pixels tall for culling.
        int y = -176 - m_scrollY;
        if(y + 16 < 0 || y > m_screenHeight)
            return;
        g.setClip(0, 0, 480, 320);
        for(int frame = 0; frame < 3; frame++) {
            // There are three boards per side, 192 apart, starting at world x 512 and 1360. The
            // board for frame 2 on the left is at 896. The left and right boards both use frames 1
            // to 3, and the adding of 5 keeps the modulo non-negative.
            int xleft = frame * 192 + 512 - m_scrollX;
            int xright = frame * 192 + 1360 - m_scrollX;
            if(m_adboardsTopBottomWidth + xleft >= 0 && xleft <= m_screenWidth)
                m_adboardsTopDDImage.drawFrame(g, xleft, y, (frame + 1 + 0 + 5) % 5, 0, 20, 0);
            if(m_adboardsTopBottomWidth + xright >= 0 && xright <= m_screenWidth)
                m_adboardsTopDDImage.drawFrame(g, xright, y, (frame + 1 + 5) % 5, 0, 20, 0);
        }

        // The centre board at world x 1128 always shows frame 0.
        int xcentre = 1128 - m_scrollX;
        if(m_adboardsTopBottomWidth + xcentre >= 0 && xcentre <= m_screenWidth)
            m_adboardsTopDDImage.drawFrame(g, xcentre, y, 0, 0, 20, 0);
    }

}
