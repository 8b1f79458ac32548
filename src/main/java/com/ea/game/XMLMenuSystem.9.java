package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;

/**
 * Static menu state and drawing shared by all menu screens.
 */
class XMLMenuSystem implements IStringConstants {

	// menu shared resources
	public static SDKGraphics m_menuGraphics;
	public static int[][] m_currentLineup;
	public static int[] m_gmodePlayerStats;
	public static int[] m_workArray;
	public static int m_menuRefreshCount;
	public static SDKString[][] m_s_codedTextArray;
	public static int m_menuSystemID;
	public static DDImage[] m_resourceImages;
	public static int[] m_menuForm;
	public static int[] m_menuFatigue;
	public static int[] m_globalArray;
	public static SDKString tmpBuffer;

	private static boolean m_shirtFontInverted;

	private static int m_selection;
	private static SDKString[] m_goalScorerSDKString;
	private static SDKString[] m_goalScorerPreviousGoalSDKString;
	private static int[][] m_goalScorerStringStorage;
	private static boolean[] m_goalScorerResetScroller;


	// variables used for the 3D player view
	private static int PLAYER_FPS;
	private static int PLAYER_NUM_FRAMES;
	private static int m_playerFrame;
	private static int m_playerFrameTimer;
	private static int m_playerHeight;

	private static SDKImage[] m_badgeRGB;



	// ====================================================================
	// Name:		onOwnerDraw()
	// Purpose:	Draw callback for various owner-draw controls
	// ====================================================================
	private static void onOwnerDraw(int id, int xpos, int ypos, int width, int height, int param_a, int param_b,
                                    int param_c, int param_d) {
		int x = xpos + width / 2;
		// Fatigue and form are stored in blocks of 11 players per team, and m_workArray[144] picks
		// the block (1 gives rows 11..21). The per-row m_workArray fields (77, 88, 110, 121, 132,
		// 146) do not use this offset.
		int plroff = m_workArray[144] * 11;

		// This shift comes after x was taken, so x still uses the unshifted xpos.
		if (DDImage.m_landscapeDrawingMode != 0) {
			xpos -= 80;
			ypos += 80;
		}

		switch (m_menuSystemID) {

			case 1:

				switch (id) {

					case 1:
						// param_a selects the column, param_b the player row
						switch (param_a) {

							case 0: { // overall rating
								int ovr = getOverallStat(param_b, m_workArray[1]);
								int pal = m_workArray[param_b + 88];
								tmpBuffer.setLength(0);
								tmpBuffer.append(ovr);
								// m_s_codedTextArray[1][0] is shared scratch text and is
								// overwritten by each numeric draw.
								m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
								drawMenuText(x, ypos - 1, 1, m_s_codedTextArray[1][0], 0, tmpBuffer.length(), pal,
										255, 17);
								break;
							}

							case 1: { // fatigue bar
								x = xpos + (width - m_resourceImages[10].getFrameWidth(0)) / 2;
								int y = ypos + (height - m_resourceImages[10].getFrameHeight(0)) / 2;
								m_resourceImages[10].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
								// draw the bar
								y += 2;
								x += 2;
								int fatigue = m_menuFatigue[param_b + plroff];
								// A fatigue of 25600 fills the inner width, which is the frame
								// less a 2 px border on each side. With a 44 px frame, 12800 gives
								// 20 px.
								int w = fatigue * (m_resourceImages[10].getFrameWidth(0) - 4) / 25600;
								int h = m_resourceImages[10].getFrameHeight(0) - 4;
								m_menuGraphics.setColor(-12667579);
								m_menuGraphics.fillRect(x, y, w, h);
								break;
							}

							case 2: { // form bar, growing right for good form and left for bad form
								int form = m_menuForm[param_b + plroff];
								int barwidth = m_resourceImages[9].getFrameWidth(0);
								x = xpos + (width - m_resourceImages[9].getFrameWidth(0)) / 2;
								int y = ypos + (height - m_resourceImages[9].getFrameHeight(0)) / 2;
								m_resourceImages[9].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);

								int startpos;
								int fillcol;
								int linecol;
								if (form > 0) {
									startpos = barwidth / 2 + 3 - 1;
									fillcol = -12667579;
									linecol = -14722526;
								} else {
									// For bad form the bar starts |form| * 5 pixels left of centre
									// and ends 2 px left of it. Width 60 and form -3 give startpos
									// 13, filling 13..27. Good form starts 2 px right of centre.
									// Zero form draws only the empty frame.
									startpos = barwidth / 2 - 3 + 1 - DDMath.abs(form) * 5;
									fillcol = -2284761;
									linecol = -9563885;
								}

								int off = 0;
								// Each form point is a 4 px fill plus a 1 px edge line, 5 px in
								// all. The edge goes on the side away from the centre.
								for (int i = 0; i < DDMath.abs(form); i++) {
									if (form > 0) {
										m_menuGraphics.setColor(linecol);
										m_menuGraphics.fillRect(x + startpos + off, y + 2, 1, 8);
										off++;
									}
									m_menuGraphics.setColor(fillcol);
									m_menuGraphics.fillRect(x + startpos + off, y + 2, 4, 8);
									off += 4;
									if (form < 0) {
										m_menuGraphics.setColor(linecol);
										m_menuGraphics.fillRect(x + startpos + off, y + 2, 1, 8);
										off++;
									}
								}
								break;
							}

							case 3: { // goals, cards and injury icons
								// The space left after the four icon widths is split into three
								// equal gaps between them.
								int gap = (width - m_resourceImages[8].getFrameWidth(0)
										- m_resourceImages[8].getFrameWidth(1)
										- m_resourceImages[8].getFrameWidth(2)
										- m_resourceImages[8].getFrameWidth(7)) / 3;
								int w = 0;
								int fontpal = m_workArray[param_b + 88];

								// yellow card
								int ycardframe;
								int numyellows;
								if (m_workArray[param_b + 121] == 0) {
									// Selection values 0..4 are not player rows, so row param_b is
									// selected when m_selection is param_b + 5. Selected empty
									// icons use the highlight frame.
									if (param_b == m_selection - 5)
										ycardframe = 5;
									else
										ycardframe = 3;

									numyellows = 0;
								} else {
									numyellows = m_workArray[param_b + 121];
									ycardframe = 0;
								}

								// red card
								int rcardframe;
								int numreds;
								if (m_workArray[param_b + 132] == 0) {
									if (param_b == m_selection - 5)
										rcardframe = 5;
									else
										rcardframe = 3;

									numreds = 0;
								} else {
									numreds = m_workArray[param_b + 132];
									rcardframe = 1;
								}

								// goals
								int goalframe;
								int numgoals;
								if (m_workArray[param_b + 110] == 0) {
									if (param_b == m_selection - 5)
										goalframe = 9;
									else
										goalframe = 8;

									numgoals = 0;
								} else {
									numgoals = m_workArray[param_b + 110];
									goalframe = 7;
								}

								// injury
								int injframe;
								// An injury shows when any of bits 6-8 of the player's stats word
								// is set.
								if ((m_gmodePlayerStats[m_currentLineup[0][param_b + plroff]] & 0x1c0) == 0) {
									if (param_b == m_selection - 5)
										injframe = 6;
									else
										injframe = 4;
								} else {
									injframe = 2;
								}

								int y = ypos + (height - m_resourceImages[8].getFrameHeight(0)) / 2;

								m_resourceImages[8].drawFrame(m_menuGraphics, xpos + w, y, goalframe, 0, 20, 0);
								if (numgoals != 0) {
									tmpBuffer.setLength(0);
									tmpBuffer.append(numgoals);
									m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
									drawMenuText(xpos + w + m_resourceImages[8].getFrameWidth(goalframe) + 2, y, 1,
											m_s_codedTextArray[1][0], 0, tmpBuffer.length(), fontpal, 255, 20);
								}
								w += m_resourceImages[8].getFrameWidth(goalframe) + gap;

								m_resourceImages[8].drawFrame(m_menuGraphics, xpos + w, y, ycardframe, 0, 20, 0);
								if (numyellows != 0) {
									tmpBuffer.setLength(0);
									tmpBuffer.append(numyellows);
									m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
									drawMenuText(xpos + w + m_resourceImages[8].getFrameWidth(0) + 2, y, 1,
											m_s_codedTextArray[1][0], 0, tmpBuffer.length(), fontpal, 255, 20);
								}
								w += m_resourceImages[8].getFrameWidth(0) + gap;

								m_resourceImages[8].drawFrame(m_menuGraphics, xpos + w, y, rcardframe, 0, 20, 0);
								if (numreds != 0) {
									tmpBuffer.setLength(0);
									tmpBuffer.append(numreds);
									m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
									drawMenuText(xpos + w + m_resourceImages[8].getFrameWidth(0) + 2, y, 1,
											m_s_codedTextArray[1][0], 0, tmpBuffer.length(), fontpal, 255, 20);
								}
								w += gap + m_resourceImages[8].getFrameWidth(1);

								m_resourceImages[8].drawFrame(m_menuGraphics, xpos + w, y, injframe, 0, 20, 0);
								break;
							}

							default:
								break;
						}
						break;

					case 2: {
						int boxHeight = getMenuFontHeight(1) + 4; // height of the name and rating boxes

						if (m_selection < 5) {
							// draw the team shield
							x = xpos + (width - m_resourceImages[2].getFrameWidth(0)) / 2;
							int y = ypos + (height - m_resourceImages[2].getFrameWidth(0) - boxHeight * 2 - 4) / 2;
							m_resourceImages[2].drawFrame(m_menuGraphics, x, y, m_workArray[4], 0, 20, 0);
							break;
						}

						x = xpos + (width - m_resourceImages[2].getFrameWidth(0)) / 2;
						int y = ypos + (height - m_resourceImages[11].getFrameHeight(0) - boxHeight * 2 - 4) / 2;
						m_resourceImages[11].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);

						// draw the shirt number
						int plr = m_selection - 5;
						int plrnum = m_workArray[plr + 77];
						int pal;
						if (m_shirtFontInverted)
							pal = 1;
						else
							pal = 0;

						if (plrnum < 10) {
							m_resourceImages[12].drawFrame(m_menuGraphics,
									x + m_resourceImages[11].getFrameWidth(0) / 2,
									y + m_resourceImages[11].getFrameHeight(0) / 2, plrnum, pal, 3, 0);
						} else {
							// Two-digit numbers are centred as a pair, with the units glyph drawn
							// right after the tens glyph. This assumes plrnum is under 100.
							int w = m_resourceImages[11].getFrameWidth(0)
									- (m_resourceImages[12].getFrameWidth(plrnum / 10)
									+ m_resourceImages[12].getFrameWidth(plrnum % 10));
							m_resourceImages[12].drawFrame(m_menuGraphics, w / 2 + x - 1,
									y + m_resourceImages[11].getFrameHeight(0) / 2, plrnum / 10, pal, 6, 0);
							m_resourceImages[12].drawFrame(m_menuGraphics,
									m_resourceImages[12].getFrameWidth(plrnum / 10) + x + w / 2,
									y + m_resourceImages[11].getFrameHeight(0) / 2, plrnum % 10, pal, 6, 0);
						}

						// current rating including form, over the base rating
						int ovr = getOverallStat(plr, m_workArray[1]);
						int rectcol = m_workArray[157];
						tmpBuffer.setLength(0);
						// Shows the rating with form over the base rating. Base 70 with form -2
						// reads "68/70".
						tmpBuffer.append(m_menuForm[plr + plroff] + ovr);
						tmpBuffer.append("/");
						tmpBuffer.append(ovr);
						m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();

						int fontpal;
						if (m_menuForm[plr + plroff] > 0)
							fontpal = 2;
						else if (m_menuForm[plr + plroff] < 0)
							fontpal = 3;
						else
							fontpal = 0;

						y = ypos + height - boxHeight;

						// player name box
						xpos--;
						int boxWidth = width + 1;

						// Forces full alpha on the stored colour.
						m_menuGraphics.setColor(rectcol | 0xff000000);
						m_menuGraphics.fillRect(xpos, y, boxWidth, boxHeight);

						getMenuString(m_s_codedTextArray[1][1], 0, 34, m_workArray[plr + 146]);
						drawMenuText(xpos + boxWidth / 2, y + 2, 1, m_s_codedTextArray[1][1], 0,
								m_s_codedTextArray[1][1].length(), 1, 255, 17);

						// rating box
						y -= boxHeight + 4;

						m_menuGraphics.setColor(-3026720);
						m_menuGraphics.fillRect(xpos, y, boxWidth, boxHeight);

						drawMenuText(xpos + boxWidth / 2, y + 2, 1, m_s_codedTextArray[1][0], 0,
								m_s_codedTextArray[1][0].length(), fontpal, 255, 17);
						break;
					}

					case 3:
						// Setup is skipped once index 4 of the params is nonzero, so later draws
						// only scroll.
						if (GameLogic.m_matchEventsStringParams[4] == 0) {
							scrollTextSetup(GameLogic.m_matchEventsStringParams, 3, xpos, ypos, width, height,
									GameLogic.m_matchEventsString, 1, 2, 0);
						}
						scrollTextDraw(m_menuGraphics, xpos, ypos, width, height, GameLogic.m_matchEventsString, 1, 1,
								GameLogic.m_matchEventsStringParams, 2, 0);
						break;

					case 4:
						GameRender.multiplayerWaitingUpdate();
						GameRender.multiplayerWaitingDraw(m_menuGraphics, xpos, ypos);
						// This is set on every draw so the waiting display keeps being refreshed.
						m_menuRefreshCount = 1;
						break;

					case 5: {
						m_menuGraphics.setClip(xpos, ypos, width, height);

						// tile the background image
						for (int tileX = xpos; tileX < xpos + width; tileX += m_resourceImages[30].getFrameWidth(0))
							m_resourceImages[30].drawFrame(m_menuGraphics, tileX, ypos, 0, 0, 20, 0);

						// Packs the low two bits of m_workArray[2] into bits 9-10, of [0] into
						// bits 3-4 and of [1] into bits 1-2. Values 1, 2, 3 for [0], [1], [2] give
						// 1548.
						int colourdata = ((m_workArray[2] & 3) << 9) | ((m_workArray[0] & 3) << 3)
								| ((m_workArray[1] & 3) << 1);
						playerDraw(m_menuGraphics, (width >> 1) + xpos - 24,
								(height >> 1) + ypos + (m_playerHeight >> 1) - 48, m_playerFrame, colourdata);

						// The millisecond clock is cut to int, but subtracting two cut values
						// still gives the right gap for any interval under about 24 days, so the
						// timer survives the wrap.
						int currtime = (int) System.currentTimeMillis();

						// At most one frame advances per draw, every frame interval of more than
						// 1000 / PLAYER_FPS ms (e.g. 10 fps gives more than 100 ms). PLAYER_FPS
						// must be nonzero.
						if (currtime - m_playerFrameTimer > 1000 / PLAYER_FPS) {
							m_playerFrame++;

							// Loops the animation back to the first frame.
							if (m_playerFrame == PLAYER_NUM_FRAMES)
								m_playerFrame = 0;

							m_playerFrameTimer = currtime;
						}
						m_menuRefreshCount = 1;
						break;
					}

					case 6: {
						m_menuGraphics.setClip(xpos, ypos, width, height);
						m_resourceImages[29].drawFrame(m_menuGraphics, xpos, ypos, 0, 0, 20, 0);

						int[][] formationcoords = GameFormation.calcFormation(m_workArray[1], m_workArray[2], width,
								height, 10, 1);
						int frame = 0;
						for (int j = 0; j < 11; j++) {
							// Roles 0..3 map to even frames 8..14, and the next odd frame is the
							// highlighted form. Any other role reuses the previous player's frame.
							switch (formationcoords[j][2]) {
								case 0:
									frame = 8;
									break;
								case 1:
									frame = 10;
									break;
								case 2:
									frame = 12;
									break;
								case 3:
									frame = 14;
									break;
								default:
									break;
							}

							// highlight the selected player
							if (m_selection >= 5 && m_workArray[144] == 0 && j == m_selection - 5)
								frame++;

							// This changes the returned coordinates, lifting players in the top
							// half by one pixel.
							if (formationcoords[j][1] <= height / 2)
								formationcoords[j][1]--;

							m_resourceImages[32].drawFrame(m_menuGraphics, xpos + formationcoords[j][0],
									ypos + formationcoords[j][1], frame, 0, 3, 0);
						}
						break;
					}

					case 7: {
						m_menuGraphics.setClip(xpos, ypos, width, height);

						// empty stars
						x = xpos;
						int starWidth = m_resourceImages[13].getFrameWidth(0);
						int i;
						for (i = 0; i < 5; i++) {
							m_resourceImages[13].drawFrame(m_menuGraphics, x, ypos, 0 + 1, 0, 20, 0);
							x += starWidth;
						}

						// filled stars, clipped to the team rating
						int rating = getTeamRating(param_a, param_b);
						// The clip narrows to the rating's share of the width, but never below one
						// star, so part of the filled row covers the empty one. Width 100 and
						// rating 37 show 37 px.
						int w = rating * width / 100;
						w = DDMath.max(w, m_resourceImages[13].getFrameWidth(0));
						m_menuGraphics.setClip(xpos, ypos, w, height);
						x = xpos;
						for (i = 0; i < 5; i++) {
							m_resourceImages[13].drawFrame(m_menuGraphics, x, ypos, 0, 0, 20, 0);
							x += starWidth;
						}
						break;
					}

					case 8: {
						m_menuGraphics.setClip(xpos, ypos, width, height);

						// empty stars
						x = xpos;
						int i;
						for (i = 0; i < 5; i++) {
							m_resourceImages[13].drawFrame(m_menuGraphics, x, ypos, 1, 0, 20, 0);
							x += m_resourceImages[13].getFrameWidth(0);
						}

						// filled stars, clipped to the rating
						int rating = m_globalArray[68] - 50;
						int w = rating * width / 40;
						w = DDMath.max(w, m_resourceImages[13].getFrameWidth(0));
						m_menuGraphics.setClip(xpos, ypos, w, height);
						x = xpos;
						for (i = 0; i < 5; i++) {
							m_resourceImages[13].drawFrame(m_menuGraphics, x, ypos, 0, 0, 20, 0);
							x += m_resourceImages[13].getFrameWidth(0);
						}
						break;
					}

					default:
						break;
				}
				break;

			case 3:
				switch (id) {
					case 1: // team badge
						m_menuGraphics.drawRegion(m_badgeRGB[param_a], 0, 0, width, height, 0, xpos, ypos, 20);
						break;

					case 2: // goal scorers
						// Setup runs once per reset flag. It must pick the same string as the draw
						// below, which depends on whether the match timer is zero.
						if (m_goalScorerResetScroller[param_a]) {
							if (GameLogic.m_matchTimer == 0) {
								scrollTextSetup(m_goalScorerStringStorage[param_a], 3, xpos, ypos, width, height,
										m_goalScorerSDKString[param_a], 1, 2, 0);

								m_goalScorerResetScroller[param_a] = false;
								m_goalScorerStringStorage[param_a][2] = 0;
							} else {
								scrollTextSetup(m_goalScorerStringStorage[param_a], 3, xpos, ypos, width, height,
										m_goalScorerPreviousGoalSDKString[param_a], 1, 2, 0);

								m_goalScorerResetScroller[param_a] = false;
								m_goalScorerStringStorage[param_a][2] = 0;
							}
						}

						if (GameLogic.m_matchTimer == 0) {
							scrollTextDraw(m_menuGraphics, xpos, ypos, width, height,
									m_goalScorerSDKString[param_a], 1, 0, m_goalScorerStringStorage[param_a], 2, 0);
						} else {
							scrollTextDraw(m_menuGraphics, xpos, ypos, width, height,
									m_goalScorerPreviousGoalSDKString[param_a], 1, 0,
									m_goalScorerStringStorage[param_a], 2, 0);
						}
						break;

					default:
						break;
				}
				break;

			default:
				break;
		}

		DDDebug.msg("");
	}


}
