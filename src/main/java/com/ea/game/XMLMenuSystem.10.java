package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;
import java.util.Random;

class XMLMenuSystem implements IStringConstants {
	private static int[] m_beAProTeams;
	private static SDKString[] m_cupCodedTextArray;
	public static SDKString m_cupName;
	private static int m_cupNumSelectedTeams;
	private static int m_cupTeamSelectScreen;
	private static int m_cupTeamSelectScreenTotal;
	private static int m_cupTreeColFocus;
	private static int m_cupTreeRowFocus;
	public static int m_currMenu;
	protected static int m_currTutorial;
	public static int[][] m_currentLineup;
	private static int[][] m_formationPlayers;
	public static int[] m_globalArray;
	public static int[] m_gmodePlayerStats;
	private static int m_helpBodyText;
	private static int m_helpHeaderText;
	private static int m_helpMainHeaderText;
	private static int m_helpRange;
	private static int[][] m_kitColours;
	public static int[] m_menuFatigue;
	public static int m_menuLeaguePosPlr;
	public static int m_menuMatchType;
	public static int m_menuSeasonType;
	public static int m_menuSystemID;
	public static short[][] m_myTeamStatsStorage;
	private static int m_nextPopup;
	public static boolean m_playerTeamHome;
	private static int m_prevMenu;
	private static Random m_randInst;
	public static DDImage[] m_resourceImages;
	public static SDKString[][] m_s_codedTextArray;
	public static int[] m_seasonStorage;
	private static int m_selection;
	private static byte[][] m_shirtColours;
	private static byte[] m_smallshirtColours;
	public static int m_subsCurrentTeamProcessing;
	public static int[] m_subsRequestCount;
	private static byte[] m_teamData;
	public static int[] m_workArray;
	private static byte[] m_workRangeArray;
	private static int[][] m_menuTeamStats;
	private static int[] m_kitChoice;
	public static int m_selectedLanguage;
	private static int[] m_ingameBeAProStats;
	private static int[] m_menuBeAProPoints;
	private static int[] m_menuBeAProStatIncrease;
	public static int[] m_menuForm;
	private static int[] m_scrollValues;
	public static SDKString tmpBuffer;
	public static SDKString[] m_teamNames;
	public static SDKString[] m_teamNamesLong;
	private static boolean m_silentlyIncreaseRoundNumber;
	public static boolean m_updateMyTeamStats;
	public static SDKString m_tempChars;
	private static int[] m_midletVersion;
	public static boolean m_gameInProgress;
	private static byte[] m_cupNumberOfTeams;
	private static boolean m_myteamInverted;
	private static boolean m_shirtFontInverted;
	private static int m_beAProNumTeams;
	private static int m_beAProIndex;
	private static boolean m_playerReady;
	private static boolean m_dodgyHack;
	private static byte[] m_textEntry;
	private static int m_textEntryLen;
	private static int m_playerFrameTimer;
	private static byte[][] m_cupTeamData;
	private static byte[] m_cupStorage;
	private static int[] m_cupSelectedTeams;

	/**
	 * Fills work arrays and coded text for a menu before it is shown. The outer switch selects the
	 * menu system. In system 1 every branch returns, and some cases fall through to share later
	 * setup.
	 */
	private static void onMenuInit (int menuSysId, int menuId)
	{
		int i;
		int league;
		int team;
		int numTeams;
		boolean useLookup;
		updateScrollArrows();
		switch (menuSysId) {
		case 1:
			switch (menuId) {
			case 0:
				switch (m_menuMatchType) {
				case 1:
					m_workArray[1] = m_seasonStorage[205];
					m_workArray[2] = m_seasonStorage[206];
					break;

				case 2:
				case 4:
					m_workArray[1] = m_globalArray[202];
					m_workArray[2] = m_globalArray[203];
					break;

				case 5:
					m_workArray[1] = m_cupStorage[2];
					m_workArray[2] = m_cupStorage[3];
					break;
				}
				m_selection = 1;
				m_workArray[222] = 0;
				if(m_gameInProgress)
				{
					if(GameLogic.getPlayerTeam() == 1)
					{
						m_workArray[4] = m_globalArray[201];
						loadTeamBadges(0, m_globalArray[232]);
						league = m_globalArray[232];
					} else
					{
						league = m_globalArray[230];
						loadTeamBadges(0, m_globalArray[230]);
					}
					m_workArray[3] = 101;
					setupShirtColours(league, m_workArray[4], -1, -1, false, true, true);
					// The old sprite's first frame is handed to SDKUtils.reCacheImage before slot
					// 11 is replaced. After the next line that frame is no longer reachable
					// through m_resourceImages.
					SDKUtils.reCacheImage = m_resourceImages[11].m_images[0][0];
					m_resourceImages[11] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
				} else
				{
					setupTeamAndPlayerData(true);
					if(m_playerTeamHome)
					{
						league = m_globalArray[230];
					} else
					{
						league = m_globalArray[232];
					}
					if(m_playerTeamHome)
					{
						team = m_globalArray[200];
					} else
					{
						team = m_globalArray[201];
					}
					m_workArray[4] = team;
					loadTeamBadges(0, league);
					m_workArray[3] = 91;
					m_kitChoice[1] = 0;
					m_kitChoice[0] = 0;
					setupShirtColours(league, m_workArray[4], -1, -1, false, true, true);
					SDKUtils.reCacheImage = m_resourceImages[11].m_images[0][0];
					m_resourceImages[11] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
				}
				// Kit colour is packed as 0xRRGGBB. The shifts split out the red, green and blue
				// bytes, for example 0xFFFF00 gives 255, 255, 0. Kits whose brightness is 190 or
				// more set m_shirtFontInverted.
				if(calculateBrightness(m_kitColours[0][0] >> 16 & 0xff, m_kitColours[0][0] >> 8 & 0xff, m_kitColours[0][0] >> 0 & 0xff) >= 190)
				{
					m_shirtFontInverted = true;
				} else
				{
					m_shirtFontInverted = false;
				}
				m_workArray[10] = 0;
				if(m_myteamInverted)
				{
					m_workArray[158] = 1;
					m_workArray[159] = 0;
				} else
				{
					m_workArray[158] = 0;
					m_workArray[159] = 1;
				}
				m_workArray[145] = 1;
				m_workArray[143] = 0;
				lineupSetupColours();
				lineupSetupPlayers(false);
				// A forced substitution only preselects the injured player when that player is in
				// the starting eleven, at lineup index below 11.
				if(isForcedSubstitution() && m_currentLineup[0][GameAI.m_playerInjured[9]] < 11)
				{
					m_workArray[9] = GameAI.m_playerInjured[9];
					m_workArray[10] = 3;
				}
				m_workArray[160] = 2;
				m_workArray[161] = 5;
				return;

			case 6:
				tmpBuffer.setLength(0);
				tmpBuffer.append(m_midletVersion[0] + "." + m_midletVersion[1] + "." + m_midletVersion[2]);
				m_s_codedTextArray[0][0] = tmpBuffer.toSDKString();
				return;

			case 7:
				m_workArray[0] = m_helpMainHeaderText;
				m_workArray[1] = m_helpHeaderText;
				m_workArray[2] = 0;
				m_workRangeArray[2] = (byte) (m_helpRange | 0x80);
				m_workArray[3] = m_helpBodyText;
				return;

			case 8:
				m_workArray[0] = m_helpMainHeaderText;
				m_workArray[3] = m_helpBodyText;
				m_helpRange = 0;
				return;

			case 9:
				// The nested init for menu 15 runs only while m_dodgyHack is false. The flag is
				// set afterwards, so repeated visits skip it.
				if(!m_dodgyHack)
				{
					onMenuInit(menuSysId, 15);
					m_dodgyHack = true;
				}
				return;

			case 10:
				m_menuSeasonType = 0;
				m_workArray[1] = 0;
				return;

			case 11:
			case 12:
				switch (m_menuMatchType) {
				case 1:
					if(m_menuSeasonType == 1)
					{
						getMenuString(m_s_codedTextArray[0][0], 0, 18, 0);
						getMenuString(m_s_codedTextArray[0][1], 0, 96, 0);
					} else
					{
						getMenuString(m_s_codedTextArray[0][0], 0, 63, 0);
						getMenuString(m_s_codedTextArray[0][1], 0, 98, 0);
					}
					break;

				case 5:
					getMenuString(m_s_codedTextArray[0][0], 0, 64, 0);
					getMenuString(m_s_codedTextArray[0][1], 0, 97, 0);
					break;
				}
				return;

			case 14:
				// Both names come from the player team's pending substitution, indexed by its
				// request count.
				m_s_codedTextArray[0][0] = getPlayerName(getSubOnLineupId(GameLogic.getPlayerTeam(), m_subsRequestCount[GameLogic.getPlayerTeam()]), true);
				m_s_codedTextArray[0][1] = getPlayerName(getSubOffLineupId(GameLogic.getPlayerTeam(), m_subsRequestCount[GameLogic.getPlayerTeam()]), true);
				return;

			case 16:
			case 17:
				// The result is discarded; the call only advances m_randInst.
				m_randInst.nextInt();
				if(m_globalArray[205] == 1)
				{
					m_workArray[0] = m_globalArray[242];
					m_workArray[1] = m_globalArray[241];
					// Masking with 255 already yields 0..255, and % 5 then picks league 0..4. The
					// team count is the m_teamData byte found through getTeamDataInt(league * 4 +
					// 1). For example, league 2 reads index 9.
					m_workArray[2] = DDMath.abs(DDMath.getRandom() & 255) % 5;
					numTeams = getTeamDataInt((m_workArray[2] * 4 + 1));
					numTeams = m_teamData[numTeams];
					m_workArray[3] = DDMath.abs(DDMath.getRandom() & 255) % numTeams;
				} else
				{
					m_workArray[0] = DDMath.abs(DDMath.getRandom() & 255) % 5;
					numTeams = getTeamDataInt((m_workArray[0] * 4 + 1));
					numTeams = m_teamData[numTeams];
					m_workArray[1] = DDMath.abs(DDMath.getRandom() & 255) % numTeams;
					m_workArray[2] = DDMath.abs(DDMath.getRandom() & 255) % 5;
					numTeams = getTeamDataInt((m_workArray[2] * 4 + 1));
					numTeams = m_teamData[numTeams];
					m_workArray[3] = DDMath.abs(DDMath.getRandom() & 255) % numTeams;
				}
				for(int n = 0; n < 18; n++)
				{
					// Every one of the 18 lineup slots gets fatigue 0x6400.
					m_menuFatigue[n] = 0x6400;
				}
				// fall through
			case 15:
				if(m_globalArray[205] == 0 && m_currMenu == 15)
				{
					setSoftKeys(19, 9);
				}
				boolean splash = menuId == 17;
				// Any exception from setupTeamSelection is dropped, and the steps below still run.
				try {
					setupTeamSelection(splash);
				} catch (Exception e) {
					
				}
				m_silentlyIncreaseRoundNumber = false;
				if(menuId == 15)
				{
					league = m_workArray[0];
					// Six shorts are stored per team. For example, team 3 reads indices 18 to 23.
					int teamOffset = m_workArray[1] * 6 - 2;
					m_workArray[2] = m_myTeamStatsStorage[league][teamOffset + 2];
					m_workArray[3] = m_myTeamStatsStorage[league][teamOffset + 3];
					m_workArray[4] = m_myTeamStatsStorage[league][teamOffset + 4];
					m_workArray[5] = m_myTeamStatsStorage[league][teamOffset + 5];
					m_workArray[6] = m_myTeamStatsStorage[league][teamOffset + 6];
					m_workArray[7] = m_myTeamStatsStorage[league][teamOffset + 7];
				}
				return;

			case 18:
				getMenuString(m_s_codedTextArray[0][5], 0, 355, m_seasonStorage[4]);
				m_menuMatchType = 1;
				setupNextSeasonMatch();
				setupTeamAndPlayerData(false);
				return;

			case 20:
				m_workArray[5] = 0;
				m_workArray[6] = 1;
				setupLeagueTeamNames(0, m_seasonStorage[2], true);
				m_workArray[0] = m_gmodePlayerStats[61];
				m_workArray[2] = m_gmodePlayerStats[63];
				m_workArray[4] = m_gmodePlayerStats[65];
				m_workArray[5] = m_gmodePlayerStats[66];
				m_workArray[6] = m_gmodePlayerStats[67];
				m_workArray[8] = m_gmodePlayerStats[69];
				m_workArray[9] = m_gmodePlayerStats[70];
				m_workArray[10] = m_gmodePlayerStats[71];
				m_workArray[11] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[72]);
				m_workArray[7] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[68]);
				m_workArray[3] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[64]);
				m_workArray[1] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[62]);
				// Goal fields flag display when above 0.
				if(m_workArray[2] <= 0)
				{
					m_workArray[13] = 0;
				} else
				{
					m_workArray[13] = 1;
				}
				if(m_workArray[0] <= 0)
				{
					m_workArray[12] = 0;
				} else
				{
					m_workArray[12] = 1;
				}
				// Values below -100 clear the display flag.
				if(m_workArray[4] < -100)
				{
					m_workArray[14] = 0;
				} else
				{
					m_workArray[14] = 1;
				}
				if(m_workArray[8] < -100)
				{
					m_workArray[15] = 0;
				} else
				{
					m_workArray[15] = 1;
				}
				return;

			case 22:
				m_workArray[9] = m_seasonStorage[201];
				// Shifts the scroll by the gap to 24 teams. For example, 20 teams shift by 4.
				m_scrollValues[7] -= 24 - m_seasonStorage[3];
				setupLeagueTableNames();
				setupLeagueData();
				return;

			case 24:
				m_seasonStorage[200] = 0;
				m_seasonStorage[201] = 0;
				saveSeasonData();
				setupLeagueData();
				m_menuLeaguePosPlr = getleaguePosition(m_seasonStorage[0]);
				// League position 0 is top and gets its own text. Other positions are shown
				// one-based with a suffix. Positions 1 to 3 use suffix entries 0 to 2, and
				// anything lower uses entry 3.
				if(m_menuLeaguePosPlr == 0)
				{
					getMenuString(m_s_codedTextArray[0][20], 0, 181, m_seasonStorage[1]);
					m_workArray[0] = 0;
					return;
				}
				tmpBuffer.setLength(0);
				tmpBuffer.append(m_menuLeaguePosPlr + 1);
				int position = m_menuLeaguePosPlr + 1;
				// Ordinal suffix for the league position
				if(position < 4)
				{
					getMenuString(m_tempChars, 0, 205, position - 1);
					tmpBuffer.append(m_tempChars);
				} else
				{
					getMenuString(m_tempChars, 0, 205, 3);
					tmpBuffer.append(m_tempChars);
				}
				m_s_codedTextArray[0][20] = tmpBuffer.toSDKString();
				m_workArray[0] = 1;
				return;

			case 25:
				m_cupStorage[25] = 0;
				cupSaveData();
				m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
				if(cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]))
				{
					m_workArray[0] = 1;
				} else
				{
					m_workArray[0] = 0;
				}
				return;

			case 26:
				if(m_updateMyTeamStats)
				{
					updateMyTeamStats();
				}
				m_workArray[5] = 0;
				m_workArray[6] = 1;
				fixture_Gen(m_seasonStorage[201], m_seasonStorage[3]);
				// Half the gap to 24 teams, rounded down. For example, 20 teams shift by 2 and 21
				// teams by 1.
				m_scrollValues[7] -= (24 - m_seasonStorage[3]) / 2;
				setupLeagueTeamNames(0, m_seasonStorage[2], true);
				// Both scores are packed into one int: team 0 in the low 16 bits, team 1 above.
				// For example, 2-1 becomes 0x00010002.
				fixture_CalcResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
				m_workArray[0] = 0;
				// Flags the final round. With 20 in m_seasonStorage[3], this is set once
				// m_seasonStorage[201] is 18 or more.
				if(m_seasonStorage[201] + 1 >= m_seasonStorage[3] - 1)
				{
					m_workArray[0] = 1;
				}
				// The round counter is raised only for the save and then restored, so the stored
				// season is one round ahead while the screen still shows the round just played.
				// m_matchResultsProcessed keeps a second visit from saving the same advance twice.
				if(!GameImpl.m_matchResultsProcessed)
				{
					m_seasonStorage[201]++;
					saveSeasonData();
					m_seasonStorage[201]--;
					GameImpl.m_matchResultsProcessed = true;
				}
				return;

			case 27:
				int nextTeam = 0;
				cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
				// Each pass takes two teams from the cup list, so m_cupStorage[30] >> 1 fixtures
				// are shown. The second team is searched for starting after the first. Each
				// fixture uses four m_workArray slots from 12, plus a flag at 74 + r.
				for(int r = 0; r < m_cupStorage[30] >> 1; r++)
				{
					int team1 = cupGetNextTeam(nextTeam);
					int team2 = cupGetNextTeam(team1 + 1);
					nextTeam = team2 + 1;
					m_s_codedTextArray[0][r] = m_cupCodedTextArray[team1].toSDKString();
					m_s_codedTextArray[1][r] = m_cupCodedTextArray[team2].toSDKString();
					m_workArray[r * 4 + 12] = m_cupTeamData[team1][m_cupStorage[26] + 3];
					m_workArray[r * 4 + 13] = m_cupTeamData[team2][m_cupStorage[26] + 3];
					m_workArray[r + 74] = 1;
				}

				// For example, 4 fixtures shift the scroll by 12. The shift never exceeds 16.
				m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
				cupUpdate();
				if(cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]) || m_cupStorage[30] == 1)
				{
					m_workArray[0] = 1;
				}
				return;

			case 30:
				m_textEntryLen = 0;
				for(int j = 0; j < 12; j++)
					m_textEntry[j] = 0;

				m_s_codedTextArray[0][0] = new SDKString("");
				m_playerFrameTimer = (int) System.currentTimeMillis();
				getMenuString(m_s_codedTextArray[0][1], 0, 34, m_workArray[3] + 1);
				m_formationPlayers = GameFormation.calcFormation(GameFormation.m_posFormationExample[m_workArray[3]], 1,
						m_resourceImages[31].getFrameWidth(0), m_resourceImages[31].getFrameHeight(0), 0, 0);
				setupLeagueTeamNames(1, 10, false);
				if(DDTextEntry.isTextInputActive())
				{
					setSoftKeys(19, 8);
				} else
				{
					setSoftKeys(75, 8);
				}
				// fall through
			case 45:
				checkKitClash();
				setupShirtColours(m_globalArray[230], m_globalArray[200], m_globalArray[232], m_globalArray[201], true, true, false);
				initPreMatchHeader();
				for(i = 0; i < 2; i++)
				{
					m_menuTeamStats[i] = getTeamStats(m_workArray[i * 2], m_workArray[i * 2 + 1]);
				}
				return;

			case 31:
				m_beAProIndex = 0;
				if(m_seasonStorage[200] == 0)
				{
					m_beAProNumTeams = 3;
					getMenuString(m_s_codedTextArray[0][10], 0, 90, 0);
					m_globalArray[68] = 50;
				} else
				{
					m_beAProNumTeams = 3;
					setSoftKeys(359, 360);
					getMenuString(m_s_codedTextArray[0][10], 0, 361, 0);
				}
				m_workRangeArray[1] = (byte) (m_beAProNumTeams | 0x80);
				m_beAProTeams = new int[m_beAProNumTeams];
				getBeAProTeams(m_globalArray[68] + 10);
				// Be-a-pro entries pack the league in the low 8 bits and the team above. For
				// example, 0x0302 is league 2, team 3.
				league = m_beAProTeams[0] & 0xff;
				m_workArray[0] = league;
				m_workArray[10] = m_workArray[1] = m_beAProTeams[0] >> 8;
				useLookup = false;
				// Dividing by 2 compares league pairs, so leagues 2 and 3 match. The pair member
				// then comes from m_seasonStorage[2] or its other half (^ 1), depending on whether
				// the team is found in the lookup.
				if(m_seasonStorage[200] == 1 && m_workArray[0] / 2 == m_seasonStorage[1] / 2)
				{
					useLookup = true;
					if(getLeagueLookupIndex(m_workArray[0], m_workArray[1]) != -1)
					{
						league = m_seasonStorage[2];
					} else
					{
						league = m_seasonStorage[2] ^ 1;
					}
				}
				setupValueInCodedArray(0, 0, 1);
				setupValueInCodedArray(0, 1, m_beAProNumTeams);
				setupLeagueTeamNames(1, league, useLookup);
				setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], false, true, false);
				SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
				m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
				loadTeamBadges(0, m_workArray[0]);
				m_menuTeamStats[0] = getTeamStats(m_workArray[0], m_workArray[1]);
				if(useLookup)
					m_workArray[10] = getLeagueLookupIndex(m_workArray[0], m_workArray[1], league);
				return;

			case 32:
				Device.m_joystick = 0;
				Device.m_joystickHeld = 0;
				Device.m_keyState = 0;
				m_cupNumSelectedTeams = 0;
				m_cupStorage[4] = m_cupNumberOfTeams[m_globalArray[25]];
				m_cupTeamSelectScreen = 1;
				// Team selection pages hold 8 teams each, so 32 teams give 4 screens.
				m_cupTeamSelectScreenTotal = m_cupStorage[4] >> 3;
				m_s_codedTextArray[1][7] = makeStringFromBytes(m_textEntry, 0, m_textEntryLen);
				m_s_codedTextArray[1][9] = new SDKString(m_cupTeamSelectScreen + "/" + m_cupTeamSelectScreenTotal);
				for(int n = 0; n < 32; n++)
				{
					getMenuString(m_cupCodedTextArray[n], 0, 316, 0);
					m_cupSelectedTeams[n] = -1;
				}

				for(int n = 0; n < 8; n++)
				{
					m_s_codedTextArray[1][n + 10] = m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + n].toSDKString();
				}

				if(m_globalArray[27] == 1)
				{
					m_workRangeArray[0] = -118;
				}
				m_workArray[10] = 1;
				if(m_globalArray[205] == 1)
				{
					m_workArray[0] = m_globalArray[242];
					m_workArray[1] = m_globalArray[241];
					setupLeagueTeamNames(0, m_workArray[0], false);
					setupTeamSelection(false);
					m_cupNumSelectedTeams++;
					// The preset team is entered first, packed as league << 8 | team.
					m_cupSelectedTeams[0] = m_workArray[0] << 8 | m_workArray[1];
					m_s_codedTextArray[1][10] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
					m_cupCodedTextArray[0] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
				} else
				{
					m_workArray[0] = DDMath.abs(DDMath.getRandom() & 255) % 5;
					setupLeagueTeamNames(0, m_workArray[0], false);
					numTeams = getTeamDataInt((m_workArray[0] * 4 + 1));
					numTeams = m_teamData[numTeams];
					m_workArray[1] = DDMath.abs(DDMath.getRandom() & 255) % numTeams;
					setupTeamSelection(false);
				}
				m_s_codedTextArray[1][8] = new SDKString(m_cupNumSelectedTeams + "/" + m_cupStorage[4]);
				m_workArray[60] = 69;
				return;

			case 33:
				m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
				resetLineups();
				return;

			case 34:
				m_cupName = m_s_codedTextArray[1][7] = makeStringFromBytes(m_textEntry, 0, 16);
				m_globalArray[194] = 4;
				m_globalArray[230] = m_cupStorage[1];
				m_globalArray[200] = m_cupStorage[0];
				m_playerTeamHome = true;
				m_cupStorage[25] = 1;
				// These RMS reads must come before the lineup loop, which tests availability from
				// m_gmodePlayerStats.
				readRMSData(m_gmodePlayerStats, 256, 6, false);
				readRMSData(m_menuFatigue, 18, 9, false);
				readRMSData(m_menuForm, 18, 11, false);
				for(int n = 0; n < 18; n++)
				{
					m_currentLineup[0][n] = m_cupStorage[n + 5];
				}

				// Swap each unavailable starter with a substitute, relaxing the suitability check in stages
				for(int slot = 0; slot < 18; slot++)
				{
					// A starter counts as unavailable when any of bits 3 to 8 (mask 0x1f8) of its
					// m_gmodePlayerStats entry are set. These stats must already be read from RMS,
					// which is why the reads above come first.
					if(slot < 11 && (m_gmodePlayerStats[m_currentLineup[0][slot]] & 0x1f8) > 0)
					{
						// lineupSetupPlayers runs twice. With m_workArray[144] = 0 it exposes the
						// starter's position in m_workArray[slot + 11]. With 1 it exposes the
						// bench positions read from m_workArray[146..152] below.
						m_workArray[144] = 0;
						lineupSetupPlayers(false);
						int pos = GameFormation.getPlayerType(m_workArray[slot + 11]);
						m_workArray[144] = 1;
						lineupSetupPlayers(false);
						int sub = 11;
						int stage = 0;
						while(true)
						{
							boolean used = false;
							for(int j = 0; j < 11; j++)
							{
								if(m_currentLineup[0][j] == sub || (m_gmodePlayerStats[m_currentLineup[0][sub]] & 0x1f8) > 0 || !isplayerSuitable(pos, GameFormation
										.getPlayerType(m_workArray[sub - 11 + 146]), stage))
								{
									used = true;
									sub++;
									break;
								}
							}
							// After the last bench slot, the scan restarts at sub 11 with the next
							// stage, which is passed to isplayerSuitable. Stage stops rising at 2.
							if(sub == 18 && stage != 2)
							{
								sub = 11;
								stage++;
							}
							if(!used || sub >= 18)
							{
								int temp = m_currentLineup[0][slot];
								m_currentLineup[0][slot] = m_currentLineup[0][sub];
								m_currentLineup[0][sub] = temp;
								// The swap is mirrored into m_cupStorage at offset 5, so the saved
								// cup lineup matches m_currentLineup before cupSaveData runs.
								m_cupStorage[slot + 5] = (byte) m_currentLineup[0][slot];
								m_cupStorage[sub + 5] = (byte) m_currentLineup[0][sub];
								break;
							}
						}
					}
				}

				resetPlayerMenuStatusFlags(true);
				m_globalArray[202] = m_cupStorage[2];
				m_globalArray[203] = m_cupStorage[3];
				m_globalArray[5] = m_cupStorage[27];
				m_globalArray[6] = m_cupStorage[28];
				m_globalArray[7] = m_cupStorage[29];
				setupTeamAndPlayerData(false);
				cupGetFixture();
				cupSaveData();
				if(DDTextEntry.isTextInputActive())
				{
					setSoftKeys(19, 8);
				} else
				{
					setSoftKeys(75, 8);
				}
				return;

			case 35:
				m_cupTreeRowFocus = m_cupTreeColFocus = 0;
				cupUpdateTree(0);
				return;

			case 36:
				m_nextPopup = -1;
				// Season end means the last round is reached while m_seasonStorage[207] is 0. On
				// the fourth such end, m_globalArray[68] decides between popup 1 and an eight-team
				// cup, which sets state 2. Other ends start four friendly rounds, which set state
				// 1.
				if(m_seasonStorage[201] == m_seasonStorage[3] - 1 && m_seasonStorage[207] == 0)
				{
					m_globalArray[55]++;
					if(m_globalArray[55] == 4)
					{
						if(m_globalArray[68] < 80)
						{
							m_nextPopup = 1;
						} else
						{
							m_seasonStorage[207] = 2;
							for(int n = 0; n < 8; n++)
							{
								m_cupSelectedTeams[n] = -1;
							}

							// Cup entries pack the league in the high byte and the team in the low
							// byte. All eight entries here use league 10 (0xa00).
							m_cupSelectedTeams[0] = m_globalArray[16] | 0xa00;
							m_cupStorage[4] = 8;
							for(int n = 1; n < 8; n++)
							{
								boolean exists;
								int cupTeam;
								do
								{
									// Redraws a team from 0 to 9 until cupIsTeamAlreadyEntered
									// reports it free.
									cupTeam = (DDMath.getRandom() & 255) % 10;
									exists = cupIsTeamAlreadyEntered(10, cupTeam);
								} while(exists);
								m_cupSelectedTeams[n] = cupTeam | 0xa00;
							}

							cupSetupTeamNames();
							m_seasonStorage[201] = 0;
							cupSetup(m_cupSelectedTeams, 8);
							cupSaveData();
							m_nextPopup = 0;
						}
					} else
					{
						m_seasonStorage[207] = 1;
						m_seasonStorage[201] = 0;
						m_seasonStorage[3] = 4;
						arrangeFriendlyMatches();
					}
					saveSeasonData();
					writeMenuDataRMS(m_menuSystemID);
				} else if(m_seasonStorage[201] == m_seasonStorage[3] - 1 && m_seasonStorage[207] == 1)
				{
					// Team count for the current league. For example, m_seasonStorage[1] = 3 and
					// [2] = 1 give index (2 + 1) * 4 + 1 = 13. It is read again after
					// processPromotions, since promotion can change the league.
					int offset = getTeamDataInt((m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]) * 4 + 1);
					m_seasonStorage[3] = m_teamData[offset];
					setupLeagueData();
					processPromotions();
					offset = getTeamDataInt((m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]) * 4 + 1);
					m_seasonStorage[3] = m_teamData[offset];
					for(int n = 0; n < 6; n++)
					{
						m_globalArray[n + 56] = m_globalArray[n + 33];
						m_globalArray[n + 39] = 0;
					}

					m_globalArray[45] = 0;
					m_globalArray[46] = 0;
					m_globalArray[47] = 0;
					m_globalArray[49] = 0;
					m_globalArray[48] = 0;
					m_globalArray[71] = 1;
					m_globalArray[72] = 1;
					// An odd team count is passed as is and an even one is reduced by one. For
					// example, 20 teams pass 19.
					if((m_seasonStorage[3] & 1) != 0)
					{
						fixtureRandomiseRounds(m_seasonStorage[3]);
					} else
					{
						fixtureRandomiseRounds(m_seasonStorage[3] - 1);
					}
					m_seasonStorage[201] = 0;
					for(int n = 0; n < 120; n++)
					{
						m_seasonStorage[n + 25] = 0;
					}

					for(int n = 0; n < 24; n++)
					{
						m_seasonStorage[n + 150] = 0;
					}

					// Resets the stored lineup to the identity order 0..17 at offsets 5..22.
					for(int n = 0; n < 18; n++)
					{
						m_seasonStorage[n + 5] = n;
					}

					m_seasonStorage[207] = 0;
				}
				// fall through
			case 37:
			case 38:
				initBeAProHeader();
				setupTeamAndPlayerData(false);
				return;

			case 39:
				m_workArray[200] = GameAI.m_teamStorage[0][6];
				m_workArray[201] = GameAI.m_teamStorage[1][6];
				if(m_seasonStorage[207] == 2)
				{
					m_seasonStorage[201]++;
					cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
					cupUpdate();
					saveSeasonData();
					boolean stillIn = true;
					// stillIn keeps the status of the last entry in the list that matches the
					// player's team.
					for(int n = 0; n < m_cupStorage[4]; n++)
					{
						if(m_cupTeamData[n][1] != m_cupStorage[0])
							continue;
						if(m_cupTeamData[n][2] == 1)
						{
							stillIn = true;
						} else
						{
							stillIn = false;
						}
					}

					if(m_cupStorage[30] != 1 && stillIn)
					{
						setMenu(36);
					} else
					{
						setMenu(43);
					}
					return;
				}
				setupSmallBeAProHeader();
				for(int n = 0; n < 6; n++)
				{
					m_menuBeAProPoints[n] = 0;
					getMenuString(m_s_codedTextArray[1][n + 0], 0, 9, 0);
					setupValueInCodedArray(1, n + 6, m_globalArray[n + 33]);
					m_menuBeAProStatIncrease[n] = 0;
				}
				return;

			case 40:
				initBeAProHeader();
				initBeAProLeague();
				return;

			case 41:
				m_workArray[200] = GameAI.m_teamStorage[0][6];
				m_workArray[201] = GameAI.m_teamStorage[1][6];
				setupSmallBeAProHeader();
				setupValueInCodedArray(0, 0, m_ingameBeAProStats[2]);
				setupValueInCodedArray(0, 1, m_ingameBeAProStats[3]);
				setupValueInCodedArray(0, 2, m_ingameBeAProStats[0]);
				setupValueInCodedArray(0, 3, m_ingameBeAProStats[1]);
				setupValueInCodedArray(0, 4, m_ingameBeAProStats[5]);
				setupValueInCodedArray(0, 5, m_ingameBeAProStats[6]);
				setupValueInCodedArray(0, 6, m_ingameBeAProStats[4]);
				m_workArray[100] = m_ingameBeAProStats[2] * 10;
				m_workArray[101] = m_ingameBeAProStats[3] * 5;
				m_workArray[102] = m_ingameBeAProStats[0] * 5;
				m_workArray[103] = m_ingameBeAProStats[1] * 5;
				// Rounded down to tens and then weighted by 5. For example, 47 scores 20.
				m_workArray[104] = m_ingameBeAProStats[5] / 10 * 5;
				m_workArray[105] = m_ingameBeAProStats[6] * 5;
				m_workArray[106] = m_ingameBeAProStats[4] * 5;
				return;

			case 42:
				m_workArray[200] = GameAI.m_teamStorage[0][6];
				m_workArray[201] = GameAI.m_teamStorage[1][6];
				team = GameLogic.getPlayerTeam();
				// Possession as a whole percentage. For example, values 60 and 40 give 60.
				int possession = GameAI.m_teamStorage[team][7] * 100 / (GameAI.m_teamStorage[team][7] + GameAI.m_teamStorage[team ^ 1][7]);
				setupSmallBeAProHeader();
				setupValueInCodedArray(0, 0, GameAI.m_teamStorage[team][6]);
				setupValueInCodedArray(0, 1, GameAI.m_teamStorage[team][8]);
				setupValueInCodedArray(0, 2, GameAI.m_teamStorage[team][16]);
				setupValueInCodedArray(0, 3, GameAI.m_teamStorage[team][17]);
				setupValueInCodedArray(0, 4, possession);
				setupValueInCodedArray(0, 6, GameAI.m_teamStorage[team][18]);
				setupValueInCodedArray(0, 8, GameAI.m_teamStorage[team ^ 1][6]);
				if(GameAI.m_teamStorage[team][6] > GameAI.m_teamStorage[team ^ 1][6])
				{
					getMenuString(m_s_codedTextArray[0][7], 0, 364, 0);
					m_workArray[107] = 5;
				} else
				{
					if(GameAI.m_teamStorage[team][6] == GameAI.m_teamStorage[team ^ 1][6])
					{
						getMenuString(m_s_codedTextArray[0][7], 0, 364, 1);
						m_workArray[107] = 3;
					} else
					{
						getMenuString(m_s_codedTextArray[0][7], 0, 364, 2);
						m_workArray[107] = 0;
					}
				}
				m_workArray[100] = GameAI.m_teamStorage[team][6] * 5;
				m_workArray[101] = GameAI.m_teamStorage[team][8] * 3;
				m_workArray[102] = GameAI.m_teamStorage[team][16] * 3;
				m_workArray[103] = GameAI.m_teamStorage[team][17] * 3;
				// Possession is rounded down to tens before weighting. For example, 67 scores 30.
				m_workArray[104] = possession / 10 * 5;
				m_workArray[106] = GameAI.m_teamStorage[team][18] * 5;
				if(GameAI.m_teamStorage[team ^ 1][6] == 0)
					m_workArray[108] = 2;
				else
					m_workArray[108] = 0;
				return;

			case 43:
				getMenuStringCoded(m_s_codedTextArray[0][16], 0, 384, 0);
				getMenuStringCoded(m_s_codedTextArray[0][17], 0, 9, 0);
				m_seasonStorage[200] = 0;
				saveSeasonData();
				return;

			case 44:
				m_playerReady = false;
				if(m_globalArray[205] == 1)
				{
					m_workArray[0] = m_globalArray[242];
					m_workArray[1] = m_globalArray[241];
				} else
				{
					m_workArray[0] = 0;
					m_workArray[1] = 0;
				}
				for(int n = 0; n < 18; n++)
				{
					m_menuFatigue[n] = 0x6400;
				}

				setupTeamSelection(false);
				m_silentlyIncreaseRoundNumber = false;
				return;

			default:
				return;
			}

		case 2:
			switch (menuId) {
			case 2:
				m_globalArray[2] = m_selectedLanguage;
				break;
			}
			break;

		case 3:
			switch (menuId) {
			case -23:
			case 14:
				setSoftKeys(9, 9);
				m_s_codedTextArray[0][10] = m_teamNamesLong[0];
				m_s_codedTextArray[0][11] = m_teamNamesLong[1];
				m_workArray[0] = GameAI.m_teamStorage[0][6];
				m_workArray[1] = GameAI.m_teamStorage[1][6];
				goalScorerResetScrollerToStartXPos();
				break;

			case 0:
			case 1:
			case 6:
				setSoftKeys(7, 9);
				break;

			case 2:
				setSoftKeys(21, 22);
				break;

			case 4:
			case 5:
				prepareMatchStatsData();
				if(GameLogic.m_matchState == 7)
				{
					setSoftKeys(19, 9);
				} else
				{
					setSoftKeys(19, 9);
				}
				break;

			case 7:
				m_prevMenu = 16;
				break;

			case 8:
				m_workArray[0] = 478;
				m_workArray[1] = 0;
				break;

			case 9:
				if(GameRender.m_boxState == 5)
				{
					GameRender.managerSet(6);
					GameRender.boxSetState(0, GameRender.m_managerDurationWrtFramerate, 3, m_globalArray[2], m_globalArray[3], 1, 1);
				}
				break;

			case 10:
				boolean playersTeam;
				if(m_subsCurrentTeamProcessing == GameLogic.getPlayerTeam())
				{
					playersTeam = true;
				} else
				{
					playersTeam = false;
				}
				int teamId;
				if(playersTeam)
				{
					teamId = GameLogic.getPlayerTeam();
				} else
				{
					teamId = GameLogic.getOpponentTeam();
				}
				m_s_codedTextArray[0][0] = m_teamNames[teamId];
				setupValueInCodedArray(0, 1, getPlayerShirtNumber(GameAI.m_playerSubOff[10], playersTeam));
				m_s_codedTextArray[0][2] = getPlayerName(GameAI.m_playerSubOff[10], playersTeam);
				setupValueInCodedArray(0, 3, getPlayerShirtNumber(GameAI.m_playerSubOn[10], playersTeam));
				m_s_codedTextArray[0][4] = getPlayerName(GameAI.m_playerSubOn[10], playersTeam);
				m_workArray[0] = teamId;
				break;

			case 11:
				// motmLineupId stays -1 when the man of the match is not in lineup 0. The shirt
				// number is still fetched, but the name is left out.
				int motmLineupId = -1;
				for(int n = 0; n < 18; n++)
				{
					if(m_currentLineup[0][n] == GameAI.m_manOfTheMatch)
					{
						motmLineupId = n;
						break;
					}
				}
				tmpBuffer.setLength(0);
				tmpBuffer.append(getPlayerShirtNumber(motmLineupId, true) + ". ");
				if(motmLineupId != -1)
				{
					tmpBuffer.append(getPlayerName(motmLineupId, true));
				}
				m_s_codedTextArray[0][0] = tmpBuffer.toSDKString();
				GameAI.setupStatsData();
				setSoftKeys(19, 9);
				break;

			case 12:
				m_workArray[0] = GameLogic.m_setPieceMode;
				m_workArray[1] = GameLogic.m_trajectoryType;
				m_workArray[2] = GameAI.m_setPieceTakers[1] - 1;
				// The loop only ends once it reaches a player whose entry 52 is not 2. The index
				// stays within 1 to 10.
				while(GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_workArray[2] + 1][52] == 2)
				{
					m_workArray[2] = (m_workArray[2] + 1) % 10 + 1;
				}
				m_workArray[3] = GameLogic.m_setPieceMode == 1 ? 738 : 742;
				for(int n = 0; n < 10; n++)
				{
					int[] player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][n + 1];
					m_s_codedTextArray[1][n] = getPlayerName(player);
				}
				setSoftKeys(7, 9);
				break;

			case 13:
				if(m_currTutorial != -1)
				{
					// Tutorial index to menu selection
					int[] map = {1, 2, 3, 4, 5, 6, 0};
					m_selection = map[m_currTutorial];
				}
				break;

			case 15:
				setSoftKeys(9, 9);
				int textOffset = 0;
				switch (m_menuMatchType) {
				case 1:
					if(m_menuSeasonType == 2)
					{
						textOffset = 63;
					} else
					{
						textOffset = 18;
					}
					break;

				case 2:
					textOffset = 17;
					break;

				case 4:
					textOffset = 62;
					break;

				case 5:
					textOffset = 64;
					break;
				}
				getMenuString(m_s_codedTextArray[0][0], 0, textOffset, 0);
				m_s_codedTextArray[0][1] = m_teamNamesLong[0];
				m_s_codedTextArray[0][2] = m_teamNamesLong[1];
				break;
			}
			break;
		}
	}

}
