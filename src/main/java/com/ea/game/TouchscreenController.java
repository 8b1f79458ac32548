/*
 * Turns each frame's pointer position and press flag into joystick button bits for the human
 * controller. update first picks a touch layout from replay and match state. On the first pressed
 * frame of a gesture it hit-tests the on-screen buttons to choose a touch state, and it applies
 * that state on every held frame by setting bits, movement speed and direction, or replay flags.
 * All state is static and read by the renderer through the getTouchButton*Action and *State
 * methods. Releasing the pointer returns the state to 0, so every gesture starts with a fresh hit
 * test.
 */
package com.ea.game;

import com.ea.sdk.Device;

public class TouchscreenController extends HumanController
{
	/**
	 * Bits sent on the previous update, passed to the base class as the last joystick before being
	 * overwritten with this frame's bits.
	 */
	public static int m_lastJoystick;

	//! The maximum time preiod for a single tap
	private static final int MAX_TIME_FOR_SINGLE_TAP  = 3;

	/**
	 * Milliseconds of the last fast forward, rewind or accepted play press; a held play only fires
	 * again once more than 333 ms have passed.
	 */
	private static long m_buttonLastPressedTime = 0;

	/**
	 * Chosen at the start of each update; it decides which buttons are hit-tested and what the A,
	 * B and right soft key action getters return.
	 */
	public static int m_touchLayout;

	/**
	 * Centre of the set piece pad; it is only reassigned here when the controlled player is the
	 * set piece taker.
	 */
	public static int m_touchDpadX;

	public static int m_touchDpadY;

	public static int m_touchTargetMoveDirection;

	public static int m_touchTargetMoveSpeed;

	/**
	 * 0 while idle, otherwise the button or pad picked on the first pressed frame, kept until the
	 * pointer is released.
	 */
	public static int m_touchState;

	/**
	 * Cleared every update; 1 while the finger stays on the chosen button, or one of the direction
	 * bits 1, 2, 4 or 8 on the set piece pad.
	 */
	public static int m_touchSubState;

	public static boolean m_hideBButton;

	public static long m_hideBButtonTime;

	/**
	 * Set to -1 on release, so a movement gesture can only start on the second pressed frame, with
	 * the pad placed where the finger was.
	 */
	private static int m_pointerPrevPosX;

	private static int m_pointerPrevPosY;

	/**
	 * Frames since the touch state was last set; compared with MAX_TIME_FOR_SINGLE_TAP to tell a
	 * tap from a hold.
	 */
	private static int m_buttonPressTimer;

	public TouchscreenController(int playerTeam)
	{
		super(playerTeam);
	}

	@Override
	public void update()
	{
		int buttons = Device.m_joystick;

		int touchPosX = GameImpl.m_pointerCurrentPosX;
		int touchPosY = GameImpl.m_pointerCurrentPosY;
		m_buttonPressTimer++;

		m_touchSubState = 0;

		// layout
		if (GameRender.m_replayInProgress)
		{
			if (GameLogic.m_matchState == 16
			   || GameLogic.m_matchState == 7)
			{
				m_touchLayout = 5;
			}
			else
			{
				// replay controls
				m_touchLayout = 4;
			}
		}
		else if (GameLogic.getPlayerTeam() == GameLogic.m_possession)
		{
			if(GameLogic.m_matchState == 2)
			{
				m_touchLayout = 0;
			}
			else
			{
				m_touchTargetMoveSpeed = 0;
				// If neither inner condition matches, such as match state 8 with another sub
				// state, m_touchLayout keeps its value from the previous frame.
				if (m_controlPlayer == GameLogic.m_setPieceTaker)
				{
					if (((GameLogic.m_matchState == 8)
						&& (GameLogic.m_matchSubState == 13))
						|| ((GameLogic.m_matchState == 9)
							&& (GameLogic.m_setPieceMode == 0)))
					{
						m_touchLayout = 3;
					}
					else if (GameLogic.m_matchState != 8)
					{
						m_touchLayout = 2;
					}
					m_touchDpadX = GameRender.m_screenWidth / 2;
					m_touchDpadY = GameRender.touchGetDpadYMax();
				}
				else
				{
					m_touchLayout = 0;
				}
			}
		}
		else
		{
			// opponent has the ball
			m_touchLayout = 1;
		}

		// calculate DPAD position
		int dX = touchPosX - m_touchDpadX;
		int dY = touchPosY - m_touchDpadY;

		// button/pad state
		if (GameImpl.m_pointerPressed)
		{
			boolean canRemovePlay = false;
			if(System.currentTimeMillis() > m_buttonLastPressedTime + 333)
			{
				canRemovePlay = true;
			}
			System.out.println("Before: " + canRemovePlay);
			// Only state 0 is handled here, so hit-testing happens once per gesture and the chosen
			// state then sticks while the finger moves.
			switch (m_touchState)
			{
				case 0:
				{
					// reset timer
					m_buttonPressTimer = 0;

					// Not chained to the tests below, so any later match, including the movement
					// fallback, replaces state 5.
					if (GameRender.touchIsButtonPauseSelected(touchPosX, touchPosY))
					{
						setTouchState(5);
					}

					if (GameRender.touchIsButtonASelected(touchPosX, touchPosY))
					{
						setTouchState(2);
					}
					else if (GameRender.touchIsButtonBSelected(touchPosX, touchPosY))
					{
						setTouchState(3);
					}
					else if (GameRender.touchIsButtonRskSelected(touchPosX, touchPosY))
					{
						setTouchState(4);
					}
					else if (GameRender.touchIsButtonPlaySelected(touchPosX, touchPosY))
					{
						setTouchState(7);
					}
					else if (GameRender.touchIsButtonFfwdSelected(touchPosX, touchPosY))
					{
						setTouchState(8);
						m_buttonLastPressedTime = System.currentTimeMillis();
					}
					else if (GameRender.touchIsButtonRewindSelected(touchPosX, touchPosY))
					{
						setTouchState(9);
						m_buttonLastPressedTime = System.currentTimeMillis();
					}
					else if (m_touchLayout == 2
						  || m_touchLayout == 3)
					{
						// touched within the set piece pad
						if (((dX * dX) + (dY * dY)) < (58 * 58))
						{
							setTouchState(6);
						}
					}
					else
					{
						if (m_pointerPrevPosX != -1)
						{
							setTouchState(1);
							GameRender.touchSetMovementDpadPosition(m_pointerPrevPosX, m_pointerPrevPosY);
						}
					}
				} break;
			}

			//use state
			switch (m_touchState)
			{
				case 1:
				{
					// set movement speed
					int moveSpeed = DDMath.sqrtRout((dX * dX) + (dY * dY));
					// Beyond 58 units the pad is dragged so its centre sits 58 units behind the
					// finger along the drag line, and the speed is clamped to 58.
					if (moveSpeed > 58)
					{
						// the distance from pad centre
						int TOUCH_MAX_JUMP_DISTANCE = 58;

						// drag the pad along behind the finger
						int direction = DDMath.atan(dX, dY) + 0x80;
						GameRender.touchSetMovementDpadPosition(((DDMath.sin(direction) * TOUCH_MAX_JUMP_DISTANCE) >> 16) + touchPosX,
								((DDMath.cos(direction) * TOUCH_MAX_JUMP_DISTANCE) >> 16) + touchPosY);
						moveSpeed = TOUCH_MAX_JUMP_DISTANCE;
					}

					if (moveSpeed < 48)
					{
						// Scales 0..47 to 0..250; for example a 24 unit drag gives (24 << 8) / 48
						// = 128.
						m_touchTargetMoveSpeed = (moveSpeed << 8) / 48;
						if (GameLogic.m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[0]= true;
						}
					}
					else
					{
						// sprint at the edge of the pad
						m_touchTargetMoveSpeed = 360;
						// At 48 units or more the speed is fixed at 360 and bit 0x100 is added.
						buttons |= 0x100;
					}

					// set movement direction
					if(m_controlPlayer != null)
					{
						// A gesture younger than MAX_TIME_FOR_SINGLE_TAP frames passes mode 0, an
						// older one mode 2.
						humanDirectionalControl(DDMath.atan(dY, dX), m_buttonPressTimer < MAX_TIME_FOR_SINGLE_TAP ? 0 : 2);
					}
				}
				break;

				case 2:
				{
					if (GameRender.touchIsButtonASelected(touchPosX, touchPosY))
					{
						// opponent has the ball: a short tap submits a command, otherwise A is held
						if (getTouchButtonAAction() == 1)
						{
							if(m_buttonPressTimer <= MAX_TIME_FOR_SINGLE_TAP)
							{
								// Pushing the timer past the tap limit makes the command fire once
								// per press even though the finger stays down.
								m_buttonPressTimer = MAX_TIME_FOR_SINGLE_TAP + 1;
								processCommandAction(8, 0);
							}
						}
						else
						{
							buttons |= 0x10;
						}
						m_touchSubState = 1;
					}
					else
					{
						m_touchSubState = 0;
					}
				}
				break;

				case 3:
				{
					if (GameRender.touchIsButtonBSelected(touchPosX, touchPosY))
					{
						m_touchSubState = 1;

						// With action 3 the bit is set only after the tap window; a quick tap is
						// instead sent as command 9 on release.
						if (getTouchButtonBAction() == 3)
						{
							// only a held B counts here, a short tap is handled on release
							if (m_buttonPressTimer > MAX_TIME_FOR_SINGLE_TAP)
							{
								buttons |= 0x10;
							}
						}
						else
						{
							buttons |= 0x80;

							if (m_touchLayout == 3)
							{
								buttons |= 0x10;
							}
						}
					}
					else
					{
						m_touchSubState = 0;
					}
				}
				break;

				case 4:
				{
					if (GameRender.touchIsButtonRskSelected(touchPosX, touchPosY))
					{
						m_touchSubState = 1;

						// The same button sets 0x40 in layout 4 and 0x20 in every other layout.
						if (m_touchLayout == 4)
						{
							buttons |= 0x40;
						}
						else
						{
							buttons |= 0x20;
						}
					}
					else
					{
						m_touchSubState = 0;
					}
				}
				break;

				case 5:
				{
					// Both entries of GameLogic.m_controller are flagged on every frame the press
					// stays in state 5.
					Controller ctrl = GameLogic.m_controller[0];

					GameLogic.m_controller[1].m_goIntoPause = true;
					ctrl.m_goIntoPause = true;
				}
				break;

				case 6:
				{
					// pick one of four directions on the set piece pad
					int direction  = DDMath.atan(dX, -dY);
					// Adding 32 centres each 64-wide sector on an axis; for example 240 becomes
					// 272 & 0xFF = 16, which is below 64 and gives sub state 4, also ORed into the
					// buttons.
					direction = (direction + 32) & (0xFF);
					if (direction < 64)
					{
						m_touchSubState = 4;
					}
					else if (direction < 128)
					{
						m_touchSubState = 2;
					}
					else if (direction < 192)
					{
						m_touchSubState = 8;
					}
					else
					{
						m_touchSubState = 1;
					}
					buttons |= m_touchSubState;
				}
				break;

				case 7:
				{
					// Because each accepted frame stamps the time, a held play sets 0x10 on the
					// first accepted frame and then at most once every 333 ms.
					if (GameRender.touchIsButtonPlaySelected(touchPosX, touchPosY) && canRemovePlay)
					{
						m_touchSubState = 1;
						buttons |= 0x10;
						m_buttonLastPressedTime = System.currentTimeMillis();
					}
					else
					{
						m_touchSubState = 0;
					}
				}
				break;

				case 8:
				{
					if (GameRender.touchIsButtonFfwdSelected(touchPosX, touchPosY))
					{
						m_touchSubState = 1;

						// update the playback rate
						GameRender.m_replayPlaybackControlsRightHold = true;
					}
					else
					{
						m_touchSubState = 0;
					}
				}
				break;

				case 9:
				{
					if (GameRender.touchIsButtonRewindSelected(touchPosX, touchPosY))
					{
						m_touchSubState = 1;

						// update the playback rate
						GameRender.m_replayPlaybackControlsLeftHold = true;
					}
					else
					{
						m_touchSubState = 0;
					}
				}
				break;

				case 10:
				{
					buttons |= 0x40;
				}
				break;

				case 0:
				default:
					break;
			}
		}
		else
		{
			// not pressing
			if (m_touchLayout == 1)
			{
				// A B gesture released within MAX_TIME_FOR_SINGLE_TAP frames in layout 1 counts as
				// a tap.
				if (m_touchState == 3 && m_buttonPressTimer <= MAX_TIME_FOR_SINGLE_TAP)
				{
					// short tap on B
					processCommandAction(9, 0);
				}
			}
			else if (m_touchLayout == 4)
			{
				if (GameRender.touchIsButtonFfwdSelected(touchPosX, touchPosY))
				{
					// turn off fast forward
					GameRender.m_replayPlaybackControlsRightHold = false;
				}
				else if (GameRender.touchIsButtonRewindSelected(touchPosX, touchPosY))
				{
					// turn off rewind
					GameRender.m_replayPlaybackControlsLeftHold = false;
				}
			}
		}

		if (GameImpl.m_pointerPressed)
		{
			// store last location
			m_pointerPrevPosX = touchPosX;
			m_pointerPrevPosY = touchPosY;
		}
		else
		{
			// not pressing
			m_pointerPrevPosX = -1;
			// Release also restarts the tap timer through setTouchState.
			setTouchState(0);
		}

		// Forms a dead zone: a drag under 9 units gives at most (8 << 8) / 48 = 42, which is
		// zeroed, while 9 units gives 48 and is kept.
		if (m_touchTargetMoveSpeed < 47)
		{
			m_touchTargetMoveSpeed = 0;
		}

		// The previous bits must be passed before m_lastJoystick is overwritten, and the base
		// update runs last so it sees both.
		super.setJoystick(buttons);
		super.setLastJoystick(m_lastJoystick);
		m_lastJoystick = buttons;
		super.update();
	}

	private static final void setTouchState(int state)
	{
		// Every state change restarts the tap timer, including re-entering the same state.
		m_buttonPressTimer = 0;
		m_touchState = state;
	}

	//! Button/pad states
	public static int getTouchButtonAAction()
	{
		// Match state 1 with sub state 8 or 9 hides A whatever the layout; otherwise layouts 0 and
		// 2 give 0, layout 1 gives 1.
		if((GameLogic.m_matchState == 1) &&
		   ((GameLogic.m_matchSubState == 8) ||
			(GameLogic.m_matchSubState == 9)))
		{
			return -1;
		}

		if(m_touchLayout == 0
			|| m_touchLayout == 2)
		{
			return 0;
		}
		else if(m_touchLayout == 1)
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}

	public static int getTouchButtonPauseState()
	{
		// Returns the sub state while this button owns the gesture, 2 while some other gesture is
		// active, and 0 when idle; the other state getters follow the same pattern.
		return (m_touchState == 5) ? m_touchSubState : (m_touchState != 0) ? 2 : 0;
	}

	public static int getTouchButtonAState()
	{
		return (m_touchState == 2) ? m_touchSubState : (m_touchState != 0) ? 2 : 0;
	}

	public static int getTouchButtonBAction()
	{
		if((GameLogic.m_matchState == 1) &&
		   ((GameLogic.m_matchSubState == 8) ||
			(GameLogic.m_matchSubState == 9)))
		{
			return -1;
		}

		if(m_touchLayout == 0
			|| m_touchLayout == 3)
		{
			return 2;
		}
		else if(m_touchLayout == 1)
		{
			// Once set, B stays hidden until 1000 ms after m_hideBButtonTime, when the flag clears
			// itself on the next call.
			if (m_hideBButton)
			{
				// hide it for a second
				if(System.currentTimeMillis() > m_hideBButtonTime + 1000)
				{
					m_hideBButton = false;
				}
				return -1;
			}
			else
			{
				return 3;
			}
		}
		else
		{
			return -1;
		}
	}

	public static int getTouchButtonBState()
	{
		return (m_touchState == 3) ? m_touchSubState : (m_touchState != 0) ? 2 : 0;
	}

	public static int getTouchButtonRskAction()
	{
		// Action 4 needs a set piece layout, a trajectory type other than 3 and one of the listed
		// match and sub state pairs; action 5 covers a separate list of pairs.
		if ((m_touchLayout == 2
			 || m_touchLayout == 3)
			&& GameLogic.m_trajectoryType != 3
			&& ((GameLogic.m_matchState == 9
					&& (GameLogic.m_matchSubState == 26
						|| GameLogic.m_matchSubState == 27))
				|| (GameLogic.m_matchState == 6
					&& GameLogic.m_matchSubState == 17)))
		{
			return 4;
		}
		else if ((GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11
                                                  || GameLogic.m_matchSubState == 1))
				|| (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28)
				|| (GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 18)
				|| (GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 14))
		{
			return 5;
		}
		else
		{
			return -1;
		}

	}

	public static int getTouchButtonRskState()
	{
		return (m_touchState == 4) ? m_touchSubState : (m_touchState != 0) ? 2 : 0;
	}

	public static int getTouchButtonLskAction()
	{
		// Match states 13, 7 and 16 hide this button; every other state gives action 6.
		if((GameLogic.m_matchState == 13) ||
		   (GameLogic.m_matchState == 7) ||
		    (GameLogic.m_matchState == 16))
		{
			return -1;
		}
		else
		{
			return 6;
		}
	}

	public static int getTouchButtonLskState()
	{
		// Reads touch state 5, the same state the pause button uses.
		return (m_touchState == 5) ? m_touchSubState : (m_touchState != 0) ? 2 : 0;
	}

	public static int getTouchButtonPlayAction()
	{
		if(m_touchLayout == 4)
		{
			return 7;
		}
		else
		{
			return -1;
		}
	}

	public static int getTouchButtonPlayState()
	{
		// Reports 1 whenever replay playback is not paused, unless the play button itself owns the
		// gesture.
		return (m_touchState == 7) ? m_touchSubState : !GameRender.m_replayPlaybackPaused ? 1 : (m_touchState != 0) ? 2 : 0;
	}

	public static int getTouchButtonFfwdAction()
	{
		if(m_touchLayout == 4)
		{
			return 8;
		}
		else
		{
			return -1;
		}
	}

	public static int getTouchButtonFfwdState()
	{
		return (m_touchState == 8) ? m_touchSubState : (m_touchState != 0) ? 2 : 0;
	}

	public static int getTouchButtonRewindAction()
	{
		if(m_touchLayout == 4)
		{
			return 9;
		}
		else
		{
			return -1;
		}
	}

	public static int getTouchButtonRewindState()
	{
		return (m_touchState == 9) ? m_touchSubState : (m_touchState != 0) ? 2 : 0;
	}
}
