package com.ea.game;

/**
 * Constants for drawing the stadium scenery, crowd, HUD, commentary text and fades. Values are
 * pixel coordinates, frame numbers and array indexes, so each must match the sprite or table it
 * indexes.
 */
public class GameRender 
{
	//=======================================================
	// CONSTANTS
	//=======================================================
	
	private static final int CORNER_FLAGS_NUM_FLAGS = 4;
	
	// the size of a single confetti particle
	
	private static final int CONFETTI_SIZE 		= 	4;
	
	// the number of confetti specks
	
	private static final int CONFETTI_MAX 		= 	9*4;
	
	// the number of frames between confetti speck changes
	
	private static final int CONFETTI_DECREASE 	= 	40;
	
	// the distance we should reduce the confetti count by - 3/4ths
	
	private static final int CONFETTI_REDUCECOUNT		=	75;
	
	// the frame number within a sprite for each confetti graph
	
	private static final int CONFETTI_FRAME	 	= 	3;
	
	// the size of the rectangle when we're drawing to the back buffer
	
	private static final int CONFETTI_RECTSIZE	=	(CONFETTI_SIZE - 1);
	
	// the colour we'll be drawing the confetti in
	
	private static final int CONFETTI_COLOUR 	= 	2;
	
	// confetti indexes
	
	private static final int CONFETTI_XPOS		=	0;
	/**
	 * Two values per speck, x then y.
	 */
	private static final int CONFETTI_YPOS		=	1;
	
	// the number of pixels we should adjust the position of flash animations
	// by when the sprite was loaded
	
	private static final int FLASHES_X_OFFSET			=	-3;
	/**
	 * Applied to both axes, moving each flash 3 pixels up and left.
	 */
	private static final int FLASHES_Y_OFFSET			=	-3;
	
	// the x coord we should use to calculate the where to draw an x-mirrored flash
	
	private static final int FLASHES_MIRROR_X_POINT		=	1188;
	
	/*** GRASS TRACK ***/
	
	// the y coord of the bottom grass track and the step between side posts
	
	private static final int GRASS_TRACK_BOTTOM_Y_COORD		= 	646;
	/**
	 * Each side post steps 36 down and 20 across from the previous one.
	 */
	private static final int GRASS_TRACK_SIDE_Y_INCREMENT	= 	36;
	private static final int GRASS_TRACK_SIDE_X_INCREMENT	=	20;
	
	// the left/right coord of the first post on the left/right side
	
	private static final int GRASS_TRACK_SIDE_START_COORD_LEFT_X	=	394;
	private static final int GRASS_TRACK_SIDE_START_COORD_RIGHT_X	=	1907;
	
	// the y coord of the first post on the left/right side
	
	private static final int GRASS_TRACK_SIDE_START_COORD_Y			=	-2;
	
	/*** FENCES ***/
	
	private static final int FENCE_SIDE_Y_INCREMENT          = 32;
	/**
	 * Side fence posts step 32 in y and 20 in x, and top fence posts step 48 in x.
	 */
	private static final int FENCE_SIDE_X_INCREMENT          = 20;
	private static final int FENCE_TOP_X_INCREMENT           = 48;
	
	private static final int FENCE_SIDE_START_COORD_LEFT_X   = 332;
	private static final int FENCE_SIDE_START_COORD_RIGHT_X  = 1995;
	private static final int FENCE_SIDE_START_COORD_Y        = -62;
	                                                         
	/**
	 * The top fence sits above the origin, so its y is negative.
	 */
	private static final int FENCE_TOP_Y_COORD               = -111;
	                                                         
	/**
	 * The top fence has separate left and right centres, 335 pixels apart.
	 */
	private static final int FENCE_TOP_X_LEFT_CENTRE         = 989;
	private static final int FENCE_TOP_X_RIGHT_CENTRE        = 1324;
	
	// The goal size
	
	private static final int GOALS_NUM_ELEMENTS	=	4;
	
	// the goals coords
	
	private static final int GOAL_ANIMATED_NETS_Y			=	180;
	
	private static final int GOAL_ANIMATED_NETS_LEFT_X		=	(331);
	private static final int GOAL_ANIMATED_NETS_RIGHT_X		=	2012;
	
	// the frame numbers in the animated goals sprite
	
	private static final int GOAL_ANIMATED_NETS_FRAME_RECOIL			=	(0);
	/**
	 * Frames 0 to 3 must stay within GOAL_ANIMATED_NETS_NUM_FRAMES.
	 */
	private static final int GOAL_ANIMATED_NETS_FRAME_IDLE				=	(1);
	private static final int GOAL_ANIMATED_NETS_FRAME_SMALL_BULGE		=	(2);
	private static final int GOAL_ANIMATED_NETS_FRAME_LARGE_BULGE		=	(3);
	
	// the sequence we should display the goal frames in
	
	private static int GOAL_ANIMATED_NETS_FRAME_SEQUENCE[]	=	null;
	/**
	 * Seven entries drawn from the four net frames 0 to 3, so some frames repeat within one cycle.
	 */
	private static final int GOAL_ANIMATED_NETS_FRAME_SEQUENCE_LENGTH	=	7;
	
	// the number of frames between updates of the net sprite
	
	private static final int GOAL_ANIMATED_NETS_UPDATE_EVERY_N_FRAMES	=	2;
	
	// the number of goal animation frames
	
	private static final int GOAL_ANIMATED_NETS_NUM_FRAMES				=	4;
	
	/** CONES **/
	
	private static final int CONES_NUM_CONES			=	52;
	/**
	 * Cones, flashes and crowd flags each use their own mirror x (1192, 1188, 1190). These are not
	 * interchangeable.
	 */
	private static final int CONES_X_FLIP_OFFSET		=	1192;
	
	/** FLASHES **/
	
	private static final int FLASHES_NUM_FRAMES			=	(3);
	/**
	 * Size of the largest of the three flash frames.
	 */
	private static final int FLASHES_LARGEST_FRAME_SIZE	=	(8);
	
	private static final int FLASHES_NUM_FLASHES		=	31;
	/**
	 * Four entries per flash, so 31 << 2 = 124 values.
	 */
	private static final int FLASHES_NUM_COORDS			=	FLASHES_NUM_FLASHES<<2;
	
	/*** CROWD FLAGS ***/
	
	// the number of flags a team can have in a frame
	
	private static final int CROWD_FLAGS_NUM_FLAGS	=	32;
	
	// the number of palette entries for the flags
	
	private static final int CROWD_FLAGS_NUM_PALETTE_ENTRIES	=	9;
	
	/**
	 * Mirrored frames have their own numbers, so a frame number alone decides whether a flag is
	 * drawn flipped.
	 */
	private static final int CROWD_FLAGS_NUM_FRAMES	=	8;	// note that this includes mirrored frames
	
	// the location of the flags (we have offsets which either side of a fence and at each corner (to cope
	// withthe top fence meeting the side fences)
	
	public static final int  CROWD_FLAGS_LOCATION_TOP		=	0;
	/**
	 * Location codes 0 to 2 select which set of flag offsets applies.
	 */
	public static final int  CROWD_FLAGS_LOCATION_SIDE		=	1;
	public static final int	 CROWD_FLAGS_LOCATION_CORNER	=	2;
	
	// the number of x-y offsets for each of the flag locations
	
	private static final int CROWD_FLAGS_NUM_OFFSETS	=	5;
	
	// offsets from the base x-y coords of the sprite
	
	private static final int CROWD_FLAGS_X_OFFSET	=	-35;
	private static final int CROWD_FLAGS_Y_OFFSET	=	-34;
	
	// information about the screen (only for the frame indexer)
	
	private static final int CROWD_FLAGS_MIRROR_X_POINT	=	1190;
	/**
	 * Lies right of the crowd flag mirror point of 1190.
	 */
	private static final int CROWD_FLAGS_AWAY_FANS_X	=	1500;
	
	// indexes into the frames array for the drawSprite function
	
	private static final int CROWD_FLAGS_OFFSET_X	=	0;
	/**
	 * Indexes 0 to 4, so every entry in the frames array holds at least five values.
	 */
	private static final int CROWD_FLAGS_OFFSET_Y	=	1;
	private static final int CROWD_FLAGS_OFFSET_SIDE	=	2;
	private static final int CROWD_FLAGS_OFFSET_FRAME	=	3;
	private static final int CROWD_FLAGS_OFFSET_TEAM	=	4;
	
	/*** CROWD BANNERS ***/
	
	// crowd banners
	
	private static final int CROWD_BANNERS_NUM_PALETTE_ENTRIES		=	9;
	
	// the palette used for home and away banners
	
	private static final int CROWD_BANNERS_PALETTE_HOME	=	0;
	/**
	 * Palette 0 is for home banners and 1 for away banners.
	 */
	private static final int CROWD_BANNERS_PALETTE_AWAY	=	1;
	
	// banners are arranged only along the top and the sides
	
	private static final int CROWD_BANNERS_TYPE_TOP	=	0;
	/**
	 * Only two banner types exist, top and side.
	 */
	private static final int CROWD_BANNERS_TYPE_SIDE	=	1;
	
	// the number of frames per banner sprite
	
	private static final int CROWD_BANNERS_NUM_FRAMES	=	2+1;
	
	// the size of the elements in the sideBanner/topBanner array
	
	private static final int CROWD_BANNERS_NUM_ELEMENTS	=	5+1;
	
	// top image coordinates
	
	private static final int CROWD_BANNERS_TOP_BOTTOM_WALL_Y			=	176;
	
	private static final int CROWD_BANNERS_TOP_BOTTOM_WALL_X_LEFT		=	506;
	private static final int CROWD_BANNERS_TOP_BOTTOM_WALL_X_RIGHT		=	1270;
	
	/**
	 * 8 banners at 80 pixels apart span 640 pixels, wider than the 626-pixel wall width.
	 */
	private static final int CROWD_BANNERS_TOP_BOTTOM_WALL_X_SPACING	=	80;
	
	// the index of each field from each element in the sideBanner
	// array
	
	private static final int CROWD_BANNERS_INDEX_PALETTE	=	0;
	/**
	 * Field positions 0 to 5 within one banner entry, which is why CROWD_BANNERS_NUM_ELEMENTS is 5
	 * + 1 = 6. Adding a field means raising that size too.
	 */
	private static final int CROWD_BANNERS_INDEX_TYPE		=	1;
	private static final int CROWD_BANNERS_INDEX_FRAME		=	2;
	private static final int CROWD_BANNERS_INDEX_MIRROR		=	3;
	private static final int CROWD_BANNERS_INDEX_X			=	4;
	private static final int CROWD_BANNERS_INDEX_Y			=	5;
	
	// top and side wall banner coordinates
	
	private static final int CROWD_BANNERS_TOP_TOP_WALL_X_LEFT			=	648; // the base x
	/**
	 * Right-hand banners are placed by mirroring around this x, not by adding the spacing.
	 */
	private static final int CROWD_BANNERS_TOP_TOP_WALL_X_RIGHT		=	1304; // the x mirror point 1304
	private static final int CROWD_BANNERS_TOP_TOP_WALL_Y  				=	48;
	private static final int CROWD_BANNERS_TOP_TOP_WALL_X_SPACING		=	192;
		
	/**
	 * The y shrinks by 9 for each banner further along the side wall.
	 */
	private static final int CROWD_BANNERS_SIDE_WALL_Y_GRADIENT			=	9;	///< the decrement in y value for every side banner drawn
	private static final int CROWD_BANNERS_SIDE_WALL_WIDTH				=	366;
	private static final int CROWD_BANNERS_SIDE_WALL_WIDTH_UNITS		=	73;
	/**
	 * 73 units of 5 pixels give 365, one short of the 366-pixel wall width.
	 */
	private static final int CROWD_BANNERS_SIDE_WALL_X_GRADIENT			=	5;
	private static final int CROWD_BANNERS_SIDE_TOP_WALL_X_LEFT			=	298; // the base x
	private static final int CROWD_BANNERS_SIDE_TOP_WALL_X_RIGHT		=	2070; // the x mirror point
	private static final int CROWD_BANNERS_SIDE_TOP_WALL_Y			=	168;
	private static final int CROWD_BANNERS_SIDE_BOTTOM_WALL_X_LEFT	=	367;
	private static final int CROWD_BANNERS_SIDE_BOTTOM_WALL_X_RIGHT	=	2001;
	private static final int CROWD_BANNERS_SIDE_BOTTOM_WALL_Y			=	255;
	
	// the number of banners we have drawn on the top walls and on the side walls
	
	private static final int CROWD_BANNERS_NUM_TOP_TOP_WALL			=	3;
	private static final int CROWD_BANNERS_TOP_BOTTOM_WALL_WIDTH		=	626;
	private static final int CROWD_BANNERS_NUM_TOP_BOTTOM_WALL		=	8;
	
	private static final int CROWD_BANNERS_NUM_SIDE_WALL				=	12;
	private static final int CROWD_BANNERS_SIDE_UNIT_SPACING	        =	6;
	private static final int CROWD_BANNERS_SIDE_RANDOM_UNITS			=	2;
	
	/**
	 * Matches 2 * 3 + 2 * 8 + 4 * 12 from the per-wall banner counts below, so review it whenever
	 * those counts change.
	 */
	private static final int CROWD_BANNERS_TOTAL_NUM_BANNERS			=	70;
	
	// the difference between the range of the x values we could use for the top wall banners and the minimum width
	// of the sprite plotted on screen
	
	private static final int CROWD_BANNERS_TOP_BOTTOM_WALL_RANDOM_WIDTH	=	16;
	
	// the width of the graphic in pixels
	
	private static final int CROWD_BANNERS_TOP_IMAGE_WIDTH	=	33; // 0x21
	
	/** CROWD SHADOWS **/
	
	// the number of shadows
	
	private static final int CROWD_SHADOW_OVERLAY_TOP_NUM_SHADOWS	=	4;
	
	// the size of the overlay for the back wall
	
	private static final int CROWD_SHADOW_OVERLAY_TOP_HEIGHT	=	64;
	private static final int CROWD_SHADOW_OVERLAY_TOP_WIDTH	=	32;
	
	// the number of shorts which comprise an element
	
	private static final int CROWD_SHADOW_OVERLAY_TOP_NUM_ELEMENTS	=	4;
	
	// indexes into the shadow array
	
	private static final int CROWD_SHADOW_OVERLAY_TOP_X_INDEX			=	0;
	/**
	 * Indexes 0 to 3 fill the four values of one shadow element. A fifth index also needs
	 * CROWD_SHADOW_OVERLAY_TOP_NUM_ELEMENTS raised.
	 */
	private static final int CROWD_SHADOW_OVERLAY_TOP_Y_INDEX			=	1;
	private static final int CROWD_SHADOW_OVERLAY_TOP_WIDTH_INDEX		=	2;
	private static final int CROWD_SHADOW_OVERLAY_TOP_RUNNING_TRACK_INDEX	=	3;
	
	// the alpha level to blend everything with
	
	private static final int CROWD_SHADOW_OVERLAY_PLAIN_ALPHA_LEVEL	=	64;
	
	// the value of the max alpha we should transform to
	
	private static final int CROWD_SHADOW_OVERLAY_MAX_ALPHA			=	255;
	
	// the width of the edge of the pitch that we should blend
	
	private static final int CROWD_SHADOW_OVERLAY_PITCH_EDGE_WIDTH	=	48;
	
	// the offset from the back wall to the edge of the pitch
	
	private static final int CROWD_SHADOW_OVERLAY_PITCH_EDGE_Y_OFFSET	=	78;
	
	// the height of the pitch edge in pixels
	
	private static final int CROWD_SHADOW_OVERLAY_PITCH_EDGE_HEIGHT	=	11;
	
	
	/** RGB FADING **/
	
	// fade directions
	
	public static final boolean FADE_IN		=	true;
	/**
	 * Fade direction is a boolean. Passing FADE_IN or FADE_OUT keeps calls readable.
	 */
	public static final boolean FADE_OUT	=	false;
	
	// the number of increments in the fade palette array
	
	private static final int FADE_INCREMENTS	=	16;
	
	/**
	 * Dimensions of the area used for RGB fading, 64 by 64 pixels.
	 */
	private static final int FADE_RGB_WIDTH 	=	64;
	private static final int FADE_RGB_HEIGHT	=	64;
	
	/** GOAL COLOURING **/
	
	private static final int GOAL_SHADOW_X_LEFT		=	263;
	private static final int GOAL_SHADOW_X_RIGHT	=	1970;
	private static final int GOAL_SHADOW_Y 			=	223;
	
	// the size of the shooting/match indicator
	
	public static final int HUD_MICROGAME_PIXEL_WIDTH	=	60;
	public static final int HUD_MICROGAME_PIXEL_HEIGHT	=	12;
	/**
	 * The full indicator width minus an endpiece at each end: 60 - 2 * 4 = 52.
	 */
	public static final int HUD_MICROGAME_FILL_WIDTH = 52;
	
	// each of the elements comprising the shooting micro-game indicator
	
	private static final int HUD_MICROGAME_GREEN_COLOUR			=	(0x9DFC00);
	/**
	 * Plain 0xRRGGBB values with no alpha byte.
	 */
	private static final int HUD_MICROGAME_GREEN_SHADE1			=	(0x315000);
	private static final int HUD_MICROGAME_GREEN_SHADE2			=	(0x6AB100);
	private static final int HUD_MICROGAME_GREEN_SHADE3			=	(0x84D100);
	
	private static final int HUD_MICROGAME_ORANGE_COLOUR		=	(0xFFAD01);
	private static final int HUD_MICROGAME_ORANGE_SHADE1		=	(0x792800);
	private static final int HUD_MICROGAME_ORANGE_SHADE2		=	(0xCF6A00);
	private static final int HUD_MICROGAME_ORANGE_SHADE3		=	(0xF58F00);
	
	/**
	 * Frame numbers within the micro-game indicator sprite, not pixel values. Frames 0 to 5 are
	 * all taken, so a new piece needs frame 6 or above.
	 */
	private static final int HUD_MICROGAME_RIGHT_ENDPIECE	=	(3);
	private static final int HUD_MICROGAME_LEFT_ENDPIECE	=	(0);
	private static final int HUD_MICROGAME_ENDPIECE_WIDTH	=	(4);
	
	private static final int HUD_MICROGAME_BACKGROUND_FILL		=	(1);
	private static final int HUD_MICROGAME_GREEN_ZONE_FILL	=	(2);
	private static final int HUD_MICROGAME_MARKER			=	(4);
	public static final int HUD_MICROGAME_MARKER_WIDTH	=	(3);
	private static final int HUD_MICROGAME_ORANGE_ZONE_FILL	=	(5);
	/**
	 * Equal to the endpiece width, so tiles and endpieces step by the same 4 pixels.
	 */
	private static final int HUD_MICROGAME_TILE_WIDTH		=	(4); //< the amount we should 'increase' a tile by
	
	// the amount we should decrease the arrow up/down by compared to the y pos of the meter
	
	private static final int HUD_MICROGAME_ARROW_OFFSET	=(-67);
	
	// the position of the pause indicator
	
	private static final int HUD_PAUSE_X	=	10;
	private static final int HUD_PAUSE_Y	=	45;
	
	// the amount we should 'decrease' the compasition specific penalties elements by
	
	private static final int HUD_PENALTIES_YOFFSET		=	26;
	private static final int HUD_PENALTIES_BOX_SIZE		=	8;
	
	// the x offsets of the team A score, team b score and the boxes
	
	private static final int HUD_PENALTIES_XOFFSET_TEAMA	=	14;
	/**
	 * X offsets measured from the left edge of the penalties panel.
	 */
	private static final int HUD_PENALTIES_XOFFSET_SCORES	=	87;
	private static final int HUD_PENALTIES_XOFFSET_TEAMB	=	126;
	
	// indexes into the penalties HUD array
	
	private static final int HUD_PENALTIES_FRAME_BLANK	=	0;
	/**
	 * Frame 0 is a blank penalty box, 1 a cross and 2 a tick.
	 */
	private static final int HUD_PENALTIES_FRAME_CROSS	=	1;
	private static final int HUD_PENALTIES_FRAME_TICK	=	2;
	
	/**
	 * These colour codes skip 6, so they are not a contiguous range.
	 */
	private static final int HUD_POINTER_COLOUR_RED			=	2;
	private static final int HUD_POINTER_COLOUR_BLUE			=	3;
	private static final int HUD_POINTER_COLOUR_BLACK			=	4;
	private static final int HUD_POINTER_COLOUR_BEAPRO_WHITE	=	5;
	private static final int HUD_POINTER_COLOUR_GREY			=	7;
	
	/*** COMMENTARY ***/
	
	public static final int	COMMENTARY_TYPE_PREMATCH				= 0;
	/**
	 * Commentary types are unique values from 0 to 29, so a new type takes 30.
	 */
	public static final int	COMMENTARY_TYPE_END_FIRST_HALF			= 1;
	public static final int COMMENTARY_TYPE_START_SECOND_HALF		= 2;
	public static final int	COMMENTARY_TYPE_FULL_TIME				= 3;
	public static final int	COMMENTARY_TYPE_EXTRA_TIME				= 4;
	public static final int	COMMENTARY_TYPE_INJURY					= 5;
	public static final int	COMMENTARY_TYPE_PENALTY_START			= 6;
	public static final int	COMMENTARY_TYPE_PENALTY_SHOOTOUT_START	= 7;
	public static final int	COMMENTARY_TYPE_PENALTY_SHOOTOUT_FINISHED = 8;
	public static final int	COMMENTARY_TYPE_FORMATION_SHOW			= 9;
	public static final int COMMENTARY_TYPE_GOAL_SCORED				= 10;
	public static final int COMMENTARY_TYPE_GOAL_CONCEDED			= 11;
	public static final int COMMENTARY_TYPE_GOAL_SCORED_TIMEBASED	= 12;
	public static final int COMMENTARY_TYPE_GOAL_CONCEDED_TIMEBASED	= 13;
	public static final int COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED	= 14;
	public static final int COMMENTARY_TYPE_GOAL_CONCEDED_EVENTBASED	= 15;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_HATTRICK	= 16;
	public static final int COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_OWNGOAL	= 17;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_LOB = 18;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_TOPCORNER = 19;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_LOWSHOT = 20;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_VOLLEY = 21;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_SETPIECE = 22;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_HEADER = 23;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_TAPPED = 24;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_2GOALS = 25;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_DISTANCE = 26;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_PENALTY = 27;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_SPECTACULAR = 28;
	public static final int	COMMENTARY_TYPE_GOAL_SCORED_EVENTBASED_DEFLECTED =	29;
	
	// the maximum value of the commentary timer
	
	private static final int COMMENTARY_TIMER_MAX								= 120;
	
	// range for number of each commentary text that we can use
	
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_GENERAL 		= 4;
	/**
	 * How many variants of each comment exist. A chosen variant must fall below its range.
	 */
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_HEADER 		= 4;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_TAPPEDSHOT 	= 3;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_VOLLEY 		= 4;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_TOPCORNER	= 3;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_LOBSHOT 		= 3;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_LOWSHOT 		= 2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_SETPIECE 	= 3;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_DEFLECTION 	= 1;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_PENALTY	 	= 5;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_DISTANCE 	= 6;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_HATTRICK 	= 3;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_2NDGOAL	 	= 2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_OWNGOAL	 	= 5;	
	private static final int COMMENTARY_TEXT_RANGE_GOAL_EVENTBASED_OVERHEAD_DIVINGHEADER 	= 4;	
	private static final int COMMENTARY_TEXT_RANGE_CUP_PREMATCH_SEMIS		= 1;
	private static final int COMMENTARY_TEXT_RANGE_CUP_PREMATCH_FINAL		= 2;
	private static final int COMMENTARY_TEXT_RANGE_CUP_PREMATCH_GENERAL		= 6;
	private static final int COMMENTARY_TEXT_RANGE_CUP_POSTMATCH_PROGRESS	= 3;
	private static final int COMMENTARY_TEXT_RANGE_CUP_POSTMATCH_TOFINAL	= 2;
	private static final int COMMENTARY_TEXT_RANGE_CUP_POSTMATCH_LOSTFINAL	= 3;
	private static final int COMMENTARY_TEXT_RANGE_CUP_POSTMATCH_WONCUP		= 4;
	private static final int COMMENTARY_TEXT_RANGE_CUP_POSTMATCH_DEFEAT		= 3;
	
	/**
	 * Variant counts for goal comments based on the score after the goal.
	 */
	private static final int COMMENTARY_TEXT_RANGE_GOAL_SCORED_DRAWING		=	4;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_SCORED_ONE_AHEAD	=	2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_SCORED_TWO_AHEAD	=	1;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_SCORED_MORE_THAN_TWO_AHEAD	=	2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_SCORED_ONE_BEHIND	=	1;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_SCORED_TWO_BEHIND	=	2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_SCORED_MORE_THAN_TWO_BEHIND	=	2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_CONCEDED_ONE_AHEAD	=	2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_CONCEDED_DRAWING	=	2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_CONCEDED_ONE_BEHIND	=	1;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_CONCEDED_TWO_BEHIND	=	1;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_CONCEDED_TWO_AHEAD	=	1;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_CONCEDED_MORE_THAN_TWO_AHEAD	=	1;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_CONCEDED_MORE_THAN_TWO_BEHIND	=	1;
	
	// the stats for timer comments
	
	private static final int COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_SCORED_EARLY = 1;
	/**
	 * Variant counts for goals in the early or late minutes.
	 */
	private static final int COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_CONCEDED_EARLY = 2;
	
	private static final int COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_CONCEDED_LATE = 1;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_SCORED_LATE_LOSING = 2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_SCORED_LATE_WINNING = 2;
	private static final int COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_SCORED_LATE_DRAWING = 2;
	
	// the indexes into the goals comments
	
	private static final int COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_SCORED_EARLY = 0;
	/**
	 * Starts right after the single early-scored comment at index 0.
	 */
	private static final int COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_CONCEDED_EARLY = COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_SCORED_EARLY;
	
	/**
	 * Each time-based block starts where the previous one ends: early scored 0, early conceded 1,
	 * late winning 3, late losing 5, late drawing 7. Changing any range shifts every block after
	 * it.
	 */
	private static final int COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_SCORED_LATE_WINNING = COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_CONCEDED_EARLY + COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_CONCEDED_EARLY;
	private static final int COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_SCORED_LATE_LOSING = COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_SCORED_LATE_WINNING + COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_SCORED_LATE_WINNING;
	private static final int COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_SCORED_LATE_DRAWING = COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_SCORED_LATE_LOSING + COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_SCORED_LATE_LOSING;
	/**
	 * 7 + 2 = 9, and its range of 1 makes 10 the first index after the time-based comments.
	 */
	private static final int COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_CONCEDED_LATE = COMMENTARY_TEXT_INDEX_GOAL_TIMEBASED_SCORED_LATE_DRAWING + COMMENTARY_TEXT_RANGE_GOAL_TIMEBASED_SCORED_LATE_DRAWING;
	/**
	 * Fixed numbers, not derived from the ranges above, so they do not move when those ranges
	 * change.
	 */
	private static final int COMMENTARY_TEXT_INDEX_GOAL_SCORED_TWO_BEHIND = 12;
	private static final int COMMENTARY_TEXT_INDEX_GOAL_SCORED_TWO_AHEAD = 15;
	
	// range for timebased events
	
	public static final int COMMENTARY_TIMEBASED_EARLY_MAX_MINS = 10;
	/**
	 * Goals up to the 10th minute count as early, from the 80th as late, and in between neither.
	 */
	public static final int COMMENTARY_TIMEBASED_LATE_MIN_MINS = 80;
	
	/**
	 * One distinct bit each, so flags combine with OR: G_HCENTER | G_TOP = 17. A new flag needs
	 * the next free bit, 1 << 6.
	 */
	private static final int G_HCENTER  = (1 << 0);
	private static final int G_VCENTER  = (1 << 1);
	private static final int G_LEFT     = (1 << 2);
	private static final int G_RIGHT        = (1 << 3);
	private static final int G_TOP      = (1 << 4);
	private static final int G_BOTTOM       = (1 << 5);
	
	/**
	 * Group codes 0 to 2 tell common, outfield and goalkeeper data apart.
	 */
	public static final int GROUP_COMMON     = 0;
	public static final int GROUP_OUTFIELD   = 1;
	public static final int GROUP_GOALIE     = 2;
	
	/**
	 * Three distinct fade states. Opaque and transparent are the two resting ends of a fade.
	 */
	public static final int FADE_STATE_FADING		= 0;
	public static final int FADE_STATE_OPAQUE	  	= 1;
	public static final int FADE_STATE_TRANSPARENT 	= 2;
	
	/**
	 * Keeps only the low 16 bits of a value.
	 */
	private static final int DATA_MASK	= 0xFFFF;
	
	/**
	 * Package-private, so other classes in com.ea.game can read it.
	 */
	static final int DISTANCE_BETWEEN_DOTS					= 640;
}
