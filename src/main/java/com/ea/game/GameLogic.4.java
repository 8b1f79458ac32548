package com.ea.game;

import com.ea.sdk.Device;

/**
 * Provides the logic to control the match state machine
 * 
 */

class GameLogic implements GameLogicConstants {

	protected static Controller[] m_controller;

	public static int m_matchState;
	public static int m_matchSubState;
	public static int m_matchPrevState;
	public static int m_matchPrevSubState;
	public static int m_matchNextState;
	public static int m_matchNextSubState;
	public static int m_matchPrevNextState;
	public static int m_matchPrevNextSubState;
	public static int m_stateTimer;
	public static int m_refereeDecision;
	public static int m_refereeTimer;
	public static int m_inPlayTimer;
	public static int m_substitutionState;
	public static int m_substitutionSubState;
	public static int m_substitutionNextState;
	public static int m_substitutionNextSubState;
	public static int m_gameMode;
	
	/**
	 * Process Logic for state MATCH_STATE_SHOW_HIGHLIGHTS
	 */
	public static final void updateMatchStateShowHighlights() {
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		// Either controller may skip to stats. Device input is zeroed so the same press is not
		// read again by the next state.
		if ((m_controller[0].m_skipToMatchStats) || (m_controller[1].m_skipToMatchStats)) {
			Device.m_joystick = Device.m_joystickHeld = Device.m_keyState = 0;
			m_controller[getPlayerTeam()].m_joystick = 0;
			m_controller[getPlayerTeam()].m_lastJoystickWatchValue |= 0x40;

			m_controller[0].m_skipToMatchStats = m_controller[1].m_skipToMatchStats = false;

			// go to the man of the match state
			setState(7, -1, -1, -1);
		}

		// Only the player team's request is checked, but both flags are cleared.
		if (m_controller[getPlayerTeam()].m_skipToNextHighlight) {
			Device.m_joystick = Device.m_joystickHeld = Device.m_keyState = 0;
			m_controller[getPlayerTeam()].m_joystick = 0;

			GameRender.fadeSet(false);

			m_controller[0].m_skipToNextHighlight = m_controller[1].m_skipToNextHighlight = false;
		}
	}

	/**
	 * Process Logic for state MATCH_STATE_END_OF_MATCH
	 */
	public static final void updateMatchStateEndOfMatch() {
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		// The timer drops every frame even while the box state is not 5, so it goes negative. The
		// sound wait below gives up once it passes -100, about 100 frames after reaching zero.
		if ((--m_stateTimer <= 0) && (GameRender.m_boxState == 5)) {
			// Mode 3 records no stats and exits straight to master state 3.
			if (m_gameMode != 3) {
				int i;
				for (i = 0; i < 2; i++) {
					// clean sheet when the other team scored no goals
					if (GameAI.m_teamStorage[i ^ 1][6] == 0) {
						for (int j = 0; j < 11; j++)
							GameAI.m_playerStorage[i][j][74]++;
					}

					if (((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 1))
					        || (XMLMenuSystem.m_menuMatchType == 5))
						GameAI.m_manOfTheMatch = GameAI.calculateManOfTheMatch(i);
				}

				if ((XMLMenuSystem.m_menuMatchType == 1) || (XMLMenuSystem.m_menuMatchType == 5)) {
					if (XMLMenuSystem.m_menuMatchType == 1) {
						if (XMLMenuSystem.m_menuSeasonType == 2)
							GameImpl.m_loadReturnMenu = 39;
						else
							GameImpl.m_loadReturnMenu = 26;
					} else
						GameImpl.m_loadReturnMenu = 27;

					// Two 3-bit counters per squad entry each drop by one. A count of 1 or 0 ends
					// at 0. Example: bits 3-5 holding 3 (0x18) become 2 (0x10).
					for (i = 0; i < 18; i++) {
						getPlayerTeam();
						// count down the yellow card (bits 3-5) and injury (bits 6-8) counters
						int tempCount = ((XMLMenuSystem.m_gmodePlayerStats[i + 0] & 0x38)
						        >> 3);
						XMLMenuSystem.m_gmodePlayerStats[i + 0] &= ~0x38;
						if (tempCount > 1)
							XMLMenuSystem.m_gmodePlayerStats[i + 0] |= ((tempCount - 1) << 3);

						tempCount = ((XMLMenuSystem.m_gmodePlayerStats[i + 0] & 0x1c0) >> 6);
						XMLMenuSystem.m_gmodePlayerStats[i + 0] &= ~0x1c0;
						if (tempCount > 1)
							XMLMenuSystem.m_gmodePlayerStats[i + 0] |= ((tempCount - 1) << 6);

						XMLMenuSystem.m_gmodePlayerStats[i + 40] = 0;
					}

					// Strict comparisons keep the first record on a tie. Each new record also
					// stores the current value of entry 60.
					if (XMLMenuSystem.m_gmodePlayerStats[61] < GameAI.m_teamStorage[getOpponentTeam()][6]) {
						XMLMenuSystem.m_gmodePlayerStats[61] = GameAI.m_teamStorage[getOpponentTeam()][6];
						XMLMenuSystem.m_gmodePlayerStats[62] = XMLMenuSystem.m_gmodePlayerStats[60];
					}

					if (XMLMenuSystem.m_gmodePlayerStats[63] < GameAI.m_teamStorage[getPlayerTeam()][6]) {
						XMLMenuSystem.m_gmodePlayerStats[63] = GameAI.m_teamStorage[getPlayerTeam()][6];
						XMLMenuSystem.m_gmodePlayerStats[64] = XMLMenuSystem.m_gmodePlayerStats[60];
					}

					// Largest losing margin, with both scores. The block below does the same for
					// the largest winning margin.
					if ((GameAI.m_teamStorage[getOpponentTeam()][6] > GameAI.m_teamStorage[getPlayerTeam()][6])
					        && (XMLMenuSystem.m_gmodePlayerStats[65] < (GameAI.m_teamStorage[getOpponentTeam()][6] - GameAI.m_teamStorage[getPlayerTeam()][6]))) {

						XMLMenuSystem.m_gmodePlayerStats[65] = (GameAI.m_teamStorage[getOpponentTeam()][6] - GameAI.m_teamStorage[getPlayerTeam()][6]);
						XMLMenuSystem.m_gmodePlayerStats[68] = XMLMenuSystem.m_gmodePlayerStats[60];
						XMLMenuSystem.m_gmodePlayerStats[66] = GameAI.m_teamStorage[getOpponentTeam()][6];
						XMLMenuSystem.m_gmodePlayerStats[67] = GameAI.m_teamStorage[getPlayerTeam()][6];
					}

					if ((GameAI.m_teamStorage[getPlayerTeam()][6] > GameAI.m_teamStorage[getOpponentTeam()][6])
					        && (XMLMenuSystem.m_gmodePlayerStats[69] < (GameAI.m_teamStorage[getPlayerTeam()][6] - GameAI.m_teamStorage[getOpponentTeam()][6]))) {
						XMLMenuSystem.m_gmodePlayerStats[69] = (GameAI.m_teamStorage[getPlayerTeam()][6] - GameAI.m_teamStorage[getOpponentTeam()][6]);
						XMLMenuSystem.m_gmodePlayerStats[72] = XMLMenuSystem.m_gmodePlayerStats[60];
						XMLMenuSystem.m_gmodePlayerStats[70] = GameAI.m_teamStorage[getOpponentTeam()][6];
						XMLMenuSystem.m_gmodePlayerStats[71] = GameAI.m_teamStorage[getPlayerTeam()][6];
					}

					XMLMenuSystem.m_gmodePlayerStats[73] = GameAI.m_manOfTheMatch;

					// players recover part of their condition after the match
					for (i = 0; i < 18; i++) {
						int[] player = GameAI.m_playerStorage[getPlayerTeam()][i];
						// Adds 6400, capped at 25600. Example: 10000 becomes 16400, and 22000
						// becomes 25600.
						player[79] = DDMath.min(player[79] + 6400, 25600);
					}
					// Fatigue and form are refreshed before the writes below so the saved records
					// include this match.
					XMLMenuSystem.getMenuFatigue();
					XMLMenuSystem.randomisePlayerForm();
					if ((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 1)) {
						// Each mode has its own records: 4/7/10 here and 6/9/11 for match type 5.
						// Other types save only the 256 stat entries, to record 5.
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 4, false);
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 7, false);
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuForm, 18, 10, false);
					} else if (XMLMenuSystem.m_menuMatchType == 5) {
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 6, false);
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 9, false);
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_menuForm, 18, 11, false);
					} else {
						XMLMenuSystem.writeRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 5, false);
					}
				} else
					GameImpl.m_loadReturnMenu = 1;

				// Mode 1 shows stored highlights first, or goes straight to man of the match if
				// none were kept.
				if (m_gameMode == 1) {
					if (GameRender.m_replayHighlightNumHighlightsStored > 0) {
						setState(16, -1, -1, -1);
					} else
						setState(7, -1, -1, -1);
				} else if ((!Device.soundIsPlaying()) || (m_stateTimer < -100)) {
					XMLMenuSystem.m_inGameFlag = false;

					resetSubsData();

					XMLMenuSystem.m_bluetoothEndConnection = true;
					GameImpl.setMasterState(3);
					XMLMenuSystem.m_gameInProgress = false;
				}
			} else {
				GameImpl.m_loadReturnMenu = -1;
				XMLMenuSystem.m_inGameFlag = false;

				resetSubsData();

				GameImpl.setMasterState(3);
				XMLMenuSystem.m_gameInProgress = false;
			}
		}
	}

	public static final void updateMatchStateSubstitutions() {
		// Sub-states run in order 48 to 53, each waiting for its fade or condition before
		// advancing.
		if (m_matchSubState == 48) {
			if (GameRender.m_boxState == 5)
				GameRender.fadeSet(false);

			if (GameRender.m_fadeState == 1) {
				setState(18, 49, -1, -1);

				// An injury on the player's own team opens the in-game menu, except in match type
				// 1 with season type 2.
				if ((GameAI.m_playerInjured != null) && (GameAI.m_playerInjured[12] == getPlayerTeam())
				        && ((XMLMenuSystem.m_menuMatchType != 1) || (XMLMenuSystem.m_menuSeasonType != 2)))
					XMLMenuSystem.exitToInGameMenu(0);
			}
		} else if (m_matchSubState == 49) {
			GameRender.fadeSet(false);

			if (GameRender.m_fadeState == 1)
				setState(18, 50, -1, -1);
		} else if (m_matchSubState == 50) {
			GameRender.fadeSet(true);

			GameAI.playerUpdateState(GameAI.m_playerSubOn, GameAI.m_teamStorage[GameAI.m_playerSubOn[12]], GameAI.m_playerSubOn[12]);
			GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
			GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
			GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);

			// The player coming on starts walking only once the outgoing player's entry 0 is
			// negative.
			if (GameAI.m_playerSubOff[0] < 0)
				setState(18, 51, -1, -1);
		} else if (m_matchSubState == 51) {
			GameAI.playerUpdateState(GameAI.m_playerSubOn, GameAI.m_teamStorage[GameAI.m_playerSubOn[12]], GameAI.m_playerSubOn[12]);
			GameAI.playerUpdateDirection(GameAI.m_playerSubOn);
			GameAI.playerUpdateVelocity(GameAI.m_playerSubOn);
			GameAI.playerUpdatePosition(GameAI.m_playerSubOn);
			GameRender.playerUpdateAnimation(GameAI.m_playerSubOn);

			GameRender.pitchProjectObject(GameAI.m_playerSubOn[0], GameAI.m_playerSubOn[1], GameAI.m_playerSubOn[2]);
			int playerOnScreenX = GameRender.pitchProjPos[0] - GameRender.m_scrollX;
			int playerOnScreenY = GameRender.pitchProjPos[1] - GameRender.m_scrollY;
			int pWidth = GameRender.m_playerWidth;
			int pHeight = GameRender.m_playerHeight;

			m_stateTimer--;

			// Ends once the player is more than its own size off screen, or when the timer runs
			// out in match type 4, or when the player's entry 28 leaves 123.
			if ((((playerOnScreenX + pWidth < 0) || (playerOnScreenX - pWidth > GameRender.m_screenWidth) || (playerOnScreenY + pHeight < 0) || (playerOnScreenY - pHeight > GameRender.m_screenHeight)) && (XMLMenuSystem.m_menuMatchType != 4))
			        || (((XMLMenuSystem.m_menuMatchType == 4) && (m_stateTimer <= 0)) || (GameAI.m_playerSubOn[28] != 123)))
				setState(18, 52, -1, -1);
		} else if (m_matchSubState == 52) {
			GameRender.fadeSet(false);

			if (GameRender.m_fadeState == 1)
				setState(18, 53, -1, -1);
		} else if (m_matchSubState == 53) {
			// Post-decrement: this fires on the frame the timer reads 0.
			if (m_stateTimer-- == 0) {
				substitutionComplete();

				// Queued substitutions chain using the same saved return state, so play resumes
				// where the first one began.
				if (XMLMenuSystem.isSubWaiting())
					substitutionStart(m_substitutionState, m_substitutionSubState, m_substitutionNextState, m_substitutionNextSubState);
				else {
					XMLMenuSystem.setMenu(16);
					GameRender.fadeSet(true);
					setState(m_substitutionState, m_substitutionSubState, m_substitutionNextState, m_substitutionNextSubState);
				}
			}
		}
	}

	public static void setState(int state, int substate, int nextstate, int nextsubstate) {
		// Every request is ignored, leaving state, saved history and timers untouched, while a
		// referee decision other than 0 or 1 is still running on the referee timer.
		if ((m_refereeDecision == 1) || (m_refereeDecision == 0) || (m_refereeTimer <= 0)) {
			// Entering replay (13) from replay keeps the earlier saved state, so the replay still
			// knows the state it interrupted.
			if ((m_matchState != 13) || (state != 13)) {
				m_matchPrevState = m_matchState;
				m_matchPrevSubState = m_matchSubState;
				m_matchPrevNextState = m_matchNextState;
				m_matchPrevNextSubState = m_matchNextSubState;
			}

			for (int i = 0; i < 2; i++)
				m_controller[i].m_buttonThrough = false;

			m_matchState = state;
			m_matchSubState = substate;
			m_matchNextState = nextstate;
			m_matchNextSubState = nextsubstate;

			m_inPlayTimer = 0;

			// A substitution starts on entering a free kick or penalty with an injured player, or
			// when a sub is waiting and play is at one of the listed stoppages. The requested
			// state is passed along so it can be resumed afterwards.
			if (((GameAI.m_playerInjured != null) && ((state == 9) || (state == 8))) ||

			(XMLMenuSystem.isSubWaiting() &&
			(state != 18) && (state != 12) &&
			/* from an area where we should trigger the substitution */
			((m_matchPrevState == 13) || (m_matchPrevState == 12) || ((m_matchPrevState == 1) && (m_matchPrevSubState == 1)) || ((state == 5) && (substate == 44)) || ((state == 9) && (substate == 25)) || ((state == 1) && (substate == 3)))))

			{
				substitutionStart(state, substate, nextstate, nextsubstate);
			}

			// Each entry handler receives the state being left, or the one before the replay for
			// replay-to-replay.
			switch (state) {
			case 2:
				setStateMatchStateInplay(m_matchPrevState, m_matchPrevSubState);
				break;

			case 3:
				setStateMatchStateOutOfPlay(m_matchPrevState, m_matchPrevSubState);
				break;

			case 1:
				setStateMatchStateWaitForTimedEvent(m_matchPrevState, m_matchPrevSubState);
				break;

			case 7:
				setStateMatchStateManOfTheMatch(m_matchPrevState, m_matchPrevSubState);
				break;

			case 16:
				setStateMatchStateShowHighlights(m_matchPrevState, m_matchPrevSubState);
				break;

			case 9:
				setStateMatchStateFreeKick(m_matchPrevState, m_matchPrevSubState);
				break;

			case 17:
				setStateMatchStateGoalKick(m_matchPrevState, m_matchPrevSubState);
				break;

			case 5:
				setStateMatchStateThrowIn(m_matchPrevState, m_matchPrevSubState);
				break;

			case 8:
				setStateMatchStatePenalty(m_matchPrevState, m_matchPrevSubState);
				break;

			case 6:
				setStateMatchStateCorner(m_matchPrevState, m_matchPrevSubState);
				break;

			case 14:
				setSubStateGoalKickInit(m_matchPrevState, m_matchPrevSubState);
				break;

			case 4:
				setStateMatchStateEndOfPeriod(m_matchPrevState, m_matchPrevSubState);
				break;

			case 15:
				setStateMatchStateEndOfMatch(m_matchPrevState, m_matchPrevSubState);
				break;

			case 13:
				setStateMatchStateReplay(m_matchPrevState, m_matchPrevSubState);
				break;

			case 12:
				setStateMatchStateWaitRefCard(m_matchPrevState, m_matchPrevSubState);
				break;

			case 18:
				setStateMatchStateSubstitutions(m_matchPrevState, m_matchPrevSubState);
				break;
			}
		}
	}

}
