package com.ea.game;

/**
 * Camera state for the match view; m_scrollX and m_scrollY are the top-left of the view in
 * projected pixels, recomputed once per cameraUpdate.
 */
public class GameRender
{
	private static int m_cameraTargetRenderX;
	private static int m_cameraTargetRenderY;
	private static int m_cameraTargetType;
	public static int m_scrollX;
	public static int m_scrollY;

	private static int m_cameraLastRenderX;
	private static int m_cameraLastRenderY;
	private static int[] m_cameraTargetSpecificPlayer;
	public static int m_screenWidth;
	public static int m_screenHeight;
	private static int[] m_cameraIntroCoords;
	private static boolean m_cameraLimit;
	public static boolean m_cameraJumpToPosition;
	private static int m_cameraInt;

	private static int m_cameraUnitPixelsVx;
	private static int m_cameraUnitPixelsVy;
	private static int m_cameraUnitPixelsCurrentFrame;
	private static int m_cameraUnitPixelsNumFrames;
	private static int m_cameraUnitPixelsXOffset;
	private static int m_cameraUnitPixelsYOffset;
	private static int m_cameraUnitPixelsCurrentTargetType;

	private static boolean m_cameraUnitPixels;
	private static int m_cameraMaxUnitsPerFrame;
	private static int m_cameraCorrectionLastFrameType;
	private static int m_cameraCorrectionNumFrames;
	private static int m_cameraCorrectionFrameCount;
	private static int m_cameraCorrectionRunningTowardsGoal;
	private static int m_cameraCorrectionRunningAwayFromGoal;
	private static int m_cameraCorrectionAI;
	private static boolean m_cameraTargetRenderXAbsolute;
	private static boolean m_cameraTargetRenderYAbsolute;
	private static int m_playfieldHeight;

	public static int[] pitchProjPos;


	/**
	 * Correction offsets scale with screen width; for a width of 240, towards-goal is 240000 / 350
	 * / 10 = 68, away-from-goal is -24 and the AI shift is 24.
	 */
	private static void cameraLoad()
	{
		if(GameLogic.m_gameMode == 2)
		{
			m_cameraTargetRenderX = 12311;
			m_cameraTargetRenderY = 16007;

			pitchProjectObject(m_cameraTargetRenderX, m_cameraTargetRenderY, 0);

			m_scrollX = pitchProjPos[0] - (m_screenWidth >> 1);
			m_scrollY = pitchProjPos[1] - (m_screenHeight >> 1);
		}

		// The correction ease-in spans m_inGameFrameRate frames.
		m_cameraCorrectionNumFrames = GameImpl.m_inGameFrameRate;
		m_cameraCorrectionRunningTowardsGoal = ((((m_screenWidth * 1000) / 350) / 10));
		m_cameraCorrectionRunningAwayFromGoal = -(m_screenWidth / 10);
		m_cameraCorrectionAI = m_screenWidth / 10;

		m_cameraIntroCoords = DDFile.loadFileInts("/ad22.bin", true);
	}

	/**
	 * Order matters: the target type must be chosen before its coordinates are read, coordinates
	 * are clamped before projection, and smoothing works on the projected scroll.
	 */
	private static void cameraUpdate()
	{
		cameraDetectTarget();
		cameraSetTargetXY();
		cameraPitchLimit();
		cameraApply();
		cameraSmoothMovement();
		cameraTilemapLimit();
	}

	/**
	 * Flags and the speed cap are reset every frame, so a state that needs them must set them
	 * again each time it runs.
	 */
	private static void cameraDetectTarget()
	{
		m_cameraTargetRenderXAbsolute = false;
		m_cameraTargetRenderYAbsolute = false;
		m_cameraMaxUnitsPerFrame = 7;
		m_cameraUnitPixels = false;

		switch(GameLogic.m_matchState)
		{
			case 1:
				switch(GameLogic.m_matchSubState)
				{
					case 1:
						// The guard latches the player only on entry to this sub-state, so later
						// frames keep following the same player.
						if(m_cameraTargetType != 2)
						{
							m_cameraTargetType = 2;
							m_cameraTargetSpecificPlayer = GameAI.m_playerStorage[0][0];
							m_cameraLimit = false;
						}
						break;
					case 2:
						if(GameLogic.m_matchPeriod == 0)
						{
							// Type 3 keeps the fixed coordinates set here, because
							// cameraSetTargetXY leaves them untouched for that type.
							m_cameraTargetType = 3;
							m_cameraTargetRenderX = 12311;

							switch(GameLogic.m_prematchLineupCurrentTeam)
							{
								case 0:
									m_cameraTargetRenderY = 8003;
									break;
								case 1:
									m_cameraTargetRenderY = 24009;
									break;
								case 2:
									m_cameraTargetType = 0;
									break;
							}
						}
						else
						{
							m_cameraTargetType = 0;
						}
						break;
					case 3:
					case 4:
						m_cameraTargetType = 0;
						break;
					case 8:
						if(m_cameraTargetType != 12)
						{
							m_cameraTargetType = 12;
							m_cameraTargetSpecificPlayer = GameAI.m_playerStorage[GameLogic.m_scorerTeam][GameLogic.m_scorerID];
							m_cameraLimit = false;
						}
						break;
					case 31:
						if(GameLogic.m_fouledPlayer != null)
						{
							m_cameraTargetType = 2;
							m_cameraTargetSpecificPlayer = GameLogic.m_foulingPlayer;
							m_cameraJumpToPosition = false;
						}
						break;
					case 20:
						m_cameraTargetType = 0;
						m_cameraLimit = false;
						break;
				}
				break;
			case 2:
				if(GameLogic.m_gameMode == 2)
				{
					if(GameLogic.isFreeBallSituation() || GameAI.ballIsInAShot() || GameAI.ballIsInAPass())
					{
						m_cameraTargetType = 0;
						m_cameraLimit = true;
					}
					else
					{
						m_cameraTargetSpecificPlayer = GameAI.ballGetLastTouchPlayer();

						if(m_cameraTargetSpecificPlayer != null)
						{
							m_cameraTargetType = 2;
						}
						else
						{
							m_cameraTargetType = 0;
						}
					}
					
					break;
				}

				if(!GameLogic.isFreeBallSituation() && !GameAI.ballIsInAShot() && !GameAI.ballIsInAPass())
				{
					m_cameraTargetSpecificPlayer = GameAI.ballGetLastTouchPlayer();

					// Follow the last toucher only while the squared distance shifted right by 8
					// stays under 512, i.e. the squared distance is below 131072 (a distance of
					// about 362).
					if(m_cameraTargetSpecificPlayer != null && (DDMath.calcHorizontalDistSquared(m_cameraTargetSpecificPlayer,
					GameAI.m_ballStorage) >> 8) < 512)
					{
						m_cameraTargetType = 2;
					}
					else
					{
						m_cameraTargetType = 0;
					}
				
				}
				else if(GameLogic.isFreeBallSituation())
				{
					m_cameraTargetType = 0;
					m_cameraLimit = true;
				}
				else
				{
					m_cameraTargetType = 1;
					m_cameraLimit = true;
				}
				break;

			case 5:
				if(GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 11)
				{
					m_cameraTargetType = 2;
					m_cameraTargetSpecificPlayer = GameLogic.m_setPieceTaker;
				}
				else
				{
					if(GameAI.teamGetControlType(GameLogic.m_possession) == 2 &&
					!GameLogic.m_controller[GameLogic.m_possession].m_passBall)
					{
						m_cameraTargetType = 2;
						m_cameraTargetSpecificPlayer = GameAI.getPassTarget(GameLogic.m_setPieceTaker);

						if(m_cameraTargetSpecificPlayer == null)
						{
							m_cameraTargetType = 0;
						}
					}
					else
					{
						m_cameraTargetType = 0;
					}
				}
				break;

			case 6:
			case 9:
				if(GameAI.teamGetControlType(GameLogic.m_possession) == 2)
				{
					if(GameLogic.m_matchSubState == 27)
					{
						if(GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineDistanceFromTarget != 0)
						{
							m_cameraTargetType = 13;
						}
						else if(GameLogic.m_setPieceTargetObject != null)
						{
							m_cameraTargetType = 10;
						}
					}
					else if(GameLogic.m_matchSubState != 28 &&
					GameLogic.m_matchSubState != 18 &&
					GameLogic.m_matchSubState != 19)
					{
						if(GameLogic.m_matchSubState == 26 ||
						GameLogic.m_matchSubState == 17)
						{
							if(GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineDistanceFromTarget != 0)
							{
								m_cameraTargetType = 13;
							}
							else
							{
								m_cameraTargetType = 2;
								m_cameraTargetSpecificPlayer = GameAI.getPassTarget(GameLogic.m_setPieceTaker);

								if(m_cameraTargetSpecificPlayer == null)
								{
									m_cameraTargetType = 0;
								}
							}
						}
						else
						{
							m_cameraTargetType = 0;
						}
					}
					else
					{
						m_cameraTargetType = 2;
						m_cameraTargetSpecificPlayer = GameLogic.m_setPieceTaker;
					}
				}
				break;

			case 7:
			case 16:
				if(m_cameraTargetType != 11)
				{
					// -1 marks the first leg of the sweep, before either end has been reached.
					m_cameraInt = -1;
					m_cameraTargetRenderX = -224 - 0;
					m_cameraTargetRenderY = m_screenWidth - 0;
					m_cameraTargetRenderXAbsolute = true;
					m_cameraTargetRenderYAbsolute = true;
					m_cameraLimit = false;
					m_cameraMaxUnitsPerFrame = 12;
					m_cameraUnitPixels = true;
					m_cameraTargetType = 11;
				}
				break;

			case 8:
				// On the first frame the camera snaps to a fixed point instead of easing.
				if(m_currentFrame == 1)
				{
					m_cameraTargetType = 3;
					m_cameraJumpToPosition = true;
					m_cameraTargetRenderX = 12311;
					m_cameraTargetRenderY = 16007;
				}
				else if(m_currentFrame > 22)
				{
					if(GameLogic.m_setPieceTaker != null && GameAI.teamGetControlType(GameLogic.m_setPieceTaker[12]) == 2 &&
					(GameLogic.m_matchSubState == 12 || GameLogic.m_matchSubState == 13))
					{
						if(GameLogic.m_setPieceTaker[28] == 12)
						{
							if(GameLogic.m_setPieceTargetObject != null)
							{
								if(GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineDistanceFromTarget != 0)
								{
									m_cameraTargetType = 13;
								}
								else
								{
									m_cameraTargetType = 10;
								}
							}
						}
						else
						{
							if(GameLogic.m_penaltiesCount == 0 && GameLogic.m_setPieceTargetObject != null)
							{
								m_cameraTargetType = 2;
								m_cameraTargetSpecificPlayer = GameLogic.m_setPieceTaker;
							}
						}
					}
					else
					{
						m_cameraTargetType = 0;
					}
				}
				break;

			case 18:
				m_cameraTargetType = 3;
				m_cameraJumpToPosition = true;

				switch(GameLogic.m_matchSubState)
				{
					case 48:
						m_cameraTargetType = 2;
						m_cameraTargetSpecificPlayer = GameLogic.m_fouledPlayer;
						break;

					case 49:
						break;

					case 53:
						m_cameraTargetType = 0;
						break;

					default:
						m_cameraTargetRenderX = 0;
						m_cameraTargetRenderY = 16007;
						m_cameraLimit = false;
				}
				break;

			default:
				m_cameraTargetType = 0;
		}
	}

	/**
	 * Type 6 means no correction and fills the counter, so smoothing is not damped; any other type
	 * counts up to m_cameraCorrectionNumFrames, and a switch between types restarts from 0.
	 */
	private static void cameraCorrectionUpdate(int p_frametype)
	{
		if(p_frametype == 6)
		{
			m_cameraCorrectionFrameCount = m_cameraCorrectionNumFrames;
			m_cameraCorrectionLastFrameType = p_frametype;
			
			return;
		}
		
		// Incrementing before the type check lets a type change still end at 0 on this frame.
		if(m_cameraCorrectionFrameCount < m_cameraCorrectionNumFrames)
		{
			m_cameraCorrectionFrameCount++;
		}
		
		// a change of correction type restarts the ramp-in
		if(p_frametype != m_cameraCorrectionLastFrameType)
		{
			m_cameraCorrectionFrameCount = 0;
			m_cameraCorrectionLastFrameType = p_frametype;
		}
	}

	private static void cameraSetTargetXY()
	{
		switch(m_cameraTargetType)
		{
			case 0:
				// Outside this Y range the previous target is kept.
				if(GameAI.m_ballStorage[1] > -768 && GameAI.m_ballStorage[1] < 32783)
				{
					m_cameraTargetRenderX = GameAI.m_ballStorage[0];
					m_cameraTargetRenderY = GameAI.m_ballStorage[1];
					// The ball's height lifts the target up the screen; a height of 1000 gives
					// (1000 * -5251) >> 16 = -81.
					m_cameraTargetRenderY += (GameAI.m_ballStorage[2] * -5251) >> 16;
				}
				break;

			case 1:
				if(GameAI.ballIsPossessed() && GameAI.m_playerWithBall != null &&
				GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer != null &&
				GameAI.m_playerWithBall == GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer)
				{
					m_cameraTargetRenderX = GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer[0];
					m_cameraTargetRenderY = GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer[1];
					m_cameraTargetRenderY += (GameAI.m_ballStorage[2] * -5251) >> 16;
				}
				else if(GameAI.m_playerWithBall != null && GameAI.ballIsPossessed())
				{
					m_cameraTargetRenderX = GameAI.m_playerWithBall[0];
					m_cameraTargetRenderY = GameAI.m_playerWithBall[1];
					m_cameraTargetRenderY += (GameAI.m_ballStorage[2] * -5251) >> 16;
				}
				else if(GameAI.m_ballStorage[1] > -768 && GameAI.m_ballStorage[1] < 32783)
				{
					m_cameraTargetRenderX = GameAI.m_ballStorage[0];
					m_cameraTargetRenderY = GameAI.m_ballStorage[1];
					m_cameraTargetRenderY += (GameAI.m_ballStorage[2] * -5251) >> 16;
				}
				break;

			case 10:
				m_cameraTargetRenderX = GameLogic.m_setPieceTargetObject[0];
				m_cameraTargetRenderY = GameLogic.m_setPieceTargetObject[1];
				break;

			case 2:
				m_cameraTargetRenderX = m_cameraTargetSpecificPlayer[0];
				m_cameraTargetRenderY = m_cameraTargetSpecificPlayer[1];
				m_cameraTargetRenderXAbsolute = false;
				m_cameraTargetRenderYAbsolute = false;
				break;
				
			case 12:
				m_cameraTargetRenderX = m_cameraTargetSpecificPlayer[0] - 768;
				m_cameraTargetRenderY = m_cameraTargetSpecificPlayer[1];
				m_cameraTargetRenderXAbsolute = false;
				m_cameraTargetRenderYAbsolute = false;
				break;

			case 13:
				m_cameraTargetRenderX = GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineX;
				m_cameraTargetRenderY = GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineY;
				break;

			case 11:
				m_cameraTargetRenderX = (m_screenHeight >> 1) - 224;
				m_cameraTargetRenderXAbsolute = true;
				m_cameraUnitPixels = true;

				if(m_cameraInt >= 0)
				{
					m_cameraMaxUnitsPerFrame = 4;
				}
				else
				{
					m_cameraTargetRenderY = 32015;
				}

				// once a target is reached, sweep towards the opposite end
				if(cameraAtTargetXY())
				{
					// At exactly 1200 neither branch fires, so the sweep direction is unchanged.
					if(m_scrollX < 1200 && m_cameraInt != 1)
					{
						m_cameraInt = 1;
						m_cameraTargetRenderY = 32015;
					}

					if(m_scrollX > 1200 && m_cameraInt != 0)
					{
						m_cameraInt = 0;
						m_cameraTargetRenderY = 0;
					}

					m_cameraTargetRenderX = -224;
					m_cameraTargetRenderXAbsolute = true;
					m_cameraMaxUnitsPerFrame = 3;
				}
				break;

			default:break;
		}
	}
	
	/**
	 * Clamp the target to the pitch area that the view may centre on.
	 */
	private static void cameraPitchLimit()
	{
		if(m_cameraTargetRenderX < 0x1000)
		{
			m_cameraTargetRenderX = 0x1000;
		}

		if(m_cameraTargetRenderX > 21806)
		{
			m_cameraTargetRenderX = 21806;
		}

		if(m_cameraTargetRenderY < 0xC00)
		{
			m_cameraTargetRenderY = 0xC00;
		}

		if(m_cameraTargetRenderY > 28943)
		{
			m_cameraTargetRenderY = 28943;
		}
	}
	
	private static void cameraTilemapLimit()
	{
	}
	
	/**
	 * Pitch X drives screen Y and pitch Y drives screen X, so each absolute flag selects the other
	 * axis' scroll.
	 */
	private static void cameraApply()
	{
		pitchProjectObject(m_cameraTargetRenderX, m_cameraTargetRenderY, 0);

		if((m_cameraTargetType == 1 || m_cameraTargetType == 2) && (GameAI.m_ballStorage[6] & 32) != 0 &&
		GameAI.m_playerWithBall != null && GameAI.teamGetControlType(GameLogic.m_possession) == 2)
		{
			boolean playerrunningleft = false;
			boolean playerrunningright = false;
			int playerdirection = GameAI.m_playerWithBall[22];

			// Strictly between 64 and 192 counts as running left; exactly 64 or 192 is neither
			// left nor right, so the neutral type 4 or 5 is used.
			if(playerdirection <= 192 && playerdirection >= 64)
			{
				if(playerdirection < 192 && playerdirection > 64)
				{
					playerrunningleft = true;
				}
			}
			else
			{
				playerrunningright = true;
			}

			// The shift direction mirrors with the pitch side, so "towards goal" always leads the
			// view ahead of the attacker.
			if(GameAI.teamGetPitchSide(GameLogic.m_possession) == 1)
			{
				if(playerrunningleft)
				{
					cameraCorrectionUpdate(0);
					pitchProjPos[0] -= m_cameraCorrectionRunningTowardsGoal;
				}
				else if(playerrunningright)
				{
					cameraCorrectionUpdate(1);
					pitchProjPos[0] -= m_cameraCorrectionRunningAwayFromGoal;
				}
				else
				{
					cameraCorrectionUpdate(4);
				}
			}
			else
			{
				if(playerrunningleft)
				{
					cameraCorrectionUpdate(1);
					pitchProjPos[0] += m_cameraCorrectionRunningAwayFromGoal;
				}
				else if(playerrunningright)
				{
					cameraCorrectionUpdate(0);
					pitchProjPos[0] += m_cameraCorrectionRunningTowardsGoal;
				}
				else
				{
					cameraCorrectionUpdate(4);
				}
			}
		}
		else if((GameAI.m_ballStorage[6] & 32) != 0 && GameAI.teamGetControlType(GameLogic.m_possession) == 0 &&
		GameAI.m_playerWithBall != null)
		{
			int playerdirection = GameAI.m_playerWithBall[22];

			if(playerdirection <= 192 && playerdirection >= 64)
			{
				if(!(playerdirection < 192 && playerdirection > 64))
				{
					cameraCorrectionUpdate(5);
				}
				else
				{
					cameraCorrectionUpdate(3);
					pitchProjPos[0] -= m_cameraCorrectionAI;
				}
			}
			else
			{
				cameraCorrectionUpdate(2);
				pitchProjPos[0] += m_cameraCorrectionAI;
			}
		}
		else
		{
			cameraCorrectionUpdate(6);
		}

		if(m_cameraTargetRenderYAbsolute == false)
		{
			m_scrollX = pitchProjPos[0] - (m_screenWidth >> 1);
		}
		else
		{
			m_scrollX = m_cameraTargetRenderY - (m_screenWidth >> 1);
		}

		if(m_cameraTargetRenderXAbsolute == false)
		{
			m_scrollY = pitchProjPos[1] - (m_playfieldHeight >> 1);
		}
		else
		{
			m_scrollY = m_cameraTargetRenderX - (m_playfieldHeight >> 1);
		}
	}

	/**
	 * Eases the scroll towards the value cameraApply produced, working in 8.8 fixed point.
	 */
	private static void cameraSmoothMovement()
	{
		if(m_cameraJumpToPosition == false)
		{
			int dx = m_scrollX - m_cameraLastRenderX;
			int dy = m_scrollY - m_cameraLastRenderY;

			if(m_cameraUnitPixels == false)
			{
				dx <<= 8;
				dy <<= 8;

				int smoothinglevel;

				if((GameAI.m_ballStorage[6] & 4) != 0 && (GameAI.m_ballStorage[6] & 256) == 0 ||
				((GameAI.m_ballStorage[6] & 16) != 0 | (GameAI.m_ballStorage[6] & 8) != 0) != false)
				{
					smoothinglevel = 4;
				}
				else
				{
					smoothinglevel = 6;
				}

				// At 12 frames per second the divisor is halved (4 to 2, 6 to 3), so the camera
				// covers about the same distance per second.
				if(GameImpl.m_inGameFrameRate == 12)
				{
					smoothinglevel /= 2;
				}

				dx /= smoothinglevel;
				dy /= smoothinglevel;

				// ease in after a change of correction type
				if(m_cameraCorrectionFrameCount < m_cameraCorrectionNumFrames)
				{
					// Example: with 3 of 12 frames elapsed, (3 << 8) / 12 = 64, so the step
					// becomes a quarter of its size.
					dx = ((m_cameraCorrectionFrameCount << 8) / m_cameraCorrectionNumFrames) * dx >> 8;
					dy = ((m_cameraCorrectionFrameCount << 8) / m_cameraCorrectionNumFrames) * dy >> 8;
				}

				// The cap is scaled each frame from the value reset in cameraDetectTarget, so it
				// does not compound; the default of 7 allows 112 pixels per frame.
				m_cameraMaxUnitsPerFrame *= 16;

				if(dx > m_cameraMaxUnitsPerFrame << 8)
				{
					dx = m_cameraMaxUnitsPerFrame << 8;
				}

				if(dy > m_cameraMaxUnitsPerFrame << 8)
				{
					dy = m_cameraMaxUnitsPerFrame << 8;
				}

				// Unary minus binds before the shift, giving -(cap << 8).
				if(dx < -m_cameraMaxUnitsPerFrame << 8)
				{
					dx = -m_cameraMaxUnitsPerFrame << 8;
				}

				if(dy < -m_cameraMaxUnitsPerFrame << 8)
				{
					dy = -m_cameraMaxUnitsPerFrame << 8;
				}

				m_scrollX = m_cameraLastRenderX + (dx >> 8);
				m_scrollY = m_cameraLastRenderY + (dy >> 8);

				m_cameraLastRenderX = m_scrollX;
				m_cameraLastRenderY = m_scrollY;
			}
			else
			{
				// constant-speed move, set up once per target type
				if(m_cameraUnitPixelsCurrentTargetType != m_cameraTargetType)
				{
					// The velocity is computed once per target type and reused, so the camera
					// moves in a straight line at constant speed.
					int distance = DDMath.sqrtRout(dx * dx + dy * dy);

					// When the distance is under the cap the whole delta becomes one step, which
					// also avoids dividing by a zero quotient.
					if(distance > m_cameraMaxUnitsPerFrame)
					{
						// Example: a distance of 100 with a cap of 12 divides by 8, so dx = 60
						// becomes 7 per frame over 8 frames.
						dx /= distance / m_cameraMaxUnitsPerFrame;
						dy /= distance / m_cameraMaxUnitsPerFrame;
					}

					m_cameraUnitPixelsVx = dx;
					m_cameraUnitPixelsVy = dy;

					m_cameraUnitPixelsXOffset = m_cameraLastRenderX;
					m_cameraUnitPixelsYOffset = m_cameraLastRenderY;

					m_cameraUnitPixelsCurrentFrame = 0;
					m_cameraUnitPixelsNumFrames = distance / m_cameraMaxUnitsPerFrame;

					m_cameraUnitPixelsCurrentTargetType = m_cameraTargetType;
				}

				m_scrollX = m_cameraUnitPixelsXOffset + m_cameraUnitPixelsVx * m_cameraUnitPixelsCurrentFrame;
				m_scrollY = m_cameraUnitPixelsYOffset + m_cameraUnitPixelsVy * m_cameraUnitPixelsCurrentFrame;
				m_cameraUnitPixelsCurrentFrame++;

				m_cameraLastRenderX = m_scrollX;
				m_cameraLastRenderY = m_scrollY;
			}
		}
		else
		{
			// A jump places the view directly and costs one frame; smoothing resumes on the next
			// update from this position.
			m_cameraJumpToPosition = false;
			m_cameraLastRenderX = m_scrollX;
			m_cameraLastRenderY = m_scrollY;
		}
	}

	public static int m_currentFrame;
}
