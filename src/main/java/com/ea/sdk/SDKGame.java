package com.ea.sdk;

/**
 * The game as the canvas and the activity drive it: life cycle, frames and input events.
 */
public interface SDKGame {
	public void init();
	public void update(long deltaMillis);
	public void draw(SDKGraphics g);
	public void pause();
	public void resume();
	public void exiting();
	public void appScreenChanged(int width, int height);
	public void appKeyPressed(int keyBits, long time);
	public void appKeyReleased(int keyBits, long time);
	public void appPointerPressed(int x, int y, long time);
	public void appPointerReleased(int x, int y, long time);
	public void appPointerDragged(int x, int y, long time);
	public void appLetterPressed(int letter, long time);
	public void appLetterReleased(int letter, long time);
}
