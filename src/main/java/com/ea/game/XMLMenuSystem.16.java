package com.ea.game;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants {
	public static int m_menuMatchType;

	public static int m_menuSeasonType;

	public static SDKString tmpBuffer;

	public static int[] m_gmodePlayerStats;

	public static boolean m_playerTeamHome;

	public static int[][] m_currentLineup;

	public static int[] m_workArray;
	
	public static int[] m_globalArray;
	
	public static int[] m_seasonStorage;

	private static byte[] m_teamData;
	private static byte[] m_fixtures[];
	private static int m_kitColours[][];
	public static int[] m_menuFatigue;

	public static SDKString[][] m_playerNameSDKStrings;

	public static SDKString[][] m_s_codedTextArray;
	
	public static SDKString[] m_teamNames;
	public static SDKString[] m_teamNamesLong;
	private static byte[] m_textEntry;
	private static int[][] m_leagueLookup;

	private static void lineupSetupPlayers(boolean setpiece) {
		int[] data = new int[10];
		setupPlayerStats();
		boolean homeTeam = true;
		int off = getTeamDataOffset(homeTeam);
		int lneoff;
		int numplrs;
		int plroff;
		if (setpiece)
			lneoff = 1;
		else
			lneoff = 0;
		// When m_workArray[144] is nonzero, the second block of 11 lineup entries is used and only
		// 7 players are read.
		plroff = m_workArray[144] * 11;
		if (m_workArray[144] == 0)
			numplrs = 11;
		else
			numplrs = 7;
		for (int plridx = 0; plridx < numplrs; plridx++) {
			int off2;
			off2 = off;
			int i;
			// Skip the earlier records, each len + 7 bytes, to reach the record for this lineup
			// slot.
			for (i = 0; i < (m_currentLineup[0][lneoff + plridx + plroff]); i++) {
				int len;
				len = m_teamData[off2] & 0xF;
				if (len == 0) {
					len = 16;
				}
				len += 1;
				off2 += len + 6;
			}
			// The high nibble of the record's first byte is stored per slot from index 146.
			m_workArray[plridx + 146] = (byte) ((m_teamData[off2] >> 4) & 0xf);

			int len;
			len = m_teamData[off2++] & 0xF;
			if (len == 0) {
				len = 16;
			}
			if ((m_menuSeasonType == 2)
					&& (plridx == m_globalArray[22])) {
				m_s_codedTextArray[0][plridx] = makeStringFromBytes(
						m_textEntry, 0, 12);
			} else
				m_s_codedTextArray[0][plridx] = makeUTF16StringFromBytes(
						m_teamData, off2, len);
			off2 += len;
			int len2 = 0;
			int val;
			val = getTeamDataInt(off2);
			for (int i2 = 0; i2 < 10; i2++) {
				// Each stat is a 3-bit field mapped to 30..100 in steps of 10. Field 0 gives 30
				// and field 7 gives 100.
				data[i2] = (val >> len2) & 0x7;
				data[i2] = ((data[i2] * 7) + 4) / 7;
				data[i2] += 3;
				data[i2] *= 10;
				if (data[i2] < 10) {
					data[i2] = 10;
				}
				if (data[i2] > 100) {
					data[i2] = 100;
				}
				len2 += 3;
			}
			off2 += 4;
			int lPlrId2;
			int flags;
			int team;
			
			flags = 0;
            if (homeTeam ) {
            	team = 0;
            } else {
            	team = 1;
            }
			lPlrId2 = m_currentLineup[team][plridx];
			if (m_gmodePlayerStats[73] == lPlrId2) {
				flags |= 0x02;
			}
			m_workArray[plridx + 33] = data[5];
			m_workArray[plridx + 44] = data[0];
			m_workArray[plridx + 55] = data[7];
			m_workArray[plridx + 66] = data[8];
			m_workArray[plridx + 77] = (byte) (m_teamData[off2] & 0x7f);
		}
		// Slots 11-21 get the formation's player types for the main lineup, or 18 each otherwise.
		off = 11;
		if (plroff == 0) {
			int tmpInt = m_globalArray[202];
			for (int i = 0; i < 11; i++) {
				m_workArray[off] = GameFormation.playerFormationPlayerTypes[tmpInt][i];
				off++;
			}
		} else {
			for (int i = 0; i < 11; i++) {
				m_workArray[off] = 18;
				off++;
			}
		}
	}

	private static void loadSquadData(int teamId,int off, int[] data, boolean playerTeam, boolean onlyNames)
    {
	    // 17 chars hold the longest name of 16.
	    char[] playerName = new char[17];
        int[] playerStatsData;
        int[] player;
        for (int squadID = 0; squadID < 18; squadID++){      
            int lineupID;
            if (playerTeam){
                // For the player's team the squad slot maps to a lineup slot. The opponent uses
                // the squad index as it is.
                lineupID = getPlayerLineupIDFromSquadID(squadID, true);
            }else{
                lineupID = squadID;
            }
            
            player = GameAI.m_playerStorage[teamId][lineupID];  
            playerStatsData = getStatsForPlayer(squadID, playerTeam);
                 
            //set the players name
            int len;
            
            len = m_teamData[off++] & 0xF;
            if (len == 0) {
                len = 16;
            }
            // In season type 2 the player team's edited player uses the entered text
            if ( (playerTeam) && (m_menuSeasonType == 2) && (lineupID == m_globalArray[22])) {
                for (int i = 0; i < 12; i++)
                    playerName[i] = (char)((int)m_textEntry[i] & 0xFF);
                // The stored name bytes are still skipped, so off stays aligned with the record
                // layout.
                off += len;
                len = 12;
            } else {
                int i = 0;
                while (i < len) {
                    playerName[i] = (char)((int)m_teamData[off++] & 0xFF);
                    i++;
                }
            }
            
            SDKString temp = XMLMenuSystem.makeUTF16StringFromChars(playerName, 0, len);
            m_playerNameSDKStrings[teamId][squadID] = temp;
            if (!onlyNames){
                setupPlayerDataNew( player, squadID, lineupID, teamId, playerStatsData, (playerTeam && (m_gmodePlayerStats[73] == squadID) && (m_menuMatchType != 4  ))); 
            }
            // Skips the stats int, shirt number and appearance byte that follow the name.
            off += 6;
        }
    }

	private static void setupPlayerDataNew ( int[] player, int squadID, int lineupID, int teamID, int[] statsData, boolean starPlayer)
	{
		// playerID is the same as lineupID at this point!
		player[9] = lineupID; /*! ID */
		player[10] = lineupID; /*! Original ID */
		player[11] = squadID; /*! Squad ID */
		player[12] = teamID; /*! TeamID */
		player[13] = statsData[11]; /*! Game shirtnumber */
		player[52] = 0; // Stat boosts
		player[61] = 0; // Tile count

		int isHome = GameAI.teamGetPitchSide(teamID);
		// Pitch side 1 becomes bit 7 (128) of the side field.
		if (isHome == 1)
			isHome = 128;
		else
			isHome = 0;
		player[14] = isHome; /*! Team pitch side bit */
		player[7] = 217; /*! Ctlr pos X */
		player[8] = 486; /*! Ctlr pos Y */

		player[32] = -1; // Training player image file
		player[33] = -1; // Training player strip file

		player[38] = statsData[0]; // Aggressiveness
		player[39] = statsData[1]; // Passing
		player[40] = statsData[2]; // Shooting
		player[42] = statsData[3]; // Pace
		player[43] = statsData[4]; // Strength
		// Stat 5 (63..210) gives a speed of 174..232, e.g. 150 + ((210 * 100) >> 8) = 232.
		player[49] = 150 + ((statsData[5] * 100)>>8);// Speed
		player[44] = statsData[6]; // jump
		player[45] = statsData[7]; // Heading
		player[46] = statsData[8]; // Crossing
		player[47] = statsData[9]; // Defence
		player[53] = statsData[10]; //Enumerator for head idx


		// Saved before the star bonus, so the unboosted aggression is kept.
		player[54] = player[38]; // Original Aggression
		if ( starPlayer )
		{
			player[6] |= 1 << 19; // Star player mark
			player[46] += 10 ;	// Crossing
			player[38] += 10 ;	// Aggression
			player[45] += 10 ;	// Heading
			player[39] += 10 ;	// Passing
		}
		// Only crossing is capped at 255 after the +10 bonus.
		if (player[46] > 255)
			player[46] = 255 ;
		player[51] = player[42] ; // Original Pace
		player[41] = player[40] ; // Original Shooting

			boolean plrNeedsRecovery = false;

		if ((GameLogic.getPlayerTeam() == teamID) && ((m_menuMatchType == 5) || (m_menuMatchType == 1)))
			plrNeedsRecovery = true;
		// Only the player's team in match types 1 and 5 carries stored fatigue. Everyone else
		// starts at 0x6400.
		player[79] = (plrNeedsRecovery ? m_menuFatigue[lineupID] : 0x6400); /*! Fatigue */
	}

	public static void resetPlayerMenuStatusFlags( boolean bSetStatusFlags)
	{
		int lPlrIdx;
		resetPlayerMenuData();

		if (bSetStatusFlags) {
			for (lPlrIdx = 0; lPlrIdx < 18; lPlrIdx++) {
				// 448 tests bits 6 to 8 of the player's stats word.
				if ( (m_gmodePlayerStats[m_currentLineup[0][lPlrIdx]] & 448) != 0) {
					GameAI.m_playerStorage[GameLogic.getPlayerTeam()][lPlrIdx][6] |= (1 << 18);
				}
				if ( m_gmodePlayerStats[m_currentLineup[0][lPlrIdx] + 40] != 0 ) {
					// Bit 19 is the same mark that setupPlayerDataNew sets for the star player.
					GameAI.m_playerStorage[GameLogic.getPlayerTeam()][lPlrIdx][6] |= (1 << 19);
				}
			}
		}
	}

	private static int[] getStatsForPlayer(int playerSquadID, boolean playerTeam) {
		int team;
		int squadID;
		int off;
		int len;
		int val;
		int len2;
		int i2;
		int data[] = new int[12];

		off = getTeamDataOffset(playerTeam);
		if (playerTeam) {
			team = GameLogic.getPlayerTeam();
		} else {
			team = GameLogic.getOpponentTeam();
		}
		squadID = GameAI.m_teamStorage[team][14];

		for (int i = 0; i < playerSquadID; i++) {
			// A player record is one byte whose low nibble is the name length (0 means 16), then
			// the name, a 4-byte packed stats int, a shirt-number byte and an appearance byte. A
			// 5-char name takes 12 bytes.
			len = m_teamData[off] & 0xF;
			if (len == 0) {
				len = 16;
			}
			off += len + 7;
		}

		len = m_teamData[off] & 0xF;
		if (len == 0) {
			len = 16;
		}
		off += len + 1;

		len2 = 0;
		val = getTeamDataInt(off);
		off += 4;
		// Each stat is a 3-bit field mapped to 30..100 in steps of 10, e.g. 4 gives 70.
		for (i2 = 0; i2 < 10; i2++) {
			data[i2] = (val >> len2) & 0x7;
			data[i2] = ((data[i2] * 7) + 4) / 7;
			data[i2] += 3;
			data[i2] *= 10;
			if (data[i2] < 10) {
				data[i2] = 10;
			}
			if (data[i2] > 100) {
				data[i2] = 100;
			}
			// Stat 5 is rescaled to 63..210 and stat 6 to 12..40. A raw 100 becomes 210 and 40.
			if (i2 == 5) {
				data[i2] = (data[i2] * 210) / 100;
			} else if (i2 == 6) {
				data[i2] = (data[i2] * 40) / 100;
			}
			len2 += 3;
		}

		// The two bits above the ten 3-bit fields, bits 30-31, hold the skin type.
		int skintype = (val >> len2) & 0x3;

		byte shirtnumber = (byte) (m_teamData[off++] & 0x7f);
		byte haircolour = (byte) (m_teamData[off] & 0x7);
		byte isbald = (byte) ((m_teamData[off] >> 4) & 0x1);
		byte bootcol = (byte) ((m_teamData[off++] >> 6) & 0x3);

        if (( playerTeam ) && ( m_menuSeasonType == 2 ) && ( playerSquadID == m_globalArray[22] )) {
        	// Packed appearance: boots in bits 5-6, hair in 3-4, skin in 1-2, bald in bit 0. The
        	// edited player takes these from the menu globals and is never bald.
        	data[10] = ((m_globalArray[14]&0x03)<<5) | ((m_globalArray[12]&0x03)<<3) | ((m_globalArray[13]&0x03)<<1) | (0) ;
        } else {
        	data[10] = ((bootcol&0x03)<<5) | ((haircolour&0x03)<<3) | ((skintype&0x03)<<1) | (isbald) ;
        }
		data[11] = shirtnumber;

		return data;
	}
	
	private static boolean doKitsClash( int offt1, int offt2, int k1, int k2 ) {
		int clrOff;
		int homeVal, awayVal;
		int home, away;
		int i;
		byte[] col = new byte[2];

		// The colour table starts after 4 header bytes plus 4 bytes per m_teamData[0] entry. Each
		// colour takes 4 bytes, and only the first is compared.
		clrOff = 1 + (3) + (m_teamData[0] * 4);
		homeVal = (m_teamData[offt1 + 20 + k1] >> 6) & 0x03;
		awayVal = (m_teamData[offt2 + 20 + k2] >> 6) & 0x03;

		// When the top two bits of the kit byte equal 1, the colour index is read from byte 21
		// instead of byte 20.
		if ( homeVal == 1 ) {
			home = 21;
		} else {
			home = 20;
		}

		if ( awayVal == 1 ) {
			away = 21;
		} else {
			away = 20;
		}

		col[0] = m_teamData[clrOff + (m_teamData[offt1 + home + k1] & 0x3f) * 4];
		col[1] = m_teamData[clrOff + (m_teamData[offt2 + away + k2] & 0x3f) * 4];

		for (i = 0; i < 2; i++) {
			// Colour 8 counts as colour 1 for clash purposes.
			if (col[i] == 8) {
				col[i] = 1;
			}
		}
		
		if (col[0] == col[1]) {
			return true;
		} else {
			// Colour 9 also clashes with colour 2. col[i ^ 1] is the other kit's colour.
			for (i = 0; i < 2; i++) {
				if (col[i] == 9) {
					if ( col[i ^ 1 ] == 2 || col[i ^ 1 ] == 9 ) {
						return true;
					}
				}
			}
			return false;
		}
	}

	private static void findMyFixture() {
		fixture_Gen ( m_seasonStorage[201], m_seasonStorage[3] ) ;
		int i ;
		for ( i = 0 ; i < m_seasonStorage[3] ; i++ ) {
			DDDebug.msg("Promotions: LEAGUE ID = " + (m_leagueLookup[m_seasonStorage[2]][i]&0xF) +
				", TEAM ID = " + (m_leagueLookup[m_seasonStorage[2]][i]>>4) ) ;
		}

		// Fixtures pair the teams, so there are half as many fixtures as teams. There is no break,
		// so the last fixture holding the user's team sets the globals.
		for ( i = 0 ; i < (int)(m_seasonStorage[3]/2); i++ ) {
			// Lookup entries hold the league in the low nibble and the team id above it.
			if ( ( ( (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]]>>4) == m_seasonStorage[0] ) &&
				   ( (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]]&0xF) == m_seasonStorage[1] ) ) ||
				 ( ( (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]]>>4) == m_seasonStorage[0] ) &&
				   ( (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]]&0xF) == m_seasonStorage[1] ) ) ) {
				m_globalArray[230] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]]&0xF ;
				m_globalArray[200] = m_globalArray[233] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]]>>4 ;
				m_globalArray[232] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]]&0xF ;
				m_globalArray[201] = m_globalArray[234] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]]>>4 ;
			}
		}
	}
	
	public static SDKString makeUTF16StringFromChars(char[] str, int off, int len) {

        // A length of -1 means the text runs up to the first '\0'.
        if (len == -1) {
            int i = 0;
            while (str[i + off] != '\0') {
                len = i + 1;
                i++;
            }
        }
        char[] tempchars = new char[len];

        for (int i = 0; i < len; i++) {
            int chr;

            if ((str[i + off] & 0x80) != 0) {
                int cnt;
                int i2;

                cnt = 1;

                // A lead byte with the top bit set starts a UTF-8 sequence; the count of leading
                // one bits is the byte count, e.g. 0xC3 0xA9 gives cnt 2 and (0x03 << 6) | 0x29 =
                // 0xE9.
                while (((str[i + off] & (1 << (7 - cnt))) != 0) && (cnt < 7)) {
                    cnt++;
                }

                chr = str[i + off] & (((1 << (7 - cnt)) - 1));

                i2 = 1;
                while (i2 < cnt) {
                    chr = (chr << 6) | (str[i + off + 1] & 0x3f);
                    // Each continuation byte shortens len and shifts off, so i keeps counting
                    // output chars while the input advances.
                    len--;
                    i2++;
                    off++;
                }
                tempchars[i] = (char) chr;
            } else {
                tempchars[i] = str[i + off];
            }

            if (str[i + off] == '\0') {
                len = i;
                break;
            }

        }
        return new SDKString(tempchars, 0, len);
    }

	public static SDKString makeUTF16StringFromBytes(byte[] str, int off, int len) {
		char[] tempchars = new char[len];
		int chr;

		for (int i = 0; i < len; i++) {
			if ((str[i + off] & 0x80) != 0) {
				int cnt;
				int i2;

				cnt = 1;

				while (((str[i + off] & (1 << (7 - cnt))) != 0) && (cnt < 7)) {
					cnt++;
				}

				chr = str[i + off] & (((1 << (7 - cnt)) - 1));

				i2 = 1;
				while (i2 < cnt) {
					chr = (chr << 6) | (str[i + off + 1] & 0x3f);
					// Each continuation byte shortens len and shifts off, so tempchars stays
					// indexed by character rather than by byte.
					len -= 1;
					i2++;
					off++;
				}
				tempchars[i] = (char) chr;
			} else {
				tempchars[i] = (char) str[i + off];
			}

			// A zero byte ends the string there, and the returned length leaves it out.
			if (str[i + off] == 0) {
				len = i;
				break;
			}

		}
		return new SDKString(tempchars, 0, len);
	}

	public static SDKString makeSDKStringFromChar(char[] str, int offset, int len){
		int i;
		SDKString SDKBuffer = new SDKString(500, 0);

		// A length of -1 means the text runs up to the first '\0'.
		if (len == -1){
	    	i = 0;
	        while (str[i+offset] != 0){
	        	len = i+1;
	            i++;
	        }
	    }


	    SDKBuffer.setLength(len);

	    i = 0;
	    while (i < len) {
	    	SDKBuffer.setCharAt(i, (char) (str[i + offset]));
	        i++;
	    }

		return SDKBuffer.toSDKString();
	}

	public static SDKString makeStringFromBytes(byte[] str, int off, int len) {
		for (int i = 0; i < len; i++) {
			if (str[i + off] == 0) {
				len = i;
				break;
			}
		}

		// Reuses the shared tmpBuffer, which must be set before the first call. Each byte maps
		// straight to one char, with no UTF-8 decoding.
		tmpBuffer.setLength(len);

		for (int i = 0; i < len; i++) {
			tmpBuffer.setCharAt(i, (char) (str[i + off] & 0xFF));
		}

		return tmpBuffer.toSDKString();
	}

	private static void initTeams ()
	{
		int i;
		int plrData[] = new int[12];
		int off ;
		int offt;
		int tmphome, tmpaway;
		int tmpleaguehome, tmpleagueaway;
		int defaultformation;

		//Assign generic variables
		m_playerTeamHome = (GameLogic.getPlayerTeam() == 0) ;
		if ( m_menuMatchType == 4 ) {
			m_playerTeamHome = (GameLogic.getPlayerTeam() == 0) ;
		}
		tmpleaguehome = m_globalArray[230];
		tmpleagueaway = m_globalArray[232];
		tmphome = m_globalArray[200];
		tmpaway = m_globalArray[201];

		// 0 = Home Team

		setupShirtColours( tmpleaguehome, tmphome, tmpleagueaway, tmpaway, true, false, false ) ;
		// Two-level lookup: the 4-byte entry at 1 + league * 4 points to the league block, whose
		// entry at 1 + team * 4 points to the team.
		off = getTeamDataInt(1 + (tmpleaguehome * 4));
		off = getTeamDataInt(off + 1 + (tmphome * 4));

		if (m_menuMatchType == 4)
			defaultformation = 0;
		else
			defaultformation = (m_teamData[off + 27] >> 4) & 0xf;

		// League 10 takes its names from menu strings instead of team data.
		if (tmpleaguehome != 10) {
			// The 3-byte short name sits at +16, and the zero-terminated long name at +0.
			m_teamNames[0] = makeUTF16StringFromBytes(m_teamData, off + 16, 3);
			// length of the long name, at most 16 bytes
			for (i = 0; (i < 16) && (m_teamData[off + i] != 0); i++) {
			}
			m_teamNamesLong[0] = makeUTF16StringFromBytes(m_teamData, off, i);
		} else {
			getMenuString(m_teamNamesLong[0], 0, 209, tmphome);
			getMenuString(m_teamNames[0], 0, 219, tmphome);
		}

		plrData[0] = 1 ;
		// In this mode only the user's season team (m_seasonStorage[0]) uses the chosen formation
		// and tactic. Other teams take their own formation and tactic 1.
		if (m_globalArray[194] == 2) {
			if ( tmphome == m_seasonStorage[0]) {
				plrData[1] = (byte) m_globalArray[202];
				plrData[2] = (byte) m_globalArray[203];
			} else {
				plrData[1] = (m_teamData[off + 27] >> 4) & 0xf;// formation
				plrData[2] = 1;/* tactic */
			}
		} else if (( !m_playerTeamHome ) || (m_menuMatchType == 4)) {
			plrData[1] = defaultformation;// formation
			if ( m_menuMatchType == 4 ) {
				plrData[2] = 0;/* tactic */
			} else
				plrData[2] = (byte) m_globalArray[203];
		} else {
			plrData[1] = (byte) m_globalArray[202];
			plrData[2] = (byte) m_globalArray[203];
		}

		plrData[3] = 0;
		plrData[4] = 0;
		for (i = 0; i < 5; i++) {
			plrData[5 + i] = m_kitColours[0][i];/* Shirt colours */
		}
		plrData[10] = getTeamRating( tmpleaguehome, tmphome );/* Team rating */
		GameLogic.updateTeamData(0, plrData);

		// Player records start 30 bytes into the team block.
		offt = off + 30; //taking into account the shirt and names offset
		// onlyNames is true, so only the names are filled in here and no stats are loaded.
		loadSquadData( 0, offt, plrData, m_playerTeamHome, true) ; //loads player names

		// 1 = Away Team

		off = getTeamDataInt(1 + (tmpleagueaway * 4));
		off = getTeamDataInt(off + 1 + (tmpaway * 4));
		if (m_menuMatchType == 4)
			defaultformation = 0;
		else
			defaultformation = (m_teamData[off + 27] >> 4) & 0xf;

		plrData[0] = 0 ;
		if (m_globalArray[194] == 2) {
			if ( tmpaway == m_seasonStorage[0]) {
				plrData[1] = (byte) m_globalArray[202];
				plrData[2] = (byte) m_globalArray[203];
			} else {
				plrData[1] = (m_teamData[off + 27] >> 4) & 0xf;     // Formation
				plrData[2] = 1;             // Tactic
			}
		} else if (( !m_playerTeamHome ) && (m_menuMatchType != 4)) {
			plrData[1] = (byte) m_globalArray[202];
			plrData[2] = (byte) m_globalArray[203];
		} else {
			plrData[1] = defaultformation;         // Formation
			if ( m_menuMatchType == 4 ) {
				plrData[2] = 0;             // Tactic
			} else
				plrData[2] = (byte) m_globalArray[203];
		}

		if (tmpleagueaway != 10) {
			// length of the long name, at most 16 bytes
			for (i = 0; (i < 16) && (m_teamData[off + i] != 0); i++) {
			}
			m_teamNamesLong[1] = makeUTF16StringFromBytes(m_teamData, off, i);
			m_teamNames[1] = makeUTF16StringFromBytes(m_teamData, off + 16, 3);
		} else {
			getMenuString(m_teamNamesLong[1], 0, 209, tmpaway);
			getMenuString(m_teamNames[1], 0, 219, tmpaway);
		}
		
		plrData[3] = 1;
		plrData[4] = 0;
		for (i = 0; i < 5; i++) {
			plrData[5 + i] = m_kitColours[1][i];/* Shirt colours */
		}
		plrData[10] = getTeamRating( tmpleagueaway, tmpaway );/* Team rating */
		GameLogic.updateTeamData(1, plrData);
		offt = off + 30; //taking into account the shirt and names offset

		loadSquadData( 1, offt, plrData, !m_playerTeamHome, true) ; //loads player names
		plrData = null;
	}

}
