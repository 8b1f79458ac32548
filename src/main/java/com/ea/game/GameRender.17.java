package com.ea.game;

// Sprite sort table: refreshes the projected screen positions of players, their shadows, the ball,
// the control markers, goal parts, corner flags, boom mikes, referee and cones, then culls, orders
// and buckets the visible sprites for drawing.
public class GameRender
{
	public static int[] pitchProjPos;
	public static int m_scrollX;
	public static int m_scrollY;
	public static int m_screenWidth;
	public static int m_screenHeight;
	public static int m_playerWidth;
	public static int m_playerHeight;
	
	private static int m_playfieldHeight;
	
	private static int m_goalWidth;
	private static int m_goalHeight;
	
	private static int[] m_conesCoordinates;
	private static int m_cornerFlagsWidth;
	private static int m_cornerFlagsHeight;
	private static int[][] m_cornerFlagsCoordinates;
	
	private static int m_boomMikesWidth;
	private static int m_boomMikesHeight;
	private static int[][] m_boomMikesCoordinates;
	private static int m_refereeX, m_refereeY;
	private static int m_conesWidth;
	private static int m_conesHeight;

	/**
	 * Marker X value meaning hidden. It is never shifted by the scroll.
	 */
	private static int SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;

	/**
	 * Sort key per slot, the projected ground Y.
	 */
	private static int[] m_spriteSortTableObjectPosY;
	private static int[][] m_spriteSortTableObjectProjPos;
	/**
	 * One row per visible sprite, filled in slot order.
	 */
	private static int[][] m_spriteSortTableObjectSorted;
	private static int[][] m_goalPartPositions;
	private static int m_spriteSortTableObjectsToDraw;
	/**
	 * Index is the sort Y halved, and the value is a row of m_spriteSortTableObjectSorted or -1.
	 */
	private static byte[] m_spriteSortTable;
	private static int m_spriteSortTableLength;

	private static int m_beAProColour;

	/**
	 * Slots are 0 to 21 players, 22 to 43 shadows, 44 ball shadow, 45 ball, 46 to 49 markers, 50
	 * to 53 goal parts, 54 player subbed on, 55 to 58 corner flags, 59 to 74 boom mikes, 75
	 * referee and 76 to 127 cones.
	 */
	private static void spriteSortTableUpdate()
	{
		// In match state 1, sub state 11, players, shadows, ball and markers are not refreshed, so
		// slots 0 to 49 keep the values from the previous call.
		if(GameLogic.m_matchState != 1 || GameLogic.m_matchSubState != 11)
		{
			/* Hide the control and Be a Pro markers */
			m_spriteSortTableObjectProjPos[46][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			m_spriteSortTableObjectProjPos[47][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			m_spriteSortTableObjectProjPos[48][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			m_spriteSortTableObjectProjPos[49][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			
		    //set all the player shadows to an invisible position
		    for (int teamId = 0; teamId < 2; teamId++)
		    {
		        for(int pi = 0; pi < 11; pi++)
		        {
		            // Both coordinates go to -999, so a shadow whose player is on the ground has
		            // only that position for the cull.
		            m_spriteSortTableObjectProjPos[22 + teamId * 11 + pi][0] = -999;
		            m_spriteSortTableObjectProjPos[22 + teamId * 11 + pi][1] = -999;
		        }
		    }
		    
			/* Update player locations */
			for (int teamId = 0; teamId < 2; teamId++)
			{
				for(int pi = 0; pi < 11; pi++)
				{
				    //only create sprite layer data for players that are not being substitued OFF
				    int[] l_player = GameAI.m_playerStorage[teamId][pi];
				    // A player whose slot 52 is 2 is skipped unless slot 28 is 75. Its slots keep
				    // their previous values.
				    if ((l_player[52] != 2) || (l_player[28] == 75))
				    {
				        pitchProjectObject(l_player[0], l_player[1], l_player[2]);
				        
				        m_spriteSortTableObjectProjPos[teamId * 11 + pi][0] = pitchProjPos[0];
				        m_spriteSortTableObjectProjPos[teamId * 11 + pi][1] = pitchProjPos[1];
			
				        //get the players sort position on the Y axis
				        pitchProjectObject(l_player[0], l_player[1], 0);
	
				        //add the ground position to the sorting array
				        m_spriteSortTableObjectPosY[teamId * 11 + pi] = pitchProjPos[1];
	
				        //set the position for the player shadow if the player is in the air
				        if(l_player[2] > 0)
				        {
				            pitchProjectObject(l_player[0], l_player[1], 0);
				            m_spriteSortTableObjectProjPos[teamId * 11 + 22 + pi][0] = pitchProjPos[0];
				            m_spriteSortTableObjectProjPos[teamId * 11 + 22 + pi][1] = pitchProjPos[1];
				            m_spriteSortTableObjectPosY[teamId * 11 + 22 + pi] = pitchProjPos[1];
				        }

				        //markers are only shown for the user's team
				        if (teamId == GameLogic.getPlayerTeam())
				        {
				            //is this the controlled player, the first player in match states 17 and 10, or the set piece taker?
				            if ((l_player == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer) || (((GameLogic.m_matchState == 17) || (GameLogic.m_matchState == 10)) && (pi == 0)) || ((l_player == GameLogic.m_setPieceTaker) && (GameLogic.m_matchState == 9)))
				            {
				            	// If several players match, the last one in loop order sets marker
				            	// 46.
				            	pitchProjectObject(l_player[0], l_player[1], l_player[2]);
						        m_spriteSortTableObjectProjPos[46][0] = pitchProjPos[0];
						        m_spriteSortTableObjectProjPos[46][1] = pitchProjPos[1];
				                m_spriteSortTableObjectPosY[46] = pitchProjPos[1];
				            }
				            else if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer != null)
				            {
				                //is it the player referenced by slot 32 of the controlled player?
				                if (l_player[9] == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[32])
				                {
				                	pitchProjectObject(l_player[0], l_player[1], l_player[2]);
							        m_spriteSortTableObjectProjPos[47][0] = pitchProjPos[0];
							        m_spriteSortTableObjectProjPos[47][1] = pitchProjPos[1];
				                    m_spriteSortTableObjectPosY[47] = pitchProjPos[1];
				                }
				                //is it the player referenced by slot 33 of the controlled player?
				                else if (l_player[9] == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[33])
				                {
				                	pitchProjectObject(l_player[0], l_player[1], l_player[2]);
							        m_spriteSortTableObjectProjPos[48][0] = pitchProjPos[0];
							        m_spriteSortTableObjectProjPos[48][1] = pitchProjPos[1];
				                    m_spriteSortTableObjectPosY[48] = pitchProjPos[1];
				                }
				            }
	
				            if((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 2) && (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer != null) && (pi == XMLMenuSystem.m_beAProPlayerIndex))
				            {
				                if((XMLMenuSystem.m_beAProPlayerIndex != GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[32]) &&
				                   (XMLMenuSystem.m_beAProPlayerIndex != GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[33]))
				                {
				                	pitchProjectObject(l_player[0], l_player[1], l_player[2]);
							        m_spriteSortTableObjectProjPos[49][0] = pitchProjPos[0];
							        m_spriteSortTableObjectProjPos[49][1] = pitchProjPos[1];
								    m_spriteSortTableObjectPosY[49] = pitchProjPos[1];
	
				                    if(pi == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[33])
				                    {
				                        m_beAProColour = 2;
				                    }
				                    else if(pi == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[32])
				                    {
				                        m_beAProColour = 3;
				                    }
				                    else if(pi == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[9])
				                    {
				                        m_beAProColour = 0;
				                    }
				                    else
				                    {
				                        m_beAProColour = 5;
				                    }
				                }
				            }
				        }

					}
				}
			}
	
			/* Update ball shadow location */
			pitchProjectObject(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 0);
			m_spriteSortTableObjectProjPos[44][0] = pitchProjPos[0];
			m_spriteSortTableObjectProjPos[44][1] = pitchProjPos[1];
			m_spriteSortTableObjectPosY[44] = pitchProjPos[1];

			/* When the ball is high, push the shadow's sort position past the bottom of the screen */
			int pixeloffsetduetoz = (GameAI.m_ballStorage[2] * -5251) >> 16;
			if(-pixeloffsetduetoz > 50)
			{
				// The shadow's sort key goes past the screen bottom, and the clamp below then
				// files it in the last bucket with everything else under the screen.
				m_spriteSortTableObjectPosY[44] += m_screenHeight;
			}
			pitchProjectObject(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], GameAI.m_ballStorage[2]);
			m_spriteSortTableObjectProjPos[45][0] = pitchProjPos[0];
			m_spriteSortTableObjectProjPos[45][1] = pitchProjPos[1];

			// The ball is drawn at its height but sorted by its ground Y.
			pitchProjectObject(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 0);
	
			/* sort the ball by its ground position */
			m_spriteSortTableObjectPosY[45] = pitchProjPos[1];
		}

		/* Get locations of goals */
		for(int g = 0; g < 4; g++)
		{
			// Goal parts are refreshed in every state, always at ground level.
			pitchProjectObject(m_goalPartPositions[g][0], m_goalPartPositions[g][1], 0);
			m_spriteSortTableObjectProjPos[50 + g][0] = pitchProjPos[0];
			m_spriteSortTableObjectProjPos[50 + g][1] = pitchProjPos[1];
			m_spriteSortTableObjectPosY[50 + g] = pitchProjPos[1];
		}

		// Slot 54 is refreshed only while slot 28 of the player being subbed on is non-zero. The
		// same test guards its type below.
		if((GameAI.m_playerSubOn != null) && (GameAI.m_playerSubOn[28] != 0))
		{
			pitchProjectObject(GameAI.m_playerSubOn[0], GameAI.m_playerSubOn[1], GameAI.m_playerSubOn[2]);
            m_spriteSortTableObjectProjPos[54][0] = pitchProjPos[0];
            m_spriteSortTableObjectProjPos[54][1] = pitchProjPos[1];
            m_spriteSortTableObjectPosY[54] = pitchProjPos[1];
		}

		for(int cf = 0; cf < 4; cf++) //4 corner flags
		{
			// Corner flag, boom mike and cone coordinates are copied without projection. Only the
			// scroll is removed from them below.
			m_spriteSortTableObjectProjPos[55 + cf][0] = m_cornerFlagsCoordinates[cf][0];
			m_spriteSortTableObjectProjPos[55 + cf][1] = m_cornerFlagsCoordinates[cf][1];
			m_spriteSortTableObjectPosY[55 + cf] = m_cornerFlagsCoordinates[cf][1];
		}

		// Boom mikes and referee are refreshed outside game mode 2 and cones only in it. The other
		// set's slots keep their previous values.
		if(GameLogic.m_gameMode != 2)
		{
			for(int m = 0; m < 16; m++) //16 boom mikes
			{
				m_spriteSortTableObjectProjPos[59 + m][0] = m_boomMikesCoordinates[m][0];
				m_spriteSortTableObjectProjPos[59 + m][1] = m_boomMikesCoordinates[m][1];
				m_spriteSortTableObjectPosY[59 + m] = m_boomMikesCoordinates[m][1];
			}
			
			pitchProjectObject(m_refereeX, m_refereeY, 0);
            m_spriteSortTableObjectProjPos[75][0] = pitchProjPos[0];
            m_spriteSortTableObjectProjPos[75][1] = pitchProjPos[1];
            m_spriteSortTableObjectPosY[75] = pitchProjPos[1];
		}

		if(GameLogic.m_gameMode == 2)
		{
			for(int c = 0; c < 52; c++) //52 cones
			{
				m_spriteSortTableObjectProjPos[76 + c][0] = m_conesCoordinates[(c*2)+0];
				m_spriteSortTableObjectProjPos[76 + c][1] = m_conesCoordinates[(c*2)+1];
				m_spriteSortTableObjectPosY[76 + c] = m_conesCoordinates[(c*2)+1];
			}
		}

		// Entries at the invisible X keep it unshifted, so the marker test in the cull below still
		// matches them.
		for(int i = 0; i < 128; i++)
		{
			//convert to screen space by removing the scroll
			if(m_spriteSortTableObjectProjPos[i][0] != SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS)
			{
				m_spriteSortTableObjectProjPos[i][0] -= m_scrollX;
				m_spriteSortTableObjectProjPos[i][1] -= m_scrollY;
				m_spriteSortTableObjectPosY[i] -= m_scrollY;
			}
		}

		/* Update the sort and type and order */
		m_spriteSortTableObjectsToDraw = 0;
		// Each group of && terms is a separate alternative to the || terms. A shift binds looser
		// than + and unary minus, so -m_playerWidth<<1 is -2 * m_playerWidth and m_screenWidth +
		// m_goalWidth<<1 is 2 * (m_screenWidth + m_goalWidth). Shadows are tested only against the
		// left and top edges. The ball and its shadow always pass, markers pass unless at the
		// invisible X, and the referee passes only in match state 1, sub state 5.
		for (int i = 0; i < 128; i++)
		{
			//is the object inside the viewing area (plus the border)
			if(((i < 22) || (i == 54)) // PLAYERS AND THE PLAYER BEING SUBBED ON
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_playerWidth)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_playerWidth)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_playerHeight)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_playerHeight)
	
					/* ANY SHADOWS THAT FALL ON SCREEN */
					|| (i >= 22) && (i < 44) // shadows
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_playerWidth<<1)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_playerWidth<<1)
	
					/* GOAL PARTS VISIBLE ON PITCH */
	                || (i >= 50) && (i < 54) // goals
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_goalWidth<<1)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_goalWidth<<1)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_goalHeight<<1)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_goalHeight << 1)
	                       
	                // THIS SECTION IS FOR ALL THE CORNER FLAGS
	                || (i >= 55) && (i < 59) // corner flags
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_cornerFlagsWidth)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_cornerFlagsWidth)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_cornerFlagsHeight)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_cornerFlagsHeight)
	                
	                 // THIS SECTION IS FOR ALL THE BOOM MIKE OBJECTS
	                || (i >= 59) && (i < 75) // boom mike
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_boomMikesWidth)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_boomMikesWidth)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_boomMikesHeight)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_boomMikesHeight)
	                
	                 // THIS SECTION IS FOR ALL THE 6 SIDE CONES
	                || (i >= 76) // cones
					&& (i < 128)
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_conesWidth)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_conesWidth)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_conesHeight)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_conesHeight)
	
					/* REFEREE ONLY IN MATCH SUB STATE 5, BALL AND SHADOW ALWAYS, MARKERS WHEN NOT HIDDEN */
					|| (i == 75 && GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 5)
					|| ((i >= 44) && (i < 46))
	
					|| ((i >= 46) && (i < 50)
					&& (m_spriteSortTableObjectProjPos[i][0] != SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS)))
				{
					//set the data in the sprite sort array
					if (i < 22)
					{
						// Row layout is type, team or item index, player index, source slot.
						// Types: 0 player, 1 shadow, 2 ball shadow, 3 ball, 4 to 7 markers, 8 to
						// 11 goal parts, 13 player subbed on, 14 to 17 corner flags, 18 boom mike,
						// 19 referee, 20 cone.
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 0;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = i / 11;
						// This equals i % 11, so i = 14 gives team 1, player 3.
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][2] = ((i - ((i / 11) * 11)) % 11);
						int l_player [] = GameAI.m_playerStorage[m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1]][m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][2]];
						// Animation advances only for players that pass the cull.
						playerUpdateAnimation(l_player);
					}
					else if (i < 44)
					{
						int sprNum = (i - 22);
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 1;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = sprNum / 11;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][2] = ((sprNum - ((sprNum / 11) * 11)) % 11);
					}
					else if (i == 44)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 2;
					}
					else if (i == 45)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 3;
					}
					else if(i == 46)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 4;
					}
					else if(i == 47)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 5;
					}
					else if (i == 48)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 6;
					}
					else if(i == 49)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 7;
					}
					else if (i < 54)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = i - 50 + 8;
					}
					else if(i == 54)
					{
						//the player being subbed on
						if((GameAI.m_playerSubOn != null) && (GameAI.m_playerSubOn[28] != 0))
						{
							m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 13;
							m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = GameAI.m_playerSubOn[12];
							m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][2] = GameAI.m_playerSubOn[9];
						}
					}
					else if (i < 59)
					{
						//the corner flags will add +14
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = i - 55 + 14;
					}
					else if (i < 75)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 18;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = i - 59;
					}
					else if(i == 75)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 19;
					}
					else if((i >= 76) && (i < 128))
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 20;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = i - 76;
					}

					// The source slot is kept so the sort key can be read from
					// m_spriteSortTableObjectPosY.
					m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][3] = i;

					m_spriteSortTableObjectsToDraw++;
				}
		}

		//setup the table sprite sort array for each of the objects
		for(int i = 0; i < m_spriteSortTableLength; i++)
		{
			// -1 marks a free bucket for the probe below.
			m_spriteSortTable[i] = -1;//byte
		}

		//place every object to draw into the sort table
		for (int table_index = 0; table_index < m_spriteSortTableObjectsToDraw; table_index++, table_index = (byte) table_index)
		{
			int sprPos;
			int sprNum = m_spriteSortTableObjectSorted[table_index][3];
			sprPos = m_spriteSortTableObjectPosY[sprNum];

			if (sprPos > m_screenHeight)
			{
				// Every sort Y below the screen shares the bottom bucket. This keeps the markers'
				// forced keys above all other entries.
				sprPos = m_screenHeight;
			}

			//place the control markers over everthing else
			if (m_spriteSortTableObjectSorted[table_index][0] == 4)
			{
				// The forced keys put the markers after every other sprite, in the order 7, 6, 5,
				// 4.
				sprPos = m_screenHeight + 39;
			}
			else if (m_spriteSortTableObjectSorted[table_index][0] == 5)
			{
				sprPos = m_screenHeight + 38;
			}
			else if (m_spriteSortTableObjectSorted[table_index][0] == 6)
			{
				sprPos = m_screenHeight + 37;
			}
			else if (m_spriteSortTableObjectSorted[table_index][0] == 7)
			{
				sprPos = m_screenHeight + 36;
			}

			// Buckets are two pixel rows high, so a sort Y of 101 lands in bucket 50. Markers at
			// m_screenHeight + 36..39 are placed only if the table is longer than (m_screenHeight
			// + 39) >> 1.
			int ss_Table_Pos = (sprPos >> 1);
			if (ss_Table_Pos < 0)
			{
				ss_Table_Pos = 0;
			}

			//make sure we have sort array space for the sprite
			if (ss_Table_Pos < m_spriteSortTableLength)
			{
				// On a collision, entries with a sort Y above a quarter of the screen height probe
				// towards higher indices, all others towards lower ones. The probe stops at the
				// first free entry.
				while (m_spriteSortTable[ss_Table_Pos] >= 0)
				{
					//probe for a free slot: downwards near the top of the screen, upwards elsewhere
					if (sprPos < (m_screenHeight >> 2))
					{
						ss_Table_Pos++;
					}
					else
					{
						ss_Table_Pos--;
					}
				}
				m_spriteSortTable[ss_Table_Pos] = (byte) table_index;
			}
		}
	}
}
