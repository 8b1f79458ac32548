package com.ea.game;

public class GameAI implements GameAIConstants {
	public static int[] m_ballStorage;
	
	public static int[] m_goalScorer;
	
	public static int[][][] m_playerStorage;
	
	public static int[] m_playerSubOff;
	
	public static int[] m_playerWithBall;
	
	public static int[] m_targetPlayer;
	
	public static short[][] m_teamStorage;

	public static final boolean playerUpdateStateSlideTackle(int[] player, int team){
		
		boolean state_collision_override = false;
		
		// Outside match state 2 the tackle ends at once and collisions are overridden.
		if(GameLogic.m_matchState != 2){
			
			playerSetState(player, 0,0,0);
			state_collision_override = true;
			
		}else{
			
			// A tackle is resolved only if someone has touched the ball, one of the two
			// tackle-contact flags is set, and no referee decision is already pending.
			if((ballGetLastTouchPlayerID() != 0) && (((player[6] & 0x1000000) != 0) || ((player[6] & 0x2000000) != 0)) && (GameLogic.m_refereeDecision == 0)){		
				
				int nextplayerstate;
				
				// A target with flag 0x2000000, or one on a type 2 team using the tackle
				// mini-game, goes through the referee check and state 72. Any other target just
				// goes to state 14.
				if((player[6] & 0x2000000) == 0 && (teamGetControlType(team) != 2 || !GameLogic.m_controller[team].m_microGameTackle)){
					nextplayerstate = 14;
				}else{
					GameLogic.refereeCheckTackle(player, team, m_targetPlayer);
					nextplayerstate = 72;
				}
				// The roll is 0..99, so the forced-substitution branch below fires on 81..99, a
				// 19% chance.
				int rand = DDMath.getPositiveRandom()%100;
				if(rand > 80 && (GameLogic.m_refereeDecision == 3 || GameLogic.m_refereeDecision == 4)
						&& XMLMenuSystem.m_menuMatchType != 4 && teamGetControlType(GameLogic.m_fouledPlayer[12]) == 2
						&& m_targetPlayer[28] != 81 && m_teamStorage[GameLogic.m_fouledPlayersTeam][19] == 0
						&& XMLMenuSystem.m_subsRequestCount[GameLogic.m_fouledPlayer[12]] != 3
						&& (XMLMenuSystem.m_menuMatchType != 1 || XMLMenuSystem.m_menuSeasonType != 2
						|| m_targetPlayer[11] != XMLMenuSystem.m_beAProPlayerIndex)){
					// Fouled player has to be substituted
					nextplayerstate = 81;
					// The team counter must be 0 to enter this branch, so each team gets at most
					// one forced substitution from a foul.
					m_teamStorage[GameLogic.m_fouledPlayersTeam][19]++;
					if( XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 ) {
						boolean stop = false;
						while(stop){
							rand = rand + 1 - 1;
						}
						int pos = m_targetPlayer[55];
						int[][] lineup = XMLMenuSystem.m_currentLineup;
						stop = false;
						int playerID = lineup[stop ? 1 : 0][m_targetPlayer[11]];
						int subPlrID = 0;
						int teamID = m_targetPlayer[12];
						int suitableFor = GameFormation.getPlayerType(pos);
						boolean found = false;
						int stage = 0;
						// Search the bench, relaxing the suitability check each stage
						while(!found){
							// Bench players are slots 11 to 17 of the team.
							for(int cp = 11; cp < 18; cp++) {
								int benchPos = m_playerStorage[teamID][cp][50];
								if( XMLMenuSystem.isplayerSuitable(suitableFor, benchPos, stage)) {
									found = true;
									subPlrID = cp;
									break;
								}
							}
							// Each pass that finds nobody raises the stage passed to the
							// suitability check.
							stage++;
						}
						if( playerID == subPlrID ) {
							playerID = XMLMenuSystem.m_currentLineup[0][playerID];
						}
						XMLMenuSystem.setupAutoSub(playerID, subPlrID, (GameLogic.getPlayerTeam() == teamID) ? 0 : 1 );	 
					}
				}
				playerSetState(m_targetPlayer, 0, 0, nextplayerstate);
				// 262144 is 512 squared, so the flag is set only when the ball is within 512 units
				// horizontally.
				if(((player[6] & 0x20) == 0)&&(DDMath.calcHorizontalDistSquared(player, m_ballStorage) < 262144) ){			
					player[6] |= 0x20;
				}else{
					m_ballStorage[6] &= ~0x20;
				}
			}	
			
			// The ball is taken only while flag 0x20 is set and the ball is close enough to count
			// as touched.
			if(((player[6] & 0x20) != 0) && ballIsCloseEnoughToPlayerForAssumedCollision(player)){
				teamSetPossession(player, m_teamStorage[team], team);
				ballSetDribbleDirection(player[14]);
				Clearance(player, team, 0);
			}
			// Friction is an 8.8 fixed-point factor applied to the velocity every frame. For
			// example, friction 230 turns a velocity of 1000 into 1000 * 230 >> 8 = 898.
			player[3] = (player[3] * GameLogic.m_friction)>>8;
			player[4] = (player[4] * GameLogic.m_friction)>>8;
		}	
		return state_collision_override;
	}
	
	public static boolean playerUpdateStateGetUpOffFloor(int[] player, int team){
		
		boolean state_collision_override = true;
		
		player[30]--; 
				
		// The player stops moving once in state 90 or when less time is left than the get-up
		// animation needs.
		if(player[28] == 90 || player[30] < GameRender.animationGetActionTime(player[63])){
			playerStopRunning(player);			
		}
		
		// When the timer reaches zero the player returns to the state saved in player[29].
		if(player[30] == 0){
			playerSetState(player, 0,0,player[29]);			
		}			
		return state_collision_override;		
	}
	
	public static final boolean playerUpdateStateRunReadyForOneTwo(int[] player, int team){
		boolean state_collision_override = true;
		playerSelectMovementAnimation(player);
		if(playerMoveTargetReached(player)){			
		  player[30]--;
		}
		// Ends when the timer runs out or the player's team loses possession.
		if(player[30]<=0 || GameLogic.m_possession != player[12]){
			playerSetState(player, 0,0,player[29]);			
		}
		return state_collision_override;
	}
	
	public static boolean playerUpdateStateStruggleForBall(int[] player, int team){
		
		boolean state_collision_override = false;
		
		// The struggle ends once this team has the ball or player[36] is above 10.
		if(GameLogic.m_possession == team || player[36] > 10){
			playerSetState(player, 0, 0, 0);
		}else{	
			player[30]--;
			if(player[30] != 0){
				// The ball's holder field packs the team in bit 0 and the player index in the bits
				// above. For example, 7 gives team 1, index 3.
				int[] dribbler = m_playerStorage[m_ballStorage[10]&0x00000001][m_ballStorage[10]>>1];
				int dir_diff = player[35] - dribbler[22];
				int go_left;
				if(dir_diff > 0){
					go_left = 1;
				}else{
					go_left = -1;
				}
				// Directions wrap at 256, so a difference beyond half a turn (128) means the
				// shorter way round is the other side. For example, 250 - 10 = 240, so the side
				// flips.
				if(dir_diff<-128 || dir_diff>128){
					go_left *= -1;
				}
				int dir;
				if(go_left == -1){
					// Aims just beside the dribbler, 16 direction units either side of his facing,
					// on the side chosen above.
					int dx = dribbler[0] + ((DDMath.sin(dribbler[22]+16) * 2)>>8) - player[0];
					int dy = dribbler[1] + ((DDMath.cos(dribbler[22]+16) * 2)>>8) - player[1];
					dir = DDMath.atan(dx>>8,dy>>8);		
				}else{
					int dx = dribbler[0] + ((DDMath.sin(dribbler[22]-16) * 2)>>8) - player[0];
					int dy = dribbler[1] + ((DDMath.cos(dribbler[22]-16) * 2)>>8) - player[1];
					dir = DDMath.atan(dx,dy);
				}
				player[21] = dir;
				player[17] = 4352;
			}
		}
		
		return state_collision_override;		
	}
	
	// Walks the player around an arc of waypoints before a set piece
	public static final boolean playerUpdateStateAttackingSetPeiceLoopAround(int[] player, int team){
		
		boolean state_collision_override = false;
		
		player[23] = 180;
		player[17] = 10241;
		if(player[60] == 1){
			player[23] = 256;
		}
		if(playerMoveTargetReached(player, 65536)){
			if(player[59] > 0){
				playerSetAnimation(player, 0);
				playerStopRunning(player);
				player[22] = player[35];
			}
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				playerSetState(player, 0, 0, 0);
				return state_collision_override;
			}
			// player[60] is the phase: 0 starts the walk, 1 steps through waypoints, and 2
			// finishes with state 116. player[59] is the wait in frames.
			if(--player[59] <= 0){
				if(player[60] == 0){
					player[59] = 0;
					player[60] = 1;
					player[58] = 0;
				}else if(player[60] == 1){
					int angle_change = 21;
					// 128 / 21 = 6 steps, so the arc sweeps 6 * 21 = 126 of 256, just under half a
					// turn.
					int angle_max_changes = 128 / angle_change;
					int start_angle;
					// Which side of x 12311 the ball is on picks the starting angle. The pitch
					// side then picks which way the arc turns.
					if(m_ballStorage[0] < 12311){
						if(teamGetPitchSide(team) == 0){
							angle_change = -angle_change;
						}
						start_angle = 192;
					}else{
						if(teamGetPitchSide(team) == 1){
							angle_change = -angle_change;
						}
						start_angle = 64;
					}
					player[58]++;
					int curr_angle = start_angle + player[58] * angle_change;
					// Home position is packed as x in the low and y in the high 16 bits
					int x = player[57] & 0xffff;
					// The value is masked after the shift, so a y with the top bit set does not
					// come out negative.
					int y = player[57] >> 16 & 0xffff;
					if(player[58] <= angle_max_changes){
						player[15] = ((DDMath.sin(curr_angle) * 2048) >> 16) + x;
						// The y offset is shifted two more bits than x, so the arc is four times
						// flatter in y than in x.
						player[16] = ((DDMath.cos(curr_angle) * 2048) >> 18) + y;
						player[59] = 0;
					}else{
						player[60] = 2;
						// Waits between one and just under three seconds' worth of frames before
						// the final state change.
						player[59] = GameImpl.m_inGameFrameRate
								+ DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate * 2);
						player[15] = x;
						player[16] = y;
					}
				}else if(player[60] == 2){
					playerSetState(player, 0, 0, 116);
					return state_collision_override;
				}
			}
		}
		playerSelectMovementAnimation(player);
		return state_collision_override;
	}
	
	// Walks the player through four waypoints around his home position before a set piece
	public static final boolean playerUpdateStateAttackingSetPieceFigureOfEight(int[] player, int team){
		
		boolean state_collision_override = false;
		
		int[] anglelist = {160, 224, 96, 32};
		player[23] = 180;
		player[17] = 10241;
		if(playerMoveTargetReached(player)){
			if(player[59] > 0){
				playerSetAnimation(player, 0);
				playerStopRunning(player);
				player[22] = player[35];
			}
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				playerSetState(player, 0, 0, 0);
			}else if(--player[59] <= 0){
				if(player[60] == 0){
					player[59] = 0;
					player[60] = 1;
					player[58] = 0;
				}else if(player[60] == 1){
					player[58]++;
					int x = player[57] & 0xffff;
					int y = player[57] >> 16 & 0xffff;
					// After the third waypoint the player heads home and waits, then moves on to
					// state 116.
					if(player[58] >= 4){
						player[60] = 2;
						player[59] = GameImpl.m_inGameFrameRate
								+ DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate * 2);
						player[15] = x;
						player[16] = y;
					}else{
						int curr_angle = anglelist[player[58]];
						player[15] = ((DDMath.sin(curr_angle) * 1280) >> 16) + x;
						player[16] = ((DDMath.cos(curr_angle) * 1280) >> 16) + y;
						player[59] = 0;
					}
				}else if(player[60] == 2){
					playerSetState(player, 0, 0, 116);
					return state_collision_override;
				}
			}
		}
		playerSelectMovementAnimation(player);
		return state_collision_override;
	}
	
	public static boolean playerUpdateStateWaitShortPassFromSetPiece(int[] player, int team){
		
		boolean state_collision_override = false;
		
		// The target sits 3404 units from the ball, on the line from the ball towards point
		// (12311, 16007).
		int x = 12311 - m_ballStorage[0];
		int y = 16007 - m_ballStorage[1];
		int angle = DDMath.atan(x, y);
		player[15] = m_ballStorage[0] + ((DDMath.sin(angle) * 3404) >> 16);
		player[16] = m_ballStorage[1] + ((DDMath.cos(angle) * 3404) >> 16);
		player[17] = 1;
		if(playerMoveTargetReached(player)){
			playerStopRunning(player);
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				playerSetState(player, 0, 0, 0);
			}
		}
		playerSelectMovementAnimation(player);
		return state_collision_override;
	}
	
	public static boolean playerUpdateStateAttackingSetPiece(int[] player, int team){
		
		boolean state_collision_override = false;
		
		player[17] = 1;
		playerSelectMovementAnimation(player);
		if(playerMoveTargetReached(player)){
			playerStopRunning(player);
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				if(GameLogic.m_setPieceMode != 0 && GameLogic.m_trajectoryType == 3){
					playerSetState(player, 0, 0, 0);
				}else{
					playerSetState(player, 0, 0, 149);
				}
			}else if(--player[30] <= 0){
				switch(DDMath.getPositiveRandom() % 2){
					case 0:
						playerSetState(player, 0, 0, 146);
						break;
					case 1:
						playerSetState(player, 0, 0, 148);
						break;
					default:
						break;
				}
			}
		}
		return state_collision_override;
	}
	
	public static final boolean playerUpdateStateWaitAttackingRun(int[] player, int team){
		
		boolean state_collision_override = false;
		
		player[23] = 42;
		player[17] = 10241;
		if(player[60] == 3){
			player[17] |= 0x20;
			player[22] = player[35];
		}
		if(playerMoveTargetReached(player)){
			playerStopRunning(player);
			playerSetAnimation(player, 0);
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				// The new target is x 12311, with y a random 0..3088 in from the end picked by the
				// pitch side.
				playerSetState(player, 12311,
						teamGetPitchSide(team) == 0 ? 32015 - DDMath.getPositiveRandom() % 3089
						: DDMath.getPositiveRandom() % 3089, 1);
				player[29] = 0;
			}else{
				player[22] = player[35];
				player[23] = 0;
				if((GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6) && --player[59] <= 0){
					// Waits between half a second and 6.5 seconds' worth of frames before stepping
					// aside again.
					player[59] = GameImpl.m_inGameFrameRate / 2
							+ DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate * 6);
					if(player[60] == 2){
						player[60] = 3;
						playerSetAnimation(player, 64);
					}else if(player[60] == 3){
						player[60] = 2;
						playerSetAnimation(player, 61);
					}
					// movetype maps each phase to the same number, so player[60] has to stay
					// within 0..3.
					int[] movetype = new int[4];
					movetype[1] = 1;
					movetype[2] = 2;
					movetype[3] = 3;
					calculateMovePositionToSideOfPlayer(player, movetype[player[60]], 2048);
				}
			}
		}
		return state_collision_override;
	}
	
	public static final boolean playerUpdateStateDefendRunnersFromSetPiece(int[] player, int team){
		
		boolean state_collision_override = false;
		
		player[23] = 42;
		player[17] = 8193;
		if(playerMoveTargetReached(player)){
			playerStopRunning(player);
			playerSetAnimation(player, 0);
			player[22] = player[35];
			if(GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6){
				playerSetState(player, 12311,
						teamGetPitchSide(team) == 1 ? 32015 - DDMath.getPositiveRandom() % 3089
						: DDMath.getPositiveRandom() % 3089, 1);
				player[29] = 0;
			}else if(--player[59] <= 0){
				player[59] = GameImpl.m_inGameFrameRate / 2
						+ DDMath.getPositiveRandom() % (GameImpl.m_inGameFrameRate * 6);
				if(player[60] == 0){
					player[60] = 1;
					playerSetAnimation(player, 30);
				}else if(player[60] == 1){
					player[60] = 0;
					playerSetAnimation(player, 29);
				}
				int[] movetype = new int[4];
				movetype[1] = 1;
				movetype[2] = 2;
				movetype[3] = 3;
				calculateMovePositionToSideOfPlayer(player, movetype[player[60]], 768);
			}
		}
		return state_collision_override;
	}
	
	// Called when a grappling player got the ball
	public static final boolean playerUpdateStateGrapplingAndHasBall(int[] player, int team){
		
		boolean state_collision_override = true;
		
		int[] grappler = playerGetMarkTarget(player);
		
		// If the grappler has gone or has left state 139, the grapple is over.
		if(grappler == null || grappler[28] != 139){
			
			playerSetState(player, 0, 0, 9);
		}
		else{
			player[17] |= 0x104;
			player[23] = 220;			
			player[56]++;	
			player[22] = player[35];
			m_playerWithBall = player;
			playerUpdatePassTargets(player);
			
			// The grappler is held back for half the usual marker delay.
			grappler[59] = GameLogic.MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY/2;
			
			GameLogic.m_controller[team].setControlPlayer(player);
			
			// AI controlled team updates its state straight away
			if(teamGetControlType(team) == 0){
				((AIController)GameLogic.m_controller[team]).updateAIState(player);
			}
			
			if((player[6] & 0x20) != 0){				
				if(teamGetControlType(team) == 0){
					player[22] = grappleCalculateAIDribbleDirection(player, grappler);
					ballSetDribbleDirection(player[22]);
					((AIController)GameLogic.m_controller[team]).updateAIState(player);
				}
												
				playerTriggerBallAction(player, team, false, m_ballStorage[11]);
																			
				// The ball action may already have changed the state, so nothing more is done here
				// if it has.
				if(player[28] != 138){
					return state_collision_override;	
				}
			}			
				
			boolean breakAway = grappleCheckIfDribblerShouldBreakAwayFromTarget(player, grappler);
			
			if(breakAway){
				playerSetState(player, 0, 0, 9);				
			}else{
				if(ballGetLastTouchPlayer() != player){
					// The last touch passes to this player only while the other toucher is still
					// grappling. Otherwise the player goes to state 0 and a type 2 team drops
					// control of him.
					if(ballGetLastTouchPlayer()[28] == 139){
						ballSetLastTouchPlayer(player);
					}else{
						playerSetState(player, 0,0,0);						
						if(teamGetControlType(team) == 2){
							GameLogic.m_controller[team].setControlPlayer(null);							
						}
					}					
				}else{
					grappleUpdateGrapplingAnimationFlags(player, grappler);
					playerSelectMovementAnimation(player);					
				}				
			}			
		}		
		return state_collision_override;		
	}
	
	// Makes the injured or sent off players out of action
	public static final boolean playerUpdateStateInjury(int[] player, int team){
		
		return true;
	}
	
	// Idle state: goes inactive when player[9] is zero, otherwise counts down before handing control back
	public static final boolean playerUpdateStateIdle(int[] player, int team){
		
		boolean state_collision_override = false; 
		
		if(player[9] != 0){
			
			if(player != GameLogic.m_fouledPlayer && player != GameLogic.m_foulingPlayer){
				player[22] = player[35];
			}
			
			// Check if player needs to be grappling
			if((player[6] & 0x2000) != 0){
				
				playerSetState(player, 0, 0, 139);
				state_collision_override = false;		
			}
			else{
				
				if(GameLogic.m_matchState == 17 || GameLogic.m_matchState == 14 || GameLogic.m_matchState == 3
						|| (GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 5 || GameLogic.m_matchSubState == 31 || GameLogic.m_matchSubState == 32) && GameLogic.m_foulingPlayer != null)){
					// These stoppages keep resetting the idle counter, so the player never times
					// out during them.
					player[27] = 0;
				}
				
				player[27]++;
				
				// After player[48] idle frames, the player runs back to the position in player[25]
				// and player[26].
				if(player[27] > player[48]){
					playerSetState(player, player[25], player[26], 71);
				}
				state_collision_override = false;
				
			}							
		}else{
			playerSetState(player, 0, 0, 26);			
			state_collision_override = true;
		}		
		return state_collision_override; 
	}	
	
	// Substitute Run/Walk
	public static boolean playerUpdateStateSubLeavePitch(int[] player, int team){
		boolean state_collision_override = false; 
		
		player[17] = 1;		
		
		if(playerMoveTargetReached(player)){
			playerSetAnimation(player, 0);	
			player[3] = 0;
			player[4] = 0;
		}					
		
		return state_collision_override;		
	}
	
	// Substitute idle for subbing on
	public static boolean playerUpdateStateSubWaitToEnterPitch(int[] player, int team){
									
		// The substitute waits until the first entry of m_playerSubOff reaches zero.
		if(m_playerSubOff[0]<=0){
			playerSetState(player, 0,0,123);
			
			GameLogic.requestSound(2);
		}
		
		// The skip button jumps everyone into place, and clearing the flag makes it act once.
		if(GameLogic.m_controller[team].m_buttonThrough){
			GameFormation.jumpPlayersToTheirPositions();		
			GameLogic.m_controller[team].m_buttonThrough = false;		
		}
		return false;
	}
	
	// Substitute Run/Walk
	public static boolean playerUpdateStateSubRunOntoPitch(int[] player, int team){
		 
		player[17] = 1;
		
		if(playerMoveTargetReached(player)){
			playerSetState(player, 0,0,player[29]);
			
			// The arrival point becomes the player's home position.
			player[25] = player[0];
			player[26] = player[1];
		}	
		return false;		
	}
		
	public static boolean playerUpdateStateCelebrateRun(int[] player, int team){	
		
		boolean state_collision_override = true;
		
		player[17] = 1;
		
		// Teammates follow the scorer only while he is in state 100.
		if(m_goalScorer[28] == 100){
			
			player[15] = m_goalScorer[0];
			player[16] = m_goalScorer[1];
			
			if(playerMoveTargetReached(player)){								
				playerSetAnimation(player, 0);
				player[3] = 0;
				player[4] = 0;
			}
		}
		
		return state_collision_override;		
	}
	
	public static final boolean playerUpdateStateRunToPos(int[] player, int team){
		
		player[17] = 1;				
		
		if(player[28] == 117){
			player[6] |= 0x40;
			player[17] |= 0x840;			
		}
		
		if(playerMoveTargetReached(player)){
			playerSetState(player, 0,0,player[29]);			
		}
		return false;			
	}
	
	// Run off the pitch and reset
	public static boolean playerUpdateStateRunOffPitch(int[] player, int team){
					
		player[17] = 1;
		
		if(playerMoveTargetReached(player)){
			
			// Hit touchline first time
			if(player[15] == 0){
				player[15] = -5120;
			}else{
				player[0] = 0;
				player[1] = -32015;
				playerSetState(player, 0,0,84);							
			}
		}	
		return false;				
	}
}
