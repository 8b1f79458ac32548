package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKInputStream;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

public class GameRender {

    public static boolean m_corePersistentGraphicsLoaded;
    public static boolean m_executeLogic;
    public static int m_screenWidth;
    public static int m_screenHeight;
    public static int m_scrollX;
    public static int m_scrollY;
    public static int m_playerWidth;
    public static int m_playerHeight;
    public static int pauseDrawDelay;
    /**
     * These four indices select entries of m_touchCircleHigh, whose length is
     * touchCircleHighLength (4). Any new index must stay below that length.
     */
    private static final int touchCircleLeft = 0;
    private static final int touchCircleRight = 1;
    private static final int touchCircleTop = 2;
    private static final int touchCircleBottom = 3;
    private static final int touchCircleHighLength = 4;
    private static final int touchCircleRadius = 64;
    public static int[] pitchProjPos = new int[2];
    private static int m_stadiumRendererThreeDMapWidth;
    private static int m_playfieldHeight;
    private static DDImage m_stadiumImage;
    /**
     * 30 * 24 = 720 entries.
     */
    private static int[] m_microGameRGB = new int[30 * 24];
    private static int[] m_rgbData;
    private static int[] skinColours;
    private static SDKImage m_stadiumRendererPitchTexture;
    private static int m_stadiumRendererGrassDarkPalette;
    private static int m_stadiumRendererGrassLightPalette;
    private static String[] m_pitchLinesBitmappedFilenames;
    private static int m_skidmarkBufferOffset;
    private static int m_skidMarksHalfSize;
    private static int m_skidmarksDarkPalette;
    private static int m_skidmarksLightPalette;
    private static int[][] m_goalPartPositions = {{10948, 0}, {13674, 0},
        {10948, 32015}, {13674, 32015}};
    public static short[][][] playersAnimFrameSequences;
    public static byte[][] playersAnimControl;
    private static short[][] playersAnimSpecialFrames;
    private static DDImage m_playerSpecialDDImages[];
    private static DDImage m_playerDDImages[][];
    private static DDImage m_skidMarksDDImage;
    private static int m_skidMarksLocations[];
    public static int m_tutorialPenaltyDurationWrtFramerate;
    public static int m_managerDurationWrtFramerate;
    public static int m_managerTutorialIndex;
    public static boolean m_refereeAnimationCompleted;
    protected static int m_refereeFrameSequence[];
    protected static int m_refereeFrameSequenceYellowRed[];
    private static int m_refereeCurrFrameSequence[];
    private static int m_refereeX;
    private static int m_refereeY;
    private static int m_refereeCurrentFrameWait;
    private static int m_refereeCurrentFramePosition;
    private static int m_refereeSeqLength;
    private static int m_refereePalette;
    private static int m_refereeCardPalette;
    private static DDImage m_refereeDDImage;
    private static DDImage m_refereeCardDDImage;
    private static int m_stadiumRenderLowEndTileRepeatWidth;
    private static int m_stadiumRenderLowEndTileHeight;
    private static int[] m_stadiumRendererLowEndYLines;
    private static short[] m_stadiumRendererXStart;
    private static byte[] m_stadiumRendererXStep;
    private static byte[] m_stadiumRendererYChangeColour;
    private static int[] m_stadiumRendererTeamsColours;
    private static int m_replayType;
    public static int m_replayHighlightNumHighlightsStored;
    private static int m_replayHighlightCurrentlyShowing;
    private static int[] m_replayHighlightBufferEventType;
    private static int[] m_replayHighlightBufferSize;
    private static short[][] m_replayHighlightBuffer;
    private static int m_replayRecordBufferSize;
    private static int m_replayRecordOffset;
    private static int m_replayRecordEventType;
    private static int m_replayRecordEventTimer;
    public static boolean m_replayInProgress;
    private static boolean m_replayRecordEnabled;
    private static int m_replayEventType;
    private static int m_replayBufferHighlightGoalMaxPreframes;
    private static int m_replayBufferHighlightGoalMaxPostframes;
    private static int m_replayBufferHighlightGoalMissMaxPreframes;
    private static int m_replayBufferHighlightGoalMissMaxPostframes;
    private static int m_replayBufferHighlightHitPostMaxPreframes;
    private static int m_replayBufferHighlightHitPostMaxPostframes;
    private static short[] m_replayRecordBuffer;
    private static final int REPLAY_RECORD_BUFFER_ENTRIES_PER_FRAME;

    static {
        if (Device.DEVICE_HANDSET == "J2SE Emulator") {
        }
        // Evaluates to 60. Any change to the replay frame layout must keep this in step with the
        // record and playback buffers.
        REPLAY_RECORD_BUFFER_ENTRIES_PER_FRAME = 60 * 1;
    }

    private static short[] m_replayPlaybackBuffer;
    private static int m_replayPlaybackBufferSize;
    public static boolean m_replayPlaybackPaused;
    private static int m_replayPlaybackFrameStart;
    private static int m_replayPlaybackFrameSecond;
    private static int m_replayPlaybackFrameMinute;
    private static int m_replayPlaybackOffset;
    private static int m_replayPlaybackBufferLastFrameOffset;
    private static int m_replayPlaybackLastPlayerNumber;
    private static int m_replayPlaybackLastPlayerTeam;
    private static int m_replayPlaybackScanSpeed;
    private static int m_replayPlaybackScanFramesAtCurrentSpeed;
    private static boolean m_replayPlaybackHudAnimateRewindButton;
    private static boolean m_replayPlaybackHudAnimateFastForwardButton;
    private static DDImage m_replayPlaybackHudControls;
    private static DDImage m_replayPlaybackHudIcons;
    public static boolean m_replayPlaybackControlsLeftHold;
    public static boolean m_replayPlaybackControlsLeftTap;
    public static boolean m_replayPlaybackControlsRightHold;
    public static boolean m_replayPlaybackControlsRightTap;
    public static int m_touchscreenMarginTop;
    public static int m_touchscreenMarginBottom;
    private static int m_touchscreenButtonsSelectionSize;
    private static int m_touchscreenPauseButtonSelectionSize;
    private static SDKGraphics vramGraphics;
    private static SDKImage vramImage;
    private static int m_ballLastAnimFrame = 0;
    private static int[] m_hudPrematchLineupCoordsNumbers[][];
    private static DDImage m_hudPrematchLineupPlayerDDImage[];
    private static DDImage m_hudPrematchLineupPitchDDImage;
    private static int m_hudPrematchLineupBackgroundHeight;
    private static short m_hudPointersPositions[];
    private static int m_hudTextOverlayGoalState;
    public static int m_hudTextOverlayGoalStateAnimNumFrames;
    public static int m_hudTextOverlayGoalStatePauseNumFrames;
    public static int m_hudTextOverlayGoalStateOffscreenNumFrames;
    private static int m_hudTextOverlayGoalStateTimer;
    public static int m_hudTextOverlayGoalXOffset;
    public static int m_hudTextOverlayGoalXAnimOffset;
    public static int m_hudTextOverlayGoalXAnimDx;
    private static int[][] m_hudTextOverlayGoalLetterXOffsets;
    private static int[] m_hudTextOverlayGoalFirstCharYOffset;
    private static int m_hudTextOverlayGoalTextLength;
    private static String m_hudTextOverlayGoalTextFilenameSuffix;
    private static String m_hudTextOverlayGoalTextLookup;
    private static DDImage m_hudTextOverlayGoalLetterImage[];
    private static int[] m_hudTextOverlayGoalWordWidth;
    private static int m_hudPreviousTeam0Score;
    private static int m_hudPreviousTeam1Score;
    private static int m_hudPreviousPlayerId;
    private static int m_hudPreviousPlayerTeam;
    private static int m_hudPreviousPlayerEnergy;
    public static int m_landscapeMode;
    public static int m_currentFrame;
    private static int m_hudTextCurrentPlayerIconXOffset;
    private static DDImage m_hudTextDDImageCurrentPlayerBackground;
    private static DDImage m_hudTextDDImageScoreTimeBackground;
    private static DDImage m_hudTextDDImageCurrentPlayerCards;
    private static DDImage m_hudTextDDImageCurrentPlayerFatigueBar;
    public static boolean m_hudRefresh;
    public static SDKString m_hudSdkStringMatchTime;
    private static SDKString m_hudSdkStringTeamScore;
    private static boolean m_hudRefreshForeground;
    private static int[] m_hudPointerProjPos = new int[2];
    private static int[] m_peopleData;
    private static DDImage m_peopleSubsGenericDDImage;
    private static DDImage m_peopleSubsColourDDImage;
    private static DDImage m_peoplePeopleDDImage;
    private static DDImage m_peopleOppManagerDDImage;
    private static int m_peopleLargestFrameWidth;
    private static int m_peopleLargestFrameHeight;
    private static int[] m_sideStandCoords;
    private static DDImage m_sideStandsStepsTopDDImage;
    private static DDImage m_sideStandsStepsBottomDDImage;
    private static DDImage m_sideStandsStepsFenceDDImage;
    private static DDImage m_sideStandsDDImage;
    private static DDImage m_topWallDDImage;
    private static DDImage m_pitchCornerOverlayDDImage;
    private static DDImage m_standsCornerOverlayDDImage;
    private static DDImage m_subsBenchDDImage;
    private static final byte[] BOOT_COLOURS = {
        0, 0, 0, 43, 57, 50, 58, 104,
        34, 40, 87, -96, 57, 107, -74, 79,
        -127, 92, -80, 0, 0, -52, 28, 27,
        -106, 88, 15, -40, -37, -46, -15, -14,
        -11, -86, -58, 120
    };
    private static DDImage m_touchscreenControlButtonsSprite;
    /**
     * Three rows of five colour values each.
     */
    public static int m_kitColours[][] = new int[3][5];
    private static int BOX_ICON_WIDTH = 48;
    /**
     * Computed once at class initialisation from BOX_ICON_WIDTH's initial 48, giving 24.
     * BOX_ICON_WIDTH is declared first, so it is already 48 here. Later writes to BOX_ICON_WIDTH
     * do not change BOX_LEFT.
     */
    private static final int BOX_LEFT = BOX_ICON_WIDTH / 2;
    private static boolean TMP_TEST_CONFETTI = true;
    /**
     * An identity sequence of 12 frames: step i shows frame i.
     */
    private static final int[] MANAGER_ANIM_FRAME_SEQUENCES = {
        0, 1, 2, 3, 4, 5, 6, 7,
        8, 9, 10, 11
    };
    private static int m_managerAnimState;
    private static int m_managerCurrentFrame;
    private static int[] m_managerAnimationTempo;
    private static int m_managerText;
    private static int m_managerTextIndex;
    private static DDImage m_managerForegroundDDImage;
    /**
     * Sentinel x position far outside the 0..480 screen range. Real projected positions must never
     * reach it.
     */
    private static int SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS = -99999;
    private static SDKImage m_touchCircle;
    private static byte m_spriteSortTable[];
    private static int m_spriteSortTableLength;
    private static int m_spriteSortTableObjectProjPos[][];
    private static int m_spriteSortTableObjectPosY[];
    private static int m_spriteSortTableObjectSorted[][];
    private static boolean m_spriteSortTableSkipShadow[][];
    private static int m_spriteSortTableObjectsToDraw;
    static int local_frameid = 0;
    private static int lastballx = 0;
    private static int lastbally = 0;
    private static int m_trainingManCoordinates[];
    private static DDImage m_trainingManDDImage;
    private static int m_trainingManWidth;
    private static int m_trainingManHeight;
    private static SDKImage m_stadiumRendererStandShadowImage;
    private static SDKImage m_stadiumRendererTwoDTilesheet;
    private static SDKImage m_stadiumRendererBuffer;
    private static int[] m_stadiumRendererFlipTable;
    private static int m_stadiumRendererLastXOffset;
    private static int m_stadiumRendererLastYOffset;
    private static SDKGraphics m_stadiumRendererBufferGraphics;
    private static short[] m_stadiumRendererTwoDTilemap;
    private static DDImage m_stadiumRendererThreeDTilesheet;
    private static DDImage[] m_pitchLinesBitmappedDDImage;
    private static int[] m_mudPatchesAlphaARGB;
    private static DDImage m_mudPatchesBitmapped;
    private static int[][] m_mudPatchesBitmappedCoords;
    private static int[] m_mudPatchesAlphaCoords;
    private static int m_mudPatchesAlphaWidth;
    private static int m_mudPatchesAlphaHeight;
    private static int[] m_pitchLinesBitmappedDrawList;
    private static int[] m_pitchLinesDebugHalfwayLine;
    private static int[] m_pitchLinesDebug6ydL;
    private static int[] m_pitchLinesDebug6ydR;
    private static int[] m_pitchLinesDebugGoalL;
    private static int[] m_pitchLinesDebugGoalR;
    private static int[] m_pitchLinesDebugAreaL;
    private static int[] m_pitchLinesDebugAreaR;
    private static int[] m_pitchLinesDebugOutline;
    private static int[] m_pitchLinesNonBitmappedInSunlight1;
    private static int[] m_pitchLinesNonBitmappedInSunlight2;
    private static int[] m_pitchLinesNonBitmappedInSunlight3;
    private static int[] m_pitchLinesNonBitmappedInSunlight4;
    private static int[] m_pitchLinesNonBitmappedInSunlight5;
    private static int[] m_pitchLinesNonBitmappedInShadow;
    private static int[] m_pitchLinesNonBitmappedArcPositions;
    private static int[] m_pitchLinesNonBitmappedArcAngles;
    private static int[] m_pitchLinesNonBitmappedArcSize;
    private static boolean m_pitchLinesNonBitmappedLoaded;
    private static SDKImage[] m_touchCircleHigh = new SDKImage[touchCircleHighLength];
    private static final int[] m_touchOff = {19, 33, 72, 33, 34, 18, 34, 71,};
    private static int[] m_dummyObject = new int[9];
    private static boolean m_touchscreenAllowDpadBetweenButtons;
    private static boolean m_touchPadDrawn;
    public static DDImage m_trajectoryDots;
    public static int m_weatherEnabled;
    private static int m_weatherTimeMultiplier;
    private static int m_weatherRainLastScrollX;
    private static DDImage m_rainImage;
    private static int[] m_weatherRainX;
    private static int[] m_weatherRainY;
    private static int[] m_weatherRainLayer;
    /**
     * 0x14 = 20 frames. The yellow/red variant below is 0x1b = 27 frames.
     */
    public static int REFEREE_FRAME_SEQUENCE_LENGTH = 0x14;
    public static int REFEREE_FRAME_SEQUENCE_LENGTH_YR = 0x1b;
    private static DDImage m_multiplayerWaitingIcon;
    private static int m_multiplayerWaitingFrame = 0;
    private static int m_multiplayerWaitingTrans = 0;
    private static int m_multiplayerWaitingLastUpdate = 0;

    public static void gameRenderInit() {
        m_corePersistentGraphicsLoaded = false;
    }

    /**
     * Any exception from a section is caught and reported only through GameImpl.m_loadError = 1.
     * Assets loaded before the failure stay assigned.
     */
    public static void load(int section) {
        try {
            coreLoad(section);
        } catch (Exception e) {
            GameImpl.m_loadError = 1;
        }
    }

    /**
     * Passes false, so replayUnload is told not to unload everything. unloadAll has no other
     * effect in coreUnload.
     */
    public static void unload() {
        coreUnload(false);
    }

    public static void update() {
        coreUpdate();
    }

    /**
     * m_currentFrame counts drawn frames, not logic updates. It increments after coreDraw, so code
     * inside the draw still sees the previous count.
     */
    public static void draw(SDKGraphics g) {
        coreDraw(g);
        m_currentFrame++;
    }

    /**
     * Runs one slice of the loading work per call, so a caller can spread loading over several
     * frames by passing 0 to 6. hudLoad gets every section number, so it must handle each one.
     * Unknown sections only reset the screen fields and run hudLoad.
     */
    private static void coreLoad(int section) {
        // Screen size is fixed at 480x320 here and not read from the device. coreDraw's clip uses
        // the same literal numbers, so change both together.
        m_screenWidth = 480;
        m_screenHeight = 320;
        // The playfield covers the whole screen height.
        m_playfieldHeight = m_screenHeight;
        m_executeLogic = true;
        hudLoad(section);
        switch (section) {
            case 0:
                touchLoad();
                // The fade graphics are loaded only when no match is in progress. coreUnload uses
                // the same test, so load and unload stay paired.
                if (!XMLMenuSystem.m_gameInProgress) {
                    fadeLoad();
                }
                spriteSortTableLoad();
                break;
            case 1:
                stadiumRendererLoad();
                break;
            case 2:
                goalsLoad();
                ballLoad();
                ballBuiltInToPlayerImagesLoad();
                replayLoad();
                break;
            case 3:
                playerAnimationLoader();
                skidMarksLoad();
                skidMarksInit();
                managerLoad(false);
                refereeLoad();
                loadTrajectoryLine();
                pitchLinesLoad();
                break;
            case 4:
                cornerFlagsLoad();
                boomMikesLoad();
                conesLoad();
                fenceLoad();
                crowdFlagsLoad();
                flashesLoad();
                crowdBannersLoad();
                break;
            case 5:
                mudPatchesLoad();
                adboardsLoad();
                grassTrackLoad();
                topWallLoad();
                bottomWallLoad();
                sideStandsLoad();
                crowdShadowOverlayLoad();
                subsBenchLoad();
                pitchCornerOverlayLoad();
                standsCornerOverlayLoad();
                peopleLoad();
                break;
            case 6:
                // Last section: it sets m_executeLogic again and runs touchExtraLoad and
                // uploadCache. If sections run in ascending order, uploadCache comes after every
                // earlier section's image loads.
                tutorialLoad();
                cameraLoad();
                confettiInit();
                weatherInit();
                m_executeLogic = true;
                touchExtraLoad();
                SDKUtils.uploadCache();
                break;
            default:
                break;
        }
    }

    /**
     * Releases everything in one try block, so an exception in one step skips all later unloads
     * and sets GameImpl.m_loadError = 1.
     */
    private static void coreUnload(boolean unloadAll) {
        try {
            if (!XMLMenuSystem.m_gameInProgress) {
                fadeUnload();
            }
            stadiumRendererUnload();
            playersUnload();
            managerUnload();
            refereeUnload();
            spriteSortTableUnload();
            cornerFlagsUnload();
            boomMikesUnload();
            conesUnload();
            fenceUnload();
            skidMarksUnload();
            mudPatchesUnload();
            hudUnload();
            boxUnload();
            ballUnload();
            ballBuiltInToPlayerImagesUnload();
            crowdFlagsUnload();
            flashesUnload();
            crowdBannersUnload();
            adboardsUnload();
            grassTrackUnload();
            topWallUnload();
            bottomWallUnload();
            sideStandsUnload();
            crowdShadowOverlayUnload();
            subsBenchUnload();
            pitchCornerOverlayUnload();
            standsCornerOverlayUnload();
            peopleUnload();
            goalsUnload();
            replayUnload(unloadAll);
            unloadTrajectoryLine();
            pitchLinesUnload();
            touchUnload();
        } catch (Exception e) {
            GameImpl.m_loadError = 1;
        }
    }

    /**
     * When GameImpl.m_masterState is 7, nothing in the renderer updates. During a replay only
     * fade, weather and replay advance, so goals, ball, camera, crowd, manager, referee and HUD
     * stay frozen at their last state.
     */
    private static void coreUpdate() {
        if (GameImpl.m_masterState != 7) {
            if (!m_replayInProgress) {
                goalsUpdate();
                ballUpdateAnimation();
                cameraUpdate();
                spriteSortTableUpdate();
                flashesUpdate();
                crowdFlagsUpdate();
                adboardsUpdate();
                confettiUpdate();
                commentaryUpdate();
                managerUpdate();
                refereeUpdate();
                boxUpdate();
                hudTextOverlayGoalTextUpdate();
            }
            fadeUpdate();
            weatherUpdate();
            replayUpdate();
        }
    }

    /**
     * Draw order is back to front: later calls paint over earlier ones. spriteSortTableDraw runs
     * twice (true, then false), with pitch-level layers between. peopleDraw runs in three passes
     * (2, 1, 0) at different depths. The trajectory line is drawn once before the second sprite
     * pass and once after it. Reordering these calls changes what overlaps what.
     */
    private static void coreDraw(SDKGraphics g) {
        // Resets the clip to the full 480x320 screen each frame, so a clip left by the previous
        // frame's drawing cannot hide the stadium.
        g.setClip(0, 0, 480, 320);
        stadiumRendererDraw(g);
        pitchLinesDraw(g);
        adboardsStaticTopDraw(g);
        spriteSortTableDraw(g, true);
        subsBenchDraw(g);
        peopleDraw(g, 2);
        managerDraw(g, false);
        mudPatchesDraw(g);
        skidMarksDraw(g);
        goalsDrawShadows(g);
        adboardsAnimatedTopDraw(g);
        adboardsAnimatedSideDraw(g);
        cornerFlagsDrawShadows(g);
        fenceDraw(g);
        peopleDraw(g, 1);
        pitchCornerOverlayDraw(g);
        drawTrajectoryLine(g, true);
        spriteSortTableDraw(g, false);
        adboardsStaticBottomDraw(g);
        peopleDraw(g, 0);
        drawTrajectoryLine(g, false);
        confettiDraw(g);
        weatherDraw(g);
        replayDraw(g);
        hudDraw(g);
        touchDrawControls(g);
        // The box is drawn last, above the HUD and touch controls.
        boxDraw(g);
    }

    private static void vramLoad() {
    }

    private static void vramUnload() {
    }

    private static void vramInitGraphicsObject(SDKImage image) {
    }

    private static void vramInitGraphicsObject(DDImage ddimage) {
    }

    /**
     * standsTilemap, standsTiles and pitchTiles stay null here and are passed to
     * stadiumRendererCreate as null.
     */
    private static void stadiumRendererLoad() {
        short[] standsTilemap = null;
        SDKImage standsTiles = null;
        DDImage pitchTiles = null;
        m_stadiumRendererPitchTexture = SDKInputStream.loadImageObject(112);
        // Caching is turned off only while the stadium sprite loads and turned back on right
        // after. Loads that follow go through the cache again.
        SDKUtils.m_cacheEnabled = false;
        m_stadiumImage = DDImage.createSprite("/stadium.spr");
        SDKUtils.m_cacheEnabled = true;
        // Four shirt colours, two per team: team t uses indices 2t and 2t+1.
        m_stadiumRendererTeamsColours = new int[4];
        for (int i = 0; i < 4; i++) {
            m_stadiumRendererTeamsColours[i] = XMLMenuSystem.m_shirts[i];
        }
        // When a team's two colours are identical, replace the second with dark grey or light grey for contrast
        for (int team = 0; team < 2; team++) {
            // The equality test compares the full ints, so two colours that differ only above the
            // low 24 bits count as different.
            if (m_stadiumRendererTeamsColours[team << 1] == m_stadiumRendererTeamsColours[(team << 1) + 1]) {
                // Sums the low three bytes of the first colour and compares against 384, a mean of
                // 128 per channel. Example: 0xFFFF00 gives 255+255+0 = 510 > 384, so the second
                // colour becomes 0x444444. 0x0000FF gives 255, so it becomes 0xF7F7F7. A sum of
                // exactly 384 takes the light grey.
                if ((m_stadiumRendererTeamsColours[team << 1] & 0xff)
                        + (m_stadiumRendererTeamsColours[team << 1] >> 8 & 0xff)
                        + (m_stadiumRendererTeamsColours[team << 1] >> 16 & 0xff) > 384) {
                    m_stadiumRendererTeamsColours[(team << 1) + 1] = 0x444444;
                } else {
                    m_stadiumRendererTeamsColours[(team << 1) + 1] = 0xF7F7F7;
                }
            }
        }
        stadiumRendererCreate(standsTiles, standsTilemap, pitchTiles);
    }

    private static void stadiumRendererUnload() {
        m_stadiumImage = null;
    }
}
