package com.ea.game;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;

/**
 * Every member is static, so this class holds a single shared rendering state. Values persist
 * across calls and there is no per-instance data.
 */
public class GameRender
{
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
	private static int m_commentaryType;
	private static int m_commentaryTextIndex;
	private static int m_commentaryTextText;
	
	
	public static boolean m_goalAnimateNet;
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
}
