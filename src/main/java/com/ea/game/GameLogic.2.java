package com.ea.game;

import com.ea.sdk.Device;

class GameLogic implements GameLogicConstants
{
	protected static Controller[]			m_controller;
	
	public static int                       m_shownPlayer;
	public static int						m_possession;
	public static int  						m_matchState;
	public static int						m_matchSubState;
	public static int 						m_matchNextState;
	public static int 						m_matchNextSubState;
	public static int  						m_matchPrevState;
	public static int 						m_matchPrevSubState;
	public static int 						m_matchPeriod;
	public static int 						m_gameMode;
	public static int						m_stateTimer;
	public static int 						m_prematchLineupCurrentTeam;
	public static int 						m_gameModeResetTimer;
	public static boolean					m_reInitialiseFormations;
	public static int[]						m_offsideline;
	public static int 						m_offsideLinePosition;

	public static int[] 					m_fouledPlayer;
	public static int						m_fouledPlayersTeam;
	public static int[] 					m_foulingPlayer;
	public static int						m_foulxpos;
	public static int						m_foulypos;
	public static int						m_refereeDecision;
	public static int						m_inPlayTimer;
	
	public static int 						m_matchTimerCount;
	public static int						m_matchTimerMinute;
	private static byte 					m_matchPeriodLength;
	private static byte[]					m_matchPeriodLengths;
	
	private static boolean					m_replayDoNotTrigger;

	private static int[]					m_cheatCodesIndex;
	public static int						m_bluetoothFrameCounter;
	public static int						m_moveOutOfTunnelTime;
	
	public static void checkCheats(int keycode)
	{
		for(int i=0; i<10; i++) 
		{
			// Each of the ten sequences advances its own index on a matching key. A non-matching
			// key resets that index to 0 without testing the key as the start of the sequence.
			if(m_cheatCodes[i][m_cheatCodesIndex[i]] == keycode)
			{
				m_cheatCodesIndex[i]++;
				if(m_cheatCodesIndex[i] == m_cheatCodes[i].length)
				{
					//if code complete
					m_cheatCodesIndex[i]=0;
				
					switch(i)
					{
						case 0: GameImpl.m_frameRateOn = !GameImpl.m_frameRateOn;
						break;
					
						// Cases 1 to 9 act only in master state 6 while the match is in play
						// (state 2).
						case 1: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							// From period 0 the match moves to period 1 and loads that period's
							// length before the timer is rewound.
							if(m_matchPeriod == 0)
							{
								m_matchPeriod = 1;
								m_matchPeriodLength = m_matchPeriodLengths[m_matchPeriod];
							}
							GameAI.m_teamStorage[getPlayerTeam()][6] = 3;
							GameAI.m_teamStorage[getOpponentTeam()][6] = 0;
							// Rewinds the timer start so the elapsed time already equals
							// m_matchPeriodLength times m_matchTimerMinute. With a length of 5 and
							// a minute of 600, the start moves 3000 back. The int cast keeps only
							// the low 32 bits of the clock.
							m_matchTimerCount = (int)System.currentTimeMillis() - m_matchPeriodLength * m_matchTimerMinute;						
						}
						break;
						
						case 2: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							if(m_matchPeriod == 0)
							{
								m_matchPeriod = 1;
								m_matchPeriodLength = m_matchPeriodLengths[m_matchPeriod];
							}
							GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
							GameAI.m_teamStorage[getOpponentTeam()][6] = 3;
							m_matchTimerCount = (int)System.currentTimeMillis() - m_matchPeriodLength * m_matchTimerMinute;						
						}
						break;
						
						case 3: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							if(m_matchPeriod == 0)
							{
								m_matchPeriod = 1;
								m_matchPeriodLength = m_matchPeriodLengths[m_matchPeriod];
							}
							GameAI.m_teamStorage[getPlayerTeam()][6] = 0;
							GameAI.m_teamStorage[getOpponentTeam()][6] = 0;
							m_matchTimerCount = (int)System.currentTimeMillis() - m_matchPeriodLength * m_matchTimerMinute;
							XMLMenuSystem.m_seasonStorage[201] = XMLMenuSystem.m_seasonStorage[3]-5;
						}
						break;
						
						case 4: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							m_foulxpos = GameAI.m_ballStorage[0];
							m_foulypos = GameAI.m_ballStorage[1];
							m_fouledPlayer = nearestPlayerData(GameAI.m_ballStorage, m_possession,0);
							m_fouledPlayersTeam = m_possession;
							m_foulingPlayer = nearestPlayerData(GameAI.m_ballStorage, m_possession^1,0);
							refereeSetDecision(3);
						}
						break;
						
						case 5: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							// Slot 10 packs the team in the low bit and the player index above it,
							// so 7 gives team 1, player 3.
							int ltpTeam = GameAI.m_ballStorage[10] & 1;
							int ltp[] = GameAI.m_playerStorage[ltpTeam][GameAI.m_ballStorage[10]>>1];
							m_offsideLinePosition = m_offsideline[ltpTeam^1];
							m_foulxpos = ltp[0];
							m_foulypos = ltp[1];
							m_fouledPlayersTeam = ltpTeam^1;
							m_foulingPlayer = ltp;
							refereeSetDecision(6);
						}
						break;
						
						case 6: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							m_foulxpos = GameAI.m_ballStorage[0];
							m_foulypos = GameAI.m_ballStorage[1];
							m_fouledPlayersTeam = getPlayerTeam();
							// abs(random) % 11 gives an index from 0 to 10, since the -1+1 cancels
							// out.
							m_foulingPlayer = GameAI.m_playerStorage[getPlayerTeam()^1][DDMath.abs(DDMath.getRandom())%11-1+1];
							m_fouledPlayer = GameAI.m_playerStorage[getPlayerTeam()][DDMath.abs(DDMath.getRandom())%11-1+1];
							GameAI.playerSetState(m_fouledPlayer,0,0,81);
							refereeSetDecision(3);
						}
						break;

						case 7: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							m_foulxpos = GameAI.m_ballStorage[0];
							m_foulypos = GameAI.m_ballStorage[1];
							m_fouledPlayer = nearestPlayerData(GameAI.m_ballStorage, m_possession,0);
							m_fouledPlayersTeam = m_possession;
							m_foulingPlayer = nearestPlayerData(GameAI.m_ballStorage, m_possession^1,0);
							refereeSetDecision(4);
						}
						break;
						
						case 8: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							// Cases 8 and 9 keep column 6 within 0 to 19.
							GameAI.m_teamStorage[m_possession][6] = (short)DDMath.min(GameAI.m_teamStorage[m_possession][6] + 1, 19);
						}
						break;
						
						case 9: if(GameImpl.m_masterState == 6 && m_matchState == 2)
						{
							GameAI.m_teamStorage[m_possession][6] = (short)DDMath.max(GameAI.m_teamStorage[m_possession][6] - 1, 0);
						}
						break;
					}
				}
			}
			else
			{
				m_cheatCodesIndex[i]=0;
			}
		}
	}
	/**
	 * Controllers are read before the state handler runs, and the ball, collisions and players
	 * move after the match timer check.
	 */
	public static void update(long frametime, boolean coldstart)
	{
		setMatchDifficultyVariables(XMLMenuSystem.m_matchDifficulty);
		m_bluetoothFrameCounter++;

		if(coldstart && (XMLMenuSystem.m_menuMatchType != 4)) interruptContinueMatchTimer();
		
		updateControllers();
		GameAI.throughBallUpdate();
		GameAI.m_teamStorage[m_possession][1]++;
		updateTutorial();

		//update team data variables as game running
		for(int x=0;x<2;x++)
		{
			// Bit 4 of column 0 records whether this team holds the ball. A mismatch is corrected
			// only once the possessing team's column 1 counter, bumped every frame above, passes
			// this team's column 2. Formations are then rebuilt.
			if(((GameAI.m_teamStorage[x][0]&4)==4 && m_possession!=x)||
			   ((GameAI.m_teamStorage[x][0]&4)==0 && m_possession==x))
			{
				if(GameAI.m_teamStorage[m_possession][1]>GameAI.m_teamStorage[x][2])
				{
					GameAI.m_teamStorage[x][0]&=~4;
					GameAI.m_teamStorage[x][0]|=(m_possession==x)? 4 : 0;
					m_reInitialiseFormations = true;
				}
			}
		}
		
		if(m_matchState == 1)
		{
			updateMatchStateWaitForTimedEvent();
		}
		else if(m_matchState == 2)
		{
			updateMatchStateInplay();
		}
		else if(m_matchState == 3)
		{
			updateMatchStateOutOfPlay();
		}
		else if(m_matchState == 19)
		{
			updateMatchStateTrainingReset();
		}
		else if(m_matchState == 5)
		{
			updateMatchStateThrowIn();
		}
		else if(m_matchState == 6)
		{
			updateMatchStateCorner();
		}
		else if(m_matchState == 9)
		{
			updateMatchStateFreeKick();
		}
		else if(m_matchState == 17)
		{
			updateMatchStateGoalKick();
		}
		else if(m_matchState == 14)
		{
			updateMatchStateGoalKeeperDropKickSelect();
		}
		else if(m_matchState == 8)
		{
			updateMatchStatePenalty();
		}
		else if(m_matchState == 7)
		{
			updateMatchStateManOfTheMatch();
		}
		else if(m_matchState == 16)
		{
			updateMatchStateShowHighlights();
		}
		else if(m_matchState == 4)
		{
			updateMatchStateEndOfPeriod();
		}
		else if(m_matchState == 15)
		{
			updateMatchStateEndOfMatch();
		}
		else if(m_matchState == 13)
		{
			updateMatchStateReplay();
			// Returning here means the game timer, ball, collisions, players and offside line do
			// not advance while the replay runs.
			return;
		}
		else if(m_matchState == 12)
		{
			updateMatchStateRefereeGivingCard();
		}
		else if(m_matchState == 18)
		{
			updateMatchStateSubstitutions();
		}
		
		if(m_gameMode == 4 && m_gameModeResetTimer>0) m_gameModeResetTimer--;

		if((m_gameMode == 3 || (m_gameMode == 1 && m_matchPeriod == 4)) && m_gameModeResetTimer>0)
		{
			// The pre-decrement calls penaltyShootOutUpdate once, on the frame the timer reaches
			// 0.
			if(--m_gameModeResetTimer==0) penaltyShootOutUpdate();
		}
		if(updateTheGameTimer())
		{
			if(updateMatchTimer() > 0)
			{
				if(isItSafeToEndTheHalf())
				{
					GameImpl.m_bluetoothTicks = 0;
					// The period ends only when the game timer ticks, the match timer reports the
					// time used up, and the checks above allow it.
					setState(4,-1,-1,-1);	
				}
			}
		}
		
		// States 7 and 16 leave the ball and collisions untouched.
		if(m_matchState!=7 && m_matchState!=16)
		{
			ballUpdate();
			Object_checkCollisions();
		}
		
		GameAI.playersUpdate();
		offsideLineUpdate();
	}
	
	
	public static final boolean isItSafeToEndTheHalf()
	{
		boolean safetokickoff = true;
		
	    // A ball y beyond 24011 with the possessing team on pitch side 0, or below 8003 on side 1,
	    // blocks the end.
	    if(((GameAI.teamGetPitchSide(m_possession) == 0)  && ((GameAI.m_ballStorage[1]-24011) > 0)) || ((GameAI.teamGetPitchSide(m_possession) == 1) && ((GameAI.m_ballStorage[1]-8003)<0)))
		{
		 	safetokickoff = false;
		}
	  
		// In match type 4 this overwrites the ball position result, so only a pending referee
		// decision can hold the period open.
		if((XMLMenuSystem.m_menuMatchType == 4))
		{
			safetokickoff = (m_refereeDecision == 0);
		}
		else
		{	
			// Play must have run three seconds counted in frames, for example 60 frames at 20
			// frames per second.
			if(GameAI.ballIsInTheGoal() || GameAI.ballIsInAShot() || GameAI.ballIsInAPass() || m_inPlayTimer < GameImpl.m_inGameFrameRate*3 || m_refereeDecision != 0)
			{
				safetokickoff = false;
			}
		}
		
		return safetokickoff;
	}
	
//##################################################################################

	public static final void updateTutorial()
	{
		if(m_gameMode == 2)
		{
			if(((XMLMenuSystem.m_currTutorial != 6) && ((GameRender.m_boxState==5) || XMLMenuSystem.tutorialCurrentHasBeenCompleted())) || (XMLMenuSystem.m_tutorialState!=1))
			{
				GameRender.m_managerTutorialIndex = XMLMenuSystem.checkTutorialProgress();
			}
			else
			{
				GameRender.m_managerTutorialIndex = -1;
			}

			if(GameRender.m_managerTutorialIndex>=0)
			{
				if(XMLMenuSystem.m_tutorialState == 2)
				{
					GameRender.managerSet(9);
				}
				else
				{
					GameRender.managerSet(8);
				}
			}
		}
	}
	

	
	public static final void updateControllers()
	{
		if(XMLMenuSystem.m_menuMatchType == 4)
		{
			if(XMLMenuSystem.m_gameInProgress)
			{
				// The player's controller reads the locked joystick from the other buffer slot
				// (index ^ 1). The opponent's controller reads the live multiplayer joystick.
				m_controller[getPlayerTeam()].setJoystick(GameImpl.m_multiplayerLockedJoystick[GameImpl.m_multiplayerJoystickIndex ^ 1]);	//only update the controller with the last joystick state
				m_controller[getOpponentTeam()].setJoystick(GameImpl.m_multiplayerJoystick);
			}
			else
			{
				m_controller[getPlayerTeam()].setJoystick(Device.m_joystick);
			}
		}
		else
		{
			m_controller[getPlayerTeam()].setJoystick(Device.m_joystick);
		}
		
		// Both controllers update every frame, even when only the player's joystick was set above.
		for(int motoye=0;motoye<2;motoye++)
		{
			m_controller[motoye].update();
		}
	}

	public static final void updateMatchStateWaitForTimedEvent()
	{
		if(m_matchSubState == 11)
		{
			if(m_stateTimer == 1)
			{
				XMLMenuSystem.setMenu(15);
			}
			
			if(m_gameMode == 1 || m_gameMode == 6)
			{
			}
			
			if(m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff || m_gameMode == 2)	//skip through this
			{
				buttonThroughToKickOff();		

				// Clearing the joystick and skip flags stops one press from also skipping later
				// stages.
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;
				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false;
			}
		
			if(m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough)
			{
				GameAI.teamSetState(0,4);
				GameAI.teamSetState(1,4);
				setState(1,1,-1,-1);
			}
		
			if(GameRender.m_executeLogic)
			{
				// This is a post-decrement, so the transition comes one frame after the timer
				// reaches 0. The timer counts only while m_executeLogic is set.
				if(m_stateTimer--==0)
				{
					setState(1,1,-1,-1);
				}
			}
		}
		else if(m_matchSubState == 1)
		{
			if(m_stateTimer == m_moveOutOfTunnelTime && (m_gameMode == 1 || m_gameMode == 6))
			{
				requestSound(2);
			}
			
			if(m_gameMode == 1 || m_gameMode == 6)
			{
			}
			
			if(m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff)	//skip through this
			{
				buttonThroughToKickOff();	
				
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;
				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false;
			}

			if(m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough)
			{
				GameFormation.kickOffByPass();
				setState(1,2,-1,-1);
			}

			for(int i=0;i<2;i++)
			{
				m_controller[i].setControlPlayer(GameAI.m_playerStorage[i][0]);
			}

			m_shownPlayer = -1;
			
			if(--m_stateTimer<=0)
			{
				setState(1,2,-1,-1);
			}

			//position ball in kick off pos
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 16007;
			GameAI.m_ballStorage[2] = 0;
		}
		else if(m_matchSubState == 2)
		{
			if(m_controller[0].m_skipToKickOff || m_controller[1].m_skipToKickOff || m_gameMode == 2)	//skip through this
			{
				buttonThroughToKickOff();		
				
				m_controller[0].m_joystick = m_controller[1].m_joystick = 0;
				m_controller[0].m_skipToKickOff = m_controller[1].m_skipToKickOff = false;
			}

			GameFormation.exclusionZonesAdjustment();		
			
			// In period 0 this waits until both lineups have been shown
			// (m_prematchLineupCurrentTeam at least 2). Later periods leave at once. The timer is
			// decremented only when the button clause fails.
			if(((m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough) && (m_prematchLineupCurrentTeam >= 2) && (m_matchPeriod == 0)) || 
				(((--m_stateTimer<=0) && (m_prematchLineupCurrentTeam >= 2) && (m_matchPeriod == 0)))||(m_matchPeriod != 0))
			{
				setState(1,3,-1,-1);
			}

			//position ball in kick off pos
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 16007;
			GameAI.m_ballStorage[2] = 0;
			prematchLineupUpdate();
		}
		else if(m_matchSubState == 3)
		{
			if(m_controller[0].m_buttonThrough || m_controller[1].m_buttonThrough)
			{
				// Setting 1 makes the decrement below finish the wait this frame.
				m_stateTimer = 1;
			}
			
			GameFormation.exclusionZonesAdjustment();
			
			if(--m_stateTimer<=0)
			{
				GameFormation.kickOffByPass();

				//place the two kick-off takers beside the centre spot, skipping sent-off players
				int cudacollis = 0;
				// The search runs from the highest index down and never picks index 0. Players
				// with field 52 equal to 2 are passed over. 11799 is the kick-off x of 12311 minus
				// 512, and the partner below is placed at 12823, which is 12311 plus 512.
				for(int p=10;p>0;p--)
				{
					if(GameAI.m_playerStorage[m_possession][p][52] == 2) continue;
					
					GameAI.playerSetState(GameAI.m_playerStorage[m_possession][p],11799,16007,5);
					cudacollis = p;
					GameAI.m_playerStorage[m_possession][p][0] = 11799;
					GameAI.m_playerStorage[m_possession][p][1] = 16007;
					break;
				}
				for(int p=10;p>0;p--)
				{
					if(GameAI.m_playerStorage[m_possession][p][52] != 2 && p != cudacollis)
					{
						GameAI.playerSetState(GameAI.m_playerStorage[m_possession][p],13335,16007,6);
						GameAI.m_playerStorage[m_possession][p][0] = 12823;
						GameAI.m_playerStorage[m_possession][p][1] = 16007;
						break;
					}
				}
				
				setState(1,4,-1,-1);
			}
		}
		else if(m_matchSubState == 4)
		{
			// When both teams use control type 0 and the timer has gone negative, the press is
			// forced so the kick-off still happens.
			if(GameAI.teamGetControlType(m_possession) == 0 && GameAI.teamGetControlType(m_possession^1) == 0 && m_stateTimer < 0)
			{
				m_controller[m_possession].m_buttonThrough = true;
			}

			GameFormation.exclusionZonesAdjustment();
			
			// Control type 0 kicks off when the timer expires, while type 2 also needs the button.
			// The timer is decremented only for the matching control type.
			if(((GameAI.teamGetControlType(m_possession) == 0) && (--m_stateTimer<=0)) || ((GameAI.teamGetControlType(m_possession) == 2) && (--m_stateTimer<=0) && (m_controller[m_possession].m_buttonThrough)))
			{
				setState(2,-1,-1,-1);
				GameRender.boxSetState(5,0,0,0,0,0,0);
				
				int cudacollis = 0;
				//pass ball to nearest player to move ball out of centre circle
				for(int p=10;p>0;p--)
				{
					if(GameAI.m_playerStorage[m_possession][p][52] == 2) continue;
					
					GameAI.playerSetState(GameAI.m_playerStorage[m_possession][p],0,0,0);
					cudacollis = p;
					break;
				}
				for(int p=10;p>0;p--)
				{
					if(GameAI.m_playerStorage[m_possession][p][52] == 2) continue;
					
					if(p!=cudacollis)
					{
						// Offside flags are refreshed and possession is set before the ball is
						// passed.
						m_controller[m_possession].m_tappedPass = true;
						refereeUpdateOffsidePlayerFlags(true);
						GameAI.teamSetPossession(GameAI.m_playerStorage[m_possession][p],GameAI.m_teamStorage[m_possession],m_possession);
						GameAI.passBall(GameAI.m_ballStorage,GameAI.m_playerStorage[m_possession][p],1);
						GameAI.playerSetState(GameAI.m_playerStorage[m_possession][p],0,0,10);
						
						// Only a control type 2 team has control handed to the receiver.
						if(GameAI.teamGetControlType(m_possession) == 2)
						{
							m_controller[m_possession].setControlPlayer(GameAI.m_playerStorage[m_possession][p]);
						}

						break;
					}
				}
			}
		}
		else if(m_matchSubState == 8 || m_matchSubState == 9)
		{
			m_stateTimer--;

			if(m_stateTimer <= 0)
			{
				if(m_gameMode == 3 || (m_gameMode == 1 && m_matchPeriod == 4))
				{
					// Penalty modes skip the restart. A value of 1 makes update call
					// penaltyShootOutUpdate in this same frame, after this handler returns.
					m_gameModeResetTimer = 1;
				}
				else
				{
					int scoringteam = 0;

					// For example, team 0 on side 1 with the ball at y 9000 counts as team 0
					// scoring.
					if((GameAI.m_ballStorage[1] < 16007) && GameAI.teamGetPitchSide(0) == 1 || (GameAI.m_ballStorage[1] > 16007) && GameAI.teamGetPitchSide(0) == 0)
					{
						scoringteam = 0;
					
					}
					else
							scoringteam = 1;

					if(m_gameMode == 1)
					{
						// The conceding team gets the ball only when the state differs from the
						// previous state.
						if(m_matchState != m_matchPrevState || m_matchSubState != m_matchPrevSubState)
						{
							m_possession = scoringteam^1;
						}
					}
					else if(m_gameMode == 2)
					{
						m_possession = 0;
					}
					GameAI.m_ballStorage[0] = 12311;
					GameAI.m_ballStorage[1] = 16007;
								
					GameAI.teamSetState(0,1);
					GameAI.teamSetState(1,1);

					if(m_gameMode != 2)
					{
						if(XMLMenuSystem.m_replayOption != 0)
						{
							m_replayDoNotTrigger = false;
							if(scoringteam == 0)
							{
								setState(13,36,1,3);
							}
							else
							{
								setState(13,37,1,3);
							}
						}
						else
						{
							setState(1,3,-1,-1);
						}
					}
					else
					{
						setState(1,3,2,-1);
					}
				}
			}
		}
		else if(m_matchSubState == 20)
		{
			// The post-decrement adds one frame before moving to the stored next state.
			if(m_stateTimer-- <= 0)
			{
				setState(m_matchNextState, m_matchNextSubState, -1, -1);
			}
		}
		else if(m_matchSubState == 31)
		{
			if(GameRender.m_boxState==5)
			{
				if(m_refereeDecision==3)
				{	
					setFouled(m_refereeDecision,false);
				}
				else
				{
					GameRender.fadeSet(false);

					if(GameRender.m_fadeState==1)
					{
						// After the fade, the two players are pushed 1024 apart in y, with the
						// fouling player 512 back and the fouled player 512 forward.
						m_foulingPlayer[1] -= 512;
						m_foulingPlayer[21] = m_foulingPlayer[22] = 224;
						m_fouledPlayer[1] +=  512;
						m_fouledPlayer[21] = m_fouledPlayer[22] = 160;
						
						setState(1,5,-1,-1);
					}
				}
			}
		}
		else if(m_matchSubState == 32 )
		{
			if(GameRender.m_boxState==5)
			{
				setState(9,25,-1,-1);
			}
		}
		else if(m_matchSubState == 5)
		{
			if(GameRender.m_refereeAnimationCompleted)
			{
				GameRender.fadeSet(false);
				if(GameRender.m_fadeState==1)
				{
					// State 12 is handled by updateMatchStateRefereeGivingCard.
					setState(12,-1,-1,-1);
				}
			}
		}
	}
}
