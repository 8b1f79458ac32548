package com.ea.game;

import com.ea.sdk.Device;

class GameLogic implements GameLogicConstants {

	public static int m_trajectoryType;

	/* Match status */
	public static int m_matchState;
	public static int m_matchPeriod;
	public static int m_possession;
	public static int m_teamUnderControl;
	public static int m_gameMode;
	public static int m_gameModeResetTimer;

	/* Goal posts */
	public static int m_farGoalPostX;
	public static int m_farGoalPostY;
	public static int m_nearGoalPostX;
	public static int m_nearGoalPostY;

	/* Penalty shootout data */
	public static boolean m_penaltiesResults[][];
	public static int m_penaltiesCount; // Total number of penalties taken so far
	public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED;
	public static byte collisionList[][][];

	/* Controller for each team */
	protected static Controller[] m_controller;

	/* Debug ball positioning */
	public static int m_ballVoffset;
	public static int m_ballHoffset;
	public static int m_ballZoffset;
	public static int m_playerAnim;
	public static int m_playerAnimFrame;
	public static boolean m_upAnimType;
	public static boolean m_downAnimType;
	public static boolean m_upAnimFrame;
	public static boolean m_downAnimFrame;
	public static boolean m_upDirection;

	/**
	 * Kicks alternate by count parity: even counts are team 0 and odd counts are team 1. Each
	 * team's result row has 5 slots, so from the sixth kick per side onwards (sudden death)
	 * earlier results are overwritten.
	 */
	public static void penaltyShootOutUpdateScores(boolean scored) {
		// Update penalty shootout results array (true = successful, false = failed)
		m_penaltiesResults[m_penaltiesCount & 1][(m_penaltiesCount >> 1) % 5] = scored;

		m_gameModeResetTimer = 20;
		if (scored) // If a successful kick, then update penalty score
			GameAI.m_teamStorage[m_penaltiesCount & 1][15]++;

	}

	private static void penaltyShootOutUpdate() {
		GameRender.fadeSet(false);
		if (GameRender.m_fadeState == 1) {
			m_penaltiesCount++; // Increment the number of penalties taken

			// In game mode 3, or in mode 1 during period 4, the running shootout score is copied
			// into slot 6 after every kick.
			if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4))) {
				GameAI.m_teamStorage[0][6] = GameAI.m_teamStorage[0][15]; // Store current score
				GameAI.m_teamStorage[1][6] = GameAI.m_teamStorage[1][15]; // Store current score

			}

			// Determine whether penalty shootout has ended
			if (((m_penaltiesCount >= 10) && ((m_penaltiesCount & 1) == 0) && (GameAI.m_teamStorage[0][15] != GameAI.m_teamStorage[1][15])) || ((m_penaltiesCount < 10) && ((GameAI.m_teamStorage[0][15] > (GameAI.m_teamStorage[1][15] + (5 - (m_penaltiesCount / 2)))) || (GameAI.m_teamStorage[1][15] > (GameAI.m_teamStorage[0][15] + (5 - ((m_penaltiesCount + 1) / 2))))))) {
				// The shootout ends in one of two ways. After 10 kicks, it ends only when the kick
				// count is even (both sides have taken the same number) and the scores differ.
				// Before 10 kicks, it ends when one side leads by more than the other side's
				// remaining kicks. Team 0 kicks on even counts, so team 1 has 5 - count/2 kicks
				// left and team 0 has 5 - (count+1)/2. With count=6 and a score of 3-0, team 1 has
				// 2 left, and 3 > 0+2 ends it.
				GameRender.commentarySet(true, 8);
				setState(15, -1, -1, -1);
				GameRender.fadeSet(true);
				return;
			}

			// Move ball back to penalty spot
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 28926;
			GameAI.m_ballStorage[6] = 0;
			GameAI.objectResetVelocity(GameAI.m_ballStorage);

			// Re-initialize team and players for next penalty shot
			penaltyShootOutInitNextPenalty();
		} else
			// Wait for fade out to re-enter penaltyShootOutUpdate
			m_gameModeResetTimer = 1;
	}

	private static void debugBallPosition() {
		int tea;

		// Reset all player positions to (0,0) [so they don't hinder the debugging of the ball]
		for (tea = 0; tea < 2; tea++) {
			for (int i = 0; i < 11; i++) {
				GameAI.m_playerStorage[tea][i][0] = 0;
				GameAI.m_playerStorage[tea][i][1] = 0;
				GameAI.m_playerStorage[tea][i][2] = 0;
			}

			m_controller[tea].setControlPlayer(GameAI.m_playerStorage[tea][0]);
		}

		// Set position of first player to centre of pitch
		GameAI.m_playerStorage[0][0][0] = 12311;
		GameAI.m_playerStorage[0][0][1] = 16007;
		GameAI.m_playerStorage[0][0][2] = 0;
		GameAI.m_playerStorage[0][0][63] = m_playerAnim;
		GameAI.m_playerStorage[0][0][62] = m_playerAnimFrame;

		// Set position of ball at the end of the pitch, moved by the debug offsets
		GameAI.m_playerWithBall = null;
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		// The ball is placed before input is read, so offset changes take effect on the next
		// frame.
		GameAI.m_ballStorage[0] = 12311 + m_ballHoffset;
		GameAI.m_ballStorage[1] = 32015 + m_ballVoffset;
		GameAI.m_ballStorage[2] = m_ballZoffset;
		GameAI.ballSetCollision(false);

		// Reposition ball if up/down/left/right pressed
		if ((Device.m_joystick & (1 << 2)) != 0) {
			m_ballHoffset -= 16;
		}
		if ((Device.m_joystick & (1 << 3)) != 0) {
			m_ballHoffset += 16;
		}
		if ((Device.m_joystick & (1 << 0)) != 0) {
			m_ballVoffset -= 16;
		}
		if ((Device.m_joystick & (1 << 1)) != 0) {
			m_ballVoffset += 16;
		}
		if ((Device.m_joystick & (1 << 12)) != 0) {
			m_ballZoffset -= 16;
			// Ball height never goes below 0.
			m_ballZoffset = DDMath.max(m_ballZoffset, 0);
		}
		if ((Device.m_joystick & (1 << 10)) != 0) {
			m_ballZoffset += 16;
		}

		// Select player animation
		if (m_downAnimType) {
			m_playerAnim = DDMath.max(m_playerAnim - 1, 0);
			m_playerAnimFrame = 0;
		}
		if (m_upAnimType) {
			// The animation index stays within 0..67.
			m_playerAnim = DDMath.min(m_playerAnim + 1, 67);
			m_playerAnimFrame = 0;
		}
		if (m_downAnimFrame) {
			m_playerAnimFrame = DDMath.max(m_playerAnimFrame - 1, 0);
		}
		if (m_upDirection) {
			m_upDirection = false;
		}

		// Reset keys
		m_upAnimType = false;
		m_downAnimType = false;
		m_upAnimFrame = false;
		m_downAnimFrame = false;

	}

	private static void debugBallPositonShootout() {
		int tea;

		// Reset all player positions to (0,0) [so they don't hinder the debugging of the ball]
		for (tea = 0; tea < 2; tea++) {
			for (int i = 0; i < 11; i++) {
				GameAI.m_playerStorage[tea][i][0] = 0;
				GameAI.m_playerStorage[tea][i][1] = 0;
				GameAI.m_playerStorage[tea][i][2] = 0;
			}
		}

		// Set position of first player to the end of the pitch
		GameAI.m_playerStorage[0][0][0] = 12311;
		GameAI.m_playerStorage[0][0][1] = 32015;
		GameAI.m_playerStorage[0][0][2] = 0;

		// In the shootout view the animation is held within 60..67.
		m_playerAnim = DDMath.max(m_playerAnim, 60);

		GameAI.m_playerStorage[0][0][63] = m_playerAnim;
		GameAI.m_playerStorage[0][0][62] = m_playerAnimFrame;
		GameAI.m_playerWithBall = null;

		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[0] = 12311 + m_ballHoffset;
		GameAI.m_ballStorage[1] = 32015;
		GameAI.m_ballStorage[2] = m_ballVoffset;
		GameAI.ballSetCollision(false);

		// Reposition ball if up/down/left/right pressed
		if ((Device.m_joystick & (1 << 2)) != 0) {
			m_ballVoffset += 16;
		}
		if ((Device.m_joystick & (1 << 3)) != 0) {
			m_ballVoffset -= 16;
			// Here the vertical offset is the ball's height, so it is clamped at 0.
			m_ballVoffset = DDMath.max(m_ballVoffset, 0);
		}
		if ((Device.m_joystick & (1 << 0)) != 0) {
			m_ballHoffset -= 16;
		}
		if ((Device.m_joystick & (1 << 1)) != 0) {
			m_ballHoffset += 16;
		}

		// Select player animation
		if (m_downAnimType) {
			m_playerAnim = DDMath.max(m_playerAnim - 1, 60);
			m_playerAnimFrame = 0;
		}
		if (m_upAnimType) {
			m_playerAnim = DDMath.min(m_playerAnim + 1, 67);
			m_playerAnimFrame = 0;
		}
		if (m_downAnimFrame) {
			m_playerAnimFrame = DDMath.max(m_playerAnimFrame - 1, 0);
		}
		if (m_upDirection) {
			m_upDirection = false;
		}

		// Reset keys
		m_upAnimType = false;
		m_downAnimType = false;
		m_upAnimFrame = false;
		m_downAnimFrame = false;
	}

	/**
	 * - Updates the formations and the positional data of all players.
	 */
	public static void updateformationPositonsOnly() {
		int[] Ball;
		GameFormation.updateLevel1();

		// Update position controlled players using the calculated formation
		offsideLineUpdate();
		for (int tea = 0; tea < 2; tea++) {
			for (int ctr = 0; ctr < 11; ctr++) {
				final int[] player = GameAI.m_playerStorage[tea][ctr]; // Child loop to supply all players in team with positional data
				// The possession team gets flag 4 and the other team has it cleared.
				GameAI.m_teamStorage[m_possession][0] |= 4;
				GameAI.m_teamStorage[m_possession ^ 1][0] &= ~4;
				player[28] = 71;
				player[17] = 66;
				player[23] = 360;
				Ball = GameAI.m_ballStorage;
				final int x = Ball[0] - player[0];
				final int y = Ball[1] - player[1];
				// The angle to the ball is masked to 0..255. The squared distance is shifted right
				// by 16 before the square root.
				player[35] = DDMath.atan(x, y) & 0xFF;
				player[36] = DDMath.sqrtRout((x * x + y * y) >> 16);
				GameAI.playerUpdateDirection(player);
				GameAI.playerUpdateVelocity(player);
				GameAI.playerUpdatePosition(player);

			}
		}
	}

	/**
	 * - Returns true if the team in possession has a controlled player and is human controlled.
	 */
	public static boolean humanPlayerHasBall() {
		return ((m_controller[m_possession].m_controlPlayer != null) && (GameAI.teamGetControlType(GameLogic.m_possession) == 2));
	}

	/**
	 * - Resets the human player control for both teams
	 */
	public static void resetHumanControlPlayer() {
		for (int cntr = 0; cntr < 2; cntr++)
			m_controller[cntr].setControlPlayer(null);
	}

	/**
	 * - Calculates the co-ordinates for both posts on the goal line, with respect to the side of the pitch the ball is on
	 */
	public static void calculateNearFarGoalPostPositions(int pitchside) {
		// The posts sit 1363 either side of the centre x (12311), and the near post is on the
		// ball's side. A ball exactly at 12311 counts as the low-x side. Both posts share the same
		// y: 0 on side 0, otherwise 32015.
		m_nearGoalPostX = ((GameAI.m_ballStorage[0] > 12311) ? 1363 : -1363) + 12311;
		m_farGoalPostX = ((GameAI.m_ballStorage[0] > 12311) ? -1363 : 1363) + 12311;
		m_nearGoalPostY = (pitchside == 0) ? 0 : 32015;
		m_farGoalPostY = (pitchside == 0) ? 0 : 32015;

	}

	/**
	 * - Flips Y co-ordinate of an object from top to bottom of pitch or bottom to top of pitch.
	 */
	public static final int flipCoordinatePitchSide(int ypos) {
		// For example, 28926 becomes 3089. Applying the flip twice gives back the original value.
		return 32015 - ypos;

	}

	/**
	 * - Returns the pass flags which should be set for the current set piece.
	 */
	public static int getSetPiecePassFlags() {
		int flags = 0;
		switch (m_trajectoryType) {
			case 0:
				flags = 4;
				break;
			case 1:
				flags = 4;
				break;
			case 2:
				flags = 4;
				break;
			case 3:
				flags = 1;
				break;
		}

		// A trajectory type outside 0..3 gives no flags.
		return flags;
	}

	/**
	 * - Returns the player team (eg. TEAM_1 or TEAM_2)
	 */
	public static int getPlayerTeam() {
		return m_teamUnderControl;
	}

	/**
	 * - Returns the opponent team (eg TEAM_1 or TEAM_2)
	 */
	public static int getOpponentTeam() {
		return m_teamUnderControl ^ 1;
	}

	/**
	 * - Set the team under control
	 */
	public static void setTeamUnderControl(int team) {
		m_teamUnderControl = team;
	}

	/**
	 * - Calculate the game length based on the microgame type and stats
	 */
	public static int setMicroGameLength(int type, int stat) {
		// Only type 0 is handled; any other type returns -1. A stat of 100 gives 1500, 50 gives
		// 4000 and 0 gives 6500. A stat outside 0..100 extrapolates.
		int time = -1;

		final int i = 100 - stat;
		switch (type) {
			case 0:
				time = (1500 + ((i * 5000) / 100));
				break;
		}

		return time;
	}

	/**
	 * - Checks whether a set piece pass will be short or long based on the distance between the ball and the target.
	 */
	public static boolean isSetPiecePassTargetAShortPass(final int[] player) {
		final int[] start = GameAI.m_ballStorage;
		// The distance is measured from the ball, and exactly 4250 counts as long.
		return DDMath.calcHorizontalDist(start, player) < 4250;

	}

	/**
	 * The grid uses cells 2048 units wide, with x clamped to 0..11 and y to 0..19. The object is
	 * added to its centre cell and to each neighbouring cell its radius ([7]) reaches, up to 9
	 * cells. Slot 0 of a cell holds the count and ids go in slots 1..9. Once a cell holds 9 ids,
	 * further ids are dropped.
	 */
	public static void Object_AddToCollisionList(int[] object, int nid) {
		int tyu;
		int tyd;
		int tyc;
		// Ids are stored as bytes. Values below 30 encode team (id & 1) and player index (id >>
		// 1); 30 is the ball.
		byte id = (byte) nid;

		tyu = (object[1] + object[7]) >> 11;
		tyu = DDMath.min(DDMath.max(tyu, 0), 19);

		tyd = (object[1] - object[7]) >> 11;
		tyd = DDMath.min(DDMath.max(tyd, 0), 19);

		int txl = (object[0] - object[7]) >> 11;
		txl = DDMath.min(DDMath.max(txl, 0), 11);

		int txr = (object[0] + object[7]) >> 11;
		txr = DDMath.min(DDMath.max(txr, 0), 11);

		int txc = (object[0]) >> 11;
		txc = DDMath.min(DDMath.max(txc, 0), 11);

		tyc = (object[1]) >> 11;
		tyc = DDMath.min(DDMath.max(tyc, 0), 19);

		if (tyc != tyu) {
			if (collisionList[txc][tyu][0] < 9) {
				collisionList[txc][tyu][collisionList[txc][tyu][0]++ + 1] = id;
			}
		}

		if (tyc != tyd) {
			if (collisionList[txc][tyd][0] < 9) {
				collisionList[txc][tyd][collisionList[txc][tyd][0]++ + 1] = id;
			}
		}

		if (txc != txl) {
			if (collisionList[txl][tyc][0] < 9) {
				collisionList[txl][tyc][collisionList[txl][tyc][0]++ + 1] = id;
			}
		}

		if (txc != txr) {
			if (collisionList[txr][tyc][0] < 9) {
				collisionList[txr][tyc][collisionList[txr][tyc][0]++ + 1] = id;
			}
		}

		if ((tyc != tyu) && (txc != txl)) {
			if (collisionList[txl][tyu][0] < 9) {
				collisionList[txl][tyu][collisionList[txl][tyu][0]++ + 1] = id;
			}
		}

		if ((tyc != tyd) && (txc != txl)) {
			if (collisionList[txl][tyd][0] < 9) {
				collisionList[txl][tyd][collisionList[txl][tyd][0]++ + 1] = id;
			}
		}

		if ((tyc != tyu) && (txc != txr)) {
			if (collisionList[txr][tyu][0] < 9) {
				collisionList[txr][tyu][collisionList[txr][tyu][0]++ + 1] = id;
			}
		}

		if ((tyc != tyd) && (txc != txr)) {
			if (collisionList[txr][tyd][0] < 9) {
				collisionList[txr][tyd][collisionList[txr][tyd][0]++ + 1] = id;
			}
		}

		if (collisionList[txc][tyc][0] < 9) {
			collisionList[txc][tyc][collisionList[txc][tyc][0]++ + 1] = id;
		}
	}

	/**
	 * Each cell's count is cleared as it is read, so the lists must be rebuilt before every check.
	 * A pair that shares several cells is tested once per shared cell.
	 */
	public static void Object_checkCollisions() {
		int p1;
		int p2;
		int tot;
		int dir;
		boolean secondrun;
		int ballVelSquared;

		for (int x = 0; x < 13; x++) {
			for (int y = 0; y < 21; y++) {
				tot = collisionList[x][y][0];
				collisionList[x][y][0] = 0;
				if (tot > 1) {
					for (int m = 1; m < tot; m++) {
						for (int n = m + 1; n <= tot; n++) {
							p1 = collisionList[x][y][m];
							p2 = collisionList[x][y][n];

							if ((p1 < 30) && (p2 < 30)) {
								int[] player1 = GameAI.m_playerStorage[p1 & 1][p1 >> 1];
								int[] player2 = GameAI.m_playerStorage[p2 & 1][p2 >> 1];

								if (Object_checkCicularCollision(player1, player2)) {
									Object_CollisionResponse(player1, player2);

									// This applies only to opponents where one player is in state
									// 9, both have a non-zero [23], and neither is in state 14,
									// 91, 138 or 139. Their [22] values must also be within 96 of
									// each other. Both players get flag 0x2000, and each stores
									// the other's index in [57].
									if ((((p1 & 1) != (p2 & 1))) && ((player1[28] == 9) || (player2[28] == 9)) && (player1[23] != 0) && (player2[23] != 0) && (player1[28] != 91) && (player1[28] != 14) && (player1[28] != 138) && (player1[28] != 139) && (player2[28] != 14) && (player2[28] != 91) && (player2[28] != 138) && (player2[28] != 139) && (DDMath.CalcModDifference(player1[22], player2[22]) < 96)) {
										dir = 6;
										player1[dir] |= 0x2000;
										player2[6] |= 0x2000;
										player1[57] = p2 >> 1;
										player2[57] = p1 >> 1;
									}

									if (((player2[28] == 91) || (player2[28] == 59)) && ((player2[6] & 0x2000000) == 0) && (GameAI.m_targetPlayer != null) && (player1 == GameAI.m_targetPlayer)) {
										player2[6] |= 0x2000000;
									} else if (((player1[28] == 91) || (player1[28] == 59)) && ((player1[6] & 0x2000000) == 0)) {
										if ((GameAI.m_targetPlayer != null) && (player2 == GameAI.m_targetPlayer)) {
											player1[6] |= 0x2000000;
										}
									}

									if (player1[28] == 9) {
										if (player2[28] == 91) {
											player2[6] |= 0x400;
											GameImpl.vibratePlay(200);
										}
									} else if (player2[28] == 9) {
										// Each contact lowers [23] by 6, but never below 96.
										player2[23] -= 6;
										player2[23] = DDMath.max(player2[23], 96);

										if (player1[28] == 91) {
											player1[6] |= 0x400;
											GameImpl.vibratePlay(200);
										} else {
											player1[6] |= 0x800;
										}
									}
								}

							} else if ((p1 == 30) || (p2 == 30)) {
								int[] player;
								if (p1 == 30)
									player = GameAI.m_playerStorage[p2 & 1][p2 >> 1];
								else
									player = GameAI.m_playerStorage[p1 & 1][p1 >> 1];

								if (((player[6] & 0x40) == 0) && ((player[50] != 0) || !Trajectory.isObjectUnderTrajectoryControl(player)) && Object_checkCicularCollision(GameAI.m_ballStorage, player)) {

									if (((player[28] == 91) || (player[28] == 59)) && ((player[6] & 0x1000000) == 0) && ((player[6] & 0x2000000) == 0)) {
										player[6] |= 0x1000000;
									}

									// A player already holding the ball only gets flag 0x20 and
									// skips the rebound logic.
									if (player == GameAI.m_playerWithBall) { // Player already has the ball
										player[6] |= 0x20;
										continue;
									} else {
										Object_CollisionResponse(GameAI.m_ballStorage, player);
									}

									secondrun = false;

									// Decide whether the ball rebounds off the player
									if ((player[9] != 0) && (player[28] != 34)) {
										if (player != GameAI.ballGetLastTouchPlayer()) {
											if ((player != GameAI.m_playerRunningOntoBall) || (GameAI.m_runOntoBallAction == 5)) {
												{
													// The comparison uses squared horizontal speed
													// against a squared threshold, so no square root is
													// needed.
													ballVelSquared = GameAI.m_ballStorage[3];
													int bvY = GameAI.m_ballStorage[4];
													ballVelSquared *= ballVelSquared;
													bvY *= bvY;
													ballVelSquared += bvY;
												}
												if (ballVelSquared > BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED) {
													if (player[28] != 10) {
														secondrun = true;
													}
												}
											}
										}
									}

									if (secondrun) {
										GameAI.ballSetLastTouchPlayer(player);
										GameAI.ballSetToFreeBall();
										dir = 0;
										ballCylindricalCollisionReaction(player[dir], player[1], GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 192);

										// Ball height decides the damping. Between 243 and 486
										// (exclusive) the horizontal speed is halved; below 243 it
										// is quartered. In both cases the vertical speed is halved
										// and forced upward. At exactly 243, or at 486 and above,
										// the speed is left as it is.
										if ((GameAI.m_ballStorage[2] > 243) && (GameAI.m_ballStorage[2] < 486)) {
											GameAI.m_ballStorage[3] >>= 1;
											GameAI.m_ballStorage[4] >>= 1;
											GameAI.m_ballStorage[5] = DDMath.abs(GameAI.m_ballStorage[5] >> 1);
										} else if (GameAI.m_ballStorage[2] < 243) {
											GameAI.m_ballStorage[3] >>= 2;
											GameAI.m_ballStorage[4] >>= 2;
											GameAI.m_ballStorage[5] = DDMath.abs(GameAI.m_ballStorage[5] >> 1);
										}
									} else {

										// When the ball does not rebound, flag 0x20 is set only in
										// these match states, and some of them also require a
										// particular player state.
										if (((m_matchState == 2))
											|| ((m_matchState == 17) && ((player[9] == 0)))
											|| ((m_matchState == 9) && ((player[28] == 141) || (player[28] == 142)))
											|| ((m_matchState == 6) && (player[28] == 18))
											|| ((m_matchState == 8) && (player[28] == 63)))
										{
											player[6] |= 0x20;
										}
									}

								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The objects are pushed apart along the line between their centres until they just touch. sin
	 * and cos are scaled by 2^16, so the product is shifted right by 16.
	 */
	public static void Object_CollisionResponse(int[] object1, int[] object2) {
		int i;
		int j;
		int len1, len2;
		int len;
		int ang;

		// Calculate length of vector between objects
		i = object1[0] - object2[0];
		j = object1[1] - object2[1];
		len = DDMath.sqrtRout((i * i) + (j * j));

		// Calculate distance the centre of balls need move out by, to finish just touching
		len = object1[7] + object2[7] - len;

		// If one object is stationary, move the other out all the way, other wise try to meet half way
		if ((((object1[6] & 1)) == 0) && (object2 != GameAI.m_ballStorage)) {
			if ((((object2[6] & 1)) == 0) && (object1 != GameAI.m_ballStorage)) {
				len1 = len >> 1;
				len2 = len >> 1;
			} else {
				len1 = len;
				len2 = 0;
			}
		} else {
			len1 = 0;
			len2 = len;
		}

		ang = DDMath.atan(i, j);

		// If the overlap is 0 or 1, halving it gives 0 for both, so object1 is nudged 2 units to
		// keep the pair from staying stuck together.
		if ((len1 == 0) && (len2 == 0)) {
			len1 = 2;
		}

		object2[0] -= (DDMath.sin(ang) * len2) >> 16;
		object2[1] -= (DDMath.cos(ang) * len2) >> 16;

		object1[0] += (DDMath.sin(ang) * len1) >> 16;
		object1[1] += (DDMath.cos(ang) * len1) >> 16;

	}

	/**
	 * Touching counts as a hit, because the squared distance is compared with <=. The objects must
	 * also overlap vertically: with [2] as the base and [8] as the height, a base of 0 and height
	 * of 500 overlaps a base of 300.
	 */
	private static boolean Object_checkCicularCollision(int[] object1, int[] object2) {
		final int dx = object1[0] - object2[0];
		final int dxSquared = dx * dx;
		final int dy = object1[1] - object2[1];
		final int dySquared = dy * dy;
		int collen = object1[7] + object2[7];
		collen *= collen;

		if ((dxSquared + dySquared) <= collen) {

			// Make sure objects are on same plane
			final int vpos1 = object1[2];
			final int height1 = object1[8];
			final int vpos2 = object2[2];
			final int height2 = object2[8];
			if (((vpos1 <= vpos2) && ((vpos1 + height1) >= vpos2)) || (((vpos2 <= vpos1) && ((vpos2 + height2) >= vpos1)))) {
				return true;
			}
		}
		return false;
	}

	private static void buttonThroughToKickOff() {
		XMLMenuSystem.setSoftKeys(9, 9);
		GameAI.teamSetState(0, 1);
		GameAI.teamSetState(1, 1);
		// The centre-circle exclusion comes before the copy of [25]/[26], so players are placed
		// straight at those targets rather than walking to them.
		GameFormation.exclusionFromArea(12311, 16007, 3353);

		for (int tea = 0; tea < 2; tea++) {
			for (int ctr = 0; ctr < 11; ctr++) {
				int[] player = GameAI.m_playerStorage[tea][ctr];
				player[0] = player[25];
				player[1] = player[26];
			}
		}

		GameFormation.kickOffByPass();
		setState(1, 3, -1, -1);
	}

	public static void managerTipCheckandShowForAttackingFreeKick() {
		// Slot 105 is set after the first showing, so the tip appears only once. It is shown only
		// when the human team has possession and the match type is not 4.
		if ((XMLMenuSystem.m_globalArray[105] == 0) && (getPlayerTeam() == m_possession) && (XMLMenuSystem.m_menuMatchType != 4))
		{
			GameRender.tutorialDrawSnazzyInfo(730, 1);
			XMLMenuSystem.m_globalArray[105] = 1;
		}
	}

	public static void managerTipCheckandShowForNormalFreeKick() {
		// Slot 107 gives the same one-time rule for the normal free-kick tip.
		if ((XMLMenuSystem.m_globalArray[107] == 0) && (getPlayerTeam() == m_possession) && (XMLMenuSystem.m_menuMatchType != 4))
		{
			GameRender.tutorialDrawSnazzyInfo(733, 0);
			XMLMenuSystem.m_globalArray[107] = 1;
		}
	}
}
