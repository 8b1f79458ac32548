/*
 * Declares only int constants, with no methods or state, used elsewhere as ids: chunk numbers, two
 * sizes, a language code and several hundred TEXT_ and MG_ ids spread over 0 to 776. Many ids come
 * in runs: a base name, then names ending in _EA_ plus a number that equals the distance from the
 * base. Every interface field is implicitly public, static and final, so lines that omit public
 * are just as visible as those that carry it. Each value is a compile-time constant copied into
 * the code that uses it, so a changed value only reaches classes recompiled afterwards.
 */
package com.ea.game;

public interface IStringConstants
{

	/**
	 * Holds 5. Although public is not written, as an interface field it is public, static and
	 * final like every other constant here, so any class can read it.
	 */
	static final int NUM_CHUNKS = 5;	
	/**
	 * Equals 777, one more than the largest id declared below (MG_BUY, 776). An array of this
	 * length has slots 0 to 776, so each id here fits. A new id of 777 or more would fall outside
	 * that length unless this value is raised with it.
	 */
	static final int MAX_STRING_ARRAY_SIZE	= 777;
	
	// CHUNKS
	public static final int CHUNK_HDR          = 0; 
	/**
	 * The chunk numbers take consecutive values from CHUNK_HDR at 0 to CHUNK_MG at 5. They are a
	 * separate numbering from the TEXT_ ids, and nothing in this interface links a chunk number to
	 * a text id that happens to share its value.
	 */
	public static final int CHUNK_MENUCOMMON   = 1;
	public static final int CHUNK_MENU01       = 2;
	public static final int CHUNK_MENU02       = 3;
	public static final int CHUNK_MENU03       = 4;	
	public static final int CHUNK_MG           = 5;



/**
 * Holds 6, the gap between TEXT_LOADING (5) and TEXT_SELECT (7) where no TEXT_ constant is
 * declared, so within this interface no text id shares its value.
 */
public static final int LANGUAGE_CODE = 6;

/**
 * Five entries, 0 to 4: the base plus _EA_001 to _EA_004. A caller that adds an offset i to the
 * base stays inside this run only for i from 0 to 4; offset 5 reaches TEXT_LOADING.
 */
static final int TEXT_HDR_LANGUAGES     = 0;	
static final int TEXT_HDR_LANGUAGES_EA_001      = 1;	
static final int TEXT_HDR_LANGUAGES_EA_002      = 2;	
static final int TEXT_HDR_LANGUAGES_EA_003      = 3;	
static final int TEXT_HDR_LANGUAGES_EA_004      = 4;	

/**
 * The single ids from 5 to 18 are listed here with two holes, 6 and 8. Those values go to
 * LANGUAGE_CODE and TEXT_BACK, which are declared elsewhere in the interface; placement has no
 * effect because each value is written out.
 */
static final int TEXT_LOADING   = 5;	
static final int TEXT_SELECT   = 7;	
static final int TEXT_BLANK   = 9;	
static final int TEXT_HELP   = 10;	
static final int TEXT_SOUND   = 11;	
static final int TEXT_LANGUAGE   = 12;	
static final int TEXT_CONTROLS   = 13;
static final int TEXT_PAUSE   = 14;	
static final int TEXT_QUIT   = 15;	
static final int TEXT_DONE   = 16;	
static final int TEXT_FRIENDLY   = 17;	
static final int TEXT_SEASON   = 18;	
/**
 * Seven entries, 55 to 61. The last, _EA_006 = 61, is followed directly by TEXT_MULTIPLAYER at 62,
 * so stepping one past the end of the run lands on an unrelated id rather than failing.
 */
static final int TEXT_TUTORIAL_SELECT     = 55;	
static final int TEXT_TUTORIAL_SELECT_EA_001      = 56;	
static final int TEXT_TUTORIAL_SELECT_EA_002      = 57;	
static final int TEXT_TUTORIAL_SELECT_EA_003      = 58;	
static final int TEXT_TUTORIAL_SELECT_EA_004      = 59;	
static final int TEXT_TUTORIAL_SELECT_EA_005      = 60;	
static final int TEXT_TUTORIAL_SELECT_EA_006      = 61;	
static final int TEXT_MULTIPLAYER     = 62;	
static final int TEXT_BEAPRO     = 63;	
static final int TEXT_MYCUP     = 64;	
static final int TEXT_PLAY     = 65;	
static final int TEXT_OPTIONS     = 66;	
static final int TEXT_ABOUT     = 67;	
static final int TEXT_EXIT     = 68;	
static final int TEXT_AUTO     = 69;	
/**
 * Declared before TEXT_TUTORIAL although its value, 77, is one higher. Declaration order is
 * irrelevant here: each constant carries an explicit value.
 */
static final int TEXT_CURRENT_SEASON     = 77;	
static final int TEXT_TUTORIAL     = 76;	
/**
 * Holds 717, far from its neighbours. Its _EA_001 to _EA_004 entries (718 to 721) are declared
 * near the end of the interface and continue this base as one run.
 */
static final int TEXT_MANOFTHEMATCH = 717;	
/**
 * Holds 316, between TEXT_OFFER (315) and TEXT_CUPOPTIONS (317).
 */
static final int TEXT_EMPTY     = 316;	
/**
 * TEXT_LINEUP, TEXT_FORMATION, TEXT_STRATEGY, TEXT_SETPIECETAKERS and TEXT_MATCHOPTIONS cover 78
 * to 82 between them, but are listed out of numeric order and partly spread apart; only the
 * written values count.
 */
static final int TEXT_MATCHOPTIONS =82;	
static final int TEXT_LINEUP          =78;	
static final int TEXT_STRATEGY        =80;	
public static final int TEXT_SETPIECETAKERS = 81;
static final int TEXT_EDIT = 75;


/**
 * Holds 54, the value just before the TEXT_TUTORIAL_SELECT run that starts at 55. The four
 * constants after it fill 70 to 74, with TEXT_FORMATION (79) declared separately below.
 */
static final int TEXT_VS     = 54;	
static final int TEXT_DIFFICULTY     = 72;	
static final int TEXT_VIBRATION     = 70;	
static final int TEXT_MATCHLENGTH     = 71;	
static final int TEXT_MENUS     = 73;	
static final int TEXT_GAMEMODES     = 74;	
public static final int TEXT_FORMATION = 79;

/**
 * Together these cover 83 to 89. TEXT_EXTRATIME takes 87, the one value they skip.
 */
static final int TEXT_PLAYMATCH = 83;
static final int TEXT_CORNER = 84;
static final int TEXT_PENALTY = 86;
static final int TEXT_FREEKICK = 85;
static final int TEXT_PENALTIES = 88;
static final int TEXT_MAINMENU = 89;

/**
 * These four sit in the upper range: 746 to 748 precede the tutorial headings at 749, and 756
 * follows the last of those headings at 755.
 */
public static final int  TEXT_GAME_MODE = 747;
public static final int  TEXT_SET_PIECE_TAKER = 746;
public static final int  TEXT_TRAJECTORY = 748;
public static final int  TEXT_SETUP = 756;

/**
 * Holds 8, which fills the hole between TEXT_SELECT (7) and TEXT_BLANK (9).
 */
public static final int TEXT_BACK = 8;

/**
 * The ids 19 to 23. TEXT_AREYOUSURE is declared after TEXT_YES yet its value, 20, lies between
 * TEXT_OK and TEXT_YES.
 */
static final int TEXT_OK     = 19;	
static final int TEXT_YES     = 21;	
static final int TEXT_AREYOUSURE = 20;
static final int TEXT_NO     = 22;	
static final int TEXT_QUITMATCH     = 23;	
/**
 * TEXT_EXTRATIME is 87. TEXT_REFEREE is the base, 437, of a run whose _EA_001 to _EA_021 entries
 * (438 to 458) are declared much later. TEXT_COLON is 175, just before TEXT_PLAYERSTATS at 176.
 */
static final int TEXT_EXTRATIME= 87;
static final int TEXT_REFEREE=437;	
static final int TEXT_COLON = 175;

/**
 * Thirteen entries, 120 to 132. Example: TEXT_FORMATIONS + 5 = 125, the value of _EA_005. The next
 * value, 133, already belongs to TEXT_STRATEGIES.
 */
public static final int TEXT_FORMATIONS = 120;
public static final int TEXT_FORMATIONS_EA_001 = 121;
public static final int TEXT_FORMATIONS_EA_002 = 122;
public static final int TEXT_FORMATIONS_EA_003 = 123;
public static final int TEXT_FORMATIONS_EA_004 = 124;
public static final int TEXT_FORMATIONS_EA_005 = 125;
public static final int TEXT_FORMATIONS_EA_006 = 126;
public static final int TEXT_FORMATIONS_EA_007 = 127;
public static final int TEXT_FORMATIONS_EA_008 = 128;
public static final int TEXT_FORMATIONS_EA_009 = 129;
public static final int TEXT_FORMATIONS_EA_010 = 130;
public static final int TEXT_FORMATIONS_EA_011 = 131;
public static final int TEXT_FORMATIONS_EA_012 = 132;
/**
 * Three entries, 133 to 135. They run straight into the lineup labels at 136.
 */
public static final int TEXT_STRATEGIES=133;
public static final int TEXT_STRATEGIES_EA_001=134;
public static final int TEXT_STRATEGIES_EA_002=135;
/**
 * Nine entries, 136 to 144: the base plus _EA_001 to _EA_008.
 */
public static final int TEXT_LINEUPLABELS = 136;
public static final int TEXT_LINEUPLABELS_EA_001 = 137;
public static final int TEXT_LINEUPLABELS_EA_002 = 138;
public static final int TEXT_LINEUPLABELS_EA_003 = 139;
public static final int TEXT_LINEUPLABELS_EA_004 = 140;
public static final int TEXT_LINEUPLABELS_EA_005 = 141;
public static final int TEXT_LINEUPLABELS_EA_006 = 142;
public static final int TEXT_LINEUPLABELS_EA_007 = 143;
public static final int TEXT_LINEUPLABELS_EA_008 = 144;
/**
 * TEXT_WEATHER_OPTION is 145 and stands alone. The list base follows at 146 with two more entries,
 * so the list covers 146 to 148.
 */
public static final int TEXT_WEATHER_OPTION =145;
public static final int TEXT_WEATHER_LIST =146;
public static final int TEXT_WEATHER_LIST_EA_001 =147;
public static final int TEXT_WEATHER_LIST_EA_002 =148;

	
/**
 * The MG_ ids occupy 757 to 776, the top of the id range; MG_BUY at 776 is the highest value
 * declared in the interface. These five are declared out of numeric order, like the others in this
 * group.
 */
static final int MG_CONFIRM    = 770;         
static final int MG_TITLE = 775;
/**
 * The ids 763 to 765 form a name, category and tag triple with the numeric suffix 24171. Two more
 * triples of the same shape, suffixed 28182 (757 to 759) and 28902 (760 to 762), are declared
 * further down.
 */
static final int MG_NAME_24171 = 763;        
static final int MG_CTG_24171 = 764;        
static final int MG_TAG_24171 = 765;        
static final int MG_BACK  = 772;        
static final int MG_SELECT  = 771;        
/**
 * Three consecutive ids, 767 to 769, directly after MG_STATIC at 766.
 */
static final int MG_GENERIC = 767;
static final int MG_GENERIC_BTN = 768;
static final int MG_GENERIC_NAME = 769;

/**
 * Holds 732, a single id. The free-kick pair after it is 733 and 734, and its second name carries
 * a four-digit suffix, _EA_0001, that still means offset 1.
 */
public static final int TEXT_CORNER_INSRUCTIONS_TOUCHSCREEN = 732;

public static final int TEXT_FREE_KICK_INSRUCTIONS_TOUCHSCREEN = 733;
public static final int TEXT_FREE_KICK_INSRUCTIONS_TOUCHSCREEN_EA_0001 = 734;
/**
 * Holds 735, directly after the free-kick pair and just before TEXT_GAME_MODE_CYCLE at 736.
 */
public static final int TEXT_SET_PIECE_WINDOW_TITLE = 735;
/**
 * Ten entries, 467 to 476. TEXT_HINT at 477 comes immediately after _EA_009.
 */
public static final int TEXT_SET_PIECE_TAKER_CYCLE = 467;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_001 = 468;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_002 = 469;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_003 = 470;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_004 = 471;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_005 = 472;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_006 = 473;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_007 = 474;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_008 = 475;
public static final int TEXT_SET_PIECE_TAKER_CYCLE_EA_009 = 476;

/**
 * Three runs sit back to back: the game-mode cycle at 736 to 737, passing trajectory at 738 to 741
 * and shooting trajectory at 742 to 745. Adding 4 to the passing base reaches the shooting base
 * rather than passing its end.
 */
public static final int TEXT_GAME_MODE_CYCLE = 736;
public static final int TEXT_GAME_MODE_CYCLE_EA_001 = 737;
public static final int TEXT_TRAJECTORY_CYCLE_PASSING = 738;
public static final int TEXT_TRAJECTORY_CYCLE_PASSING_EA_001 = 739;
public static final int TEXT_TRAJECTORY_CYCLE_PASSING_EA_002 = 740;
public static final int TEXT_TRAJECTORY_CYCLE_PASSING_EA_003 = 741;
public static final int TEXT_TRAJECTORY_CYCLE_SHOOTING = 742;
public static final int TEXT_TRAJECTORY_CYCLE_SHOOTING_EA_001 = 743;
public static final int TEXT_TRAJECTORY_CYCLE_SHOOTING_EA_002 = 744;
public static final int TEXT_TRAJECTORY_CYCLE_SHOOTING_EA_003 = 745;

/**
 * Two entries, 730 and 731, placed just before the corner id at 732.
 */
public static final int TEXT_PENALTY_INSRUCTIONS_TOUCHSCREEN = 730;
public static final int TEXT_PENALTY_INSRUCTIONS_TOUCHSCREEN_EA_001 = 731;

/**
 * Thirteen entries, 704 to 716, with two-digit suffixes _EA_01 to _EA_12. The odd spacing and
 * stray semicolons on the lines below do not change any value.
 */
public static final int TEXT_TUTORIAL_REWARD_TEXT=704;	
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_01=705;	
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_02	=706;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_03	=707	;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_04	=708;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_05	=709	;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_06	=710;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_07	=711;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_08	=712	;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_09	=713;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_10	=714;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_11	=715;
public static final int TEXT_TUTORIAL_REWARD_TEXT_EA_12	=716;
/**
 * From TEXT_TEAMLINEUP at 91 to TEXT_USE at 103 these ids are single entries. TEXT_NEWSEASON (96)
 * is declared elsewhere to fill the one value skipped here.
 */
public static final int TEXT_TEAMLINEUP = 91;
public static final int TEXT_COMPLETED_SEASON_MODE = 92;
public static final int TEXT_LEAGUETABLE = 93;
public static final int TEXT_CONTINUE = 94;
public static final int TEXT_NEWGAME = 95;
public static final int TEXT_NEWCUP = 97;
public static final int TEXT_NEWBEAPRO = 98;
public static final int TEXT_RESULTS =99;
public static final int TEXT_TACTICS = 100;
public static final int TEXT_SUBSTITUTIONS = 101;
public static final int TEXT_CONFIRMSUBSTITUTION = 102;
public static final int TEXT_USE = 103;
/**
 * A two-entry run at 104 to 105 and a three-entry run at 106 to 108. For the second, base + 2 =
 * 108 is _EA_002, its last entry.
 */
public static final int TEXT_YESNOLIST = 104;
public static final int TEXT_YESNOLIST_EA_001 = 105;
public static final int TEXT_MATCHLENLIST = 106;
public static final int TEXT_MATCHLENLIST_EA_001 = 107;
public static final int TEXT_MATCHLENLIST_EA_002 = 108;
/**
 * TEXT_REPLAY_OPTIONS is the single id 109. The option list that follows is a separate run, 110 to
 * 112.
 */
public static final int TEXT_REPLAY_OPTIONS =109;
public static final int TEXT_REPLAY_OPTION_LIST =110;
public static final int TEXT_REPLAY_OPTION_LIST_EA_001 =111;
public static final int TEXT_REPLAY_OPTION_LIST_EA_002 =112;
/**
 * Four entries, 113 to 116.
 */
public static final int TEXT_EXTRATIMELIST = 113;
public static final int TEXT_EXTRATIMELIST_EA_001 = 114;
public static final int TEXT_EXTRATIMELIST_EA_002 = 115;
public static final int TEXT_EXTRATIMELIST_EA_003 = 116;
	
/**
 * Three entries, 117 to 119. Two steps past _EA_002 lies 121, which is already inside the
 * formations run.
 */
public static final int TEXT_TEAMSELSTAT = 117;
public static final int TEXT_TEAMSELSTAT_EA_001 = 118;
public static final int TEXT_TEAMSELSTAT_EA_002 = 119;

/**
 * TEXT_ONOFF covers 24 and 25. TEXT_LANGUAGELIST covers 26 to 30, five entries, the same count as
 * the TEXT_HDR_LANGUAGES run at 0 to 4.
 */
static final int TEXT_ONOFF     = 24;	
static final int TEXT_ONOFF_EA_001     = 25;	
static final int TEXT_LANGUAGELIST     = 26;	
static final int TEXT_LANGUAGELIST_EA_001     = 27;	
static final int TEXT_LANGUAGELIST_EA_002     = 28;	
static final int TEXT_LANGUAGELIST_EA_003     = 29;	
static final int TEXT_LANGUAGELIST_EA_004     = 30;	
/**
 * Three entries, 31 to 33.
 */
static final int TEXT_DIFFLIST     = 31;	
static final int TEXT_DIFFLIST_EA_001     = 32;	
static final int TEXT_DIFFLIST_EA_002     = 33;	
/**
 * Twenty entries, 34 to 53. Offset 19 gives _EA_019 = 53; offset 20 gives 54, which is TEXT_VS.
 */
static final int TEXT_PLAYPOSITIONS     = 34;	
static final int TEXT_PLAYPOSITIONS_EA_001     = 35;	
static final int TEXT_PLAYPOSITIONS_EA_002     = 36;	
static final int TEXT_PLAYPOSITIONS_EA_003     = 37;	
static final int TEXT_PLAYPOSITIONS_EA_004     = 38;	
static final int TEXT_PLAYPOSITIONS_EA_005     = 39;	
static final int TEXT_PLAYPOSITIONS_EA_006     = 40;	
static final int TEXT_PLAYPOSITIONS_EA_007     = 41;	
static final int TEXT_PLAYPOSITIONS_EA_008     = 42;	
static final int TEXT_PLAYPOSITIONS_EA_009     = 43;	
static final int TEXT_PLAYPOSITIONS_EA_010     = 44;	
static final int TEXT_PLAYPOSITIONS_EA_011     = 45;	
static final int TEXT_PLAYPOSITIONS_EA_012     = 46;	
static final int TEXT_PLAYPOSITIONS_EA_013     = 47;	
static final int TEXT_PLAYPOSITIONS_EA_014     = 48;	
static final int TEXT_PLAYPOSITIONS_EA_015     = 49;	
static final int TEXT_PLAYPOSITIONS_EA_016     = 50;	
static final int TEXT_PLAYPOSITIONS_EA_017     = 51;	
static final int TEXT_PLAYPOSITIONS_EA_018     = 52;	
static final int TEXT_PLAYPOSITIONS_EA_019     = 53;	
/**
 * Holds 90, declared apart from the other ids in the 83 to 95 range.
 */
static final int TEXT_TEAMSELECT     = 90;	
public static final int TEXT_NEWSEASON  =96;


/**
 * Four entries, 177 to 180. They follow TEXT_PLAYERSTATS at 176 and run straight into the league
 * list at 181.
 */
static final int TEXT_ENDOFTOURNAMENT = 177;
static final int TEXT_ENDOFTOURNAMENT_EA_001 = 178;
static final int TEXT_ENDOFTOURNAMENT_EA_002 = 179;
static final int TEXT_ENDOFTOURNAMENT_EA_003 = 180;


/**
 * Eleven entries, 181 to 191. The cyclic game-mode run directly after it takes 192 to 195.
 */
public static final int TEXT_LEAGUELIST = 181;
public static final int TEXT_LEAGUELIST_EA_001 = 182;
public static final int TEXT_LEAGUELIST_EA_002 = 183;
public static final int TEXT_LEAGUELIST_EA_003 = 184;
public static final int TEXT_LEAGUELIST_EA_004 = 185;
public static final int TEXT_LEAGUELIST_EA_005 = 186;
public static final int TEXT_LEAGUELIST_EA_006 = 187;
public static final int TEXT_LEAGUELIST_EA_007 = 188;
public static final int TEXT_LEAGUELIST_EA_008 = 189;
public static final int TEXT_LEAGUELIST_EA_009 = 190;
public static final int TEXT_LEAGUELIST_EA_010 = 191;
public static final int TEXT_CYCLICGAMEMODES = 192;
public static final int TEXT_CYCLICGAMEMODES_EA_001 = 193;
public static final int TEXT_CYCLICGAMEMODES_EA_002 = 194;
public static final int TEXT_CYCLICGAMEMODES_EA_003 = 195;
/**
 * Holds 414, between the condition ids at 410 to 413 and TEXT_DASH at 415. TEXT_HELPABOUTTEXT just
 * below holds 159, so neighbouring lines here can differ by hundreds.
 */
public static final int TEXT_MATCHPREDICTOR =414;
public static final int TEXT_HELPABOUTTEXT = 159;
/**
 * Eight entries, 149 to 156. The two touchscreen help ids that follow take 157 and 158, and
 * TEXT_HELPABOUTTEXT above takes 159.
 */
public static final int TEXT_LEAGUETABLELABELS = 149;
public static final int TEXT_LEAGUETABLELABELS_EA_001 = 150;
public static final int TEXT_LEAGUETABLELABELS_EA_002 = 151;
public static final int TEXT_LEAGUETABLELABELS_EA_003 = 152;
public static final int TEXT_LEAGUETABLELABELS_EA_004 = 153;
public static final int TEXT_LEAGUETABLELABELS_EA_005 = 154;
public static final int TEXT_LEAGUETABLELABELS_EA_006 = 155;
public static final int TEXT_LEAGUETABLELABELS_EA_007 = 156;
public static final int TEXT_MENUHELPTEXT_TOUCHSCREEN = 157;
public static final int TEXT_PAUSEHELPTEXT_TOUCHSCREEN = 158;
/**
 * TEXT_NEXTMATCH is 160 and TEXT_CONFIRMSEASON is 162. The 161, 163 and 164 to 166 values between
 * and after them belong to constants declared lower down.
 */
public static final int TEXT_NEXTMATCH = 160;
public static final int TEXT_CONFIRMSEASON = 162;


/**
 * Holds 167. Its entries run from 168 to 174 but are declared near the end of the interface as
 * TEXT_SEASONSTATS_ENTRIES.
 */
static final int TEXT_SEASONSTATS = 167;
static final int TEXT_MYTEAM = 196;
/**
 * Seven entries, 197 to 203. TEXT_MYTEAM (196) comes just before the base, and TEXT_SETMYTEAM
 * (204) just after the last entry.
 */
static final int TEXT_MYTEAMSTATS = 197;
static final int TEXT_MYTEAMSTATS_EA_001 = 198;
static final int TEXT_MYTEAMSTATS_EA_002 = 199;
static final int TEXT_MYTEAMSTATS_EA_003 = 200;
static final int TEXT_MYTEAMSTATS_EA_004 = 201;
static final int TEXT_MYTEAMSTATS_EA_005 = 202;
static final int TEXT_MYTEAMSTATS_EA_006 = 203;
static final int TEXT_SETMYTEAM = 204;
/**
 * Holds 419, between TEXT_LANDSCAPE_NOT_SUPPORTED (418) and TEXT_PERCENT (420).
 */
public static final int TEXT_CONTROLS_ANDROID = 419;
/**
 * The status run covers 386 to 389. The join and host ids (283, 284) and the nine-entry strings
 * run (285 to 293) sit about a hundred values lower.
 */
public static final int TEXT_BT_STATUS = 386;
public static final int TEXT_BT_STATUS_EA_001 = 387;
public static final int TEXT_BT_STATUS_EA_002 = 388;
public static final int TEXT_BT_STATUS_EA_003 = 389;
public static final int TEXT_BT_JOIN = 283;
public static final int TEXT_BT_HOST = 284;
public static final int TEXT_BT_STRINGS = 285;
public static final int TEXT_BT_STRINGS_EA_001 = 286;
public static final int TEXT_BT_STRINGS_EA_002 = 287;
public static final int TEXT_BT_STRINGS_EA_003 = 288;
public static final int TEXT_BT_STRINGS_EA_004 = 289;
public static final int TEXT_BT_STRINGS_EA_005 = 290;
public static final int TEXT_BT_STRINGS_EA_006 = 291;
public static final int TEXT_BT_STRINGS_EA_007 = 292;
public static final int TEXT_BT_STRINGS_EA_008 = 293;

/**
 * Three entries, 364 to 366. The two single ids below them, 362 and 363, fill the values just
 * before the base.
 */
public static final int TEXT_MATCHRESULT = 364;
public static final int TEXT_MATCHRESULT_EA_001 = 365;
public static final int TEXT_MATCHRESULT_EA_002 = 366;
public static final int TEXT_NEXTFRIENDLY = 362;
public static final int TEXT_PRESEASON = 363;
/**
 * The BEAPRO groups are laid out back to back. Overview 334 to 337, titles 338 to 342, labels 343
 * to 348, stats 349 to 354 and season 355 to 358 are followed by accept 359, decline 360 and
 * transfer offer 361.
 */
public static final int TEXT_BEAPRO_OVERVIEW =334;
public static final int TEXT_BEAPRO_OVERVIEW_EA_001 =335;
public static final int TEXT_BEAPRO_OVERVIEW_EA_002 =336;
public static final int TEXT_BEAPRO_OVERVIEW_EA_003 =337;
public static final int TEXT_BEAPRO_TITLES =338;
public static final int TEXT_BEAPRO_TITLES_EA_001 =339;
public static final int TEXT_BEAPRO_TITLES_EA_002 =340;
public static final int TEXT_BEAPRO_TITLES_EA_003 =341;
public static final int TEXT_BEAPRO_TITLES_EA_004 =342;
public static final int TEXT_BEAPRO_LABELS =343;
public static final int TEXT_BEAPRO_LABELS_EA_001 =344;
public static final int TEXT_BEAPRO_LABELS_EA_002 =345;
public static final int TEXT_BEAPRO_LABELS_EA_003 =346;
public static final int TEXT_BEAPRO_LABELS_EA_004 =347;
public static final int TEXT_BEAPRO_LABELS_EA_005 =348;
public static final int TEXT_BEAPRO_STATS =349;
public static final int TEXT_BEAPRO_STATS_EA_001 =350;
public static final int TEXT_BEAPRO_STATS_EA_002 =351;
public static final int TEXT_BEAPRO_STATS_EA_003 =352;
public static final int TEXT_BEAPRO_STATS_EA_004 =353;
public static final int TEXT_BEAPRO_STATS_EA_005 =354;
public static final int TEXT_BEAPRO_SEASON =355;
public static final int TEXT_BEAPRO_SEASON_EA_001 =356;
public static final int TEXT_BEAPRO_SEASON_EA_002 =357;
public static final int TEXT_BEAPRO_SEASON_EA_003 =358;
public static final int TEXT_BEAPRO_ACCEPT =359;
public static final int TEXT_BEAPRO_DECLINE =360;
/**
 * Ten entries, 367 to 376. The stat-add run continues from 377 to 383, then the career overview
 * takes 384 and the congratulations id 385.
 */
public static final int TEXT_BEAPRO_POINTS_STATS =367;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_001 =368;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_002 =369;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_003 =370;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_004 =371;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_005 =372;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_006 =373;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_007 =374;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_008 =375;
public static final int TEXT_BEAPRO_POINTS_STATS_EA_009 =376;
public static final int TEXT_BEAPRO_STATADD =377;
public static final int TEXT_BEAPRO_STATADD_EA_001 =378;
public static final int TEXT_BEAPRO_STATADD_EA_002 =379;
public static final int TEXT_BEAPRO_STATADD_EA_003 =380;
public static final int TEXT_BEAPRO_STATADD_EA_004 =381;
public static final int TEXT_BEAPRO_STATADD_EA_005 =382;
public static final int TEXT_BEAPRO_STATADD_EA_006 =383;
public static final int TEXT_BEAPRO_CONGRATULATIONS =385;
/**
 * Holds 677, directly before TEXT_TUTORIAL_COMPLETE at 678.
 */
public static final int TEXT_TRAININGMENU=677;
public static final int TEXT_BEAPRO_TRANSFEROFFER =361;
/**
 * Two entries, 332 and 333, between TEXT_INTERNATIONALCUP (331) and the BEAPRO overview at 334.
 */
public static final int TEXT_ENDOFCUP= 332;
public static final int TEXT_ENDOFCUP_EA_001= 333;
public static final int TEXT_CAREEROVERVIEW = 384;
public static final int TEXT_OFFER = 315;
/**
 * The cup ids run without a gap. Options take 317 to 321, team counts 322 to 324, the tree 325 and
 * next-match entries 326 to 329. TEXT_NEXTCUPMATCH (330) and TEXT_INTERNATIONALCUP (331) follow.
 */
public static final int TEXT_CUPOPTIONS = 317;
public static final int TEXT_CUPOPTIONS_EA_001 = 318;
public static final int TEXT_CUPOPTIONS_EA_002 = 319;
public static final int TEXT_CUPOPTIONS_EA_003 = 320;
public static final int TEXT_CUPOPTIONS_EA_004 = 321;
public static final int TEXT_CUP_NUMTEAMS = 322;
public static final int TEXT_CUP_NUMTEAMS_EA_001 = 323;
public static final int TEXT_CUP_NUMTEAMS_EA_002 = 324;
public static final int TEXT_CUPTREE = 325;
public static final int TEXT_CUPNEXTMATCH = 326;
public static final int TEXT_CUPNEXTMATCH_EA_001 = 327;
public static final int TEXT_CUPNEXTMATCH_EA_002 = 328;
public static final int TEXT_CUPNEXTMATCH_EA_003 = 329;
public static final int TEXT_NEXTCUPMATCH = 330;
public static final int TEXT_INTERNATIONALCUP = 331;

/**
 * Four entries, 205 to 208.
 */
public static final int TEXT_FINALPOSITION_POSTFIX = 205;
public static final int TEXT_FINALPOSITION_POSTFIX_EA_001 = 206;
public static final int TEXT_FINALPOSITION_POSTFIX_EA_002 = 207;
public static final int TEXT_FINALPOSITION_POSTFIX_EA_003 = 208;
/**
 * The full run, 209 to 218, and the short run, 219 to 228, both hold ten entries. The short id is
 * therefore always the full id plus 10 at the same offset: _EA_003 is 212 and its short form 222.
 */
public static final int TEXT_INTERNATIONAL_TEAMS = 209;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_001 = 210;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_002 = 211;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_003 = 212;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_004 = 213;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_005 = 214;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_006 = 215;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_007 = 216;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_008 = 217;
public static final int TEXT_INTERNATIONAL_TEAMS_EA_009 = 218;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT = 219;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_001 = 220;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_002 = 221;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_003 = 222;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_004 = 223;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_005 = 224;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_006 = 225;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_007 = 226;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_008 = 227;
public static final int TEXT_INTERNATIONAL_TEAMS_SHORT_EA_009 = 228;

/**
 * Three single ids, 271 to 273, then an eight-entry run from 274 to 281.
 * TEXT_SUBS_INJURED_PLAYER_NEEDS_SUBBING ends the group at 282.
 */
public static final int TEXT_INFORMATION = 271;
public static final int TEXT_WARNING = 272;
public static final int TEXT_ERROR = 273;
public static final int TEXT_SUBS_ERROR_MSGS = 274;
public static final int TEXT_SUBS_ERROR_MSGS_EA_001 = 275;
public static final int TEXT_SUBS_ERROR_MSGS_EA_002 = 276;
public static final int TEXT_SUBS_ERROR_MSGS_EA_003 = 277;
public static final int TEXT_SUBS_ERROR_MSGS_EA_004 = 278;
public static final int TEXT_SUBS_ERROR_MSGS_EA_005 = 279;
public static final int TEXT_SUBS_ERROR_MSGS_EA_006 = 280;
public static final int TEXT_SUBS_ERROR_MSGS_EA_007 = 281;
public static final int TEXT_SUBS_INJURED_PLAYER_NEEDS_SUBBING = 282;

/**
 * The editor runs are contiguous. The main run has seven entries (294 to 300), hair four (301 to
 * 304), skin tone three (305 to 307), boot four (308 to 311) and country three (312 to 314).
 */
public static final int TEXT_PLAYER_EDITOR = 294;
public static final int TEXT_PLAYER_EDITOR_EA_001 = 295;
public static final int TEXT_PLAYER_EDITOR_EA_002 = 296;
public static final int TEXT_PLAYER_EDITOR_EA_003 = 297;
public static final int TEXT_PLAYER_EDITOR_EA_004 = 298;
public static final int TEXT_PLAYER_EDITOR_EA_005 = 299;
public static final int TEXT_PLAYER_EDITOR_EA_006 = 300;
public static final int TEXT_PLAYER_EDITOR_HAIR = 301;
public static final int TEXT_PLAYER_EDITOR_HAIR_EA_001 = 302;
public static final int TEXT_PLAYER_EDITOR_HAIR_EA_002 = 303;
public static final int TEXT_PLAYER_EDITOR_HAIR_EA_003 = 304;
public static final int TEXT_PLAYER_EDITOR_SKINTONE = 305;
public static final int TEXT_PLAYER_EDITOR_SKINTONE_EA_001 = 306;
public static final int TEXT_PLAYER_EDITOR_SKINTONE_EA_002 = 307;
public static final int TEXT_PLAYER_EDITOR_BOOT = 308;
public static final int TEXT_PLAYER_EDITOR_BOOT_EA_001 = 309;
public static final int TEXT_PLAYER_EDITOR_BOOT_EA_002 = 310;
public static final int TEXT_PLAYER_EDITOR_BOOT_EA_003 = 311;
public static final int TEXT_PLAYER_EDITOR_COUNTRY = 312;
public static final int TEXT_PLAYER_EDITOR_COUNTRY_EA_001 = 313;
public static final int TEXT_PLAYER_EDITOR_COUNTRY_EA_002 = 314;

/**
 * These single ids cover 161 and 163 to 166, plus 176. They are declared in descending order at
 * first, which has no effect on their values.
 */
static final int TEXT_BOOKINGS     = 166;
static final int TEXT_OFFSIDE     = 165;
static final int TEXT_CONGRATULATIONS     = 164;
static final int TEXT_SEASONCOMPLETED     = 161;
static final int TEXT_MOREGAMES     = 163;
static final int TEXT_PLAYERSTATS     = 176;


/**
 * Holds 757, the lowest MG_ id. Its category and tag partners, 758 and 759, are declared a few
 * lines down.
 */
static final int MG_NAME_28182 	= 757;
/**
 * Nine entries, 695 to 703. They sit between TEXT_TUTORIALSTAGE (694) and the tutorial reward run
 * at 704.
 */
public static final int TEXT_TIPWINDOW = 695;
public static final int TEXT_TIPWINDOW_EA_001 = 696;
public static final int TEXT_TIPWINDOW_EA_002 = 697;
public static final int TEXT_TIPWINDOW_EA_003 = 698;
public static final int TEXT_TIPWINDOW_EA_004 = 699;
public static final int TEXT_TIPWINDOW_EA_005 = 700;
public static final int TEXT_TIPWINDOW_EA_006 = 701;
public static final int TEXT_TIPWINDOW_EA_007 = 702;
public static final int TEXT_TIPWINDOW_EA_008 = 703;


/**
 * The triple for suffix 28902 is 760 to 762. It lies between the 28182 triple (757 to 759) and the
 * 24171 triple (763 to 765).
 */
static final int MG_NAME_28902 	= 760;

static final int MG_CTG_28902 		= 761;
static final int MG_TAG_28902 		= 762;

static final int MG_CTG_28182 		= 758;
static final int MG_TAG_28182 		= 759;



/**
 * Holds 766, between MG_TAG_24171 (765) and MG_GENERIC (767).
 */
static final int MG_STATIC 				= 766;

/**
 * MG_YES and MG_NO take 773 and 774. MG_TITLE, declared earlier, takes 775, and MG_BUY takes 776,
 * the largest id in the interface.
 */
static final int MG_YES 				= 773;      
static final int MG_NO 					= 774;      
static final int MG_BUY 				= 776;      


/**
 * Sixteen single ids, 390 to 405. Each has its own name instead of an _EA_ suffix, so an offset
 * from TEXT_DPADSELECT only lands on a named id because the values are consecutive.
 */
public static final int TEXT_DPADSELECT=390;
public static final int TEXT_NUMFIRE=391;
public static final int TEXT_LSK=392;
public static final int TEXT_RSK=393;
public static final int TEXT_LSK_TOUCHSCREEN=394;
public static final int TEXT_RSK_TOUCHSCREEN=395;
public static final int TEXT_NUMFIRE2=396;
public static final int TEXT_NUMFIRE3=397;
public static final int TEXT_NUMLEFT=398;
public static final int TEXT_NUMRIGHT=399;
public static final int TEXT_NUMUP=400;
public static final int TEXT_NUMDOWN=401;
public static final int TEXT_NUMLEFT_DOWN=402;
public static final int TEXT_NUMLEFT_UP=403;
public static final int TEXT_NUMRIGHT_DOWN=404;
public static final int TEXT_NUMRIGHT_UP=405;

  /**
   * This header run is declared in descending order, with the base last at 406. The run covers 406
   * to 409 in value order.
   */
  public static final int TEXT_TLINEUP_HEADER_EA_003=409;
  public static final int TEXT_TLINEUP_HEADER_EA_002=408;
  public static final int TEXT_TLINEUP_HEADER_EA_001=407;
  public static final int TEXT_TLINEUP_HEADER = 406;

  /**
   * The condition title is 410 and the condition run 411 to 413. The single ids after it reach
   * 418, with 414 and 419 declared elsewhere.
   */
  public static final int TEXT_CONDITIONTITLE=410;
  public static final int TEXT_CONDITIONS=411;
  public static final int TEXT_CONDITIONS_EA_001=412;
  public static final int TEXT_CONDITIONS_EA_002=413;
  public static final int TEXT_DASH=415;
  public static final int TEXT_BAP_CALLUP=416;
  public static final int TEXT_BAP_CALLUP_EA_001=417;
  public static final int TEXT_LANDSCAPE_NOT_SUPPORTED=418;
  /**
   * TEXT_PERCENT is 420. Paused covers 421 to 425, pause options 426 to 430 and replay 431 to 433,
   * and the three single ids after them reach 436.
   */
  public static final int TEXT_PERCENT=420;
  public static final int TEXT_PAUSED=421;
  public static final int TEXT_PAUSED_EA_001=422;
  public static final int TEXT_PAUSED_EA_002=423;
  public static final int TEXT_PAUSED_EA_003=424;
  public static final int TEXT_PAUSED_EA_004=425;
  public static final int TEXT_PAUSEOPT=426;
  public static final int TEXT_PAUSEOPT_EA_001=427;
  public static final int TEXT_PAUSEOPT_EA_002=428;
  public static final int TEXT_PAUSEOPT_EA_003=429;
  public static final int TEXT_PAUSEOPT_EA_004=430;
  public static final int TEXT_REPLAY=431;
  public static final int TEXT_REPLAY_EA_001=432;
  public static final int TEXT_REPLAY_EA_002=433;
  public static final int TEXT_LABELSKIP=434;
  public static final int TEXT_LABELKICKOFF=435;
  public static final int TEXT_HIGHLIGHTTEAMNAMES=436;

  
  /**
   * Fifteen entries, 256 to 270. The header run below also has fifteen entries, 241 to 255, so
   * each body id is its header id plus 15: header _EA_002 is 243 and body _EA_002 is 258.
   */
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN=256;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_001=257;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_002=258;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_003=259;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_004=260;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_005=261;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_006=262;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_007=263;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_008=264;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_009=265;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_010=266;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_011=267;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_012=268;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_013=269;
  public static final int TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN_EA_014=270;
  
  
  /**
   * Header run, 241 to 255. It ends one below the body run's base, 256.
   */
  public static final int TEXT_CONTROLS_HELP_HEADER=241;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_001=242;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_002=243;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_003=244;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_004=245;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_005=246;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_006=247;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_007=248;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_008=249;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_009=250;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_010=251;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_011=252;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_012=253;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_013=254;
  public static final int TEXT_CONTROLS_HELP_HEADER_EA_014=255;

  /**
   * TEXT_TUTORIALSTAGE is 694 and TEXT_TUTORIAL_COMPLETE 678. The touchscreen text run fills 679
   * to 693, fifteen entries that end just below TEXT_TUTORIALSTAGE.
   */
  public static final int TEXT_TUTORIALSTAGE=694;
  public static final int TEXT_TUTORIAL_COMPLETE=678;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT=679;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_001=680;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_002=681;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_003=682;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_004=683;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_005=684;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_006=685;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_007=686;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_008=687;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_009=688;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_010=689;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_011=690;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_012=691;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_013=692;
  public static final int TEXT_TUTORIAL_TOUCHSCREEN_TEXT_EA_014=693;
  /**
   * Seven entries, 749 to 755, the same count as the TEXT_TUTORIAL_SELECT run at 55 to 61.
   */
  public static final int TEXT_TUTORIAL_HEADINGS=749;
  public static final int TEXT_TUTORIAL_HEADINGS_EA_001=750;
  public static final int TEXT_TUTORIAL_HEADINGS_EA_002=751;
  public static final int TEXT_TUTORIAL_HEADINGS_EA_003=752;
  public static final int TEXT_TUTORIAL_HEADINGS_EA_004=753;
  public static final int TEXT_TUTORIAL_HEADINGS_EA_005=754;
  public static final int TEXT_TUTORIAL_HEADINGS_EA_006=755;
  /**
   * The six body ids, 235 to 240, and six header ids, 229 to 234, are listed in the same mode
   * order in both groups. Each body id is its header id plus 6: the season header is 231 and the
   * season body 237.
   */
  public static final int TEXT_GMODE_HELP_BODY_BE_A_PRO=239;
  public static final int TEXT_GMODE_HELP_BODY_FRIENDLY=236;
  public static final int TEXT_GMODE_HELP_BODY_MY_CUP=240;
  public static final int TEXT_GMODE_HELP_BODY_PENALTIES= 238;
  public static final int TEXT_GMODE_HELP_BODY_SEASON=237;
  public static final int TEXT_GMODE_HELP_BODY_TRAINING=235;

  public static final int TEXT_GMODE_HELP_HEADER_BE_A_PRO = 233;
  public static final int TEXT_GMODE_HELP_HEADER_FRIENDLY = 230;
  public static final int TEXT_GMODE_HELP_HEADER_MY_CUP = 234;
  public static final int TEXT_GMODE_HELP_HEADER_PENALTIES = 232;
  public static final int TEXT_GMODE_HELP_HEADER_SEASON = 231;
  public static final int TEXT_GMODE_HELP_HEADER_TRAINING= 229;


  /**
   * Listed in descending order, _EA_021 = 458 down to _EA_001 = 438. With TEXT_REFEREE at 437
   * declared much earlier, the run holds 22 entries.
   */
  public static final int TEXT_REFEREE_EA_021=458;
  public static final int TEXT_REFEREE_EA_020=457;
  public static final int TEXT_REFEREE_EA_019=456;
  public static final int TEXT_REFEREE_EA_018=455;
  public static final int TEXT_REFEREE_EA_017=454;
  public static final int TEXT_REFEREE_EA_016=453;
  public static final int TEXT_REFEREE_EA_015=452;
  public static final int TEXT_REFEREE_EA_014=451;
  public static final int TEXT_REFEREE_EA_013=450;
  public static final int TEXT_REFEREE_EA_012=449;
  public static final int TEXT_REFEREE_EA_011=448;
  public static final int TEXT_REFEREE_EA_010=447;
  public static final int TEXT_REFEREE_EA_009=446;
  public static final int TEXT_REFEREE_EA_008=445;
  public static final int TEXT_REFEREE_EA_007=444;
  public static final int TEXT_REFEREE_EA_006=443;
  public static final int TEXT_REFEREE_EA_005=442;
  public static final int TEXT_REFEREE_EA_004=441;
  public static final int TEXT_REFEREE_EA_003=440;
  public static final int TEXT_REFEREE_EA_002=439;
  public static final int TEXT_REFEREE_EA_001=438;
  
  
  /**
   * Five entries, 487 to 491. The prematch commentary base follows at 492.
   */
  public static final int TEXT_FORMATION_COMMENTARY_TEMPLATE=487;
  public static final int TEXT_FORMATION_COMMENTARY_TEMPLATE_EA_001=488;
  public static final int TEXT_FORMATION_COMMENTARY_TEMPLATE_EA_002=489;
  public static final int TEXT_FORMATION_COMMENTARY_TEMPLATE_EA_003=490;
  public static final int TEXT_FORMATION_COMMENTARY_TEMPLATE_EA_004=491;

  
 

  /**
   * Declared from _EA_030 = 536 down to the base, 506, so the run holds 31 entries. Offset 30 is
   * its last valid step.
   */
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_030=536;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_029=535;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_028=534;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_027=533;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_026=532;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_025=531;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_024=530;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_023=529;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_022=528;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_021=527;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_020=526;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_019=525;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_018=524;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_017=523;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_016=522;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_015=521;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_014=520;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_013=519;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_012=518;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_011=517;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_010=516;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_009=515;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_008=514;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_007=513;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_006=512;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_005=511;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_004=510;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_003=509;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_002=508;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF_EA_001=507;
  public static final int TEXT_NEW_COMMENTARY_START_SECOND_HALF=506;
  /**
   * Holds 505, the single value between the prematch run's end (504) and the second-half base
   * (506).
   */
  public static final int TEXT_NEW_COMMENTARY_END_FIRST_HALF=505;
  /**
   * Thirteen entries, 492 to 504, again declared from the top down.
   */
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_012=504;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_011=503;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_010=502;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_009=501;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_008=500;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_007=499;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_006=498;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_005=497;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_004=496;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_003=495;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_002=494;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH_EA_001=493;
  public static final int TEXT_NEW_COMMENTARY_PREMATCH=492;
 
  /**
   * Twenty-three entries, 537 to 559, declared from _EA_022 down to the base.
   */
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_022=559;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_021=558;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_020=557;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_019=556;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_018=555;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_017=554;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_016=553;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_015=552;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_014=551;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_013=550;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_012=549;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_011=548;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_010=547;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_009=546;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_008=545;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_007=544;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_006=543;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_005=542;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_004=541;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_003=540;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_002=539;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME_EA_001=538;
  public static final int TEXT_NEW_COMMENTARY_FULL_TIME=537;

  
  /**
   * These continue the TEXT_MANOFTHEMATCH base (717) declared near the top as one run, 717 to 721.
   * The stats run takes 722 to 727; TEXT_MOTM (728) and TEXT_STATS (729) end the group.
   */
  public static final int TEXT_MANOFTHEMATCH_EA_001=718;
  public static final int TEXT_MANOFTHEMATCH_EA_002=719;
  public static final int TEXT_MANOFTHEMATCH_EA_003=720;
  public static final int TEXT_MANOFTHEMATCH_EA_004=721;
  public static final int TEXT_MOMSTATS_EA_005=727;
  public static final int TEXT_MOMSTATS_EA_004=726;
  public static final int TEXT_MOMSTATS_EA_003=725;
  public static final int TEXT_MOMSTATS_EA_002=724;
  public static final int TEXT_MOMSTATS_EA_001=723;
  public static final int TEXT_MOMSTATS=722;
  public static final int TEXT_MOTM=728;
  public static final int TEXT_STATS=729;
  
  /**
   * Five entries, 459 to 463, declared in descending order. TEXT_SUBSTITUTION_HASTEAMBADGE follows
   * at 464.
   */
  public static final int TEXT_STATS_LIST_EA_004=463;
  public static final int TEXT_STATS_LIST_EA_003=462;
  public static final int TEXT_STATS_LIST_EA_002=461;
  public static final int TEXT_STATS_LIST_EA_001=460;
  public static final int TEXT_STATS_LIST=459;
  public static final int TEXT_SUBSTITUTION_HASTEAMBADGE=464;
  /**
   * Two entries, 465 and 466, just before the set-piece taker cycle run at 467.
   */
  public static final int TEXT_VIBRATIONOPT=465;
  public static final int TEXT_VIBRATIONOPT_EA_001=466;
  /**
   * TEXT_HINT is 477. The nine hint ids after it, 478 to 486, each have their own name rather than
   * an _EA_ suffix but are consecutive.
   */
  public static final int TEXT_HINT=477;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_THROUGHBALL=478;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_DIFFICULTY=479;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_SPRINT=480;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_GIVE_AND_GO=481;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_LOB=482;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_LOWPOWERSHOT=483;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_MYTEAM=484;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_TRAINING=485;
  public static final int TEXT_HINTSLIST_TOUCHSCREEN_HEADERSVOLLIES=486;

  /**
   * Seven entries, 168 to 174, that continue from TEXT_SEASONSTATS at 167.
   */
  public static final int TEXT_SEASONSTATS_ENTRIES=168;
  public static final int TEXT_SEASONSTATS_ENTRIES_EA_001=169;
  public static final int TEXT_SEASONSTATS_ENTRIES_EA_002=170;
  public static final int TEXT_SEASONSTATS_ENTRIES_EA_003=171;
  public static final int TEXT_SEASONSTATS_ENTRIES_EA_004=172;
  public static final int TEXT_SEASONSTATS_ENTRIES_EA_005=173;
  public static final int TEXT_SEASONSTATS_ENTRIES_EA_006=174;

  /**
   * The highest entry of the event-based run is declared ahead of its base. With the base at 568
   * and _EA_051 at 619, the run holds 52 entries.
   */
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_051=619;


  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_001=569;
  /**
   * Belongs to the time-based run declared further down. With its base at 643, _EA_009 is 652, the
   * run's last entry.
   */
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_009=652;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED=568;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_002=570;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_003=571;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_004=572;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_005=573;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_006=574;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_007=575;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_008=576;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_009=577;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_010=578;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_011=579;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_012=580;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_013=581;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_014=582;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_015=583;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_016=584;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_017=585;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_018=586;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_019=587;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_020=588;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_021=589;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_022=590;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_023=591;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_024=592;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_025=593;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_026=594;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_027=595;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_028=596;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_029=597;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_030=598;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_031=599;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_032=600;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_033=601;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_034=602;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_035=603;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_036=604;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_037=605;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_038=606;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_039=607;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_040=608;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_041=609;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_042=610;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_043=611;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_044=612;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_045=613;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_046=614;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_047=615;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_048=616;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_049=617;
  public static final int TEXT_COMMENTATOR_GOAL_EVENT_BASED_EA_050=618;

  /**
   * Twenty-three entries, 620 to 642. They begin at 620, one past the event-based run's last
   * value, 619, so an offset of 52 from that run's base reaches this base.
   */
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED=620;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_001=621;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_002=622;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_003=623;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_004=624;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_005=625;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_006=626;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_007=627;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_008=628;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_009=629;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_010=630;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_011=631;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_012=632;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_013=633;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_014=634;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_015=635;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_016=636;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_017=637;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_018=638;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_019=639;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_020=640;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_021=641;
  public static final int TEXT_COMMENTATOR_GOAL_SCORE_BASED_EA_022=642;
  
  
  /**
   * Ten entries, 643 to 652, counting _EA_009 declared above.
   */
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED=643;
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_001=644;
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_002=645;
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_003=646;
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_004=647;
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_005=648;
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_006=649;
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_007=650;
  public static final int TEXT_COMMENTATOR_GOAL_TIME_BASED_EA_008=651;
  /**
   * Twenty-four entries, 653 to 676, with _EA_001 listed before the base. TEXT_TRAININGMENU (677)
   * follows the last entry.
   */
  public static final int TEXT_COMMENTATOR_MYCUP_EA_001=654;
  public static final int TEXT_COMMENTATOR_MYCUP=653;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_002=655;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_003=656;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_004=657;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_005=658;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_006=659;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_007=660;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_008=661;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_009=662;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_010=663;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_011=664;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_012=665;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_013=666;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_014=667;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_015=668;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_016=669;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_017=670;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_018=671;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_019=672;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_020=673;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_021=674;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_022=675;
  public static final int TEXT_COMMENTATOR_MYCUP_EA_023=676;

  
  /**
   * The ids from 560 to 567 sit between the full-time commentary run (ends 559) and the
   * event-based goal run (starts 568). Two pairs here, finished and start, are declared out of
   * numeric order.
   */
  public static final int TEXT_NEW_COMMENTARY_EXTRA_TIME=560;
  public static final int TEXT_NEW_COMMENTARY_PENALTY_START=561;
  public static final int TEXT_NEW_COMMENTARY_PENALTY_SHOOTOUT_FINISHED_EA_001=563;
  public static final int TEXT_NEW_COMMENTARY_PENALTY_SHOOTOUT_FINISHED=562;
  public static final int TEXT_NEW_COMMENTARY_PENALTY_SHOOTOUT_START=564;
  public static final int TEXT_NEW_COMMENTARY_PENALTY_SHOOTOUT_START_EA_001=565;
  public static final int TEXT_NEW_COMMENTARY_INJURIES=566;
  public static final int TEXT_NEW_COMMENTARY_INJURIES_EA_001=567;
  

		
}
