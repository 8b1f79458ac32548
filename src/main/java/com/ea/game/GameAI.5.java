package com.ea.game;

/**
 * Player AI state machine. Ball, team and ball-holder data live in shared static arrays.
 */
public class GameAI implements GameAIConstants {
    public static int[] m_ballStorage;
    public static short[][] m_teamStorage;
    public static int[] m_playerWithBall;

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

}
