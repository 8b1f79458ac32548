package com.ea.sdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.InputStream;
import java.util.Properties;

import javax.microedition.khronos.opengles.GL10;

/**
 * The activity the game runs in: it owns the canvas, the GL surface and the game loop thread, and
 * pauses and resumes the game with the app.
 */
public class SDKMIDlet extends Activity implements SurfaceHolder.Callback, Runnable
{
	/**
	 * Gives the loop its GL: EGL on a device, or whatever a host hands in through display.
	 */
	public interface GLDisplay {
		GL10 open(SurfaceHolder holder);
		void swap();
		void close();
	}

	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 320;

	public static SDKMIDlet me;
	/**
	 * Null until the first surface; then the device's EGL unless a host handed in its own.
	 */
	public static GLDisplay display;
	/**
	 * The GL current on the loop thread, for drawing and texture uploads.
	 */
	static GL10 gl;
	private static Properties appProps;

	public SDKCanvas xcanvas;
	public long lostTime;
	public boolean paused;
	public long paintTime;
	private long pauseStart;
	private boolean gameStarted;
	private volatile Thread loop;
	private int surfaceWidth = SCREEN_WIDTH, surfaceHeight = SCREEN_HEIGHT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		SDKUtils.midlet = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		xcanvas = new SDKCanvas(this);
		setContentView(xcanvas, new ViewGroup.LayoutParams(SCREEN_WIDTH, SCREEN_HEIGHT));
		xcanvas.requestFocus();
	}

	public static String getAppProp(String key) {
		if (appProps == null) {
			appProps = new Properties();
			try {
				InputStream is = me.getAssets().open(SDKConfig.getAppPropertiesFileName());
				appProps.load(is);
				is.close();
			} catch (Exception e) {
			}
		}
		return appProps.getProperty(key);
	}

	//------------------------------------------------
	//-- Surface
	//------------------------------------------------
	public void surfaceCreated(SurfaceHolder holder) {
		if (display == null) {
			display = new SDKEGLDisplay();
		}
		loop = new Thread(this, "game loop");
		loop.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		Thread t = loop;
		loop = null;
		if (t != null && t != Thread.currentThread()) {
			try {
				t.join();
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * The GL state the drawing code assumes: fixed-point pixel coordinates with the origin at the
	 * top left, vertex arrays on, alpha blending and unmodulated textures.
	 */
	private void setupGL(int w, int h) {
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthox(0, w, h, 0, -65536, 65536);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
		SDKGraphicsAndroidGL.m_lastBoundTexture = -1;
	}

	public void run() {
		gl = display.open(xcanvas.getHolder());
		int w = surfaceWidth, h = surfaceHeight;
		setupGL(w, h);
		if (!gameStarted) {
			xcanvas.initRun();
			xcanvas.game.init();
			gameStarted = true;
		}
		xcanvas.game.appScreenChanged(w, h);
		long last = System.currentTimeMillis();
		long frameMillis = 1000 / SDKConfig.getMaxFPS();
		while (loop == Thread.currentThread() && !isFinishing()) {
			long now = System.currentTimeMillis();
			if (w != surfaceWidth || h != surfaceHeight) {
				setupGL(w = surfaceWidth, h = surfaceHeight);
				xcanvas.game.appScreenChanged(w, h);
			}
			if (!paused) {
				xcanvas.updateKeys();
				xcanvas.game.update(now - last);
				xcanvas.myPaint(gl);
				display.swap();
			}
			last = now;
			synchronized (SDKCanvas.someObject) {
				SDKCanvas.someObject.notifyAll();
			}
			long sleep = frameMillis - (System.currentTimeMillis() - now);
			try {
				Thread.sleep(sleep > 0 ? sleep : 1);
			} catch (InterruptedException e) {
			}
		}
		display.close();
	}

	//------------------------------------------------
	//-- Life cycle
	//------------------------------------------------
	@Override
	protected void onPause() {
		super.onPause();
		_pauseApp();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) {
			_pauseApp();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		surfaceDestroyed(xcanvas.getHolder());
		if (xcanvas.game != null) {
			xcanvas.game.exiting();
		}
	}

	void _pauseApp() {
		if (!paused) {
			paused = true;
			pauseStart = System.currentTimeMillis();
			if (xcanvas.game != null) {
				xcanvas.game.pause();
			}
		}
	}

	public void _resumeApp() {
		if (paused) {
			lostTime += System.currentTimeMillis() - pauseStart;
			paused = false;
			if (xcanvas.game != null) {
				xcanvas.game.resume();
			}
		}
	}
}
