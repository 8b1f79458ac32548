package com.ea.game;

class GameLogic implements GameLogicConstants
{
    public static int m_possession, m_matchState, m_gameMode;

	//////////////////////////////////////
	//			 CONTROLLERS
	//////////////////////////////////////
	protected static Controller[] m_controller;

	////////// REFEREE ///////////////////
	public static int m_refereeDecision;
	public static int m_refereeTimer;
	public static int m_foulxpos,m_foulypos,m_fouledPlayersTeam,m_offsideLinePosition;
	public static int[] m_fouledPlayer; // foulling and fouled players for card purposes
	public static int[] m_foulingPlayer;
	public static int[] m_offsideline;
	public static int REFEREE_STANDARD_TIMER;
	public static int REFEREE_MIN_TIMER;
	public static int REFEREE_MAX_TIMER;
	public static boolean m_refereeJumpPlayersToFreeKickPositionsAfterBooking;
	public static int m_matchPeriod;
	////////// SET PIECES ///////////

    //The target for corners, penalties and freekicks
	public static int[] m_setPieceTargetObject;
	
	//The current movement direction of the above
	public static int[] m_targetMoveAmountsX; //Amount to move in x this frame
	public static int[] m_targetMoveAmountsZ;
	public static int m_movingSetPieceTarget; //Which set piece in the above lists is being manually controlled

	//
	// Shows the corner manager tip once, when the player's team has possession.
	//
	public static void managerTipCheckandShowForCorner()
	{
		// Global flag 106 makes this tip show once. Match type 4 never shows it.
		if(	XMLMenuSystem.m_globalArray[106] == 0 &&
			getPlayerTeam() == m_possession &&
			XMLMenuSystem.m_menuMatchType != 4)
		{
			GameRender.tutorialDrawSnazzyInfo(732, 0);
			XMLMenuSystem.m_globalArray[106] = 1;
		}
	}

	public static void managerTipCheckandShowForPenalty()
	{
		// In case of penalty shoot-out
		if (m_gameMode == 3 ||
			(m_gameMode == 1 && m_matchPeriod == 4))
		{
			// Shoot-outs and in-match penalties keep separate once-only flags, 100 and 102, but
			// both show tip 730.
			if (XMLMenuSystem.m_globalArray[100] == 0)
			{
				if (getPlayerTeam() == m_possession &&
					XMLMenuSystem.m_menuMatchType != 4)
				{
					GameRender.tutorialDrawSnazzyInfo(730,0);
					XMLMenuSystem.m_globalArray[100] = 1;
				}
			}
		}
		else
		{
			if (XMLMenuSystem.m_globalArray[102] == 0)
			{
				if (getPlayerTeam() == m_possession &&
					XMLMenuSystem.m_menuMatchType != 4)
				{
					GameRender.tutorialDrawSnazzyInfo(730, 0);
					XMLMenuSystem.m_globalArray[102] = 1;
				}
			}
		}
	}

	public static void managerTipCheckandShowForThrowIn()
	{
	}
  
	//
	// Update which players are offside.
	//
	public static void refereeUpdateOffsidePlayerFlags(boolean reset)
	{
		// Team of the player who last touched the ball.
		int ltp = GameAI.m_ballStorage[10];
		// Player IDs carry the team in the low bit, so ID 7 belongs to team 1 and ID 6 to team 0.
		int ltpTeam = ltp & 1;

		// For each team...
		for(int i=0; i<2; i++)
		{
			boolean forcereset = false;
			// Only players of the team that last touched the ball are flagged.
			if( i!=ltpTeam)
			{
				// The other team's flags are always cleared, because only the team that last
				// touched the ball can be offside.
				forcereset = true;
			}

			// For each player of each team...
			for(int j=1; j<11; j++)
			{
				// Do we need to check this player?
				if( reset == false && forcereset == false)
				{
					// Player is beyond the opposing team's offside line.
					if( (GameAI.teamGetPitchSide(i) == 1 && GameAI.m_playerStorage[i][j][1] < m_offsideline[i^1]) ||
						(GameAI.teamGetPitchSide(i) == 0 && GameAI.m_playerStorage[i][j][1] > m_offsideline[i^1] && !isObjectInOwnHalf(i, GameAI.m_playerStorage[i][j])))
					{
						// Flag this player as offside.
						GameAI.m_playerStorage[i][j][37] = 1;
					}
					else
					{
						GameAI.m_playerStorage[i][j][37] = 0;
					}
				}
				else
				{
					GameAI.m_playerStorage[i][j][37] = 0;
				}
			}
		}
	}

	//Checks whether lastground will produce a offside law being broken
	//
	public static void refereeCheckOffside(int[] lastGround)
	{
		//If the ball isn't in play then ignore this condition
		if(m_matchState != 2)
			return;
		
		// A pending decision blocks any new one until the referee clears it.
		if(m_refereeDecision != 0)
			return;

		if (m_gameMode == 2) return;

		//Needs a player who last touched the ball
		if(GameAI.ballGetLastTouchPlayerID() == 0)
			return;
		//The player who last touched the ball can't be offside
		if(lastGround[9] == GameAI.ballGetLastTouchPlayerID())
			return;
		
		if(lastGround[37] != 1)
			return;
		
		m_offsideLinePosition = m_offsideline[lastGround[12] ^ 1];

		//Setup foul data
		m_foulxpos = lastGround[0];
		m_foulypos = lastGround[1];

		m_fouledPlayersTeam = lastGround[12] ^ 1;
		// An offside has no fouled player.
		m_fouledPlayer = null;
		m_foulingPlayer = lastGround;
		
		refereeSetDecision(6);
	}
	  
	public static void refereeCheckTackle(int[] ground,int team, int[] player)
	{
		int microgameresult = m_controller[team].m_microGame.getResult();
		int foulIndex = 0;
		int rnd = 0;

		if(m_matchState == 2)
		{
    		if(m_refereeDecision == 0)
			{
				//If microgame or ai, then work out result for the microgame
				if(	m_controller[team].m_microGameTackle && 
					( (GameAI.teamGetControlType(team) == 2 && microgameresult == 1) ||
					  (GameAI.teamGetControlType(team) == 0 &&
					   m_controller[team].m_aiTackleResult == 1) ) )
				{
					foulIndex = 71;
					// Index 70 counts clean tackles, 71 counts fouls and 72 counts bookings.
					ground[foulIndex]++;
					m_foulxpos = ground[0];
					m_foulypos = ground[1];
					m_fouledPlayersTeam = team^1;
					m_foulingPlayer = ground;
					m_fouledPlayer = player;
					
					//Depending on the difficulty, take a random number and see if they're yellow carded
					rnd = DDMath.abs(DDMath.getRandom()%100);

					// The chance of a card grows with difficulty: difficulty 1 gives 20 in 100 and
					// difficulty 3 gives 40. When match type is 1 and season type is 2, the
					// be-a-pro player is never booked here.
					if((rnd < (XMLMenuSystem.m_matchDifficulty-1)*10+20) &&
							(XMLMenuSystem.m_menuMatchType != 1 ||
							 XMLMenuSystem.m_menuSeasonType != 2 ||
							 (m_foulingPlayer[11] != XMLMenuSystem.m_beAProPlayerIndex)))
					{
						refereeSetDecision(4);
						ground[72]++;
					}
					else
					{
						refereeSetDecision(3);
					}
					GameLogic.requestSound(1);
				}	
				else if(	m_controller[team].m_microGameTackle == true && 
							(GameAI.teamGetControlType(team) != 2 || microgameresult != 3) &&
							(GameAI.teamGetControlType(team) != 0 || m_controller[team].m_aiTackleResult != 3) )
				{
					if (getPlayerTeam() == team)
					{
						XMLMenuSystem.m_tutorialComplete[2] = true;
					}

					ground[70]++;
					GameAI.m_teamStorage[team][17]++;
					refereeSetDecision(1);
				}
				else
				{
					int angleToPlayer = 0;
					int angleBetweenPlayers = 0;
					int diffAngle = 0;
					int tackleModifier = 0;
					int relativeXPlayer = 0;
					int relativeYPlayer = 0;

					//If we're using the microgame being close to zone is acceptable
					if((m_controller[team].m_microGameTackle && DDMath.abs(m_controller[team].m_microGame.getDistToGreenZone()) <= 5) || GameAI.ballIsCloseEnoughToPlayerForAssumedCollision(ground))
					{
						if (m_controller[team].m_microGameTackle==false && m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[3] = true;
						}
						else if(m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[2] = true;
						}

						ground[70]++;
						GameAI.m_teamStorage[team][17]++;
						refereeSetDecision(1);
						m_controller[team].m_microGameTackle = false;
						// Returning here skips the tutorial reset check below. That is why the
						// microgame flag is cleared just before.
						return;
					}

					// Position in front of the tackler's feet relative to the other player
					relativeXPlayer = ground[0]+(DDMath.sin(ground[22])*256>>16)-player[0];
					relativeYPlayer = ground[1]+(DDMath.cos(ground[22])*256>>16)-player[1];
					angleToPlayer = DDMath.atan(relativeXPlayer,relativeYPlayer);
					angleBetweenPlayers = DDMath.CalcModDifference(player[22],angleToPlayer);
					tackleModifier = 0;

					//Extra angle for AI tacklers with state flag 0x400
					if(GameAI.teamGetControlType(team) == 0)
					{
						if((ground[6] & 0x400) != 0)
						{
							tackleModifier += 11;
						}
					}

					diffAngle = angleBetweenPlayers + tackleModifier;        

					//If the diffangle is over 71 then it's a foul
					if(diffAngle > 71)
					{
						foulIndex = 71;
						ground[foulIndex]++;
						m_foulxpos = ground[0];
						m_foulypos = ground[1];
						m_foulingPlayer = ground;
						m_fouledPlayer = player;
						//Setup who fouled
						m_fouledPlayersTeam = player[12];
						
						//Depending on the difficulty, take a random number and see if they're yellow carded
						rnd = DDMath.abs(DDMath.getRandom()%100);

						if((rnd < (XMLMenuSystem.m_matchDifficulty-1)*10+20) &&
								(XMLMenuSystem.m_menuMatchType != 1 ||
								 XMLMenuSystem.m_menuSeasonType != 2 ||
								 (m_foulingPlayer[11] != XMLMenuSystem.m_beAProPlayerIndex)))
						{
							refereeSetDecision(4);
							ground[72]++;
						}
						else
						{
							refereeSetDecision(3);
						}
						GameLogic.requestSound(1);
					}
					//Foul when the tackled player's value at index 36 is above 1
					else if(player[36] > 1)
					{
						ground[71]++;
						m_foulxpos = ground[0];
						m_foulypos = ground[1];
						//Setup who fouled
						m_fouledPlayersTeam = team^1;
						m_foulingPlayer = ground;
						m_fouledPlayer = player;
						
						refereeSetDecision(3);
						GameLogic.requestSound(1);
					}
					else
					{
						if (m_controller[team].m_microGameTackle==false && m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[3] = true;
						}
						else if(m_gameMode == 2)
						{
							XMLMenuSystem.m_tutorialComplete[2] = true;
						}

						ground[70]++;
						GameAI.m_teamStorage[team][17]++;
						refereeSetDecision(1);
					}
				}
			}
			// A won tackle in tutorial 1 resets the tutorial unless the current sub-tutorial's
			// flag, at index sub+2, is already set.
			if(	m_refereeDecision == 1 &&
				m_gameMode == 2 &&
				XMLMenuSystem.m_currTutorial == 1 &&
				!XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_currSubTutorial+2])
			{
				XMLMenuSystem.tutorialReset();
			}

			// Cleared after every tackle in play, so the next tackle does not reuse this microgame
			// flag.
			m_controller[team].m_microGameTackle = false;
		}
	}
    
	/**
	 * Positions are clamped before the decision is stored: x to 256..24366 and y to 256..31759.
	 * Every decision, including 0, clamps the stored foul position.
	 */
	public static void refereeSetDecision(int decision)
	{
		//The foul position must be clamped to the pitch

		m_foulxpos = DDMath.min(m_foulxpos, 24366);
		m_foulypos = DDMath.min(m_foulypos, 31759);
		m_foulxpos = DDMath.max(m_foulxpos, 256);
		m_foulypos = DDMath.max(m_foulypos, 256);
		
		m_refereeDecision = decision;
		if(m_refereeDecision == 6)
		{
			// The offside delay is random in MIN..MAX-1. REFEREE_MAX_TIMER must be nonzero,
			// because the modulo divides by it.
			m_refereeTimer = DDMath.getPositiveRandom() % REFEREE_MAX_TIMER;
			m_refereeTimer = DDMath.max(m_refereeTimer,REFEREE_MIN_TIMER);
		}
		else
		{
			m_refereeTimer = REFEREE_STANDARD_TIMER;
		}
		// This floors the standard timer at the minimum as well.
		m_refereeTimer = DDMath.max(m_refereeTimer,REFEREE_MIN_TIMER);
		
		//Decisions 4, 5 and 6 move players to free kick positions
		if( m_refereeDecision == 4 || 
			m_refereeDecision == 5 || 
			m_refereeDecision == 6)
		{
			// Only ever set to true here; refereeInit sets it back to false.
			m_refereeJumpPlayersToFreeKickPositionsAfterBooking = true;
		}
		
		if(m_refereeDecision == 4)
			XMLMenuSystem.givePlayerYellowCard(m_foulingPlayer);
	}

	private static void refereeInit()
	{
        m_refereeJumpPlayersToFreeKickPositionsAfterBooking = false;
		// Decision 0 also resets the timer to the standard value.
		refereeSetDecision(0);
	}

	private static void refereeUpdate()
	{ 
		if( m_refereeDecision != 0 && m_refereeTimer > 0 )
		{
			//Work out the offside line position
			if( m_refereeDecision == 6 )
			{
				if( GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0)
				{
					// For side 0 the line is mirrored with the same 32015 pitch length used in
					// setFouled.
					m_offsideLinePosition = 32015 - m_offsideline[m_fouledPlayersTeam];
				}
				else
				{
					m_offsideLinePosition = m_offsideline[m_fouledPlayersTeam];
				}
			}
			else if(GameAI.teamGetPitchSide(m_possession) == 0)
			{
				// Need to get opposite team - the team that caused the free-kick...
				m_offsideLinePosition = m_offsideline[m_possession^1];
			}
			else
			{
				// Need to get opposite team - the team that caused the free-kick...
				m_offsideLinePosition = 32015 - m_offsideline[m_possession^1];
			}

			if(--m_refereeTimer==0)
			{
				switch(m_refereeDecision)
				{
					case 6:
						setState(	3,
									-1,
									1,
									32);
						// Only the offside restart whistles here; the foul cases rely on the sound
						// played when the foul was called.
						requestSound(1);
				        resetHumanControlPlayer();
						GameAI.teamSetState(0, 0);
						GameAI.teamSetState(1, 0);
						break;
					case 3:
					case 4:
					case 5:
						setState(	3,
									-1,
									1,
									31);
				        resetHumanControlPlayer();
						GameAI.teamSetState(0, 0);
						GameAI.teamSetState(1, 0);
						break;
				}
			}
		}
		else if( m_refereeDecision != 0 )
		{
			refereeSetDecision(0);
		}
    }


    /**
     * Apply the referee decision.
     */
    public static void setFouled(int refereedecision, boolean playwhistlesound)
    {
    	int depth = m_foulypos;
    	int horizdepth = m_foulxpos;
    	
    	if(GameAI.teamGetPitchSide(m_fouledPlayersTeam) == 0)
    	{
    		// For pitch side 0 the y value is mirrored across the 32015-long pitch, so one box
    		// test serves both ends. For example, y 30000 becomes depth 2015.
    		depth = 32015 - depth;
    	}
    	
        m_possession = m_fouledPlayersTeam^1;

        if(refereedecision == 6)
        {
                    // Offsides (decision 6) are tallied in team slot 13 and all other fouls in
                    // slot 10.
                    GameAI.m_teamStorage[m_fouledPlayersTeam^1][13]++;
        }
        else
        {
                    GameAI.m_teamStorage[m_fouledPlayersTeam^1][10]++;
        }

        if(playwhistlesound == true)
                GameLogic.requestSound(1);
        // Foul inside the penalty box
        if( (depth <= 4633) && (horizdepth >= 6641) && (horizdepth <= 17981))
        {
                
                setState(3, -1, 8, 12);
		}
        else
        {
			// Offside sets m_fouledPlayer to null, so the null check is needed before reading it.
			if(m_fouledPlayer != null && m_fouledPlayer[28] == 81)
			{
				 GameRender.commentarySet(true, 5);
			}

                setState(3, -1, 9, 25);
        }
    }

	public static void updateSetPieceTargetManually()
    {
		// The target's x moves in the opposite direction in each half, so the same input works at
		// both ends. X moves at half speed.
		if(m_setPieceTargetObject[1] < 16007)
		{
			m_setPieceTargetObject[0] -= m_targetMoveAmountsX[m_movingSetPieceTarget]>>1;
		}
		else
		{
			m_setPieceTargetObject[0] += m_targetMoveAmountsX[m_movingSetPieceTarget]>>1;
		}

		m_setPieceTargetObject[2] += m_targetMoveAmountsZ[m_movingSetPieceTarget];

		// The target is kept within x 10948..13674 and z 0..624.
		m_setPieceTargetObject[0] = DDMath.max(m_setPieceTargetObject[0], 10948);
		m_setPieceTargetObject[0] = DDMath.min(m_setPieceTargetObject[0], 13674);

		m_setPieceTargetObject[2] = DDMath.max(m_setPieceTargetObject[2], 0);
		m_setPieceTargetObject[2] = DDMath.min(m_setPieceTargetObject[2], 624);
    }
}
