/*
 * Keeps a bounded list of loaded sound players keyed by sound ID, and routes play, stop, loop,
 * volume and vibration requests through overridable hooks. Callers reach the single instance
 * through getManager, and the static initializer always makes that instance the Android subclass.
 * A play request stops the current sound, loads the requested one if needed and starts it.
 * createPlayer, releasePlayer, startSound, stopSoundInternal and isPlaying do nothing here and are
 * filled in by the subclass. The currentPlaying field, shared with the subclass, records which ID
 * is sounding so that later stop and ignore decisions can use it.
 */
package com.ea.sdk;

import java.util.Vector;

/**
 *  The SDK sound manager.
 */
public class SDKSoundManager {

	private static final SDKSoundManager instance;

	/**
	 * Passed to setCurrentLoop to make a sound repeat without end instead of playing a fixed
	 * number of times.
	 */
	public static final int LOOP_FOREVER = -1;

	public static final int IMMEDIATE_PLAYBACK = 0;

	/**
	 * With this playback type, a play request that arrives while a sound is still playing is
	 * dropped instead of cutting that sound off.
	 */
	public static final int IGNORE_PLAYBACK = 1;

	protected static final int MAX_SOUNDVOLUME = 100;

	protected static final int MID = 77;

	protected static final int WAV = 82;

	protected static final int AMR = 35;

	protected static final int TONE = 2;

	protected static final int PLAY_REQUEST = 0;

	protected static final int STOP_REQUEST = 1;

	protected static final int NO_SOUND = -1;

	protected int soundVolume = MAX_SOUNDVOLUME;

	protected boolean mime_x_wav_available = false;

	protected int currentPlaying = NO_SOUND;

	/**
	 * Number of plays for each start; values below 1 other than LOOP_FOREVER are only warned
	 * about, and only when debugging is enabled.
	 */
	protected int current_loop = 1;

	protected int playBackType = IMMEDIATE_PLAYBACK;

	private boolean soundOn = true;

	protected final String CLASS_NAME = "SDKSound";

	/**
	 * Loaded players; each entry is an Object[] { Integer soundID, player }.
	 */
	private Vector player = new Vector();

	private ResourceLoader loader = null;

	static {
		// Running the subclass constructor here needs the Android context in SDKUtils.midlet,
		// because it asks that context for the audio service.
		instance = new SDKSoundManagerAndroid();
	}

	protected SDKSoundManager() {

	}

	public static final SDKSoundManager getManager() {
		return instance;
	}

	private void checkSymbolConsistency() {
	}

	public void setPlaybackType(int playbackType) {
		this.playBackType = playbackType;
	}

	public boolean isVibrationSupported() {
		return SDKAutoConstants.getSupportsVibration();
	}

	public void setCurrentLoop(int count) {

		if (SDKConfig.getDebugEnabled()) {
			if(count < 1 && count != LOOP_FOREVER) {
				SDKUtils.debugLog(
			            CLASS_NAME
						+ "::setCurrentLoop::count: "
						+ count
						+ " will result in undefined behavior",
			            4);
			}
		}		
		this.current_loop = count;
	}

	public void setSoundVolume(int param) {
		soundVolume = param * MAX_SOUNDVOLUME / MAX_SOUNDVOLUME;
	}

	public int getSoundVolume() {
		return this.soundVolume;
	}

	public void loadSound(int soundID) {
		if (SDKConfig.getDebugEnabled()) {
			SDKUtils.debugLog(CLASS_NAME + " Loading the sound with the resource Id :" + soundID,
			        1);
			
		}
		// A repeated load of an ID already in the list is ignored, so each ID has at most one
		// player.
		if (getSoundIndex(soundID) != NO_SOUND) {
			if (SDKConfig.getDebugEnabled()) {
				SDKUtils.debugLog(CLASS_NAME + " Sound ID :" + soundID + "is already loaded(the request is ignored)",
			            1);
			}			
		} else if (currentPlaying == soundID) {
			if (SDKConfig.getDebugEnabled()) {
				SDKUtils.debugLog(CLASS_NAME + " Sound ID :" + soundID + "is already loaded(the request is ignored)",
			            1);
			}
		} else {
			Object[] playerInfo = new Object[2];
			playerInfo[0] = new Integer(soundID);
			// The player is created before any eviction; if the list is full, the oldest entry at
			// index 0 is released and dropped, so with a maximum of 4, loading a fifth ID evicts
			// the first one loaded.
			playerInfo[1] = createPlayer(soundID);
			if (player.size() == SDKConfig.getMaxPlayers()) {
				releasePlayer(((Object[]) player.elementAt(0))[1]);
				player.removeElementAt(0);
			}
			player.addElement(playerInfo);
		}
	}

	public void unloadSound(int id) {
		// The sound is stopped before its player is released and removed from the list; for an ID
		// that was never loaded, only the stop call runs.
		stopSound(id);
		int playerPos = getSoundIndex(id);
		if (playerPos != NO_SOUND) {
			releasePlayer(((Object[]) player.elementAt(playerPos))[1]);
			player.removeElementAt(playerPos);
		}
	}

	public final void playSound(int soundID) {
		playSoundInternal(soundID);
	}

	public final void stopSound(int soundID) {
		if (SDKConfig.getDebugEnabled()) {
			SDKUtils.debugLog(CLASS_NAME + "[SDKSoundManager.stopSound] stop sound ID: " + soundID, 1);
		}
		stopSoundInternal(soundID);
	}

	public void stopSounds() {
		if (currentPlaying != NO_SOUND) {
			stopSound(currentPlaying);
		}
	}

	public void vibrate(int delay) {
	}

	public void setSoundEnabled(boolean on) {
		if (SDKConfig.getDebugEnabled()) {
			SDKUtils.debugLog(CLASS_NAME + "[SDKSoundManager.setSoundEnabled] set sound enabled: " + on,
			        1);
		}
		soundOn = on;

		// Turning sound off also stops the current sound, but turning it back on does not resume
		// anything.
		if (!on) {
			stopSounds();
		}
	}

	public boolean isSoundEnabled() {
		return soundOn;
	}
	
	public void setLoader(ResourceLoader loader) {
		this.loader = loader;
	}
	
	int getCurrentplaying() {
		return currentPlaying;
	}
	
	protected byte[] getResource(int resId) {
		if(SDKConfig.getDebugEnabled()) {
			if (loader == null) {
	             SDKUtils.debugLog(
	                     CLASS_NAME
						+ ":getResource:No loader set. ***** Don't forget to do setLoader() first! *****",
	                     4);
			}
		}
		byte[] retval;

		// setLoader must have been called before this point.
		retval = loader.loadResource(resId);
		return retval;
	}

	public void unloadCachedSound(int resId) {
	}

	protected Object createPlayer(int res) 
	{
		return null;
	}

	/**
	 * Frees a player made by createPlayer once it leaves the list; p may be null.
	 */
	protected void releasePlayer(Object p)
	{
	}


	/**
	 * Linear search that returns the list position or NO_SOUND; positions shift whenever an entry
	 * is removed, so they are only valid until the next load or unload.
	 */
	private int getSoundIndex(int soundID) 
	{
		int nbPlayersLoaded = player.size();
		int i;
		for (i = 0; i < nbPlayersLoaded; i++) {
			Object element = player.elementAt(i);
			Object[] playerInfo = (Object[]) element;
			if (((Integer) playerInfo[0]).intValue() == soundID) {
				return i;
			}
		}
		return NO_SOUND;
	}

	protected boolean isPlaying() {
		return false;
	}

	protected void startSound(int soundID) {
	}

	protected void playSoundInternal(int soundID) 
	{
		if (SDKConfig.getDebugEnabled()) {
			SDKUtils.debugLog(CLASS_NAME + " Try to start the playback for sound :" + soundID, 1);
		}
		if(soundOn){
			// With IMMEDIATE_PLAYBACK, the current sound is cut off and the new one starts; with
			// IGNORE_PLAYBACK, the new request is lost while something plays.
			if (isPlaying() && playBackType == IGNORE_PLAYBACK) {
				if (SDKConfig.getDebugEnabled()) {
					SDKUtils.debugLog(CLASS_NAME + " The request of playing sound : " + soundID 
								+ "is ignored .The sound configuration is set to IGNORE", 1);
				}
			} else {
				// Order matters: the old sound is stopped, the new one is loaded if absent, and
				// then it is started, which is where the subclass sets currentPlaying.
				stopSoundInternal(currentPlaying);
				loadSound(soundID);
				startSound(soundID);
			}			
		} 
	}

	protected Object getPlayer(int id) 
	{
		Object foundPlayer;
		int playerPos = getSoundIndex(id);

		if (playerPos == NO_SOUND) {
			// This is logged whether or not debugging is enabled, and null is returned, so every
			// caller must check for null.
			SDKUtils.debugLog(CLASS_NAME + " Attempt to manipulate a sound which is not loaded - ID: " + id + ". The request will be ignored. " +
					"Please load the sound before attempting to start/stop it.", 
					3);
			foundPlayer = null;
		} else {
			Object element = player.elementAt(playerPos);
			Object[] playerInfo = (Object[]) element;
			foundPlayer = playerInfo[1];
		}
		
		return foundPlayer;
	}

	protected void stopSoundInternal(int soundID) {
	}
}
