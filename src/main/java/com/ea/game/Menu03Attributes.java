package com.ea.game;

/**
 * All members are static final int fields set from literals, so they are compile-time constants
 * copied into every class that reads them. After changing a value, recompile every user of this
 * class or the old numbers stay in use.
 */
class Menu03Attributes
{
    // menu attributes
    public static final int M03MENU_M_PAUSE = 0;
    public static final int M03MENU_M_PAUSE_NO_REPLAY = 1;
    public static final int M03MENU_M_CONFIRMQUIT = 2;
    public static final int M03MENU_M_REMATCH = 3;
    public static final int M03MENU_M_MATCHSTATS = 4;
    public static final int M03MENU_M_MATCHSTATS_LARGE_LANDSCAPE = 5;
    public static final int M03MENU_M_PAUSE_NO_TACTICS = 6;
    public static final int M03MENU_M_PAUSE_DURING_TRAINING_MODE = 7;
    public static final int M03MENU_M_LOADINGTIPS = 8;
    public static final int M03MENU_M_TUTORIALTEXTBLOCK = 9;
    public static final int M03MENU_M_SUBSTITUTIONTEXTBLOCK = 10;
    public static final int M03MENU_M_MANOFTHEMATCH = 11;
    public static final int M03MENU_M_SETPIECEMENU = 12;
    public static final int M03MENU_M_TUTORIALMENU = 13;
    public static final int M03MENU_M_SCOREBOARD = 14;
    /**
     * This scoreboard entry is the only negative menu id. A range check starting at zero, or an
     * array indexed by menu id, would not accept it.
     */
    public static final int M03MENU_M_SCOREBOARD_LANDSCAPE = -23;
    public static final int M03MENU_M_MATCHINTRO = 15;
    public static final int M03MENU_M_BLANKMENU = 16;

    // menu attribute defines
    public static final int M03DEFINE_SMALLFONT_BLACKPAL = 0;
    public static final int M03DEFINE_SMALLFONT_WHITEPAL = 1;
    public static final int M03DEFINE_SMALLFONT_FORM_GREEN = 2;
    public static final int M03DEFINE_SMALLFONT_FORM_RED = 3;
    public static final int M03DEFINE_SMALLFONT_YELLOW = 4;
    /**
     * The big font values reuse 0 to 2 from the small font group above, so the number alone does
     * not show which group it came from. Compare it only against constants of the same group.
     */
    public static final int M03DEFINE_BIGFONT_BLACKPAL = 0;
    public static final int M03DEFINE_BIGFONT_WHITEPAL = 1;
    public static final int M03DEFINE_BIGFONT_MAGICPAL = 2;
    /**
     * Exit values 0 to 4 overlap the font values too, so compare them only with other exit
     * constants.
     */
    public static final int M03DEFINE_EXIT_CONTINUEMATCH = 0;
    public static final int M03DEFINE_EXIT_EXIT = 1;
    public static final int M03DEFINE_EXIT_TACTICS = 2;
    public static final int M03DEFINE_EXIT_HELP = 3;
    public static final int M03DEFINE_EXIT_REPLAY = 4;
    // owner draw element attributes
    public static final int M03DEFINE_OWNERDRAW_BADGE = 1;
    public static final int M03DEFINE_OWNERDRAW_SCORERS_SCROLLER = 2;
    // global variable attributes
    public static final int M03DEFINE_G_SOUNDOPT = 0;	                                // global: Sound option
    public static final int M03DEFINE_G_PERIOD = 1;	                                // global: period of play
    public static final int M03DEFINE_G_TUTORIALTEXT = 2;	                            // global: The text to display in the tutorial message box
    public static final int M03DEFINE_G_TUTORIALTEXTINDEX = 3;	                        // global: The index for appearing subtitles
    public static final int M03DEFINE_G_CAMERAANGLE = 4;	                            // global: Current camera angle
    public static final int M03DEFINE_G_CAMERAZOOM = 5;	                            // global: Current camera zoom
    /**
     * Each statistic takes two adjacent indices, team one then team two. Score is at 6 and 7,
     * possession at 8 and 9, and so on up to fouls at 14 and 15.
     */
    public static final int M03DEFINE_G_STATSCORET1 = 6;	                            // score stats
    public static final int M03DEFINE_G_STATSCORET2 = 7;	                            // score stats
    public static final int M03DEFINE_G_STATPOSST1 = 8;	                            // possession stats
    public static final int M03DEFINE_G_STATPOSST2 = 9;	                            // possession stats
    public static final int M03DEFINE_G_STATSHOTST1 = 10;                              // shot stats
    public static final int M03DEFINE_G_STATSHOTST2 = 11;                              // shot stats
    public static final int M03DEFINE_G_STATONTARGETT1 = 12;                           // on target stats
    public static final int M03DEFINE_G_STATONTARGETT2 = 13;                           // on target stats
    public static final int M03DEFINE_G_STATFOULST1 = 14;                              // fouls stats
    public static final int M03DEFINE_G_STATFOULST2 = 15;                              // fouls stats
    public static final int M03DEFINE_G_VIBRATIONOPT = 16;                             // global: vibration option
    public static final int M03DEFINE_G_SCANNERPOSOPT = 17;	                        // global: The scanner position. 0 is default
    public static final int M03DEFINE_G_TUTORIALS = 18;                                // The current tutorial number
    /**
     * The tutorial stage sits at 200, apart from the block of 0 to 18 and the tip flags at 100 to
     * 107. New globals in 19 to 99 or 108 to 199 do not collide with any entry here.
     */
    public static final int M03DEFINE_G_TUTORIALSTAGE = 200;                           // The current stage of the current tutorial
    /**
     * The tip flags form one block from 100 to 107, one index per instruction tip.
     */
    public static final int M03DEFINE_G_PENALTY_AIM_TIP_SHOWN_DURING_SHOOTOUT = 100;   // This is set if the penalty aim tip has already been shown during the shootout
    public static final int M03DEFINE_G_PENALTY_SHOOT_TIP_SHOWN_DURING_SHOOTOUT = 101; // This is set if the shootout tip has already been shown
    public static final int M03DEFINE_G_PENALTY_AIM_TIP_SHOWN_DURING_GAME = 102;       // This is set if the penalty aim tip has already been shown during the game
    public static final int M03DEFINE_G_PENALTY_SHOOT_TIP_SHOWN_DURING_GAME = 103;     // This is set if the penalty shoot tip has already been shown during the game
    public static final int M03DEFINE_G_ATTACKING_FREE_KICK_AIM_TIP_SHOWN = 104;       // This is set if the free kick aim (touch screen) instructions have been shown
    public static final int M03DEFINE_G_ATTACKING_FREE_KICK_SHOOT_TIP_SHOWN = 105;     // This is set if the free kick shoot (touchscreen) instructions have been shown
    public static final int M03DEFINE_G_CORNER_TIP_SHOWN = 106;                        // This is set if the attacking corner (touchscreen) instructions have been shown
    public static final int M03DEFINE_G_FREE_KICK_TIP_SHOWN = 107;                     // This is set if the free kick (touchscreen) instructions have been shown

    // local variable attributes
    public static final int M03DEFINE_L_MODE_CYCLE_ID = 0;		                        // local: cycle buttons IDs
    public static final int M03DEFINE_L_TRAJECTORY_CYCLE_ID = 1;                       // local: cycle button ID
    public static final int M03DEFINE_L_SP_TAKER_CYCLE_ID = 2;                         // local: cycle button ID
    public static final int M03DEFINE_L_TRAJECTORY_CYCLE_TEXT = 3;	                    // local:	Text for the Trajectory cycle button
    public static final int M03DEFINE_L_SETPIECE_CYCLE_ARROWS_VISIBLE = 4;             // local:	visibility of the arrows over the set pieces
    /**
     * Local attributes jump from 4 to 50. The power bar, position and cards entries take 50 to 52.
     */
    public static final int M03DEFINE_L_POWERBAR = 50;                                 // local: reference to power bar
    public static final int M03DEFINE_L_POSITION = 51;
    public static final int M03DEFINE_L_CARDS = 52;

    // menu over-ride attributes
    public static final int M03DEFINE_OVERRIDE_SETANGLE = 2;                           // last selected camera angle
    public static final int M03DEFINE_OVERRIDE_SETZOOM = 3;                            // last selected camera zoom
    public static final int M03DEFINE_OVERRIDE_SOUNDOPTION = 1;                        // Sound option
    public static final int M03DEFINE_OVERRIDE_VIBRATIONOPTION = 4;                    // Vibration option
    public static final int M03DEFINE_OVERRIDE_SCANNERPOSOPTION = 5;	                // scanner position option overwrite
    public static final int M03DEFINE_OVERRIDE_SET_PIECE_GAME_MODE = 8;                // Game mode when set piece is activated
    public static final int M03DEFINE_OVERRIDE_SET_PIECE_TAKER_ID = 9;                 // Set piece taker id
    public static final int M03DEFINE_OVERRIDE_TRAJECTORY_TYPE = 10;                   // Trajectory/curve type
    /**
     * The tutorial type overrides run without gaps from 11 to 17, one per tutorial kind.
     */
    public static final int M03DEFINE_OVERRIDE_TUTORIAL_MOVEMENT = 11;	                // set if the tutorial is for movement
    public static final int M03DEFINE_OVERRIDE_TUTORIAL_TACKLING = 12;                 // set if the tutorial is for tackling
    public static final int M03DEFINE_OVERRIDE_TUTORIAL_SHOOTING = 13;                 // set if the tutorial is for shooting
    public static final int M03DEFINE_OVERRIDE_TUTORIAL_PASSING = 14;                  // set if the tutorial is for passing
    public static final int M03DEFINE_OVERRIDE_TUTORIAL_CROSSING = 15;                 // set if the tutorial is for crossing
    public static final int M03DEFINE_OVERRIDE_TUTORIAL_FREEKICKS = 16;                // set if the tutorial is for free kicks
    public static final int M03DEFINE_OVERRIDE_TUTORIAL_FREETRAINING = 17;             // set if the tutorial is for free training
    public static final int M03DEFINE_OVERRIDE_GOTO_HT_MENU = 18;	                    // set to go to the half-time menu
    public static final int M03DEFINE_OVERRIDE_REMATCH = 19;                           // Flags a rematch
    /**
     * Menu line, start and end are grouped at 34 to 36. The performance bar and confirm quit
     * follow at 37 and 38.
     */
    public static final int M03DEFINE_OVERRIDE_MENULINE = 34;                          // menu line
    public static final int M03DEFINE_OVERRIDE_START = 35;                             // decides what to show on the menu line
    public static final int M03DEFINE_OVERRIDE_END = 36;                               // decides what to show on the menu line
    public static final int M03DEFINE_OVERRIDE_PERFORMANCEBAR = 37;                    // tells the menu to show performance bar
    public static final int M03DEFINE_OVERRIDE_CONFIRMQUIT = 38;                       // tells the menu to show the confirm quit.

    // performance bar index
    public static final int M03DEFINE_PERFORMANCE_INDEX_RESULT = 10;
    public static final int M03DEFINE_PERFORMANCE_INDEX_RATING = 11;
    public static final int M03DEFINE_PERFORMANCE_INDEX_DIFFICULTY = 12;
    public static final int M03DEFINE_PERFORMANCE_INDEX_GMODE = 13;
    public static final int M03DEFINE_PERFORMANCE_INDEX_SCORED = 14;
    public static final int M03DEFINE_PERFORMANCE_INDEX_ONTARGET = 15;
    public static final int M03DEFINE_PERFORMANCE_INDEX_PASSES = 16;
    public static final int M03DEFINE_PERFORMANCE_INDEX_POSSESSION = 17;
    public static final int M03DEFINE_PERFORMANCE_INDEX_TACKLES = 18;
    public static final int M03DEFINE_PERFORMANCE_INDEX_TOTAL = 19;

    // position override attribute defines
    public static final int M03DEFINE_POS_OVERRIDE_MOM_PLAYER = 10;                    // position override index for man of the match player

    // resource defines
    public static final int M03RES_BOX_CORNERS_SPR = 0;
    public static final int M03RES_T_BOX_SPR = 1;
    public static final int M03RES_HINT_FIFA10_PNG = 2;
    public static final int M03RES_MARROWS_SPR = 3;
    public static final int M03RES_MM_BUTTON01_SPR = 4;
    public static final int M03RES_MM_BUTTON02_SPR = 5;
    public static final int M03RES_T_BOX2_SPR = 6;
    public static final int M03RES_T_BOX3_SPR = 7;
    public static final int M03RES_BIGFONT_PNG = 8;
    public static final int M03RES_FFT_PNG = 9;
    public static final int M03RES_REF_FONT_PNG = 10;
    public static final int M03RES_MARROWSPAL_BIN = -22;
    public static final int M03RES_FFTPAL_BIN = -19;

    // text attributes
    public static final int M03TEXT_TEXT_MANOFTHEMATCH = 717;
    public static final int M03TEXT_TEXT_STATS = 729;
    public static final int M03TEXT_TEXT_MOTM = 728;
    public static final int M03TEXT_TEXT_MOMSTATS = 722;
    public static final int M03TEXT_TEXT_FORMATION_COMMENTARY_TEMPLATE = 487;
    public static final int M03TEXT_TEXT_SUBSTITUTION = -2;
    public static final int M03TEXT_TEXT_REPLAY_SHORT = -1;
    public static final int M03TEXT_TEXT_PAUSE = 14;
    public static final int M03TEXT_TEXT_TUTORIAL_SELECT = 55;
    public static final int M03TEXT_TEXT_MYCUP = 64;
    public static final int M03TEXT_TEXT_MULTIPLAYER = 62;
    public static final int M03TEXT_TEXT_BEAPRO = 63;
    public static final int M03TEXT_TEXT_QUITMATCH = 23;
    public static final int M03TEXT_TEXT_ONOFF = 24;
    public static final int M03TEXT_TEXT_NO = 22;
    public static final int M03TEXT_TEXT_YES = 21;
    public static final int M03TEXT_TEXT_AREYOUSURE = 20;
    public static final int M03TEXT_TEXT_SEASON = 18;
    public static final int M03TEXT_TEXT_FRIENDLY = 17;
    public static final int M03TEXT_TEXT_OK = 19;
    public static final int M03TEXT_TEXT_DONE = 16;
    public static final int M03TEXT_TEXT_QUIT = 15;
    public static final int M03TEXT_TEXT_VS = 54;
    public static final int M03TEXT_TEXT_TUTORIAL_TEXT = -14;
    public static final int M03TEXT_TEXT_PENALTY_INSRUCTIONS = -15;
    public static final int M03TEXT_TEXT_CORNER_INSRUCTIONS = -16;
    public static final int M03TEXT_TEXT_FREE_KICK_INSRUCTIONS = -17;
    public static final int M03TEXT_TEXT_TUTORIAL_TOUCHSCREEN_TEXT = 679;
    public static final int M03TEXT_TEXT_TIPWINDOW = 695;
    public static final int M03TEXT_TEXT_TRAININGMENU = 677;
    public static final int M03TEXT_TEXT_PAUSEOPT = 426;
    public static final int M03TEXT_TEXT_PAUSED = 421;
    public static final int M03TEXT_TEXT_PERCENT = 420;
    public static final int M03TEXT_TEXT_REFEREE = 437;
    public static final int M03TEXT_TEXT_REPLAY = 431;
    public static final int M03TEXT_TEXT_LABELSKIP = 434;
    public static final int M03TEXT_TEXT_LABELKICKOFF = 435;
    public static final int M03TEXT_TEXT_HIGHLIGHTTEAMNAMES = 436;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_PREMATCH = 492;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_END_FIRST_HALF = 505;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_START_SECOND_HALF = 506;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_FULL_TIME = 537;
    public static final int M03TEXT_TEXT_COMMENTATOR_GOAL_EVENT_BASED = 568;
    public static final int M03TEXT_TEXT_COMMENTATOR_GOAL_SCORE_BASED = 620;
    public static final int M03TEXT_TEXT_COMMENTATOR_GOAL_TIME_BASED = 643;
    public static final int M03TEXT_TEXT_COMMENTATOR_MYCUP = 653;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_PENALTY_START = 561;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_PENALTY_SHOOTOUT_START = 564;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_PENALTY_SHOOTOUT_FINISHED = 562;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_EXTRA_TIME = 560;
    public static final int M03TEXT_TEXT_NEW_COMMENTARY_INJURIES = 566;
    public static final int M03TEXT_TEXT_SUBSTITUTION_HASTEAMBADGE = 464;
    public static final int M03TEXT_TEXT_VIBRATIONOPT = 465;
    public static final int M03TEXT_TEXT_SET_PIECE_TAKER_CYCLE = 467;
    public static final int M03TEXT_TEXT_STATS_LIST = 459;
    public static final int M03TEXT_TEXT_HINTSLIST_DIFFICULTY = -5;
    public static final int M03TEXT_TEXT_DIFFLIST = 31;
    public static final int M03TEXT_TEXT_HINTSLIST_WIDESCREEN = -4;
    public static final int M03TEXT_TEXT_HINTSLIST_SPRINT = -6;
    public static final int M03TEXT_TEXT_HINTSLIST_GIVEANDGO = -7;
    public static final int M03TEXT_TEXT_HINTSLIST_LOB = -8;
    public static final int M03TEXT_TEXT_HINTSLIST_LOWPOWERSHOT = -9;
    public static final int M03TEXT_TEXT_HINTSLIST_MYTEAM = -10;
    public static final int M03TEXT_TEXT_HINTSLIST_TRAINING = -11;
    public static final int M03TEXT_TEXT_HINTSLIST_HEADERSVOLLIES = -12;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_WIDESCREEN = -13;
    public static final int M03TEXT_TEXT_SELECT = 7;
    public static final int M03TEXT_TEXT_BACK = 8;
    public static final int M03TEXT_TEXT_BLANK = 9;
    public static final int M03TEXT_TEXT_HELP = 10;
    public static final int M03TEXT_TEXT_PLAYPOSITIONS = 34;
    public static final int M03TEXT_TEXT_HINTSLIST_THROUGHBALL = -3;
    public static final int M03TEXT_TEXT_HINT = 477;
    /**
     * The touchscreen hint ids run from 478 to 486 but not in declaration order. Through ball is
     * 478, difficulty 479, sprint 480 and give and go 481, then lob through headers and volleys
     * take 482 to 486.
     */
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_DIFFICULTY = 479;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_GIVE_AND_GO = 481;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_SPRINT = 480;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_THROUGHBALL = 478;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_LOB = 482;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_LOWPOWERSHOT = 483;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_MYTEAM = 484;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_TRAINING = 485;
    public static final int M03TEXT_TEXT_HINTSLIST_TOUCHSCREEN_HEADERSVOLLIES = 486;
    public static final int M03TEXT_TEXT_TUTORIALSTAGE = 694;
    public static final int M03TEXT_TEXT_TUTORIAL_COMPLETE = 678;
    public static final int M03TEXT_TEXT_TUTORIAL_REWARD_TEXT = 704;
    public static final int M03TEXT_TEXT_SETUP = 756;
    public static final int M03TEXT_TEXT_SET_PIECE_WINDOW_TITLE = 735;
    public static final int M03TEXT_TEXT_GAME_MODE_CYCLE = 736;
    public static final int M03TEXT_TEXT_TRAJECTORY_CYCLE_PASSING = 738;
    public static final int M03TEXT_TEXT_TRAJECTORY_CYCLE_SHOOTING = 742;
    public static final int M03TEXT_TEXT_GAME_MODE = 747;
    public static final int M03TEXT_TEXT_TRAJECTORY = 748;
    public static final int M03TEXT_TEXT_TUTORIAL_HEADINGS = 749;
    public static final int M03TEXT_TEXT_SET_PIECE_TAKER = 746;
    public static final int M03TEXT_TEXT_CORNER_INSRUCTIONS_TOUCHSCREEN = 732;
    public static final int M03TEXT_TEXT_FREE_KICK_INSRUCTIONS_TOUCHSCREEN = 733;
    public static final int M03TEXT_TEXT_PENALTY_INSRUCTIONS_TOUCHSCREEN = 730;

}
