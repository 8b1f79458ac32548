package com.ea.game;

public class GameAI implements GameAIConstants{
    
    public static int[] m_setPieceTakers = new int[]{2, 3, 4};
    
    public static int[] 	m_playerRunningOntoBall;
    public static int[][][]	m_playerStorage;
    public static int[] 	m_ballStorage;
    public static short[][] m_teamStorage;
      
    public static int debugshottype;
    public static int m_shootLastIdealShotType;
    public static int m_shootLastShotType;


    public static final void teamSetPossessionTeamChange(int[] oldplayer, int[] newplayer)
    {
    	//Team has changed normal reset actions.
    	//Team now has possession reset that teams actions
    	//team with turn over needs to have actions that are cancelled
    	DDDebug.msg("TEAM SET POSSESSION: team change");
    	
    	// The team gaining the ball drops its defending actions and the team losing it drops its
    	// attacking actions; both lose through-ball targets and microgames.
    	GameLogic.m_controller[newplayer[12]].resetDefensiveActions();
    	GameLogic.m_controller[oldplayer[12]].resetAttackingActions();
    	
    	GameLogic.m_controller[newplayer[12]].resetThroughBallTargets();
    	GameLogic.m_controller[oldplayer[12]].resetThroughBallTargets();
    	
    	GameLogic.m_controller[newplayer[12]].m_microGame.cancelMicroGame();
    	GameLogic.m_controller[oldplayer[12]].m_microGame.cancelMicroGame();
    	
    	//Computer controlled team starts a new AI state
    	if((m_teamStorage[newplayer[12]][0] & 2) == 0)
    	{
    		((AIController)(GameLogic.m_controller[newplayer[12]])).setAIState(newplayer,0);
    	}
    	
    	m_playerRunningOntoBall = null;
    	
    	GameLogic.refereeUpdateOffsidePlayerFlags(true);
    	
    }
    
    public static final void teamSetPossessionPlayerChange(int[] oldplayer, int[] newplayer)
    {
    	DDDebug.msg("TEAM SET POSSESSION: player change");
    	
    	GameLogic.m_controller[newplayer[12]].m_microGame.cancelMicroGame();
    	GameLogic.m_controller[newplayer[12]].m_180turn = false;
    	//Forget a pending one-two return unless it is this player
    	if (GameLogic.m_controller[newplayer[12]].m_returningOneTwoPassPlayer != newplayer)
    	{    		
    		GameLogic.m_controller[newplayer[12]].m_returningOneTwoPassPlayer = null;
    	}
    }
    
    public static final void teamSetState(int team, int state)
    {
    	//Set team player to state specified
    	switch(state)
    	{
    		case 2:
    			break;
    		case 7:
    			int temp = GameLogic.m_matchState == 4 ? 11 : 4;
    			// Outside match state 4 only slots 1..3 are reset; in state 4 slots 1..10 are.
    			// Slot 0 is never touched, and neither are players with flag 0x40000.
    			for (int i = 1; i < temp; i++)
    			{
    				if ((m_playerStorage[team][i][6] & 0x40000) == 0)
    				{
    					playerSetState(m_playerStorage[team][i], 0, 0, 74);
    				}
    			}
    			break;
    		case 1:
    			objectResetVelocity(m_ballStorage);
    			GameFormation.setKickOffPositions();
    			for (int i = 0; i < 11; i++)
    			{
    				playerSetState(m_playerStorage[team][i], m_playerStorage[team][i][25], m_playerStorage[team][i][26], 71);
    			}
    			break;
    		case 8:
    			objectResetVelocity(m_ballStorage);
    			GameFormation.updateLevel1();
    			// Slot 0 keeps its current state here.
    			for (int i = 1; i < 11; i++)
    			{
    				playerSetState(m_playerStorage[team][i], m_playerStorage[team][i][25], m_playerStorage[team][i][26], 71);
    			}
    			break;
    		case 4:
    			int theX = 0;
    			for (int i = 0; i < 11; i++)
    			{
    				// x positions step down by 716 per slot, shifted by 128 per team. Example:
    				// team 1, slot 2 gives 2048 - 1432 + 128 = 744.
    				m_playerStorage[team][i][0] = 2048 - theX + team * 128;
    				// y is 16007 plus 0..371 on the side given by teamGetPitchSide, and the target
    				// y is 16007 plus up to 1498 on that same side.
    				m_playerStorage[team][i][1] = DDMath.getPositiveRandom() % 372 * (teamGetPitchSide(team) == 1?1:-1) + 16007;
    			    m_playerStorage[team][i][21] = m_playerStorage[team][i][22] = 64;
    			    playerSetState(m_playerStorage[team][i], 12311, DDMath.getPositiveRandom() % 750 * (teamGetPitchSide(team) == 1?2:-2) + 16007, 3);
    			    theX += 716;
    			}
    			break;
    		case 6:
    			for (int i = 0; i < 11; i++)
    			{
    				playerSetState(m_playerStorage[team][i], 0, 16007, 73);
    			}
    			break;
    		case 5:
    			for (int i = 0; i < 11; i++)
    			{
    				int[] player = m_playerStorage[team][i];
    				player[0] = player[25];
    				player[1] = player[26];
    				playerSetState(player, 0, 0, 0);
    			}
    			break;
    		case 0:
    			for (int i = 0; i < 11; i++)
    			{
    				playerSetState(m_playerStorage[team][i], 0, 0, 0);
    			}
    			break;
    		
    	}
      
    }
    
    /**
     * situation indexes m_setPieceTakers, so only 0..2 are valid. A taker of type 2 is replaced by
     * the highest slot from 10 down to 1 whose type differs; null comes back if none does, and
     * callers must handle it.
     */
    public static final int[] teamFindSetPeiceTaker(int situation, int team)
    {
    	//Work Out Set Peice Taker From Specified Situation
    	//Checks for Keeper
    	
    	int[] r = m_playerStorage[team][m_setPieceTakers[situation]];
    	
    	//Players index is GK
    	//If GK Find A Lower Player To Take Set Peice
    	if(r[52] == 2)
    	{
    		//Players from Index 10 - 1 Are Eligible
    		//Return First Player Found With Different Type
    		for(int i = 10; i > 0; i--)
    		{
    			r = m_playerStorage[team][i];
    			if(r[52] != 2)
    				return r;
    		}
    		
    		//No Players Found
    		return null;
    	}
    	else
    	{
    		//Return Set Peice Taker
    		return r;
    	}
    }
    
    public static final int teamGetPitchSide(int team)
    {
    	return m_teamStorage[team][0] & 1;
    }
    
    public static final void teamSetPitchSide(int team, int pitchside)
    {
    	// Only bit 0 is cleared, so pitchside must be 0 or 1 or it will set other flag bits.
    	m_teamStorage[team][0] &= ~1;
    	m_teamStorage[team][0] |= pitchside;
    }
    
    public static final int teamGetControlType(int team)
    {
    	return m_teamStorage[team][0] & 2;
    }
    
    public static final void teamSetControlType(int team, int controltype)
    {
    	// Only bit 1 is cleared, so controltype must be 0 or 2.
    	m_teamStorage[team][0] &= ~2;
    	m_teamStorage[team][0] |= controltype;
    }
    
    public static final void keepPositionWithinPitch(int[] object)
    {
      object[0] = DDMath.max(object[0], 0);
      object[0] = DDMath.min(object[0], 24622);
      object[1] = DDMath.max(object[1], 0);
      object[1] = DDMath.min(object[1], 32015);
    }
    
    public static final void keepTargetPositionWithinPitch(int[] player)
    {
      // The target is kept 512 inside the object bounds: 24110 = 24622 - 512 and 31503 = 32015 -
      // 512.
      int tempX = 512;
      int tempY = 512;
      player[15] = DDMath.max(player[15], tempX);
      player[15] = DDMath.min(player[15], 24110);
      player[16] = DDMath.max(player[16], tempY);
      player[16] = DDMath.min(player[16], 31503);
    }
    
    private static final int chooseHeaderVolleyOrOverheadKick(int[] targetPlayer)
    {
      int passFlags = 0;
  	  //Calculate which shot type
  	  //Which one to choose depends on whether the target is inside the 18 yard box
  	  int rand = DDMath.getPositiveRandom() % 100;
  	  // The box checked belongs to the opposing team's pitch side. Inside it the odds are 20%
  	  // 16384, 10% 2048, 20% 512 and 50% 1024; outside, 30% 512 and otherwise 0.
  	  if (GameLogic.isObjectIn18YardBox(targetPlayer, teamGetPitchSide(targetPlayer[12] ^ 1)))
  	  {
  		  if (rand < 20)
  			  passFlags = 16384;
  		  else if (rand < 30)
  			  passFlags = 2048;
  		  else if (rand < 50)
  			  passFlags = 512;
  		  else
  			  passFlags = 1024;
  	  }
  	  else if (rand >= 70)
  	  {
  		  passFlags = 512;
  	  }
  	  return passFlags;
    }
    

    public static final void objectResetVelocity(int[] object)
    {
      object[3] = 0;
      object[4] = 0;
      object[5] = 0;
    }
    
    public static final void objectCopyValues(int[] fromObject, int[] toObject, int startPos, int len)
    {
    	// The same index range is used on both arrays; len 0 copies nothing.
    	for (int i = 0; i < len; i++)
    	{
    		toObject[startPos + i] = fromObject[startPos + i];
    	}
    }
    
    public static int[] m_animationPassTarget ;
    private static int   m_animationPassFlags ;
    
    public static final void AnimatePass(int[] player, int[] passTarget, int flags, int nextState)
    {
      GameLogic.m_matchNextState = nextState;
      m_animationPassTarget = passTarget;
      m_animationPassFlags = flags;
      
      if((flags & 0x20) != 0)
          m_ballStorage[6] |= 8;
      
      // Flag bit 1 picks state 190, otherwise 191.
      if ((flags & 1) == 0)
      {
  		playerSetState(player, 0, 0, 191);
  	  }
  	  else
  	  {
  		  playerSetState(player, 0, 0, 190);	  
  	  }
      // The duration is read after playerSetState, so it reflects whatever player[63] holds after
      // the state change.
      player[30] = GameRender.animationGetDuration(player[63]);
    }
    

    
    public static final void AnimateShot(int[] player)
    {
      playerSetState(player, 0, 0, 38);
      // Control type 2 is the controller-driven team, whose control player is cleared here.
      if (teamGetControlType(player[12]) == 2)
      {
    	  //remove control so the controller can get it back
    	  GameLogic.m_controller[player[12]].setControlPlayer(null);
      }
      player[30] = GameRender.animationGetDuration(player[63]);
    }
    
    public static int shootCalculateShotType(int[] player, int team, int idealshottype)
    {
    	
      int result = 0;
      // The ideal type is stored before it is checked; an unlisted type yields 0, so the last shot
      // type becomes 0.
      m_shootLastIdealShotType = idealshottype;
      switch(idealshottype)
      {
      	//Calculate shot type
      	case 3:
      	{
      		result = shootCalculateShotTypeTargeted(player,team);
      		break;
      	}
      	case 0:
      	{
      		result = shootCalculateShotTypeMicroGame(player,team);
      		break;
      	}      	
      	case 2:
      	{
      		result = shootCalculateShotTypeSideFooted(player,team);
      		break;
      	}
      	case 1:
      	{
      		result = shootCalculateShotTypeLobShot(player,team);
      		break;
      	}
      	case 4:
      	{
      		result = shootCalculateShotTypeHeader(player,team);
      		break;
      	}
      	case 5:
      	{
      		result = shootCalculateShotTypeVolley(player,team);
      		break;
      	}
      	case 6:
      	{
      		result = shootCalculateShotTypeFirstTimeShot(player,team);
      		break;
      	}
      	default:
      	{
      		break;
      	}
      }
      
      debugshottype = result >> 2;
      m_shootLastShotType = result >> 2;
      
      return result;
    }
    
    public static int shootCalculateShotTypeTargeted(int[] player, int team)
    {
    	if(GameLogic.m_matchPrevState == 8)
    		GameLogic.m_shootingPlayerShotType = 10;
    	else
      		GameLogic.m_shootingPlayerShotType = 8;
      		
    	//Work out shot direction from the target's distance to the pitch centre
    	int shotdirection = DDMath.abs((GameLogic.m_setPieceTargetObject[0] - 10948) / 908);
    	shotdirection = DDMath.min(shotdirection, 2);
    	
    	
    	int mgresult = GameLogic.m_controller[team].m_microGame.getResult();
		
    	//If AI Plays Then It Uses Random
    	if(teamGetControlType(team) == 0)
    	{
    		int temp;
    		temp = mgresult = 1;
    		
    		// Only the low five bits are kept (0..31), and 5..31 count as on target: 27 of 32
    		// outcomes.
    		if(DDMath.abs( DDMath.getRandom() & 0x1f) > 4)
    			temp = 2;
    		
    		mgresult=temp;
    		
    		shotdirection = DDMath.getPositiveRandom() % 3;
      	}
    	
    	boolean ontarget;
    	int result;
    	
    	if(mgresult == 2)
    	{
    		ontarget = true;
    		// rand is 0..19: in match state 8, 14 of 20 values beat the keeper; otherwise 5 of 20.
    		int rand = DDMath.getPositiveRandom() % 20;
    		boolean beatKeeper;

			if (GameLogic.m_matchState == 8)
			{
				beatKeeper = rand >= 6 ? true : false;
			}
			else
			{
				beatKeeper = rand >= 15 ? true : false;
			}

			if (GameLogic.m_gameMode == 2
					&& XMLMenuSystem.m_currTutorial == 5)
			{
				beatKeeper = true;
				XMLMenuSystem.m_tutorialComplete[12] = true;
			}

    		if(shotdirection == 1)
    		{			     		
    			if(GameLogic.m_setPieceTargetObject[ 2 ] > 312)
    			{
    				if(beatKeeper)
    					result = 11;
    				else
    				{    					
    					//choose a random height
    					switch(DDMath.getPositiveRandom() % 3)
    					{
    						case 0:
    							result = 4;
    							break;
    						case 1:
    							result = 5;
    							break;
    						default:
    							result = 2;
    							break;
    					}
    				}
    			}
    			else
    			{    				
    				if(beatKeeper)
    					result = 11;
    				else
    					result = 4;
    			}
    		}
    		else
    		{
    			if(GameLogic.m_setPieceTargetObject[ 2 ] > 312)
    			{
    				if(beatKeeper)
    					result = 9;
    				else
    				{
    					if((DDMath.getPositiveRandom() % 2) == 0)
    						result = 1;
    					else
    						result = 3;
    				}
    			}
    			else
    			{	
    				if(beatKeeper)
    					result = 8;
    				else
    				{
    					if((DDMath.getPositiveRandom() % 2) == 0)
    						result = 7;
    					else
    						result = 6;
    				}
    			}    			    		
    		}
    	}
    	else
    	{
    		ontarget = false;
        	int wide = GameLogic.m_controller[team].m_microGame.getMarkerAccuracy();
        	
        	if(shotdirection == 1)
        		result = 18;
        	else
        	{
        		if(wide < 25)
        			result = 13;
        		else //by default
        			result = 12;
        	}
    	}
    	
    	// Index 67 counts shots on target and 68 shots off target for the shooter's slot
    	// player[9].
    	if(ontarget)
    		m_playerStorage[team][player[9]][67]++;
    	else
    		m_playerStorage[team][player[9]][68]++;

    	// The shot type sits above bit 2 and the direction in the low two bits;
    	// shootCalculateShotType undoes this with >> 2. Example: type 11 with direction 2 gives
    	// 46, and 46 >> 2 is 11 again.
    	return result << 2 | shotdirection;
    }
    
    
    public static int shootCalculateShotTypeMicroGame(int[] player, int team)
    {
      int result = 0;
      int[] keeper = m_playerStorage[team ^ 1][0];
      int distancetogoal;
      int dX = 12311;
      
  	  int keeperleft;
  	  int keeperright;
  	  
  	  boolean positionallybeatenkeeper = false;
  	  int playerX = player[0];
  	  int gkX = keeper[0];
  	  
  	  // 12311 is half of 24622, the x bound used in keepPositionWithinPitch.
  	  dX = DDMath.abs(playerX - dX);
  	  
  	  // positionallybeatenkeeper is still false here, so this always writes 0; later branches may
  	  // overwrite it.
  	  GameLogic.m_shootingPlayerShotType = positionallybeatenkeeper ? 1 : 0;
      
      int goaly;
      int dirgoalfaceleft;
      int dirgoalfaceright;
      
      int playerY;
      int gkY;
      

      if(player[14] == 0 ||
         GameLogic.m_gameMode == 3 || 
         (GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4))
      {      
        goaly = 32015 - player[1];
        dirgoalfaceleft = DDMath.atan(11012 - playerX, goaly);
      	dirgoalfaceright = DDMath.atan(13610 - playerX, goaly);
      	playerY = player[1];
      	gkY = keeper[1];
      	positionallybeatenkeeper = (player[1] > keeper[1]) ? true : false;
      }
      else
      {
      	goaly = player[1];
      	dirgoalfaceright = DDMath.atan(11012 - playerX, -goaly);
      	dirgoalfaceleft = DDMath.atan(13610 - playerX, -goaly);
      	playerY = player[1];
  		gkY = keeper[1];
      	positionallybeatenkeeper = (player[1] < keeper[1]) ? true : false;
      }
      
      
      dX *= dX;      
      
      
      goaly *= goaly;
      
      // Squares are shifted down by 16 before the root, so distancetogoal comes out in units of
      // 256 and "<< 8" restores the pitch scale. The largest sum, 12311² + 32015², is about
      // 1.18e9, which still fits in an int.
      distancetogoal =  DDMath.sqrtRout((dX + goaly) >> 16);
      
      if ( ( distancetogoal << 8 ) >= 4633 )
      {
	      //Long range shot
    	  GameLogic.m_shootingPlayerShotType = 9;
      }
      
 
      int r = (distancetogoal << 8) - 2048;
      
      int playerstatrange = player[39] * 2560 / 100;
      
      int savechancemin;
      int savechanagemax;
      int savechancerange;
      if (teamGetControlType(team) == 0)
      {
          savechancemin = GameLogic.m_difficultySettingHumanSavePercantage * 20 / 100;
          savechanagemax = GameLogic.m_difficultySettingHumanSavePercantage * 70 / 100;
      	  savechancerange = savechanagemax - savechancemin;
      }
      else
      {
    	  savechancemin = GameLogic.m_difficultySettingAISavePercentage * 20 / 100;
          savechanagemax = GameLogic.m_difficultySettingAISavePercentage * 70 / 100;
      	  savechancerange = savechanagemax - savechancemin;
      }
      
      //Save chance grows with distance, the shooter's stat widens the range
      r *= savechancerange;
      savechancerange += playerstatrange;
      int keeperSaveChance = (r  / savechancerange) + savechancemin;
      // Shots closer than 2048 give a negative r, so the chance can drop below the minimum; the
      // clamp brings it back to 20..70 percent of the setting.
      int keeperSaveChance1 = DDMath.min(DDMath.max( keeperSaveChance, savechancemin), savechanagemax); 
      
      //Angles to both sides of the keeper
      keeperleft = gkX - 768;
      keeperleft = DDMath.atan(keeperleft - playerX, gkY - playerY);
      keeperright = gkX + 768 - playerX;
      keeperright = DDMath.atan(keeperright, gkY - playerY);
      
      boolean shootercanseeleft,shootercanseeright;
      
      // A side counts as visible only when its goal direction lies outside the angles to the two
      // points 768 either side of the keeper.
      shootercanseeleft = DDMath.angleRangeCheck(dirgoalfaceleft, keeperleft, keeperright) ? false : true;
      shootercanseeright = DDMath.angleRangeCheck(dirgoalfaceright, keeperleft, keeperright) ? false : true;
      
      int shotdirection;

      if(positionallybeatenkeeper )
	  {
		  //Tap it in the goal
		  debugshottype = 14;
		  m_playerStorage[team][ player[ 9 ] ][ 67 ] ++;
    	  // This value is already packed and is returned as is at the end: 57 is 14 << 2 | 1, so
    	  // direction 1 goes with debug type 14.
    	  result = 57;
      }
      else if ( (distancetogoal << 8 ) > 10240 && (GameLogic.m_gameMode != 2 || XMLMenuSystem.m_currTutorial == 6) )
      {
    	  //just rocket it
    	  debugshottype = 19;
		  m_playerStorage[team][ player[ 9 ] ][ 68 ] ++;
		  result = (debugshottype << 2) | 0x01;
      }
      else if( GameLogic.m_gameMode == 2 && GameLogic.m_setPieceShotType )
      {
    	  debugshottype = 9;
    	  // Already packed as well: 37 is 9 << 2 | 1.
    	  result = 37;
      }
      else
      {
    
	      // The marker position is mirrored by player[14], so the same marker side picks the same
	      // goal side whichever way the team attacks.
	      if(player[ 14 ] == 0)
	    	  	shotdirection = ( GameLogic.m_controller[team].m_microGame.m_markerPosition < 50) ? 0 : 2;	  
	      else
	    	  	shotdirection = ( GameLogic.m_controller[team].m_microGame.m_markerPosition > 50) ? 0 : 2;
	      
	      boolean ontarget;
	      
	      if ( GameLogic.m_controller[team].m_microGame.getResult() == 2)
	      {
	    	  ontarget = true;
	    	  
	    	  // The random value is 0..99, so a save chance of 39 lets values 40..99 beat the
	    	  // keeper.
	    	  boolean beatKeeper = (DDMath.getPositiveRandom() % 100) > keeperSaveChance1;
	    	  if(GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6)
	    		  beatKeeper = true;
	    	  
	    	  //Keeper blocks the chosen side
	    	  if((shotdirection == 0 && !shootercanseeleft) || (shotdirection == 2 && !shootercanseeright))
	    	  {
	    		  if ( keeper[36] < 8 )
	    		  {
	    			  result = beatKeeper ? 9 : 4;
	    			  GameLogic.m_shootingPlayerShotType = 1;
	    		  }
	    		  else if(beatKeeper)
	    		  {
	    			  GameLogic.m_shootingPlayerShotType = 1;
		    		  result = 9;
	    		  }
	    		  else //missed
	    		  {
	            		  	switch(DDMath.getPositiveRandom() % 4)
	            		  	{
								case 0: result = 1;	break;
								case 1: result = 2;	break;
								case 2:	result = 3;	break;
								case 3: result = 6;
									break;
								default:
									break;		
							}
	    		  }    	    		  
	    	  }
	    	  else if(beatKeeper)
	    	  {
	    		  switch(DDMath.getPositiveRandom() % 3)
	    		  {
	    		  	case 0:
	    		  		GameLogic.m_shootingPlayerShotType = 2;
	    		  		result = 8;
	    		  		break;
	    		  	case 1:
	    		  		GameLogic.m_shootingPlayerShotType = 1;
	    		  		result = 9;
	    		  		break;
	    		  	case 2:
	    		  		GameLogic.m_shootingPlayerShotType = 1;
	    		  		result = 11;
	    		  		break;
	    		  	default:
	    		  		break;
	    		  }
	    	  }
	    	  else
	    	  {
		    			       switch(DDMath.getPositiveRandom() % 6)
		    			       {
								case 0: 
									result = 3;
									break;
								case 1: 
									result = 1;
									break;
								case 2:	
									result = 6;		
									break;
								case 3: 
									result = 7;		
									break;
		    			       	case 4: result = 2;
									break;
		    			       	case 5: result = 5;
									break;
		    			       	default:
		    			       		break;
		    			       }
	    	  }
	      }
	      else //no perfect hit
	      {
	    	  ontarget = false;
	    	  
	          int wide = DDMath.abs(GameLogic.m_controller[team].m_microGame.getDistToGreenZone());
	          // When bit 0x400 of the distance is set, the result is 18, the same as a near miss.
	          if((wide & 0x400) != 0)
	        		result = 18;
	        	else if(wide < 7) //so close
	        	{
	        	    result = 18;
	        	}
	        	else if(wide < 15) //half way there
	        	{
	        		result = 13;
	        	}
	        	else if(wide < 25) //almost there
	        	{
	        		result = 13;
	        	}
	        	else //so far away
	        	{
	        		result = 12;
	        	}
	      }
    	  
    	  if(ontarget)
    		  m_playerStorage[team][player[9]][67]++;
    	  else
    		  m_playerStorage[team][player[9]][68]++;
    	
	      return result << 2 | shotdirection;
      } 

      return result;
    }
 
}
