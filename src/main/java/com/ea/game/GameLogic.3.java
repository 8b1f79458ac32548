package com.ea.game;

import com.ea.sdk.Device;

class GameLogic implements GameLogicConstants {

	// STATE
	public static int[] m_setPieceTaker;
	/**
	 * Two entries, indexed by team 0 and 1.
	 */
	protected static Controller[] m_controller;
	public static int m_matchState;
	public static int m_matchSubState;
	public static int m_matchNextState;
	public static int m_matchNextSubState;
	public static int m_matchPrevState;
	public static int m_matchPrevSubState;
	public static int m_matchPrevNextState;
	public static int m_matchPrevNextSubState;
	public static int m_stateTimer;
	public static int m_setPieceMode;
	public static int[] m_foulingPlayer;
	public static int[] m_setPieceTargetObject;

	// TIMERS
	public static int m_inPlayTimer;
	public static int m_gameModeResetTimer;

	// OTHER
	public static int m_matchPeriod;
	public static int m_gameMode;
	public static int m_refereeDecision;
	public static int m_possession;


	// FLAGS
	public static boolean m_stateDelayedInitialisation;
	public static boolean m_reInitialiseFormations;
	public static boolean m_resetSetPieceTakerInfo;

	// OTHER INFO
	public static int m_extraTimeSetting;
	public static int m_trajectoryType;

	public final static void updateMatchStateInplay() {
		
		// Update timers
		m_inPlayTimer++;
		
		// Check if ball has gone into the net
		if (GameAI.ballIsInTheGoal() == true) {
			
			// Leave it to the referee unless the decision is 0, 1 or 2
			if ((m_refereeDecision != 0) && (m_refereeDecision != 1) && (m_refereeDecision != 2)) {
				
				// Any other referee decision is handled by refereeUpdate, not by the ball-out
				// logic.
				refereeUpdate();
				
			} else {
			
				// Ball out over the goal line at the end of the pitch the ball is in
				ballSetOutOfPitchSide((GameAI.m_ballStorage[1] < 16007) ? 32 : 16);
			}
			
		} else {
			
			// Update possession counters
			GameAI.m_teamStorage[m_possession][7]++;
			// m_possession indexes both team storage and the two controllers, so it must be 0 or
			// 1.
			GameAI.m_teamStorage[m_possession][1]++;
			// Slot 76 of the last-touch player record is counted on every in-play frame.
			GameAI.ballGetLastTouchPlayer()[76]++;

			// Update player selection for both controllers, except in match period 4
			if (m_matchPeriod != 4) {
				for (int t=0;t<2;t++) {
					if (m_controller[t].assessNeedForPlayerSelect() == true) {
						m_controller[t].updatePlayerSelect(false);
					}
				}
			}

			// Update levels 1 and 2 of the formations, except in game mode 3 and in game mode 1 during period 4
			if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4))) {
				// Do nothing
			} else {
				GameFormation.updateLevel1();
				GameFormation.updateLevel2();
			}
			
			// Call a refereeUpdate to check if anything needs to be done
			refereeUpdate();
		}
			

	}

	public static final void updateMatchStateTrainingReset() {
	}

	/**
	 * The timer is decremented before the early returns. In game mode 2 outside tutorial 6 it
	 * keeps counting down below zero while the state stays put.
	 */
	public static final void updateMatchStateOutOfPlay() {
		
		// Update timers
		m_stateTimer--;
		
		// Ensure no micro games are active during this time
		m_controller[0].m_microGame.cancelMicroGame();
		// Both micro games are cancelled on every frame while out of play, not just on entry.
		m_controller[1].m_microGame.cancelMicroGame();
		
		// Set the ball state to free ball
		GameAI.ballSetToFreeBall();
		
		// Game mode 2 only moves on during tutorial 6
		if ((m_gameMode == 2) && (XMLMenuSystem.m_currTutorial != 6)) {
			return;
		}
		
		// Return until the timer reaches zero
		if (m_stateTimer > 0) {
			return;
		}
			
		
		// Move on to the next state
		if ((m_matchNextSubState == 16) || (m_matchNextSubState == 40)) {
			
			// Go through the replay select outside game mode 2
			if ((m_gameMode != 2) && (m_matchNextSubState == 40)) {
				// Switch on the replay system
				if (XMLMenuSystem.m_replayOption == 2) {
					// Replay option 2 goes through state 13 / sub-state 38 with 17 / 40 queued
					// next. Any other option skips straight to 17 / 40.
					setState(13, 38, 17, 40);
				} else {
					setState(17, 40, -1, -1);
				}
			} else {
				// Game mode 2, or next sub-state 16, moves straight to the stored next state.
				setState(m_matchNextState, m_matchNextSubState, -1, -1);
			}
			return;
		}
		
		if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4))) {	
			// In game mode 3, or game mode 1 during period 4, the state is not changed here. Only
			// the reset timer is set.
			m_gameModeResetTimer = 1;
		} else {
			setState(m_matchNextState, m_matchNextSubState, -1, -1);
		}
	}

	/**
	 * The pre-decrement fires the body exactly once, on the frame the timer reaches zero. A timer
	 * that is zero or below on entry goes negative and the body does not run.
	 */
	public static final void updateMatchStateEndOfPeriod() {
		
		// Update timers
		if (--m_stateTimer == 0) {
			
			// Periods 0 and 2 go straight to the half time menu
			if ((m_matchPeriod != 0) && (m_matchPeriod != 2)) {
				
				// In game mode 1 for match types 5, 2 and 4 check if the match is over
				if ((m_gameMode == 1) && ((XMLMenuSystem.m_menuMatchType == 5) || (XMLMenuSystem.m_menuMatchType  == 2) || (XMLMenuSystem.m_menuMatchType  == 4))) {
					
					// Check for extra time
					boolean gotonextperiod = false;
					boolean endmatch = false;
					// Extra time is considered only when the setting is non-zero and both teams'
					// slot 6 values are equal. Otherwise the match ends. Any branch below that
					// sets neither flag leaves the state unchanged.
					if ((m_extraTimeSetting != 0) && (GameAI.m_teamStorage[0][6] == GameAI.m_teamStorage[1][6])) {
						
						if ((m_matchPeriod == 1) && ((m_extraTimeSetting == 1) || (m_extraTimeSetting == 3))) {
							
							gotonextperiod = true;
							
						} else if ((m_matchPeriod == 1) && (m_extraTimeSetting == 2)) {
							
							// Setting 2 moves period 1 straight to period 3 before the next-period
							// menu is shown.
							m_matchPeriod = 3;
							gotonextperiod = true;
							
						} else if ((m_matchPeriod == 3) && (m_extraTimeSetting == 1)) {
							
							endmatch = true;
							
						} else if (m_matchPeriod == 3) {
							
							gotonextperiod = true;
						}
						
					} else {
						
						endmatch = true;
						
					}
					
					// Set the next state
					if (endmatch == true) {
						
						setState(15, -1, -1, -1);
					}
					
					if (gotonextperiod == true) {
						
						GameImpl.setMasterState(7);
						XMLMenuSystem.m_globalArray[1] = 1;
						XMLMenuSystem.setMenu(4);
						// Both controllers are flagged to pause.
						m_controller[0].m_goIntoPause = m_controller[1].m_goIntoPause = true;

					}
					
				} else {
					
					// Otherwise just finish the match
					setState(15, -1, -1, -1);
				}
				
			} else {

				GameImpl.setMasterState(7);
				XMLMenuSystem.m_globalArray[1] = 1;
				XMLMenuSystem.setMenu(4);
				
			}
			
			// Both controllers' input is cleared whenever the timer expires, whichever branch ran.
			m_controller[0].m_joystick = m_controller[1].m_joystick = 0;
		}

	}

	public final static void updateMatchStateThrowIn() {
		
		switch (m_matchSubState) {
		
		case 44:
		
			updateMatchSubStateThrowInInit();
			break;
			
		case 45:
			
			updateMatchSubStateThrowInAim();
			break;
			
		case 46:
			
			updateMatchSubStateThrowInMicroGame();
			break;
			
		case 47:
			
			updateMatchSubStateThrowInPerfrom();
			break;
		}

	}

	public final static void updateMatchSubStateThrowInInit() {
		
		// Wait one second's worth of frames
		m_stateTimer = GameImpl.m_inGameFrameRate;
		
		// The timer is reloaded on every frame spent here, so it holds one second's worth of
		// frames when aiming starts.
		if ((m_setPieceTaker[28] == 12)) {
			setState(5, 45, -1, -1);
		}
		
	}

	public final static void updateMatchSubStateThrowInAim() {
		
		// Update targets
		setPieceUpdateTargets(m_possession, m_setPieceTaker);
		setPieceSelectionExcludePlayersTooFarAwayFromBall(7680);
		
		// Copy captured target to object targeting functions can access
		int[] target = GameAI.getPassTarget(m_setPieceTaker);
		 
		// A null target leaves the previous target values in place.
		if (target != null) {
			m_setPieceTargetObject[0] = target[0];
			m_setPieceTargetObject[1] = target[1];
		}
		
		// Update the camera
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
		
		// Take the throw when the timer has run out or the through button is pressed
		if (((m_stateTimer == 0) || (m_controller[m_possession].m_buttonThrough == true)) && (GameRender.m_fadeState == 2)) {
			
			// Both the timer or button and fade state 2 are needed. The pass flag is raised after
			// the move to sub-state 47.
			setState(5, 47, -1, -1);
			m_controller[m_possession].m_passBall = true;
		}
	}

	public final static void updateMatchSubStateThrowInMicroGame() {
		
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public final static void updateMatchSubStateThrowInPerfrom() {
		
		// Play resumes only once ball slot 0 is strictly between 1 and 24621.
		if ((GameAI.m_ballStorage[0] > 1) && (GameAI.m_ballStorage[0] < 24621)) {
			setState(2, -1, -1, -1);
		}
		
	}

	public final static void updateMatchStateCorner() {
		
		switch (m_matchSubState) {
		
		case 16:
		
			updateMatchSubStateCornerInit();
			break;
			
		case 17:
			
			updateMatchSubStateCornerAim();
			break;
			
		case 18:
			
			updateMatchSubStateCornerMicroGame();
			break;
			
		case 19:
			
			updateMatchSubStateCornerTakingIt();
			break;
		}
		
	}

	public final static void updateMatchSubStateCornerInit() {
		
		// Send players to their positions
		if (GameRender.m_fadeState == 1) {
			// The flag is cleared first, so the delayed setup runs once, on the first frame with
			// fade state 1.
			if (m_stateDelayedInitialisation == true) {
				m_stateDelayedInitialisation = false;
				setSubStateCornerInit(-1, -1);
				GameFormation.jumpPlayersToTheirPositions();
			}
			
			// Move on to aiming once the taker is in state 12
			if ((m_setPieceTaker != null) && (m_setPieceTaker[28] == 12)) {
				// The players are jumped again after the state change, so they start aiming in
				// position.
				setState(6, 17, -1, -1);
				m_setPieceMode = 1;
				GameFormation.jumpPlayersToTheirPositions();
				GameRender.fadeSet(true);
			}
			
			if(m_resetSetPieceTakerInfo == true) {
				setPieceReLoadSavedTargetInfo(false);
			}
		}

	}

	public final static void updateMatchSubStateCornerAim() {
		
		if (GameRender.m_fadeState == 2) {
			
			// Update targets
			setPieceUpdateTargets(m_possession, m_setPieceTaker);
			
			// Set the soft keys
			if ((m_possession != getPlayerTeam()) || (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) || (XMLMenuSystem.m_menuMatchType  == 4)) {
				XMLMenuSystem.setSoftKeys(9, 9);
			}
			
			// Copy captured target to object targeting functions can access
			int[] target = GameAI.getPassTarget(m_setPieceTaker);
			
			// Short passes use trajectory type 3
			if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) {
				m_trajectoryType = 3;
			}
			
			m_setPieceTargetObject[0] = target[0];
			m_setPieceTargetObject[1] = target[1];
			
			// Update the camera
			m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
		}

	}

	public final static void updateMatchSubStateCornerMicroGame() {
		
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public final static void updateMatchSubStateCornerTakingIt() {

		// Hide the B button while the other team takes the corner
		if (m_possession != getPlayerTeam()) {
			TouchscreenController.m_hideBButton = true;
			TouchscreenController.m_hideBButtonTime = System.currentTimeMillis();
		}
	}

	public final static void updateMatchStatePenalty() {
		
		switch (m_matchSubState) {
		
		case 12:
		
			updateMatchSubStatePenaltyInit();
			break;
		
		case 13:
			
			updateMatchSubStatePenaltyAim();
			break;
			
		case 14:

			updateMatchSubStatePenaltyMicroGame();
			break;
			
		case 15:
			
			updateMatchSubStatePenaltyKick();
			break;
		}

	}

	public final static void updateMatchSubStatePenaltyInit() {
		
		if (GameRender.m_fadeState == 1) {
			
			// Setup penalty specific variables
			setSubStatePenaltyInit(-1, -1);
			
			// Send players to their positions
			GameFormation.jumpPlayersToTheirPositions();
			m_setPieceMode = 0;
			
			// Move on to aiming once the taker is in state 12
			if ((m_setPieceTaker != null) && (m_setPieceTaker[28] == 12)) {
				// State 8 / sub-state 5 is queued as the next state.
				setState(8, 13, 8, 5);
				
				GameRender.fadeSet(true);
			} else if (((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4))) && (m_stateTimer-- > 0)) {
				// Wait for the state timer to run out
			} else if (m_setPieceTaker[28] != 11) {
				// Send the taker towards the ball
				GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + ((GameAI.m_ballStorage[1] < 16007) ? 1536 : -1536), 11);
				GameFormation.jumpPlayersToTheirPositions();
			}
		}

	}

	public final static void updateMatchSubStatePenaltyAim() {
		
		//
		// Move camera and add manager tip
		//
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
		// The mode is forced to 0 on every aiming frame.
		m_setPieceMode = 0;
		managerTipCheckandShowForPenalty();
		
	}

	public final static void updateMatchSubStatePenaltyMicroGame() {
		
		if (m_possession == getPlayerTeam()) { 
		}
		XMLMenuSystem.setSoftKeys(9, 9);
		
		//
		// Hand the taker to the controller in possession
		//
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public final static void updateMatchSubStatePenaltyKick() {
	}

	public final static void updateMatchStateFreeKick() {
		
		switch (m_matchSubState) {
		case 25:
			updateMatchSubStateFreeKickInit();
			break;

		case 26:
			updateMatchSubStateFreeKickAimWhilstInPassMode();
			break;

		case 27:
			updateMatchSubStateFreeKickAimWhilstInShootMode();
			break;

		case 28:
			updateMatchSubStateFreeKickMicroGame();
			break;
			
		case 29:
			if (m_possession != getPlayerTeam()) {
				TouchscreenController.m_hideBButton = true;
				TouchscreenController.m_hideBButtonTime = System.currentTimeMillis();
			}
			break;

		case 30:

			if (m_possession != getPlayerTeam()) {
				TouchscreenController.m_hideBButton = true;
				TouchscreenController.m_hideBButtonTime = System.currentTimeMillis();
			}
			break;
		}

	}

	public final static void updateMatchSubStateFreeKickInit() {

		m_controller[m_possession].resetAllActions();
		
		// Send players to their positions
		if ((GameRender.m_fadeState == 1) || (m_gameMode == 2)) {
			if (m_stateDelayedInitialisation == true) {
				m_stateDelayedInitialisation = false;
				setSubStateFreeKickInit();
				GameFormation.jumpPlayersToTheirPositions();
			}

			// Move on to aiming once the taker is in state 12
			if ((m_setPieceTaker != null) && (m_setPieceTaker[28] == 12)) {
				if (m_setPieceMode == 0) {
					// Set piece mode 0 goes to shoot aiming (sub-state 27). Any other mode goes to
					// pass aiming (sub-state 26).
					setState(9, 27, -1, -1);
				} else {
					setState(9, 26, -1, -1);
				}

				GameFormation.jumpPlayersToTheirPositions();
				// Three seconds' worth of frames.
				m_stateTimer = GameImpl.m_inGameFrameRate * 3;

				if (m_gameMode != 2) {
					GameRender.fadeSet(true);
				}
			}

			if(m_resetSetPieceTakerInfo == true) {
				setPieceReLoadSavedTargetInfo(false);
			}
		}
	}

	public final static void updateMatchSubStateFreeKickAimWhilstInShootMode() {
		
		// Keep clearing the controller's actions while aiming
		m_controller[m_possession].resetAllActions();
		
		// Update targets
		setPieceUpdateTargets(m_possession, m_setPieceTaker);
		
		if ((m_possession == getPlayerTeam()) && (XMLMenuSystem.m_menuMatchType  != 4)) {
		}
		
		m_reInitialiseFormations = false;
		
		if (m_gameMode != 2) {
			
			// Show the manager tip for attacking free kicks
			managerTipCheckandShowForAttackingFreeKick();
		}
		
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}
	
	public final static void updateMatchSubStateFreeKickTakeKickWhilstInShootMode() {
	}

	public final static void updateMatchSubStateFreeKickAimWhilstInPassMode() {
		
		// Keep clearing the controller's actions while aiming
		m_controller[m_possession].resetAllActions();
		
		// Update targets
		setPieceUpdateTargets(m_possession, m_setPieceTaker);
		
		// Set the soft keys
		if ((m_possession != getPlayerTeam()) || (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) || (XMLMenuSystem.m_menuMatchType  == 4)) {
			XMLMenuSystem.setSoftKeys(9, 9);
		}
		
		// Short passes use trajectory type 3
		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) {
			m_trajectoryType = 3;
			if (m_possession == getPlayerTeam()) {
				XMLMenuSystem.setSoftKeys(9, 9);
			}
		} else if ((m_possession == getPlayerTeam()) && (XMLMenuSystem.m_menuMatchType  != 4)) {
		}
		
		if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) {
			m_trajectoryType = 3;
		}

		// Copy captured target to object targeting functions can access
		int[] target = GameAI.getPassTarget(m_setPieceTaker);
		
		m_setPieceTargetObject[0] = target[0];
		m_setPieceTargetObject[1] = target[1];
		
		// Update the camera
		m_controller[m_possession].updateMoveCameraAlongTheTrajectoryLine();
	}

	public final static void updateMatchSubStateFreeKickTakeKickWhilstInPassMode() {
	}

	public final static void updateMatchSubStateFreeKickMicroGame() {

		getPlayerTeam();
		
		// Hand the taker to the controller in possession
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	public static final void updateMatchStateGoalKeeperDropKick() {
	}

	public static final void updateMatchStateGoalKeeperDropKickAim() {
	}

	public static final void updateMatchStateGoalKeeperDropKickSelect() {
		
		// Update the formation
		GameFormation.updateLevel1();
		// This sets the flag on every frame of this state.
		m_reInitialiseFormations = true;
	}

	public static void updateMatchStateGoalKick() {
	
		switch (m_matchSubState) {
		
		case 40:
		
			updateMatchSubStateGoalKickInit();
			break;
			
		case 41:
			
			updateMatchSubStateGoalKickAim();
			break;
			
		case 42:
			
			updateMatchSubStateGoalKickMicroGame();
			break;
			
		case 43:
			
			updateMatchSubStateGoalKickPerformKick();
			break;
			
		default:
			break;
		}
	}

	public final static void updateMatchSubStateGoalKickInit() {
		
		if (GameRender.m_fadeState == 1) {
			
			// Setup the goal kick
			setSubStateGoalKickInit(-1, -1);
			
			// Update the formation
			GameFormation.updateLevel1();
			m_reInitialiseFormations = true;
			
			GameRender.fadeSet(true);
			
			// Jump players to their new positions
			GameFormation.jumpPlayersToTheirPositions();
			
		}
	}

	public final static void updateMatchSubStateGoalKickAim() {

		// Update the formation
		GameFormation.updateLevel1();
		m_reInitialiseFormations = true;
	}

	public final static void updateMatchSubStateGoalKickMicroGame() {
		
		// Update the formation
		GameFormation.updateLevel1();
		m_reInitialiseFormations = true;
	}

	public final static void updateMatchSubStateGoalKickPerformKick() {
	}

	public final static void updateMatchStateRefereeGivingCard() {
		
		// Move state onto next level after the timer has expired
		if (m_foulingPlayer[28] != 75) {
		
			// The timer only counts down while slot 28 of the fouling player differs from 75.
			if (--m_stateTimer <= 0) {
				setFouled(m_refereeDecision, false);
			}
		}
	
		// Now move the player
		if (GameRender.m_fadeState == 1) {
		
			// Slots 15 and 16 are copied into slots 0 and 1 on every frame of fade state 1.
			m_foulingPlayer[0] = m_foulingPlayer[15];
			m_foulingPlayer[1] = m_foulingPlayer[16];
		
		}
		
	}

	public final static void updateMatchStateReplay() {
		
		XMLMenuSystem.setSoftKeys(434, 9);
		
		if ((m_controller[0].m_skipReplay == true) || (m_controller[1].m_skipReplay == true)) {
			
			//
			// User has aborted the display of the replay
			//
			if (m_matchSubState == 33) {
				
				if (XMLMenuSystem.m_inGamePrevMenu >= 0) {
					XMLMenuSystem.setMenu(XMLMenuSystem.m_inGamePrevMenu);
				} else {
					XMLMenuSystem.setMenu(16);
				}
			}
			
			GameRender.replaySetState(false, -1, -1);
			// Sub-state 33 restores all four saved state values directly instead of going through
			// setState. This happens after the replay is switched off.
			if (m_matchSubState == 33) {
				m_matchState = m_matchPrevState;
				m_matchSubState = m_matchPrevSubState;
				m_matchNextState = m_matchPrevNextState;
				m_matchNextSubState = m_matchPrevNextSubState;
			} else {
				setState(m_matchNextState, m_matchNextSubState, 2, -1);
			}
			
			// Both skip flags are cleared so the abort is handled once.
			m_controller[0].m_skipReplay = m_controller[1].m_skipReplay = false;
		}
	} 

	public final static void updateMatchStateReplayOffside() {

		updateMatchStateReplay();
	}

	public static final void updateMatchStateManOfTheMatch() {

		// The timer is held at 100 on every frame of this screen.
		m_stateTimer = 100;

		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		// Leave the screen on a fresh press of the 0x50 buttons or when asked to
		if ((((m_controller[getPlayerTeam()].m_joystick & 0x50) != 0) && ((m_controller[getPlayerTeam()].m_lastJoystickWatchValue & 0x50) == 0)) || m_controller[getPlayerTeam()].m_exitMotmScreen) {

			// The exit request is cleared so it is acted on once.
			m_controller[getPlayerTeam()].m_exitMotmScreen = false;

			switch (XMLMenuSystem.m_currMenu) {
			case 3:

				//
				//	Rematch Option
				//
				sendRematchPacket(true);
				break;

			case 4:
			case 5:

				if (((XMLMenuSystem.m_menuMatchType  == 1) && (XMLMenuSystem.m_menuSeasonType  == 1))
				||	(XMLMenuSystem.m_menuMatchType  == 5)) {

					XMLMenuSystem.setMenu(11);
					m_controller[getPlayerTeam()].m_joystick = 0;
					// Bit 0x40 is inside the 0x50 mask. Marking it as already seen stops the key
					// still held from counting as a fresh press on the next frame.
					m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
					
				} else {


					//
					// reset subs for next game
					//
					resetSubsData();

					if (XMLMenuSystem.m_menuMatchType  == 4) {
						
						XMLMenuSystem.setMenu(3);
						m_controller[getPlayerTeam()].m_joystick = 0;
						m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;
						// Match type 4 leaves here after resetting subs. It skips the match event
						// string and the return to master state 3.
						break;
					}
					

					//
					// Build the match event string
					//
					matchEventMakeString();

					// update the data that is saved out
					if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2) {

						// Pro points are only calculated for match type 1 with season type 2.
						XMLMenuSystem.calculateProPoints();
					}

					XMLMenuSystem.m_overrideLoadMenu = -1;
					XMLMenuSystem.m_inGameFlag = false;
					XMLMenuSystem.m_bluetoothEndConnection = true;
					GameImpl.setMasterState(3);
					XMLMenuSystem.m_gameInProgress = false;
				    DDDebug.init();
				}

				break;

			case 11:
				XMLMenuSystem.m_overrideLoadMenu = -1;
				XMLMenuSystem.m_inGameFlag = false;
				resetSubsData();
				XMLMenuSystem.m_bluetoothEndConnection = true;
				GameImpl.setMasterState(3);
				
				XMLMenuSystem.m_gameInProgress = false;
				break;

			default:
				break;
			}
		} else if ((m_controller[getPlayerTeam()].m_joystick & 0x20) != 0) {

			// Decline the rematch
			if (XMLMenuSystem.m_currMenu == 3) {
				sendRematchPacket(false);
				XMLMenuSystem.m_overrideLoadMenu = -1;
				XMLMenuSystem.m_inGameFlag = false;
				XMLMenuSystem.m_bluetoothEndConnection = true;
				GameImpl.setMasterState(3);
				
				XMLMenuSystem.m_gameInProgress = false;

				DDDebug.init();
			}

			m_controller[getPlayerTeam()].m_joystick = 0;
			// Input is cleared on a 0x20 press even when the menu is not 3.
			Device.m_keyState = 0;
		}
		
		
	}
}
