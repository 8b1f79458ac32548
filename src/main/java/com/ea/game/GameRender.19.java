package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKInputStream;

public class GameRender {

	private static void touchLoad()
	{
		// Load assets for touch controls
		
		m_touchscreenControlButtonsSprite = DDImage.createSprite( "/touchcontrols.spr" );
		
		// Selection size is frame 0's width plus 10 pixels of padding on each side, so a 60-pixel
		// frame gives 80.
		m_touchscreenButtonsSelectionSize = m_touchscreenControlButtonsSprite.getFrameWidth(0) + 2 * 10;
		
		// Derive layout values from the loaded sprites
		
		m_touchscreenPauseButtonSelectionSize = m_touchscreenControlButtonsSprite.getFrameWidth(18);
		
		m_touchscreenMarginTop = DDMath.max( 10, HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y + m_hudTextDDImageScoreTimeBackground.getFrameHeight(0) );
		m_touchscreenMarginBottom = DDMath.max( 10, m_screenHeight - hudTextOverlayCurrentPlayerImageY );
		
		// The current player background sits directly above the frame-18 button strip, with 1
		// pixel left between them.
		hudTextOverlayCurrentPlayerImageY = m_screenHeight - m_hudTextDDImageCurrentPlayerBackground.getFrameHeight(0) - m_touchscreenControlButtonsSprite.getFrameHeight(18) - 1;
		hudTextOverlayBottomY = hudTextOverlayCurrentPlayerImageY + 1;
		hudTextOverlayCurrentPlayerFatigueY = hudTextOverlayCurrentPlayerImageY + 15;
		m_touchscreenAllowDpadBetweenButtons = true;
		
		m_touchCircle = SDKInputStream.loadImageObject( 65 );
		m_buttonPaddingImage = DDImage.createSprite( "/button_padding.png" );
	}
	
	private static void touchUnload()
	{
		// Unload assets for touch controls
		
		m_rainImage = null;
		
		// This also drops m_rainImage, which touchExtraLoad created, along with the highlight
		// images.
		m_touchscreenControlButtonsSprite = null;
		
		m_touchCircle = null;
		for (int j = 0; j < 4; ++j)
			m_touchCircleHigh[j] = null;
	}
	
	private static void touchExtraLoad()
	{
		m_rainImage = DDImage.createSprite("/weather.spr");
		m_touchCircleHigh[0] = SDKInputStream.loadImageObject( 83 );
		m_touchCircleHigh[1] = SDKInputStream.loadImageObject( 84 );
		m_touchCircleHigh[2] = SDKInputStream.loadImageObject( 88 );
		m_touchCircleHigh[3] = SDKInputStream.loadImageObject( 78 );
	}
	
	private static void touchDrawControls(SDKGraphics g)
	{
		// Cleared every frame, so it is true only when the pad was drawn in touch state 1 this
		// frame.
		m_touchPadDrawn = false;
		
		// The clip is fixed at 480 by 320, whatever m_screenWidth and m_screenHeight hold.
		g.setClip(0, 0, 480, 320);
		
		if ((GameImpl.m_masterState == 6) && ((GameLogic.m_matchState == 2) || (GameLogic.m_possession == GameLogic.getPlayerTeam()) && (((GameLogic.m_matchState == 9) && ((GameLogic.m_matchSubState == 26) || (GameLogic.m_matchSubState == 27))) || ((GameLogic.m_matchState == 6) && (GameLogic.m_matchSubState == 17)) || ((GameLogic.m_matchState == 5) && (GameLogic.m_matchSubState == 45)) || ((GameLogic.m_matchState == 8) && (GameLogic.m_matchSubState == 13)))) && ((GameLogic.m_matchState != 2) || (GameLogic.m_matchState != 18)))
			touchDrawDpad(g, TouchscreenController.m_touchDpadX, TouchscreenController.m_touchDpadY);
		
		// Buttons are hidden in master states 7 and 10 and in match state 7.
		if ((GameImpl.m_masterState != 7) && (GameImpl.m_masterState != 10) && (GameLogic.m_matchState != 7))
			touchDrawButtons(g);
	}
	
	private static void touchDrawDpad(SDKGraphics g, int x, int y)
	{
		if ((TouchscreenController.m_touchState == 1) || (TouchscreenController.m_touchLayout == 2) || (TouchscreenController.m_touchLayout == 3))
		{
			// Both the base circle and the highlights are shifted 64 pixels up and left of (x, y).
			g.drawImage(m_touchCircle, x - 64, y - 64, 20);
			
			if (TouchscreenController.m_touchState == 1)
			{
				m_touchPadDrawn = true;
			}
			else if (TouchscreenController.m_touchState == 6)
			{
				// Highlight the pressed direction of the pad
				switch (TouchscreenController.m_touchSubState)
				{
					case 1:
						g.drawImage(m_touchCircleHigh[0], m_touchOff[0] + x - 64, m_touchOff[1] + y - 64, 20);
						break;
					case 2:
						g.drawImage(m_touchCircleHigh[1], m_touchOff[2] + x - 64, m_touchOff[3] + y - 64, 20);
						break;
					case 4:
						g.drawImage(m_touchCircleHigh[2], m_touchOff[4] + x - 64, m_touchOff[5] + y - 64, 20);
						break;
					case 8:
						g.drawImage(m_touchCircleHigh[3], m_touchOff[6] + x - 64, m_touchOff[7] + y - 64, 20);
						break;
					default:
						break;
				}
			}
		}
	}
	
	private static void touchDrawButtons(SDKGraphics g)
	{
		int yoffset = 0;
		
		if ( GameLogic.m_gameMode != 3 ) {
			int matchPeriod = GameLogic.m_matchPeriod;
		}
			
		if ( TouchscreenController.getTouchButtonAAction() != -1 && GameLogic.m_gameMode != 3 ) {
			
			m_buttonPaddingImage.drawFrame(g, 480, 320, 0, 0, 40, 0);
			// Frame index is action * 3 + state, so each action owns three consecutive frames;
			// action 2 in state 1 draws frame 7. Every button below follows the same rule.
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonASelectionAreaX() + 10, touchGetButtonASelectionAreaY() + 10 + yoffset, TouchscreenController.getTouchButtonAAction() * 3 + TouchscreenController.getTouchButtonAState(), 0, 20, 0);
			
		}
			
		// In game mode 3, B shows only in match state 8, and never for action 3.
		if ( TouchscreenController.getTouchButtonBAction() != -1 && ((GameLogic.m_gameMode != 3) || (TouchscreenController.getTouchButtonBAction() != 3)) && ((GameLogic.m_gameMode != 3) || (GameLogic.m_matchState == 8)) ) {
			
			m_buttonPaddingImage.drawFrame(g, 480, 0, 0, 0, 24, 0);
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonBSelectionAreaX() + 10, touchGetButtonBSelectionAreaY() + 10 + yoffset, TouchscreenController.getTouchButtonBAction() * 3 + TouchscreenController.getTouchButtonBState(), 0, 20, 0);
			
		}
		
		if ( TouchscreenController.getTouchButtonRskAction() != -1 ) {
			
			m_buttonPaddingImage.drawFrame(g, touchGetButtonRskSelectionAreaX() - 20, 320, 0, 0, 36, 0);
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonRskSelectionAreaX(), touchGetButtonRskSelectionAreaY() + 10, TouchscreenController.getTouchButtonRskAction() * 3 + TouchscreenController.getTouchButtonRskState(), 0, 20, 0);
			
		}
		
		if ( TouchscreenController.m_touchLayout == 4 ) {
			
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonRewindSelectionAreaX() + 10, touchGetButtonRewindSelectionAreaY() + 10, TouchscreenController.getTouchButtonRewindAction() * 3 + TouchscreenController.getTouchButtonRewindState(), 0, 20, 0);
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonPlaySelectionAreaX() + 10, touchGetButtonPlaySelectionAreaY() + 10, TouchscreenController.getTouchButtonPlayAction() * 3 + TouchscreenController.getTouchButtonPlayState(), 0, 20, 0);
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonFfwdSelectionAreaX() + 10, touchGetButtonFfwdSelectionAreaY() + 10, TouchscreenController.getTouchButtonFfwdAction() * 3 + TouchscreenController.getTouchButtonFfwdState(), 0, 20, 0);
			
		}
	}
	
	private static int touchGetButtonASelectionAreaX()
	{
		return m_screenWidth - m_touchscreenButtonsSelectionSize - 10;
	}
	
	private static int touchGetButtonASelectionAreaY()
	{
		return m_screenHeight - m_touchscreenButtonsSelectionSize - 10;
	}
	
	public static boolean touchIsButtonPauseSelected(int currX, int currY)
	{
		if ((GameImpl.m_masterState != 7) && (GameLogic.m_matchState != 7) && (GameLogic.m_matchState != 16))
			return DDMath.rectangleContainsPoint( currX, currY, 0, 0, 30 , 50 );
		return false;
	}
	
	public static boolean touchIsButtonASelected(int currX, int currY)
	{
		int touchAX = touchGetButtonASelectionAreaX();
		int touchAY = touchGetButtonASelectionAreaY();
		
		// A has no far edge: any touch right of and below a point 10 pixels outside its area
		// counts, up to the screen corner.
		return (TouchscreenController.getTouchButtonAAction() != -1) && (currX >= touchAX - 10) && (currY >= touchAY - 10);
	}
	
	private static int touchGetButtonBSelectionAreaX()
	{
		return m_screenWidth - m_touchscreenButtonsSelectionSize - 10;
	}
	
	private static int touchGetButtonBSelectionAreaY() {
		return 10;
	}
	
	public static boolean touchIsButtonBSelected(int currX, int currY)
	{
		int touchBX = touchGetButtonBSelectionAreaX();
		int touchBY = touchGetButtonBSelectionAreaY();
		
		// B reaches from 10 pixels left of its area to the right edge, and from the top down to 10
		// pixels past the button's bottom.
		return TouchscreenController.getTouchButtonBAction() != -1 && currX >= touchBX - 10 && currY <= touchBY + m_touchscreenButtonsSelectionSize + 10;
	}
	
	private static int touchGetButtonRskSelectionAreaX()
	{
		// The button is centred on three quarters of the screen width, using the width of its
		// action's first frame. At width 480 with a 60-pixel frame, x is 360 - 30 = 330.
		return (m_screenWidth * 3 >> 2) - (m_touchscreenControlButtonsSprite.getFrameWidth(TouchscreenController.getTouchButtonRskAction() * 3) >> 1);
	}
	
	private static int touchGetButtonRskSelectionAreaY()
	{
		return m_screenHeight - m_touchscreenButtonsSelectionSize - 10;
	}
	
	public static boolean touchIsButtonRskSelected(int currX, int currY)
	{
		int touchRskX = touchGetButtonRskSelectionAreaX();
		int touchRskY = touchGetButtonRskSelectionAreaY();
		
		// The hit rectangle starts 10 pixels up and left of the area and ends at the area's own
		// right and bottom edges.
		return TouchscreenController.getTouchButtonRskAction() != -1 && DDMath.rectangleContainsPoint( currX, currY, touchRskX - 10, touchRskY - 10, m_touchscreenButtonsSelectionSize + 10, m_touchscreenButtonsSelectionSize + 10 );
	}
	
	private static int touchGetButtonLskSelectionAreaX()
	{
		return 0;
	}
	
	private static int touchGetButtonLskSelectionAreaY()
	{
		// The left soft key sits on the bottom edge, measured by the height of its action's first
		// frame.
		return m_screenHeight - m_touchscreenControlButtonsSprite.getFrameHeight(TouchscreenController.getTouchButtonLskAction() * 3);
	}
	
	private static int touchGetButtonPlaySelectionAreaX()
	{
		return (m_screenWidth - m_touchscreenButtonsSelectionSize) / 2;
	}
	
	private static int touchGetButtonPlaySelectionAreaY()
	{
		return replayGetHudY() - m_touchscreenButtonsSelectionSize;
	}
	
	public static boolean touchIsButtonPlaySelected(int currX, int currY)
	{
		int touchPlayX = touchGetButtonPlaySelectionAreaX();
		int touchPlayY = touchGetButtonPlaySelectionAreaY();
		
		return TouchscreenController.getTouchButtonPlayAction() != -1 && DDMath.rectangleContainsPoint( currX, currY, touchPlayX, touchPlayY, m_touchscreenButtonsSelectionSize, m_touchscreenButtonsSelectionSize );
	}
	
	private static int touchGetButtonFfwdSelectionAreaX()
	{
		return (m_screenWidth + m_touchscreenButtonsSelectionSize) / 2;
	}
	
	private static int touchGetButtonFfwdSelectionAreaY()
	{
		return touchGetButtonPlaySelectionAreaY();
	}
	
	public static boolean touchIsButtonFfwdSelected(int currX, int currY)
	{
		int touchFfwdX = touchGetButtonFfwdSelectionAreaX();
		int touchFfwdY = touchGetButtonFfwdSelectionAreaY();
		
		return TouchscreenController.getTouchButtonFfwdAction() != -1 && DDMath.rectangleContainsPoint( currX, currY, touchFfwdX, touchFfwdY, m_touchscreenButtonsSelectionSize, m_touchscreenButtonsSelectionSize );
	}
	
	private static int touchGetButtonRewindSelectionAreaX()
	{
		// Rewind, play and fast-forward sit side by side, centred as a group. With width 480 and
		// size 80, they start at x 120, 200 and 280.
		return (m_screenWidth - m_touchscreenButtonsSelectionSize * 3) / 2;
	}
	
	private static int touchGetButtonRewindSelectionAreaY()
	{
		return touchGetButtonPlaySelectionAreaY();
	}
	
	public static boolean touchIsButtonRewindSelected(int currX, int currY)
	{
		int touchRewindX = touchGetButtonRewindSelectionAreaX();
		int touchRewindY = touchGetButtonRewindSelectionAreaY();
		
		return TouchscreenController.getTouchButtonRewindAction() != -1 && DDMath.rectangleContainsPoint( currX, currY, touchRewindX, touchRewindY, m_touchscreenButtonsSelectionSize, m_touchscreenButtonsSelectionSize );
	}
	
	public final static void touchSetMovementDpadPosition(int x, int y)
	{
		// Keeps the pad centre 58 pixels plus a 10-pixel margin inside the sides, so at width 480
		// x stays within 68..412.
		TouchscreenController.m_touchDpadX = DDMath.restrictRange( x, 68, m_screenWidth - 10 - 58 );
		TouchscreenController.m_touchDpadY = DDMath.restrictRange( y, m_touchscreenMarginTop + 58, touchGetDpadYMax() );
	}
	
	public static int touchGetDpadYMax()
	{
		// When the pad may sit between the buttons, it can go down to 62 above the bottom (258 at
		// height 320). Otherwise it stays 58 above button A's area.
		return m_touchscreenAllowDpadBetweenButtons ? m_screenHeight - 58 - 4 : touchGetButtonASelectionAreaY() - 58;
	}
	
	public static int[] pitchProjPos;
	
	public static void debugplayerdraw(SDKGraphics g, int[] player, boolean sortbehind)
	{
		g.setClip(0, 0, 480, 320);
		int angle = 0;
		int end = 128;
		int x, y, z;
		
		g.setColor( 0xff00ff );
		
		if ( sortbehind )
		{
			// The angle range 0..256 is split in two, and sortbehind draws the second half of the
			// ring.
			angle = 128;
			end = 256;
		}
		
		// Render standing figure
		
		for (int i = angle; i < end; i += 4)
		{
			// Sin and cos results are shifted down 16 bits. This gives a ring of radius 217 at the
			// feet and half that radius at height 486.
			x = player[0] + (217 * DDMath.sin( i ) >> 16);
			y = player[1] + (217 * DDMath.cos( i ) >> 16);
			z = player[2];
			
			pitchProjectObject( x, y, z );
			
			g.fillRect( pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, 1, 1 );
			
			x = player[0] + (217 * DDMath.sin( i ) / 2 >> 16);
			y = player[1] + (217 * DDMath.cos( i ) / 2 >> 16);
			z = player[2] + 486;
			
			pitchProjectObject( x, y, z );
			
			g.fillRect( pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, 1, 1 );
		}
	}
	
	public static void debugballdraw(SDKGraphics g, int[] ball, boolean sortbehind)
	{
		g.setClip(0, 0, 480, 320);
		
		g.setColor( 0xff00ff );
		
		pitchProjectObject( ball[0], ball[1], ball[2] );
		
		g.fillRect( pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, 1, 1 );
	}
	
	public static void loadTrajectoryLine()
	{
		m_trajectoryDots = DDImage.createSprite( "/setpiece.spr" );
	}
	
	public static void unloadTrajectoryLine()
	{
		m_trajectoryDots = null;
	}
	
	private static DDImage m_buttonPaddingImage;
	private static DDImage m_hudTextDDImageCurrentPlayerBackground;
	private static DDImage m_hudTextDDImageScoreTimeBackground;
	private static DDImage m_rainImage;
	
	private static SDKImage m_touchCircle;
	private static SDKImage[] m_touchCircleHigh;
	
	public static int m_screenHeight;
	public static int m_screenWidth;
	public static int m_scrollX;
	public static int m_scrollY;
	private static int HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y;
	private static int hudTextOverlayBottomY;
	private static int hudTextOverlayCurrentPlayerFatigueY;
	private static int hudTextOverlayCurrentPlayerImageY;
	private static boolean m_touchPadDrawn;
	private static boolean m_touchscreenAllowDpadBetweenButtons;
	private static int m_touchscreenButtonsSelectionSize;
	private static DDImage m_touchscreenControlButtonsSprite;
	public static int m_touchscreenMarginBottom;
	public static int m_touchscreenMarginTop;
	private static int m_touchscreenPauseButtonSelectionSize;
	public static DDImage m_trajectoryDots;
	private static final int[] m_touchOff;
}
