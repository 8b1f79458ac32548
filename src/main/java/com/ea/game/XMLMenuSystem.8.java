package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKUtils;

/**
 * Static menu state, the loading screen, menu system start-up and shut-down, and selection
 * change handling.
 */
class XMLMenuSystem implements IStringConstants
{
	public static SDKGraphics m_menuGraphics;
	public static int m_menuSystemID;
	public static int[] m_globalArray;
	public static int[] m_workArray;
	public static int m_currMenu;
	private static int m_prevSelection;
	private static long m_teamlineupLastChange;
	private static int m_selection;
	public static int m_selectedLanguage;
	public static DDImage[] m_resourceImages;
	private static byte[] m_teamData;
	private static byte[][] m_fixtures;
	public static int m_soundOption;
	private static byte m_vibrationFlag;
	private static int[] m_midletVersion;
	private static boolean m_matchPredictorEnabled;
	private static int[] m_teamBadgesLeagueID;
	private static int m_cupTeamSelectScreen;
	private static int m_cupTeamSlotSelected;
	private static int[] m_cupSelectedTeams;
	private static int[][] m_kitColours;
	private static byte[][] m_shirtColours;
	private static byte[] m_smallshirtColours;
	private static int[][] m_formationPlayers;
	private static DDImage[] m_moregamesImages;
	private static int[][] m_menuTeamStats;


	/**
	 * Draws the logo, if loaded, and a 240 px progress bar, which appears only in master states 3
	 * and 5.
	 */
	public static void drawLoading(SDKGraphics g, int progress, int max)
	{
		g.setColor(-14332294);
		// The first graphics passed in is kept; later clipping goes to that cached object, not to
		// g.
		if (m_menuGraphics == null)
		{
			m_menuGraphics = g;
		}
		m_menuGraphics.setClip(0, 0, 480, 320);
		int y;
		if (GameImpl.m_logoImage != null)
		{
			// The bar sits under the logo at 162, or near the bottom at 282 without one.
			y = 162;
			DDImage.drawImage(g, GameImpl.m_logoImage, 0, 0, 20);
		}
		else
		{
			y = 282;
		}
		// The progress bar is only drawn in master states 3 and 5
		if ((GameImpl.m_masterState == 3) || (GameImpl.m_masterState == 5))
		{
			if (GameImpl.m_masterState == 5)
			{
				setSoftKeys(9, 9);
			}
			g.setColor(-1);
			// The 243x5 outline at x 119 frames the 240x4 fill drawn at x 120, y + 3.
			g.drawRect(119, y + 2, 243, 5);
			if (progress > 0)
			{
				// Progress above max is clamped so the fill never exceeds 240 px, e.g. progress 50
				// of max 200 gives 50 * 240 / 200 = 60 px.
				int w = ((progress > max) ? max : progress) * 240 / max;
				g.fillRect(120, y + 3, w, 4);
			}
		}
	}

	/**
	 * Applies the menu's sound and vibration choices and saves menu data before menus 1 and 3
	 * close.
	 */
	private static void onDestroy(int menusysid)
	{
		switch (menusysid)
		{
		case 1:
			if (m_globalArray != null)
			{
				// Here 0 in m_globalArray[0] means sound on; menu system 3 uses 1 for on.
				GameImpl.soundSetOnOff(m_globalArray[0] == 0);
				m_soundOption = m_globalArray[0];
				m_vibrationFlag = (byte) m_globalArray[1];
				GameImpl.vibrateSetOnOff(m_vibrationFlag == 0);
			}
			if (m_globalArray != null)
			{
				writeMenuDataRMS(1);
			}
			m_teamData = null;
			m_fixtures = null;
			if (m_kitColours != null)
			{
				// Rows are dropped before the outer array so they are released even if the outer
				// array is still referenced.
				m_kitColours[0] = null;
				m_kitColours[1] = null;
			}
			m_kitColours = null;
			m_formationPlayers = null;
			if (m_moregamesImages != null)
			{
				m_moregamesImages[0] = null;
				m_moregamesImages[1] = null;
				m_moregamesImages[2] = null;
			}
			m_moregamesImages = null;
			break;

		case 3:
			if (m_globalArray != null)
			{
				// System 3 saves before applying the settings, unlike system 1.
				writeMenuDataRMS(3);
				GameImpl.soundSetOnOff(m_globalArray[0] == 1);
				m_vibrationFlag = (byte) m_globalArray[16];
				GameImpl.vibrateSetOnOff(m_vibrationFlag == 1);
			}
			break;
		}
	}

	private static int onMenuSelectionChange(int menusystemid, int menuid, int oldselection, int selection, int joystick)
	{
		boolean teamlineupMenu = (m_menuSystemID == 1) && (m_currMenu == 0);
		boolean prematchMenu = (m_menuSystemID == 1) && (45 == m_currMenu);
		boolean isSpecialMenu = (m_menuSystemID == 1) && (22 == m_currMenu);
		// A repeated bit-64 press on an unchanged selection goes to handleJoystick(2) and returns
		// the selection unchanged, except on menus 45 and 22, on lineup items past 2, or within
		// 500 ms of the last lineup change.
		if ((m_prevSelection == m_selection) && ((joystick & 64) != 0) && (!teamlineupMenu || m_selection <= 2) && !prematchMenu && !isSpecialMenu && (System.currentTimeMillis() > (m_teamlineupLastChange + 500L)))
		{
			handleJoystick(2);
		}
		else
		{
			if (teamlineupMenu)
			{
				m_teamlineupLastChange = System.currentTimeMillis();
			}
			m_prevSelection = m_selection;
			switch (menusystemid)
			{
			case 1:
				switch (menuid)
				{
				case 0:
					int exitItem = 17;
					// Choosing the exit item, or jumping to item 0 from elsewhere, runs the menu
					// action and keeps the old selection.
					if ((selection != exitItem) && ((selection != 0) || (oldselection == 0)))
					{
						if ((joystick & 64) != 0)
						{
							// Bit 64 on items 3 and 4 is turned into a step back (joystick 4) or
							// forward (joystick 8) from the old item.
							if (selection == 3)
							{
								selection = oldselection - 1;
								joystick = 4;
							}
							else if (selection == 4)
							{
								if (selection == 3)
								{
									selection = 5;
								}
								else
								{
									selection = oldselection + 1;
								}
								joystick = 8;
							}
							else if (selection == 16)
							{
								// Item 16 leaves the switch without updating soft keys or the work
								// array.
								break;
							}
						}
						if (((joystick & 4) != 0) && (m_workArray[144] == 0))
						{
							if (oldselection == 5)
							{
								selection = 2;
								m_workArray[143] = 0;
							}
							if (oldselection == 1)
							{
								selection = 1;
								m_workArray[143] = 0;
							}
						}
						if (((joystick & 8) != 0) && (oldselection == 2))
						{
							selection = 5;
						}
						// m_workArray[144] is the lineup page: forward from item 15 on page 0 goes
						// to page 1 at item 5, back from item 5 on page 1 returns to item 15.
						if (((joystick & 8) != 0) && (m_workArray[144] == 0) && (oldselection == 15))
						{
							m_workArray[143] = (selection = 1);
							m_workArray[144] = 1;
							m_workArray[145] = 0;
							selection = 5;
							lineupSetupPlayers(false);
						}
						if (((joystick & 4) != 0) && (m_workArray[144] == 1) && (oldselection == 5))
						{
							m_workArray[145] = (selection = 1);
							m_workArray[143] = 1;
							m_workArray[144] = 0;
							selection = 15;
							lineupSetupPlayers(false);
						}
						if (((joystick & 8) != 0) && (m_workArray[144] == 1) && (oldselection == 11))
						{
							m_workArray[143] = (selection = 1);
							selection = 11;
						}
						setSoftKeys(19, 8);
						m_workArray[143] = 0;
						m_workArray[160] = 3;
						m_workArray[161] = 5;
						if (selection == 0)
						{
							m_workArray[160] = 2;
						}
						if ((selection == 11) && (m_workArray[144] == 1))
						{
							m_workArray[161] = 4;
						}
						// && binds tighter than ||, so this reads selection < 5 || (selection > 11
						// && page 1): below 5 always clears m_workArray[222], above 11 only on
						// page 1.
						if ((selection < 5) || (selection > 11) && (m_workArray[144] == 1))
						{
							m_workArray[222] = 0;
						}
						else
						{
							m_workArray[222] = 1;
						}
					}
					else
					{
						onMenuAction(menusystemid, 0, joystick, oldselection);
						selection = oldselection;
					}
					break;

				case 30:
					if (selection == 0)
					{
						if (DDTextEntry.isTextInputActive())
						{
							setSoftKeys(19, 8);
						}
						else
						{
							setSoftKeys(75, 8);
						}
					}
					else
					{
						setSoftKeys(16, 8);
					}
					break;

				case 32:

					// Joystick bits 1 and 2 may not move from a team slot (0-7) onto items 8 and
					// up.
					if (((joystick & 3) != 0) && (oldselection < 8) && (selection >= 8))
					{
						selection = oldselection;
						m_cupTeamSlotSelected = selection;
					}
					if ((joystick & 4) != 0)
					{
						// Backward wraps 0 to 7 and 8 to 9; forward wraps 7 to 0 and 9 to 8, so
						// slots and the two extra items cycle separately.
						if (oldselection == 8)
						{
							selection = 9;
						}
						else if (oldselection == 0)
						{
							selection = 7;
						}
						if (selection < 8)
						{
							m_cupTeamSlotSelected = selection;
						}
					}
					else
					{
						if ((joystick & 8) != 0)
						{
							if (oldselection == 7)
							{
								selection = 0;
							}
							else if (oldselection == 9)
							{
								selection = 8;
							}
							if (selection < 8)
							{
								m_cupTeamSlotSelected = selection;
							}
						}
						else if (((joystick & 16) != 0) && (oldselection < 8))
						{
							m_cupTeamSlotSelected = oldselection;
							selection = 8;
						}
					}
					if ((selection <= 7) && (joystick != 0))
					{
						// Each cup screen holds 8 slots and m_cupTeamSelectScreen starts at 1, so
						// screen 2 slot 3 reads entry 11; -1 marks an empty slot.
						if (m_cupSelectedTeams[((m_cupTeamSelectScreen - 1) * 8) + selection] != -1)
						{
							// Entries pack the team in the low 8 bits and the league above them,
							// e.g. 0x0305 is league 3, team 5.
							int team = m_cupSelectedTeams[((m_cupTeamSelectScreen - 1) * 8) + selection] & 255;
							int league = m_cupSelectedTeams[((m_cupTeamSelectScreen - 1) * 8) + selection] >> 8;
							m_workArray[1] = team;
							m_workArray[0] = league;
							setupLeagueTeamNames(0, m_workArray[0], false);
							setupShirtColours(league, team, -1, -1, false, true, false);
							SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
							m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
							loadTeamBadges(0, league);
							m_menuTeamStats[0] = getTeamStats(league, team);
						}
					}

					break;

				case 33:
					if (selection == 1)
					{
						if (DDTextEntry.isTextInputActive())
						{
							setSoftKeys(19, 8);
						}
						else
						{
							setSoftKeys(75, 8);
						}
					}
					else
					{
						setSoftKeys(16, 8);
					}
					break;
				}
				break;
			}
		}
		return selection;
	}

	private static int onCreate(int menusysid, int startmenu)
	{
		try
		{


			switch (menusysid)
			{
			case 1:

				{
					int readPos = 0;
					String version = "1.0.2";

					try
					{
						{
							if (version != null)
							{

								// Each dot's index is stored in readPos, then skipped: "1.0.2"
								// yields 1, 0 and 2. A parse failure is ignored.
								m_midletVersion[0] = Integer.parseInt(version.substring(readPos, readPos = version.indexOf('.', readPos)));
								readPos++;
								m_midletVersion[1] = Integer.parseInt(version.substring(readPos, readPos = version.indexOf('.', readPos)));
								readPos++;

								m_midletVersion[2] = Integer.parseInt(version.substring(readPos, version.length()));

							}
							if ("1.0.1".endsWith("true"))
							{
								m_matchPredictorEnabled = true;
							}
						}
					}
					catch (Exception ex)
					{} // ignore
					try
					{
						// OutOfMemoryError is an Error, not an Exception, so it skips these
						// handlers and sets m_loadError.
						try
						{
							m_fixtures = new byte[12][2];
							m_kitColours = new int[2][10];
							m_shirtColours = new byte[2][51];
							m_smallshirtColours = new byte[39];
							m_formationPlayers = new int[11][2];
						}
						catch (Exception ex)
						{
						} // ignore

						try
						{


							for (int i = 0; i < 2; i++)
							{
								// -1 marks both badge slots as holding no league.
								m_teamBadgesLeagueID[i] = -1;
							}
							m_globalArray[0] = 0;
							m_globalArray[1] = 0;
							m_globalArray[3] = 1;
							m_globalArray[195] = 2;
							m_globalArray[4] = 0;
							m_globalArray[2] = m_selectedLanguage;
							m_globalArray[10] = 1;
							readMenuDataRMS(1);
							// Sound and vibration entries are taken from the current device state
							// after the stored data is read, then saved back.
							if (GameImpl.soundIsEnabled())
							{
								m_globalArray[0] = 0;
							}
							else
							{
								m_globalArray[0] = 1;
							}
							if (m_vibrationFlag == 1)
							{
								m_globalArray[1] = 0;
							}
							else if (m_vibrationFlag == 0)
							{
								m_globalArray[1] = 1;
							}

							writeMenuDataRMS(1);


							if (m_globalArray[205] == 1)
							{
								m_resourceImages[4] = null;
								m_resourceImages[4] = createBackgroundImage("/mbg.png", true);
								m_resourceImages[19] = null;
								m_resourceImages[19] = createBackgroundImage("/t_header.png", false);
								setupMagicFontPal();
							}
						}
						catch (Exception ex)
						{
							GameImpl.m_loadError = 1;
						}
						break;
					}
					catch (OutOfMemoryError oom)
					{
						//Out of memory:
						GameImpl.m_loadError = 1;
					}
					catch (Error err)
					{
						//Unknown error:
						GameImpl.m_loadError = 1;
					}
				}
				break;

			case 2:

				try
				{
					readMenuDataRMS(1);
				}
				catch (Exception ex)
				{
					GameImpl.m_loadError = 1;
				}
				catch (OutOfMemoryError oom)
				{
					//Out of memory:
					GameImpl.m_loadError = 1;
				}
				catch (Error err)
				{
					//Unknown error:
					GameImpl.m_loadError = 1;
				}
				break;

			case 3:
				try
				{
					readMenuDataRMS(3);
					if (GameImpl.soundIsEnabled())
					{
						m_globalArray[0] = 1;
					}
					else
					{
						m_globalArray[0] = 0;
					}
					if (m_vibrationFlag == 0)
					{
						m_globalArray[16] = 1;
					}
					else
					{
						m_globalArray[16] = 0;
					}
				}
				catch (Exception ex)
				{
					GameImpl.m_loadError = 1;
				}
				catch (OutOfMemoryError oom)
				{
					//Out of memory:
					GameImpl.m_loadError = 1;
				}
				catch (Error err)
				{
					//Unknown error:
					GameImpl.m_loadError = 1;
				}
				break;
			}
		}
		catch (OutOfMemoryError oom)
		{
			GameImpl.m_loadError = 1;
		}
		catch (Error err)
		{
			GameImpl.m_loadError = 1;
		}
		return startmenu;
	}
}
