package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

import java.lang.reflect.Array;

public class GameRender {
	public static int BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT;
	private static final byte[] BOOT_COLOURS;
	private static final int BOX_LEFT;
	private static int BOX_ICON_WIDTH;
	public static int m_boxState;
	private static int m_boxX;
	private static int m_boxY;
	private static int m_boxSpeedNumFrames;
	public static int m_boxAnimSpeed;
	private static int m_boxSDKStringLength;
	private static int m_boxTimer;
	private static int m_boxSDKStringFont;
	private static int m_boxSDKStringPalette;
	private static SDKString m_boxSDKString;
	private static int[] m_boxStringStorage;
	private static SDKImage[] m_boxIconImages;
	private static int m_boxIcon;
	private static int m_boxIconCurrent;
	private static int m_boxSpinningLogoAnimDirection;
	private static int m_boxSpinningLogoWidthPercent;
	private static int m_boxLastTextId;
	private static int m_boxLastTextIndex;

	private static int m_commentaryTimerMaxWrtFramerate;
	public static int m_commentaryRefereeTimerMaxWrtFramerate;
	public static boolean m_replayInProgress;
	public static short[][][] playersAnimFrameSequences;
	public static byte[][] playersAnimControl;
	public static int m_screenWidth;

	public static void playerAnimationLoader()
	{
	    String PLAYER_ANIMATION_FILENAME;
	    if(GameImpl.m_masterState == 3)
        {
	        PLAYER_ANIMATION_FILENAME = "/menuplayer.anim";
        }
	    else
        {
	        PLAYER_ANIMATION_FILENAME = "/fifa10_xlarge.anim";
        }

		int u = 0;
		String playerAnimFileName = PLAYER_ANIMATION_FILENAME;
		int n = DDFile.getFileLength(playerAnimFileName);
		byte[] playerAnimationFile = DDFile.loadFileBytes(playerAnimFileName, n);
		int playerNumAnimations;
		int n2 = u;
		u ++;
		n = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u ++;
		n = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u ++;
		n = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u ++;
		// the fourth header byte holds the format version
		int version = (playerAnimationFile[n2] & 0xff);
		boolean largeFrameNumbers = false, hasActionPoints = true, looseSequenceLengths = false;
		// Version 2 and later carry a flag byte. Bit 0 makes frame numbers one byte each, bit 1
		// adds an action point block per direction, and bit 2 gives one frame count per animation.
		if(version >= 2)
		{
			n2 = u;
			u ++;
			n = (playerAnimationFile[n2] & 0xff);
			if((n & 1) != 0)
			 {
				largeFrameNumbers = true;
			}
			if((n & 2) == 0)
			 {
				hasActionPoints = false;
			}
			if((n & 4) != 0)
			 {
				looseSequenceLengths = true;
			} 
		}
		int[] arraysize = new int[2];
		int sequenceLength;
		int startframe;
		int actionpoint;
		int arraysize0;
		int animationNumFrames;
		int frameLow = 0;
		int frameHigh;
		int m_animDirection;
		arraysize0 = 0;
		n2 = u;
		u ++;
		sequenceLength = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u ++;
		startframe = (playerAnimationFile[n2] & 0xff);
		// The animation count is little-endian, low byte first.
		playerNumAnimations = (sequenceLength | (startframe << 8));
		sequenceLength = playerNumAnimations;
		startframe = 7;
		arraysize[0] = sequenceLength;
		arraysize[1] = startframe;
		playersAnimControl = (byte[][])Array.newInstance(byte.class, arraysize);
		arraysize[0] = sequenceLength;
		arraysize[1] = 8;
		playersAnimFrameSequences = (short[][][])Array.newInstance(short[].class, arraysize);
		
		// A 16-bit value and then two bytes per animation are passed over unused. Only the read
		// position matters.
		n2 = u;
		u++;
		sequenceLength = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u++;
		startframe = (playerAnimationFile[n2] & 0xff);
		sequenceLength = sequenceLength + (startframe << 8);
		for(int i = 0; i < playerNumAnimations; i++)
		{
			u += 2;
		}
		
		n2 = u;
		u++;
		sequenceLength = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u++;
		startframe = (playerAnimationFile[n2] & 0xff);
		sequenceLength += (startframe << 8);
		int numFrames = -1;
		int highestframenumber = 0;	
		for(animationNumFrames = 0; animationNumFrames < playerNumAnimations; animationNumFrames++)
		{
			// Control bytes 0 to 5 come from the file. Slot 6 is filled with the frame count.
			for(int j = 0; j < 7; j++)
			{
				if(j != 6)
				{
					n2 = u;
					u++;
					playersAnimControl[animationNumFrames][j] = playerAnimationFile[n2];
				}
			}

			if(looseSequenceLengths)
			{
				n2 = u;
				u++;
				frameLow = (playerAnimationFile[n2] & 0xff);
				n2 = u;
				u++;
				frameHigh =  (playerAnimationFile[n2] & 0xff);
				frameHigh <<= 8;
				frameLow += frameHigh;
				// Slot 6 keeps only the low 8 bits of the 16-bit frame count, so counts above 127
				// read back negative through animationGetNumFrames.
				playersAnimControl[animationNumFrames][6] = (byte)frameLow;
			}
			
			// The number of set bits in control byte 0 is the number of direction blocks that
			// follow for this animation.
			int numBitsSet = mathCountBitsSet(playersAnimControl[animationNumFrames][0] & 0xff);
			for(int k = 0; k < numBitsSet; k++)
			{
				n2 = u;
				u++;
				m_animDirection = (playerAnimationFile[n2] & 0xff);
				if(!looseSequenceLengths)
				{
					n2 = u;
					u++;
					frameLow = (playerAnimationFile[n2] & 0xff);
					n2 = u;
					u++;
					frameHigh =  (playerAnimationFile[n2] & 0xff);
					frameHigh <<= 8;
					frameLow += frameHigh;
					// Without loose lengths each direction has its own count, but only the first
					// direction's count is kept in slot 6.
					if(k == 0)
					{
						playersAnimControl[animationNumFrames][6] = (byte)frameLow;
					}
				}

				if(hasActionPoints)
				{
					n2 = u;
					u++;
					frameHigh = (playerAnimationFile[n2] & 0xff);
					n2 = u;
					u++;
					numFrames =(playerAnimationFile[n2] & 0xff);
					numFrames <<= 8;
					numFrames += frameHigh;
				}
				// The direction byte indexes the 8-entry array. Directions absent from the file
				// stay null, which playerCalculateDisplayFrame steps past.
				playersAnimFrameSequences[animationNumFrames][m_animDirection] = new short[frameLow];

				for(int count = 0; count < frameLow; count++)
				{
					n2 = u;
					u++;
					frameHigh = (playerAnimationFile[n2] & 0xff);
					if(!largeFrameNumbers)
					{
						n2 = u;
						u++;
						arraysize0 = (playerAnimationFile[n2] & 0xff);
					}
					// With flag bit 0 set, arraysize0 is never read and stays 0, so each frame
					// number is one byte. Otherwise it is a little-endian 16-bit pair.
					arraysize0 <<= 8;
					frameHigh += arraysize0;
					playersAnimFrameSequences[animationNumFrames][m_animDirection][count] = (short)frameHigh;
					if(highestframenumber < playersAnimFrameSequences[animationNumFrames][m_animDirection][count])
					{	
						highestframenumber = playersAnimFrameSequences[animationNumFrames][m_animDirection][count];
					}
				}

				if(hasActionPoints)
				{
					// action point data is skipped
					for(actionpoint = 0; actionpoint < numFrames; actionpoint++)
					{
						u++;
					}
				}
			}
		}
		for(int i = 0; i < playerNumAnimations; i++)
		{
			// After this pass slot 3 holds slot 4 minus its stored value.
			// animationGetFramesUntilAction therefore returns the original slot 3, scaled by the
			// frame rate factor.
			if(playersAnimControl[i][3] > 0)
			{
				playersAnimControl[i][3] = (byte)((int)playersAnimControl[i][4] - (int)playersAnimControl[i][3]);
			}
		}
	}

	private static int playerCalculateDisplayFrame(int[] player)
	{
		int animnumber = player[63];
		
		// Splits the 0–255 heading into eight 32-wide sectors. Adding 16 rounds to the nearest
		// direction, so 240 gives direction 0 and 16 gives direction 1.
		int direction = ((player[22]+16) & 0xff) >> 5;

		if(player[62] < 0)
			player[62] = 0;
		int animframe = player[62] / animationGetTempo(player[63]);

		int frameoffset = -1;
		int directionadjust = 0;
		// Tries the facing direction first, then neighbours at growing distance, checking +adjust
		// before -adjust. The loop ends only once a frame value has been found.
		do
		{
			try
			{
				if(playersAnimFrameSequences[animnumber][(direction+directionadjust) & 7] != null)
					frameoffset = playersAnimFrameSequences[animnumber][(direction+directionadjust) & 7][animframe];
				else if(playersAnimFrameSequences[animnumber][(direction-directionadjust) & 7] != null)
					frameoffset = playersAnimFrameSequences[animnumber][(direction-directionadjust) & 7][animframe];
				else
					directionadjust++;
			} catch (Exception e)
			{}
		} while (frameoffset == -1);

		return frameoffset;
	}

	public static void playerUpdateAnimation(int[] player)
	{
		int anim = player[63];
		
		int animframe = ++player[62] / animationGetTempo(anim);
		if(animframe >= animationGetNumFrames(anim))
		{
			if(animationGetPlayStyle(anim) == 1)
				player[62] = 0;
			else
				player[62] = animationGetNumFrames(anim) * animationGetTempo(anim) - 1;
		}

	}

	public static int animationGetFramesUntilAction(int anim)
	{
		return (animationGetDuration(anim) - animationGetActionTime(anim));
	}

	public static int animationGetActionTime(int anim)
	{
		// The factor is the frame rate in whole multiples of 12: 2 at 24 fps, 1 at 12, and 0 below
		// 12.
		return playersAnimControl[anim][3] * (GameImpl.m_inGameFrameRate / 12);
	}

	public static int animationGetTempo(int anim)
	{
		return playersAnimControl[anim][5] * (GameImpl.m_inGameFrameRate / 12);
	}

	public static int animationGetNumFrames(int anim)
	{
		return playersAnimControl[anim][6];
	}

	public static int animationGetPlayStyle(int anim)
	{
		return playersAnimControl[anim][2];
	}

	public static int animationGetDuration(int anim)
	{
		return playersAnimControl[anim][4] * (GameImpl.m_inGameFrameRate / 12);
	}
	
	public static byte[] playerCreateKitPalette(int[] newColours)
	{
		int i, j, v, b, bl;
		int colourTabOffset = 0;
		int targetColour = 3;
		// 31 RGB entries. Entry 0 is left zero and 30 shades fill bytes 3 to 92: eight groups of
		// three plus group 6 with six.
		byte[] newPalette = new byte[93];
		for(i = 0; i < 9; i++)
		{
			bl = 3;
			if(i == 6) // this group has six shades
				bl = 6;
			for(j = 0; j < bl; j++)
			{
				for(v=0;v<3;v++)
				{
					if(i != 7) // non-boot colours
					{
						// newColours entries are packed 0xRRGGBB. v selects red, green, then blue.
						b = (newColours[colourTabOffset]>>((2-v)*8)) & 0xff;
						if(i == 6)
						{
							if(b > 80) // make lighter colours darker
								b -= (j * 25);
							else
								b -= (j * 15);
						}
						else
							b -= (50 - (j * 10)) * j;
						if(b < 0)
							b = 0;
					}
					else // take boot colours from palette
						b = BOOT_COLOURS[(newColours[colourTabOffset]*9) + (j * 3) + v];
					if(targetColour < 93)
						newPalette[targetColour+v] = (byte)(b & 0xff);
				}
				targetColour += 3;
			}
			colourTabOffset ++;
		}

		return newPalette;
	}

	private static SDKImage stadiumRendererCreateCrowdImage(byte[] pngdata, int pnglen, int[] newColours, boolean homeTeamOnly)
	{
		int i, v, b, Pa, Pb;
		int colourTabOffset = 0;
		int targetColour = 0;

		if(homeTeamOnly)
			Pa = 2;
		else
			Pa = 4;
		for(Pb = 0; Pb < Pa; Pb++)
		{
			for(i = 0; i < 4; i++)
			{
				for(v=0;v<3;v++)
				{
					b = (newColours[colourTabOffset]>>((2-v)*8)) & 0xff;
					// Shades 0 to 3 darken by 0, 35, 65 and 90.
					b -= ((45 - (i * 3)) * i * 1000/1200);
					if(b < 0)
						b = 0;

					// Palette bytes are patched in place from offset 41: 24 bytes for two colours,
					// 48 for four.
					pngdata[targetColour + 41+v] = (byte)(b & 0xff);
				}
				targetColour += 3;
			}
			colourTabOffset ++;
		}
		// The patched bytes change the chunk checksum, so it is recomputed before the data is
		// decoded.
		DDImage.pngCalcCRC(pngdata, 41);
		return SDKUtils.createImage(pngdata, 0, pnglen);
	}

	private static void boxLoad()
	{
		m_boxIconImages = new SDKImage[4];
		
		for(int i=0;i<4;i++)
		{
			m_boxIconImages[i]= DDFile.loadImage(("/box_icon" + i + ".png"));
		}
		m_boxSDKString = new SDKString();
		m_boxStringStorage = new int[8];
		// The slide takes 10 frames at 24 fps and 5 at 12. With a width of 480 at 24 fps the box
		// moves 48 pixels a frame.
		m_boxSpeedNumFrames = (10 * GameImpl.m_inGameFrameRate/24);
		m_boxAnimSpeed = m_screenWidth / m_boxSpeedNumFrames; 
		m_boxState = 5;
		m_boxLastTextId = -1;
	}

	private static void boxUnload()
	{
		m_boxIconImages = null;
		m_boxSDKString = null;
		m_boxStringStorage = null;
	}

	public static void boxResetTextId()
	{
		m_boxLastTextId = -1;
		m_boxLastTextIndex = -1;
	}
	
	public static void boxSetState(int state, int timer, int icon, int textid, int index, int font, int palette)
	{
		// A repeated text id and index is ignored. boxResetTextId clears the last pair so the same
		// message can show again.
		if(m_boxLastTextId != textid || m_boxLastTextIndex != index)
		{
			m_boxLastTextId = textid;
			m_boxLastTextIndex = index;
			if((m_boxState == 5 || XMLMenuSystem.m_menuMatchType == 4) && state == 0)
			{
				m_boxState = state;
				m_boxX = m_screenWidth + BOX_ICON_WIDTH / 2;
				
				// m_boxY must be set before boxInitSDKString, which positions the scroll text from
				// it.
				m_boxY = touchGetButtonLskSelectionAreaY() - 48;
				m_boxIcon = icon;
				m_boxIconCurrent = 0;
				m_boxSpinningLogoWidthPercent = 100;
				m_boxSpinningLogoAnimDirection = -1;
			}
			
			if(textid > 0)
				boxInitSDKString(textid, index, font, palette);
			m_boxTimer = timer;
		}
	}
	
	/**
	 * Box states are 0 slide in, 1 spin to the new icon, 2 hold, 3 spin back to icon 0, 4 slide
	 * out and 5 hidden.
	 */
	private static void boxUpdate()
	{
		if(m_boxState != 5)
		{
			switch(m_boxState)
			{
				case 0:
					m_boxX -= m_boxAnimSpeed;
					if(m_boxX < BOX_LEFT)
					{
						m_boxX = BOX_LEFT;
						m_boxState = 1;
					}
					break;
					
				case 1:
					m_boxSpinningLogoWidthPercent += (BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT * m_boxSpinningLogoAnimDirection);
					if(m_boxSpinningLogoWidthPercent >= 100)
					{
						m_boxSpinningLogoAnimDirection = -1;
						m_boxState = 2;
					}
					else if(m_boxSpinningLogoWidthPercent <= 0)
					{
						m_boxIconCurrent = m_boxIcon;
						m_boxSpinningLogoAnimDirection = 1;
					}
					break;
					
				case 2:
					m_boxTimer--;
					if(m_boxTimer < 0)
					{
						// Font 2 leaves once the timer runs out. Other fonts also wait until slot
						// 7 of the scroll storage is 1.
						if((m_boxStringStorage[7] == 1 && m_boxSDKStringFont != 2) || m_boxSDKStringFont == 2)
							m_boxState = 3;
						else if(m_boxSDKStringFont == 0)
						{
						}
					}
					break;
					
				case 3:
					m_boxSpinningLogoWidthPercent += (BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT * m_boxSpinningLogoAnimDirection);
					if(m_boxSpinningLogoWidthPercent >= 100)
					{
						m_boxState = 4;
					}
					else if(m_boxSpinningLogoWidthPercent <= 0)
					{
						m_boxIconCurrent = 0;
						m_boxSpinningLogoAnimDirection = 1;
					}
					break;
					
				case 4:
					m_boxX += m_boxAnimSpeed;
					if(m_boxX > (m_screenWidth + BOX_ICON_WIDTH / 2))
						m_boxState = 5;
					break;
			}
		}
	}

	private static void boxInitSDKString(int textid, int index, int font, int palette)
	{
		m_boxSDKStringFont = font;
		m_boxSDKStringPalette = palette;
		m_boxSDKString = XMLMenuSystem.getMenuStringCoded(m_boxSDKString, 0, textid, index);
		m_boxSDKStringLength = m_boxSDKString.length();
		for(int i=0;i<8;i++)
			m_boxStringStorage[i] = 0;
		XMLMenuSystem.scrollTextSetup(m_boxStringStorage, 2, BOX_LEFT * 2 + 4, m_boxY + 4, 
				m_screenWidth-(BOX_LEFT * 2 + 8), 40, m_boxSDKString, 
				m_boxSDKStringFont, 2, 48);
	}
	
	private static void boxDraw(SDKGraphics g)
	{
		if(GameImpl.m_masterState != 7 && m_boxState != 5 && !m_replayInProgress)
		{
			XMLMenuSystem.shadedBackgroundDraw(g, m_boxX, m_boxY, m_screenWidth - m_boxX, 48);
			DDImage.landscapeSetClip(g, m_boxX, m_boxY, m_screenWidth - m_boxX, 48);

			if(m_boxSDKStringFont != 2)
				XMLMenuSystem.scrollTextDraw(g, m_boxX, m_boxY + 4, m_screenWidth - m_boxX, 40, 
						m_boxSDKString, m_boxSDKStringFont, m_boxSDKStringPalette, m_boxStringStorage, 2, 48);
			else
        		XMLMenuSystem.drawMenuTextBlock(g, 0, (m_screenWidth+ BOX_LEFT)/2, m_boxY + 24, 
        				m_boxSDKStringFont, m_boxSDKString, 0, m_boxSDKStringLength, m_boxSDKStringPalette, 0, 3, false);

			if(m_boxSpinningLogoWidthPercent >= 100)
    		{
    			// The text is clipped to the box, but the icon starts half its width left of
    			// m_boxX, so the clip is reset to the full screen first.
    			g.setClip(0, 0, 480, 320);
				DDImage.landscapeDrawImage(g, m_boxIconImages[m_boxIconCurrent], m_boxX - BOX_ICON_WIDTH / 2, m_boxY);
    		}
			else
				boxDrawXScaledImagePercentage(g, m_boxIconImages[m_boxIconCurrent], m_boxX - BOX_ICON_WIDTH / 2, m_boxY, m_boxSpinningLogoWidthPercent);
		}
	}

	private static void boxDrawXScaledImagePixels(SDKGraphics g, SDKImage image, int x, int y, int width)
	{
		int xoff, srcimagepixelcolumntodraw;
		int xcentreoff = (image.getWidth() >> 1) - (width >> 1);
		// The source step is in thousandths of a column. A 64-pixel image at width 32 gives 2000
		// and draws columns 0, 2, 4 and so on. Width must not be 0.
		int draweverynpixels = image.getWidth() * 1000 / width;
		g.setClip(0, 0, 480, 320);
		for(xoff = 0; xoff < width; xoff++)
		{
			srcimagepixelcolumntodraw = draweverynpixels * xoff / 1000;

			DDImage.landscapeDrawRotatedSprite(g, image, x + xoff + xcentreoff, y, 1, image.getHeight(), srcimagepixelcolumntodraw, 0, 0);
		}
	}

	private static void boxDrawXScaledImagePercentage(SDKGraphics g, SDKImage image, int x, int y, int percentwide)
	{
		// Both clamps keep the width at least 1, so the pixel routine never divides by zero.
		percentwide = DDMath.max(percentwide, 1);
		int width = (image.getWidth() * 1000 * percentwide) / 100000;
		width = DDMath.max(width, 1);
		boxDrawXScaledImagePixels(g, image, x, y, width);
	}
	
	public static void boxKill()
	{
		m_boxState = 5;
	}
	
	private static void commentaryLoad()
	{
		m_commentaryTimerMaxWrtFramerate = 120;
		// Halved at 12 fps so the timers last as long as at 24 fps.
		if(GameImpl.m_inGameFrameRate == 12)
			m_commentaryTimerMaxWrtFramerate /= 2;
		m_commentaryRefereeTimerMaxWrtFramerate = 48;
		if(GameImpl.m_inGameFrameRate == 12)
			m_commentaryRefereeTimerMaxWrtFramerate /= 2;
	}
}
