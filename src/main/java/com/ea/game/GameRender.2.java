package com.ea.game;

public class GameRender
{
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

}
