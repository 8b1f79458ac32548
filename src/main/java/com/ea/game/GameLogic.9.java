package com.ea.game;

class GameLogic implements GameLogicConstants
{

	protected static Controller[] m_controller;

	// Four direction links (one per cycle direction) for each outfield player.
	public static byte setPieceSelection[];
	public static int m_setPieceTaker[];
	public static int m_setPieceTargetPlayer;
	public static int m_setPieceMode;
	public static int m_matchState;
	public static int m_matchSubState;
	public static int m_matchPeriod;
	public static int m_matchTimerMinute;
	public static int m_matchTimerSecond;
	public static int m_matchTimerCurrentSecond;
	public static int m_matchTimerCount;
	public static int m_matchTimer;
	public static int m_injuryTime;
	public static int m_foulxpos;
	public static int m_foulypos;
	public static final byte MATCH_PERIOD_LENGTHS[];
	public static final byte MATCH_PERIOD_LENGTH_ADJUST_RANGES[];
	private static byte m_matchPeriodLengths[];
	private static byte m_matchPeriodLength;
	private static int m_matchTimerRealMins;
	private static int m_potentialPeriodTicks;
	private static int m_secondsFactor;
	public static int[] m_penaltyTakers;
	public static boolean[][] m_penaltiesResults;
	public static int m_penaltiesCount;
	public static int m_possession;
	public static int m_gameMode;
	public static int m_offsideline[];
	public static int m_prematchLineupCurrentRow;
	public static int m_prematchLineupCurrentTeam;
	private static int m_prematchLineupTimer;
	protected static int m_prematchLineupTimerFrames;
	public static int m_interruptTimeLastFramesDifference;
	public static int m_resetSetPieceTakerTarget;
	public static int m_trajectoryType;
	public static int m_fatigueEffect;
	public static int setPieceUpdateTimer;

	public static final void offsideLineUpdate()
	{
		for(int team = 0; team < 2; team++)
		{
			int pitchside = GameAI.teamGetPitchSide(team);
			// The line starts at the ball, so it is never behind the ball. Index 0 is skipped.
			m_offsideline[team] = GameAI.m_ballStorage[1];
			// The line sits a margin behind the deepest outfield player.
			for(int j = 1; j < 11; j++)
			{
				int player[] = GameAI.m_playerStorage[team][j];
				int pos = player[1];
				if(pitchside == 1)
					m_offsideline[team] = DDMath.max(m_offsideline[team], 512 + pos);
				else
					m_offsideline[team] = DDMath.min(m_offsideline[team], -512 + pos);
			}
		}

		if(m_gameMode == 2)
			m_offsideline[1] = DDMath.max(GameAI.m_ballStorage[1], 16007);
	}

	public static final boolean isPlayerOffside(int ai[])
	{
		int Y = ai[1];
		int t = ai[12];
		int O = m_offsideline[t ^ 1];
		boolean rs = true;
		// Players in their own half are never offside. A player level with the line is onside.
		if(isObjectInOwnHalf(t, ai))
			return false;
		if(GameAI.teamGetPitchSide(t) == 1)
		{
			Y = 32015 - Y;
			O = 32015 - O;
		}
		if(!(Y > O))
			rs = false;
		return rs;
	}

	public static final boolean isBallInCrossingZone(int pitchside)
	{
		int PBX = GameAI.m_ballStorage[0];
		int PBY = GameAI.m_ballStorage[1];
		if(pitchside == 0)
			PBY = flipCoordinatePitchSide(PBY);
		// Wide means outside 12311 ± 2835 in X.
		return (PBX < 9476 || PBX > 15146) && (PBY < 9266);
	}

	public static final boolean isObjectInFinalThird(int ai[], int pitchside)
	{
		int Y = ai[1];
		if(pitchside == 0)
			Y = 32015 - Y;
		return Y >= 0 && Y <= 10671;
	}

	public static final boolean isAttackingFreeKick()
	{
		int PLBX = m_foulxpos;
		int PLBY = m_foulypos;
		if(GameAI.teamGetPitchSide(m_possession) == 0)
			PLBY = 32015 - PLBY;
		// Inside a circle of radius 10240 around the goal centre, after mirroring. The squared
		// terms stay below about 1.2e9, so they fit in an int.
		return (PLBX - 12311) * (PLBX - 12311) + PLBY * PLBY < 104857600;
	}

	public static final boolean isObjectInFinalQuarter(int ai[])
	{
		int Y = ai[1];
		if(GameAI.teamGetPitchSide(m_possession) == 0)
			Y = 32015 - Y;
		return Y >= 0 && Y <= 8003;
	}

	public static final boolean isObjectIn18YardBox(int ai[], int pitchside)
	{
		int PLX = ai[0] - 12311;
		int PLY = ai[1];
		return PLX > -5670 && PLX < 5670 && (pitchside == 0 && PLY > 0 && PLY < 4633 || pitchside == 1 && PLY > 27382 && PLY < 32015);
	}

	public static final boolean isObjectInOwnHalf(int team, int ai[])
	{
		int PBY = ai[1];
		if(GameAI.teamGetPitchSide(team) == 1)
			PBY = 32015 - PBY;
		return PBY <= 16007;
	}

	public static final boolean isBallInShootingRange(int pitchside)
	{
		int PBX = GameAI.m_ballStorage[0];
		int PBY = GameAI.m_ballStorage[1];
		if(pitchside == 0)
			PBY = 32015 - PBY;
		// Shooting range is a circle of radius 8960, since 8960 squared is 80281600.
		return (PBX - 12311) * (PBX - 12311) + PBY * PBY < 80281600;
	}

	public static final boolean isBallInFinishingZone(int pitchside)
	{
		int PBX = GameAI.m_ballStorage[0];
		int PBY;
		if(pitchside == 0)
			PBY = 32015 - GameAI.m_ballStorage[1];
		else
			PBY = GameAI.m_ballStorage[1];
		return 12311 - PBX <= 5760 && PBY <= 4608;
	}

	public static final int objectGetCurrentPitchSide(int ai[])
	{
		// The halfway value 16007 counts as side 1 here, while isObjectInOwnHalf counts it as the
		// own half of a side-0 team.
		return ai[1] >= 16007 ? 1 : 0;
	}

	public static final boolean objectsAreAtTheSamePosition(int ai[], int ai1[])
	{
		// Two objects count as together within a horizontal distance of 192, since 192 squared is
		// 0x9000.
		return DDMath.calcHorizontalDistSquared(ai, ai1) < 0x9000;
	}

	private static void prematchLineupInit()
	{
		m_prematchLineupCurrentRow = -1;
		m_prematchLineupTimer = m_prematchLineupTimerFrames;
	}

	private static void prematchLineupUpdate()
	{
		if(m_matchState == 1 && m_matchSubState == 2 && m_prematchLineupCurrentTeam < 2 && m_prematchLineupCurrentRow != 7 && m_prematchLineupCurrentRow != -1 && m_matchPeriod == 0 && m_prematchLineupTimer > m_prematchLineupTimerFrames / 2 && XMLMenuSystem.m_menuTextBlockStart + XMLMenuSystem.m_menuTextBlockStep < XMLMenuSystem.m_menuTextBlockNumLines)
			XMLMenuSystem.m_menuTextBlockStart += XMLMenuSystem.m_menuTextBlockStep;
		if(m_matchPeriod == 0)
			if(m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough)
			{
				prematchLineupButtonThrough(true);
				m_prematchLineupTimer = 0;
				// Inputs are cleared so the same press is not handled again on the next frame.
				m_controller[1].m_joystick = m_controller[0].m_joystick = 0;
				m_controller[1].m_buttonThrough = m_controller[0].m_buttonThrough = false;
			} else
			{
				m_prematchLineupTimer++;
				if(m_prematchLineupTimer > m_prematchLineupTimerFrames)
				{
					prematchLineupButtonThrough(false);
					m_prematchLineupTimer = 0;
				}
			}
	}

	private static void prematchLineupButtonThrough(boolean skiptonextteam)
	{
		int rs = prematchLineupUpdateCommentaryFormation(skiptonextteam);
		if((rs & 7) != 7)
			GameRender.commentarySet(true, 9);
		else
			GameRender.commentarySet(false, 9);
	}

	private static int prematchLineupUpdateCommentaryFormation(boolean switchteam)
	{
		if(m_prematchLineupCurrentRow == -1)
		{
			m_prematchLineupCurrentRow = 7;
			m_prematchLineupCurrentTeam = 0;
		} else
		{
			// From the heading row 7, stepping to -1 and then incrementing lands on row 0.
			if(m_prematchLineupCurrentRow == 7)
				m_prematchLineupCurrentRow = -1;
			m_prematchLineupCurrentRow++;
			if(m_prematchLineupCurrentRow > 3 || switchteam)
			{
				m_prematchLineupCurrentRow = 7;
				m_prematchLineupCurrentTeam++;
				GameRender.commentarySet(false, -1);
			}
			if(m_prematchLineupCurrentTeam < 2 && m_prematchLineupCurrentRow != 7)
				GameRender.hudPrematchLineupPrepareCommentary(m_prematchLineupCurrentTeam, m_prematchLineupCurrentRow);
		}
		// Packs team and row, so team 1 row 2 gives 10. Row 7 marks a team heading, so (rs & 7) !=
		// 7 turns commentary on only for formation rows 0 to 3.
		return m_prematchLineupCurrentTeam << 3 | m_prematchLineupCurrentRow;
	}

	public static void setPieceSelectionLoad()
	{
		// 11 players times 4 direction links.
		setPieceSelection = new byte[44];
	}

	public static void setPieceSelectionExcludePlayersTooFarAwayFromBall(int passRadius)
	{
		for(int pl = 1; pl < 11; pl++)
		{
			if(setPieceSelection[pl * 4 + 0] != -1)
			{
				int currentSelection[] = GameAI.m_playerStorage[m_possession][setPieceSelection[pl * 4 + 0]];
				// Links are pruned by their distance from the taker, not from the linking player.
				// passRadius above 46340 overflows when squared.
				if(DDMath.calcHorizontalDistSquared(m_setPieceTaker, currentSelection) > passRadius * passRadius)
					setPieceSelection[pl * 4 + 0] = -1;
			}
			if(setPieceSelection[pl * 4 + 1] != -1)
			{
				int currentSelection[] = GameAI.m_playerStorage[m_possession][setPieceSelection[pl * 4 + 1]];
				if(DDMath.calcHorizontalDistSquared(m_setPieceTaker, currentSelection) > passRadius * passRadius)
					setPieceSelection[pl * 4 + 1] = -1;
			}
			if(setPieceSelection[pl * 4 + 3] != -1)
			{
				int currentSelection[] = GameAI.m_playerStorage[m_possession][setPieceSelection[pl * 4 + 3]];
				if(DDMath.calcHorizontalDistSquared(m_setPieceTaker, currentSelection) > passRadius * passRadius)
					setPieceSelection[pl * 4 + 3] = -1;
			}
			if(setPieceSelection[pl * 4 + 2] != -1)
			{
				int currentSelection[] = GameAI.m_playerStorage[m_possession][setPieceSelection[pl * 4 + 2]];
				if(DDMath.calcHorizontalDistSquared(m_setPieceTaker, currentSelection) > passRadius * passRadius)
					setPieceSelection[pl * 4 + 2] = -1;
			}
		}

	}

	public static void setPieceSelectionInit(int team, int excludeplayer[])
	{
		int p1;
		for(p1 = 1; p1 < 44; p1++)
			setPieceSelection[p1] = -1;

		for(p1 = 1; p1 < 11; p1++)
		{
			setPieceSelection[p1 * 4 + 0] = findNearestPlayerInDirection(0, GameAI.m_playerStorage[m_possession][p1], excludeplayer);
			setPieceSelection[p1 * 4 + 1] = findNearestPlayerInDirection(1, GameAI.m_playerStorage[m_possession][p1], excludeplayer);
			setPieceSelection[p1 * 4 + 2] = findNearestPlayerInDirection(2, GameAI.m_playerStorage[m_possession][p1], excludeplayer);
			setPieceSelection[p1 * 4 + 3] = findNearestPlayerInDirection(3, GameAI.m_playerStorage[m_possession][p1], excludeplayer);
		}

		int at[] = nearestPlayerData(GameAI.m_ballStorage, m_possession, 0, excludeplayer, null);
		GameAI.setPassTarget(m_setPieceTaker, at);
		m_setPieceTargetPlayer = at[9];
	}

	public static void setPieceCycleTarget(int j)
	{
		int ot = m_setPieceTargetPlayer;
		// Joystick codes 6, 2, 0 and 4 use link slots 0 to 3. A -1 link leaves the target
		// unchanged.
		if(j == 6)
		{
			if(setPieceSelection[m_setPieceTargetPlayer * 4 + 0] != -1)
				m_setPieceTargetPlayer = setPieceSelection[m_setPieceTargetPlayer * 4 + 0];
		} else
		if(j == 2)
		{
			if(setPieceSelection[m_setPieceTargetPlayer * 4 + 1] != -1)
				m_setPieceTargetPlayer = setPieceSelection[m_setPieceTargetPlayer * 4 + 1];
		} else
		if(j == 0)
		{
			if(setPieceSelection[m_setPieceTargetPlayer * 4 + 2] != -1)
				m_setPieceTargetPlayer = setPieceSelection[m_setPieceTargetPlayer * 4 + 2];
		} else
		if(j == 4 && setPieceSelection[m_setPieceTargetPlayer * 4 + 3] != -1)
			m_setPieceTargetPlayer = setPieceSelection[m_setPieceTargetPlayer * 4 + 3];
		m_setPieceTaker[32] = m_setPieceTargetPlayer;
		int[] p = GameAI.m_playerStorage[m_possession][m_setPieceTargetPlayer];
		int[] o = GameAI.m_playerStorage[m_possession][ot];
		// If neither the new target nor the old one is a short pass, the trajectory type is kept.
		if(isSetPiecePassTargetAShortPass(p))
			m_trajectoryType = 3;
		else
			if(isSetPiecePassTargetAShortPass(o))
				m_trajectoryType = 2;
		return;
	}

	public static int[] setPieceGetCurrentTarget()
	{
		return m_setPieceTargetPlayer >= 0 ? GameAI.m_playerStorage[m_possession][m_setPieceTargetPlayer] : null;
	}

	public static void setPieceUpdateTargets(int team, int excludeplayer[])
	{
		int SET_PIECE_LINKS_UPDATE_INTERVAL = 2 * GameImpl.m_inGameFrameRate;
		if(--setPieceUpdateTimer <= 0)
		{
			setPieceUpdateTimer = SET_PIECE_LINKS_UPDATE_INTERVAL;
			// The current target must be non-negative, or oldTarget is null. The target is
			// restored afterwards because setPieceSelectionInit resets it to the nearest player.
			int oldTarget[] = setPieceGetCurrentTarget();
			setPieceSelectionInit(team, excludeplayer);
			m_setPieceTargetPlayer = oldTarget[9];
			m_setPieceTaker[32] = oldTarget[9];
		}
	}

	public static int m_resetSetPieceTakerTrajectory;
	public static int m_resetSetPieceTakerMode;
	public static boolean m_resetSetPieceTakerInfo;
	public static void setPieceSaveTargetInfo()
	{
		m_resetSetPieceTakerInfo = true;
		m_resetSetPieceTakerTrajectory = m_trajectoryType;
		m_resetSetPieceTakerMode = m_setPieceMode;
		m_resetSetPieceTakerTarget = m_setPieceTargetPlayer;
	}

	public static void setPieceReLoadSavedTargetInfo(boolean reset)
	{
		if(m_resetSetPieceTakerInfo)
		{
			// With reset false, the saved info stays available for another reload.
			if(reset)
				m_resetSetPieceTakerInfo = false;
			m_trajectoryType = m_resetSetPieceTakerTrajectory;
			m_setPieceMode = m_resetSetPieceTakerMode;
			// A saved target of 0 or below leaves the current target in place.
			if(m_resetSetPieceTakerTarget > 0)
			{
				m_setPieceTargetPlayer = m_resetSetPieceTakerTarget;
				if(m_setPieceTaker != null)
					m_setPieceTaker[32] = m_setPieceTargetPlayer;
			}
		}
	}

	public static void requestSound(int i)
	{
		if(GameImpl.m_masterState != 5)
		{
			int count = -1;
			// Sound 0 is requested with a count of 6 and every other sound with 1. Nothing plays
			// in master state 5.
			if(i == 0)
				count = 6;
			else
				count = 1;
			GameImpl.soundPlay(i, count);
		}
	}

	private static void resetSubsData()
	{
		XMLMenuSystem.initSubsData();
	}

	private static void setupMatchPeriodLengths()
	{
		// In match type 4, injury time and period lengths use no random numbers. Otherwise injury
		// time is 1 to 3.
		if(XMLMenuSystem.m_menuMatchType == 4)
			m_injuryTime = 2;
		else
			m_injuryTime = DDMath.getPositiveRandom() % 3 + 1;
		m_matchPeriodLengths = new byte[6];
		for(int i = 0; i < 6; i++)
		{
			m_matchPeriodLengths[i] = MATCH_PERIOD_LENGTHS[i];
			if(XMLMenuSystem.m_menuMatchType != 4 && MATCH_PERIOD_LENGTH_ADJUST_RANGES[i] > 0)
				m_matchPeriodLengths[i] += (byte)DDMath.abs(DDMath.getRandom() % (MATCH_PERIOD_LENGTH_ADJUST_RANGES[i] + 1));
		}

	}

	public static void setupMatchTime(int mins)
	{
		m_matchTimerRealMins = mins;
		// Real milliseconds per game second, since 90 game minutes span mins real minutes. For
		// mins = 5 this is 1280000 / 90 = 14222, shifted right by 8 to give 55.
		m_matchTimerSecond = mins * 256 * 1000 / 90 >> 8;
		m_matchTimerMinute = mins * 60 * 256 / 90 * 1000 >> 8;
		m_matchTimerCurrentSecond = 0;
		m_matchTimer = 0;
		m_interruptTimeLastFramesDifference = 0;
		m_matchTimerCount = (int)System.currentTimeMillis();
		if(XMLMenuSystem.m_menuMatchType != 4)
			interruptContinueMatchTimer();
	}

	public static void interruptContinueMatchTimer()
	{
		// Backdates the start by the elapsed time saved last frame, so time spent interrupted is
		// not counted.
		m_matchTimerCount = (int)System.currentTimeMillis() - m_interruptTimeLastFramesDifference;
		updateMatchTimer();
	}

	private static int updateMatchTimer()
	{
		if(XMLMenuSystem.m_menuMatchType == 4)
		{
			// Elapsed game seconds come from the tick count, not the wall clock, in 8.8 fixed
			// point. For example, 300 ticks at 15 per second gives 5120; times a factor of 9 gives
			// 46080, and shifting right by 8 gives 180 seconds, shown as minute 3.
			m_matchTimerSecond = (GameImpl.m_bluetoothTicks << 8) / GameImpl.m_bluetoothFrameRate;
			m_matchTimerSecond *= m_secondsFactor;
			m_matchTimerSecond >>= 8;
			m_matchTimer = (m_matchTimerSecond + 1) / 60;
			m_matchTimerCurrentSecond = (m_matchTimerSecond + 1) % 60;
			GameImpl.m_bluetoothTicks++;
			if(GameImpl.m_bluetoothTicks > GameImpl.m_bluetoothTargetTicks)
				return 1;
		} else
		{
			// Subtracting the int-truncated clocks still gives the right difference across int
			// wraparound, as long as the elapsed time fits in an int.
			int frameTime = (int)System.currentTimeMillis() - m_matchTimerCount;
			m_interruptTimeLastFramesDifference = frameTime;
			// The + 1 keeps the divisor non-zero when mins is small enough to round to 0.
			m_matchTimer = frameTime / (m_matchTimerSecond + 1) / 60;
			m_matchTimerCurrentSecond = frameTime / (m_matchTimerSecond + 1) % 60;
			// Returns 1 once the minute counter exceeds the period length.
			if(m_matchTimer > m_matchPeriodLength)
				return 1;
		}
		return 0;
	}

	public static void setMatchPeriod(int i)
	{
		m_matchPeriod = i;
		m_matchPeriodLength = m_matchPeriodLengths[m_matchPeriod];
		// Real seconds allotted to this period. For a 10-minute match and a 45-minute period this
		// is 600 / (90/45) = 300, and at 15 frames per second it becomes 4500 / 45 = 100 ticks per
		// game minute. MATCH_PERIOD_LENGTHS[i] must be between 1 and 90, or 90 / length is zero
		// and this divides by zero.
		m_potentialPeriodTicks = (m_matchTimerRealMins * 60) / (90 / MATCH_PERIOD_LENGTHS[i]);
		m_potentialPeriodTicks *= GameImpl.m_inGameFrameRate;
		m_potentialPeriodTicks /= MATCH_PERIOD_LENGTHS[i];
		// The period ends once m_bluetoothTicks passes this target. For 10 real minutes, 15 frames
		// per second and a 45-minute period, the target is 9000 / 2 = 4500, then 4502.
		GameImpl.m_bluetoothTargetTicks = ((m_matchTimerRealMins * 60) * GameImpl.m_inGameFrameRate) / (90 / MATCH_PERIOD_LENGTHS[i]);
		GameImpl.m_bluetoothTargetTicks++;
		GameImpl.m_bluetoothTargetTicks++;
		GameImpl.m_bluetoothTicks = 0;
		// m_potentialPeriodTicks must be non-zero here. With 100 ticks per game minute, the
		// fatigue step is 2.
		m_fatigueEffect = 256 / m_potentialPeriodTicks;
		m_secondsFactor = MATCH_PERIOD_LENGTHS[i] * 60;
		// Game seconds per real second, as an integer. For 10 real minutes and a 45-minute period
		// this is 2700 / 300 = 9.
		m_secondsFactor /= (m_matchTimerRealMins * 60) / (90 / MATCH_PERIOD_LENGTHS[i]);
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		m_matchTimer = 0;
		m_matchTimerCurrentSecond = 0;
		m_interruptTimeLastFramesDifference = 0;
		// Even periods start with team 0 in possession and odd periods with team 1.
		m_possession = 0;
		m_possession += i;
		m_possession %= 2;
		for(int t = 0; t < 2; t++)
		{
			// Bits 4 and 1 are cleared first, so flags from the previous period never carry over.
			GameAI.m_teamStorage[t][0] &= ~5;
			GameAI.m_teamStorage[t][0] |= (m_possession == t ? 4 : 0) | (m_possession == t ? 0 : 1);
			for(int p = 0; p < 18; p++)
				GameAI.m_playerStorage[t][p][14] = GameAI.teamGetPitchSide(t) == 0 ? 0 : 128;

		}

		switch(i)
		{
		case 0:
			if(m_gameMode == 1)
			{
				setState(1, 11, -1, -1);
			} else
			{
				setState(1, 11, -1, -1);
				buttonThroughToKickOff();
				for(int cont = 0; cont < 2; cont++)
				{
					m_controller[cont].m_joystick = 0;
				}
				GameImpl.setMasterState(7);
			}
			break;

		case 1:
		case 2:
		case 3:
			setState(1, 1, -1, -1);
			break;

		case 4:
			penaltyShootOut_Init();
			break;

		default:
			break;
		}
	}

	public static final boolean updateTheGameTimer()
	{
		// The clock never runs in game modes 2, 3 and 4, or in period 4 of mode 1.
		if(m_gameMode == 4 || m_gameMode == 2 || m_gameMode == 3 || m_gameMode == 1 && m_matchPeriod == 4)
			return false;
		return m_matchState == 2;
	}

	private static void penaltyShootOut_Init()
	{
		m_penaltyTakers = new int[2];
		m_penaltiesResults = new boolean[2][5];
		// Takers start at 11, so the first decrement picks player 10.
		m_penaltyTakers[0] = m_penaltyTakers[1] = 11;
		m_penaltiesCount = 0;
		for(int t = 0; t < 2; t++)
		{
			GameAI.m_teamStorage[t][15] = 0;
			for(int i = 0; i < 5; i++)
				m_penaltiesResults[t][i] = false;

		}

		GameRender.commentarySet(true, 7);
		penaltyShootOutInitNextPenalty();
		resetHumanControlPlayer();
		for(int t = 0; t < 2; t++)
		{
			GameAI.m_playerStorage[t][0][22] = 128;
			GameAI.m_playerStorage[t][0][14] = 128;
			for(int p = 1; p < 11; p++)
			{
				GameAI.m_playerStorage[t][p][22] = 0;
				GameAI.m_playerStorage[t][p][14] = 0;
			}

		}

	}

	private static void penaltyShootOutInitNextPenalty()
	{
		// Teams alternate by penalty count, with team 0 first.
		m_possession = m_penaltiesCount & 1;
		// Step back through the outfield players, skipping those whose status at index 52 is 2.
		do
		{
			m_penaltyTakers[m_possession]--;
			if(m_penaltyTakers[m_possession] < 1)
				m_penaltyTakers[m_possession] = 10;
		} while(GameAI.m_playerStorage[m_possession][m_penaltyTakers[m_possession]][52] == 2);
		GameAI.playerSetState(GameAI.m_playerStorage[0][0], 0, 0, 0);
		GameAI.playerSetState(GameAI.m_playerStorage[1][0], 0, 0, 0);
		setState(8, 12, 8, 13);
		GameFormation.setKickOffPositionsPenalty();
		GameFormation.keeperUpdateLevel1(m_possession ^ 1, GameAI.m_playerStorage[m_possession ^ 1][0]);
		GameAI.teamSetState(0, 5);
		GameAI.teamSetState(1, 5);
		return;
	}
}
