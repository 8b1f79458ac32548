/*
 * Runs a "more games" promotion screen that a host game opens, feeds with input and paints each
 * frame. Binary product data from setProductData and application properties read by initialize
 * decide which product pages and item panels appear, in what order (screenOrder), and which store
 * URIs each page offers. reset starts a session, processKey and pointerPressed OR input bits into
 * keyState, update consumes them to move between pages, buttons and the confirm or static text
 * states, and paint draws the current state from layout fields that doGameLayout or doPanelLayout
 * compute whenever the page or screen size changes. setProductData and setFonts must run before
 * reset, since initialize, the layouts and paint read their results.
 */
package com.ea.sdk;

import android.graphics.Paint;

import java.util.Vector;

/**
 * All state is per instance except cheatsStatus and cheatsEnabled, which are static and so shared
 * by every instance.
 */
public class SDKMoreGames16 implements SDKKeys {

	
	/**
	 * Context codes passed to reset; the chosen one is stored in currentContext and sent as the
	 * "ctx" value appended to store URLs.
	 */
	public final static String CONTEXT_MAIN_MENU = "mnu";
	public final static String CONTEXT_HALF_TIME = "hlf";
	public final static String CONTEXT_END_GAME = "end";
	
	/**
	 * Indices into the array given to setFonts; paint and the layouts index entries up to
	 * TITLE_FONT, so that array needs at least five entries.
	 */
	public final static int 
		NORMAL_FONT = 0, 
		UNSELECTED_BUTTON_FONT  = 1, 
		SELECTED_BUTTON_FONT  = 2, 
		SOFTKEY_FONT = 3, 
		TITLE_FONT = 4,
		FONT_COUNT = 5;
	
	private final static int 
		COLOR_LIGHTBLUE = 0xFF6F9DC7, 
		COLOR_BLUE = 0xFF004D8F,
		COLOR_BACKGROUND = 0xFFFFFFFF,
		COLOR_HEADER_BG = COLOR_BLUE,
		COLOR_BLACK = 0xFF000000; 

	/**
	 * Indices into stringIDs and strings; setProductData reads STRING_COUNT (11) string IDs in
	 * exactly this order, and reset resolves them to text.
	 */
	private final static int 
		STRING_STATIC = 0, 
		STRING_GENERIC = 1, 
		STRING_GENERIC_BTN = 2, 
		STRING_GENERIC_NAME = 3, 
		STRING_CONFIRM = 4, 
		STRING_SELECT = 5, 
		STRING_BACK = 6, 
		STRING_YES = 7, 
		STRING_NO = 8, 
		STRING_TITLE = 9,
		STRING_BUY = 10,
		STRING_COUNT = 11; 

	/**
	 * States of the screen machine in update and paint; previousState holds GAME or PANEL so that
	 * backing out of CONFIRM or STATIC returns to the page it came from.
	 */
	private final static int
		STATE_GAME = 0,
		STATE_CONFIRM = 1,
		STATE_STATIC = 2,
		STATE_PANEL = 3;
	
	// mandatory JAR/JAD attributes
	private final static String 
		STR_MG_PRODUCTS         = "MG_PRODUCTS",
		STR_MG_BUYURI           = "MG_BUYURI_",
		STR_MG_CATURI           = "MG_CATURI_",
		STR_MG_IMPL   = "MG_Impl",
		STR_IMPL_WAP = "wap",
		STR_IMPL_WAP_STATIC = "wapstatic",
		STR_IMPL_STATIC = "static",
		STR_IMPL_OFF = "off",
		
		STR_IMAGE_SEPARATOR = "_",
		STR_IMAGE_PREFIX = "mgi",
		STR_ICON_PREFIX = "mgc",
		STR_IMAGE_SUFIX = ".png";
	
	/**
	 * screenOrder entries are a product index, GENERIC_INDEX, or a panel index with PANEL_BITMASK
	 * (the sign bit) set; because -1 also has the sign bit set, every panel test checks
	 * GENERIC_INDEX first. CHEAT_STATE_VALUE and CHEAT_STATE_CODE are the two values of
	 * currentCheatState.
	 */
	private final static int
		GENERIC_INDEX = -1,
		PANEL_BITMASK = 0x80000000,
		
		CHEAT_STATE_VALUE = 1,
		CHEAT_STATE_CODE = 0;

	/**
	 * Values of mode, chosen in initialize from the MG_Impl property (or its cheat override).
	 */
	private final static byte
		IMPL_OFF = 0,
		IMPL_STATIC = 1,
		IMPL_WAP = 2,
		IMPL_WAPSTATIC = 3;

	/**
	 * Values stored in cheatsStatus; NO_CHEAT (-1) leaves the real property in force, the others
	 * are digits typed as the cheat value.
	 */
	private final static byte
		CHEAT_STATE_NO_CHEAT = -1,
		CHEAT_STATE_OFF = 0,
		CHEAT_STATE_STATIC = 1,
		CHEAT_STATE_WAP = 2,
		CHEAT_STATE_WAPSTATIC = 3,
		CHEAT_STATE_ABSENT = 2;

	
	/**
	 * Sequences compared with keySequence in processKey, which packs each typed digit as a 4-bit
	 * nibble holding the digit plus one.
	 */
	private final static short
		CHEAT_SEQ_IMPL = -26475,
		CHEAT_SEQ_CATURI = -26473,
		CHEAT_SEQ_BUYURI = -26476,
		CHEAT_SEQ_PRODUCTS_NO = -26472,
		CHEAT_SEQ_PRODUCTS_ORDER = -26461;


	/**
	 * ANIM_MAX is the restart value of the arrow animation counter and POINTER_MIN_SIZE the side
	 * of the square touch target around an arrow; the SPACE_ values are pixel gaps used by the
	 * layouts and painters.
	 */
	private final static byte
		ANIM_MAX = 6,
		
		POINTER_MIN_SIZE = 40,

		CHEAT_TYPE_IMPLEMENTATION = 0,
		CHEAT_TYPE_CATURI = 1,
		CHEAT_TYPE_BUYURI = 2,
		CHEAT_TYPE_PRODUCT_COUNT = 3,
		CHEAT_TYPE_PRODUCT_ORDER = 4,
		
		CHEATS_COUNT = 5,
		
		SPACE_ARROW_SIZE = 8,
		SPACE_H_ARROW_AREA = 14,
		SPACE_H_ARROW_SPACING = 1,
		
		SPACE_V_SOFTKEY_PADDING = 0,
		
		SPACE_H_BUTTON_PADDING = 6,
		
		SPACE_V_BUTTON_TOP_PADDING = 2,
		SPACE_V_BUTTON_BOTTOM_PADDING = 3,
		SPACE_V_BETWEEN_BUTTONS = 2,
		SPACE_V_ABOVE_BUTTONS = 2,
		SPACE_V_ABOVE_SOFTKEYS = 2,
		
		SPACE_H_BUTTON_DECORATION_SPACING = 3,
		
		SPACE_H_STATIC_PADDING = 10,
		
		SPACE_H_TEXT = 2, //in pixels	
		
		SPACE_V_MGP_BETWEEN_LINES = 4,
		
		SPACE_V_BELOW_HEADER = 1,
		SPACE_V_TITLE_PADDING = 1,
		
		SPACE_ICON_TEXT_GAP = 4,
		
		BINARY_FORMAT_MARKER = 1;
	
	/**
	 * Separator of the comma-separated lists in MG_PRODUCTS and MG_MGPANEL<digit>.
	 */
	private final static char
		SEPARATOR = ',';
	
	/**
	 * Return values of processKey; it returns 1 when a key was taken as part of a cheat entry.
	 */
	public static final byte RESULT_OK = 0;
	public static final byte RESULT_REFRESH_MENU = 1;

	private static final boolean
		WAP_SUPPORTED = true;

	
	/**
	 * Parameter names appended by appendReportingParameters; the JAD prefixes are followed by a
	 * number 1 to 9 to name extra name/value pairs.
	 */
	private static final String 
		REPORTING_CONTEXT_NAME = "ctx",
		REPORTING_LANGUAGE_NAME = "lng",
		REPORTING_JAD_NAME_PREFIX = "MG_REPORTING_NAME",
		REPORTING_JAD_VALUE_PREFIX = "MG_REPORTING_VALUE",
		CLASS_NAME = "SDKMoreGames16";;
	
	/**
	 * A panel appears in MG_PRODUCTS as "MGPANEL" plus one digit, and its item list is read from
	 * MG_MGPANEL plus that digit; STR_GENERIC_ID forms the generic page image name "mgilog.png".
	 */
	private final static String
		STR_PANEL_PREFIX = "MGPANEL",
		STR_MG_MGPANEL = "MG_MGPANEL",
		STR_GENERIC_ID = "LOG";


	/**
	 * Indexed by CHEAT_TYPE_*; once cheatsEnabled is true, isAvailable and reset rerun initialize
	 * on every call so cheat changes take effect.
	 */
	private static final byte[] cheatsStatus = new byte[CHEATS_COUNT];
	private static boolean cheatsEnabled = false;
	
	// widget variables
	private short keySequence = 0;
	/**
	 * Cheat entry progress: CHEAT_STATE_CODE while digits build keySequence, CHEAT_STATE_VALUE
	 * when the next digit is the value for currentCheat.
	 */
	private int currentCheatState = CHEAT_STATE_CODE;
	private int currentCheat = -1;
	private int screenHeight = -1;
	private int screenWidth = -1;
	/**
	 * Parallel arrays indexed by product index, filled by setProductData; the short values are
	 * string IDs resolved through SDKUtils.getString.
	 */
	private String[]
		productIDs = null;
	private short[]
		productNames = null,
		productCategories = null,
		productTags = null;
	
	/**
	 * One entry per page the user can visit, in MG_PRODUCTS order; buyUris and catUris are indexed
	 * by the same page index, not by product index.
	 */
	private int[] screenOrder = null;

	// parameters from the JAD file
	private String[]
		buyUris = null;
	private String[]
		catUris = null;
	/**
	 * Filled by setProductData; strings is resolved from them on each reset so it follows the
	 * current language.
	 */
	private short[]
		stringIDs = new short[STRING_COUNT]; 

	private SDKString[]
		strings = new SDKString[STRING_COUNT];
	
	/**
	 * Each entry is passed to SDKUtils.setFont; setFonts accepts a Paint when system fonts are
	 * supported or an Object[] when bitmap or rectangle fonts are.
	 */
	private Object[] 
		fonts = null;
	
	private int mode = IMPL_OFF; //0 = off, 1 = static, 2 = wap, 3 = wapstatic
	private boolean active = false;
	
	/**
	 * Input bits gathered between updates by processKey and pointerPressed; update reads them and
	 * clears the whole field at its end.
	 */
	private int keyState = 0; 
	private SDKMIDlet midlet = null;

	private boolean drawSoftKeys = true;

	// the following are runtime variables needed to correctly draw the widget
	private int currentIndex = 0;
	
	/**
	 * currentIndex selects the entry of screenOrder shown; currentGameID is the product index of
	 * the shown game page.
	 */
	private int 
		state = STATE_GAME,
		previousState = STATE_GAME,
		currentGameID = 0;
	private String
		currentURI = null;
	private SDKImage 
		currentImage = null,
		currentOverlay = null;
	/**
	 * Overlay offsets relative to the left and top of currentImage; -1 when there is no overlay.
	 */
	private short
		currentOverlayX = -1,
		currentOverlayY = -1;
	//panel variables
	private int 
		currentSelectedPanelIndex = 0,
		currentPanelScrollingIndex = 0,
		actualItemCount = 0;
	// line wrapping data
	private short[]
		staticWrap = null,
		confirmWrap = null,
		tagWrap = null;
	/**
	 * Context given to reset, cleared by cleanUp, and appended to outgoing URLs.
	 */
	private String
		currentContext = null;
	private SDKString
		currentTag = null,
		currentName = null, 
		currentCtg = null;
	private boolean 
		buyButtonEnabled = true, 
		catButtonEnabled = true;
	/**
	 * currentButton is 0 for the buy button, 1 for the category button and 2 when neither can be
	 * selected; currentPannelID is the panel index without PANEL_BITMASK.
	 */
	private int
		currentButton = 0,
		currentPannelID = 0,
		headerSize = 0,
		buttonWidth = 0;
		
	
	/**
	 * anim counts down from ANIM_MAX to 0 once per painted page frame and shifts the arrows by
	 * anim >> 1 (0 to 3 pixels) to make them bob; the layout fields are Y positions set by
	 * doGameLayout.
	 */
	private int 
		anim = ANIM_MAX,
		layoutImageY = 0,
		layoutArrowY = 0,
		layoutTagY = 0,
		layoutBuyButtonY = 0,
		layoutCatButtonY = 0,
		layoutSoftkeySize = 0;
		
	private boolean 
		drawHeader = false;

	// panel layout variables
	private int 
		layoutBottomArrowTipY = 0,
		layoutTopArrowTipY = 0,
		layoutListStartY = 0,
		layoutHorizontalOffset = 0,
		layoutPanelItemSize = 0;
	/**
	 * Indexed [language][product]; a row stays null when no product has an overlay in that
	 * language, and inside a row -1 means no overlay.
	 */
	private short[][]
		overlayX = null,
		overlayY = null;
	
	//panel data
	private short[]
		panelTitles = null;
	/**
	 * Per panel item names and IDs from setProductData; initialize replaces each shown panel's
	 * arrays with only the items listed in its MG_MGPANEL property.
	 */
	private short[][]
		panelItemNames = null;
	private String[][]
	         panelItemIDs =null;
	/**
	 * Sized by initialize to the largest shown panel, so one pair of arrays serves every panel.
	 */
	private SDKString[]
		currentPanelTargetNames = null;
	private SDKString currentPanelTitle = null;
	private int currentPanelTargetCount = 0;
	
	/**
	 * Side of the placeholder square drawn for a panel item without an icon, equal to the normal
	 * font's text height.
	 */
	private int
		fakeIconWidth = 0,
		fakeIconHeight = 0;
		

	private SDKString 
		lskText = null,
		rskText = null;
	
	private SDKImage[]
		currentPanelIcons = null;

	/**
	 * The size check only logs in debug builds; the values are stored regardless. Resetting the
	 * static cheat table here affects every instance.
	 */
	public SDKMoreGames16(int width, int height) {
		if (SDKConfig.getDebugEnabled()) {
			if (width <= 0 || height <= 0) {
				SDKUtils.debugLog("SDKMoreGames16::constructor was called with zero or negative screen size. Aborting...", 4);
			}
		}
		screenWidth = width;
		screenHeight = height;
		
		if (SDKConfig.getMoreGamesCheatsEnabled()) {

			for (int i = 0; i < cheatsStatus.length; ++i) {
				cheatsStatus[i] = CHEAT_STATE_NO_CHEAT;
			}

		}
	}

	/**
	 * Layout is redone only while a session is active and the size really changed;
	 * resetWrapStrings measures with the current font, hence NORMAL_FONT is selected first.
	 */
	public final void setScreenSize(int newWidth, int newHeight) {
		if (SDKConfig.getDebugEnabled()) {
			if (newWidth <= 0 || newHeight <= 0) {
				SDKUtils.debugLog("SDKMoreGames16setScreenSize:: was called with zero or negative screen size. Aborting...", 4);
			}
		}
		
		boolean 
			sizeChanged = true;

		if (newWidth == screenWidth && newHeight == screenHeight) {
			sizeChanged = false;
		}
		
		screenWidth = newWidth;
		screenHeight = newHeight;

		if (active) {
			// only re-layout if we have something to re-layout
			if (sizeChanged) {
				// Same page-type test as selectScreen: generic and product pages use the game
				// layout, panels the panel layout.
				if (screenOrder[currentIndex] == GENERIC_INDEX || (screenOrder[currentIndex] & PANEL_BITMASK) == 0) {
					doGameLayout();
				} else {
					doPanelLayout();
				}
				SDKUtils.setFont(fonts[NORMAL_FONT]);
				resetWrapStrings();
			}
		}
	}

	/**
	 * Parses the packed product data: a format byte, then product IDs, three blocks of per-product
	 * string IDs, the STRING_COUNT text IDs, per-language overlay positions and finally the
	 * panels. Counts and lengths are single bytes read as signed Java bytes, and every short is
	 * read through SDKUtils.bytesToShort.
	 */
	public final void setProductData(byte[] data) {
		if (SDKConfig.getDebugEnabled()) {
			if (data[0] !=BINARY_FORMAT_MARKER) {
				SDKUtils.debugLog("SDKMoreGames16setProductData::Binary format version for the moregames data is incorrect. expected="+BINARY_FORMAT_MARKER+", actual="+data[0], 4);
			}	
		}
		
		int 
			i = 0, 
			j = 0, 
			len = 0, 
			pos = 1,
			num_bytes = 0;
		
		// IDs
		len = data[pos++];
		// Each ID is a length byte followed by that many bytes, decoded with the platform default
		// charset.
		productIDs = new String[len];
		for (i = 0; i < len; i++) {
			num_bytes = data[pos++];
			productIDs[i] = new String(data, pos, num_bytes);
			pos += num_bytes;
		}

		// 16 bits
		num_bytes = 2 * len;
		
		productNames = new short[len];
		productCategories = new short[len];
		productTags = new short[len];

		for (i = 0; i < len; i++) {
			// Reads column-wise: with 3 products a block is 6 bytes, so product 1's name is at
			// pos+2, its category at pos+8 and its tag at pos+14.
			productNames[i] = SDKUtils.bytesToShort(data, pos + 0 * num_bytes);
			productCategories[i] = SDKUtils.bytesToShort(data, pos + 1 * num_bytes);
			productTags[i] = SDKUtils.bytesToShort(data, pos + 2 * num_bytes);
			pos += 2;
		}
		
		// The loop moved pos only across the first block; this skips the other two, so with 3
		// products pos ends 18 bytes after the IDs.
		pos += 2 * num_bytes;
		
		// string IDs
		for (i = 0; i < strings.length; ++i) {
			stringIDs[i] = SDKUtils.bytesToShort(data, pos);
			pos += 2;
		}
		
		
		// overlays
		
		len = data[pos++];
		
		overlayX = new short[len][];
		overlayY = new short[len][];
		
		// Overlay data is product-major: for each product, one (x, y) pair per language, 4 bytes
		// each.
		for (i = 0; i < productIDs.length; i++) {
			for (int k = 0; k < len; k++) {
				short x = SDKUtils.bytesToShort(data, pos);
				short y = SDKUtils.bytesToShort(data, pos + 2);
				pos += 4;

				// A pair holding -1 stores nothing; a language row is created only when its first
				// real position appears, prefilled with -1 for the other products.
				if (x != -1 && y != -1) {
					if (overlayX[k] == null) {
						overlayX[k] = new short[productIDs.length];
						overlayY[k] = new short[productIDs.length];

						for (int l = 0; l < productIDs.length; ++l) {
							overlayX[k][l] = -1;
							overlayY[k][l] = -1;
						}
					}

					overlayX[k][i] = x;
					overlayY[k][i] = y;
				}
				
			}
		}
		
		
		//panels
		
		int 
				len1 = 0;
		
		// Each panel is an item-count byte, a title string ID, then per item a name string ID and
		// a length-prefixed item ID.
		len1 = data[pos++];
				
		panelTitles = new short[len1];
		panelItemNames = new short[len1][];
		panelItemIDs = new String[len1][];
		
		for (i = 0; i < len1; i++) {
			
			len = data[pos++];
			panelTitles[i] = SDKUtils.bytesToShort(data, pos);
			pos += 2;
			
			panelItemNames[i] = new short[len];
			panelItemIDs[i] = new String[len];
			for (j = 0; j < len; j++) {
				panelItemNames[i][j] = SDKUtils.bytesToShort(data, pos);
				pos += 2;
				
				num_bytes = data[pos++];
				panelItemIDs[i][j] = new String(data, pos, num_bytes);
				pos += num_bytes;
			}
		}
		
		// In debug builds pos must land exactly on the end of the data; extra bytes are only
		// reported.
		if (SDKConfig.getDebugEnabled()) {
			if (data.length != pos) {
				SDKUtils.debugLog("SDKMoreGames16setProductData::Garbage at the end of the product data? Leaving "+(data.length-pos)+" bytes unused", 3);				
			}
		}		
	}

	/**
	 * The font array is kept by reference. SDKUtils keeps one current font, so the previous one is
	 * restored after measuring the placeholder icon size.
	 */
	public final void setFonts(Object[] fonts) {
		if (SDKConfig.getDebugEnabled()) {
			if (fonts != null) {
				for (int i = 0; i < fonts.length; ++i) {

					if (fonts[i] == null) {
						SDKUtils.debugLog("SDKMoreGames16setFonts:: invalid parameter. The fonts must NOT be null.", 4);
					} else if (!(fonts[i] instanceof Object[]) || (!SDKConfig.getBitmapFontSupport() && !SDKConfig.getRectangleFontSupport())) {
						if (!(fonts[i] instanceof Paint) || (!SDKConfig.getSystemFontSupport())) {
							SDKUtils.debugLog("SDKMoreGames16setFonts:: invalid parameter. One of the objects in the fonts array (index "+i+") does not appear to be a font", 3);
						}
					}
				}
			} else {
				SDKUtils.debugLog("SDKMoreGames16setFonts:: invalid parameter. The font array is NULL.", 4);
			}
		}
		this.fonts = fonts;
		
		Object backup = SDKUtils.getFont();
		
		SDKUtils.setFont(fonts[NORMAL_FONT]);
		
		fakeIconWidth = fakeIconHeight = SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing();
		
		SDKUtils.setFont(backup);
	}
	
	/**
	 * 
	 * @return true if at lease one game is specified in the jad and was included in the build
	 */
	public boolean isAvailable() {
		if (screenOrder == null || (SDKConfig.getMoreGamesCheatsEnabled() && cheatsEnabled)) {
			initialize();
		}

		return mode != IMPL_OFF;
	}
	/**
	 * prepare the internal arrays and data for faster access later
	 */

	@SuppressWarnings("unchecked")
	private void initialize() {
		// Reads the implementation mode, then makes two passes over MG_PRODUCTS: the first counts
		// accepted entries to size screenOrder, buyUris and catUris, the second fills them. Any
		// early return leaves mode at IMPL_OFF and the earlier arrays unchanged.
		midlet = SDKUtils.midlet;
		
		if (SDKConfig.getDebugEnabled()) {
			if (midlet == null) {
				SDKUtils.debugLog("SDKMoreGames16initialize::called before the midlet is set. Aborting...", 4);
			}
		}

		String mgImpl = getAppPropertyWrap(STR_MG_IMPL);

		if (mgImpl == null) {
			mode = IMPL_OFF;
			return;
		}

		// The mode value is case-insensitive; "off" and any unknown value fall through to
		// IMPL_OFF.
		mgImpl = mgImpl.toLowerCase();

		if (mgImpl.equals(STR_IMPL_STATIC)) {
			mode = IMPL_STATIC;
		} else if (mgImpl.equals(STR_IMPL_WAP) || mgImpl.equals(STR_IMPL_WAP_STATIC)) {
			if (WAP_SUPPORTED) {
				if (mgImpl.equals(STR_IMPL_WAP)) {
					mode = IMPL_WAP;
				} else {
					mode = IMPL_WAPSTATIC;
				}
			} else {
				if(SDKConfig.getDebugEnabled()){
					SDKUtils.debugLog("SDKMoreGames16initialize: More Games in WAP implementation mode is not supported on this platform. More Games will be disabled.", 4);
				}
				mode = IMPL_OFF;
				return;
			}
		} else {
			mode = IMPL_OFF;
			return;
		}

		String moreGames = getAppPropertyWrap(STR_MG_PRODUCTS);
		if (moreGames == null || moreGames.length() == 0) {
			//the property is not present or empty
			if (SDKConfig.getDebugEnabled()) {
				SDKUtils.debugLog("SDKMoreGames16initialize::"+STR_MG_PRODUCTS+" property in the JAD file is not set or could not be read. More Games will be disabled.", 3);
			}
			mode = IMPL_OFF;
			return;
		}

		int 
			index = -1,
			count = 0;

		String temp = null;
		boolean found = false;
		// count what products and panels we have
		do {
			found = false;
			int lastIndex = moreGames.indexOf(SEPARATOR, index + 1);
			if (lastIndex == -1) {
				temp = moreGames.substring(index + 1);
			} else {
				temp = moreGames.substring(index + 1, lastIndex);
			}

			index = lastIndex;	
			
			// Only exactly "MGPANEL" plus one digit is a panel; "MGPANEL12" has the wrong length
			// and is looked up as a product ID instead.
			if (temp.startsWith(STR_PANEL_PREFIX) && temp.length() == STR_PANEL_PREFIX.length() + 1 && temp.charAt(temp.length() - 1) >= '0' && temp.charAt(temp.length() - 1) <= '9') {
				int panelIndex = temp.charAt(temp.length() - 1) - '0';
				String panelName = STR_MG_MGPANEL + panelIndex;
				
				String panelData = getAppPropertyWrap(panelName);
				// The digit must also be below the panel count from the product data.
				if (panelData != null && panelIndex < panelTitles.length) {
					found = false;
					int pindex = -1;
					do {
						lastIndex = panelData.indexOf(SEPARATOR, pindex + 1);
						if (lastIndex == -1) {
							temp = panelData.substring(pindex + 1);
						} else {
							temp = panelData.substring(pindex + 1, lastIndex);
						}
						pindex = lastIndex;
						
						for (int i = 0; i < panelItemIDs[panelIndex].length; i++) {
							if (panelItemIDs[panelIndex][i].equals(temp)) {
								found = true;
							}
						}
						if (found) {
							count++;
							break;
						}
					} while (lastIndex != -1);
				}
			} else {
				
				for (int j = 0; j < productIDs.length; j++) {
					if (productIDs[j].equals(temp)) {
						found = true;
						break;
					}
				}
				if (found) {
					count++;
				}
			}
		} while (index != -1);
		
		// With no accepted entry the feature is turned off, but the arrays below are still created
		// with length 0.
		if (count == 0)	{
			if (SDKConfig.getDebugEnabled()) {
				SDKUtils.debugLog("SDKMoreGames16initialize::Found no valid advertised items in the JAD ("+STR_MG_PRODUCTS+" property). More Games will be disabled.", 3);
			}
			mode = IMPL_OFF;
		}

		if (SDKConfig.getDebugEnabled()) {
			SDKUtils.debugLog("SDKMoreGames16initialize::Found "+(count)+" advertised items", 1);
		}
		
		screenOrder = new int[count];

		buyUris = new String[count];
		catUris = new String[count];
		
		index = -1;
		found = false;
		
		int maxTargets = 0;
		
		Vector 
			itemIDs = new Vector(),
			data = new Vector();
		
		// i moves forward only for accepted tokens; each rejected token decrements i so its slot
		// is reused by the next token, relying on this pass accepting the same tokens as the
		// counting pass.
		for (int i = 0; i < screenOrder.length; i++) {
			found = false;
			int lastIndex = moreGames.indexOf(SEPARATOR, index + 1);
			if (lastIndex == -1) {
				temp = moreGames.substring(index + 1);
			} else {
				temp = moreGames.substring(index + 1, lastIndex);
			}

			index = lastIndex;	

			if (temp.startsWith(STR_PANEL_PREFIX) && temp.length() == STR_PANEL_PREFIX.length() + 1 && temp.charAt(temp.length() - 1) >= '0' && temp.charAt(temp.length() - 1) <= '9') {
				int panelIndex = temp.charAt(temp.length() - 1) - '0';
				
				String panelName = STR_MG_MGPANEL + panelIndex;
			
				String panelData = getAppPropertyWrap(panelName);
				
				if (panelData != null && panelIndex < panelTitles.length) {
					// The vectors are reused for each panel, so they are emptied first.
					itemIDs.setSize(0);
					data.setSize(0);
					found = false;
					int pindex = -1;
					int j;
					do {
						lastIndex = panelData.indexOf(SEPARATOR, pindex + 1);
						if (lastIndex == -1) {
							temp = panelData.substring(pindex + 1);
						} else {
							temp = panelData.substring(pindex + 1, lastIndex);
						}
						pindex = lastIndex;
						for (j = 0; j < panelItemIDs[panelIndex].length; j++) {
							// Items keep the order of the panel property, repeated IDs are
							// dropped, and items in the product data that the property does not
							// list are left out.
							if (panelItemIDs[panelIndex][j].equals(temp) && !itemIDs.contains(temp)) {
								itemIDs.addElement(temp);
								data.addElement(new Short(panelItemNames[panelIndex][j]));
							}
						}
						
					} while (lastIndex != -1);

					if (itemIDs.size() != 0) {
						screenOrder[i] = panelIndex | PANEL_BITMASK;
						
						j = itemIDs.size();

						// Overwrites the panel's arrays with the filtered list, so a later rerun
						// of initialize filters this already reduced list.
						panelItemIDs[panelIndex] = new String[j];
						panelItemNames[panelIndex] = new short[j];

						for (j = 0; j < panelItemIDs[panelIndex].length; j++) {
							panelItemIDs[panelIndex][j] = (String)itemIDs.elementAt(j);
							panelItemNames[panelIndex][j] = ((Short)data.elementAt(j)).shortValue();
						}
						
						if (maxTargets < panelItemIDs[panelIndex].length) {
							maxTargets = panelItemIDs[panelIndex].length;
						}

						if (SDKConfig.getDebugEnabled()) {
							SDKUtils.debugLog("SDKMoreGames16initialize::Found Panel with index "+panelIndex, 1);
						}
					} else {
						i--;
						continue;
					}
					
				} else {
						if (SDKConfig.getDebugEnabled()) {
							SDKUtils.debugLog("SDKMoreGames16initialize::Panel with index "+panelIndex+" is not defined! Skipping...", 3);
						}
						i--;
						continue;
				}
			} else {
			
				// -2 marks a token with no matching product until the search below replaces it.
				screenOrder[i] = -2;//invalid index
				buyUris[i] = null;
				catUris[i] = null;
				for (int j = 0; j < productIDs.length; j++) {
					if (productIDs[j].equals(temp)) {
						screenOrder[i] = j;
						// URIs are looked up by product ID, stored at the page index and trimmed;
						// an absent property stays null.
						buyUris[i] = getAppPropertyWrap(STR_MG_BUYURI + temp);
						catUris[i] = getAppPropertyWrap(STR_MG_CATURI + temp);
						if (buyUris[i] != null) {
							buyUris[i] = buyUris[i].trim();
						}
						if (catUris[i] != null) {
							catUris[i] = catUris[i].trim();
						}
						if (SDKConfig.getDebugEnabled()) {
							SDKUtils.debugLog("SDKMoreGames16initialize::Found Game "+temp+". CATURI="+catUris[i]+" BUYURI="+buyUris[i], 1);
						}
						break;
					}
				}
				
				if (screenOrder[i] == -2) {
					if (SDKConfig.getDebugEnabled()) {
						SDKUtils.debugLog("SDKMoreGames16initialize::Game '"+temp+"' mentioned in the JAD ("+STR_MG_PRODUCTS+" property) does not exist. Ignoring...", 3);
					}
					i--;
				}
			}
		} 
		
		// Shared buffers for whichever panel is shown, sized for the largest.
		currentPanelTargetNames = new SDKString[maxTargets];
		currentPanelIcons = new SDKImage[maxTargets];
	}

	public final boolean isActive() {
		return active;
	}
	
	/**
	 * Handles the input gathered since the last call for the current state. The bits tested can be
	 * traced to pointerPressed: 4 and 8 are the side arrows, 1 and 2 the list arrows, 0x10 a
	 * touched button or item, and 0x20 or 0x40 the left or right softkey after translateCode.
	 */
	public final void update() {
		switch (state) {
			case STATE_GAME:
				// Previous page with wraparound: with 3 pages, index 0 goes to 2.
				if ((keyState & 0x804) != 0) {
					--currentIndex;
	
					if (currentIndex < 0) {
						currentIndex = screenOrder.length - 1;
					}
					selectScreen(currentIndex);
				} else if ((keyState & 0x2008) != 0) {
					++currentIndex;
					currentIndex %= screenOrder.length;
	
					selectScreen(currentIndex);
				} else if (((keyState & 0x201) != 0 || (keyState & 0x8002) != 0) && (buyButtonEnabled && catButtonEnabled)) {
					if (currentButton == 1) {
						currentButton = 0;
					} else {
						currentButton = 1;
					}
				} else if ((keyState & 0x80040) != 0) {
	
					active = false;
					cleanUp();
				} else if ((keyState & 0x1030) != 0) {
					if (currentButton == 0) {
						currentURI = buyUris[currentIndex];
						if (SDKAutoConstants.getReversedSoftkeys()) {
							setLeftSoftkeyText(strings[STRING_NO]);
							setRightSoftkeyText(strings[STRING_YES]);
						} else {
							setLeftSoftkeyText(strings[STRING_YES]);
							setRightSoftkeyText(strings[STRING_NO]);
						}
						// previousState is recorded so the back key in CONFIRM returns here.
						previousState = state;
						state = STATE_CONFIRM;
					} else if (currentButton == 1) {
						if (mode == IMPL_STATIC || (mode == IMPL_WAPSTATIC && (catUris[currentIndex] == null || catUris[currentIndex].compareTo("") == 0))) {
							if (SDKAutoConstants.getReversedSoftkeys()) {
								setLeftSoftkeyText(strings[STRING_BACK]);
								setRightSoftkeyText(null);
							} else {
								setLeftSoftkeyText(null);
								setRightSoftkeyText(strings[STRING_BACK]);
							}
							previousState = state;
							state = STATE_STATIC;
						} else {
							if (SDKAutoConstants.getReversedSoftkeys()) {
								setLeftSoftkeyText(strings[STRING_NO]);
								setRightSoftkeyText(strings[STRING_YES]);
							} else {
								setLeftSoftkeyText(strings[STRING_YES]);
								setRightSoftkeyText(strings[STRING_NO]);
							}
							currentURI = catUris[currentIndex];
							previousState = state;
							state = STATE_CONFIRM;
						}
					}
				}
				break;
			// Backing out restores the SELECT and BACK labels and the page state. Accepting calls
			// the exit hook and requests the URL with reporting parameters; the state stays
			// CONFIRM.
			case STATE_CONFIRM:
				if ((keyState & 0x80040) != 0) {
					if (SDKAutoConstants.getReversedSoftkeys()) {
						setLeftSoftkeyText(strings[STRING_BACK]);
						setRightSoftkeyText(strings[STRING_SELECT]);
					} else {
						setLeftSoftkeyText(strings[STRING_SELECT]);
						setRightSoftkeyText(strings[STRING_BACK]);
					}
					state = previousState;
					
				} else if ((keyState & 0x20) != 0) {
					applicationWillExit();
					String url = appendReportingParameters(currentURI);
					platformRequestImpl(url);
				}
				break;
			case STATE_STATIC:
				if ((keyState & 0x80040) != 0) {
					if (SDKAutoConstants.getReversedSoftkeys()) {
						setLeftSoftkeyText(strings[STRING_BACK]);
						setRightSoftkeyText(strings[STRING_SELECT]);
					} else {
						setLeftSoftkeyText(strings[STRING_SELECT]);
						setRightSoftkeyText(strings[STRING_BACK]);
					}
					state = previousState;
				}
				break;
			// Side arrows change page as in STATE_GAME, up and down move the list selection with
			// wraparound, and each move restarts the marquee of the selected name.
			case STATE_PANEL:
				if ((keyState & 0x804) != 0 && screenOrder.length > 0) {
					--currentIndex;
					if (currentIndex < 0) {
						currentIndex = screenOrder.length - 1;
					}
					selectScreen(currentIndex);
				} else if ((keyState & 0x2008) != 0 && screenOrder.length > 0) {
					++currentIndex;
					currentIndex %= screenOrder.length;

					selectScreen(currentIndex);
				} else if ((keyState & 0x80040) != 0) {
						active = false;
						cleanUp();
				} else if ((keyState & 0x201) != 0) {
					--currentSelectedPanelIndex;
					scrollingOffset = 0;
					if (currentSelectedPanelIndex < 0) {
						currentSelectedPanelIndex = currentPanelTargetCount - 1;
					}
					setPanelScreenSoftKeys();
				} else if ((keyState & 0x8002) != 0) {
					++currentSelectedPanelIndex;
					currentSelectedPanelIndex %= currentPanelTargetCount;
					scrollingOffset = 0;
					setPanelScreenSoftKeys();
				} else if ((keyState & 0x1030) != 0) {
					String uri = null;
					// Store URIs are used only in wap (2) and wapstatic (3) modes; in wap mode an
					// item without a buy URI does nothing, and the break skips the scroll update
					// below.
					if (mode == 2 || mode == 3) {
						uri = getAppPropertyWrap(STR_MG_BUYURI + panelItemIDs[screenOrder[currentIndex]  & ~PANEL_BITMASK][currentSelectedPanelIndex]);
					}
	
					if (uri != null) {
						if (SDKAutoConstants.getReversedSoftkeys()) {
							setLeftSoftkeyText(strings[STRING_NO]);
							setRightSoftkeyText(strings[STRING_YES]);
						} else {
							setLeftSoftkeyText(strings[STRING_YES]);
							setRightSoftkeyText(strings[STRING_NO]);
						}
						currentURI = uri;
						previousState = state;
						state = STATE_CONFIRM;
					} else if (mode != 2) {
						if (SDKAutoConstants.getReversedSoftkeys()) {
							setLeftSoftkeyText(strings[STRING_BACK]);
							setRightSoftkeyText(null);
						} else {
							setLeftSoftkeyText(null);
							setRightSoftkeyText(strings[STRING_BACK]);
						}
						previousState = state;
						state = STATE_STATIC;
					} else {
						break;
					}
				}
				// Keeps the selection inside the visible window: with 4 visible rows starting at
				// 0, selecting item 5 moves the window to start at 2.
				if (currentSelectedPanelIndex < currentPanelScrollingIndex) {
					currentPanelScrollingIndex = currentSelectedPanelIndex;
					scrollingOffset = 0;
				} 
				if (currentSelectedPanelIndex >= currentPanelScrollingIndex + actualItemCount) {
					currentPanelScrollingIndex = currentSelectedPanelIndex - actualItemCount + 1;
					scrollingOffset = 0;
				}
				
				break;
		}
		keyState = 0;
	}

	/**
	 * In wap mode an item without a buy URI cannot be opened, so its select label is hidden; the
	 * other softkey always reads BACK.
	 */
	private void setPanelScreenSoftKeys() {
		boolean 
			disable = mode == 2 && getAppPropertyWrap(STR_MG_BUYURI + panelItemIDs[screenOrder[currentIndex] & ~PANEL_BITMASK][currentSelectedPanelIndex]) == null;
		
		if (SDKAutoConstants.getReversedSoftkeys()) {
			if (disable) {
				setRightSoftkeyText(null);
			} else {
				setRightSoftkeyText(strings[STRING_SELECT]);
			}
			setLeftSoftkeyText(strings[STRING_BACK]);
		} else {
			if (disable) {
				setLeftSoftkeyText(null);
			} else {
				setLeftSoftkeyText(strings[STRING_SELECT]);
			}
			setRightSoftkeyText(strings[STRING_BACK]);
		}
	}

	public final void setDrawSoftKeys(boolean drawSoftKeys) {
		this.drawSoftKeys = drawSoftKeys;
	}

	/**
	 * Marquee counter for the selected panel item's name; paint advances it once per frame and
	 * shifts the text one pixel every two frames.
	 */
	int scrollingOffset = 0;
	/**
	 * Clears the screen, draws the current state from fields set by reset, the select methods and
	 * the layouts, then draws the softkey labels on top.
	 */
	public final void paint(SDKGraphics g) {
		drawBackground(g);

		int
			body_y = 0,
			body_width = 0;

		switch (state) {
			case STATE_STATIC:
				SDKUtils.setFont(fonts[NORMAL_FONT]);
				// Index 0 of a wrap array is passed as the last line and multiplied by the line
				// size in doGameLayout, so it holds the line count; this text is centred in the
				// area above the softkeys.
				SDKUtils.drawWrappedString(strings[STRING_STATIC], staticWrap, 1, staticWrap[0], screenWidth >> 1, (screenHeight - layoutSoftkeySize) >> 1, SDKUtils.HCENTER | SDKUtils.VCENTER);
				break;
			case STATE_CONFIRM:
				SDKUtils.setFont(fonts[NORMAL_FONT]);
				SDKUtils.drawWrappedString(strings[STRING_CONFIRM], confirmWrap, 1, confirmWrap[0], screenWidth >> 1, (screenHeight - layoutSoftkeySize) >> 1, SDKUtils.HCENTER | SDKUtils.VCENTER);
				break;
			case STATE_GAME:
				anim--;
				if (anim < 0) {
					anim = ANIM_MAX;
				}
				if (drawHeader) {
					g.setColor(COLOR_HEADER_BG);
					SDKUtils.setFont(fonts[TITLE_FONT]);
					g.fillRect(0, 0, screenWidth, headerSize);
					SDKUtils.drawString(strings[STRING_TITLE], screenWidth >> 1, 1, SDKUtils.HCENTER | SDKUtils.TOP);
				}
				if (currentImage != null) {
					g.drawImage(currentImage, screenWidth >> 1, layoutImageY, SDKUtils.HCENTER | SDKUtils.TOP);
					
					// The image is centred, so its left edge is (screenWidth - width) / 2 and the
					// overlay offsets are added to that edge.
					if (currentOverlay != null) {
						g.drawImage(currentOverlay, ((screenWidth  - currentImage.getWidth()) >> 1) + currentOverlayX, layoutImageY + currentOverlayY, SDKUtils.LEFT | SDKUtils.TOP);
					}
					
					if (screenOrder.length > 1) {
						// Each arrow sits about the middle of a side margin: width 240 and image
						// 160 give a 40 pixel margin, so x = 20 - 4 = 16 on the left and 240 - 20
						// + 4 = 224 on the right.
						drawLeftArrow(g, ((screenWidth  - currentImage.getWidth()) >> 2) - 4, layoutArrowY);
						drawRightArrow(g, screenWidth - ((screenWidth  - currentImage.getWidth()) >> 2)+4, layoutArrowY);
					}
					SDKUtils.setFont(fonts[NORMAL_FONT]);
					SDKUtils.drawWrappedString(currentTag, tagWrap, 1, tagWrap[0], screenWidth >> 1, layoutTagY, SDKUtils.HCENTER | SDKUtils.TOP);
				} else {
					SDKUtils.setFont(fonts[NORMAL_FONT]);
					SDKUtils.drawString(currentName, screenWidth >> 1, layoutImageY, SDKUtils.HCENTER | SDKUtils.TOP);
					SDKUtils.drawWrappedString(currentTag, tagWrap, 1, tagWrap[0], screenWidth >> 1, layoutTagY, SDKUtils.HCENTER | SDKUtils.TOP);
					
					if (screenOrder.length > 1) {
						drawLeftArrow(g, 1, layoutArrowY);
						drawRightArrow(g, screenWidth - 1, layoutArrowY);
					}
				}
				
				body_y = layoutBuyButtonY;
				body_width = buttonWidth;
				if (buyButtonEnabled) {
					draw3DButton(g, body_y, body_width, strings[STRING_BUY], currentButton == 0);
				}
				
				body_y = layoutCatButtonY;
				body_width = buttonWidth;
				if (catButtonEnabled) {
					draw3DButton(g, body_y, body_width, currentCtg, currentButton == 1);
				}
				break;
				
			case STATE_PANEL:
				anim--;
				if (anim < 0) {
					anim = ANIM_MAX;
				}
				if (drawHeader) {
					g.setColor(COLOR_HEADER_BG);
					g.fillRect(0, 0, screenWidth, headerSize);

					SDKUtils.setFont(fonts[TITLE_FONT]);
					
					SDKUtils.drawString(currentPanelTitle, screenWidth >> 1, 1, SDKUtils.HCENTER | SDKUtils.TOP);
				}

				int currentY = layoutListStartY;
				SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
				// Draws only the visible window of actualItemCount items, switching to the
				// selected font for the selected row alone.
				for (int i = currentPanelScrollingIndex; i < currentPanelScrollingIndex + actualItemCount; i++) {
					if (i == currentSelectedPanelIndex) {
						SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
					}
					int iconWidth = fakeIconWidth;
					if (currentPanelIcons[i] != null) {
						iconWidth = currentPanelIcons[i].getWidth();
						g.drawImage(currentPanelIcons[i], layoutHorizontalOffset, currentY + (layoutPanelItemSize >> 1), 6);
					} else {
						// Items without an icon get a rounded placeholder square of the normal
						// text height.
						g.fillRoundRect(layoutHorizontalOffset, currentY, fakeIconWidth, fakeIconHeight, 2, 2);
					}

					int 
						baseX = layoutHorizontalOffset + iconWidth + SPACE_ICON_TEXT_GAP;
					int baseY = currentY + (layoutPanelItemSize >> 1) - ((SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) >> 1);
					
					// Clips to the text area so a long name cannot run over the right margin; the
					// full clip is restored afterwards.
					g.setClip(baseX, baseY, screenWidth - layoutHorizontalOffset - baseX, SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
					
					if (i == currentSelectedPanelIndex) {
						// The selected name scrolls left until its right end passes inside the
						// margin, then restarts; a name that already fits resets on the first
						// frame and stays still. With baseX 40, width 300 and limit 200 it
						// restarts once scrollingOffset reaches 282.
						SDKUtils.drawString(currentPanelTargetNames[i], baseX - (scrollingOffset >> 1), baseY, 20);
						scrollingOffset++;
						if (baseX - (scrollingOffset >> 1) + SDKUtils.getStringSize(currentPanelTargetNames[i]) < screenWidth - layoutHorizontalOffset) {
							scrollingOffset = 0;
						}
					} else {
						SDKUtils.drawString(currentPanelTargetNames[i], baseX, baseY, 20);
					}

					g.setClip(0, 0, screenWidth, screenHeight);
					
					currentY += layoutPanelItemSize;
					if (i == currentSelectedPanelIndex) {
						SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
					}
				}
				
				if (currentPanelScrollingIndex > 0) {
					drawUpArrow(g, screenWidth >> 1, layoutTopArrowTipY);
				}
				
				// The down arrow shows while items remain below the visible window.
				if (currentPanelScrollingIndex + actualItemCount < currentPanelTargetCount) {
					drawDownArrow(g, screenWidth >> 1, layoutBottomArrowTipY);
				}
				
				int
					offset = 8;
				
				if (screenOrder.length > 1) {
					// Side arrows are centred in the horizontal margin left of and right of the
					// list.
					drawLeftArrow(g, ((layoutHorizontalOffset - offset)) >> 1, screenHeight >> 1);
					drawRightArrow(g, screenWidth - (((layoutHorizontalOffset - offset)) >> 1), screenHeight >> 1);
				}
				
				break;
		}

		// The bottom anchor at screenHeight + leading - 2 keeps the label text near the bottom
		// edge without its leading.
		if (drawSoftKeys) {
			SDKUtils.setFont(fonts[SOFTKEY_FONT]);

			if (lskText != null) {
				SDKUtils.drawString(lskText, 2, screenHeight + SDKUtils.getLeadingSpacing() - 2, SDKUtils.LEFT | SDKUtils.BOTTOM);
			}

			if (rskText != null) {
				SDKUtils.drawString(rskText, screenWidth - 2, screenHeight + SDKUtils.getLeadingSpacing() - 2, SDKUtils.RIGHT | SDKUtils.BOTTOM);
			}
		}
	}

	/**
	 * While a session is active, keys go into keyState. Otherwise, with cheats compiled in, digit
	 * keys build keySequence and any other key restarts it; a recognised sequence makes the next
	 * digit its value, except the product-order sequence, which applies at once.
	 */
	public byte processKey(int key) {
		byte r = RESULT_OK;

		if (SDKConfig.getMoreGamesCheatsEnabled()) {
			if (this.active) {
				keyState |= translateCode(key);
			} else {
				byte number = getKeyNumber(key);

				if (number == -1) {
					keySequence = 0;
					currentCheatState = CHEAT_STATE_CODE;
				} else {
					if (currentCheatState == CHEAT_STATE_CODE) {
						// Each digit becomes a nibble holding the digit plus one, and the short
						// keeps only the last four: digits 1 then 2 give 0x2, then 0x23.
						keySequence  <<= 4;
						keySequence |= (number + 1);

						if (keySequence == CHEAT_SEQ_CATURI) {
							currentCheat = CHEAT_TYPE_CATURI;
							currentCheatState = CHEAT_STATE_VALUE;
						} else if (keySequence == CHEAT_SEQ_BUYURI) {
							currentCheat = CHEAT_TYPE_BUYURI;
							currentCheatState = CHEAT_STATE_VALUE;
						} else if (keySequence == CHEAT_SEQ_IMPL) {
							currentCheat = CHEAT_TYPE_IMPLEMENTATION;
							currentCheatState = CHEAT_STATE_VALUE;
						} else if (keySequence == CHEAT_SEQ_PRODUCTS_NO) {
							currentCheat = CHEAT_TYPE_PRODUCT_COUNT;
							currentCheatState = CHEAT_STATE_VALUE;
						} else if (keySequence == CHEAT_SEQ_PRODUCTS_ORDER) {
							cheatsStatus[CHEAT_TYPE_PRODUCT_ORDER] = CHEAT_STATE_STATIC;
							cheatsEnabled = true;
							keySequence = 0;
							if (SDKConfig.getDebugEnabled()) {
								SDKUtils.debugLog("SDKMoreGames16processKey::Activated cheat type="+CHEAT_TYPE_PRODUCT_ORDER, 1);
							}
							return 1;
						}
					} else if (currentCheatState == CHEAT_STATE_VALUE) {
						boolean invalid = false;
						// Implementation values must be 0 to 3 and URI values 0 to 2; any digit is
						// accepted for the product count. An invalid value is dropped, but entry
						// still ends and the key is reported as used.
						if (currentCheat == CHEAT_TYPE_IMPLEMENTATION) {
							invalid = number < CHEAT_STATE_OFF || number > CHEAT_STATE_WAPSTATIC;
						} else if (currentCheat == CHEAT_TYPE_BUYURI || currentCheat == CHEAT_TYPE_CATURI) {
							invalid = number < CHEAT_STATE_OFF || number > CHEAT_STATE_ABSENT;
						}

						if (!invalid) {
							cheatsStatus[currentCheat] = number;
							cheatsEnabled = true;
							if (SDKConfig.getDebugEnabled()) {
								SDKUtils.debugLog("SDKMoreGames16processKey::Activated cheat type="+currentCheat+", value="+number, 1);
							}
						}

						currentCheatState = 0;
						keySequence = 0;

						return 1;
					}
				}
			}
		} else {
			if (this.active) {
				keyState |= translateCode(key);
			}

		}
		return r;
	}

	/**
	 * Overridable; also resets the clip so earlier drawing cannot restrict this frame.
	 */
	protected void drawBackground(SDKGraphics g) {
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor(COLOR_BACKGROUND);
		g.fillRect(0, 0, screenWidth, screenHeight);
	}

	/**
	 * Takes the lowest n from 0 to 9 whose bit 128 << n is set in the code: 0x200 is 128 << 2 and
	 * gives 2. Codes with none of these bits give -1.
	 */
	private byte getKeyNumber(int phoneCode) {
		int number;
		for(number = 0; number < 10; ++number) {
			if (((128 << number) & phoneCode) != 0) {
				return (byte)number;
			}
		}
		return -1;
	}

	/**
	 * Swaps only codes exactly equal to 32 or 64; a value combining both bits passes unchanged.
	 */
	private int translateCode(int keyCode) {
		if(SDKAutoConstants.getReversedSoftkeys()) {
			if (keyCode == 32) {
				keyCode = 64;
			} else if (keyCode == 64) {
				keyCode = 32;
			}
		}
		
		return keyCode;
	}

	/**
	 * Opens a session on the first page. The debug checks only log; fonts and product data must
	 * already be set, since selectScreen lays out with them.
	 */
	public void reset(String context) {
		if (SDKConfig.getDebugEnabled()) {
			if (midlet == null) {
				SDKUtils.debugLog("SDKMoreGames16reset:: was called before the midlet instance was set. Aborting...", 4);
			}
			
			if (productNames == null || productCategories == null || productTags == null) {
				SDKUtils.debugLog("SDKMoreGames16reset:: was called before seting the product data. Aborting...", 4);
			}

			if (!isAvailable()) {
				SDKUtils.debugLog("SDKMoreGames16reset:: was called even though MoreGames is unavailable. Aborting...", 4);
			}

			if (fonts == null) {
				SDKUtils.debugLog("SDKMoreGames16reset:: was called before the fonts were set. Aborting...", 4);
			}

			if (context == null || !(context.equals(CONTEXT_MAIN_MENU) || context.equals(CONTEXT_HALF_TIME) || context.equals(CONTEXT_END_GAME) )) {
				SDKUtils.debugLog("SDKMoreGames16reset::was called with an invalid context. Aborting...", 4);
			}
		}
	
		if (screenOrder == null || (SDKConfig.getMoreGamesCheatsEnabled() && cheatsEnabled)) {
			initialize();
		}
		
		// Strings are resolved on each reset so they follow the current language.
		for(int i = 0; i < strings.length; ++i) {
			strings[i] = SDKUtils.getString(stringIDs[i], null);
		}

		currentContext = context;
		currentIndex = 0;
		active = true;
		state = STATE_GAME;
		selectScreen(0);
		
		SDKUtils.setFont(fonts[NORMAL_FONT]);
		resetWrapStrings();
	}

	/**
	 * Wraps the static and confirm texts to the screen width minus SPACE_H_STATIC_PADDING using
	 * the current font, which callers set to NORMAL_FONT first.
	 */
	private void resetWrapStrings() {
		staticWrap = SDKUtils.wrapString(strings[STRING_STATIC], null, screenWidth - SPACE_H_STATIC_PADDING, (short)124);
		confirmWrap = SDKUtils.wrapString(strings[STRING_CONFIRM], null, screenWidth - SPACE_H_STATIC_PADDING, (short)124);
	}

	private void selectScreen(int index) {
		// GENERIC_INDEX is tested first because -1 would also pass the panel bit test.
		if (screenOrder[index] == GENERIC_INDEX || (screenOrder[index] & PANEL_BITMASK) == 0x0) {
			selectGame(index);
			state = STATE_GAME;
		} else {
			selectPanel(index);
			state = STATE_PANEL;
		}
	}

	/**
	 * Loads names and icons (mgc<id>.png) of the panel's items; an icon that fails to load stays
	 * null and is drawn as a placeholder. Selection and scroll are reset before the softkeys and
	 * layout, which read them.
	 */
	private void selectPanel(int index) {
		currentPannelID = screenOrder[index]  & ~PANEL_BITMASK;

		for (int i = 0; i < currentPanelIcons.length; i++) {
			currentPanelIcons[i] = null;
		}

		for (int i = 0; i < panelItemNames[currentPannelID].length; i++) {

			currentPanelTargetNames[i] = SDKUtils.getString(panelItemNames[currentPannelID][i], null);
			try {
				currentPanelIcons[i] = SDKUtils.createImage(STR_ICON_PREFIX + panelItemIDs[currentPannelID][i].toLowerCase() + STR_IMAGE_SUFIX);
			} catch (Exception e) {
				if (SDKConfig.getDebugEnabled()) {
					SDKUtils.debugLog(CLASS_NAME+":selectGame: cannot create icon from /"+STR_ICON_PREFIX+panelItemIDs[currentPannelID][i].toLowerCase()+STR_IMAGE_SUFIX, 3);
				}
			}
		}
		
		currentPanelTitle = SDKUtils.getString(panelTitles[currentPannelID], null);

		currentSelectedPanelIndex = 0;
		currentPanelScrollingIndex = 0;
		scrollingOffset = 0;
		
		currentPanelTargetCount = panelItemNames[currentPannelID].length;

		setPanelScreenSoftKeys(); 

		doPanelLayout();
	}

	/**
	 * index is the page index: buyUris and catUris are read with it, product data with
	 * currentGameID. Product "ABC" loads mgiabc.png and, in language 1 with an overlay,
	 * mgiabc_1.png.
	 */
	private void selectGame(int index) {
		currentGameID = screenOrder[index];
		
		if (currentGameID != GENERIC_INDEX) {
			try {
				currentImage =  SDKUtils.createImage(STR_IMAGE_PREFIX + productIDs[currentGameID].toLowerCase() + STR_IMAGE_SUFIX);
			} catch (Exception e) {
				if (SDKConfig.getDebugEnabled()) {
					SDKUtils.debugLog(CLASS_NAME+":selectGame: cannot create image from /"+STR_IMAGE_PREFIX+productIDs[currentGameID].toLowerCase()+STR_IMAGE_SUFIX, 3);
				}
				currentImage = null;
			}
			
			int lang = SDKUtils.getCurrentLanguage();
			
			currentOverlay = null;
			currentOverlayX = -1;
			currentOverlayY = -1;
			// Overlay offsets are taken only after the overlay image loaded, so a failed load
			// leaves the -1 values set above.
			if (overlayX[lang] != null && overlayX[lang][currentGameID] != -1) {
				try {
					currentOverlay =  SDKUtils.createImage(STR_IMAGE_PREFIX + productIDs[currentGameID].toLowerCase() + STR_IMAGE_SEPARATOR + SDKUtils.getCurrentLanguage() + STR_IMAGE_SUFIX);
					currentOverlayX = overlayX[lang][currentGameID];
					currentOverlayY = overlayY[lang][currentGameID];
				} catch (Exception e) {
					if (SDKConfig.getDebugEnabled()) {
						SDKUtils.debugLog(CLASS_NAME+":selectGame: cannot create overlay image from /"+STR_IMAGE_PREFIX+productIDs[currentGameID].toLowerCase()+STR_IMAGE_SEPARATOR + SDKUtils.getCurrentLanguage() + STR_IMAGE_SUFIX, 3);
					}
				}
			}
			
			currentTag = SDKUtils.getString(productTags[currentGameID], null);
			currentCtg = SDKUtils.getString(productCategories[currentGameID], null);
			currentName = SDKUtils.getString(productNames[currentGameID], null);
			
			// Static mode offers only the category button. Wap mode shows each button only with a
			// non-empty URI and selects none if both are missing. Wapstatic keeps category and
			// adds buy when a buy URI exists. IMPL_OFF leaves the previous flags.
			switch (mode) {
				case IMPL_OFF:
					break;
					
				case IMPL_STATIC:
					buyButtonEnabled = false;
		
					catButtonEnabled = true;
					currentButton = 1;
					break;
				case IMPL_WAP:
					buyButtonEnabled = buyUris[index] != null && buyUris[index].compareTo("") != 0; 
					catButtonEnabled = catUris[index] != null && catUris[index].compareTo("") != 0;
					
					if (buyButtonEnabled) {
						currentButton = 0;
					} else if (catButtonEnabled) {
						currentButton = 1;
					} else {
						currentButton = 2;
					}
					break;
				case IMPL_WAPSTATIC:
					catButtonEnabled = true;
					
					if (buyUris[index] != null && buyUris[index].compareTo("") != 0) {
						buyButtonEnabled = true;
						
						currentButton = 0;
					} else {
						buyButtonEnabled = false;
						currentButton = 1;
					}
					
					break;
			}
		} else { //generic image
			try {
				currentImage = SDKUtils.createImage(STR_IMAGE_PREFIX + STR_GENERIC_ID.toLowerCase() + STR_IMAGE_SUFIX);
			} catch (Exception e) {
				if (SDKConfig.getDebugEnabled()) {
					SDKUtils.debugLog(CLASS_NAME+":selectGame: cannot create image from /"+STR_IMAGE_PREFIX+STR_GENERIC_ID.toLowerCase()+STR_IMAGE_SUFIX, 3);
				}
				currentOverlay = null;
				currentOverlayX = -1;
				currentOverlayY = -1;
			}

			// The generic page uses fixed texts from the strings table and has no buy button.
			currentTag = strings[STRING_GENERIC];
			currentCtg = strings[STRING_GENERIC_BTN];
			currentName = strings[STRING_GENERIC_NAME];
			
			buyButtonEnabled = false;
			
			// In wap mode the generic page's category button needs a non-empty category URI,
			// otherwise nothing can be selected.
			if (mode == IMPL_WAP && (catUris[index] == null || catUris[index].compareTo("") == 0)) {
				// category is not operational and there is no item to display...
				catButtonEnabled = false;
				
				currentButton = 2;
			} else {
				catButtonEnabled = true;
				currentButton = 1;
			}
		}
		
			// With nothing selectable (currentButton 2) the select label is hidden, so its softkey
			// area also stops responding to touch.
			if (SDKAutoConstants.getReversedSoftkeys()) {
				if (currentButton != 2) {
					setRightSoftkeyText(strings[STRING_SELECT]);
				} else {
					setRightSoftkeyText(null);
				}
				setLeftSoftkeyText(strings[STRING_BACK]);
			} else {
				if (currentButton != 2) {
					setLeftSoftkeyText(strings[STRING_SELECT]);
				} else {
					setLeftSoftkeyText(null);
				}

				setRightSoftkeyText(strings[STRING_BACK]);
			}

		// Layout runs last because it depends on the button flags, selected button, image and tag
		// chosen above.
		doGameLayout();
	}
	
	/**
	 * Subtracts softkeys, gaps, arrow room (three arrow sizes plus one) and the title header from
	 * the height, then fits whole rows. For 320 high with 16 pixel softkey and title lines and a
	 * 14 pixel normal line: free 277, minus header 18 gives 259, rows 18 high, so 14 rows are
	 * shown.
	 */
	private void doPanelLayout() {
		int 
			freeVSpace = screenHeight;

		if (drawSoftKeys) {
			SDKUtils.setFont(fonts[SOFTKEY_FONT]);
			layoutSoftkeySize = SPACE_V_SOFTKEY_PADDING + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_V_SOFTKEY_PADDING;
			freeVSpace -= layoutSoftkeySize;
		}

		freeVSpace -= SPACE_V_ABOVE_SOFTKEYS;
		

		freeVSpace -= SPACE_V_BELOW_HEADER + 2*(SPACE_ARROW_SIZE) + SPACE_ARROW_SIZE; 
		
		//header
		SDKUtils.setFont(fonts[TITLE_FONT]);
		headerSize = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_V_TITLE_PADDING + SPACE_V_BELOW_HEADER;
		drawHeader = true;
		freeVSpace -= headerSize;
		
		//items
		SDKUtils.setFont(fonts[NORMAL_FONT]);
		int lineSize = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
		
		// Row height follows only the first item's icon, plus SPACE_V_MGP_BETWEEN_LINES.
		if (currentPanelIcons[0] != null && currentPanelIcons[0].getHeight() > lineSize) {
			layoutPanelItemSize = currentPanelIcons[0].getHeight();
		} else {
			layoutPanelItemSize = lineSize;
		}
		
		layoutPanelItemSize += SPACE_V_MGP_BETWEEN_LINES;
		
		int count = freeVSpace / layoutPanelItemSize;
		
		if (count < currentPanelTargetCount) {
			actualItemCount = count;
		} else {
			actualItemCount = currentPanelTargetCount;
		}
		
		// Leftover space, clamped at 0, places the arrows a quarter in from each end and the list
		// start half of it down.
		freeVSpace -= actualItemCount * (layoutPanelItemSize + 1);
		
		if (freeVSpace < 0) {
			freeVSpace = 0;
		}

		//arrows
		
		layoutBottomArrowTipY = screenHeight - layoutSoftkeySize - SPACE_V_ABOVE_SOFTKEYS - (freeVSpace >> 2) + 3; 
		
		layoutTopArrowTipY = headerSize + SPACE_V_BELOW_HEADER + (freeVSpace >> 2) + 3; 
		
		
		//item list
		layoutListStartY = headerSize + SPACE_V_BELOW_HEADER + SPACE_ARROW_SIZE + ((freeVSpace >> 1) + 3);

			layoutListStartY += 1;

		int 
			width = 0;

		SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
		
		// Measures the widest row (icon or placeholder, gap and name, the selected row in its own
		// font) to centre the list, keeping at least 15 pixels on each side for the page arrows.
		for (int i = 0; i < currentPanelTargetCount; i++) {
			if (i == currentSelectedPanelIndex) {
				SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
			}
			int newWidth = SDKUtils.getStringSize(currentPanelTargetNames[i]);
			if (i == currentSelectedPanelIndex) {
				SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
			}
			newWidth += SPACE_ICON_TEXT_GAP;
			
			if (currentPanelIcons[i] == null) {
				newWidth += fakeIconWidth;
			} else {
				newWidth += currentPanelIcons[i].getWidth();
			}
			if (newWidth > width) {
				width = newWidth;
			}
		}
		
		layoutHorizontalOffset = (screenWidth  - width) >> 1;
		if (layoutHorizontalOffset <= SPACE_H_ARROW_AREA + SPACE_H_ARROW_SPACING) {
			layoutHorizontalOffset = SPACE_H_ARROW_AREA + SPACE_H_ARROW_SPACING;
		}
	}
	
	/**
	 * Builds the page bottom-up: softkeys, category button, buy button, tag text, image or name
	 * line, then the header when it fits. Leftover space is then shared: with 100 spare pixels, 30
	 * go above the image, 25 below it, 25 above the buttons and 20 under them.
	 */
	private void doGameLayout() {
		buttonWidth = screenWidth;
		// Starts the buttons at four fifths of the screen width (240 becomes 192), widened below
		// if a label needs more.
		buttonWidth <<= 2;
		buttonWidth /= 5;
		
		int 
			freeVSpace = screenHeight;

		layoutSoftkeySize = 0;
		if (drawSoftKeys) {
			SDKUtils.setFont(fonts[SOFTKEY_FONT]);
			layoutSoftkeySize = SPACE_V_SOFTKEY_PADDING + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_V_SOFTKEY_PADDING;
			freeVSpace -= layoutSoftkeySize;
		}
		freeVSpace -= SPACE_V_ABOVE_SOFTKEYS;
		
		if (catButtonEnabled) {
			freeVSpace -= SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING;
			
			if (currentButton == 1) {
				SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
			} else {
				SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
			}
			
			freeVSpace -= (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
			
			// The category button is placed lowest; each button is a text line tall plus top and
			// bottom padding.
			layoutCatButtonY = freeVSpace;
			
			int 
				width = SDKUtils.getStringSize(currentCtg) + SPACE_H_BUTTON_PADDING + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_H_BUTTON_PADDING;

			if (width > buttonWidth) {
				buttonWidth = width;
			}
		}
		
		if (buyButtonEnabled) {
			freeVSpace -= SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING;
			
			if (currentButton == 0) {
				SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
			} else {
				SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
			}

			freeVSpace -= (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
			
			layoutBuyButtonY = freeVSpace;
			
			int 
				width = SDKUtils.getStringSize(strings[STRING_BUY]) + SPACE_H_BUTTON_PADDING + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_H_BUTTON_PADDING;
			
			if (width > buttonWidth) {
				buttonWidth = width;
			}
		}

		// With both buttons the buy button moves up by the gap so the two do not touch.
		if (catButtonEnabled && buyButtonEnabled) {
			freeVSpace -= SPACE_V_BETWEEN_BUTTONS;
			layoutBuyButtonY = freeVSpace;
		}

		freeVSpace -= SPACE_V_ABOVE_BUTTONS;

		
		if (currentImage != null) {
			SDKUtils.setFont(fonts[NORMAL_FONT]);

			tagWrap = SDKUtils.wrapString(currentTag, null, screenWidth - SPACE_H_TEXT, (short)124);

			// Text height is the wrapped line count times the line size, minus the trailing
			// leading.
			freeVSpace -= (tagWrap[0] * SDKUtils.getLineSize()) - SDKUtils.getLeadingSpacing();
			
			layoutTagY = freeVSpace;
			
			freeVSpace -= currentImage.getHeight();

			layoutImageY = freeVSpace;
			layoutArrowY = layoutImageY + (currentImage.getHeight() >> 1);
			
		} else {
			SDKUtils.setFont(fonts[NORMAL_FONT]);
			// Without an image the tag wraps to screenWidth - 7 and the name line takes the
			// image's slot.
			tagWrap = SDKUtils.wrapString(currentTag, null, screenWidth - 7, (short)124);
			
			freeVSpace -= tagWrap[0] * SDKUtils.getLineSize();
			layoutTagY = freeVSpace;

			freeVSpace -= SDKUtils.getLineSize();
			
			layoutImageY = freeVSpace;
			layoutArrowY = layoutImageY + ((SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) >> 1);
		}

		freeVSpace -= SPACE_V_BELOW_HEADER;
		SDKUtils.setFont(fonts[TITLE_FONT]);
		headerSize = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_V_TITLE_PADDING + SPACE_V_BELOW_HEADER;
	
		// The title header is shown only when the space left can hold it.
		if (freeVSpace >= headerSize) {
			drawHeader = true;
			
			freeVSpace -= headerSize;
		} else {
			drawHeader = false;
		}

		//vertically distribute the extra space
		if (freeVSpace > 0) {
			
			final int spaceAboveImage = freeVSpace * 3 / 10;
			final int spaceUnderImage = freeVSpace >> 2;
			final int spaceAboveButtons = freeVSpace >> 2;
			
			
			// Every element above the leftover space moves up by the share not placed above it;
			// the buttons move least, leaving the remaining share under them.
			layoutImageY -= freeVSpace - spaceAboveImage;
			layoutArrowY -= freeVSpace - spaceAboveImage;
			layoutTagY -= freeVSpace - spaceAboveImage - spaceUnderImage;
			layoutBuyButtonY -= freeVSpace - spaceAboveImage - spaceUnderImage - spaceAboveButtons;
			layoutCatButtonY -= freeVSpace - spaceAboveImage - spaceUnderImage - spaceAboveButtons;
		}
	}

	/**
	 * Overridable; paint draws the stored label, and pointerPressed reacts to a softkey area only
	 * while its label is non-null.
	 */
	protected void setLeftSoftkeyText(SDKString text) {
		lskText = text;
	}

	protected void setRightSoftkeyText(SDKString text) {
		rskText = text;
	}

	/**
	 * Hook called just before a store URL is requested.
	 */
	protected void applicationWillExit() {

	}

	protected void platformRequestImpl(String url) {
		SDKUtils.platformRequest(url);
	}

	/**
	 * Reads an application property, with cheat overrides when cheats are compiled in and have
	 * been used: an absent URI cheat hides buy or category URIs, the implementation cheat replaces
	 * MG_Impl, the count cheat keeps the first N products (0 gives an empty list, which disables
	 * the feature), and the order cheat moves the first entry to the end.
	 */
	private String getAppPropertyWrap(String what) {
		String res = null;

		if (SDKConfig.getMoreGamesCheatsEnabled()) {		
			if (cheatsEnabled) {	

				if (what.startsWith(STR_MG_CATURI)) {
					if (cheatsStatus[CHEAT_TYPE_CATURI] == CHEAT_STATE_ABSENT) {
						return null;
					}
				} else if (what.startsWith(STR_MG_BUYURI)) {
					if (cheatsStatus[CHEAT_TYPE_BUYURI] == CHEAT_STATE_ABSENT) {
						return null;
					}
				}

				if (what.equals(STR_MG_IMPL)) {
					switch(cheatsStatus[CHEAT_TYPE_IMPLEMENTATION]) {
						case CHEAT_STATE_OFF:
							return STR_IMPL_OFF;
						case CHEAT_STATE_STATIC:
							return STR_IMPL_STATIC;
						case CHEAT_STATE_WAP:
							return STR_IMPL_WAP;
						case CHEAT_STATE_WAPSTATIC:
							return STR_IMPL_WAP_STATIC;
					}
				}

				if (what.equals(STR_MG_PRODUCTS)) {
					res = SDKMIDlet.getAppProp(what);

					if (res == null) {
						return null;
					}
					
					if (cheatsStatus[CHEAT_TYPE_PRODUCT_COUNT] == 0){
						return "";				
					}

					res = res.trim();

					int 
						pos = -1;

					if (cheatsStatus[CHEAT_TYPE_PRODUCT_COUNT] != CHEAT_STATE_NO_CHEAT) {
						// Finds the Nth comma: for "A,B,C" with N 2 it stops at index 3, giving
						// "A,B"; with fewer entries than N the list stays whole.
						for (int i = 0; i < cheatsStatus[CHEAT_TYPE_PRODUCT_COUNT]; ++i) {
							pos = res.indexOf(SEPARATOR, pos + 1);
							if(pos == -1) {
								break;
							}
						}

						if (pos != -1) {
							res = res.substring(0, pos);
						}
					}

					if (cheatsStatus[CHEAT_TYPE_PRODUCT_ORDER] != CHEAT_STATE_NO_CHEAT) {
						pos = res.indexOf(SEPARATOR, 0);
						if (pos != -1) {
							// Rotation example: "A,B,C" becomes "B,C,A".
							res = res.substring(pos + 1) + SEPARATOR + res.substring(0, pos);
						} else {
							return res;
						}
					}

					return res;

				}
			}
			res =  SDKMIDlet.getAppProp(what);
		} else {
			res =  SDKMIDlet.getAppProp(what);
		}
		return res;
	}

	/**
	 * Appends reporting parameters after '?' for a URL without a query, or after '&' for one with
	 * it: context, language ISO code, then each MG_REPORTING_NAMEn / MG_REPORTING_VALUEn pair for
	 * n from 1 to 9 whose name exists.
	 */
	private String appendReportingParameters(String url) {
		StringBuffer newUrl = new StringBuffer(url);
		String tmp;
		
		if (url.indexOf('?') == -1) {
			//the cgi parameters doesn't exist
			newUrl.append('?');
		} else {
			//the cgi parameters already exist in the url
			newUrl.append('&');
		}
		
		newUrl.append(REPORTING_CONTEXT_NAME);
		newUrl.append('=');
		newUrl.append(currentContext);
		newUrl.append('&');
		newUrl.append(REPORTING_LANGUAGE_NAME);
		newUrl.append('=');
		newUrl.append(SDKUtils._languageISOCodes[SDKUtils.getCurrentLanguage()]);
		
		for (int i = 1; i < 10; i++) {
			tmp = SDKMIDlet.getAppProp(REPORTING_JAD_NAME_PREFIX + i);
			if (tmp != null) {
				newUrl.append('&');
				newUrl.append(tmp);
				newUrl.append('=');
				newUrl.append(SDKMIDlet.getAppProp(REPORTING_JAD_VALUE_PREFIX + i));
			}
		}
		return newUrl.toString();
	}

	/**
	 * Drops per-session references when the user leaves; screenOrder and the product data stay, so
	 * the next reset need not reinitialize.
	 */
	private void cleanUp() {
		staticWrap = null;

		confirmWrap = null;

		tagWrap = null;

		currentURI = null;

		currentContext = null;

		currentImage = null;
		currentOverlay = null;

		currentTag = null;
		currentName = null;
		currentCtg = null;
		
		currentPanelTitle = null;
		
		lskText = null;
		rskText = null;
		
		for (int i = 0; i < currentPanelIcons.length; i++) {
			currentPanelIcons[i] = null;
		}
		for (int i = 0; i < currentPanelTargetNames.length; i++) {
			currentPanelTargetNames[i] = null;
		}
	}

	/**
	 * Draws a left-pointing triangle from vertical lines whose half-height grows from 0 to
	 * SPACE_ARROW_SIZE, then outlines it; the tip moves right by up to 3 pixels with anim.
	 */
	private void drawLeftArrow(SDKGraphics g, int x, int y) {
		int lx = x + (anim >> 1);
		g.setColor(COLOR_HEADER_BG);
		for (int i = 0; i <= SPACE_ARROW_SIZE; i++) {
			g.drawLine(lx + i, y - i, lx + i, y + i);
		}

		g.setColor(COLOR_LIGHTBLUE);
		g.drawLine(lx, y, lx + SPACE_ARROW_SIZE, y - SPACE_ARROW_SIZE);
		g.drawLine(lx, y, lx + SPACE_ARROW_SIZE, y + SPACE_ARROW_SIZE);
		g.drawLine(lx + SPACE_ARROW_SIZE, y - SPACE_ARROW_SIZE, lx + SPACE_ARROW_SIZE, y + SPACE_ARROW_SIZE);
	}

	/**
	 * Mirror image of drawLeftArrow, with the tip moving left as anim changes.
	 */
	private void drawRightArrow(SDKGraphics g, int x, int y) {
		int lx = x - (anim >> 1);

		g.setColor(COLOR_HEADER_BG);
		for (int i = 0; i <= SPACE_ARROW_SIZE; i++) {
			g.drawLine(lx - i, y - i, lx - i, y + i);
		}

		g.setColor(COLOR_LIGHTBLUE);
		g.drawLine(lx, y, lx - SPACE_ARROW_SIZE, y - SPACE_ARROW_SIZE);
		g.drawLine(lx, y, lx - SPACE_ARROW_SIZE, y + SPACE_ARROW_SIZE);
		g.drawLine(lx - SPACE_ARROW_SIZE, y - SPACE_ARROW_SIZE, lx - SPACE_ARROW_SIZE, y + SPACE_ARROW_SIZE);
	}

	/**
	 * Draws a black shadow rectangle, a blue face one pixel smaller and light top and left edges.
	 * When the selected and unselected fonts are the same object, a triangle marker shows the
	 * selection instead. The button is centred by width w.
	 */
	private void draw3DButton(SDKGraphics g, int y, int w, SDKString text, boolean active) {
		boolean drawArrow = false;

		if (active) {
			SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
			if (fonts[SELECTED_BUTTON_FONT] == fonts[UNSELECTED_BUTTON_FONT]) {
				drawArrow = true;
			}
		} else {
			SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
		}

		int 
			h = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING,
			x = (screenWidth - w) >> 1;
		
		g.setColor(COLOR_BLACK);
		g.fillRect(x, y, w, h);
		
		g.setColor(COLOR_BLUE);
		g.fillRect(x, y, w - 1, h - 1);
		
		g.setColor(COLOR_LIGHTBLUE);
		g.drawLine(x + 1, y + 1, x + w - 2, y + 1);
		g.drawLine(x + 1, y + 1, x + 1, y + h - 3);
		
		if (drawArrow) {
			g.setColor(COLOR_BACKGROUND);
			int lx = x + (SPACE_H_BUTTON_DECORATION_SPACING + ((SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) >> 1));
			int ly = y + (h >> 1);
			int hc = ((SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) >> 1) - 1;
			
			for (int i = 0; i <= hc; i++) {
				g.drawLine(lx - i, ly - i, lx - i, ly + i);
			}
		}
		
		SDKUtils.drawString(text, screenWidth >> 1, y + SPACE_V_BUTTON_TOP_PADDING, SDKUtils.TOP | SDKUtils.HCENTER);
	}

	/**
	 * The up arrow's offset runs from 3 to 0 as anim counts down, the down arrow's from 3 to 6, so
	 * the two arrows move in opposite directions.
	 */
	private void drawUpArrow(SDKGraphics g, int x, int y) {
		int ly = y - (anim >> 1);
		g.setColor(COLOR_HEADER_BG);
		g.fillTriangle(x, ly, x - SPACE_ARROW_SIZE, ly + SPACE_ARROW_SIZE, x + SPACE_ARROW_SIZE, ly + SPACE_ARROW_SIZE);
	}
	
	private void drawDownArrow(SDKGraphics g, int x, int y) {
		int ly = y - (ANIM_MAX - (anim >> 1));
		g.setColor(COLOR_HEADER_BG);
		g.fillTriangle(x, ly, x - SPACE_ARROW_SIZE, ly - SPACE_ARROW_SIZE, x + SPACE_ARROW_SIZE, ly - SPACE_ARROW_SIZE);
	}

	
	public final void pointerDragged(int x, int y) {
		
	}

	/**
	 * Turns a touch into the same bits update reads: 4 and 8 for the side arrows, 1 and 2 for the
	 * list arrows, 0x10 for a touched button or list row, and the softkey bits. Arrow hit boxes
	 * are POINTER_MIN_SIZE squares around the arrow positions.
	 */
	public final void pointerPressed(int x, int y) {
		
		if (SDKConfig.getDebugEnabled()) {
			SDKUtils.debugLog("SDKMoreGames16SDKMoreGames::State: " + state + "X: " + x + "&&y: " + y, 1);
		}
		
		switch (state) {
			case STATE_GAME:				
				int 
				lx = 0, ly = 0;
				
				if (currentImage != null) {
					if (screenOrder.length > 1) {
						lx = ((screenWidth  - (currentImage.getWidth())) >> 2);
						ly = layoutArrowY;
						
						if (x > lx - (POINTER_MIN_SIZE >> 1) && x < lx + (POINTER_MIN_SIZE >> 1) && y > ly - (POINTER_MIN_SIZE >> 1) && y < ly + (POINTER_MIN_SIZE >> 1)) {
							keyState |= 4;
						}
						
						lx = screenWidth - ((screenWidth  - (currentImage.getWidth())) >> 2);
						ly = layoutArrowY;
						
						if (x > lx - (POINTER_MIN_SIZE >> 1) && x < lx + (POINTER_MIN_SIZE >> 1) && y > ly - (POINTER_MIN_SIZE >> 1) && y < ly + (POINTER_MIN_SIZE >> 1)) {
							keyState |= 8;
						}
					}
				} else {
					if (screenOrder.length > 1) {
						//check side arrows
						lx = 1;
						ly = layoutArrowY;
						
						// Without an image the arrows sit at the edges, so each hit box reaches
						// POINTER_MIN_SIZE inward from its edge.
						if (x > lx && x < lx + (POINTER_MIN_SIZE) && y > ly - (POINTER_MIN_SIZE >> 1) && y < ly + (POINTER_MIN_SIZE >> 1)) {
							keyState |= 4;
						}
						
						lx = screenWidth - 1;
						ly = layoutArrowY;
						
						if (x > lx - POINTER_MIN_SIZE && x < lx && y > ly - (POINTER_MIN_SIZE >> 1) && y < ly + (POINTER_MIN_SIZE >> 1)) {
							keyState |= 8;
						}
					}
				}
				
				if (buyButtonEnabled) {
					int
						height = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING,
						offset = (screenWidth - buttonWidth) >> 1;
					
					// Touching a button selects it and activates it in the same update.
					if (x > offset && x < offset + buttonWidth && y > layoutBuyButtonY && y < layoutBuyButtonY + height) {
						currentButton = 0;
						keyState |= 0x10;
					}
				}

				if (catButtonEnabled) {
					int
						height = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING,
						offset = (screenWidth - buttonWidth) >> 1;
					
					if (x > offset && x < offset + buttonWidth && y > layoutCatButtonY && y < layoutCatButtonY + height) {
						currentButton = 1;
						keyState |= 0x10;
					}
				}
				break;
			case STATE_PANEL:
				//arrows 
				int lx1 = 0, ly1 = 0;
				
				
				if (screenOrder.length > 1) {
					lx1 = ((layoutHorizontalOffset - SPACE_ARROW_SIZE)) >> 1;
					ly1 = screenHeight >> 1;
					
					if (x > lx1 - (POINTER_MIN_SIZE >> 1) && x < lx1 + (POINTER_MIN_SIZE >> 1) && y > ly1 - (POINTER_MIN_SIZE >> 1) && y < ly1 + (POINTER_MIN_SIZE >> 1)) {
						keyState |= 4;
					}
					
					lx1 = screenWidth - (((layoutHorizontalOffset - SPACE_ARROW_SIZE)) >> 1);
					ly1 = screenHeight >> 1;
					
					
					if (x > lx1 - (POINTER_MIN_SIZE >> 1) && x < lx1 + (POINTER_MIN_SIZE >> 1) && y > ly1 - (POINTER_MIN_SIZE >> 1) && y < ly1 + (POINTER_MIN_SIZE >> 1)) {
						keyState |= 8;
					}
				}

				if (currentPanelScrollingIndex > 0) {
					//not at top of list
					lx1 = screenWidth >> 1;
					ly1 = layoutTopArrowTipY;
					if (x > lx1 - (POINTER_MIN_SIZE >> 1) && x < lx1 + (POINTER_MIN_SIZE >> 1) && y > ly1 - (POINTER_MIN_SIZE >> 1) && y < ly1 + (POINTER_MIN_SIZE >> 1)) {
						keyState |= 1;
					}
				}
				
				if (currentPanelScrollingIndex + actualItemCount < currentPanelTargetCount) {
					//not at bottom of list
					lx1 = screenWidth >> 1;
					ly1 = layoutBottomArrowTipY;
					
					if (x > lx1 - (POINTER_MIN_SIZE >> 1) && x < lx1 + (POINTER_MIN_SIZE >> 1) && y > ly1 - (POINTER_MIN_SIZE >> 1) && y < ly1 + (POINTER_MIN_SIZE >> 1)) {
						keyState |= 2;
					}
				}

				// The row is the distance below the list start divided by row height: start 50,
				// height 18 and a tap at y 95 select window row 2.
				if (x > layoutHorizontalOffset && x < screenWidth - layoutHorizontalOffset && y > layoutListStartY && y < layoutListStartY + (actualItemCount * layoutPanelItemSize)) { 
					y -= layoutListStartY;
					
					currentSelectedPanelIndex = currentPanelScrollingIndex + (y / layoutPanelItemSize);
					keyState |= 0x10;
				}

				//softkeys
				
				setPanelScreenSoftKeys();
				break;
			case STATE_CONFIRM:
			case STATE_STATIC:
			default:
				break;
				
		}
		
		// Softkey areas are the left and right thirds of the bottom band of layoutSoftkeySize
		// pixels; translateCode maps them to the bits update expects when softkeys are reversed.
		if (drawSoftKeys) {
			int 
				skH = (screenHeight * 2) / 3,
				skT = 0;
			
			int skH2, tfButton, yyy;
			
			if (catButtonEnabled || state == STATE_PANEL) {
				tfButton = layoutCatButtonY;
			} else if (buyButtonEnabled || state == STATE_PANEL) {
				tfButton = layoutBuyButtonY;
			} else {
				tfButton = 0;
			}

			skH2 = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + SPACE_V_BUTTON_TOP_PADDING + SPACE_V_BUTTON_BOTTOM_PADDING;
			
			
			yyy = tfButton + skH2;
			skT = yyy < skH ? skH : yyy;
			
			
			if (lskText != null) {
				if (x < (screenWidth * 1) / 3 && y > screenHeight - layoutSoftkeySize) {
					keyState |= translateCode(0x20);
				}
			}
			
			if (rskText != null) {
				if (x > (screenWidth * 2) / 3 && y > screenHeight - layoutSoftkeySize) {
					keyState |= translateCode(0x40);
				}
			}
		}
	}

	public final void pointerReleased(int x, int y) {

	}
}
