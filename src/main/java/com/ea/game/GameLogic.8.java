package com.ea.game;

/**
 * Static match state plus ball-prediction and nearest-player helpers; angles throughout run 0..255
 * for a full turn.
 */
class GameLogic implements GameLogicConstants
{

	public static int		AIR_RESISTANCE;
	public static int		BALL_BOUNCE_THRESHOLD_VELOCITY;
	public static int		GRAVITY_PER_FRAME;
	public static int		MIN_POST_REBOUND_SPEED;

	public static int		m_ballBouncePositionZ;
	public static int		m_ballBouncePositionY;
	public static int		m_ballBouncePositionX;

	public static int[]		m_shootingPlayer;
	public static int		m_nearestPlayerDistanceSquaredStore;

	protected static Controller[]	m_controller;

	public static int		m_friction;
	public static int		m_gameMode;
	public static int		m_gameModeResetTimer;
	public static int		m_matchPeriod;
	public static int		m_possession;
	public static int		m_scorerID;
	public static int		m_scorerTeam;

	private static boolean	m_replayDoNotTrigger;
	public static int[]		m_futureBallObject;
	public static boolean	m_futureBallHasBounced;

	/**
	 * Only the y coordinate is tested, so a ball wide of the posts still counts once y passes -102
	 * or 32117.
	 */
	public static final boolean ballCheckItsFullyOverTheGoalLine(int centreofballx, int centreofbally, int centreofballz)
	{
		if (centreofbally < -102 || centreofbally > 32117) {
			return true;
		}
		return false;
	}

	public static final void ballAndPostCollisionReaction(int postcentrex, int postcentrey, int ballhitx, int ballhity)
	{
		int newy;

		// Height of a radius-19 circle at this x offset (19 * 19 = 361); |dx| must stay within 19
		// to keep the root argument non-negative.
		newy = DDMath.sqrtRout(361 - ((postcentrex - ballhitx) * (postcentrex - ballhitx)));
		// 32015 is the goal-to-goal mirror, so at the far end the point is reflected, e.g. 5
		// becomes 32010.
		if (ballhity > 16007) {
			newy = 32015 - newy;
		}
		ballCylindricalCollisionReaction(postcentrex, postcentrey, ballhitx, newy, 165);
	}

	public static final void ballAndBarCollisionReaction(int postcentrez, int postcentrey, int ballhitz, int ballhity)
	{
		int newy;
		newy = DDMath.sqrtRout(361 - ((postcentrez - ballhitz) * (postcentrez - ballhitz)));
		if (ballhity > 16007) {
			newy = 32015 - newy;
		}
		ballCylindricalCollisionReactionBar(postcentrez, postcentrey, ballhitz, newy, 116);
	}

	public static final void ballCylindricalCollisionReaction(int cylindercentrex, int cylindercentrey,
			int collisionx, int collisiony, int speedscale)
	{
		int normal = DDMath.atan(collisionx - cylindercentrex, collisiony - cylindercentrey);
		int indir = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4]);

		// Adding 128 (half a turn) reverses the travel direction so it can be compared with the
		// outward normal.
		indir = (indir + 128) & 0xFF;

		int fixamount = DDMath.calcTurnAngle(normal, indir);
		// The reversed direction may deviate at most 49 units (about 69 degrees) from the normal,
		// which limits how glancing the rebound can be.
		int diff = DDMath.min(DDMath.abs(fixamount), 49);

		if (fixamount > 0) {
			indir = normal + diff;
		} else {
			indir = normal - diff;
		}

		diff = DDMath.CalcModDifference(normal, indir);
		diff = DDMath.min(diff, 56);

		// Reflects the clamped direction about the normal, masked back into 0..255.
		int outdir = (normal - DDMath.calcTurnAngle(normal, indir)) & 0xff;

		int length = DDMath.sqrtRout(GameAI.m_ballStorage[3] * GameAI.m_ballStorage[3] + GameAI.m_ballStorage[4]
				* GameAI.m_ballStorage[4]);

		// speedscale is out of 256: 165 keeps about 64% of the speed, e.g. 1000 becomes 644; the
		// bar passes 116, about 45%.
		length = (length * speedscale) >> 8;
		// The rebound speed never falls below MIN_POST_REBOUND_SPEED, however slow the ball
		// arrived.
		length = DDMath.max(length, MIN_POST_REBOUND_SPEED);

		// sin and cos are scaled by 65536, so the shift returns plain velocity units.
		GameAI.m_ballStorage[3] = (DDMath.sin(outdir) * length) >> 16;
		GameAI.m_ballStorage[4] = (DDMath.cos(outdir) * length) >> 16;

		length = 38;

		// Places the ball 38 units out from the cylinder centre along the normal, overriding its
		// current position.
		GameAI.m_ballStorage[0] = cylindercentrex + ((DDMath.sin(normal) * length) >> 16);
		GameAI.m_ballStorage[1] = cylindercentrey + ((DDMath.cos(normal) * length) >> 16);
	}

	/**
	 * Same reflection as the post version but in the z-y plane, using z velocity (index 5) and
	 * height (index 2).
	 */
	public static final void ballCylindricalCollisionReactionBar(int cylindercentrez, int cylindercentrey, int collisionz,
			int collisiony, int speedscale)
	{
		int normal = DDMath.atan(collisionz - cylindercentrez, collisiony - cylindercentrey);
		int indir = DDMath.atan(GameAI.m_ballStorage[5], GameAI.m_ballStorage[4]);

		indir = (indir + 128) & 0xFF;

		int fixamount = DDMath.calcTurnAngle(normal, indir);
		int diff = DDMath.min(DDMath.abs(fixamount), 49);

		if (fixamount > 0) {
			indir = normal + diff;
		} else {
			indir = normal - diff;
		}

		diff = DDMath.CalcModDifference(normal, indir);

		int outdir = (normal - DDMath.calcTurnAngle(normal, indir)) & 0xff;

		int length = DDMath.sqrtRout(GameAI.m_ballStorage[5] * GameAI.m_ballStorage[5] + GameAI.m_ballStorage[4]
				* GameAI.m_ballStorage[4]);
		length = (length * speedscale) >> 8;
		length = DDMath.max(length, MIN_POST_REBOUND_SPEED);

		GameAI.m_ballStorage[5] = (DDMath.sin(outdir) * length) >> 16;
		GameAI.m_ballStorage[4] = (DDMath.cos(outdir) * length) >> 16;

		length = 38;
		GameAI.m_ballStorage[2] = cylindercentrez + ((DDMath.sin(normal) * length) >> 16);
		GameAI.m_ballStorage[1] = cylindercentrey + ((DDMath.cos(normal) * length) >> 16);
	}

	/**
	 * balloutofplay is a bit set: 1 or 2 throw-in, 4 or 8 corner or goal kick, 16 or 32 goal; each
	 * group is checked separately.
	 */
	public static final void ballSetOutOfPitchSide(int balloutofplay)
	{
		int i2;

		/////////////////////////////////////////////////////////////////////////////
		// Set default restart timer.
		/////////////////////////////////////////////////////////////////////////////

		if (m_gameMode == 4) {
			m_gameModeResetTimer = 1 * GameImpl.m_inGameFrameRate;
		} else if (m_gameMode == 3
				|| (m_gameMode == 1 && m_matchPeriod == 4)) {
			if (m_gameModeResetTimer <= 0)
			{
				// In shoot-out play, only the value 16 is passed as a scored kick.
				penaltyShootOutUpdateScores(balloutofplay == 16);
			}
			setState(3, -1, 3, -1);
		}

		/////////////////////////////////////////////////////////////////////////////
		// Reset the last touching player's state.
		/////////////////////////////////////////////////////////////////////////////

		i2 = GameAI.m_ballStorage[10];
		// The last-touch index packs team in bit 0 and squad slot above it, e.g. 7 means team 1,
		// slot 3.
		if (GameAI.m_playerStorage[i2 & 1][i2 >> 1][28] == 9) {
			GameAI.playerSetState(GameAI.m_playerStorage[i2 & 1][i2 >> 1], 0, 0, 0);
			m_replayDoNotTrigger = true;
		}

		/////////////////////////////////////////////////////////////////////////////
		// Throw ins
		/////////////////////////////////////////////////////////////////////////////

		if ((balloutofplay & 3) != 0) {
			if (GameAI.m_playerWithBall != null) {
				GameAI.playerSetState(GameAI.m_playerWithBall, GameAI.m_playerWithBall[25],
						GameAI.m_playerWithBall[26], 1);
				GameAI.m_playerWithBall = null;

				m_controller[0].setControlPlayer(null);
				m_controller[1].setControlPlayer(null);
			}
			setState(3, -1, 5, 44);
		}

		/////////////////////////////////////////////////////////////////////////////
		// Corners / Goal Kicks
		/////////////////////////////////////////////////////////////////////////////

		if ((balloutofplay & 12) != 0) {
			if (GameAI.m_playerWithBall != null) {
				GameAI.playerSetState(GameAI.m_playerWithBall, GameAI.m_playerWithBall[25],
						GameAI.m_playerWithBall[26], 1);
				GameAI.m_playerWithBall = null;
			}

			if ((m_gameMode == 1 && m_matchPeriod != 4) || m_gameMode == 4) {
				GameRender.replaySetEventTag(32764);

				// Which end the ball left by, against the possessing team's side, picks between
				// the two restarts.
				if ((GameAI.teamGetPitchSide(m_possession) == 0 && balloutofplay == 8)
						|| (GameAI.teamGetPitchSide(m_possession) == 1 && balloutofplay == 4))
				{
					setState(3, -1, 6, 16);
				} else {
					setState(3, -1, 17, 40);
				}
			} else if (m_gameMode == 2) {
				if (balloutofplay == 8) {
					setState(3, -1, 17, 40);
				} else {
					setState(3, -1, 6, 16);
				}
			}
		}

		/////////////////////////////////////////////////////////////////////////////
		// Goals
		/////////////////////////////////////////////////////////////////////////////

		if ((balloutofplay & 48) != 0) {
			// Credit the shooter unless the last touch was by one of the excluded states.
			int[] ltp = GameAI.ballGetLastTouchPlayer();
			if (ltp[9] == 0) {
				// Returning here skips the scorer record, sound, goal state and the human-control
				// reset.
				if (ltp[28] == 29 || ltp[28] == 47 || ltp[28] == 40) {
					return;
				}
				if (m_shootingPlayer != null) {
					GameAI.ballSetLastTouchPlayer(m_shootingPlayer);
				}
			}

			int[] plr = GameAI.ballGetLastTouchPlayer();
			m_scorerTeam = GameAI.ballGetLastTouchPlayerTeam();
			m_scorerID = GameAI.ballGetLastTouchPlayerID();

			if (m_gameMode == 1 || m_gameMode == 3) {
				requestSound(2);
			}

			if (m_gameMode != 3
					&& (m_gameMode != 1 || m_matchPeriod != 4)) {
				// When the ball's half matches the last toucher's side, the 9 outcome is set and
				// the scorer's counter at index 73 is raised.
				if ((GameLogic.objectGetCurrentPitchSide(GameAI.m_ballStorage) == 0 && GameAI
						.teamGetPitchSide(GameAI.ballGetLastTouchPlayerTeam()) == 0)
						|| (GameLogic.objectGetCurrentPitchSide(GameAI.m_ballStorage) == 1 && GameAI
								.teamGetPitchSide(GameAI.ballGetLastTouchPlayerTeam()) == 1)) {
					setState(1, 20, 1, 9);
					GameAI.m_playerStorage[m_scorerTeam][plr[11]][73]++;
				} else {
					setState(1, 20, 1, 8);
				}

				if (m_scorerTeam == 0) {
					GameRender.replaySetEventTag(32766);
				} else {
					GameRender.replaySetEventTag(32765);
				}
			}

			resetHumanControlPlayer();
		}
	}

	/**
	 * Repeats single-frame steps until a bounce or a stop is seen; a trajectory ending at or below
	 * ground is used as the landing point directly.
	 */
	public static final void ballCalculateFutureBouncePosition()
	{
		if (Trajectory.isBallUnderTrajectoryControl()) {
			m_futureBallObject[0] = Trajectory.getEndX(0);
			m_futureBallObject[1] = Trajectory.getEndY(0);
			m_futureBallObject[2] = Trajectory.getEndZ(0);
			if (m_futureBallObject[2] > 0) {
				m_futureBallObject[3] = Trajectory.getEndVelocityX(0);
				m_futureBallObject[4] = Trajectory.getEndVelocityY(0);
				m_futureBallObject[5] = Trajectory.getEndVelocityZ(0);
				m_futureBallHasBounced = false;
				while (!m_futureBallHasBounced) {
					ballCalculateFuturePositionStepOneFrameAhead();
				}
			}
		} else {
			ballCalculateFuturePositionSetCurrentBallPosition();
			while (!m_futureBallHasBounced) {
				ballCalculateFuturePositionStepOneFrameAhead();
			}
		}

		m_ballBouncePositionX = m_futureBallObject[0];
		m_ballBouncePositionY = m_futureBallObject[1];
		m_ballBouncePositionZ = m_futureBallObject[2];
	}

	public static final void ballCalculateFutureBallPosition(int framesahead)
	{
		if (Trajectory.isBallUnderTrajectoryControl()) {
			// Within the trajectory's remaining time the exact curve is sampled; past it, free
			// flight continues from the end state for the leftover frames.
			if (Trajectory.getTimeToTarget(0) > framesahead) {
				Trajectory.calculateTrajectoryPosition(GameAI.m_tempStorage, 0, Trajectory.m_trajectoryParams[0][7]
						+ framesahead);
				m_futureBallObject[0] = GameAI.m_tempStorage[0];
				m_futureBallObject[1] = GameAI.m_tempStorage[1];
				m_futureBallObject[2] = GameAI.m_tempStorage[2];
			} else {
				int i = framesahead - Trajectory.getTimeToTarget(0);
				m_futureBallObject[0] = Trajectory.getEndX(0);
				m_futureBallObject[1] = Trajectory.getEndY(0);
				m_futureBallObject[2] = Trajectory.getEndZ(0);
				m_futureBallObject[3] = Trajectory.getEndVelocityX(0);
				m_futureBallObject[4] = Trajectory.getEndVelocityY(0);
				m_futureBallObject[5] = Trajectory.getEndVelocityZ(0);
				for (int step = 0; step < i; step++) {
					ballCalculateFuturePositionStepOneFrameAhead();
				}
			}
		} else {
			ballCalculateFuturePositionSetCurrentBallPosition();
			for (int i = 0; i < framesahead; i++) {
				ballCalculateFuturePositionStepOneFrameAhead();
			}
		}
	}

	public static final void ballCalculateFuturePositionStepOneFrameAhead()
	{
		int postyendofpitch = 24621;
		int oldx, oldy, oldz, impactVelZ, timeBeforeImpact, timeAfterImpact;
		oldx = m_futureBallObject[0];
		oldy = m_futureBallObject[1];
		oldz = m_futureBallObject[2];
		// Clamped copies of the old position; only oldz is read later, for the impact timing.
		oldx = DDMath.max(oldx, 0);
		oldy = DDMath.max(oldy, 0);
		oldz = DDMath.max(oldz, 0);
		oldx = DDMath.min(oldx, postyendofpitch);
		oldy = DDMath.min(oldy, 32014);

		// Handle Z equation separately -only if ball is possibly airborn!
		if (m_futureBallObject[2] > 0 || m_futureBallObject[5] != 0) {
			// Gravity is skipped for a ball resting on the ground with no vertical speed, so it
			// stays at z 0.
			m_futureBallObject[5] -= GRAVITY_PER_FRAME;
		}

		m_futureBallObject[0] += m_futureBallObject[3];
		m_futureBallObject[1] += m_futureBallObject[4];
		m_futureBallObject[2] += m_futureBallObject[5];

		if (m_futureBallObject[2] < 0) {
			impactVelZ = -m_futureBallObject[5];
			m_futureBallHasBounced = true;

			if (impactVelZ <= BALL_BOUNCE_THRESHOLD_VELOCITY) {
				// stop perpetual bouncing.
				m_futureBallObject[5] = 0;
				m_futureBallObject[2] = 0;
			} else {
				// A bounce keeps 192/256 (75%) of horizontal speed and 107/256 (about 42%) of the
				// impact speed upward, e.g. 120 down becomes 50 up.
				m_futureBallObject[3] = (m_futureBallObject[3] * 192) / 256;
				m_futureBallObject[4] = (m_futureBallObject[4] * 192) / 256;

				m_futureBallObject[5] = (impactVelZ * 107) / 256;

				// calculate roughly how far past contact point ball is.
				timeBeforeImpact = (oldz << 8) / impactVelZ;
				timeAfterImpact = 256 - timeBeforeImpact;

				m_futureBallObject[2] = (m_futureBallObject[5] * timeAfterImpact) >> 8;

				m_futureBallObject[6] &= ~0x00001008;
			}
		} // ball may have stopped rolling...
		else if (m_futureBallObject[2] == 0 && m_futureBallObject[5] == 0) {
			// A stopped ball also ends the bounce search, which lets the prediction loops
			// terminate for a rolling ball.
			m_futureBallHasBounced = true;
		}

		// Flag 0x400 exempts the ball from friction and air resistance.
		if (m_futureBallObject[2] >= 0 && (m_futureBallObject[6] & 0x400) == 0) {
			if (m_futureBallObject[2] == 0) {
				m_futureBallObject[3] = (m_futureBallObject[3] * m_friction) / 256;
				m_futureBallObject[4] = (m_futureBallObject[4] * m_friction) / 256;
			} else {
				m_futureBallObject[3] = (m_futureBallObject[3] * AIR_RESISTANCE) / 256;
				m_futureBallObject[4] = (m_futureBallObject[4] * AIR_RESISTANCE) / 256;
			}

			// If the ball's moving too slow, just set it to stationary.
			{
				// Integer division by frame rate: at 30 frames per second the threshold is 20.
				final int SMALL_TOLERANCE = 614 / GameImpl.m_inGameFrameRate;

				if (DDMath.sqrtRout(m_futureBallObject[3] * m_futureBallObject[3] + m_futureBallObject[4]
						* m_futureBallObject[4]) < SMALL_TOLERANCE) {
					m_futureBallObject[3] = 0;
					m_futureBallObject[4] = 0;
				}
			}
		}
	}

	public static final void ballCalculateFuturePositionSetCurrentBallPosition()
	{
		GameAI.objectCopyValues(GameAI.m_ballStorage, m_futureBallObject, 0, 9);
		// Clearing the flag lets the caller's stepping loop run again.
		m_futureBallHasBounced = false;
	}

	/**
	 * Has a side effect: a last toucher in state 71 with ball flags 0x1c clear forces the ball
	 * free before the test.
	 */
	public static boolean isFreeBallSituation()
	{
		int ltp = GameAI.m_ballStorage[10];

		if (GameAI.m_playerStorage[ltp & 1][ltp >> 1][28] == 71 && (GameAI.m_ballStorage[6] & 0x1c) == 0) {
			GameAI.ballSetToFreeBall();
		}

		return (!GameAI.ballIsInTheGoal()) && (!GameAI.ballIsPossessed()) && (!GameAI.ballIsInAPass())
				&& (!GameAI.ballIsInAShot());
	}

	/**
	 * Slot 0 is never considered; players with [52] == 2 or state 117 are skipped. Flag 1 measures
	 * to the target point at 25/26, flag 4 restricts to within 49 of object[22]. Returns null when
	 * nothing qualifies.
	 */
	public static final int[] nearestPlayerData(int[] object, int team, int flags)
	{
		int dist = Integer.MAX_VALUE, dir, pdir;
		int[] retob = (int[]) null;
		int x, y;

		for (int i = 1; i < 11; i++) {
			if (GameAI.m_playerStorage[team][i] != object && GameAI.m_playerStorage[team][i][52] != 2
					&& GameAI.m_playerStorage[team][i][28] != 117) {
				if ((flags & 1) != 0) {
					x = GameAI.m_playerStorage[team][i][25] - object[0];
					y = GameAI.m_playerStorage[team][i][26] - object[1];
				} else {
					x = GameAI.m_playerStorage[team][i][0] - object[0];
					y = GameAI.m_playerStorage[team][i][1] - object[1];
				}

				if (x * x + y * y < dist) {
					if ((flags & 4) != 0) {
						dir = DDMath.atan(x, y);
						pdir = (int) object[22];

						if (DDMath.CalcModDifference(dir, pdir) < 49) {
							dist = x * x + y * y;
							retob = GameAI.m_playerStorage[team][i];
						}
					} else {
						dist = x * x + y * y;
						retob = GameAI.m_playerStorage[team][i];
					}
				}
			}
		}

		// Stores the squared distance divided by 256; with no match this is Integer.MAX_VALUE >>
		// 8.
		m_nearestPlayerDistanceSquaredStore = (int) (dist >> 8);
		return retob;
	}

	public static final int[] nearestPlayerData(int[] object, int team, int flags, int[] otherPlayer1,
			int[] otherPlayer2)
	{
		int dist = Integer.MAX_VALUE, dir, pdir;
		int[] retob = (int[]) null;
		int x, y;

		boolean inOpponentsBox = false;

		for (int i = 1; i < 11; i++) {
			// The penalty-box exclusion applies only when flags equals 2 exactly, not whenever bit
			// 2 is set.
			if (flags == 2) {
				inOpponentsBox = false;

				if ((team == 0 && GameAI.m_playerStorage[team][i][1] > 28541)
						|| (team == 1 && GameAI.m_playerStorage[team][i][1] < 3474)) {
					inOpponentsBox = true;
				}
			}

			if ((GameAI.m_playerStorage[team][i] != object) && (GameAI.m_playerStorage[team][i] != otherPlayer1)
					&& (GameAI.m_playerStorage[team][i] != otherPlayer2) && !inOpponentsBox
					&& GameAI.m_playerStorage[team][i][52] != 2) {
				if ((flags & 1) != 0) {
					x = GameAI.m_playerStorage[team][i][25] - object[0];
					y = GameAI.m_playerStorage[team][i][26] - object[1];
				} else {
					x = GameAI.m_playerStorage[team][i][0] - object[0];
					y = GameAI.m_playerStorage[team][i][1] - object[1];
				}

				if ((flags & 4) != 0) {
					dir = DDMath.atan(x, y);
					pdir = (int) object[22];

					if (DDMath.CalcModDifference(dir, pdir) < 49) {
						dist = (y * y) + (x * x);
						retob = GameAI.m_playerStorage[team][i];
					}
				} else if (x * x + y * y < dist) {
					dist = (y * y) + (x * x);
					retob = GameAI.m_playerStorage[team][i];
				}
			}
		}

		m_nearestPlayerDistanceSquaredStore = (int) (dist >> 8);
		return retob;
	}

	public static final int[] nearestPlayerData(int x, int y, int team, int flags, int[] otherPlayer)
	{
		// Only players closer than 2^30 squared units are considered.
		int dist = 1073741824;
		int[] retob = (int[]) null;
		int x1, y1;

		boolean inOpponentsBox = false;

		for (int i = 1; i < 11; i++) {
			if (flags == 2) {
				inOpponentsBox = false;

				if ((team == 0 && GameAI.m_playerStorage[team][i][1] > 28541)
						|| (team == 1 && GameAI.m_playerStorage[team][i][1] < 3474)) {
					inOpponentsBox = true;
				}
			}

			if ((GameAI.m_playerStorage[team][i] != otherPlayer) && !inOpponentsBox
					&& GameAI.m_playerStorage[team][i][52] != 2) {
				if ((flags & 1) != 0) {
					x1 = GameAI.m_playerStorage[team][i][25] - x;
					y1 = GameAI.m_playerStorage[team][i][26] - y;
				} else {
					x1 = GameAI.m_playerStorage[team][i][0] - x;
					y1 = GameAI.m_playerStorage[team][i][1] - y;
				}

				if (x1 * x1 + y1 * y1 < dist) {
					dist = ((x1 * x1) + (y1 * y1));
					retob = GameAI.m_playerStorage[team][i];
				}
			}
		}

		m_nearestPlayerDistanceSquaredStore = dist >> 8;
		return retob;
	}

	/**
	 * Returns the squad slot 1..10 in the possessing team, or -1 when no player lies within 60
	 * units of the wanted direction.
	 */
	public static final byte findNearestPlayerInDirection(int direction, int[] startplayer, int[] excludeplayer)
	{
		int currmaxdist = 1073741824;
		byte currlink = -1;
		int[] player;
		int txdist, tydist, len, dir;

		for (int i = 1; i < 11; i++) {
			player = GameAI.m_playerStorage[m_possession][i];

			if (player != startplayer && player != excludeplayer && player[52] != 2) {
				txdist = (int) player[0] - (int) startplayer[0];
				tydist = (int) player[1] - (int) startplayer[1];

				// Distance is weighted by angular deviation, e.g. 100 at deviation 10 scores 100 *
				// ((10 + 1) << 4) = 17600, favouring players straight ahead.
				len = (((txdist * txdist) + (tydist * tydist)) >> 8);
				dir = DDMath.atan(txdist, tydist);

				if (direction == 0)	// direction to the left
				{
					len *= ((DDMath.CalcModDifference(192, dir) << 4) + 1);

					if (txdist < 0 && len < currmaxdist && DDMath.CalcModDifference(192, dir) <= 60) {
						currmaxdist = len;
						currlink = (byte) i;
					}
				} else if (direction == 1)	// direction to the right
				{
					len *= ((DDMath.CalcModDifference(64, dir) + 1) << 4);

					if (txdist > 0 && len < currmaxdist && DDMath.CalcModDifference(64, dir) <= 60) {
						currmaxdist = len;
						currlink = (byte) i;
					}
				} else if (direction == 2)	// direction upfield
				{
					len *= ((DDMath.CalcModDifference(0, dir) + 1) << 4);

					if (tydist > 0 && len < currmaxdist && DDMath.CalcModDifference(0, dir) <= 60) {
						currmaxdist = len;
						currlink = (byte) i;
					}
				} else if (direction == 3)	// back from where we came
				{
					len *= ((DDMath.CalcModDifference(128, dir) + 1) << 4);

					if (tydist < 0 && len < currmaxdist && DDMath.CalcModDifference(128, dir) <= 60) {
						currmaxdist = len;
						currlink = (byte) i;
					}
				}
			}
		}

		return currlink;
	}
}
