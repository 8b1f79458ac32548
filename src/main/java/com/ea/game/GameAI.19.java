package com.ea.game;

import com.ea.sdk.Device;

public class GameAI implements GameAIConstants {

    public static int[][][] m_playerStorage;
    public static short[][] m_teamStorage;
    public static int[] m_ballStorage;

    public static int m_calculatedSwerveX;
    public static int m_calculatedSwerveY;

    public static int m_calculatedAttackingPassOffsetXDistance;
    public static int m_calculatedAttackingPassOffsetYDistance;

    public static int[] m_shotTargetObject;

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
