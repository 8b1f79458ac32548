/*
 * GameImpl is the platform's game callback object. The platform calls init once, then update every
 * tick and draw to paint, along with key, pointer, pause and resume events. update runs a
 * two-level state machine: the machine state covers startup, running, interrupted and exit, and
 * while running the master state picks which screen or loading job gets the tick. Loading states
 * spread their work over many ticks, using m_loadTimer as a step counter that picks the next
 * unload or load call. All state is static and much of it is public, so the menu system, GameLogic
 * and GameRender read and change these fields directly.
 */
package com.ea.game;

import com.ea.fifa10.R;
import com.ea.sdk.Device;
import com.ea.sdk.ResourceLoader;
import com.ea.sdk.SDKAutoConstants;
import com.ea.sdk.SDKCanvas;
import com.ea.sdk.SDKGame;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKMIDlet;
import com.ea.sdk.SDKMoreGames16;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKSoundManager;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

/**
 * Every field is static, so all instances share one state; the constructor only replaces the
 * static canvas.
 */
public class GameImpl implements SDKGame, ResourceLoader {

	public static SDKCanvas canvas;

	private static final int LOGO_NUM = 3;

	public static final int MOREGAMES_NUM = 3;

	public static final int ONTOUCH_SLEEP_TIME = 1;

	// Distance at which a drag has been confirmed (in pixels)
	private static final int TOUCH_DRAG_LIMIT = 32;

	public static final int MULTIPLAYER_WAIT_SHOWICON_TIME = 3;

	/**
	 * Target in-game frames per second, also used as the number of ticks to wait before sounds are
	 * reloaded after a resume.
	 */
	public static int m_inGameFrameRate = 12;

	/* machine states */
	private static final int MACHINESTATE_STARTUP = 1;

	private static final int MACHINESTATE_APPLICATION = 2;

	private static final int MACHINESTATE_INTERRUPT = 3;

	public static final int MACHINESTATE_EXIT = 4;

	/* master states */
	public static final int MASTERSTATE_LOADLANGUAGE = 0;

	public static final int MASTERSTATE_LANGUAGE = 1;

	public static final int MASTERSTATE_LOGOS = 2;

	public static final int MASTERSTATE_LOADFRONTEND = 3;

	public static final int MASTERSTATE_FRONTEND = 4;

	public static final int MASTERSTATE_LOADGAME = 5;

	public static final int MASTERSTATE_INGAME = 6;

	public static final int MASTERSTATE_PAUSED = 7;

	public static final int MASTERSTATE_MOREGAMES = 8;

	public static final int MASTERSTATE_BLUETOOTH = 9;

	public static final int MASTERSTATE_INGAME_MENU = 10;

	/* load defs */
	private static final int LOADCOUNT_MAX = 16;

	private static final int LOADCOUNT_MENU = 6;

	private static final int LOADCOUNT_GRAPHICS = 7;

	private static final int LOADCOUNT_LOGIC = 3;

	/**
	 * Passed to XMLMenuSystem.load on each menu load step and set back to -1 whenever a load
	 * completes.
	 */
	public static int m_loadReturnMenu = -1;

	/* bluetooth wait states */
	public static final int BT_WAIT_NONE = -1;

	public static final int BT_WAIT_TEAMSELECT = 0;

	public static final int FRAMERATE_LANDSCAPE = 12;

	public static final int FRAMERATE_MAXIMUM = 12;

	public static final boolean MINIMAL_DRAWING = false;

	private static final boolean NO_FRAME_SKIP = true;

	// ///////////////////// private data
	public static boolean m_frameRateOn = true;

	public static boolean m_gameMenuLoaded = false;

	/**
	 * Counts ticks down in runMasterState, which reloads sounds and re-uploads images when it
	 * reaches exactly 0; it starts at -1, so this only happens after resume sets it to a positive
	 * value.
	 */
	public static int reloadSoundCounter = -1;

	private static int m_machineState;

	public static int m_masterState;

	private static int m_loadMenuID;

	private static int m_loadNextState;

	/**
	 * Loading step counter, set to -2 on entering a load state and raised by one each tick; values
	 * below 0 do no work, and 0 also unloads the old resources.
	 */
	public static int m_loadTimer;

	/**
	 * Cleared at the start of every loadUpdate call, so only a nonzero value set during that
	 * call's unload or load step makes the load start over.
	 */
	public static int m_loadError;

	/**
	 * Number of load steps for the current load state; loading counts as complete two ticks after
	 * the last step.
	 */
	private static int m_loadTimerEnd;

	/**
	 * Index of the logo now shown; -1 means the logo sequence has not started.
	 */
	private static int m_logoCurrent;

	/**
	 * Time in milliseconds, truncated to int, when the current logo appeared.
	 */
	private static int m_logoTimer;

	private static SDKImage m_displayImage;

	private static SDKGraphics m_displayGraphics;

	private static int[] m_displayImageRGB;

	private static int[] m_displayDoubledImageRGB;

	public static SDKImage m_logoImage;

	private static SDKMoreGames16 m_moreGames;

	// While More Games is shown, and until a touch that began there ends, the menus get no
	// pointer position, so no tap reaches them on the way back.
	private static boolean m_moreGamesTouch;

	private static int m_canvasW = 0;

	private static int m_canvasH = 0;

	// multiplayer
	public static int m_multiplayerJoystick = 0;

	public static int m_multiplayerJoystickIndex = 0;

	public static int[] m_multiplayerLockedJoystick = new int[2];

	public static int m_muliplayerFrame = 0;

	public static boolean m_multiplayerRematch = false;

	public static boolean m_multiplayerRematchDataReceived = false;

	public static boolean m_playerRematch = false;

	public static int m_multiplayerWaitNumFrames;

	public static int m_multiplayerWaitTimer = 0;

	/**
	 * True only while an in-game tick has gone through GameLogic.update; frameRateProcess then
	 * uses the in-game frame rate instead of the fixed 84 ms frame.
	 */
	private static boolean m_processFrameRate = false;

	public static int m_bluetoothFrameRate;

	public static int m_bluetoothTicks = 0;

	public static int m_bluetoothTargetTicks = 0;

	private static final String[] m_fileexten = { ".wav", ".mid" };

	/**
	 * Indexed by sound number 0 to 2; set by loadResource and cleared by soundStopAndClose.
	 */
	private static boolean[] m_soundsLoaded = new boolean[3];

	private static boolean m_dpadPressed = false;

	private static boolean m_passedConstructor = false;

	/**
	 * A key release that arrived before the next update, replayed by update once that tick has
	 * run; -1 means none, and a second early release overwrites the first.
	 */
	private static int m_releaseCode = -1;

	/**
	 * Set at the start of each update and cleared by every key press, so a release in the same
	 * frame as its press is held back until a full update has seen the press.
	 */
	private static boolean m_newFrame = false;

	public static volatile int m_paintCounter = 0;

	private static volatile int m_runCounter = 0;

	private static int m_frameRateCount;

	private static int m_frameRate;

	private static long m_frameRateTime;

	private static int m_frameRateCheck;

	private static long m_frameRateLimiterTime;

	private static Thread m_gameThread;

	/**
	 * Stops draw from running its body again while a paint is already in progress.
	 */
	private static volatile boolean m_inPaint;

	/**
	 * Set once the machine enters STARTUP; until then draw only clears the screen.
	 */
	private static volatile boolean m_readyToPaint;

	private static SDKString m_frameRateString;

	static int lastupdatetime = 0;

	public static int m_blueToothType = -1;

	protected static int m_blueToothState = 0;

	private static int m_dataIndex = 0;

	private static int m_transmissionLength = 0;

	public static byte[] m_receivedData = new byte[18];

	public static byte[] m_dataToSend = new byte[18];

	public static boolean m_firstFrame = false;

	public static boolean m_multiplayerRunning = false;

	public static final int BT_STATE_IDLE = 0;

	public static final int BT_STATE_DISOVERABLE = 1;

	public static final int BT_STATE_SEARCH = 2;

	public static final int BT_STATE_CONNECTING = 3;

	public static final int BT_STATE_CONNECTED = 4;

	public static final int BT_STATE_SEARCHCOMPLETE = 5;

	public static final int BT_TYPE_HOST = 1;

	public static final int BT_TYPE_JOINED = 0;

	public static final int BT_PACKET_INGAME = 1;

	public static final int BT_PACKET_WAITING = 2;

	public static final int BT_PACKET_SUBS = 3;

	public static final int BT_PACKET_REMATCH = 4;

	public static final int BT_PACKET_INTERRUPT = 5;

	private static final int BLUETOOTH_BUFFER_SIZE = 90;

	private static final int MAX_DATA_SIZE = 18;

	private static byte[] m_bluetoothBuffer = new byte[BLUETOOTH_BUFFER_SIZE];

	private static int m_bluetoothBufferOff = 0;

	private static final int BUFFER_MAX_NUM_PACKETS = 5;

	private static int m_bluetoothNumPackets = 0;

	private static int m_packetWanted = 0;

	public static int m_bluetoothWaiting = BT_WAIT_NONE;

	static final int MAX_SDK_VOLUME = SDKAutoConstants.getMaxSoundVolume();

	public static boolean m_inSync = true;

	public static int m_oldBallX = 0;

	public static int m_oldBallY = 0;

	public static String[] m_strings = new String[20];

	public static int m_devs = 0;

	public static int m_servs = 0;

	public static int m_servsSearched = 0;

	private static long m_appStartTime;

	public static final boolean TOUCHSCREEN = true;

	/**
	 * Start and latest position of the current touch; the start point is what appPointerReleased
	 * measures the drag distance from.
	 */
	protected static int m_pointerInitPosX, m_pointerInitPosY,
			m_pointerCurrentPosX, m_pointerCurrentPosY;

	public static boolean m_pointerPressed;

	private static int m_oldLSK;

	private static int m_oldRSK;

	private static int m_oldMasterState;

	public static boolean m_matchResultsProcessed;

	private static boolean m_vibrateOn;

	private static int m_vibrateLen;

	private static SDKSoundManager m_soundInst;

	// Cheat status.
	private static final boolean CHEATS_ON = true;

	public static boolean m_multiplayerInterruptSent;

	// /////////////////// methods
	public GameImpl(SDKCanvas i_parent) {
		// Only stores the canvas; init does the real setup and must run before update or draw.
		canvas = i_parent;
	}

	public void exiting() {
		// Only resets the master state field, without running setMasterState, so none of the
		// loading fields are set up here.
		m_masterState = MASTERSTATE_LOADLANGUAGE;
	}

	/**
	 * Called by the sound manager, which gets this object through setLoader in init. For index 1
	 * it tries "/snd1.wav" and then "/snd1.mid", marks the sound loaded on the first that returns
	 * bytes, and returns null if neither does. The index must be 0 to 2 to fit m_soundsLoaded.
	 */
	public byte[] loadResource(int index) {
		byte[] data = null;
		for (int i = 0; i < 2; i++) {
			data = DDFile.loadFileBytes("/snd" + index + m_fileexten[i]);
			if (data != null) {
				m_soundsLoaded[index] = true;
				break;
			}
		}

		return data;
	}

	public void init() {
		// Initialise the debug object first
		DDDebug.init();

		Device.deviceInit();
		DDFile.fileInit();
		DDMath.init();

		// The game modules are set up before the first master state is set, because the loading
		// states call their unload and load methods.
		GameLogic.gameLogicInit(this);
		GameFormation.initFormations();
		GameFormation.initialiseFormationZoneValues();
		GameAI.initAI();
		Trajectory.initTrajectory();
		XMLMenuSystem.menuInit(this);
		GameRender.gameRenderInit();

		// LOADLANGUAGE only sets loading fields and does not touch m_soundInst, so it can run
		// before the sound manager is fetched below; the STARTUP machine state then turns painting
		// on.
		setMasterState(MASTERSTATE_LOADLANGUAGE);
		setMachineState(MACHINESTATE_STARTUP);


		m_soundInst = SDKSoundManager.getManager();
		// Lets the sound manager fetch sound bytes through loadResource.
		m_soundInst.setLoader(this);
		clearSoundResume();
		loadSounds();

		// NUM_STRINGS is 20, matching the length of m_strings.
		for (int i = 0; i < NUM_STRINGS; i++) {
			m_strings[i] = "";
		}

		m_frameRateString = new SDKString(32, 1);

		m_passedConstructor = true;
		SDKUtils.initCache();
		SDKUtils.m_cacheEnabled = true;
	}

	public void keyRepeated(int keyCode) {
	}

	/**
	 * If a press has happened since the last update, the release is delayed so the game sees the
	 * key held for at least one tick.
	 */
	public void appKeyReleased(int keyCode, long flags) {
		if (m_newFrame) {
			Device.keyToJoystick(keyCode, false);
		} else {
			// handled after the next update
			m_releaseCode = keyCode;
		}
	}

	public void appKeyPressed(int keyCode, long flags) {
		// On the More Games screen the key is passed on there and is also mapped to the joystick
		// below.
		if (m_masterState == MASTERSTATE_MOREGAMES) {
			m_moreGames.processKey(keyCode);
		}
		Device.keyToJoystick(keyCode, true);
		// Text entry handling may rewrite the joystick bits the key just set.
		Device.m_joystick = DDTextEntry.handleKeyPress(keyCode,
				Device.m_joystick);
		GameLogic.checkCheats(keyCode);
		m_newFrame = false;
	}

	public void pause() {
		// The interrupt state is only entered when Device.interruptStart agrees; a pause in any
		// other machine state does nothing.
		if (m_machineState == MACHINESTATE_APPLICATION) {
			if (Device.interruptStart(0)) {
				setMachineState(MACHINESTATE_INTERRUPT);
			}
		}
	}

	public void appScreenChanged(int canvasW, int canvasH) {
		m_canvasH = canvasH;
		m_canvasW = canvasW;
	}

	public void resume() {
		// The joystick is cleared so keys held across the interrupt don't carry over, and sounds
		// reload m_inGameFrameRate ticks later through reloadSoundCounter.
		if (m_machineState == MACHINESTATE_INTERRUPT) {
			if (Device.interruptEnd(0)) {
				Device.m_joystick = 0;
				setMachineState(MACHINESTATE_APPLICATION);
				reloadSoundCounter = m_inGameFrameRate;
			}
		}
	}

	/**
	 * One tick: run the state machine, pace the frame, then replay any deferred key release now
	 * that the game has seen the press.
	 */
	public void update(long Delta) {
		m_newFrame = true;
		runMachineState();
		if (m_passedConstructor) {
			frameRateProcess();
		}
		
		if (m_releaseCode != -1) {
			appKeyReleased(m_releaseCode, 0);
			m_releaseCode = -1;
		}

		// init already sets this flag, so frame pacing runs from the first update that follows it.
		m_passedConstructor = true;
	}

	/**
	 * Counts frames per second and works out how long to wait before the next frame. Once 1000 ms
	 * or more have passed since m_frameRateTime, the count from that window becomes m_frameRate
	 * and a new window starts.
	 */
	public void frameRateProcess() {
		long timeatstartofframe = System.currentTimeMillis();
		long frameTime = timeatstartofframe - m_frameRateLimiterTime;
		if ((timeatstartofframe - m_frameRateTime) >= 1000) {
			m_frameRate = m_frameRateCount;
			m_frameRateCount = 0;
			m_frameRateTime = System.currentTimeMillis();
		}

		m_frameRateCount++;
		long sleepTime;
		// Outside game play, or when no in-game tick has run, the target is a fixed 84 ms per
		// frame: a frame whose work took 30 ms gives 54.
		if ((Device.DEVICE_HANDSET != "J2SE Emulator" && m_masterState != MASTERSTATE_INGAME)
				|| m_processFrameRate == false) {
			sleepTime = 84 - frameTime;
		} else {
			int inGameFrameRate = m_inGameFrameRate;
			// A rate of 12 is treated as 11, so with frameTime 20 the target is (1000 + 11) / 11 =
			// 91 ms, giving 71.
			if (inGameFrameRate == FRAMERATE_LANDSCAPE) {
				inGameFrameRate = FRAMERATE_LANDSCAPE - 1;
			}
			sleepTime = ((1000 + inGameFrameRate) / inGameFrameRate)
					- frameTime;

			if (Device.DEVICE_HANDSET == "J2SE Emulator") {
				// Adjust for the emulator
				sleepTime += 4;
			}
		}
		// A frame that already took longer than its target still gets at least 5 ms; for example
		// 84 - 82 = 2 becomes 5.
		if (sleepTime < 5) {
			sleepTime = 5;
		}

		if (sleepTime > 0) {
			try {
				String handset = Device.DEVICE_HANDSET;
			} catch (Exception ex) {
			}
		}
		// The next frame's time is measured from here, after the wait has been worked out.
		m_frameRateLimiterTime = System.currentTimeMillis();
	}

	private static final int NUM_STRINGS = 20;

	private static void frameRateDraw(SDKGraphics g) {
	}

	/**
	 * The fixed 480 by 320 screen is cleared to black before anything else, so a frame that skips
	 * painting still shows black.
	 */
	public void draw(SDKGraphics graphics) {
		SDKGraphics g;
		SDKUtils.setGraphics(graphics);

		g = graphics;
		g.setClip(0, 0, 480, 320);
		g.setColor(0xFF000000);
		g.fillRect(0, 0, 480, 320);

		try {
			// Painting only happens once startup has begun and no other paint is running; the
			// finally block clears the flag even if a draw throws.
			if ((m_readyToPaint) && (!m_inPaint)) {
				m_inPaint = true;

				switch (m_machineState) {
				default:
					// clear to a solid colour indicating a non-paintable state
					g.setColor(0xff000000);
					g.setClip(0, 0, 480, 320);
					g.fillRect(0, 0, 480, 320);
					break;

				case MACHINESTATE_APPLICATION:
					switch (m_masterState) {
					case MASTERSTATE_LANGUAGE:
					case MASTERSTATE_FRONTEND:
						XMLMenuSystem.draw(g);
						break;
					case MASTERSTATE_LOGOS:
						logoDraw(g);
						break;
					case MASTERSTATE_LOADLANGUAGE:
					case MASTERSTATE_LOADFRONTEND:
						XMLMenuSystem.drawLoading(g, m_loadTimer,
								m_loadTimerEnd);
						break;

					case MASTERSTATE_LOADGAME:
						XMLMenuSystem.drawLoading(g, m_loadTimer,
								m_loadTimerEnd);
						// Once the loading menu is ready in step 5 of a game load, it is drawn
						// over the progress display and refreshed every frame.
						if (m_gameMenuLoaded) {
							XMLMenuSystem.m_menuRefreshCount = 1;
							XMLMenuSystem.draw(g);
						}

						break;
					case MASTERSTATE_INGAME_MENU:
					case MASTERSTATE_PAUSED:
						// The game scene behind the pause menu is redrawn only while the menu asks
						// for a refresh, and any exception from it is ignored.
						if (XMLMenuSystem.m_menuRefreshCount > 0) {
							try {
								GameRender.draw(g);
							} catch (Exception ex) {

							}
						}

						XMLMenuSystem.draw(g);
						break;
					case MASTERSTATE_BLUETOOTH:
						break;
					case MASTERSTATE_MOREGAMES:
						m_moreGames.paint(g);
						break;
					case MASTERSTATE_INGAME:
						try {
							GameRender.draw(g);
						} catch (Exception ex) {

						}

						// Match type 4 adds the small sync indicator square in the corner.
						if (XMLMenuSystem.m_menuMatchType == 4) {
							drawBTSync(g);
						}
						break;

					default:
						break;
					}
					frameRateDraw(g);
					break;
				}

				m_inPaint = false;
			}
		} catch (Exception e) {
		} finally {
			m_inPaint = false;
		}
	}

	/**
	 * The joystick is cleared on every change, so a held key never carries into the new state.
	 */
	public static void setMachineState(int newstate) {
		Device.m_joystick = 0;
		m_machineState = newstate;

		switch (newstate) {
		case MACHINESTATE_STARTUP:
			m_readyToPaint = true;
			break;
		case MACHINESTATE_APPLICATION:
			XMLMenuSystem.m_menuRefreshCount = 5;
			break;
		case MACHINESTATE_INTERRUPT:
			soundStopAll();
			GameRender.resetReplayControls();
			XMLMenuSystem.m_inGamePrevMenu = -1;
			// An interrupt during play pauses the match unless the match state is 7 or 16. In
			// match type 4 only the local team is marked interrupted; otherwise both controllers
			// are told to pause.
			if ((m_masterState == MASTERSTATE_INGAME)
					&& (GameLogic.m_matchState != 7)
					&& (GameLogic.m_matchState != 16)) {
				if (XMLMenuSystem.m_menuMatchType == 4) {
					GameLogic.m_controller[GameLogic.getPlayerTeam()].m_interrupted = true;
				} else {
					XMLMenuSystem.m_globalArray[1] = 0;
					GameLogic.m_controller[0].m_goIntoPause = true;
					GameLogic.m_controller[1].m_goIntoPause = true;
				}
				// Records the menu to go back to after the interrupt; in match type 4, menu 1 is
				// replaced by 16.
				if ((XMLMenuSystem.m_menuMatchType == 4)
						&& (XMLMenuSystem.m_currMenu == 1)) {
					XMLMenuSystem.m_inGamePrevMenu = 16;
				} else {
					XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
				}
			}
			break;
		case MACHINESTATE_EXIT:
			SDKMIDlet.me.finish();
			break;
		}
	}

	/**
	 * Startup and the switch to the application state happen in the same tick, so the first master
	 * state update runs right away.
	 */
	public void runMachineState() {
		if (m_machineState == MACHINESTATE_STARTUP) {
			startup();
			setMachineState(MACHINESTATE_APPLICATION);
		}

		if (m_machineState == MACHINESTATE_APPLICATION) {
			runMasterState(Device.interruptOccured());
		}
	}

	/**
	 * The previous state is kept before it is overwritten, because the FRONTEND and PAUSED cases
	 * behave differently depending on where the game came from.
	 */
	public static void setMasterState(int newState) {
		int m_prevstate = m_masterState;

		Device.m_joystick = 0;
		m_masterState = newState;

		switch (newState) {
		case MASTERSTATE_LOADLANGUAGE:
			m_loadTimer = -2;
			m_loadMenuID = 2;
			// The language load runs 16 menu steps (LOADCOUNT_MENU + 10) with menu id 2, then
			// moves to the logos.
			m_loadTimerEnd = LOADCOUNT_MENU + 10;
			m_loadNextState = MASTERSTATE_LOGOS;
			break;
		case MASTERSTATE_LOGOS:
			logoInit();
			break;
		case MASTERSTATE_LOADFRONTEND:
			DDImage.m_landscapeDrawingMode = 0;
			XMLMenuSystem.createLoadingImage();
			m_loadTimer = -2;
			m_loadMenuID = 1;
			m_loadTimerEnd = LOADCOUNT_MAX;
			m_loadNextState = MASTERSTATE_FRONTEND;
			soundStopAll();
			break;
		case MASTERSTATE_FRONTEND:
			if (m_logoImage != null) {
				m_logoImage = null;
			}

			XMLMenuSystem.m_font = -1;

			// Returning from More Games does not request sound 0 again.
			if (m_prevstate != MASTERSTATE_MOREGAMES) {
				GameLogic.requestSound(0);
			}

			XMLMenuSystem.removeLoadingImage();

			if (!XMLMenuSystem.m_gameInProgress) {
				XMLMenuSystem.shirtsReset();
			}
			// A new More Games object is built on each entry to the front end, which also updates
			// the main-menu entries that depend on it.
			getMoreGamesParameters();
			break;
		case MASTERSTATE_MOREGAMES:
			// Fonts: normal, unselected button, selected button, soft key and title, all from the
			// front end's small font (palettes 0 black, 1 white, 4 gold).
			DDImage font = XMLMenuSystem.m_resourceImages[Menu01Attributes.M01RES_FFT_PNG];
			m_moreGames.setFonts(new Object[] { font.setEAFont(0), font.setEAFont(1), font.setEAFont(4), font.setEAFont(0), font.setEAFont(1) });
			SDKUtils.loadStringsChunk(5);
			m_moreGames.reset(SDKMoreGames16.CONTEXT_MAIN_MENU);
			break;
		case MASTERSTATE_LOADGAME:
			DDImage.m_landscapeDrawingMode = GameRender.m_landscapeMode;
			XMLMenuSystem.createLoadingImage();
			m_loadTimer = -2;
			m_loadMenuID = 3;
			m_loadError = 0;
			// 6 menu steps, 7 graphics steps and 3 logic steps make 16 load steps in total.
			m_loadTimerEnd = (LOADCOUNT_MENU) + (LOADCOUNT_GRAPHICS)
					+ (LOADCOUNT_LOGIC);

			// A game loaded while the in-game flag is set resumes into the pause menu instead of
			// into play.
			if (XMLMenuSystem.m_inGameFlag) {
				m_loadNextState = MASTERSTATE_PAUSED;
			} else {
				m_loadNextState = MASTERSTATE_INGAME;
			}

			m_gameMenuLoaded = false;
			m_matchResultsProcessed = false;
			soundStopAll();
			clearSoundResume();
			break;
		case MASTERSTATE_INGAME:
			// A fresh match of type 4 starts with a cleared joystick and flags the first frame,
			// which runMasterState uses to clear input once.
			if ((XMLMenuSystem.m_menuMatchType == 4)
					&& (!XMLMenuSystem.m_gameInProgress)) {
				Device.m_joystick = 0;
				m_firstFrame = true;
				m_multiplayerJoystickIndex = 0;
			}

			GameLogic.m_movingSetPieceTarget = -1;
			m_frameRateCheck = 0;
			XMLMenuSystem.m_gameInProgress = true;
			break;
		case MASTERSTATE_PAUSED:
			// Leaving play for the pause menu cancels any micro game either controller has
			// running.
			if (m_prevstate == MASTERSTATE_INGAME) {
				XMLMenuSystem.m_touchscreenGestureProcessed = true;
				XMLMenuSystem.m_inGamePrevMenu = -1;
				// remove microgame if started
				for (int j = 0; j < 2; j++) {
					if (GameLogic.m_controller[j].m_microGame.inProgress()) {
						GameLogic.m_controller[j].m_microGame
								.cancelMicroGame();
					}
				}
			}

			// The pause menu depends on the game mode: modes 2 and 3 pick menus 6, 7 or 13 from
			// the training and tutorial flags, and in a season-type match of mode 1 menu 6 is
			// used. Otherwise match type 4 uses menu 1, and other matches use menu 6 in match
			// states 4 and 15 and menu 0 in all other states.
			if (GameLogic.m_gameMode == 3
					|| GameLogic.m_gameMode == 2) {
				if (GameLogic.m_gameMode == 3) {
					XMLMenuSystem.setMenu(6);
				} else {
					if (GameLogic.m_controller[0].m_gotoTrainingMenu) {
						XMLMenuSystem.setMenu(13);
						GameLogic.m_controller[0].m_gotoTrainingMenu = false;
					} else if (XMLMenuSystem.m_currTutorial == -1) {
						XMLMenuSystem
								.setMenu(13);
					} else if (GameLogic.m_gameMode == 2) {
						XMLMenuSystem.setMenu(7);
					} else {
						XMLMenuSystem.setMenu(6);
					}

				}
			} else if (GameLogic.m_gameMode == 3
					|| (GameLogic.m_gameMode == 1
							&& XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2)) {
				if (m_prevstate == MASTERSTATE_INGAME) {
					XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
				}

				XMLMenuSystem.setMenu(6);
			} else {
				if (XMLMenuSystem.m_menuMatchType == 4) {
					if (m_prevstate == MASTERSTATE_INGAME) {
						if (XMLMenuSystem.m_currMenu == 1) {
							XMLMenuSystem.m_inGamePrevMenu = 16;
						} else {
							XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
						}
					}

					XMLMenuSystem.setMenu(1);
				} else {
					if (m_prevstate == MASTERSTATE_INGAME) {
						XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
					}

					if (GameLogic.m_matchState == 4
							|| GameLogic.m_matchState == 15) {
						XMLMenuSystem
								.setMenu(6);
					} else {
						XMLMenuSystem.setMenu(0);
					}
				}
			}
			break;
		case MASTERSTATE_INGAME_MENU:
			XMLMenuSystem.m_inGamePrevMenu = 16;
			XMLMenuSystem.setMenu(12);
			break;
		}
	}

	/* RUNNING */

	private static void runMasterState(boolean interrupted) {
		Device.startTick();
		// Counts down to a reload of sounds and images; see reloadSoundCounter.
		if (--reloadSoundCounter == 0) {
			loadSounds();
			SDKUtils.uploadCache();
			SDKUtils.uploadNonCachedImages();
		}

		switch (m_masterState) {
		case MASTERSTATE_LOADLANGUAGE:
		case MASTERSTATE_LOADFRONTEND:
		case MASTERSTATE_LOADGAME:
			loadUpdate(Device.m_joystick);
			break;

		// No break: the in-game menu falls through to the pause case, which falls through to the
		// shared menu update.
		case MASTERSTATE_INGAME_MENU: {
			int currMenu = XMLMenuSystem.m_currMenu;
		}
		case MASTERSTATE_PAUSED:
			XMLMenuSystem.m_menuRefreshCount = 1;
		case MASTERSTATE_LANGUAGE:
		case MASTERSTATE_FRONTEND:
			// reloadSoundCounter is 0 only on the tick that just reloaded sounds, so front-end
			// sound 0 is requested again after a resume.
			if ((m_masterState == MASTERSTATE_FRONTEND)
					&& (reloadSoundCounter == 0)) {
				GameLogic.requestSound(0);
			}
			XMLMenuSystem.update(Device.m_joystick, interrupted);
			// The joystick is consumed here so the menu never gets the same input twice.
			Device.m_joystick = 0;
			break;
		case MASTERSTATE_LOGOS:
			logoUpdate();
			break;
		case MASTERSTATE_MOREGAMES:
			// When More Games closes itself, control goes back to the front end.
			m_moreGames.update();
			if (!m_moreGames.isActive()) {
				setMasterState(MASTERSTATE_FRONTEND);
			}
			break;
		case MASTERSTATE_INGAME:
			XMLMenuSystem.update(Device.m_joystick, false);

			if (XMLMenuSystem.m_menuMatchType == 4) {
				m_processFrameRate = false;
			}
			if (XMLMenuSystem.m_menuMatchType == 4) {
				if (m_playerRematch) {
					m_multiplayerWaitTimer = m_multiplayerWaitNumFrames;
					GameRender.multiplayerWaitingUpdate();
				}
			}

			// In match type 4, an interrupt sent by this side or reported for the opponent is
			// cleared and pauses the local team.
			if ((XMLMenuSystem.m_menuMatchType == 4)
					&& (m_multiplayerInterruptSent || GameLogic.m_controller[GameLogic
							.getOpponentTeam()].m_interrupted)) {
				GameLogic.m_controller[GameLogic.getOpponentTeam()].m_interrupted = false;
				m_multiplayerInterruptSent = false;
				System.out.println("-- " + GameLogic.m_bluetoothFrameCounter
						+ " INTERRUPT");
				GameLogic.m_controller[GameLogic.getPlayerTeam()].m_goIntoPause = true;
			}

			// Pausing takes priority over the set-piece menu, and both take priority over running
			// the match tick.
			if (GameLogic.m_controller[0].m_goIntoPause
					|| GameLogic.m_controller[1].m_goIntoPause
					|| GameLogic.m_controller[0].m_gotoTrainingMenu
					|| GameLogic.m_controller[1].m_gotoTrainingMenu) {

				setMasterState(MASTERSTATE_PAUSED);

			} else if (GameLogic.m_controller[0].m_gotoSetPieceMenu
					|| GameLogic.m_controller[1].m_gotoSetPieceMenu) {
				// The set-piece menu opens only when the team in possession has control type 2,
				// but both request flags are cleared either way.
				if (GameAI
						.teamGetControlType(GameLogic.m_possession) == 2) {
					setMasterState(MASTERSTATE_INGAME_MENU);
				}
				GameLogic.m_controller[0].m_gotoSetPieceMenu = false;
				GameLogic.m_controller[1].m_gotoSetPieceMenu = false;
			} else {
				// Alternates between 0 and 1 each played tick, picking which of the two locked
				// joystick slots is written.
				m_multiplayerJoystickIndex ^= 1;

				if ((XMLMenuSystem.m_menuMatchType == 4)
						&& XMLMenuSystem.m_gameInProgress) {
					if ((GameLogic.m_matchState == 16)
							|| (GameLogic.m_matchState == 7)) {
						m_multiplayerLockedJoystick[m_multiplayerJoystickIndex] = Device.m_joystick;
					} else if (m_firstFrame) {
						m_multiplayerRunning = false;
						Device.m_joystick = 0;
						m_firstFrame = false;
					}
				}
				m_processFrameRate = true;

				// Game logic advances by a fixed 10 each tick whatever the real frame time was.
				GameLogic.update(10, interrupted);
				GameRender.update();
			}
			break;
		}

		Device.endTick();
	}

	/* STARTUP */
	private static void startup() {
	}

	/**
	 * Loads each of the three sounds once; the inner loop stops after its first pass.
	 */
	public static void loadSounds() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				soundLoad(i);
				break;
			}
		}
	}

	private static int m_lastHintTime;

	/**
	 * lt is the load step. After step 5 sets m_lastHintTime, the hint index in
	 * XMLMenuSystem.m_workArray[1] rises at steps 8, 11 and 14, every HINT_CHANGE_HINT steps.
	 */
	private static void updateHints(int lt) {
		int currentTime = lt;
		int diff = currentTime - m_lastHintTime;
		if (diff >= HINT_CHANGE_HINT) {
			m_lastHintTime = currentTime;
			XMLMenuSystem.m_workArray[1]++;
		}
	}

	private static final int HINT_CHANGE_HINT = 3;

	/* LOADING */
	private static void loadUpdate(int joystick) {
		// Increase the loading timer on each update
		m_loadTimer++;

		m_loadError = 0;

		// First entry - start to unload stuff if we have changed to a menu of
		// that type
		if (m_loadTimer == 0) {
			try {
				switch (m_masterState) {
				case MASTERSTATE_LOADLANGUAGE:
				case MASTERSTATE_LOADFRONTEND:
				case MASTERSTATE_LOADGAME:

					// Disable non-cached image uploading
					SDKUtils.resetNonCachedImages();

					// Unload resources
					XMLMenuSystem.unload();
					GameRender.unload();
					GameLogic.unload();

					break;
				}

				if (m_loadError != 0) {
					// loading failed - start again next update
					m_loadTimer = -1;
				}
			} catch (Exception ex) {
				// loading failed - start again next update
				m_loadTimer = -1;
			}
		}

		// For a game load (end 16) the timer goes -2, -1, then 0 to 15 do work, 16 and 17 do
		// nothing, and at 18 the next state is set. Step 0 both unloads and runs the first load
		// step in the same tick.
		if (isLoadingComplete()) {
			// Loading complete
			m_loadReturnMenu = -1;
			setMasterState(m_loadNextState);
		} else if ((m_loadTimer >= 0) && (m_loadTimer < m_loadTimerEnd)) {
			// Continue any loading
			switch (m_masterState) {
			case MASTERSTATE_LOADLANGUAGE:
			case MASTERSTATE_LOADFRONTEND:
				XMLMenuSystem.load(m_loadMenuID, m_loadTimer, m_loadReturnMenu);
				break;
			case MASTERSTATE_LOADGAME:
				// Steps 0 to 5 load the menu, 6 to 12 pass 0 to 6 to GameRender.load, and 13 to 15
				// pass 0 to 2 to GameLogic.load. After step 5 the loading menu (8) is shown.
				if (m_loadTimer < (LOADCOUNT_MENU)) {

					XMLMenuSystem.load(m_loadMenuID, m_loadTimer,
							m_loadReturnMenu);

					if (m_loadTimer == ((LOADCOUNT_MENU) - 1)) {
						XMLMenuSystem.setMenu(8);
						m_gameMenuLoaded = true;
						m_lastHintTime = m_loadTimer;
					}
				} else if (m_loadTimer < ((LOADCOUNT_MENU) + (LOADCOUNT_GRAPHICS))) {
					GameRender.load(m_loadTimer - (LOADCOUNT_MENU));
				} else if (m_loadTimer < ((LOADCOUNT_MENU)
						+ (LOADCOUNT_GRAPHICS) + (LOADCOUNT_LOGIC))) {
					GameLogic
							.load(m_loadTimer - (LOADCOUNT_MENU + LOADCOUNT_GRAPHICS));
				}

				if (m_gameMenuLoaded) {
					updateHints(m_loadTimer);
				}
				// Give up some time back to the operating system
				Thread.yield();
				break;
			}
		}

		// Error - try this load again
		if (m_loadError != 0) {
			// Any step that reports an error, including step 0, is reset so it runs again after a
			// fresh unload.
			if (m_loadTimer >= 0) {
				m_loadTimer = -1;
			}
		}
	}

	/**
	 * True two ticks after the last load step, that is once m_loadTimer reaches m_loadTimerEnd +
	 * 2.
	 */
	public static boolean isLoadingComplete() {
		return (m_loadTimer >= (m_loadTimerEnd + 2)) ? true : false;
	}

	/* LOGOS */
	private static void logoInit() {
		// -1 makes the next logoUpdate unload the menus and load the first logo at once.
		m_logoCurrent = -1;
		m_logoImage = null;
	}

	private static void logoDraw(SDKGraphics g) {
		// white background
		g.setColor(0xffffffff);
		g.fillRect(0, 0, 480, 320);
		if (m_logoImage != null) {
			int height = m_logoImage.getHeight();
			// For logo 1 when the selected language is not 1, only the top 79.5 percent is drawn:
			// a height of 200 becomes 159.
			if (m_logoCurrent == 1 && XMLMenuSystem.m_selectedLanguage != 1) {
				// crop the lower part of the second logo
				height = (height * 795) / 1000;
			}

			// The logo is centred on the 480 by 320 screen at 240, 160.
			g.drawRegion(m_logoImage, 0, 0, m_logoImage.getWidth(), height, 0,
					480 / 2, 320 / 2,
					G_HCENTER | G_VCENTER);
		}
	}

	private static void logoUpdate() {
		// Any value of 0 or more makes the end of this call switch to that master state.
		int exitcondition = -1;
		// every three seconds move onto next logo
		int i = (int) System.currentTimeMillis() - m_logoTimer;
		if (m_logoCurrent < 0) {
			XMLMenuSystem.unload();
		}

		// Moves to the next logo once more than 3000 ms have passed, and on the first call; three
		// logos take about nine seconds.
		if (i > 3000 || m_logoCurrent < 0) {
			m_logoCurrent++;
			// When the index reaches 3 the last image is kept, so it stays on screen while the
			// front end starts loading.
			if (m_logoCurrent != 3)
				m_logoImage = null;
			if (m_logoCurrent >= LOGO_NUM) {
				exitcondition = MASTERSTATE_LOADFRONTEND;
			} else {

				try {
					m_logoImage = DDFile.loadImage("/logo" + m_logoCurrent
							+ ".png");
					SDKUtils.uploadCache();
				} catch (Exception ex) {
				}
			}

			m_logoTimer = (int) System.currentTimeMillis();
		}

		if (exitcondition >= 0) {
			setMasterState(exitcondition);
		}
	}

	private static final int G_HCENTER = 0x1;

	private static final int G_VCENTER = 0x2;

	private static final int G_LEFT = 0x4;

	private static final int G_RIGHT = 0x8;

	private static final int G_TOP = 0x10;

	private static final int G_BOTTOM = 0x20;

	/**
	 * If reading the product data throws, the exception is ignored: m_moreGames is still created
	 * but the main-menu entries are left as they were.
	 */
	public static void getMoreGamesParameters() {
		// The product table (ids and MG_ string ids) is an asset beside the properties and
		// images More Games reads.
		m_moreGames = new SDKMoreGames16(m_canvasW, m_canvasH);
		try (java.io.DataInputStream in = new java.io.DataInputStream(SDKMIDlet.me.getAssets().open("moregames.bin"))) {
			// The array is sized from available(), so the whole asset is expected to be readable
			// at once.
			byte[] data = new byte[in.available()];
			in.readFully(data);
			m_moreGames.setProductData(data);
			// Main-menu item 6 becomes More Games (G_MOREGAMES_AVAILABLE, G_MAINMENUTEXT_ITEM6).
			if (m_moreGames.isAvailable()) {
				XMLMenuSystem.m_globalArray[198] = 1;
				XMLMenuSystem.m_globalArray[208] = 163;
			}
		} catch (Exception ex) {
		}
	}

	public void appPointerPressed(int x, int y, long millis) {
		// Remembers whether this touch began on the More Games screen; such a touch never sets the
		// menu pointer.
		m_moreGamesTouch = m_masterState == MASTERSTATE_MOREGAMES;
		if (m_moreGamesTouch) {
			m_moreGames.pointerPressed(x, y);
			return;
		}
		XMLMenuSystem.setPointerPosition(x, y);

		m_pointerPressed = true;
		m_pointerCurrentPosX = x;
		m_pointerInitPosX = x;

		m_pointerCurrentPosY = y;
		m_pointerInitPosY = y;

	}

	public void appPointerReleased(int x, int y, long millis) {
		int deltaX, deltaY, absDeltaX, absDeltaY, dragCode;

		// Releases on More Games, or of a touch that began there, end here without reaching the
		// menus.
		if (m_masterState == MASTERSTATE_MOREGAMES || m_moreGamesTouch) {
			if (m_masterState == MASTERSTATE_MOREGAMES) {
				m_moreGames.pointerReleased(x, y);
			}
			m_moreGamesTouch = false;
			return;
		}

		// Check that pointer has been dragged by defined distance
		deltaX = x - m_pointerInitPosX;
		deltaY = y - m_pointerInitPosY;
		// The signed deltas give the direction and the absolute values pick the main axis.
		absDeltaX = deltaX;
		absDeltaY = deltaY;

		if (absDeltaX < 0) {
			absDeltaX = -absDeltaX;
		}
		if (absDeltaY < 0) {
			absDeltaY = -absDeltaY;
		}

		// Find strongest direction
		dragCode = 0;
		// Find X or Y which was strongest
		if (absDeltaX > absDeltaY) {
			// Test if drag was far enough in the X direction
			if (deltaX > TOUCH_DRAG_LIMIT) {
				// For example, a press at (100,100) and release at (150,120) gives deltaX 50 and
				// deltaY 20; X wins and 50 > 32, so drag code 2. A deltaX of -40 gives 1.
				dragCode = 2;
			} else if (deltaX < -TOUCH_DRAG_LIMIT) {
				dragCode = 1;
			}
		} else {
			// Test if drag was far enough in the Y direction
			if (deltaY > TOUCH_DRAG_LIMIT) {
				// When X and Y move the same amount, the Y axis is tested: down past 32 pixels
				// gives 8 and up gives 4. Shorter drags leave m_pointerDrag unchanged.
				dragCode = 8;
			} else if (deltaY < -TOUCH_DRAG_LIMIT) {
				dragCode = 4;
			}
		}

		// Set the drag
		if (dragCode != 0) {
			XMLMenuSystem.m_pointerDrag = dragCode;
		}

		// Set the position
		m_pointerPressed = false;
		// The release position is always passed to the menu, whether or not it counted as a drag.
		m_pointerCurrentPosX = x;

		m_pointerCurrentPosY = y;

		XMLMenuSystem.setPointerPosition(x, y);

	}

	public void appPointerDragged(int x, int y, long millis) {
		// While More Games owns the touch, drags don't reach the menus.
		if (m_masterState == MASTERSTATE_MOREGAMES || m_moreGamesTouch) {
			if (m_masterState == MASTERSTATE_MOREGAMES) {
				m_moreGames.pointerDragged(x, y);
			}
			return;
		}
		m_pointerPressed = true;
		m_pointerCurrentPosX = x;
		m_pointerCurrentPosY = y;

		XMLMenuSystem.setPointerPosition(x, y);

	}

	/**
	 * Maps sound number 0 to 2 to its raw resource; any other number passes -1 to the manager.
	 */
	public static void soundLoad(int sound) {
		int res_id = -1;

		switch (sound) {
		case 0:
			res_id = R.raw.snd0;
			break;
		case 1:
			res_id = R.raw.snd1;
			break;
		case 2:
			res_id = R.raw.snd2;
			break;
		}

		m_soundInst.loadSound(res_id);
	}

	/**
	 * Does nothing while sound is disabled, and in that case the saved resume request is left
	 * unchanged.
	 */
	public static void soundPlay(int sound, int flags) {
		if (m_soundInst.isSoundEnabled()) {
			int res_id = 0;

			switch (sound) {
			case 0:
				res_id = R.raw.snd0;
				break;
			case 1:
				res_id = R.raw.snd1;
				break;
			case 2:
				res_id = R.raw.snd2;
				break;
			}

			// Each play replaces any earlier resume request; only a sound with SOUNDFLAG_RESUME is
			// recorded as the one to resume.
			clearSoundResume();
			if ((flags & SOUNDFLAG_RESUME) != 0) {
				m_soundResume = res_id;
				m_soundResumeFlags = flags;
			}

			// A loop count of -1 repeats without end; otherwise the sound plays once.
			if ((flags & SOUNDFLAG_LOOP) == SOUNDFLAG_LOOP) {
				m_soundInst.setCurrentLoop(-1);
			} else {
				m_soundInst.setCurrentLoop(1);
			}
			// SOUNDFLAG_IMMEDIATEPLAY selects immediate playback; without it the ignore playback
			// type is set.
			if ((flags & SOUNDFLAG_IMMEDIATEPLAY) == SOUNDFLAG_IMMEDIATEPLAY) {
				m_soundInst
						.setPlaybackType(SDKSoundManager.IMMEDIATE_PLAYBACK);
			} else {
				m_soundInst.setPlaybackType(SDKSoundManager.IGNORE_PLAYBACK);
			}
			m_soundInst.playSound(res_id);
		}
	}

	/**
	 * -1 in both fields means there is no sound to resume.
	 */
	private static void clearSoundResume() {
		m_soundResume = -1;
		m_soundResumeFlags = -1;
	}

	public static boolean soundIsEnabled() {
		return m_soundInst.isSoundEnabled();
	}

	public static void soundStopAll() {
		m_soundInst.stopSounds();
	}

	public static void soundSetOnOff(boolean on) {
		m_soundInst.setSoundEnabled(on);
	}

	/**
	 * Returns true for every effect.
	 */
	public static boolean soundIsEffectAvailable(int effect) {
		boolean available = true;

		return available;
	}

	public static void vibrateSetOnOff(boolean on) {
		m_vibrateOn = on;
	}

	/**
	 * Only vibrates when vibrateSetOnOff(true) was called last.
	 */
	public static void vibratePlay(int millis) {
		if (m_vibrateOn) {
			m_soundInst.vibrate(millis);
		}
	}

	private static final int SOUNDTYPE_SAMPLE = 0;

	private static final int SOUNDTYPE_SEQUENCE = 1;

	private static final int SOUNDTYPE_NUMBER = SOUNDTYPE_SEQUENCE + 1;

	public static final int SOUNDFLAG_PLAYONCE = 0x01;

	public static final int SOUNDFLAG_LOOP = 0x02;

	public static final int SOUNDFLAG_RESUME = 0x04; // Resume if interrupted

	public static final int SOUNDFLAG_QUEUEUP = 0x08;

	public static final int SOUNDFLAG_IMMEDIATEPLAY = 0x10;

	static final int SOUND_VOLUME_CHANGE = 10; // The amount the volume changes
												// by each step

	private static int m_soundResume;

	private static int m_soundResumeFlags;

	/**
	 * Each step changes the volume by SOUND_VOLUME_CHANGE; a volume of 5 with inc -1 gives -5,
	 * which soundSetVolume raises to 0.
	 */
	public static void adjVolume(int inc) {
		int cvol = m_soundInst.getSoundVolume();
		soundSetVolume(cvol + (inc * SOUND_VOLUME_CHANGE));
	}

	/**
	 * Keeps the volume between 0 and MAX_SDK_VOLUME, whatever is passed in.
	 */
	public static void soundSetVolume(int volume) {
		volume = (int) DDMath.max(0, volume);
		volume = (int) DDMath.min(MAX_SDK_VOLUME, volume);

		m_soundInst.setSoundVolume(volume);
	}

	/**
	 * Stops playback first, then unloads slots 0 to 2 from both the manager and its cache and
	 * marks them unloaded.
	 */
	public static void soundStopAndClose() {
		// stops everything playing
		soundStopAll();

		// unload all sounds
		for (int i = 0; i < 3; i++) {
			m_soundInst.unloadSound(i);
			m_soundInst.unloadCachedSound(i);
			m_soundsLoaded[i] = false;
		}

	}

	/**
	 * Returns false in every case.
	 */
	public static boolean isShown() {
		return false;
	}

	/**
	 * Draws a 20 by 20 square in the top right corner, green while m_inSync holds and red
	 * otherwise.
	 */
	private static void drawBTSync(SDKGraphics g) {
		g.setClip(0, 0, 480, 320);

		if (m_inSync) {
			g.setColor(0x00fF00);
		} else {
			g.setColor(0xff0000);
		}

		g.fillRect(480 - 20, 0, 20, 20);
	}

	/**
	 * Zeroes the whole 90-byte buffer and resets its offset and packet count.
	 */
	public static void resetBluetoothVars() {
		for (int i = 0; i < BLUETOOTH_BUFFER_SIZE; i++) {
			m_bluetoothBuffer[i] = 0;
		}
		m_bluetoothBufferOff = 0;
		m_bluetoothNumPackets = 0;
	}

	public void appLetterReleased(int keyCode, long flags) {
		// not supported - if applicable use appKeyReleased
	}

	public void appLetterPressed(int keyCode, long flags) {
		// not supported - if applicable use appKeyPressed
	}

}
