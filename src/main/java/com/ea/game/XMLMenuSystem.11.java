package com.ea.game;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {
	public static int[][] m_currentLineup;
	public static int[] m_menuFatigue;
	public static int m_currMenu;
	private static int m_prevMenu;
	public static boolean m_inGameFlag;
	public static int m_replayOption;
	public static int m_menuMatchType;
	public static int m_menuSeasonType;

	public static int getPlayerShirtNumber(int lineupId, boolean humanTeam) {
		int i = humanTeam ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
		int result = GameAI.m_playerStorage[i][lineupId][13];
		return result;
	}

	public static int getPlayerLineupIDFromSquadID(int squadID,
			boolean futureLineup) {
		int[] lineup = m_currentLineup[0];
		int i;
		for (i = 0; i < 18; i++)
			if (lineup[i] == squadID)
				return i;
		// Returns 0 to 17 when found. Returns -1 when the squad ID is not in the first 18 entries.
		i = -1;
		return i;
	}

	private static void onMenuExit(int menusysid, int menuid, int nextmenu) {

		// && binds tighter than ||, so system 1 always clears the line count but system 3 does so
		// only when the box state is 5.
		if (menusysid == 1 || menusysid == 3 && GameRender.m_boxState == 5) {
			m_menuTextBlockNumLines = 0;
		}
		m_menuTextBlockStart = 0;
		switch (menusysid) {
		case 1:
			switch (menuid) {
			case 0:
				if (m_globalArray[194] == 2) {
					if (!m_inGameFlag) {
						// Slots 5 to 22 of season storage hold the 18 lineup entries.
						for (int i = 0; i < 18; i++) // Save the selected
							// line-up
							m_seasonStorage[i + 5] = m_currentLineup[0][i];
					}
				}
				// Each match type writes to its own record numbers. Nothing is written while a
				// game is in progress.
				if (m_menuMatchType == 1) {
					if (!m_gameInProgress) {
						writeRMSData(m_gmodePlayerStats,
								256, 4, false);
						writeRMSData(m_menuFatigue, 18, 7,
								false);
						if (m_menuSeasonType == 1)
							writeRMSData(m_menuForm, 18, 10,
									false);
					}
				} else if (m_menuMatchType == 5) {
					if (!m_gameInProgress) {
						writeRMSData(m_gmodePlayerStats,
								256, 6, false);
						writeRMSData(m_menuFatigue, 18, 9,
								false);
						writeRMSData(m_menuForm, 18, 11,
								false);
					}
				}
				break;
			case 9:
				// Language resources and keys are reloaded only when the choice changed.
				if (m_selectedLanguage != m_globalArray[2]) {
					m_selectedLanguage = m_globalArray[2];
					SDKUtils.setCurrentLanguage(SDKUtils.chooseLanguage(m_selectedLanguage));
					SDKUtils.getHeaderString(m_selectedLanguage,
							6, m_langCode);
					setupGameKeys();
					removeLoadingImage();
				}
				m_replayOption = m_globalArray[10];
				writeMenuDataRMS(1);
				break;
			case 14:
				m_prevMenu = 0;
				break;
			case 17:
				m_globalArray[230] = m_workArray[0];
				m_globalArray[232] = m_workArray[2];
				// Chained assignment: the same value goes to both slots.
				m_globalArray[233] = m_globalArray[200] = m_workArray[1];
				m_globalArray[234] = m_globalArray[201] = m_workArray[3];

				// Runs only once: slot 205 is set to 1 so 242 and 241 keep their first values. A
				// work value of 5 never records them.
				if ((m_globalArray[205] == 0) &&
						(m_workArray[0] != 5))
				{
					m_globalArray[242] = m_workArray[0];
					m_globalArray[241] = m_workArray[1];
					m_globalArray[205] = 1;
				}

				resetSeasonPlayerData(false);
				resetLineups(); // Reset previous lineups
				setupTeamAndPlayerData(false);

				if (GameLogic.m_gameMode == 3) {
					m_menuMatchType = 2;
					setupArrays(true);
					onExit(m_menuSystemID, 0);
				}
				break;
			case 21:
				int systemId = 1;
				writeMenuDataRMS(systemId);
				break;
			case 30:
				boolean nameSet = false;
				int k;
				for (k = 0; k < 12; k++) {
					if (m_textEntry[k] != 0) {
						nameSet = true;
						break;
					}
				}
				// An all-zero entry is replaced by a default menu string, cut to the buffer
				// length. Each char keeps only its low 8 bits.
				if (nameSet == false) {
					int len = getMenuString(m_tempChars, 0,
							63, 0);
					for (k = 0; k < len && k < m_textEntry.length; k++) {
						m_textEntry[k] = (byte) m_tempChars.charAt(k);
					}
				}

				// Pack the entered name, four bytes per int
				int idx = 0;
				// Packs the 12 name bytes big-endian into m_globalArray[18..20]; e.g. bytes
				// 'A','B','C','D' give 0x41424344. The & 0xff stops negative bytes from
				// sign-extending over the higher bytes. m_textEntry must hold at least 12 bytes.
				for (k = 0; k < 12; k += 4) {
					m_globalArray[18 + idx] = ((int) m_textEntry[k] & 0xff)
							<< 24
							| ((int) m_textEntry[k + 1] & 0xff) << 16
							| ((int) m_textEntry[k + 2] & 0xff) << 8
							| ((int) m_textEntry[k + 3] & 0xff) << 0;
					idx++;
				}
				int pos = getPositionID(
						GameFormation.m_posFormationExample[m_workArray[3]],
						GameFormation.m_posFormationIndexExample[m_workArray[3]]);
				m_globalArray[22] = pos;
				m_seasonStorage[205] = GameFormation.m_posFormationExample[m_workArray[3]];

				writeMenuDataRMS(m_menuSystemID);
				break;
			case 33:
				nameSet = false;
				for (int i = 0; i < 16; i++) {
					if (m_textEntry[i] != 0) {
						nameSet = true;
						break;
					}
				}
				if (nameSet == false) {
					int len = getMenuString(m_tempChars, 0, 64, 0);
					for (int i = 0; i < len && i < m_textEntry.length; i++) {
						m_textEntry[i] = (byte) m_tempChars.charAt(i);
					}
				}

				// Copies all 16 bytes, including trailing zeros.
				for (int i = 0; i < 16; i++) {
					m_cupStorage[31 + i] = m_textEntry[i];
				}
				break;
			case 43:
				m_seasonStorage[200] = 0;
				saveSeasonData();
				break;
			case 39:
				updateBeaProPoints();
				break;
			}
			break;
		case 2:
			switch (menuid) {
			case 2:
				// The language is kept in m_masterSelectedLanguage because readMenuDataRMS(1)
				// below reloads m_globalArray and would replace slot 2.
				m_masterSelectedLanguage = m_selectedLanguage = m_globalArray[2];
				writeMenuDataRMS(2);
				readMenuDataRMS(1);
				// Restore the chosen language over the stored one
				m_selectedLanguage = m_globalArray[2] = m_masterSelectedLanguage;
				readRMSData(m_gmodePlayerStats, 256, 4,
						false); // Bring in player stats
				readRMSData(m_menuFatigue, 18, 7, false); // Bring
															// in
															// player
															// fatigue
				GameImpl.m_loadReturnMenu = 1;
				SDKUtils.setCurrentLanguage(SDKUtils.chooseLanguage(m_selectedLanguage));
				break;
			}
			break;
		case 3:
			switch (menuid) {
			case 12:
				// The change flag must be computed before the taker is overwritten. The taker is
				// stored as the work value plus one.
				GameLogic.m_resetSetPieceTakerInfo = (GameAI.m_setPieceTakers[1] != m_workArray[2] + 1);
				GameAI.m_setPieceTakers[1] = m_workArray[2] + 1;
				if (GameLogic.m_resetSetPieceTakerInfo) {
					if (GameLogic.m_matchState == 9
							&& (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27)) {
						GameLogic.setPieceSaveTargetInfo();
						// A saved target that is now the taker itself is cleared to -1.
						if (GameLogic.m_resetSetPieceTakerTarget == GameAI.m_setPieceTakers[1])
							GameLogic.m_resetSetPieceTakerTarget = -1;
						GameLogic.setState(9,
								25, -1, -1);
					} else if (GameLogic.m_resetSetPieceTakerInfo
							&& GameLogic.m_matchState == 6
							&& GameLogic.m_matchSubState == 17) {
						GameLogic.setPieceSaveTargetInfo();
						if (GameLogic.m_resetSetPieceTakerTarget == GameAI.m_setPieceTakers[1])
							GameLogic.m_resetSetPieceTakerTarget = -1;
						GameLogic.setState(6,
								16, -1, -1);
					}
				}
				break;
			default:
				setSoftKeys(9, 9); // Adjust
									// soft
									// keys
				break;
			}
			break;
		}
	}

	private static void lineupFinish() {
		if (m_gameInProgress) {
			lineupExit();
		} else {
			m_prevMenu = m_currMenu;
			setupArrays(true);
			// Other match types set no menu.
			switch (m_menuMatchType) {
			case 1:
				m_seasonStorage[205] = m_workArray[1];
				m_seasonStorage[206] = m_workArray[2];
				setMenu(18);
				break;
			case 2:
				m_globalArray[202] = m_workArray[1];
				m_globalArray[203] = m_workArray[2];
				setMenu(45);
				break;
			case 5:
				m_cupStorage[2] = (byte) m_workArray[1];
				m_cupStorage[3] = (byte) m_workArray[2];
				setMenu(34);
				break;
			}
		}
	}

	private static void cleanTextEntryInput() {
		m_textEntryLen = DDTextEntry.getInputStringLength();
		if (m_textEntry[m_textEntryLen] == '-') { // Drop a trailing '-'
			m_textEntry[m_textEntryLen] = 0;
			m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0,
					m_textEntryLen);
		}
	}

	// Stored data
	public static int m_globalArray[];
	public static int m_workArray[];
	private static byte[] m_textEntry;
	private static int m_textEntryLen;
	private static SDKString m_langCode;
	public static int m_masterSelectedLanguage;
	public static int[] m_menuForm;

	private static byte[] m_cupStorage;
	public static int[] m_seasonStorage;
	public static int[] m_gmodePlayerStats;
	public static SDKString m_tempChars;
	public static int m_selectedLanguage;

	public static int m_menuSystemID;

	public static int m_menuTextBlockStart;
	public static int m_menuTextBlockNumLines;
	public static boolean m_gameInProgress;
	public static SDKString m_s_codedTextArray[][];

}
