package com.ea.game;
import com.ea.sdk.SDKString;

import java.lang.reflect.Array;

class GameLogic implements GameLogicConstants {
    /**
     * These tuning values are neither final nor initialised here, so each reads as 0 until
     * something assigns it. Only MOVE_AMOUNT is a compile-time constant.
     */
    public static int ABSOLUTE_SPEED_RUN_ONTO_PITCH;
    public static int AERIAL_PASS_AVERAGE_SPEED_LONG;
    public static int AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
    public static int AERIAL_PASS_AVERAGE_SPEED_SHORT;
    public static int AIR_RESISTANCE;
    public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT;
    public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFENSIVE;
    public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE;
    public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT;
    public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE;
    public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE;
    public static int AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT;
    public static int BALL_BOUNCE_THRESHOLD_VELOCITY;
    public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME;
    public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED;
    public static int GOAL_FAST_VELOCITY_THRESHOLD;
    public static int GOAL_KICK_MAX_DELAY;
    public static int GRAPPLE_KICK_BALL_SPEED;
    public static int GRAVITY_PER_FRAME;
    public static int GROUND_PASS_AVERAGE_SPEED;
    public static int GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS;
    public static int GROUND_PASS_FINAL_SPEED;
    public static int GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS;
    public static int JUMPING_CHEST_CONTROLLED_BALL_SPEED;
    public static int JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP;
    public static int KEEPER_CLEARANCE_BALL_SPEED;
    public static int KEEPER_JUMP_VELOCITY;
    public static int KEEPER_PARRY_BACK_INTO_PLAY_SPEED;
    public static int KEEPER_PARRY_HORIZONTAL_VELOCITY;
    public static int KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X;
    public static int KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y;
    public static int KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY;
    public static int KEEPER_PARRY_VERTICAL_VELOCITY;
    public static int LOOSE_BALL_PREDICTION_FRAMES;
    public static int MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY;
    public static int MAX_AI_SPRINT_TIME;
    public static int MAX_PARRY_VERICAL_SPEED;
    public static int MIN_AI_AVOID_DEFENDER_TIME;
    public static int MIN_AI_RUN_TIME;
    public static int MIN_AI_SPRINT_TIME;
    public static int MIN_POST_REBOUND_SPEED;
    public static int MIN_STOP_BALL_TIME_BEFORE_NEXT_MOVE;
    public static final int MOVE_AMOUNT = 16;
    public static int NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;
    public static int NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS;
    public static int NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;
    public static int NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;
    public static int NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS;
    public static int PASS_INTO_SPACE_MAX_RUN_DIST;
    public static int PASS_TARGET_UPDATE_DELAY;
    public static int PLAYER_CLEARANCE_BALL_SPEED;
    public static int PLAYER_CLEARANCE_CONTROL_BALL_SPEED;
    public static int PLAYER_CLEARANCE_HEADER_BALL_SPEED;
    public static int PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED;
    public static int PLAYER_CLEARANCE_TACKLE_BALL_SPEED;
    public static int PLAYER_JUMP_VELOCITY;
    public static int PLAYER_KICK_BALL_FORWARDS_BALL_SPEED;
    public static int REFEREE_MAX_TIMER;
    public static int REFEREE_MIN_TIMER;
    public static int REFEREE_STANDARD_TIMER;
    public static int RUN_ONTO_BALL_TIMEOUT;
    public static int SET_PIECE_MANUAL_CAMERA_GROUND_SPEED;
    public static int SET_PIECE_MANUAL_CAMERA_PAUSE;
    public static int SHOT_LOB_MAX_FRAMES;
    public static int SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE;
    public static int SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE;
    public static int SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE;
    public static int SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE;
    public static int SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE;
    public static int SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE;
    /**
     * The outgoing player moves along y 15790 from x 8207 to x -512. The incoming player starts at
     * that same x, but 434 units further along y, at 16224.
     */
    private static final int SUBS_PLAYER_OFF_END_X = -512;
    private static final int SUBS_PLAYER_OFF_END_Y = 15790;
    private static final int SUBS_PLAYER_OFF_START_X = 8207;
    private static final int SUBS_PLAYER_OFF_START_Y = 15790;
    private static final int SUBS_PLAYER_ON_START_X = -512;
    private static final int SUBS_PLAYER_ON_START_Y = 16224;
    public static int TACKLE_SLIDE_SPEED;
    public static int THROUGHBALL_MAX_UNAVAILABLE_DURATION;
    public static int THROUGH_BALL_FINAL_SPEED;
    public static int THROW_IN_AVERAGE_SPEED;
    public static byte[][][] collisionList;
    public static int m_ballBouncePositionX;
    public static int m_ballBouncePositionY;
    public static int m_ballBouncePositionZ;
    public static int[] m_ballOutOfPlayPosition;
    public static int m_ballOutOfPlayTeamWithPossessionAsBallWentOut;
    public static int m_celebrationType;
    protected static Controller[] m_controller;
    public static int[] m_cornerFlagObject;
    public static int m_difficultySettingAIPlayerGoingOnARunPercentage;
    public static int m_difficultySettingAIPlayerSprintWithBallTimeMax;
    public static int m_difficultySettingAIPlayerSprintWithBallTimeMin;
    public static int m_difficultySettingAIPlayerSprintingJustOncePercentage;
    public static int m_difficultySettingAISavePercentage;
    public static int m_difficultySettingGrappleSecondsBeforeAITackle_CB;
    public static int m_difficultySettingGrappleSecondsBeforeAITackle_Default;
    public static int m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB;
    public static int m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB;
    public static int m_difficultySettingHumanSavePercantage;
    public static int m_difficultySettingMarkingTimeToPauseBeforeTackle;
    public static int m_difficultySettingTackleTime_CB;
    public static int m_difficultySettingTackleTime_Default;
    public static int m_difficultySettingTackleTime_LB_RB;
    public static int m_difficultySettingTackleTime_LCB_RCB;
    public static int m_difficultySetttingAISprintingPercentage;
    public static int m_difficultySetttingMicroGameGreenZoneScale;
    public static int m_difficultysettingAIIdealMarkDistanceStageOne;
    public static int m_extraTimeSetting;
    public static int m_farGoalPostX;
    public static int m_farGoalPostY;
    public static boolean m_firstRun;
    public static int[] m_fouledPlayer;
    public static int m_fouledPlayersTeam;
    public static int[] m_foulingPlayer;
    public static int m_foulxpos;
    public static int m_foulypos;
    public static int m_friction;
    public static boolean m_futureBallHasBounced;
    public static int[] m_futureBallObject;
    public static int m_gameMode;
    public static int m_gameModeResetTimer;
    public static int m_inPlayTimer;
    public static int m_injuryTime;
    public static int[] m_lockPassTargetsPlayer;
    public static int m_matchEventOff;
    public static SDKString m_matchEventsString;
    public static int m_matchNextState;
    public static int m_matchNextSubState;
    public static int m_matchPeriod;
    private static byte m_matchPeriodLength;
    private static byte[] m_matchPeriodLengths;
    public static int m_matchPrevNextState;
    public static int m_matchPrevNextSubState;
    public static int m_matchPrevState;
    public static int m_matchPrevSubState;
    public static int m_matchState;
    public static int m_matchSubState;
    public static int m_matchTimer;
    public static int m_matchTimerCount;
    public static int m_matchTimerCurrentSecond;
    public static int m_matchTimerMinute;
    private static int m_matchTimerRealMins;
    public static int m_matchTimerSecond;
    public static int m_matchTotalTime;
    public static int m_movingSetPieceTarget;
    public static int m_nearGoalPostX;
    public static int m_nearGoalPostY;
    public static int m_nearestPlayerDistanceSquaredStore;
    public static int m_offsideLinePosition;
    public static int[] m_offsideline;
    public static int m_penaltiesCount;
    public static boolean[][] m_penaltiesResults;
    public static int[] m_penaltyTakers;
    public static int m_possession;
    private static int m_potentialPeriodTicks;
    public static int m_prematchLineupCurrentRow;
    public static int m_prematchLineupCurrentTeam;
    private static int m_prematchLineupTimer;
    protected static int m_prematchLineupTimerFrames;
    public static boolean m_reInitialiseFormations;
    public static int m_refereeDecision;
    public static boolean m_refereeJumpPlayersToFreeKickPositionsAfterBooking;
    public static int m_refereeTimer;
    private static boolean m_replayDoNotTrigger;
    public static int m_scorerID;
    public static int m_scorerTeam;
    private static int m_secondsFactor;
    public static int m_setPieceMode;
    public static boolean m_setPieceShotType;
    public static int[] m_setPieceTaker;
    public static int[] m_setPieceTargetObject;
    public static int m_setPieceTargetPlayer;
    public static int m_setPieceTimer;
    public static int m_setPieceType;
    public static int[] m_shootingPlayer;
    public static int m_shootingPlayerShotType;
    public static int m_shootoutMotionShotAccumulatedX;
    public static int m_shootoutMotionShotAccumulatedY;
    public static int m_shootoutMotionShotResult;
    private static boolean m_shootoutMotionShotStarted;
    public static int m_shootoutShootingTeam;
    public static int m_shownPlayer;
    public static boolean m_stateDelayedInitialisation;
    public static int m_stateTimer;
    public static int m_substitutionNextState;
    public static int m_substitutionNextSubState;
    public static int m_substitutionState;
    public static int m_substitutionSubState;
    public static int[] m_targetMoveAmountsX;
    public static int[] m_targetMoveAmountsZ;
    public static int m_teamUnderControl;
    public static byte[] setPieceSelection;
    public static final int[][] m_cheatCodes;
    public static final byte[] MATCH_PERIOD_START_TIMES;
    public static final byte[] MATCH_PERIOD_LENGTHS;
    public static final byte[] MATCH_PERIOD_LENGTH_ADJUST_RANGES;
    public static int m_interruptTimeLastFramesDifference;
    public static boolean m_resetSetPieceTakerInfo;
    public static int m_resetSetPieceTakerTrajectory;
    public static int m_resetSetPieceTakerMode;
    public static int m_resetSetPieceTakerTarget;
    public static int m_trajectoryType;
    private static int[] m_cheatCodesIndex;
    public static int m_bluetoothFrameCounter;
    public static int[] m_bluetoothLandscape;
    public static int m_fatigueEffect;
    public static int m_ballVoffset;
    public static int m_ballHoffset;
    public static int m_ballZoffset;
    public static int m_playerAnim;
    public static int m_playerAnimFrame;
    public static boolean m_upAnimType;
    public static boolean m_downAnimType;
    public static boolean m_upAnimFrame;
    public static boolean m_downAnimFrame;
    public static boolean m_upDirection;
    public static int[] m_matchEvents;
    public static int[] m_matchEventsStringParams;
    public static int m_moveOutOfTunnelTime;
    public static int setPieceUpdateTimer;

    static {
        // Ten rows of five entries each. m_cheatCodesIndex below also has 10 slots, one per row,
        // so adding a row means growing both arrays.
        m_cheatCodes = new int[][]{new int[]{42, 57, 57, 48, 49}, new int[]{2048, 2048, 2048, 2048, 2048}, new int[]{262144, 262144, 262144, 262144, 262144}, new int[]{4096, 4096, 4096, 4096, 4096}, new int[]{8192, 8192, 8192, 8192, 8192}, new int[]{42, 57, 57, 48, 54}, new int[]{65536, 65536, 65536, 65536, 65536}, new int[]{42, 57, 57, 48, 56}, new int[]{42, 57, 57, 48, 57}, new int[]{42, 57, 57, 48, 48}};
        // These three tables are indexed by match period, so entry n of each belongs to the same
        // period. Each start time is the previous start plus its length: 0+45=45, 45+45=90,
        // 90+15=105, 105+15=120.
        MATCH_PERIOD_START_TIMES = new byte[]{0, 45, 90, 105, 120, 0};
        // Period 4 has length -1 rather than a minute count, so code that reads this table must
        // treat a negative value as having no fixed length.
        MATCH_PERIOD_LENGTHS = new byte[]{45, 45, 15, 15, -1, 0};
        MATCH_PERIOD_LENGTH_ADJUST_RANGES = new byte[]{1, 3, 1, 1, 0, 0};
        m_interruptTimeLastFramesDifference = 0;
        m_resetSetPieceTakerInfo = false;
        m_resetSetPieceTakerTrajectory = 0;
        m_resetSetPieceTakerMode = 0;
        m_resetSetPieceTakerTarget = 0;
        // This is the default trajectory type, kept until something assigns another value.
        m_trajectoryType = 2;
        m_cheatCodesIndex = new int[10];
        m_bluetoothFrameCounter = 0;
        m_bluetoothLandscape = new int[2];
        m_fatigueEffect = 0;
        m_ballVoffset = 0;
        m_ballHoffset = 0;
        m_ballZoffset = 0;
        m_playerAnim = 0;
        m_playerAnimFrame = 0;
        m_upAnimType = false;
        m_downAnimType = false;
        m_upAnimFrame = false;
        m_downAnimFrame = false;
        m_upDirection = false;
        // There is room for 20 match events and 8 string parameters. The sizes are fixed here, not
        // grown.
        m_matchEvents = new int[20];
        m_matchEventsStringParams = new int[8];
        m_moveOutOfTunnelTime = 0;
        setPieceUpdateTimer = 0;
    }

    public GameLogic() {
        super();
    }

    public static void gameLogicInit(GameImpl frame) {
        // The first-run flag is set before init(), so it is already true while init runs.
        GameLogic.m_firstRun = true;
        GameLogic.init();
    }

    public static void load(int section) {
        switch(section) {
            case 0: {
                try {
                    // When the in-game flag is set, the existing controllers, lineup and
                    // formations are kept untouched. The return inside try skips the whole
                    // section.
                    if(XMLMenuSystem.m_inGameFlag) {
                        return;
                    }

                    GameLogic.m_controller = new Controller[2];
                    int team;
                    for(team = 0; team < 2; ++team) {
                        // Control type 0 gets an AI controller; any other value gets a touchscreen
                        // controller.
                        if(GameAI.teamGetControlType(team) == 0) {
                            GameLogic.m_controller[team] = new AIController(team);
                        }
                        else {
                            GameLogic.m_controller[team] = new TouchscreenController(team);
                        }
                    }

                    // Every controller is created in the first loop before any setupControls call,
                    // so neither team is configured while the other slot is still null.
                    for(team = 0; team < 2; ++team) {
                        // Match type 4 gives each team its own landscape setting from
                        // m_bluetoothLandscape. Every other type shares
                        // GameRender.m_landscapeMode.
                        if(XMLMenuSystem.m_menuMatchType == 4) {
                            GameLogic.m_controller[team].setupControls(GameLogic.m_bluetoothLandscape[team]);
                        }
                        else {
                            GameLogic.m_controller[team].setupControls(GameRender.m_landscapeMode);
                        }
                    }

                    GameLogic.matchEventsInit();
                    GameLogic.prematchLineupInit();
                    GameLogic.initMatchVars();
                    // This must come after initMatchVars, and it reads formation ids from slot 4
                    // of each team's storage.
                    GameFormation.setFormation(0, GameAI.m_teamStorage[0][4]);
                    GameFormation.setFormation(1, GameAI.m_teamStorage[1][4]);
                }
                catch(Exception e) {
                    GameImpl.m_loadError = 1;
                }

                break;
            }
            case 2: {
                try {
                    if(XMLMenuSystem.m_inGameFlag) {
                        return;
                    }

                    // Game modes 1 and 2 fall through to period 0. Mode 3 starts at period 4 and
                    // opens menu 16. Any other mode leaves the period unchanged.
                    if(GameLogic.m_gameMode != 1) {
                        if(GameLogic.m_gameMode != 2) {
                            if(GameLogic.m_gameMode == 3) {
                                GameLogic.setMatchPeriod(4);
                                XMLMenuSystem.setMenu(16);
                            }

                            break;
                        }
                    }

                    GameLogic.setMatchPeriod(0);
                }
                catch(Exception e) {
                    GameImpl.m_loadError = 1;
                }

                break;
            }
            // Sections other than 0 and 2 do nothing.
            default: {
                break;
            }
        }
    }

    public static void unload() {
    }

    public static void init() {
        // The match timer and match state are zeroed on every init, not only on the first run.
        GameLogic.m_matchTimer = 0;
        GameLogic.setPieceSelectionLoad();
        GameLogic.m_futureBallObject = new int[9];
        GameLogic.m_ballOutOfPlayPosition = new int[9];
        GameLogic.m_setPieceTargetObject = new int[9];
        GameLogic.m_cornerFlagObject = new int[9];
        GameLogic.m_offsideline = new int[2];
        GameLogic.m_possession = 0;
        GameLogic.m_setPieceShotType = false;
        GameLogic.m_matchState = 0;
        // Array.newInstance gives a zero-filled 13 x 21 x 10 byte array. The loop below writes
        // only slot 0 of each of the 13*21 cells.
        GameLogic.collisionList = ((byte[][][])Array.newInstance(Byte.TYPE, new int[]{13, 21, 10}));
        int j;
        for(j = 0; j < 13; ++j) {
            int i;
            for(i = 0; i < 21; ++i) {
                GameLogic.collisionList[j][i][0] = 0;
            }
        }

        GameLogic.m_gameModeResetTimer = 0;
        // This runs before the replay reset and before refereeInit, so both of those see the
        // current period lengths.
        GameLogic.setupMatchPeriodLengths();
        GameRender.replaySetState(false, -1, -1);
        // The eight (X, Z) pairs step round in 45-degree turns: 0=(85,0), 1=(85,-85), 2=(0,-85),
        // 3=(-85,-85), 4=(-85,0), 5=(-85,85), 6=(0,85), 7=(85,85). Unset entries stay 0. Diagonals
        // use 85 on both axes, so they move about 120 units rather than 85.
        GameLogic.m_targetMoveAmountsX = new int[8];
        GameLogic.m_targetMoveAmountsX[0] = 85;
        GameLogic.m_targetMoveAmountsX[1] = 85;
        GameLogic.m_targetMoveAmountsX[3] = -85;
        GameLogic.m_targetMoveAmountsX[4] = -85;
        GameLogic.m_targetMoveAmountsX[5] = -85;
        GameLogic.m_targetMoveAmountsX[7] = 85;
        GameLogic.m_targetMoveAmountsZ = new int[8];
        GameLogic.m_targetMoveAmountsZ[1] = -85;
        GameLogic.m_targetMoveAmountsZ[2] = -85;
        GameLogic.m_targetMoveAmountsZ[3] = -85;
        GameLogic.m_targetMoveAmountsZ[5] = 85;
        GameLogic.m_targetMoveAmountsZ[6] = 85;
        GameLogic.m_targetMoveAmountsZ[7] = 85;
        // The referee is set up last, after the period lengths and the replay state have been
        // reset.
        GameLogic.refereeInit();
    }

    public static void updateTeamData(int team, int[] stats) {
        // stats[0] and stats[3] are not read here
        int offset = 1;
        // The cast to short keeps only the low 16 bits, so larger values wrap. Slot 4 is what
        // load() later passes to GameFormation.setFormation.
        GameAI.m_teamStorage[team][4] = ((short)stats[offset]);
        ++offset;
        GameAI.m_teamStorage[team][5] = ((short)stats[offset]);
        offset += 2;
        GameAI.m_teamStorage[team][2] = ((short)stats[offset]);
        ++offset;
        int i = 0;
        while(i < 5) {
            // This writes into the team's existing colour array rather than replacing it. That
            // array must have at least 5 entries.
            int[] kitColours = GameRender.m_kitColours[team];
            int next = offset + 1;
            kitColours[i] = stats[offset];
            ++i;
            offset = next;
        }

        GameAI.m_teamStorage[team][14] = ((short)stats[10]);
    }
}
