/*
 * Backs each loaded sound ID with an Android MediaPlayer built from an Android resource ID, and
 * maps volume and vibration onto system services. The manager registers itself as each player's
 * completion listener, so finite loop counts are replayed by hand while LOOP_FOREVER uses the
 * player's own looping. Stopping pauses and rewinds a player instead of releasing it; release
 * happens only when the base class evicts or unloads the sound.
 */
package com.ea.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class SDKSoundManagerAndroid extends SDKSoundManager implements
		MediaPlayer.OnCompletionListener {

	private Vibrator vibrator;
	private AudioManager audioManager;
	/**
	 * Plays left for the current finite-loop sound; this one counter serves every player.
	 */
	private int loopCount;

	SDKSoundManagerAndroid() {
		if (audioManager == null) {
			audioManager = (AudioManager) SDKUtils.midlet
					.getSystemService(Context.AUDIO_SERVICE);
		}

		// Pushes the initial volume of 100 to the music stream, which relies on audioManager
		// having been set just above.
		setSoundVolume(soundVolume);
	}


	public void onCompletion(MediaPlayer mp) {
		// Example: current_loop 3 sets loopCount to 3; completions bring it to 2 (restart), then 1
		// (restart), then 0 (no restart), which gives three plays in all.
		if (current_loop != LOOP_FOREVER) {
			loopCount--;
			if (loopCount > 0) {
				mp.seekTo(0);
				mp.start();
			}
		}
	}

	@Override
	public void setLoader(ResourceLoader loader) {
		// Resource loaders are not supported here; the loader is not stored.
		if (SDKConfig.getDebugEnabled()) {
			SDKUtils.debugLog(CLASS_NAME+"::setLoader::ResourceLoader not yet supported on Android;+ you should use SDKSoundManager with resource ids taken from R.java (Android resource ids)", 4);
		}
	}

	@Override
	protected Object createPlayer(int resId) {

		// MediaPlayer.create returns null on failure, and that null is still stored in the list.
		MediaPlayer mp = MediaPlayer.create(SDKUtils.midlet, resId);
		if (mp == null && SDKConfig.getDebugEnabled()) {
			SDKUtils.debugLog(CLASS_NAME+"::createPlayer::MediaPlayer.create returned null for resId: "+resId, 4);
		}
		if (mp != null) {
			mp.setOnCompletionListener(this);
		}

		return mp;
	}

	@Override
	protected void releasePlayer(Object p) {
		if (p != null) {
			((MediaPlayer) p).release();
		}
	}

	@Override
	protected void startSound(int soundID) {
		MediaPlayer mp = (MediaPlayer) getPlayer(soundID);
		if (mp != null) {
			if (current_loop == LOOP_FOREVER) {
				mp.setLooping(true);
			} else {
				mp.setLooping(false);
				loopCount = current_loop;
			}
			mp.start();
			currentPlaying = soundID;
		}
	}

	@Override
	protected void stopSoundInternal(int soundID) {
		MediaPlayer mp = (MediaPlayer) getPlayer(soundID);
		if (mp != null) {
			if (mp.isPlaying()) {
				mp.pause();
			}
			// Pausing and rewinding, instead of stopping, lets start() replay the same player
			// later without preparing it again.
			mp.seekTo(0);
			if (soundID == currentPlaying) {
				currentPlaying = NO_SOUND;
			}
		}
	}

	@Override
	public void setSoundVolume(int param) {

		// Clamps to 0..100, then scales to the device stream range; for example, 50 with a stream
		// maximum of 15 gives 50*15/100 = 7.
		if (param > MAX_SOUNDVOLUME) {
			param = MAX_SOUNDVOLUME;
		}
		if (param < 0) {
			param = 0;
		}

		soundVolume = param;
		param = (param * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
				/ MAX_SOUNDVOLUME;
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, param, 0);
	}

	@Override
	public boolean isVibrationSupported() {
		int res = SDKUtils.midlet.checkCallingOrSelfPermission("android.permission.VIBRATE");
		return res == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void vibrate(int duration) {
		if (isVibrationSupported()) {
			if (vibrator == null) {
				vibrator = (Vibrator) SDKUtils.midlet
						.getSystemService(Context.VIBRATOR_SERVICE);
			}
			// Duration is in milliseconds; 0 cancels any vibration in progress.
			if (duration == 0) {
				vibrator.cancel();
			} else {
				vibrator.vibrate(duration);
			}
		}		
	}

	@Override
	protected boolean isPlaying() {
		// When nothing is current, the player lookup is skipped.
		MediaPlayer mp = currentPlaying == NO_SOUND ? null : (MediaPlayer) getPlayer(currentPlaying);
		return mp != null && mp.isPlaying();
	}
}
