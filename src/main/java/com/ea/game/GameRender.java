package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKInputStream;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;
import java.lang.reflect.Array;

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
	
	// Net wobble frames: first half for the front nets, second half (from index 7) for the back nets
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

// ......................................................
//   PLAYERS!
// ......................................................

    public static final int NUM_GROUPS = 3;

// ......................................................
//   Layers !
// ......................................................
    public static final int NUM_LAYERS = 5;
    public static final int PALLETE_OFF = 33;
    public static final int PALLETE_DATA_OFF = 41;
    private static final int NUM_HAIR_COLOURS = 4;
    public static final int NUM_BOOT_COLOURS = 4;
    public static final int NUM_COLOUR_GROUPS = 9;


// ......................................................
//    Pitch lines
// ......................................................
    private static final int PITCH_LINES_BITMAPPED_INDEX_SPRITE = 0x00;
    /**
     * Field offsets within one pitch line draw record, which is PITCH_LINES_BITMAPPED_NUM_ELEMENTS
     * ints long. Field f of record i sits at i * 8 + f, so 48 draws take 384 ints. A new field
     * must also raise NUM_ELEMENTS.
     */
    private static final int PITCH_LINES_BITMAPPED_INDEX_FRAME = 0x01;
    private static final int PITCH_LINES_BITMAPPED_INDEX_X = 0x02;
    private static final int PITCH_LINES_BITMAPPED_INDEX_Y = 0x03;
    private static final int PITCH_LINES_BITMAPPED_INDEX_WIDTH = 0x04;
    private static final int PITCH_LINES_BITMAPPED_INDEX_HEIGHT = 0x05;
    private static final int PITCH_LINES_BITMAPPED_INDEX_DX = 0x06;
    private static final int PITCH_LINES_BITMAPPED_INDEX_DY = 0x07;
    private static final int PITCH_LINES_BITMAPPED_NUM_ELEMENTS = 0x08;

    /**
     * One past the last sprite id below (0x11), so it counts sprites 0x00 to 0x11. A new sprite id
     * needs this raised to match.
     */
    private static final int PITCH_LINES_BITMAPPED_NUM_SPRITES = 0x12;
    private static final int PITCH_LINES_BITMAPPED_NUM_DRAWS = 0x30;

    public static final int PITCH_LINES_BITMAPPED_SPRITE_GOAL = 0x00;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_6_YARD = 0x01;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_18_YARD = 0x02;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_HORIZONTAL = 0x03;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_VERTICAL = 0x04;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_TOP_CORNER = 0x05;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_BOTTOM_CORNER = 0x06;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_PENALTY_ARC = 0x07;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_CENTRE_CIRCLE_TOP = 0x08;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_CENTRE_CIRCLE_BOTTOM = 0x09;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_CENTRE_SPOT = 0x0A;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_PENALTY_SPOT = 0x0B;

    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_GOAL_LINE = 0x0C;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_6YD_TOP = 0x0D;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_6YD_BOTTOM = 0x0E;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_18YD_TOP = 0x0F;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_18YD_BOTTOM = 0x10;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_CENTRELINE = 0x11;

    /**
     * Flip bits share a word with the value. The low 14 bits (PITCH_FLIP_MASK) hold the value and
     * the top two bits (PITCH_FLIP_FLAG) hold the flip, which shifting right by 14 brings down to
     * 0..3. For example, 0x4005 gives value 0x4005 & 0x3FFF = 5 and flip 0x4005 >> 14 = 1.
     */
    private static final int PITCH_FLIP_SHFT = 0x0E;
    private static final int PITCH_FLIP_MASK = 0x3FFF;
    private static final int PITCH_FLIP_FLAG = 0x0C000;

    private static final int PITCH_CORNER_OVERLAY_Y = 0x00;
    /**
     * In decimal the left overlay is at x 447 and the right at x 1902.
     */
    private static final int PITCH_CORNER_OVERLAY_XLEFT = 0x01BF;
    private static final int PITCH_CORNER_OVERLAY_XRIGHT = 0x076E;

    private static final boolean PITCH_LINES_DEBUG_PROJECTION_LINES = false;

    /**
     * All three colours hold the same value, so rain, sun and shadow draw the lines alike.
     */
    private static final int PITCH_LINE_COLOUR_LIGHT_RAINY = 12249238;
    private static final int PITCH_LINE_COLOUR_LIGHT_SUNNY = 12249238;
    private static final int PITCH_LINE_COLOUR_SHADOW = 12249238;

    private static final int MAX_SCROLLED_TILES = 1;

    private static final int MUDPATCHES_BITMAPPED_NUM_MUDPATCHES = 3;
    private static final int MUD_PATCHES_ALPHA_NUM_MUDPATCHES = 18;



// ......................................................
//   People
// ......................................................
    public static final int PEOPLE_LOCATION_NEAR = 0x00;
    public static final int PEOPLE_LOCATION_SIDE = 0x01;
    public static final int PEOPLE_LOCATION_FAR = 0x02;

    /**
     * 0x0272 is 626 in decimal.
     */
    public static final int PEOPLE_LOCATION_NEAR_Y_OFFSET = 0x0272;

    public static final int PEOPLE_SHEET_PEOPLE = 0x00;
    public static final int PEOPLE_SHEET_SUBS = 0x01;
    public static final int PEOPLE_SHEET_OPP_MNGR = 0x02;
    private static final int PEOPLE_SHEET_SUBS_NUM_PALETTE_ENTRIES = 0x09;


    private static final int PEOPLE_NUM_ELEMENTS = 0x06;
    /**
     * Field offsets within one person record of PEOPLE_NUM_ELEMENTS ints. Person p's field f is at
     * p * 6 + f, so 94 people take 564 ints.
     */
    private static final int PEOPLE_INDEX_X = 0x00;
    private static final int PEOPLE_INDEX_Y = 0x01;
    /**
     * Sheet and frame are stored side by side because frame numbers restart at 0 for the subs and
     * manager sheets. A frame number only picks an image together with its sheet.
     */
    private static final int PEOPLE_INDEX_SHEET = 0x02;
    private static final int PEOPLE_INDEX_FRAME = 0x03;
    private static final int PEOPLE_INDEX_PALETTE = 0x04;
    private static final int PEOPLE_INDEX_LOCATION = 0x05;


    private static final int PEOPLE_NUM_PEOPLE = 94;

    // Steward Yellow 1
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_1_BACK = 0;
    /**
     * Steward and ballboy frames are numbered by facing, not by person: backs 0-5, rights 6-8,
     * lefts 9-11, fronts 12-17. People with no side views leave no gaps in the side ranges.
     */
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_1_RIGHT = 6;
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_1_LEFT = 9;
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_1_FRONT = 12;
    // Steward Yellow 2
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_2_BACK = 1;
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_2_RIGHT = 7;
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_2_LEFT = 10;
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_2_FRONT = 13;
    // Steward Yellow 3
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_3_BACK = 2;
    public static final int PEOPLE_FRAME_STEWARD_YELLOW_3_FRONT = 14;

    // Ballboy Black 1
    public static final int PEOPLE_FRAME_BALLBOY_BLACK_1_BACK = 3;
    public static final int PEOPLE_FRAME_BALLBOY_BLACK_1_RIGHT = 8;
    public static final int PEOPLE_FRAME_BALLBOY_BLACK_1_LEFT = 11;
    public static final int PEOPLE_FRAME_BALLBOY_BLACK_1_FRONT = 15;
    // Ballboy Black 2
    public static final int PEOPLE_FRAME_BALLBOY_BLACK_2_BACK = 4;
    public static final int PEOPLE_FRAME_BALLBOY_BLACK_2_FRONT = 16;
    // Ballboy Black 3
    public static final int PEOPLE_FRAME_BALLBOY_BLACK_3_BACK = 5;
    public static final int PEOPLE_FRAME_BALLBOY_BLACK_3_FRONT = 17;

    // Cameramen
    public static final int PEOPLE_FRAME_CAMERAMAN_1_LEFT = 27;
    /**
     * Each cameraman's RIGHT frame is one below his LEFT frame, in pairs from 26 to 33.
     */
    public static final int PEOPLE_FRAME_CAMERAMAN_1_RIGHT = 26;
    public static final int PEOPLE_FRAME_CAMERAMAN_2_LEFT = 29;
    public static final int PEOPLE_FRAME_CAMERAMAN_2_RIGHT = 28;
    public static final int PEOPLE_FRAME_CAMERAMAN_3_LEFT = 31;
    public static final int PEOPLE_FRAME_CAMERAMAN_3_RIGHT = 30;
    public static final int PEOPLE_FRAME_CAMERAMAN_4_LEFT = 33;
    public static final int PEOPLE_FRAME_CAMERAMAN_4_RIGHT = 32;
    // Sub 1
    public static final int PEOPLE_FRAME_SUB_1_FRONT = 0;
    // Sub 2
    public static final int PEOPLE_FRAME_SUB_2_FRONT = 1;
    // Sub 3
    public static final int PEOPLE_FRAME_SUB_3_FRONT = 2;
    // Sub 4
    public static final int PEOPLE_FRAME_SUB_4_FRONT = 3;
    // Sub 5
    public static final int PEOPLE_FRAME_SUB_5_FRONT = 4;
    // Sub 6
    public static final int PEOPLE_FRAME_SUB_6_FRONT = 5;
    // Sub 7
    public static final int PEOPLE_FRAME_SUB_7_FRONT = 6;
    // Manager
    public static final int PEOPLE_FRAME_OPPOSITION_MANAGER_FRONT = 0;


// ......................................................
//   Replays
// ......................................................

    public static final short REPLAY_DATA_TAG_EVENT_GOAL_TEAM0 = (short) 0x7FFE;
    /**
     * Tags count down one at a time from 0x7FFE, just under Short.MAX_VALUE (0x7FFF). Every tag
     * must stay distinct, so a new one goes below 0x7FFA.
     */
    public static final short REPLAY_DATA_TAG_EVENT_GOAL_TEAM1 = (short) 0x7FFD;
    public static final short REPLAY_DATA_TAG_EVENT_GOAL_MISS = (short) 0x7FFC;
    public static final short REPLAY_DATA_TAG_EVENT_HIT_POST = (short) 0x7FFB;
    public static final short REPLAY_DATA_TAG_ADBOARD_ANIM_DATA = (short) 0x7FFA;

    // Frames kept before and after each highlight event
    private static final int REPLAY_BUFFER_HIGHLIGHT_GOAL_MAX_PREFRAMES = 120;
    /**
     * Longest replay each event keeps is pre plus post frames: goal 120 + 48 = 168, miss 72 + 48 =
     * 120, post hit 72 + 24 = 96.
     */
    private static final int REPLAY_BUFFER_HIGHLIGHT_GOAL_MAX_POSTFRAMES = 48;
    private static final int REPLAY_BUFFER_HIGHLIGHT_GOAL_MISS_MAX_PREFRAMES = 72;
    private static final int REPLAY_BUFFER_HIGHLIGHT_GOAL_MISS_MAX_POSTFRAMES = 48;
    private static final int REPLAY_BUFFER_HIGHLIGHT_HIT_POST_MAX_PREFRAMES = 72;
    private static final int REPLAY_BUFFER_HIGHLIGHT_HIT_POST_MAX_POSTFRAMES = 24;



    private static final int NUM_SPECIAL_LAYERS = 3;
    /**
     * Special layers run 0 to 2 and must stay below NUM_SPECIAL_LAYERS.
     */
    private static final int LAYER_SPECIAL_CLOTHES = 0;
    private static final int LAYER_SPECIAL_SKIN = 1;
    private static final int LAYER_SPECIAL_BOOTS = 2;
    private static final int LAYER_ALL = 0;
    public static final int LAYER_CLOTHES = 0;
    /**
     * Each layer is the one before plus 1, so they run 0 to 4 and LAYER_BOOTS + 1 equals
     * NUM_LAYERS. A layer added here needs NUM_LAYERS raised with it.
     */
    public static final int LAYER_ARMS = LAYER_CLOTHES + 1;
    public static final int LAYER_SKIN = LAYER_ARMS + 1;
    public static final int LAYER_HAIR = LAYER_SKIN + 1;
    public static final int LAYER_BOOTS = LAYER_HAIR + 1;

    public static final int PLAYERS_NUM_PALETTE_ENTRIES = 31;
    private static final int PLAYERS_NUM_SKIN_COLOURS = 2;

    private static final int PLAYER_OFFSET_X = 0;
    private static final int PLAYER_OFFSET_Y = 2;
    private static final int PLAYER_LEGS_OFFSET_X = -25;
    private static final int PLAYER_LEGS_OFFSET_Y = -52;
    private static final int PLAYER_SHADOW_OFFSET_X = 24;
    private static final int PLAYER_SHADOW_OFFSET_Y = 50;

// ......................................................
//   Projection
// ......................................................
    public static final int PROJECTION_BX = 152;
    public static final int PROJECTION_BY = 16;
    public static final int PROJECTION_YSCALE = 286305;
    public static final int PROJECTION_IYSCALE = 1038;
    public static final int PROJECTION_YXSCALE = 129;
    /**
     * Each size is an exact multiple of 256: W1 = 891 * 256, H1 = 390 * 256, W2 = 1287 * 256, H2 =
     * 161 * 256.
     */
    public static final int PROJECTION_W1 = 228096;
    public static final int PROJECTION_H1 = 99840;
    public static final int PROJECTION_W2 = 329472;
    public static final int PROJECTION_H2 = 41216;


// ......................................................
//   Units
// ......................................................

    public static final int PLAYERS_ANIMATION_ACTION_DURATION = 4;
    public static final int PLAYERS_ANIMATION_ACTION_TEMPO = 5;
    public static final int PLAYERS_ANIMATION_ACTION_TIME = 3;
    public static final int PLAYERS_ANIMATION_NUM_FRAMES = 6;
    private static final int PLAYERS_ANIMATION_NUM_OBJECTS = 7;
    private static final int PLAYERS_ANIMATION_CONTROL_TYPE = 2;
    private static final int PLAYERS_ANIMATION_GROUP = 1;
    private static final int PLAYERS_ANIMATION_DIRECTIONS = 0;
    private static final int PLAYERS_ANIMATION_SEQUENCE_LOOP = 1;
    private static final int PLAYERS_ANIMATION_SEQUENCE_EXTEND_LAST_FRAME = 0;
    private static final boolean PLAYERS_ANIMATION_LOADER_DEBUG_OUTPUT = false;



    /**
     * 125 equals 1000 / MULTIPLAYERWAIT_FPS, the milliseconds per frame at 8 frames a second.
     * Change the two together.
     */
    private static final int MULTIPLAYERWAIT_FPSTIME = 125;
    private static final int MULTIPLAYERWAIT_FPS = 8;
    /**
     * At 8 frames a second, 8 frames make one second of the wait animation.
     */
    private static final int MUTLTIPLAYERWAIT_MAXFRAMES = 8;
    private static final int MULTIPLAYERWAIT_MARGIN = 2; // pixels margin around arrows


    // ######################
    // ######################
    //
    // Direction arrows
    //
    // #####################
    // #####################

    // Pointer types
    private static final int HUD_POINTER_TYPE_HUMAN_CONTROLLED_PLAYER = 0;
    /**
     * Pointer types run 0 to 3, one below HUD_POINTER_NUM_POINTERS.
     */
    private static final int HUD_POINTER_TYPE_SHORT_PASS_TARGET = 1;
    private static final int HUD_POINTER_TYPE_LONG_PASS_TARGET = 2;
    private static final int HUD_POINTER_TYPE_BE_A_PRO = 3;

    private static final int HUD_POINTER_OFFSET_X = -12;
    private static final int HUD_POINTER_OFFSET_Y = -54;

    private static final int HUD_POINTER_NUM_POINTERS = 4;

    private static final int HUD_POINTER_COLOUR_YELLOW = 0;
    private static final int HUD_POINTER_COLOUR_WHITE = 1;
    private static final int HUD_POINTER_COLOUR_WHITE_OUTLINE = 6;

    private static final int HUD_POINTER_STAR_PLAYER = 4;

    private static final int HUD_POINTER_DIRECTION_UP_LEFT = 0;
    private static final int HUD_POINTER_DIRECTION_LEFT = 1;
    private static final int HUD_POINTER_DIRECTION_DOWN_LEFT = 2;
    private static final int HUD_POINTER_DIRECTION_DOWN = 0;
    private static final int HUD_POINTER_DIRECTION_DOWN_RIGHT = 2;
    private static final int HUD_POINTER_DIRECTION_RIGHT = 3;
    private static final int HUD_POINTER_DIRECTION_UP_RIGHT = 0;
    private static final int HUD_POINTER_DIRECTION_UP = 2;

    // Flashing colours
    private static final int HUD_POINTER_FLASH_RATE = 4;

    // Graphic dimensions of arrows used
    public static final int HUD_POINTER_GRAPHIC_MAX_HEIGHT = 9;
    private static final int HUD_POINTER_GRAPHIC_MAX_WIDTH = 11;


    // ######################
    // ######################
    //
    // HUD text and prematch
    //
    // #####################
    // #####################

    private static final int HUD_PREMATCH_LANDSCAPE_VERTICAL_BACKGROUND_SCALE = 86;
    private static final int HUD_PREMATCH_LANDSCAPE_VERTICAL_PLAYER_SCALE = 90;
    private static final int HUD_PREMATCH_LINEUP_BACKGROUND_HEIGHT = 140;
    private static final int HUD_PREMATCH_LINEUP_BACKGROUND_WIDTH = 408;
    private static final int HUD_PREMATCH_LINEUP_MARGIN = 2;
    private static final int HUD_PREMATCH_PLAYER_TEXT_Y_OFFSET = 2;
    private static final int HUD_PREMATCH_TITLEBAR_HEIGHT = 22;
    private static final int HUD_PREMATCH_TITLEBAR_TEXT_Y_OFFSET = 3;
    private static final int HUD_PREMATCH_Y_OFFSET = -1;

    private static final int HUD_TEXT_CURRENT_PLAYER_ICON_YELLOW_CARD = 1;
    private static final int HUD_TEXT_CURRENT_PLAYER_ICON_RED_CARD = 2;
    private static final int HUD_TEXT_CURRENT_PLAYER_ICON_INJURED = 3;
    private static final int HUD_TEXT_CURRENT_PLAYER_ICON_FOOTBALL = 4;
    private static final int HUD_TEXT_CURRENT_PLAYER_ICON_MINUS = 5;
    private static final int HUD_TEXT_CURRENT_PLAYER_ICON_STAR = 6;
    private static final int HUD_TEXT_CURRENT_PLAYER_ICON_X_EDGE_SPACER = 3;
    private static final int HUD_TEXT_CURRENT_PLAYER_ICON_X_MID_SPACER = 2;

    public static final int HUD_TEXT_FONT_SMALL = 1;
    public static final int HUD_TEXT_FONT_LARGE = 2;

    private static final int HUD_TEXT_OVERLAY_CURRENT_PLAYER_FATIGUE_X = 12;
    private static final int HUD_TEXT_OVERLAY_CURRENT_PLAYER_IMAGE_X = 11;
    private static final int HUD_TEXT_OVERLAY_CURRENT_PLAYER_NAME = 54;
    private static final int HUD_TEXT_OVERLAY_CURRENT_PLAYER_PLAY_POSITION = 26;
    private static final int HUD_TEXT_OVERLAY_FATIGUE_COLOUR = 16128;
    private static final int HUD_TEXT_OVERLAY_FATIGUE_FOREGROUND_COLOUR = 5496591;
    private static final int HUD_TEXT_OVERLAY_FATIGUE_HEIGHT = 3;
    private static final int HUD_TEXT_OVERLAY_MAX_FATIGUE_WIDTH = 90;

    // Goal text overlay states
    private static final int HUD_TEXT_OVERLAY_GOAL_STATE_INTRO = 0;
    /**
     * Goal overlay states go in order intro, pause, outro, offscreen, completed. Pause lasts 48
     * frames and offscreen lasts 144 frames, three times the pause.
     */
    private static final int HUD_TEXT_OVERLAY_GOAL_STATE_PAUSE = 1;
    private static final int HUD_TEXT_OVERLAY_GOAL_STATE_OUTRO = 2;
    private static final int HUD_TEXT_OVERLAY_GOAL_STATE_OFFSCREEN = 3;
    private static final int HUD_TEXT_OVERLAY_GOAL_STATE_COMPLETED = 4;
    public static final int HUD_TEXT_OVERLAY_GOAL_STATE_ANIM_NUM_FRAMES = 8;
    public static final int HUD_TEXT_OVERLAY_GOAL_STATE_PAUSE_NUM_FRAMES = 48;
    public static final int HUD_TEXT_OVERLAY_GOAL_STATE_OFFSCREEN_NUM_FRAMES = 144;
    private static final int HUD_TEXT_OVERLAY_GOAL_TEXT_STRIP_HEIGHT = 4;
    private static final int HUD_TEXT_OVERLAY_GOAL_Y = 32;

    private static final int HUD_TEXT_OVERLAY_LEFT_TEAM_NAME_X = 26;
    /**
     * Overlay x positions rise left to right: name 26, score 51, time 83, right name 141, right
     * score 166.
     */
    private static final int HUD_TEXT_OVERLAY_LEFT_TEAM_SCORE_X = 51;
    private static final int HUD_TEXT_OVERLAY_MATCH_TIME_X = 83;
    private static final int HUD_TEXT_OVERLAY_RIGHT_TEAM_NAME_X = 141;
    private static final int HUD_TEXT_OVERLAY_RIGHT_TEAM_SCORE_X = 166;
    private static final int HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_X = 11;
    /**
     * Not final. These are assigned at run time and read as 0 until then.
     */
    private static int HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y;
    private static int HUD_TEXT_OVERLAY_TOP_Y;

    private static final int HUD_TEXT_YELLOW_CARD_BLINK_RATE = 12;

    public static final int LANDSCAPE_MODE_OFF = 0;
    public static final int LANDSCAPE_MODE_NORMAL = 1;
    public static final int LANDSCAPE_MODE_LEFTY = 2;
    private static final int LANDSCAPE_PREMATCH_OFFSET = 4;
    private static final int LANDSCAPE_PREMATCH_GAP = 5;


    // ######################
    // ######################
    //
    // Manager
    //
    // #####################
    // #####################

    public static final int MANAGER_SITUATION_SUBSTITUTION = 5;
    public static final int MANAGER_SITUATION_TUTORIALEXPLANATION = 6;
    public static final int MANAGER_SITUATION_TUTORIALCOMPLETE = 7;
    public static final int MANAGER_SITUATION_TUTORIALHINT = 8;
    public static final int MANAGER_SITUATION_TUTORIALHINTSUCCESS = 9;

    public static final int MANAGER_ANIM_STATE_IDLE = 0;
    public static final int MANAGER_ANIM_STATE_CELEBRATING = 1;
    public static final int MANAGER_ANIM_STATE_CLAPPING = 2;
    public static final int MANAGER_ANIM_STATE_DEJECTED = 3;
    public static final int MANAGER_ANIM_STATE_ANGRY = 4;
    public static final int MANAGER_ANIM_STATE_FURIOUS = 5;
    private static final int MANAGER_ANIM_NUM_FRAMES = 2;

    private static final int MANAGER_MAX_DURATION = 120;
    private static final int MANAGER_MAX_FRAME_HEIGHT = 64;
    private static final int MANAGER_MAX_FRAME_WIDTH = 48;
    private static final int MANAGER_NUM_PALETTE_ENTRIES = 9;

    private static final int MANAGER_POSITION_PITCH_BENCH_X = 1085;
    private static final int MANAGER_POSITION_PITCH_BENCH_Y = -74;
    private static final int MANAGER_POSITION_PITCH_SUBS_X = 1130;
    private static final int MANAGER_POSITION_PITCH_SUBS_Y = -44;

    private static final int MANAGER_SNAZZY_BOX_X_OFFSET = 95;
    private static final int MANAGER_SNAZZY_BOX_Y_OFFSET = 54;


    // ######################
    // ######################
    //
    // Referee
    //
    // #####################
    // #####################

    public static int REFEREE_ANIM_SPEED;

    private static final int REFEREE_NUM_PALETTES = 3;
    /**
     * Referee palettes run 0 to 2 and must stay below REFEREE_NUM_PALETTES. Card palettes below
     * likewise run 0 to 1 under REFEREE_CARD_NUM_PALETTES.
     */
    public static final int REFEREE_PALETTE_GREEN = 0;
    public static final int REFEREE_PALETTE_BLACK = 1;
    public static final int REFEREE_PALETTE_BLUE = 2;

    private static final int REFEREE_CARD_NUM_PALETTES = 2;
    public static final int REFEREE_CARD_PALETTE_YELLOW = 0;
    public static final int REFEREE_CARD_PALETTE_RED = 1;

    // Referee signals
    private static final int REFEREE_THROW_IN = 0;
    /**
     * Signals run without gaps from 0 to 21, 22 values in all. A new signal takes the next number.
     */
    private static final int REFEREE_CORNER_KICK = 1;
    private static final int REFEREE_GOAL_KICK = 2;
    private static final int REFEREE_FREE_KICK = 3;
    private static final int REFEREE_KICK_OFF = 4;
    private static final int REFEREE_2ND_HALF = 5;
    private static final int REFEREE_EXTRA_TIME = 6;
    private static final int REFEREE_VS = 7;
    private static final int REFEREE_HALF_TIME = 8;
    private static final int REFEREE_WINNER = 9;
    private static final int REFEREE_DRAW = 10;
    private static final int REFEREE_LOSER = 11;
    private static final int REFEREE_YELLOW_CARD = 12;
    private static final int REFEREE_RED_CARD = 13;
    private static final int REFEREE_PENALTIES = 14;
    private static final int REFEREE_OWN_GOAL = 15;
    private static final int REFEREE_GOAL = 16;
    private static final int REFEREE_PENALTY = 17;
    private static final int REFEREE_2ND_HALFTIME = 18;
    private static final int REFEREE_OFFSIDE = 19;
    private static final int REFEREE_FULLTIME = 20;
    private static final int REFEREE_FOUL = 21;

	/**
	 * Every member is static, so this class holds a single shared rendering state. Values persist
	 * across calls and there is no per-instance data.
	 */
	/**
	 * 52 is also the number of projected position table entries from the cones offset to the end
	 * of the table: 128 - 76 = 52.
	 */
	private static final int TRAINING_MAN_NUM_TRAINING_MAN = 52;
	/**
	 * Same value as STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X (1192). If one changes, check whether
	 * the other should change with it.
	 */
	private static final int TRAINING_MAN_X_FLIP_OFFSET = 1192;
		
	private static final int VRAM_IMAGE_SIZE = 1;
	
	/**
	 * Axis indices, with X = 0, Y = 1 and Z = 2 regardless of the order they are declared in.
	 */
	public static final int Y = 1;
	public static final int X = 0;
	public static final int Z = 2;
	
	/**
	 * the type of the ball
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_BALL = 3;
	/**
	 * the rendered TYPE of the blue kit player
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_MBLUE = 5;
	/**
	 * the type of the ball shadow
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_BALLSHAD = 2;
	/**
	 * the rendered TYPE of the green kit player
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_MGREEN = 6;
	
	/**
	 * the offset of the player in the projected position table. Always 0.
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_PLAYER_OFFSET = 0;
	/**
	 * the offset of the shadow in the projected position table. Always 
	 * SPRITE_SORT_TABLE_OBJECT_PROJ_POS_PLAYER_OFFSET + 22
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_PLAYER_SHADOW_OFFSET = 22;
	/**
	 * the offset of the ball and its shadow in the projected position table. 
	 * Always SPRITE_SORT_TABLE_OBJECT_PROJ_POS_PLAYER_OFFSET + 44
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_BALL_AND_SHADOW_OFFSET = 44;
	/**
	 * the offset of the pointers in the projected position table. Always 
	 * SPRITE_SORT_TABLE_OBJECT_PROJ_POS_BALL_AND_SHADOW_OFFSET + 2
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_POINTERS_OFFSET = 46;
	/**
	 * the offset of the goals in the projected position table. Always 
	 * SPRITE_SORT_TABLE_OBJECT_PROJ_POS_BALL_AND_SHADOW_OFFSET + 6
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_GOALS_OFFSET = 50;
	/**
	 * the offset of the corner flags in the projected position table. Always 
	 * SPRITE_SORT_TABLE_OBJECT_PROJ_POS_SUBSTITUTION_OFFSET + 1
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_CORNER_FLAGS_OFFSET = 55;
	/**
	 * the offset of the substitution board in the projected position table. Always 
	 * SPRITE_SORT_TABLE_OBJECT_PROJ_POS_GOALS_OFFSET + 4
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_SUBSTITUTION_OFFSET = 54;
	/**
	 * the offset of the boom mike in the projected position table. Always 
	 * SPRITE_SORT_TABLE_OBJECT_PROJ_POS_CORNER_FLAGS_OFFSET + 4
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_BOOM_MIKES_OFFSET = 59;
	/**
	 * the offset of the Referee in the projected position table. Always 
	 * SPRITE_SORT_TABLE_OBJECT_PROJ_POS_BOOM_MIKES_OFFSET + 16
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_REFEREE_OFFSET = 75;
	/**
	 * the offset of the cones in the projected position table. Always 
	 * SPRITE_SORT_TABLE_OBJECT_PROJ_POS_REFEREE_OFFSET + 1
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_CONES_OFFSET = 76;
	/**
	 * the length of the projected position table
	 */
	private static final int SPRITE_SORT_TABLE_OBJECT_PROJ_POS_LENGTH = 128;
	/**
	 * the rendered TYPE of the player
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_PLAYER = 0;
	/**
	 * the rendered TYPE of the player shadow
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_PLAYER_SHADOW = 1;
	/**
	 * the rendered TYPE of the emerging from the changeover board sub
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_PLAYER_SUB = 13;
	/**
	 * the rendered TYPE of the top left goal
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_GOAL_TOP_L = 8;
	/**
	 * the rendered TYPE of the top right goal
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_GOAL_TOP_R = 10;
	/**
	 * the rendered TYPE of the bottom left goal
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_GOAL_BOT_L = 9;
	/**
	 * the rendered TYPE of the bottom right goal
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_GOAL_BOT_R = 11;
	/**
	 * the rendered TYPE of the yellow kit player
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_MYELLOW = 4;
	/**
	 * the rendered TYPE of the be a pro player
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_BEAPRO = 7;
	/**
	 * the rendered TYPE of the goalkeeper player
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_GOALIE = 12;
	/**
	 * the rendered TYPE of the top left corner flag
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_CORNER_FLAG_TOP_L = 14;
	/**
	 * the rendered TYPE of the top right corner flag
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_CORNER_FLAG_TOP_R = 15;
	/**
	 * the rendered TYPE of the bottom left corner flag
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_CORNER_FLAG_BOT_L = 16;
	/**
	 * the rendered TYPE of the bottom right corner flag
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_CORNER_FLAG_BOT_R = 17;
	/**
	 * the rendered TYPE of the boom mike
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_BOOM_MIKE = 18;
	/**
	 * the rendered TYPE of the referee
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_REFEREE = 19;
	/**
	 * the rendered TYPE of the field cones
	 */
	private static final int SPRITE_SORT_TABLE_TYPE_CONES = 20;
	
	private static int m_cameraCorrectionRunningAwayFromGoal;
	private static int m_cameraCorrectionRunningTowardsGoal;
	private static int m_cameraCorrectionFrameCount;
	private static int m_cameraCorrectionNumFrames;
	private static int  m_cameraCorrectionLastFrameType;
	private static int[] m_goalCoords;
	private static final int STADIUM_RENDERER_TWOD_MAP_WIDTH = 150; // reflects the number of tiles across
	private static final int STADIUM_RENDERER_TWOD_MAP_HEIGHT = 14; // reflects the number of tiles high
	/**
	 * Equals STADIUM_RENDERER_TWOD_MAP_HEIGHT times TILE_SIZE: 14 * 16 = 224. Keep the three
	 * values in step.
	 */
	public static final int STADIUM_RENDERER_TWOD_MAP_PIXEL_HEIGHT = 224; // reflects the number of pixels high
	private static final int TILED_SCR_X 	= 480;
	private static final int TILED_SCR_Y    = 320;
	/**
	 * One TILE_SIZE wider than TILED_SCR_X: 480 + 16 = 496.
	 */
	private static final int TILED_IMG_X = 496;
	/**
	 * One TILE_SIZE taller than TILED_SCR_Y: 320 + 16 = 336.
	 */
	private static final int TILED_IMG_Y = 336;
	/**
	 * The _L values swap the X and Y sizes above, so the screen becomes 320 x 480 and the image
	 * becomes 336 x 496.
	 */
	private static final int TILED_SCR_X_L = TILED_SCR_Y;
	private static final int TILED_SCR_Y_L = TILED_SCR_X;
	private static final int TILED_IMG_X_L = TILED_IMG_Y;
	private static final int TILED_IMG_Y_L = TILED_IMG_X;
	private static int m_beAProColour;
	
	public static int m_commentaryRefereeTimerMaxWrtFramerate;
	private static int m_commentaryTimerMaxWrtFramerate;
	private static boolean m_commentaryOn;
	
	private static int m_cameraCorrectionAI;
	
	
	
	private static final int REPLAY_HIGHLIGHT_MAX_NUM_HIGHLIGHTS = 6;
	
	/**
	 * Index 0 is the camera icon and index 1 is the R icon. Both are drawn 3 pixels in from the X
	 * and Y edges.
	 */
	private static final int REPLAY_ICON_OFFSET_X = 3;
	private static final int REPLAY_ICON_OFFSET_Y = 3;
	private static final int REPLAY_ICON_CAMERA_ICON_OFFSET = 0;
	private static final int REPLAY_ICON_R_ICON_OFFSET = 1;
	private static final int REPLAY_ICON_BLINK_RATE = 10;
	
	private static final int REPLAY_PLAYBACK_SCAN_FRAMES_PER_SPEED = 4;
	private static final int REPLAY_PLAYBACK_SCAN_MAX_SPEED = 3;
	
	/**
	 * Colours are 0xAARRGGBB. The 0xFF alpha byte makes each one fully opaque.
	 */
	private static final int REPLAY_HUD_ROW_FILL_DARK   = 0xFF271315;
	private static final int REPLAY_HUD_ROW_FILL_LIGHT  = 0xFF4A3C3C;
	private static final int REPLAY_HUD_BORDER_COLOR    = 0xFFD7E9C7;
	/**
	 * Each HUD row is 13 pixels high, and a 1 pixel border surrounds it.
	 */
	private static final int REPLAY_HUD_ROW_HEIGHT = 13;
	private static final int REPLAY_HUD_BORDER_SIZE = 1;
	private static final int REPLAY_HUD_TEXT_HEAD_OFFSET = -3;
	private static final int REPLAY_HUD_TEXT_FONT_SIZE = 1;
	private static final int REPLAY_HUD_OFFSET_FROM_SIDE = 5;
	private static final int REPLAY_HUD_OFFSET_FROM_BOTTOM = 17;
	private static final int REPLAY_HUD_BUTTON_X_SPACING = 3;
	private static final int REPLAY_HUD_BUTTON_WIDTH = 16;
	/**
	 * Indices 0 to 2 that select the replay HUD heading text.
	 */
	public static final int REPLAY_HUD_TEXT_REPLAY = 0;
	public static final int REPLAY_HUD_TEXT_ACTION_REPLAY = 1;
	public static final int REPLAY_HUD_TEXT_HIGHLIGHTS = 2;
	
	
	/**
	 * 480 is the same as TILED_SCR_X, the screen width. With Y at 0 this places the skip position
	 * on the top edge at the right-hand screen width.
	 */
	private static final int REPLAY_SKIP_X = 480;
	private static final int REPLAY_SKIP_Y = 0;
	
	/**
	 * Values 0 to 2 for why a replay is shown.
	 */
	public static final int REPLAY_TYPE_USER_REQUESTED = 0;
	public static final int REPLAY_TYPE_MATCH_EVENT = 1;
	public static final int REPLAY_TYPE_HIGHLIGHT = 2;
	/**
	 * Values 0 to 5 for the match event behind a replay. The two goal types are split by team.
	 */
	public static final int REPLAY_EVENT_TYPE_GOAL_TEAM0 = 0;
	public static final int REPLAY_EVENT_TYPE_GOAL_TEAM1 = 1;
	public static final int REPLAY_EVENT_TYPE_HITPOST = 2;
	public static final int REPLAY_EVENT_TYPE_GOAL_MISS = 3;
	public static final int REPLAY_EVENT_TYPE_GOAL_SAVE = 4;
	public static final int REPLAY_EVENT_TYPE_OFFSIDE = 5;
    /**
     * 32767 is Short.MAX_VALUE, the largest value a short can hold. It is the tag that marks the
     * start of a frame in replay data.
     */
    private static final short REPLAY_DATA_TAG_FRAME_START = 32767; // 0x7FFF
	private static int hudTextOverlayCurrentPlayerFatigueY;
	private static int hudTextOverlayCurrentPlayerImageY;
	private static int hudTextOverlayBottomY;
	private static final int TILE_SIZE = 16;
	/**
	 * Only a valid mask while TILE_SIZE is a power of two. For 16 it is 15, so x & TILEMASK gives
	 * the pixel offset inside a tile. For example, 37 & 15 = 5.
	 */
	private static final int TILEMASK = TILE_SIZE - 1;
	/**
	 * Must equal log2(TILE_SIZE) (2^4 = 16), so x >> TILESHIFT gives the tile index. For example,
	 * 37 >> 4 = 2. Update it together with TILE_SIZE, since nothing here derives it.
	 */
	private static final int TILESHIFT = 4;
	private static final int STADIUM_RENDERER_PITCHMAP_NUM_XPOSITIONS = 60;
	private static final int STADIUM_RENDERER_PITCHMAP_NUM_YPOSITIONS = 28;
	private static final int STADIUM_RENDERER_PITCHMAP_TILE_SIZE = TILE_SIZE;
	/**
	 * 151 tiles of TILE_SIZE 16 give the 2416 pixel PITCH_WIDTH below.
	 */
	private static final int STADIUM_RENDERER_PITCHMAP_MAP_XSIZE = 151;
	/**
	 * 71 tiles of TILE_SIZE 16 give the 1136 pixel PITCH_HEIGHT below.
	 */
	private static final int STADIUM_RENDERER_PITCHMAP_MAP_YSIZE = 71;
	private static final int STADIUM_RENDERER_PITCHMAP_PITCH_HEIGHT = 1136;
	private static final int STADIUM_RENDERER_PITCHMAP_PITCH_WIDTH = 2416;
	/**
	 * Not half of PITCH_WIDTH: 2416 / 2 = 1208, while this value is 1192.
	 */
	private static final int STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X = 1192;
	
	private static final int STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X_TOP_OFFSET = 41;
	private static final int STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X_BOTTOM_OFFSET = 77;
	
	private static final int STADIUM_RENDERER_STAND_SHADOW_Y_OFFSET    = 6;
	private static final int STADIUM_RENDERER_TRAINING_GROUND_GRASS_INDEX         = 0;
	private static final int STADIUM_RENDERER_TRAINING_GROUND_GRASS_TRACK_INDEX   = 1;
	private static final int STADIUM_RENDERER_TRAINING_GROUND_TRACK_GRASS_INDEX   = 2;
	private static final int STADIUM_RENDERER_TRAINING_GROUND_TRACK_INDEX         = 3;
	
	/**
	 * Equals the count of the four training ground indices above, which run from 0 to 3.
	 */
	private static final int STADIUM_RENDERER_TRAINING_GROUND_RANDOM_RANGE        = 4;
	
	private static final int STADIUM_RENDERER_TRAINING_GROUND_EDGE_0              = 12;
	private static final int STADIUM_RENDERER_TRAINING_GROUND_EDGE_1              = 13;
	private static final int STADIUM_RENDERER_TRAINING_GROUND_EDGE_2              = 13;
	private static final int STADIUM_RENDERER_LOW_END_NUM_Y_LINES = 24;
	private static final int STADIUM_RENDERER_THREED_MAP_HEIGHT = 42;
	private static final int STADIUM_LEFT_POS_X = 114;
	private static final int STADIUM_LEFT_POS_Y = 200;
	
	private static final int STADIUM_NUM_BLOCKS = 5;
	/**
	 * The dark palette indices are the light ones swapped: rainy is 0 for light and 1 for dark,
	 * and sunny is 1 for light and 0 for dark.
	 */
	private static final int STADIUM_RENDERER_GRASS_PALETTE_LIGHT_RAINY = 0;
	private static final int STADIUM_RENDERER_GRASS_PALETTE_LIGHT_SUNNY = 1;
	private static final int STADIUM_RENDERER_GRASS_PALETTE_DARK_RAINY = 1;
	private static final int STADIUM_RENDERER_GRASS_PALETTE_DARK_SUNNY = 0;
	private static byte[] STADIUM_RENDERER_GRASS_TEXTURE_OFFSETS;
	
	private static int m_adboardsTopBottomWidth;
	private static int m_adboardsAnimYOffset;
	private static int m_adboardsAnimTimer;
	private static int m_adboardsAnimFrame;
	private static int m_adboardsReplayAnimYOffset;
	private static int m_adboardsReplayAnimFrame;
	
	private static SDKImage m_ballImage;
	// ball
	private static SDKImage m_ballBounceImage;
	private static DDImage[] m_ballbuiltintoplayerDDImages;
	
	private static int[] m_crowdShadowOverlayPlainARGB;
	private static int m_crowdShadowOverlayPlainWidth;
	private static int m_crowdShadowOverlayPlainHeight;
	private static int[] m_crowdShadowOverlayTopARGB;
	private static int[] m_crowdShadowOverlayTopCoords;
	private static int[] m_crowdShadowOverlayPitchEdgeARGB;
	private static int m_crowdShadowOverlayPitchEdgeARGBWidth;
	private static int m_crowdShadowOverlayPitchEdgeARGBHeight;
	private static final int SIDE_STAND_FENCE_X_OFFSET_LEFT = 64;
	private static final int SIDE_STAND_FENCE_X_OFFSET_RIGHT = 37;
	private static final int SIDE_STAND_FENCE_Y_OFFSET = -14;
	private static final int SIDE_STAND_Y_INCREMENT = 63;
	private static final int SIDE_STAND_X_INCREMENT = 35;
	
	/**
	 * These alias the side stand increments (35 across, 63 down), so editing
	 * SIDE_STAND_X_INCREMENT or SIDE_STAND_Y_INCREMENT also moves the top wall.
	 */
	private static final int TOP_WALL_X_INCREMENT = SIDE_STAND_X_INCREMENT;
	private static final int TOP_WALL_Y_INCREMENT = SIDE_STAND_Y_INCREMENT;
	/**
	 * The type is int even though the marker says short, so these are plain int indices. The three
	 * indices 0 to 2 are left X, right X and Y.
	 */
	private static final /* short */ int SIDE_STAND_START_COORD_LEFT_X_INDEX = 0;
	private static final /* short */ int SIDE_STAND_START_COORD_RIGHT_X_INDEX = 1;
	private static final /* short */ int SIDE_STAND_START_COORD_Y_INDEX = 2;
	private static final /* short */ int SIDE_STAND_NUM_COLOURS = 9;
	
	private static final int SIDE_STAND_STEPS_TOP_X_OFFSET = 22;
	private static final int SIDE_STAND_STEPS_BOTTOM_X_OFFSET = 26;
	
	/**
	 * With steps after every 2 panels and 5 panels in total, steps follow panels 2 and 4.
	 */
	private static final int SIDE_STAND_STEPS_EVERY_N_PANELS = 2;
	private static final int SIDE_STAND_NUM_PANELS = 5;
	private static final int TOP_WALL_START_COORD_LEFT_X = 317;
	private static final int TOP_WALL_START_COORD_RIGHT_X = 2032;
	private static final int TOP_WALL_START_COORD_Y = -127;
	private static final int SIDE_STAND_NUM_ELEMENT = 3;
	private static final int SIDE_STAND_BOTTOM_STEPS_X_INCREMENT = 10;
	private static final int SIDE_STAND_BOTTOM_STEPS_Y_INCREMENT = 18;
	private static final int SIDE_STAND_BOTTOM_STEPS_EVERY_N = 2;
	
	/**
	 * Same count as SIDE_STAND_NUM_COLOURS (9).
	 */
	private static final int STANDS_CORNER_OVERLAY_NUM_PALETTE_ENTRIES = 9;
	private static final int STANDS_CORNER_OVERLAY_NUM_PIECES = 2;
	private static final int STANDS_CORNER_OVERLAY_XLEFT = 291;
	private static final int STANDS_CORNER_OVERLAY_XRIGHT = 1928;
	/**
	 * Negative increments step each later corner piece 8 pixels left and 64 pixels up from the
	 * starting Y of -160.
	 */
	private static final int STANDS_CORNER_OVERLAY_X_INCREMENT = -8;
	private static final int STANDS_CORNER_OVERLAY_Y = -160;
	private static final int STANDS_CORNER_OVERLAY_Y_INCREMENT = -64;
	
	private static DDImage m_grassTrackSideDDImage;
	private static DDImage m_grassTrackBottomDDImage;
	
	// direct draw images
	private static DDImage m_Player_shadowDDImage;
	private static DDImage m_cornerFlagsDDImage;
	private static int m_cornerFlagsWidth;
	private static int m_cornerFlagsHeight;
	private static int[][] m_cornerFlagsCoordinates;
	private static DDImage m_cornerFlagsShadowDDImage;
	
	private static int m_boomMikesWidth;
	private static int m_boomMikesHeight;
	private static int[] m_boomMikesFrames;
	private static DDImage m_boomMikesDDImage;
	private static int[][] m_boomMikesCoordinates;
	
	private static DDImage m_conesDDImage;
	private static int m_conesWidth;
	private static int m_conesHeight;
	private static int[] m_conesCoordinates;
	
	private static DDImage m_goalDDImage;
	private static DDImage m_goalShadowDDImage;
	private static DDImage m_goalAnimatedNets;
	private static int m_goalWidth;
	private static int m_goalHeight;
	
	/**
	 * All bench pieces share this Y. On each side the middle piece starts 4 pixels right of the
	 * left piece, and the right piece starts 148 pixels right of it (935 to 1083).
	 */
	private static final int SUBS_BENCH_START_COORD_Y = 163;
	private static final int SUBS_BENCH_START_COORD_LEFT_LEFT_X = 935;
	private static final int SUBS_BENCH_START_COORD_LEFT_MIDDLE_X = 939;
	private static final int SUBS_BENCH_START_COORD_LEFT_RIGHT_X = 1083;
	/**
	 * The right bench repeats the left bench layout shifted 362 pixels: 1297 - 935 = 1301 - 939 =
	 * 1445 - 1083 = 362.
	 */
	private static final int SUBS_BENCH_START_COORD_RIGHT_LEFT_X = 1297;
	private static final int SUBS_BENCH_START_COORD_RIGHT_MIDDLE_X = 1301;
	private static final int SUBS_BENCH_START_COORD_RIGHT_RIGHT_X = 1445;
	
	/**
	 * Piece indices 0 to 2. SUBS_BENCH_FRAME_RIGHT_PIECE_WIDTH is 3 and sits after them as a
	 * separate value.
	 */
	private static final /* short */ int SUBS_BENCH_FRAME_LEFT_PIECE = 0;
	private static final /* short */ int SUBS_BENCH_FRAME_MIDDLE_PIECE = 1;
	private static final /* short */ int SUBS_BENCH_FRAME_RIGHT_PIECE = 2;
	private static final /* short */ int SUBS_BENCH_FRAME_RIGHT_PIECE_WIDTH = 3;
	private static final /* short */ int SUBS_BENCH_NUM_SEATS = 6;
	
	private static DDImage m_crowdFlagsDDImage;
	private static int m_crowdFlagsMaxWidth;
	private static int m_crowdFlagsMaxHeight;
	
	private static DDImage m_hudPointersDDImage;// pointers drawn above players
	private static boolean[] m_hudPointersFlashWhite;				// Flag indicating if the HUD pointers should flash white this frame.
	private static int[] m_flashesFlashCoords;
	private static DDImage m_flashesDDImage;
	private static DDImage m_hudPointersLinesmanFlag;
	private static int m_ballOldX;
	private static int m_ballOldY;
	private static byte[][] m_ballbuildintoplayerData;
	private static int[] m_flashCoordFrame;
	private static boolean[] m_flashCoordMirrorX;
	private static int[] m_flashCoordOffset;
	
	
	private static SDKImage[] m_boxIconImages;
	private static SDKString m_boxSDKString;
	private static int m_boxSDKStringLength;
	private static int m_boxSDKStringFont;
	private static int m_boxSDKStringPalette;
	private static int m_boxHeight;
	private static int m_boxLastTextId;
	private static int m_boxLastTextIndex;
	
	private static int[] m_boxBackgroundARGB;
	private static int m_boxBackgroundARGBWidth;
	private static int m_boxBackgroundARGBHeight;
	
	private static int m_boxWidth;
	public static int m_boxCurrentY;
	public static int m_boxState;
	private static int m_boxTimer;
	public static int m_boxCurrentHeight;
	private static int m_boxSpeedNumFrames;
	
	
	// current rotation of the spinning logo, in percent
	private static int m_boxSpinningLogoWidthPercent;
	// direction of the spinning logo animation
	private static int m_boxSpinningLogoAnimDirection;
	
	public static int m_boxAnimSpeed;
	private static int m_boxAnimTimer;
	private static int m_boxX;
	private static int m_boxY;
	private static int m_boxIconCurrent;
	private static int m_boxIcon;
	
	private static int[] m_boxStringStorage;
	public static boolean m_boxRefresh;
	
	public static final int TUTORIAL_PENALTY_AIM = 0;
	public static final int TUTORIAL_PENALTY_SHOOT = 1;
	private static final int TUTORIAL_PENALTY_DURATION = 84;
	
	
	/**
	 * transform of sprite with no transformation
	 */
	public static final int SPRITE_TRANS_NONE        = 0;
	/**
	 * transform of sprite mirrored and rotated by 180 degrees
	 */
	public static final int SPRITE_TRANS_MIRROR_ROT180      = 1;
	/**
	 * transform of sprite mirrored
	 */
	public static final int SPRITE_TRANS_MIRROR      = 2;
	/**
	 * transform of sprite rotated by 180 degrees
	 */
	public static final int SPRITE_TRANS_ROT180      = 3;
	/**
	 * transform of sprite mirrored and rotated by 270 degrees
	 */
	public static final int SPRITE_TRANS_MIRROR_ROT270      = 4;
	/**
	 * transform of sprite rotated by 90 degrees
	 */
	public static final int SPRITE_TRANS_ROT90      = 5;
	/**
	 * transform of sprite rotated by 270 degrees
	 */
	public static final int SPRITE_TRANS_ROT270      = 6;
	/**
	 * transform of sprite mirrored and rotated by 90 degrees
	 */
	public static final int SPRITE_TRANS_MIRROR_ROT90      = 7;
	
	public static final int SOME_SMALL_TOLLERANCE = 50;
	
	public static final int SOP_ZY_MULTIPLIER = -5251;
	
	public static final int TOUCH_BUTTON_PADDING = 10;
	
	private static DDImage m_buttonPaddingImage;
	
	/**
	 * Each skidmark has SKIDMARKS_NUM_OBJECTS = 4 fields. The SKIDMARKS_OBJECT_ constants below
	 * index them: x, y, transform and frame.
	 */
	private static final int SKIDMARKS_NUM_SKIDMARKS = 32;
	private static final int SKIDMARKS_NUM_OBJECTS = 4;
	/**
	 * 0 is x
	 */
	private static final int SKIDMARKS_OBJECT_X = 0;
	/**
	 * 1 is y
	 */
	private static final int SKIDMARKS_OBJECT_Y = 1;
	/**
	 * 2 is the transform
	 */
	private static final int SKIDMARKS_OBJECT_TRANSFORM = 2;
	/**
	 * 3 is the frame
	 */
	private static final int SKIDMARKS_OBJECT_FRAME = 3;
	
	
	/**
	 * Same index mapping as the grass palettes: light sunny 1, light rainy 0, dark sunny 0, dark
	 * rainy 1.
	 */
	private static final int SKIDMARKS_PALETTE_LIGHT_SUNNY = 1;
	private static final int SKIDMARKS_PALETTE_LIGHT_RAINY = 0;
	private static final int SKIDMARKS_PALETTE_DARK_SUNNY = 0;
	private static final int SKIDMARKS_PALETTE_DARK_RAINY = 1;
	
	/**
	 * The three rain layers below are numbered 0 to 2, from distant to close.
	 */
	private static final int WEATHER_RAIN_NUM_PARTICLES = 48;
	private static final int  WEATHER_RAIN_V_MULTIPLIER = 2;
	private static final int WEATHER_RAIN_LAYER_DISTANT = 0;
	private static final int WEATHER_RAIN_LAYER_MEDIUM = 1;
	private static final int WEATHER_RAIN_LAYER_CLOSE = 2;
	private static int[] m_confettiData;
	private static int[] WEATHER_RAIN_VX;
	private static int[] WEATHER_RAIN_VY;
	
	private static boolean m_cameraUnitPixels;
	private static int m_cameraTargetType;
	private static int m_cameraUnitPixelsCurrentTargetType;
	private static int[] m_cameraTargetSpecificPlayer;
	private static int m_cameraUnitPixelsVx;
	private static int m_cameraUnitPixelsVy;
	private static int m_cameraUnitPixelsNumFrames;
	private static int m_cameraUnitPixelsCurrentFrame;
	private static int m_cameraUnitPixelsXOffset;
	private static int m_cameraUnitPixelsYOffset;
	private static int m_cameraLastRenderX;
	private static int m_cameraLastRenderY;
	private static int m_cameraTargetRenderX;
	private static int m_cameraTargetRenderY;
	private static boolean m_cameraTargetRenderXAbsolute;
	private static boolean m_cameraTargetRenderYAbsolute;
	private static boolean m_cameraLimit;
	private static int m_cameraMaxUnitsPerFrame;
	
	public static boolean m_corePersistentGraphicsLoaded;
	
	private static DDImage m_crowdBannersDDImage[];
	private static int[] m_crowdBannersData;
	
	private static int[] hairColours;
	
	private static int[][] m_CrowdFlagsAnimationData;
	
	private static DDImage hudPenaltiesDDImage;
	private static DDImage m_adboardsSideDDImage;
	private static DDImage m_adboardsTopDDImage;
	private static DDImage m_adboardsBottomDDImage;

	private static DDImage hudMicrogameDDImage;
	
	public static final int SUBSTITUTION_TEXT_DURATION = 120;
	
	public static boolean m_cameraJumpToPosition;

	public static boolean m_executeLogic;
	private static int[] m_cameraIntroCoords;
	private static int m_cameraInt;
	
	
	public static int m_currentFrame;
	private static int m_commentaryTimer;
	// Commentary
	private static int m_commentaryType;
	/**
	 * -1 means no line is waiting to be shown.
	 */
	private static int m_commentaryTextIndex;
	private static int m_commentaryTextText;
	
	
	public static boolean m_goalAnimateNet;
	// goal nets
	private static int m_goalAnimatedNetsFrame;
	private static DDImage m_bottomWallDDImage;
	private static DDImage m_fenceSideDDImage;
	private static DDImage m_fenceTopDDImage;
	
	
	private static int m_fadeAlphaLevel;
	private static boolean m_fadeIn;
	public static int m_fadeState;
	private static int m_confettiCounter;
	private static int m_confettiTimer;
	private static int m_confettiAmount;
	private static boolean m_confettiOn;

    public static int m_screenWidth;
    public static int m_screenHeight;
    // pitch scrolling
    public static int m_scrollX;
    public static int m_scrollY;
    public static int m_playerWidth;
    public static int m_playerHeight;
    public static int pauseDrawDelay;
    /**
     * These four indices select entries of m_touchCircleHigh, whose length is
     * touchCircleHighLength (4). Any new index must stay below that length.
     */
    private static final int touchCircleLeft = 0;
    private static final int touchCircleRight = 1;
    private static final int touchCircleTop = 2;
    private static final int touchCircleBottom = 3;
    private static final int touchCircleHighLength = 4;
    private static final int touchCircleRadius = 64;
    // pitch projection info
    public static int[] pitchProjPos = new int[2];
    private static int m_stadiumRendererThreeDMapWidth;
    // pitch stuff
    private static int m_playfieldHeight;
    private static DDImage m_stadiumImage;
    /**
     * 30 * 24 = 720 entries.
     */
    private static int[] m_microGameRGB = new int[30 * 24];
    private static int[] m_rgbData;
    private static int[] skinColours;
    private static SDKImage m_stadiumRendererPitchTexture;
    private static int m_stadiumRendererGrassDarkPalette;
    private static int m_stadiumRendererGrassLightPalette;
    private static String[] m_pitchLinesBitmappedFilenames;
    private static int m_skidmarkBufferOffset;
    private static int m_skidMarksHalfSize;
    private static int m_skidmarksDarkPalette;
    private static int m_skidmarksLightPalette;
    private static int[][] m_goalPartPositions = {{10948, 0}, {13674, 0},
        {10948, 32015}, {13674, 32015}};
    public static short[][][] playersAnimFrameSequences;
    // player animation control
    public static byte[][] playersAnimControl;
    private static short[][] playersAnimSpecialFrames;
    private static DDImage m_playerSpecialDDImages[];
    private static DDImage m_playerDDImages[][];
    private static DDImage m_skidMarksDDImage;
    private static int m_skidMarksLocations[];
    // tutorial
    public static int m_tutorialPenaltyDurationWrtFramerate;
    public static int m_managerDurationWrtFramerate;
    public static int m_managerTutorialIndex;
    public static boolean m_refereeAnimationCompleted;
    protected static int m_refereeFrameSequence[];
    protected static int m_refereeFrameSequenceYellowRed[];
    // referee
    private static int m_refereeCurrFrameSequence[];
    private static int m_refereeX;
    private static int m_refereeY;
    private static int m_refereeCurrentFrameWait;
    private static int m_refereeCurrentFramePosition;
    private static int m_refereeSeqLength;
    private static int m_refereePalette;
    private static int m_refereeCardPalette;
    private static DDImage m_refereeDDImage;
    private static DDImage m_refereeCardDDImage;
    private static int m_stadiumRenderLowEndTileRepeatWidth;
    private static int m_stadiumRenderLowEndTileHeight;
    private static int[] m_stadiumRendererLowEndYLines;
    private static short[] m_stadiumRendererXStart;
    private static byte[] m_stadiumRendererXStep;
    private static byte[] m_stadiumRendererYChangeColour;
    private static int[] m_stadiumRendererTeamsColours;
    private static int m_replayType;
    public static int m_replayHighlightNumHighlightsStored;
    private static int m_replayHighlightCurrentlyShowing;
    private static int[] m_replayHighlightBufferEventType;
    private static int[] m_replayHighlightBufferSize;
    private static short[][] m_replayHighlightBuffer;
    /**
     * Each replay entry is four shorts written at offset..offset+3, and the offset wraps modulo
     * this size. The size must therefore be a multiple of 4 and no larger than the buffer.
     */
    private static int m_replayRecordBufferSize;
    private static int m_replayRecordOffset;
    private static int m_replayRecordEventType;
    private static int m_replayRecordEventTimer;
    // replay
    public static boolean m_replayInProgress;
    private static boolean m_replayRecordEnabled;
    private static int m_replayEventType;
    private static int m_replayBufferHighlightGoalMaxPreframes;
    private static int m_replayBufferHighlightGoalMaxPostframes;
    private static int m_replayBufferHighlightGoalMissMaxPreframes;
    private static int m_replayBufferHighlightGoalMissMaxPostframes;
    private static int m_replayBufferHighlightHitPostMaxPreframes;
    private static int m_replayBufferHighlightHitPostMaxPostframes;
    // replay recording stuff
    private static short[] m_replayRecordBuffer;
    private static final int REPLAY_RECORD_BUFFER_ENTRIES_PER_FRAME;

    static {
        if (Device.DEVICE_HANDSET == "J2SE Emulator") {
        }
        // Evaluates to 60. Any change to the replay frame layout must keep this in step with the
        // record and playback buffers.
        REPLAY_RECORD_BUFFER_ENTRIES_PER_FRAME = 60 * 1;
    }

    private static short[] m_replayPlaybackBuffer;
    private static int m_replayPlaybackBufferSize;
    public static boolean m_replayPlaybackPaused;
    private static int m_replayPlaybackFrameStart;
    private static int m_replayPlaybackFrameSecond;
    private static int m_replayPlaybackFrameMinute;
    private static int m_replayPlaybackOffset;
    private static int m_replayPlaybackBufferLastFrameOffset;
    private static int m_replayPlaybackLastPlayerNumber;
    private static int m_replayPlaybackLastPlayerTeam;
    private static int m_replayPlaybackScanSpeed;
    private static int m_replayPlaybackScanFramesAtCurrentSpeed;
    private static boolean m_replayPlaybackHudAnimateRewindButton;
    private static boolean m_replayPlaybackHudAnimateFastForwardButton;
    private static DDImage m_replayPlaybackHudControls;
    private static DDImage m_replayPlaybackHudIcons;
    public static boolean m_replayPlaybackControlsLeftHold;
    public static boolean m_replayPlaybackControlsLeftTap;
    public static boolean m_replayPlaybackControlsRightHold;
    public static boolean m_replayPlaybackControlsRightTap;
    public static int m_touchscreenMarginTop;
    public static int m_touchscreenMarginBottom;
    private static int m_touchscreenButtonsSelectionSize;
    private static int m_touchscreenPauseButtonSelectionSize;
    private static SDKGraphics vramGraphics;
    private static SDKImage vramImage;
    private static int m_ballLastAnimFrame = 0;
    private static int[] m_hudPrematchLineupCoordsNumbers[][];
    private static DDImage m_hudPrematchLineupPlayerDDImage[];
    private static DDImage m_hudPrematchLineupPitchDDImage;
    private static int m_hudPrematchLineupBackgroundHeight;
    // pairs of x, y per pointer type:
    // 0 = possession pointer, 1 = pass target pointer, 2 = alternate pass target pointer, 3 = be-a-pro pointer
    // hud info
    private static short m_hudPointersPositions[];
    private static int m_hudTextOverlayGoalState;
    public static int m_hudTextOverlayGoalStateAnimNumFrames;
    public static int m_hudTextOverlayGoalStatePauseNumFrames;
    public static int m_hudTextOverlayGoalStateOffscreenNumFrames;
    private static int m_hudTextOverlayGoalStateTimer;
    public static int m_hudTextOverlayGoalXOffset;
    public static int m_hudTextOverlayGoalXAnimOffset;
    public static int m_hudTextOverlayGoalXAnimDx;
    private static int[][] m_hudTextOverlayGoalLetterXOffsets;
    private static int[] m_hudTextOverlayGoalFirstCharYOffset;
    private static int m_hudTextOverlayGoalTextLength;
    private static String m_hudTextOverlayGoalTextFilenameSuffix;
    private static String m_hudTextOverlayGoalTextLookup;
    private static DDImage m_hudTextOverlayGoalLetterImage[];
    private static int[] m_hudTextOverlayGoalWordWidth;
    private static int m_hudPreviousTeam0Score;
    private static int m_hudPreviousTeam1Score;
    private static int m_hudPreviousPlayerId;
    private static int m_hudPreviousPlayerTeam;
    private static int m_hudPreviousPlayerEnergy;
    public static int m_landscapeMode;
    private static int m_hudTextCurrentPlayerIconXOffset;
    private static DDImage m_hudTextDDImageCurrentPlayerBackground;
    private static DDImage m_hudTextDDImageScoreTimeBackground;
    private static DDImage m_hudTextDDImageCurrentPlayerCards;
    private static DDImage m_hudTextDDImageCurrentPlayerFatigueBar;
    public static boolean m_hudRefresh;
    public static SDKString m_hudSdkStringMatchTime;
    private static SDKString m_hudSdkStringTeamScore;
    private static boolean m_hudRefreshForeground;
    private static int[] m_hudPointerProjPos = new int[2];
    private static int[] m_peopleData;
    private static DDImage m_peopleSubsGenericDDImage;
    private static DDImage m_peopleSubsColourDDImage;
    private static DDImage m_peoplePeopleDDImage;
    private static DDImage m_peopleOppManagerDDImage;
    private static int m_peopleLargestFrameWidth;
    private static int m_peopleLargestFrameHeight;
    private static int[] m_sideStandCoords;
    private static DDImage m_sideStandsStepsTopDDImage;
    private static DDImage m_sideStandsStepsBottomDDImage;
    private static DDImage m_sideStandsStepsFenceDDImage;
    private static DDImage m_sideStandsDDImage;
    private static DDImage m_topWallDDImage;
    private static DDImage m_pitchCornerOverlayDDImage;
    private static DDImage m_standsCornerOverlayDDImage;
    private static DDImage m_subsBenchDDImage;
    private static final byte[] BOOT_COLOURS = {
        0, 0, 0, 43, 57, 50, 58, 104,
        34, 40, 87, -96, 57, 107, -74, 79,
        -127, 92, -80, 0, 0, -52, 28, 27,
        -106, 88, 15, -40, -37, -46, -15, -14,
        -11, -86, -58, 120
    };
    private static DDImage m_touchscreenControlButtonsSprite;
    /**
     * Three rows of five colour values each.
     */
    public static int m_kitColours[][] = new int[3][5];
    private static int BOX_ICON_WIDTH = 48;
    /**
     * Computed once at class initialisation from BOX_ICON_WIDTH's initial 48, giving 24.
     * BOX_ICON_WIDTH is declared first, so it is already 48 here. Later writes to BOX_ICON_WIDTH
     * do not change BOX_LEFT.
     */
    private static final int BOX_LEFT = BOX_ICON_WIDTH / 2;
    private static boolean TMP_TEST_CONFETTI = true;
    /**
     * An identity sequence of 12 frames: step i shows frame i.
     */
    private static final int[] MANAGER_ANIM_FRAME_SEQUENCES = {
        0, 1, 2, 3, 4, 5, 6, 7,
        8, 9, 10, 11
    };
    /**
     * Set only by the goal commentary types 10 to 13.
     */
    private static int m_managerAnimState;
    private static int m_managerCurrentFrame;
    private static int[] m_managerAnimationTempo;
    private static int m_managerText;
    private static int m_managerTextIndex;
    private static DDImage m_managerForegroundDDImage;
    /**
     * Sentinel x position far outside the 0..480 screen range. Real projected positions must never
     * reach it.
     */
    /**
     * Marker X value meaning hidden. It is never shifted by the scroll.
     */
    private static int SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS = -99999;
    private static SDKImage m_touchCircle;
    /**
     * Index is the sort Y halved, and the value is a row of m_spriteSortTableObjectSorted or -1.
     */
    // sprite sort table
    private static byte m_spriteSortTable[];
    /**
     * Entries of m_spriteSortTable below this length index rows of m_spriteSortTableObjectSorted,
     * and negative entries are skipped. Row layout: [0] object type, [1] team or item parameter,
     * [2] player index, [3] row of m_spriteSortTableObjectProjPos holding x,y.
     */
    private static int m_spriteSortTableLength;
    private static int m_spriteSortTableObjectProjPos[][];
    /**
     * Sort key per slot, the projected ground Y.
     */
    private static int m_spriteSortTableObjectPosY[];
    /**
     * One row per visible sprite, filled in slot order.
     */
    private static int m_spriteSortTableObjectSorted[][];
    /**
     * Indexed [team][player], 2 by 18, matching the per-frame clear in spriteSortTableDraw.
     */
    private static boolean m_spriteSortTableSkipShadow[][];
    private static int m_spriteSortTableObjectsToDraw;
    static int local_frameid = 0;
    // last drawn ball position
    private static int lastballx = 0;
    private static int lastbally = 0;
    private static int m_trainingManCoordinates[];
    private static DDImage m_trainingManDDImage;
    private static int m_trainingManWidth;
    private static int m_trainingManHeight;
    private static SDKImage m_stadiumRendererStandShadowImage;
    private static SDKImage m_stadiumRendererTwoDTilesheet;
    private static SDKImage m_stadiumRendererBuffer;
    private static int[] m_stadiumRendererFlipTable;
    private static int m_stadiumRendererLastXOffset;
    private static int m_stadiumRendererLastYOffset;
    private static SDKGraphics m_stadiumRendererBufferGraphics;
    private static short[] m_stadiumRendererTwoDTilemap;
    private static DDImage m_stadiumRendererThreeDTilesheet;
    private static DDImage[] m_pitchLinesBitmappedDDImage;
    private static int[] m_mudPatchesAlphaARGB;
    private static DDImage m_mudPatchesBitmapped;
    private static int[][] m_mudPatchesBitmappedCoords;
    private static int[] m_mudPatchesAlphaCoords;
    private static int m_mudPatchesAlphaWidth;
    private static int m_mudPatchesAlphaHeight;
    private static int[] m_pitchLinesBitmappedDrawList;
    private static int[] m_pitchLinesDebugHalfwayLine;
    private static int[] m_pitchLinesDebug6ydL;
    private static int[] m_pitchLinesDebug6ydR;
    private static int[] m_pitchLinesDebugGoalL;
    private static int[] m_pitchLinesDebugGoalR;
    private static int[] m_pitchLinesDebugAreaL;
    private static int[] m_pitchLinesDebugAreaR;
    private static int[] m_pitchLinesDebugOutline;
    private static int[] m_pitchLinesNonBitmappedInSunlight1;
    private static int[] m_pitchLinesNonBitmappedInSunlight2;
    private static int[] m_pitchLinesNonBitmappedInSunlight3;
    private static int[] m_pitchLinesNonBitmappedInSunlight4;
    private static int[] m_pitchLinesNonBitmappedInSunlight5;
    private static int[] m_pitchLinesNonBitmappedInShadow;
    private static int[] m_pitchLinesNonBitmappedArcPositions;
    private static int[] m_pitchLinesNonBitmappedArcAngles;
    private static int[] m_pitchLinesNonBitmappedArcSize;
    private static boolean m_pitchLinesNonBitmappedLoaded;
    private static SDKImage[] m_touchCircleHigh = new SDKImage[touchCircleHighLength];
    private static final int[] m_touchOff = {19, 33, 72, 33, 34, 18, 34, 71,};
    private static int[] m_dummyObject = new int[9];
    private static boolean m_touchscreenAllowDpadBetweenButtons;
    private static boolean m_touchPadDrawn;
    public static DDImage m_trajectoryDots;
    public static int m_weatherEnabled;
    private static int m_weatherTimeMultiplier;
    private static int m_weatherRainLastScrollX;
    private static DDImage m_rainImage;
    private static int[] m_weatherRainX;
    private static int[] m_weatherRainY;
    private static int[] m_weatherRainLayer;
    /**
     * 0x14 = 20 frames. The yellow/red variant below is 0x1b = 27 frames.
     */
    public static int REFEREE_FRAME_SEQUENCE_LENGTH = 0x14;
    public static int REFEREE_FRAME_SEQUENCE_LENGTH_YR = 0x1b;
    private static DDImage m_multiplayerWaitingIcon;
    private static int m_multiplayerWaitingFrame = 0;
    private static int m_multiplayerWaitingTrans = 0;
    private static int m_multiplayerWaitingLastUpdate = 0;

    public static void gameRenderInit() {
        m_corePersistentGraphicsLoaded = false;
    }

    /**
     * Any exception from a section is caught and reported only through GameImpl.m_loadError = 1.
     * Assets loaded before the failure stay assigned.
     */
    public static void load(int section) {
        try {
            coreLoad(section);
        } catch (Exception e) {
            GameImpl.m_loadError = 1;
        }
    }

    /**
     * Passes false, so replayUnload is told not to unload everything. unloadAll has no other
     * effect in coreUnload.
     */
    public static void unload() {
        coreUnload(false);
    }

    public static void update() {
        coreUpdate();
    }

    /**
     * m_currentFrame counts drawn frames, not logic updates. It increments after coreDraw, so code
     * inside the draw still sees the previous count.
     */
    public static void draw(SDKGraphics g) {
        coreDraw(g);
        m_currentFrame++;
    }

    /**
     * Runs one slice of the loading work per call, so a caller can spread loading over several
     * frames by passing 0 to 6. hudLoad gets every section number, so it must handle each one.
     * Unknown sections only reset the screen fields and run hudLoad.
     */
    private static void coreLoad(int section) {
        // Screen size is fixed at 480x320 here and not read from the device. coreDraw's clip uses
        // the same literal numbers, so change both together.
        m_screenWidth = 480;
        m_screenHeight = 320;
        // The playfield covers the whole screen height.
        m_playfieldHeight = m_screenHeight;
        m_executeLogic = true;
        hudLoad(section);
        switch (section) {
            case 0:
                touchLoad();
                // The fade graphics are loaded only when no match is in progress. coreUnload uses
                // the same test, so load and unload stay paired.
                if (!XMLMenuSystem.m_gameInProgress) {
                    fadeLoad();
                }
                spriteSortTableLoad();
                break;
            case 1:
                stadiumRendererLoad();
                break;
            case 2:
                goalsLoad();
                ballLoad();
                ballBuiltInToPlayerImagesLoad();
                replayLoad();
                break;
            case 3:
                playerAnimationLoader();
                skidMarksLoad();
                skidMarksInit();
                managerLoad(false);
                refereeLoad();
                loadTrajectoryLine();
                pitchLinesLoad();
                break;
            case 4:
                cornerFlagsLoad();
                boomMikesLoad();
                conesLoad();
                fenceLoad();
                crowdFlagsLoad();
                flashesLoad();
                crowdBannersLoad();
                break;
            case 5:
                mudPatchesLoad();
                adboardsLoad();
                grassTrackLoad();
                topWallLoad();
                bottomWallLoad();
                sideStandsLoad();
                crowdShadowOverlayLoad();
                subsBenchLoad();
                pitchCornerOverlayLoad();
                standsCornerOverlayLoad();
                peopleLoad();
                break;
            case 6:
                // Last section: it sets m_executeLogic again and runs touchExtraLoad and
                // uploadCache. If sections run in ascending order, uploadCache comes after every
                // earlier section's image loads.
                tutorialLoad();
                cameraLoad();
                confettiInit();
                weatherInit();
                m_executeLogic = true;
                touchExtraLoad();
                SDKUtils.uploadCache();
                break;
            default:
                break;
        }
    }

    /**
     * Releases everything in one try block, so an exception in one step skips all later unloads
     * and sets GameImpl.m_loadError = 1.
     */
    private static void coreUnload(boolean unloadAll) {
        try {
            if (!XMLMenuSystem.m_gameInProgress) {
                fadeUnload();
            }
            stadiumRendererUnload();
            playersUnload();
            managerUnload();
            refereeUnload();
            spriteSortTableUnload();
            cornerFlagsUnload();
            boomMikesUnload();
            conesUnload();
            fenceUnload();
            skidMarksUnload();
            mudPatchesUnload();
            hudUnload();
            boxUnload();
            ballUnload();
            ballBuiltInToPlayerImagesUnload();
            crowdFlagsUnload();
            flashesUnload();
            crowdBannersUnload();
            adboardsUnload();
            grassTrackUnload();
            topWallUnload();
            bottomWallUnload();
            sideStandsUnload();
            crowdShadowOverlayUnload();
            subsBenchUnload();
            pitchCornerOverlayUnload();
            standsCornerOverlayUnload();
            peopleUnload();
            goalsUnload();
            replayUnload(unloadAll);
            unloadTrajectoryLine();
            pitchLinesUnload();
            touchUnload();
        } catch (Exception e) {
            GameImpl.m_loadError = 1;
        }
    }

    /**
     * When GameImpl.m_masterState is 7, nothing in the renderer updates. During a replay only
     * fade, weather and replay advance, so goals, ball, camera, crowd, manager, referee and HUD
     * stay frozen at their last state.
     */
    private static void coreUpdate() {
        if (GameImpl.m_masterState != 7) {
            if (!m_replayInProgress) {
                goalsUpdate();
                ballUpdateAnimation();
                cameraUpdate();
                spriteSortTableUpdate();
                flashesUpdate();
                crowdFlagsUpdate();
                adboardsUpdate();
                confettiUpdate();
                commentaryUpdate();
                managerUpdate();
                refereeUpdate();
                boxUpdate();
                hudTextOverlayGoalTextUpdate();
            }
            fadeUpdate();
            weatherUpdate();
            replayUpdate();
        }
    }

    /**
     * Draw order is back to front: later calls paint over earlier ones. spriteSortTableDraw runs
     * twice (true, then false), with pitch-level layers between. peopleDraw runs in three passes
     * (2, 1, 0) at different depths. The trajectory line is drawn once before the second sprite
     * pass and once after it. Reordering these calls changes what overlaps what.
     */
    private static void coreDraw(SDKGraphics g) {
        // Resets the clip to the full 480x320 screen each frame, so a clip left by the previous
        // frame's drawing cannot hide the stadium.
        g.setClip(0, 0, 480, 320);
        stadiumRendererDraw(g);
        pitchLinesDraw(g);
        adboardsStaticTopDraw(g);
        spriteSortTableDraw(g, true);
        subsBenchDraw(g);
        peopleDraw(g, 2);
        managerDraw(g, false);
        mudPatchesDraw(g);
        skidMarksDraw(g);
        goalsDrawShadows(g);
        adboardsAnimatedTopDraw(g);
        adboardsAnimatedSideDraw(g);
        cornerFlagsDrawShadows(g);
        fenceDraw(g);
        peopleDraw(g, 1);
        pitchCornerOverlayDraw(g);
        drawTrajectoryLine(g, true);
        spriteSortTableDraw(g, false);
        adboardsStaticBottomDraw(g);
        peopleDraw(g, 0);
        drawTrajectoryLine(g, false);
        confettiDraw(g);
        weatherDraw(g);
        replayDraw(g);
        hudDraw(g);
        touchDrawControls(g);
        // The box is drawn last, above the HUD and touch controls.
        boxDraw(g);
    }

    private static void vramLoad() {
    }

    private static void vramUnload() {
    }

    private static void vramInitGraphicsObject(SDKImage image) {
    }

    private static void vramInitGraphicsObject(DDImage ddimage) {
    }

    /**
     * standsTilemap, standsTiles and pitchTiles stay null here and are passed to
     * stadiumRendererCreate as null.
     */
    private static void stadiumRendererLoad() {
        short[] standsTilemap = null;
        SDKImage standsTiles = null;
        DDImage pitchTiles = null;
        m_stadiumRendererPitchTexture = SDKInputStream.loadImageObject(112);
        // Caching is turned off only while the stadium sprite loads and turned back on right
        // after. Loads that follow go through the cache again.
        SDKUtils.m_cacheEnabled = false;
        m_stadiumImage = DDImage.createSprite("/stadium.spr");
        SDKUtils.m_cacheEnabled = true;
        // Four shirt colours, two per team: team t uses indices 2t and 2t+1.
        m_stadiumRendererTeamsColours = new int[4];
        for (int i = 0; i < 4; i++) {
            m_stadiumRendererTeamsColours[i] = XMLMenuSystem.m_shirts[i];
        }
        // When a team's two colours are identical, replace the second with dark grey or light grey for contrast
        for (int team = 0; team < 2; team++) {
            // The equality test compares the full ints, so two colours that differ only above the
            // low 24 bits count as different.
            if (m_stadiumRendererTeamsColours[team << 1] == m_stadiumRendererTeamsColours[(team << 1) + 1]) {
                // Sums the low three bytes of the first colour and compares against 384, a mean of
                // 128 per channel. Example: 0xFFFF00 gives 255+255+0 = 510 > 384, so the second
                // colour becomes 0x444444. 0x0000FF gives 255, so it becomes 0xF7F7F7. A sum of
                // exactly 384 takes the light grey.
                if ((m_stadiumRendererTeamsColours[team << 1] & 0xff)
                        + (m_stadiumRendererTeamsColours[team << 1] >> 8 & 0xff)
                        + (m_stadiumRendererTeamsColours[team << 1] >> 16 & 0xff) > 384) {
                    m_stadiumRendererTeamsColours[(team << 1) + 1] = 0x444444;
                } else {
                    m_stadiumRendererTeamsColours[(team << 1) + 1] = 0xF7F7F7;
                }
            }
        }
        stadiumRendererCreate(standsTiles, standsTilemap, pitchTiles);
    }

    private static void stadiumRendererUnload() {
        m_stadiumImage = null;
    }

    private static void stadiumRendererPitchMapGenerate() { }

    private static void stadiumRendererPitchMapGeneratorLoad() { }

    private static void stadiumRendererPitchMapGeneratorUnload() { }

    private static int stadiumRendererFindStartColourY(int my, int[] ylines) {

        return 0;
    }

    private static int stadiumRendererFindChangeColourY(int my, int[] ylines) {

        return 2*8;
    }

    private static void stadiumRendererCreate(SDKImage standsTiles, short[] standsTilemap, DDImage pitchTiles) { }

    public static void stadiumRendererDrawPlainPitch(SDKGraphics g) {

        int pitchTextureHeight = m_stadiumRendererPitchTexture.getHeight();

        // Both masks assume the texture height is a power of two, with the tile width being half
        // of it. For a height of 64, ox = m_scrollX & 31 and oy = m_scrollY & 63, so m_scrollX =
        // 100 gives ox = 4.
        int ox = m_scrollX & ((pitchTextureHeight >> 1) - 1);
        int oy = m_scrollY & (pitchTextureHeight - 1);

        // Each strip is one tile wider than the 480 screen, and rows repeat until one tile past
        // 320. For a height of 64 this draws 6 rows (i = 0..320), so a partly shifted tile never
        // leaves a gap.
        for (int i = 0; i < pitchTextureHeight + 320; i += pitchTextureHeight)
            g.drawRegion(m_stadiumRendererPitchTexture, 0, 0,
                         (pitchTextureHeight >> 1) + 480, pitchTextureHeight,
                         0, -ox, -oy + i, 20);

        // In game mode 2 the stands are skipped. peopleLoad also loads nothing in this mode, so
        // peopleDraw must keep its matching guard.
        if (GameLogic.m_gameMode == 2)
            return;

        int xoff = 2*80;
        int yoff = -2*144;

        // Five frames are staggered diagonally: xoff goes 160, 80, 0, -80, -160 and yoff goes -288
        // to 288. The right side uses frame 1, mirrored about the left side's offsets.
        for (int i = 0; i < 5; ++i, xoff -= 80, yoff += 144) {
            m_stadiumImage.drawFrame(g, 114 - m_scrollX + xoff, 200 - m_scrollY + yoff,
                    0, 0, 20, 0);
            m_stadiumImage.drawFrame(g, 2014 - m_scrollX - xoff, 200 - m_scrollY + yoff,
                    1, 0, 20, 0);
        }
    }

    private static void stadiumRendererDraw(SDKGraphics g) {

        stadiumRendererDrawPlainPitch(g);
    }

    private static void stadiumRendererDrawThreeDTile(SDKGraphics g, int dx, int dy, int mapOffset) { }

    private static void ballLoad() {

        m_ballImage = DDFile.loadImage("/ball.png");
        m_ballBounceImage = DDFile.loadImage("/bouncespot.png");
    }

    private static void ballUnload() {

        m_ballImage = null;
        m_ballBounceImage = null;
    }

    private static void ballUpdateAnimation() {

        int y = GameAI.m_ballStorage[0] - m_ballOldX;
        int x = GameAI.m_ballStorage[1] - m_ballOldY;

        if ((y != 0) || (x != 0)) {

            // At ballStorage[2] >= 50, the frame is picked at random from 0..7 and must differ
            // from the last frame shown.
            if (GameAI.m_ballStorage[2] >= 50) {

                do
                    GameAI.m_ballStorage[9] = DDMath.abs(DDMath.getRandom() & 7);
                while (m_ballLastAnimFrame == GameAI.m_ballStorage[9]);
            }
            else {

                // Spin thresholds scale inversely with frame rate, so spin per second stays the
                // same. At 20 fps FAST is 256 and MEDIUM is 128.
                final int FAST_SPIN_SPEED = (int)(5120.0 / GameImpl.m_inGameFrameRate);
                final int MEDIUM_SPIN_SPEED = (int)(2560.0 / GameImpl.m_inGameFrameRate);

                int ballspeed;

                // For a free ball, or when bit 4 or 8 of ballStorage[6] is set, spin follows the
                // 3D velocity magnitude. Otherwise it follows the speed of the player in
                // ballStorage[10], where the low bit selects the first player index.
                if (GameLogic.isFreeBallSituation() || (GameAI.m_ballStorage[6] & 12) != 0)
                    ballspeed = DDMath.sqrtRout((GameAI.m_ballStorage[3]*GameAI.m_ballStorage[3]) +
                                              (GameAI.m_ballStorage[4]*GameAI.m_ballStorage[4]) +
                                              (GameAI.m_ballStorage[5]*GameAI.m_ballStorage[5]));
                else {

                    final int ltpid = GameAI.m_ballStorage[10];
                    final int ltpspeed = GameAI.m_playerStorage[ltpid&1][ltpid>>1][23];

                    // The +1 puts the value strictly above its threshold, so these bands map to
                    // steps of 1, 2 and 3 frames respectively.
                    if (ltpspeed < 180)
                        ballspeed = MEDIUM_SPIN_SPEED >> 1;
                    else
                        if (ltpspeed <= 256)
                            ballspeed = MEDIUM_SPIN_SPEED + 1;
                        else
                            ballspeed = FAST_SPIN_SPEED + 1;
                }

                if (ballspeed > FAST_SPIN_SPEED)
                    GameAI.m_ballStorage[9] = (GameAI.m_ballStorage[9] + 3) & 7;
                else
                    if (ballspeed > MEDIUM_SPIN_SPEED)
                        GameAI.m_ballStorage[9] = (GameAI.m_ballStorage[9] + 2) & 7;
                    else
                        GameAI.m_ballStorage[9] = (GameAI.m_ballStorage[9] + 1) & 7;
            }
        }

        // The position and frame are stored on every call, so the next call measures movement only
        // since this one.
        m_ballOldX = GameAI.m_ballStorage[0];
        m_ballOldY = GameAI.m_ballStorage[1];

        m_ballLastAnimFrame = GameAI.m_ballStorage[9];
    }

    private static void mudPatchesLoad() { mudPatchesBitmappedLoad(); }

    private static void mudPatchesBitmappedLoad() {

        byte[] tempbytes = DDFile.loadFileBytes("/mudpatchpal.bin");
        // The 16-bit little-endian palette length is at bytes 4-5. Palettes start at byte 8, each
        // palettelength bytes holding palettelength/3 colours.
        int palettelength = (tempbytes[4] & 0xFF) | ((tempbytes[5] &0xFF)<<8);
        int palette = 1;

        if (m_weatherEnabled > 0)
            palette = 0;

        // With weather enabled, palette 0 is used; otherwise palette 1 at 8 + palettelength.
        m_mudPatchesBitmapped = DDImage.createSprite("/mudpatch.spr", tempbytes, 8+(palettelength*palette), palettelength/3, 1, true);

        m_mudPatchesBitmappedCoords = new int[3][2];

        for (int mudpatch = 0; mudpatch < 3; ++mudpatch) {

            switch (mudpatch) {

                case 0:
                    // Each case must copy pitchProjPos before the next projection call overwrites
                    // it. The first and last patches are nudged a third of a frame width in
                    // opposite directions.
                    pitchProjectObject(12311, 0, 0);
                    m_mudPatchesBitmappedCoords[0][0] = pitchProjPos[0];
                    m_mudPatchesBitmappedCoords[0][1] = pitchProjPos[1];
                    m_mudPatchesBitmappedCoords[0][0] += m_mudPatchesBitmapped.getFrameWidth(0) / 3;
                break;

                case 1:
                    pitchProjectObject(12311, 16007, 0);
                    m_mudPatchesBitmappedCoords[1][0] = pitchProjPos[0];
                    m_mudPatchesBitmappedCoords[1][1] = pitchProjPos[1];
                break;

                case 2:
                    pitchProjectObject(12311, 32015, 0);
                    m_mudPatchesBitmappedCoords[2][0] = pitchProjPos[0];
                    m_mudPatchesBitmappedCoords[2][1] = pitchProjPos[1];
                    m_mudPatchesBitmappedCoords[2][0] -= m_mudPatchesBitmapped.getFrameWidth(0) / 3;
                break;

            }

        }

    }

    private static void mudPatchesAlphaLoad() { }

    private static void mudPatchesUnload() {

        m_mudPatchesBitmapped = null;
        m_mudPatchesBitmappedCoords = null;
    }

    private static void mudPatchesDraw(SDKGraphics g) { mudPatchesBitmappedDraw(g); }

    private static void mudPatchesBitmappedDraw(SDKGraphics g) {

        // The clip is reset to the full 480x320 area before drawing.
        g.setClip(0, 0, 480, 320);

        for (int mudpatch = 0; mudpatch < 3; ++mudpatch) {

            // Each patch is two frames: frame 0 ends at the stored x and frame 1 starts there.
            // Both are centred vertically on the stored y.
            m_mudPatchesBitmapped.drawFrame(
                    g,
                    m_mudPatchesBitmappedCoords[mudpatch][0] - m_mudPatchesBitmapped.getFrameWidth(0) - m_scrollX,
                    (m_mudPatchesBitmappedCoords[mudpatch][1] - (m_mudPatchesBitmapped.getFrameHeight(0) >> 1)) - m_scrollY,
                                        0, 0, 20, 0);

            m_mudPatchesBitmapped.drawFrame(
                    g,
                    m_mudPatchesBitmappedCoords[mudpatch][0] - m_scrollX,
                    (m_mudPatchesBitmappedCoords[mudpatch][1] - (m_mudPatchesBitmapped.getFrameHeight(0) >> 1)) - m_scrollY,
                    1, 0, 20, 0);
        }
    }

    private static void mudPatchesAlphaDraw(SDKGraphics g) { }

    private static void skidMarksLoad() {

        byte[] tempbytes = DDFile.loadFileBytes("/skidmarkspal.bin");
        int palettelength = (tempbytes[4]&0xFF) | ((tempbytes[5]&0xFF)<<8);
        int numpalettes = 2;
        int offset = 8;

        // With weather off, the two loaded palettes are file palettes 1 and 2, which is why light
        // and dark swap indices below.
        if (m_weatherEnabled == 0)
            offset += palettelength;

        m_skidMarksDDImage = DDImage.createSprite("/skidmarks.spr", tempbytes, offset,
                            palettelength/3, numpalettes, true);

        // Each mark takes 4 ints: projected x, projected y, sprite transform and frame. The draw
        // loop scans all 128 ints, but the write offset wraps at 32 ints, so new marks cycle
        // through the first 8 slots.
        m_skidMarksLocations = new int[16*8];

        if (m_weatherEnabled == 0) {

            m_skidmarksLightPalette = 1;
            m_skidmarksDarkPalette = 0;
        }
        else {

            m_skidmarksLightPalette = 0;
            m_skidmarksDarkPalette = 1;
        }

        m_skidMarksHalfSize = (m_skidMarksDDImage.getFrameWidth(0)) >> 1;
    }

    private static void skidMarksUnload() {

        m_skidMarksDDImage = null;
        m_skidMarksLocations = null;
    }

    private static void skidMarksInit() {

        // Only the x of each slot is set to -1. Any negative x marks a slot as empty and is
        // skipped when drawing.
        for (int i = 0; i < 16*8; i += 4)
            m_skidMarksLocations[i] = -1;

        m_skidmarkBufferOffset = 0;
    }

    public static void skidMarksAddSkidMark(int[] player) {

        // With weather off, a mark is added only on even frames. A negative m_weatherEnabled never
        // adds marks.
        if ((m_weatherEnabled > 0) || ((m_weatherEnabled == 0) && ((m_currentFrame&1) == 0))) {

            pitchProjectObject(player[0], player[1], 0);

            // Marks are rejected within 16 pixels of y = 96, the line where skidMarksDraw switches
            // between the dark and light palettes.
            if ((pitchProjPos[1] + 16 < (2*48)) || (pitchProjPos[1] - 16 > (2*48))) {

                m_skidMarksLocations[m_skidmarkBufferOffset+0] = pitchProjPos[0];
                m_skidMarksLocations[m_skidmarkBufferOffset+1] = pitchProjPos[1];

                // player[22] is an angle in 256 steps. Adding 16 rounds it to the nearest of 8
                // sectors of 32: 20 gives 36 >> 5 = 1, and 250 wraps to 10, giving 0. Eight
                // directions are built from 3 frames plus transforms.
                int direction = ((player[22] + 16) & 0xFF) >> 5;
                int frame;
                int spritetransform;

                switch (direction) {

                    case 0 :
                        spritetransform = 0;
                        frame = 0;
                    break;

                    case 1 :
                        spritetransform = 0;
                        frame = 1;
                    break;

                    case 2 :
                        spritetransform = 0;
                        frame = 2;
                    break;

                    case 3 :
                        spritetransform = 5;
                        frame = 1;
                    break;

                    case 4 :
                        spritetransform = 2;
                        frame = 0;
                    break;

                    case 5 :
                        spritetransform = 3;
                        frame = 1;
                    break;

                    case 6 :
                        spritetransform = 1;
                        frame = 2;
                    break;

                    default :
                        spritetransform = 6;
                        frame = 1;
                    break;

                }

                m_skidMarksLocations[m_skidmarkBufferOffset+2] = spritetransform;
                m_skidMarksLocations[m_skidmarkBufferOffset+3] = frame;
                m_skidmarkBufferOffset += 4;

                // The offset wraps after 8 marks, overwriting the oldest.
                if (m_skidmarkBufferOffset >= (4*8))
                    m_skidmarkBufferOffset = 0;
            }
        }
    }

    private static void skidMarksDraw(SDKGraphics g) {

        for (int i = 0; i < (16*8); i += 4) {

            if (m_skidMarksLocations[i] >= 0) {

                int x = m_skidMarksLocations[i + 0] - m_scrollX;

                // The half frame width is used as the off-screen margin on both axes.
                if ((x >= -m_skidMarksHalfSize) && (x <= m_screenWidth + m_skidMarksHalfSize)) {

                    int y = m_skidMarksLocations[i + 1] - m_scrollY;

                    if ((y >= -m_skidMarksHalfSize) && (y <= m_screenHeight + m_skidMarksHalfSize)) {

                        int palette = m_skidmarksDarkPalette;

                        // The palette is chosen from the unscrolled y, so it stays fixed as the
                        // view scrolls.
                        if (m_skidMarksLocations[i+1] > (2*48))
                            palette = m_skidmarksLightPalette;

                        m_skidMarksDDImage.drawFrame(
                                g,
                                m_skidMarksLocations[i + 0] - m_scrollX,
                                m_skidMarksLocations[i + 1] - m_scrollY,
                                m_skidMarksLocations[i + 3],
                                palette,
                                3,
                                m_skidMarksLocations[i + 2]);
                    }
                }
            }
        }
    }

    private static void flashesLoad() { }

    private static void flashesUnload() { }

    private static void flashesUpdate() { }

    private static void flashesDraw(SDKGraphics g) { }

    private static void crowdFlagsLoad() { }

    private static void crowdFlagsUnload() { }

    private static void crowdFlagsUpdate() { }

    private static void crowdFlagsDraw(SDKGraphics g, int side) { }

    private static void crowdBannersLoad() { }

    private static void crowdBannersUnload() { }

    private static void crowdBannersDraw(SDKGraphics g, int type) { }

    private static void pitchCornerOverlayLoad() { }

    private static void pitchCornerOverlayUnload() { }

    private static void pitchCornerOverlayDraw(SDKGraphics g) { }

    private static void standsCornerOverlayLoad() { }

    private static void standsCornerOverlayUnload() { }

    private static void standsCornerOverlayDraw(SDKGraphics g, boolean upper) { }

    private static void peopleLoad() {

        if (GameLogic.m_gameMode == 2)
            return;

        m_peoplePeopleDDImage = DDImage.createSprite("/people.spr");
        m_peopleSubsGenericDDImage = DDImage.createSprite("/subs_generic.spr");
        m_peopleSubsColourDDImage = palettiseLoadSprite(9, "/subs_colour.spr", 2);
        m_peopleOppManagerDDImage = palettiseLoadSprite(9, "/opp_manager.spr", 1);

        // The largest frame size is the cull margin in peopleDraw. These fields only grow and are
        // never reset here.
        for (int i = 0; i < m_peoplePeopleDDImage.getFrameCount(); ++i) {

            if (m_peopleLargestFrameWidth < m_peoplePeopleDDImage.getFrameWidth(i))
                m_peopleLargestFrameWidth = m_peoplePeopleDDImage.getFrameWidth(i);

            if (m_peopleLargestFrameHeight < m_peoplePeopleDDImage.getFrameHeight(i))
                m_peopleLargestFrameHeight = m_peoplePeopleDDImage.getFrameHeight(i);
        }

        m_peopleData = DDFile.loadFileInts("/ad18.bin", true);
    }

    private static void peopleUnload() {

        m_peoplePeopleDDImage = null;
        m_peopleData = null;
    }

    private static void peopleDraw(SDKGraphics g, int location) {

        if (GameLogic.m_gameMode == 2)
            return;

        // Each group is skipped unless its area can be on screen. Location 0 needs the view bottom
        // to reach y 626. Location 1 needs scrollX <= 447 or a right edge reaching 1936. Location
        // 2 needs scrollY < 0.
        switch (location) {

            case 0:

                if (m_scrollY + m_screenHeight < 313*2)
                    return;
            break;

            case 1:

                if ((m_scrollX > 447) && (m_scrollX + m_screenWidth < 968*2))
                    return;
            break;

            case 2:

                if (m_scrollY >= 0)
                    return;
            break;
        }

        g.setClip(0, 0, 480, 320);

        // m_peopleData holds 94 records of 6 ints: x, y, type, frame, palette, location. It must
        // therefore hold at least 564 ints.
        for (int i = 0; i < 94; ++i) {

            if (m_peopleData[(i*6) + 5] == location) {

                int y = m_peopleData[(i*6) + 1] - m_scrollY;

                if ((m_peopleLargestFrameHeight + y >= 0) && (y <= m_screenHeight)) {

                    int x = m_peopleData[(i*6) + 0] - m_scrollX;

                    if ((m_peopleLargestFrameWidth + x >= 0) && (x <= m_screenWidth)) {

                        DDImage ddimage = m_peoplePeopleDDImage;

                        switch (m_peopleData[(i*6) + 2]) {

                            // Substitutes are drawn as a generic body with palette 0, then a
                            // coloured layer using the record's palette.
                            case 1:
                                m_peopleSubsGenericDDImage.drawFrame(
                                        g,
                                        m_peopleData[(i*6) + 0] - m_scrollX, m_peopleData[(i*6) + 1] - m_scrollY,
                                        m_peopleData[(i*6) + 3], 0, 20, 0);

                                ddimage = m_peopleSubsColourDDImage;
                            break;

                            case 2:
                                ddimage = m_peopleOppManagerDDImage;
                            break;

                        }

                        ddimage.drawFrame(
                                g,
                                m_peopleData[(i*6) + 0] - m_scrollX, m_peopleData[(i*6) + 1] - m_scrollY,
                                m_peopleData[(i*6) + 3], m_peopleData[(i*6) + 4], 20, 0);
                    }
                }
            }
        }
    }

    /**
     * Loads the player's manager, who stands by the bench. The box duration and the animation
     * tempos are set in every mode, because the tutorial boxes use m_managerDurationWrtFramerate
     * even where no bench is drawn. The sprite itself is skipped in game mode 2, like peopleLoad
     * and subsBenchLoad, unless alwaysLoad is set.
     */
    private static void managerLoad(boolean alwaysLoad) {

        // box duration, halved at the lower frame rate as in commentaryLoad and tutorialLoad
        m_managerDurationWrtFramerate = MANAGER_MAX_DURATION;
        if (GameImpl.m_inGameFrameRate == 12)
            m_managerDurationWrtFramerate /= 2;

        // Frames each animation frame is held, per animation state: idle sways slowly, angry and
        // furious fastest. Halved at 12 fps so the speed in seconds stays the same.
        m_managerAnimationTempo = new int[MANAGER_ANIM_STATE_FURIOUS + 1];
        for (int state = 0; state <= MANAGER_ANIM_STATE_FURIOUS; ++state) {

            int tempo;

            switch (state) {

                case MANAGER_ANIM_STATE_IDLE:
                case MANAGER_ANIM_STATE_DEJECTED:
                    tempo = 12;
                break;

                case MANAGER_ANIM_STATE_ANGRY:
                case MANAGER_ANIM_STATE_FURIOUS:
                    tempo = 4;
                break;

                default:
                    tempo = 6;
                break;
            }

            if (GameImpl.m_inGameFrameRate == 12)
                tempo /= 2;

            m_managerAnimationTempo[state] = tempo;
        }

        m_managerAnimState = MANAGER_ANIM_STATE_IDLE;
        m_managerCurrentFrame = 0;
        m_managerText = -1;
        m_managerTextIndex = -1;
        m_managerForegroundDDImage = null;

        if (FeatureAttributes.FEATURE_NO_MANAGER)
            return;

        if ((GameLogic.m_gameMode == 2) && !alwaysLoad)
            return;

        // Same palette size as the opposition manager in peopleLoad, but in the first team's
        // colours (the opposition manager uses set 1).
        m_managerForegroundDDImage = palettiseLoadSprite(MANAGER_NUM_PALETTE_ENTRIES, "/manager.spr", 0);
    }

    private static void managerUnload() {

        m_managerForegroundDDImage = null;
        m_managerAnimationTempo = null;
        m_managerAnimState = MANAGER_ANIM_STATE_IDLE;
        m_managerCurrentFrame = 0;
    }

    /**
     * Shows the manager for a situation: sets his animation and, where the situation has its own
     * text, opens the box with the manager icon (3) for m_managerDurationWrtFramerate frames.
     * Hints show line m_managerTutorialIndex of the tutorial text block. boxSetState ignores a
     * repeated text and index, so calling this every frame is safe. For the tutorial explanation
     * the caller opens the box itself, so only the animation is set here.
     */
    public static void managerSet(int situation) {

        int textid = -1;
        int index = 0;
        int animstate = MANAGER_ANIM_STATE_IDLE;

        switch (situation) {

            case MANAGER_SITUATION_SUBSTITUTION:
                // managerDraw moves him to the subs position while the substitute comes on.
            break;

            case MANAGER_SITUATION_TUTORIALEXPLANATION:
                // The caller opens the box with its own text straight after this call.
            break;

            case MANAGER_SITUATION_TUTORIALCOMPLETE:
                animstate = MANAGER_ANIM_STATE_CELEBRATING;
                textid = IStringConstants.TEXT_TUTORIAL_COMPLETE;
            break;

            case MANAGER_SITUATION_TUTORIALHINT:
                // One line per tutorial step: steps 0 to 12 use 679 to 691 of the 679 to 693
                // block.
                textid = IStringConstants.TEXT_TUTORIAL_TOUCHSCREEN_TEXT;
                index = m_managerTutorialIndex;
            break;

            case MANAGER_SITUATION_TUTORIALHINTSUCCESS:
                // TEXT_TUTORIAL_COMPLETE is a single line, so the step index is not added to it.
                animstate = MANAGER_ANIM_STATE_CLAPPING;
                textid = IStringConstants.TEXT_TUTORIAL_COMPLETE;
            break;

            default:
            break;
        }

        if (animstate != MANAGER_ANIM_STATE_IDLE) {

            m_managerAnimState = animstate;
            m_managerCurrentFrame = 0;
        }

        if ((textid > 0) && (index >= 0)) {

            m_managerText = textid;
            m_managerTextIndex = index;
            boxSetState(0, m_managerDurationWrtFramerate, 3, textid, index, 1, 1);
        }
    }

    /**
     * m_managerCurrentFrame counts the frames spent in a non-idle animation. A state set by
     * managerSet or by commentarySet (goal reactions 2 to 5) plays for
     * m_managerDurationWrtFramerate frames, then the manager goes back to idle.
     */
    private static void managerUpdate() {

        if ((m_managerForegroundDDImage == null) || (m_managerAnimationTempo == null))
            return;

        if ((m_managerAnimState < MANAGER_ANIM_STATE_IDLE) || (m_managerAnimState > MANAGER_ANIM_STATE_FURIOUS))
            m_managerAnimState = MANAGER_ANIM_STATE_IDLE;

        if (m_managerAnimState == MANAGER_ANIM_STATE_IDLE) {

            m_managerCurrentFrame = 0;
            return;
        }

        ++m_managerCurrentFrame;

        if (m_managerCurrentFrame >= m_managerDurationWrtFramerate) {

            m_managerAnimState = MANAGER_ANIM_STATE_IDLE;
            m_managerCurrentFrame = 0;
        }
    }

    /**
     * Draws the manager. With inbox false he stands by the bench in world pixels (the bench is
     * drawn from x 935, y -61), or at the subs position while a substitute comes on, and is
     * culled like the bench. With inbox true he stands on the box, offset by the
     * MANAGER_SNAZZY_BOX offsets, and only while the box is showing. Each state has
     * MANAGER_ANIM_NUM_FRAMES frames in MANAGER_ANIM_FRAME_SEQUENCES, changed every tempo frames.
     */
    private static void managerDraw(SDKGraphics g, boolean inbox) {

        if ((m_managerForegroundDDImage == null) || (m_managerAnimationTempo == null))
            return;

        int state = m_managerAnimState;

        if ((state < MANAGER_ANIM_STATE_IDLE) || (state > MANAGER_ANIM_STATE_FURIOUS))
            state = MANAGER_ANIM_STATE_IDLE;

        // Idle runs off the drawn frame count, the other states off their own frame count so
        // they always start on their first frame.
        int counter = (state == MANAGER_ANIM_STATE_IDLE) ? m_currentFrame : m_managerCurrentFrame;
        int tempo = DDMath.max(1, m_managerAnimationTempo[state]);
        int frame = MANAGER_ANIM_FRAME_SEQUENCES[(state * MANAGER_ANIM_NUM_FRAMES) + ((counter / tempo) % MANAGER_ANIM_NUM_FRAMES)];

        if (frame >= m_managerForegroundDDImage.getFrameCount())
            frame = 0;

        int x;
        int y;

        if (inbox) {

            if (m_boxState == 5)
                return;

            x = m_boxX + MANAGER_SNAZZY_BOX_X_OFFSET;
            y = m_boxY - MANAGER_SNAZZY_BOX_Y_OFFSET;
        } else {

            if (GameLogic.m_gameMode == 2)
                return;

            if ((GameAI.m_playerSubOn != null) && (GameAI.m_playerSubOn[28] != 0)) {

                x = MANAGER_POSITION_PITCH_SUBS_X - m_scrollX;
                y = MANAGER_POSITION_PITCH_SUBS_Y - m_scrollY;
            } else {

                x = MANAGER_POSITION_PITCH_BENCH_X - m_scrollX;
                y = MANAGER_POSITION_PITCH_BENCH_Y - m_scrollY;
            }

            if ((x + MANAGER_MAX_FRAME_WIDTH < 0) || (x > m_screenWidth))
                return;

            if ((y + MANAGER_MAX_FRAME_HEIGHT < 0) || (y > m_screenHeight))
                return;
        }

        g.setClip(0, 0, 480, 320);
        m_managerForegroundDDImage.drawFrame(g, x, y, frame, 0, 20, 0);
    }

    public static void playerDraw(SDKGraphics g, int xPos, int yPos, int framenumber, int colourdata, boolean drawballinplayerframe) {

        // Packed colour fields: bits 9-10 boots, bit 8 kit, bits 6-7 group, bit 5 legs, bits 1-2
        // skin. For 0x260: boots 1, kit 0, group 1, legs 1, skin 0. The leg bit then forces kit to
        // 2.
        int bootcol = (colourdata>>9)&3;
        int kitcolour = (colourdata>>8)&1;
        int group = (colourdata>>6)&3;
        final int legcolour = (colourdata>>5)&1;
        int skincolour = (colourdata>>1)&3;

        // Skin value 2 shares palette 1, so only palettes 0, 1 and 3 are requested.
        if (skincolour == 2)
            skincolour = 1;

        if (legcolour != 0) {

            if (group == 2)
                kitcolour = 0;
            else
                kitcolour = 2;
        }

        int xOffset = 0;

        m_playerDDImages[group][0].drawFrame(g, xPos + xOffset, yPos, framenumber, kitcolour, 0, 0);

        // An entry no smaller than the row length means this frame has no special overlay.
        // Otherwise three layers (kit, skin, boots) are drawn at a fixed offset of -25, -52.
        if (playersAnimSpecialFrames[group][framenumber] < playersAnimSpecialFrames[group].length) {

            m_playerSpecialDDImages[0].drawFrame(g, xPos - 25, yPos - 52, playersAnimSpecialFrames[group][framenumber], kitcolour, 0, 0);
            m_playerSpecialDDImages[1].drawFrame(g, xPos - 25, yPos - 52, playersAnimSpecialFrames[group][framenumber], skincolour, 0, 0);
            m_playerSpecialDDImages[2].drawFrame(g, xPos - 25, yPos - 52, playersAnimSpecialFrames[group][framenumber], bootcol, 0, 0);
        }

        if (drawballinplayerframe)
            m_ballbuiltintoplayerDDImages[group].drawFrame(g, xPos, yPos, framenumber, 0, 0, 0);

    }

    /**
     * Each pass clears the lowest set bit, so it loops once per set bit: 0b1011 takes 3 passes. A
     * negative value takes at most 32.
     */
    private static int mathCountBitsSet(int value) {

        int bits = 0;

        while (value != 0) {

            value = value & (value - 1);
            ++bits;
        }

        return bits;
    }

    private static void pitchLinesLoad() { pitchLinesLoadBitmapped(); }

    private static void pitchLinesLoadNonBitmapped() {

        // The flag makes repeat calls skip reloading.
        if (!m_pitchLinesNonBitmappedLoaded) {

            m_pitchLinesNonBitmappedInSunlight1 = DDFile.loadFileInts("/ad05.bin", true);
            m_pitchLinesNonBitmappedInSunlight2 = DDFile.loadFileInts("/ad06.bin", true);
            m_pitchLinesNonBitmappedInSunlight3 = DDFile.loadFileInts("/ad07.bin", true);
            m_pitchLinesNonBitmappedInSunlight4 = DDFile.loadFileInts("/ad08.bin", true);
            m_pitchLinesNonBitmappedInSunlight5 = DDFile.loadFileInts("/ad09.bin", true);
            m_pitchLinesNonBitmappedInShadow = DDFile.loadFileInts("/ad10.bin", true);

            m_pitchLinesNonBitmappedArcSize = DDFile.loadFileInts("/ad11.bin", true);
            m_pitchLinesNonBitmappedArcPositions = DDFile.loadFileInts("/ad12.bin", true);
            m_pitchLinesNonBitmappedArcAngles = DDFile.loadFileInts("/ad13.bin", true);

            m_pitchLinesNonBitmappedLoaded = true;
        }
    }

  private static void pitchLinesLoadBitmapped() {
    m_pitchLinesBitmappedFilenames = new String[] {
      "/line_goal.spr", 
      "/line_6yd.spr", 
      "/line_18yd.spr", 
      "/line_horiz.spr", 
      "/line_vert.spr", 
      "/corner_top.spr", 
      "/corner_bot.spr", 
      "/p_arc.spr", 
      "/c_circle_top.spr", 
      "/c_circle_bot.spr", 
      "/c_spot.spr", 
      "/p_spot.spr", 
      "/i_goal_horiz.spr", 
      "/i_6yd_horiz_top.spr", 
      "/i_6yd_horiz_bot.spr", 
      "/i_18yd_horiz_top.spr", 
      "/i_18yd_horiz_bot.spr", 
      "/i_vert_horiz.spr"
    };
    // Sized to match the 18 filenames; the load loop and pitchLinesUnload also hard-code 18, so
    // all three must change together.
    m_pitchLinesBitmappedDDImage = new DDImage[18];
    byte[] tempbytes = DDFile.loadFileBytes("/c_spotpal.bin");
    // little-endian palette length read from the file header
    int palettelength = tempbytes[4] & 0xFF | (tempbytes[5] & 0xFF) << 8;
    // Palette data starts after an 8-byte header, whose bytes 4 and 5 hold the length.
    int offset = 8;
    // With weather on, the file holds a second palette of the same length straight after the
    // first, and the sprites use that one instead.
    if (m_weatherEnabled == 1) {
      offset += palettelength;
    }
    for (int i = 0; i < 18; i++) {
      // All sprites share one palette buffer; the colour count assumes 3 bytes per entry, so a
      // length of 48 gives 16 colours.
      m_pitchLinesBitmappedDDImage[i] = DDImage.createSprite(m_pitchLinesBitmappedFilenames[i], tempbytes, offset, palettelength / 3, 1, true);
    }
    m_pitchLinesBitmappedDrawList = DDFile.loadFileInts("/ad19.bin", true);
  }
  
  /**
   * Projects fixed pitch points into screen-space polylines of x,y pairs. Each pitchProjectObject
   * call overwrites pitchProjPos, so both values are copied out before the next call.
   */
  private static void pitchLinesLoadDebug() {
    int count = 0;
    // Five points for four corners: the first corner is repeated so the outline closes.
    GameRender.m_pitchLinesDebugOutline = new int[10];
    pitchProjectObject(0, 0, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    pitchProjectObject(24622, 0, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    pitchProjectObject(24622, 32015, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    pitchProjectObject(0, 32015, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    pitchProjectObject(0, 0, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    count = 0;
    GameRender.m_pitchLinesDebugHalfwayLine = new int[4];
    // 16007 is half of 32015, the pitch length used for the far touchline.
    pitchProjectObject(0, 16007, 0);
    GameRender.m_pitchLinesDebugHalfwayLine[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugHalfwayLine[(count++)] = pitchProjPos[1];
    pitchProjectObject(24622, 16007, 0);
    GameRender.m_pitchLinesDebugHalfwayLine[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugHalfwayLine[(count++)] = pitchProjPos[1];
    count = 0;
    GameRender.m_pitchLinesDebugAreaL = new int[8];
    pitchProjectObject(6641, 0, 0);
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[1];
    pitchProjectObject(6641, 4633, 0);
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[1];
    pitchProjectObject(17981, 4633, 0);
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[1];
    pitchProjectObject(17981, 0, 0);
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[1];
    count = 0;
    // Mirror of the left area: 27382 is 32015 minus 4633, so both areas have the same depth.
    GameRender.m_pitchLinesDebugAreaR = new int[8];
    pitchProjectObject(6641, 32015, 0);
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[1];
    pitchProjectObject(6641, 27382, 0);
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[1];
    pitchProjectObject(17981, 27382, 0);
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[1];
    pitchProjectObject(17981, 32015, 0);
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[1];
    count = 0;
    GameRender.m_pitchLinesDebug6ydL = new int[8];
    pitchProjectObject(9214, 0, 0);
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[1];
    pitchProjectObject(9214, 1543, 0);
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[1];
    pitchProjectObject(15408, 1543, 0);
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[1];
    pitchProjectObject(15408, 0, 0);
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[1];
    count = 0;
    // Mirror of the left six-yard box: 30472 is 32015 minus 1543.
    GameRender.m_pitchLinesDebug6ydR = new int[8];
    pitchProjectObject(9214, 32015, 0);
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[1];
    pitchProjectObject(9214, 30472, 0);
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[1];
    pitchProjectObject(15408, 30472, 0);
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[1];
    pitchProjectObject(15408, 32015, 0);
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[1];
    count = 0;
    // Seven points: up the left post (third coordinate 624), across, down, back 884 behind the
    // line, across, and back to the start.
    GameRender.m_pitchLinesDebugGoalL = new int[14];
    pitchProjectObject(10948, 0, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 0, 624);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, 0, 624);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, 0, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, -884, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, -884, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 0, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    count = 0;
    GameRender.m_pitchLinesDebugGoalR = new int[14];
    pitchProjectObject(10948, 32015, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 32015, 624);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, 32015, 624);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, 32015, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    // 32899 is 32015 plus 884, so this goal extends the same depth past its line as the left one.
    pitchProjectObject(13674, 32899, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 32899, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 32015, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
  }
  
  /**
   * Only drops references so the images can be collected; the array itself is kept. The null check
   * lets this run before any load.
   */
  private static void pitchLinesUnload() {
    if (m_pitchLinesBitmappedDDImage != null) {
      for (int i = 0; i < 18; i++) {
        m_pitchLinesBitmappedDDImage[i] = null;
      }
    }
  }
  
  private static void pitchLinesDraw(SDKGraphics g) {
    // Clips to the 480-wide playfield so line sprites never draw over the area below
    // m_playfieldHeight.
    g.setClip(0, 0, 480, m_playfieldHeight);
    pitchLinesDrawBitmapped(g);
  }

    // Draws consecutive (x, y) pairs as a connected line strip, skipping segments fully off screen.
    private static void pitchLinesDrawLineStripArray(SDKGraphics g, int coords[], int offset, int length) {
        // Length counts ints, two per point, so a strip of n points needs length 2n. Fewer than 4
        // ints draws nothing.
        for(int a = offset; a < offset + length - 2; a += 2) {
            int x1 = coords[a] - m_scrollX;
            int y1 = coords[a + 1] - m_scrollY;
            int x2 = coords[a + 2] - m_scrollX;
            int y2 = coords[a + 2 + 1] - m_scrollY;
            // A segment is skipped only when both ends are past the same edge. A segment that
            // crosses near a corner may still be drawn and is left to the clip.
            if((x1 >= 0 || x2 >= 0) && (x1 <= 480 || x2 <= 480) && (y1 >= 0 || y2 >= 0) && (y1 <= m_playfieldHeight || y2 <= m_playfieldHeight))
                g.drawLine(x1, y1, x2, y2);
        }

    }

    private static void pitchLinesDrawNonBitmapped(SDKGraphics g) {
        g.setClip(0, 0, 480, 320);
        if(m_weatherEnabled == 0)
            g.setColor(12249238);
        else
            g.setColor(12249238);
        // 14 ints make 7 points, or 6 segments. The calls below with 8 ints draw 4 points, or 3
        // segments.
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInShadow, 0, 14);
        if(m_weatherEnabled == 0)
            g.setColor(12249238);
        else
            g.setColor(12249238);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight1, 0, 14);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight2, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight3, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight4, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight5, 0, 8);
        g.setColor(12249238);
        // The arc arrays keep a pair per arc at indices 2k and 2k+1, so each needs at least 20
        // ints. Positions are arc centres: a centre x of 600 with width 100 gives a left edge of
        // 550.
        for(int k = 0; k < 10; k++) {
            int x = m_pitchLinesNonBitmappedArcPositions[k << 1] - (m_pitchLinesNonBitmappedArcSize[k << 1] >> 1);
            int y = m_pitchLinesNonBitmappedArcPositions[(k << 1) + 1] - (m_pitchLinesNonBitmappedArcSize[(k << 1) + 1] >> 1);
            int width = m_pitchLinesNonBitmappedArcSize[k << 1];
            int height = m_pitchLinesNonBitmappedArcSize[(k << 1) + 1];
            int start = m_pitchLinesNonBitmappedArcAngles[k << 1];
            int arclength = m_pitchLinesNonBitmappedArcAngles[(k << 1) + 1];
            // The cull runs in world coordinates, before the scroll offset is subtracted for
            // drawing.
            if(x + width < m_scrollX || x > m_scrollX + m_screenWidth || y + width < m_scrollY || y > m_scrollY + m_playfieldHeight)
                continue;
            // The first seven arcs are outlines, the rest are filled (spots).
            if(k < 7)
                DDImage.landscapeDrawArc(g, x - m_scrollX, y - m_scrollY, width, height, start, arclength);
            else
                DDImage.landscapeFillArc(g, x - m_scrollX, y - m_scrollY, width, height, start, arclength);
        }

    }

    /**
     * The draw list holds 48 entries of 8 ints each (sprite, frame, x, y, width, height, dx, dy),
     * so it must hold at least 384 ints. Each entry stamps one frame repeatedly along a line
     * segment.
     */
    private static void pitchLinesDrawBitmapped(SDKGraphics g) {
        for(int i = 0; i < 48; i++) {
            int sprite = m_pitchLinesBitmappedDrawList[i * 8 + 0];
            int frame = m_pitchLinesBitmappedDrawList[i * 8 + 1];
            int x = m_pitchLinesBitmappedDrawList[i * 8 + 2] - m_scrollX;
            int y = m_pitchLinesBitmappedDrawList[i * 8 + 3] - m_scrollY;
            int width = m_pitchLinesBitmappedDrawList[i * 8 + 4];
            int height = m_pitchLinesBitmappedDrawList[i * 8 + 5];
            int dx = m_pitchLinesBitmappedDrawList[i * 8 + 6];
            int dy = m_pitchLinesBitmappedDrawList[i * 8 + 7];
            int clipx = x;
            int clipy = y;
            int clipwidth = DDMath.abs(width);
            int clipheight = DDMath.abs(height);
            // A negative width means the segment runs left from x. The clip moves left and grows
            // by one frame width so the far stamp is not cut off. For example, width -40 with an
            // 8-pixel frame gives clipx = x - 40 and clipwidth = 48.
            if(width < 0) {
                clipx += width;
                clipwidth += m_pitchLinesBitmappedDDImage[sprite].getFrameWidth(frame);
            }
            if(height < 0) {
                clipy += height - dy;
                clipheight += m_pitchLinesBitmappedDDImage[sprite].getFrameHeight(frame);
            }
            if(clipy + clipheight >= 0 && clipy <= 320 && clipx + clipwidth >= 0 && clipx <= 480) {
                // The clip is the segment's own extent, so stamps that overhang the segment's end
                // are trimmed.
                g.setClip(clipx, clipy, clipwidth, clipheight);
                // Number of repeated stamps needed to cover the line segment.
                int numdraws;
                // Each branch divides only by a step that is non-zero. With width 40 and dx 8, six
                // stamps land at offsets 0, 8, ..., 40.
                if(dx == 0 && dy == 0)
                    numdraws = 1;
                else
                if(dx == 0)
                    numdraws = (height / DDMath.abs(dy)) + 1;
                else
                if(dy == 0)
                    numdraws = (width / DDMath.abs(dx)) + 1;
                else
                    numdraws = DDMath.max(width / DDMath.abs(dx), height / DDMath.abs(dy)) + 1;
                for(int j = 0; j < numdraws; j++) {
                    // Stamps are culled one by one against the screen size, while the whole entry
                    // was culled against fixed 480x320 bounds.
                    if(m_pitchLinesBitmappedDDImage[sprite].getFrameHeight(frame) + y >= 0 && y <= m_screenHeight && m_pitchLinesBitmappedDDImage[sprite].getFrameWidth(frame) + x >= 0 && x <= m_screenWidth)
                        m_pitchLinesBitmappedDDImage[sprite].drawFrame(g, x, y, frame, 0, 20, 0);
                    x += dx;
                    y += dy;
                }

            }
        }

    }

    private static void pitchLinesDrawDebug(SDKGraphics g) {
        g.setColor(0xff0000);
        g.setClip(0, 0, 480, 320);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugOutline, 0, m_pitchLinesDebugOutline.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugHalfwayLine, 0, m_pitchLinesDebugHalfwayLine.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugAreaL, 0, m_pitchLinesDebugAreaL.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugAreaR, 0, m_pitchLinesDebugAreaR.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebug6ydL, 0, m_pitchLinesDebug6ydL.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebug6ydR, 0, m_pitchLinesDebug6ydR.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugGoalL, 0, m_pitchLinesDebugGoalL.length);
        pitchLinesDrawLineStripArray(g, m_pitchLinesDebugGoalR, 0, m_pitchLinesDebugGoalR.length);
    }

    private static void cornerFlagsLoad() {
        m_cornerFlagsDDImage = DDImage.createSprite("/corner_flag.spr");
        m_cornerFlagsWidth = m_cornerFlagsDDImage.getFrameWidth(0);
        m_cornerFlagsHeight = m_cornerFlagsDDImage.getFrameHeight(0);
        m_cornerFlagsCoordinates = new int[4][2];
        // pitchProjectObject overwrites the shared pitchProjPos on every call, so each result is
        // copied out before the next projection.
        pitchProjectObject(0, 0, 0);
        m_cornerFlagsCoordinates[0][0] = pitchProjPos[0];
        m_cornerFlagsCoordinates[0][1] = pitchProjPos[1];
        pitchProjectObject(0, 32015, 0);
        m_cornerFlagsCoordinates[1][0] = pitchProjPos[0];
        m_cornerFlagsCoordinates[1][1] = pitchProjPos[1];
        pitchProjectObject(24622, 0, 0);
        m_cornerFlagsCoordinates[2][0] = pitchProjPos[0];
        m_cornerFlagsCoordinates[2][1] = pitchProjPos[1];
        pitchProjectObject(24622, 32015, 0);
        m_cornerFlagsCoordinates[3][0] = pitchProjPos[0];
        m_cornerFlagsCoordinates[3][1] = pitchProjPos[1];
    }

    private static void cornerFlagsUnload() {
        m_cornerFlagsDDImage = null;
        m_cornerFlagsCoordinates = null;
    }

    private static void cornerFlagsDraw(SDKGraphics g, int flagnumber) {
        g.setClip(0, 0, 480, m_playfieldHeight);
        // The flag index doubles as the frame index, so the sprite needs at least four frames. The
        // clip keeps flags out of the area below the playfield.
        m_cornerFlagsDDImage.drawFrame(g, m_cornerFlagsCoordinates[flagnumber][0] - m_scrollX, m_cornerFlagsCoordinates[flagnumber][1] - m_scrollY, flagnumber, 0, 20, 0);
    }

    private static void cornerFlagsDrawShadows(SDKGraphics g) {}

    private static void conesLoad() {
        if(GameLogic.m_gameMode == 2) {
            m_conesDDImage = DDImage.createSprite("/cones.spr");
            m_conesWidth = m_conesDDImage.getFrameWidth(0);
            m_conesHeight = m_conesDDImage.getFrameHeight(0);
            // Coordinates are (x, y) pairs, so the cone index must stay below half the loaded
            // length.
            m_conesCoordinates = DDFile.loadFileInts("/ad23.bin", true);
        }
    }

    private static void conesUnload() {
        m_conesDDImage = null;
    }

    private static void conesDraw(SDKGraphics g, int coneindex) {
        g.setClip(0, 0, 480, m_playfieldHeight);
        // The low bit of the index picks one of two frames. An x beyond 1192 moves to frames 2 and
        // 3, so cone 5 at x 1300 uses frame 3.
        int frame = coneindex & 1;
        if(m_conesCoordinates[coneindex * 2 + 0] > 1192)
            frame += 2;
        m_conesDDImage.drawFrame(g, m_conesCoordinates[coneindex * 2 + 0] - m_scrollX, m_conesCoordinates[coneindex * 2 + 1] - m_scrollY, frame, 0, 20, 0);
    }

    private static void trainingManLoad() {
        if(GameLogic.m_gameMode == 2) {
            m_trainingManDDImage = DDImage.createSprite("/train_man.spr");
            m_trainingManWidth = m_trainingManDDImage.getFrameWidth(0);
            m_trainingManHeight = m_trainingManDDImage.getFrameHeight(0);
            // 104 ints form 52 (x, y) pairs, so valid indices are 0 to 51. The frame rule in
            // trainingManDraw matches the one for cones.
            m_trainingManCoordinates = (new int[] {
                1050, -38, 1030, -39, 1025, -35, 1011, -35, 928, -29, 
                818, -27, 821, -21, 801, -26, 588, -32, 580, -30, 
                570, -31, 565, -26, 573, -23, 1871, -38, 1851, -39, 
                1846, -35, 1832, -35, 1749, -29, 1639, -27, 1642, -21, 
                1622, -26, 1409, -32, 1401, -30, 1391, -31, 1386, -26, 
                1394, -23, 1050, 637, 1030, 636, 1015, 640, 1001, 640, 
                928, 646, 818, 648, 801, 649, 588, 643, 565, 649, 
                573, 652, 230, 654, 241, 648, 251, 645, 2180, 637, 
                2160, 636, 2145, 640, 2131, 640, 2058, 646, 1948, 648, 
                1931, 649, 1718, 643, 1695, 649, 1703, 652, 1360, 654, 
                1371, 648, 1381, 645
            });
        }
    }

    private static void trainingManUnload() {
        m_trainingManDDImage = null;
    }

    private static void trainingManDraw(SDKGraphics g, int coneindex) {
        g.setClip(0, 0, 480, m_playfieldHeight);
        int frame = coneindex & 1;
        if(m_trainingManCoordinates[coneindex * 2 + 0] > 1192)
            frame += 2;
        m_trainingManDDImage.drawFrame(g, m_trainingManCoordinates[coneindex * 2 + 0] - m_scrollX, m_trainingManCoordinates[coneindex * 2 + 1] - m_scrollY, frame, 0, 20, 0);
    }

    private static void boomMikesLoad() {
        if(GameLogic.m_gameMode != 2) {
            m_boomMikesDDImage = DDImage.createSprite("/boom.spr");
            m_boomMikesWidth = m_boomMikesDDImage.getFrameWidth(0);
            m_boomMikesHeight = m_boomMikesDDImage.getFrameHeight(0);
            // Sixteen positions are each projected and copied in turn. The index into this array
            // also selects the frame from m_boomMikesFrames, which has 16 entries.
            m_boomMikesCoordinates = new int[16][2];
            pitchProjectObject(-743, -1204, 0);
            m_boomMikesCoordinates[0][0] = pitchProjPos[0];
            m_boomMikesCoordinates[0][1] = pitchProjPos[1];
            pitchProjectObject(-743, 33219, 0);
            m_boomMikesCoordinates[1][0] = pitchProjPos[0];
            m_boomMikesCoordinates[1][1] = pitchProjPos[1];
            pitchProjectObject(25237, -1204, 0);
            m_boomMikesCoordinates[2][0] = pitchProjPos[0];
            m_boomMikesCoordinates[2][1] = pitchProjPos[1];
            pitchProjectObject(25237, 33219, 0);
            m_boomMikesCoordinates[3][0] = pitchProjPos[0];
            m_boomMikesCoordinates[3][1] = pitchProjPos[1];
            pitchProjectObject(-1152, 5335, 0);
            m_boomMikesCoordinates[4][0] = pitchProjPos[0];
            m_boomMikesCoordinates[4][1] = pitchProjPos[1];
            pitchProjectObject(-1152, 10670, 0);
            m_boomMikesCoordinates[5][0] = pitchProjPos[0];
            m_boomMikesCoordinates[5][1] = pitchProjPos[1];
            pitchProjectObject(-1152, 21340, 0);
            m_boomMikesCoordinates[6][0] = pitchProjPos[0];
            m_boomMikesCoordinates[6][1] = pitchProjPos[1];
            pitchProjectObject(-1152, 26675, 0);
            m_boomMikesCoordinates[7][0] = pitchProjPos[0];
            m_boomMikesCoordinates[7][1] = pitchProjPos[1];
            pitchProjectObject(25646, 5335, 0);
            m_boomMikesCoordinates[8][0] = pitchProjPos[0];
            m_boomMikesCoordinates[8][1] = pitchProjPos[1];
            pitchProjectObject(25646, 10670, 0);
            m_boomMikesCoordinates[9][0] = pitchProjPos[0];
            m_boomMikesCoordinates[9][1] = pitchProjPos[1];
            pitchProjectObject(25646, 21340, 0);
            m_boomMikesCoordinates[10][0] = pitchProjPos[0];
            m_boomMikesCoordinates[10][1] = pitchProjPos[1];
            pitchProjectObject(25646, 26675, 0);
            m_boomMikesCoordinates[11][0] = pitchProjPos[0];
            m_boomMikesCoordinates[11][1] = pitchProjPos[1];
            pitchProjectObject(6155, -1408, 0);
            m_boomMikesCoordinates[12][0] = pitchProjPos[0];
            m_boomMikesCoordinates[12][1] = pitchProjPos[1];
            pitchProjectObject(18465, -1408, 0);
            m_boomMikesCoordinates[13][0] = pitchProjPos[0];
            m_boomMikesCoordinates[13][1] = pitchProjPos[1];
            pitchProjectObject(6155, 33423, 0);
            m_boomMikesCoordinates[14][0] = pitchProjPos[0];
            m_boomMikesCoordinates[14][1] = pitchProjPos[1];
            pitchProjectObject(18465, 33423, 0);
            m_boomMikesCoordinates[15][0] = pitchProjPos[0];
            m_boomMikesCoordinates[15][1] = pitchProjPos[1];
            m_boomMikesFrames = (new int[] {
                0, 2, 2, 0, 1, 1, 1, 1, 1, 1, 
                1, 1, 4, 4, 3, 3
            });
        }
    }

    private static void boomMikesUnload() {
        m_boomMikesDDImage = null;
        m_boomMikesCoordinates = null;
    }

    private static void boomMikesDraw(SDKGraphics g, int mikenumber) {
        g.setClip(0, 0, 480, m_playfieldHeight);
        // The fixed 11 and 18 pixel offsets shift the sprite's drawing origin away from the
        // projected point.
        m_boomMikesDDImage.drawFrame(g, m_boomMikesCoordinates[mikenumber][0] - 11 - m_scrollX, m_boomMikesCoordinates[mikenumber][1] - 18 - m_scrollY, m_boomMikesFrames[mikenumber], 0, 20, 0);
    }

    private static void adboardsLoad() {
        if(GameLogic.m_gameMode != 2) {
            m_adboardsSideDDImage = DDImage.createSprite("/adboards.spr");
            m_adboardsTopDDImage = DDImage.createSprite("/ad_boards.spr");
            m_adboardsTopBottomWidth = m_adboardsTopDDImage.getFrameWidth(0);
            m_adboardsBottomDDImage = DDImage.createSprite("/bot_ads.spr");
        }
        // The timer is set even in mode 2, but adboardsUpdate does nothing in that mode.
        m_adboardsAnimTimer = 40;
    }

    private static void adboardsUnload() {
        m_adboardsSideDDImage = null;
        m_adboardsTopDDImage = null;
        m_adboardsBottomDDImage = null;
    }

    private static void adboardsUpdate() {
        if(GameLogic.m_gameMode != 2) {
            // Once the timer runs out, the boards scroll up one pixel on every even frame. Passing
            // -17 takes 18 steps, or about 36 frames. The frame then advances through 0 to 4 and a
            // 240-update pause follows.
            if(--m_adboardsAnimTimer < 0 && m_currentFrame % 2 == 0) {
                m_adboardsAnimYOffset--;
                if(m_adboardsAnimYOffset < -17) {
                    m_adboardsAnimYOffset = 0;
                    m_adboardsAnimFrame = ++m_adboardsAnimFrame % 5;
                    m_adboardsAnimTimer = 240;
                }
            }
        }
    }

    private static void adboardsStaticTopDraw(SDKGraphics g) {
        if(GameLogic.m_gameMode == 2)
            return;
        // The top boards sit at world y -176 and are treated as 16 pixels tall for culling.
        int y = -176 - m_scrollY;
        if(y + 16 < 0 || y > m_screenHeight)
            return;
        g.setClip(0, 0, 480, 320);
        for(int frame = 0; frame < 3; frame++) {
            // There are three boards per side, 192 apart, starting at world x 512 and 1360. The
            // board for frame 2 on the left is at 896. The left and right boards both use frames 1
            // to 3, and the adding of 5 keeps the modulo non-negative.
            int xleft = frame * 192 + 512 - m_scrollX;
            int xright = frame * 192 + 1360 - m_scrollX;
            if(m_adboardsTopBottomWidth + xleft >= 0 && xleft <= m_screenWidth)
                m_adboardsTopDDImage.drawFrame(g, xleft, y, (frame + 1 + 0 + 5) % 5, 0, 20, 0);
            if(m_adboardsTopBottomWidth + xright >= 0 && xright <= m_screenWidth)
                m_adboardsTopDDImage.drawFrame(g, xright, y, (frame + 1 + 5) % 5, 0, 20, 0);
        }

        // The centre board at world x 1128 always shows frame 0.
        int xcentre = 1128 - m_scrollX;
        if(m_adboardsTopBottomWidth + xcentre >= 0 && xcentre <= m_screenWidth)
            m_adboardsTopDDImage.drawFrame(g, xcentre, y, 0, 0, 20, 0);
    }

	/*
	 * Stadium rendering: draws the advertising boards, fence, subs bench and goal nets,
	 * builds the team palettes for sprites, and holds empty load/unload/draw hooks for
	 * the grass, stands, walls and crowd overlays.
	 */
    private static void adboardsAnimatedSideDraw(SDKGraphics g) {
        int selectedYOffset;
        int selectedFrame;
        // Side boards are drawn only when the view reaches the left side (left edge at or before
        // 447) or the right side (right edge at or past 1936). Mode 2 draws the fence instead.
        if (GameLogic.m_gameMode != 2 && (m_scrollX <= 447 || m_scrollX + m_screenWidth >= 1936)) {
            // Match states 0xd, 0x10 and 7 use the replay animation values instead of the live
            // ones.
            if (GameLogic.m_matchState == 0xd || GameLogic.m_matchState == 0x10 || GameLogic.m_matchState == 7) {
                selectedYOffset = m_adboardsReplayAnimYOffset;
                selectedFrame = m_adboardsReplayAnimFrame;
            } else {
                selectedYOffset = m_adboardsAnimYOffset;
                selectedFrame = m_adboardsAnimFrame;
            }
            // The side boards are drawn without the animation offset
            int animyoffset = 0;
			g.setClip(0, 0, 480, 320);
            int xleft = 0x19c;
            int xright = 0x790;
            int y = 18;
            int frame = 0;
            // Rows start at y 18 and step 63 below 672, giving 11 rows. Each row moves 35 pixels
            // further out on both sides, which is also the width used for culling.
            while (y < 672) {
                if (animyoffset < 0) {
                    int drawy = (y - m_scrollY + animyoffset) + 17;
                    if (m_adboardsSideDDImage.getFrameHeight(0) + drawy >= 0 && drawy <= m_screenHeight) {
                        int drawx = xleft - m_scrollX;
                        if (drawx + 35 >= 0 && drawx <= m_screenWidth) {
                            m_adboardsSideDDImage.drawFrame(g, drawx, drawy, ((5 - frame) + 0) % 5, 0, 20, 0);
                        }
                        drawx = xright - m_scrollX;
                        if (drawx + 35 >= 0 && drawx <= m_screenWidth) {
                            m_adboardsSideDDImage.drawFrame(g, drawx, drawy, ((frame + 1 + 0) % 5) + 5, 0, 20, 0);
                        }
                    }
                }
                int drawy = y - m_scrollY + animyoffset;
                if (m_adboardsSideDDImage.getFrameHeight(0) + drawy >= 0 && drawy <= m_screenHeight) {
                    int drawx = xleft - m_scrollX;
                    if (drawx + 35 >= 0 && drawx <= m_screenWidth) {
                        // Left boards cycle frames 4,3,2,1,0 down the rows. Right boards use 5..9,
                        // so each side keeps its own half of the sprite.
                        m_adboardsSideDDImage.drawFrame(g, drawx, drawy, (((5 - frame) - 1) + 0) % 5, 0, 20, 0);
                    }
                    drawx = xright - m_scrollX;
                    if (drawx + 35 >= 0 && drawx <= m_screenWidth) {
                        m_adboardsSideDDImage.drawFrame(g, drawx, drawy, ((frame + 0) % 5) + 5, 0, 20, 0);
                    }
                }
                xleft -= 35;
                xright += 35;
                y += 63;
                frame++;
                frame %= 5;
            }

        }
    }
    
    private static void adboardsAnimatedTopDraw(SDKGraphics g) {
        if (GameLogic.m_gameMode != 2) {
            int animyoffset;
            int animframe;
            // Top boards only exist above world y 0, so nothing is drawn unless the view has
            // scrolled above it.
            if (m_scrollY < 0) {
                if (GameLogic.m_matchState == 0xd || GameLogic.m_matchState == 0x10 || GameLogic.m_matchState == 7) {
                    animyoffset = m_adboardsReplayAnimYOffset;
                    animframe = m_adboardsReplayAnimFrame;
                } else {
                    animyoffset = m_adboardsAnimYOffset;
                    animframe = m_adboardsAnimFrame;
                }
				g.setClip(0, 0, 480, 320);
                // The offset is clamped at -16, one board height, so a board never moves further
                // than one full slot.
                int y = -16 - m_scrollY + DDMath.max(animyoffset, -16);
                int clipy = y - DDMath.max(animyoffset, -16);
                if (clipy + 16 >= 0 && clipy <= m_screenHeight) {
					// Drawing is masked to the board's 16-pixel resting strip. The clip must be
					// reset to full screen before any later draw.
					g.setClip(0, clipy, 480, 16);
                    int firstFrame = 0;
                    for (int frame = firstFrame; frame < 5; frame++) {
                        // Five boards per side, 128 apart, starting at x 500 and 1244. animframe
                        // rotates which board face shows in each slot.
                        int xleft = (frame * 0x80 + 500) - m_scrollX;
                        int xright = (frame * 0x80 + 1244) - m_scrollX;
                        // While a board is raised, the next board in the rotation is drawn 16
                        // below to fill the gap. An offset of -6 leaves 10 pixels of the current
                        // board and shows 6 of the next.
                        if (animyoffset < 0) {
                            if (m_adboardsTopDDImage.getFrameWidth(0) + xleft >= 0 && xleft <= m_screenWidth) {
                                m_adboardsTopDDImage.drawFrame(g, xleft, y + 16, (((frame + 1) + animframe) % 5) + 0, 0, 20, 0);
                            }
                            if (m_adboardsTopDDImage.getFrameWidth(0) + xright >= 0 && xright <= m_screenWidth) {
                                m_adboardsTopDDImage.drawFrame(g, xright, y + 16, (((frame + 1) + animframe) % 5) + 0, 0, 20, 0);
                            }
                        }
                        if (m_adboardsTopDDImage.getFrameWidth(0) + xleft >= 0 && xleft <= m_screenWidth) {
                            m_adboardsTopDDImage.drawFrame(g, xleft, y, ((frame + animframe) % 5) + 0, 0, 20, 0);
                        }
                        if (m_adboardsTopDDImage.getFrameWidth(0) + xright >= 0 && xright <= m_screenWidth) {
                            m_adboardsTopDDImage.drawFrame(g, xright, y, ((frame + animframe) % 5) + 0, 0, 20, 0);
                        }
                    }
                }
            }
        }
    }

    private static void adboardsStaticBottomDraw(SDKGraphics g) {
        if (GameLogic.m_gameMode != 2) {
            int drawy = 632 - m_scrollY;
            if (m_adboardsBottomDDImage.getFrameHeight(0) + drawy >= 0 && drawy <= m_screenHeight) {
				g.setClip(0, 0, 480, 320);
				// The right set sits 1115 to the right of the left set (154 to 1269, 1115 to
				// 2230), with end frames 0 and 2 and thirty frame-1 tiles between them.
				int xleft = 154;
				int xright = 1269;
				xleft -= m_scrollX;
				xright -= m_scrollX;
				if (m_adboardsBottomDDImage.getFrameWidth(0) + xleft >= 0 && xleft <= m_screenWidth) {
					m_adboardsBottomDDImage.drawFrame(g, xleft, drawy, 0, 0, 20, 0);
				}
				if (m_adboardsBottomDDImage.getFrameWidth(0) + xright >= 0 && xright <= m_screenWidth) {
					m_adboardsBottomDDImage.drawFrame(g, xright, drawy, 0, 0, 20, 0);
				}
				xleft = 1115;
				xright = 2230;
				xleft -= m_scrollX;
				xright -= m_scrollX;
				if (m_adboardsBottomDDImage.getFrameWidth(2) + xleft >= 0 && xleft <= m_screenWidth) {
					m_adboardsBottomDDImage.drawFrame(g, xleft, drawy, 2, 0, 20, 0);
				}
				if (m_adboardsBottomDDImage.getFrameWidth(2) + xright >= 0 && xright <= m_screenWidth) {
					m_adboardsBottomDDImage.drawFrame(g, xright, drawy, 2, 0, 20, 0);
				}
                for (int tile = 0; tile < 30; tile++) {
                    int tileLeft = 155;
                    int tileRight = 1270;
                    tileLeft += tile * m_adboardsBottomDDImage.getFrameWidth(1);
                    tileRight += tile * m_adboardsBottomDDImage.getFrameWidth(1);
                    tileLeft -= m_scrollX;
                    tileRight -= m_scrollX;
                    if (m_adboardsBottomDDImage.getFrameWidth(1) + tileLeft >= 0 && tileLeft <= m_screenWidth) {
						m_adboardsBottomDDImage.drawFrame(g, tileLeft, drawy, 1, 0, 20, 0);
					}
					if (m_adboardsBottomDDImage.getFrameWidth(1) + tileRight >= 0 && tileRight <= m_screenWidth) {
						m_adboardsBottomDDImage.drawFrame(g, tileRight, drawy, 1, 0, 20, 0);
					}
				}

			}
		}
	}

	private static void grassTrackLoad() {
	}
    
    private static void grassTrackUnload() {
    }
    
    private static void grassTrackDraw(SDKGraphics g) {
    }
	
	private static void grassTrackDrawSide(SDKGraphics g) {
	}

	private static void grassTrackDrawBottom(SDKGraphics g) {
	}

	private static void sideStandsLoad() { }
    
    private static void sideStandsUnload() { }
    
    private static void sideStandsDraw(SDKGraphics g, boolean upper) { }
    
    private static void topWallLoad() { }
    
    private static void topWallUnload() { }
    
    private static void topWallDraw(SDKGraphics g) { }

    private static void bottomWallLoad() { }
    
    private static void bottomWallUnload() { }
    
    private static void bottomWallDraw(SDKGraphics g) { }

	/**
	 * The fence sprites exist only in mode 2. The fence draw methods check the same mode, so the
	 * null images are never used elsewhere.
	 */
	private static void fenceLoad() {
        int levelId =  GameLogic.m_gameMode;
        if (levelId == 2) {
            m_fenceTopDDImage = DDImage.createSprite("/train_fence.spr");
            m_fenceSideDDImage = DDImage.createSprite("/train_fence_side.spr");
        }
	}
    
    private static void fenceUnload() {
        m_fenceTopDDImage = null;
        m_fenceSideDDImage = null;
    }
    
    private static void fenceDraw(SDKGraphics g) {
        fenceDrawTop(g);
        fenceDrawSide(g);
    }
	
	private static void fenceDrawSide(SDKGraphics g) {
		if (GameLogic.m_gameMode == 2) {
			// Skips drawing when the view lies wholly between the two side fences.
			if (m_scrollX > m_fenceSideDDImage.getFrameWidth(0) + 332 && m_scrollX + m_screenWidth < 0x7cb) {
				return;
			}
			int xleft = 0x14c;
			int xright = 0x7cb;
			int x0 = -62;
			int y = x0;
			int max_y = 672;
			g.setClip(0, 0, 480, 320);
			int x = y;
			// x holds the world y of each row, from -62 in steps of 32 below 672, giving 23 rows.
			// Each row moves 20 outward on both sides.
			while (x < max_y) {
				y = x - m_scrollY;
				if (m_fenceSideDDImage.getFrameHeight(0) + y >= 0 && y <= m_screenHeight) {
                    int drawX = xleft - m_scrollX;
					if (m_fenceSideDDImage.getFrameWidth(0) + drawX >= 0 && drawX <= m_screenWidth) {
						m_fenceSideDDImage.drawFrame(g, drawX, y, 0, 0, 20, 0);
					}
					drawX = xright - m_scrollX;
					if (m_fenceSideDDImage.getFrameWidth(0) + drawX >= 0 && drawX <= m_screenWidth) {
						m_fenceSideDDImage.drawFrame(g, drawX, y, 1, 0, 20, 0);
					}
				}
				xleft -= 20;
				xright += 20;
				x += 32;
			}
		}
	}
    
    private static void fenceDrawTop(SDKGraphics g) {
        if (GameLogic.m_gameMode == 2) {
			// Returns once the fence's bottom edge, at -111 plus its height, is at or above the
			// top of the view.
			if (m_scrollY >= m_fenceTopDDImage.getFrameHeight(0) - 111) {
				return;
			}
			g.setClip(0, 0, 480, 320);
			int xleft = 989;
			// Right tiles run from 1324 in steps of 48 below 2400, giving 23 tiles. The left tiles
			// mirror them leftward from 989, ending at -67.
			for (int xright = 1324; xright < 2400; xright += 48) {
				int drawx = xleft - m_scrollX;
				if (m_fenceTopDDImage.getFrameWidth(0) + drawx >= 0 && drawx <= m_screenWidth) {
					m_fenceTopDDImage.drawFrame(g, drawx, -111 - m_scrollY, 0, 0, 20, 0);
				}
				drawx = xright - m_scrollX;
				if (m_fenceTopDDImage.getFrameWidth(1) + drawx >= 0 && drawx <= m_screenWidth) {
					m_fenceTopDDImage.drawFrame(g, drawx, -111 - m_scrollY, 1, 0, 20, 0);
				}
				xleft -= 48;
			}

		}
	}

	private static void crowdShadowOverlayLoad() {
	}
    
    private static void crowdShadowOverlayUnload() {
    }
	
	private static void crowdShadowOverlayTopDraw(SDKGraphics g, int runningtrack) {
	}
	
	private static void crowdShadowOverlayPitchEdgeDraw(SDKGraphics g) {
	}

	private static void crowdShadowOverlayPitchPlainDraw(SDKGraphics g) {
	}

	/**
	 * The bench is loaded only outside mode 2, matching the mode check in subsBenchDraw.
	 */
	private static void subsBenchLoad() {
		if (GameLogic.m_gameMode == 2) {
			return;
		} else {
			m_subsBenchDDImage = DDImage.createSprite("/bench.spr");
			return;
		}
	}

	private static void subsBenchUnload() {
		m_subsBenchDDImage = null;
	}
	
	private static void subsBenchDraw(SDKGraphics g) {
		if (GameLogic.m_gameMode != 2) {
			// Skips drawing unless the view overlaps the bench span, 935 to 1448.
			if ((m_scrollX + m_screenWidth < 935) || (m_scrollX > 1448)) {
				return;
			}
			int benchLeft = 935;
			int drawy = -61 - m_scrollY;
			if (m_subsBenchDDImage.getFrameHeight(0) + drawy >= 0 && drawy <= m_screenHeight) {
				g.setClip(0, 0, 480, 320);
				int xleft = benchLeft - m_scrollX;
				// The right bench is the left one shifted by 362, with frames 0 and 2 as ends and
				// six frame-1 tiles between them.
				int xright = 1297 - m_scrollX;
				if (m_subsBenchDDImage.getFrameWidth(0) + xleft >= 0 && xleft <= m_screenWidth) {
					m_subsBenchDDImage.drawFrame(g, xleft, drawy, 0, 0, 20, 0);
				}
				if (m_subsBenchDDImage.getFrameWidth(0) + xright >= 0 && xright <= m_screenWidth) {
					m_subsBenchDDImage.drawFrame(g, xright, drawy, 0, 0, 20, 0);
				}
				xleft = 1083;
				xright = 1445;
				xleft -= m_scrollX;
				xright -= m_scrollX;
				if (m_subsBenchDDImage.getFrameWidth(2) + xleft >= 0 && xleft <= m_screenWidth) {
					m_subsBenchDDImage.drawFrame(g, xleft, drawy, 2, 0, 20, 0);
				}
				if (m_subsBenchDDImage.getFrameWidth(2) + xright >= 0 && xright <= m_screenWidth) {
					m_subsBenchDDImage.drawFrame(g, xright, drawy, 2, 0, 20, 0);
				}
				for (int tile = 0; tile < 6; tile++) {
					int tileLeft = 939;
					int tileRight = 1301;
					tileLeft += tile * m_subsBenchDDImage.getFrameWidth(1);
					tileRight += tile * m_subsBenchDDImage.getFrameWidth(1);
					tileLeft -= m_scrollX;
					tileRight -= m_scrollX;
					if (m_subsBenchDDImage.getFrameWidth(1) + tileLeft >= 0 && tileLeft <= m_screenWidth) {
						m_subsBenchDDImage.drawFrame(g, tileLeft, drawy, 1, 0, 20, 0);
					}
					if (m_subsBenchDDImage.getFrameWidth(1) + tileRight >= 0 && tileRight <= m_screenWidth) {
						m_subsBenchDDImage.drawFrame(g, tileRight, drawy, 1, 0, 20, 0);
					}
				}

                return;
			}
		}
	}

	/**
	 * Builds an RGB byte palette with numshades darker shades of each of two colours, entries
	 * stored back to back. With colourzerotrans, entry 0 stays 0,0,0 and the shades start at entry
	 * 1. With 4 shades this fills entries 1..8, so numpaletteentries must be at least 9.
	 */
	private static byte[] palettiseGenerateShadedPalette(int[] newcolours, int numpaletteentries, int numshades, boolean colourzerotrans) {
		int colourTabOffset = 0;
		int targetColour = 0;
		if (colourzerotrans) {
			targetColour = 3;
		}
		byte newPalette[] = new byte[numpaletteentries * 3];
		for (int colourGroup = 0; colourGroup < 2; colourGroup++) {
			for (int shade = 0; shade < numshades; shade++) {
				for (int rgbbyte = 0; rgbbyte < 3; rgbbyte++) {
					// Takes one channel from 0xRRGGBB: rgbbyte 0 gives red (shift 16), 1 green
					// (shift 8), 2 blue.
					int byteRGB = newcolours[colourTabOffset + colourGroup] >> (2 - rgbbyte) * 8 & 0xff;
					// Darkening per shade works out to 0, 35, 65 and 90 for shades 0..3. For
					// example 0xFF8000 at shade 2 gives 190, 63, 0, with blue clamped below.
					byteRGB -= ((45 - shade * 3) * shade * 1000) / 1200;
					if (byteRGB < 0) {
						byteRGB = 0;
					}
					newPalette[targetColour + rgbbyte] = (byte) (byteRGB & 0xff);
				}

				targetColour += 3;
			}

		}

		return newPalette;
	}

	/**
	 * colours 0 and 2 take the first palette from team colours 0 and 1, any other value from 2 and
	 * 3. colours 2 adds a second palette from 2 and 3, so the sprite gets two palettes.
	 * m_stadiumRendererTeamsColours needs at least four entries.
	 */
	private static DDImage palettiseLoadSprite(int numpaletteentries, String filename, int colours){
		int teamcolours[] = new int[2];
		byte palette1[] = null;
		byte palette2[] = null;
		if (colours == 0 || colours == 2) {
			teamcolours[0] = m_stadiumRendererTeamsColours[0];
			teamcolours[1] = m_stadiumRendererTeamsColours[1];
		} else {
			teamcolours[0] = m_stadiumRendererTeamsColours[2];
			teamcolours[1] = m_stadiumRendererTeamsColours[3];
		}
		palette1 = palettiseGenerateShadedPalette(teamcolours, numpaletteentries, 4, true);
		if (colours == 2){
			teamcolours[0] = m_stadiumRendererTeamsColours[2];
			teamcolours[1] = m_stadiumRendererTeamsColours[3];
			palette2 = palettiseGenerateShadedPalette(teamcolours, numpaletteentries, 4, true);
		}
		byte[] palettedata;
		if (colours == 2){
			palettedata = new byte[(numpaletteentries * 3) * 2];
		} else {
			palettedata = new byte[(numpaletteentries * 3)];
		}
		System.arraycopy(palette1, 0, palettedata, 0, numpaletteentries * 3);
		if (colours == 2){
			System.arraycopy(palette2, 0, palettedata, numpaletteentries * 3, numpaletteentries * 3);
		}
		if (colours == 2){
			return DDImage.createSprite(filename, palettedata, 0, numpaletteentries, 2, false);
		} else {
			return DDImage.createSprite(filename, palettedata, 0, numpaletteentries, 1, false);
		}
	}
	
	/**
	 * The goal frame size is read after the sprite is created, so these two steps must stay in
	 * this order.
	 */
	private static void goalsLoad() {
		m_goalShadowDDImage = DDImage.createSprite("/net_shad_multibox_new.spr");
		m_goalDDImage = DDImage.createSprite("/net_multibox_new_wobble.spr");
		m_goalCoords = DDFile.loadFileInts("/ad21.bin", true);

		m_goalWidth = m_goalDDImage.getFrameWidth(0);
		m_goalHeight = m_goalDDImage.getFrameHeight(0);
		m_goalAnimatedNets = DDImage.createSprite("/net_wobble.spr");
		m_goalAnimateNet = false;
		GOAL_ANIMATED_NETS_FRAME_SEQUENCE = new int[] {
			1, 2, 3, 2, 1, 0, 1, 1, 1, 2, 3, 2, 1, 0
		};
	}

	private static void goalsUnload() {
		m_goalDDImage = null;
		m_goalShadowDDImage = null;
		m_goalAnimatedNets = null;
	}
	
	/**
	 * Advances the wobble every second frame. After six steps it stops and resets to 0, so the
	 * index stays in 0..6 and index + 7 stays inside the 14-entry sequence.
	 */
	private static void goalsUpdate() {
		if (m_goalAnimateNet && m_currentFrame % 2 == 0) {
			m_goalAnimatedNetsFrame++;
			if (m_goalAnimatedNetsFrame >= 7) {
				m_goalAnimateNet = false;
				m_goalAnimatedNetsFrame = 0;
			}
		}
	}


	/**
	 * goalsegmentrequired selects both the sprite frame and the x,y pair at m_goalCoords[2n],
	 * [2n+1]. goalsLoad must run first, since it creates the frame sequence used here.
	 */
	private static void goalsDraw(SDKGraphics g, int goalsegmentrequired, boolean replay) {
		m_goalDDImage.drawFrame(g, m_goalCoords[(goalsegmentrequired << 1) + 0] - m_scrollX, m_goalCoords[(goalsegmentrequired << 1) + 1] - m_scrollY, goalsegmentrequired, 0, 20, 0);
		int drawframe = 0;
		int x = drawframe;
		for (int i = 0; i < 4; i++) {
			int srcframe;
			if (replay) {
				// In a replay, the net frame comes from the playback buffer and must stay in 0..6
				// like m_goalAnimatedNetsFrame.
				if (i == 0 || i == 2) srcframe = GOAL_ANIMATED_NETS_FRAME_SEQUENCE[m_replayPlaybackBuffer[m_replayPlaybackOffset + 1]];
				else srcframe = GOAL_ANIMATED_NETS_FRAME_SEQUENCE[m_replayPlaybackBuffer[m_replayPlaybackOffset + 1] + 7];
			} else {
				if (i == 0 || i == 2) srcframe = GOAL_ANIMATED_NETS_FRAME_SEQUENCE[m_goalAnimatedNetsFrame];
				else srcframe = GOAL_ANIMATED_NETS_FRAME_SEQUENCE[m_goalAnimatedNetsFrame + 7];
			}
			// The sequence holds values 0..3, so each of the four nets owns a block of four
			// frames. Nets 0 and 1 are at x 331, nets 2 and 3 at x 2012, giving frames 0..15.
			switch (i) {
			case 0:
				x = 331 - m_scrollX;
				drawframe = srcframe;
				break;
			case 1:
				x = 331 - m_scrollX;
				drawframe = 4 + srcframe;
				break;
			case 2:
				x = 2012 - m_scrollX;
				drawframe = 8 + srcframe;
				break;
			case 3:
				x = 2012 - m_scrollX;
				drawframe = 12 + srcframe;
				break;
			}
			m_goalAnimatedNets.drawFrame(g, x, 180 - m_scrollY, drawframe, 0, 20, 0);
		}

	}

	private static void goalsDrawShadows(SDKGraphics g) {
		int y = 223 - m_scrollY;
		// Culls against the shadow's own frame size. The left shadow uses frame 0 and the right
		// uses frame 1.
		if (y >= -GameRender.m_goalShadowDDImage.getFrameHeight(0) && y <= m_screenHeight) {
			g.setClip(0, 0, 480, 320);
			int width = GameRender.m_goalShadowDDImage.getFrameWidth(0);
			int x = 263 - m_scrollX;
			if (x >= -width && x <= m_screenWidth) {
				GameRender.m_goalShadowDDImage.drawFrame(g, x, y, 0, 0, 20, 0);
			}
			x = 1970 - m_scrollX;
			if (x >= -width && x <= m_screenWidth) {
				GameRender.m_goalShadowDDImage.drawFrame(g, 1970 - m_scrollX, 223 - m_scrollY, 1, 0, 20, 0);
			}
		}
	}

	/**
	 * Camera state for the match view; m_scrollX and m_scrollY are the top-left of the view in
	 * projected pixels, recomputed once per cameraUpdate.
	 */
	/**
	 * Correction offsets scale with screen width; for a width of 240, towards-goal is 240000 / 350
	 * / 10 = 68, away-from-goal is -24 and the AI shift is 24.
	 */
	private static void cameraLoad()
	{
		if(GameLogic.m_gameMode == 2)
		{
			m_cameraTargetRenderX = 12311;
			m_cameraTargetRenderY = 16007;

			pitchProjectObject(m_cameraTargetRenderX, m_cameraTargetRenderY, 0);

			m_scrollX = pitchProjPos[0] - (m_screenWidth >> 1);
			m_scrollY = pitchProjPos[1] - (m_screenHeight >> 1);
		}

		// The correction ease-in spans m_inGameFrameRate frames.
		m_cameraCorrectionNumFrames = GameImpl.m_inGameFrameRate;
		m_cameraCorrectionRunningTowardsGoal = ((((m_screenWidth * 1000) / 350) / 10));
		m_cameraCorrectionRunningAwayFromGoal = -(m_screenWidth / 10);
		m_cameraCorrectionAI = m_screenWidth / 10;

		m_cameraIntroCoords = DDFile.loadFileInts("/ad22.bin", true);
	}

	/**
	 * Order matters: the target type must be chosen before its coordinates are read, coordinates
	 * are clamped before projection, and smoothing works on the projected scroll.
	 */
	private static void cameraUpdate()
	{
		cameraDetectTarget();
		cameraSetTargetXY();
		cameraPitchLimit();
		cameraApply();
		cameraSmoothMovement();
		cameraTilemapLimit();
	}

	/**
	 * Flags and the speed cap are reset every frame, so a state that needs them must set them
	 * again each time it runs.
	 */
	private static void cameraDetectTarget()
	{
		m_cameraTargetRenderXAbsolute = false;
		m_cameraTargetRenderYAbsolute = false;
		m_cameraMaxUnitsPerFrame = 7;
		m_cameraUnitPixels = false;

		switch(GameLogic.m_matchState)
		{
			case 1:
				switch(GameLogic.m_matchSubState)
				{
					case 1:
						// The guard latches the player only on entry to this sub-state, so later
						// frames keep following the same player.
						if(m_cameraTargetType != 2)
						{
							m_cameraTargetType = 2;
							m_cameraTargetSpecificPlayer = GameAI.m_playerStorage[0][0];
							m_cameraLimit = false;
						}
						break;
					case 2:
						if(GameLogic.m_matchPeriod == 0)
						{
							// Type 3 keeps the fixed coordinates set here, because
							// cameraSetTargetXY leaves them untouched for that type.
							m_cameraTargetType = 3;
							m_cameraTargetRenderX = 12311;

							switch(GameLogic.m_prematchLineupCurrentTeam)
							{
								case 0:
									m_cameraTargetRenderY = 8003;
									break;
								case 1:
									m_cameraTargetRenderY = 24009;
									break;
								case 2:
									m_cameraTargetType = 0;
									break;
							}
						}
						else
						{
							m_cameraTargetType = 0;
						}
						break;
					case 3:
					case 4:
						m_cameraTargetType = 0;
						break;
					case 8:
						if(m_cameraTargetType != 12)
						{
							m_cameraTargetType = 12;
							m_cameraTargetSpecificPlayer = GameAI.m_playerStorage[GameLogic.m_scorerTeam][GameLogic.m_scorerID];
							m_cameraLimit = false;
						}
						break;
					case 31:
						if(GameLogic.m_fouledPlayer != null)
						{
							m_cameraTargetType = 2;
							m_cameraTargetSpecificPlayer = GameLogic.m_foulingPlayer;
							m_cameraJumpToPosition = false;
						}
						break;
					case 20:
						m_cameraTargetType = 0;
						m_cameraLimit = false;
						break;
				}
				break;
			case 2:
				if(GameLogic.m_gameMode == 2)
				{
					if(GameLogic.isFreeBallSituation() || GameAI.ballIsInAShot() || GameAI.ballIsInAPass())
					{
						m_cameraTargetType = 0;
						m_cameraLimit = true;
					}
					else
					{
						m_cameraTargetSpecificPlayer = GameAI.ballGetLastTouchPlayer();

						if(m_cameraTargetSpecificPlayer != null)
						{
							m_cameraTargetType = 2;
						}
						else
						{
							m_cameraTargetType = 0;
						}
					}
					
					break;
				}

				if(!GameLogic.isFreeBallSituation() && !GameAI.ballIsInAShot() && !GameAI.ballIsInAPass())
				{
					m_cameraTargetSpecificPlayer = GameAI.ballGetLastTouchPlayer();

					// Follow the last toucher only while the squared distance shifted right by 8
					// stays under 512, i.e. the squared distance is below 131072 (a distance of
					// about 362).
					if(m_cameraTargetSpecificPlayer != null && (DDMath.calcHorizontalDistSquared(m_cameraTargetSpecificPlayer,
					GameAI.m_ballStorage) >> 8) < 512)
					{
						m_cameraTargetType = 2;
					}
					else
					{
						m_cameraTargetType = 0;
					}
				
				}
				else if(GameLogic.isFreeBallSituation())
				{
					m_cameraTargetType = 0;
					m_cameraLimit = true;
				}
				else
				{
					m_cameraTargetType = 1;
					m_cameraLimit = true;
				}
				break;

			case 5:
				if(GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 11)
				{
					m_cameraTargetType = 2;
					m_cameraTargetSpecificPlayer = GameLogic.m_setPieceTaker;
				}
				else
				{
					if(GameAI.teamGetControlType(GameLogic.m_possession) == 2 &&
					!GameLogic.m_controller[GameLogic.m_possession].m_passBall)
					{
						m_cameraTargetType = 2;
						m_cameraTargetSpecificPlayer = GameAI.getPassTarget(GameLogic.m_setPieceTaker);

						if(m_cameraTargetSpecificPlayer == null)
						{
							m_cameraTargetType = 0;
						}
					}
					else
					{
						m_cameraTargetType = 0;
					}
				}
				break;

			case 6:
			case 9:
				if(GameAI.teamGetControlType(GameLogic.m_possession) == 2)
				{
					if(GameLogic.m_matchSubState == 27)
					{
						if(GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineDistanceFromTarget != 0)
						{
							m_cameraTargetType = 13;
						}
						else if(GameLogic.m_setPieceTargetObject != null)
						{
							m_cameraTargetType = 10;
						}
					}
					else if(GameLogic.m_matchSubState != 28 &&
					GameLogic.m_matchSubState != 18 &&
					GameLogic.m_matchSubState != 19)
					{
						if(GameLogic.m_matchSubState == 26 ||
						GameLogic.m_matchSubState == 17)
						{
							if(GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineDistanceFromTarget != 0)
							{
								m_cameraTargetType = 13;
							}
							else
							{
								m_cameraTargetType = 2;
								m_cameraTargetSpecificPlayer = GameAI.getPassTarget(GameLogic.m_setPieceTaker);

								if(m_cameraTargetSpecificPlayer == null)
								{
									m_cameraTargetType = 0;
								}
							}
						}
						else
						{
							m_cameraTargetType = 0;
						}
					}
					else
					{
						m_cameraTargetType = 2;
						m_cameraTargetSpecificPlayer = GameLogic.m_setPieceTaker;
					}
				}
				break;

			case 7:
			case 16:
				if(m_cameraTargetType != 11)
				{
					// -1 marks the first leg of the sweep, before either end has been reached.
					m_cameraInt = -1;
					m_cameraTargetRenderX = -224 - 0;
					m_cameraTargetRenderY = m_screenWidth - 0;
					m_cameraTargetRenderXAbsolute = true;
					m_cameraTargetRenderYAbsolute = true;
					m_cameraLimit = false;
					m_cameraMaxUnitsPerFrame = 12;
					m_cameraUnitPixels = true;
					m_cameraTargetType = 11;
				}
				break;

			case 8:
				// On the first frame the camera snaps to a fixed point instead of easing.
				if(m_currentFrame == 1)
				{
					m_cameraTargetType = 3;
					m_cameraJumpToPosition = true;
					m_cameraTargetRenderX = 12311;
					m_cameraTargetRenderY = 16007;
				}
				else if(m_currentFrame > 22)
				{
					if(GameLogic.m_setPieceTaker != null && GameAI.teamGetControlType(GameLogic.m_setPieceTaker[12]) == 2 &&
					(GameLogic.m_matchSubState == 12 || GameLogic.m_matchSubState == 13))
					{
						if(GameLogic.m_setPieceTaker[28] == 12)
						{
							if(GameLogic.m_setPieceTargetObject != null)
							{
								if(GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineDistanceFromTarget != 0)
								{
									m_cameraTargetType = 13;
								}
								else
								{
									m_cameraTargetType = 10;
								}
							}
						}
						else
						{
							if(GameLogic.m_penaltiesCount == 0 && GameLogic.m_setPieceTargetObject != null)
							{
								m_cameraTargetType = 2;
								m_cameraTargetSpecificPlayer = GameLogic.m_setPieceTaker;
							}
						}
					}
					else
					{
						m_cameraTargetType = 0;
					}
				}
				break;

			case 18:
				m_cameraTargetType = 3;
				m_cameraJumpToPosition = true;

				switch(GameLogic.m_matchSubState)
				{
					case 48:
						m_cameraTargetType = 2;
						m_cameraTargetSpecificPlayer = GameLogic.m_fouledPlayer;
						break;

					case 49:
						break;

					case 53:
						m_cameraTargetType = 0;
						break;

					default:
						m_cameraTargetRenderX = 0;
						m_cameraTargetRenderY = 16007;
						m_cameraLimit = false;
				}
				break;

			default:
				m_cameraTargetType = 0;
		}
	}

	/**
	 * Type 6 means no correction and fills the counter, so smoothing is not damped; any other type
	 * counts up to m_cameraCorrectionNumFrames, and a switch between types restarts from 0.
	 */
	private static void cameraCorrectionUpdate(int p_frametype)
	{
		if(p_frametype == 6)
		{
			m_cameraCorrectionFrameCount = m_cameraCorrectionNumFrames;
			m_cameraCorrectionLastFrameType = p_frametype;
			
			return;
		}
		
		// Incrementing before the type check lets a type change still end at 0 on this frame.
		if(m_cameraCorrectionFrameCount < m_cameraCorrectionNumFrames)
		{
			m_cameraCorrectionFrameCount++;
		}
		
		// a change of correction type restarts the ramp-in
		if(p_frametype != m_cameraCorrectionLastFrameType)
		{
			m_cameraCorrectionFrameCount = 0;
			m_cameraCorrectionLastFrameType = p_frametype;
		}
	}

	private static void cameraSetTargetXY()
	{
		switch(m_cameraTargetType)
		{
			case 0:
				// Outside this Y range the previous target is kept.
				if(GameAI.m_ballStorage[1] > -768 && GameAI.m_ballStorage[1] < 32783)
				{
					m_cameraTargetRenderX = GameAI.m_ballStorage[0];
					m_cameraTargetRenderY = GameAI.m_ballStorage[1];
					// The ball's height lifts the target up the screen; a height of 1000 gives
					// (1000 * -5251) >> 16 = -81.
					m_cameraTargetRenderY += (GameAI.m_ballStorage[2] * -5251) >> 16;
				}
				break;

			case 1:
				if(GameAI.ballIsPossessed() && GameAI.m_playerWithBall != null &&
				GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer != null &&
				GameAI.m_playerWithBall == GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer)
				{
					m_cameraTargetRenderX = GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer[0];
					m_cameraTargetRenderY = GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer[1];
					m_cameraTargetRenderY += (GameAI.m_ballStorage[2] * -5251) >> 16;
				}
				else if(GameAI.m_playerWithBall != null && GameAI.ballIsPossessed())
				{
					m_cameraTargetRenderX = GameAI.m_playerWithBall[0];
					m_cameraTargetRenderY = GameAI.m_playerWithBall[1];
					m_cameraTargetRenderY += (GameAI.m_ballStorage[2] * -5251) >> 16;
				}
				else if(GameAI.m_ballStorage[1] > -768 && GameAI.m_ballStorage[1] < 32783)
				{
					m_cameraTargetRenderX = GameAI.m_ballStorage[0];
					m_cameraTargetRenderY = GameAI.m_ballStorage[1];
					m_cameraTargetRenderY += (GameAI.m_ballStorage[2] * -5251) >> 16;
				}
				break;

			case 10:
				m_cameraTargetRenderX = GameLogic.m_setPieceTargetObject[0];
				m_cameraTargetRenderY = GameLogic.m_setPieceTargetObject[1];
				break;

			case 2:
				m_cameraTargetRenderX = m_cameraTargetSpecificPlayer[0];
				m_cameraTargetRenderY = m_cameraTargetSpecificPlayer[1];
				m_cameraTargetRenderXAbsolute = false;
				m_cameraTargetRenderYAbsolute = false;
				break;
				
			case 12:
				m_cameraTargetRenderX = m_cameraTargetSpecificPlayer[0] - 768;
				m_cameraTargetRenderY = m_cameraTargetSpecificPlayer[1];
				m_cameraTargetRenderXAbsolute = false;
				m_cameraTargetRenderYAbsolute = false;
				break;

			case 13:
				m_cameraTargetRenderX = GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineX;
				m_cameraTargetRenderY = GameLogic.m_controller[GameLogic.m_possession].m_movingCameraAlongTheTrajectoryLineY;
				break;

			case 11:
				m_cameraTargetRenderX = (m_screenHeight >> 1) - 224;
				m_cameraTargetRenderXAbsolute = true;
				m_cameraUnitPixels = true;

				if(m_cameraInt >= 0)
				{
					m_cameraMaxUnitsPerFrame = 4;
				}
				else
				{
					m_cameraTargetRenderY = 32015;
				}

				// once a target is reached, sweep towards the opposite end
				if(cameraAtTargetXY())
				{
					// At exactly 1200 neither branch fires, so the sweep direction is unchanged.
					if(m_scrollX < 1200 && m_cameraInt != 1)
					{
						m_cameraInt = 1;
						m_cameraTargetRenderY = 32015;
					}

					if(m_scrollX > 1200 && m_cameraInt != 0)
					{
						m_cameraInt = 0;
						m_cameraTargetRenderY = 0;
					}

					m_cameraTargetRenderX = -224;
					m_cameraTargetRenderXAbsolute = true;
					m_cameraMaxUnitsPerFrame = 3;
				}
				break;

			default:break;
		}
	}
	
	/**
	 * Clamp the target to the pitch area that the view may centre on.
	 */
	private static void cameraPitchLimit()
	{
		if(m_cameraTargetRenderX < 0x1000)
		{
			m_cameraTargetRenderX = 0x1000;
		}

		if(m_cameraTargetRenderX > 21806)
		{
			m_cameraTargetRenderX = 21806;
		}

		if(m_cameraTargetRenderY < 0xC00)
		{
			m_cameraTargetRenderY = 0xC00;
		}

		if(m_cameraTargetRenderY > 28943)
		{
			m_cameraTargetRenderY = 28943;
		}
	}
	
	private static void cameraTilemapLimit()
	{
	}
	
	/**
	 * Pitch X drives screen Y and pitch Y drives screen X, so each absolute flag selects the other
	 * axis' scroll.
	 */
	private static void cameraApply()
	{
		pitchProjectObject(m_cameraTargetRenderX, m_cameraTargetRenderY, 0);

		if((m_cameraTargetType == 1 || m_cameraTargetType == 2) && (GameAI.m_ballStorage[6] & 32) != 0 &&
		GameAI.m_playerWithBall != null && GameAI.teamGetControlType(GameLogic.m_possession) == 2)
		{
			boolean playerrunningleft = false;
			boolean playerrunningright = false;
			int playerdirection = GameAI.m_playerWithBall[22];

			// Strictly between 64 and 192 counts as running left; exactly 64 or 192 is neither
			// left nor right, so the neutral type 4 or 5 is used.
			if(playerdirection <= 192 && playerdirection >= 64)
			{
				if(playerdirection < 192 && playerdirection > 64)
				{
					playerrunningleft = true;
				}
			}
			else
			{
				playerrunningright = true;
			}

			// The shift direction mirrors with the pitch side, so "towards goal" always leads the
			// view ahead of the attacker.
			if(GameAI.teamGetPitchSide(GameLogic.m_possession) == 1)
			{
				if(playerrunningleft)
				{
					cameraCorrectionUpdate(0);
					pitchProjPos[0] -= m_cameraCorrectionRunningTowardsGoal;
				}
				else if(playerrunningright)
				{
					cameraCorrectionUpdate(1);
					pitchProjPos[0] -= m_cameraCorrectionRunningAwayFromGoal;
				}
				else
				{
					cameraCorrectionUpdate(4);
				}
			}
			else
			{
				if(playerrunningleft)
				{
					cameraCorrectionUpdate(1);
					pitchProjPos[0] += m_cameraCorrectionRunningAwayFromGoal;
				}
				else if(playerrunningright)
				{
					cameraCorrectionUpdate(0);
					pitchProjPos[0] += m_cameraCorrectionRunningTowardsGoal;
				}
				else
				{
					cameraCorrectionUpdate(4);
				}
			}
		}
		else if((GameAI.m_ballStorage[6] & 32) != 0 && GameAI.teamGetControlType(GameLogic.m_possession) == 0 &&
		GameAI.m_playerWithBall != null)
		{
			int playerdirection = GameAI.m_playerWithBall[22];

			if(playerdirection <= 192 && playerdirection >= 64)
			{
				if(!(playerdirection < 192 && playerdirection > 64))
				{
					cameraCorrectionUpdate(5);
				}
				else
				{
					cameraCorrectionUpdate(3);
					pitchProjPos[0] -= m_cameraCorrectionAI;
				}
			}
			else
			{
				cameraCorrectionUpdate(2);
				pitchProjPos[0] += m_cameraCorrectionAI;
			}
		}
		else
		{
			cameraCorrectionUpdate(6);
		}

		if(m_cameraTargetRenderYAbsolute == false)
		{
			m_scrollX = pitchProjPos[0] - (m_screenWidth >> 1);
		}
		else
		{
			m_scrollX = m_cameraTargetRenderY - (m_screenWidth >> 1);
		}

		if(m_cameraTargetRenderXAbsolute == false)
		{
			m_scrollY = pitchProjPos[1] - (m_playfieldHeight >> 1);
		}
		else
		{
			m_scrollY = m_cameraTargetRenderX - (m_playfieldHeight >> 1);
		}
	}

	/**
	 * Eases the scroll towards the value cameraApply produced, working in 8.8 fixed point.
	 */
	private static void cameraSmoothMovement()
	{
		if(m_cameraJumpToPosition == false)
		{
			int dx = m_scrollX - m_cameraLastRenderX;
			int dy = m_scrollY - m_cameraLastRenderY;

			if(m_cameraUnitPixels == false)
			{
				dx <<= 8;
				dy <<= 8;

				int smoothinglevel;

				if((GameAI.m_ballStorage[6] & 4) != 0 && (GameAI.m_ballStorage[6] & 256) == 0 ||
				((GameAI.m_ballStorage[6] & 16) != 0 | (GameAI.m_ballStorage[6] & 8) != 0) != false)
				{
					smoothinglevel = 4;
				}
				else
				{
					smoothinglevel = 6;
				}

				// At 12 frames per second the divisor is halved (4 to 2, 6 to 3), so the camera
				// covers about the same distance per second.
				if(GameImpl.m_inGameFrameRate == 12)
				{
					smoothinglevel /= 2;
				}

				dx /= smoothinglevel;
				dy /= smoothinglevel;

				// ease in after a change of correction type
				if(m_cameraCorrectionFrameCount < m_cameraCorrectionNumFrames)
				{
					// Example: with 3 of 12 frames elapsed, (3 << 8) / 12 = 64, so the step
					// becomes a quarter of its size.
					dx = ((m_cameraCorrectionFrameCount << 8) / m_cameraCorrectionNumFrames) * dx >> 8;
					dy = ((m_cameraCorrectionFrameCount << 8) / m_cameraCorrectionNumFrames) * dy >> 8;
				}

				// The cap is scaled each frame from the value reset in cameraDetectTarget, so it
				// does not compound; the default of 7 allows 112 pixels per frame.
				m_cameraMaxUnitsPerFrame *= 16;

				if(dx > m_cameraMaxUnitsPerFrame << 8)
				{
					dx = m_cameraMaxUnitsPerFrame << 8;
				}

				if(dy > m_cameraMaxUnitsPerFrame << 8)
				{
					dy = m_cameraMaxUnitsPerFrame << 8;
				}

				// Unary minus binds before the shift, giving -(cap << 8).
				if(dx < -m_cameraMaxUnitsPerFrame << 8)
				{
					dx = -m_cameraMaxUnitsPerFrame << 8;
				}

				if(dy < -m_cameraMaxUnitsPerFrame << 8)
				{
					dy = -m_cameraMaxUnitsPerFrame << 8;
				}

				m_scrollX = m_cameraLastRenderX + (dx >> 8);
				m_scrollY = m_cameraLastRenderY + (dy >> 8);

				m_cameraLastRenderX = m_scrollX;
				m_cameraLastRenderY = m_scrollY;
			}
			else
			{
				// constant-speed move, set up once per target type
				if(m_cameraUnitPixelsCurrentTargetType != m_cameraTargetType)
				{
					// The velocity is computed once per target type and reused, so the camera
					// moves in a straight line at constant speed.
					int distance = DDMath.sqrtRout(dx * dx + dy * dy);

					// When the distance is under the cap the whole delta becomes one step, which
					// also avoids dividing by a zero quotient.
					if(distance > m_cameraMaxUnitsPerFrame)
					{
						// Example: a distance of 100 with a cap of 12 divides by 8, so dx = 60
						// becomes 7 per frame over 8 frames.
						dx /= distance / m_cameraMaxUnitsPerFrame;
						dy /= distance / m_cameraMaxUnitsPerFrame;
					}

					m_cameraUnitPixelsVx = dx;
					m_cameraUnitPixelsVy = dy;

					m_cameraUnitPixelsXOffset = m_cameraLastRenderX;
					m_cameraUnitPixelsYOffset = m_cameraLastRenderY;

					m_cameraUnitPixelsCurrentFrame = 0;
					m_cameraUnitPixelsNumFrames = distance / m_cameraMaxUnitsPerFrame;

					m_cameraUnitPixelsCurrentTargetType = m_cameraTargetType;
				}

				m_scrollX = m_cameraUnitPixelsXOffset + m_cameraUnitPixelsVx * m_cameraUnitPixelsCurrentFrame;
				m_scrollY = m_cameraUnitPixelsYOffset + m_cameraUnitPixelsVy * m_cameraUnitPixelsCurrentFrame;
				m_cameraUnitPixelsCurrentFrame++;

				m_cameraLastRenderX = m_scrollX;
				m_cameraLastRenderY = m_scrollY;
			}
		}
		else
		{
			// A jump places the view directly and costs one frame; smoothing resumes on the next
			// update from this position.
			m_cameraJumpToPosition = false;
			m_cameraLastRenderX = m_scrollX;
			m_cameraLastRenderY = m_scrollY;
		}
	}

    // constants

    private static final int HUD_MICROGAME_START_X = 4;
    private static final int HUD_MICROGAME_ZONE_MAX_GREEN_PROPORTION = 10;
    private static final int HUD_MICROGAME_LENGTH = 60;
    private static final int HUD_MICROGAME_MARKER_X = 4;
    private static final int HUD_MICROGAME_GFX_OFFSET_Y = -67;

    private static final int HUD_MICROGAME_ZONE_GRAPHIC1 = 2;
    private static final int HUD_MICROGAME_ZONE_GRAPHIC3 = 5;
    private static final int HUD_MICROGAME_METER_START = 0;
    private static final int HUD_MICROGAME_METER_FILL = 1;
    private static final int HUD_MICROGAME_METER_END = 3;

    private static final int HUD_WEATHER_STRENGTH_SLIGHT = 0;
    private static final int HUD_WEATHER_STRENGTH_MEDIUM = 1;
    private static final int HUD_WEATHER_STRENGTH_HEAVY = 2;
    private static final int HUD_WEATHER_LAYERS = 3;












    private static boolean cameraAtTargetXY() {
        boolean atTarget;
        // In unit-pixels mode, arrival is counted in frames. Otherwise the camera counts as
        // arrived when both scroll values are within 5 px of the target centred on screen.
        if (GameRender.m_cameraUnitPixels) {
            atTarget = (GameRender.m_cameraUnitPixelsCurrentFrame >= GameRender.m_cameraUnitPixelsNumFrames);
        } else {
            // This overwrites pitchProjPos.
            GameRender.pitchProjectObject(GameRender.m_cameraTargetRenderX, GameRender.m_cameraTargetRenderY, 0);
            int destY = (GameRender.m_cameraTargetRenderXAbsolute ? GameRender.m_cameraTargetRenderX : GameRender.pitchProjPos[1])
                    - (GameRender.m_screenHeight >> 1);
            int destX = (GameRender.m_cameraTargetRenderYAbsolute ? GameRender.m_cameraTargetRenderY : GameRender.pitchProjPos[0])
                    - (GameRender.m_screenWidth >> 1);

            atTarget = (GameRender.m_scrollX >= destX - 5) && (GameRender.m_scrollX <= destX + 5)
                    && (GameRender.m_scrollY >= destY - 5) && (GameRender.m_scrollY <= destY + 5);
        }
        return atTarget;
    }

    /**
     * Projects a pitch position into the shared pitchProjPos array, which must already hold at
     * least two ints. Callers read the result straight away, because the next call overwrites it.
     * Worked example: (0, 0, 0) gives xs = 50320 and ys = 0, so the result is ((196 + 152) * 1.5,
     * 16 * 1.5) = (522, 24).
     */
    public static void pitchProjectObject(final int pX, final int pY, final int pZ) {
        // Work out the scale for the Y axis.
        final int yt = pX * 1038 >> 8;
        final int ys = ((((1024 - (99840 - yt << 10) / 286305) * yt) >> 10));

        // Get the width of the pitch object at this point.
        final int xscale = (128 * 1287) - ((99840 - ys) * 129 >> 8);
        final int xs = ((((16007 - (32015 - pY)) * (xscale>>4)) / 16007)<<4) + (128 * 1287);

        GameRender.pitchProjPos[0] = (xs >> 8) + 152;
        GameRender.pitchProjPos[1] = (ys >> 8) + 16;
        GameRender.pitchProjPos[0] = (GameRender.pitchProjPos[0] * 150) / 100;
        GameRender.pitchProjPos[1] = (GameRender.pitchProjPos[1] * 150) / 100;
        // Height lifts the point on screen by about 0.08 px per unit of pZ (5251 / 65536), so a
        // positive pZ gives a smaller y.
        GameRender.pitchProjPos[1] += (pZ * -5251) >> 16;
    }

    private static void weatherInit() {
        GameRender.WEATHER_RAIN_VX = new int[GameRender.HUD_WEATHER_LAYERS];
        GameRender.WEATHER_RAIN_VY = new int[GameRender.HUD_WEATHER_LAYERS];
        GameRender.WEATHER_RAIN_VX[0] = 2;
        GameRender.WEATHER_RAIN_VX[1] = 4;
        GameRender.WEATHER_RAIN_VX[2] = 8;
        GameRender.WEATHER_RAIN_VY[0] = 4;
        GameRender.WEATHER_RAIN_VY[1] = 8;
        GameRender.WEATHER_RAIN_VY[2] = 16;

        // Rain arrays only exist when weather is above slight, and weatherUpdate and weatherDraw
        // test the same condition before touching them.
        if (GameRender.m_weatherEnabled > HUD_WEATHER_STRENGTH_SLIGHT) {
            GameRender.m_weatherTimeMultiplier = 1;
            final int NUM_HEAVY_RAIN_DROPS = 48;
            GameRender.m_weatherRainX = new int[NUM_HEAVY_RAIN_DROPS];
            GameRender.m_weatherRainY = new int[NUM_HEAVY_RAIN_DROPS];
            GameRender.m_weatherRainLayer = new int[NUM_HEAVY_RAIN_DROPS];

            for (int i=0; i < NUM_HEAVY_RAIN_DROPS; ++i) {
                // Drops 0 to 3 go to the heavy layer, 4 to 23 to the medium layer and the other 24
                // to the slight layer. The layer doubles as both the speed index and the sprite
                // frame.
                if (i < 4) {
                    GameRender.m_weatherRainLayer[i] = HUD_WEATHER_STRENGTH_HEAVY;
                } else if (i < 24) {
                    GameRender.m_weatherRainLayer[i] = HUD_WEATHER_STRENGTH_MEDIUM;
                } else {
                    GameRender.m_weatherRainLayer[i] = HUD_WEATHER_STRENGTH_SLIGHT;
                }
                // Start every drop below the screen so it respawns on the first update
                GameRender.m_weatherRainY[i] = m_screenHeight << 1;
            }

            GameRender.m_weatherRainLastScrollX = 0;
        }
    }

    private static void weatherUpdate() {
        int direction = 1;
        if (GameRender.m_weatherTimeMultiplier < 0) {
            direction = -1;
        }
        if (GameRender.m_weatherEnabled > HUD_WEATHER_STRENGTH_SLIGHT) {
            // The sign of the time multiplier sets the direction, and its size sets how many steps
            // run per call. The value 48 here and in weatherDraw must equal NUM_HEAVY_RAIN_DROPS
            // in weatherInit.
            for (int j=0; j < DDMath.abs(GameRender.m_weatherTimeMultiplier); ++j) {
                for (int i=0; i < 48; ++i) {
                    GameRender.m_weatherRainX[i] -= GameRender.WEATHER_RAIN_VX[GameRender.m_weatherRainLayer[i]] * (2 * direction);
                    // Parallax: each layer follows the scroll change by (1 + layer) / 4. A scroll
                    // of 8 px to the right moves slight drops 2 px left and heavy drops 6 px left.
                    // The last scroll X is only refreshed in weatherDraw, so every step of the
                    // outer loop applies the same delta.
                    GameRender.m_weatherRainX[i] += ((GameRender.m_weatherRainLastScrollX - GameRender.m_scrollX) * (1+GameRender.m_weatherRainLayer[i])) >> 2;
                    GameRender.m_weatherRainY[i] += GameRender.WEATHER_RAIN_VY[GameRender.m_weatherRainLayer[i]] * (2 * direction);
                    if ((direction == 1) && (GameRender.m_weatherRainY[i] > m_screenHeight)) {
                        // Going forward, a drop that falls off the bottom respawns above the top
                        // at a random height. It also gets a random x across width plus height, so
                        // drops drifting left as they fall still cover the right edge. abs keeps a
                        // negative random remainder in range. A zero screen size would divide by
                        // zero.
                        GameRender.m_weatherRainY[i] = -DDMath.abs(DDMath.getRandom() % (m_screenHeight)) - (GameRender.WEATHER_RAIN_VY[GameRender.m_weatherRainLayer[i]] * 2);
                        GameRender.m_weatherRainX[i] = DDMath.abs(DDMath.getRandom() % (m_screenWidth + m_screenHeight + (GameRender.WEATHER_RAIN_VX[GameRender.m_weatherRainLayer[i]] * 2)));
                    } else if (GameRender.m_weatherRainY[i] < 0) {
                        GameRender.m_weatherRainY[i] = DDMath.abs(DDMath.getRandom() % (m_screenHeight)) - (GameRender.WEATHER_RAIN_VY[GameRender.m_weatherRainLayer[i]] * 2);
                        GameRender.m_weatherRainX[i] = DDMath.abs(DDMath.getRandom() % (m_screenWidth + m_screenHeight + (GameRender.WEATHER_RAIN_VX[GameRender.m_weatherRainLayer[i]] * 2)));
                    }
                }
            }
        }
    }
    private static void weatherDraw(SDKGraphics g) {
        if (GameRender.m_weatherEnabled > HUD_WEATHER_STRENGTH_SLIGHT) {
            int drawHeight = GameRender.m_playfieldHeight;

            g.setClip(0, 0, 480, drawHeight);
            for (int i=0; i < 48; ++i) {
                GameRender.m_rainImage.drawFrame(g, GameRender.m_weatherRainX[i], GameRender.m_weatherRainY[i], GameRender.m_weatherRainLayer[i], 0, 20, 0);
            }

            // Records the scroll for the next update's parallax delta, so each update must be
            // followed by a draw.
            GameRender.m_weatherRainLastScrollX = GameRender.m_scrollX;
        }
    }

    /**
     * Seeds the confetti specks, x then y per speck in screen pixels, spread from one screen height
     * above the top down to the bottom so some fall in later. Confetti starts with the match, at
     * its full CONFETTI_MAX specks, when both ENABLE_CONFETTI and TMP_TEST_CONFETTI are set;
     * nothing else switches it on. coreLoad sets the screen size before section 6 runs.
     */
    private static void confettiInit() {
        m_confettiData = new int[CONFETTI_MAX * 2];
        for (int i = 0; i < CONFETTI_MAX; ++i) {
            m_confettiData[(i * 2) + CONFETTI_XPOS] = DDMath.abs(DDMath.getRandom() % m_screenWidth);
            m_confettiData[(i * 2) + CONFETTI_YPOS] = m_playfieldHeight - DDMath.abs(DDMath.getRandom() % (m_playfieldHeight * 2));
        }
        m_confettiAmount = CONFETTI_MAX;
        m_confettiCounter = 0;
        m_confettiTimer = 0;
        m_confettiOn = FeatureAttributes.ENABLE_CONFETTI && TMP_TEST_CONFETTI;
    }

    /**
     * Moves the first m_confettiAmount specks: they fall at 1 to 3 pixels a frame (by speck, twice
     * that at 12 fps) and flutter a pixel left or right, changing side every 8 frames. A speck
     * that leaves the bottom comes back above the top at a random x. Every CONFETTI_DECREASE
     * frames the number of specks drops to CONFETTI_REDUCECOUNT percent (36, 27, 20, ...), and
     * confetti switches off when none are left.
     */
    private static void confettiUpdate() {
        if (!m_confettiOn || (m_confettiData == null)) {
            return;
        }
        int step = 1;
        if (GameImpl.m_inGameFrameRate == 12) {
            step = 2;
        }
        ++m_confettiCounter;
        for (int i = 0; i < m_confettiAmount; ++i) {
            int xi = (i * 2) + CONFETTI_XPOS;
            int yi = (i * 2) + CONFETTI_YPOS;
            m_confettiData[yi] += (1 + (i % 3)) * step;
            // Neighbouring specks flutter out of phase.
            if ((((m_confettiCounter + i) >> 3) & 1) == 0) {
                m_confettiData[xi] += step;
            } else {
                m_confettiData[xi] -= step;
            }
            if (m_confettiData[yi] > m_playfieldHeight) {
                m_confettiData[yi] = -CONFETTI_SIZE - DDMath.abs(DDMath.getRandom() % (CONFETTI_SIZE * 8));
                m_confettiData[xi] = DDMath.abs(DDMath.getRandom() % m_screenWidth);
            }
            // Wrap sideways so fluttering never carries a speck off screen for good.
            if (m_confettiData[xi] < -CONFETTI_SIZE) {
                m_confettiData[xi] += m_screenWidth + CONFETTI_SIZE;
            } else if (m_confettiData[xi] > m_screenWidth) {
                m_confettiData[xi] -= m_screenWidth + CONFETTI_SIZE;
            }
        }
        ++m_confettiTimer;
        if (m_confettiTimer >= CONFETTI_DECREASE) {
            m_confettiTimer = 0;
            m_confettiAmount = (m_confettiAmount * CONFETTI_REDUCECOUNT) / 100;
            if (m_confettiAmount <= 0) {
                m_confettiAmount = 0;
                m_confettiOn = false;
            }
        }
    }

    /**
     * Fills a CONFETTI_RECTSIZE square per speck within the playfield. CONFETTI_COLOUR indexes
     * m_stadiumRendererTeamsColours (entries 2t and 2t + 1 are team t's two colours), so 2 is the
     * second team's first colour.
     */
    private static void confettiDraw(SDKGraphics g) {
        if (!m_confettiOn || (m_confettiData == null) || (m_confettiAmount <= 0)) {
            return;
        }
        int colour = 0xFFFFFF;
        if ((m_stadiumRendererTeamsColours != null) && (m_stadiumRendererTeamsColours.length > CONFETTI_COLOUR)) {
            colour = m_stadiumRendererTeamsColours[CONFETTI_COLOUR];
        }
        g.setClip(0, 0, 480, m_playfieldHeight);
        g.setColor(0xFF000000 | (colour & 0xFFFFFF));
        for (int i = 0; i < m_confettiAmount; ++i) {
            int x = m_confettiData[(i * 2) + CONFETTI_XPOS];
            int y = m_confettiData[(i * 2) + CONFETTI_YPOS];
            if ((x + CONFETTI_RECTSIZE >= 0) && (x <= m_screenWidth) && (y + CONFETTI_RECTSIZE >= 0) && (y <= m_playfieldHeight)) {
                g.fillRect(x, y, CONFETTI_RECTSIZE, CONFETTI_RECTSIZE);
            }
        }
    }

    private static void hudDraw(SDKGraphics g) {
        if (!GameRender.m_replayInProgress) {
            GameRender.hudMicrogameDraw(g, -1, -1);

            GameRender.hudPointersDraw(g);

            GameRender.hudTextOverlayDrawBackgroundForNonTransparentHud(g);

            GameRender.hudTextOverlayDraw(g);

            XMLMenuSystem.draw(g);

            if ((GameImpl.m_masterState != 7) && (GameLogic.m_matchState != 7) && (GameLogic.m_matchState != 16)) {
                GameRender.hudPrematchLineupDraw(g);

                GameRender.hudPenaltiesDraw(g);

                GameRender.hudTextOverlayGoalTextDraw(g);

                // Earlier HUD parts clip to the playfield height, so the full screen clip is
                // restored before the touch buttons are drawn.
                g.setClip(0, 0, 480, 320);


                GameRender.m_touchscreenControlButtonsSprite.drawFrame(g, 10, 45, 18, 0, 20, 0);
            }
        } else {
            // During a replay only the menu layer is drawn.
            XMLMenuSystem.draw(g);
        }
    }

    private static void hudMicrogameLoad() {
        GameRender.hudMicrogameDDImage = DDImage.createSprite("/skill_bar.spr");
    }

    private static void hudMicrogameUnload() {
        GameRender.hudMicrogameDDImage = null;
    }

    private static void hudMicrogameDraw(SDKGraphics g, int x, int y) {
        // Nothing to draw unless a microgame is running.
        if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.inProgress() == false) {
            return;
        }

        if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_state != 4) {

            int startPoint, endPoint;

            // If it's a player-triggered meter, position the skill bar above the player's head.
            if ((x == -1) && (y == -1) && (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer != null)) {
                GameRender.pitchProjectObject(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[0], GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[1], GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[2]);
                // Position is "off the left" so we have to compensate (subtract half the meter's width)
                GameRender.pitchProjPos[0] -= (GameRender.m_scrollX + 30);
                GameRender.pitchProjPos[1] -= GameRender.m_scrollY;
                x = GameRender.pitchProjPos[0];
                y = GameRender.pitchProjPos[1];
            }
            // Otherwise, if it's a set piece, position the skill bar above the kicker's head.
            else if ((GameLogic.m_matchSubState == 14) || (GameLogic.m_matchSubState == 28) || (GameLogic.m_matchSubState == 18)) {
                GameRender.pitchProjectObject(GameLogic.m_setPieceTaker[0], GameLogic.m_setPieceTaker[1], 0);
                // Position is "off the left" so we have to compensate (subtract half the meter's width)
                GameRender.pitchProjPos[0] -= (GameRender.m_scrollX + 30);
                GameRender.pitchProjPos[1] -= GameRender.m_scrollY;
                x = GameRender.pitchProjPos[0];
                y = GameRender.pitchProjPos[1];
            }

            // Make sure the meter is onscreen...
            if (x > 420) {
                x = 420;
            }
            if (x < 0) {
                x = 0;
            }

            startPoint = x + GameRender.HUD_MICROGAME_START_X;
            endPoint = (x + GameRender.HUD_MICROGAME_LENGTH - GameRender.HUD_MICROGAME_START_X);

            final int sb_width = 520;

            g.setClip(0,0,480,GameRender.m_playfieldHeight);

            // Background...
            GameRender.hudMicrogameDDImage.drawFrame(g, x, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, GameRender.HUD_MICROGAME_METER_START, 0, 0, 0);
            GameRender.hudMicrogameDDImage.drawFrame(g, x + GameRender.HUD_MICROGAME_LENGTH - GameRender.HUD_MICROGAME_START_X, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, GameRender.HUD_MICROGAME_METER_END, 0, 0, 0);
            // Fill tiles are 4 px apart. With x = 100 they cover 104 to 152, between the start cap
            // at 100 and the end cap at 156.
            int i = startPoint;
            while (i <= endPoint - GameRender.HUD_MICROGAME_START_X) {
                GameRender.hudMicrogameDDImage.drawFrame(g, i, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, GameRender.HUD_MICROGAME_METER_FILL, 0, 0, 0);
                i += GameRender.HUD_MICROGAME_START_X;
            }

            // Zones...
            int colourid;
            if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_type != 1) {

            }
            for (int zone=0; zone < GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_numZones; ++zone) {
                // Each zone is a triple (start, end, colour) given in thousandths of sb_width. A
                // start of 500 lands 260 px past startPoint.
                int zone_start = (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_zonePositions[zone * MicroGame.ZONE_STORAGE + MicroGame.ZONE_START] * (sb_width ) / 1000) + startPoint;
                int zone_end = ((startPoint + 1) + (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_zonePositions[zone * MicroGame.ZONE_STORAGE + MicroGame.ZONE_END] * (sb_width) / 1000));
                // The zone end is capped at startPoint + 52 (520 / 10).
                if ((zone_end - startPoint) > (sb_width / HUD_MICROGAME_ZONE_MAX_GREEN_PROPORTION)) {
                    zone_end = startPoint + (sb_width / HUD_MICROGAME_ZONE_MAX_GREEN_PROPORTION);
                }
                if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_zonePositions[zone * MicroGame.ZONE_STORAGE + MicroGame.ZONE_COLOUR] == MicroGame.ZONE_COLOUR_ORANGE) {
                    colourid = GameRender.HUD_MICROGAME_ZONE_GRAPHIC3;
                } else {
                    colourid = GameRender.HUD_MICROGAME_ZONE_GRAPHIC1;
                }

                for (int px=zone_start; px <= (zone_end); px += 4) {
                    final int wdth;
                    // The last tile is narrowed to the remaining width, and the clip set below
                    // crops the frame to that width.
                    if ((px + 4) > (zone_end)) {
                        wdth = (zone_end) - px;
                    } else {
                        wdth = GameRender.hudMicrogameDDImage.getFrameWidth(colourid);
                    }
                    DDImage.landscapeSetClip(g,px+1, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, wdth, GameRender.hudMicrogameDDImage.getFrameHeight(0));
                    GameRender.hudMicrogameDDImage.drawFrame(g, px+1, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, colourid, 0, 0, 0);
                }

            }

            // Restores the clip that the zone tiles narrowed.
            g.setClip(0, 0, 480, GameRender.m_playfieldHeight);

            // Marker...
            int xposmarker = (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.m_markerPosition * (sb_width ) / 1000);
            GameRender.hudMicrogameDDImage.drawFrame(g, xposmarker + x + HUD_MICROGAME_MARKER_X, y + GameRender.HUD_MICROGAME_GFX_OFFSET_Y, GameRender.HUD_MICROGAME_MARKER, 0, 0, 0);
        }
    }

    private static void hudPointersLoad() {
        byte[] tempbytes = DDFile.loadFileBytes("/pointers_newpal.bin");
        // The palette file has an 8-byte header, and bytes 4 and 5 hold the palette length in
        // bytes as a little-endian value. Every remaining byte is palette data, so the colour
        // count is the length / 3 and the palette count is the remaining bytes / the length. A
        // length of zero would divide by zero.
        int palettelength = (int) ((tempbytes[4] & 255) | ((tempbytes[5] & 255) << 8));
        int numpalettes = (int) ((tempbytes.length - 8) / palettelength);
        GameRender.m_hudPointersDDImage = DDImage.createSprite("/pointers_new.spr", tempbytes, 8, palettelength / 3, numpalettes, true);
        GameRender.m_hudPointersLinesmanFlag = DDImage.createSprite("/offside.png");
        // Four pointers, each with an x and a y slot.
        GameRender.m_hudPointersPositions = new short[8];
        GameRender.m_hudPointersFlashWhite = new boolean[4];
    }

    private static void hudPointersUnload() {
        GameRender.m_hudPointersDDImage = null;
        GameRender.m_hudPointersLinesmanFlag = null;
        GameRender.m_hudPointersPositions = null;
    }

    private static void hudPointersDraw(SDKGraphics g) {
        if ((GameLogic.m_matchState != 1) || ((GameLogic.m_matchSubState != 11) && (GameLogic.m_matchSubState != 1) && (GameLogic.m_matchSubState != 2) && (GameLogic.m_matchSubState != 4) && (GameLogic.m_matchSubState != 3))) {
            g.setClip(0, 0, 480, GameRender.m_playfieldHeight);
            final int num;
            if ((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 2)) {
                num = 4;
            } else {
                num = 3;
            }
            for (int pointer = 0; pointer < num; ++pointer) {

                // A pointer whose x and y are both -999 is hidden. Master state 7 hides all
                // pointers.
                if (((GameRender.m_hudPointersPositions[pointer << 1] == -999) && (GameRender.m_hudPointersPositions[(pointer << 1) + 1] == -999)) || (GameImpl.m_masterState == 7)) {
                    continue;
                }

                GameRender.hudPointerDraw(g, pointer);
            }
        }
    }

	private static void hudPointerDraw( SDKGraphics g, int pointertype )
	{
		// Two shorts per pointer type, so type 2 reads indices 4 and 5.
		GameRender.m_hudPointerProjPos[ 0 ] = (int) m_hudPointersPositions[ pointertype << 1 ];
		GameRender.m_hudPointerProjPos[ 1 ] = (int) m_hudPointersPositions[ ( pointertype << 1 ) + 1 ];

		int pointerColour = 0;
		switch( pointertype )
		{
			case 0:
				// No possession pointer during a micro game or in match state 17 substate 40.
				if( GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_microGame.inProgress() )
					return;

				if( GameLogic.m_matchState == 17 && GameLogic.m_matchSubState == 40 )
					return;

				// colour of player possession pointer

			if ( GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer != null )
			{
				if( XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 &&
					GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer[ 9 ] == XMLMenuSystem.m_beAProPlayerIndex )
				{
					// The position has already been read from the type 0 slot. From here on, only
					// frame size, clamping, flash state and the player lookup below follow type 3.
					pointertype = 3; // draw green pointer for "BAP" player
					break;
				}

				if( GameLogic.m_possession == GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer[ 12 ] )
					pointerColour = 6; // controlled player's team has the ball
			}

				break;

			// Returns when the possession team's control type is 0, when the opponent has the
			// ball, or when neither the controlled player nor the set-piece taker has a pass
			// target.
			case 1:
				// pass target pointer
				if ( (GameAI.teamGetControlType(GameLogic.m_possession) == 0) || (GameLogic.m_possession != GameLogic.getPlayerTeam()) || (GameAI.getPassTarget(GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer) == null && GameAI.getPassTarget(GameLogic.m_setPieceTaker) == null)) return;

				if( XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 &&
						GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer != null &&
						GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer[ 32 ] == XMLMenuSystem.m_beAProPlayerIndex )
				{
					pointertype = 3; // draw green pointer for "BAP" player
				}

				pointerColour = 3;
				break;

			case 2:
				if( XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2 &&
					GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer != null &&
					GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer[ 33 ] == XMLMenuSystem.m_beAProPlayerIndex )
				{
					pointertype = 3; // draw green pointer for "BAP" player
				}

				pointerColour = 2; break;

			case 3:
				// be a pro - show "BAP" player position
				if( GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_microGame.inProgress() )
				{
					return;
				}

				pointerColour = m_beAProColour;
				break;
		}

		boolean performflashingicon = false;

		// Checked after the colour switch but before any drawing: no pointer in game mode 3, in
		// period 4 of mode 1, or in the listed substates of match state 1.
		if( GameLogic.m_gameMode == 3 || ( GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 ) ||
			( GameLogic.m_matchState == 1 && ( GameLogic.m_matchSubState == 10 ||
			GameLogic.m_matchSubState == 12 || GameLogic.m_matchSubState == 13 ||
			GameLogic.m_matchSubState == 14 || GameLogic.m_matchSubState == 15 ||
			GameLogic.m_matchSubState == 8 ) ) ) return;

		// Only for a control type 2 team holding the ball. Bit 4 of ball storage element 6 hides
		// the pointer outright.
		if( GameAI.teamGetControlType(GameLogic.m_possession) == 2 && GameLogic.m_possession == GameLogic.getPlayerTeam() )
		{
			if( ( GameAI.m_ballStorage[ 6 ] & 4 ) != 0 )
				return;

			// flash yellow and red if ball is in crossing zone
			if( GameLogic.isBallInCrossingZone( GameAI.teamGetPitchSide(GameLogic.m_possession ) ) &&
			( pointertype == 1 || pointertype == 2 ) )
			{
				performflashingicon = true;
			}

			if( GameLogic.m_matchState != 17 )
			{
				// flash yellow if possession player is pass target
				if (GameLogic.m_controller[GameLogic.m_possession].m_throughBallTargetShort != null && GameLogic.m_controller[GameLogic.m_possession].m_throughBallTargetShort == GameAI.getPassTarget(GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer))
					if (pointertype == 1)
						performflashingicon = true;

				// red if receiver is through ball target
				if (GameLogic.m_controller[GameLogic.m_possession].m_throughBallTargetLong != null && GameLogic.m_controller[GameLogic.m_possession].m_throughBallTargetLong == GameAI.getPassTargetAlternate(GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer))
					if (pointertype == 2)
						performflashingicon = true;
			}
		}

		// Toggles only on odd frames, so a flashing pointer keeps its base colour on even frames
		// and alternates 1 and 4 on odd ones. The toggle state is kept per pointer type across
		// calls.
		if( performflashingicon && ( m_currentFrame & 1 ) != 0 )
		{
			// flash between pointer colour and white
			if( m_hudPointersFlashWhite[ pointertype ] )
			{
				pointerColour = 1;
				m_hudPointersFlashWhite[ pointertype ] = false;
			}
			else
			{
				pointerColour = 4;
				m_hudPointersFlashWhite[ pointertype ] = true;
			}
		}

		// determine if a pass target is offside, and if so, show the linesman flag
		if( ( pointertype == 1 || pointertype == 2 || pointertype == 3 ) && GameLogic.m_possession == GameLogic.getPlayerTeam() )
		{
			int[] target;

			if( pointertype == 3 )
			{
				// be a pro
				target = GameAI.m_playerStorage[ GameLogic.getPlayerTeam() ][ XMLMenuSystem.m_beAProPlayerIndex ];
			}
			else if( pointertype == 1 )
			{
				// get pass target
				target = GameAI.getPassTarget(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer);

				// Outside match state 2, a missing pass target falls back to the set-piece
				// taker's. Short passes get colour 3, others 2.
				if (target == null && GameLogic.m_matchState != 2) // player has no control, so check pass target for set piece taker
                {
					if (GameLogic.m_setPieceTaker != null) {
						target = GameAI.getPassTarget(GameLogic.m_setPieceTaker );
						if (target != null) {
							if( GameLogic.isSetPiecePassTargetAShortPass( GameLogic.setPieceGetCurrentTarget() ) )
                            {
                                pointerColour = 3;
							}
                            else
                            {
                                pointerColour = 2;
							}

							// Replaces the stored position with the set-piece target's own
							// projection in screen coordinates. The -12/-54 offset below still
							// applies.
							pitchProjectObject(target[0], target[1], target[2]);
							m_hudPointerProjPos[0] = pitchProjPos[0] - m_scrollX;
							m_hudPointerProjPos[1] = pitchProjPos[1] - m_scrollY;
						}
					}
				}
			}
			else
			{
				// get alt pass target
				target = GameAI.getPassTargetAlternate(GameLogic.m_controller[GameLogic.m_possession].m_controlPlayer);
			}

			// For types 1 to 3 with the player's team in possession, no target means no pointer at
			// all.
			if( target == null )
			{
				return;
			}

			// Offside depends on the player's pitch side: side 1 tests below the opponent's
			// offside line, side 0 above it. A target in its own half, game mode 2 or match state
			// 5 never shows offside.
			if( ( GameAI.teamGetPitchSide(GameLogic.getPlayerTeam()) == 1 && target[ 1 ] < GameLogic.m_offsideline[GameLogic.getOpponentTeam()] ) ||
			( GameAI.teamGetPitchSide(GameLogic.getPlayerTeam()) == 0 && target[ 1 ] > GameLogic.m_offsideline[GameLogic.getOpponentTeam()] ) )
			{
				if( !GameLogic.isObjectInOwnHalf(target[12], target) && GameLogic.m_gameMode != 2 && GameLogic.m_matchState != 5 )
					pointerColour = 7; // offside
			}
		}

		// A player projected at (100, 200) is drawn from (88, 146) before edge clamping.
		GameRender.m_hudPointerProjPos[ 0 ] -= 12;
		GameRender.m_hudPointerProjPos[ 1 ] -= 54;

		int screenwid = m_screenWidth;
		int screenheight = m_screenHeight;

		int pointer_wid;
		if( pointertype == 3 )
			pointer_wid = m_hudPointersDDImage.getFrameWidth( pointertype );
		else
			pointer_wid = m_hudPointersDDImage.getFrameWidth( 0 );

		int pointer_hgt;
		if( pointertype == 3 )
			pointer_hgt = m_hudPointersDDImage.getFrameHeight( pointertype );
		else
			pointer_hgt = m_hudPointersDDImage.getFrameHeight( 0 );

		int pointer_dir = 0; // default dir

		if( pointertype == 3 ) // be a pro, draw arrow above player
		{
			pointer_dir = 5;

			// Be-a-pro x is pinned to -5 on the left, or to the frame width plus 5 in from the
			// right. y is pinned only below 0 or beyond screenheight + pointer_hgt.
			if( GameRender.m_hudPointerProjPos[ 0 ] < 0 )
				GameRender.m_hudPointerProjPos[ 0 ] = -5;
			else if( GameRender.m_hudPointerProjPos[ 0 ] > ( screenwid - 5 ) )
				GameRender.m_hudPointerProjPos[ 0 ] = screenwid - (pointer_wid) - 5;

			if( GameRender.m_hudPointerProjPos[ 1 ] < 0 )
				GameRender.m_hudPointerProjPos[ 1 ] = 0;
			else if( GameRender.m_hudPointerProjPos[ 1 ] > ( screenheight + (pointer_hgt) ) )
				GameRender.m_hudPointerProjPos[ 1 ] = screenheight - (pointer_hgt);
		}
		else if( GameRender.m_hudPointerProjPos[ 0 ] < 0 )
		{
			// Off-screen pointers are pinned to the edge they left. On the left and right edges x
			// is measured against pointer_hgt and y against pointer_wid. Corners override the edge
			// direction with 0 or 2.
			pointer_dir = 1;
			GameRender.m_hudPointerProjPos[ 0 ] = 0;

			if( GameRender.m_hudPointerProjPos[ 1 ] < 0 )
			{
				pointer_dir = 0;
				GameRender.m_hudPointerProjPos[ 1 ] = 0;
			}
			else if( GameRender.m_hudPointerProjPos[ 1 ] > ( screenheight - (pointer_wid) ) )
			{
				pointer_dir = 2;
				GameRender.m_hudPointerProjPos[ 1 ] = screenheight - (pointer_wid);
			}
		}
		else if( GameRender.m_hudPointerProjPos[ 0 ] > ( screenwid - (pointer_hgt) ) )
		{
			pointer_dir = 3;
			// With screen width 480 and a 20-pixel frame height, any x above 460 is pinned at 480
			// - 20 - 20 = 440.
			GameRender.m_hudPointerProjPos[ 0 ] = screenwid - (pointer_hgt) - (pointer_hgt);

			if( GameRender.m_hudPointerProjPos[ 1 ] < 0 )
			{
				pointer_dir = 0;
				GameRender.m_hudPointerProjPos[ 1 ] = 0;
			}
			else if( GameRender.m_hudPointerProjPos[ 1 ] > ( screenheight - (pointer_wid) ) )
			{
				pointer_dir = 2;
				GameRender.m_hudPointerProjPos[ 1 ] = screenheight - (pointer_wid);
			}
		}
		else if( GameRender.m_hudPointerProjPos[ 1 ] < 0 )
		{
			pointer_dir = 2;
			GameRender.m_hudPointerProjPos[ 1 ] = 0;
		}
		else if( GameRender.m_hudPointerProjPos[ 1 ] > ( screenheight - (pointer_hgt) ) )
		{
			pointer_dir = 0;
			GameRender.m_hudPointerProjPos[ 1 ] = screenheight - (pointer_hgt) - (pointer_hgt);
		}

		// set player pointer draw position and check if need to draw
		int[] player = null;
		switch( pointertype )
		{
			case 0:
				player = GameLogic.m_controller[ GameLogic.getPlayerTeam() ].m_controlPlayer;
				break;

			case 1:
				player = GameAI.getPassTarget(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer);
				break;

			case 2:
				player = GameAI.getPassTargetAlternate(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer);
				break;

			case 3:
				player = GameAI.m_playerStorage[ GameLogic.getPlayerTeam() ][ XMLMenuSystem.m_beAProPlayerIndex ];
				break;
		}

		// Without a player nothing is drawn, even though the position was already clamped. Only
		// match state 9 with set-piece mode 1 falls back to the current set-piece target.
		if( player == null )
		{
			if (GameLogic.m_matchState == 9)
            {
                if( GameLogic.m_setPieceMode == 1 )
				{
					player = GameLogic.setPieceGetCurrentTarget();
					if( player == null )
					{
						return;
					}
				}
				else
				{
					return;
				}
			}
			else
			{
				return;
			}
		}

		// Direction 4 replaces any edge direction for a player with bit 0x80000 set in element 6,
		// and only in match type 1 with season type 1.
		if( ( player[ 6 ] & 0x80000 ) != 0 &&
			XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 1 )
			pointer_dir = 4;

		// Colour 7 (offside) draws frame 0 of the linesman flag instead of the pointer.
		if (pointerColour == 7) {
			m_hudPointersLinesmanFlag.drawFrame(g, m_hudPointerProjPos[0], m_hudPointerProjPos[1], 0, 0, 0, 0);
			// Recording happens only on that handset, with recording enabled, outside master state
			// 7.
			if (Device.DEVICE_HANDSET == "J2SE Emulator" && m_replayRecordEnabled && GameImpl.m_masterState != 7) {
				// record the pointer for replay
				m_replayRecordBuffer[m_replayRecordOffset + 0] = (short) ((pointertype + 64) << 9);

				m_replayRecordBuffer[m_replayRecordOffset + 1] = (short) (m_hudPointerProjPos[0]);
				m_replayRecordBuffer[m_replayRecordOffset + 2] = (short) (m_hudPointerProjPos[1]);

				m_replayRecordBuffer[m_replayRecordOffset + 3] = (short) pointerColour;

				// The offset wraps by modulo, so m_replayRecordBufferSize must be a multiple of 4
				// or the later shorts of a record could index past the end of the buffer.
				m_replayRecordOffset = (m_replayRecordOffset + 4) % m_replayRecordBufferSize;
			}
		} else {
			// Direction 5 lifts the arrow by the height of frame 5, after clamping.
			if( pointer_dir == 5 )
				m_hudPointerProjPos[ 1 ] -= m_hudPointersDDImage.getFrameHeight( 5 );

			m_hudPointersDDImage.drawFrame( g,
				m_hudPointerProjPos[ 0 ],
				m_hudPointerProjPos[ 1 ],
				pointer_dir, pointerColour, 0, 0 );

			if( Device.DEVICE_HANDSET == "J2SE Emulator" && m_replayRecordEnabled && GameImpl.m_masterState != 7 )
			{
				// record the pointer for replay
				m_replayRecordBuffer[ m_replayRecordOffset + 0 ] = (short) ( ( pointertype + 64 ) << 9 );

				m_replayRecordBuffer[ m_replayRecordOffset + 1 ] = (short) ( m_hudPointerProjPos[ 0 ] );
				m_replayRecordBuffer[ m_replayRecordOffset + 2 ] = (short) ( m_hudPointerProjPos[ 1 ] );

				// Direction goes in the high byte and colour in the low byte: direction 3 with
				// colour 6 gives 0x0306 = 774. The flag record above stores the colour alone.
				m_replayRecordBuffer[ m_replayRecordOffset + 3 ] = (short) ( ( pointer_dir << 8 ) | pointerColour );

				m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
			}
		}
	}



	private static void hudPenaltiesLoad()
	{
		hudPenaltiesDDImage = DDImage.createSprite( "/penalties.spr" );
	}

	private static void hudPenaltiesUnload()
	{
		hudPenaltiesDDImage  = null;
	}



	private static void hudPenaltiesDraw( SDKGraphics g )
	{
		// Drawn only in game mode 3 or match period 4.
		if( GameLogic.m_gameMode != 3 && GameLogic.m_matchPeriod != 4 )
			return;

		g.setClip( 0, 0, 480, m_playfieldHeight );

		// draw icons for both teams
		for( int team = 0; team < 2; team++ )
		{
			int teamOffset;

			if( team == 0 )
				teamOffset = 14;
			else
				teamOffset = 126;

			for( int result = 0; result < 5; result++ )
			{
				boolean drawresult;

				// Results shown per team after m_penaltiesCount kicks, team 0 kicking first. With
				// 3 kicks, team 0 shows (3 + 1) >> 1 = 2 and team 1 shows 3 >> 1 = 1. The modulo
				// makes 10 kicks show none, which the next check overrides in match state 15.
				if( result < ( GameLogic.m_penaltiesCount % 10 + ( 1 - team ) ) >> 1 )
					drawresult = true;
				else
					drawresult = false;

				if (GameLogic.m_matchState == 15 && GameLogic.m_penaltiesCount == 10)
					drawresult = true;

				if( drawresult )
				{
					if (GameLogic.m_penaltiesResults[team][result])
						hudPenaltiesDDImage.drawFrame(g, teamOffset + hudPenaltiesDDImage.getFrameWidth(0) * result, 26, 2, 0, 20, 0);
					else
						hudPenaltiesDDImage.drawFrame(g, teamOffset + hudPenaltiesDDImage.getFrameWidth(0) * result, 26, 1, 0, 20, 0);
				}
				else
				{
					// draw tile image
					hudPenaltiesDDImage.drawFrame( g, teamOffset + hudPenaltiesDDImage.getFrameWidth( 0 ) * result, 26, 0, 0, 20, 0 );
				}
			}
		}

		// Reuses the match time string and clears its time text, so it must be rebuilt before the
		// time is drawn again.
		if ( GameLogic.m_gameMode != 3 )
		{
			// draw the score, reusing the match time string
			m_hudSdkStringMatchTime.setLength(0);
			m_hudSdkStringMatchTime.append(GameAI.m_teamStorage[0][15]);
			m_hudSdkStringMatchTime.append(" : ");
			m_hudSdkStringMatchTime.append(GameAI.m_teamStorage[1][15]);
			XMLMenuSystem.drawMenuTextExternal(g, 87, HUD_TEXT_OVERLAY_TOP_Y, 1, m_hudSdkStringMatchTime, 0, m_hudSdkStringMatchTime.length(), 1, 0, 20);
		}
	}

	private static void hudTextOverlayLoad()
	{
		// calculate text positions
		HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y = 9;

		HUD_TEXT_OVERLAY_TOP_Y = HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y;

		m_hudSdkStringMatchTime = new SDKString( 6, 1 );
		m_hudSdkStringMatchTime.append( " 00:00" );

		m_hudSdkStringTeamScore = new SDKString( 2, 1 );

		// load red and yellow cards sprite
		m_hudTextDDImageCurrentPlayerCards = DDImage.createSprite( "/mcards.spr" );

		m_hudTextDDImageCurrentPlayerFatigueBar = DDImage.createSprite( "/plr_bar.png" );

		// load white tile
		m_hudTextDDImageScoreTimeBackground = DDImage.createSprite( "/score.png" );

		// load dark tile
		m_hudTextDDImageCurrentPlayerBackground = DDImage.createSprite( "/plrname.png" );

		// calculate player image, bottom text and fatigue bar positions
		hudTextOverlayCurrentPlayerImageY = m_screenHeight - m_hudTextDDImageCurrentPlayerBackground.getFrameHeight( 0 ) - 17;
		// These positions follow the plrname.png frame height, so it must be loaded first. With
		// screen height 320 and a 30-pixel frame, image Y is 273, bottom text 274 and fatigue bar
		// 288.
		hudTextOverlayBottomY = ( hudTextOverlayCurrentPlayerImageY + 1 );
		hudTextOverlayCurrentPlayerFatigueY = hudTextOverlayCurrentPlayerImageY + 15;

		hudTextOverlayGoalTextLoad();
	}


	private static void hudTextOverlayUnload()
	{
		m_hudSdkStringMatchTime = null;
		m_hudSdkStringTeamScore = null;
		m_hudTextDDImageScoreTimeBackground = null;
		m_hudTextDDImageCurrentPlayerBackground = null;
		m_hudTextDDImageCurrentPlayerCards = null;
		m_hudTextDDImageCurrentPlayerFatigueBar = null;

		hudTextOverlayGoalTextUnload();
	}

	private static void hudTextOverlayDraw( SDKGraphics g )
	{
		// Nothing in this block is drawn in master state 7 or match states 4, 7, 15 and 16.
		if( GameImpl.m_masterState != 7 &&
			GameLogic.m_matchState != 7 &&
			GameLogic.m_matchState != 16 &&
			GameLogic.m_matchState != 15 &&
			GameLogic.m_matchState != 4 )
		{
			// Names, scores and time are hidden in game mode 2, and in match state 1 substate 8
			// when the player's team matches bit 0 of ball storage element 10. The player name is
			// still drawn.
			if( !( GameLogic.m_gameMode == 2 ||
				( GameLogic.m_matchState == 1 &&
				GameLogic.m_matchSubState == 8 &&
				GameLogic.getPlayerTeam() == ( GameAI.m_ballStorage[ 10 ] & 1 ) ) )
			)
			{
				hudTextOverlayDrawTeamNamesAndScores( g );
				hudTextOverlayDrawMatchTime( g );
			}

			hudTextOverlayDrawCurrentPlayerName( g );
		}

		// Outside master state 7, referee text is drawn whenever game mode is not 2. In mode 2 it
		// is drawn only for tutorial 6, or for other tutorials in match state 3 with next substate
		// 31.
		if( ( GameImpl.m_masterState != 7 ) &&
			( ( GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 6 ) ||
			( GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial != 6 &&
			GameLogic.m_matchState == 3 && GameLogic.m_matchNextSubState == 31 ) ||
			( GameLogic.m_gameMode != 2 ) ) )
		{
			hudTextOverlayDrawRefereeText( g );
		}
	}


	private static void hudTextOverlayDrawBackgroundForNonTransparentHud( SDKGraphics g )
	{
	}

	/**
	 * Draws the heads-up display text (team names, scores, match clock, current
	 * player, referee messages) and loads, calculates, draws and unloads the
	 * prematch lineup screen.
	 */
//-------------------------------------
	
	private static void hudTextOverlayDrawTeamNamesAndScores(SDKGraphics g)
	{
		/// team names & current score

		/// not drawn in ball control substates 11, 1 and 2
		if(GameLogic.m_matchState == 1 && 
		  (GameLogic.m_matchSubState == 11 	|| 
		   GameLogic.m_matchSubState == 1 		|| 
		   GameLogic.m_matchSubState == 2))
		{
			return;
		}
		
		// This resets the clip to the full screen, because the fatigue bar leaves a narrow clip
		// behind.
		g.setClip(0, 0, 480, 320);
		
		/// draw background of score box here
		m_hudTextDDImageScoreTimeBackground.drawFrame(g, 11, HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y, 0, 0, 0, 0);
		
		/// draw team names & score here
		XMLMenuSystem.drawMenuTextExternal(g, 26, HUD_TEXT_OVERLAY_TOP_Y, 1, XMLMenuSystem.m_teamNames[0], 0, XMLMenuSystem.m_teamNames[0].length(), 1, 0, 20);  //home team name
		
		XMLMenuSystem.drawMenuTextExternal(g, 141, HUD_TEXT_OVERLAY_TOP_Y, 1, XMLMenuSystem.m_teamNames[1], 0, XMLMenuSystem.m_teamNames[1].length(), 1, 0, 20);  //away team name
			
		int score = GameAI.m_teamStorage[0][6] ;
		if(score >= 10)
		{
			// Scores 0 to 99 fill the two characters. For example, 12 gives "12" and 7 gives " 7".
			m_hudSdkStringTeamScore.setCharAt(0, (char)((score/10) + '0'));
			m_hudSdkStringTeamScore.setCharAt(1, (char)((score%10) + '0'));
		}
		else
		{
			m_hudSdkStringTeamScore.setCharAt(0, ' ');
			m_hudSdkStringTeamScore.setCharAt(1, (char)(score + '0'));
		}
		
		XMLMenuSystem.drawMenuTextExternal(g, 51, HUD_TEXT_OVERLAY_TOP_Y, 1, m_hudSdkStringTeamScore, 0, 2, 1, 0, 20);	//home score
		
		score = GameAI.m_teamStorage[1][6] ;
			if(score >= 10)
			{
				m_hudSdkStringTeamScore.setCharAt(0, (char)((score/10) + '0'));
				m_hudSdkStringTeamScore.setCharAt(1, (char)((score%10) + '0'));
			}
			else
			{
				m_hudSdkStringTeamScore.setCharAt(0, ' ');
				m_hudSdkStringTeamScore.setCharAt(1, (char)(score + '0'));
			}
			
		XMLMenuSystem.drawMenuTextExternal(g, 166, HUD_TEXT_OVERLAY_TOP_Y, 1, m_hudSdkStringTeamScore, 0, 2, 1, 0, 20);    //away score
					
	}

//---------------------------------
	private static void hudTextOverlayDrawMatchTime(SDKGraphics g)
	{
		/// time since match start in minutes:seconds format (mm:ss)
		/// injury time is drawn as +n
		
		/// not drawn in ball control substates 11, 1 and 2, in game mode 3 or in period 4
		if((GameLogic.m_matchState == 1 && 
		  (GameLogic.m_matchSubState == 11 	|| 
		   GameLogic.m_matchSubState == 1 		|| 
		   GameLogic.m_matchSubState == 2)) ||
		   GameLogic.m_gameMode == 3 ||
		   GameLogic.m_matchPeriod == 4)
		{
			return;
		}

		// Match minutes are the period's start minute plus the timer. The seconds come separately
		// from m_matchTimerCurrentSecond.
		int matchtime = (GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod] + GameLogic.m_matchTimer);

		if(GameLogic.m_matchTimer - GameLogic.MATCH_PERIOD_LENGTHS[GameLogic.m_matchPeriod] <= 0)
		{
			// Three-digit minutes write characters 0 and 1, and (matchtime-100)/10 holds only
			// below 200. For example, 105 minutes and 7 seconds gives "105:07". Below 100,
			// character 0 keeps whatever was there before.
			if(matchtime >= 100)
			{
				m_hudSdkStringMatchTime.setCharAt(0, (char)((matchtime/100)+'0'));
				m_hudSdkStringMatchTime.setCharAt(1, (char)(((matchtime-100)/10)+'0'));
			}
			else
			{
				m_hudSdkStringMatchTime.setCharAt(1, (char)((matchtime/10)+'0'));
			}
			
			m_hudSdkStringMatchTime.setCharAt(2, (char)((matchtime%10)+'0'));
			m_hudSdkStringMatchTime.setCharAt(3, ':');
			m_hudSdkStringMatchTime.setCharAt(4, (char)((GameLogic.m_matchTimerCurrentSecond/10) + '0'));
			m_hudSdkStringMatchTime.setCharAt(5, (char)((GameLogic.m_matchTimerCurrentSecond%10) + '0'));
		}
		else
		{
			// Once the timer passes the period length the clock shows "  +n  ". Only one character
			// is kept for n, so injury time fits from 0 to 9.
			m_hudSdkStringMatchTime.setCharAt(0, ' ');
			m_hudSdkStringMatchTime.setCharAt(1, ' ');
			m_hudSdkStringMatchTime.setCharAt(2, '+');
			m_hudSdkStringMatchTime.setCharAt(3, (char)(GameLogic.m_injuryTime + '0'));
			m_hudSdkStringMatchTime.setCharAt(4, ' ');
			m_hudSdkStringMatchTime.setCharAt(5, ' ');
		}

		XMLMenuSystem.drawMenuTextExternal(g, 83, HUD_TEXT_OVERLAY_TOP_Y, 1, m_hudSdkStringMatchTime, 0, 6, 1, 0, 20);

	}
//---------------------------------
	
	private static void hudTextOverlayDrawCurrentPlayerName(SDKGraphics g)
	{
		// The player box is drawn only when m_boxState is 5 and outside the excluded states.
		if(m_boxState != 5 ||
		   GameLogic.m_matchState == 4 ||
		   GameLogic.m_matchState == 15 ||
		  (GameLogic.m_matchState == 1 &&
		  (GameLogic.m_matchSubState == 11 ||
		   GameLogic.m_matchSubState == 1 ||
		   GameLogic.m_matchSubState == 2 ||
    	   GameLogic.m_matchSubState == 3 ||
    	   GameLogic.m_matchSubState == 4)))
		{
			return;
		}
		
		g.setClip(0, 0, 480, 320);
		
		/// draw background of player/fatigue box here
		m_hudTextDDImageCurrentPlayerBackground.drawFrame(g, 11, hudTextOverlayCurrentPlayerImageY, 0, 0, 0, 0);
		
		// The player is picked in steps, and each later step overrides the earlier ones: the set
		// piece taker or controlled player, then the pass target, the fouling player, and last the
		// shooter or last toucher. Reordering them changes who is shown.
		int[] player = null;
		int team = GameLogic.getPlayerTeam();
		if(GameLogic.m_gameMode == 3 || GameLogic.m_matchState == 8)
		{
			player = GameLogic.m_setPieceTaker;
			if(player != null)
			{
				int lastPlayerIndexSelected = player[12];
			}
		}
		else if(GameLogic.m_controller[team].m_controlPlayer != null)
		{
			player = GameLogic.m_controller[team].m_controlPlayer;
		} 
		else if(GameLogic.m_setPieceTaker != null && GameLogic.m_possession == GameLogic.getPlayerTeam())
		{
			player = GameLogic.m_setPieceTaker;
		}
		
		/// in these set piece substates show the pass target instead of the set piece taker
		if((GameLogic.m_matchState == 5   && GameLogic.m_matchSubState == 45) ||
		   (GameLogic.m_matchState == 6   && GameLogic.m_matchSubState == 17) ||
		   (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26))
		{
			if(GameLogic.m_possession == GameLogic.getPlayerTeam())
			{
				player = GameAI.getPassTarget(GameLogic.m_setPieceTaker);
			}
		}
		
		boolean blankhud = false;
		
		if(player == null) 
		{
			//in these states a human-controlled team falls back to its first player instead of a blank hud
			if
			(
				(
					GameLogic.m_matchState == 10 
				|| 	GameLogic.m_matchState == 11 
				|| 	GameLogic.m_matchState == 14 
				|| 	GameLogic.m_matchState == 17 
				|| 
					(
						GameLogic.m_matchState == 1 && 
						GameLogic.m_matchSubState == 6
					)
				) 
			&&  
				GameAI.teamGetControlType(GameLogic.m_possession) == 2
			)
			{
				player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][0];
			}
			else
			{
				blankhud = true;
			}
		}
		// The fouling player is shown even when no player was found above, so blankhud is cleared
		// here.
		if(GameLogic.m_matchState == 12 || 
		  (GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 5))
		{
			player = GameLogic.m_foulingPlayer;
			blankhud = false;
		}
		
		if(GameAI.ballIsInAShot() || 
		  (GameLogic.m_matchState == 1 && 
		  (GameLogic.m_matchSubState == 20 ||
		   GameLogic.m_matchSubState == 8 ||
		   GameLogic.m_matchSubState == 9)))
		{
			if(GameLogic.m_shootingPlayer != null && GameLogic.getPlayerTeam() == GameLogic.m_shootingPlayer[12])
			{
				player = GameLogic.m_shootingPlayer;
			} 
			else
			{
				player = GameAI.ballGetLastTouchPlayer();
			}
		blankhud = false;
		}
		
		if((GameLogic.m_matchState != 4) &&
		   (GameLogic.m_matchState != 15) &&
		  (player != null || 
		  (GameAI.teamGetControlType(GameLogic.m_possession) == 2 && (GameLogic.m_matchSubState == 17)) || GameLogic.m_gameMode == 3 || GameLogic.m_matchState == 8)&&
		  (GameLogic.m_matchState != 1 || 
		  (GameLogic.m_matchSubState != 11 &&
           GameLogic.m_matchSubState != 1 &&
           GameLogic.m_matchSubState != 2)))
		{
	    	// The big condition above can pass with blankhud still set, and this check keeps
	    	// player from being read then.
	    	if(blankhud == false) 
	    	{
		    	/// position, then name
		    	int i = player[9];
		    	SDKString nameString  = XMLMenuSystem.getPlayerName(player);
		    	XMLMenuSystem.drawMenuTextExternal(g, 54, hudTextOverlayBottomY, 1, nameString, 0, nameString.length(), 1, 0, 20);
				
		    	int positionindex = GameFormation.playerFormationPlayerTypes[GameAI.m_teamStorage[0][4]][player[9]];
		    	SDKString posString    = XMLMenuSystem.getPlayerPositionString(positionindex);
			    XMLMenuSystem.drawMenuTextExternal(g, 26, hudTextOverlayBottomY, 1, posString, 0, posString.length(), 1, 0, 1);
			    
			    positionindex = 0;
			    g.setClip(positionindex, 0, 480, 320);

				// Icons are placed right-aligned against the background's right edge. Each one
				// moves the next icon left by its width plus 2 px, starting 3 px in.
				m_hudTextCurrentPlayerIconXOffset = 3;
				int frameOffsetX = m_hudTextDDImageCurrentPlayerBackground.getFrameWidth(0);

				/// yellow card
				if(player[52] == 1)
				{
					m_hudTextDDImageCurrentPlayerCards.drawFrame(g, 11 + frameOffsetX - m_hudTextCurrentPlayerIconXOffset, hudTextOverlayBottomY + 3, 1, 0, 24, 0);
					m_hudTextCurrentPlayerIconXOffset += m_hudTextDDImageCurrentPlayerCards.getFrameWidth(1) + 2;
				}

				/// flashing card
				if(GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 5 && m_currentFrame % 12 < 6)
				{
					m_hudTextDDImageCurrentPlayerCards.drawFrame(g, 11 + frameOffsetX - m_hudTextCurrentPlayerIconXOffset, hudTextOverlayBottomY + 3, 1, 0, 24, 0);
					m_hudTextCurrentPlayerIconXOffset += m_hudTextDDImageCurrentPlayerCards.getFrameWidth(1) + 2;
				}
				
				/// red card
				if(GameLogic.m_matchSubState != 3 && GameLogic.m_matchSubState != 4)
				{
					if((player[6] & 0x80000)!=0 &&
					   (XMLMenuSystem.m_menuMatchType != 1 || XMLMenuSystem.m_menuSeasonType != 2))
				{
					m_hudTextDDImageCurrentPlayerCards.drawFrame(g, 11 + frameOffsetX - m_hudTextCurrentPlayerIconXOffset, hudTextOverlayBottomY + 3, 6, 0, 24, 0);
				}
				}
			}
		}
			
		/// fatigue bar
		int barwidth = 0;
		if(!blankhud) 
		{
			// Fatigue is scaled so 25600 fills the 90 px bar, and the +1 keeps at least one pixel
			// visible; for example 12800 gives 45 + 1 = 46 px. With a blank HUD the width stays 0,
			// so the clip hides the whole bar.
			barwidth = ((player[79] * 90) / (25600))+1;
		}
		// Only the clipped strip of the full bar frame is shown, so barwidth sets how much of the
		// bar you see.
		DDImage.landscapeSetClip(g, 12, hudTextOverlayCurrentPlayerFatigueY, barwidth, 3);
		m_hudTextDDImageCurrentPlayerFatigueBar.drawFrame(g, 12, hudTextOverlayCurrentPlayerFatigueY, 0, 0, 20, 0);
	}
	
	private static void hudTextOverlayDrawRefereeText(SDKGraphics g)
	{
		// Index is a row of menu string table 437; -1 means no referee text is drawn.
		int index = -1;
		int yoff = 0; //centre on screen
		
		if(GameLogic.m_matchState == 3)
		{
			switch(GameLogic.m_matchNextState)
			{
			case 5:
				index = 0;
				break;
			case 6:
				index = 1;
				break;
			case 17:
				index = 2;
				break;
			case 9:
				if(GameLogic.m_refereeDecision == 6)
					index = 19;
				else
					index = 3;
				break;
			case 1:
				if(GameLogic.m_gameMode == 2 && GameLogic.m_matchNextSubState == 31)
				{
					index = 21;
				}
			}
		}
		else if(GameLogic.m_matchState == 1)
		{
			if(GameLogic.m_matchSubState == 4)
			{
				// Period start text sits in the top quarter. For example, with a 320 px high
				// screen the offset is -80, which puts the text at y 80.
				yoff = -m_screenHeight/4; //top quarter
				switch(GameLogic.m_matchPeriod)
				{
				case 0:
					// A timer below 1 means the period has only just started, so the text shows
					// only then.
					if(GameLogic.m_matchTimer < 1)
						index = 4;
					break;
				case 1:
					if(GameLogic.m_matchTimer < 1)
						index = 5;
					break;
				case 2:
				case 3:
					if(GameLogic.m_matchTimer < 1)
						index = 6;
					break;
				}
			}
			else if(GameLogic.m_matchSubState == 8) 
			{
				index = 16;
			}
			else if(GameLogic.m_matchSubState == 9)
			{
				index = 15;
			}
		}
		else if(GameLogic.m_matchState == 4) 
		{
			switch(GameLogic.m_matchPeriod)
			{
			case 0:
				index = 8;
				break;
			case 2:
				index = 18;
				break;
			case 1:
			case 3:
				index = 20;
				break;
			}
		}
		else if(GameLogic.m_matchState == 15)
		{
			/// win, draw or lose
			int playerScore = GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6];
			int aiScore     = GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6];
			if(playerScore > aiScore)
				index = 9;
			else if(playerScore == aiScore)
				index = 10;
			else
				index = 11;
		}
		else if(GameLogic.m_matchSubState == 12 && GameLogic.m_matchPeriod != 4)
		{
		    index = 17;
		}
		
		if(index >= 0)
		{
			int font = 2;
			int pal  = 0;
			
			g.setClip(0, 0, 480, 320);
			
			int textlength = XMLMenuSystem.getMenuString(XMLMenuSystem.m_tempChars, 0, 437, index);
			XMLMenuSystem.drawMenuTextExternal(g, m_screenWidth>>1, (m_screenHeight>>1) + yoff, font, XMLMenuSystem.m_tempChars, 0, textlength, pal, 0, 1);
		}
	}
		

	
	
//------------------------------------	
	
	private static void hudTextOverlayGoalTextLoad()
	{
	
	}
//-----------------------------------
	private static void hudTextOverlayGoalTextUnload()
	{
	
	}
	
	private static void hudTextOverlayGoalTextSetState(int state)
	{
	
	}

	private static void hudTextOverlayGoalTextUpdate()
	{
	
	}

	private static void hudTextOverlayGoalTextDraw(SDKGraphics g)
	{
	
	}

	
	
	private static void hudPrematchLineupLoad()
	{
		int teamnumber;
		int[] tempcolours = new int[9];
		
 		m_hudPrematchLineupBackgroundHeight = 140;
		
		m_hudPrematchLineupPlayerDDImage = new DDImage[2];
		for(teamnumber=0; teamnumber<2; teamnumber=teamnumber+1)
		{
			// m_shirts holds two colours per team. The first colour fills palette slots 0 and 1,
			// and the second fills slot 2.
			tempcolours[0] = XMLMenuSystem.m_shirts[teamnumber<<1];
			tempcolours[1] = XMLMenuSystem.m_shirts[teamnumber<<1];
			tempcolours[2] = XMLMenuSystem.m_shirts[(teamnumber<<1)+1];
			byte shirtpalette[] = playerCreateKitPalette(tempcolours);
			m_hudPrematchLineupPlayerDDImage[teamnumber] = DDImage.createSprite("/formation.spr", shirtpalette, 0, 10, 1, false);
		}
		
		int y1 =  touchGetButtonASelectionAreaY() + 10 + 5 + m_touchscreenControlButtonsSprite.getFrameHeight(3*TouchscreenController.getTouchButtonAAction()) + 22;
		// This caps the height at 140 or at the space between y1 and 48 px above the left soft key
		// area, less 5 px.
		m_hudPrematchLineupBackgroundHeight = DDMath.min(m_hudPrematchLineupBackgroundHeight, m_screenHeight - (m_screenHeight - (touchGetButtonLskSelectionAreaY() - 48)) - y1 - 5);
		
		m_hudPrematchLineupCoordsNumbers = new int[2][11][3];

		hudPrematchLineupCalculateCoords(0);
		hudPrematchLineupCalculateCoords(1);
		
		m_hudPrematchLineupPitchDDImage = DDImage.createSprite("/formation_lines.spr");
	}

	private static void hudPrematchLineupCalculateCoords(int teamNum)
	{
		// The formation is laid out in a 408 by 114 area, so the width matches the 408 px lineup
		// box.
		int[][] formationcoords = GameFormation.calcFormation(GameAI.m_teamStorage[teamNum][4], 1, 408, 114, 0, 0);	
		for(int player=0; player<11; player=player+1) 
		{
			// Per player this stores x, y, and index 10 of the player storage.
			m_hudPrematchLineupCoordsNumbers[teamNum][player][2] = GameAI.m_playerStorage[teamNum][player][10];
			m_hudPrematchLineupCoordsNumbers[teamNum][player][0] = formationcoords[player][0];
			m_hudPrematchLineupCoordsNumbers[teamNum][player][1] = formationcoords[player][1];
		}
	}
	
	
	private static void hudPrematchLineupUnload()
	{
		// After unload, the arrays are null, so hudPrematchLineupDraw needs a new
		// hudPrematchLineupLoad first.
		m_hudPrematchLineupPitchDDImage = null;
		m_hudPrematchLineupPlayerDDImage = null;
		m_hudPrematchLineupCoordsNumbers = null;
	}

	private static void hudPrematchLineupDraw(SDKGraphics g)
	{
		/// only for a valid team and row in the prematch lineup substate of the first period
		if(!((GameLogic.m_matchState == 1) && 
		(GameLogic.m_matchSubState == 2)) ||
		(GameLogic.m_prematchLineupCurrentTeam >= 2) || 
		(GameLogic.m_prematchLineupCurrentRow  == 7) ||
		(GameLogic.m_prematchLineupCurrentRow  == -1) ||
		  GameLogic.m_matchPeriod != 0)
		{
			return;
		}
		
		int x1 = 36;
		int y1 = 47;
		
		m_hudPrematchLineupBackgroundHeight = 140;
		
		/// shaded rectangle background for pitch
		XMLMenuSystem.shadedBackgroundDraw(g, x1, y1, 408, m_hudPrematchLineupBackgroundHeight);
		
		g.setClip(0, 0, 480, 320);
		
		XMLMenuSystem.drawXRepeat(g, XMLMenuSystem.m_resourceImages[6], 1, x1, y1-22, 408);
		// The grid border sits 2 px outside the box on every side (408 + 4 = 412) and also covers
		// the 22 px title bar.
		XMLMenuSystem.drawGridRepeat(g, XMLMenuSystem.m_resourceImages[0], x1-2, y1-22-2, 412, m_hudPrematchLineupBackgroundHeight+22+4, 3, 3);
		
		g.setClip(0, 0, 480, 320);
			XMLMenuSystem.drawMenuTextExternal(g, m_screenWidth>>1, y1-22+3, 1, XMLMenuSystem.m_teamNamesLong[GameLogic.m_prematchLineupCurrentTeam], 0, XMLMenuSystem.m_teamNamesLong[GameLogic.m_prematchLineupCurrentTeam].length(), 0, 0, 3);
		
		for(int i=0; i<11; ++i) 
		{
			int x = x1 + m_hudPrematchLineupCoordsNumbers[GameLogic.m_prematchLineupCurrentTeam][i][0];
			// The title bar takes 22 px above y1, so player coordinates start below it.
			int i1 = y1 + 22; /// top of the pitch area
			int y = i1 + m_hudPrematchLineupCoordsNumbers[GameLogic.m_prematchLineupCurrentTeam][i][1];
		
			g.setClip(0, 0, 480, 320);
			
			/// frame 1 highlights the players of the current row
			if((GameAI.m_playerStorage[GameLogic.m_prematchLineupCurrentTeam][i][50] != GameLogic.m_prematchLineupCurrentRow) && 
			 (GameLogic.m_prematchLineupCurrentRow != 3 || (GameAI.m_playerStorage[GameLogic.m_prematchLineupCurrentTeam][i][50] < GameLogic.m_prematchLineupCurrentRow)))
			{
				m_hudPrematchLineupPlayerDDImage[GameLogic.m_prematchLineupCurrentTeam].drawFrame(g, x, y, 0, 0, 3, 0);
			}
			else
			{
				m_hudPrematchLineupPlayerDDImage[GameLogic.m_prematchLineupCurrentTeam].drawFrame(g, x, y, 1, 0, 3, 0);
			}
			
			SDKString mySDKString = new SDKString(""+XMLMenuSystem.getPlayerShirtNumber(i, GameLogic.m_prematchLineupCurrentTeam == GameLogic.getPlayerTeam()));
			// Both team sprites load the same sprite file, so team 0's frame height serves either
			// team. The number sits just above the sprite's centre.
			XMLMenuSystem.drawMenuTextExternal(g, x, y-m_hudPrematchLineupPlayerDDImage[0].getFrameHeight(0)/2+2, 1, mySDKString, 0, mySDKString.length(), 1, 255, 3);
		}
	}

  private static void replayLoad()
  {
    // The buffer holds about nine seconds of frames. At 24 fps that is 216 frames' worth of
    // entries.
    m_replayRecordBufferSize = REPLAY_RECORD_BUFFER_ENTRIES_PER_FRAME * GameImpl.m_inGameFrameRate * 9;
    m_replayPlaybackHudIcons = DDImage.createSprite("/replay_icons.spr");
    m_replayPlaybackHudControls = DDImage.createSprite("/replay_buttons.spr");
    
    m_replayRecordBuffer = new short[m_replayRecordBufferSize];
    m_replayHighlightBuffer = new short[6][];
    m_replayHighlightBufferEventType = new int[6];
    m_replayHighlightBufferSize = new int[6];
    replayInit();

    m_replayBufferHighlightGoalMaxPreframes        = 120;
    m_replayBufferHighlightGoalMaxPostframes       = 48;
    m_replayBufferHighlightGoalMissMaxPreframes    = 72;
    m_replayBufferHighlightGoalMissMaxPostframes   = 48;
    m_replayBufferHighlightHitPostMaxPreframes     = 72;
    m_replayBufferHighlightHitPostMaxPostframes    = 24;

    // the frame counts above are for 24 fps
    if (GameImpl.m_inGameFrameRate != 24) {
      // Any rate other than 24 halves every count. For example, 120 pre-frames become 60 and 24
      // post-frames become 12.
      m_replayBufferHighlightGoalMaxPreframes      /= 2;
      m_replayBufferHighlightGoalMaxPostframes     /= 2;
      m_replayBufferHighlightGoalMissMaxPreframes  /= 2;
      m_replayBufferHighlightGoalMissMaxPostframes /= 2;
      m_replayBufferHighlightHitPostMaxPreframes   /= 2;
      m_replayBufferHighlightHitPostMaxPostframes  /= 2;
    }
}

  public static void replayInit() {
    for (int slot = 0; slot < 6; slot++) {
      // -1 marks a free highlight slot, and the playback and store code both test for it.
      m_replayHighlightBufferEventType[slot] = -1;
      m_replayHighlightBufferSize[slot] = 0;
    }
    m_replayHighlightCurrentlyShowing     = -1;
    m_replayHighlightNumHighlightsStored  =  0;
    m_replayRecordEventTimer = -1;
    m_replayPlaybackFrameMinute = 0;
    m_replayPlaybackFrameSecond = 0;
    // Zeroing removes stale 0x7FFF markers that the header scans would otherwise find.
    replayRecordBufferFlush();
    m_replayPlaybackPaused = true;
  }

  public static void replayRecordBufferFlush() {
    if (m_replayRecordBuffer != null) {
      m_replayRecordOffset = 0;

      for (int offset = 0; offset < m_replayRecordBufferSize; offset++) {
        m_replayRecordBuffer[offset] = 0;
      }
    }
    return;
  }

  private static void replayUnload(boolean unloadall) {
    // Nothing is released while a game is in progress.
    if (XMLMenuSystem.m_gameInProgress == false) {

      m_replayPlaybackHudIcons = null;
      m_replayPlaybackHudControls = null;

      if (unloadall) {

        m_replayRecordBuffer = null;
        m_replayHighlightBuffer = null;
        m_replayHighlightBufferEventType = null;

        m_replayHighlightBufferEventType = null;
      }
    }

    return;
  }

  private static void replayUpdate() {
    replayUpdateCaptureHighlights(false);
    replayUpdateRecordState();
    replayProcessControls();
    replayReadOrWriteBufferHeader();

    return;
  }

  private static void replayDraw(SDKGraphics g) {
    replayDrawSpriteSortTable(g);
    replayDrawHud(g);
    return;
  }

  private static void replayUpdateCaptureHighlights(boolean forcecapture) {
    // The timer counts down once per update from the post-frame count set by replaySetEventTag,
    // and capture fires when it reaches 0. It is then left at 0, so later updates push it further
    // below zero and it cannot fire again until a new tag is set or capture is forced.
    if (forcecapture || --m_replayRecordEventTimer == 0)

    {
      m_replayRecordEventTimer = 0;
      replayTransferRecordBufferToPlaybackBuffer();

      // buffer entries are 4 shorts long; 32767 tags a frame header
      int firstframeinbufferoffset = 0;
      // The scan starts at entry 1, so this finds the header of the second frame in the copy. The
      // pre-event scan below never goes before it.
      do {
        firstframeinbufferoffset += 4;
      } while (m_replayPlaybackBuffer[firstframeinbufferoffset] != 0x7FFF);
      int lastframeinbufferoffset = m_replayPlaybackBufferLastFrameOffset;


      int datatag = 0x0000;
      int numpreframes = 0;
      int numpostframes = 0;
      // The event type maps to the tag written by replaySetEventTag. Types 0 and 1 both use the
      // goal frame counts.
      switch (m_replayRecordEventType) {
        case 0:
          datatag = 32766;
          numpreframes = m_replayBufferHighlightGoalMaxPreframes;
          numpostframes = m_replayBufferHighlightGoalMaxPostframes;
          break;

        case 1:
          datatag = 32765;
          numpreframes = m_replayBufferHighlightGoalMaxPreframes;
          numpostframes = m_replayBufferHighlightGoalMaxPostframes;
          break;

        case 2:
          datatag = 32763;
          numpreframes = m_replayBufferHighlightHitPostMaxPreframes;
          numpostframes = m_replayBufferHighlightHitPostMaxPostframes;
          break;

        case 3:
          datatag = 32764;
          numpreframes = m_replayBufferHighlightGoalMissMaxPreframes;
          numpostframes = m_replayBufferHighlightGoalMissMaxPostframes;
          break;
      }


      int eventframeoffset = 0;
      // The event's tag must lie within the copied frames for this scan to stop.
      do {
        eventframeoffset += 4;
      } while (m_replayPlaybackBuffer[eventframeoffset] != datatag);

      int preframeoffset = eventframeoffset;
      // Steps back up to numpreframes frame headers. For example, with 120 pre-frames but only 50
      // headers before the event, the clip starts at the stop point above.
      for (int i = 0; i < numpreframes; i++) {
        do {
          preframeoffset -= 4;
        } while (m_replayPlaybackBuffer[preframeoffset] != 0x7FFF && preframeoffset != firstframeinbufferoffset);
        if (preframeoffset == firstframeinbufferoffset) {
          break;
        }
      }

      int postframeoffset = eventframeoffset;
      for (int i = 0; i < numpostframes; i++) {
        do {
          postframeoffset += 4;
        } while (m_replayPlaybackBuffer[postframeoffset] != 0x7FFF && postframeoffset != lastframeinbufferoffset);
        if (postframeoffset == lastframeinbufferoffset) {
          break;
        }
      }

      // include the whole of the last frame
      int postframelength = 0;

      // Extends past the final header to the next header or the buffer end, so that frame's
      // adboards entry is kept.
      do {
        postframelength += 4;
      } while (postframeoffset + postframelength != m_replayPlaybackBufferSize && m_replayPlaybackBuffer[postframeoffset + postframelength] != 0x7FFF);



      m_replayPlaybackBuffer = replayCreateBufferFromBuffer(m_replayPlaybackBuffer, m_replayPlaybackBufferSize,
          preframeoffset, postframeoffset + postframelength);
      // Offsets are now relative to the new copy. For example, pre 400, post 1000 and length 8
      // give a last-frame offset of 600 and a size of 608.
      m_replayPlaybackBufferLastFrameOffset = postframeoffset - preframeoffset;
      m_replayPlaybackBufferSize = m_replayPlaybackBufferLastFrameOffset + postframelength;
      m_replayEventType = m_replayRecordEventType;
      replayStorePlaybackInHighlightBuffer();
    }

    return;
  }

  private static void replayUpdateRecordState() {
    m_replayRecordEnabled = true;

    return;
  }

  private static void replayReadOrWriteBufferHeader() {
    if (m_replayInProgress) {
      // In match states 16 and 7, reaching the end holds the last frame. When the fade state is 1,
      // it switches to the next stored highlight behind a fade.
      if (GameLogic.m_matchState == 16 || GameLogic.m_matchState == 7) {
        if (m_fadeState == 2 || m_replayPlaybackOffset == m_replayPlaybackBufferSize) {
          m_replayPlaybackPaused = false;
        }
        else {
          m_replayPlaybackPaused = true;
          if (m_fadeState == 1) {
            replaySetNextHighlightToPlayback();
            fadeSet(true);
          }
        }

        if (m_replayPlaybackOffset == m_replayPlaybackBufferSize) {
          m_replayPlaybackOffset = m_replayPlaybackBufferLastFrameOffset;
          fadeSet(false);
          if (m_fadeState == 1) {
            replaySetNextHighlightToPlayback();
            fadeSet(true);
          }
        }
      }
      else {
        // In other states the end loops to the start if playing, or to the last frame if paused.
        // Either way playback then pauses.
        if (m_replayPlaybackOffset == m_replayPlaybackBufferSize) {
          if (m_replayPlaybackPaused == false) {
            m_replayPlaybackOffset = 0;
          }
          else {
            m_replayPlaybackOffset = m_replayPlaybackBufferLastFrameOffset;
          }
          m_replayPlaybackPaused = true;

          m_weatherTimeMultiplier = 0;
          Device.m_joystick = 0;
        }
      }

      // A mismatch only logs a message, and reading continues from this offset.
      if (m_replayPlaybackBuffer[m_replayPlaybackOffset + 0] != 0x7FFF) {
        DDDebug.msg("JP   Action replay - replayReadOrWriteBufferHeader - read error");
      }
      m_replayPlaybackFrameStart = m_replayPlaybackOffset;

      m_scrollX = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
      m_scrollY = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];
      // The low byte holds the second and the high byte the minute, matching the packing below.
      // For example, minute 3 and second 25 are stored as 793.
      m_replayPlaybackFrameSecond = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 0xFF;
      m_replayPlaybackFrameMinute = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] >> 8;

      // Each frame starts with 8 fixed shorts: the header and then the adboards entry. The
      // adboards marker is not checked here.
      m_replayPlaybackOffset += 4;

      m_adboardsReplayAnimFrame = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
      m_adboardsReplayAnimYOffset = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];

      m_replayPlaybackOffset += 4;
    }
    else if (m_replayRecordEnabled && GameImpl.m_masterState != 7) {

      // frame header: marker, scroll position and match clock
      m_replayRecordBuffer[m_replayRecordOffset + 0] = 0x7FFF;
      m_replayRecordBuffer[m_replayRecordOffset + 1] = (short) m_scrollX;
      m_replayRecordBuffer[m_replayRecordOffset + 2] = (short) m_scrollY;
      m_replayRecordBuffer[m_replayRecordOffset + 3] =
          (short) ((GameLogic.m_matchTimer << 8) | (GameLogic.m_matchTimerCurrentSecond & 0xFF));
      // The modulo wraps the write position. Entries stay whole only if the buffer size is a
      // multiple of 4.
      m_replayRecordOffset = (m_replayRecordOffset + 4) % m_replayRecordBufferSize;

      // adboards animation state
      m_replayRecordBuffer[m_replayRecordOffset + 0] = 0x7FFA;
      m_replayRecordBuffer[m_replayRecordOffset + 1] = (short) m_adboardsAnimFrame;
      m_replayRecordBuffer[m_replayRecordOffset + 2] = (short) m_adboardsAnimYOffset;
      m_replayRecordBuffer[m_replayRecordOffset + 3] = 0;
      m_replayRecordOffset = (m_replayRecordOffset + 4) % m_replayRecordBufferSize;
    }

    return;
  }

  public static void replaySetNextHighlightToPlayback() {
    int i;

    if (m_replayHighlightCurrentlyShowing + 1 == 6) {
      m_replayHighlightCurrentlyShowing = -1;
    }

    // After i = -1, continue makes i 0, so the search restarts at slot 0. At least one slot must
    // be filled before calling.
    for (i = m_replayHighlightCurrentlyShowing + 1; i < 6; i++) {

      // empty slot: start again from the first one
      if (m_replayHighlightBufferEventType[i] == -1) {
        i = -1;
        continue;
      }


      m_replayHighlightCurrentlyShowing = i;
      m_replayPlaybackBuffer = m_replayHighlightBuffer[i];
      m_replayPlaybackBufferSize = m_replayHighlightBufferSize[i];
      m_replayPlaybackOffset = 0;
      // Scans back from the end to find the header of the last frame.
      m_replayPlaybackBufferLastFrameOffset = m_replayPlaybackBufferSize;
      do {
        m_replayPlaybackBufferLastFrameOffset -= 4;
      } while (m_replayPlaybackBuffer[m_replayPlaybackBufferLastFrameOffset] != 0x7FFF);
      break;
    }

    return;
  }

  private static void replayProcessControls() {
    if (m_replayInProgress) {

      m_replayPlaybackHudAnimateRewindButton = false;
      m_replayPlaybackHudAnimateFastForwardButton = false;

      if (GameLogic.m_matchState == 13) {
        if (m_replayPlaybackControlsLeftTap || m_replayPlaybackControlsLeftHold) {

          {
            m_replayPlaybackControlsLeftTap = false;
            m_replayPlaybackPaused = true;
            m_replayPlaybackHudAnimateRewindButton = true;
            if (m_replayPlaybackOffset != 0) {
              // Steps back scan-speed frames. Reaching offset 0 sets the speed to 0, which ends
              // the loop and zeroes the weather multiplier.
              for (int i = 0; i < m_replayPlaybackScanSpeed; i++) {
                do {
                  m_replayPlaybackOffset -= 4;
                } while (m_replayPlaybackBuffer[m_replayPlaybackOffset] != 0x7FFF);

                if (m_replayPlaybackOffset == 0) {
                  m_replayPlaybackScanSpeed = 0;
                }
              }
            }
            m_replayPlaybackFrameStart = m_replayPlaybackOffset;
            m_weatherTimeMultiplier = -(m_replayPlaybackScanSpeed);
          }
        }
        else if (m_replayPlaybackControlsRightTap || m_replayPlaybackControlsRightHold) {

          {
            m_replayPlaybackControlsRightTap = false;
            m_replayPlaybackPaused = true;
            m_replayPlaybackHudAnimateFastForwardButton = true;
            // Same as rewind but forward, stopping at the last frame header.
            if (m_replayPlaybackOffset != m_replayPlaybackBufferLastFrameOffset) {
              for (int i = 0; i < m_replayPlaybackScanSpeed; i++) {
                do {
                  m_replayPlaybackOffset += 4;
                } while (m_replayPlaybackBuffer[m_replayPlaybackOffset] != 0x7FFF);
                if (m_replayPlaybackOffset == m_replayPlaybackBufferLastFrameOffset) {
                  m_replayPlaybackScanSpeed = 0;
                }
              }
            }
            m_replayPlaybackFrameStart = m_replayPlaybackOffset;
            m_weatherTimeMultiplier = m_replayPlaybackScanSpeed;
          }
        }
        else if ((Device.m_joystick & 0x10) != 0 || (TouchscreenController.m_lastJoystick & 0x10) != 0) {

          m_replayPlaybackPaused = !m_replayPlaybackPaused;
          m_weatherTimeMultiplier = (m_replayPlaybackPaused ? 0:1);
          Device.m_joystick = 0;
          Device.m_joystickHeld = 0;
          Device.m_keyState = 0;
        }
        else if (Device.m_joystick == 0) {

          // With no input, the scan speed drops back to 1.
          m_replayPlaybackScanSpeed = 1;
          m_replayPlaybackScanFramesAtCurrentSpeed = 0;

          if (m_replayPlaybackPaused) {
            m_weatherTimeMultiplier = 0;
          }
          else {
            m_weatherTimeMultiplier = 1;
          }
        }

        // holding a scan direction speeds up the scan
        if ((Device.m_joystick & 2) != 0 || (Device.m_joystick & 1) != 0) {
          m_replayPlaybackScanFramesAtCurrentSpeed++;
          if (m_replayPlaybackScanFramesAtCurrentSpeed > 4) {
            if (m_replayPlaybackScanSpeed < 3) {
              m_replayPlaybackScanSpeed++;
              m_replayPlaybackScanFramesAtCurrentSpeed = 0;
            }
          }
        }
      }
    }

    return;
  }

  public static void resetReplayControls() {
    m_replayPlaybackControlsLeftTap = false;
    m_replayPlaybackControlsRightTap = false;
    m_replayPlaybackControlsLeftHold = false;
    m_replayPlaybackControlsRightHold = false;
    m_replayPlaybackHudAnimateRewindButton = false;
    m_replayPlaybackHudAnimateFastForwardButton = false;
  }

  private static short[] replayCreateBufferFromBuffer(short[] srcbuffer, int srclength, int srcstart,
      int srcend) {
    short[] destbuffer;

    // Equal start and end take the wrap branch and copy all srclength entries.
    if (srcstart < srcend) {

      int destlength = srcend - srcstart;
      destbuffer = new short[destlength];
      System.arraycopy(srcbuffer, srcstart, destbuffer, 0, destlength);
    }
    else {
      // the source range wraps around the end of the circular buffer
      int destlength = srclength - srcstart + srcend;
      destbuffer = new short[destlength];
      System.arraycopy(srcbuffer, srcstart, destbuffer, 0, srclength - srcstart);
      System.arraycopy(srcbuffer, 0, destbuffer, srclength - srcstart, srcend);
    }

    return destbuffer;
  }

  private static void replayTransferRecordBufferToPlaybackBuffer() {
    int start;
    int end = 0;
    int garbageframeoffset = 0;

    // step back over the last (possibly incomplete) frame and the one before it
    int offset = m_replayRecordOffset;
    for (int i = 0; i < 2; i++) {
      offset -= 4;
      if (offset < 0) {
        offset = m_replayRecordBufferSize + offset;
      }


      while (m_replayRecordBuffer[offset + 0] != 0x7FFF) {
        offset -= 4;
        if (offset < 0) {
          offset = m_replayRecordBufferSize + offset;
        }
      }

      if (i == 0) {
        garbageframeoffset = offset;
      }
      else {
        end = offset;
      }
    }

    // oldest complete frame still in the buffer
    offset = (m_replayRecordOffset + 4) %
        m_replayRecordBufferSize;
    while (m_replayRecordBuffer[offset + 0] != 0x7FFF) {
      offset = (offset + 4) % m_replayRecordBufferSize;
    }
    start = offset;



    m_replayPlaybackBuffer = replayCreateBufferFromBuffer(m_replayRecordBuffer,
        m_replayRecordBufferSize, start, garbageframeoffset);


    if (start < garbageframeoffset) {
      m_replayPlaybackBufferSize = garbageframeoffset - start;
    }
    else {
      m_replayPlaybackBufferSize = m_replayRecordBufferSize - start + garbageframeoffset;
    }


    // The last-frame offset is made relative to start, allowing for wrap.
    if (start < end) {
      m_replayPlaybackBufferLastFrameOffset = end - start;
    }
    else {
      m_replayPlaybackBufferLastFrameOffset = m_replayRecordBufferSize - start + end;
    }

    return;
  }

  public static void replaySetEventTag(int datatag) {
    // A tag fills a whole 4-short entry slot but writes only its first short; the other three keep
    // their old contents.
    m_replayRecordBuffer[m_replayRecordOffset] = (short) datatag;
    m_replayRecordOffset = (m_replayRecordOffset + 4) %
        m_replayRecordBufferSize;

    switch (datatag) {
      case 32766:
        m_replayRecordEventType = 0;
        m_replayRecordEventTimer = m_replayBufferHighlightGoalMaxPostframes;
        break;
      case 32765:
        m_replayRecordEventType = 1;
        m_replayRecordEventTimer = m_replayBufferHighlightGoalMaxPostframes;
        break;
      case 32764:
        m_replayRecordEventType = 3;
        m_replayRecordEventTimer = m_replayBufferHighlightGoalMissMaxPostframes;
        break;
      case 32763:
        m_replayRecordEventType = 2;
        m_replayRecordEventTimer = m_replayBufferHighlightHitPostMaxPostframes;
        break;
    }

    return;
  }

  /**
   * Type 0 copies the whole record buffer, type 1 forces capture of a pending event, and type 2
   * plays the next stored highlight.
   */
  public static void replaySetState(boolean actionreplay, int replaytype, int eventtype) {
    m_replayInProgress = actionreplay;
    m_replayType = replaytype;
    m_replayEventType = eventtype;

    switch (m_replayType) {
      case 0:
        replayTransferRecordBufferToPlaybackBuffer();
        break;
      case 1:
        if (m_replayRecordEventTimer > 0) {
          replayUpdateCaptureHighlights(true);
        }
        break;
      case 2:
        replaySetNextHighlightToPlayback();
        break;
    }

    if (actionreplay) {

      m_replayPlaybackLastPlayerTeam = -1;
      m_replayPlaybackLastPlayerNumber = -1;
      m_replayPlaybackOffset = 0;
      m_replayPlaybackFrameStart = 0;
      m_replayPlaybackScanSpeed = 1;
      m_replayPlaybackScanFramesAtCurrentSpeed = 0;
      Device.m_joystick = 0;
      XMLMenuSystem.setSoftKeys(434, 9);
    }
    else {

      m_weatherTimeMultiplier = 1;
      XMLMenuSystem.setSoftKeys(9, 9);
      m_boxState = 5;
    }

    return;
  }

  private static void replayStorePlaybackInHighlightBuffer() {
    int i;
    boolean highlightstored = false;

    // use the first free slot
    for (i = 0; i < 6; i++) {
      if (m_replayHighlightBufferEventType[i] == -1) {
        highlightstored = true;
        break;
      }
    }

    // otherwise replace the first highlight of a higher event type
    if (!highlightstored) {
      for (i = 0; i < 6; i++) {
        if (m_replayHighlightBufferEventType[i] > m_replayEventType) {
          break;
        }
      }
    }

    if (i < 6) {

      // A separate array is allocated, so later reuse of the playback buffer leaves the stored
      // clip as it is.
      m_replayHighlightBuffer[i] = replayCreateBufferFromBuffer(m_replayPlaybackBuffer, m_replayPlaybackBufferSize, 0,
          m_replayPlaybackBufferSize);
      m_replayHighlightBufferEventType[i] = m_replayEventType;
      m_replayHighlightBufferSize[i] = m_replayPlaybackBufferSize;
      m_replayHighlightNumHighlightsStored = DDMath.max(++m_replayHighlightNumHighlightsStored, 6);
    }

    return;
  }

    private static void replayDrawSpriteSortTable(SDKGraphics g) {
        
        if (m_replayInProgress) {              
            // Each entry is four shorts. A first short of 32767 ends the current frame, and the
            // loop stops on it without stepping past it.
            while (m_replayPlaybackOffset < m_replayPlaybackBufferSize && m_replayPlaybackBuffer[m_replayPlaybackOffset + 0] != 32767) {
                
                // The first short holds the entry type in bits 9 to 15 and type-specific data in
                // the low 9 bits.
                int type = (m_replayPlaybackBuffer[m_replayPlaybackOffset + 0] >> 9) & 127;
                
                if (type == 1) {
                    int x = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
                    int y = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];                        
                    int frameInfo = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3];
                    m_Player_shadowDDImage.drawFrame(g, x - 24, y - 50, frameInfo, 0, 20, 0);                    
                }

                else if (type == 0 ||                                    
                    type == 12) {
                    
                    // A failing player entry skips only that sprite. The offset still advances by
                    // four below.
                    try {
                        int playercolourdata = m_replayPlaybackBuffer[m_replayPlaybackOffset + 0] & 511;
                        int x = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
                        int y = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];
                        // The fourth short packs the frame index above bit 1, the "ball drawn in
                        // frame" flag in bit 1 and the duck flag in bit 0.
                        int frameInfo = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] >> 2;
                        boolean balldrawninframe = ((m_replayPlaybackBuffer[m_replayPlaybackOffset + 3]>>1)&1)==1;
                        boolean isDuck = ((m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 1) == 1);
                        int shadowFrame = 0;
                        // A shadow frame is taken only for frames inside animation 16, direction
                        // 7, which spans numFrames * 8 frames. Any other frame uses shadow frame
                        // 0.
                        if ((frameInfo >= playersAnimFrameSequences[16][7][0]) && (frameInfo < (playersAnimFrameSequences[16][7][0] + GameRender.animationGetNumFrames(16) * 8))) {
                            shadowFrame = (frameInfo - playersAnimFrameSequences[16][7][0]); 
                        }
                        // Duck entries draw no player shadow.
                        if (isDuck == false) {                            
                            m_Player_shadowDDImage.drawFrame(g, x - 24, y - 50, shadowFrame, 0, 20, 0);                    
                        }
                        x += 0;
                        playerDraw(g, x, y + 2, frameInfo, playercolourdata, balldrawninframe);
                    } 
                    catch (Exception e){}   
                }   
                // ball shadow entry, followed by the ball entry itself
                else if (type == 2) {
                    int x = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
                    int y = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];
                    // The fourth short packs the ball shadow frame in bits 7 to 11, the last
                    // player number in bits 1 to 6 and the team in bit 0. These are kept for the
                    // HUD name line.
                    int frame = (m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] >> 7) & 31;
                    m_replayPlaybackLastPlayerNumber = (m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] >> 1) & 63;
                    m_replayPlaybackLastPlayerTeam = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 1;
                    int shadowx = x - (m_Player_shadowDDImage.getFrameWidth(64) >> 1) - 21;
                    int shadowy = y - (m_Player_shadowDDImage.getFrameHeight(64) >> 2) - 50;
                    m_Player_shadowDDImage.drawFrame(g, shadowx, shadowy, frame + 64, 0, 20, 0);
                    // A type 2 entry is always followed by the ball entry. This step moves onto
                    // it, and the shared step at the loop end moves past it, so type 2 uses eight
                    // shorts.
                    m_replayPlaybackOffset += 4;

                    int ballx = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
                    int bally = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];
                    int frameInfo = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3];
                    int framex;
                    // The ball sheet holds 6x6 frames in two columns. Frames past the sheet height
                    // wrap into the second column. With a height of 60, frame 12 gives framey 72 -
                    // 60 = 12 and framex 6.
                    if (frameInfo * 6 >= m_ballImage.getHeight()) {
                        framex = 6;
                    } else {
                        framex = 0;
                    }
                    int framey = frameInfo * 6 >= m_ballImage.getHeight() ? frameInfo * 6 - m_ballImage.getHeight() : frameInfo * 6;
                    DDImage.landscapeDrawRotatedSprite(g, m_ballImage, ballx, bally, 6, 6, framex, framey, 0);
                }
                 else if (type >= 8 && type <= 11 ) {
                    type = type - 8;
                    goalsDraw(g, type, true);   
                    
                 }
                 else if (type >= 14 && type <= 17){
                    type = type - 14;
                    cornerFlagsDraw(g, type);
                 }
                 else if (type == 18){
                    boomMikesDraw(g,m_replayPlaybackBuffer[m_replayPlaybackOffset + 1]);
                 }
                 else if (type == 19){
                    refereeDraw(g,m_replayPlaybackBuffer[m_replayPlaybackOffset + 1],  m_replayPlaybackBuffer[m_replayPlaybackOffset + 2], m_replayPlaybackBuffer[m_replayPlaybackOffset + 3]);
                 }
                 else if( type == 20 ){
                    conesDraw( g ,m_replayPlaybackBuffer[m_replayPlaybackOffset + 1]);
                 }
                else {
                   if (Device.DEVICE_HANDSET == "J2SE Emulator") {
                         // HUD pointer entries use types 64 to 67.
                         int pointertype = type - 64;
                        if ((pointertype == 3 ) || (pointertype == 0 ) || (pointertype == 2) || (pointertype == 1))
                        {
                           // A low byte of 7 draws the linesman flag. Otherwise the high byte is
                           // the pointer frame and the low byte goes to drawFrame as its next
                           // argument.
                           int flagtype = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 255;
                           if ( flagtype == 7){
                              m_hudPointersLinesmanFlag.drawFrame(g,m_replayPlaybackBuffer[m_replayPlaybackOffset + 1], m_replayPlaybackBuffer[m_replayPlaybackOffset + 2] , 0, 0, 0, 0);
                           }
                           else {

                              m_hudPointersDDImage.drawFrame( g, m_replayPlaybackBuffer[m_replayPlaybackOffset + 1], m_replayPlaybackBuffer[m_replayPlaybackOffset + 2] ,(m_replayPlaybackBuffer[m_replayPlaybackOffset + 3]) >> 8, m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 255, 0, 0);    
                           }
                         }
                    }
 
                }
                m_replayPlaybackOffset += 4;
            }
                            
            // While paused, the offset goes back to the start of the frame, so the same frame is
            // drawn again on the next call.
            if (m_replayPlaybackPaused == true) {
                 m_replayPlaybackOffset = m_replayPlaybackFrameStart;
            }        
        }
   }
    
    private static void replayDrawHud(SDKGraphics g) {
        int barx, bary, barwidth, markerx;
        int size, position, positionmultiplier;

        // Nothing is drawn in match state 7 or when no replay is running.
        if ((GameLogic.m_matchState == 7) || (m_replayInProgress != true)) {
            return;
        }
        g.setClip(0, 0, 480, 320);

        int replayicony = 0;
        replayicony = 1 + 2;
       
        // The replay icon blinks. It is drawn on 5 of every 10 frames.
        if ((m_currentFrame % 10) < 5) {            
            
            int i;
            if (GameLogic.m_matchState == 16 || GameLogic.m_matchState == 7) {
                i = 0;
            } else {
                i = 1;
            }
            m_replayPlaybackHudIcons.drawFrame(g, 3, replayicony, i, 0, 0, 0);
        }
        
        // In state 16 the menu replaces the progress bar and the text.
        if (GameLogic.m_matchState == 16) {
            XMLMenuSystem.draw(g);
        } else {
                    
            g.setColor(0xffd7e9c7);

            int top = replayGetHudY();
            int bottom = m_screenHeight - 17 - 1;
            int left = 6;
            int right = m_screenWidth - 6;
            // right and bottom now hold a width and a height, as passed to shadedBackgroundDraw.
            right -= left;
            bottom -= top;
                   
            XMLMenuSystem.shadedBackgroundDraw(g, left, top, right, bottom);

            SDKString sdkstring = new SDKString("0");

            int i = 0;
            // An unknown replay type leaves string id 0.
            switch (m_replayType) {
            case 0:
                i = 431;
                break;
            case 1:
                i = 432;
                break;
            case 2:
                i = 433;
                break;
            default:
                break;
            }
            int addToPlayerName = 0;

            XMLMenuSystem.getMenuString(sdkstring, addToPlayerName, i, 0);
            
            XMLMenuSystem.drawMenuTextExternal(g, 14, m_screenHeight - 17 - 1 - 39 - 3, 1, sdkstring, 0, sdkstring.length(), 1, 0, 20);
                    
            if (m_replayPlaybackLastPlayerTeam >= 0 && m_replayPlaybackLastPlayerNumber >= 0) {
                sdkstring = XMLMenuSystem.getPlayerName(m_replayPlaybackLastPlayerNumber, m_replayPlaybackLastPlayerTeam == GameLogic.getPlayerTeam());
            
                XMLMenuSystem.drawMenuTextExternal(g, 14, m_screenHeight - 17 - 1 - 13 - 3, 1, sdkstring, 0, sdkstring.length(), 1, 0, 20);
            }
            
            m_hudSdkStringMatchTime.setCharAt(0, ' ');  
            // Within the period length, the clock shows minute plus period start as up to three
            // digits and seconds. For example, 105 and 7 seconds gives "105:07". Below 100, the
            // first character stays the space set above. The hundreds branch handles only totals
            // from 100 to 199.
            if ((m_replayPlaybackFrameMinute - GameLogic.MATCH_PERIOD_LENGTHS[GameLogic.m_matchPeriod]) <= 0) {
                if ((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod]) >= 100) {
                    m_hudSdkStringMatchTime.setCharAt(0, (char)(((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod]) / 100) + 48));
                    m_hudSdkStringMatchTime.setCharAt(1, (char)((((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod]) - 100) / 10) + 48));    
                }
                else {
                    m_hudSdkStringMatchTime.setCharAt(1, (char)(((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod]) / 10) + 48));                
                }
                m_hudSdkStringMatchTime.setCharAt(2, (char)(((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod])  % 10) + 48));
                m_hudSdkStringMatchTime.setCharAt(3, ':');
                m_hudSdkStringMatchTime.setCharAt(4, (char)((m_replayPlaybackFrameSecond / 10) + 48));
                m_hudSdkStringMatchTime.setCharAt(5, (char)((m_replayPlaybackFrameSecond % 10) + 48));  
            }
            else {
                m_hudSdkStringMatchTime.setCharAt(0, ' ');
                m_hudSdkStringMatchTime.setCharAt(1, ' ');
                m_hudSdkStringMatchTime.setCharAt(2, '+');
                m_hudSdkStringMatchTime.setCharAt(3, (char)(48 + GameLogic.m_injuryTime));  
                m_hudSdkStringMatchTime.setCharAt(4, ' ');
                m_hudSdkStringMatchTime.setCharAt(5, ' ');
                    
            }
            
            XMLMenuSystem.drawMenuTextExternal(g,  m_screenWidth - 14, m_screenHeight - 17 - 1 - 13 - 3, 1, m_hudSdkStringMatchTime, 0, m_hudSdkStringMatchTime.length(), 1, 0, 24);
            
            barx = 10;
            bary = m_screenHeight - 17 - 1 - 26 + 1; 
            barwidth = m_screenWidth - 77; 

            g.setColor(0xffffffff);
            g.drawRect(barx, bary, barwidth, 8);

            size = m_replayPlaybackBufferLastFrameOffset;
            position = m_replayPlaybackOffset;
            
            // This is a fixed-point scale by 10000. m_replayPlaybackBufferLastFrameOffset must be
            // nonzero. For example, with barwidth 403 and size 2000 the multiplier is 2015, so
            // offset 1000 puts the marker at 10 + 201 = 211.
            positionmultiplier = (barwidth * 10000) / size; 

            markerx = barx - 0 + (((position * positionmultiplier) / 10000));
            positionmultiplier = 10; 

            // The marker is drawn 1 pixel wide, only while markerx - 10 is less than barwidth.
            if (((markerx - positionmultiplier) < barwidth)) {
                barwidth = 1; 
                g.fillRect(markerx, bary, barwidth, 8);
            }            
        }
    }
    
    /**
     * The HUD top sits 58 pixels above the screen bottom. A 320-pixel screen gives 262.
     */
    private static final int replayGetHudY() {

        int hudy;
        hudy = m_screenHeight - 17 - 2; 
        hudy -= 39;
        return(hudy);
    }
    
  
    private static void ballBuiltInToPlayerImagesLoad() {
        // The indices match the player image rows: 0 default group, 1 outfield, 2 goalkeeper.
        m_ballbuiltintoplayerDDImages = new DDImage[3];
        m_ballbuiltintoplayerDDImages[2] = DDImage.createSprite("/ball_goalkeeper.spr");
        m_ballbuiltintoplayerDDImages[0] = DDImage.createSprite("/ball_common.spr");
        m_ballbuiltintoplayerDDImages[1] = DDImage.createSprite("/ball_outfield.spr");
    }
    
    private static void ballBuiltInToPlayerImagesUnload() {        
        // Only the reference is dropped. The array is rebuilt on the next load.
        m_ballbuiltintoplayerDDImages = null;
    }
    
    public static void playersLoad() {
        int RGB_BYTES = 4;
        int[] colours = new int[RGB_BYTES];
        colours[0] = 0xffd7a1;
        colours[1] = 0x895e4f;
        colours[2] = 0xc49a78;
        colours[3] = 0xa5b3ba;
        skinColours = colours;         
        
        hairColours = new int[4];
        hairColours[0] = 0xeedd66;
        hairColours[1] = 0x775441;
        hairColours[2] = 0x222222;
        hairColours[3] = 0xc17b28;
        
        int[] dims = {3,5};
        // Only column 0 of each row is filled here.
        m_playerDDImages = new DDImage[dims[0]][dims[1]];
        m_playerSpecialDDImages = new DDImage[3];
        
        // Entry 7 is never set, so it stays zero in every palette built from this array.
        int[] workpalette = new int[9];
        byte[] allpalettes = new byte[372];
        String filenameStart = "/fifa10_xlarge_";
        
        // Create player image palette
        workpalette[0] = m_kitColours[0][0];
        workpalette[1] = m_kitColours[0][1];
        workpalette[2] = m_kitColours[0][2];
        workpalette[3] = m_kitColours[0][3];
        workpalette[4] = m_kitColours[0][4];        
        // With weather on, entry 5 takes the kit's fourth colour instead of skin.
        if (m_weatherEnabled > 0) {
            workpalette[5] = m_kitColours[0][3]; 
        }
        else {
            workpalette[5] = skinColours[2];
        }
        
        workpalette[6] = skinColours[2];
        workpalette[8] = hairColours[2];
        byte[] palettedata1 = playerCreateKitPalette(workpalette);

        workpalette[0] = m_kitColours[1][0];
        workpalette[1] = m_kitColours[1][1];
        workpalette[2] = m_kitColours[1][2];
        workpalette[3] = m_kitColours[1][3];
        workpalette[4] = m_kitColours[1][4];
        if (m_weatherEnabled > 0) {
            workpalette[5] = m_kitColours[1][3]; 
        }
        else {
             workpalette[5] = skinColours[2];
        }
        workpalette[6] = skinColours[2];
        workpalette[8] = hairColours[2];
        byte[] palettedata2 = playerCreateKitPalette(workpalette);

        // The third palette overwrites only entries 0 to 4. Entries 5, 6 and 8 carry over from the
        // second team's palette.
        workpalette[0] = skinColours[3];
        workpalette[1] = skinColours[3];
        workpalette[2] = skinColours[3];
        workpalette[3] = skinColours[3];
        workpalette[4] = skinColours[3];
        byte[] palettedata3 = playerCreateKitPalette(workpalette);       
        
        // Each palette is 31 colours of 3 bytes, which is 93 bytes, so the three blocks start at
        // 0, 93 and 186.
        System.arraycopy(palettedata1, 0, allpalettes, 0, 31 * 3);
        System.arraycopy(palettedata2, 0, allpalettes, 93, 31 * 3);
        System.arraycopy(palettedata3, 0, allpalettes, 186, 31 * 3);

        // The goalkeeper sheet gets only the third palette. The other sheets get all three.
        m_playerDDImages[2][0] = DDImage.createSprite(filenameStart + "goalkeeper.spr", palettedata3, 0, 31, 1, false);
        m_playerDDImages[1][0] = DDImage.createSprite(filenameStart + "outfield.spr", allpalettes, 0, 31, 3, false);
        m_playerDDImages[0][0] = DDImage.createSprite(filenameStart + "default_group.spr", allpalettes, 0, 31, 3, false);

        m_playerSpecialDDImages[0] = DDImage.createSprite("/legs_pg00.spr", allpalettes, 0, 31, 3, false);
        m_playerSpecialDDImages[1] = DDImage.createSprite("/legskin.spr", allpalettes, 0, 31, 2, false);
        m_playerSpecialDDImages[2] = DDImage.createSprite("/legs_pg01.spr", allpalettes, 0, 31, 4, false);
        // The lookup rows follow the same indices as m_playerDDImages.
        playersAnimSpecialFrames = new short[3][];
        
        playersAnimSpecialFrames[2] = DDFile.loadFileShorts( filenameStart + "goalkeeper_lookup", false);
        playersAnimSpecialFrames[1] = DDFile.loadFileShorts( filenameStart + "outfield_lookup", false);
        playersAnimSpecialFrames[0] = DDFile.loadFileShorts( filenameStart + "default_group_lookup", false);
        // Player dimensions are read from frame 0 of the goalkeeper sheet.
        m_playerWidth = m_playerDDImages[2][0].getFrameWidth(0);
        m_playerHeight = m_playerDDImages[2][0].getFrameHeight(0);
        
        m_Player_shadowDDImage = DDImage.createSprite("/shadows.spr");        
    }
    
    private static void playersUnload() {   
        // The animation lookups and the ball images are not cleared here.
        m_playerDDImages = null;
        m_playerSpecialDDImages = null;
        m_Player_shadowDDImage = null;
    }

	public static int BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT;


	public static void playerAnimationLoader()
	{
	    String PLAYER_ANIMATION_FILENAME;
	    if(GameImpl.m_masterState == 3)
        {
	        PLAYER_ANIMATION_FILENAME = "/menuplayer.anim";
        }
	    else
        {
	        PLAYER_ANIMATION_FILENAME = "/fifa10_xlarge.anim";
        }

		int u = 0;
		String playerAnimFileName = PLAYER_ANIMATION_FILENAME;
		int n = DDFile.getFileLength(playerAnimFileName);
		byte[] playerAnimationFile = DDFile.loadFileBytes(playerAnimFileName, n);
		int playerNumAnimations;
		int n2 = u;
		u ++;
		n = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u ++;
		n = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u ++;
		n = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u ++;
		// the fourth header byte holds the format version
		int version = (playerAnimationFile[n2] & 0xff);
		boolean largeFrameNumbers = false, hasActionPoints = true, looseSequenceLengths = false;
		// Version 2 and later carry a flag byte. Bit 0 makes frame numbers one byte each, bit 1
		// adds an action point block per direction, and bit 2 gives one frame count per animation.
		if(version >= 2)
		{
			n2 = u;
			u ++;
			n = (playerAnimationFile[n2] & 0xff);
			if((n & 1) != 0)
			 {
				largeFrameNumbers = true;
			}
			if((n & 2) == 0)
			 {
				hasActionPoints = false;
			}
			if((n & 4) != 0)
			 {
				looseSequenceLengths = true;
			} 
		}
		int[] arraysize = new int[2];
		int sequenceLength;
		int startframe;
		int actionpoint;
		int arraysize0;
		int animationNumFrames;
		int frameLow = 0;
		int frameHigh;
		int m_animDirection;
		arraysize0 = 0;
		n2 = u;
		u ++;
		sequenceLength = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u ++;
		startframe = (playerAnimationFile[n2] & 0xff);
		// The animation count is little-endian, low byte first.
		playerNumAnimations = (sequenceLength | (startframe << 8));
		sequenceLength = playerNumAnimations;
		startframe = 7;
		arraysize[0] = sequenceLength;
		arraysize[1] = startframe;
		playersAnimControl = (byte[][])Array.newInstance(byte.class, arraysize);
		arraysize[0] = sequenceLength;
		arraysize[1] = 8;
		playersAnimFrameSequences = (short[][][])Array.newInstance(short[].class, arraysize);
		
		// A 16-bit value and then two bytes per animation are passed over unused. Only the read
		// position matters.
		n2 = u;
		u++;
		sequenceLength = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u++;
		startframe = (playerAnimationFile[n2] & 0xff);
		sequenceLength = sequenceLength + (startframe << 8);
		for(int i = 0; i < playerNumAnimations; i++)
		{
			u += 2;
		}
		
		n2 = u;
		u++;
		sequenceLength = (playerAnimationFile[n2] & 0xff);
		n2 = u;
		u++;
		startframe = (playerAnimationFile[n2] & 0xff);
		sequenceLength += (startframe << 8);
		int numFrames = -1;
		int highestframenumber = 0;	
		for(animationNumFrames = 0; animationNumFrames < playerNumAnimations; animationNumFrames++)
		{
			// Control bytes 0 to 5 come from the file. Slot 6 is filled with the frame count.
			for(int j = 0; j < 7; j++)
			{
				if(j != 6)
				{
					n2 = u;
					u++;
					playersAnimControl[animationNumFrames][j] = playerAnimationFile[n2];
				}
			}

			if(looseSequenceLengths)
			{
				n2 = u;
				u++;
				frameLow = (playerAnimationFile[n2] & 0xff);
				n2 = u;
				u++;
				frameHigh =  (playerAnimationFile[n2] & 0xff);
				frameHigh <<= 8;
				frameLow += frameHigh;
				// Slot 6 keeps only the low 8 bits of the 16-bit frame count, so counts above 127
				// read back negative through animationGetNumFrames.
				playersAnimControl[animationNumFrames][6] = (byte)frameLow;
			}
			
			// The number of set bits in control byte 0 is the number of direction blocks that
			// follow for this animation.
			int numBitsSet = mathCountBitsSet(playersAnimControl[animationNumFrames][0] & 0xff);
			for(int k = 0; k < numBitsSet; k++)
			{
				n2 = u;
				u++;
				m_animDirection = (playerAnimationFile[n2] & 0xff);
				if(!looseSequenceLengths)
				{
					n2 = u;
					u++;
					frameLow = (playerAnimationFile[n2] & 0xff);
					n2 = u;
					u++;
					frameHigh =  (playerAnimationFile[n2] & 0xff);
					frameHigh <<= 8;
					frameLow += frameHigh;
					// Without loose lengths each direction has its own count, but only the first
					// direction's count is kept in slot 6.
					if(k == 0)
					{
						playersAnimControl[animationNumFrames][6] = (byte)frameLow;
					}
				}

				if(hasActionPoints)
				{
					n2 = u;
					u++;
					frameHigh = (playerAnimationFile[n2] & 0xff);
					n2 = u;
					u++;
					numFrames =(playerAnimationFile[n2] & 0xff);
					numFrames <<= 8;
					numFrames += frameHigh;
				}
				// The direction byte indexes the 8-entry array. Directions absent from the file
				// stay null, which playerCalculateDisplayFrame steps past.
				playersAnimFrameSequences[animationNumFrames][m_animDirection] = new short[frameLow];

				for(int count = 0; count < frameLow; count++)
				{
					n2 = u;
					u++;
					frameHigh = (playerAnimationFile[n2] & 0xff);
					if(!largeFrameNumbers)
					{
						n2 = u;
						u++;
						arraysize0 = (playerAnimationFile[n2] & 0xff);
					}
					// With flag bit 0 set, arraysize0 is never read and stays 0, so each frame
					// number is one byte. Otherwise it is a little-endian 16-bit pair.
					arraysize0 <<= 8;
					frameHigh += arraysize0;
					playersAnimFrameSequences[animationNumFrames][m_animDirection][count] = (short)frameHigh;
					if(highestframenumber < playersAnimFrameSequences[animationNumFrames][m_animDirection][count])
					{	
						highestframenumber = playersAnimFrameSequences[animationNumFrames][m_animDirection][count];
					}
				}

				if(hasActionPoints)
				{
					// action point data is skipped
					for(actionpoint = 0; actionpoint < numFrames; actionpoint++)
					{
						u++;
					}
				}
			}
		}
		for(int i = 0; i < playerNumAnimations; i++)
		{
			// After this pass slot 3 holds slot 4 minus its stored value.
			// animationGetFramesUntilAction therefore returns the original slot 3, scaled by the
			// frame rate factor.
			if(playersAnimControl[i][3] > 0)
			{
				playersAnimControl[i][3] = (byte)((int)playersAnimControl[i][4] - (int)playersAnimControl[i][3]);
			}
		}
	}

	private static int playerCalculateDisplayFrame(int[] player)
	{
		int animnumber = player[63];
		
		// Splits the 0–255 heading into eight 32-wide sectors. Adding 16 rounds to the nearest
		// direction, so 240 gives direction 0 and 16 gives direction 1.
		int direction = ((player[22]+16) & 0xff) >> 5;

		if(player[62] < 0)
			player[62] = 0;
		int animframe = player[62] / animationGetTempo(player[63]);

		int frameoffset = -1;
		int directionadjust = 0;
		// Tries the facing direction first, then neighbours at growing distance, checking +adjust
		// before -adjust. The loop ends only once a frame value has been found.
		do
		{
			try
			{
				if(playersAnimFrameSequences[animnumber][(direction+directionadjust) & 7] != null)
					frameoffset = playersAnimFrameSequences[animnumber][(direction+directionadjust) & 7][animframe];
				else if(playersAnimFrameSequences[animnumber][(direction-directionadjust) & 7] != null)
					frameoffset = playersAnimFrameSequences[animnumber][(direction-directionadjust) & 7][animframe];
				else
					directionadjust++;
			} catch (Exception e)
			{}
		} while (frameoffset == -1);

		return frameoffset;
	}

	public static void playerUpdateAnimation(int[] player)
	{
		int anim = player[63];
		
		int animframe = ++player[62] / animationGetTempo(anim);
		if(animframe >= animationGetNumFrames(anim))
		{
			if(animationGetPlayStyle(anim) == 1)
				player[62] = 0;
			else
				player[62] = animationGetNumFrames(anim) * animationGetTempo(anim) - 1;
		}

	}

	public static int animationGetFramesUntilAction(int anim)
	{
		return (animationGetDuration(anim) - animationGetActionTime(anim));
	}

	public static int animationGetActionTime(int anim)
	{
		// The factor is the frame rate in whole multiples of 12: 2 at 24 fps, 1 at 12, and 0 below
		// 12.
		return playersAnimControl[anim][3] * (GameImpl.m_inGameFrameRate / 12);
	}

	public static int animationGetTempo(int anim)
	{
		return playersAnimControl[anim][5] * (GameImpl.m_inGameFrameRate / 12);
	}

	public static int animationGetNumFrames(int anim)
	{
		return playersAnimControl[anim][6];
	}

	public static int animationGetPlayStyle(int anim)
	{
		return playersAnimControl[anim][2];
	}

	public static int animationGetDuration(int anim)
	{
		return playersAnimControl[anim][4] * (GameImpl.m_inGameFrameRate / 12);
	}
	
	public static byte[] playerCreateKitPalette(int[] newColours)
	{
		int i, j, v, b, bl;
		int colourTabOffset = 0;
		int targetColour = 3;
		// 31 RGB entries. Entry 0 is left zero and 30 shades fill bytes 3 to 92: eight groups of
		// three plus group 6 with six.
		byte[] newPalette = new byte[93];
		for(i = 0; i < 9; i++)
		{
			bl = 3;
			if(i == 6) // this group has six shades
				bl = 6;
			for(j = 0; j < bl; j++)
			{
				for(v=0;v<3;v++)
				{
					if(i != 7) // non-boot colours
					{
						// newColours entries are packed 0xRRGGBB. v selects red, green, then blue.
						b = (newColours[colourTabOffset]>>((2-v)*8)) & 0xff;
						if(i == 6)
						{
							if(b > 80) // make lighter colours darker
								b -= (j * 25);
							else
								b -= (j * 15);
						}
						else
							b -= (50 - (j * 10)) * j;
						if(b < 0)
							b = 0;
					}
					else // take boot colours from palette
						b = BOOT_COLOURS[(newColours[colourTabOffset]*9) + (j * 3) + v];
					if(targetColour < 93)
						newPalette[targetColour+v] = (byte)(b & 0xff);
				}
				targetColour += 3;
			}
			colourTabOffset ++;
		}

		return newPalette;
	}

	private static SDKImage stadiumRendererCreateCrowdImage(byte[] pngdata, int pnglen, int[] newColours, boolean homeTeamOnly)
	{
		int i, v, b, Pa, Pb;
		int colourTabOffset = 0;
		int targetColour = 0;

		if(homeTeamOnly)
			Pa = 2;
		else
			Pa = 4;
		for(Pb = 0; Pb < Pa; Pb++)
		{
			for(i = 0; i < 4; i++)
			{
				for(v=0;v<3;v++)
				{
					b = (newColours[colourTabOffset]>>((2-v)*8)) & 0xff;
					// Shades 0 to 3 darken by 0, 35, 65 and 90.
					b -= ((45 - (i * 3)) * i * 1000/1200);
					if(b < 0)
						b = 0;

					// Palette bytes are patched in place from offset 41: 24 bytes for two colours,
					// 48 for four.
					pngdata[targetColour + 41+v] = (byte)(b & 0xff);
				}
				targetColour += 3;
			}
			colourTabOffset ++;
		}
		// The patched bytes change the chunk checksum, so it is recomputed before the data is
		// decoded.
		DDImage.pngCalcCRC(pngdata, 41);
		return SDKUtils.createImage(pngdata, 0, pnglen);
	}

	private static void boxLoad()
	{
		m_boxIconImages = new SDKImage[4];
		
		for(int i=0;i<4;i++)
		{
			m_boxIconImages[i]= DDFile.loadImage(("/box_icon" + i + ".png"));
		}
		m_boxSDKString = new SDKString();
		m_boxStringStorage = new int[8];
		// The slide takes 10 frames at 24 fps and 5 at 12. With a width of 480 at 24 fps the box
		// moves 48 pixels a frame.
		m_boxSpeedNumFrames = (10 * GameImpl.m_inGameFrameRate/24);
		m_boxAnimSpeed = m_screenWidth / m_boxSpeedNumFrames; 
		m_boxState = 5;
		m_boxLastTextId = -1;
	}

	private static void boxUnload()
	{
		m_boxIconImages = null;
		m_boxSDKString = null;
		m_boxStringStorage = null;
	}

	public static void boxResetTextId()
	{
		m_boxLastTextId = -1;
		m_boxLastTextIndex = -1;
	}
	
	public static void boxSetState(int state, int timer, int icon, int textid, int index, int font, int palette)
	{
		// A repeated text id and index is ignored. boxResetTextId clears the last pair so the same
		// message can show again.
		if(m_boxLastTextId != textid || m_boxLastTextIndex != index)
		{
			m_boxLastTextId = textid;
			m_boxLastTextIndex = index;
			if((m_boxState == 5 || XMLMenuSystem.m_menuMatchType == 4) && state == 0)
			{
				m_boxState = state;
				m_boxX = m_screenWidth + BOX_ICON_WIDTH / 2;
				
				// m_boxY must be set before boxInitSDKString, which positions the scroll text from
				// it.
				m_boxY = touchGetButtonLskSelectionAreaY() - 48;
				m_boxIcon = icon;
				m_boxIconCurrent = 0;
				m_boxSpinningLogoWidthPercent = 100;
				m_boxSpinningLogoAnimDirection = -1;
			}
			
			if(textid > 0)
				boxInitSDKString(textid, index, font, palette);
			m_boxTimer = timer;
		}
	}
	
	/**
	 * Box states are 0 slide in, 1 spin to the new icon, 2 hold, 3 spin back to icon 0, 4 slide
	 * out and 5 hidden.
	 */
	private static void boxUpdate()
	{
		if(m_boxState != 5)
		{
			switch(m_boxState)
			{
				case 0:
					m_boxX -= m_boxAnimSpeed;
					if(m_boxX < BOX_LEFT)
					{
						m_boxX = BOX_LEFT;
						m_boxState = 1;
					}
					break;
					
				case 1:
					m_boxSpinningLogoWidthPercent += (BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT * m_boxSpinningLogoAnimDirection);
					if(m_boxSpinningLogoWidthPercent >= 100)
					{
						m_boxSpinningLogoAnimDirection = -1;
						m_boxState = 2;
					}
					else if(m_boxSpinningLogoWidthPercent <= 0)
					{
						m_boxIconCurrent = m_boxIcon;
						m_boxSpinningLogoAnimDirection = 1;
					}
					break;
					
				case 2:
					m_boxTimer--;
					if(m_boxTimer < 0)
					{
						// Font 2 leaves once the timer runs out. Other fonts also wait until slot
						// 7 of the scroll storage is 1.
						if((m_boxStringStorage[7] == 1 && m_boxSDKStringFont != 2) || m_boxSDKStringFont == 2)
							m_boxState = 3;
						else if(m_boxSDKStringFont == 0)
						{
						}
					}
					break;
					
				case 3:
					m_boxSpinningLogoWidthPercent += (BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT * m_boxSpinningLogoAnimDirection);
					if(m_boxSpinningLogoWidthPercent >= 100)
					{
						m_boxState = 4;
					}
					else if(m_boxSpinningLogoWidthPercent <= 0)
					{
						m_boxIconCurrent = 0;
						m_boxSpinningLogoAnimDirection = 1;
					}
					break;
					
				case 4:
					m_boxX += m_boxAnimSpeed;
					if(m_boxX > (m_screenWidth + BOX_ICON_WIDTH / 2))
						m_boxState = 5;
					break;
			}
		}
	}

	private static void boxInitSDKString(int textid, int index, int font, int palette)
	{
		m_boxSDKStringFont = font;
		m_boxSDKStringPalette = palette;
		m_boxSDKString = XMLMenuSystem.getMenuStringCoded(m_boxSDKString, 0, textid, index);
		m_boxSDKStringLength = m_boxSDKString.length();
		for(int i=0;i<8;i++)
			m_boxStringStorage[i] = 0;
		XMLMenuSystem.scrollTextSetup(m_boxStringStorage, 2, BOX_LEFT * 2 + 4, m_boxY + 4, 
				m_screenWidth-(BOX_LEFT * 2 + 8), 40, m_boxSDKString, 
				m_boxSDKStringFont, 2, 48);
	}
	
	private static void boxDraw(SDKGraphics g)
	{
		if(GameImpl.m_masterState != 7 && m_boxState != 5 && !m_replayInProgress)
		{
			XMLMenuSystem.shadedBackgroundDraw(g, m_boxX, m_boxY, m_screenWidth - m_boxX, 48);
			DDImage.landscapeSetClip(g, m_boxX, m_boxY, m_screenWidth - m_boxX, 48);

			if(m_boxSDKStringFont != 2)
				XMLMenuSystem.scrollTextDraw(g, m_boxX, m_boxY + 4, m_screenWidth - m_boxX, 40, 
						m_boxSDKString, m_boxSDKStringFont, m_boxSDKStringPalette, m_boxStringStorage, 2, 48);
			else
        		XMLMenuSystem.drawMenuTextBlock(g, 0, (m_screenWidth+ BOX_LEFT)/2, m_boxY + 24, 
        				m_boxSDKStringFont, m_boxSDKString, 0, m_boxSDKStringLength, m_boxSDKStringPalette, 0, 3, false);

			if(m_boxSpinningLogoWidthPercent >= 100)
    		{
    			// The text is clipped to the box, but the icon starts half its width left of
    			// m_boxX, so the clip is reset to the full screen first.
    			g.setClip(0, 0, 480, 320);
				DDImage.landscapeDrawImage(g, m_boxIconImages[m_boxIconCurrent], m_boxX - BOX_ICON_WIDTH / 2, m_boxY);
    		}
			else
				boxDrawXScaledImagePercentage(g, m_boxIconImages[m_boxIconCurrent], m_boxX - BOX_ICON_WIDTH / 2, m_boxY, m_boxSpinningLogoWidthPercent);
		}
	}

	private static void boxDrawXScaledImagePixels(SDKGraphics g, SDKImage image, int x, int y, int width)
	{
		int xoff, srcimagepixelcolumntodraw;
		int xcentreoff = (image.getWidth() >> 1) - (width >> 1);
		// The source step is in thousandths of a column. A 64-pixel image at width 32 gives 2000
		// and draws columns 0, 2, 4 and so on. Width must not be 0.
		int draweverynpixels = image.getWidth() * 1000 / width;
		g.setClip(0, 0, 480, 320);
		for(xoff = 0; xoff < width; xoff++)
		{
			srcimagepixelcolumntodraw = draweverynpixels * xoff / 1000;

			DDImage.landscapeDrawRotatedSprite(g, image, x + xoff + xcentreoff, y, 1, image.getHeight(), srcimagepixelcolumntodraw, 0, 0);
		}
	}

	private static void boxDrawXScaledImagePercentage(SDKGraphics g, SDKImage image, int x, int y, int percentwide)
	{
		// Both clamps keep the width at least 1, so the pixel routine never divides by zero.
		percentwide = DDMath.max(percentwide, 1);
		int width = (image.getWidth() * 1000 * percentwide) / 100000;
		width = DDMath.max(width, 1);
		boxDrawXScaledImagePixels(g, image, x, y, width);
	}
	
	public static void boxKill()
	{
		m_boxState = 5;
	}
	
	private static void commentaryLoad()
	{
		m_commentaryTimerMaxWrtFramerate = 120;
		// Halved at 12 fps so the timers last as long as at 24 fps.
		if(GameImpl.m_inGameFrameRate == 12)
			m_commentaryTimerMaxWrtFramerate /= 2;
		m_commentaryRefereeTimerMaxWrtFramerate = 48;
		if(GameImpl.m_inGameFrameRate == 12)
			m_commentaryRefereeTimerMaxWrtFramerate /= 2;
	}

    /**
     * Chooses, fills in and times the on-screen commentary box from the current match state.
     */
    public static void commentarySet(boolean onflag, int commentaryType)
    {
        int teamScoreHome = GameAI.m_teamStorage[0][6];
        int teamScoreAway = GameAI.m_teamStorage[1][6];
        int teamScoreDifference = 0;
        // In game mode 3 the score difference stays 0. Otherwise it is positive when the player's
        // team leads.
        if( GameLogic.m_gameMode != 3 ){ teamScoreDifference = GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] - GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6]; }
        int leaguePointsDifference = 0;
        // Both league differences are 0 unless the match type is 1. A positive position difference
        // means the CPU side's position number is the larger.
        int leaguePositionDifference = leaguePointsDifference;

        if(XMLMenuSystem.m_menuMatchType == 1)
        {
            leaguePointsDifference = XMLMenuSystem.m_menuLeaguePointsCpu - XMLMenuSystem.m_menuLeaguePointsPlr;
            leaguePositionDifference = XMLMenuSystem.m_menuLeaguePosCpu - XMLMenuSystem.m_menuLeaguePosPlr;
        }

        int textOffset = -1;
        int textNum = -1;
        boolean earlyInMatch = false;

        // The display timer restarts on every call, including the call that switches commentary
        // off.
        m_commentaryTimer = m_commentaryTimerMaxWrtFramerate;
        m_commentaryType = commentaryType;

        if ((m_commentaryType == 11) || (m_commentaryType == 10))
        {
            int matchTime = GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod] + GameLogic.m_matchTimer;
            // A match whose first goal comes before minute 10 or after minute 80 is remapped from
            // 10 to 12 and from 11 to 13. That drops the shot-type wording. For example, a period
            // start of 45 plus a timer of 37 gives 82. earlyInMatch is set only by this branch, so
            // cases 12 and 13 read false for late goals.
            if (((teamScoreHome + teamScoreAway) == 1) && ((matchTime < 10) || (matchTime > 80)))
            {	//Take away the goal type text if its the first goal
                if (m_commentaryType == 10)
                {
                    m_commentaryType = 12;
                }
                else
                {
                    m_commentaryType = 13;
                }
                if (matchTime < 10)
                {
                    earlyInMatch = true;
                }
            }
            else if(GameLogic.m_shootingPlayerShotType > 0)
            {
                // map the shot type to its goal commentary type
                switch(GameLogic.m_shootingPlayerShotType)
                {
                    case 1:		m_commentaryType = 19;	break;
                    case 2:		m_commentaryType = 20;	break;
                    case 3:		m_commentaryType = 18;	break;
                    case 4:		m_commentaryType = 23;	break;
                    case 5:		m_commentaryType = 21;	break;
                    case 6:		m_commentaryType = 28;	break;
                    case 7:		m_commentaryType = 24;	break;
                    case 8:		m_commentaryType = 22;	break;
                    case 9:		m_commentaryType = 26;	break;
                    case 10:	m_commentaryType = 27;	break;
                    default:	break;
                }
                // Only the shot-type branch clears the shot type, so the next goal does not reuse
                // it.
                GameLogic.m_shootingPlayerShotType = 0;
            }
        }

        m_commentaryTextText = -1;
        // In game modes 4 and 2 commentary is always off. The coded text array is left untouched,
        // and the text id stays -1.
        if ((GameLogic.m_gameMode == 4) || (GameLogic.m_gameMode == 2))
        {
            m_commentaryOn = false;
        }
        else
        {
            m_commentaryOn = onflag;
            // The coded text slots are filled before the on/off check, so they are overwritten
            // even when onflag is false. Type -1, which commentaryUpdate passes when the timer
            // expires, matches no case and writes nothing.
            commentaryPopulateCodedTextArray(m_commentaryType, teamScoreDifference, leaguePointsDifference, teamScoreHome, teamScoreAway);

            if (!m_commentaryOn)
            {	//isn't on, therefore clear any pending text
                m_commentaryTextIndex = -1;
                return;
            }

            // Cleared before the switch so a type that picks no line cannot reuse an index left
            // over from an earlier call.
            m_commentaryTextIndex = -1;

            // m_commentaryTextText selects the text group, and the index selects a line within it.
            switch(m_commentaryType)
            {
                case 0:
                {
                    m_commentaryTextText = 492;
                    switch(XMLMenuSystem.m_menuMatchType)
                    {
                        case 1:
                        {
                            // These ranges cover every position difference, so a league match
                            // always gets a line. The checks run widest gap first, so a gap of 15
                            // or more never falls into the 8 branch.
                            if (leaguePositionDifference >= 15)
                            {
                                textOffset = 2;
                                textNum = 2;
                            }
                            else if (leaguePositionDifference <= -15)
                            {
                                textOffset = 4;
                                textNum = 1;
                            }
                            else if (leaguePositionDifference >= 8)
                            {
                                textOffset = 9;
                                textNum = 1;
                            }
                            else if (leaguePositionDifference <= -8)
                            {
                                textOffset = 8;
                                textNum = 1;
                            }
                            else if ((leaguePositionDifference >= -2) && (leaguePositionDifference <= 2))
                            {
                                textOffset = 5;
                                textNum = 2;
                            }
                            else if ((leaguePositionDifference >= -7) && (leaguePositionDifference <= 7))
                            {
                                textOffset = 7;
                                textNum = 1;
                            }
                            break;
                        }
                        case 2:
                        case 4:
                        {
                            textOffset = 0;
                            textNum = 2;
                            break;
                        }
                        case 5:
                        {
                            m_commentaryTextText = 653;
                            if (XMLMenuSystem.m_cupNumTeamsRemaining == 2)
                            {
                                textOffset = 7;
                                textNum = 2;
                            }
                            else if (XMLMenuSystem.m_cupNumTeamsRemaining == 4)
                            {
                                textOffset = 6;
                                textNum = 1;
                            }
                            else
                            {
                                textOffset = 0;
                                textNum = 6;
                            }
                            break;
                        }
                        default:
                            break;
                    }

                    m_commentaryTextIndex = textOffset + (DDMath.getRandom() & 255) % textNum;
                    // The index is already chosen here, so textOffset is reset to -1 to stop the
                    // shared pick after the switch from drawing a second time. If the match type
                    // reached the default case, textOffset and textNum are both -1. Then x % -1 is
                    // 0 and the index is -1, so no box is shown.
                    textOffset = -1;

                    break;
                }
                case 1:
                {
                    m_commentaryTextText = 505;
                    textOffset = 0;
                    textNum = 1;
                    m_commentaryTextIndex = textOffset + (DDMath.getRandom() & 255) % textNum;
                    textOffset = -1;
                    break;
                }
                case 2:
                {
                    m_commentaryTextText = 506;
                    if (teamScoreDifference <= -2)
                    {
                        textOffset = 5;
                        textNum = 4;
                    }
                    else if (teamScoreDifference == -1)
                    {
                        textOffset = 0;
                        textNum = 5;
                    }
                    else if (teamScoreDifference == 1)
                    {
                        textOffset = 14;
                        textNum = 6;
                    }
                    else if (teamScoreDifference >= 2)
                    {
                        textOffset = 9;
                        textNum = 5;
                    }
                    else if (teamScoreDifference == 0)
                    {
                        if (GameAI.m_teamStorage[0][6] <= 1)
                        {
                            textOffset = 20;
                            textNum = 5;
                        }
                        else
                        {
                            textOffset = 25;
                            textNum = 4;
                        }
                    }
                    break;
                }
                case 3:
                {
                    if(XMLMenuSystem.m_menuMatchType == 5)
                    {
                        m_commentaryTextText = 653;
                        if (teamScoreDifference < 0)
                        {
                            if (XMLMenuSystem.m_cupNumTeamsRemaining == 2)
                            {
                                textOffset = 21;
                                textNum = 3;
                            }
                            else
                            {
                                textOffset = 9;
                                textNum = 3;
                            }
                        }
                        else if (teamScoreDifference > 0)
                        {
                            if (XMLMenuSystem.m_cupNumTeamsRemaining == 4)
                            {
                                textOffset = 15;
                                textNum = 2;
                            }
                            else if (XMLMenuSystem.m_cupNumTeamsRemaining == 2)
                            {
                                textOffset = 17;
                                textNum = 4;
                            }
                            else
                            {
                                textOffset = 12;
                                textNum = 3;
                            }
                        }
                    }
                    else
                    {
                        m_commentaryTextText = 537;
                        if (teamScoreDifference < -2)
                        {
                            textOffset = 21;
                            textNum = 2;
                        }
                        else if (teamScoreDifference == -2)
                        {
                            textOffset = 20;
                            textNum = 1;
                        }
                        else if (teamScoreDifference == -1)
                        {
                            textOffset = 19;
                            textNum = 1;
                        }
                        else if (teamScoreDifference == 1)
                        {
                            textOffset = 0;
                            textNum = 4;
                        }
                        else if (teamScoreDifference == 2)
                        {
                            textOffset = 4;
                            textNum = 3;
                        }
                        else if (teamScoreDifference > 2)
                        {
                            textOffset = 7;
                            textNum = 3;
                        }
                        else if (teamScoreDifference == 0)
                        {
                            if (GameAI.m_teamStorage[0][6] == 0)
                            {
                                textOffset = 10;
                                textNum = 4;
                            }
                            else if (GameAI.m_teamStorage[0][6] == 1)
                            {
                                textOffset = 14;
                                textNum = 3;
                            }
                            else
                            {
                                textOffset = 17;
                                textNum = 2;
                            }
                        }
                    }
                    break;
                }
                case 4:
                {
                    m_commentaryTextText = 560;
                    textOffset = 0;
                    textNum = 1;
                    break;
                }
                case 5:
                {
                    m_commentaryTextText = 566;
                    textOffset = 0;
                    textNum = 2;
                    m_commentaryTextIndex = textOffset + (DDMath.getRandom() & 255) % textNum;
                    textOffset = -1;
                    break;
                }
                case 6:
                {
                    m_commentaryTextText = 561;
                    textOffset = 0;
                    textNum = 1;
                    break;
                }
                case 7:
                {
                    m_commentaryTextText = 564;
                    textOffset = 0;
                    textNum = 2;
                    break;
                }
                case 8:
                {
                    m_commentaryTextText = 562;
                    if (GameAI.m_teamStorage[GameLogic.getPlayerTeam()][15] < GameAI.m_teamStorage[GameLogic.getOpponentTeam()][15])
                    {
                        textOffset = 1;
                        textNum = 1;
                    }
                    else
                    {
                        textOffset = 0;
                        textNum = 1;
                    }
                    break;
                }
                case 10:
                {
                    m_commentaryTextText = 620;
                    // A deficit of 2 and a larger deficit share the same lines and manager
                    // animation state.
                    if(teamScoreDifference < -2)		{m_managerAnimState = 5; textOffset = 20; textNum = 2;}
                    else if(teamScoreDifference == -2)	{m_managerAnimState = 5; textOffset = 20; textNum = 2;}
                    else if(teamScoreDifference == -1)	{m_managerAnimState = 4; textOffset = 10; textNum = 1;}
                    else if(teamScoreDifference == 0)	{m_managerAnimState = 3; textOffset = 0;  textNum = 4;}
                    else if(teamScoreDifference == 1)	{m_managerAnimState = 2; textOffset = 6;  textNum = 2;}
                    else if(teamScoreDifference == 2)	{m_managerAnimState = 2; textOffset = 15; textNum = 1;}
                    else if(teamScoreDifference > 2)	{m_managerAnimState = 2; textOffset = 2;  textNum = 17;}
                    break;
                }
                case 11:
                {
                    m_commentaryTextText = 620;
                    if(teamScoreDifference < -2)		{m_managerAnimState = 5; textOffset = 14; textNum = 1;}
                    else if(teamScoreDifference == -2)	{m_managerAnimState = 5; textOffset = 14; textNum = 1;}
                    else if(teamScoreDifference == -1)	{m_managerAnimState = 4; textOffset = 11; textNum = 1;}
                    else if(teamScoreDifference == 0)	{m_managerAnimState = 3; textOffset = 4;  textNum = 2;}
                    else if(teamScoreDifference == 1)	{m_managerAnimState = 2; textOffset = 8;  textNum = 2;}
                    else if(teamScoreDifference == 2)	{m_managerAnimState = 2; textOffset = 16; textNum = 1;}
                    else if(teamScoreDifference > 2)	{m_managerAnimState = 2; textOffset = 1;  textNum = 19;}
                    break;
                }
                case 12:
                {
                    m_commentaryTextText = 643;
                    m_managerAnimState = 2;
                    if(earlyInMatch)
                    {
                        textOffset = 0;
                        textNum = 1;
                    }
                    else if(teamScoreDifference < 0)
                    {
                         textOffset = 5;
                         textNum = 2;
                    }
                    else if(teamScoreDifference == 0)
                    {
                         textOffset = 7;
                         textNum = 2;
                    }
                    else
                    {
                        textOffset = 3;
                        textNum = 2;
                    }

                    break;
                }
                case 13:
                {
                    m_commentaryTextText = 643;
                    m_managerAnimState = 3;
                    if(earlyInMatch)
                    {
                        textOffset = 1;
                        textNum = 2;
                    }
                    else
                    {
                        textOffset = 9;
                        textNum = 1;
                    }

                    break;
                }
                case 16:	{m_commentaryTextText = 568; textOffset = 8;  textNum = 3; break;}
                case 17:	{m_commentaryTextText = 568; textOffset = 19; textNum = 5; break;}
                case 18:	{m_commentaryTextText = 568; textOffset = 12; textNum = 3; break;}
                case 19:	{m_commentaryTextText = 568; textOffset = 41; textNum = 3; break;}
                case 20:	{m_commentaryTextText = 568; textOffset = 44; textNum = 2; break;}
                case 24:	{m_commentaryTextText = 568; textOffset = 32; textNum = 3; break;}
                case 25:	{m_commentaryTextText = 568; textOffset = 46; textNum = 2; break;}
                case 26:	{m_commentaryTextText = 568; textOffset = 35; textNum = 6; break;}
                case 27:	{m_commentaryTextText = 568; textOffset = 0;  textNum = 5; break;}
                case 28:	{m_commentaryTextText = 568; textOffset = 15; textNum = 4; break;}
                case 29:	{m_commentaryTextText = 568; textOffset = 11; textNum = 1; break;}
                default:
                    break;
            }
            // Types with no case below, and branches that set no offset, leave textOffset at -1.
            // In those cases m_commentaryTextIndex stays -1 and commentaryUpdate shows nothing.
            // Cup full-time with a level score (case 3, difference 0) is one such branch.
            if (textOffset >= 0)
            {
                // Each branch that sets textOffset leaves textNum at 1 or more, so this picks one
                // of textNum consecutive lines starting at textOffset. For example, offset 14 with
                // 6 lines gives an index from 14 to 19. The random value is masked to 0..255
                // before the modulo, so it is never negative.
                m_commentaryTextIndex = (DDMath.getRandom() & 255) % textNum + textOffset;
            }
        }
    }

    /**
     * Fills row 0 of the shared coded text array with the names and numbers the chosen commentary
     * line is built from. Which slots are written depends on the type, and slots not written keep
     * their previous values.
     */
    private static void commentaryPopulateCodedTextArray(int commentaryType, int teamScoreDifference, int leaguePointsDifference, int teamScoreHome, int teamScoreAway)
    {
        switch(commentaryType)
        {
            case 0:
            {
                if (XMLMenuSystem.m_menuMatchType == 5)
                {
                    XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_cupName.toSDKString();
                }
                else
                {
                    XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][2] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                    // Slot 1 holds the size of the league points gap without its sign, so the same
                    // wording serves whichever side is ahead.
                    XMLMenuSystem.setupValueInCodedArray(0, 1, DDMath.abs(leaguePointsDifference));
                }
                break;
            }
            case 1:
            {
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][2] = new SDKString(String.valueOf(GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6]));
                XMLMenuSystem.m_s_codedTextArray[0][3] = new SDKString(String.valueOf(GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6]));
                break;
            }
            case 2:
            {
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][5] = new SDKString(String.valueOf(DDMath.abs(teamScoreDifference)));
                break;
            }
            case 3:
            {
                if( XMLMenuSystem.m_menuMatchType == 5 )
                {
                    XMLMenuSystem.tmpBuffer.setLength(0);
                    XMLMenuSystem.tmpBuffer.append(teamScoreHome);
                    XMLMenuSystem.tmpBuffer.append("-");
                    XMLMenuSystem.tmpBuffer.append(teamScoreAway);
                    XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][1] =  XMLMenuSystem.m_cupName.toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][2] = XMLMenuSystem.tmpBuffer.toSDKString();
                }
                else
                {
                    XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][5] = new SDKString(String.valueOf(DDMath.abs(teamScoreDifference)));
                }

                break;
            }
            case 5:
            {
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.getPlayerName(GameLogic.m_fouledPlayer);
                break;
            }
            case 8:
            {
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                break;
            }
            case 10:
            case 11:
            case 12:
            case 13:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            {
                int[] player = GameLogic.m_shootingPlayer;
                // Types 11 and 13 always name the last player to touch the ball, even when a
                // shooting player is set. Other goal types fall back to that player only when
                // there is no shooter.
                if ((player == null) ||
                    (commentaryType == 11) ||
                    (commentaryType == 13))
                {	//fall back to the last player to touch the ball
                    player = GameAI.ballGetLastTouchPlayer();
                }
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.getPlayerName(player);
                // The score is always written player team first. Case 3 in a cup writes it
                // home-away instead.
                XMLMenuSystem.m_s_codedTextArray[0][1] = new SDKString(
                        String.valueOf(GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6]) + "-" + String.valueOf(GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6])
                );
                // player[12] is used as a team index into the name table. XOR with 1 gives the
                // other team, which relies on the teams being indexed 0 and 1.
                XMLMenuSystem.m_s_codedTextArray[0][2] = XMLMenuSystem.m_teamNamesLong[player[12]].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][3] = XMLMenuSystem.m_teamNamesLong[player[12] ^ 1].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][4] = new SDKString(String.valueOf(DDMath.abs(teamScoreDifference)));
                break;
            }
            default:
                break;
        }
    }

    private static void commentaryUpdate()
    {

        if (m_commentaryOn == true)
        {
            int text = -1;
            // Type 9 never produces a box, although its timer still runs.
            if (m_commentaryType != 9)
            {
                text = m_commentaryTextIndex;
            }

            // While the master state is 7, the pending index is kept rather than cleared. It is
            // shown once the state changes, provided the timer has not already switched commentary
            // off.
            if(GameImpl.m_masterState != 7)
            {
                if (text >= 0)
                {

                    boxSetState(0, m_commentaryTimerMaxWrtFramerate, 1, m_commentaryTextText, m_commentaryTextIndex, 1, 1);
                    // Cleared after display so each chosen line opens a box only once per
                    // commentarySet call.
                    m_commentaryTextIndex = -1;
                }
            }
        }
        if (m_commentaryOn == true)
        {
            --m_commentaryTimer;
            // On expiry the timer is reloaded and commentary is switched off with type -1. This
            // also clears any pending index.
            if (m_commentaryTimer == 0)
            {
                commentarySet(false, -1);
            }
        }

    }

    /**
     * Collects, in formation order, the names of the first eleven players whose formation slot has
     * player type index, each followed by two spaces. The result is shown as line index of text
     * 487.
     */
    public static void hudPrematchLineupPrepareCommentary(int team, int index)
    {
        final SDKString str = new SDKString(95, 0);

        for(int player = 0; player < 11; player++)
        {
            if (GameFormation.getPlayerType(GameFormation.playerFormationPlayerTypes[GameAI.m_teamStorage[team][4]][player])
                    == index)
            {
                str.append(XMLMenuSystem.getPlayerName(GameAI.m_playerStorage[team][player]));
                str.append("  ");
            }
        }

        XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[team];
        XMLMenuSystem.m_s_codedTextArray[0][1] = str;
        // Only the away team's type-3 box uses the prematch lineup timer. Every other lineup box
        // gets 32767 frames.
        final int timerFrames = (team == 1) && (index == 3) ? GameLogic.m_prematchLineupTimerFrames : 32767;

        boxSetState(0,
                timerFrames,
                1,
                487,
                index,
                1,
                1);

    }

    private static void hudLoad(int type)
    {

        switch(type)
        {
            case 0:
            {
                // Exceptions are swallowed. A failure in one loader skips the loaders after it in
                // the same group, but the other groups are unaffected.
                try {
                    hudPointersLoad();
                    hudTextOverlayLoad();
                    commentaryLoad();
                } catch(Exception e) {}

                break;
            }
            case 1:
            {
                try {
                    hudPenaltiesLoad();
                    boxLoad();
                } catch(Exception e) {}

                break;
            }
            case 2:
            {
                try {
                    hudMicrogameLoad();
                    hudPrematchLineupLoad();
                } catch(Exception e) {}

                break;
            }
            default:
                break;
        }
    }

    private static void hudUnload()
    {
        hudMicrogameUnload();
        hudPointersUnload();
        hudPrematchLineupUnload();
        hudTextOverlayUnload();
        hudPenaltiesUnload();
    }

	/**
	 * Allocates the sprite sort table. coreLoad sets m_screenHeight before section 0 runs, so the
	 * bucket count can be taken from it here.
	 */
	private static void spriteSortTableLoad()
	{
		// 128 slots, as listed at spriteSortTableUpdate: [0] x, [1] y.
		m_spriteSortTableObjectProjPos = new int[128][2];
		m_spriteSortTableObjectPosY = new int[128];
		// One row per visible sprite: type, team or item, player, source slot.
		m_spriteSortTableObjectSorted = new int[128][4];
		m_spriteSortTableSkipShadow = new boolean[2][18];

		// Buckets are the sort Y halved. The highest key placed directly is a marker at
		// m_screenHeight + 39, so the table needs at least ((m_screenHeight + 39) >> 1) + 1 buckets
		// (180 at a height of 320). A collision probe that moves towards higher indices only
		// starts below bucket (m_screenHeight >> 2) >> 1 and passes at most 127 taken buckets,
		// so the table is made long enough for that as well and the probe cannot run off the end.
		m_spriteSortTableLength = DDMath.max((m_screenHeight + 39) >> 1, ((m_screenHeight >> 2) >> 1) + 127) + 1;
		m_spriteSortTable = new byte[m_spriteSortTableLength];
		for (int i = 0; i < m_spriteSortTableLength; i++)
		{
			m_spriteSortTable[i] = -1;
		}

		// Every slot starts hidden. Slots that are refreshed only in some modes (cones, boom
		// mikes, referee, the player coming on) then stay hidden instead of drifting with the
		// scroll from 0,0.
		for (int i = 0; i < 128; i++)
		{
			m_spriteSortTableObjectProjPos[i][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			m_spriteSortTableObjectProjPos[i][1] = 0;
		}
		m_spriteSortTableObjectsToDraw = 0;
	}

	/**
	 * Drops the sprite sort table. spriteSortTableDraw returns early while the arrays are null.
	 */
	private static void spriteSortTableUnload()
	{
		m_spriteSortTable = null;
		m_spriteSortTableLength = 0;
		m_spriteSortTableObjectProjPos = null;
		m_spriteSortTableObjectPosY = null;
		m_spriteSortTableObjectSorted = null;
		m_spriteSortTableSkipShadow = null;
		m_spriteSortTableObjectsToDraw = 0;
	}

	// Sprite sort table: refreshes the projected screen positions of players, their shadows, the ball,
	// the control markers, goal parts, corner flags, boom mikes, referee and cones, then culls, orders
	// and buckets the visible sprites for drawing.
	/**
	 * Slots are 0 to 21 players, 22 to 43 shadows, 44 ball shadow, 45 ball, 46 to 49 markers, 50
	 * to 53 goal parts, 54 player subbed on, 55 to 58 corner flags, 59 to 74 boom mikes, 75
	 * referee and 76 to 127 cones.
	 */
	private static void spriteSortTableUpdate()
	{
		// In match state 1, sub state 11, players, shadows, ball and markers are not refreshed, so
		// slots 0 to 49 keep the values from the previous call.
		if(GameLogic.m_matchState != 1 || GameLogic.m_matchSubState != 11)
		{
			/* Hide the control and Be a Pro markers */
			m_spriteSortTableObjectProjPos[46][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			m_spriteSortTableObjectProjPos[47][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			m_spriteSortTableObjectProjPos[48][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			m_spriteSortTableObjectProjPos[49][0] = SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS;
			
		    //set all the player shadows to an invisible position
		    for (int teamId = 0; teamId < 2; teamId++)
		    {
		        for(int pi = 0; pi < 11; pi++)
		        {
		            // Both coordinates go to -999, so a shadow whose player is on the ground has
		            // only that position for the cull.
		            m_spriteSortTableObjectProjPos[22 + teamId * 11 + pi][0] = -999;
		            m_spriteSortTableObjectProjPos[22 + teamId * 11 + pi][1] = -999;
		        }
		    }
		    
			/* Update player locations */
			for (int teamId = 0; teamId < 2; teamId++)
			{
				for(int pi = 0; pi < 11; pi++)
				{
				    //only create sprite layer data for players that are not being substitued OFF
				    int[] l_player = GameAI.m_playerStorage[teamId][pi];
				    // A player whose slot 52 is 2 is skipped unless slot 28 is 75. Its slots keep
				    // their previous values.
				    if ((l_player[52] != 2) || (l_player[28] == 75))
				    {
				        pitchProjectObject(l_player[0], l_player[1], l_player[2]);
				        
				        m_spriteSortTableObjectProjPos[teamId * 11 + pi][0] = pitchProjPos[0];
				        m_spriteSortTableObjectProjPos[teamId * 11 + pi][1] = pitchProjPos[1];
			
				        //get the players sort position on the Y axis
				        pitchProjectObject(l_player[0], l_player[1], 0);
	
				        //add the ground position to the sorting array
				        m_spriteSortTableObjectPosY[teamId * 11 + pi] = pitchProjPos[1];
	
				        //set the position for the player shadow if the player is in the air
				        if(l_player[2] > 0)
				        {
				            pitchProjectObject(l_player[0], l_player[1], 0);
				            m_spriteSortTableObjectProjPos[teamId * 11 + 22 + pi][0] = pitchProjPos[0];
				            m_spriteSortTableObjectProjPos[teamId * 11 + 22 + pi][1] = pitchProjPos[1];
				            m_spriteSortTableObjectPosY[teamId * 11 + 22 + pi] = pitchProjPos[1];
				        }

				        //markers are only shown for the user's team
				        if (teamId == GameLogic.getPlayerTeam())
				        {
				            //is this the controlled player, the first player in match states 17 and 10, or the set piece taker?
				            if ((l_player == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer) || (((GameLogic.m_matchState == 17) || (GameLogic.m_matchState == 10)) && (pi == 0)) || ((l_player == GameLogic.m_setPieceTaker) && (GameLogic.m_matchState == 9)))
				            {
				            	// If several players match, the last one in loop order sets marker
				            	// 46.
				            	pitchProjectObject(l_player[0], l_player[1], l_player[2]);
						        m_spriteSortTableObjectProjPos[46][0] = pitchProjPos[0];
						        m_spriteSortTableObjectProjPos[46][1] = pitchProjPos[1];
				                m_spriteSortTableObjectPosY[46] = pitchProjPos[1];
				            }
				            else if (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer != null)
				            {
				                //is it the player referenced by slot 32 of the controlled player?
				                if (l_player[9] == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[32])
				                {
				                	pitchProjectObject(l_player[0], l_player[1], l_player[2]);
							        m_spriteSortTableObjectProjPos[47][0] = pitchProjPos[0];
							        m_spriteSortTableObjectProjPos[47][1] = pitchProjPos[1];
				                    m_spriteSortTableObjectPosY[47] = pitchProjPos[1];
				                }
				                //is it the player referenced by slot 33 of the controlled player?
				                else if (l_player[9] == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[33])
				                {
				                	pitchProjectObject(l_player[0], l_player[1], l_player[2]);
							        m_spriteSortTableObjectProjPos[48][0] = pitchProjPos[0];
							        m_spriteSortTableObjectProjPos[48][1] = pitchProjPos[1];
				                    m_spriteSortTableObjectPosY[48] = pitchProjPos[1];
				                }
				            }
	
				            if((XMLMenuSystem.m_menuMatchType == 1) && (XMLMenuSystem.m_menuSeasonType == 2) && (GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer != null) && (pi == XMLMenuSystem.m_beAProPlayerIndex))
				            {
				                if((XMLMenuSystem.m_beAProPlayerIndex != GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[32]) &&
				                   (XMLMenuSystem.m_beAProPlayerIndex != GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[33]))
				                {
				                	pitchProjectObject(l_player[0], l_player[1], l_player[2]);
							        m_spriteSortTableObjectProjPos[49][0] = pitchProjPos[0];
							        m_spriteSortTableObjectProjPos[49][1] = pitchProjPos[1];
								    m_spriteSortTableObjectPosY[49] = pitchProjPos[1];
	
				                    if(pi == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[33])
				                    {
				                        m_beAProColour = 2;
				                    }
				                    else if(pi == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[32])
				                    {
				                        m_beAProColour = 3;
				                    }
				                    else if(pi == GameLogic.m_controller[GameLogic.getPlayerTeam()].m_controlPlayer[9])
				                    {
				                        m_beAProColour = 0;
				                    }
				                    else
				                    {
				                        m_beAProColour = 5;
				                    }
				                }
				            }
				        }

					}
				}
			}
	
			/* Update ball shadow location */
			pitchProjectObject(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 0);
			m_spriteSortTableObjectProjPos[44][0] = pitchProjPos[0];
			m_spriteSortTableObjectProjPos[44][1] = pitchProjPos[1];
			m_spriteSortTableObjectPosY[44] = pitchProjPos[1];

			/* When the ball is high, push the shadow's sort position past the bottom of the screen */
			int pixeloffsetduetoz = (GameAI.m_ballStorage[2] * -5251) >> 16;
			if(-pixeloffsetduetoz > 50)
			{
				// The shadow's sort key goes past the screen bottom, and the clamp below then
				// files it in the last bucket with everything else under the screen.
				m_spriteSortTableObjectPosY[44] += m_screenHeight;
			}
			pitchProjectObject(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], GameAI.m_ballStorage[2]);
			m_spriteSortTableObjectProjPos[45][0] = pitchProjPos[0];
			m_spriteSortTableObjectProjPos[45][1] = pitchProjPos[1];

			// The ball is drawn at its height but sorted by its ground Y.
			pitchProjectObject(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 0);
	
			/* sort the ball by its ground position */
			m_spriteSortTableObjectPosY[45] = pitchProjPos[1];
		}

		/* Get locations of goals */
		for(int g = 0; g < 4; g++)
		{
			// Goal parts are refreshed in every state, always at ground level.
			pitchProjectObject(m_goalPartPositions[g][0], m_goalPartPositions[g][1], 0);
			m_spriteSortTableObjectProjPos[50 + g][0] = pitchProjPos[0];
			m_spriteSortTableObjectProjPos[50 + g][1] = pitchProjPos[1];
			m_spriteSortTableObjectPosY[50 + g] = pitchProjPos[1];
		}

		// Slot 54 is refreshed only while slot 28 of the player being subbed on is non-zero. The
		// same test guards its type below.
		if((GameAI.m_playerSubOn != null) && (GameAI.m_playerSubOn[28] != 0))
		{
			pitchProjectObject(GameAI.m_playerSubOn[0], GameAI.m_playerSubOn[1], GameAI.m_playerSubOn[2]);
            m_spriteSortTableObjectProjPos[54][0] = pitchProjPos[0];
            m_spriteSortTableObjectProjPos[54][1] = pitchProjPos[1];
            m_spriteSortTableObjectPosY[54] = pitchProjPos[1];
		}

		for(int cf = 0; cf < 4; cf++) //4 corner flags
		{
			// Corner flag, boom mike and cone coordinates are copied without projection. Only the
			// scroll is removed from them below.
			m_spriteSortTableObjectProjPos[55 + cf][0] = m_cornerFlagsCoordinates[cf][0];
			m_spriteSortTableObjectProjPos[55 + cf][1] = m_cornerFlagsCoordinates[cf][1];
			m_spriteSortTableObjectPosY[55 + cf] = m_cornerFlagsCoordinates[cf][1];
		}

		// Boom mikes and referee are refreshed outside game mode 2 and cones only in it. The other
		// set's slots keep their previous values.
		if(GameLogic.m_gameMode != 2)
		{
			for(int m = 0; m < 16; m++) //16 boom mikes
			{
				m_spriteSortTableObjectProjPos[59 + m][0] = m_boomMikesCoordinates[m][0];
				m_spriteSortTableObjectProjPos[59 + m][1] = m_boomMikesCoordinates[m][1];
				m_spriteSortTableObjectPosY[59 + m] = m_boomMikesCoordinates[m][1];
			}
			
			pitchProjectObject(m_refereeX, m_refereeY, 0);
            m_spriteSortTableObjectProjPos[75][0] = pitchProjPos[0];
            m_spriteSortTableObjectProjPos[75][1] = pitchProjPos[1];
            m_spriteSortTableObjectPosY[75] = pitchProjPos[1];
		}

		if(GameLogic.m_gameMode == 2)
		{
			for(int c = 0; c < 52; c++) //52 cones
			{
				m_spriteSortTableObjectProjPos[76 + c][0] = m_conesCoordinates[(c*2)+0];
				m_spriteSortTableObjectProjPos[76 + c][1] = m_conesCoordinates[(c*2)+1];
				m_spriteSortTableObjectPosY[76 + c] = m_conesCoordinates[(c*2)+1];
			}
		}

		// Entries at the invisible X keep it unshifted, so the marker test in the cull below still
		// matches them.
		for(int i = 0; i < 128; i++)
		{
			//convert to screen space by removing the scroll
			if(m_spriteSortTableObjectProjPos[i][0] != SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS)
			{
				m_spriteSortTableObjectProjPos[i][0] -= m_scrollX;
				m_spriteSortTableObjectProjPos[i][1] -= m_scrollY;
				m_spriteSortTableObjectPosY[i] -= m_scrollY;
			}
		}

		/* Update the sort and type and order */
		m_spriteSortTableObjectsToDraw = 0;
		// Each group of && terms is a separate alternative to the || terms. A shift binds looser
		// than + and unary minus, so -m_playerWidth<<1 is -2 * m_playerWidth and m_screenWidth +
		// m_goalWidth<<1 is 2 * (m_screenWidth + m_goalWidth). Shadows are tested only against the
		// left and top edges. The ball and its shadow always pass, markers pass unless at the
		// invisible X, and the referee passes only in match state 1, sub state 5.
		for (int i = 0; i < 128; i++)
		{
			//is the object inside the viewing area (plus the border)
			if(((i < 22) || (i == 54)) // PLAYERS AND THE PLAYER BEING SUBBED ON
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_playerWidth)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_playerWidth)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_playerHeight)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_playerHeight)
	
					/* ANY SHADOWS THAT FALL ON SCREEN */
					|| (i >= 22) && (i < 44) // shadows
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_playerWidth<<1)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_playerWidth<<1)
	
					/* GOAL PARTS VISIBLE ON PITCH */
	                || (i >= 50) && (i < 54) // goals
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_goalWidth<<1)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_goalWidth<<1)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_goalHeight<<1)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_goalHeight << 1)
	                       
	                // THIS SECTION IS FOR ALL THE CORNER FLAGS
	                || (i >= 55) && (i < 59) // corner flags
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_cornerFlagsWidth)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_cornerFlagsWidth)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_cornerFlagsHeight)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_cornerFlagsHeight)
	                
	                 // THIS SECTION IS FOR ALL THE BOOM MIKE OBJECTS
	                || (i >= 59) && (i < 75) // boom mike
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_boomMikesWidth)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_boomMikesWidth)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_boomMikesHeight)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_boomMikesHeight)
	                
	                 // THIS SECTION IS FOR ALL THE 6 SIDE CONES
	                || (i >= 76) // cones
					&& (i < 128)
					&& (m_spriteSortTableObjectProjPos[i][0] > -m_conesWidth)
					&& (m_spriteSortTableObjectProjPos[i][0] < m_screenWidth + m_conesWidth)
					&& (m_spriteSortTableObjectProjPos[i][1] > -m_conesHeight)
					&& (m_spriteSortTableObjectProjPos[i][1] < m_playfieldHeight + m_conesHeight)
	
					/* REFEREE ONLY IN MATCH SUB STATE 5, BALL AND SHADOW ALWAYS, MARKERS WHEN NOT HIDDEN */
					|| (i == 75 && GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 5)
					|| ((i >= 44) && (i < 46))
	
					|| ((i >= 46) && (i < 50)
					&& (m_spriteSortTableObjectProjPos[i][0] != SPRITE_SORT_TABLE_OBJECT_PROJ_POs_POINTERS_INVISIBLE_XPOS)))
				{
					//set the data in the sprite sort array
					if (i < 22)
					{
						// Row layout is type, team or item index, player index, source slot.
						// Types: 0 player, 1 shadow, 2 ball shadow, 3 ball, 4 to 7 markers, 8 to
						// 11 goal parts, 13 player subbed on, 14 to 17 corner flags, 18 boom mike,
						// 19 referee, 20 cone.
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 0;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = i / 11;
						// This equals i % 11, so i = 14 gives team 1, player 3.
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][2] = ((i - ((i / 11) * 11)) % 11);
						int l_player [] = GameAI.m_playerStorage[m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1]][m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][2]];
						// Animation advances only for players that pass the cull.
						playerUpdateAnimation(l_player);
					}
					else if (i < 44)
					{
						int sprNum = (i - 22);
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 1;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = sprNum / 11;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][2] = ((sprNum - ((sprNum / 11) * 11)) % 11);
					}
					else if (i == 44)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 2;
					}
					else if (i == 45)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 3;
					}
					else if(i == 46)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 4;
					}
					else if(i == 47)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 5;
					}
					else if (i == 48)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 6;
					}
					else if(i == 49)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 7;
					}
					else if (i < 54)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = i - 50 + 8;
					}
					else if(i == 54)
					{
						//the player being subbed on
						if((GameAI.m_playerSubOn != null) && (GameAI.m_playerSubOn[28] != 0))
						{
							m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 13;
							m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = GameAI.m_playerSubOn[12];
							m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][2] = GameAI.m_playerSubOn[9];
						}
					}
					else if (i < 59)
					{
						//the corner flags will add +14
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = i - 55 + 14;
					}
					else if (i < 75)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 18;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = i - 59;
					}
					else if(i == 75)
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 19;
					}
					else if((i >= 76) && (i < 128))
					{
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][0] = 20;
						m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][1] = i - 76;
					}

					// The source slot is kept so the sort key can be read from
					// m_spriteSortTableObjectPosY.
					m_spriteSortTableObjectSorted[m_spriteSortTableObjectsToDraw][3] = i;

					m_spriteSortTableObjectsToDraw++;
				}
		}

		//setup the table sprite sort array for each of the objects
		for(int i = 0; i < m_spriteSortTableLength; i++)
		{
			// -1 marks a free bucket for the probe below.
			m_spriteSortTable[i] = -1;//byte
		}

		//place every object to draw into the sort table
		for (int table_index = 0; table_index < m_spriteSortTableObjectsToDraw; table_index++, table_index = (byte) table_index)
		{
			int sprPos;
			int sprNum = m_spriteSortTableObjectSorted[table_index][3];
			sprPos = m_spriteSortTableObjectPosY[sprNum];

			if (sprPos > m_screenHeight)
			{
				// Every sort Y below the screen shares the bottom bucket. This keeps the markers'
				// forced keys above all other entries.
				sprPos = m_screenHeight;
			}

			//place the control markers over everthing else
			if (m_spriteSortTableObjectSorted[table_index][0] == 4)
			{
				// The forced keys put the markers after every other sprite, in the order 7, 6, 5,
				// 4.
				sprPos = m_screenHeight + 39;
			}
			else if (m_spriteSortTableObjectSorted[table_index][0] == 5)
			{
				sprPos = m_screenHeight + 38;
			}
			else if (m_spriteSortTableObjectSorted[table_index][0] == 6)
			{
				sprPos = m_screenHeight + 37;
			}
			else if (m_spriteSortTableObjectSorted[table_index][0] == 7)
			{
				sprPos = m_screenHeight + 36;
			}

			// Buckets are two pixel rows high, so a sort Y of 101 lands in bucket 50. Markers at
			// m_screenHeight + 36..39 are placed only if the table is longer than (m_screenHeight
			// + 39) >> 1.
			int ss_Table_Pos = (sprPos >> 1);
			if (ss_Table_Pos < 0)
			{
				ss_Table_Pos = 0;
			}

			//make sure we have sort array space for the sprite
			if (ss_Table_Pos < m_spriteSortTableLength)
			{
				// On a collision, entries with a sort Y above a quarter of the screen height probe
				// towards higher indices, all others towards lower ones. The probe stops at the
				// first free entry.
				while (m_spriteSortTable[ss_Table_Pos] >= 0)
				{
					//probe for a free slot: downwards near the top of the screen, upwards elsewhere
					if (sprPos < (m_screenHeight >> 2))
					{
						ss_Table_Pos++;
					}
					else
					{
						ss_Table_Pos--;
					}
				}
				m_spriteSortTable[ss_Table_Pos] = (byte) table_index;
			}
		}
	}

    /**
     * All state and methods here are static, so there is a single renderer shared by the game.
     */
    private static void spriteSortTableDraw( SDKGraphics g, boolean intunnel )
    {
        // CLEAR HUD INFO
        for( int i = 0; i < 8; i++ )
        {
            m_hudPointersPositions[i] = -999;
        }

        // error check
        if( m_spriteSortTableObjectProjPos == null )
        {
            // no sprite sort table exists yet
            return;
        }

        // only draw when the tunnel state matches the intunnel request
        if(!( ( !intunnel ||
                ( GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 1 ) ) &&
                ( intunnel || ( GameLogic.m_matchState != 1 || GameLogic.m_matchSubState != 1 ) ) &&
                // not draw sprite sort if replay in progress
                !m_replayInProgress ) )
        {
            return;
        }

        int zbuffptr;
        byte spriteptr;
        int playerindex;
        int playerteam;
        int[] playerattr;
        int i;

        // DRAW PLAYER SHADOWS
        // clear drawShadow flag
        for( int playerteamindex = 0; playerteamindex < 2; playerteamindex++ )
        {
            for( playerindex = 0; playerindex < 18; playerindex++ )
            {
                m_spriteSortTableSkipShadow[playerteamindex][playerindex] = false;
            }
        }
        // draw player shadows, projected shadow sprites
        for( zbuffptr = 0; zbuffptr < m_spriteSortTableLength; zbuffptr++ )
        {
            spriteptr = m_spriteSortTable[zbuffptr];
            if( spriteptr < 0 )
            {
                continue;
            }
            
            if( m_spriteSortTableObjectSorted[spriteptr][0] == 1)
            {
                // PLAYER PROJ SHADOW SPRITE

                // draw the sprite
                playerteam = m_spriteSortTableObjectSorted[spriteptr][1];
                playerindex = m_spriteSortTableObjectSorted[spriteptr][2];
                playerattr = GameAI.m_playerStorage[playerteam][playerindex];
                playerCalculateDisplayFrame(playerattr);
                int frame = 0;
                if (playerattr[63] == 16 || playerattr[63] == 27) {
                    // The heading in 32-unit sectors, rounded to nearest by +16, picks a row of 8
                    // frames, and the animation counter halved picks the column. Example: heading
                    // 100 and counter 9 give 3*8 + 4 = 28.
                    frame = (((playerattr[22] + 16) >> 5) * 8) + ((playerattr[62] >> 1) & 7);
                }
                // The clip is set before each draw so sprites stay inside the 480-wide playfield
                // area.
                g.setClip(0, 0, 480, m_playfieldHeight);
                m_Player_shadowDDImage.drawFrame(g,
                                                 m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0] - 24,
                                                 m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1] - 50,
                                                 frame, 0, 20, 0);
                // mark the shadow of this player as drawn
                m_spriteSortTableSkipShadow[m_spriteSortTableObjectSorted[spriteptr][1]][m_spriteSortTableObjectSorted[spriteptr][2]] = true;
                // RecordSpriteInfo
                if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                {
                    // The type code sits in bits 9 and up of the first word, and type 1 marks a
                    // projected player shadow. Slots 1-2 hold the position and slot 3 the shadow
                    // frame.
                    m_replayRecordBuffer[m_replayRecordOffset + 0] = ( 1 << 9 );
                    m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                    m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                    m_replayRecordBuffer[m_replayRecordOffset + 3] = ( short )frame;
                    m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                }
            }
        }
        // draw player shadows for players without a projected shadow sprite
        for( zbuffptr = 0; zbuffptr < m_spriteSortTableLength; zbuffptr++ )
        {
            spriteptr = m_spriteSortTable[zbuffptr];
            if( spriteptr < 0 )
                continue;
            if( !( ( m_spriteSortTableObjectSorted[spriteptr][0] == 0 || m_spriteSortTableObjectSorted[spriteptr][0] == 13 ) && !m_spriteSortTableSkipShadow[m_spriteSortTableObjectSorted[spriteptr][1]][m_spriteSortTableObjectSorted[spriteptr][2]] ) )
                continue;

            // draw the sprite
            playerteam = m_spriteSortTableObjectSorted[spriteptr][1];
            playerindex = m_spriteSortTableObjectSorted[spriteptr][2];
            playerattr = GameAI.m_playerStorage[playerteam][playerindex];
            playerCalculateDisplayFrame(playerattr);
            i = 0; // shadow frame
            if( playerattr[63] == 16 || playerattr[63] == 33
                    || playerattr[63] == 27 )
            {
                // This uses the same layout as the projected shadow frame, with the sector masked
                // by & 7 so headings from 240 up wrap to sector 0.
                i = ( ( ( ( playerattr[22] + 16 ) >> 5 ) + 0 ) & 7 ) * 8
                            + ( ( ( playerattr[62] >> 1 ) + i ) & 7 );
            }
            g.setClip( 0, 0, 480, m_playfieldHeight );
            m_Player_shadowDDImage.drawFrame( g,
                                              ( m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0] ) - 24,
                                              ( m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1] ) - 50,
                                              i, 0, 20, 0 );
        }

        // DRAW OTHER SPRITES
        // step through each object in the sorted table
        for( zbuffptr = 0; zbuffptr < m_spriteSortTableLength; zbuffptr++ )
        {
            // look up the next object in the sorted table
            spriteptr = m_spriteSortTable[zbuffptr];
            if( spriteptr < 0 )
                continue;

            int frameoffset;
            int dircarrierid;

            // everything other than players and the sub player
            if( !( ( m_spriteSortTableObjectSorted[spriteptr][0] == 0 ) || ( m_spriteSortTableObjectSorted[spriteptr][0] == 13 ) ) )
            {
                if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 2 )
                {
                    // BALL SPRITE
                    dircarrierid = 0;
                    g.setClip( 0, 0, 480, m_playfieldHeight );
                    // ball bounce image
                    if( !GameAI.ballIsPossessed() && ( GameLogic.m_matchState != 5 ) && ( GameAI.m_ballStorage[2] > 192 ) && ( GameLogic.m_ballBouncePositionX > -768 )
                                && ( GameLogic.m_ballBouncePositionX < 25390 ) && ( GameLogic.m_ballBouncePositionY > -768 ) && ( GameLogic.m_ballBouncePositionY < 32783 ) )
                    {
                        // The bounce marker is shown only for a loose ball above height 192 whose
                        // bounce point lies inside the bounds. It is projected, shifted by the
                        // scroll and centred on its own size.
                        pitchProjectObject( GameLogic.m_ballBouncePositionX, GameLogic.m_ballBouncePositionY, 0 );
                        pitchProjPos[0] -= m_scrollX;
                        pitchProjPos[1] -= m_scrollY;
                        pitchProjPos[0] -= ( m_ballBounceImage.getWidth() >> 1 );
                        pitchProjPos[1] -= ( m_ballBounceImage.getHeight() >> 1 );
                        DDImage.landscapeDrawRotatedSprite( g, m_ballBounceImage,
                                pitchProjPos[0], pitchProjPos[1],
                                m_ballBounceImage.getWidth(), m_ballBounceImage.getHeight(), 0, 0, dircarrierid );
                    }
                    // ball proj shadow sprite
                    if( ( GameAI.m_ballStorage[6] & 0x2000 ) == 0 )
                    {
                        // RecordSpriteInfo
                        if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                        {
                            m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( m_spriteSortTableObjectSorted[spriteptr][0] << 9 );
                            m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                            m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                            int ltpid = GameAI.m_playerStorage[GameAI.m_ballStorage[10] & 1][GameAI.m_ballStorage[10] >> 1][10];
                            int ltpt = GameAI.m_ballStorage[10] & 1;
                            int shadowheight;
                            // The same bands pick shadowanimindex below: under 512 is 0, under
                            // 1280 is 1, under 2048 is 2, otherwise 3. Change both together.
                            if( GameAI.m_ballStorage[2] < 512 ) shadowheight = 0;
                            else if( GameAI.m_ballStorage[2] < 1280 ) shadowheight = 1;
                            else if( GameAI.m_ballStorage[2] < 2048 ) shadowheight = 2;
                            else shadowheight = 3;
                            // Bit 0 holds the team, bits 1 and up the id read from player
                            // attribute 10, and bits 7-8 the height band. Example: team 1, id 5
                            // and band 2 give 1 | 10 | 256 = 267. The id must stay below 64 or it
                            // runs into the band bits.
                            m_replayRecordBuffer[m_replayRecordOffset + 3] = (short)(ltpid << 1 | shadowheight << 7 | ltpt << 0);
                            m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                        }
                        // draw the sprite
                        dircarrierid = 0;
                        int shadowanimindex = 0;
                        if( GameAI.m_ballStorage[2] < 512 )
                        {
                            shadowanimindex = 0;
                        }
                        else if( GameAI.m_ballStorage[2] < 1280 )
                        {
                            shadowanimindex = 1;
                        }
                        else if( GameAI.m_ballStorage[2] < 2048 )
                        {
                            shadowanimindex = 2;
                        }
                        else
                        {
                            shadowanimindex = 3;
                        }
                        // Ball shadow frames are 64 to 67, one per height band, and the x/y
                        // offsets for all four are taken from frame 64's size.
                        m_Player_shadowDDImage.drawFrame( g,
                                                          ( m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0] )
                                                                  - ( m_Player_shadowDDImage.getFrameWidth( 64 ) >> 1 ) - 21,
                                                          ( m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1] )
                                                                  - ( m_Player_shadowDDImage.getFrameHeight( 64 ) >> 2 ) - 50,
                                                          64 + shadowanimindex, 0, 20, dircarrierid );
                        // draw the ball
                        pitchProjectObject( GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], GameAI.m_ballStorage[2] );
                        pitchProjPos[0] -= m_scrollX;
                        pitchProjPos[1] -= m_scrollY;
                        // normalise ball

                        pitchProjPos[0] -= ( 3 );
                        pitchProjPos[1] -= ( 3 );
                        int fullballframe;
                        if( !GameLogic.isFreeBallSituation() )
                        {
                            // not a free ball: face the ball's velocity when flagged, otherwise the last touching player's facing
                            if( ( GameAI.m_ballStorage[6] & 0xc ) != 0 )
                            {
                                // The 256-unit angle plus 32 is wrapped to a byte, then split into
                                // 8 sectors of 32. Example: atan 200 gives 232 >> 5 = 7, while
                                // atan 240 wraps 272 to 16, which is sector 0.
                                fullballframe = ( ( ( DDMath.atan( GameAI.m_ballStorage[3], GameAI.m_ballStorage[4] ) + 32 ) & 0xFF ) >> 5 ); // 8 frame rotation
                            }
                            else
                            {
                                int ltpid = GameAI.m_ballStorage[10];
                                fullballframe = ( ( ( GameAI.m_playerStorage[ltpid & 1][ltpid >> 1][22] + 32 ) & 0xFF ) >> 5 ); // 8 frame rotation
                            }
                        }
                        else
                        {
                            // A free ball with no velocity has no direction, so it falls back to
                            // frame 0.
                            if( GameAI.m_ballStorage[3] == 0 && GameAI.m_ballStorage[4] == 0 )
                            {
                                fullballframe = 0;
                            }
                            else
                            {
                                fullballframe = ( ( ( DDMath.atan( GameAI.m_ballStorage[3], GameAI.m_ballStorage[4] ) + 32 ) & 0xFF ) >> 5 ); // 8 frame rotation
                            }
                        }
                        // There are four frames per direction, and ball attribute 9 halved picks
                        // one. Example: direction 7 and attribute 9 at 5 give 28 + 2 = 30.
                        fullballframe = ( fullballframe << 2 ) + ( GameAI.m_ballStorage[9] >> 1 );
                        // RecordSpriteInfo
                        if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                        {
                            // This is a second type 2 entry this frame, after the shadow one. It
                            // holds the scrolled, -3 centred position and the full ball frame.
                            m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( m_spriteSortTableObjectSorted[spriteptr][0] << 9 );
                            m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )pitchProjPos[0];
                            m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )pitchProjPos[1];
                            m_replayRecordBuffer[m_replayRecordOffset + 3] = ( short )fullballframe;
                            m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                        }
                        int ballrotanchor;
                        int ballimagexoff;
                        // The ball image holds 6x6 frames in two columns, and frames past the
                        // first column's height go to the column at x 6. Example: with an image 96
                        // high, frame 20 gives 120 >= 96, so x is 6 and y is 24. fullballframe*6
                        // must stay below twice the image height.
                        if( fullballframe * 6 >= m_ballImage.getHeight() )
                        {
                            ballimagexoff = 6;
                            ballrotanchor = fullballframe * 6 - m_ballImage.getHeight();
                        }
                        else
                        {
                            ballrotanchor = fullballframe * 6;
                            ballimagexoff = 0;
                        }
                        boolean smoothball = false;
                        if( smoothball )
                        {
                            GameRender.lastballx = ( GameRender.lastballx + pitchProjPos[0] ) >> 1;
                            GameRender.lastbally = ( GameRender.lastbally + pitchProjPos[1] ) >> 1;
                        }
                        else
                        {
                            GameRender.lastballx = pitchProjPos[0];
                            GameRender.lastbally = pitchProjPos[1];
                        }

                        DDImage.landscapeDrawRotatedSprite( g, m_ballImage,
                                GameRender.lastballx, GameRender.lastbally - 1,
                                6, 6, ballimagexoff, ballrotanchor, dircarrierid );
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 4 || ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 5 || ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 6 || ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 7 )
                {
                    // HUD POINTER SPRITE
                    // set HUD pointer info
                    m_hudPointersPositions[( ( m_spriteSortTableObjectSorted[spriteptr][0] ) - 4 ) * 2 + 0] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                    m_hudPointersPositions[( ( m_spriteSortTableObjectSorted[spriteptr][0] ) - 4 ) * 2 + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) >= 8 && ( m_spriteSortTableObjectSorted[spriteptr][0] ) <= 11 )
                {
                    // GOAL SPRITE
                    goalsDraw( g, ( m_spriteSortTableObjectSorted[spriteptr][0] ) - 8, false );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( m_spriteSortTableObjectSorted[spriteptr][0] << 9 );
                        m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_goalAnimatedNetsFrame;
                        // The stride stays 4 even when only one or two slots are written, so the
                        // entries that follow stay aligned.
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) >= 14 && ( m_spriteSortTableObjectSorted[spriteptr][0] ) <= 17 )
                {
                    // CORNER FLAG SPRITE
                    cornerFlagsDraw( g, ( m_spriteSortTableObjectSorted[spriteptr][0] ) - 14 );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( m_spriteSortTableObjectSorted[spriteptr][0] << 9 );
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 18 )
                {
                    // BOOM MIKE SPRITE
                    boomMikesDraw( g, m_spriteSortTableObjectSorted[spriteptr][1] );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( 18 << 9 );
                        m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectSorted[spriteptr][1];
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 19 )
                {
                    // REFEREE SPRITE
                    refereeDraw( g,
                                 m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0],
                                 m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1],
                                 m_refereeCurrFrameSequence[m_refereeCurrentFramePosition] );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( 19 << 9 );
                        m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                        m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                        m_replayRecordBuffer[m_replayRecordOffset + 3] = ( short )m_refereeCurrFrameSequence[m_refereeCurrentFramePosition];
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 20 )
                {
                    // CONE SPRITE
                    conesDraw( g, m_spriteSortTableObjectSorted[spriteptr][1] );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( 20 << 9 );
                        m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectSorted[spriteptr][1];
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                continue;
            }

            // PLAYER OR SUB PLAYER SPRITE
            int[] playerAttrib;
            if( m_spriteSortTableObjectSorted[spriteptr][0] == 0 )
            {
                playerteam = m_spriteSortTableObjectSorted[spriteptr][1];
                playerindex = m_spriteSortTableObjectSorted[spriteptr][2];
                playerAttrib = GameAI.m_playerStorage[playerteam][playerindex];
            }
            else
            {
                // Type 13 takes the sub player attributes rather than the team storage.
                playerAttrib = GameAI.m_playerSubOn;
            }
            frameoffset = playerCalculateDisplayFrame( playerAttrib );
            if( playerAttrib[63] == 16 || playerAttrib[63] == 27 )
            {
                dircarrierid = ( ( ( ( ( ( playerAttrib[22] + 16 ) >> 5 ) + 7 ) & 7 ) * 8 + 1 )
                            + playerAttrib[62] ) & 7;
            }
            // Attribute 63 indexes playersAnimControl, so it must be within that table's rows.
            // Only the low 2 bits of column 1 are used.
            int playermotionanimcode = ( playersAnimControl[playerAttrib[63]][1] & 0x03 );

            // handle boolean indicating if this player is right in frond of the net
            boolean isinfrontofnet;
            // Index 0 sets the isinfrontofnet bit. The sub player also sets it when m_playerSubOff
            // exists and its attribute 9 is 0.
            if( m_spriteSortTableObjectSorted[spriteptr][2] == 0 )
                isinfrontofnet = true;
            else
            {
                if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 13 )
                {
                    if( GameAI.m_playerSubOff != null && GameAI.m_playerSubOff[9] == 0 )
                        isinfrontofnet = true;
                    else
                        isinfrontofnet = false;
                }
                else
                {
                    isinfrontofnet = false;
                }
            }


            // setup the rest of the colour carrier
            int colourdata = ( isinfrontofnet ? 1 : 0 ) << 5 |
                            ( ( playerAttrib[53] >> 5 ) & 3 ) << 9 |
                            ( m_spriteSortTableObjectSorted[spriteptr][1] & 0x01 ) << 8 | playermotionanimcode << 6 |
                            ( ( playerAttrib[53] >> 3 ) & 3 ) << 3 |
                            ( ( playerAttrib[53] >> 1 ) & 3 ) << 1 |
                            ( playerAttrib[53] & 1 ) << 0;
            // RecordSpriteInfo
            int rplayermotionanimcode = ( ( playerAttrib[6] & 0x100 ) != 0 ? 1 : 0 ) << 1 | frameoffset << 2;


            g.setClip( 0, 0, 480, m_playfieldHeight );
            // Players are drawn 2 pixels below their projected position.
            playerDraw( g,m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0] + 0,
                    m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1] + 2,
                    frameoffset, colourdata,
                    ( ( playerAttrib[6] & 0x100 ) != 0 ) );
            // RecordSpriteInfo
            if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
            {
                // Only the low 9 bits of colourdata are kept, so attribute 53 bits 5-6 are not
                // recorded. Index 0 is tagged with 0x1800, which is type 12 in the bits-9-and-up
                // field; other players record type 0.
                if(m_spriteSortTableObjectSorted[spriteptr][2] == 0)
                    m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( ( colourdata & 0x1ff ) | 0x1800 );
                else
                    m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( colourdata & 0x1ff );
                m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                // Bit 0 is the skip-shadow flag, bit 1 the attribute 6 0x100 flag, and the display
                // frame runs from bit 2 up. Example: frame 10 with the flag set and the shadow
                // skipped gives 40 | 2 | 1 = 43.
                m_replayRecordBuffer[m_replayRecordOffset + 3] = ( short )( rplayermotionanimcode | ( ( m_spriteSortTableSkipShadow[m_spriteSortTableObjectSorted[spriteptr][1]][m_spriteSortTableObjectSorted[spriteptr][2]] ? 1 : 0 ) << 0 ) );
                m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
            }
        }
    } // end spriteSortTableDraw()

    private static void projectAndDrawGoalKeeperDiveInfo( SDKGraphics g )
    {
    }

    private static void projectAndDrawLogialGoalSizes( SDKGraphics g )
    {
    }

    private static void projectPitchLineCoordsToConsole()
    {
    }

    private static void tutorialLoad()
    {
        // box duration, halved at the lower frame rate
        m_tutorialPenaltyDurationWrtFramerate = 84;
        // Only exactly 12 fps halves the duration, from 84 to 42.
        if( GameImpl.m_inGameFrameRate == 12 ) {
            m_tutorialPenaltyDurationWrtFramerate /= 2;
        }
    }

    public static void tutorialDrawSnazzyInfo(int textindex, int textoffset)
    {
        // This uses m_tutorialPenaltyDurationWrtFramerate, so tutorialLoad must run first.
        boxSetState( 0, m_tutorialPenaltyDurationWrtFramerate, 3, textindex, textoffset, 1, 1 );
    
    }

    /**
     * Draws a filled isosceles triangle from 1-pixel strips that shrink by 2 and step inward by 1.
     * Dirs 0 and 2 use rows, 1 and 3 use columns. Any other dir, or a width of 0 or less, draws
     * nothing. Example: width 5 gives strips 5, 3 and 1, so the height is 3.
     */
    private static void drawTriangle( SDKGraphics g, int x, int y, int width, int dir, int colour )
    {
        g.setColor( colour );
        int height = ( width + 1 ) >> 1;
        int drawDir = 1;

        switch( dir )
        {
        // This falls through into case 0 after starting at the far edge and reversing the step.
        // With width 5 the rows land at y+3, y+2 and y+1.
        case 2:
            y += height;
            drawDir = -1;
        case 0:
            while( width > 0 )
            {
                g.fillRect( x, y, width, 1 );
                y = y + drawDir;
                ++x;
                width -= 2;
            }
            break;
        // This falls through into case 3 the same way, stepping columns left from x+height.
        case 1:
            x += height;
            drawDir = -1;
        case 3:
            while( width > 0 )
            {
                g.fillRect( x, y, 1, width );
                x = x + drawDir;
                ++y;
                width -= 2;
            }
            break;
        }
    }

	private static void touchLoad()
	{
		// Load assets for touch controls
		
		m_touchscreenControlButtonsSprite = DDImage.createSprite( "/touchcontrols.spr" );
		
		// Selection size is frame 0's width plus 10 pixels of padding on each side, so a 60-pixel
		// frame gives 80.
		m_touchscreenButtonsSelectionSize = m_touchscreenControlButtonsSprite.getFrameWidth(0) + 2 * 10;
		
		// Derive layout values from the loaded sprites
		
		m_touchscreenPauseButtonSelectionSize = m_touchscreenControlButtonsSprite.getFrameWidth(18);
		
		m_touchscreenMarginTop = DDMath.max( 10, HUD_TEXT_OVERLAY_SCORE_TIME_IMAGE_Y + m_hudTextDDImageScoreTimeBackground.getFrameHeight(0) );
		m_touchscreenMarginBottom = DDMath.max( 10, m_screenHeight - hudTextOverlayCurrentPlayerImageY );
		
		// The current player background sits directly above the frame-18 button strip, with 1
		// pixel left between them.
		hudTextOverlayCurrentPlayerImageY = m_screenHeight - m_hudTextDDImageCurrentPlayerBackground.getFrameHeight(0) - m_touchscreenControlButtonsSprite.getFrameHeight(18) - 1;
		hudTextOverlayBottomY = hudTextOverlayCurrentPlayerImageY + 1;
		hudTextOverlayCurrentPlayerFatigueY = hudTextOverlayCurrentPlayerImageY + 15;
		m_touchscreenAllowDpadBetweenButtons = true;
		
		m_touchCircle = SDKInputStream.loadImageObject( 65 );
		m_buttonPaddingImage = DDImage.createSprite( "/button_padding.png" );
	}
	
	private static void touchUnload()
	{
		// Unload assets for touch controls
		
		m_rainImage = null;
		
		// This also drops m_rainImage, which touchExtraLoad created, along with the highlight
		// images.
		m_touchscreenControlButtonsSprite = null;
		
		m_touchCircle = null;
		for (int j = 0; j < 4; ++j)
			m_touchCircleHigh[j] = null;
	}
	
	private static void touchExtraLoad()
	{
		m_rainImage = DDImage.createSprite("/weather.spr");
		m_touchCircleHigh[0] = SDKInputStream.loadImageObject( 83 );
		m_touchCircleHigh[1] = SDKInputStream.loadImageObject( 84 );
		m_touchCircleHigh[2] = SDKInputStream.loadImageObject( 88 );
		m_touchCircleHigh[3] = SDKInputStream.loadImageObject( 78 );
	}
	
	private static void touchDrawControls(SDKGraphics g)
	{
		// Cleared every frame, so it is true only when the pad was drawn in touch state 1 this
		// frame.
		m_touchPadDrawn = false;
		
		// The clip is fixed at 480 by 320, whatever m_screenWidth and m_screenHeight hold.
		g.setClip(0, 0, 480, 320);
		
		if ((GameImpl.m_masterState == 6) && ((GameLogic.m_matchState == 2) || (GameLogic.m_possession == GameLogic.getPlayerTeam()) && (((GameLogic.m_matchState == 9) && ((GameLogic.m_matchSubState == 26) || (GameLogic.m_matchSubState == 27))) || ((GameLogic.m_matchState == 6) && (GameLogic.m_matchSubState == 17)) || ((GameLogic.m_matchState == 5) && (GameLogic.m_matchSubState == 45)) || ((GameLogic.m_matchState == 8) && (GameLogic.m_matchSubState == 13)))) && ((GameLogic.m_matchState != 2) || (GameLogic.m_matchState != 18)))
			touchDrawDpad(g, TouchscreenController.m_touchDpadX, TouchscreenController.m_touchDpadY);
		
		// Buttons are hidden in master states 7 and 10 and in match state 7.
		if ((GameImpl.m_masterState != 7) && (GameImpl.m_masterState != 10) && (GameLogic.m_matchState != 7))
			touchDrawButtons(g);
	}
	
	private static void touchDrawDpad(SDKGraphics g, int x, int y)
	{
		if ((TouchscreenController.m_touchState == 1) || (TouchscreenController.m_touchLayout == 2) || (TouchscreenController.m_touchLayout == 3))
		{
			// Both the base circle and the highlights are shifted 64 pixels up and left of (x, y).
			g.drawImage(m_touchCircle, x - 64, y - 64, 20);
			
			if (TouchscreenController.m_touchState == 1)
			{
				m_touchPadDrawn = true;
			}
			else if (TouchscreenController.m_touchState == 6)
			{
				// Highlight the pressed direction of the pad
				switch (TouchscreenController.m_touchSubState)
				{
					case 1:
						g.drawImage(m_touchCircleHigh[0], m_touchOff[0] + x - 64, m_touchOff[1] + y - 64, 20);
						break;
					case 2:
						g.drawImage(m_touchCircleHigh[1], m_touchOff[2] + x - 64, m_touchOff[3] + y - 64, 20);
						break;
					case 4:
						g.drawImage(m_touchCircleHigh[2], m_touchOff[4] + x - 64, m_touchOff[5] + y - 64, 20);
						break;
					case 8:
						g.drawImage(m_touchCircleHigh[3], m_touchOff[6] + x - 64, m_touchOff[7] + y - 64, 20);
						break;
					default:
						break;
				}
			}
		}
	}
	
	private static void touchDrawButtons(SDKGraphics g)
	{
		int yoffset = 0;
		
		if ( GameLogic.m_gameMode != 3 ) {
			int matchPeriod = GameLogic.m_matchPeriod;
		}
			
		if ( TouchscreenController.getTouchButtonAAction() != -1 && GameLogic.m_gameMode != 3 ) {
			
			m_buttonPaddingImage.drawFrame(g, 480, 320, 0, 0, 40, 0);
			// Frame index is action * 3 + state, so each action owns three consecutive frames;
			// action 2 in state 1 draws frame 7. Every button below follows the same rule.
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonASelectionAreaX() + 10, touchGetButtonASelectionAreaY() + 10 + yoffset, TouchscreenController.getTouchButtonAAction() * 3 + TouchscreenController.getTouchButtonAState(), 0, 20, 0);
			
		}
			
		// In game mode 3, B shows only in match state 8, and never for action 3.
		if ( TouchscreenController.getTouchButtonBAction() != -1 && ((GameLogic.m_gameMode != 3) || (TouchscreenController.getTouchButtonBAction() != 3)) && ((GameLogic.m_gameMode != 3) || (GameLogic.m_matchState == 8)) ) {
			
			m_buttonPaddingImage.drawFrame(g, 480, 0, 0, 0, 24, 0);
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonBSelectionAreaX() + 10, touchGetButtonBSelectionAreaY() + 10 + yoffset, TouchscreenController.getTouchButtonBAction() * 3 + TouchscreenController.getTouchButtonBState(), 0, 20, 0);
			
		}
		
		if ( TouchscreenController.getTouchButtonRskAction() != -1 ) {
			
			m_buttonPaddingImage.drawFrame(g, touchGetButtonRskSelectionAreaX() - 20, 320, 0, 0, 36, 0);
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonRskSelectionAreaX(), touchGetButtonRskSelectionAreaY() + 10, TouchscreenController.getTouchButtonRskAction() * 3 + TouchscreenController.getTouchButtonRskState(), 0, 20, 0);
			
		}
		
		if ( TouchscreenController.m_touchLayout == 4 ) {
			
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonRewindSelectionAreaX() + 10, touchGetButtonRewindSelectionAreaY() + 10, TouchscreenController.getTouchButtonRewindAction() * 3 + TouchscreenController.getTouchButtonRewindState(), 0, 20, 0);
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonPlaySelectionAreaX() + 10, touchGetButtonPlaySelectionAreaY() + 10, TouchscreenController.getTouchButtonPlayAction() * 3 + TouchscreenController.getTouchButtonPlayState(), 0, 20, 0);
			m_touchscreenControlButtonsSprite.drawFrame(g, touchGetButtonFfwdSelectionAreaX() + 10, touchGetButtonFfwdSelectionAreaY() + 10, TouchscreenController.getTouchButtonFfwdAction() * 3 + TouchscreenController.getTouchButtonFfwdState(), 0, 20, 0);
			
		}
	}
	
	private static int touchGetButtonASelectionAreaX()
	{
		return m_screenWidth - m_touchscreenButtonsSelectionSize - 10;
	}
	
	private static int touchGetButtonASelectionAreaY()
	{
		return m_screenHeight - m_touchscreenButtonsSelectionSize - 10;
	}
	
	public static boolean touchIsButtonPauseSelected(int currX, int currY)
	{
		if ((GameImpl.m_masterState != 7) && (GameLogic.m_matchState != 7) && (GameLogic.m_matchState != 16))
			return DDMath.rectangleContainsPoint( currX, currY, 0, 0, 30 , 50 );
		return false;
	}
	
	public static boolean touchIsButtonASelected(int currX, int currY)
	{
		int touchAX = touchGetButtonASelectionAreaX();
		int touchAY = touchGetButtonASelectionAreaY();
		
		// A has no far edge: any touch right of and below a point 10 pixels outside its area
		// counts, up to the screen corner.
		return (TouchscreenController.getTouchButtonAAction() != -1) && (currX >= touchAX - 10) && (currY >= touchAY - 10);
	}
	
	private static int touchGetButtonBSelectionAreaX()
	{
		return m_screenWidth - m_touchscreenButtonsSelectionSize - 10;
	}
	
	private static int touchGetButtonBSelectionAreaY() {
		return 10;
	}
	
	public static boolean touchIsButtonBSelected(int currX, int currY)
	{
		int touchBX = touchGetButtonBSelectionAreaX();
		int touchBY = touchGetButtonBSelectionAreaY();
		
		// B reaches from 10 pixels left of its area to the right edge, and from the top down to 10
		// pixels past the button's bottom.
		return TouchscreenController.getTouchButtonBAction() != -1 && currX >= touchBX - 10 && currY <= touchBY + m_touchscreenButtonsSelectionSize + 10;
	}
	
	private static int touchGetButtonRskSelectionAreaX()
	{
		// The button is centred on three quarters of the screen width, using the width of its
		// action's first frame. At width 480 with a 60-pixel frame, x is 360 - 30 = 330.
		return (m_screenWidth * 3 >> 2) - (m_touchscreenControlButtonsSprite.getFrameWidth(TouchscreenController.getTouchButtonRskAction() * 3) >> 1);
	}
	
	private static int touchGetButtonRskSelectionAreaY()
	{
		return m_screenHeight - m_touchscreenButtonsSelectionSize - 10;
	}
	
	public static boolean touchIsButtonRskSelected(int currX, int currY)
	{
		int touchRskX = touchGetButtonRskSelectionAreaX();
		int touchRskY = touchGetButtonRskSelectionAreaY();
		
		// The hit rectangle starts 10 pixels up and left of the area and ends at the area's own
		// right and bottom edges.
		return TouchscreenController.getTouchButtonRskAction() != -1 && DDMath.rectangleContainsPoint( currX, currY, touchRskX - 10, touchRskY - 10, m_touchscreenButtonsSelectionSize + 10, m_touchscreenButtonsSelectionSize + 10 );
	}
	
	private static int touchGetButtonLskSelectionAreaX()
	{
		return 0;
	}
	
	private static int touchGetButtonLskSelectionAreaY()
	{
		// The left soft key sits on the bottom edge, measured by the height of its action's first
		// frame.
		return m_screenHeight - m_touchscreenControlButtonsSprite.getFrameHeight(TouchscreenController.getTouchButtonLskAction() * 3);
	}
	
	private static int touchGetButtonPlaySelectionAreaX()
	{
		return (m_screenWidth - m_touchscreenButtonsSelectionSize) / 2;
	}
	
	private static int touchGetButtonPlaySelectionAreaY()
	{
		return replayGetHudY() - m_touchscreenButtonsSelectionSize;
	}
	
	public static boolean touchIsButtonPlaySelected(int currX, int currY)
	{
		int touchPlayX = touchGetButtonPlaySelectionAreaX();
		int touchPlayY = touchGetButtonPlaySelectionAreaY();
		
		return TouchscreenController.getTouchButtonPlayAction() != -1 && DDMath.rectangleContainsPoint( currX, currY, touchPlayX, touchPlayY, m_touchscreenButtonsSelectionSize, m_touchscreenButtonsSelectionSize );
	}
	
	private static int touchGetButtonFfwdSelectionAreaX()
	{
		return (m_screenWidth + m_touchscreenButtonsSelectionSize) / 2;
	}
	
	private static int touchGetButtonFfwdSelectionAreaY()
	{
		return touchGetButtonPlaySelectionAreaY();
	}
	
	public static boolean touchIsButtonFfwdSelected(int currX, int currY)
	{
		int touchFfwdX = touchGetButtonFfwdSelectionAreaX();
		int touchFfwdY = touchGetButtonFfwdSelectionAreaY();
		
		return TouchscreenController.getTouchButtonFfwdAction() != -1 && DDMath.rectangleContainsPoint( currX, currY, touchFfwdX, touchFfwdY, m_touchscreenButtonsSelectionSize, m_touchscreenButtonsSelectionSize );
	}
	
	private static int touchGetButtonRewindSelectionAreaX()
	{
		// Rewind, play and fast-forward sit side by side, centred as a group. With width 480 and
		// size 80, they start at x 120, 200 and 280.
		return (m_screenWidth - m_touchscreenButtonsSelectionSize * 3) / 2;
	}
	
	private static int touchGetButtonRewindSelectionAreaY()
	{
		return touchGetButtonPlaySelectionAreaY();
	}
	
	public static boolean touchIsButtonRewindSelected(int currX, int currY)
	{
		int touchRewindX = touchGetButtonRewindSelectionAreaX();
		int touchRewindY = touchGetButtonRewindSelectionAreaY();
		
		return TouchscreenController.getTouchButtonRewindAction() != -1 && DDMath.rectangleContainsPoint( currX, currY, touchRewindX, touchRewindY, m_touchscreenButtonsSelectionSize, m_touchscreenButtonsSelectionSize );
	}
	
	public final static void touchSetMovementDpadPosition(int x, int y)
	{
		// Keeps the pad centre 58 pixels plus a 10-pixel margin inside the sides, so at width 480
		// x stays within 68..412.
		TouchscreenController.m_touchDpadX = DDMath.restrictRange( x, 68, m_screenWidth - 10 - 58 );
		TouchscreenController.m_touchDpadY = DDMath.restrictRange( y, m_touchscreenMarginTop + 58, touchGetDpadYMax() );
	}
	
	public static int touchGetDpadYMax()
	{
		// When the pad may sit between the buttons, it can go down to 62 above the bottom (258 at
		// height 320). Otherwise it stays 58 above button A's area.
		return m_touchscreenAllowDpadBetweenButtons ? m_screenHeight - 58 - 4 : touchGetButtonASelectionAreaY() - 58;
	}
	
	
	public static void debugplayerdraw(SDKGraphics g, int[] player, boolean sortbehind)
	{
		g.setClip(0, 0, 480, 320);
		int angle = 0;
		int end = 128;
		int x, y, z;
		
		g.setColor( 0xff00ff );
		
		if ( sortbehind )
		{
			// The angle range 0..256 is split in two, and sortbehind draws the second half of the
			// ring.
			angle = 128;
			end = 256;
		}
		
		// Render standing figure
		
		for (int i = angle; i < end; i += 4)
		{
			// Sin and cos results are shifted down 16 bits. This gives a ring of radius 217 at the
			// feet and half that radius at height 486.
			x = player[0] + (217 * DDMath.sin( i ) >> 16);
			y = player[1] + (217 * DDMath.cos( i ) >> 16);
			z = player[2];
			
			pitchProjectObject( x, y, z );
			
			g.fillRect( pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, 1, 1 );
			
			x = player[0] + (217 * DDMath.sin( i ) / 2 >> 16);
			y = player[1] + (217 * DDMath.cos( i ) / 2 >> 16);
			z = player[2] + 486;
			
			pitchProjectObject( x, y, z );
			
			g.fillRect( pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, 1, 1 );
		}
	}
	
	public static void debugballdraw(SDKGraphics g, int[] ball, boolean sortbehind)
	{
		g.setClip(0, 0, 480, 320);
		
		g.setColor( 0xff00ff );
		
		pitchProjectObject( ball[0], ball[1], ball[2] );
		
		g.fillRect( pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, 1, 1 );
	}
	
	public static void loadTrajectoryLine()
	{
		m_trajectoryDots = DDImage.createSprite( "/setpiece.spr" );
	}
	
	public static void unloadTrajectoryLine()
	{
		m_trajectoryDots = null;
	}

	/**
	 * Dots are drawn only while the player's team has the ball in match states 6, 8 or 9 and one
	 * of the listed sub-states. With side set, every dot is flattened to z = 0 and uses another
	 * colour and frame. Any exception ends drawing for this call silently, so a failure leaves a
	 * partial or empty line.
	 */
	public static void drawTrajectoryLine(SDKGraphics g, boolean side) {
		if ( (GameLogic.m_matchState == 9 ||
			  GameLogic.m_matchState == 8 ||
			  GameLogic.m_matchState == 6) &&
			 GameLogic.m_possession == GameLogic.getPlayerTeam() )
			if ( GameLogic.m_matchSubState == 26 ||
				 GameLogic.m_matchSubState == 27 ||
				 GameLogic.m_matchSubState == 13 ||
				 GameLogic.m_matchSubState == 17)
			try	{				
				if (GameLogic.m_setPieceMode == 1) {				
					int[] start = GameAI.m_ballStorage;
					int[] target = GameLogic.setPieceGetCurrentTarget();
					if (start == null || target == null)
						return;
					int angle = DDMath.calcAngle(start, target);
					// This is the squared distance. The passing path takes its root, and the
					// straight-line loop compares squared values against it.
					int dist = DDMath.calcHorizontalDistSquared(start, target);
					
					int x = Integer.MIN_VALUE;
					int y = Integer.MIN_VALUE;
					int z = Integer.MIN_VALUE;					
	
					int counter = 1;
					
					// The path is simulated on a scratch copy of the first 9 ball entries, so the
					// real ball state is never moved. m_dummyObject must hold at least 9 entries.
					for(int i = 0; i < 9; ++i)
						m_dummyObject[i] = GameAI.m_ballStorage[i];
					
					if (side)
						g.setColor(0x409944);
					else
						g.setColor(0x60fe);
					// Resets the clip to the full 480x320 screen so dots are not cut off by an
					// earlier, narrower clip.
					g.setClip(0, 0, 480, 320 );
					
					if (GameLogic.m_trajectoryType >= 0 && GameLogic.m_trajectoryType <= 2) {				
			            // get distance to target for ball
			            int planarDistance = DDMath.sqrtRout(dist);
			            
			            // get speed for ball
			            int ballSpeed = GameAI.getPassSpeed(planarDistance, 4);
			             
			            // calculate tick duration for trajectory
			            int numberOfTicks = DDMath.max(10, planarDistance / ballSpeed);                                        
	
			            // get swerve values of ball
			            GameAI.calculateSwerveForPass(start, target, GameLogic.m_trajectoryType);
			            
			            // calculate attacking pass offset
			            GameAI.calculateAttackingPassOffset(start, target, GameLogic.m_trajectoryType);
			            
			            // setup trajectory
			            Trajectory.setupTrajectory(m_dummyObject,0,numberOfTicks, 
			                                       m_dummyObject[0],              m_dummyObject[1],              m_dummyObject[2], 
			                                       target[0],                      target[1],                      486,
			                                       GameAI.m_calculatedSwerveX,         GameAI.m_calculatedSwerveY 
			                                      );
	
						// Frame 2 marks a normal pass and frame 0 a short one. The ground copy
						// always uses frame 3.
						int f1 = 2;
						int f2 = 3;
			            if(GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget())) {
			            	f1 = 0;
			            	f2 = 3;
						}
						
						
			            // Starts at tick 1 and stops before the last tick, so the start and end
			            // points get no dot. The shot loop below does include its last tick.
			            for(int i = 1; i < numberOfTicks; ++i) {
			            	
			            	int freekickframe = f1;
			                
			                // set positions
			                Trajectory.calculateTrajectoryPosition(m_dummyObject, 0, i);
							x = m_dummyObject[0];
							y = m_dummyObject[1];
							z = m_dummyObject[2];
							
							if (side) {
								z = 0;
								freekickframe = f2;
							}
							
							pitchProjectObject(x, y, z);
							
							GameRender.m_trajectoryDots.drawFrame(g, pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, freekickframe, 0, 3, 0);
			            }
					} else if (GameLogic.m_trajectoryType == 3) {
						x = Integer.MIN_VALUE;
						y = Integer.MIN_VALUE;
						z = Integer.MIN_VALUE;				
						
						int step = 640;
						
						do {
							if (side) {
								z=0;
							}
							
							pitchProjectObject(x, y, z);
							
							GameRender.m_trajectoryDots.drawFrame(g, pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, 0, 0, 3, 0);
							
							// Steps 640 units along the aim angle. sin and cos are 16.16 fixed
							// point, so with sin = 65536 (1.0) and counter = 641 the x offset is
							// 641.
							counter += step;
							x = start[0] + (counter*DDMath.sin(angle)>>16);
							y = start[1] + (counter*DDMath.cos(angle)>>16);
							z = 0;
							
						} while(DDMath.calcHorizontalDistSquared(start,x,y)<dist);
					}
					
					return;
				}
				
				if (GameLogic.m_setPieceMode == 0) {
					int[] setpiecetaker = GameLogic.m_setPieceTaker;
	
	                int shotDistance = DDMath.calcHorizontalDist(GameLogic.m_setPieceTargetObject, GameAI.m_ballStorage);
	                int ballSpeed = GameAI.shootGetBallSpeed(setpiecetaker, shotDistance, 0, false);
	
	                // calculate tick duration for trajectory
	                int numberOfTicks = DDMath.max(10, shotDistance / ballSpeed);
	
	                // calculate swerve values of ball 
	                GameAI.calculateSwerveForShot(GameAI.m_ballStorage, GameLogic.m_setPieceTargetObject, GameLogic.m_trajectoryType);
	
	                Trajectory.setupTrajectory(m_dummyObject,0, numberOfTicks, 
	                        GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], GameAI.m_ballStorage[2], 
	                        GameLogic.m_setPieceTargetObject[0], GameLogic.m_setPieceTargetObject[1], GameLogic.m_setPieceTargetObject[2], 
	                        GameAI.m_calculatedSwerveX, GameAI.m_calculatedSwerveY
	                    );
	
					int freekickframe = 1;
	
					if (side)
						g.setColor(0x409944);
					else
						g.setColor(0x60fe);
					
					// Unlike the pass loop, this runs through numberOfTicks, so the target point
					// is dotted too.
					for(int i = 1; i <= numberOfTicks; ++i) {
						
						int f = freekickframe;
						
						// set positions
						Trajectory.calculateTrajectoryPosition(m_dummyObject,0, i);
						int x = m_dummyObject[0];
						int y = m_dummyObject[1];
						int z = m_dummyObject[2];
						
						if (side) {
							z=0;
							f = 3;
						}
						
						pitchProjectObject(x, y, z);
						
						m_trajectoryDots.drawFrame(g, pitchProjPos[0] - m_scrollX, pitchProjPos[1] - m_scrollY, f, 0, 3, 0);
					}
				}
				
			} catch (Exception e) {}
	}
	
	public static void debugDrawShootZonesOnThePitch(SDKGraphics g) {

	}
	

	private static void resetFade(boolean fadein) {
		if (fadein) {
			m_fadeAlphaLevel = 0xFF;
		} else {
			m_fadeAlphaLevel = 0x00;
		}
	}

	private static void fadeLoad() {
		resetFade(true);
		fadeSet(true);
	}

	private static void fadeUnload() {
	}

	public static void fadeSet(boolean fadein) {
		m_fadeIn = fadein;

		// One step is applied at once, so fadeLoad leaves alpha at 0xEF (239) rather than 0xFF.
		fadeUpdate();
	}

	private static void fadeUpdate() {
		if (m_fadeIn) { // FADE IN
			// Moves 16 per update, clamped to 0..0xFF, so a full fade takes 16 updates. The state
			// is 2 at alpha 0, 1 at 0xFF and 0 in between.
			m_fadeAlphaLevel -= 16;

			m_fadeAlphaLevel = DDMath.max(m_fadeAlphaLevel, 0x00);
		} else { // FADE OUT
			m_fadeAlphaLevel += 16;

			m_fadeAlphaLevel = DDMath.min(m_fadeAlphaLevel, 0xFF);
		}

		if (m_fadeAlphaLevel == 0x00) {
			m_fadeState = 2;
		} else if (m_fadeAlphaLevel == 0xFF) {
			m_fadeState = 1;
		} else {
			m_fadeState = 0;
		}
	}

	private static void fadeDraw(SDKGraphics g, boolean afterHUD) {
		// In match states 16 and 7 the fade is drawn before the HUD, otherwise after it. It is
		// never drawn in match state 13 or master state 7.
		if(((!afterHUD) && ((GameLogic.m_matchState == 16) || (GameLogic.m_matchState == 7)))
			|| ((afterHUD)&&(GameLogic.m_matchState != 16)&&(GameLogic.m_matchState != 7)))
		{
			if((GameLogic.m_matchState != 13)&&(GameImpl.m_masterState != 7))
			{
				fadeFillRectDraw(g);

			}
		}
		return;
	}

	private static void fadeAlphaDraw(SDKGraphics g) {
	}

	private static void fadeFillRectDraw(SDKGraphics g) {
		if (m_fadeAlphaLevel != 0x00) {
			int size = 20;
			// The block edge scales with alpha. At 0xFF it is 256*20>>8 = 20, a full cell. At 128
			// it is 128*20>>8 = 10, centred at offset (20-10)>>1 = 5.
			int atom_w = ((((m_fadeAlphaLevel << 8) / 255) * size) >> 8);
			int atom_h = ((((m_fadeAlphaLevel << 8) / 255) * size) >> 8);

			g.setClip(0, 0, 480, 320);

			g.setColor(0);

			for (int i1 = 0; i1 < 320; i1 += size) {
				for (int j1 = 0; j1 < 480; j1 += size) {
					g.fillRect(j1 + (size - atom_w >> 1), i1 + (size - atom_h >> 1), atom_w, atom_h);
				}
			}
			if ((m_fadeAlphaLevel == 0xff)) {
				m_fadeState = 1;
			} else {
				m_fadeState = 0;
			}
		} else {
			m_fadeState = 2;
		}
	}



	private static void refereeLoad() {
		byte[] tempbytes = DDFile.loadFileBytes("/refereepal.bin");
		// The colour count is the little-endian 16-bit value in bytes 4..5 of the palette file
		// divided by 3. For example, bytes 0x30,0x00 give 48/3 = 16.
		m_refereeDDImage = DDImage.createSprite("/referee.spr", tempbytes, 8, ((tempbytes[4] & 0xFF) | ((tempbytes[5] & 0xFF) << 8)) / 3, 1, true);
		tempbytes = DDFile.loadFileBytes("/ref_cardpal.bin");
		m_refereeCardDDImage = DDImage.createSprite("/ref_card.spr", tempbytes, 8, ((tempbytes[4] & 0xFF) | ((tempbytes[5] & 0xFF) << 8)) / 3, 2, true);
		m_refereeFrameSequence = new int[] {
				0,0,0,0,1,2,3,3,3,3,3,3,3,3,2,1,0,0,0,0
			};
		// a -1 entry marks the switch to the second card
		m_refereeFrameSequenceYellowRed = new int[] {
				0,0,0,0,1,2,3,3,3,3,2,1,-1,1,2,3,3,3,3,3,3,2,1,0,0,0
			};
	}

	private static void refereeUnload() {
		m_refereeDDImage = null;
		m_refereeCardDDImage = null;
		m_refereeFrameSequence = null;
		m_refereeFrameSequenceYellowRed = null;
	}

	/**
	 * seq is kept by reference and must not be empty. m_foulingPlayer must already be set.
	 */
	public static void refereeInit(int refereepalette, int refereecardpalette, int[] seq) {
		m_refereeX = GameLogic.m_foulingPlayer[0] - 1280;
		m_refereeY = GameLogic.m_foulingPlayer[1];
		m_refereeSeqLength = seq.length;
		m_refereeCurrentFramePosition = 0;
		
		m_refereeCurrentFrameWait = REFEREE_ANIM_SPEED;
		
		m_refereeAnimationCompleted = false;
		
		m_refereePalette = refereepalette;
		m_refereeCardPalette = refereecardpalette;
		m_refereeCurrFrameSequence = seq;
	}

	private static void refereeUpdate() {
		if (m_refereeAnimationCompleted) return;

		// Advances one entry every REFEREE_ANIM_SPEED calls, which must be at least 1. At 0 the
		// counter goes negative and never reaches 0 again.
		if (--m_refereeCurrentFrameWait == 0) {
			m_refereeCurrentFrameWait = REFEREE_ANIM_SPEED;

			// At the end the position stays on the last entry, so the final frame keeps showing.
			if ((++m_refereeCurrentFramePosition) == m_refereeSeqLength) {
				m_refereeAnimationCompleted = true;
				--m_refereeCurrentFramePosition;
			}
			// skip the -1 marker and switch the card palette
			if (m_refereeCurrFrameSequence[m_refereeCurrentFramePosition] == -1) {
				++m_refereeCurrentFramePosition;
				m_refereeCardPalette = 1;
			}
		}
	}

	private static void refereeDraw(SDKGraphics g, int x, int y, int frame) {
		// x is the horizontal centre and y the bottom edge of frame 0.
		int drawX = x - (m_refereeDDImage.getFrameWidth(0) >> 1);
		int drawY = y - m_refereeDDImage.getFrameHeight(0);
		m_refereeDDImage.drawFrame(g, drawX, drawY, frame, m_refereePalette, 20, 0);
		m_refereeCardDDImage.drawFrame(g, drawX, drawY, frame, m_refereeCardPalette, 20, 0);
	}
	
	public static void multiplayerWaitingUpdate() {
		
	}
	
	public static void multiplayerWaitingDraw(SDKGraphics g, int lay, int lay1) {
	
	}
}
