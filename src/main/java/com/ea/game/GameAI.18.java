package com.ea.game;

public class GameAI implements GameAIConstants
{
    public static int m_lastdribbleDir;
    public static int m_lastdribbleTimer = 0;

    public static int[][][] m_playerStorage;
    public static int[] m_playerWithBall;
    public static int[] m_ballStorage;

    private static int m_animationPassFlags;
    public static int[] m_throughBallExclusionDirs;
    public static int[] m_passTargetObject;
    public static int[] m_shotTargetObject;

    public static int m_runOntoBallAction;
    public static int[] m_playerRunningOntoBall;
    private static int m_runOntoBallTimer;

    public static int[] m_passEvalPlayerList;
    public static int m_passEvalPlayerListCount;
    public static int m_calculatedSwerveX;
    public static int m_calculatedSwerveY;
    public static int[] m_throwAwayObject = new int[9];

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
}
