package com.ea.game;

public class GameAI implements GameAIConstants 
{
	public static int [][][]		m_playerStorage;
	public static short [][]		m_teamStorage;
	public static int []			m_ballStorage;


	public static int		m_ballhandoffX,
							m_ballhandoffY,
							m_ballhandoffZ;
	
	
															// tmp buffers
	private static int[] m_tempPlayer				= new int[ 80 ];
	
	// shot stuff
	public static int []			m_shotTargetObject;							// holds the target of where the shot will be directed
	public static int []			m_shotTypeTable;											// holds for each shot type the goalkeeper state and the target flags
	/**
	 * Four ints per goalkeeper state, the first being its animation.
	 */
	public static int []			m_stateLookUpTable;										// holds the animation for each goalkeeper state
	public static int 				m_shootLastIdealShotType; 
	public static int 				m_idealShotType; 		
	
	// goalkeeper shot stuff
	public static byte[] 	m_goalkeeperDiveFrameOffsetsList;			// holds the dive frame for each shot type and goalkeeper direction
	/**
	 * Three shorts per dive frame: x, y, then z.
	 */
	public static short[]		m_goalkeeperDiveFrameOffsetsToHands;		// holds the x, y, z offsets from the goalkeeper to his hands for each dive frame



	/////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// FUNCTION : shootAim()

	// DESCRIPTION:
	//		the function will look where to aim the shot based on the shot type and the shot direction.
	//		base information held in the look up table m_shotTypeTable[] that holds the goalkeeper state
	//		and the target flags for each shot type.
	//
	// INPUTS:
	//		player - player object	(int *				player					,					 in		)			
	//		team - shooting team			(int			team				,					 in		)
	//		shottype - type of shot			(int			shottype				,					 in		)
	//		shotdirection - direction the shot is going			(int			shotdirection				,					 in		)
	//
	//
	// RETURNS:
	//		shotflags to be passed back to the shootBall to take further course of action, 0x2 if the ball is going in the air
	//
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public static int shootAim( final int []player, int team, final int shottype, final int shotdirection)	
	{		
		// count shots of these types for the team
		switch(shottype)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 15:
			case 17:
				// Only these types are counted in slot 9. Types 0, 12, 13, 14, 16 and above are
				// not.
				m_teamStorage[team][9]++;
				break;
		}
		
		GameLogic.m_shootingPlayer = player;
		int shotflags = 0;
			
		
		// if shot type == Air shot
		if( m_idealShotType == 2 )
		{
			shotflags |=2;	// set the bit that the ball has been kicked in the air 
		}
		
			// get the opposing goalkeeper - the first player of the opposing team
		int [] keeper = m_playerStorage[ team^1][0];

		// the first in the table represents the goalkeeper state required, the second represents the ideal ways the goalkeeper can stop the shot
		int shottableoffset=shottype*2;
			// store the keeper's current properties
		objectCopyValues(keeper,m_tempPlayer,0,9);

		// The table holds two ints per shot type, the keeper state then the target flags, so the
		// shot type must be below half its length.
		int keepertargetstate = m_shotTypeTable[shottableoffset + 0];
		int shottableflags = m_shotTypeTable[shottableoffset + 1];

		// if the goalkeeper needs to dive along the ground
		if ( ( shottableflags & 1 ) != 0 )
		{
			int keepertargetanimation = m_stateLookUpTable[keepertargetstate*4+0];
			int targetdirection;

			// find out which way keeper will be facing given the situation
			if ( GameLogic.m_gameMode == 3 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
			{
				targetdirection = 128; // force to face upfield
			}
			else
			{
				targetdirection = keeper[ 14 ];
			}

			// turn towards the side the shot is going to
			if( shotdirection == 0 )
			{
				// Facing 128 turns 32 either side of it, and any other facing is treated as facing
				// 0, giving 224 or 32. A centre shot keeps the facing unchanged.
				if( targetdirection == 128 )
				{
					targetdirection= 160;		
				}
				else
				{
					targetdirection= 224;		
				}
			}
			else if( shotdirection == 2 )
			{
				if( targetdirection == 128 )
				{
					targetdirection= 96;		
				}
				else
				{
					targetdirection= 32;		
				}
			}		

			

			// get the direction of the animation that most closely resembles the preferred direction of the goalkeeper has it had to dive...
			int goalkeeperdirectionatdive = calculateNearestAnimationDirection(keepertargetanimation,targetdirection);
			
			// The projection covers only the frames after the animation's action time.
			int numberofdiveframes = ( GameRender.animationGetDuration(keepertargetanimation) - GameRender.animationGetActionTime(keepertargetanimation) );

			int dflag=1024;	 

			if (keepertargetstate == 46)
				dflag = 0;

			// Any direction other than 0, including centre, takes the 0x200 side bit.
			if( shotdirection == 0)
				dflag|=0x100;
			else
				dflag|=0x200;


			// calculate the keeper's position at the end of the dive
			CalcDive(m_tempPlayer, 1, dflag, keepertargetanimation, true);	
			Trajectory.calculateTrajectoryPosition(m_tempPlayer,1,numberofdiveframes);	

			// Eight entries per shot type, one per keeper direction, so the direction must stay
			// within 0 to 7. For example, shot type 3 facing direction 5 reads entry 29.
			int offset = (  shottype * 8 ) + goalkeeperdirectionatdive;
			// The byte entry is a dive frame index, and each frame owns three shorts (x, y, z) in
			// the hands table. For example, if the entry is 4, offset2 is 12 and entries 12 to 14
			// are read. Entries are signed bytes, so only 0 to 127 index forward.
			int offset2 = ( m_goalkeeperDiveFrameOffsetsList[offset] ) * 3;
			m_ballhandoffX		= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 0]; 
			m_ballhandoffY		= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 1];
			m_ballhandoffZ		= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 2];
			
			m_shotTargetObject[0]=m_tempPlayer	[0]	+m_ballhandoffX;

			m_shotTargetObject[1]=m_tempPlayer	[1]	+m_ballhandoffY;

			m_shotTargetObject[2]=m_tempPlayer	[2]	+m_ballhandoffZ;

		}
		// if the goalkeeper needs to dive up in the air
		else if ( ( shottableflags & 2 ) != 0 )
		{
			int targetdirection;

			// find out which way keeper will be facing given the situation
			if ( GameLogic.m_gameMode == 3 
				 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
			{
				targetdirection = 128; // force to face upfield
			}
			else
			{
				targetdirection = keeper[ 14 ];
			}

			int keepertargetanimation = m_stateLookUpTable	[keepertargetstate*4+0];

			// get the direction of the animation that most closely resembles the preferred direction of the goalkeeper has it had to dive...
			int goalkeeperdirectionatdive = calculateNearestAnimationDirection(keepertargetanimation,targetdirection);

			int numberofdiveframes = ( GameRender.animationGetDuration(keepertargetanimation) - GameRender.animationGetActionTime(keepertargetanimation) );

			// calculate the keeper's position at the end of the dive
			CalcDive(m_tempPlayer, 2, 0, keepertargetanimation, true);
			Trajectory.calculateTrajectoryPosition(m_tempPlayer,1,numberofdiveframes);

			
			// place the offsets to the keeper's hands in the target
			int offset = ((shottype*8) +goalkeeperdirectionatdive);
			int offset2 = (m_goalkeeperDiveFrameOffsetsList[offset])*3;

			m_ballhandoffX	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 0]; 
			m_ballhandoffY	= 0;
			m_ballhandoffZ	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 2];
			
			// The target height becomes the jump constant plus the hand height, not the projected
			// dive height.
			m_tempPlayer[2] = GameLogic.KEEPER_JUMP_VELOCITY;

			m_shotTargetObject[0]=m_tempPlayer	[0]	+m_ballhandoffX;
			m_shotTargetObject[1]=m_tempPlayer	[1]	+m_ballhandoffY;
			m_shotTargetObject[2]=m_tempPlayer	[2]	+m_ballhandoffZ;
		}
		// if the goalkeeper goes for a deflection in the air
		else if ( ( shottableflags & 8 ) != 0 )
		{
			int targetdirection;

			// find out which way keeper will be facing given the situation
			if ( GameLogic.m_gameMode == 3 
				 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
			{
				targetdirection = 128; // force to face upfield
			}
			else
			{
				targetdirection = keeper[ 14 ];
			}

			int keepertargetanimation = m_stateLookUpTable	[keepertargetstate*4+0];

			// get the direction of the animation that most closely resembles the preferred direction of the goalkeeper has it had to dive...
			int goalkeeperdirectionatdive = calculateNearestAnimationDirection(keepertargetanimation,targetdirection);

			// place the offsets to the keeper's hands in the target
			int offset = ((shottype*8) +goalkeeperdirectionatdive);
			int offset2 = (m_goalkeeperDiveFrameOffsetsList	[offset]*3);

			m_ballhandoffX	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 0]; 
			m_ballhandoffY	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 1];
			m_ballhandoffZ	= m_goalkeeperDiveFrameOffsetsToHands[offset2 + 2];

			// This branch never projects the copy forward, so the target is the keeper's current
			// position plus the hand offset.
			m_shotTargetObject[0]=m_tempPlayer	[0] + m_ballhandoffX;
			m_shotTargetObject[1]=m_tempPlayer	[1] + m_ballhandoffY;
			m_shotTargetObject[2]=m_tempPlayer	[2] + m_ballhandoffZ;
		}
		// high shot to one side of the goal
		else if ( ( shottableflags & 0x10 ) != 0 )
		{
			// calculate random target
			if (shotdirection == 0 )
			{
				m_shotTargetObject[0] = DDMath.getPositiveRandom()%512 + 11076;
			}
			else
			{
				m_shotTargetObject[0] = 13546 - DDMath.getPositiveRandom()%512;
			}			
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32014 : 1);
			// The result of getRandom()%624/4 lies within ±155, and after abs the height is 312 to
			// 467.
			m_shotTargetObject[2] = DDMath.abs(DDMath.getRandom() % 624 / 4) + 312;
		}
		else if ( ( shottableflags & 0x800 ) != 0 )
		{
			// calculate random target
			m_shotTargetObject[0] = DDMath.getRandom()%681 + 12311;
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32014 : 1);
			// The height is 468 to 623.
			m_shotTargetObject[2] = DDMath.getPositiveRandom()%156 + 468;
		}
		else if ( ( shottableflags & 0x20 ) != 0 )
		{
			// calculate random target
			if (shotdirection == 0)
				m_shotTargetObject[0] = DDMath.getPositiveRandom()%2726/6 + 11402;
			else if (shotdirection == 1)
				m_shotTargetObject[0] = DDMath.getRandom()%2726/6 + 12311;
			else
				m_shotTargetObject[0] = 13220 - DDMath.getPositiveRandom()%2726/6;


			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32143 : -128);
			m_shotTargetObject[2] = DDMath.getPositiveRandom()%624/2;
			shotflags |= 2;

			// from far away aim the bounce short of the target
			int dist = DDMath.calcHorizontalDist( player, m_shotTargetObject );
			// Beyond 10240 the target is pulled back along the same line so the ball lands 5120
			// short of it. For example, at a distance of 15000 it lands 9880 from the player. The
			// sin and cos results are scaled by 65536, hence the shift by 16.
			if ( dist > 10240 )
			{
				int bounceposition = 5120;
				int dir = DDMath.calcAngle( player, m_shotTargetObject );
				int bouncedist = dist - bounceposition;
				m_shotTargetObject[0] = player[0] + (DDMath.sin(dir)*bouncedist >> 16);
				m_shotTargetObject[1] = player[1] + (bouncedist*DDMath.cos(dir) >> 16);
				m_shotTargetObject[2] = DDMath.getPositiveRandom()%624/8;
			}
		}
		// centre of the goal
		else if ( ( shottableflags & 0x40 ) != 0 )
		{
			m_shotTargetObject[0] = 12311;
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32014 : 1);
			m_shotTargetObject[2] = 468;
			// This assigns rather than ORs, so the air bit set from m_idealShotType is dropped for
			// centre shots.
			shotflags = 1;
		}
		// DRIVEN
		else if ( ( shottableflags & 0x80 ) != 0 )
		{
			if (shotdirection == 0)
			{
				// x is 8223 to 9585, or 15037 to 16399 on the other side.
				m_shotTargetObject[0] = 9585 - DDMath.getPositiveRandom() % 2726/2;
			}
			else
			{
				m_shotTargetObject[0] = DDMath.getPositiveRandom() % 2726/2 + 15037;
			}
			
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32015 : 0);
			if (GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
				m_shotTargetObject[2] = GameLogic.m_setPieceTargetObject[2];
			else
				m_shotTargetObject[2] = 312;
		}
		//DRIVEN
		else if ( ( shottableflags & 0x100 ) != 0 )
		{
			// x is 9928 to 10608, or 14014 to 14694 on the other side.
			int rand = DDMath.getPositiveRandom() % 681;
			if (shotdirection == 0)
			{
				m_shotTargetObject[0] = 10608 - rand;
			}
			else
			{
				m_shotTargetObject[0] = rand + 14014;
			}
			
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32015 : 0);
			if (GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) )
				m_shotTargetObject[2] = GameLogic.m_setPieceTargetObject[2];
			else
				m_shotTargetObject[2] = 312;
		}
		// along the ground
		else if ( ( shottableflags & 0x200 ) != 0 )
		{
			if (shotdirection == 0)
			{
				// x is 10847 to 11050, or 13572 to 13775 on the other side.
				m_shotTargetObject[0] = 11050 - DDMath.getPositiveRandom() % 204;
			}
			else 
			{
				m_shotTargetObject[0] = DDMath.getPositiveRandom() % 204 + 13572;
			}
			
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32014 : 1);
			m_shotTargetObject[2] = 0;
		}
		// at the bar, height depends on the micro game result
		else if ( ( shottableflags & 0x400 ) != 0 )
		{
			int heightonbar = DDMath.getPositiveRandom() % 204;
			if (m_shootLastIdealShotType == 0)
			{
				if (GameLogic.m_controller[team].m_microGame.getResult() != 2)
					heightonbar = DDMath.max(heightonbar, 121);
			}
			// abs keeps x at 12311 to 13673.
			m_shotTargetObject[0] = DDMath.abs(DDMath.getRandom() % 1363) + 12311;
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32015 : 0);
			m_shotTargetObject[2] = heightonbar + 522;
		}
		// over the goal
		else if ( ( shottableflags & 0x2000 ) != 0 )
		{
			m_shotTargetObject[0] = DDMath.getRandom() % 1363 + 12311;
			m_shotTargetObject[1] = (teamGetPitchSide(team) == 0 || GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ? 32015 : 0);
			m_shotTargetObject[2] = 936;
		}
		// aim towards the goal centre but stop short of it
		else if ( ( shottableflags & 0x4000 ) != 0 )
		{
			int goalx = 12311;
			int goaly;
			if ((teamGetPitchSide(team) == 0) || (GameLogic.m_gameMode == 3  || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 )))
			{
				goaly = 32015;
			}
			else
			{
				goaly = 0;
			}
			int dir = DDMath.atan(goalx - m_ballStorage[0], goaly - m_ballStorage[1]);
			// The target stops 4633 short of the goal centre but is never nearer than 1280 to the
			// ball. For example, from 10000 away the target is 5367 along the line to goal.
			int length = DDMath.calcHorizontalDist(m_ballStorage, goalx, goaly) - 4633;
			length = DDMath.max(length, 1280);
			m_shotTargetObject[0] = m_ballStorage[0] + (DDMath.sin(dir)*length >> 16);
			m_shotTargetObject[1] = m_ballStorage[1] + (DDMath.cos(dir)*length >> 16);
			m_shotTargetObject[2] = 0;
			shotflags |= 0x4000;
		}
		
		//If the target is beyond the high bounce range, pull it in to that range
		//and halve its height
		if ( ( shottableflags & 0x1000 ) != 0 )
		{
			// This check runs after whichever target branch was taken and measures from the ball,
			// not the player. A target more than 4096 away is moved to exactly 4096 along the same
			// angle, and its height is halved.
			int shotavdist = DDMath.calcHorizontalDist( m_ballStorage, m_shotTargetObject );
			if(	shotavdist > 4096 )
			{
				int shotdir								= DDMath.calcAngle( m_ballStorage, m_shotTargetObject );
				int lowdistx									= 4096;
				m_shotTargetObject[0]	= m_ballStorage[0] +(DDMath.sin( shotdir )*lowdistx>>16);
				m_shotTargetObject[1]	= m_ballStorage[1] +(DDMath.cos( shotdir )*lowdistx>>16);
				m_shotTargetObject[2]	>>= 1;
				shotflags |= 0x1000;
			}
		}	
	
		// if a goalkeeper state is associated with the shot then get the keeper into that state
		if ( m_shotTypeTable[shottableoffset + 0] != 0 )
		{
			playerSetState( keeper, 0, 0 , 31);
			keeper[ 29 ] = keepertargetstate;
		}

		return shotflags;		
	}
	


	/////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// FUNCTION : shootGetBallSpeed()

	// DESCRIPTION:
	//		the function will calculate the appropriate speed  
	//
	// INPUTS:
	//
	//		shottaker - shot taker object	(int	*			shottaker				,					 in			)
	//		shotDist - distance to goal			(int			shotDist				,					 in			)
	//		shotFlags - shotflags passed back from shootAim (int			shotFlags				,					 in			)
	//		useRandoms - add a random variation to the speed (boolean			useRandoms				,					 in			)
	//
	//
	// RETURNS:
	//		speed to be set for the ball to initiate...
	//
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public static int shootGetBallSpeed( final int[] shottaker, int shotDist, int shotFlags, final boolean useRandoms )
	{
		int shotspeed;

		// SPEED
		// if it is a shot from close range
		if ( shotDist < 6400 )
		{
			// shottaker[39] scales from the minimum speed toward the maximum in hundredths. A
			// value of 50 lands halfway between them, a value of 0 or less gives the minimum, and
			// a value above 100 exceeds the maximum.
			int axialDiff = ( shottaker[ 39 ] * ( GameLogic.SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE ) );
			shotspeed =  GameLogic.SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE + ( ( axialDiff > 0 ? axialDiff / 100 : 0 ) );

			// random variation added to the base speed
			if ( useRandoms )
			{
				// abs limits the extra speed to 0 to 24.
				shotspeed += DDMath.abs(DDMath.getRandom()%25);
			}
		}
		// if it is a shot from medium range
		else if ( shotDist < 8960 )
		{
			int axialDiff = ( shottaker[ 39 ] * ( GameLogic.SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE ) );
			shotspeed =  (GameLogic.SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE + ( ( axialDiff > 0 ? axialDiff / 100 : 0 ) ));
			if ( useRandoms )
			{
				shotspeed += DDMath.getRandom()%50;
			}
		}
		// if it is a shot from long range
		else
		{
			int axialDiff = ( shottaker[ 39 ] * ( GameLogic.SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE - GameLogic.SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE ) );
			shotspeed = GameLogic.SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE + ( ( axialDiff > 0 ? axialDiff / 100 : 0 ) );
			if ( useRandoms )
			{
				shotspeed += DDMath.getRandom()%50;
			}
		}

		
		// if trajectory is high set high shot up 
		if ( GameLogic.m_trajectoryType == 3 )
		{
			// The boost is divided by the frame rate to keep it per frame. For example, it adds
			// 128 at 30 frames per second and 256 at 15. A frame rate of zero throws.
			shotspeed += 3840/(GameImpl.m_inGameFrameRate);
		}

		return shotspeed;
	}
	
	
}
