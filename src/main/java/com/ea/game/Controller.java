/*
 * Holds one team's input state: the controlled player record, many public request flags, timers,
 * and a MicroGame whose marker zones are rebuilt here. Subclasses supply setupControls,
 * assessNeedForPlayerSelect, update and updatePlayerSelect. initPass turns a tap, double tap, long
 * press or release into pass, through-ball, cross or kick-forward flags, and it keeps one chosen
 * target slot on the passer. microGameUpdate sizes the zones from ball position, distances, player
 * stats and the difficulty scale, then advances the microgame. The init and reset methods each
 * clear a different subset of the flags.
 */
package com.ea.game;

public abstract class Controller {

    /**
     * The player record being steered, or null. Slots 0 and 1 are compared with the ball's
     * position. Change it through setControlPlayer so that releasing and swapping players apply
     * their side effects; init sets it to null directly.
     */
    protected int[] m_controlPlayer;
    /**
     * The passer recorded by initPass when some pass target existed. init and
     * resetDefensiveActions set it back to null.
     */
    public int[] m_playerLastPass;
    public int[] m_returningOneTwoPassPlayer;
    public int m_teamID;
    public MicroGame m_microGame;
    public int m_joystick;
    public boolean m_bargePlayer;
    public boolean m_passBall;
    public boolean m_passFromFreeKickByAI;
    public boolean m_kickBallForwards;
    public boolean m_clearBall;
    public boolean m_forcePlayerSelect;
    public boolean m_gotoTrainingMenu;
    public boolean m_gotoSetPieceMenu;
    public boolean m_goIntoPause;
    public boolean m_skipReplay;
    public boolean m_skipToKickOff;
    public boolean m_skipToMatchStats;
    public boolean m_skipToNextHighlight;
    public boolean m_exitMotmScreen;
    public boolean m_crossBall;
    public boolean m_crossBallIntoPenaltyArea;
    public boolean m_shootBall;
    public boolean m_microgamePass;
    public boolean m_headerPass;
    public boolean m_setPieceMicroGamePass;
    public boolean m_longGoalKick;
    public int m_aiTackleResult;
    public boolean m_microGameTackle;
    public boolean m_passBallAndRun;
    public boolean m_tappedPass;
    public boolean m_aerialSpecial;
    public boolean m_quickStop;
    public boolean m_passBallUseAlternateTarget;
    public boolean m_triggerTurn;
    public boolean m_triggerStepover;
    public boolean m_longPressRSK;
    public boolean m_hcpSprint;
    public boolean m_homeInOnBall;
    public boolean m_180turn;
    public boolean m_buttonThrough;
    public boolean m_throughBall;
    public boolean m_longPress;
    public boolean m_firstTimePass;
    public boolean m_movingCameraAlongTheTrajectoryLine;
    public boolean m_interrupted;
    public int m_lastJoystickWatchValue;
    public boolean m_forceBreakAway;
    public int m_hcpSprintTimer;
    public int m_throughBallTimer;
    public int m_throughBallState;
    /**
     * initPass checks these for null to choose a through ball: the short one on a single tap, the
     * long one on release. init and resetThroughBallTargets clear both.
     */
    public int[] m_throughBallTargetShort;
    public int[] m_throughBallTargetLong;
    public int m_controlPlayerMoveTimer;
    /**
     * Distance from the start point towards the set-piece taker.
     * updateMoveCameraAlongTheTrajectoryLine keeps it between 0 and the full line length.
     */
    public int m_movingCameraAlongTheTrajectoryLineDistanceFromTarget;
    public int m_movingCameraAlongTheTrajectoryLineX;
    public int m_movingCameraAlongTheTrajectoryLineY;
    public int m_movingCameraAlongTheTrajectoryLineTimer;
    /**
     * Indexes 0 to 7 are the eight directions in 45-degree steps, starting at right and passing
     * through down. They are followed by two fire buttons and star, 11 commands in all.
     */
    public static final int NUM_COMMANDS = 11;
    public static final int CMD_RIGHT = 0;
    public static final int CMD_DOWN_RIGHT = 1;
    public static final int CMD_DOWN = 2;
    public static final int CMD_DOWN_LEFT = 3;
    public static final int CMD_LEFT = 4;
    public static final int CMD_UP_LEFT = 5;
    public static final int CMD_UP = 6;
    public static final int CMD_UP_RIGHT = 7;
    public static final int CMD_PRIMARY_FIRE = 8;
    public static final int CMD_SECONDARY_FIRE = 9;
    public static final int CMD_STAR = 10;
    /**
     * These are the values passed to initPass as commandAction.
     */
    public static final int CMD_ACTION_SINGLE_TAP = 0;
    public static final int CMD_ACTION_DOUBLE_TAP = 1;
    public static final int CMD_ACTION_LONG_PRESS = 2;
    public static final int CMD_ACTION_RELEASED = 3;

    /**
     * Each controller owns one MicroGame from construction; neither init nor any reset method
     * replaces it.
     */
    public Controller(int teamId) {
        m_teamID = teamId;
        m_microGame = new MicroGame();
    }

    public void setJoystick(int joystickValue) {
        m_joystick = joystickValue;
    }

    public void setLastJoystick(int joystickValue) {
        m_lastJoystickWatchValue = joystickValue;
    }

    /**
     * These are package-private abstract methods, so only subclasses in com.ea.game can implement
     * them.
     */
    abstract void setupControls(int objectDefIndex);

    abstract boolean assessNeedForPlayerSelect();

    abstract void update();

    abstract void updatePlayerSelect(boolean haveBall);

    /**
     * Returns the controller to its starting state: every flag false, the timers and tackle result
     * zero, and the player and target references null. The team, the microgame and the joystick
     * values are kept; resetJoystick clears the joystick values.
     */
    public void init() {
        m_180turn = false;
        m_aerialSpecial = false;
        m_bargePlayer = false;
        m_buttonThrough = false;
        m_clearBall = false;
        m_crossBall = false;
        m_forceBreakAway = false;
        m_forcePlayerSelect = false;
        m_goIntoPause = false;
        m_gotoSetPieceMenu = false;
        m_hcpSprint = false;
        m_kickBallForwards = false;
        m_longGoalKick = false;
        m_longPress = false;
        m_longPressRSK = false;
        m_microgamePass = false;
        m_headerPass = false;
        m_setPieceMicroGamePass = false;
        m_passBall = false;
        m_passBallAndRun = false;
        m_passBallUseAlternateTarget = false;
        m_passFromFreeKickByAI = false;
        m_quickStop = false;
        m_shootBall = false;
        m_skipReplay = false;
        m_skipToKickOff = false;
        m_skipToMatchStats = false;
        m_skipToNextHighlight = false;
        m_exitMotmScreen = false;
        m_tappedPass = false;
        m_throughBall = false;
        m_triggerStepover = false;
        m_triggerTurn = false;
        m_homeInOnBall = false;
        m_crossBallIntoPenaltyArea = false;
        m_microGameTackle = false;
        m_firstTimePass = false;
        m_gotoTrainingMenu = false;
        m_aiTackleResult = 0;
        m_movingCameraAlongTheTrajectoryLine = false;
        m_movingCameraAlongTheTrajectoryLineDistanceFromTarget = 0;
        m_movingCameraAlongTheTrajectoryLineX = 0;
        m_movingCameraAlongTheTrajectoryLineY = 0;
        m_movingCameraAlongTheTrajectoryLineTimer = 0;
        m_interrupted = false;
        m_hcpSprintTimer = 0;
        m_throughBallTimer = 0;
        m_throughBallState = 0;
        m_throughBallTargetShort = null;
        m_throughBallTargetLong = null;
        m_returningOneTwoPassPlayer = null;
        m_playerLastPass = null;
        m_controlPlayer = null;
        m_controlPlayerMoveTimer = 0;
    }

    /**
     * Clears the pending action requests. m_tappedPass, m_passBallAndRun,
     * m_passBallUseAlternateTarget, m_microGameTackle, the menu, skip and pause flags, and the
     * timers keep their values.
     */
    public void resetAllActions() {
        m_180turn = false;
        m_aerialSpecial = false;
        m_bargePlayer = false;
        m_clearBall = false;
        m_crossBall = false;
        m_forceBreakAway = false;
        m_forcePlayerSelect = false;
        m_kickBallForwards = false;
        m_microgamePass = false;
        m_headerPass = false;
        m_setPieceMicroGamePass = false;
        m_passBall = false;
        m_passFromFreeKickByAI = false;
        m_quickStop = false;
        m_shootBall = false;
        m_throughBall = false;
        m_triggerTurn = false;
        m_firstTimePass = false;
        m_homeInOnBall = false;
        m_crossBallIntoPenaltyArea = false;
        m_longGoalKick = false;
        m_hcpSprint = false;
    }

    /**
     * Clears the defending flags, m_passBallAndRun and the last passer. Attacking requests such as
     * m_passBall and m_shootBall stay set.
     */
    public void resetDefensiveActions() {
        m_clearBall = false;
        m_forcePlayerSelect = false;
        m_hcpSprint = false;
        m_homeInOnBall = false;
        m_microGameTackle = false;
        m_180turn = false;
        m_passBallAndRun = false;
        m_playerLastPass = null;
    }

    /**
     * Clears the attacking requests, including the choice of alternate pass target and the
     * stepover. m_clearBall and m_microGameTackle are kept.
     */
    public void resetAttackingActions() {
        m_180turn = false;
        m_aerialSpecial = false;
        m_bargePlayer = false;
        m_crossBall = false;
        m_forceBreakAway = false;
        m_hcpSprint = false;
        m_kickBallForwards = false;
        m_microgamePass = false;
        m_headerPass = false;
        m_setPieceMicroGamePass = false;
        m_passBall = false;
        m_passBallAndRun = false;
        m_passBallUseAlternateTarget = false;
        m_passFromFreeKickByAI = false;
        m_quickStop = false;
        m_shootBall = false;
        m_tappedPass = false;
        m_throughBall = false;
        m_triggerStepover = false;
        m_triggerTurn = false;
        m_crossBallIntoPenaltyArea = false;
        m_firstTimePass = false;
        m_homeInOnBall = false;
    }

    public void resetJoystick() {
        m_joystick = 0;
        m_lastJoystickWatchValue = 0;
    }

    public void resetThroughBallTargets() {
        m_throughBallTargetShort = null;
        m_throughBallTargetLong = null;
    }

    /**
     * Moves a point along the line from the set-piece target to the taker, storing it in the X and
     * Y fields. The method is meant to be called once per update.
     */
    public void updateMoveCameraAlongTheTrajectoryLine() {
        int[] start = GameLogic.setPieceGetCurrentTarget();
        int[] end = GameLogic.m_setPieceTaker;
        // In set-piece mode 0 the line starts at m_setPieceTargetObject instead of the current
        // set-piece target.
        if(GameLogic.m_setPieceMode == 0) {
            start = GameLogic.m_setPieceTargetObject;
        }

        int maxDist = DDMath.calcHorizontalDist(start, end);
        int dir = DDMath.calcAngle(start, end);
        // While moving is held, the point steps one speed unit per call towards the taker and the
        // pause timer is refilled. After release it waits for the timer to reach 0, then steps
        // back towards the start on each call.
        if(this.m_movingCameraAlongTheTrajectoryLine) {
            this.m_movingCameraAlongTheTrajectoryLineDistanceFromTarget += GameLogic.SET_PIECE_MANUAL_CAMERA_GROUND_SPEED;
            this.m_movingCameraAlongTheTrajectoryLineTimer = GameLogic.SET_PIECE_MANUAL_CAMERA_PAUSE;
        }
        else if(this.m_movingCameraAlongTheTrajectoryLineTimer <= 0) {
            this.m_movingCameraAlongTheTrajectoryLineDistanceFromTarget -= GameLogic.SET_PIECE_MANUAL_CAMERA_GROUND_SPEED;
        }
        else {
            --this.m_movingCameraAlongTheTrajectoryLineTimer;
        }

        // Clamping to the range 0 to maxDist keeps the point on the segment. For example, with
        // maxDist 1000 a distance of 1200 becomes 1000 and -40 becomes 0.
        this.m_movingCameraAlongTheTrajectoryLineDistanceFromTarget = DDMath.min(this.m_movingCameraAlongTheTrajectoryLineDistanceFromTarget, maxDist);
        this.m_movingCameraAlongTheTrajectoryLineDistanceFromTarget = DDMath.max(this.m_movingCameraAlongTheTrajectoryLineDistanceFromTarget, 0);
        // The sine and cosine products are shifted right by 16 bits to give an offset from start
        // in position units.
        this.m_movingCameraAlongTheTrajectoryLineX = start[0] + (DDMath.sin(dir) * this.m_movingCameraAlongTheTrajectoryLineDistanceFromTarget >> 16);
        this.m_movingCameraAlongTheTrajectoryLineY = start[1] + (DDMath.cos(dir) * this.m_movingCameraAlongTheTrajectoryLineDistanceFromTarget >> 16);
    }

    public void setControlPlayer(int[] givenPlayer) {
        // Selecting the same player again returns at once, so m_forcePlayerSelect and any pending
        // actions stay set.
        if(this.m_controlPlayer == givenPlayer) {
            return;
        }

        // When control is dropped from a player whose slot 28 holds 13, that player is first given
        // state 0, 0, 71 through GameAI.playerSetState.
        if((givenPlayer == null) && (this.m_controlPlayer != null) && (this.m_controlPlayer[28] == 13)) {
            GameAI.playerSetState(this.m_controlPlayer, 0, 0, 71);
        }

        this.m_forcePlayerSelect = false;
        // Pending actions survive only when the new player is GameAI.m_playerRunningOntoBall. Any
        // other switch, including to null, clears them.
        if(givenPlayer != GameAI.m_playerRunningOntoBall) {
            this.resetAllActions();
        }

        this.m_controlPlayer = givenPlayer;
    }

    /**
     * Reads the passer's target slots 32 (main) and 33 (alternate), where -1 means empty, and sets
     * request flags for the action. Apart from m_passBallUseAlternateTarget and m_passBall, flags
     * are only set true here, so earlier requests remain unless they are reset first. It also
     * locks GameLogic's pass targets to this passer.
     */
    public void initPass(int commandAction, int[] sourcePlayer) {
        GameLogic.m_lockPassTargetsPlayer = sourcePlayer;
        // no pass target available: cross or kick the ball forwards instead
        if(sourcePlayer[32] == -1 && sourcePlayer[33] == -1) {
            // The crossing zone used depends on the pitch side of the passer's team, which is read
            // from slot 12.
            if(GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(sourcePlayer[12]))) {
                this.m_crossBallIntoPenaltyArea = true;
            }
            else {
                this.m_kickBallForwards = true;
            }
        }
        else {
            switch(commandAction) {
                // A single tap makes a through ball only when there is a main target and a short
                // through-ball target; otherwise it makes an ordinary pass. Example: slot 32 = 4
                // with m_throughBallTargetShort set gives m_tappedPass and m_throughBall but not
                // m_passBall, so the cross conversion at the end does not apply.
                case 0: {
                    if(sourcePlayer[32] == -1 || this.m_throughBallTargetShort == null) {
                        this.m_passBall = true;
                        this.m_tappedPass = true;
                        this.m_passBallUseAlternateTarget = false;
                    }
                    else {
                        this.m_tappedPass = true;
                        this.m_throughBall = true;
                        this.m_passBallUseAlternateTarget = false;
                    }

                    break;
                }
                // A double tap requests a pass-and-run without setting m_passBall, so it is never
                // turned into a cross below.
                case 1: {
                    this.m_tappedPass = true;
                    this.m_passBallAndRun = true;
                    DDDebug.msg("ONE_TWO_PASSING:\n\n\n\n register one-two pass, sets tapped pass and passballandrun");
                    this.m_passBallUseAlternateTarget = false;
                    break;
                }
                // A long press only selects the alternate target when one exists; it sets no pass
                // flag itself.
                case 2: {
                    if(sourcePlayer[33] != -1) {
                        this.m_passBallUseAlternateTarget = true;
                    }

                    break;
                }
                // On release this is a microgame pass, and it becomes a through ball when a long
                // through-ball target exists.
                case 3: {
                    this.m_passBall = true;
                    this.m_microgamePass = true;
                    if(this.m_throughBallTargetLong != null) {
                        this.m_throughBall = true;
                    }

                    break;
                }
            }

            // With no main target the alternate is used, whatever the action was.
            if(sourcePlayer[32] == -1) {
                this.m_passBallUseAlternateTarget = true;
            }

            // This is set only when some target exists; the no-target branch keeps the previous
            // value.
            this.m_playerLastPass = sourcePlayer;
        }

        // Only the chosen slot keeps its target: the main slot is emptied when the alternate is
        // used, and otherwise the alternate slot is emptied.
        if(this.m_passBallUseAlternateTarget) {
            sourcePlayer[32] = -1;
        }
        else {
            sourcePlayer[33] = -1;
        }

        // An ordinary pass becomes a cross when the ball is in the crossing zone of the possessing
        // team's side and the match state is 2.
        if(this.m_passBall && (GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(GameLogic.m_possession))) && (GameLogic.m_matchState == 2)) {
            this.m_crossBall = true;
            this.m_passBall = false;
        }
    }

    /**
     * Runs only while the microgame is in progress. It writes zone markers in place into the array
     * from getMarkerRanges as triples of start, end and kind, branching on microgame types 0 to 3,
     * then calls m_microGame.update().
     */
    public void microGameUpdate() {
        if(this.m_microGame.inProgress()) {
            int[] microGameMarkerPosArray = this.m_microGame.getMarkerRanges();
            // Type 1 builds two kind-1 zones, one centred at 25 and one at 75.
            if(this.m_microGame.m_type == 1) {
                if(GameLogic.isObjectInOwnHalf(this.m_teamID, this.m_microGame.m_playerUsingMicroGame)) {
                    this.m_microGame.cancelMicroGame();
                }

                // x is the ball's offset from 12311 on axis 0, and the next lines take the
                // distance from the nearer of 0 and 32015 on axis 1. Both are shifted down by 8
                // bits before atan.
                int x = (GameAI.m_ballStorage[0] > 12311 ? GameAI.m_ballStorage[0] - 12311 : 12311 - GameAI.m_ballStorage[0]) >> 8;
                int xDistanceFromGoal = GameAI.m_ballStorage[1] < 16007 ? GameAI.m_ballStorage[1] : 32015 - GameAI.m_ballStorage[1];
                int y = xDistanceFromGoal >> 8;
                int angle = DDMath.atan(x, y);
                // the shooting angle narrows the zone on the side facing away from goal
                int leftDiff = GameAI.m_ballStorage[0] > 12311 ? 0 : angle >> 2;
                int rightDiff = GameAI.m_ballStorage[0] > 12311 ? angle >> 2 : 0;
                int yDistanceFromGoal = DDMath.abs(12311 - GameAI.m_ballStorage[0]);
                int radialDistanceToGoal = DDMath.sqrtRout(xDistanceFromGoal * xDistanceFromGoal + yDistanceFromGoal * yDistanceFromGoal);
                // 100000 / 285 is 350 in integer maths. Example: a radial distance of 0 gives
                // 1000000 / 3500 = 285, times 350 = 99750, / 1000 = 99, halved to 49; a distance
                // of 3500 gives 142, then 49700, then 49, then 24.
                int aimZonePercent = (1000000 / (radialDistanceToGoal + 3500)) * (100000 / 285) / 1000 >> 1;
                // Example: a percent of 49 and a stat of 80 give (49 + 40) * 45 / 100 = 40. That
                // size is then scaled by the difficulty percentage and clamped to 1..46.
                int aimZoneSize = ((aimZonePercent + (this.m_microGame.m_stat >> 1)) * 45) / 100;
                aimZoneSize = (GameLogic.m_difficultySetttingMicroGameGreenZoneScale * aimZoneSize) / 100;
                aimZoneSize = DDMath.max(aimZoneSize, 1);
                aimZoneSize = DDMath.min(aimZoneSize, 46);
                int leftZone = aimZoneSize - leftDiff;
                leftZone = DDMath.max(leftZone, 0);
                int rightZone = aimZoneSize - rightDiff;
                rightZone = DDMath.max(rightZone, 0);
                // dist / 15360 is worked out first and gives 0..256, so scale runs from 0 to 100.
                // Example: radial 7680 gives 7680 << 8 = 1966080, / 15360 = 128, * 100 >> 8 = 50,
                // which halves both zones. At 15360 or farther both zones drop to their minimum of
                // 1.
                int dist = DDMath.max(15360 - radialDistanceToGoal, 0) << 8;
                int scale = dist / 15360 * 100 >> 8;
                leftZone = DDMath.max((leftZone * scale) / 100, 1);
                rightZone = DDMath.max((rightZone * scale) / 100, 1);
                microGameMarkerPosArray[0] = 25 - leftZone;
                microGameMarkerPosArray[1] = leftZone + 25;
                microGameMarkerPosArray[2] = 1;
                microGameMarkerPosArray[3] = 75 - rightZone;
                microGameMarkerPosArray[4] = rightZone + 75;
                microGameMarkerPosArray[5] = 1;
            }
            else if(this.m_microGame.m_type == 2) {
                // The target x is mapped to a percentage across the 2726 units starting at 10948
                // and clamped to 22..78. Example: x 12311 gives (1363 << 8) / 2726 = 128, then *
                // 100 >> 8 = 50.
                int aimZonePos = (((GameLogic.m_setPieceTargetObject[0] - 10948) << 8) / 2726) * 100 >> 8;
                aimZonePos = DDMath.max(aimZonePos, 22);
                aimZonePos = DDMath.min(aimZonePos, 78);
                // The width is 35 scaled by difficulty plus a third of the taker's slot 38 above
                // 50. Example: scale 100 and stat 80 give 35 + 10 = 45, so with a centre of 50 the
                // zone runs from 28 to 72.
                int minWidth = (GameLogic.m_difficultySetttingMicroGameGreenZoneScale * 35) / 100;
                int adjustStat = DDMath.max(GameLogic.m_setPieceTaker[38] - 50, 0) / 3;
                int width = minWidth + adjustStat;
                microGameMarkerPosArray[0] = aimZonePos - width / 2;
                microGameMarkerPosArray[1] = width / 2 + aimZonePos;
                microGameMarkerPosArray[2] = 1;
            }
            else if(this.m_microGame.m_type == 0) {
                // Type 0 needs a controlled player; without one no markers are written, but update
                // still runs.
                if(this.m_controlPlayer != null) {
                    int adj = DDMath.abs(this.m_controlPlayer[0] - GameAI.m_ballStorage[0]);
                    int opp = DDMath.abs(this.m_controlPlayer[1] - GameAI.m_ballStorage[1]);
                    // The base percentage falls by 100 for every 1024 units of distance between
                    // the controlled player and the ball, then gains a quarter of the stat.
                    int aimZonePercent = 100 - DDMath.sqrtRout(adj * adj + opp * opp) * 100 / 1024;
                    aimZonePercent += this.m_microGame.m_stat >> 2;
                    // When someone holds the ball, the percentage is scaled by (180 - diff) / 180,
                    // where diff compares the holder's slot 22 with the direction from the holder
                    // to the controlled player. Example: percent 80 and diff 90 give (20480 / 180
                    // = 113) * 90 >> 8 = 39.
                    if(GameAI.m_playerWithBall != null) {
                        int x = this.m_controlPlayer[0] - GameAI.m_playerWithBall[0];
                        int y = this.m_controlPlayer[1] - GameAI.m_playerWithBall[1];
                        int dir = DDMath.atan(x, y);
                        int diff = DDMath.CalcModDifference(GameAI.m_playerWithBall[22], dir);
                        aimZonePercent = ((aimZonePercent << 8) / 180) * (180 - diff) >> 8;
                    }

                    // Layout: a kind-1 centre zone of width aimZoneSize around 50, with a kind-2
                    // zone half that width on each side. Example: size 40 gives 10..30, 30..70 and
                    // 70..90.
                    int aimZoneSize = (aimZonePercent * 74) / 100;
                    aimZoneSize = (GameLogic.m_difficultySetttingMicroGameGreenZoneScale * aimZoneSize) / 100;
                    aimZoneSize = DDMath.max(aimZoneSize, 1);
                    aimZoneSize = DDMath.min(aimZoneSize, 75);
                    microGameMarkerPosArray[0] = 50 - aimZoneSize / 2 - aimZoneSize / 2;
                    microGameMarkerPosArray[1] = 50 - aimZoneSize / 2;
                    microGameMarkerPosArray[2] = 2;
                    microGameMarkerPosArray[3] = 50 - aimZoneSize / 2;
                    microGameMarkerPosArray[4] = aimZoneSize / 2 + 50;
                    microGameMarkerPosArray[5] = 1;
                    microGameMarkerPosArray[6] = aimZoneSize / 2 + 50;
                    microGameMarkerPosArray[7] = aimZoneSize / 2 + 50 + aimZoneSize / 2;
                    microGameMarkerPosArray[8] = 2;
                }
            }
            else if(this.m_microGame.m_type == 3) {
                // Type 3 tries the alternate pass target first, then the main one. With neither it
                // returns before m_microGame.update(), so the microgame does not advance on that
                // call.
                int[] targetPlayer = GameAI.getPassTargetAlternate(this.m_controlPlayer);
                if(targetPlayer == null) {
                    targetPlayer = GameAI.getPassTarget(this.m_controlPlayer);
                    if(targetPlayer == null) {
                        return;
                    }
                }

                // The * 100 / 100 cancels, leaving slot 36 shifted up by 8 bits. idealPos uses
                // this unscaled value, while the zone starts below use the difficulty-scaled
                // value, which must not be 0 because it is a divisor.
                int distToTarget = ((targetPlayer[36] << 8) * 100) / 100;
                int idealPos = this.m_microGame.calcPassMicrogameIdealPosition(distToTarget);
                distToTarget = (GameLogic.m_difficultySetttingMicroGameGreenZoneScale * distToTarget) / 100;
                // Example: a scaled distance of 15360 puts the orange start at (12288 * 100) /
                // 15360 = 80 and the green start at (13824 * 100) / 15360 = 90.
                int orangeStartPc = (distToTarget - 3072) * 100 / distToTarget;
                int greenStartPc = (distToTarget - 1536) * 100 / distToTarget;
                int orangeStartPx = this.m_microGame.calcPassMicrogamePositionFromDistance(idealPos, orangeStartPc);
                int greenStartPx = this.m_microGame.calcPassMicrogamePositionFromDistance(idealPos, greenStartPc);
                int orangeEndPx = this.m_microGame.calcPassMicrogamePositionFromHeight(idealPos, 486, distToTarget);
                int greenEndPx = this.m_microGame.calcPassMicrogamePositionFromHeight(idealPos, 243, distToTarget);
                // keep every zone at least 6 wide
                if(greenEndPx - greenStartPx < 6) {
                    greenEndPx = greenStartPx + 6;
                }

                if(greenStartPx - orangeStartPx < 6) {
                    orangeStartPx = greenStartPx - 6;
                }

                if(orangeEndPx - greenEndPx < 6) {
                    orangeEndPx = greenEndPx + 6;
                }

                // The clamp to 0..100 runs after the widening, so a zone at either end can end up
                // narrower than 6.
                orangeStartPx = DDMath.max(orangeStartPx, 0);
                orangeEndPx = DDMath.min(orangeEndPx, 100);
                greenStartPx = DDMath.max(greenStartPx, 0);
                greenEndPx = DDMath.min(greenEndPx, 100);
                // The result uses the same orange, green, orange triple layout as type 0, with
                // kind 2 for orange and kind 1 for green.
                microGameMarkerPosArray[0] = orangeStartPx;
                microGameMarkerPosArray[1] = greenStartPx;
                microGameMarkerPosArray[2] = 2;
                microGameMarkerPosArray[3] = greenStartPx;
                microGameMarkerPosArray[4] = greenEndPx;
                microGameMarkerPosArray[5] = 1;
                microGameMarkerPosArray[6] = greenEndPx;
                microGameMarkerPosArray[7] = orangeEndPx;
                microGameMarkerPosArray[8] = 2;
            }

            this.m_microGame.update();
        }
    }
}
