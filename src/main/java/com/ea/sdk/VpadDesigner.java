package com.ea.sdk;

/**
 * Draws the on-screen virtual pad: its background and each button, held or not.
 */
public interface VpadDesigner {
	public void drawBackground(SDKGraphics g);
	public void drawButton(SDKGraphics g, int id, boolean hold);
}
