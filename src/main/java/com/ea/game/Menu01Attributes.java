/*
 * Defines the numbers used by the menu code, all as compile-time int constants. They cover menu
 * screen ids, override ids, owner-draw ids, table column ids, exit codes, menu item ids, slot
 * indices into a global and a per-menu local int store, font palette indices, text ids and
 * resource ids. There are no methods, instances or mutable state, so there is no call order to
 * keep, and the only rules are numeric ones. Many groups are built from a base plus an offset, so
 * changing a base moves every value derived from it. Others follow fixed strides that code can
 * compute with instead of naming each slot.
 */
package com.ea.game;

/**
 * Package-private, so only classes in the same package can refer to it by name. Every member is a
 * static final int set by a constant expression, which makes it a compile-time constant. Java
 * copies such values into each class that uses them at compile time, so after a number here
 * changes, every class that refers to it must be recompiled or it keeps the old value.
 */
class Menu01Attributes{
	/**
	 * Menu ids 0 to 4 are literals. From M01MENU_M_HELP onward every id is written as 5 plus an
	 * offset, so changing M01MENU_M_HELP moves all later menu ids while these five stay fixed.
	 * Taken together, the ids from here to M01MENU_M_PREMATCH cover every number from 0 to 45
	 * exactly once.
	 */
	public static final int M01MENU_M_TEAMLINEUP = 0;
	public static final int M01MENU_M_MAINMENU = 1;
	public static final int M01MENU_M_MAINMENU_6ITEMS = 2;
	public static final int M01MENU_M_MAINMENU_7ITEMS = 3;
	public static final int M01MENU_M_INGAMEHELP = 4;
	public static final int M01MENU_M_HELP = 5;
	/**
	 * The three display ids come out as 6, 7 and 8, directly after M01MENU_M_HELP at 5.
	 */
	public static final int M01MENU_M_HELPDISPLAY = M01MENU_M_HELP + 1;
	public static final int M01MENU_M_HELPDISPLAY2 = M01MENU_M_HELP + 2;
	public static final int M01MENU_M_HELPDISPLAY3 = M01MENU_M_HELP + 3;
	/**
	 * Offsets here are not in line order: M01MENU_M_GAMEMODES is 5 + 5 = 10, while
	 * M01MENU_M_OPTIONS on the next line is 9. Reading values off the order of the lines gives the
	 * wrong number, so compute 5 plus the written offset instead.
	 */
	public static final int M01MENU_M_GAMEMODES = M01MENU_M_HELP + 5;
	public static final int M01MENU_M_OPTIONS = M01MENU_M_HELP + 4;
	/**
	 * From here the offsets run 6 to 30 in line order, giving ids 11 to 35. For example,
	 * M01MENU_M_SEASON is 5 + 13 = 18 and M01MENU_M_POPUP is 5 + 23 = 28.
	 */
	public static final int M01MENU_M_NEWORCONTINUE = M01MENU_M_HELP + 6;
	public static final int M01MENU_M_CONFIRMSEASON = M01MENU_M_HELP + 7;
	public static final int M01MENU_M_SETMYTEAM = M01MENU_M_HELP + 8;
	public static final int M01MENU_M_CONFIRMSUBSTITUTION = M01MENU_M_HELP + 9;
	public static final int M01MENU_M_MYTEAMSELECT = M01MENU_M_HELP + 10;
	public static final int M01MENU_M_1TEAMSELECT = M01MENU_M_HELP + 11;
	public static final int M01MENU_M_2TEAMSELECT = M01MENU_M_HELP + 12;
	public static final int M01MENU_M_SEASON = M01MENU_M_HELP + 13;
	public static final int M01MENU_M_SEASONENDED = M01MENU_M_HELP + 14;
	public static final int M01MENU_M_SEASONSTATS = M01MENU_M_HELP + 15;
	public static final int M01MENU_M_MATCHOPTIONS = M01MENU_M_HELP + 16;
	public static final int M01MENU_M_LEAGUETABLE = M01MENU_M_HELP + 17;
	public static final int M01MENU_M_EXITCONFIRM = M01MENU_M_HELP + 18;
	public static final int M01MENU_M_ENDOFSEASON = M01MENU_M_HELP + 19;
	public static final int M01MENU_M_ENDOFCUP = M01MENU_M_HELP + 20;
	public static final int M01MENU_M_RESULTS = M01MENU_M_HELP + 21;
	public static final int M01MENU_M_CUPRESULTS = M01MENU_M_HELP + 22;
	public static final int M01MENU_M_POPUP = M01MENU_M_HELP + 23;
	public static final int M01MENU_M_DUMMYMENU = M01MENU_M_HELP + 24;
	/**
	 * Worked values: this is 5 + 25 = 30 and the next id is 5 + 26 = 31. The ordering asked for on
	 * the next line holds only while the two offsets stay 25 and 26.
	 */
	public static final int M01MENU_M_PLAYER_EDITOR = M01MENU_M_HELP + 25;
	public static final int M01MENU_M_BEAPRO_TEAMSELECT = M01MENU_M_HELP + 26; //This menu should always go after M01MENU_M_PLAYER_EDITOR
	public static final int M01MENU_M_CUPTEAMSELECT = M01MENU_M_HELP + 27;
	public static final int M01MENU_M_CUPOPTIONS = M01MENU_M_HELP + 28;
	public static final int M01MENU_M_CUP = M01MENU_M_HELP + 29;
	public static final int M01MENU_M_CUPTREE = M01MENU_M_HELP + 30;
	/**
	 * The Be A Pro block uses offsets 31 to 38 but not in line order. By value it runs OVERVIEW
	 * 36, CAREERSTATS 37, SEASONSTATS 38, POINTS 39, LEAGUETABLE 40, INDIVIDUALSTATS 41, TEAMSTATS
	 * 42 and FINALSTATS 43. Stepping through these screens by adding one to an id would follow
	 * that value order, not the order of the lines.
	 */
	public static final int M01MENU_M_BEAPRO_OVERVIEW = M01MENU_M_HELP + 31;
	public static final int M01MENU_M_BEAPRO_CAREERSTATS = M01MENU_M_HELP + 32; //Career stats for the Be A Pro RPG
	public static final int M01MENU_M_BEAPRO_SEASONSTATS = M01MENU_M_HELP + 33; //Season stats for the Be A Pro RPG
	/**
	 * 5 + 37 = 42, which puts this id after POINTS, LEAGUETABLE and INDIVIDUALSTATS (39 to 41)
	 * even though it is declared before them.
	 */
	public static final int M01MENU_M_BEAPRO_TEAMSTATS = M01MENU_M_HELP + 37; //Stats for the players team for the Be A Pro RPG
	public static final int M01MENU_M_BEAPRO_POINTS = M01MENU_M_HELP + 34; //Points distribution for the Be A Pro RPG
	public static final int M01MENU_M_BEAPRO_LEAGUETABLE = M01MENU_M_HELP + 35; //League table for the Be A Pro RPG
	public static final int M01MENU_M_BEAPRO_INDIVIDUALSTATS = M01MENU_M_HELP + 36; //Individual stats for the Be A Pro RPG
	public static final int M01MENU_M_BEAPRO_FINALSTATS = M01MENU_M_HELP + 38; //end of season stats for the Be A Pro RPG
	
	// Bluetooth and pre-match menus
	public static final int M01MENU_M_BLUETOOTH_TEAMSELECT = M01MENU_M_HELP + 39;
	/**
	 * With the Bluetooth team select at 5 + 39 = 44, this is 45, the largest non-negative menu id.
	 * A new menu id at offset 41 (value 46) keeps the range free of gaps and duplicates.
	 */
	public static final int M01MENU_M_PREMATCH = M01MENU_M_HELP + 40;

	// mobile games - not part of GAME menus
	public static final int M01MENU_M_CHOOSE_MOREGAMES = -29;
	/**
	 * The more-games menu ids are negative, from -29 to -34, so they cannot clash with the
	 * non-negative menu ids above. Their values are not in line order: -29, -31, -30, -32, then
	 * -33 and -34. None of these six numbers is used by any other negative constant in this class,
	 * whose other negative values all lie between -1 and -28.
	 */
	public static final int M01MENU_M_CHOOSE_MOREGAMES_NOGENRE = -31;
	public static final int M01MENU_M_CHOOSE_MOREGAMES_NOBUY = -30;
	public static final int M01MENU_M_CHOOSE_MOREGAMES_NOBUTTONS = -32;
	
	public static final int M01MENU_M_MOREGAMES_STATIC = -33;
	public static final int M01MENU_M_EXITCONFIRM_MOREGAMES = -34;

	// Locally global indices used in override
	public static final int M01DEFINE_OVERRIDE_MENULINE = 34;
	/**
	 * 100, 103 and 2 are literals rather than offsets, so they stay put if M01DEFINE_MENUOFFSET
	 * changes. With the base at 15 they fall into gaps of the offset block: 100 sits between
	 * M01DEFINE_OVERRIDE_NAMEENTRY (99) and M01DEFINE_OVERRIDE_CUPSELECTTEAM (101).
	 */
	public static final int M01DEFINE_OVERRIDE_CYCLESETTEAMS = 100;
	/**
	 * 103 lies between M01DEFINE_OVERRIDE_CUPTREEMOVEMENT (102) and
	 * M01DEFINE_OVERRIDE_BEAPRO_POINTS (104), so the offset value 88 would land on it.
	 */
	public static final int M01DEFINE_OVERRIDE_PLAYER_EDITOR_POS = 103;
	/**
	 * 2 is below every lineup override id, which start at 5, and below every offset-based id.
	 */
	public static final int M01DEFINE_OVERRIDE_INTOFRIENDLY = 2;
	
	/**
	 * Base for most override ids below; each one is 15 plus its written offset, e.g.
	 * M01DEFINE_OVERRIDE_CUPTREE is 15 + 25 = 40. Changing this base shifts all of them together,
	 * while the literal override ids above and the lineup ids below stay put. The smallest offset
	 * used is 12, so with 15 the offset block starts at 27, above the last lineup id, 24.
	 */
	public static final int M01DEFINE_MENUOFFSET = 15;
	/**
	 * Lineup override ids are the literals 5 to 24, one per slot: M01DEFINE_OVERRIDE_LINEUPn
	 * equals 5 + n, so slot 7 is 12 and slot 19 is 24. Subtracting M01DEFINE_OVERRIDE_LINEUP0 from
	 * an id turns it back into a slot number, which is meaningful only for ids from 5 to 24.
	 */
	public static final int M01DEFINE_OVERRIDE_LINEUP0 = 5;
	public static final int M01DEFINE_OVERRIDE_LINEUP1 = 6;
	public static final int M01DEFINE_OVERRIDE_LINEUP2 = 7;
	public static final int M01DEFINE_OVERRIDE_LINEUP3 = 8;
	public static final int M01DEFINE_OVERRIDE_LINEUP4 = 9;
	public static final int M01DEFINE_OVERRIDE_LINEUP5 = 10;
	public static final int M01DEFINE_OVERRIDE_LINEUP6 = 11;
	public static final int M01DEFINE_OVERRIDE_LINEUP7 = 12;
	public static final int M01DEFINE_OVERRIDE_LINEUP8 = 13;
	public static final int M01DEFINE_OVERRIDE_LINEUP9 = 14;
	public static final int M01DEFINE_OVERRIDE_LINEUP10 = 15;
	public static final int M01DEFINE_OVERRIDE_LINEUP11 = 16;
	public static final int M01DEFINE_OVERRIDE_LINEUP12 = 17;
	public static final int M01DEFINE_OVERRIDE_LINEUP13 = 18;
	public static final int M01DEFINE_OVERRIDE_LINEUP14 = 19;
	public static final int M01DEFINE_OVERRIDE_LINEUP15 = 20;
	public static final int M01DEFINE_OVERRIDE_LINEUP16 = 21;
	public static final int M01DEFINE_OVERRIDE_LINEUP17 = 22;
	public static final int M01DEFINE_OVERRIDE_LINEUP18 = 23;
	public static final int M01DEFINE_OVERRIDE_LINEUP19 = 24;

	/**
	 * Both this and M01DEFINE_OVERRIDE_SOUNDOPTION are 15 + 18 = 33, so they name the same
	 * override number and cannot be told apart by value.
	 */
	public static final int M01DEFINE_OVERRIDE_FATIGUE = M01DEFINE_MENUOFFSET + 18;
	public static final int M01DEFINE_OVERRIDE_SOUNDOPTION = M01DEFINE_MENUOFFSET + 18;
	/**
	 * The low offsets 12 to 21 give ids 27 to 36: INTO_PENALTY_SHOOTOUT 27, GOTOGAME 28,
	 * TEAMSELECT2 29, START_NEXT_SEASON 30, START_NEXT_SEASON_ON_RSK_EXIT_TO_MENU 31, FATIGUE and
	 * SOUNDOPTION 33, BEAPROSELECT and the literal MENULINE 34, VIBRAOPTION and START 35, and END
	 * 36. No override constant here has the value 32.
	 */
	public static final int M01DEFINE_OVERRIDE_GOTOGAME = M01DEFINE_MENUOFFSET + 13;
	public static final int M01DEFINE_OVERRIDE_INTO_PENALTY_SHOOTOUT = M01DEFINE_MENUOFFSET + 12;
	public static final int M01DEFINE_OVERRIDE_TEAMSELECT2 = M01DEFINE_MENUOFFSET + 14;
	/**
	 * Like the fatigue and sound pair, this and M01DEFINE_OVERRIDE_START both come to 15 + 20 =
	 * 35.
	 */
	public static final int M01DEFINE_OVERRIDE_VIBRAOPTION =  M01DEFINE_MENUOFFSET + 20;
	public static final int M01DEFINE_OVERRIDE_START = M01DEFINE_MENUOFFSET + 20;
	public static final int M01DEFINE_OVERRIDE_START_NEXT_SEASON = M01DEFINE_MENUOFFSET + 15;
	public static final int M01DEFINE_OVERRIDE_START_NEXT_SEASON_ON_RSK_EXIT_TO_MENU = M01DEFINE_MENUOFFSET + 16;
	public static final int M01DEFINE_OVERRIDE_BEAPROSELECT = M01DEFINE_MENUOFFSET + 19;
	/**
	 * Offset 100 gives 115, far above the ids around it in the source. It lands between
	 * M01DEFINE_OVERRIDE_LINEUP_EXIT (114) and M01DEFINE_OVERRIDE_LINEUPDONE (116), the same value
	 * M01DEFINE_OVERRIDE_PREMATCH + 4 would give, so that step of the prematch chain is already
	 * taken by this name.
	 */
	public static final int M01DEFINE_OVERRIDE_CHECKENDOFSEASON = M01DEFINE_MENUOFFSET + 100;
	public static final int M01DEFINE_OVERRIDE_END = M01DEFINE_MENUOFFSET + 21;
	/**
	 * Offsets 25 to 32 are consecutive, giving ids 40 through 47 in line order; for example,
	 * M01DEFINE_OVERRIDE_SPIDERCHART is 15 + 29 = 44 and M01DEFINE_OVERRIDE_RESULTS is 15 + 32 =
	 * 47.
	 */
	public static final int M01DEFINE_OVERRIDE_CUPTREE = M01DEFINE_MENUOFFSET + 25;
	public static final int M01DEFINE_OVERRIDE_DRAWPITCH = M01DEFINE_MENUOFFSET + 26;
	public static final int M01DEFINE_OVERRIDE_PROGRESSIONBAR = M01DEFINE_MENUOFFSET + 27;
	public static final int M01DEFINE_OVERRIDE_BEAPRO_BAR = M01DEFINE_MENUOFFSET + 28;
	public static final int M01DEFINE_OVERRIDE_SPIDERCHART = M01DEFINE_MENUOFFSET + 29;
	public static final int M01DEFINE_OVERRIDE_SPIDERCHART_TSTATS = M01DEFINE_MENUOFFSET + 30;
	public static final int M01DEFINE_OVERRIDE_LINEUP_SHIRT = M01DEFINE_MENUOFFSET + 31;
	public static final int M01DEFINE_OVERRIDE_RESULTS = M01DEFINE_MENUOFFSET + 32;
	
	/**
	 * The help overrides are consecutive: game modes 81, controls 82, menus 83 and pause 84.
	 * M01DEFINE_OVERRIDE_HELP further down is 86 and M01DEFINE_OVERRIDE_POPUP is 87, so 85 is left
	 * between the two groups.
	 */
	public static final int M01DEFINE_OVERRIDE_GMODE_HELP = M01DEFINE_MENUOFFSET + 66;
	public static final int M01DEFINE_OVERRIDE_CONTROLS_HELP = M01DEFINE_MENUOFFSET + 67;
	public static final int M01DEFINE_OVERRIDE_MENUS_HELP = M01DEFINE_MENUOFFSET + 68;
	public static final int M01DEFINE_OVERRIDE_PAUSE_HELP = M01DEFINE_MENUOFFSET + 69;
	public static final int M01DEFINE_OVERRIDE_BT_SEARCH = M01DEFINE_MENUOFFSET + 77;
	/**
	 * Game-mode entry overrides are INTOSEASON 61, BEAPRO 62, MYCUP 63, CONTINUE_GAME 64,
	 * INTO_TUTORIAL 65 and START_NEW_GAME 67. The lines are not in value order, since
	 * START_NEW_GAME is declared before INTO_TUTORIAL.
	 */
	public static final int M01DEFINE_OVERRIDE_INTOSEASON = M01DEFINE_MENUOFFSET + 46;
	public static final int M01DEFINE_OVERRIDE_BEAPRO = M01DEFINE_MENUOFFSET + 47;
	public static final int M01DEFINE_OVERRIDE_MYCUP = M01DEFINE_MENUOFFSET + 48;
	public static final int M01DEFINE_OVERRIDE_CONTINUE_GAME = M01DEFINE_MENUOFFSET + 49;
	public static final int M01DEFINE_OVERRIDE_START_NEW_GAME = M01DEFINE_MENUOFFSET + 52;
	public static final int M01DEFINE_OVERRIDE_INTO_TUTORIAL = M01DEFINE_MENUOFFSET + 50;
	/**
	 * 15 + 55 = 70, the only override id between 68 and 77.
	 */
	public static final int M01DEFINE_OVERRIDE_PLAYMATCH = M01DEFINE_MENUOFFSET + 55;
	/**
	 * MYTEAMSELECT and SUBSTITUTION are 78 and 79, adjacent in value though declared apart.
	 */
	public static final int M01DEFINE_OVERRIDE_MYTEAMSELECT = M01DEFINE_MENUOFFSET + 63;
	/**
	 * POPUP is 87 and HELP is 86, so the line order is the reverse of the value order.
	 */
	public static final int M01DEFINE_OVERRIDE_POPUP = M01DEFINE_MENUOFFSET + 72;
	public static final int M01DEFINE_OVERRIDE_HELP = M01DEFINE_MENUOFFSET + 71;
	public static final int M01DEFINE_OVERRIDE_SUBSTITUTION = M01DEFINE_MENUOFFSET + 64;
	/**
	 * The three more-games overrides are 53, 54 and 55, below the game-mode group that starts at
	 * 61.
	 */
	public static final int M01DEFINE_OVERRIDE_MGCHOICE1 = M01DEFINE_MENUOFFSET + 38;
	public static final int M01DEFINE_OVERRIDE_MGCHOICE2 = M01DEFINE_MENUOFFSET + 39;
	public static final int M01DEFINE_OVERRIDE_MGIMAGE = M01DEFINE_MENUOFFSET + 40;
	/**
	 * The values here are NAMEENTRY 99, CUPSELECTTEAM 101, CUPTREEMOVEMENT 102, BEAPRO_POINTS 104,
	 * SHIFT_LEAGUETABLE 105 and BEAPRO_MENUSELECT 106. The values 100 and 103 between them belong
	 * to the literal ids M01DEFINE_OVERRIDE_CYCLESETTEAMS and
	 * M01DEFINE_OVERRIDE_PLAYER_EDITOR_POS, so offsets 85 and 88 would duplicate those.
	 */
	public static final int M01DEFINE_OVERRIDE_NAMEENTRY = M01DEFINE_MENUOFFSET + 84;
	public static final int M01DEFINE_OVERRIDE_CUPSELECTTEAM  = M01DEFINE_MENUOFFSET + 86;
	public static final int M01DEFINE_OVERRIDE_CUPTREEMOVEMENT = M01DEFINE_MENUOFFSET + 87;
	public static final int M01DEFINE_OVERRIDE_BEAPRO_POINTS = M01DEFINE_MENUOFFSET + 89;
	public static final int M01DEFINE_OVERRIDE_SHIFT_LEAGUETABLE = M01DEFINE_MENUOFFSET + 90;
	public static final int M01DEFINE_OVERRIDE_BEAPRO_MENUSELECT = M01DEFINE_MENUOFFSET + 91;
	
	/**
	 * The Bluetooth overrides run 107 to 110 in line order, directly followed by
	 * M01DEFINE_OVERRIDE_PREMATCH at 111.
	 */
	public static final int M01DEFINE_OVERRIDE_BLUETOOTH_HOST = M01DEFINE_MENUOFFSET + 92;
	public static final int M01DEFINE_OVERRIDE_BLUETOOTH_JOIN = M01DEFINE_MENUOFFSET + 93;
	public static final int M01DEFINE_OVERRIDE_BLUETOOTH_TEAMSELECT = M01DEFINE_MENUOFFSET + 94;
	public static final int M01DEFINE_OVERRIDE_BT_CHECKPACKET = M01DEFINE_MENUOFFSET + 95;
	/**
	 * 15 + 96 = 111. It is also a base: the lineup, scroll and help-arrow overrides after it are
	 * written as this value plus 1 to 13, so they move with it and, through it, with
	 * M01DEFINE_MENUOFFSET.
	 */
	public static final int M01DEFINE_OVERRIDE_PREMATCH = M01DEFINE_MENUOFFSET + 96;
	/**
	 * FORMATION is 112, STRATEGY 113 and EXIT 114. The chain skips +4 (115) because
	 * M01DEFINE_OVERRIDE_CHECKENDOFSEASON already equals 115.
	 */
	public static final int M01DEFINE_OVERRIDE_LINEUP_FORMATION = M01DEFINE_OVERRIDE_PREMATCH + 1;
	public static final int M01DEFINE_OVERRIDE_LINEUP_STRATEGY = M01DEFINE_OVERRIDE_PREMATCH + 2;
	public static final int M01DEFINE_OVERRIDE_LINEUP_EXIT = M01DEFINE_OVERRIDE_PREMATCH +3;
	/**
	 * From +5 the values are LINEUPDONE 116, CUPTEAMAUTO 117 and OK 118. Then come the scroll pair
	 * at 119 and 120, the Be A Pro scroll pair at 121 and 122, and the help arrows at 123 and 124,
	 * the highest override id in this class.
	 */
	public static final int M01DEFINE_OVERRIDE_LINEUPDONE = M01DEFINE_OVERRIDE_PREMATCH +5;
	public static final int M01DEFINE_OVERRIDE_CUPTEAMAUTO = M01DEFINE_OVERRIDE_PREMATCH +6;
	public static final int M01DEFINE_OVERRIDE_OK = M01DEFINE_OVERRIDE_PREMATCH +7;
	/**
	 * Each scroll pair puts up before down, so up plus one is the matching down: 119 and 120, and
	 * 121 and 122 for the Be A Pro pair.
	 */
	public static final int M01DEFINE_OVERRIDE_SCROLL_UP = M01DEFINE_OVERRIDE_PREMATCH +8;
	public static final int M01DEFINE_OVERRIDE_SCROLL_DOWN = M01DEFINE_OVERRIDE_PREMATCH +9;
	public static final int M01DEFINE_OVERRIDE_SCROLL_UP_BEAPRO = M01DEFINE_OVERRIDE_PREMATCH +10;
	public static final int M01DEFINE_OVERRIDE_SCROLL_DOWN_BEAPRO = M01DEFINE_OVERRIDE_PREMATCH +11;
	/**
	 * Left is 123 and right is 124, the same plus-one pairing as the scroll ids.
	 */
	public static final int M01DEFINE_OVERRIDE_HELP_LEFT = M01DEFINE_OVERRIDE_PREMATCH +12;
	public static final int M01DEFINE_OVERRIDE_HELP_RIGHT = M01DEFINE_OVERRIDE_PREMATCH +13;
	
	// owner draw indices
	public static final int M01DEFINE_OWNERDRAW_TLINEUP = 1;
	public static final int M01DEFINE_OWNERDRAW_LINEUP_HEADER = 2;
	public static final int M01DEFINE_OWNERDRAW_BEAPROSCROLL = 3;
	public static final int M01DEFINE_OWNERDRAW_MULTIPLAYERICON = 4;
	public static final int M01DEFINE_OWNERDRAW_MENUPLAYER = 5;
	public static final int M01DEFINE_OWNERDRAW_FORMATIONPITCH = 6;
	public static final int M01DEFINE_OWNERDRAW_STARBAR = 7;
	public static final int M01DEFINE_OWNERDRAW_STARBARBAP = 8;

	// team lineup columns
	public static final int M01DEFINE_TLINEUP_OVERALL = 0;
	public static final int M01DEFINE_TLINEUP_ENERGY = 1;
	public static final int M01DEFINE_TLINEUP_FORM = 2;
	public static final int M01DEFINE_TLINEUP_STATUS = 3;

	// menu exit codes
	public static final int M01DEFINE_EXIT_PLAYMATCH = 0;
	public static final int M01DEFINE_EXIT_EXIT = 1;
	public static final int M01DEFINE_EXIT_CONTINUEMATCH = 2;
	public static final int M01DEFINE_EXIT_QUITMATCH = 3;
	public static final int M01DEFINE_EXIT_HELP = 4;
	public static final int M01DEFINE_EXIT_MOREGAMES = 5;
	public static final int M01DEFINE_EXIT_FWWAP = 7;
	public static final int M01DEFINE_EXIT_PLAYMATCH_TUTORIAL = 8;

	// menu item ids
	public static final int M01DEFINE_ID_MAINMENUITEM6 = 138;
	public static final int M01DEFINE_ID_MAINMENUITEM7 = 139;
	public static final int M01DEFINE_ID_MAINMENUITEM8 = 140;
	public static final int M01DEFINE_ID_SPRINTHITABLE = 141;
	public static final int M01DEFINE_ID_SPRINTWEB = 142;
	public static final int M01DEFINE_ID_SPRINTRATE = 143;
	public static final int M01DEFINE_ID_SPRINTUSER = 144;
	public static final int M01DEFINE_ID_SPRINTGUEST = 145;
	public static final int M01DEFINE_ID_SPRINTREGISTER = 146;
	public static final int M01DEFINE_ID_SPRINTPOST = 147;
	public static final int M01DEFINE_ID_SPRINTRECOMMEND = 148;

	// my team select stat indices
	public static final int M01DEFINE_MYTEAMSELECT_LEAGUEID = 0;
	public static final int M01DEFINE_MYTEAMSELECT_TEAMID = 1;
	public static final int M01DEFINE_MYTEAMSELECT_PLAYED = 2;
	public static final int M01DEFINE_MYTEAMSELECT_WON = 3;
	public static final int M01DEFINE_MYTEAMSELECT_DRAWN = 4;
	public static final int M01DEFINE_MYTEAMSELECT_LOST = 5;
	public static final int M01DEFINE_MYTEAMSELECT_SCORED = 6;
	public static final int M01DEFINE_MYTEAMSELECT_CONCEDED = 7;
	public static final int M01DEFINE_MYTEAMSELECT_NUM_STATS_PER_TEAM = 6;

	// int GLOBALS indices
	public static final int M01DEFINE_G_CURRTEAM = 200;
	public static final int M01DEFINE_G_AWAYTEAM = 201;
	public static final int M01DEFINE_G_CURRFORMATION = 202;
	public static final int M01DEFINE_G_CURRSTRATEGY = 203;
	/**
	 * The cup globals are declared out of order but fill 23 to 32 with no gaps: CUP_LEAGUE 23,
	 * CUP_TEAM 24, CUPNUMTEAMS 25, CUPSUSPENSIONS 26, CUPINTERNATIONALS 27, the four names at 28
	 * to 31, and CUP_INPROGRESS 32. Since the names are consecutive, cup name k (1 to 4) is at 27
	 * + k.
	 */
	public static final int M01DEFINE_G_CUPINTERNATIONALS = 27;
	public static final int M01DEFINE_G_CUPNAME1 = 28;
	public static final int M01DEFINE_G_CUPNAME2 = 29;
	public static final int M01DEFINE_G_CUPNAME3 = 30;
	public static final int M01DEFINE_G_CUPNAME4 = 31;
	public static final int M01DEFINE_G_CUPNUMTEAMS = 25;
	public static final int M01DEFINE_G_CUPSUSPENSIONS = 26;
	public static final int M01DEFINE_G_CUP_TEAM = 24;
	public static final int M01DEFINE_G_CUP_LEAGUE = 23;
	public static final int M01DEFINE_G_CUP_INPROGRESS = 32;
	/**
	 * GAMEMODE 204 through LIVESEASON_CHECK 210 continue the run that starts with CURRTEAM at 200,
	 * so every number from 200 to 210 is used.
	 */
	public static final int M01DEFINE_G_CURRENT_GAMEMODE = 204;
	public static final int M01DEFINE_G_MYTEAMSET = 205;
	public static final int M01DEFINE_G_POPUP_TEXTID = 206;
	public static final int M01DEFINE_G_POPUP_INDEX = 207;
	public static final int M01DEFINE_G_MAINMENUTEXT_ITEM6 = 208;
	public static final int M01DEFINE_G_MAINMENUTEXT_ITEM7 = 209;
	public static final int M01DEFINE_G_LIVESEASON_CHECK = 210;
	/**
	 * These take 193, 194, 195 and 198; no global in this class uses 196 or 197.
	 */
	public static final int M01DEFINE_G_HEADER_TEXT_PAL = 193;
	public static final int M01DEFINE_G_GAMEMODE_TYPE = 194;
	public static final int M01DEFINE_G_WEATHER_OPTION = 195;
	public static final int M01DEFINE_G_MOREGAMES_AVAILABLE = 198;
	/**
	 * 253 and 255 bracket M01DEFINE_G_CURRENT_PLAYERSINFORM at 254, declared further down, so
	 * every number from 253 to 255 is a global slot.
	 */
	public static final int M01DEFINE_G_POPUP_LINK = 253;
	public static final int M01DEFINE_G_TEXTHEADER = 255;


	/**
	 * The option globals occupy 0 to 10 in line order. The same small numbers also appear in this
	 * class as local indices and as other ids, so the prefix of a constant, not its value, shows
	 * which store or group it belongs to.
	 */
	public static final int M01DEFINE_G_SOUNDOPT = 0;
	public static final int M01DEFINE_G_VIBRATIONOPT = 1;
	public static final int M01DEFINE_G_LANGUAGEOPT = 2;
	public static final int M01DEFINE_G_MATCHLENGTHOPT = 3;

	public static final int M01DEFINE_G_DIFFICULTYOPT = 4;

	 /**
	  * Three set-piece slots at 5 to 7, one per numbered taker, so taker n (1 to 3) is at 4 + n.
	  */
	 public static final int M01DEFINE_G_SETPIECET1 = 5;
	 public static final int M01DEFINE_G_SETPIECET2 = 6;
	 public static final int M01DEFINE_G_SETPIECET3 = 7;
	 /**
	  * This is 8, while M01DEFINE_G_LANDSCAPEOPT below is 235; despite the similar names they are
	  * two separate global slots.
	  */
	 public static final int M01DEFINE_G_SETLANDSCAPEOPT = 8;

	 public static final int M01DEFINE_G_MATCHEXTRATIMEOPT = 9;
	 public static final int M01DEFINE_G_REPLAYSOPT = 10;
	 public static final int M01DEFINE_G_LANDSCAPEOPT = 235;
	 /**
	  * The fixture teams are 233 and 234, next to M01DEFINE_G_LANDSCAPEOPT at 235 and the league
	  * slots at 230 and 232; no global here uses 231.
	  */
	 public static final int M01DEFINE_G_FIXTURETEAM1 = 233;
	 public static final int M01DEFINE_G_FIXTURETEAM2 = 234;
	 
	 // global selected colour
	 public static final int M01DEFINE_SELECTED_BG_COLOUR = 255;
	 /**
	  * CURRLEAGUE and CURRLEAGUE2 are 230 and 232, two apart rather than adjacent.
	  */
	 public static final int M01DEFINE_G_CURRLEAGUE     = 230;
	 public static final int M01DEFINE_G_CURRLEAGUE2    = 232;
	 public static final int M01DEFINE_G_CURRENT_PLAYERSINFORM = 254;

	 
	// int LOCALS indices
	public static final int M01DEFINE_L_CURRENT_SEASON = 5;
	public static final int M01DEFINE_L_SEASON_PLD = 9;
	/**
	 * The league table stores six values per row in the order name, points, won, drawn, lost, GD,
	 * starting at 10. So row n (0 to 23) has field f (0 for name up to 5 for GD) at 10 + 6n + f.
	 * For example, row 3's points are at 10 + 18 + 1 = 29, which matches
	 * M01DEFINE_L_SEASON_PTS_T3.
	 */
	public static final int M01DEFINE_L_SEASON_NAME_T0 = 10;	//in position order
	public static final int M01DEFINE_L_SEASON_PTS_T0 = 11;		//in position order 
	public static final int M01DEFINE_L_SEASON_WON_T0 = 12;		//in position order
	public static final int M01DEFINE_L_SEASON_DRAWN_T0 = 13;		//in position order
	public static final int M01DEFINE_L_SEASON_LOST_T0 = 14;		//in position order
	public static final int M01DEFINE_L_SEASON_GD_T0 = 15;		//in position order
	public static final int M01DEFINE_L_SEASON_NAME_T1 = 16;		//these must follow M01DEFINE_L_SEASON_NAME_T0
	public static final int M01DEFINE_L_SEASON_PTS_T1 = 17;		//these must follow M01DEFINE_L_SEASON_PTS_T0
	public static final int M01DEFINE_L_SEASON_WON_T1 = 18;		//these must follow M01DEFINE_L_SEASON_WON_T0
	public static final int M01DEFINE_L_SEASON_DRAWN_T1 = 19;		//these must follow M01DEFINE_L_SEASON_DRAWN_T0
	public static final int M01DEFINE_L_SEASON_LOST_T1 = 20;		//these must follow M01DEFINE_L_SEASON_LOST_T0
	public static final int M01DEFINE_L_SEASON_GD_T1 = 21;		//these must follow M01DEFINE_L_SEASON_GD_T0

	public static final int M01DEFINE_L_SEASON_NAME_T2 = 22;		//these must follow M01DEFINE_L_SEASON_NAME_T1
	public static final int M01DEFINE_L_SEASON_PTS_T2 = 23;		//these must follow M01DEFINE_L_SEASON_PTS_T1
	public static final int M01DEFINE_L_SEASON_WON_T2 = 24;		//these must follow M01DEFINE_L_SEASON_WON_T1
	public static final int M01DEFINE_L_SEASON_DRAWN_T2 = 25;		//these must follow M01DEFINE_L_SEASON_DRAWN_T1
	public static final int M01DEFINE_L_SEASON_LOST_T2 = 26;		//these must follow M01DEFINE_L_SEASON_LOST_T1
	public static final int M01DEFINE_L_SEASON_GD_T2 = 27;		//these must follow M01DEFINE_L_SEASON_GD_T1
	public static final int M01DEFINE_L_SEASON_NAME_T3 = 28;		//these must follow M01DEFINE_L_SEASON_NAME_T2
	public static final int M01DEFINE_L_SEASON_PTS_T3 = 29;		//these must follow M01DEFINE_L_SEASON_PTS_T2
	public static final int M01DEFINE_L_SEASON_WON_T3 = 30;		//these must follow M01DEFINE_L_SEASON_WON_T2
	public static final int M01DEFINE_L_SEASON_DRAWN_T3 = 31;		//these must follow M01DEFINE_L_SEASON_DRAWN_T2
	public static final int M01DEFINE_L_SEASON_LOST_T3 = 32;		//these must follow M01DEFINE_L_SEASON_LOST_T2
	public static final int M01DEFINE_L_SEASON_GD_T3 = 33;		//these must follow M01DEFINE_L_SEASON_GD_T2
	public static final int M01DEFINE_L_SEASON_NAME_T4 = 34;		//these must follow M01DEFINE_L_SEASON_NAME_T3
	public static final int M01DEFINE_L_SEASON_PTS_T4 = 35;		//these must follow M01DEFINE_L_SEASON_PTS_T3
	public static final int M01DEFINE_L_SEASON_WON_T4 = 36;		//these must follow M01DEFINE_L_SEASON_WON_T3
	public static final int M01DEFINE_L_SEASON_DRAWN_T4 = 37;		//these must follow M01DEFINE_L_SEASON_DRAWN_T3
	public static final int M01DEFINE_L_SEASON_LOST_T4 = 38;		//these must follow M01DEFINE_L_SEASON_LOST_T3
	public static final int M01DEFINE_L_SEASON_GD_T4 = 39;		//these must follow M01DEFINE_L_SEASON_GD_T3
	public static final int M01DEFINE_L_SEASON_NAME_T5 = 40;		//these must follow M01DEFINE_L_SEASON_NAME_T4
	public static final int M01DEFINE_L_SEASON_PTS_T5 = 41;		//these must follow M01DEFINE_L_SEASON_PTS_T4
	public static final int M01DEFINE_L_SEASON_WON_T5 = 42;		//these must follow M01DEFINE_L_SEASON_WON_T4
	public static final int M01DEFINE_L_SEASON_DRAWN_T5 = 43;	//these must follow M01DEFINE_L_SEASON_DRAWN_T4
	public static final int M01DEFINE_L_SEASON_LOST_T5 = 44;	//these must follow M01DEFINE_L_SEASON_LOST_T4
	public static final int M01DEFINE_L_SEASON_GD_T5 = 45;	//these must follow M01DEFINE_L_SEASON_GD_T4
	public static final int M01DEFINE_L_SEASON_NAME_T6 = 46;	//these must follow M01DEFINE_L_SEASON_NAME_T5
	public static final int M01DEFINE_L_SEASON_PTS_T6 = 47;	//these must follow M01DEFINE_L_SEASON_PTS_T5
	public static final int M01DEFINE_L_SEASON_WON_T6 = 48;	//these must follow M01DEFINE_L_SEASON_WON_T5
	public static final int M01DEFINE_L_SEASON_DRAWN_T6 = 49; //these must follow M01DEFINE_L_SEASON_DRAWN_T5
	public static final int M01DEFINE_L_SEASON_LOST_T6 = 50; //these must follow M01DEFINE_L_SEASON_LOST_T5
	public static final int M01DEFINE_L_SEASON_GD_T6 = 51; //these must follow M01DEFINE_L_SEASON_GD_T5

	/**
	 * Rows 7 onward keep the same stride with no break; row 7 starts at 10 + 42 = 52.
	 */
	public static final int M01DEFINE_L_SEASON_NAME_T7 = 52;	//these must follow M01DEFINE_L_SEASON_NAME_T6
	public static final int M01DEFINE_L_SEASON_PTS_T7 = 53;	//these must follow M01DEFINE_L_SEASON_PTS_T6
	public static final int M01DEFINE_L_SEASON_WON_T7 = 54;	//these must follow M01DEFINE_L_SEASON_WON_T6
	public static final int M01DEFINE_L_SEASON_DRAWN_T7 = 55; //these must follow M01DEFINE_L_SEASON_DRAWN_T6
	public static final int M01DEFINE_L_SEASON_LOST_T7 = 56; //these must follow M01DEFINE_L_SEASON_LOST_T6
	public static final int M01DEFINE_L_SEASON_GD_T7 = 57; //these must follow M01DEFINE_L_SEASON_GD_T6


	public static final int M01DEFINE_L_SEASON_NAME_T8 = 58;	//these must follow M01DEFINE_L_SEASON_NAME_T7
	public static final int M01DEFINE_L_SEASON_PTS_T8 = 59;	//these must follow M01DEFINE_L_SEASON_PTS_T7
	public static final int M01DEFINE_L_SEASON_WON_T8 = 60;	//these must follow M01DEFINE_L_SEASON_WON_T7
	public static final int M01DEFINE_L_SEASON_DRAWN_T8 = 61; //these must follow M01DEFINE_L_SEASON_DRAWN_T7
	public static final int M01DEFINE_L_SEASON_LOST_T8 = 62; //these must follow M01DEFINE_L_SEASON_LOST_T7
	public static final int M01DEFINE_L_SEASON_GD_T8 = 63; //these must follow M01DEFINE_L_SEASON_GD_T7

	public static final int M01DEFINE_L_SEASON_NAME_T9 = 64;	//these must follow M01DEFINE_L_SEASON_NAME_T8
	public static final int M01DEFINE_L_SEASON_PTS_T9 = 65;	//these must follow M01DEFINE_L_SEASON_PTS_T8
	public static final int M01DEFINE_L_SEASON_WON_T9 = 66;	//these must follow M01DEFINE_L_SEASON_WON_T8
	public static final int M01DEFINE_L_SEASON_DRAWN_T9 = 67; //these must follow M01DEFINE_L_SEASON_DRAWN_T8
	public static final int M01DEFINE_L_SEASON_LOST_T9 = 68; //these must follow M01DEFINE_L_SEASON_LOST_T8
	public static final int M01DEFINE_L_SEASON_GD_T9 = 69; //these must follow M01DEFINE_L_SEASON_GD_T8

	public static final int M01DEFINE_L_SEASON_NAME_T10 = 70;	//these must follow M01DEFINE_L_SEASON_NAME_T9
	public static final int M01DEFINE_L_SEASON_PTS_T10 = 71;	//these must follow M01DEFINE_L_SEASON_PTS_T9
	public static final int M01DEFINE_L_SEASON_WON_T10 = 72;	//these must follow M01DEFINE_L_SEASON_WON_T9
	public static final int M01DEFINE_L_SEASON_DRAWN_T10 = 73; //these must follow M01DEFINE_L_SEASON_DRAWN_T9
	public static final int M01DEFINE_L_SEASON_LOST_T10 = 74; //these must follow M01DEFINE_L_SEASON_LOST_T9
	public static final int M01DEFINE_L_SEASON_GD_T10 = 75; //these must follow M01DEFINE_L_SEASON_GD_T9

	public static final int M01DEFINE_L_SEASON_NAME_T11 = 76;	//these must follow M01DEFINE_L_SEASON_NAME_T10
	public static final int M01DEFINE_L_SEASON_PTS_T11 = 77;	//these must follow M01DEFINE_L_SEASON_PTS_T10
	public static final int M01DEFINE_L_SEASON_WON_T11 = 78;	//these must follow M01DEFINE_L_SEASON_WON_T10
	public static final int M01DEFINE_L_SEASON_DRAWN_T11 = 79; //these must follow M01DEFINE_L_SEASON_DRAWN_T10
	public static final int M01DEFINE_L_SEASON_LOST_T11 = 80; //these must follow M01DEFINE_L_SEASON_LOST_T10
	public static final int M01DEFINE_L_SEASON_GD_T11 = 81; //these must follow M01DEFINE_L_SEASON_GD_T10

	public static final int M01DEFINE_L_SEASON_NAME_T12 = 82;	//these must follow M01DEFINE_L_SEASON_NAME_T11
	public static final int M01DEFINE_L_SEASON_PTS_T12 = 83;	//these must follow M01DEFINE_L_SEASON_PTS_T11
	public static final int M01DEFINE_L_SEASON_WON_T12 = 84;	//these must follow M01DEFINE_L_SEASON_WON_T11
	public static final int M01DEFINE_L_SEASON_DRAWN_T12 = 85; //these must follow M01DEFINE_L_SEASON_DRAWN_T11
	public static final int M01DEFINE_L_SEASON_LOST_T12 = 86; //these must follow M01DEFINE_L_SEASON_LOST_T11
	public static final int M01DEFINE_L_SEASON_GD_T12 = 87; //these must follow M01DEFINE_L_SEASON_GD_T11

	public static final int M01DEFINE_L_SEASON_NAME_T13 = 88;	//these must follow M01DEFINE_L_SEASON_NAME_T12
	public static final int M01DEFINE_L_SEASON_PTS_T13 = 89;	//these must follow M01DEFINE_L_SEASON_PTS_T12
	public static final int M01DEFINE_L_SEASON_WON_T13 = 90;	//these must follow M01DEFINE_L_SEASON_WON_T12
	public static final int M01DEFINE_L_SEASON_DRAWN_T13 = 91; //these must follow M01DEFINE_L_SEASON_DRAWN_T12
	public static final int M01DEFINE_L_SEASON_LOST_T13 = 92; //these must follow M01DEFINE_L_SEASON_LOST_T12
	public static final int M01DEFINE_L_SEASON_GD_T13 = 93; //these must follow M01DEFINE_L_SEASON_GD_T12

	public static final int M01DEFINE_L_SEASON_NAME_T14 = 94;	//these must follow M01DEFINE_L_SEASON_NAME_T13
	public static final int M01DEFINE_L_SEASON_PTS_T14 = 95;	//these must follow M01DEFINE_L_SEASON_PTS_T13
	public static final int M01DEFINE_L_SEASON_WON_T14 = 96;	//these must follow M01DEFINE_L_SEASON_WON_T13
	public static final int M01DEFINE_L_SEASON_DRAWN_T14 = 97; //these must follow M01DEFINE_L_SEASON_DRAWN_T13
	public static final int M01DEFINE_L_SEASON_LOST_T14 = 98; //these must follow M01DEFINE_L_SEASON_LOST_T13
	public static final int M01DEFINE_L_SEASON_GD_T14 = 99; //these must follow M01DEFINE_L_SEASON_GD_T13

	public static final int M01DEFINE_L_SEASON_NAME_T15 = 100;	//these must follow M01DEFINE_L_SEASON_NAME_T14
	public static final int M01DEFINE_L_SEASON_PTS_T15 = 101;	//these must follow M01DEFINE_L_SEASON_PTS_T14
	public static final int M01DEFINE_L_SEASON_WON_T15 = 102;	//these must follow M01DEFINE_L_SEASON_WON_T14
	public static final int M01DEFINE_L_SEASON_DRAWN_T15 = 103; //these must follow M01DEFINE_L_SEASON_DRAWN_T14
	public static final int M01DEFINE_L_SEASON_LOST_T15 = 104; //these must follow M01DEFINE_L_SEASON_LOST_T14
	public static final int M01DEFINE_L_SEASON_GD_T15 = 105; //these must follow M01DEFINE_L_SEASON_GD_T14

	public static final int M01DEFINE_L_SEASON_NAME_T16 = 106;	//these must follow M01DEFINE_L_SEASON_NAME_T15
	public static final int M01DEFINE_L_SEASON_PTS_T16 = 107;	//these must follow M01DEFINE_L_SEASON_PTS_T15
	public static final int M01DEFINE_L_SEASON_WON_T16 = 108;	//these must follow M01DEFINE_L_SEASON_WON_T15
	public static final int M01DEFINE_L_SEASON_DRAWN_T16 = 109; //these must follow M01DEFINE_L_SEASON_DRAWN_T15
	public static final int M01DEFINE_L_SEASON_LOST_T16 = 110; //these must follow M01DEFINE_L_SEASON_LOST_T15
	public static final int M01DEFINE_L_SEASON_GD_T16 = 111; //these must follow M01DEFINE_L_SEASON_GD_T15

	public static final int M01DEFINE_L_SEASON_NAME_T17 = 112;	//these must follow M01DEFINE_L_SEASON_NAME_T16
	public static final int M01DEFINE_L_SEASON_PTS_T17 = 113;	//these must follow M01DEFINE_L_SEASON_PTS_T16
	public static final int M01DEFINE_L_SEASON_WON_T17 = 114;	//these must follow M01DEFINE_L_SEASON_WON_T16
	public static final int M01DEFINE_L_SEASON_DRAWN_T17 = 115; //these must follow M01DEFINE_L_SEASON_DRAWN_T16
	public static final int M01DEFINE_L_SEASON_LOST_T17 = 116; //these must follow M01DEFINE_L_SEASON_LOST_T16
	public static final int M01DEFINE_L_SEASON_GD_T17 = 117; //these must follow M01DEFINE_L_SEASON_GD_T16

	public static final int M01DEFINE_L_SEASON_NAME_T18 = 118;	//these must follow M01DEFINE_L_SEASON_NAME_T17
	public static final int M01DEFINE_L_SEASON_PTS_T18 = 119;	//these must follow M01DEFINE_L_SEASON_PTS_T17
	public static final int M01DEFINE_L_SEASON_WON_T18 = 120;	//these must follow M01DEFINE_L_SEASON_WON_T17
	public static final int M01DEFINE_L_SEASON_DRAWN_T18 = 121; //these must follow M01DEFINE_L_SEASON_DRAWN_T17
	public static final int M01DEFINE_L_SEASON_LOST_T18 = 122; //these must follow M01DEFINE_L_SEASON_LOST_T17
	public static final int M01DEFINE_L_SEASON_GD_T18 = 123; //these must follow M01DEFINE_L_SEASON_GD_T17

	public static final int M01DEFINE_L_SEASON_NAME_T19 = 124;	//these must follow M01DEFINE_L_SEASON_NAME_T18
	public static final int M01DEFINE_L_SEASON_PTS_T19 = 125;	//these must follow M01DEFINE_L_SEASON_PTS_T18
	public static final int M01DEFINE_L_SEASON_WON_T19 = 126;	//these must follow M01DEFINE_L_SEASON_WON_T18
	public static final int M01DEFINE_L_SEASON_DRAWN_T19 = 127; //these must follow M01DEFINE_L_SEASON_DRAWN_T18
	public static final int M01DEFINE_L_SEASON_LOST_T19 = 128; //these must follow M01DEFINE_L_SEASON_LOST_T18
	public static final int M01DEFINE_L_SEASON_GD_T19 = 129; //these must follow M01DEFINE_L_SEASON_GD_T18

    /**
     * Row 20 starts at 10 + 6 × 20 = 130, still on the same stride despite the different
     * indentation.
     */
    public static final int M01DEFINE_L_SEASON_NAME_T20 = 130;	//these must follow M01DEFINE_L_SEASON_NAME_T19
	public static final int M01DEFINE_L_SEASON_PTS_T20 = 131;	//these must follow M01DEFINE_L_SEASON_PTS_T19
	public static final int M01DEFINE_L_SEASON_WON_T20 = 132;	//these must follow M01DEFINE_L_SEASON_WON_T19
	public static final int M01DEFINE_L_SEASON_DRAWN_T20 = 133; //these must follow M01DEFINE_L_SEASON_DRAWN_T19
	public static final int M01DEFINE_L_SEASON_LOST_T20 = 134; //these must follow M01DEFINE_L_SEASON_LOST_T19
	public static final int M01DEFINE_L_SEASON_GD_T20 = 135; //these must follow M01DEFINE_L_SEASON_GD_T19

	public static final int M01DEFINE_L_SEASON_NAME_T21 = 136;	//these must follow M01DEFINE_L_SEASON_NAME_T20
	public static final int M01DEFINE_L_SEASON_PTS_T21 = 137;	//these must follow M01DEFINE_L_SEASON_PTS_T20
	public static final int M01DEFINE_L_SEASON_WON_T21 = 138;	//these must follow M01DEFINE_L_SEASON_WON_T20
	public static final int M01DEFINE_L_SEASON_DRAWN_T21 = 139; //these must follow M01DEFINE_L_SEASON_DRAWN_T20
	public static final int M01DEFINE_L_SEASON_LOST_T21 = 140; //these must follow M01DEFINE_L_SEASON_LOST_T20
	public static final int M01DEFINE_L_SEASON_GD_T21 = 141; //these must follow M01DEFINE_L_SEASON_GD_T20

    public static final int M01DEFINE_L_SEASON_NAME_T22 = 142;	//these must follow M01DEFINE_L_SEASON_NAME_T21
	public static final int M01DEFINE_L_SEASON_PTS_T22 = 143;	//these must follow M01DEFINE_L_SEASON_PTS_T21
	public static final int M01DEFINE_L_SEASON_WON_T22 = 144;	//these must follow M01DEFINE_L_SEASON_WON_T21
	public static final int M01DEFINE_L_SEASON_DRAWN_T22 = 145; //these must follow M01DEFINE_L_SEASON_DRAWN_T21
	public static final int M01DEFINE_L_SEASON_LOST_T22 = 146; //these must follow M01DEFINE_L_SEASON_LOST_T21
	public static final int M01DEFINE_L_SEASON_GD_T22 = 147; //these must follow M01DEFINE_L_SEASON_GD_T21

	/**
	 * Row 23 is the last, at 148 to 153, so the table fills 24 rows × 6 = 144 slots from 10 to
	 * 153, ending just before the palette slots at 154.
	 */
	public static final int M01DEFINE_L_SEASON_NAME_T23 = 148;	//these must follow M01DEFINE_L_SEASON_NAME_T22
	public static final int M01DEFINE_L_SEASON_PTS_T23 = 149;	//these must follow M01DEFINE_L_SEASON_PTS_T22
	public static final int M01DEFINE_L_SEASON_WON_T23 = 150;	//these must follow M01DEFINE_L_SEASON_WON_T22
	public static final int M01DEFINE_L_SEASON_DRAWN_T23 = 151; //these must follow M01DEFINE_L_SEASON_DRAWN_T22
	public static final int M01DEFINE_L_SEASON_LOST_T23 = 152; //these must follow M01DEFINE_L_SEASON_LOST_T22
	public static final int M01DEFINE_L_SEASON_GD_T23 = 153; //these must follow M01DEFINE_L_SEASON_GD_T22

	/**
	 * One palette slot per table row at 154 + n, so row 0 is 154 and row 23 is 177; they start
	 * directly after the last GD slot, 153.
	 */
	public static final int M01DEFINE_L_SEASON_PAL_T0 = 154;
	public static final int M01DEFINE_L_SEASON_PAL_T1 = 155;
	public static final int M01DEFINE_L_SEASON_PAL_T2 = 156;
	public static final int M01DEFINE_L_SEASON_PAL_T3 = 157;
	public static final int M01DEFINE_L_SEASON_PAL_T4 = 158;
	public static final int M01DEFINE_L_SEASON_PAL_T5 = 159;
	public static final int M01DEFINE_L_SEASON_PAL_T6 = 160;
	public static final int M01DEFINE_L_SEASON_PAL_T7 = 161;
	public static final int M01DEFINE_L_SEASON_PAL_T8 = 162;
	public static final int M01DEFINE_L_SEASON_PAL_T9 = 163;
	public static final int M01DEFINE_L_SEASON_PAL_T10 = 164;
	public static final int M01DEFINE_L_SEASON_PAL_T11 = 165;
	public static final int M01DEFINE_L_SEASON_PAL_T12 = 166;
	public static final int M01DEFINE_L_SEASON_PAL_T13 = 167;
	public static final int M01DEFINE_L_SEASON_PAL_T14 = 168;
	public static final int M01DEFINE_L_SEASON_PAL_T15 = 169;
	public static final int M01DEFINE_L_SEASON_PAL_T16 = 170;
	public static final int M01DEFINE_L_SEASON_PAL_T17 = 171;
	public static final int M01DEFINE_L_SEASON_PAL_T18 = 172;
	public static final int M01DEFINE_L_SEASON_PAL_T19 = 173;
	public static final int M01DEFINE_L_SEASON_PAL_T20 = 174;
	public static final int M01DEFINE_L_SEASON_PAL_T21 = 175;
	public static final int M01DEFINE_L_SEASON_PAL_T22 = 176;
	public static final int M01DEFINE_L_SEASON_PAL_T23 = 177;
	
	/**
	 * Result rows use a stride of 4: for result k (0 to 15) the two teams are at 10 + 4k and 11 +
	 * 4k and their scores at 12 + 4k and 13 + 4k. For example, result 5's second score is at 10 +
	 * 20 + 3 = 33. These overlap the league table locals, since both start at 10.
	 */
	public static final int M01DEFINE_L_SEASON_RESULT0_TEAM0 = 10;
	public static final int M01DEFINE_L_SEASON_RESULT0_TEAM1 = 11;
	public static final int M01DEFINE_L_SEASON_RESULT0_SCORE0 = 12;
	public static final int M01DEFINE_L_SEASON_RESULT0_SCORE1 = 13;
	
	public static final int M01DEFINE_L_SEASON_RESULT1_TEAM0 = 14;
	public static final int M01DEFINE_L_SEASON_RESULT1_TEAM1 = 15;
	public static final int M01DEFINE_L_SEASON_RESULT1_SCORE0 = 16;
	public static final int M01DEFINE_L_SEASON_RESULT1_SCORE1 = 17;
	
	public static final int M01DEFINE_L_SEASON_RESULT2_TEAM0 = 18;
	public static final int M01DEFINE_L_SEASON_RESULT2_TEAM1 = 19;
	public static final int M01DEFINE_L_SEASON_RESULT2_SCORE0 = 20;
	public static final int M01DEFINE_L_SEASON_RESULT2_SCORE1 = 21;
	
	public static final int M01DEFINE_L_SEASON_RESULT3_TEAM0 = 22;
	public static final int M01DEFINE_L_SEASON_RESULT3_TEAM1 = 23;
	public static final int M01DEFINE_L_SEASON_RESULT3_SCORE0 = 24;
	public static final int M01DEFINE_L_SEASON_RESULT3_SCORE1 = 25;
	
	public static final int M01DEFINE_L_SEASON_RESULT4_TEAM0 = 26;
	public static final int M01DEFINE_L_SEASON_RESULT4_TEAM1 = 27;
	public static final int M01DEFINE_L_SEASON_RESULT4_SCORE0 = 28;
	public static final int M01DEFINE_L_SEASON_RESULT4_SCORE1 = 29;
	
	public static final int M01DEFINE_L_SEASON_RESULT5_TEAM0 = 30;
	public static final int M01DEFINE_L_SEASON_RESULT5_TEAM1 = 31;
	public static final int M01DEFINE_L_SEASON_RESULT5_SCORE0 = 32;
	public static final int M01DEFINE_L_SEASON_RESULT5_SCORE1 = 33;
	
	public static final int M01DEFINE_L_SEASON_RESULT6_TEAM0 = 34;
	public static final int M01DEFINE_L_SEASON_RESULT6_TEAM1 = 35;
	public static final int M01DEFINE_L_SEASON_RESULT6_SCORE0 = 36;
	public static final int M01DEFINE_L_SEASON_RESULT6_SCORE1 = 37;
	
	public static final int M01DEFINE_L_SEASON_RESULT7_TEAM0 = 38;
	public static final int M01DEFINE_L_SEASON_RESULT7_TEAM1 = 39;
	public static final int M01DEFINE_L_SEASON_RESULT7_SCORE0 = 40;
	public static final int M01DEFINE_L_SEASON_RESULT7_SCORE1 = 41;
	
	public static final int M01DEFINE_L_SEASON_RESULT8_TEAM0 = 42;
	public static final int M01DEFINE_L_SEASON_RESULT8_TEAM1 = 43;
	public static final int M01DEFINE_L_SEASON_RESULT8_SCORE0 = 44;
	public static final int M01DEFINE_L_SEASON_RESULT8_SCORE1 = 45;
	
	public static final int M01DEFINE_L_SEASON_RESULT9_TEAM0 = 46;
	public static final int M01DEFINE_L_SEASON_RESULT9_TEAM1 = 47;
	public static final int M01DEFINE_L_SEASON_RESULT9_SCORE0 = 48;
	public static final int M01DEFINE_L_SEASON_RESULT9_SCORE1 = 49;
	
	public static final int M01DEFINE_L_SEASON_RESULT10_TEAM0 = 50;
	public static final int M01DEFINE_L_SEASON_RESULT10_TEAM1 = 51;
	public static final int M01DEFINE_L_SEASON_RESULT10_SCORE0 = 52;
	public static final int M01DEFINE_L_SEASON_RESULT10_SCORE1 = 53;
	
	public static final int M01DEFINE_L_SEASON_RESULT11_TEAM0 = 54;
	public static final int M01DEFINE_L_SEASON_RESULT11_TEAM1 = 55;
	public static final int M01DEFINE_L_SEASON_RESULT11_SCORE0 = 56;
	public static final int M01DEFINE_L_SEASON_RESULT11_SCORE1 = 57;
	
	public static final int M01DEFINE_L_SEASON_RESULT12_TEAM0 = 58;
	public static final int M01DEFINE_L_SEASON_RESULT12_TEAM1 = 59;
	public static final int M01DEFINE_L_SEASON_RESULT12_SCORE0 = 60;
	public static final int M01DEFINE_L_SEASON_RESULT12_SCORE1 = 61;
	
	public static final int M01DEFINE_L_SEASON_RESULT13_TEAM0 = 62;
	public static final int M01DEFINE_L_SEASON_RESULT13_TEAM1 = 63;
	public static final int M01DEFINE_L_SEASON_RESULT13_SCORE0 = 64;
	public static final int M01DEFINE_L_SEASON_RESULT13_SCORE1 = 65;
	
	public static final int M01DEFINE_L_SEASON_RESULT14_TEAM0 = 66;
	public static final int M01DEFINE_L_SEASON_RESULT14_TEAM1 = 67;
	public static final int M01DEFINE_L_SEASON_RESULT14_SCORE0 = 68;
	public static final int M01DEFINE_L_SEASON_RESULT14_SCORE1 = 69;
	
	public static final int M01DEFINE_L_SEASON_RESULT15_TEAM0 = 70;
	public static final int M01DEFINE_L_SEASON_RESULT15_TEAM1 = 71;
	public static final int M01DEFINE_L_SEASON_RESULT15_SCORE0 = 72;
	public static final int M01DEFINE_L_SEASON_RESULT15_SCORE1 = 73;
	
	/**
	 * One visibility flag per result box at 74 + k, starting just after result 15's last score at
	 * 73 and ending at 89.
	 */
	public static final int M01DEFINE_L_SEASON_RESULTSBOX0VIS = 74;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX1VIS = 75;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX2VIS = 76;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX3VIS = 77;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX4VIS = 78;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX5VIS = 79;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX6VIS = 80;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX7VIS = 81;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX8VIS = 82;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX9VIS = 83;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX10VIS = 84;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX11VIS = 85;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX12VIS = 86;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX13VIS = 87;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX14VIS = 88;
	public static final int M01DEFINE_L_SEASON_RESULTSBOX15VIS = 89;
	
	/**
	 * The lines alternate home and away, but the values do not: home palettes for rows 0 to 11 are
	 * 90 + k and away palettes are 102 + k, so away k is home k plus 12. Together they fill 90 to
	 * 113, right after the last visibility flag at 89.
	 */
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM0 = 90;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM0 = 102;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM1 = 91;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM1 = 103;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM2 = 92;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM2 = 104;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM3 = 93;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM3 = 105;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM4 = 94;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM4 = 106;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM5 = 95;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM5 = 107;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM6 = 96;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM6 = 108;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM7 = 97;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM7 = 109;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM8 = 98;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM8 = 110;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM9 = 99;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM9 = 111;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM10 = 100;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM10 = 112;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_HOME_TEAM11 = 101;
	public static final int M01DEFINE_L_SEASON_TEXT_PAL_AWAY_TEAM11 = 113;
	
	/**
	 * The cup result screen reuses 90 onward with 15 rows instead of 12: home k is 90 + k (90 to
	 * 104) and away k is 105 + k, or home plus 15. So cup home 12 and season away 0 both use slot
	 * 102.
	 */
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_0 = 90;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_1 = 91;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_2 = 92;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_3 = 93;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_4 = 94;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_5 = 95;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_6 = 96;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_7 = 97;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_8 = 98;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_9 = 99;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_10 = 100;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_11 = 101;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_12 = 102;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_13 = 103;
	public static final int M01DEFINE_L_CUP_RESULT_HOME_TEAM_PALETTE_14 = 104;
	
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_0 = 105;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_1 = 106;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_2 = 107;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_3 = 108;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_4 = 109;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_5 = 110;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_6 = 111;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_7 = 112;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_8 = 113;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_9 = 114;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_10 = 115;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_11 = 116;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_12 = 117;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_13 = 118;
	public static final int M01DEFINE_L_CUP_RESULT_AWAY_TEAM_PALETTE_14 = 119;
	
	/**
	 * The header title is at 10. The page, visible-player count and arrow visibility are written
	 * relative to it as 10 + 134 = 144, 10 + 135 = 145 and 10 + 133 = 143, so they move if it
	 * changes. Every other lineup local is a literal and stays put.
	 */
	public static final int M01DEFINE_L_LINEUP_HEADERTITLE = 10;
	public static final int M01DEFINE_L_LINEUP_PAGE = M01DEFINE_L_LINEUP_HEADERTITLE + 134;
	public static final int M01DEFINE_L_LINEUP_PLRS_VISIBLE = M01DEFINE_L_LINEUP_HEADERTITLE + 135;
	public static final int M01DEFINE_L_LINEUP_ARROWSVIS = M01DEFINE_L_LINEUP_HEADERTITLE + 133;
	/**
	 * 9 sits just below the header title and the first player slot at 11, so it does not overlap
	 * the grid.
	 */
	public static final int M01DEFINE_L_LINEUP_SELECTED = 9;
	
	/**
	 * The lineup grid has blocks of eleven player slots, each block 11 wide, starting at TP 11,
	 * RECTCOL 22, SPD 33, SHT 44, PAS 55, TKL 66, PN 77, PAL 88, POS 99, GLS 110, YCARDS 121 and
	 * RCARDS 132. So block b (0 for TP) and player p (1 to 11) are at 11 + 11b + (p - 1).
	 */
	public static final int M01DEFINE_L_LINEUP_TP01 = 11;
	public static final int M01DEFINE_L_LINEUP_TP02 = 12;
	public static final int M01DEFINE_L_LINEUP_TP03 = 13;
	public static final int M01DEFINE_L_LINEUP_TP04 = 14;
	public static final int M01DEFINE_L_LINEUP_TP05 = 15;
	public static final int M01DEFINE_L_LINEUP_TP06 = 16;
	public static final int M01DEFINE_L_LINEUP_TP07 = 17;
	public static final int M01DEFINE_L_LINEUP_TP08 = 18;
	public static final int M01DEFINE_L_LINEUP_TP09 = 19;
	public static final int M01DEFINE_L_LINEUP_TP10 = 20;
	public static final int M01DEFINE_L_LINEUP_TP11 = 21;
	
	public static final int M01DEFINE_L_LINEUP_RECTCOL01 = 22;
	public static final int M01DEFINE_L_LINEUP_RECTCOL02 = 23;
	public static final int M01DEFINE_L_LINEUP_RECTCOL03 = 24;
	public static final int M01DEFINE_L_LINEUP_RECTCOL04 = 25;
	public static final int M01DEFINE_L_LINEUP_RECTCOL05 = 26;
	public static final int M01DEFINE_L_LINEUP_RECTCOL06 = 27;
	public static final int M01DEFINE_L_LINEUP_RECTCOL07 = 28;
	public static final int M01DEFINE_L_LINEUP_RECTCOL08 = 29;
	public static final int M01DEFINE_L_LINEUP_RECTCOL09 = 30;
	public static final int M01DEFINE_L_LINEUP_RECTCOL10 = 31;
	public static final int M01DEFINE_L_LINEUP_RECTCOL11 = 32;
	
	public static final int M01DEFINE_L_LINEUP_SPD01 = 33;
	public static final int M01DEFINE_L_LINEUP_SPD02 = 34;
	public static final int M01DEFINE_L_LINEUP_SPD03 = 35;
	public static final int M01DEFINE_L_LINEUP_SPD04 = 36;
	public static final int M01DEFINE_L_LINEUP_SPD05 = 37;
	public static final int M01DEFINE_L_LINEUP_SPD06 = 38;
	public static final int M01DEFINE_L_LINEUP_SPD07 = 39;
	public static final int M01DEFINE_L_LINEUP_SPD08 = 40;
	public static final int M01DEFINE_L_LINEUP_SPD09 = 41;
	public static final int M01DEFINE_L_LINEUP_SPD10 = 42;
	public static final int M01DEFINE_L_LINEUP_SPD11 = 43;
	
	/**
	 * A worked check of the grid formula: SHT is block 3, so player 5 is at 11 + 33 + 4 = 48,
	 * which matches M01DEFINE_L_LINEUP_SHT05.
	 */
	public static final int M01DEFINE_L_LINEUP_SHT01 = 44;
	public static final int M01DEFINE_L_LINEUP_SHT02 = 45;
	public static final int M01DEFINE_L_LINEUP_SHT03 = 46;
	public static final int M01DEFINE_L_LINEUP_SHT04 = 47;
	public static final int M01DEFINE_L_LINEUP_SHT05 = 48;
	public static final int M01DEFINE_L_LINEUP_SHT06 = 49;
	public static final int M01DEFINE_L_LINEUP_SHT07 = 50;
	public static final int M01DEFINE_L_LINEUP_SHT08 = 51;
	public static final int M01DEFINE_L_LINEUP_SHT09 = 52;
	public static final int M01DEFINE_L_LINEUP_SHT10 = 53;
	public static final int M01DEFINE_L_LINEUP_SHT11 = 54;
	
	public static final int M01DEFINE_L_LINEUP_PAS01 = 55;
	public static final int M01DEFINE_L_LINEUP_PAS02 = 56;
	public static final int M01DEFINE_L_LINEUP_PAS03 = 57;
	public static final int M01DEFINE_L_LINEUP_PAS04 = 58;
	public static final int M01DEFINE_L_LINEUP_PAS05 = 59;
	public static final int M01DEFINE_L_LINEUP_PAS06 = 60;
	public static final int M01DEFINE_L_LINEUP_PAS07 = 61;
	public static final int M01DEFINE_L_LINEUP_PAS08 = 62;
	public static final int M01DEFINE_L_LINEUP_PAS09 = 63;
	public static final int M01DEFINE_L_LINEUP_PAS10 = 64;
	public static final int M01DEFINE_L_LINEUP_PAS11 = 65;
	
	public static final int M01DEFINE_L_LINEUP_TKL01 = 66;
	public static final int M01DEFINE_L_LINEUP_TKL02 = 67;
	public static final int M01DEFINE_L_LINEUP_TKL03 = 68;
	public static final int M01DEFINE_L_LINEUP_TKL04 = 69;
	public static final int M01DEFINE_L_LINEUP_TKL05 = 70;
	public static final int M01DEFINE_L_LINEUP_TKL06 = 71;
	public static final int M01DEFINE_L_LINEUP_TKL07 = 72;
	public static final int M01DEFINE_L_LINEUP_TKL08 = 73;
	public static final int M01DEFINE_L_LINEUP_TKL09 = 74;
	public static final int M01DEFINE_L_LINEUP_TKL10 = 75;
	public static final int M01DEFINE_L_LINEUP_TKL11 = 76;
	
	public static final int M01DEFINE_L_LINEUP_PN01 = 77;
	public static final int M01DEFINE_L_LINEUP_PN02 = 78;
	public static final int M01DEFINE_L_LINEUP_PN03 = 79;
	public static final int M01DEFINE_L_LINEUP_PN04 = 80;
	public static final int M01DEFINE_L_LINEUP_PN05 = 81;
	public static final int M01DEFINE_L_LINEUP_PN06 = 82;
	public static final int M01DEFINE_L_LINEUP_PN07 = 83;
	public static final int M01DEFINE_L_LINEUP_PN08 = 84;
	public static final int M01DEFINE_L_LINEUP_PN09 = 85;
	public static final int M01DEFINE_L_LINEUP_PN10 = 86;
	public static final int M01DEFINE_L_LINEUP_PN11 = 87;
	
	public static final int M01DEFINE_L_LINEUP_PAL01 = 88;
	public static final int M01DEFINE_L_LINEUP_PAL02 = 89;
	public static final int M01DEFINE_L_LINEUP_PAL03 = 90;
	public static final int M01DEFINE_L_LINEUP_PAL04 = 91;
	public static final int M01DEFINE_L_LINEUP_PAL05 = 92;
	public static final int M01DEFINE_L_LINEUP_PAL06 = 93;
	public static final int M01DEFINE_L_LINEUP_PAL07 = 94;
	public static final int M01DEFINE_L_LINEUP_PAL08 = 95;
	public static final int M01DEFINE_L_LINEUP_PAL09 = 96;
	public static final int M01DEFINE_L_LINEUP_PAL10 = 97;
	public static final int M01DEFINE_L_LINEUP_PAL11 = 98;
	
	public static final int M01DEFINE_L_LINEUP_POS01 = 99;
	public static final int M01DEFINE_L_LINEUP_POS02 = 100;
	public static final int M01DEFINE_L_LINEUP_POS03 = 101;
	public static final int M01DEFINE_L_LINEUP_POS04 = 102;
	public static final int M01DEFINE_L_LINEUP_POS05 = 103;
	public static final int M01DEFINE_L_LINEUP_POS06 = 104;
	public static final int M01DEFINE_L_LINEUP_POS07 = 105;
	public static final int M01DEFINE_L_LINEUP_POS08 = 106;
	public static final int M01DEFINE_L_LINEUP_POS09 = 107;
	public static final int M01DEFINE_L_LINEUP_POS10 = 108;
	public static final int M01DEFINE_L_LINEUP_POS11 = 109;
	
	public static final int M01DEFINE_L_LINEUP_GLS01 = 110;
	public static final int M01DEFINE_L_LINEUP_GLS02 = 111;
	public static final int M01DEFINE_L_LINEUP_GLS03 = 112;
	public static final int M01DEFINE_L_LINEUP_GLS04 = 113;
	public static final int M01DEFINE_L_LINEUP_GLS05 = 114;
	public static final int M01DEFINE_L_LINEUP_GLS06 = 115;
	public static final int M01DEFINE_L_LINEUP_GLS07 = 116;
	public static final int M01DEFINE_L_LINEUP_GLS08 = 117;
	public static final int M01DEFINE_L_LINEUP_GLS09 = 118;
	public static final int M01DEFINE_L_LINEUP_GLS10 = 119;
	public static final int M01DEFINE_L_LINEUP_GLS11 = 120;
	
	public static final int M01DEFINE_L_LINEUP_YCARDS01 = 121;
	public static final int M01DEFINE_L_LINEUP_YCARDS02 = 122;
	public static final int M01DEFINE_L_LINEUP_YCARDS03 = 123;
	public static final int M01DEFINE_L_LINEUP_YCARDS04 = 124;
	public static final int M01DEFINE_L_LINEUP_YCARDS05 = 125;
	public static final int M01DEFINE_L_LINEUP_YCARDS06 = 126;
	public static final int M01DEFINE_L_LINEUP_YCARDS07 = 127;
	public static final int M01DEFINE_L_LINEUP_YCARDS08 = 128;
	public static final int M01DEFINE_L_LINEUP_YCARDS09 = 129;
	public static final int M01DEFINE_L_LINEUP_YCARDS10 = 130;
	public static final int M01DEFINE_L_LINEUP_YCARDS11 = 131;
	
	/**
	 * The last block ends at RCARDS11 = 142. Slots 143 to 145 go to the arrow flag, page and
	 * visible count derived from the header title, and the NP block starts at 146.
	 */
	public static final int M01DEFINE_L_LINEUP_RCARDS01 = 132;
	public static final int M01DEFINE_L_LINEUP_RCARDS02 = 133;
	public static final int M01DEFINE_L_LINEUP_RCARDS03 = 134;
	public static final int M01DEFINE_L_LINEUP_RCARDS04 = 135;
	public static final int M01DEFINE_L_LINEUP_RCARDS05 = 136;
	public static final int M01DEFINE_L_LINEUP_RCARDS06 = 137;
	public static final int M01DEFINE_L_LINEUP_RCARDS07 = 138;
	public static final int M01DEFINE_L_LINEUP_RCARDS08 = 139;
	public static final int M01DEFINE_L_LINEUP_RCARDS09 = 140;
	public static final int M01DEFINE_L_LINEUP_RCARDS10 = 141;
	public static final int M01DEFINE_L_LINEUP_RCARDS11 = 142;
	
	/**
	 * NP player p is at 145 + p, from 146 to 156. This breaks the 11-wide grid above, because
	 * three slots lie between it and the RCARDS block.
	 */
	public static final int M01DEFINE_L_LINEUP_NP01 = 146;
	public static final int M01DEFINE_L_LINEUP_NP02 = 147;
	public static final int M01DEFINE_L_LINEUP_NP03 = 148;
	public static final int M01DEFINE_L_LINEUP_NP04 = 149;
	public static final int M01DEFINE_L_LINEUP_NP05 = 150;
	public static final int M01DEFINE_L_LINEUP_NP06 = 151;
	public static final int M01DEFINE_L_LINEUP_NP07 = 152;
	public static final int M01DEFINE_L_LINEUP_NP08 = 153;
	public static final int M01DEFINE_L_LINEUP_NP09 = 154;
	public static final int M01DEFINE_L_LINEUP_NP10 = 155;
	public static final int M01DEFINE_L_LINEUP_NP11 = 156;
	
	/**
	 * After M01DEFINE_L_LINEUP_OWNERRECTCOL at 157, declared further down, these take 158 to 161,
	 * so the lineup locals run unbroken from 9 to 161.
	 */
	public static final int M01DEFINE_L_LINEUP_ARROWS_PAL = 158;
	public static final int M01DEFINE_L_LINEUP_TEXT_PAL = 159;
	public static final int M01DEFINE_L_LINEUP_UP_FRAME = 160;
	public static final int M01DEFINE_L_LINEUP_DOWN_FRAME = 161;
	
	/**
	 * Stats-screen locals 0 to 15 hold four record groups (most goals taken, most goals, worst,
	 * best) at 0 to 11. One visibility flag per group follows at 12 to 15, in the same group
	 * order.
	 */
	public static final int M01DEFINE_L_STATS_MOST_GOALS_TAKEN = 0;		  	// local to integer in position order
	public static final int M01DEFINE_L_STATS_MOST_GOALS_TAKEN_OPPONENT = 1; 	// local to PTRSTK in position order
	public static final int M01DEFINE_L_STATS_MOST_GOALS = 2;
	public static final int M01DEFINE_L_STATS_MOST_GOALS_OPPONENT = 3;
	public static final int M01DEFINE_L_STATS_WORST_DIFFERENCE = 4;
	public static final int M01DEFINE_L_STATS_WORST_THEIR_GOALS = 5;
	public static final int M01DEFINE_L_STATS_WORST_OUR_GOALS = 6;
	public static final int M01DEFINE_L_STATS_WORST_OPPONENT = 7;
	public static final int M01DEFINE_L_STATS_BEST_DIFFERENCE = 8;
	public static final int M01DEFINE_L_STATS_BEST_THEIR_GOALS = 9;
	public static final int M01DEFINE_L_STATS_BEST_OUR_GOALS = 10;
	public static final int M01DEFINE_L_STATS_BEST_OPPONENT = 11;
	public static final int M01DEFINE_L_STATS_MOST_GOALS_TAKEN_VISIBLE = 12;
	public static final int M01DEFINE_L_STATS_MOST_GOALS_VISIBLE = 13;
	public static final int M01DEFINE_L_STATS_WORST_VISIBLE = 14;
	public static final int M01DEFINE_L_STATS_BEST_VISIBLE = 15;
	
	/**
	 * The per-player counters use 20 entries each, numbered from 1: goals n at 80 + n, yellows at
	 * 100 + n and reds at 120 + n. Goals are declared after these two blocks but sit below them,
	 * so the three blocks fill 81 to 140 with no gaps.
	 */
	public static final int M01DEFINE_L_STATS_YELLOWS01 = 101;
	public static final int M01DEFINE_L_STATS_YELLOWS02 = 102;
	public static final int M01DEFINE_L_STATS_YELLOWS03 = 103;
	public static final int M01DEFINE_L_STATS_YELLOWS04 = 104;
	public static final int M01DEFINE_L_STATS_YELLOWS05 = 105;
	public static final int M01DEFINE_L_STATS_YELLOWS06 = 106;
	public static final int M01DEFINE_L_STATS_YELLOWS07 = 107;
	public static final int M01DEFINE_L_STATS_YELLOWS08 = 108;
	public static final int M01DEFINE_L_STATS_YELLOWS09 = 109;
	public static final int M01DEFINE_L_STATS_YELLOWS10 = 110;
	public static final int M01DEFINE_L_STATS_YELLOWS11 = 111;
	public static final int M01DEFINE_L_STATS_YELLOWS12 = 112;
	public static final int M01DEFINE_L_STATS_YELLOWS13 = 113;
	public static final int M01DEFINE_L_STATS_YELLOWS14 = 114;
	public static final int M01DEFINE_L_STATS_YELLOWS15 = 115;
	public static final int M01DEFINE_L_STATS_YELLOWS16 = 116;
	public static final int M01DEFINE_L_STATS_YELLOWS17 = 117;
	public static final int M01DEFINE_L_STATS_YELLOWS18 = 118;
	public static final int M01DEFINE_L_STATS_YELLOWS19 = 119;
	public static final int M01DEFINE_L_STATS_YELLOWS20 = 120;
	
	public static final int M01DEFINE_L_STATS_REDS01 = 121;
	public static final int M01DEFINE_L_STATS_REDS02 = 122;
	public static final int M01DEFINE_L_STATS_REDS03 = 123;
	public static final int M01DEFINE_L_STATS_REDS04 = 124;
	public static final int M01DEFINE_L_STATS_REDS05 = 125;
	public static final int M01DEFINE_L_STATS_REDS06 = 126;
	public static final int M01DEFINE_L_STATS_REDS07 = 127;
	public static final int M01DEFINE_L_STATS_REDS08 = 128;
	public static final int M01DEFINE_L_STATS_REDS09 = 129;
	public static final int M01DEFINE_L_STATS_REDS10 = 130;
	public static final int M01DEFINE_L_STATS_REDS11 = 131;
	public static final int M01DEFINE_L_STATS_REDS12 = 132;
	public static final int M01DEFINE_L_STATS_REDS13 = 133;
	public static final int M01DEFINE_L_STATS_REDS14 = 134;
	public static final int M01DEFINE_L_STATS_REDS15 = 135;
	public static final int M01DEFINE_L_STATS_REDS16 = 136;
	public static final int M01DEFINE_L_STATS_REDS17 = 137;
	public static final int M01DEFINE_L_STATS_REDS18 = 138;
	public static final int M01DEFINE_L_STATS_REDS19 = 139;
	public static final int M01DEFINE_L_STATS_REDS20 = 140;
	
	/**
	 * Goals for player 20 are at 100, directly before yellows for player 1 at 101.
	 */
	public static final int M01DEFINE_L_STATS_GOALS01 = 81;
	public static final int M01DEFINE_L_STATS_GOALS02 = 82;
	public static final int M01DEFINE_L_STATS_GOALS03 = 83;
	public static final int M01DEFINE_L_STATS_GOALS04 = 84;
	public static final int M01DEFINE_L_STATS_GOALS05 = 85;
	public static final int M01DEFINE_L_STATS_GOALS06 = 86;
	public static final int M01DEFINE_L_STATS_GOALS07 = 87;
	public static final int M01DEFINE_L_STATS_GOALS08 = 88;
	public static final int M01DEFINE_L_STATS_GOALS09 = 89;
	public static final int M01DEFINE_L_STATS_GOALS10 = 90;
	public static final int M01DEFINE_L_STATS_GOALS11 = 91;
	public static final int M01DEFINE_L_STATS_GOALS12 = 92;
	public static final int M01DEFINE_L_STATS_GOALS13 = 93;
	public static final int M01DEFINE_L_STATS_GOALS14 = 94;
	public static final int M01DEFINE_L_STATS_GOALS15 = 95;
	public static final int M01DEFINE_L_STATS_GOALS16 = 96;
	public static final int M01DEFINE_L_STATS_GOALS17 = 97;
	public static final int M01DEFINE_L_STATS_GOALS18 = 98;
	public static final int M01DEFINE_L_STATS_GOALS19 = 99;
	public static final int M01DEFINE_L_STATS_GOALS20 = 100;
	
	/**
	 * The more-games locals are 10 to 12, apart from the popup locals at 0 to 5 below.
	 */
	public static final int M01DEFINE_L_MGANIMFRAME = 10;
	public static final int M01DEFINE_L_MGCURRENTGAME = 11;
	public static final int M01DEFINE_L_MG_GOTLINK = 12;
	/**
	 * The popup locals are text id and index at 0 and 1, the two soft-key links at 2 and 3, and
	 * header text id and index at 4 and 5. In both pairs a text id is followed directly by its
	 * index.
	 */
	public static final int M01DEFINE_L_POPUP_TEXTID = 0;
	public static final int M01DEFINE_L_POPUP_TEXTINDEX = 1;
	public static final int M01DEFINE_L_POPUP_LSKLINK = 2;
	public static final int M01DEFINE_L_POPUP_RSKLINK = 3;
	public static final int M01DEFINE_L_POPUP_HEADER_TEXTID = 4;
	public static final int M01DEFINE_L_POPUP_HEADER_TEXTINDEX = 5;
	
	/**
	 * Locals 10 and 11 hold main-menu items 6 and 7, while the similarly named globals
	 * M01DEFINE_G_MAINMENUTEXT_ITEM6 and ITEM7 are 208 and 209. The prefixes keep the two pairs in
	 * different stores.
	 */
	public static final int M01DEFINE_L_MAINMENUTEXT_ITEM6 = 10;
	public static final int M01DEFINE_L_MAINMENUTEXT_ITEM7 = 11;
	
	/**
	 * The high locals are the group at 225 and four arrow-visibility flags at 251 to 254, in the
	 * order left, right, up, down.
	 */
	public static final int M01DEFINE_L_GROUP = 225;
	public static final int M01DEFINE_L_LARROW_VIS = 251;
	public static final int M01DEFINE_L_RARROW_VIS = 252;
	public static final int M01DEFINE_L_UARROW_VIS = 253;
	public static final int M01DEFINE_L_DARROW_VIS = 254;
	
	/**
	 * 157 sits between the last NP slot (156) and M01DEFINE_L_LINEUP_ARROWS_PAL (158).
	 */
	public static final int M01DEFINE_L_LINEUP_OWNERRECTCOL = 157;
	
	
	// Pallete indices
	public static final int M01DEFINE_SMALLFONT_BLACKPAL = 0;
	public static final int M01DEFINE_SMALLFONT_WHITEPAL = 1;
	public static final int M01DEFINE_SMALLFONT_FORM_GREEN = 2;
	public static final int M01DEFINE_SMALLFONT_FORM_RED = 3;
	public static final int M01DEFINE_SMALLFONT_YELLOW = 4;
	
	public static final int M01DEFINE_BIGFONT_BLACKPAL = 0;
	public static final int M01DEFINE_BIGFONT_WHITEPAL = 1; 
	public static final int M01DEFINE_BIGFONT_MAGICPAL = 2;
	
	// Strings indices
	public static final int M01TEXT_TEXT_MENUHELPTEXT = -1;
	public static final int M01TEXT_TEXT_PAUSEHELPTEXT = -2;
	public static final int M01TEXT_TEXT_MENUHELPTEXT_TOUCHSCREEN = 157;
	public static final int M01TEXT_TEXT_PAUSEHELPTEXT_TOUCHSCREEN = 158;
	public static final int M01TEXT_TEXT_WAPEXIT = -5;
	public static final int M01TEXT_TEXT_EXTRATIMELIST = 113;
	
	//localisation
	public static final int M01TEXT_TEXT_EMPTY = 316;
	public static final int M01TEXT_TEXT_NEXTMATCH = 160;
	public static final int M01TEXT_TEXT_NEXTFRIENDLY = 362;
	public static final int M01TEXT_TEXT_NEXTCUPMATCH = 330;
	public static final int M01TEXT_TEXT_CUPNEXTMATCH = 326;
	public static final int M01TEXT_TEXT_FINALPOSITION_POSTFIX = 205;
	public static final int M01TEXT_TEXT_CUP_NUMTEAMS = 322;
	public static final int M01TEXT_TEXT_INTERNATIONALCUP = 331;
	public static final int M01TEXT_TEXT_ENDOFCUP = 332;
	public static final int M01TEXT_TEXT_SUBSTITUTIONS = 101;
	public static final int M01TEXT_TEXT_MATCHLENLIST = 106; 
	public static final int M01TEXT_TEXT_BEAPRO_SEASON = 355;
	public static final int M01TEXT_TEXT_BEAPRO_STATS = 349;
	public static final int M01TEXT_TEXT_BEAPRO_TITLES = 338;
	public static final int M01TEXT_TEXT_BEAPRO_OVERVIEW = 334;
	public static final int M01TEXT_TEXT_BEAPRO = 63;
	public static final int M01TEXT_TEXT_OFFER = 315;
	public static final int M01TEXT_TEXT_BEAPRO_LABELS = 343;
	public static final int M01TEXT_TEXT_BEAPRO_STATADD = 377;
	public static final int M01TEXT_TEXT_BEAPRO_CONGRATULATIONS = 385;
	
	/**
	 * Accept, decline and transfer offer are consecutive at 359 to 361.
	 */
	public static final int M01TEXT_TEXT_BEAPRO_ACCEPT = 359;
	public static final int M01TEXT_TEXT_BEAPRO_DECLINE = 360;
	public static final int M01TEXT_TEXT_BEAPRO_TRANSFEROFFER = 361;
	
	public static final int M01TEXT_TEXT_BT_STATUS = 386;

	public static final int M01TEXT_TEXT_CAREEROVERVIEW = 384;
	
	public static final int M01TEXT_TEXT_ABOUT = 67;
	public static final int M01TEXT_TEXT_AREYOUSURE = 20;
	public static final int M01TEXT_TEXT_AUTO = 69;
	public static final int M01TEXT_TEXT_BACK = 8;
	public static final int M01TEXT_TEXT_BAP_CALLUP = 416;
	public static final int M01TEXT_TEXT_BLANK = 9;
	public static final int M01TEXT_TEXT_BOOKINGS = 166;
	public static final int M01TEXT_TEXT_COLON = 175;
	public static final int M01TEXT_TEXT_COMPLETED_SEASON_MODE = 92;
	public static final int M01TEXT_TEXT_CONDITIONS = 411;
	public static final int M01TEXT_TEXT_CONDITIONTITLE = 410;
	public static final int M01TEXT_TEXT_CONFIRMSEASON = 162;
	public static final int M01TEXT_TEXT_CONFIRMSUBSTITUTION = 102;
	public static final int M01TEXT_TEXT_CONGRATULATIONS = 164;
	/**
	 * One of the negative text ids, all of which lie between -1 and -21 in this class.
	 */
	public static final int M01TEXT_TEXT_CONNECTIONLOST = -21;
	public static final int M01TEXT_TEXT_CONTINUE = 94;
	public static final int M01TEXT_TEXT_CONTROLS = 13;
	/**
	 * The controls help body is -20, with a touchscreen body at 256 and a header at 241.
	 */
	public static final int M01TEXT_TEXT_CONTROLS_HELP_BODY = -20;
	public static final int M01TEXT_TEXT_CONTROLS_HELP_BODY_TOUCHSCREEN = 256;
	public static final int M01TEXT_TEXT_CONTROLS_HELP_HEADER = 241;
	public static final int M01TEXT_TEXT_CORNER = 84;
	public static final int M01TEXT_TEXT_CUPOPTIONS = 317;
	public static final int M01TEXT_TEXT_CUPTREE = 325;
	public static final int M01TEXT_TEXT_CURRENT_SEASON = 77;
	public static final int M01TEXT_TEXT_CYCLICGAMEMODES = 192;
	public static final int M01TEXT_TEXT_DASH = 415;
	public static final int M01TEXT_TEXT_DIFFICULTY = 72;
	public static final int M01TEXT_TEXT_DIFFLIST = 31;
	public static final int M01TEXT_TEXT_DONE = 16;
	public static final int M01TEXT_TEXT_DPADSELECT = 390;
	public static final int M01TEXT_TEXT_EDIT = 75;
	public static final int M01TEXT_TEXT_ENDOFTOURNAMENT = 177;
	public static final int M01TEXT_TEXT_EXIT = 68;
	public static final int M01TEXT_TEXT_EXTRATIME = 87;
	public static final int M01TEXT_TEXT_FORMATION = 79;
	public static final int M01TEXT_TEXT_FORMATIONS = 120;
	public static final int M01TEXT_TEXT_FREEKICK = 85;
	public static final int M01TEXT_TEXT_FRIENDLY = 17;
	public static final int M01TEXT_TEXT_GAMEMODES = 74;
	/**
	 * The game-mode help headers run 229 to 234 and the bodies 235 to 240, in the same mode order:
	 * training, friendly, season, penalties, Be A Pro, my cup. So each body id is its header id
	 * plus 6, e.g. season 231 and 237. The multiplayer header and Bluetooth body are -18 and -19
	 * and do not follow that rule.
	 */
	public static final int M01TEXT_TEXT_GMODE_HELP_BODY_BE_A_PRO = 239;
	public static final int M01TEXT_TEXT_GMODE_HELP_BODY_BLUETOOTH = -19;
	public static final int M01TEXT_TEXT_GMODE_HELP_BODY_FRIENDLY = 236;
	public static final int M01TEXT_TEXT_GMODE_HELP_BODY_MY_CUP = 240;
	public static final int M01TEXT_TEXT_GMODE_HELP_BODY_PENALTIES = 238;
	public static final int M01TEXT_TEXT_GMODE_HELP_BODY_SEASON = 237;
	public static final int M01TEXT_TEXT_GMODE_HELP_BODY_TRAINING = 235;
	public static final int M01TEXT_TEXT_GMODE_HELP_HEADER_BE_A_PRO = 233;
	public static final int M01TEXT_TEXT_GMODE_HELP_HEADER_FRIENDLY = 230;
	public static final int M01TEXT_TEXT_GMODE_HELP_HEADER_MULTIPLAYER = -18;
	public static final int M01TEXT_TEXT_GMODE_HELP_HEADER_MY_CUP = 234;
	public static final int M01TEXT_TEXT_GMODE_HELP_HEADER_PENALTIES = 232;
	public static final int M01TEXT_TEXT_GMODE_HELP_HEADER_SEASON = 231;
	public static final int M01TEXT_TEXT_GMODE_HELP_HEADER_TRAINING = 229;
	public static final int M01TEXT_TEXT_HELP = 10;
	public static final int M01TEXT_TEXT_HELPABOUTTEXT = 159;
	public static final int M01TEXT_TEXT_INTERNATIONAL_TEAMS = 209;
	public static final int M01TEXT_TEXT_INTERNATIONAL_TEAMS_SHORT = 219;
	public static final int M01TEXT_TEXT_LANDSCAPEMODE = -16;
	public static final int M01TEXT_TEXT_LANDSCAPEOPT = -17;
	public static final int M01TEXT_TEXT_LANGUAGE = 12;
	public static final int M01TEXT_TEXT_LANGUAGELIST = 26;
	public static final int M01TEXT_TEXT_LEAGUELIST = 181;
	public static final int M01TEXT_TEXT_LEAGUETABLE = 93;
	public static final int M01TEXT_TEXT_LEAGUETABLELABELS = 149;
	public static final int M01TEXT_TEXT_LINEUP = 78;
	public static final int M01TEXT_TEXT_LINEUPLABELS = 136;
	/**
	 * The soft-key labels are left 392 and right 393, and their touchscreen forms 394 and 395 are
	 * each two above.
	 */
	public static final int M01TEXT_TEXT_LSK = 392;
	public static final int M01TEXT_TEXT_LSK_TOUCHSCREEN = 394;
	public static final int M01TEXT_TEXT_MAINMENU = 89;
	public static final int M01TEXT_TEXT_MATCHLENGTH = 71;
	public static final int M01TEXT_TEXT_MATCHOPTIONS = 82;
	public static final int M01TEXT_TEXT_MATCHPREDICTOR = 414;
	public static final int M01TEXT_TEXT_MATCHRESULT = 364;
	public static final int M01TEXT_TEXT_MENUS = 73;
	public static final int M01TEXT_TEXT_MOREGAMES = 163;
	public static final int M01TEXT_TEXT_MULTIPLAYER = 62;
	public static final int M01TEXT_TEXT_MYCUP = 64;
	public static final int M01TEXT_TEXT_MYTEAM = 196;
	public static final int M01TEXT_TEXT_MYTEAMSTATS = 197;
	public static final int M01TEXT_TEXT_NEWBEAPRO = 98;
	public static final int M01TEXT_TEXT_NEWCUP = 97;
	public static final int M01TEXT_TEXT_NEWGAME = 95;
	public static final int M01TEXT_TEXT_NEWSEASON = 96;
	public static final int M01TEXT_TEXT_NO = 22;
	/**
	 * The key-label ids run from M01TEXT_TEXT_NUMFIRE at 391, declared near the end of the class,
	 * through 405, with the soft keys at 392 to 395. The others are fire2 396, fire3 397, left
	 * 398, right 399, up 400, down 401 (also declared further down), then left-down 402, left-up
	 * 403, right-down 404 and right-up 405.
	 */
	public static final int M01TEXT_TEXT_NUMFIRE2 = 396;
	public static final int M01TEXT_TEXT_NUMFIRE3 = 397;
	public static final int M01TEXT_TEXT_NUMLEFT = 398;
	public static final int M01TEXT_TEXT_NUMLEFT_DOWN = 402;
	public static final int M01TEXT_TEXT_NUMLEFT_UP = 403;
	public static final int M01TEXT_TEXT_NUMRIGHT = 399;
	public static final int M01TEXT_TEXT_NUMRIGHT_DOWN = 404;
	public static final int M01TEXT_TEXT_NUMRIGHT_UP = 405;
	public static final int M01TEXT_TEXT_NUMUP = 400;
	public static final int M01TEXT_TEXT_OFFSIDE = 165;
	public static final int M01TEXT_TEXT_OK = 19;
	public static final int M01TEXT_TEXT_ONOFF = 24;
	public static final int M01TEXT_TEXT_OPTIONS = 66;
	public static final int M01TEXT_TEXT_PAUSE = 14;
	public static final int M01TEXT_TEXT_PENALTIES = 88;
	public static final int M01TEXT_TEXT_PENALTY = 86;
	public static final int M01TEXT_TEXT_PLAY = 65;
	public static final int M01TEXT_TEXT_PLAYERSTATS = 176;
	public static final int M01TEXT_TEXT_PLAYER_EDITOR = 294;
	public static final int M01TEXT_TEXT_PLAYER_EDITOR_BOOT = 308;
	public static final int M01TEXT_TEXT_PLAYER_EDITOR_COUNTRY = 312;
	public static final int M01TEXT_TEXT_PLAYER_EDITOR_HAIR = 301;
	public static final int M01TEXT_TEXT_PLAYER_EDITOR_SKINTONE = 305;
	public static final int M01TEXT_TEXT_PLAYMATCH = 83;
	public static final int M01TEXT_TEXT_PLAYPOSITIONS = 34;
	public static final int M01TEXT_TEXT_PRESEASON = 363;
	public static final int M01TEXT_TEXT_QUIT = 15;
	public static final int M01TEXT_TEXT_QUITMATCH = 23;
	public static final int M01TEXT_TEXT_REPLAY_OPTIONS = 109;
	public static final int M01TEXT_TEXT_REPLAY_OPTION_LIST = 110;
	public static final int M01TEXT_TEXT_RESULTS = 99;
	public static final int M01TEXT_TEXT_RSK = 393;
	public static final int M01TEXT_TEXT_RSK_TOUCHSCREEN = 395;
	public static final int M01TEXT_TEXT_SEASON = 18;
	public static final int M01TEXT_TEXT_SEASONCOMPLETED = 161;
	public static final int M01TEXT_TEXT_SEASONSTATS = 167;
	public static final int M01TEXT_TEXT_SEASONSTATS_ENTRIES = 168;
	public static final int M01TEXT_TEXT_SELECT = 7;
	public static final int M01TEXT_TEXT_SETMYTEAM = 204;
	public static final int M01TEXT_TEXT_SETPIECETAKERS = 81;
	public static final int M01TEXT_TEXT_SOUND = 11;
	public static final int M01TEXT_TEXT_STRATEGIES = 133;
	public static final int M01TEXT_TEXT_STRATEGY = 80;
	public static final int M01TEXT_TEXT_SUBS_ERROR_MSGS = 274;
	public static final int M01TEXT_TEXT_SUBS_INJURED_PLAYER_NEEDS_SUBBING = 282;
	public static final int M01TEXT_TEXT_TACTICS = 100;
	public static final int M01TEXT_TEXT_TEAMLINEUP = 91;
	public static final int M01TEXT_TEXT_TEAMSELECT = 90;
	public static final int M01TEXT_TEXT_TEAMSELSTAT = 117;
	public static final int M01TEXT_TEXT_TLINEUP_HEADER = 406;
	public static final int M01TEXT_TEXT_TUTORIAL = 76;
	public static final int M01TEXT_TEXT_TUTORIAL_SELECT = 55;
	public static final int M01TEXT_TEXT_USE = 103;
	public static final int M01TEXT_TEXT_VIBRATION = 70;
	public static final int M01TEXT_TEXT_VS = 54;
	public static final int M01TEXT_TEXT_WEATHER_LIST = 146;
	public static final int M01TEXT_TEXT_WEATHER_OPTION = 145;
	public static final int M01TEXT_TEXT_YES = 21;
	public static final int M01TEXT_TEXT_YESNOLIST = 104;
	
	// more games strings
	public static final int M01TEXT_MG_STATIC = -4;
	public static final int M01TEXT_MG_TAG_SPR = -6;
	public static final int M01TEXT_MG_TAG_MONYHN = -7;
	public static final int M01TEXT_MG_TAG_TETRIS = -8;
	public static final int M01TEXT_MG_CTG_SPR = -9;
	public static final int M01TEXT_MG_CTG_MONYHN = -10;
	public static final int M01TEXT_MG_CTG_TETRIS = -11;
	public static final int M01TEXT_MG_BUY = -12;
	public static final int M01TEXT_MG_NAME_SPR = -13;
	public static final int M01TEXT_MG_NAME_MONYHN = -14;
	public static final int M01TEXT_MG_NAME_TETRIS = -15;
		
	//Global macros equates
	// Int GLOBALS indices: LOCAL variables are local to menu level and cannot be used globally, but GLOBAL variables can be used in any menu level

	//Bluetooth
	public static final int M01DEFINE_G_BLUETOOTH_MATCHLEN = 81;
	/**
	 * The Bluetooth match settings are 81 to 83, directly after the last friendly slot at 80.
	 */
	public static final int M01DEFINE_G_BLUETOOTH_WEATHER = 82;
	public static final int M01DEFINE_G_BLUETOOTH_EXTRATIME = 83;

	//Multiplayer
	public static final int M01DEFINE_G_MYTEAM_TEAM = 241;
	public static final int M01DEFINE_G_MYTEAM_LEAGUE = 242;
	public static final int M01DEFINE_G_MYTEAM_PLAYED = 243;
	public static final int M01DEFINE_G_MYTEAM_WON = 244;
	public static final int M01DEFINE_G_MYTEAM_DRAWN = 245;
	public static final int M01DEFINE_G_MYTEAM_LOST = 246;
	public static final int M01DEFINE_G_MYTEAM_SCORED = 247;
	public static final int M01DEFINE_G_MYTEAM_CONCEDED = 248;
	
	//Be A Pro RPG Editor
	
	public static final int M01DEFINE_G_BEAPRO_NAME1 = 18; //First part of name
	/**
	 * The four name parts are 18 to 21 in order, so part k (1 to 4) is at 17 + k, followed by the
	 * id at 22.
	 */
	public static final int M01DEFINE_G_BEAPRO_NAME2 = 19; //Second part of name
	public static final int M01DEFINE_G_BEAPRO_NAME3 = 20; //Third part of name
	public static final int M01DEFINE_G_BEAPRO_NAME4 = 21; //Fourth part of name
	public static final int M01DEFINE_G_BEAPRO_ID = 22;
	
	/**
	 * Every Be A Pro stat block uses the order ATT, DEF, TEC, SPD, STA, PAS, even where the lines
	 * are in another order, as here with PAS at 44 listed before SPD at 42. The bases are current
	 * stats 33, points 39, season stats 56 and career stats 62, and each stat is at its base plus
	 * 0 to 5, e.g. SPD points is 39 + 3 = 42.
	 */
	public static final int M01DEFINE_G_BEAPRO_POINTS_ATT = 39; //Points to spend on the stat ATT
	public static final int M01DEFINE_G_BEAPRO_POINTS_DEF = 40; //Points to spend on the stat DEF
	public static final int M01DEFINE_G_BEAPRO_POINTS_TEC = 41; //Points to spend on the stat TEC
	public static final int M01DEFINE_G_BEAPRO_POINTS_PAS = 44; //Points to spend on the stat PAS
	public static final int M01DEFINE_G_BEAPRO_POINTS_SPD = 42; //Points to spend on the stat SPD
	public static final int M01DEFINE_G_BEAPRO_POINTS_STA = 43; //Points to spend on the stat STA
	
	/**
	 * The season counters are 45 to 49 in the order played, goals, passes, tackles, shots; tackles
	 * is 48 and shots 49 even though shots is declared first. Each career counter is its season
	 * counter plus 5, e.g. career goals 51 = 46 + 5, and the career season number follows at 55.
	 */
	public static final int M01DEFINE_G_BEAPRO_SEASON_PLD = 45; //Number of Games Played this season
	public static final int M01DEFINE_G_BEAPRO_SEASON_GOALS = 46; //Number of Goals scored this season
	public static final int M01DEFINE_G_BEAPRO_SEASON_PASSES = 47; //Number of Passes made this season
	public static final int M01DEFINE_G_BEAPRO_SEASON_SHOTS = 49; //Number of shots made this season
	public static final int M01DEFINE_G_BEAPRO_SEASON_TACKLES = 48; //Number of tackles made this season
	
	public static final int M01DEFINE_G_BEAPRO_CAREER_PLD = 50; //Number of Games Played over the career
	public static final int M01DEFINE_G_BEAPRO_CAREER_GOALS = 51; //Number of Goals scored over the career
	public static final int M01DEFINE_G_BEAPRO_CAREER_PASSES = 52; //Number of Passes made over the career
	public static final int M01DEFINE_G_BEAPRO_CAREER_SHOTS = 54; //Number of shots made over the career
	public static final int M01DEFINE_G_BEAPRO_CAREER_TACKLES = 53; //Number of tackles made over the career
	public static final int M01DEFINE_G_BEAPRO_CAREER_SEASON = 55; //Current Career season	
	
	/**
	 * The season stats at 56 to 61 are the current stats at 33 to 38 plus 23, in the same order.
	 */
	public static final int M01DEFINE_G_BEAPRO_SEASON_STAT_ATT = 56; //Season ATT
	public static final int M01DEFINE_G_BEAPRO_SEASON_STAT_DEF = 57; //Season DEF
	public static final int M01DEFINE_G_BEAPRO_SEASON_STAT_TEC = 58; //Season TEC
	public static final int M01DEFINE_G_BEAPRO_SEASON_STAT_SPD = 59; //Season SPD
	public static final int M01DEFINE_G_BEAPRO_SEASON_STAT_STA = 60; //Season STA
	public static final int M01DEFINE_G_BEAPRO_SEASON_STAT_PAS = 61; //Season PAS
	/**
	 * OVR is kept outside the six-stat blocks: current 68, season 69 and career 70, all after the
	 * career PAS slot at 67.
	 */
	public static final int M01DEFINE_G_BEAPRO_SEASON_STAT_OVR = 69; //Season OVR
	
	/**
	 * The career stats at 62 to 67 are the current stats plus 29, or the season stats plus 6.
	 */
	public static final int M01DEFINE_G_BEAPRO_CAREER_STAT_ATT = 62; //Career ATT
	public static final int M01DEFINE_G_BEAPRO_CAREER_STAT_DEF = 63; //Career DEF
	public static final int M01DEFINE_G_BEAPRO_CAREER_STAT_TEC = 64; //Career TEC
	public static final int M01DEFINE_G_BEAPRO_CAREER_STAT_SPD = 65; //Career SPD
	public static final int M01DEFINE_G_BEAPRO_CAREER_STAT_STA = 66; //Career STA
	public static final int M01DEFINE_G_BEAPRO_CAREER_STAT_PAS = 67; //Career PAS
	public static final int M01DEFINE_G_BEAPRO_CAREER_STAT_OVR = 70; //Career OVR
	
	/**
	 * The current stats are declared in two pieces, SPD, STA and PAS first and ATT, DEF and TEC
	 * after, but by value they run from ATT 33 to PAS 38 like the other blocks.
	 */
	public static final int M01DEFINE_G_BEAPRO_STAT_SPD = 36; //STAT SPD
	public static final int M01DEFINE_G_BEAPRO_STAT_STA = 37; //STAT STA
	public static final int M01DEFINE_G_BEAPRO_STAT_PAS = 38; //STAT PAS
	public static final int M01DEFINE_G_BEAPRO_STAT_OVR = 68; //STAT OVR
	
	public static final int M01DEFINE_G_BEAPRO_STAT_ATT = 33; //STAT ATT
	public static final int M01DEFINE_G_BEAPRO_STAT_DEF = 34; //STAT DEF
	public static final int M01DEFINE_G_BEAPRO_STAT_TEC = 35; //STAT TEC
	
	/**
	 * The appearance and role slots fill 12 to 16: hair 12, skin 13, boots 14, position 15 and
	 * country 16. M01DEFINE_G_BEAPRO_LEVEL at 17 completes the run up to the name parts at 18.
	 */
	public static final int M01DEFINE_G_BEAPRO_BOOTS = 14;
	public static final int M01DEFINE_G_BEAPRO_HAIR =  12;
	public static final int M01DEFINE_G_BEAPRO_SKIN =  13;
	public static final int M01DEFINE_G_BEAPRO_COUNTRY =  16;
	public static final int M01DEFINE_G_BEAPRO_POSITION = 15;
	
	
	/**
	 * The two transfer-window results are 71 and 72, right after career OVR at 70 and before the
	 * friendly slots at 73.
	 */
	public static final int M01DEFINE_G_BEAPRO_TRANSFERWINDOW1  = 71; //Indicates the result of the first transfer window offer
	public static final int M01DEFINE_G_BEAPRO_TRANSFERWINDOW2  = 72; //Indicates the result of the second transfer window offer
	
	public static final int M01DEFINE_G_BEAPRO_LEVEL  			= 17;
	
	/**
	 * Four friendly opponents, each stored as a league slot followed by a team slot: opponent k (0
	 * to 3) has its league at 73 + 2k and its team at 74 + 2k, so opponent 2 uses 77 and 78.
	 */
	public static final int M01DEFINE_G_FRIENDLY0_LEAGUE =73;
	public static final int M01DEFINE_G_FRIENDLY0_TEAM =74;
	
	public static final int M01DEFINE_G_FRIENDLY1_LEAGUE =75;
	public static final int M01DEFINE_G_FRIENDLY1_TEAM =76;
	
	public static final int M01DEFINE_G_FRIENDLY2_LEAGUE =77;
	public static final int M01DEFINE_G_FRIENDLY2_TEAM =78;
	
	public static final int M01DEFINE_G_FRIENDLY3_LEAGUE =79;
	public static final int M01DEFINE_G_FRIENDLY3_TEAM =80;

	/**
	 * The Bluetooth join, host and strings texts are 283 to 285, apart from the status text at
	 * 386.
	 */
	public static final int M01TEXT_TEXT_BT_JOIN = 283;
	public static final int M01TEXT_TEXT_BT_HOST = 284;
	public static final int M01TEXT_TEXT_BT_STRINGS = 285;
	
	public static final int M01TEXT_TEXT_BEAPRO_POINTS_STATS = 367;
	
	// Resource indices
	public static final int M01RES_MMG1_PNG = -28;
	public static final int M01RES_MGARROWS1_SPR = -26;
	public static final int M01RES_MGARROWS2_SPR = -27;
	public static final int M01RES_FFTPAL_BIN = -23;
	public static final int M01RES_ORIENTATION_SPR = -24;
	
	public static final int M01RES_MCARDS_SPR = -25;
	
	/**
	 * The message-box titles are 271 to 273 in the order information, warning, error, with the
	 * substitution error messages at 274 straight after.
	 */
	public static final int M01TEXT_TEXT_WARNING = 272;
	public static final int M01TEXT_TEXT_INFORMATION = 271;
	public static final int M01TEXT_TEXT_ERROR = 273;
	
	public static final int M01TEXT_TEXT_NUMDOWN = 401;

	/**
	 * The non-negative resource ids cover 0 to 37 with each number used once, though they are
	 * declared out of order; 2, 3, 6 and 9, for example, appear only further down. A new resource
	 * at 38 keeps the ids unique.
	 */
	public static final int M01RES_MSHIRT_PNG = 0;
	public static final int M01RES_MSHIRT2_PNG = 1;
	public static final int M01RES_MBG_PNG = 4;
	public static final int M01RES_MHEADUPPER_PNG = 5;
	public static final int M01RES_BOX_CORNERS_SPR = 7;
	public static final int M01RES_MTSELCARDS_SPR = 8;
	public static final int M01RES_ENERGY_PNG = 10;
	public static final int M01RES_TEAMSELSHIRT_PNG = 11;
	public static final int M01RES_MSHIRT_NUM_SPR = 12;

	public static final int M01RES_STARS_SPR = 13;
	public static final int M01RES_MARROWS_SPR = 14;
	
	public static final int M01RES_HINT_FIFA10_PNG = 15;
	public static final int M01RES_MM_FIFA10_PNG = 16;
	public static final int M01RES_MM_BUTTON01_SPR = 17;
	public static final int M01RES_MM_BUTTON02_SPR = 18;
	
	public static final int M01RES_T_HEADER_PNG = 19;
	
	public static final int M01RES_T_BOX_SPR = 20;
	public static final int M01RES_T_BOX2_SPR = 21;
	public static final int M01RES_T_BOX3_SPR = 22;
	public static final int M01RES_T_BOX3_TL_SPR = 23;
	
	public static final int M01RES_FORWARD_SPR = 24;
	public static final int M01RES_L_R_ICONS_SPR = 25;
	public static final int M01RES_MHEADLOWER2_PNG = 26;
	
	public static final int M01RES_SPIDERS_SPR = 27;
	public static final int M01RES_CONDITIONS_SPR = 28;
	public static final int M01RES_BAP_FADE_PNG = 30;
	public static final int M01RES_BAP_PITCH_PNG = 31;
	public static final int M01RES_BAP_FLAGS_SPR = 33;
	public static final int M01RES_BIGFONT_PNG = 35;
	public static final int M01RES_REF_FONT_PNG = 37;
	
	public static final int M01RES_MFORM_PNG = 9;
	
	/**
	 * MLB01 is 2 and MLB02 is 3, declared in reverse order.
	 */
	public static final int M01RES_MLB02_SPR = 3;
	public static final int M01RES_MLB01_SPR = 2;
	
	public static final int M01RES_PL_CPU_ICONS_SPR = 34;
	public static final int M01RES_FORMATION_MENU_SPR = 32;
	
	public static final int M01RES_MHEADLOWER_PNG = 6;
	public static final int M01RES_FFT_PNG = 36;
	public static final int M01RES_TSEL_PITCH_PNG = 29;
	
	/**
	 * 391 opens the key-label range that continues with the soft keys at 392 to 395 and the number
	 * keys up to 405.
	 */
	public static final int M01TEXT_TEXT_NUMFIRE = 391;
	
}
