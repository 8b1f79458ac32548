package com.ea.game;

public class GameAI implements GameAIConstants
{
    public static int[] m_ballStorage;
    public static int[] m_goalkeeperDiveTable;
    public static int[][][] m_playerStorage;
    public static short[][] m_teamStorage;

    /**
     * 
     * GOALKEEPER FUNCTIONS
     * 
     */

    public static final boolean playerUpdateStateGoalKeeperStateTableStates(int[] player,int team)
    {
        // Each dive-table row holds 5 ints, and state 39 maps to row 0. For example, state 41
        // gives stabpos 10. Within a row, +2 is the follow-up state, +3 is the catch state and +4
        // is the flag word.
        int stabpos=(player[28]-39)*5;
     int playerstate=player[28];

        // This is sampled before the trajectory update, so the checks at the action frame and the
        // carry check use the start-of-frame position. The checks in the exit branch recompute it.
        boolean ballCloseEnough=ballIsCloseEnoughToPlayerForAssumedCollision(player);

    	if (playerstate >= 112 && playerstate <= 113)
    	{
    		// States 112 and 113 reuse rows 18 and 19. For example, state 113 gives (113+18-112)*5
    		// = 95.
    		stabpos=((playerstate+18) - 112)*5;
    		playerstate=112;
    	}

        boolean nextstateresult=true;
        player[6] |= 1;

        if(Trajectory.isObjectUnderTrajectoryControl(player))
        {
            player[6] |= 1;
            Trajectory.updateTrajectory(player,1);
            if(!Trajectory.isObjectUnderTrajectoryControl(player))
            {
              playerStopRunning(player);
              if(GameLogic.m_matchState==2&&!ballIsInAShot())
              {
                  // The countdown is held for the full animation length (tempo times frames) and
                  // is never less than 2. That way it does not expire on the decrement just below.
                  player[30]=GameRender.animationGetTempo(player[63])*GameRender.animationGetNumFrames(player[63]);
                  player[30]=DDMath.max(player[30],2);
              }
            }
        }


        player[30]--;
        // The keeper leaves the dive only once the countdown has run out and the height, index 2,
        // is back at or below the ground.
        if(player[30]<=0&&player[2]<=0)
        {

          // In game mode 4 with flag 0x40, the state is left unchanged. The only effect is to
          // start a 20-tick reset timer if none is running.
          if(GameLogic.m_gameMode==4&&(m_goalkeeperDiveTable[stabpos+4] & 0x40) != 0)
          {
        	  if(GameLogic.m_gameModeResetTimer<=0)
        		  GameLogic.m_gameModeResetTimer=20;
          }
          else
          {

            // When neither 0x80 nor 0x04 is set, the keeper moves to the row's follow-up state.
            // Otherwise the keeper goes to state 29 or 26, depending on how close the ball is,
            // possibly by way of state 90.
            if ((m_goalkeeperDiveTable[stabpos+4] & 0x84) == 0)
            {
              playerSetState(player, 0, 0, m_goalkeeperDiveTable[stabpos+2]);
              return true;
            }
            else if((m_goalkeeperDiveTable[stabpos+4] & 0x800) != 0)
            {
                playerSetState(player,0,0,90);
                if(ballIsCloseEnoughToPlayerForAssumedCollision(player))
                    player[29]=29;
                else
                    player[29]=26;
                return true;
          	}
            else
            {
              if(ballIsCloseEnoughToPlayerForAssumedCollision(player))
                playerSetState(player, 0, 0, 29);
              else
              {
                playerSetState(player, 0, 0, 26);
              }
            }
          }
        }
        else if (player[30] == GameRender.animationGetActionTime(player[63])&&GameLogic.m_matchState==2&&!ballIsInTheGoal())
        {
             // Ball is in play
             boolean keeperMovingDownPitch;
             if(Trajectory.isObjectUnderTrajectoryControl(player))
                 keeperMovingDownPitch=Trajectory.m_trajectoryParams[1][3]>0;
             else
                 keeperMovingDownPitch=player[3]>0;

              // 0xd000 is the union of 0x1000, 0x4000 and 0x8000. Any parry or punch flag releases
              // the ball from its trajectory, even when the ball is not close.
              if ((m_goalkeeperDiveTable[stabpos+4] & 0xd000) != 0)
              {
            	  if(Trajectory.isBallUnderTrajectoryControl())
            		  Trajectory.removeFromTrajectory(GameAI.m_ballStorage,0);
            	  ballSetToFreeBall();
              }
        	// This is captured before the flag blocks overwrite ball[4], because the 0x40000
        	// branch scales from the pre-parry speed.
        	int originalBallSpeed=GameAI.m_ballStorage[4];

            if(ballCloseEnough)
            {

              if((m_goalkeeperDiveTable[stabpos+4]&0x1000)!=0)
              {
                //Move ball up
            	GameAI.m_ballStorage[5]+=GameLogic.KEEPER_PARRY_VERTICAL_VELOCITY;
            	GameAI.m_ballStorage[5]=DDMath.min(GameAI.m_ballStorage[5],GameLogic.MAX_PARRY_VERICAL_SPEED);
              }


              if ((m_goalkeeperDiveTable[stabpos+4] & 0x20000) != 0)
              {
            	//Ultra high punch of the ball
            	GameAI.m_ballStorage[5]+=GameLogic.KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY;
            	// This scales the speed by 235/256, about 0.92. For example, 1000 becomes 917.
            	GameAI.m_ballStorage[4]=(GameAI.m_ballStorage[4]*235)>>8;
              }

              if ((m_goalkeeperDiveTable[stabpos+4] & 0x4000) != 0)
              {
            	//Parry ball out to side
            	GameAI.m_ballStorage[3]=keeperMovingDownPitch ?GameLogic.KEEPER_PARRY_HORIZONTAL_VELOCITY:-GameLogic.KEEPER_PARRY_HORIZONTAL_VELOCITY;
            	// Angles run from 0 to 255, so +128 is the opposite of the facing. At facing 0,
            	// cos gives -65536, >>7 gives -512, and at 25 fps the result is about -20.
            	GameAI.m_ballStorage[4]=(DDMath.cos(player[22]+128)>>7)/GameImpl.m_inGameFrameRate;
              }

              // The flag blocks run in order. This one overwrites ball[3] and ball[4] if 0x4000
              // already set them, and 0x40000 below can overwrite ball[4] again.
              if ((m_goalkeeperDiveTable[stabpos+4] & 0x8000) != 0)
              {
            	//High ball punch
            	GameAI.m_ballStorage[3]=keeperMovingDownPitch? GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X:-GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X;
            	GameAI.m_ballStorage[4]=(DDMath.cos(player[22]+128)*GameLogic.KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y)>>16;
              }

              if((m_goalkeeperDiveTable[stabpos+4]&0x40000)!=0)
              {
                //Parry back into play
                GameAI.m_ballStorage[4]=DDMath.max(DDMath.abs(originalBallSpeed>>2),GameLogic.KEEPER_PARRY_BACK_INTO_PLAY_SPEED);
                GameAI.m_ballStorage[4]=(GameAI.m_ballStorage[4]*DDMath.cos(player[22]))>>16;
              }
            }


              // The last touch is credited even when the ball was not close.
              if ((m_goalkeeperDiveTable[stabpos+4] & 0x2000) != 0)
              {
            	  //Set the last touch to be the keeper
            	ballSetLastTouchPlayer(player);
              }

              if(ballCloseEnough)
              {
                if ((m_goalkeeperDiveTable[stabpos+4] & 0x9000) != 0)
                {
              	ballSetToFreeBall();
                }
                // A negative catch state means the row never catches. A row that catches clears
                // both controllers' control players before the keeper's team takes possession.
                if (m_goalkeeperDiveTable[stabpos+3] >= 0)
                {
                  GameLogic.m_controller[0].setControlPlayer(null);
                  GameLogic.m_controller[1].setControlPlayer(null);
                  teamSetPossession(player, m_teamStorage[team], team);
                  if(GameLogic.m_gameMode==2)
                      XMLMenuSystem.tutorialKeeperCatchesHasBall();
                  playerSetState(player, 0, 0, m_goalkeeperDiveTable[stabpos+3]);
                  return true;
                }
              }
        }

              // Without 0x80000 the carry check runs on every frame. With it, the check runs only
              // on the action frame.
              if(!((m_goalkeeperDiveTable[stabpos+4] & 0x80000)!=0&&(player[30]!=GameRender.animationGetActionTime(player[63]))))
              {
                  		if ((m_goalkeeperDiveTable[stabpos+4] & 0x80) != 0&&ballCloseEnough)
                  		{
                                  		objectResetVelocity(m_ballStorage);
                                  		objectCopyValues(player, m_ballStorage, 0, 2);
                                  		teamSetPossession(player, m_teamStorage[team], team);
                                  		if ((m_goalkeeperDiveTable[stabpos+4] & 0x100000)!=0)
                                  		{
                                  			ballSetDrawnWithinFrame(player,true);
                                  		}
                  		}
              }

        // This function always returns true.
        return nextstateresult;
    }

    public static final boolean playerUpdateStateGoalkeeperRecognisesBadShot(int[] player,int team)
    {
        boolean nextstateresult=false;
        player[30]--;
        if (player[30] <= 0)
        	playerSetState(player,0,0, 26);
        else
        {
            GameFormation.keeperUpdateLevel1(team, player);
            // Within 2560 units of the ball along index 1, the keeper stops and plays animation
            // 55. The remaining time is capped at half a second of frames.
            if (DDMath.abs(player[1] - m_ballStorage[1]) < 2560)
            {
        	  playerStopRunning(player);
        	  playerSetAnimation(player,55);
        	  player[30] = DDMath.min(player[30],GameImpl.m_inGameFrameRate / 2);
            }
            else if (playerMoveTargetReached(player))
            	playerSetAnimation(player,5);
            else
            {
              player[17] = 66;
              player[23] = 180;
            }
            player[22] = player[35];
      	}
        return nextstateresult;
    }

    /**
     *
     * DEFENCE FUNCTIONS
     *
     */


    public static final boolean playerUpdateStateStandingTackle(int[] player,int team)
    {
        boolean nextstateresult=true;
        int lastTouchValue = m_ballStorage[10];
        int[] lastTouchPlayer = GameAI.ballGetLastTouchPlayer();

        player[30]--;
        if (ballGetLastTouchPlayerID() != 0)
        {
          if ((player[6] & 0x1000000) != 0 || (player[6] & 0x2000000) != 0)
          {
        	if (GameLogic.m_refereeTimer <= 0)
              GameLogic.refereeSetDecision( 0);
        	if((player[6] & 0x1000000) != 0 && (teamGetControlType(team) !=2 || !GameLogic.m_controller[team].m_microGameTackle)) // AI, or human not using the micro game tackle
            {
            	GameLogic.refereeSetDecision( 1);
            	player[70] = player[70]+1;

            	(m_teamStorage[team])[17]++;
            }
        	else // human is using micro game tackle
        		GameLogic.refereeCheckTackle(player,team,lastTouchPlayer);
          	int newstate;
    		// Here decision 1 sends the last toucher to state 14. In the block below, the same
    		// decision sends them to 60.
    		if (GameLogic.m_refereeDecision == 1)
    			newstate=14;
    		else
      			newstate=72;

              playerSetState(lastTouchPlayer,0,0, newstate);

          	if(( player[6]&0x20) == 0&&DDMath.calcHorizontalDistSquared(player,m_ballStorage)<512*512)
          		player[6]|=0x20;
          	else
          		m_ballStorage[6]&=~0x20;
          }
        }
    	if (player[30] == GameRender.animationGetActionTime(player[63])&&ballIsCloseEnoughToPlayerForAssumedCollision(player))
    	{
      		//player that has touched the ball recently
    		int lastTouchId = m_ballStorage[10];
      		// Ball[10] packs the last toucher: the low bit is the team and the rest is the index.
      		// For example, 7 means team 1, player 3.
      		int[] touchingPlayer = m_playerStorage[lastTouchId&1][lastTouchId>>1];

      		if ((touchingPlayer != player)&&((touchingPlayer[28] == 9)||(touchingPlayer[28] == 138)))
      		{
      			int newstate;
      			// The referee is consulted only when its timer has expired. Otherwise the decision
      			// already stored is reused.
      			if(GameLogic.m_refereeTimer<=0)
      			{
    		      GameLogic.refereeSetDecision( 0);
    		      GameLogic.refereeCheckTackle(player,team,lastTouchPlayer);
      			}

    	    	if (GameLogic.m_refereeDecision == 1)
    	    		newstate=60;
    	    	else
    	    		newstate=14;

    	    	playerSetState(lastTouchPlayer,0,0, newstate );
    		}

              ballSetDribbleDirection(player[22]);
              teamSetPossession(player,m_teamStorage[team],team);
              Clearance(player,team, 4);
              if (teamGetControlType(team) == 2)
            	  GameLogic.m_controller[team].setControlPlayer(player);

              playerSetState(player, 0, 0,60);
          // These are set after playerSetState so that the follow-up 34 and the 3-frame countdown
          // are the values kept.
          player[29]=34;
          player[30]=3;
            playerStopRunning(player);
            playerSetAnimation(player,62);
        }
        else if(player[30]<=0)
        	playerSetState(player,0,0, player[29]);
        return nextstateresult;
    }

    public static final boolean playerUpdateStateStumble(int[] player,int team)
    {
        boolean nextstateresult=true;
        player[30]--;

        if(player[30]==GameRender.animationGetActionTime(player[63]) && player[29]!=34)
      	  playerStopRunning(player);

        // This exits only on the frame the countdown reaches exactly zero.
        if(player[30]==0)
        	playerSetState(player,0,0,player[29]);
        return nextstateresult;
    }

    public static final boolean playerUpdateStateShovePlayerForwards(int[] player,int team)
    {
        boolean nextstateresult=true;
        player[30]--;
        if (player == GameLogic.m_controller[team].m_controlPlayer)
        	playerUpdatePassTargets(player);

        GameLogic.m_controller[team ^ 1].m_passBall = true;

        int[] marktarget = playerGetMarkTarget(player);

        if (player[30] == GameRender.animationGetActionTime(player[63]))
        {
          // The base chance is 20%, shifted by the difference in attribute 40. For example, 70
          // against 60 gives 30.
          int PLAYER_WINS_IN_AIR_PERCENTAGE=20 ;
          if(marktarget != null)
                PLAYER_WINS_IN_AIR_PERCENTAGE+=player[40]-marktarget[40] ;

          int rand=player[31];
          if(rand%100 < PLAYER_WINS_IN_AIR_PERCENTAGE)
          {
          }
                boolean thisPlayerIsBetterInTheAir = false;
        	  	if(marktarget!=null&&ballIsInAPass())
        		{
                    if((GameLogic.m_controller[team ^ 1].m_passBall == false && GameLogic.m_controller[team ^ 1].m_clearBall == false )||thisPlayerIsBetterInTheAir)
                    {
                        // 293764 is 542 squared.
                        if (DDMath.calcHorizontalDistSquared(player,marktarget)< 293764)
                        {
                            if(marktarget[28]==10)
                            	player[29]=10;
                            // This turns the marked player by 32 of 256 (45 degrees) and wraps the
                            // result into 0..255.
                            marktarget[35]+=32;
                            marktarget[35]&=0xff;
                              playerSetState(marktarget,0,0,60);
                              // The marked player's countdown covers the time left on trajectory 0
                              // plus the length of animation 2.
                              marktarget[30]=Trajectory.getTimeToTarget(0)+GameRender.animationGetDuration(2);
                              player[3]=0;
                              player[4]=0;
                        }
                   }
                }
        }


          if (player[30] < GameRender.animationGetActionTime(player[63]))
          {
              if(GameLogic.m_controller[team].m_passBall)
              {
                player[29]=192;
                if(playerCheckPotentialFirstTimePassingActions(player,team))
                     return true;
                if(marktarget!=null&&marktarget[28]==165)
                    player[30]=0;

              }
              else if(GameLogic.m_controller[team].m_clearBall)
              {
                if(playerCheckPotentialClearenceActions(player,team))
                     return true;
              }

          }
        if(player[30]==0)
        	playerSetState(player,0,0,player[29]);
        return nextstateresult;
    }


    public static final boolean playerUpdateStatePenalty(int[] player,int team)
    {
        boolean nextstateresult=true;
        player[17]=65;

        int frames=0;
        int xpos=player[0];
        int ypos=player[1];
        int zpos=player[2];
        // With frames at 0, the collision test uses the current position. A larger value would
        // look ahead by velocity times frames.
        xpos+=player[3]*frames;
        ypos+=player[4]*frames;
        zpos+=player[5]*frames;
        if(ballIsCloseEnoughToPlayerForAssumedCollision(player,xpos,ypos,zpos))
        {
    		ballSetLastTouchPlayer(player);
    		AnimateShot(player);
    		GameLogic.m_controller[team].m_shootBall=false;
            GameLogic.m_setPieceShotType=true;
            GameLogic.setState (2,-1,-1,-1);
        }
        return nextstateresult;
    }


    public static final boolean playerUpdateStateAfterHeader(int[] player,int team)
    {
    	boolean nextstateresult=true;
    	player[30]--;
	    if(player[30]<=0)
	        playerSetState(player,0,0,player[29]);
    	return nextstateresult;
    }


    public static final boolean playerUpdateStateMillAroundInBox(int[] player,int team)
    {
        boolean nextstateresult=false;
        player[17]=2;
        if(playerMoveTargetReached(player))
        {
            playerStopRunning(player);
            playerSetAnimation(player,0);
            player[21]=player[35];
        }
        else
            playerSetAnimation(player,16);
        // The countdown runs only while the match state is 2.
        if(GameLogic.m_matchState==2)
        {
            player[30]--;
              if(player[30]<=0)
                  playerSetState(player,0,0,0);
        }
     return nextstateresult;
    }

    public static final boolean playerUpdateStateRushIntoShootZone(int[] player,int team)
    {
        boolean nextstateresult=false;
        player[17]=1;
        if(playerMoveTargetReached(player))
        {
            playerStopRunning(player);
            player[30]--;
        }
        playerSelectMovementAnimation(player);
        if(GameLogic.m_matchState==2)
        {
          if(GameLogic.m_possession == team&&GameLogic.isObjectInFinalThird(m_ballStorage, team))
          {
            // The player is pulled back only after the countdown expires and only outside game
            // mode 2.
            if(player[30]<=0&&GameLogic.isPlayerOffside(player)&&GameLogic.m_gameMode!=2)
            {
              // The target sits 640 units off the offside line, scaled by the cosine of the
              // facing. For example, facing 0 gives 640 and facing 128 gives -640.
              int amount=DDMath.cos(player[14])*640>>16;
              playerSetState(player,player[25],GameLogic.m_offsideline[team^1]-amount,105);
            }
          }
          else
            playerSetState(player,0,0,0);
        }
        else
          playerSetState(player,0,0,0);


    return nextstateresult;
    }



    public static final boolean playerUpdateStateGrapplingDoesntHaveBall(int[] player,int team)
    {
        boolean nextstateresult=true;
        boolean humanTeam;
        if (teamGetControlType(team) == 2)
    	    humanTeam = true ;
        else
            humanTeam = false;

        int ballDistanceSq=DDMath.calcHorizontalDistSquared(player,m_ballStorage);
        int opponentDistSq = Integer.MAX_VALUE;
        int targetDirection = 255;
        int[] markTarget=playerGetMarkTarget(player);
        if(markTarget!=null)
        {
              opponentDistSq=DDMath.calcHorizontalDistSquared(player,markTarget);
              targetDirection=DDMath.calcAngle(markTarget, m_ballStorage);
        }
        if(humanTeam)
          GameLogic.m_controller[team].setControlPlayer(player);

        player[17] |= 0x121;
        player[6] |= 1;
        // Raise or lower the value depending on how far away the ball is
        player[23]+=(player[44]>>1)*(ballDistanceSq>188498?1:-1);
        player[23]=DDMath.max(player[23],0);
        player[23]=DDMath.min(player[23],440);
        // This cap of 256 supersedes the 440 cap on the line above, so the range is 0..256.
        player[23]=DDMath.min(player[23],256);
        if(markTarget!=null&&markTarget[28]==138)
        {
          if(humanTeam)
          {
        	  	if(GameLogic.m_controller[team].m_bargePlayer)
        	  	{
        	  		int offset=51;
        	  		int angle=DDMath.calcAngle(player,markTarget);
        	  		// The barge shifts the marked player 51 units directly away from the grappler.
        	  		markTarget[0]+=DDMath.sin(angle)*offset>>16;
        	  		markTarget[1]+=DDMath.cos(angle)*offset>>16;
              GameLogic.m_controller[team].m_bargePlayer = false;
            }
            if (GameLogic.m_controller[team].m_forceBreakAway)
            {
                GameLogic.m_controller[team].m_forceBreakAway = false;
                player[59]=GameLogic.MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY;
                if(ballIsCloseEnoughToPlayerForAssumedCollision(markTarget))
                    playerSetState(markTarget,0,0,9);
                else
                {
                    playerSetState(markTarget,0,0,34);
                    markTarget[6]|=0x200;
                }
                return true;
            }

          }

          int target;

          //Set target
          int feetdist=42;
          // The grappler stands 42/256 of a turn (about 59 degrees) to one side of the
          // target-to-ball direction, 307 units from the marked player. The side follows the
          // marked player's turn.
          if (DDMath.calcTurnAngle(targetDirection,markTarget[14]) > 0)
        	  target=(targetDirection+feetdist)&0xff;
          else
        	  target=(targetDirection-feetdist)&0xff;
              player[15] = markTarget[0] +(307*DDMath.sin(target)>>16);
              player[16]=markTarget[1]+(307*DDMath.cos(target)>>16);
              player[22]=DDMath.calcAngle(player, m_ballStorage);

              grappleUpdateGrapplingAnimationFlags(player,markTarget);

        }
        else
        {
          player[15] += player[3];
          player[16] += player[4];
          if((player[3]!=0)||(player[4]!=0))
          {
        	  player[22]= DDMath.atan(player[3], player[4]);
          }
        }

        playerSelectMovementAnimation(player);




            // Positions 15 to 17, and any position not listed, keep the default threshold.
            int secondsnitglehuh=GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_Default;
            switch(player[55])
            {
            	case 1:
            	case 5:
            		secondsnitglehuh=GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_LB_RB;
            		break;
            	case 2:
            	case 4:
            		secondsnitglehuh=GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_LCB_RCB;
            		break;
            	case 3:
            		secondsnitglehuh=GameLogic.m_difficultySettingGrappleSecondsBeforeAITackle_CB;
            		break;
            	case 15:
            	case 16:
            	case 17:
            		break;
            }
      if (GameLogic.m_matchState == 2&& !ballIsInTheGoal())
      {
         player[59]--;
         if (player[59] <= 0)//Grapple timeout
         {
        	 if(humanTeam)
        		 playerSetState(player,0,0, 13);
        	 else
        	 {
        		 playerSetState(player,0,0, 93);
        	 }
       	 }
         else if (teamGetControlType(team) == 0  && ballDistanceSq < 262144 && markTarget !=null)
         {
            if (markTarget[28] == 138)
            {
              // The counter on the marked player grows by one on each pass through here. It is
              // compared against the per-position threshold.
              if ((++markTarget[56])> secondsnitglehuh)// Now start tackling
              {
            	  //we want to do a tackle, but which?
            	  if (opponentDistSq < 262144)
            	  {
            		  boolean slide = false;
            		  boolean standing = false;
                    switch(player[55])
                    {
                    	case 1:
                    	case 2:
                    	case 3:
                    	case 4:
                    	case 5:
                    	case 15:
                    	case 16:
                    	case 17:
                    	{
                          // For these positions, 70% of passes choose a slide. In the other 30%
                          // nothing happens and the check repeats on the next frame.
                          int rPos=DDMath.getPositiveRandom()%100;
                          if(rPos<70)
                              slide=true;//Slide in
                          break;
                        }
                        default:
                        {
                            standing=true;
                            break;
                        }
                    }
                    if (standing)
                    {
                    	playerSetState(player,0,0,59);
                        player[29]=34;
                        player[30]=3;
                        playerSetState(markTarget,0,0,14);
                    }
            	    else if(slide)
            	    {
            		  playerSetState(player,0,0,91);
            		  playerSetState(markTarget,0,0, 60);
                    }
          	 	  }
                else if (opponentDistSq > 262144)
                {
                  if(humanTeam)
                  {
                      playerSetState(player,0,0, 13);
                  }
                  else
                  {
                      playerSetState(player,0,0, 93);
                  }
                }

          }
        }
      }
      }
      else
      playerSetState(player,0,0,0);
        return nextstateresult;
    }


}
