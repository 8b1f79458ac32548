package com.ea.game;

public class GameAI implements GameAIConstants
{
	public static int[] m_ballStorage;
	public static int[] m_passTargetObject;

	public static int[] m_targetPlayer = null;

	public static boolean calculatedfinalposition = false;

	public static final void playerSetStateInterceptPass(int[] player, int oldstate, int oldanim)
	{
		// An arithmetic shift rounds halved speeds towards negative infinity, so -3 becomes -2,
		// not -1.
		player[3] >>= 1;
		player[4] >>= 1;
	}

	public static final void playerSetStateSlideToInterceptBall(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);
		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		player[22] = directiontotarget;

		// stop short of the target along the approach direction
		player[15] -= (DDMath.sin(directiontotarget) * 384 >> 16);
		player[16] -= (DDMath.cos(directiontotarget) * 384 >> 16);

		// Integer division truncates towards zero, so the player can stop short by up to one unit
		// per frame: 1000 units over 7 frames gives 142 per frame, 994 in all. The frame count
		// must not be zero or this throws.
		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	public static final void playerSetStateRunOntoInterception(int[] player, int oldstate, int oldanim)
	{
		player[6] |= 0x1000;

		int timetogettotarget = GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);
		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		player[22] = directiontotarget;
		player[21] = directiontotarget;

		player[15] -= (DDMath.sin(directiontotarget) * 256 >> 16);
		player[16] -= (DDMath.cos(directiontotarget) * 256 >> 16);

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	public static final void playerSetStateGoalKeeperInterceptPass(int[] player, int oldstate, int oldanim)
	{
	}

	public static final void playerSetStateGoalKeeperPunchBallAway(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);
		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		// already at the target: keep the current facing
		if((directiontotarget == 0)&&((player[15] - player[0]) == 0)&&((player[16] - player[1]) == 0))
		{
			// A zero atan result alone could be a real heading, so both deltas are also checked
			// before the current facing is kept.
			directiontotarget = player[14];
		}

		player[22] = directiontotarget;

		player[15] -= (DDMath.sin(directiontotarget) * 256 >> 16);
		player[16] -= (DDMath.cos(directiontotarget) * 256 >> 16);

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	// playerSetStateGoalKeeperCatchBallBody (int[] player, int oldstate, int oldanim)
	// Description		: Sets the goalkeeper up to catch the ball at head or body height.
	// Arguments		:
	// 		player : The player we are applying this behaviour to.
	public static final void playerSetStateGoalKeeperCatchBallBody(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetFramesUntilAction(player[63]);

		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		player[6] |= 0x1000;

		player[22] = directiontotarget;

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	// playerSetStateGoalKeeperCatchBallLow (int[] player, int oldstate, int oldanim)
	// Description		: Sets the goalkeeper up to catch the ball at the side or at the feet
	// Arguments		:
	// 		player : The player we are applying this behaviour to.
	public static final void playerSetStateGoalKeeperCatchBallLow(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetDuration(player[63]) - GameRender.animationGetActionTime(player[63]);

		int dirtoball, animdir;

		dirtoball = DDMath.atan(m_ballStorage[0] - player[15] , m_ballStorage[1] - player[16]);

		animdir = dirtoball;

		player[22] = dirtoball;

		// snap the facing to one of three catch directions for this side of the pitch
		if(teamGetPitchSide(player[12]) == 1)
		{
			// Side 1 snaps to 160, 128 or 96. The other side snaps to 224, 0 or 32.
			if(animdir > 160)
			{
				player[22] = 160;
			}
			else if(animdir > 96)
			{
				player[22] = 128;
			}
			else
			{
				player[22] = 96;
			}
		}
		else
		{
			// This range wraps through 0, covering 240 to 255 and 0 to 16.
			if(DDMath.angleRangeCheck(animdir,128,240))
	 		{
				player[22] = 224;
			}
			else if(DDMath.angleRangeCheck(animdir,240,16))
	 		{
				player[22] = 0;
			}
			else
			{
				player[22] = 32;
			}
		}

		player[15] -= (DDMath.sin(player[22]) * 384 >> 16);
		player[16] -= (DDMath.cos(player[22]) * 384 >> 16);

		player[6] |= 0x1000;
		player[17] = 0;
		player[21] = player[22];

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;
	}

	public static final void playerSetStateGoalKeeperDropKickWait(int[] player, int oldstate, int oldanim)
	{
		player[2] = 0;

		if(!(GameLogic.m_gameMode == 1 || (GameLogic.m_gameMode == 2 && GameLogic.m_matchState == 2)))
		{
			playerSetState(player, 0, 0, 26);
		}
		else
		{
			if(GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 5)
			{
				if(XMLMenuSystem.m_currSubTutorial == 0)
				{
					XMLMenuSystem.m_tutorialState = 2;
					XMLMenuSystem.m_tutorialTimer = 0;
					GameRender.m_boxState = 5;
				}
				else
				{
					XMLMenuSystem.tutorialReset();
				}
			}
			else
			{
				if(!(GameLogic.m_refereeDecision == 0 || GameLogic.m_refereeDecision == 1 || GameLogic.m_refereeDecision == 2) || GameLogic.m_matchState != 2)
				{
					GameLogic.m_refereeTimer = 1;
				}
				else
				{
					GameLogic.setState(1, 6, -1,-1);
				}

				int i = (0 - 0) + 12311;

				if( player[0] > i )
				{
					// getPositiveRandom() % 3097 adds 0 to 3096, which moves the target further
					// from 12311 on the player's own side.
					i += DDMath.getPositiveRandom() % 3097;
				}
				else
				{
					i -= DDMath.getPositiveRandom() % 3097;
				}

				player[15] = i;
				// This reduces to 2316 + getRandom() % 1543. Java's % keeps the dividend's sign,
				// so the result lies in 774 to 3858.
				player[16] = (1543 + ((0 + 2316) - (0 + 1543))) + (DDMath.getRandom()%1543);

				// mirror to the other end of the pitch
				if(teamGetPitchSide(player[12]) == 1)
				{
					player[16] = 32015 - player[16];
				}
			}
		}
	}

	public static final void playerSetStateGoalKeeperClearance(int[] player, int oldstate, int oldanim)
	{
		playerSyncAnimationToBallPosition(player, 2<<6, 0);
	}

	public static final void playerSetStateGoalKeeperCatchShotFromDistance(int[] player, int oldstate, int oldanim)
	{
		// Cleared each time this state is entered, so a result from an earlier shot is not reused.
		calculatedfinalposition = false;

		int i = (0 - 0) + 12311;
		// This evaluates to 0, and to 32015 after the side-1 mirror below.
		int y = (0 + 1543) - (0 + 1543);
		int teamside;

		teamside = teamGetPitchSide(player[12]);

		if(teamside == 1)
		{
			y = 32015 - y;
		}

		// step out from the goal towards where the ball is coming from
		int dir = (ballCurrentDirection() + 128)&255;
		i += DDMath.sin(dir) * 3089 >> 16;
		y += DDMath.cos(dir) * 3089 >> 16;

		playerSetMoveTargetPosition(player, i, y);
		player[17]|=1;
		player[22] = player[14];
	}

	public static final void playerSetStateRunningHeaderShoot(int[] player, int oldstate, int oldanim)
	{
		player[22] = player[14];

		int frames = GameRender.animationGetFramesUntilAction(player[63]);
		// Clamped to at least 1 so that the divisions below cannot divide by zero.
		frames = DDMath.max(frames, 1);

		int xpos = m_passTargetObject[0] - (DDMath.sin(player[22]) * 256 >> 16);
		int ypos = m_passTargetObject[1] - (DDMath.cos(player[22]) * 256 >> 16);

		player[3] = (xpos - player[0]) / frames;
		player[4] = (ypos - player[1]) / frames;
		// The 422 offset is taken off the target height before the vertical speed is spread over
		// the frames.
		player[5] = (m_passTargetObject[2] - 422) / frames;

		// compensate for gravity over the jump
		player[5] += GameLogic.GRAVITY_PER_FRAME*frames;

		// This runs after the velocities are set and uses the same frame count as the jump.
		GameLogic.ballCalculateFutureBallPosition(frames);

		player[6] |= 0x1000;
	}

	public static final void playerSetStateRunReadyForThroughBall(int[] player, int oldstate, int oldanim)
	{
		// Half of m_inGameFrameRate; at 30 this is 15.
		player[30] = GameImpl.m_inGameFrameRate / 2;
	}

	public static final void playerSetStateStandingTackle(int[] player, int oldstate, int oldanim)
	{
		int frames = GameRender.animationGetFramesUntilAction(player[63]);
		// Clamped to at least 3, so the tackle never closes in fewer than three frames.
		frames = DDMath.max(frames, 3);

		m_targetPlayer = ballGetLastTouchPlayer();

		// Clears bits 24 and 25 (mask 0x03000000) before bit 0x1000 is set.
		player[6] &= 0xfcffffff;
		player[6] |= 0x1000;

		// aim for where the ball will be when the tackle connects
		player[3] = (m_ballStorage[0] + m_ballStorage[3]*frames - player[0]) / frames;
		player[4] = (m_ballStorage[1] + m_ballStorage[4]*frames - player[1]) / frames;
	}

	public static final void playerSetStateShovePlayerForwards(int[] player, int oldstate, int oldanim)
	{
		int timetogettotarget = GameRender.animationGetFramesUntilAction(player[63]);
		int directiontotarget = DDMath.atan(player[15] - player[0], player[16] - player[1]);

		player[6] |= 0x1000;

		player[22] = directiontotarget;
		player[21] = directiontotarget;

		player[15] -= (DDMath.sin(directiontotarget) * 256 >> 16);
		player[16] -= (DDMath.cos(directiontotarget) * 256 >> 16);

		player[3] = (player[15] - player[0]) / timetogettotarget;
		player[4] = (player[16] - player[1]) / timetogettotarget;

		// Control passes to this player only after its movement has been set up.
		GameLogic.m_controller[player[12]].setControlPlayer(player);
	}


}
