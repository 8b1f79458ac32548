package com.ea.game;

class GameLogic implements GameLogicConstants {

	public static int NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS;
	public static int NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS;

	public static int[] m_shootingPlayer;
	public static int m_possession;																		//Team who has possession
	protected static Controller[] m_controller;
	public static int m_gameMode;
	public static int[] m_foulingPlayer;
	public static int m_stateTimer;
	public static int m_foulxpos;
	public static int m_foulypos;
	public static int m_matchTimer;
	public static int m_matchSubState;
	public static int m_matchPeriod;
	public static int m_matchNextState;
	public static int m_matchNextSubState;
	public static int m_setPieceType;
	public static int m_setPieceTimer;
	public static int m_setPieceMode;
	public static boolean m_reInitialiseFormations;
	public static boolean m_stateDelayedInitialisation;
	public static int m_inPlayTimer;
	public static int[] m_ballOutOfPlayPosition;
	public static int m_ballOutOfPlayTeamWithPossessionAsBallWentOut;
	public static int m_gameModeResetTimer;
	public static int[] m_setPieceTargetObject;
	public static int m_refereeTimer;
	public static int m_fouledPlayersTeam;
	public static int[] m_setPieceTaker;
	public static int m_setPieceTargetPlayer;
	public static boolean m_resetSetPieceTakerInfo;

	public static int m_trajectoryType;
	public static int m_moveOutOfTunnelTime;
	

	public static int m_nearGoalPostX;
	public static int m_nearGoalPostY;

	
	static public void setStateMatchStateWaitForTimedEvent(int debug_prevstate, int debug_prevsubstate) {
		//This is used during positioning of players, placing of ball etc etc.
		m_controller[0].resetAllActions();
		m_controller[1].resetAllActions();
		if (m_matchSubState == 11){
			m_stateTimer  = 1;
			GameRender.m_executeLogic = false;
		} 
		else if (m_matchSubState == 1) {
			//Team presentation
			GameAI.teamSetState(0, 4);
			GameAI.teamSetState(1, 4);
			XMLMenuSystem.setMenu(16);
			m_stateTimer = m_moveOutOfTunnelTime;	
			// Period 3 gets no presentation commentary. Periods 0, 1, 2 and 4 map to 0, 2, 4 and
			// 6.
			if (m_matchPeriod == 0){
				GameRender.commentarySet(true,0);
			} else if (m_matchPeriod == 1){
				GameRender.commentarySet(true,2);
			} else if (m_matchPeriod == 2){
				GameRender.commentarySet(true,4);
			} else if (m_matchPeriod == 4){
				GameRender.commentarySet(true,6);
			} 
			
		} else if (m_matchSubState == 2) {
			//Set Kick off formation
			GameFormation.setKickOffPositions();
			m_stateTimer = 275;
		} else if (m_matchSubState == 3) {
			//Draw Players in the kick off formation
			m_stateTimer = 50;
			int skip = 0;
			//Pick the two highest numbered players who are not injured to take the kick off
			for(int teamid=10;teamid>0;teamid--){
				// Index 52 equal to 2 marks an unavailable player. The loop stops above index 0,
				// so player 0 is never chosen.
				if(GameAI.m_playerStorage[m_possession][teamid][52]!=2){			
					GameAI.playerSetState(GameAI.m_playerStorage[m_possession][teamid], 11799, 16007, 5); 
					skip = teamid;
					break;
				}	
			}
			for(int teamid=10;teamid>0;teamid--){
				if(GameAI.m_playerStorage[m_possession][teamid][52]!=2){			
					// Skips the player picked by the first loop. If only one player qualifies,
					// only one kicker is set.
					if(teamid!=skip) {
						GameAI.playerSetState(GameAI.m_playerStorage[m_possession][teamid], 13335, 16007, 6);
						break;
					}
				}		
			}
			
			if(m_gameMode!=2){
				XMLMenuSystem.setMenu(14);
			}
			return;
		} else if (m_matchSubState == 4) {
			//Kick off: place the ball on the centre spot
			GameRender.boxSetState(5, 0, 0, 0, 0, 0, 0);	
			XMLMenuSystem.setSoftKeys(9, 9);
			
			// Centre spot. Height, every velocity component and the whole flag word [6] are reset
			// to zero.
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 16007;
			GameAI.m_ballStorage[2] = 0;
			GameAI.m_ballStorage[3] = 0;
			GameAI.m_ballStorage[4] = 0;
			GameAI.m_ballStorage[5] = 0;			
			GameAI.m_ballStorage[6] = 0;
			requestSound(1);
			// Four seconds at the in-game frame rate.
			m_stateTimer = GameImpl.m_inGameFrameRate * 4;
		} else if (m_matchSubState == 20) {
			if (m_gameMode == 2 && m_matchNextState != 9 && XMLMenuSystem.m_currTutorial != 6) {
				if ((XMLMenuSystem.m_currTutorial != 2 && XMLMenuSystem.m_currTutorial != 4 && XMLMenuSystem.m_currTutorial != 5)
						|| !XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial]) {
					if (!XMLMenuSystem.tutorialCurrentHasBeenCompleted()) {
						XMLMenuSystem.tutorialReset();
					} else {
						m_stateTimer = m_stateTimer + 1 - 1;
					}
				} else {
					XMLMenuSystem.tutorialComplete();
					XMLMenuSystem.m_tutorialTimer = GameImpl.m_inGameFrameRate;
				}
			}
			GameImpl.vibratePlay(1000);
			// This overwrites any timer set in the tutorial branch above, so the wait is always
			// one second.
			m_stateTimer = GameImpl.m_inGameFrameRate;
		} else if (m_matchSubState == 8 || m_matchSubState == 9) {
			
			//Goal scored: work out which team conceded from the ball's side of the pitch
			int concedingTeam;		
			// 16007 is the centre spot y used at kick off, so this tests which half the ball is
			// in. That half, together with team 0's pitch side, decides the conceding team.
			if (GameAI.m_ballStorage[1] < 16007) {
				if (GameAI.teamGetPitchSide(0) == 0) {
					concedingTeam = 0;
				} else {
					concedingTeam = 1;
				}
			} else {
				if (GameAI.teamGetPitchSide(0) == 1) {
					concedingTeam = 0;
				} else {
					concedingTeam = 1;
				}
			}
			// Teams are indexed 0 and 1, so XOR with 1 gives the other team.
			int scoringTeam = concedingTeam ^ 1;
			m_stateTimer = GameImpl.m_inGameFrameRate * 5;
			
			// && binds tighter than ||, so the last term reads (mode 2 and tutorial not 6). The
			// score, scorer and celebration are therefore recorded in tutorial 6 but skipped in
			// modes 3 and 4, in mode 1 period 4, and in the other tutorials.
			if (!( 4 == m_gameMode || 
					3 == m_gameMode || 
					(1 == m_gameMode && m_matchPeriod == 4) || 
					2 == m_gameMode && XMLMenuSystem.m_currTutorial != 6)) {					
				
				GameAI.teamSetState(concedingTeam, 7);
				GameAI.m_teamStorage[scoringTeam][6]++;
				GameAI.m_goalScorer = GameAI.ballGetLastTouchPlayer();
				// A last touch ID of 0 means nobody is recorded. The shooter is used instead only
				// if one was stored.
				if (GameAI.ballGetLastTouchPlayerID() == 0) {
					if (null != m_shootingPlayer) {
						//Fall back to the shooting player when no last touch player is recorded
						GameAI.m_goalScorer = m_shootingPlayer;
						GameAI.ballSetLastTouchPlayer(m_shootingPlayer);
					}
				}
				// Only goals by the user's team in substate 8 count towards player stats. Substate
				// 9 goals still reach the score and the match events.
				if(GameAI.m_goalScorer[12] == getPlayerTeam() && m_matchSubState == 8){
					playerStatsAddGoal(GameAI.m_goalScorer);
				}
				matchEventAdd(GameAI.m_goalScorer[12], GameAI.m_goalScorer[11], m_matchTimer, 0);
				XMLMenuSystem.goalScorerAddToScrollText();
				CelebrationsInit(scoringTeam);										
			} else  if (  (m_gameMode == 2) && XMLMenuSystem.m_currTutorial != 6  ){
				XMLMenuSystem.m_tutorialTimer = 0;						
			}	
			if(m_gameMode != 4 && m_gameMode != 3 && m_gameMode != 2){
				CommentaryCheckGoalScorerForSpecialCase(GameAI.m_goalScorer);
			}
			// Cleared after every goal so a stale shooter cannot be credited for a later goal.
			m_shootingPlayer = null;
		} else if(m_matchSubState == 5){
			//Referee shows a card
			if (m_foulingPlayer[61] == 1) {
				GameRender.refereeInit(0,0,GameRender.m_refereeFrameSequence);
			} else {
				GameRender.refereeInit(0,0,GameRender.m_refereeFrameSequenceYellowRed);
			}
			GameRender.fadeSet(true);
		} else if(m_matchSubState == 31){
			//Penalty shoot-out result message
			for(int teamid=0;teamid<2;teamid++){
				for(int playerid=0;playerid<11;playerid++){
					GameAI.objectResetVelocity(GameAI.m_playerStorage[teamid][playerid]);				
				}															
			}
			GameRender.boxResetTextId();
			GameRender.boxSetState(0,GameRender.m_commentaryRefereeTimerMaxWrtFramerate,2,437,21,2,0);
		} else if(m_matchSubState == 32){
			//Penalty shoot-out result message
			GameRender.boxResetTextId();
			GameRender.boxSetState(0,GameRender.m_commentaryRefereeTimerMaxWrtFramerate,2,437,19,2,0);
		}
		
	}

	static public void setStateMatchStateInplay(int debug_prevstate, int debug_prevsubstate) {
		m_inPlayTimer = 0;
		m_refereeTimer = 0;
		if(XMLMenuSystem.m_menuMatchType!=4){
			interruptContinueMatchTimer();
		}
		
		// Clears bit 0x40 of the ball flags as play resumes and leaves the other bits untouched.
		GameAI.m_ballStorage[6] &= ~0x40;
		XMLMenuSystem.setMenu(16);
		
		return;
	}

	static public void setStateMatchStateOutOfPlay(int debug_prevstate, int debug_prevsubstate) {
		
		// Re-entering from state 13 keeps the snapshot, possession and formation flags that were
		// taken when the ball first went out.
		if(debug_prevstate!=13){
			
			if (m_gameMode == 2){
				XMLMenuSystem.tutorialBallOutOfPlay();
			}
			
			// No whistle in modes 3 and 1 period 4, or when the next state is 8, 9, or state 1
			// with substate 31.
			if(!(m_gameMode == 1 && m_matchPeriod == 4) && 
					  m_gameMode != 3 &&
					 m_matchNextState!=9 &&
					 m_matchNextState!=8 &&
						(m_matchNextState!=1 ||
						 m_matchNextSubState!=31)
						){
			
				requestSound(1);		// Out of play whistle
			}
			
			// Taken before possession is flipped below, so the recorded team is the one in
			// possession as the ball left the pitch.
			m_ballOutOfPlayPosition[0] = GameAI.m_ballStorage[0];
			m_ballOutOfPlayPosition[1] = GameAI.m_ballStorage[1];
			m_ballOutOfPlayPosition[2] = GameAI.m_ballStorage[2];
			m_ballOutOfPlayTeamWithPossessionAsBallWentOut = m_possession;
			m_stateTimer = GameImpl.m_inGameFrameRate;
			
			if (m_gameMode == 1) {
				// Mode 1 hands the ball to the other team. Bit 2 is then cleared on both teams
				// before being set on the new holder, so exactly one team carries the possession
				// bit.
				m_possession ^= 1;
				GameAI.m_teamStorage[0][0] &= ~(1 << 2 ); //unset you team posession bit
				GameAI.m_teamStorage[1][0] &= ~(1 << 2 ); //unset you team posession bit
				
				GameAI.m_teamStorage[0][0] |= (m_possession == 0 )? (1 << 2 ) : 0;
				GameAI.m_teamStorage[1][0] |= (m_possession == 1 )? (1 << 2 ): 0;
			} else {
				// Every other mode gives possession to team 0 regardless of who had it.
				m_possession = 0;	
			}
			// The reset timer starts only when mode 4 leaves state 2.
			if(m_gameMode==4  && debug_prevstate==2){
				m_gameModeResetTimer = 20;
			}
			
				
			m_reInitialiseFormations = true;
			refereeUpdateOffsidePlayerFlags(true);
			
			m_controller[0].resetAllActions();
			m_controller[1].resetAllActions();
			GameAI.ballSetToFreeBall();	
		}
		return;
	}

	static public void setStateMatchStateManOfTheMatch(int debug_prevstate, int debug_prevsubstate) {
		if(XMLMenuSystem.m_menuMatchType == 4){
			XMLMenuSystem.m_gameInProgress = false;
		}
		XMLMenuSystem.setMenu(4);
		return;
	}

	static public void setStateMatchStateShowHighlights(int debug_prevstate, int debug_prevsubstate) {
		GameRender.replaySetState(true, 2, -1);
		XMLMenuSystem.setSoftKeys(729, 433);
		return;
	}

	static public void setStateMatchStateFreeKick(int debug_prevstate, int debug_prevsubstate) {
		// Every free kick substate, including unlisted ones, restarts a three second timer.
		m_stateTimer = GameImpl.m_inGameFrameRate * 3;
		
		switch (m_matchSubState) {
			case 25:
				//Initialise the freeKick
				m_stateDelayedInitialisation = true;
				if(m_gameMode != 2)	{
					GameRender.fadeSet(false);
				}
				break;
			case 26:
				//Setup the screen to aim the free kick.			
				setSubStateFreeKickAimInPassMode();
				break;
			case 27:
				//Set up the screen to aim the free kick.
				setSubStateFreeKickAimInShootMode();
				break;
			case 28:
				setSubStateFreeKickMicroGame();
				break;
			case 29:
				setSubStateFreeKickTakeFreeKickPass();
				break;
			case 30:
				setSubStateFreeKickTakeFreeKickShoot();
				break;	
		}
	}

	static public void setSubStateFreeKickInit() {
		m_stateDelayedInitialisation = false;
		m_possession = m_fouledPlayersTeam;

		GameAI.ballSetCollision(false);
		m_setPieceType = 0;
		m_setPieceTimer = GameImpl.m_inGameFrameRate * NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS; 
		XMLMenuSystem.setSoftKeys(9, 9);	
		
		m_controller[1].m_joystick = 0;
		m_controller[0].m_joystick = 0;
		
		resetHumanControlPlayer();
		
		int[] oldsetPieceTaker =m_setPieceTaker;
		// Setup the brain of the kicker
		m_setPieceTaker = GameAI.teamFindSetPeiceTaker(1, m_possession);
		// A previous taker that is replaced while still in state 11 or 12 is sent back to its
		// stored position ([25], [26]) in state 71, so it does not stay stuck at the ball.
		if (oldsetPieceTaker != m_setPieceTaker && oldsetPieceTaker != null) {
			if (oldsetPieceTaker[28] == 11 || oldsetPieceTaker[28] == 12) {
				GameAI.playerSetState(oldsetPieceTaker, oldsetPieceTaker[25], oldsetPieceTaker[26], 71);
			}
		}
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		// Velocity is reset before the ball is moved to the foul spot.
		GameAI.m_ballStorage[0] = m_foulxpos;
		GameAI.m_ballStorage[1] = m_foulypos;
			
		boolean attackingfreekick = isAttackingFreeKick();
		GameFormation.updateLevel1();
				
		if(attackingfreekick == true){
			
			// Attacking
			m_setPieceMode = 0;
			if(m_gameMode != 2){
				GameFormation.setUpWalls();
				GameFormation.setUpPlayersInTheBox();
			}
			
		} else {
			//Defending
			m_setPieceMode = 1;	
			if(m_gameMode != 2 && isObjectInFinalThird(GameAI.m_ballStorage, GameAI.teamGetPitchSide(m_possession))){
				GameFormation.setUpPlayersInTheBox();
			}
		}
		
		calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(m_possession ^ 1));
		
		// Both deltas are shifted down by 8 before atan. Only the direction is used, so the lost
		// precision does not matter.
		int x = (m_nearGoalPostX - GameAI.m_ballStorage[0]) >> (16 - 8); //Direction to opposition
		int y =(m_nearGoalPostY - GameAI.m_ballStorage[1]) >> (16 - 8);
		int dir = DDMath.atan(x , y );
		//Place the taker behind the ball, facing the near goal post
		GameAI.objectSetPosition(m_setPieceTaker, GameAI.m_ballStorage[0] - (((DDMath.sin(dir) >> 8) * 1280) >> 8 ),GameAI.m_ballStorage[1] - (((DDMath.cos(dir) >> 8) * 1280) >> 8 ),0);
		// A taker already in state 12 is moved but its state is left as it is.
		if (m_setPieceTaker[28] != 12) {
			GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0] - (((DDMath.sin(dir) >> 8) * 1280) >> 8 ),GameAI.m_ballStorage[1] - (((DDMath.cos(dir) >> 8) * 1280) >> 8 ), 11);	
		}
		//Setup the bot's freekick selection
		setPieceSelectionInit(m_possession, m_setPieceTaker);
		
		// In mode 4 the taker's position is overwritten with the values held in [15] and [16].
		if (m_gameMode == 4) {
			m_setPieceTaker[0] = m_setPieceTaker[15];
			m_setPieceTaker[1] = m_setPieceTaker[16];
		}
		
		if(m_gameMode == 2){
			GameRender.m_managerTutorialIndex= XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial;
			GameRender.managerSet(8);
		} else {
			managerTipCheckandShowForNormalFreeKick();
		}
		
		refereeSetDecision(0);		
	}
	
	static public void setSubStateFreeKickAimInPassMode() {
		setPieceSelectionInit(m_possession,m_setPieceTaker);
		
		// -1 clears the taker's [33] entry before a target is chosen.
		m_setPieceTaker[33] = -1;
		
		//Set trajectory type for a free kick.
		if(isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget())){
			m_trajectoryType = 3;
		} else {
			m_trajectoryType = 2;
		}

		if(m_resetSetPieceTakerInfo) {
			setPieceReLoadSavedTargetInfo(true);
		}
		int[] passtargetobject = GameAI.getPassTarget(m_setPieceTaker) ;
		
		m_setPieceTargetObject[0] =  passtargetobject[0];
		m_setPieceTargetObject[1] =  passtargetobject[1];
	}


	static public void setSubStateFreeKickTakeFreeKickPass() {
		XMLMenuSystem.setSoftKeys(9, 9);
	}
	
	static public void setSubStateFreeKickAimInShootMode() {
		m_controller[m_possession].m_passBall = false;
		m_controller[m_possession].m_shootBall = false;

		//Adjust the exclusion zones
		GameFormation.exclusionZonesAdjustment();
		
		// The shot aims at the centre line x, height 312, with y taken from the near post of the
		// defending side.
		m_setPieceTargetObject[0] = 12311;
		m_setPieceTargetObject[2] = 312;
		calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(m_possession ^ 1));
		m_setPieceTargetObject[1] = m_nearGoalPostY;
	
		
		if(m_resetSetPieceTakerInfo) {
			setPieceReLoadSavedTargetInfo(true);
		}

	}

	static public void setSubStateFreeKickMicroGame() {
		getPlayerTeam();
		
		GameAI.ballSetCollision(true);
		m_controller[m_possession].setControlPlayer(m_setPieceTaker);
	}

	static public void setSubStateFreeKickTakeFreeKickShoot() {
		XMLMenuSystem.setSoftKeys(9, 9);
		if (m_gameMode == 2 && XMLMenuSystem.m_tutorialState == 0) {
			XMLMenuSystem.m_tutorialState = 1;		
			GameRender.m_managerTutorialIndex= XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial;
			GameRender.managerSet(8);

		} else if(m_gameMode != 2){
			managerTipCheckandShowForAttackingFreeKick();
		}
	}

	static public void setStateMatchStateThrowIn(int debug_prevstate, int debug_prevsubstate) {
		switch (m_matchSubState) {
			case 44:
				//Initialises the throw in, thrower will be placed
				setSubStateThrowInInit(debug_prevstate, debug_prevsubstate);
				break;
			case 45:
				//Lets the player change their aim.
				setSubStateThrowInAim(debug_prevstate, debug_prevsubstate);
				break;
			case 46:
				setSubStateThrowInMicroGame(debug_prevstate, debug_prevsubstate);
				break;
			case 47:
				setSubStateThrowInPerform(debug_prevstate, debug_prevsubstate);
				break;
		}
	}
	

	static public void setSubStateThrowInInit(int debug_prevstate, int debug_prevsubstate) {
		
		m_setPieceType = 3;
		m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS; 
		
		m_controller[0].resetJoystick();
		m_controller[1].resetJoystick();
		m_controller[0].setControlPlayer(null);
		m_controller[1].setControlPlayer(null);

		//Refresh formations
		GameFormation.updateLevel1();
		
		//Move the throw in point off the side line
		GameAI.m_ballStorage[0] =  m_ballOutOfPlayPosition[0] + (m_ballOutOfPlayPosition[0]<12311 ? -256 : 256);
		GameAI.m_ballStorage[1] =  m_ballOutOfPlayPosition[1];
		GameAI.m_ballStorage[2] =  0;

		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		
		m_setPieceTaker =  nearestPlayerData(GameAI.m_ballStorage, m_possession, 1);   //Thrower
					
		GameAI.playerSetState( m_setPieceTaker, GameAI.m_ballStorage[0] , GameAI.m_ballStorage[1], 11);
		// The thrower is excluded, so the receiver is never the thrower.
		int[] thrownto =  nearestPlayerData(GameAI.m_ballStorage, m_possession, 1,  m_setPieceTaker, null);     //Uppitch
		
		
		// Up-pitch aims at (12311, 32015) and down-pitch at (12311, 0), the two goal lines on the
		// centre line x.
		int diruppitch = DDMath.calcAngle( GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 12311, 32015);
		int dirdownpitch = DDMath.calcAngle( GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 12311, 0);

		
		int dist = 3840;
		// With sin and cos scaled by 65536, as the >>16 implies, the receiver stands 3840 units
		// from the ball along the angle.
		GameAI.playerSetState( thrownto, GameAI.m_ballStorage[0] + (( DDMath.sin(diruppitch) * dist)>>16), GameAI.m_ballStorage[1] +  (( DDMath.cos(diruppitch) * dist)>>16), 186);
		GameAI.setPassTarget(m_setPieceTaker, thrownto);
		m_setPieceTargetPlayer = thrownto[9];
		
		// The thrower and the up-pitch receiver are both excluded, so this picks a third player.
		thrownto =  nearestPlayerData(GameAI.m_ballStorage, m_possession, 1,  m_setPieceTaker, thrownto);     //Downpitch
		GameAI.playerSetState( thrownto, GameAI.m_ballStorage[0] +  (( DDMath.sin(dirdownpitch) * dist)>>16), GameAI.m_ballStorage[1] +  (( DDMath.cos(dirdownpitch) * dist)>>16), 186);
		
		m_setPieceMode = 1;
		managerTipCheckandShowForThrowIn();
	
	}
	
	static public void setSubStateThrowInAim(int debug_prevstate, int debug_prevsubstate) {
		//Check the throw in selection
		int[] currentselection = setPieceGetCurrentTarget();
		setPieceSelectionInit(m_possession,m_setPieceTaker);
		// 7680 is twice the 3840 placement distance used at throw-in init, so both placed
		// receivers stay selectable.
		setPieceSelectionExcludePlayersTooFarAwayFromBall(7680); //Cant throw to people so far away
		m_setPieceTargetPlayer = currentselection[9];
	
		m_setPieceTaker[32] =  currentselection[9];

		m_trajectoryType = 2;

		int[] passtargetobject = GameAI.getPassTarget(m_setPieceTaker) ;
		
		m_setPieceTargetObject[0] =  passtargetobject[0];
		m_setPieceTargetObject[1] =  passtargetobject[1];

	}
	
	
	static public void setSubStateThrowInMicroGame(int debug_prevstate, int debug_prevsubstate) {
		
	}
	
	static public void setSubStateThrowInPerform(int debug_prevstate, int debug_prevsubstate) {			
		XMLMenuSystem.setSoftKeys(9, 9);
		m_stateTimer = 5;
	}
	
	static public void setStateMatchStatePenalty(int debug_prevstate, int debug_prevsubstate) {
		XMLMenuSystem.setSoftKeys(9, 9);
		switch (m_matchSubState) {
			case 12:
				//Initialise the Penalty
				m_stateDelayedInitialisation = true;
				GameRender.fadeSet(false);
				break;
			case 13:
				//Setup the screen to aim the penalty.
				setSubStatePenaltyAim(debug_prevstate, debug_prevsubstate);
				break;
			case 14:
				setSubStatePenaltyMicroGame(debug_prevstate, debug_prevsubstate);
				break;
			case 15:
				setSubStatePenaltyPerformKick(debug_prevstate, debug_prevsubstate);
				break;		
		}
	
	}
	
}
