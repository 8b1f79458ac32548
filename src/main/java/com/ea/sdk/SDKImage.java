/*
 * Image abstraction: size and pixels are set through one of the init overloads, then read back
 * with getRGB or drawn into through getGraphics.
 */
package com.ea.sdk;

public interface SDKImage {
	/**
	 * Pixel format codes, one bit each; IF_PROCESS_ALPHA is an option bit above them.
	 */
	public static final int IF_RGB565       = 0x0004;
	public static final int IF_ARGB4444    = 0x0002;
	public static final int IF_ARGB8888    = 0x0001;
	public static final int IF_PROCESS_ALPHA = 0x0100;

	public void init(int width, int height, Object pixels);
	public void init(Object source);
	public void init(Object source, int x, int y);
	public void init(Object source, Object options);
	public void init(Object source, Object options, int x, int y, int width, int height);
	public SDKGraphics getGraphics();
	public int getWidth();
	public int getHeight();
	public Object getRGB(Object rgbData, int offset, int scanlength, int x, int y, int width, int height);
	public void resume();
	int getNativeRGBFormat();
}
