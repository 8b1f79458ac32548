/*
 * Android surface view that turns key, touch and focus events into a queue the game drains once
 * per frame, and that renders each frame through SDKGraphics, with an optional on-screen 3x3 pad
 * below the game area. Native callbacks such as onKeyDown and onTouchEvent push timestamped
 * records into a 512-slot ring buffer and OR bits into instant masks. updateKeys folds those masks
 * into pressed, repeated and released state and forwards each queued record to the SDKGame. Key
 * state lives in static fields and the ring buffer lives in the instance kept as singleton, so the
 * static queries and disableInput need the constructor to have run. initRun must come before
 * myPaint, which draws nothing until game and sdkg exist.
 */
package com.ea.sdk;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ea.game.GameImpl;

import javax.microedition.khronos.opengles.GL10;

public class SDKCanvas extends SurfaceView implements SDKKeys, VpadDesigner
{
	/**
	 * Set by the constructor; disableInput dereferences it.
	 */
	private static SDKCanvas singleton = null;
	/**
	 * Log prefix; it is null when debugging is off, and every log call that uses it sits behind
	 * the same check.
	 */
	private static final String CLASS_NAME = SDKConfig.getDebugEnabled() ? "SDKCanvas::" : null;
	// canvas life cycle
	boolean paintFinished = false;
	/**
	 * Created by initRun; while it is null, myPaint skips the frame.
	 */
	SDKGame game;
	SDKGraphics sdkg;
	
	// draws the vpad background and buttons
	protected VpadDesigner vpadInterface;
	
	// default vpad events, one per button (left to right, top to bottom)
	private final static int TOTAL_BUTTONS = 9;
	
	/**
	 * These equal Android's KEYCODE_STAR and KEYCODE_POUND, so translateCode turns presses on pad
	 * cells 6 and 8 into the star and pound bits.
	 */
	public static int KEY_STAR = 17;
	public static int KEY_POUND = 18;
	/**
	 * Native code sent for each of the nine default pad cells, indexed row by row, so cell 4, the
	 * middle one, sends the centre key.
	 */
	private static int vpadDefaultEvents[] = new int[] { SDKAutoConstants.getLSKCode(), SDKAutoConstants.getUpKeyCode(), SDKAutoConstants.getRSKCode(), SDKAutoConstants.getLeftKeyCode(), SDKAutoConstants.getCenterKeyCode(), SDKAutoConstants.getRightKeyCode(), KEY_STAR, SDKAutoConstants.getDownKeyCode(), KEY_POUND };
	
	/**
	 * Visibility flags for vpadInit; the four low bits enable UP, DOWN, LEFT and RIGHT, and STAR
	 * and POUND reuse the bits translateCode gives those keys.
	 */
	public static final int VPAD_SHOW_DIRECTIONAL_KEYS = 0x000F;
	public static final int VPAD_SHOW_CENTER = 0x0010;
	public static final int VPAD_SHOW_LSK = 0x0020;
	public static final int VPAD_SHOW_RSK = 0x0040;
	public static final int VPAD_SHOW_STAR = 0x00020000;
	public static final int VPAD_SHOW_POUND = 0x00040000;
	/**
	 * All nine buttons: 0x0F | 0x10 | 0x20 | 0x40 | 0x20000 | 0x40000 = 0x6007F.
	 */
	public static final int VPAD_SHOW_ALL = 0x0006007F;
    
    /**
     * In normal mode every key goes through keyPressed and keyReleased; in keyboard mode the keys
     * a to z arrive as letter events instead.
     */
    public static final byte INPUT_MODE_NORMAL      = 0;
    public static final byte INPUT_MODE_KEYBOARD    = 1;

	// lock the touch handler waits on after each touch event
	public static Object someObject = new Object();

	//------------------------------------------------
	//-- Key events
	//------------------------------------------------
	private static final int EVENT_NOT_AVAILABLE		= 0;
	/**
	 * Record types stored in events[]; updateKeys dispatches on them.
	 */
	private static final int EVENT_PRESS				= 1;
	private static final int EVENT_RELEASE				= 2;
	private static final int EVENT_PRESS_LETTER			= 3;
	private static final int EVENT_RELEASE_LETTER		= 4;
    private static final int EVENT_POINTER_PRESSED			= 5;
    private static final int EVENT_POINTER_RELEASED		= 6;
    private static final int EVENT_POINTER_DRAGGED      = 7;


	/**
	 * Parallel ring buffer: each slot holds a type, a native code (a packed x,y for pointer
	 * records, a Unicode character for letters) and an app time. pos is the next write slot and
	 * oldestpos the next read slot; equal means empty, so at most 511 records wait.
	 */
	int[] events = new int[K_KEY_BUFFER_SIZE];
	int[] nativeCodes = new int[K_KEY_BUFFER_SIZE];
	long[] times = new long[K_KEY_BUFFER_SIZE];
	int pos = 0;
	int oldestpos = 0;
	/**
	 * Bit masks over translateCode values. The instant masks collect callbacks between frames, and
	 * updateKeys turns them into the per-frame masks the static queries read. _keysDisabled counts
	 * the frames left during which new input is ignored.
	 */
	private static int _keysState;
	private static int _keysDisabled;
	private static int _keysPressed;
	private static int _keysInstantPressed;
	private static int _keysRepeated;
	private static int _keysInstantRepeated;
	private static int _keysReleased;
	private static int _keysInstantReleased;
	
	//------------------------------------------------
	//-- Performance
	//------------------------------------------------
	private long paintStartTime = 0;
	
    //------------------------------------------------
    //-- Initialization
    //------------------------------------------------
    private boolean initDone = false;
    
    //------------------------------------------------
    //-- Input mode/mapping
    //------------------------------------------------
    private byte inputMode = INPUT_MODE_NORMAL;


	//------------------------------------------------
	//-- 
	//------------------------------------------------
	public static SDKCanvas getInstance() {
		return singleton;
	}


	public long getAppTime()
	{
		// Wall-clock milliseconds minus SDKMIDlet.me.lostTime; every queued record is stamped with
		// the same expression.
		return System.currentTimeMillis() - SDKMIDlet.me.lostTime;
	}

	public void resetDisplay()
	{
	}

	public void setCommands(SDKString softKey1, SDKString softKey2)
	{
	}

    public void setInputMode(byte inputMode) {
        this.inputMode = inputMode;
    }

	/**
	 * Per frame: first the bit masks, then every queued record in arrival order.
	 */
	void updateKeys()
	{
		// Counts down one frame per call and stops at zero, where the callbacks accept input
		// again.
		if (_keysDisabled > 0) _keysDisabled--;

		int type,currentCode, currentNativeCode;
		long time;

		// ----
		// Key States
		// -----
		final int old_keysState = _keysState;
		// Example: old state UP (1), instantReleased 1, nothing pressed gives state 0, pressed 0,
		// released 1. A new DOWN (2) press from old state 0 gives state 2, pressed 2, repeated 2.
		_keysState &= (_keysInstantReleased ^ 0xffffffff);
		_keysState |= _keysInstantPressed;
		// Pressed means set now but not in the previous frame.
		_keysPressed = _keysState & (old_keysState ^ 0xffffffff);
		// Repeated covers fresh presses plus held keys that got a repeat callback.
		_keysRepeated = _keysPressed | (_keysState & _keysInstantRepeated);
		_keysReleased = _keysInstantReleased;
        // Keeps release bits only for keys also pressed this frame, so a press and release
        // arriving between two frames leaves the key down for one frame and clears it on the next.
        _keysInstantReleased &= _keysInstantPressed;
		_keysInstantPressed = 0;
		_keysInstantRepeated = 0;

		// ----
		// Key Events
		// ----
		while (isAnyKeyEventWaiting())
		{
			type = events[oldestpos];
			// Must be read before goToNextKeyEvent, since it indexes oldestpos.
			currentCode = getCurrentKeyEventCode();
			currentNativeCode = nativeCodes[oldestpos];
			time = times[oldestpos];

            if (SDKConfig.getDebugEnabled()) SDKUtils.debugLog(CLASS_NAME + "updateKeys::processing key event type: " + type, 1);

			// Advancing before dispatch means a record whose handler throws is not replayed, and a
			// handler that calls disableInput empties the queue and ends the loop.
			goToNextKeyEvent();

			if (type == EVENT_PRESS) game.appKeyPressed(currentCode, time);
			if (type == EVENT_RELEASE) game.appKeyReleased(currentCode, time);
			// High 16 bits are x (sign-extended by >>), low 16 bits are y.
			if (type == EVENT_POINTER_PRESSED) game.appPointerPressed((currentNativeCode >> 16), 0xFFFF & currentNativeCode, time);
			if (type == EVENT_POINTER_RELEASED) game.appPointerReleased((currentNativeCode >> 16), 0xFFFF & currentNativeCode, time);
			if (type == EVENT_POINTER_DRAGGED) game.appPointerDragged((currentNativeCode >> 16), 0xFFFF & currentNativeCode, time);
			// Letter records carry the Unicode character untranslated.
			if (type == EVENT_PRESS_LETTER) game.appLetterPressed(currentCode, time);
			if (type == EVENT_RELEASE_LETTER) game.appLetterReleased(currentCode, time);
		}
	}
	
	/**
	 * True while the key's bit is in the state folded by the last updateKeys.
	 */
	public static boolean isKeyPressed(int key) {
		return (_keysState & key) != 0;
	}

	public static boolean isNewKeyPressed(int key) {
		return (_keysPressed & key) != 0;
	}

	public static boolean isNewKeyPressedOrRepeated(int key) {
		return (_keysRepeated & key) != 0;
	}
	
	public static boolean isNewKeyReleased(int key) {
		return (_keysReleased & key) != 0;
	}
	
    /**
     * Clears every mask and drops queued records by moving the write index onto the read index;
     * the key and pointer callbacks then ignore input until updateKeys has run frames times.
     */
    public static void disableInput(int frames) {
    	_keysDisabled = frames;
    	// Clear internal key states
    	_keysState = 0;
    	_keysPressed = 0;
    	_keysRepeated = 0;
    	_keysReleased = 0;
    	_keysInstantPressed = 0;
    	_keysInstantRepeated = 0;
    	_keysInstantReleased = 0;
    	singleton.pos = singleton.oldestpos;
    }
	
	//------------------------------------------------
	SDKCanvas(Context context)
	{
		super(context);
		// No native key starts held, so the first onKeyDown of each code is accepted.
		for (int i=0; i < _nativeKeyState.length; i++) {
			_nativeKeyState[i] = false;
		}

		vpadHeight = 0;
		vpadKeysGap = 5;
		vpadRows = 3;
		vpadCols = 3;
		// -1 means no pad cell is held; vpadDraw highlights the cell stored here.
		vpadPressedButton = -1;
		vpadFlags = 0;
		hackedGetHeight = false;
		// One flag per cell of the default 3x3 pad, all false until vpadInit sets them.
		vpadAvailableKeys = new boolean[TOTAL_BUTTONS];


		setFocusable(true);
		setFocusableInTouchMode(true);

		mHolder = getHolder();
		// The context must be an SDKMIDlet, which receives the surface callbacks; any other
		// context fails this cast.
		mHolder.addCallback((SDKMIDlet)context);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
		
		singleton = this;
	}

	/**
	 * Codes of 94 or more, the size of _nativeKeyState, are consumed and ignored. Repeat downs
	 * are dropped until onKeyUp clears the flag.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode >= _nativeKeyState.length) return true;
		// Some platforms send multiple key down events on key hold, so we reject those to send only a single keyPressed
		if (!_nativeKeyState[keyCode]) {
			_nativeKeyState[keyCode] = true;
			// Normal mode treats every code as a function key.
			if (inputMode == INPUT_MODE_NORMAL) {
				keyPressed(keyCode);
			}
			else {
				final int key = event.getUnicodeChar();
				// Only lower-case a to z from getUnicodeChar become letter records; anything else,
				// digits included, goes through keyPressed.
				if ((key >= 'a') && (key <= 'z')) { // Letter/Symbol
                    if (_keysDisabled == 0) {
                        push(EVENT_PRESS_LETTER, key, System.currentTimeMillis() - SDKMIDlet.me.lostTime);
                    }
				}
				else // Function key
				{
					keyPressed(keyCode);
				}
			}
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (keyCode >= _nativeKeyState.length) return true;
		// The repeat guard is cleared even when the release itself is ignored while input is
		// disabled.
		_nativeKeyState[keyCode] = false;
		if (inputMode == INPUT_MODE_NORMAL) {
			keyReleased(keyCode);
		}
		else {
			final int key = event.getUnicodeChar();
			if ((key >= 'a') && (key <= 'z')) { // Letter/Symbol
				if (_keysDisabled == 0) {
		            push(EVENT_RELEASE_LETTER, key, System.currentTimeMillis() - SDKMIDlet.me.lostTime);
				}
			}
			else // Function key
			{
				keyReleased(keyCode);
			}
		}
		return true;
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleMotionEvent(event);

        // wait on the shared lock (up to one second) after each touch event
        synchronized (someObject) {
            try {
                // Returns when someObject is notified or after 1000 ms; an interrupt is caught and
                // ignored, and the event is reported as handled in every case.
                someObject.wait(1000);
            } catch (InterruptedException ex) {
            }
        }

        return true;
    }

    @Override
    public boolean onTrackballEvent (MotionEvent event) {
        // Trackball events are left to default handling.
        return false;
    }

    private void handleMotionEvent (MotionEvent event) {
        // Only down, up and move are forwarded; other actions such as cancel are dropped.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are truncated to whole pixels.
                pointerPressed((int)event.getX(), (int)event.getY());
                break;
            case MotionEvent.ACTION_UP:
                pointerReleased((int)event.getX(), (int)event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                pointerDragged((int)event.getX(), (int)event.getY());
                break;
            default:
                break;
        }

    }

	// maps native key codes to game key bits
	private int translateCode(int nativeCode) {
		// One bit per game key, so several keys can be held in the masks at once. W, E, R, S, D,
		// F, Z, X, C, A and L share the bits of 1 to 9, star and pound, AT shares the bit of 0,
		// and any code with no case, pad codes below -999 included, gives K_NONE.
		switch (nativeCode) {
			case KeyEvent.KEYCODE_BACK:				return 0x00080000;
			case KeyEvent.KEYCODE_0:
			case KeyEvent.KEYCODE_AT:				return 0x00000080;
			case KeyEvent.KEYCODE_1:				return 0x00000100;
			case KeyEvent.KEYCODE_2:				return 0x00000200;
			case KeyEvent.KEYCODE_3:				return 0x00000400;
			case KeyEvent.KEYCODE_4:				return 0x00000800;
			case KeyEvent.KEYCODE_5:				return 0x00001000;
			case KeyEvent.KEYCODE_6:				return 0x00002000;
			case KeyEvent.KEYCODE_7:				return 0x00004000;
			case KeyEvent.KEYCODE_8:				return 0x00008000;
			case KeyEvent.KEYCODE_9:				return 0x00010000;
			case KeyEvent.KEYCODE_STAR:				return 0x00020000;
			case KeyEvent.KEYCODE_POUND:			return 0x00040000;
			case KeyEvent.KEYCODE_DPAD_UP:			return 0x00000001;
			case KeyEvent.KEYCODE_DPAD_DOWN:		return 0x00000002;
			case KeyEvent.KEYCODE_DPAD_LEFT:		return 0x00000004;
			case KeyEvent.KEYCODE_DPAD_RIGHT:		return 0x00000008;
			case KeyEvent.KEYCODE_DPAD_CENTER:		return 0x00000010;
			case KeyEvent.KEYCODE_VOLUME_UP:		return 0x00200000;
			case KeyEvent.KEYCODE_VOLUME_DOWN:		return 0x00400000;
			case KeyEvent.KEYCODE_A:				return 0x00020000;
			case KeyEvent.KEYCODE_C:				return 0x00010000;
			case KeyEvent.KEYCODE_D:				return 0x00001000;
			case KeyEvent.KEYCODE_E:				return 0x00000200;
			case KeyEvent.KEYCODE_F:				return 0x00002000;
			case KeyEvent.KEYCODE_L:				return 0x00040000;
			case KeyEvent.KEYCODE_P:				return 0x00000040;
			case KeyEvent.KEYCODE_Q:				return 0x00000020;
			case KeyEvent.KEYCODE_R:				return 0x00000400;
			case KeyEvent.KEYCODE_S:				return 0x00000800;
			case KeyEvent.KEYCODE_W:				return 0x00000100;
			case KeyEvent.KEYCODE_X:				return 0x00008000;
			case KeyEvent.KEYCODE_Z:				return 0x00004000;
			case KeyEvent.KEYCODE_MENU:				return 0x00100000;
			default:								return K_NONE;
		}
	}
	//------------------------------------------------
	//-- Native events
	//------------------------------------------------
	private static final int K_NONE							= 0;
	/**
	 * Queues the raw native code with its time and ORs its translated bit into the instant mask;
	 * both are skipped while input is disabled.
	 */
	protected void keyPressed(int nativeCode) {
		if (_keysDisabled <= 0) {
            push(EVENT_PRESS, nativeCode, System.currentTimeMillis() - SDKMIDlet.me.lostTime);
            _keysInstantPressed |= translateCode(nativeCode);
		}
	}

	protected void keyReleased(int nativeCode) {
		if (_keysDisabled <= 0) {
            _keysInstantReleased |= translateCode(nativeCode);
            push(EVENT_RELEASE, nativeCode, System.currentTimeMillis() - SDKMIDlet.me.lostTime);
		}
	}

	/**
	 * Only sets the repeat mask; no record is queued.
	 */
	protected void keyRepeated(int nativeCode) {
		if (_keysDisabled <= 0) {
			_keysInstantRepeated |= translateCode(nativeCode);
		}
	}

	//------------------------------------------------
	//-- Core key handling
	//------------------------------------------------
	private static final int K_KEY_BUFFER_SIZE= 512;
	/**
	 * Writes at pos and advances with a wrap at 512; if the write index catches the read index,
	 * oldestpos moves on and the oldest record is lost. Example: oldestpos 0, pos 511: the push
	 * fills slot 511, pos wraps to 0, and record 0 is dropped.
	 */
	private void push(final int event, final int nativeCode, final long time) {
        if (SDKConfig.getDebugEnabled()) SDKUtils.debugLog(CLASS_NAME + "updateKeys::push(event="+event+", nativeCode="+nativeCode+" (translatedCode="+translateCode(nativeCode)+"), time="+time+")", 1);
		events[pos] = event;
		nativeCodes[pos] = nativeCode;
		times[pos] = time;
		pos++;
		if (pos == K_KEY_BUFFER_SIZE) pos = 0;
		if (pos == oldestpos) {
            if (SDKConfig.getDebugEnabled()) SDKUtils.debugLog(CLASS_NAME + "key buffer is dropping one key", 1);
			oldestpos++;
			if (oldestpos == K_KEY_BUFFER_SIZE) oldestpos = 0;
		}
	}

	int getCurrentKeyEventCode() {
		// Letter records hold a Unicode character and are returned as is; all others go through
		// translateCode.
		return (events[oldestpos] == EVENT_PRESS_LETTER || events[oldestpos] == EVENT_RELEASE_LETTER) ? nativeCodes[oldestpos] : translateCode(nativeCodes[oldestpos]);
	}

	void goToNextKeyEvent() {
		oldestpos++;
		if (oldestpos == K_KEY_BUFFER_SIZE) oldestpos = 0;
	}

	boolean isAnyKeyEventWaiting() {
		return pos != oldestpos;
	}

	//------------------------------------------------
	//-- Pointer input
	//------------------------------------------------
	protected void pointerReleased(final int x, final int y)
	{
		if (_keysDisabled <= 0) {
			hackedGetHeight = true;
			// A release counts for the pad if it lands in the pad area or a pad press is in
			// progress.
			if (SDKConfig.getVpadEnabled() && (y > getHeight() || vpadPressedButton != -1)) {
				// A release after a press on the pad releases the pressed button, wherever the
				// finger lifts. Otherwise it gives no key release and no pointer event.
				if (vpadPressedButton < 0 || vpadPressedButton >= vpadRows*vpadCols) {
					vpadPressedButton = -1;
				} else {
					if (vpadInterface == this) {
						if (vpadAvailableKeys[vpadPressedButton] == true) {
							keyReleased(vpadDefaultEvents[vpadPressedButton]);
						}
					} else {
						// With a custom designer the native code is -1000 minus the cell index, so
						// cell 4 gives -1004.
						keyReleased(-1000 - vpadPressedButton);
					}
					vpadPressedButton = -1;
				}
			}
			else {
				// Packs x into the high 16 bits and y into the low 16; y survives unpacking only
				// within 0 to 65535. Example: x 100, y 200 gives 6553800.
				push(EVENT_POINTER_RELEASED, (x << 16) | (0xFFFF & y), System.currentTimeMillis() - SDKMIDlet.me.lostTime);
			}
			hackedGetHeight = false;
		}
	}

	protected void pointerPressed(final int x, final int y)
	{
		if (_keysDisabled <= 0) {
			hackedGetHeight = true;
			if (SDKConfig.getVpadEnabled() && y > getHeight()) {
				// Row from the offset below getHeight, column from x. Example: height 400,
				// vpadHeight 300, width 300, 3x3: a touch at (250, 550) gives row 150/100 = 1,
				// column 250/100 = 2, cell 1*3+2 = 5, RIGHT. Needs vpadHeight of at least vpadRows
				// and a width of at least vpadCols, or a divisor is zero.
				vpadPressedButton = ((y-getHeight()) / (vpadHeight / vpadRows) * vpadCols) + (x / (getWidth() / vpadCols));
				// Touches that map outside the grid are ignored and leave no cell held.
				if (vpadPressedButton < 0 || vpadPressedButton >= vpadRows*vpadCols) {
					vpadPressedButton = -1;
				} else {
					if (vpadInterface == this) {
						if (vpadAvailableKeys[vpadPressedButton] == true) {
							// An unavailable cell sends no key but stays recorded until the
							// release.
							keyPressed(vpadDefaultEvents[vpadPressedButton]);
						}
					} else {
						keyPressed(-1000 - vpadPressedButton);
					}
				}
			}
			else {
				push(EVENT_POINTER_PRESSED, (x << 16) | (0xFFFF & y), System.currentTimeMillis() - SDKMIDlet.me.lostTime);
			}
			hackedGetHeight = false;
		}
	}

    protected void pointerDragged(int x, int y)
    {
            if (_keysDisabled <= 0) {
                   // Drags are queued without a pad test, so a drag over the pad reaches the game
                   // as pointer input.
                   push(EVENT_POINTER_DRAGGED, (x << 16) | (0xFFFF & y), System.currentTimeMillis() - SDKMIDlet.me.lostTime);
            }
    }
	//------------------------------------------------
	//-- Canvas life cycle events
	//------------------------------------------------
	protected void myPaint(GL10 g) {
		// Only render when the game is set up and the app is not paused
		if ((game != null) && (sdkg != null) && !SDKMIDlet.me.paused) {
			// Paint time is measured only with debugging on and added to SDKMIDlet.me.paintTime at
			// the end.
			if (SDKConfig.getDebugEnabled()) paintStartTime = System.currentTimeMillis();
			// Binds sdkg to this frame's GL context before any drawing.
			sdkg.init(g);
			try {
                hackedGetHeight = true;

				// Clears colour and depth to mid grey, so areas the game leaves untouched show
				// grey.
				g.glClearColor(0.5f,0.5f,0.5f, 1);
				g.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

				// The clip starts as the full view; the game may narrow it.
				sdkg.setClip(0,0, getWidth(), getHeight());

				// An exception from the game or flush is caught, so the pad is still drawn, but
				// the scissor reset below is then skipped.
				game.draw(sdkg);
				((SDKGraphicsAndroidGL)sdkg).flush();

				// Reset state
				g.glScissor (0, 0, getWidth(), getHeight());
				// Leaves GL scissoring off at the end of the frame.
				g.glDisable(GL10.GL_SCISSOR_TEST);
			}
			catch (Exception e)
			{
				if (SDKConfig.getDebugEnabled()) SDKUtils.debugLog (CLASS_NAME + "paint/myPaint::Exception thrown by client app while drawing: " + e.getMessage(), 4);
			}

			// VPAD - Draw software d-pad
			if (SDKConfig.getVpadEnabled()) {
				vpadDraw(sdkg);
			}

			hackedGetHeight = false;

			if (SDKConfig.getDebugEnabled()) SDKMIDlet.me.paintTime += System.currentTimeMillis() - paintStartTime;
		}
	}

	//------------------------------------------------
	//-- Logic
	//------------------------------------------------
	void initRun() {
		// Guarded so repeat calls keep the same game and graphics objects.
		if (!initDone) {
			if (SDKConfig.getVpadEnabled()) {
				vpadInit(0, 0, true, VPAD_SHOW_ALL);
				// The default pad takes half the view height.
				vpadSetHeight(getHeight() >> 1);
			}
			hackedGetHeight = true;
			game = new GameImpl(this);
			hackedGetHeight = false;
			sdkg = SDKUtils.createGraphics();
			initDone = true;
		}
	}

	//------------------------------------------------
	//-- HACK Android
	//------------------------------------------------
	private boolean[] _nativeKeyState = new boolean[94];

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Resumes the app each time the window gains focus; losing focus does nothing here.
		if (hasFocus) {
			SDKMIDlet.me._resumeApp();
		}
	}

	//------------------------------------------------
	//-- Software DPAD/buttons
	//------------------------------------------------
	protected int vpadHeight;
	protected int vpadKeysGap;
	protected int vpadRows;
	protected int vpadCols;
	protected int vpadPressedButton;
	protected int vpadFlags;
	/**
	 * Set true around pointer handling, painting and game construction, and false afterwards.
	 */
	protected boolean hackedGetHeight;
	private boolean[] vpadAvailableKeys;

	SurfaceHolder mHolder;

	/**
	 * With standardDPAD the grid is 3x3 and each flag bit enables one cell (UP is cell 1, LSK cell
	 * 0); bits are only ever set, so cells enabled by an earlier call stay enabled. Otherwise the
	 * grid takes the given size. Both paths reset the designer to this canvas.
	 */
	public void vpadInit(int rows, int cols, boolean standardDPAD, int flags) {
		vpadPressedButton = -1;
		vpadSetHeight(vpadGetHeight());
		if (standardDPAD) {
			vpadInterface = this;
			vpadRows = 3;
			vpadCols = 3;
			vpadFlags = flags;
			if ((flags & 0x0001) != 0) vpadAvailableKeys[1] = true; // UP
			if ((flags & 0x0002) != 0) vpadAvailableKeys[7] = true; // DOWN
			if ((flags & 0x0004) != 0) vpadAvailableKeys[3] = true; // LEFT
			if ((flags & 0x0008) != 0) vpadAvailableKeys[5] = true; // RIGHT
			if ((flags & 0x0010) != 0) vpadAvailableKeys[4] = true; // CENTER
			if ((flags & 0x0020) != 0) vpadAvailableKeys[0] = true; // LSK
			if ((flags & 0x0040) != 0) vpadAvailableKeys[2] = true; // RSK
			if ((flags & 0x020000) != 0) vpadAvailableKeys[6] = true; // STAR
			if ((flags & 0x040000) != 0) vpadAvailableKeys[8] = true; // POUND
		}
		else {
			vpadInterface = this;
			vpadRows = rows;
			vpadCols = cols;
			vpadFlags = 0;
		}
	}

	public void vpadSetHeight(int dh) {
		vpadHeight = dh;
	}

	public int vpadGetHeight() {
		return vpadHeight;
	}

	//------------------------------------------------
	//-- Software DPAD default designer
	//------------------------------------------------
	public void drawBackground(SDKGraphics s) {
		// Opaque black over the whole pad area, which starts at getHeight().
		s.setColor(0xFF000000);
		s.fillRect(0,getHeight(),getWidth(), vpadHeight);
	}

	public void drawButton(SDKGraphics g, int id, boolean hold) {
		// Only draw available buttons
		if (vpadAvailableKeys[id] == false) return;

		// The cell bounds come from the clip vpadDraw sets before each call.
		int x = g.getClipX();
		int y = g.getClipY();
		int w = g.getClipWidth();
		int h = g.getClipHeight();

		if (hold) { g.setColor(0xFF777777); }
		else { g.setColor(0xFFAAAAAA); }
		g.fillRect(x,y,w,h);

		//
		int size = Math.min(w,h);
		int h2 = size;
		int gap = (w/2)+x-(size/2);
		int ygap = (h/2)+y-(h2/2);

		if (size % 4 != 0) {
			size -= size % 4;
		}
		if (h2 % 4 != 0) {
			h2 -= h2 % 4;
		}

		//
		if (hold) g.setColor(0xFFFF0000);
		else g.setColor(0xFF000000);
		// Only the four arrow cells get a triangle head and a stem; other available cells stay a
		// plain filled rectangle.
		if (id == 1) { // UP
			g.fillTriangle(gap+(size>>>1),ygap,gap,ygap+(h2*3/4),gap+size,ygap+(h2*3/4));
			g.fillRect(gap+(size/4),ygap+(h2*3/4),size/2,(h2/8)+1);
		}
		else if (id == 5) { // RIGHT
			g.fillTriangle(gap+size,ygap+(h2>>>1),gap+(size/4),ygap,gap+(size/4),ygap+h2);
			g.fillRect(gap+(size/8),ygap+(h2/4),(size/4),h2/2);
		}
		else if (id == 3) { // LEFT
			g.fillTriangle(gap,ygap+(h2>>>1),gap+(size*3/4),ygap,gap+(size*3/4),ygap+h2);
			g.fillRect(gap+(size*3/4),ygap+(h2/4),(size/8)+1,h2/2);
		}
		else if (id == 7) { // DOWN
			g.fillTriangle(gap+(size>>>1),ygap+h2,gap,ygap+(h2/4),gap+size,ygap+(h2/4));
			g.fillRect(gap+(size/4),ygap+(h2/8),size/2,(h2/8)+1);
		}
	}

	public void vpadSetDesigner(VpadDesigner v) {
		// null restores the built-in drawing and the default key mapping in the pointer handlers.
		if (v == null) {
			vpadInterface = this;
		}
		else {
			vpadInterface = v;
		}
	}

	public VpadDesigner vpadGetDesigner() {
		// Returns null for the built-in designer, mirroring vpadSetDesigner(null).
		return (vpadInterface == this) ? null : vpadInterface;
	}

    private void vpadDraw(SDKGraphics g)
    {
		if (vpadInterface != null) {
            // The background gets the whole pad rectangle below getHeight().
            g.setClip(0, getHeight(), getWidth(), vpadHeight);
            vpadInterface.drawBackground(g);

			// Cell size by integer division; leftover pixels at the right and bottom stay
			// background.
			int bw = getWidth()/vpadCols;
			int bh = vpadHeight/vpadRows;

			for (int i = 0; i < vpadRows; i++) {
				for (int j = 0; j < vpadCols; j++) {
					// Each cell is inset by half of vpadKeysGap. Example: width 300, 3 columns,
					// gap 5: column 1 starts at x 102 and is 95 pixels wide.
					g.setClip((j*bw)+0+(vpadKeysGap/2), getHeight()+(i*bh)+(vpadKeysGap/2),bw-vpadKeysGap, bh-vpadKeysGap);

					// The cell index is row * vpadCols + column, the same numbering pointerPressed
					// uses.
					vpadInterface.drawButton(g, (vpadCols *i)+j, (vpadPressedButton == ((vpadCols *i)+j)));
				}
			}
        }
    }
}
