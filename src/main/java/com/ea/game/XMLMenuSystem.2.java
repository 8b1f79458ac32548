package com.ea.game;

class XMLMenuSystem implements IStringConstants
{
    /**
     * Player n, from 0 to 19, has season stats id 20 + n. Player 7 is 27.
     */
    public static final int SEASON_STATS_PLAYER0 = 20;
    public static final int SEASON_STATS_PLAYER1 = 21;
    public static final int SEASON_STATS_PLAYER2 = 22;
    public static final int SEASON_STATS_PLAYER3 = 23;
    public static final int SEASON_STATS_PLAYER4 = 24;
    public static final int SEASON_STATS_PLAYER5 = 25;
    public static final int SEASON_STATS_PLAYER6 = 26;
    public static final int SEASON_STATS_PLAYER7 = 27;
    public static final int SEASON_STATS_PLAYER8 = 28;
    public static final int SEASON_STATS_PLAYER9 = 29;
    public static final int SEASON_STATS_PLAYER10 = 30;
    public static final int SEASON_STATS_PLAYER11 = 31;
    public static final int SEASON_STATS_PLAYER12 = 32;
    public static final int SEASON_STATS_PLAYER13 = 33;
    public static final int SEASON_STATS_PLAYER14 = 34;
    public static final int SEASON_STATS_PLAYER15 = 35;
    public static final int SEASON_STATS_PLAYER16 = 36;
    public static final int SEASON_STATS_PLAYER17 = 37;
    public static final int SEASON_STATS_PLAYER18 = 38;
    public static final int SEASON_STATS_PLAYER19 = 39;
    /**
     * Sits at 73, outside the 0 to 59 range used by the three per-player blocks.
     */
    public static final int SEASON_STATS_CURRENT_STAR_MAN = 73;
    /**
     * Next-game star player ids follow 40 + n. With the out-of-play block at n and the season
     * stats block at 20 + n, the three blocks fill 0 to 59 without overlap. Player 7 is 7, 27 and
     * 47.
     */
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER0 = 40;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER1 = 41;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER2 = 42;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER3 = 43;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER4 = 44;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER5 = 45;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER6 = 46;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER7 = 47;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER8 = 48;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER9 = 49;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER10 = 50;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER11 = 51;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER12 = 52;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER13 = 53;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER14 = 54;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER15 = 55;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER16 = 56;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER17 = 57;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER18 = 58;
    public static final int SEASON_STATS_STARPLAYER_NEXTGAME_PLAYER19 = 59;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER0 = 0;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER1 = 1;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER2 = 2;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER3 = 3;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER4 = 4;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER5 = 5;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER6 = 6;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER7 = 7;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER8 = 8;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER9 = 9;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER10 = 10;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER11 = 11;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER12 = 12;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER13 = 13;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER14 = 14;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER15 = 15;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER16 = 16;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER17 = 17;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER18 = 18;
    public static final int SEASON_STATS_OUTOFPLAY_DETAILS_PLAYER19 = 19;
    /* States for in match player selection */
    private static final int PSEL_INVALID_INJURED = 0;
    private static final int PSEL_INVALID_SENT_OFF = 1;
    private static final int PSEL_INVALID_ALREADY_SUBBED = 2;
    private static final int PSEL_INVALID_DUE_TO_BE_SUBBED = 3;
    private static final int PSEL_INVALID_USED_ALL_SUBS = 4;
    private static final int PSEL_INVALID_PLAYER_IS_SUSPENDED = 5;
    private static final int PSEL_INVALID_GOALKEEPER_INGAME = 6;
    private static final int PSEL_INVALID_INJURED_NO_STRAIGHT_SWAP = 7;
    /**
     * Every invalid reason is 0 or greater, so any negative result means the player can be
     * selected. A new reason must use a value that is not negative.
     */
    private static final int PSEL_VALID = -1;
    /* rewards */
    public static final int REWARD_YELLOWCARD_ELIMINATOR = 1;
    /**
     * Reward ids start at 1, so 0 matches no reward.
     */
    public static final int REWARD_REDCARD_ELIMINATOR = 2;
    public static final int REWARD_INJURY_REMOVER = 3;
    public static final int REWARD_STAT_BOOST = 4;
    public static final int REWARD_REMOVE_SUSPENSIONS = 5;
    public static final int REWARD_FITNESS_REGENERATOR = 6;
    public static final int REWARD_STAT_BOOST_ALL = 7;
    public static final int REWARD_INJURY_REMOVER_ALL = 8;
    /* Season Stage */
    private static final int SEASON_STAGE_SEASONMATCHES = 0;
    private static final int SEASON_STAGE_FRIENDLYMATCHES = 1;
    /**
     * Stages are numbered in the order season, friendly, international, from 0 to 2.
     */
    private static final int SEASON_STAGE_INTERNATIONAL_TOURNAMENT = 2;
    /* SDK variables */
    public static final int SDK_TEMP_BUFFER = 500;
    private static final int PROGRESSBAR_MAXWIDTH = 390;
    /* Pro points */
    public static final int PROPOINTS_TEAM_WIN = 5;
    public static final int PROPOINTS_TEAM_DRAW = 3;
    public static final int PROPOINTS_TEAM_GOALS = 5;
    public static final int PROPOINTS_TEAM_SHOTS = 3;
    public static final int PROPOINTS_TEAM_POSSESSION = 5;
    public static final int PROPOINTS_TEAM_AERIAL = 5;
    public static final int PROPOINTS_TEAM_PASSES = 3;
    public static final int PROPOINTS_TEAM_TACKLES = 3;
    public static final int PROPOINTS_TEAM_CLEANSHEET = 2;
    public static final int PROPOINTS_TEAM_SPRINT = 2;
    /**
     * A goal is worth 10 points and man of the match 15. Every other player stat is worth 5.
     */
    public static final int PROPOINTS_PLAYER_GOALS = 10;
    public static final int PROPOINTS_PLAYER_SHOTS = 5;
    public static final int PROPOINTS_PLAYER_POSSESSION = 5;
    public static final int PROPOINTS_PLAYER_AERIAL = 5;
    public static final int PROPOINTS_PLAYER_PASSES = 5;
    public static final int PROPOINTS_PLAYER_TACKLES = 5;
    public static final int PROPOINTS_PLAYER_SPRINTS = 5;
    public static final int PROPOINTS_PLAYER_MOM = 15;
    /* Array contant for container size */
    private static final int POSARRAY_CONTAINER_XPOS = 4;
    /**
     * The container slots come after the four object slots at 0 to 3, so one array holds all six
     * values. Moving either block onto 0 to 3 would overwrite the object's position or size.
     */
    private static final int POSARRAY_CONTAINER_YPOS = 5;
    /* Array constants for object position and size */
    public static final int POSARRAY_OBJECT_XPOS = 0;
    public static final int POSARRAY_OBJECT_YPOS = 1;
    public static final int POSARRAY_OBJECT_WIDTH = 2;
    public static final int POSARRAY_OBJECT_HEIGHT = 3;
    private static final int SDK_GOAL_SCORER_BUFFER_LEN = 1024;
    /* scroll string */
    public static final int SCROLL_STRING_XPOS = 0;
    public static final int SCROLL_STRING_YPOS = 1;
    public static final int SCROLL_STRING_LEN = 2;
    public static final int SCROLL_STRING_OFF = 3;
    public static final int SCROLL_STRING_DIRECTION = 4;
    public static final int SCROLL_STRING_FRAMES_PER_PIXEL = 5;
    public static final int SCROLL_STRING_INITIAL_FRAME_DELAY = 6;
    public static final int SCROLL_STRING_FINISHED = 7;
    /**
     * One past the highest field offset, so one scroll string record needs eight entries. A new
     * field goes at 8 and raises this size.
     */
    public static final int SCROLL_STRING_SIZE = 8;
    private static final int SCROLL_TEXT_BORDER = 20;
    /*Constants to determine scroll direction */
    public static final int SCROLL_DIRECTION_DOWN = 1;
    /**
     * Directions start at 1, so 0 matches none of them.
     */
    public static final int SCROLL_DIRECTION_UP = 2;
    public static final int SCROLL_DIRECTION_LEFT = 3;
    public static final int SCROLL_DIRECTION_RIGHT = 4;
    /* scroll values*/
    private static final int SCROLLVALUE_SCROLLINDEX = 0;
    private static final int SCROLLVALUE_SCROLLPOS = 1;
    private static final int SCROLLVALUE_SCROLLMAXNUMBER = 2;
    private static final int SCROLLVALUE_SCROLLMAXPOS = 3;
    private static final int SCROLLVALUE_SCROLLDATA = 4;
    private static final int SCROLLVALUE_XVALUES = 0;
    /**
     * The X scroll values take slots 0 to 4 and the Y values take slots 5 to 9. Each group uses
     * the SCROLLVALUE_SCROLL* field offsets, so the Y scroll position is 5 + 1 = 6. A new field
     * needs SCROLLVALUE_SIZE and SCROLLVALUE_YVALUES moved together.
     */
    private static final int SCROLLVALUE_YVALUES = 5;
    /**
     * Fields per axis: index, position, max number, max position and data, which are offsets 0 to
     * 4.
     */
    private static final int SCROLLVALUE_SIZE = 5;
    /*Results select */
    public static final int RESULTS_SELECT_ARROWUP = 0;
    /**
     * Index 0 is the up arrow and index 1 is the down arrow.
     */
    public static final int RESULTS_SELECT_ARROWDOWN = 1;
    /*Values used for drawing rects */
    private static final int RECT_SHADOWOFFSET = 1;
    /* Preferred positions */
    private static final int PREFERRED_POSITION_KEEPER = 0;
    private static final int PREFERRED_POSITION_DEFENCE = 1;
    private static final int PREFERRED_POSITION_MIDFIELD = 2;
    private static final int PREFERRED_POSITION_MIDFIELD_ATTACKING = 3;
    private static final int PREFERRED_POSITION_ATTACK = 4;
    /* season related values */
    private static final int SEASON_STORE_LEAGUE = 1;
    private static final int SEASON_STORE_LEAGUELOOKUP = 2;
    public static final int SEASON_STORE_NUMTEAMS = 3;
    /**
     * Each team owns a five-slot block that starts at 25 + 5 * team. Drawn sits at offset 2, lost
     * at offset 3 and goal difference at offset 4. For team 3 the block starts at 40, so drawn is
     * 42, lost is 43 and goal difference is 44. A value added inside a block shifts no other team.
     */
    private static final int SEASON_STORE_LST_T0 = 28;
    private static final int SEASON_STORE_LST_T1 = 33;
    private static final int SEASON_STORE_LST_T2 = 38;
    private static final int SEASON_STORE_LST_T3 = 43;
    private static final int SEASON_STORE_LST_T4 = 48;
    private static final int SEASON_STORE_LST_T5 = 53;
    private static final int SEASON_STORE_LST_T6 = 58;
    private static final int SEASON_STORE_LST_T7 = 63;
    private static final int SEASON_STORE_LST_T8 = 68;
    private static final int SEASON_STORE_LST_T9 = 73;
    private static final int SEASON_STORE_LST_T10 = 78;
    private static final int SEASON_STORE_LST_T11 = 83;
    private static final int SEASON_STORE_LST_T12 = 88;
    private static final int SEASON_STORE_LST_T13 = 93;
    private static final int SEASON_STORE_LST_T14 = 98;
    private static final int SEASON_STORE_LST_T15 = 103;
    private static final int SEASON_STORE_LST_T16 = 108;
    private static final int SEASON_STORE_LST_T17 = 113;
    private static final int SEASON_STORE_LST_T18 = 118;
    private static final int SEASON_STORE_LST_T19 = 123;
    private static final int SEASON_STORE_LST_T20 = 128;
    private static final int SEASON_STORE_LST_T21 = 133;
    private static final int SEASON_STORE_LST_T22 = 138;
    private static final int SEASON_STORE_LST_T23 = 143;
    private static final int SEASON_STORE_LST_T24 = 148;
    /**
     * Drawn slots follow 27 + 5 * team, one below the lost slot of the same team. For team 24 that
     * gives 147.
     */
    private static final int SEASON_STORE_DRN_T0 = 27;
    private static final int SEASON_STORE_DRN_T1 = 32;
    private static final int SEASON_STORE_DRN_T2 = 37;
    private static final int SEASON_STORE_DRN_T3 = 42;
    private static final int SEASON_STORE_DRN_T4 = 47;
    private static final int SEASON_STORE_DRN_T5 = 52;
    private static final int SEASON_STORE_DRN_T6 = 57;
    private static final int SEASON_STORE_DRN_T7 = 62;
    private static final int SEASON_STORE_DRN_T8 = 67;
    private static final int SEASON_STORE_DRN_T9 = 72;
    private static final int SEASON_STORE_DRN_T10 = 77;
    private static final int SEASON_STORE_DRN_T11 = 82;
    private static final int SEASON_STORE_DRN_T12 = 87;
    private static final int SEASON_STORE_DRN_T13 = 92;
    private static final int SEASON_STORE_DRN_T14 = 97;
    private static final int SEASON_STORE_DRN_T15 = 102;
    private static final int SEASON_STORE_DRN_T16 = 107;
    private static final int SEASON_STORE_DRN_T17 = 112;
    private static final int SEASON_STORE_DRN_T18 = 117;
    private static final int SEASON_STORE_DRN_T19 = 122;
    private static final int SEASON_STORE_DRN_T20 = 127;
    private static final int SEASON_STORE_DRN_T21 = 132;
    private static final int SEASON_STORE_DRN_T22 = 137;
    private static final int SEASON_STORE_DRN_T23 = 142;
    private static final int SEASON_STORE_DRN_T24 = 147;
    /**
     * Goal difference slots follow 29 + 5 * team. Team 24 ends at 149, one below the first played
     * slot at 150, so the per-team blocks and the played slots do not overlap.
     */
    private static final int SEASON_STORE_GD_T0 = 29;
    private static final int SEASON_STORE_GD_T1 = 34;
    private static final int SEASON_STORE_GD_T2 = 39;
    private static final int SEASON_STORE_GD_T3 = 44;
    private static final int SEASON_STORE_GD_T4 = 49;
    private static final int SEASON_STORE_GD_T5 = 54;
    private static final int SEASON_STORE_GD_T6 = 59;
    private static final int SEASON_STORE_GD_T7 = 64;
    private static final int SEASON_STORE_GD_T8 = 69;
    private static final int SEASON_STORE_GD_T9 = 74;
    private static final int SEASON_STORE_GD_T10 = 79;
    private static final int SEASON_STORE_GD_T11 = 84;
    private static final int SEASON_STORE_GD_T12 = 89;
    private static final int SEASON_STORE_GD_T13 = 94;
    private static final int SEASON_STORE_GD_T14 = 99;
    private static final int SEASON_STORE_GD_T15 = 104;
    private static final int SEASON_STORE_GD_T16 = 109;
    private static final int SEASON_STORE_GD_T17 = 114;
    private static final int SEASON_STORE_GD_T18 = 119;
    private static final int SEASON_STORE_GD_T19 = 124;
    private static final int SEASON_STORE_GD_T20 = 129;
    private static final int SEASON_STORE_GD_T21 = 134;
    private static final int SEASON_STORE_GD_T22 = 139;
    private static final int SEASON_STORE_GD_T23 = 144;
    private static final int SEASON_STORE_GD_T24 = 149;
    /**
     * Played slots follow 150 + team, so team 12 is 162. This is a different stride from the
     * five-slot blocks above.
     */
    private static final int SEASON_STORE_PLD_T0 = 150;
    private static final int SEASON_STORE_PLD_T1 = 151;
    private static final int SEASON_STORE_PLD_T10 = 160;
    private static final int SEASON_STORE_PLD_T11 = 161;
    private static final int SEASON_STORE_PLD_T12 = 162;
    private static final int SEASON_STORE_PLD_T13 = 163;
    private static final int SEASON_STORE_PLD_T14 = 164;
    private static final int SEASON_STORE_PLD_T15 = 165;
    private static final int SEASON_STORE_PLD_T16 = 166;
    private static final int SEASON_STORE_PLD_T17 = 167;
    public static final int SEASON_STORE_PLD = 201;
    private static final int SEASON_STORE_FORMATION = 205;
    /**
     * Two rows of 24 lookup slots. Row 0 is 208 + n and row 1 is 232 + n, for n from 0 to 23, so
     * row 1 starts right after row 0 ends at 231. The last index is 255, so any store read through
     * these constants needs at least 256 entries.
     */
    private static final int SEASON_STORE_LOOKUP_0_0 = 208;
    private static final int SEASON_STORE_LOOKUP_1_0 = 232;
    private static final int SEASON_STORE_LOOKUP_0_1 = 209;
    private static final int SEASON_STORE_LOOKUP_1_1 = 233;
    private static final int SEASON_STORE_LOOKUP_0_2 = 210;
    private static final int SEASON_STORE_LOOKUP_1_2 = 234;
    private static final int SEASON_STORE_LOOKUP_0_3 = 211;
    private static final int SEASON_STORE_LOOKUP_1_3 = 235;
    private static final int SEASON_STORE_LOOKUP_0_4 = 212;
    private static final int SEASON_STORE_LOOKUP_1_4 = 236;
    private static final int SEASON_STORE_LOOKUP_0_5 = 213;
    private static final int SEASON_STORE_LOOKUP_1_5 = 237;
    private static final int SEASON_STORE_LOOKUP_0_6 = 214;
    private static final int SEASON_STORE_LOOKUP_1_6 = 238;
    private static final int SEASON_STORE_LOOKUP_0_7 = 215;
    private static final int SEASON_STORE_LOOKUP_1_7 = 239;
    private static final int SEASON_STORE_LOOKUP_0_8 = 216;
    private static final int SEASON_STORE_LOOKUP_1_8 = 240;
    private static final int SEASON_STORE_LOOKUP_0_9 = 217;
    private static final int SEASON_STORE_LOOKUP_1_9 = 241;
    private static final int SEASON_STORE_LOOKUP_0_10 = 218;
    private static final int SEASON_STORE_LOOKUP_1_10 = 242;
    private static final int SEASON_STORE_LOOKUP_0_11 = 219;
    private static final int SEASON_STORE_LOOKUP_1_11 = 243;
    private static final int SEASON_STORE_LOOKUP_0_12 = 220;
    private static final int SEASON_STORE_LOOKUP_1_12 = 244;
    private static final int SEASON_STORE_LOOKUP_0_13 = 221;
    private static final int SEASON_STORE_LOOKUP_1_13 = 245;
    private static final int SEASON_STORE_LOOKUP_0_14 = 222;
    private static final int SEASON_STORE_LOOKUP_1_14 = 246;
    private static final int SEASON_STORE_LOOKUP_0_15 = 223;
    private static final int SEASON_STORE_LOOKUP_1_15 = 247;
    private static final int SEASON_STORE_LOOKUP_0_16 = 224;
    private static final int SEASON_STORE_LOOKUP_1_16 = 248;
    private static final int SEASON_STORE_LOOKUP_0_17 = 225;
    private static final int SEASON_STORE_LOOKUP_1_17 = 249;
    private static final int SEASON_STORE_LOOKUP_0_18 = 226;
    private static final int SEASON_STORE_LOOKUP_1_18 = 250;
    private static final int SEASON_STORE_LOOKUP_0_19 = 227;
    private static final int SEASON_STORE_LOOKUP_1_19 = 251;
    private static final int SEASON_STORE_LOOKUP_0_20 = 228;
    private static final int SEASON_STORE_LOOKUP_1_20 = 252;
    private static final int SEASON_STORE_LOOKUP_0_21 = 229;
    private static final int SEASON_STORE_LOOKUP_1_21 = 253;
    private static final int SEASON_STORE_LOOKUP_0_22 = 230;
    private static final int SEASON_STORE_LOOKUP_1_22 = 254;
    private static final int SEASON_STORE_LOOKUP_0_23 = 231;
    private static final int SEASON_STORE_LOOKUP_1_23 = 255;
    /* Season related variables */
    private static final int SDKSTRING_SIZE = 39;
    /**
     * This value equals RMS_VID_SEASON_PLR_STATS. The fatigue and form pairs below likewise equal
     * RMS_VID_SEASON_PLR_FATIGUE (7) and RMS_VID_SEASON_PLR_FORM (10). Renumbering either side
     * means changing both.
     */
    public static final int SEASON_PLR_STATS_RMS = 4;
    public static final int SEASON_PLR_STATS_SIZE = 256;
    public static final int SEASON_PLR_FATIGUE_RMS = 7;
    public static final int SEASON_PLR_FATIGUE_SIZE = 18;
    public static final int SEASON_PLR_FORM_RMS = 10;
    public static final int SEASON_PLR_FORM_SIZE = 18;
    /* Replay options */
    public static final int REPLAY_OPTION_NONE = 0;
    public static final int REPLAY_OPTION_JUST_GOALS = 1;
    public static final int REPLAY_OPTION_ALL_HIGHLIGHTS = 2;
    // RMS ids
    public static final int RMS_VID_MENU0 = 0;
    public static final int RMS_VID_MENU1 = 1;
    public static final int RMS_VID_MENU2 = 2;
    public static final int RMS_VID_MENU3 = 3;
    /**
     * The season, be-a-pro and cup variants of stats, fatigue and form use consecutive ids, 4 to 6
     * and 7 to 9. Form has only season and cup, at 10 and 11. All record ids from 0 to 17 are
     * distinct, so a new one must not reuse any of them.
     */
    public static final int RMS_VID_SEASON_PLR_STATS = 4;
    public static final int RMS_VID_BEAPRO_PLR_STATS = 5;
    public static final int RMS_VID_CUP_PLR_STATS = 6;
    public static final int RMS_VID_SEASON_PLR_FATIGUE = 7;
    public static final int RMS_VID_BEAPRO_PLR_FATIGUE = 8;
    public static final int RMS_VID_CUP_PLR_FATIGUE = 9;
    public static final int RMS_VID_SEASON_PLR_FORM = 10;
    public static final int RMS_VID_CUP_PLR_FORM = 11;
    public static final int RMS_VID_NORMALSEASON = 12;
    public static final int RMS_VID_BEAPRO = 13;
    public static final int RMS_CUP_RMS_FNAME = 14;
    public static final int RMS_BEAPROCUP_RMS_FNAME = 15;
    public static final int RMS_LIVESEASON_DB = 16;
    public static final int RMS_MYTEAMSTATS = 17;

}
