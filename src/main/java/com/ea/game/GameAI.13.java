package com.ea.game;

public class GameAI implements GameAIConstants {

	// team fields
	public static short[][] m_teamStorage;

	// ball fields
	public static int[] m_ballStorage;

	// player fields
	public static int[][][] m_playerStorage;
	public static int[] m_playerWithBall;
	// The player who is running to receive a pass.
	public static int[] m_playerRunningOntoBall;

	private static int m_runOntoBallTimer;
	public static int[] m_passTargetObject;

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
}
