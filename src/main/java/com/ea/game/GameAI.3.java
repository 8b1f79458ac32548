package com.ea.game;

/**
 * All AI state is static and shared by every player. Each player and the ball is an int array,
 * with x and y in slots 0 and 1 and per-frame velocity in slots 3 and 4.
 */
public class GameAI implements GameAIConstants {

	public static boolean doneheaderaction;
	public static int[] m_animationPassTarget;
	public static int[] m_ballStorage;
	public static int[] m_goalkeeperDiveTable;
	public static int m_idealShotType;
	public static int[] m_passTargetObject;
	public static int m_passType;
	public static int[] m_playerInjured;
	public static int[][][] m_playerStorage;
	public static int[] m_playerWithBall;
	public static int m_playerWithBallDribbleSpeed;
	public static int[] m_shotTargetObject;
	public static int[] m_stateLookUpTable;
	public static int[] m_targetPlayer;

	public static final void playerSetStateHeaderClearance(int[] player,
			int oldState, int oldAnim) {
		playerStopRunning(player);
		// Integer division by the frame rate; at 25 fps this gives 20. A frame rate of zero would
		// throw.
		player[5] = 512 / GameImpl.m_inGameFrameRate;
	}

	public static final void playerSetStateFirstTimeGroundPass(int[] player,
			int oldState, int oldAnim) {
		playerStopRunning(player);
		player[22] = player[35];
	}
	public static final void playerSetStateGoalkeeperSmotherBall(int[] player,
			int oldState, int oldAnim) {
	playerSyncAnimationToBallPosition(player, 512, 0);
	}
	public static final void playerSetStateMarkPlayerWithTheBall(int[] player,
			int oldState, int oldAnim) {
		// The mark distance is slot 36 scaled by 256, capped by the stage-one difficulty value.
		player[58] = DDMath.min((player[36] << 8),
				GameLogic.m_difficultysettingAIIdealMarkDistanceStageOne);
		player[59] = GameLogic.m_difficultySettingMarkingTimeToPauseBeforeTackle;
		player[57] = m_ballStorage[10] >> 1;
		player[60] = 1;
		switch (player[55]) {
		case 1:
		case 5:
			player[30] = GameLogic.m_difficultySettingTackleTime_LB_RB;
			break;
		case 2:
		case 4:
		case 14:
			player[30] = GameLogic.m_difficultySettingTackleTime_LCB_RCB;
			break;
		case 3:
			player[30] = GameLogic.m_difficultySettingTackleTime_CB;
			break;
		default:
			player[30] = GameLogic.m_difficultySettingTackleTime_Default;
			break;
		}

	}
	public static final void playerSetStateMarkLongPassFromGoalKickPlayer(int[] player, int oldState, int oldAnim) {
	}

	public static final void playerSetStateGoalKeeperCatchBallAboveHead(int[] player,
			int oldState, int oldAnim) {
		playerSyncAnimationToBallPosition(player, 0, 486);

	}

	public static final void playerSetStateFailedJumpForHeader(int[] player,
			int oldState, int oldAnim) {
		playerStopRunning(player);

	}

	public static final void playerSetStateCrossBallIntoPenaltyArea(int[] player,
			int oldState, int oldAnim) {
		if(ballIsCloseEnoughToPlayerForAssumedCollision(player)==true){
		int KICK_BALL_AHEAD_SPEED=player[49];
		// Counts only the frames after the animation's action time, so a longer follow-through
		// gives a faster kick.
		int frames=GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);
		if(GameRender.m_weatherEnabled==0) {
		}
		for(int i=0;i<frames; i++)
			KICK_BALL_AHEAD_SPEED= (KICK_BALL_AHEAD_SPEED*267)>>8;
		ballSetAtPlayersFeet(player);
		ballSetHorizontalSpeed(player[22], KICK_BALL_AHEAD_SPEED);
		}


	}
	public static boolean chestactiondone =false;
	public static final void playerSetStateControlBallWithChest(int[] player,
			int oldState, int oldAnim) {
		player[3] = 0;
		player[4] = 0;
		player[5] = 256 / GameImpl.m_inGameFrameRate;
		chestactiondone=false;

	}

	public static final void playerSetStateGetBackOnSide(int[] player,
			int oldState, int oldAnim) {

	}

	public static final void playerSetStateGoalKeeperNarrowTheAngle(int[] player,
			int oldState, int oldAnim) {
		player[58] = DDMath.getPositiveRandom() % 1280;

	}
	public static final void playerSetStateControlBallWithJumpingChest(int[] player,
			int oldState, int oldAnim) {
		player[3] = 0;
		player[4] = 0;
		player[5] = 512 / GameImpl.m_inGameFrameRate;
		doneheaderaction=false;
	}
	public static final void playerSetStateFirstTimeHeaderPass(int[] player,
			int oldState, int oldAnim) {
		player[3] = 0;
		player[4] = 0;
		player[5] = 512 / GameImpl.m_inGameFrameRate;
		player[21] = player[22] = player[35];
		playerSyncAnimationToBallPosition(player, 0, 512);
		player[6] |= 1;



	}

	public static final void playerSetStateFirstTimeVolleyPass(int[] player,
			int oldState, int oldAnim) {
		player[3] = 0;
		player[4] = 0;
		player[5] = 512 / GameImpl.m_inGameFrameRate;
		player[22] = player[35];
	}

	public static final void playerSetStateSlideTackle(int[] player, int oldState,
			int oldAnim) {
		final int team = player[12];
		final int[] ltp = ballGetLastTouchPlayer();
		m_targetPlayer = ltp;
		// Clears bits 24 and 25 of the flags, then clears 0x400 and sets 0x1000.
		player[6] &= 0xfcffffff;
		player[6] &= ~0x400;
		player[6] |= 0x1000;
		if(teamGetControlType(team)==0)
		{
			GameLogic.m_controller[team].m_aiTackleResult = checkAITackle(player[46], team);
		}
		GameRender.skidMarksAddSkidMark(player);
		int vx, vy;
		if (ObjectIsStationary(m_ballStorage) && ltp != null) {
			vx = ltp[3];
			vy = ltp[4];
		} else {
			vx = m_ballStorage[3];
			vy = m_ballStorage[4];
		}
		// aim at where the ball will be a few frames ahead
		vx = m_ballStorage[0] + vx * 14;
		// With a multiplier of 14, the slide aims at the ball's position 14 frames of velocity
		// ahead. When the ball is stationary, the last toucher's velocity is used instead.
		int x = vx - player[0];
		vy = m_ballStorage[1] + vy * 14;
		int y = vy - player[1];

		final int dir = DDMath.atan(x, y);
		// Sin and cos are 16-bit fixed point, so the shift leaves TACKLE_SLIDE_SPEED split into x
		// and y parts.
		player[3] = DDMath.sin(dir)
				* GameLogic.TACKLE_SLIDE_SPEED >> 16;
		player[4] = DDMath.cos(dir)
				* GameLogic.TACKLE_SLIDE_SPEED >> 16;
		player[22] = dir;

	}

	public static final void playerSetStateRunReadyForOneTwo(int[] player, int oldState,
			int oldAnim) {
		// The masked value is 0 to 63 and 47 of those exceed 16, so flag 0x10 is set about 73% of
		// the time.
		if ((DDMath.getRandom() & 0x3F) > 0x10)
			player[6] |= 0x10;

		final int ptX = m_passTargetObject[0];
		final int ptY = m_passTargetObject[1];
		final int pType = m_passType;
		int[] temp = new int[2];
		temp[0] = ptX;
		temp[1] = ptY;
		int passDist = DDMath.calcHorizontalDist(player, temp);
		// Travel frames plus half a second plus the length of animation 17. A pass speed of zero
		// would throw.
		final int passTime = (passDist / getPassSpeed(passDist, 0))
				+ (GameImpl.m_inGameFrameRate / 2)
				+ GameRender.animationGetDuration(17);
		// setPassTargetPosition overwrites the pass target, so it is restored afterwards
		setPassTargetPosition(temp, player, passTime, 16);
		player[15] = m_passTargetObject[0];
		player[16] = m_passTargetObject[1];
		m_passType = pType;
		m_passTargetObject[0] = ptX;
		m_passTargetObject[1] = ptY;
		player[23] = DDMath.max(player[23],
				256);
		player[17] = 0x261;
		player[20] = passTime;
	}
	public static final void playerSetStateAttackingSetPeiceLoopAround(int[] player,
			int oldState, int oldAnim) {
	player[60]=0;
	// start position packed as y in the high 16 bits, x in the low 16 bits
	player[57] = (player[1]&0xffff)<<16 | (player[0]&0xffff);
		// Quarter turn or three-quarter turn, chosen by which side of x 12311 the ball is on; the
		// run point is 2048 units away in that direction.
		int angle = 64;
		if (m_ballStorage[0] < 12311) {
			angle = 192;
		}
		player[58] = angle;
		player[15] = player[0] + (DDMath.sin(angle) * 2048 >> 16);
		player[16] = player[1] + (DDMath.cos(angle) * 2048 >> 16);
		// Between one and just under four seconds of frames.
		player[59] =GameImpl.m_inGameFrameRate+ (DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate*3));
	
	}
	public static final void playerSetStateAttackingSetPieceFigureOfEight(
			int[] player, int oldState, int oldAnim) {
		player[60]=0;
		player[57] = (player[1]&0xffff)<<16 | (player[0]&0xffff);
	}
	public static final void playerSetStateWaitAttackingRun(int[] player, int oldState,
			int oldAnim) {
		// Only values 51 to 99 pass the test, so 3 is chosen 49% of the time.
		player[60]=DDMath.getPositiveRandom()%100>50 ? 3 : 2;
	}
	public static final void playerSetStateDefendRunnersFromSetPiece(int[] player,
			int oldState, int oldAnim) {
	player[60]=DDMath.getPositiveRandom()%100>50 ? 0 : 1;
	}
	public static final void playerSetStateGrapplingAndHasBall(final int[] player,
			int oldState, int oldAnim) {
		playerStopRunning(player);
		player[56] = 0;

	}

	public static final void playerSetStateInjury(int[] player, int oldState,
			int oldAnim) {
		m_playerInjured = player;
		player[6] |= 0x40000;
		int playerSquadID=player[11];
		// Clears the 3-bit field at bits 6 to 8 and stores a random value from 1 to 4 in it.
		XMLMenuSystem.m_gmodePlayerStats[playerSquadID+0] &= ~(0x7<<6);
		XMLMenuSystem.m_gmodePlayerStats[playerSquadID+0] |= (DDMath.getPositiveRandom()%4+1)<<6;
		// The injury count lives in the top byte of slot +20. The low 24 bits are kept, and only 8
		// bits of the count survive the shift back.
		int tempInjuries=(XMLMenuSystem.m_gmodePlayerStats[playerSquadID+20] & 0xff<<24)>>24;
		tempInjuries++;
		XMLMenuSystem.m_gmodePlayerStats[playerSquadID+20] &= (0xffffff);
		XMLMenuSystem.m_gmodePlayerStats[playerSquadID+20] |= (tempInjuries<<24);
		GameLogic.matchEventAdd(player[12],player[11],GameLogic.m_matchTimer, 3);
		
	}

	public static final void playerSetStateIdle(int[] player, int oldState,
			int oldAnim) {
		playerStopRunning(player);
		player[21] = player[22] = player[35];
		player[27] =0;
	}

	public static final void playerSetStateGoalKeeperDiveAndSaveWithBall(final int player[],
			int oldState, int oldAnim) {
		objectResetVelocity(m_ballStorage);
		ballSetAtPlayersFeet(player);
		ballSetCollision(false);
		ballSetDrawnWithinFrame(player, true);
	}

	public static final void playerSetStateThroughBall(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateRunToPos(int[] player, int oldState,
			int oldAnim) {

	}

	public static final void playerSetStateDribble(int[] player, int oldState,
			int oldAnim) {
		DDDebug.msg("SW: set state dribble " + player[9]);
		if (GameLogic.m_controller[player[12]].m_microGame.inProgress()
				&& GameLogic.m_possession != player[12])
			GameLogic.m_controller[player[12]].m_microGame
					.cancelMicroGame();

		if (GameLogic.m_matchState == 9) {
			
				DDDebug.msg("SW: dribbling when should be idle.");
		}

		player[6] |= 1;
		player[56] =0;
		ballSetCollision(true);
		m_playerWithBall = player;
		m_playerWithBallDribbleSpeed = player[23];

		if(teamGetControlType(player[12])==2)
			GameLogic.m_controller[player[12]].setControlPlayer(player);

		if((oldState ==32|| oldState ==140) && player[63]==16)
		{
			player[62]=GameRender.animationGetTempo(16)*5;

		}
	}

	public static final void playerSetStateRunOntoOverTheTopThroughBall(int[] player,
			int oldState, int oldAnim) {
		player[6] |= 0x1041;
		player[17] = 0;
		// At least 10 frames, which keeps the per-frame speed bounded and the division nonzero.
		final int frames = DDMath.max(Trajectory.getTimeToTarget(0), 10);
		final int dir = DDMath.atan(m_passTargetObject[0]
				- player[0], m_passTargetObject[1]
				- player[1]);
		player[22] = dir;
		player[18] = m_passTargetObject[0];
		player[19] = m_passTargetObject[1];
		// The run ends 256 units short of the target along the approach direction.
		final int xpos = m_passTargetObject[0] - (DDMath.sin(dir) * 256 >> 16);
		final int ypos = m_passTargetObject[1] - (DDMath.cos(dir) * 256 >> 16);
		player[3] = (xpos - player[0])
				/ frames;
		player[4] = (ypos - player[1])
				/ frames;
	}

	public static final void playerSetStatePassedTo(int[] player, int oldState,
			int oldAnim) {
		player[6]|=1;
		playerRunToMovePosition(player);
		playerRunUsingPreciseTarget(player);
		player[17] |=1<<6;

		player[15] = player[18] = m_passTargetObject[0];
		player[16] = player[19] = m_passTargetObject[1];
		if(GameLogic.isObjectIn18YardBox(m_passTargetObject, teamGetPitchSide(player[12]^1))&& m_passTargetObject[2]>0){
			// step back along the facing direction to meet the high ball
			int dir=player[14];
			dir=dir+128 & 0xff;
			int dist=640;
			// A target height of exactly 486 halves the step back from 640 to 320.
			if(m_passTargetObject[2]==486)
				dist>>=1;
		
		player[15]+=DDMath.sin(dir)*dist>>16;
		player[16]+=DDMath.cos(dir)*dist>>16;
		}
		if(m_passType==1 || m_passType ==4|| m_passType ==3){
			if((m_passType ==1 || m_passType ==3) && m_passTargetObject[2]>0 && Trajectory.isBallUnderTrajectoryControl()){
				player[17]=0;
				player[6]|=1<<12;
				int frames=Trajectory.getTimeToTarget(0);
				// At least 6 frames, so the division is nonzero and the player does not jump to
				// the target.
				frames=DDMath.max(frames,6);
				player[3] = (player[15] - player[0])
				/ frames;
				player[4] = (player[16] - player[1])
				/ frames;

			}else{
				player[17] |=1<<9;
				player[17] |=1<<5;
				player[20] =Trajectory.getTimeToTarget(0);
			}
		}
		
		// The threshold is a squared distance, meaning within 128 units.
		if (playerMoveTargetReached(player, 128
				* 128)) {
			playerWaitToReceivePass(player);
		}
	}

	public static final void playerSetStateWaitingToTakeSetPiece(int[] player, int oldState,
			int oldAnim) {

	}

	public static final void playerSetStateRunToSetPiece(int[] player, int oldState,
			int oldAnim) {

	}

	public static final void playerSetStateHumanControl(int[] player, int oldState,
			int oldAnim) {
		player[22] = player[21] = player[35];

	}

	public static final void playerSetStateTackled(int[] player, int oldState,
			int oldAnim) {
		// Computed in double and then truncated; at 30 fps this gives 34.
		final int SHOVED_FOWARD_SPEED =(int) (1024 / (double)GameImpl.m_inGameFrameRate);
		player[6] |= 0x1040;
		player[21] = player[35];
		player[3] = DDMath.sin(player[35])
				* SHOVED_FOWARD_SPEED >> 16;
		player[4] = DDMath.cos(player[35])
				* SHOVED_FOWARD_SPEED >> 16;

	}

	public static final void playerSetStateGoalKick(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateWaitShortPassFromGoal(int[] player,
			int oldState, int oldAnim) {
	}

	public static final void playerSetStateWaitShortPassFromThrowIn(int[] player,
			int oldState, int oldAnim) {
	}

	public static final void playerSetStateRunToShortPassFromThrowIn(int[] player,
			int oldState, int oldAnim) {
	}

	public static final void playerSetStateCornerKick(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateInWall(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateDefendSetPiece(int[] player, int oldState,
			int oldAnim) {
		player[60]=0;
		}

	public static final void playerSetStateThrowIn(int[] player, int oldState,
			int oldAnim) {
		ballSetDrawnWithinFrame(player,true);
		
	}

	public static final void playerSetStateWaitToTakeKickOff(int[] player,
			int oldState, int oldAnim) {
	}

	public static final void playerSetStateGoalkeeperRushDribbler(int[] player,
			int oldState, int oldAnim) {
		player[23] = DDMath.max(player[23],
				256);
		

	}

	public static final void playerSetStateGoalkeeperFormation(int[] player,
			int oldState, int oldAnim) {
		playerRunToFormationPosition(player);

	}

	public static final void playerSetStateGoalkeeperDiveAtPlayersFeet(final int[] player,
			int oldState, int oldAnim) {
		ballGetLastTouchPlayer();
		playerSyncAnimationToBallPosition(player, 384, 0);
	}

	public static final void playerSetStateWaitShot(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateGoalKeeperDropKick(int[] player,
			int oldState, int oldAnim) {
		final int DROP_KICK_SPEED = (int) (1536 / (double)GameImpl.m_inGameFrameRate);
		ballSetDrawnWithinFrame(player, true);
		player[6]|=0x1000;
		player[4] = (DDMath.cos(player[14])
				* DROP_KICK_SPEED) >> 16;

	}

	public static final void playerSetStateGoalKeeperThrowBallOut(final int[] player,
			int oldState, int oldAnim) {
		ballSetDrawnWithinFrame(player, true);
		final int DROP_KICK_SPEED =(int) (256 / (double)GameImpl.m_inGameFrameRate);
		player[6]|=0x1000;
		player[4] =(DDMath.cos(player[14])
				* DROP_KICK_SPEED) >> 16;
	
	}

	public static final void playerSetStateRunToJostleForTheBall(int[] player,
			int oldState, int oldAnim) {
		final int oppteam = player[12] ^ 1;
		player[57] = -1;
		// Index 0 is skipped. Slot 57 stays -1 when no opponent is in state 10 or 151.
		for (int i = 1; i < 11; i++) {
			if (m_playerStorage[oppteam][i][28] == 10
					|| m_playerStorage[oppteam][i][28] == 151) {
				player[57] = i;
				break;
			}
		}
		GameLogic.m_controller[player[12]].setControlPlayer(player);

	}

	public static final void playerSetState180(int[] player, int oldState,
			int oldAnim) {
		player[56] = 0;
		ballSetCollision(false);
		player[59]=player[22];
	}

	public static final void playerSetStateChaseBall(int[] player, int oldState,
			int oldAnim) {
		if(teamGetControlType(player[12]) == 0
				&& ((AIController)GameLogic.m_controller[player[12]]).playerCheckIfCanFirstTimePass(player) == true){
			GameLogic.m_controller[player[12]].m_firstTimePass = true;
		}
		player[17] = (Trajectory.isBallUnderTrajectoryControl()) ? 1 << 3
				: 1 << 2;
		player[17] |= 1<<6;
		player[23] = 180;
	}

	public static final void playerSetStateHoldPosition(int[] player, int oldState,
			int oldAnim) {
	}

	public static final void playerSetStateGoalKeeperStateTableStates(int[] player,
			int oldState, int oldAnim) {
		int state = player[28];
		// The state lookup table has four ints per state, and the flags sit at offset 1.
		int fs=state << 2;
		final int flags = m_stateLookUpTable[fs+1];
		// The dive table has five ints per state, and states from 39 upward map to rows from 0.
		// States 112 and 113 instead map to rows 18 and 19, so state 112 reads from offset 90.
		int lup = (state - 39) * 5;
		if (state >= 112 && state <= 113)
			lup = (state + 18 - 112) * 5;
		if ((flags & 0x80) == 0) {
			int pitchside = teamGetPitchSide(player[12]);
			// Game mode 3, and mode 1 in match period 4, always face as if on pitch side 1,
			// whatever the team's side.
			if (GameLogic.m_gameMode == 3
					|| (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4))
				pitchside = 1;
			// Facing is picked from where the shot target's x lies relative to the keeper. Angles
			// run 0 to 255 per turn, so pitch side 1 mirrors side 0.
			if (m_shotTargetObject[0] < player[0]) {
				player[22] = (pitchside == 0) ? 224
						: 160;
			} else if (m_shotTargetObject[0] == player[0]) {
				player[22] = (pitchside == 0) ? 0
						: 128;
			} else if (m_shotTargetObject[0] > player[0]) {
				player[22] = (pitchside == 0) ? 32
						: 96;
			}
			player[21] = player[22];
		}

		if ((m_goalkeeperDiveTable[lup + 4] & 2) != 0)
			player[21] = player[22] = player[35];

		if (!Trajectory.isObjectUnderTrajectoryControl(player)) {
			// States 39, 44, 50 and 55 dive in mode 1 with 0x400 added to the direction. States 46
			// and 56 dive in mode 1 without it. State 47 does not dive here, and every other state
			// dives in mode 2.
			if (state != 39
					&& state != 50
					&& state != 44
					&& state != 55) {
				if (state != 46
						&& state != 56) {

					if (state != 47) {
						CalcDive(player, 2,
								0,
								player[63],
								false);
					}

				} else {
					
					CalcDive(player, 1,
							keeperCalculateDiveDirection(player),
							player[63], false);
				}
			} else {
				if (state==55){
					state=55;
				}
				CalcDive(
						player,
						1,
						keeperCalculateDiveDirection(player)|0x400,
						player[63],
						false);
			}
		}

		// In state 112 the ball is stopped and given the keeper's first values, so it stays with
		// the keeper.
		if (state == 112) {
			objectResetVelocity(m_ballStorage);

			objectCopyValues(player, m_ballStorage, 0, 3);
		}

	}
	public static final void playerSetStateShootBall(int[] player,
			int oldState, int oldAnim) {
		boolean leftfoot = false;
		if (DDMath.calcTurnAngle(player[22], DDMath.calcAngle(player,
				m_shotTargetObject)) > 0)
			leftfoot = true;
		if (m_idealShotType == 1) {
			if (leftfoot)
				playerSetAnimation(player, 74);
			else
				playerSetAnimation(player, 74);
		} else if (m_idealShotType == 2) {
			if (leftfoot)
				playerSetAnimation(player, 68);
			else
				playerSetAnimation(player, 68);
		} else {
			if (leftfoot)
				playerSetAnimation(player, 71);
			else
				playerSetAnimation(player, 19);
		}
		// The shooter's velocity is halved before the ball can take it on.
		player[3] = player[3] >> 1;
		player[4] = player[4] >> 1;
		final int playerspeed = DDMath.sqrtRout(player[3]
				* player[3]
				+ player[4]
				* player[4]);
		// With flag 0x20 set, the ball moves along the facing direction at the shooter's halved
		// speed.
		if ((player[6] & 0x20) != 0) {
			m_ballStorage[3] = DDMath.sin(player[22])
					* playerspeed >> 16;
			m_ballStorage[4] = DDMath.cos(player[22])
					* playerspeed >> 16;
		}

	}

	public static final void playerSetStatePassBallLong(int[] player, int oldState,
			int oldAnim) {
		final int BALL_ROLL_SPEED = (int) (1024 / (double)GameImpl.m_inGameFrameRate);

		// With no animation pass target the current animation is kept, but the ball still rolls
		// along the facing.
		if (m_animationPassTarget != null) {

			if (DDMath.calcTurnAngle(player[22], DDMath
					.calcAngle(player, m_animationPassTarget)) < 0)
				playerSetAnimation(player, 18);
			else
				playerSetAnimation(player, 81);
		}
		player[3] = player[3] >> 1;
		player[4] = player[4] >> 1;
		m_ballStorage[3] = DDMath.sin(player[22])
				* BALL_ROLL_SPEED >> 16;
		m_ballStorage[4] = DDMath.cos(player[22])
				* BALL_ROLL_SPEED >> 16;
	}

	public static final void playerSetStatePassBallShort(int[] player, int oldState,
			int oldAnim) {
		final int BALL_ROLL_SPEED = (int) (1024 / (double)GameImpl.m_inGameFrameRate);

		if (m_animationPassTarget != null) {
			
			
			if (DDMath.calcTurnAngle(player[22], DDMath.calcAngle(player,
					m_animationPassTarget)) < 0)
				playerSetAnimation(player, 17);
			else
				playerSetAnimation(player, 17);
		}
		player[3] = player[3] >> 1;
		player[4] = player[4] >> 1;
		m_ballStorage[3] = DDMath.sin(player[22])
				* BALL_ROLL_SPEED >> 16;
		m_ballStorage[4] = DDMath.cos(player[22])
				* BALL_ROLL_SPEED >> 16;
	}

	
}
