package com.ea.game;

public class GameAI implements GameAIConstants {

	public static int[] m_ballStorage;

	public static int[] m_playerWithBall;

	public static short[][] m_teamStorage;

	public static int[] m_passTargetObject;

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

}
