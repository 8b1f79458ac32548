package com.ea.game;

/*
 * Match AI: player, team and ball state, per-frame player updates and the
 * ball actions a player in possession can trigger.
 */
public class GameAI
    implements GameAIConstants
{
    /**
     * Indexes into m_setPieceTakers, whose defaults are 2, 3 and 4.
     */
    public static final int SET_PIECE_TAKER_CORNER_KICK = 0, SET_PIECE_TAKER_FREE_KICK = 1, SET_PIECE_TAKER_PENALTY_KICK = 2;
    public static int debugshottype;
    public static int[][][] m_playerStorage;
    public static short[][] m_teamStorage;
    public static int[] m_ballStorage;
    public static int m_manOfTheMatch;
    public static int m_passType;
    public static int m_playerWithBallDribbleSpeed;
    public static int m_idealShotType;
    public static int[] m_shotTypeTable;
    public static int[] m_dbgBallTrajectoryEnd;
    public static short[] m_goalkeeperDiveFrameOffsetsToHands;
    public static short[] m_shootoutGoalkeeperDiveFrameOffsetsToHands;
    public static byte[] m_goalkeeperDiveFrameOffsetsList;
    public static int[] m_playerInjured;
    public static int[] m_goalkeeperDiveTable;
    public static int[] m_stateLookUpTable;
    public static int m_plrRunOntoBallDir;
    public static int m_calculatedSwerveX;
    public static int m_calculatedSwerveY;
    public static int m_calculatedAttackingPassOffsetXDistance;
    public static int m_calculatedAttackingPassOffsetYDistance;
    private static int m_animationPassFlags;
    public static int m_ballhandoffX;
    public static int m_ballhandoffY;
    public static int m_ballhandoffZ;
    public static int[] m_targetPlayer;
    public static int[] m_goalScorer;
    public static int[] m_setPieceTakers = { 2, 3, 4 };
    public static int[] m_shotTargetObject;
    public static int[] m_passTargetObject;
    public static int m_lastdribbleDir;
    public static int m_lastdribbleTimer;
    public static int freeballcounter = 0;
    public static int m_tackleShadowScale;
    public static int[] m_tempStorage = new int[9];
    public static boolean doneheaderaction;
    public static boolean chestactiondone;
    public static int[] m_playerSubOn;
    public static int[] m_playerSubOff;
    public static int[] m_playerWithBall;
    public static int m_dbgPassingAnalysisPreferredDirection;
    public static int m_dbgPassingAnalysisRadius;
    public static int m_dbgPassingAnalysisAngleRange;
    public static int m_dbgPassingAnalysisPlayerCount;
    public static int[][] m_dbgPassingAnalysisOppositionPlayers;
    public static int m_dbgThroughBallPreferredDirection;
    public static int m_dbgThroughBallRadius;
    public static int m_dbgThroughBallAngleRange;
    public static int m_dbgThroughBallRunDist;
    public static int m_dbgThroughBallPlayerCount;
    public static int[][] m_dbgThroughBallOppositionPlayers;
    public static int[] m_dbgPassingAnalysisOrigin;
    public static int[] m_dbgPassingAnalysisTargetPlayer;
    public static int m_dbgPassIntoSpaceRunDist;
    public static int[] m_playerRunningOntoBall;
    private static int m_runOntoBallTimer;
    public static int m_runOntoBallAction;
    public static int[] m_animationPassTarget;
    public static int m_shootLastIdealShotType;
    public static int[] m_shootLastPlayer;
    public static int m_shootLastShotType;
    public static int m_shootLastDistance;
    public static int[] m_throughBallExclusionDirs;
    public static boolean kickedball = false;
    public static boolean calculatedfinalposition = false;
    public static int[] m_passEvalPlayerList;
    public static int m_passEvalPlayerListCount;
    public static final int[] sidestepTargetYCoordSmaller = { 30, 29, 30, 29 };
    public static final int[] sidestepTargetYCoordLarger = { 29, 30, 29, 30 };
    private static int[] m_tempPlayer = new int[80];
    public static int[] m_throwAwayObject = new int[9];

    /**
     * Allocates storage as 2 teams, each with 18 player slots of 80 ints. Also 20 shorts per team
     * and 14 ints for the ball. The reset methods loop over exactly these sizes, so any size
     * change must be made in both places.
     */
    public static final void initAI()
    {
        m_playerStorage = new int[2][18][80];
        m_teamStorage = new short[2][20];
        m_ballStorage = new int[14];
        m_passTargetObject = new int[9];
        m_shotTargetObject = new int[9];
        m_passEvalPlayerList = new int[22];
        m_throughBallExclusionDirs = new int[16];
        XMLMenuSystem.initSubsData();
        m_goalkeeperDiveTable = DDFile.loadFileInts("/ad00.bin", true);
        m_goalkeeperDiveFrameOffsetsToHands = DDFile.loadFileShorts("/ad01.bin", true);
        m_goalkeeperDiveFrameOffsetsList = DDFile.loadFileBytes("/ad02.bin");
        m_stateLookUpTable = DDFile.loadFileInts("/ad03.bin", true);
        m_shotTypeTable = DDFile.loadFileInts("/ad04.bin", true);
    }

    /**
     * Puts the ball back at the centre of the range that playersUpdate clamps it to. 24622 / 2 =
     * 12311 and 32015 / 2 = 16007. It also clears per-match AI state, but leaves the player slots
     * untouched.
     */
    public static final void resetMatchVariables()
    {
        GameLogic.m_movingSetPieceTarget = -1;
        m_ballStorage[0] = 12311;
        m_ballStorage[1] = 16007;
        m_ballStorage[7] = 102;
        m_ballStorage[8] = 102;
        m_playerWithBall = null;
        int i;
        for (i = 0; i < 2; i++) {
            m_teamStorage[i][6] = 0;
            m_teamStorage[i][18] = 0;
            m_teamStorage[i][10] = 0;
            m_teamStorage[i][13] = 0;
            m_teamStorage[i][16] = 0;
            m_teamStorage[i][15] = 0;
            m_teamStorage[i][7] = 0;
            m_teamStorage[i][11] = 0;
            m_teamStorage[i][9] = 0;
            m_teamStorage[i][8] = 0;
            m_teamStorage[i][17] = 0;
            m_teamStorage[i][12] = 0;
            m_teamStorage[i][19] = 0;
        }

        m_goalScorer = null;
        Trajectory.resetAllTrajectoryData();
        for (i = 0; i < 9; i++) {
            m_passTargetObject[i] = 0;
            m_shotTargetObject[i] = 0;
            m_tempStorage[i] = 0;
        }

        for (i = 0; i < 80; i++) {
            m_tempPlayer[i] = 0;
        }

        freeballcounter = 0;
        m_lastdribbleDir = 0;
        m_lastdribbleTimer = 0;
        doneheaderaction = false;
        chestactiondone = false;
        m_playerSubOn = null;
        m_playerSubOff = null;
        m_playerRunningOntoBall = null;
        m_animationPassTarget = null;
        m_shootLastDistance = 0;
        m_shootLastIdealShotType = 0;
        m_shootLastPlayer = null;
        m_shootLastShotType = 0;
        m_animationPassFlags = 0;
        m_runOntoBallTimer = 0;
        m_runOntoBallAction = 0;
        m_passType = 0;
        m_playerWithBallDribbleSpeed = 0;
        m_idealShotType = 0;
        m_playerInjured = null;
        m_targetPlayer = null;
        m_plrRunOntoBallDir = 0;
        for (i = 0; i < 22; i++) {
            m_passEvalPlayerList[i] = 0;
        }

        for (i = 0; i < 16; i++) {
            m_throughBallExclusionDirs[i] = 0;
        }

        m_calculatedSwerveX = 0;
        m_calculatedSwerveY = 0;
        m_calculatedAttackingPassOffsetXDistance = 0;
        m_calculatedAttackingPassOffsetYDistance = 0;
        m_ballhandoffX = 0;
        m_ballhandoffY = 0;
        m_ballhandoffZ = 0;
    }

    /**
     * Zeroes every player, team and ball field, then marks the game as in sync.
     */
    public static final void resetAllPlayerData()
    {
        int i;
        for (i = 0; i < 2; i++) {
            int j;
            for (j = 0; j < 18; j++) {
                for (int k = 0; k < 80; k++) {
                    m_playerStorage[i][j][k] = 0;
                }

            }

            for (j = 0; j < 20; j++) {
                m_teamStorage[i][j] = 0;
            }

        }

        for (i = 0; i < 14; i++) {
            m_ballStorage[i] = 0;
        }

        GameImpl.m_inSync = true;
    }

    /**
     * Computes scores only for player slots 1 to 17, so slot 0 is never considered. The comparison
     * is strict, so on a tie the lowest slot wins. If no score is above 0, the result is 0.
     */
    public static final int calculateManOfTheMatch(final int team) {
        int temp = 0;
        for (int i = 1; i < 18; ++i) {
            calcStatsForPlayer(GameAI.m_playerStorage[team][i]);
        }
        int result = 0;
        for (int j = 1; j < 18; ++j) {
            if (GameAI.m_playerStorage[GameLogic.getPlayerTeam()][j][75] > temp) {
                temp = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][j][75];
                result = XMLMenuSystem.m_currentLineup[0][j];
            }
        }
        return result;
    }
    
    /**
     * player[50] picks one row of 11 weights: 1 uses offset 0, 2 uses offset 11, and any other
     * value uses offset 22. The weighted sum of the counters from index 65 onward is stored in
     * player[75].
     */
    private static final void calcStatsForPlayer(final int[] player) {
        int result = 0;
        final byte[] calculate = { 1, 1, 2, 1, 8, 1, -1, -1, -2, 1, 2, 1, 3, 2, 1, 7, 1, -2, -1, -1, 1, 1, 1, 2, 2, 1, 6, 1, -2, -1, -1, 1, 2 };
        int off;
        if (player[50] == 1) {
            off = 0;
        }
        else if (player[50] == 2) {
            off = 11;
        }
        else {
            off = 22;
        }
        for (int j = 0; j < 11; ++j) {
            result += player[j + 65] * calculate[off + j];
        }
        player[75] = result;
    }
    
    /**
     * Copies six counters, from index 65 onward, into m_workArray slots 10 to 15.
     */
    public static final void setupStatsData() {
        for (int i = 0; i < 6; ++i) {
            XMLMenuSystem.m_workArray[i + 10] = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][XMLMenuSystem.m_currentLineup[0][GameAI.m_manOfTheMatch]][i + 65];
        }
    }

    public static final void playersUpdate()
    {
        // Run-onto-ball actions in playerTriggerBallAction only fire while this counter is above
        // 0.
        m_runOntoBallTimer--;
        for (int team = 0; team < 2; team++)
            {
                int[] closestNonPossessingPlayerToBall;
                closestNonPossessingPlayerToBall = (int[]) null;
                int closestNonPossessingPlayerDistance = 0x7fffffff;
                for (int playerID = 0; playerID < 11; playerID++)
                    {
                        int[] player = m_playerStorage[team][playerID];

                        player[64]++;
                        // Players with player[52] == 2 are skipped, unless their state is 75.
                        if(player[52] != 2 || player[28] == 75)
                            {
                                // While flag 0x20000 is set, player[24] counts down and the player
                                // gets no update at all. The flag is cleared on the frame the
                                // count reaches 0, and the update then runs.
                                if((player[6] & 0x20000) != 0)
                                    {
                                        if(--player[24] > 0)
                                            continue;
                                        player[6] &= 0xfffdffff;
                                    }
                                // In game modes 1 and 6, player[79] drains once player[23] reaches
                                // 180. For example, player[23] = 360 gives (360 << 8) / 360 = 256,
                                // so the drain is the full m_fatigueEffect. At 180 the factor is
                                // 128, so the drain is half of it. The result is kept within
                                // 0..25600.
                                if(GameLogic.m_gameMode == 1 || GameLogic.m_gameMode == 6)
                                    {
                                        int i;
                                        if(player[23] < 180)
                                            i = 0;
                                        else
                                            i = -(GameLogic.m_fatigueEffect * ((player[23] << 8) / 360) >> 8);
                                        i += player[79];
                                        player[79] = i;
                                        player[79] = DDMath.min(player[79], 25600);
                                        player[79] = DDMath.max(player[79], 0);
                                    }
                                // The ball position is clamped to the pitch range before aiming.
                                // This keeps the squared distance within int range: 24622² +
                                // 32015² is about 1.63e9.
                                int bx = DDMath.min(m_ballStorage[0], 24622);
                                int by = DDMath.min(m_ballStorage[1], 32015);
                                bx = DDMath.max(bx, 0);
                                by = DDMath.max(by, 0);
                                int x = bx - player[0];
                                int y = by - player[1];
                                // Direction to the ball, in 256 steps per turn.
                                player[35] = DDMath.atan(x, y) & 0xff;
                                x *= x;
                                y *= y;
                                x += y;
                                // Shifting by 16 before the square root gives the distance in
                                // units of 256. For example, dx = 2560 and dy = 0 gives 6553600 >>
                                // 16 = 100, and the square root of that is 10.
                                player[36] = DDMath.sqrtRout(x >> 16);
                                
                                // Direction, velocity and position are updated before the state.
                                // The state update then sees this frame's movement.
                                playerUpdateDirection(player);
                                playerUpdateVelocity(player);
                                playerUpdatePosition(player);

                                boolean stateCollisionOverride = playerUpdateState(player, m_teamStorage[team], team);

                                // Players in these states are neither kept inside the pitch nor
                                // added to the collision list.
                                if(player[28] != 3 && player[28] != 11 && player[28] != 12 && player[28] != 81 && player[28] != 23 && player[28] != 29 && player[28] != 173 && player[28] != 174 && player[28] != 121 && player[28] != 123)
                                    {
                                        if(GameLogic.m_matchState != 15 && GameLogic.m_matchState != 7 && GameLogic.m_matchState != 16 && player[28] != 141 && player[28] != 142 && player[28] != 18 && player[28] != 23 && player[28] != 18 && player[28] != 75)
                                            {
                                                keepPositionWithinPitch(player);
                                                // Slot 0 and any player with player[30] above 0
                                                // cannot become the chaser for this team.
                                                if(playerID > 0 && player[36] < closestNonPossessingPlayerDistance && player[30] <= 0)
                                                    {
                                                        closestNonPossessingPlayerToBall = player;
                                                        closestNonPossessingPlayerDistance = player[36];
                                                    }
                                            }
                                        // Despite its name, this constant is used as index 6, the
                                        // flags word. Bit 0x40 keeps the player out of the
                                        // collision list, and only players within distance 15 of
                                        // the ball are added.
                                        int DIST_AWAY_FROM_BALL_FOR_CIRCULAR_COLLISIONS_MAX = 6;
                                        if((player[DIST_AWAY_FROM_BALL_FOR_CIRCULAR_COLLISIONS_MAX] & 0x40) == 0 && player[36] < 15)
                                            {
                                                // The ID packs the team into bit 0 and the slot
                                                // above it. For example, team 1 and slot 5 give 1 |
                                                // 10 = 11.
                                                GameLogic.Object_AddToCollisionList(player, team & 0xFF | ((playerID << 1) & 0xFF));
                                            }
                                    }
                                // Possession is assumed only when all of these hold. The ball must
                                // be near and flag 0x20 set, outside slot 0, in match state 2. The
                                // player must also be an opponent of the last toucher, the last
                                // toucher himself, or a teammate once the last toucher is more
                                // than 2 away.
                                if((player[6] & 0x20) != 0 && !stateCollisionOverride && playerID != 0 && GameLogic.m_matchState == 2 && (team != ballGetLastTouchPlayerTeam() || player == ballGetLastTouchPlayer() || team == ballGetLastTouchPlayerTeam() && ballGetLastTouchPlayer()[36] > 2) && ballIsCloseEnoughToPlayerForAssumedCollision(player))
                                    {
                                        teamSetPossession(player, m_teamStorage[team], team);
                                    }
                                // Flag 0x20 only lasts one frame and has to be set again each
                                // frame.
                                player[6] &= 0xffffffdf;
                            }
                    }

                // In this period, a free ball that lasts exactly 3 seconds of frames calls
                // penaltyShootOutUpdateScores once. The check is ==, so it fires at that single
                // count.
                if(GameLogic.m_matchPeriod == 4)
                    {
                        if(GameLogic.m_matchState == 2)
                            if(GameLogic.isFreeBallSituation())
                                {
                                    freeballcounter++;
                                    if(freeballcounter == GameImpl.m_inGameFrameRate * 3)
                                        GameLogic.penaltyShootOutUpdateScores(false);
                                } else
                                freeballcounter = 0;
                    } else
                    if(closestNonPossessingPlayerToBall != null && GameLogic.m_matchState == 2)
                        {
                            playerUpdatePassTargets(closestNonPossessingPlayerToBall);
                            if(GameLogic.isFreeBallSituation())
                                {
                                    freeballcounter++;
                                    if(freeballcounter > GameImpl.m_inGameFrameRate * 3 && closestNonPossessingPlayerToBall[28] != 34 && closestNonPossessingPlayerToBall[28] != 13)
                                        {
                                            for (int i = 0; i < 11; i++) {
                                                final int[] player = GameAI.m_playerStorage[team][i];
                                                if (player[28] == 34) {
                                                    playerSetState(player, 0, 0, 0);
                                                }
                                            }
                                            playerSetState(closestNonPossessingPlayerToBall, 0, 0, 34);
                                        }
                                } else
                                freeballcounter = 0;
                        }
            }

    }

	/**
	 * Controller requests are handled in this order, and only the first one that matches runs. The
	 * order is: 180 turn, cross into the area, pass or through ball, cross, clear, kick forwards,
	 * shoot, and otherwise dribble. A pending run-onto-ball action (3 pass, 2 cross, 1 clear, 0
	 * shoot) counts only for m_playerRunningOntoBall and only while the timer is above 0.
	 */
	private static final void playerTriggerBallAction(final int[] player, final int team, final boolean flag, final int dir) {
        DDDebug.msg("player TriggerBallAction");
        DDDebug.msg("GameLogic.m_controller[team].m_180turn " + GameLogic.m_controller[team].m_180turn);
        DDDebug.msg("GameLogic.m_controller[team].m_crossBallIntoPenaltyArea " + GameLogic.m_controller[team].m_crossBallIntoPenaltyArea);
        DDDebug.msg("GameLogic.m_controller[team].m_passBall" + GameLogic.m_controller[team].m_passBall);
        DDDebug.msg("GameLogic.m_controller[team].m_microgamePass" + GameLogic.m_controller[team].m_microgamePass);
        if (GameLogic.m_controller[team].m_180turn) {
            if (player[23] != 0) {
                playerSetState(player, 0, 0, 32);
            }
            else {
                playerSetState(player, 0, 0, 140);
            }
            GameLogic.m_controller[team].m_180turn = false;
        }
        else if (GameLogic.m_controller[team].m_crossBallIntoPenaltyArea) {
            GameLogic.m_controller[team].m_crossBallIntoPenaltyArea = false;
            GameLogic.m_controller[team].m_crossBall = false;
            // Aims at x 12311, the pitch centre line, and at a y near the goal chosen by pitch
            // side. The two y values are mirror images: 32015 - 28926 = 3089.
            playerSetState(player, 12311, (teamGetPitchSide(team) == 0) ? 28926 : 3089, 172);
        }
        else if (GameLogic.m_controller[team].m_passBall || GameLogic.m_controller[team].m_throughBall || (m_runOntoBallAction == 3 && m_runOntoBallTimer > 0 && player == GameAI.m_playerRunningOntoBall)) {
            int flags = 0;
            if (GameLogic.m_controller[team].m_throughBall) {
                flags = 0;
            }
            int[] passplayer;
            // A microgame pass prefers the alternate target, and a normal pass prefers the primary
            // one. Each falls back to the other if its first choice gives none.
            if (GameLogic.m_controller[team].m_microgamePass) {
                passplayer = getPassTargetAlternate(player);
                if (passplayer == null) {
                    passplayer = getPassTarget(player);
                }
            }
            else {
                passplayer = getPassTarget(player);
                if (passplayer == null) {
                    passplayer = getPassTargetAlternate(player);
                }
            }
            int turnamount = 1;
            if (player != null) {
                if (passplayer != null) {
                    turnamount = 22;
                    turnamount = DDMath.calcTurnAngle(player[turnamount], DDMath.calcAngle(player, passplayer));
                }
            }
            // Turns are measured in 256ths of a circle, so 32 is an eighth. For example, a
            // required turn of 50 becomes 32. With a ball direction of 240, the new direction is
            // (240 + 32) & 0xFF = 16. The counter in player[30] then keeps him out of the chaser
            // choice in playersUpdate.
            if (DDMath.abs(turnamount) > 32) {
                // Too sharp a turn to pass: turn with the ball by at most 32 instead
                final int minTurn = -32;
                flags = 32;
                turnamount = DDMath.restrictRange(turnamount, minTurn, flags);
                turnamount += GameAI.m_ballStorage[11];
                GameAI.m_ballStorage[11] = turnamount;
                final int[] ballStorage = GameAI.m_ballStorage;
                final int ballDirIndex = 11;
                ballStorage[ballDirIndex] &= 0xFF;
                player[22] = GameAI.m_ballStorage[11];
                dribbleBall(player, player[22]);
                final int[] turningPlayer = player;
                final int counterIndex = 30;
                ++turningPlayer[counterIndex];
            }
            else {
                // The pass is credited to the slot in player[9], at counter 65, and to the team's
                // counter 16.
                final int[] passerStats = GameAI.m_playerStorage[team][player[9]];
                final int passStatIndex = 65;
                ++passerStats[passStatIndex];
                final short[] teamStats = GameAI.m_teamStorage[team];
                final int teamPassIndex = 16;
                ++teamStats[teamPassIndex];
                // Flag 0x4 is used for a microgame pass when player[33] is set and the marker is
                // past 50, with 0x20 added in the crossing zone. Any other pass uses 0x1.
                if (GameLogic.m_controller[team].m_microgamePass && player[33] != 0 && GameLogic.m_controller[team].m_microGame.m_markerPosition > 50) {
                    if (GameLogic.isBallInCrossingZone(teamGetPitchSide(team))) {
                        flags |= 0x20;
                    }
                    flags |= 0x4;
                }
                else {
                    flags |= 0x1;
                }
                // Flag 0x10 marks the return ball of a one-two. The stored returner is cleared
                // here and set again below only if this pass starts a new one-two.
                if (GameLogic.m_controller[team].m_returningOneTwoPassPlayer == passplayer) {
                    flags |= 0x10;
                }
                GameLogic.m_controller[team].m_returningOneTwoPassPlayer = null;
                if (GameLogic.m_controller[team].m_throughBall) {
                    flags |= 0x8;
                }
                AnimatePass(player, passplayer, flags, -1);
                GameLogic.m_controller[team].m_passBall = false;
                GameLogic.m_controller[team].m_crossBall = false;
                GameLogic.m_controller[team].m_throughBall = false;
                GameAI.m_playerRunningOntoBall = null;
                if (GameLogic.m_controller[team].m_passBallAndRun) {
                    DDDebug.msg("ONE_TWO_PASSING: This player is passing the ball then he's going to run ready for the one-two");
                    // Gives the passer state 119. His target is remembered so that a pass back
                    // from it will carry flag 0x10.
                    player[29] = 119;
                    GameLogic.m_controller[team].m_returningOneTwoPassPlayer = passplayer;
                    GameLogic.m_controller[team].m_passBallAndRun = false;
                }
            }
        }
        else if (GameLogic.m_controller[team].m_crossBall || (m_runOntoBallAction == 2 && m_runOntoBallTimer > 0 && player == GameAI.m_playerRunningOntoBall)) {
            NormalPass: {
                int[] passTarget = (int[]) null;
                final int[][] teamPlayers = GameAI.m_playerStorage[team];
                final int passerIndex = player[9];
                final int crossStatIndex = 66;
                // Crosses are counted at index 66 of the passer's slot.
                ++teamPlayers[passerIndex][crossStatIndex];
                int passFlags = 32;
                final boolean keeperIntercept;
                if (GameLogic.m_controller[team].m_microgamePass && getPassTargetAlternate(player) != null) {
                    passTarget = getPassTargetAlternate(player);
                    keeperIntercept = false;
                }
                else if (getPassTarget(player) != null) {
                    passTarget = getPassTarget(player);
                    keeperIntercept = false;
                }
                else {
                    // If neither target lookup finds a player, the opposing keeper (team ^ 1)
                    // deals with the cross, aimed at the set-piece target object.
                    keeperIntercept = true;
                }
                if (!keeperIntercept) {
                    final int xIndex = 0;
                    int dist = passTarget[xIndex] - player[0];
                    final int yIndex = 1;
                    int distY = passTarget[yIndex] - player[1];
                    dist *= dist;
                    distY *= distY;
                    dist += distY;
                    // Compares squared distances: 100 * 65536 = 2560², which is distance 10 in
                    // player[36] units. A target closer than that gets a plain pass (flag 1)
                    // instead of a lofted cross.
                    distY = 100;
                    distY *= 65536;
                    if (dist < distY) {
                        passFlags = 1;
                    }
                    else {
                        passFlags |= chooseHeaderVolleyOrOverheadKick(passTarget);
                    }
                }
                else {
                    final boolean forceCatch = false;
                    passFlags = keeperInterceptCross(team ^ 0x1, forceCatch);
                    passTarget = GameLogic.m_setPieceTargetObject;
                }
                AnimatePass(player, passTarget, passFlags, -1);
                GameLogic.m_controller[team].m_crossBall = false;
                GameAI.m_playerRunningOntoBall = null;
                // A run onto the ball is started only when the team's control type is 0, the
                // target is a player, and the cross is still lofted (flag 0x20).
                if (teamGetControlType(team) != 0 || passTarget == GameLogic.m_setPieceTargetObject || (passFlags & 0x20) == 0x0) {
                    break NormalPass;
                }
                setupRunOntoBall(passTarget, 5);
            }
        }
        else if (GameLogic.m_controller[team].m_clearBall || (m_runOntoBallAction == 1 && m_runOntoBallTimer > 0 && player == GameAI.m_playerRunningOntoBall)) {
            final int index = 21;
            final int dribbleDirIndex = 22;
            final int index2 = 14;
            // Player fields 21 and 22 and the ball's dribble direction are all set from player[14]
            // before the clearance is played.
            player[index] = player[dribbleDirIndex] = player[index2];
            ballSetDribbleDirection(player[22]);
            playerSetAnimation(player, 18);
            Clearance(player, team, 2);
            playerSetState(player, 0, 0, 67);
            GameAI.m_playerRunningOntoBall = null;
        }
        else if (GameLogic.m_controller[team].m_kickBallForwards) {
            kickBallForwards(player);
        }
        else if (GameLogic.m_controller[team].m_shootBall || (m_runOntoBallAction == 0 && m_runOntoBallTimer > 0 && player == GameAI.m_playerRunningOntoBall)) {
            AnimateShot(player);
            GameLogic.m_controller[team].m_shootBall = false;
            GameAI.m_playerRunningOntoBall = null;
        }
        else {
            dribbleBall(player, dir);
        }
    }


}
