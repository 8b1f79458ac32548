package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {

    public static short[][] m_myTeamStatsStorage;
    public static int[] m_menuFatigue;
    public static int m_menuVibration;
    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    public static DDImage[] m_resourceImages;
    public static int[] m_globalArray;
    public static int[] m_workArray;
    public static int[] m_seasonStorage;
    public static int m_currMenu;
    public static int m_menuRefreshCount;
    public static int[][] m_currentLineup;
    public static int m_menuTextBlockStart;
    public static int m_menuSystemID;
    public static SDKString[][] m_s_codedTextArray;
    private static SDKString[] m_cupCodedTextArray;
    private static int[][] m_menuTeamStats;
    private static int[] m_ingameBeAProStats;
    private static int[] m_ingameBeAProPoints;
    private static int m_beAProLeagueOff;
    private static int m_helpHeaderText;
    private static int m_helpMainHeaderText;
    private static int m_helpBodyText;
    private static int m_helpRange;
    private static int[] m_beAProTeams;
    private static int m_pointerLatestX;
    private static int m_beAProNumTeams;
    private static int m_beAProIndex;
    private static byte[] m_textEntry;
    private static int m_textEntryLen;
    private static int m_selection;
    private static int m_nextPopup;
    protected static int m_currTutorial;
    private static byte[] m_teamData;
    private static byte[] m_cupStorage;
    private static byte[][] m_shirtColours;
    private static int[] m_cupSelectedTeams;
    private static int m_cupNumSelectedTeams;
    private static int m_cupTeamSelectScreen;
    private static int[][] m_formationPlayers;
    private static int m_cupTeamSelectScreenTotal;
    private static int m_cupTeamSlotSelected;


	// Returns the joystick state, possibly consumed (zeroed) by the action.
	private static int onMenuAction(int menusysid, int menuid, int joystick, int overrideid) {
		// This switch on menuid runs before, and independently of, the overrideid switch below, so
		// one press can act in both.
		switch (menusysid) {
		case 1: {
			switch (menuid) {
			case 26: {
				// 80 is 0x50, the same two bits tested as 0x50 elsewhere.
				if ((joystick & 80) != 0) {
					m_seasonStorage[201]++;
					checkForEndOfSeason();
				}
				break;
			}
			}
			break;
		}
		}
		switch (menusysid) {
		case 1: {
			switch (overrideid) {
			case 29: {
				if ((joystick & 3) != 0) {
					checkTeamSelection(joystick, 2);
					break;
				}
				if ((joystick & 32) != 0) {
					GameLogic.m_gameMode = 0;
					break;
				}
				if ((joystick & 16) != 0) {
					final int off = getTeamDataInt(m_workArray[0] * 4 + 1);
					final int off1 = getTeamDataInt(off + 1 + m_workArray[1] * 4);
					m_globalArray[202] = (m_teamData[off1 + 27] >> 4 & 0xF);
					m_globalArray[202] = DDMath.min(m_globalArray[202], 12);
					break;
				}
				break;
			}
			case 67: {
				if ((joystick & 80) != 0) {
					if (m_selection == 1) {
						// resetSeasonPlayerData runs while [200] is 1. The loop after it then
						// zeroes entries 0..255, [200] included, before saving.
						if (XMLMenuSystem.m_globalArray[194] != 4) {
							m_seasonStorage[200] = 1;
							resetSeasonPlayerData(true);
							for (int i = 0; i < 256; ++i) {
								m_seasonStorage[i] = 0;
							}
							saveSeasonData();
							setMenu(getInitialSeasonMenu());
						} else {
							m_textEntryLen = 0;
							// Clear all 12 bytes, the same length initTextEntry is given for this
							// buffer.
							for (int j = 0; j < 12; ++j) {
								m_textEntry[j] = 0;
							}
							m_s_codedTextArray[0][0] = new SDKString("");
							resetSeasonPlayerData(true);
							setMenu(33);
						}
					} else {
						setMenu(11);
					}
					break;
				}
				break;
			}
			case 62: {
				if ((joystick & 80) != 0) {
					m_menuMatchType = 1;
					m_menuSeasonType = 2;
					gotoLeagueMode();
					break;
				}
				break;
			}
			case 30: {
				if ((joystick & 80) != 0) {
					startNextSeason();
				}
			}
			case 31: {
				if ((joystick & 0x20) != 0 && startNextSeason()) {
					setMenu(10);
				}
				break;
			}
			case 111: {
				if ((joystick & 0x1) != 0) {
					changeKit(0);
				} else if ((joystick & 0x2) != 0) {
					changeKit(1);
				}
				if ((joystick & 0x40) != 0) {
					// A 0x40 event with no pointer x is treated as 0x10 and exits below. With an
					// x, taps right of 240 step like 0x2 and others like 0x1.
					if (m_pointerLatestX == -1) {
						joystick |= 0x10;
					} else if (m_pointerLatestX > 240) {
						changeKit(1);
					} else {
						changeKit(0);
					}
				}
				if ((joystick & 0x10) != 0) {
					onExit(XMLMenuSystem.m_menuSystemID, 0);
					break;
				}
				break;
			}
			case 103: {
				if ((joystick & 0x3) != 0) {
					getMenuString(m_s_codedTextArray[0][1], 0, 34, XMLMenuSystem.m_workArray[3] + 1);
					XMLMenuSystem.m_formationPlayers = GameFormation.calcFormation(GameFormation.m_posFormationExample[XMLMenuSystem.m_workArray[3]], 1, XMLMenuSystem.m_resourceImages[31].getFrameWidth(0), XMLMenuSystem.m_resourceImages[31].getFrameHeight(0), 0, 0);
					break;
				}
				break;
			}
			case 64: {
				if ((joystick & 80) != 0) {
					if (XMLMenuSystem.m_globalArray[194] == 4) {
						XMLMenuSystem.m_globalArray[230] = XMLMenuSystem.m_cupStorage[1];
						XMLMenuSystem.m_globalArray[200] = XMLMenuSystem.m_cupStorage[0];
						getStoredName();
						setMenu(34);
					} else {
						resetLineups();
						XMLMenuSystem.m_menuMatchType = 1;
						if (XMLMenuSystem.m_menuSeasonType == 2) {
							getMenuString(XMLMenuSystem.m_s_codedTextArray[0][1], 0, 9, 0);
							getStoredName();
						}
						setMenu(getSeasonMenu());
					}
					break;
				}
				break;
			}
			case 63: {
				if ((joystick & 80) != 0) {
					gotoCupMode();
					joystick = 0;
					break;
				}
				break;
			}
			case 99: {
				// While text input is open every press is swallowed. 0x10, 0x20 or 0x40 closes it
				// and advances m_selection.
				if (DDTextEntry.isTextInputActive()) {
					if ((joystick & 0x70) != 0x0) {
						++m_selection;
						DDTextEntry.deactivateTextInput();
						cleanTextEntryInput();
					}
					joystick = 0;
					break;
				}
				if ((joystick & 0x50) != 0x0) {
					DDTextEntry.initTextEntry(0, 12, m_textEntry, m_textEntryLen);
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					setMenu(10);
					break;
				}
				break;
			}
			case 33: {
				if ((joystick & 0x3) != 0x0) {
					// In menu system 1 a workArray value of 0 means on. System 3 below uses 1 for
					// on, for sound and vibration alike.
					final boolean enabled = XMLMenuSystem.m_workArray[0] == 0;
					GameImpl.soundSetOnOff(enabled);
					if (enabled) {
						// Fall back to sound 1 when effect 0 is unavailable.
						if (GameImpl.soundIsEffectAvailable(0)) {
							GameLogic.requestSound(0);
						} else {
							GameLogic.requestSound(1);
						}
					} else {
						GameImpl.soundStopAll();
					}
					break;
				}
				break;
			}
			case 34: {
				if ((joystick & 0x3) != 0x0) {
					if ((joystick & 0x1) != 0x0) {
						m_beAProIndex--;
					} else {
						m_beAProIndex++;
					}
					// Wrap the index. With 5 teams, 4 + 1 becomes 0 and 0 - 1 becomes 4.
					if (m_beAProIndex == m_beAProNumTeams) {
						m_beAProIndex = 0;
					} else if (m_beAProIndex < 0) {
						m_beAProIndex = m_beAProNumTeams - 1;
					}
					// Entries pack the league in the low 8 bits and the team above them. (3 << 8)
					// | 2 is league 2, team 3.
					final int league = m_beAProTeams[m_beAProIndex] & 0xFF;
					XMLMenuSystem.m_workArray[0] = league;
					int beAProLeague = league;
					XMLMenuSystem.m_workArray[10] = XMLMenuSystem.m_workArray[1] = m_beAProTeams[m_beAProIndex] >> 8;
					boolean useLookup = false;
					// Leagues 2k and 2k+1 share one lookup, and seasonStorage[2] picks which of
					// the pair. A team missing from the current side's lookup belongs to the other
					// side, hence the ^1.
					if (XMLMenuSystem.m_seasonStorage[200] == 1 && XMLMenuSystem.m_workArray[0] / 2 == XMLMenuSystem.m_seasonStorage[1] / 2) {
						useLookup = true;
						if (getLeagueLookupIndex(XMLMenuSystem.m_workArray[0], XMLMenuSystem.m_workArray[1]) != -1) {
							beAProLeague = XMLMenuSystem.m_seasonStorage[2];
						} else {
							beAProLeague = XMLMenuSystem.m_seasonStorage[2] ^ 1;
						}
					}
					setupValueInCodedArray(0, 0, m_beAProIndex + 1);
					setupLeagueTeamNames(1, beAProLeague, useLookup);
					setupShirtColours(league, XMLMenuSystem.m_workArray[1], XMLMenuSystem.m_workArray[2], XMLMenuSystem.m_workArray[3], false, true, false);
					SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
					m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
					loadTeamBadges(0, league);
					m_menuTeamStats[0] = getTeamStats(league, XMLMenuSystem.m_workArray[1]);
					// With a lookup, workArray[10] becomes the lookup index. Otherwise it keeps
					// the raw team number set above.
					if (useLookup) {
						XMLMenuSystem.m_workArray[10] = getLeagueLookupIndex(XMLMenuSystem.m_workArray[0], XMLMenuSystem.m_workArray[1], beAProLeague);
					}
					break;
				}
				if ((joystick & 0x10) != 0x0) {
					if (XMLMenuSystem.m_seasonStorage[200] == 1) {
						// Same league pair: keep the existing lookup and only flip [2] when the
						// chosen team is not found in it.
						if (XMLMenuSystem.m_workArray[0] / 2 == XMLMenuSystem.m_seasonStorage[1] / 2) {
							XMLMenuSystem.m_seasonStorage[1] = XMLMenuSystem.m_workArray[0];
							XMLMenuSystem.m_seasonStorage[0] = XMLMenuSystem.m_workArray[1];
							if (getLeagueLookupIndex(XMLMenuSystem.m_seasonStorage[1], XMLMenuSystem.m_seasonStorage[0]) == -1) {
								XMLMenuSystem.m_seasonStorage[2] = XMLMenuSystem.m_seasonStorage[2] ^ 1;
							}
						} else {
							// Different pair: rebuild the lookup for the new pair, and take [2]
							// from the league's low bit.
							XMLMenuSystem.m_seasonStorage[1] = XMLMenuSystem.m_workArray[0];
							XMLMenuSystem.m_seasonStorage[0] = XMLMenuSystem.m_workArray[1];
							setupLeagueLookup(XMLMenuSystem.m_seasonStorage[1] / 2);
							XMLMenuSystem.m_seasonStorage[2] = XMLMenuSystem.m_seasonStorage[1] & 0x1;
							XMLMenuSystem.m_globalArray[194] = 2;
						}
						if (XMLMenuSystem.m_seasonStorage[207] == 1) {
							arrangeFriendlyMatches();
						}
					} else {
						XMLMenuSystem.m_seasonStorage[1] = XMLMenuSystem.m_workArray[0];
						XMLMenuSystem.m_seasonStorage[0] = XMLMenuSystem.m_workArray[1];
						setupLeagueLookup(XMLMenuSystem.m_seasonStorage[1] / 2);
						XMLMenuSystem.m_seasonStorage[2] = XMLMenuSystem.m_seasonStorage[1] & 0x1;
						XMLMenuSystem.m_globalArray[194] = 2;
					}
					// getTeamDataInt(league * 4 + 1) gives the league block. Its first byte goes
					// to seasonStorage[3], and team records follow from off + 1, 4 bytes per team.
					int off = getTeamDataInt(XMLMenuSystem.m_seasonStorage[1] * 4 + 1);
					if (XMLMenuSystem.m_seasonStorage[200] == 0) {
						XMLMenuSystem.m_seasonStorage[3] = m_teamData[off];
					}
					off++;
					final int off1 = getTeamDataInt(off + XMLMenuSystem.m_seasonStorage[0] * 4);
					// Unlike case 28, which reads the high nibble of team byte 27, [205] here
					// comes from the formation chosen in globalArray[15].
					XMLMenuSystem.m_seasonStorage[205] = GameFormation.m_posFormationExample[XMLMenuSystem.m_globalArray[15]];
					XMLMenuSystem.m_seasonStorage[206] = 1;
					// Bytes 28 and 27 of the team record hold two 4-bit values each, split into
					// low and high nibbles.
					XMLMenuSystem.m_seasonStorage[202] = (m_teamData[off1 + 28] & 0xF);
					XMLMenuSystem.m_seasonStorage[203] = (m_teamData[off1 + 28] >> 4 & 0xF);
					XMLMenuSystem.m_seasonStorage[204] = (m_teamData[off1 + 27] & 0xF);
					if (XMLMenuSystem.m_seasonStorage[200] == 0) {
						for (int i = 0; i < 6; ++i) {
							XMLMenuSystem.m_globalArray[i + 62] = 60;
							XMLMenuSystem.m_globalArray[i + 56] = 60;
							XMLMenuSystem.m_globalArray[i + 33] = 60;
							XMLMenuSystem.m_globalArray[i + 39] = 0;
							XMLMenuSystem.m_globalArray[68] = 60;
						}
						XMLMenuSystem.m_globalArray[50] = 0;
						XMLMenuSystem.m_globalArray[45] = 0;
						XMLMenuSystem.m_globalArray[51] = 0;
						XMLMenuSystem.m_globalArray[46] = 0;
						XMLMenuSystem.m_globalArray[52] = 0;
						XMLMenuSystem.m_globalArray[47] = 0;
						XMLMenuSystem.m_globalArray[54] = 0;
						XMLMenuSystem.m_globalArray[49] = 0;
						XMLMenuSystem.m_globalArray[53] = 0;
						XMLMenuSystem.m_globalArray[48] = 0;
						XMLMenuSystem.m_globalArray[55] = 0;
						XMLMenuSystem.m_globalArray[71] = 1;
						XMLMenuSystem.m_globalArray[72] = 1;
						// fixtureRandomiseRounds is always given an odd value: 19 stays 19 and 20
						// becomes 19.
						if ((XMLMenuSystem.m_seasonStorage[3] & 0x1) != 0x0) {
							fixtureRandomiseRounds(XMLMenuSystem.m_seasonStorage[3]);
						} else {
							fixtureRandomiseRounds(XMLMenuSystem.m_seasonStorage[3] - 1);
						}
						XMLMenuSystem.m_seasonStorage[201] = 0;
						// Clears seasonStorage[25..144] and [150..173], then sets lineup order
						// [5..22] to 0..17.
						for (int i = 0; i < 120; ++i) {
							XMLMenuSystem.m_seasonStorage[i + 25] = 0;
						}
						for (int i = 0; i < 24; ++i) {
							XMLMenuSystem.m_seasonStorage[i + 150] = 0;
						}
						for (int i = 0; i < 18; ++i) {
							XMLMenuSystem.m_seasonStorage[i + 5] = i;
						}
					} else if (XMLMenuSystem.m_seasonStorage[207] == 0) {
						XMLMenuSystem.m_globalArray[71] = 0;
					} else {
						XMLMenuSystem.m_globalArray[72] = 0;
					}
					for (int i = 0; i < 18; ++i) {
						XMLMenuSystem.m_currentLineup[0][i] = XMLMenuSystem.m_seasonStorage[i + 5];
					}
					// Persist season and menu data before leaving the screen.
					saveSeasonData();
					writeMenuDataRMS(m_menuSystemID);
					setMenu(getSeasonMenu());
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					if (XMLMenuSystem.m_seasonStorage[200] == 0) {
						setMenu(10);
					} else {
						setMenu(36);
					}
				}
				break;
			}
			case 35: {
				if ((joystick & 0x3) != 0x0) {
					m_menuVibration = XMLMenuSystem.m_workArray[1];
					GameImpl.vibrateSetOnOff(m_menuVibration == 0);
					if (m_menuVibration == 0) {
						GameImpl.vibratePlay(200);
					}
				}
				break;
			}
			case 79: {
				if ((joystick & 0x50) != 0x0) {
					if (m_selection == 1) {
						substitutionConfirmed(0, true);
					}
					setMenu(0);
				}
				break;
			}
			case 87: {
				if ((joystick & 0x50) != 0x0 && XMLMenuSystem.m_workArray[2] != -1) {
					// workArray[2] and [3] pack an action kind in the top byte and an id in the
					// low 24 bits, with -1 meaning no action. Kind 0 changes menu, kind 2
					// re-enters this method with the id as override, and any other kind exits with
					// it. For example, 0x02000067 runs override 103. For [2], kind 0 goes to the
					// menu in globalArray[253] rather than the packed id.
					if (XMLMenuSystem.m_workArray[2] >> 24 != 0) {
						if (XMLMenuSystem.m_workArray[2] >> 24 == 2) {
							// The recursive call's returned joystick is dropped, so input it
							// consumes still reaches the caller's result unchanged.
							onMenuAction(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_currMenu, joystick, XMLMenuSystem.m_workArray[2] & 0xFFFFFF);
						} else {
							onExit(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_workArray[2] & 0xFFFFFF);
						}
					} else {
						setMenu(XMLMenuSystem.m_globalArray[253]);
					}
				}
				if ((joystick & 0x20) != 0x0 && XMLMenuSystem.m_workArray[3] != -1) {
					if (XMLMenuSystem.m_workArray[3] >> 24 != 0) {
						if (XMLMenuSystem.m_workArray[3] >> 24 == 2) {
							onMenuAction(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_currMenu, joystick, XMLMenuSystem.m_workArray[3] & 0xFFFFFF);
						} else {
							onExit(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_workArray[3] & 0xFFFFFF);
						}
					} else {
						setMenu(XMLMenuSystem.m_workArray[3]);
					}
				}
				break;
			}
			case 104: {
				if ((joystick & 0x10) != 0x0) {
					if (XMLMenuSystem.m_seasonStorage[207] != 1) {
						// Other fixtures are generated only outside mode 1 of [207]. The two teams
						// are packed as team 0 in the low 16 bits and team 1 above.
						fixture_Gen(XMLMenuSystem.m_seasonStorage[201], XMLMenuSystem.m_seasonStorage[3]);
						fixture_CalcResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
					}
					XMLMenuSystem.m_seasonStorage[201]++;
					XMLMenuSystem.m_globalArray[50]++;
					XMLMenuSystem.m_globalArray[45]++;
					// Each match stat is added to two separate counters.
					XMLMenuSystem.m_globalArray[51] += m_ingameBeAProStats[2];
					XMLMenuSystem.m_globalArray[46] += m_ingameBeAProStats[2];
					XMLMenuSystem.m_globalArray[52] += m_ingameBeAProStats[0];
					XMLMenuSystem.m_globalArray[47] += m_ingameBeAProStats[0];
					XMLMenuSystem.m_globalArray[54] += m_ingameBeAProStats[3];
					XMLMenuSystem.m_globalArray[49] += m_ingameBeAProStats[3];
					XMLMenuSystem.m_globalArray[53] += m_ingameBeAProStats[1];
					XMLMenuSystem.m_globalArray[48] += m_ingameBeAProStats[1];
					updateBeaProPoints();
					for (int j = 0; j < 6; ++j) {
						XMLMenuSystem.m_globalArray[j + 39] += m_ingameBeAProPoints[j];
					}
					// Average of globalArray[33..38], truncated. A sum of 370 gives 61.
					int total = 0;
					for (int k = 0; k < 6; ++k) {
						total += XMLMenuSystem.m_globalArray[k + 33];
					}
					XMLMenuSystem.m_globalArray[68] = total / 6;
					writeMenuDataRMS(XMLMenuSystem.m_menuSystemID);
					for (int l = 0; l < 18; ++l) {
						// Every one of the 18 fatigue values is reset to 25600 and written out.
						XMLMenuSystem.m_menuFatigue[l] = 25600;
					}
					writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 8, false);
					if (gameWeekInTransferWindow()) {
						setMenu(31);
					} else if (XMLMenuSystem.m_seasonStorage[201] == XMLMenuSystem.m_seasonStorage[3] - 1 && XMLMenuSystem.m_seasonStorage[207] == 0) {
						setupLeagueData();
						final int leagueLookupIndex = getLeagueLookupIndex(XMLMenuSystem.m_seasonStorage[1], XMLMenuSystem.m_seasonStorage[0]);
						drawPopup(177, setupEndOfSeasonText(getleaguePosition(leagueLookupIndex) + 1), 19, 9, 36, 0, -1, -1, 271);
					} else {
						setMenu(36);
					}
					break;
				}
				// 0x1 cycles the tabs 39 → 42 → 41 → 39. 0x2 or 0x40 cycles the other way.
				if ((joystick & 0x1) != 0x0) {
					switch (m_currMenu) {
					case 39: {
						setMenu(42);
						break;
					}
					case 42: {
						setMenu(41);
						break;
					}
					case 41: {
						setMenu(39);
						break;
					}
					}
					break;
				}
				if ((joystick & 0x42) != 0x0) {
					switch (m_currMenu) {
					case 39: {
						setMenu(41);
						break;
					}
					case 41: {
						setMenu(42);
						break;
					}
					case 42: {
						setMenu(39);
						break;
					}
					}
					break;
				}
				break;
			}
			case 105: {
				if ((joystick & 0x4) != 0x0) {
					// The table window offset is kept within 0..[3] - 6. For 20 entries the
					// maximum is 14.
					--m_beAProLeagueOff;
					m_beAProLeagueOff = DDMath.max(m_beAProLeagueOff, 0);
					initBeAProLeague();
					m_menuRefreshCount = 1;
				} else if ((joystick & 0x8) != 0x0) {
					++m_beAProLeagueOff;
					m_beAProLeagueOff = DDMath.min(m_beAProLeagueOff, XMLMenuSystem.m_seasonStorage[3] - 6);
					initBeAProLeague();
					m_menuRefreshCount = 1;
				}
			}
			case 106: {
				// A queued popup is shown on the first call after it is set, whatever the input,
				// then cleared.
				if (m_nextPopup != -1) {
					switch (m_nextPopup) {
					case 0: {
						getMenuString(XMLMenuSystem.m_s_codedTextArray[0][0], 0, 209, XMLMenuSystem.m_globalArray[16]);
						drawPopup(416, 0, 19, 9, 37, 0, -1, -1, 271);
						break;
					}
					case 1: {
						getMenuString(XMLMenuSystem.m_s_codedTextArray[0][0], 0, 209, XMLMenuSystem.m_globalArray[16]);
						drawPopup(416, 1, 19, 9, 43, 0, -1, -1, 271);
						break;
					}
					}
					m_nextPopup = -1;
				}
				if ((joystick & 0x1) != 0x0) {
					switch (m_currMenu) {
					case 36: {
						setMenu(38);
						break;
					}
					case 37: {
						setMenu(36);
						break;
					}
					case 38: {
						// Menu 40 is reachable only when [207] is neither 1 nor 2.
						if (XMLMenuSystem.m_seasonStorage[207] != 2 && XMLMenuSystem.m_seasonStorage[207] != 1) {
							setMenu(40);
							break;
						}
						setMenu(37);
						break;
					}
					case 40: {
						setMenu(37);
						break;
					}
					}
					break;
				}
				if ((joystick & 0x2) != 0x0) {
					switch (m_currMenu) {
					case 36: {
						setMenu(37);
						break;
					}
					case 37: {
						if (XMLMenuSystem.m_seasonStorage[207] != 2 && XMLMenuSystem.m_seasonStorage[207] != 1) {
							setMenu(40);
							break;
						}
						setMenu(38);
						break;
					}
					case 38: {
						setMenu(36);
						break;
					}
					case 40: {
						setMenu(38);
						break;
					}
					}
				}
				break;
			}
			case 101: {
				if ((joystick & 0x3) != 0x0) {
					checkTeamSelection(joystick, 2);
					if (!cupIsTeamAlreadyEntered(XMLMenuSystem.m_workArray[0], XMLMenuSystem.m_workArray[1])) {
						// Slots are 8 per screen, so screen 2, slot 3 is index 11. The count rises
						// only when an empty (-1) slot is filled, not when one is replaced.
						if (XMLMenuSystem.m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] == -1) {
							++m_cupNumSelectedTeams;
							// Once every slot is filled, workArray[60] is set to 16 and the soft
							// keys change.
							if (m_cupNumSelectedTeams == XMLMenuSystem.m_cupStorage[4]) {
								XMLMenuSystem.m_workArray[60] = 16;
								setSoftKeys(19, 8);
							}
						}
						// Same league << 8 | team packing as m_beAProTeams.
						XMLMenuSystem.m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = (XMLMenuSystem.m_workArray[0] << 8 | XMLMenuSystem.m_workArray[1]);
						XMLMenuSystem.m_s_codedTextArray[1][m_cupTeamSlotSelected + 10] = XMLMenuSystem.m_s_codedTextArray[0][XMLMenuSystem.m_workArray[1]].toSDKString();
						XMLMenuSystem.m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = XMLMenuSystem.m_s_codedTextArray[0][XMLMenuSystem.m_workArray[1]].toSDKString();
						XMLMenuSystem.m_s_codedTextArray[1][8] = new SDKString(String.valueOf(m_cupNumSelectedTeams) + "/" + XMLMenuSystem.m_cupStorage[4]);
						XMLMenuSystem.m_menuRefreshCount = 1;
					}
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					m_selection = m_cupTeamSlotSelected;
					break;
				}
				break;
			}
			case 100: {
				boolean changed = false;
				if ((joystick & 0x1) != 0x0) {
					// The screen is kept within 1..cupStorage[4] >> 3. 16 teams give 2 screens.
					XMLMenuSystem.m_cupTeamSelectScreen = DDMath.max(XMLMenuSystem.m_cupTeamSelectScreen - 1, 1);
					changed = true;
				} else if ((joystick & 0x2) != 0x0) {
					XMLMenuSystem.m_cupTeamSelectScreen = DDMath.min(XMLMenuSystem.m_cupTeamSelectScreen + 1, XMLMenuSystem.m_cupStorage[4] >> 3);
					changed = true;
				} else if ((joystick & 0x20) != 0x0) {
					setMenu(33);
				}
				// The page label is rewritten on every call, even without input.
				XMLMenuSystem.m_s_codedTextArray[1][9] = new SDKString(XMLMenuSystem.m_cupTeamSelectScreen + "/" + XMLMenuSystem.m_cupTeamSelectScreenTotal);
				if (changed) {
					for (int i = 0; i < 8; ++i) {
						XMLMenuSystem.m_s_codedTextArray[1][i + 10] = XMLMenuSystem.m_cupCodedTextArray[(XMLMenuSystem.m_cupTeamSelectScreen - 1) * 8 + i].toSDKString();
					}
				}
				if (XMLMenuSystem.m_cupTeamSelectScreen == 1) {
					XMLMenuSystem.m_workArray[10] = 1;
					break;
				}
				XMLMenuSystem.m_workArray[10] = 0;
				break;
			}
			case 102: {
				cupUpdateTree(joystick);
				break;
			}
			case 117: {
				if ((joystick & 0x40) != 0x0) {
					// The first press auto-fills any empty slots. Once all are filled, the next
					// press builds the cup.
					if (XMLMenuSystem.m_cupNumSelectedTeams != XMLMenuSystem.m_cupStorage[4]) {
						cupAutoFillSpaces();
						XMLMenuSystem.m_cupTeamSlotSelected = 0;
						XMLMenuSystem.m_workArray[60] = 16;
						m_selection = 0;
					} else {
						cupSetup(XMLMenuSystem.m_cupSelectedTeams, XMLMenuSystem.m_cupStorage[4]);
						setMenu(34);
					}
					break;
				}
				break;
			}
			case 122: {
				if ((joystick & 0x40) != 0x0) {
					m_beAProLeagueOff = DDMath.min(XMLMenuSystem.m_beAProLeagueOff + 1, XMLMenuSystem.m_seasonStorage[3] - 6);
					initBeAProLeague();
					m_menuRefreshCount = 1;
					m_selection = 0;
					joystick = 0;
					break;
				}
				break;
			}
			case 121: {
				if ((joystick & 0x40) != 0x0) {
					--m_beAProLeagueOff;
					m_beAProLeagueOff = DDMath.max(m_beAProLeagueOff, 0);
					initBeAProLeague();
					m_menuRefreshCount = 1;
					m_selection = 0;
					joystick = 0;
					break;
				}
				break;
			}
			case 120: {
				if ((joystick & 0x40) != 0x0) {
					// Menu 6 routes the simulated press through handleJoystick, and other menus
					// through handleFreeScroll.
					if (m_currMenu == 6) {
						handleJoystick(8);
					} else {
						handleFreeScroll(8, 4, 5);
					}
					joystick = 0;
					break;
				}
				break;
			}
			case 119: {
				if ((joystick & 0x40) != 0x0) {
					if (m_currMenu == 6) {
						handleJoystick(4);
					} else {
						handleFreeScroll(4, 4, 5);
					}
					joystick = 0;
					break;
				}
				break;
			}
			case 116: {
				if ((joystick & 0x40) != 0x0) {
					lineupFinish();
					break;
				}
				break;
			}
			case 112: {
				if ((joystick & 0x3) != 0x0) {
					for (int i = 0; i < 11; ++i) {
						XMLMenuSystem.m_workArray[i + 11] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][i];
					}
				}
			}
			case 113: {
				if ((joystick & 0x10) != 0x0) {
					lineupFinish();
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					lineupExit();
				}
				break;
			}
			case 78: {
				if ((joystick & 0x10) != 0x0) {
					XMLMenuSystem.m_globalArray[242] = XMLMenuSystem.m_workArray[0];
					XMLMenuSystem.m_globalArray[241] = XMLMenuSystem.m_workArray[1];
					XMLMenuSystem.m_resourceImages[4] = null;
					XMLMenuSystem.m_resourceImages[4] = createBackgroundImage("/mbg.png", true);
					XMLMenuSystem.m_resourceImages[19] = null;
					XMLMenuSystem.m_resourceImages[19] = createBackgroundImage("/t_header.png", false);
					setupMagicFontPal();
					if (XMLMenuSystem.m_globalArray[205] != 0) {
						setMenu(1);
					} else {
						XMLMenuSystem.m_globalArray[205] = 1;
						setMenu(1);
					}
					writeMenuDataRMS(1);
				}
				if ((joystick & 0x20) != 0x0 && XMLMenuSystem.m_globalArray[205] != 0) {
					setMenu(1);
				}
				if ((joystick & 0x3) != 0x0) {
					checkTeamSelection(joystick, 1);
					final int league = XMLMenuSystem.m_workArray[0];
					// Six entries per team, read from team * 6 to team * 6 + 5. Team 2 reads
					// 10..15.
					final int teamOff = XMLMenuSystem.m_workArray[1] * 6 - 2;
					XMLMenuSystem.m_workArray[2] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 2];
					XMLMenuSystem.m_workArray[3] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 3];
					XMLMenuSystem.m_workArray[4] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 4];
					XMLMenuSystem.m_workArray[5] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 5];
					XMLMenuSystem.m_workArray[6] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 6];
					XMLMenuSystem.m_workArray[7] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 7];
					break;
				}
				break;
			}
			case 83: {
				m_helpMainHeaderText = 73;
				m_helpBodyText = 157;
				break;
			}
			case 84: {
				m_helpMainHeaderText = 14;
				m_helpBodyText = 158;
				break;
			}
			case 86: {
				// Clearing Device.m_joystick as well keeps the same press from acting again
				// elsewhere.
				if ((joystick & 0x43) != 0x0 && m_helpRange != 0) {
					m_menuTextBlockStart = 0;
					joystick = 0;
					Device.m_joystick = 0;
					break;
				}
				break;
			}
			case 82: {
				m_helpMainHeaderText = 13;
				m_helpHeaderText = 241;
				m_helpBodyText = 256;
				m_helpRange = 15;
				break;
			}
			case 81: {
				m_helpMainHeaderText = 74;
				m_helpHeaderText = 229;
				m_helpBodyText = 235;
				// 234 - 229 + 1 gives a range of 6.
				m_helpRange = 234 - m_helpHeaderText + 1;
				break;
			}
			case 139:
			case 138: {
				if ((joystick & 0x50) != 0x0) {
					// Override 138 checks globalArray[208], and 139 checks [209].
					final int index = (overrideid == 138) ? 208 : 209;
					if (XMLMenuSystem.m_globalArray[index] == 163) {
						GameImpl.setMasterState(8);
					}
					break;
				}
				break;
			}
			case 65: {
				if ((joystick & 0x50) != 0x0) {
					// Use the saved favourite from [241] (team) and [242] (league) only once [205]
					// is set. Otherwise use 0, 0.
					if (XMLMenuSystem.m_globalArray[205] == 1) {
						XMLMenuSystem.m_globalArray[200] = XMLMenuSystem.m_globalArray[241];
						XMLMenuSystem.m_globalArray[230] = XMLMenuSystem.m_globalArray[242];
					} else {
						XMLMenuSystem.m_globalArray[200] = 0;
						XMLMenuSystem.m_globalArray[230] = 0;
					}
					XMLMenuSystem.m_globalArray[232] = 0;
					XMLMenuSystem.m_globalArray[201] = 1;
					XMLMenuSystem.m_globalArray[233] = XMLMenuSystem.m_globalArray[200];
					XMLMenuSystem.m_globalArray[234] = XMLMenuSystem.m_globalArray[201];
					GameLogic.m_gameMode = 2;
					XMLMenuSystem.m_menuMatchType = 2;
					XMLMenuSystem.m_globalArray[194] = 0;
					resetSeasonPlayerData(false);
					resetLineups();
					setupTeamAndPlayerData(false);
					XMLMenuSystem.m_currTutorial = -1;
					break;
				}
				break;
			}
			case 61: {
				if ((joystick & 0x50) != 0x0) {
					XMLMenuSystem.m_menuMatchType = 1;
					XMLMenuSystem.m_menuSeasonType = 1;
					gotoLeagueMode();
					break;
				}
				break;
			}
			case 2: {
				if ((joystick & 0x50) != 0x0) {
					XMLMenuSystem.m_globalArray[194] = 1;
					GameLogic.m_gameMode = 1;
					XMLMenuSystem.m_menuMatchType = 2;
					randomisePlayerForm();
					final int off = getTeamDataInt(XMLMenuSystem.m_globalArray[230] * 4 + 1);
					final int off1 = getTeamDataInt(off + 1 + XMLMenuSystem.m_globalArray[200] * 4);
					XMLMenuSystem.m_globalArray[202] = (m_teamData[off1 + 27] >> 4 & 0xF);
					XMLMenuSystem.m_globalArray[202] = DDMath.min(XMLMenuSystem.m_globalArray[202], 12);
					XMLMenuSystem.m_globalArray[203] = 1;
					XMLMenuSystem.m_globalArray[5] = (m_teamData[off1 + 28] & 0xF);
					XMLMenuSystem.m_globalArray[6] = (m_teamData[off1 + 28] >> 4 & 0xF);
					XMLMenuSystem.m_globalArray[7] = (m_teamData[off1 + 27] & 0xF);
					break;
				}
				break;
			}
			case 27: {
				if ((joystick & 0x50) != 0x0) {
					XMLMenuSystem.m_menuMatchType = 2;
					XMLMenuSystem.m_globalArray[194] = 0;
					GameLogic.m_gameMode = 3;
					resetLineups();
					break;
				}
				break;
			}
			case 28: {
				if ((joystick & 0x3) != 0x0) {
					checkTeamSelection(joystick, 1);
				}
				if ((joystick & 0x10) != 0x0) {
					// League 5 is never stored as the favourite.
					if (XMLMenuSystem.m_globalArray[205] == 0 && XMLMenuSystem.m_workArray[0] != 5) {
						XMLMenuSystem.m_globalArray[242] = XMLMenuSystem.m_workArray[0];
						XMLMenuSystem.m_globalArray[241] = XMLMenuSystem.m_workArray[1];
						XMLMenuSystem.m_globalArray[205] = 1;
					}
					setupLeagueLookup(XMLMenuSystem.m_workArray[0] / 2);
					XMLMenuSystem.m_seasonStorage[4] = 0;
					XMLMenuSystem.m_seasonStorage[1] = XMLMenuSystem.m_workArray[0];
					XMLMenuSystem.m_seasonStorage[0] = XMLMenuSystem.m_workArray[1];
					XMLMenuSystem.m_seasonStorage[2] = (XMLMenuSystem.m_seasonStorage[1] & 0x1);
					XMLMenuSystem.m_globalArray[194] = 2;
					final int off = getTeamDataInt(XMLMenuSystem.m_seasonStorage[1] * 4 + 1);
					XMLMenuSystem.m_seasonStorage[3] = m_teamData[off];
					if ((XMLMenuSystem.m_seasonStorage[3] & 0x1) != 0x0) {
						fixtureRandomiseRounds(XMLMenuSystem.m_seasonStorage[3]);
					} else {
						fixtureRandomiseRounds(XMLMenuSystem.m_seasonStorage[3] - 1);
					}
					XMLMenuSystem.m_seasonStorage[201] = 0;
					for (int i = 0; i < 120; ++i) {
						XMLMenuSystem.m_seasonStorage[i + 25] = 0;
					}
					for (int i = 0; i < 24; ++i) {
						XMLMenuSystem.m_seasonStorage[i + 150] = 0;
					}
					final int off1 = getTeamDataInt(off + 1 + XMLMenuSystem.m_seasonStorage[0] * 4);
					XMLMenuSystem.m_seasonStorage[205] = (m_teamData[off1 + 27] >> 4 & 0xF);
					XMLMenuSystem.m_seasonStorage[206] = 1;
					XMLMenuSystem.m_seasonStorage[202] = (m_teamData[off1 + 28] & 0xF);
					XMLMenuSystem.m_seasonStorage[203] = (m_teamData[off1 + 28] >> 4 & 0xF);
					XMLMenuSystem.m_seasonStorage[204] = (m_teamData[off1 + 27] & 0xF);
					for (int i = 0; i < 18; ++i) {
						XMLMenuSystem.m_seasonStorage[i + 5] = i;
					}
					for (int team = 0; team < 2; ++team) {
						for (int i = 0; i < 18; ++i) {
							XMLMenuSystem.m_currentLineup[team][i] = i;
						}
					}
					saveSeasonData();
					setMenu(getSeasonMenu());
					break;
				}
				break;
			}
			}
			// override ids 5..24 pick a lineup slot
			if (overrideid >= 5 && overrideid <= 24) {
				if ((joystick & 0x50) != 0x0) {
					lineupSelectPlayer(overrideid - 5);
				} else if ((joystick & 0x20) != 0x0) {
					lineupExit();
				}
			}
			break;
		}
		case 2: {
			switch (overrideid) {
			case 7: {
				if ((joystick & 0x10) != 0x0) {
					setupArrays(true);
					// setupArrays runs before exiting with globalArray[0] as the target.
					onExit(menusysid, XMLMenuSystem.m_globalArray[0]);
				}
				break;
			}
			}
			break;
		}
		case 3: {
			switch (overrideid) {
			case 1: {
				if ((joystick & 0x40) != 0x0) {
					GameImpl.soundSetOnOff(XMLMenuSystem.m_workArray[0] == 1);
					GameLogic.requestSound(1);
				}
				break;
			}
			case 4: {
				if ((joystick & 0x40) != 0x0) {
					m_menuVibration = XMLMenuSystem.m_workArray[2];
					GameImpl.vibrateSetOnOff(m_menuVibration == 1);
					if (m_menuVibration == 1) {
						GameImpl.vibratePlay(200);
					}
				}
				break;
			}
			case 38: {
				if ((joystick & 0x50) != 0x0) {
					if (m_selection == 1) {
						onExit(XMLMenuSystem.m_menuSystemID, 1);
					} else {
						setMenu(0);
					}
					break;
				}
				break;
			}
			case 18: {
				// All input is ignored in match state 7.
				if (GameLogic.m_matchState == 7) {
					break;
				}
				if ((joystick & 0x50) != 0x0) {
					if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2) {
						setMenu(6);
					} else if (XMLMenuSystem.m_menuMatchType == 4) {
						setMenu(1);
					} else {
						setMenu(0);
					}
					break;
				}
				break;
			}
			case 8: {
				final boolean isItACorner = GameLogic.m_matchState == 6;
				final boolean attackingFreeKick = GameLogic.isAttackingFreeKick();
				GameLogic.m_setPieceMode = XMLMenuSystem.m_workArray[0];
				// Mode 0 is allowed only for an attacking free kick that is not a corner.
				// Otherwise it is forced to 1 and the menu is redrawn.
				if (GameLogic.m_setPieceMode == 0 && (!attackingFreeKick || isItACorner)) {
					GameLogic.m_setPieceMode = 1;
					XMLMenuSystem.m_workArray[0] = 1;
					XMLMenuSystem.m_menuRefreshCount = 1;
				}
				if (attackingFreeKick && !isItACorner) {
					XMLMenuSystem.m_workArray[4] = 1;
				} else {
					XMLMenuSystem.m_workArray[4] = 0;
				}
				XMLMenuSystem.m_workArray[3] = ((GameLogic.m_setPieceMode == 1) ? 738 : 742);
				// In match state 9, sub-state 26 goes with mode 1 and 27 with mode 0, so the
				// sub-state is switched to match the mode.
				if (GameLogic.m_setPieceMode == 1 && GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27) {
					GameLogic.setState(9, 26, -1, -1);
				} else if (GameLogic.m_setPieceMode == 0 && GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26) {
					GameLogic.setState(9, 27, -1, -1);
				}
				break;
			}
			case 9: {
				XMLMenuSystem.m_workArray[4] = 1;
				// Players whose field 52 is 2 are skipped. The index always lands in 1..10: 8
				// becomes 10, 9 becomes 1, and 10 becomes 2.
				while (GameAI.m_playerStorage[GameLogic.getPlayerTeam()][XMLMenuSystem.m_workArray[2] + 1][52] == 2) {
					XMLMenuSystem.m_workArray[2] = ((XMLMenuSystem.m_workArray[2] + 1) % 10 + 1);
				}
				break;
			}
			case 10: {
				XMLMenuSystem.m_workArray[4] = 1;
				GameLogic.m_trajectoryType = XMLMenuSystem.m_workArray[1];
				break;
			}
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17: {
				if ((joystick & 0x50) != 0x0) {
					// Whether a tutorial was running is read before tutorialSetup changes
					// m_currTutorial. Menu 7 is set only in that case.
					final boolean setMenuLater = (m_currTutorial == -1);
					tutorialSetup(overrideid - 11);
					if (!setMenuLater) {
						setMenu(7);
					}
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					if (m_currTutorial == -1) {
						onExit(XMLMenuSystem.m_menuSystemID, 1);
					} else {
						if (GameImpl.m_masterState != 7) {
							GameImpl.m_masterState = 7;
						}
						setMenu(7);
					}
				}
				break;
			}
			}
			break;
		}
		}
		return joystick;
	}

}
