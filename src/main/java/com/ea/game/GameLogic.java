/*
 * Runs a two-team football match one frame at a time. update() feeds input to the two controllers,
 * runs the handler for the current m_matchState, then moves the ball, resolves collisions and
 * recomputes both offside lines. Every state change goes through setState, which saves the
 * previous state, may divert into the substitution sequence and calls a setStateX initialiser; the
 * matching updateMatchStateX method then runs each frame until it calls setState again. Ball,
 * players and teams live in shared GameAI arrays. update reads controllers built by load(0),
 * per-match arrays from init and frame-rate tuning values from setupFrameRate.
 */
package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKString;
import java.lang.reflect.Array;

class GameLogic implements GameLogicConstants {
    /**
     * The non-final tuning values in this block, down to THROW_IN_AVERAGE_SPEED, are filled by
     * setupFrameRate as per-frame speeds or frame counts derived from GameImpl.m_inGameFrameRate.
     * Each one stays zero until that method runs, and running it again with another rate
     * recomputes them all.
     */
    public static int ABSOLUTE_SPEED_RUN_ONTO_PITCH;
    public static int AERIAL_PASS_AVERAGE_SPEED_LONG;
    public static int AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
    public static int AERIAL_PASS_AVERAGE_SPEED_SHORT;
    /**
     * Per-frame multiplier out of 256 for the horizontal velocity of an airborne ball. It is 255,
     * or 254 at 12 fps, so at 24 fps a ball in flight keeps 255/256 of its speed each frame.
     */
    public static int AIR_RESISTANCE;
    public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT;
    public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFENSIVE;
    public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE;
    public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT;
    public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE;
    public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE;
    public static int AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT;
    /**
     * An impact whose downward speed is at most this value stops the ball vertically instead of
     * bouncing. setupFrameRate sets it to GRAVITY_PER_FRAME + 13, which is 18 at 24 fps.
     */
    public static int BALL_BOUNCE_THRESHOLD_VELOCITY;
    public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME;
    /**
     * Square of BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME. Object_checkCollisions compares it
     * directly with vx*vx + vy*vy, so no square root is needed. At 24 fps the speed is 7680/24 =
     * 320 and this value is 102400.
     */
    public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED;
    public static int GOAL_FAST_VELOCITY_THRESHOLD;
    public static int GOAL_KICK_MAX_DELAY;
    public static int GRAPPLE_KICK_BALL_SPEED;
    /**
     * Downward speed added to the ball on each airborne frame: 3278 / (fps * fps) in integer
     * division. That gives 5 at 24 fps and 22 at 12 fps.
     */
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
     * Off-pitch start and end points for a substitution's walk-on and walk-off.
     * setStateMatchStateSubstitutions writes the same numbers directly.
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
    /**
     * Spatial grid of 2048-unit cells, indexed [x cell][y cell][slot]. Slot 0 holds how many ids
     * are stored and slots 1 to 9 hold the ids. Ids below 30 are players, with the team in bit 0
     * and the squad slot in the higher bits; id 30 is the ball. Object_AddToCollisionList fills
     * the grid and Object_checkCollisions empties it each frame.
     */
    public static byte[][][] collisionList;
    public static int m_ballBouncePositionX;
    public static int m_ballBouncePositionY;
    public static int m_ballBouncePositionZ;
    /**
     * Ball x, y and z saved by setStateMatchStateOutOfPlay when play stops. Throw-ins, corners and
     * goal kicks place the ball from these values.
     */
    public static int[] m_ballOutOfPlayPosition;
    /**
     * Team that had possession when the ball went out. setSubStateCornerInit gives the corner to
     * the other team.
     */
    public static int m_ballOutOfPlayTeamWithPossessionAsBallWentOut;
    public static int m_celebrationType;
    /* Controller for each team */
    //////////////////////////////////////
    //			 CONTROLLERS
    //////////////////////////////////////
    protected static Controller[] m_controller;
    /**
     * Output array of getNearestCornerFlag. Every call overwrites the same array, so callers must
     * copy any values they need to keep.
     */
    public static int[] m_cornerFlagObject;
    // OTHER INFO
    public static int m_extraTimeSetting;
    /* Goal posts */
    public static int m_farGoalPostX;
    public static int m_farGoalPostY;
    public static boolean m_firstRun;
    /**
     * Player array of the victim of the current foul. refereeCheckOffside sets it to null for
     * offside decisions.
     */
    public static int[] m_fouledPlayer;
    //used by fouls
    public static int m_fouledPlayersTeam;
    public static int[] m_foulingPlayer;
    /**
     * Foul spot. refereeSetDecision clamps x to 256..24366 and y to 256..31759, so every restart
     * spot is at least 256 inside the pitch edges.
     */
    public static int m_foulxpos;
    public static int m_foulypos;
    /**
     * Ground friction multiplier out of 256, applied to the rolling ball each frame. Every call to
     * setupFrameRate with a 12 fps rate lowers it by 15.
     */
    public static int m_friction;
    /**
     * Set by ballCalculateFuturePositionStepOneFrameAhead when the simulated ball touches the
     * ground or comes to rest. The prediction loops run until it is true.
     */
    public static boolean m_futureBallHasBounced;
    /**
     * Scratch copy of the ball, 9 values in the same layout as GameAI.m_ballStorage. It is
     * advanced frame by frame to predict where the ball will land.
     */
    public static int[] m_futureBallObject;
    /**
     * Game mode. Mode 2 reads the tutorial state in XMLMenuSystem. Mode 3 is treated like mode 1
     * during period 4, the penalty shoot-out, in most checks. Modes 2, 3 and 4 never run the match
     * clock.
     */
    public static int m_gameMode;
    /**
     * Frame countdown for restarts in modes 3 and 4. In mode 3 or a shoot-out, update() calls
     * penaltyShootOutUpdate on the frame this reaches zero, so setting it to 1 schedules that call
     * for the next frame.
     */
    public static int m_gameModeResetTimer;
    // TIMERS
    public static int m_inPlayTimer;
    /**
     * Set by setupMatchPeriodLengths: 2 in match type 4, otherwise a random value from 1 to 3.
     */
    public static int m_injuryTime;
    public static int[] m_lockPassTargetsPlayer;
    /**
     * Number of events stored in m_matchEvents. matchEventAdd stops adding at 19.
     */
    public static int m_matchEventOff;
    public static SDKString m_matchEventsString;
    /**
     * State and substate to enter after the current one. updateMatchStateOutOfPlay and the
     * substate 20 pause jump to them.
     */
    public static int m_matchNextState;
    public static int m_matchNextSubState;
    // OTHER
    public static int m_matchPeriod;
    /**
     * Length in game minutes of the current period, including its random adjustment.
     * updateMatchTimer reports the period over once m_matchTimer exceeds it.
     */
    private static byte m_matchPeriodLength;
    private static byte[] m_matchPeriodLengths;
    /**
     * Copies of the state quartet that setState makes before overwriting it. Replay exits restore
     * m_matchState and the related fields from these copies without calling setState.
     */
    public static int m_matchPrevNextState;
    public static int m_matchPrevNextSubState;
    public static int m_matchPrevState;
    public static int m_matchPrevSubState;
    /* Match status */
    public static int m_matchState;
    public static int m_matchSubState;
    /**
     * Game minutes elapsed in the current period. updateMatchTimer recomputes it, and
     * matchEventAdd adds it to the period's start minute.
     */
    public static int m_matchTimer;
    /**
     * Wall-clock milliseconds, truncated to int, from which the period clock counts.
     * updateMatchTimer subtracts it from the current time, and interruptContinueMatchTimer moves
     * it forward after a gap.
     */
    public static int m_matchTimerCount;
    public static int m_matchTimerCurrentSecond;
    /**
     * Real milliseconds per game minute. For example, setupMatchTime(9) computes 9*60*256/90 =
     * 1536, multiplies by 1000 and shifts right 8, giving 6000.
     */
    public static int m_matchTimerMinute;
    private static int m_matchTimerRealMins;
    /**
     * Real milliseconds per game second outside match type 4; setupMatchTime(9) gives 100. In
     * match type 4, updateMatchTimer reuses this field to hold the elapsed game seconds.
     */
    public static int m_matchTimerSecond;
    public static int m_matchTotalTime;
    /**
     * Direction index 0..7 into m_targetMoveAmountsX and m_targetMoveAmountsZ, used by
     * updateSetPieceTargetManually.
     */
    public static int m_movingSetPieceTarget;
    public static int m_nearGoalPostX;
    public static int m_nearGoalPostY;
    /**
     * Squared distance to the last player found by nearestPlayerData, shifted right 8. When no
     * player qualifies, it holds the search's starting value shifted right 8.
     */
    public static int m_nearestPlayerDistanceSquaredStore;
    public static int m_offsideLinePosition;
    /**
     * Y coordinate of each team's offside line, as computed by offsideLineUpdate. Attackers of the
     * other team are compared against it.
     */
    public static int[] m_offsideline;
    /**
     * Number of kicks taken in the shoot-out. Its low bit picks the kicking team and count >> 1
     * gives the round.
     */
    public static int m_penaltiesCount;
    /* Penalty shootout data */
    public static boolean[][] m_penaltiesResults;
    /**
     * Squad slot of each team's current shoot-out taker. It starts at 11, so the first decrement
     * gives slot 10.
     */
    public static int[] m_penaltyTakers;
    /**
     * Team 0 or 1 in possession. It indexes m_controller and GameAI.m_teamStorage, and set pieces
     * reassign it before positioning players.
     */
    public static int m_possession;
    private static int m_potentialPeriodTicks;
    public static int m_prematchLineupCurrentRow;
    public static int m_prematchLineupCurrentTeam;
    private static int m_prematchLineupTimer;
    protected static int m_prematchLineupTimerFrames;
    /**
     * Set when the team possession bits flip and during goal kick and drop-kick updates. Cleared
     * while a shoot-mode free kick is being aimed.
     */
    public static boolean m_reInitialiseFormations;
    ////////// REFEREE ///////////////////
    public static int m_refereeDecision;
    public static boolean m_refereeJumpPlayersToFreeKickPositionsAfterBooking;
    public static int m_refereeTimer;
    private static boolean m_replayDoNotTrigger;
    public static int m_scorerID;
    public static int m_scorerTeam;
    private static int m_secondsFactor;
    public static int m_setPieceMode;
    public static boolean m_setPieceShotType;
    // STATE
    public static int[] m_setPieceTaker;
    //The target for corners, penalties and freekicks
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
    // FLAGS
    public static boolean m_stateDelayedInitialisation;
    public static int m_stateTimer;
    public static int m_substitutionNextState;
    public static int m_substitutionNextSubState;
    public static int m_substitutionState;
    public static int m_substitutionSubState;
    //The current movement direction of the above
    public static int[] m_targetMoveAmountsX;
    public static int[] m_targetMoveAmountsZ;
    public static int m_teamUnderControl;
    // Four direction links (one per cycle direction) for each outfield player.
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
    /* Debug ball positioning */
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
        m_cheatCodes = new int[][]{new int[]{42, 57, 57, 48, 49}, new int[]{2048, 2048, 2048, 2048, 2048}, new int[]{262144, 262144, 262144, 262144, 262144}, new int[]{4096, 4096, 4096, 4096, 4096}, new int[]{8192, 8192, 8192, 8192, 8192}, new int[]{42, 57, 57, 48, 54}, new int[]{65536, 65536, 65536, 65536, 65536}, new int[]{42, 57, 57, 48, 56}, new int[]{42, 57, 57, 48, 57}, new int[]{42, 57, 57, 48, 48}};
        MATCH_PERIOD_START_TIMES = new byte[]{0, 45, 90, 105, 120, 0};
        MATCH_PERIOD_LENGTHS = new byte[]{45, 45, 15, 15, -1, 0};
        MATCH_PERIOD_LENGTH_ADJUST_RANGES = new byte[]{1, 3, 1, 1, 0, 0};
        m_interruptTimeLastFramesDifference = 0;
        m_resetSetPieceTakerInfo = false;
        m_resetSetPieceTakerTrajectory = 0;
        m_resetSetPieceTakerMode = 0;
        m_resetSetPieceTakerTarget = 0;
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
        m_matchEvents = new int[20];
        m_matchEventsStringParams = new int[8];
        m_moveOutOfTunnelTime = 0;
        setPieceUpdateTimer = 0;
    }

    public GameLogic() {
        super();
    }

    public static void gameLogicInit(GameImpl frame) {
        GameLogic.m_firstRun = true;
        GameLogic.init();
    }

    public static void load(int section) {
        switch(section) {
            case 0: {
                try {
                    if(XMLMenuSystem.m_inGameFlag) {
                        return;
                    }

                    GameLogic.m_controller = new Controller[2];
                    int team;
                    for(team = 0; team < 2; ++team) {
                        if(GameAI.teamGetControlType(team) == 0) {
                            GameLogic.m_controller[team] = new AIController(team);
                        }
                        else {
                            GameLogic.m_controller[team] = new TouchscreenController(team);
                        }
                    }

                    for(team = 0; team < 2; ++team) {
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
            default: {
                break;
            }
        }
    }

    public static void unload() {
    }

    public static void init() {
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
        GameLogic.collisionList = ((byte[][][])Array.newInstance(Byte.TYPE, new int[]{13, 21, 10}));
        int j;
        for(j = 0; j < 13; ++j) {
            int i;
            for(i = 0; i < 21; ++i) {
                GameLogic.collisionList[j][i][0] = 0;
            }
        }

        GameLogic.m_gameModeResetTimer = 0;
        GameLogic.setupMatchPeriodLengths();
        GameRender.replaySetState(false, -1, -1);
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
        GameLogic.refereeInit();
    }

    public static void updateTeamData(int team, int[] stats) {
        // stats[0] and stats[3] are not read here
        int offset = 1;
        GameAI.m_teamStorage[team][4] = ((short)stats[offset]);
        ++offset;
        GameAI.m_teamStorage[team][5] = ((short)stats[offset]);
        offset += 2;
        GameAI.m_teamStorage[team][2] = ((short)stats[offset]);
        ++offset;
        int i = 0;
        while(i < 5) {
            int[] kitColours = GameRender.m_kitColours[team];
            int next = offset + 1;
            kitColours[i] = stats[offset];
            ++i;
            offset = next;
        }

        GameAI.m_teamStorage[team][14] = ((short)stats[10]);
    }

	public static void checkCheats(int keycode)
	{
		for(int i=0; i<10; i++) 
		{
			if(m_cheatCodes[i][m_cheatCodesIndex[i]] == keycode)
			{
				m_cheatCodesIndex[i]++;
				if(m_cheatCodesIndex[i] == m_cheatCodes[i].length)
				{
					//if code complete
					m_cheatCodesIndex[i]=0;
				
					switch(i)
					{
						case 0: GameImpl.m_frameRateOn = !GameImpl.m_frameRateOn;
						break;
					
						case 1: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							if(m_matchPeriod == 0)
							{
								m_matchPeriod = 1;
								m_matchPeriodLength = m_matchPeriodLengths[m_matchPeriod];
							}
							GameAI.m_teamStorage[getPlayerTeam()][6] = 3;
							GameAI.m_teamStorage[getOpponentTeam()][6] = 0;
							m_matchTimerCount = (int)System.currentTimeMillis() - m_matchPeriodLength * m_matchTimerMinute;						
						}
						break;
						
						case 2: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							if(m_matchPeriod == 0)
							{
								m_matchPeriod = 1;
								m_matchPeriodLength = m_matchPeriodLengths[m_matchPeriod];
							}
							GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
							GameAI.m_teamStorage[getOpponentTeam()][6] = 3;
							m_matchTimerCount = (int)System.currentTimeMillis() - m_matchPeriodLength * m_matchTimerMinute;						
						}
						break;
						
						case 3: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							if(m_matchPeriod == 0)
							{
								m_matchPeriod = 1;
								m_matchPeriodLength = m_matchPeriodLengths[m_matchPeriod];
							}
							GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
							GameAI.m_teamStorage[getOpponentTeam()][6] = 0;
							m_matchTimerCount = (int)System.currentTimeMillis() - m_matchPeriodLength * m_matchTimerMinute;
							XMLMenuSystem.m_seasonStorage[201] = XMLMenuSystem.m_seasonStorage[3]-5;
						}
						break;
						
						case 4: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							m_foulxpos = GameAI.m_ballStorage[0];
							m_foulypos = GameAI.m_ballStorage[1];
							m_fouledPlayer = nearestPlayerData(GameAI.m_ballStorage, m_possession,0);
							m_fouledPlayersTeam = m_possession;
							m_foulingPlayer = nearestPlayerData(GameAI.m_ballStorage, m_possession^1,0);
							refereeSetDecision(3);
						}
						break;
						
						case 5: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							int ltpTeam = GameAI.m_ballStorage[10] & 1;
							int ltp[] = GameAI.m_playerStorage[ltpTeam][GameAI.m_ballStorage[10]>>1];
							m_offsideLinePosition = m_offsideline[ltpTeam^1];
							m_foulxpos = ltp[0];
							m_foulypos = ltp[1];
							m_fouledPlayersTeam = ltpTeam^1;
							m_foulingPlayer = ltp;
							refereeSetDecision(6);
						}
						break;
						
						case 6: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							m_foulxpos = GameAI.m_ballStorage[0];
							m_foulypos = GameAI.m_ballStorage[1];
							m_fouledPlayersTeam = getPlayerTeam();
							m_foulingPlayer = GameAI.m_playerStorage[getPlayerTeam()^1][DDMath.abs(DDMath.getRandom())%11-1+1];
							m_fouledPlayer = GameAI.m_playerStorage[getPlayerTeam()][DDMath.abs(DDMath.getRandom())%11-1+1];
							GameAI.playerSetState(m_fouledPlayer,0,0,81);
							refereeSetDecision(3);
						}
						break;

						case 7: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							m_foulxpos = GameAI.m_ballStorage[0];
							m_foulypos = GameAI.m_ballStorage[1];
							m_fouledPlayer = nearestPlayerData(GameAI.m_ballStorage, m_possession,0);
							m_fouledPlayersTeam = m_possession;
							m_foulingPlayer = nearestPlayerData(GameAI.m_ballStorage, m_possession^1,0);
							refereeSetDecision(4);
						}
						break;
						
						case 8: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							GameAI.m_teamStorage[m_possession][6] = (short)DDMath.min(GameAI.m_teamStorage[m_possession][6] + 1, 19);
						}
						break;
						
						case 9: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							GameAI.m_teamStorage[m_possession][6] = (short)DDMath.max(GameAI.m_teamStorage[m_possession][6] - 1, 0);
						}
						break;
					}
				}
			}
			else
			{
				m_cheatCodesIndex[i]=0;
			}
		}
	}
	public static void update(long frametime, boolean coldstart)
	{
		setMatchDifficultyVariables(XMLMenuSystem.m_matchDifficulty);
		m_bluetoothFrameCounter++;

		if(coldstart && (XMLMenuSystem.m_menuMatchType != 4)) interruptContinueMatchTimer();
		
		updateControllers();
		GameAI.throughBallUpdate();
		GameAI.m_teamStorage[m_possession][1]++;
		updateTutorial();

		//update team data variables as game running
		for(int x=0;x<2;x++)
		{
			if(((GameAI.m_teamStorage[x][0]&4)==4 && m_possession!=x)||
			   ((GameAI.m_teamStorage[x][0]&4)==0 && m_possession==x))
			{
				if(GameAI.m_teamStorage[m_possession][1]>GameAI.m_teamStorage[x][2])
				{
					GameAI.m_teamStorage[x][0]&=~4;
					GameAI.m_teamStorage[x][0]|=(m_possession==x)? 4 : 0;
					m_reInitialiseFormations = true;
				}
			}
		}
		
		if(m_matchState == 1)
		{
			updateMatchStateWaitForTimedEvent();
		}
		else if(m_matchState == 2)
		{
			updateMatchStateInplay();
		}
		else if(m_matchState == 3)
		{
			updateMatchStateOutOfPlay();
		}
		else if(m_matchState == 19)
		{
			updateMatchStateTrainingReset();
		}
		else if(m_matchState == 5)
		{
			updateMatchStateThrowIn();
		}
		else if(m_matchState == 6)
		{
			updateMatchStateCorner();
		}
		else if(m_matchState == 9)
		{
			updateMatchStateFreeKick();
		}
		else if(m_matchState == 17)
		{
			updateMatchStateGoalKick();
		}
		else if(m_matchState == 14)
		{
			updateMatchStateGoalKeeperDropKickSelect();
		}
		else if(m_matchState == 8)
		{
			updateMatchStatePenalty();
		}
		else if(m_matchState == 7)
		{
			updateMatchStateManOfTheMatch();
		}
		else if(m_matchState == 16)
		{
			updateMatchStateShowHighlights();
		}
		else if(m_matchState == 4)
		{
			updateMatchStateEndOfPeriod();
		}
		else if(m_matchState == 15)
		{
			updateMatchStateEndOfMatch();
		}
		else if(m_matchState == 13)
		{
			updateMatchStateReplay();
			return;
		}
		else if(m_matchState == 12)
		{
			updateMatchStateRefereeGivingCard();
		}
		else if(m_matchState == 18)
		{
			updateMatchStateSubstitutions();
		}
		
		if(m_gameMode == 4 && m_gameModeResetTimer>0) m_gameModeResetTimer--;

		if((m_gameMode == 3 || (m_gameMode == 1 && m_matchPeriod == 4)) && m_gameModeResetTimer>0)
		{
			if(--m_gameModeResetTimer==0) penaltyShootOutUpdate();
		}
		if(updateTheGameTimer())
		{
			if(updateMatchTimer() > 0)
			{
				if(isItSafeToEndTheHalf())
				{
					GameImpl.m_bluetoothTicks = 0;
					setState(4,-1,-1,-1);	
				}
			}
		}
		
		if(m_matchState!=7 && m_matchState!=16)
		{
			ballUpdate();
			Object_checkCollisions();
		}
		
		GameAI.playersUpdate();
		offsideLineUpdate();
	}
	
	
	public static final boolean isItSafeToEndTheHalf()
	{
		boolean safetokickoff = true;
		
	    if(((GameAI.teamGetPitchSide(m_possession) == 0)  && ((GameAI.m_ballStorage[1]-24011) > 0)) || ((GameAI.teamGetPitchSide(m_possession) == 1) && ((GameAI.m_ballStorage[1]-8003)<0)))
		{
		 	safetokickoff = false;
		}
	  
		if((XMLMenuSystem.m_menuMatchType == 4))
		{
			safetokickoff = (m_refereeDecision == 0);
		}
		else
		{	
			if(GameAI.ballIsInTheGoal() || GameAI.ballIsInAShot() || GameAI.ballIsInAPass() || m_inPlayTimer < GameImpl.m_inGameFrameRate*3 || m_refereeDecision != 0)
			{
				safetokickoff = false;
			}
		}
		
		return safetokickoff;
	}
	
//##################################################################################

	public static final void updateTutorial()
	{
		if(m_gameMode == 2)
		{
			if(((XMLMenuSystem.m_currTutorial != 6) && ((GameRender.m_boxState==5) || XMLMenuSystem.tutorialCurrentHasBeenCompleted())) || (XMLMenuSystem.m_tutorialState!=1))
			{
				GameRender.m_managerTutorialIndex = XMLMenuSystem.checkTutorialProgress();
			}
			else
			{
				GameRender.m_managerTutorialIndex = -1;
			}

			if(GameRender.m_managerTutorialIndex>=0)
			{
				if(XMLMenuSystem.m_tutorialState == 2)
				{
					GameRender.managerSet(9);
				}
				else
				{
					GameRender.managerSet(8);
				}
			}
		}
	}
	

	
	public static final void updateControllers()
	{
		if(XMLMenuSystem.m_menuMatchType == 4)
		{
			if(XMLMenuSystem.m_gameInProgress)
			{
				m_controller[getPlayerTeam()].setJoystick(GameImpl.m_multiplayerLockedJoystick[GameImpl.m_multiplayerJoystickIndex ^ 1]);	//only update the controller with the last joystick state
				m_controller[getOpponentTeam()].setJoystick(GameImpl.m_multiplayerJoystick);
			}
			else
			{
				m_controller[getPlayerTeam()].setJoystick(Device.m_joystick);
			}
		}
		else
		{
			m_controller[getPlayerTeam()].setJoystick(Device.m_joystick);
		}
		
		for(int motoye=0;motoye<2;motoye++)
		{
			m_controller[motoye].update();
		}
	}

	public static final void updateMatchStateWaitForTimedEvent()
	{
		if(m_matchSubState == 11)
		{
			if(m_stateTimer == 1)
			{
				XMLMenuSystem.setMenu(15);
			}
			
			if(m_gameMode == 1 || m_gameMode == 6)
			{
			}
			
			if(m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff || m_gameMode == 2)	//skip through this
			{
				buttonThroughToKickOff();		

				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;
				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false;
			}
		
			if(m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough)
			{
				GameAI.teamSetState(0,4);
				GameAI.teamSetState(1,4);
				setState(1,1,-1,-1);
			}
		
			if(GameRender.m_executeLogic)
			{
				if(m_stateTimer--==0)
				{
					setState(1,1,-1,-1);
				}
			}
		}
		else if(m_matchSubState == 1)
		{
			if(m_stateTimer == m_moveOutOfTunnelTime && (m_gameMode == 1 || m_gameMode == 6))
			{
				requestSound(2);
			}
			
			if(m_gameMode == 1 || m_gameMode == 6)
			{
			}
			
			if(m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff)	//skip through this
			{
				buttonThroughToKickOff();	
				
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;
				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false;
			}

			if(m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough)
			{
				GameFormation.kickOffByPass();
				setState(1,2,-1,-1);
			}

			for(int i=0;i<2;i++)
			{
				m_controller[i].setControlPlayer(GameAI.m_playerStorage[i][0]);
			}

			m_shownPlayer = -1;
			
			if(--m_stateTimer<=0)
			{
				setState(1,2,-1,-1);
			}

			//position ball in kick off pos
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 16007;
			GameAI.m_ballStorage[2] = 0;
		}
		else if(m_matchSubState == 2)
		{
			if(m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff || m_gameMode == 2)	//skip through this
			{
				buttonThroughToKickOff();		
				
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;
				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false;
			}

			GameFormation.exclusionZonesAdjustment();		
			
			if(((m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough) && (m_prematchLineupCurrentTeam >= 2) && (m_matchPeriod == 0)) || 
				(((--m_stateTimer<=0) && (m_prematchLineupCurrentTeam >= 2) && (m_matchPeriod == 0)))||(m_matchPeriod != 0))
			{
				setState(1,3,-1,-1);
			}

			//position ball in kick off pos
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 16007;
			GameAI.m_ballStorage[2] = 0;
			prematchLineupUpdate();
		}
		else if(m_matchSubState == 3)
		{
			if(m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough)
			{
				m_stateTimer = 1;
			}
			
			GameFormation.exclusionZonesAdjustment();
			
			if(--m_stateTimer<=0)
			{
				GameFormation.kickOffByPass();

				//place the two kick-off takers beside the centre spot, skipping sent-off players
				int cudacollis = 0;
				for(int p=10;p>0;p--)
				{
					if(GameAI.m_playerStorage[m_possession][p][52] == 2) continue;
					
					GameAI.playerSetState(GameAI.m_playerStorage[m_possession][p],11799,16007,5);
					cudacollis = p;
					GameAI.m_playerStorage[m_possession][p][0] = 11799;
					GameAI.m_playerStorage[m_possession][p][1] = 16007;
					break;
				}
				for(int p=10;p>0;p--)
				{
					if(GameAI.m_playerStorage[m_possession][p][52] != 2 && p != cudacollis)
					{
						GameAI.playerSetState(GameAI.m_playerStorage[m_possession][p],13335,16007,6);
						GameAI.m_playerStorage[m_possession][p][0] = 12823;
						GameAI.m_playerStorage[m_possession][p][1] = 16007;
						break;
					}
				}
				
				setState(1,4,-1,-1);
			}
		}
		else if(m_matchSubState == 4)
		{
			if(GameAI.teamGetControlType(m_possession) == 0 && GameAI.teamGetControlType(m_possession^1) == 0 && m_stateTimer < 0)
			{
				m_controller[m_possession].m_buttonThrough = true;
			}

			GameFormation.exclusionZonesAdjustment();
			
			if(((GameAI.teamGetControlType(m_possession) == 0) && (--m_stateTimer<=0)) || ((GameAI.teamGetControlType(m_possession) == 2) && (--m_stateTimer<=0) && (m_controller[m_possession].m_buttonThrough)))
			{
				setState(2,-1,-1,-1);
				GameRender.boxSetState(5,0,0,0,0,0,0);
				
				int cudacollis = 0;
				//pass ball to nearest player to move ball out of centre circle
				for(int p=10;p>0;p--)
				{
					if(GameAI.m_playerStorage[m_possession][p][52] == 2) continue;
					
					GameAI.playerSetState(GameAI.m_playerStorage[m_possession][p],0,0,0);
					cudacollis = p;
					break;
				}
				for(int p=10;p>0;p--)
				{
					if(GameAI.m_playerStorage[m_possession][p][52] == 2) continue;
					
					if(p!=cudacollis)
					{
						m_controller[m_possession].m_tappedPass = true;
						refereeUpdateOffsidePlayerFlags(true);
						GameAI.teamSetPossession(GameAI.m_playerStorage[m_possession][p],GameAI.m_teamStorage[m_possession],m_possession);
						GameAI.passBall(GameAI.m_ballStorage,GameAI.m_playerStorage[m_possession][p],1);
						GameAI.playerSetState(GameAI.m_playerStorage[m_possession][p],0,0,10);
						
						if(GameAI.teamGetControlType(m_possession) == 2)
						{
							m_controller[m_possession].setControlPlayer(GameAI.m_playerStorage[m_possession][p]);
						}

						break;
					}
				}
			}
		}
		else if(m_matchSubState == 8 || m_matchSubState == 9)
		{
			m_stateTimer--;

			if(m_stateTimer <= 0)
			{
				if(m_gameMode == 3 || (m_gameMode == 1 && m_matchPeriod == 4))
				{
					m_gameModeResetTimer = 1;
				}
				else
				{
					int scoringteam = 0;

					if((GameAI.m_ballStorage[1] < 16007) && GameAI.teamGetPitchSide(0) == 1 || (GameAI.m_ballStorage[1] > 16007) && GameAI.teamGetPitchSide(0) == 0)
					{
						scoringteam = 0;
					
					}
					else
							scoringteam = 1;

					if(m_gameMode == 1)
					{
						if(m_matchState != m_matchPrevState || m_matchSubState != m_matchPrevSubState)
						{
							m_possession = scoringteam^1;
						}
					}
					else if(m_gameMode == 2)
					{
						m_possession = 0;
					}
					GameAI.m_ballStorage[0] = 12311;
					GameAI.m_ballStorage[1] = 16007;
								
					GameAI.teamSetState(0,1);
					GameAI.teamSetState(1,1);

					if(m_gameMode != 2)
					{
						if(XMLMenuSystem.m_replayOption != 0)
						{
							m_replayDoNotTrigger = false;
							if(scoringteam == 0)
							{
								setState(13,36,1,3);
							}
							else
							{
								setState(13,37,1,3);
							}
						}
						else
						{
							setState(1,3,-1,-1);
						}
					}
					else
					{
						setState(1,3,2,-1);
					}
				}
			}
		}
		else if(m_matchSubState == 20)
		{
			if(m_stateTimer-- <= 0)
			{
				setState(m_matchNextState, m_matchNextSubState, -1, -1);
			}
		}
		else if(m_matchSubState == 31)
		{
			if(GameRender.m_boxState==5)
			{
				if(m_refereeDecision==3)
				{	
					setFouled(m_refereeDecision,false);
				}
				else
				{
					GameRender.fadeSet(false);

					if(GameRender.m_fadeState==1)
					{
						m_foulingPlayer[1] -= 512;
						m_foulingPlayer[21] = m_foulingPlayer[22] = 224;
						m_fouledPlayer[1] +=  512;
						m_fouledPlayer[21] = m_fouledPlayer[22] = 160;
						
						setState(1,5,-1,-1);
					}
				}
			}
		}
		else if(m_matchSubState == 32 )
		{
			if(GameRender.m_boxState==5)
			{
				setState(9,25,-1,-1);
			}
		}
		else if(m_matchSubState == 5)
		{
			if(GameRender.m_refereeAnimationCompleted)
			{
				GameRender.fadeSet(false);
				if(GameRender.m_fadeState==1)
				{
					setState(12,-1,-1,-1);
				}
			}
		}
	}

	public final static void updateMatchStateInplay() {
		
		// Update timers
		m_inPlayTimer++;
		
		// Check if ball has gone into the net
		if (GameAI.ballIsInTheGoal() == true) {
			
			// Leave it to the referee unless the decision is 0, 1 or 2
			if ((m_refereeDecision != 0) && (m_refereeDecision != 1) && (m_refereeDecision != 2)) {
				
				refereeUpdate();
				
			} else {
			
				// Ball out over the goal line at the end of the pitch the ball is in
				ballSetOutOfPitchSide((GameAI.m_ballStorage[1] < 16007) ? 32 : 16);
			}
			
		} else {
			
			// Update possession counters
			GameAI.m_teamStorage[m_possession][7]++;
			GameAI.m_teamStorage[m_possession][1]++;
			GameAI.ballGetLastTouchPlayer()[76]++;

			// Update player selection for both controllers, except in match period 4
			if (m_matchPeriod != 4) {
				for (int t=0;t<2;t++) {
					if (m_controller[t].assessNeedForPlayerSelect() == true) {
						m_controller[t].updatePlayerSelect(false);
					}
				}
			}

			// Update levels 1 and 2 of the formations, except in game mode 3 and in game mode 1 during period 4
			if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4))) {
				// Do nothing
			} else {
				GameFormation.updateLevel1();
				GameFormation.updateLevel2();
			}
			
			// Call a refereeUpdate to check if anything needs to be done
			refereeUpdate();
		}
			

	}

	public static final void updateMatchStateTrainingReset() {
	}

	public static final void updateMatchStateOutOfPlay() {
		
		// Update timers
		m_stateTimer--;
		
		// Ensure no micro games are active during this time
		m_controller[0].m_microGame.cancelMicroGame();
		m_controller[1].m_microGame.cancelMicroGame();
		
		// Set the ball state to free ball
		GameAI.ballSetToFreeBall();
		
		// Game mode 2 only moves on during tutorial 6
		if ((m_gameMode == 2) && (XMLMenuSystem.m_currTutorial != 6)) {
			return;
		}
		
		// Return until the timer reaches zero
		if (m_stateTimer > 0) {
			return;
		}
			
		
		// Move on to the next state
		if ((m_matchNextSubState == 16) || (m_matchNextSubState == 40)) {
			
			// Go through the replay select outside game mode 2
			if ((m_gameMode != 2) && (m_matchNextSubState == 40)) {
				// Switch on the replay system
				if (XMLMenuSystem.m_replayOption == 2) {
					setState(13, 38, 17, 40);
				} else {
					setState(17, 40, -1, -1);
				}
			} else {
				setState(m_matchNextState, m_matchNextSubState, -1, -1);
			}
			return;
		}
		
		if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4))) {	
			m_gameModeResetTimer = 1;
		} else {
			setState(m_matchNextState, m_matchNextSubState, -1, -1);
		}
	}

	public static final void updateMatchStateEndOfPeriod() {
		
		// Update timers
		if (--m_stateTimer == 0) {
			
			// Periods 0 and 2 go straight to the half time menu
			if ((m_matchPeriod != 0) && (m_matchPeriod != 2)) {
				
				// In game mode 1 for match types 5, 2 and 4 check if the match is over
				if ((m_gameMode == 1) && ((XMLMenuSystem.m_menuMatchType == 5) || (XMLMenuSystem.m_menuMatchType  == 2) || (XMLMenuSystem.m_menuMatchType  == 4))) {
					
					// Check for extra time
					boolean gotonextperiod = false;
					boolean endmatch = false;
					if ((m_extraTimeSetting != 0) && (GameAI.m_teamStorage[0][6] == GameAI.m_teamStorage[1][6])) {
						
						if ((m_matchPeriod == 1) && ((m_extraTimeSetting == 1) || (m_extraTimeSetting == 3))) {
							
							gotonextperiod = true;
							
						} else if ((m_matchPeriod == 1) && (m_extraTimeSetting == 2)) {
							
							m_matchPeriod = 3;
							gotonextperiod = true;
							
						} else if ((m_matchPeriod == 3) && (m_extraTimeSetting == 1)) {
							
							endmatch = true;
							
						} else if (m_matchPeriod == 3) {
							
							gotonextperiod = true;
						}
						
					} else {
						
						endmatch = true;
						
					}
					
					// Set the next state
					if (endmatch == true) {
						
						setState(15, -1, -1, -1);
					}
					
					if (gotonextperiod == true) {
						
						GameImpl.setMasterState(7);
						XMLMenuSystem.m_globalArray[1] = 1;
						XMLMenuSystem.setMenu(4);
						m_controller[0].m_goIntoPause = m_controller[1].m_goIntoPause = true;

					}
					
				} else {
					
					// Otherwise just finish the match
					setState(15, -1, -1, -1);
				}
				
			} else {

				GameImpl.setMasterState(7);
				XMLMenuSystem.m_globalArray[1] = 1;
				XMLMenuSystem.setMenu(4);
				
			}
			
			m_controller[0].m_joystick = m_controller[1].m_joystick = 0;
		}

	}

	public final static void updateMatchStateThrowIn() {
		
		switch (m_matchSubState) {
		
		case 44:
		
			updateMatchSubStateThrowInInit();
			break;
			
		case 45:
			
			updateMatchSubStateThrowInAim();
			break;
			
		case 46:
			
			updateMatchSubStateThrowInMicroGame();
			break;
			
		case 47:
			
			updateMatchSubStateThrowInPerfrom();
			break;
		}

	}

	public final static void updateMatchSubStateThrowInInit() {
		
		// Wait one second's worth of frames
		m_stateTimer = GameImpl.m_inGameFrameRate;
		
		if ((m_setPieceTaker[28] == 12)) {
			setState(5, 45, -1, -1);
		}
		
	}

	public final static void updateMatchSubStateThrowInAim() {
		
		// Update targets
		setPieceUpdateTargets(m_possession, m_setPieceTaker);
		setPieceSelectionExcludePlayersTooFarAwayFromBall(7680);
		
		// Copy captured target to object targeting functions can access
		int[] target = GameAI.getPassTarget(m_setPieceTaker);
		 
		if (target != null) {
			m_setPieceTargetObject[0] = target[0];
			m_setPieceTargetObject[1] = target[1];
		}
		
		// Update the camera
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
		
		// Take the throw when the timer has run out or the through button is pressed
		if (((m_stateTimer == 0) || (m_controller[m_possession].m_buttonThrough == true)) && (GameRender.m_fadeState == 2)) {
			
			setState(5, 47, -1, -1);
			m_controller[m_possession].m_passBall = true;
		}
	}

	public final static void updateMatchSubStateThrowInMicroGame() {
		
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public final static void updateMatchSubStateThrowInPerfrom() {
		
		if ((GameAI.m_ballStorage[0] > 1) && (GameAI.m_ballStorage[0] < 24621)) {
			setState(2, -1, -1, -1);
		}
		
	}

	public final static void updateMatchStateCorner() {
		
		switch (m_matchSubState) {
		
		case 16:
		
			updateMatchSubStateCornerInit();
			break;
			
		case 17:
			
			updateMatchSubStateCornerAim();
			break;
			
		case 18:
			
			updateMatchSubStateCornerMicroGame();
			break;
			
		case 19:
			
			updateMatchSubStateCornerTakingIt();
			break;
		}
		
	}

	public final static void updateMatchSubStateCornerInit() {
		
		// Send players to their positions
		if (GameRender.m_fadeState == 1) {
			if (m_stateDelayedInitialisation == true) {
				m_stateDelayedInitialisation = false;
				setSubStateCornerInit(-1, -1);
				GameFormation.jumpPlayersToTheirPositions();
			}
			
			// Move on to aiming once the taker is in state 12
			if ((m_setPieceTaker != null) && (m_setPieceTaker[28] == 12)) {
				setState(6, 17, -1, -1);
				m_setPieceMode = 1;
				GameFormation.jumpPlayersToTheirPositions();
				GameRender.fadeSet(true);
			}
			
			if(m_resetSetPieceTakerInfo == true) {
				setPieceReLoadSavedTargetInfo(false);
			}
		}

	}

	public final static void updateMatchSubStateCornerAim() {
		
		if (GameRender.m_fadeState == 2) {
			
			// Update targets
			setPieceUpdateTargets(m_possession, m_setPieceTaker);
			
			// Set the soft keys
			if ((m_possession != getPlayerTeam()) || (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) || (XMLMenuSystem.m_menuMatchType  == 4)) {
				XMLMenuSystem.setSoftKeys(9, 9);
			}
			
			// Copy captured target to object targeting functions can access
			int[] target = GameAI.getPassTarget(m_setPieceTaker);
			
			// Short passes use trajectory type 3
			if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) {
				m_trajectoryType = 3;
			}
			
			m_setPieceTargetObject[0] = target[0];
			m_setPieceTargetObject[1] = target[1];
			
			// Update the camera
			m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
		}

	}

	public final static void updateMatchSubStateCornerMicroGame() {
		
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public final static void updateMatchSubStateCornerTakingIt() {

		// Hide the B button while the other team takes the corner
		if (m_possession != getPlayerTeam()) {
			TouchscreenController.m_hideBButton = true;
			TouchscreenController.m_hideBButtonTime = System.currentTimeMillis();
		}
	}

	public final static void updateMatchStatePenalty() {
		
		switch (m_matchSubState) {
		
		case 12:
		
			updateMatchSubStatePenaltyInit();
			break;
		
		case 13:
			
			updateMatchSubStatePenaltyAim();
			break;
			
		case 14:

			updateMatchSubStatePenaltyMicroGame();
			break;
			
		case 15:
			
			updateMatchSubStatePenaltyKick();
			break;
		}

	}

	public final static void updateMatchSubStatePenaltyInit() {
		
		if (GameRender.m_fadeState == 1) {
			
			// Setup penalty specific variables
			setSubStatePenaltyInit(-1, -1);
			
			// Send players to their positions
			GameFormation.jumpPlayersToTheirPositions();
			m_setPieceMode = 0;
			
			// Move on to aiming once the taker is in state 12
			if ((m_setPieceTaker != null) && (m_setPieceTaker[28] == 12)) {
				setState(8, 13, 8, 5);
				
				GameRender.fadeSet(true);
			} else if (((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4))) && (m_stateTimer-- > 0)) {
				// Wait for the state timer to run out
			} else if (m_setPieceTaker[28] != 11) {
				// Send the taker towards the ball
				GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + ((GameAI.m_ballStorage[1] < 16007) ? 1536 : -1536), 11);
				GameFormation.jumpPlayersToTheirPositions();
			}
		}

	}

	public final static void updateMatchSubStatePenaltyAim() {
		
		//
		// Move camera and add manager tip
		//
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
		m_setPieceMode = 0;
		managerTipCheckandShowForPenalty();
		
	}

	public final static void updateMatchSubStatePenaltyMicroGame() {
		
		if (m_possession == getPlayerTeam()) { 
		}
		XMLMenuSystem.setSoftKeys(9, 9);
		
		//
		// Hand the taker to the controller in possession
		//
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public final static void updateMatchSubStatePenaltyKick() {
	}

	public final static void updateMatchStateFreeKick() {
		
		switch (m_matchSubState) {
		case 25:
			updateMatchSubStateFreeKickInit();
			break;

		case 26:
			updateMatchSubStateFreeKickAimWhilstInPassMode();
			break;

		case 27:
			updateMatchSubStateFreeKickAimWhilstInShootMode();
			break;

		case 28:
			updateMatchSubStateFreeKickMicroGame();
			break;
			
		case 29:
			if (m_possession != getPlayerTeam()) {
				TouchscreenController.m_hideBButton = true;
				TouchscreenController.m_hideBButtonTime = System.currentTimeMillis();
			}
			break;

		case 30:

			if (m_possession != getPlayerTeam()) {
				TouchscreenController.m_hideBButton = true;
				TouchscreenController.m_hideBButtonTime = System.currentTimeMillis();
			}
			break;
		}

	}

	public final static void updateMatchSubStateFreeKickInit() {

		m_controller[m_possession].resetAllActions();
		
		// Send players to their positions
		if ((GameRender.m_fadeState == 1) || (m_gameMode == 2)) {
			if (m_stateDelayedInitialisation == true) {
				m_stateDelayedInitialisation = false;
				setSubStateFreeKickInit();
				GameFormation.jumpPlayersToTheirPositions();
			}

			// Move on to aiming once the taker is in state 12
			if ((m_setPieceTaker != null) && (m_setPieceTaker[28] == 12)) {
				if (m_setPieceMode == 0) {
					setState(9, 27, -1, -1);
				} else {
					setState(9, 26, -1, -1);
				}

				GameFormation.jumpPlayersToTheirPositions();
				m_stateTimer = GameImpl.m_inGameFrameRate * 3;

				if (m_gameMode != 2) {
					GameRender.fadeSet(true);
				}
			}

			if(m_resetSetPieceTakerInfo == true) {
				setPieceReLoadSavedTargetInfo(false);
			}
		}
	}

	public final static void updateMatchSubStateFreeKickAimWhilstInShootMode() {
		
		// Keep clearing the controller's actions while aiming
		m_controller[m_possession].resetAllActions();
		
		// Update targets
		setPieceUpdateTargets(m_possession, m_setPieceTaker);
		
		if ((m_possession == getPlayerTeam()) && (XMLMenuSystem.m_menuMatchType  != 4)) {
		}
		
		m_reInitialiseFormations = false;
		
		if (m_gameMode != 2) {
			
			// Show the manager tip for attacking free kicks
			managerTipCheckandShowForAttackingFreeKick();
		}
		
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}
	
	public final static void updateMatchSubStateFreeKickTakeKickWhilstInShootMode() {
	}

	public final static void updateMatchSubStateFreeKickAimWhilstInPassMode() {
		
		// Keep clearing the controller's actions while aiming
		m_controller[m_possession].resetAllActions();
		
		// Update targets
		setPieceUpdateTargets(m_possession, m_setPieceTaker);
		
		// Set the soft keys
		if ((m_possession != getPlayerTeam()) || (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) || (XMLMenuSystem.m_menuMatchType  == 4)) {
			XMLMenuSystem.setSoftKeys(9, 9);
		}
		
		// Short passes use trajectory type 3
		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) {
			m_trajectoryType = 3;
			if (m_possession == getPlayerTeam()) {
				XMLMenuSystem.setSoftKeys(9, 9);
			}
		} else if ((m_possession == getPlayerTeam()) && (XMLMenuSystem.m_menuMatchType  != 4)) {
		}
		
		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) {
			m_trajectoryType = 3;
		}

		// Copy captured target to object targeting functions can access
		int[] target = GameAI.getPassTarget(m_setPieceTaker);
		
		m_setPieceTargetObject[0] = target[0];
		m_setPieceTargetObject[1] = target[1];
		
		// Update the camera
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}

	public final static void updateMatchSubStateFreeKickTakeKickWhilstInPassMode() {
	}

	public final static void updateMatchSubStateFreeKickMicroGame() {

		getPlayerTeam();
		
		// Hand the taker to the controller in possession
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public static final void updateMatchStateGoalKeeperDropKick() {
	}

	public static final void updateMatchStateGoalKeeperDropKickAim() {
	}

	public static final void updateMatchStateGoalKeeperDropKickSelect() {
		
		// Update the formation
		GameFormation.updateLevel1();
		m_reInitialiseFormations = true;
	}

	public static void updateMatchStateGoalKick() {
	
		switch (m_matchSubState) {
		
		case 40:
		
			updateMatchSubStateGoalKickInit();
			break;
			
		case 41:
			
			updateMatchSubStateGoalKickAim();
			break;
			
		case 42:
			
			updateMatchSubStateGoalKickMicroGame();
			break;
			
		case 43:
			
			updateMatchSubStateGoalKickPerformKick();
			break;
			
		default:
			break;
		}
	}

	public final static void updateMatchSubStateGoalKickInit() {
		
		if (GameRender.m_fadeState == 1) {
			
			// Setup the goal kick
			setSubStateGoalKickInit(-1, -1);
			
			// Update the formation
			GameFormation.updateLevel1();
			m_reInitialiseFormations = true;
			
			GameRender.fadeSet(true);
			
			// Jump players to their new positions
			GameFormation.jumpPlayersToTheirPositions();
			
		}
	}

	public final static void updateMatchSubStateGoalKickAim() {

		// Update the formation
		GameFormation.updateLevel1();
		m_reInitialiseFormations = true;
	}

	public final static void updateMatchSubStateGoalKickMicroGame() {
		
		// Update the formation
		GameFormation.updateLevel1();
		m_reInitialiseFormations = true;
	}

	public final static void updateMatchSubStateGoalKickPerformKick() {
	}

	public final static void updateMatchStateRefereeGivingCard() {
		
		// Move state onto next level after the timer has expired
		if (m_foulingPlayer[28] != 75) {
		
			if (--m_stateTimer <= 0) {
				setFouled(m_refereeDecision, false);
			}
		}
	
		// Now move the player
		if (GameRender.m_fadeState == 1) {
		
			m_foulingPlayer[0] = m_foulingPlayer[15];
			m_foulingPlayer[1] = m_foulingPlayer[16];
		
		}
		
	}

	public final static void updateMatchStateReplay() {
		
		XMLMenuSystem.setSoftKeys(434, 9);
		
		if ((m_controller[0].m_skipReplay == true) || (m_controller[1].m_skipReplay == true)) {
			
			//
			// User has aborted the display of the replay
			//
			if (m_matchSubState == 33) {
				
				if (XMLMenuSystem.m_inGamePrevMenu >= 0) {
					XMLMenuSystem.setMenu(XMLMenuSystem.m_inGamePrevMenu);
				} else {
					XMLMenuSystem.setMenu(16);
				}
			}
			
			GameRender.replaySetState(false, -1, -1);
			if (m_matchSubState == 33) {
				m_matchState = m_matchPrevState;
				m_matchSubState = m_matchPrevSubState;
				m_matchNextState = m_matchPrevNextState;
				m_matchNextSubState = m_matchPrevNextSubState;
			} else {
				setState(m_matchNextState, m_matchNextSubState, 2, -1);
			}
			
			m_controller[0].m_skipReplay = m_controller[1].m_skipReplay = false;
		}
	} 

	public final static void updateMatchStateReplayOffside() {

		updateMatchStateReplay();
	}

	public static final void updateMatchStateManOfTheMatch() {

		m_stateTimer = 100;

		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		// Leave the screen on a fresh press of the 0x50 buttons or when asked to
		if ((((m_controller[getPlayerTeam()].m_joystick & 0x50) != 0) && ((m_controller[getPlayerTeam()].m_lastJoystickWatchValue & 0x50) == 0)) || m_controller[getPlayerTeam()].m_exitMotmScreen) {

			m_controller[getPlayerTeam()].m_exitMotmScreen = false;

			switch (XMLMenuSystem.m_currMenu) {
			case 3:

				//
				//	Rematch Option
				//
				sendRematchPacket(true);
				break;

			case 4:
			case 5:

				if (((XMLMenuSystem.m_menuMatchType  == 1) && (XMLMenuSystem.m_menuSeasonType  == 1))
				||	(XMLMenuSystem.m_menuMatchType  == 5)) {

					XMLMenuSystem.setMenu(11);
					m_controller[getPlayerTeam()].m_joystick = 0;
					m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
					
				} else {


					//
					// reset subs for next game
					//
					resetSubsData();

					if (XMLMenuSystem.m_menuMatchType  == 4) {
						
						XMLMenuSystem.setMenu(3);
						m_controller[getPlayerTeam()].m_joystick = 0;
						m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
						break;
					}
					

					//
					// Build the match event string
					//
					matchEventMakeString();

					// update the data that is saved out
					if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2) {

						XMLMenuSystem.calculateProPoints();
					}

					XMLMenuSystem.m_overrideLoadMenu = -1;
					XMLMenuSystem.m_inGameFlag = false;
					XMLMenuSystem.m_bluetoothEndConnection = true;
					GameImpl.setMasterState(3);
					XMLMenuSystem.m_gameInProgress = false;
				    DDDebug.init();
				}

				break;

			case 11:
				XMLMenuSystem.m_overrideLoadMenu = -1;
				XMLMenuSystem.m_inGameFlag = false;
				resetSubsData();
				XMLMenuSystem.m_bluetoothEndConnection = true;
				GameImpl.setMasterState(3);
				
				XMLMenuSystem.m_gameInProgress = false;
				break;

			default:
				break;
			}
		} else if ((m_controller[getPlayerTeam()].m_joystick & 0x20) != 0) {

			// Decline the rematch
			if (XMLMenuSystem.m_currMenu == 3) {
				sendRematchPacket(false);
				XMLMenuSystem.m_overrideLoadMenu = -1;
				XMLMenuSystem.m_inGameFlag = false;
				XMLMenuSystem.m_bluetoothEndConnection = true;
				GameImpl.setMasterState(3);
				
				XMLMenuSystem.m_gameInProgress = false;

				DDDebug.init();
			}

			m_controller[getPlayerTeam()].m_joystick = 0;
			Device.m_keyState = 0;
		}
		
		
	}

	/**
	 * Provides the logic to control the match state machine
	 *
	 */
	/**
	 * Process Logic for state MATCH_STATE_SHOW_HIGHLIGHTS
	 */
	public static final void updateMatchStateShowHighlights() {
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		if ((m_controller[0].m_skipToMatchStats) || (m_controller[1].m_skipToMatchStats)) {
			Device.m_joystick = Device.m_joystickHeld = Device.m_keyState = 0;
			m_controller[getPlayerTeam()].m_joystick = 0;
			m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;

			m_controller[0].m_skipToMatchStats = m_controller[1].m_skipToMatchStats = false;

			// go to the man of the match state
			setState(7, -1, -1, -1);
		}

		if (m_controller[getPlayerTeam()].m_skipToNextHighlight) {
			Device.m_joystick = Device.m_joystickHeld = Device.m_keyState = 0;
			m_controller[getPlayerTeam()].m_joystick = 0;

			GameRender.fadeSet(false);

			m_controller[0].m_skipToNextHighlight = m_controller[1].m_skipToNextHighlight = false;
		}
	}

	/**
	 * Process Logic for state MATCH_STATE_END_OF_MATCH
	 */
	public static final void updateMatchStateEndOfMatch() {
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		if ((--m_stateTimer <= 0) && (GameRender.m_boxState == 5)) {
			if (m_gameMode != 3) {
				int i;
				for (i = 0; i < 2; i++) {
					// clean sheet when the other team scored no goals
					if (GameAI.m_teamStorage[i ^ 1][6] == 0) {
						for (int j = 0; j < 11; j++)
							GameAI.m_playerStorage[i][j][74]++;
					}

					if (((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 1))
					        || (XMLMenuSystem.m_menuMatchType == 5))
						GameAI.m_manOfTheMatch = GameAI.calculateManOfTheMatch(i);
				}

				if ((XMLMenuSystem.m_menuMatchType == 1) || (XMLMenuSystem.m_menuMatchType == 5)) {
					if (XMLMenuSystem.m_menuMatchType == 1) {
						if (XMLMenuSystem.m_menuSeasonType == 2)
							GameImpl.m_loadReturnMenu = 39;
						else
							GameImpl.m_loadReturnMenu = 26;
					} else
						GameImpl.m_loadReturnMenu = 27;

					for (i = 0; i < 18; i++) {
						getPlayerTeam();
						// count down the yellow card (bits 3-5) and injury (bits 6-8) counters
						int tempCount = ((XMLMenuSystem.m_gmodePlayerStats[i + 0] & 0x38)
						        >> 3);
						XMLMenuSystem.m_gmodePlayerStats[i + 0] &= ~0x38;
						if (tempCount > 1)
							XMLMenuSystem.m_gmodePlayerStats[i + 0] |= ((tempCount - 1) << 3);

						tempCount = ((XMLMenuSystem.m_gmodePlayerStats[i + 0] & 0x1c0) >> 6);
						XMLMenuSystem.m_gmodePlayerStats[i + 0] &= ~0x1c0;
						if (tempCount > 1)
							XMLMenuSystem.m_gmodePlayerStats[i + 0] |= ((tempCount - 1) << 6);

						XMLMenuSystem.m_gmodePlayerStats[i + 40] = 0;
					}

					if (XMLMenuSystem.m_gmodePlayerStats[61] < GameAI.m_teamStorage[getOpponentTeam()][6]) {
						XMLMenuSystem.m_gmodePlayerStats[61] = GameAI.m_teamStorage[getOpponentTeam()][6];
						XMLMenuSystem.m_gmodePlayerStats[62] = XMLMenuSystem.m_gmodePlayerStats[60];
					}

					if (XMLMenuSystem.m_gmodePlayerStats[63] < GameAI.m_teamStorage[getPlayerTeam()][6]) {
						XMLMenuSystem.m_gmodePlayerStats[63] = GameAI.m_teamStorage[getPlayerTeam()][6];
						XMLMenuSystem.m_gmodePlayerStats[64] = XMLMenuSystem.m_gmodePlayerStats[60];
					}

					if ((GameAI.m_teamStorage[getOpponentTeam()][6] > GameAI.m_teamStorage[getPlayerTeam()][6])
					        && (XMLMenuSystem.m_gmodePlayerStats[65] < (GameAI.m_teamStorage[getOpponentTeam()][6] - GameAI.m_teamStorage[getPlayerTeam()][6]))) {

						XMLMenuSystem.m_gmodePlayerStats[65] = (GameAI.m_teamStorage[getOpponentTeam()][6] - GameAI.m_teamStorage[getPlayerTeam()][6]);
						XMLMenuSystem.m_gmodePlayerStats[68] = XMLMenuSystem.m_gmodePlayerStats[60];
						XMLMenuSystem.m_gmodePlayerStats[66] = GameAI.m_teamStorage[getOpponentTeam()][6];
						XMLMenuSystem.m_gmodePlayerStats[67] = GameAI.m_teamStorage[getPlayerTeam()][6];
					}

					if ((GameAI.m_teamStorage[getPlayerTeam()][6] > GameAI.m_teamStorage[getOpponentTeam()][6])
					        && (XMLMenuSystem.m_gmodePlayerStats[69] < (GameAI.m_teamStorage[getPlayerTeam()][6] - GameAI.m_teamStorage[getOpponentTeam()][6]))) {
						XMLMenuSystem.m_gmodePlayerStats[69] = (GameAI.m_teamStorage[getPlayerTeam()][6] - GameAI.m_teamStorage[getOpponentTeam()][6]);
						XMLMenuSystem.m_gmodePlayerStats[72] = XMLMenuSystem.m_gmodePlayerStats[60];
						XMLMenuSystem.m_gmodePlayerStats[70] = GameAI.m_teamStorage[getOpponentTeam()][6];
						XMLMenuSystem.m_gmodePlayerStats[71] = GameAI.m_teamStorage[getPlayerTeam()][6];
					}

					XMLMenuSystem.m_gmodePlayerStats[73] = GameAI.m_manOfTheMatch;

					// players recover part of their condition after the match
					for (i = 0; i < 18; i++) {
						int[] player = GameAI.m_playerStorage[getPlayerTeam()][i];
						player[79] = DDMath.min(player[79] + 6400, 25600);
					}
					XMLMenuSystem.getMenuFatigue();
					XMLMenuSystem.randomisePlayerForm();
					if ((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 1)) {
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 4, false);
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 7, false);
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuForm, 18, 10, false);
					} else if (XMLMenuSystem.m_menuMatchType == 5) {
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 6, false);
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 9, false);
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuForm, 18, 11, false);
					} else {
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 5, false);
					}
				} else
					GameImpl.m_loadReturnMenu = 1;

				if (m_gameMode == 1) {
					if (GameRender.m_replayHighlightNumHighlightsStored > 0) {
						setState(16, -1, -1, -1);
					} else
						setState(7, -1, -1, -1);
				} else if ((!Device.soundIsPlaying()) || (m_stateTimer < -100)) {
					XMLMenuSystem.m_inGameFlag = false;

					resetSubsData();

					XMLMenuSystem.m_bluetoothEndConnection = true;
					GameImpl.setMasterState(3);
					XMLMenuSystem.m_gameInProgress = false;
				}
			} else {
				GameImpl.m_loadReturnMenu = -1;
				XMLMenuSystem.m_inGameFlag = false;

				resetSubsData();

				GameImpl.setMasterState(3);
				XMLMenuSystem.m_gameInProgress = false;
			}
		}
	}

	public static final void updateMatchStateSubstitutions() {
		if (m_matchSubState == 48) {
			if (GameRender.m_boxState == 5)
				GameRender.fadeSet(false);

			if (GameRender.m_fadeState == 1) {
				setState(18, 49, -1, -1);

				if ((GameAI.m_playerInjured != null) && (GameAI.m_playerInjured[12] == getPlayerTeam())
				        && ((XMLMenuSystem.m_menuMatchType != 1) || (XMLMenuSystem.m_menuSeasonType != 2)))
					XMLMenuSystem.exitToInGameMenu(0);
			}
		} else if (m_matchSubState == 49) {
			GameRender.fadeSet(false);

			if (GameRender.m_fadeState == 1)
				setState(18, 50, -1, -1);
		} else if (m_matchSubState == 50) {
			GameRender.fadeSet(true);

			GameAI.playerUpdateState(GameAI.m_playerSubOn, GameAI.m_teamStorage[GameAI.m_playerSubOn[12]], GameAI.m_playerSubOn[12]);
			GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
			GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
			GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);

			if (GameAI.m_playerSubOff[0] < 0)
				setState(18, 51, -1, -1);
		} else if (m_matchSubState == 51) {
			GameAI.playerUpdateState(GameAI.m_playerSubOn, GameAI.m_teamStorage[GameAI.m_playerSubOn[12]], GameAI.m_playerSubOn[12]);
			GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
			GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
			GameAI.playerUpdatePosition(GameAI.m_playerSubOn);
			GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);

			GameRender.pitchProjectObject(GameAI.m_playerSubOn[0], GameAI.m_playerSubOn[1], GameAI.m_playerSubOn[2]);
			int playerOnScreenX = GameRender.pitchProjPos[0] - GameRender.m_scrollX;
			int playerOnScreenY = GameRender.pitchProjPos[1] - GameRender.m_scrollY;
			int pWidth = GameRender.m_playerWidth;
			int pHeight = GameRender.m_playerHeight;

			m_stateTimer--;

			if ((((playerOnScreenX + pWidth < 0) || (playerOnScreenX - pWidth > GameRender.m_screenWidth) || (playerOnScreenY + pHeight < 0) || (playerOnScreenY - pHeight > GameRender.m_screenHeight)) && (XMLMenuSystem.m_menuMatchType != 4))
			        || (((XMLMenuSystem.m_menuMatchType == 4) && (m_stateTimer <= 0)) || (GameAI.m_playerSubOn[28] != 123)))
				setState(18, 52, -1, -1);
		} else if (m_matchSubState == 52) {
			GameRender.fadeSet(false);

			if (GameRender.m_fadeState == 1)
				setState(18, 53, -1, -1);
		} else if (m_matchSubState == 53) {
			if (m_stateTimer-- == 0) {
				substitutionComplete();

				if (XMLMenuSystem.isSubWaiting())
					substitutionStart(m_substitutionState, m_substitutionSubState, m_substitutionNextState, m_substitutionNextSubState);
				else {
					XMLMenuSystem.setMenu(16);
					GameRender.fadeSet(true);
					setState(m_substitutionState, m_substitutionSubState, m_substitutionNextState, m_substitutionNextSubState);
				}
			}
		}
	}

	public static void setState(int state, int substate, int nextstate, int nextsubstate) {
		if ((m_refereeDecision == 1) || (m_refereeDecision == 0) || (m_refereeTimer <= 0)) {
			if ((m_matchState != 13) || (state != 13)) {
				m_matchPrevState = m_matchState;
				m_matchPrevSubState = m_matchSubState;
				m_matchPrevNextState = m_matchNextState;
				m_matchPrevNextSubState = m_matchNextSubState;
			}

			for (int i = 0; i < 2; i++)
				m_controller[i].m_buttonThrough = false;

			m_matchState = state;
			m_matchSubState = substate;
			m_matchNextState = nextstate;
			m_matchNextSubState = nextsubstate;

			m_inPlayTimer = 0;

			if (((GameAI.m_playerInjured != null) && ((state == 9) || (state == 8))) ||

			(XMLMenuSystem.isSubWaiting() &&
			(state != 18) && (state != 12) &&
			/* from an area where we should trigger the substitution */
			((m_matchPrevState == 13) || (m_matchPrevState == 12) || ((m_matchPrevState == 1) && (m_matchPrevSubState == 1)) || ((state == 5) && (substate == 44)) || ((state == 9) && (substate == 25)) || ((state == 1) && (substate == 3)))))

			{
				substitutionStart(state, substate, nextstate, nextsubstate);
			}

			switch (state) {
			case 2:
				setStateMatchStateInplay(m_matchPrevState, m_matchPrevSubState);
				break;

			case 3:
				setStateMatchStateOutOfPlay(m_matchPrevState, m_matchPrevSubState);
				break;

			case 1:
				setStateMatchStateWaitForTimedEvent(m_matchPrevState, m_matchPrevSubState);
				break;

			case 7:
				setStateMatchStateManOfTheMatch(m_matchPrevState, m_matchPrevSubState);
				break;

			case 16:
				setStateMatchStateShowHighlights(m_matchPrevState, m_matchPrevSubState);
				break;

			case 9:
				setStateMatchStateFreeKick(m_matchPrevState, m_matchPrevSubState);
				break;

			case 17:
				setStateMatchStateGoalKick(m_matchPrevState, m_matchPrevSubState);
				break;

			case 5:
				setStateMatchStateThrowIn(m_matchPrevState, m_matchPrevSubState);
				break;

			case 8:
				setStateMatchStatePenalty(m_matchPrevState, m_matchPrevSubState);
				break;

			case 6:
				setStateMatchStateCorner(m_matchPrevState, m_matchPrevSubState);
				break;

			case 14:
				setSubStateGoalKickInit(m_matchPrevState, m_matchPrevSubState);
				break;

			case 4:
				setStateMatchStateEndOfPeriod(m_matchPrevState, m_matchPrevSubState);
				break;

			case 15:
				setStateMatchStateEndOfMatch(m_matchPrevState, m_matchPrevSubState);
				break;

			case 13:
				setStateMatchStateReplay(m_matchPrevState, m_matchPrevSubState);
				break;

			case 12:
				setStateMatchStateWaitRefCard(m_matchPrevState, m_matchPrevSubState);
				break;

			case 18:
				setStateMatchStateSubstitutions(m_matchPrevState, m_matchPrevSubState);
				break;
			}
		}
	}

	static public void setStateMatchStateWaitForTimedEvent(int debug_prevstate, int debug_prevsubstate) {
		//This is used during positioning of players, placing of ball etc etc.
		m_controller[0].resetAllActions();
		m_controller[1].resetAllActions();
		if (m_matchSubState == 11){
			m_stateTimer  = 1;
			GameRender.m_executeLogic = false;
		} 
		else if (m_matchSubState == 1) {
			//Team presentation
			GameAI.teamSetState(0, 4);
			GameAI.teamSetState(1, 4);
			XMLMenuSystem.setMenu(16);
			m_stateTimer = m_moveOutOfTunnelTime;	
			if (m_matchPeriod == 0){
				GameRender.commentarySet(true,0);
			} else if (m_matchPeriod == 1){
				GameRender.commentarySet(true,2);
			} else if (m_matchPeriod == 2){
				GameRender.commentarySet(true,4);
			} else if (m_matchPeriod == 4){
				GameRender.commentarySet(true,6);
			} 
			
		} else if (m_matchSubState == 2) {
			//Set Kick off formation
			GameFormation.setKickOffPositions();
			m_stateTimer = 275;
		} else if (m_matchSubState == 3) {
			//Draw Players in the kick off formation
			m_stateTimer = 50;
			int skip = 0;
			//Pick the two highest numbered players who are not injured to take the kick off
			for(int teamid=10;teamid>0;teamid--){
				if(GameAI.m_playerStorage[m_possession][teamid][52]!=2){			
					GameAI.playerSetState(GameAI.m_playerStorage[m_possession][teamid], 11799, 16007, 5); 
					skip = teamid;
					break;
				}	
			}
			for(int teamid=10;teamid>0;teamid--){
				if(GameAI.m_playerStorage[m_possession][teamid][52]!=2){			
					if(teamid!=skip) {
						GameAI.playerSetState(GameAI.m_playerStorage[m_possession][teamid], 13335, 16007, 6);
						break;
					}
				}		
			}
			
			if(m_gameMode!=2){
				XMLMenuSystem.setMenu(14);
			}
			return;
		} else if (m_matchSubState == 4) {
			//Kick off: place the ball on the centre spot
			GameRender.boxSetState(5, 0, 0, 0, 0, 0, 0);	
			XMLMenuSystem.setSoftKeys(9, 9);
			
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 16007;
			GameAI.m_ballStorage[2] = 0;
			GameAI.m_ballStorage[3] = 0;
			GameAI.m_ballStorage[4] = 0;
			GameAI.m_ballStorage[5] = 0;			
			GameAI.m_ballStorage[6] = 0;
			requestSound(1);
			m_stateTimer = GameImpl.m_inGameFrameRate * 4;
		} else if (m_matchSubState == 20) {
			if (m_gameMode == 2 && m_matchNextState != 9 && XMLMenuSystem.m_currTutorial != 6) {
				if ((XMLMenuSystem.m_currTutorial != 2 && XMLMenuSystem.m_currTutorial != 4 && XMLMenuSystem.m_currTutorial != 5)
						|| !XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial]) {
					if (!XMLMenuSystem.tutorialCurrentHasBeenCompleted()) {
						XMLMenuSystem.tutorialReset();
					} else {
						m_stateTimer = m_stateTimer + 1 - 1;
					}
				} else {
					XMLMenuSystem.tutorialComplete();
					XMLMenuSystem.m_tutorialTimer = GameImpl.m_inGameFrameRate;
				}
			}
			GameImpl.vibratePlay(1000);
			m_stateTimer = GameImpl.m_inGameFrameRate;
		} else if (m_matchSubState == 8 || m_matchSubState == 9) {
			
			//Goal scored: work out which team conceded from the ball's side of the pitch
			int concedingTeam;		
			if (GameAI.m_ballStorage[1] < 16007) {
				if (GameAI.teamGetPitchSide(0) == 0) {
					concedingTeam = 0;
				} else {
					concedingTeam = 1;
				}
			} else {
				if (GameAI.teamGetPitchSide(0) == 1) {
					concedingTeam = 0;
				} else {
					concedingTeam = 1;
				}
			}
			int scoringTeam = concedingTeam ^ 1;
			m_stateTimer = GameImpl.m_inGameFrameRate * 5;
			
			if (!( 4 == m_gameMode || 
					3 == m_gameMode || 
					(1 == m_gameMode && m_matchPeriod == 4) || 
					2 == m_gameMode && XMLMenuSystem.m_currTutorial != 6)) {					
				
				GameAI.teamSetState(concedingTeam, 7);
				GameAI.m_teamStorage[scoringTeam][6]++;
				GameAI.m_goalScorer = GameAI.ballGetLastTouchPlayer();
				if (GameAI.ballGetLastTouchPlayerID() == 0) {
					if (null != m_shootingPlayer) {
						//Fall back to the shooting player when no last touch player is recorded
						GameAI.m_goalScorer = m_shootingPlayer;
						GameAI.ballSetLastTouchPlayer(m_shootingPlayer);
					}
				}
				if(GameAI.m_goalScorer[12] == getPlayerTeam() && m_matchSubState == 8){
					playerStatsAddGoal(GameAI.m_goalScorer);
				}
				matchEventAdd(GameAI.m_goalScorer[12], GameAI.m_goalScorer[11], m_matchTimer, 0);
				XMLMenuSystem.goalScorerAddToScrollText();
				CelebrationsInit(scoringTeam);										
			} else  if (  (m_gameMode == 2) && XMLMenuSystem.m_currTutorial != 6  ){
				XMLMenuSystem.m_tutorialTimer = 0;						
			}	
			if(m_gameMode != 4 && m_gameMode != 3 && m_gameMode != 2){
				CommentaryCheckGoalScorerForSpecialCase(GameAI.m_goalScorer);
			}
			m_shootingPlayer = null;
		} else if(m_matchSubState == 5){
			//Referee shows a card
			if (m_foulingPlayer[61] == 1) {
				GameRender.refereeInit(0,0,GameRender.m_refereeFrameSequence);
			} else {
				GameRender.refereeInit(0,0,GameRender.m_refereeFrameSequenceYellowRed);
			}
			GameRender.fadeSet(true);
		} else if(m_matchSubState == 31){
			//Penalty shoot-out result message
			for(int teamid=0;teamid<2;teamid++){
				for(int playerid=0;playerid<11;playerid++){
					GameAI.objectResetVelocity(GameAI.m_playerStorage[teamid][playerid]);				
				}															
			}
			GameRender.boxResetTextId();
			GameRender.boxSetState(0,GameRender.m_commentaryRefereeTimerMaxWrtFramerate,2,437,21,2,0);
		} else if(m_matchSubState == 32){
			//Penalty shoot-out result message
			GameRender.boxResetTextId();
			GameRender.boxSetState(0,GameRender.m_commentaryRefereeTimerMaxWrtFramerate,2,437,19,2,0);
		}
		
	}

	static public void setStateMatchStateInplay(int debug_prevstate, int debug_prevsubstate) {
		m_inPlayTimer = 0;
		m_refereeTimer = 0;
		if(XMLMenuSystem.m_menuMatchType!=4){
			interruptContinueMatchTimer();
		}
		
		GameAI.m_ballStorage[6] &= ~0x40;
		XMLMenuSystem.setMenu(16);
		
		return;
	}

	static public void setStateMatchStateOutOfPlay(int debug_prevstate, int debug_prevsubstate) {
		
		if(debug_prevstate!=13){
			
			if (m_gameMode == 2){
				XMLMenuSystem.tutorialBallOutOfPlay();
			}
			
			if(!(m_gameMode == 1 && m_matchPeriod == 4) && 
					  m_gameMode != 3 &&
					 m_matchNextState!=9 &&
					 m_matchNextState!=8 &&
						(m_matchNextState!=1 ||
						 m_matchNextSubState!=31)
						){
			
				requestSound(1);		// Out of play whistle
			}
			
			m_ballOutOfPlayPosition[0] = GameAI.m_ballStorage[0];
			m_ballOutOfPlayPosition[1] = GameAI.m_ballStorage[1];
			m_ballOutOfPlayPosition[2] = GameAI.m_ballStorage[2];
			m_ballOutOfPlayTeamWithPossessionAsBallWentOut = m_possession;
			m_stateTimer = GameImpl.m_inGameFrameRate;
			
			if (m_gameMode == 1) {
				m_possession ^= 1;
				GameAI.m_teamStorage[0][0] &= ~(1 << 2 ); //unset you team posession bit
				GameAI.m_teamStorage[1][0] &= ~(1 << 2 ); //unset you team posession bit
				
				GameAI.m_teamStorage[0][0] |= (m_possession == 0 )? (1 << 2 ) : 0;
				GameAI.m_teamStorage[1][0] |= (m_possession == 1 )? (1 << 2 ): 0;
			} else {
				m_possession = 0;	
			}
			if(m_gameMode==4  && debug_prevstate==2){
				m_gameModeResetTimer = 20;
			}
			
				
			m_reInitialiseFormations = true;
			refereeUpdateOffsidePlayerFlags(true);
			
			m_controller[0].resetAllActions();
			m_controller[1].resetAllActions();
			GameAI.ballSetToFreeBall();	
		}
		return;
	}

	static public void setStateMatchStateManOfTheMatch(int debug_prevstate, int debug_prevsubstate) {
		if(XMLMenuSystem.m_menuMatchType == 4){
			XMLMenuSystem.m_gameInProgress = false;
		}
		XMLMenuSystem.setMenu(4);
		return;
	}

	static public void setStateMatchStateShowHighlights(int debug_prevstate, int debug_prevsubstate) {
		GameRender.replaySetState(true, 2, -1);
		XMLMenuSystem.setSoftKeys(729, 433);
		return;
	}

	static public void setStateMatchStateFreeKick(int debug_prevstate, int debug_prevsubstate) {
		m_stateTimer = GameImpl.m_inGameFrameRate * 3;
		
		switch (m_matchSubState) {
			case 25:
				//Initialise the freeKick
				m_stateDelayedInitialisation = true;
				if(m_gameMode != 2)	{
					GameRender.fadeSet(false);
				}
				break;
			case 26:
				//Setup the screen to aim the free kick.			
				setSubStateFreeKickAimInPassMode();
				break;
			case 27:
				//Set up the screen to aim the free kick.
				setSubStateFreeKickAimInShootMode();
				break;
			case 28:
				setSubStateFreeKickMicroGame();
				break;
			case 29:
				setSubStateFreeKickTakeFreeKickPass();
				break;
			case 30:
				setSubStateFreeKickTakeFreeKickShoot();
				break;	
		}
	}

	static public void setSubStateFreeKickInit() {
		m_stateDelayedInitialisation = false;
		m_possession = m_fouledPlayersTeam;

		GameAI.ballSetCollision(false);
		m_setPieceType = 0;
		m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS; 
		XMLMenuSystem.setSoftKeys(9, 9);	
		
		m_controller[1].m_joystick = 0;
		m_controller[0].m_joystick = 0;
		
		resetHumanControlPlayer();
		
		int[] oldsetPieceTaker =m_setPieceTaker;
		// Setup the brain of the kicker
		m_setPieceTaker = GameAI.teamFindSetPeiceTaker(1, m_possession);
		if (oldsetPieceTaker != m_setPieceTaker && oldsetPieceTaker != null) {
			if (oldsetPieceTaker[28] == 11 || oldsetPieceTaker[28] == 12) {
				GameAI.playerSetState(oldsetPieceTaker, oldsetPieceTaker[25], oldsetPieceTaker[26], 71);
			}
		}
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[0] = m_foulxpos;
		GameAI.m_ballStorage[1] = m_foulypos;
			
		boolean attackingfreekick = isAttackingFreeKick();
		GameFormation.updateLevel1();
				
		if(attackingfreekick == true){
			
			// Attacking
			m_setPieceMode = 0;
			if(m_gameMode != 2){
				GameFormation.setUpWalls();
				GameFormation.setUpPlayersInTheBox();
			}
			
		} else {
			//Defending
			m_setPieceMode = 1;	
			if(m_gameMode != 2 && isObjectInFinalThird(GameAI.m_ballStorage, GameAI.teamGetPitchSide(m_possession))){
				GameFormation.setUpPlayersInTheBox();
			}
		}
		
		calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(m_possession ^ 1));
		
		int x = (m_nearGoalPostX - GameAI.m_ballStorage[0]) >> (16 - 8); //Direction to opposition
		int y =(m_nearGoalPostY - GameAI.m_ballStorage[1]) >> (16 - 8);
		int dir = DDMath.atan(x , y );
		//Place the taker behind the ball, facing the near goal post
		GameAI.objectSetPosition(m_setPieceTaker, GameAI.m_ballStorage[0] - (((DDMath.sin(dir) >> 8) * 1280) >> 8 ),GameAI.m_ballStorage[1] - (((DDMath.cos(dir) >> 8) * 1280) >> 8 ),0);
		if (m_setPieceTaker[28] != 12) {
			GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0] - (((DDMath.sin(dir) >> 8) * 1280) >> 8 ),GameAI.m_ballStorage[1] - (((DDMath.cos(dir) >> 8) * 1280) >> 8 ), 11);	
		}
		//Setup the bot's freekick selection
		setPieceSelectionInit(m_possession, m_setPieceTaker);
		
		if (m_gameMode == 4) {
			m_setPieceTaker[0] = m_setPieceTaker[15];
			m_setPieceTaker[1] = m_setPieceTaker[16];
		}
		
		if(m_gameMode == 2){
			GameRender.m_managerTutorialIndex= XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial;
			GameRender.managerSet(8);
		} else {
			managerTipCheckandShowForNormalFreeKick();
		}
		
		refereeSetDecision(0);		
	}
	
	static public void setSubStateFreeKickAimInPassMode() {
		setPieceSelectionInit(m_possession,m_setPieceTaker);
		
		m_setPieceTaker[33] = -1;
		
		//Set trajectory type for a free kick.
		if(isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget())){
			m_trajectoryType = 3;
		} else {
			m_trajectoryType = 2;
		}

		if(m_resetSetPieceTakerInfo) {
			setPieceReLoadSavedTargetInfo(true);
		}
		int[] passtargetobject = GameAI.getPassTarget(m_setPieceTaker) ;
		
		m_setPieceTargetObject[0] =  passtargetobject[0];
		m_setPieceTargetObject[1] =  passtargetobject[1];
	}


	static public void setSubStateFreeKickTakeFreeKickPass() {
		XMLMenuSystem.setSoftKeys(9, 9);
	}
	
	static public void setSubStateFreeKickAimInShootMode() {
		m_controller[m_possession].m_passBall = false;
		m_controller[m_possession].m_shootBall = false;

		//Adjust the exclusion zones
		GameFormation.exclusionZonesAdjustment();
		
		m_setPieceTargetObject[0] = 12311;
		m_setPieceTargetObject[2] = 312;
		calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(m_possession ^ 1));
		m_setPieceTargetObject[1] = m_nearGoalPostY;
	
		
		if(m_resetSetPieceTakerInfo) {
			setPieceReLoadSavedTargetInfo(true);
		}

	}

	static public void setSubStateFreeKickMicroGame() {
		getPlayerTeam();
		
		GameAI.ballSetCollision(true);
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	static public void setSubStateFreeKickTakeFreeKickShoot() {
		XMLMenuSystem.setSoftKeys(9, 9);
		if (m_gameMode == 2 && XMLMenuSystem.m_tutorialState == 0) {
			XMLMenuSystem.m_tutorialState = 1;		
			GameRender.m_managerTutorialIndex= XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial;
			GameRender.managerSet(8);

		} else if(m_gameMode != 2){
			managerTipCheckandShowForAttackingFreeKick();
		}
	}

	static public void setStateMatchStateThrowIn(int debug_prevstate, int debug_prevsubstate) {
		switch (m_matchSubState) {
			case 44:
				//Initialises the throw in, thrower will be placed
				setSubStateThrowInInit(debug_prevstate, debug_prevsubstate);
				break;
			case 45:
				//Lets the player change their aim.
				setSubStateThrowInAim(debug_prevstate, debug_prevsubstate);
				break;
			case 46:
				setSubStateThrowInMicroGame(debug_prevstate, debug_prevsubstate);
				break;
			case 47:
				setSubStateThrowInPerform(debug_prevstate, debug_prevsubstate);
				break;
		}
	}
	

	static public void setSubStateThrowInInit(int debug_prevstate, int debug_prevsubstate) {
		
		m_setPieceType = 3;
		m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS; 
		
		m_controller[0].resetJoystick();
		m_controller[1].resetJoystick();
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		//Refresh formations
		GameFormation.updateLevel1();
		
		//Move the throw in point off the side line
		GameAI.m_ballStorage[0] =  m_ballOutOfPlayPosition[0] + (m_ballOutOfPlayPosition[0]<12311 ? -256 : 256);
		GameAI.m_ballStorage[1] =  m_ballOutOfPlayPosition[1];
		GameAI.m_ballStorage[2] =  0;

		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		
		m_setPieceTaker =  nearestPlayerData(GameAI.m_ballStorage, m_possession, 1);   //Thrower
					
		GameAI.playerSetState( m_setPieceTaker, GameAI.m_ballStorage[0] , GameAI.m_ballStorage[1], 11);
		int[] thrownto =  nearestPlayerData(GameAI.m_ballStorage, m_possession, 1,  m_setPieceTaker, null);     //Uppitch
		
		
		int diruppitch = DDMath.calcAngle( GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 12311, 32015);
		int dirdownpitch = DDMath.calcAngle( GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 12311, 0);

		
		int dist = 3840;
		GameAI.playerSetState( thrownto, GameAI.m_ballStorage[0] + (( DDMath.sin(diruppitch) * dist)>>16), GameAI.m_ballStorage[1] +  (( DDMath.cos(diruppitch) * dist)>>16), 186);
		GameAI.setPassTarget(m_setPieceTaker, thrownto);
		m_setPieceTargetPlayer = thrownto[9];
		
		thrownto =  nearestPlayerData(GameAI.m_ballStorage, m_possession, 1,  m_setPieceTaker, thrownto);     //Downpitch
		GameAI.playerSetState( thrownto, GameAI.m_ballStorage[0] +  (( DDMath.sin(dirdownpitch) * dist)>>16), GameAI.m_ballStorage[1] +  (( DDMath.cos(dirdownpitch) * dist)>>16), 186);
		
		m_setPieceMode = 1;
		managerTipCheckandShowForThrowIn();
	
	}
	
	static public void setSubStateThrowInAim(int debug_prevstate, int debug_prevsubstate) {
		//Check the throw in selection
		int[] currentselection = setPieceGetCurrentTarget();
		setPieceSelectionInit(m_possession,m_setPieceTaker);
		setPieceSelectionExcludePlayersTooFarAwayFromBall(7680); //Cant throw to people so far away
		m_setPieceTargetPlayer = currentselection[9];
	
		m_setPieceTaker[32] =  currentselection[9];

		m_trajectoryType = 2;

		int[] passtargetobject = GameAI.getPassTarget(m_setPieceTaker) ;
		
		m_setPieceTargetObject[0] =  passtargetobject[0];
		m_setPieceTargetObject[1] =  passtargetobject[1];

	}
	
	
	static public void setSubStateThrowInMicroGame(int debug_prevstate, int debug_prevsubstate) {
		
	}
	
	static public void setSubStateThrowInPerform(int debug_prevstate, int debug_prevsubstate) {			
		XMLMenuSystem.setSoftKeys(9, 9);
		m_stateTimer = 5;
	}
	
	static public void setStateMatchStatePenalty(int debug_prevstate, int debug_prevsubstate) {
		XMLMenuSystem.setSoftKeys(9, 9);
		switch (m_matchSubState) {
			case 12:
				//Initialise the Penalty
				m_stateDelayedInitialisation = true;
				GameRender.fadeSet(false);
				break;
			case 13:
				//Setup the screen to aim the penalty.
				setSubStatePenaltyAim(debug_prevstate, debug_prevsubstate);
				break;
			case 14:
				setSubStatePenaltyMicroGame(debug_prevstate, debug_prevsubstate);
				break;
			case 15:
				setSubStatePenaltyPerformKick(debug_prevstate, debug_prevsubstate);
				break;		
		}
	
	}

    public static void setSubStatePenaltyInit(int oldState, int oldSubState) {
        m_stateDelayedInitialisation = false;
        m_setPieceType = 4;
        m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;

        m_stateTimer = 22;

        // move the formation (not during a penalty shootout)
        if (!((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4))))) {
            GameFormation.updateLevel1();
        }
        GameFormation.keeperUpdateLevel1(m_possession ^ 1, GameAI.m_playerStorage[m_possession ^ 1][0]);

        resetHumanControlPlayer();

        // position the ball and reset its velocity
        GameAI.m_ballStorage[0] = 12311;

        if ((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4)))) {
            GameAI.m_ballStorage[1] = 28926;
        } else {
            GameAI.m_ballStorage[1] = (GameAI.teamGetPitchSide(m_fouledPlayer[12] ^ 1)) == 0 ? 3089 : 28926;
        }

        GameAI.m_ballStorage[6] = 0;
        GameAI.m_ballStorage[2] = 0;

        GameAI.objectResetVelocity(GameAI.m_ballStorage);

        // and select the taker
        if ((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4)))) {
            m_setPieceTaker = GameAI.m_playerStorage[m_possession][m_penaltyTakers[m_possession]];
        } else {
            m_setPieceTaker = GameAI.teamFindSetPeiceTaker(2, m_possession);
        }
        if (m_setPieceTaker[28] != 12) {
            GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + ((GameAI.m_ballStorage[1] > 16007) ? -1280 : 1280), 11);
        }
        // point the kick in the right direction
        m_setPieceTargetObject[0] = 12311;
        m_setPieceTargetObject[2] = 312;
        if (!((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4)))) && GameAI.m_ballStorage[1] <= 16007) {
            m_setPieceTargetObject[1] = 0;
        } else {
            m_setPieceTargetObject[1] = 32015;
        }
    }

    public static void setSubStatePenaltyAim(int oldState, int oldSubState) {
        XMLMenuSystem.setSoftKeys(9, 9);
        requestSound(1);

        if (GameAI.teamGetControlType(m_possession) == 0) {
            m_setPieceTargetObject[0] += DDMath.getRandom() % 2726 / 2;
            m_setPieceTargetObject[2] += DDMath.getRandom() % 624 / 2;
        }
    }

    public static void setSubStatePenaltyMicroGame(int oldState, int oldSubState) {
        int humanTeam = GameLogic.getPlayerTeam();

        // display tutorial info
        if ((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4)))) {
            if ((XMLMenuSystem.m_globalArray[101] == 0) && (humanTeam == m_possession) && (XMLMenuSystem.m_menuMatchType != 4)) {
                GameRender.tutorialDrawSnazzyInfo(730, 1);
                XMLMenuSystem.m_globalArray[101] = 1;
            }
        } else {
            if ((XMLMenuSystem.m_globalArray[103] == 0) && (humanTeam == m_possession) && (XMLMenuSystem.m_menuMatchType != 4)) {
                GameRender.tutorialDrawSnazzyInfo(730, 1);
                XMLMenuSystem.m_globalArray[103] = 1;
            }
        }

    }

    public static void setSubStatePenaltyPerformKick(int oldState, int oldSubState) {
        TouchscreenController.m_touchLayout = 0;
        XMLMenuSystem.setSoftKeys(9, 9);
    }

    public static void setStateMatchStateCorner(int oldState, int oldSubState) {
        m_stateTimer = GameImpl.m_inGameFrameRate * 3;

        switch (m_matchSubState) {
            case 16:
                m_stateDelayedInitialisation = true;
                GameRender.fadeSet(false);
                break;
            case 17:
                setSubStateCornerAim(oldState, oldSubState);
                break;

            case 18:
                setSubStateCornerMicroGame(oldState, oldSubState);
                break;
            case 19:
                setSubStateCornerPerformKick(oldState, oldSubState);
                break;
            default:
                break;
        }
    }

    public static void setSubStateCornerInit(int oldState, int oldSubState) {
        if (m_gameMode == 2) {
            m_possession = getPlayerTeam();
        } else {
            m_possession = m_ballOutOfPlayTeamWithPossessionAsBallWentOut ^ 1; // its the other team that takes corners
        }
        m_stateDelayedInitialisation = false;
        m_setPieceType = 2;
        m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;

        GameAI.ballSetCollision(true);

        // free the ball up ready for the take
        GameAI.ballSetToFreeBall();

        XMLMenuSystem.setSoftKeys(9, 9);

        m_controller[0].resetJoystick();
        m_controller[1].resetJoystick();
        // reset any player we were controlling
        m_controller[0].setControlPlayer(null);
        m_controller[1].setControlPlayer(null);

        // store the old taker incase we have to reset his state
        int[] oldTaker = m_setPieceTaker;
        // select the taker
        m_setPieceTaker = GameAI.teamFindSetPeiceTaker(1, m_possession);
        if ((oldTaker != m_setPieceTaker) && (oldTaker != null) && ((oldTaker[28] == 11) || (oldTaker[28] == 12))) {
            GameAI.playerSetState(oldTaker, oldTaker[25], oldTaker[26], 71);
        }

        // where did the ball go out..? Place it on the nearest corner.
        GameAI.m_ballStorage[0] = (m_ballOutOfPlayPosition[0] < 12311) ? 150 : 24472;
        GameAI.m_ballStorage[1] = (m_ballOutOfPlayPosition[1] < 16007) ? 150 : 31865;
        GameAI.m_ballStorage[2] = 0;
        GameAI.objectResetVelocity(GameAI.m_ballStorage);

        m_setPieceMode = 1;

        GameFormation.updateLevel1();
        GameFormation.setUpPlayersInTheBox();

        //      Set the taker state
        if (m_setPieceTaker[28] != 12) {
            GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0] + (GameAI.m_ballStorage[0] < 12311 ? -1280 : 1280), GameAI.m_ballStorage[1], 11);
        }

        GameFormation.setGoalKeepersToTheirBaseLine();
        setPieceSelectionInit(m_possession, m_setPieceTaker);

        managerTipCheckandShowForCorner();
    }

    public static void setSubStateCornerAim(int oldState, int oldSubState) {
        setPieceSelectionInit(m_possession, m_setPieceTaker);
        GameAI.ballSetCollision(true);

        // get a trajectory type for the corner
        if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) {
            m_trajectoryType = 3;
        } else {
            m_trajectoryType = 2;
        }
        if (m_resetSetPieceTakerInfo) {
            // reset keys and user interface for the new corner
            setPieceReLoadSavedTargetInfo(true);
        }

        // let the AI assign a target location
        int[] targetNode = GameAI.getPassTarget(m_setPieceTaker);
        m_setPieceTargetObject[0] = targetNode[0];
        m_setPieceTargetObject[1] = targetNode[1];
    }

    public static void setSubStateCornerMicroGame(int oldState, int oldSubState) {
        GameLogic.getPlayerTeam();

        m_controller[m_possession].setControlPlayer(m_setPieceTaker);
    }

    public static void setSubStateCornerPerformKick(int oldState, int oldSubState) {
        XMLMenuSystem.setSoftKeys(9, 9);
        m_stateTimer = 5;
    }

    // Match Goal Kick Sub States
    public static void setStateMatchStateGoalKick(int oldState, int oldSubState) {
        switch (m_matchSubState) {
            case 40:
                GameRender.fadeSet(false);
                break;
            case 41:
                setSubStateGoalKickAim(oldState, oldSubState);
                break;

            case 42:
                setSubStateGoalKickMicroGame(oldState, oldSubState);
                break;
            case 43:
                setSubStateGoalKickPerformKick(oldState, oldSubState);
                break;
            default:
                break;
        }
    }

    public static void setSubStateGoalKickInit(int oldState, int oldSubState) {
        int[] keeper = GameAI.m_playerStorage[(m_possession)][0];
        m_setPieceType = 1;
        m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;
        // there isnt an official taker to remember
        m_setPieceTaker = null;
        resetHumanControlPlayer();

        // reset the offside flags
        refereeUpdateOffsidePlayerFlags(true);

        keeper[33] = -1;
        keeper[33] = -1;

        m_stateTimer = 20;

        // position the ball for the keeper
        if ((m_matchState == 17) && (m_matchSubState == 40)) {
            GameAI.m_ballStorage[0] = 12311 + (m_ballOutOfPlayPosition[0] < 12311 ? -3097 : 3097);
            GameAI.m_ballStorage[1] = (m_ballOutOfPlayPosition[1] < 16007) ? 1543 : 30472;
            GameAI.m_ballStorage[2] = 0;

            // send the keeper to the ball
            GameAI.playerSetState(keeper, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + ((DDMath.cos(keeper[14] + 128) * 1280) >> 16), 11);
        } else if (m_matchState == 14) {
            GameAI.playerSetState(keeper, 0, 0, 12);
        }
        GameAI.objectResetVelocity(GameAI.m_ballStorage);

        GameAI.teamSetState(0, 8);
        GameAI.teamSetState(1, 8);

        // Set the pass target
        int controlTeam = (m_gameMode == 2) ? getPlayerTeam() : m_possession;
        int[] target = GameLogic.nearestPlayerData(GameAI.m_ballStorage, controlTeam, 1);
        GameAI.setPassTarget(keeper, target);
        GameAI.playerSetState(target, target[25], target[26] + ((-DDMath.cos(target[14]) * 3840) >> 16), 17);

        int[] passdestination;
        int[] opponent;
        m_setPieceTargetObject[0] = GameAI.m_ballStorage[0] + DDMath.getRandom() % 2560;
        m_setPieceTargetObject[1] = DDMath.getPositiveRandom() % 1280 + 16007;
        // set the pass target for the keeper
        passdestination = GameLogic.nearestPlayerData(m_setPieceTargetObject, controlTeam, 1);
        opponent = GameLogic.nearestPlayerData(m_setPieceTargetObject, controlTeam ^ 1, 1);

        // set the target for the keeper
        GameAI.setPassTargetLong(keeper, passdestination);

        GameAI.playerSetState(passdestination, m_setPieceTargetObject[0], m_setPieceTargetObject[1], 151);
        if (m_gameMode != 2) {
            GameAI.playerSetState(opponent, m_setPieceTargetObject[0], m_setPieceTargetObject[1], 147);
            opponent[57] = passdestination[9];
        } else {
            // training: complete or reset the current tutorial
            if ((m_gameMode == 2) && (m_matchNextState != 9) &&
                    (XMLMenuSystem.m_currTutorial != 6)) {
                if (((XMLMenuSystem.m_currTutorial == 2) || (XMLMenuSystem.m_currTutorial == 4)
                        || (XMLMenuSystem.m_currTutorial == 5))
                        && XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial]) {
                    XMLMenuSystem.tutorialComplete();
                } else {
                    XMLMenuSystem.tutorialReset();

                }
            }
        }
    }

    public static void setSubStateGoalKickAim(int oldState, int oldSubState) {
    }

    public static void setSubStateGoalKickMicroGame(int oldState, int oldSubState) {
    }

    public static void setSubStateGoalKickPerformKick(int oldState, int oldSubState) {
    }

    public static void setStateMatchStateEndOfPeriod(int oldState, int oldSubState) {
        m_stateTimer = 36;

        if ((m_matchPeriod == 0) || (m_matchPeriod == 2) || (GameAI.m_teamStorage[0][6] == GameAI.m_teamStorage[1][6])) {
            GameAI.teamSetState(0, 6);
            GameAI.teamSetState(1, 6);
        } else {
            // who won?
            if (GameAI.m_teamStorage[0][6] > GameAI.m_teamStorage[1][6]) {
                GameAI.teamSetState(0, 6);
                GameAI.teamSetState(1, 7);
            } else {
                GameAI.teamSetState(0, 7);
                GameAI.teamSetState(1, 6);
            }
        }
        requestSound(1);

        // start the commentry wrap up
        if ((m_gameMode != 3) && !((m_gameMode == 1) && (m_matchPeriod == 4))) {
            if (m_matchPeriod == 0) {
                GameRender.commentarySet(true, 1);
            } else if (m_matchPeriod == 1) {
                GameRender.commentarySet(true, 3);
            }
        }
        GameRender.replayRecordBufferFlush();
    }

    public static void setStateMatchStateEndOfMatch(int oldState, int oldSubState) {
        m_stateTimer = 30;
    }

    public static void setStateMatchStateReplay(int oldState, int oldSubState) {
        if (!m_replayDoNotTrigger && (XMLMenuSystem.m_menuMatchType != 4)) {
            GameAI.m_playerStorage[0][0][2] = 0;
            GameAI.m_playerStorage[1][0][2] = 0;
            // start this state
            switch (m_matchSubState) {
                case 33:
                    XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
                    XMLMenuSystem.setMenu(16);
                    GameRender.replaySetState(true, 0, -1);
                    break;

                case 34:
                    GameRender.replaySetState(true, 2, -1);
                    break;
                case 35:
                    GameRender.replaySetState(true, 1, 5);
                    break;
                case 36:
                    GameRender.replaySetState(true, 1, 0);
                    break;
                case 37:
                    GameRender.replaySetState(true, 1, 1);
                    break;
                case 38:
                    GameRender.replaySetState(true, 1, 3);
                    break;
                case 39:
                    GameRender.replaySetState(true, 1, 4);
                    break;

                default:
                    break;
            }
        } else if (XMLMenuSystem.m_menuMatchType == 4) {
            setState(m_matchNextState, m_matchNextSubState, -1, -1);
        } else {
            m_matchState = m_matchPrevState;
            m_matchSubState = m_matchPrevSubState;
            m_matchNextState = m_matchPrevNextState;
            m_matchNextSubState = m_matchPrevNextSubState;
        }

        m_replayDoNotTrigger = false;
    }

    public static void setStateMatchStateWaitRefCard(int oldState, int oldSubState) {
        GameAI.teamSetState(0, 0);
        GameAI.teamSetState(1, 0);

        // put it against their tally of the fouls commited
        GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][12]++;
        matchEventAdd(m_foulingPlayer[12], m_foulingPlayer[11], m_matchTimer, 1);
        m_foulingPlayer[52] = m_foulingPlayer[61];

        if (m_foulingPlayer[52] == 2) {
            GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][11]++;
            // remove him from the pitch
            GameAI.playerSetState(m_foulingPlayer, 0, 16007, 75);
            matchEventAdd(m_foulingPlayer[12], m_foulingPlayer[11], m_matchTimer, 2);
        } else {
            GameAI.playerSetState(m_foulingPlayer, 0, 0, 76);
        }
    }

    public static void setStateMatchStateSubstitutions(int oldState, int oldSubState) {
        m_controller[0].resetAllActions();
        m_controller[1].resetAllActions();
        if (m_matchSubState == 50) {
            // find the first team with a pending substitution
            for (int i = 0; i < 2; i++) {
                if (XMLMenuSystem.m_subsCompletedCount[i] != XMLMenuSystem.m_subsRequestCount[i]) {
                    XMLMenuSystem.m_subsCurrentTeamProcessing = i;
                    if (i == 0) {
                        GameLogic.getPlayerTeam();
                    } else {
                        GameLogic.getOpponentTeam();
                    }
                    break;
                }
            }
            // setup this players data
            GameAI.m_playerSubOn = GameAI.m_playerStorage[XMLMenuSystem.m_subsCurrentTeamProcessing][XMLMenuSystem.getSubOnLineupId(XMLMenuSystem.m_subsCurrentTeamProcessing, XMLMenuSystem.m_subsCompletedCount[XMLMenuSystem.m_subsCurrentTeamProcessing])];
            GameAI.m_playerSubOff = GameAI.m_playerStorage[XMLMenuSystem.m_subsCurrentTeamProcessing][XMLMenuSystem.getSubOffLineupId(XMLMenuSystem.m_subsCurrentTeamProcessing, XMLMenuSystem.m_subsCompletedCount[XMLMenuSystem.m_subsCurrentTeamProcessing])];

            XMLMenuSystem.setMenu(10);

            // setup the values of the players getting subbed
            GameAI.m_playerSubOn[0] = -512;
            GameAI.m_playerSubOn[1] = 16224;
            GameAI.m_playerSubOn[21] = 64;
            GameAI.m_playerSubOn[22] = 64;
            GameAI.m_playerSubOn[15] = GameAI.m_playerSubOff[0];
            GameAI.m_playerSubOn[16] = GameAI.m_playerSubOff[1];
            GameAI.m_playerSubOn[29] = GameAI.m_playerSubOff[29];
            GameAI.playerSetState(GameAI.m_playerSubOn, 0, 0, 122);
            if (GameAI.m_playerSubOff == GameAI.m_playerInjured) {
                GameAI.m_playerSubOff[0] = -512;
                GameAI.m_playerSubOff[1] = 15790;
            } else {
                GameAI.m_playerSubOff[0] = 8207;
                GameAI.m_playerSubOff[1] = 15790;
            }

            GameAI.playerSetState(GameAI.m_playerSubOff, -512, 15790, 121);
        } else if (m_matchSubState == 53) {
            m_stateTimer = 3;
        } else if (m_matchSubState == 51) {
            m_stateTimer = GameImpl.m_inGameFrameRate * 3;
        }
    }

    public static void substitutionStart(int resumestate, int resumeSubState, int resumeNextState, int resumeNextSubState) {
        m_substitutionState = resumestate;
        m_substitutionSubState = resumeSubState;
        m_substitutionNextState = resumeNextState;
        m_substitutionNextSubState = resumeNextSubState;

        if (GameAI.m_playerInjured != null) setState(18, 48, -1, -1);
        else setState(18, 49, -1, -1);
    }

    private static void substitutionComplete() {
        int team = GameAI.m_playerSubOff[12];

        boolean m_haveHumanTeamLocalCopy = false;
        if (team == GameLogic.getPlayerTeam()) {
            m_haveHumanTeamLocalCopy = true;
        }

        if (m_haveHumanTeamLocalCopy == true) {
            GameAI.m_playerSubOn[6] &= ~0x200000;
            GameAI.m_playerSubOff[6] &= ~0x100000;
            GameAI.m_playerSubOff[6] |= 0x400000;
        } else {
            GameAI.m_playerSubOn[6] &= ~0x200000;
            GameAI.m_playerSubOff[6] &= ~0x100000;
            GameAI.m_playerSubOff[6] |= 0x400000;
        }

        XMLMenuSystem.swapPlayerAttribute(GameAI.m_playerSubOn, GameAI.m_playerSubOff, 9);
        XMLMenuSystem.swapPlayerAttribute(GameAI.m_playerSubOn, GameAI.m_playerSubOff, 55);

        // store him in the team list
        GameAI.m_playerStorage[team][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn;
        // place the guy coming out into its original slot
        GameAI.m_playerStorage[team][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff;

        // sync the lineup
        if (m_haveHumanTeamLocalCopy == true) {
            XMLMenuSystem.m_currentLineup[0][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn[11];
            XMLMenuSystem.m_currentLineup[0][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff[11];
        } else {
            XMLMenuSystem.m_currentLineup[1][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn[11];
            XMLMenuSystem.m_currentLineup[1][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff[11];
        }


        if (m_setPieceTaker == GameAI.m_playerSubOff) {
            m_setPieceTaker = GameAI.m_playerSubOn;
        }

        GameFormation.jumpPlayersToTheirPositions();

        if (GameAI.m_playerSubOff == GameAI.m_playerInjured) {
            GameAI.m_playerInjured = null;
        }

        GameAI.m_playerSubOn = null;
        GameAI.m_playerSubOff = null;

        XMLMenuSystem.m_subsCompletedCount[team]++;
    }

	public static void ballUpdate()
	{
		boolean	checkExternalGoalCollision	= false;
		boolean checkInternalGoalCollision = false;
		boolean hitthepost = false;

		// Remember the old position (unclamped)
		int oldxRaw  = GameAI.m_ballStorage[0];
		int oldyRaw  = GameAI.m_ballStorage[1];
		int oldzRaw  = GameAI.m_ballStorage[2];

		int oldx  = DDMath.max( oldxRaw, 0 );
		int oldy  = DDMath.max( oldyRaw, 0 );
		int oldz1 = DDMath.max( oldzRaw, 0 );
		int oldx1 = DDMath.min( oldx, 24621 );
		int oldy1 = DDMath.min( oldy, 32014 );
		ballUpdateMovement();   //update ball direction and position

    	// Remember the new position
		int x = GameAI.m_ballStorage[0];
		int y = GameAI.m_ballStorage[1];
		int z = GameAI.m_ballStorage[2];
		 int balloutofplay = 0;

		//Check to see if the BALL is in the goal
		if( !GameAI.ballIsInTheGoal() )
		{
			checkExternalGoalCollision = true;

			if( !(m_matchState == 2) &&
                  !(m_matchState == 4) )
			{

				if( (((y <= 1) && (y > -884)) ||
			     ((y > 32014) && (y <= 32899))) &&
			       (GameAI.m_ballStorage[2] <= 624 ) )
				{
					checkExternalGoalCollision = true;
				}
			}
			else
			{
				if ( ballCheckCollisionWithLeftPitchEdge(oldx1, x) )
				{
					balloutofplay = 1;
				}

				if ( ballCheckCollisionWithRightPitchEdge( oldx1, x ) )
				{
					balloutofplay = 2;
				}

				if ( ballCheckCollisionWithBottomPitchEdge(oldy1, y) )
				{
					int ydiff = (y - oldy1);
					int xline = ((ydiff!=0)?(((x-oldx1)<<8)/ydiff):0)*(0 - oldy1) >> 8;xline += oldx1;
					int zline = ((y-oldy1)!=0)?(((z-oldz1)<<8)/(y - oldy1)):0;zline = zline*(0 - oldy1) >> 8;zline += oldz1;

					if ( ballCheckCollisionWithGoalPosts( xline, y, zline ) )
					{
						if (GameAI.ballGetLastTouchPlayer()[28] != 29)
						{
							// Put the ball at the position where it hit the post.
							GameAI.m_ballStorage[0] = xline;
							GameAI.m_ballStorage[2] = zline;
							int i = (xline > 12311)?	13693:10929;

							int posty = 0;
							GameAI.ballSetToFreeBall();
							ballAndPostCollisionReaction(i,posty,GameAI.m_ballStorage[0],GameAI.m_ballStorage[1]);
							hitthepost = true;

							if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4)))
							{
								balloutofplay = 4;
							}
						}
					}
					else
					if ( ballCheckCollisionWithCrossBar( xline, y, zline ) )
					{
						if (GameAI.ballGetLastTouchPlayer()[28] != 29)
						{
							// Put the ball at the position where it hit the
							// crossbar.
							GameAI.m_ballStorage[0] = xline;
							GameAI.m_ballStorage[2] = zline;

							GameAI.ballSetToFreeBall();
							ballAndBarCollisionReaction(643,0, GameAI.m_ballStorage[2], GameAI.m_ballStorage[1]);
							hitthepost = true;
							if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4)))
							{
								 balloutofplay = 4;
							}
						}
					}
					else
					if ( ballCheckCollisionWithGoal( xline, y, zline ))
					{
						// Keep the ball between the posts
						GameAI.m_ballStorage[0] = DDMath.min( GameAI.m_ballStorage[0], 13674 );
						GameAI.m_ballStorage[0] = DDMath.max( GameAI.m_ballStorage[0], 10948 );
						x = GameAI.m_ballStorage[0];
						checkInternalGoalCollision = true;
						checkExternalGoalCollision = false;
						if ( ballCheckItsFullyOverTheGoalLine( x, y, z ) )
						{
							GameAI.m_ballStorage[6] |= 0x40;
						}
					}
					else
					{
						balloutofplay = 8;
						checkExternalGoalCollision = true;
					}
				}

				if ( ballCheckCollisionWithTopPitchEdge( oldy1, y ) )
				{
					int xline = ((y-oldy1)>0)?(((x-oldx1)<<8)/(y - oldy1)):0;

					xline = xline*(32015 - oldy1) >> 8;xline += oldx1;
					int zline = ((y-oldy1)>0)?(((z-oldz1)<<8)/(y - oldy1)):0;
					zline = zline*(32015 - oldy1) >> 8;zline += oldz1;

					if ( ballCheckCollisionWithGoalPosts(xline, y, zline) )
					{
						if (GameAI.ballGetLastTouchPlayer()[28] != 29)
						{
							GameAI.m_ballStorage[0] = xline;
							GameAI.m_ballStorage[2] = zline;
							GameAI.m_ballStorage[1] = 32010;
							hitthepost = true;

							int posty = 32015;

							int postx = (xline > 12311)?13693:10929;

							ballAndPostCollisionReaction(postx,posty,GameAI.m_ballStorage[0],GameAI.m_ballStorage[1]);

							if ( (m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4)) )
							{
								balloutofplay = 4;
							}
						}
					}
					else
					if ( ballCheckCollisionWithCrossBar(xline, y, zline) )
					{
						if (GameAI.ballGetLastTouchPlayer()[28] != 29)
						{
							// Put the ball at the position where it hit the
							// crossbar.
							GameAI.m_ballStorage[0] = xline;
							GameAI.m_ballStorage[2] = zline;

							ballAndBarCollisionReaction(643,32015, GameAI.m_ballStorage[2], GameAI.m_ballStorage[1]);
							hitthepost = true;

							if ( (m_gameMode == 3) || ( (m_gameMode == 1) && (m_matchPeriod == 4) ) )
							{
								balloutofplay = 4;
							}
						}
					}
					else
					if ( ballCheckCollisionWithGoal(xline, y, zline) )
       		       	{
						// Keep the ball between the posts
        				GameAI.m_ballStorage[0] = DDMath.min( GameAI.m_ballStorage[0], 13674 );
						GameAI.m_ballStorage[0] = DDMath.max( GameAI.m_ballStorage[0], 10948 );
						x = GameAI.m_ballStorage[0];
						checkInternalGoalCollision = true;
						checkExternalGoalCollision = false;

						if ( ballCheckItsFullyOverTheGoalLine( x, y, z ) )
						{
							GameAI.m_ballStorage[6] |= 0x40;
						}

	    				// Start the game mode reset timer in game mode 4
       			        if ( m_gameMode == 4 )
	        			{
							m_gameModeResetTimer = 20;
						}
					}
					else
					{
						balloutofplay = 4;
						checkExternalGoalCollision = true;
					}
				}
			}
    	}
		else
		{
			// Ball IS in the goal.
			DDDebug.msg("XY ******************** BALL IS IN THE GOAL *********************************");
			checkInternalGoalCollision = true;
		}

	    // If someone hit the post, tag the replay and vibrate
	    if (hitthepost)
	    {
			GameRender.replaySetEventTag( 32763 );
			GameImpl.vibratePlay(200);
		}

		if (checkInternalGoalCollision && !hitthepost)
		{
			GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 244) >> 8;
			GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 244) >> 8;
			GameAI.m_ballStorage[5] = (GameAI.m_ballStorage[5] * 244) >> 8;

			if ((y <= 0) || (y >= 32015))
			{
				// Check in y direction to see if the ball has hit the net
				if ( oldy1 <= 32899 )
				{
					if ( y > 32899 )
					{
						// Net reaction
						GameRender.m_goalAnimateNet=true;
						GameAI.m_ballStorage[1] = 32898;
		       		    GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 76) >> 8;
		      			GameAI.m_ballStorage[4] = -(GameAI.m_ballStorage[4] * 76) >> 8;
					}
				}

				if ( oldy1 >= -884 )
				{
					if ( y < -884 )
					{
						// Net reaction
						GameRender.m_goalAnimateNet=true;
						GameAI.m_ballStorage[1] = -883;
		       		    GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 76) >> 8;
		      			GameAI.m_ballStorage[4] = -(GameAI.m_ballStorage[4] * 76) >> 8;
			    	}

				}

				// Check in x direction to see if ball has hit the side of the goal
				// (positions relative to the goal's centre)

				int ox = oldx1-12311;
				int nx = x-12311;

				if ((ox >= -1363) && (nx < -1363))
				{
					GameAI.m_ballStorage[0]=10949;
		            GameAI.m_ballStorage[3] = -(GameAI.m_ballStorage[3] * 76) >> 8;
		            GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 76) >> 8;
				}

				if ((ox <= 1363) && (nx > 1363))
				{
					GameAI.m_ballStorage[0]=13673;
		            GameAI.m_ballStorage[3] = -(GameAI.m_ballStorage[3] * 76) >> 8;
		            GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 76) >> 8;
				}

				// Keep the ball below the crossbar height
				if ( oldz1 <= 624 )
				{
					if ( z > 624 )
					{
						GameAI.m_ballStorage[2] = 624;
					}
				}
			}
		}

		// Collisions with the outside of the goal
		if (checkExternalGoalCollision && !hitthepost)
		{
			// Left side of the goal
			if ((oldxRaw <= 10948) && (x > 10948 ) )
			{
				int i = (x - oldx1 > 0 ? ((y - oldy1) << 8) / (x - oldx1) : 0);
				i = (i * (10948-oldx1)) >> 8;i += oldy1;

				if ((((y <= 1) && (y > -884)) ||
				     ((y >= 32014) && (y <= 32899))) &&
				       (GameAI.m_ballStorage[2] <= 624) )
				{
					// Check for goal down the left edge
					if( Trajectory.isBallUnderTrajectoryControl() )
					{
						// Ball needs returning to free trajectory!
						Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
						GameAI.ballSetToFreeBall();
					}

					// Kick off a neat goal net animation
					GameRender.m_goalAnimateNet=true;

					balloutofplay = 0;

					// Clear the has-entered-goal flag
					GameAI.m_ballStorage[6] &= ~0x40;

					// Reset position
					GameAI.m_ballStorage[0]=10948;
					GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
					GameAI.m_ballStorage[3] *=-1;
					GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
				}
			}

			// Right side of the goal
			if ((oldxRaw >= 13674) &&
			    (x < 13674 ))
			{
				int i = (x - oldx1 > 0 ? ((y - oldy1) << 8) / (x - oldx1) : 0);
				i = (i * (13674-oldx1)) >> 8;i += oldy1;

				if ((((y <= 1) && (y > -884)) ||
				     ((y >= 32014 ) && (y <= 32899))) &&
				       (GameAI.m_ballStorage[2] <= 624) )
				{
					// Check for goal down the right edge
					if( Trajectory.isBallUnderTrajectoryControl() )
					{
						// Ball needs returning to free trajectory!
						GameAI.ballSetToFreeBall();
						Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
					}

					// Kick off a neat goal net animation
					GameRender.m_goalAnimateNet=true;

					balloutofplay = 0;

					// Clear the has-entered-goal flag
					GameAI.m_ballStorage[6] &= ~0x40;

					// Reset position
					GameAI.m_ballStorage[0]=13674;
					GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
					GameAI.m_ballStorage[3] *=-1;
					GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
				}
			}


			// Back of the net
			if (((oldyRaw > 32899) && (y <= 32899)) ||
			     ((oldyRaw < -884) && (y >= -884)))
			{
				if ((x >= 10948) &&
				     (x <  13674 ))
				{
						if( Trajectory.isBallUnderTrajectoryControl() )
						{
							// Ball needs returning to free trajectory!
							Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
							GameAI.ballSetToFreeBall();
						}

						// Clear the has-entered-goal flag
						GameAI.m_ballStorage[6] &= ~0x40;

						// Reset position
						if (GameAI.m_ballStorage[1] > 32015)
						{
							GameAI.m_ballStorage[1] = 32900;
						}
						else
						{
							GameAI.m_ballStorage[1] = -885;
						}

						// Kick off a neat goal net animation
						GameRender.m_goalAnimateNet=true;
						GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
						GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;

						GameAI.m_ballStorage[4] *= -1;

				}
			}

			// Check to see if the ball has come down onto the top of the goal

			if ((oldzRaw >= 624) && (z < 624))
			{
				if ((x > 10948) &&
				     (x < 13674))
				{

					if ( ((y < 1) && (y >= -884)) ||
				     ((y > 32014) && (y <= 32899)) )
					{
						if( Trajectory.isBallUnderTrajectoryControl() )
						{
							// Ball needs returning to free trajectory!
							Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
							GameAI.ballSetToFreeBall();
						}

						balloutofplay=0;			// Zero the flag
						// Clear the has-entered-goal flag
						GameAI.m_ballStorage[6] &= ~0x40;

						// Reset position
						GameAI.m_ballStorage[2] = 624;

						// Kick off a neat goal net animation
						GameRender.m_goalAnimateNet=true;

						int i=GameAI.m_ballStorage[5];
						if (i<0)
						{
								GameAI.m_ballStorage[5] = (-(i*107))>>8;
						}
					}
				}
			}


			// Rebound in y when the ball crosses y = -1561 or y = 33576 below height 205
			if( (((GameAI.m_ballStorage[4] + y <  -1561) && (y >= -1561) && (GameAI.m_ballStorage[4]<0))||
			    (((GameAI.m_ballStorage[4] + y >  33576) && (y <= 33576) && (GameAI.m_ballStorage[4]>0))))
			    )
			{
				if(GameAI.m_ballStorage[2] < 205)
					{
						GameAI.m_ballStorage[4] = - GameAI.m_ballStorage[4] /3;

						GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] + (((DDMath.abs(GameAI.m_ballStorage[4])/3))*2);

					}
			}


			// Rebound in x when the ball crosses x = -1561 or x = 25902 below height 205

			if(((GameAI.m_ballStorage[3] + x <  -1561) && (x >= -1561) && (GameAI.m_ballStorage[3]<0) && (GameAI.m_ballStorage[2] < 205)) ||
			    (((GameAI.m_ballStorage[3] + x >  25902) && (x <= 25902) && (GameAI.m_ballStorage[3]>0) && (GameAI.m_ballStorage[2] < 205)))
			   )
			{

					if (((y > -828) && (y <  14902)) ||
			        ((y > 15179) && (y <  32843))
			      )
			    {
						GameAI.m_ballStorage[3] = - GameAI.m_ballStorage[3] /3;

						GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] + ((DDMath.abs(GameAI.m_ballStorage[3])/3)*2);
					}
			}

		}

		if (m_matchState == 2)
		{
			if (balloutofplay != 0)
			{
				ballSetOutOfPitchSide(balloutofplay);
			}
			else if( ! GameAI.ballIsPossessed() && GameAI.m_ballStorage[2] > 0)
			{
				ballCalculateFutureBouncePosition();
			}
		}

		// add ball to player collision info except if it has been added
		// by player manager
		if (((GameAI.m_ballStorage[6] & 0x80)==0) &&
			((m_matchState == 2) ||
				(m_matchState==17 && m_matchSubState == 43)||
				(m_matchState==9 && m_matchSubState == 29)||
				(m_matchState==9 && m_matchSubState == 30)||
				(m_matchState==6 && m_matchSubState == 19)||
				(m_matchState==8 && m_matchSubState == 15)

			))
		{
			Object_AddToCollisionList( GameAI.m_ballStorage, 30 );
		}
	}

    public static final void ballUpdateMovement()
    {
		// Remember the old position
        int oldx = GameAI.m_ballStorage[0];
        int oldy = GameAI.m_ballStorage[1];
        int oldz = GameAI.m_ballStorage[2];

		oldx  = DDMath.max( oldx, 0 );
		oldy  = DDMath.max( oldy, 0 );
        oldz  = DDMath.max( oldz, 0 );
		oldx = DDMath.min( oldx, 24621 );
		oldy = DDMath.min( oldy, 32014 );

		int xdist, ydist, distfromtargetsq;
		{
			xdist = oldx - GameAI.m_passTargetObject[0];
			ydist = oldy - GameAI.m_passTargetObject[1];
			xdist = xdist*xdist;
			ydist = ydist*ydist;
			distfromtargetsq = xdist + ydist;
		}

		// Drop the pass or shot flags once the ball moves away from its target
        if( ( GameAI.m_ballStorage[6] & 4 ) != 0)
        {
            int moveDir = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4] );
            int ptDir = DDMath.calcAngle( GameAI.m_ballStorage, GameAI.m_passTargetObject);
			int abs = DDMath.abs(DDMath.calcTurnAngle( moveDir, ptDir ));

			if (abs > 21 && distfromtargetsq > 262144)
			{
            	GameAI.ballClearAllPassFlags();
        	}
            if(	((GameAI.m_ballStorage[3]*GameAI.m_ballStorage[3]+GameAI.m_ballStorage[4]*GameAI.m_ballStorage[4]) < 6400)
				)
            {
            	GameAI.ballClearAllPassFlags();
            }

        }
        else if( ((GameAI.m_ballStorage[6] & 0x10 ) != 0) )
        {
            int moveDir = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4]);
            int stDir = DDMath.calcAngle( GameAI.m_ballStorage, GameAI.m_shotTargetObject );
			int abs = DDMath.abs(DDMath.calcTurnAngle( moveDir, stDir ));
            if ( abs > 10)
			{
				GameAI.m_ballStorage[6] &= ~0x10;
            }
        }

        // Control ball trajectories here...

        if( Trajectory.isBallUnderTrajectoryControl() )
        {
        	// it is, so we handle that here in the Trajectory class...
        	Trajectory.updateTrajectory(GameAI.m_ballStorage,0);
        }
        else
        {
        	{
            	// Do gravity if ball is off the floor
            	if (GameAI.m_ballStorage[2] > 0 || GameAI.m_ballStorage[5] != 0) GameAI.m_ballStorage[5] -= GRAVITY_PER_FRAME;

            	// Update ball position
				GameAI.m_ballStorage[0] += GameAI.m_ballStorage[3];
				GameAI.m_ballStorage[1] += GameAI.m_ballStorage[4];
		    	GameAI.m_ballStorage[2] += GameAI.m_ballStorage[5];

			    if (GameAI.m_ballStorage[2] < 0 )
		    	{
		    		// Calculate at what point of this frames movement did the ball hit the ground.
		    		int impactVelZ = -GameAI.m_ballStorage[5];
					if (impactVelZ <= BALL_BOUNCE_THRESHOLD_VELOCITY)
					{
						// Once in a while the ball bounces too small to be noticed.
						GameAI.m_ballStorage[5] = 0;
						GameAI.m_ballStorage[2] = 0;
					}
					else
					{

			    		// Rubber Ball Bounce - Bounce friction for X,Y should be 0.75

						GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 192) >> 8;
						GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 192) >> 8;

						// Calculate Z velocity by reversing the velocity and then using friction settings
			    		GameAI.m_ballStorage[5] = (impactVelZ * 107) >> 8;

						// Calculate the position based on the impact point
		    			int timeBeforeImpact = ((oldz<<8)/impactVelZ);
						int timeAfterImpact = 256 - timeBeforeImpact;
		    			GameAI.m_ballStorage[2] = (timeAfterImpact * GameAI.m_ballStorage[5]) / 256;

		    			GameAI.m_ballStorage[6] &= ~8;
		    			GameAI.m_ballStorage[6] &= ~0x1000;
		    			GameAI.m_playerRunningOntoBall = null;
					}
				}

	        	// If ball is on the floor, slow it down with friction
    	        if ((GameAI.m_ballStorage[2] >= 0) && (GameAI.m_ballStorage[6] & 0x400)==0)
        	    {
            		if( GameAI.m_ballStorage[2] == 0)
            		{
            			GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * m_friction) / 256;
            			GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * m_friction) / 256;
            		}
            		else
            		{
            			GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * AIR_RESISTANCE) / 256;						 //AIR RESISTANCE
						GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * AIR_RESISTANCE) / 256;
					}

   	        		// If ball is moving very slowly, then bring it to a halt
   	        		int SMALL_TOL       = 614 / GameImpl.m_inGameFrameRate;		// Small tolerance for floating ops
       		     	if( DDMath.sqrtRout( (GameAI.m_ballStorage[3]*GameAI.m_ballStorage[3]) + (GameAI.m_ballStorage[4]*GameAI.m_ballStorage[4]) ) < SMALL_TOL)
           		 	{
               			GameAI.m_ballStorage[3]=GameAI.m_ballStorage[4]=0;
           	 		}
        		}
        	}
    	}
	}

    public static final boolean ballCheckCollisionWithLeftPitchEdge( int oldx, int newx )
    {
    	return (( oldx >= 0 ) && ( newx < 0));
    }

    public static final boolean ballCheckCollisionWithRightPitchEdge( int oldx, int newx )
    {
    	return (( oldx < 24622 ) && ( newx >= 24622 ));
    }

    public static final boolean ballCheckCollisionWithBottomPitchEdge( int oldy, int newy )
    {
    	return (( oldy >= 0 ) && ( newy < 0));
    }

    public static final boolean ballCheckCollisionWithTopPitchEdge( int oldy, int newy )
    {
    	return (( oldy < 32015 ) && ( newy >= 32015 ));
    }

	public static final boolean ballCheckCollisionWithGoalPosts( int x, int y, int z )
	{
		return(( ((x > 10910) && (x < 10948) ) ||
			    ( (x < 13712) && (x > 13674) ) ) &&
			    (z < 624 ));
	}

    public static final boolean ballCheckCollisionWithCrossBar( int x, int y, int z )
    {
		return( (x > 10948) &&
			    (x < 13674) &&
			    (z < 662) &&
			    (z > 624 ));

    }

	public static final boolean ballCheckCollisionWithGoal( int x, int y, int z )
	{
		return((x > 10948) &&
			   (x < 13674) &&
			   (z < 624));

	}

	public static final boolean ballCheckItsFullyOverTheGoalLine(int centreofballx, int centreofbally, int centreofballz)
	{
		if (centreofbally < -102 || centreofbally > 32117) {
			return true;
		}
		return false;
	}

	public static final void ballAndPostCollisionReaction(int postcentrex, int postcentrey, int ballhitx, int ballhity)
	{
		int newy;

		newy = DDMath.sqrtRout(361 - ((postcentrex - ballhitx) * (postcentrex - ballhitx)));
		if (ballhity > 16007) {
			newy = 32015 - newy;
		}
		ballCylindricalCollisionReaction(postcentrex, postcentrey, ballhitx, newy, 165);
	}

	public static final void ballAndBarCollisionReaction(int postcentrez, int postcentrey, int ballhitz, int ballhity)
	{
		int newy;
		newy = DDMath.sqrtRout(361 - ((postcentrez - ballhitz) * (postcentrez - ballhitz)));
		if (ballhity > 16007) {
			newy = 32015 - newy;
		}
		ballCylindricalCollisionReactionBar(postcentrez, postcentrey, ballhitz, newy, 116);
	}

	public static final void ballCylindricalCollisionReaction(int cylindercentrex, int cylindercentrey,
			int collisionx, int collisiony, int speedscale)
	{
		int normal = DDMath.atan(collisionx - cylindercentrex, collisiony - cylindercentrey);
		int indir = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4]);

		indir = (indir + 128) & 0xFF;

		int fixamount = DDMath.calcTurnAngle(normal, indir);
		int diff = DDMath.min(DDMath.abs(fixamount), 49);

		if (fixamount > 0) {
			indir = normal + diff;
		} else {
			indir = normal - diff;
		}

		diff = DDMath.CalcModDifference(normal, indir);
		diff = DDMath.min(diff, 56);

		int outdir = (normal - DDMath.calcTurnAngle(normal, indir)) & 0xff;

		int length = DDMath.sqrtRout(GameAI.m_ballStorage[3] * GameAI.m_ballStorage[3] + GameAI.m_ballStorage[4]
				* GameAI.m_ballStorage[4]);

		length = (length * speedscale) >> 8;
		length = DDMath.max(length, MIN_POST_REBOUND_SPEED);

		GameAI.m_ballStorage[3] = (DDMath.sin(outdir) * length) >> 16;
		GameAI.m_ballStorage[4] = (DDMath.cos(outdir) * length) >> 16;

		length = 38;

		GameAI.m_ballStorage[0] = cylindercentrex + ((DDMath.sin(normal) * length) >> 16);
		GameAI.m_ballStorage[1] = cylindercentrey + ((DDMath.cos(normal) * length) >> 16);
	}

	public static final void ballCylindricalCollisionReactionBar(int cylindercentrez, int cylindercentrey, int collisionz,
			int collisiony, int speedscale)
	{
		int normal = DDMath.atan(collisionz - cylindercentrez, collisiony - cylindercentrey);
		int indir = DDMath.atan(GameAI.m_ballStorage[5], GameAI.m_ballStorage[4]);

		indir = (indir + 128) & 0xFF;

		int fixamount = DDMath.calcTurnAngle(normal, indir);
		int diff = DDMath.min(DDMath.abs(fixamount), 49);

		if (fixamount > 0) {
			indir = normal + diff;
		} else {
			indir = normal - diff;
		}

		diff = DDMath.CalcModDifference(normal, indir);

		int outdir = (normal - DDMath.calcTurnAngle(normal, indir)) & 0xff;

		int length = DDMath.sqrtRout(GameAI.m_ballStorage[5] * GameAI.m_ballStorage[5] + GameAI.m_ballStorage[4]
				* GameAI.m_ballStorage[4]);
		length = (length * speedscale) >> 8;
		length = DDMath.max(length, MIN_POST_REBOUND_SPEED);

		GameAI.m_ballStorage[5] = (DDMath.sin(outdir) * length) >> 16;
		GameAI.m_ballStorage[4] = (DDMath.cos(outdir) * length) >> 16;

		length = 38;
		GameAI.m_ballStorage[2] = cylindercentrez + ((DDMath.sin(normal) * length) >> 16);
		GameAI.m_ballStorage[1] = cylindercentrey + ((DDMath.cos(normal) * length) >> 16);
	}

	public static final void ballSetOutOfPitchSide(int balloutofplay)
	{
		int i2;

		/////////////////////////////////////////////////////////////////////////////
		// Set default restart timer.
		/////////////////////////////////////////////////////////////////////////////

		if (m_gameMode == 4) {
			m_gameModeResetTimer = 1 * GameImpl.m_inGameFrameRate;
		} else if (m_gameMode == 3
				|| (m_gameMode == 1 && m_matchPeriod == 4)) {
			if (m_gameModeResetTimer <= 0)
			{
				penaltyShootOutUpdateScores(balloutofplay == 16);
			}
			setState(3, -1, 3, -1);
		}

		/////////////////////////////////////////////////////////////////////////////
		// Reset the last touching player's state.
		/////////////////////////////////////////////////////////////////////////////

		i2 = GameAI.m_ballStorage[10];
		if (GameAI.m_playerStorage[i2 & 1][i2 >> 1][28] == 9) {
			GameAI.playerSetState(GameAI.m_playerStorage[i2 & 1][i2 >> 1], 0, 0, 0);
			m_replayDoNotTrigger = true;
		}

		/////////////////////////////////////////////////////////////////////////////
		// Throw ins
		/////////////////////////////////////////////////////////////////////////////

		if ((balloutofplay & 3) != 0) {
			if (GameAI.m_playerWithBall != null) {
				GameAI.playerSetState(GameAI.m_playerWithBall, GameAI.m_playerWithBall[25],
						GameAI.m_playerWithBall[26], 1);
				GameAI.m_playerWithBall = null;

				m_controller[0].setControlPlayer(null);
				m_controller[1].setControlPlayer(null);
			}
			setState(3, -1, 5, 44);
		}

		/////////////////////////////////////////////////////////////////////////////
		// Corners / Goal Kicks
		/////////////////////////////////////////////////////////////////////////////

		if ((balloutofplay & 12) != 0) {
			if (GameAI.m_playerWithBall != null) {
				GameAI.playerSetState(GameAI.m_playerWithBall, GameAI.m_playerWithBall[25],
						GameAI.m_playerWithBall[26], 1);
				GameAI.m_playerWithBall = null;
			}

			if ((m_gameMode == 1 && m_matchPeriod != 4) || m_gameMode == 4) {
				GameRender.replaySetEventTag(32764);

				if ((GameAI.teamGetPitchSide(m_possession) == 0 && balloutofplay == 8)
						|| (GameAI.teamGetPitchSide(m_possession) == 1 && balloutofplay == 4))
				{
					setState(3, -1, 6, 16);
				} else {
					setState(3, -1, 17, 40);
				}
			} else if (m_gameMode == 2) {
				if (balloutofplay == 8) {
					setState(3, -1, 17, 40);
				} else {
					setState(3, -1, 6, 16);
				}
			}
		}

		/////////////////////////////////////////////////////////////////////////////
		// Goals
		/////////////////////////////////////////////////////////////////////////////

		if ((balloutofplay & 48) != 0) {
			// Credit the shooter unless the last touch was by one of the excluded states.
			int[] ltp = GameAI.ballGetLastTouchPlayer();
			if (ltp[9] == 0) {
				if (ltp[28] == 29 || ltp[28] == 47 || ltp[28] == 40) {
					return;
				}
				if (m_shootingPlayer != null) {
					GameAI.ballSetLastTouchPlayer(m_shootingPlayer);
				}
			}

			int[] plr = GameAI.ballGetLastTouchPlayer();
			m_scorerTeam = GameAI.ballGetLastTouchPlayerTeam();
			m_scorerID = GameAI.ballGetLastTouchPlayerID();

			if (m_gameMode == 1 || m_gameMode == 3) {
				requestSound(2);
			}

			if (m_gameMode != 3
					&& (m_gameMode != 1 || m_matchPeriod != 4)) {
				if ((GameLogic.objectGetCurrentPitchSide(GameAI.m_ballStorage) == 0 && GameAI
						.teamGetPitchSide(GameAI.ballGetLastTouchPlayerTeam()) == 0)
						|| (GameLogic.objectGetCurrentPitchSide(GameAI.m_ballStorage) == 1 && GameAI
								.teamGetPitchSide(GameAI.ballGetLastTouchPlayerTeam()) == 1)) {
					setState(1, 20, 1, 9);
					GameAI.m_playerStorage[m_scorerTeam][plr[11]][73]++;
				} else {
					setState(1, 20, 1, 8);
				}

				if (m_scorerTeam == 0) {
					GameRender.replaySetEventTag(32766);
				} else {
					GameRender.replaySetEventTag(32765);
				}
			}

			resetHumanControlPlayer();
		}
	}

	public static final void ballCalculateFutureBouncePosition()
	{
		if (Trajectory.isBallUnderTrajectoryControl()) {
			m_futureBallObject[0] = Trajectory.getEndX(0);
			m_futureBallObject[1] = Trajectory.getEndY(0);
			m_futureBallObject[2] = Trajectory.getEndZ(0);
			if (m_futureBallObject[2] > 0) {
				m_futureBallObject[3] = Trajectory.getEndVelocityX(0);
				m_futureBallObject[4] = Trajectory.getEndVelocityY(0);
				m_futureBallObject[5] = Trajectory.getEndVelocityZ(0);
				m_futureBallHasBounced = false;
				while (!m_futureBallHasBounced) {
					ballCalculateFuturePositionStepOneFrameAhead();
				}
			}
		} else {
			ballCalculateFuturePositionSetCurrentBallPosition();
			while (!m_futureBallHasBounced) {
				ballCalculateFuturePositionStepOneFrameAhead();
			}
		}

		m_ballBouncePositionX = m_futureBallObject[0];
		m_ballBouncePositionY = m_futureBallObject[1];
		m_ballBouncePositionZ = m_futureBallObject[2];
	}

	public static final void ballCalculateFutureBallPosition(int framesahead)
	{
		if (Trajectory.isBallUnderTrajectoryControl()) {
			if (Trajectory.getTimeToTarget(0) > framesahead) {
				Trajectory.calculateTrajectoryPosition(GameAI.m_tempStorage, 0, Trajectory.m_trajectoryParams[0][7]
						+ framesahead);
				m_futureBallObject[0] = GameAI.m_tempStorage[0];
				m_futureBallObject[1] = GameAI.m_tempStorage[1];
				m_futureBallObject[2] = GameAI.m_tempStorage[2];
			} else {
				int i = framesahead - Trajectory.getTimeToTarget(0);
				m_futureBallObject[0] = Trajectory.getEndX(0);
				m_futureBallObject[1] = Trajectory.getEndY(0);
				m_futureBallObject[2] = Trajectory.getEndZ(0);
				m_futureBallObject[3] = Trajectory.getEndVelocityX(0);
				m_futureBallObject[4] = Trajectory.getEndVelocityY(0);
				m_futureBallObject[5] = Trajectory.getEndVelocityZ(0);
				for (int step = 0; step < i; step++) {
					ballCalculateFuturePositionStepOneFrameAhead();
				}
			}
		} else {
			ballCalculateFuturePositionSetCurrentBallPosition();
			for (int i = 0; i < framesahead; i++) {
				ballCalculateFuturePositionStepOneFrameAhead();
			}
		}
	}

	public static final void ballCalculateFuturePositionStepOneFrameAhead()
	{
		int postyendofpitch = 24621;
		int oldx, oldy, oldz, impactVelZ, timeBeforeImpact, timeAfterImpact;
		oldx = m_futureBallObject[0];
		oldy = m_futureBallObject[1];
		oldz = m_futureBallObject[2];
		oldx = DDMath.max(oldx, 0);
		oldy = DDMath.max(oldy, 0);
		oldz = DDMath.max(oldz, 0);
		oldx = DDMath.min(oldx, postyendofpitch);
		oldy = DDMath.min(oldy, 32014);

		// Handle Z equation separately -only if ball is possibly airborn!
		if (m_futureBallObject[2] > 0 || m_futureBallObject[5] != 0) {
			m_futureBallObject[5] -= GRAVITY_PER_FRAME;
		}

		m_futureBallObject[0] += m_futureBallObject[3];
		m_futureBallObject[1] += m_futureBallObject[4];
		m_futureBallObject[2] += m_futureBallObject[5];

		if (m_futureBallObject[2] < 0) {
			impactVelZ = -m_futureBallObject[5];
			m_futureBallHasBounced = true;

			if (impactVelZ <= BALL_BOUNCE_THRESHOLD_VELOCITY) {
				// stop perpetual bouncing.
				m_futureBallObject[5] = 0;
				m_futureBallObject[2] = 0;
			} else {
				m_futureBallObject[3] = (m_futureBallObject[3] * 192) / 256;
				m_futureBallObject[4] = (m_futureBallObject[4] * 192) / 256;

				m_futureBallObject[5] = (impactVelZ * 107) / 256;

				// calculate roughly how far past contact point ball is.
				timeBeforeImpact = (oldz << 8) / impactVelZ;
				timeAfterImpact = 256 - timeBeforeImpact;

				m_futureBallObject[2] = (m_futureBallObject[5] * timeAfterImpact) >> 8;

				m_futureBallObject[6] &= ~0x00001008;
			}
		} // ball may have stopped rolling...
		else if (m_futureBallObject[2] == 0 && m_futureBallObject[5] == 0) {
			m_futureBallHasBounced = true;
		}

		if (m_futureBallObject[2] >= 0 && (m_futureBallObject[6] & 0x400) == 0) {
			if (m_futureBallObject[2] == 0) {
				m_futureBallObject[3] = (m_futureBallObject[3] * m_friction) / 256;
				m_futureBallObject[4] = (m_futureBallObject[4] * m_friction) / 256;
			} else {
				m_futureBallObject[3] = (m_futureBallObject[3] * AIR_RESISTANCE) / 256;
				m_futureBallObject[4] = (m_futureBallObject[4] * AIR_RESISTANCE) / 256;
			}

			// If the ball's moving too slow, just set it to stationary.
			{
				final int SMALL_TOLERANCE = 614 / GameImpl.m_inGameFrameRate;

				if (DDMath.sqrtRout(m_futureBallObject[3] * m_futureBallObject[3] + m_futureBallObject[4]
						* m_futureBallObject[4]) < SMALL_TOLERANCE) {
					m_futureBallObject[3] = 0;
					m_futureBallObject[4] = 0;
				}
			}
		}
	}

	public static final void ballCalculateFuturePositionSetCurrentBallPosition()
	{
		GameAI.objectCopyValues(GameAI.m_ballStorage, m_futureBallObject, 0, 9);
		m_futureBallHasBounced = false;
	}

	public static boolean isFreeBallSituation()
	{
		int ltp = GameAI.m_ballStorage[10];

		if (GameAI.m_playerStorage[ltp & 1][ltp >> 1][28] == 71 && (GameAI.m_ballStorage[6] & 0x1c) == 0) {
			GameAI.ballSetToFreeBall();
		}

		return (!GameAI.ballIsInTheGoal()) && (!GameAI.ballIsPossessed()) && (!GameAI.ballIsInAPass())
				&& (!GameAI.ballIsInAShot());
	}

	public static final int[] nearestPlayerData(int[] object, int team, int flags)
	{
		int dist = Integer.MAX_VALUE, dir, pdir;
		int[] retob = (int[]) null;
		int x, y;

		for (int i = 1; i < 11; i++) {
			if (GameAI.m_playerStorage[team][i] != object && GameAI.m_playerStorage[team][i][52] != 2
					&& GameAI.m_playerStorage[team][i][28] != 117) {
				if ((flags & 1) != 0) {
					x = GameAI.m_playerStorage[team][i][25] - object[0];
					y = GameAI.m_playerStorage[team][i][26] - object[1];
				} else {
					x = GameAI.m_playerStorage[team][i][0] - object[0];
					y = GameAI.m_playerStorage[team][i][1] - object[1];
				}

				if (x * x + y * y < dist) {
					if ((flags & 4) != 0) {
						dir = DDMath.atan(x, y);
						pdir = (int) object[22];

						if (DDMath.CalcModDifference(dir, pdir) < 49) {
							dist = x * x + y * y;
							retob = GameAI.m_playerStorage[team][i];
						}
					} else {
						dist = x * x + y * y;
						retob = GameAI.m_playerStorage[team][i];
					}
				}
			}
		}

		m_nearestPlayerDistanceSquaredStore = (int) (dist >> 8);
		return retob;
	}

	public static final int[] nearestPlayerData(int[] object, int team, int flags, int[] otherPlayer1,
			int[] otherPlayer2)
	{
		int dist = Integer.MAX_VALUE, dir, pdir;
		int[] retob = (int[]) null;
		int x, y;

		boolean inOpponentsBox = false;

		for (int i = 1; i < 11; i++) {
			if (flags == 2) {
				inOpponentsBox = false;

				if ((team == 0 && GameAI.m_playerStorage[team][i][1] > 28541)
						|| (team == 1 && GameAI.m_playerStorage[team][i][1] < 3474)) {
					inOpponentsBox = true;
				}
			}

			if ((GameAI.m_playerStorage[team][i] != object) && (GameAI.m_playerStorage[team][i] != otherPlayer1)
					&& (GameAI.m_playerStorage[team][i] != otherPlayer2) && !inOpponentsBox
					&& GameAI.m_playerStorage[team][i][52] != 2) {
				if ((flags & 1) != 0) {
					x = GameAI.m_playerStorage[team][i][25] - object[0];
					y = GameAI.m_playerStorage[team][i][26] - object[1];
				} else {
					x = GameAI.m_playerStorage[team][i][0] - object[0];
					y = GameAI.m_playerStorage[team][i][1] - object[1];
				}

				if ((flags & 4) != 0) {
					dir = DDMath.atan(x, y);
					pdir = (int) object[22];

					if (DDMath.CalcModDifference(dir, pdir) < 49) {
						dist = (y * y) + (x * x);
						retob = GameAI.m_playerStorage[team][i];
					}
				} else if (x * x + y * y < dist) {
					dist = (y * y) + (x * x);
					retob = GameAI.m_playerStorage[team][i];
				}
			}
		}

		m_nearestPlayerDistanceSquaredStore = (int) (dist >> 8);
		return retob;
	}

	public static final int[] nearestPlayerData(int x, int y, int team, int flags, int[] otherPlayer)
	{
		int dist = 1073741824;
		int[] retob = (int[]) null;
		int x1, y1;

		boolean inOpponentsBox = false;

		for (int i = 1; i < 11; i++) {
			if (flags == 2) {
				inOpponentsBox = false;

				if ((team == 0 && GameAI.m_playerStorage[team][i][1] > 28541)
						|| (team == 1 && GameAI.m_playerStorage[team][i][1] < 3474)) {
					inOpponentsBox = true;
				}
			}

			if ((GameAI.m_playerStorage[team][i] != otherPlayer) && !inOpponentsBox
					&& GameAI.m_playerStorage[team][i][52] != 2) {
				if ((flags & 1) != 0) {
					x1 = GameAI.m_playerStorage[team][i][25] - x;
					y1 = GameAI.m_playerStorage[team][i][26] - y;
				} else {
					x1 = GameAI.m_playerStorage[team][i][0] - x;
					y1 = GameAI.m_playerStorage[team][i][1] - y;
				}

				if (x1 * x1 + y1 * y1 < dist) {
					dist = ((x1 * x1) + (y1 * y1));
					retob = GameAI.m_playerStorage[team][i];
				}
			}
		}

		m_nearestPlayerDistanceSquaredStore = dist >> 8;
		return retob;
	}

	public static final byte findNearestPlayerInDirection(int direction, int[] startplayer, int[] excludeplayer)
	{
		int currmaxdist = 1073741824;
		byte currlink = -1;
		int[] player;
		int txdist, tydist, len, dir;

		for (int i = 1; i < 11; i++) {
			player = GameAI.m_playerStorage[m_possession][i];

			if (player != startplayer && player != excludeplayer && player[52] != 2) {
				txdist = (int) player[0] - (int) startplayer[0];
				tydist = (int) player[1] - (int) startplayer[1];

				len = (((txdist * txdist) + (tydist * tydist)) >> 8);
				dir = DDMath.atan(txdist, tydist);

				if (direction == 0)	// direction to the left
				{
					len *= ((DDMath.CalcModDifference(192, dir) + 1) << 4);

					if (txdist < 0 && len < currmaxdist && DDMath.CalcModDifference(192, dir) <= 60) {
						currmaxdist = len;
						currlink = (byte) i;
					}
				} else if (direction == 1)	// direction to the right
				{
					len *= ((DDMath.CalcModDifference(64, dir) + 1) << 4);

					if (txdist > 0 && len < currmaxdist && DDMath.CalcModDifference(64, dir) <= 60) {
						currmaxdist = len;
						currlink = (byte) i;
					}
				} else if (direction == 2)	// direction upfield
				{
					len *= ((DDMath.CalcModDifference(0, dir) + 1) << 4);

					if (tydist > 0 && len < currmaxdist && DDMath.CalcModDifference(0, dir) <= 60) {
						currmaxdist = len;
						currlink = (byte) i;
					}
				} else if (direction == 3)	// back from where we came
				{
					len *= ((DDMath.CalcModDifference(128, dir) + 1) << 4);

					if (tydist < 0 && len < currmaxdist && DDMath.CalcModDifference(128, dir) <= 60) {
						currmaxdist = len;
						currlink = (byte) i;
					}
				}
			}
		}

		return currlink;
	}

	public static final void offsideLineUpdate()
	{
		for(int team = 0; team < 2; team++)
		{
			int pitchside = GameAI.teamGetPitchSide(team);
			m_offsideline[team] = GameAI.m_ballStorage[1];
			// The line sits a margin behind the deepest outfield player.
			for(int j = 1; j < 11; j++)
			{
				int player[] = GameAI.m_playerStorage[team][j];
				int pos = player[1];
				if(pitchside == 1)
					m_offsideline[team] = DDMath.max(m_offsideline[team], 512 + pos);
				else
					m_offsideline[team] = DDMath.min(m_offsideline[team], -512 + pos);
			}
		}

		if(m_gameMode == 2)
			m_offsideline[1] = DDMath.max(GameAI.m_ballStorage[1], 16007);
	}

	public static final boolean isPlayerOffside(int ai[])
	{
		int Y = ai[1];
		int t = ai[12];
		int O = m_offsideline[t ^ 1];
		boolean rs = true;
		if(isObjectInOwnHalf(t, ai))
			return false;
		if(GameAI.teamGetPitchSide(t) == 1)
		{
			Y = 32015 - Y;
			O = 32015 - O;
		}
		if(!(Y > O))
			rs = false;
		return rs;
	}

	public static final boolean isBallInCrossingZone(int pitchside)
	{
		int PBX = GameAI.m_ballStorage[0];
		int PBY = GameAI.m_ballStorage[1];
		if(pitchside == 0)
			PBY = flipCoordinatePitchSide(PBY);
		return (PBX < 9476 || PBX > 15146) && (PBY < 9266);
	}

	public static final boolean isObjectInFinalThird(int ai[], int pitchside)
	{
		int Y = ai[1];
		if(pitchside == 0)
			Y = 32015 - Y;
		return Y >= 0 && Y <= 10671;
	}

	public static final boolean isAttackingFreeKick()
	{
		int PLBX = m_foulxpos;
		int PLBY = m_foulypos;
		if(GameAI.teamGetPitchSide(m_possession) == 0)
			PLBY = 32015 - PLBY;
		return (PLBX - 12311) * (PLBX - 12311) + PLBY * PLBY < 104857600;
	}

	public static final boolean isObjectInFinalQuarter(int ai[])
	{
		int Y = ai[1];
		if(GameAI.teamGetPitchSide(m_possession) == 0)
			Y = 32015 - Y;
		return Y >= 0 && Y <= 8003;
	}

	public static final boolean isObjectIn18YardBox(int ai[], int pitchside)
	{
		int PLX = ai[0] - 12311;
		int PLY = ai[1];
		return PLX > -5670 && PLX < 5670 && (pitchside == 0 && PLY > 0 && PLY < 4633 || pitchside == 1 && PLY > 27382 && PLY < 32015);
	}

	public static final boolean isObjectInOwnHalf(int team, int ai[])
	{
		int PBY = ai[1];
		if(GameAI.teamGetPitchSide(team) == 1)
			PBY = 32015 - PBY;
		return PBY <= 16007;
	}

	public static final boolean isBallInShootingRange(int pitchside)
	{
		int PBX = GameAI.m_ballStorage[0];
		int PBY = GameAI.m_ballStorage[1];
		if(pitchside == 0)
			PBY = 32015 - PBY;
		return (PBX - 12311) * (PBX - 12311) + PBY * PBY < 80281600;
	}

	public static final boolean isBallInFinishingZone(int pitchside)
	{
		int PBX = GameAI.m_ballStorage[0];
		int PBY;
		if(pitchside == 0)
			PBY = 32015 - GameAI.m_ballStorage[1];
		else
			PBY = GameAI.m_ballStorage[1];
		return DDMath.abs(12311 - PBX) <= 5760 && PBY <= 4608;
	}

	public static final int objectGetCurrentPitchSide(int ai[])
	{
		return ai[1] >= 16007 ? 1 : 0;
	}

	public static final boolean objectsAreAtTheSamePosition(int ai[], int ai1[])
	{
		return DDMath.calcHorizontalDistSquared(ai, ai1) < 0x9000;
	}

	private static void prematchLineupInit()
	{
		m_prematchLineupCurrentRow = -1;
		m_prematchLineupTimer = m_prematchLineupTimerFrames;
	}

	private static void prematchLineupUpdate()
	{
		if(m_matchState == 1 && m_matchSubState == 2 && m_prematchLineupCurrentTeam < 2 && m_prematchLineupCurrentRow != 7 && m_prematchLineupCurrentRow != -1 && m_matchPeriod == 0 && m_prematchLineupTimer > m_prematchLineupTimerFrames / 2 && XMLMenuSystem.m_menuTextBlockStart + XMLMenuSystem.m_menuTextBlockStep < XMLMenuSystem.m_menuTextBlockNumLines)
			XMLMenuSystem.m_menuTextBlockStart += XMLMenuSystem.m_menuTextBlockStep;
		if(m_matchPeriod == 0)
			if(m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough)
			{
				prematchLineupButtonThrough(true);
				m_prematchLineupTimer = 0;
				m_controller[1].m_joystick = m_controller[0].m_joystick = 0;
				m_controller[1].m_buttonThrough = m_controller[0].m_buttonThrough = false;
			} else
			{
				m_prematchLineupTimer++;
				if(m_prematchLineupTimer > m_prematchLineupTimerFrames)
				{
					prematchLineupButtonThrough(false);
					m_prematchLineupTimer = 0;
				}
			}
	}

	private static void prematchLineupButtonThrough(boolean skiptonextteam)
	{
		int rs = prematchLineupUpdateCommentaryFormation(skiptonextteam);
		if((rs & 7) != 7)
			GameRender.commentarySet(true, 9);
		else
			GameRender.commentarySet(false, 9);
	}

	private static int prematchLineupUpdateCommentaryFormation(boolean switchteam)
	{
		if(m_prematchLineupCurrentRow == -1)
		{
			m_prematchLineupCurrentRow = 7;
			m_prematchLineupCurrentTeam = 0;
		} else
		{
			if(m_prematchLineupCurrentRow == 7)
				m_prematchLineupCurrentRow = -1;
			m_prematchLineupCurrentRow++;
			if(m_prematchLineupCurrentRow > 3 || switchteam)
			{
				m_prematchLineupCurrentRow = 7;
				m_prematchLineupCurrentTeam++;
				GameRender.commentarySet(false, -1);
			}
			if(m_prematchLineupCurrentTeam < 2 && m_prematchLineupCurrentRow != 7)
				GameRender.hudPrematchLineupPrepareCommentary(m_prematchLineupCurrentTeam, m_prematchLineupCurrentRow);
		}
		return m_prematchLineupCurrentTeam << 3 | m_prematchLineupCurrentRow;
	}

	public static void setPieceSelectionLoad()
	{
		setPieceSelection = new byte[44];
	}

	public static void setPieceSelectionExcludePlayersTooFarAwayFromBall(int passRadius)
	{
		for(int pl = 1; pl < 11; pl++)
		{
			if(setPieceSelection[pl * 4 + 0] != -1)
			{
				int currentSelection[] = GameAI.m_playerStorage[m_possession][setPieceSelection[pl * 4 + 0]];
				if(DDMath.calcHorizontalDistSquared(m_setPieceTaker, currentSelection) > passRadius * passRadius)
					setPieceSelection[pl * 4 + 0] = -1;
			}
			if(setPieceSelection[pl * 4 + 1] != -1)
			{
				int currentSelection[] = GameAI.m_playerStorage[m_possession][setPieceSelection[pl * 4 + 1]];
				if(DDMath.calcHorizontalDistSquared(m_setPieceTaker, currentSelection) > passRadius * passRadius)
					setPieceSelection[pl * 4 + 1] = -1;
			}
			if(setPieceSelection[pl * 4 + 3] != -1)
			{
				int currentSelection[] = GameAI.m_playerStorage[m_possession][setPieceSelection[pl * 4 + 3]];
				if(DDMath.calcHorizontalDistSquared(m_setPieceTaker, currentSelection) > passRadius * passRadius)
					setPieceSelection[pl * 4 + 3] = -1;
			}
			if(setPieceSelection[pl * 4 + 2] != -1)
			{
				int currentSelection[] = GameAI.m_playerStorage[m_possession][setPieceSelection[pl * 4 + 2]];
				if(DDMath.calcHorizontalDistSquared(m_setPieceTaker, currentSelection) > passRadius * passRadius)
					setPieceSelection[pl * 4 + 2] = -1;
			}
		}

	}

	public static void setPieceSelectionInit(int team, int excludeplayer[])
	{
		int p1;
		for(p1 = 1; p1 < 44; p1++)
			setPieceSelection[p1] = -1;

		for(p1 = 1; p1 < 11; p1++)
		{
			setPieceSelection[p1 * 4 + 0] = findNearestPlayerInDirection(0, GameAI.m_playerStorage[m_possession][p1], excludeplayer);
			setPieceSelection[p1 * 4 + 1] = findNearestPlayerInDirection(1, GameAI.m_playerStorage[m_possession][p1], excludeplayer);
			setPieceSelection[p1 * 4 + 2] = findNearestPlayerInDirection(2, GameAI.m_playerStorage[m_possession][p1], excludeplayer);
			setPieceSelection[p1 * 4 + 3] = findNearestPlayerInDirection(3, GameAI.m_playerStorage[m_possession][p1], excludeplayer);
		}

		int at[] = nearestPlayerData(GameAI.m_ballStorage, m_possession, 0, excludeplayer, null);
		GameAI.setPassTarget(m_setPieceTaker, at);
		m_setPieceTargetPlayer = at[9];
	}

	public static void setPieceCycleTarget(int j)
	{
		int ot = m_setPieceTargetPlayer;
		if(j == 6)
		{
			if(setPieceSelection[m_setPieceTargetPlayer * 4 + 0] != -1)
				m_setPieceTargetPlayer = setPieceSelection[m_setPieceTargetPlayer * 4 + 0];
		} else
		if(j == 2)
		{
			if(setPieceSelection[m_setPieceTargetPlayer * 4 + 1] != -1)
				m_setPieceTargetPlayer = setPieceSelection[m_setPieceTargetPlayer * 4 + 1];
		} else
		if(j == 0)
		{
			if(setPieceSelection[m_setPieceTargetPlayer * 4 + 2] != -1)
				m_setPieceTargetPlayer = setPieceSelection[m_setPieceTargetPlayer * 4 + 2];
		} else
		if(j == 4 && setPieceSelection[m_setPieceTargetPlayer * 4 + 3] != -1)
			m_setPieceTargetPlayer = setPieceSelection[m_setPieceTargetPlayer * 4 + 3];
		m_setPieceTaker[32] = m_setPieceTargetPlayer;
		int[] p = GameAI.m_playerStorage[m_possession][m_setPieceTargetPlayer];
		int[] o = GameAI.m_playerStorage[m_possession][ot];
		if(isSetPiecePassTargetAShortPass(p))
			m_trajectoryType = 3;
		else
			if(isSetPiecePassTargetAShortPass(o))
				m_trajectoryType = 2;
		return;
	}

	public static int[] setPieceGetCurrentTarget()
	{
		return m_setPieceTargetPlayer >= 0 ? GameAI.m_playerStorage[m_possession][m_setPieceTargetPlayer] : null;
	}

	public static void setPieceUpdateTargets(int team, int excludeplayer[])
	{
		int SET_PIECE_LINKS_UPDATE_INTERVAL = 2 * GameImpl.m_inGameFrameRate;
		if(--setPieceUpdateTimer <= 0)
		{
			setPieceUpdateTimer = SET_PIECE_LINKS_UPDATE_INTERVAL;
			int oldTarget[] = setPieceGetCurrentTarget();
			setPieceSelectionInit(team, excludeplayer);
			m_setPieceTargetPlayer = oldTarget[9];
			m_setPieceTaker[32] = oldTarget[9];
		}
	}

	public static void setPieceSaveTargetInfo()
	{
		m_resetSetPieceTakerInfo = true;
		m_resetSetPieceTakerTrajectory = m_trajectoryType;
		m_resetSetPieceTakerMode = m_setPieceMode;
		m_resetSetPieceTakerTarget = m_setPieceTargetPlayer;
	}

	public static void setPieceReLoadSavedTargetInfo(boolean reset)
	{
		if(m_resetSetPieceTakerInfo)
		{
			if(reset)
				m_resetSetPieceTakerInfo = false;
			m_trajectoryType = m_resetSetPieceTakerTrajectory;
			m_setPieceMode = m_resetSetPieceTakerMode;
			if(m_resetSetPieceTakerTarget > 0)
			{
				m_setPieceTargetPlayer = m_resetSetPieceTakerTarget;
				if(m_setPieceTaker != null)
					m_setPieceTaker[32] = m_setPieceTargetPlayer;
			}
		}
	}

	public static void requestSound(int i)
	{
		if(GameImpl.m_masterState != 5)
		{
			int count = -1;
			if(i == 0)
				count = 6;
			else
				count = 1;
			GameImpl.soundPlay(i, count);
		}
	}

	private static void resetSubsData()
	{
		XMLMenuSystem.initSubsData();
	}

	private static void setupMatchPeriodLengths()
	{
		if(XMLMenuSystem.m_menuMatchType == 4)
			m_injuryTime = 2;
		else
			m_injuryTime = DDMath.getPositiveRandom() % 3 + 1;
		m_matchPeriodLengths = new byte[6];
		for(int i = 0; i < 6; i++)
		{
			m_matchPeriodLengths[i] = MATCH_PERIOD_LENGTHS[i];
			if(XMLMenuSystem.m_menuMatchType != 4 && MATCH_PERIOD_LENGTH_ADJUST_RANGES[i] > 0)
				m_matchPeriodLengths[i] += (byte)DDMath.abs(DDMath.getRandom() % (MATCH_PERIOD_LENGTH_ADJUST_RANGES[i] + 1));
		}

	}

	public static void setupMatchTime(int mins)
	{
		m_matchTimerRealMins = mins;
		m_matchTimerSecond = mins * 256 * 1000 / 90 >> 8;
		m_matchTimerMinute = mins * 60 * 256 / 90 * 1000 >> 8;
		m_matchTimerCurrentSecond = 0;
		m_matchTimer = 0;
		m_interruptTimeLastFramesDifference = 0;
		m_matchTimerCount = (int)System.currentTimeMillis();
		if(XMLMenuSystem.m_menuMatchType != 4)
			interruptContinueMatchTimer();
	}

	public static void interruptContinueMatchTimer()
	{
		m_matchTimerCount = (int)System.currentTimeMillis() - m_interruptTimeLastFramesDifference;
		updateMatchTimer();
	}

	private static int updateMatchTimer()
	{
		if(XMLMenuSystem.m_menuMatchType == 4)
		{
			m_matchTimerSecond = (GameImpl.m_bluetoothTicks << 8) / GameImpl.m_bluetoothFrameRate;
			m_matchTimerSecond *= m_secondsFactor;
			m_matchTimerSecond >>= 8;
			m_matchTimer = (m_matchTimerSecond + 1) / 60;
			m_matchTimerCurrentSecond = (m_matchTimerSecond + 1) % 60;
			GameImpl.m_bluetoothTicks++;
			if(GameImpl.m_bluetoothTicks > GameImpl.m_bluetoothTargetTicks)
				return 1;
		} else
		{
			int frameTime = (int)System.currentTimeMillis() - m_matchTimerCount;
			m_interruptTimeLastFramesDifference = frameTime;
			m_matchTimer = frameTime / (m_matchTimerSecond + 1) / 60;
			m_matchTimerCurrentSecond = frameTime / (m_matchTimerSecond + 1) % 60;
			if(m_matchTimer > m_matchPeriodLength)
				return 1;
		}
		return 0;
	}

	public static void setMatchPeriod(int i)
	{
		m_matchPeriod = i;
		m_matchPeriodLength = m_matchPeriodLengths[m_matchPeriod];
		m_potentialPeriodTicks = (m_matchTimerRealMins * 60) / (90 / MATCH_PERIOD_LENGTHS[i]);
		m_potentialPeriodTicks *= GameImpl.m_inGameFrameRate;
		m_potentialPeriodTicks /= MATCH_PERIOD_LENGTHS[i];
		GameImpl.m_bluetoothTargetTicks = ((m_matchTimerRealMins * 60) * GameImpl.m_inGameFrameRate) / (90 / MATCH_PERIOD_LENGTHS[i]);
		GameImpl.m_bluetoothTargetTicks++;
		GameImpl.m_bluetoothTargetTicks++;
		GameImpl.m_bluetoothTicks = 0;
		m_fatigueEffect = 256 / m_potentialPeriodTicks;
		m_secondsFactor = MATCH_PERIOD_LENGTHS[i] * 60;
		m_secondsFactor /= (m_matchTimerRealMins * 60) / (90 / MATCH_PERIOD_LENGTHS[i]);
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		m_matchTimer = 0;
		m_matchTimerCurrentSecond = 0;
		m_interruptTimeLastFramesDifference = 0;
		m_possession = 0;
		m_possession += i;
		m_possession %= 2;
		for(int t = 0; t < 2; t++)
		{
			GameAI.m_teamStorage[t][0] &= ~5;
			GameAI.m_teamStorage[t][0] |= (m_possession == t ? 4 : 0) | (m_possession == t ? 0 : 1);
			for(int p = 0; p < 18; p++)
				GameAI.m_playerStorage[t][p][14] = GameAI.teamGetPitchSide(t) == 0 ? 0 : 128;

		}

		switch(i)
		{
		case 0:
			if(m_gameMode == 1)
			{
				setState(1, 11, -1, -1);
			} else
			{
				setState(1, 11, -1, -1);
				buttonThroughToKickOff();
				for(int cont = 0; cont < 2; cont++)
				{
					m_controller[cont].m_joystick = 0;
				}
				GameImpl.setMasterState(7);
			}
			break;

		case 1:
		case 2:
		case 3:
			setState(1, 1, -1, -1);
			break;

		case 4:
			penaltyShootOut_Init();
			break;

		default:
			break;
		}
	}

	public static final boolean updateTheGameTimer()
	{
		if(m_gameMode == 4 || m_gameMode == 2 || m_gameMode == 3 || m_gameMode == 1 && m_matchPeriod == 4)
			return false;
		return m_matchState == 2;
	}

	private static void penaltyShootOut_Init()
	{
		m_penaltyTakers = new int[2];
		m_penaltiesResults = new boolean[2][5];
		m_penaltyTakers[0] = m_penaltyTakers[1] = 11;
		m_penaltiesCount = 0;
		for(int t = 0; t < 2; t++)
		{
			GameAI.m_teamStorage[t][15] = 0;
			for(int i = 0; i < 5; i++)
				m_penaltiesResults[t][i] = false;

		}

		GameRender.commentarySet(true, 7);
		penaltyShootOutInitNextPenalty();
		resetHumanControlPlayer();
		for(int t = 0; t < 2; t++)
		{
			GameAI.m_playerStorage[t][0][22] = 128;
			GameAI.m_playerStorage[t][0][14] = 128;
			for(int p = 1; p < 11; p++)
			{
				GameAI.m_playerStorage[t][p][22] = 0;
				GameAI.m_playerStorage[t][p][14] = 0;
			}

		}

	}

	private static void penaltyShootOutInitNextPenalty()
	{
		m_possession = m_penaltiesCount & 1;
		// Step back through the outfield players, skipping those whose status at index 52 is 2.
		do
		{
			m_penaltyTakers[m_possession]--;
			if(m_penaltyTakers[m_possession] < 1)
				m_penaltyTakers[m_possession] = 10;
		} while(GameAI.m_playerStorage[m_possession][m_penaltyTakers[m_possession]][52] == 2);
		GameAI.playerSetState(GameAI.m_playerStorage[0][0], 0, 0, 0);
		GameAI.playerSetState(GameAI.m_playerStorage[1][0], 0, 0, 0);
		setState(8, 12, 8, 13);
		GameFormation.setKickOffPositionsPenalty();
		GameFormation.keeperUpdateLevel1(m_possession ^ 1, GameAI.m_playerStorage[m_possession ^ 1][0]);
		GameAI.teamSetState(0, 5);
		GameAI.teamSetState(1, 5);
		return;
	}

	public static void penaltyShootOutUpdateScores(boolean scored) {
		// Update penalty shootout results array (true = successful, false = failed)
		m_penaltiesResults[m_penaltiesCount & 1][(m_penaltiesCount >> 1) % 5] = scored;

		m_gameModeResetTimer = 20;
		if (scored) // If a successful kick, then update penalty score
			GameAI.m_teamStorage[m_penaltiesCount & 1][15]++;

	}

	private static void penaltyShootOutUpdate() {
		GameRender.fadeSet(false);
		if (GameRender.m_fadeState == 1) {
			m_penaltiesCount++; // Increment the number of penalties taken

			if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4))) {
				GameAI.m_teamStorage[0][6] = GameAI.m_teamStorage[0][15]; // Store current score
				GameAI.m_teamStorage[1][6] = GameAI.m_teamStorage[1][15]; // Store current score

			}

			// Determine whether penalty shootout has ended
			if (((m_penaltiesCount >= 10) && ((m_penaltiesCount & 1) == 0) && (GameAI.m_teamStorage[0][15] != GameAI.m_teamStorage[1][15])) || ((m_penaltiesCount < 10) && ((GameAI.m_teamStorage[0][15] > (GameAI.m_teamStorage[1][15] + (5 - (m_penaltiesCount / 2)))) || (GameAI.m_teamStorage[1][15] > (GameAI.m_teamStorage[0][15] + (5 - ((m_penaltiesCount + 1) / 2))))))) {
				GameRender.commentarySet(true, 8);
				setState(15, -1, -1, -1);
				GameRender.fadeSet(true);
				return;
			}

			// Move ball back to penalty spot
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 28926;
			GameAI.m_ballStorage[6] = 0;
			GameAI.objectResetVelocity(GameAI.m_ballStorage);

			// Re-initialize team and players for next penalty shot
			penaltyShootOutInitNextPenalty();
		} else
			// Wait for fade out to re-enter penaltyShootOutUpdate
			m_gameModeResetTimer = 1;
	}

	private static void debugBallPosition() {
		int tea;

		// Reset all player positions to (0,0) [so they don't hinder the debugging of the ball]
		for (tea = 0; tea < 2; tea++) {
			for (int i = 0; i < 11; i++) {
				GameAI.m_playerStorage[tea][i][0] = 0;
				GameAI.m_playerStorage[tea][i][1] = 0;
				GameAI.m_playerStorage[tea][i][2] = 0;
			}

			m_controller[tea].setControlPlayer(GameAI.m_playerStorage[tea][0]);
		}

		// Set position of first player to centre of pitch
		GameAI.m_playerStorage[0][0][0] = 12311;
		GameAI.m_playerStorage[0][0][1] = 16007;
		GameAI.m_playerStorage[0][0][2] = 0;
		GameAI.m_playerStorage[0][0][63] = m_playerAnim;
		GameAI.m_playerStorage[0][0][62] = m_playerAnimFrame;

		// Set position of ball at the end of the pitch, moved by the debug offsets
		GameAI.m_playerWithBall = null;
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[0] = 12311 + m_ballHoffset;
		GameAI.m_ballStorage[1] = 32015 + m_ballVoffset;
		GameAI.m_ballStorage[2] = m_ballZoffset;
		GameAI.ballSetCollision(false);

		// Reposition ball if up/down/left/right pressed
		if ((Device.m_joystick & (1 << 2)) != 0) {
			m_ballHoffset -= 16;
		}
		if ((Device.m_joystick & (1 << 3)) != 0) {
			m_ballHoffset += 16;
		}
		if ((Device.m_joystick & (1 << 0)) != 0) {
			m_ballVoffset -= 16;
		}
		if ((Device.m_joystick & (1 << 1)) != 0) {
			m_ballVoffset += 16;
		}
		if ((Device.m_joystick & (1 << 12)) != 0) {
			m_ballZoffset -= 16;
			m_ballZoffset = DDMath.max(m_ballZoffset, 0);
		}
		if ((Device.m_joystick & (1 << 10)) != 0) {
			m_ballZoffset += 16;
		}

		// Select player animation
		if (m_downAnimType) {
			m_playerAnim = DDMath.max(m_playerAnim - 1, 0);
			m_playerAnimFrame = 0;
		}
		if (m_upAnimType) {
			m_playerAnim = DDMath.min(m_playerAnim + 1, 67);
			m_playerAnimFrame = 0;
		}
		if (m_downAnimFrame) {
			m_playerAnimFrame = DDMath.max(m_playerAnimFrame - 1, 0);
		}
		if (m_upDirection) {
			m_upDirection = false;
		}

		// Reset keys
		m_upAnimType = false;
		m_downAnimType = false;
		m_upAnimFrame = false;
		m_downAnimFrame = false;

	}

	private static void debugBallPositonShootout() {
		int tea;

		// Reset all player positions to (0,0) [so they don't hinder the debugging of the ball]
		for (tea = 0; tea < 2; tea++) {
			for (int i = 0; i < 11; i++) {
				GameAI.m_playerStorage[tea][i][0] = 0;
				GameAI.m_playerStorage[tea][i][1] = 0;
				GameAI.m_playerStorage[tea][i][2] = 0;
			}
		}

		// Set position of first player to the end of the pitch
		GameAI.m_playerStorage[0][0][0] = 12311;
		GameAI.m_playerStorage[0][0][1] = 32015;
		GameAI.m_playerStorage[0][0][2] = 0;

		m_playerAnim = DDMath.max(m_playerAnim, 60);

		GameAI.m_playerStorage[0][0][63] = m_playerAnim;
		GameAI.m_playerStorage[0][0][62] = m_playerAnimFrame;
		GameAI.m_playerWithBall = null;

		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[0] = 12311 + m_ballHoffset;
		GameAI.m_ballStorage[1] = 32015;
		GameAI.m_ballStorage[2] = m_ballVoffset;
		GameAI.ballSetCollision(false);

		// Reposition ball if up/down/left/right pressed
		if ((Device.m_joystick & (1 << 2)) != 0) {
			m_ballVoffset += 16;
		}
		if ((Device.m_joystick & (1 << 3)) != 0) {
			m_ballVoffset -= 16;
			m_ballVoffset = DDMath.max(m_ballVoffset, 0);
		}
		if ((Device.m_joystick & (1 << 0)) != 0) {
			m_ballHoffset -= 16;
		}
		if ((Device.m_joystick & (1 << 1)) != 0) {
			m_ballHoffset += 16;
		}

		// Select player animation
		if (m_downAnimType) {
			m_playerAnim = DDMath.max(m_playerAnim - 1, 60);
			m_playerAnimFrame = 0;
		}
		if (m_upAnimType) {
			m_playerAnim = DDMath.min(m_playerAnim + 1, 67);
			m_playerAnimFrame = 0;
		}
		if (m_downAnimFrame) {
			m_playerAnimFrame = DDMath.max(m_playerAnimFrame - 1, 0);
		}
		if (m_upDirection) {
			m_upDirection = false;
		}

		// Reset keys
		m_upAnimType = false;
		m_downAnimType = false;
		m_upAnimFrame = false;
		m_downAnimFrame = false;
	}

	/**
	 * - Updates the formations and the positional data of all players.
	 */
	public static void updateformationPositonsOnly() {
		int[] Ball;
		GameFormation.updateLevel1();

		// Update position controlled players using the calculated formation
		offsideLineUpdate();
		for (int tea = 0; tea < 2; tea++) {
			for (int ctr = 0; ctr < 11; ctr++) {
				final int[] player = GameAI.m_playerStorage[tea][ctr]; // Child loop to supply all players in team with positional data
				GameAI.m_teamStorage[m_possession][0] |= 4;
				GameAI.m_teamStorage[m_possession ^ 1][0] &= ~4;
				player[28] = 71;
				player[17] = 66;
				player[23] = 360;
				Ball = GameAI.m_ballStorage;
				final int x = Ball[0] - player[0];
				final int y = Ball[1] - player[1];
				player[35] = DDMath.atan(x, y) & 0xFF;
				player[36] = DDMath.sqrtRout((x * x + y * y) >> 16);
				GameAI.playerUpdateDirection(player);
				GameAI.playerUpdateVelocity(player);
				GameAI.playerUpdatePosition(player);

			}
		}
	}

	/**
	 * - Returns true if the team in possession has a controlled player and is human controlled.
	 */
	public static boolean humanPlayerHasBall() {
		return ((m_controller[m_possession].m_controlPlayer != null) && (GameAI.teamGetControlType(GameLogic.m_possession) == 2));
	}

	/**
	 * - Resets the human player control for both teams
	 */
	public static void resetHumanControlPlayer() {
		for (int cntr = 0; cntr < 2; cntr++)
			m_controller[cntr].setControlPlayer(null);
	}

	/**
	 * - Calculates the co-ordinates for both posts on the goal line, with respect to the side of the pitch the ball is on
	 */
	public static void calculateNearFarGoalPostPositions(int pitchside) {
		m_nearGoalPostX = ((GameAI.m_ballStorage[0] > 12311) ? 1363 : -1363) + 12311;
		m_farGoalPostX = ((GameAI.m_ballStorage[0] > 12311) ? -1363 : 1363) + 12311;
		m_nearGoalPostY = (pitchside == 0) ? 0 : 32015;
		m_farGoalPostY = (pitchside == 0) ? 0 : 32015;

	}

	/**
	 * - Flips Y co-ordinate of an object from top to bottom of pitch or bottom to top of pitch.
	 */
	public static final int flipCoordinatePitchSide(int ypos) {
		return 32015 - ypos;

	}

	/**
	 * - Returns the pass flags which should be set for the current set piece.
	 */
	public static int getSetPiecePassFlags() {
		int flags = 0;
		switch (m_trajectoryType) {
			case 0:
				flags = 4;
				break;
			case 1:
				flags = 4;
				break;
			case 2:
				flags = 4;
				break;
			case 3:
				flags = 1;
				break;
		}

		return flags;
	}

	/**
	 * - Returns the player team (eg. TEAM_1 or TEAM_2)
	 */
	public static int getPlayerTeam() {
		return m_teamUnderControl;
	}

	/**
	 * - Returns the opponent team (eg TEAM_1 or TEAM_2)
	 */
	public static int getOpponentTeam() {
		return m_teamUnderControl ^ 1;
	}

	/**
	 * - Set the team under control
	 */
	public static void setTeamUnderControl(int team) {
		m_teamUnderControl = team;
	}

	/**
	 * - Calculate the game length based on the microgame type and stats
	 */
	public static int setMicroGameLength(int type, int stat) {
		int time = -1;

		final int i = 100 - stat;
		switch (type) {
			case 0:
				time = (1500 + ((i * 5000) / 100));
				break;
		}

		return time;
	}

	/**
	 * - Checks whether a set piece pass will be short or long based on the distance between the ball and the target.
	 */
	public static boolean isSetPiecePassTargetAShortPass(final int[] player) {
		final int[] start = GameAI.m_ballStorage;
		return DDMath.calcHorizontalDist(start, player) < 4250;

	}

	public static void Object_AddToCollisionList(int[] object, int nid) {
		int tyu;
		int tyd;
		int tyc;
		byte id = (byte) nid;

		tyu = (object[1] + object[7]) >> 11;
		tyu = DDMath.min(DDMath.max(tyu, 0), 19);

		tyd = (object[1] - object[7]) >> 11;
		tyd = DDMath.min(DDMath.max(tyd, 0), 19);

		int txl = (object[0] - object[7]) >> 11;
		txl = DDMath.min(DDMath.max(txl, 0), 11);

		int txr = (object[0] + object[7]) >> 11;
		txr = DDMath.min(DDMath.max(txr, 0), 11);

		int txc = (object[0]) >> 11;
		txc = DDMath.min(DDMath.max(txc, 0), 11);

		tyc = (object[1]) >> 11;
		tyc = DDMath.min(DDMath.max(tyc, 0), 19);

		if (tyc != tyu) {
			if (collisionList[txc][tyu][0] < 9) {
				collisionList[txc][tyu][collisionList[txc][tyu][0]++ + 1] = id;
			}
		}

		if (tyc != tyd) {
			if (collisionList[txc][tyd][0] < 9) {
				collisionList[txc][tyd][collisionList[txc][tyd][0]++ + 1] = id;
			}
		}

		if (txc != txl) {
			if (collisionList[txl][tyc][0] < 9) {
				collisionList[txl][tyc][collisionList[txl][tyc][0]++ + 1] = id;
			}
		}

		if (txc != txr) {
			if (collisionList[txr][tyc][0] < 9) {
				collisionList[txr][tyc][collisionList[txr][tyc][0]++ + 1] = id;
			}
		}

		if ((tyc != tyu) && (txc != txl)) {
			if (collisionList[txl][tyu][0] < 9) {
				collisionList[txl][tyu][collisionList[txl][tyu][0]++ + 1] = id;
			}
		}

		if ((tyc != tyd) && (txc != txl)) {
			if (collisionList[txl][tyd][0] < 9) {
				collisionList[txl][tyd][collisionList[txl][tyd][0]++ + 1] = id;
			}
		}

		if ((tyc != tyu) && (txc != txr)) {
			if (collisionList[txr][tyu][0] < 9) {
				collisionList[txr][tyu][collisionList[txr][tyu][0]++ + 1] = id;
			}
		}

		if ((tyc != tyd) && (txc != txr)) {
			if (collisionList[txr][tyd][0] < 9) {
				collisionList[txr][tyd][collisionList[txr][tyd][0]++ + 1] = id;
			}
		}

		if (collisionList[txc][tyc][0] < 9) {
			collisionList[txc][tyc][collisionList[txc][tyc][0]++ + 1] = id;
		}
	}

	public static void Object_checkCollisions() {
		int p1;
		int p2;
		int tot;
		int dir;
		boolean secondrun;
		int ballVelSquared;

		for (int x = 0; x < 13; x++) {
			for (int y = 0; y < 21; y++) {
				tot = collisionList[x][y][0];
				collisionList[x][y][0] = 0;
				if (tot > 1) {
					for (int m = 1; m < tot; m++) {
						for (int n = m + 1; n <= tot; n++) {
							p1 = collisionList[x][y][m];
							p2 = collisionList[x][y][n];

							if ((p1 < 30) && (p2 < 30)) {
								int[] player1 = GameAI.m_playerStorage[p1 & 1][p1 >> 1];
								int[] player2 = GameAI.m_playerStorage[p2 & 1][p2 >> 1];

								if (Object_checkCicularCollision(player1, player2)) {
									Object_CollisionResponse(player1, player2);

									if ((((p1 & 1) != (p2 & 1))) && ((player1[28] == 9) || (player2[28] == 9)) && (player1[23] != 0) && (player2[23] != 0) && (player1[28] != 91) && (player1[28] != 14) && (player1[28] != 138) && (player1[28] != 139) && (player2[28] != 14) && (player2[28] != 91) && (player2[28] != 138) && (player2[28] != 139) && (DDMath.CalcModDifference(player1[22], player2[22]) < 96)) {
										dir = 6;
										player1[dir] |= 0x2000;
										player2[6] |= 0x2000;
										player1[57] = p2 >> 1;
										player2[57] = p1 >> 1;
									}

									if (((player2[28] == 91) || (player2[28] == 59)) && ((player2[6] & 0x2000000) == 0) && (GameAI.m_targetPlayer != null) && (player1 == GameAI.m_targetPlayer)) {
										player2[6] |= 0x2000000;
									} else if (((player1[28] == 91) || (player1[28] == 59)) && ((player1[6] & 0x2000000) == 0)) {
										if ((GameAI.m_targetPlayer != null) && (player2 == GameAI.m_targetPlayer)) {
											player1[6] |= 0x2000000;
										}
									}

									if (player1[28] == 9) {
										if (player2[28] == 91) {
											player2[6] |= 0x400;
											GameImpl.vibratePlay(200);
										}
									} else if (player2[28] == 9) {
										player2[23] -= 6;
										player2[23] = DDMath.max(player2[23], 96);

										if (player1[28] == 91) {
											player1[6] |= 0x400;
											GameImpl.vibratePlay(200);
										} else {
											player1[6] |= 0x800;
										}
									}
								}

							} else if ((p1 == 30) || (p2 == 30)) {
								int[] player;
								if (p1 == 30)
									player = GameAI.m_playerStorage[p2 & 1][p2 >> 1];
								else
									player = GameAI.m_playerStorage[p1 & 1][p1 >> 1];

								if (((player[6] & 0x40) == 0) && ((player[50] != 0) || !Trajectory.isObjectUnderTrajectoryControl(player)) && Object_checkCicularCollision(GameAI.m_ballStorage, player)) {

									if (((player[28] == 91) || (player[28] == 59)) && ((player[6] & 0x1000000) == 0) && ((player[6] & 0x2000000) == 0)) {
										player[6] |= 0x1000000;
									}

									if (player == GameAI.m_playerWithBall) { // Player already has the ball
										player[6] |= 0x20;
										continue;
									} else {
										Object_CollisionResponse(GameAI.m_ballStorage, player);
									}

									secondrun = false;

									// Decide whether the ball rebounds off the player
									if ((player[9] != 0) && (player[28] != 34)) {
										if (player != GameAI.ballGetLastTouchPlayer()) {
											if ((player != GameAI.m_playerRunningOntoBall) || (GameAI.m_runOntoBallAction == 5)) {
												{
													ballVelSquared = GameAI.m_ballStorage[3];
													int bvY = GameAI.m_ballStorage[4];
													ballVelSquared *= ballVelSquared;
													bvY *= bvY;
													ballVelSquared += bvY;
												}
												if (ballVelSquared > BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED) {
													if (player[28] != 10) {
														secondrun = true;
													}
												}
											}
										}
									}

									if (secondrun) {
										GameAI.ballSetLastTouchPlayer(player);
										GameAI.ballSetToFreeBall();
										dir = 0;
										ballCylindricalCollisionReaction(player[dir], player[1], GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 192);

										if ((GameAI.m_ballStorage[2] > 243) && (GameAI.m_ballStorage[2] < 486)) {
											GameAI.m_ballStorage[3] >>= 1;
											GameAI.m_ballStorage[4] >>= 1;
											GameAI.m_ballStorage[5] = DDMath.abs(GameAI.m_ballStorage[5] >> 1);
										} else if (GameAI.m_ballStorage[2] < 243) {
											GameAI.m_ballStorage[3] >>= 2;
											GameAI.m_ballStorage[4] >>= 2;
											GameAI.m_ballStorage[5] = DDMath.abs(GameAI.m_ballStorage[5] >> 1);
										}
									} else {

										if (((m_matchState == 2))
											|| ((m_matchState == 17) && ((player[9] == 0)))
											|| ((m_matchState == 9) && ((player[28] == 141) || (player[28] == 142)))
											|| ((m_matchState == 6) && (player[28] == 18))
											|| ((m_matchState == 8) && (player[28] == 63)))
										{
											player[6] |= 0x20;
										}
									}

								}
							}
						}
					}
				}
			}
		}
	}

	public static void Object_CollisionResponse(int[] object1, int[] object2) {
		int i;
		int j;
		int len1, len2;
		int len;
		int ang;

		// Calculate length of vector between objects
		i = object1[0] - object2[0];
		j = object1[1] - object2[1];
		len = DDMath.sqrtRout((i * i) + (j * j));

		// Calculate distance the centre of balls need move out by, to finish just touching
		len = object1[7] + object2[7] - len;

		// If one object is stationary, move the other out all the way, other wise try to meet half way
		if ((((object1[6] & 1)) == 0) && (object2 != GameAI.m_ballStorage)) {
			if ((((object2[6] & 1)) == 0) && (object1 != GameAI.m_ballStorage)) {
				len1 = len >> 1;
				len2 = len >> 1;
			} else {
				len1 = len;
				len2 = 0;
			}
		} else {
			len1 = 0;
			len2 = len;
		}

		ang = DDMath.atan(i, j);

		if ((len1 == 0) && (len2 == 0)) {
			len1 = 2;
		}

		object2[0] -= (DDMath.sin(ang) * len2) >> 16;
		object2[1] -= (DDMath.cos(ang) * len2) >> 16;

		object1[0] += (DDMath.sin(ang) * len1) >> 16;
		object1[1] += (DDMath.cos(ang) * len1) >> 16;

	}

	private static boolean Object_checkCicularCollision(int[] object1, int[] object2) {
		final int dx = object1[0] - object2[0];
		final int dxSquared = dx * dx;
		final int dy = object1[1] - object2[1];
		final int dySquared = dy * dy;
		int collen = object1[7] + object2[7];
		collen *= collen;

		if ((dxSquared + dySquared) <= collen) {

			// Make sure objects are on same plane
			final int vpos1 = object1[2];
			final int height1 = object1[8];
			final int vpos2 = object2[2];
			final int height2 = object2[8];
			if (((vpos1 <= vpos2) && ((vpos1 + height1) >= vpos2)) || (((vpos2 <= vpos1) && ((vpos2 + height2) >= vpos1)))) {
				return true;
			}
		}
		return false;
	}

	private static void buttonThroughToKickOff() {
		XMLMenuSystem.setSoftKeys(9, 9);
		GameAI.teamSetState(0, 1);
		GameAI.teamSetState(1, 1);
		GameFormation.exclusionFromArea(12311, 16007, 3353);

		for (int tea = 0; tea < 2; tea++) {
			for (int ctr = 0; ctr < 11; ctr++) {
				int[] player = GameAI.m_playerStorage[tea][ctr];
				player[0] = player[25];
				player[1] = player[26];
			}
		}

		GameFormation.kickOffByPass();
		setState(1, 3, -1, -1);
	}

	public static void managerTipCheckandShowForAttackingFreeKick() {
		if ((XMLMenuSystem.m_globalArray[105] == 0) && (getPlayerTeam() == m_possession) && (XMLMenuSystem.m_menuMatchType != 4))
		{
			GameRender.tutorialDrawSnazzyInfo(730, 1);
			XMLMenuSystem.m_globalArray[105] = 1;
		}
	}

	public static void managerTipCheckandShowForNormalFreeKick() {
		if ((XMLMenuSystem.m_globalArray[107] == 0) && (getPlayerTeam() == m_possession) && (XMLMenuSystem.m_menuMatchType != 4))
		{
			GameRender.tutorialDrawSnazzyInfo(733, 0);
			XMLMenuSystem.m_globalArray[107] = 1;
		}
	}

	////////// SET PIECES ///////////

	

	//
	// Shows the corner manager tip once, when the player's team has possession.
	//
	public static void managerTipCheckandShowForCorner()
	{
		if(	XMLMenuSystem.m_globalArray[106] == 0 &&
			getPlayerTeam() == m_possession &&
			XMLMenuSystem.m_menuMatchType != 4)
		{
			GameRender.tutorialDrawSnazzyInfo(732, 0);
			XMLMenuSystem.m_globalArray[106] = 1;
		}
	}

	public static void managerTipCheckandShowForPenalty()
	{
		// In case of penalty shoot-out
		if (m_gameMode == 3 ||
			(m_gameMode == 1 && m_matchPeriod == 4))
		{
			if (XMLMenuSystem.m_globalArray[100] == 0)
			{
				if (getPlayerTeam() == m_possession &&
					XMLMenuSystem.m_menuMatchType != 4)
				{
					GameRender.tutorialDrawSnazzyInfo(730,0);
					XMLMenuSystem.m_globalArray[100] = 1;
				}
			}
		}
		else
		{
			if (XMLMenuSystem.m_globalArray[102] == 0)
			{
				if (getPlayerTeam() == m_possession &&
					XMLMenuSystem.m_menuMatchType != 4)
				{
					GameRender.tutorialDrawSnazzyInfo(730, 0);
					XMLMenuSystem.m_globalArray[102] = 1;
				}
			}
		}
	}

	public static void managerTipCheckandShowForThrowIn()
	{
	}
  
	//
	// Update which players are offside.
	//
	public static void refereeUpdateOffsidePlayerFlags(boolean reset)
	{
		// Team of the player who last touched the ball.
		int ltp = GameAI.m_ballStorage[10];
		int ltpTeam = ltp & 1;

		// For each team...
		for(int i=0; i<2; i++)
		{
			boolean forcereset = false;
			// Only players of the team that last touched the ball are flagged.
			if( i!=ltpTeam)
			{
				forcereset = true;
			}

			// For each player of each team...
			for(int j=1; j<11; j++)
			{
				// Do we need to check this player?
				if( reset == false && forcereset == false)
				{
					// Player is beyond the opposing team's offside line.
					if( (GameAI.teamGetPitchSide(i) == 1 && GameAI.m_playerStorage[i][j][1] < m_offsideline[i^1] && !isObjectInOwnHalf(i, GameAI.m_playerStorage[i][j])) ||
						(GameAI.teamGetPitchSide(i) == 0 && GameAI.m_playerStorage[i][j][1] > m_offsideline[i^1] && !isObjectInOwnHalf(i, GameAI.m_playerStorage[i][j])))
					{
						// Flag this player as offside.
						GameAI.m_playerStorage[i][j][37] = 1;
					}
					else
					{
						GameAI.m_playerStorage[i][j][37] = 0;
					}
				}
				else
				{
					GameAI.m_playerStorage[i][j][37] = 0;
				}
			}
		}
	}

	//Checks whether lastground will produce a offside law being broken
	//
	public static void refereeCheckOffside(int[] lastGround)
	{
		//If the ball isn't in play then ignore this condition
		if(m_matchState != 2)
			return;
		
		if(m_refereeDecision != 0)
			return;

		if (m_gameMode == 2) return;

		//Needs a player who last touched the ball
		if(GameAI.ballGetLastTouchPlayerID() == 0)
			return;
		//The player who last touched the ball can't be offside
		if(lastGround[9] == GameAI.ballGetLastTouchPlayerID())
			return;
		
		if(lastGround[37] != 1)
			return;
		
		m_offsideLinePosition = m_offsideline[lastGround[12] ^ 1];

		//Setup foul data
		m_foulxpos = lastGround[0];
		m_foulypos = lastGround[1];

		m_fouledPlayersTeam = lastGround[12] ^ 1;
		m_fouledPlayer = null;
		m_foulingPlayer = lastGround;
		
		refereeSetDecision(6);
	}
	  
	public static void refereeCheckTackle(int[] ground,int team, int[] player)
	{
		int microgameresult = m_controller[team].m_microGame.getResult();
		int foulIndex = 0;
		int rnd = 0;

		if(m_matchState == 2)
		{
    		if(m_refereeDecision == 0)
			{
				//If microgame or ai, then work out result for the microgame
				if(	m_controller[team].m_microGameTackle && 
					( (GameAI.teamGetControlType(team) == 2 && microgameresult == 1) ||
					  (GameAI.teamGetControlType(team) == 0 &&
					   m_controller[team].m_aiTackleResult == 1) ) )
				{
					foulIndex = 71;
					ground[foulIndex]++;
					m_foulxpos = ground[0];
					m_foulypos = ground[1];
					m_fouledPlayersTeam = team^1;
					m_foulingPlayer = ground;
					m_fouledPlayer = player;
					
					//Depending on the difficulty, take a random number and see if they're yellow carded
					rnd = DDMath.abs(DDMath.getRandom()%100);

					if((rnd < (XMLMenuSystem.m_matchDifficulty-1)*10+20) &&
							(XMLMenuSystem.m_menuMatchType != 1 ||
							 XMLMenuSystem.m_menuSeasonType != 2 ||
							 (m_foulingPlayer[11] != XMLMenuSystem.m_beAProPlayerIndex)))
					{
						refereeSetDecision(4);
						ground[72]++;
					}
					else
					{
						refereeSetDecision(3);
					}
					GameLogic.requestSound(1);
				}	
				else if(	m_controller[team].m_microGameTackle == true && 
							(GameAI.teamGetControlType(team) != 2 || microgameresult != 3) &&
							(GameAI.teamGetControlType(team) != 0 || m_controller[team].m_aiTackleResult != 3) )
				{
					if (getPlayerTeam() == team)
					{
						XMLMenuSystem.m_tutorialComplete[2] = true;
					}

					ground[70]++;
					GameAI.m_teamStorage[team][17]++;
					refereeSetDecision(1);
				}
				else
				{
					int angleToPlayer = 0;
					int angleBetweenPlayers = 0;
					int diffAngle = 0;
					int tackleModifier = 0;
					int relativeXPlayer = 0;
					int relativeYPlayer = 0;

					//If we're using the microgame being close to zone is acceptable
					if((m_controller[team].m_microGameTackle && DDMath.abs(m_controller[team].m_microGame.getDistToGreenZone()) <= 5) || GameAI.ballIsCloseEnoughToPlayerForAssumedCollision(ground))
					{
						if (m_controller[team].m_microGameTackle==false && m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[3] = true;
						}
						else if(m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[2] = true;
						}

						ground[70]++;
						GameAI.m_teamStorage[team][17]++;
						refereeSetDecision(1);
						m_controller[team].m_microGameTackle = false;
						return;
					}

					// Position in front of the tackler's feet relative to the other player
					relativeXPlayer = ground[0]+(DDMath.sin(ground[22])*256>>16)-player[0];
					relativeYPlayer = ground[1]+(DDMath.cos(ground[22])*256>>16)-player[1];
					angleToPlayer = DDMath.atan(relativeXPlayer,relativeYPlayer);
					angleBetweenPlayers = DDMath.CalcModDifference(player[22],angleToPlayer);
					tackleModifier = 0;

					//Extra angle for AI tacklers with state flag 0x400
					if(GameAI.teamGetControlType(team) == 0)
					{
						if((ground[6] & 0x400) != 0)
						{
							tackleModifier += 11;
						}
					}

					diffAngle = angleBetweenPlayers + tackleModifier;        

					//If the diffangle is over 71 then it's a foul
					if(diffAngle > 71)
					{
						foulIndex = 71;
						ground[foulIndex]++;
						m_foulxpos = ground[0];
						m_foulypos = ground[1];
						m_foulingPlayer = ground;
						m_fouledPlayer = player;
						//Setup who fouled
						m_fouledPlayersTeam = player[12];
						
						//Depending on the difficulty, take a random number and see if they're yellow carded
						rnd = DDMath.abs(DDMath.getRandom()%100);

						if((rnd < (XMLMenuSystem.m_matchDifficulty-1)*10+20) &&
								(XMLMenuSystem.m_menuMatchType != 1 ||
								 XMLMenuSystem.m_menuSeasonType != 2 ||
								 (m_foulingPlayer[11] != XMLMenuSystem.m_beAProPlayerIndex)))
						{
							refereeSetDecision(4);
							ground[72]++;
						}
						else
						{
							refereeSetDecision(3);
						}
						GameLogic.requestSound(1);
					}
					//Foul when the tackled player's value at index 36 is above 1
					else if(player[36] > 1)
					{
						ground[71]++;
						m_foulxpos = ground[0];
						m_foulypos = ground[1];
						//Setup who fouled
						m_fouledPlayersTeam = team^1;
						m_foulingPlayer = ground;
						m_fouledPlayer = player;
						
						refereeSetDecision(3);
						GameLogic.requestSound(1);
					}
					else
					{
						if (m_controller[team].m_microGameTackle==false && m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[3] = true;
						}
						else if(m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[2] = true;
						}

						ground[70]++;
						GameAI.m_teamStorage[team][17]++;
						refereeSetDecision(1);
					}
				}
			}
			if(	m_refereeDecision == 1 &&
				m_gameMode == 2 &&
				XMLMenuSystem.m_currTutorial == 1 &&
				!XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_currSubTutorial+2])
			{
				XMLMenuSystem.tutorialReset();
			}

			m_controller[team].m_microGameTackle = false;
		}
	}
    
	public static void refereeSetDecision(int decision)
	{
		//The foul position must be clamped to the pitch

		m_foulxpos = DDMath.min(m_foulxpos, 24366);
		m_foulypos = DDMath.min(m_foulypos, 31759);
		m_foulxpos = DDMath.max(m_foulxpos, 256);
		m_foulypos = DDMath.max(m_foulypos, 256);
		
		m_refereeDecision = decision;
		if(m_refereeDecision == 6)
		{
			m_refereeTimer = DDMath.getPositiveRandom() % REFEREE_MAX_TIMER;
			m_refereeTimer = DDMath.max(m_refereeTimer,REFEREE_MIN_TIMER);
		}
		else
		{
			m_refereeTimer = REFEREE_STANDARD_TIMER;
		}
		m_refereeTimer = DDMath.max(m_refereeTimer,REFEREE_MIN_TIMER);
		
		//Decisions 4, 5 and 6 move players to free kick positions
		if( m_refereeDecision == 4 || 
			m_refereeDecision == 5 || 
			m_refereeDecision == 6)
		{
			m_refereeJumpPlayersToFreeKickPositionsAfterBooking = true;
		}
		
		if(m_refereeDecision == 4)
			XMLMenuSystem.givePlayerYellowCard(m_foulingPlayer);
	}

	private static void refereeInit()
	{
        m_refereeJumpPlayersToFreeKickPositionsAfterBooking = false;
		refereeSetDecision(0);
	}

	private static void refereeUpdate()
	{ 
		if( m_refereeDecision != 0 && m_refereeTimer > 0 )
		{
			//Work out the offside line position
			if( m_refereeDecision == 6 )
			{
				if( GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0)
				{
					m_offsideLinePosition = 32015 - m_offsideline[m_fouledPlayersTeam];
				}
				else
				{
					m_offsideLinePosition = m_offsideline[m_fouledPlayersTeam];
				}
			}
			else if(GameAI.teamGetPitchSide(m_possession) == 0)
			{
				// Need to get opposite team - the team that caused the free-kick...
				m_offsideLinePosition = m_offsideline[m_possession^1];
			}
			else
			{
				// Need to get opposite team - the team that caused the free-kick...
				m_offsideLinePosition = 32015 - m_offsideline[m_possession^1];
			}

			if(--m_refereeTimer==0)
			{
				switch(m_refereeDecision)
				{
					case 6:
						setState(	3,
									-1,
									1,
									32);
						requestSound(1);
				        resetHumanControlPlayer();
						GameAI.teamSetState(0, 0);
						GameAI.teamSetState(1, 0);
						break;
					case 3:
					case 4:
					case 5:
						setState(	3,
									-1,
									1,
									31);
				        resetHumanControlPlayer();
						GameAI.teamSetState(0, 0);
						GameAI.teamSetState(1, 0);
						break;
				}
			}
		}
		else if( m_refereeDecision != 0 )
		{
			refereeSetDecision(0);
		}
    }


    /**
     * Apply the referee decision.
     */
    public static void setFouled(int refereedecision, boolean playwhistlesound)
    {
    	int depth = m_foulypos;
    	int horizdepth = m_foulxpos;
    	
    	if(GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0)
    	{
    		depth = 32015 - depth;
    	}
    	
        m_possession = m_fouledPlayersTeam^1;

        if(refereedecision == 6)
        {
                    GameAI.m_teamStorage[m_fouledPlayersTeam^1][13]++;
        }
        else
        {
                    GameAI.m_teamStorage[m_fouledPlayersTeam^1][10]++;
        }

        if(playwhistlesound == true)
                GameLogic.requestSound(1);
        // Foul inside the penalty box
        if( (depth <= 4633) && (horizdepth >= 6641) && (horizdepth <= 17981))
        {
                
                setState(3, -1, 8, 12);
		}
        else
        {
			if(m_fouledPlayer != null && m_fouledPlayer[28] == 81)
			{
				 GameRender.commentarySet(true, 5);
			}

                setState(3, -1, 9, 25);
        }
    }

	public static void updateSetPieceTargetManually()
    {
		if(m_setPieceTargetObject[1] < 16007)
		{
			m_setPieceTargetObject[0] -= m_targetMoveAmountsX[m_movingSetPieceTarget]>>1;
		}
		else
		{
			m_setPieceTargetObject[0] += m_targetMoveAmountsX[m_movingSetPieceTarget]>>1;
		}

		m_setPieceTargetObject[2] += m_targetMoveAmountsZ[m_movingSetPieceTarget];

		m_setPieceTargetObject[0] = DDMath.max(m_setPieceTargetObject[0], 10948);
		m_setPieceTargetObject[0] = DDMath.min(m_setPieceTargetObject[0], 13674);

		m_setPieceTargetObject[2] = DDMath.max(m_setPieceTargetObject[2], 0);
		m_setPieceTargetObject[2] = DDMath.min(m_setPieceTargetObject[2], 624);
    }

   public static void setupFrameRate(int framerate) {
      GameImpl.m_inGameFrameRate = framerate;
      GameImpl.m_multiplayerWaitNumFrames = 3 * GameImpl.m_inGameFrameRate;
      AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE = 563 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE = 384 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFENSIVE = 128 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE = 64 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT = 256 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT = 128 * GameImpl.m_inGameFrameRate >> 8;
      MIN_AI_AVOID_DEFENDER_TIME = GameImpl.m_inGameFrameRate / 2;
      MIN_AI_RUN_TIME = GameImpl.m_inGameFrameRate;
      MIN_AI_SPRINT_TIME = m_difficultySettingAIPlayerSprintWithBallTimeMin * GameImpl.m_inGameFrameRate >> 8;
      MAX_AI_SPRINT_TIME = m_difficultySettingAIPlayerSprintWithBallTimeMax * GameImpl.m_inGameFrameRate >> 8;
      MIN_STOP_BALL_TIME_BEFORE_NEXT_MOVE = 2 * GameImpl.m_inGameFrameRate;
      AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT = 2 * GameImpl.m_inGameFrameRate;
      RUN_ONTO_BALL_TIMEOUT = 2 * GameImpl.m_inGameFrameRate;
      ABSOLUTE_SPEED_RUN_ONTO_PITCH = 1792 / GameImpl.m_inGameFrameRate;
      PLAYER_KICK_BALL_FORWARDS_BALL_SPEED = 4608 / GameImpl.m_inGameFrameRate;
      THROUGHBALL_MAX_UNAVAILABLE_DURATION = GameImpl.m_inGameFrameRate;
      m_moveOutOfTunnelTime = framerate * 70 / 24;
      m_prematchLineupTimerFrames = framerate * 48 / 24;
      GameRender.m_hudTextOverlayGoalStateAnimNumFrames = framerate * 8 / 24;
      GameRender.m_hudTextOverlayGoalStatePauseNumFrames = framerate * 48 / 24;
      GameRender.m_hudTextOverlayGoalStateOffscreenNumFrames = framerate * 144 / 24;
      GOAL_KICK_MAX_DELAY = GameImpl.m_inGameFrameRate * 10;
      REFEREE_STANDARD_TIMER = framerate;
      REFEREE_MIN_TIMER = REFEREE_STANDARD_TIMER / 6;
      REFEREE_MAX_TIMER = REFEREE_STANDARD_TIMER;
      KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X = 4864 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y = 2560 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_HORIZONTAL_VELOCITY = 2688 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_VERTICAL_VELOCITY = 1024 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY = 3072 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_BACK_INTO_PLAY_SPEED = 1792 / GameImpl.m_inGameFrameRate;
      MAX_PARRY_VERICAL_SPEED = 1536 / GameImpl.m_inGameFrameRate;
      LOOSE_BALL_PREDICTION_FRAMES = 5 * GameImpl.m_inGameFrameRate / 2;
      AERIAL_PASS_AVERAGE_SPEED_SHORT = 5632 / GameImpl.m_inGameFrameRate;
      AERIAL_PASS_AVERAGE_SPEED_MEDIUM = 7168 / GameImpl.m_inGameFrameRate;
      AERIAL_PASS_AVERAGE_SPEED_LONG = 8704 / GameImpl.m_inGameFrameRate;
      THROW_IN_AVERAGE_SPEED = 6400 / GameImpl.m_inGameFrameRate;
      PASS_INTO_SPACE_MAX_RUN_DIST = 9216 / GameImpl.m_inGameFrameRate;
      GROUND_PASS_AVERAGE_SPEED = 13056 / GameImpl.m_inGameFrameRate;
      GROUND_PASS_FINAL_SPEED = 5120 / GameImpl.m_inGameFrameRate;
      GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS = 5120 / GameImpl.m_inGameFrameRate;
      GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS = 2560 / GameImpl.m_inGameFrameRate;
      THROUGH_BALL_FINAL_SPEED = 5376 / GameImpl.m_inGameFrameRate;
      JUMPING_CHEST_CONTROLLED_BALL_SPEED = 768 / GameImpl.m_inGameFrameRate;
      JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP = GameImpl.m_inGameFrameRate / 2 + 3;
      PASS_TARGET_UPDATE_DELAY = GameImpl.m_inGameFrameRate / 2;
      BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME = 7680 / GameImpl.m_inGameFrameRate;
      BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED = BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME * BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME;
      GRAVITY_PER_FRAME = 3278 / (GameImpl.m_inGameFrameRate * GameImpl.m_inGameFrameRate);
      PLAYER_JUMP_VELOCITY = GRAVITY_PER_FRAME * 3 / 2;
      KEEPER_JUMP_VELOCITY = GRAVITY_PER_FRAME * 3;
      BALL_BOUNCE_THRESHOLD_VELOCITY = GRAVITY_PER_FRAME + 13;
      AIR_RESISTANCE = framerate == 12 ? 254 : 255;
      if (framerate == 12) {
         m_friction -= 15;
      }

      NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      SET_PIECE_MANUAL_CAMERA_GROUND_SPEED = 2800 / GameImpl.m_inGameFrameRate;
      SET_PIECE_MANUAL_CAMERA_PAUSE = GameImpl.m_inGameFrameRate * 3;
      GOAL_FAST_VELOCITY_THRESHOLD = 3072 / GameImpl.m_inGameFrameRate;
      MIN_POST_REBOUND_SPEED = 1024 / GameImpl.m_inGameFrameRate;
      SHOT_LOB_MAX_FRAMES = (int)(GameImpl.m_inGameFrameRate * 512 / 256.0D);
      SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE = 9984 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE = 9984 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE = 9984 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE = 8192 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE = 8192 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE = 8192 / GameImpl.m_inGameFrameRate;
      GRAPPLE_KICK_BALL_SPEED = 4096 / GameImpl.m_inGameFrameRate;
      KEEPER_CLEARANCE_BALL_SPEED = 6400 / GameImpl.m_inGameFrameRate;
      PLAYER_CLEARANCE_BALL_SPEED = 7168 / GameImpl.m_inGameFrameRate;
      PLAYER_CLEARANCE_TACKLE_BALL_SPEED = 2560 / GameImpl.m_inGameFrameRate;
      PLAYER_CLEARANCE_HEADER_BALL_SPEED = 3840 / GameImpl.m_inGameFrameRate;
      PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED = 1536 / GameImpl.m_inGameFrameRate;
      MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY = GameImpl.m_inGameFrameRate * 256 / 256;
      PLAYER_CLEARANCE_CONTROL_BALL_SPEED = 2560 / GameImpl.m_inGameFrameRate;
      TACKLE_SLIDE_SPEED = 4096 / GameImpl.m_inGameFrameRate;
      GameRender.BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT = 240 / framerate;
      GameRender.REFEREE_ANIM_SPEED = framerate / 4;

      // Player speed attributes are stored relative to 12 fps; rescale them for the actual frame rate.
      for(int team = 0; team < 2; ++team) {
         for(int plrID = 0; plrID < 18; ++plrID) {
            GameAI.m_playerStorage[team][plrID][49] = GameAI.m_playerStorage[team][plrID][49] * 12 / GameImpl.m_inGameFrameRate;
            GameAI.m_playerStorage[team][plrID][44] = GameAI.m_playerStorage[team][plrID][44] * 12 / GameImpl.m_inGameFrameRate;
            GameAI.m_playerStorage[team][plrID][48] = 255 - GameAI.m_playerStorage[team][plrID][49] >> 3;
            GameAI.m_playerStorage[team][plrID][49] = DDMath.min(GameAI.m_playerStorage[team][plrID][49], 280);
         }
      }
   }

   public static void rematchSetup() {
      XMLMenuSystem.m_inGameFlag = false;
      GameImpl.m_loadReturnMenu = 44;
      XMLMenuSystem.m_bluetoothEndConnection = false;
      GameImpl.setMasterState(3);
      XMLMenuSystem.m_gameInProgress = false;
      GameImpl.m_multiplayerRematch = false;
      GameImpl.m_multiplayerRematchDataReceived = false;
      GameImpl.m_playerRematch = false;
   }

   public static void sendRematchPacket(boolean rematch) {
   }

   private static void matchEventsInit() {
      for(int i = 0; i < 20; ++i) {
         m_matchEvents[i] = 0;
      }

      for(int i = 0; i < 8; ++i) {
         m_matchEventsStringParams[i] = 0;
      }

      m_matchEventOff = 0;
   }

   public static void matchEventAdd(int team, int playerID, int time, int type) {
      time = DDMath.min(MATCH_PERIOD_START_TIMES[m_matchPeriod] + time, MATCH_PERIOD_START_TIMES[m_matchPeriod] + MATCH_PERIOD_LENGTHS[m_matchPeriod]);
      if (m_matchEventOff < 19) {
         // Packed as: bit 0 team, bits 1-2 type, bits 3-9 minute, bits 10+ player id.
         m_matchEvents[m_matchEventOff] = team << 0 | type << 1 | time << 3 | playerID << 10;
         ++m_matchEventOff;
      }

   }

   public static void matchEventMakeString() {
      String[] icons = new String[]{"[", "\\", "]", "^"};
      XMLMenuSystem.tmpBuffer.setLength(0);

      for(int i = 0; i < m_matchEventOff; ++i) {
         int team = m_matchEvents[i] >> 0 & 1;
         int type = m_matchEvents[i] >> 1 & 3;
         int time = m_matchEvents[i] >> 3 & 127;
         int playerID = m_matchEvents[i] >> 10;

         try {
            XMLMenuSystem.tmpBuffer.append(icons[type] + " ");
            XMLMenuSystem.tmpBuffer.append(XMLMenuSystem.m_playerNameSDKStrings[team][playerID].toSDKString());
            XMLMenuSystem.tmpBuffer.append(" " + time + ", ");
         } catch (Exception e) {
         }
      }

      // Drop the trailing ", " separator.
      if (XMLMenuSystem.tmpBuffer.length() > 0) {
         XMLMenuSystem.tmpBuffer.setLength(XMLMenuSystem.tmpBuffer.length() - 2);
      }

      m_matchEventsString = XMLMenuSystem.tmpBuffer.toSDKString();
   }

	// Match logic: difficulty tuning, goal and celebration handling, corner flag lookup
	// and the reset routines for match state.
	//Difficulty variables set after selecting difficulty from Match. 
	public static int m_difficultySettingGrappleSecondsBeforeAITackle_Default		= 0;
	public static int m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB			= 0;
	public static int m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB		= 0;
	public static int m_difficultySettingGrappleSecondsBeforeAITackle_CB			= 0;
	public static int m_difficultySettingTackleTime_Default							= 0;
	public static int m_difficultySettingTackleTime_LB_RB							= 0;
	public static int m_difficultySettingTackleTime_LCB_RCB							= 0;
	public static int m_difficultySettingTackleTime_CB								= 0;
	public static int m_difficultySettingMarkingTimeToPauseBeforeTackle				= 0;
	public static int m_difficultySetttingMicroGameGreenZoneScale					= 0;
	public static int m_difficultySetttingAISprintingPercentage						= 0;
	public static int m_difficultySettingHumanSavePercantage						= 0;
	public static int m_difficultySettingAISavePercentage							= 0;
	public static int m_difficultySettingAIPlayerGoingOnARunPercentage				= 0;
	public static int m_difficultySettingAIPlayerSprintingJustOncePercentage			= 0;
	public static int m_difficultySettingAIPlayerSprintWithBallTimeMin				= 0;
	public static int m_difficultySettingAIPlayerSprintWithBallTimeMax				= 0;
	public static int m_difficultysettingAIIdealMarkDistanceStageOne				= 0;

	public static void setMatchDifficultyVariables(int level)
	{
		switch(level)
		{
		//Easy
		case 1:
			m_difficultySettingGrappleSecondsBeforeAITackle_Default		= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB		= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB		= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_CB			= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingTackleTime_Default						= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingTackleTime_LB_RB							= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingTackleTime_LCB_RCB						= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingTackleTime_CB							= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingMarkingTimeToPauseBeforeTackle			= (GameImpl.m_inGameFrameRate * 128)/256;
			m_difficultySetttingMicroGameGreenZoneScale					= 75;
			m_difficultySetttingAISprintingPercentage				    = 0;
			m_difficultySettingHumanSavePercantage						= 80;
			m_difficultySettingAISavePercentage							= 130;
			m_difficultySettingAIPlayerGoingOnARunPercentage			= 20;
			m_difficultySettingAIPlayerSprintingJustOncePercentage		= 50;
			m_difficultySettingAIPlayerSprintWithBallTimeMin			= 384;
			m_difficultySettingAIPlayerSprintWithBallTimeMax			= 1024;
			m_difficultysettingAIIdealMarkDistanceStageOne				= 512;
		break;
		//Normal
		case 2:
			m_difficultySettingGrappleSecondsBeforeAITackle_Default		= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB		= (GameImpl.m_inGameFrameRate * 768)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB		= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_CB			= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingTackleTime_Default						= (GameImpl.m_inGameFrameRate * 768)/256;
			m_difficultySettingTackleTime_LB_RB							= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingTackleTime_LCB_RCB						= (GameImpl.m_inGameFrameRate * 256)/256;
			m_difficultySettingTackleTime_CB							= (GameImpl.m_inGameFrameRate * 256)/256;
			m_difficultySettingMarkingTimeToPauseBeforeTackle			= (GameImpl.m_inGameFrameRate * 256)/256;
			m_difficultySetttingMicroGameGreenZoneScale					= 100;
			m_difficultySetttingAISprintingPercentage				    = 0;
			m_difficultySettingHumanSavePercantage						= 110;
			m_difficultySettingAISavePercentage							= 80;
			m_difficultySettingAIPlayerGoingOnARunPercentage			= 15;
			m_difficultySettingAIPlayerSprintingJustOncePercentage		= 40;
			m_difficultySettingAIPlayerSprintWithBallTimeMin			= 256;
			m_difficultySettingAIPlayerSprintWithBallTimeMax			= 768;
			m_difficultysettingAIIdealMarkDistanceStageOne				= 768;
		break;
		//Hard
		case 3:
			m_difficultySettingGrappleSecondsBeforeAITackle_Default		= (GameImpl.m_inGameFrameRate * 896)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB		= (GameImpl.m_inGameFrameRate * 1024)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB		= (GameImpl.m_inGameFrameRate * 896)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_CB			= (GameImpl.m_inGameFrameRate * 896)/256;
			m_difficultySettingTackleTime_Default						= (GameImpl.m_inGameFrameRate * 1152)/256;
			m_difficultySettingTackleTime_LB_RB							= (GameImpl.m_inGameFrameRate * 896)/256;
			m_difficultySettingTackleTime_LCB_RCB						= (GameImpl.m_inGameFrameRate * 768)/256;
			m_difficultySettingTackleTime_CB							= (GameImpl.m_inGameFrameRate * 768)/256;
			m_difficultySettingMarkingTimeToPauseBeforeTackle			= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySetttingMicroGameGreenZoneScale					= 120;		//120% of normal size
			m_difficultySetttingAISprintingPercentage				    = 0;
			m_difficultySettingHumanSavePercantage						= 150;
			m_difficultySettingAISavePercentage							= 50;
			m_difficultySettingAIPlayerGoingOnARunPercentage			= 10;
			m_difficultySettingAIPlayerSprintingJustOncePercentage		= 30;
			m_difficultySettingAIPlayerSprintWithBallTimeMin			= 128;
			m_difficultySettingAIPlayerSprintWithBallTimeMax			= 512;
			m_difficultysettingAIIdealMarkDistanceStageOne				= 1280;
		break;
		}
	}

	public static void playerStatsAddGoal(int[] scorer)
	{
		int goals;
		int plrGoalStat;

		plrGoalStat = GameAI.m_goalScorer[11];
		
		//update the scorer's goal stats (goals are kept in the low 8 bits of the word)
		goals = XMLMenuSystem.m_gmodePlayerStats[plrGoalStat+20]&0xFF;
		goals++;	
		XMLMenuSystem.m_gmodePlayerStats[plrGoalStat+20]&=(~0xFF);		//clear low bits ready for the addition!
		XMLMenuSystem.m_gmodePlayerStats[plrGoalStat+20]|=goals;			//set the low bits to the number of goals
		
		//count this scorer's goals
		GameAI.m_goalScorer[69]++;
	}

	public static void CommentaryCheckGoalScorerForSpecialCase(int[] scorer)
	{
		if (GameAI.m_goalScorer[69]==3&&m_matchSubState!=9)
		{
			//hat trick
			GameRender.commentarySet(true,16);
		}
		else if (GameAI.m_goalScorer[69]==2&&m_matchSubState!=9)
		{
			//second goal by this scorer
			GameRender.commentarySet(true,25);
		}
		else if (getPlayerTeam()==scorer[12]&&m_matchSubState!=9)
		{
			//player's team scored
			GameRender.commentarySet(true,10);
		}
		else if (getPlayerTeam()!=GameAI.m_goalScorer[12]&&m_matchSubState!=9)
		{
			//other team scored
			GameRender.commentarySet(true,11);
		}
		else if (GameAI.m_goalScorer[56]==0&&m_matchSubState!=9)
		{
			GameRender.commentarySet(true,29);
		}
		else
		{
			//standard goal line
			GameRender.commentarySet(true,17);
		}
	}

	public static void CelebrationsInit(int team)
	{

		//set the celebration of the player that scored
		if (GameAI.ballGetLastTouchPlayerTeam()==team)	//did this team touch the ball last?
		{
			int celebration;
			int goalDif;
			int celNumber;
			int xpos,ypos;
			
			celNumber=(DDMath.getRandom()&0xFF)%5;	//get a random number between 0-4
			goalDif=GameAI.m_teamStorage[team][6]-GameAI.m_teamStorage[team^1][6];
			
			if (GameAI.m_goalScorer[0]>12311)	//which half of the pitch?
				xpos=24622;
			else
				xpos=0;
			
			ypos=16007;

			if (goalDif==0||goalDif==-1)	//level or one goal behind?
			{
				if ((celNumber&1) == 0)
					celebration=101;
				else
					celebration=129;
			}
			else
			{
				if (goalDif>0)
				{
					//the choice is fixed, so this always picks the first celebration
					int celChoice=0;
					switch(celChoice)
					{
					case 0:
						celebration=127;
					break;
					case 1:
						celebration=101;
					break;
					case 2:
						celebration=99;
					break;
					default:
						celebration=129;
					break;
					}
				}
				else
					celebration=127;
			}
			
			//set the player to the celebration
			GameAI.playerSetState(GameAI.m_goalScorer,xpos,ypos,celebration);
		}

	}

	//Returns an object holding the xpos and ypos of the corner flag nearest to the given object.
	public static int[] getNearestCornerFlag(int[] object)
	{
		m_cornerFlagObject[0] = object[0]>12311 ? 24622 : 0; 
		m_cornerFlagObject[1] = object[1]>16007 ? 32015 : 0;
		
		return m_cornerFlagObject;
	}
	
	private static void initMatchVars()
	{
		int stat;

		m_refereeTimer=0;
		m_refereeDecision=0;
		m_gameModeResetTimer=0;
		
		//reset stuff!!!

		m_nearGoalPostX=0;
		m_nearGoalPostY=0;
		m_farGoalPostX=0;
		m_farGoalPostY=0;
		for (stat=0;stat<9;stat++)
		{
			m_ballOutOfPlayPosition[stat]=0;
			m_setPieceTargetObject[stat]=0;
			m_cornerFlagObject[stat]=0;
			m_futureBallObject[stat]=0;
		}
		m_ballBouncePositionX=0;
		m_ballBouncePositionY=0;
		m_ballBouncePositionZ=0;
		m_lockPassTargetsPlayer=null;

		m_nearestPlayerDistanceSquaredStore=0;


		for (stat=0;stat<44;stat++)
			setPieceSelection[stat] = 0;	//reset the set piece count
		m_resetSetPieceTakerInfo=false;
		m_resetSetPieceTakerTrajectory=0;
		m_resetSetPieceTakerMode=0;
		m_resetSetPieceTakerTarget=0;

		m_replayDoNotTrigger=false;
		m_reInitialiseFormations=false;
		
		int coll,entry;

		//reset the collision list
		for (coll=0;coll<13;coll++)
			for (entry=0;entry<21;entry++)
				collisionList[coll][entry][0]=0;
		
		m_futureBallHasBounced=false;

		m_scorerTeam=0;
		m_scorerID=0;
		m_shootingPlayerShotType=0;

		m_fouledPlayersTeam=0;
		m_foulxpos =0;
		m_foulypos =0;
		m_foulingPlayer=null;
		m_fouledPlayer=null;

		m_setPieceTaker=null;
		m_setPieceTargetPlayer=0;
		m_trajectoryType = 2;
		m_setPieceMode=0;
		m_setPieceType=0;
		m_setPieceTimer=0;
	}

	private static void resetPlayers()
	{
		int team,plr,i;
		int[] player;

		for (team=0;team<2;team++)
		{
			for (plr=0;plr<18;plr++)
			{
				player=GameAI.m_playerStorage[team][plr];

				//reset every stat except the ones that must survive the reset
				for(i=0;i<80;i++)
				{
					if (!(i==9||i==10||i==11||i==12||i==13||i==7||i==8||i==38||i==39
							||i==40||i==42||i==43||i==49||i==44||i==45||i==46||i==47
							||i==53||i==54||i==51||i==41||i==79))
					{
						player[i]=0;
					}
				}

				//lock me in position
				player[32]=-1;
				player[33]=-1;
			}
		}
	}
}
