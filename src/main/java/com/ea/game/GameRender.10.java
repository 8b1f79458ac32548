package com.ea.game;
import com.ea.sdk.SDKGraphics;

public class GameRender {

    // constants

    private static final int HUD_MICROGAME_START_X = 4;
    private static final int HUD_MICROGAME_ZONE_MAX_GREEN_PROPORTION = 10;
    private static final int HUD_MICROGAME_LENGTH = 60;
    private static final int HUD_MICROGAME_MARKER_X = 4;
    private static final int HUD_MICROGAME_GFX_OFFSET_Y = -67;

    private static final int HUD_MICROGAME_MARKER = 4;
    private static final int HUD_MICROGAME_ZONE_GRAPHIC1 = 2;
    private static final int HUD_MICROGAME_ZONE_GRAPHIC3 = 5;
    private static final int HUD_MICROGAME_METER_START = 0;
    private static final int HUD_MICROGAME_METER_FILL = 1;
    private static final int HUD_MICROGAME_METER_END = 3;

    private static final int HUD_WEATHER_STRENGTH_SLIGHT = 0;
    private static final int HUD_WEATHER_STRENGTH_MEDIUM = 1;
    private static final int HUD_WEATHER_STRENGTH_HEAVY = 2;
    private static final int HUD_WEATHER_LAYERS = 3;

    public static int[] pitchProjPos;

    private static int m_weatherRainLastScrollX;
    private static int m_weatherTimeMultiplier;
    private static int[] m_weatherRainX;
    private static int[] m_weatherRainY;
    private static int[] m_weatherRainLayer;
    private static int[] WEATHER_RAIN_VX;
    private static int[] WEATHER_RAIN_VY;

    private static int m_playfieldHeight;

    private static DDImage m_hudPointersDDImage;
    private static DDImage m_hudPointersLinesmanFlag;
    private static boolean[] m_hudPointersFlashWhite;
    private static short[] m_hudPointersPositions;

    private static boolean m_cameraUnitPixels;
    private static int m_cameraUnitPixelsCurrentFrame;
    private static int m_cameraUnitPixelsNumFrames;
    private static boolean m_cameraTargetRenderXAbsolute;
    private static int m_cameraTargetRenderX;
    private static boolean m_cameraTargetRenderYAbsolute;
    private static int m_cameraTargetRenderY;

    private static DDImage hudMicrogameDDImage;

    private static DDImage m_rainImage;

    private static DDImage m_touchscreenControlButtonsSprite;


    public static int m_scrollX;
    public static int m_scrollY;
    public static int m_screenWidth;
    public static int m_screenHeight;
    public static boolean m_replayInProgress;

    public static int m_weatherEnabled;

    private static boolean cameraAtTargetXY() {
        boolean atTarget;
        // In unit-pixels mode, arrival is counted in frames. Otherwise the camera counts as
        // arrived when both scroll values are within 5 px of the target centred on screen.
        if (GameRender.m_cameraUnitPixels) {
            atTarget = (GameRender.m_cameraUnitPixelsCurrentFrame >= GameRender.m_cameraUnitPixelsNumFrames);
        } else {
            // This overwrites pitchProjPos.
            GameRender.pitchProjectObject(GameRender.m_cameraTargetRenderX, GameRender.m_cameraTargetRenderY, 0);
            int destY = (GameRender.m_cameraTargetRenderXAbsolute ? GameRender.m_cameraTargetRenderX : GameRender.pitchProjPos[1])
                    - (GameRender.m_screenHeight >> 1);
            int destX = (GameRender.m_cameraTargetRenderYAbsolute ? GameRender.m_cameraTargetRenderY : GameRender.pitchProjPos[0])
                    - (GameRender.m_screenWidth >> 1);

            atTarget = (GameRender.m_scrollX >= destX - 5) && (GameRender.m_scrollX <= destX + 5)
                    && (GameRender.m_scrollY >= destY - 5) && (GameRender.m_scrollY <= destY + 5);
        }
        return atTarget;
    }

    /**
     * Projects a pitch position into the shared pitchProjPos array, which must already hold at
     * least two ints. Callers read the result straight away, because the next call overwrites it.
     * Worked example: (0, 0, 0) gives xs = 50320 and ys = 0, so the result is ((196 + 152) * 1.5,
     * 16 * 1.5) = (522, 24).
     */
    public static void pitchProjectObject(final int pX, final int pY, final int pZ) {
        // Work out the scale for the Y axis.
        final int yt = pX * 1038 >> 8;
        final int ys = ((((1024 - (99840 - yt << 10) / 286305) * yt) >> 10));

        // Get the width of the pitch object at this point.
        final int xscale = (128 * 1287) - ((99840 - ys) * 129 >> 8);
        final int xs = ((((16007 - (32015 - pY)) * (xscale>>4)) / 16007)<<4) + (128 * 1287);

        GameRender.pitchProjPos[0] = (xs >> 8) + 152;
        GameRender.pitchProjPos[1] = (ys >> 8) + 16;
        GameRender.pitchProjPos[0] = (GameRender.pitchProjPos[0] * 150) / 100;
        GameRender.pitchProjPos[1] = (GameRender.pitchProjPos[1] * 150) / 100;
        // Height lifts the point on screen by about 0.08 px per unit of pZ (5251 / 65536), so a
        // positive pZ gives a smaller y.
        GameRender.pitchProjPos[1] += (pZ * -5251) >> 16;
    }

    private static void weatherInit() {
        GameRender.WEATHER_RAIN_VX = new int[GameRender.HUD_WEATHER_LAYERS];
        GameRender.WEATHER_RAIN_VY = new int[GameRender.HUD_WEATHER_LAYERS];
        GameRender.WEATHER_RAIN_VX[0] = 2;
        GameRender.WEATHER_RAIN_VX[1] = 4;
        GameRender.WEATHER_RAIN_VX[2] = 8;
        GameRender.WEATHER_RAIN_VY[0] = 4;
        GameRender.WEATHER_RAIN_VY[1] = 8;
        GameRender.WEATHER_RAIN_VY[2] = 16;

        // Rain arrays only exist when weather is above slight, and weatherUpdate and weatherDraw
        // test the same condition before touching them.
        if (GameRender.m_weatherEnabled > HUD_WEATHER_STRENGTH_SLIGHT) {
            GameRender.m_weatherTimeMultiplier = 1;
            final int NUM_HEAVY_RAIN_DROPS = 48;
            GameRender.m_weatherRainX = new int[NUM_HEAVY_RAIN_DROPS];
            GameRender.m_weatherRainY = new int[NUM_HEAVY_RAIN_DROPS];
            GameRender.m_weatherRainLayer = new int[NUM_HEAVY_RAIN_DROPS];

            for (int i=0; i < NUM_HEAVY_RAIN_DROPS; ++i) {
                // Drops 0 to 3 go to the heavy layer, 4 to 23 to the medium layer and the other 24
                // to the slight layer. The layer doubles as both the speed index and the sprite
                // frame.
                if (i < 4) {
                    GameRender.m_weatherRainLayer[i] = HUD_WEATHER_STRENGTH_HEAVY;
                } else if (i < 24) {
                    GameRender.m_weatherRainLayer[i] = HUD_WEATHER_STRENGTH_MEDIUM;
                } else {
                    GameRender.m_weatherRainLayer[i] = HUD_WEATHER_STRENGTH_SLIGHT;
                }
                // Start every drop below the screen so it respawns on the first update
                GameRender.m_weatherRainY[i] = m_screenHeight << 1;
            }

            GameRender.m_weatherRainLastScrollX = 0;
        }
    }

    private static void weatherUpdate() {
        int direction = 1;
        if (GameRender.m_weatherTimeMultiplier < 0) {
            direction = -1;
        }
        if (GameRender.m_weatherEnabled > HUD_WEATHER_STRENGTH_SLIGHT) {
            // The sign of the time multiplier sets the direction, and its size sets how many steps
            // run per call. The value 48 here and in weatherDraw must equal NUM_HEAVY_RAIN_DROPS
            // in weatherInit.
            for (int j=0; j < DDMath.abs(GameRender.m_weatherTimeMultiplier); ++j) {
                for (int i=0; i < 48; ++i) {
                    GameRender.m_weatherRainX[i] -= GameRender.WEATHER_RAIN_VX[GameRender.m_weatherRainLayer[i]] * (2 * direction);
                    // Parallax: each layer follows the scroll change by (1 + layer) / 4. A scroll
                    // of 8 px to the right moves slight drops 2 px left and heavy drops 6 px left.
                    // The last scroll X is only refreshed in weatherDraw, so every step of the
                    // outer loop applies the same delta.
                    GameRender.m_weatherRainX[i] += ((GameRender.m_weatherRainLastScrollX - GameRender.m_scrollX) * (1+GameRender.m_weatherRainLayer[i])) >> 2;
                    GameRender.m_weatherRainY[i] += GameRender.WEATHER_RAIN_VY[GameRender.m_weatherRainLayer[i]] * (2 * direction);
                    if ((direction == 1) && (GameRender.m_weatherRainY[i] > m_screenHeight)) {
                        // Going forward, a drop that falls off the bottom respawns above the top
                        // at a random height. It also gets a random x across width plus height, so
                        // drops drifting left as they fall still cover the right edge. abs keeps a
                        // negative random remainder in range. A zero screen size would divide by
                        // zero.
                        GameRender.m_weatherRainY[i] = -DDMath.abs(DDMath.getRandom() % (m_screenHeight)) - (GameRender.WEATHER_RAIN_VY[GameRender.m_weatherRainLayer[i]] * 2);
                        GameRender.m_weatherRainX[i] = DDMath.abs(DDMath.getRandom() % (m_screenWidth + m_screenHeight + (GameRender.WEATHER_RAIN_VX[GameRender.m_weatherRainLayer[i]] * 2)));
                    } else if (GameRender.m_weatherRainY[i] < 0) {
                        GameRender.m_weatherRainY[i] = DDMath.abs(DDMath.getRandom() % (m_screenHeight)) - (GameRender.WEATHER_RAIN_VY[GameRender.m_weatherRainLayer[i]] * 2);
                        GameRender.m_weatherRainX[i] = DDMath.abs(DDMath.getRandom() % (m_screenWidth + m_screenHeight + (GameRender.WEATHER_RAIN_VX[GameRender.m_weatherRainLayer[i]] * 2)));
                    }
                }
            }
        }
    }
    private static void weatherDraw(SDKGraphics g) {
        if (GameRender.m_weatherEnabled > HUD_WEATHER_STRENGTH_SLIGHT) {
            int drawHeight = GameRender.m_playfieldHeight;

            g.setClip(0, 0, 480, drawHeight);
            for (int i=0; i < 48; ++i) {
                GameRender.m_rainImage.drawFrame(g, GameRender.m_weatherRainX[i], GameRender.m_weatherRainY[i], GameRender.m_weatherRainLayer[i], 0, 20, 0);
            }

            // Records the scroll for the next update's parallax delta, so each update must be
            // followed by a draw.
            GameRender.m_weatherRainLastScrollX = GameRender.m_scrollX;
        }
    }

    private static void hudDraw(SDKGraphics g) {
        if (!GameRender.m_replayInProgress) {
            GameRender.hudMicrogameDraw(g, -1, -1);

            GameRender.hudPointersDraw(g);

            GameRender.hudTextOverlayDrawBackgroundForNonTransparentHud(g);

            GameRender.hudTextOverlayDraw(g);

            XMLMenuSystem.draw(g);

            if ((GameImpl.m_masterState != 7) && (GameLogic.m_matchState != 7) && (GameLogic.m_matchState != 16)) {
                GameRender.hudPrematchLineupDraw(g);

                GameRender.hudPenaltiesDraw(g);

                GameRender.hudTextOverlayGoalTextDraw(g);

                // Earlier HUD parts clip to the playfield height, so the full screen clip is
                // restored before the touch buttons are drawn.
                g.setClip(0, 0, 480, 320);


                GameRender.m_touchscreenControlButtonsSprite.drawFrame(g, 10, 45, 18, 0, 20, 0);
            }
        } else {
            // During a replay only the menu layer is drawn.
            XMLMenuSystem.draw(g);
        }
    }

    private static void hudMicrogameLoad() {
        GameRender.hudMicrogameDDImage = DDImage.createSprite("/skill_bar.spr");
    }

    private static void hudMicrogameUnload() {
        GameRender.hudMicrogameDDImage = null;
    }

    private static void hudMicrogameDraw(SDKGraphics g, int x, int y) {
        // Nothing to draw unless a microgame is running.
        if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.inProgress() == false) {
            return;
        }

        if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_state != 4) {

            int startPoint, endPoint;

            // If it's a player-triggered meter, position the skill bar above the player's head.
            if ((x == -1) && (y == -1) && (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer != null)) {
                GameRender.pitchProjectObject(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[0], GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[1], GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[2]);
                // Position is "off the left" so we have to compensate (subtract half the meter's width)
                GameRender.pitchProjPos[0] -= (GameRender.m_scrollX + 30);
                GameRender.pitchProjPos[1] -= GameRender.m_scrollY;
                x = GameRender.pitchProjPos[0];
                y = GameRender.pitchProjPos[1];
            }
            // Otherwise, if it's a set piece, position the skill bar above the kicker's head.
            else if ((GameLogic.m_matchSubState == 14) || (GameLogic.m_matchSubState == 28) || (GameLogic.m_matchSubState == 18)) {
                GameRender.pitchProjectObject(GameLogic.m_setPieceTaker[0], GameLogic.m_setPieceTaker[1], 0);
                // Position is "off the left" so we have to compensate (subtract half the meter's width)
                GameRender.pitchProjPos[0] -= (GameRender.m_scrollX + 30);
                GameRender.pitchProjPos[1] -= GameRender.m_scrollY;
                x = GameRender.pitchProjPos[0];
                y = GameRender.pitchProjPos[1];
            }

            // Make sure the meter is onscreen...
            if (x > 420) {
                x = 420;
            }
            if (x < 0) {
                x = 0;
            }

            startPoint = x + GameRender.HUD_MICROGAME_START_X;
            endPoint = (x + GameRender.HUD_MICROGAME_LENGTH - GameRender.HUD_MICROGAME_START_X);

            final int sb_width = 520;

            g.setClip(0,0,480,GameRender.m_playfieldHeight);

            // Background...
            GameRender.hudMicrogameDDImage.drawFrame(g, x, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, GameRender.HUD_MICROGAME_METER_START, 0, 0, 0);
            GameRender.hudMicrogameDDImage.drawFrame(g, x + GameRender.HUD_MICROGAME_LENGTH - GameRender.HUD_MICROGAME_START_X, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, GameRender.HUD_MICROGAME_METER_END, 0, 0, 0);
            // Fill tiles are 4 px apart. With x = 100 they cover 104 to 152, between the start cap
            // at 100 and the end cap at 156.
            int i = startPoint;
            while (i <= endPoint - GameRender.HUD_MICROGAME_START_X) {
                GameRender.hudMicrogameDDImage.drawFrame(g, i, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, GameRender.HUD_MICROGAME_METER_FILL, 0, 0, 0);
                i += GameRender.HUD_MICROGAME_START_X;
            }

            // Zones...
            int colourid;
            if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_type != 1) {

            }
            for (int zone=0; zone < GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_numZones; ++zone) {
                // Each zone is a triple (start, end, colour) given in thousandths of sb_width. A
                // start of 500 lands 260 px past startPoint.
                int zone_start = (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_zonePositions[zone * 3 + 0] * (sb_width ) / 1000) + startPoint;
                int zone_end = ((startPoint + 1) + (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_zonePositions[zone * 3 + 1] * (sb_width) / 1000));
                // The zone end is capped at startPoint + 52 (520 / 10).
                if ((zone_end - startPoint) > (sb_width / HUD_MICROGAME_ZONE_MAX_GREEN_PROPORTION)) {
                    zone_end = startPoint + (sb_width / HUD_MICROGAME_ZONE_MAX_GREEN_PROPORTION);
                }
                if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_zonePositions[zone * 3 + 2] == 2) {
                    colourid = GameRender.HUD_MICROGAME_ZONE_GRAPHIC3;
                } else {
                    colourid = GameRender.HUD_MICROGAME_ZONE_GRAPHIC1;
                }

                for (int px=zone_start; px <= (zone_end); px += 4) {
                    final int wdth;
                    // The last tile is narrowed to the remaining width, and the clip set below
                    // crops the frame to that width.
                    if ((px + 4) > (zone_end)) {
                        wdth = (zone_end) - px;
                    } else {
                        wdth = GameRender.hudMicrogameDDImage.getFrameWidth(colourid);
                    }
                    DDImage.landscapeSetClip(g,px+1, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, wdth, GameRender.hudMicrogameDDImage.getFrameHeight(0));
                    GameRender.hudMicrogameDDImage.drawFrame(g, px+1, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, colourid, 0, 0, 0);
                }

            }

            // Restores the clip that the zone tiles narrowed.
            g.setClip(0, 0, 480, GameRender.m_playfieldHeight);

            // Marker...
            int xposmarker = (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_markerPosition * (sb_width ) / 1000);
            GameRender.hudMicrogameDDImage.drawFrame(g, xposmarker + x + HUD_MICROGAME_MARKER_X, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, GameRender.HUD_MICROGAME_MARKER, 0, 0, 0);
        }
    }

    private static void hudPointersLoad() {
        byte[] tempbytes = DDFile.loadFileBytes("/pointers_newpal.bin");
        // The palette file has an 8-byte header, and bytes 4 and 5 hold the palette length in
        // bytes as a little-endian value. Every remaining byte is palette data, so the colour
        // count is the length / 3 and the palette count is the remaining bytes / the length. A
        // length of zero would divide by zero.
        int palettelength = (int) ((tempbytes[4] & 255) | ((tempbytes[5] & 255) << 8));
        int numpalettes = (int) ((tempbytes.length - 8) / palettelength);
        GameRender.m_hudPointersDDImage = DDImage.createSprite("/pointers_new.spr", tempbytes, 8, palettelength / 3, numpalettes, true);
        GameRender.m_hudPointersLinesmanFlag = DDImage.createSprite("/offside.png");
        // Four pointers, each with an x and a y slot.
        GameRender.m_hudPointersPositions = new short[8];
        GameRender.m_hudPointersFlashWhite = new boolean[4];
    }

    private static void hudPointersUnload() {
        GameRender.m_hudPointersDDImage = null;
        GameRender.m_hudPointersLinesmanFlag = null;
        GameRender.m_hudPointersPositions = null;
    }

    private static void hudPointersDraw(SDKGraphics g) {
        if ((GameLogic.m_matchState != 1) || ((GameLogic.m_matchSubState != 11) && (GameLogic.m_matchSubState != 1) && (GameLogic.m_matchSubState != 2) && (GameLogic.m_matchSubState != 4) && (GameLogic.m_matchSubState != 3))) {
            g.setClip(0, 0, 480, GameRender.m_playfieldHeight);
            final int num;
            if ((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 2)) {
                num = 4;
            } else {
                num = 3;
            }
            for (int pointer = 0; pointer < num; ++pointer) {

                // A pointer whose x and y are both -999 is hidden. Master state 7 hides all
                // pointers.
                if (((GameRender.m_hudPointersPositions[pointer << 1] == -999) && (GameRender.m_hudPointersPositions[(pointer << 1) + 1] == -999)) || (GameImpl.m_masterState == 7)) {
                    continue;
                }

                GameRender.hudPointerDraw(g, pointer);
            }
        }
    }

}
