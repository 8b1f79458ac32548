package com.ea.game;

import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem

	implements IStringConstants
{

	public static int m_menuMatchType, m_tutorialState, m_tutorialTimer;
	public static int m_beAProPlayerIndex;
	public static int m_globalArray[];

	public static SDKString m_s_codedTextArray[][];
	public static int m_workArray[], m_seasonStorage[];
	public static DDImage m_resourceImages[];

	private static byte m_shirtColours[][], m_textEntry[], m_leagueorder[], m_cupStorage[];
	private static int m_ingameBeAProStats[], m_ingameBeAProPoints[];
	private static int m_teamBadgesLeagueID[];
	private static int m_leagueLookup[][];
	private static int m_beAProLeagueOff;
	protected static int m_currTutorial;
	protected static int m_currSubTutorial;
	protected static int m_tutorialIndex;

	public static void calculateProPoints()
	{
		int l_team = GameLogic.getPlayerTeam();
		m_ingameBeAProStats[2] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][69];
		m_ingameBeAProStats[0] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][65];
		m_ingameBeAProStats[4] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][77];
		m_ingameBeAProStats[3] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][67]
				+ GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][68];
		m_ingameBeAProStats[1] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][70];
		m_ingameBeAProStats[6] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][78];
		// possession
		if( GameAI.m_teamStorage[l_team][7] == 0 )
		{
			// If no team value 7 is recorded, the share is zero, which also avoids a divide by
			// zero.
			m_ingameBeAProStats[5] = 0;
		}
		else
		{
			// This is the player's value 76 as a percentage of the team's value 7, so 12 of 40
			// gives 30.
			m_ingameBeAProStats[5] = (GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][76] * 100)
					/ GameAI.m_teamStorage[l_team][7];
		}
		// calculate points for each category
		int l_total = 0;
		l_total += m_ingameBeAProStats[3] * 5;
		l_total += GameAI.m_teamStorage[l_team][9] * 3;
		l_total += GameAI.m_teamStorage[l_team][6] * 5;
		m_ingameBeAProPoints[0] = l_total;
		l_total = 0;
		l_total += GameAI.m_teamStorage[l_team][16] * 3;
		l_total += m_ingameBeAProStats[0] * 5;
		m_ingameBeAProPoints[5] = l_total;
		l_total = 0;
		int l_possessionSum = GameAI.m_teamStorage[l_team][7] + GameAI.m_teamStorage[l_team ^ 1][7];
		int l_gwposition = l_possessionSum == 0 ? 0 : GameAI.m_teamStorage[l_team][7] * 100
				/ l_possessionSum;
		// Integer division truncates before the multiply, so only whole tens of the share score. A
		// 60 to 40 split gives 60 percent, which scores 30 points; 59 percent still scores only
		// 25.
		l_total += (l_gwposition / 10) * 5;
		if( GameAI.m_teamStorage[l_team][7] > 0 )
		{
			// The player's share of the team's value 7 is scored the same way: 12 of 40 is 30
			// percent, giving 15 points. The guard above keeps this from dividing by zero.
			l_total += (GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][76] * 100
					/ GameAI.m_teamStorage[l_team][7])
					/ 10 * 5;
		}
		m_ingameBeAProPoints[4] = l_total;
		l_total = 0;
		l_total += GameAI.m_teamStorage[l_team][18] * 5;
		l_total += GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][77] * 5;
		m_ingameBeAProPoints[2] = l_total;
		l_total = 0;
		l_total += GameAI.m_teamStorage[l_team][17] * 3;
		l_total += m_ingameBeAProStats[1] * 5;
		m_ingameBeAProPoints[1] = l_total;
		l_total = 0;
		l_total += GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][78] * 5;
		m_ingameBeAProPoints[3] = l_total;
		// result bonus, added to every category
		l_total = 0;
		// l_team ^ 1 is the other side, since the teams are 0 and 1. A win adds 5, a draw 3, and a
		// loss nothing.
		if( GameAI.m_teamStorage[l_team][6] > GameAI.m_teamStorage[l_team ^ 1][6] )
		{
			l_total += 5;
		}
		else if( GameAI.m_teamStorage[l_team][6] == GameAI.m_teamStorage[l_team ^ 1][6] )
		{
			l_total += 3;
		}
		if( GameAI.m_teamStorage[l_team ^ 1][6] == 0 )
		{
			l_total += 2;// clean
		}
		// Stat 2 is worth 10 each, and the whole bonus is added to all six categories.
		l_total += m_ingameBeAProStats[2] * 10;
		for( int l_counter = 0; l_counter < 6; l_counter++ )
		{
			m_ingameBeAProPoints[l_counter] += l_total;
		}
	}

	private static void initPreMatchHeader()
	{
		// Work slots 0 to 3 must hold the home league, home team, away league and away team before
		// this runs.
		int l_home_league = m_workArray[0];
		int l_home_team = m_workArray[1];
		int l_away_league = m_workArray[2];
		int l_away_team = m_workArray[3];
		if( m_menuMatchType == 2 )
		{
			getMenuString( m_s_codedTextArray[0][16], 0, 17, 0 );
			getMenuString( m_s_codedTextArray[0][17], 0, 9, 0 );
		}
		else if( m_menuMatchType == 1 )
		{
			// Dividing and then multiplying by 2 clears the low bit, so 5 becomes 4; value 2 is
			// then added.
			getMenuString( m_s_codedTextArray[0][16], 0, 181, m_seasonStorage[1] / 2
					* 2 + m_seasonStorage[2] );
			setupValueInCodedArray( 0, 20, m_seasonStorage[201] + 1 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					160, 0 );
		}
		else if( m_menuMatchType == 5 )
		{
			getMenuString( m_s_codedTextArray[0][16], 0, 64, 0 );
			int l_stagenum = 0;
			// Maps cup value 30 to a stage index: 8 gives 1, 4 gives 2, 2 gives 3, and anything
			// else gives 0.
			switch( m_cupStorage[30] )
			{
			case 2:
				l_stagenum = 3;
				break;
			case 4:
				l_stagenum = 2;
				break;
			case 8:
				l_stagenum = 1;
				break;
			default:
				l_stagenum = 0;
			}
			setupValueInCodedArray( 0, 20, m_cupStorage[26] + 1 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0, 326,
					l_stagenum );
		}
		loadTeamBadges( 0, l_home_league );
		loadTeamBadges( 1, l_away_league );
		// fetch the team name
		for( int l_counter = 0; l_counter < 2; l_counter++ )
		{
			// This is a two-step lookup. The league's entry gives the offset of its team table,
			// and the team's entry in that table gives the team offset. Entries are 4 apart, with
			// the value at +1.
			int l_leagueOffset = getTeamDataInt( (m_workArray[l_counter * 2] * 4) + 1 );
			int l_teamOffset = getTeamDataInt( l_leagueOffset
					+ (m_workArray[(l_counter * 2) + 1] * 4) + 1 );
			// The first argument is 1 for the home side and 0 for the away side; the names go to
			// text slots 14 and 15.
			copyInTeamName( 1 ^ l_counter, m_workArray[l_counter * 2], l_teamOffset, l_counter
					+ 14, false );
		}
		// Both shirt slots must already hold an image, because the old frame is read before the
		// new sprite is created.
		SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
		m_resourceImages[0] = DDImage.createSprite( "/mshirt.png", m_shirtColours[0], 0,
				17, 1, false );
		SDKUtils.reCacheImage = m_resourceImages[1].m_images[0][0];
		m_resourceImages[1] = DDImage.createSprite( "/mshirt.png", m_shirtColours[1], 0,
				17, 1, false );
		if( m_menuMatchType != 2 )
		{
			// Every match type except 2 sets work slot 20 to 2.
			m_workArray[20] = 2;
		}
	} // end of initPreMatchHeader

	private static void initBeAProHeader()
	{
		// The next fixture must be set up before the branches read the fixture data.
		setupNextSeasonMatch();
		if( m_seasonStorage[207] == 1 )
		{
			m_workArray[0] = m_seasonStorage[1];
			m_workArray[1] = m_globalArray[233] = m_seasonStorage[0];
			m_workArray[2] = m_globalArray[(m_seasonStorage[201] * 2) + 73];
			m_workArray[3] = m_globalArray[234] = m_globalArray[(m_seasonStorage[201] * 2)
					+ 74];
			setupValueInCodedArray( 0, 20, m_seasonStorage[201] + 1 );
			setupValueInCodedArray( 0, 13, m_seasonStorage[201] + 1 );
		}
		else if( m_seasonStorage[207] == 2 )
		{
			cupGetFixture();
			// In a cup, both sides take their league from the cup's league.
			m_workArray[0] = m_workArray[2] = m_cupStorage[1];
			m_workArray[1] = m_globalArray[233];
			m_workArray[3] = m_globalArray[234];
			setupLeagueTeamNames( 1, m_cupStorage[1], false );
			setupValueInCodedArray( 0, 20, m_cupStorage[26] + 1 );
			setupValueInCodedArray( 0, 13, m_cupStorage[26] + 1 );
		}
		else
		{
			findMyFixture();
			m_workArray[0] = m_globalArray[230];
			m_workArray[1] = m_globalArray[233];
			m_workArray[2] = m_globalArray[232];
			m_workArray[3] = m_globalArray[234];
			setupValueInCodedArray( 0, 20, m_seasonStorage[201] + 1 );
			setupValueInCodedArray( 0, 13, m_seasonStorage[201] + 1 );
		}
		// The fixture is stored back into the global slots that setupSmallBeAProHeader reads
		// later. Slots 233 and 234 are already set above or by the fixture lookup.
		m_globalArray[200] = m_workArray[1];
		m_globalArray[230] = m_workArray[0];
		m_globalArray[201] = m_workArray[3];
		m_globalArray[232] = m_workArray[2];
		for( int l_counter = 0; l_counter < 2; l_counter++ )
		{
			int l_teamOffset;
			l_teamOffset = getTeamDataInt( (m_workArray[l_counter * 2] * 4) + 1 );
			l_teamOffset = getTeamDataInt( l_teamOffset + (m_workArray[(l_counter * 2) + 1] * 4) + 1 );
			copyInTeamName( 1 ^ l_counter, m_workArray[l_counter * 2], l_teamOffset, l_counter
					+ 14, false );
		}
		int l_teamOffset;
		l_teamOffset = getTeamDataInt( (m_seasonStorage[1] * 4) + 1 );
		l_teamOffset = getTeamDataInt( l_teamOffset
				+ (m_seasonStorage[0] * 4) + 1 );
		copyInTeamName( 0, 1, l_teamOffset, 1, false );
		loadTeamBadges( 0, m_workArray[0] );
		loadTeamBadges( 1, m_workArray[2] );
		m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
		l_teamOffset = getTeamDataInt( (m_workArray[2] * 4) + 1 );
		l_teamOffset = getTeamDataInt( l_teamOffset + (m_workArray[3] * 4) + 1 );
		copyInTeamName( 0, 0, l_teamOffset, 15, false );
		m_s_codedTextArray[0][2] = getMenuStringCoded( m_s_codedTextArray[0][2], 0, 209,
				m_globalArray[16] );
		if( m_seasonStorage[207] == 0 )
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 181,
					m_workArray[0] / 2 * 2 + m_seasonStorage[2] );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					160, 0 );
		}
		else if( m_seasonStorage[207] == 1 )
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 363, 0 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					362, 0 );
		}
		else
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 331, 0 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					330, 0 );
		}
	}

	private static boolean gameWeekInTransferWindow()
	{
		// The window is three game weeks starting at ((value 3 - 1) >> 1) - 1. With value 3 at 39
		// that gives weeks 18, 19 and 20. It applies only when value 207 is 0 and global 71 is
		// non-zero.
		if( m_seasonStorage[201] >= ((m_seasonStorage[3] - 1) >> 1) - 1
				&& m_seasonStorage[201] < (((m_seasonStorage[3] - 1) >> 1) - 1) + 3 )
		{
			if( m_globalArray[71] != 0
					&& m_seasonStorage[207] == 0 )
			{
				return true;
			}
		}
		// this case does not depend on the game week
		return m_seasonStorage[207] == 1
				&& m_globalArray[72] != 0;
	}

	private static void initBeAProLeague()
	{
		setupLeagueData();
		int l_left = m_beAProLeagueOff;
		for( int l_counter = 0; l_counter < 6; l_counter++ )
		{
			// m_leagueorder must hold at least m_beAProLeagueOff + 6 entries.
			int l_spacedID = m_leagueorder[l_counter + l_left];
			int l_leagueLookUp = m_leagueLookup[m_seasonStorage[2]][l_spacedID];
			// Lookup entries keep the league in the low four bits and the team above them, so 0x53
			// is team 5 of league 3.
			int l_teamID = l_leagueLookUp >> 4;
			int l_leagueID = l_leagueLookUp & 0xF;
			int l_teamOffset;
			l_teamOffset = getTeamDataInt( (l_leagueID * 4) + 1 );
			l_teamOffset = getTeamDataInt( l_teamOffset + (l_teamID * 4) + 1 );
			copyInTeamName( 1, l_leagueID, l_teamOffset, l_counter + 2, false );
			// Each of the six rows takes four work slots starting at 15: position, id, the season
			// value at id*5+25, and the current game week. Row 0 uses 15 to 18 and row 5 uses 35
			// to 38.
			m_workArray[(l_counter * 4) + 16] = l_spacedID;
			m_workArray[(l_counter * 4) + 18] = m_seasonStorage[(l_spacedID * 5) + 25];
			// Positions are 1-based and shifted by the offset, so an offset of 4 labels the rows 5
			// to 10.
			m_workArray[(l_counter * 4) + 15] = l_counter + 1 + l_left;
			m_workArray[(l_counter * 4) + 17] = m_seasonStorage[201];
		}
	}

	private static void setupSmallBeAProHeader()
	{
		m_workArray[0] = m_globalArray[230];
		m_workArray[1] = m_globalArray[233];
		m_workArray[2] = m_globalArray[232];
		m_workArray[3] = m_globalArray[234];
		int l_teamOffset;
		l_teamOffset = getTeamDataInt( (m_workArray[0] * 4) + 1 );
		l_teamOffset = getTeamDataInt( l_teamOffset + (m_workArray[1] * 4) + 1 );
		copyInTeamName( 0, 0, l_teamOffset, 18, false );
		l_teamOffset = getTeamDataInt( (m_workArray[2] * 4) + 1 );
		l_teamOffset = getTeamDataInt( l_teamOffset + (m_workArray[3] * 4) + 1 );
		copyInTeamName( 0, 0, l_teamOffset, 19, false );
		loadTeamBadges( 0, m_globalArray[230] );
		loadTeamBadges( 1, m_globalArray[232] );
		setupValueInCodedArray( 0, 20, m_seasonStorage[201] + 1 );
		if( m_seasonStorage[207] == 0 )
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 181, m_workArray[0] );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					160, 0 );
		}
		else
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 363, 0 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					362, 0 );
		}
	}

	// loads the badge sprite of a league unless it is already loaded in that slot
	private static void loadTeamBadges( int p_imageID, int p_leagueID )
	{
		StringBuffer l_path = new StringBuffer();
		l_path.append( "/mlb" );
		if( p_leagueID < 9 )
		{
			l_path.append( "0" );
		}
		// League numbers in the file name are 1-based with at least two digits, so league 0 gives
		// "/mlb01.spr" and league 9 gives "/mlb10.spr".
		l_path.append( (p_leagueID + 1) );
		l_path.append( ".spr" );
		if( m_teamBadgesLeagueID[p_imageID] != p_leagueID )
		{
			m_teamBadgesLeagueID[p_imageID] = p_leagueID;
			// Badges go into image slots 2 and 3. The slot must already hold an image, since its
			// first frame is read before the new sprite replaces it.
			SDKUtils.reCacheImage = m_resourceImages[p_imageID + 2].m_images[0][0];
			m_resourceImages[p_imageID + 2] = DDImage.createSprite( l_path.toString() );
		}
	}

	// TUTORIAL BEHAVIOUR
	private static void tutorialSetup( int p_tutorial )
	{
		boolean l_setinplay;
		// A value of -1 means no tutorial is running. Only then does setup also change the master
		// state and open menu 16.
		if( m_currTutorial == -1 )
		{
			l_setinplay = true;
		}
		else
		{
			l_setinplay = false;
		}
		GameLogic.m_controller[0].m_controlPlayer = null;
		GameLogic.m_controller[0].resetAllActions();
		GameLogic.m_possession = 0;
		GameLogic.m_refereeDecision = 0;
		GameLogic.m_refereeTimer = 0;
		GameRender.boxKill();
		// reset players to show you everyone
		for( int l_team = 0; l_team < 2; l_team++ )
		{
			// All 18 players of both teams get value 52 set to 2 first. Each case below then sets
			// it to 0 for just the players that lesson uses.
			for( int l_counter = 0; l_counter < 18; l_counter++ )
			{
				GameAI.m_playerStorage[l_team][l_counter][52] = 2;
				GameAI.m_playerStorage[l_team][l_counter][28] = 0;
			}
		}
		resetTutorialChecks();
		if (Trajectory.isBallUnderTrajectoryControl()) {
			Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
		}
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[6] = 0;
		switch( p_tutorial )
		{
		case 0:
		case 4:
			for( int l_counter = 0; l_counter < 18; l_counter++ )
			{
				GameAI.playerSetState( GameAI.m_playerStorage[0][l_counter], 0, 0, 0 );
				GameAI.m_playerStorage[0][l_counter][52] = 0;
			}
			break;
		case 1:
			GameAI.m_playerStorage[0][2][52] = 0;
			GameAI.m_playerStorage[0][3][52] = 0;
			GameAI.m_playerStorage[1][9][52] = 0;
			break;
		case 2:
			GameAI.m_playerStorage[0][9][52] = 0;
			break;
		case 3:
			for( int l_counter = 0; l_counter < 11; l_counter++ )
			{
				GameAI.playerSetState( GameAI.m_playerStorage[0][l_counter + 1], 0, 0, 0 );
				GameAI.m_playerStorage[0][l_counter + 1][52] = 0;
			}
			break;
		case 5:
			for( int l_counter = 0; l_counter < 11; l_counter++ )
			{
				GameAI.m_playerStorage[0][l_counter][52] = 0;
				GameAI.playerSetState( GameAI.m_playerStorage[0][l_counter], 0, 0, 0 );
			}
			GameAI.m_playerStorage[1][0][52] = 0;
			GameAI.playerSetState( GameAI.m_playerStorage[1][0], 0, 0, 0 );
			break;
		case 6:
			for( int l_counter = 0; l_counter < 18; l_counter++ )
			{
				GameAI.playerSetState( GameAI.m_playerStorage[0][l_counter], 0, 0, 0 );
				GameAI.m_playerStorage[0][l_counter][52] = 0;
			}
			GameAI.m_playerStorage[1][0][52] = 0;
			break;
		}
		// This must be stored before tutorialInitPositions, which switches on it.
		m_currTutorial = p_tutorial;
		if( m_tutorialState != 5 )
		{
			// Only tutorialReset sets state 5 here. Keeping the sub-tutorial then replays the same
			// step, while any other entry restarts at step 0.
			m_currSubTutorial = 0;
		}
		m_tutorialState = 0;
		// The timer is twenty times m_inGameFrameRate, so a rate of 25 gives 500.
		m_tutorialTimer = GameImpl.m_inGameFrameRate * 20;
		GameLogic.setState( 2, -1, -1, -1 );
		tutorialInitPositions();
		GameRender.fadeSet( true );
		if( l_setinplay )
		{
			GameImpl.setMasterState( 6 );
			setMenu( 16 );
		}
	} // end of tutorialSetup

	private static void tutorialInitPositions()
	{
		GameLogic.m_controller[0].m_controlPlayer = null;
		GameLogic.m_controller[0].resetAllActions();
		GameAI.m_playerRunningOntoBall = null;
		// line players up
		for( int l_counter = 0; l_counter < 11; l_counter++ )
		{
			int[] l_player = GameAI.m_playerStorage[0][l_counter];
			// Each of the first 11 home players goes back to the position held in its values 25
			// and 26.
			GameAI.objectSetPosition( l_player, l_player[25],
					l_player[26], 0 );
			l_player[28] = 0;
		}
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[6] = 0;
		switch( m_currTutorial )
		{
		case 0:
			GameFormation.jumpPlayersToTheirPositions();
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][7],
					GameAI.m_teamStorage[0], 0 );
			m_tutorialIndex = 0;
			break;
		case 1:
			GameAI.objectSetPosition( GameAI.m_playerStorage[0][3], 14359, 8003, 0 );
			GameAI.objectSetPosition( GameAI.m_playerStorage[0][2], 14359, 16007, 0 );
			GameAI.playerSetState( GameAI.m_playerStorage[0][2], 0, 0, 13 );
			GameAI.objectSetPosition( GameAI.m_playerStorage[1][9], 12311, 21127, 0 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[1][9],
					GameAI.m_teamStorage[1], 1 );
			GameAI.playerSetState( GameAI.m_playerStorage[1][9], 0, 0, 9 );
			m_tutorialIndex = 2;
			m_tutorialState = 0;
			GameRender.boxKill();
			break;
		case 2:
			GameLogic.setState( 2, -1, -1, -1 );
			GameAI.objectSetPosition( GameAI.m_playerStorage[0][9], 12311, 27126, 0 );
			GameAI.m_ballStorage[11] = 0;
			GameAI.m_playerStorage[0][9][22] = 0;
			GameAI.playerSetState( GameAI.m_playerStorage[0][9], 0, 0, 13 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][9],
					GameAI.m_teamStorage[0], 0 );
			GameAI.m_playerStorage[0][9][22] = 0;
			GameAI.objectSetPosition( GameAI.m_playerStorage[1][0], 12311, 31247, 0 );
			GameAI.m_playerStorage[0][9][32] = -1;
			GameAI.m_playerStorage[0][9][33] = -1;
			m_tutorialIndex = 4;
			break;
		case 3:
			GameAI.playerSetState( GameAI.m_playerStorage[0][2], 0, 0, 13 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][2],
					GameAI.m_teamStorage[0], 0 );
			m_tutorialIndex = 7;
			break;
		case 4:
			GameAI.playerSetState( GameAI.m_playerStorage[0][7], 0, 0, 13 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][7],
					GameAI.m_teamStorage[0], 0 );
			m_tutorialIndex = 9;
			break;
		case 5:
			m_tutorialIndex = 11;
			GameAI.objectSetPosition( GameAI.m_playerStorage[1][0], 12311, 32015, 0 );
			GameAI.playerSetState( GameAI.m_playerStorage[1][0], 0, 0, 0 );
			GameLogic.m_possession = 0;
			GameAI.m_setPieceTakers[1] = 5;
			GameLogic.m_setPieceTaker = GameAI.m_playerStorage[0][5];
			GameLogic.m_fouledPlayersTeam = 0;
			GameLogic.m_fouledPlayer = GameAI.m_playerStorage[0][5];
			GameLogic.m_foulingPlayer = GameAI.m_playerStorage[1][5];
			switch( m_currSubTutorial )
			{
			case 0: // free kick
				GameAI.objectSetPosition( GameAI.m_playerStorage[0][5], 12311, 6723, 0 );
				// Ball and foul positions are kept equal in both sub-steps.
				GameAI.m_ballStorage[0] = 12311;
				GameLogic.m_foulxpos = 12311;
				GameAI.m_ballStorage[1] = 8003;
				GameLogic.m_foulypos = 8003;
				break;
			case 1: // pen
				GameAI.objectSetPosition( GameAI.m_playerStorage[0][5], 12311, 22732, 0 );
				GameAI.m_ballStorage[0] = 12311;
				GameLogic.m_foulxpos = 12311;
				GameAI.m_ballStorage[1] = 24012;
				GameLogic.m_foulypos = 24012;
				for( int l_counter = 2; l_counter < 4; l_counter++ )
				{
					// Players 7 and 8 get value 52 set back to 2 for the penalty step.
					GameAI.m_playerStorage[0][l_counter + 5][52] = 2;
				}
				break;
			}
			GameLogic.setState( 9, 25, -1, -1 );
			break;
		// Case 6 leaves m_tutorialIndex at its previous value.
		case 6:
			GameAI.objectSetPosition( GameAI.m_playerStorage[0][9], 14359, 16007, 0 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][9],
					GameAI.m_teamStorage[0], 0 );
			break;
		}
	}

	public static void tutorialReset()
	{
		m_tutorialTimer = 0;
		// State 5 tells the next tutorialSetup to keep the current sub-tutorial.
		m_tutorialState = 5;
		GameRender.m_boxState = 3;
		GameRender.fadeSet( false );
	}

	public static void tutorialComplete()
	{
		m_tutorialTimer = 0;
		// Only box state 2 moves to 3; other states are left as they are.
		if( GameRender.m_boxState == 2 )
		{
			GameRender.m_boxState = 3;
		}
	}

}// end of class XMLMenuSystem
