package com.ea.game;

/**
 * These are the per-state player updates, sharing static ball and team state. In the player
 * arrays, [0] to [2] are position, [22] is facing on a 256-step circle, [29] is the state to enter
 * next, [30] counts down the frames of animation [63], and the action fires on the frame [30]
 * equals that animation's action time.
 */
public class GameAI implements GameAIConstants
{
    public static int [] m_goalkeeperDiveTable;

    public static short [] [] m_teamStorage;

    public static int m_idealShotType;

    public static int [] m_shotTargetObject;

    public static int[] m_ballStorage;

    public static int[] m_stateLookUpTable;
    private static int m_animationPassFlags;
    public static int [] m_animationPassTarget;

    /**
     * The keeper waits for a shot and enters the queued dive in player[29] once the ball arrives
     * within the dive's action time. This method always returns false.
     */
    public static final boolean playerUpdateStateWaitShot( int [] player, int team )
    {
        int actionTime;
        int framesToReachTarget;
        boolean state_collision_override = false;
        
        actionTime = 5;
        if ( player[29] != 0)
        {
            if ( player[29] != 26)
            {
                // The lookup table holds four values per state, the first being the next
                // animation. States 0 and 26 keep the default of 5 frames.
                int fs = player[29] * 4;
                int nextanim = m_stateLookUpTable[fs + 0];
                if ( nextanim > 0 )
                {
                    if ( GameRender.animationGetActionTime( nextanim ) > 0 )
                    {
                        actionTime = GameRender.animationGetDuration( nextanim ) - GameRender.animationGetActionTime( nextanim );
                    }
                }
            }
        }
        
        if (player [ 29 ] == 188)
        {
            actionTime = 15;
        }
        
        if ( (Trajectory.isBallUnderTrajectoryControl())
        &&   ( m_shotTargetObject[0] == Trajectory.getEndX(0) )
        &&   ( m_shotTargetObject[1] == Trajectory.getEndY(0) )
        &&   ( m_shotTargetObject[2] == Trajectory.getEndZ(0) ) )
        {
        	// the ball is flying to the shot target, so time the catch from its trajectory
        	framesToReachTarget = Trajectory.getTimeToTarget(0);
        }
        else
        {
            if (m_ballStorage[4] != 0)
            {
                // Frames to arrival are the y gap divided by the ball's y velocity, truncated
                // toward zero. A ball moving away gives a negative count, which the clamp below
                // turns into 0, so it counts as arriving now. A zero velocity uses 100 frames
                // instead of dividing by zero.
                framesToReachTarget = ((m_shotTargetObject[1] - m_ballStorage[1]) / m_ballStorage[ 4]);
            }
            else
            {
                framesToReachTarget = 100;
            }
        
            framesToReachTarget = DDMath.max(framesToReachTarget, 0);
        }
        
        if (!ballIsInAShot())
        {
            // With no shot on, the keeper takes the queued state if the ball is in the goal, and
            // state 26 otherwise.
            if ( ballIsInTheGoal() == true )
            {
                playerSetState( player, 0, 0, player[29] );
            }
            else
            {
                playerSetState(player, 0, 0, 26);
            }
        }
        else
        {
            int divetablepos;
            int delay = 0;
            
            if (( player[29] >= 39 ) 
            &&  ( player[29] <= 58 ))
            {
                // Dive states 39 to 58 own five table values each, so state 41 starts at index 10.
                // Bit 0x10000 in the fifth value adds one frame before the dive may start.
                divetablepos = ( player[29] - 39 ) * 5;
                if ((m_goalkeeperDiveTable[divetablepos + 4] & 0x10000) != 0)
                {
                    delay = 1;
                }
            }
            
            // The dive starts only once the ball would arrive within the remaining action time;
            // until then the keeper stays in this state.
            if (( framesToReachTarget + delay ) <= actionTime)
            {
                playerSetState(player, 0, 0, player[29] );
            }
        }
        
        return state_collision_override;
    }

    public static final boolean playerUpdateStateStationary180( int [] player, int team )
    {
        boolean state_collision_override = true;
        
        ballSetCollision(false);
        
        player[ 6 ] |= 0x40; 
        player[ 22 ] = player[ 59 ];

        // Leaving match state 2, or another player touching the ball, ends the move at once and
        // turns ball collision back on.
        if ( ( GameLogic.m_matchState != 2 ) || ( ballGetLastTouchPlayer() != player ) )
        {
            // someone else has taken possession ...
            playerSetState( player, 0, 0, 0 );
            
            ballSetDrawnWithinFrame(player, false);
            ballSetCollision(true);
        }
        else
        {
            if ( player[ 62 ] < 1 )
            {
                ballSetDrawnWithinFrame( player, true );
            }
            else
            {
                ballSetDrawnWithinFrame( player, false );
            }

            // At 25 frames per second this is 2048 / 25, truncated to 81. Adding 128 and masking
            // with 255 gives the opposite of player[22] on the 256-step circle.
            int BALL_ROLL_SPEED = (int)(2048.0/GameImpl.m_inGameFrameRate);

            m_ballStorage[3] = (int)(DDMath.sin( (player[ 22] + 128) & 255) * BALL_ROLL_SPEED) >> 16;
            m_ballStorage[4] = (int)(DDMath.cos( (player[ 22] + 128) & 255) * BALL_ROLL_SPEED) >> 16;
            
            if ( --player[ 30 ] <= 0 )
            {
                player[ 22 ] = player[ 21 ] = m_ballStorage[ 11 ];

                ballSetAtPlayersFeet( player );

                playerStopRunning( player );
                
                playerSetState(player, 0, 0, 9 );
            }
        }
        
        return state_collision_override;
    }
    
    public static final boolean playerUpdateState180( int [] player, int team )
    {
        boolean state_collision_override = true;

        // The speed per frame follows the frame rate: at 25 frames per second it is 2585.6 / 25,
        // truncated to 103. It drops to 0 when the player loses the ball.
        int PANIM180_KICKBALLFORWARDS_SPEED = (int)(2585.6/GameImpl.m_inGameFrameRate);
        
        if ( ( GameLogic.m_matchState != 2 ) || ( ballGetLastTouchPlayer() != player ) )
        {
            PANIM180_KICKBALLFORWARDS_SPEED = 0;
            
            playerSetState( player, 0, PANIM180_KICKBALLFORWARDS_SPEED, 0 );
            
            ballSetDrawnWithinFrame(player, false);
            ballSetCollision(true);
        }
        else
        {
            if ( ballIsCloseEnoughToPlayerForAssumedCollision(player,player[0],player[1],0) )
            {
                ballSetCollision(false);
            }

            player[ 6 ] |= 0x40; 
            player[ 22 ] = player[ 59 ];
            
            if ( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) ) 
            {
                // Bit 0x80 of m_ballStorage[6] is cleared only around this reach test and is
                // always set afterwards, whatever it was before.
                GameAI.m_ballStorage[ 6 ] &= ~0x80;
                
                if ( ballIsCloseEnoughToPlayerForAssumedCollision(player,player[0],player[1],0) )
                {
                    GameAI.m_ballStorage[ 5 ] = 0;
                    GameAI.m_ballStorage[ 2 ]    = 0;
                    
                    ballSetDrawnWithinFrame( player, false );
                }
                else
                {
                    // the player missed the ball
                    player[ 6 ] |= 0x800000;
                }
                
                GameAI.m_ballStorage[ 6 ] |= 0x80;
            }

            // player[62] is checked against multiples of the animation tempo. At exactly two steps
            // the ball gets a quarter of the forward kick speed along the facing. Past three steps
            // it is driven the opposite way, angle plus 128.
            if ( player[ 62 ] == ( 2 * GameRender.animationGetTempo( player[ 63 ] ) ) )
            {
                if ( (player[ 6 ] & 0x800000) == 0 )
                {
                    GameAI.m_ballStorage[3] = DDMath.sin( (player[22]) & 255) * ( GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED >> 2) >> 16;
                    GameAI.m_ballStorage[4] = DDMath.cos( (player[22]) & 255) * ( GameLogic.PLAYER_KICK_BALL_FORWARDS_BALL_SPEED >> 2) >> 16;
                }

                // 0.5 * 256 is 128, so the player is moved up to 128 units along the facing once
                // the fixed-point sine and cosine are shifted down.
                int xoff = (int)(DDMath.sin( player[22]) * (0.500f * 256.0f));
                int yoff = (int)(DDMath.cos( player[22]) * (0.500f * 256.0f));

                xoff>>=16;
                player[0]+=xoff;

                yoff>>=16;
                player[1]+=yoff;
                
                GameLogic.m_controller[ team ].m_controlPlayerMoveTimer = -1;
                playerStopRunning( player );
            }
            else if (player[ 62 ] > ( 3 * GameRender.animationGetTempo( player[ 63 ] ) ) )
            {
                GameLogic.m_controller[ team ].m_controlPlayerMoveTimer = player[ 62 ] * GameRender.animationGetTempo( 48 );

                player[23] = 100;
                player[ 6 ] |= 0x10000;

                if ( (player[ 6 ] & 0x800000) == 0 )
                {
                    GameAI.m_ballStorage[3] = DDMath.sin( (player[22] + 128) & 255) * PANIM180_KICKBALLFORWARDS_SPEED >> 16;
                    GameAI.m_ballStorage[4] = DDMath.cos( (player[22] + 128) & 255) * PANIM180_KICKBALLFORWARDS_SPEED >> 16;
                }
            }
            
            
            // The 0x800000 miss flag chosen on the action frame decides the exit: a clean touch
            // goes to state 9 facing m_ballStorage[11], a miss goes to state 34.
            if ( --player[ 30 ] <= 0 )
            {
                if ( (player[ 6 ] & 0x800000) == 0 )
                {
                    player[ 22 ] = player[ 21 ] = m_ballStorage[ 11 ];
                    playerSetState( player, 0, 0, 9 );
                    
                    player[ 6 ] &= ~0x10000;
                }
                else
                {
                    playerSetState( player, 0, 0, 34 );
                }
            }
        }
        
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateChaseBall( int [] player, int team )
    {
        boolean state_collision_override = false;
        
        if ((ballIsPossessed() == false) && (keeperGrabbedBall() == false) && ( GameLogic.m_matchState == 2))
        {
            if ( teamGetControlType( team ) == 2 )
            {
                GameLogic.m_controller[ team ].setControlPlayer( player );
            }

            playerSelectMovementAnimation( player );
            
            // With 8 under trajectory control or 4 otherwise, 0x40 is always set. 0x200 is added
            // when no pass is on and player[31] % 100 is below 30. A negative player[31] always
            // qualifies, because Java's remainder keeps the sign.
            player[ 17 ] = (Trajectory.isBallUnderTrajectoryControl() ? 8 : 4) | 0x40;
            
            if ((ballIsInAPass() == false) && ((player[ 31 ] % 100) < 30))
            {
                player[ 17 ] |= 0x200;
            }
            
            if ( player[ 50 ] == 0 )
            {
                if ( projectedBallCollisionWithSpecifiedAnimation( 18, player[0], player[1], 0 ) )
                {
                    playerSetState(player, 0, 0, 160 );
                }
            }
            else
            {
                if ( GameLogic.m_controller[ team ].m_clearBall == true )
                {
                    // Returning here skips the possession test below once a clearance has started.
                    if ( playerCheckPotentialClearenceActions( player, team ) )
                    {
                        return state_collision_override;
                    }
                }
                else if ( ( GameLogic.m_controller[ team ].m_firstTimePass == true ) 
                        &&  ( playerCheckPotentialFirstTimePassingActions( player, team ) ) )
                {
                    return state_collision_override;
                }
                
                // Possession comes from assumed contact with the ball below height 243 or from a
                // real collision. It goes to the team in player[12], not to the team argument.
                if (   ( 
                     		( ballIsCloseEnoughToPlayerForAssumedCollision(player) ) 
                     	&&  ( m_ballStorage[ 2 ] < 243 ) 
                     )
                    ||  ( playerHasCollidedWithTheBall( player) ) ) 
                {
                    teamSetPossession( player, m_teamStorage[ player[ 12 ] ], player[ 12 ] );
                }
            }
        }
        else
        {
            // If the ball is possessed, grabbed by a keeper or the match is not in state 2, the
            // player leaves for player[29] and true is returned.
            playerSetState( player, 0, 0, player[ 29 ] );
            state_collision_override = true;
        }
        return state_collision_override;
    }

    public static final boolean playerUpdateStateGoalKeeperCatchBallAboveHead( int [] player, int team )
    {
        boolean state_collision_override = false;
        
        player[ 30 ]--;
        if ( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) )
        {
            int x = player[0];
            int y = player[1];
            // For the overhead catch, reach is tested 486 above the player. On success the ball
            // stops, this team takes possession and the queued state becomes 29.
            int z = player[2] + 486;

            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x, y, z))
            {
                objectResetVelocity(m_ballStorage);

                teamSetPossession( player, m_teamStorage[team], team );
                player[ 29 ] = 29;
            }

            playerStopRunning( player );
        }
            
        
        // This runs after the action check in the same frame, so with an action time of 0 the
        // catch still happens before the state changes, and the state entered is 29.
        if ( player[ 30 ] == 0 )
        {
            playerSetState(player, 0, 0, player[ 29 ]);
        }
        
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateHoldPosition( int [] player, int team )
    {
        boolean state_collision_override = false;
        
        if ( --player[30] <= 0 )
        {
            playerSetState( player, 0, 0, player[29] );
        }
        
        return state_collision_override;        
    }
    
    public static final boolean playerUpdateStatePassBall( int [] player, int team )
    {
        boolean state_collision_override = true;
        
        player[ 30 ]--;
        if ( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) )
        {
            int i = m_ballStorage[ 10];
            
            // The pass is made only if this player last touched the ball or a first-time pass is
            // pending. That pending flag is cleared here, so it fires once.
            if ((m_animationPassTarget != null) && ((player == ballGetLastTouchPlayer()) || (GameLogic.m_controller[team].m_firstTimePass != false )))
            {
                ballSetLastTouchPlayer(player);
                GameLogic.m_controller[team].m_firstTimePass = false;

                DDDebug.msg("PASSING: call pass ball from animation pass ball state");
                passBall( m_ballStorage, m_animationPassTarget, m_animationPassFlags  );
                
                player[ 6 ] |= 0x40;
                
                // Without pass flag 0x40 the receiver, unless it is the set-piece target, gets
                // state 183 for a flag-8 pass lasting more than 10 frames and state 10 otherwise.
                // With 0x40 nobody is left controlled.
                if ((m_animationPassFlags & 0x40) == 0)
                {
                    // set the receiver into the correct state ...  
                    if (m_animationPassTarget != GameLogic.m_setPieceTargetObject)
                    {
                        if (((m_animationPassFlags & 8) != 0) 
                        &&  ( Trajectory.isBallUnderTrajectoryControl() ) 
                        &&  ( Trajectory.getTimeToTarget( 0 ) > 10 ) )
                        {
                            playerSetState(m_animationPassTarget, 0, 0, 183);
                        }
                        else
                        {
                            playerSetState(m_animationPassTarget, 0, 0, 10);
                        }
                    }

                    if (( teamGetControlType( team ) == 2 ) && (player == GameLogic.m_controller[team].m_controlPlayer))
                    {
                        if (m_animationPassTarget != GameLogic.m_setPieceTargetObject)
                        {
                            GameLogic.m_controller[team].setControlPlayer( m_animationPassTarget );
                        }
                    }
                }
                else
                {
                    GameLogic.m_controller[team].setControlPlayer( null );
                }
            }
            
            if (m_animationPassTarget == null)
            {
            }
        }
        
        // At the animation end control passes to the target again. A pending match state is
        // applied unless the match is in state 3.
        if ( player[ 30 ] == 0 )
        {
            playerSetState(player, 0, 0, player [ 29 ]);
                
            if ((teamGetControlType( team ) == 2) && (player == GameLogic.m_controller[team].m_controlPlayer))
            {
                if (m_animationPassTarget != GameLogic.m_setPieceTargetObject)
                {
                    GameLogic.m_controller[team].setControlPlayer( m_animationPassTarget );
                }
            }
            if ((GameLogic.m_matchNextState != -1) && (GameLogic.m_matchState != 3))
            {
                GameLogic.setState(GameLogic.m_matchNextState, -1, -1, -1);
            }
        }
        
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateShootBall( int [] player, int team )
    {
        boolean state_collision_override = true;

        player[ 30 ]--;
        if ( player[ 22 ] != player[ 14 ] )
        {
            // turn towards the target angle, at most 32 per frame
            int turnangle = DDMath.max( DDMath.min( DDMath.calcTurnAngle( player[ 22 ], player[ 14 ] ), 32 ), -32);

            // With the turn capped at 32 of 256 steps, a half turn of 128 takes four frames.
            player[ 22] += turnangle;
            player[ 21] = player[ 22];

            int i = player[ 30 ];
            int j = GameRender.animationGetActionTime( player[ 63 ]);
        }
        
        if ( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) )
        {
            int shottype;
            
            int x = player[ 0 ];
            int y = player[ 1 ];
            int z = 576;
           
            // m_ballStorage[10] packs the ball holder: bit 0 is the team and the higher bits are
            // player[9], so team 1, player 4 is stored as 9. The shot goes ahead only if that
            // matches this player and the ball is in reach at the fixed height 576; otherwise the
            // next state becomes 14.
            if ( ( ((m_ballStorage[ 10 ] & 1) != team) || ((m_ballStorage[ 10] >> 1 ) != player[ 9 ]))
                    || (ballIsCloseEnoughToPlayerForAssumedCollision(player, x, y, z) == false) )
            {
                player[ 29 ] = 14;
            } 
            else 
            {
                ballSetLastTouchPlayer( player );
                // The shot type packs two fields, the bits above the low two and the low two bits,
                // so 6 reaches shootAim as 1 and 2.
                shottype = shootCalculateShotType(player, team, m_idealShotType);
                shootKickBall(player, shootAim(player, team, shottype >> 2, shottype & 3));

                player[ 6 ] |= 0x40;
                GameLogic.m_setPieceShotType = false;
            }
        }
        
        if ( player[ 30 ] == 0 )
        {
            playerSetState( player, 0, 0, player[ 29 ] );

            if (teamGetControlType( team ) == 2 )
            {
                GameLogic.m_controller[ team ].setControlPlayer( null );
            }
        }
        
        return state_collision_override;        
    }
    
    public static final boolean playerUpdateStateInterceptPass( int [] player, int team )
    {
        boolean state_collision_override = false;
        
       if ( playerMoveTargetReached( player) )
        {
            playerStopRunning( player );
            player [ 21 ] = player [ 22 ] = player[ 35 ];
        }
        else
        {
            playerRunToMovePosition( player );
            playerRunAtSetSpeed( player, 256 );
            playerRunUsingPreciseTarget( player );
        }
        
       playerSelectMovementAnimation( player );
       
       // There is no return here, so the checks below can still pick another state in the same
       // frame.
       if (ballIsInAPass() == false)
       {
           playerSetState( player, 0, 0, 0 );
       }
       
       // Animations 22 and 77 aim at the move target and are tried only while the player is still
       // running to it.
       if (playerMoveTargetReached( player) == false)
       {
           if ( projectedBallCollisionWithSpecifiedAnimation(22,player[ 15 ],player[ 16 ],0))
           {
               playerSetState( player, player[ 15 ], player[ 16 ], 175 );
               return state_collision_override;
           }
           if (projectedBallCollisionWithSpecifiedAnimation(77,player[ 15 ],player[ 16 ],217))
           {
               playerSetState( player, player[ 15 ], player[ 16 ], 176 );
               return state_collision_override;
           }
       }
       
       // Heights 0, 320 and 486 are tried in order, and the first projected hit wins.
       if (projectedBallCollisionWithSpecifiedAnimation(80,player[ 15 ],player[ 16 ],0))
       {
           playerSetState( player, 0, 0, 168 );
       }
       else if (projectedBallCollisionWithSpecifiedAnimation(1 ,player[ 15 ],player[ 16 ],320))
       {
           playerSetState( player, 0, 0, 170 );
       }
       else if (projectedBallCollisionWithSpecifiedAnimation(82 ,player[ 15 ],player[ 16 ],486))
       {
           playerSetState( player, 0, 0, 169 );
       }
       else if (playerHasCollidedWithTheBall( player ))
       {
       }
        
        
       return state_collision_override;
    }

    public static final boolean playerUpdateStateRunToJostleForTheBall( int [] player, int team )
    {
        int [] playertomark = playerGetMarkTarget( player );
        int angle;
        boolean state_collision_override = false;
        
        player[ 17 ] = 10241;
        player[ 23 ] = 360;
        
        if (( GameLogic.m_matchState != 2 ) && ( GameLogic.m_matchState != 17 ) )
        {
            playerSetState( player, 0, 0, 0 );
        }
        else
        {
            if (playertomark != null) 
            {
                // stand behind the marked player, on the side away from the ball
                angle = (DDMath.calcAngle(playertomark,m_ballStorage) + 128) & 255;
                // The spot lies 498 units from the marked player.
                player[ 15 ] = playertomark[0] + ((DDMath.sin(angle) * 498) >> 16);
                player[16] = playertomark[1] + ((DDMath.cos(angle) * 498) >> 16);
                
                // Jostling ends once the marked player's [28] is no longer 10.
                if (playertomark [ 28 ] != 10)
                {
                    playerSetState( player, 0, 0, 0 );
                    return state_collision_override;
                }
            }
            else
            {
                GameLogic.ballCalculateFutureBouncePosition();
                player[15] = GameLogic.m_ballBouncePositionX;
                player[16] = GameLogic.m_ballBouncePositionY;
                
                if (ballIsPossessed())
                {
                    playerSetState( player, 0, 0, 0 );
                    return state_collision_override;
                }
            }
            
            if ( playerMoveTargetReached( player) )
            {
                player[ 22 ] = player[ 35 ];
                playerStopRunning( player );
                
                // The challenge fires only on the exact frame where the ball's time to target
                // equals animation 63's duration plus animation 2's frames until action. Any frame
                // spent away from the target misses it.
                if (( playertomark != null ) 
                &&  ( Trajectory.isBallUnderTrajectoryControl() )
                &&  ( Trajectory.getTimeToTarget( 0 ) == (GameRender.animationGetDuration( 63 ) + GameRender.animationGetFramesUntilAction( 2 ) ) ) )
                {
                    // Bit 0x1 is cleared in the marked player's flags before state 153 is aimed at
                    // that player's position.
                    playertomark [ 6 ] &= ~0x1;
                    playerSetState( player, playertomark[ 0 ], playertomark[ 1 ], 153);
                    
                    return state_collision_override;
                }
            }
            
            playerSelectMovementAnimation( player );
        }
        
        return state_collision_override;
    }

    public static final boolean playerUpdateStateShoveOpponentForwards( int [] player, int team )
    {        
        player [ 30 ]--;
        if ( player[ 30 ] <= 0 )
        {
            if (Trajectory.isBallUnderTrajectoryControl())
            {
                int balldist = DDMath.calcHorizontalDistSquared(player, Trajectory.getEndX(0), Trajectory.getEndY(0));
                
                // Squared distances avoid a square root: 1280 * 1280 = 1638400, so state 10
                // follows only within 1280 units of the trajectory's end.
                if ( balldist < ( 1280 * 1280) )
                {
                    playerSetState( player, 0, 0, 10 );
                }
                else
                {
                    playerSetState( player, 0, 0, 0 );
                }
            }
            else
            {
                playerSetState( player, 0, 0, 0 );
            }
        }
        else
        {
            player[ 22 ] = player[ 35 ];
            playerStopRunning( player );
        }

        return false;
    }
    
    public static final boolean playerUpdateStateSlideToInterceptBall( int [] player, int team )
    {
        int x;
        int y;
        int z;
        boolean state_collision_override = true;
        
        player [ 6 ] |= 0x1000;
        player [ 17 ] = 0;
        
        player[ 30 ]--;
        if ( player[ 30 ] == GameRender.animationGetActionTime( player [ 63 ] ) )
        {
            // Reach is tested 384 units ahead along the facing.
            x = player [ 0 ] + ( (DDMath.sin( player[ 22 ] ) * 384 ) >> 16 );
            y = player [ 1 ] + ( (DDMath.cos( player[ 22 ] ) * 384 ) >> 16 );
            z = player [ 2 ];
            
            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x,y ,z ))
            {
                Clearance( player, team, 0 );
            }
        }
        else if ( player[ 30 ] < GameRender.animationGetActionTime( player [ 63 ] ) )
        {
            // After the action frame [3] and [4] halve every frame, from 400 to 200 to 100. The
            // arithmetic shift leaves -1 at -1.
            player[ 3 ] >>= 1;
            player[ 4 ] >>= 1;
        }

        if ( player[ 30 ] == 0 )
        {
            playerSetState( player, 0, 0, player[ 29 ] );
            if ( GameLogic.isFreeBallSituation() )
            {
                // This is set after playerSetState has already used the old player[29], so it only
                // changes the state queued for later.
                player[ 29 ] = 34;
            }
        }
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateRunOntoInterception( int [] player, int team )
    {
        int x;
        int y;
        int z;
        int speed;
        boolean state_collision_override = true;

        player [ 6 ] |= 0x1040;
        player [ 17 ] = 0;
        
        player[ 30 ]--;
        if ( player[ 30 ] == GameRender.animationGetActionTime( player [ 63 ] ) )
        {
            x = player [ 0 ] + ( (DDMath.sin( player[ 22 ] ) * 256 ) >> 16 );
            y = player [ 1 ] + ( (DDMath.cos( player[ 22 ] ) * 256 ) >> 16 );
            z = player [ 2 ];
            
            if (ballIsCloseEnoughToPlayerForAssumedCollision(player, x,y ,z ))
            {
                m_ballStorage[ 0 ] = x;
                m_ballStorage[ 1 ] = y;

                // 200/256 of the ball speed is kept, so 512 becomes 400, sent along the facing
                // from the spot 256 ahead.
                speed = ( ballGetSpeed() * 200 ) >> 8;
                m_ballStorage[ 3 ] = ( speed * DDMath.sin( player[ 22 ] ) ) >> 16;
                m_ballStorage[ 4 ] = ( speed * DDMath.cos( player[ 22 ] ) ) >> 16;
                
                Clearance( player, team, 6 );
            }
        }
        else if ( player[ 30 ] < GameRender.animationGetActionTime( player [ 63 ] ) )
        {
            player[ 3 ] >>= 1;
            player[ 4 ] >>= 1;
        }

        if ( player[ 30 ] == 0 )
        {
            playerSetState( player, 0, 0, player[29] );
            if ( GameLogic.isFreeBallSituation() )
            {
                player[ 29 ] = 34;
            }
        }
        return state_collision_override;
    }
    
    public static final boolean playerUpdateStateKeeperInterceptPass( int [] player, int team )
    {
        boolean state_collision_override = false;

        if (playerMoveTargetReached( player) != false)
        {
            playerStopRunning( player );
            player [ 21 ] = player [ 22 ] = player[ 35 ];
        }
        else
        {
            playerRunToMovePosition( player );
            playerRunUsingPreciseTarget( player );
            // The keeper runs at 360, where playerUpdateStateInterceptPass uses 256.
            playerRunAtSetSpeed( player, 360 );
        }
        
       if (ballIsInAPass() == false)
       {
           playerSetState( player, 0, 0, 26 );
       }
       else if ((projectedBallCollisionWithSpecifiedAnimation(12, player[ 15 ],player[ 16 ],716)) !=false
       ||  (projectedBallCollisionWithSpecifiedAnimation(12, player[ 15 ],player[ 16 ],563)) !=false
       ||  (projectedBallCollisionWithSpecifiedAnimation(12, player[ 15 ],player[ 16 ],409)) !=false)
       {
           GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 12 ) );
           playerSetMoveTargetPosition( player, GameLogic.m_futureBallObject[ 0 ], GameLogic.m_futureBallObject[ 1 ] );
           
           playerSetState( player, player[ 15 ], player[ 16 ], 178 );
       }
       else if (projectedBallCollisionWithSpecifiedAnimation(54,player[ 15 ],player[ 16 ],307 ) != false)
       {
           // For animation 54 the ball is projected over duration minus action time, not over
           // frames until action.
           GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetDuration( 54 ) - GameRender.animationGetActionTime( 54 ) );
           player[ 15 ] = GameLogic.m_futureBallObject[ 0 ];
           player[ 16 ] = GameLogic.m_futureBallObject[ 1 ];

           playerSetState( player, player[ 15 ], player[ 16 ], 179 );
       }
       else if (projectedBallCollisionWithSpecifiedAnimation(83,player[ 15 ],player[ 16 ],0 ) != false)
       {
           GameLogic.ballCalculateFutureBallPosition( GameRender.animationGetFramesUntilAction( 83 ) );
           player[ 15 ] = GameLogic.m_futureBallObject[ 0 ];
           player[ 16 ] = GameLogic.m_futureBallObject[ 1 ];

           playerSetState( player, player[ 15 ], player[ 16 ], 181 );
       } 
       
        return state_collision_override;
    }
    
}
