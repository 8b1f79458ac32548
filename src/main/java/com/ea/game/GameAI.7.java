package com.ea.game;

/**
 * Per-player state updates. Each takes a player's int array and a team index of 0 or 1; team ^ 0x1
 * is the other team. The statics below are shared by every player and both teams.
 */
public class GameAI implements GameAIConstants {

    public static boolean doneheaderaction;

    public static int[] m_ballStorage;

    public static int m_idealShotType;

    public static int[] m_playerRunningOntoBall;

    public static int m_plrRunOntoBallDir;

    /**
     * Indexed by team, 0 or 1.
     */
    public static short[][] m_teamStorage;

    public static boolean chestactiondone = false;
    public static boolean kickedball = false;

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

}
