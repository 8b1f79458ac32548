package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants
{
	public static int m_currMenu;
	private static int m_drawNumber;
	private static int[][] m_formationPlayers;
	public static int[] m_globalArray;
	private static int m_horOffset;
	public static SDKGraphics m_menuGraphics;
	public static int m_menuMatchType;
	public static int m_menuRefreshCount;
	public static int m_menuSeasonType;
	private static int m_offsetDraw;
	private static int m_playerWidth;
	public static DDImage[] m_resourceImages;
	private static int m_resultsIndex;
	private static int m_resultsOffsetDraw;
	public static SDKString m_s_codedTextArray[][];
	public static int[] m_seasonStorage;
	private static boolean m_selected;
	private static int m_selection;
	public static int m_shirts[];
	public static int m_workArray[];
	private static int[][] m_menuTeamStats;
	private static int[] m_menuPlrStats;
	public static int m_selectedLanguage;
	private static int[] m_ingameBeAProPoints;
	private static int[] m_menuBeAProPoints;
	private static int[] m_menuBeAProStatIncrease;
	private static byte[] m_textEntry;
	private static int m_textEntryLen;
	private static byte[] m_cupStorage;

	/**
	 * Repositions posarray[0..1] for widget id inside area posarray[4..7] and draws custom
	 * widgets. Always returns true.
	 */
	private static boolean onPositionOverride(int menusystemid, int[] posarray, int id)
	{
		int x = posarray[0];
		int y = posarray[1];
		int w = posarray[2];
		int h = posarray[3];
		boolean ret = true;
		// The results offset carries over between calls only while menu system 1 shows menu 26
		// past its first results row.
		if ((menusystemid != 1) || (m_currMenu != 26) || (m_resultsIndex == 0))
		{
			m_resultsOffsetDraw = 0;
		}
		switch (menusystemid)
		{
		case 3:
			if (id == 35)
			{
				if (m_selected)
				{
					m_horOffset = 10;
				}
			}
			else if (id == 36)
			{
				m_horOffset = 0;
			}
			else if (id == 10)
			{
				int[] player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][GameAI.m_manOfTheMatch];
				// Repacks player[53] into the draw colour word: bits 5-6 move to 9-10, the team
				// goes into bit 8, and bits 0-4 stay where they are.
				int colourData = (player[53] >> 5 & 3) << 9 | GameLogic.getPlayerTeam() << 8 | (player[53] >> 3 & 3) << 3 | (player[53] >> 1 & 3) << 1 | player[53] & 1;
				GameRender.playerDraw(m_menuGraphics, x - GameRender.m_playerWidth + w / 2, y, 131, colourData, false);
			}
			break;

		case 1:
			if (id == 47)
			{
				if (m_workArray[m_resultsIndex + 74] == 0)
				{
					// An x of 5000 lies far outside the 480-wide clip, which hides this and later
					// rows.
					m_resultsOffsetDraw = 5000;
				}

				m_resultsIndex++;
			}
			if (id == 35)
			{
				if (m_selected)
				{
					m_horOffset = 15;
				}
			}
			else if (id == 36)
			{
				m_horOffset = 0;
			}
			else if (id == 40)
			{
				cupDrawTree(m_menuGraphics);
			}
			else if (id == 42)
			{
				m_menuGraphics.setClip(0, 0, 480, 320);
				int DIV;
				if (m_seasonStorage[207] == 2)
				{
					DIV = 3;
				}
				else
				{
					// m_seasonStorage[3] must be at least 2 here, or DIV is zero.
					DIV = m_seasonStorage[3] - 1;
				}
				if (m_seasonStorage[207] != 2)
				{
					m_menuGraphics.setColor(-13661639);
					if (m_globalArray[71] == 1)
					{
						// Highlights three of the DIV segments, starting at segment ((n-1)>>1)-1.
						// Example: n 9 gives DIV 8, starting at segment 3 and covering 3w/8.
						int xoffs = x + (((m_seasonStorage[3] - 1 >> 1) - 1) * w / (m_seasonStorage[3] - 1));
						int width = x + (((m_seasonStorage[3] - 1 >> 1) - 1 + 3) * w / (m_seasonStorage[3] - 1)) - xoffs;
						m_menuGraphics.fillRect(xoffs, y + 1, width + 1, h - 1);
					}
				}
				if (m_seasonStorage[207] == 1)
				{
					if (m_globalArray[72] == 1)
					{
						m_menuGraphics.setColor(-13661639);
						m_menuGraphics.fillRect(x, y, w, h);
					}
				}
				m_menuGraphics.setColor(-11776);
				// Progress bar. Example: 1 of DIV 3 over w 90 fills 30 pixels.
				int width = m_seasonStorage[201] * w / DIV;
				m_menuGraphics.fillRect(x, y + 3 + 1, width + 1, h - 6 - 1);
				m_menuGraphics.setColor(-4209720);
				m_menuGraphics.drawRoundRect(x, y, w, h, 5, 5);
				m_menuGraphics.setColor(-4209720);
				// Draws DIV-1 inner tick marks, 3 pixels long at top and bottom.
				for (int loop = 0; loop < DIV - 1; loop++)
				{
					int xoffs = x + (w * (loop + 1) / DIV);
					m_menuGraphics.drawLine(xoffs, y, xoffs, y + 3);
					m_menuGraphics.drawLine(xoffs, y + h, xoffs, y + h - 3);
				}
			}
			else if (id == 41)
			{
				m_menuGraphics.setClip(x, y, w, h);
				m_resourceImages[31].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
				for (int loop = 1; loop < 11; loop++)
				{
					int offs = 0;
					// Frame index is type*2, plus 1 for the type matching the chosen example
					// position.
					if (GameFormation.m_posFormationIndexExample[m_workArray[3]] == GameFormation.playerFormationPlayerTypes[GameFormation.m_posFormationExample[m_workArray[3]]][loop])
					{
						offs = 1;
					}
					m_resourceImages[32].drawFrame(m_menuGraphics, x + m_formationPlayers[loop][0], y + m_formationPlayers[loop][1], m_formationPlayers[loop][2] * 2 + offs, 0, 3, 0);
				}
			}
			else if (id == 43)
			{
				// Each id 43 widget handles the stat at m_drawNumber and then advances it, so
				// consecutive bars show consecutive stats. Pending points move into the bar at
				// most 2 per frame.
				int statval = m_globalArray[m_drawNumber + 39];
				if (m_globalArray[m_drawNumber + 33] != 100)
				{
					if (m_ingameBeAProPoints[m_drawNumber] > m_menuBeAProPoints[m_drawNumber])
					{
						if (m_ingameBeAProPoints[m_drawNumber] > m_menuBeAProPoints[m_drawNumber] + 2)
						{
							m_menuBeAProPoints[m_drawNumber] += 2;
						}
						else
						{
							m_menuBeAProPoints[m_drawNumber] = m_ingameBeAProPoints[m_drawNumber];
						}
						// Keeps the menu redrawing while points are still animating.
						m_menuRefreshCount = 1;
					}
					// On rollover the stat rises by one, capped at 100, and the surplus carries
					// forward. Example: base 60, menu 40, in-game 45 gives in-game 5, menu 0 and
					// base 0, so the next frames refill from empty.
					if (m_menuBeAProPoints[m_drawNumber] + statval > 99)
					{
						m_globalArray[m_drawNumber + 33] = DDMath.min(m_globalArray[m_drawNumber + 33] + 1, 100);
						m_ingameBeAProPoints[m_drawNumber] -= m_menuBeAProPoints[m_drawNumber];
						m_menuBeAProPoints[m_drawNumber] -= (100 - statval);
						if (m_globalArray[m_drawNumber + 33] == 100)
						{
							m_menuBeAProPoints[m_drawNumber] = 100;
						}
						m_globalArray[m_drawNumber + 39] = 0;
						setupValueInCodedArray(1, m_drawNumber + 6, m_globalArray[m_drawNumber + 33]);
						m_menuBeAProStatIncrease[m_drawNumber]++;
						m_s_codedTextArray[1][m_drawNumber] = new SDKString("+" + m_menuBeAProStatIncrease[m_drawNumber]);
					}
				}
				else
				{
					m_globalArray[m_drawNumber + 33] = 100;
					m_menuBeAProPoints[m_drawNumber] = 100;
				}
				statval += m_menuBeAProPoints[m_drawNumber];
				int barWidth = statval * w / 100;
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_menuGraphics.setColor(-16777216);
				m_menuGraphics.fillRect(x, y, w, h);
				m_menuGraphics.setColor(-6220015);
				m_menuGraphics.fillRect(x, y, barWidth, h);
				m_menuGraphics.setColor(-4209978);
				m_menuGraphics.drawRect(x, y, w, h);
				m_drawNumber++;
			}
			else if ((id == 44) || (id == 45))
			{
				int[] points = new int[12];
				int dir = 0;
				int posx_middle = x + (w >> 1) - 1;
				int posy_middle = y + (h >> 1) - 1;
				// Maps draw order to vertex slots so each +dir/-dir pair fills opposite vertices,
				// 3/0, 4/1 and 5/2. Slots 0-5 are then joined in order to close the hexagon. Slot
				// 1 of this table stays 0.
				int[] statlookup = new int[6];
				statlookup[0] = 3;
				statlookup[2] = 4;
				statlookup[3] = 1;
				statlookup[4] = 5;
				statlookup[5] = 2;
				int num = 0;
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_resourceImages[27].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
				m_resourceImages[27].drawFrame(m_menuGraphics, x, y, m_selectedLanguage + 1, 0, 20, 0);
				if (id == 44)
				{
					m_menuGraphics.setColor(-1385972);
					int idx;
					if (m_currMenu == 38)
					{
						idx = 56;
					}
					else
					{
						idx = 62;
					}
					for (int loop = 0; loop < 3; loop++)
					{
						for (int initial = 0; initial < 2; initial++)
						{
							int stat = statlookup[num];
							int st = m_globalArray[idx + stat];
							st = DDMath.min(st, 100);
							// Maps a stat of 40..100 onto 0..28 pixels, and anything below 40
							// gives 0. Example: 70 gives 30*28/60 = 14.
							int len = (DDMath.max(st, 40) - 40) * 28 / 60;
							if (initial == 0)
							{
								dir = 1;
							}
							else
							{
								dir = -1;
							}
							points[stat * 2 + 0] = (((DDMath.sin(loop * 42) * len >> 16) * dir) + posx_middle);
							// len is overwritten here, so the x coordinate must be computed first
							// from the unscaled length.
							len = len * DDMath.cos(loop * 42) >> 16;
							points[stat * 2 + 1] = ((len * dir) + posy_middle);
							num++;
						}
					}
					for (int loop = 0; loop < 6; loop++)
					{
						int x1 = points[loop * 2];
						int y1 = points[loop * 2 + 1];
						int x2;
						int y2;
						if (loop == 5)
						{
							x2 = points[0];
							y2 = points[1];
						}
						else
						{
							x2 = points[(loop + 1) * 2];
							y2 = points[(loop + 1) * 2 + 1];
						}
						m_menuGraphics.drawLine(x1, y1, x2, y2);
					}
					m_menuGraphics.setColor(-15994126);
					int num1 = 0;
					for (int loop = 0; loop < 3; loop++)
					{
						for (int initial = 0; initial < 2; initial++)
						{
							int stat = statlookup[num1];
							int st = m_globalArray[stat + 33];
							st = DDMath.min(st, 100);
							int len = (DDMath.max(st, 40) - 40) * 28 / 60;
							if (initial == 0)
							{
								dir = 1;
							}
							else
							{
								dir = -1;
							}
							points[stat * 2 + 0] = (((DDMath.sin(loop * 42) * len >> 16) * dir) + posx_middle);
							len = len * DDMath.cos(loop * 42) >> 16;
							points[stat * 2 + 1] = ((len * dir) + posy_middle);
							num1++;
						}
					}
					for (int loop = 0; loop < 6; loop++)
					{
						int x1 = points[loop * 2];
						int y1 = points[loop * 2 + 1];
						int x2;
						int y2;
						if (loop == 5)
						{
							x2 = points[0];
							y2 = points[1];
						}
						else
						{
							x2 = points[(loop + 1) * 2];
							y2 = points[(loop + 1) * 2 + 1];
						}
						m_menuGraphics.drawLine(x1, y1, x2, y2);
					}
				}
				else
				{
					int numteams = 1;
					if (m_currMenu == 17 || m_currMenu == 45)
					{
						numteams = 2;
					}
					// Menu 0 with selection above 1 shows one player's stats, taken from column
					// blocks of m_workArray indexed by selection-2.
					int[] stats = m_menuTeamStats[0];
					if (m_currMenu == 0)
					{
						if (m_selection > 1)
						{
							m_menuPlrStats[0] = m_workArray[33 + (m_selection - 2)];
							m_menuPlrStats[1] = m_workArray[44 + (m_selection - 2)];
							m_menuPlrStats[2] = m_workArray[55 + (m_selection - 2)];
							m_menuPlrStats[3] = m_workArray[66 + (m_selection - 2)];
							m_menuPlrStats[4] = m_workArray[55 + (m_selection - 2)];
							m_menuPlrStats[5] = m_workArray[55 + (m_selection - 2)];
							stats = m_menuPlrStats;
						}
					}
					for (int teamnum = 0; teamnum < numteams; teamnum++)
					{
						if (m_currMenu != 0 || m_selection <= 1)
						{
							stats = m_menuTeamStats[teamnum];
						}
						// Treating the shirt as 0xRRGGBB, the second colour is used when blue
						// exceeds red and green exceeds blue.
						if (((m_shirts[teamnum * 2] & 255) > m_shirts[teamnum * 2] >> 16) && ((m_shirts[teamnum * 2] >> 8 & 255) > (m_shirts[teamnum * 2] & 255)))
						{
							m_menuGraphics.setColor(-16777216 | m_shirts[teamnum * 2 + 1]);
						}
						else
						{
							m_menuGraphics.setColor(-16777216 | m_shirts[teamnum * 2]);
						}
						int num1 = 0;
						for (int loop = 0; loop < 3; loop++)
						{
							for (int initial = 0; initial < 2; initial++)
							{
								int stat = statlookup[num1];
								// Team stats of 0..90 map onto 0..28 pixels.
								int len = (stats[num1] - 0) * 28 / 90;
								int i;
								if (initial == 0)
								{
									i = 1;
								}
								else
								{
									i = -1;
								}
								points[stat * 2 + 0] = (((DDMath.sin(loop * 42) * len >> 16) * i) + posx_middle);
								len = len * DDMath.cos(loop * 42) >> 16;
								points[stat * 2 + 1] = ((len * i) + posy_middle);
								num1++;
							}
						}
						for (int loop = 0; loop < 6; loop++)
						{
							int x1 = points[loop * 2];
							int y1 = points[loop * 2 + 1];
							int x2;
							int y2;
							if (loop == 5)
							{
								x2 = points[0];
								y2 = points[1];
							}
							else
							{
								x2 = points[(loop + 1) * 2];
								y2 = points[(loop + 1) * 2 + 1];
							}
							// The integer part of sin/cos gives a one-pixel offset, so a second
							// line thickens the outline.
							int addX1 = DDMath.sin(loop * 42) >> 16;
							int addY1 = DDMath.cos(loop * 42) >> 16;
							int addX2;
							int addY2;
							if (loop == 5)
							{
								addX2 = DDMath.sin(0) >> 16;
								addY2 = DDMath.cos(0) >> 16;
							}
							else
							{
								addX2 = DDMath.sin(loop * 42) >> 16;
								addY2 = DDMath.cos(loop * 42) >> 16;
							}
							m_menuGraphics.drawLine(x1, y1, x2, y2);
							m_menuGraphics.drawLine(x1 + addX1, y1 + addY1, x2 + addX2, y2 + addY2);
						}
					}
				}
			}
			if (id == 1)
			{
				// Centres vertically inside the area, with posarray[4..7] holding the area's x, y,
				// w and h.
				posarray[0] = (short)posarray[4];
				posarray[1] = (short)((posarray[5] + posarray[7] / 2) - posarray[3] / 2);
			}
			if ((id >= 2) && (id <= 11))
			{
				// m_formationsList[f][0] is the row count and the entries after it are players per
				// row. This walks the rows to find the row and the 1-based slot in it. Example:
				// rows 4,4,2 and id 7 become id 6, row 1, slot 2 of 4.
				int numrows = GameFormation.m_formationsList[m_workArray[1]][0];
				int playersinrow = 0;
				int plrmax = 0;
				int plrrow = 0;
				id--;
				for (int loop = 0; loop < numrows; loop++)
				{
					if (id > GameFormation.m_formationsList[m_workArray[1]][loop + 1])
					{
						id -= GameFormation.m_formationsList[m_workArray[1]][loop + 1];
						plrrow++;
					}
					else
					{
						playersinrow = id;
						plrmax = GameFormation.m_formationsList[m_workArray[1]][loop + 1];
						break;
					}
				}
				// Spread the rows evenly across the width and the players evenly along their row
				posarray[0] = (short)(posarray[4] + (plrrow + 1) * 32015 / (numrows + 1) * posarray[6] / 32015);
				posarray[1] = (short)(posarray[5] + playersinrow * 24622 / (plrmax + 1) * posarray[7] / 24622);
				m_menuGraphics.setClip(0, 0, 240, 320);
				m_menuGraphics.setColor(-65536);
				m_menuGraphics.drawRect(posarray[0], posarray[1], 1, 1);
				// Raises the element so it sits centred vertically on the computed point.
				posarray[1] -= posarray[3] / 2 - 1;
			}
			if (id == 30)
			{
				posarray[0] = (short)(posarray[4] + (posarray[6] - posarray[2]) / 2);
				posarray[1] = (short)(posarray[5] + (posarray[7] - posarray[3]) / 4);
				if (m_workArray[1] == 4)
				{
					posarray[1] -= (short)((posarray[7] - posarray[3]) / 6);
				}
				if (m_workArray[1] == 3)
				{
					posarray[1] -= (short)((posarray[7] - posarray[3]) / 8);
				}
			}
			else if (id == 31)
			{
				posarray[0] = (short)(posarray[4] + (posarray[6] - posarray[2]) / 2);
				posarray[1] = (short)(posarray[5] + (posarray[7] - posarray[3]) * 3 / 4);
				if (m_workArray[1] == 4)
				{
					posarray[1] += (short)((posarray[7] - posarray[3]) / 4);
				}
				if (m_workArray[1] == 3)
				{
					posarray[1] += (short)((posarray[7] - posarray[3]) / 8);
				}
			}
			else if (id == 32)
			{
				posarray[0] = (short)(posarray[4] + (posarray[6] - posarray[2]) * 3 / 4);
				posarray[1] = (short)(posarray[5] + (posarray[7] - posarray[3]) / 2);
				if (m_workArray[1] == 3)
				{
					posarray[0] -= (short)((posarray[6] - posarray[2]) / 8);
				}
			}
			if (m_workArray[1] == 1)
			{
				if ((id >= 30) && (id <= 32))
				{
					posarray[0] -= (short)((posarray[6] - posarray[2]) / 8);
				}
			}
			break;
		}
		// This overrides any x set above.
		if (m_resultsOffsetDraw > 0) 
			posarray[0] = m_resultsOffsetDraw;

		if (m_horOffset > 0) 
			posarray[0] += m_offsetDraw;

		// Slides the element right one pixel per call up to m_horOffset, asking for a redraw each
		// step. m_offsetDraw is never reduced here.
		if (m_offsetDraw < m_horOffset)
		{
			m_offsetDraw++;
			m_menuRefreshCount = 1;
		}
		
		return ret;
	}

	private static void gotoLeagueMode()
	{
		GameLogic.m_gameMode = 1;
		m_globalArray[194] = 2;
		// A failed load clears storage, so [200] reads 0 and a new season starts.
		if (!loadSeasonData())
		{
			for (int loop = 0; loop < 256; loop++) m_seasonStorage[loop] = 0;
		}
		if ((m_menuSeasonType == 2) && (m_seasonStorage[200] == 1) && (m_seasonStorage[207] == 2))
		{
			cupLoadData();
		}
		// A nonzero m_seasonStorage[200] resumes on menu 11.
		if (m_seasonStorage[200] == 0)
		{
			resetSeasonPlayerData(true);
			if (m_menuSeasonType == 1)
			{
				setMenu(16);
			}
			else
			{
				m_seasonStorage[200] = 1;
				resetSeasonPlayerData(true);
				for (int loop = 0; loop < 256; loop++) m_seasonStorage[loop] = 0;
				saveSeasonData();
				setMenu(30);
			}
		}
		else
		{
			setMenu(11);
		}
	}

	/**
	 * Clears the 16-byte name entry. A zero m_cupStorage[25] starts a fresh cup on menu 33,
	 * otherwise the cup resumes on menu 11.
	 */
	private static void gotoCupMode()
	{
		m_textEntryLen = 0;
		for (int loop = 0; loop < 16; loop++)
		{
			m_textEntry[loop] = 0;
		}
		m_menuMatchType = 5;
		GameLogic.m_gameMode = 1;
		m_globalArray[194] = 4;
		cupLoadData();
		if (m_cupStorage[25] == 0)
		{
			resetSeasonPlayerData(true);
			setMenu(33);
		}
		else
		{
			setMenu(11);
		}
	}
}
