package com.ea.game;

import com.ea.sdk.Device;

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
    // player fields
    public static int[][][] m_playerStorage;
    /**
     * Indexed by team, 0 or 1.
     */
    // team fields
    public static short[][] m_teamStorage;
    // ball fields
    public static int[] m_ballStorage;
    public static int m_manOfTheMatch;
    public static int m_passType;
    public static int m_playerWithBallDribbleSpeed;
    public static int m_idealShotType;
    public static int[] m_shotTypeTable;
    public static int[] m_dbgBallTrajectoryEnd;
    /**
     * Three shorts per dive frame: x, y, then z.
     */
    public static short[] m_goalkeeperDiveFrameOffsetsToHands;
    public static short[] m_shootoutGoalkeeperDiveFrameOffsetsToHands;
    // goalkeeper shot stuff
    public static byte[] m_goalkeeperDiveFrameOffsetsList;
    public static int[] m_playerInjured;
    public static int[] m_goalkeeperDiveTable;
    /**
     * Four ints per goalkeeper state, the first being its animation.
     */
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
    public static int[] m_goalScorer;
    public static int[] m_setPieceTakers = { 2, 3, 4 };
    // shot stuff
    public static int[] m_shotTargetObject;
    public static int[] m_passTargetObject;
    public static int m_lastdribbleDir;
    public static int freeballcounter = 0;
    public static int m_tackleShadowScale;
    public static int[] m_tempStorage = new int[9];
    public static boolean doneheaderaction;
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
    // The player who is running to receive a pass.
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
    /**
     * Filled by setupPassEvalPlayerList as pairs of player index and angle. The count is in pairs.
     */
    public static int[] m_passEvalPlayerList;
    public static int m_passEvalPlayerListCount;
    public static final int[] sidestepTargetYCoordSmaller = { 30, 29, 30, 29 };
    public static final int[] sidestepTargetYCoordLarger = { 29, 30, 29, 30 };
    // tmp buffers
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

	private static final void playerSetAnimation( int [] player, int animtype )
	{
		// While a turn animation (flag 0x4000) plays during state 9, animation requests are
		// ignored so the turn is not cut short.
		if( ( player[ 6 ] & 0x4000 ) == 0 || player[ 28 ] != 9 )
		{
			// Leaving a turn animation releases the ball: it stops being drawn with the player and
			// can collide again.
			if( player[ 63 ] == 66 || player[ 63 ] == 65 || player[ 63 ] == 73 || player[ 63 ] == 72 || player[ 63 ] == 67 )
			{
				ballSetDrawnWithinFrame( player, false );
				ballSetCollision( true );
			}
			// The ball is drawn as part of these turn animations.
			if( animtype == 66 || animtype == 65 || animtype == 73 || animtype == 72 )
			{
				ballSetDrawnWithinFrame( player, true );
				player[ 6 ] |= 0x4000;
			}
			if( ( player[ 6 ] & 0x40000 ) != 0 )
			{
				animtype = 32;
			}
			// Only a real change resets the frame index and frame counter; setting the same
			// animation again keeps its progress.
			if( animtype != player[ 63 ] )
			{
				player[ 62 ] = -1;
				player[ 64 ] = 0;
			}
			player[ 63 ] = animtype;
		}
	}
	
	private static final void playerSelectMovementAnimation( int [] player )
	{
		int ang;
		int current_animation = player[ 63 ];
		int team = player[ 12 ];
		int newanim = current_animation;
		boolean playerinpossession;

		if( player == ballGetLastTouchPlayer() )
		{
			playerinpossession = true;
		}
		else
		{
			playerinpossession = false;
		}
		// player[23] is speed: 0 standing, up to 47 slow, up to 180 fast, above that animation 16.
		if( player[ 23 ] == 0 )
		{
			// A turn animation is chosen only when a standing ball holder is 32 to 64 angle steps
			// off the ball's direction; exactly 32 picks 73/72, larger angles 66/65, and the sign
			// picks the side.
			ang = DDMath.calcTurnAngle( m_ballStorage[ 11 ], player[ 21 ] );

			if( current_animation == 67 )
			{
				// Animation 67 is held for a quarter second before switching to 62, e.g. 8 frames
				// at 30 frames per second.
				if( player[ 64 ] > GameImpl.m_inGameFrameRate / 4 )
				{
					newanim = 62;
				}
			}
			else if( player[ 28 ] == 9 &&
					 playerinpossession &&
					 player[ 36 ] < 2 &&
					 ( player[ 6 ] & 0x4000 ) == 0 &&
					 DDMath.abs( ang ) >= 32 &&
					 DDMath.abs( ang ) <= 64 )
			{
				if( DDMath.abs( ang ) > 32 )
				{
					if( ang > 0 )
					{
						newanim = 66;
					}
					else
					{
						newanim = 65;
					}
				}
				else
				{
					if( ang > 0 )
					{
						newanim = 73;
					}
					else
					{
						newanim = 72;
					}
				}
			}
			else if( player[ 36 ] >= 3 && player[ 28 ] != 93 )
			{
				newanim = 0;
			}
			else if( player[ 28 ] == 9 &&
					 current_animation == 2 &&
					 player[ 64 ] < GameImpl.m_inGameFrameRate/3 )
			{
				newanim = 2;
			}
			else
			{
				if( !GameLogic.m_controller[ team ].m_passBall )
				{
					newanim = 62;
				}
				if( player[ 28 ] == 9 )
				{
					// A dribbler whose team is not passing stands still, so ball entries 3 and 4
					// are cleared.
					m_ballStorage[ 3 ] = 0;
					m_ballStorage[ 4 ] = 0;
				}
			}

		}
		else if( ( player[ 6 ] & 8 ) != 0 )
		{
			newanim = 49;
		}
		else if( ( player[ 6 ] & 4 ) != 0 )
		{
			newanim = 50;
		}
		else if( ( player[ 6 ] & 0x10 ) != 0 )
		{
			newanim = 51;
		}
		else if( ( player[ 17 ] & 0x200 ) != 0 )
		{
			newanim = 33;
		}
		else if( player[ 23 ] <= 47 )
		{
			if( player[ 28 ] == 93 || ( player[ 28 ] == 13 && DDMath.CalcModDifference( player[ 14 ], player[ 22 ] ) < 32 ) )
			{
				if( player[ 60 ] == 2 )
				{
					newanim = 64;
				}
				else
				{
					newanim = 63;
				}
			}
			else if( current_animation == 61 ||
					 current_animation == 62 ||
					 current_animation == 75 ||
					 current_animation == 0 ||
					 !playerinpossession )
			{
				newanim = 61;
			}
			else
			{
				// Speed is zeroed so that on later calls the player takes the standing branch,
				// which keeps 67 until it times out.
				player[ 23 ] = 0;
				newanim = 67;
			}
		}
		else if( player[ 23 ] <= 180 )
		{
			newanim = 60;
		}
		else
		{
			newanim = 16;
		}
		if( ( player[ 6 ] & 0x4000 ) != 0 )
		{
			// Duration minus one is the last frame; only then is the ball released and the flag
			// cleared.
			if( player[ 64 ] >= GameRender.animationGetDuration( player[ 63 ] ) - 1 )
			{
				ballSetDrawnWithinFrame( player, false );
				player[ 6 ] &= ~0x4000;
				newanim = 0;
			}
		}
		if( newanim != current_animation )
		{
			playerSetAnimation( player, newanim );
		}
	}
	
	public static final void playerSetState( int [] player, int paramx, int paramy, int state )
	{
		if( player != null )
		{
			int oldanim, oldstate;
			int team = player[ 12 ];
			oldanim = player[ 63 ];
			// Each state owns four consecutive table entries: animation, flags, timer in twelfths
			// of a second, and the value copied to player[29]; negative entries leave the player's
			// value unchanged.
			int fs = ( state << 2 );
			// A player in state 81 never leaves it through this method; every later request is
			// ignored.
			if( player[ 28 ] == 81 )
			{
				return;
			}
			if( state == 13 )
			{
				state = 13;
			}

			oldstate = player[ 28 ];
			player[ 28 ] = state;
			player[ 17 ] = 0;
			int flags = m_stateLookUpTable[ fs + 1 ];
			if( oldstate == 139 && state == 59 )
			{
				player[ 17 ] = 0;
			}
			// Unless flag 0x200 is set, every bit of player[6] outside 0x7c0000 is cleared, so
			// per-state flags do not carry over into the new state.
			if( ( flags & 0x200 ) == 0 )
			{
				player[ 6 ] &= 0x7c0000;
			}
			if( ( flags & 0x800 ) != 0 )
			{
				player[ 6 ] |= 0x80;
			}
			if( ( flags & 0x400 ) != 0 )
			{
				player[ 6 ] |= 0x1000;
			}
			// The ball is drawn with the player only if this player last touched it, it is
			// possessed and player[50] is 0.
			if( player[ 50 ] == 0 && ballIsPossessed() && ballGetLastTouchPlayer() == player && ( state == 90 || state == 29 || state == 12 || state == 32 || state == 140 ) )
			{
				ballSetDrawnWithinFrame( player, true );
			}
			player[ 31 ] = DDMath.getPositiveRandom();
			// Leaving state 32 or 140 hands the ball back to normal drawing and collision.
			if( oldstate == 32 || oldstate == 140 )
			{
				ballSetDrawnWithinFrame( player, false );
				ballSetCollision( true );
			}

			// Set animation.
			if( m_stateLookUpTable[ fs + 0 ] >= 0 )
			{
				int newanim = m_stateLookUpTable[ fs + 0 ];
				// Switching between animations 33 and 16 writes player[63] directly, skipping
				// playerSetAnimation, so the frame counters are not reset and the run cycle
				// continues.
				if( ( newanim == 33 || newanim == 16 ) && ( oldanim == 33 || oldanim == 16 ) )
				{
					if( !( state == 9 && player[ 23 ] == 0 ) && player[ 63 ] != newanim )
					{
						player[ 63 ] = newanim;
					}
				}
				else
				{
					if( state == 9 && player[ 23 ] == 0 )
					{
						playerSelectMovementAnimation( player );
					}
					else
					{
						int ang, dif;
						if( state == 91 )
						{
							int ptr[] = ballGetLastTouchPlayer();
							int ox, oy;
							ox = player[ 0 ] - ptr[ 0 ];
							oy = player[ 1 ] - ptr[ 1 ];
							ang = DDMath.atan( ox, oy );
					
							dif = DDMath.CalcModDifference( ptr[ 22 ], ang );

							// Angles use 256 steps per turn, and the mask wraps the difference: a
							// holder heading of 10 and a tackler heading of 250 give (10 - 250) &
							// 0xff = 16, which is under 32 and picks the front tackle.
							ang = ( ( ptr[ 22 ] - player[ 22 ] ) & 0xff );
							// The tackle animation changes only if the tackler lies within 71
							// steps of the holder's heading or the tackle micro game returned 2;
							// otherwise the table animation stays.
							if( dif <= 71 || ( GameLogic.m_controller[ team ].m_microGameTackle && GameLogic.m_controller[ team ].m_microGame.getResult() == 2 ) )
							{
								 if( ang < 32 )
								 {
									// tackle in front...
									newanim = 70;
								 }
								 else if( ang > 224 )
								 {
									// tackle from behind...
									newanim = 69;
								 }
							}
						}
						playerSetAnimation( player, newanim );
						if( ( m_stateLookUpTable[ fs + 1 ] & 0x80 ) != 0 )
						{
							// A random start frame keeps players entering this state together from
							// animating in step.
							player[ 62 ] = DDMath.getPositiveRandom() % GameRender.animationGetNumFrames( player[ 63 ] );
						}
					}
				}
			}

			if( m_stateLookUpTable[ fs + 2 ] >= 0 )
			{
				// The table timer is in twelfths of a second; an entry of 6 at 24 frames per
				// second gives 12 frames.
				player[ 30 ] = (int) ( m_stateLookUpTable[ fs + 2 ] * ( GameImpl.m_inGameFrameRate / 12.0 ) );
			}
			if( m_stateLookUpTable[ fs + 3 ] >= 0 )
			{
				player[ 29 ] = m_stateLookUpTable[ fs + 3 ];
			}
			/* Call common functions. */
			if( ( flags & 1 ) != 0 )
			{
				playerStopRunning( player );
			}
			if( ( flags & 2 ) != 0 )
			{
				playerSetMoveTargetPosition( player, paramx, paramy );
			}
			if( ( flags & 4 ) != 0 )
			{
				playerSetMoveTargetPosition( player, player[ 25 ], player[ 26 ] );
				if( player[ 9 ] != 0 && GameLogic.m_matchState == 2 )
				{
					formationOffsetPlayerMovePosition( player );
				}
			}
			if( ( flags & 8 ) != 0 )
			{
				player[ 25 ] = paramx;
				player[ 26 ] = paramy;
			}
			if( ( flags & 0x10 ) != 0 )
			{
				GameLogic.m_setPieceTaker = player;
			}
			if( ( flags & 0x20 ) != 0 )
			{
				player[ 30 ] = GameRender.animationGetDuration( player[ 63 ] );
			}

			// State specific code.
			if( state == 138 )
			{
				playerSetStateGrapplingAndHasBall( player, oldstate, oldanim );

			}
			else if( state == 192 )
			{
				playerSetStateFailedJumpForHeader( player, oldstate, oldanim );

			}
			else if( state == 189 )
			{
				playerSetStateGoalKeeperCatchBallAboveHead( player, oldstate, oldanim );

			}
			else if( state == 172 )
			{
				playerSetStateCrossBallIntoPenaltyArea( player, oldstate, oldanim );

			}
			else if( state == 171 )
			{
				playerSetStateGoalKeeperNarrowTheAngle( player, oldstate, oldanim );

			}
			else if( state == 153 )
			{
				playerSetStateShovePlayerForwards( player, oldstate, oldanim );

			}
			else if( state == 59 )
			{
				playerSetStateStandingTackle( player, oldstate, oldanim );

			}
			else if( state == 179 )
			{
				playerSetStateGoalKeeperCatchBallBody( player, oldstate, oldanim );

			}
			else if( state == 181 )
			{
				playerSetStateGoalKeeperCatchBallLow( player, oldstate, oldanim );

			}
			else if( state == 29 )
			{
				playerSetStateGoalKeeperDropKickWait( player, oldstate, oldanim );

			}
			else if( state == 180 )
			{
				playerSetStateGoalKeeperClearance( player, oldstate, oldanim );

			}
			else if( state == 160 )
			{
				playerSetStateGoalKeeperClearance( player, oldstate, oldanim );

			}
			else if( state == 188 )
			{
				playerSetStateGoalKeeperCatchShotFromDistance( player, oldstate, oldanim );

			}
			else if( state == 175 )
			{
				playerSetStateSlideToInterceptBall( player, oldstate, oldanim );

			}
			else if( state == 173 )
			{
				playerSetStateGoalKeeperDropKick( player, oldstate, oldanim );

			}
			else if( state == 174 )
			{
				playerSetStateGoalKeeperThrowBallOut( player, oldstate, oldanim );

			}
			else if( state == 184 )
			{
				playerSetStateRunToJostleForTheBall( player, oldstate, oldanim );

			}
			else if( state == 66 )
			{
				playerSetStateStandingHeaderShoot( player, oldstate, oldanim );
			}
			else if( state == 163 )
			{
				playerSetStateFirstTimeGroundPass( player, oldstate, oldanim );
			}
			else if( state == 177 )
			{
				playerSetStateGoalKeeperInterceptPass( player, oldstate, oldanim );
			}
			else if( state == 33 )
			{
				playerSetStateInterceptPass( player, oldstate, oldanim );
			}
			else if( state == 164 )
			{
				playerSetStateFirstTimeVolleyPass( player, oldstate, oldanim );
			}
			else if( state == 178 )
			{
				playerSetStateGoalKeeperPunchBallAway( player, oldstate, oldanim );
			}
			else if( state == 165 )
			{
				playerSetStateFirstTimeHeaderPass( player, oldstate, oldanim );
			}
			else if( state == 169 )
			{
				playerSetStateControlBallWithJumpingChest( player, oldstate, oldanim );
			}
			else if( state == 170 )
			{
				playerSetStateControlBallWithChest( player, oldstate, oldanim );
			}
			else if( state == 166 )
			{
				playerSetStateGroundClearance( player, oldstate, oldanim );
			}
			else if( state == 167 )
			{
				playerSetStateHeaderClearance( player, oldstate, oldanim );
			}
			else if( state == 92 )
			{
				playerSetStateDivingHeader( player, oldstate, oldanim );
			}
			else if( state == 60 )
			{
				playerSetStateStumble( player, oldstate, oldanim );
			}
			else if( state == 14 )
			{
				playerSetStateTackled( player, oldstate, oldanim );
			}
			else if( state == 16 )
			{
				playerSetStateWaitShortPassFromGoal( player, oldstate, oldanim );

			}
			else if( state == 185 )
			{
				playerSetStateWaitShortPassFromThrowIn( player, oldstate, oldanim );	

			}

			else if( state == 186 )
			{
				playerSetStateRunToShortPassFromThrowIn( player, oldstate, oldanim );
			}
			
			else if( state == 146 )
			{
				playerSetStateAttackingSetPeiceLoopAround( player, oldstate, oldanim );

			}
			else if( state == 148 )
			{
				playerSetStateAttackingSetPieceFigureOfEight( player, oldstate, oldanim );

			}
			else if( state == 145 )
			{
				playerSetStateWaitAttackingRun( player, oldstate, oldanim );

			}
			else if( state == 143 )
			{
				playerSetStateDefendRunnersFromSetPiece( player, oldstate, oldanim );

			}
			else if( state == 0 )
			{
				playerSetStateIdle( player, oldstate, oldanim );

			}
			else if( state == 71 )
			{
				playerSetStateFormationRunToPos( player, oldstate, oldanim );

			}
			else if( state == 139 )
			{
				playerSetStateGrapplingDoesntHaveBall( player, oldstate, oldanim );
			}
			else if( state == 9 )
			{
				playerSetStateDribble( player, oldstate, oldanim );
			}
			else if( state == 60 )
			{
				player[ 6 ] |= 0x40;
			}
			else if( state == 34 )
			{
				playerSetStateChaseBall( player, oldstate, oldanim );
			}
			else if( state == 176 )
			{
				playerSetStateRunOntoInterception( player, oldstate, oldanim );

			}
			else if( state == 77 )
			{
				playerSetStateVolley( player, oldstate, oldanim );

			}
			else if( state == 28 )
			{
				playerSetStateGoalkeeperDiveAtPlayersFeet( player, oldstate, oldanim );

			}
			else if( state == 77 ||
					 state == 78 )
			{
				int newangle;

				// Face the goal the player is attacking.
				newangle = DDMath.atan( 12311 - player[ 0 ],
										( player[ 14 ] == 128 ) ?
										0 - player[ 1 ] :
										32015 - player[ 1 ] ) ;
				player[ 21 ] = newangle;
				player[ 22 ] = newangle;
			}
			else if( state == 96 )
			{
				playerSetStateOverHeadKick( player, oldstate, oldanim );
			}
			else if( state == 119 )
			{
				playerSetStateRunReadyForOneTwo( player, oldstate, oldanim );
			}
			else if( state == 118 )
			{
				int ply[] = GameLogic.nearestPlayerData( player, team ^ 1, 0 );
				// Both players get the same random timer in 0..63, and the nearest opponent enters
				// state 120, so the two actions run for the same time.
				ply[ 30 ] = player[ 30 ] = DDMath.getPositiveRandom() % 64;
				playerSetState( ply, 0,0, 120 );
			}
			else if( state == 91 )
			{
				playerSetStateSlideTackle( player, oldstate, oldanim );
			}
			else if( state == 147 )
			{
				playerSetStateMarkLongPassFromGoalKickPlayer( player, oldstate, oldanim );
			}
			else if( state == 93 )
			{
				playerSetStateMarkPlayerWithTheBall( player, oldstate, oldanim );
			}
			else if( state == 70 )
			{
				playerSetStateControlBall( player, oldstate, oldanim );
			}
			else if( state == 74 )
			{
				player[ 6 ] |= 0x40;
				// The mask keeps bits 1 and 2, so the animation is one of 36, 38, 40 or 42.
				playerSetAnimation( player, ( DDMath.getRandom() & 6 ) + 36 );

			}
			else if( state == 76 )
			{
				// Odd player[9] gives heading 192, even gives 0.
				player[ 22 ] = ( player[ 9 ] & 1 ) * 192;
				player[ 21 ] = player[ 22 ];
			}
			else if( state == 72 )
			{
				playerStopRunning( player );
				player[ 6 ] |= 0x40;
				if( GameLogic.m_controller[ team ^ 1 ].m_microGame.m_type == 0 && GameLogic.m_controller[ team ^ 1 ].m_microGame.getResult() == 3 )
				{
					player[ 30 ] >>= 1;
				}
			}
			else if( state == 81 )
			{
				playerSetStateInjury( player, oldstate, oldanim );
			}
			else if( state == 40 || state == 47 )
			{
				playerSetStateGoalKeeperDiveAndSaveWithBall( player, oldstate, oldanim );
			}
			else if( state == 10 )
			{
				playerSetStatePassedTo( player, oldstate, oldanim );
			}
			else if( state == 183 )
			{
				playerSetStateRunOntoOverTheTopThroughBall( player, oldstate, oldanim );
			}
			else if( state == 13 )
			{
				playerSetStateHumanControl( player, oldstate, oldanim );
			}
			else if( state == 102 ||
					 state == 103 )
			{
				playerSprintToMovePosition( player );
				playerRunUsingPreciseTarget( player );
				player[ 17 ] |= 0x40;
			}
			else if( state == 27 )
			{
				playerSetStateGoalkeeperRushDribbler( player, oldstate, oldanim );
			}
			else if( state == 32 || state == 140 )
			{
				playerSetState180( player, oldstate, oldanim );

			}
			else if( state == 22 )
			{
				playerSetStateDefendSetPiece( player, oldstate, oldanim );

			}
			else if( state == 38 )
			{
				playerSetStateShootBall( player, oldstate, oldanim );
			}
			else if( state == 190 )
			{
				playerSetStatePassBallShort( player, oldstate, oldanim );
			}
			else if( state == 191 )
			{
				playerSetStatePassBallLong( player, oldstate, oldanim );
			}
			else if( state >= 39 && state <= 57 || state >= 112 && state <= 113 )
			{
				playerSetStateGoalKeeperStateTableStates( player, oldstate, oldanim );
			}
			else if( state == 125 || state == 126 )
			{
				player[ 5 ] = GameLogic.PLAYER_JUMP_VELOCITY;
				player[ 22 ] = player[ 21 ] = player[ 35 ];
			}
			else if( state == 82 )
			{
				player[ 23 ] = 256;
			}
			else if( state == 99 )
			{
				player[ 23 ] = 256;
			}
			else if( state == 100 )
			{
				int dir = player[ 22 ];
				// sin and cos are scaled by 65536, so shifting right by 16 leaves speed times the
				// unit vector; at 16 frames per second the speed is 224 per frame.
				final int CELEBRATE_JUMP_SPEED = (int) ( 3584.0 / GameImpl.m_inGameFrameRate );
				player[ 3 ] = DDMath.sin( dir ) * CELEBRATE_JUMP_SPEED >> 16;
				player[ 4 ] = CELEBRATE_JUMP_SPEED * DDMath.cos( dir ) >> 16;
				player[ 23 ] = 256;
				player[ 63 ] = 44;
			}
			else if( state == 101 || state == 129 )
			{
				player[ 23 ] = 256;
				playerSetAnimation( player, 16 );
			}
			else if( state == 127 )
			{
				player[ 23 ] = 256;
				int ply[] = GameLogic.getNearestCornerFlag( player );
				playerSetMoveTargetPosition( player, ply[ 0 ], ply[ 1 ] );
			}
			else if( state == 80 )
			{
				playerSetStateGoalkeeperSmotherBall( player, oldstate, oldanim );
			}
			else if( state == 23 )
			{
				playerSetStateThrowIn( player, oldstate, oldanim );
			}
			else if( state == 12 )
			{
				if( player[ 9 ] == 0 )
				{
					playerSetAnimation( player, 56 );
				}
				player[ 27 ] = 0;
			}
			else if( state == 161 )
			{
				playerSetStateRunningHeaderShoot( player, oldstate, oldanim );
			}
			else if( state == 182 )
			{
				playerSetStateRunReadyForThroughBall( player, oldstate, oldanim );
			}
			else if( state == 75 )
			{
				playerSetStateRedCard( player, oldstate, oldanim );
			}
			// Run timers.
			if( ( flags & 0x20 ) != 0 )
			{
				player[ 30 ] = GameRender.animationGetDuration( player[ 63 ] );
			}
			if( ( flags & 0x40 ) != 0 )
			{
				player[ 30 ] += GameRender.animationGetDuration( player[ 63 ] );
			}
		}
	}
	public static final void playerSetStateRedCard( int player[], int oldstate, int oldanim )
	{
		
	}
	public static final void playerSetStateGoalkeeperRecognisesBadShot( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateStumble( int player[], int oldstate, int oldanim )
	{
		// 4096 * 0.4375 = 1792 per second, e.g. 112 per frame at 16 frames per second.
		final int SHOVED_FOWARD_SPEED = (int) ( ( 4096 * 0.4375 ) / GameImpl.m_inGameFrameRate );
		// Stumbling over.
		player[ 6 ] |= 0x1040;
		player[ 21 ] = player[ 35 ];

		// Calculate push in given direction.
		player[ 3 ] = DDMath.sin( player[ 35 ] ) * SHOVED_FOWARD_SPEED >> 16;
		player[ 4 ] = DDMath.cos( player[ 35 ] ) * SHOVED_FOWARD_SPEED >> 16;
	}
	public static final void playerSetStatePenalty( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateHeaderShoot( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateAfterHeader( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateMillAroundInBox( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateRushIntoShootZone( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateGrapplingDoesntHaveBall( int player[], int oldstate, int oldanim )
	{
		GameLogic.m_controller[ player[ 12 ] ].m_bargePlayer = false;
		GameLogic.m_controller[ player[ 12 ] ].m_forceBreakAway = false;
		player[ 3 ] = 0;
		player[ 4 ] = 0;
		player[ 6 ] |= 0x40;
	}
	public static final void playerSetStateControlBall( int player[], int oldstate, int oldanim )
	{
		// Choose the control animation from the ball's height.
		if( m_ballStorage[ 2 ] >= 384 )
		{
			playerSetAnimation( player, 1 );
		}
		else
		{
			playerSetAnimation( player, 2 );
		}
		// This player becomes the one recorded as having the ball.
		m_playerWithBall = player;
	}
	public static final void playerSetStateFormationRunToPos( int player[], int oldstate, int oldanim )
	{
		player[ 21 ] = player[ 22 ] = player[ 35 ];
		playerSelectMovementAnimation( player );
	}
	public static final void playerSetStateDivingHeader( int player[], int oldstate, int oldanim )
	{
		player[ 22 ] = player[ 14 ];

		// Enough frames till actual header occurs.
		int duration = GameRender.animationGetFramesUntilAction( player[ 63 ] );
		// At least one frame, so the divisions below cannot divide by zero.
		duration = DDMath.max( duration, 1 );

		// Get coords to meet ball at.
		int xpos = m_passTargetObject[ 0 ] - (( ( DDMath.sin( player[ 22 ] ) * 384 ) >> 16 ));
		int ypos = m_passTargetObject[ 1 ] - (( ( DDMath.cos( player[ 22 ] ) * 384 ) >> 16 ));

		// The velocity covers the distance in exactly duration frames; integer division drops any
		// remainder.
		player[ 3 ] = ( xpos - player[ 0 ] ) / duration;
		player[ 4 ] = ( ypos - player[ 1 ] ) / duration;

		player[ 6 ] |= 0x1000;
	}
	public static final void playerSetStateOverHeadKick( int player[], int oldstate, int oldanim )
	{
		// Cleared so the kick can be detected again for this attempt.
		kickedball=false;
		player[ 22 ] = player[ 14 ];

		// Enough frames till the kick occurs.
		int duration = GameRender.animationGetFramesUntilAction( player[ 63 ] );
		duration = DDMath.max( duration, 1 );

		// Get coords to meet ball at.
		int xpos = m_passTargetObject[ 0 ] - (( ( DDMath.sin( player[ 22 ] ) * 128 ) >> 16 ));
		int ypos = m_passTargetObject[ 1 ] - (( ( DDMath.cos( player[ 22 ] ) * 128 ) >> 16 ));

		player[ 3 ] = ( xpos - player[ 0 ] ) / duration;
		player[ 4 ] = ( ypos - player[ 1 ] ) / duration;

		player[ 6 ] |= 0x1000;
		// After the run is set, the player is turned half a circle (128 steps) to face away for
		// the kick.
		player[ 21 ]  = player[ 22 ] = ( player[ 14 ] + 128 ) & 255;
	}
	public static final void playerSetStateVolley( int player[], int oldstate, int oldanim )
	{
		player[ 22 ] = player[ 14 ];
		playerSyncAnimationToBallPosition( player, 307, 51 );
	}
	public static final void playerSetStateStandingHeaderShoot( int player[], int oldstate, int oldanim )
	{
		playerStopRunning( player );
		// Integer division: at 30 frames per second 512 / 30 gives 17 per frame.
		player[ 5 ] = 512 / GameImpl.m_inGameFrameRate;
	}
	public static final void playerSetStateGroundClearance( int player[], int oldstate, int oldanim )
	{
		playerStopRunning( player );
	}

	/**
	 * All AI state is static and shared by every player. Each player and the ball is an int array,
	 * with x and y in slots 0 and 1 and per-frame velocity in slots 3 and 4.
	 */
	public static final void playerSetStateHeaderClearance(int[] player,
			int oldState, int oldAnim) {
		playerStopRunning(player);
		// Integer division by the frame rate; at 25 fps this gives 20. A frame rate of zero would
		// throw.
		player[5] = 512 / GameImpl.m_inGameFrameRate;
	}

	public static final void playerSetStateFirstTimeGroundPass(int[] player,
			int oldState, int oldAnim) {
		playerStopRunning(player);
		player[22] = player[35];
	}
	public static final void playerSetStateGoalkeeperSmotherBall(int[] player,
			int oldState, int oldAnim) {
	playerSyncAnimationToBallPosition(player, 512, 0);
	}
	public static final void playerSetStateMarkPlayerWithTheBall(int[] player,
			int oldState, int oldAnim) {
		// The mark distance is slot 36 scaled by 256, capped by the stage-one difficulty value.
		player[58] = DDMath.min((player[36] << 8),
				GameLogic.m_difficultysettingAIIdealMarkDistanceStageOne);
		player[59] = GameLogic.m_difficultySettingMarkingTimeToPauseBeforeTackle;
		player[57] = m_ballStorage[10] >> 1;
		player[60] = 1;
		switch (player[55]) {
		case 1:
		case 5:
			player[30] = GameLogic.m_difficultySettingTackleTime_LB_RB;
			break;
		case 2:
		case 4:
		case 14:
			player[30] = GameLogic.m_difficultySettingTackleTime_LCB_RCB;
			break;
		case 3:
			player[30] = GameLogic.m_difficultySettingTackleTime_CB;
			break;
		default:
			player[30] = GameLogic.m_difficultySettingTackleTime_Default;
			break;
		}

	}
	public static final void playerSetStateMarkLongPassFromGoalKickPlayer(int[] player, int oldState, int oldAnim) {
	}

	public static final void playerSetStateGoalKeeperCatchBallAboveHead(int[] player,
			int oldState, int oldAnim) {
		playerSyncAnimationToBallPosition(player, 0, 486);

	}

	public static final void playerSetStateFailedJumpForHeader(int[] player,
			int oldState, int oldAnim) {
		playerStopRunning(player);

	}

	public static final void playerSetStateCrossBallIntoPenaltyArea(int[] player,
			int oldState, int oldAnim) {
		if(ballIsCloseEnoughToPlayerForAssumedCollision(player)==true){
		int KICK_BALL_AHEAD_SPEED=player[49];
		// Counts only the frames after the animation's action time, so a longer follow-through
		// gives a faster kick.
		int frames=GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);
		if(GameRender.m_weatherEnabled==0) {
		}
		for(int i=0;i<frames; i++)
			KICK_BALL_AHEAD_SPEED= (KICK_BALL_AHEAD_SPEED*267)>>8;
		ballSetAtPlayersFeet(player);
		ballSetHorizontalSpeed(player[22], KICK_BALL_AHEAD_SPEED);
		}


	}
	public static boolean chestactiondone =false;
	public static final void playerSetStateControlBallWithChest(int[] player,
			int oldState, int oldAnim) {
		player[3] = 0;
		player[4] = 0;
		player[5] = 256 / GameImpl.m_inGameFrameRate;
		chestactiondone=false;

	}

	public static final void playerSetStateGetBackOnSide(int[] player,
			int oldState, int oldAnim) {

	}

	public static final void playerSetStateGoalKeeperNarrowTheAngle(int[] player,
			int oldState, int oldAnim) {
		player[58] = DDMath.getPositiveRandom() % 1280;

	}
	public static final void playerSetStateControlBallWithJumpingChest(int[] player,
			int oldState, int oldAnim) {
		player[3] = 0;
		player[4] = 0;
		player[5] = 512 / GameImpl.m_inGameFrameRate;
		doneheaderaction=false;
	}
	public static final void playerSetStateFirstTimeHeaderPass(int[] player,
			int oldState, int oldAnim) {
		player[3] = 0;
		player[4] = 0;
		player[5] = 512 / GameImpl.m_inGameFrameRate;
		player[21] = player[22] = player[35];
		playerSyncAnimationToBallPosition(player, 0, 512);
		player[6] |= 1;



	}

	public static final void playerSetStateFirstTimeVolleyPass(int[] player,
			int oldState, int oldAnim) {
		player[3] = 0;
		player[4] = 0;
		player[5] = 512 / GameImpl.m_inGameFrameRate;
		player[22] = player[35];
	}

	public static final void playerSetStateSlideTackle(int[] player, int oldState,
			int oldAnim) {
		final int team = player[12];
		final int[] ltp = ballGetLastTouchPlayer();
		m_targetPlayer = ltp;
		// Clears bits 24 and 25 of the flags, then clears 0x400 and sets 0x1000.
		player[6] &= 0xfcffffff;
		player[6] &= ~0x400;
		player[6] |= 0x1000;
		if(teamGetControlType(team)==0)
		{
			GameLogic.m_controller[team].m_aiTackleResult = checkAITackle(player[46], team);
		}
		GameRender.skidMarksAddSkidMark(player);
		int vx, vy;
		if (ObjectIsStationary(m_ballStorage) && ltp != null) {
			vx = ltp[3];
			vy = ltp[4];
		} else {
			vx = m_ballStorage[3];
			vy = m_ballStorage[4];
		}
		// aim at where the ball will be a few frames ahead
		vx = m_ballStorage[0] + vx * 14;
		// With a multiplier of 14, the slide aims at the ball's position 14 frames of velocity
		// ahead. When the ball is stationary, the last toucher's velocity is used instead.
		int x = vx - player[0];
		vy = m_ballStorage[1] + vy * 14;
		int y = vy - player[1];

		final int dir = DDMath.atan(x, y);
		// Sin and cos are 16-bit fixed point, so the shift leaves TACKLE_SLIDE_SPEED split into x
		// and y parts.
		player[3] = DDMath.sin(dir)
				* GameLogic.TACKLE_SLIDE_SPEED >> 16;
		player[4] = DDMath.cos(dir)
				* GameLogic.TACKLE_SLIDE_SPEED >> 16;
		player[22] = dir;

	}

	public static final void playerSetStateRunReadyForOneTwo(int[] player, int oldState,
			int oldAnim) {
		// The masked value is 0 to 63 and 47 of those exceed 16, so flag 0x10 is set about 73% of
		// the time.
		if ((DDMath.getRandom() & 0x3F) > 0x10)
			player[6] |= 0x10;

		final int ptX = m_passTargetObject[0];
		final int ptY = m_passTargetObject[1];
		final int pType = m_passType;
		int[] temp = new int[2];
		temp[0] = ptX;
		temp[1] = ptY;
		int passDist = DDMath.calcHorizontalDist(player, temp);
		// Travel frames plus half a second plus the length of animation 17. A pass speed of zero
		// would throw.
		final int passTime = (passDist / getPassSpeed(passDist, 0))
				+ (GameImpl.m_inGameFrameRate / 2)
				+ GameRender.animationGetDuration(17);
		// setPassTargetPosition overwrites the pass target, so it is restored afterwards
		setPassTargetPosition(temp, player, passTime, 16);
		player[15] = m_passTargetObject[0];
		player[16] = m_passTargetObject[1];
		m_passType = pType;
		m_passTargetObject[0] = ptX;
		m_passTargetObject[1] = ptY;
		player[23] = DDMath.max(player[23],
				256);
		player[17] = 0x261;
		player[20] = passTime;
	}
	public static final void playerSetStateAttackingSetPeiceLoopAround(int[] player,
			int oldState, int oldAnim) {
	player[60]=0;
	// start position packed as y in the high 16 bits, x in the low 16 bits
	player[57] = (player[1]&0xffff)<<16 | (player[0]&0xffff);
		// Quarter turn or three-quarter turn, chosen by which side of x 12311 the ball is on; the
		// run point is 2048 units away in that direction.
		int angle = 64;
		if (m_ballStorage[0] < 12311) {
			angle = 192;
		}
		player[58] = angle;
		player[15] = player[0] + (DDMath.sin(angle) * 2048 >> 16);
		player[16] = player[1] + (DDMath.cos(angle) * 2048 >> 16);
		// Between one and just under four seconds of frames.
		player[59] =GameImpl.m_inGameFrameRate+ (DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate*3));
	
	}
	public static final void playerSetStateAttackingSetPieceFigureOfEight(
			int[] player, int oldState, int oldAnim) {
		player[60]=0;
		player[57] = (player[1]&0xffff)<<16 | (player[0]&0xffff);
	}
	public static final void playerSetStateWaitAttackingRun(int[] player, int oldState,
			int oldAnim) {
		// Only values 51 to 99 pass the test, so 3 is chosen 49% of the time.
		player[60]=DDMath.getPositiveRandom()%100>50 ? 3 : 2;
	}
	public static final void playerSetStateDefendRunnersFromSetPiece(int[] player,
			int oldState, int oldAnim) {
	player[60]=DDMath.getPositiveRandom()%100>50 ? 0 : 1;
	}
	public static final void playerSetStateGrapplingAndHasBall(final int[] player,
			int oldState, int oldAnim) {
		playerStopRunning(player);
		player[56] = 0;

	}

	public static final void playerSetStateInjury(int[] player, int oldState,
			int oldAnim) {
		m_playerInjured = player;
		player[6] |= 0x40000;
		int playerSquadID=player[11];
		// Clears the 3-bit field at bits 6 to 8 and stores a random value from 1 to 4 in it.
		XMLMenuSystem.m_gmodePlayerStats[playerSquadID+0] &= ~(0x7<<6);
		XMLMenuSystem.m_gmodePlayerStats[playerSquadID+0] |= (DDMath.getPositiveRandom()%4+1)<<6;
		// The injury count lives in the top byte of slot +20. The low 24 bits are kept, and only 8
		// bits of the count survive the shift back.
		int tempInjuries=(XMLMenuSystem.m_gmodePlayerStats[playerSquadID+20] & 0xff<<24)>>24;
		tempInjuries++;
		XMLMenuSystem.m_gmodePlayerStats[playerSquadID+20] &= (0xffffff);
		XMLMenuSystem.m_gmodePlayerStats[playerSquadID+20] |= (tempInjuries<<24);
		GameLogic.matchEventAdd(player[12],player[11],GameLogic.m_matchTimer, 3);
		
	}

	public static final void playerSetStateIdle(int[] player, int oldState,
			int oldAnim) {
		playerStopRunning(player);
		player[21] = player[22] = player[35];
		player[27] =0;
	}

	public static final void playerSetStateGoalKeeperDiveAndSaveWithBall(final int player[],
			int oldState, int oldAnim) {
		objectResetVelocity(m_ballStorage);
		ballSetAtPlayersFeet(player);
		ballSetCollision(false);
		ballSetDrawnWithinFrame(player, true);
	}

	public static final void playerSetStateThroughBall(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateRunToPos(int[] player, int oldState,
			int oldAnim) {

	}

	public static final void playerSetStateDribble(int[] player, int oldState,
			int oldAnim) {
		DDDebug.msg("SW: set state dribble " + player[9]);
		if (GameLogic.m_controller[player[12]].m_microGame.inProgress()
				&& GameLogic.m_possession != player[12])
			GameLogic.m_controller[player[12]].m_microGame
					.cancelMicroGame();

		if (GameLogic.m_matchState == 9) {
			
				DDDebug.msg("SW: dribbling when should be idle.");
		}

		player[6] |= 1;
		player[56] =0;
		ballSetCollision(true);
		m_playerWithBall = player;
		m_playerWithBallDribbleSpeed = player[23];

		if(teamGetControlType(player[12])==2)
			GameLogic.m_controller[player[12]].setControlPlayer(player);

		if((oldState ==32|| oldState ==140) && player[63]==16)
		{
			player[62]=GameRender.animationGetTempo(16)*5;

		}
	}

	public static final void playerSetStateRunOntoOverTheTopThroughBall(int[] player,
			int oldState, int oldAnim) {
		player[6] |= 0x1041;
		player[17] = 0;
		// At least 10 frames, which keeps the per-frame speed bounded and the division nonzero.
		final int frames = DDMath.max(Trajectory.getTimeToTarget(0), 10);
		final int dir = DDMath.atan(m_passTargetObject[0]
				- player[0], m_passTargetObject[1]
				- player[1]);
		player[22] = dir;
		player[18] = m_passTargetObject[0];
		player[19] = m_passTargetObject[1];
		// The run ends 256 units short of the target along the approach direction.
		final int xpos = m_passTargetObject[0] - (DDMath.sin(dir) * 256 >> 16);
		final int ypos = m_passTargetObject[1] - (DDMath.cos(dir) * 256 >> 16);
		player[3] = (xpos - player[0])
				/ frames;
		player[4] = (ypos - player[1])
				/ frames;
	}

	public static final void playerSetStatePassedTo(int[] player, int oldState,
			int oldAnim) {
		player[6]|=1;
		playerRunToMovePosition(player);
		playerRunUsingPreciseTarget(player);
		player[17] |=1<<6;

		player[15] = player[18] = m_passTargetObject[0];
		player[16] = player[19] = m_passTargetObject[1];
		if(GameLogic.isObjectIn18YardBox(m_passTargetObject, teamGetPitchSide(player[12]^1))&& m_passTargetObject[2]>0){
			// step back along the facing direction to meet the high ball
			int dir=player[14];
			dir=dir+128 & 0xff;
			int dist=640;
			// A target height of exactly 486 halves the step back from 640 to 320.
			if(m_passTargetObject[2]==486)
				dist>>=1;
		
		player[15]+=DDMath.sin(dir)*dist>>16;
		player[16]+=DDMath.cos(dir)*dist>>16;
		}
		if(m_passType==1 || m_passType ==4|| m_passType ==3){
			if((m_passType ==1 || m_passType ==3) && m_passTargetObject[2]>0 && Trajectory.isBallUnderTrajectoryControl()){
				player[17]=0;
				player[6]|=1<<12;
				int frames=Trajectory.getTimeToTarget(0);
				// At least 6 frames, so the division is nonzero and the player does not jump to
				// the target.
				frames=DDMath.max(frames,6);
				player[3] = (player[15] - player[0])
				/ frames;
				player[4] = (player[16] - player[1])
				/ frames;

			}else{
				player[17] |=1<<9;
				player[17] |=1<<5;
				player[20] =Trajectory.getTimeToTarget(0);
			}
		}
		
		// The threshold is a squared distance, meaning within 128 units.
		if (playerMoveTargetReached(player, 128
				* 128)) {
			playerWaitToReceivePass(player);
		}
	}

	public static final void playerSetStateWaitingToTakeSetPiece(int[] player, int oldState,
			int oldAnim) {

	}

	public static final void playerSetStateRunToSetPiece(int[] player, int oldState,
			int oldAnim) {

	}

	public static final void playerSetStateHumanControl(int[] player, int oldState,
			int oldAnim) {
		player[22] = player[21] = player[35];

	}

	public static final void playerSetStateTackled(int[] player, int oldState,
			int oldAnim) {
		// Computed in double and then truncated; at 30 fps this gives 34.
		final int SHOVED_FOWARD_SPEED =(int) (1024 / (double)GameImpl.m_inGameFrameRate);
		player[6] |= 0x1040;
		player[21] = player[35];
		player[3] = DDMath.sin(player[35])
				* SHOVED_FOWARD_SPEED >> 16;
		player[4] = DDMath.cos(player[35])
				* SHOVED_FOWARD_SPEED >> 16;

	}

	public static final void playerSetStateGoalKick(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateWaitShortPassFromGoal(int[] player,
			int oldState, int oldAnim) {
	}

	public static final void playerSetStateWaitShortPassFromThrowIn(int[] player,
			int oldState, int oldAnim) {
	}

	public static final void playerSetStateRunToShortPassFromThrowIn(int[] player,
			int oldState, int oldAnim) {
	}

	public static final void playerSetStateCornerKick(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateInWall(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateDefendSetPiece(int[] player, int oldState,
			int oldAnim) {
		player[60]=0;
		}

	public static final void playerSetStateThrowIn(int[] player, int oldState,
			int oldAnim) {
		ballSetDrawnWithinFrame(player,true);
		
	}

	public static final void playerSetStateWaitToTakeKickOff(int[] player,
			int oldState, int oldAnim) {
	}

	public static final void playerSetStateGoalkeeperRushDribbler(int[] player,
			int oldState, int oldAnim) {
		player[23] = DDMath.max(player[23],
				256);
		

	}

	public static final void playerSetStateGoalkeeperFormation(int[] player,
			int oldState, int oldAnim) {
		playerRunToFormationPosition(player);

	}

	public static final void playerSetStateGoalkeeperDiveAtPlayersFeet(final int[] player,
			int oldState, int oldAnim) {
		ballGetLastTouchPlayer();
		playerSyncAnimationToBallPosition(player, 384, 0);
	}

	public static final void playerSetStateWaitShot(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateGoalKeeperDropKick(int[] player,
			int oldState, int oldAnim) {
		final int DROP_KICK_SPEED = (int) (1536 / (double)GameImpl.m_inGameFrameRate);
		ballSetDrawnWithinFrame(player, true);
		player[6]|=0x1000;
		player[4] = (DDMath.cos(player[14])
				* DROP_KICK_SPEED) >> 16;

	}

	public static final void playerSetStateGoalKeeperThrowBallOut(final int[] player,
			int oldState, int oldAnim) {
		ballSetDrawnWithinFrame(player, true);
		final int DROP_KICK_SPEED =(int) (256 / (double)GameImpl.m_inGameFrameRate);
		player[6]|=0x1000;
		player[4] =(DDMath.cos(player[14])
				* DROP_KICK_SPEED) >> 16;
	
	}

	public static final void playerSetStateRunToJostleForTheBall(int[] player,
			int oldState, int oldAnim) {
		final int oppteam = player[12] ^ 1;
		player[57] = -1;
		// Index 0 is skipped. Slot 57 stays -1 when no opponent is in state 10 or 151.
		for (int i = 1; i < 11; i++) {
			if (m_playerStorage[oppteam][i][28] == 10
					|| m_playerStorage[oppteam][i][28] == 151) {
				player[57] = i;
				break;
			}
		}
		GameLogic.m_controller[player[12]].setControlPlayer(player);

	}

	public static final void playerSetState180(int[] player, int oldState,
			int oldAnim) {
		player[56] = 0;
		ballSetCollision(false);
		player[59]=player[22];
	}

	public static final void playerSetStateChaseBall(int[] player, int oldState,
			int oldAnim) {
		if(teamGetControlType(player[12]) == 0
				&& ((AIController)GameLogic.m_controller[player[12]]).playerCheckIfCanFirstTimePass(player) == true){
			GameLogic.m_controller[player[12]].m_firstTimePass = true;
		}
		player[17] = (Trajectory.isBallUnderTrajectoryControl()) ? 1 << 3
				: 1 << 2;
		player[17] |= 1<<6;
		player[23] = 180;
	}

	public static final void playerSetStateHoldPosition(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateGoalKeeperStateTableStates(int[] player,
			int oldState, int oldAnim) {
		int state = player[28];
		// The state lookup table has four ints per state, and the flags sit at offset 1.
		int fs=state << 2;
		final int flags = m_stateLookUpTable[fs+1];
		// The dive table has five ints per state, and states from 39 upward map to rows from 0.
		// States 112 and 113 instead map to rows 18 and 19, so state 112 reads from offset 90.
		int lup = (state - 39) * 5;
		if (state >= 112 && state <= 113)
			lup = (state + 18 - 112) * 5;
		if ((flags & 0x80) == 0) {
			int pitchside = teamGetPitchSide(player[12]);
			// Game mode 3, and mode 1 in match period 4, always face as if on pitch side 1,
			// whatever the team's side.
			if (GameLogic.m_gameMode == 3
					|| (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4))
				pitchside = 1;
			// Facing is picked from where the shot target's x lies relative to the keeper. Angles
			// run 0 to 255 per turn, so pitch side 1 mirrors side 0.
			if (m_shotTargetObject[0] < player[0]) {
				player[22] = (pitchside == 0) ? 224
						: 160;
			} else if (m_shotTargetObject[0] == player[0]) {
				player[22] = (pitchside == 0) ? 0
						: 128;
			} else if (m_shotTargetObject[0] > player[0]) {
				player[22] = (pitchside == 0) ? 32
						: 96;
			}
			player[21] = player[22];
		}

		if ((m_goalkeeperDiveTable[lup + 4] & 2) != 0)
			player[21] = player[22] = player[35];

		if (!Trajectory.isObjectUnderTrajectoryControl(player)) {
			// States 39, 44, 50 and 55 dive in mode 1 with 0x400 added to the direction. States 46
			// and 56 dive in mode 1 without it. State 47 does not dive here, and every other state
			// dives in mode 2.
			if (state != 39
					&& state != 50
					&& state != 44
					&& state != 55) {
				if (state != 46
						&& state != 56) {

					if (state != 47) {
						CalcDive(player, 2,
								0,
								player[63],
								false);
					}

				} else {
					
					CalcDive(player, 1,
							keeperCalculateDiveDirection(player),
							player[63], false);
				}
			} else {
				if (state==55){
					state=55;
				}
				CalcDive(
						player,
						1,
						keeperCalculateDiveDirection(player)|0x400,
						player[63],
						false);
			}
		}

		// In state 112 the ball is stopped and given the keeper's first values, so it stays with
		// the keeper.
		if (state == 112) {
			objectResetVelocity(m_ballStorage);

			objectCopyValues(player, m_ballStorage, 0, 3);
		}

	}
	public static final void playerSetStateShootBall(int[] player,
			int oldState, int oldAnim) {
		boolean leftfoot = false;
		if (DDMath.calcTurnAngle(player[22], DDMath.calcAngle(player,
				m_shotTargetObject)) > 0)
			leftfoot = true;
		if (m_idealShotType == 1) {
			if (leftfoot)
				playerSetAnimation(player, 74);
			else
				playerSetAnimation(player, 74);
		} else if (m_idealShotType == 2) {
			if (leftfoot)
				playerSetAnimation(player, 68);
			else
				playerSetAnimation(player, 68);
		} else {
			if (leftfoot)
				playerSetAnimation(player, 71);
			else
				playerSetAnimation(player, 19);
		}
		// The shooter's velocity is halved before the ball can take it on.
		player[3] = player[3] >> 1;
		player[4] = player[4] >> 1;
		final int playerspeed = DDMath.sqrtRout(player[3]
				* player[3]
				+ player[4]
				* player[4]);
		// With flag 0x20 set, the ball moves along the facing direction at the shooter's halved
		// speed.
		if ((player[6] & 0x20) != 0) {
			m_ballStorage[3] = DDMath.sin(player[22])
					* playerspeed >> 16;
			m_ballStorage[4] = DDMath.cos(player[22])
					* playerspeed >> 16;
		}

	}

	public static final void playerSetStatePassBallLong(int[] player, int oldState,
			int oldAnim) {
		final int BALL_ROLL_SPEED = (int) (1024 / (double)GameImpl.m_inGameFrameRate);

		// With no animation pass target the current animation is kept, but the ball still rolls
		// along the facing.
		if (m_animationPassTarget != null) {

			if (DDMath.calcTurnAngle(player[22], DDMath
					.calcAngle(player, m_animationPassTarget)) < 0)
				playerSetAnimation(player, 18);
			else
				playerSetAnimation(player, 81);
		}
		player[3] = player[3] >> 1;
		player[4] = player[4] >> 1;
		m_ballStorage[3] = DDMath.sin(player[22])
				* BALL_ROLL_SPEED >> 16;
		m_ballStorage[4] = DDMath.cos(player[22])
				* BALL_ROLL_SPEED >> 16;
	}

	public static final void playerSetStatePassBallShort(int[] player, int oldState,
			int oldAnim) {
		final int BALL_ROLL_SPEED = (int) (1024 / (double)GameImpl.m_inGameFrameRate);

		if (m_animationPassTarget != null) {
			
			
			if (DDMath.calcTurnAngle(player[22], DDMath.calcAngle(player,
					m_animationPassTarget)) < 0)
				playerSetAnimation(player, 17);
			else
				playerSetAnimation(player, 17);
		}
		player[3] = player[3] >> 1;
		player[4] = player[4] >> 1;
		m_ballStorage[3] = DDMath.sin(player[22])
				* BALL_ROLL_SPEED >> 16;
		m_ballStorage[4] = DDMath.cos(player[22])
				* BALL_ROLL_SPEED >> 16;
	}

	public static int[] m_targetPlayer = null;


	public static final void playerSetStateInterceptPass(int[] player, int oldstate, int oldanim)
	{
		// An arithmetic shift rounds halved speeds towards negative infinity, so -3 becomes -2,
		// not -1.
		player[3] >>= 1;
		player[4] >>= 1;
	}

	public static final void playerSetStateSlideToInterceptBall(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);
		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		player[22] = directiontotarget;

		// stop short of the target along the approach direction
		player[15] -= (DDMath.sin(directiontotarget) * 384 >> 16);
		player[16] -= (DDMath.cos(directiontotarget) * 384 >> 16);

		// Integer division truncates towards zero, so the player can stop short by up to one unit
		// per frame: 1000 units over 7 frames gives 142 per frame, 994 in all. The frame count
		// must not be zero or this throws.
		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	public static final void playerSetStateRunOntoInterception(int[] player, int oldstate, int oldanim)
	{
		player[6] |= 0x1000;

		int timetogettotarget = GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);
		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		player[22] = directiontotarget;
		player[21] = directiontotarget;

		player[15] -= (DDMath.sin(directiontotarget) * 256 >> 16);
		player[16] -= (DDMath.cos(directiontotarget) * 256 >> 16);

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	public static final void playerSetStateGoalKeeperInterceptPass(int[] player, int oldstate, int oldanim)
	{
	}

	public static final void playerSetStateGoalKeeperPunchBallAway(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);
		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		// already at the target: keep the current facing
		if((directiontotarget == 0)&&((player[15] - player[0]) == 0)&&((player[16] - player[1]) == 0))
		{
			// A zero atan result alone could be a real heading, so both deltas are also checked
			// before the current facing is kept.
			directiontotarget = player[14];
		}

		player[22] = directiontotarget;

		player[15] -= (DDMath.sin(directiontotarget) * 256 >> 16);
		player[16] -= (DDMath.cos(directiontotarget) * 256 >> 16);

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	// playerSetStateGoalKeeperCatchBallBody (int[] player, int oldstate, int oldanim)
	// Description		: Sets the goalkeeper up to catch the ball at head or body height.
	// Arguments		:
	// 		player : The player we are applying this behaviour to.
	public static final void playerSetStateGoalKeeperCatchBallBody(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetFramesUntilAction(player[63]);

		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		player[6] |= 0x1000;

		player[22] = directiontotarget;

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	// playerSetStateGoalKeeperCatchBallLow (int[] player, int oldstate, int oldanim)
	// Description		: Sets the goalkeeper up to catch the ball at the side or at the feet
	// Arguments		:
	// 		player : The player we are applying this behaviour to.
	public static final void playerSetStateGoalKeeperCatchBallLow(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);

		int dirtoball, animdir;

		dirtoball = DDMath.atan(m_ballStorage[0] - player[15] , m_ballStorage[1] - player[16]);

		animdir = dirtoball;

		player[22] = dirtoball;

		// snap the facing to one of three catch directions for this side of the pitch
		if(teamGetPitchSide(player[12]) == 1)
		{
			// Side 1 snaps to 160, 128 or 96. The other side snaps to 224, 0 or 32.
			if(animdir > 160)
			{
				player[22] = 160;
			}
			else if(animdir > 96)
			{
				player[22] = 128;
			}
			else
			{
				player[22] = 96;
			}
		}
		else
		{
			// This range wraps through 0, covering 240 to 255 and 0 to 16.
			if(DDMath.angleRangeCheck(animdir,128,240))
	 		{
				player[22] = 224;
			}
			else if(DDMath.angleRangeCheck(animdir,240,16))
	 		{
				player[22] = 0;
			}
			else
			{
				player[22] = 32;
			}
		}

		player[15] -= (DDMath.sin(player[22]) * 384 >> 16);
		player[16] -= (DDMath.cos(player[22]) * 384 >> 16);

		player[6] |= 0x1000;
		player[17] = 0;
		player[21] = player[22];

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	public static final void playerSetStateGoalKeeperDropKickWait(int[] player, int oldstate, int oldanim)
	{
		player[2] = 0;

		if(!(GameLogic.m_gameMode == 1 || (GameLogic.m_gameMode == 2 && GameLogic.m_matchState == 2)))
		{
			playerSetState(player, 0, 0, 26);
		}
		else
		{
			if(GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 5)
			{
				if(XMLMenuSystem.m_currSubTutorial == 0)
				{
					XMLMenuSystem.m_tutorialState = 2;
					XMLMenuSystem.m_tutorialTimer = 0;
					GameRender.m_boxState = 5;
				}
				else
				{
					XMLMenuSystem.tutorialReset();
				}
			}
			else
			{
				if(!(GameLogic.m_refereeDecision == 0 || GameLogic.m_refereeDecision == 1 || GameLogic.m_refereeDecision == 2) || GameLogic.m_matchState != 2)
				{
					GameLogic.m_refereeTimer = 1;
				}
				else
				{
					GameLogic.setState(1, 6, -1,-1);
				}

				int i = (0 - 0) + 12311;

				if( player[0] > i )
				{
					// getPositiveRandom() % 3097 adds 0 to 3096, which moves the target further
					// from 12311 on the player's own side.
					i += DDMath.getPositiveRandom() % 3097;
				}
				else
				{
					i -= DDMath.getPositiveRandom() % 3097;
				}

				player[15] = i;
				// This reduces to 2316 + getRandom() % 1543. Java's % keeps the dividend's sign,
				// so the result lies in 774 to 3858.
				player[16] = (1543 + ((0 + 2316) - (0 + 1543))) + (DDMath.getRandom()%1543);

				// mirror to the other end of the pitch
				if(teamGetPitchSide(player[12]) == 1)
				{
					player[16] = 32015 - player[16];
				}
			}
		}
	}

	public static final void playerSetStateGoalKeeperClearance(int[] player, int oldstate, int oldanim)
	{
		playerSyncAnimationToBallPosition(player, 2<<6, 0);
	}

	public static final void playerSetStateGoalKeeperCatchShotFromDistance(int[] player, int oldstate, int oldanim)
	{
		// Cleared each time this state is entered, so a result from an earlier shot is not reused.
		calculatedfinalposition = false;

		int i = (0 - 0) + 12311;
		// This evaluates to 0, and to 32015 after the side-1 mirror below.
		int y = (0 + 1543) - (0 + 1543);
		int teamside;

		teamside = teamGetPitchSide(player[12]);

		if(teamside == 1)
		{
			y = 32015 - y;
		}

		// step out from the goal towards where the ball is coming from
		int dir = (ballCurrentDirection() + 128)&255;
		i += DDMath.sin(dir) * 3089 >> 16;
		y += DDMath.cos(dir) * 3089 >> 16;

		playerSetMoveTargetPosition(player, i, y);
		player[17]|=1;
		player[22] = player[14];
	}

	public static final void playerSetStateRunningHeaderShoot(int[] player, int oldstate, int oldanim)
	{
		player[22] = player[14];

		int frames = GameRender.animationGetFramesUntilAction(player[63]);
		// Clamped to at least 1 so that the divisions below cannot divide by zero.
		frames = DDMath.max(frames, 1);

		int xpos = m_passTargetObject[0] - (DDMath.sin(player[22]) * 256 >> 16);
		int ypos = m_passTargetObject[1] - (DDMath.cos(player[22]) * 256 >> 16);

		player[3] = (xpos - player[0]) / frames;
		player[4] = (ypos - player[1]) / frames;
		// The 422 offset is taken off the target height before the vertical speed is spread over
		// the frames.
		player[5] = (m_passTargetObject[2] - 422) / frames;

		// compensate for gravity over the jump
		player[5] += GameLogic.GRAVITY_PER_FRAME*frames;

		// This runs after the velocities are set and uses the same frame count as the jump.
		GameLogic.ballCalculateFutureBallPosition(frames);

		player[6] |= 0x1000;
	}

	public static final void playerSetStateRunReadyForThroughBall(int[] player, int oldstate, int oldanim)
	{
		// Half of m_inGameFrameRate; at 30 this is 15.
		player[30] = GameImpl.m_inGameFrameRate / 2;
	}

	public static final void playerSetStateStandingTackle(int[] player, int oldstate, int oldanim)
	{
		int frames = GameRender.animationGetFramesUntilAction(player[63]);
		// Clamped to at least 3, so the tackle never closes in fewer than three frames.
		frames = DDMath.max(frames, 3);

		m_targetPlayer = ballGetLastTouchPlayer();

		// Clears bits 24 and 25 (mask 0x03000000) before bit 0x1000 is set.
		player[6] &= 0xfcffffff;
		player[6] |= 0x1000;

		// aim for where the ball will be when the tackle connects
		player[3] = (m_ballStorage[0] + m_ballStorage[3]*frames - player[0]) / frames;
		player[4] = (m_ballStorage[1] + m_ballStorage[4]*frames - player[1]) / frames;
	}

	public static final void playerSetStateShovePlayerForwards(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetFramesUntilAction(player[63]);
		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		player[6] |= 0x1000;

		player[22] = directiontotarget;
		player[21] = directiontotarget;

		player[15] -= (DDMath.sin(directiontotarget) * 256 >> 16);
		player[16] -= (DDMath.cos(directiontotarget) * 256 >> 16);

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;

		// Control passes to this player only after its movement has been set up.
		GameLogic.m_controller[player[12]].setControlPlayer(player);
	}

    /**
     * Player AI state machine. Ball, team and ball-holder data live in shared static arrays.
     */
    /**
     * Runs one update for a player: dispatches on field 28, the current state, and returns either
     * the handler's result or ret.
     */
    public static final boolean playerUpdateState(int[] player, short[] teamStorage, int team) {
        // The entry state is kept because the goalkeeper table below may change field 28. The
        // switch reads the possibly updated field 28, while case 102/103 tests this entry value.
        int state = player[28];
        boolean ret = false;
        // Decremented on every call, before any handler runs and whatever the state.
        player[34] = player[34] - 1;
        // States 39..57 and 112..113 run the goalkeeper table first. None of them has a case
        // below, so unless the table moves the player to a listed state, its result is what gets
        // returned.
        if ((state >= 39 && state <= 57) || (state >= 112 && state <= 113)) {
            ret = playerUpdateStateGoalKeeperStateTableStates(player, team);
        }
        switch (player[28]) {
            case 0:
                return playerUpdateStateIdle(player, team);
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 17:
            case 20:
            case 117:
            case 147:
            case 186:
                return playerUpdateStateRunToPos(player, team);
            case 9:
                return playerUpdateStateDribble(player, team);
            case 10:
                return playerUpdateStatePassedTo(player, team);
            case 11:
                return playerUpdateStateRunToSetPiece(player, team);
            case 12:
                return playerUpdateStateWaitingToTakeSetPiece(player, team);
            case 13:
                return playerUpdateStateHumanControl(player, team);
            case 14:
            case 72:
                return playerUpdateStateTackled(player, team);
            case 15:
                return playerUpdateStateGoalKick(player, team);
            case 16:
                return playerUpdateStateWaitShortPassFromGoal(player, team);
            case 18:
                return playerUpdateStateCornerKick(player, team);
            case 21:
                return playerUpdateStateInWall(player, team);
            case 22:
                return playerUpdateStateDefendSetPiece(player, team);
            case 23:
                return playerUpdateStateThrowIn(player, team);
            case 24:
            case 25:
                return playerUpdateStateWaitToTakeKickOff(player, team);
            case 26:
                return playerUpdateStateGoalkeeperFormation(player, team);
            case 27:
                return playerUpdateStateGoalkeeperRushDribbler(player, team);
            case 28:
                return playerUpdateStateGoalkeeperDiveAtPlayersFeet(player, team);
            case 29:
                return playerUpdateStateGoalkeeperHandKickWait(player, team);
            case 31:
                return playerUpdateStateWaitShot(player, team);
            case 32:
                return playerUpdateState180(player, team);
            case 33:
                return playerUpdateStateInterceptPass(player, team);
            case 34:
                return playerUpdateStateChaseBall(player, team);
            case 36:
                return playerUpdateStateHoldPosition(player, team);
            case 38:
                return playerUpdateStateShootBall(player, team);
            case 58:
                return playerUpdateStateGoalkeeperRecognisesBadShot(player, team);
            case 59:
                return playerUpdateStateStandingTackle(player, team);
            case 60:
            case 154:
                return playerUpdateStateStumble(player, team);
            case 63:
                return playerUpdateStatePenalty(player, team);
            case 66:
                return playerUpdateStateStandingHeaderShoot(player, team);
            case 67:
                return playerUpdateStateAfterHeader(player, team);
            case 68:
                return playerUpdateStateMillAroundInBox(player, team);
            case 69:
                return playerUpdateStateRushIntoShootZone(player, team);
            case 70:
                return playerUpdateStateControlBall(player, team);
            case 71:
                return playerUpdateStateFormationRunToPos(player, team);
            case 73:
                return playerUpdateStateRunOffPitch(player, team);
            case 75:
                player[17] = 1;
                if (playerMoveTargetReached(player)) {
                    // With field 15 at 0, the first arrival only sets it to -5120 and stays in
                    // state 75. The player goes idle, resetting the shared state timer, only on an
                    // arrival with field 15 non-zero.
                    if (player[15] == 0) {
                        player[15] = -5120;
                        break;
                    }
                    GameLogic.m_stateTimer = 0;
                    playerSetState(player, 0, 0, player[29]);
                    break;
                }
                break;
            case 76:
                if (GameLogic.m_matchState != 12) {
                    playerSetState(player, 0, 0, player[29]);
                    break;
                }
                break;
            case 77:
                return playerUpdateStateVolley(player, team);
            case 78:
                player[30] = player[30] - 1;
                // Testing <= 0 also ends the state on the first call when the counter starts at 0
                // or below.
                if (player[30] <= 0) {
                    playerSetState(player, 0, 0, player[29]);
                    break;
                }
                break;
            case 79:
                DDMath.abs(m_ballStorage[0] - 12311);
                GameLogic.nearestPlayerData(m_ballStorage, team ^ 1, 0);
                // The first branch applies when the ball is in the box on this team's pitch side
                // and possession is not this team's. With bit 32 of field 6 set, the ball is
                // stopped and the keeper goes idle without taking possession.
                if (GameLogic.isObjectIn18YardBox(m_ballStorage, teamGetPitchSide(team)) && team != GameLogic.m_possession) {
                    if ((player[6] & 32) != 0) {
                        objectResetVelocity(m_ballStorage);
                        playerSetState(player, 0, 0, player[29]);
                        break;
                    }
                } else if ((player[6] & 32) != 0 && ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
                    objectResetVelocity(m_ballStorage);
                    teamSetPossession(player, m_teamStorage[team], team);
                    if (GameLogic.m_gameMode == 2) {
                        Clearance(player, team, 1);
                        break;
                    }
                    AnimatePass(player, GameLogic.nearestPlayerData(player, team, 0), 1, -1);
                    break;
                }
                // With no contact, the keeper keeps moving while the ball is loose and the match
                // state is 2. The exception is a free-ball situation in which the keeper is not
                // the best player to pick it up. Otherwise it returns to state 26.
                if ((!GameLogic.isFreeBallSituation() || GameFormation.isKeeperTheBestPlayerToPickUpTheFreeBall(player)) && !ballIsPossessed() && GameLogic.m_matchState == 2) {
                    player[23] = 360;
                    player[17] = 324;
                    playerSelectMovementAnimation(player);
                    break;
                }
                playerSetState(player, 0, 0, 26);
                break;
            case 80:
                return playerUpdateStateGoalkeeperSmotherBall(player, team);
            case 81:
                return playerUpdateStateInjury(player, team);
            case 82:
                // Returns true on every frame while moving with field 17 set to 1025, then
                // switches to state 0 on arrival.
                ret = true;
                player[17] = 1025;
                if (playerMoveTargetReached(player)) {
                    playerSetState(player, 0, 0, 0);
                    break;
                }
                break;
            case 89:
                return playerUpdateStateOverlappingRun(player, team);
            case 91:
                playerUpdateStateSlideTackle(player, team);
                // after the slide tackle, continue as getting up off the floor
            case 90:
                return playerUpdateStateGetUpOffFloor(player, team);
            case 92:
                return playerUpdateStateDivingHeader(player, team);
            case 93:
                return playerUpdateStateMarkPlayerWithTheBall(player, team);
            case 94:
                return playerUpdateStateStruggleForBall(player, team);
            case 96:
                return playerUpdateStateOverHeadKick(player, team);
            case 99:
                return playerUpdateStateCelebrateRun(player, team);
            case 100:
                ret = true;
                // Ends only on the frame where field 62 equals the last frame index of animation
                // 44, which is its frame count minus 1.
                if (player[62] == GameRender.animationGetNumFrames(44) - 1) {
                    playerStopRunning(player);
                    break;
                }
                break;
            case 101:
                return playerUpdateStateCelebrateRunAndJump(player, team);
            case 102:
            case 103:
                // Both keeper updates run every frame, before the match state is checked.
                GameFormation.keeperUpdateLevel1(team, player);
                GameFormation.keeperUpdateLevel2(team, player);
                if (GameLogic.m_matchState != 2) {
                    playerSetState(player, 0, 0, 26);
                    return true;
                } else if ((player[6] & 32) != 0) {
                    if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
                        teamSetPossession(player, m_teamStorage[team], team);
                        objectResetVelocity(m_ballStorage);
                        playerStopRunning(player);
                        // A ball with z below 243 sends the keeper to state 80; anything higher
                        // sends it to state 29.
                        playerSetState(player, 0, 0, m_ballStorage[2] < 243 ? 80 : 29);
                    }
                    break;
                } else if (ballIsPossessed() || GameLogic.m_matchState != 2 || m_playerWithBall != null) {
                    playerSetState(player, 0, 0, 26);
                    break;
                } else {
                    // predict the loose ball's path and intercept it on the goal line
                    int goalLine;
                    DDMath.m_vertices[0][0] = m_ballStorage[0];
                    DDMath.m_vertices[0][1] = m_ballStorage[1];
                    // The ball path is taken as a straight segment from its position to position +
                    // velocity * LOOSE_BALL_PREDICTION_FRAMES, on x and y only.
                    DDMath.m_vertices[1][0] = m_ballStorage[0] + (m_ballStorage[3] * GameLogic.LOOSE_BALL_PREDICTION_FRAMES);
                    DDMath.m_vertices[1][1] = m_ballStorage[1] + (m_ballStorage[4] * GameLogic.LOOSE_BALL_PREDICTION_FRAMES);
                    if (player[1] < 16007) {
                        goalLine = 0;
                    } else {
                        goalLine = 32015;
                    }
                    // The goal-line segment runs from x 6641 to x 17981, centred on x 12311.
                    DDMath.m_vertices[2][0] = 6641;
                    DDMath.m_vertices[2][1] = goalLine;
                    DDMath.m_vertices[3][0] = 17981;
                    DDMath.m_vertices[3][1] = goalLine;
                    if (DDMath.intersection(0)) {
                        int intersection;
                        // The target sits 128 in from the chosen line: 0 + 128, or 32015 - 128 =
                        // 31887.
                        playerSetMoveTargetPosition(player, DDMath.m_intersectionPointObject[0], goalLine == 0 ? 128 : 31887);
                        intersection = (goalLine - m_ballStorage[1]) / m_ballStorage[4];
                        // The jump is tried only within 16384 of the target and only while field 5
                        // is zero, so a keeper already given the jump velocity is not launched
                        // again.
                        if (playerMoveTargetReached(player, 16384) && player[5] == 0) {
                            int ballZVel = m_ballStorage[5];
                            // Adds the z velocity frames+1 times, with no gravity term. A z
                            // velocity of 50 over 10 frames totals 550, which is inside the
                            // 486..936 window, so the keeper jumps.
                            for (int i = 0; i < intersection; i++) {
                                ballZVel += m_ballStorage[5];
                            }
                            if (ballZVel > 486 && ballZVel < 936) {
                                player[5] = GameLogic.PLAYER_JUMP_VELOCITY;
                                playerSetAnimation(player, 53);
                            }
                        }
                    } else if (state == 103 || !DDMath.intersection(1)) {
                        playerSetState(player, 0, 0, 26);
                    }
                    // While field 5 is non-zero, jump animation 53 stays in place instead of being
                    // replaced by a movement animation.
                    if (player[5] != 0) {
                        break;
                    }
                    playerSelectMovementAnimation(player);
                    break;
                }
            case 105:
                return playerUpdateStateGetBackOnSide(player, team);
            case 114:
                // No break here. After this handler runs, control continues into the case 172
                // handler, and that handler's result is returned.
                playerUpdateStateGoalKeeperBeatenHandsOnHead(player, team);
            case 172:
                return playerUpdateStateCrossBallIntoPenaltyArea(player, team);
            case 116:
                return playerUpdateStateAttackingSetPiece(player, team);
            case 118:
            case 120:
                return playerUpdateStateJostleOrMarkSetPiece(player, team);
            case 119:
                return playerUpdateStateRunReadyForOneTwo(player, team);
            case 121:
                return playerUpdateStateSubLeavePitch(player, team);
            case 122:
                return playerUpdateStateSubWaitToEnterPitch(player, team);
            case 123:
                return playerUpdateStateSubRunOntoPitch(player, team);
            case 124:
                return playerUpdateStateGoalKeeperReceiveCross(player, team);
            case 125:
                return playerUpdateStateGoalKeeperCatchCross(player, team);
            case 126:
                return playerUpdateStateGoalKeeperPunchCross(player, team);
            case 127:
                ret = true;
                player[17] = 1025;
                if (playerMoveTargetReached(player)) {
                    playerSetState(player, 0, 0, 0);
                    break;
                }
                break;
            case 128:
                ret = true;
                // Friction applies only on the single frame where field 62 equals the frame count
                // of the field 63 animation plus 2. The scale is m_friction/512, so 1024 with
                // friction 448 becomes 896.
                if (player[62] == GameRender.animationGetNumFrames(player[63]) + 2) {
                    player[3] = (player[3] * GameLogic.m_friction) >> 9;
                    player[4] = (player[4] * GameLogic.m_friction) >> 9;
                    break;
                }
                break;
            case 129:
                return playerUpdateStateCelebrateRunAndSlide(player, team);
            case 138:
                return playerUpdateStateGrapplingAndHasBall(player, team);
            case 139:
                return playerUpdateStateGrapplingDoesntHaveBall(player, team);
            case 140:
                return playerUpdateStateStationary180(player, team);
            case 141:
            case 142:
                return playerUpdateStatePassOrShoot(player, team);
            case 143:
                return playerUpdateStateDefendRunnersFromSetPiece(player, team);
            case 144:
                return playerUpdateStateWaitShortPassFromSetPiece(player, team);
            case 145:
                return playerUpdateStateWaitAttackingRun(player, team);
            case 146:
                return playerUpdateStateAttackingSetPeiceLoopAround(player, team);
            case 148:
                return playerUpdateStateAttackingSetPieceFigureOfEight(player, team);
            case 149:
                // Stays in state 149 while an unpossessed pass is in flight; otherwise goes idle.
                if (ballIsInAPass() && !ballIsPossessed()) {
                    break;
                }
                playerSetState(player, 0, 0, 0);
                break;
            case 150:
                // From here on, handler results are stored in ret and returned after the switch,
                // replacing any goalkeeper-table result.
                ret = playerUpdateStateRunJockeyForHighBall(player, team);
                break;
            case 151:
                ret = playerUpdateStateWaitLongPassFromGoalKick(player, team);
                break;
            case 153:
                ret = playerUpdateStateShovePlayerForwards(player, team);
                break;
            case 160:
            case 180:
                ret = playerUpdateStateGoalKeeperClearance(player, team);
                break;
            case 161:
                ret = playerUpdateStateRunningHeaderShoot(player, team);
                break;
            case 163:
                ret = playerUpdateStateFirstTimeGroundPass(player, team);
                break;
            case 164:
                ret = playerUpdateStateFirstTimeVolleyPass(player, team);
                break;
            case 165:
                ret = playerUpdateStateFirstTimeHeaderPass(player, team);
                break;
            case 166:
                ret = playerUpdateStateGroundClearance(player, team);
                break;
            case 167:
                ret = playerUpdateStateHeaderClearance(player, team);
                break;
            case 168:
                ret = playerUpdateStateControlGroundBall(player, team);
                break;
            case 169:
                ret = playerUpdateStateControlBallWithJumpingChest(player, team);
                break;
            case 170:
                ret = playerUpdateStateControlBallWithChest(player, team);
                break;
            case 171:
                ret = playerUpdateStateGoalkeeperNarrowTheAngle(player, team);
                break;
            case 173:
                ret = playerUpdateStateGoalkeeperDropKick(player, team);
                break;
            case 174:
                ret = playerUpdateStateGoalkeeperThrowBallOut(player, team);
                break;
            case 175:
                ret = playerUpdateStateSlideToInterceptBall(player, team);
                break;
            case 176:
                ret = playerUpdateStateRunOntoInterception(player, team);
                break;
            case 177:
                ret = playerUpdateStateKeeperInterceptPass(player, team);
                break;
            case 178:
                ret = playerUpdateStateKeeperPunchBallAway(player, team);
                break;
            case 179:
                ret = playerUpdateStateGoalKeeperCatchBallBody(player, team);
                break;
            case 181:
                ret = playerUpdateStateGoalKeeperCatchBallLow(player, team);
                break;
            case 182:
                ret = playerUpdateStateRunReadyForThroughBall(player, team);
                break;
            case 183:
                ret = playerUpdateStateRunOnToOverTheTopThroughBall(player, team);
                break;
            case 184:
                ret = playerUpdateStateRunToJostleForTheBall(player, team);
                break;
            case 185:
                ret = playerUpdateStateWaitShortPassFromThrowIn(player, team);
                break;
            case 188:
                ret = playerUpdateStateGoalKeeperCatchShotFromDistance(player, team);
                break;
            case 189:
                ret = playerUpdateStateGoalKeeperCatchBallAboveHead(player, team);
                break;
            case 190:
            case 191:
                ret = playerUpdateStatePassBall(player, team);
                break;
            case 192:
                ret = playerUpdateStateFailedJumpForHeader(player, team);
                break;
        }
        // Cases that break without setting ret return false, or the goalkeeper-table result when
        // the entry state was in 39..57 or 112..113.
        return ret;
    }

    /**
     * 
     * GOALKEEPER FUNCTIONS
     * 
     */

    public static final boolean playerUpdateStateGoalKeeperStateTableStates(int[] player,int team)
    {
        // Each dive-table row holds 5 ints, and state 39 maps to row 0. For example, state 41
        // gives stabpos 10. Within a row, +2 is the follow-up state, +3 is the catch state and +4
        // is the flag word.
        int stabpos=(player[28]-39)*5;
     int playerstate=player[28];

        // This is sampled before the trajectory update, so the checks at the action frame and the
        // carry check use the start-of-frame position. The checks in the exit branch recompute it.
        boolean ballCloseEnough=ballIsCloseEnoughToPlayerForAssumedCollision(player);

    	if (playerstate >= 112 && playerstate <= 113)
    	{
    		// States 112 and 113 reuse rows 18 and 19. For example, state 113 gives (113+18-112)*5
    		// = 95.
    		stabpos=((playerstate+18) - 112)*5;
    		playerstate=112;
    	}

        boolean nextstateresult=true;
        player[6] |= 1;

        if(Trajectory.isObjectUnderTrajectoryControl(player))
        {
            player[6] |= 1;
            Trajectory.updateTrajectory(player,1);
            if(!Trajectory.isObjectUnderTrajectoryControl(player))
            {
              playerStopRunning(player);
              if(GameLogic.m_matchState==2&&!ballIsInAShot())
              {
                  // The countdown is held for the full animation length (tempo times frames) and
                  // is never less than 2. That way it does not expire on the decrement just below.
                  player[30]=GameRender.animationGetTempo(player[63])*GameRender.animationGetNumFrames(player[63]);
                  player[30]=DDMath.max(player[30],2);
              }
            }
        }


        player[30]--;
        // The keeper leaves the dive only once the countdown has run out and the height, index 2,
        // is back at or below the ground.
        if(player[30]<=0&&player[2]<=0)
        {

          // In game mode 4 with flag 0x40, the state is left unchanged. The only effect is to
          // start a 20-tick reset timer if none is running.
          if(GameLogic.m_gameMode==4&&(m_goalkeeperDiveTable[stabpos+4] & 0x40) != 0)
          {
        	  if(GameLogic.m_gameModeResetTimer<=0)
        		  GameLogic.m_gameModeResetTimer=20;
          }
          else
          {

            // When neither 0x80 nor 0x04 is set, the keeper moves to the row's follow-up state.
            // Otherwise the keeper goes to state 29 or 26, depending on how close the ball is,
            // possibly by way of state 90.
            if ((m_goalkeeperDiveTable[stabpos+4] & 0x84) == 0)
            {
              playerSetState(player, 0, 0, m_goalkeeperDiveTable[stabpos+2]);
              return true;
            }
            else if((m_goalkeeperDiveTable[stabpos+4] & 0x800) != 0)
            {
                playerSetState(player,0,0,90);
                if(ballIsCloseEnoughToPlayerForAssumedCollision(player))
                    player[29]=29;
                else
                    player[29]=26;
                return true;
          	}
            else
            {
              if(ballIsCloseEnoughToPlayerForAssumedCollision(player))
                playerSetState(player, 0, 0, 29);
              else
              {
                playerSetState(player, 0, 0, 26);
              }
            }
          }
        }
        else if (player[30] == GameRender.animationGetActionTime(player[63])&&GameLogic.m_matchState==2&&!ballIsInTheGoal())
        {
             // Ball is in play
             boolean keeperMovingDownPitch;
             if(Trajectory.isObjectUnderTrajectoryControl(player))
                 keeperMovingDownPitch=Trajectory.m_trajectoryParams[1][3]>0;
             else
                 keeperMovingDownPitch=player[3]>0;

              // 0xd000 is the union of 0x1000, 0x4000 and 0x8000. Any parry or punch flag releases
              // the ball from its trajectory, even when the ball is not close.
              if ((m_goalkeeperDiveTable[stabpos+4] & 0xd000) != 0)
              {
            	  if(Trajectory.isBallUnderTrajectoryControl())
            		  Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
            	  ballSetToFreeBall();
              }
        	// This is captured before the flag blocks overwrite ball[4], because the 0x40000
        	// branch scales from the pre-parry speed.
        	int originalBallSpeed=GameAI.m_ballStorage[4];

            if(ballCloseEnough)
            {

              if((m_goalkeeperDiveTable[stabpos+4]&0x1000)!=0)
              {
                //Move ball up
            	GameAI.m_ballStorage[5]+=GameLogic.KEEPER_PARRY_VERTICAL_VELOCITY;
            	GameAI.m_ballStorage[5]=DDMath.min(GameAI.m_ballStorage[5],GameLogic.MAX_PARRY_VERICAL_SPEED);
              }


              if ((m_goalkeeperDiveTable[stabpos+4] & 0x20000) != 0)
              {
            	//Ultra high punch of the ball
            	GameAI.m_ballStorage[5]+=GameLogic.KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY;
            	// This scales the speed by 235/256, about 0.92. For example, 1000 becomes 917.
            	GameAI.m_ballStorage[4]=(GameAI.m_ballStorage[4]*235)>>8;
              }

              if ((m_goalkeeperDiveTable[stabpos+4] & 0x4000) != 0)
              {
            	//Parry ball out to side
            	GameAI.m_ballStorage[3]=keeperMovingDownPitch ?GameLogic.KEEPER_PARRY_HORIZONTAL_VELOCITY:-GameLogic.KEEPER_PARRY_HORIZONTAL_VELOCITY;
            	// Angles run from 0 to 255, so +128 is the opposite of the facing. At facing 0,
            	// cos gives -65536, >>7 gives -512, and at 25 fps the result is about -20.
            	GameAI.m_ballStorage[4]=(DDMath.cos(player[22]+128)>>7)/GameImpl.m_inGameFrameRate;
              }

              // The flag blocks run in order. This one overwrites ball[3] and ball[4] if 0x4000
              // already set them, and 0x40000 below can overwrite ball[4] again.
              if ((m_goalkeeperDiveTable[stabpos+4] & 0x8000) != 0)
              {
            	//High ball punch
            	GameAI.m_ballStorage[3]=keeperMovingDownPitch? GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X:-GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X;
            	GameAI.m_ballStorage[4]=(DDMath.cos(player[22]+128)*GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y)>>16;
              }

              if((m_goalkeeperDiveTable[stabpos+4]&0x40000)!=0)
              {
                //Parry back into play
                GameAI.m_ballStorage[4]=DDMath.max(DDMath.abs(originalBallSpeed>>2),GameLogic.KEEPER_PARRY_BACK_INTO_PLAY_SPEED);
                GameAI.m_ballStorage[4]=(GameAI.m_ballStorage[4]*DDMath.cos(player[22]))>>16;
              }
            }


              // The last touch is credited even when the ball was not close.
              if ((m_goalkeeperDiveTable[stabpos+4] & 0x2000) != 0)
              {
            	  //Set the last touch to be the keeper
            	ballSetLastTouchPlayer(player);
              }

              if(ballCloseEnough)
              {
                if ((m_goalkeeperDiveTable[stabpos+4] & 0x9000) != 0)
                {
              	ballSetToFreeBall();
                }
                // A negative catch state means the row never catches. A row that catches clears
                // both controllers' control players before the keeper's team takes possession.
                if (m_goalkeeperDiveTable[stabpos+3] >= 0)
                {
                  GameLogic.m_controller[0].setControlPlayer(null);
                  GameLogic.m_controller[1].setControlPlayer(null);
                  teamSetPossession(player, m_teamStorage[team], team);
                  if(GameLogic.m_gameMode==2)
                      XMLMenuSystem.tutorialKeeperCatchesHasBall();
                  playerSetState(player, 0, 0, m_goalkeeperDiveTable[stabpos+3]);
                  return true;
                }
              }
        }

              // Without 0x80000 the carry check runs on every frame. With it, the check runs only
              // on the action frame.
              if(!((m_goalkeeperDiveTable[stabpos+4] & 0x80000)!=0&&(player[30]!=GameRender.animationGetActionTime(player[63]))))
              {
                  		if ((m_goalkeeperDiveTable[stabpos+4] & 0x80) != 0&&ballCloseEnough)
                  		{
                                  		objectResetVelocity(m_ballStorage);
                                  		objectCopyValues(player, m_ballStorage, 0, 2);
                                  		teamSetPossession(player, m_teamStorage[team], team);
                                  		if ((m_goalkeeperDiveTable[stabpos+4] & 0x100000)!=0)
                                  		{
                                  			ballSetDrawnWithinFrame(player,true);
                                  		}
                  		}
              }

        // This function always returns true.
        return nextstateresult;
    }

    public static final boolean playerUpdateStateGoalkeeperRecognisesBadShot(int[] player,int team)
    {
        boolean nextstateresult=false;
        player[30]--;
        if (player[30] <= 0)
        	playerSetState(player,0,0, 26);
        else
        {
            GameFormation.keeperUpdateLevel1(team, player);
            // Within 2560 units of the ball along index 1, the keeper stops and plays animation
            // 55. The remaining time is capped at half a second of frames.
            if (DDMath.abs(player[1] - m_ballStorage[1]) < 2560)
            {
        	  playerStopRunning(player);
        	  playerSetAnimation(player,55);
        	  player[30] = DDMath.min(player[30],GameImpl.m_inGameFrameRate / 2);
            }
            else if (playerMoveTargetReached(player))
            	playerSetAnimation(player,5);
            else
            {
              player[17] = 66;
              player[23] = 180;
            }
            player[22] = player[35];
      	}
        return nextstateresult;
    }

    /**
     *
     * DEFENCE FUNCTIONS
     *
     */


    public static final boolean playerUpdateStateStandingTackle(int[] player,int team)
    {
        boolean nextstateresult=true;
        int lastTouchValue = m_ballStorage[10];
        int[] lastTouchPlayer = GameAI.ballGetLastTouchPlayer();

        player[30]--;
        if (ballGetLastTouchPlayerID() != 0)
        {
          if ((player[6] & 0x1000000) != 0 || (player[6] & 0x2000000) != 0)
          {
        	if (GameLogic.m_refereeTimer <= 0)
              GameLogic.refereeSetDecision( 0);
        	if((player[6] & 0x1000000) != 0 && (teamGetControlType(team) !=2 || !GameLogic.m_controller[team].m_microGameTackle)) // AI, or human not using the micro game tackle
            {
            	GameLogic.refereeSetDecision( 1);
            	player[70] = player[70]+1;

            	(m_teamStorage[team])[17]++;
            }
        	else // human is using micro game tackle
        		GameLogic.refereeCheckTackle(player,team,lastTouchPlayer);
          	int newstate;
    		// Here decision 1 sends the last toucher to state 14. In the block below, the same
    		// decision sends them to 60.
    		if (GameLogic.m_refereeDecision == 1)
    			newstate=14;
    		else
      			newstate=72;

              playerSetState(lastTouchPlayer,0,0, newstate);

          	if(( player[6]&0x20) == 0&&DDMath.calcHorizontalDistSquared(player,m_ballStorage)<512*512)
          		player[6]|=0x20;
          	else
          		m_ballStorage[6]&=~0x20;
          }
        }
    	if (player[30] == GameRender.animationGetActionTime(player[63])&&ballIsCloseEnoughToPlayerForAssumedCollision(player))
    	{
      		//player that has touched the ball recently
    		int lastTouchId = m_ballStorage[10];
      		// Ball[10] packs the last toucher: the low bit is the team and the rest is the index.
      		// For example, 7 means team 1, player 3.
      		int[] touchingPlayer = m_playerStorage[lastTouchId&1][lastTouchId>>1];

      		if ((touchingPlayer != player)&&((touchingPlayer[28] == 9)||(touchingPlayer[28] == 138)))
      		{
      			int newstate;
      			// The referee is consulted only when its timer has expired. Otherwise the decision
      			// already stored is reused.
      			if(GameLogic.m_refereeTimer<=0)
      			{
    		      GameLogic.refereeSetDecision( 0);
    		      GameLogic.refereeCheckTackle(player,team,lastTouchPlayer);
      			}

    	    	if (GameLogic.m_refereeDecision == 1)
    	    		newstate=60;
    	    	else
    	    		newstate=14;

    	    	playerSetState(lastTouchPlayer,0,0, newstate );
    		}

              ballSetDribbleDirection(player[22]);
              teamSetPossession(player,m_teamStorage[team],team);
              Clearance(player,team, 4);
              if (teamGetControlType(team) == 2)
            	  GameLogic.m_controller[team].setControlPlayer(player);

              playerSetState(player, 0, 0,60);
          // These are set after playerSetState so that the follow-up 34 and the 3-frame countdown
          // are the values kept.
          player[29]=34;
          player[30]=3;
            playerStopRunning(player);
            playerSetAnimation(player,62);
        }
        else if(player[30]<=0)
        	playerSetState(player,0,0, player[29]);
        return nextstateresult;
    }

    public static final boolean playerUpdateStateStumble(int[] player,int team)
    {
        boolean nextstateresult=true;
        player[30]--;

        if(player[30]==GameRender.animationGetActionTime(player[63]) && player[29]!=34)
      	  playerStopRunning(player);

        // This exits only on the frame the countdown reaches exactly zero.
        if(player[30]==0)
        	playerSetState(player,0,0,player[29]);
        return nextstateresult;
    }

    public static final boolean playerUpdateStateShovePlayerForwards(int[] player,int team)
    {
        boolean nextstateresult=true;
        player[30]--;
        if (player == GameLogic.m_controller[team].m_controlPlayer)
        	playerUpdatePassTargets(player);

        GameLogic.m_controller[team ^ 1].m_passBall = true;

        int[] marktarget = playerGetMarkTarget(player);

        if (player[30] == GameRender.animationGetActionTime(player[63]))
        {
          // The base chance is 20%, shifted by the difference in attribute 40. For example, 70
          // against 60 gives 30.
          int PLAYER_WINS_IN_AIR_PERCENTAGE=20 ;
          if(marktarget != null)
                PLAYER_WINS_IN_AIR_PERCENTAGE+=player[40]-marktarget[40] ;

          int rand=player[31];
          if(rand%100 < PLAYER_WINS_IN_AIR_PERCENTAGE)
          {
          }
                boolean thisPlayerIsBetterInTheAir = false;
        	  	if(marktarget!=null&&ballIsInAPass())
        		{
                    if((GameLogic.m_controller[team ^ 1].m_passBall == false && GameLogic.m_controller[team ^ 1].m_clearBall == false )||thisPlayerIsBetterInTheAir)
                    {
                        // 293764 is 542 squared.
                        if (DDMath.calcHorizontalDistSquared(player,marktarget)< 293764)
                        {
                            if(marktarget[28]==10)
                            	player[29]=10;
                            // This turns the marked player by 32 of 256 (45 degrees) and wraps the
                            // result into 0..255.
                            marktarget[35]+=32;
                            marktarget[35]&=0xff;
                              playerSetState(marktarget,0,0,60);
                              // The marked player's countdown covers the time left on trajectory 0
                              // plus the length of animation 2.
                              marktarget[30]=Trajectory.getTimeToTarget(0)+GameRender.animationGetDuration(2);
                              player[3]=0;
                              player[4]=0;
                        }
                   }
                }
        }


          if (player[30] < GameRender.animationGetActionTime(player[63]))
          {
              if(GameLogic.m_controller[team].m_passBall)
              {
                player[29]=192;
                if(playerCheckPotentialFirstTimePassingActions(player,team))
                     return true;
                if(marktarget!=null&&marktarget[28]==165)
                    player[30]=0;

              }
              else if(GameLogic.m_controller[team].m_clearBall)
              {
                if(playerCheckPotentialClearenceActions(player,team))
                     return true;
              }

          }
        if(player[30]==0)
        	playerSetState(player,0,0,player[29]);
        return nextstateresult;
    }


    public static final boolean playerUpdateStatePenalty(int[] player,int team)
    {
        boolean nextstateresult=true;
        player[17]=65;

        int frames=0;
        int xpos=player[0];
        int ypos=player[1];
        int zpos=player[2];
        // With frames at 0, the collision test uses the current position. A larger value would
        // look ahead by velocity times frames.
        xpos+=player[3]*frames;
        ypos+=player[4]*frames;
        zpos+=player[5]*frames;
        if(ballIsCloseEnoughToPlayerForAssumedCollision(player,xpos,ypos,zpos))
        {
    		ballSetLastTouchPlayer(player);
    		AnimateShot(player);
    		GameLogic.m_controller[team].m_shootBall=false;
            GameLogic.m_setPieceShotType=true;
            GameLogic.setState (2,-1,-1,-1);
        }
        return nextstateresult;
    }


    public static final boolean playerUpdateStateAfterHeader(int[] player,int team)
    {
    	boolean nextstateresult=true;
    	player[30]--;
	    if(player[30]<=0)
	        playerSetState(player,0,0,player[29]);
    	return nextstateresult;
    }


    public static final boolean playerUpdateStateMillAroundInBox(int[] player,int team)
    {
        boolean nextstateresult=false;
        player[17]=2;
        if(playerMoveTargetReached(player))
        {
            playerStopRunning(player);
            playerSetAnimation(player,0);
            player[21]=player[35];
        }
        else
            playerSetAnimation(player,16);
        // The countdown runs only while the match state is 2.
        if(GameLogic.m_matchState==2)
        {
            player[30]--;
              if(player[30]<=0)
                  playerSetState(player,0,0,0);
        }
     return nextstateresult;
    }

    public static final boolean playerUpdateStateRushIntoShootZone(int[] player,int team)
    {
        boolean nextstateresult=false;
        player[17]=1;
        if(playerMoveTargetReached(player))
        {
            playerStopRunning(player);
            player[30]--;
        }
        playerSelectMovementAnimation(player);
        if(GameLogic.m_matchState==2)
        {
          if(GameLogic.m_possession == team&&GameLogic.isObjectInFinalThird(m_ballStorage, team))
          {
            // The player is pulled back only after the countdown expires and only outside game
            // mode 2.
            if(player[30]<=0&&GameLogic.isPlayerOffside(player)&&GameLogic.m_gameMode!=2)
            {
              // The target sits 640 units off the offside line, scaled by the cosine of the
              // facing. For example, facing 0 gives 640 and facing 128 gives -640.
              int amount=DDMath.cos(player[14])*640>>16;
              playerSetState(player,player[25],GameLogic.m_offsideline[team^1]-amount,105);
            }
          }
          else
            playerSetState(player,0,0,0);
        }
        else
          playerSetState(player,0,0,0);


    return nextstateresult;
    }



    public static final boolean playerUpdateStateGrapplingDoesntHaveBall(int[] player,int team)
    {
        boolean nextstateresult=true;
        boolean humanTeam;
        if (teamGetControlType(team) == 2)
    	    humanTeam = true ;
        else
            humanTeam = false;

        int ballDistanceSq=DDMath.calcHorizontalDistSquared(player,m_ballStorage);
        int opponentDistSq = Integer.MAX_VALUE;
        int targetDirection = 255;
        int[] markTarget=playerGetMarkTarget(player);
        if(markTarget!=null)
        {
              opponentDistSq=DDMath.calcHorizontalDistSquared(player,markTarget);
              targetDirection=DDMath.calcAngle(markTarget, m_ballStorage);
        }
        if(humanTeam)
          GameLogic.m_controller[team].setControlPlayer(player);

        player[17] |= 0x121;
        player[6] |= 1;
        // Raise or lower the value depending on how far away the ball is
        player[23]+=(player[44]>>1)*(ballDistanceSq>188498?1:-1);
        player[23]=DDMath.max(player[23],0);
        player[23]=DDMath.min(player[23],440);
        // This cap of 256 supersedes the 440 cap on the line above, so the range is 0..256.
        player[23]=DDMath.min(player[23],256);
        if(markTarget!=null&&markTarget[28]==138)
        {
          if(humanTeam)
          {
        	  	if(GameLogic.m_controller[team].m_bargePlayer)
        	  	{
        	  		int offset=51;
        	  		int angle=DDMath.calcAngle(player,markTarget);
        	  		// The barge shifts the marked player 51 units directly away from the grappler.
        	  		markTarget[0]+=DDMath.sin(angle)*offset>>16;
        	  		markTarget[1]+=DDMath.cos(angle)*offset>>16;
              GameLogic.m_controller[team].m_bargePlayer = false;
            }
            if (GameLogic.m_controller[team].m_forceBreakAway)
            {
                GameLogic.m_controller[team].m_forceBreakAway = false;
                player[59]=GameLogic.MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY;
                if(ballIsCloseEnoughToPlayerForAssumedCollision(markTarget))
                    playerSetState(markTarget,0,0,9);
                else
                {
                    playerSetState(markTarget,0,0,34);
                    markTarget[6]|=0x200;
                }
                return true;
            }

          }

          int target;

          //Set target
          int feetdist=42;
          // The grappler stands 42/256 of a turn (about 59 degrees) to one side of the
          // target-to-ball direction, 307 units from the marked player. The side follows the
          // marked player's turn.
          if (DDMath.calcTurnAngle(targetDirection,markTarget[14]) > 0)
        	  target=(targetDirection+feetdist)&0xff;
          else
        	  target=(targetDirection-feetdist)&0xff;
              player[15] = markTarget[0] +(307*DDMath.sin(target)>>16);
              player[16]=markTarget[1]+(307*DDMath.cos(target)>>16);
              player[22]=DDMath.calcAngle(player, m_ballStorage);

              grappleUpdateGrapplingAnimationFlags(player,markTarget);

        }
        else
        {
          player[15] += player[3];
          player[16] += player[4];
          if((player[3]!=0)||(player[4]!=0))
          {
        	  player[22]= DDMath.atan(player[3], player[4]);
          }
        }

        playerSelectMovementAnimation(player);




            // Positions 15 to 17, and any position not listed, keep the default threshold.
            int secondsnitglehuh=GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_Default;
            switch(player[55])
            {
            	case 1:
            	case 5:
            		secondsnitglehuh=GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB;
            		break;
            	case 2:
            	case 4:
            		secondsnitglehuh=GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB;
            		break;
            	case 3:
            		secondsnitglehuh=GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_CB;
            		break;
            	case 15:
            	case 16:
            	case 17:
            		break;
            }
      if (GameLogic.m_matchState == 2&& !ballIsInTheGoal())
      {
         player[59]--;
         if (player[59] <= 0)//Grapple timeout
         {
        	 if(humanTeam)
        		 playerSetState(player,0,0, 13);
        	 else
        	 {
        		 playerSetState(player,0,0, 93);
        	 }
       	 }
         else if (teamGetControlType(team) == 0  && ballDistanceSq < 262144 && markTarget !=null)
         {
            if (markTarget[28] == 138)
            {
              // The counter on the marked player grows by one on each pass through here. It is
              // compared against the per-position threshold.
              if ((++markTarget[56])> secondsnitglehuh)// Now start tackling
              {
            	  //we want to do a tackle, but which?
            	  if (opponentDistSq < 262144)
            	  {
            		  boolean slide = false;
            		  boolean standing = false;
                    switch(player[55])
                    {
                    	case 1:
                    	case 2:
                    	case 3:
                    	case 4:
                    	case 5:
                    	case 15:
                    	case 16:
                    	case 17:
                    	{
                          // For these positions, 70% of passes choose a slide. In the other 30%
                          // nothing happens and the check repeats on the next frame.
                          int rPos=DDMath.getPositiveRandom()%100;
                          if(rPos<70)
                              slide=true;//Slide in
                          break;
                        }
                        default:
                        {
                            standing=true;
                            break;
                        }
                    }
                    if (standing)
                    {
                    	playerSetState(player,0,0,59);
                        player[29]=34;
                        player[30]=3;
                        playerSetState(markTarget,0,0,14);
                    }
            	    else if(slide)
            	    {
            		  playerSetState(player,0,0,91);
            		  playerSetState(markTarget,0,0, 60);
                    }
          	 	  }
                else if (opponentDistSq > 262144)
                {
                  if(humanTeam)
                  {
                      playerSetState(player,0,0, 13);
                  }
                  else
                  {
                      playerSetState(player,0,0, 93);
                  }
                }

          }
        }
      }
      }
      else
      playerSetState(player,0,0,0);
        return nextstateresult;
    }

	/**
	 * Per-player state updates. Each takes a player's int array and a team index of 0 or 1; team ^ 0x1
	 * is the other team. The statics below are shared by every player and both teams.
	 */
    // ----------------------------------------------------------------------------------------------------------
    //  AI Controller methods / states
    // ----------------------------------------------------------------------------------------------------------

    /**
     * This player has just made contact with the ball.
     * When the timer runs out they either start dribbling or go back to standing.
     */
    public static final boolean playerUpdateStateControlBall(int[] player, int team) {

        player[22] = player[35];

        // The ball takes over the player's velocity
        if ((player[6] & 0x20) != 0) {
            // The ball is taken off its trajectory before its velocity is overwritten, so the
            // copied velocity is not paired with a trajectory still in progress.
            if (Trajectory.isBallUnderTrajectoryControl()) {
                Trajectory.removeFromTrajectory(m_ballStorage, 0);
            }
            m_ballStorage[3] = player[3];
            m_ballStorage[4] = player[4];
        }

        // Pre-decrement: the branch runs only on the frame the counter reaches exactly 0. A
        // counter that starts at 0 or below goes negative and never takes this branch.
        if (--player[30] == 0) {

            // Last touch player: team in the low bit, player id in the rest
            int ltp = m_ballStorage[10];

            teamSetPossession(player, m_teamStorage[team], team);

            // If this player was the last to touch the ball they start dribbling, otherwise they stand
            if (((ltp & 0x1) == team && (ltp >> 1) == player[9]) || player[63] == 1) {
                playerSetState(player, 0, 0, 9);
                // -1 means no run-onto direction is stored; the facing and dribble direction are
                // then left as they are.
                if (m_plrRunOntoBallDir != -1) {
                    GameLogic.m_controller[team].m_180turn = false;

                    player[23] = 100;

                    player[22] = player[21] = m_plrRunOntoBallDir;
                    ballSetDribbleDirection( m_plrRunOntoBallDir );
                }
            } else {
                playerSetState(player, 0, 0, 0);
            }
        }
        return true;
    }

    /**
     * Takes a player from one position on the pitch to another, then returns them to their previous state.
     */
    public static final boolean playerUpdateStateFormationRunToPos(int[] player, int team) {

        player[17] = 2;
        playerSelectMovementAnimation(player);

        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
            playerSetState(player, 0, 0, player[29]);

            if (GameLogic.m_matchState == 2) {
                // The sum is taken before the mask, so the value wraps within 0..255, e.g. 200 +
                // 85 = 285 becomes 29.
                player[60] = player[60] + 85 & 0xff;
            }
        }

        return false;
    }

    /**
     * Running header at goal.
     */
    public static final boolean playerUpdateStateRunningHeaderShoot(int[] player, int team) {

        player[30]--;
        player[21] = player[22] = player[14];

        // The counter drops by one per frame, so it equals the action time on a single frame.
        // Contact is tested only on that frame.
        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            // contact point in front of the player at head height
            int x = player[0] + ((DDMath.sin(player[22]) * 256) >> 16);
            int y = player[1] + ((DDMath.cos(player[22]) * 256) >> 16);
            int z = 576;

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x, y, z)) {

                ballSetLastTouchPlayer(player);

                m_idealShotType = 4;

                // The result packs two values: bits 2 and up are the first aim argument and the
                // low two bits the second, e.g. 13 gives 3 and 1.
                int shottype = shootCalculateShotType(player, team, 4);
                shootKickBall(player, shootAim(player, team, shottype >> 2, shottype & 0x3));

                player[6] |= 0x40;
            }

        } else if (player[30] < GameRender.animationGetActionTime(player[63]) - 4) {
            // reduce the object speed
            player[3] = (player[3] * 200) >> 8;
            player[4] = (player[4] * 200) >> 8;
        }

        // Unlike the other shot states, this one ends only when slot 2 is also 0, not on the timer
        // alone.
        if (player[30] <= 0 && player[2] == 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Diving header at goal.
     */
    public static final boolean playerUpdateStateDivingHeader(int[] player, int team) {

        player[30]--;

        player[22] = player[14];

        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            // contact point further in front of the player, lower down
            int x = player[0] + ((DDMath.sin(player[22]) * 384) >> 16);
            int y = player[1] + ((DDMath.cos(player[22]) * 384) >> 16);
            int z = 256;

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x, y, z)) {
                ballSetLastTouchPlayer(player);

                m_idealShotType = 4;
                int shottype = shootCalculateShotType(player, team, 4);
                shootKickBall(player, shootAim(player, team, shottype >> 2, shottype & 0x3));

                player[6] |= 0x40;
            }

        } else if (player[30] < GameRender.animationGetActionTime(player[63]) - 4) {
            // reduce the object speed
            player[3] = (player[3] * 200) >> 8;
            player[4] = (player[4] * 200) >> 8;
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Overhead kick at goal.
     */
    public static final boolean playerUpdateStateOverHeadKick(int[] player, int team) {

        player[30]--;

        // Angles wrap at 256, so +128 is a half turn, e.g. 200 + 128 = 328 masks to 72.
        player[22] = (player[14] + 128) & 0x00FF; // face away from the kick direction

        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

                ballSetLastTouchPlayer(player);

                // kickedball is static and shared by every player, and nothing here clears it, so
                // once set every later frame of this state damps the speed.
                kickedball = true;

                // After contact the countdown restarts at m_inGameFrameRate frames, so the state
                // plays on for that many more frames before returning to slot 29's state.
                player[30] = GameImpl.m_inGameFrameRate;
                m_idealShotType = 4;
                int shottype = shootCalculateShotType(player, team, 4);

                shootKickBall(player, shootAim(player, team, shottype >> 2, shottype & 0x3));
                player[6] |= 0x40;
            }

        }

        if (kickedball) {
            // reduce the object speed
            player[3] = (player[3] * 200) >> 8;
            player[4] = (player[4] * 200) >> 8;
        }

        // Stop players feet spinning when they land
        if (player[30] < 14) {
            playerStopRunning(player);
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Volley at goal.
     */
    public static final boolean playerUpdateStateVolley(int[] player, int team) {

        player[30]--;

        player[22] = player[35];

        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            int x = player[0] + ((DDMath.sin(player[22]) * 307) >> 16);
            int y = player[1] + ((DDMath.cos(player[22]) * 307) >> 16);
            int z = 0;

            // The volley stops the player's run on the action frame whether or not the ball is
            // reached.
            playerStopRunning(player);

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x, y, z)) {

                ballSetLastTouchPlayer(player);
                player[30] = GameImpl.m_inGameFrameRate;

                m_idealShotType = 5;
                int shottype = shootCalculateShotType(player, team, 5);

                shootKickBall(player, shootAim(player, team, shottype >> 2, shottype & 0x3));

                player[6] |= 0x40;
            }
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Standing header at goal.
     */
    public static final boolean playerUpdateStateStandingHeaderShoot(int[] player, int team) {

        player[30]--;

        player[22] = player[35];

        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            int x = player[0];
            int y = player[1];
            int z = 576;

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x, y, z)) {

                ballSetLastTouchPlayer(player);
                player[30] = GameImpl.m_inGameFrameRate;

                m_idealShotType = 4;
                int shottype = shootCalculateShotType(player, team, 4);

                shootKickBall(player, shootAim(player, team, shottype >> 2, shottype & 0x3));
                player[6] |= 0x40;
            }
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Clears the ball along the ground.
     */
    public static final boolean playerUpdateStateGroundClearance(int[] player, int team) {

        player[30]--;

        if (player[30] == GameRender.animationGetActionTime(player[63])
				&& ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
            ballSetLastTouchPlayer(player);
            Clearance(player, team, 2);
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Clears the ball with a header.
     */
    public static final boolean playerUpdateStateHeaderClearance(int[] player, int team) {

        player[30]--;

        if (player[30] == GameRender.animationGetActionTime(player[63])
						&& ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

            // Like the other post-contact resets, this restarts the countdown; the ground
            // clearance above does not, so it ends on its original timer.
            player[30] = GameImpl.m_inGameFrameRate;
            player[6] |= 0x40;

            ballSetLastTouchPlayer(player);
            Clearance(player, team, 3);
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * First time pass along the ground. Passes to a team mate if one is found,
     * otherwise kicks the ball forwards.
     */
    public static final boolean playerUpdateStateFirstTimeGroundPass(int[] player, int team) {

        player[30]--;

        player[22] = player[35];

        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

                ballSetLastTouchPlayer(player);

                // getPassTarget may return null; the ball is then kicked forwards instead.
                int[] passtarget = getPassTarget(player);

                if (passtarget != null) {
                    DDDebug.msg("PASSING: call pass ball from first time ground pass");
                    passBall(m_ballStorage, passtarget, 1);
                    // The receiver is switched to state 10 in the same frame the ball is sent.
                    playerSetState(passtarget, 0, 0, 10);
                    player[6] |= 0x40;
                } else {
                    // cant pass so kick it forwards
                    kickBallForwards(player);
                }
                // The first-time pass flag is cleared whether the pass went to a team mate or
                // forwards, but only when the ball was close enough to touch.
                GameLogic.m_controller[team].m_firstTimePass = false;
            }
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * First time pass off a volley.
     */
    public static final boolean playerUpdateStateFirstTimeVolleyPass(int[] player, int team) {

        player[30]--;

        player[22] = player[35];

        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {
                ballSetLastTouchPlayer(player);

                int[] passtarget = getPassTarget(player);
                if (passtarget != null) {
                    DDDebug.msg("PASSING: call pass ball from first time volley pass");
                    passBall(m_ballStorage, passtarget, 4);
                    playerSetState(passtarget, 0, 0, 10);
                    player[6] |= 0x40;
                } else {
                    // cant pass so kick it forwards
                    kickBallForwards(player);
                }
                GameLogic.m_controller[team].m_firstTimePass = false;
            }
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Runs to the move position to jockey for a high ball.
     */
    public static boolean playerUpdateStateRunJockeyForHighBall(int[] player, int team) {

        playerSelectMovementAnimation(player);

        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
        } else {
            playerRunToMovePosition(player);
        }

        return false;
    }

    /**
     * First time pass with a header.
     */
    public static final boolean playerUpdateStateFirstTimeHeaderPass(int[] player, int team) {

        player[30]--;

        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            // The player's velocity is zeroed on the action frame even if the ball is out of
            // reach.
            player[3] = player[4] = 0;

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

                ballSetLastTouchPlayer(player);

                int[] passtarget = getPassTarget(player);

                if (passtarget != null) {
                    // m_headerPass is true only around the passBall call and is cleared straight
                    // after it.
                    GameLogic.m_controller[team].m_headerPass = true;
                    DDDebug.msg("PASSING: call pass ball from first time header pass");
                    passBall(m_ballStorage, passtarget, 1024);
                    playerSetState(passtarget, 0, 0, 10);
                    player[6] |= 0x40;
                    GameLogic.m_controller[team].m_headerPass = false;
                } else {
                    kickBallForwards(player);
                }

                GameLogic.m_controller[team].m_firstTimePass = false;
            }

        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Controls a high ball with the chest while jumping and bounces it down in front of the player.
     */
    public static final boolean playerUpdateStateControlBallWithJumpingChest(int[] player, int team) {

        player[30]--;

        // Under control type 2 the team's controller is pointed at this player every frame of the
        // state.
        if (teamGetControlType(team) == 2) {
            GameLogic.m_controller[team].setControlPlayer(player);
        }

        // The chest action is only done once
        if (!doneheaderaction && player[30] == GameRender.animationGetActionTime(player[63])
                && ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

            doneheaderaction = true;

            player[30] = GameLogic.JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP;

            // In state 77 the landing countdown is shortened by the frames leading up to the
            // action of animation 21.
            if (player[29] == 77) {
                player[30] = GameLogic.JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP - GameRender.animationGetFramesUntilAction(21);
            }

            // remember this player if a shot, clearance or pass is queued
            if (GameLogic.m_controller[team].m_shootBall
                    || GameLogic.m_controller[team].m_clearBall
                    || GameLogic.m_controller[team].m_passBall) {
                m_playerRunningOntoBall = player;
            }

            teamSetPossession(player, m_teamStorage[team], team);

            int ballspeed = GameLogic.JUMPING_CHEST_CONTROLLED_BALL_SPEED;

            if (player[29] == 160) {
                ballspeed = ballspeed >> 1;
            }

            int bouncedir = player[22];

            // bounce the ball towards the near post of the opposing goal
            if (player[29] == 77) {
                GameLogic.calculateNearFarGoalPostPositions(teamGetPitchSide(team ^ 0x1));
                bouncedir = DDMath.calcAngle(player[0], player[1], GameLogic.m_nearGoalPostX, GameLogic.m_nearGoalPostY);
            }

            m_ballStorage[3] = (DDMath.sin(bouncedir) * ballspeed) >> 16;
            m_ballStorage[4] = (DDMath.cos(bouncedir) * ballspeed) >> 16;
            // The upward part uses a fixed angle of 50 of the 256 steps in a full turn, about a
            // third of the speed.
            m_ballStorage[5] = (DDMath.cos(50) * ballspeed) >> 16;

            player[6] |= 0x40;
        }

        if (player[30] <= 0) {
            // The ball is released only when the countdown ends, not at contact.
            ballSetToFreeBall();
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Moves the goalkeeper to a position that narrows the shot angle.
     */
    public static final boolean playerUpdateStateGoalkeeperNarrowTheAngle(int[] player, int team) {

        player[17] = 1;

        calculateMovePositionThatNarrowsTheShotAngle(player, player[58]);

        playerSelectMovementAnimation(player);

        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
        }

        return false;
    }

    /**
     * Makes an offside player run back behind the offside line.
     * When the position is reached and the timer runs out, they return to the state they were previously in.
     */
    public static final boolean playerUpdateStateGetBackOnSide(int[] player, int team) {

        player[17] = 1;

        playerSelectMovementAnimation(player);

        // Aim for a point a little behind the opposing offside line
        if (GameLogic.isPlayerOffside(player)) {
            // This offset follows the cosine of the facing angle, so it is 0 when that cosine is 0
            // and changes sign with it.
            int amount = (DDMath.cos(player[14]) * 640) >> 16;
            player[16] = GameLogic.m_offsideline[team ^ 0x1] - amount;
        }

        if (playerMoveTargetReached(player)) {
            playerStopRunning(player);
            // The countdown runs only while the target is reached, so the player waits there for
            // slot 30's frames before switching state.
            player[30]--;
            if (player[30] == 0) {
                playerSetState(player, 0, 0, player[29]);
            }
        }

        return false;
    }

    /**
     * Controls the ball with the chest and drops it in front of the player.
     */
    public static final boolean playerUpdateStateControlBallWithChest(int[] player, int team) {

        player[30]--;

        if (teamGetControlType(team) == 2) {
            GameLogic.m_controller[team].setControlPlayer(player);
        }

        // The chest action is only done once
        if (!chestactiondone && player[30] == GameRender.animationGetActionTime(player[63])) {

            chestactiondone = true;

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

                player[30] = (GameImpl.m_inGameFrameRate * 3) / 4;

                if (player[29] == 77) {
                    player[30] = player[30] - GameRender.animationGetFramesUntilAction(21);
                }

                // remember this player if a shot, clearance or pass is queued
                if (GameLogic.m_controller[team].m_shootBall
                        || GameLogic.m_controller[team].m_clearBall
                        || GameLogic.m_controller[team].m_passBall) {
                    m_playerRunningOntoBall = player;
                }

                teamSetPossession(player, m_teamStorage[team], team);

                // 768 spread over the frame rate, e.g. 768.0 / 30 gives 25 per frame. The double
                // division never throws; a frame rate of 0 casts Infinity to Integer.MAX_VALUE.
                int CONTROLLED_CHEST_SPEED = (int) (768.0 / GameImpl.m_inGameFrameRate);

                if (player[29] == 160) {
                    CONTROLLED_CHEST_SPEED = CONTROLLED_CHEST_SPEED >> 2;
                }

                // The whole ball flag word is cleared here, not just selected bits.
                m_ballStorage[6] = 0;

                m_ballStorage[3] = (DDMath.sin(player[22]) * CONTROLLED_CHEST_SPEED) >> 16;
                m_ballStorage[4] = (DDMath.cos(player[22]) * CONTROLLED_CHEST_SPEED) >> 16;
                m_ballStorage[5] = (DDMath.cos(14) * CONTROLLED_CHEST_SPEED) >> 16;

                player[6] |= 0x40;
            }
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Controls a ground ball and then starts dribbling.
     */
    public static boolean playerUpdateStateControlGroundBall(int[] player, int team) {

        player[30]--;

        if (teamGetControlType(team) == 2) {
            GameLogic.m_controller[team].setControlPlayer(player);
        }

        if (player[30] == GameRender.animationGetActionTime(player[63])
                && ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

            if (GameLogic.m_controller[team].m_shootBall
                    || GameLogic.m_controller[team].m_clearBall
                    || GameLogic.m_controller[team].m_passBall) {
                m_playerRunningOntoBall = player;
            }

            teamSetPossession(player, m_teamStorage[team], team);
            objectResetVelocity(m_ballStorage);
        }

        if (player[30] <= 0) {
            // This state always ends in state 9, whatever slot 29 holds.
            playerSetState(player, 0, 0, 9);
        }

        return true;
    }

    /**
     * Goal Keeper has just been beaten.
     */
    public static final boolean playerUpdateStateGoalKeeperBeatenHandsOnHead(int[] player, int team) {

        player[30]--;

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * Crosses the ball into the penalty area.
     */
    public static final boolean playerUpdateStateCrossBallIntoPenaltyArea(int[] player, int team) {

        player[30]--;

        if (player[30] == GameRender.animationGetActionTime(player[63])) {

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

                // clear some ball flags, then mark the ball as a cross
                m_ballStorage[6] &= ~0x2120;
                // Clears bits 0x2000, 0x100 and 0x20 and keeps the rest.
                m_ballStorage[6] |= 4;

                int xpos = 12311;
                int i;
                // The cross target point depends on which side of the pitch the team plays.
                if (teamGetPitchSide(team) == 0) {
                    i = 28926;
                } else {
                    i = 3089;
                }

                int passDist = DDMath.calcHorizontalDist(m_ballStorage, xpos, i);
                ballSetLastTouchPlayer(player);
                int passSpeed = getPassSpeed(passDist, 0);
                // Integer division, e.g. 4000 / 200 gives 20 frames. A pass speed of 0 throws
                // ArithmeticException.
                int passTime = passDist / passSpeed;
                Trajectory.setupTrajectory(m_ballStorage, 0, passTime, m_ballStorage[0], m_ballStorage[1], m_ballStorage[2], xpos, i, 486, 0, 0);
            }
        }

        if (player[30] <= 0) {
            playerSetState(player, 0, 0, player[29]);
        }

        return true;
    }

    /**
     * The goalkeeper smothers the ball and takes it at his feet.
     */
    public static final boolean playerUpdateStateGoalkeeperSmotherBall(int[] player, int team) {

        if (--player[30] <= 0) {

            if (player[29] == 29) {

                playerSetState(player, 0, 0, 90);
                // Slot 29 is written again after playerSetState so it still holds 29 after the
                // switch to state 90.
                player[29] = 29;

                ballSetDrawnWithinFrame(player, true);

            } else {
                playerSetState(player, 0, 0, player[29]);
            }

        } else if (GameLogic.m_matchState == 2) {

            // 220/256 keeps about 86% of the speed each frame, e.g. 100 becomes 85.
            player[3] = (player[3] * 220) >> 8;   // slow the keeper down
            player[4] = (player[4] * 220) >> 8;

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player)) {

                // so other calculations take into account who has the ball
                teamSetPossession(player, m_teamStorage[team], team);

                ballSetAtPlayersFeet(player);
                objectResetVelocity(m_ballStorage);
                playerStopRunning(player);
                ballSetCollision(false);

                // reset both controllers
                GameLogic.m_controller[0].setControlPlayer(null);
                GameLogic.m_controller[1].setControlPlayer(null);

                // Slot 29 is set to 29 only outside game modes 3 and 4, and outside period 4 of
                // mode 1. That value makes the countdown branch above switch to state 90.
                if ((GameLogic.m_gameMode != 3)
                        && GameLogic.m_gameMode != 4
                        && !(GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4)) {
                    player[29] = 29;
                }
            }

            // Players are compared by array reference.
            if (ballGetLastTouchPlayer() == player && player[30] <= GameRender.animationGetActionTime(player[63])) {
                ballSetDrawnWithinFrame(player, true);
            }
        }

        return true;
    }

    /**
     * Marks the opponent on the ball in phases kept in slot 60: 1 runs to a marking spot, 2
     * watches the ball while slot 59 counts down, 3 moves to tackle. Any other phase only faces
     * slot 35's angle.
     */
    public static final boolean playerUpdateStateMarkPlayerWithTheBall(int[] player, int team) {

        int[] target = playerGetMarkTarget(player);

        playerSelectMovementAnimation(player);

        player[22] = player[35];

        if ((player[6] & 0x2000) != 0) {

            playerSetState(player, 0, 0, 139);

        // The target player might be null, or the target player might not be in a valid state
        } else if (target != null && (((target[28] == 9)
                || (target[28] == 32))
                && GameLogic.m_possession != team)) {

            switch (player[60]) {

                case 1: // run into a marking position
                    markingSetMoveTargetPosition(player, target, m_ballStorage);
                    markingSetMoveSpeed(player, target);
                    player[17] |= 0x2021;

                    if (playerMoveTargetReached(player)) {
                        player[60] = 2;
                    } else {
                        player[30]--;
                        // Only under control type 0 does the timer in slot 30 force a decision:
                        // lunge state 91 within 768 units, otherwise tackle.
                        if (player[30] <= 0 && teamGetControlType(team) == 0) {
                            if (DDMath.calcHorizontalDist(player, target) < 768) {
                                playerSetState(player, 0, 0, 91);
                            } else {
                                player[60] = 3;
                            }
                        }
                    }

                    break;

                case 2: // watch the ball
                    player[17] &= ~0x100;
                    player[22] = player[21] = DDMath.calcAngle(player, m_ballStorage);
                    player[23] = 0;

                    if (player[23] == 0 && DDMath.calcHorizontalDist(player, target) < 512) {
                        player[23] = 47;
                        markingSetMoveTargetPosition(player, target, m_ballStorage);
                    }

                    player[17] |= 0x2021;
                    player[59]--;

                    if (player[59] <= 0) {
                        player[60] = 3;
                    }

                    break;

                case 3: // tackle him
                    if (markingIsTargetShieldingTheBall(player, target)) {
                        int AMOUNT_AHEAD_OF_BALL_TO_AIM = 1024;
                        player[17] = 257;
                        // The aim point is 1024 units from the ball, 42 of 256 steps (about 59
                        // degrees) off the target's facing.
                        player[15] = m_ballStorage[0] + ((DDMath.sin(target[22] + 42) * AMOUNT_AHEAD_OF_BALL_TO_AIM) >> 16);
                        player[16] = m_ballStorage[1] + ((DDMath.cos(target[22] + 42) * AMOUNT_AHEAD_OF_BALL_TO_AIM) >> 16);
                    } else if ((player[36] << 8) <= 512) {
                        playerSetState(player, 0, 0, 59);
                        // lunge towards the ball
                        player[3] = (m_ballStorage[0] - player[0]) / (GameImpl.m_inGameFrameRate / 2);
                        player[4] = (m_ballStorage[1] - player[1]) / (GameImpl.m_inGameFrameRate / 2);
                        player[6] |= 0x1000;
                    } else {
                        player[17] = 4;
                    }
                    break;

                default:
                    break;
            }

        } else { // fall back in case target has lost the ball
            playerSetState(player, 0, 0, 0);
        }

        return true;
    }

	public static final boolean playerUpdateStateSlideTackle(int[] player, int team){
		
		boolean state_collision_override = false;
		
		// Outside match state 2 the tackle ends at once and collisions are overridden.
		if(GameLogic.m_matchState != 2){
			
			playerSetState(player, 0,0,0);
			state_collision_override = true;
			
		}else{
			
			// A tackle is resolved only if someone has touched the ball, one of the two
			// tackle-contact flags is set, and no referee decision is already pending.
			if((ballGetLastTouchPlayerID() != 0) && (((player[6] & 0x1000000) != 0) || ((player[6] & 0x2000000) != 0)) && (GameLogic.m_refereeDecision == 0)){		
				
				int nextplayerstate;
				
				// A target with flag 0x2000000, or one on a type 2 team using the tackle
				// mini-game, goes through the referee check and state 72. Any other target just
				// goes to state 14.
				if((player[6] & 0x2000000) == 0 && (teamGetControlType(team) != 2 || !GameLogic.m_controller[team].m_microGameTackle)){
					nextplayerstate = 14;
				}else{
					GameLogic.refereeCheckTackle(player, team, m_targetPlayer);
					nextplayerstate = 72;
				}
				// The roll is 0..99, so the forced-substitution branch below fires on 81..99, a
				// 19% chance.
				int rand = DDMath.getPositiveRandom()%100;
				if(rand > 80 && (GameLogic.m_refereeDecision == 3 || GameLogic.m_refereeDecision == 4)
						&& XMLMenuSystem.m_menuMatchType != 4 && teamGetControlType(GameLogic.m_fouledPlayer[12]) == 2
						&& m_targetPlayer[28] != 81 && m_teamStorage[GameLogic.m_fouledPlayersTeam][19] == 0
						&& XMLMenuSystem.m_subsRequestCount[GameLogic.m_fouledPlayer[12]] != 3
						&& (XMLMenuSystem.m_menuMatchType != 1 || XMLMenuSystem.m_menuSeasonType != 2
						|| m_targetPlayer[11] != XMLMenuSystem.m_beAProPlayerIndex)){
					// Fouled player has to be substituted
					nextplayerstate = 81;
					// The team counter must be 0 to enter this branch, so each team gets at most
					// one forced substitution from a foul.
					m_teamStorage[GameLogic.m_fouledPlayersTeam][19]++;
					if( XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 ) {
						boolean stop = false;
						while(stop){
							rand = rand + 1 - 1;
						}
						int pos = m_targetPlayer[55];
						int[][] lineup = XMLMenuSystem.m_currentLineup;
						stop = false;
						int playerID = lineup[stop ? 1 : 0][m_targetPlayer[11]];
						int subPlrID = 0;
						int teamID = m_targetPlayer[12];
						int suitableFor = GameFormation.getPlayerType(pos);
						boolean found = false;
						int stage = 0;
						// Search the bench, relaxing the suitability check each stage
						while(!found){
							// Bench players are slots 11 to 17 of the team.
							for(int cp = 11; cp < 18; cp++) {
								int benchPos = m_playerStorage[teamID][cp][50];
								if( XMLMenuSystem.isplayerSuitable(suitableFor, benchPos, stage)) {
									found = true;
									subPlrID = cp;
									break;
								}
							}
							// Each pass that finds nobody raises the stage passed to the
							// suitability check.
							stage++;
						}
						if( playerID == subPlrID ) {
							playerID = XMLMenuSystem.m_currentLineup[0][playerID];
						}
						XMLMenuSystem.setupAutoSub(playerID, subPlrID, (GameLogic.getPlayerTeam() == teamID) ? 0 : 1 );	 
					}
				}
				playerSetState(m_targetPlayer, 0, 0, nextplayerstate);
				// 262144 is 512 squared, so the flag is set only when the ball is within 512 units
				// horizontally.
				if(((player[6] & 0x20) == 0)&&(DDMath.calcHorizontalDistSquared(player, m_ballStorage) < 262144) ){			
					player[6] |= 0x20;
				}else{
					m_ballStorage[6] &= ~0x20;
				}
			}	
			
			// The ball is taken only while flag 0x20 is set and the ball is close enough to count
			// as touched.
			if(((player[6] & 0x20) != 0) && ballIsCloseEnoughToPlayerForAssumedCollision(player)){
				teamSetPossession(player, m_teamStorage[team], team);
				ballSetDribbleDirection(player[14]);
				Clearance(player, team, 0);
			}
			// Friction is an 8.8 fixed-point factor applied to the velocity every frame. For
			// example, friction 230 turns a velocity of 1000 into 1000 * 230 >> 8 = 898.
			player[3] = (player[3] * GameLogic.m_friction)>>8;
			player[4] = (player[4] * GameLogic.m_friction)>>8;
		}	
		return state_collision_override;
	}
	
	public static boolean playerUpdateStateGetUpOffFloor(int[] player, int team){
		
		boolean state_collision_override = true;
		
		player[30]--; 
				
		// The player stops moving once in state 90 or when less time is left than the get-up
		// animation needs.
		if(player[28] == 90 || player[30] < GameRender.animationGetActionTime(player[63])){
			playerStopRunning(player);			
		}
		
		// When the timer reaches zero the player returns to the state saved in player[29].
		if(player[30] == 0){
			playerSetState(player, 0,0,player[29]);			
		}			
		return state_collision_override;		
	}
	
	public static final boolean playerUpdateStateRunReadyForOneTwo(int[] player, int team){
		boolean state_collision_override = true;
		playerSelectMovementAnimation(player);
		if(playerMoveTargetReached(player)){			
		  player[30]--;
		}
		// Ends when the timer runs out or the player's team loses possession.
		if(player[30]<=0 || GameLogic.m_possession != player[12]){
			playerSetState(player, 0,0,player[29]);			
		}
		return state_collision_override;
	}
	
	public static boolean playerUpdateStateStruggleForBall(int[] player, int team){
		
		boolean state_collision_override = false;
		
		// The struggle ends once this team has the ball or player[36] is above 10.
		if(GameLogic.m_possession == team || player[36] > 10){
			playerSetState(player, 0, 0, 0);
		}else{	
			player[30]--;
			if(player[30] != 0){
				// The ball's holder field packs the team in bit 0 and the player index in the bits
				// above. For example, 7 gives team 1, index 3.
				int[] dribbler = m_playerStorage[m_ballStorage[10]&0x00000001][m_ballStorage[10]>>1];
				int dir_diff = player[35] - dribbler[22];
				int go_left;
				if(dir_diff > 0){
					go_left = 1;
				}else{
					go_left = -1;
				}
				// Directions wrap at 256, so a difference beyond half a turn (128) means the
				// shorter way round is the other side. For example, 250 - 10 = 240, so the side
				// flips.
				if(dir_diff<-128 || dir_diff>128){
					go_left *= -1;
				}
				int dir;
				if(go_left == -1){
					// Aims just beside the dribbler, 16 direction units either side of his facing,
					// on the side chosen above.
					int dx = dribbler[0] + ((DDMath.sin(dribbler[22]+16) * 2)>>8) - player[0];
					int dy = dribbler[1] + ((DDMath.cos(dribbler[22]+16) * 2)>>8) - player[1];
					dir = DDMath.atan(dx>>8,dy>>8);		
				}else{
					int dx = dribbler[0] + ((DDMath.sin(dribbler[22]-16) * 2)>>8) - player[0];
					int dy = dribbler[1] + ((DDMath.cos(dribbler[22]-16) * 2)>>8) - player[1];
					dir = DDMath.atan(dx,dy);
				}
				player[21] = dir;
				player[17] = 4352;
			}
		}
		
		return state_collision_override;		
	}
	
	// Walks the player around an arc of waypoints before a set piece
	public static final boolean playerUpdateStateAttackingSetPeiceLoopAround(int[] player, int team){
		
		boolean state_collision_override = false;
		
		player[23] = 180;
		player[17] = 10241;
		if(player[60] == 1){
			player[23] = 256;
		}
		if(playerMoveTargetReached(player, 65536)){
			if(player[59] > 0){
				playerSetAnimation(player, 0);
				playerStopRunning(player);
				player[22] = player[35];
			}
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				playerSetState(player, 0, 0, 0);
				return state_collision_override;
			}
			// player[60] is the phase: 0 starts the walk, 1 steps through waypoints, and 2
			// finishes with state 116. player[59] is the wait in frames.
			if(--player[59] <= 0){
				if(player[60] == 0){
					player[59] = 0;
					player[60] = 1;
					player[58] = 0;
				}else if(player[60] == 1){
					int angle_change = 21;
					// 128 / 21 = 6 steps, so the arc sweeps 6 * 21 = 126 of 256, just under half a
					// turn.
					int angle_max_changes = 128 / angle_change;
					int start_angle;
					// Which side of x 12311 the ball is on picks the starting angle. The pitch
					// side then picks which way the arc turns.
					if(m_ballStorage[0] < 12311){
						if(teamGetPitchSide(team) == 0){
							angle_change = -angle_change;
						}
						start_angle = 192;
					}else{
						if(teamGetPitchSide(team) == 1){
							angle_change = -angle_change;
						}
						start_angle = 64;
					}
					player[58]++;
					int curr_angle = start_angle + player[58] * angle_change;
					// Home position is packed as x in the low and y in the high 16 bits
					int x = player[57] & 0xffff;
					// The value is masked after the shift, so a y with the top bit set does not
					// come out negative.
					int y = player[57] >> 16 & 0xffff;
					if(player[58] <= angle_max_changes){
						player[15] = ((DDMath.sin(curr_angle) * 2048) >> 16) + x;
						// The y offset is shifted two more bits than x, so the arc is four times
						// flatter in y than in x.
						player[16] = ((DDMath.cos(curr_angle) * 2048) >> 18) + y;
						player[59] = 0;
					}else{
						player[60] = 2;
						// Waits between one and just under three seconds' worth of frames before
						// the final state change.
						player[59] = GameImpl.m_inGameFrameRate
								+ DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate * 2);
						player[15] = x;
						player[16] = y;
					}
				}else if(player[60] == 2){
					playerSetState(player, 0, 0, 116);
					return state_collision_override;
				}
			}
		}
		playerSelectMovementAnimation(player);
		return state_collision_override;
	}
	
	// Walks the player through four waypoints around his home position before a set piece
	public static final boolean playerUpdateStateAttackingSetPieceFigureOfEight(int[] player, int team){
		
		boolean state_collision_override = false;
		
		int[] anglelist = {160, 224, 96, 32};
		player[23] = 180;
		player[17] = 10241;
		if(playerMoveTargetReached(player)){
			if(player[59] > 0){
				playerSetAnimation(player, 0);
				playerStopRunning(player);
				player[22] = player[35];
			}
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				playerSetState(player, 0, 0, 0);
			}else if(--player[59] <= 0){
				if(player[60] == 0){
					player[59] = 0;
					player[60] = 1;
					player[58] = 0;
				}else if(player[60] == 1){
					player[58]++;
					int x = player[57] & 0xffff;
					int y = player[57] >> 16 & 0xffff;
					// After the third waypoint the player heads home and waits, then moves on to
					// state 116.
					if(player[58] >= 4){
						player[60] = 2;
						player[59] = GameImpl.m_inGameFrameRate
								+ DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate * 2);
						player[15] = x;
						player[16] = y;
					}else{
						int curr_angle = anglelist[player[58]];
						player[15] = ((DDMath.sin(curr_angle) * 1280) >> 16) + x;
						player[16] = ((DDMath.cos(curr_angle) * 1280) >> 16) + y;
						player[59] = 0;
					}
				}else if(player[60] == 2){
					playerSetState(player, 0, 0, 116);
					return state_collision_override;
				}
			}
		}
		playerSelectMovementAnimation(player);
		return state_collision_override;
	}
	
	public static boolean playerUpdateStateWaitShortPassFromSetPiece(int[] player, int team){
		
		boolean state_collision_override = false;
		
		// The target sits 3404 units from the ball, on the line from the ball towards point
		// (12311, 16007).
		int x = 12311 - m_ballStorage[0];
		int y = 16007 - m_ballStorage[1];
		int angle = DDMath.atan(x, y);
		player[15] = m_ballStorage[0] + ((DDMath.sin(angle) * 3404) >> 16);
		player[16] = m_ballStorage[1] + ((DDMath.cos(angle) * 3404) >> 16);
		player[17] = 1;
		if(playerMoveTargetReached(player)){
			playerStopRunning(player);
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				playerSetState(player, 0, 0, 0);
			}
		}
		playerSelectMovementAnimation(player);
		return state_collision_override;
	}
	
	public static boolean playerUpdateStateAttackingSetPiece(int[] player, int team){
		
		boolean state_collision_override = false;
		
		player[17] = 1;
		playerSelectMovementAnimation(player);
		if(playerMoveTargetReached(player)){
			playerStopRunning(player);
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				if(GameLogic.m_setPieceMode != 0 && GameLogic.m_trajectoryType == 3){
					playerSetState(player, 0, 0, 0);
				}else{
					playerSetState(player, 0, 0, 149);
				}
			}else if(--player[30] <= 0){
				switch(DDMath.getPositiveRandom() % 2){
					case 0:
						playerSetState(player, 0, 0, 146);
						break;
					case 1:
						playerSetState(player, 0, 0, 148);
						break;
					default:
						break;
				}
			}
		}
		return state_collision_override;
	}
	
	public static final boolean playerUpdateStateWaitAttackingRun(int[] player, int team){
		
		boolean state_collision_override = false;
		
		player[23] = 42;
		player[17] = 10241;
		if(player[60] == 3){
			player[17] |= 0x20;
			player[22] = player[35];
		}
		if(playerMoveTargetReached(player)){
			playerStopRunning(player);
			playerSetAnimation(player, 0);
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				// The new target is x 12311, with y a random 0..3088 in from the end picked by the
				// pitch side.
				playerSetState(player, 12311,
						teamGetPitchSide(team) == 0 ? 32015 - DDMath.getPositiveRandom() % 3089
						: DDMath.getPositiveRandom() % 3089, 1);
				player[29] = 0;
			}else{
				player[22] = player[35];
				player[23] = 0;
				if((GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6) && --player[59] <= 0){
					// Waits between half a second and 6.5 seconds' worth of frames before stepping
					// aside again.
					player[59] = GameImpl.m_inGameFrameRate / 2
							+ DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate * 6);
					if(player[60] == 2){
						player[60] = 3;
						playerSetAnimation(player, 64);
					}else if(player[60] == 3){
						player[60] = 2;
						playerSetAnimation(player, 61);
					}
					// movetype maps each phase to the same number, so player[60] has to stay
					// within 0..3.
					int[] movetype = new int[4];
					movetype[1] = 1;
					movetype[2] = 2;
					movetype[3] = 3;
					calculateMovePositionToSideOfPlayer(player, movetype[player[60]], 2048);
				}
			}
		}
		return state_collision_override;
	}
	
	public static final boolean playerUpdateStateDefendRunnersFromSetPiece(int[] player, int team){
		
		boolean state_collision_override = false;
		
		player[23] = 42;
		player[17] = 8193;
		if(playerMoveTargetReached(player)){
			playerStopRunning(player);
			playerSetAnimation(player, 0);
			player[22] = player[35];
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				playerSetState(player, 12311,
						teamGetPitchSide(team) == 1 ? 32015 - DDMath.getPositiveRandom() % 3089
						: DDMath.getPositiveRandom() % 3089, 1);
				player[29] = 0;
			}else if(--player[59] <= 0){
				player[59] = GameImpl.m_inGameFrameRate / 2
						+ DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate * 6);
				if(player[60] == 0){
					player[60] = 1;
					playerSetAnimation(player, 30);
				}else if(player[60] == 1){
					player[60] = 0;
					playerSetAnimation(player, 29);
				}
				int[] movetype = new int[4];
				movetype[1] = 1;
				movetype[2] = 2;
				movetype[3] = 3;
				calculateMovePositionToSideOfPlayer(player, movetype[player[60]], 768);
			}
		}
		return state_collision_override;
	}
	
	// Called when a grappling player got the ball
	public static final boolean playerUpdateStateGrapplingAndHasBall(int[] player, int team){
		
		boolean state_collision_override = true;
		
		int[] grappler = playerGetMarkTarget(player);
		
		// If the grappler has gone or has left state 139, the grapple is over.
		if(grappler == null || grappler[28] != 139){
			
			playerSetState(player, 0, 0, 9);
		}
		else{
			player[17] |= 0x104;
			player[23] = 220;			
			player[56]++;	
			player[22] = player[35];
			m_playerWithBall = player;
			playerUpdatePassTargets(player);
			
			// The grappler is held back for half the usual marker delay.
			grappler[59] = GameLogic.MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY/2;
			
			GameLogic.m_controller[team].setControlPlayer(player);
			
			// AI controlled team updates its state straight away
			if(teamGetControlType(team) == 0){
				((AIController)GameLogic.m_controller[team]).updateAIState(player);
			}
			
			if((player[6] & 0x20) != 0){				
				if(teamGetControlType(team) == 0){
					player[22] = grappleCalculateAIDribbleDirection(player, grappler);
					ballSetDribbleDirection(player[22]);
					((AIController)GameLogic.m_controller[team]).updateAIState(player);
				}
												
				playerTriggerBallAction(player, team, false, m_ballStorage[11]);
																			
				// The ball action may already have changed the state, so nothing more is done here
				// if it has.
				if(player[28] != 138){
					return state_collision_override;	
				}
			}			
				
			boolean breakAway = grappleCheckIfDribblerShouldBreakAwayFromTarget(player, grappler);
			
			if(breakAway){
				playerSetState(player, 0, 0, 9);				
			}else{
				if(ballGetLastTouchPlayer() != player){
					// The last touch passes to this player only while the other toucher is still
					// grappling. Otherwise the player goes to state 0 and a type 2 team drops
					// control of him.
					if(ballGetLastTouchPlayer()[28] == 139){
						ballSetLastTouchPlayer(player);
					}else{
						playerSetState(player, 0,0,0);						
						if(teamGetControlType(team) == 2){
							GameLogic.m_controller[team].setControlPlayer(null);							
						}
					}					
				}else{
					grappleUpdateGrapplingAnimationFlags(player, grappler);
					playerSelectMovementAnimation(player);					
				}				
			}			
		}		
		return state_collision_override;		
	}
	
	// Makes the injured or sent off players out of action
	public static final boolean playerUpdateStateInjury(int[] player, int team){
		
		return true;
	}
	
	// Idle state: goes inactive when player[9] is zero, otherwise counts down before handing control back
	public static final boolean playerUpdateStateIdle(int[] player, int team){
		
		boolean state_collision_override = false; 
		
		if(player[9] != 0){
			
			if(player != GameLogic.m_fouledPlayer && player != GameLogic.m_foulingPlayer){
				player[22] = player[35];
			}
			
			// Check if player needs to be grappling
			if((player[6] & 0x2000) != 0){
				
				playerSetState(player, 0, 0, 139);
				state_collision_override = false;		
			}
			else{
				
				if(GameLogic.m_matchState == 17 || GameLogic.m_matchState == 14 || GameLogic.m_matchState == 3
						|| (GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 5 || GameLogic.m_matchSubState == 31 || GameLogic.m_matchSubState == 32) && GameLogic.m_foulingPlayer != null)){
					// These stoppages keep resetting the idle counter, so the player never times
					// out during them.
					player[27] = 0;
				}
				
				player[27]++;
				
				// After player[48] idle frames, the player runs back to the position in player[25]
				// and player[26].
				if(player[27] > player[48]){
					playerSetState(player, player[25], player[26], 71);
				}
				state_collision_override = false;
				
			}							
		}else{
			playerSetState(player, 0, 0, 26);			
			state_collision_override = true;
		}		
		return state_collision_override; 
	}	
	
	// Substitute Run/Walk
	public static boolean playerUpdateStateSubLeavePitch(int[] player, int team){
		boolean state_collision_override = false; 
		
		player[17] = 1;		
		
		if(playerMoveTargetReached(player)){
			playerSetAnimation(player, 0);	
			player[3] = 0;
			player[4] = 0;
		}					
		
		return state_collision_override;		
	}
	
	// Substitute idle for subbing on
	public static boolean playerUpdateStateSubWaitToEnterPitch(int[] player, int team){
									
		// The substitute waits until the first entry of m_playerSubOff reaches zero.
		if(m_playerSubOff[0]<=0){
			playerSetState(player, 0,0,123);
			
			GameLogic.requestSound(2);
		}
		
		// The skip button jumps everyone into place, and clearing the flag makes it act once.
		if(GameLogic.m_controller[team].m_buttonThrough){
			GameFormation.jumpPlayersToTheirPositions();		
			GameLogic.m_controller[team].m_buttonThrough = false;		
		}
		return false;
	}
	
	// Substitute Run/Walk
	public static boolean playerUpdateStateSubRunOntoPitch(int[] player, int team){
		 
		player[17] = 1;
		
		if(playerMoveTargetReached(player)){
			playerSetState(player, 0,0,player[29]);
			
			// The arrival point becomes the player's home position.
			player[25] = player[0];
			player[26] = player[1];
		}	
		return false;		
	}
		
	public static boolean playerUpdateStateCelebrateRun(int[] player, int team){	
		
		boolean state_collision_override = true;
		
		player[17] = 1;
		
		// Teammates follow the scorer only while he is in state 100.
		if(m_goalScorer[28] == 100){
			
			player[15] = m_goalScorer[0];
			player[16] = m_goalScorer[1];
			
			if(playerMoveTargetReached(player)){								
				playerSetAnimation(player, 0);
				player[3] = 0;
				player[4] = 0;
			}
		}
		
		return state_collision_override;		
	}
	
	public static final boolean playerUpdateStateRunToPos(int[] player, int team){
		
		player[17] = 1;				
		
		if(player[28] == 117){
			player[6] |= 0x40;
			player[17] |= 0x840;			
		}
		
		if(playerMoveTargetReached(player)){
			playerSetState(player, 0,0,player[29]);			
		}
		return false;			
	}
	
	// Run off the pitch and reset
	public static boolean playerUpdateStateRunOffPitch(int[] player, int team){
					
		player[17] = 1;
		
		if(playerMoveTargetReached(player)){
			
			// Hit touchline first time
			if(player[15] == 0){
				player[15] = -5120;
			}else{
				player[0] = 0;
				player[1] = -32015;
				playerSetState(player, 0,0,84);							
			}
		}	
		return false;				
	}

  public static final boolean playerUpdateStateDribble(int player[], int teamID) {//player dribble
    boolean abort = true;
    final int controlType = teamGetControlType(teamID);

    boolean nearEdgeOfPitch;
    // Outside x 4001..20621 or y 4001..28014 the player counts as near the edge, and pressure is
    // then never flagged, so the dribble speed is not cut there.
    if ((player[1] < 4001) || (player[1] > 28014) || (player[0] < 4001) || (player[0] > 20621))
      nearEdgeOfPitch = true;
    else nearEdgeOfPitch = false;

    // check if an opposition player is close ahead of the dribbler
    final boolean dribblerunderpressure = !nearEdgeOfPitch && isOppositionPlayerCloseAhead(player);

    // check player state
    if (GameLogic.m_matchState == 9)
      DDDebug.msg("SW: dribbling when should be idle.");

    m_playerWithBall = player;
    player[56]++;
    int moveFlags = 256;

    playerSelectMovementAnimation(player);
    DDDebug.msg("SW: in dribble and the player's anim  is:" + player[63] + " player direction is:" + player[22]);

    playerUpdatePassTargets(player);

    if (((m_ballStorage[6] & 0x80) == 0) && (player[23] == 0))
      player[6] |= 0x21;
    else player[6] &= ~1;

    // human controlled: adjust the dribble speed
    if (controlType == 2) {
      GameLogic.m_controller[teamID].setControlPlayer(player);
      if ((player[17] & 0x200) != 0)
        moveFlags |= 0x200;

      // (x * 2 * 256) >> 8 equals x * 2. For example, player[44] = 5 gives 10 per frame.
      int accel = (player[44] * 2 * 256) >> 8;

      if ((player[63] != 67) && !playerIsSprinting(player) && dribblerunderpressure && ((GameLogic.m_controller[teamID].m_controlPlayerMoveTimer >= 0) ||
          (TouchscreenController.m_touchTargetMoveSpeed > 0))) {
        // Under pressure with input held, speed falls 22 per frame but not below 47. For example,
        // 100 goes to 78, then 56, then 47.
        accel = 22;
        m_playerWithBallDribbleSpeed -= accel;
        m_playerWithBallDribbleSpeed = DDMath.max(m_playerWithBallDribbleSpeed, 47);
      } else if (TouchscreenController.m_touchTargetMoveSpeed > m_playerWithBallDribbleSpeed)
        m_playerWithBallDribbleSpeed += DDMath.min((TouchscreenController.m_touchTargetMoveSpeed - m_playerWithBallDribbleSpeed), accel);
      else if (TouchscreenController.m_touchTargetMoveSpeed > 0) {
        accel = 22;
        // Decelerates toward the touch target speed by at most 22, so it never drops below the
        // target.
        m_playerWithBallDribbleSpeed -= DDMath.min(m_playerWithBallDribbleSpeed - TouchscreenController.m_touchTargetMoveSpeed, accel);
      }
      else if (((player[63] != 67) && (GameLogic.m_controller[teamID].m_controlPlayerMoveTimer >= 0)) || GameLogic.m_controller[teamID].m_hcpSprint)
        m_playerWithBallDribbleSpeed += accel;
      else {
        accel = 22;
        m_playerWithBallDribbleSpeed -= accel;
      }

      // Clamped to 0..375 with the sprint bit set, otherwise to 0..300.
      m_playerWithBallDribbleSpeed = DDMath.restrictRange(m_playerWithBallDribbleSpeed, 0, ((player[17] & 0x200) != 0) ? 375 : 300);
    } else {
      GameLogic.m_controller[teamID].setControlPlayer(player);
      ((AIController)GameLogic.m_controller[teamID]).updateAIState(player);
      if (GameLogic.m_controller[teamID].m_hcpSprint) {
        moveFlags |= 0x200;
        player[17] |= 0x200;
      }
      // never true: pressure is only flagged away from the pitch edge
      if ((dribblerunderpressure) && (nearEdgeOfPitch)) {
        boolean exit = true;
        while (exit) {
          GameLogic.m_controller[teamID].m_quickStop = true;
        }
      } else if ((player[63] != 67) && !playerIsSprinting(player) && dribblerunderpressure) {
        m_playerWithBallDribbleSpeed -= 22;
        m_playerWithBallDribbleSpeed = DDMath.max(m_playerWithBallDribbleSpeed, 47);
      } else m_playerWithBallDribbleSpeed += (player[44] * 256) >> 8;
      m_playerWithBallDribbleSpeed = DDMath.restrictRange(m_playerWithBallDribbleSpeed, 0, ((player[17] & 0x200) != 0) ? 375 : 300);

    }

    // Only bit 1 is cleared in the else branch above, so bit 0x20 can stay set from an earlier
    // frame.
    if ((player[6] & 0x20) != 0) {
      abort = true;
      if (player == GameLogic.m_controller[teamID].m_controlPlayer) {
        // turn player's sprint on and off
        if (GameLogic.m_controller[teamID].m_hcpSprint)
          moveFlags |= 0x200;
        else if (player[23] > 180) {
          GameLogic.m_controller[teamID].m_hcpSprint = false;
          moveFlags &= ~0x200;
        }
      }
      // A quick stop is one-shot. Speed and move timer are zeroed, animation 67 is set and the
      // flag is cleared.
      if (GameLogic.m_controller[teamID].m_quickStop) {
        GameLogic.m_controller[teamID].m_controlPlayerMoveTimer = -1;
        m_playerWithBallDribbleSpeed = 0;
        player[23] = 0;
        playerSetAnimation(player, 67);
        GameLogic.m_controller[teamID].m_quickStop = false;
      }
      player[23] = m_playerWithBallDribbleSpeed;

      int angleDifference = DDMath.calcTurnAngle(m_ballStorage[11], player[21]);
      if (angleDifference != 0) {
        // A turn sharper than 42 at speed above 47 halves the speed for this frame. For example,
        // 300 becomes 150.
        if ((DDMath.abs(angleDifference) > 42) && (player[23] > 47))
          player[23] = player[23] >> 1;
        player[34] = 0;
      }

      // Facing snaps to the ball direction unless a 180 turn is in progress or bit 0x4000 is set.
      if (!(GameLogic.m_controller[teamID].m_180turn) && ((player[6] & 0x4000) == 0))
        player[22] = player[21] = m_ballStorage[11];

      playerTriggerBallAction(player, teamID, false, m_ballStorage[11]);
    } else {

      // move player towards target if not already there
      moveFlags |= 0x44;
      // Speed toward the target grows by player[44] per frame, capped at 360.
      player[23] += (player[44] * 256) >> 8;
      player[23] = DDMath.min(player[23], 360);
      if (((m_ballStorage[2] > 486) || ((player[6] & 0x40) != 0)) && playerMoveTargetReached(player))
        playerStopRunning(player);
    }
    // player[17] is overwritten with this frame's flags, so the 0x200 sprint bit read earlier in
    // this method comes from the previous call's flags.
    player[17] = moveFlags;

    // Any match state other than 2 ends the dribble (state 71).
    if (GameLogic.m_matchState != 2) {
      playerSetState(player, 0, 0, 71);
      abort = true;
    } else if (player != ballGetLastTouchPlayer()) {
      if (ballIsCloseEnoughToPlayerForAssumedCollision(player))
        playerSetState(player, 0, 0, 14);
      else playerSetState(player, 0, 0, 71);
      // player is not in control of the ball,
      // free up the control player
      if (controlType == 2) {
        GameLogic.m_controller[teamID].m_forcePlayerSelect = true;
        if (player == GameLogic.m_controller[teamID].m_controlPlayer)
          GameLogic.m_controller[teamID].setControlPlayer(null);
        if (GameLogic.m_controller[teamID].m_microGame.inProgress())
          GameLogic.m_controller[teamID].m_microGame.cancelMicroGame();
      }
    } else {
      if ((player[6] & 0x2000) != 0)
        playerSetState(player, 0, 0, 138);
      else abort = checkForTeamMembersThatAreTooClose(player) ? abort : abort;
    }
    return abort;
  }

  /**
   * Scans slots 1..10 of the player's team and skips slot 0. It auto-passes to the first teammate
   * that qualifies and then returns true. The gate player[56] > 30 means more than 30 dribble
   * updates have passed.
   */
  public static final boolean checkForTeamMembersThatAreTooClose(int[] player) {
    for (int i = 1; i < 11; i++) {
      int[] otherPlayer = m_playerStorage[player[12]][i];
      if (player != otherPlayer
          && otherPlayer[52] != 2
          && otherPlayer[36] < 4
          && player[56] > 30
          && !GameLogic.isPlayerOffside(otherPlayer)
          && DDMath.CalcModDifference(player[22], DDMath.calcAngle(player, otherPlayer)) < 21)
      {
        // Only the first matching teammate gets the pass.
        AnimatePass(player, otherPlayer, 1, -1);
        return true;
      }
    }
    return false;
  }
  
  public static final boolean playerUpdateStateRunOnToOverTheTopThroughBall(int[] player, int teamID) {
    boolean abort = true;

    if (!ballIsInAPass()) {
      if(GameLogic.isFreeBallSituation())
        playerSetState(player, 0, 0, 34);
      else playerSetState(player, 0, 0, 0);
    } else {
      player[22] = DDMath.atan(player[3], player[4]);
      if (projectedBallCollisionWithSpecifiedAnimation(77, player[18], player[19], 217))
        playerSetState(player, player[18], player[19], 176);
    }
    return abort;
  }

  public static final boolean playerUpdateStatePassedTo(int[] player, int teamID) {
    // Stationary only when all three of m_ballStorage[3..5] are zero.
    final boolean stationaryBall = (m_ballStorage[3] == 0) && (m_ballStorage[4] == 0) && (m_ballStorage[5] == 0);

    boolean abort = false;
    if (player[9] == 0)
      abort = true;
    player[6] |= 1;
    if (player[50] != 0) playerSelectMovementAnimation(player);

    if (ballIsInAPass()) {
      GameLogic.m_controller[teamID].setControlPlayer(player);

      if (teamGetControlType(teamID) == 0)
        ((AIController)GameLogic.m_controller[teamID]).updateAIState(player);

      // calc pass targets
      if(Trajectory.getEndZ(0) > 384)
        playerUpdatePassTargetsHeader(player);
      else playerUpdatePassTargets(player);

      // Keep receiving unless the ball is stationary or none of these hold: player[9] is 0, target
      // height at least 128, target not reached, horizontal distance squared at most 128, ball
      // height at least 384, or vertical speed at least GRAVITY_PER_FRAME * m_inGameFrameRate / 2.
      // Otherwise fall back to state 34.
      if (!stationaryBall && ((player[9] == 0) || (m_passTargetObject[2] >= 128) || !playerMoveTargetReached(player) ||
          (DDMath.calcHorizontalDistSquared(player, m_ballStorage) <= 128) || (m_ballStorage[2] >= 384) ||
          (DDMath.abs(m_ballStorage[5]) >= GameLogic.GRAVITY_PER_FRAME * GameImpl.m_inGameFrameRate / 2))) {
        if (playerMoveTargetReached(player) &&
            GameLogic.objectsAreAtTheSamePosition(player, m_passTargetObject)) {
          playerWaitToReceivePass(player);
          playerStopRunning(player);
          if (player[9] == 0)
            GameLogic.m_controller[teamID].resetAllActions();
          else if (GameLogic.m_controller[teamID].m_shootBall) {
            if(playerCheckPotentialStandingShootActions(player, teamID))
              return abort;
          } else if (!GameLogic.m_controller[teamID].m_passBall && (m_plrRunOntoBallDir != -1)
              && (player[36] < 8) && (m_ballStorage[2] < 243)) {
            playerSetState(player, 0, 0, 34);
            player[23] = 180;
            m_plrRunOntoBallDir = -1;
            return abort;
          }
        } else {
          player[20] = Trajectory.getTimeToTarget(0);
          player[17] = 2145;

          if (playerMoveTargetReached(player) && playerMoveTargetReached(player)) {
            playerStopRunning(player);
            playerWaitToReceivePass(player);
          }

          if (GameLogic.m_controller[teamID].m_shootBall && playerCheckPotentialRunningShootActions(player, teamID))
            return abort;
        }
      } else {
        playerSetState(player, 0, 0, 34);
      }

      // Checked in order at heights 0, 320 and 486, and the first match wins.
      if (player[50] == 0) {
        if (projectedBallCollisionWithSpecifiedAnimation(18, 1, player[0], player[1], 0)) {
          playerSetState(player, 0, 0, 160);
          abort = true;
        } else if (projectedBallCollisionWithSpecifiedAnimation(1, 1, player[0], player[1], 320)) {
          playerSetState(player, 0, 0, 170);
          player[29] = 160;
          abort = true;
        } else if (projectedBallCollisionWithSpecifiedAnimation(82, 1, player[0], player[1], 486)) {
          playerSetState(player, 0, 0, 169);
          player[29] = 160;
          abort = true;
        }
      } else {

        // check if player wants to clear the ball
        if (GameLogic.m_controller[teamID].m_clearBall) {
          if(playerCheckPotentialClearenceActions(player, teamID))
            return abort;
        } else {
          // check if player wants to pass the ball
          if ((GameLogic.m_controller[teamID].m_firstTimePass) || (GameLogic.m_controller[teamID].m_passBall)) {
            if(playerCheckPotentialFirstTimePassingActions(player, teamID))
              return abort;
          } else {
            // check if player wants to control the ball
            if((playerCheckPotentialControlActions(player, teamID)))
              return abort;
          }
        }
      }
    } else {
      // The pass is over. Without player[50] the player goes to state 26. If the team has
      // possession but nobody holds the ball, everyone is sent to it.
      if (player[50] == 0)
        playerSetState(player, 0, 0, 26);
      else if(GameLogic.m_possession != teamID)
        playerSetState(player, 0, 0, 0);
      else {
        if(m_playerWithBall != null)
          playerSetState(player, 0, 0, 0);
        else {
          playerSetState(player, 0, 0, 0);
          sendPlayersToBall();
        }
      }
    }
    return abort;
  }
  
  public static final boolean playerUpdateStateRunToSetPiece(int[] originalplayer, int teamID) {
    boolean abort = true;

    // The taker is claimed again on every update.
    GameLogic.m_setPieceTaker = originalplayer;
    (originalplayer)[17] = 193;

    if (playerMoveTargetReached(originalplayer)) {
      // facings
      if (GameLogic.m_matchState == 5) {
        // The side of the x = 12311 split decides the facing, 64 or 192.
        if (originalplayer[0] < 12311)
          originalplayer[22] = originalplayer[21] = 64;
        else originalplayer[22] = originalplayer[21] = 192;
      }
      playerSetState(originalplayer, 0, 0, originalplayer[29]);
    }

    return abort;
  }

  public static boolean playerUpdateStateJostleOrMarkSetPiece(int[] player, int teamID) {
    boolean abort = false;

    player[6] |= 0x40;
    player[22] = player[35];

    // set current animation
    if (--player[30] <= 0) {
      if (player[28] == 118) {
        if (player[63] != 27)
          playerSetAnimation(player, 27);
      } else if (player[63] != 28)
        playerSetAnimation(player, 28);

      // reset jostle count down
      player[30] = 4 * 20;
    } else if (player[30] < 7 * 8 && player[63] != 0)
      playerSetAnimation(player, 0);

    // target reached
    if (playerMoveTargetReached(player))
      player[3] = player[4] = 0;

    // return player to previous state once the game is in play
    if ((GameLogic.m_matchState == 2) && ((m_ballStorage[6] & 0xc) == 0))
    {
      // Returns to the saved state in player[29] once play is live and ball flags 0xc are clear.
      playerSetState(player, 0, 0, player[29]);
    }
    return abort;
  }

  public static boolean playerUpdateStateCelebrateRunAndJump(int[] originalplayer, int teamID) {
    boolean abort = true;

    originalplayer[17] = 1025;

    if (playerMoveTargetReached(originalplayer))
      playerSetState(originalplayer, 0, 0, 100);
    else {
      // Only the nearest teammate with player[9] set that is not already in state 99 is sent to
      // join at originalplayer[15], [16].
      final int[] nearestplayer = GameLogic.nearestPlayerData(originalplayer, teamID, 0);
      if (nearestplayer[28] != 99) {
        if (nearestplayer[9] != 0)
          playerSetState(nearestplayer, originalplayer[15], originalplayer[16], 99);
      }
      // Reset to 25 on every update while the scorer is still running.
      GameLogic.m_stateTimer = 25;
    }

    return abort;
  }

  public static boolean playerUpdateStateCelebrateRunAndSlide(int[] originalplayer, int teamID) {
    boolean abort = true;

    originalplayer[17] = 1025;

    if (playerMoveTargetReached(originalplayer))
      playerSetState(originalplayer, 0, 0, 128);
    else {
      final int[] nearestplayer = GameLogic.nearestPlayerData(originalplayer, teamID, 0);
      if (nearestplayer[28] != 99) {
        if (nearestplayer[9] != 0)
          playerSetState(nearestplayer, originalplayer[15], originalplayer[16], 99);
      }
      GameLogic.m_stateTimer = 25;
    }

    return abort;
  }

  public static final boolean playerUpdateStateWaitingToTakeSetPiece(int[] originalplayer, int teamID) {
    boolean abort = true;
    playerStopRunning(originalplayer);
    GameLogic.m_setPieceTaker = originalplayer;
    GameLogic.m_controller[teamID].setControlPlayer(originalplayer);

    if (GameLogic.m_matchState == 5) {
      // face the pass target, otherwise the pitch centre
      int targetDirection = DDMath.calcAngle(originalplayer[0], originalplayer[1], 12311, 16007);
      if(getPassTarget(originalplayer) != null) targetDirection = DDMath.calcAngle(originalplayer, getPassTarget(originalplayer));

      // determine if on left or right of pitch
      if (originalplayer[0] < 12311)
        targetDirection = DDMath.restrictRange(targetDirection, 32, 96);
      else targetDirection = DDMath.restrictRange(targetDirection, 160, 224);
      originalplayer[22] = originalplayer[21] = targetDirection;

      originalplayer[62] = 0;

      // place ball in player's hand
      m_ballStorage[0] = originalplayer[0] - ((DDMath.sin(originalplayer[22]) * 319) >> 16);
      m_ballStorage[1] = originalplayer[1] - ((DDMath.cos(originalplayer[22]) * 319) >> 16);

      m_ballStorage[2] = 486;

      m_ballStorage[5] = 0;
      ballSetDribbleDirection(originalplayer[22]);

      playerSetAnimation(originalplayer, 35);
      ballSetDrawnWithinFrame(originalplayer, true);

      // The pre-decrement runs only while m_passBall is set, so the timer counts down only once a
      // pass is requested. The throw happens when it reaches zero.
      if (GameLogic.m_controller[teamID].m_passBall && !(--GameLogic.m_stateTimer > 0)) {
        playerSetState(originalplayer, m_ballStorage[0], m_ballStorage[1], 23);
        GameLogic.setState(5, 47, -1, -1);
      }
    } else if (GameLogic.m_matchState == 17) {
      playerSetAnimation(originalplayer, 47);
      originalplayer[22] = originalplayer[35];

      if ((GameLogic.m_controller[teamID].m_passBall) || (GameLogic.m_controller[teamID].m_longGoalKick)) {
        playerSetState(originalplayer, m_ballStorage[0], m_ballStorage[1], 15);
        GameLogic.setState(17, 43, -1, -1);
      }
    } else if ((GameLogic.m_matchState == 1) && (GameLogic.m_matchSubState == 6) || (GameLogic.m_matchState == 14)) {
      if (playerMoveTargetReached(originalplayer)) {
        if (originalplayer[63] != 56) {
          ballSetDrawnWithinFrame(originalplayer, true);
          playerSetAnimation(originalplayer, 56);
        }
        originalplayer[62] = 1;
      } else {
        if (originalplayer[63] != 11) {
          ballSetDrawnWithinFrame(originalplayer, true);
          playerSetAnimation(originalplayer, 11);
        }
      }
      originalplayer[22] = originalplayer[14];
      m_ballStorage[5] = 0;
      // The ball sits half of player[7] + m_ballStorage[7] ahead along the facing, at height 358.
      m_ballStorage[0] = originalplayer[0] + (((DDMath.sin(originalplayer[22]) * (originalplayer[7] + m_ballStorage[7])) >> 16) / 2);
      m_ballStorage[1] = originalplayer[1] + (((DDMath.cos(originalplayer[22]) * (originalplayer[7] + m_ballStorage[7])) >> 16) / 2);
      m_ballStorage[2] = 358;
      // player has to have waited in the state for some amount of time
      if (teamGetControlType(teamID) == 2 && originalplayer[27]++ >= GameLogic.GOAL_KICK_MAX_DELAY) {
        if(originalplayer[33] != -1) {
          GameLogic.m_controller[teamID].m_passBall = true;
          GameLogic.m_controller[teamID].m_longGoalKick = true;
        } else if(originalplayer[32] != -1)
          GameLogic.m_controller[teamID].m_passBall = true;
      }
      if ((GameLogic.m_controller[teamID].m_passBall)) {
        if ((GameLogic.m_controller[originalplayer[12]].m_longGoalKick))
          playerSetState(originalplayer, m_ballStorage[0], m_ballStorage[1], 173);
        else playerSetState(originalplayer, m_ballStorage[0], m_ballStorage[1], 174);
        GameLogic.setState(17, 43, -1, -1);
      }
    } else if (GameLogic.m_matchState == 6) {
      originalplayer[22] = originalplayer[35];
      // Substates 16 and 25 only set the facing.
      if (GameLogic.m_matchSubState == 16) {
      } else if (GameLogic.m_matchSubState == 17) {
        if (playerMoveTargetReached(originalplayer))
          playerStopRunning(originalplayer);
        else {
          originalplayer[17] = 65;
        }
        playerSelectMovementAnimation(originalplayer);
      } else if (GameLogic.m_matchSubState == 18) {
        if (GameLogic.m_controller[teamID].m_passBall) {
          playerSetState(originalplayer, m_ballStorage[0], m_ballStorage[1], 18);
          GameLogic.setState(6, 19, -1, -1);
        }
      }
    } else if (GameLogic.m_matchState == 9) {
      originalplayer[22] = originalplayer[35];
      if (GameLogic.m_matchSubState == 25) {
      } else if ((GameLogic.m_matchSubState == 27) || (GameLogic.m_matchSubState == 26)) {
        calculateFreeKickRunUpPosition(originalplayer);
        if (playerMoveTargetReached(originalplayer))
          playerStopRunning(originalplayer);
        else {
          originalplayer[17] = 65;
          originalplayer[23] = 47;
          originalplayer[6] &= ~0x1000;
        }
        playerSelectMovementAnimation(originalplayer);
      } else if ((GameLogic.m_matchSubState == 28)) {
        calculateFreeKickRunUpPosition(originalplayer);

        if (!playerMoveTargetReached(originalplayer)) {
          originalplayer[17] = 65;
          originalplayer[23] = 47;
          originalplayer[6] &= ~0x1000;
          playerSelectMovementAnimation(originalplayer);
        } else {
          playerStopRunning(originalplayer);
          originalplayer[6] |= 0x1000;
          playerSelectMovementAnimation(originalplayer);
          originalplayer[22] = originalplayer[35];
          originalplayer[21] = originalplayer[35];
          m_ballStorage[11] = originalplayer[35];
          // In mode 1 the taker waits for a pass request, in mode 0 for a shot request.
          if (GameLogic.m_setPieceMode == 1) {
            if (GameLogic.m_controller[teamID].m_passBall) {
              playerSetState(originalplayer, m_ballStorage[0], m_ballStorage[1], 141);
              GameLogic.setState(9, 29, -1, -1);
            }
          } else if (GameLogic.m_setPieceMode == 0) {
            if(GameLogic.m_controller[teamID].m_shootBall) {
              playerSetState(originalplayer, m_ballStorage[0], m_ballStorage[1], 142);
              GameLogic.setState(9, 30, -1, -1);
            }
          }
        }
      }
    } else if (GameLogic.m_matchState == 8) {
      // The AI waits for player[30] to run out, while a human acts at once. The decrement only
      // happens for the AI because of the short circuit.
      if (teamGetControlType(teamID) == 2 || originalplayer[30]-- <= 0) {
        originalplayer[22] = originalplayer[35];
        if (GameLogic.m_controller[teamID].m_shootBall) {
          playerSetState(originalplayer, m_ballStorage[0], m_ballStorage[1], 63);
          GameLogic.setState(8, 15, -1, -1);
        }
      }
    } else {
      originalplayer[22] = originalplayer[35];
    }
    return abort;
  }

public static final boolean playerUpdateStateHumanControl( int player[], int team ) {

boolean bNeedToRun = false;

// In game mode 3, or in mode 1 during match period 4, the human-controlled player is always reset
// to state 0 and reported as needing to run.
if( GameLogic.m_gameMode == 3 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ){
  playerSetState( player, 0, 0, 0 );
  bNeedToRun = true;
}
else {
	if( ballIsPossessed() && ballGetLastTouchPlayerID() == 0 )
	{
	  playerSetState( player, 0, 0, 0 );
	  bNeedToRun = true;
	}
	else{

	  // This is a reference comparison, so only the exact array held as the controller's player
	  // counts as controlled.
	  if( player != GameLogic.m_controller[team].m_controlPlayer ){
	    playerSetState( player, 0, 0, 0 );
	  }
	  else{
	    if( GameLogic.m_matchState == 2 )
	    {
	        // With bit 0x2000 set the player moves to state 139 and returns at once, skipping the
	        // animation selection further down.
	        if( ( player[ 6 ] & 0x2000 ) != 0 )
	        {
	          playerSetState( player, 0, 0, 139 );
	          return false;
	        }

	          if( GameLogic.m_controller[ team ].m_microGame.inProgress() ){//engaged in microgame
	          	bNeedToRun = true;
	          }

	          if( !GameLogic.m_controller[ team ].m_hcpSprint && !GameLogic.m_controller[ team ].m_microGame.inProgress() && !GameLogic.m_controller[ team ].m_homeInOnBall )
	          { // not sprinting and not in a microgame - run normally
	            player[ 17 ] = 4352;
	          }
	          else if( Trajectory.isBallUnderTrajectoryControl() )
	          {
	            player[ 17 ] = 264;
	          }
	          else {
							if( player[ 36 ] < 5 )
							{
							   player[ 17 ] = 257;
								// Adding 128 and masking to 0xff reverses a 256-step angle: facing
								// 200 gives 72. The target is the ball position nudged toward that
								// reversed direction.
								int dir = ( player[ 14 ] + 128 ) & 0xff;

								 player[ 15 ] = m_ballStorage[ 0 ] + ( ( ( DDMath.sin( dir ) << 1 ) >> 16 ) );
								 player[ 16 ] = m_ballStorage[ 1 ] + ( ( ( DDMath.cos( dir ) << 1 ) >> 16 ) );

							}
							else
								player[ 17 ] = 260;
						}

	          int lastTouch[] = ballGetLastTouchPlayer();

	          if( GameLogic.m_controller[ team ].m_microGame.inProgress() && GameLogic.m_controller[ team ].m_microGame.m_type == 0 )
	          {
	            if( player[ 36 ] > 4 )
	            {
	              GameLogic.m_controller[ team ].m_hcpSprint = true;
	              GameLogic.m_controller[ team ].m_microGame.updateTimeAllowed( GameLogic.setMicroGameLength( 0, lastTouch[ 42 ] ) );
	            }
	            else{
	              GameLogic.m_controller[ team ].m_hcpSprint = false;
	            }

	            // The microgame is cancelled only in its state 2, and only when this player lacks
	            // bit 0x800 or the last toucher is on this team.
	            if( ( ( ( player[ 6 ] & 0x800 ) == 0 ) || lastTouch[ 12/*PLAYER_TEAM*/ ] == team )
	                && GameLogic.m_controller[ team ].m_microGame.m_state == 2 ) // last touched by human
	            {
	              GameLogic.m_controller[ team ].m_microGame.cancelMicroGame();
	              ballSetDribbleDirection( lastTouch[ 14 ] );
	              lastTouch[ 21 ] = lastTouch[ 14 ];
	              lastTouch[ 17 ] |= 0x200;
	            }
	          }

	          if( GameLogic.m_controller[ team ].m_hcpSprint ){//sprint
	            player[ 17 ] |= 0x200;
	            // Sprint raises the speed to at least 180 and never lowers a faster speed.
	            player[ 23 ] = DDMath.max( player[ 23 ], 180 ); // force player to top speed
	          }
	          else{
	            player[ 17 ] &= ~0x200;
	          }
	    }
	    else {
	      player[ 17 ] &= ~0x200;
	    }
	    playerSelectMovementAnimation( player );
	  }
	}
}
return bNeedToRun;
}

public static final boolean playerUpdateStateTackled( int player[], int team) {

player[ 30 ]--;

// The counter drops twice per call, so this action-frame test sees the value between the two
// decrements.
if( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) ){
	objectResetVelocity( player );
}
if( --player[ 30 ] <= 0 ) playerSetState( player, 0, 0, player[ 29 ] );

return( true );
}

public static final boolean playerUpdateStateGoalKick(int[] player, int team) {

player[ 17 ] = 68;

if( ( player[ 6 ] & 0x20 ) != 0 ){

  // The player index is shifted left one bit and the team goes in the low bit, so team must be 0
  // or 1. For example, player[9] 5 with team 1 stores 11.
  m_ballStorage[ 10 ] = ( ( player[ 9 ] << 1 ) ) |  team;
	if ( GameLogic.m_controller[ team ].m_passBall && !GameLogic.m_controller[ team ].m_longGoalKick ){
		if( player[ 32 ] != -1 )
		{
			AnimatePass( player, m_playerStorage[ team ][ (int)player[ 32 ] ], 1, 2 );
		}
		GameLogic.m_controller[ team ].m_passBall = false;
	}
	else if ( GameLogic.m_controller[ team ].m_passBall && GameLogic.m_controller[ team ].m_longGoalKick ) {

		if( player[ 33 ] != -1 ) {
			AnimatePass( player, m_playerStorage[ team ][ (int)player[ 33 ] ], 65536, 2 );
    }
		GameLogic.m_controller[ team ].m_longGoalKick = false;
  }
	else  {
		Clearance( player, team, 1 );
		playerSetState( player, 0, 0, 26 );

		GameLogic.setState( 2, -1, -1, -1 );
  }
}

return( true );
}
public static final boolean playerUpdateStateWaitShortPassFromGoal( int player[], int team ) {

  if( ballIsInAPass() ){
      playerSetState( player, 0, 0, 0 );
  }
return( false );
}

public static final boolean playerUpdateStateWaitShortPassFromThrowIn( int[] player, int team )
{
  if( ballIsInAPass() ){
      playerSetState( player, 0, 0, 0 );
  }
  return( false );
}

public static boolean playerUpdateStateWaitLongPassFromGoalKick( int[] player, int team )
{
  // Leaving this state does not return early, so the speed and flags set below still apply on this
  // frame.
  if ( GameLogic.m_matchState != 17 && GameLogic.m_matchState != 14 &&
       GameLogic.m_matchState != 10
      && ( m_ballStorage[ 6 ] & 4 ) != 0
       )
    playerSetState( player, 0, 0, 0 );
  player[ 17 ]  = 8193;
  player[ 23 ] = 180;

  if( playerMoveTargetReached( player ) )
  {
    playerStopRunning( player );
    player[ 22 ] = player[ 35 ];
    playerSetAnimation( player, 0 );
  }
  return( false );
}
public static final boolean playerUpdateStateCornerKick( int player[], int team) {
	player[ 17 ] = 4;

  if( ( player[ 6 ] & 0x20 ) != 0 ){
  ballSetLastTouchPlayer( player );

    if ( GameLogic.m_controller[ team ].m_passFromFreeKickByAI ){
      // With r in 0..99, the split is 29% for 4 (71..99), 30% for 2 (41..70) and 41% for 1
      // (0..40).
      int r = DDMath.getPositiveRandom() % 100;
      if ( r > 70 )
        r = 4;
      else if ( r > 40  )
        r = 2;
      else
        r = 1;

      AnimatePass( player,  m_playerStorage[ team ][ (int)player[ 32 ] ], r, 2 );
        GameLogic.m_controller[ team ].m_passFromFreeKickByAI = false;
    }
    else{

      if ( GameLogic.m_controller[ team ].m_passBall ) {
        int[] passTarget;

        passTarget = GameLogic.setPieceGetCurrentTarget();
        if( passTarget == null )
          passTarget = GameLogic.nearestPlayerData( GameLogic.m_setPieceTargetObject, team, 0, player, null );

        AnimatePass( player, passTarget, GameLogic.getSetPiecePassFlags() | 1<<5, 2 );
      }
    }
    if( GameLogic.m_possession != GameLogic.getPlayerTeam() ){
      TouchscreenController.m_hideBButton = true;
      TouchscreenController.m_hideBButtonTime = System.currentTimeMillis();
    }
    GameLogic.setState( 2, -1, -1, -1 );
  }

return( true );
}
public static final boolean playerUpdateStateInWall( int player[], int team) {

boolean bNeedToRun = false;

if( GameLogic.m_matchState == 2 ){
    playerSetState( player, 0, 0, 0 );
}
else{

	player[ 17 ] = 1;

	if( playerMoveTargetReached( player ) )
	{
	  playerStopRunning( player );
	  player[ 22 ] = player[ 35 ];
	}
}
return( bNeedToRun );
}

public static boolean playerUpdateStatePassOrShoot( int player[], int team ) {
	boolean bNeedToRun = true;
	  player[ 17 ] = 1;

	  player[ 15 ] = m_ballStorage[ 0 ];
	  player[ 16 ] = m_ballStorage[ 1 ];

	  // point just behind the player
	  int x = player[ 0 ] + ( ( DDMath.sin( ( player[ 22 ] + 128 ) & 0xff ) * 256 ) >> 16  );
	  int y = player[ 1 ] + ( ( DDMath.cos( ( player[ 22 ] + 128 ) & 0xff ) * 256 ) >> 16 );
	  int z = 0;

	  if( ballIsCloseEnoughToPlayerForAssumedCollision( player, x, y, z ) )
	  {
	    m_ballStorage[ 10 ] = ( ( player[ 9 ] << 1 ) ) |  team;

	    if ( GameLogic.m_controller[ team ].m_shootBall )
	    {
	    	AnimateShot( player );
	      GameLogic.m_controller[ team ].m_shootBall = false;
        GameLogic.m_setPieceShotType = true;
	    }
	    else{
      if ( GameLogic.m_controller[ team ].m_passFromFreeKickByAI )  {
				int r = DDMath.getPositiveRandom() % 100;
				if ( r > 70 )
					r = 4;
				else if ( r > 40  )
					r = 2;
				else
					r = 1;

				AnimatePass( player,  m_playerStorage[ team ][ (int)player[ 32 ] ], r, 2 );
         GameLogic.m_controller[ team ].m_passFromFreeKickByAI = false;
      }
      else{
        if ( GameLogic.m_controller[ team ].m_passBall )
        {
    	   int[] passTarget;

        passTarget = GameLogic.setPieceGetCurrentTarget();
        if( passTarget == null )
          passTarget = GameLogic.nearestPlayerData( GameLogic.m_setPieceTargetObject, team, 0, player, null );
		    AnimatePass( player, passTarget, GameLogic.getSetPiecePassFlags(), 2 );

        }
      }
	    }
		    GameLogic.setState( 2, -1, -1, -1 );
	  }
	  return (  bNeedToRun );
}

public static final boolean playerUpdateStateDefendSetPiece( int player[], int team )
{
  boolean bNeedToRun = false;
  player[ 23 ] = 42;
  player[ 17 ] = 10241;

  // Side value 3 adds flag 0x20 and holds the facing at player[35].
  if( player[ 60 ] == 3 )
  {
    player[ 17 ] |= 0x20;
    player[ 22 ] = player[ 35 ];
  }

  if( playerMoveTargetReached( player ))
  {
    playerStopRunning( player );
    playerSetAnimation( player, 0 );

    if( GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6 )
    {
      player[ 22 ] = player[ 35 ] ;

      if( ( GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6 ) &&
          --player[ 59 ] <= 0 )
        {
          // The timer reloads to between half a second and six and a half seconds of frames; at 30
          // fps that is 15 to 194. m_inGameFrameRate must be positive, or the modulo throws.
          player[ 59 ] =  ( GameImpl.m_inGameFrameRate/2 ) +
              ( DDMath.getPositiveRandom() % ( GameImpl.m_inGameFrameRate*6 ) );

            // alternate between the two sides
            if( player[ 60 ] == 0 )
            {
              player[ 60 ] = 1;
              playerSetAnimation( player, 29 );
            }
          else if( player[ 60 ] == 1 )
            {
              player[ 60 ] = 0;
              playerSetAnimation( player, 30 );
            }

            // The table maps 1, 2 and 3 to themselves and 0 to 0, so player[60] must stay within
            // 0..3.
            int[] movetype = new int[4];
            movetype[1] = 1;
            movetype[2] = 2;
            movetype[3] = 3;
            calculateMovePositionToSideOfPlayer( player, movetype[ player[ 60 ] ], 2 );

        }
    }
    else if( teamGetPitchSide( team ) == 1 ){
      // On pitch side 1 the y value falls in 28927..32015, and otherwise in 0..3088. The x value
      // is the same 12311 that is subtracted to centre the ball further down.
      playerSetState( player, 12311, 32015 - ( DDMath.getPositiveRandom() % 3089 ), 1 );
      player[ 29 ] = 0;
    }
    else{
      playerSetState( player, 12311, ( DDMath.getPositiveRandom() % 3089 ), 1 );
      player[ 29 ] = 0;
    }
  }

  return( bNeedToRun );
}

public static boolean playerUpdateStateOverlappingRun( int player[], int team )
{
  player[ 17 ] = 1;
  playerSelectMovementAnimation( player );

  if( playerMoveTargetReached( player ))
  {
    playerStopRunning( player );
    playerSetState( player, 0, 0, player[ 29 ] );
  }

  if( GameLogic.m_possession != team )
  {
    playerSetState( player, 0, 0, 71 );
  }
  return( false );
}

public static final boolean playerUpdateStateThrowIn( int player[], int team )
{
  player[ 30 ]--;

  // The default aim is the point (12311, 16007), replaced by the pass target when there is one.
  int angle = DDMath.calcAngle( player[ 0 ], player[ 1 ],  12311, 16007 );

  if( getPassTarget( player ) != null )
  {
    angle = DDMath.calcAngle( player, getPassTarget( player ) );
  }

  if( player[ 0 ] < 12311)
  {
    DDMath.restrictRange( angle, 32, 96 );
  }
  else  {
    DDMath.restrictRange( angle, 160, 224 );
  }

  player[ 22 ] = angle;
  player[ 21 ] = angle;

  // On the action frame the hold flags are cleared before the pass. Because the hold test below
  // uses a strict greater-than, the ball is not pinned again after passBall.
  if( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) )
  {
    player[ 6 ] &= ~( 0x100 );
    m_ballStorage[ 6 ] &= ~( 0x2000 );

    // Slot 32 is preferred and slot 33 is the fallback. If both are -1, the array index throws.
    int i = player[ 32 ] != -1 ? (int)player[ 32 ] : (int)player[ 33 ];
    int receiver[] = m_playerStorage[ team ] [i];

    passBall( m_ballStorage, receiver, 8196 );
    playerSetState( receiver, 0, 0, 10 );
  }

  // ball held in the hands until the throw
  if( player[ 30 ] > GameRender.animationGetActionTime( player[ 63 ] ) )
  {
    player[ 6 ] |= 0x100;
    m_ballStorage[ 6 ] |= 0x2000;

    m_ballStorage[ 0 ] = player[ 0 ];
    m_ballStorage[ 1 ] = player[ 1 ];
    m_ballStorage[ 2 ] = 486;
    m_ballStorage[ 5 ] = 0;
  }

  if( player[ 30 ] == 0 )
  {
    playerSetState( player, 0, 0, player[ 29 ] );
  }

  return( false );
}

public static final boolean playerUpdateStateWaitToTakeKickOff( int[] player, int  team )
{
  player[ 22 ] = player[ 35 ];
  player[ 3 ] = 0;
  player[ 4 ] = 0;
  player[ 17 ] = 0;
  return( false );
}

public static final boolean playerUpdateStateGoalkeeperFormation( int player[], int  team )
{

boolean bNeedsToRun = false;

if ( GameLogic.m_gameMode == 3 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ) {
  playerStopRunning( player );
  playerSetAnimation( player, 5 );
}
else {
	playerRunToFormationPosition( player );
	player[ 17 ] |= 0x40;
	if( GameLogic.m_matchState == 8 )
	{
		playerRunUsingPreciseTarget( player );
	}

	if( !playerMoveTargetReached( player ) && ballIsInTheGoal() == false && GameLogic.m_matchState != 2 && GameLogic.m_matchState != 8 ){
	  playerSetAnimation( player, 16 );
	  playerRunAtSetSpeed( player, 180 );
	}
	else
	{
		// Once the target is reached, the keeper keeps running until player[30] counts down to
		// zero, and then idles.
		if( playerMoveTargetReached( player ))
    	{
			if( --player[ 30 ] <= 0 ){
				playerSetAnimation( player, 5 );

				playerStopRunning( player );
			}
			else
				playerRunAtSetSpeed( player, 180 );
		}
		else	{ // run towards the formation position
              // Away from the target the countdown reloads to a quarter second of frames, for
              // example 7 at 30 fps.
              player[ 30 ] = GameImpl.m_inGameFrameRate/4;
		if     ( player[ 63 ] != 64 )
		playerSetAnimation( player, 64 );

			playerRunAtSetSpeed( player, 180 );
		}
	}
}

player[ 22 ] = player[ 21 ] = player[ 35 ];
GameFormation.keeperUpdateLevel1( team, player );


if( GameLogic.m_matchPeriod != 4 )
	GameFormation.keeperUpdateLevel2( team, player );

// The keeper claims the ball when bit 0x20 is set and the ball is loose or last touched by the
// other team.
if( ( player[ 6 ] & 0x20 ) != 0 && ( ballGetLastTouchPlayerTeam() != team  || ballIsPossessed() == false  )  )
{
	boolean ballinArea = false;
	int x = m_ballStorage[ 0 ] - 12311;
	int y = ( m_ballStorage[ 1 ] );
	// ball inside either goal area
	if( x > -5670 && x < 5670 &&
			(( y > 0 && y < 4633 ) || (  y >  27382 && y <  32015 ) ) )
	{
		ballinArea = true;
	}

	teamSetPossession( player,  m_teamStorage[ team ], team );

	if( ballinArea )
	{
		m_playerWithBall = player;
		playerSetState( player, 0, 0, 29 );
	}
	else
		 Clearance( player, player[ 12/*PLAYER_TEAM*/ ], 1 );
}
return( bNeedsToRun );
}
public static final boolean playerUpdateStateGoalkeeperRushDribbler( int player[], int team )
{

boolean bNeedsToRun = false;

boolean ballinArea = GameLogic.isObjectIn18YardBox( m_ballStorage, teamGetPitchSide( team ) );

if( GameLogic.m_possession != team && GameLogic.m_matchState == 2 && ballinArea )
{
	// Rushing continues only while player[36] is 3 or more. Below that the keeper moves to state
	// 28.
	if( player[ 36 ] < 3 ){
		playerSetState( player, 0, 0, 28 );
	}
	else{
  player[ 17 ] = 68;
	player[ 22 ] = player[ 21 ] = player[ 35 ];
	}
}
else
	playerSetState( player, 0, 0, 26  );
return( bNeedsToRun );
}

public static final boolean playerUpdateStateGoalkeeperDiveAtPlayersFeet( int player[], int team )
{
boolean bNeedsToRun = true;
// The catch is tested only on the action frame, at a point 256 units ahead along the facing.
if( player[ 30 ] ==  GameRender.animationGetActionTime( player[ 63 ] ) )
{
	int hoff=256;
    int x = player[ 0 ] + ( ( DDMath.sin( player[ 22 ] ) * hoff ) >> 16 );
		int y = player[ 1 ] + ( ( DDMath.cos( player[ 22 ] ) * hoff  ) >> 16 );

int z = player[ 2 ];
	if( ballIsCloseEnoughToPlayerForAssumedCollision( player, x, y, z  ) )
	{
		teamSetPossession( player, m_teamStorage[ team ], team );

		ballSetAtPlayersFeet( player );

		objectResetVelocity( m_ballStorage  );

		ballSetDrawnWithinFrame( player, true );


		ballSetCollision( false );

		// Both controllers lose their control player once the keeper holds the ball.
		GameLogic.m_controller[0].setControlPlayer( null );
		GameLogic.m_controller[1].setControlPlayer( null );

	}
}

// slow the dive down after the action frame
if( player[ 30 ] < GameRender.animationGetActionTime( player[ 63 ] ) ) {
  // Each frame scales velocity by 200/256, about 78%: 1000 becomes 781.
  player[ 3 ] = ( player[ 3 ] * 200  ) >> 8 ;
  player[ 4 ] = ( player[ 4 ] * 200  ) >> 8 ;
}

if( --player[ 30 ] <= 0 )
{
	objectResetVelocity( player );

	// This is an identity check, so state 29 follows only if this keeper array is the last
	// toucher.
	if( ballIsPossessed() && player == ballGetLastTouchPlayer() ){
		playerSetState( player, 0, 0, 29 );
	}
	else
	  playerSetState( player, 0, 0, 26 );
}
return bNeedsToRun ;
}

public static final boolean playerUpdateStateGoalkeeperHandKickWait( int player[], int team )
{
GameLogic.m_setPieceTaker = player;

m_ballStorage[ 5 ] = 0;

// snap the facing direction to one of eight directions
int dir = ( ( ( player[ 22 ]+ 16 )  ) & 0x00E0 ) >> 5;
dir = dir << 5;



m_ballStorage[ 0 ] = player[ 0 ] + ( ( DDMath.sin( dir ) * player[ 7 ] ) >> 16 );
m_ballStorage[ 1 ] = player[ 1 ] + ( ( DDMath.cos( dir ) * player[ 7 ]  ) >> 16 );

m_ballStorage[ 2 ] = 358;

m_ballStorage[ 5 ] = 0;


player[ 30 ]--;

if( player[ 30 ] <= 0 ) {
  if ( ( GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 6 ) || GameLogic.m_matchState == 14 ){
  	player[ 17 ] = 65;
  	if( playerMoveTargetReached( player ) ){
  		if(GameLogic.m_matchState != 14 )
  			GameLogic.setState( 14, -1, 2, -1 );
  	}
	else{
	    if ( player[ 63 ] != 11 ){

	   	  ballSetDrawnWithinFrame( player, true );
	      playerSetAnimation( player,  11 );
	    }
	}
  }
}
else if ( player[ 63 ] != 56 )
    playerSetAnimation( player, 56 );

// The through button jumps every player to position and is consumed, so it fires once.
if ( GameLogic.m_controller[team].m_buttonThrough ){
	GameFormation.jumpPlayersToTheirPositions();
	GameLogic.m_controller[team].m_buttonThrough  = false;
}

return false;
}
public static final boolean playerUpdateStateGoalkeeperThrowBallOut ( int player[], int team ){

  int targetteam = team;

  // In game mode 2, team 1's fallback target is searched on team 0. The slot 32 target is still
  // taken from the keeper's own team.
  if ( GameLogic.m_gameMode == 2 && team == 1 )
    targetteam = 0;

	int target[];

	if( player[ 32 ] != -1 ) {
	  target = m_playerStorage[ team ][ player[ 32 ] ];
		player[ 22 ] = DDMath.atan( target[ 0 ] - player[ 0 ], target[ 1 ]  - player[ 1 ] ) & 0xff;
	}
	else if( ( target = GameLogic.nearestPlayerData( player, targetteam,0) ) != null ) {

		player[ 22 ] = DDMath.atan( target[ 0 ] - player[ 0 ], target[ 1 ]  - player[ 1 ]  ) & 0xff;
    DDDebug.msg("PASSING: error, no short pass target for the keeper to throw to");
  }
  else
      return false;

	player[ 30 ]--;

	if( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) ) {

		ballSetLastTouchPlayer( player );
		ballSetCollision( true );
		ballSetDrawnWithinFrame( player, false );

		// The x offset evaluates to zero, so only y is offset, by 140 along cos(player[14]).
		m_ballStorage[ 0 ] = player[ 0 ] + ( (( 0 << 1 ) ) >> 16 );
		m_ballStorage[ 1 ] = player[ 1 ] + ( ( DDMath.cos( player[ 14 ]  ) * 140 ) >> 16 );
		m_ballStorage[ 2 ] = player[ 2 ] + 460;

		passBall( m_ballStorage, target, 1 );

		playerSetState( target, 0, 0, 10 );
		GameLogic.setState( 2, -1, -1, -1 );


		GameLogic.m_controller[team].resetAllActions();
		GameLogic.interruptContinueMatchTimer();

	}
	else
		if( player[ 30 ] > GameRender.animationGetActionTime( player[ 63 ] ) )
		{

			ballSetDrawnWithinFrame( player, true );
		}

	if( player[ 30 ] <= 0 )
		playerSetState( player, 0,0,player[ 29 ] );

	return false;
}

public static final boolean playerUpdateStateGoalkeeperDropKick( int player[], int team ){
	int target[];

	if( player[ 33 ] != -1 ) {

		// team^1 swaps 0 and 1, so team must be 0 or 1.
		if ( GameLogic.m_gameMode == 2 && team == 1 )
      target = m_playerStorage[ team^1 ][ player[ 33 ] ];
    else
      target = m_playerStorage[ team ][ player[ 33 ] ];
  }
	else{
	  DDDebug.msg("PASSING: error, no long pass target for the keeper to throw to");
	  return false;
  }

	player[ 22 ] = player[ 14 ] ;

	player[ 30 ]--;

	if( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) ) {

		ballSetLastTouchPlayer( player );
		ballSetDrawnWithinFrame( player, false );
		ballSetCollision( true );

		m_ballStorage[ 0 ] = player[ 0 ] + ( ( 0 ) >> 16 );
		// The x offset is zero, and y is offset by 409 along cos(player[14]) with the ball 204
		// above the keeper.
		m_ballStorage[ 1 ] = player[ 1 ] + ( ( DDMath.cos( player[ 14 ]  ) * 409 ) >> 16 );

		m_ballStorage[ 2 ] = player[ 2 ] + 204;

		passBall( m_ballStorage, target, 1024 );

		playerSetState( target, 0, 0, 10 );
		GameLogic.m_controller[team].resetAllActions();
    GameLogic.setState( 2, -1, -1, -1 );
	}
	else
	if( player[ 30 ] > GameRender.animationGetActionTime( player[ 63 ] ) )
	{
		ballSetDrawnWithinFrame( player, true );
	}

	if( player[ 30 ] <= 0 )
			playerSetState( player, 0,0,player[ 29 ] );

	return false;
}

    /**
     * These are the per-state player updates, sharing static ball and team state. In the player
     * arrays, [0] to [2] are position, [22] is facing on a 256-step circle, [29] is the state to enter
     * next, [30] counts down the frames of animation [63], and the action fires on the frame [30]
     * equals that animation's action time.
     */
    /**
     * The keeper waits for a shot and enters the queued dive in player[29] once the ball arrives
     * within the dive's action time. This method always returns false.
     */
    public static final boolean playerUpdateStateWaitShot( int [] player, int team )
    {
        int actionTime;
        int framesToReachTarget;
        boolean state_collision_override = false;
        
        actionTime = 5;
        if ( player[29] != 0)
        {
            if ( player[29] != 26)
            {
                // The lookup table holds four values per state, the first being the next
                // animation. States 0 and 26 keep the default of 5 frames.
                int fs = player[29] * 4;
                int nextanim = m_stateLookUpTable[fs + 0];
                if ( nextanim > 0 )
                {
                    if ( GameRender.animationGetActionTime( nextanim ) > 0 )
                    {
                        actionTime = GameRender.animationGetDuration( nextanim ) - GameRender.animationGetActionTime( nextanim );
                    }
                }
            }
        }
        
        if (player [ 29 ] == 188)
        {
            actionTime = 15;
        }
        
        if ( (Trajectory.isBallUnderTrajectoryControl())
        &&   ( m_shotTargetObject[0] == Trajectory.getEndX(0) )
        &&   ( m_shotTargetObject[1] == Trajectory.getEndY(0) )
        &&   ( m_shotTargetObject[2] == Trajectory.getEndZ(0) ) )
        {
        	// the ball is flying to the shot target, so time the catch from its trajectory
        	framesToReachTarget = Trajectory.getTimeToTarget(0);
        }
        else
        {
            if (m_ballStorage[4] != 0)
            {
                // Frames to arrival are the y gap divided by the ball's y velocity, truncated
                // toward zero. A ball moving away gives a negative count, which the clamp below
                // turns into 0, so it counts as arriving now. A zero velocity uses 100 frames
                // instead of dividing by zero.
                framesToReachTarget = ((m_shotTargetObject[1] - m_ballStorage[1]) / m_ballStorage[ 4]);
            }
            else
            {
                framesToReachTarget = 100;
            }
        
            framesToReachTarget = DDMath.max(framesToReachTarget, 0);
        }
        
        if (!ballIsInAShot())
        {
            // With no shot on, the keeper takes the queued state if the ball is in the goal, and
            // state 26 otherwise.
            if ( ballIsInTheGoal() == true )
            {
                playerSetState( player, 0, 0, player[29] );
            }
            else
            {
                playerSetState(player, 0, 0, 26);
            }
        }
        else
        {
            int divetablepos;
            int delay = 0;
            
            if (( player[29] >= 39 ) 
            &&  ( player[29] <= 58 ))
            {
                // Dive states 39 to 58 own five table values each, so state 41 starts at index 10.
                // Bit 0x10000 in the fifth value adds one frame before the dive may start.
                divetablepos = ( player[29] - 39 ) * 5;
                if ((m_goalkeeperDiveTable[divetablepos + 4] & 0x10000) != 0)
                {
                    delay = 1;
                }
            }
            
            // The dive starts only once the ball would arrive within the remaining action time;
            // until then the keeper stays in this state.
            if (( framesToReachTarget + delay ) <= actionTime)
            {
                playerSetState(player, 0, 0, player[29] );
            }
        }
        
        return state_collision_override;
    }

    public static final boolean playerUpdateStateStationary180( int [] player, int team )
    {
        boolean state_collision_override = true;
        
        ballSetCollision(false);
        
        player[ 6 ] |= 0x40; 
        player[ 22 ] = player[ 59 ];

        // Leaving match state 2, or another player touching the ball, ends the move at once and
        // turns ball collision back on.
        if ( ( GameLogic.m_matchState != 2 ) || ( ballGetLastTouchPlayer() != player ) )
        {
            // someone else has taken possession ...
            playerSetState( player, 0, 0, 0 );
            
            ballSetDrawnWithinFrame(player, false);
            ballSetCollision(true);
        }
        else
        {
            if ( player[ 62 ] < 1 )
            {
                ballSetDrawnWithinFrame( player, true );
            }
            else
            {
                ballSetDrawnWithinFrame( player, false );
            }

            // At 25 frames per second this is 2048 / 25, truncated to 81. Adding 128 and masking
            // with 255 gives the opposite of player[22] on the 256-step circle.
            int BALL_ROLL_SPEED = (int)(2048.0/GameImpl.m_inGameFrameRate);

            m_ballStorage[3] = (int)(DDMath.sin( (player[ 22] + 128) & 255) * BALL_ROLL_SPEED) >> 16;
            m_ballStorage[4] = (int)(DDMath.cos( (player[ 22] + 128) & 255) * BALL_ROLL_SPEED) >> 16;
            
            if ( --player[ 30 ] <= 0 )
            {
                player[ 22 ] = player[ 21 ] = m_ballStorage[ 11 ];

                ballSetAtPlayersFeet( player );

                playerStopRunning( player );
                
                playerSetState(player, 0, 0, 9 );
            }
        }
        
        return state_collision_override;
    }
    
    public static final boolean playerUpdateState180( int [] player, int team )
    {
        boolean state_collision_override = true;

        // The speed per frame follows the frame rate: at 25 frames per second it is 2585.6 / 25,
        // truncated to 103. It drops to 0 when the player loses the ball.
        int PANIM180_KICKBALLFORWARDS_SPEED = (int)(2585.6/GameImpl.m_inGameFrameRate);
        
        if ( ( GameLogic.m_matchState != 2 ) || ( ballGetLastTouchPlayer() != player ) )
        {
            PANIM180_KICKBALLFORWARDS_SPEED = 0;
            
            playerSetState( player, 0, PANIM180_KICKBALLFORWARDS_SPEED, 0 );
            
            ballSetDrawnWithinFrame(player, false);
            ballSetCollision(true);
        }
        else
        {
            if ( ballIsCloseEnoughToPlayerForAssumedCollision(player,player[0],player[1],0) )
            {
                ballSetCollision(false);
            }

            player[ 6 ] |= 0x40; 
            player[ 22 ] = player[ 59 ];
            
            if ( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) ) 
            {
                // Bit 0x80 of m_ballStorage[6] is cleared only around this reach test and is
                // always set afterwards, whatever it was before.
                GameAI.m_ballStorage[ 6 ] &= ~0x80;
                
                if ( ballIsCloseEnoughToPlayerForAssumedCollision(player,player[0],player[1],0) )
                {
                    GameAI.m_ballStorage[ 5 ] = 0;
                    GameAI.m_ballStorage[ 2 ]    = 0;
                    
                    ballSetDrawnWithinFrame( player, false );
                }
                else
                {
                    // the player missed the ball
                    player[ 6 ] |= 0x800000;
                }
                
                GameAI.m_ballStorage[ 6 ] |= 0x80;
            }

            // player[62] is checked against multiples of the animation tempo. At exactly two steps
            // the ball gets a quarter of the forward kick speed along the facing. Past three steps
            // it is driven the opposite way, angle plus 128.
            if ( player[ 62 ] == ( 2 * GameRender.animationGetTempo( player[ 63 ] ) ) )
            {
                if ( (player[ 6 ] & 0x800000) == 0 )
                {
                    GameAI.m_ballStorage[3] = DDMath.sin( (player[22]) & 255) * ( GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED >> 2) >> 16;
                    GameAI.m_ballStorage[4] = DDMath.cos( (player[22]) & 255) * ( GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED >> 2) >> 16;
                }

                // 0.5 * 256 is 128, so the player is moved up to 128 units along the facing once
                // the fixed-point sine and cosine are shifted down.
                int xoff = (int)(DDMath.sin( player[22]) * (0.500f * 256.0f));
                int yoff = (int)(DDMath.cos( player[22]) * (0.500f * 256.0f));

                xoff>>=16;
                player[0]+=xoff;

                yoff>>=16;
                player[1]+=yoff;
                
                GameLogic.m_controller[ team ].m_controlPlayerMoveTimer = -1;
                playerStopRunning( player );
            }
            else if (player[ 62 ] > ( 3 * GameRender.animationGetTempo( player[ 63 ] ) ) )
            {
                GameLogic.m_controller[ team ].m_controlPlayerMoveTimer = player[ 62 ] * GameRender.animationGetTempo( 48 );

                player[23] = 100;
                player[ 6 ] |= 0x10000;

                if ( (player[ 6 ] & 0x800000) == 0 )
                {
                    GameAI.m_ballStorage[3] = DDMath.sin( (player[22] + 128) & 255) * PANIM180_KICKBALLFORWARDS_SPEED >> 16;
                    GameAI.m_ballStorage[4] = DDMath.cos( (player[22] + 128) & 255) * PANIM180_KICKBALLFORWARDS_SPEED >> 16;
                }
            }
            
            
            // The 0x800000 miss flag chosen on the action frame decides the exit: a clean touch
            // goes to state 9 facing m_ballStorage[11], a miss goes to state 34.
            if ( --player[ 30 ] <= 0 )
            {
                if ( (player[ 6 ] & 0x800000) == 0 )
                {
                    player[ 22 ] = player[ 21 ] = m_ballStorage[ 11 ];
                    playerSetState( player, 0, 0, 9 );
                    
                    player[ 6 ] &= ~0x10000;
                }
                else
                {
                    playerSetState( player, 0, 0, 34 );
                }
            }
        }
        
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateChaseBall( int [] player, int team )
    {
        boolean state_collision_override = false;
        
        if ((ballIsPossessed() == false) && (keeperGrabbedBall() == false) && ( GameLogic.m_matchState == 2))
        {
            if ( teamGetControlType( team ) == 2 )
            {
                GameLogic.m_controller[ team ].setControlPlayer( player );
            }

            playerSelectMovementAnimation( player );
            
            // With 8 under trajectory control or 4 otherwise, 0x40 is always set. 0x200 is added
            // when no pass is on and player[31] % 100 is below 30. A negative player[31] always
            // qualifies, because Java's remainder keeps the sign.
            player[ 17 ] = (Trajectory.isBallUnderTrajectoryControl() ? 8 : 4) | 0x40;
            
            if ((ballIsInAPass() == false) && ((player[ 31 ] % 100) < 30))
            {
                player[ 17 ] |= 0x200;
            }
            
            if ( player[ 50 ] == 0 )
            {
                if ( projectedBallCollisionWithSpecifiedAnimation( 18, player[0], player[1], 0 ) )
                {
                    playerSetState(player, 0, 0, 160 );
                }
            }
            else
            {
                if ( GameLogic.m_controller[ team ].m_clearBall == true )
                {
                    // Returning here skips the possession test below once a clearance has started.
                    if ( playerCheckPotentialClearenceActions( player, team ) )
                    {
                        return state_collision_override;
                    }
                }
                else if ( ( GameLogic.m_controller[ team ].m_firstTimePass == true ) 
                        &&  ( playerCheckPotentialFirstTimePassingActions( player, team ) ) )
                {
                    return state_collision_override;
                }
                
                // Possession comes from assumed contact with the ball below height 243 or from a
                // real collision. It goes to the team in player[12], not to the team argument.
                if (   ( 
                     		( ballIsCloseEnoughToPlayerForAssumedCollision(player) ) 
                     	&&  ( m_ballStorage[ 2 ] < 243 ) 
                     )
                    ||  ( playerHasCollidedWithTheBall( player) ) ) 
                {
                    teamSetPossession( player, m_teamStorage[ player[ 12 ] ], player[ 12 ] );
                }
            }
        }
        else
        {
            // If the ball is possessed, grabbed by a keeper or the match is not in state 2, the
            // player leaves for player[29] and true is returned.
            playerSetState( player, 0, 0, player[ 29 ] );
            state_collision_override = true;
        }
        return state_collision_override;
    }

    public static final boolean playerUpdateStateGoalKeeperCatchBallAboveHead( int [] player, int team )
    {
        boolean state_collision_override = false;
        
        player[ 30 ]--;
        if ( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) )
        {
            int x = player[0];
            int y = player[1];
            // For the overhead catch, reach is tested 486 above the player. On success the ball
            // stops, this team takes possession and the queued state becomes 29.
            int z = player[2] + 486;

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x, y, z))
            {
                objectResetVelocity(m_ballStorage);

                teamSetPossession( player, m_teamStorage[team], team );
                player[ 29 ] = 29;
            }

            playerStopRunning( player );
        }
            
        
        // This runs after the action check in the same frame, so with an action time of 0 the
        // catch still happens before the state changes, and the state entered is 29.
        if ( player[ 30 ] == 0 )
        {
            playerSetState(player, 0, 0, player[ 29 ]);
        }
        
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateHoldPosition( int [] player, int team )
    {
        boolean state_collision_override = false;
        
        if ( --player[30] <= 0 )
        {
            playerSetState( player, 0, 0, player[29] );
        }
        
        return state_collision_override;        
    }
    
    public static final boolean playerUpdateStatePassBall( int [] player, int team )
    {
        boolean state_collision_override = true;
        
        player[ 30 ]--;
        if ( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) )
        {
            int i = m_ballStorage[ 10];
            
            // The pass is made only if this player last touched the ball or a first-time pass is
            // pending. That pending flag is cleared here, so it fires once.
            if ((m_animationPassTarget != null) && ((player == ballGetLastTouchPlayer()) || (GameLogic.m_controller[team].m_firstTimePass != false )))
            {
                ballSetLastTouchPlayer(player);
                GameLogic.m_controller[team].m_firstTimePass = false;

                DDDebug.msg("PASSING: call pass ball from animation pass ball state");
                passBall( m_ballStorage, m_animationPassTarget, m_animationPassFlags  );
                
                player[ 6 ] |= 0x40;
                
                // Without pass flag 0x40 the receiver, unless it is the set-piece target, gets
                // state 183 for a flag-8 pass lasting more than 10 frames and state 10 otherwise.
                // With 0x40 nobody is left controlled.
                if ((m_animationPassFlags & 0x40) == 0)
                {
                    // set the receiver into the correct state ...  
                    if (m_animationPassTarget != GameLogic.m_setPieceTargetObject)
                    {
                        if (((m_animationPassFlags & 8) != 0) 
                        &&  ( Trajectory.isBallUnderTrajectoryControl() ) 
                        &&  ( Trajectory.getTimeToTarget( 0 ) > 10 ) )
                        {
                            playerSetState(m_animationPassTarget, 0, 0, 183);
                        }
                        else
                        {
                            playerSetState(m_animationPassTarget, 0, 0, 10);
                        }
                    }

                    if (( teamGetControlType( team ) == 2 ) && (player == GameLogic.m_controller[team].m_controlPlayer))
                    {
                        if (m_animationPassTarget != GameLogic.m_setPieceTargetObject)
                        {
                            GameLogic.m_controller[team].setControlPlayer( m_animationPassTarget );
                        }
                    }
                }
                else
                {
                    GameLogic.m_controller[team].setControlPlayer( null );
                }
            }
            
            if (m_animationPassTarget == null)
            {
            }
        }
        
        // At the animation end control passes to the target again. A pending match state is
        // applied unless the match is in state 3.
        if ( player[ 30 ] == 0 )
        {
            playerSetState(player, 0, 0, player [ 29 ]);
                
            if ((teamGetControlType( team ) == 2) && (player == GameLogic.m_controller[team].m_controlPlayer))
            {
                if (m_animationPassTarget != GameLogic.m_setPieceTargetObject)
                {
                    GameLogic.m_controller[team].setControlPlayer( m_animationPassTarget );
                }
            }
            if ((GameLogic.m_matchNextState != -1) && (GameLogic.m_matchState != 3))
            {
                GameLogic.setState(GameLogic.m_matchNextState, -1, -1, -1);
            }
        }
        
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateShootBall( int [] player, int team )
    {
        boolean state_collision_override = true;

        player[ 30 ]--;
        if ( player[ 22 ] != player[ 14 ] )
        {
            // turn towards the target angle, at most 32 per frame
            int turnangle = DDMath.max( DDMath.min( DDMath.calcTurnAngle( player[ 22 ], player[ 14 ] ), 32 ), -32);

            // With the turn capped at 32 of 256 steps, a half turn of 128 takes four frames.
            player[ 22] += turnangle;
            player[ 21] = player[ 22];

            int i = player[ 30 ];
            int j = GameRender.animationGetActionTime( player[ 63 ]);
        }
        
        if ( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) )
        {
            int shottype;
            
            int x = player[ 0 ];
            int y = player[ 1 ];
            int z = 576;
           
            // m_ballStorage[10] packs the ball holder: bit 0 is the team and the higher bits are
            // player[9], so team 1, player 4 is stored as 9. The shot goes ahead only if that
            // matches this player and the ball is in reach at the fixed height 576; otherwise the
            // next state becomes 14.
            if ( ( ((m_ballStorage[ 10 ] & 1) != team) || ((m_ballStorage[ 10] >> 1 ) != player[ 9 ]))
                    || (ballIsCloseEnoughToPlayerForAssumedCollision(player, x, y, z) == false) )
            {
                player[ 29 ] = 14;
            } 
            else 
            {
                ballSetLastTouchPlayer( player );
                // The shot type packs two fields, the bits above the low two and the low two bits,
                // so 6 reaches shootAim as 1 and 2.
                shottype = shootCalculateShotType(player, team, m_idealShotType);
                shootKickBall(player, shootAim(player, team, shottype >> 2, shottype & 3));

                player[ 6 ] |= 0x40;
                GameLogic.m_setPieceShotType = false;
            }
        }
        
        if ( player[ 30 ] == 0 )
        {
            playerSetState( player, 0, 0, player[ 29 ] );

            if (teamGetControlType( team ) == 2 )
            {
                GameLogic.m_controller[ team ].setControlPlayer( null );
            }
        }
        
        return state_collision_override;        
    }
    
    public static final boolean playerUpdateStateInterceptPass( int [] player, int team )
    {
        boolean state_collision_override = false;
        
       if ( playerMoveTargetReached( player) )
        {
            playerStopRunning( player );
            player [ 21 ] = player [ 22 ] = player[ 35 ];
        }
        else
        {
            playerRunToMovePosition( player );
            playerRunAtSetSpeed( player, 256 );
            playerRunUsingPreciseTarget( player );
        }
        
       playerSelectMovementAnimation( player );
       
       // There is no return here, so the checks below can still pick another state in the same
       // frame.
       if (ballIsInAPass() == false)
       {
           playerSetState( player, 0, 0, 0 );
       }
       
       // Animations 22 and 77 aim at the move target and are tried only while the player is still
       // running to it.
       if (playerMoveTargetReached( player) == false)
       {
           if ( projectedBallCollisionWithSpecifiedAnimation(22,player[ 15 ],player[ 16 ],0))
           {
               playerSetState( player, player[ 15 ], player[ 16 ], 175 );
               return state_collision_override;
           }
           if (projectedBallCollisionWithSpecifiedAnimation(77,player[ 15 ],player[ 16 ],217))
           {
               playerSetState( player, player[ 15 ], player[ 16 ], 176 );
               return state_collision_override;
           }
       }
       
       // Heights 0, 320 and 486 are tried in order, and the first projected hit wins.
       if (projectedBallCollisionWithSpecifiedAnimation(80,player[ 15 ],player[ 16 ],0))
       {
           playerSetState( player, 0, 0, 168 );
       }
       else if (projectedBallCollisionWithSpecifiedAnimation(1 ,player[ 15 ],player[ 16 ],320))
       {
           playerSetState( player, 0, 0, 170 );
       }
       else if (projectedBallCollisionWithSpecifiedAnimation(82 ,player[ 15 ],player[ 16 ],486))
       {
           playerSetState( player, 0, 0, 169 );
       }
       else if (playerHasCollidedWithTheBall( player ))
       {
       }
        
        
       return state_collision_override;
    }

    public static final boolean playerUpdateStateRunToJostleForTheBall( int [] player, int team )
    {
        int [] playertomark = playerGetMarkTarget( player );
        int angle;
        boolean state_collision_override = false;
        
        player[ 17 ] = 10241;
        player[ 23 ] = 360;
        
        if (( GameLogic.m_matchState != 2 ) && ( GameLogic.m_matchState != 17 ) )
        {
            playerSetState( player, 0, 0, 0 );
        }
        else
        {
            if (playertomark != null) 
            {
                // stand behind the marked player, on the side away from the ball
                angle = (DDMath.calcAngle(playertomark,m_ballStorage) + 128) & 255;
                // The spot lies 498 units from the marked player.
                player[ 15 ] = playertomark[0] + ((DDMath.sin(angle) * 498) >> 16);
                player[16] = playertomark[1] + ((DDMath.cos(angle) * 498) >> 16);
                
                // Jostling ends once the marked player's [28] is no longer 10.
                if (playertomark [ 28 ] != 10)
                {
                    playerSetState( player, 0, 0, 0 );
                    return state_collision_override;
                }
            }
            else
            {
                GameLogic.ballCalculateFutureBouncePosition();
                player[15] = GameLogic.m_ballBouncePositionX;
                player[16] = GameLogic.m_ballBouncePositionY;
                
                if (ballIsPossessed())
                {
                    playerSetState( player, 0, 0, 0 );
                    return state_collision_override;
                }
            }
            
            if ( playerMoveTargetReached( player) )
            {
                player[ 22 ] = player[ 35 ];
                playerStopRunning( player );
                
                // The challenge fires only on the exact frame where the ball's time to target
                // equals animation 63's duration plus animation 2's frames until action. Any frame
                // spent away from the target misses it.
                if (( playertomark != null ) 
                &&  ( Trajectory.isBallUnderTrajectoryControl() )
                &&  ( Trajectory.getTimeToTarget( 0 ) == (GameRender.animationGetDuration( 63 ) + GameRender.animationGetFramesUntilAction( 2 ) ) ) )
                {
                    // Bit 0x1 is cleared in the marked player's flags before state 153 is aimed at
                    // that player's position.
                    playertomark [ 6 ] &= ~0x1;
                    playerSetState( player, playertomark[ 0 ], playertomark[ 1 ], 153);
                    
                    return state_collision_override;
                }
            }
            
            playerSelectMovementAnimation( player );
        }
        
        return state_collision_override;
    }

    public static final boolean playerUpdateStateShoveOpponentForwards( int [] player, int team )
    {        
        player [ 30 ]--;
        if ( player[ 30 ] <= 0 )
        {
            if (Trajectory.isBallUnderTrajectoryControl())
            {
                int balldist = DDMath.calcHorizontalDistSquared(player, Trajectory.getEndX(0), Trajectory.getEndY(0));
                
                // Squared distances avoid a square root: 1280 * 1280 = 1638400, so state 10
                // follows only within 1280 units of the trajectory's end.
                if ( balldist < ( 1280 * 1280) )
                {
                    playerSetState( player, 0, 0, 10 );
                }
                else
                {
                    playerSetState( player, 0, 0, 0 );
                }
            }
            else
            {
                playerSetState( player, 0, 0, 0 );
            }
        }
        else
        {
            player[ 22 ] = player[ 35 ];
            playerStopRunning( player );
        }

        return false;
    }
    
    public static final boolean playerUpdateStateSlideToInterceptBall( int [] player, int team )
    {
        int x;
        int y;
        int z;
        boolean state_collision_override = true;
        
        player [ 6 ] |= 0x1000;
        player [ 17 ] = 0;
        
        player[ 30 ]--;
        if ( player[ 30 ] == GameRender.animationGetActionTime( player [ 63 ] ) )
        {
            // Reach is tested 384 units ahead along the facing.
            x = player [ 0 ] + ( (DDMath.sin( player[ 22 ] ) * 384 ) >> 16 );
            y = player [ 1 ] + ( (DDMath.cos( player[ 22 ] ) * 384 ) >> 16 );
            z = player [ 2 ];
            
            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x,y ,z ))
            {
                Clearance( player, team, 0 );
            }
        }
        else if ( player[ 30 ] < GameRender.animationGetActionTime( player [ 63 ] ) )
        {
            // After the action frame [3] and [4] halve every frame, from 400 to 200 to 100. The
            // arithmetic shift leaves -1 at -1.
            player[ 3 ] >>= 1;
            player[ 4 ] >>= 1;
        }

        if ( player[ 30 ] == 0 )
        {
            playerSetState( player, 0, 0, player[ 29 ] );
            if ( GameLogic.isFreeBallSituation() )
            {
                // This is set after playerSetState has already used the old player[29], so it only
                // changes the state queued for later.
                player[ 29 ] = 34;
            }
        }
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateRunOntoInterception( int [] player, int team )
    {
        int x;
        int y;
        int z;
        int speed;
        boolean state_collision_override = true;

        player [ 6 ] |= 0x1040;
        player [ 17 ] = 0;
        
        player[ 30 ]--;
        if ( player[ 30 ] == GameRender.animationGetActionTime( player [ 63 ] ) )
        {
            x = player [ 0 ] + ( (DDMath.sin( player[ 22 ] ) * 256 ) >> 16 );
            y = player [ 1 ] + ( (DDMath.cos( player[ 22 ] ) * 256 ) >> 16 );
            z = player [ 2 ];
            
            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x,y ,z ))
            {
                m_ballStorage[ 0 ] = x;
                m_ballStorage[ 1 ] = y;

                // 200/256 of the ball speed is kept, so 512 becomes 400, sent along the facing
                // from the spot 256 ahead.
                speed = ( ballGetSpeed() * 200 ) >> 8;
                m_ballStorage[ 3 ] = ( speed * DDMath.sin( player[ 22 ] ) ) >> 16;
                m_ballStorage[ 4 ] = ( speed * DDMath.cos( player[ 22 ] ) ) >> 16;
                
                Clearance( player, team, 6 );
            }
        }
        else if ( player[ 30 ] < GameRender.animationGetActionTime( player [ 63 ] ) )
        {
            player[ 3 ] >>= 1;
            player[ 4 ] >>= 1;
        }

        if ( player[ 30 ] == 0 )
        {
            playerSetState( player, 0, 0, player[29] );
            if ( GameLogic.isFreeBallSituation() )
            {
                player[ 29 ] = 34;
            }
        }
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateKeeperInterceptPass( int [] player, int team )
    {
        boolean state_collision_override = false;

        if (playerMoveTargetReached( player) != false)
        {
            playerStopRunning( player );
            player [ 21 ] = player [ 22 ] = player[ 35 ];
        }
        else
        {
            playerRunToMovePosition( player );
            playerRunUsingPreciseTarget( player );
            // The keeper runs at 360, where playerUpdateStateInterceptPass uses 256.
            playerRunAtSetSpeed( player, 360 );
        }
        
       if (ballIsInAPass() == false)
       {
           playerSetState( player, 0, 0, 26 );
       }
       else if ((projectedBallCollisionWithSpecifiedAnimation(12, player[ 15 ],player[ 16 ],716)) !=false
       ||  (projectedBallCollisionWithSpecifiedAnimation(12, player[ 15 ],player[ 16 ],563)) !=false
       ||  (projectedBallCollisionWithSpecifiedAnimation(12, player[ 15 ],player[ 16 ],409)) !=false)
       {
           GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 12 ) );
           playerSetMoveTargetPosition( player, GameLogic.m_futureBallObject[ 0 ], GameLogic.m_futureBallObject[ 1 ] );
           
           playerSetState( player, player[ 15 ], player[ 16 ], 178 );
       }
       else if (projectedBallCollisionWithSpecifiedAnimation(54,player[ 15 ],player[ 16 ],307 ) != false)
       {
           // For animation 54 the ball is projected over duration minus action time, not over
           // frames until action.
           GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetDuration( 54 ) - GameRender.animationGetActionTime( 54 ) );
           player[ 15 ] = GameLogic.m_futureBallObject[ 0 ];
           player[ 16 ] = GameLogic.m_futureBallObject[ 1 ];

           playerSetState( player, player[ 15 ], player[ 16 ], 179 );
       }
       else if (projectedBallCollisionWithSpecifiedAnimation(83,player[ 15 ],player[ 16 ],0 ) != false)
       {
           GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 83 ) );
           player[ 15 ] = GameLogic.m_futureBallObject[ 0 ];
           player[ 16 ] = GameLogic.m_futureBallObject[ 1 ];

           playerSetState( player, player[ 15 ], player[ 16 ], 181 );
       } 
       
        return state_collision_override;
    }

	public static final boolean playerUpdateStateKeeperPunchBallAway(int[] g, int cId) {
		boolean result = true;
		// Bit 0x1000 makes playerUpdateVelocity return at once, so the velocity halving done by
		// this state is not overwritten.
		g[6] |= 0x1000;
		g[17] = 0;
		g[30]--;
		int t = g[30];
		int actionTime = GameRender.animationGetActionTime(g[63]);
		if (t == actionTime + 2) {
			GameLogic.ballCalculateFutureBallPosition(2);
			if (GameLogic.m_futureBallObject[2] > 614) {
				// Upward speed for the two frames before the action. It is the ball's predicted
				// height above 614 split over those frames, plus gravity added back, because
				// playerUpdatePosition takes GRAVITY_PER_FRAME off each airborne frame.
				g[5] = (GameLogic.m_futureBallObject[2] - 614 + GameLogic.GRAVITY_PER_FRAME * 2) / 2;
			}
		}
		if (g[30] == GameRender.animationGetActionTime(g[63])) {
			g[22] = g[35];
			// Contact point 256 units ahead along g[22]. sin/cos are scaled by the distance and
			// shifted by 16, so their full scale counts as 65536.
			int px = g[0] + (DDMath.sin(g[22]) * 256 >> 16);
			int py = g[1] + (DDMath.cos(g[22]) * 256 >> 16);
			int pz = g[2];
			if (ballIsCloseEnoughToPlayerForAssumedCollision(g, px, py, pz)) {
				ballSetLastTouchPlayer(g);
				Clearance(g, cId, 5);
			}
		} else if (g[30] < GameRender.animationGetActionTime(g[63])) {
			// After the action frame the x and y velocities halve every frame, so the player
			// slides to a stop.
			g[3] >>= 1;
			g[4] >>= 1;
		}
		if (g[30] == 0) {
			playerSetState(g, 0, 0, g[29]);
			if (GameLogic.isFreeBallSituation()) {
				g[29] = 79;
			}
		}
		return result;
	}

	public static final boolean playerUpdateStateGoalKeeperCatchShotFromDistance(int[] g, int cId) {
		boolean result = false;
		GameLogic.ballCalculateFutureBallPosition(10);
		if (playerMoveTargetReached(g)) {
			playerStopRunning(g);
			playerSetAnimation(g, 5);
		} else {
			playerRunToMovePosition(g);
		}
		if (ballIsPossessed()) {
			playerSetState(g, 0, 0, 71);
		}
		// 6553600 is 2560², so dive checks run only when the move target is within 2560 units.
		if (DDMath.calcHorizontalDistSquared(g, g[15], g[16]) < 6553600) {
			// The same dive animation is tested at three contact heights before falling back to
			// the other saves.
			if (projectedBallCollisionWithSpecifiedAnimation(53, g[15], g[16], 716)
			 || projectedBallCollisionWithSpecifiedAnimation(53, g[15], g[16], 563)
			 || projectedBallCollisionWithSpecifiedAnimation(53, g[15], g[16], 409)) {
				GameLogic.ballCalculateFutureBallPosition(GameRender.animationGetFramesUntilAction(53));
				playerSetMoveTargetPosition(g, GameLogic.m_futureBallObject[0], GameLogic.m_futureBallObject[1]);
				playerSetState(g, g[15], g[16], 189);
			} else if (projectedBallCollisionWithSpecifiedAnimation(54, g[15], g[16], 307)) {
				GameLogic.ballCalculateFutureBallPosition(GameRender.animationGetFramesUntilAction(54));
				g[15] = GameLogic.m_futureBallObject[0];
				g[16] = GameLogic.m_futureBallObject[1];
				playerSetState(g, g[15], g[16], 179);
			} else if (projectedBallCollisionWithSpecifiedAnimation(83, g[15], g[16], 0)) {
				GameLogic.ballCalculateFutureBallPosition(GameRender.animationGetFramesUntilAction(83));
				g[15] = GameLogic.m_futureBallObject[0];
				g[16] = GameLogic.m_futureBallObject[1];
				playerSetState(g, g[15], g[16], 181);
			}
		}
		return result;
	}

	public static final boolean playerUpdateStateGoalKeeperCatchBallBody(int[] g, int cId) {
		boolean result = true;
		g[6] |= 0x1000;
		g[17] = 0;
		g[30]--;
		if (g[30] == GameRender.animationGetActionTime(g[63])) {
			int px = g[0];
			int py = g[1];
			int pz = g[2] + 243;
			if (ballIsCloseEnoughToPlayerForAssumedCollision(g, px, py, pz)) {
				teamSetPossession(g, m_teamStorage[cId], cId);
				g[29] = 29;
			}
		} else if (g[30] < GameRender.animationGetActionTime(g[63])) {
			g[3] >>= 1;
			g[4] >>= 1;
			if (g[29] == 29) {
				playerStopRunning(g);
				ballSetAtPlayersFeet(g);
				ballSetDrawnWithinFrame(g, true);
				m_ballStorage[2] = 230;
			}
		}
		if (g[30] == 0) {
			playerSetState(g, 0, 0, g[29]);
			if (GameLogic.isFreeBallSituation()) {
				g[29] = 79;
			}
		}
		return result;
	}

	public static final boolean playerUpdateStateGoalKeeperCatchBallLow(int[] g, int cId) {
		boolean result = true;
		g[6] |= 0x1000;
		g[21] = g[22];
		g[17] = 0;
		g[30]--;
		if (g[30] == GameRender.animationGetActionTime(g[63])) {
			int px = g[0] + (DDMath.sin(g[22]) * 384 >> 16);
			int py = g[1] + (DDMath.cos(g[22]) * 384 >> 16);
			int pz = g[2] + 243;
			if (ballIsCloseEnoughToPlayerForAssumedCollision(g, px, py, pz)) {
				teamSetPossession(g, m_teamStorage[cId], cId);
				g[29] = 29;
			}
		} else if (g[30] < GameRender.animationGetActionTime(g[63])) {
			// This keeps 200/256 of the speed each frame, about 78%; 256 becomes 200.
			g[3] = g[3] * 200 >> 8;
			g[4] = g[4] * 200 >> 8;
			if (g[29] == 29) {
				playerStopRunning(g);
				ballSetAtPlayersFeet(g);
				ballSetDrawnWithinFrame(g, true);
			}
		}
		if (g[30] == 0) {
			playerSetState(g, 0, 0, g[29]);
			if (GameLogic.isFreeBallSituation()) {
				g[29] = 79;
			}
		}
		return result;
	}

	public static boolean playerUpdateStateGoalKeeperClearance(int[] g, int cId) {
		boolean result = true;
		g[30]--;
		if (g[30] == GameRender.animationGetActionTime(g[63])) {
			int px = g[0] + (DDMath.sin(g[22]) * 256 >> 16);
			int py = g[1] + (DDMath.cos(g[22]) * 256 >> 16);
			int pz = g[2];
			if (g[28] == 180)
				pz += 153; /* Jump height */
			if (ballIsCloseEnoughToPlayerForAssumedCollision(g, px, py, pz)) {
				/* update possession variables */
				teamSetPossession(g, m_teamStorage[cId], cId);
				Clearance(g, cId, 1);
				// A successful clearance quarters the keeper's run-in speed.
				g[3] = g[3] >> 2;
				g[4] = g[4] >> 2;
			}
		}
		if (g[30] < GameRender.animationGetActionTime(g[63])) {
			g[3] = g[3] >> 1;
			g[4] = g[4] >> 1;
		}
		if (g[30] <= 0) {
			playerSetState(g, 0, 0, g[29]);
		}
		return result;
	}

	public static boolean playerUpdateStateGoalKeeperReceiveCross(int[] g, int cId) {
		boolean result = false;
		g[6] |= 1;
		g[17] = 193;
		if (playerMoveTargetReached(g)) {
			g[17] = 2113;
			if (playerMoveTargetReached(g)) {
				g[3] = 0;
				g[4] = 0;
				g[22] = g[21] = g[35];
			}
		}
		/* wait a while, and make sure the ball isn't actually inbound */
		if (g[30]-- <= 0) {
			int framedist = Trajectory.getTimeToTarget(0);
			/* ball not in-flight at all - relax */
			if ((m_ballStorage[6] & 8) == 0) {
				playerSetState(g, 0, 0, 26);
			}
			/* ball really close to its destination */
			else if (framedist <= 2) {
				playerSetState(g, 0, 0, g[29]);
			}
		}
		return result;
	}

	public static boolean playerUpdateStateGoalKeeperCatchCross(int[] g, int cId) {
		boolean result = false;
		g[6] |= 0x1001;
		g[17] = 1089;
		/* ready to catch ball */
		if ((g[29] != 29) && (g[6] & 0x20) != 0) {
			teamSetPossession(g, m_teamStorage[cId], cId);
			g[29] = 29;
			m_ballStorage[6] |= 0x2000;
			g[6] |= 0x100;
		}
		if (g[2] == 0) {
			playerSetAnimation(g, 11);
		} else {
			g[22] = g[21] = g[35];
		}
		/* wait a while */
		if (--g[30] <= 0) {
			playerSetState(g, 0, 0, g[29]);
		}
		return result;
	}

	/* punch cross style */
	public static boolean playerUpdateStateGoalKeeperPunchCross(int[] g, int cId) {
		boolean result = true;
		if ((g[6] & 0x20) != 0 && (m_ballStorage[6] & 0x1000) != 0) {
			int direction = g[14] + (DDMath.getRandom() % 32);
			// This wraps into 0..255, including when the random remainder is negative.
			direction &= 255; /* mod 256 */
			// Speed bounds scale with the frame rate. At 25 fps MIN_VEL = 163 and MAX_VEL = 263.
			// The modulus below needs MAX_VEL > MIN_VEL.
			int MIN_VEL = (int) (1024 * 4.0 / GameImpl.m_inGameFrameRate);
			int MAX_VEL = (int) (1024 * 6.425 / GameImpl.m_inGameFrameRate);
			int vHorizontal = MIN_VEL + (DDMath.getPositiveRandom() % (MAX_VEL - MIN_VEL));
			int vX = (DDMath.sin(direction) * vHorizontal) >> 16;
			int vY = (DDMath.cos(direction) * vHorizontal) >> 16;
			// vHorizontal >> 3 must be non-zero for the modulus, so MIN_VEL must be at least 8.
			int vZ = vHorizontal + ((DDMath.getRandom() % (vHorizontal >> 3)));
			// The ball is taken off its trajectory before new velocities are written, then made a
			// free ball.
			Trajectory.removeFromTrajectory(m_ballStorage, 0);
			m_ballStorage[3] = vX;
			m_ballStorage[4] = vY;
			m_ballStorage[5] = vZ;
			ballSetToFreeBall();
		}
		g[6] |= 0x1001;
		g[17] = 1089;
		/* force direction - don't let it change while in this state */
		g[22] = g[21] = g[35];
		/* wait a while */
		if (--g[30] <= 0) {
			playerSetState(g, 0, 0, g[29]);
		}
		return result;
	}

	public static final boolean playerUpdateStateRunReadyForThroughBall(int[] g, int cId) {
		boolean result = false;
		// While the micro game runs the player holds its run. Afterwards a countdown ends in
		// either state 105 or state 71, depending on the offside check.
		if (GameLogic.m_controller[g[12]].m_microGame.inProgress()) {
			if (playerMoveTargetReached(g)) {
				playerStopRunning(g);
				playerFaceBall(g);
			} else {
				playerRunToMovePosition(g);
				playerRunAtSetSpeed(g, 256);
				playerRunUsingPreciseTarget(g);
			}
		} else {
			g[30]--;
			if (g[30] == 0) {
				if (GameLogic.isPlayerOffside(g)) {
					playerSetState(g, 0, 0, 105);
				} else {
					playerSetState(g, 0, 0, 71);
				}
			}
		}
		return result;
	}

	public static final boolean playerUpdateStateFailedJumpForHeader(int[] g, int cId) {
		g[30]--;
		if (g[30] == 0) {
			playerSetState(g, 0, 0, g[29]);
		}
		return false;
	}

	public static final void playerUpdateVelocity(int[] g) {
		int targetSpeed = 0;
		boolean setFixedSpeed = true;
		if (g == m_playerWithBall && TouchscreenController.m_touchTargetMoveSpeed > 0) {
		}
		if ((g[6] & 0x1000) != 0)
			return;
		/* check flags for sprint/run limits */
		int flags = g[17];
		int speed = g[23];
		int targetDirection;
		/* player driven by its controller */
		if (g[9] != 0 && g == GameLogic.m_controller[g[12]].m_controlPlayer && g[28] != 10) {
			if (GameLogic.m_controller[g[12]].m_controlPlayerMoveTimer < 0 && !GameLogic.m_controller[g[12]].m_hcpSprint && (g[6] & 0x8000) == 0) {
				if (TouchscreenController.m_touchTargetMoveSpeed > 0 && GameLogic.m_matchState == 2) {
					targetSpeed = TouchscreenController.m_touchTargetMoveSpeed;
				} else if (GameLogic.m_controller[g[12]].m_microGame.inProgress()) {
					if (speed != 0 && speed < 180) {
						targetSpeed = 180;
					} else {
						setFixedSpeed = false;
					}
				}
			} else {
				if (flags == 0) {
					targetSpeed = 0;
				} else if ((flags & 0x200) != 0) {
					targetSpeed = 360;
				} else {
					targetSpeed = 256;
				}
			}
		}
		/* calculate target move direction */
		if ((flags & 0x1000) != 0) {
			targetDirection = g[21];
		} else {
			targetDirection = g[22];
		}
		if ((flags & 0x1f) != 0) {
			if ((flags & 2) != 0) {
				g[15] = g[25];
				g[16] = g[26];
				if (g[9] != 0 && GameLogic.m_matchState == 2) {
					formationOffsetPlayerMovePosition(g);
				}
			} else if ((flags & 4) != 0) {
				g[15] = m_ballStorage[0] + (0 * m_ballStorage[3]);
				g[16] = m_ballStorage[1] + (0 * m_ballStorage[4]);
				// For a ball above 384 the player runs to where it will bounce instead of where it
				// is.
				if (m_ballStorage[2] > 384) {
					GameLogic.ballCalculateFutureBouncePosition();
					g[15] = GameLogic.m_ballBouncePositionX;
					g[16] = GameLogic.m_ballBouncePositionY;
				}
			} else if ((flags & 8) != 0) {
				g[15] = Trajectory.getEndX(0);
				g[16] = Trajectory.getEndY(0);
			} else if ((flags & 0x10) != 0) {
				g[15] = m_passTargetObject[0];
				g[16] = m_passTargetObject[1];
			}
			int diffX = g[15] - g[0];
			int diffY = g[16] - g[1];
			targetDirection = DDMath.atan(diffX, diffY);
			if ((flags & 0x2000) != 0) {
				targetSpeed = g[23];
			} else {
				if ((flags & 0x20) != 0 && g[20] > 0) {
					int timeLeft = g[20];
					g[20] = timeLeft - 1;
					flags |= 0x40;
					// Squared distance fits an int across the pitch: 24622² + 32015² =
					// 1,631,203,109, which is below 2^31.
					int lenSq = diffX * diffX + diffY * diffY;
					int runDistMin = playerEstimatePotentialMoveDist(g, targetDirection, timeLeft, 256);
					int joiggDistMin = playerEstimatePotentialMoveDist(g, targetDirection, timeLeft, 180);
					// Squared distances are compared, so no square root is needed.
					runDistMin *= runDistMin;
					if (lenSq > runDistMin) {
						targetSpeed = 360;
					} else {
						joiggDistMin *= joiggDistMin;
						if (lenSq > joiggDistMin) {
							targetSpeed = 256;
						} else {
							targetSpeed = 0;
						}
					}
				} else if (
					playerMoveTargetReached(g, (flags & 0x800) != 0 ? 16384 : 65536)
				) {
					setFixedSpeed = false;
					g[0] = g[15];
					g[1] = g[16];
					g[23] = 0;
				} else {
					// 1024*4*288 = 1,179,648, about 1086². A player who is not sprinting drops to
					// jog speed 180 within that radius.
					if (!playerIsSprinting(g) && playerMoveTargetReached(g, 1024 * 4 * 288)) {
						targetSpeed = 180;
						if (g[28] == 71) {
							targetSpeed = 180;
						}
					} else {
						if (playerIsSprinting(g)) {
							targetSpeed = 360;
						} else {
							targetSpeed = 256;
						}
						if (g[28] == 71) {
							targetSpeed = 180;
						}
					}
				}
			}
			// 0x40 turns facing and movement together. 0x20 turns only the target direction.
			// Otherwise the player keeps moving along its current facing g[22] while
			// playerUpdateDirection turns toward g[21].
			if ((flags & 0x40) != 0) {
				g[22] = targetDirection;
				g[21] = targetDirection;
			} else if ((flags & 0x20) != 0) {
				g[21] = targetDirection;
			} else {
				g[21] = targetDirection;
				targetDirection = g[22];
			}
		}
		if (setFixedSpeed) {
			// States 9, 138 and 139 keep their current g[23] instead of easing toward targetSpeed.
			if (g[28] != 9 && g[28] != 138 && g[28] != 139) {
				g[23] = playerUpdateCurrentSpeed(g[23], targetSpeed, g[44]);
			}
		}
		// g[23] works as a fraction of 256: 256 is full run speed, 180 a jog and 360 a sprint.
		int speedMagnitude = g[23] * playerCalculateRunSpeed(g) >> 8;
		/* magnitude in-game speed */
		if (GameLogic.m_matchState != 2) {
			if (speedMagnitude != 0 && (flags & 0x2000) == 0)
				speedMagnitude = GameLogic.ABSOLUTE_SPEED_RUN_ONTO_PITCH;
		} else {
			if ((flags & 0x80) != 0) {
				// With flag 0x80 the speed comes from g[36] and the frame rate. At 25 fps with
				// g[36] = 75: 75*256/75 + 256 = 512.
				speedMagnitude = (g[36] * 256) / (GameImpl.m_inGameFrameRate * 3) + 256;
			} else if ((flags & 0x400) != 0) {
				speedMagnitude = 393;
			}
			if (g[28] == 9) {
				speedMagnitude = speedMagnitude * 200 >> 8;
			}
		}
		if ((g[6] & 0x10000) != 0) {
			// Angles run 0..255, so adding 128 reverses the direction of movement.
			targetDirection += 128;
		}
		targetDirection &= 255;
		g[3] = (DDMath.sin(targetDirection) * speedMagnitude) >> 16;
		g[4] = (DDMath.cos(targetDirection) * speedMagnitude) >> 16;
	}

	/* turn the facing direction towards the target direction, limited by the turn rate */
	public static final void playerUpdateDirection(int[] g) {
		if ((g[21] & 255) == (g[22] & 255))
			return;
		if (g[28] != 9 && g[28] != 138 && g[28] != 139 && g[28] != 10 && g[28] != 96 && g[28] != 90 && g[28] != 25 && g[28] != 24 && g[28] != 0 && g[28] != 91 && g[28] != 59 && g[28] != 12) {
			int angleDiff = DDMath.calcTurnAngle(g[22], g[21]);
			int absAngle;
			int turnRatio;
			if (angleDiff > 0)
				turnRatio = 1;
			else
				turnRatio = -1;
			int playerTurnRate = g[51];
			if ((g[17] & 0x200) != 0) {
				playerTurnRate = playerTurnRate >> 1;
			} else {
				if (g[23] < 180) /* less than jogging - increase */
					playerTurnRate += 32;
			}
			absAngle = angleDiff;
			if (absAngle < 0)
				absAngle = -absAngle;
			// This folds the difference onto the shorter way round the 256-step circle.
			if (absAngle > 128)
				absAngle = 255 - absAngle;
			if (absAngle < playerTurnRate)
				playerTurnRate = absAngle;
			else {
				/* sharp direction change slows the player down */
				if (absAngle > 50) {
					// The speed drops by 12 but never below 64. A speed already under 64 is raised
					// to 64.
					g[23] = DDMath.max(g[23] - 12, 64);
				}
			}
			g[22] += (turnRatio * playerTurnRate);
			g[22] = g[22] & 255;
		}
	}

	public static final void playerUpdatePosition(int[] g) {
		g[0] += g[3];
		g[1] += g[4];
		g[2] += g[5];
		// Gravity applies only while airborne. A position below ground is clamped to the ground
		// with no vertical speed.
		if (g[2] > 0) {
			g[5] -= GameLogic.GRAVITY_PER_FRAME;
		} else if (g[2] < 0) {
			g[5] = 0;
			g[2] = 0;
		}
	}

	/** Commoly used check for some headers */
	public static final boolean playerHasAbilityToPerformDivingHeader(int[] g) {
		return g[54] > 45;
	}

	public static final boolean playerHasAbilityToPerformOverHeadKick(int[] g) {
		return g[54] > 60;
	}

	private static final void playerSetMoveTargetPosition(int[] g, int x, int y) {
		// Targets outside the pitch box 0..24622 by 0..32015 are ignored and the old target is
		// kept, except in match states 6, 9, 5 and 18.
		if ((x >= 0 && x <= 24622 && y >= 0 && y <= 32015)
				|| GameLogic.m_matchState == 6 || GameLogic.m_matchState == 9 || GameLogic.m_matchState == 5
				|| GameLogic.m_matchState == 18) {
			g[15] = x;
			g[16] = y;
		}
	}

	public static final boolean playerMoveTargetReached(int[] g) {
		return playerMoveTargetReached(g, (g[17] & 0x800) != 0 ? 16384 : 65536);
	}

	public static final boolean playerMoveTargetReached(int[] g, int distanceSq) {
		int flags = g[17];
		if ((flags & 0x100) == 0) {
			int lenX = g[15] - g[0];
			int lenY = g[16] - g[1];
			int lenSq = (lenX * lenX) + (lenY * lenY);
			if (lenSq < distanceSq)
				return true;
		}
		return false;
	}

	public static final int playerCalculateRunSpeed(int[] g) {
		/* clamp fatigue calculation */
		int maxFatigueEffect = g[49] >> 2;
		int maxSpeed = g[49] - (maxFatigueEffect);
		int injuryBonus = g[79];
		// Fatigue removes up to a quarter of g[49], and g[79] / 25600 gives part of it back. With
		// g[49] = 256: g[79] = 0 gives 192*281>>8 = 210, and g[79] = 25600 gives 281.
		return ((maxSpeed + (maxFatigueEffect * injuryBonus) / 25600) * 281) >> 8;
	}

	public static final void playerWaitToReceivePass(int[] g) {
		g[22] = g[21] = g[35];
		if (teamGetControlType(g[12]) == 2) {
			ballSetDribbleDirection(g[35]);
		} else {
			ballSetDribbleDirection(g[14]);
		}
		int angleDiff = DDMath.calcTurnAngle(g[35], m_ballStorage[11]);
		int absDiff = DDMath.abs(angleDiff);
		// The receive direction is kept within 64 steps, a quarter turn, of g[35]. The result is
		// not wrapped here; playerUpdateDirection compares with & 255.
		if (absDiff < 64)
			g[21] = m_ballStorage[11];
		else
			g[21] = g[35] + (angleDiff > 0 ? 64 : -64);
	}

	private static final int playerUpdateCurrentSpeed(int currentSpeed, int targetSpeed, int stamina) {
		if (currentSpeed < targetSpeed) {
			/* acceleration upwards */
			int finalSpeedToAdd = DDMath.min(currentSpeed + (stamina * 256 >> 8), targetSpeed);
			currentSpeed = finalSpeedToAdd;
		} else if (currentSpeed > targetSpeed) {
			/* cap/reduction */
			currentSpeed = currentSpeed - 45;
			currentSpeed = DDMath.max(currentSpeed, targetSpeed);
		}
		return currentSpeed;
	}

	public static final boolean playerIsMoving(int[] g) {
		return g[3] != 0 || g[4] != 0;
	}

	public static final boolean playerIsSprinting(int[] g) {
		return ((g[17] & 0x200) != 0);
	}

	public static final void playerFaceBall(int[] g) {
		g[21] = g[22] = g[35];
	}

	public static final boolean playerHasCollidedWithTheBall(int[] g) {
		return (g[6] & 0x20) != 0;
	}

	public static final void playerStopRunning(int[] g) {
		objectResetVelocity(g);
		g[17] = 0;
		g[23] = 0;
	}

	public static final void objectSetPosition(int[] g, int x, int y, int z) {
		g[0] = x;
		g[1] = y;
		g[2] = z;
	}

	/* intercept (Run to ball position) */
	public static final void playerRunToBallPosition(int[] g) {
		g[17] |= 4;
	}

	/* move to position at running pace */
	public static final void playerRunToMovePosition(int[] g) {
		g[17] |= 1;
	}

	public static final void playerSprintToMovePosition(int[] g) {
		g[17] |= 0x201;
	}

	public static final void playerRunToFormationPosition(int[] g) {
		g[17] |= 2;
		playerSetMoveTargetPosition(g, g[25], g[26]);
	}

	public static final void playerSprintToFormationPosition(int[] g) {
		g[17] |= 0x202;
		playerSetMoveTargetPosition(g, g[25], g[26]);
	}

	/* run at a set speed */
	public static final void playerRunAtSetSpeed(int[] g, int speed) {
		g[17] |= 0x2000;
		g[23] = speed;
	}

	/* use a tighter distance when checking whether the move target is reached */
	public static final void playerRunUsingPreciseTarget(int[] g) {
		g[17] |= 0x800;
	}

	/**
	 * This function checks if the player can execute an in-air shooting action
	 * (overhead kick/diving header/flying shot) or a volley.
	 * 
	 * @param player
	 * @param team
	 * @return shouldChangeState
	 */
	public static final boolean playerCheckPotentialRunningShootActions(int[] player, int team) {
		boolean shouldChangeState = false;

		// team ^ 1 selects the opposition's side, so aerial shots are only tried in the opponent's
		// box.
		if (GameLogic.isObjectIn18YardBox(player, teamGetPitchSide(team ^ 1))) {
			// The diving header is only tried when the pass target's height is exactly the height
			// tested for the animation, 256.
			if (playerHasAbilityToPerformDivingHeader(player) && m_passTargetObject[2] == 256) {
				if (projectedBallCollisionWithSpecifiedAnimation(23, player[18], player[19], 256)) {
					playerSetState(player, 0, 0, 92);
					GameLogic.m_controller[team].m_aerialSpecial = false;
					m_playerRunningOntoBall = null;
					return true;
				}
			} else if (playerHasAbilityToPerformOverHeadKick(player) && m_passTargetObject[2] == 486) {
				if (projectedBallCollisionWithSpecifiedAnimation(20, player[18], player[19],
						486)) {
					playerSetState(player, 0, 0, 96);
					GameLogic.m_controller[team].m_aerialSpecial = false;
					m_playerRunningOntoBall = null;
					return true;
				}
			} else if (projectedBallCollisionWithSpecifiedAnimation(34, player[18], player[19], 486)) {
				playerSetState(player, 0, 0, 161);
				GameLogic.m_controller[team].m_aerialSpecial = false;
				m_playerRunningOntoBall = null;
				return true;
			}
		}
		// basic volley, checked anywhere on the pitch
		if (projectedBallCollisionWithSpecifiedAnimation(21, player[18], player[19], 128)) {
			playerSetState(player, 0, 0, 77);
			GameLogic.m_controller[team].m_aerialSpecial = false;
			GameLogic.m_controller[team].m_shootBall = false;
			m_playerRunningOntoBall = null;
			shouldChangeState = true;
		}
		return shouldChangeState;
	}

	/**
	 * This function checks if a standing player can execute a shooting action.
	 * 
	 * @param player
	 * @param team
	 * @return shouldChangeState
	 */
	public static final boolean playerCheckPotentialStandingShootActions(int[] player, int team) {
		boolean shouldChangeState = false;

		if (GameLogic.isObjectIn18YardBox(player, teamGetPitchSide(team ^ 1))) {
			if (playerHasAbilityToPerformDivingHeader(player) && projectedBallCollisionWithSpecifiedAnimation(23, player[18],
					player[19], 256)) {
				// Unlike the other actions, the diving header passes player[18] and player[19] as
				// its target.
				playerSetState(player, player[18], player[19], 92);
				GameLogic.m_controller[team].m_aerialSpecial = false;
				m_playerRunningOntoBall = null;
				return true;

			} else if (playerHasAbilityToPerformOverHeadKick(player) && projectedBallCollisionWithSpecifiedAnimation(20, player[18],
					player[19], 486)) {
				playerSetState(player, 0, 0, 96);
				GameLogic.m_controller[team].m_aerialSpecial = false;
				m_playerRunningOntoBall = null;
				return true;

			} else if (projectedBallCollisionWithSpecifiedAnimation(15, player[18], player[19], 486)) {
				playerSetState(player, 0, 0, 66);
				GameLogic.m_controller[team].m_aerialSpecial = false;
				GameLogic.m_controller[team].m_shootBall = false;
				m_playerRunningOntoBall = null;
				return true;
			}
		}
		// basic volley, checked anywhere on the pitch
		if (projectedBallCollisionWithSpecifiedAnimation(21, player[18], player[19], 128)) {
			playerSetState(player, 0, 0, 77);
			GameLogic.m_controller[team].m_aerialSpecial = false;
			GameLogic.m_controller[team].m_shootBall = false;
			m_playerRunningOntoBall = null;
			shouldChangeState = true;
		}
		return shouldChangeState;
	}

	/**
	 * This function checks if the player can execute a control action.
	 * 
	 * @param player
	 * @param team
	 * @return shouldChangeState
	 */
	public static final boolean playerCheckPotentialControlActions(int[] player, int team) {
		boolean shouldChangeState = false;

		// Control checks use the current position (player[0], player[1]), while the shooting
		// checks use player[18] and player[19]. The first animation whose projection hits wins.
		if (projectedBallCollisionWithSpecifiedAnimation(80, player[0], player[1], 0)) {
			playerSetState(player, 0, 0, 168);
			shouldChangeState = true;

		} else if (projectedBallCollisionWithSpecifiedAnimation(1, player[0], player[1], 320)) {
			playerSetState(player, 0, 0, 170);
			// For outfield players (ID not 0), a pending shoot request queues the volley state 77
			// to follow the control.
			if (player[9] != 0 && GameLogic.m_controller[team].m_shootBall) {
				player[29] = 77;
			}
			shouldChangeState = true;

		} else if (projectedBallCollisionWithSpecifiedAnimation(82, player[0], player[1], 486)) {
			playerSetState(player, 0, 0, 169);
			if (player[9] != 0 && GameLogic.m_controller[team].m_shootBall) {
				player[29] = 77;
			}
			shouldChangeState = true;
		}
		return shouldChangeState;
	}

	/**
	 * This function checks if the player can execute a first time passing action.
	 * 
	 * @param player
	 * @param team
	 * @return shouldChangeState
	 */
	public static final boolean playerCheckPotentialFirstTimePassingActions(int[] player, int team) {
		boolean shouldChangeState = false;

		// Height 638 is tried before 486, and both lead to the same header pass state.
		if (projectedBallCollisionWithSpecifiedAnimation(15, player[0], player[1], 638)) {
			playerUpdatePassTargetsHeader(player);
			playerSetState(player, 0, 0, 165);
			shouldChangeState = true;

		} else if (projectedBallCollisionWithSpecifiedAnimation(15, player[0], player[1], 486)) {
			playerUpdatePassTargetsHeader(player);
			playerSetState(player, 0, 0, 165);
			shouldChangeState = true;

		} else if (projectedBallCollisionWithSpecifiedAnimation(21, player[0], player[1], 128)) {
			playerSetState(player, 0, 0, 164);
			shouldChangeState = true;

		} else if (projectedBallCollisionWithSpecifiedAnimation(17, player[0], player[1], 0)) {
			playerSetState(player, 0, 0, 163);
			shouldChangeState = true;
		}

		return shouldChangeState;
	}

	/**
	 * This function checks if the player can clear the ball.
	 * 
	 * @param player
	 * @param team
	 * @return shouldChangeState
	 */
	public static final boolean playerCheckPotentialClearenceActions(int[] player, int team) {
		boolean shouldChangeState = false;

		if (projectedBallCollisionWithSpecifiedAnimation(15, player[0], player[1], 486)) {
			playerSetState(player, 0, 0, 167);
			GameLogic.m_controller[team].m_clearBall = false;
			shouldChangeState = true;

		} else if (projectedBallCollisionWithSpecifiedAnimation(18, player[0], player[1], 0)) {
			playerSetState(player, 0, 0, 166);
			GameLogic.m_controller[team].m_clearBall = false;
			shouldChangeState = true;
		}

		return shouldChangeState;
	}

	/**
	 * A simple function to check if an opposition player is close ahead of the
	 * specified player.
	 * 
	 * @param player
	 * @return b
	 */
	public static final boolean isOppositionPlayerCloseAhead(int[] player) {
		// In game mode 2 nobody ever counts as close ahead.
		if (GameLogic.m_gameMode == 2) {
			return false;
		}

		int opptid = player[12] ^ 1;

		// Index 0 is skipped, so the opposition keeper never counts.
		for (int i = 1; i < 11; i++) {
			int[] opp = m_playerStorage[opptid][i];
			// Shifting by 8 makes this accept opp[36] values below 5 only.
			if ((opp[36] << 8) < 1280) {
				// Directions wrap at 256, so adding 128 turns the direction halfway round.
				int tempdir = (opp[35] + 128) & 255; // reverse of the opponent's stored direction
				int ang = DDMath.CalcModDifference(player[22], tempdir);

				if (ang < 21) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * This function syncs the player position with the ball's expected future
	 * position for the current animation.
	 * 
	 * @param player
	 * @param hoffset
	 * @param voffset
	 */
	public static final void playerSyncAnimationToBallPosition(int[] player, int hoffset, int voffset) {
		int framesuntilaction = GameRender.animationGetFramesUntilAction(player[63]);

		GameLogic.ballCalculateFutureBallPosition(framesuntilaction);

		// The future ball position above uses the unclamped frame count. The clamp only keeps the
		// divisions below from dividing by zero when the action frame is now.
		framesuntilaction = DDMath.max(framesuntilaction, 1);

		int xpos = GameLogic.m_futureBallObject[0];
		int ypos = GameLogic.m_futureBallObject[1];
		int zpos = GameLogic.m_futureBallObject[2];

		xpos -= DDMath.sin(player[22]) * hoffset >> 16;
		ypos -= DDMath.cos(player[22]) * hoffset >> 16;

		player[3] = (xpos - player[0]) / framesuntilaction;
		player[4] = (ypos - player[1]) / framesuntilaction;

		if (zpos - voffset > 0) {
			player[5] = (zpos - voffset) / framesuntilaction;
			// This adds back half the total gravity over the remaining frames so the player still
			// reaches zpos despite falling.
			player[5] += (GameLogic.GRAVITY_PER_FRAME * framesuntilaction / 2); // allow for gravity
		}

		player[6] |= 0x1000;

		// clamp each speed component to the frame rate dependent maximum
		int maxspeed = 1536 / GameImpl.m_inGameFrameRate;
		player[3] = DDMath.min(player[3], maxspeed);
		player[4] = DDMath.min(player[4], maxspeed);
		player[5] = DDMath.min(player[5], maxspeed);

		player[3] = DDMath.max(player[3], -maxspeed);
		player[4] = DDMath.max(player[4], -maxspeed);
		player[5] = DDMath.max(player[5], -maxspeed);
	}

	/**
	 * Returns the opposition player marked by the specified player, or null if
	 * there is none.
	 * 
	 * @param player
	 * @return the marked player
	 */
	public static final int[] playerGetMarkTarget(int[] player) {
		// Only mark IDs 1..10 are valid, so 0 (the keeper) and any out of range value give null.
		return (player[57] > 0 && player[57] < 11) ? m_playerStorage[player[12] ^ 1][player[57]] : null;
	}

	/**
	 * Makes the keeper catch or push the cross.
	 * 
	 * @param team
	 * @param forceCatch
	 * @return passFlags
	 */
	private static final int keeperInterceptCross(int team, boolean forceCatch) {
		// This is always 224, whatever the keeper does.
		int passFlags = 224;

		// All ball flags are cleared before 0x1000 is set, so no pass, shot or possession bit
		// survives the interception.
		m_ballStorage[6] = 0;
		m_ballStorage[6] |= 0x1000;

		int[] keeper = m_playerStorage[team][0];
		int keeperDir = (keeper[14] + (DDMath.getRandom() % 32)) & 255;
		// This gives a distance of 772..2315 from the keeper.
		int keeperDist = (DDMath.getPositiveRandom() % 1544) + 772;
		int distX = (DDMath.sin(keeperDir) * keeperDist) >> 16;
		int distY = (DDMath.cos(keeperDir) * keeperDist) >> 16;

		int targetX = distX + keeper[0];
		int targetY = distY + keeper[1];

		if (targetX < 6641) {
			targetX = 6641;

		} else if (targetX > 17981) {
			targetX = 17981;
		}

		// keeper[14] picks the end being defended, and it also set the base direction above.
		// Targets are kept inside Y 0..4633 when it is 0 and inside Y 27382..32015 otherwise.
		if (keeper[14] == 0) {
			if (targetY < 0) {
				targetY = 0;

			} else if (targetY > 4633) {
				targetY = 4633;
			}

		} else if (targetY > 32015) {
			targetY = 32015;

		} else if (targetY < 27382) {
			targetY = 27382;
		}

		playerSetState(keeper, targetX, targetY, 124);

		// hold the ball unless an opposition player is close to the target
		if (!forceCatch) {
			boolean holdBall = true;

			for (int i = 10; i > 0; i--) {
				int dX = m_playerStorage[team ^ 1][i][0] - targetX;
				int dY = m_playerStorage[team ^ 1][i][1] - targetY;

				dX *= dX;
				dY *= dY;

				dX += dY;
				dY = 1543;
				// Squared distances are compared so no square root is needed. Any opponent within
				// 1543 of the target makes the keeper push the ball (126) instead of catching it
				// (125).
				if (dX < dY * dY) {
					holdBall = false;
					break;
				}
			}

			keeper[29] = holdBall ? 125 : 126;

		} else {
			keeper[29] = 125;
		}

		GameLogic.m_setPieceTargetObject[0] = targetX;
		GameLogic.m_setPieceTargetObject[1] = targetY;

		return passFlags;
	}

	private static final void dribbleBall(int[] player, int dir) {
		int team = player[12];

		// The ball speed is zero unless the micro game or a sprint knock-on below sets it, so a
		// dribbled ball is normally placed rather than moved.
		m_ballStorage[3] = 0;
		m_ballStorage[4] = 0;

		// during a human controlled micro game the ball moves with the player
		if (teamGetControlType(team) == 2 && GameLogic.m_controller[team].m_microGame.inProgress()) {
			m_ballStorage[3] = player[3];
			m_ballStorage[4] = player[4];
		}

		// The ball sits at the player's radius plus half of m_ballStorage[7] from the player's
		// centre.
		int radius = player[7] + (m_ballStorage[7] / 2);

		// if the player IS sprinting then knock the ball ahead on certain frames.
		if (playerIsSprinting(player) && (player[62] == GameImpl.m_inGameFrameRate / 12 * 2 || player[62] == GameImpl.m_inGameFrameRate / 12 * 6)) {
			// work out what the ball speed would need to be to travel over the given number
			// of frames, allowing for friction.
			int vFactor = 256;
			int f = GameLogic.m_friction;
			int framesToNextCollision = 4;

			// The loop adds three friction-decayed terms to vFactor, so over 4 frames the ball
			// covers about 4 times 255 units of speed. With m_friction 256 (no loss), vFactor is
			// 1024 and ballSpeed is 261120 / 1024 = 255. The ball then moves at the player's
			// speed, and it moves faster as friction rises.
			for (int i = 0; i < framesToNextCollision - 1; i++) {
				vFactor += f;
				f = (f * GameLogic.m_friction) >> 8;
			}

			int ballSpeed = (255 * framesToNextCollision) << 8;
			ballSpeed /= vFactor;

			m_ballStorage[3] = (player[3] * ballSpeed) >> 8;
			m_ballStorage[4] = (player[4] * ballSpeed) >> 8;
		}

		m_ballStorage[0] = player[0] + (DDMath.sin(dir) * radius >> 16);
		m_ballStorage[1] = player[1] + (DDMath.cos(dir) * radius >> 16);

		// Upward speed is removed, but downward speed is kept.
		m_ballStorage[5] = DDMath.min(m_ballStorage[5], 0);
	}

	/**
	 * This function allows the player to kick the ball forwards.
	 * 
	 * @param player
	 */
	public static final void kickBallForwards(int[] player) {
		m_ballStorage[6] = 0;
		m_ballStorage[3] = (DDMath.sin(player[22]) * GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED) >> 16;
		m_ballStorage[4] = (DDMath.cos(player[22]) * GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED) >> 16;
		m_ballStorage[5] = 0;
		GameLogic.m_controller[player[12]].m_shootBall = false;
		GameLogic.m_controller[player[12]].m_clearBall = false;
		GameLogic.m_controller[player[12]].m_kickBallForwards = false;
		m_playerWithBall = null;
	}

	/**
	 * Set the specified player's as the last player to touch the ball. Also affects
	 * the offside results at the same time.
	 * 
	 * @param player
	 */
	public static final void ballSetLastTouchPlayer(int[] player) {
		GameLogic.refereeCheckOffside(player);
		GameLogic.m_possession = player[12];
		// Packs the toucher as (player ID << 1) | team, so player 7 of team 1 is stored as 15. The
		// three getters below decode this, and the ID must stay within 0..10 for
		// ballGetLastTouchPlayer to index m_playerStorage.
		m_ballStorage[10] = (player[9] << 1) | player[12];
	}

	/**
	 * Returns the last player to touch the ball.
	 */
	public static final int[] ballGetLastTouchPlayer() {
		return m_playerStorage[m_ballStorage[10] & 0x01][m_ballStorage[10] >> 1];
	}

	/**
	 * Returns the last player to touch the ball (player ID. 0-10).
	 */
	public static final int ballGetLastTouchPlayerID() {
		return (m_ballStorage[10] >> 1);
	}

	/**
	 * Returns the last player to touch the ball (team. 0 or 1).
	 */
	public static final int ballGetLastTouchPlayerTeam() {
		return (m_ballStorage[10] & 0x01);
	}

	/**
	 * Enables or disables the processing of ball collisions.
	 */
	public static final void ballSetCollision(boolean on) {
		if (on) {
			DDDebug.msg("SW: ball Set collision ON:");
			m_ballStorage[6] &= ~0x80;

		} else {
			DDDebug.msg("SW: ball Set Collision OFF:");
			m_ballStorage[6] |= 0x80;
		}
	}

	public static final void ballSetDribbleDirection(int dir) {
		m_ballStorage[11] = dir;
	}

	public static final void ballSetDrawnWithinFrame(int[] player, boolean drawninframe) {
		if (drawninframe) {
			player[6] |= 0x100;
			m_ballStorage[6] |= (1 << 13);
		} else {
			player[6] &= ~0x100;
			m_ballStorage[6] &= ~(1 << 13);
		}
	}

	/**
	 * Moves the ball back into general play mode.
	 */
	public static final void ballSetToFreeBall() {
		// Clear all flags except the in-goal flag.
		m_ballStorage[6] &= 0x40;
	}

	public static final void ballClearAllPassFlags() {
		// This clears the pass, cross and ground bits together. The cross and ground queries also
		// need bit 4, so clearing only bit 4 would already hide them.
		m_ballStorage[6] &= ~(4 | 8 | 0x100);
	}

	public static final boolean ballIsInAPass() {
		return (m_ballStorage[6] & 4) != 0;
	}

	public static final boolean ballIsInACross() {
		return ballIsInAPass() && ((m_ballStorage[6] & 8) != 0);
	}

	public static final boolean ballIsInAGroundPass() {
		return ballIsInAPass() && ((m_ballStorage[6] & 0x100) != 0);
	}

	/**
	 * A cross without the ground bit also counts as a high pass.
	 */
	public static final boolean ballIsInAHighPass() {
		return ballIsInAPass() && !ballIsInAGroundPass();
	}

	public static final boolean ballIsInAShot() {
		return (m_ballStorage[6] & 0x10) != 0;
	}

	public static final boolean ballIsInTheGoal() {
		return (m_ballStorage[6] & 0x40) != 0;
	}

	public static final void ballSetAtPlayersFeet(int[] player) {
		int dist = 319;
		int dir = player[22];

		// a sprinting player has the ball further ahead.
		if (playerIsSprinting(player)) {
			// The distance doubles from 319 to 638 when sprinting.
			dist <<= 1;
		}

		m_ballStorage[0] = player[0] + (DDMath.sin(dir) * dist >> 16);
		m_ballStorage[1] = player[1] + (DDMath.cos(dir) * dist >> 16);
		m_ballStorage[2] = 0; // set Z to ground level
	}

	public static final void ballSetHorizontalSpeed(int dir, int speed) {
		m_ballStorage[3] = (DDMath.sin(dir) * speed) >> 16;
		m_ballStorage[4] = (DDMath.cos(dir) * speed) >> 16;
	}

	public static final boolean ballIsCloseEnoughToPlayerForAssumedCollision(int[] player) {
		// In match states 1 and 3 no assumed collision ever happens, even for the keeper.
		if (GameLogic.m_matchState == 3 || GameLogic.m_matchState == 1) {
			return false;
		}

		// outfield players can't collide while collisions are disabled or the keeper
		// holds the ball.
		if (player[9] != 0) {
			if ((m_ballStorage[6] & 0x80) != 0 || keeperGrabbedBall()) {
				return false;
			}
		}

		// The horizontal distance is compared squared against 536, and the height gap must be
		// under 690.
		return DDMath.calcHorizontalDistSquared(m_ballStorage, player) < 536 * 536
				&& DDMath.abs(m_ballStorage[2] - player[2]) < 690;
	}

	public static final boolean ballIsCloseEnoughToPlayerForAssumedCollision(int[] player, int x, int y, int z) {
		if (GameLogic.m_matchState == 3 || GameLogic.m_matchState == 1) {
			return false;
		}

		if (player[9] != 0) {
			if ((m_ballStorage[6] & 0x80) != 0 || keeperGrabbedBall()) {
				return false;
			}
		}

		int ACCEPTABLE_ASSUMED_COLLISION_DISTANCE = 536;
		int ACCEPTABLE_Z_DIST = 690;

		return DDMath.calcHorizontalDistSquared(m_ballStorage, x, y) < ACCEPTABLE_ASSUMED_COLLISION_DISTANCE * ACCEPTABLE_ASSUMED_COLLISION_DISTANCE
				&& DDMath.abs(m_ballStorage[2] - z) < ACCEPTABLE_Z_DIST;
	}

	public static final boolean ballIsPossessed() {
		return (m_ballStorage[6] & 0x20) != 0;
	}

	public static final boolean ObjectIsStationary(int[] object) {
		return object[3] == 0 && object[4] == 0 && object[5] == 0;
	}

	public static final int ballGetSpeed() {
		// The result is never below 1, so callers can divide by it.
		return (DDMath.max(DDMath.sqrtRout((m_ballStorage[3] * m_ballStorage[3]) + (m_ballStorage[4] * m_ballStorage[4])), 1));
	}

	public static final int ballCurrentDirection() {
		// The argument order matches sin for X and cos for Y used elsewhere, so direction 0 points
		// along +Y.
		return DDMath.atan(m_ballStorage[3], m_ballStorage[4]);
	}

	/**
	 * Gives possession of the ball to the specified player.
	 * 
	 * @param player
	 * @param team
	 * @param teamid
	 */
	public static final void teamSetPossession(int[] player, short[] team, int teamid) {
		GameLogic.refereeCheckOffside(player);

		m_playerWithBall = null;

		boolean posessionChange;

		if (GameLogic.m_possession != teamid) {
			posessionChange = true;

		} else {
			posessionChange = false;
		}

		m_teamStorage[0][1] = 0;
		m_teamStorage[1][1] = 0;

		// The last toucher is read here because ballSetLastTouchPlayer further down overwrites it
		// with the new owner. Moving these reads after that call would make ltp the new owner.
		int ltpTeam = ballGetLastTouchPlayerTeam();
		int ltpID = ballGetLastTouchPlayerID();
		int[] ltp = ballGetLastTouchPlayer();
		int ltpState = ltp[28];

		if (posessionChange) {
			teamSetPossessionTeamChange(ltp, player);
			XMLMenuSystem.tutorialSetPossessionTeamChange(ltp, player);
		}

		if (ltp != player) {
			teamSetPossessionPlayerChange(ltp, player);
			XMLMenuSystem.tutorialSetPossessionPlayerChange(ltp, player);
		}

		// interrupt the action the previous owner was preparing
		if (ltpState == 9 || ltpState == 38 || ltpState == 191 || ltpState == 190) {
			// m_possession has not been updated yet, so this is true only when the same team keeps
			// the ball.
			if (teamid == GameLogic.m_possession) {
				playerSetState(ltp, 0, 0, 0);

			} else if (ltpState != 91) {
				playerSetState(ltp, 0, 0, 14);

				// release human control of the previous owner
				if (teamGetControlType(ltpTeam) == 2 && ltp == GameLogic.m_controller[ltpTeam].m_controlPlayer) {
					GameLogic.m_controller[ltpTeam].setControlPlayer(null);
				}
			}
		}

		if (player[28] == 9 || player[28] == 34 || player[28] == 10) {
			// take over half of the player's speed
			objectCopyValues(player, m_ballStorage, 3, 2);
			m_ballStorage[3] >>= 1;
			m_ballStorage[4] >>= 1;
			m_ballStorage[5] >>= 1;

		} else {
			if (player[9] != 0 && player[28] != 91) {
				// place the ball just ahead of the player
				m_ballStorage[0] = player[0] + (DDMath.sin(player[22]) * 217 >> 16);
				m_ballStorage[1] = player[1] + (DDMath.cos(player[22]) * 217 >> 16);
				m_ballStorage[5] = DDMath.min(m_ballStorage[5], 0);
			}
		}

		ballSetToFreeBall();

		// This must come after ballSetToFreeBall, which clears every flag except 0x40, including
		// this possession bit.
		m_ballStorage[6] |= 0x20;

		GameLogic.m_possession = teamid;
		ballSetLastTouchPlayer(player);

		if (player[9] != 0) {
			if ((player[30] == 0 || player[28] == 69) && player[28] != 96
					&& player[28] != 77 && player[28] != 166 && player[28] != 169
					&& player[28] != 70) {
				// One-two and quick return handling only happen while the ball is below height
				// 384.
				if (m_ballStorage[2] < 384) {
					DDDebug.msg("ONE_TWO_PASSING: Is passballandrun set???");
					if (GameLogic.m_controller[teamid].m_returningOneTwoPassPlayer == player) {
						// return the ball to the previous player.
						DDDebug.msg("ONE_TWO_PASSING: m_returningOneTwoPassPlayer is this player. So return the ball to the previous player");

						player[32] = ltpID;
						GameLogic.m_controller[teamid].initPass(0, player);
						DDDebug.msg("ONE_TWO_PASSING: set returning one-two pass");

					} else {
						GameLogic.m_controller[teamid].m_returningOneTwoPassPlayer = null;
					}

					// if the players are close and facing each other, play a quick return pass.
					if (playersFacingEachOther(player, ltp) && DDMath.calcHorizontalDistSquared(player, ltp) < 512 * 512) {
						Clearance(player, teamid, 4);
						playerSetState(player, 0, 0, 154);
						player[30] = 2;
						player[29] = 34;
						playerSetState(ltp, 0, 0, 14);

					} else {
						playerSetState(player, 0, 0, 9);
						if (player == m_playerRunningOntoBall && m_runOntoBallTimer > 0) {
							DDDebug.msg("TEAM SET POSSESSION: trigger player action ");
							playerTriggerBallAction(player, teamid, false, player[22]);
						}
					}
				}
			}
		}

		// In game mode 4, a change of team restarts the reset countdown at 20.
		if (GameLogic.m_gameMode == 4 && posessionChange) {
			GameLogic.m_gameModeResetTimer = 20;

		} else if (GameLogic.m_gameMode == 3 || (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4)) {
			GameLogic.penaltyShootOutUpdateScores(false);
		}
	}

    public static final void teamSetPossessionTeamChange(int[] oldplayer, int[] newplayer)
    {
    	//Team has changed normal reset actions.
    	//Team now has possession reset that teams actions
    	//team with turn over needs to have actions that are cancelled
    	DDDebug.msg("TEAM SET POSSESSION: team change");
    	
    	// The team gaining the ball drops its defending actions and the team losing it drops its
    	// attacking actions; both lose through-ball targets and microgames.
    	GameLogic.m_controller[newplayer[12]].resetDefensiveActions();
    	GameLogic.m_controller[oldplayer[12]].resetAttackingActions();
    	
    	GameLogic.m_controller[newplayer[12]].resetThroughBallTargets();
    	GameLogic.m_controller[oldplayer[12]].resetThroughBallTargets();
    	
    	GameLogic.m_controller[newplayer[12]].m_microGame.cancelMicroGame();
    	GameLogic.m_controller[oldplayer[12]].m_microGame.cancelMicroGame();
    	
    	//Computer controlled team starts a new AI state
    	if((m_teamStorage[newplayer[12]][0] & 2) == 0)
    	{
    		((AIController)(GameLogic.m_controller[newplayer[12]])).setAIState(newplayer,0);
    	}
    	
    	m_playerRunningOntoBall = null;
    	
    	GameLogic.refereeUpdateOffsidePlayerFlags(true);
    	
    }
    
    public static final void teamSetPossessionPlayerChange(int[] oldplayer, int[] newplayer)
    {
    	DDDebug.msg("TEAM SET POSSESSION: player change");
    	
    	GameLogic.m_controller[newplayer[12]].m_microGame.cancelMicroGame();
    	GameLogic.m_controller[newplayer[12]].m_180turn = false;
    	//Forget a pending one-two return unless it is this player
    	if (GameLogic.m_controller[newplayer[12]].m_returningOneTwoPassPlayer != newplayer)
    	{    		
    		GameLogic.m_controller[newplayer[12]].m_returningOneTwoPassPlayer = null;
    	}
    }
    
    public static final void teamSetState(int team, int state)
    {
    	//Set team player to state specified
    	switch(state)
    	{
    		case 2:
    			break;
    		case 7:
    			int temp = GameLogic.m_matchState == 4 ? 11 : 4;
    			// Outside match state 4 only slots 1..3 are reset; in state 4 slots 1..10 are.
    			// Slot 0 is never touched, and neither are players with flag 0x40000.
    			for (int i = 1; i < temp; i++)
    			{
    				if ((m_playerStorage[team][i][6] & 0x40000) == 0)
    				{
    					playerSetState(m_playerStorage[team][i], 0, 0, 74);
    				}
    			}
    			break;
    		case 1:
    			objectResetVelocity(m_ballStorage);
    			GameFormation.setKickOffPositions();
    			for (int i = 0; i < 11; i++)
    			{
    				playerSetState(m_playerStorage[team][i], m_playerStorage[team][i][25], m_playerStorage[team][i][26], 71);
    			}
    			break;
    		case 8:
    			objectResetVelocity(m_ballStorage);
    			GameFormation.updateLevel1();
    			// Slot 0 keeps its current state here.
    			for (int i = 1; i < 11; i++)
    			{
    				playerSetState(m_playerStorage[team][i], m_playerStorage[team][i][25], m_playerStorage[team][i][26], 71);
    			}
    			break;
    		case 4:
    			int theX = 0;
    			for (int i = 0; i < 11; i++)
    			{
    				// x positions step down by 716 per slot, shifted by 128 per team. Example:
    				// team 1, slot 2 gives 2048 - 1432 + 128 = 744.
    				m_playerStorage[team][i][0] = 2048 - theX + team * 128;
    				// y is 16007 plus 0..371 on the side given by teamGetPitchSide, and the target
    				// y is 16007 plus up to 1498 on that same side.
    				m_playerStorage[team][i][1] = DDMath.getPositiveRandom() % 372 * (teamGetPitchSide(team) == 1?1:-1) + 16007;
    			    m_playerStorage[team][i][21] = m_playerStorage[team][i][22] = 64;
    			    playerSetState(m_playerStorage[team][i], 12311, DDMath.getPositiveRandom() % 750 * (teamGetPitchSide(team) == 1?2:-2) + 16007, 3);
    			    theX += 716;
    			}
    			break;
    		case 6:
    			for (int i = 0; i < 11; i++)
    			{
    				playerSetState(m_playerStorage[team][i], 0, 16007, 73);
    			}
    			break;
    		case 5:
    			for (int i = 0; i < 11; i++)
    			{
    				int[] player = m_playerStorage[team][i];
    				player[0] = player[25];
    				player[1] = player[26];
    				playerSetState(player, 0, 0, 0);
    			}
    			break;
    		case 0:
    			for (int i = 0; i < 11; i++)
    			{
    				playerSetState(m_playerStorage[team][i], 0, 0, 0);
    			}
    			break;
    		
    	}
      
    }
    
    /**
     * situation indexes m_setPieceTakers, so only 0..2 are valid. A taker of type 2 is replaced by
     * the highest slot from 10 down to 1 whose type differs; null comes back if none does, and
     * callers must handle it.
     */
    public static final int[] teamFindSetPeiceTaker(int situation, int team)
    {
    	//Work Out Set Peice Taker From Specified Situation
    	//Checks for Keeper
    	
    	int[] r = m_playerStorage[team][m_setPieceTakers[situation]];
    	
    	//Players index is GK
    	//If GK Find A Lower Player To Take Set Peice
    	if(r[52] == 2)
    	{
    		//Players from Index 10 - 1 Are Eligible
    		//Return First Player Found With Different Type
    		for(int i = 10; i > 0; i--)
    		{
    			r = m_playerStorage[team][i];
    			if(r[52] != 2)
    				return r;
    		}
    		
    		//No Players Found
    		return null;
    	}
    	else
    	{
    		//Return Set Peice Taker
    		return r;
    	}
    }
    
    public static final int teamGetPitchSide(int team)
    {
    	return m_teamStorage[team][0] & 1;
    }
    
    public static final void teamSetPitchSide(int team, int pitchside)
    {
    	// Only bit 0 is cleared, so pitchside must be 0 or 1 or it will set other flag bits.
    	m_teamStorage[team][0] &= ~1;
    	m_teamStorage[team][0] |= pitchside;
    }
    
    public static final int teamGetControlType(int team)
    {
    	return m_teamStorage[team][0] & 2;
    }
    
    public static final void teamSetControlType(int team, int controltype)
    {
    	// Only bit 1 is cleared, so controltype must be 0 or 2.
    	m_teamStorage[team][0] &= ~2;
    	m_teamStorage[team][0] |= controltype;
    }
    
    public static final void keepPositionWithinPitch(int[] object)
    {
      object[0] = DDMath.max(object[0], 0);
      object[0] = DDMath.min(object[0], 24622);
      object[1] = DDMath.max(object[1], 0);
      object[1] = DDMath.min(object[1], 32015);
    }
    
    public static final void keepTargetPositionWithinPitch(int[] player)
    {
      // The target is kept 512 inside the object bounds: 24110 = 24622 - 512 and 31503 = 32015 -
      // 512.
      int tempX = 512;
      int tempY = 512;
      player[15] = DDMath.max(player[15], tempX);
      player[15] = DDMath.min(player[15], 24110);
      player[16] = DDMath.max(player[16], tempY);
      player[16] = DDMath.min(player[16], 31503);
    }
    
    private static final int chooseHeaderVolleyOrOverheadKick(int[] targetPlayer)
    {
      int passFlags = 0;
  	  //Calculate which shot type
  	  //Which one to choose depends on whether the target is inside the 18 yard box
  	  int rand = DDMath.getPositiveRandom() % 100;
  	  // The box checked belongs to the opposing team's pitch side. Inside it the odds are 20%
  	  // 16384, 10% 2048, 20% 512 and 50% 1024; outside, 30% 512 and otherwise 0.
  	  if (GameLogic.isObjectIn18YardBox(targetPlayer, teamGetPitchSide(targetPlayer[12] ^ 1)))
  	  {
  		  if (rand < 20)
  			  passFlags = 16384;
  		  else if (rand < 30)
  			  passFlags = 2048;
  		  else if (rand < 50)
  			  passFlags = 512;
  		  else
  			  passFlags = 1024;
  	  }
  	  else if (rand >= 70)
  	  {
  		  passFlags = 512;
  	  }
  	  return passFlags;
    }
    

    public static final void objectResetVelocity(int[] object)
    {
      object[3] = 0;
      object[4] = 0;
      object[5] = 0;
    }
    
    public static final void objectCopyValues(int[] fromObject, int[] toObject, int startPos, int len)
    {
    	// The same index range is used on both arrays; len 0 copies nothing.
    	for (int i = 0; i < len; i++)
    	{
    		toObject[startPos + i] = fromObject[startPos + i];
    	}
    }
    
    
    public static final void AnimatePass(int[] player, int[] passTarget, int flags, int nextState)
    {
      GameLogic.m_matchNextState = nextState;
      m_animationPassTarget = passTarget;
      m_animationPassFlags = flags;
      
      if((flags & 0x20) != 0)
          m_ballStorage[6] |= 8;
      
      // Flag bit 1 picks state 190, otherwise 191.
      if ((flags & 1) == 0)
      {
  		playerSetState(player, 0, 0, 191);
  	  }
  	  else
  	  {
  		  playerSetState(player, 0, 0, 190);	  
  	  }
      // The duration is read after playerSetState, so it reflects whatever player[63] holds after
      // the state change.
      player[30] = GameRender.animationGetDuration(player[63]);
    }
    

    
    public static final void AnimateShot(int[] player)
    {
      playerSetState(player, 0, 0, 38);
      // Control type 2 is the controller-driven team, whose control player is cleared here.
      if (teamGetControlType(player[12]) == 2)
      {
    	  //remove control so the controller can get it back
    	  GameLogic.m_controller[player[12]].setControlPlayer(null);
      }
      player[30] = GameRender.animationGetDuration(player[63]);
    }
    
    public static int shootCalculateShotType(int[] player, int team, int idealshottype)
    {
    	
      int result = 0;
      // The ideal type is stored before it is checked; an unlisted type yields 0, so the last shot
      // type becomes 0.
      m_shootLastIdealShotType = idealshottype;
      switch(idealshottype)
      {
      	//Calculate shot type
      	case 3:
      	{
      		result = shootCalculateShotTypeTargeted(player,team);
      		break;
      	}
      	case 0:
      	{
      		result = shootCalculateShotTypeMicroGame(player,team);
      		break;
      	}      	
      	case 2:
      	{
      		result = shootCalculateShotTypeSideFooted(player,team);
      		break;
      	}
      	case 1:
      	{
      		result = shootCalculateShotTypeLobShot(player,team);
      		break;
      	}
      	case 4:
      	{
      		result = shootCalculateShotTypeHeader(player,team);
      		break;
      	}
      	case 5:
      	{
      		result = shootCalculateShotTypeVolley(player,team);
      		break;
      	}
      	case 6:
      	{
      		result = shootCalculateShotTypeFirstTimeShot(player,team);
      		break;
      	}
      	default:
      	{
      		break;
      	}
      }
      
      debugshottype = result >> 2;
      m_shootLastShotType = result >> 2;
      
      return result;
    }
    
    public static int shootCalculateShotTypeTargeted(int[] player, int team)
    {
    	if(GameLogic.m_matchPrevState == 8)
    		GameLogic.m_shootingPlayerShotType = 10;
    	else
      		GameLogic.m_shootingPlayerShotType = 8;
      		
    	//Work out shot direction from the target's distance to the pitch centre
    	int shotdirection = DDMath.abs((GameLogic.m_setPieceTargetObject[0] - 10948) / 908);
    	shotdirection = DDMath.min(shotdirection, 2);
    	
    	
    	int mgresult = GameLogic.m_controller[team].m_microGame.getResult();
		
    	//If AI Plays Then It Uses Random
    	if(teamGetControlType(team) == 0)
    	{
    		int temp;
    		temp = mgresult = 1;
    		
    		// Only the low five bits are kept (0..31), and 5..31 count as on target: 27 of 32
    		// outcomes.
    		if(DDMath.abs( DDMath.getRandom() & 0x1f) > 4)
    			temp = 2;
    		
    		mgresult=temp;
    		
    		shotdirection = DDMath.getPositiveRandom() % 3;
      	}
    	
    	boolean ontarget;
    	int result;
    	
    	if(mgresult == 2)
    	{
    		ontarget = true;
    		// rand is 0..19: in match state 8, 14 of 20 values beat the keeper; otherwise 5 of 20.
    		int rand = DDMath.getPositiveRandom() % 20;
    		boolean beatKeeper;

			if (GameLogic.m_matchState == 8)
			{
				beatKeeper = rand >= 6 ? true : false;
			}
			else
			{
				beatKeeper = rand >= 15 ? true : false;
			}

			if (GameLogic.m_gameMode == 2
					&& XMLMenuSystem.m_currTutorial == 5)
			{
				beatKeeper = true;
				XMLMenuSystem.m_tutorialComplete[12] = true;
			}

    		if(shotdirection == 1)
    		{			     		
    			if(GameLogic.m_setPieceTargetObject[ 2 ] > 312)
    			{
    				if(beatKeeper)
    					result = 11;
    				else
    				{    					
    					//choose a random height
    					switch(DDMath.getPositiveRandom() % 3)
    					{
    						case 0:
    							result = 4;
    							break;
    						case 1:
    							result = 5;
    							break;
    						default:
    							result = 2;
    							break;
    					}
    				}
    			}
    			else
    			{    				
    				if(beatKeeper)
    					result = 11;
    				else
    					result = 4;
    			}
    		}
    		else
    		{
    			if(GameLogic.m_setPieceTargetObject[ 2 ] > 312)
    			{
    				if(beatKeeper)
    					result = 9;
    				else
    				{
    					if((DDMath.getPositiveRandom() % 2) == 0)
    						result = 1;
    					else
    						result = 3;
    				}
    			}
    			else
    			{	
    				if(beatKeeper)
    					result = 8;
    				else
    				{
    					if((DDMath.getPositiveRandom() % 2) == 0)
    						result = 7;
    					else
    						result = 6;
    				}
    			}    			    		
    		}
    	}
    	else
    	{
    		ontarget = false;
        	int wide = GameLogic.m_controller[team].m_microGame.getMarkerAccuracy();
        	
        	if(shotdirection == 1)
        		result = 18;
        	else
        	{
        		if(wide < 25)
        			result = 13;
        		else //by default
        			result = 12;
        	}
    	}
    	
    	// Index 67 counts shots on target and 68 shots off target for the shooter's slot
    	// player[9].
    	if(ontarget)
    		m_playerStorage[team][player[9]][67]++;
    	else
    		m_playerStorage[team][player[9]][68]++;

    	// The shot type sits above bit 2 and the direction in the low two bits;
    	// shootCalculateShotType undoes this with >> 2. Example: type 11 with direction 2 gives
    	// 46, and 46 >> 2 is 11 again.
    	return result << 2 | shotdirection;
    }
    
    
    public static int shootCalculateShotTypeMicroGame(int[] player, int team)
    {
      int result = 0;
      int[] keeper = m_playerStorage[team ^ 1][0];
      int distancetogoal;
      int dX = 12311;
      
  	  int keeperleft;
  	  int keeperright;
  	  
  	  boolean positionallybeatenkeeper = false;
  	  int playerX = player[0];
  	  int gkX = keeper[0];
  	  
  	  // 12311 is half of 24622, the x bound used in keepPositionWithinPitch.
  	  dX = DDMath.abs(playerX - dX);
  	  
  	  // positionallybeatenkeeper is still false here, so this always writes 0; later branches may
  	  // overwrite it.
  	  GameLogic.m_shootingPlayerShotType = positionallybeatenkeeper ? 1 : 0;
      
      int goaly;
      int dirgoalfaceleft;
      int dirgoalfaceright;
      
      int playerY;
      int gkY;
      

      if(player[14] == 0 ||
         GameLogic.m_gameMode == 3 || 
         (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4))
      {      
        goaly = 32015 - player[1];
        dirgoalfaceleft = DDMath.atan(11012 - playerX, goaly);
      	dirgoalfaceright = DDMath.atan(13610 - playerX, goaly);
      	playerY = player[1];
      	gkY = keeper[1];
      	positionallybeatenkeeper = (player[1] > keeper[1]) ? true : false;
      }
      else
      {
      	goaly = player[1];
      	dirgoalfaceright = DDMath.atan(11012 - playerX, -goaly);
      	dirgoalfaceleft = DDMath.atan(13610 - playerX, -goaly);
      	playerY = player[1];
  		gkY = keeper[1];
      	positionallybeatenkeeper = (player[1] < keeper[1]) ? true : false;
      }
      
      
      dX *= dX;      
      
      
      goaly *= goaly;
      
      // Squares are shifted down by 16 before the root, so distancetogoal comes out in units of
      // 256 and "<< 8" restores the pitch scale. The largest sum, 12311² + 32015², is about
      // 1.18e9, which still fits in an int.
      distancetogoal =  DDMath.sqrtRout((dX + goaly) >> 16);
      
      if ( ( distancetogoal << 8 ) >= 4633 )
      {
	      //Long range shot
    	  GameLogic.m_shootingPlayerShotType = 9;
      }
      
 
      int r = (distancetogoal << 8) - 2048;
      
      int playerstatrange = player[39] * 2560 / 100;
      
      int savechancemin;
      int savechanagemax;
      int savechancerange;
      if (teamGetControlType(team) == 0)
      {
          savechancemin = GameLogic.m_difficultySettingHumanSavePercantage * 20 / 100;
          savechanagemax = GameLogic.m_difficultySettingHumanSavePercantage * 70 / 100;
      	  savechancerange = savechanagemax - savechancemin;
      }
      else
      {
    	  savechancemin = GameLogic.m_difficultySettingAISavePercentage * 20 / 100;
          savechanagemax = GameLogic.m_difficultySettingAISavePercentage * 70 / 100;
      	  savechancerange = savechanagemax - savechancemin;
      }
      
      //Save chance grows with distance, the shooter's stat widens the range
      r *= savechancerange;
      savechancerange += playerstatrange;
      int keeperSaveChance = (r  / savechancerange) + savechancemin;
      // Shots closer than 2048 give a negative r, so the chance can drop below the minimum; the
      // clamp brings it back to 20..70 percent of the setting.
      int keeperSaveChance1 = DDMath.min(DDMath.max( keeperSaveChance, savechancemin), savechanagemax); 
      
      //Angles to both sides of the keeper
      keeperleft = gkX - 768;
      keeperleft = DDMath.atan(keeperleft - playerX, gkY - playerY);
      keeperright = gkX + 768 - playerX;
      keeperright = DDMath.atan(keeperright, gkY - playerY);
      
      boolean shootercanseeleft,shootercanseeright;
      
      // A side counts as visible only when its goal direction lies outside the angles to the two
      // points 768 either side of the keeper.
      shootercanseeleft = DDMath.angleRangeCheck(dirgoalfaceleft, keeperleft, keeperright) ? false : true;
      shootercanseeright = DDMath.angleRangeCheck(dirgoalfaceright, keeperleft, keeperright) ? false : true;
      
      int shotdirection;

      if(positionallybeatenkeeper )
	  {
		  //Tap it in the goal
		  debugshottype = 14;
		  m_playerStorage[team][ player[ 9 ] ][ 67 ] ++;
    	  // This value is already packed and is returned as is at the end: 57 is 14 << 2 | 1, so
    	  // direction 1 goes with debug type 14.
    	  result = 57;
      }
      else if ( (distancetogoal << 8 ) > 10240 && (GameLogic.m_gameMode != 2 || XMLMenuSystem.m_currTutorial == 6) )
      {
    	  //just rocket it
    	  debugshottype = 19;
		  m_playerStorage[team][ player[ 9 ] ][ 68 ] ++;
		  result = (debugshottype << 2) | 0x01;
      }
      else if( GameLogic.m_gameMode == 2 && GameLogic.m_setPieceShotType )
      {
    	  debugshottype = 9;
    	  // Already packed as well: 37 is 9 << 2 | 1.
    	  result = 37;
      }
      else
      {
    
	      // The marker position is mirrored by player[14], so the same marker side picks the same
	      // goal side whichever way the team attacks.
	      if(player[ 14 ] == 0)
	    	  	shotdirection = ( GameLogic.m_controller[team].m_microGame.m_markerPosition < 50) ? 0 : 2;	  
	      else
	    	  	shotdirection = ( GameLogic.m_controller[team].m_microGame.m_markerPosition > 50) ? 0 : 2;
	      
	      boolean ontarget;
	      
	      if ( GameLogic.m_controller[team].m_microGame.getResult() == 2)
	      {
	    	  ontarget = true;
	    	  
	    	  // The random value is 0..99, so a save chance of 39 lets values 40..99 beat the
	    	  // keeper.
	    	  boolean beatKeeper = (DDMath.getPositiveRandom() % 100) > keeperSaveChance1;
	    	  if(GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6)
	    		  beatKeeper = true;
	    	  
	    	  //Keeper blocks the chosen side
	    	  if((shotdirection == 0 && !shootercanseeleft) || (shotdirection == 2 && !shootercanseeright))
	    	  {
	    		  if ( keeper[36] < 8 )
	    		  {
	    			  result = beatKeeper ? 9 : 4;
	    			  GameLogic.m_shootingPlayerShotType = 1;
	    		  }
	    		  else if(beatKeeper)
	    		  {
	    			  GameLogic.m_shootingPlayerShotType = 1;
		    		  result = 9;
	    		  }
	    		  else //missed
	    		  {
	            		  	switch(DDMath.getPositiveRandom() % 4)
	            		  	{
								case 0: result = 1;	break;
								case 1: result = 2;	break;
								case 2:	result = 3;	break;
								case 3: result = 6;
									break;
								default:
									break;		
							}
	    		  }    	    		  
	    	  }
	    	  else if(beatKeeper)
	    	  {
	    		  switch(DDMath.getPositiveRandom() % 3)
	    		  {
	    		  	case 0:
	    		  		GameLogic.m_shootingPlayerShotType = 2;
	    		  		result = 8;
	    		  		break;
	    		  	case 1:
	    		  		GameLogic.m_shootingPlayerShotType = 1;
	    		  		result = 9;
	    		  		break;
	    		  	case 2:
	    		  		GameLogic.m_shootingPlayerShotType = 1;
	    		  		result = 11;
	    		  		break;
	    		  	default:
	    		  		break;
	    		  }
	    	  }
	    	  else
	    	  {
		    			       switch(DDMath.getPositiveRandom() % 6)
		    			       {
								case 0: 
									result = 3;
									break;
								case 1: 
									result = 1;
									break;
								case 2:	
									result = 6;		
									break;
								case 3: 
									result = 7;		
									break;
		    			       	case 4: result = 2;
									break;
		    			       	case 5: result = 5;
									break;
		    			       	default:
		    			       		break;
		    			       }
	    	  }
	      }
	      else //no perfect hit
	      {
	    	  ontarget = false;
	    	  
	          int wide = DDMath.abs(GameLogic.m_controller[team].m_microGame.getDistToGreenZone());
	          // When bit 0x400 of the distance is set, the result is 18, the same as a near miss.
	          if((wide & 0x400) != 0)
	        		result = 18;
	        	else if(wide < 7) //so close
	        	{
	        	    result = 18;
	        	}
	        	else if(wide < 15) //half way there
	        	{
	        		result = 13;
	        	}
	        	else if(wide < 25) //almost there
	        	{
	        		result = 13;
	        	}
	        	else //so far away
	        	{
	        		result = 12;
	        	}
	      }
    	  
    	  if(ontarget)
    		  m_playerStorage[team][player[9]][67]++;
    	  else
    		  m_playerStorage[team][player[9]][68]++;
    	
	      return result << 2 | shotdirection;
      } 

      return result;
    }

    /**
     * These methods pick a shot outcome from the shooter's position, stats and random rolls. Each
     * updates the match statistics as it goes.
     */
    // The returned value holds the shot type in the upper bits and the shot direction in the lowest two bits.
    public static int shootCalculateShotTypeSideFooted(int[] shootingplayer, int team) {
        // The shot kind is published through GameLogic before any branch, so every outcome of a
        // side-footed shot reports 7.
        GameLogic.m_shootingPlayerShotType = 7;

        int shotType = 0;
        int shotdirection = 0;

        // Teams are indexed 0 and 1, so team ^ 1 is the opponent. Its slot 0 is taken as the
        // goalkeeper.
        int[] goalkeeper = m_playerStorage[team ^ 1][0];

        int dirgoalfacecentre;
        int dirgoalfaceleft;
        int dirgoalfaceright;
        boolean positionallybeatenkeeper;

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int diffY;

        // the attacking direction decides which goal line the shot is aimed at
        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
            dirgoalfaceright = DDMath.atan(11012 - shootingplayer[0], -shootingplayer[1]);
            dirgoalfacecentre = DDMath.atan(12311 - shootingplayer[0], -shootingplayer[1]);
            dirgoalfaceleft = DDMath.atan(13610 - shootingplayer[0], -shootingplayer[1]);
            positionallybeatenkeeper = shootingplayer[1] < goalkeeper[1];
        } else {
            // 32015 is the far goal line. The other branch measures from y = 0.
            diffY = 32015 - shootingplayer[1];
            // Facing the other goal swaps which post is left and which is right. The goal centre x
            // is 12311, and the posts are 1299 to either side.
            dirgoalfaceleft = DDMath.atan(11012 - shootingplayer[0], diffY);
            dirgoalfacecentre = DDMath.atan(12311 - shootingplayer[0], diffY);
            dirgoalfaceright = DDMath.atan(13610 - shootingplayer[0], diffY);
            positionallybeatenkeeper = shootingplayer[1] > goalkeeper[1];
        }

        // Both squares are summed before the shift, so the root is taken of a scaled-down value.
        // For diffX 0 and diffY 4608, 21233664 >> 16 is 324, and the root is 18.
        int distancetogoal = DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16);

        // check if the shot is taken inside the finishing zone
        // (this is a small area on the field, from where there is a good chance to score a goal)
        boolean shottargetinfinishingzone;
        if (diffX <= 5760) {
            if (diffY <= 4608) {
                shottargetinfinishingzone = true;
            } else {
                shottargetinfinishingzone = false;
            }
        } else {
            shottargetinfinishingzone = false;
        }

        // calculate keeper's odds against the shooter
        int q = ((distancetogoal << 8) - 2048);
        // Higher stat[39] raises r and lowers the save chance, while distance raises q. With stat
        // 50, r is 1280 + 14592 = 15872; at distance 18, q is 4608 - 2048 = 2560, so 128000 /
        // 15872 + 20 gives a chance of 28. The result is clamped to 20..70.
        int r = ((((shootingplayer[39] * 2560) / 100)) + 14592);
        int keeperSaveChance = DDMath.min(DDMath.max((q * 50) / r + 20, 20), 70);

        int dirgoalkeeperleft = DDMath.atan(goalkeeper[0] - 768 - shootingplayer[0], goalkeeper[1] - shootingplayer[1]);
        int dirgoalkeeperright = DDMath.atan(goalkeeper[0] + 768 - shootingplayer[0], goalkeeper[1] - shootingplayer[1]);

        // This orders the two keeper edge angles so that angleRangeCheck always gets the smaller
        // bound first. The shooter sees a goal point only when its direction lies outside this
        // span of the keeper's position plus or minus 768.
        if (dirgoalkeeperleft > dirgoalkeeperright) {
            int temp = dirgoalkeeperleft;

            dirgoalkeeperleft = dirgoalkeeperright;
            dirgoalkeeperright = temp;
        }

        // calculate left-facing view
        boolean shootercanseeleft = DDMath.angleRangeCheck(dirgoalfaceleft, dirgoalkeeperleft, dirgoalkeeperright) ? false : true;

        // calculate right-facing view
        boolean shootercanseeright = DDMath.angleRangeCheck(dirgoalfaceright, dirgoalkeeperleft, dirgoalkeeperright) ? false : true;

        // calculate centreish-facing view
        boolean shootercanseecentre = DDMath.angleRangeCheck(dirgoalfacecentre, dirgoalkeeperleft, dirgoalkeeperright) ? false : true;

        if (positionallybeatenkeeper || (shootercanseeleft && shootercanseecentre && shootercanseeright)) {
            // debugshottype is set only on the fixed-value branches. Elsewhere it keeps its
            // previous value.
            debugshottype = 14;
            m_playerStorage[team][shootingplayer[9]][67]++;
            // This is a pre-packed value, type 14 with direction 1 (14 << 2 | 1 = 57). The
            // set-piece 37 (9 << 2 | 1) and the lob 41 (10 << 2 | 1) follow the same packing.
            shotType = 57;
        } else if (GameLogic.m_gameMode == 2 && GameLogic.m_setPieceShotType) {
            debugshottype = 9;
            shotType = 37;
        } else {
            // When both posts are open, half the time the left post is dropped, so the branch
            // below aims right (direction 2) instead of always left.
            if (shootercanseeleft && shootercanseeright && (DDMath.getPositiveRandom() % 100 < 50)) {
                shootercanseeleft = false;
            }

            boolean onTarget = DDMath.getPositiveRandom() % 100 < shootingplayer[54];

            boolean success = false;
            // The extra 20 makes a side-footed success harder than a header or volley success
            // against the same keeper chance, and it also needs the finishing zone.
            if ((DDMath.getPositiveRandom() % 100) > (keeperSaveChance + 20) && shottargetinfinishingzone) {
                success = true;
            }

            // Tutorial 4 in mode 2 always succeeds, whatever the rolls say.
            if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 4) {
                success = true;
            }

            int range;
            if (shootercanseecentre) {
                if (goalkeeper[36] < 4) {
                    range = 17;
                } else if (onTarget) {
                    if (success) {
                        range = 8;
                    } else {
                        range = 7;
                    }
                } else {
                    range = 13;
                }

                // A centre view aims with direction 1. With no view, the direction stays 0.
                shotdirection = 1;
            } else if (!shootercanseeleft && !shootercanseeright) {
                if (onTarget) {
                    range = 4;
                } else {
                    range = 13;
                }
            } else {
                // left / right foot
                shotdirection = shootercanseeleft ? 0 : 2;

                range = 0;
                if (onTarget && (goalkeeper[36] < 10)) {
                    range = 8;
                } else if (onTarget) {
                    if (success) {
                        switch (DDMath.getPositiveRandom() % 2) {
                            case 0:
                                range = 8;
                                break;
                            case 1:
                                range = 16;
                                break;
                        }
                    } else {
                        switch (DDMath.getPositiveRandom() % 3) {
                            case 0:
                                range = 7;
                                break;
                            case 1:
                                range = 6;
                                break;
                            case 2:
                                range = 13;
                                break;
                        }
                    }
                } else {
                    switch (DDMath.getPositiveRandom() % 2) {
                        case 0:
                            range = 13;
                            break;
                        case 1:
                            range = 12;
                            break;
                    }
                }
            }

            // Slot 67 counts on-target shots and slot 68 off-target shots. The beaten-keeper
            // branch counts 67 on its own, and the set-piece branch counts neither.
            if (onTarget) {
                m_playerStorage[team][shootingplayer[9]][67]++;
            } else {
                m_playerStorage[team][shootingplayer[9]][68]++;
            }
            // The range goes in the upper bits and the direction in the low two bits. Range 8
            // aimed right (2) packs to 34.
            shotType = (range << 2) | shotdirection;
        }

        return shotType;
    }

    public static int shootCalculateShotTypeHeader(int[] shootingplayer, int team) {
        GameLogic.m_shootingPlayerShotType = 0;

        int shotdirection = 0;

        int shotType = 0;

        int[] goalkeeper = m_playerStorage[team ^ 1][0];

        boolean positionallybeatenkeeper;

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int diffY;

        // Slot 77 and team slot 18 are counted for every header, including beaten-keeper and
        // set-piece outcomes. Slots 67/68 are counted only in the final branch.
        m_playerStorage[team][shootingplayer[9]][77]++;
        m_teamStorage[team][18]++;

        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
            positionallybeatenkeeper = shootingplayer[1] < goalkeeper[1];
        } else {
            diffY = 32015 - shootingplayer[1];
            positionallybeatenkeeper = shootingplayer[1] > goalkeeper[1];
        }

        int distancetogoal = DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16);

        // check if the shot is taken inside the finishing zone
        // (this is a small area on the field, from where there is a good chance to score a goal)
        boolean shottargetinfinishingzone;
        if (diffX <= 5760) {
            if (diffY <= 4608) {
                shottargetinfinishingzone = true;
            } else {
                shottargetinfinishingzone = false;
            }
        } else {
            shottargetinfinishingzone = false;
        }

        // calculate keeper's odds against the shooter
        int q = ((distancetogoal << 8) - 2048);
        int r = ((((shootingplayer[39] * 2560) / 100)) + 14592);
        int keeperSaveChance = DDMath.min(DDMath.max((q * 50) / r + 20, 20), 70);

        // send shot
        if (positionallybeatenkeeper) {
            debugshottype = 14;
            shotType = 57;
        } else if (GameLogic.m_gameMode == 2 && GameLogic.m_setPieceShotType) {
            debugshottype = 9;
            shotType = 37;
        } else {
            boolean onTarget = false;
            boolean success = false;

            // A header can be on target only from inside the finishing zone, and then only when
            // the roll is under stat[40].
            if (shottargetinfinishingzone && ((DDMath.getPositiveRandom() % 100) < shootingplayer[40])) {
                onTarget = true;
            }

            // Unlike the side-footed shot, success here needs only to beat the save chance, with
            // no added 20.
            if ((DDMath.getPositiveRandom() % 100) > keeperSaveChance) {
                success = true;
            }

            if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 4) {
                success = true;
            }

            // calculate header type shot
            if (onTarget) {
                if (success) {
                    if ((DDMath.getRandom() & 1) == 0) {
                        shotType = 9;
                    } else {
                        shotType = 8;
                    }
                    // Both success types set the same shot kind, 4, except for stat[28] values 92
                    // and 96, which use 6.
                    if (shootingplayer[28] != 92 && shootingplayer[28] != 96) {
                        GameLogic.m_shootingPlayerShotType = 4;
                    } else {
                        GameLogic.m_shootingPlayerShotType = 6;
                    }
                } else {
                    switch (DDMath.getPositiveRandom() % 5) {
                        case 0:
                            shotType = 2;
                            break;

                        case 1:
                            shotType = 7;
                            break;

                        case 2:
                            shotType = 6;
                            break;

                        case 3:
                            shotType = 4;
                            break;

                        case 4:
                            shotType = 16;
                            break;
                    }
                }
            } else {
                // off target / high
                switch (DDMath.getPositiveRandom() % 6) {
                    case 0:
                    case 1:
                    case 2:
                        shotType = 13;
                        break;
                    case 3:
                        shotType = 12;
                        break;
                    case 4:
                        shotType = 16;
                        break;
                    case 5:
                        shotType = 15;
                        break;
                }
            }

            if (onTarget) {
                m_playerStorage[team][shootingplayer[9]][67]++;
            } else {
                m_playerStorage[team][shootingplayer[9]][68]++;
            }

            // shotdirection is never changed here, so headers always pack direction 0.
            shotType = (shotType << 2) | shotdirection;
        }

        return shotType;
    }

    public static int shootCalculateShotTypeLobShot(int[] shootingplayer, int team) {
        int shotdirection = 0;

        int shotType;

        GameLogic.m_shootingPlayerShotType = 3;

        int[] goalkeeper = m_playerStorage[team ^ 1][0];

        boolean positionallybeatenkeeper;

        int distancetogoal;

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int diffY;

        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
            positionallybeatenkeeper = shootingplayer[1] < goalkeeper[1];
        } else {
            diffY = 32015 - shootingplayer[1];
            positionallybeatenkeeper = shootingplayer[1] > goalkeeper[1];
        }

        distancetogoal = DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16);

        // a lob only finds the goal from close enough
        boolean shottargetinfinishingzone;
        // The root here is taken without the >> 16 scaling, so 6400 is compared in unscaled units.
        // For diffX 0 and diffY 6000, the root is 6000 and the shot is inside.
        if (DDMath.sqrtRout((diffX * diffX) + (diffY * diffY)) < 6400) {
            shottargetinfinishingzone = true;
        } else {
            shottargetinfinishingzone = false;
        }

        // keeper's odds against the shooter (not used for lobs)
        int q = ((distancetogoal << 8) - 2048);
        int r = ((((shootingplayer[39] * 2560) / 100)) + 14592);
        DDMath.min(DDMath.max((q * 50) / r + 20, 20), 70);

        // send shot
        if (positionallybeatenkeeper) {
            debugshottype = 14;
            m_playerStorage[team][shootingplayer[9]][67]++;
            shotType = 57;
        } else if (GameLogic.m_gameMode == 2) {
            debugshottype = 10;
            shotType = 41;
        } else {
            int keeperDistFromLine;
            // This measures the keeper's depth from its own line by the attacking side alone. More
            // than 512 out offers range 10 or 2, and otherwise 5 or 18.
            if (shootingplayer[14] == 0) {
                keeperDistFromLine = 32015 - goalkeeper[1];
            } else {
                keeperDistFromLine = goalkeeper[1];
            }

            int range;
            if (shottargetinfinishingzone) {
                if (keeperDistFromLine > 512) {
                    if (DDMath.getPositiveRandom() % 100 < 50) {
                        range = 10;
                    } else {
                        range = 2;
                    }
                } else if (DDMath.getPositiveRandom() % 100 < 50) {
                    range = 5;
                } else {
                    range = 18;
                }
            } else {
                range = 18;
            }

            // For a lob, the on-target counter follows the zone test rather than a skill roll.
            if (shottargetinfinishingzone) {
                m_playerStorage[team][shootingplayer[9]][67]++;
            } else {
                m_playerStorage[team][shootingplayer[9]][68]++;
            }

            shotType = (range << 2) | shotdirection;
        }

        return shotType;
    }

    public static int shootCalculateShotTypeVolley(int[] shootingplayer, int team) {
        int shotdirection = 0;

        int shotType = 0;

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int diffY;

        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
        } else {
            diffY = 32015 - shootingplayer[1];
        }

        int distancetogoal = DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16);

        // This is true from a scaled distance of 19 (4864) upward. Distance 18 gives 4608, which
        // is under 4633, and selects kind 5.
        if ((distancetogoal << 8) >= 4633) {
            GameLogic.m_shootingPlayerShotType = 9;
        } else {
            GameLogic.m_shootingPlayerShotType = 5;
        }

        // calculate keeper's odds against the shooter
        int q = ((distancetogoal << 8) - 2048);
        int r = ((((shootingplayer[39] * 2560) / 100)) + 14592);
        int keeperSaveChance = DDMath.min(DDMath.max((q * 50) / r + 20, 20), 70);

        // (this is a small area on the field, from where there is a good chance to score a goal)
        boolean shottargetinfinishingzone;
        if (diffX <= 5760) {
            // The volley zone reaches deeper than the side-footed and header zones (6912 against
            // 4608).
            if (diffY <= 6912) {
                shottargetinfinishingzone = true;
            } else {
                shottargetinfinishingzone = false;
            }
        } else {
            shottargetinfinishingzone = false;
        }

        boolean onTarget = false;

        // Inside the zone a volley is always on target. Outside it, the roll must be under half of
        // stat[38], so a stat of 80 gives a 40% chance.
        if (shottargetinfinishingzone || ((DDMath.getPositiveRandom() % 100) < (shootingplayer[38] >> 1))) {
            onTarget = true;
        }

        boolean success = (DDMath.getPositiveRandom() % 100) > keeperSaveChance;

        if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 4) {
            success = true;
        }

        if (onTarget) {
            if (success) {
                if ((DDMath.getRandom() & 1) == 0) {
                    shotType = 9;
                } else {
                    shotType = 11;
                }
            } else {
                switch (DDMath.getPositiveRandom() % 3) {
                    case 0:
                        shotType = 3;
                        break;
                    case 1:
                        shotType = 1;
                        break;
                    case 2:
                        shotType = 2;
                        break;
                }
            }

        } else // off-target
        {
            switch (DDMath.getPositiveRandom() % 8) {
                case 0:
                case 1:
                case 2:
                    shotType = 13;
                    break;

                case 3:
                case 4:
                case 5:
                    shotType = 12;
                    break;

                case 6:
                    shotType = 16;
                    break;

                case 7:
                    shotType = 15;
                    break;
            }
        }

        // Volleys always count, since this method has no beaten-keeper or set-piece exit.
        m_playerStorage[team][shootingplayer[9]][77]++;
        m_teamStorage[team][18]++;
        if (onTarget) {
            m_playerStorage[team][shootingplayer[9]][67]++;
        } else {
            m_playerStorage[team][shootingplayer[9]][68]++;
        }

        shotType = (shotType << 2) | shotdirection;

        return shotType;
    }

    public static int shootCalculateShotTypeFirstTimeShot(int[] shootingplayer, int team) {
        //initial value
        int shotType = 18;

        GameLogic.m_shootingPlayerShotType = 0;

        // A first-time shot always aims at a post, never centre (direction 1).
        int shotdirection = (DDMath.getPositiveRandom() % 100) < 50 ? 0 : 2;

        boolean success = (DDMath.getPositiveRandom() % 100) < shootingplayer[38];

        // a timing microgame overrides the stat-based outcome
        if (GameLogic.m_controller[team].m_microGame.m_type == 1) {
            if (GameLogic.m_controller[team].m_microGame.getResult() == 2) {
                success = true;
            } else {
                success = false;
            }
        }

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int[] goalkeeper = m_playerStorage[team ^ 1][0];

        int diffY;
        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
        } else {
            diffY = 32015 - shootingplayer[1];
        }

        // too far out for a proper shot
        if (DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16) > 15360) {
            shotType = 19;
        } else if (success) {
            m_playerStorage[team][shootingplayer[9]][67]++;
            switch (DDMath.getPositiveRandom() % 4) {
                case 0:
                    shotType = 9;
                    break;

                case 1:
                    shotType = 8;
                    break;

                case 2:
                    shotType = 11;
                    break;

                case 3:
                    shotType = 16;
                    break;
            }
        } else // choose a lesser skilled shot-type
        {
            m_playerStorage[team][shootingplayer[9]][68]++;
            switch (DDMath.getPositiveRandom() % 4) {
                case 0:
                    shotType = 5;
                    break;

                case 1:
                    shotType = 3;
                    break;

                case 2:
                    shotType = 2;
                    break;

                case 3:
                    shotType = 16;
                    break;
            }
        }

        // Types 18 and 19 pack with the random post direction, the same as the others.
        shotType = (shotType << 2) | shotdirection;

        return shotType;
    }

	/////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// FUNCTION : shootAim()

	// DESCRIPTION:
	//		the function will look where to aim the shot based on the shot type and the shot direction.
	//		base information held in the look up table m_shotTypeTable[] that holds the goalkeeper state
	//		and the target flags for each shot type.
	//
	// INPUTS:
	//		player - player object	(int *				player					,					 in		)			
	//		team - shooting team			(int			team				,					 in		)
	//		shottype - type of shot			(int			shottype				,					 in		)
	//		shotdirection - direction the shot is going			(int			shotdirection				,					 in		)
	//
	//
	// RETURNS:
	//		shotflags to be passed back to the shootBall to take further course of action, 0x2 if the ball is going in the air
	//
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public static int shootAim( final int []player, int team, final int shottype, final int shotdirection)	
	{		
		// count shots of these types for the team
		switch(shottype)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 15:
			case 17:
				// Only these types are counted in slot 9. Types 0, 12, 13, 14, 16 and above are
				// not.
				m_teamStorage[team][9]++;
				break;
		}
		
		GameLogic.m_shootingPlayer = player;
		int shotflags = 0;
			
		
		// if shot type == Air shot
		if( m_idealShotType == 2 )
		{
			shotflags |=2;	// set the bit that the ball has been kicked in the air 
		}
		
			// get the opposing goalkeeper - the first player of the opposing team
		int [] keeper = m_playerStorage[ team^1][0];

		// the first in the table represents the goalkeeper state required, the second represents the ideal ways the goalkeeper can stop the shot
		int shottableoffset=shottype*2;
			// store the keeper's current properties
		objectCopyValues(keeper,m_tempPlayer,0,9);

		// The table holds two ints per shot type, the keeper state then the target flags, so the
		// shot type must be below half its length.
		int keepertargetstate = m_shotTypeTable[shottableoffset + 0];
		int shottableflags = m_shotTypeTable[shottableoffset + 1];

		// if the goalkeeper needs to dive along the ground
		if ( ( shottableflags & 1 ) != 0 )
		{
			int keepertargetanimation = m_stateLookUpTable[keepertargetstate*4+0];
			int targetdirection;

			// find out which way keeper will be facing given the situation
			if ( GameLogic.m_gameMode == 3 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
			{
				targetdirection = 128; // force to face upfield
			}
			else
			{
				targetdirection = keeper[ 14 ];
			}

			// turn towards the side the shot is going to
			if( shotdirection == 0 )
			{
				// Facing 128 turns 32 either side of it, and any other facing is treated as facing
				// 0, giving 224 or 32. A centre shot keeps the facing unchanged.
				if( targetdirection == 128 )
				{
					targetdirection= 160;		
				}
				else
				{
					targetdirection= 224;		
				}
			}
			else if( shotdirection == 2 )
			{
				if( targetdirection == 128 )
				{
					targetdirection= 96;		
				}
				else
				{
					targetdirection= 32;		
				}
			}		

			

			// get the direction of the animation that most closely resembles the preferred direction of the goalkeeper has it had to dive...
			int goalkeeperdirectionatdive = calculateNearestAnimationDirection(keepertargetanimation,targetdirection);
			
			// The projection covers only the frames after the animation's action time.
			int numberofdiveframes = ( GameRender.animationGetDuration(keepertargetanimation) - GameRender.animationGetActionTime(keepertargetanimation) );

			int dflag=1024;	 

			if (keepertargetstate == 46)
				dflag = 0;

			// Any direction other than 0, including centre, takes the 0x200 side bit.
			if( shotdirection == 0)
				dflag|=0x100;
			else
				dflag|=0x200;


			// calculate the keeper's position at the end of the dive
			CalcDive(m_tempPlayer, 1, dflag, keepertargetanimation, true);	
			Trajectory.calculateTrajectoryPosition(m_tempPlayer,1,numberofdiveframes);	

			// Eight entries per shot type, one per keeper direction, so the direction must stay
			// within 0 to 7. For example, shot type 3 facing direction 5 reads entry 29.
			int offset = (  shottype * 8 ) + goalkeeperdirectionatdive;
			// The byte entry is a dive frame index, and each frame owns three shorts (x, y, z) in
			// the hands table. For example, if the entry is 4, offset2 is 12 and entries 12 to 14
			// are read. Entries are signed bytes, so only 0 to 127 index forward.
			int offset2 = ( m_goalkeeperDiveFrameOffsetsList[offset] ) * 3;
			m_ballhandoffX		= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 0]; 
			m_ballhandoffY		= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 1];
			m_ballhandoffZ		= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 2];
			
			m_shotTargetObject[0]=m_tempPlayer	[0]	+m_ballhandoffX;

			m_shotTargetObject[1]=m_tempPlayer	[1]	+m_ballhandoffY;

			m_shotTargetObject[2]=m_tempPlayer	[2]	+m_ballhandoffZ;

		}
		// if the goalkeeper needs to dive up in the air
		else if ( ( shottableflags & 2 ) != 0 )
		{
			int targetdirection;

			// find out which way keeper will be facing given the situation
			if ( GameLogic.m_gameMode == 3 
				 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
			{
				targetdirection = 128; // force to face upfield
			}
			else
			{
				targetdirection = keeper[ 14 ];
			}

			int keepertargetanimation = m_stateLookUpTable	[keepertargetstate*4+0];

			// get the direction of the animation that most closely resembles the preferred direction of the goalkeeper has it had to dive...
			int goalkeeperdirectionatdive = calculateNearestAnimationDirection(keepertargetanimation,targetdirection);

			int numberofdiveframes = ( GameRender.animationGetDuration(keepertargetanimation) - GameRender.animationGetActionTime(keepertargetanimation) );

			// calculate the keeper's position at the end of the dive
			CalcDive(m_tempPlayer, 2, 0, keepertargetanimation, true);
			Trajectory.calculateTrajectoryPosition(m_tempPlayer,1,numberofdiveframes);

			
			// place the offsets to the keeper's hands in the target
			int offset = ((shottype*8) +goalkeeperdirectionatdive);
			int offset2 = (m_goalkeeperDiveFrameOffsetsList[offset])*3;

			m_ballhandoffX	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 0]; 
			m_ballhandoffY	= 0;
			m_ballhandoffZ	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 2];
			
			// The target height becomes the jump constant plus the hand height, not the projected
			// dive height.
			m_tempPlayer[2] = GameLogic.KEEPER_JUMP_VELOCITY;

			m_shotTargetObject[0]=m_tempPlayer	[0]	+m_ballhandoffX;
			m_shotTargetObject[1]=m_tempPlayer	[1]	+m_ballhandoffY;
			m_shotTargetObject[2]=m_tempPlayer	[2]	+m_ballhandoffZ;
		}
		// if the goalkeeper goes for a deflection in the air
		else if ( ( shottableflags & 8 ) != 0 )
		{
			int targetdirection;

			// find out which way keeper will be facing given the situation
			if ( GameLogic.m_gameMode == 3 
				 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
			{
				targetdirection = 128; // force to face upfield
			}
			else
			{
				targetdirection = keeper[ 14 ];
			}

			int keepertargetanimation = m_stateLookUpTable	[keepertargetstate*4+0];

			// get the direction of the animation that most closely resembles the preferred direction of the goalkeeper has it had to dive...
			int goalkeeperdirectionatdive = calculateNearestAnimationDirection(keepertargetanimation,targetdirection);

			// place the offsets to the keeper's hands in the target
			int offset = ((shottype*8) +goalkeeperdirectionatdive);
			int offset2 = (m_goalkeeperDiveFrameOffsetsList	[offset]*3);

			m_ballhandoffX	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 0]; 
			m_ballhandoffY	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 1];
			m_ballhandoffZ	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 2];

			// This branch never projects the copy forward, so the target is the keeper's current
			// position plus the hand offset.
			m_shotTargetObject[0]=m_tempPlayer	[0] + m_ballhandoffX;
			m_shotTargetObject[1]=m_tempPlayer	[1] + m_ballhandoffY;
			m_shotTargetObject[2]=m_tempPlayer	[2] + m_ballhandoffZ;
		}
		// high shot to one side of the goal
		else if ( ( shottableflags & 0x10 ) != 0 )
		{
			// calculate random target
			if (shotdirection == 0 )
			{
				m_shotTargetObject[0] = DDMath.getPositiveRandom()%512 + 11076;
			}
			else
			{
				m_shotTargetObject[0] = 13546 - DDMath.getPositiveRandom()%512;
			}			
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32014 : 1);
			// The result of getRandom()%624/4 lies within ±155, and after abs the height is 312 to
			// 467.
			m_shotTargetObject[2] = DDMath.abs(DDMath.getRandom() % 624 / 4) + 312;
		}
		else if ( ( shottableflags & 0x800 ) != 0 )
		{
			// calculate random target
			m_shotTargetObject[0] = DDMath.getRandom()%681 + 12311;
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32014 : 1);
			// The height is 468 to 623.
			m_shotTargetObject[2] = DDMath.getPositiveRandom()%156 + 468;
		}
		else if ( ( shottableflags & 0x20 ) != 0 )
		{
			// calculate random target
			if (shotdirection == 0)
				m_shotTargetObject[0] = DDMath.getPositiveRandom()%2726/6 + 11402;
			else if (shotdirection == 1)
				m_shotTargetObject[0] = DDMath.getRandom()%2726/6 + 12311;
			else
				m_shotTargetObject[0] = 13220 - DDMath.getPositiveRandom()%2726/6;


			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32143 : -128);
			m_shotTargetObject[2] = DDMath.getPositiveRandom()%624/2;
			shotflags |= 2;

			// from far away aim the bounce short of the target
			int dist = DDMath.calcHorizontalDist( player, m_shotTargetObject );
			// Beyond 10240 the target is pulled back along the same line so the ball lands 5120
			// short of it. For example, at a distance of 15000 it lands 9880 from the player. The
			// sin and cos results are scaled by 65536, hence the shift by 16.
			if ( dist > 10240 )
			{
				int bounceposition = 5120;
				int dir = DDMath.calcAngle( player, m_shotTargetObject );
				int bouncedist = dist - bounceposition;
				m_shotTargetObject[0] = player[0] + (DDMath.sin(dir)*bouncedist >> 16);
				m_shotTargetObject[1] = player[1] + (bouncedist*DDMath.cos(dir) >> 16);
				m_shotTargetObject[2] = DDMath.getPositiveRandom()%624/8;
			}
		}
		// centre of the goal
		else if ( ( shottableflags & 0x40 ) != 0 )
		{
			m_shotTargetObject[0] = 12311;
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32014 : 1);
			m_shotTargetObject[2] = 468;
			// This assigns rather than ORs, so the air bit set from m_idealShotType is dropped for
			// centre shots.
			shotflags = 1;
		}
		// DRIVEN
		else if ( ( shottableflags & 0x80 ) != 0 )
		{
			if (shotdirection == 0)
			{
				// x is 8223 to 9585, or 15037 to 16399 on the other side.
				m_shotTargetObject[0] = 9585 - DDMath.getPositiveRandom() % 2726/2;
			}
			else
			{
				m_shotTargetObject[0] = DDMath.getPositiveRandom() % 2726/2 + 15037;
			}
			
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32015 : 0);
			if (GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
				m_shotTargetObject[2] = GameLogic.m_setPieceTargetObject[2];
			else
				m_shotTargetObject[2] = 312;
		}
		//DRIVEN
		else if ( ( shottableflags & 0x100 ) != 0 )
		{
			// x is 9928 to 10608, or 14014 to 14694 on the other side.
			int rand = DDMath.getPositiveRandom() % 681;
			if (shotdirection == 0)
			{
				m_shotTargetObject[0] = 10608 - rand;
			}
			else
			{
				m_shotTargetObject[0] = rand + 14014;
			}
			
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32015 : 0);
			if (GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
				m_shotTargetObject[2] = GameLogic.m_setPieceTargetObject[2];
			else
				m_shotTargetObject[2] = 312;
		}
		// along the ground
		else if ( ( shottableflags & 0x200 ) != 0 )
		{
			if (shotdirection == 0)
			{
				// x is 10847 to 11050, or 13572 to 13775 on the other side.
				m_shotTargetObject[0] = 11050 - DDMath.getPositiveRandom() % 204;
			}
			else 
			{
				m_shotTargetObject[0] = DDMath.getPositiveRandom() % 204 + 13572;
			}
			
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32014 : 1);
			m_shotTargetObject[2] = 0;
		}
		// at the bar, height depends on the micro game result
		else if ( ( shottableflags & 0x400 ) != 0 )
		{
			int heightonbar = DDMath.getPositiveRandom() % 204;
			if (m_shootLastIdealShotType == 0)
			{
				if (GameLogic.m_controller[team].m_microGame.getResult() != 2)
					heightonbar = DDMath.max(heightonbar, 121);
			}
			// abs keeps x at 12311 to 13673.
			m_shotTargetObject[0] = DDMath.abs(DDMath.getRandom() % 1363) + 12311;
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32015 : 0);
			m_shotTargetObject[2] = heightonbar + 522;
		}
		// over the goal
		else if ( ( shottableflags & 0x2000 ) != 0 )
		{
			m_shotTargetObject[0] = DDMath.getRandom() % 1363 + 12311;
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32015 : 0);
			m_shotTargetObject[2] = 936;
		}
		// aim towards the goal centre but stop short of it
		else if ( ( shottableflags & 0x4000 ) != 0 )
		{
			int goalx = 12311;
			int goaly;
			if ((teamGetPitchSide(team) == 0) || (GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 )))
			{
				goaly = 32015;
			}
			else
			{
				goaly = 0;
			}
			int dir = DDMath.atan(goalx - m_ballStorage[0], goaly - m_ballStorage[1]);
			// The target stops 4633 short of the goal centre but is never nearer than 1280 to the
			// ball. For example, from 10000 away the target is 5367 along the line to goal.
			int length = DDMath.calcHorizontalDist(m_ballStorage, goalx, goaly) - 4633;
			length = DDMath.max(length, 1280);
			m_shotTargetObject[0] = m_ballStorage[0] + (DDMath.sin(dir)*length >> 16);
			m_shotTargetObject[1] = m_ballStorage[1] + (DDMath.cos(dir)*length >> 16);
			m_shotTargetObject[2] = 0;
			shotflags |= 0x4000;
		}
		
		//If the target is beyond the high bounce range, pull it in to that range
		//and halve its height
		if ( ( shottableflags & 0x1000 ) != 0 )
		{
			// This check runs after whichever target branch was taken and measures from the ball,
			// not the player. A target more than 4096 away is moved to exactly 4096 along the same
			// angle, and its height is halved.
			int shotavdist = DDMath.calcHorizontalDist( m_ballStorage, m_shotTargetObject );
			if(	shotavdist > 4096 )
			{
				int shotdir								= DDMath.calcAngle( m_ballStorage, m_shotTargetObject );
				int lowdistx									= 4096;
				m_shotTargetObject[0]	= m_ballStorage[0] +(DDMath.sin( shotdir )*lowdistx>>16);
				m_shotTargetObject[1]	= m_ballStorage[1] +(DDMath.cos( shotdir )*lowdistx>>16);
				m_shotTargetObject[2]	>>= 1;
				shotflags |= 0x1000;
			}
		}	
	
		// if a goalkeeper state is associated with the shot then get the keeper into that state
		if ( m_shotTypeTable[shottableoffset + 0] != 0 )
		{
			playerSetState( keeper, 0, 0 , 31);
			keeper[ 29 ] = keepertargetstate;
		}

		return shotflags;		
	}
	


	/////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// FUNCTION : shootGetBallSpeed()

	// DESCRIPTION:
	//		the function will calculate the appropriate speed  
	//
	// INPUTS:
	//
	//		shottaker - shot taker object	(int	*			shottaker				,					 in			)
	//		shotDist - distance to goal			(int			shotDist				,					 in			)
	//		shotFlags - shotflags passed back from shootAim (int			shotFlags				,					 in			)
	//		useRandoms - add a random variation to the speed (boolean			useRandoms				,					 in			)
	//
	//
	// RETURNS:
	//		speed to be set for the ball to initiate...
	//
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public static int shootGetBallSpeed( final int[] shottaker, int shotDist, int shotFlags, final boolean useRandoms )
	{
		int shotspeed;

		// SPEED
		// if it is a shot from close range
		if ( shotDist < 6400 )
		{
			// shottaker[39] scales from the minimum speed toward the maximum in hundredths. A
			// value of 50 lands halfway between them, a value of 0 or less gives the minimum, and
			// a value above 100 exceeds the maximum.
			int axialDiff = ( shottaker[ 39 ] * ( GameLogic.SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE ) );
			shotspeed =  GameLogic.SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE + ( ( axialDiff > 0 ? axialDiff / 100 : 0 ) );

			// random variation added to the base speed
			if ( useRandoms )
			{
				// abs limits the extra speed to 0 to 24.
				shotspeed += DDMath.abs(DDMath.getRandom()%25);
			}
		}
		// if it is a shot from medium range
		else if ( shotDist < 8960 )
		{
			int axialDiff = ( shottaker[ 39 ] * ( GameLogic.SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE ) );
			shotspeed =  (GameLogic.SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE + ( ( axialDiff > 0 ? axialDiff / 100 : 0 ) ));
			if ( useRandoms )
			{
				shotspeed += DDMath.getRandom()%50;
			}
		}
		// if it is a shot from long range
		else
		{
			int axialDiff = ( shottaker[ 39 ] * ( GameLogic.SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE ) );
			shotspeed = GameLogic.SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE + ( ( axialDiff > 0 ? axialDiff / 100 : 0 ) );
			if ( useRandoms )
			{
				shotspeed += DDMath.getRandom()%50;
			}
		}

		
		// if trajectory is high set high shot up 
		if ( GameLogic.m_trajectoryType == 3 )
		{
			// The boost is divided by the frame rate to keep it per frame. For example, it adds
			// 128 at 30 frames per second and 256 at 15. A frame rate of zero throws.
			shotspeed += 3840/(GameImpl.m_inGameFrameRate);
		}

		return shotspeed;
	}

    /* Shooting and passing */
    private static void shootKickBall(int[] player, int flags) {
        int ballx = m_ballStorage[0];
        int bally = m_ballStorage[1];
        int ballz = m_ballStorage[2];

        int x = (m_shotTargetObject[0] - ballx);
        int y = (m_shotTargetObject[1] - bally);
        int z = (m_shotTargetObject[2] - ballz);
        int swerveamountx = 0;
        int swerveamounty = 0;

        int dist = DDMath.sqrtRout((x  * x) + (y * y));

        m_shootLastDistance = dist;
        m_shootLastPlayer = player;

        // This assignment replaces every ball flag with 16, unlike passBall, which clears and sets
        // single bits.
        m_ballStorage[6] = 16;
        // Adds to counter 8 of the shooter's team, indexed by player[12].
        m_teamStorage[player[12]][8]++;
        m_playerWithBall = null;
        GameLogic.m_controller[ player[12] ].m_shootBall = false;

        int trajectoryDist;
        if ((flags & 2) != 0) {

            if (m_idealShotType == 6) {

                trajectoryDist = DDMath.min(dist, 7680);
            } else {
                trajectoryDist = dist;
            }
        } else {
            // With player[39] at 80 the cap is 2048 + 16640 = 18688.
            int maxTrajectoryDistance = player[39] * 2560 / 100 + 16640;
            trajectoryDist = DDMath.min(dist, maxTrajectoryDistance);
        }

        if (trajectoryDist < dist) {
            // We have limited the distance of the shot so remap the X and Y value of the shot.
            int ratio = (trajectoryDist * 100) / dist;
            x = (x * ratio) / 100;
            y = (y * ratio) / 100;
        }

        int groundSpeed = shootGetBallSpeed(player, trajectoryDist, 0, true);
        if ((flags & 0x1000) != 0) {
            groundSpeed += trajectoryDist >> 5;
        }

        // The +1 keeps at least one frame when the distance is shorter than one frame's travel.
        int trajectoryFrames = trajectoryDist / groundSpeed + 1;

        if ((flags & 0x4000) != 0) {
            trajectoryFrames += GameImpl.m_inGameFrameRate;
        } else if ((flags & 1) != 0) {
            // Multiplying by 768 then shifting by 8 triples the frames for a lob before the cap
            // applies.
            trajectoryFrames = (trajectoryFrames * 768) >> 8;
            trajectoryFrames = DDMath.min(trajectoryFrames, GameLogic.SHOT_LOB_MAX_FRAMES);

        } else if (m_idealShotType == 1) {
            trajectoryFrames += (GameImpl.m_inGameFrameRate >> 1);
        }

        if ((m_idealShotType == 3) && (GameLogic.m_setPieceType == 0))
        {
        	switch (GameLogic.m_trajectoryType)
        	{
        	// Case 2 adds a quarter second and then falls through to share the swerve setup of
        	// cases 0 and 1.
        	case 2:
        		trajectoryFrames += (GameImpl.m_inGameFrameRate / 4);
        		// Fall through
            case 0:
        	case 1:
        		m_passTargetObject[2] = 486;
        		calculateSwerveForShot(m_ballStorage, GameLogic.m_setPieceTargetObject, GameLogic.m_trajectoryType);
        		swerveamountx = m_calculatedSwerveX;
        		swerveamounty = m_calculatedSwerveY;
        		trajectoryFrames += (GameImpl.m_inGameFrameRate / 5);
        		break;

        	case 3:
            	m_passTargetObject[2] = 0;
            	break;

            default:
            	break;
        	}

        } else if (m_idealShotType == 4) {
            if (m_shotTargetObject[2] < 312) {
                // Add an extra delay on low targets
                trajectoryFrames += GameImpl.m_inGameFrameRate / 8;
            }
            else if ((player[28] != 96) && (player[28] != 161))
            {
        		trajectoryFrames += GameImpl.m_inGameFrameRate / 2;
        	}
        	else
        	{
        		trajectoryFrames += GameImpl.m_inGameFrameRate / 4;
        	}
        }

        // x and y may have been shortened above, but z always reaches the full target height.
        Trajectory.setupTrajectory( m_ballStorage,
                0,
                trajectoryFrames,
                ballx,
                bally,
                ballz,
                ballx + x,
                bally + y,
                ballz + z,
                swerveamountx,
                swerveamounty);

        // Offside flags are refreshed only after the ball's new state is set.
        GameLogic.refereeUpdateOffsidePlayerFlags(false);
    }

    public static final void Clearance(int[] player, int teamnum, int clearance_type) {

        final int CLEARANCE_TYPE_VOLLEY          = 0;
        final int CLEARANCE_TYPE_KEEPER          = 1;
        final int CLEARANCE_TYPE_PLAYER          = 2;
        final int CLEARANCE_TYPE_HEADER          = 3;
        final int CLEARANCE_TYPE_STANDING_TACKLE = 4;
        final int CLEARANCE_TYPE_FLICK_UPS       = 5;
        final int CLEARANCE_TYPE_CONTROL_BALL    = 6;

        int force = 0;
        int angle = 0;
        int zAngle = 0;

        switch (clearance_type) {
        case CLEARANCE_TYPE_VOLLEY:
            force = GameLogic.PLAYER_CLEARANCE_TACKLE_BALL_SPEED;
            angle = player[22] + (DDMath.getRandom() % 14);
            zAngle = 10;
            break;

        case CLEARANCE_TYPE_KEEPER:
            force = GameLogic.KEEPER_CLEARANCE_BALL_SPEED;
            angle = player[14] + (DDMath.getRandom() % 20);
            zAngle = 21;
            break;

        case CLEARANCE_TYPE_PLAYER:
            force = GameLogic.PLAYER_CLEARANCE_BALL_SPEED;
            angle = player[22] + (DDMath.getRandom() % 15);
            zAngle = 21;
            break;

        case CLEARANCE_TYPE_HEADER:
            force = GameLogic.PLAYER_CLEARANCE_HEADER_BALL_SPEED;
            angle = player[22] + (DDMath.getRandom() % 64);
            zAngle = 42;
            break;

        case CLEARANCE_TYPE_STANDING_TACKLE:
            force = GameLogic.PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED;
            angle = player[22] + (DDMath.getRandom() % 14);
            zAngle = 17;
            break;

        case CLEARANCE_TYPE_FLICK_UPS:

            // The minimum is per frame, so it scales with frame rate: 25 fps gives 102 and 12 fps
            // gives 213.
            final int MIN_SPEED    = (int)((5 * 512.0) / GameImpl.m_inGameFrameRate);
            // Multiplying by 100 and shifting by 8 keeps about 39% of the current ball speed.
            force = DDMath.max((ballGetSpeed() * 100) >> 8, MIN_SPEED);
            angle = player[14] + (DDMath.getRandom() % 21);
            zAngle = 32;
            break;

        case CLEARANCE_TYPE_CONTROL_BALL:
            force = GameLogic.PLAYER_CLEARANCE_CONTROL_BALL_SPEED;
            angle = ballCurrentDirection();
            zAngle = 3;
            break;
        }

        // The ball is freed and its toucher recorded before the velocity is written.
        ballSetToFreeBall();
        ballSetLastTouchPlayer(player);

        // sin and cos return fixed point, and the shift by 16 brings the product back to ball
        // units. Angle 0 drives the ball along +y.
        m_ballStorage[3] = (force * DDMath.sin(angle)) >> 16;
        m_ballStorage[4] = (force * DDMath.cos(angle)) >> 16;
        m_ballStorage[5] = (force * DDMath.sin(zAngle)) >> 16;

        GameLogic.m_controller[teamnum].m_shootBall = false;
        GameLogic.m_controller[teamnum].m_clearBall = false;

        m_playerWithBall = null;

        GameLogic.refereeUpdateOffsidePlayerFlags(false);
    }

    public static final void passBall(int[] player, int[] passTarget, int flags) {

        // Clearing 0x100 here matters because only the non-trajectory branches set it again.
        m_ballStorage[6] &= ~0x2120;

        m_ballStorage[6] |= 4;
        if ((flags & 0x20) != 0) {
            m_ballStorage[6] |= 8;
        }

        m_passTargetObject[0] = passTarget[0];
        m_passTargetObject[1] = passTarget[1];
        m_passTargetObject[2] = 0;

        int x = passTarget[0] - player[0];
        int y = passTarget[1] - player[1];

        int playerDist;
        if (passTarget == GameLogic.m_setPieceTargetObject) {
            playerDist = DDMath.sqrtRout((x  * x) + (y * y));
        } else {
            // A stored per-player distance in coarser units, multiplied by 256. The set-piece
            // target object has no such field, so its distance is measured.
            playerDist = passTarget[36] << 8;
        }

        int passDist = playerDist;
        int trajectoryDist = passDist;
        boolean usetrajectory = true;
        int trajectoryMinDuration = 1;
        int swerveamountx = 0;
        int swerveamounty = 0;

        if (passTarget.length > 9 && passTarget[9] == 0) {
            swerveamountx = 0;
        }

        if (teamGetControlType(GameLogic.m_possession) == 0) {
            GameLogic.m_controller[GameLogic.m_possession ^ 1].setControlPlayer(null);
        }

        if (GameLogic.m_controller[GameLogic.m_possession].m_tappedPass) {
            m_passType = 0;

            if ((flags & 0x18) != 0) {
                // x and y are squared in place and then recomputed from the adjusted target below.
                x *= x;
                y *= y;
                passDist = DDMath.sqrtRout(x + y);

                int passTime = passDist / getPassSpeed(playerDist, flags);
                setPassTargetPosition(player, passTarget, passTime, flags);

                int angle = DDMath.calcAngle( passTarget, player);
                // Inside this angle window the target shifts sideways by eight times
                // passTarget[7]. The sign depends on which side of 12311 the target stands.
                if (angle > 114 && angle < 142) {
                    int offset = passTarget[0] < 12311
                             ?  (passTarget[7] << 3) :  -(passTarget[7] << 3);
                    m_passTargetObject[0] += offset;
                }

                x = m_passTargetObject[0] - player[0];
                y = m_passTargetObject[1] - player[1];

                usetrajectory = false;
                m_ballStorage[6] |= 0x100;

                // The loop runs the launch speed back from the final speed. Each frame divides by
                // friction/256, so the ball slows to THROUGH_BALL_FINAL_SPEED on arrival. With
                // friction 240, a final speed of 100 becomes 106 after one frame.
                int passFrames = passDist / GameLogic.GROUND_PASS_AVERAGE_SPEED;
                int passSpeed = GameLogic.THROUGH_BALL_FINAL_SPEED;
                // Raise the final speed by the friction once per frame of travel
                while (passFrames-- > 0) {
                    passSpeed = (passSpeed << 8) / GameLogic.m_friction;
                }
                // The velocity uses the adjusted x and y but divides by the passDist measured
                // before the target moved.
                m_ballStorage[3] = passSpeed * x / passDist;
                m_ballStorage[4] = passSpeed * y / passDist;
            } else if (passDist < 1280) {
                // This is a very short pass - aim at the player and
                // just set the correct speed.
                usetrajectory = false;
                m_ballStorage[6] |= 0x100;

                int passSpeed;
                int passFrames;
                if(GameLogic.m_controller[GameLogic.m_possession].m_returningOneTwoPassPlayer == passTarget) {
                    passSpeed = GameLogic.GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS;
                    passFrames = passDist / GameLogic.GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS;
                } else {
                    passSpeed = GameLogic.GROUND_PASS_FINAL_SPEED;
                    passFrames = passDist / GameLogic.GROUND_PASS_AVERAGE_SPEED;
                }
                // Same back-calculation as the through ball, one division per frame of expected
                // travel.
                while (passFrames-- > 0) {
                    passSpeed = (passSpeed << 8) / GameLogic.m_friction;
                }
                m_ballStorage[3] = passSpeed * x / passDist;
                m_ballStorage[4] = passSpeed * y / passDist;
            } else {
                int passTime = playerDist / getPassSpeed(playerDist, flags);
                trajectoryMinDuration = setPassTargetPosition(player, passTarget, passTime, flags);
                x = m_passTargetObject[0] - player[0];
                y = m_passTargetObject[1] - player[1];
                passDist = DDMath.sqrtRout((x  * x) + (y * y));

                // The trajectory covers 45% of the distance and duration: a passDist of 10000
                // gives 4500.
                trajectoryDist = ((passDist * 45) / 100);
                trajectoryMinDuration = ((trajectoryMinDuration * 45) / 100);
                x = ((x * 45) / 100);
                y = ((y * 45) / 100);
            }
        } else if (GameLogic.m_controller[GameLogic.m_possession].m_headerPass) {
            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(flags);

            // A header pass travels at most 3840. It lasts at least one extra second of frames.
            trajectoryDist = DDMath.min(playerDist, 3840);
            trajectoryMinDuration = trajectoryDist / getPassSpeed(playerDist, flags);
            trajectoryMinDuration += GameImpl.m_inGameFrameRate;

        } else if (GameLogic.m_controller[GameLogic.m_possession].m_microgamePass) {

            int markerZone = 1;
            if (GameLogic.m_controller[GameLogic.m_possession].m_setPieceMicroGamePass) {

                // 0x8000 makes setPassTargetPosition choose type 6 and excludes this pass from the
                // 80% shortening below.
                flags |= 0x8000;

                switch(GameLogic.m_trajectoryType)
                {
                case 0:
                case 1:
                case 2:
                    {
                        m_passTargetObject[2] = 486;
                        calculateSwerveForPass(m_ballStorage, GameLogic.setPieceGetCurrentTarget(), GameLogic.m_trajectoryType);
                        calculateAttackingPassOffset(m_ballStorage, GameLogic.setPieceGetCurrentTarget(), GameLogic.m_trajectoryType);
                        swerveamountx = m_calculatedSwerveX;
                        swerveamounty = m_calculatedSwerveY;
                        break;
                    }
                case 3:
                    {
                        m_passTargetObject[2] = 0;
                        break;
                    }
                default:
                    break;
                }
            }

            // This overwrites the height chosen in the switch above, but the swerve values are
            // kept.
            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(flags);
            int passTime = playerDist / getPassSpeed(playerDist, flags);
            trajectoryMinDuration = setPassTargetPosition(player, passTarget, passTime, flags);
            x = m_passTargetObject[0] - player[0];
            y = m_passTargetObject[1] - player[1];
            passDist = DDMath.sqrtRout((x * x) + (y * y));

            if(teamGetControlType(GameLogic.m_possession) == 2){
                markerZone = GameLogic.m_controller[ GameLogic.m_possession ].m_microGame.getMarkerZone();
            }

            if (markerZone != 1) {
                // Scale the pass by the distance to the green zone of the microgame.
                int pass_modifier = 100 + GameLogic.m_controller[ GameLogic.m_possession ].m_microGame.getDistToGreenZone();

                // Below 100 the shortfall is doubled. A distance of -20 gives 80, then 40, so 40%
                // of the pass. A distance of 30 gives 130%.
                if(pass_modifier < 100){
                    pass_modifier = pass_modifier >> 1;
                }

                trajectoryDist = (passDist * pass_modifier / 100);
                trajectoryMinDuration = ((trajectoryMinDuration * pass_modifier) / 100);
                x = ((x * pass_modifier) / 100);
                y = ((y * pass_modifier) / 100);
            } else if(!GameLogic.m_controller[GameLogic.m_possession].m_crossBall
                    && !GameLogic.m_controller[GameLogic.m_possession].m_throughBall
                    && (flags & 8) == 0
                    && (flags & 0x8000) == 0
                    && (flags & 0x20) == 0
                    && closestPlayerDistToPoint(x * 80 / 100,
                            y * 80 / 100,
                            GameLogic.m_possession ^ 1) > 1280) {
                // Shorten the pass when no opponent is close
                trajectoryDist = passDist * 80 / 100;
                trajectoryMinDuration = ((trajectoryMinDuration * 80) / 100);
                x = x * 80 / 100;
                y = y * 80 / 100;
            }
        } else {
            // This branch never calls setPassTargetPosition, so the ball aims at the target's
            // current spot.
            m_passType = 6;

            m_passTargetObject[2] = passTargetGetHeightFromPassFlags(flags);
        }

        if (usetrajectory) {
            int passSpeed = getPassSpeed(passDist, flags);
            // The duration is never shorter than trajectoryMinDuration, which starts at 1.
            int trajectoryTime = DDMath.max(trajectoryMinDuration, trajectoryDist / passSpeed);

            Trajectory.setupTrajectory(m_ballStorage,
                    0,
                    trajectoryTime,
                    player[0],
                    player[1],
                    player[2],
                    player[0] + x + 0,
                    player[1] + y + 0,
                    m_passTargetObject[2],
                    swerveamountx,
                    swerveamounty);

        }

        m_playerWithBall = null;

        GameLogic.m_controller[GameLogic.m_possession].resetAttackingActions();
        GameLogic.m_controller[GameLogic.m_possession].resetThroughBallTargets();
        GameLogic.m_lockPassTargetsPlayer = null;

        /* Outside game modes 2 and 3, let players try to intercept a pass */
        if (GameLogic.m_gameMode != 3
                && GameLogic.m_gameMode != 2) {
            GameFormation.interceptionCheckIfPlayersCanInterceptAPass();
        }
        GameFormation.interceptionCheckIfGoalKeeperCanInterceptAPass();
        if (GameLogic.m_matchState == 5) {
            GameLogic.refereeUpdateOffsidePlayerFlags(true);
        } else {
            GameLogic.refereeUpdateOffsidePlayerFlags(false);
        }
    }

    public static int getPassSpeed(int dist1, int flags){
        int result = 0;


        // This test comes first, so in match state 17 a long pass uses the medium speed even with
        // the throw-in flag. A distance of exactly 3840 falls to the next tests and still gets
        // medium. A distance of exactly 8960 gets long.
        if(GameLogic.m_matchState == 17 && dist1 > 3840){
            result = GameLogic.AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
        }
        // Check to see if it's a throw in.
        else if((flags & 0x2000) != 0){
            result = GameLogic.THROW_IN_AVERAGE_SPEED;
        }
        else if(dist1 < 3840){
            result = GameLogic.AERIAL_PASS_AVERAGE_SPEED_SHORT;
        }
        else if(dist1 < 8960){
            result = GameLogic.AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
        }
        else {
            result = GameLogic.AERIAL_PASS_AVERAGE_SPEED_LONG;
        }

        return result;

    }

    private static int setPassTargetPosition(final int[] srcobject, final int[] target, int passtime, final int passflags) {

        m_passTargetObject[0] = target[0];
        m_passTargetObject[1] = target[1];

        // Estimated distance the target can run before the ball arrives.
        int runDistance;
        int angle = DDMath.calcAngle(srcobject, target);
        if (target == GameLogic.m_setPieceTargetObject) { // Setpiece
            angle = 0;
        } else {
            // The angle is the turn between the pass line and the target's facing. Set pieces
            // force 0, so they never count as angled passes.
            angle = DDMath.abs(DDMath.calcTurnAngle(angle, target[14]));
        }

        // The order decides the type. Flag 0x10 is a through ball (2), and 0x20 is type 3.
        // Otherwise, without flag 8, an angle of 21 or more gives 6 if 0x8000 is set, 4 below 85
        // and 5 above. Everything else is 1.
        if ((passflags & 0x10) != 0) {
            m_passType = 2;
        } else if ((passflags & 0x20) != 0) {
            m_passType = 3;
        } else if ((passflags & 8) == 0
                && angle >= 21) {
            if ((passflags & 0x8000) != 0) {
                m_passType = 6;

            } else if (angle < 85) {
                m_passType = 4;
            } else {
                m_passType = 5;
            }
        } else {
            m_passType = 1;
        }

        switch (m_passType) {
        case 1:
        case 2:
            {
                final int passDirection = target[14];

                if (GameLogic.m_controller[GameLogic.m_possession].m_microgamePass) {
                    runDistance = playerEstimatePotentialMoveDist(target, passDirection, passtime, 360);
                } else if (m_passType == 3
                        || m_passType == 6) {
                    runDistance = 0;
                } else {
                    runDistance = playerEstimatePotentialMoveDist(target, passDirection, passtime, 360);
                }

                // Only look for opponents with the potential to intercept the actual ball
                final int evalDistance = runDistance * 2;
                setupPassEvalPlayerList(target, evalDistance, passDirection, 64);

                // Type 2 always uses through-ball placement and ignores the result. Other types
                // fall back to space when more than 8 opponents are near or placement fails.
                if (m_passType == 2) {
                    setPassTargetPositionThroughBall(target, passtime, runDistance, passDirection, 64, true);
                } else if (m_passEvalPlayerListCount > 8 || !setPassTargetPositionThroughBall(target, passtime, runDistance, passDirection, 64, false)) {
                    setPassTargetPositionInSpace(target, passtime);
                }
                break;
            }
        case 3:
        {
        	if (target != GameLogic.m_setPieceTargetObject) {
        		if (GameLogic.isObjectIn18YardBox(target, teamGetPitchSide(target[12] ^ 1))) {
        			// At 12 fps the lead is 0. Otherwise the target moves 1280 scaled by the
        			// cosine of its facing, so +1280 when cos is 65536.
        			int amountahead = GameImpl.m_inGameFrameRate == 12 ? 0 : 1280;
        			int angleadjust = DDMath.cos(target[14]);

        			m_passTargetObject[1] += ((amountahead * angleadjust) >> 16);
        		}
        	}
        	break;
        }
        case 4:
            {
                final int passDirection = target[14];
                runDistance = playerEstimatePotentialMoveDist(target, passDirection, passtime, 360);

                // Angled passes search a narrower radius, 1.5 times the run distance.
                final int evalDistance = runDistance * 3 / 2;
                setupPassEvalPlayerList(target, evalDistance, passDirection, 64);

                if (m_passEvalPlayerListCount > 8 || !setPassTargetPositionThroughBall(target, passtime, runDistance, passDirection, 64, false)) {
                    setPassTargetPositionInSpace(target, passtime);
                }
                break;
            }
        case 5:
            setPassTargetPositionInSpace(target, passtime);
            break;

        case 6:
            if (target == GameLogic.m_setPieceTargetObject){
            }
            break;
        default:
            break;
        }

        // Keep the landing spot within the pitch.
        keepPositionWithinPitch(m_passTargetObject);

        // At least 1 is returned, so callers always get a positive minimum duration.
        return DDMath.max(passtime, 1);

    }

    private static void setupPassEvalPlayerList(final int[] srcobject, final int distance, final int direction, final int arc) {

        // Collect the opponents within the radius and within the arc around the pass direction.

        final int defendingteam = (srcobject[12]) ^ 1;

        // Comparing squares avoids a square root. distance must stay below 46341 or the square
        // overflows.
        final int distanceSq = distance * distance;

        // The list is rebuilt on every call, and at most 11 entries are added.
        m_passEvalPlayerListCount = 0;

        for (int j = 0; j < 11; j++) {
            final int[] opponent = m_playerStorage[defendingteam][j];

            if (DDMath.calcHorizontalDistSquared(srcobject, opponent) < distanceSq) {
                final int opponentangle = DDMath.calcAngle(srcobject, opponent);
                // An arc of 128 or more accepts every direction.
                if (arc >= 128 || DDMath.abs(DDMath.calcTurnAngle(direction, opponentangle)) <= arc) {
                    // Entries are pairs of player index and angle, so the array needs room for 22
                    // ints.
                    m_passEvalPlayerList[m_passEvalPlayerListCount * 2 + 0] = j;
                    m_passEvalPlayerList[m_passEvalPlayerListCount * 2 + 1] = opponentangle;
                    m_passEvalPlayerListCount++;
                }
            }
        }
    }

    public static int m_lastdribbleTimer = 0;





    /**
     * Moves the pass target off the receiver by adding, for each opponent in the eval list, that
     * opponent's position pushed maxRunDist away along the reverse of its stored angle. With an
     * empty list the target is the receiver's own position.
     */
    private static void setPassTargetPositionInSpace(int[] passTargetPlayer, int passTime)
    {
        int maxRunDist = playerEstimatePotentialMoveDist(passTargetPlayer, passTargetPlayer[22], passTime, 256);
        // The estimate is raised to at least PASS_INTO_SPACE_MAX_RUN_DIST, so a standing receiver
        // still gets a real run.
        maxRunDist = DDMath.max(maxRunDist, GameLogic.PASS_INTO_SPACE_MAX_RUN_DIST);

        // This fills m_passEvalPlayerList with pairs: an index into the opposing team, then a
        // direction. m_passEvalPlayerListCount is the number of pairs.
        setupPassEvalPlayerList(passTargetPlayer, maxRunDist, 0, 128);

        int oppTeam = passTargetPlayer[12] ^ 1;

        int sumX = 0;
        int sumY = 0;
        for (int i = 0; i < m_passEvalPlayerListCount; i++)
        {
            int[] oppPlayer = m_playerStorage[oppTeam][m_passEvalPlayerList[i * 2 + 0]];

            // Adding 128 turns the angle by half a circle (256 units per turn). The mask wraps it,
            // e.g. 200 + 128 = 328 becomes 72.
            int pushDir = (m_passEvalPlayerList[i * 2 + 1] + 128) & 0xff;
            int pushX = oppPlayer[0] + (DDMath.sin(pushDir) * maxRunDist >> 16);
            int pushY = oppPlayer[1] + (DDMath.cos(pushDir) * maxRunDist >> 16);

            sumX += pushX - passTargetPlayer[0];
            sumY += pushY - passTargetPlayer[1];
        }

        m_passTargetObject[0] = passTargetPlayer[0] + sumX;
        m_passTargetObject[1] = passTargetPlayer[1] + sumY;
    }

    /**
     * Each opponent's reach over passTime gives an arc of blocked directions. The run direction is
     * widened left and right from idealDir until it clears them. Returns false and leaves
     * m_passTargetObject untouched when no clear side is within angleRange and force is false.
     */
    private static boolean setPassTargetPositionThroughBall(int[] passTargetPlayer,
                                                            int passTime, int runDist,
                                                            int idealDir, int angleRange, boolean force)
    {
        boolean success = false;

        //calculate radial angles
        int oppTeam = passTargetPlayer[12] ^ 1;
        // Only the first eight opponents get arcs. The widening loop below uses the same cap, so
        // it never reads arc slots that weren't written this call.
        int playersToConsider = DDMath.min(m_passEvalPlayerListCount, 8);
        for (int i = 0; i < playersToConsider; i++)
        {
            int[] oppPlayer = m_playerStorage[oppTeam][m_passEvalPlayerList[i * 2 + 0]];
            // Subtracting 64 is a quarter turn. The arc edges are the opponent's reach to either
            // side of the stored direction.
            int dir = (m_passEvalPlayerList[i * 2 + 1] - 64) & 0xff;

            int maxMoveDist = playerEstimatePotentialMoveDist(oppPlayer, dir, passTime, 256);
            int xPos = oppPlayer[0] + (DDMath.sin(dir) * maxMoveDist >> 16);
            int yPos = oppPlayer[1] + (DDMath.cos(dir) * maxMoveDist >> 16);

            m_throughBallExclusionDirs[i * 2 + 0] = DDMath.atan(xPos - passTargetPlayer[0], yPos - passTargetPlayer[1]);

            dir = (dir + 128) & 0xff;
            maxMoveDist = playerEstimatePotentialMoveDist(oppPlayer, dir, passTime, 256);
            xPos = oppPlayer[0] + (DDMath.sin(dir) * maxMoveDist >> 16);
            yPos = oppPlayer[1] + (DDMath.cos(dir) * maxMoveDist >> 16);

            m_throughBallExclusionDirs[i * 2 + 1] = DDMath.atan(xPos - passTargetPlayer[0], yPos - passTargetPlayer[1]);
        }

        int dirL = idealDir;
        int dirR = idealDir;


        int oldDirL;
        int oldDirR;
        // Stepping to one arc's edge can land inside another arc, so the scan repeats.
        do
        {
            oldDirL = dirL;
            oldDirR = dirR;

            for (int i = 0; i < m_passEvalPlayerListCount; i++)
            {
                if (i >= 8)
                    break;

                int startIndex = i * 2 + 0;
                int endIndex = i * 2 + 1;

                if (DDMath.angleRangeCheck(dirL, m_throughBallExclusionDirs[startIndex], m_throughBallExclusionDirs[endIndex]))
                {
                    dirL = m_throughBallExclusionDirs[startIndex];
                }
                if (DDMath.angleRangeCheck(dirR, m_throughBallExclusionDirs[startIndex], m_throughBallExclusionDirs[endIndex]))
                {
                    dirR = m_throughBallExclusionDirs[endIndex];
                }
            }
        }
        while (dirL != oldDirL && dirR != oldDirR);

        int angleLeft = DDMath.abs(DDMath.calcTurnAngle(idealDir, dirL));
        int angleRight = DDMath.abs(DDMath.calcTurnAngle(idealDir, dirR));

        // A pass is possible if either edge is within angleRange of idealDir.
        boolean possible = !(((angleLeft > angleRange) && (angleRight > angleRange)));

        if (possible || force)
        {
            int finalDir = 0;
            //if a free direction lies within range...
            if (possible)
            {
                //pick closest to idealDir
                if (angleLeft < angleRight)
                {
                    finalDir = dirL;
                }
                else
                {
                    finalDir = dirR;
                }
            }
            else
            {
                // This is reached only when forced with both edges out of range.
                finalDir = (DDMath.getRandom() % (angleRange / 2)) + idealDir;
            }

            m_passTargetObject[0] = passTargetPlayer[0] + (DDMath.sin(finalDir) * runDist >> 16);
            m_passTargetObject[1] = passTargetPlayer[1] + (DDMath.cos(finalDir) * runDist >> 16);
            success = true;
        }

        return success;
    }

    /**
     * Sums distance over `time` frames while currentSpeed moves toward targetSpeed at rate
     * player[44]. A speed of 256 means full runSpeed. E.g. at speed 256 with runSpeed 10, 20
     * frames give 200.
     */
    private static int playerEstimatePotentialMoveDist(int[] player, int dir, int time, int targetSpeed)
    {
        int result = 0;
        int i = 0;

        int currentSpeed = player[23];
        int runSpeed = playerCalculateRunSpeed(player);

        //special delay for airimpacts
        if ((m_animationPassFlags & 6) != 0)
        {
            i += GameRender.animationGetDuration(1) >> 1;
        }

        for (; i < time; i++)
        {
            if (currentSpeed == targetSpeed)
            {
                // Once at target speed, the remaining frames are added in one step instead of
                // looping.
                result += (currentSpeed * runSpeed >> 8) * (time - i);
                break;
            }

            currentSpeed = playerUpdateCurrentSpeed(currentSpeed, targetSpeed, player[44]);
            result += (currentSpeed * runSpeed >> 8);
        }

        return result;
    }

    /**
     * The destination is picked by the first set bit of player[17], checked in the order 2, 8, 4,
     * 0x10, else player[15]/[16]. The result is the distance divided by per-frame speed, e.g. 300
     * units at 10 per frame gives 30.
     */
    public static int playerEstimatePotentialMoveTime(int[] player)
    {
        int tx;
        int ty;

        if ((player[17] & 2) != 0)
        {
            tx = player[25];
            ty = player[26];
        }
        else if ((player[17] & 8) != 0)
        {
            tx = Trajectory.getEndX(0);
            ty = Trajectory.getEndY(0);
        }
        else if ((player[17] & 4) != 0)
        {
            tx = m_ballStorage[0];
            ty = m_ballStorage[1];
        }
        else if ((player[17] & 0x10) != 0)
        {
            tx = m_passTargetObject[0];
            ty = m_passTargetObject[1];
        }
        else
        {
            tx = player[15];
            ty = player[16];
        }

        int diffx = tx - player[0];
        int diffy = ty - player[1];
        int length = DDMath.sqrtRout(diffx * diffx + diffy * diffy);
        int speed = (player[23] * playerCalculateRunSpeed(player)) >> 8;

        // A stopped player returns 0, which also avoids dividing by zero.
        return speed == 0 ? 0 : (length / speed);
    }

    /**
     * Dive types 1 and 3 move 384 along x, or 512 with flag 0x400. Type 2 rises to the shot height
     * less 486 (543 for anim 53), never below 0.
     */
    private static void CalcDive(int[] player, int divetype, int flags, int diveanim, boolean aiming)
    {
        int targetx = player[0];
        int targety = player[1];
        int targetz = 0;
        int divedist = 384;
        int numberofdiveframes = GameRender.animationGetFramesUntilAction(diveanim);

        if ((divetype == 1) || (divetype == 3))
        {
            if ((flags & 0x400) != 0)
            {
                divedist = 512;

                // The longer dive gets twice the frames, but no more than the whole animation.
                numberofdiveframes *= 2;
                numberofdiveframes = DDMath.min(numberofdiveframes, GameRender.animationGetDuration(diveanim));
            }

            if ((flags & 0x100) != 0)
            {
                targetx -= divedist;
            }
            else if ((flags & 0x200) != 0)
            {
                targetx += divedist;
            }
        }
        else if (divetype == 2)
        {
            numberofdiveframes *= 2;
            numberofdiveframes = DDMath.min(numberofdiveframes, GameRender.animationGetDuration(diveanim));
            targetz = m_shotTargetObject[2] - 486;

            // anim 53 dives to a lower height
            if (diveanim == 53)
                targetz = m_shotTargetObject[2] - 543;

            targetz = DDMath.max(targetz, 0);
        }

        // At least one frame, so the trajectory is never given zero frames.
        numberofdiveframes = DDMath.max(numberofdiveframes, 1);

        Trajectory.setupTrajectory(player, 1, numberofdiveframes, player[0], player[1], 0, targetx, targety, targetz, 0, 0);
    }

    public static final void setupRunOntoBall(int[] player, int action)
    {
        m_playerRunningOntoBall = player;
        m_runOntoBallAction = action;
        m_runOntoBallTimer = GameLogic.RUN_ONTO_BALL_TIMEOUT;
    }

    public static int calculateNearestAnimationDirection(int animnumber, int targetDirection)
    {
        int frameoffset = -1;
        int directionadjust = 0;
        // Maps 256 angle units to 8 sectors of 32, centred on each sector, e.g. 20 → 36 >> 5 = 1.
        int direction = (targetDirection + 16 & 255) >> 5;

        // Searches outward, clockwise first, for the nearest sector that has a frame sequence.
        while (GameRender.playersAnimFrameSequences[animnumber][direction + directionadjust & 7] == null)
        {
            if (GameRender.playersAnimFrameSequences[animnumber][direction - directionadjust & 7] != null)
            {
                direction = direction - directionadjust & 7;
                return direction;
            }
            directionadjust++;
            if (frameoffset != -1)
                return direction;
        }
        direction = direction + directionadjust & 7;
        return direction;
    }

    /**
     * player[32] holds a teammate index for the short pass and -1 when there is none. Returns null
     * for a null player or no target.
     */
    public static int[] getPassTarget(int[] player)
    {
        int id = -1;
        if ((player != null) && ((id = player[32]) != -1))
        {
            return m_playerStorage[player[12]][id];
        }
        return null;
    }

    /**
     * Same as getPassTarget, but reads player[33], the long-pass slot.
     */
    public static int[] getPassTargetAlternate(int[] player)
    {
        int id = -1;
        if ((player != null) && ((id = player[33]) != -1))
        {
            return m_playerStorage[player[12]][id];
        }
        return null;
    }

    public static final void setPassTarget(int[] player, int[] target)
    {
        if (target == null)
        {
            player[32] = -1;
        }
        else
            player[32] = target[9];
    }

    public static final void setPassTargetLong(int[] player, int[] target)
    {
        player[33] = target[9];
    }

    public static final void playerUpdatePassTargetsHeader(int[] player)
    {
        int[] target;
        int savedir = player[22];

        // Facing is briefly set to a random quarter turn either way for the search. It is restored
        // before the fallback search.
        player[22] = (DDMath.getPositiveRandom() % 100 < 50) ? 64 : 192;
        target = GameLogic.nearestPlayerData(player, player[12], 4);
        player[22] = savedir;
        if (target == null)
            target = GameLogic.nearestPlayerData(player, player[12], 0, m_playerStorage[player[12]][0], null);

        // If nothing is found, the previous short target is kept.
        if (target != null)
            player[32] = target[9];

    }

    public static final void playerUpdatePassTargets(int[] player)
    {
        // Targets stay as they are while the update delay runs, while this player's targets are
        // locked, or while a pass is pending.
        if (player[34] > 0 || (((player == GameLogic.m_lockPassTargetsPlayer) && ((player[32] != -1) || (player[33] != -1)))
                               || (GameLogic.m_controller[player[12]].m_passBall)))
            return;

        int i;
        boolean ballcarrier = (player == m_playerWithBall);
        int team = player[12];
        int oldTargetShort = player[32];
        int oldTargetLong = player[33];

        // Both targets are cleared, so only this frame's candidates survive.
        player[32] = -1;
        player[33] = -1;

        int shortPassBestScore = 0x7fffffff;
        int longPassBestScore = 0x7fffffff;

        int playerDir = player[22];

        //if ball carrier in the crossing zone...
        if ((ballcarrier && GameLogic.isBallInCrossingZone(teamGetPitchSide(player[12]))) ||
            (player[28] == 10))
        {
            //override with "goal" dir
            int x;
            int y;

            x = 12311 - player[0];

            if (teamGetPitchSide(team) == 1)
            {
                y = 1543 - player[1];
            }
            else
            {
                y = 30472 - player[1];
            }

            int goalAngle = DDMath.atan(x, y);
            playerDir = goalAngle;
        }

        for (i = 0; i < 11; i++)
        {
            int[] targetPlayer = m_playerStorage[team][i];
            if (targetPlayer != player)
            {
                // Skip players who are injured
                if (targetPlayer[52] == 2)
                    continue;

                // Avoid selecting the team's last pass player
                if ((GameLogic.m_controller[team].m_playerLastPass == null) ||
                    (GameLogic.m_controller[team].m_playerLastPass != targetPlayer))
                {
                    int angle = DDMath.calcTurnAngle(playerDir, targetPlayer[35] + 128 & 255);
                    int absAngle = DDMath.abs(angle);
                    int dist = targetPlayer[36];
                    // Lower scores win. Distance weighs four times as much as angle per unit.
                    int score = (angle << 8) + (dist << 10);

                    if (dist < 30)
                    {
                        // Short passes need dist < 30 and an angle within 56 (about 79°).
                        if ((absAngle < 56) && (score < shortPassBestScore))
                        {
                            shortPassBestScore = score;
                            player[32] = targetPlayer[9];
                        }
                    }
                    else if (dist < 80)
                    {
                        // Long passes need dist 30–79, an angle within 32 (45°), and exclude
                        // player index 0.
                        if ((targetPlayer[9] != 0) && (absAngle < 32) && (score < longPassBestScore))
                        {
                            longPassBestScore = score;
                            player[33] = targetPlayer[9];
                        }
                    }
                }
            }
        }

        // Fall back to the last pass player when no other target was found
        if ((player[32] == -1) && (player[33] == -1) && ((GameLogic.m_controller[team].m_playerLastPass != null) &&
                (GameLogic.m_controller[team].m_playerLastPass[52] != 2)))
        {
            int angle = DDMath.calcTurnAngle(playerDir, GameLogic.m_controller[team].m_playerLastPass[35] + 128 & 255);
            int absAngle = DDMath.abs(angle);
            if (absAngle < 56)
                player[32] = GameLogic.m_controller[team].m_playerLastPass[9];
        }


        // Prevent flickering
        if (((player[32] != oldTargetShort) || (player[33] != oldTargetLong)) && ((player[32] != -1) || (player[33] != -1)))
        {
            player[34] = GameLogic.PASS_TARGET_UPDATE_DELAY;
        }
    }

    /**
     * The first matching flag wins, so the order of tests sets priority. Flag 8 counts only during
     * a microgame pass.
     */
    public static int passTargetGetHeightFromPassFlags(int passFlags)
    {
        int height;

        if (((passFlags & 8) != 0) && ((GameLogic.m_controller[GameLogic.m_possession].m_microgamePass)))
        {
            height = 217;
        }
        else if ((passFlags & 2) != 0)
        {
            height = 384;
        }
        else if ((passFlags & 0x804) != 0)
        {
            height = 486;
        }
        else if ((passFlags & 0x4000) != 0)
        {
            height = 256;
        }
        else if ((passFlags & 0x400) != 0)
        {
            height = (GameLogic.PLAYER_JUMP_VELOCITY >> 1) + 486;
        }
        else if ((passFlags & 0x10080) != 0)
        {
            height = 716;
        }
        else if ((passFlags & 0x200) != 0)
        {
            height = 128;
        }
        else
            height = 0;

        return height;
    }

    public static boolean playersFacingEachOther(int[] player1, int[] player2)
    {
        // check if players are facing in opposite directions
        return (DDMath.CalcModDifference(player1[22], (player2[22] - 128) & 255) < 21);
    }

    public static int grappleCalculateAIDribbleDirection(int[] player, int[] target)
    {
        int targetdir;

        // The timer is static and shared by every dribbler. A new random direction is chosen every
        // 15 calls.
        m_lastdribbleTimer--; //periodic dribble direction choice
        if (m_lastdribbleTimer <= 0)
        {
            targetdir = player[22] + (DDMath.getRandom() % 21);
            m_lastdribbleDir = targetdir;
            m_lastdribbleTimer = 15;
        }
        else
            targetdir = m_lastdribbleDir;

        int angtoplayer = DDMath.calcAngle(player, target);

        //if very close to the target, need to choose an adjusted direction
        if (DDMath.calcHorizontalDistSquared(player, target) < 262144)
            angtoplayer = player[22] + 64 * (DDMath.calcTurnAngle(player[22], angtoplayer) > 0 ? 1 : -1);

        int lowangle = (angtoplayer - 49) & 255;
        int hiangle = (angtoplayer + 49) & 255;

        //if inside the range towards the target
        if (DDMath.angleRangeCheck(targetdir, lowangle, hiangle))
        {
            //choose closest edge
            int currdirection = player[22];

            //lower edge closer to current direction
            if (DDMath.CalcModDifference(lowangle, currdirection) < DDMath.CalcModDifference(hiangle, currdirection))
            {
                targetdir = lowangle;
            }
            else
            {
                targetdir = hiangle;
            }
        }

        return targetdir;
    }

    public static final void grappleUpdateGrapplingAnimationFlags(int[] player, int[] target)
    {
        int sq_dist = DDMath.calcHorizontalDistSquared(player, target);
        // Clears bits 4 and 8 every call, so struggle flags last only while the condition holds.
        player[6] &= 0xfffffff3;

        //if players are close enough to determine that they are struggling/angled wrt each other...
        if (sq_dist < 262144)
        {
            if ((player[28] == 139) && (target[28] == 138))
            {
                player[22] = target[22];
            }
            //determine if player is behind and should do the struggle animation
            int tdir = DDMath.calcAngle(player, target);
            int moddir = DDMath.CalcModDifference(tdir, player[22]);
            // A struggle happens when the target is 32–96 units (45°–135°) off facing. The side
            // picks bit 8 or 4, and speed drops by one each call.
            if ((moddir > 32) && (moddir < 96))
            {
                //player is more behind - doing the struggle
                if (DDMath.calcTurnAngle(player[22], tdir) < 0)
                {
                    player[6] |= 8;
                    player[23]--;
                }
                else
                {
                    player[6] |= 4;
                    player[23]--;
                }
            }
        }
    }

    public static final boolean grappleCheckIfDribblerShouldBreakAwayFromTarget(int[] player, int[] target)
    {
        boolean ret = false;
        int newdirection = player[22];
        int targetdirection = target[22];
        int goaldir = player[14];

        //goal direction far from the chosen dribble direction then break away
        if ((DDMath.CalcModDifference(goaldir, newdirection) > 60) &&
                //new direction far from opp direction - i.e. if similar direction then struggle for control
                (DDMath.CalcModDifference(newdirection, targetdirection) > 56))
        {
            ret = true;
        }

        //if opp not dribbling (e.g. idle) then break away
        if (target[28] == 71 || target[28] == 0)
            ret = true;

        return ret;
    }

    public static final void markingSetMoveTargetPosition(int[] player, int[] target, int[] ball)
    {
        int dir;
        int dist;

        // m_throwAwayObject is a shared scratch point, overwritten on each call.
        m_throwAwayObject[0] = 12311;
        m_throwAwayObject[1] = (teamGetPitchSide(player[12]) == 0) ? 0 : 32015;

        dir = DDMath.calcAngle(ball, m_throwAwayObject);

        int pdir = DDMath.calcAngle(target, ball);

        dist = player[58];
        // The marker stands player[58] from the ball toward that point, then 217 further along the
        // target-to-ball direction.
        player[15] = ball[0] + (DDMath.sin(dir) * dist >> 16);
        player[16] = ball[1] + (DDMath.cos(dir) * dist >> 16);

        player[15] += (DDMath.sin(pdir) * 217) >> 16;
        player[16] += (DDMath.cos(pdir) * 217) >> 16;
    }

    public static final void markingSetMoveSpeed(int[] player, int[] target)
    {
    	m_throwAwayObject[0] = player[15];
    	m_throwAwayObject[1] = player[16];

    	// Doubling and comparing with 5242880 means distance over about 1619 (√2621440). Beyond
    	// that the speed is 0x168 (360) instead of 256.
    	if ((DDMath.calcHorizontalDistSquared(player, m_throwAwayObject) * 2) > 5242880)
    	{
    		player[23] = 0x168;
    	}
        else
        {
            // close to the target - use standard speed
            player[23] = 256;
        }
    }

     /**
      * True when the player is within a quarter turn of the ball-to-target direction, as seen from
      * the ball.
      */
     public static final boolean markingIsTargetShieldingTheBall(int[] player, int[] target)
    {
        //angle from ball to target
        int dir = DDMath.calcAngle(m_ballStorage, target);
        int lowangle = (dir - 64) & 255;
        int hiangle = (dir + 64) & 255;

        //if angle from ball to player is within the given range, then player is in shield
        return DDMath.angleRangeCheck(DDMath.calcAngle(m_ballStorage, player), lowangle, hiangle);
    }

    public static final void formationOffsetPlayerMovePosition(int[] player)
    {
    	final int center_circle_radius = 2560;
    	int circdist = center_circle_radius;
    	
    	// Smaller offset when the team is not in possession
    	if(GameLogic.m_possession != player[12])
    	{
    		circdist = 640;
    	}
    	
    	// Starts from the formation position in player[25]/[26], offset along player[60] by 2560,
    	// or by 640 without possession.
    	player[15] = player[25];
    	player[16] = player[26];
        
    	
    	// Only offset when the target is away from both ends of the pitch
		if (player[16] > 2560 && player[16] < 29455)
		{
			player[15] += DDMath.sin(player[60]) * circdist >> 16;
			player[16] += DDMath.cos(player[60]) * circdist >> 16;
		}        

        keepTargetPositionWithinPitch(player);
    }

    /**
     * Returns the index (1–10) of the nearest teammate within ±64 of the ball direction. It skips
     * self, index ltp, injured players and state 117, and returns ltp when none qualifies. Each
     * improvement also resets the run-onto-ball player and timer, so they end on the returned
     * player.
     */
    public static final int findAlternativePassTarget(int[] player, int team)
    {
        int playerFound = 1;
        int dist = (1 << 30);
        boolean plrFound = false;

        int ltp = m_ballStorage[10] >> 1;

        for (int i = 1; i < 11; i++)
        {
            int px = m_playerStorage[team][i][0];
            int py = m_playerStorage[team][i][1];
            if (m_playerStorage[team][i] != player && i != ltp)
            {
                int balldir = DDMath.calcAngle(player, m_ballStorage);
                int dir = DDMath.calcAngle(player, m_playerStorage[team][i]);

                if (m_playerStorage[team][i][52] != 2 && m_playerStorage[team][i][28] != 117)
                    if (dir < ((balldir + 64) & 255))
                    {
                        if (dir > ((balldir - 64) & 255))
                        {
                            int x = player[0] - m_playerStorage[team][i][0];
                            int y = player[1] - m_playerStorage[team][i][1];

                            if (x * x + y * y < dist)
                            {
                                dist = x * x + y * y;
                                playerFound = i;

                                m_playerRunningOntoBall = m_playerStorage[team][i];
                                m_runOntoBallTimer = GameLogic.RUN_ONTO_BALL_TIMEOUT;
                                plrFound = true;
                            }
                        }
                    }
            }
        }

        if (!plrFound)
            playerFound = ltp;

        return playerFound;
    }

    private static final int closestPlayerDistToPoint(int x, int y, int team)
    {
        int dist = -1;
        for (int i = 1; i < 11; i++)
        {
            int pX = m_playerStorage[team][i][0];
            int pY = m_playerStorage[team][i][1];
            int rX = pX - x;
            int rY = pY - y;
            int temp = rX * rX + rY * rY;
            if (temp < dist || dist == -1)
                dist = temp;
        }

        return DDMath.sqrtRout(dist);
    }

    public static final void calculateSwerveForPass(int[] start, int[] target, int trajectorytype)
    {
        int swervequantity;
        int swervedirection;
        int dist;

        dist = DDMath.calcHorizontalDist(start, target);
        // Swerve scales 4608 by dist/11520, clamped to 512–4608. E.g. dist 5760: (5760 << 8) /
        // 11520 = 128, and 128 × 4608 >> 8 = 2304.
        swervequantity = DDMath.max(DDMath.min(((dist << 8) / 11520) * 4608 >> 8, 4608), 512);

        swervedirection = DDMath.atan(target[0] - start[0], target[1] - start[1]);

        // Types 2 and 3 never swerve. Types 0 and 1 bend a quarter turn to opposite sides.
        if ((trajectorytype == 3) || (trajectorytype == 2))
            swervequantity = 0;
        else if (trajectorytype == 0)
        {
            swervedirection -= 64;
            swervedirection &= 255;
        }
        else if (trajectorytype == 1)
        {
            swervedirection += 64;
            swervedirection &= 255;
        }

        m_calculatedSwerveX = (DDMath.sin(swervedirection) * swervequantity) >> 16;
        m_calculatedSwerveY = (DDMath.cos(swervedirection) * swervequantity) >> 16;
    }

    public static final void calculateSwerveForShot(int[] shootingplayer, int[] movementtargetobject, int trajectoryType) {
        int distance = DDMath.calcHorizontalDist(shootingplayer, movementtargetobject);
        // Scales linearly so a distance of 10240 gives the full 3072. For example, distance 5120
        // gives (5120<<8)/10240 = 128, and 3072*128>>8 = 1536. The result is then clamped to
        // 512..3072.
        int maxswervemagnitude = (3072*((distance << 8) / 10240)) >> 8;
        if (maxswervemagnitude > 3072) {
            maxswervemagnitude = 3072;
        }
        if (maxswervemagnitude < 512) {
            maxswervemagnitude = 512;
        }

        int attackingendy;
        // The attacking end is y = 32015 when the team in possession has pitch side 0, otherwise y
        // = 0.
        if (teamGetPitchSide(GameLogic.m_possession) == 0) {
            attackingendy = 32015;
        } else {
            attackingendy = 0;
        }

        int targetx = 12311;
        int targety = attackingendy;
        int targetdirectionfromshootingplayer = DDMath.atan(targetx - movementtargetobject[0], targety - movementtargetobject[1]);

        if (trajectoryType == 2 || trajectoryType == 3) {
            // no swerve for these trajectories
            maxswervemagnitude = 0;
        }
        else if (trajectoryType == 1) {
            // swerve the other way
            targetdirectionfromshootingplayer = (targetdirectionfromshootingplayer + 128) & 0xFF;
        }

        m_calculatedSwerveX = ((DDMath.sin(targetdirectionfromshootingplayer) * maxswervemagnitude) >> 16);
        m_calculatedSwerveY = ((DDMath.cos(targetdirectionfromshootingplayer) * maxswervemagnitude) >> 16);
    }

    public static final void calculateAttackingPassOffset(int[] starter, int[] target, int trajectoryType) {
        // Cleared first so trajectory types other than 0 and 1 leave no offset from a previous
        // call.
        m_calculatedAttackingPassOffsetXDistance = 0;
        m_calculatedAttackingPassOffsetYDistance = 0;
        if (trajectoryType == 0 ||
            trajectoryType == 1) {
            int attackingendy;
            if (teamGetPitchSide(GameLogic.m_possession) == 0) {
                attackingendy = 32015;
            } else {
                attackingendy = 0;
            }

            int targetdirectionfromshootingplayer = DDMath.atan(12311 - target[0], attackingendy - target[1]);
            int xyoffset = calculateAttackingPassOffsetDistance(starter, target);
            m_calculatedAttackingPassOffsetXDistance = ((DDMath.sin(targetdirectionfromshootingplayer) * xyoffset) >> 16);
            m_calculatedAttackingPassOffsetYDistance = ((DDMath.cos(targetdirectionfromshootingplayer) * xyoffset) >> 16);
        }
    }

    public static final int calculateAttackingPassOffsetDistance(int[] starter, int[] target) {
        int distance = DDMath.calcHorizontalDist(starter,target);
        // For example, distance 5760 gives (5760<<8)/11520 = 128, and 1024*128>>8 = 512. From
        // 11520 onwards the result is capped at 1024. The floor is 128.
        int xyoffset = (1024*((distance << 8)/11520)) >> 8;
        if (xyoffset > 1024) {
            xyoffset = 1024;
        }
        if (xyoffset < 128) {
            xyoffset = 128;
        }
        return xyoffset;
    }

    public static final void calculateFreeKickRunUpPosition(int[] playerObject) {
        int runupangle = 0;
        int distance = 0;
        int d;
        if (GameLogic.m_setPieceMode == 1) {
            int[] targetPointObject = GameLogic.setPieceGetCurrentTarget();
            d = DDMath.calcHorizontalDist(playerObject, targetPointObject);
            runupangle = DDMath.calcAngle(m_ballStorage, targetPointObject) + 128;
            runupangle = runupangle & 0xFF; // 360 degrees -> 256
            // Run-up length is d*24/256, clamped to 512..1536. For example, d = 8192 gives 768.
            distance = DDMath.min(DDMath.max((d*24) >> 8, 512), 1536);

            if (GameLogic.m_trajectoryType == 0) {
                // Angles use 256 units per turn, so 32 is an eighth of a turn and 128 a half turn.
                runupangle = (runupangle + 32) & 0xFF;
            } else if (GameLogic.m_trajectoryType == 1) {
                runupangle = (runupangle - 32) & 0xFF;
            }
        } else if (GameLogic.m_setPieceMode == 0) {
            int[] targetPointObject = GameLogic.m_setPieceTargetObject;

            // Distance from the ball to the target.
            d = DDMath.calcHorizontalDist(m_ballStorage, targetPointObject);
            runupangle = DDMath.calcAngle(m_ballStorage, targetPointObject) + 128;
            runupangle = runupangle & 0xFF; // 360 degrees -> 256
            // Same scaling as above but clamped to 768..1792.
            distance = DDMath.min(DDMath.max((d*24) >> 8, 768), 1792);

            if (GameLogic.m_trajectoryType == 0 || GameLogic.m_trajectoryType == 1) {
                // Whether the run-up turns by +32 or -32 depends on which side of x = 12311 the
                // target lies, so curl and target side stay paired.
                if ((GameLogic.m_trajectoryType == 0 && targetPointObject[0] > 12311) ||
                    (GameLogic.m_trajectoryType == 1 && targetPointObject[0] < 12311)) {
                    runupangle = (runupangle + 32) & 0xFF;
                } else {
                    runupangle = (runupangle - 32) & 0xFF;
                }
            }
        }

        playerObject[15] = (m_ballStorage[0])+((DDMath.sin(runupangle) * distance) >> 16);
        playerObject[16] = (m_ballStorage[1])+((DDMath.cos(runupangle) * distance) >> 16);

        // 31887 is 32015 - 128, so the run-up point stays at least 128 inside both end lines used
        // as attacking ends.
        playerObject[16] = DDMath.max(playerObject[16], 128);
        playerObject[16] = DDMath.min(playerObject[16], 31887);
    }

    public static final void calculateMovePositionToSideOfPlayer(int[] playerObject, int movementDirection, int distance) {
        int runupangle = DDMath.calcAngle(playerObject, m_ballStorage);
        if (movementDirection == 0) {
            // A quarter turn (64) to either side of the direction to the ball. Direction 3 turns
            // half way round. Any other value moves straight along it.
            runupangle -= 64;
        } else if (movementDirection == 1) {
            runupangle += 64;
        } else if (movementDirection == 3) {
            runupangle += 128;
        }

        runupangle = runupangle & 0xFF; // 360 degrees -> 256

        playerObject[15] = (playerObject[0])+((DDMath.sin(runupangle) * distance) >> 16);
        playerObject[16] = (playerObject[1])+((DDMath.cos(runupangle) * distance) >> 16);
        // [21] and [22] both get the heading from the offset between the current position and the
        // new move target.
        playerObject[21] = playerObject[22] = DDMath.atan(playerObject[0]-playerObject[15],playerObject[1]-playerObject[16]);
    }

    public static final boolean projectedBallCollisionWithSpecifiedAnimation(int animation, 
            int playerx, int playery, int playerz) {
        return projectedBallCollisionWithSpecifiedAnimation(animation, 0, playerx, playery, playerz);
    }

    public static final boolean projectedBallCollisionWithSpecifiedAnimation(int animation, int timeallowanceincrement, 
            int playerx, int playery, int playerz) {
        // The ball is projected to the frame the animation reaches its action point, plus any
        // extra allowance.
        int collisiontime = GameRender.animationGetFramesUntilAction(animation) + timeallowanceincrement;
        GameLogic.ballCalculateFutureBallPosition(collisiontime);
        int horizontaldistancebetweenballandplayersq = ((int)GameLogic.m_futureBallObject[0] - playerx)*((int)GameLogic.m_futureBallObject[0] - playerx);
        horizontaldistancebetweenballandplayersq += ((int)GameLogic.m_futureBallObject[1] - playery)*((int)GameLogic.m_futureBallObject[1] - playery);

        int ballcollisionradius = m_ballStorage[7];
        // Reach is the ball's own radius from [7] plus 217. Squared distances are compared to
        // avoid a square root.
        ballcollisionradius += 217;

        int pitchheight = 152;
        // The vertical window is playerz ± 76.
        return (horizontaldistancebetweenballandplayersq <= ballcollisionradius*ballcollisionradius &&
                        GameLogic.m_futureBallObject[2] >= playerz-pitchheight/2 && GameLogic.m_futureBallObject[2] <= playerz+pitchheight/2);
    }

    ///
    /// Through Ball
    ///

    public static void throughBallUpdate() {
        int[] temp;
        Controller c = GameLogic.m_controller[GameLogic.m_possession];
        if (GameLogic.m_matchState == 2 && ballIsPossessed() && teamGetControlType(GameLogic.m_possession) == 2) {
            int[] keeper = ballGetLastTouchPlayer();
            if (GameAI.playerHasAbilityToPerformAThroughBall(keeper)) {
                // Through-ball targets are cleared when there is no controlled player or its [34]
                // is not positive.
                if (GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer == null ||
                    GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer[34] <= 0) {
                    c.resetThroughBallTargets();
                }

                temp = getPassTarget(keeper);
                if (temp != null) {
                    if (throughBallDoesTargetHavePotentialForThroughBall(temp)) {
                        c.m_throughBallTargetShort = temp;
                    }
                }

                // Now the alternate pass target.
                temp = getPassTargetAlternate(keeper);
                if (temp != null) {
                    // A long target is taken only outside the crossing zone. It is sent with state
                    // 182 towards the near post of the side given by temp[12]^1.
                    if (throughBallDoesTargetHavePotentialForThroughBall(temp) && !GameLogic.isBallInCrossingZone(teamGetPitchSide(keeper[12]))) {
                        GameLogic.calculateNearFarGoalPostPositions(temp[12]^1);
                        playerSetState(temp, GameLogic.m_nearGoalPostX, GameLogic.m_nearGoalPostY, 182);
                        c.m_throughBallTargetLong = temp;
                    }
                }
            }
        }
    }

    public static boolean playerHasAbilityToPerformAThroughBall(int[] keeper) {
        return keeper[45] > 20;
    }

    public static boolean throughBallDoesTargetHavePotentialForThroughBall(int[] temp) {
        boolean passPossible = false;
        int[] playerObject = temp;
        int teamid = temp[12];
        int targetangle = playerObject[14];

        // Sign of the target's facing direction along the pitch.
        int dirmul = DDMath.cos(targetangle)>>16;
        int linesub = (GameLogic.m_offsideline[teamid^1] - playerObject[1]);

        linesub *= dirmul;
        // Possible only when the target is strictly between 0 and 2560 units on the far side of
        // the opponents' offside line, signed by dirmul.
        if (linesub > 0 && linesub < 2560) {
            passPossible = true;
        }
        return passPossible;
    }

    public static final void calculateMovePositionThatNarrowsTheShotAngle(int[] player, int desireddistance) {
        GameLogic.calculateNearFarGoalPostPositions(teamGetPitchSide(player[12]));

        int narrowing = DDMath.max(desireddistance,481);

        // Both the current position and the move target are set, so the player is placed at once.
        // The distance from the midpoint of the posts is at least 481.
        player[0] = player[15] = ((GameLogic.m_nearGoalPostX + GameLogic.m_farGoalPostX) >> 1) + (DDMath.sin(player[35])*narrowing >> 16);
        player[1] = player[16] = ((GameLogic.m_nearGoalPostY + GameLogic.m_farGoalPostY) >> 1) + (DDMath.cos(player[35])*narrowing >> 16);

        DDMath.max(player[15], 320);
        DDMath.min(player[15], 24302);
        DDMath.max(player[16], 320);
        DDMath.min(player[16], 31695);
    }

    private static void sendPlayersToBall() {
        int x, y;
        int t, p;
        int doi;
        int[] doip = new int[2];
        int[] nearestplayer = new int[2];

        x = m_ballStorage[0];
        y = m_ballStorage[1];

        doip[0] = -1;
        doip[1] = -1;

        nearestplayer[0] = -1;
        nearestplayer[1] = -1;

        for (t = 0; t < 2; t++) {
            // Index 0 is never considered. Players whose [52] is 2 are skipped.
            for (p = 1; p < 11; p++) {
                if (m_playerStorage[t][p][52] != 2) {
                    int pX = (m_playerStorage[t][p][0]);
                    int pY = (m_playerStorage[t][p][1]);
                    int rX = pX -x;
                    int rY = pY-y;
                    rX *= rX;
                    rY *= rY;
                    doi = rX+rY;
                    // -1 marks "none found yet". Squared distances are compared so no root is
                    // needed.
                    if (doi < doip[t] || doip[t] == -1) {
                        doip[t] = doi;
                        nearestplayer[t] = p;
                    }
                }
            }
            if (nearestplayer[t] != -1) {
                int[] nearestplayerobject = m_playerStorage[t][nearestplayer[t]];
                // Only the nearest player of each team is sent, and only from states 0, 71 or 10.
                // Otherwise nobody from that team goes to the ball.
                if(nearestplayerobject[28] == 0 || nearestplayerobject[28] == 71 || nearestplayerobject[28] == 10) {
                    playerSetState(nearestplayerobject, x, y, 34);
                }
            }
        }
    }

    public static final int keeperCalculateDiveDirection(int[] keeperObject) {
        // Coordinates are shifted down 8 bits for the vertex table. The crossing x is shifted back
        // up, so the comparison is in full units with the low 8 bits lost.
        DDMath.m_vertices[0][0] = m_ballStorage[0] >> 8; // take the ball's position
        DDMath.m_vertices[0][1] = m_ballStorage[1] >> 8;
        DDMath.m_vertices[1][0] = m_shotTargetObject[0] >> 8;
        DDMath.m_vertices[1][1] = m_shotTargetObject[1] >> 8;

        // Horizontal line through the keeper's position.
        DDMath.m_vertices[2][0] = 0;
        DDMath.m_vertices[2][1] = keeperObject[1] >> 8;
        DDMath.m_vertices[3][0] = 24622;
        DDMath.m_vertices[3][1] = keeperObject[1] >> 8;

        // Finds where the ball-to-shot-target line crosses the horizontal line at the keeper's y.
        DDMath.intersection(1);

        int offset = (keeperObject[0] - (DDMath.m_intersectionPointObject[0]<<8));
        // A positive offset means the keeper is at a larger x than the crossing point.
        if (offset > 0) {
            return 256;
        } else {
            return 512;
        }
    }

    public static final boolean keeperGrabbedBall() {
        int[] keeper = ballGetLastTouchPlayer();
        int id = ballGetLastTouchPlayerID();
        if (id == 0 && 
            (
            keeper[28] == 29 ||
            keeper[28] == 15 ||
            keeper[28] == 90 ||
            keeper[28] == 80 ||
            keeper[28] == 27 ||
            keeper[28] == 179 ||
            keeper[28] == 181 ||
            keeper[28] == 188 ||
            keeper[28] == 189
            )
        ) {
            return true;
        }
        return false;
    }

    ///
    /// Multiplayer stuff
    ///

    public static byte[] getDataToTransmit() {
        // Packet layout is 14 bytes, big-endian: byte 0 holds the low 8 bits of the frame counter,
        // 1-4 the joystick, 5 the interrupt flag, 6-9 ball x and 10-13 ball y. updateData reads
        // the same offsets, so both must change together. The same shared buffer is returned on
        // every call.
        byte[] data = GameImpl.m_dataToSend;
        // get the ball position
        int bx = m_ballStorage[0];
        // The ball position that was sent is kept so updateData can compare the peer's reported
        // position against it.
        GameImpl.m_oldBallX = bx;
        int by = m_ballStorage[1];
        GameImpl.m_oldBallY = by;
        // builds the data, starting with the frame update counter
        data[0] = (byte) ((GameLogic.m_bluetoothFrameCounter) & 0xFF);
        GameImpl.m_multiplayerLockedJoystick[GameImpl.m_multiplayerJoystickIndex] = Device.m_joystick;
        data[1] = (byte) ((Device.m_joystick >> 24) & 0xFF);
        data[2] = (byte) ((Device.m_joystick >> 16) & 0xFF);
        data[3] = (byte) ((Device.m_joystick >> 8) & 0xFF);
        data[4] = (byte) ((Device.m_joystick >> 0) & 0xFF);
        data[5] = (byte) (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_interrupted ? 1 : 0);

        data[6] = (byte) ((bx >> 24) & 0xFF);
        data[7] = (byte) ((bx >> 16) & 0xFF);
        data[8] = (byte) ((bx >> 8) & 0xFF);
        data[9] = (byte) ((bx >> 0) & 0xFF);
        data[10] = (byte) ((by >> 24) & 0xFF);
        data[11] = (byte) ((by >> 16) & 0xFF);
        data[12] = (byte) ((by >> 8) & 0xFF);
        data[13] = (byte) ((by >> 0) & 0xFF);

        // The interrupt flag goes out in one packet only, then is cleared.
        if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_interrupted) {
            GameLogic.m_controller[GameLogic.getPlayerTeam()].m_interrupted = false;
            GameImpl.m_multiplayerInterruptSent = true;
        }

        return GameImpl.m_dataToSend;
    }

    public static final void updateData(byte[] data) {
        // update the frame update counter
        GameImpl.m_muliplayerFrame = (int) (data[0] & 0xFF);
        // update the joystick
        GameImpl.m_multiplayerJoystick = (int) ((data[1] & 0xFF) << 24 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 8 | (data[4] & 0xFF) << 0);
        // update the interrupt flags
        GameLogic.m_controller[GameLogic.getOpponentTeam()].m_interrupted = (data[5] & 0xFF) != 0;
        // check if ball position is the same
        int bx = (int) ((data[6] & 0xFF) << 24 | (data[7] & 0xFF) << 16 | (data[8] & 0xFF) << 8 | (data[9] & 0xFF) << 0);
        int by = (int) ((data[10] & 0xFF) << 24 | (data[11] & 0xFF) << 16 | (data[12] & 0xFF) << 8 | (data[13] & 0xFF) << 0);
        // Ball positions must match exactly. Any difference ends the match here rather than trying
        // to resync.
        if (bx == GameImpl.m_oldBallX && by == GameImpl.m_oldBallY) {
            GameImpl.m_inSync = true;
        } else {
            GameImpl.m_inSync = false;
            XMLMenuSystem.m_inGameFlag = false;
            GameImpl.setMasterState(3);
            XMLMenuSystem.m_gameInProgress = false;
            DDDebug.init();
            XMLMenuSystem.m_updateMyTeamStats = false;
        }
    }

    /**
     * The roll is getRandom() % 100, made non-negative (0..99), blended 40% with 60% rating. For
     * example, rating 90 and roll 50 give 20 + 54 = 74, just short of 75. A rating below 60 can
     * never reach 75, and rating 100 needs a roll of at least 38.
     */
    private static int checkAITackle(int rating, int team) {
        int aggression = 60;

        GameLogic.m_controller[team].m_microGameTackle = true;
        int randomValue = DDMath.getRandom() % 100;
        
        int tackleValue = DDMath.abs(randomValue);
        // The tackle flag is set before the roll, whatever the outcome.
        tackleValue = tackleValue * (100 - aggression) / 100 + rating * aggression / 100;

        if (tackleValue >= 75) {
            return 2;
        } else if ((DDMath.getRandom() & 1) == 0) {
            return 1;
        } else {
            return 3;
        }
    }
    
    public static void forceSlideTackleNearEdgeOfPitchTest() {
        // Sets up a fixed scene: all outfield players are reset to x = 12311 at their side's end,
        // then one player from each team is placed near the ball.
        GameLogic.setState(2, -1, -1, -1);
        for (int t = 0; t < 2; t++) {
            for (int p = 1; p < 11; p++) {
                int[] player = m_playerStorage[t][p];
                objectSetPosition(player, 12311, (teamGetPitchSide(t) == 0) ? 0 : 32015, 0);
                playerSetState(player, 0, 0, 0);
                player[6] = 0;
            }
        }
        GameRender.m_cameraJumpToPosition = true;

        int[] player = m_playerStorage[1][8];
        objectSetPosition(player, 23342,17287,0);
        objectSetPosition(m_ballStorage, 23598,16519,0);
        GameLogic.m_controller[1].setControlPlayer(player);
        teamSetPossession(player, m_teamStorage[1], 0);
        player[23] = 256;

        player = m_playerStorage[0][5];
        objectSetPosition(player, 22830,16775,0);
        player[21] = 64;
        player[22] = 64;
        player[23] = 256;
        GameLogic.m_controller[0].setControlPlayer(player);
        playerSetState(player, 0, 0, 91);
    }
}
