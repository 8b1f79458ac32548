package com.ea.game;

// Match logic: difficulty tuning, goal and celebration handling, corner flag lookup
// and the reset routines for match state.
class GameLogic implements GameLogicConstants
{
	public static byte[][][] collisionList;

	public static int[] m_cornerFlagObject;
	public static int[] m_ballOutOfPlayPosition;
	
	public static boolean m_futureBallHasBounced;

	private static boolean m_replayDoNotTrigger;

	public static boolean m_reInitialiseFormations;

	public static int m_farGoalPostX;
	public static int m_farGoalPostY;
	public static int m_nearGoalPostX;
	public static int m_nearGoalPostY;

	public static int m_scorerTeam;
	public static int m_scorerID;
	public static int m_shootingPlayerShotType;
	public static int m_ballBouncePositionX;
	public static int m_ballBouncePositionY;
	public static int m_ballBouncePositionZ;

	//used by fouls
	public static int m_fouledPlayersTeam;
	public static int[] m_foulingPlayer;
	public static int[] m_fouledPlayer;
	public static int m_foulxpos;
	public static int m_foulypos;

	public static int[] m_setPieceTargetObject;
	public static int m_setPieceTimer;
	public static int m_setPieceTargetPlayer;
	public static int m_setPieceType;
	public static int m_resetSetPieceTakerTarget;
	public static int[] m_setPieceTaker;
	public static int m_setPieceMode;
	public static int m_trajectoryType;

	public static int m_refereeTimer;
	public static int m_refereeDecision;
	public static int m_gameModeResetTimer;

	public static int[] m_lockPassTargetsPlayer;
	
	public static int[] m_futureBallObject;
	
	public static boolean m_resetSetPieceTakerInfo;
	public static int m_resetSetPieceTakerTrajectory;
	public static int m_resetSetPieceTakerMode;
	
	public static int m_matchSubState;
	public static byte[] setPieceSelection;
	
	public static int m_nearestPlayerDistanceSquaredStore;

	//Difficulty variables set after selecting difficulty from Match. 
	public static int m_difficultySettingGrappleSecondsBeforeAITackle_Default		= 0;
	public static int m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB			= 0;
	public static int m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB		= 0;
	public static int m_difficultySettingGrappleSecondsBeforeAITackle_CB			= 0;
	public static int m_difficultySettingTackleTime_Default							= 0;
	public static int m_difficultySettingTackleTime_LB_RB							= 0;
	public static int m_difficultySettingTackleTime_LCB_RCB							= 0;
	public static int m_difficultySettingTackleTime_CB								= 0;
	public static int m_difficultySettingMarkingTimeToPauseBeforeTackle				= 0;
	public static int m_difficultySetttingMicroGameGreenZoneScale					= 0;
	public static int m_difficultySetttingAISprintingPercentage						= 0;
	public static int m_difficultySettingHumanSavePercantage						= 0;
	public static int m_difficultySettingAISavePercentage							= 0;
	public static int m_difficultySettingAIPlayerGoingOnARunPercentage				= 0;
	public static int m_difficultySettingAIPlayerSprintingJustOncePercentage			= 0;
	public static int m_difficultySettingAIPlayerSprintWithBallTimeMin				= 0;
	public static int m_difficultySettingAIPlayerSprintWithBallTimeMax				= 0;
	public static int m_difficultysettingAIIdealMarkDistanceStageOne				= 0;

	public static void setMatchDifficultyVariables(int level)
	{
		switch(level)
		{
		//Easy
		case 1:
			// Each timing turns a multiplier over 256 (seconds in 8.8 fixed point) into frames. At
			// a frame rate of 25, 384 gives 25*384/256 = 37 frames, which is 1.5 seconds
			// truncated. A level other than 1 to 3 leaves every value as it was, which is 0 before
			// the first call.
			m_difficultySettingGrappleSecondsBeforeAITackle_Default		= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB		= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB		= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_CB			= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingTackleTime_Default						= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingTackleTime_LB_RB							= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingTackleTime_LCB_RCB						= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingTackleTime_CB							= (GameImpl.m_inGameFrameRate * 384)/256;
			m_difficultySettingMarkingTimeToPauseBeforeTackle			= (GameImpl.m_inGameFrameRate * 128)/256;
			m_difficultySetttingMicroGameGreenZoneScale					= 75;
			m_difficultySetttingAISprintingPercentage				    = 0;
			m_difficultySettingHumanSavePercantage						= 80;
			m_difficultySettingAISavePercentage							= 130;
			m_difficultySettingAIPlayerGoingOnARunPercentage			= 20;
			m_difficultySettingAIPlayerSprintingJustOncePercentage		= 50;
			m_difficultySettingAIPlayerSprintWithBallTimeMin			= 384;
			m_difficultySettingAIPlayerSprintWithBallTimeMax			= 1024;
			m_difficultysettingAIIdealMarkDistanceStageOne				= 512;
		break;
		//Normal
		case 2:
			m_difficultySettingGrappleSecondsBeforeAITackle_Default		= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB		= (GameImpl.m_inGameFrameRate * 768)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB		= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_CB			= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingTackleTime_Default						= (GameImpl.m_inGameFrameRate * 768)/256;
			m_difficultySettingTackleTime_LB_RB							= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySettingTackleTime_LCB_RCB						= (GameImpl.m_inGameFrameRate * 256)/256;
			m_difficultySettingTackleTime_CB							= (GameImpl.m_inGameFrameRate * 256)/256;
			m_difficultySettingMarkingTimeToPauseBeforeTackle			= (GameImpl.m_inGameFrameRate * 256)/256;
			m_difficultySetttingMicroGameGreenZoneScale					= 100;
			m_difficultySetttingAISprintingPercentage				    = 0;
			m_difficultySettingHumanSavePercantage						= 110;
			m_difficultySettingAISavePercentage							= 80;
			m_difficultySettingAIPlayerGoingOnARunPercentage			= 15;
			m_difficultySettingAIPlayerSprintingJustOncePercentage		= 40;
			m_difficultySettingAIPlayerSprintWithBallTimeMin			= 256;
			m_difficultySettingAIPlayerSprintWithBallTimeMax			= 768;
			m_difficultysettingAIIdealMarkDistanceStageOne				= 768;
		break;
		//Hard
		case 3:
			m_difficultySettingGrappleSecondsBeforeAITackle_Default		= (GameImpl.m_inGameFrameRate * 896)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB		= (GameImpl.m_inGameFrameRate * 1024)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB		= (GameImpl.m_inGameFrameRate * 896)/256;
			m_difficultySettingGrappleSecondsBeforeAITackle_CB			= (GameImpl.m_inGameFrameRate * 896)/256;
			m_difficultySettingTackleTime_Default						= (GameImpl.m_inGameFrameRate * 1152)/256;
			m_difficultySettingTackleTime_LB_RB							= (GameImpl.m_inGameFrameRate * 896)/256;
			m_difficultySettingTackleTime_LCB_RCB						= (GameImpl.m_inGameFrameRate * 768)/256;
			m_difficultySettingTackleTime_CB							= (GameImpl.m_inGameFrameRate * 768)/256;
			m_difficultySettingMarkingTimeToPauseBeforeTackle			= (GameImpl.m_inGameFrameRate * 512)/256;
			m_difficultySetttingMicroGameGreenZoneScale					= 120;		//120% of normal size
			m_difficultySetttingAISprintingPercentage				    = 0;
			m_difficultySettingHumanSavePercantage						= 150;
			m_difficultySettingAISavePercentage							= 50;
			m_difficultySettingAIPlayerGoingOnARunPercentage			= 10;
			m_difficultySettingAIPlayerSprintingJustOncePercentage		= 30;
			m_difficultySettingAIPlayerSprintWithBallTimeMin			= 128;
			m_difficultySettingAIPlayerSprintWithBallTimeMax			= 512;
			m_difficultysettingAIIdealMarkDistanceStageOne				= 1280;
		break;
		}
	}

	public static void playerStatsAddGoal(int[] scorer)
	{
		int goals;
		int plrGoalStat;

		plrGoalStat = GameAI.m_goalScorer[11];
		
		//update the scorer's goal stats (goals are kept in the low 8 bits of the word)
		goals = XMLMenuSystem.m_gmodePlayerStats[plrGoalStat+20]&0xFF;
		goals++;	
		// Clearing the low byte first keeps the upper bits of the stat word intact, since OR alone
		// would merge the old and new counts.
		XMLMenuSystem.m_gmodePlayerStats[plrGoalStat+20]&=(~0xFF);		//clear low bits ready for the addition!
		XMLMenuSystem.m_gmodePlayerStats[plrGoalStat+20]|=goals;			//set the low bits to the number of goals
		
		//count this scorer's goals
		GameAI.m_goalScorer[69]++;
	}

	public static void CommentaryCheckGoalScorerForSpecialCase(int[] scorer)
	{
		if (GameAI.m_goalScorer[69]==3&&m_matchSubState!=9)
		{
			//hat trick
			GameRender.commentarySet(true,16);
		}
		else if (GameAI.m_goalScorer[69]==2&&m_matchSubState!=9)
		{
			//second goal by this scorer
			GameRender.commentarySet(true,25);
		}
		else if (getPlayerTeam()==scorer[12]&&m_matchSubState!=9)
		{
			//player's team scored
			GameRender.commentarySet(true,10);
		}
		else if (getPlayerTeam()!=GameAI.m_goalScorer[12]&&m_matchSubState!=9)
		{
			//other team scored
			GameRender.commentarySet(true,11);
		}
		else if (GameAI.m_goalScorer[56]==0&&m_matchSubState!=9)
		{
			GameRender.commentarySet(true,29);
		}
		else
		{
			//standard goal line
			GameRender.commentarySet(true,17);
		}
	}

	public static void CelebrationsInit(int team)
	{

		//set the celebration of the player that scored
		if (GameAI.ballGetLastTouchPlayerTeam()==team)	//did this team touch the ball last?
		{
			int celebration;
			int goalDif;
			int celNumber;
			int xpos,ypos;
			
			// getRandom()&0xFF is 0 to 255, so %5 gives 0 to 4, with 0 slightly more likely (52 of
			// 256 against 51). Only its parity is used below, so 0, 2 and 4 pick 101, about 3
			// times in 5.
			celNumber=(DDMath.getRandom()&0xFF)%5;	//get a random number between 0-4
			// A difference below -1 always ends in celebration 127.
			goalDif=GameAI.m_teamStorage[team][6]-GameAI.m_teamStorage[team^1][6];
			
			// 12311 is half of 24622, the x edge used by getNearestCornerFlag, so the scorer is
			// sent to the x edge of the half they are in. 16007 is likewise half of 32015, the
			// middle in y.
			if (GameAI.m_goalScorer[0]>12311)	//which half of the pitch?
				xpos=24622;
			else
				xpos=0;
			
			ypos=16007;

			if (goalDif==0||goalDif==-1)	//level or one goal behind?
			{
				if ((celNumber&1) == 0)
					celebration=101;
				else
					celebration=129;
			}
			else
			{
				if (goalDif>0)
				{
					//the choice is fixed, so this always picks the first celebration
					int celChoice=0;
					switch(celChoice)
					{
					case 0:
						celebration=127;
					break;
					case 1:
						celebration=101;
					break;
					case 2:
						celebration=99;
					break;
					default:
						celebration=129;
					break;
					}
				}
				else
					celebration=127;
			}
			
			//set the player to the celebration
			GameAI.playerSetState(GameAI.m_goalScorer,xpos,ypos,celebration);
		}

	}

	//Returns an object holding the xpos and ypos of the corner flag nearest to the given object.
	public static int[] getNearestCornerFlag(int[] object)
	{
		// The result is the shared m_cornerFlagObject array, so each call overwrites the previous
		// answer and a caller needing two flags at once must copy the first. Only slots 0 and 1
		// are written. A coordinate exactly on the midpoint (12311 or 16007) maps to the 0 side.
		m_cornerFlagObject[0] = object[0]>12311 ? 24622 : 0; 
		m_cornerFlagObject[1] = object[1]>16007 ? 32015 : 0;
		
		return m_cornerFlagObject;
	}
	
	private static void initMatchVars()
	{
		int stat;

		m_refereeTimer=0;
		m_refereeDecision=0;
		m_gameModeResetTimer=0;
		
		//reset stuff!!!

		m_nearGoalPostX=0;
		m_nearGoalPostY=0;
		m_farGoalPostX=0;
		m_farGoalPostY=0;
		// m_ballOutOfPlayPosition, m_setPieceTargetObject, m_cornerFlagObject and
		// m_futureBallObject must each hold at least 9 entries before this runs.
		for (stat=0;stat<9;stat++)
		{
			m_ballOutOfPlayPosition[stat]=0;
			m_setPieceTargetObject[stat]=0;
			m_cornerFlagObject[stat]=0;
			m_futureBallObject[stat]=0;
		}
		m_ballBouncePositionX=0;
		m_ballBouncePositionY=0;
		m_ballBouncePositionZ=0;
		// This and the player references below become null, so code reading them must check for
		// null until a foul or set piece assigns them.
		m_lockPassTargetsPlayer=null;

		m_nearestPlayerDistanceSquaredStore=0;


		// setPieceSelection needs at least 44 entries.
		for (stat=0;stat<44;stat++)
			setPieceSelection[stat] = 0;	//reset the set piece count
		m_resetSetPieceTakerInfo=false;
		m_resetSetPieceTakerTrajectory=0;
		m_resetSetPieceTakerMode=0;
		m_resetSetPieceTakerTarget=0;

		m_replayDoNotTrigger=false;
		m_reInitialiseFormations=false;
		
		// Only the first byte of each of the 13 x 21 entries is cleared, and the rest of each
		// entry is left as it was.
		int coll,entry;

		//reset the collision list
		for (coll=0;coll<13;coll++)
			for (entry=0;entry<21;entry++)
				collisionList[coll][entry][0]=0;
		
		m_futureBallHasBounced=false;

		m_scorerTeam=0;
		m_scorerID=0;
		m_shootingPlayerShotType=0;

		m_fouledPlayersTeam=0;
		m_foulxpos =0;
		m_foulypos =0;
		m_foulingPlayer=null;
		m_fouledPlayer=null;

		m_setPieceTaker=null;
		m_setPieceTargetPlayer=0;
		// The trajectory type resets to 2, not 0.
		m_trajectoryType = 2;
		m_setPieceMode=0;
		m_setPieceType=0;
		m_setPieceTimer=0;
	}

	private static void resetPlayers()
	{
		int team,plr,i;
		int[] player;

		for (team=0;team<2;team++)
		{
			for (plr=0;plr<18;plr++)
			{
				// Each player array needs at least 80 entries. Slots 32 and 33 are zeroed by the
				// loop like any slot not kept, then set to -1 after it, so that assignment must
				// stay after the loop.
				player=GameAI.m_playerStorage[team][plr];

				//reset every stat except the ones that must survive the reset
				for(i=0;i<80;i++)
				{
					if (!(i==9||i==10||i==11||i==12||i==13||i==7||i==8||i==38||i==39
							||i==40||i==42||i==43||i==49||i==44||i==45||i==46||i==47
							||i==53||i==54||i==51||i==41||i==79))
					{
						player[i]=0;
					}
				}

				//lock me in position
				player[32]=-1;
				player[33]=-1;
			}
		}
	}
}
