/*
 * Runs a timed marker minigame in which a marker bounces between 0 and TOTAL_MARKER_RANGE across
 * up to six coloured zones, and the zone under the marker when input arrives decides the result. A
 * game is armed with init and stepped by each call to update, which advances the timer and moves
 * the marker through updateMarker. When time runs out, update calls cancelMicroGame instead.
 * setMark stops the game, and getResult, getMarkerZone and the distance queries then read it. Zone
 * data lives in the public m_zonePositions array, which getMarkerRanges hands out directly; within
 * this class only the clamp in update writes it. The pass helpers at the end convert between
 * marker positions and pass distance or height and use no game state.
 */
package com.ea.game;

public class MicroGame
{
  /**
   * Horizontal ball-to-player distance from DDMath.calcHorizontalDist beyond which a pass game
   * waits in STATE_DELAY_INPUT_WHILST_OFFSCREEN instead of accepting input.
   */
  public static final int MICROGAME_OFF_SCREEN_PLAYER_DIST	=	3840;

  /**
   * Lifecycle states held in m_state; getResult and inProgress treat each one differently, and
   * only STATE_WAITING_INPUT advances the timer and marker.
   */
  public static final int STATE_FINISHED							=		0;
  public static final int STATE_WAITING_INPUT					=		1;
  public static final int STATE_WAITING_TIMED_OUT			=		2;
  public static final int STATE_PAUSED								=		3;
  public static final int STATE_DELAY_INPUT_WHILST_OFFSCREEN = 4;

  /**
   * Values from getResult; RESULT_PENDING means the game has been neither marked nor timed out.
   */
  public static final int RESULT_PENDING 					= 			0;
  public static final int RESULT_BAD 							=				1;
  public static final int RESULT_GOOD							=				2;
  public static final int RESULT_DODGY						= 			3;

  /**
   * Offsets inside one zone's three-int record in m_zonePositions; ZONE_STORAGE is the record
   * stride, so zone i's end is at i * 3 + 1.
   */
  public static final int ZONE_START							=				0;
  public static final int ZONE_END								=				1;
  public static final int ZONE_COLOUR							=				2;
  public static final int ZONE_STORAGE						=				3;

  /**
   * Zone colours stored at ZONE_COLOUR; red is 0, the same value getMarkerZone returns when the
   * marker lies in no zone, so both score RESULT_BAD.
   */
  public static final int ZONE_COLOUR_RED					=				0;
  public static final int ZONE_COLOUR_GREEN				=				1;
  public static final int ZONE_COLOUR_ORANGE			=				2;

  /**
   * Upper bound of marker travel and of every zone value after update clamps them; also the
   * starting "nothing closer" value in the distance queries.
   */
  public static final int TOTAL_MARKER_RANGE			=				100;
  public static final int MICROGAME_SHOOT_AIM_ZONE_RANGE = 45;
  public static final int MICROGAME_TACKLE_AIM_ZONE_RANGE = 74;
  /**
   * Each max width is its aim-zone range plus one: 45 + 1 and 74 + 1.
   */
  public static final int MICROGAME_MAX_SHOOT_AIM_ZONE_WIDTH							= 46;
  public static final int MICROGAME_MIN_SHOOT_AIM_ZONE_WIDTH							= 1;
  public static final int MICROGAME_MAX_TACKLE_AIM_ZONE_WIDTH							= 75;
  public static final int MICROGAME_MIN_TACKLE_AIM_ZONE_WIDTH							= 1;

  // For tweaking
  public static final int MICROGAME_CURVE_OFFSET = (2 * 70 * 25);

  /**
   * Capacity of m_zonePositions in zones; init's zone count must not exceed it, because the loops
   * read m_numZones * ZONE_STORAGE entries of an 18-entry array.
   */
  public static final int MICROGAME_MAX_NUM_AIM_ZONES			= 6;

  /**
   * Bit ORed into getDistToGreenZone's result for shots; 0x400 is 1024, above any distance up to
   * 100, so the low bits still carry the distance.
   */
  public static final int FLAG_OVER_BAR										= 0x400;
  public static final int MICROGAME_MAX_TACKLE_DISTANCE		= 0x400;

  private static final int MOTION_CONTROL_SENSITIVITY = 2;

  /**
   * Record of the player who owns the game; index 12 picks the GameLogic controller whose joystick
   * bits are cleared on cancel. Set to null by cancelMicroGame, after which an off-screen wait can
   * no longer resolve.
   */
  public int[] m_playerUsingMicroGame;

  /**
   * Kept within 0 to 100 by updateMarker's clamps, while setAIResult writes it directly without
   * clamping.
   */
  public int m_markerPosition;
  public int m_type;
  public int m_state;
  public int m_numZones;
  public int m_stat;
  /**
   * Time budget in the same units that update adds to m_cumulativeDuration: milliseconds from
   * System.currentTimeMillis, or fixed 5-unit steps when the menu match type is 4.
   */
  private long m_maximumDuration;
  private long m_currentFrameDuration;
  private long m_cumulativeDuration;
  /**
   * Wall-clock time of the last timer sample; reset whenever timing restarts so time spent off
   * screen is not charged to the budget.
   */
  private long m_timerLastFrame;
  /**
   * Sweep direction; flipped only when a step overshoots an end.
   */
  private boolean m_markerPositionIncreasing;

  public static final int TYPE_TACKLE = 0;
  public static final int TYPE_SHOOT = 1;
  public static final int TYPE_PENALTY_SHOT = 2;
  public static final int TYPE_PASS = 3;

  /**
   * Zone i occupies entries i * 3 to i * 3 + 2 as start, end and colour; start and end are
   * inclusive marker positions.
   */
  public int[] m_zonePositions;

  //--------------------------------------------------------------------------------------------------------------------
  public MicroGame()
  {
     // Until init runs, inProgress is false and getResult gives RESULT_BAD, since the state is
     // finished and no zones are counted.
     setState( STATE_FINISHED );

     m_type = -1;

     // 6 zones times 3 ints gives 18 entries, allocated once and reused by every init.
     final int arraySize = ( MICROGAME_MAX_NUM_AIM_ZONES * ZONE_STORAGE );

     m_zonePositions = new int[ arraySize ];
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void init( int[] playerreference, int nummarkerranges, int maximumduration, int type, int stat )
  {
     // Keeps the caller's array reference; nummarkerranges sets how many leading zone records the
     // queries read.
     m_playerUsingMicroGame = playerreference;
     m_numZones	= nummarkerranges;
     m_maximumDuration	= maximumduration;
     m_type = type;
     m_stat = stat;


     // Arming restarts timing from now with an upward sweep; the type-specific code below may then
     // change the direction and the state.
     setState( STATE_WAITING_INPUT );

     // Now set the timer
     m_timerLastFrame = System.currentTimeMillis();
     m_currentFrameDuration = 0;
     m_cumulativeDuration = 0;
     m_markerPositionIncreasing = true;

    if( m_type == MicroGame.TYPE_PASS )
    {
      // A pass sweeps up once from 0; if the ball is more than 3840 from the player, input is held
      // until update sees them come within range.
      m_markerPosition = 0;
        if( m_playerUsingMicroGame != null
         && DDMath.calcHorizontalDist( GameAI.m_ballStorage, m_playerUsingMicroGame ) > MICROGAME_OFF_SCREEN_PLAYER_DIST )
        {
          setState( STATE_DELAY_INPUT_WHILST_OFFSCREEN );
        }
    }
    else
    {
      // Other types start near a random end and head inward: rand 0 to 49 gives 0 to 24 rising,
      // and 50 to 99 gives 75 to 99 falling, e.g. 63 gives 75 + 13 = 88 moving down.
      int rand = DDMath.getPositiveRandom() % 100;
      if( rand < 50)
      {
        m_markerPosition = ( rand % 25 );
      }
      else
      {
        m_markerPosition = 75 + ( rand % 25 );
        m_markerPositionIncreasing = false;
      }
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void updateTimeAllowed( int maximumduration )
  {
     // Replaces the budget and restarts counting from now, discarding time already used; state and
     // marker are untouched.
     m_maximumDuration = maximumduration;

     // Now set the timer
     m_timerLastFrame = System.currentTimeMillis();
     m_currentFrameDuration = 0;
     m_cumulativeDuration = 0;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void update()
  {
     if(m_playerUsingMicroGame != null)
     {
        // Reads indices 12 and 9 of the player record only for this debug message.
        DDDebug.msg("player whom instantiated it:   "+"team "+m_playerUsingMicroGame[12]+"  playerid :"+ "" + m_playerUsingMicroGame[9]);
     }

     // Clamp the marker ranges
     for( int i = 0; i < (m_numZones*ZONE_STORAGE) ; i++ )
    {
      // Clamps every start, end and colour entry of the active zones to 0..100, leaving colours 0
      // to 2 unchanged; it runs on every update in any state, so bounds written from outside are
      // corrected before the next query.
      m_zonePositions[ i ] = DDMath.max( m_zonePositions[ i ], 0 );
      m_zonePositions[ i ] = DDMath.min( m_zonePositions[ i ], TOTAL_MARKER_RANGE );
    }

     if( m_state == STATE_WAITING_INPUT )
     {
        // With menu match type 4 each update counts as 5 units regardless of real time, e.g. a
        // budget of 1000 lasts 200 updates.
        if ( XMLMenuSystem.m_menuMatchType == 4 )
        {
           // Advance by a fixed step instead of the real elapsed time
           m_currentFrameDuration = 5;
           m_cumulativeDuration += m_currentFrameDuration;
        }
        else
        {
          // Measures the time since the previous sample and then re-samples, so each millisecond
          // is counted once.
          m_currentFrameDuration = System.currentTimeMillis() - m_timerLastFrame;
          m_cumulativeDuration += m_currentFrameDuration;
          m_timerLastFrame = System.currentTimeMillis();
        }

        // Time only decides the timeout; the marker moves a fixed step per update, not per
        // millisecond. Reaching the budget cancels before the marker moves on that update.
        if ( m_cumulativeDuration >= m_maximumDuration )
        {
           // Have reached the maximum
           cancelMicroGame();
        }
        else
        {
           updateMarker();
        }
     }

    // Checked after the input branch, so a game released here starts moving on the next update;
    // resetting m_timerLastFrame keeps the off-screen wait out of the budget. With a null player
    // the game stays in this state.
    if( m_state == STATE_DELAY_INPUT_WHILST_OFFSCREEN
     && m_playerUsingMicroGame != null
     && DDMath.calcHorizontalDist( GameAI.m_ballStorage, m_playerUsingMicroGame ) <= MICROGAME_OFF_SCREEN_PLAYER_DIST )
    {
      m_timerLastFrame = System.currentTimeMillis();
      setState( STATE_WAITING_INPUT );
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  private void updateMarker()
  {
     // The step per update is 5 at 24 fps and 8 otherwise, and the marker reverses only when a
     // step overshoots, e.g. rising at 8 from 96 gives 104, which is clamped to 100 and turned
     // down.
     if( m_markerPositionIncreasing )
    {
        if( GameImpl.m_inGameFrameRate == 24 )
        {
          m_markerPosition += MicroGameConstants.PERCENT_PER_FRAME_AT_24_FPS;
        }
        else
        {
          m_markerPosition += MicroGameConstants.PERCENT_PER_FRAME_AT_12_FPS;
        }

        if ( m_markerPosition > 100 )
        {
          m_markerPosition = 100;
          m_markerPositionIncreasing = ! m_markerPositionIncreasing;
          // A pass gets a single upward sweep: overshooting 100 times it out instead of bouncing
          // back.
          if( m_type == TYPE_PASS )
          {
            cancelMicroGame();
          }
        }
      }
    else
    {
        if( GameImpl.m_inGameFrameRate == 24 )
        {
          m_markerPosition -= MicroGameConstants.PERCENT_PER_FRAME_AT_24_FPS;
        }
        else
        {
          m_markerPosition -= MicroGameConstants.PERCENT_PER_FRAME_AT_12_FPS;
        }

        if( m_markerPosition < 0 )
        {
          m_markerPosition = 0;
          m_markerPositionIncreasing = ! m_markerPositionIncreasing;
        }
      }
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void setAIResult( int result )
  {
     // Reads the second zone's start and end. A good result puts the marker at their midpoint,
     // e.g. 40 and 60 give 50. Any other result puts it 5 above that zone's end.
     if ( result == RESULT_GOOD )
      m_markerPosition = ((m_zonePositions[ZONE_STORAGE+ZONE_START] + m_zonePositions[ZONE_STORAGE+ZONE_END]) >> 1) ;
     else
      m_markerPosition = m_zonePositions[ZONE_STORAGE+ZONE_END] + 5;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void setMark()
  {
     // Marking counts only while accepting input; presses after a timeout, while paused or while
     // off screen leave the state as it is.
     if ( m_state == STATE_WAITING_INPUT )
    {
        setState( STATE_FINISHED );
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void cancelMicroGame()
  {
     // A timed-out game scores RESULT_BAD in getResult, and inProgress turns false.
     setState( STATE_WAITING_TIMED_OUT );

     if( m_playerUsingMicroGame != null)
     {
        // Clears the 0x190 bits of the joystick field on the controller chosen by player record
        // index 12, before the reference is dropped.
        GameLogic.m_controller[ m_playerUsingMicroGame[12] ].m_joystick &= ~0x190;
     }
     m_playerUsingMicroGame = null;
     // Also clears the shared GameLogic.m_lockPassTargetsPlayer on every cancel, whatever the game
     // type.
     GameLogic.m_lockPassTargetsPlayer = null;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public void setState( int state )
  {
     m_state = state;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int getResult()
  {
     // A finished game is scored by the zone colour under the marker; a marker outside every zone
     // falls to red and so gives RESULT_BAD.
     if ( m_state == STATE_FINISHED )
    {
        if ( getMarkerZone() == ZONE_COLOUR_GREEN )
            return RESULT_GOOD;
        else if ( getMarkerZone() == ZONE_COLOUR_ORANGE )
            return RESULT_DODGY;
        else
            return RESULT_BAD;
    }
    else
    {
        // For unfinished games the open states report pending, and any other state, such as timed
        // out, reports bad.
        if ( m_state == STATE_WAITING_INPUT || m_state == STATE_PAUSED || m_state == STATE_DELAY_INPUT_WHILST_OFFSCREEN )
            return RESULT_PENDING;
        else
            return RESULT_BAD;
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  public boolean inProgress()
  {
     // Paused does not count as in progress, though getResult still reports it as pending.
     if ( m_state == STATE_WAITING_INPUT || m_state == STATE_DELAY_INPUT_WHILST_OFFSCREEN )
        return true;
     else
        return false;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int getMarkerZone()
  {
     // Scans zones in index order and returns the colour of the first whose inclusive start..end
     // holds the marker, so with overlapping zones the earlier one wins, e.g. a red zone 0–100
     // followed by a green zone 40–60 always gives red.
     for( int i = 0; i < m_numZones ; i++ )
    {
        if ( m_markerPosition >= m_zonePositions[ (i * ZONE_STORAGE) + ZONE_START ] && m_markerPosition <= m_zonePositions[ (i * ZONE_STORAGE) + ZONE_END ] )
        {
         return m_zonePositions[ (i * ZONE_STORAGE) + ZONE_COLOUR ];
      }
    }
     return 0;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int getDistToGreenZone()
  {
    // Signed distance to the nearest green zone edge: negative when the marker is below the zone
    // (marker minus start), positive when above, e.g. green 40–60 gives -10 at 30 and 10 at 70.
    // Green zones holding the marker are skipped, and with nothing to measure the result stays
    // 100.
    int closest = TOTAL_MARKER_RANGE;
    for( int i = 0; i < m_numZones ; i++ )
    {
      if ( m_zonePositions[ (i * ZONE_STORAGE) + ZONE_COLOUR ]  == ZONE_COLOUR_GREEN )
      {
        if ( m_markerPosition < m_zonePositions[ (i * ZONE_STORAGE) + ZONE_START ] )
        {
          if( DDMath.abs( closest ) > ( m_zonePositions[ (i * ZONE_STORAGE) + ZONE_START ] - m_markerPosition ) )
           closest = m_markerPosition - m_zonePositions[ (i * ZONE_STORAGE) + ZONE_START ];
        }
        else if ( m_markerPosition > m_zonePositions[ (i * ZONE_STORAGE) + ZONE_END ] )
        {
          if( DDMath.abs( closest ) > ( m_markerPosition - m_zonePositions[ (i * ZONE_STORAGE) + ZONE_END ] ) )
            closest = m_markerPosition - m_zonePositions[ (i * ZONE_STORAGE) + ZONE_END ];
        }
      }
    }

    // For shots the distance is unsigned, and a marker between the first zone's end
    // and the second zone's start is flagged as over the bar.
    if(m_type==TYPE_SHOOT)
    {
      closest=DDMath.abs(closest);

      // Example: zone 0 ends at 30 and green zone 1 spans 50–70; a marker at 40 gives -10, then 10
      // after abs, then 10 | 0x400 = 1034.
      if(m_markerPosition>m_zonePositions[ZONE_END] && m_markerPosition<m_zonePositions[ZONE_STORAGE+ZONE_START])
      {
        closest|=FLAG_OVER_BAR;
      }
    }

    return closest;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int getMarkerAccuracy()
  {
     // Unsigned gap to the nearest edge of any zone, whatever its colour, capped at 100; a zone
     // containing the marker adds nothing, so the gap is measured to the nearest zone that does
     // not contain it.
     int closest = TOTAL_MARKER_RANGE;

     for( int i = 0; i < m_numZones ; i++ )
    {
        if ( m_markerPosition < m_zonePositions[ (i * ZONE_STORAGE) + ZONE_START ] )
        {
         if ( ( m_zonePositions[ (i * ZONE_STORAGE) + ZONE_START ] - m_markerPosition ) < closest )
            closest = m_zonePositions[ (i * ZONE_STORAGE) + ZONE_START ] - m_markerPosition;
      }
        if ( m_markerPosition > m_zonePositions[ (i * ZONE_STORAGE) + ZONE_END ] )
        {
         if ( ( m_markerPosition - m_zonePositions[ (i * ZONE_STORAGE) + ZONE_END ] ) < closest )
            closest = m_markerPosition - m_zonePositions[ (i * ZONE_STORAGE) + ZONE_END ];
        }
    }

     return closest;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int calcPassMicrogameDistanceFromPosition( int idealMarkerPos, int markerPos )
  {
    // Maps a marker from 0 up to the ideal point linearly onto 50..100 percent, and anything past
    // the ideal point to 100, e.g. ideal 40 and marker 20 give 20 * 50 / 40 + 50 = 75.
    // idealMarkerPos must be nonzero; calcPassMicrogameIdealPosition never returns below 20.
    return ( markerPos <= idealMarkerPos ? ( ( ( markerPos * PassingConstants.MICROGAME_PASS_DISTANCE_RANGE ) / idealMarkerPos ) + PassingConstants.MICROGAME_PASS_DISTANCE_SCALE_MIN ) : 100 );
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int calcPassMicrogamePositionFromDistance( int idealMarkerPos, int percentage )
  {
    // Inverse of the distance mapping: 75 percent with ideal 40 gives (75 - 50) * 40 / 50 = 20,
    // and anything above 100 returns the ideal point; a percentage below 50 gives a negative
    // position.
    return ( percentage <= 100 ? ( ( ( percentage - PassingConstants.MICROGAME_PASS_DISTANCE_SCALE_MIN ) * idealMarkerPos ) / PassingConstants.MICROGAME_PASS_DISTANCE_RANGE ) : idealMarkerPos );
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int calcPassMicrogameHeightFromPosition( int idealMarkerPos, int markerPos, int passDist )
  {
    // Height is 0 up to the ideal point and then rises linearly to a top of 486 plus (passDist -
    // 5120) * 2 / 256 at marker 100, e.g. passDist 10240 gives a top of 40 + 486 = 526, so ideal
    // 50 and marker 75 give 526 * 25 / 50 = 263. Passes shorter than 5120 lower the top.
    int distHeight = 0;
    if( markerPos > idealMarkerPos )
    {
      int distScaledHeight = ( ( ( passDist - PassingConstants.MICROGAME_PASS_HEIGHT_SCALE_MIN_DISTANCE ) * PassingConstants.MICROGAME_PASS_HEIGHT_SCALE_WITH_DISTANCE ) >> 8 );
      distHeight = ( ( ( distScaledHeight + PassingConstants.MICROGAME_TARGET_HEIGHT_ORANGE )
                      * ( markerPos - idealMarkerPos ) )
                      / ( TOTAL_MARKER_RANGE - idealMarkerPos ) );
    }
    return distHeight;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int calcPassMicrogamePositionFromHeight( int idealMarkerPos, int height, int passDist )
  {
    // Inverse of the height mapping with the same top: height 263, passDist 10240 and ideal 50
    // give 50 + 50 * 263 / 526 = 75. A zero or negative height leaves the marker at the ideal
    // point.
    int markerPos = idealMarkerPos;
    if( height > 0 )
    {
      int distScaledHeight = ( ( ( passDist - PassingConstants.MICROGAME_PASS_HEIGHT_SCALE_MIN_DISTANCE ) * PassingConstants.MICROGAME_PASS_HEIGHT_SCALE_WITH_DISTANCE ) >> 8 );

      markerPos += ( ( ( TOTAL_MARKER_RANGE - idealMarkerPos )
                            * height )
                            / ( distScaledHeight + PassingConstants.MICROGAME_TARGET_HEIGHT_ORANGE ) );
    }
    return markerPos;
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int calcPassMicrogameIdealPosition( int passDistance )
  {
    // Scales pass distance 1280..20480 linearly onto marker 20..80 and clamps outside that range,
    // e.g. 10880 gives 9600 * 60 / 19200 + 20 = 50. Keeping the ideal in 20..80 keeps the
    // divisions by idealMarkerPos and by 100 - idealMarkerPos nonzero.
    int pos = ( ( ( passDistance - PassingConstants.MICROGAME_PASS_IDEAL_POINT_DIST_MIN ) * PassingConstants.MICROGAME_PASS_IDEAL_POINT_POS_RANGE )
                / PassingConstants.MICROGAME_PASS_IDEAL_POINT_DIST_RANGE )
                + PassingConstants.MICROGAME_PASS_IDEAL_POINT_POS_MIN;
    return DDMath.max( DDMath.min( pos, PassingConstants.MICROGAME_PASS_IDEAL_POINT_POS_MAX ), PassingConstants.MICROGAME_PASS_IDEAL_POINT_POS_MIN );
  }

  //--------------------------------------------------------------------------------------------------------------------
  public int[] getMarkerRanges()
  {
     // Returns the live array, not a copy, so writes through it change what every zone query
     // reads.
     return m_zonePositions;
  }
}
