package com.ea.game;

public class GameAI implements GameAIConstants {
public static int[][][] m_playerStorage;
public static int[]    m_ballStorage;
public static int []             m_playerWithBall;
public static short [][]         m_teamStorage;

public static final boolean playerUpdateStateHumanControl( int player[], int team ) {

boolean bNeedToRun = false;

// In game mode 3, or in mode 1 during match period 4, the human-controlled player is always reset
// to state 0 and reported as needing to run.
if( GameLogic.m_gameMode == 3 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ){
  playerSetState( player, 0, 0, 0 );
  bNeedToRun = true;
}
else {
	if( ballIsPossessed() && ballGetLastTouchPlayerID() == 0 )
	{
	  playerSetState( player, 0, 0, 0 );
	  bNeedToRun = true;
	}
	else{

	  // This is a reference comparison, so only the exact array held as the controller's player
	  // counts as controlled.
	  if( player != GameLogic.m_controller[team].m_controlPlayer ){
	    playerSetState( player, 0, 0, 0 );
	  }
	  else{
	    if( GameLogic.m_matchState == 2 )
	    {
	        // With bit 0x2000 set the player moves to state 139 and returns at once, skipping the
	        // animation selection further down.
	        if( ( player[ 6 ] & 0x2000 ) != 0 )
	        {
	          playerSetState( player, 0, 0, 139 );
	          return false;
	        }

	          if( GameLogic.m_controller[ team ].m_microGame.inProgress() ){//engaged in microgame
	          	bNeedToRun = true;
	          }

	          if( !GameLogic.m_controller[ team ].m_hcpSprint && !GameLogic.m_controller[ team ].m_microGame.inProgress() && !GameLogic.m_controller[ team ].m_homeInOnBall )
	          { // not sprinting and not in a microgame - run normally
	            player[ 17 ] = 4352;
	          }
	          else if( Trajectory.isBallUnderTrajectoryControl() )
	          {
	            player[ 17 ] = 264;
	          }
	          else {
							if( player[ 36 ] < 5 )
							{
							   player[ 17 ] = 257;
								// Adding 128 and masking to 0xff reverses a 256-step angle: facing
								// 200 gives 72. The target is the ball position nudged toward that
								// reversed direction.
								int dir = ( player[ 14 ] + 128 ) & 0xff;

								 player[ 15 ] = m_ballStorage[ 0 ] + ( ( ( DDMath.sin( dir ) << 1 ) >> 16 ) );
								 player[ 16 ] = m_ballStorage[ 1 ] + ( ( ( DDMath.cos( dir ) << 1 ) >> 16 ) );

							}
							else
								player[ 17 ] = 260;
						}

	          int lastTouch[] = ballGetLastTouchPlayer();

	          if( GameLogic.m_controller[ team ].m_microGame.inProgress() && GameLogic.m_controller[ team ].m_microGame.m_type == 0 )
	          {
	            if( player[ 36 ] > 4 )
	            {
	              GameLogic.m_controller[ team ].m_hcpSprint = true;
	              GameLogic.m_controller[ team ].m_microGame.updateTimeAllowed( GameLogic.setMicroGameLength( 0, lastTouch[ 42 ] ) );
	            }
	            else{
	              GameLogic.m_controller[ team ].m_hcpSprint = false;
	            }

	            // The microgame is cancelled only in its state 2, and only when this player lacks
	            // bit 0x800 or the last toucher is on this team.
	            if( ( ( ( player[ 6 ] & 0x800 ) == 0 ) || lastTouch[ 12/*PLAYER_TEAM*/ ] == team )
	                && GameLogic.m_controller[ team ].m_microGame.m_state == 2 ) // last touched by human
	            {
	              GameLogic.m_controller[ team ].m_microGame.cancelMicroGame();
	              ballSetDribbleDirection( lastTouch[ 14 ] );
	              lastTouch[ 21 ] = lastTouch[ 14 ];
	              lastTouch[ 17 ] |= 0x200;
	            }
	          }

	          if( GameLogic.m_controller[ team ].m_hcpSprint ){//sprint
	            player[ 17 ] |= 0x200;
	            // Sprint raises the speed to at least 180 and never lowers a faster speed.
	            player[ 23 ] = DDMath.max( player[ 23 ], 180 ); // force player to top speed
	          }
	          else{
	            player[ 17 ] &= ~0x200;
	          }
	    }
	    else {
	      player[ 17 ] &= ~0x200;
	    }
	    playerSelectMovementAnimation( player );
	  }
	}
}
return bNeedToRun;
}

public static final boolean playerUpdateStateTackled( int player[], int team) {

player[ 30 ]--;

// The counter drops twice per call, so this action-frame test sees the value between the two
// decrements.
if( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) ){
	objectResetVelocity( player );
}
if( --player[ 30 ] <= 0 ) playerSetState( player, 0, 0, player[ 29 ] );

return( true );
}

public static final boolean playerUpdateStateGoalKick(int[] player, int team) {

player[ 17 ] = 68;

if( ( player[ 6 ] & 0x20 ) != 0 ){

  // The player index is shifted left one bit and the team goes in the low bit, so team must be 0
  // or 1. For example, player[9] 5 with team 1 stores 11.
  m_ballStorage[ 10 ] = ( ( player[ 9 ] << 1 ) ) |  team;
	if ( GameLogic.m_controller[ team ].m_passBall && !GameLogic.m_controller[ team ].m_longGoalKick ){
		if( player[ 32 ] != -1 )
		{
			AnimatePass( player, m_playerStorage[ team ][ (int)player[ 32 ] ], 1, 2 );
		}
		GameLogic.m_controller[ team ].m_passBall = false;
	}
	else if ( GameLogic.m_controller[ team ].m_passBall && GameLogic.m_controller[ team ].m_longGoalKick ) {

		if( player[ 33 ] != -1 ) {
			AnimatePass( player, m_playerStorage[ team ][ (int)player[ 33 ] ], 65536, 2 );
    }
		GameLogic.m_controller[ team ].m_longGoalKick = false;
  }
	else  {
		Clearance( player, team, 1 );
		playerSetState( player, 0, 0, 26 );

		GameLogic.setState( 2, -1, -1, -1 );
  }
}

return( true );
}
public static final boolean playerUpdateStateWaitShortPassFromGoal( int player[], int team ) {

  if( ballIsInAPass() ){
      playerSetState( player, 0, 0, 0 );
  }
return( false );
}

public static final boolean playerUpdateStateWaitShortPassFromThrowIn( int[] player, int team )
{
  if( ballIsInAPass() ){
      playerSetState( player, 0, 0, 0 );
  }
  return( false );
}

public static boolean playerUpdateStateWaitLongPassFromGoalKick( int[] player, int team )
{
  // Leaving this state does not return early, so the speed and flags set below still apply on this
  // frame.
  if ( GameLogic.m_matchState != 17 && GameLogic.m_matchState != 14 &&
       GameLogic.m_matchState != 10
      && ( m_ballStorage[ 6 ] & 4 ) != 0
       )
    playerSetState( player, 0, 0, 0 );
  player[ 17 ]  = 8193;
  player[ 23 ] = 180;

  if( playerMoveTargetReached( player ) )
  {
    playerStopRunning( player );
    player[ 22 ] = player[ 35 ];
    playerSetAnimation( player, 0 );
  }
  return( false );
}
public static final boolean playerUpdateStateCornerKick( int player[], int team) {
	player[ 17 ] = 4;

  if( ( player[ 6 ] & 0x20 ) != 0 ){
  ballSetLastTouchPlayer( player );

    if ( GameLogic.m_controller[ team ].m_passFromFreeKickByAI ){
      // With r in 0..99, the split is 29% for 4 (71..99), 30% for 2 (41..70) and 41% for 1
      // (0..40).
      int r = DDMath.getPositiveRandom() % 100;
      if ( r > 70 )
        r = 4;
      else if ( r > 40  )
        r = 2;
      else
        r = 1;

      AnimatePass( player,  m_playerStorage[ team ][ (int)player[ 32 ] ], r, 2 );
        GameLogic.m_controller[ team ].m_passFromFreeKickByAI = false;
    }
    else{

      if ( GameLogic.m_controller[ team ].m_passBall ) {
        int[] passTarget;

        passTarget = GameLogic.setPieceGetCurrentTarget();
        if( passTarget == null )
          passTarget = GameLogic.nearestPlayerData( GameLogic.m_setPieceTargetObject, team, 0, player, null );

        AnimatePass( player, passTarget, GameLogic.getSetPiecePassFlags() | 1<<5, 2 );
      }
    }
    if( GameLogic.m_possession != GameLogic.getPlayerTeam() ){
      TouchscreenController.m_hideBButton = true;
      TouchscreenController.m_hideBButtonTime = System.currentTimeMillis();
    }
    GameLogic.setState( 2, -1, -1, -1 );
  }

return( true );
}
public static final boolean playerUpdateStateInWall( int player[], int team) {

boolean bNeedToRun = false;

if( GameLogic.m_matchState == 2 ){
    playerSetState( player, 0, 0, 0 );
}
else{

	player[ 17 ] = 1;

	if( playerMoveTargetReached( player ) )
	{
	  playerStopRunning( player );
	  player[ 22 ] = player[ 35 ];
	}
}
return( bNeedToRun );
}

public static boolean playerUpdateStatePassOrShoot( int player[], int team ) {
	boolean bNeedToRun = true;
	  player[ 17 ] = 1;

	  player[ 15 ] = m_ballStorage[ 0 ];
	  player[ 16 ] = m_ballStorage[ 1 ];

	  // point just behind the player
	  int x = player[ 0 ] + ( ( DDMath.sin( ( player[ 22 ] + 128 ) & 0xff ) * 256 ) >> 16  );
	  int y = player[ 1 ] + ( ( DDMath.cos( ( player[ 22 ] + 128 ) & 0xff ) * 256 ) >> 16 );
	  int z = 0;

	  if( ballIsCloseEnoughToPlayerForAssumedCollision( player, x, y, z ) )
	  {
	    m_ballStorage[ 10 ] = ( ( player[ 9 ] << 1 ) ) |  team;

	    if ( GameLogic.m_controller[ team ].m_shootBall )
	    {
	    	AnimateShot( player );
	      GameLogic.m_controller[ team ].m_shootBall = false;
        GameLogic.m_setPieceShotType = true;
	    }
	    else{
      if ( GameLogic.m_controller[ team ].m_passFromFreeKickByAI )  {
				int r = DDMath.getPositiveRandom() % 100;
				if ( r > 70 )
					r = 4;
				else if ( r > 40  )
					r = 2;
				else
					r = 1;

				AnimatePass( player,  m_playerStorage[ team ][ (int)player[ 32 ] ], r, 2 );
         GameLogic.m_controller[ team ].m_passFromFreeKickByAI = false;
      }
      else{
        if ( GameLogic.m_controller[ team ].m_passBall )
        {
    	   int[] passTarget;

        passTarget = GameLogic.setPieceGetCurrentTarget();
        if( passTarget == null )
          passTarget = GameLogic.nearestPlayerData( GameLogic.m_setPieceTargetObject, team, 0, player, null );
		    AnimatePass( player, passTarget, GameLogic.getSetPiecePassFlags(), 2 );

        }
      }
	    }
		    GameLogic.setState( 2, -1, -1, -1 );
	  }
	  return (  bNeedToRun );
}

public static final boolean playerUpdateStateDefendSetPiece( int player[], int team )
{
  boolean bNeedToRun = false;
  player[ 23 ] = 42;
  player[ 17 ] = 10241;

  // Side value 3 adds flag 0x20 and holds the facing at player[35].
  if( player[ 60 ] == 3 )
  {
    player[ 17 ] |= 0x20;
    player[ 22 ] = player[ 35 ];
  }

  if( playerMoveTargetReached( player ))
  {
    playerStopRunning( player );
    playerSetAnimation( player, 0 );

    if( GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6 )
    {
      player[ 22 ] = player[ 35 ] ;

      if( ( GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6 ) &&
          --player[ 59 ] <= 0 )
        {
          // The timer reloads to between half a second and six and a half seconds of frames; at 30
          // fps that is 15 to 194. m_inGameFrameRate must be positive, or the modulo throws.
          player[ 59 ] =  ( GameImpl.m_inGameFrameRate/2 ) +
              ( DDMath.getPositiveRandom() % ( GameImpl.m_inGameFrameRate*6 ) );

            // alternate between the two sides
            if( player[ 60 ] == 0 )
            {
              player[ 60 ] = 1;
              playerSetAnimation( player, 29 );
            }
          else if( player[ 60 ] == 1 )
            {
              player[ 60 ] = 0;
              playerSetAnimation( player, 30 );
            }

            // The table maps 1, 2 and 3 to themselves and 0 to 0, so player[60] must stay within
            // 0..3.
            int[] movetype = new int[4];
            movetype[1] = 1;
            movetype[2] = 2;
            movetype[3] = 3;
            calculateMovePositionToSideOfPlayer( player, movetype[ player[ 60 ] ], 2 );

        }
    }
    else if( teamGetPitchSide( team ) == 1 ){
      // On pitch side 1 the y value falls in 28927..32015, and otherwise in 0..3088. The x value
      // is the same 12311 that is subtracted to centre the ball further down.
      playerSetState( player, 12311, 32015 - ( DDMath.getPositiveRandom() % 3089 ), 1 );
      player[ 29 ] = 0;
    }
    else{
      playerSetState( player, 12311, ( DDMath.getPositiveRandom() % 3089 ), 1 );
      player[ 29 ] = 0;
    }
  }

  return( bNeedToRun );
}

public static boolean playerUpdateStateOverlappingRun( int player[], int team )
{
  player[ 17 ] = 1;
  playerSelectMovementAnimation( player );

  if( playerMoveTargetReached( player ))
  {
    playerStopRunning( player );
    playerSetState( player, 0, 0, player[ 29 ] );
  }

  if( GameLogic.m_possession != team )
  {
    playerSetState( player, 0, 0, 71 );
  }
  return( false );
}

public static final boolean playerUpdateStateThrowIn( int player[], int team )
{
  player[ 30 ]--;

  // The default aim is the point (12311, 16007), replaced by the pass target when there is one.
  int angle = DDMath.calcAngle( player[ 0 ], player[ 1 ],  12311, 16007 );

  if( getPassTarget( player ) != null )
  {
    angle = DDMath.calcAngle( player, getPassTarget( player ) );
  }

  if( player[ 0 ] < 12311)
  {
    DDMath.restrictRange( angle, 32, 96 );
  }
  else  {
    DDMath.restrictRange( angle, 160, 224 );
  }

  player[ 22 ] = angle;
  player[ 21 ] = angle;

  // On the action frame the hold flags are cleared before the pass. Because the hold test below
  // uses a strict greater-than, the ball is not pinned again after passBall.
  if( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) )
  {
    player[ 6 ] &= ~( 0x100 );
    m_ballStorage[ 6 ] &= ~( 0x2000 );

    // Slot 32 is preferred and slot 33 is the fallback. If both are -1, the array index throws.
    int i = player[ 32 ] != -1 ? (int)player[ 32 ] : (int)player[ 33 ];
    int receiver[] = m_playerStorage[ team ] [i];

    passBall( m_ballStorage, receiver, 8196 );
    playerSetState( receiver, 0, 0, 10 );
  }

  // ball held in the hands until the throw
  if( player[ 30 ] > GameRender.animationGetActionTime( player[ 63 ] ) )
  {
    player[ 6 ] |= 0x100;
    m_ballStorage[ 6 ] |= 0x2000;

    m_ballStorage[ 0 ] = player[ 0 ];
    m_ballStorage[ 1 ] = player[ 1 ];
    m_ballStorage[ 2 ] = 486;
    m_ballStorage[ 5 ] = 0;
  }

  if( player[ 30 ] == 0 )
  {
    playerSetState( player, 0, 0, player[ 29 ] );
  }

  return( false );
}

public static final boolean playerUpdateStateWaitToTakeKickOff( int[] player, int  team )
{
  player[ 22 ] = player[ 35 ];
  player[ 3 ] = 0;
  player[ 4 ] = 0;
  player[ 17 ] = 0;
  return( false );
}

public static final boolean playerUpdateStateGoalkeeperFormation( int player[], int  team )
{

boolean bNeedsToRun = false;

if ( GameLogic.m_gameMode == 3 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ) {
  playerStopRunning( player );
  playerSetAnimation( player, 5 );
}
else {
	playerRunToFormationPosition( player );
	player[ 17 ] |= 0x40;
	if( GameLogic.m_matchState == 8 )
	{
		playerRunUsingPreciseTarget( player );
	}

	if( !playerMoveTargetReached( player ) && ballIsInTheGoal() == false && GameLogic.m_matchState != 2 && GameLogic.m_matchState != 8 ){
	  playerSetAnimation( player, 16 );
	  playerRunAtSetSpeed( player, 180 );
	}
	else
	{
		// Once the target is reached, the keeper keeps running until player[30] counts down to
		// zero, and then idles.
		if( playerMoveTargetReached( player ))
    	{
			if( --player[ 30 ] <= 0 ){
				playerSetAnimation( player, 5 );

				playerStopRunning( player );
			}
			else
				playerRunAtSetSpeed( player, 180 );
		}
		else	{ // run towards the formation position
              // Away from the target the countdown reloads to a quarter second of frames, for
              // example 7 at 30 fps.
              player[ 30 ] = GameImpl.m_inGameFrameRate/4;
		if     ( player[ 63 ] != 64 )
		playerSetAnimation( player, 64 );

			playerRunAtSetSpeed( player, 180 );
		}
	}
}

player[ 22 ] = player[ 21 ] = player[ 35 ];
GameFormation.keeperUpdateLevel1( team, player );


if( GameLogic.m_matchPeriod != 4 )
	GameFormation.keeperUpdateLevel2( team, player );

// The keeper claims the ball when bit 0x20 is set and the ball is loose or last touched by the
// other team.
if( ( player[ 6 ] & 0x20 ) != 0 && ( ballGetLastTouchPlayerTeam() != team  || ballIsPossessed() == false  )  )
{
	boolean ballinArea = false;
	int x = m_ballStorage[ 0 ] - 12311;
	int y = ( m_ballStorage[ 1 ] );
	// ball inside either goal area
	if( x > -5670 && x < 5670 &&
			(( y > 0 && y < 4633 ) || (  y >  27382 && y <  32015 ) ) )
	{
		ballinArea = true;
	}

	teamSetPossession( player,  m_teamStorage[ team ], team );

	if( ballinArea )
	{
		m_playerWithBall = player;
		playerSetState( player, 0, 0, 29 );
	}
	else
		 Clearance( player, player[ 12/*PLAYER_TEAM*/ ], 1 );
}
return( bNeedsToRun );
}
public static final boolean playerUpdateStateGoalkeeperRushDribbler( int player[], int team )
{

boolean bNeedsToRun = false;

boolean ballinArea = GameLogic.isObjectIn18YardBox( m_ballStorage, teamGetPitchSide( team ) );

if( GameLogic.m_possession != team && GameLogic.m_matchState == 2 && ballinArea )
{
	// Rushing continues only while player[36] is 3 or more. Below that the keeper moves to state
	// 28.
	if( player[ 36 ] < 3 ){
		playerSetState( player, 0, 0, 28 );
	}
	else{
  player[ 17 ] = 68;
	player[ 22 ] = player[ 21 ] = player[ 35 ];
	}
}
else
	playerSetState( player, 0, 0, 26  );
return( bNeedsToRun );
}

public static final boolean playerUpdateStateGoalkeeperDiveAtPlayersFeet( int player[], int team )
{
boolean bNeedsToRun = true;
// The catch is tested only on the action frame, at a point 256 units ahead along the facing.
if( player[ 30 ] ==  GameRender.animationGetActionTime( player[ 63 ] ) )
{
	int hoff=256;
    int x = player[ 0 ] + ( ( DDMath.sin( player[ 22 ] ) * hoff ) >> 16 );
		int y = player[ 1 ] + ( ( DDMath.cos( player[ 22 ] ) * hoff  ) >> 16 );

int z = player[ 2 ];
	if( ballIsCloseEnoughToPlayerForAssumedCollision( player, x, y, z  ) )
	{
		teamSetPossession( player, m_teamStorage[ team ], team );

		ballSetAtPlayersFeet( player );

		objectResetVelocity( m_ballStorage  );

		ballSetDrawnWithinFrame( player, true );


		ballSetCollision( false );

		// Both controllers lose their control player once the keeper holds the ball.
		GameLogic.m_controller[0].setControlPlayer( null );
		GameLogic.m_controller[1].setControlPlayer( null );

	}
}

// slow the dive down after the action frame
if( player[ 30 ] < GameRender.animationGetActionTime( player[ 63 ] ) ) {
  // Each frame scales velocity by 200/256, about 78%: 1000 becomes 781.
  player[ 3 ] = ( player[ 3 ] * 200  ) >> 8 ;
  player[ 4 ] = ( player[ 4 ] * 200  ) >> 8 ;
}

if( --player[ 30 ] <= 0 )
{
	objectResetVelocity( player );

	// This is an identity check, so state 29 follows only if this keeper array is the last
	// toucher.
	if( ballIsPossessed() && player == ballGetLastTouchPlayer() ){
		playerSetState( player, 0, 0, 29 );
	}
	else
	  playerSetState( player, 0, 0, 26 );
}
return bNeedsToRun ;
}

public static final boolean playerUpdateStateGoalkeeperHandKickWait( int player[], int team )
{
GameLogic.m_setPieceTaker = player;

m_ballStorage[ 5 ] = 0;

// snap the facing direction to one of eight directions
int dir = ( ( ( player[ 22 ]+ 16 )  ) & 0x00E0 ) >> 5;
dir = dir << 5;



m_ballStorage[ 0 ] = player[ 0 ] + ( ( DDMath.sin( dir ) * player[ 7 ] ) >> 16 );
m_ballStorage[ 1 ] = player[ 1 ] + ( ( DDMath.cos( dir ) * player[ 7 ]  ) >> 16 );

m_ballStorage[ 2 ] = 358;

m_ballStorage[ 5 ] = 0;


player[ 30 ]--;

if( player[ 30 ] <= 0 ) {
  if ( ( GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 6 ) || GameLogic.m_matchState == 14 ){
  	player[ 17 ] = 65;
  	if( playerMoveTargetReached( player ) ){
  		if(GameLogic.m_matchState != 14 )
  			GameLogic.setState( 14, -1, 2, -1 );
  	}
	else{
	    if ( player[ 63 ] != 11 ){

	   	  ballSetDrawnWithinFrame( player, true );
	      playerSetAnimation( player,  11 );
	    }
	}
  }
}
else if ( player[ 63 ] != 56 )
    playerSetAnimation( player, 56 );

// The through button jumps every player to position and is consumed, so it fires once.
if ( GameLogic.m_controller[team].m_buttonThrough ){
	GameFormation.jumpPlayersToTheirPositions();
	GameLogic.m_controller[team].m_buttonThrough  = false;
}

return false;
}
public static final boolean playerUpdateStateGoalkeeperThrowBallOut ( int player[], int team ){

  int targetteam = team;

  // In game mode 2, team 1's fallback target is searched on team 0. The slot 32 target is still
  // taken from the keeper's own team.
  if ( GameLogic.m_gameMode == 2 && team == 1 )
    targetteam = 0;

	int target[];

	if( player[ 32 ] != -1 ) {
	  target = m_playerStorage[ team ][ player[ 32 ] ];
		player[ 22 ] = DDMath.atan( target[ 0 ] - player[ 0 ], target[ 1 ]  - player[ 1 ] ) & 0xff;
	}
	else if( ( target = GameLogic.nearestPlayerData( player, targetteam,0) ) != null ) {

		player[ 22 ] = DDMath.atan( target[ 0 ] - player[ 0 ], target[ 1 ]  - player[ 1 ]  ) & 0xff;
    DDDebug.msg("PASSING: error, no short pass target for the keeper to throw to");
  }
  else
      return false;

	player[ 30 ]--;

	if( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) ) {

		ballSetLastTouchPlayer( player );
		ballSetCollision( true );
		ballSetDrawnWithinFrame( player, false );

		// The x offset evaluates to zero, so only y is offset, by 140 along cos(player[14]).
		m_ballStorage[ 0 ] = player[ 0 ] + ( (( 0 << 1 ) ) >> 16 );
		m_ballStorage[ 1 ] = player[ 1 ] + ( ( DDMath.cos( player[ 14 ]  ) * 140 ) >> 16 );
		m_ballStorage[ 2 ] = player[ 2 ] + 460;

		passBall( m_ballStorage, target, 1 );

		playerSetState( target, 0, 0, 10 );
		GameLogic.setState( 2, -1, -1, -1 );


		GameLogic.m_controller[team].resetAllActions();
		GameLogic.interruptContinueMatchTimer();

	}
	else
		if( player[ 30 ] > GameRender.animationGetActionTime( player[ 63 ] ) )
		{

			ballSetDrawnWithinFrame( player, true );
		}

	if( player[ 30 ] <= 0 )
		playerSetState( player, 0,0,player[ 29 ] );

	return false;
}

public static final boolean playerUpdateStateGoalkeeperDropKick( int player[], int team ){
	int target[];

	if( player[ 33 ] != -1 ) {

		// team^1 swaps 0 and 1, so team must be 0 or 1.
		if ( GameLogic.m_gameMode == 2 && team == 1 )
      target = m_playerStorage[ team^1 ][ player[ 33 ] ];
    else
      target = m_playerStorage[ team ][ player[ 33 ] ];
  }
	else{
	  DDDebug.msg("PASSING: error, no long pass target for the keeper to throw to");
	  return false;
  }

	player[ 22 ] = player[ 14 ] ;

	player[ 30 ]--;

	if( player[ 30 ] == GameRender.animationGetActionTime( player[ 63 ] ) ) {

		ballSetLastTouchPlayer( player );
		ballSetDrawnWithinFrame( player, false );
		ballSetCollision( true );

		m_ballStorage[ 0 ] = player[ 0 ] + ( ( 0 ) >> 16 );
		// The x offset is zero, and y is offset by 409 along cos(player[14]) with the ball 204
		// above the keeper.
		m_ballStorage[ 1 ] = player[ 1 ] + ( ( DDMath.cos( player[ 14 ]  ) * 409 ) >> 16 );

		m_ballStorage[ 2 ] = player[ 2 ] + 204;

		passBall( m_ballStorage, target, 1024 );

		playerSetState( target, 0, 0, 10 );
		GameLogic.m_controller[team].resetAllActions();
    GameLogic.setState( 2, -1, -1, -1 );
	}
	else
	if( player[ 30 ] > GameRender.animationGetActionTime( player[ 63 ] ) )
	{
		ballSetDrawnWithinFrame( player, true );
	}

	if( player[ 30 ] <= 0 )
			playerSetState( player, 0,0,player[ 29 ] );

	return false;
}


}
