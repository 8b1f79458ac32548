package com.ea.game;

/**
 * These are platform specific values that can be used instead of version specific value that are used around the game
 * code.
 */
public class FifaDeviceAttributes extends DeviceAttributes
{
	/** Defines whether the device is large */
	public static final boolean DEVICE_LARGE  = false;
	/** Defines whether the device is xlarge */
	public static final boolean DEVICE_XLARGE = true;
}
