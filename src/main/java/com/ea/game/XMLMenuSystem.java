package com.ea.game;

class XMLMenuSystem implements IStringConstants
{
  /**
   * League ids run from 0 to 10 and index arrays of size NUM_LEAGUES. A new league goes before
   * NUM_LEAGUES and MAX_LEAGUES, and both must be raised.
   */
  public static final int LEAGUE_PREMIER_LEAGUE = 0;
  public static final int LEAGUE_CHAMPIONSHIP = 1;
  public static final int LEAGUE_LIGUE1 = 2;
  public static final int LEAGUE_LIGUE2 = 3;
  public static final int LEAGUE_1_BUNDESLIGA = 4;
  public static final int LEAGUE_2_BUNDESLIGA = 5;
  public static final int LEAGUE_LIGA_BBVA = 6;
  public static final int LEAGUE_LIGA_ADELANTE = 7;
  public static final int LEAGUE_SERIE_A = 8;
  public static final int LEAGUE_SERIE_B = 9;
  public static final int LEAGUE_INTERNATIONAL = 10;
  public static final int NUM_LEAGUES = 11;
  public static final int MAX_LEAGUES = 11;
  public static final int MAX_TEAMS_PER_LEAGUE = 24;
  /**
   * A lower value means harder play, and there is no 0.
   */
  public static final int DIFFICULTY_HARD = 1;
  public static final int DIFFICULTY_NORMAL = 2;
  public static final int DIFFICULTY_EASY = 3;
  public static final int GLOBALARRAY_RMSPREFIX = 0;
  private static final int GLOBALARRAY_SIZE = 256;
  public static final int MCARDS_IMAGE_SPACE = 0;
  public static final int MCARDS_IMAGE_YELLOW_CARD = 1;
  public static final int MCARDS_IMAGE_RED_CARD = 2;
  public static final int MCARDS_IMAGE_INJURY = 3;
  public static final int MCARDS_IMAGE_GOALS_SCORED = 4;
  public static final int MCARDS_IMAGE_DASH = 5;
  public static final int MCARDS_IMAGE_STAR = 6;
  public static final int MCARDS_IMAGE_SUB_ON = 7;
  public static final int MCARDS_IMAGE_SUB_OFF = 8;
  public static final int CUPOPTIONS_CUPNAME = 1;
  /**
   * This matches the sixteen CUP_STORE_CUPNAME slots. A longer name would need more slots.
   */
  private static final int CUSTOM_CUPNAME_MAXLEN = 16;
  private static final int CUSTOM_PLAYERNAME_MAXLEN = 12;
  private static final int CUP_SCORE_RND1 = 3;
  private static final int CUP_SCORE_RND2 = 4;
  public static final int MAX_SHOT_POWER_STAT = 100;
  public static final int POPUP_ACTION_LINK = 0;
  public static final int POPUP_ACTION_EXIT = 1;
  public static final int POPUP_ACTION_OVERRIDE = 2;
  private static final int FORMATION_GK_FRAME = 8;
  private static final int FORMATION_DEF_FRAME = 10;
  private static final int FORMATION_MID_FRAME = 12;
  private static final int FORMATION_ATT_FRAME = 14;
  private static final int MAX_CONTROLS = 32;
  private static final int MENUENTITY_SPRITE = 1;
  private static final int MENUENTITY_IMAGE = 3;
  private static final int MENUENTITY_GRID = 4;
  private static final int MENUENTITY_RECT = 5;
  private static final int MENUENTITY_BAR = 6;
  private static final int MENUENTITY_TEXTLINE = 7;
  private static final int MENUENTITY_TEXTBLOCK = 8;
  private static final int MENUENTITY_HREP = 10;
  private static final int MENUENTITY_VREP = 11;
  private static final int MENUENTITY_TEXTNUMBER = 12;
  private static final int MENUENTITY_OWNERDRAW = 16;
  /**
   * Each flag is a separate bit, so flags combine with OR. For example, G_HCENTER | G_TOP is 17.
   */
  private static final int G_HCENTER = 1;
  private static final int G_VCENTER = 2;
  private static final int G_LEFT = 4;
  private static final int G_RIGHT = 8;
  private static final int G_TOP = 16;
  private static final int G_BOTTOM = 32;
  /**
   * The three weights add up to 255, so a weighted sum of 8-bit channels is at most 255*255 =
   * 65025. Shifting that right by 8 gives a value in 0..254.
   */
  private static final int BRIGHTNESS_RED_COEFF = 54;
  private static final int BRIGHTNESS_GREEN_COEFF = 183;
  private static final int BRIGHTNESS_BLUE_COEFF = 18;
  private static final int BRIGHTNESS_INVERT = 190;
  /**
   * A 32x32 buffer is 1024 int pixels.
   */
  private static final int ALPHA_RGB_ARRAY_WIDTH = 32;
  private static final int ALPHA_RGB_ARRAY_HEIGHT = 32;
  private static final int ACTION_LINK = 0;
  private static final int ACTION_LINKNOSAVE = 1;
  private static final int ACTION_RETURN = 2;
  private static final int ACTION_RETURNNOSAVE = 3;
  private static final int ACTION_INC = 4;
  private static final int ACTION_DEC = 5;
  private static final int ACTION_EXIT = 6;
  private static final int ACTION_STORETEXT = 7;
  private static final int ACTION_STOREMENU = 8;
  private static final int ACTION_STORENUMBER = 9;
  private static final int MENU_MAX_FILENAME = 32;
  /**
   * Three bits hold 0..7, so a packed stat above 7 spills into the next stat's bits.
   */
  private static final byte BITS_PER_STAT = 3;
  private static final int MAX_BEAPROSTAT = 100;
  private static final int FADE_FADEIN = 1;
  public static final int POINTER_NOTPRESSED = -1;
  private static final int LINEUP_STARTING11 = 0;
  private static final int LINEUP_SUBS = 1;
  private static final int LINEUP_GOALKEEPER = 4;
  private static final int LINEUP_DEFENDER = 5;
  private static final int LINEUP_MIDFIELD = 6;
  private static final int LINEUP_STRIKERS = 7;
  private static final int LINEUP_GK_COL = 12355349;
  private static final int LINEUP_DEFENDER_COL = 1094478;
  private static final int LINEUP_MIDFIELDER_COL = 2663930;
  private static final int LINEUP_ATTACKER_COL = 15478582;
  private static final String LANG_CODE_EN = "en";
  private static final String LANG_CODE_DE = "de";
  /**
   * This code has a different form from the two-letter codes, and a lookup must match the whole
   * string.
   */
  private static final String LANG_CODE_FR = "fr-fr";
  private static final String LANG_CODE_ES = "es";
  private static final String LANG_CODE_IT = "it";
  private static final String MG_SIMS = "28182";
  private static final String MG_NFS = "28902";
  private static final String MG_TETRIS = "24171";
  public static final int MENU01_BIGFONT = 0;
  public static final int MENU01_SMALLFONT = 1;
  private static final int MAX_NAMELEN = 20;
  private static final int INGAMEPLRNAME_LEN = 20;
  public static final int CHROME_BLACK = 0;
  public static final int CHROME_WHITE = 1;
  public static final int BIGFONT_BLACKPAL = 0;
  public static final int BIGFONT_WHITEPAL = 1;
  public static final int BIGFONT_MAGIC = 2;
  /**
   * The fixed screen size in pixels, in landscape.
   */
  public static final int DEVICE_SCREEN_WIDTH = 480;
  public static final int DEVICE_SCREEN_HEIGHT = 320;
  private static final int LOADING_IMAGE_HEIGHT = 20;
  private static final int LOADING_BGCOLOUR = -14332294;
  private static final int LOADING_BARFILLCOLOUR = -3471104;
  private static final int INITIAL_LOADING_BGCOLOUR = -1;
  private static final int INITIAL_LOADING_BARFILLCOLOUR = -1;
  private static final int FADE_NOFADE = 0;
  private static final int FADE_FADEOUT = 2;
  private static final int FADE_SPEED = 50;
  private static final int POPUP_CALLEDUP = 0;
  private static final int POPUP_NOTCALLEDUP = 1;
  /**
   * A popup exit value keeps its action above bit 24 and its payload in the low 24 bits. For
   * example, (POPUP_ACTION_EXIT << 24) | 5 gives 16777221, and 16777221 & POPUP_EXIT_MASK gives
   * back 5.
   */
  private static final int POPUP_EXIT_SHIFT = 24;
  private static final int POPUP_EXIT_MASK = 16777215;
  private static final int POSARRAY_CONTAINER_WIDTH = 6;
  private static final int POSARRAY_CONTAINER_HEIGHT = 7;
  private static final int CONTAINER_FOREGROUND_STACK_SIZE = 8;
  private static final int COLOUR_MAIN = 0;
  private static final int COLOUR_STRIPE = 1;
  private static final int COLOUR_SHORTS = 2;
  private static final int COLOUR_SLEEVES = 3;
  private static final int COLOUR_SOCKS = 4;
  private static final int KITCOLOUR_WHITE = 0;
  private static final int KITCOLOUR_BLACK = 1;
  private static final int KITCOLOUR_YELLOW = 2;
  private static final int KITCOLOUR_RED = 3;
  private static final int KITCOLOUR_PINK = 4;
  private static final int KITCOLOUR_NEUTRAL = 5;
  private static final int KITCOLOUR_GREEN = 6;
  private static final int KITCOLOUR_BLUE = 7;
  private static final int KITCOLOUR_NAVY = 8;
  private static final int KITCOLOUR_AMBER = 9;
  private static final int NUM_HAIR_COLOURS = 4;
  private static final int PLAYERS_NUM_SKIN_COLOURS = 3;
  public static final int PLAYER_BOOTS_BLACK = 0;
  public static final int PLAYER_BOOTS_BLUE = 1;
  public static final int PLAYER_BOOTS_RED = 2;
  public static final int PLAYER_BOOTS_WHITE = 3;
  private static final int PLAYERSTATS_MAXSTAT = 10;
  private static final int PLAYERSTATS_MINSTAT = 3;
  public static final int PLAYERDATA_NAME_MAXLENGTH = 17;
  private static final int MAX_NUM_SEASONS = 4;
  public static final int MAX_SPEED_STAT = 280;
  public static final int MAX_SPEED_STAT_WHEN_FATIGUED = 180;
  public static final int MAX_DRIBBLING_STAT = 100;
  public static final int MAX_FATIGUE_STAT = 25600;
  private static final int NUM_LEAGUES_LOOKUP = 2;
  private static final int NUM_TEAMS_RELEGATED = 3;
  private static final int LINEUP_FRAME_UP_OFF = 2;
  private static final int LINEUP_FRAME_UP = 3;
  private static final int LINEUP_FRAME_DOWN_OFF = 4;
  private static final int LINEUP_FRAME_DOWN = 5;
  /**
   * Result points rise from loss (1) to draw (10) to win (20).
   */
  public static final int PERFORMANCE_RESULT_DRAW = 10;
  private static final int BEAPRO_START_TEAMRATING = 35;
  private static final int BEAPRO_RATING_CALLUP = 80;
  private static final int BEAPRO_TRANFERWINOW_LENGTH = 3;
  public static final int BT_STRING_VISIBLE = 0;
  public static final int BT_STRING_CONNECTED = 6;
  public static final int BT_STRING_SENDING = 7;
  public static final int LINEUP_TEAM_PLAYER = 0;
  public static final int LINEUP_TEAM_OPPOSITION = 1;
  public static final int BEAPRO_PLAYER_OFFSET_X = -24;
  public static final int BEAPRO_PLAYER_OFFSET_Y = -48;
  public static final int PERFORMANCE_SHOTS = 2;
  public static final int PERFORMANCE_GOALS = 20;
  public static final int PERFORMANCE_PASSES = 2;
  public static final int PERFORMANCE_TACKLES = 2;
  public static final int PERFORMANCE_POSSESSION = 2;
  public static final int PERFORMANCE_RATING_FACTOR = 4;
  public static final int PERFORMANCE_GMODE_PENALTY = 5;
  public static final int PERFORMANCE_GMODE_SEASON = 15;
  public static final int PERFORMANCE_GMODE_FRIENDLY = 10;
  public static final int PERFORMANCE_GMODE_BEAPRO = 15;
  public static final int PERFORMANCE_DIFFICULTY_FACTOR = 5;
  public static final int PERFORMANCE_RESULT_LOSS = 1;
  public static final int PERFORMANCE_RESULT_WIN = 20;
  public static final int MAX_PERFORMANCE_POINTS = 1000;
  public static final int MENUFILEID_FRONTEND = 1;
  public static final int MENUFILEID_LANGUAGE = 2;
  public static final int MENUFILEID_INGAME = 3;
  /**
   * These store ids (12..16 here, and 5, 6, 8, 9, 11 below) all differ. A new id should not repeat
   * one in use.
   */
  public static final int NORMALSEASON_RMS = 12;
  /**
   * Ten ids, 0..9, in alphabetical order of the constant names.
   */
  public static final int INTERNATIONAL_BRAZIL = 0;
  public static final int INTERNATIONAL_ENGLAND = 1;
  public static final int INTERNATIONAL_FRANCE = 2;
  public static final int INTERNATIONAL_GERMANY = 3;
  public static final int INTERNATIONAL_ITALY = 4;
  public static final int INTERNATIONAL_KOREA = 5;
  public static final int INTERNATIONAL_NEWZEALAND = 6;
  public static final int INTERNATIONAL_NIGERIA = 7;
  public static final int INTERNATIONAL_SPAIN = 8;
  public static final int INTERNATIONAL_USA = 9;
  public static final int LIVESEASON_DB = 16;
  private static final int NUM_TSTATS = 6;
  public static final int MENU_MAX_LEAGUE_TEAMS = 24;
  public static final int PLAYERDATA_STATUS = 2;
  public static final int PLAYERDATA_NUMBER = 1;
  public static final int PLAYERDATA_NAME = 0;
  public static final int PLAYERDATA_NUM_ENTRIES = 3;
  public static final int BOOKINGS_RMS_MENU_ID = 31;
  public static final int FATIGUE_RMS_MENU_ID = 32;
  public static final int MENU_MATCH_TYPE_SEASON = 1;
  public static final int MENU_MATCH_TYPE_FRIENDLY = 2;
  public static final int MENU_MATCH_TYPE_MULTIPLAYER = 4;
  public static final int MENU_MATCH_TYPE_CUP = 5;
  public static final int MENU_MATCH_TYPE_TUTORIAL = 6;
  public static final int MENU_SEASON_TYPE_NORMAL = 1;
  public static final int MENU_SEASON_TYPE_BEAPRO = 2;
  private static final int GAMEMODE_TUTORIAL = 0;
  private static final int GAMEMODE_FRIENDLY = 1;
  private static final int GAMEMODE_SEASON = 2;
  private static final int GAMEMODE_BEAPRO = 3;
  private static final int GAMEMODE_CUP = 4;
  private static final int AUTO_SUBS_STAGE_EXACTMATCH = 0;
  private static final int AUTO_SUBS_STAGE_SUITABLEMATCH = 1;
  private static final int AUTO_SUBS_STAGE_ANYMATCH = 2;
  private static final int BADGE_WIDTH = 40;
  private static final int BADGE_HEIGHT = 40;
  /**
   * One screen shows exactly a starting eleven.
   */
  private static final int LINEUP_PLAYERS_PER_SCREEN = 11;
  /**
   * The BOOKINGS_TEAM_* ids that follow take the consecutive slots 61..72 after this one.
   */
  public static final int BOOKINGS_CURRENT_OPPONENT = 60;
  public static final int MENU_EXTRA_TIME_OPTIONS_NONE = 0;
  public static final int MENU_EXTRA_TIME_OPTIONS_EXTRA_TIME_ONLY = 1;
  public static final int MENU_EXTRA_TIME_OPTIONS_PENALTIES_ONLY = 2;
  public static final int MENU_EXTRA_TIME_OPTIONS_EXTRA_TIME_AND_PENALTIES = 3;
  /**
   * Status word: yellows in bits 0-2 (7), suspension in bits 3-5 (56), injury in bits 6-8 (448).
   * Each field holds 0..7, so a value is read as (v & MASK) >> SHIFT.
   */
  public static final int BOOKINGS_NUM_YELLOWS_SHIFT = 0;
  public static final int BOOKINGS_NUM_YELLOWS_MASK = 7;
  public static final int BOOKINGS_SUSPENDED_SHIFT = 3;
  public static final int BOOKINGS_SUSPENDED_MASK = 56;
  public static final int BOOKINGS_INJURED_SHIFT = 6;
  public static final int BOOKINGS_INJURED_MASK = 448;
  /**
   * Statistics word: goals in bits 0-7, yellows 8-15, reds 16-23, injuries 24-31. Each count holds
   * 0..255, and adding 1 to 255 carries into the next field.
   */
  public static final int BOOKINGS_STAT_YELLOWS_SHIFT = 8;
  public static final int BOOKINGS_STAT_YELLOWS_MASK = 65280;
  public static final int BOOKINGS_STAT_REDS_SHIFT = 16;
  public static final int BOOKINGS_STAT_REDS_MASK = 16711680;
  public static final int BOOKINGS_STAT_INJURIES_SHIFT = 24;
  /**
   * The injury count fills the top byte, so this mask is negative as an int. Shift with >>> (or
   * mask after >>) to get 0..255; (v & MASK) >> 24 turns a count of 200 into -56.
   */
  public static final int BOOKINGS_STAT_INJURIES_MASK = -16777216;
  public static final int BOOKINGS_STAT_GOALS_SHIFT = 0;
  public static final int BOOKINGS_STAT_GOALS_MASK = 255;
  public static final int BOOKINGS_TEAM_MOST_GOALS_TAKEN = 61;
  public static final int BOOKINGS_TEAM_MOST_GOALS_TAKEN_OPPONENT = 62;
  public static final int BOOKINGS_TEAM_MOST_GOALS = 63;
  public static final int BOOKINGS_TEAM_MOST_GOALS_OPPONENT = 64;
  public static final int BOOKINGS_TEAM_WORST_DIFFERENCE = 65;
  public static final int BOOKINGS_TEAM_WORST_THEIR_GOALS = 66;
  public static final int BOOKINGS_TEAM_WORST_OUR_GOALS = 67;
  public static final int BOOKINGS_TEAM_WORST_OPPONENT = 68;
  public static final int BOOKINGS_TEAM_BEST_DIFFERENCE = 69;
  public static final int BOOKINGS_TEAM_BEST_THEIR_GOALS = 70;
  public static final int BOOKINGS_TEAM_BEST_OUR_GOALS = 71;
  public static final int BOOKINGS_TEAM_BEST_OPPONENT = 72;
  public static final int CUPOPTIONS_BACK = 0;
  public static final int CUPOPTIONS_NEXT = 5;
  public static final int BT_STRING_NODEVS = 1;
  public static final int BT_STRING_CONNERROR = 2;
  public static final int BT_STRING_SEARCHING = 3;
  public static final int BT_STRING_FOUNDDEVS = 4;
  public static final int BT_STRING_CONNECTING = 5;
  public static final int BT_STRING_WAITING = 8;
  public static final int BT_NAME_MAX_LEN = 18;
  private static final int MOREGAMES_NUM = 3;
  public static final int BEAPRO_RMS = 13;
  public static final int BEAPROCUP_RMS_FNAME = 15;
  private static final int BEAPRO_STAT_ATT = 0;
  private static final int BEAPRO_STAT_DEF = 1;
  private static final int BEAPRO_STAT_TEC = 2;
  private static final int BEAPRO_STAT_SPE = 3;
  private static final int BEAPRO_STAT_STA = 4;
  private static final int BEAPRO_STAT_PAS = 5;
  private static final int BEAPRO_NUMSTATS = 7;
  private static final int BEAPRO_GOALS = 2;
  private static final int BEAPRO_PASSES = 0;
  private static final int BEAPRO_SHOTS = 3;
  private static final int BEAPRO_TACKLES = 1;
  private static final int BEAPRO_AERIALSHOTS = 4;
  private static final int BEAPRO_POSSESSION = 5;
  private static final int BEAPRO_SPRINTS = 6;
  private static final int BEAPRO_NUMATTRIBUTES = 6;
  private static final int BEAPRO_NUMFRIENDLIES = 3;
  public static final int BEAPRO_PLR_STATS_RMS = 5;
  public static final int BEAPRO_PLR_FATIGUE_RMS = 8;
  private static final int CUP_SCORE_RND5 = 7;
  public static final int CUP_RMS_FNAME = 14;
  public static final int CUP_PLR_STATS_RMS = 6;
  public static final int CUP_PLR_FATIGUE_RMS = 9;
  public static final int CUP_PLR_FORM_RMS = 11;
  private static final int CUP_STORE_TEAM = 0;
  private static final int CUP_STORE_LEAGUE = 1;
  private static final int CUP_STORE_FORMATION = 2;
  private static final int CUP_STORE_STRATEGY = 3;
  private static final int CUP_STORE_NUMTEAMS = 4;
  /**
   * Twenty consecutive slots follow, LINEUP0..LINEUP19 at 5..24. Code that loops over the lineup
   * counts from this base.
   */
  private static final int CUP_STORE_LINEUP0 = 5;
  private static final int CUP_STORE_LINEUP1 = 6;
  private static final int CUP_STORE_LINEUP2 = 7;
  private static final int CUP_STORE_LINEUP3 = 8;
  private static final int CUP_STORE_LINEUP4 = 9;
  private static final int CUP_STORE_LINEUP5 = 10;
  private static final int CUP_STORE_LINEUP6 = 11;
  private static final int CUP_STORE_LINEUP7 = 12;
  private static final int CUP_STORE_LINEUP8 = 13;
  private static final int CUP_STORE_LINEUP9 = 14;
  private static final int CUP_STORE_LINEUP10 = 15;
  private static final int CUP_STORE_LINEUP11 = 16;
  private static final int CUP_STORE_LINEUP12 = 17;
  private static final int CUP_STORE_LINEUP13 = 18;
  private static final int CUP_STORE_LINEUP14 = 19;
  private static final int CUP_STORE_LINEUP15 = 20;
  private static final int CUP_STORE_LINEUP16 = 21;
  private static final int CUP_STORE_LINEUP17 = 22;
  private static final int CUP_STORE_LINEUP18 = 23;
  private static final int CUP_STORE_LINEUP19 = 24;
  private static final int CUP_STORE_STARTED = 25;
  private static final int CUP_STORE_CURRROUND = 26;
  private static final int CUP_STORE_SETPIECETAKER1 = 27;
  private static final int CUP_STORE_SETPIECETAKER2 = 28;
  private static final int CUP_STORE_SETPIECETAKER3 = 29;
  private static final int CUP_STORE_TEAMSREMAINING = 30;
  /**
   * Sixteen slots, one per character, to match CUSTOM_CUPNAME_MAXLEN.
   */
  private static final int CUP_STORE_CUPNAME0 = 31;
  private static final int CUP_STORE_CUPNAME1 = 32;
  private static final int CUP_STORE_CUPNAME2 = 33;
  private static final int CUP_STORE_CUPNAME3 = 34;
  private static final int CUP_STORE_CUPNAME4 = 35;
  private static final int CUP_STORE_CUPNAME5 = 36;
  private static final int CUP_STORE_CUPNAME6 = 37;
  private static final int CUP_STORE_CUPNAME7 = 38;
  private static final int CUP_STORE_CUPNAME8 = 39;
  private static final int CUP_STORE_CUPNAME9 = 40;
  private static final int CUP_STORE_CUPNAME10 = 41;
  private static final int CUP_STORE_CUPNAME11 = 42;
  private static final int CUP_STORE_CUPNAME12 = 43;
  private static final int CUP_STORE_CUPNAME13 = 44;
  private static final int CUP_STORE_CUPNAME14 = 45;
  private static final int CUP_STORE_CUPNAME15 = 46;
  /**
   * This is one more than the last CUP_STORE index (46). Adding a stored field means putting it
   * before this and raising the size.
   */
  private static final int CUP_STORE_SIZE = 47;
  /**
   * Layout of one cup team record: league, team, status, then the round scores at 3..7. That makes
   * CUP_SIZE 8 entries.
   */
  private static final int CUP_TEAM = 1;
  private static final int CUP_STATUS = 2;
  private static final int CUP_STATUS_KNOCKEDOUT = 0;
  private static final int CUP_STATUS_STILLIN = 1;
  private static final int CUP_LEAGUE = 0;
  private static final int CUP_SCORE_RND3 = 5;
  private static final int CUP_SCORE_RND4 = 6;
  private static final int CUP_SIZE = 8;
  /**
   * Five rounds take CUP_MAX_TEAMS down to a winner, since 32, 16, 8, 4 and 2 teams is five
   * rounds. There is one score slot per round (CUP_SCORE_RND1..5).
   */
  private static final int CUP_MAX_ROUNDS = 5;
  private static final int CUP_MAX_TEAMS = 32;
}
