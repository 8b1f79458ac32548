package com.ea.game;

public class GameAI implements GameAIConstants
{
    public static	int[][][]	m_playerStorage;
    public static	int[]		m_ballStorage;
    public static	short[][]	m_teamStorage;

    public static	int	m_passType;
    public static	int	m_shootLastDistance;
    public static	int[]	m_shootLastPlayer;
    public static	int[]	m_passTargetObject;
    public static	int[]	m_playerWithBall;
    public static	int[]	m_shotTargetObject;
    public static	int	m_idealShotType;

    /**
     * Filled by setupPassEvalPlayerList as pairs of player index and angle. The count is in pairs.
     */
    public static	int[]	m_passEvalPlayerList;
    public static	int	m_passEvalPlayerListCount;

    public static	int	m_calculatedSwerveX;
    public static	int	m_calculatedSwerveY;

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
}
