/*
 * Fixed SDK settings, each kept as a constant and read through a static getter, so callers test
 * them in one place.
 */
package com.ea.sdk;

public class SDKConfig implements SDKDebug {
    public static final boolean USE_DRAW_TEXTURE_OES = false;
	final public static int keyReleasedEmulationDelayFactor = 200;
	final public static int maxPlayers = 7;
	final public static int maxFPS = 12;
	final public static int trackBallSensitivityX = 30;
	final public static int trackBallSensitivityY = 30;
	final public static byte moreGamesArrowAnimMax = 6;
	final public static byte moreGamesArrowSize = 8;
	final public static String appPropertiesFileName = "mygame.properties";
	final public static boolean bitmapFontSupport = true;
	final public static boolean systemFontSupport = false;
	final public static boolean rectangleFontSupport = false;
	final public static boolean moreGamesCheatsEnabled = true;
	/**
	 * getDebugLevel returns this value whatever getDebugEnabled says.
	 */
	final public static int debugLevel = 0;
	/**
	 * Off, so SDKCanvas neither sets up, draws nor hit-tests the on-screen pad.
	 */
	final public static boolean vpadEnable = false;

	/**
	 * Returns the constant false, so every branch in SDKCanvas guarded by it, such as logging and
	 * paint timing, is skipped.
	 */
	final public static boolean getDebugEnabled() {
		return false;
	}

	final public static int getDebugLevel() {
		return debugLevel;
	}

	// Font support flags
	final public static boolean getBitmapFontSupport() {
		return bitmapFontSupport;
	}
	
	final public static boolean getSystemFontSupport() {
		return systemFontSupport;
	}
	
	final public static boolean getRectangleFontSupport() {
		return rectangleFontSupport;
	}
	
	final public static boolean getMoreGamesCheatsEnabled() {
		return moreGamesCheatsEnabled;		
	}
	
	final public static int getMaxFPS() {
		return maxFPS;
	}
	
	final public static int getMaxPlayers() {
		return maxPlayers;
	}
	
	final public static int getTrackBallSensitivityX() {
		return trackBallSensitivityX;
	}
	
	final public static int getTrackBallSensitivityY() {
		return trackBallSensitivityY;
	}
	
	final public static int getKeyReleasedEmulationDelayFactor() {
		return keyReleasedEmulationDelayFactor;
	}
	
	final public static String getAppPropertiesFileName() {
		return appPropertiesFileName;
	}

	//Vpad Stuff
	
    final public static boolean getVpadEnabled() {
        return vpadEnable;
    }
	
	final public static byte getMoreGamesArrowAnimMax() {
		return moreGamesArrowAnimMax;
	}
	
	final public static byte getMoreGamesArrowSize() {
		return moreGamesArrowSize;
	}
}
