/*
 * Drives the game from standard-input lines under Robolectric: start brings the activity up on a
 * fake surface, each input line becomes key, touch or lifecycle calls followed by frame waits, and
 * the status line printed after each is built from the game's static state.
 */
package com.ea.game;

import android.app.Application;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.ea.fifa10.AndroidEntry;
import com.ea.sdk.SDKMIDlet;
import com.ea.stubs.GLStandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device (the start command): launches AndroidEntry under Robolectric, gives it
 * a 480x320 surface and the GL stand-in, lets the game's own loop run and types the input read
 * from standard input, printing the screen shown after each line. Input lines: up, down, left,
 * right, fire, back, menu, volup, voldown, tap X Y, drag X1 Y1 X2 Y2, wait N (frames), pause,
 * resume, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Host
{
	private static final String[] MASTER_STATES = { "load language", "language", "logos", "load front end",
			"front end", "load game", "in game", "paused", "more games" };

	public ActivityController<AndroidEntry> controller;
	public AndroidEntry activity;
	public GLStandIn gl;

	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Host.class).wasSuccessful() ? 0 : 1);
	}

	/**
	 * Grants the permissions the manifest declares, as the device does at install, then starts
	 * the app and fires the surface callbacks the device would.
	 */
	public void start() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(shadowOf(app.getPackageManager())
				.getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions);
		// Every media source reports a 1000 ms duration and no preparation delay, unlike a device,
		// where these come from the media file itself.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SDKMIDlet.display = gl = new GLStandIn();
		controller = Robolectric.buildActivity(AndroidEntry.class).setup();
		activity = controller.get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.xcanvas).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback cb : holder.getCallbacks()) {
			cb.surfaceCreated(holder);
		}
		holder.emitSurfaceChanged(PixelFormat.RGBA_8888, SDKMIDlet.SCREEN_WIDTH, SDKMIDlet.SCREEN_HEIGHT);
		controller.windowFocusChanged(true);
	}

	/** Lets the game loop run n frames (or n frame times while paused or once finished). */
	public void frames(int n) throws InterruptedException {
		int target = gl.frames + n;
		long deadline = System.currentTimeMillis() + n * 1000L / 12 + 5000;
		while (gl.frames < target && System.currentTimeMillis() < deadline
				&& !(activity.paused || activity.isFinishing()) ) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(5);
		}
		ShadowLooper.idleMainLooper();
	}

	public void key(int code) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		activity.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, 0));
		frames(1);
		// The key-up event reuses the key-down time as its event time, unlike a device, where the
		// release carries a later timestamp.
		activity.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, code, 0));
		frames(2);
	}

	public void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		activity.xcanvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	public void tap(int x, int y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++) {
			frames(1);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		frames(1);
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	public String screen() {
		if (activity.isFinishing()) {
			return "screen: finished";
		}
		int m = GameImpl.m_masterState;
		return "screen: " + (m >= 0 && m < MASTER_STATES.length ? MASTER_STATES[m] : "" + m) + " (state " + m
				+ "), menu " + XMLMenuSystem.m_currMenu + (activity.paused ? ", paused" : "");
	}

	@Test
	public void run() throws Exception {
		start();
		frames(1);
		System.out.println(screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !activity.isFinishing()) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
				case "up": key(KeyEvent.KEYCODE_DPAD_UP); break;
				case "down": key(KeyEvent.KEYCODE_DPAD_DOWN); break;
				case "left": key(KeyEvent.KEYCODE_DPAD_LEFT); break;
				case "right": key(KeyEvent.KEYCODE_DPAD_RIGHT); break;
				case "fire": key(KeyEvent.KEYCODE_DPAD_CENTER); break;
				case "back": key(KeyEvent.KEYCODE_BACK); break;
				case "menu": key(KeyEvent.KEYCODE_MENU); break;
				case "volup": key(KeyEvent.KEYCODE_VOLUME_UP); break;
				case "voldown": key(KeyEvent.KEYCODE_VOLUME_DOWN); break;
				case "tap": tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
				case "drag": drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])); break;
				case "wait": frames(Integer.parseInt(w[1])); break;
				case "pause": controller.pause(); controller.windowFocusChanged(false); frames(1); break;
				case "resume": controller.resume(); controller.windowFocusChanged(true); frames(1); break;
				case "quit": controller.pause().stop().destroy(); System.out.println("screen: closed"); return;
				case "": continue;
				default: System.out.println("unknown input: " + line); continue;
			}
			System.out.println(screen());
		}
		if (activity.isFinishing()) {
			System.out.println(screen());
			controller.pause().stop().destroy();
		}
	}
}
