/*
 * Holds identifiers and size values for on-screen touch controls: softkey and directional-pad hit
 * areas, touch layouts, button IDs and states, touch states, a text entry grid with its colours,
 * and menu button and gesture settings. Every field is static and final on an abstract class, so
 * code reads them by name. Each ID group is numbered from 0 upward, and the button and menu button
 * groups also reserve -1 for no button.
 */
package com.ea.game;

public abstract class TouchScreenConstants {
	
	// Softkey touch detection area
	public static final int SOFTKEY_DETECTION_WIDTH = 96;
	public static final int SOFTKEY_DETECTION_HEIGHT = 48;
	
	// DPAD movement radii
	public static final int DPAD_OUTER_ARC_DIAMETER = 4;
	public static final int DPAD_OUTER_SEGMENTS = 32;
	public static final int DPAD_CENTRE_ARC_DIAMETER = 20;
	public static final int DPAD_DIAMETER = 116;
	public static final int DPAD_RADIUS_RUN = 48;
	public static final int DPAD_RADIUS_SPRINT = 10;
	/**
	 * 48 + 10 = 58; DPAD_DIAMETER (116) is twice this, but it is a separate literal and will not
	 * follow if either radius changes.
	 */
	public static final int DPAD_RADIUS_TOTAL = DPAD_RADIUS_RUN + DPAD_RADIUS_SPRINT;
	
	// Touch button padding and size
	public static final int MARGIN_SCREEN_X = 10;
	public static final int MARGIN_SCREEN_Y = 10;
	public static final int MARGIN_TEXT_ENTRY_SCREEN_Y = 60;
	public static final int MARGIN_SELECTION_AREA = 10;
	
	/*===========================================================================*\
		Touch button layouts
	\*===========================================================================*/
	
	public static final int TOUCH_LAYOUT_ATTACK = 0;
	public static final int TOUCH_LAYOUT_DEFENCE = 1;
	public static final int TOUCH_LAYOUT_SETPIECE_PASS = 2;
	public static final int TOUCH_LAYOUT_SETPIECE_SHOOT = 3;
	public static final int TOUCH_LAYOUT_REPLAY = 4;
	/**
	 * Layout IDs run from 0 to 5 without gaps.
	 */
	public static final int TOUCH_LAYOUT_NO_TOUCHBUTTONS = 5;
	
	/*===========================================================================*\
		Button ID's
	\*===========================================================================*/
	public static final int BUTTON_NONE = -1;
	
	// Button's for normal play
	public static final int BUTTON_PASS = 0;
	/**
	 * Normal play buttons take 0 to 3 and pause menu buttons 4 to 9, so BUTTON_NONE at -1 falls
	 * outside every real button ID.
	 */
	public static final int BUTTON_SELECT_PLAYER = 1;
	public static final int BUTTON_SHOOT = 2;
	public static final int BUTTON_TACKLE = 3;
	
	// Pause menu buttons
	public static final int BUTTON_OPTIONS = 4;
	public static final int BUTTON_SKIP = 5;
	public static final int BUTTON_PAUSE = 6;
	public static final int BUTTON_PLAY = 7;
	public static final int BUTTON_FFWD = 8;
	public static final int BUTTON_REWIND = 9;
	
	// Button states
	public static final int BSTATE_UNSELECTED = 0;
	public static final int BSTATE_SELECTED = 1;
	public static final int BSTATE_UNSELECTABLE = 2;
	/**
	 * Equals the number of states, 0 to 2, so valid states run from 0 to BSTATES_COUNT - 1.
	 */
	public static final int BSTATES_COUNT = 3;
	
	// Touch States
	public static final int TOUCHSTATE_IDLE = 0;
	public static final int TOUCHSTATE_DPAD_MOVEMENT = 1;
	public static final int TOUCHSTATE_BUTTON_A = 2;
	public static final int TOUCHSTATE_BUTTON_B = 3;
	public static final int TOUCHSTATE_BUTTON_C = 4;
	public static final int TOUCHSTATE_BUTTON_PAUSE = 5;
	/**
	 * The replay touch states continue the numbering from 7, so no two touch states share a value.
	 */
	public static final int TOUCHSTATE_DPAD_SETPIECE = 6;
	
	public static final int TOUCHSTATE_BUTTON_REPLAY_PLAY = 7;
	public static final int TOUCHSTATE_BUTTON_REPLAY_FFWD = 8;
	public static final int TOUCHSTATE_BUTTON_REPLAY_REWIND = 9;
	public static final int TOUCHSTATE_BUTTON_REPLAY_SKIP = 10;

	// Text entry related
	public static final int TOUCH_TEXTENTRY_COLS = 4;
	/**
	 * A 4 × 8 grid gives 32 text entry cells.
	 */
	public static final int TOUCH_TEXTENTRY_ROWS = 8;
	/**
	 * A char rather than a String, so it is matched with == on a single character.
	 */
	public static final char TOUCH_TEXTENTRY_CHAR_DELETE = '$';
	
	// Text entry colours
	public static final int TOUCH_TEXTENTRY_BORDER_COLOUR    =   0xFF3C3B4B;
	/**
	 * All three text entry colours have 0xFF as their top byte.
	 */
	public static final int TOUCH_TEXTENTRY_BG_COLOUR_UNSELECTED   =   0xFF000000;
	static public final int TOUCH_TEXTENTRY_BG_COLOUR_SELECTED   =   0xFFFFFFFF;
	
	// Button states
	public static final int MBSTATE_UNSELECTED = 0;
	public static final int MBSTATE_SELECTED = 1;
	/**
	 * Two states, 0 and 1, so valid menu button states run from 0 to MBSTATES_COUNT - 1.
	 */
	public static final int MBSTATES_COUNT = 2;

	// Menu buttons
	public static final int MENU_GESTURE_BUFFER_FRAMES = 3;
	public static final int MENU_GESTURE_THRESHOLD = 20;

	// menu buttons
	public static final int MENUBUTTON_NONE = -1;
	/**
	 * Menu buttons take 0 to 4, leaving MENUBUTTON_NONE at -1 outside that range.
	 */
	public static final int MENUBUTTON_BACK = 0;
	public static final int MENUBUTTON_YES = 1;
	public static final int MENUBUTTON_NO = 2;
	public static final int MENUBUTTON_SELECT = 3;
	public static final int MENUBUTTON_QUIT = 4;
}
