/*
 * Declares the drawing calls the game makes each frame. SDKUtils.createGraphics supplies the GL
 * implementation, and SDKUtils draws bitmap-font glyphs through drawRegion.
 */
package com.ea.sdk;

/**
 * Drawing surface the game draws on: colours are 0xAARRGGBB, anchors and transforms as in J2ME.
 */
public interface SDKGraphics {
	public void init(Object g);
	public void setColor(int argb);
	public int getColor();
	public void setClip(int x, int y, int width, int height);
	public int getClipX();
	public int getClipY();
	public int getClipWidth();
	public int getClipHeight();
	public void drawLine(int x1, int y1, int x2, int y2);
	public void drawRect(int x, int y, int width, int height);
	public void fillRect(int x, int y, int width, int height);
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight);
	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight);
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle);
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle);
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3);
	public void drawImage(SDKImage image, int x, int y, int anchor);
	/**
	 * SDKUtils draws each glyph subframe through this with transform 0, 5 or 6 and anchor LEFT |
	 * TOP, having already worked out the rotated top left as (x_dest, y_dest).
	 */
	public void drawRegion(SDKImage image, int x_src, int y_src, int width, int height, int transform,
			int x_dest, int y_dest, int anchor);
	/**
	 * As in J2ME, scanlength is the number of values between the starts of two rows in rgbData.
	 */
	public void drawRGB(Object rgbData, int offset, int scanlength, int x, int y, int width, int height, boolean processAlpha);
}
