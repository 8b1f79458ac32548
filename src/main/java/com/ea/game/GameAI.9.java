package com.ea.game;

public class GameAI implements GameAIConstants {
  public static int[] m_ballStorage;
  public static int[][][] m_playerStorage;
  public static int[] m_playerWithBall;
  public static int m_playerWithBallDribbleSpeed;
  public static int m_plrRunOntoBallDir;
  public static int[] m_passTargetObject;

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

}
