package com.ea.game;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {
	public static SDKString[][] m_playerNameSDKStrings; 
	public static SDKString[][] m_s_codedTextArray;

	private static byte[] m_teamData;
	public static int[] m_workArray;
	public static int[] m_gmodePlayerStats;	// per player season suspension and injury bits

	private static int[][] m_leagueLookup;
	public static int[][] m_currentLineup;
	public static int[] m_subsCompletedCount;
	public static int[] m_subsRequestCount;
	public static int[][] m_subsRequestList;
	public static int[] m_menuForm;					// menu form indicator per lineup slot
	public static int[] m_menuFatigue;				// menu fatigue indicator per lineup slot
	
	private static int m_prevMenu;
	public static int m_menuSystemID;
	
	public static int m_menuMatchType;						// match type
	public static boolean m_inGameFlag; // in game menu flag
	public static boolean m_gameInProgress;
	/** Cross menu array */
	public static int[] m_globalArray;
	
	// league order array
	private static byte[] m_leagueorder;
	
	// array for cup data
	private static byte[] m_cupStorage;
	/** Season data */
	public static int[] m_seasonStorage;
	
	// swaps three teams between the two divisions and puts both divisions back into name order
	private static void processPromotions() {
		int lk, tm, temp, randTeam;
		boolean finddup;
		int[] promotion = new int[3];
		int[] relegation = new int[3];
		
		// League lookup entries pack the league in the low 4 bits and the team above them. Returns
		// -1 when the player's team is not in the current division.
		int playerLKup = getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]);
		// Team data index = league * 4 + 1, with league = (m_seasonStorage[1] / 2) * 2 + division;
		// the byte it points to is the division size.
		int teamlen = getTeamDataInt((m_seasonStorage[1]/2)*8+1);
		int divisionSize = m_teamData[teamlen+0];
		int teamlen2 = getTeamDataInt((m_seasonStorage[1]/2)*8+4+1);
		int divisionSize2 = m_teamData[teamlen2+0];
		// Row 0 of m_s_codedTextArray is refilled and sorted below, so entry 20 is kept here and
		// put back at the end.
		SDKString tempSDKString = m_s_codedTextArray[0][20].toSDKString();
		
		// player in division 1: top of the league order goes up, random weak division 0 teams go down
		if (m_seasonStorage[2] == 1) {
			for (tm=0;tm<3;tm++) {
				promotion[tm] = m_leagueorder[tm];
				do {
					// Needs at least three division 0 teams rated below 40, or this retry loop
					// never ends.
					randTeam = ((DDMath.getRandom() & 0xFF) % divisionSize);
					finddup = true;
					//-- only a team rated low enough can be relegated
					if (getRatingComparativeToLeague(m_leagueLookup[0][randTeam] & 0x0F, m_leagueLookup[0][randTeam] >> 4,0) < 40) {
						finddup = false;
						// check if it is already randomly picked
						for (lk = 0; lk < 3; lk++) {
							if (randTeam == relegation[lk]) {
								finddup = true;
							}
						}
					}
				}
				while (finddup);
				relegation[tm] = randTeam;
			}
		}
		else {
			for (tm=0;tm<3;tm++) {
				do {
					// Needs at least three division 1 teams rated 55 or above, or this retry loop
					// never ends.
					randTeam = ((DDMath.getRandom() & 0xFF) % divisionSize2);
					finddup = true;
					//-- only a team rated high enough can be promoted
					if (getRatingComparativeToLeague(m_leagueLookup[1][randTeam] & 0x0F, m_leagueLookup[1][randTeam] >> 4,1) >= 55) {
						finddup = false;
						// check if it is already randomly picked
						for (lk = 0; lk < 3; lk++) {
							if (randTeam == promotion[lk]) {
								finddup = true;
							}
						}
					}
				}
				while (finddup);
				promotion[tm] = randTeam;
				// With the player in division 0, the bottom three of the league order go down.
				relegation[tm] = m_leagueorder[divisionSize-1-tm];
			}
		}

		// update league lookup
		for (lk=0;lk<3;lk++)
		{
			// swap the relegated team of div 0 with the promoted team of div 1
			temp = m_leagueLookup[0][relegation[lk]];
			m_leagueLookup[0][relegation[lk]] = m_leagueLookup[1][promotion[lk]];
			m_leagueLookup[1][promotion[lk]] = temp;
			
			// player placed into a relegation team
			if (playerLKup == relegation[lk] && m_seasonStorage[2] == 0) {
				m_seasonStorage[2] = 1;
				m_seasonStorage[3] = divisionSize2;
			}		
			// player placed into a promoted team
			else if (playerLKup == promotion[lk] && m_seasonStorage[2] == 1) {
				m_seasonStorage[2] = 0;
				m_seasonStorage[3] = divisionSize;
			}
		}
		
		// team alphanumerical and team array order sort
		// put into abc order
		for(lk=0;lk<2;lk++) {
			int sorti = (m_seasonStorage[1] / 2) * 2 + lk;
			int sorNameLen = getTeamDataInt(sorti * 4 + 1);
			divisionSize = m_teamData[sorNameLen + 0];
			setupLeagueTeamNames(0,lk,true);
	
			// sort - put the teams into abc order
			do {
				// temp is both the 'no swap this pass' flag and the swap scratch value: it is set
				// back to 0 after any swap, so passes repeat until one makes no swap.
				temp = 1;
				for(tm=0;tm<divisionSize-1;tm++)
				{
					if (m_s_codedTextArray[0][tm].compareTo(m_s_codedTextArray[0][tm+1])>0) 
					{
						m_s_codedTextArray[1][0] = m_s_codedTextArray[0][tm].toSDKString();
						m_s_codedTextArray[0][tm] = m_s_codedTextArray[0][tm+1].toSDKString();
						m_s_codedTextArray[0][tm+1] = m_s_codedTextArray[1][0].toSDKString();
						// Names and lookup entries are swapped together so index tm refers to the
						// same team in both.
						temp = m_leagueLookup[lk][tm];
						m_leagueLookup[lk][tm] = m_leagueLookup[lk][tm+1];
						m_leagueLookup[lk][tm+1] = temp;
						temp = 0;
					}
				}
			}while(temp == 0);
		}
		m_s_codedTextArray[0][20] = tempSDKString.toSDKString();
	}
	
	private static int getLeagueLookupIndex(int lk, int tm) {
		int teamlen = getTeamDataInt((m_seasonStorage[1]/2)*8+m_seasonStorage[2]*4+1);
		int len = m_teamData[teamlen + 0];
		for (int i = 0; i < len; i++) {
			if ((m_leagueLookup[m_seasonStorage[2]][i] & 0x0F)  == lk && (m_leagueLookup[m_seasonStorage[2]][i] >> 4) == tm)
				return i;
		}
		return -1;
	}
	
	private static int getLeagueLookupIndex(int lk, int tm, int divOffset) {
		int teamlen = getTeamDataInt((m_seasonStorage[1]/2)*8+divOffset*4+1);
		int len = m_teamData[teamlen + 0];
		for (int i = 0; i < len; i++) {
			if ((m_leagueLookup[divOffset][i] & 0x0F)  == lk && (m_leagueLookup[divOffset][i] >> 4) == tm)
				return i;
		}
		return -1;
	}
	
	private static void setupLeagueTableNames() {
		int i, lk, tm, leagueoffset, teamlen, len;
		
		teamlen = getTeamDataInt((m_seasonStorage[1]/2)*8+m_seasonStorage[2]*4+1);
		len = m_teamData[teamlen + 0];
		leagueoffset = m_seasonStorage[2];
		DDDebug.msg("Promotions: --------------- LEAGUE -----------------");
		for (i=0;i<len;i++) {
			lk = m_leagueLookup[leagueoffset][i] & 0x0F;
			tm = m_leagueLookup[leagueoffset][i] >> 4;
			teamlen = getTeamDataInt(lk * 4 + 1);
			teamlen = getTeamDataInt(tm * 4 + teamlen + 1);
			copyInTeamName(0, lk, teamlen, i, false);
			DDDebug.msg("Promotions: " + i + ": " + m_s_codedTextArray[0][i].toString());
		}
	}
	
	private static void initLeague() {
		int i;
		resetSeasonPlayerData(true);
		int league = (m_seasonStorage[1]/2)*2+m_seasonStorage[2];
		int teamlen = getTeamDataInt(league * 4 + 1);
		m_seasonStorage[3] = m_teamData[teamlen + 0];
		
		// Random fixtures
		if ((m_seasonStorage[3]&0x01)!=0)
			fixtureRandomiseRounds(m_seasonStorage[3]);
		else
			fixtureRandomiseRounds(m_seasonStorage[3]-1);

		m_seasonStorage[201] = 0;

		for (i=0;i<120;i++) {
			m_seasonStorage[25+i] = 0;
		}

		for (i=0;i<24;i++) {
			m_seasonStorage[150+i] = 0;
		}
		// Slots 5..22 start as the identity lineup order 0..17.
		for (i=0; i < 18; i++) {
			m_seasonStorage[5 + i] = i;
		}

		// Stores the cleared season state straight away.
		saveSeasonData();
	}

	//-- name of the given player
	public static SDKString getPlayerName(int[] player) {
		// player[12] selects the team and player[11] the name within it.
		return m_playerNameSDKStrings[player[12]][player[11]].toSDKString();
	}
	
	
	public static SDKString getPlayerName(int lineupId, boolean playerTeam) {
		int[] lineup = (playerTeam) ? m_currentLineup[0] : m_currentLineup[1];
		int pTeamId = (playerTeam) ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
		return m_playerNameSDKStrings[pTeamId][lineup[lineupId]];
	}
	
	
	public static SDKString getPlayerPositionString(int positionId) {
		// Position names are string ids 34 and up, one per position.
		SDKString res = SDKUtils.getString(34+positionId, null);
		return res;
	}

	
	private static void resetLineups() {
		int i, lk;
		
		for (lk=0; lk < 2; lk++) {
			for (i = 0; i < 18; i++) {
				m_currentLineup[lk][i] = i;
			}				 
		}
	}
	
	// exit from line up to a notplaying/inplay menus
	private static void lineupExit() {
		//-- Make sure we show a popup before allowing the player to change the menus
		if (isForcedSubstitution() && (GameAI.m_playerInjured[6] & 0x700000) == 0) {
			XMLMenuSystem.drawPopup(282,
											0,
											19,
											9,
											0,
											0,
											-1,
											0,
											273);
		}
		else {
			setupArrays(true);

			if (m_gameInProgress) {
				switch (m_menuMatchType) {
					case 1:
						m_seasonStorage[205] = m_workArray[1];
						m_seasonStorage[206] = m_workArray[2];
					break;
					case 5:
						m_cupStorage[2] = (byte)m_workArray[1];
						m_cupStorage[3] = (byte)m_workArray[2];
					break;
				}

				// inplay menu
				GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4] = (short)m_globalArray[202];
				onExit(m_menuSystemID, 2);
			}
			else {
				// not in play so return back to what we came from
				if (m_menuMatchType == 2) {
					setMenu(21);
				}
				else
				if (m_menuMatchType == 5) {
					setMenu(34);
				}
				else if (m_menuMatchType == 1) {
					setMenu(18);					
				}
				else
					setMenu(m_prevMenu);			
			}
		}
	}


	// item selected
	private static void lineupSelectPlayer(int listId) {
		int reserve, active;
		boolean finddup;
		int team;

		// subs bar
		if (m_workArray[144] == 1) {
			reserve = listId + 11;
		}
		else {
			reserve = listId;
		}
		active = m_workArray[9];
		team = GameLogic.getPlayerTeam();

		int validityresult = lineupCheckPlayerValid(reserve,team);
		// operation set
		if (validityresult == -1) {
			// nothing selected yet
			if (active == 255) {
				m_workArray[9] = reserve;
			}
			else {
				m_workArray[9] = 255;

				// Update the screen unless the substitution menu is opened
				finddup = true;

				if (reserve != active) {
					// Exactly one of the two slots is a reserve (11 or above), so in a match this
					// is a substitution request, not a plain swap.
					if (m_inGameFlag && ((reserve >= 11 || active >= 11) && (reserve < 11 || active < 11))) {
						
						// The higher slot is always the reserve, which is the player coming on.
						if (reserve > active) {
							setSubOnLineupId(m_subsRequestCount[GameLogic.getPlayerTeam()],reserve,GameLogic.getPlayerTeam());
							setSubOffLineupId(m_subsRequestCount[GameLogic.getPlayerTeam()],active,GameLogic.getPlayerTeam());
						}
						else {							
							setSubOnLineupId(m_subsRequestCount[GameLogic.getPlayerTeam()],active,GameLogic.getPlayerTeam());
							setSubOffLineupId(m_subsRequestCount[GameLogic.getPlayerTeam()],reserve,GameLogic.getPlayerTeam());
						}
												
						// keep the work array values in the match type's storage
						switch (m_menuMatchType) {
							case 1:
								m_seasonStorage[205] = m_workArray[1];
								m_seasonStorage[206] = m_workArray[2];
							break;
							case 2:
							case 4:
								m_globalArray[202] = m_workArray[1];
								m_globalArray[203] = m_workArray[2];
							break;
							case 5:
								m_cupStorage[2] = (byte)m_workArray[1];
								m_cupStorage[3] = (byte)m_workArray[2];
							break;
						}

						setMenu(14);
						finddup = false;
					}
					else {
						lineupSwapPlayers(reserve,active,team);
					}
				}
				// update screen
				if (finddup) {
				lineupSetupPlayers(false);
				}
			}
		}
		else {
			// keep the work array values in the match type's storage
			switch (m_menuMatchType) {
				case 1:
					m_seasonStorage[205] = m_workArray[1];
					m_seasonStorage[206] = m_workArray[2];
				break;
				case 2:
					m_globalArray[202] = m_workArray[1];
					m_globalArray[203] = m_workArray[2];
				break;
				case 5:
					m_cupStorage[2] = (byte)m_workArray[1];
					m_cupStorage[3] = (byte)m_workArray[2];
				break;
			}

			drawPopup(274,
							validityresult,
							19,
							9,
							0,
							0,
							-1,
							0,
							273);			
		}
	}

	/**
	 * Returns -1 when the player may be chosen, otherwise the reason code passed on to the popup.
	 * The order of checks decides which reason wins.
	 */
	private static int lineupCheckPlayerValid(int currentLineupId, int teamId) {
		int[] player = GameAI.m_playerStorage[teamId][currentLineupId];
		// Bits 0x38 hold the season suspension count and bits 0x1C0 the season injury count; any
		// non-zero value blocks the player.
		int seasonSuspensionCounter = m_gmodePlayerStats[m_currentLineup[0][currentLineupId]+0]&0x38;		// season suspension
		int seasonInjuryCounter = m_gmodePlayerStats[m_currentLineup[0][currentLineupId]+0]&0x1C0;			// season injury

		if (m_inGameFlag) {
			int playerFlags = player[6];
			int playerBookings = player[61];

			// player has already left the match
			if ((playerFlags & 0x700000) != 0) {
					// 2 when the 0x400000 bit is set, otherwise 3.
					return (playerFlags & 0x400000) != 0 ? 2 : 3;
			}

			if (currentLineupId < 11) {
				//1st team - forced by injury
				if (m_workArray[9] != 255 && GameAI.m_playerInjured != null && (GameAI.m_playerInjured[6] & 0x40000) != 0) {
					return 7;
				}
				// forcing exchange with gk
				if ((m_workArray[9] == 0 && currentLineupId != 0)
					|| (currentLineupId==0 && m_workArray[9] != 255 && m_workArray[9] != currentLineupId && m_workArray[9]<11)) {
					return 6;	// at goalie
				}

				// maximum of 3 substitutions
				if (m_subsRequestCount[teamId] >= 3 && m_workArray[9]!=255 && m_workArray[9]>=11) {
					return 4;		// no more changes
				}				
				
				// two bookings
				if (playerBookings == 2) {
					return 1;
				}
			}
			else {
				// reserves
				if (seasonSuspensionCounter != 0) {
					return 5;
				}

				if (seasonInjuryCounter != 0 || (playerFlags & 0x40000) != 0 ) {
					return 0;
				}
							
				// check sub limit
				if (m_subsRequestCount[teamId] >= 3 && m_workArray[9]!=255 && m_workArray[9]<11) {
					return 4;		// no more changes
				}				


			}
		} else {
			if (seasonInjuryCounter != 0) {
				return 0;
			} 
			
			if (seasonSuspensionCounter != 0) {
				return 5;
			}
		}

		return -1;
	}

	// swap in two player in the list
	private static void lineupSwapPlayers(int p1, int p2, int teamid) {
		int selected;
		int tmp;
		int[] ps1;
		int[] ps2;
		int team;
		
		// selected team
		if (teamid == GameLogic.getPlayerTeam()) {
			team = 0;
		}
		else {
			team = 1;
		}
				
		// Puts the lower slot in p1, so p1 < p2 afterwards.
		selected = p1;
		if (p1 > p2) {
			p1 = p2;
			p2 = selected;
		}

		// swap around lineups
		tmp = m_currentLineup[team][p1];
		m_currentLineup[team][p1] = m_currentLineup[team][p2];
		m_currentLineup[team][p2] = tmp;

		// swap around form and fatigue
		tmp = m_menuForm[p1];
		m_menuForm[p1] = m_menuForm[p2];
		m_menuForm[p2] = tmp;

		tmp = m_menuFatigue[p1];
		m_menuFatigue[p1] = m_menuFatigue[p2];
		m_menuFatigue[p2] = tmp;

		
		// swap around properties
		ps1 = GameAI.m_playerStorage[teamid][p1];
		ps2 = GameAI.m_playerStorage[teamid][p2];

		swapPlayerAttribute(ps1, ps2, 9);

		swapPlayerAttribute(ps1, ps2, 10);

		swapPlayerAttribute(ps1, ps2, 55);
		
		// store the players at their new slots
		GameAI.m_playerStorage[teamid][ps1[9]] = ps1;
		GameAI.m_playerStorage[teamid][ps2[9]] = ps2;
	}

	public static void swapPlayerAttribute(int[] player1, int[] player2, int attribute) {
		int selected;
		selected = player1[attribute];
		player1[attribute] = player2[attribute];
		player2[attribute] = selected;
	}
	
//===================================
// subs
	public static void initSubsData() {
		int i, j;
		
		m_subsCompletedCount = new int[2];
		m_subsRequestCount = new int[2];
		m_subsRequestList = new int[2][6];
		
		// clear subs list
		for (j=0;j<2;j++) {
			for (i=0;i<6;i++) {
				m_subsRequestList[j][i] = -1;
			}
		}
	}
	
	public static boolean isSubWaiting() {
		boolean subs = false;

		for (int j = 0;j<2;j++) {
			// substitutions completed and requested
			if (m_subsCompletedCount[j] != m_subsRequestCount[j]) {				
				subs = true;
			}
		}

		return subs;
	}

	private static boolean isForcedSubstitution() {
		return m_inGameFlag && GameAI.m_playerInjured != null;
	}
	
	
	// substitution confirmed
	private static void substitutionConfirmed(int menuteam,boolean playersTeam) {
		int tmp;
		int[] playerOn;
		int[] playerOff;
		int reservePos,startPos;
		int pTeamId;
		boolean humanplayer = (menuteam == 0);
		
		if (humanplayer)
			pTeamId = GameLogic.getPlayerTeam();
		else
			pTeamId = GameLogic.getOpponentTeam();

		// The pending request sits at index m_subsRequestCount, so the on/off ids must already be
		// set for that index; the count is only increased at the end.
		reservePos = getSubOnLineupId(pTeamId,m_subsRequestCount[pTeamId]);
		startPos = getSubOffLineupId(pTeamId,m_subsRequestCount[pTeamId]);

		playerOn = GameAI.m_playerStorage[pTeamId][reservePos];
		playerOff = GameAI.m_playerStorage[pTeamId][startPos];

		// set flags
		playerOn[6] |= 0x200000;
		playerOff[6] |= 0x100000;

		swapPlayerAttribute(playerOn, playerOff, 10);

		// swap around lineup ids
		tmp = m_currentLineup[menuteam][reservePos];
		m_currentLineup[menuteam][reservePos] = m_currentLineup[menuteam][startPos];
		m_currentLineup[menuteam][startPos] = tmp;

		// Swap the forms and fatigue, only if human 
		if (humanplayer) {
			tmp = m_menuForm[playerOn[11]];
			m_menuForm[playerOn[11]] = m_menuForm[playerOff[11]];
			m_menuForm[playerOff[11]] = tmp;

			tmp = m_menuFatigue[playerOn[11]];
			m_menuFatigue[playerOn[11]] = m_menuFatigue[playerOff[11]];
			m_menuFatigue[playerOff[11]] = tmp;
		}		

		// increase counter
		m_subsRequestCount[pTeamId]++;
	}



	/**
	 * Each substitution k uses two list slots: 2k holds the player going off, 2k+1 the player
	 * coming on. Six slots allow three substitutions; -1 marks an empty slot.
	 */
	private static void setSubOnLineupId(int subsCount, int playerOnLineupId, int team) {
		m_subsRequestList[team][subsCount*2+1] = playerOnLineupId;
	}

	private static void setSubOffLineupId(int subsCount, int playerOffLineupId, int team) {
		m_subsRequestList[team][subsCount*2+0] = playerOffLineupId;
	}
	
	public static int getSubOnLineupId(int team,int subIndex) {
		int id = m_subsRequestList[team][subIndex*2+1];
		return id;
	}

	public static int getSubOffLineupId(int team,int subIndex) {
		int id = m_subsRequestList[team][subIndex*2+0];
		return id;
	}
	public static void setupAutoSub(int plroff, int plron,int menuteam) {
		System.out.println("Off: " + plroff);
		System.out.println("On: " + plron);
		int pTeamId;
		if (menuteam == 0)
			pTeamId = GameLogic.getPlayerTeam();
		else
			pTeamId = GameLogic.getOpponentTeam();		
		
		// Fills the pair at the current request index, which substitutionConfirmed then consumes
		// and advances.
		setSubOnLineupId(m_subsRequestCount[pTeamId], plron, pTeamId);
		setSubOffLineupId(m_subsRequestCount[pTeamId], plroff, pTeamId);
				
		substitutionConfirmed(menuteam,false);
	}
	
	private static byte[] getSubsData() {
		// Layout: six list entries as 4-byte big-endian ints in bytes 0..23, request count at 24,
		// formation (low 8 bits) at 25.
		byte[] subsData = new byte[26];
		int offmem = 0;
		
		for (int i=0;i<6;i++) {
			subsData[offmem+0] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 24) & 0x000000FF);
			subsData[offmem+1] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 16) & 0x000000FF);
			subsData[offmem+2] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 8) & 0x000000FF);
			subsData[offmem+3] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 0) & 0x000000FF);			
			offmem += 4;
		}
		subsData[offmem] = (byte)(m_subsRequestCount[GameLogic.getPlayerTeam()]);
		subsData[offmem+1] = (byte)((GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4]) & 0x000000FF);
		
		return subsData;
	}
	
	public static void updateSubsData(byte[] data) {
		int num;
		int offmem = 3;	// subs list starts at offset 3
		int[] subsList = new int[6];
		
		// Expected layout: 3 leading bytes, six 4-byte big-endian list entries at offsets 3..26,
		// the request count at 27 and the formation byte at 28, so at least 29 bytes.
		if (data == null || data.length < offmem + subsList.length * 4 + 2) {
			return;
		}
		
		for (int i=0;i<6;i++) {
			num = (data[offmem+0] & 0x000000FF) << 24;
			num |= (data[offmem+1] & 0x000000FF) << 16;
			num |= (data[offmem+2] & 0x000000FF) << 8;
			num |= (data[offmem+3] & 0x000000FF) << 0;
			subsList[i] = num;
			offmem+=4;
		}
		int count = data[offmem];
		// Six list slots hold at most three off/on pairs, so only a count of 0 to 3 is accepted.
		if (count < 0 || count * 2 > subsList.length) {
			return;
		}
		// Only the first count*2 entries are in use; each must be a valid lineup slot before
		// anything is applied.
		for (int i=0;i<count*2;i++) {
			if (subsList[i] < 0 || subsList[i] >= m_currentLineup[1].length) {
				return;
			}
		}
		for (int i=0;i<6;i++) {
			m_subsRequestList[GameLogic.getOpponentTeam()][i] = subsList[i];
		}
		GameAI.m_teamStorage[GameLogic.getOpponentTeam()][4] = data[offmem+1];
		GameFormation.setFormation(GameLogic.getOpponentTeam(),GameAI.m_teamStorage[GameLogic.getOpponentTeam()][4]);

		// Replays only the substitutions not yet applied locally; if the received count is lower,
		// num is negative and nothing runs.
		if (count != m_subsRequestCount[GameLogic.getOpponentTeam()]) {
			num = count - m_subsRequestCount[GameLogic.getOpponentTeam()] ;
			for (int i=0;i<num;i++) {
				substitutionConfirmed(1,false);
			}
		}
	}

}
