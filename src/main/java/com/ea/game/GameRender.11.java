package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

public class GameRender
{
	public static int m_screenWidth, m_screenHeight;
	private static int m_playfieldHeight;
	public static int m_scrollX;
	public static int m_scrollY;
	public static int m_currentFrame;
	public static int[] pitchProjPos;

	public static SDKString m_hudSdkStringMatchTime;
	private static SDKString m_hudSdkStringTeamScore;
	private static DDImage m_hudTextDDImageScoreTimeBackground;
	private static DDImage m_hudTextDDImageCurrentPlayerBackground;
	private static DDImage m_hudTextDDImageCurrentPlayerCards;
	private static DDImage m_hudTextDDImageCurrentPlayerFatigueBar;
	private static int HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y;
	private static int HUD_TEXT_OVERLAY_TOP_Y;
	private static int hudTextOverlayCurrentPlayerImageY;
	private static int hudTextOverlayCurrentPlayerFatigueY;
	private static int hudTextOverlayBottomY;

	private static short[] m_replayRecordBuffer;
	private static int m_replayRecordOffset;
	private static int m_replayRecordBufferSize;
	private static boolean m_replayRecordEnabled;

	// pairs of x, y per pointer type:
	// 0 = possession pointer, 1 = pass target pointer, 2 = alternate pass target pointer, 3 = be-a-pro pointer
	private static short[] m_hudPointersPositions;
	private static int[] m_hudPointerProjPos;

	private static DDImage m_hudPointersDDImage;
	private static boolean[] m_hudPointersFlashWhite;
	private static DDImage m_hudPointersLinesmanFlag;

	private static int m_beAProColour;

	private static void hudPointerDraw( SDKGraphics g, int pointertype )
	{
		// Two shorts per pointer type, so type 2 reads indices 4 and 5.
		GameRender.m_hudPointerProjPos[ 0 ] = (int) m_hudPointersPositions[ pointertype << 1 ];
		GameRender.m_hudPointerProjPos[ 1 ] = (int) m_hudPointersPositions[ ( pointertype << 1 ) + 1 ];

		int pointerColour = 0;
		switch( pointertype )
		{
			case 0:
				// No possession pointer during a micro game or in match state 17 substate 40.
				if( GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_microGame.inProgress() )
					return;

				if( GameLogic.m_matchState == 17 && GameLogic.m_matchSubState == 40 )
					return;

				// colour of player possession pointer

			if ( GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer != null )
			{
				if( XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 &&
					GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer[ 9 ] == XMLMenuSystem.m_beAProPlayerIndex )
				{
					// The position has already been read from the type 0 slot. From here on, only
					// frame size, clamping, flash state and the player lookup below follow type 3.
					pointertype = 3; // draw green pointer for "BAP" player
					break;
				}

				if( GameLogic.m_possession == GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer[ 12 ] )
					pointerColour = 6; // controlled player's team has the ball
			}

				break;

			// Returns when the possession team's control type is 0, when the opponent has the
			// ball, or when neither the controlled player nor the set-piece taker has a pass
			// target.
			case 1:
				// pass target pointer
				if ( (GameAI.teamGetControlType(GameLogic.m_possession) == 0) || (GameLogic.m_possession != GameLogic.getPlayerTeam()) || (GameAI.getPassTarget(GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer) == null && GameAI.getPassTarget(GameLogic.m_setPieceTaker) == null)) return;

				if( XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 &&
						GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer != null &&
						GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer[ 32 ] == XMLMenuSystem.m_beAProPlayerIndex )
				{
					pointertype = 3; // draw green pointer for "BAP" player
				}

				pointerColour = 3;
				break;

			case 2:
				if( XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 &&
					GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer != null &&
					GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer[ 33 ] == XMLMenuSystem.m_beAProPlayerIndex )
				{
					pointertype = 3; // draw green pointer for "BAP" player
				}

				pointerColour = 2; break;

			case 3:
				// be a pro - show "BAP" player position
				if( GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_microGame.inProgress() )
				{
					return;
				}

				pointerColour = m_beAProColour;
				break;
		}

		boolean performflashingicon = false;

		// Checked after the colour switch but before any drawing: no pointer in game mode 3, in
		// period 4 of mode 1, or in the listed substates of match state 1.
		if( GameLogic.m_gameMode == 3 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ||
			( GameLogic.m_matchState == 1 && ( GameLogic.m_matchSubState == 10 ||
			GameLogic.m_matchSubState == 12 || GameLogic.m_matchSubState == 13 ||
			GameLogic.m_matchSubState == 14 || GameLogic.m_matchSubState == 15 ||
			GameLogic.m_matchSubState == 8 ) ) ) return;

		// Only for a control type 2 team holding the ball. Bit 4 of ball storage element 6 hides
		// the pointer outright.
		if( GameAI.teamGetControlType(GameLogic.m_possession) == 2 && GameLogic.m_possession == GameLogic.getPlayerTeam() )
		{
			if( ( GameAI.m_ballStorage[ 6 ] & 4 ) != 0 )
				return;

			// flash yellow and red if ball is in crossing zone
			if( GameLogic.isBallInCrossingZone( GameAI.teamGetPitchSide(GameLogic.m_possession ) ) &&
			( pointertype == 1 || pointertype == 2 ) )
			{
				performflashingicon = true;
			}

			if( GameLogic.m_matchState != 17 )
			{
				// flash yellow if possession player is pass target
				if (GameLogic.m_controller[GameLogic.m_possession].m_throughBallTargetShort != null && GameLogic.m_controller[GameLogic.m_possession].m_throughBallTargetShort == GameAI.getPassTarget(GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer))
					if (pointertype == 1)
						performflashingicon = true;

				// red if receiver is through ball target
				if (GameLogic.m_controller[GameLogic.m_possession].m_throughBallTargetLong != null && GameLogic.m_controller[GameLogic.m_possession].m_throughBallTargetLong == GameAI.getPassTargetAlternate(GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer))
					if (pointertype == 2)
						performflashingicon = true;
			}
		}

		// Toggles only on odd frames, so a flashing pointer keeps its base colour on even frames
		// and alternates 1 and 4 on odd ones. The toggle state is kept per pointer type across
		// calls.
		if( performflashingicon && ( m_currentFrame & 1 ) != 0 )
		{
			// flash between pointer colour and white
			if( m_hudPointersFlashWhite[ pointertype ] )
			{
				pointerColour = 1;
				m_hudPointersFlashWhite[ pointertype ] = false;
			}
			else
			{
				pointerColour = 4;
				m_hudPointersFlashWhite[ pointertype ] = true;
			}
		}

		// determine if a pass target is offside, and if so, show the linesman flag
		if( ( pointertype == 1 || pointertype == 2 || pointertype == 3 ) && GameLogic.m_possession == GameLogic.getPlayerTeam() )
		{
			int[] target;

			if( pointertype == 3 )
			{
				// be a pro
				target = GameAI.m_playerStorage[ GameLogic.getPlayerTeam() ][ XMLMenuSystem.m_beAProPlayerIndex ];
			}
			else if( pointertype == 1 )
			{
				// get pass target
				target = GameAI.getPassTarget(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer);

				// Outside match state 2, a missing pass target falls back to the set-piece
				// taker's. Short passes get colour 3, others 2.
				if (target == null && GameLogic.m_matchState != 2) // player has no control, so check pass target for set piece taker
                {
					if (GameLogic.m_setPieceTaker != null) {
						target = GameAI.getPassTarget(GameLogic.m_setPieceTaker );
						if (target != null) {
							if( GameLogic.isSetPiecePassTargetAShortPass( GameLogic.setPieceGetCurrentTarget() ) )
                            {
                                pointerColour = 3;
							}
                            else
                            {
                                pointerColour = 2;
							}

							// Replaces the stored position with the set-piece target's own
							// projection in screen coordinates. The -12/-54 offset below still
							// applies.
							pitchProjectObject(target[0], target[1], target[2]);
							m_hudPointerProjPos[0] = pitchProjPos[0] - m_scrollX;
							m_hudPointerProjPos[1] = pitchProjPos[1] - m_scrollY;
						}
					}
				}
			}
			else
			{
				// get alt pass target
				target = GameAI.getPassTargetAlternate(GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer);
			}

			// For types 1 to 3 with the player's team in possession, no target means no pointer at
			// all.
			if( target == null )
			{
				return;
			}

			// Offside depends on the player's pitch side: side 1 tests below the opponent's
			// offside line, side 0 above it. A target in its own half, game mode 2 or match state
			// 5 never shows offside.
			if( ( GameAI.teamGetPitchSide(GameLogic.getPlayerTeam()) == 1 && target[ 1 ] < GameLogic.m_offsideline[GameLogic.getOpponentTeam()] ) ||
			( GameAI.teamGetPitchSide(GameLogic.getPlayerTeam()) == 0 && target[ 1 ] > GameLogic.m_offsideline[GameLogic.getOpponentTeam()] ) )
			{
				if( !GameLogic.isObjectInOwnHalf(target[12], target) && GameLogic.m_gameMode != 2 && GameLogic.m_matchState != 5 )
					pointerColour = 7; // offside
			}
		}

		// A player projected at (100, 200) is drawn from (88, 146) before edge clamping.
		GameRender.m_hudPointerProjPos[ 0 ] -= 12;
		GameRender.m_hudPointerProjPos[ 1 ] -= 54;

		int screenwid = m_screenWidth;
		int screenheight = m_screenHeight;

		int pointer_wid;
		if( pointertype == 3 )
			pointer_wid = m_hudPointersDDImage.getFrameWidth( pointertype );
		else
			pointer_wid = m_hudPointersDDImage.getFrameWidth( 0 );

		int pointer_hgt;
		if( pointertype == 3 )
			pointer_hgt = m_hudPointersDDImage.getFrameHeight( pointertype );
		else
			pointer_hgt = m_hudPointersDDImage.getFrameHeight( 0 );

		int pointer_dir = 0; // default dir

		if( pointertype == 3 ) // be a pro, draw arrow above player
		{
			pointer_dir = 5;

			// Be-a-pro x is pinned to -5 on the left, or to the frame width plus 5 in from the
			// right. y is pinned only below 0 or beyond screenheight + pointer_hgt.
			if( GameRender.m_hudPointerProjPos[ 0 ] < 0 )
				GameRender.m_hudPointerProjPos[ 0 ] = -5;
			else if( GameRender.m_hudPointerProjPos[ 0 ] > ( screenwid - 5 ) )
				GameRender.m_hudPointerProjPos[ 0 ] = screenwid - (pointer_wid) - 5;

			if( GameRender.m_hudPointerProjPos[ 1 ] < 0 )
				GameRender.m_hudPointerProjPos[ 1 ] = 0;
			else if( GameRender.m_hudPointerProjPos[ 1 ] > ( screenheight + (pointer_hgt) ) )
				GameRender.m_hudPointerProjPos[ 1 ] = screenheight - (pointer_hgt);
		}
		else if( GameRender.m_hudPointerProjPos[ 0 ] < 0 )
		{
			// Off-screen pointers are pinned to the edge they left. On the left and right edges x
			// is measured against pointer_hgt and y against pointer_wid. Corners override the edge
			// direction with 0 or 2.
			pointer_dir = 1;
			GameRender.m_hudPointerProjPos[ 0 ] = 0;

			if( GameRender.m_hudPointerProjPos[ 1 ] < 0 )
			{
				pointer_dir = 0;
				GameRender.m_hudPointerProjPos[ 1 ] = 0;
			}
			else if( GameRender.m_hudPointerProjPos[ 1 ] > ( screenheight - (pointer_wid) ) )
			{
				pointer_dir = 2;
				GameRender.m_hudPointerProjPos[ 1 ] = screenheight - (pointer_wid);
			}
		}
		else if( GameRender.m_hudPointerProjPos[ 0 ] > ( screenwid - (pointer_hgt) ) )
		{
			pointer_dir = 3;
			// With screen width 480 and a 20-pixel frame height, any x above 460 is pinned at 480
			// - 20 - 20 = 440.
			GameRender.m_hudPointerProjPos[ 0 ] = screenwid - (pointer_hgt) - (pointer_hgt);

			if( GameRender.m_hudPointerProjPos[ 1 ] < 0 )
			{
				pointer_dir = 0;
				GameRender.m_hudPointerProjPos[ 1 ] = 0;
			}
			else if( GameRender.m_hudPointerProjPos[ 1 ] > ( screenheight - (pointer_wid) ) )
			{
				pointer_dir = 2;
				GameRender.m_hudPointerProjPos[ 1 ] = screenheight - (pointer_wid);
			}
		}
		else if( GameRender.m_hudPointerProjPos[ 1 ] < 0 )
		{
			pointer_dir = 2;
			GameRender.m_hudPointerProjPos[ 1 ] = 0;
		}
		else if( GameRender.m_hudPointerProjPos[ 1 ] > ( screenheight - (pointer_hgt) ) )
		{
			pointer_dir = 0;
			GameRender.m_hudPointerProjPos[ 1 ] = screenheight - (pointer_hgt) - (pointer_hgt);
		}

		// set player pointer draw position and check if need to draw
		int[] player = null;
		switch( pointertype )
		{
			case 0:
				player = GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer;
				break;

			case 1:
				player = GameAI.getPassTarget(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer);
				break;

			case 2:
				player = GameAI.getPassTargetAlternate(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer);
				break;

			case 3:
				player = GameAI.m_playerStorage[ GameLogic.getPlayerTeam() ][ XMLMenuSystem.m_beAProPlayerIndex ];
				break;
		}

		// Without a player nothing is drawn, even though the position was already clamped. Only
		// match state 9 with set-piece mode 1 falls back to the current set-piece target.
		if( player == null )
		{
			if (GameLogic.m_matchState == 9)
            {
                if( GameLogic.m_setPieceMode == 1 )
				{
					player = GameLogic.setPieceGetCurrentTarget();
					if( player == null )
					{
						return;
					}
				}
				else
				{
					return;
				}
			}
			else
			{
				return;
			}
		}

		// Direction 4 replaces any edge direction for a player with bit 0x80000 set in element 6,
		// and only in match type 1 with season type 1.
		if( ( player[ 6 ] & 0x80000 ) != 0 &&
			XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 1 )
			pointer_dir = 4;

		// Colour 7 (offside) draws frame 0 of the linesman flag instead of the pointer.
		if (pointerColour == 7) {
			m_hudPointersLinesmanFlag.drawFrame(g, m_hudPointerProjPos[0], m_hudPointerProjPos[1], 0, 0, 0, 0);
			// Recording happens only on that handset, with recording enabled, outside master state
			// 7.
			if (Device.DEVICE_HANDSET == "J2SE Emulator" && m_replayRecordEnabled && GameImpl.m_masterState != 7) {
				// record the pointer for replay
				m_replayRecordBuffer[m_replayRecordOffset + 0] = (short) ((pointertype + 64) << 9);

				m_replayRecordBuffer[m_replayRecordOffset + 1] = (short) (m_hudPointerProjPos[0]);
				m_replayRecordBuffer[m_replayRecordOffset + 2] = (short) (m_hudPointerProjPos[1]);

				m_replayRecordBuffer[m_replayRecordOffset + 3] = (short) pointerColour;

				// The offset wraps by modulo, so m_replayRecordBufferSize must be a multiple of 4
				// or the later shorts of a record could index past the end of the buffer.
				m_replayRecordOffset = (m_replayRecordOffset + 4) % m_replayRecordBufferSize;
			}
		} else {
			// Direction 5 lifts the arrow by the height of frame 5, after clamping.
			if( pointer_dir == 5 )
				m_hudPointerProjPos[ 1 ] -= m_hudPointersDDImage.getFrameHeight( 5 );

			m_hudPointersDDImage.drawFrame( g,
				m_hudPointerProjPos[ 0 ],
				m_hudPointerProjPos[ 1 ],
				pointer_dir, pointerColour, 0, 0 );

			if( Device.DEVICE_HANDSET == "J2SE Emulator" && m_replayRecordEnabled && GameImpl.m_masterState != 7 )
			{
				// record the pointer for replay
				m_replayRecordBuffer[ m_replayRecordOffset + 0 ] = (short) ( ( pointertype + 64 ) << 9 );

				m_replayRecordBuffer[ m_replayRecordOffset + 1 ] = (short) ( m_hudPointerProjPos[ 0 ] );
				m_replayRecordBuffer[ m_replayRecordOffset + 2 ] = (short) ( m_hudPointerProjPos[ 1 ] );

				// Direction goes in the high byte and colour in the low byte: direction 3 with
				// colour 6 gives 0x0306 = 774. The flag record above stores the colour alone.
				m_replayRecordBuffer[ m_replayRecordOffset + 3 ] = (short) ( ( pointer_dir << 8 ) | pointerColour );

				m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
			}
		}
	}


	private static DDImage hudPenaltiesDDImage;

	private static void hudPenaltiesLoad()
	{
		hudPenaltiesDDImage = DDImage.createSprite( "/penalties.spr" );
	}

	private static void hudPenaltiesUnload()
	{
		hudPenaltiesDDImage  = null;
	}



	private static void hudPenaltiesDraw( SDKGraphics g )
	{
		// Drawn only in game mode 3 or match period 4.
		if( GameLogic.m_gameMode != 3 && GameLogic.m_matchPeriod != 4 )
			return;

		g.setClip( 0, 0, 480, m_playfieldHeight );

		// draw icons for both teams
		for( int team = 0; team < 2; team++ )
		{
			int teamOffset;

			if( team == 0 )
				teamOffset = 14;
			else
				teamOffset = 126;

			for( int result = 0; result < 5; result++ )
			{
				boolean drawresult;

				// Results shown per team after m_penaltiesCount kicks, team 0 kicking first. With
				// 3 kicks, team 0 shows (3 + 1) >> 1 = 2 and team 1 shows 3 >> 1 = 1. The modulo
				// makes 10 kicks show none, which the next check overrides in match state 15.
				if( result < ( GameLogic.m_penaltiesCount % 10 + ( 1 - team ) ) >> 1 )
					drawresult = true;
				else
					drawresult = false;

				if (GameLogic.m_matchState == 15 && GameLogic.m_penaltiesCount == 10)
					drawresult = true;

				if( drawresult )
				{
					if (GameLogic.m_penaltiesResults[team][result])
						hudPenaltiesDDImage.drawFrame(g, teamOffset + hudPenaltiesDDImage.getFrameWidth(0) * result, 26, 2, 0, 20, 0);
					else
						hudPenaltiesDDImage.drawFrame(g, teamOffset + hudPenaltiesDDImage.getFrameWidth(0) * result, 26, 1, 0, 20, 0);
				}
				else
				{
					// draw tile image
					hudPenaltiesDDImage.drawFrame( g, teamOffset + hudPenaltiesDDImage.getFrameWidth( 0 ) * result, 26, 0, 0, 20, 0 );
				}
			}
		}

		// Reuses the match time string and clears its time text, so it must be rebuilt before the
		// time is drawn again.
		if ( GameLogic.m_gameMode != 3 )
		{
			// draw the score, reusing the match time string
			m_hudSdkStringMatchTime.setLength(0);
			m_hudSdkStringMatchTime.append(GameAI.m_teamStorage[0][15]);
			m_hudSdkStringMatchTime.append(" : ");
			m_hudSdkStringMatchTime.append(GameAI.m_teamStorage[1][15]);
			XMLMenuSystem.drawMenuTextExternal(g, 87, HUD_TEXT_OVERLAY_TOP_Y, 1, m_hudSdkStringMatchTime, 0, m_hudSdkStringMatchTime.length(), 1, 0, 20);
		}
	}

	private static void hudTextOverlayLoad()
	{
		// calculate text positions
		HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y = 9;

		HUD_TEXT_OVERLAY_TOP_Y = HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y;

		m_hudSdkStringMatchTime = new SDKString( 6, 1 );
		m_hudSdkStringMatchTime.append( " 00:00" );

		m_hudSdkStringTeamScore = new SDKString( 2, 1 );

		// load red and yellow cards sprite
		m_hudTextDDImageCurrentPlayerCards = DDImage.createSprite( "/mcards.spr" );

		m_hudTextDDImageCurrentPlayerFatigueBar = DDImage.createSprite( "/plr_bar.png" );

		// load white tile
		m_hudTextDDImageScoreTimeBackground = DDImage.createSprite( "/score.png" );

		// load dark tile
		m_hudTextDDImageCurrentPlayerBackground = DDImage.createSprite( "/plrname.png" );

		// calculate player image, bottom text and fatigue bar positions
		hudTextOverlayCurrentPlayerImageY = m_screenHeight - m_hudTextDDImageCurrentPlayerBackground.getFrameHeight( 0 ) - 17;
		// These positions follow the plrname.png frame height, so it must be loaded first. With
		// screen height 320 and a 30-pixel frame, image Y is 273, bottom text 274 and fatigue bar
		// 288.
		hudTextOverlayBottomY = ( hudTextOverlayCurrentPlayerImageY + 1 );
		hudTextOverlayCurrentPlayerFatigueY = hudTextOverlayCurrentPlayerImageY + 15;

		hudTextOverlayGoalTextLoad();
	}


	private static void hudTextOverlayUnload()
	{
		m_hudSdkStringMatchTime = null;
		m_hudSdkStringTeamScore = null;
		m_hudTextDDImageScoreTimeBackground = null;
		m_hudTextDDImageCurrentPlayerBackground = null;
		m_hudTextDDImageCurrentPlayerCards = null;
		m_hudTextDDImageCurrentPlayerFatigueBar = null;

		hudTextOverlayGoalTextUnload();
	}

	private static void hudTextOverlayDraw( SDKGraphics g )
	{
		// Nothing in this block is drawn in master state 7 or match states 4, 7, 15 and 16.
		if( GameImpl.m_masterState != 7 &&
			GameLogic.m_matchState != 7 &&
			GameLogic.m_matchState != 16 &&
			GameLogic.m_matchState != 15 &&
			GameLogic.m_matchState != 4 )
		{
			// Names, scores and time are hidden in game mode 2, and in match state 1 substate 8
			// when the player's team matches bit 0 of ball storage element 10. The player name is
			// still drawn.
			if( !( GameLogic.m_gameMode == 2 ||
				( GameLogic.m_matchState == 1 &&
				GameLogic.m_matchSubState == 8 &&
				GameLogic.getPlayerTeam() == ( GameAI.m_ballStorage[ 10 ] & 1 ) ) )
			)
			{
				hudTextOverlayDrawTeamNamesAndScores( g );
				hudTextOverlayDrawMatchTime( g );
			}

			hudTextOverlayDrawCurrentPlayerName( g );
		}

		// Outside master state 7, referee text is drawn whenever game mode is not 2. In mode 2 it
		// is drawn only for tutorial 6, or for other tutorials in match state 3 with next substate
		// 31.
		if( ( GameImpl.m_masterState != 7 ) &&
			( ( GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 6 ) ||
			( GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6 &&
			GameLogic.m_matchState == 3 && GameLogic.m_matchNextSubState == 31 ) ||
			( GameLogic.m_gameMode != 2 ) ) )
		{
			hudTextOverlayDrawRefereeText( g );
		}
	}


	private static void hudTextOverlayDrawBackgroundForNonTransparentHud( SDKGraphics g )
	{
	}

}
