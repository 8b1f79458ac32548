/*
 * Runs an in-game "more games" screen that shows one advertised product at a time, with buttons to
 * buy it or to open its category. setProductData supplies product IDs, string IDs and per-product
 * text handles, and setFonts supplies the fonts. The list and order of products, the display mode
 * and the URIs are then read lazily from application properties in initialize. Input comes from
 * processKey or pointerPressed, which only record bits in keyState. update consumes those bits to
 * change the selected game, button or screen state, and paint draws that state using the Y
 * positions that doLayout computed. An optional key-sequence cheat layer can override the
 * properties.
 */
package com.ea.sdk;

import android.graphics.Paint;

/**
 * Subclasses must supply getImage and may override the protected hooks for background drawing,
 * exit notice, softkey labels and launching a URI.
 */
abstract public class SDKMoreGames15 implements SDKKeys {

	private SDKString lskText = null;
	private SDKString rskText = null;
	private boolean drawSoftKeys = true;
	private SDKMIDlet midlet = null;
	private Object[] fonts = null;
	private boolean active = false;
	/**
	 * Bits from processKey and pointerPressed are OR-ed in here between frames. update reads them
	 * and then clears the whole mask, so only one action is taken per update.
	 */
	private int keyState = 0x00;
	private SDKImage currentImage = null;
	/**
	 * Index into the product arrays, or GENERIC_INDEX for the generic entry. It is always derived
	 * from gameOrder[currentIndex].
	 */
	private int currentGameID = 0;
	
	private SDKString currentTag = null;
	private SDKString currentName = null;
	private SDKString currentCtg = null;
	/**
	 * One of BUTTON_BUY, BUTTON_MORE or BUTTON_NONE. BUTTON_NONE only occurs when neither button
	 * is enabled for the current entry.
	 */
	private int currentButton = 0;	
	private boolean buyButtonEnabled = true;
	private boolean catButtonEnabled = true;
	private String[] productIDs = null;

	private short[] productNames = null;
	private short[] productCategories = null;
	private short[] productTags = null;
	/**
	 * One entry per advertised slot, in property order. Each entry holds a product index or
	 * GENERIC_INDEX; INVALID_INDEX appears only briefly while initialize is filling it. A null
	 * value means initialize has not completed a product parse yet.
	 */
	private int[] gameOrder = null;
	/**
	 * Parallel to gameOrder. These hold trimmed property values or null, and a null or empty value
	 * disables the matching button in the WAP modes.
	 */
	private String[] buyUris = null;
	private String[] catUris = null;

	/**
	 * Line-break tables returned by SDKUtils.wrapString. Element 0 is passed to drawWrappedString
	 * as the line count, and doLayout and paint use it that way.
	 */
	private short[] tagWrap = null;
	private short[] staticWrap = null;
	private short[] confirmWrap = null;
	
	// 0: off, 1: static, 2: wap, 3: wapstatic
	private int mode = 0;
	private int state = STATE_MAIN;
	
	/**
	 * Filled from the tail of the binary product data. reset resolves each ID into strings, so
	 * strings stays unset until reset has run.
	 */
	private short[] stringIDs = new short[STRING_COUNT];
	private SDKString[] strings = new SDKString[STRING_COUNT];
	
	private boolean drawHeader = false;
	private int headerSize = 0; // in pixels

	public static final int NORMAL_FONT = 0;
	public static final int UNSELECTED_BUTTON_FONT = 1;
	public static final int SELECTED_BUTTON_FONT = 2;
	public static final int SOFTKEY_FONT = 3;
	public static final int TITLE_FONT = 4;
	public static final int FONT_COUNT = 5;
	
	public static final byte RESULT_OK = 0;
	public static final byte RESULT_REFRESH_MENU = 1;

	private static final byte BINARY_FORMAT_MARKER = 0;
	
	private static final String CLASS_NAME = "SDKMoreGames15";
	private static final String STR_GENERIC_ID = "LOG";
	
	private static final String STR_MG_CATURI = "MG_CATURI_";
	private static final String STR_MG_BUYURI = "MG_BUYURI_";
	private static final String STR_MG_PRODUCTS = "MG_PRODUCTS";
	private static final String STR_MG_IMPL = "MG_Impl";
	
	private static final String STR_IMPL_WAP = "wap";
	private static final String STR_IMPL_STATIC = "static";
	private static final String STR_IMPL_WAP_STATIC = "wapstatic";
	private static final String STR_IMPL_OFF = "off";
	
	private static final char SEPARATOR = ',';
	
	// Index marking the generic category entry
	private static final int GENERIC_INDEX = -1;
	
	private static final boolean WAP_SUPPORTED = true;

	private static final byte CHEATS_COUNT = 5;
	private static final byte CHEAT_TYPE_IMPLEMENTATION = 0x00;
	private static final byte CHEAT_TYPE_CATURI = 0x01;
	private static final byte CHEAT_TYPE_BUYURI = 0x02;
	private static final byte CHEAT_TYPE_PRODUCT_COUNT = 0x03;
	private static final byte CHEAT_TYPE_PRODUCT_ORDER = 0x04;
	private static final byte CHEAT_STATE_OFF = 0x00;
	private static final byte CHEAT_STATE_STATIC = 0x01;
	private static final byte CHEAT_STATE_WAP = 0x02;
	private static final byte CHEAT_STATE_WAPSTATIC = 0x03;
	private static final byte CHEAT_STATE_ABSENT = 0x02;
	private static final byte CHEAT_STATE_NO_CHEAT = (byte)0xff;

	/**
	 * Static, so the cheat choices are shared by every instance. The constructor refills it with
	 * CHEAT_STATE_NO_CHEAT, which marks a slot as not overridden.
	 */
	private static final byte[] cheatsStatus = new byte[CHEATS_COUNT];
	/**
	 * Once true and cheats are compiled in, getAppPropertyWrap answers from cheatsStatus, and
	 * reset and isAvailable rerun initialize on every call.
	 */
	private static boolean cheatsEnabled = false;
	
	/**
	 * Rolling record of digits typed while inactive. Each digit is stored as keyNumber+1 in four
	 * bits, and because the field is a short, only the last four digits survive the shifts.
	 */
	private short keySequence = 0;
	private int currentCheatState = 0;
	/**
	 * Index into cheatsStatus of the cheat awaiting its value digit; it is valid only while
	 * currentCheatState is CHEAT_STATE_VALUE.
	 */
	private int currentCheat = -1;
	
	private static final short CHEAT_SEQ_IMPL = -26475;
	private static final short CHEAT_SEQ_CATURI = -26473;	
	private static final short CHEAT_SEQ_BUYURI = -26476;
	private static final short CHEAT_SEQ_PRODUCTS_NO = -26472;
	private static final short CHEAT_SEQ_PRODUCTS_ORDER = -26461;
	
	private static final int CHEAT_STATE_CODE = 0;
	private static final int CHEAT_STATE_VALUE = 1;

	private static final int COLOR_BLUE = 0xFF004D8F;
	private static final int COLOR_LIGHTBLUE = 0xFF6F9DC7;
	private static final int COLOR_BACKGROUND = 0xFFFFFFFF;
	private static final int COLOR_BLACK = 0xFF000000;
	private static final int COLOR_HEADER_BG = 0xFF004D8F;
	

	private static final byte ANIM_MAX = (byte)SDKConfig.getMoreGamesArrowAnimMax();
	/**
	 * Arrow animation offset. paint counts it down from ANIM_MAX to 0 and wraps it, and the arrows
	 * are shifted by half of it, which makes them pulse.
	 */
	private int anim = ANIM_MAX;	
	
	/**
	 * Top Y coordinates computed by doLayout from the bottom of the screen upward. paint and
	 * pointerPressed both read them, so they must be recomputed whenever the content or screen
	 * size changes.
	 */
	private int layoutImageY = 0;
	private int layoutArrowY = 0;
	private int layoutTagY = 0;
	private int layoutBuyButtonY = 0;
	private int layoutCatButtonY = 0;
	
	private static final byte SPACE_ARROW_SIZE = (byte)SDKConfig.getMoreGamesArrowSize();
	private static final byte SPACE_H_ARROW_SPACING = 1;
	/**
	 * Horizontal room an arrow can take: its size plus the full animation travel.
	 */
	private static final byte SPACE_H_ARROW_AREA = (byte)(0 + SPACE_ARROW_SIZE + ANIM_MAX);
	private static final byte SPACE_H_TEXT = 2;
	private static final byte SPACE_H_BUTTON_PADDING = 6;
	private static final byte SPACE_H_BUTTON_DECORATION_SPACING = 3;
	private static final byte SPACE_H_STATIC_PADDING = 10;
	private static final byte SPACE_V_SOFTKEY_PADDING = 0;
	private static final byte SPACE_V_BUTTON_TOP_PADDING = 2;
	private static final byte SPACE_V_BUTTON_BOTTOM_PADDING = 3;
	private static final byte SPACE_V_BETWEEN_BUTTONS = 2;
	private static final byte SPACE_V_TITLE_PADDING = 1;
	private static final byte SPACE_V_ABOVE_BUTTONS = 2;
	private static final byte SPACE_V_ABOVE_SOFTKEYS = 2;
	private static final byte SPACE_V_BELOW_HEADER = 1;
	
	/**
	 * Height reserved at the bottom for softkey labels; it is zero when softkeys are not drawn.
	 */
	private int layoutSoftkeySize = 0;
	
	private static final int STATE_MAIN = 0;
	private static final int STATE_CONFIRM = 1;
	private static final int STATE_STATIC = 2;
	
	private static final byte POINTER_MIN_SIZE = 40;
	private int screenWidth = -1;
	private int screenHeight = -1;

	private int buttonWidth = 0;
	
	private static final int STRING_STATIC = 0;
	private static final int STRING_BUY = 10;		
	private static final int STRING_TITLE = 9;
	private static final int STRING_NO = 8;
	private static final int STRING_YES = 7;
	private static final int STRING_BACK = 6;
	private static final int STRING_SELECT = 5;
	private static final int STRING_CONFIRM = 4;
	private static final int STRING_GENERIC_NAME = 3;
	private static final int STRING_GENERIC_BTN = 2;
	private static final int STRING_GENERIC = 1;
	private static final int STRING_COUNT = 11;

	private static final int BUTTON_BUY = 0;
	private static final int BUTTON_MORE = 1;
	private static final int BUTTON_NONE = 2;
	
	private static final int INVALID_INDEX = -2;

	/**
	 * Position within gameOrder, kept between 0 and gameOrder.length-1 by the wrap-around in
	 * update.
	 */
	private int currentIndex = 0;
	/**
	 * URI chosen when entering the confirm state. It is launched only if the user accepts.
	 */
	private String currentURI = null;
	/**
	 * Color in the graphics context when paint began. Drawing helpers restore it after painting in
	 * their own colors, so text is drawn in the caller's color.
	 */
	private int initialColor = 0;
	
	/**
	 * In debug builds a non-positive size is only logged. The values are stored regardless.
	 */
	public SDKMoreGames15(int width, int height) {
		if (SDKConfig.getDebugEnabled()) {
			if (width <= 0 || height <= 0) {
				SDKUtils.debugLog("SDKMoreGames15::constructor was called with zero or negative screen size. Aborting...", 
						4);
			}
		}
		
		screenWidth = width;
		screenHeight = height;
		
		// Every new instance clears any cheat state left by earlier ones, because the status array
		// is static.
		if (SDKConfig.getMoreGamesCheatsEnabled()) {
			for (int idx=0; idx<cheatsStatus.length; ++idx) {
				cheatsStatus[idx] = CHEAT_STATE_NO_CHEAT;
			}
		}
	}

	public final void setScreenSize(int newWidth, int newHeight) {
		if (SDKConfig.getDebugEnabled()) {
			if (newWidth <= 0 || newHeight <= 0) {
				SDKUtils.debugLog("SDKMoreGames15setScreenSize:: was called with zero or negative screen size. Aborting...", 
						4);
			}
		}
		
		// Layout is only rebuilt for a real size change on an active screen; an inactive screen is
		// laid out again by reset through selectGame.
		boolean layoutReset = (newWidth != screenWidth || newHeight != screenHeight);
		
		screenWidth = newWidth;
		screenHeight = newHeight;
		
		if (active && layoutReset) {
			doLayout();			
		}
		
	}
	
	/**
	 * Prepares the screen for display. setProductData and setFonts must have been called first,
	 * and gameOrder must be non-empty, because selectGame(0) reads gameOrder[0]. The debug checks
	 * only log.
	 */
	public void reset() {
		if (SDKConfig.getDebugEnabled()) {
			if (productNames == null || productCategories == null || productTags == null) {
				SDKUtils.debugLog("SDKMoreGames15reset:: was called before seting the product data. Aborting...", 
						4);
			}
			if (!isAvailable()) {
				SDKUtils.debugLog("SDKMoreGames15reset:: was called even though MoreGames is unavailable. Aborting...", 
						4);				
			}
			if (fonts == null) {
				SDKUtils.debugLog("SDKMoreGames15reset:: was called before the fonts were set. Aborting...", 
						4);								
			}
		}

		// Lazy parse of properties. With cheats active it is redone every time so new cheat values
		// take effect.
		if (gameOrder == null || (SDKConfig.getMoreGamesCheatsEnabled() && cheatsEnabled)) {
			initialize();
		}
		
		// Strings must be resolved before selectGame, which uses them for the generic entry and
		// the softkey labels.
		for (int i=0; i<strings.length; ++i) {
			strings[i] = SDKUtils.getString(stringIDs[i], null);
		}
		
		currentIndex = 0;
		active = true;
		state = STATE_MAIN;
		// Always starts on the first entry. This also sets the buttons and softkeys and runs
		// doLayout.
		selectGame(0);
		
		SDKUtils.setFont(fonts[NORMAL_FONT]);
		// The static-info and confirm texts depend only on screen width, so they are wrapped once
		// here rather than in doLayout.
		staticWrap = SDKUtils.wrapString(strings[STRING_STATIC], null, 
				screenWidth - SPACE_H_STATIC_PADDING, 
				(short)124);
		confirmWrap = SDKUtils.wrapString(strings[STRING_CONFIRM], null, 
				screenWidth - SPACE_H_STATIC_PADDING, 
				(short)124);
	}	

	/**
	 * Applies at most one action from the key bits gathered since the last call, chosen by the
	 * else-if order within the current state, then clears keyState. With gameOrder of length 3 and
	 * currentIndex 0, "previous" gives index 2 and "next" from 2 gives (2+1)%3 = 0.
	 */
	public final void update() {

		switch (state) {
			case STATE_MAIN:
				if ((keyState & 0x804) != 0 && gameOrder.length > 0) {
					// previous game
					--currentIndex;
					if (currentIndex < 0) {
						currentIndex = gameOrder.length - 1;
					}
					currentGameID = gameOrder[currentIndex];
					// selectGame also refreshes the image, texts, button availability and layout
					// for the new entry.
					selectGame(currentIndex);
				}
				else if ((keyState & 0x2008) != 0 && gameOrder.length > 0) {
					// next game
					++currentIndex;
					currentIndex %= gameOrder.length;
					currentGameID = gameOrder[currentIndex];
					selectGame(currentIndex);
				}
				else if (((keyState & 0x201) != 0 || (keyState & 0x8002) != 0)
						&& gameOrder.length > 0 && buyButtonEnabled && catButtonEnabled) {
					// switch between the two buttons
					if (currentButton == BUTTON_MORE) {
						// Focus only toggles when both buttons are enabled; otherwise the single
						// enabled button keeps focus.
						currentButton = BUTTON_BUY;
					}
					else {
						currentButton = BUTTON_MORE;
					}
				}
				else if ((keyState & 0x80040) != 0) {
					// Leaving the screen only clears active. The caller is expected to poll
					// isActive.
					active = false;
				}
				else if ((keyState & 0x1030) != 0) {
					// When no button is enabled (BUTTON_NONE) this branch does nothing.
					if (currentButton == BUTTON_BUY) {
						currentURI = buyUris[currentIndex];
						if (SDKAutoConstants.getReversedSoftkeys()) {
							setLeftSoftkeyText(strings[STRING_NO]);
							setRightSoftkeyText(strings[STRING_YES]);
						}
						else {
							setLeftSoftkeyText(strings[STRING_YES]);
							setRightSoftkeyText(strings[STRING_NO]);
						}
						state = STATE_CONFIRM;
					}
					else if (currentButton == BUTTON_MORE) { // button CATURI
						// The category button shows the static text in static mode, or in
						// wapstatic mode when this entry has no category URI. Otherwise it asks
						// for confirmation before opening the category URI.
						if (mode == 1 || 
								(mode == 3 && 
										(catUris[currentIndex] == null || catUris[currentIndex].compareTo("") == 0))) {
							if (SDKAutoConstants.getReversedSoftkeys()) {
								setLeftSoftkeyText(strings[STRING_BACK]);
								setRightSoftkeyText(null);
							}
							else {
								setLeftSoftkeyText(null);
								setRightSoftkeyText(strings[STRING_BACK]);
							}
							state = STATE_STATIC;
						}
						else {
							if (SDKAutoConstants.getReversedSoftkeys()) {
								setLeftSoftkeyText(strings[STRING_NO]);
								setRightSoftkeyText(strings[STRING_YES]);
							}
							else {
								setLeftSoftkeyText(strings[STRING_YES]);
								setRightSoftkeyText(strings[STRING_NO]);
							}
							currentURI = catUris[currentIndex];
							state = STATE_CONFIRM;
						}
					}
				}
				break;
			// translateCode swaps 0x20 and 0x40 when softkeys are reversed, and the Yes label
			// moves sides at the same time. As a result, the accepting key always arrives here as
			// 0x20.
			case STATE_CONFIRM:
				if ((keyState & 0x80040) != 0) {
					if (SDKAutoConstants.getReversedSoftkeys()) {
						setLeftSoftkeyText(strings[STRING_BACK]);
						setRightSoftkeyText(strings[STRING_SELECT]);
					}
					else {
						setLeftSoftkeyText(strings[STRING_SELECT]);
						setRightSoftkeyText(strings[STRING_BACK]);
					}
					state = STATE_MAIN;
				} 
				else if ((keyState & 0x20) != 0) {
					// The exit hook runs before the platform request so a subclass can prepare for
					// leaving the application.
					applicationWillExit();
					platformRequestImpl(currentURI);
				}
				break;
			case STATE_STATIC:
				if ((keyState & 0x80040) != 0) {
					if (SDKAutoConstants.getReversedSoftkeys()) {
						setLeftSoftkeyText(strings[STRING_BACK]);
						setRightSoftkeyText(strings[STRING_SELECT]);
					}
					else {
						setLeftSoftkeyText(strings[STRING_SELECT]);
						setRightSoftkeyText(strings[STRING_BACK]);
					}					
					state = STATE_MAIN;
				}
		}
		// Clears the bits even if no branch matched, so unused presses are not carried into the
		// next frame.
		keyState = 0x00;
	}

	public final boolean isActive() {
		return active;
	}	
	
	/**
	 * Clears the background first, then draws the current state, with the softkey labels on top.
	 * Fonts must be set, and in the main state the wrap tables and layout from doLayout must be
	 * current.
	 */
	public final void paint(SDKGraphics g) {
		
		initialColor = g.getColor();
		drawBackground(g);
		g.setColor(initialColor);

		switch (state) {
		case STATE_MAIN:
			// The animation steps once per paint call, so its speed follows the frame rate.
			--anim;
			if (anim < 0) {
				anim = ANIM_MAX;
			}
			if (drawHeader) {
				g.setColor(COLOR_HEADER_BG);
				SDKUtils.setFont(fonts[TITLE_FONT]);
				g.fillRect(0, 0, screenWidth, headerSize);
				g.setColor(initialColor);
				SDKUtils.drawString(strings[STRING_TITLE], 
						screenWidth >> 1, SPACE_V_TITLE_PADDING, SDKUtils.HCENTER | SDKUtils.TOP);
			}
			if (currentImage != null) {
				g.drawImage(currentImage, screenWidth >> 1, layoutImageY, SDKUtils.HCENTER | SDKUtils.TOP);
				if (gameOrder.length > 1) {
					// (screenWidth - imageWidth) >> 2 is the middle of the margin beside the
					// image. For example, with width 240 and an image 120 wide, the margin is 60
					// and its middle is 30. Half the arrow size is subtracted so the arrow is
					// centered there, and the right arrow mirrors this.
					drawLeftArrow(g, ((screenWidth - currentImage.getWidth()) >> 2) - (SPACE_ARROW_SIZE >> 1), layoutArrowY);
					drawRightArrow(g, screenWidth - ((screenWidth - currentImage.getWidth()) >> 2) + (SPACE_ARROW_SIZE >> 1), layoutArrowY);
				}
				SDKUtils.setFont(fonts[NORMAL_FONT]);
				SDKUtils.drawWrappedString(currentTag, tagWrap, 1, 
						tagWrap[0], screenWidth >> 1, layoutTagY, SDKUtils.HCENTER | SDKUtils.TOP);
			}
			else {
				SDKUtils.setFont(fonts[NORMAL_FONT]);
				SDKUtils.drawString(currentName, screenWidth >> 1, 
						layoutImageY, SDKUtils.HCENTER | SDKUtils.TOP);
				SDKUtils.drawWrappedString(currentTag, tagWrap, 1, 
						tagWrap[0], screenWidth >> 1, layoutTagY, SDKUtils.HCENTER | SDKUtils.TOP);
				if (gameOrder.length > 1) {
					drawLeftArrow(g, 1, layoutArrowY);
					drawRightArrow(g, screenWidth - 1, layoutArrowY);
				}
			}
			
			// Buttons use the Y values from doLayout. The category button's label is the current
			// entry's category text.
			if (buyButtonEnabled) {
				draw3DButton(g, layoutBuyButtonY, buttonWidth, strings[STRING_BUY], (currentButton == BUTTON_BUY));
			}
			if (catButtonEnabled) {
				draw3DButton(g, layoutCatButtonY, buttonWidth, currentCtg, (currentButton == BUTTON_MORE));
			}
			
			break;
		case STATE_CONFIRM:
			SDKUtils.setFont(fonts[NORMAL_FONT]);
			// Centered in the area above the softkeys, using the wrap computed in reset.
			SDKUtils.drawWrappedString(strings[STRING_CONFIRM], confirmWrap, 1, 
					confirmWrap[0], screenWidth >> 1, 
					(screenHeight - layoutSoftkeySize) >> 1, SDKUtils.HCENTER | SDKUtils.VCENTER);
			break;
		case STATE_STATIC:
			SDKUtils.setFont(fonts[NORMAL_FONT]);
			SDKUtils.drawWrappedString(strings[STRING_STATIC], staticWrap, 1, 
					staticWrap[0], screenWidth >> 1, 
					(screenHeight - layoutSoftkeySize) >> 1, SDKUtils.HCENTER | SDKUtils.VCENTER);
			break;
		}

		// Labels are anchored at their bottom, near the bottom edge, with a leading-spacing
		// adjustment. Null labels are skipped.
		if (drawSoftKeys) {
			SDKUtils.setFont(fonts[SOFTKEY_FONT]);
			if (lskText != null) {
				SDKUtils.drawString(lskText, 2, 
						screenHeight + SPACE_V_SOFTKEY_PADDING + 
						SDKUtils.getLeadingSpacing() - 2, 
						SDKUtils.LEFT | SDKUtils.BOTTOM);
			}
			if (rskText != null) {
				SDKUtils.drawString(rskText, 
						screenWidth - 2, 
						screenHeight + SPACE_V_SOFTKEY_PADDING + 
						SDKUtils.getLeadingSpacing() - 2, 
						SDKUtils.RIGHT | SDKUtils.BOTTOM);
			}
		}
	}

	/**
	 * In debug builds each element is checked against the font kinds the configuration enables,
	 * and mismatches are only logged. Indexes must follow the *_FONT constants, and the array
	 * needs at least FONT_COUNT entries.
	 */
	public final void setFonts(Object[] fonts) {
		if (SDKConfig.getDebugEnabled()) {
			if (fonts != null) {
				for (int i=0; i<fonts.length; ++i) {
					if (fonts[i] == null) {
						SDKUtils.debugLog("SDKMoreGames15setFonts:: invalid parameter. The fonts must NOT be null.", 
								4);
					} else {
						if (((fonts[i] instanceof Object[]) && (SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())) ||
							((fonts[i] instanceof Paint) && SDKConfig.getSystemFontSupport())) {
							// assume it is a font. do nothing
						} else {
							SDKUtils.debugLog("SDKMoreGames15setFonts:: invalid parameter. One of the objects in the fonts array " +
									 "(index "+i+") does not appear to be a font", 
									3);							
						}
					}
				}
			} else {
				SDKUtils.debugLog("SDKMoreGames15setFonts:: invalid parameter. The font array is NULL.", 
						4);				
			}
		}
		
		this.fonts = fonts;
	}
	
	/**
	 * While active, a press only adds its translated code to keyState for the next update. While
	 * inactive with cheats compiled in, number keys drive the cheat entry sequence instead. Any
	 * key that is not a number key resets that sequence. RESULT_REFRESH_MENU tells the caller a
	 * cheat was applied or attempted.
	 */
	public byte processKey(int nativeCode) {

		if (SDKConfig.getMoreGamesCheatsEnabled()) {
			if (active) {				
				keyState |= translateCode(nativeCode);
			} else { 
				// getKeyNumber returns -1 for any code with none of the number-key bits set.
				byte keyNumber = getKeyNumber(nativeCode);
				if (keyNumber == -1) {
					keySequence = 0x0000;
					currentCheatState = CHEAT_STATE_CODE;
				} else {
					if (currentCheatState == CHEAT_STATE_CODE) {
						// Example: typing 2 then 5 gives 0x3, then 0x36. Values below 1 never
						// appear in a nibble, so a leading zero digit still changes the sequence.
						keySequence <<= 4;
						keySequence |= keyNumber+1;
						if (keySequence == CHEAT_SEQ_PRODUCTS_NO) {
							currentCheat = CHEAT_TYPE_PRODUCT_COUNT;
							currentCheatState = CHEAT_STATE_VALUE;
						} else if (keySequence == CHEAT_SEQ_PRODUCTS_ORDER) {
							// The order cheat has no value digit. It is switched on at once, and
							// the sequence restarts.
							cheatsStatus[CHEAT_TYPE_PRODUCT_ORDER] = 0x01;
							cheatsEnabled = true;
							keySequence = 0x00;
							if (SDKConfig.getDebugEnabled()) {
								SDKUtils.debugLog("SDKMoreGames15processKey::Activated cheat type="+CHEAT_TYPE_PRODUCT_ORDER, 
										1);
							}
							return RESULT_REFRESH_MENU;
						} else if (keySequence == CHEAT_SEQ_IMPL) {
								currentCheat = CHEAT_TYPE_IMPLEMENTATION;
								currentCheatState = CHEAT_STATE_VALUE;
						} else if (keySequence == CHEAT_SEQ_CATURI) {
								currentCheat = CHEAT_TYPE_CATURI;
								currentCheatState = CHEAT_STATE_VALUE;
						} else if (keySequence == CHEAT_SEQ_BUYURI) {
								currentCheat = CHEAT_TYPE_BUYURI;
								currentCheatState = CHEAT_STATE_VALUE;
						}
					} else if (currentCheatState == CHEAT_STATE_VALUE) {
						// Implementation cheats accept 0 to 3, and URI cheats accept 0 to 2. The
						// product-count cheat accepts any digit 0 to 9.
						boolean invalid = false;
						if (currentCheat == CHEAT_TYPE_IMPLEMENTATION) {
							invalid = (keyNumber < CHEAT_STATE_OFF || keyNumber > CHEAT_STATE_WAPSTATIC);
						} else if (currentCheat == CHEAT_TYPE_BUYURI || currentCheat == CHEAT_TYPE_CATURI) {
							invalid = (keyNumber < CHEAT_STATE_OFF || keyNumber > CHEAT_STATE_ABSENT);
						}
						if (!invalid) {
							cheatsStatus[currentCheat] = keyNumber;
							cheatsEnabled = true;
							if (SDKConfig.getDebugEnabled()) {
								SDKUtils.debugLog("SDKMoreGames15processKey::Activated cheat type="+currentCheat+", value="+keyNumber, 
										1);
							}
						}
						// One value digit always ends the cheat, valid or not, and the caller is
						// asked to refresh either way.
						currentCheatState = CHEAT_STATE_CODE;
						keySequence = 0x00;				
						return RESULT_REFRESH_MENU;
					}
				}
			}
		}
		
		else {
			if (active) {				
				keyState |= translateCode(nativeCode);
			}
		}
		
		return RESULT_OK;
	}

	public abstract SDKImage getImage(String key);	
	
	/**
	 * Layout: byte 0 is the format marker, and byte 1 is the entry count n. Then come n IDs, each
	 * a length byte followed by that many bytes. Then come three blocks of n big or little shorts
	 * as SDKUtils.bytesToShort reads them: names, categories, tags. Last come STRING_COUNT string
	 * IDs.
	 */
	public final void setProductData(byte[] binaryData) {
		
		if (SDKConfig.getDebugEnabled()) {
			if (binaryData[0] != BINARY_FORMAT_MARKER) {
				SDKUtils.debugLog("SDKMoreGames15setProductData::Binary format version for the moregames data is incorrect." +
						   " expected="+BINARY_FORMAT_MARKER+", actual="+binaryData[0], 
						   4);
			}
		}

		int pos = 1; 
		// The count and string lengths are read as signed bytes, so they must stay in 0..127; a
		// larger value reads as negative.
		int length = binaryData[pos++]; // get the number of entries
		
		productIDs = new String[length];
		productNames = new short[length];
		productCategories = new short[length];
		productTags = new short[length];
		
		for (int i=0; i<length; ++i) {
			int slen = binaryData[pos++];
			// Decoded with the platform's default charset.
			productIDs[i] = new String(binaryData, pos, slen);
			pos += slen;
		}
		
		// Each block of n shorts is 2n bytes long, so the category block starts 2n bytes and the
		// tag block 4n bytes after the name block. With n = 3, entry i is read at pos+2i, pos+6+2i
		// and pos+12+2i.
		int offset1 = (length << 1);
		int offset2 = (length << 2);
		
		for (int i=0; i<length; ++i) {
			
			productNames[i] = SDKUtils.bytesToShort(binaryData, pos);
			productCategories[i] = SDKUtils.bytesToShort(binaryData, pos + offset1);
			productTags[i] = SDKUtils.bytesToShort(binaryData, pos + offset2);
			
			pos += 2;
		}

		// The loop has moved pos over the name block only; adding 4n skips the category and tag
		// blocks to reach the string IDs.
		pos += offset2;

		for (int i=0; i<stringIDs.length; ++i) {
			stringIDs[i] = SDKUtils.bytesToShort(binaryData, pos);
			pos += 2;
		}
	}
	
	public final void setDrawSoftKeys(boolean info) {
		drawSoftKeys = info;
	}
	
	/**
	 * Reading availability may trigger the property parse, so productIDs must already be set by
	 * setProductData.
	 */
	public boolean isAvailable() {

		if (gameOrder == null || (SDKConfig.getMoreGamesCheatsEnabled() && cheatsEnabled)) {
			initialize();
		}

		return (mode != 0);
	}	
	
	/**
	 * Resets the clip to the whole screen before filling, so earlier clipping cannot leave stale
	 * pixels.
	 */
	protected void drawBackground(SDKGraphics g) {
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor(COLOR_BACKGROUND);
		g.fillRect(0, 0, screenWidth, screenHeight);		
	}
	
	/**
	 * Empty hook called just before platformRequestImpl.
	 */
	protected void applicationWillExit() {		
	}

	protected void setLeftSoftkeyText(SDKString lsk) {
		lskText = lsk;
	}

	protected void setRightSoftkeyText(SDKString rsk) {
		rskText = rsk;			
	}

	/**
	 * Overridable so a subclass can change how the chosen URI is opened.
	 */
	protected void platformRequestImpl(String uri) {
		SDKUtils.platformRequest(uri);
	}
	
	/**
	 * Stacks elements from the bottom upward in freeVSpace: the softkeys, a gap, the category
	 * button, the buy button above it, another gap, then the tag and the image or name, and the
	 * title header if it still fits. Any leftover space is then shared out. fonts and strings must
	 * be set before this runs.
	 */
	private void doLayout() {

		// Buttons start at 4/5 of the screen width (240 gives 192) and widen to fit the longer
		// label.
		buttonWidth = (screenWidth << 2) / 5;
		int freeVSpace = screenHeight;
		
		layoutSoftkeySize = SPACE_V_SOFTKEY_PADDING;

		if (drawSoftKeys) {
			SDKUtils.setFont(fonts[SOFTKEY_FONT]);
			layoutSoftkeySize += (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
			freeVSpace -= layoutSoftkeySize;
		}

		freeVSpace -= SPACE_V_ABOVE_BUTTONS;
		
		if (catButtonEnabled) {
			//lay out the CATURI button
			freeVSpace -= (SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING);
			
			if (currentButton == BUTTON_MORE) {
				SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
			}
			else {
				SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
			}
			
			freeVSpace -= (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
			
			// Measured with the font the button will be drawn in, selected or unselected, because
			// the two fonts may differ in height and width.
			layoutCatButtonY = freeVSpace;
			int buttonNewWidth = (SDKUtils.getStringSize(currentCtg) 
					 + SPACE_H_BUTTON_PADDING 
					 + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing())
					 + SPACE_H_BUTTON_PADDING);
			if (buttonNewWidth > buttonWidth) {
				buttonWidth = buttonNewWidth;
			}
		}
		
		if (buyButtonEnabled) {
			//lay out the BUYURI button
			freeVSpace -= (SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING);
			
			if (currentButton == BUTTON_BUY) {
				SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
			}
			else {
				SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
			}
			
			freeVSpace -= (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
			
			layoutBuyButtonY = freeVSpace;
			int buttonNewWidth = (SDKUtils.getStringSize(strings[STRING_BUY]) 
					 + SPACE_H_BUTTON_PADDING
					 + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) 
					 + SPACE_H_BUTTON_PADDING);
			
			if (buttonNewWidth > buttonWidth) {
				buttonWidth = buttonNewWidth;
			}
		}
		// With both buttons, the buy button is raised by the gap so the two do not touch.
		if (catButtonEnabled && buyButtonEnabled) {
			freeVSpace -= SPACE_V_BETWEEN_BUTTONS;
			layoutBuyButtonY = freeVSpace;
		}
		
		freeVSpace -= SPACE_V_ABOVE_BUTTONS;
		
		if (currentImage != null) {
		
			SDKUtils.setFont(fonts[NORMAL_FONT]);
			
			tagWrap = SDKUtils.wrapString(currentTag, null,
					screenWidth - SPACE_H_TEXT, (short)124);
			// Text height is the line count times the line size, minus one trailing leading.
			freeVSpace -= (tagWrap[0] * SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
		
			layoutTagY = freeVSpace;
			
			freeVSpace -= (currentImage.getHeight());
			
			layoutImageY = freeVSpace;
			
			// The arrows are vertically centered on the image. Without an image they are centered
			// on the name line instead.
			layoutArrowY = layoutImageY + (currentImage.getHeight() >> 1);
			
		}
		else {
			SDKUtils.setFont(fonts[NORMAL_FONT]);
			tagWrap = SDKUtils.wrapString(currentTag, null,
					screenWidth - (SPACE_H_ARROW_AREA >> 1), (short)124);
			freeVSpace -= (tagWrap[0] * SDKUtils.getLineSize());

			layoutTagY = freeVSpace;
			
			freeVSpace -= (SDKUtils.getLineSize());
			
			layoutImageY = freeVSpace;
			
			layoutArrowY = layoutImageY + ((SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) >> 1);
		}
		
		// The header is drawn only if it fits in what is left. Otherwise drawHeader is false and
		// the space stays free.
		freeVSpace -= SPACE_V_BELOW_HEADER;

		SDKUtils.setFont(fonts[TITLE_FONT]);
		headerSize = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + (SPACE_V_TITLE_PADDING << 1);
		if (freeVSpace >= headerSize) {
			drawHeader = true;
			freeVSpace -= headerSize;
		}
		else {
			drawHeader = false;
		}

		// Leftover space is spread out so the content does not sit at the bottom. For 100 spare
		// pixels, the image and arrows move up 70, the tag 45 and both buttons 20. This leaves 30
		// above the image, 25 between the image and the tag, 25 between the tag and the buttons,
		// and 20 below the buttons.
		if (freeVSpace > 0) {
			int dynamicSpace = (freeVSpace * 3) / 10;
			int extra1 = freeVSpace >> 2;
			int extra2 = freeVSpace >> 2;
			
			layoutImageY -= (freeVSpace - dynamicSpace);
			layoutArrowY -= (freeVSpace - dynamicSpace);
			layoutTagY -= ((freeVSpace - dynamicSpace) - extra1);
			layoutBuyButtonY -= ((freeVSpace - dynamicSpace) - extra1 - extra2);
			layoutCatButtonY -= ((freeVSpace - dynamicSpace) - extra1 - extra2);
		}
	}
	
	/**
	 * Sets mode from the implementation property, then parses the comma-separated product list
	 * twice: once to count the usable entries, and once to fill gameOrder and the URI arrays. The
	 * generic ID and known product IDs count; unknown IDs are skipped. Tokens are not trimmed, so
	 * a space beside a comma stops a match. A duplicated ID yields two entries.
	 */
	private void initialize() {

		midlet = SDKUtils.midlet;
		if (SDKConfig.getDebugEnabled()) {
			if (midlet == null) {
				SDKUtils.debugLog("SDKMoreGames15initialize::called before the midlet is set. Aborting...",
						4);
			}
		}

		String moreGamesMode = getAppPropertyWrap(STR_MG_IMPL);
		if (moreGamesMode == null) {
			mode = 0;
		} else {
			moreGamesMode = moreGamesMode.toLowerCase();
			if (moreGamesMode.equals(STR_IMPL_STATIC)) {
				mode = 1;
			} else if (WAP_SUPPORTED && moreGamesMode.equals(STR_IMPL_WAP)) {
				mode = 2;
			} else if (WAP_SUPPORTED && moreGamesMode.equals(STR_IMPL_WAP_STATIC)) {
				mode = 3;
			} else {
				// An unrecognized value, including "off", returns before gameOrder is created.
				// That leaves it null, so the next reset or isAvailable call parses again.
				mode = 0;
				return;		
			}
		
			//Obtain the properties list (in order) e.g."MG_PRODUCTS","1,2,3,..."			
			String strProducts = getAppPropertyWrap(STR_MG_PRODUCTS);
			if (strProducts == null || strProducts.length() == 0) {
				// no or empty MG_PRODUCTS property in JAD
				if (SDKConfig.getDebugEnabled()) 
					SDKUtils.debugLog("SDKMoreGames15initialize::MG_PRODUCTS property in the JAD file "+
						"is not set or could not be read. More Games will be disabled.",
						3);
				mode = 0;
			}
			else {
				//Count the number of prods in the list.
				int seppos = -1;
				int count = 0;	
				int pairSepPos = -1; 
				// This loop runs once more than there are separators, so "A,B" yields "A" and "B",
				// and an empty token after a trailing comma simply matches nothing.
				do {
					seppos = strProducts.indexOf(SEPARATOR, pairSepPos+1);
					String game;
					if (seppos == -1) {
						game = strProducts.substring(pairSepPos+1);
					}
					else {
						game = strProducts.substring(pairSepPos+1, seppos);
					}
					pairSepPos = seppos;
					if (game.equals(STR_GENERIC_ID)) {
						++count;
					}
					else {
						boolean found = false;
						for (int i=0; i<productIDs.length; ++i) {
							if (productIDs[i].equals(game)) {
								found = true;
								break;
							}
						}
						if (found) {
							++count;
						}
					}
				} while (seppos != -1);

				//If no entries are found this should be treated as if MoreGames isn't available
				if (count == 0) {
					// gameOrder is still created with length 0 below, so later calls do not
					// reparse.
					if (SDKConfig.getDebugEnabled()) 
						SDKUtils.debugLog("SDKMoreGames15initialize::Found no valid advertised items in the JAD (MG_PRODUCTS property)."
							+" More Games will be disabled.", 
						3);
					mode = 0;
				}

				if (SDKConfig.getDebugEnabled()) 
					SDKUtils.debugLog("SDKMoreGames15initialize::Found " + count + " advertised items", 
						1);
				
				gameOrder = new int[count];
				buyUris = new String[count];
				catUris = new String[count];

				//read list of products again and store appropriate data for each product
				pairSepPos = -1;
				// An unknown token decrements i so the next token fills the same slot. For
				// "A,X,G", where A is known, X is unknown and G is the generic ID, the count is 2.
				// X is read at i=1 and undone, and G then takes slot 1. The first pass guarantees
				// enough valid tokens remain.
				for (int i=0; i<gameOrder.length; ++i) {
					String game;
					seppos = strProducts.indexOf(SEPARATOR, pairSepPos+1);
					if (seppos == -1) {
						game = strProducts.substring(pairSepPos+1);
					}
					else {
						game = strProducts.substring(pairSepPos+1, seppos);
					}
					pairSepPos = seppos;

					// The generic entry has no buy URI and reads its category URI under the
					// generic ID suffix.
					if (game.equals(STR_GENERIC_ID)) {
						gameOrder[i] = GENERIC_INDEX;
						buyUris[i] = null;
						catUris[i] = getAppPropertyWrap(STR_MG_CATURI + STR_GENERIC_ID);
						if (catUris[i] != null) {
							catUris[i] = catUris[i].trim();
						}
						if (SDKConfig.getDebugEnabled()) 
							SDKUtils.debugLog("SDKMoreGames15initialize::Found Generic Category. CATURI="+catUris[i], 
							1);
					}
					else {
						gameOrder[i] = INVALID_INDEX;
						buyUris[i] = null;
						catUris[i] = null;
						for (int idx=0; idx<productIDs.length; ++idx) {
							if (productIDs[idx].equals(game)) {
								gameOrder[i] = idx;
								buyUris[i] = getAppPropertyWrap(STR_MG_BUYURI+game);
								catUris[i] = getAppPropertyWrap(STR_MG_CATURI+game);
								if (buyUris[i] != null) {
									buyUris[i] = buyUris[i].trim();
								}
								if (catUris[i] != null) {
									catUris[i] = catUris[i].trim();
								}
								if (SDKConfig.getDebugEnabled()) 
									SDKUtils.debugLog("SDKMoreGames15initialize::Found Game " + game 
										+". CATURI="+catUris[i]+" BUYURI="+buyUris[i], 1);
								break;
							}
						}
						if (gameOrder[i] == INVALID_INDEX) {
							if (SDKConfig.getDebugEnabled()) 
								SDKUtils.debugLog("SDKMoreGames15initialize::Game '"+game+"' mentioned in the JAD (MG_PRODUCTS property)"
									+ " does not exist. Ignoring...", 3);
							--i;	// ignore unknown id
						}
					}
				}
			}
		}
	}

	/**
	 * Reads an application property. While cheats are active, it substitutes cheat values: URI
	 * properties can be forced absent, the implementation mode can be forced, and the product list
	 * can be cut short or rotated. Other properties pass through unchanged.
	 */
	private String getAppPropertyWrap(String propName) {
		String retval;
		if (!SDKConfig.getMoreGamesCheatsEnabled()) {
			retval = SDKMIDlet.getAppProp(propName);
		} else {
			if (!cheatsEnabled) {
				retval = SDKMIDlet.getAppProp(propName);
			} else {
				if (propName.startsWith(STR_MG_CATURI)) {
					if (cheatsStatus[CHEAT_TYPE_CATURI] == CHEAT_STATE_ABSENT) return null;
				} else if (propName.startsWith(STR_MG_BUYURI)) {
					if (cheatsStatus[CHEAT_TYPE_BUYURI] == CHEAT_STATE_ABSENT) return null;
				}
				
				if (propName.equals(STR_MG_IMPL)) {
					// A status of CHEAT_STATE_NO_CHEAT matches no case, so the real property is
					// read below.
					switch (cheatsStatus[CHEAT_TYPE_IMPLEMENTATION]) {
						case CHEAT_STATE_OFF:
							return STR_IMPL_OFF;
						case CHEAT_STATE_STATIC:
							return STR_IMPL_STATIC;
						case CHEAT_STATE_WAP:
							return STR_IMPL_WAP;
						case CHEAT_STATE_WAPSTATIC:
							return STR_IMPL_WAP_STATIC;
					}
				} else if (propName.equals(STR_MG_PRODUCTS)) {
						retval = SDKMIDlet.getAppProp(STR_MG_PRODUCTS);
						if (retval == null) return null;
						 else {
							// A product-count cheat of 0 yields an empty list, which initialize
							// treats as disabling the screen.
							if (cheatsStatus[CHEAT_TYPE_PRODUCT_COUNT] == CHEAT_STATE_OFF) return "";
							 else {
								 retval = retval.trim();
								 // Keeps the first n entries by finding the nth separator. For
								 // "A,B,C,D" with n = 2, separators are found at 1 and then 3,
								 // giving "A,B". If the list has n or fewer entries, it is left
								 // whole.
								 if (cheatsStatus[CHEAT_TYPE_PRODUCT_COUNT] != CHEAT_STATE_NO_CHEAT) {
									 int sepPos = -1;
									 for (int idx=0; idx<cheatsStatus[CHEAT_TYPE_PRODUCT_COUNT]; ++idx) {
										 sepPos = retval.indexOf(SEPARATOR, sepPos+1);
										 if (sepPos == -1) break;
									 }
									 if (sepPos != -1) retval = retval.substring(0, sepPos);
								 }
								 // Moves the first entry to the end: "A,B,C" becomes "B,C,A". A
								 // single entry is returned unchanged.
								 if (cheatsStatus[CHEAT_TYPE_PRODUCT_ORDER] != CHEAT_STATE_NO_CHEAT) {
									 int sepPos = retval.indexOf(SEPARATOR, 0);
									 if (sepPos == -1) return retval;
									  retval = retval.substring(sepPos+1) + SEPARATOR + retval.substring(0, sepPos);
								 }
							 }
						 }							
						return retval;
					
				}
				retval = SDKMIDlet.getAppProp(propName);
			}
		}
		return retval;
	}	

	/**
	 * Returns the lowest digit whose bit is set, so a code with several digit bits reports only
	 * the smallest.
	 */
	private byte getKeyNumber(int nativeCode) {
		// the number keys 0-9 are consecutive bits starting at 128
		for (int i=0; i<10; ++i) {
			if (((128 << i) & nativeCode) != 0) {
				return (byte)i;
			}
		}
		return -1;
	}

	/**
	 * Applied to every recorded press, so update can test fixed codes whatever the softkey
	 * orientation.
	 */
	private int translateCode(int nativeCode) {
		if (SDKAutoConstants.getReversedSoftkeys()) {
			// swap the two softkey codes
			if (nativeCode == 32) {
				nativeCode = 64;
			}
			else if (nativeCode == 64) {
				nativeCode = 32;
			}
		}
		return nativeCode;
	}
	
	/**
	 * Loads the texts and image for gameOrder[index] and decides which buttons are enabled and
	 * focused for the current mode, then sets the softkey labels and relays out the screen. Focus
	 * goes to buy when it is available, otherwise to the category button.
	 */
	private void selectGame(int index) {
		currentGameID = gameOrder[index];
		if (currentGameID != GENERIC_INDEX) {
			//If this is Not the generic case
			currentImage = getImage(productIDs[currentGameID]);//We get the image according to the original ID
			currentTag = SDKUtils.getString(productTags[currentGameID], null);
			currentCtg = SDKUtils.getString(productCategories[currentGameID], null);
			currentName = SDKUtils.getString(productNames[currentGameID], null);
			
			// Mode 1 is static: only the category button. Mode 2 is wap: each button needs its
			// URI. Mode 3 is wapstatic: the category button always shows, because update falls
			// back to the static text when its URI is missing. Mode 0 leaves the previous button
			// settings.
			switch (mode) {
				case 1:
					buyButtonEnabled = false;
					catButtonEnabled = true;
					currentButton = BUTTON_MORE;
					break;
				case 2:
					buyButtonEnabled = 	(buyUris[index] != null && buyUris[index].compareTo("") != 0);
					catButtonEnabled = 	(catUris[index] != null && catUris[index].compareTo("") != 0);
					if (buyButtonEnabled) {
						currentButton = BUTTON_BUY;
					}
					else if (catButtonEnabled) {
						currentButton = BUTTON_MORE;
					}
					else {
						currentButton = BUTTON_NONE;
					}
					break;
				case 3:
					catButtonEnabled = true;
					if (buyUris[index] != null && buyUris[index].compareTo("") != 0) {
						buyButtonEnabled = true;
						currentButton = BUTTON_BUY;
					} else {
						buyButtonEnabled = false;
						currentButton = BUTTON_MORE;
					}
					break;
			}
			
			
		}
		else {
			// The generic entry uses the generic ID for its image, and texts loaded by reset from
			// the product data.
			currentImage = getImage(STR_GENERIC_ID);
			currentTag = strings[STRING_GENERIC];
			currentCtg = strings[STRING_GENERIC_BTN];
			currentName = strings[STRING_GENERIC_NAME];
			buyButtonEnabled = false;
			// Only pure WAP mode hides the generic category button when there is no URI, because
			// other modes can show the static text instead.
			if (mode == 2 && (catUris[index] == null || catUris[index].compareTo("") == 0)) {
				catButtonEnabled = false;
				currentButton = BUTTON_NONE;
			}
			else {
				catButtonEnabled = true;
				currentButton = BUTTON_MORE;
			}
		}
		// The Select label is shown only when a button can be activated; Back is always available
		// on the other side.
		if (SDKAutoConstants.getReversedSoftkeys()) {
			if (currentButton != BUTTON_NONE) {
				setRightSoftkeyText(strings[STRING_SELECT]);
			}
			else {
				setRightSoftkeyText(null);
			}
			setLeftSoftkeyText(strings[STRING_BACK]);
		}
		else {
			if (currentButton != BUTTON_NONE) {
				setLeftSoftkeyText(strings[STRING_SELECT]);
			}
			else {
				setLeftSoftkeyText(null);
			}
			setRightSoftkeyText(strings[STRING_BACK]);
		}
		// Relayout is needed here because the image size, tag length and category label width
		// change from entry to entry.
		doLayout();
	}
		
	/**
	 * Draws a filled triangle whose tip is at x1 and whose base is SPACE_ARROW_SIZE to the right,
	 * then outlines it in light blue. x1 moves right by half the animation value, between 0 and
	 * ANIM_MAX/2.
	 */
	private void drawLeftArrow(SDKGraphics g, int x, int y) {
		int x1 = (x) + ((anim) >> 1);
		g.setColor(COLOR_HEADER_BG);
		// Column i spans y-i to y+i, so the columns grow from the tip at x1 to full height at the
		// base.
		for (int i=0; i<=SPACE_ARROW_SIZE; ++i) {
			g.drawLine(x1+i, y-i, x1+i, y+i);
		}
		g.setColor(COLOR_LIGHTBLUE);
		g.drawLine(x1, y, x1+SPACE_ARROW_SIZE, y-SPACE_ARROW_SIZE);
		g.drawLine(x1, y, x1+SPACE_ARROW_SIZE, y+SPACE_ARROW_SIZE);
		g.drawLine(x1+SPACE_ARROW_SIZE, y-SPACE_ARROW_SIZE, x1+SPACE_ARROW_SIZE, y+SPACE_ARROW_SIZE);
		g.setColor(initialColor);
	}

	/**
	 * Mirror of drawLeftArrow: the tip is at x1, the body extends left, and the animation shifts
	 * it left.
	 */
	private void drawRightArrow(SDKGraphics g, int x, int y) {
		int x1 = (x) - ((anim) >> 1);
		g.setColor(COLOR_HEADER_BG);		
		for (int i=0; i<=SPACE_ARROW_SIZE; ++i) {
			g.drawLine(x1-i, y-i, x1-i, y+i);
		}
		g.setColor(COLOR_LIGHTBLUE);
		g.drawLine(x1, y, x1-SPACE_ARROW_SIZE, y-SPACE_ARROW_SIZE);
		g.drawLine(x1, y, x1-SPACE_ARROW_SIZE, y+SPACE_ARROW_SIZE);
		g.drawLine(x1-SPACE_ARROW_SIZE, y-SPACE_ARROW_SIZE, x1-SPACE_ARROW_SIZE, y+SPACE_ARROW_SIZE);
		g.setColor(initialColor);
	}

	/**
	 * Draws a bevelled button centered horizontally at y, with height equal to the font height
	 * plus padding. The black fill shows only along the right and bottom edges, under the blue
	 * body. Light-blue top and left lines form the highlight.
	 */
	private void draw3DButton(SDKGraphics g, int y, int buttonWidth, SDKString text, boolean focus) {

		boolean decoration = false;
		
		if (focus) {
			SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
			// When the selected and unselected fonts are the same object, the label alone cannot
			// show focus, so a small white triangle marks the focused button.
			if (fonts[SELECTED_BUTTON_FONT] == fonts[UNSELECTED_BUTTON_FONT]) {
				decoration = true; // true only if the fonts are the same
			}
		}
		else {
			SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
		}

		int h = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) 
			+ SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING;
		int w = buttonWidth;
		int x = ((screenWidth - w) >> 1);

		g.setColor(COLOR_BLACK);
		g.fillRect(x, y, w, h);

		g.setColor(COLOR_BLUE);
		g.fillRect(x, y, w-1, h-1);

		g.setColor(COLOR_LIGHTBLUE);
		g.drawLine(x+1, y+1, x+w-2, y+1);
		g.drawLine(x+1, y+1, x+1, y+h-3);

		if (decoration) {
			g.setColor(COLOR_BACKGROUND);	
			// The triangle's widest column is at x1-r and it narrows to a point at x1, to the
			// right. It sits just inside the button's left edge and is centered vertically.
			int x1 = x+3+ ((SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) >> 1);
			int y1 = y + (h >> 1);
			int r = ((SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) >> 1) - 1;
			for (int i=0; i<=r; ++i) {
				g.drawLine(x1-i, y1-i, x1-i, y1+i);
			}
		}
		
		g.setColor(initialColor);

		// The label is drawn in the caller's initial color, top-aligned inside the top padding.
		SDKUtils.drawString(text, screenWidth >> 1, y + SPACE_V_BUTTON_TOP_PADDING, SDKUtils.TOP | SDKUtils.HCENTER);
	}
	
	/**
	 * Releases and drags are ignored, so a tap acts on press.
	 */
	public final void pointerReleased(int x, int y) { }
	
	/**
	 * Turns a tap into the same key bits update expects. In the main state, arrow hit areas set 4
	 * or 8 and buttons set 0x10 after moving focus. Softkey zones are tested only if nothing else
	 * was hit. keyState is cleared first, so a tap replaces any keys already queued for this
	 * frame.
	 */
	public final void pointerPressed(int x, int y) 
	{
		keyState = 0x00;

		switch (state) {
		case STATE_MAIN:
			if (currentImage != null) {
				if (gameOrder.length > 1) {
						// Hit areas are POINTER_MIN_SIZE squares centered on the middle of each
						// side margin. They are not shifted by the arrow animation.
						int xCoord = ((screenWidth - currentImage.getWidth()) >> 2);
						if (x > xCoord - (POINTER_MIN_SIZE >> 1) && x < xCoord + (POINTER_MIN_SIZE >> 1)
								&& y > layoutArrowY - (POINTER_MIN_SIZE >> 1)
								&& y < layoutArrowY + (POINTER_MIN_SIZE >> 1)) {
							keyState |= 4;
						}
						xCoord = screenWidth - ((screenWidth - currentImage.getWidth()) >> 2);
						if (x > xCoord - (POINTER_MIN_SIZE >> 1) && x < xCoord + (POINTER_MIN_SIZE >> 1)
								&& y > layoutArrowY - (POINTER_MIN_SIZE >> 1)
								&& y < layoutArrowY + (POINTER_MIN_SIZE >> 1)) {
							keyState |= 8;
						}
				}
			} else {
				if (gameOrder.length > 1) {
					if (x > 1 && x < 1 + POINTER_MIN_SIZE
							&& y > layoutArrowY - (POINTER_MIN_SIZE >> 1)
							&& y < layoutArrowY + (POINTER_MIN_SIZE >> 1)) {
						keyState |= 4;
					}
					if (x > screenWidth - 1 - POINTER_MIN_SIZE
							&& x < screenWidth - 1 
							&& y > layoutArrowY - (POINTER_MIN_SIZE >> 1)
							&& y < layoutArrowY + (POINTER_MIN_SIZE >> 1)) {
						keyState |= 8;
					}
				}
			}
			
			// Button height here uses whatever font is currently set in SDKUtils, so it matches
			// the drawn button only if that font has the same line metrics.
			if (buyButtonEnabled) {
				int h = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing())
						+ SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING;
				int w = buttonWidth;
				int minX = ((screenWidth - w) >> 1);
				if (x > minX && x < minX + w && y > layoutBuyButtonY
						&& y < layoutBuyButtonY + h) {
					currentButton = BUTTON_BUY;
					keyState |= 0x10;
				}
			}
			if (catButtonEnabled) {
				int h = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing())
						+ SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING;
				int w = buttonWidth;
				int minX = ((screenWidth - w) >> 1);
				if (x > minX && x < minX + w && y > layoutCatButtonY
						&& y < layoutCatButtonY + h) {
					currentButton = BUTTON_MORE;
					keyState |= 0x10;
				}
			}
			break;
		}
		
		//softkeys
		if (drawSoftKeys) {
			if (keyState == 0) {
				int postButtonY = (screenHeight << 1) / 3;
				if (catButtonEnabled) {
					postButtonY = (layoutCatButtonY + (SDKUtils
							.getLineSize() - SDKUtils.getLeadingSpacing())
							+ SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING);

				} 
				else if (buyButtonEnabled) {
					postButtonY = (layoutBuyButtonY + (SDKUtils
							.getLineSize() - SDKUtils.getLeadingSpacing())
							+ SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING);
				}
				// Softkey taps must land in the bottom 25 pixels and in the outer third of the
				// width. translateCode makes the codes match the on-screen labels when softkeys
				// are reversed.
				int neutralY = screenHeight - 25;
				
				if (lskText != null) {
					if (x < screenWidth / 3) {
						if (y > neutralY) {
							keyState |= translateCode(0x20);
						}
					}
				}
				if (rskText != null) {
					if (x > (screenWidth << 1) / 3) {
						if (y > neutralY) {
							keyState |= translateCode(0x40);
						}
					}
				}
			}
		}
	}

	public final void pointerDragged(int arg0, int arg1) { }

}
