package com.ea.game;

import com.ea.sdk.SDKGraphics;

/*
 * Stadium rendering: draws the advertising boards, fence, subs bench and goal nets,
 * builds the team palettes for sprites, and holds empty load/unload/draw hooks for
 * the grass, stands, walls and crowd overlays.
 */
public class GameRender {
	public static int m_scrollX;
	public static int m_scrollY;

	public static int m_currentFrame;
	public static int m_screenWidth;
	public static int m_screenHeight;
	
	private static DDImage m_fenceTopDDImage;
	private static DDImage m_fenceSideDDImage;
	private static DDImage m_goalDDImage;
	private static DDImage m_goalShadowDDImage;
	private static DDImage m_goalAnimatedNets;
	private static DDImage m_subsBenchDDImage;
	private static DDImage m_adboardsTopDDImage;
	private static DDImage m_adboardsSideDDImage;
	private static DDImage m_adboardsBottomDDImage;
	private static int[] m_goalCoords;
	private static int m_goalWidth;
	private static int m_goalHeight;
	
	public static boolean m_goalAnimateNet;
	private static int m_goalAnimatedNetsFrame;
	private static int[] m_stadiumRendererTeamsColours;
	private static short[] m_replayPlaybackBuffer;
	private static int m_replayPlaybackOffset;
	private static int m_adboardsAnimFrame;
	private static int m_adboardsAnimYOffset;
	private static int m_adboardsReplayAnimFrame;
	private static int m_adboardsReplayAnimYOffset;
    
    private static void adboardsAnimatedSideDraw(SDKGraphics g) {
        int selectedYOffset;
        int selectedFrame;
        // Side boards are drawn only when the view reaches the left side (left edge at or before
        // 447) or the right side (right edge at or past 1936). Mode 2 draws the fence instead.
        if (GameLogic.m_gameMode != 2 && (m_scrollX <= 447 || m_scrollX + m_screenWidth >= 1936)) {
            // Match states 0xd, 0x10 and 7 use the replay animation values instead of the live
            // ones.
            if (GameLogic.m_matchState == 0xd || GameLogic.m_matchState == 0x10 || GameLogic.m_matchState == 7) {
                selectedYOffset = m_adboardsReplayAnimYOffset;
                selectedFrame = m_adboardsReplayAnimFrame;
            } else {
                selectedYOffset = m_adboardsAnimYOffset;
                selectedFrame = m_adboardsAnimFrame;
            }
            // The side boards are drawn without the animation offset
            int animyoffset = 0;
			g.setClip(0, 0, 480, 320);
            int xleft = 0x19c;
            int xright = 0x790;
            int y = 18;
            int frame = 0;
            // Rows start at y 18 and step 63 below 672, giving 11 rows. Each row moves 35 pixels
            // further out on both sides, which is also the width used for culling.
            while (y < 672) {
                if (animyoffset < 0) {
                    int drawy = (y - m_scrollY + animyoffset) + 17;
                    if (m_adboardsSideDDImage.getFrameHeight(0) + drawy >= 0 && drawy <= m_screenHeight) {
                        int drawx = xleft - m_scrollX;
                        if (drawx + 35 >= 0 && drawx <= m_screenWidth) {
                            m_adboardsSideDDImage.drawFrame(g, drawx, drawy, ((5 - frame) + 0) % 5, 0, 20, 0);
                        }
                        drawx = xright - m_scrollX;
                        if (drawx + 35 >= 0 && drawx <= m_screenWidth) {
                            m_adboardsSideDDImage.drawFrame(g, drawx, drawy, ((frame + 1 + 0) % 5) + 5, 0, 20, 0);
                        }
                    }
                }
                int drawy = y - m_scrollY + animyoffset;
                if (m_adboardsSideDDImage.getFrameHeight(0) + drawy >= 0 && drawy <= m_screenHeight) {
                    int drawx = xleft - m_scrollX;
                    if (drawx + 35 >= 0 && drawx <= m_screenWidth) {
                        // Left boards cycle frames 4,3,2,1,0 down the rows. Right boards use 5..9,
                        // so each side keeps its own half of the sprite.
                        m_adboardsSideDDImage.drawFrame(g, drawx, drawy, (((5 - frame) - 1) + 0) % 5, 0, 20, 0);
                    }
                    drawx = xright - m_scrollX;
                    if (drawx + 35 >= 0 && drawx <= m_screenWidth) {
                        m_adboardsSideDDImage.drawFrame(g, drawx, drawy, ((frame + 0) % 5) + 5, 0, 20, 0);
                    }
                }
                xleft -= 35;
                xright += 35;
                y += 63;
                frame++;
                frame %= 5;
            }

        }
    }
    
    private static void adboardsAnimatedTopDraw(SDKGraphics g) {
        if (GameLogic.m_gameMode != 2) {
            int animyoffset;
            int animframe;
            // Top boards only exist above world y 0, so nothing is drawn unless the view has
            // scrolled above it.
            if (m_scrollY < 0) {
                if (GameLogic.m_matchState == 0xd || GameLogic.m_matchState == 0x10 || GameLogic.m_matchState == 7) {
                    animyoffset = m_adboardsReplayAnimYOffset;
                    animframe = m_adboardsReplayAnimFrame;
                } else {
                    animyoffset = m_adboardsAnimYOffset;
                    animframe = m_adboardsAnimFrame;
                }
				g.setClip(0, 0, 480, 320);
                // The offset is clamped at -16, one board height, so a board never moves further
                // than one full slot.
                int y = -16 - m_scrollY + DDMath.max(animyoffset, -16);
                int clipy = y - DDMath.max(animyoffset, -16);
                if (clipy + 16 >= 0 && clipy <= m_screenHeight) {
					// Drawing is masked to the board's 16-pixel resting strip. The clip must be
					// reset to full screen before any later draw.
					g.setClip(0, clipy, 480, 16);
                    int firstFrame = 0;
                    for (int frame = firstFrame; frame < 5; frame++) {
                        // Five boards per side, 128 apart, starting at x 500 and 1244. animframe
                        // rotates which board face shows in each slot.
                        int xleft = (frame * 0x80 + 500) - m_scrollX;
                        int xright = (frame * 0x80 + 1244) - m_scrollX;
                        // While a board is raised, the next board in the rotation is drawn 16
                        // below to fill the gap. An offset of -6 leaves 10 pixels of the current
                        // board and shows 6 of the next.
                        if (animyoffset < 0) {
                            if (m_adboardsTopDDImage.getFrameWidth(0) + xleft >= 0 && xleft <= m_screenWidth) {
                                m_adboardsTopDDImage.drawFrame(g, xleft, y + 16, (((frame + 1) + animframe) % 5) + 0, 0, 20, 0);
                            }
                            if (m_adboardsTopDDImage.getFrameWidth(0) + xright >= 0 && xright <= m_screenWidth) {
                                m_adboardsTopDDImage.drawFrame(g, xright, y + 16, (((frame + 1) + animframe) % 5) + 0, 0, 20, 0);
                            }
                        }
                        if (m_adboardsTopDDImage.getFrameWidth(0) + xleft >= 0 && xleft <= m_screenWidth) {
                            m_adboardsTopDDImage.drawFrame(g, xleft, y, ((frame + animframe) % 5) + 0, 0, 20, 0);
                        }
                        if (m_adboardsTopDDImage.getFrameWidth(0) + xright >= 0 && xright <= m_screenWidth) {
                            m_adboardsTopDDImage.drawFrame(g, xright, y, ((frame + animframe) % 5) + 0, 0, 20, 0);
                        }
                    }
                }
            }
        }
    }

    private static void adboardsStaticBottomDraw(SDKGraphics g) {
        if (GameLogic.m_gameMode != 2) {
            int drawy = 632 - m_scrollY;
            if (m_adboardsBottomDDImage.getFrameHeight(0) + drawy >= 0 && drawy <= m_screenHeight) {
				g.setClip(0, 0, 480, 320);
				// The right set sits 1115 to the right of the left set (154 to 1269, 1115 to
				// 2230), with end frames 0 and 2 and thirty frame-1 tiles between them.
				int xleft = 154;
				int xright = 1269;
				xleft -= m_scrollX;
				xright -= m_scrollX;
				if (m_adboardsBottomDDImage.getFrameWidth(0) + xleft >= 0 && xleft <= m_screenWidth) {
					m_adboardsBottomDDImage.drawFrame(g, xleft, drawy, 0, 0, 20, 0);
				}
				if (m_adboardsBottomDDImage.getFrameWidth(0) + xright >= 0 && xright <= m_screenWidth) {
					m_adboardsBottomDDImage.drawFrame(g, xright, drawy, 0, 0, 20, 0);
				}
				xleft = 1115;
				xright = 2230;
				xleft -= m_scrollX;
				xright -= m_scrollX;
				if (m_adboardsBottomDDImage.getFrameWidth(2) + xleft >= 0 && xleft <= m_screenWidth) {
					m_adboardsBottomDDImage.drawFrame(g, xleft, drawy, 2, 0, 20, 0);
				}
				if (m_adboardsBottomDDImage.getFrameWidth(2) + xright >= 0 && xright <= m_screenWidth) {
					m_adboardsBottomDDImage.drawFrame(g, xright, drawy, 2, 0, 20, 0);
				}
                for (int tile = 0; tile < 30; tile++) {
                    int tileLeft = 155;
                    int tileRight = 1270;
                    tileLeft += tile * m_adboardsBottomDDImage.getFrameWidth(1);
                    tileRight += tile * m_adboardsBottomDDImage.getFrameWidth(1);
                    tileLeft -= m_scrollX;
                    tileRight -= m_scrollX;
                    if (m_adboardsBottomDDImage.getFrameWidth(1) + tileLeft >= 0 && tileLeft <= m_screenWidth) {
						m_adboardsBottomDDImage.drawFrame(g, tileLeft, drawy, 1, 0, 20, 0);
					}
					if (m_adboardsBottomDDImage.getFrameWidth(1) + tileRight >= 0 && tileRight <= m_screenWidth) {
						m_adboardsBottomDDImage.drawFrame(g, tileRight, drawy, 1, 0, 20, 0);
					}
				}

			}
		}
	}

	private static void grassTrackLoad() {
	}
    
    private static void grassTrackUnload() {
    }
    
    private static void grassTrackDraw(SDKGraphics g) {
    }
	
	private static void grassTrackDrawSide(SDKGraphics g) {
	}

	private static void grassTrackDrawBottom(SDKGraphics g) {
	}

	private static void sideStandsLoad() { }
    
    private static void sideStandsUnload() { }
    
    private static void sideStandsDraw(SDKGraphics g, boolean upper) { }
    
    private static void topWallLoad() { }
    
    private static void topWallUnload() { }
    
    private static void topWallDraw(SDKGraphics g) { }

    private static void bottomWallLoad() { }
    
    private static void bottomWallUnload() { }
    
    private static void bottomWallDraw(SDKGraphics g) { }

	/**
	 * The fence sprites exist only in mode 2. The fence draw methods check the same mode, so the
	 * null images are never used elsewhere.
	 */
	private static void fenceLoad() {
        int levelId =  GameLogic.m_gameMode;
        if (levelId == 2) {
            m_fenceTopDDImage = DDImage.createSprite("/train_fence.spr");
            m_fenceSideDDImage = DDImage.createSprite("/train_fence_side.spr");
        }
	}
    
    private static void fenceUnload() {
        m_fenceTopDDImage = null;
        m_fenceSideDDImage = null;
    }
    
    private static void fenceDraw(SDKGraphics g) {
        fenceDrawTop(g);
        fenceDrawSide(g);
    }
	
	private static void fenceDrawSide(SDKGraphics g) {
		if (GameLogic.m_gameMode == 2) {
			// Skips drawing when the view lies wholly between the two side fences.
			if (m_scrollX > m_fenceSideDDImage.getFrameWidth(0) + 332 && m_scrollX + m_screenWidth < 0x7cb) {
				return;
			}
			int xleft = 0x14c;
			int xright = 0x7cb;
			int x0 = -62;
			int y = x0;
			int max_y = 672;
			g.setClip(0, 0, 480, 320);
			int x = y;
			// x holds the world y of each row, from -62 in steps of 32 below 672, giving 23 rows.
			// Each row moves 20 outward on both sides.
			while (x < max_y) {
				y = x - m_scrollY;
				if (m_fenceSideDDImage.getFrameHeight(0) + y >= 0 && y <= m_screenHeight) {
                    int drawX = xleft - m_scrollX;
					if (m_fenceSideDDImage.getFrameWidth(0) + drawX >= 0 && drawX <= m_screenWidth) {
						m_fenceSideDDImage.drawFrame(g, drawX, y, 0, 0, 20, 0);
					}
					drawX = xright - m_scrollX;
					if (m_fenceSideDDImage.getFrameWidth(0) + drawX >= 0 && drawX <= m_screenWidth) {
						m_fenceSideDDImage.drawFrame(g, drawX, y, 1, 0, 20, 0);
					}
				}
				xleft -= 20;
				xright += 20;
				x += 32;
			}
		}
	}
    
    private static void fenceDrawTop(SDKGraphics g) {
        if (GameLogic.m_gameMode == 2) {
			// Returns once the fence's bottom edge, at -111 plus its height, is at or above the
			// top of the view.
			if (m_scrollY >= m_fenceTopDDImage.getFrameHeight(0) - 111) {
				return;
			}
			g.setClip(0, 0, 480, 320);
			int xleft = 989;
			// Right tiles run from 1324 in steps of 48 below 2400, giving 23 tiles. The left tiles
			// mirror them leftward from 989, ending at -67.
			for (int xright = 1324; xright < 2400; xright += 48) {
				int drawx = xleft - m_scrollX;
				if (m_fenceTopDDImage.getFrameWidth(0) + drawx >= 0 && drawx <= m_screenWidth) {
					m_fenceTopDDImage.drawFrame(g, drawx, -111 - m_scrollY, 0, 0, 20, 0);
				}
				drawx = xright - m_scrollX;
				if (m_fenceTopDDImage.getFrameWidth(1) + drawx >= 0 && drawx <= m_screenWidth) {
					m_fenceTopDDImage.drawFrame(g, drawx, -111 - m_scrollY, 1, 0, 20, 0);
				}
				xleft -= 48;
			}

		}
	}

	private static void crowdShadowOverlayLoad() {
	}
    
    private static void crowdShadowOverlayUnload() {
    }
	
	private static void crowdShadowOverlayTopDraw(SDKGraphics g, int runningtrack) {
	}
	
	private static void crowdShadowOverlayPitchEdgeDraw(SDKGraphics g) {
	}

	private static void crowdShadowOverlayPitchPlainDraw(SDKGraphics g) {
	}

	/**
	 * The bench is loaded only outside mode 2, matching the mode check in subsBenchDraw.
	 */
	private static void subsBenchLoad() {
		if (GameLogic.m_gameMode == 2) {
			return;
		} else {
			m_subsBenchDDImage = DDImage.createSprite("/bench.spr");
			return;
		}
	}

	private static void subsBenchUnload() {
		m_subsBenchDDImage = null;
	}
	
	private static void subsBenchDraw(SDKGraphics g) {
		if (GameLogic.m_gameMode != 2) {
			// Skips drawing unless the view overlaps the bench span, 935 to 1448.
			if ((m_scrollX + m_screenWidth < 935) || (m_scrollX > 1448)) {
				return;
			}
			int benchLeft = 935;
			int drawy = -61 - m_scrollY;
			if (m_subsBenchDDImage.getFrameHeight(0) + drawy >= 0 && drawy <= m_screenHeight) {
				g.setClip(0, 0, 480, 320);
				int xleft = benchLeft - m_scrollX;
				// The right bench is the left one shifted by 362, with frames 0 and 2 as ends and
				// six frame-1 tiles between them.
				int xright = 1297 - m_scrollX;
				if (m_subsBenchDDImage.getFrameWidth(0) + xleft >= 0 && xleft <= m_screenWidth) {
					m_subsBenchDDImage.drawFrame(g, xleft, drawy, 0, 0, 20, 0);
				}
				if (m_subsBenchDDImage.getFrameWidth(0) + xright >= 0 && xright <= m_screenWidth) {
					m_subsBenchDDImage.drawFrame(g, xright, drawy, 0, 0, 20, 0);
				}
				xleft = 1083;
				xright = 1445;
				xleft -= m_scrollX;
				xright -= m_scrollX;
				if (m_subsBenchDDImage.getFrameWidth(2) + xleft >= 0 && xleft <= m_screenWidth) {
					m_subsBenchDDImage.drawFrame(g, xleft, drawy, 2, 0, 20, 0);
				}
				if (m_subsBenchDDImage.getFrameWidth(2) + xright >= 0 && xright <= m_screenWidth) {
					m_subsBenchDDImage.drawFrame(g, xright, drawy, 2, 0, 20, 0);
				}
				for (int tile = 0; tile < 6; tile++) {
					int tileLeft = 939;
					int tileRight = 1301;
					tileLeft += tile * m_subsBenchDDImage.getFrameWidth(1);
					tileRight += tile * m_subsBenchDDImage.getFrameWidth(1);
					tileLeft -= m_scrollX;
					tileRight -= m_scrollX;
					if (m_subsBenchDDImage.getFrameWidth(1) + tileLeft >= 0 && tileLeft <= m_screenWidth) {
						m_subsBenchDDImage.drawFrame(g, tileLeft, drawy, 1, 0, 20, 0);
					}
					if (m_subsBenchDDImage.getFrameWidth(1) + tileRight >= 0 && tileRight <= m_screenWidth) {
						m_subsBenchDDImage.drawFrame(g, tileRight, drawy, 1, 0, 20, 0);
					}
				}

                return;
			}
		}
	}

	/**
	 * Builds an RGB byte palette with numshades darker shades of each of two colours, entries
	 * stored back to back. With colourzerotrans, entry 0 stays 0,0,0 and the shades start at entry
	 * 1. With 4 shades this fills entries 1..8, so numpaletteentries must be at least 9.
	 */
	private static byte[] palettiseGenerateShadedPalette(int[] newcolours, int numpaletteentries, int numshades, boolean colourzerotrans) {
		int colourTabOffset = 0;
		int targetColour = 0;
		if (colourzerotrans) {
			targetColour = 3;
		}
		byte newPalette[] = new byte[numpaletteentries * 3];
		for (int colourGroup = 0; colourGroup < 2; colourGroup++) {
			for (int shade = 0; shade < numshades; shade++) {
				for (int rgbbyte = 0; rgbbyte < 3; rgbbyte++) {
					// Takes one channel from 0xRRGGBB: rgbbyte 0 gives red (shift 16), 1 green
					// (shift 8), 2 blue.
					int byteRGB = newcolours[colourTabOffset + colourGroup] >> (2 - rgbbyte) * 8 & 0xff;
					// Darkening per shade works out to 0, 35, 65 and 90 for shades 0..3. For
					// example 0xFF8000 at shade 2 gives 190, 63, 0, with blue clamped below.
					byteRGB -= ((45 - shade * 3) * shade * 1000) / 1200;
					if (byteRGB < 0) {
						byteRGB = 0;
					}
					newPalette[targetColour + rgbbyte] = (byte) (byteRGB & 0xff);
				}

				targetColour += 3;
			}

		}

		return newPalette;
	}

	/**
	 * colours 0 and 2 take the first palette from team colours 0 and 1, any other value from 2 and
	 * 3. colours 2 adds a second palette from 2 and 3, so the sprite gets two palettes.
	 * m_stadiumRendererTeamsColours needs at least four entries.
	 */
	private static DDImage palettiseLoadSprite(int numpaletteentries, String filename, int colours){
		int teamcolours[] = new int[2];
		byte palette1[] = null;
		byte palette2[] = null;
		if (colours == 0 || colours == 2) {
			teamcolours[0] = m_stadiumRendererTeamsColours[0];
			teamcolours[1] = m_stadiumRendererTeamsColours[1];
		} else {
			teamcolours[0] = m_stadiumRendererTeamsColours[2];
			teamcolours[1] = m_stadiumRendererTeamsColours[3];
		}
		palette1 = palettiseGenerateShadedPalette(teamcolours, numpaletteentries, 4, true);
		if (colours == 2){
			teamcolours[0] = m_stadiumRendererTeamsColours[2];
			teamcolours[1] = m_stadiumRendererTeamsColours[3];
			palette2 = palettiseGenerateShadedPalette(teamcolours, numpaletteentries, 4, true);
		}
		byte[] palettedata;
		if (colours == 2){
			palettedata = new byte[(numpaletteentries * 3) * 2];
		} else {
			palettedata = new byte[(numpaletteentries * 3)];
		}
		System.arraycopy(palette1, 0, palettedata, 0, numpaletteentries * 3);
		if (colours == 2){
			System.arraycopy(palette2, 0, palettedata, numpaletteentries * 3, numpaletteentries * 3);
		}
		if (colours == 2){
			return DDImage.createSprite(filename, palettedata, 0, numpaletteentries, 2, false);
		} else {
			return DDImage.createSprite(filename, palettedata, 0, numpaletteentries, 1, false);
		}
	}
	
	/**
	 * The goal frame size is read after the sprite is created, so these two steps must stay in
	 * this order.
	 */
	private static void goalsLoad() {
		m_goalShadowDDImage = DDImage.createSprite("/net_shad_multibox_new.spr");
		m_goalDDImage = DDImage.createSprite("/net_multibox_new_wobble.spr");
		m_goalCoords = DDFile.loadFileInts("/ad21.bin", true);

		m_goalWidth = m_goalDDImage.getFrameWidth(0);
		m_goalHeight = m_goalDDImage.getFrameHeight(0);
		m_goalAnimatedNets = DDImage.createSprite("/net_wobble.spr");
		m_goalAnimateNet = false;
		GOAL_ANIMATED_NETS_FRAME_SEQUENCE = new int[] {
			1, 2, 3, 2, 1, 0, 1, 1, 1, 2, 3, 2, 1, 0
		};
	}

	private static void goalsUnload() {
		m_goalDDImage = null;
		m_goalShadowDDImage = null;
		m_goalAnimatedNets = null;
	}
	
	/**
	 * Advances the wobble every second frame. After six steps it stops and resets to 0, so the
	 * index stays in 0..6 and index + 7 stays inside the 14-entry sequence.
	 */
	private static void goalsUpdate() {
		if (m_goalAnimateNet && m_currentFrame % 2 == 0) {
			m_goalAnimatedNetsFrame++;
			if (m_goalAnimatedNetsFrame >= 7) {
				m_goalAnimateNet = false;
				m_goalAnimatedNetsFrame = 0;
			}
		}
	}

	// Net wobble frames: first half for the front nets, second half (from index 7) for the back nets
	private static int[] GOAL_ANIMATED_NETS_FRAME_SEQUENCE;

	/**
	 * goalsegmentrequired selects both the sprite frame and the x,y pair at m_goalCoords[2n],
	 * [2n+1]. goalsLoad must run first, since it creates the frame sequence used here.
	 */
	private static void goalsDraw(SDKGraphics g, int goalsegmentrequired, boolean replay) {
		m_goalDDImage.drawFrame(g, m_goalCoords[(goalsegmentrequired << 1) + 0] - m_scrollX, m_goalCoords[(goalsegmentrequired << 1) + 1] - m_scrollY, goalsegmentrequired, 0, 20, 0);
		int drawframe = 0;
		int x = drawframe;
		for (int i = 0; i < 4; i++) {
			int srcframe;
			if (replay) {
				// In a replay, the net frame comes from the playback buffer and must stay in 0..6
				// like m_goalAnimatedNetsFrame.
				if (i == 0 || i == 2) srcframe = GOAL_ANIMATED_NETS_FRAME_SEQUENCE[m_replayPlaybackBuffer[m_replayPlaybackOffset + 1]];
				else srcframe = GOAL_ANIMATED_NETS_FRAME_SEQUENCE[m_replayPlaybackBuffer[m_replayPlaybackOffset + 1] + 7];
			} else {
				if (i == 0 || i == 2) srcframe = GOAL_ANIMATED_NETS_FRAME_SEQUENCE[m_goalAnimatedNetsFrame];
				else srcframe = GOAL_ANIMATED_NETS_FRAME_SEQUENCE[m_goalAnimatedNetsFrame + 7];
			}
			// The sequence holds values 0..3, so each of the four nets owns a block of four
			// frames. Nets 0 and 1 are at x 331, nets 2 and 3 at x 2012, giving frames 0..15.
			switch (i) {
			case 0:
				x = 331 - m_scrollX;
				drawframe = srcframe;
				break;
			case 1:
				x = 331 - m_scrollX;
				drawframe = 4 + srcframe;
				break;
			case 2:
				x = 2012 - m_scrollX;
				drawframe = 8 + srcframe;
				break;
			case 3:
				x = 2012 - m_scrollX;
				drawframe = 12 + srcframe;
				break;
			}
			m_goalAnimatedNets.drawFrame(g, x, 180 - m_scrollY, drawframe, 0, 20, 0);
		}

	}

	private static void goalsDrawShadows(SDKGraphics g) {
		int y = 223 - m_scrollY;
		// Culls against the shadow's own frame size. The left shadow uses frame 0 and the right
		// uses frame 1.
		if (y >= -GameRender.m_goalShadowDDImage.getFrameHeight(0) && y <= m_screenHeight) {
			g.setClip(0, 0, 480, 320);
			int width = GameRender.m_goalShadowDDImage.getFrameWidth(0);
			int x = 263 - m_scrollX;
			if (x >= -width && x <= m_screenWidth) {
				GameRender.m_goalShadowDDImage.drawFrame(g, x, y, 0, 0, 20, 0);
			}
			x = 1970 - m_scrollX;
			if (x >= -width && x <= m_screenWidth) {
				GameRender.m_goalShadowDDImage.drawFrame(g, 1970 - m_scrollX, 223 - m_scrollY, 1, 0, 20, 0);
			}
		}
	}

}
