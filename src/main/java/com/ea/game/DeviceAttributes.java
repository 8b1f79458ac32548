/*
 * Compile-time description of the target device: a 480 by 320 colour screen with alpha
 * transparency, MIDP 2 and no softkey bar. Other code can branch on these constants at compile
 * time.
 */
package com.ea.game;

class DeviceAttributes
{
	public static final String DEVICE_HANDSET = "HTC_G1LANDSCAPE";
	public static final int DEVICE_SCREEN_HEIGHT = 320;
	public static final int DEVICE_SCREEN_WIDTH = 480;
	public static final boolean DEVICE_ALPHATRANS = true;
	public static final boolean DEVICE_COLOUR = true;
	public static final boolean DEVICE_SMALL = false;
	public static final boolean DEVICE_MEDIUM = false;
	public static final boolean DEVICE_LARGE = false;
	/**
	 * Derived from the height, so a height of 320 makes this true while the three smaller size
	 * flags stay false.
	 */
	public static final boolean DEVICE_XLARGE = (DEVICE_SCREEN_HEIGHT > 160);
	public static final boolean DEVICE_SOFTKEY_BAR = false;
	public static final boolean DEVICE_BREW = false;
	public static final boolean NOKIA_API_V1 = false;
	public static final boolean DEVICE_MIDP1 = false;
	public static final boolean DEVICE_MIDP2 = true;
}
