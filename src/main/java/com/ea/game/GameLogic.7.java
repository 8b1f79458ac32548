package com.ea.game;

class GameLogic implements GameLogicConstants
{
	public static int AIR_RESISTANCE					;
	public static int BALL_BOUNCE_THRESHOLD_VELOCITY	;
	public static int GRAVITY_PER_FRAME				;
	public static int m_gameMode   			  			;
	public static int m_matchState 			  			;
	public static int m_matchSubState  			  		;
	public static int m_matchPeriod					  	;
	public static int m_gameModeResetTimer			  	;
	public static int m_friction					  	;

	public static void ballUpdate()
	{
		boolean	checkExternalGoalCollision	= false;
		boolean checkInternalGoalCollision = false;
		boolean hitthepost = false;

		// Remember the old position (unclamped)
		int oldxRaw  = GameAI.m_ballStorage[0];
		int oldyRaw  = GameAI.m_ballStorage[1];
		int oldzRaw  = GameAI.m_ballStorage[2];

		// The clamped copies keep edge crossings and interpolation on the pitch rectangle, so a
		// ball already off the pitch is not counted again. The goal-exterior tests further down
		// use the raw values because they need off-pitch positions.
		int oldx  = DDMath.max( oldxRaw, 0 );
		int oldy  = DDMath.max( oldyRaw, 0 );
		int oldz1 = DDMath.max( oldzRaw, 0 );
		int oldx1 = DDMath.min( oldx, 24621 );
		int oldy1 = DDMath.min( oldy, 32014 );
		ballUpdateMovement();   //update ball direction and position

    	// Remember the new position
		int x = GameAI.m_ballStorage[0];
		int y = GameAI.m_ballStorage[1];
		int z = GameAI.m_ballStorage[2];
		 int balloutofplay = 0;

		//Check to see if the BALL is in the goal
		if( !GameAI.ballIsInTheGoal() )
		{
			checkExternalGoalCollision = true;

			// Pitch edges are only tested in match states 2 and 4. Later assignments overwrite
			// earlier ones, so the last edge or goal result found this frame wins.
			if( !(m_matchState == 2) &&
                  !(m_matchState == 4) )
			{

				if( (((y <= 1) && (y > -884)) ||
			     ((y > 32014) && (y <= 32899))) &&
			       (GameAI.m_ballStorage[2] <= 624 ) )
				{
					checkExternalGoalCollision = true;
				}
			}
			else
			{
				if ( ballCheckCollisionWithLeftPitchEdge(oldx1, x) )
				{
					balloutofplay = 1;
				}

				if ( ballCheckCollisionWithRightPitchEdge( oldx1, x ) )
				{
					balloutofplay = 2;
				}

				if ( ballCheckCollisionWithBottomPitchEdge(oldy1, y) )
				{
					int ydiff = (y - oldy1);
					// Interpolate where the ball crossed y = 0 in 8.8 fixed point. For example,
					// oldx1=12000, x=12100, oldy1=50 and y=-50 give a slope of -256 and
					// xline=12050. A zero y step gives slope 0, so xline stays at oldx1.
					int xline = ((ydiff!=0)?(((x-oldx1)<<8)/ydiff):0)*(0 - oldy1) >> 8;xline += oldx1;
					// zline is the height at the same y = 0 crossing, found the same way, so the
					// post, bar and goal tests below all use the crossing point rather than the
					// end of the frame.
					int zline = ((y-oldy1)!=0)?(((z-oldz1)<<8)/(y - oldy1)):0;zline = zline*(0 - oldy1) >> 8;zline += oldz1;

					if ( ballCheckCollisionWithGoalPosts( xline, y, zline ) )
					{
						if (GameAI.ballGetLastTouchPlayer()[28] != 29)
						{
							// Put the ball at the position where it hit the post.
							GameAI.m_ballStorage[0] = xline;
							GameAI.m_ballStorage[2] = zline;
							// Pick the nearer post by which side of the goal centre (12311) the
							// crossing point lies on.
							int i = (xline > 12311)?	13693:10929;

							int posty = 0;
							GameAI.ballSetToFreeBall();
							ballAndPostCollisionReaction(i,posty,GameAI.m_ballStorage[0],GameAI.m_ballStorage[1]);
							hitthepost = true;

							if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4)))
							{
								balloutofplay = 4;
							}
						}
					}
					else
					if ( ballCheckCollisionWithCrossBar( xline, y, zline ) )
					{
						if (GameAI.ballGetLastTouchPlayer()[28] != 29)
						{
							// Put the ball at the position where it hit the
							// crossbar.
							GameAI.m_ballStorage[0] = xline;
							GameAI.m_ballStorage[2] = zline;

							GameAI.ballSetToFreeBall();
							ballAndBarCollisionReaction(643,0, GameAI.m_ballStorage[2], GameAI.m_ballStorage[1]);
							hitthepost = true;
							if ((m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4)))
							{
								 balloutofplay = 4;
							}
						}
					}
					else
					if ( ballCheckCollisionWithGoal( xline, y, zline ))
					{
						// Keep the ball between the posts
						GameAI.m_ballStorage[0] = DDMath.min( GameAI.m_ballStorage[0], 13674 );
						GameAI.m_ballStorage[0] = DDMath.max( GameAI.m_ballStorage[0], 10948 );
						x = GameAI.m_ballStorage[0];
						checkInternalGoalCollision = true;
						checkExternalGoalCollision = false;
						if ( ballCheckItsFullyOverTheGoalLine( x, y, z ) )
						{
							// Bit 0x40 is set only once the ball is fully over the line, not just
							// on entering the mouth.
							GameAI.m_ballStorage[6] |= 0x40;
						}
					}
					else
					{
						balloutofplay = 8;
						checkExternalGoalCollision = true;
					}
				}

				if ( ballCheckCollisionWithTopPitchEdge( oldy1, y ) )
				{
					// On this side a slope is only taken when y grows, which it must for the
					// top-edge test to pass. 32015 is the first y past the top edge, matching
					// ballCheckCollisionWithTopPitchEdge.
					int xline = ((y-oldy1)>0)?(((x-oldx1)<<8)/(y - oldy1)):0;

					xline = xline*(32015 - oldy1) >> 8;xline += oldx1;
					int zline = ((y-oldy1)>0)?(((z-oldz1)<<8)/(y - oldy1)):0;
					zline = zline*(32015 - oldy1) >> 8;zline += oldz1;

					if ( ballCheckCollisionWithGoalPosts(xline, y, zline) )
					{
						if (GameAI.ballGetLastTouchPlayer()[28] != 29)
						{
							GameAI.m_ballStorage[0] = xline;
							GameAI.m_ballStorage[2] = zline;
							// Pull y back to just inside the top edge so the post reaction starts
							// from the pitch side.
							GameAI.m_ballStorage[1] = 32010;
							hitthepost = true;

							int posty = 32015;

							int postx = (xline > 12311)?13693:10929;

							ballAndPostCollisionReaction(postx,posty,GameAI.m_ballStorage[0],GameAI.m_ballStorage[1]);

							if ( (m_gameMode == 3) || ((m_gameMode == 1) && (m_matchPeriod == 4)) )
							{
								balloutofplay = 4;
							}
						}
					}
					else
					if ( ballCheckCollisionWithCrossBar(xline, y, zline) )
					{
						if (GameAI.ballGetLastTouchPlayer()[28] != 29)
						{
							// Put the ball at the position where it hit the
							// crossbar.
							GameAI.m_ballStorage[0] = xline;
							GameAI.m_ballStorage[2] = zline;

							ballAndBarCollisionReaction(643,32015, GameAI.m_ballStorage[2], GameAI.m_ballStorage[1]);
							hitthepost = true;

							if ( (m_gameMode == 3) || ( (m_gameMode == 1) && (m_matchPeriod == 4) ) )
							{
								balloutofplay = 4;
							}
						}
					}
					else
					if ( ballCheckCollisionWithGoal(xline, y, zline) )
       		       	{
						// Keep the ball between the posts
        				GameAI.m_ballStorage[0] = DDMath.min( GameAI.m_ballStorage[0], 13674 );
						GameAI.m_ballStorage[0] = DDMath.max( GameAI.m_ballStorage[0], 10948 );
						x = GameAI.m_ballStorage[0];
						checkInternalGoalCollision = true;
						checkExternalGoalCollision = false;

						if ( ballCheckItsFullyOverTheGoalLine( x, y, z ) )
						{
							GameAI.m_ballStorage[6] |= 0x40;
						}

	    				// Start the game mode reset timer in game mode 4
       			        if ( m_gameMode == 4 )
	        			{
							m_gameModeResetTimer = 20;
						}
					}
					else
					{
						balloutofplay = 4;
						checkExternalGoalCollision = true;
					}
				}
			}
    	}
		else
		{
			// Ball IS in the goal.
			DDDebug.msg("XY ******************** BALL IS IN THE GOAL *********************************");
			checkInternalGoalCollision = true;
		}

	    // If someone hit the post, tag the replay and vibrate
	    if (hitthepost)
	    {
			GameRender.replaySetEventTag( 32763 );
			GameImpl.vibratePlay(200);
		}

		if (checkInternalGoalCollision && !hitthepost)
		{
			// Inside the goal every velocity component keeps 244/256, about 95%, each frame.
			GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 244) >> 8;
			GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 244) >> 8;
			GameAI.m_ballStorage[5] = (GameAI.m_ballStorage[5] * 244) >> 8;

			if ((y <= 0) || (y >= 32015))
			{
				// Check in y direction to see if the ball has hit the net
				if ( oldy1 <= 32899 )
				{
					if ( y > 32899 )
					{
						// Net reaction
						GameRender.m_goalAnimateNet=true;
						GameAI.m_ballStorage[1] = 32898;
		       		    // Hitting the net keeps 76/256, about 30%, of the speed and reverses the y
		       		    // component. The minus applies before the shift, so negative results round
		       		    // toward minus infinity.
		       		    GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 76) >> 8;
		      			GameAI.m_ballStorage[4] = -(GameAI.m_ballStorage[4] * 76) >> 8;
					}
				}

				if ( oldy1 >= -884 )
				{
					if ( y < -884 )
					{
						// Net reaction
						GameRender.m_goalAnimateNet=true;
						GameAI.m_ballStorage[1] = -883;
		       		    GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 76) >> 8;
		      			GameAI.m_ballStorage[4] = -(GameAI.m_ballStorage[4] * 76) >> 8;
			    	}

				}

				// Check in x direction to see if ball has hit the side of the goal
				// (positions relative to the goal's centre)

				int ox = oldx1-12311;
				int nx = x-12311;

				// Side netting: only a move that starts inside the ±1363 band around the centre
				// and ends outside it is caught, and the ball is put back one unit inside.
				if ((ox >= -1363) && (nx < -1363))
				{
					GameAI.m_ballStorage[0]=10949;
		            GameAI.m_ballStorage[3] = -(GameAI.m_ballStorage[3] * 76) >> 8;
		            GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 76) >> 8;
				}

				if ((ox <= 1363) && (nx > 1363))
				{
					GameAI.m_ballStorage[0]=13673;
		            GameAI.m_ballStorage[3] = -(GameAI.m_ballStorage[3] * 76) >> 8;
		            GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 76) >> 8;
				}

				// Keep the ball below the crossbar height
				if ( oldz1 <= 624 )
				{
					if ( z > 624 )
					{
						GameAI.m_ballStorage[2] = 624;
					}
				}
			}
		}

		// Collisions with the outside of the goal
		if (checkExternalGoalCollision && !hitthepost)
		{
			// Left side of the goal
			if ((oldxRaw <= 10948) && (x > 10948 ) )
			{
				int i = (x - oldx1 > 0 ? ((y - oldy1) << 8) / (x - oldx1) : 0);
				i = (i * (10948-oldx1)) >> 8;i += oldy1;

				if ((((y <= 1) && (y > -884)) ||
				     ((y >= 32014) && (y <= 32899))) &&
				       (GameAI.m_ballStorage[2] <= 624) )
				{
					// Check for goal down the left edge
					if( Trajectory.isBallUnderTrajectoryControl() )
					{
						// Ball needs returning to free trajectory!
						Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
						GameAI.ballSetToFreeBall();
					}

					// Kick off a neat goal net animation
					GameRender.m_goalAnimateNet=true;

					balloutofplay = 0;

					// Clear the has-entered-goal flag
					GameAI.m_ballStorage[6] &= ~0x40;

					// Reset position
					GameAI.m_ballStorage[0]=10948;
					// Halve and reverse x. On a negative value, >> 1 rounds down, so -3 becomes -2
					// before the flip.
					GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
					GameAI.m_ballStorage[3] *=-1;
					GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
				}
			}

			// Right side of the goal
			if ((oldxRaw >= 13674) &&
			    (x < 13674 ))
			{
				int i = (x - oldx1 > 0 ? ((y - oldy1) << 8) / (x - oldx1) : 0);
				i = (i * (13674-oldx1)) >> 8;i += oldy1;

				if ((((y <= 1) && (y > -884)) ||
				     ((y >= 32014 ) && (y <= 32899))) &&
				       (GameAI.m_ballStorage[2] <= 624) )
				{
					// Check for goal down the right edge
					if( Trajectory.isBallUnderTrajectoryControl() )
					{
						// Ball needs returning to free trajectory!
						GameAI.ballSetToFreeBall();
						Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
					}

					// Kick off a neat goal net animation
					GameRender.m_goalAnimateNet=true;

					balloutofplay = 0;

					// Clear the has-entered-goal flag
					GameAI.m_ballStorage[6] &= ~0x40;

					// Reset position
					GameAI.m_ballStorage[0]=13674;
					GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
					GameAI.m_ballStorage[3] *=-1;
					GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;
				}
			}


			// Back of the net
			if (((oldyRaw > 32899) && (y <= 32899)) ||
			     ((oldyRaw < -884) && (y >= -884)))
			{
				if ((x >= 10948) &&
				     (x <  13674 ))
				{
						if( Trajectory.isBallUnderTrajectoryControl() )
						{
							// Ball needs returning to free trajectory!
							Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
							GameAI.ballSetToFreeBall();
						}

						// Clear the has-entered-goal flag
						GameAI.m_ballStorage[6] &= ~0x40;

						// Reset position
						if (GameAI.m_ballStorage[1] > 32015)
						{
							GameAI.m_ballStorage[1] = 32900;
						}
						else
						{
							GameAI.m_ballStorage[1] = -885;
						}

						// Kick off a neat goal net animation
						GameRender.m_goalAnimateNet=true;
						GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] >> 1;
						GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] >> 1;

						GameAI.m_ballStorage[4] *= -1;

				}
			}

			// Check to see if the ball has come down onto the top of the goal

			if ((oldzRaw >= 624) && (z < 624))
			{
				if ((x > 10948) &&
				     (x < 13674))
				{

					if ( ((y < 1) && (y >= -884)) ||
				     ((y > 32014) && (y <= 32899)) )
					{
						if( Trajectory.isBallUnderTrajectoryControl() )
						{
							// Ball needs returning to free trajectory!
							Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
							GameAI.ballSetToFreeBall();
						}

						balloutofplay=0;			// Zero the flag
						// Clear the has-entered-goal flag
						GameAI.m_ballStorage[6] &= ~0x40;

						// Reset position
						GameAI.m_ballStorage[2] = 624;

						// Kick off a neat goal net animation
						GameRender.m_goalAnimateNet=true;

						int i=GameAI.m_ballStorage[5];
						if (i<0)
						{
								// Only a falling ball bounces off the roof of the goal, keeping
								// 107/256, about 42%, of its downward speed as upward speed.
								GameAI.m_ballStorage[5] = (-(i*107))>>8;
						}
					}
				}
			}


			// Rebound in y when the ball crosses y = -1561 or y = 33576 below height 205
			if( (((GameAI.m_ballStorage[4] + y <  -1561) && (y >= -1561) && (GameAI.m_ballStorage[4]<0))||
			    (((GameAI.m_ballStorage[4] + y >  33576) && (y <= 33576) && (GameAI.m_ballStorage[4]>0))))
			    )
			{
				if(GameAI.m_ballStorage[2] < 205)
					{
						// Reverse y at a third of its speed and turn two thirds of that into
						// upward z speed. For example, vy=-90 becomes 30 and adds 20 to vz.
						GameAI.m_ballStorage[4] = - GameAI.m_ballStorage[4] /3;

						GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] + (((DDMath.abs(GameAI.m_ballStorage[4])/3))*2);

					}
			}


			// Rebound in x when the ball crosses x = -1561 or x = 25902 below height 205

			if(((GameAI.m_ballStorage[3] + x <  -1561) && (x >= -1561) && (GameAI.m_ballStorage[3]<0) && (GameAI.m_ballStorage[2] < 205)) ||
			    (((GameAI.m_ballStorage[3] + x >  25902) && (x <= 25902) && (GameAI.m_ballStorage[3]>0) && (GameAI.m_ballStorage[2] < 205)))
			   )
			{

					// No x rebound inside the y band 14902..15179.
					if (((y > -828) && (y <  14902)) ||
			        ((y > 15179) && (y <  32843))
			      )
			    {
						GameAI.m_ballStorage[3] = - GameAI.m_ballStorage[3] /3;

						GameAI.m_ballStorage[5] = GameAI.m_ballStorage[5] + ((DDMath.abs(GameAI.m_ballStorage[3])/3)*2);
					}
			}

		}

		if (m_matchState == 2)
		{
			// Out-of-play results are only acted on in state 2, although edges are also tested in
			// state 4.
			if (balloutofplay != 0)
			{
				ballSetOutOfPitchSide(balloutofplay);
			}
			else if( ! GameAI.ballIsPossessed() && GameAI.m_ballStorage[2] > 0)
			{
				ballCalculateFutureBouncePosition();
			}
		}

		// add ball to player collision info except if it has been added
		// by player manager
		if (((GameAI.m_ballStorage[6] & 0x80)==0) &&
			((m_matchState == 2) ||
				(m_matchState==17 && m_matchSubState == 43)||
				(m_matchState==9 && m_matchSubState == 29)||
				(m_matchState==9 && m_matchSubState == 30)||
				(m_matchState==6 && m_matchSubState == 19)||
				(m_matchState==8 && m_matchSubState == 15)

			))
		{
			Object_AddToCollisionList( GameAI.m_ballStorage, 30 );
		}
	}

    public static final void ballUpdateMovement()
    {
		// Remember the old position
        int oldx = GameAI.m_ballStorage[0];
        int oldy = GameAI.m_ballStorage[1];
        int oldz = GameAI.m_ballStorage[2];

		oldx  = DDMath.max( oldx, 0 );
		oldy  = DDMath.max( oldy, 0 );
        oldz  = DDMath.max( oldz, 0 );
		oldx = DDMath.min( oldx, 24621 );
		oldy = DDMath.min( oldy, 32014 );

		int xdist, ydist, distfromtargetsq;
		{
			xdist = oldx - GameAI.m_passTargetObject[0];
			ydist = oldy - GameAI.m_passTargetObject[1];
			xdist = xdist*xdist;
			ydist = ydist*ydist;
			distfromtargetsq = xdist + ydist;
		}

		// Drop the pass or shot flags once the ball moves away from its target
        if( ( GameAI.m_ballStorage[6] & 4 ) != 0)
        {
            int moveDir = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4] );
            int ptDir = DDMath.calcAngle( GameAI.m_ballStorage, GameAI.m_passTargetObject);
			int abs = DDMath.abs(DDMath.calcTurnAngle( moveDir, ptDir ));

			// 262144 is 512 squared, so pass flags drop only when the ball is more than 512 units
			// from the target and heading more than 21 angle units off it.
			if (abs > 21 && distfromtargetsq > 262144)
			{
            	GameAI.ballClearAllPassFlags();
        	}
            // A squared speed below 6400 means a speed under 80.
            if(	((GameAI.m_ballStorage[3]*GameAI.m_ballStorage[3]+GameAI.m_ballStorage[4]*GameAI.m_ballStorage[4]) < 6400)
				)
            {
            	GameAI.ballClearAllPassFlags();
            }

        }
        else if( ((GameAI.m_ballStorage[6] & 0x10 ) != 0) )
        {
            int moveDir = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4]);
            int stDir = DDMath.calcAngle( GameAI.m_ballStorage, GameAI.m_shotTargetObject );
			int abs = DDMath.abs(DDMath.calcTurnAngle( moveDir, stDir ));
            if ( abs > 10)
			{
				GameAI.m_ballStorage[6] &= ~0x10;
            }
        }

        // Control ball trajectories here...

        if( Trajectory.isBallUnderTrajectoryControl() )
        {
        	// it is, so we handle that here in the Trajectory class...
        	Trajectory.updateTrajectory(GameAI.m_ballStorage,0);
        }
        else
        {
        	{
            	// Do gravity if ball is off the floor
            	if (GameAI.m_ballStorage[2] > 0 || GameAI.m_ballStorage[5] != 0) GameAI.m_ballStorage[5] -= GRAVITY_PER_FRAME;

            	// Update ball position
				GameAI.m_ballStorage[0] += GameAI.m_ballStorage[3];
				GameAI.m_ballStorage[1] += GameAI.m_ballStorage[4];
		    	GameAI.m_ballStorage[2] += GameAI.m_ballStorage[5];

			    if (GameAI.m_ballStorage[2] < 0 )
		    	{
		    		// Calculate at what point of this frames movement did the ball hit the ground.
		    		int impactVelZ = -GameAI.m_ballStorage[5];
					// Bounces at or under the threshold are killed, so the ball settles instead of
					// bouncing forever.
					if (impactVelZ <= BALL_BOUNCE_THRESHOLD_VELOCITY)
					{
						// Once in a while the ball bounces too small to be noticed.
						GameAI.m_ballStorage[5] = 0;
						GameAI.m_ballStorage[2] = 0;
					}
					else
					{

			    		// Rubber Ball Bounce - Bounce friction for X,Y should be 0.75

						GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 192) >> 8;
						GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 192) >> 8;

						// Calculate Z velocity by reversing the velocity and then using friction settings
			    		GameAI.m_ballStorage[5] = (impactVelZ * 107) >> 8;

						// Calculate the position based on the impact point
		    			int timeBeforeImpact = ((oldz<<8)/impactVelZ);
						int timeAfterImpact = 256 - timeBeforeImpact;
		    			GameAI.m_ballStorage[2] = (timeAfterImpact * GameAI.m_ballStorage[5]) / 256;

		    			GameAI.m_ballStorage[6] &= ~8;
		    			GameAI.m_ballStorage[6] &= ~0x1000;
		    			GameAI.m_playerRunningOntoBall = null;
					}
				}

	        	// If ball is on the floor, slow it down with friction
    	        if ((GameAI.m_ballStorage[2] >= 0) && (GameAI.m_ballStorage[6] & 0x400)==0)
        	    {
            		// Ground friction applies only at exactly z = 0; any height above that uses
            		// air resistance instead.
            		if( GameAI.m_ballStorage[2] == 0)
            		{
            			GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * m_friction) / 256;
            			GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * m_friction) / 256;
            		}
            		else
            		{
            			GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * AIR_RESISTANCE) / 256;						 //AIR RESISTANCE
						GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * AIR_RESISTANCE) / 256;
					}

   	        		// If ball is moving very slowly, then bring it to a halt
   	        		int SMALL_TOL       = 614 / GameImpl.m_inGameFrameRate;		// Small tolerance for floating ops
       		     	if( DDMath.sqrtRout( (GameAI.m_ballStorage[3]*GameAI.m_ballStorage[3]) + (GameAI.m_ballStorage[4]*GameAI.m_ballStorage[4]) ) < SMALL_TOL)
           		 	{
               			GameAI.m_ballStorage[3]=GameAI.m_ballStorage[4]=0;
           	 		}
        		}
        	}
    	}
	}

    public static final boolean ballCheckCollisionWithLeftPitchEdge( int oldx, int newx )
    {
    	return (( oldx >= 0 ) && ( newx < 0));
    }

    public static final boolean ballCheckCollisionWithRightPitchEdge( int oldx, int newx )
    {
    	return (( oldx < 24622 ) && ( newx >= 24622 ));
    }

    public static final boolean ballCheckCollisionWithBottomPitchEdge( int oldy, int newy )
    {
    	return (( oldy >= 0 ) && ( newy < 0));
    }

    public static final boolean ballCheckCollisionWithTopPitchEdge( int oldy, int newy )
    {
    	return (( oldy < 32015 ) && ( newy >= 32015 ));
    }

	/**
	 * Each post is a 38-unit band just outside the mouth 10948..13674 and below the bar height
	 * 624. Posts are tested before the bar and the mouth, so a crossing point in a post band never
	 * counts as a goal.
	 */
	public static final boolean ballCheckCollisionWithGoalPosts( int x, int y, int z )
	{
		return(( ((x > 10910) && (x < 10948) ) ||
			    ( (x < 13712) && (x > 13674) ) ) &&
			    (z < 624 ));
	}

    public static final boolean ballCheckCollisionWithCrossBar( int x, int y, int z )
    {
		// The bar is the height band 624..662 over the mouth. Both ends are exclusive, so a
		// crossing at exactly 624 hits neither the bar nor the mouth.
		return( (x > 10948) &&
			    (x < 13674) &&
			    (z < 662) &&
			    (z > 624 ));

    }

	public static final boolean ballCheckCollisionWithGoal( int x, int y, int z )
	{
		return((x > 10948) &&
			   (x < 13674) &&
			   (z < 624));

	}

}
