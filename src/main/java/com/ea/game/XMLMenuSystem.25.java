package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants
{
	public static int[] m_globalArray;
	public static int[] m_gmodePlayerStats;

	private static int m_compiledDataFonts;
	private static byte[] m_compiledData;
	private static SDKImage m_shadedBackgroundStippleImage;
	private static SDKImage m_shadedBackgroundStippleImageBl;

	public static int m_menuTextBlockNumLines;
	public static int m_menuSystemID;
	public static int m_menuRefreshCount;
	public static DDImage[] m_resourceImages;
	private static int[] m_ingameBeAProPoints;
	private static int[] m_menuBeAProPoints;
	private static int[] m_kitChoice;
	public static int[] m_seasonStorage;
	private static byte[] m_teamData;

	public static SDKString[][] m_s_codedTextArray;

	public static int m_font;
	private static int m_palette;
	public static SDKString tmpBuffer;
	public static SDKString m_tempChars;

	private static int[][] m_leagueLookup;

	private static boolean m_goalScorerResetScroller[];
	private static SDKString m_goalScorerPreviousGoalSDKString[];
	private static SDKString m_goalScorerSDKString[];
	private static int m_goalScorerStringStorage[][];

	/**
	 * stringdata slots: 0 x, 1 y, 2 visible character or line count, 3 first visible index, 4
	 * direction, 5 frames per pixel, 6 start delay countdown, 7 set to 1 once text fits without
	 * scrolling. Slot 2 is not cleared here, so it must be 0 on entry for a fresh count.
	 */
	public static void scrollTextSetup(int[] stringdata, int direction, int x, int y, int w, int h, SDKString string, int font, int framesperpixel, int initialframedelay)
	{
		int strh = 0;
		stringdata[7] = 0;
		stringdata[4] = direction;
		stringdata[5] = framesperpixel;
		stringdata[6] = initialframedelay;

		// m_font caches the active font so it is only switched on change; setup always selects
		// palette 0.
		if(m_font != font)
		{
			m_resourceImages[m_compiledData[m_compiledDataFonts + (font * 6) + 0] & 0xFF].setEAFont(0);
			m_palette = 0;
			m_font = font;
		}

		switch(direction)
		{
			case 3: // right to left

				stringdata[1] = y;
				// Text starts 20 pixels past the right edge. Characters are counted until they
				// span w plus 40, a 20 pixel margin on each side.
				stringdata[0] = x + w + 20;
				stringdata[3] = 0;

				if (string.length() == 0)
					break;

				int strw;

				do
				{
					stringdata[2]++;
					strw = SDKUtils.getSubStringSize(string, stringdata[3], stringdata[2]);
				}
				while (strw < w + 40 && stringdata[2] < string.length() );

			break;

			case 2: // bottom to top

				// Fills m_menuTextBlockNumLines, which bounds the line count below.
				calcLineWrap(font,string, 0, string.length(), w, h);

				int dirIndex = 0;
				stringdata[dirIndex] = x;
				stringdata[1] = y;

				int startIndex = 0;
				stringdata[3] = startIndex;

				if (string.length() == 0)
					break;

				do
				{
					stringdata[2]++;
					strh += getMenuFontHeight(font);
				}
				while (strh < h + 40 && stringdata[2] < m_menuTextBlockNumLines );

			break;
			default:
			break;
		}
	}
	public static void scrollTextDraw(SDKGraphics g, int x, int y, int w, int h, SDKString string, int font, int palette, int[] stringData, int framesperpixel, int initialframedelay)
	{
		if (string.length() != 0)
		{
			DDImage.landscapeSetClip(g, x, y, w, h);
			boolean scroll;

			int strw = m_font;
			if(strw != font)
			{
				m_resourceImages[m_compiledData[m_compiledDataFonts + (font * 6) + 0] & 0xFF].setEAFont(palette);
				m_palette = palette;
				m_font = font;
			}

			switch(stringData[4])
			{
				case 2: // bottom to top
					scroll = false;

					if(stringData[6] <= 0)
					{
						// Scrolls only when there are more lines than fit in h plus one partial
						// line; otherwise it sets stringData[7].
						if(stringData[2] > (h / getMenuFontHeight(font)) + 1)
						{
							if(GameRender.m_currentFrame % stringData[5] == 0)
								scroll = true;

							// Master state 7 holds the scroller still.
							if(GameImpl.m_masterState == 7)
								scroll = false;
						}
						else
							stringData[7] = 1;
					}
					else
						stringData[6] -= 1;

					if(scroll)
					{
						// Once the top line is 20 pixels above the area it is dropped: the start
						// index moves on a line and y moves down a line height, so the text stays
						// put. While lines remain the window keeps its size; at the end it
						// shrinks.
						if(stringData[1] < (y - 20) && (stringData[3] + stringData[2]) < m_menuTextBlockNumLines)
						{
							int yIndex = 1;
							stringData[yIndex] += getMenuFontHeight(font);
							stringData[3]++;
						}
						else if(stringData[1] < (y - 20))
						{
							stringData[1] += getMenuFontHeight(font);
							stringData[3]++;
							stringData[2]--;
						}
					}

					drawMenuTextBlock(g, stringData[3], stringData[2], stringData[0], stringData[1], font, string, palette, 20, false);

					if(scroll)
						stringData[1]--;
				break;
				case 3: // right to left

					// The count reaches 0 after the last character has scrolled off, so setup
					// restarts the text from the right.
					if (stringData[2]== 0)  //fail safe
						scrollTextSetup(stringData, stringData[4], x, y, w, h, string, font, framesperpixel, initialframedelay);

					if(stringData[0] < (x - 20) &&   stringData[3] + stringData[2] < string.length())
					{
						stringData[0] += SDKUtils.getSubStringSize(string, stringData[3], 1);
						stringData[3]++;
					}
					else if(stringData[0] < (x - 20))
					{
						stringData[0] += SDKUtils.getSubStringSize(string, stringData[3], 1);
						stringData[3]++;
						stringData[2]--;
					}

					drawMenuTextExternal(g, stringData[0], y, font, string, stringData[3], stringData[2], palette, 255, 20);

					// Horizontal text moves one pixel every frame; framesperpixel is only used by
					// setup here.
					stringData[0] -= 1;
				break;
				default:
				break;
			}
			m_menuRefreshCount = 1;
		}
	}

	public static void drawXRepeat(SDKGraphics g, DDImage img, int frame, int x, int y, int w)
	{
		int width = img.getFrameWidth(frame);
		img.getFrameHeight(frame);

		int oldY = g.getClipY();
		// The clip runs from the current clip top down to y 320 and stops at x+w, cutting off the
		// last tile.
		DDImage.landscapeSetClip(g, x, oldY, w, 320 - oldY );

		for( int i = x; i < x + w; i += width)
		{
            img.drawFrame(g, i, y, frame, 0,20, 0);
		}
	}

    /**
     * Draws a 3x3 grid of frames from img over a w by h area, repeating the
     * middle row and middle column to fill the space. The centre cell uses frame -1.
     */
	public static void drawGridRepeat(SDKGraphics g, DDImage img, int x, int y, int w, int h, int numX, int numY)
	{
		//assume numX == numy == 3
		int widths[] = new int[3];
		int heights[]= new int[3];
		int height = 0;
		int frames[] = new int[]
		{
			0, 1, 2,
			3, -1,4,
			5, 6, 7
		};

		int oldy = DDImage.landscapeGetClipY(g);

		for( int i = 0; i < numX; i++)
		{
			// Both widths and heights are read from frames 0-2, the top row.
			widths[i] = img.getFrameWidth(i);
		}

		for( int i = 0; i < numY; i++)
		{
			heights[i] = img.getFrameHeight(i);
		}

		int yp = y;
		for( int j = 0; j < numY; j++)
		{
			int yrep = 1;
			if(j == 1)
				yrep = (h - (heights[0] + heights[2]))/ heights[1] + 1;
			for( ; yrep >0; yrep--)
			{
				int xp = x;
				for( int k = 0; k < numX; k++)
				{
					int xrep = 1;
					if(k == 1)	//column for stretch
					{
						xrep = ( w - (widths[0] + widths[2]) ) / widths[1] + 1;
					}
					int clipW = widths[k];
					if(j == 1 && yp + heights[j] > y + h - heights[2])
						height = (y + h - heights[2]) - yp;
					else
						height = heights[j];

					for( ; xrep > 0; xrep--)
					{
						if(k == 1 && xp + widths[k] >= x + w - widths[2])
						{
							clipW = x + w - widths[2] - xp;
						}
						int clipY = yp;
						int clipH = height;
						// Tiles starting above the clip top found on entry are trimmed, so nothing
						// is drawn above it.
						if(yp < oldy)
						{
							clipY = oldy - yp;
							clipH -= clipY;
							clipY = oldy;
						}
						DDImage.landscapeSetClip(g, xp, clipY, clipW, clipH );
						img.drawFrame(g, xp, yp, frames[j * 3 + k], 0, 20, 0);
						xp += widths[k];
					}
					if(k == 1)	//column for stretch
					{
						// Puts the right column flush with the right edge, whatever width the last
						// stretched tile was clipped to.
						xp = x + w - widths[2];
					}
				}

				// height holds this row's height, cut short for the last stretched tile, so the
				// next row starts right below.
				yp += height;
			}
			if(j == 1)	//row for stretch
			{
				yp = y + h - heights[2];
			}
		}
	}

	private static void drawConnector(SDKGraphics g, int startX, int startY, int midX, int midY, int endX, int endY)
	{
		g.setColor(0xFF767686);
		g.drawLine(startX, startY, midX, startY);
		g.setColor(0xFFD8D8E6);
		// A light line one pixel above and right of each dark line gives a bevelled edge.
		g.drawLine(startX, startY - 1, midX + 1, startY - 1);
		if(startY != endY)
		{
			g.setColor(0xFF767686);
			g.drawLine(midX, startY, midX, endY);
			g.drawLine(midX, endY, endX, endY);
			g.setColor(0xFFD8D8E6);
			g.drawLine(midX + 1, startY - 1, midX + 1, endY + 1);
			g.drawLine(midX + 1, endY + 1, endX, endY + 1);
		}
	}

	//fast approx of accurate 24 bit luminance algorithm
	private static int calculateBrightness(int r, int g, int b)
	{
		// The weights add up to 255 and the shift divides by 256, so pure white gives 254, not
		// 255.
		return (54 * r + 183 * g + 18 * b) >> 8;
	}

	private static void reduceBrightness(byte[] rgb)
	{
		int r_bright = (int)(rgb[0] & 0xFF) * 54;
		int g_bright = (int)(rgb[1] & 0xFF) * 183;
		int b_bright = (int)(rgb[2] & 0xFF) * 18;

		//3/4's brightness
		r_bright = (r_bright * 3)/4;
		g_bright = (g_bright * 3)/4;
		b_bright = (b_bright * 3)/4;

		// Each weight is applied and then divided out again, so the net effect is each channel
		// scaled to 3/4 with truncation. For example, 200 gives 10800, then 8100, then 150.
		rgb[0] = (byte)(r_bright / 54);
		rgb[1] = (byte)(g_bright / 183);
		rgb[2] = (byte)(b_bright / 18);
	}

	public static void shirtsReset()
	{
		m_kitChoice[0] = 0; // kit0
		m_kitChoice[1] = 0; // kit0
	}

	public static void goalScorerLoad()
	{
		int t;
		m_goalScorerSDKString            = new SDKString[2];
		m_goalScorerPreviousGoalSDKString= new SDKString[2];
		m_goalScorerStringStorage        = new int[2][8];
		m_goalScorerResetScroller        = new boolean[2];

		for (t = 0; t < 2; t++)
		{
			m_goalScorerSDKString[t] = new SDKString(1024,0);
			m_goalScorerSDKString[t].setLength(0);
			m_goalScorerResetScroller[t] = false;

			m_goalScorerPreviousGoalSDKString[t] = new SDKString(1024,0);
			m_goalScorerPreviousGoalSDKString[t].setLength(0);
		}
	}

	public static void goalScorerInit()
	{
		int t, s;
		for (t = 0; t < 2; t++)
		{
			m_goalScorerSDKString[t].setLength(0);
			m_goalScorerResetScroller[t] = false;

			m_goalScorerPreviousGoalSDKString[t].setLength(0);
			for (s = 0; s < 8; s++)
			{
				m_goalScorerStringStorage[t][s] = 0;
			}
		}
	}

	public static void goalScorerAddToScrollText()
	{
		if (GameAI.m_goalScorer == null)
			return;

		int t = GameAI.m_goalScorer[12];

		if (GameLogic.m_matchSubState == 9) // Own goal
		{
			// An own goal is listed under the other side; the team index is 0 or 1.
			t ^= 0x01;
		}

		if (m_goalScorerSDKString[t].length() > 0)
		{
			m_goalScorerSDKString[t].append(",  ");
		}

		m_goalScorerSDKString[t].append(getPlayerName(GameAI.m_goalScorer));

		for (int x = 0; x < 2; x++)
		{
			// Rebuilt on every goal, so these hold only the latest goal on the scorer's side and
			// leave the other side empty.
			m_goalScorerPreviousGoalSDKString[x] = new SDKString(500, 0);
			m_goalScorerPreviousGoalSDKString[x].setLength(0);
			if (x == t)
				m_goalScorerPreviousGoalSDKString[x].append(getPlayerName(GameAI.m_goalScorer));
		}

		if (GameLogic.m_matchSubState == 9)
		{
			m_goalScorerSDKString[t].append(" (");
			getMenuString(m_tempChars, 0, 437, 15);
			m_goalScorerSDKString[t].append(m_tempChars);
			m_goalScorerSDKString[t].append(")");

			m_goalScorerPreviousGoalSDKString[t].append(" (");
			getMenuString(m_tempChars, 0, 437, 15);
			m_goalScorerPreviousGoalSDKString[t].append(m_tempChars);
			m_goalScorerPreviousGoalSDKString[t].append(")");
		}

		m_goalScorerSDKString[t].append(" ");
		m_goalScorerSDKString[t].append(GameRender.m_hudSdkStringMatchTime);

		m_goalScorerPreviousGoalSDKString[t].append(" ");
		m_goalScorerPreviousGoalSDKString[t].append(GameRender.m_hudSdkStringMatchTime);
	}

	public static void goalScorerResetScrollerToStartXPos()
	{
		for (int t = 0; t < 2; t++)
		{
			m_goalScorerResetScroller[t] = true;
		}
	}

    private static int setupEndOfSeasonText(int pos)
    {
        int textIndex = 1;

        if(m_seasonStorage[2]  == 0)
        {
            // The bottom three places: with m_seasonStorage[3] at 20, positions 18-20.
            if(pos > m_seasonStorage[3]-3)  //in bottom 3
            {
                // /2*2 rounds down to even, so 5 gives 4 here and 5 with the +1.
                getMenuString(m_s_codedTextArray[0][20],  0, 181, m_seasonStorage[1]/2*2+1);
                textIndex = 3;
            }else if(pos == 1){
                getMenuString(m_s_codedTextArray[0][20],  0, 181, m_seasonStorage[1]/2*2);
                textIndex = 0;
            }
        }else if(pos <= 3)
        {
            getMenuString(m_s_codedTextArray[0][20],  0, 181, m_seasonStorage[1]/2*2);
            textIndex = 2;
        }

        if(textIndex == 1) //build the ordinal position string
        {
            tmpBuffer.setLength(0);
            tmpBuffer.append(pos);
            int ordinal;
            // Strips tens until the value is 1-10: 23 becomes 13 and then 3, while 10 stays 10.
            for (ordinal = pos; ordinal > 10; ordinal -= 10)
            {
            }

            // Values 1-3 pick suffixes 0-2; every other value shares suffix 3.
            if(ordinal < 4)
            {
                getMenuString(m_tempChars, 0, 205, ordinal - 1);
                tmpBuffer.append(m_tempChars);
            }
            else
            {
                getMenuString(m_tempChars, 0, 205, 3);
                tmpBuffer.append(m_tempChars);
            }
            m_s_codedTextArray[0][20] = tmpBuffer.toSDKString();
        }

        return textIndex;
    }

	public static boolean isplayerSuitable(int tposition, int pposition, int lfriendly)
	{
		// lfriendly 2 accepts anyone, and 0 accepts only an exact match; tposition 0 accepts
		// anyone. With lfriendly 1, positions 1 and 3 also take pposition 2, and position 2 takes
		// any pposition but 0.
		if(lfriendly == 2 || (lfriendly==0 && pposition==tposition))
			return true;
		switch(tposition)
		{
			case 0:
				return true;
			case 3:
			case 1:
				if(lfriendly == 1 && (tposition == pposition || pposition == 2))
					return true;
				break;
			case 2:
				if(lfriendly == 1 && pposition != 0)
					return true;
		}
		return false;
	}


    public static void checkForEndOfSeason()
    {
        if (m_seasonStorage[201] >= (m_seasonStorage[3] - 1))
        {
            setupLeagueData();
            int i = getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]);
            int pos = getleaguePosition(i) + 1;

            int textIndex = setupEndOfSeasonText(pos);

            drawPopup(177, textIndex, 19, 9, 19, 0, -1, -1, 271);
        }
        else
        {
            setMenu(18);
        }
    }

	public static boolean startNextSeason()
	{
		boolean goodtogo;

		if (m_seasonStorage[201] >= (m_seasonStorage[3] - 1))
		{
			// Slot 4 counts seasons; after the fourth, slot 200 is cleared and saved, and false is
			// returned.
			if (m_seasonStorage[4] + 1 < 4)
			{
				m_seasonStorage[4]++;

				processPromotions();
				initLeague();
				setMenu(18);

				goodtogo = true;
			}
			else
			{
				m_seasonStorage[200] = 0;
                saveSeasonData();
				drawPopup(92, 0, 19, 9, 10, 0, -1, -1, 271);
				goodtogo = false;
			}
		}
		else
		{
			setMenu(18);
			goodtogo = true;
		}

		return goodtogo;
	}

	public static int seasonGetOriginalLeagueIdFromLookUp(int team)
	{
		// The low nibble is the league id; the bits above it are the team id.
		return m_leagueLookup[m_seasonStorage[2]][team] & 0x0F;
	}
	public static int seasonGetOriginalTeamIdFromLookUp(int team)
	{
		return m_leagueLookup[m_seasonStorage[2]][team] >> 4;
	}
	public static int seasonGetNewTeamIdFromSeasonLookUp(int oldteam)
	{
		for (int i = 0; i < 24; i++)
		{
			// oldteam packs the league in bits 8-15 and the team in bits 0-7, so 0x0305 is league
			// 3, team 5. Returns -1 when none of the 24 entries match.
			if ( seasonGetOriginalTeamIdFromLookUp(i) == (oldteam & 0x00FF) && seasonGetOriginalLeagueIdFromLookUp(i) == ((oldteam & 0xFF00) >> 8))
			{
				return i;
			}
		}
		return -1;
	}

	private static void updateBeaProPoints(){
		for (int i=0; i < 6; i++)
		{
			// Levels in slots 33-38 cap at 100, and progress in slots 39-44 rolls over at 100. For
			// example, 90 progress plus 25 points gives one level with 15 left.
			if (m_globalArray[i + 33] == 100)
			{
				m_globalArray[i + 33]=   100;
				m_globalArray[i + 39]= 100;
			}else
			if (m_menuBeAProPoints[i] < m_ingameBeAProPoints[i])
			{
				m_menuBeAProPoints[i]=m_ingameBeAProPoints[i];
				if(m_globalArray[i+39]+m_menuBeAProPoints[i]>=100)
				{
					m_globalArray[i + 33]    = DDMath.min(m_globalArray[i + 33] + 1, 100);
					m_globalArray[i + 39]  = m_menuBeAProPoints[i] + m_globalArray[i + 39] - 100;
				}else
				{
					m_globalArray[i+39]+=m_ingameBeAProPoints[i];
				}
			}else
			{
				m_globalArray[i + 39] += m_ingameBeAProPoints[i];
			}
			// Cleared so the same points are not added again on the next call.
			m_ingameBeAProPoints[i] = 0;
		}
	}

	public static void givePlayerYellowCard(int[] player)
	{
		int numYellowsToDate;
		int numSuspension;
		int playerSquadID = player[11];
		player[61]++;

		// only the player's own team keeps card stats
		if(player[12] == GameLogic.getPlayerTeam())
		{
			// Each squad entry packs this match's running yellow count in bits 0-2 (mask 0x7) and
			// games still to sit out in bits 3-5 (mask 0x38). The entry 20 slots on keeps season
			// totals, with yellows in bits 8-15 and reds in bits 16-23.
			numYellowsToDate = (m_gmodePlayerStats[playerSquadID] & 0x7) >> 0;
			numYellowsToDate += 1;
			m_gmodePlayerStats[playerSquadID] &= ~0x7;

			// A fifth yellow becomes a suspension and clears the count, so the stored count stays
			// within 0-4.
			if (numYellowsToDate >= 5) // only ever get a maximum of 4
			{
				numSuspension = (m_gmodePlayerStats[playerSquadID] & 0x38) >> 3;
				m_gmodePlayerStats[playerSquadID] &= ~0x38;

				if(numSuspension == 0)
				{
					numSuspension += 1;
				}

				// add to games remaining to not play
				m_gmodePlayerStats[playerSquadID] |= (numSuspension+1) << 3;

				// reset the yellow card count
				numYellowsToDate = 0;
			}
			m_gmodePlayerStats[playerSquadID] |= (numYellowsToDate << 0);

			// update yellow card stats
			int yellowCards = (m_gmodePlayerStats[playerSquadID + 20] & 0xFF00) >> 8;
			yellowCards += 1;
			m_gmodePlayerStats[playerSquadID + 20] &= ~0xFF00;
			m_gmodePlayerStats[playerSquadID + 20] |= yellowCards << 8;

			// player[61] is bumped for every team, but suspension and red card stats are only
			// recorded for the player's own team.
			if( player[61] == 2)
			{
				// SUSPENDED
				{
					numSuspension = (m_gmodePlayerStats[playerSquadID] & 0x38) >> 3;
					m_gmodePlayerStats[playerSquadID] &= ~0x38;

					if(numSuspension == 0)
					{
						numSuspension += 1;
					}

					// add to games remaining to not play
					m_gmodePlayerStats[playerSquadID] |= (numSuspension+1) << 3;
				}

				// update red card stats
				int redCards = (m_gmodePlayerStats[playerSquadID + 20] & 0xFF0000) >> 16;
				redCards += 1;
				m_gmodePlayerStats[playerSquadID + 20] &= ~0xFF0000;
				m_gmodePlayerStats[playerSquadID + 20] |= redCards << 16;
			}
		}
	}

	public static void shadedBackgroundLoad()
	{
        // Load failures are ignored, leaving the images null.
        try {
            m_shadedBackgroundStippleImage = DDFile.loadImage("/stippleblock.png");
            m_shadedBackgroundStippleImageBl = DDFile.loadImage("/stippleblock2.png");
        } catch (Exception e) {
        }
	}

	public static void shadedBackgroundUnload()
	{
		m_shadedBackgroundStippleImage = null;
	}

	public static void shadedBackgroundDraw(SDKGraphics g, int x, int y, int width, int height)
	{
		// Alpha 0x80 gives roughly half-transparent black.
		g.setColor(0x80000000);
		g.fillRect(x, y, width, height);
	}

	public static void shadedBackgroundDrawBlock(SDKGraphics g, int x, int y)
	{
        if(m_menuSystemID == 1){
            DDImage.landscapeDrawImage(g, m_shadedBackgroundStippleImageBl, x, y);
        }else{
            DDImage.landscapeDrawImage(g, m_shadedBackgroundStippleImage, x, y);
        }
	}

	private static void arrangeFriendlyMatches()
	{
		int random = 0;
		int league = 0;
		int team = 0;
		boolean result = false;
		int number = 0;

		for (int i = 0; i < 3; i ++)
		{
			result = false;

			while (result == false)
			{
				random = DDMath.getRandom();
				league = DDMath.abs(random & 0xFF) % 10;
				number = getTeamDataInt(league * 4 + 1);
				number = m_teamData[number];
				random = DDMath.getRandom();
				team = DDMath.abs(random & 0xFF) % number;

				// A pick is kept only if both team and league differ from the player's; otherwise
				// it rolls again.
				if (team != m_seasonStorage[0] && league != m_seasonStorage[1])
				{
					result = true;
				}
			}
			m_globalArray[i * 2 + 73] = league;
			m_globalArray[i * 2 + 74] = team;
		}
	}

}
