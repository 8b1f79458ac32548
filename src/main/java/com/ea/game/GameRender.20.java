package com.ea.game;

import com.ea.sdk.SDKGraphics;

public class GameRender {	
	public static int[] pitchProjPos;
	
	public static int m_scrollX;
	public static int m_scrollY;
	public static DDImage m_trajectoryDots;	
	
	
	private static int[] m_dummyObject;
	/**
	 * Dots are drawn only while the player's team has the ball in match states 6, 8 or 9 and one
	 * of the listed sub-states. With side set, every dot is flattened to z = 0 and uses another
	 * colour and frame. Any exception ends drawing for this call silently, so a failure leaves a
	 * partial or empty line.
	 */
	public static void drawTrajectoryLine(SDKGraphics g, boolean side) {
		if ( (GameLogic.m_matchState == 9 ||
			  GameLogic.m_matchState == 8 ||
			  GameLogic.m_matchState == 6) &&
			 GameLogic.m_possession == GameLogic.getPlayerTeam() )
			if ( GameLogic.m_matchSubState == 26 ||
				 GameLogic.m_matchSubState == 27 ||
				 GameLogic.m_matchSubState == 13 ||
				 GameLogic.m_matchSubState == 17)
			try	{				
				if (GameLogic.m_setPieceMode == 1) {				
					int[] start = GameAI.m_ballStorage;
					int[] target = GameLogic.setPieceGetCurrentTarget();
					if (start == null || target == null)
						return;
					int angle = DDMath.calcAngle(start, target);
					// This is the squared distance. The passing path takes its root, and the
					// straight-line loop compares squared values against it.
					int dist = DDMath.calcHorizontalDistSquared(start, target);
					
					int x = Integer.MIN_VALUE;
					int y = Integer.MIN_VALUE;
					int z = Integer.MIN_VALUE;					
	
					int counter = 1;
					
					// The path is simulated on a scratch copy of the first 9 ball entries, so the
					// real ball state is never moved. m_dummyObject must hold at least 9 entries.
					for(int i = 0; i < 9; ++i)
						m_dummyObject[i] = GameAI.m_ballStorage[i];
					
					if (side)
						g.setColor(0x409944);
					else
						g.setColor(0x60fe);
					// Resets the clip to the full 480x320 screen so dots are not cut off by an
					// earlier, narrower clip.
					g.setClip(0, 0, 480, 320 );
					
					if (GameLogic.m_trajectoryType >= 0 && GameLogic.m_trajectoryType <= 2) {				
			            // get distance to target for ball
			            int planarDistance = DDMath.sqrtRout(dist);
			            
			            // get speed for ball
			            int ballSpeed = GameAI.getPassSpeed(planarDistance, 4);
			             
			            // calculate tick duration for trajectory
			            int numberOfTicks = DDMath.max(10, planarDistance / ballSpeed);                                        
	
			            // get swerve values of ball
			            GameAI.calculateSwerveForPass(start, target, GameLogic.m_trajectoryType);
			            
			            // calculate attacking pass offset
			            GameAI.calculateAttackingPassOffset(start, target, GameLogic.m_trajectoryType);
			            
			            // setup trajectory
			            Trajectory.setupTrajectory(m_dummyObject,0,numberOfTicks, 
			                                       m_dummyObject[0],              m_dummyObject[1],              m_dummyObject[2], 
			                                       target[0],                      target[1],                      486,
			                                       GameAI.m_calculatedSwerveX,         GameAI.m_calculatedSwerveY 
			                                      );
	
						// Frame 2 marks a normal pass and frame 0 a short one. The ground copy
						// always uses frame 3.
						int f1 = 2;
						int f2 = 3;
			            if(GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget())) {
			            	f1 = 0;
			            	f2 = 3;
						}
						
						
			            // Starts at tick 1 and stops before the last tick, so the start and end
			            // points get no dot. The shot loop below does include its last tick.
			            for(int i = 1; i < numberOfTicks; ++i) {
			            	
			            	int freekickframe = f1;
			                
			                // set positions
			                Trajectory.calculateTrajectoryPosition(m_dummyObject, 0, i);
							x = m_dummyObject[0];
							y = m_dummyObject[1];
							z = m_dummyObject[2];
							
							if (side) {
								z = 0;
								freekickframe = f2;
							}
							
							pitchProjectObject(x, y, z);
							
							GameRender.m_trajectoryDots.drawFrame(g, pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, freekickframe, 0, 3, 0);
			            }
					} else if (GameLogic.m_trajectoryType == 3) {
						x = Integer.MIN_VALUE;
						y = Integer.MIN_VALUE;
						z = Integer.MIN_VALUE;				
						
						int step = 640;
						
						do {
							if (side) {
								z=0;
							}
							
							pitchProjectObject(x, y, z);
							
							GameRender.m_trajectoryDots.drawFrame(g, pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, 0, 0, 3, 0);
							
							// Steps 640 units along the aim angle. sin and cos are 16.16 fixed
							// point, so with sin = 65536 (1.0) and counter = 641 the x offset is
							// 641.
							counter += step;
							x = start[0] + (counter*DDMath.sin(angle)>>16);
							y = start[1] + (counter*DDMath.cos(angle)>>16);
							z = 0;
							
						} while(DDMath.calcHorizontalDistSquared(start,x,y)<dist);
					}
					
					return;
				}
				
				if (GameLogic.m_setPieceMode == 0) {
					int[] setpiecetaker = GameLogic.m_setPieceTaker;
	
	                int shotDistance = DDMath.calcHorizontalDist(GameLogic.m_setPieceTargetObject, GameAI.m_ballStorage);
	                int ballSpeed = GameAI.shootGetBallSpeed(setpiecetaker, shotDistance, 0, false);
	
	                // calculate tick duration for trajectory
	                int numberOfTicks = DDMath.max(10, shotDistance / ballSpeed);
	
	                // calculate swerve values of ball 
	                GameAI.calculateSwerveForShot(GameAI.m_ballStorage, GameLogic.m_setPieceTargetObject, GameLogic.m_trajectoryType);
	
	                Trajectory.setupTrajectory(m_dummyObject,0, numberOfTicks, 
	                        GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], GameAI.m_ballStorage[2], 
	                        GameLogic.m_setPieceTargetObject[0], GameLogic.m_setPieceTargetObject[1], GameLogic.m_setPieceTargetObject[2], 
	                        GameAI.m_calculatedSwerveX, GameAI.m_calculatedSwerveY
	                    );
	
					int freekickframe = 1;
	
					if (side)
						g.setColor(0x409944);
					else
						g.setColor(0x60fe);
					
					// Unlike the pass loop, this runs through numberOfTicks, so the target point
					// is dotted too.
					for(int i = 1; i <= numberOfTicks; ++i) {
						
						int f = freekickframe;
						
						// set positions
						Trajectory.calculateTrajectoryPosition(m_dummyObject,0, i);
						int x = m_dummyObject[0];
						int y = m_dummyObject[1];
						int z = m_dummyObject[2];
						
						if (side) {
							z=0;
							f = 3;
						}
						
						pitchProjectObject(x, y, z);
						
						m_trajectoryDots.drawFrame(g, pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, f, 0, 3, 0);
					}
				}
				
			} catch (Exception e) {}
	}
	
	public static void debugDrawShootZonesOnThePitch(SDKGraphics g) {

	}
	
	private static int m_fadeAlphaLevel;
	private static boolean m_fadeIn;
	public static int m_fadeState;

	private static void resetFade(boolean fadein) {
		if (fadein) {
			m_fadeAlphaLevel = 0xFF;
		} else {
			m_fadeAlphaLevel = 0x00;
		}
	}

	private static void fadeLoad() {
		resetFade(true);
		fadeSet(true);
	}

	private static void fadeUnload() {
	}

	public static void fadeSet(boolean fadein) {
		m_fadeIn = fadein;

		// One step is applied at once, so fadeLoad leaves alpha at 0xEF (239) rather than 0xFF.
		fadeUpdate();
	}

	private static void fadeUpdate() {
		if (m_fadeIn) { // FADE IN
			// Moves 16 per update, clamped to 0..0xFF, so a full fade takes 16 updates. The state
			// is 2 at alpha 0, 1 at 0xFF and 0 in between.
			m_fadeAlphaLevel -= 16;

			m_fadeAlphaLevel = DDMath.max(m_fadeAlphaLevel, 0x00);
		} else { // FADE OUT
			m_fadeAlphaLevel += 16;

			m_fadeAlphaLevel = DDMath.min(m_fadeAlphaLevel, 0xFF);
		}

		if (m_fadeAlphaLevel == 0x00) {
			m_fadeState = 2;
		} else if (m_fadeAlphaLevel == 0xFF) {
			m_fadeState = 1;
		} else {
			m_fadeState = 0;
		}
	}

	private static void fadeDraw(SDKGraphics g, boolean afterHUD) {
		// In match states 16 and 7 the fade is drawn before the HUD, otherwise after it. It is
		// never drawn in match state 13 or master state 7.
		if(((!afterHUD) && ((GameLogic.m_matchState == 16) || (GameLogic.m_matchState == 7)))
			|| ((afterHUD)&&(GameLogic.m_matchState != 16)&&(GameLogic.m_matchState != 7)))
		{
			if((GameLogic.m_matchState != 13)&&(GameImpl.m_masterState != 7))
			{
				fadeFillRectDraw(g);

			}
		}
		return;
	}

	private static void fadeAlphaDraw(SDKGraphics g) {
	}

	private static void fadeFillRectDraw(SDKGraphics g) {
		if (m_fadeAlphaLevel != 0x00) {
			int size = 20;
			// The block edge scales with alpha. At 0xFF it is 256*20>>8 = 20, a full cell. At 128
			// it is 128*20>>8 = 10, centred at offset (20-10)>>1 = 5.
			int atom_w = ((((m_fadeAlphaLevel << 8) / 255) * size) >> 8);
			int atom_h = ((((m_fadeAlphaLevel << 8) / 255) * size) >> 8);

			g.setClip(0, 0, 480, 320);

			g.setColor(0);

			for (int i1 = 0; i1 < 320; i1 += size) {
				for (int j1 = 0; j1 < 480; j1 += size) {
					g.fillRect(j1 + (size - atom_w >> 1), i1 + (size - atom_h >> 1), atom_w, atom_h);
				}
			}
			if ((m_fadeAlphaLevel == 0xff)) {
				m_fadeState = 1;
			} else {
				m_fadeState = 0;
			}
		} else {
			m_fadeState = 2;
		}
	}

	public static boolean m_refereeAnimationCompleted;
	public static int REFEREE_ANIM_SPEED;
	private static int m_refereeCurrentFramePosition;
	private static int m_refereeCurrentFrameWait;
	private static int m_refereeSeqLength;

	private static int[] m_refereeCurrFrameSequence;
	protected static int[] m_refereeFrameSequence;
	protected static int[] m_refereeFrameSequenceYellowRed;
	private static DDImage m_refereeDDImage;
	private static DDImage m_refereeCardDDImage;
	private static int m_refereePalette;
	private static int m_refereeCardPalette;
	private static int m_refereeX;
	private static int m_refereeY;

	private static void refereeLoad() {
		byte[] tempbytes = DDFile.loadFileBytes("/refereepal.bin");
		// The colour count is the little-endian 16-bit value in bytes 4..5 of the palette file
		// divided by 3. For example, bytes 0x30,0x00 give 48/3 = 16.
		m_refereeDDImage = DDImage.createSprite("/referee.spr", tempbytes, 8, ((tempbytes[4] & 0xFF) | ((tempbytes[5] & 0xFF) << 8)) / 3, 1, true);
		tempbytes = DDFile.loadFileBytes("/ref_cardpal.bin");
		m_refereeCardDDImage = DDImage.createSprite("/ref_card.spr", tempbytes, 8, ((tempbytes[4] & 0xFF) | ((tempbytes[5] & 0xFF) << 8)) / 3, 2, true);
		m_refereeFrameSequence = new int[] {
				0,0,0,0,1,2,3,3,3,3,3,3,3,3,2,1,0,0,0,0
			};
		// a -1 entry marks the switch to the second card
		m_refereeFrameSequenceYellowRed = new int[] {
				0,0,0,0,1,2,3,3,3,3,2,1,-1,1,2,3,3,3,3,3,3,2,1,0,0,0
			};
	}

	private static void refereeUnload() {
		m_refereeDDImage = null;
		m_refereeCardDDImage = null;
		m_refereeFrameSequence = null;
		m_refereeFrameSequenceYellowRed = null;
	}

	/**
	 * seq is kept by reference and must not be empty. m_foulingPlayer must already be set.
	 */
	public static void refereeInit(int refereepalette, int refereecardpalette, int[] seq) {
		m_refereeX = GameLogic.m_foulingPlayer[0] - 1280;
		m_refereeY = GameLogic.m_foulingPlayer[1];
		m_refereeSeqLength = seq.length;
		m_refereeCurrentFramePosition = 0;
		
		m_refereeCurrentFrameWait = REFEREE_ANIM_SPEED;
		
		m_refereeAnimationCompleted = false;
		
		m_refereePalette = refereepalette;
		m_refereeCardPalette = refereecardpalette;
		m_refereeCurrFrameSequence = seq;
	}

	private static void refereeUpdate() {
		if (m_refereeAnimationCompleted) return;

		// Advances one entry every REFEREE_ANIM_SPEED calls, which must be at least 1. At 0 the
		// counter goes negative and never reaches 0 again.
		if (--m_refereeCurrentFrameWait == 0) {
			m_refereeCurrentFrameWait = REFEREE_ANIM_SPEED;

			// At the end the position stays on the last entry, so the final frame keeps showing.
			if ((++m_refereeCurrentFramePosition) == m_refereeSeqLength) {
				m_refereeAnimationCompleted = true;
				--m_refereeCurrentFramePosition;
			}
			// skip the -1 marker and switch the card palette
			if (m_refereeCurrFrameSequence[m_refereeCurrentFramePosition] == -1) {
				++m_refereeCurrentFramePosition;
				m_refereeCardPalette = 1;
			}
		}
	}

	private static void refereeDraw(SDKGraphics g, int x, int y, int frame) {
		// x is the horizontal centre and y the bottom edge of frame 0.
		int drawX = x - (m_refereeDDImage.getFrameWidth(0) >> 1);
		int drawY = y - m_refereeDDImage.getFrameHeight(0);
		m_refereeDDImage.drawFrame(g, drawX, drawY, frame, m_refereePalette, 20, 0);
		m_refereeCardDDImage.drawFrame(g, drawX, drawY, frame, m_refereeCardPalette, 20, 0);
	}
	
	public static void multiplayerWaitingUpdate() {
		
	}
	
	public static void multiplayerWaitingDraw(SDKGraphics g, int lay, int lay1) {
	
	}

}
