package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

/**
 * Draws the heads-up display text (team names, scores, match clock, current
 * player, referee messages) and loads, calculates, draws and unloads the
 * prematch lineup screen.
 */
public class GameRender
{
	public static int m_screenWidth;
	public static int m_screenHeight;
	
	public static int m_currentFrame;
	public static int m_boxState;

	private static int HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y;
	private static int HUD_TEXT_OVERLAY_TOP_Y;
	private static int hudTextOverlayBottomY;
	private static int hudTextOverlayCurrentPlayerImageY;
	private static int hudTextOverlayCurrentPlayerFatigueY;
	
	private static DDImage m_touchscreenControlButtonsSprite;
	private static DDImage m_hudTextDDImageCurrentPlayerBackground;
	private static DDImage m_hudTextDDImageCurrentPlayerCards; /// card icons sprite
	private static DDImage m_hudTextDDImageCurrentPlayerFatigueBar;
	private static DDImage m_hudTextDDImageScoreTimeBackground;
	
	private static SDKString m_hudSdkStringTeamScore; /// 2 character string
	public static SDKString m_hudSdkStringMatchTime; /// 6 character match clock string
	
	private static int m_hudTextCurrentPlayerIconXOffset; //x offset of the next icon after the player name
	
	
//-------------------------------------
	
	private static void hudTextOverlayDrawTeamNamesAndScores(SDKGraphics g)
	{
		/// team names & current score

		/// not drawn in ball control substates 11, 1 and 2
		if(GameLogic.m_matchState == 1 && 
		  (GameLogic.m_matchSubState == 11 	|| 
		   GameLogic.m_matchSubState == 1 		|| 
		   GameLogic.m_matchSubState == 2))
		{
			return;
		}
		
		// This resets the clip to the full screen, because the fatigue bar leaves a narrow clip
		// behind.
		g.setClip(0, 0, 480, 320);
		
		/// draw background of score box here
		m_hudTextDDImageScoreTimeBackground.drawFrame(g, 11, HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y, 0, 0, 0, 0);
		
		/// draw team names & score here
		XMLMenuSystem.drawMenuTextExternal(g, 26, HUD_TEXT_OVERLAY_TOP_Y, 1, XMLMenuSystem.m_teamNames[0], 0, XMLMenuSystem.m_teamNames[0].length(), 1, 0, 20);  //home team name
		
		XMLMenuSystem.drawMenuTextExternal(g, 141, HUD_TEXT_OVERLAY_TOP_Y, 1, XMLMenuSystem.m_teamNames[1], 0, XMLMenuSystem.m_teamNames[1].length(), 1, 0, 20);  //away team name
			
		int score = GameAI.m_teamStorage[0][6] ;
		if(score >= 10)
		{
			// Scores 0 to 99 fill the two characters. For example, 12 gives "12" and 7 gives " 7".
			m_hudSdkStringTeamScore.setCharAt(0, (char)((score/10) + '0'));
			m_hudSdkStringTeamScore.setCharAt(1, (char)((score%10) + '0'));
		}
		else
		{
			m_hudSdkStringTeamScore.setCharAt(0, ' ');
			m_hudSdkStringTeamScore.setCharAt(1, (char)(score + '0'));
		}
		
		XMLMenuSystem.drawMenuTextExternal(g, 51, HUD_TEXT_OVERLAY_TOP_Y, 1, m_hudSdkStringTeamScore, 0, 2, 1, 0, 20);	//home score
		
		score = GameAI.m_teamStorage[1][6] ;
			if(score >= 10)
			{
				m_hudSdkStringTeamScore.setCharAt(0, (char)((score/10) + '0'));
				m_hudSdkStringTeamScore.setCharAt(1, (char)((score%10) + '0'));
			}
			else
			{
				m_hudSdkStringTeamScore.setCharAt(0, ' ');
				m_hudSdkStringTeamScore.setCharAt(1, (char)(score + '0'));
			}
			
		XMLMenuSystem.drawMenuTextExternal(g, 166, HUD_TEXT_OVERLAY_TOP_Y, 1, m_hudSdkStringTeamScore, 0, 2, 1, 0, 20);    //away score
					
	}

//---------------------------------
	private static void hudTextOverlayDrawMatchTime(SDKGraphics g)
	{
		/// time since match start in minutes:seconds format (mm:ss)
		/// injury time is drawn as +n
		
		/// not drawn in ball control substates 11, 1 and 2, in game mode 3 or in period 4
		if((GameLogic.m_matchState == 1 && 
		  (GameLogic.m_matchSubState == 11 	|| 
		   GameLogic.m_matchSubState == 1 		|| 
		   GameLogic.m_matchSubState == 2)) ||
		   GameLogic.m_gameMode == 3 ||
		   GameLogic.m_matchPeriod == 4)
		{
			return;
		}

		// Match minutes are the period's start minute plus the timer. The seconds come separately
		// from m_matchTimerCurrentSecond.
		int matchtime = (GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod] + GameLogic.m_matchTimer);

		if(GameLogic.m_matchTimer - GameLogic.MATCH_PERIOD_LENGTHS[GameLogic.m_matchPeriod] <= 0)
		{
			// Three-digit minutes write characters 0 and 1, and (matchtime-100)/10 holds only
			// below 200. For example, 105 minutes and 7 seconds gives "105:07". Below 100,
			// character 0 keeps whatever was there before.
			if(matchtime >= 100)
			{
				m_hudSdkStringMatchTime.setCharAt(0, (char)((matchtime/100)+'0'));
				m_hudSdkStringMatchTime.setCharAt(1, (char)(((matchtime-100)/10)+'0'));
			}
			else
			{
				m_hudSdkStringMatchTime.setCharAt(1, (char)((matchtime/10)+'0'));
			}
			
			m_hudSdkStringMatchTime.setCharAt(2, (char)((matchtime%10)+'0'));
			m_hudSdkStringMatchTime.setCharAt(3, ':');
			m_hudSdkStringMatchTime.setCharAt(4, (char)((GameLogic.m_matchTimerCurrentSecond/10) + '0'));
			m_hudSdkStringMatchTime.setCharAt(5, (char)((GameLogic.m_matchTimerCurrentSecond%10) + '0'));
		}
		else
		{
			// Once the timer passes the period length the clock shows "  +n  ". Only one character
			// is kept for n, so injury time fits from 0 to 9.
			m_hudSdkStringMatchTime.setCharAt(0, ' ');
			m_hudSdkStringMatchTime.setCharAt(1, ' ');
			m_hudSdkStringMatchTime.setCharAt(2, '+');
			m_hudSdkStringMatchTime.setCharAt(3, (char)(GameLogic.m_injuryTime + '0'));
			m_hudSdkStringMatchTime.setCharAt(4, ' ');
			m_hudSdkStringMatchTime.setCharAt(5, ' ');
		}

		XMLMenuSystem.drawMenuTextExternal(g, 83, HUD_TEXT_OVERLAY_TOP_Y, 1, m_hudSdkStringMatchTime, 0, 6, 1, 0, 20);

	}
//---------------------------------
	
	private static void hudTextOverlayDrawCurrentPlayerName(SDKGraphics g)
	{
		// The player box is drawn only when m_boxState is 5 and outside the excluded states.
		if(m_boxState != 5 ||
		   GameLogic.m_matchState == 4 ||
		   GameLogic.m_matchState == 15 ||
		  (GameLogic.m_matchState == 1 &&
		  (GameLogic.m_matchSubState == 11 ||
		   GameLogic.m_matchSubState == 1 ||
		   GameLogic.m_matchSubState == 2 ||
    	   GameLogic.m_matchSubState == 3 ||
    	   GameLogic.m_matchSubState == 4)))
		{
			return;
		}
		
		g.setClip(0, 0, 480, 320);
		
		/// draw background of player/fatigue box here
		m_hudTextDDImageCurrentPlayerBackground.drawFrame(g, 11, hudTextOverlayCurrentPlayerImageY, 0, 0, 0, 0);
		
		// The player is picked in steps, and each later step overrides the earlier ones: the set
		// piece taker or controlled player, then the pass target, the fouling player, and last the
		// shooter or last toucher. Reordering them changes who is shown.
		int[] player = null;
		int team = GameLogic.getPlayerTeam();
		if(GameLogic.m_gameMode == 3 || GameLogic.m_matchState == 8)
		{
			player = GameLogic.m_setPieceTaker;
			if(player != null)
			{
				int lastPlayerIndexSelected = player[12];
			}
		}
		else if(GameLogic.m_controller[team].m_controlPlayer != null)
		{
			player = GameLogic.m_controller[team].m_controlPlayer;
		} 
		else if(GameLogic.m_setPieceTaker != null && GameLogic.m_possession == GameLogic.getPlayerTeam())
		{
			player = GameLogic.m_setPieceTaker;
		}
		
		/// in these set piece substates show the pass target instead of the set piece taker
		if((GameLogic.m_matchState == 5   && GameLogic.m_matchSubState == 45) ||
		   (GameLogic.m_matchState == 6   && GameLogic.m_matchSubState == 17) ||
		   (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26))
		{
			if(GameLogic.m_possession == GameLogic.getPlayerTeam())
			{
				player = GameAI.getPassTarget(GameLogic.m_setPieceTaker);
			}
		}
		
		boolean blankhud = false;
		
		if(player == null) 
		{
			//in these states a human-controlled team falls back to its first player instead of a blank hud
			if
			(
				(
					GameLogic.m_matchState == 10 
				|| 	GameLogic.m_matchState == 11 
				|| 	GameLogic.m_matchState == 14 
				|| 	GameLogic.m_matchState == 17 
				|| 
					(
						GameLogic.m_matchState == 1 && 
						GameLogic.m_matchSubState == 6
					)
				) 
			&&  
				GameAI.teamGetControlType(GameLogic.m_possession) == 2
			)
			{
				player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][0];
			}
			else
			{
				blankhud = true;
			}
		}
		// The fouling player is shown even when no player was found above, so blankhud is cleared
		// here.
		if(GameLogic.m_matchState == 12 || 
		  (GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 5))
		{
			player = GameLogic.m_foulingPlayer;
			blankhud = false;
		}
		
		if(GameAI.ballIsInAShot() || 
		  (GameLogic.m_matchState == 1 && 
		  (GameLogic.m_matchSubState == 20 ||
		   GameLogic.m_matchSubState == 8 ||
		   GameLogic.m_matchSubState == 9)))
		{
			if(GameLogic.m_shootingPlayer != null && GameLogic.getPlayerTeam() == GameLogic.m_shootingPlayer[12])
			{
				player = GameLogic.m_shootingPlayer;
			} 
			else
			{
				player = GameAI.ballGetLastTouchPlayer();
			}
		blankhud = false;
		}
		
		if((GameLogic.m_matchState != 4) &&
		   (GameLogic.m_matchState != 15) &&
		  (player != null || 
		  (GameAI.teamGetControlType(GameLogic.m_possession) == 2 && (GameLogic.m_matchSubState == 17)) || GameLogic.m_gameMode == 3 || GameLogic.m_matchState == 8)&&
		  (GameLogic.m_matchState != 1 || 
		  (GameLogic.m_matchSubState != 11 &&
           GameLogic.m_matchSubState != 1 &&
           GameLogic.m_matchSubState != 2)))
		{
	    	// The big condition above can pass with blankhud still set, and this check keeps
	    	// player from being read then.
	    	if(blankhud == false) 
	    	{
		    	/// position, then name
		    	int i = player[9];
		    	SDKString nameString  = XMLMenuSystem.getPlayerName(player);
		    	XMLMenuSystem.drawMenuTextExternal(g, 54, hudTextOverlayBottomY, 1, nameString, 0, nameString.length(), 1, 0, 20);
				
		    	int positionindex = GameFormation.playerFormationPlayerTypes[GameAI.m_teamStorage[0][4]][player[9]];
		    	SDKString posString    = XMLMenuSystem.getPlayerPositionString(positionindex);
			    XMLMenuSystem.drawMenuTextExternal(g, 26, hudTextOverlayBottomY, 1, posString, 0, posString.length(), 1, 0, 1);
			    
			    positionindex = 0;
			    g.setClip(positionindex, 0, 480, 320);

				// Icons are placed right-aligned against the background's right edge. Each one
				// moves the next icon left by its width plus 2 px, starting 3 px in.
				m_hudTextCurrentPlayerIconXOffset = 3;
				int frameOffsetX = m_hudTextDDImageCurrentPlayerBackground.getFrameWidth(0);

				/// yellow card
				if(player[52] == 1)
				{
					m_hudTextDDImageCurrentPlayerCards.drawFrame(g, 11 + frameOffsetX - m_hudTextCurrentPlayerIconXOffset, hudTextOverlayBottomY + 3, 1, 0, 24, 0);
					m_hudTextCurrentPlayerIconXOffset += m_hudTextDDImageCurrentPlayerCards.getFrameWidth(1) + 2;
				}

				/// flashing card
				if(GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 5 && m_currentFrame % 12 < 6)
				{
					m_hudTextDDImageCurrentPlayerCards.drawFrame(g, 11 + frameOffsetX - m_hudTextCurrentPlayerIconXOffset, hudTextOverlayBottomY + 3, 1, 0, 24, 0);
					m_hudTextCurrentPlayerIconXOffset += m_hudTextDDImageCurrentPlayerCards.getFrameWidth(1) + 2;
				}
				
				/// red card
				if(GameLogic.m_matchSubState != 3 && GameLogic.m_matchSubState != 4)
				{
					if((player[6] & 0x80000)!=0 &&
					   (XMLMenuSystem.m_menuMatchType != 1 || XMLMenuSystem.m_menuSeasonType != 2))
				{
					m_hudTextDDImageCurrentPlayerCards.drawFrame(g, 11 + frameOffsetX - m_hudTextCurrentPlayerIconXOffset, hudTextOverlayBottomY + 3, 6, 0, 24, 0);
				}
				}
			}
		}
			
		/// fatigue bar
		int barwidth = 0;
		if(!blankhud) 
		{
			// Fatigue is scaled so 25600 fills the 90 px bar, and the +1 keeps at least one pixel
			// visible; for example 12800 gives 45 + 1 = 46 px. With a blank HUD the width stays 0,
			// so the clip hides the whole bar.
			barwidth = ((player[79] * 90) / (25600))+1;
		}
		// Only the clipped strip of the full bar frame is shown, so barwidth sets how much of the
		// bar you see.
		DDImage.landscapeSetClip(g, 12, hudTextOverlayCurrentPlayerFatigueY, barwidth, 3);
		m_hudTextDDImageCurrentPlayerFatigueBar.drawFrame(g, 12, hudTextOverlayCurrentPlayerFatigueY, 0, 0, 20, 0);
	}
	
	private static void hudTextOverlayDrawRefereeText(SDKGraphics g)
	{
		// Index is a row of menu string table 437; -1 means no referee text is drawn.
		int index = -1;
		int yoff = 0; //centre on screen
		
		if(GameLogic.m_matchState == 3)
		{
			switch(GameLogic.m_matchNextState)
			{
			case 5:
				index = 0;
				break;
			case 6:
				index = 1;
				break;
			case 17:
				index = 2;
				break;
			case 9:
				if(GameLogic.m_refereeDecision == 6)
					index = 19;
				else
					index = 3;
				break;
			case 1:
				if(GameLogic.m_gameMode == 2 && GameLogic.m_matchNextSubState == 31)
				{
					index = 21;
				}
			}
		}
		else if(GameLogic.m_matchState == 1)
		{
			if(GameLogic.m_matchSubState == 4)
			{
				// Period start text sits in the top quarter. For example, with a 320 px high
				// screen the offset is -80, which puts the text at y 80.
				yoff = -m_screenHeight/4; //top quarter
				switch(GameLogic.m_matchPeriod)
				{
				case 0:
					// A timer below 1 means the period has only just started, so the text shows
					// only then.
					if(GameLogic.m_matchTimer < 1)
						index = 4;
					break;
				case 1:
					if(GameLogic.m_matchTimer < 1)
						index = 5;
					break;
				case 2:
				case 3:
					if(GameLogic.m_matchTimer < 1)
						index = 6;
					break;
				}
			}
			else if(GameLogic.m_matchSubState == 8) 
			{
				index = 16;
			}
			else if(GameLogic.m_matchSubState == 9)
			{
				index = 15;
			}
		}
		else if(GameLogic.m_matchState == 4) 
		{
			switch(GameLogic.m_matchPeriod)
			{
			case 0:
				index = 8;
				break;
			case 2:
				index = 18;
				break;
			case 1:
			case 3:
				index = 20;
				break;
			}
		}
		else if(GameLogic.m_matchState == 15)
		{
			/// win, draw or lose
			int playerScore = GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6];
			int aiScore     = GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6];
			if(playerScore > aiScore)
				index = 9;
			else if(playerScore == aiScore)
				index = 10;
			else
				index = 11;
		}
		else if(GameLogic.m_matchSubState == 12 && GameLogic.m_matchPeriod != 4)
		{
		    index = 17;
		}
		
		if(index >= 0)
		{
			int font = 2;
			int pal  = 0;
			
			g.setClip(0, 0, 480, 320);
			
			int textlength = XMLMenuSystem.getMenuString(XMLMenuSystem.m_tempChars, 0, 437, index);
			XMLMenuSystem.drawMenuTextExternal(g, m_screenWidth>>1, (m_screenHeight>>1) + yoff, font, XMLMenuSystem.m_tempChars, 0, textlength, pal, 0, 1);
		}
	}
		

	
	
//------------------------------------	
	
	private static void hudTextOverlayGoalTextLoad()
	{
	
	}
//-----------------------------------
	private static void hudTextOverlayGoalTextUnload()
	{
	
	}
	
	private static void hudTextOverlayGoalTextSetState(int state)
	{
	
	}

	private static void hudTextOverlayGoalTextUpdate()
	{
	
	}

	private static void hudTextOverlayGoalTextDraw(SDKGraphics g)
	{
	
	}

	
	private static int m_hudPrematchLineupBackgroundHeight;
	private static int m_hudPrematchLineupCoordsNumbers[][][];
	private static DDImage m_hudPrematchLineupPitchDDImage;
	private static DDImage m_hudPrematchLineupPlayerDDImage[];
	
	private static void hudPrematchLineupLoad()
	{
		int teamnumber;
		int[] tempcolours = new int[9];
		
 		m_hudPrematchLineupBackgroundHeight = 140;
		
		m_hudPrematchLineupPlayerDDImage = new DDImage[2];
		for(teamnumber=0; teamnumber<2; teamnumber=teamnumber+1)
		{
			// m_shirts holds two colours per team. The first colour fills palette slots 0 and 1,
			// and the second fills slot 2.
			tempcolours[0] = XMLMenuSystem.m_shirts[teamnumber<<1];
			tempcolours[1] = XMLMenuSystem.m_shirts[teamnumber<<1];
			tempcolours[2] = XMLMenuSystem.m_shirts[(teamnumber<<1)+1];
			byte shirtpalette[] = playerCreateKitPalette(tempcolours);
			m_hudPrematchLineupPlayerDDImage[teamnumber] = DDImage.createSprite("/formation.spr", shirtpalette, 0, 10, 1, false);
		}
		
		int y1 =  touchGetButtonASelectionAreaY() + 10 + 5 + m_touchscreenControlButtonsSprite.getFrameHeight(3*TouchscreenController.getTouchButtonAAction()) + 22;
		// This caps the height at 140 or at the space between y1 and 48 px above the left soft key
		// area, less 5 px.
		m_hudPrematchLineupBackgroundHeight = DDMath.min(m_hudPrematchLineupBackgroundHeight, m_screenHeight - (m_screenHeight - (touchGetButtonLskSelectionAreaY() - 48)) - y1 - 5);
		
		m_hudPrematchLineupCoordsNumbers = new int[2][11][3];

		hudPrematchLineupCalculateCoords(0);
		hudPrematchLineupCalculateCoords(1);
		
		m_hudPrematchLineupPitchDDImage = DDImage.createSprite("/formation_lines.spr");
	}

	private static void hudPrematchLineupCalculateCoords(int teamNum)
	{
		// The formation is laid out in a 408 by 114 area, so the width matches the 408 px lineup
		// box.
		int[][] formationcoords = GameFormation.calcFormation(GameAI.m_teamStorage[teamNum][4], 1, 408, 114, 0, 0);	
		for(int player=0; player<11; player=player+1) 
		{
			// Per player this stores x, y, and index 10 of the player storage.
			m_hudPrematchLineupCoordsNumbers[teamNum][player][2] = GameAI.m_playerStorage[teamNum][player][10];
			m_hudPrematchLineupCoordsNumbers[teamNum][player][0] = formationcoords[player][0];
			m_hudPrematchLineupCoordsNumbers[teamNum][player][1] = formationcoords[player][1];
		}
	}
	
	
	private static void hudPrematchLineupUnload()
	{
		// After unload, the arrays are null, so hudPrematchLineupDraw needs a new
		// hudPrematchLineupLoad first.
		m_hudPrematchLineupPitchDDImage = null;
		m_hudPrematchLineupPlayerDDImage = null;
		m_hudPrematchLineupCoordsNumbers = null;
	}

	private static void hudPrematchLineupDraw(SDKGraphics g)
	{
		/// only for a valid team and row in the prematch lineup substate of the first period
		if(!((GameLogic.m_matchState == 1) && 
		(GameLogic.m_matchSubState == 2)) ||
		(GameLogic.m_prematchLineupCurrentTeam >= 2) || 
		(GameLogic.m_prematchLineupCurrentRow  == 7) ||
		(GameLogic.m_prematchLineupCurrentRow  == -1) ||
		  GameLogic.m_matchPeriod != 0)
		{
			return;
		}
		
		int x1 = 36;
		int y1 = 47;
		
		m_hudPrematchLineupBackgroundHeight = 140;
		
		/// shaded rectangle background for pitch
		XMLMenuSystem.shadedBackgroundDraw(g, x1, y1, 408, m_hudPrematchLineupBackgroundHeight);
		
		g.setClip(0, 0, 480, 320);
		
		XMLMenuSystem.drawXRepeat(g, XMLMenuSystem.m_resourceImages[6], 1, x1, y1-22, 408);
		// The grid border sits 2 px outside the box on every side (408 + 4 = 412) and also covers
		// the 22 px title bar.
		XMLMenuSystem.drawGridRepeat(g, XMLMenuSystem.m_resourceImages[0], x1-2, y1-22-2, 412, m_hudPrematchLineupBackgroundHeight+22+4, 3, 3);
		
		g.setClip(0, 0, 480, 320);
			XMLMenuSystem.drawMenuTextExternal(g, m_screenWidth>>1, y1-22+3, 1, XMLMenuSystem.m_teamNamesLong[GameLogic.m_prematchLineupCurrentTeam], 0, XMLMenuSystem.m_teamNamesLong[GameLogic.m_prematchLineupCurrentTeam].length(), 0, 0, 3);
		
		for(int i=0; i<11; ++i) 
		{
			int x = x1 + m_hudPrematchLineupCoordsNumbers[GameLogic.m_prematchLineupCurrentTeam][i][0];
			// The title bar takes 22 px above y1, so player coordinates start below it.
			int i1 = y1 + 22; /// top of the pitch area
			int y = i1 + m_hudPrematchLineupCoordsNumbers[GameLogic.m_prematchLineupCurrentTeam][i][1];
		
			g.setClip(0, 0, 480, 320);
			
			/// frame 1 highlights the players of the current row
			if((GameAI.m_playerStorage[GameLogic.m_prematchLineupCurrentTeam][i][50] != GameLogic.m_prematchLineupCurrentRow) && 
			 (GameLogic.m_prematchLineupCurrentRow != 3 || (GameAI.m_playerStorage[GameLogic.m_prematchLineupCurrentTeam][i][50] < GameLogic.m_prematchLineupCurrentRow)))
			{
				m_hudPrematchLineupPlayerDDImage[GameLogic.m_prematchLineupCurrentTeam].drawFrame(g, x, y, 0, 0, 3, 0);
			}
			else
			{
				m_hudPrematchLineupPlayerDDImage[GameLogic.m_prematchLineupCurrentTeam].drawFrame(g, x, y, 1, 0, 3, 0);
			}
			
			SDKString mySDKString = new SDKString(""+XMLMenuSystem.getPlayerShirtNumber(i, GameLogic.m_prematchLineupCurrentTeam == GameLogic.getPlayerTeam()));
			// Both team sprites load the same sprite file, so team 0's frame height serves either
			// team. The number sits just above the sprite's centre.
			XMLMenuSystem.drawMenuTextExternal(g, x, y-m_hudPrematchLineupPlayerDDImage[0].getFrameHeight(0)/2+2, 1, mySDKString, 0, mySDKString.length(), 1, 255, 3);
		}
	}
}
