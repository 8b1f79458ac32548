package com.ea.game;

public class GameAI implements GameAIConstants
{
	public static int [] m_ballStorage;
	public static int [] m_passTargetObject;
	public static int [] m_playerWithBall;
	public static int [] m_stateLookUpTable;
	public static boolean kickedball=false;
	private static final void playerSetAnimation( int [] player, int animtype )
	{
		// While a turn animation (flag 0x4000) plays during state 9, animation requests are
		// ignored so the turn is not cut short.
		if( ( player[ 6 ] & 0x4000 ) == 0 || player[ 28 ] != 9 )
		{
			// Leaving a turn animation releases the ball: it stops being drawn with the player and
			// can collide again.
			if( player[ 63 ] == 66 || player[ 63 ] == 65 || player[ 63 ] == 73 || player[ 63 ] == 72 || player[ 63 ] == 67 )
			{
				ballSetDrawnWithinFrame( player, false );
				ballSetCollision( true );
			}
			// The ball is drawn as part of these turn animations.
			if( animtype == 66 || animtype == 65 || animtype == 73 || animtype == 72 )
			{
				ballSetDrawnWithinFrame( player, true );
				player[ 6 ] |= 0x4000;
			}
			if( ( player[ 6 ] & 0x40000 ) != 0 )
			{
				animtype = 32;
			}
			// Only a real change resets the frame index and frame counter; setting the same
			// animation again keeps its progress.
			if( animtype != player[ 63 ] )
			{
				player[ 62 ] = -1;
				player[ 64 ] = 0;
			}
			player[ 63 ] = animtype;
		}
	}
	
	private static final void playerSelectMovementAnimation( int [] player )
	{
		int ang;
		int current_animation = player[ 63 ];
		int team = player[ 12 ];
		int newanim = current_animation;
		boolean playerinpossession;

		if( player == ballGetLastTouchPlayer() )
		{
			playerinpossession = true;
		}
		else
		{
			playerinpossession = false;
		}
		// player[23] is speed: 0 standing, up to 47 slow, up to 180 fast, above that animation 16.
		if( player[ 23 ] == 0 )
		{
			// A turn animation is chosen only when a standing ball holder is 32 to 64 angle steps
			// off the ball's direction; exactly 32 picks 73/72, larger angles 66/65, and the sign
			// picks the side.
			ang = DDMath.calcTurnAngle( m_ballStorage[ 11 ], player[ 21 ] );

			if( current_animation == 67 )
			{
				// Animation 67 is held for a quarter second before switching to 62, e.g. 8 frames
				// at 30 frames per second.
				if( player[ 64 ] > GameImpl.m_inGameFrameRate / 4 )
				{
					newanim = 62;
				}
			}
			else if( player[ 28 ] == 9 &&
					 playerinpossession &&
					 player[ 36 ] < 2 &&
					 ( player[ 6 ] & 0x4000 ) == 0 &&
					 DDMath.abs( ang ) >= 32 &&
					 DDMath.abs( ang ) <= 64 )
			{
				if( DDMath.abs( ang ) > 32 )
				{
					if( ang > 0 )
					{
						newanim = 66;
					}
					else
					{
						newanim = 65;
					}
				}
				else
				{
					if( ang > 0 )
					{
						newanim = 73;
					}
					else
					{
						newanim = 72;
					}
				}
			}
			else if( player[ 36 ] >= 3 && player[ 28 ] != 93 )
			{
				newanim = 0;
			}
			else if( player[ 28 ] == 9 &&
					 current_animation == 2 &&
					 player[ 64 ] < GameImpl.m_inGameFrameRate/3 )
			{
				newanim = 2;
			}
			else
			{
				if( !GameLogic.m_controller[ team ].m_passBall )
				{
					newanim = 62;
				}
				if( player[ 28 ] == 9 )
				{
					// A dribbler whose team is not passing stands still, so ball entries 3 and 4
					// are cleared.
					m_ballStorage[ 3 ] = 0;
					m_ballStorage[ 4 ] = 0;
				}
			}

		}
		else if( ( player[ 6 ] & 8 ) != 0 )
		{
			newanim = 49;
		}
		else if( ( player[ 6 ] & 4 ) != 0 )
		{
			newanim = 50;
		}
		else if( ( player[ 6 ] & 0x10 ) != 0 )
		{
			newanim = 51;
		}
		else if( ( player[ 17 ] & 0x200 ) != 0 )
		{
			newanim = 33;
		}
		else if( player[ 23 ] <= 47 )
		{
			if( player[ 28 ] == 93 || ( player[ 28 ] == 13 && DDMath.CalcModDifference( player[ 14 ], player[ 22 ] ) < 32 ) )
			{
				if( player[ 60 ] == 2 )
				{
					newanim = 64;
				}
				else
				{
					newanim = 63;
				}
			}
			else if( current_animation == 61 ||
					 current_animation == 62 ||
					 current_animation == 75 ||
					 current_animation == 0 ||
					 !playerinpossession )
			{
				newanim = 61;
			}
			else
			{
				// Speed is zeroed so that on later calls the player takes the standing branch,
				// which keeps 67 until it times out.
				player[ 23 ] = 0;
				newanim = 67;
			}
		}
		else if( player[ 23 ] <= 180 )
		{
			newanim = 60;
		}
		else
		{
			newanim = 16;
		}
		if( ( player[ 6 ] & 0x4000 ) != 0 )
		{
			// Duration minus one is the last frame; only then is the ball released and the flag
			// cleared.
			if( player[ 64 ] >= GameRender.animationGetDuration( player[ 63 ] ) - 1 )
			{
				ballSetDrawnWithinFrame( player, false );
				player[ 6 ] &= ~0x4000;
				newanim = 0;
			}
		}
		if( newanim != current_animation )
		{
			playerSetAnimation( player, newanim );
		}
	}
	
	public static final void playerSetState( int [] player, int paramx, int paramy, int state )
	{
		if( player != null )
		{
			int oldanim, oldstate;
			int team = player[ 12 ];
			oldanim = player[ 63 ];
			// Each state owns four consecutive table entries: animation, flags, timer in twelfths
			// of a second, and the value copied to player[29]; negative entries leave the player's
			// value unchanged.
			int fs = ( state << 2 );
			// A player in state 81 never leaves it through this method; every later request is
			// ignored.
			if( player[ 28 ] == 81 )
			{
				return;
			}
			if( state == 13 )
			{
				state = 13;
			}

			oldstate = player[ 28 ];
			player[ 28 ] = state;
			player[ 17 ] = 0;
			int flags = m_stateLookUpTable[ fs + 1 ];
			if( oldstate == 139 && state == 59 )
			{
				player[ 17 ] = 0;
			}
			// Unless flag 0x200 is set, every bit of player[6] outside 0x7c0000 is cleared, so
			// per-state flags do not carry over into the new state.
			if( ( flags & 0x200 ) == 0 )
			{
				player[ 6 ] &= 0x7c0000;
			}
			if( ( flags & 0x800 ) != 0 )
			{
				player[ 6 ] |= 0x80;
			}
			if( ( flags & 0x400 ) != 0 )
			{
				player[ 6 ] |= 0x1000;
			}
			// The ball is drawn with the player only if this player last touched it, it is
			// possessed and player[50] is 0.
			if( player[ 50 ] == 0 && ballIsPossessed() && ballGetLastTouchPlayer() == player && ( state == 90 || state == 29 || state == 12 || state == 32 || state == 140 ) )
			{
				ballSetDrawnWithinFrame( player, true );
			}
			player[ 31 ] = DDMath.getPositiveRandom();
			// Leaving state 32 or 140 hands the ball back to normal drawing and collision.
			if( oldstate == 32 || oldstate == 140 )
			{
				ballSetDrawnWithinFrame( player, false );
				ballSetCollision( true );
			}

			// Set animation.
			if( m_stateLookUpTable[ fs + 0 ] >= 0 )
			{
				int newanim = m_stateLookUpTable[ fs + 0 ];
				// Switching between animations 33 and 16 writes player[63] directly, skipping
				// playerSetAnimation, so the frame counters are not reset and the run cycle
				// continues.
				if( ( newanim == 33 || newanim == 16 ) && ( oldanim == 33 || oldanim == 16 ) )
				{
					if( !( state == 9 && player[ 23 ] == 0 ) && player[ 63 ] != newanim )
					{
						player[ 63 ] = newanim;
					}
				}
				else
				{
					if( state == 9 && player[ 23 ] == 0 )
					{
						playerSelectMovementAnimation( player );
					}
					else
					{
						int ang, dif;
						if( state == 91 )
						{
							int ptr[] = ballGetLastTouchPlayer();
							int ox, oy;
							ox = player[ 0 ] - ptr[ 0 ];
							oy = player[ 1 ] - ptr[ 1 ];
							ang = DDMath.atan( ox, oy );
					
							dif = DDMath.CalcModDifference( ptr[ 22 ], ang );

							// Angles use 256 steps per turn, and the mask wraps the difference: a
							// holder heading of 10 and a tackler heading of 250 give (10 - 250) &
							// 0xff = 16, which is under 32 and picks the front tackle.
							ang = ( ( ptr[ 22 ] - player[ 22 ] ) & 0xff );
							// The tackle animation changes only if the tackler lies within 71
							// steps of the holder's heading or the tackle micro game returned 2;
							// otherwise the table animation stays.
							if( dif <= 71 || ( GameLogic.m_controller[ team ].m_microGameTackle && GameLogic.m_controller[ team ].m_microGame.getResult() == 2 ) )
							{
								 if( ang < 32 )
								 {
									// tackle in front...
									newanim = 70;
								 }
								 else if( ang > 224 )
								 {
									// tackle from behind...
									newanim = 69;
								 }
							}
						}
						playerSetAnimation( player, newanim );
						if( ( m_stateLookUpTable[ fs + 1 ] & 0x80 ) != 0 )
						{
							// A random start frame keeps players entering this state together from
							// animating in step.
							player[ 62 ] = DDMath.getPositiveRandom() % GameRender.animationGetNumFrames( player[ 63 ] );
						}
					}
				}
			}

			if( m_stateLookUpTable[ fs + 2 ] >= 0 )
			{
				// The table timer is in twelfths of a second; an entry of 6 at 24 frames per
				// second gives 12 frames.
				player[ 30 ] = (int) ( m_stateLookUpTable[ fs + 2 ] * ( GameImpl.m_inGameFrameRate / 12.0 ) );
			}
			if( m_stateLookUpTable[ fs + 3 ] >= 0 )
			{
				player[ 29 ] = m_stateLookUpTable[ fs + 3 ];
			}
			/* Call common functions. */
			if( ( flags & 1 ) != 0 )
			{
				playerStopRunning( player );
			}
			if( ( flags & 2 ) != 0 )
			{
				playerSetMoveTargetPosition( player, paramx, paramy );
			}
			if( ( flags & 4 ) != 0 )
			{
				playerSetMoveTargetPosition( player, player[ 25 ], player[ 26 ] );
				if( player[ 9 ] != 0 && GameLogic.m_matchState == 2 )
				{
					formationOffsetPlayerMovePosition( player );
				}
			}
			if( ( flags & 8 ) != 0 )
			{
				player[ 25 ] = paramx;
				player[ 26 ] = paramy;
			}
			if( ( flags & 0x10 ) != 0 )
			{
				GameLogic.m_setPieceTaker = player;
			}
			if( ( flags & 0x20 ) != 0 )
			{
				player[ 30 ] = GameRender.animationGetDuration( player[ 63 ] );
			}

			// State specific code.
			if( state == 138 )
			{
				playerSetStateGrapplingAndHasBall( player, oldstate, oldanim );

			}
			else if( state == 192 )
			{
				playerSetStateFailedJumpForHeader( player, oldstate, oldanim );

			}
			else if( state == 189 )
			{
				playerSetStateGoalKeeperCatchBallAboveHead( player, oldstate, oldanim );

			}
			else if( state == 172 )
			{
				playerSetStateCrossBallIntoPenaltyArea( player, oldstate, oldanim );

			}
			else if( state == 171 )
			{
				playerSetStateGoalKeeperNarrowTheAngle( player, oldstate, oldanim );

			}
			else if( state == 153 )
			{
				playerSetStateShovePlayerForwards( player, oldstate, oldanim );

			}
			else if( state == 59 )
			{
				playerSetStateStandingTackle( player, oldstate, oldanim );

			}
			else if( state == 179 )
			{
				playerSetStateGoalKeeperCatchBallBody( player, oldstate, oldanim );

			}
			else if( state == 181 )
			{
				playerSetStateGoalKeeperCatchBallLow( player, oldstate, oldanim );

			}
			else if( state == 29 )
			{
				playerSetStateGoalKeeperDropKickWait( player, oldstate, oldanim );

			}
			else if( state == 180 )
			{
				playerSetStateGoalKeeperClearance( player, oldstate, oldanim );

			}
			else if( state == 160 )
			{
				playerSetStateGoalKeeperClearance( player, oldstate, oldanim );

			}
			else if( state == 188 )
			{
				playerSetStateGoalKeeperCatchShotFromDistance( player, oldstate, oldanim );

			}
			else if( state == 175 )
			{
				playerSetStateSlideToInterceptBall( player, oldstate, oldanim );

			}
			else if( state == 173 )
			{
				playerSetStateGoalKeeperDropKick( player, oldstate, oldanim );

			}
			else if( state == 174 )
			{
				playerSetStateGoalKeeperThrowBallOut( player, oldstate, oldanim );

			}
			else if( state == 184 )
			{
				playerSetStateRunToJostleForTheBall( player, oldstate, oldanim );

			}
			else if( state == 66 )
			{
				playerSetStateStandingHeaderShoot( player, oldstate, oldanim );
			}
			else if( state == 163 )
			{
				playerSetStateFirstTimeGroundPass( player, oldstate, oldanim );
			}
			else if( state == 177 )
			{
				playerSetStateGoalKeeperInterceptPass( player, oldstate, oldanim );
			}
			else if( state == 33 )
			{
				playerSetStateInterceptPass( player, oldstate, oldanim );
			}
			else if( state == 164 )
			{
				playerSetStateFirstTimeVolleyPass( player, oldstate, oldanim );
			}
			else if( state == 178 )
			{
				playerSetStateGoalKeeperPunchBallAway( player, oldstate, oldanim );
			}
			else if( state == 165 )
			{
				playerSetStateFirstTimeHeaderPass( player, oldstate, oldanim );
			}
			else if( state == 169 )
			{
				playerSetStateControlBallWithJumpingChest( player, oldstate, oldanim );
			}
			else if( state == 170 )
			{
				playerSetStateControlBallWithChest( player, oldstate, oldanim );
			}
			else if( state == 166 )
			{
				playerSetStateGroundClearance( player, oldstate, oldanim );
			}
			else if( state == 167 )
			{
				playerSetStateHeaderClearance( player, oldstate, oldanim );
			}
			else if( state == 92 )
			{
				playerSetStateDivingHeader( player, oldstate, oldanim );
			}
			else if( state == 60 )
			{
				playerSetStateStumble( player, oldstate, oldanim );
			}
			else if( state == 14 )
			{
				playerSetStateTackled( player, oldstate, oldanim );
			}
			else if( state == 16 )
			{
				playerSetStateWaitShortPassFromGoal( player, oldstate, oldanim );

			}
			else if( state == 185 )
			{
				playerSetStateWaitShortPassFromThrowIn( player, oldstate, oldanim );	

			}

			else if( state == 186 )
			{
				playerSetStateRunToShortPassFromThrowIn( player, oldstate, oldanim );
			}
			
			else if( state == 146 )
			{
				playerSetStateAttackingSetPeiceLoopAround( player, oldstate, oldanim );

			}
			else if( state == 148 )
			{
				playerSetStateAttackingSetPieceFigureOfEight( player, oldstate, oldanim );

			}
			else if( state == 145 )
			{
				playerSetStateWaitAttackingRun( player, oldstate, oldanim );

			}
			else if( state == 143 )
			{
				playerSetStateDefendRunnersFromSetPiece( player, oldstate, oldanim );

			}
			else if( state == 0 )
			{
				playerSetStateIdle( player, oldstate, oldanim );

			}
			else if( state == 71 )
			{
				playerSetStateFormationRunToPos( player, oldstate, oldanim );

			}
			else if( state == 139 )
			{
				playerSetStateGrapplingDoesntHaveBall( player, oldstate, oldanim );
			}
			else if( state == 9 )
			{
				playerSetStateDribble( player, oldstate, oldanim );
			}
			else if( state == 60 )
			{
				player[ 6 ] |= 0x40;
			}
			else if( state == 34 )
			{
				playerSetStateChaseBall( player, oldstate, oldanim );
			}
			else if( state == 176 )
			{
				playerSetStateRunOntoInterception( player, oldstate, oldanim );

			}
			else if( state == 77 )
			{
				playerSetStateVolley( player, oldstate, oldanim );

			}
			else if( state == 28 )
			{
				playerSetStateGoalkeeperDiveAtPlayersFeet( player, oldstate, oldanim );

			}
			else if( state == 77 ||
					 state == 78 )
			{
				int newangle;

				// Face the goal the player is attacking.
				newangle = DDMath.atan( 12311 - player[ 0 ],
										( player[ 14 ] == 128 ) ?
										0 - player[ 1 ] :
										32015 - player[ 1 ] ) ;
				player[ 21 ] = newangle;
				player[ 22 ] = newangle;
			}
			else if( state == 96 )
			{
				playerSetStateOverHeadKick( player, oldstate, oldanim );
			}
			else if( state == 119 )
			{
				playerSetStateRunReadyForOneTwo( player, oldstate, oldanim );
			}
			else if( state == 118 )
			{
				int ply[] = GameLogic.nearestPlayerData( player, team ^ 1, 0 );
				// Both players get the same random timer in 0..63, and the nearest opponent enters
				// state 120, so the two actions run for the same time.
				ply[ 30 ] = player[ 30 ] = DDMath.getPositiveRandom() % 64;
				playerSetState( ply, 0,0, 120 );
			}
			else if( state == 91 )
			{
				playerSetStateSlideTackle( player, oldstate, oldanim );
			}
			else if( state == 147 )
			{
				playerSetStateMarkLongPassFromGoalKickPlayer( player, oldstate, oldanim );
			}
			else if( state == 93 )
			{
				playerSetStateMarkPlayerWithTheBall( player, oldstate, oldanim );
			}
			else if( state == 70 )
			{
				playerSetStateControlBall( player, oldstate, oldanim );
			}
			else if( state == 74 )
			{
				player[ 6 ] |= 0x40;
				// The mask keeps bits 1 and 2, so the animation is one of 36, 38, 40 or 42.
				playerSetAnimation( player, ( DDMath.getRandom() & 6 ) + 36 );

			}
			else if( state == 76 )
			{
				// Odd player[9] gives heading 192, even gives 0.
				player[ 22 ] = ( player[ 9 ] & 1 ) * 192;
				player[ 21 ] = player[ 22 ];
			}
			else if( state == 72 )
			{
				playerStopRunning( player );
				player[ 6 ] |= 0x40;
				if( GameLogic.m_controller[ team ^ 1 ].m_microGame.m_type == 0 && GameLogic.m_controller[ team ^ 1 ].m_microGame.getResult() == 3 )
				{
					player[ 30 ] >>= 1;
				}
			}
			else if( state == 81 )
			{
				playerSetStateInjury( player, oldstate, oldanim );
			}
			else if( state == 40 || state == 47 )
			{
				playerSetStateGoalKeeperDiveAndSaveWithBall( player, oldstate, oldanim );
			}
			else if( state == 10 )
			{
				playerSetStatePassedTo( player, oldstate, oldanim );
			}
			else if( state == 183 )
			{
				playerSetStateRunOntoOverTheTopThroughBall( player, oldstate, oldanim );
			}
			else if( state == 13 )
			{
				playerSetStateHumanControl( player, oldstate, oldanim );
			}
			else if( state == 102 ||
					 state == 103 )
			{
				playerSprintToMovePosition( player );
				playerRunUsingPreciseTarget( player );
				player[ 17 ] |= 0x40;
			}
			else if( state == 27 )
			{
				playerSetStateGoalkeeperRushDribbler( player, oldstate, oldanim );
			}
			else if( state == 32 || state == 140 )
			{
				playerSetState180( player, oldstate, oldanim );

			}
			else if( state == 22 )
			{
				playerSetStateDefendSetPiece( player, oldstate, oldanim );

			}
			else if( state == 38 )
			{
				playerSetStateShootBall( player, oldstate, oldanim );
			}
			else if( state == 190 )
			{
				playerSetStatePassBallShort( player, oldstate, oldanim );
			}
			else if( state == 191 )
			{
				playerSetStatePassBallLong( player, oldstate, oldanim );
			}
			else if( state >= 39 && state <= 57 || state >= 112 && state <= 113 )
			{
				playerSetStateGoalKeeperStateTableStates( player, oldstate, oldanim );
			}
			else if( state == 125 || state == 126 )
			{
				player[ 5 ] = GameLogic.PLAYER_JUMP_VELOCITY;
				player[ 22 ] = player[ 21 ] = player[ 35 ];
			}
			else if( state == 82 )
			{
				player[ 23 ] = 256;
			}
			else if( state == 99 )
			{
				player[ 23 ] = 256;
			}
			else if( state == 100 )
			{
				int dir = player[ 22 ];
				// sin and cos are scaled by 65536, so shifting right by 16 leaves speed times the
				// unit vector; at 16 frames per second the speed is 224 per frame.
				final int CELEBRATE_JUMP_SPEED = (int) ( 3584.0 / GameImpl.m_inGameFrameRate );
				player[ 3 ] = DDMath.sin( dir ) * CELEBRATE_JUMP_SPEED >> 16;
				player[ 4 ] = CELEBRATE_JUMP_SPEED * DDMath.cos( dir ) >> 16;
				player[ 23 ] = 256;
				player[ 63 ] = 44;
			}
			else if( state == 101 || state == 129 )
			{
				player[ 23 ] = 256;
				playerSetAnimation( player, 16 );
			}
			else if( state == 127 )
			{
				player[ 23 ] = 256;
				int ply[] = GameLogic.getNearestCornerFlag( player );
				playerSetMoveTargetPosition( player, ply[ 0 ], ply[ 1 ] );
			}
			else if( state == 80 )
			{
				playerSetStateGoalkeeperSmotherBall( player, oldstate, oldanim );
			}
			else if( state == 23 )
			{
				playerSetStateThrowIn( player, oldstate, oldanim );
			}
			else if( state == 12 )
			{
				if( player[ 9 ] == 0 )
				{
					playerSetAnimation( player, 56 );
				}
				player[ 27 ] = 0;
			}
			else if( state == 161 )
			{
				playerSetStateRunningHeaderShoot( player, oldstate, oldanim );
			}
			else if( state == 182 )
			{
				playerSetStateRunReadyForThroughBall( player, oldstate, oldanim );
			}
			else if( state == 75 )
			{
				playerSetStateRedCard( player, oldstate, oldanim );
			}
			// Run timers.
			if( ( flags & 0x20 ) != 0 )
			{
				player[ 30 ] = GameRender.animationGetDuration( player[ 63 ] );
			}
			if( ( flags & 0x40 ) != 0 )
			{
				player[ 30 ] += GameRender.animationGetDuration( player[ 63 ] );
			}
		}
	}
	public static final void playerSetStateRedCard( int player[], int oldstate, int oldanim )
	{
		
	}
	public static final void playerSetStateGoalkeeperRecognisesBadShot( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateStumble( int player[], int oldstate, int oldanim )
	{
		// 4096 * 0.4375 = 1792 per second, e.g. 112 per frame at 16 frames per second.
		final int SHOVED_FOWARD_SPEED = (int) ( ( 4096 * 0.4375 ) / GameImpl.m_inGameFrameRate );
		// Stumbling over.
		player[ 6 ] |= 0x1040;
		player[ 21 ] = player[ 35 ];

		// Calculate push in given direction.
		player[ 3 ] = DDMath.sin( player[ 35 ] ) * SHOVED_FOWARD_SPEED >> 16;
		player[ 4 ] = DDMath.cos( player[ 35 ] ) * SHOVED_FOWARD_SPEED >> 16;
	}
	public static final void playerSetStatePenalty( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateHeaderShoot( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateAfterHeader( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateMillAroundInBox( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateRushIntoShootZone( int player[], int oldstate, int oldanim )
	{
	}
	public static final void playerSetStateGrapplingDoesntHaveBall( int player[], int oldstate, int oldanim )
	{
		GameLogic.m_controller[ player[ 12 ] ].m_bargePlayer = false;
		GameLogic.m_controller[ player[ 12 ] ].m_forceBreakAway = false;
		player[ 3 ] = 0;
		player[ 4 ] = 0;
		player[ 6 ] |= 0x40;
	}
	public static final void playerSetStateControlBall( int player[], int oldstate, int oldanim )
	{
		// Choose the control animation from the ball's height.
		if( m_ballStorage[ 2 ] >= 384 )
		{
			playerSetAnimation( player, 1 );
		}
		else
		{
			playerSetAnimation( player, 2 );
		}
		// This player becomes the one recorded as having the ball.
		m_playerWithBall = player;
	}
	public static final void playerSetStateFormationRunToPos( int player[], int oldstate, int oldanim )
	{
		player[ 21 ] = player[ 22 ] = player[ 35 ];
		playerSelectMovementAnimation( player );
	}
	public static final void playerSetStateDivingHeader( int player[], int oldstate, int oldanim )
	{
		player[ 22 ] = player[ 14 ];

		// Enough frames till actual header occurs.
		int duration = GameRender.animationGetFramesUntilAction( player[ 63 ] );
		// At least one frame, so the divisions below cannot divide by zero.
		duration = DDMath.max( duration, 1 );

		// Get coords to meet ball at.
		int xpos = m_passTargetObject[ 0 ] - (( ( DDMath.sin( player[ 22 ] ) * 384 ) >> 16 ));
		int ypos = m_passTargetObject[ 1 ] - (( ( DDMath.cos( player[ 22 ] ) * 384 ) >> 16 ));

		// The velocity covers the distance in exactly duration frames; integer division drops any
		// remainder.
		player[ 3 ] = ( xpos - player[ 0 ] ) / duration;
		player[ 4 ] = ( ypos - player[ 1 ] ) / duration;

		player[ 6 ] |= 0x1000;
	}
	public static final void playerSetStateOverHeadKick( int player[], int oldstate, int oldanim )
	{
		// Cleared so the kick can be detected again for this attempt.
		kickedball=false;
		player[ 22 ] = player[ 14 ];

		// Enough frames till the kick occurs.
		int duration = GameRender.animationGetFramesUntilAction( player[ 63 ] );
		duration = DDMath.max( duration, 1 );

		// Get coords to meet ball at.
		int xpos = m_passTargetObject[ 0 ] - (( ( DDMath.sin( player[ 22 ] ) * 128 ) >> 16 ));
		int ypos = m_passTargetObject[ 1 ] - (( ( DDMath.cos( player[ 22 ] ) * 128 ) >> 16 ));

		player[ 3 ] = ( xpos - player[ 0 ] ) / duration;
		player[ 4 ] = ( ypos - player[ 1 ] ) / duration;

		player[ 6 ] |= 0x1000;
		// After the run is set, the player is turned half a circle (128 steps) to face away for
		// the kick.
		player[ 21 ]  = player[ 22 ] = ( player[ 14 ] + 128 ) & 255;
	}
	public static final void playerSetStateVolley( int player[], int oldstate, int oldanim )
	{
		player[ 22 ] = player[ 14 ];
		playerSyncAnimationToBallPosition( player, 307, 51 );
	}
	public static final void playerSetStateStandingHeaderShoot( int player[], int oldstate, int oldanim )
	{
		playerStopRunning( player );
		// Integer division: at 30 frames per second 512 / 30 gives 17 per frame.
		player[ 5 ] = 512 / GameImpl.m_inGameFrameRate;
	}
	public static final void playerSetStateGroundClearance( int player[], int oldstate, int oldanim )
	{
		playerStopRunning( player );
	}
}
