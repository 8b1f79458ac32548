package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;
import java.util.Random;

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

    /**
     * This class holds only static constants and state, so there is one shared menu state for the
     * whole program. Nothing here belongs to an instance.
     */
        /**
         * These are offsets into the header of the compiled menu data. MENUS through BREWRESOURCES
         * are two apart, so each of those entries spans two slots. STARTMENU at 16 spans one,
         * because MAXSTRING follows at 17.
         */
        private static final int XMLMENUDATA_OFFSET_MENUS = 2;
        private static final int XMLMENUDATA_OFFSET_CONTROLS = 4;
        private static final int XMLMENUDATA_OFFSET_ENTITY = 6;
        private static final int XMLMENUDATA_OFFSET_FONTS = 8;
        private static final int XMLMENUDATA_OFFSET_TEXT = 10;
        private static final int XMLMENUDATA_OFFSET_RESOURCES = 12;
        private static final int XMLMENUDATA_OFFSET_BREWRESOURCES = 14;
        private static final int XMLMENUDATA_OFFSET_STARTMENU = 16;
        private static final int XMLMENUDATA_OFFSET_MAXSTRING = 17;
        public static final int SUB_PLAYER_ON = 0;
        public static final int SUB_PLAYER_OFF = 1;
        private static final int TEAMNAME_SHORT1 = 0;
        private static final int TEAMNAME_SHORT1_LEN = 3;
        private static final int TEAMNAME_SHORT2 = TEAMNAME_SHORT1 + TEAMNAME_SHORT1_LEN;
        private static final int TEAMNAME_SHORT2_LEN = 3;
        private static final int TEAMNAME_LONG1 = TEAMNAME_SHORT2 + TEAMNAME_SHORT2_LEN;
        private static final int TEAMNAME_LONG1_LEN = 16;
        private static final int TEAMNAME_LONG2 = TEAMNAME_LONG1 + TEAMNAME_LONG1_LEN;
        private static final int TEAMNAME_LONG2_LEN = 16;
        /**
         * The four name fields are packed back to back, for a total of 38. The short names are at
         * 0 and 3 with 3 each, and the long names are at 6 and 22 with 16 each. STORE_SIZE adds
         * LONG2's length to its start, so it stays right only while LONG2 is the last field.
         */
        private static final int TEAMNAME_STORE_SIZE = TEAMNAME_LONG2_LEN + TEAMNAME_LONG2;
        private static final int SEASON_STORE_TEAM = 0;
        /**
         * TEAM takes four slots (0 to 3), so the season number is at 4. The twenty lineup slots
         * follow at 5 to 24.
         */
        private static final int SEASON_STORE_SEASONNUM = SEASON_STORE_TEAM + 4;
        private static final int SEASON_STORE_SEASONLINEUP0 = SEASON_STORE_SEASONNUM + 1;
        private static final int SEASON_STORE_SEASONLINEUP1 = SEASON_STORE_SEASONLINEUP0 + 1;
        private static final int SEASON_STORE_SEASONLINEUP2 = SEASON_STORE_SEASONLINEUP1 + 1;
        private static final int SEASON_STORE_SEASONLINEUP3 = SEASON_STORE_SEASONLINEUP2 + 1;
        private static final int SEASON_STORE_SEASONLINEUP4 = SEASON_STORE_SEASONLINEUP3 + 1;
        private static final int SEASON_STORE_SEASONLINEUP5 = SEASON_STORE_SEASONLINEUP4 + 1;
        private static final int SEASON_STORE_SEASONLINEUP6 = SEASON_STORE_SEASONLINEUP5 + 1;
        private static final int SEASON_STORE_SEASONLINEUP7 = SEASON_STORE_SEASONLINEUP6 + 1;
        private static final int SEASON_STORE_SEASONLINEUP8 = SEASON_STORE_SEASONLINEUP7 + 1;
        private static final int SEASON_STORE_SEASONLINEUP9 = SEASON_STORE_SEASONLINEUP8 + 1;
        private static final int SEASON_STORE_SEASONLINEUP10 = SEASON_STORE_SEASONLINEUP9 + 1;
        private static final int SEASON_STORE_SEASONLINEUP11 = SEASON_STORE_SEASONLINEUP10 + 1;
        private static final int SEASON_STORE_SEASONLINEUP12 = SEASON_STORE_SEASONLINEUP11 + 1;
        private static final int SEASON_STORE_SEASONLINEUP13 = SEASON_STORE_SEASONLINEUP12 + 1;
        private static final int SEASON_STORE_SEASONLINEUP14 = SEASON_STORE_SEASONLINEUP13 + 1;
        private static final int SEASON_STORE_SEASONLINEUP15 = SEASON_STORE_SEASONLINEUP14 + 1;
        private static final int SEASON_STORE_SEASONLINEUP16 = SEASON_STORE_SEASONLINEUP15 + 1;
        private static final int SEASON_STORE_SEASONLINEUP17 = SEASON_STORE_SEASONLINEUP16 + 1;
        private static final int SEASON_STORE_SEASONLINEUP18 = SEASON_STORE_SEASONLINEUP17 + 1;
        private static final int SEASON_STORE_SEASONLINEUP19 = SEASON_STORE_SEASONLINEUP18 + 1;
        private static final int SEASON_STORE_PTS_T0 = SEASON_STORE_SEASONLINEUP19 + 1;
        private static final int SEASON_STORE_WON_T0 = SEASON_STORE_PTS_T0 + 1;
        /**
         * Each team's league entry is 5 slots: one for points, then four starting at WON_Tn. Team
         * 0's points are at 25, so team n's points sit at 25 + 5*n. Team 24's points are at 145
         * and its won field at 146.
         */
        private static final int SEASON_STORE_PTS_T1 = SEASON_STORE_WON_T0 + 4;
        private static final int SEASON_STORE_WON_T1 = SEASON_STORE_PTS_T1 + 1;
        private static final int SEASON_STORE_PTS_T2 = SEASON_STORE_WON_T1 + 4;
        private static final int SEASON_STORE_WON_T2 = SEASON_STORE_PTS_T2 + 1;
        private static final int SEASON_STORE_PTS_T3 = SEASON_STORE_WON_T2 + 4;
        private static final int SEASON_STORE_WON_T3 = SEASON_STORE_PTS_T3 + 1;
        private static final int SEASON_STORE_PTS_T4 = SEASON_STORE_WON_T3 + 4;
        private static final int SEASON_STORE_WON_T4 = SEASON_STORE_PTS_T4 + 1;
        private static final int SEASON_STORE_PTS_T5 = SEASON_STORE_WON_T4 + 4;
        private static final int SEASON_STORE_WON_T5 = SEASON_STORE_PTS_T5 + 1;
        private static final int SEASON_STORE_PTS_T6 = SEASON_STORE_WON_T5 + 4;
        private static final int SEASON_STORE_WON_T6 = SEASON_STORE_PTS_T6 + 1;
        private static final int SEASON_STORE_PTS_T7 = SEASON_STORE_WON_T6 + 4;
        private static final int SEASON_STORE_WON_T7 = SEASON_STORE_PTS_T7 + 1;
        private static final int SEASON_STORE_PTS_T8 = SEASON_STORE_WON_T7 + 4;
        private static final int SEASON_STORE_WON_T8 = SEASON_STORE_PTS_T8 + 1;
        private static final int SEASON_STORE_PTS_T9 = SEASON_STORE_WON_T8 + 4;
        private static final int SEASON_STORE_WON_T9 = SEASON_STORE_PTS_T9 + 1;
        private static final int SEASON_STORE_PTS_T10 = SEASON_STORE_WON_T9 + 4;
        private static final int SEASON_STORE_WON_T10 = SEASON_STORE_PTS_T10 + 1;
        private static final int SEASON_STORE_PTS_T11 = SEASON_STORE_WON_T10 + 4;
        private static final int SEASON_STORE_WON_T11 = SEASON_STORE_PTS_T11 + 1;
        private static final int SEASON_STORE_PTS_T12 = SEASON_STORE_WON_T11 + 4;
        private static final int SEASON_STORE_WON_T12 = SEASON_STORE_PTS_T12 + 1;
        private static final int SEASON_STORE_PTS_T13 = SEASON_STORE_WON_T12 + 4;
        private static final int SEASON_STORE_WON_T13 = SEASON_STORE_PTS_T13 + 1;
        private static final int SEASON_STORE_PTS_T14 = SEASON_STORE_WON_T13 + 4;
        private static final int SEASON_STORE_WON_T14 = SEASON_STORE_PTS_T14 + 1;
        private static final int SEASON_STORE_PTS_T15 = SEASON_STORE_WON_T14 + 4;
        private static final int SEASON_STORE_WON_T15 = SEASON_STORE_PTS_T15 + 1;
        private static final int SEASON_STORE_PTS_T16 = SEASON_STORE_WON_T15 + 4;
        private static final int SEASON_STORE_WON_T16 = SEASON_STORE_PTS_T16 + 1;
        private static final int SEASON_STORE_PTS_T17 = SEASON_STORE_WON_T16 + 4;
        private static final int SEASON_STORE_WON_T17 = SEASON_STORE_PTS_T17 + 1;
        private static final int SEASON_STORE_PTS_T18 = SEASON_STORE_WON_T17 + 4;
        private static final int SEASON_STORE_WON_T18 = SEASON_STORE_PTS_T18 + 1;
        private static final int SEASON_STORE_PTS_T19 = SEASON_STORE_WON_T18 + 4;
        private static final int SEASON_STORE_WON_T19 = SEASON_STORE_PTS_T19 + 1;
        private static final int SEASON_STORE_PTS_T20 = SEASON_STORE_WON_T19 + 4;
        private static final int SEASON_STORE_WON_T20 = SEASON_STORE_PTS_T20 + 1;
        private static final int SEASON_STORE_PTS_T21 = SEASON_STORE_WON_T20 + 4;
        private static final int SEASON_STORE_WON_T21 = SEASON_STORE_PTS_T21 + 1;
        private static final int SEASON_STORE_PTS_T22 = SEASON_STORE_WON_T21 + 4;
        private static final int SEASON_STORE_WON_T22 = SEASON_STORE_PTS_T22 + 1;
        private static final int SEASON_STORE_PTS_T23 = SEASON_STORE_WON_T22 + 4;
        private static final int SEASON_STORE_WON_T23 = SEASON_STORE_PTS_T23 + 1;
        private static final int SEASON_STORE_PTS_T24 = SEASON_STORE_WON_T23 + 4;
        private static final int SEASON_STORE_WON_T24 = SEASON_STORE_PTS_T24 + 1;
        /**
         * The +6 after WON_T24 (146) puts PLD_T2 at 152. At the one-slot stride used below, 150
         * and 151 are where T0 and T1 would fall, but the chain gives them no name.
         */
        private static final int SEASON_STORE_PLD_T2 = SEASON_STORE_WON_T24 + 6;
        private static final int SEASON_STORE_PLD_T3 = SEASON_STORE_PLD_T2 + 1;
        private static final int SEASON_STORE_PLD_T4 = SEASON_STORE_PLD_T3 + 1;
        private static final int SEASON_STORE_PLD_T5 = SEASON_STORE_PLD_T4 + 1;
        private static final int SEASON_STORE_PLD_T6 = SEASON_STORE_PLD_T5 + 1;
        private static final int SEASON_STORE_PLD_T7 = SEASON_STORE_PLD_T6 + 1;
        private static final int SEASON_STORE_PLD_T8 = SEASON_STORE_PLD_T7 + 1;
        private static final int SEASON_STORE_PLD_T9 = SEASON_STORE_PLD_T8 + 1;
        /**
         * The +9 after PLD_T9 (159) puts PLD_T18 at 168. That leaves 160 to 167 for teams 10 to 17
         * at the same one-slot stride, and those teams have no named constant.
         */
        private static final int SEASON_STORE_PLD_T18 = SEASON_STORE_PLD_T9 + 9;
        private static final int SEASON_STORE_PLD_T19 = SEASON_STORE_PLD_T18 + 1;
        private static final int SEASON_STORE_PLD_T20 = SEASON_STORE_PLD_T19 + 1;
        private static final int SEASON_STORE_PLD_T21 = SEASON_STORE_PLD_T20 + 1;
        private static final int SEASON_STORE_PLD_T22 = SEASON_STORE_PLD_T21 + 1;
        private static final int SEASON_STORE_PLD_T23 = SEASON_STORE_PLD_T22 + 1;
        private static final int SEASON_STORE_PLD_T24 = SEASON_STORE_PLD_T23 + 1;
        /**
         * The twenty-five random-round entries run from 175 to 199, one slot each.
         */
        private static final int SEASON_STORE_RANDOMROUND0 = SEASON_STORE_PLD_T24 + 1;
        private static final int SEASON_STORE_RANDOMROUND1 = SEASON_STORE_RANDOMROUND0 + 1;
        private static final int SEASON_STORE_RANDOMROUND2 = SEASON_STORE_RANDOMROUND1 + 1;
        private static final int SEASON_STORE_RANDOMROUND3 = SEASON_STORE_RANDOMROUND2 + 1;
        private static final int SEASON_STORE_RANDOMROUND4 = SEASON_STORE_RANDOMROUND3 + 1;
        private static final int SEASON_STORE_RANDOMROUND5 = SEASON_STORE_RANDOMROUND4 + 1;
        private static final int SEASON_STORE_RANDOMROUND6 = SEASON_STORE_RANDOMROUND5 + 1;
        private static final int SEASON_STORE_RANDOMROUND7 = SEASON_STORE_RANDOMROUND6 + 1;
        private static final int SEASON_STORE_RANDOMROUND8 = SEASON_STORE_RANDOMROUND7 + 1;
        private static final int SEASON_STORE_RANDOMROUND9 = SEASON_STORE_RANDOMROUND8 + 1;
        private static final int SEASON_STORE_RANDOMROUND10 = SEASON_STORE_RANDOMROUND9 + 1;
        private static final int SEASON_STORE_RANDOMROUND11 = SEASON_STORE_RANDOMROUND10 + 1;
        private static final int SEASON_STORE_RANDOMROUND12 = SEASON_STORE_RANDOMROUND11 + 1;
        private static final int SEASON_STORE_RANDOMROUND13 = SEASON_STORE_RANDOMROUND12 + 1;
        private static final int SEASON_STORE_RANDOMROUND14 = SEASON_STORE_RANDOMROUND13 + 1;
        private static final int SEASON_STORE_RANDOMROUND15 = SEASON_STORE_RANDOMROUND14 + 1;
        private static final int SEASON_STORE_RANDOMROUND16 = SEASON_STORE_RANDOMROUND15 + 1;
        private static final int SEASON_STORE_RANDOMROUND17 = SEASON_STORE_RANDOMROUND16 + 1;
        private static final int SEASON_STORE_RANDOMROUND18 = SEASON_STORE_RANDOMROUND17 + 1;
        private static final int SEASON_STORE_RANDOMROUND19 = SEASON_STORE_RANDOMROUND18 + 1;
        private static final int SEASON_STORE_RANDOMROUND20 = SEASON_STORE_RANDOMROUND19 + 1;
        private static final int SEASON_STORE_RANDOMROUND21 = SEASON_STORE_RANDOMROUND20 + 1;
        private static final int SEASON_STORE_RANDOMROUND22 = SEASON_STORE_RANDOMROUND21 + 1;
        private static final int SEASON_STORE_RANDOMROUND23 = SEASON_STORE_RANDOMROUND22 + 1;
        private static final int SEASON_STORE_RANDOMROUND24 = SEASON_STORE_RANDOMROUND23 + 1;
        /**
         * STARTED is at 200 and takes two slots, since SETPIECETAKER1 follows at 202. The three
         * takers sit at 202 to 204.
         */
        private static final int SEASON_STORE_STARTED = SEASON_STORE_RANDOMROUND24 + 1;
        private static final int SEASON_STORE_SETPIECETAKER1 = SEASON_STORE_STARTED + 2;
        private static final int SEASON_STORE_SETPIECETAKER2 = SEASON_STORE_SETPIECETAKER1 + 1;
        private static final int SEASON_STORE_SETPIECETAKER3 = SEASON_STORE_SETPIECETAKER2 + 1;
        /**
         * The +2 after SETPIECETAKER3 (204) puts STRATEGY at 206 and STAGE at 207.
         */
        private static final int SEASON_STORE_STRATEGY = SEASON_STORE_SETPIECETAKER3 + 2;
        private static final int SEASON_STORE_STAGE = SEASON_STORE_STRATEGY + 1;
        /**
         * The season record ends at STAGE (207) plus 49 slots, so SEASON_STORE_SIZE is 256. Every
         * offset above is chained from the one before it. Widening or inserting any field moves
         * every later offset and this size with it.
         */
        private static final int SEASON_STORE_SIZE = SEASON_STORE_STAGE + 49;
        public static final int SMALLFONT_BLACKPAL = 0;
        public static final int SMALLFONT_WHITEPAL = 1;
        public static final int SMALLFONT_FORM_GREEN = 2;
        public static final int SMALLFONT_FORM_RED = 3;
        public static final int SMALLFONT_YELLOW = 4;
        public static final int SOFTKEY_LABEL_HEIGHT = 16;
        public static final int SOFTKEY_IMAGE_PADDING = 15;
        private static final int SOFTKEY_LABEL_MAX_LANDSCAPE_WIDTH = 112;
        public static final int TUTORIAL_NOTSET = -1;
        public static final int TUTORIAL_MOVEMENT = 0;
        public static final int TUTORIAL_TACKLING = 1;
        public static final int TUTORIAL_SHOOTING = 2;
        public static final int TUTORIAL_PASSING = 3;
        public static final int TUTORIAL_CROSSING = 4;
        public static final int TUTORIAL_FREEKICKS = 5;
        public static final int TUTORIAL_FREEPLAY = 6;
        public static final int TUTORIAL_PENALTIES = 7;
        public static final int TUTORIAL_CORNERS = 8;
        /**
         * The gaps between these values match the step counts of the SUB_TUTORIAL groups below.
         * Movement, tackling, passing, crossing and free kicks have two steps each, and shooting
         * has three (accuracy, tap, lob). That gives 0, 2, 4, 7, 9, 11 and a size of 2+2+3+2+2+2 =
         * 13. Adding a step to one tutorial shifts every later value and the size.
         */
        public static final int TUTORIAL_INDEX_MOVEMENT = 0;
        public static final int TUTORIAL_INDEX_TACKLING = 2;
        public static final int TUTORIAL_INDEX_SHOOTING = 4;
        public static final int TUTORIAL_INDEX_PASSING = 7;
        public static final int TUTORIAL_INDEX_CROSSING = 9;
        public static final int TUTORIAL_INDEX_FREEKICKS = 11;
        public static final int TUTORIAL_INDEX_SIZE = 13;
        public static final int TUTORIAL_STATE_EXPLANATION = 0;
        public static final int TUTORIAL_STATE_INPROGRESS = 1;
        public static final int TUTORIAL_STATE_COMPLETE = 2;
        public static final int TUTORIAL_STATE_FAIL = 3;
        public static final int TUTORIAL_STATE_WAIT = 4;
        public static final int TUTORIAL_STATE_OUTOFPLAY = 5;
        /**
         * In each group the FINISHED value equals the number of steps before it. For example,
         * shooting has ACCURACY, TAP and LOB (0 to 2), and its FINISHED is 3.
         */
        public static final int SUB_TUTORIAL_MOVEMENT_MOVE = 0;
        public static final int SUB_TUTORIAL_MOVEMENT_SPRINT = 1;
        public static final int SUB_TUTORIAL_MOVEMENT_FINISHED = 2;
        public static final int SUB_TUTORIAL_TACKLING_ACCURACY = 0;
        public static final int SUB_TUTORIAL_TACKLING_TAP = 1;
        public static final int SUB_TUTORIAL_TACKLING_FINISHED = 2;
        public static final int SUB_TUTORIAL_SHOOTING_ACCURACY = 0;
        public static final int SUB_TUTORIAL_SHOOTING_TAP = 1;
        public static final int SUB_TUTORIAL_SHOOTING_LOB = 2;
        public static final int SUB_TUTORIAL_SHOOTING_FINISHED = 3;
        public static final int SUB_TUTORIAL_PASSING_SHORT = 0;
        public static final int SUB_TUTORIAL_PASSING_LONG = 1;
        public static final int SUB_TUTORIAL_PASSING_FINISHED = 2;
        public static final int SUB_TUTORIAL_FREEKICK_PASS = 0;
        public static final int SUB_TUTORIAL_FREEKICK_SHOOT = 1;
        public static final int SUB_TUTORIAL_FREEKICK_FINISHED = 2;
        public static final int SUB_TUTORIAL_CROSSING_CROSS = 0;
        public static final int SUB_TUTORIAL_CROSSING_CROSS_SHOOT = 1;
        public static final int SUB_TUTORIAL_CROSSING_FINISHED = 2;
        /**
         * 28 characters in all: A to Z at positions 0 to 25, a space at 26 and '$' at 27.
         */
        public static final String TOUCH_TEXTENTRY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ $";
        /**
         * These text indices for control labels run contiguously from 24 to 38, with the eight
         * directions at 31 to 38.
         */
        private static final int TEXTINDEX_PRIMARY_FIRE_A = 24;
        private static final int TEXTINDEX_PRIMARY_FIRE_B = 25;
        private static final int TEXTINDEX_MENUSELECT = 26;
        private static final int TEXTINDEX_PAUSE = 27;
        private static final int TEXTINDEX_SECONDARY_FIRE_A = 28;
        private static final int TEXTINDEX_SECONDARY_FIRE_B = 29;
        private static final int TEXTINDEX_TERTIARY_FIRE_A = 30;
        private static final int TEXTINDEX_DIR_LEFT = 31;
        private static final int TEXTINDEX_DIR_RIGHT = 32;
        private static final int TEXTINDEX_DIR_UP = 33;
        private static final int TEXTINDEX_DIR_DOWN = 34;
        private static final int TEXTINDEX_DIR_LEFT_DOWN = 35;
        private static final int TEXTINDEX_DIR_LEFT_UP = 36;
        private static final int TEXTINDEX_DIR_RIGHT_DOWN = 37;
        private static final int TEXTINDEX_DIR_RIGHT_UP = 38;
        /**
         * Six team-stat indices, 0 to 5.
         */
        private static final int TSTAT_SPD = 0;
        private static final int TSTAT_ATT = 1;
        private static final int TSTAT_STA = 2;
        private static final int TSTAT_DEF = 3;
        private static final int TSTAT_PAS = 4;
        private static final int TSTAT_TEC = 5;
        private static final int STAT_BOOST_STAR_PLAYER = 10;
        public static final int YELLOWS_LEADING_TO_SUSPENSION = 5;
        private static final int STAT_SCALE_PACE = 40;
        private static final int STAT_SCALE_SPEED = 210;
        /**
         * An entry has four values, named by the four field indices below. Field f of entry n
         * therefore sits at n*4+f; for entry 2, BOOKINGS is at 2*4+2 = 10.
         */
        public static final int SUBS_LIST_ENTRY_SIZE = 4;
        public static final int SUBS_LIST_NAME = 0;
        public static final int SUBS_LIST_DISCRIPTION = 1;
        public static final int SUBS_LIST_BOOKINGS = 2;
        public static final int SUBS_LIST_FLAGS = 3;
        /**
         * These are the selectable items on the team-lineup screen. Formation is 1, strategy 2 and
         * the two arrows 3 and 4. Player slots start at 5, then come forward at 16 and OK at 17.
         */
        public static final int TEAMLINEUP_SELECT_STRATEGY = 2;
        public static final int TEAMLINEUP_SELECT_FORMATION = 1;
        public static final int TEAMLINEUP_SELECT_PLR0 = 5;
        public static final int TEAMLINEUP_SELECT_PLR11 = 15;
        public static final int TEAMLINEUP_SELECT_FORWARD = 16;
        public static final int TEAMLINEUP_SELECT_OK = 17;
        public static final int TEAMLINEUP_SELECT_ARROWUP = 3;
        public static final int TEAMLINEUP_SELECT_ARROWDOWN = 4;
        public static final int TEAMLINEUP_SELECT_PLRSUBEND = 11;
        private static final int TOUCH_CHANGE_REPEAT = 333;
        // Training kit colours (RGB) for the two sides
        private static final int TRAINING_T1_MAIN = 15369786;
        /**
         * Each side uses one colour for shorts, sleeves and socks, and only the main colour
         * differs.
         */
        private static final int TRAINING_T1_SHORTS = 15856373;
        private static final int TRAINING_T1_SLEEVES = 15856373;
        private static final int TRAINING_T1_SOCKS = 15856373;
        private static final int TRAINING_T2_MAIN = 12971621;
        private static final int TRAINING_T2_SHORTS = 2631720;
        private static final int TRAINING_T2_SLEEVES = 2631720;
        private static final int TRAINING_T2_SOCKS = 2631720;
        /**
         * 255 is the largest value an unsigned byte can hold.
         */
        private static final int UNSELECTED = 255;
        private static int m_loadingFontHeight;
        private static int m_loadingTextLength;
        private static SDKImage m_loadingImage;
        private static SDKGraphics m_loadingImageGraphics;
        private static int m_bufferLastMenuID;
        private static SDKImage m_bufferImage;
        private static SDKGraphics m_bufferImageGraphics;
        public static int m_cupCurrRound;
        public static int m_cupNumTeamsRemaining;
        private static int m_cupNumSelectedTeams;
        private static int m_cupTeamSlotSelected;
        private static int m_cupTreeCurrentXPos;
        private static int m_cupTreeCurrentYPos;
        private static int m_cupTreeDesiredXPos;
        private static int m_cupTreeDesiredYPos;
        private static int m_cupTreeRowFocus;
        private static int m_cupTreeColFocus;
        private static int m_cupTeamSelectScreen;
        private static int m_cupTeamSelectScreenTotal;
        private static SDKString m_cupCodedTextArray[];
        public static boolean m_playerTeamHome;
        public static int m_pointerDrag;
        private static int m_pointerPositionBuffer[];
        private static int m_pointerPositionBufferOffset;
        public static int m_currentLineup[][];
        private static int m_interruptedRefreshBackgroundCount;
        public static String m_moreGamesURL;
        private static int m_resultsIndex;
        private static boolean m_lineupChange;
        public static int m_groupID;
        private static int m_playerWidth;
        private static int m_playerHeight;
        private static int m_offsetDraw;
        private static int m_drawNumber;
        private static int m_prevMenu;
        public static int m_currMenu;
        public static int m_inGamePrevMenu;
        public static boolean m_inGameFlag;
        public static boolean m_firstGame;
        public static boolean m_playingTutorial;
        protected static int m_currTutorial;
        protected static int m_currSubTutorial;
        private static int m_horOffset;
        private static int m_prevSelection;
        private static int m_helpHeaderText;
        private static int m_helpMainHeaderText;
        private static int m_helpBodyText;
        private static int m_playerFrame;
        private static int m_helpRange;
        public static int m_matchDifficulty;
        public static int m_mg_gameorder[];
        public static String m_mg_urlStrings[][];
        private static int m_mg_CurrentGame;
        private static DDImage m_moregamesImages[];
        private static int m_nextPopup;
        private static int m_containerForegroundStackPos;
        private static int m_controlScrollStart;
        private static int m_controlScrollEnd;
        private static int m_fadeMode;
        private static int m_fadeRGB[];
        private static SDKImage m_fadeMenuImage;
        private static Random m_randInst;
        private static String m_moreGamesLink;
        /**
         * Reused for every filename built during loading, with a starting capacity of 32 characters.
         */
        private static StringBuffer m_filename1;
        private static StringBuffer m_filename2;
        private static int m_kitColours[][];
        private static int m_bootColours[];
        private static int m_hairColours[];
        private static byte m_fixtures[][];
        private static int m_formationPlayers[][];
        public static byte m_formationPosNames[][];
        public static GameImpl m_frameClass;
        // Stored data
        /** Cross menu array */
        public static int m_globalArray[];
        public static int m_gmodePlayerStats[];
        private static SDKString m_goalScorerPreviousGoalSDKString[];
        private static boolean m_goalScorerResetScroller[];
        private static SDKString m_goalScorerSDKString[];
        private static int m_goalScorerStringStorage[][];
        public static int m_menuFatigue[];
        public static int m_menuLeaguePointsCpu;
        public static int m_menuLeaguePointsPlr;
        public static int m_menuLeaguePosCpu;
        public static int m_menuLeaguePosPlr;
        public static int m_menuRefreshCount;
        public static int m_menuSeasonType;
        public static int m_menuSystemID;
        public static int m_menuVibration;
        public static short m_myTeamStatsStorage[][];
        private static DDImage m_playerDDImages[];
        public static SDKString m_playerNameSDKStrings[][];
        public static int m_randomRoundOrder[][];
        /**
         * Indexed in the order resources appear in the menu file. Empty entries stay null.
         */
        public static DDImage m_resourceImages[];
        public static int m_replayOption;
        public static SDKString m_cupName;
        private static int m_controlInfo[][];
        private static int m_compiledMenuDataPos;
        // Current pointer to the actual compiled data
        private static int m_compiledDataPos;
        // Pointers to where in the compiled data it is!
        private static int m_compiledDataControls;
        private static int m_compiledDataFonts;
        private static int m_compiledDataObjects;
        private static int m_compiledDataActionPos;
        private static int m_compiledTextOffset;
        private static SDKString m_playerNameString;
        private static byte m_menuTempBytes[];
        private static byte m_compiledData[];
        private static byte m_compiledText[];
        private static byte m_entityData[];
        private static int m_alphaRgbArray[];
        private static int m_alphaRgbArrayCurrentARGB;
        private static int m_badgeHomeTeam;
        private static int m_badgeAwayTeam;
        private static int m_beAProTeams[];
        private static short m_menuTextBlockLines[];
        public static int m_menuTextBlockNumLines;
        public static int m_menuTextBlockStart;
        public static int m_menuTextBlockStep;
        // menu shared resources
        public static SDKGraphics m_menuGraphics;
        public static int m_overrideLoadMenu;
        private static SDKString m_loadingText;
    /**
     * Sizes for the shaded background: the stipple is 24 by 24 and the alpha area 64 by 48.
     */
    private static final int SHADED_BACKGROUND_STIPPLE_WIDTH = 24;
    private static final int SHADED_BACKGROUND_STIPPLE_HEIGHT = 24;
    private static final int SHADED_BACKGROUND_ALPHA_WIDTH = 64;
    private static final int SHADED_BACKGROUND_ALPHA_HEIGHT = 48;
    /**
     * The top byte is 0xff, so read as ARGB the colour is fully opaque.
     */
    private static final int SHADED_BACKGROUND_SOLID_COLOUR = 0xff228a35;
    private static final int SHADED_BACKGROUND_ALPHA_LEVEL = 64;

	/**
	 * All menu state lives in static fields. menuInit must run before load or update, since it creates
	 * m_randInst and the filename buffers those methods use.
	 */
    static private int m_resultsOffsetDraw;


    static public SDKString m_s_menuTempBytes;


    /**
     * -1 means no language chosen yet.
     */
    static public int m_selectedLanguage = -1;
    static public int m_masterSelectedLanguage = -1;
    // Selected action data
    static private int m_selectedActionDataPos;
    static private int m_touchExtraJoystick;
    static public int[] m_workArray;
    static private long m_teamlineupLastChange;

    static public SDKString m_timer;
    static public SDKString[][] m_s_codedTextArray;


    static private byte[] m_teamData;
    static public byte[] teamNameStore;

    static private byte[][] m_shirtColours;
    static private byte[] m_smallshirtColours;
    static public int[] m_subsRequestCount;
    static public int m_subsCurrentTeamProcessing;

    static private int m_selection;
    static private int m_selectionNumber;
    static private boolean m_selected;
    static public int m_menuSystemIDOfCurrentMenu = -1;
    static public int[][] m_subsRequestList;
    static public int[] m_subsCompletedCount;
    static public DDImage m_softkeyButtonOk;
    static public DDImage m_softkeyButtonBack;

    protected static int m_tutorialIndex;
    public static int m_tutorialState;
    public static int m_tutorialTimer;
    private static int m_tutorialBackup;
    private static int m_tutorialHintsRange;
    private static int m_tutorialHintsIndex;

    //Persistent arrays
    /** Season data */
    static public int[] m_seasonStorage;

    static public boolean m_touchscreenGestureProcessed;
    private static int m_touchscreenRepeatDelay;
    private static long m_touchLineupTime;


    private static int[] m_skinColours;
    private static byte[] m_workRangeArray;
    private static int[][] m_systemFontsColours;

    static private int m_verOffset;
    static private SDKString m_langCode = new SDKString();
    private static int numLangs;



    private static SDKImage m_shadedBackgroundStippleImage;
    private static SDKImage m_shadedBackgroundStippleImageBl;
    private static int[] m_shadedBackgroundARGB;

    private static int[][] m_menuTeamStats = new int[2][6];
    private static int[] m_kitChoice = new int[2];
    private static int[] m_menuPlrStats = new int[6];
    private static boolean m_matchPredictorEnabled = false;
    public static int m_soundOption = 0;
    private static int[][] m_containerForegroundStack = new int[8][4];

    // Soft key text to draw
    public static int m_softKeyText[] = new int[2];

    static public int m_beAProPlayerIndex = 0;

    private static int[] m_ingameBeAProStats = new int[7];
    private static int[] m_ingameBeAProPoints = new int[6];
    private static int[] m_menuBeAProPoints = new int[6];

    private static int[] m_menuBeAProStatIncrease = new int[6];
    private static int m_beAProLeagueOff = 0;

    static public int[] m_menuForm = new int[18];
    private static int m_fadeCount = 0;

    static public boolean m_bluetoothEndConnection = false;

    // Two scroll blocks of five values each (at offsets 0 and 5):
    // current step, current offset, maximum step, extent value and offset table position
    static private int[] m_scrollValues = new int[10];
    static public int[] m_posArray = new int[8];
    private static boolean m_alphaEnabled = false;
    public static boolean m_gameMenuLoaded = false;
    private static int m_pointerLatestX = -1;
    private static int m_pointerLatestY = -1;
    public static int m_font = -1;
    private static int m_palette = -1;

    public static long m_soundTimeout;

    //TEMP UTIL
    static public SDKString tmpBuffer = new SDKString(500, 0);

    private static SDKString[] m_hudTeams = new SDKString[2];
    static public SDKString[] m_teamNames = new SDKString[2];
    static public SDKString[] m_teamNamesLong = new SDKString[2];
    private static SDKString m_stringNumber;

    private static boolean m_silentlyIncreaseRoundNumber = false;



    static public boolean m_updateMyTeamStats = false;
    static public SDKString m_tempChars = new SDKString();

    static private byte m_vibrationFlag = -1;
	static private byte m_motionFlag = -1;
	static private int[] m_midletVersion = new int[3];

    private static int[] m_teamBadgesLeagueID = new int[2];

    static public boolean m_gameInProgress = false;

    static public boolean m_tutorialComplete[] = new boolean[13];

    static private final int[] m_subTutorials = {2, 2, 3, 2, 2, 2};
    static private byte[] m_matchTimes = { 2, 3, 5 };
    static private byte[] m_cupNumberOfTeams = { 8, 16, 32 };

    static private boolean m_myteamInverted = false;
    static private boolean m_shirtFontInverted = false;

    static private int m_beAProNumTeams = 0;
    static private int m_beAProIndex = 0;

    static private boolean m_playerReady = false;
    static public boolean m_receivedMenuPacket = false;

    private static int[][] m_leagueLookup = new int[2][24];
    // league order array
    private static byte[] m_leagueorder = new byte[24];

    private static int loadingPromptTicks = 0;

    private static boolean m_dodgyHack = false;

    public static byte   m_moreGamesType = 0;
    public static byte   m_moreGamesNum  = 0;
    public static String[] m_mg_gamestrings =
    {"spr", "monyhn", "tetris"};

    private static int    m_touchTextEntrySelectedId = -1;
    private static int    m_touchTextEntryButtonW;
    private static int    m_touchTextEntryButtonH;
    private static byte[] m_textEntry = new byte[16];
    private static int m_textEntryLen = 0;

    private static int m_playerFrameTimer = 0;
    // variables used for the 3D player view
    private static int PLAYER_FPS = 10;
    private static int PLAYER_NUM_FRAMES = 8;
    private static int NUM_BOOT_COLOURS = 4;

    private static byte m_cupTeamData[][] = new byte[32][8];
    // array for cup data
    private static byte m_cupStorage[] = new byte[47];

    private static int m_cupSelectedTeams[] = new int[32];
    private static SDKImage m_badgeRGB[] = new SDKImage[2];


    //==============================================
    public static int strcmp(SDKString s1, SDKString s2)
    {
        // Negative, zero or positive as s1 sorts before, equal to or after s2.
        return s1.compareTo(s2);
    }

    public static void menuInit(GameImpl frame)
    {
    m_frameClass = frame;
    m_randInst = new Random();
    m_filename1 = new StringBuffer(32);
    m_filename2 = new StringBuffer(32);
    m_overrideLoadMenu = -1;
	m_selectedLanguage = -1;
	m_masterSelectedLanguage = -1;

    // 11 rows of 144 values: 24 teams times 6 stats each. Clearing must come before
    // readMyTeamFromRMSFile, or it would wipe the loaded team.
    m_myTeamStatsStorage = new short[11][144];
    for (int i = 0; i < 11; i++)
    {
        for (int t = 0; t < 24; t++)
        {
            for (int s = 0; s < 6; s++)
            {
                m_myTeamStatsStorage[i][(t * 6) + s] = 0;
            }
        }
    }

    readMyTeamFromRMSFile(); //read the stored team data from RMS



    initEASDK();


    initIngameScore();

    // Each string is filled to the capacity given to its constructor. The number gets 3 digits,
    // the name 20 spaces, each HUD team 6 spaces and the timer six characters.
    m_stringNumber = new SDKString(3, 1);
    m_stringNumber.append("000");
    m_playerNameString = new SDKString(20, 0);
    m_playerNameString.append("                    ");

    for(int i = 0; i < 2; i++)
    {
        m_hudTeams[i] = new SDKString(6, 0);
        for (int t = 0; t < 6; t++)
        {
            m_hudTeams[i].append(" ");
        }
    }
    m_timer = new SDKString(6, 1);
    m_timer.append(" 00:00");

    m_playerNameSDKStrings = new SDKString[2][18];

    m_loadingText = new SDKString();

    m_gmodePlayerStats = new int[256];
    for(int i = 0; i < 256; i++)
    {
        m_gmodePlayerStats[i] = 0;
    }
    m_menuFatigue = new int[18];
    for(int i = 0; i < 18; i++)
    {
        m_menuFatigue[i] = 25600;
    }
    m_shirts = new int[4];
    m_currentLineup = new int[2][18];

    m_s_codedTextArray = new SDKString[2][39];
    m_cupCodedTextArray = new SDKString[32];
    for(int i = 0; i < 32; i++)
    {
    	m_cupCodedTextArray[i] = new SDKString();
    }

    for(int i = 0; i < 39; i++)
    {
            m_s_codedTextArray[0][i] = new SDKString();
            m_s_codedTextArray[1][i] = new SDKString();
    }
    m_seasonStorage = new int[256];
    for(int i = 0; i < 256; i++)
    {
        m_seasonStorage[i] = 0;
    }

    m_controlInfo = new int[32][5];

    m_pointerPositionBuffer = new int[6];
    // The buffer must exist before it is cleared.
    clearPointerBuffer();

    m_touchTextEntryButtonW = 115;
    // Text entry keys fill the space above the softkey area, less 60 pixels, in 8 rows. For
    // example, a softkey Y of 380 gives rows 40 pixels high.
    m_touchTextEntryButtonH = (touchGetSoftkeySelectionAreaY() - 60) / 8;

    shadedBackgroundLoad();
    }

    public static void initEASDK()
    {
        byte[] buf = DDFile.loadFileBytes("/hdr");
        numLangs = SDKUtils.loadTextHeader(buf);
        // Dropping the reference lets the header bytes be collected once the text header is
        // parsed.
        buf = null;

        // Read the stored menu settings from RMS
        m_globalArray = new int[256];
        m_menuSystemID = 2;
        int preferredLanguage = -1;

        // The stored language is used only when the settings read returns 0. Otherwise -1 lets
        // chooseLanguage pick one.
        if (readMenuDataRMS(1) == 0)
        {
        	preferredLanguage = m_globalArray[2];
        }

	    // Set to 2 again after the settings read, so the ID holds whatever readMenuDataRMS does.
	    m_menuSystemID = 2;

        //determine the user's (or inferred) language
        int language = SDKUtils.chooseLanguage(preferredLanguage);
        if(language < 0)
        {
            // A negative result carries the language as -1 - n. For example, -3 gives language 2.
            language = -1 - language;
            m_selectedLanguage = language;
            GameImpl.m_loadReturnMenu = 2;
        }
        m_selectedLanguage = language;
        m_masterSelectedLanguage = language;
        SDKUtils.setCurrentLanguage(language);

        SDKUtils.loadStringsChunk(1);
        SDKUtils.getHeaderString(language,6,m_langCode);// 6 = language
    }

    public static void createLoadingImage()
    {
    }

    public static void removeLoadingImage()
    {
       m_loadingImage = null;
    }

    private static void loadEAChunk(int i)
    {
        if(i == 1) SDKUtils.loadStringsChunk(2);
        if(i == 2) SDKUtils.loadStringsChunk(3);
        if(i == 3) SDKUtils.loadStringsChunk(4);
    }

    private static void initIngameScore()
    {
        teamNameStore = new byte[38];
    }

    static public void load(int frameID, int loadStage, int preparedMenu)
    {
        // Stages must run in order: stage 5 reads the header of the file loaded in stage 2. Any
        // exception abandons the stage and sets m_loadError to 1.
        try
        {
            switch(loadStage)
            {
                case 0:

                    m_font = -1;
                    m_palette = -1;

                    m_menuSystemID = frameID;
                    SDKUtils.resetCache();
                    break;

                case 1: //text strings
                    loadEAChunk(m_menuSystemID);
                    break;

                case 2: //menu bin

                    m_menuTempBytes = new byte[128];
                    m_menuTextBlockLines = new short[150];
                    m_workArray = new int[256];
                    m_workRangeArray = new byte[256];

                    m_filename1.setLength(0);
                    m_filename1.insert(0, "/menu00.bin");
                    // Characters 5 and 6 of "/menu00.bin" are the two zeros, so ID 3 gives
                    // "/menu03.bin". Only IDs 0-99 produce two digits.
                    m_filename1.setCharAt(5, (char)((m_menuSystemID/10) + 48));
                    m_filename1.setCharAt(6, (char)((m_menuSystemID%10) + 48));
                    m_compiledData = DDFile.loadFileBytes(m_filename1.toString());
                    // The start position is a little-endian 16-bit value: byte 12 is the low byte
                    // and byte 13 the high. For example, bytes 0x34, 0x12 give 0x1234 = 4660.
                    m_compiledDataPos = ((m_compiledData[12] & 0xff) << 0) | ((m_compiledData[13] & 0xff) << 8);
                    int numResources = compiledGetByte();
                    m_resourceImages = new DDImage[numResources];
                    // For menu system 3, players and team badges go into the image cache before
                    // the sprites are created. The cache is uploaded once, after all of them.
                    if(m_menuSystemID == 3)
                    {
                    	//load players and add the team badges to the image cache
                    	GameRender.playersLoad();
            				for(int k = 0; k < 2; k++)
            				{
            					SDKUtils.addImageToCache(m_badgeRGB[k]);
            				}
                    }

                    // Each resource record holds three names: image, external palette and a third.
                    // An empty image name leaves the slot null, which unload skips.
                    for(int i = 0; i < numResources; i++)
                    {
                        //read resource name
                        getResourceFilename(m_filename1);
                        getResourceFilename(m_filename2);
                        if(m_filename1.length() > 0)
                        {
                            if(m_filename2.length() > 0)
                            {
                                //load external palette
                                byte[] temppal = DDFile.loadFileBytes(m_filename2.toString());

                                // The palette file starts with an 8-byte header, and bytes 4-5
                                // hold one palette's length. A 200-byte file with length 48 holds
                                // (200-8)/48 = 4 palettes of 48/3 = 16 colours. A length of 0
                                // throws, and the catch below records it as a load error.
                                int pallen = ((temppal[4] & 0xff) << 0) | ((temppal[5] & 0xff) << 8);
                                int numpal = (temppal.length-8)/pallen;
                                m_resourceImages[i] = DDImage.createSprite(m_filename1.toString(), temppal, 8, pallen/3, numpal, true);
                                temppal = null;

                            }
                            else
                            {
                                m_resourceImages[i] = DDImage.createSprite(m_filename1.toString());
                            }
                        }
                        // The third name is read into m_filename1 and overwritten by the next
                        // record's first read.
                        getResourceFilename(m_filename1);
                    }

                    //load soft key images
                    m_softkeyButtonOk = DDImage.createSprite("/button_ok.png");
            	    m_softkeyButtonBack = DDImage.createSprite("/button_back.png");

                    if(m_menuSystemID == 3) {
                        SDKUtils.uploadCache();
                    }

                    break;

                case 4: //others
                	if(frameID == 1)
                	{
                        // Team data saved in RMS record 16 takes precedence. The bundled file is
                        // used only when no record exists.
                        m_teamData = DDFile.loadRMSFile(16);

                        if(m_teamData == null)
                        {
                            m_teamData = DDFile.loadFileBytes("/tdata.bin");
                        }

                        GameRender.playerAnimationLoader();
                        loadPlayer();
                        setupGameKeys();
                    }
                	break;

                case 5: //data
                    // The entity buffer size is the 16-bit value at bytes 8-9 minus the one at
                    // bytes 6-7, both little-endian. For example, 0x0200 - 0x0080 gives 384 bytes.
                    int numLongs = (((m_compiledData[ 8] & 0xff) << 0) | ((m_compiledData[ 9] & 0xff) << 8)) -
                         (((m_compiledData[ 6] & 0xff) << 0) | ((m_compiledData[ 7] & 0xff) << 8));

                    m_entityData = new byte[numLongs];

                    int newMenu = onCreate(m_menuSystemID, preparedMenu);
                    // A negative result from onCreate falls back to the default menu stored in
                    // header byte 16.
                    if(newMenu < 0) newMenu = m_compiledData[16] & 0xff;

                    // An override wins over both and is reset to -1, so it applies to a single
                    // load only.
                    if(m_overrideLoadMenu >= 0)
                    {
                        newMenu = m_overrideLoadMenu;
                        m_overrideLoadMenu = -1;
                    }

                    setMenu(newMenu);
                    m_menuRefreshCount = 10;

                    if(frameID == 3)
                    {
                        goalScorerLoad();
                    }
                    break;
                case 6: //upload resources
                   SDKUtils.uploadCache();
                    break;
            }
        }
        catch(Exception e)
        {
            GameImpl.m_loadError = 1;
        }
    }

    static public void unload()
    {
        try
        {
            GameImpl.m_gameMenuLoaded = false;

            // onDestroy runs only when a menu file was loaded.
            if(m_compiledData != null)
            {
                onDestroy(m_menuSystemID);
            }
            if(m_resourceImages != null)
            {
                for(int i = 0; i < m_resourceImages.length; i++)
                {
                    if(m_resourceImages[i] != null)
                    {
                        m_resourceImages[i].dispose();
                        m_resourceImages[i] = null;
                    }
                }
            }

            m_resourceImages = null;
            m_compiledData = null;
            m_compiledText = null;
            m_entityData = null;
            m_menuTempBytes = null;
            m_menuTextBlockLines = null;
            m_workArray = null;
            m_workRangeArray = null;
            m_alphaRgbArrayCurrentARGB = 0;
            m_skinColours = null;
            m_hairColours = null;
            m_playerDDImages = null;
        }
        catch (Exception e)
        {
            GameImpl.m_loadError = 1;
        }
    }


    static public void update(int joystick, boolean full)
    {
        // A full update redraws both the menu and the background images for the next 4 frames.
        if(full)
        {
            m_menuRefreshCount = 4;
            m_interruptedRefreshBackgroundCount = m_menuRefreshCount; //also refresh the background images
        }

        // The generator advances every update, so later draws depend on how many frames have
        // passed.
        m_randInst.nextInt();

        touchUpdateTextEntry();

        DDTextEntry.update();
        if(DDTextEntry.isTextInputActive())
        {
            onKeyEntry(m_menuSystemID, m_currMenu);
        }

        //only pass joystick input on when the pointer hasn't been handled already
        if(!checkPointerCollision())
        {
            // Touch-derived directions are merged into the key bits, so handlers treat them like
            // real keys.
            joystick |= touchGetJoystick();
            joystick |= m_touchExtraJoystick;
            //let input skip the post-match screens during a game
            if(GameImpl.m_masterState == 6)
            {
                switch(GameLogic.m_matchState)
                {
                    case 7:
                        if((joystick & 0x50) != 0)
                        {
                            GameLogic.m_controller[GameLogic.getPlayerTeam()].m_exitMotmScreen = true;
                        }
                        break;
                    case 13:
                        if((joystick & 0x60) != 0)
                        {
                            GameLogic.m_controller[GameLogic.getPlayerTeam()].m_skipReplay = true;
                        }
                        break;
                    case 16:
                        if((joystick & 0x70) != 0)
                        {
                            GameLogic.m_controller[GameLogic.getPlayerTeam()].m_skipToMatchStats = true;
                        }
                        break;
                }
            }

            handleJoystick(joystick);
        }

        // While fading, the menu is redrawn every frame.
        if(m_fadeMode == 2)
        {
            fadeUpdate();
            m_menuRefreshCount = 1;
        }

        // Any input or lineup change forces a redraw. The flag is cleared so it triggers only
        // once.
        if((joystick != 0) || (m_lineupChange))
        {
            m_lineupChange = false;
            m_menuRefreshCount = 1;

            // Lineup colours are recomputed only on menu 0 of menu system 1.
            if((m_menuSystemID == 1) && (m_currMenu == 0))
            {
                lineupSetupColours();
            }
        }
    }

	public static void draw(SDKGraphics g) {
		m_drawNumber = 0;
		m_resultsIndex = 0;
		m_resultsOffsetDraw = 0;
		m_menuGraphics = g;
		m_menuRefreshCount = 4;
		if ((m_menuRefreshCount > 0 || m_menuSystemID == 3) && (m_menuSystemID != 3 || m_currMenu != 16 || GameLogic.m_matchState == 13) && ((GameRender.m_boxState == 5) || (GameImpl.m_masterState != 6))) {
			m_menuRefreshCount--;
			if (m_compiledMenuDataPos >= 0) {
				// The header is skipped field by field: nine single bytes, a length-prefixed
				// block, two fixed bytes, then two more length-prefixed blocks. The entity data is
				// copied only after these, so this order must match the compiled layout.
				m_compiledDataPos = m_compiledMenuDataPos;
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				int skip = compiledGetByte();
				m_compiledDataPos += skip;
				m_compiledDataPos += 2;
				skip = compiledGetByte();
				m_compiledDataPos += skip;
				skip = compiledGetByte();
				m_compiledDataPos += skip;
				copyEntityData();
				// Returns before the soft keys are drawn, so this menu shows none.
				if (m_menuSystemID == 3 && m_currMenu == 0 && GameImpl.m_masterState != 7) {
					return;
				}
				if (m_menuSystemID == 1 && m_currMenu == 28) {
					m_menuGraphics.setClip(0, 0, 480, 320);
					m_menuGraphics.setColor(-16777216);
					m_menuGraphics.fillRect(0, 0, 480, 320);
				}
				drawContainer(0, 0, 0, 0);
			}
		}
		if (m_menuSystemID == 3) {
			drawSoftKeys(0, 1, 255, 2);
		} else if (m_menuSystemID == 1) {
			if (DDTextEntry.isTextInputActive()) {
				touchDrawTextEntry(m_menuGraphics);
			}
			drawSoftKeys(0, 1, 255, 2);
		}
	}

	public static void drawTutorialScrollArrows(SDKGraphics g) {
	}

	public static void drawSoftKeys(int font, int pal, int bg, int margin) {
		// Buttons are drawn only when at least one soft key has text. Back goes in the bottom-left
		// corner and OK in the bottom-right.
		if (m_softKeyText[0] != 0 || m_softKeyText[1] != 0) {
			if (!DDTextEntry.isTextInputActive() && (m_softKeyText[1] == 8 || m_softKeyText[1] == 8)) {
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_softkeyButtonBack.drawFrame(m_menuGraphics, 0, 320, 0, 0, 36, 0);
			}
			if (DDTextEntry.isTextInputActive() || m_softKeyText[0] == 16 || m_softKeyText[0] == 19 || m_softKeyText[0] == 16 || m_softKeyText[0] == 19 || m_softKeyText[0] == 75 || (m_menuSystemID == 3 && m_currMenu == 12)) {
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_softkeyButtonOk.drawFrame(m_menuGraphics, 480, 320, 0, 0, 40, 0);
			}
			if (m_softKeyText[0] == 434 || GameLogic.m_matchState == 16) {
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_softkeyButtonOk.drawFrame(m_menuGraphics, 480, 0, 0, 0, 24, 0);
			}
		}
	}

	public static void drawText(SDKGraphics g, int x, int y, int font, int palette, int textid, int textindex, int justify) {
		m_menuGraphics = g;
		int len = getMenuString(m_tempChars, 0, textid, textindex);
		drawMenuText(x, y, font, m_tempChars, 0, len, palette, 255, justify);
	}

	private static String getResourceFilename(StringBuffer strbuff) {
		strbuff.setLength(0);
		int index = 0;
		// Reads a zero-terminated name, one byte per char.
		for (char ch = (char) compiledGetByte(); ch != 0; index++) {
			strbuff.insert(index, ch);
			ch = (char) compiledGetByte();
		}
		return strbuff.toString();
	}

	private static int compiledGetActionByte() {
		int value = m_compiledData[m_compiledDataActionPos] & 255;
		m_compiledDataActionPos++;
		return value;
	}

	private static int compiledGetActionShort() {
		// Little-endian. Bytes 0x34 then 0x12 give 0x1234. The action readers keep their own
		// cursor so they never move m_compiledDataPos.
		int value = (m_compiledData[m_compiledDataActionPos + 0] & 255) | ((m_compiledData[m_compiledDataActionPos + 1] & 255) << 8);
		m_compiledDataActionPos += 2;
		return value;
	}

	private static int compiledGetActionInt() {
		int value = ((m_compiledData[m_compiledDataActionPos + 0] & 255) | ((m_compiledData[m_compiledDataActionPos + 1] & 255) << 8) | ((m_compiledData[m_compiledDataActionPos + 2] & 255) << 16)) | ((m_compiledData[m_compiledDataActionPos + 3] & 255) << 24);
		m_compiledDataActionPos += 4;
		return value;
	}

	private static int compiledGetByte() {
		int value = m_compiledData[m_compiledDataPos] & 255;
		m_compiledDataPos++;
		return value;
	}

	private static int compiledGetShort() {
		int value = (m_compiledData[m_compiledDataPos + 0] & 255) | ((m_compiledData[m_compiledDataPos + 1] & 255) << 8);
		m_compiledDataPos += 2;
		return value;
	}

	private static int compiledGetInt() {
		int value = ((m_compiledData[m_compiledDataPos + 0] & 255) | ((m_compiledData[m_compiledDataPos + 1] & 255) << 8) | ((m_compiledData[m_compiledDataPos + 2] & 255) << 16)) | ((m_compiledData[m_compiledDataPos + 3] & 255) << 24);
		m_compiledDataPos += 4;
		return value;
	}

	public static int getMenuString(SDKString destination, int destoffset, int textid, int index) {
		SDKUtils.getString(textid + index, destination);
		return destination.length();
	}

	public static SDKString getMenuStringReplace(SDKString destination, int destoffset, int textid, int index) {
		return SDKUtils.getString(textid + index, destination).replace(m_s_codedTextArray[0]);
	}

	public static SDKString getMenuStringCoded(SDKString destination, int destoffset, int textid, int index) {
		SDKString string;
		// Bit 0x8000 selects a row of the prebuilt coded text table instead of a resource string.
		// For example, 0x8002 reads m_s_codedTextArray[2][index].
		if ((0x8000 & textid) != 0) {
			int i = (textid & 0x7fff);
			int len = m_s_codedTextArray[i][index].length();
			string = m_s_codedTextArray[i][index].substring(0, len);
		} else {
			SDKUtils.getString(textid + index, destination);
			string = destination.replace(m_s_codedTextArray[0]);
		}
		return string;
	}

	public static int textWidth(int font, SDKString string, int offset, int len) {
		// Each font entry is 6 bytes, and its first byte is the image index. The font is set with
		// palette 0, and m_font is reset to -1 so the next drawMenuText call selects its font and
		// palette again.
		m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(0);
		m_font = -1;
		return SDKUtils.getSubStringSize(string, offset, len);
	}

	public static void drawMenuTextExternal(SDKGraphics g, int x, int y, int font, SDKString string, int offset, int len, int palette, int alpha, int justy) {
		m_menuGraphics = g;
		drawMenuText(x, y, font, string, offset, len, palette, alpha, justy);
	}

	private static void drawMenuText(int x, int y, int font, SDKString string, int offset, int len, int palette, int alpha, int justy) {
		int posX;
		int posY;
		// Rotates coordinates for landscape drawing on a 480x320 screen. Mode 1 maps (x, y) to
		// (480-y, x), and otherwise to (y, 320-x).
		if (DDImage.m_landscapeDrawingMode != 0) {
			if (GameRender.m_landscapeMode == 1) {
				posX = (480 - y);
				posY = x;
			} else {
				posX = y;
				posY = (320 - x);
			}
		} else {
			posX = x;
			posY = y;
		}
		// The font is changed only when font or palette differs from the cached pair.
		if (m_font != font || m_palette != palette) {
			m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(palette);
			m_palette = palette;
			m_font = font;
		}
		SDKUtils.drawSubString(string, offset, len, posX, posY, justy);
	}

	public static int calcLineWrap(int font, SDKString string, int offset, int len, int width, int height) {
		m_resourceImages[m_compiledData[font * 6 + m_compiledDataFonts + 0] & 255].setEAFont(0);
		m_font = -1;
		// After wrapping, m_menuTextBlockLines[0] holds the line count.
		SDKUtils.wrapSubString(string, offset, len, m_menuTextBlockLines, width, (short) 92);
		int fh = SDKUtils.getLineSize();
		// Lines per page. For example, height 100 with a line size of 20 gives 5.
		m_menuTextBlockStep = height / fh;
		m_menuTextBlockNumLines = m_menuTextBlockLines[0];
		if (m_menuTextBlockStart <= 0) {
			// m_workArray[253] and [254] flag whether there are lines above or below the visible
			// page. With 12 lines, a start of 7 and a step of 5, 7+5 >= 12 clears the down flag.
			m_workArray[253] = 0;
		} else {
			m_workArray[253] = 1;
		}
		if (m_menuTextBlockStart + m_menuTextBlockStep >= m_menuTextBlockNumLines) {
			m_workArray[254] = 0;
		} else {
			m_workArray[254] = 1;
		}
		return fh * m_menuTextBlockNumLines;
	}

	public static int getMenuFontHeight(int font) {
		m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(0);
		m_font = -1;
		return SDKUtils.getLineSize();
	}

	public static int getStringWidth(SDKString string, int font) {
		m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(0);
		m_font = -1;
		return SDKUtils.getStringSize(string);
	}

	public static void drawMenuTextBlock(SDKGraphics g, int startline, int x, int y, int font, SDKString string, int offset, int len, int palette, int alpha, int justy, boolean landscape) {
		if (m_font != font || m_palette != palette) {
			m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(palette);
			m_palette = palette;
			m_font = font;
		}
		int no = m_menuTextBlockStep;
		// The line count is worked out from the startline passed in, before it is adjusted below.
		if (m_menuTextBlockNumLines - startline <= no) {
			no = m_menuTextBlockNumLines - startline;
		}
		if (startline < 1) {
			startline = 1;
		}
		if (startline != 1) {
			startline++;
		}
		if (startline > m_menuTextBlockNumLines) {
			startline = 1;
			no = m_menuTextBlockNumLines;
		}
		int posX = x;
		int posY = y;
		SDKUtils.drawWrappedString(string, m_menuTextBlockLines, startline, no, posX, posY, justy);
	}

	public static void drawMenuTextBlock(SDKGraphics g, int startline, int numlines, int x, int y, int font, SDKString string, int palette, int justy, boolean landscape) {
		if (m_font != font || m_palette != palette) {
			m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(palette);
			m_palette = palette;
			m_font = font;
		}
		// Converts a zero-based start to the one-based index used in the line table.
		int firstLine = startline + 1;
		int posX = x;
		int posY = y;
		SDKUtils.drawWrappedString(string, m_menuTextBlockLines, firstLine, numlines, posX, posY, justy);
	}

	/**
	 * Writes the len lowest decimal digits as ASCII bytes at off, with '-' first for negative
	 * numbers, and returns the count written. Leading zeros are dropped unless zeros is nonzero,
	 * but the last digit is always written. For example, -42 with len 4 and zeros 0 writes "-42"
	 * and returns 3.
	 */
	public static int numberToString(byte[] numstr, int off, int num, int len, int zeros) {
		int pos = 0;
		if (num < 0) {
			numstr[off] = 45;
			num = -num;
			pos = 1;
		}
		int i;
		int div = 1;
		for (i = len - 1; i > 0; i--) {
			div *= 10;
		}
		for (i = len; i > 0; i--) {
			int digit = (num / div % 10);
			if (i == 1 || zeros != 0 || digit != 0) {
				numstr[off + pos] = (byte) (digit + 48);
				zeros = 1;
				pos++;
			}
			div /= 10;
		}
		return pos;
	}

	/**
	 * Draws a nine-slice frame from up to 3x3 child entities stored after this entity, so numx and
	 * numy must not exceed 3. Column widths come from the first row and row heights from the first
	 * column.
	 */
	private static void drawRepeat(int entityIndex, int x, int y, int w, int h, int numx, int numy) {
		int yPos, xPos, col, row, xRepeat, yRepeat, width, height, rowStartIndex, childIndex, startIndex, entryIndex;
		height = 0;
		int[] widths = new int[3];
		int[] heights = new int[3];
		startIndex = childIndex = entityIndex + 2;
		for (row = 0; row < numy; row++) {
			for (col = 0; col < numx; col++) {
				int len;
				if (row == 0) {
					widths[col] = getMenuEntityWidth(childIndex);
				}
				if (col == 0) {
					heights[row] = getMenuEntityHeight(childIndex);
				}
				len = getMenuEntityLen(childIndex);
				childIndex += len;
			}
		}
		// If the middle column is wider than the box and the other rows have no height, only the
		// first child is drawn, sized to the whole box.
		if (widths[1] <= w || heights[1] != 0 || heights[2] != 0) {
			entryIndex = startIndex;
			yPos = y;
			for (row = 0; row < numy; row++) {
				yRepeat = 1;
				if (row == 1) {
					yRepeat = 0;
					// The middle row repeats enough times to fill the space between the top and
					// bottom rows, with one extra pass; the last pass is clipped. heights[1] must
					// be nonzero whenever numy is above 1.
					yRepeat = (h - (heights[yRepeat] + heights[2])) / heights[1] + 1;
				}
				rowStartIndex = entryIndex;
				while (yRepeat > 0) {
					xPos = x;
					entryIndex = rowStartIndex;
					for (col = 0; col < numx; col++) {
						int len;
						xRepeat = 1;
						if (col == 1) {
							xRepeat = 0;
							// Example: w=100 with widths 10, 20, 10 gives (100-20)/20+1 = 5
							// passes. The fourth pass is clipped to end at x+90, and the fifth
							// gets width 0 and is skipped.
							xRepeat = (w - (widths[xRepeat] + widths[2])) / widths[1] + 1;
						}
						width = widths[col];
						if (row == 1) {
							int bottom = heights[row] + yPos;
							height = y + h;
							if (bottom > height - heights[2]) {
								// Row heights are also capped by m_posArray[7].
								height = DDMath.min(y + h - heights[2] - yPos, m_posArray[7]);
							} else {
								height = DDMath.min(heights[row], m_posArray[7]);
							}
						} else {
							height = DDMath.min(heights[row], m_posArray[7]);
						}
						while (xRepeat > 0) {
							if (col == 1 && widths[col] + xPos >= x + w - widths[2]) {
								width = x + w - widths[2] - xPos;
							}
							if (width > 0) {
								drawMenuEntity(entryIndex, false, xPos, yPos, width, height, 0);
							}
							xPos += widths[col];
							xRepeat--;
						}
						if (col == 1) {
							// Snaps to the right edge so the last column sits flush whatever the
							// middle passes covered.
							xPos = x + w - widths[2];
						}
						len = getMenuEntityLen(entryIndex);
						entryIndex += len;
					}
					yPos += height;
					yRepeat--;
				}
				if (row == 1) {
					yPos = y + h - heights[2];
				}
			}
		} else {
			entryIndex = startIndex;
			drawMenuEntity(entryIndex, false, x, y, w, h, 0);
		}
	}

	private static int getMenuEntityWidth(int entityIndex) {
		int childIndex;
		int child;
		int size = 0;
		// The entity type is in the first byte, and its fields start at +2. Unknown types measure
		// 0.
		switch (m_entityData[entityIndex] & 255) {
			case 1:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameWidth(m_entityData[entityIndex + 3] & 255);
				break;
			case 3:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameWidth(0);
				break;
			case 4:
			// Types 4 and 10 are three children side by side.
			case 10:
				childIndex = entityIndex + 2;
				for (child = 0; child < 3; child++) {
					size += getMenuEntityWidth(childIndex);
					childIndex += getMenuEntityLen(childIndex);
				}
				break;
			case 5:
				size = m_entityData[entityIndex + 2] & 255;
				break;
			case 6:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameWidth(0) * (m_entityData[entityIndex + 3] & 255);
				break;
			case 7:
			case 8:
			case 12:
				size = m_entityData[entityIndex + 2] & 255;
				break;
			case 11:
				size += getMenuEntityWidth(entityIndex + 2);
				break;
			case 16:
				size = (m_entityData[entityIndex + 3] & 255) << 0;
				break;
		}
		return size;
	}

	private static int getMenuEntityHeight(int entityIndex) {
		int childIndex;
		int child;
		int slot;
		int size = 0;
		switch (m_entityData[entityIndex] & 255) {
			case 1:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameHeight(m_entityData[entityIndex + 3] & 255);
				break;
			case 3:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameHeight(0);
				break;
			// Type 4 is a 3x3 grid. It sums the height of the first child in each row and skips
			// three children per row.
			case 4:
				childIndex = entityIndex + 2;
				for (child = 0; child < 3; child++) {
					size += getMenuEntityHeight(childIndex);
					for (slot = 0; slot < 3; slot++) {
						childIndex += getMenuEntityLen(childIndex);
					}
				}
				break;
			case 5:
				size = m_entityData[entityIndex + 3] & 255;
				break;
			case 6:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameHeight(0);
				break;
			case 7:
			case 8:
			case 12:
				size = m_entityData[entityIndex + 3] & 255;
				break;
			case 10:
				size += getMenuEntityHeight(entityIndex + 2);
				break;
			// Type 11 stacks three children vertically.
			case 11:
				childIndex = entityIndex + 2;
				for (child = 0; child < 3; child++) {
					size += getMenuEntityHeight(childIndex);
					childIndex += getMenuEntityLen(childIndex);
				}
				break;
			case 16:
				size = (m_entityData[entityIndex + 5] & 255) << 0;
				break;
		}
		return size;
	}

	/**
	 * Alpha is always 0xFF. Components must be 0 to 255 because they are not masked. For example,
	 * makeRGB(255, 0, 0) is 0xFFFF0000.
	 */
	public static int makeRGB(int r, int g, int b) {
		return -16777216 | (r << 16) | (g << 8) | (b << 0);
	}

	/**
	 * Draws one compiled entity. Byte 0 is its type and byte 1 is a visibility flag; a zero flag
	 * draws nothing.
	 */
	private static void drawMenuEntity(int entityIndex, boolean background, int topLeftX, int topLeftY, int width, int height, int alignment) {
		m_menuGraphics.setClip(0, 0, 480, 320);
		int anchor;
		// Alignment 1 anchors at the right edge and 2 at the horizontal centre, so x is moved to
		// that point first.
		if (alignment == 1) {
			topLeftX += width;
			anchor = 8;
		} else if (alignment == 2) {
			topLeftX += width / 2;
			anchor = 1;
		} else {
			anchor = 4;
		}
		switch (m_entityData[entityIndex] & 0xFF) {
		case 1:
			// A non-zero landscape drawing mode shifts the position by 80 on both axes. The other
			// positioned types repeat this shift.
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			DDImage.landscapeSetClip(m_menuGraphics, topLeftX, topLeftY, width, height);
			if (m_entityData[entityIndex + 1] != 0) {
				m_resourceImages[m_entityData[entityIndex + 2] & 0xFF].drawFrame(m_menuGraphics, topLeftX, topLeftY, m_entityData[entityIndex + 3] & 0xFF, m_entityData[entityIndex + 4] & 0xFF, anchor, 0);
			}
			break;
		case 3:
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			if (m_entityData[entityIndex + 1] != 0) {
				m_menuGraphics.setClip(topLeftX, topLeftY, width, height);
				m_resourceImages[m_entityData[entityIndex + 2] & 0xFF].drawFrame(m_menuGraphics, topLeftX, topLeftY, 0, m_entityData[entityIndex + 3] & 0xFF, anchor, 0);
			}
			break;
		case 7:
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			if (m_entityData[entityIndex + 1] != 0) {
				// Bytes 4-5 form a big-endian 16-bit value, and byte 6 is the last argument.
				m_tempChars = getMenuStringCoded(m_tempChars, 0, ((m_entityData[entityIndex + 4] & 0xFF) << 8) | (m_entityData[entityIndex + 5] & 0xFF), m_entityData[entityIndex + 6] & 0xFF);
				drawMenuText(topLeftX, topLeftY, m_entityData[entityIndex + 7] & 0xFF, m_tempChars, 0, m_tempChars.length(), m_entityData[entityIndex + 8] & 0xFF, 255, anchor | 0x10);
			}
			break;
		case 5:
			if (DDImage.m_landscapeDrawingMode != 0) {
				// In landscape a full-width 480 panel is narrowed to 320 instead of being shifted.
				if (width == 480) {
					width = 320;
				} else {
					topLeftX -= 80;
					topLeftY += 80;
				}
			}
			if (m_entityData[entityIndex + 1] != 0) {
				if (!background) {
					width = m_entityData[entityIndex + 2] & 0xFF;
					height = m_entityData[entityIndex + 3] & 0xFF;
				}
				m_menuGraphics.setClip(0, 0, 480, 320);
				// A negative byte 13 (high bit set) first fills a copy offset by one pixel in
				// colour bytes 10-12. The panel drawn next covers it except along one edge on each
				// axis.
				if (m_entityData[entityIndex + 13] < 0) {
					m_menuGraphics.setColor(makeRGB(m_entityData[entityIndex + 10] & 0xFF, m_entityData[entityIndex + 11] & 0xFF, m_entityData[entityIndex + 12] & 0xFF));
					DDImage.landscapeFillRect(m_menuGraphics, topLeftX + 1, topLeftY + 1, width, height);
				}
				// Byte 14 other than 255 takes the shaded draw. 255 gives a solid fill from bytes
				// 4-6 with an outline from bytes 7-9.
				if (m_alphaEnabled && (m_entityData[entityIndex + 14] & 0xFF) != 255) {
					shadedBackgroundDraw(m_menuGraphics, topLeftX, topLeftY, width, height);
				} else if (!m_alphaEnabled && (m_entityData[entityIndex + 14] & 0xFF) != 255) {
					shadedBackgroundDraw(m_menuGraphics, topLeftX, topLeftY, width, height);
				} else {
					m_menuGraphics.setColor(makeRGB(m_entityData[entityIndex + 4] & 0xFF, m_entityData[entityIndex + 5] & 0xFF, m_entityData[entityIndex + 6] & 0xFF));
					DDImage.landscapeFillRect(m_menuGraphics, topLeftX, topLeftY, width, height);
					m_menuGraphics.setColor(makeRGB(m_entityData[entityIndex + 7] & 0xFF, m_entityData[entityIndex + 8] & 0xFF, m_entityData[entityIndex + 9] & 0xFF));
					DDImage.landscapeDrawRect(m_menuGraphics, topLeftX, topLeftY, width - 1, height - 1);
				}
			}
			break;
		case 6:
			if (m_entityData[entityIndex + 1] != 0) {
				// Bytes 5-8 hold the value big-endian, and byte 4 is read signed as the maximum.
				// With maximum 10 and width 200, a value of 3 clips at 60 pixels.
				int currentValue = (m_entityData[entityIndex + 5] & 0xFF) << 24 | (m_entityData[entityIndex + 6] & 0xFF) << 16 | (m_entityData[entityIndex + 7] & 0xFF) << 8 | (m_entityData[entityIndex + 8] & 0xFF) << 0;
				// Clip the bar to the share of the width that the current value covers
				int clipw = currentValue < m_entityData[entityIndex + 4] ? currentValue * width / m_entityData[entityIndex + 4] : width;
				DDImage.landscapeSetClip(m_menuGraphics, topLeftX, topLeftY, clipw, height);
				// Byte 3 gives the tile count; each tile is placed one frame-0 width to the right
				// of the last.
				for (int doneHeight = m_entityData[entityIndex + 3] & 0xFF; doneHeight > 0; doneHeight--) {
					m_resourceImages[m_entityData[entityIndex + 2] & 0xFF].drawFrame(m_menuGraphics, topLeftX, topLeftY, 0, m_entityData[entityIndex + 9] & 0xFF, anchor, 0);
					topLeftX += m_resourceImages[m_entityData[entityIndex + 2] & 0xFF].getFrameWidth(0);
				}
			}
			break;
		case 4:
			if (m_entityData[entityIndex + 1] != 0) {
				drawRepeat(entityIndex, topLeftX, topLeftY, width, height, 3, 3);
			}
			break;
		case 10:
			if (m_entityData[entityIndex + 1] != 0) {
				drawRepeat(entityIndex, topLeftX, topLeftY, width, height, 3, 1);
			}
			break;
		case 11:
			if (m_entityData[entityIndex + 1] != 0) {
				drawRepeat(entityIndex, topLeftX, topLeftY, width, height, 1, 3);
			}
			break;
		case 12:
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			if (m_entityData[entityIndex + 1] != 0) {
				int val = (m_entityData[entityIndex + 6] & 0xFF) << 24 | (m_entityData[entityIndex + 7] & 0xFF) << 16 | (m_entityData[entityIndex + 8] & 0xFF) << 8
						| (m_entityData[entityIndex + 9] & 0xFF);
				// Values below 1000 are written into m_stringNumber digit by digit: 407 gives '4',
				// then 7 is left, giving '0' and '7'. Larger values go through numberToString with
				// bytes 2 and 3.
				if (val < 1000) {
					int slen = 0;
					if (val < 0) {
						m_stringNumber.setCharAt(slen++, '-');
						val *= -1;
					}
					if (val < 10) {
						m_stringNumber.setCharAt(slen++, (char) (val + 48));
					} else if (val < 100) {
						m_stringNumber.setCharAt(slen++, (char) ((val / 10) + 48));
						m_stringNumber.setCharAt(slen++, (char) ((val % 10) + 48));
					} else {
						m_stringNumber.setCharAt(slen++, (char) ((val / 100) + 48));
						val %= 100;
						m_stringNumber.setCharAt(slen++, (char) ((val / 10) + 48));
						m_stringNumber.setCharAt(slen++, (char) ((val % 10) + 48));
					}
					drawMenuText(topLeftX, topLeftY, m_entityData[entityIndex + 4] & 0xFF, m_stringNumber, 0, slen, m_entityData[entityIndex + 5] & 0xFF, 255, anchor | 0x10);
				} else {
					int slen = numberToString(m_menuTempBytes, 0, val, m_entityData[entityIndex + 2], m_entityData[entityIndex + 3]);
					m_s_menuTempBytes = makeStringFromBytes(m_menuTempBytes, 0, slen);
					drawMenuText(topLeftX, topLeftY, m_entityData[entityIndex + 4] & 0xFF, m_s_menuTempBytes, 0, slen, m_entityData[entityIndex + 5] & 0xFF, 255, anchor | 0x10);
				}
			}
			break;
		case 8:
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			if (m_entityData[entityIndex + 1] != 0) {
				m_tempChars = getMenuStringCoded(m_tempChars, 0, ((m_entityData[entityIndex + 4] & 0xFF) << 8) | (m_entityData[entityIndex + 5] & 0xFF), m_entityData[entityIndex + 6] & 0xFF);
				// The result is compared with the box height below. With height 100 and a result
				// of 60, the top moves down 20 and the height becomes 60.
				int finalNumLines = calcLineWrap(m_entityData[entityIndex + 7] & 0xFF, m_tempChars, 0, m_tempChars.length(), width, height);
				// A zero byte 9 centres the block vertically and fills its background.
				if (m_entityData[entityIndex + 9] == 0) {
					if (finalNumLines < height) {
						topLeftY += (height - finalNumLines) / 2;
						height = finalNumLines;
					}
					m_menuGraphics.setClip(0, 0, 480, 320);
					m_menuGraphics.setColor(makeRGB(m_entityData[entityIndex + 10] & 0xFF, m_entityData[entityIndex + 11] & 0xFF, m_entityData[entityIndex + 12] & 0xFF));
					// The colour 0xFFFFFE leaves the background unfilled
					if (((m_entityData[entityIndex + 10] & 0xFF) << 16 | (m_entityData[entityIndex + 11] & 0xFF) << 8 | (m_entityData[entityIndex + 12] & 0xFF)) != 0xFFFFFE) {
						DDImage.landscapeFillRect(m_menuGraphics, topLeftX - 1, topLeftY, width + 4, height);
					}
				}
				// Anchor 17 is 16 | 1, with x at the box centre; lines start at
				// m_menuTextBlockStart.
				drawMenuTextBlock(m_menuGraphics, m_menuTextBlockStart, topLeftX + width / 2, topLeftY, m_entityData[entityIndex + 7] & 0xFF, m_tempChars, 0, finalNumLines, m_entityData[entityIndex + 8] & 0xFF,
						255, 17, false);
			}
			break;
		case 16:
			if (m_entityData[entityIndex + 1] != 0) {
				int OType = m_entityData[entityIndex + 4] & 0xFF;
				int iParamA = (m_entityData[entityIndex + 2] & 0xFF) << 0;
				int iParamB = (m_entityData[entityIndex + 3] & 0xFF) << 0;
				// For these system/type pairs iParamA moves into 256-511, which one byte cannot
				// reach.
				if (m_menuSystemID == 3 && OType == 2 || m_menuSystemID == 1 && OType == 3) {
					iParamA += 256;
				}
				int lParamA = ((m_entityData[entityIndex + 5] & 0xFF) << 24 | (m_entityData[entityIndex + 6] & 0xFF) << 16 | (m_entityData[entityIndex + 7] & 0xFF) << 8 | (m_entityData[entityIndex + 8] & 0xFF) << 0);
				int lParamB = ((m_entityData[entityIndex + 9] & 0xFF) << 24 | (m_entityData[entityIndex + 10] & 0xFF) << 16 | (m_entityData[entityIndex + 11] & 0xFF) << 8 | (m_entityData[entityIndex + 12] & 0xFF) << 0);
				int lParamC = ((m_entityData[entityIndex + 13] & 0xFF) << 24 | (m_entityData[entityIndex + 14] & 0xFF) << 16 | (m_entityData[entityIndex + 15] & 0xFF) << 8 | (m_entityData[entityIndex + 16] & 0xFF) << 0);
				int lParamD = ((m_entityData[entityIndex + 17] & 0xFF) << 24 | (m_entityData[entityIndex + 18] & 0xFF) << 16 | (m_entityData[entityIndex + 19] & 0xFF) << 8)
						| (m_entityData[entityIndex + 20] & 0xFF) << 0;
				onOwnerDraw(OType, topLeftX, topLeftY, iParamA, iParamB, lParamA, lParamB, lParamC, lParamD);
			}
			break;
		default:
			break;
		}
		return;
	}

	/**
	 * Returns the byte length of the entity at entityID. Each listed fixed size is the highest
	 * offset drawMenuEntity reads for that type, plus one. Unlisted types give 0.
	 */
	private static int getMenuEntityLen(int entityID) {
		int size = 0;
		switch (m_entityData[entityID] & 0xFF) {
		case 1:
			size += 5;
			break;
		case 3:
			size += 4;
			break;
		case 7:
			size += 9;
			break;
		case 5:
			size += 15;
			break;
		case 6:
			size += 10;
			break;
		case 8:
			size += 13;
			break;
		// A 2-byte header plus nine times the length of the entity at offset 2. This matches the
		// 3x3 grid passed to drawRepeat; types 10 and 11 use three.
		case 4:
			size += 2;
			int ii = entityID + 2;
			for (int j = 0; j < 9; j++) {
				size += getMenuEntityLen(ii);
			}
			break;
		case 16:
			size += 21;
			break;
		case 10:
		case 11:
			size += 2;
			ii = entityID + 2;
			for (int j = 0; j < 3; j++) {
				size += getMenuEntityLen(ii);
			}
			break;
		}
		return size;
	}

	/**
	 * Objects lie between m_compiledDataObjects and m_compiledDataFonts, so m_entityData must hold
	 * that difference.
	 */
	private static void copyEntityData() {
		int length = m_compiledDataFonts - m_compiledDataObjects;
		System.arraycopy(m_compiledData, m_compiledDataObjects, m_entityData, 0, length);
	}

	/**
	 * Patches entity bytes from parameter records. With grap false every byte is still read, which
	 * keeps the stream cursor on the next record.
	 */
	private static void getParameters(boolean grap) {
		int entityID = compiledGetByte();
		for (int i = 0; i < entityID; i++) {
			int paraNum = compiledGetByte();
			// The entity start comes from a little-endian 16-bit table at paraNum*2, and +1 skips
			// the type byte. Table bytes 0x34 0x01 with offset 2 write from 311.
			int paraOutputID = compiledGetByte() + 1 + ((m_entityData[(paraNum << 1) + 0] & 0xFF) | ((m_entityData[(paraNum << 1) + 1] & 0xFF) << 8));
			// Low 3 bits: byte count; 0x40: scroll flag; 0x80: value taken from the work array
			int paraBits = compiledGetByte();
			int index = 0;
			// The index byte is present when either flag is set, even though only the work-array
			// path uses it.
			if ((paraBits & 0xC0) != 0) {
				index = compiledGetByte();
			}
			for (int j = 0; j < (paraBits & 7); j++) {
				int value = 0;
				if ((paraBits & 0x40) != 0) {
					// Gives 1 when m_scrollValues[7] is above zero or there are more lines than
					// one step shows.
					value = (m_scrollValues[7] > 0 || m_menuTextBlockNumLines > m_menuTextBlockStep) ? 1 : 0;
				} else if ((paraBits & 0x80) != 0) {
					// Takes bytes most significant first: a count of 2 with 0x1234 writes 0x12,
					// then 0x34.
					value = (m_workArray[index] >> (((paraBits & 7) - 1 - j) * 8)) & 0xFF;
				} else {
					value = compiledGetByte();
				}
				if (grap) {
					m_entityData[paraOutputID] = (byte) value;
				}
				paraOutputID++;
			}
		}
	}

	/**
	 * Draws the control record at m_compiledDataPos and its children recursively. control counts
	 * selectable mini-menus seen so far and is returned updated; scrolling bit 0x1 applies scroll
	 * offsets and bit 0x2 marks the container as off screen.
	 */
	private static int drawContainer(int control, int scrolling, int px, int py)
	{
		int[] posarray = m_posArray;
				
		int type = compiledGetByte();
		int i;
		for( i = 0; i < 4; i++ )
		{
			posarray[i] = compiledGetShort();
		}
				
		// Check if scrolling applies
		if( (scrolling & 0x1) != 0)
		{
			scrolling = 0;
			posarray[0] -= m_scrollValues[1];
			posarray[1] -= m_scrollValues[6];
			
			// Test for onscreen or off
			if( m_scrollValues[7] > 0 && (posarray[1] < 0 || posarray[1] >= m_scrollValues[8]))
			{
				scrolling = 2;
			}
		}
		
		// Positions are relative to the parent, so each child receives the parent's absolute x and
		// y.
		posarray[0] += px;
		posarray[1] += py;
		px = posarray[0];
		py = posarray[1];		
				
		int type1;
		
		int background = 255;
		int childrennum;
		int igt = 255;

		// The low 2 bits of type give the kind: 0 or 1 is a container, 2 is text or an entity, and
		// 3 is a mini-menu.
		if( (type &0x3) < 2 )
		{
			// Container
			
			// Get the background entity index
			background = 255;
			int selectedbg = 255;
			childrennum = compiledGetByte();

			if( (type & 0x80) != 0 )
			{
				// Background entity
				background = compiledGetByte();
			}
			
			if( (type & 0x40) != 0 )
			{
				// Background entity when selected
				selectedbg = compiledGetByte(); 
			}

			if( m_selected == true && selectedbg != 255 )
			{
				background = selectedbg;
			}
			
			if( (type & 0x20) != 0 )
			{
				// Scrolling container
				compiledGetByte();

				scrolling = 1;
			}			
			
			// Scrollable
			if( (type & 0x10) != 0 )
			{
				px -= m_scrollValues[1];
			}				
						
			if((type & 0x8) != 0)
			{
				// Has foreground
				igt = compiledGetByte();

			}
								
			// Keeps a copy of x, y, w, h in slots 4 to 7, so m_posArray needs at least 8 entries.
			System.arraycopy(posarray, 0, posarray, 4, 4);
			type1 = 0;
		}
		else if( (type & 0x3) == 3 )
		{
			// Mini-menu
			
			int index = compiledGetByte();
			
			copyEntityData();
			
			getParameters(true);
			
			if( (type & 0x80) != 0 )
			{
				// Selectable
				if(m_selectionNumber == 0 || m_selection == control )
				{
					m_selected = true;
					m_selectedActionDataPos = m_compiledDataPos;
				}
				
				// Skip the action data
				m_compiledDataPos += 4;
				i = compiledGetByte();
				m_compiledDataPos += i;
				control++;
			}
			
			// Set the pointer to the menu data location
			int datapos = m_compiledDataPos;
			m_compiledDataPos = (m_compiledData[m_compiledDataControls + index*2 + 0] & 0xff) | ((m_compiledData[m_compiledDataControls + index*2 + 1]&0xff) << 8);
		
			compiledGetByte();
			getParameters(m_selected);
				
			// Draw the referenced container
			drawContainer(control, scrolling, px, py);
			
			// Cleared so later siblings are not drawn as selected.
			m_selected = false;
			
			copyEntityData();
				
			// Reset values for external menu
			m_compiledDataPos = datapos;
						
			// Mini-menus return here and never draw a background or foreground of their own.
			return control;
		}
		else
		{
			// Text or Entity
			background = compiledGetByte();
			
			type1 = compiledGetByte();
			
			childrennum = 0;
		}
				
		// Containers scrolled out of view draw no entities
		if( (scrolling & 0x2) != 0 )
		{
			background = 255;
			igt = 255;
		}
	
		// Draw the background entity if one exists
		if( background != 0xff )
		{
			if((scrolling&2) == 0)
			{
				// The entity table holds one 2-byte little-endian id per entity index.
				i = (m_entityData[(background<<1)+0] & 0xff) | ((m_entityData[(background<<1)+1] & 0xff) << 8);
				if(onPositionOverride(m_menuSystemID, posarray, type1>>2))
				{
					drawMenuEntity(i, type1!=2, posarray[0], posarray[1], posarray[2], posarray[3], type1&0x3);
				}
			}
		}
		
		// Store the position for the foreground entity if one exists
		if(igt != 0xff && m_containerForegroundStackPos < 8)
		{
			// Saved because the children overwrite the shared m_posArray.
			System.arraycopy(posarray,0,m_containerForegroundStack[m_containerForegroundStackPos++],0,4);
		}
		else
		{
			igt = 255;
		}
	
		// Draw children
		i = 0;
		while(i < childrennum)
		{
			control = drawContainer(control, scrolling, px, py);
			i++;
		}
				
		if(igt != 255)
		{
			m_containerForegroundStackPos--;

			// This tests the shared array as the children left it, not the saved position; an x of
			// 5000 skips the foreground.
			if(posarray[0] != 5000)
			{
				// Get the values from the array
				posarray = m_containerForegroundStack[m_containerForegroundStackPos];
			
				i = (m_entityData[(igt<<1)+0] & 0xff) | ((m_entityData[(igt<<1)+1] & 0xff) << 8);
				drawMenuEntity(i, type1!=2, posarray[0], posarray[1], posarray[2], posarray[3], type1&0x3);
			}
		}
		
		return control;
	}
	
	private static void setupArrays(boolean save)
	{
		// For setting up I need to loop through the values read and copy them into the arrays.
						
		if(m_compiledMenuDataPos >= 0)	
		{
			int oldpos = m_compiledDataPos;
			m_compiledDataPos = m_compiledMenuDataPos;
			
			m_compiledDataPos += 9;
						
			int num = compiledGetByte();
						
			int i = 0;
			// Each entry is 6 bytes (index, flags, 4-byte value), so a byte count of 18 gives 3
			// entries.
			num /= 6;
						
			while(i < num)
			{
				int idx = compiledGetByte();
				int flags = compiledGetByte();

				// Low 6 bits are the value range, 0x80 makes the range wrap instead of clamp, and
				// 0x40 binds the entry to a global array slot.
				m_workRangeArray[idx] = (byte)flags;
				
				int val = compiledGetInt();
					
				if( (flags & 0x40) != 0 )
				{
					// On save only globally bound entries are written back; plain constant entries
					// are ignored.
					if(save)
					{
						m_globalArray[val] = m_workArray[idx];
					}
					else
					{
						m_workArray[idx] = m_globalArray[val];
					}
				}
				else
				{
					if(!save)
					{
						m_workArray[idx] = val;
					}
				}
				i++;
			}
						
			m_compiledDataPos = oldpos;
		}			
	}

/* --------------------------------------------------------------
* Set the soft key text to draw, and make sure the soft keys get
* refreshed with the HUD
* -------------------------------------------------------------- */
	public static void setSoftKeys( int lsktext, int rsktext ) {
		// In master state 6 a soft key id of 0 is replaced by 9.
		if( GameImpl.m_masterState == 6 ) {
			
			if( lsktext == 0 ) {
				lsktext = 9;
			}
			if( rsktext == 0 ) {
				rsktext = 9;
			}
		}
		
		// In match state 1, sub states 1 and 11, blank soft keys are set without a HUD refresh
		if( GameImpl.m_masterState == 6 && GameLogic.m_matchState == 1 )
		{
			if( (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 ) &&	lsktext == 9 && rsktext == 9 )
			{
				m_softKeyText[1] = m_softKeyText[0] = 9;
				return;
			}
		}

		// Otherwise set the text and make sure the soft keys are re-drawn
		m_softKeyText[0] = lsktext;
		m_softKeyText[1] = rsktext;
		GameRender.m_hudRefresh = true;
	}
		
	public static void setMenu(int menu)
	{
		// Re-entering menu 26 before the match results are processed decrements season storage entry 201
		if(menu == m_currMenu && menu == 26 && GameImpl.m_matchResultsProcessed == false)
		{
			m_seasonStorage[201]--;	
		}
		
		if(m_menuSystemIDOfCurrentMenu == m_menuSystemID)
		{
			// onMenuExit is only called while the menu system is unchanged
			onMenuExit(m_menuSystemID, m_currMenu, menu);
		}
		
		m_menuSystemIDOfCurrentMenu = m_menuSystemID;

		int detour = 0;
		
		if( m_menuSystemID == 1 )
		{
			if(menu == 1)
			{
				if(m_globalArray[205]==0)
				{
					m_globalArray[193]=1;
					// The nested call runs onMenuExit again with the same current menu, because
					// m_currMenu has not changed yet.
					setMenu(13);
					return;

				}
				else
				{
					detour = 5;
					
					// Check for updating team stats
					if(m_updateMyTeamStats)
					{
						// Update
						updateMyTeamStats();
					}
				}				
			}
		}
				
		switch(detour)
		{
			case 6:
				menu = 2;
				break;
			case 7:
				menu = 3;
				break;
			default:
				break;
		}
		
		m_menuTextBlockStart   = 0x0;
		if( m_menuSystemID == 1 )
		{
			m_menuTextBlockStep    = 0x0;
		}
		
		// Reset selection stuff
		m_selection            = 0x0;
		
		m_selected = false;
		m_selectedActionDataPos = -1;
		
		m_currMenu             = menu;
		m_menuRefreshCount     = 1;
		
		// Setup offsets to data
		m_compiledDataControls = (m_compiledData[4]&0xff) | ((m_compiledData[5]&0xff) << 8);
		m_compiledDataObjects = (m_compiledData[6]&0xff) | ((m_compiledData[7]&0xff) << 8);
		m_compiledDataFonts = (m_compiledData[8]&0xff) | ((m_compiledData[9]&0xff) << 8);
		m_compiledDataActionPos = (m_compiledData[2]&0xff) | ((m_compiledData[3]&0xff) << 8);
		
		if(m_currMenu < (m_compiledData[m_compiledDataActionPos] & 0xff))
		{
			// Get the details of the menu to use
			m_compiledDataActionPos++;
			// The menu table is a count byte followed by one 2-byte little-endian offset per menu.
			m_compiledDataActionPos = m_compiledMenuDataPos = (m_compiledData[m_compiledDataActionPos+m_currMenu*2+0]&0xff) | ((m_compiledData[m_compiledDataActionPos+m_currMenu*2+1]&0xff) << 8);
						
			// Skip to the selection count
			m_compiledDataActionPos += 8;

			m_selectionNumber = compiledGetActionByte();
			
			// Skip the selection data
			int num = compiledGetActionByte();
			m_compiledDataActionPos += num;
			
			// Skip two more bytes
			m_compiledDataActionPos += 2;
			
			// Soft key text
			setSoftKeys( (m_compiledData[m_compiledMenuDataPos + 2]&0xff) << 8 | (m_compiledData[m_compiledMenuDataPos + 3]&0xff) << 0,
						 (m_compiledData[m_compiledMenuDataPos + 4]&0xff) << 8 | (m_compiledData[m_compiledMenuDataPos + 5]&0xff) << 0  );

			num = 0;
			
			// Set the free scroll amounts
			int i = 0;
			
			while( i < 2 )
			{
				m_scrollValues[num + 0] = 0;
				m_scrollValues[num + 1] = 0;
				// -1 marks a scroll block with no data; handleFreeScroll and drawContainer then
				// skip it.
				m_scrollValues[num + 2] = -1;
				
				// The block size byte includes the 1-byte maximum and the 2-byte extent, so the
				// offset table that follows is num1-3 bytes long.
				int num1 = compiledGetActionByte();

				if( num1 > 0 )
				{
					// Get scroll max
					m_scrollValues[num + 2] = compiledGetActionByte();
					
					// Get the extent value
					m_scrollValues[num + 3] = compiledGetActionShort();

					// Set offset table pointer
					m_scrollValues[num + 4] = m_compiledDataActionPos;
					
					// Skip the offset table
					m_compiledDataActionPos += (num1-3);
					
				}
				
				num+=5;
				i++;
			}
		}
		else
		{
			// A menu outside the table has no data, so setupArrays leaves the work arrays at their
			// cleared defaults.
			m_compiledMenuDataPos = -1;
		}
		
		// Default values in the work array
		for(int i = 0; i < 256; i++)
		{
			m_workArray[i] = 0;
			m_workRangeArray[i] = 0;
		}
		
		setupArrays(false);

		if(m_masterSelectedLanguage >= 0 && m_menuSystemID == 1 )
		{
			m_selectedLanguage = m_masterSelectedLanguage;
			m_globalArray[2] = m_selectedLanguage;
			m_masterSelectedLanguage = -1;

		}
		
		onMenuInit(m_menuSystemID, m_currMenu);
		
		// Redraw the menu in case any onMenuInit functions have updated any data
		m_menuRefreshCount     = 1;
	}

	private static int handleJoystick(int joystick) 
	{ 
		// Check for position selection actions, if one selected then call action scripts... 
		
		// Menu 35 is still handled with no joystick input
		if(joystick == 0)
		{
			if(m_currMenu != 35)
			{
				// No joystick actions
				return 0;
			}
		}
		
		int joystickbitsused = 0;
		
		// While text input is active, all joystick input goes to onMenuAction with id 99.
		if( DDTextEntry.isTextInputActive() == true )
		{
			joystick = onMenuAction(m_menuSystemID, m_currMenu, joystick, 99);
		}
		else
		{
			// Bit 0x40 suppresses bit 0x20
			if( (joystick & 0x40)!=0)
			{
				joystick &= ~0x20;
			}
					
			// -1 means no selected mini-menu; a position of 0 is also treated as none.
			if( m_selectedActionDataPos > 0 )
			{
				m_compiledDataActionPos = m_selectedActionDataPos;
			
				boolean exit = false;
				int exitvalue = 0;
			
				int nextmenu = -1;
			
				int sel1 = compiledGetActionInt();
				int id = (sel1 >> 24) & 0xff;

				// The next byte gives us the number of actions to run
				int num1 = compiledGetActionByte();
							
				while( num1 > 0 )
				{
					int depend = compiledGetActionByte();
					int depend2 = compiledGetActionByte();
					int depend3 = 0;
								
					if( (depend&0x80) != 0)
					{
						int condition = compiledGetActionByte();
						depend3 = compiledGetActionByte();
						num1 -= 2;

						if(m_workArray[condition] == 0)
						{
							// We change the testid value to run the else script
							depend2 = depend3;
						}
					}
				
					// Get the event
					int type = depend&0xf;
					// Bits 4 to 6 select the joystick bit that triggers this action, the low 4
					// bits give the action type, and bit 0x80 marks a conditional action.
					depend = (depend>>4) & 0x7;
				
					// Types 7, 8 and 9 carry a global array index
					if(type == 7 || type == 9 || type == 8)
					{
						// Read the next byte
						depend3 = compiledGetActionByte();
						num1--;
					}

					// Virtual key was pressed
					if( ((1<<depend) & joystick) != 0 )
					{
						switch(type)
						{
							case 2:
								setupArrays(true);
								
								nextmenu = m_prevMenu;
							
								// Deactivate the text input if it is active
								DDTextEntry.deactivateTextInput();

								break;
						
							case 3:
								nextmenu = m_prevMenu;				
							
								// Deactivate the text input if it is active
								DDTextEntry.deactivateTextInput();

								break;
							
							case 4:
								m_workArray[depend2]++;
							
								// With a range of 5, a value of 4 becomes 5 and then clamps to 4,
								// or wraps to 0 when bit 0x80 is set.
								if(m_workArray[depend2] >= (m_workRangeArray[depend2] & 0x3f))
								{
									// Check type
									if( (m_workRangeArray[depend2] & 0x80) == 0)
									{
										// Clamp
										m_workArray[depend2] = ((m_workRangeArray[depend2] & 0x3f)-1);
									}
									else
									{
										// Scroll
										m_workArray[depend2] -= (m_workRangeArray[depend2] & 0x3f);
									}
								}
							
								break;
							
							case 5:
								m_workArray[depend2]--;
							
								// With a range of 5, a value of 0 becomes -1 and then clamps to 0,
								// or wraps to 4.
								if(m_workArray[depend2] < 0)
								{
									// Check type
									if( (m_workRangeArray[depend2] & 0x80) == 0)
									{
										// Clamp
										m_workArray[depend2] = 0;
									}
									else
									{
										// Scroll
										m_workArray[depend2] = ((m_workRangeArray[depend2] & 0x3f)-1);
									}
								}
							
								break;
							
							case 6:
								// Exit
								exit = true;
								exitvalue = depend2;

								setupArrays(true);
								
								break;
							
							case 7:
							case 8:
							case 9:
								// Set option
								m_globalArray[depend3] = depend2;
							
								break;
							
							case 0:
								setupArrays(true);
								// fall through
							case 1:
								// Goto menu (id)
								m_prevMenu = m_currMenu;
				
								nextmenu = depend2;
				
								// Deactivate the text input if it is active
								DDTextEntry.deactivateTextInput();
								break;

							default:
								break;
						}
				
						// Mark the control bit as being used
						joystickbitsused = joystickbitsused | (1<<depend);
					}

					// num1 counts bytes, not actions: each action takes 2 bytes, and the optional
					// fields subtract their own extra bytes above.
					num1 -= 2;
				}
			
				if(id != 0xff)
				{
					joystick = onMenuAction(m_menuSystemID, m_currMenu, joystick, id);
				}

				// Remove used joystick bits
				joystick = joystick & (~joystickbitsused);
	
				// setMenu runs before onExit, so onExit sees the new menu already set up.
				if(nextmenu >= 0)
				{
					setMenu(nextmenu);
				}
			
				if(exit)
				{
					onExit(m_menuSystemID, exitvalue);
					return joystick;
				}
		
				// If setMenu ran above, m_selection and m_selectionNumber already belong to the
				// new menu, but sel1 still comes from the old one.
				int oldselection = m_selection;
			
				if(m_selectionNumber != 0)
				{
					// Check for left, right, up and down events
					if( (joystick & 1) != 0 )
					{
						// The arithmetic right shift sign-extends a 6-bit field from bits 12 to 17
						// of sel1, so the step ranges from -32 to 31; a field of 0x3F moves the
						// selection by -1.
						m_selection+=((sel1<<14)>>26);
					}
			
					if( (joystick & 2) != 0 )
					{
						// Same signed 6-bit step, taken from bits 18 to 23 of sel1.
						m_selection+=((sel1<<8)>>26);
					}
			
					if( (joystick & 4) != 0 )
					{
						if(m_selection > 0)
						{
							m_selection--;
						}
						else
						{
							m_selection = m_selectionNumber-1;
						}
				
						m_offsetDraw = 0;
					}
			
					if( (joystick & 8) != 0 )
					{
						if(m_selection < (m_selectionNumber-1))
						{
							m_selection++;
						}
						else
						{
							m_selection = 0;
						}
				
						m_offsetDraw = 0;
					}

					m_selection = onMenuSelectionChange(m_menuSystemID, m_currMenu, oldselection, m_selection, joystick);
				
					if((m_menuSystemID == 1 && (m_currMenu == 22 || m_currMenu == 40 || m_currMenu == 6)) == false)
					{
						if(m_scrollValues[7] > 0)
						{
							// Test if the current selected is off screen (y / height)
							int y = (m_compiledData[m_scrollValues[9]+m_selection*2+0]&0xff) | ((m_compiledData[m_scrollValues[9]+m_selection*2+1]&0xff) << 8);

							// Steps the view up until the selected y lies inside [offset, offset +
							// extent], stopping at step 0 or at the maximum step.
							while(y < m_scrollValues[6] && m_scrollValues[5] > 0)
							{
								m_scrollValues[5]--;
								m_scrollValues[6] = (m_compiledData[m_scrollValues[9]+m_scrollValues[5]*2+0]&0xff) | ((m_compiledData[m_scrollValues[9]+m_scrollValues[5]*2+1]&0xff) << 8);					
							}

							while(y > (m_scrollValues[6] + m_scrollValues[8]) && m_scrollValues[5] < m_scrollValues[7])
							{
								m_scrollValues[5]++;
								m_scrollValues[6] = (m_compiledData[m_scrollValues[9]+m_scrollValues[5]*2+0]&0xff) | ((m_compiledData[m_scrollValues[9]+m_scrollValues[5]*2+1]&0xff) << 8);					
							}
						}
					}
				}
			}
			else
			{
				if( m_menuSystemID == 1 && m_currMenu == 26 )
				{
					// Let onMenuAction handle the joystick
					joystick = onMenuAction(m_menuSystemID, m_currMenu, joystick, -1);
				}
			}		
		
			// Check for scrolling
			if(m_scrollValues[7] < 0)
			{
				if( (joystick & 4) != 0 )
				{
					// Scroll list
					if(m_menuTextBlockStart > 0)
					{
						m_menuTextBlockStart -= m_menuTextBlockStep;
						Device.m_joystick = 0;
						GameRender.m_boxRefresh = true;
					}
				
					if(m_menuTextBlockStart < 0)
					{
						m_menuTextBlockStart = 0;
					}
				}
					
				if( (joystick & 8) != 0 )
				{
					// Scroll list
					if( (m_menuTextBlockStart + m_menuTextBlockStep) < m_menuTextBlockNumLines)
					{
						m_menuTextBlockStart += m_menuTextBlockStep;
						Device.m_joystick = 0;
						GameRender.m_boxRefresh = true;
					}
				}
			}
			
			handleFreeScroll(joystick, 0x1, 0);
		
			if(m_selectionNumber == 0)
			{
				// Vertical free scrolling only applies when there are no selectable items, because
				// 0x4 and 0x8 move the selection otherwise.
				handleFreeScroll(joystick, 0x4, 0x5);		
			}

			updateScrollArrows();
		}

		return joystick;
	}
	
	private static void handleFreeScroll(int joystick, int joytest, int scrolloff)
	{
		if( m_scrollValues[scrolloff+2] > 0 )
		{
			if( (joystick & joytest ) != 0 )
			{
				m_scrollValues[scrolloff + 0]--;
				
				if( m_scrollValues[scrolloff + 0] < 0 )
					m_scrollValues[scrolloff + 0] = 0;
			}
			
			// joytest+joytest is the paired opposite bit, so 0x1 pairs with 0x2 and 0x4 pairs with
			// 0x8.
			if( (joystick & (joytest+joytest)) !=0 )
			{
				m_scrollValues[scrolloff + 0]++;
				
				if( m_scrollValues[scrolloff+0] > m_scrollValues[scrolloff+2] )
					m_scrollValues[scrolloff+0] = m_scrollValues[scrolloff+2];
			}

			m_scrollValues[scrolloff + 1] = (m_compiledData[m_scrollValues[scrolloff+4]+m_scrollValues[scrolloff + 0]*2+0]&0xff) | ((m_compiledData[m_scrollValues[scrolloff+4]+m_scrollValues[scrolloff + 0]*2+1]&0xff) << 8);
		}
	}

	private static int retreiveInt(byte[] array, int off)
	{
		// Big-endian, the mirror of storeInt; << binds tighter than &, so the last byte is still
		// masked to 0..255.
		return ((array[off+0]&0xff) << 24) | ((array[off+1]&0xff) << 16) | ((array[off+2]&0xff) << 8) | (array[off+3]<< 0&0xff);
	}
	
	private static void storeInt(byte[] array, int off, int val)
	{
		array[off+0] = (byte)((val >> 24)&0xff);
		array[off+1] = (byte)((val >> 16)&0xff);
		array[off+2] = (byte)((val >> 8)&0xff);
		array[off+3] = (byte)((val >> 0)&0xff);
	}
	
	public static int readRMSData(int[] storage, int len, int rmsVID, boolean menudata)
	{
		int off = 0;
		int error = 0;
		
		try
		{
			// Read the menu data from RMS
			byte[] databuff = DDFile.loadRMSFile(rmsVID);
		
			if(databuff != null)
			{
				// Also retrieve the selected language data
				if(menudata && m_menuSystemID != 3)
				{
					m_selectedLanguage = databuff[off++];
					m_soundOption = databuff[off++];
				}
				
				// Copy into the array
				int i = 0;
				while(i < len)
				{
					// Big-endian ints follow the two option bytes. A short buffer throws, which is
					// caught and returns 1, and the entries already copied stay.
					storage[i] = ((databuff[off+0]&0xff) << 24) | ((databuff[off+1]&0xff) << 16) | ((databuff[off+2]&0xff) << 8) | ((databuff[off+3]&0xff) << 0);
					i++;
					off+=4;
				}	
				
				// Mark as ok
				return 0;
			}
			else
			{
				// Failed
				error = 1;
			}
		
		}
		catch (Exception e)
		{
			// Catch exceptions
			error = 1;
		}
		
		return error;
	}

	private static int writeMenuDataRMS(int menu)
	{
		return writeRMSData(m_globalArray, 256, menu, true);
	}
	
	private static int readMenuDataRMS(int menu)
	{
		return readRMSData(m_globalArray, 256, menu, true);
	}
	
	public static int writeRMSData(int[] storage, int len, int rmsVID, boolean menudata)
	{
		int off = 0;
		int length;
		int error = 0;

		if(menudata)
		{
			// Two extra bytes for the language and sound option
			length = (len * 4) + 2;			
		}
		else
		{
			length = (len *4);
		}
		
		// Array of data to write
		byte[] databuff = new byte[length];
		
		// Also store some extra data
		if(menudata && m_menuSystemID != 3)
		{
			databuff[off++] = (byte)m_selectedLanguage;
			databuff[off++] = (byte)m_soundOption;
		}
						
		// Copy in the array
		int i = 0;
		while(i < len)
		{
			databuff[off+0] = (byte)((storage[i] >> 24)&0xff);
			databuff[off+1] = (byte)((storage[i] >> 16)&0xff);
			databuff[off+2] = (byte)((storage[i] >> 8)&0xff);
			databuff[off+3] = (byte)((storage[i] >> 0)&0xff);
		
			i++;
			off+=4;
		}

		// Save in the RMS file
		boolean saved = DDFile.saveRMSFile(rmsVID, databuff, length);		
	
		if(saved == false)
		{
			error = 1;
		}
		
		return error;
	}

	/**
	 * Static menu state, the loading screen, menu system start-up and shut-down, and selection
	 * change handling.
	 */
	/**
	 * Draws the logo, if loaded, and a 240 px progress bar, which appears only in master states 3
	 * and 5.
	 */
	public static void drawLoading(SDKGraphics g, int progress, int max)
	{
		g.setColor(-14332294);
		// The first graphics passed in is kept; later clipping goes to that cached object, not to
		// g.
		if (m_menuGraphics == null)
		{
			m_menuGraphics = g;
		}
		m_menuGraphics.setClip(0, 0, 480, 320);
		int y;
		if (GameImpl.m_logoImage != null)
		{
			// The bar sits under the logo at 162, or near the bottom at 282 without one.
			y = 162;
			DDImage.drawImage(g, GameImpl.m_logoImage, 0, 0, 20);
		}
		else
		{
			y = 282;
		}
		// The progress bar is only drawn in master states 3 and 5
		if ((GameImpl.m_masterState == 3) || (GameImpl.m_masterState == 5))
		{
			if (GameImpl.m_masterState == 5)
			{
				setSoftKeys(9, 9);
			}
			g.setColor(-1);
			// The 243x5 outline at x 119 frames the 240x4 fill drawn at x 120, y + 3.
			g.drawRect(119, y + 2, 243, 5);
			if (progress > 0)
			{
				// Progress above max is clamped so the fill never exceeds 240 px, e.g. progress 50
				// of max 200 gives 50 * 240 / 200 = 60 px.
				int w = ((progress > max) ? max : progress) * 240 / max;
				g.fillRect(120, y + 3, w, 4);
			}
		}
	}

	/**
	 * Applies the menu's sound and vibration choices and saves menu data before menus 1 and 3
	 * close.
	 */
	private static void onDestroy(int menusysid)
	{
		switch (menusysid)
		{
		case 1:
			if (m_globalArray != null)
			{
				// Here 0 in m_globalArray[0] means sound on; menu system 3 uses 1 for on.
				GameImpl.soundSetOnOff(m_globalArray[0] == 0);
				m_soundOption = m_globalArray[0];
				m_vibrationFlag = (byte) m_globalArray[1];
				GameImpl.vibrateSetOnOff(m_vibrationFlag == 0);
			}
			if (m_globalArray != null)
			{
				writeMenuDataRMS(1);
			}
			m_teamData = null;
			m_fixtures = null;
			if (m_kitColours != null)
			{
				// Rows are dropped before the outer array so they are released even if the outer
				// array is still referenced.
				m_kitColours[0] = null;
				m_kitColours[1] = null;
			}
			m_kitColours = null;
			m_formationPlayers = null;
			if (m_moregamesImages != null)
			{
				m_moregamesImages[0] = null;
				m_moregamesImages[1] = null;
				m_moregamesImages[2] = null;
			}
			m_moregamesImages = null;
			break;

		case 3:
			if (m_globalArray != null)
			{
				// System 3 saves before applying the settings, unlike system 1.
				writeMenuDataRMS(3);
				GameImpl.soundSetOnOff(m_globalArray[0] == 1);
				m_vibrationFlag = (byte) m_globalArray[16];
				GameImpl.vibrateSetOnOff(m_vibrationFlag == 1);
			}
			break;
		}
	}

	private static int onMenuSelectionChange(int menusystemid, int menuid, int oldselection, int selection, int joystick)
	{
		boolean teamlineupMenu = (m_menuSystemID == 1) && (m_currMenu == 0);
		boolean prematchMenu = (m_menuSystemID == 1) && (45 == m_currMenu);
		boolean isSpecialMenu = (m_menuSystemID == 1) && (22 == m_currMenu);
		// A repeated bit-64 press on an unchanged selection goes to handleJoystick(2) and returns
		// the selection unchanged, except on menus 45 and 22, on lineup items past 2, or within
		// 500 ms of the last lineup change.
		if ((m_prevSelection == m_selection) && ((joystick & 64) != 0) && (!teamlineupMenu || m_selection <= 2) && !prematchMenu && !isSpecialMenu && (System.currentTimeMillis() > (m_teamlineupLastChange + 500L)))
		{
			handleJoystick(2);
		}
		else
		{
			if (teamlineupMenu)
			{
				m_teamlineupLastChange = System.currentTimeMillis();
			}
			m_prevSelection = m_selection;
			switch (menusystemid)
			{
			case 1:
				switch (menuid)
				{
				case 0:
					int exitItem = 17;
					// Choosing the exit item, or jumping to item 0 from elsewhere, runs the menu
					// action and keeps the old selection.
					if ((selection != exitItem) && ((selection != 0) || (oldselection == 0)))
					{
						if ((joystick & 64) != 0)
						{
							// Bit 64 on items 3 and 4 is turned into a step back (joystick 4) or
							// forward (joystick 8) from the old item.
							if (selection == 3)
							{
								selection = oldselection - 1;
								joystick = 4;
							}
							else if (selection == 4)
							{
								if (selection == 3)
								{
									selection = 5;
								}
								else
								{
									selection = oldselection + 1;
								}
								joystick = 8;
							}
							else if (selection == 16)
							{
								// Item 16 leaves the switch without updating soft keys or the work
								// array.
								break;
							}
						}
						if (((joystick & 4) != 0) && (m_workArray[144] == 0))
						{
							if (oldselection == 5)
							{
								selection = 2;
								m_workArray[143] = 0;
							}
							if (oldselection == 1)
							{
								selection = 1;
								m_workArray[143] = 0;
							}
						}
						if (((joystick & 8) != 0) && (oldselection == 2))
						{
							selection = 5;
						}
						// m_workArray[144] is the lineup page: forward from item 15 on page 0 goes
						// to page 1 at item 5, back from item 5 on page 1 returns to item 15.
						if (((joystick & 8) != 0) && (m_workArray[144] == 0) && (oldselection == 15))
						{
							m_workArray[143] = (selection = 1);
							m_workArray[144] = 1;
							m_workArray[145] = 0;
							selection = 5;
							lineupSetupPlayers(false);
						}
						if (((joystick & 4) != 0) && (m_workArray[144] == 1) && (oldselection == 5))
						{
							m_workArray[145] = (selection = 1);
							m_workArray[143] = 1;
							m_workArray[144] = 0;
							selection = 15;
							lineupSetupPlayers(false);
						}
						if (((joystick & 8) != 0) && (m_workArray[144] == 1) && (oldselection == 11))
						{
							m_workArray[143] = (selection = 1);
							selection = 11;
						}
						setSoftKeys(19, 8);
						m_workArray[143] = 0;
						m_workArray[160] = 3;
						m_workArray[161] = 5;
						if (selection == 0)
						{
							m_workArray[160] = 2;
						}
						if ((selection == 11) && (m_workArray[144] == 1))
						{
							m_workArray[161] = 4;
						}
						// && binds tighter than ||, so this reads selection < 5 || (selection > 11
						// && page 1): below 5 always clears m_workArray[222], above 11 only on
						// page 1.
						if ((selection < 5) || (selection > 11) && (m_workArray[144] == 1))
						{
							m_workArray[222] = 0;
						}
						else
						{
							m_workArray[222] = 1;
						}
					}
					else
					{
						onMenuAction(menusystemid, 0, joystick, oldselection);
						selection = oldselection;
					}
					break;

				case 30:
					if (selection == 0)
					{
						if (DDTextEntry.isTextInputActive())
						{
							setSoftKeys(19, 8);
						}
						else
						{
							setSoftKeys(75, 8);
						}
					}
					else
					{
						setSoftKeys(16, 8);
					}
					break;

				case 32:

					// Joystick bits 1 and 2 may not move from a team slot (0-7) onto items 8 and
					// up.
					if (((joystick & 3) != 0) && (oldselection < 8) && (selection >= 8))
					{
						selection = oldselection;
						m_cupTeamSlotSelected = selection;
					}
					if ((joystick & 4) != 0)
					{
						// Backward wraps 0 to 7 and 8 to 9; forward wraps 7 to 0 and 9 to 8, so
						// slots and the two extra items cycle separately.
						if (oldselection == 8)
						{
							selection = 9;
						}
						else if (oldselection == 0)
						{
							selection = 7;
						}
						if (selection < 8)
						{
							m_cupTeamSlotSelected = selection;
						}
					}
					else
					{
						if ((joystick & 8) != 0)
						{
							if (oldselection == 7)
							{
								selection = 0;
							}
							else if (oldselection == 9)
							{
								selection = 8;
							}
							if (selection < 8)
							{
								m_cupTeamSlotSelected = selection;
							}
						}
						else if (((joystick & 16) != 0) && (oldselection < 8))
						{
							m_cupTeamSlotSelected = oldselection;
							selection = 8;
						}
					}
					if ((selection <= 7) && (joystick != 0))
					{
						// Each cup screen holds 8 slots and m_cupTeamSelectScreen starts at 1, so
						// screen 2 slot 3 reads entry 11; -1 marks an empty slot.
						if (m_cupSelectedTeams[((m_cupTeamSelectScreen - 1) * 8) + selection] != -1)
						{
							// Entries pack the team in the low 8 bits and the league above them,
							// e.g. 0x0305 is league 3, team 5.
							int team = m_cupSelectedTeams[((m_cupTeamSelectScreen - 1) * 8) + selection] & 255;
							int league = m_cupSelectedTeams[((m_cupTeamSelectScreen - 1) * 8) + selection] >> 8;
							m_workArray[1] = team;
							m_workArray[0] = league;
							setupLeagueTeamNames(0, m_workArray[0], false);
							setupShirtColours(league, team, -1, -1, false, true, false);
							SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
							m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
							loadTeamBadges(0, league);
							m_menuTeamStats[0] = getTeamStats(league, team);
						}
					}

					break;

				case 33:
					if (selection == 1)
					{
						if (DDTextEntry.isTextInputActive())
						{
							setSoftKeys(19, 8);
						}
						else
						{
							setSoftKeys(75, 8);
						}
					}
					else
					{
						setSoftKeys(16, 8);
					}
					break;
				}
				break;
			}
		}
		return selection;
	}

	private static int onCreate(int menusysid, int startmenu)
	{
		try
		{


			switch (menusysid)
			{
			case 1:

				{
					int readPos = 0;
					String version = "1.0.2";

					try
					{
						{
							if (version != null)
							{

								// Each dot's index is stored in readPos, then skipped: "1.0.2"
								// yields 1, 0 and 2. A parse failure is ignored.
								m_midletVersion[0] = Integer.parseInt(version.substring(readPos, readPos = version.indexOf('.', readPos)));
								readPos++;
								m_midletVersion[1] = Integer.parseInt(version.substring(readPos, readPos = version.indexOf('.', readPos)));
								readPos++;

								m_midletVersion[2] = Integer.parseInt(version.substring(readPos, version.length()));

							}
							if ("1.0.1".endsWith("true"))
							{
								m_matchPredictorEnabled = true;
							}
						}
					}
					catch (Exception ex)
					{} // ignore
					try
					{
						// OutOfMemoryError is an Error, not an Exception, so it skips these
						// handlers and sets m_loadError.
						try
						{
							m_fixtures = new byte[12][2];
							m_kitColours = new int[2][10];
							m_shirtColours = new byte[2][51];
							m_smallshirtColours = new byte[39];
							m_formationPlayers = new int[11][2];
						}
						catch (Exception ex)
						{
						} // ignore

						try
						{


							for (int i = 0; i < 2; i++)
							{
								// -1 marks both badge slots as holding no league.
								m_teamBadgesLeagueID[i] = -1;
							}
							m_globalArray[0] = 0;
							m_globalArray[1] = 0;
							m_globalArray[3] = 1;
							m_globalArray[195] = 2;
							m_globalArray[4] = 0;
							m_globalArray[2] = m_selectedLanguage;
							m_globalArray[10] = 1;
							readMenuDataRMS(1);
							// Sound and vibration entries are taken from the current device state
							// after the stored data is read, then saved back.
							if (GameImpl.soundIsEnabled())
							{
								m_globalArray[0] = 0;
							}
							else
							{
								m_globalArray[0] = 1;
							}
							if (m_vibrationFlag == 1)
							{
								m_globalArray[1] = 0;
							}
							else if (m_vibrationFlag == 0)
							{
								m_globalArray[1] = 1;
							}

							writeMenuDataRMS(1);


							if (m_globalArray[205] == 1)
							{
								m_resourceImages[4] = null;
								m_resourceImages[4] = createBackgroundImage("/mbg.png", true);
								m_resourceImages[19] = null;
								m_resourceImages[19] = createBackgroundImage("/t_header.png", false);
								setupMagicFontPal();
							}
						}
						catch (Exception ex)
						{
							GameImpl.m_loadError = 1;
						}
						break;
					}
					catch (OutOfMemoryError oom)
					{
						//Out of memory:
						GameImpl.m_loadError = 1;
					}
					catch (Error err)
					{
						//Unknown error:
						GameImpl.m_loadError = 1;
					}
				}
				break;

			case 2:

				try
				{
					readMenuDataRMS(1);
				}
				catch (Exception ex)
				{
					GameImpl.m_loadError = 1;
				}
				catch (OutOfMemoryError oom)
				{
					//Out of memory:
					GameImpl.m_loadError = 1;
				}
				catch (Error err)
				{
					//Unknown error:
					GameImpl.m_loadError = 1;
				}
				break;

			case 3:
				try
				{
					readMenuDataRMS(3);
					if (GameImpl.soundIsEnabled())
					{
						m_globalArray[0] = 1;
					}
					else
					{
						m_globalArray[0] = 0;
					}
					if (m_vibrationFlag == 0)
					{
						m_globalArray[16] = 1;
					}
					else
					{
						m_globalArray[16] = 0;
					}
				}
				catch (Exception ex)
				{
					GameImpl.m_loadError = 1;
				}
				catch (OutOfMemoryError oom)
				{
					//Out of memory:
					GameImpl.m_loadError = 1;
				}
				catch (Error err)
				{
					//Unknown error:
					GameImpl.m_loadError = 1;
				}
				break;
			}
		}
		catch (OutOfMemoryError oom)
		{
			GameImpl.m_loadError = 1;
		}
		catch (Error err)
		{
			GameImpl.m_loadError = 1;
		}
		return startmenu;
	}

	/**
	 * Static menu state and drawing shared by all menu screens.
	 */
	// ====================================================================
	// Name:		onOwnerDraw()
	// Purpose:	Draw callback for various owner-draw controls
	// ====================================================================
	private static void onOwnerDraw(int id, int xpos, int ypos, int width, int height, int param_a, int param_b,
                                    int param_c, int param_d) {
		int x = xpos + width / 2;
		// Fatigue and form are stored in blocks of 11 players per team, and m_workArray[144] picks
		// the block (1 gives rows 11..21). The per-row m_workArray fields (77, 88, 110, 121, 132,
		// 146) do not use this offset.
		int plroff = m_workArray[144] * 11;

		// This shift comes after x was taken, so x still uses the unshifted xpos.
		if (DDImage.m_landscapeDrawingMode != 0) {
			xpos -= 80;
			ypos += 80;
		}

		switch (m_menuSystemID) {

			case 1:

				switch (id) {

					case 1:
						// param_a selects the column, param_b the player row
						switch (param_a) {

							case 0: { // overall rating
								int ovr = getOverallStat(param_b, m_workArray[1]);
								int pal = m_workArray[param_b + 88];
								tmpBuffer.setLength(0);
								tmpBuffer.append(ovr);
								// m_s_codedTextArray[1][0] is shared scratch text and is
								// overwritten by each numeric draw.
								m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
								drawMenuText(x, ypos - 1, 1, m_s_codedTextArray[1][0], 0, tmpBuffer.length(), pal,
										255, 17);
								break;
							}

							case 1: { // fatigue bar
								x = xpos + (width - m_resourceImages[10].getFrameWidth(0)) / 2;
								int y = ypos + (height - m_resourceImages[10].getFrameHeight(0)) / 2;
								m_resourceImages[10].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
								// draw the bar
								y += 2;
								x += 2;
								int fatigue = m_menuFatigue[param_b + plroff];
								// A fatigue of 25600 fills the inner width, which is the frame
								// less a 2 px border on each side. With a 44 px frame, 12800 gives
								// 20 px.
								int w = fatigue * (m_resourceImages[10].getFrameWidth(0) - 4) / 25600;
								int h = m_resourceImages[10].getFrameHeight(0) - 4;
								m_menuGraphics.setColor(-12667579);
								m_menuGraphics.fillRect(x, y, w, h);
								break;
							}

							case 2: { // form bar, growing right for good form and left for bad form
								int form = m_menuForm[param_b + plroff];
								int barwidth = m_resourceImages[9].getFrameWidth(0);
								x = xpos + (width - m_resourceImages[9].getFrameWidth(0)) / 2;
								int y = ypos + (height - m_resourceImages[9].getFrameHeight(0)) / 2;
								m_resourceImages[9].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);

								int startpos;
								int fillcol;
								int linecol;
								if (form > 0) {
									startpos = barwidth / 2 + 3 - 1;
									fillcol = -12667579;
									linecol = -14722526;
								} else {
									// For bad form the bar starts |form| * 5 pixels left of centre
									// and ends 2 px left of it. Width 60 and form -3 give startpos
									// 13, filling 13..27. Good form starts 2 px right of centre.
									// Zero form draws only the empty frame.
									startpos = barwidth / 2 - 3 + 1 - DDMath.abs(form) * 5;
									fillcol = -2284761;
									linecol = -9563885;
								}

								int off = 0;
								// Each form point is a 4 px fill plus a 1 px edge line, 5 px in
								// all. The edge goes on the side away from the centre.
								for (int i = 0; i < DDMath.abs(form); i++) {
									if (form > 0) {
										m_menuGraphics.setColor(linecol);
										m_menuGraphics.fillRect(x + startpos + off, y + 2, 1, 8);
										off++;
									}
									m_menuGraphics.setColor(fillcol);
									m_menuGraphics.fillRect(x + startpos + off, y + 2, 4, 8);
									off += 4;
									if (form < 0) {
										m_menuGraphics.setColor(linecol);
										m_menuGraphics.fillRect(x + startpos + off, y + 2, 1, 8);
										off++;
									}
								}
								break;
							}

							case 3: { // goals, cards and injury icons
								// The space left after the four icon widths is split into three
								// equal gaps between them.
								int gap = (width - m_resourceImages[8].getFrameWidth(0)
										- m_resourceImages[8].getFrameWidth(1)
										- m_resourceImages[8].getFrameWidth(2)
										- m_resourceImages[8].getFrameWidth(7)) / 3;
								int w = 0;
								int fontpal = m_workArray[param_b + 88];

								// yellow card
								int ycardframe;
								int numyellows;
								if (m_workArray[param_b + 121] == 0) {
									// Selection values 0..4 are not player rows, so row param_b is
									// selected when m_selection is param_b + 5. Selected empty
									// icons use the highlight frame.
									if (param_b == m_selection - 5)
										ycardframe = 5;
									else
										ycardframe = 3;

									numyellows = 0;
								} else {
									numyellows = m_workArray[param_b + 121];
									ycardframe = 0;
								}

								// red card
								int rcardframe;
								int numreds;
								if (m_workArray[param_b + 132] == 0) {
									if (param_b == m_selection - 5)
										rcardframe = 5;
									else
										rcardframe = 3;

									numreds = 0;
								} else {
									numreds = m_workArray[param_b + 132];
									rcardframe = 1;
								}

								// goals
								int goalframe;
								int numgoals;
								if (m_workArray[param_b + 110] == 0) {
									if (param_b == m_selection - 5)
										goalframe = 9;
									else
										goalframe = 8;

									numgoals = 0;
								} else {
									numgoals = m_workArray[param_b + 110];
									goalframe = 7;
								}

								// injury
								int injframe;
								// An injury shows when any of bits 6-8 of the player's stats word
								// is set.
								if ((m_gmodePlayerStats[m_currentLineup[0][param_b + plroff]] & 0x1c0) == 0) {
									if (param_b == m_selection - 5)
										injframe = 6;
									else
										injframe = 4;
								} else {
									injframe = 2;
								}

								int y = ypos + (height - m_resourceImages[8].getFrameHeight(0)) / 2;

								m_resourceImages[8].drawFrame(m_menuGraphics, xpos + w, y, goalframe, 0, 20, 0);
								if (numgoals != 0) {
									tmpBuffer.setLength(0);
									tmpBuffer.append(numgoals);
									m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
									drawMenuText(xpos + w + m_resourceImages[8].getFrameWidth(goalframe) + 2, y, 1,
											m_s_codedTextArray[1][0], 0, tmpBuffer.length(), fontpal, 255, 20);
								}
								w += m_resourceImages[8].getFrameWidth(goalframe) + gap;

								m_resourceImages[8].drawFrame(m_menuGraphics, xpos + w, y, ycardframe, 0, 20, 0);
								if (numyellows != 0) {
									tmpBuffer.setLength(0);
									tmpBuffer.append(numyellows);
									m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
									drawMenuText(xpos + w + m_resourceImages[8].getFrameWidth(0) + 2, y, 1,
											m_s_codedTextArray[1][0], 0, tmpBuffer.length(), fontpal, 255, 20);
								}
								w += m_resourceImages[8].getFrameWidth(0) + gap;

								m_resourceImages[8].drawFrame(m_menuGraphics, xpos + w, y, rcardframe, 0, 20, 0);
								if (numreds != 0) {
									tmpBuffer.setLength(0);
									tmpBuffer.append(numreds);
									m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();
									drawMenuText(xpos + w + m_resourceImages[8].getFrameWidth(0) + 2, y, 1,
											m_s_codedTextArray[1][0], 0, tmpBuffer.length(), fontpal, 255, 20);
								}
								w += gap + m_resourceImages[8].getFrameWidth(1);

								m_resourceImages[8].drawFrame(m_menuGraphics, xpos + w, y, injframe, 0, 20, 0);
								break;
							}

							default:
								break;
						}
						break;

					case 2: {
						int boxHeight = getMenuFontHeight(1) + 4; // height of the name and rating boxes

						if (m_selection < 5) {
							// draw the team shield
							x = xpos + (width - m_resourceImages[2].getFrameWidth(0)) / 2;
							int y = ypos + (height - m_resourceImages[2].getFrameWidth(0) - boxHeight * 2 - 4) / 2;
							m_resourceImages[2].drawFrame(m_menuGraphics, x, y, m_workArray[4], 0, 20, 0);
							break;
						}

						x = xpos + (width - m_resourceImages[2].getFrameWidth(0)) / 2;
						int y = ypos + (height - m_resourceImages[11].getFrameHeight(0) - boxHeight * 2 - 4) / 2;
						m_resourceImages[11].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);

						// draw the shirt number
						int plr = m_selection - 5;
						int plrnum = m_workArray[plr + 77];
						int pal;
						if (m_shirtFontInverted)
							pal = 1;
						else
							pal = 0;

						if (plrnum < 10) {
							m_resourceImages[12].drawFrame(m_menuGraphics,
									x + m_resourceImages[11].getFrameWidth(0) / 2,
									y + m_resourceImages[11].getFrameHeight(0) / 2, plrnum, pal, 3, 0);
						} else {
							// Two-digit numbers are centred as a pair, with the units glyph drawn
							// right after the tens glyph. This assumes plrnum is under 100.
							int w = m_resourceImages[11].getFrameWidth(0)
									- (m_resourceImages[12].getFrameWidth(plrnum / 10)
									+ m_resourceImages[12].getFrameWidth(plrnum % 10));
							m_resourceImages[12].drawFrame(m_menuGraphics, w / 2 + x - 1,
									y + m_resourceImages[11].getFrameHeight(0) / 2, plrnum / 10, pal, 6, 0);
							m_resourceImages[12].drawFrame(m_menuGraphics,
									m_resourceImages[12].getFrameWidth(plrnum / 10) + x + w / 2,
									y + m_resourceImages[11].getFrameHeight(0) / 2, plrnum % 10, pal, 6, 0);
						}

						// current rating including form, over the base rating
						int ovr = getOverallStat(plr, m_workArray[1]);
						int rectcol = m_workArray[157];
						tmpBuffer.setLength(0);
						// Shows the rating with form over the base rating. Base 70 with form -2
						// reads "68/70".
						tmpBuffer.append(m_menuForm[plr + plroff] + ovr);
						tmpBuffer.append("/");
						tmpBuffer.append(ovr);
						m_s_codedTextArray[1][0] = tmpBuffer.toSDKString();

						int fontpal;
						if (m_menuForm[plr + plroff] > 0)
							fontpal = 2;
						else if (m_menuForm[plr + plroff] < 0)
							fontpal = 3;
						else
							fontpal = 0;

						y = ypos + height - boxHeight;

						// player name box
						xpos--;
						int boxWidth = width + 1;

						// Forces full alpha on the stored colour.
						m_menuGraphics.setColor(rectcol | 0xff000000);
						m_menuGraphics.fillRect(xpos, y, boxWidth, boxHeight);

						getMenuString(m_s_codedTextArray[1][1], 0, 34, m_workArray[plr + 146]);
						drawMenuText(xpos + boxWidth / 2, y + 2, 1, m_s_codedTextArray[1][1], 0,
								m_s_codedTextArray[1][1].length(), 1, 255, 17);

						// rating box
						y -= boxHeight + 4;

						m_menuGraphics.setColor(-3026720);
						m_menuGraphics.fillRect(xpos, y, boxWidth, boxHeight);

						drawMenuText(xpos + boxWidth / 2, y + 2, 1, m_s_codedTextArray[1][0], 0,
								m_s_codedTextArray[1][0].length(), fontpal, 255, 17);
						break;
					}

					case 3:
						// Setup is skipped once index 4 of the params is nonzero, so later draws
						// only scroll.
						if (GameLogic.m_matchEventsStringParams[4] == 0) {
							scrollTextSetup(GameLogic.m_matchEventsStringParams, 3, xpos, ypos, width, height,
									GameLogic.m_matchEventsString, 1, 2, 0);
						}
						scrollTextDraw(m_menuGraphics, xpos, ypos, width, height, GameLogic.m_matchEventsString, 1, 1,
								GameLogic.m_matchEventsStringParams, 2, 0);
						break;

					case 4:
						GameRender.multiplayerWaitingUpdate();
						GameRender.multiplayerWaitingDraw(m_menuGraphics, xpos, ypos);
						// This is set on every draw so the waiting display keeps being refreshed.
						m_menuRefreshCount = 1;
						break;

					case 5: {
						m_menuGraphics.setClip(xpos, ypos, width, height);

						// tile the background image
						for (int tileX = xpos; tileX < xpos + width; tileX += m_resourceImages[30].getFrameWidth(0))
							m_resourceImages[30].drawFrame(m_menuGraphics, tileX, ypos, 0, 0, 20, 0);

						// Packs the low two bits of m_workArray[2] into bits 9-10, of [0] into
						// bits 3-4 and of [1] into bits 1-2. Values 1, 2, 3 for [0], [1], [2] give
						// 1548.
						int colourdata = ((m_workArray[2] & 3) << 9) | ((m_workArray[0] & 3) << 3)
								| ((m_workArray[1] & 3) << 1);
						playerDraw(m_menuGraphics, (width >> 1) + xpos - 24,
								(height >> 1) + ypos + (m_playerHeight >> 1) - 48, m_playerFrame, colourdata);

						// The millisecond clock is cut to int, but subtracting two cut values
						// still gives the right gap for any interval under about 24 days, so the
						// timer survives the wrap.
						int currtime = (int) System.currentTimeMillis();

						// At most one frame advances per draw, every frame interval of more than
						// 1000 / PLAYER_FPS ms (e.g. 10 fps gives more than 100 ms). PLAYER_FPS
						// must be nonzero.
						if (currtime - m_playerFrameTimer > 1000 / PLAYER_FPS) {
							m_playerFrame++;

							// Loops the animation back to the first frame.
							if (m_playerFrame == PLAYER_NUM_FRAMES)
								m_playerFrame = 0;

							m_playerFrameTimer = currtime;
						}
						m_menuRefreshCount = 1;
						break;
					}

					case 6: {
						m_menuGraphics.setClip(xpos, ypos, width, height);
						m_resourceImages[29].drawFrame(m_menuGraphics, xpos, ypos, 0, 0, 20, 0);

						int[][] formationcoords = GameFormation.calcFormation(m_workArray[1], m_workArray[2], width,
								height, 10, 1);
						int frame = 0;
						for (int j = 0; j < 11; j++) {
							// Roles 0..3 map to even frames 8..14, and the next odd frame is the
							// highlighted form. Any other role reuses the previous player's frame.
							switch (formationcoords[j][2]) {
								case 0:
									frame = 8;
									break;
								case 1:
									frame = 10;
									break;
								case 2:
									frame = 12;
									break;
								case 3:
									frame = 14;
									break;
								default:
									break;
							}

							// highlight the selected player
							if (m_selection >= 5 && m_workArray[144] == 0 && j == m_selection - 5)
								frame++;

							// This changes the returned coordinates, lifting players in the top
							// half by one pixel.
							if (formationcoords[j][1] <= height / 2)
								formationcoords[j][1]--;

							m_resourceImages[32].drawFrame(m_menuGraphics, xpos + formationcoords[j][0],
									ypos + formationcoords[j][1], frame, 0, 3, 0);
						}
						break;
					}

					case 7: {
						m_menuGraphics.setClip(xpos, ypos, width, height);

						// empty stars
						x = xpos;
						int starWidth = m_resourceImages[13].getFrameWidth(0);
						int i;
						for (i = 0; i < 5; i++) {
							m_resourceImages[13].drawFrame(m_menuGraphics, x, ypos, 0 + 1, 0, 20, 0);
							x += starWidth;
						}

						// filled stars, clipped to the team rating
						int rating = getTeamRating(param_a, param_b);
						// The clip narrows to the rating's share of the width, but never below one
						// star, so part of the filled row covers the empty one. Width 100 and
						// rating 37 show 37 px.
						int w = rating * width / 100;
						w = DDMath.max(w, m_resourceImages[13].getFrameWidth(0));
						m_menuGraphics.setClip(xpos, ypos, w, height);
						x = xpos;
						for (i = 0; i < 5; i++) {
							m_resourceImages[13].drawFrame(m_menuGraphics, x, ypos, 0, 0, 20, 0);
							x += starWidth;
						}
						break;
					}

					case 8: {
						m_menuGraphics.setClip(xpos, ypos, width, height);

						// empty stars
						x = xpos;
						int i;
						for (i = 0; i < 5; i++) {
							m_resourceImages[13].drawFrame(m_menuGraphics, x, ypos, 1, 0, 20, 0);
							x += m_resourceImages[13].getFrameWidth(0);
						}

						// filled stars, clipped to the rating
						int rating = m_globalArray[68] - 50;
						int w = rating * width / 40;
						w = DDMath.max(w, m_resourceImages[13].getFrameWidth(0));
						m_menuGraphics.setClip(xpos, ypos, w, height);
						x = xpos;
						for (i = 0; i < 5; i++) {
							m_resourceImages[13].drawFrame(m_menuGraphics, x, ypos, 0, 0, 20, 0);
							x += m_resourceImages[13].getFrameWidth(0);
						}
						break;
					}

					default:
						break;
				}
				break;

			case 3:
				switch (id) {
					case 1: // team badge
						m_menuGraphics.drawRegion(m_badgeRGB[param_a], 0, 0, width, height, 0, xpos, ypos, 20);
						break;

					case 2: // goal scorers
						// Setup runs once per reset flag. It must pick the same string as the draw
						// below, which depends on whether the match timer is zero.
						if (m_goalScorerResetScroller[param_a]) {
							if (GameLogic.m_matchTimer == 0) {
								scrollTextSetup(m_goalScorerStringStorage[param_a], 3, xpos, ypos, width, height,
										m_goalScorerSDKString[param_a], 1, 2, 0);

								m_goalScorerResetScroller[param_a] = false;
								m_goalScorerStringStorage[param_a][2] = 0;
							} else {
								scrollTextSetup(m_goalScorerStringStorage[param_a], 3, xpos, ypos, width, height,
										m_goalScorerPreviousGoalSDKString[param_a], 1, 2, 0);

								m_goalScorerResetScroller[param_a] = false;
								m_goalScorerStringStorage[param_a][2] = 0;
							}
						}

						if (GameLogic.m_matchTimer == 0) {
							scrollTextDraw(m_menuGraphics, xpos, ypos, width, height,
									m_goalScorerSDKString[param_a], 1, 0, m_goalScorerStringStorage[param_a], 2, 0);
						} else {
							scrollTextDraw(m_menuGraphics, xpos, ypos, width, height,
									m_goalScorerPreviousGoalSDKString[param_a], 1, 0,
									m_goalScorerStringStorage[param_a], 2, 0);
						}
						break;

					default:
						break;
				}
				break;

			default:
				break;
		}

		DDDebug.msg("");
	}

	/**
	 * Fills work arrays and coded text for a menu before it is shown. The outer switch selects the
	 * menu system. In system 1 every branch returns, and some cases fall through to share later
	 * setup.
	 */
	private static void onMenuInit (int menuSysId, int menuId)
	{
		int i;
		int league;
		int team;
		int numTeams;
		boolean useLookup;
		updateScrollArrows();
		switch (menuSysId) {
		case 1:
			switch (menuId) {
			case 0:
				switch (m_menuMatchType) {
				case 1:
					m_workArray[1] = m_seasonStorage[205];
					m_workArray[2] = m_seasonStorage[206];
					break;

				case 2:
				case 4:
					m_workArray[1] = m_globalArray[202];
					m_workArray[2] = m_globalArray[203];
					break;

				case 5:
					m_workArray[1] = m_cupStorage[2];
					m_workArray[2] = m_cupStorage[3];
					break;
				}
				m_selection = 1;
				m_workArray[222] = 0;
				if(m_gameInProgress)
				{
					if(GameLogic.getPlayerTeam() == 1)
					{
						m_workArray[4] = m_globalArray[201];
						loadTeamBadges(0, m_globalArray[232]);
						league = m_globalArray[232];
					} else
					{
						league = m_globalArray[230];
						loadTeamBadges(0, m_globalArray[230]);
					}
					m_workArray[3] = 101;
					setupShirtColours(league, m_workArray[4], -1, -1, false, true, true);
					// The old sprite's first frame is handed to SDKUtils.reCacheImage before slot
					// 11 is replaced. After the next line that frame is no longer reachable
					// through m_resourceImages.
					SDKUtils.reCacheImage = m_resourceImages[11].m_images[0][0];
					m_resourceImages[11] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
				} else
				{
					setupTeamAndPlayerData(true);
					if(m_playerTeamHome)
					{
						league = m_globalArray[230];
					} else
					{
						league = m_globalArray[232];
					}
					if(m_playerTeamHome)
					{
						team = m_globalArray[200];
					} else
					{
						team = m_globalArray[201];
					}
					m_workArray[4] = team;
					loadTeamBadges(0, league);
					m_workArray[3] = 91;
					m_kitChoice[1] = 0;
					m_kitChoice[0] = 0;
					setupShirtColours(league, m_workArray[4], -1, -1, false, true, true);
					SDKUtils.reCacheImage = m_resourceImages[11].m_images[0][0];
					m_resourceImages[11] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13, 1, false);
				}
				// Kit colour is packed as 0xRRGGBB. The shifts split out the red, green and blue
				// bytes, for example 0xFFFF00 gives 255, 255, 0. Kits whose brightness is 190 or
				// more set m_shirtFontInverted.
				if(calculateBrightness(m_kitColours[0][0] >> 16 & 0xff, m_kitColours[0][0] >> 8 & 0xff, m_kitColours[0][0] >> 0 & 0xff) >= 190)
				{
					m_shirtFontInverted = true;
				} else
				{
					m_shirtFontInverted = false;
				}
				m_workArray[10] = 0;
				if(m_myteamInverted)
				{
					m_workArray[158] = 1;
					m_workArray[159] = 0;
				} else
				{
					m_workArray[158] = 0;
					m_workArray[159] = 1;
				}
				m_workArray[145] = 1;
				m_workArray[143] = 0;
				lineupSetupColours();
				lineupSetupPlayers(false);
				// A forced substitution only preselects the injured player when that player is in
				// the starting eleven, at lineup index below 11.
				if(isForcedSubstitution() && m_currentLineup[0][GameAI.m_playerInjured[9]] < 11)
				{
					m_workArray[9] = GameAI.m_playerInjured[9];
					m_workArray[10] = 3;
				}
				m_workArray[160] = 2;
				m_workArray[161] = 5;
				return;

			case 6:
				tmpBuffer.setLength(0);
				tmpBuffer.append(m_midletVersion[0] + "." + m_midletVersion[1] + "." + m_midletVersion[2]);
				m_s_codedTextArray[0][0] = tmpBuffer.toSDKString();
				return;

			case 7:
				m_workArray[0] = m_helpMainHeaderText;
				m_workArray[1] = m_helpHeaderText;
				m_workArray[2] = 0;
				m_workRangeArray[2] = (byte) (m_helpRange | 0x80);
				m_workArray[3] = m_helpBodyText;
				return;

			case 8:
				m_workArray[0] = m_helpMainHeaderText;
				m_workArray[3] = m_helpBodyText;
				m_helpRange = 0;
				return;

			case 9:
				// The nested init for menu 15 runs only while m_dodgyHack is false. The flag is
				// set afterwards, so repeated visits skip it.
				if(!m_dodgyHack)
				{
					onMenuInit(menuSysId, 15);
					m_dodgyHack = true;
				}
				return;

			case 10:
				m_menuSeasonType = 0;
				m_workArray[1] = 0;
				return;

			case 11:
			case 12:
				switch (m_menuMatchType) {
				case 1:
					if(m_menuSeasonType == 1)
					{
						getMenuString(m_s_codedTextArray[0][0], 0, 18, 0);
						getMenuString(m_s_codedTextArray[0][1], 0, 96, 0);
					} else
					{
						getMenuString(m_s_codedTextArray[0][0], 0, 63, 0);
						getMenuString(m_s_codedTextArray[0][1], 0, 98, 0);
					}
					break;

				case 5:
					getMenuString(m_s_codedTextArray[0][0], 0, 64, 0);
					getMenuString(m_s_codedTextArray[0][1], 0, 97, 0);
					break;
				}
				return;

			case 14:
				// Both names come from the player team's pending substitution, indexed by its
				// request count.
				m_s_codedTextArray[0][0] = getPlayerName(getSubOnLineupId(GameLogic.getPlayerTeam(), m_subsRequestCount[GameLogic.getPlayerTeam()]), true);
				m_s_codedTextArray[0][1] = getPlayerName(getSubOffLineupId(GameLogic.getPlayerTeam(), m_subsRequestCount[GameLogic.getPlayerTeam()]), true);
				return;

			case 16:
			case 17:
				// The result is discarded; the call only advances m_randInst.
				m_randInst.nextInt();
				if(m_globalArray[205] == 1)
				{
					m_workArray[0] = m_globalArray[242];
					m_workArray[1] = m_globalArray[241];
					// Masking with 255 already yields 0..255, and % 5 then picks league 0..4. The
					// team count is the m_teamData byte found through getTeamDataInt(league * 4 +
					// 1). For example, league 2 reads index 9.
					m_workArray[2] = DDMath.abs(DDMath.getRandom() & 255) % 5;
					numTeams = getTeamDataInt((m_workArray[2] * 4 + 1));
					numTeams = m_teamData[numTeams];
					m_workArray[3] = DDMath.abs(DDMath.getRandom() & 255) % numTeams;
				} else
				{
					m_workArray[0] = DDMath.abs(DDMath.getRandom() & 255) % 5;
					numTeams = getTeamDataInt((m_workArray[0] * 4 + 1));
					numTeams = m_teamData[numTeams];
					m_workArray[1] = DDMath.abs(DDMath.getRandom() & 255) % numTeams;
					m_workArray[2] = DDMath.abs(DDMath.getRandom() & 255) % 5;
					numTeams = getTeamDataInt((m_workArray[2] * 4 + 1));
					numTeams = m_teamData[numTeams];
					m_workArray[3] = DDMath.abs(DDMath.getRandom() & 255) % numTeams;
				}
				for(int n = 0; n < 18; n++)
				{
					// Every one of the 18 lineup slots gets fatigue 0x6400.
					m_menuFatigue[n] = 0x6400;
				}
				// fall through
			case 15:
				if(m_globalArray[205] == 0 && m_currMenu == 15)
				{
					setSoftKeys(19, 9);
				}
				boolean splash = menuId == 17;
				// Any exception from setupTeamSelection is dropped, and the steps below still run.
				try {
					setupTeamSelection(splash);
				} catch (Exception e) {
					
				}
				m_silentlyIncreaseRoundNumber = false;
				if(menuId == 15)
				{
					league = m_workArray[0];
					// Six shorts are stored per team. For example, team 3 reads indices 18 to 23.
					int teamOffset = m_workArray[1] * 6 - 2;
					m_workArray[2] = m_myTeamStatsStorage[league][teamOffset + 2];
					m_workArray[3] = m_myTeamStatsStorage[league][teamOffset + 3];
					m_workArray[4] = m_myTeamStatsStorage[league][teamOffset + 4];
					m_workArray[5] = m_myTeamStatsStorage[league][teamOffset + 5];
					m_workArray[6] = m_myTeamStatsStorage[league][teamOffset + 6];
					m_workArray[7] = m_myTeamStatsStorage[league][teamOffset + 7];
				}
				return;

			case 18:
				getMenuString(m_s_codedTextArray[0][5], 0, 355, m_seasonStorage[4]);
				m_menuMatchType = 1;
				setupNextSeasonMatch();
				setupTeamAndPlayerData(false);
				return;

			case 20:
				m_workArray[5] = 0;
				m_workArray[6] = 1;
				setupLeagueTeamNames(0, m_seasonStorage[2], true);
				m_workArray[0] = m_gmodePlayerStats[61];
				m_workArray[2] = m_gmodePlayerStats[63];
				m_workArray[4] = m_gmodePlayerStats[65];
				m_workArray[5] = m_gmodePlayerStats[66];
				m_workArray[6] = m_gmodePlayerStats[67];
				m_workArray[8] = m_gmodePlayerStats[69];
				m_workArray[9] = m_gmodePlayerStats[70];
				m_workArray[10] = m_gmodePlayerStats[71];
				m_workArray[11] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[72]);
				m_workArray[7] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[68]);
				m_workArray[3] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[64]);
				m_workArray[1] = seasonGetNewTeamIdFromSeasonLookUp(m_gmodePlayerStats[62]);
				// Goal fields flag display when above 0.
				if(m_workArray[2] <= 0)
				{
					m_workArray[13] = 0;
				} else
				{
					m_workArray[13] = 1;
				}
				if(m_workArray[0] <= 0)
				{
					m_workArray[12] = 0;
				} else
				{
					m_workArray[12] = 1;
				}
				// Values below -100 clear the display flag.
				if(m_workArray[4] < -100)
				{
					m_workArray[14] = 0;
				} else
				{
					m_workArray[14] = 1;
				}
				if(m_workArray[8] < -100)
				{
					m_workArray[15] = 0;
				} else
				{
					m_workArray[15] = 1;
				}
				return;

			case 22:
				m_workArray[9] = m_seasonStorage[201];
				// Shifts the scroll by the gap to 24 teams. For example, 20 teams shift by 4.
				m_scrollValues[7] -= 24 - m_seasonStorage[3];
				setupLeagueTableNames();
				setupLeagueData();
				return;

			case 24:
				m_seasonStorage[200] = 0;
				m_seasonStorage[201] = 0;
				saveSeasonData();
				setupLeagueData();
				m_menuLeaguePosPlr = getleaguePosition(m_seasonStorage[0]);
				// League position 0 is top and gets its own text. Other positions are shown
				// one-based with a suffix. Positions 1 to 3 use suffix entries 0 to 2, and
				// anything lower uses entry 3.
				if(m_menuLeaguePosPlr == 0)
				{
					getMenuString(m_s_codedTextArray[0][20], 0, 181, m_seasonStorage[1]);
					m_workArray[0] = 0;
					return;
				}
				tmpBuffer.setLength(0);
				tmpBuffer.append(m_menuLeaguePosPlr + 1);
				int position = m_menuLeaguePosPlr + 1;
				// Ordinal suffix for the league position
				if(position < 4)
				{
					getMenuString(m_tempChars, 0, 205, position - 1);
					tmpBuffer.append(m_tempChars);
				} else
				{
					getMenuString(m_tempChars, 0, 205, 3);
					tmpBuffer.append(m_tempChars);
				}
				m_s_codedTextArray[0][20] = tmpBuffer.toSDKString();
				m_workArray[0] = 1;
				return;

			case 25:
				m_cupStorage[25] = 0;
				cupSaveData();
				m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
				if(cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]))
				{
					m_workArray[0] = 1;
				} else
				{
					m_workArray[0] = 0;
				}
				return;

			case 26:
				if(m_updateMyTeamStats)
				{
					updateMyTeamStats();
				}
				m_workArray[5] = 0;
				m_workArray[6] = 1;
				fixture_Gen(m_seasonStorage[201], m_seasonStorage[3]);
				// Half the gap to 24 teams, rounded down. For example, 20 teams shift by 2 and 21
				// teams by 1.
				m_scrollValues[7] -= (24 - m_seasonStorage[3]) / 2;
				setupLeagueTeamNames(0, m_seasonStorage[2], true);
				// Both scores are packed into one int: team 0 in the low 16 bits, team 1 above.
				// For example, 2-1 becomes 0x00010002.
				fixture_CalcResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
				m_workArray[0] = 0;
				// Flags the final round. With 20 in m_seasonStorage[3], this is set once
				// m_seasonStorage[201] is 18 or more.
				if(m_seasonStorage[201] + 1 >= m_seasonStorage[3] - 1)
				{
					m_workArray[0] = 1;
				}
				// The round counter is raised only for the save and then restored, so the stored
				// season is one round ahead while the screen still shows the round just played.
				// m_matchResultsProcessed keeps a second visit from saving the same advance twice.
				if(!GameImpl.m_matchResultsProcessed)
				{
					m_seasonStorage[201]++;
					saveSeasonData();
					m_seasonStorage[201]--;
					GameImpl.m_matchResultsProcessed = true;
				}
				return;

			case 27:
				int nextTeam = 0;
				cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
				// Each pass takes two teams from the cup list, so m_cupStorage[30] >> 1 fixtures
				// are shown. The second team is searched for starting after the first. Each
				// fixture uses four m_workArray slots from 12, plus a flag at 74 + r.
				for(int r = 0; r < m_cupStorage[30] >> 1; r++)
				{
					int team1 = cupGetNextTeam(nextTeam);
					int team2 = cupGetNextTeam(team1 + 1);
					nextTeam = team2 + 1;
					m_s_codedTextArray[0][r] = m_cupCodedTextArray[team1].toSDKString();
					m_s_codedTextArray[1][r] = m_cupCodedTextArray[team2].toSDKString();
					m_workArray[r * 4 + 12] = m_cupTeamData[team1][m_cupStorage[26] + 3];
					m_workArray[r * 4 + 13] = m_cupTeamData[team2][m_cupStorage[26] + 3];
					m_workArray[r + 74] = 1;
				}

				// For example, 4 fixtures shift the scroll by 12. The shift never exceeds 16.
				m_scrollValues[7] -= DDMath.min(16 - (m_cupStorage[30] >> 1), 16);
				cupUpdate();
				if(cupTeamBeenKnockedOut(m_cupStorage[0], m_cupStorage[1]) || m_cupStorage[30] == 1)
				{
					m_workArray[0] = 1;
				}
				return;

			case 30:
				m_textEntryLen = 0;
				for(int j = 0; j < 12; j++)
					m_textEntry[j] = 0;

				m_s_codedTextArray[0][0] = new SDKString("");
				m_playerFrameTimer = (int) System.currentTimeMillis();
				getMenuString(m_s_codedTextArray[0][1], 0, 34, m_workArray[3] + 1);
				m_formationPlayers = GameFormation.calcFormation(GameFormation.m_posFormationExample[m_workArray[3]], 1,
						m_resourceImages[31].getFrameWidth(0), m_resourceImages[31].getFrameHeight(0), 0, 0);
				setupLeagueTeamNames(1, 10, false);
				if(DDTextEntry.isTextInputActive())
				{
					setSoftKeys(19, 8);
				} else
				{
					setSoftKeys(75, 8);
				}
				// fall through
			case 45:
				checkKitClash();
				setupShirtColours(m_globalArray[230], m_globalArray[200], m_globalArray[232], m_globalArray[201], true, true, false);
				initPreMatchHeader();
				for(i = 0; i < 2; i++)
				{
					m_menuTeamStats[i] = getTeamStats(m_workArray[i * 2], m_workArray[i * 2 + 1]);
				}
				return;

			case 31:
				m_beAProIndex = 0;
				if(m_seasonStorage[200] == 0)
				{
					m_beAProNumTeams = 3;
					getMenuString(m_s_codedTextArray[0][10], 0, 90, 0);
					m_globalArray[68] = 50;
				} else
				{
					m_beAProNumTeams = 3;
					setSoftKeys(359, 360);
					getMenuString(m_s_codedTextArray[0][10], 0, 361, 0);
				}
				m_workRangeArray[1] = (byte) (m_beAProNumTeams | 0x80);
				m_beAProTeams = new int[m_beAProNumTeams];
				getBeAProTeams(m_globalArray[68] + 10);
				// Be-a-pro entries pack the league in the low 8 bits and the team above. For
				// example, 0x0302 is league 2, team 3.
				league = m_beAProTeams[0] & 0xff;
				m_workArray[0] = league;
				m_workArray[10] = m_workArray[1] = m_beAProTeams[0] >> 8;
				useLookup = false;
				// Dividing by 2 compares league pairs, so leagues 2 and 3 match. The pair member
				// then comes from m_seasonStorage[2] or its other half (^ 1), depending on whether
				// the team is found in the lookup.
				if(m_seasonStorage[200] == 1 && m_workArray[0] / 2 == m_seasonStorage[1] / 2)
				{
					useLookup = true;
					if(getLeagueLookupIndex(m_workArray[0], m_workArray[1]) != -1)
					{
						league = m_seasonStorage[2];
					} else
					{
						league = m_seasonStorage[2] ^ 1;
					}
				}
				setupValueInCodedArray(0, 0, 1);
				setupValueInCodedArray(0, 1, m_beAProNumTeams);
				setupLeagueTeamNames(1, league, useLookup);
				setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], false, true, false);
				SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
				m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
				loadTeamBadges(0, m_workArray[0]);
				m_menuTeamStats[0] = getTeamStats(m_workArray[0], m_workArray[1]);
				if(useLookup)
					m_workArray[10] = getLeagueLookupIndex(m_workArray[0], m_workArray[1], league);
				return;

			case 32:
				Device.m_joystick = 0;
				Device.m_joystickHeld = 0;
				Device.m_keyState = 0;
				m_cupNumSelectedTeams = 0;
				m_cupStorage[4] = m_cupNumberOfTeams[m_globalArray[25]];
				m_cupTeamSelectScreen = 1;
				// Team selection pages hold 8 teams each, so 32 teams give 4 screens.
				m_cupTeamSelectScreenTotal = m_cupStorage[4] >> 3;
				m_s_codedTextArray[1][7] = makeStringFromBytes(m_textEntry, 0, m_textEntryLen);
				m_s_codedTextArray[1][9] = new SDKString(m_cupTeamSelectScreen + "/" + m_cupTeamSelectScreenTotal);
				for(int n = 0; n < 32; n++)
				{
					getMenuString(m_cupCodedTextArray[n], 0, 316, 0);
					m_cupSelectedTeams[n] = -1;
				}

				for(int n = 0; n < 8; n++)
				{
					m_s_codedTextArray[1][n + 10] = m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + n].toSDKString();
				}

				if(m_globalArray[27] == 1)
				{
					m_workRangeArray[0] = -118;
				}
				m_workArray[10] = 1;
				if(m_globalArray[205] == 1)
				{
					m_workArray[0] = m_globalArray[242];
					m_workArray[1] = m_globalArray[241];
					setupLeagueTeamNames(0, m_workArray[0], false);
					setupTeamSelection(false);
					m_cupNumSelectedTeams++;
					// The preset team is entered first, packed as league << 8 | team.
					m_cupSelectedTeams[0] = m_workArray[0] << 8 | m_workArray[1];
					m_s_codedTextArray[1][10] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
					m_cupCodedTextArray[0] = m_s_codedTextArray[0][m_workArray[1]].toSDKString();
				} else
				{
					m_workArray[0] = DDMath.abs(DDMath.getRandom() & 255) % 5;
					setupLeagueTeamNames(0, m_workArray[0], false);
					numTeams = getTeamDataInt((m_workArray[0] * 4 + 1));
					numTeams = m_teamData[numTeams];
					m_workArray[1] = DDMath.abs(DDMath.getRandom() & 255) % numTeams;
					setupTeamSelection(false);
				}
				m_s_codedTextArray[1][8] = new SDKString(m_cupNumSelectedTeams + "/" + m_cupStorage[4]);
				m_workArray[60] = 69;
				return;

			case 33:
				m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
				resetLineups();
				return;

			case 34:
				m_cupName = m_s_codedTextArray[1][7] = makeStringFromBytes(m_textEntry, 0, 16);
				m_globalArray[194] = 4;
				m_globalArray[230] = m_cupStorage[1];
				m_globalArray[200] = m_cupStorage[0];
				m_playerTeamHome = true;
				m_cupStorage[25] = 1;
				// These RMS reads must come before the lineup loop, which tests availability from
				// m_gmodePlayerStats.
				readRMSData(m_gmodePlayerStats, 256, 6, false);
				readRMSData(m_menuFatigue, 18, 9, false);
				readRMSData(m_menuForm, 18, 11, false);
				for(int n = 0; n < 18; n++)
				{
					m_currentLineup[0][n] = m_cupStorage[n + 5];
				}

				// Swap each unavailable starter with a substitute, relaxing the suitability check in stages
				for(int slot = 0; slot < 18; slot++)
				{
					// A starter counts as unavailable when any of bits 3 to 8 (mask 0x1f8) of its
					// m_gmodePlayerStats entry are set. These stats must already be read from RMS,
					// which is why the reads above come first.
					if(slot < 11 && (m_gmodePlayerStats[m_currentLineup[0][slot]] & 0x1f8) > 0)
					{
						// lineupSetupPlayers runs twice. With m_workArray[144] = 0 it exposes the
						// starter's position in m_workArray[slot + 11]. With 1 it exposes the
						// bench positions read from m_workArray[146..152] below.
						m_workArray[144] = 0;
						lineupSetupPlayers(false);
						int pos = GameFormation.getPlayerType(m_workArray[slot + 11]);
						m_workArray[144] = 1;
						lineupSetupPlayers(false);
						int sub = 11;
						int stage = 0;
						while(true)
						{
							boolean used = false;
							for(int j = 0; j < 11; j++)
							{
								if(m_currentLineup[0][j] == sub || (m_gmodePlayerStats[m_currentLineup[0][sub]] & 0x1f8) > 0 || !isplayerSuitable(pos, GameFormation
										.getPlayerType(m_workArray[sub - 11 + 146]), stage))
								{
									used = true;
									sub++;
									break;
								}
							}
							// After the last bench slot, the scan restarts at sub 11 with the next
							// stage, which is passed to isplayerSuitable. Stage stops rising at 2.
							if(sub == 18 && stage != 2)
							{
								sub = 11;
								stage++;
							}
							if(!used || sub >= 18)
							{
								int temp = m_currentLineup[0][slot];
								m_currentLineup[0][slot] = m_currentLineup[0][sub];
								m_currentLineup[0][sub] = temp;
								// The swap is mirrored into m_cupStorage at offset 5, so the saved
								// cup lineup matches m_currentLineup before cupSaveData runs.
								m_cupStorage[slot + 5] = (byte) m_currentLineup[0][slot];
								m_cupStorage[sub + 5] = (byte) m_currentLineup[0][sub];
								break;
							}
						}
					}
				}

				resetPlayerMenuStatusFlags(true);
				m_globalArray[202] = m_cupStorage[2];
				m_globalArray[203] = m_cupStorage[3];
				m_globalArray[5] = m_cupStorage[27];
				m_globalArray[6] = m_cupStorage[28];
				m_globalArray[7] = m_cupStorage[29];
				setupTeamAndPlayerData(false);
				cupGetFixture();
				cupSaveData();
				if(DDTextEntry.isTextInputActive())
				{
					setSoftKeys(19, 8);
				} else
				{
					setSoftKeys(75, 8);
				}
				return;

			case 35:
				m_cupTreeRowFocus = m_cupTreeColFocus = 0;
				cupUpdateTree(0);
				return;

			case 36:
				m_nextPopup = -1;
				// Season end means the last round is reached while m_seasonStorage[207] is 0. On
				// the fourth such end, m_globalArray[68] decides between popup 1 and an eight-team
				// cup, which sets state 2. Other ends start four friendly rounds, which set state
				// 1.
				if(m_seasonStorage[201] == m_seasonStorage[3] - 1 && m_seasonStorage[207] == 0)
				{
					m_globalArray[55]++;
					if(m_globalArray[55] == 4)
					{
						if(m_globalArray[68] < 80)
						{
							m_nextPopup = 1;
						} else
						{
							m_seasonStorage[207] = 2;
							for(int n = 0; n < 8; n++)
							{
								m_cupSelectedTeams[n] = -1;
							}

							// Cup entries pack the league in the high byte and the team in the low
							// byte. All eight entries here use league 10 (0xa00).
							m_cupSelectedTeams[0] = m_globalArray[16] | 0xa00;
							m_cupStorage[4] = 8;
							for(int n = 1; n < 8; n++)
							{
								boolean exists;
								int cupTeam;
								do
								{
									// Redraws a team from 0 to 9 until cupIsTeamAlreadyEntered
									// reports it free.
									cupTeam = (DDMath.getRandom() & 255) % 10;
									exists = cupIsTeamAlreadyEntered(10, cupTeam);
								} while(exists);
								m_cupSelectedTeams[n] = cupTeam | 0xa00;
							}

							cupSetupTeamNames();
							m_seasonStorage[201] = 0;
							cupSetup(m_cupSelectedTeams, 8);
							cupSaveData();
							m_nextPopup = 0;
						}
					} else
					{
						m_seasonStorage[207] = 1;
						m_seasonStorage[201] = 0;
						m_seasonStorage[3] = 4;
						arrangeFriendlyMatches();
					}
					saveSeasonData();
					writeMenuDataRMS(m_menuSystemID);
				} else if(m_seasonStorage[201] == m_seasonStorage[3] - 1 && m_seasonStorage[207] == 1)
				{
					// Team count for the current league. For example, m_seasonStorage[1] = 3 and
					// [2] = 1 give index (2 + 1) * 4 + 1 = 13. It is read again after
					// processPromotions, since promotion can change the league.
					int offset = getTeamDataInt((m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]) * 4 + 1);
					m_seasonStorage[3] = m_teamData[offset];
					setupLeagueData();
					processPromotions();
					offset = getTeamDataInt((m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2]) * 4 + 1);
					m_seasonStorage[3] = m_teamData[offset];
					for(int n = 0; n < 6; n++)
					{
						m_globalArray[n + 56] = m_globalArray[n + 33];
						m_globalArray[n + 39] = 0;
					}

					m_globalArray[45] = 0;
					m_globalArray[46] = 0;
					m_globalArray[47] = 0;
					m_globalArray[49] = 0;
					m_globalArray[48] = 0;
					m_globalArray[71] = 1;
					m_globalArray[72] = 1;
					// An odd team count is passed as is and an even one is reduced by one. For
					// example, 20 teams pass 19.
					if((m_seasonStorage[3] & 1) != 0)
					{
						fixtureRandomiseRounds(m_seasonStorage[3]);
					} else
					{
						fixtureRandomiseRounds(m_seasonStorage[3] - 1);
					}
					m_seasonStorage[201] = 0;
					for(int n = 0; n < 120; n++)
					{
						m_seasonStorage[n + 25] = 0;
					}

					for(int n = 0; n < 24; n++)
					{
						m_seasonStorage[n + 150] = 0;
					}

					// Resets the stored lineup to the identity order 0..17 at offsets 5..22.
					for(int n = 0; n < 18; n++)
					{
						m_seasonStorage[n + 5] = n;
					}

					m_seasonStorage[207] = 0;
				}
				// fall through
			case 37:
			case 38:
				initBeAProHeader();
				setupTeamAndPlayerData(false);
				return;

			case 39:
				m_workArray[200] = GameAI.m_teamStorage[0][6];
				m_workArray[201] = GameAI.m_teamStorage[1][6];
				if(m_seasonStorage[207] == 2)
				{
					m_seasonStorage[201]++;
					cupProcessResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
					cupUpdate();
					saveSeasonData();
					boolean stillIn = true;
					// stillIn keeps the status of the last entry in the list that matches the
					// player's team.
					for(int n = 0; n < m_cupStorage[4]; n++)
					{
						if(m_cupTeamData[n][1] != m_cupStorage[0])
							continue;
						if(m_cupTeamData[n][2] == 1)
						{
							stillIn = true;
						} else
						{
							stillIn = false;
						}
					}

					if(m_cupStorage[30] != 1 && stillIn)
					{
						setMenu(36);
					} else
					{
						setMenu(43);
					}
					return;
				}
				setupSmallBeAProHeader();
				for(int n = 0; n < 6; n++)
				{
					m_menuBeAProPoints[n] = 0;
					getMenuString(m_s_codedTextArray[1][n + 0], 0, 9, 0);
					setupValueInCodedArray(1, n + 6, m_globalArray[n + 33]);
					m_menuBeAProStatIncrease[n] = 0;
				}
				return;

			case 40:
				initBeAProHeader();
				initBeAProLeague();
				return;

			case 41:
				m_workArray[200] = GameAI.m_teamStorage[0][6];
				m_workArray[201] = GameAI.m_teamStorage[1][6];
				setupSmallBeAProHeader();
				setupValueInCodedArray(0, 0, m_ingameBeAProStats[2]);
				setupValueInCodedArray(0, 1, m_ingameBeAProStats[3]);
				setupValueInCodedArray(0, 2, m_ingameBeAProStats[0]);
				setupValueInCodedArray(0, 3, m_ingameBeAProStats[1]);
				setupValueInCodedArray(0, 4, m_ingameBeAProStats[5]);
				setupValueInCodedArray(0, 5, m_ingameBeAProStats[6]);
				setupValueInCodedArray(0, 6, m_ingameBeAProStats[4]);
				m_workArray[100] = m_ingameBeAProStats[2] * 10;
				m_workArray[101] = m_ingameBeAProStats[3] * 5;
				m_workArray[102] = m_ingameBeAProStats[0] * 5;
				m_workArray[103] = m_ingameBeAProStats[1] * 5;
				// Rounded down to tens and then weighted by 5. For example, 47 scores 20.
				m_workArray[104] = m_ingameBeAProStats[5] / 10 * 5;
				m_workArray[105] = m_ingameBeAProStats[6] * 5;
				m_workArray[106] = m_ingameBeAProStats[4] * 5;
				return;

			case 42:
				m_workArray[200] = GameAI.m_teamStorage[0][6];
				m_workArray[201] = GameAI.m_teamStorage[1][6];
				team = GameLogic.getPlayerTeam();
				// Possession as a whole percentage. For example, values 60 and 40 give 60.
				int possession = GameAI.m_teamStorage[team][7] * 100 / (GameAI.m_teamStorage[team][7] + GameAI.m_teamStorage[team ^ 1][7]);
				setupSmallBeAProHeader();
				setupValueInCodedArray(0, 0, GameAI.m_teamStorage[team][6]);
				setupValueInCodedArray(0, 1, GameAI.m_teamStorage[team][8]);
				setupValueInCodedArray(0, 2, GameAI.m_teamStorage[team][16]);
				setupValueInCodedArray(0, 3, GameAI.m_teamStorage[team][17]);
				setupValueInCodedArray(0, 4, possession);
				setupValueInCodedArray(0, 6, GameAI.m_teamStorage[team][18]);
				setupValueInCodedArray(0, 8, GameAI.m_teamStorage[team ^ 1][6]);
				if(GameAI.m_teamStorage[team][6] > GameAI.m_teamStorage[team ^ 1][6])
				{
					getMenuString(m_s_codedTextArray[0][7], 0, 364, 0);
					m_workArray[107] = 5;
				} else
				{
					if(GameAI.m_teamStorage[team][6] == GameAI.m_teamStorage[team ^ 1][6])
					{
						getMenuString(m_s_codedTextArray[0][7], 0, 364, 1);
						m_workArray[107] = 3;
					} else
					{
						getMenuString(m_s_codedTextArray[0][7], 0, 364, 2);
						m_workArray[107] = 0;
					}
				}
				m_workArray[100] = GameAI.m_teamStorage[team][6] * 5;
				m_workArray[101] = GameAI.m_teamStorage[team][8] * 3;
				m_workArray[102] = GameAI.m_teamStorage[team][16] * 3;
				m_workArray[103] = GameAI.m_teamStorage[team][17] * 3;
				// Possession is rounded down to tens before weighting. For example, 67 scores 30.
				m_workArray[104] = possession / 10 * 5;
				m_workArray[106] = GameAI.m_teamStorage[team][18] * 5;
				if(GameAI.m_teamStorage[team ^ 1][6] == 0)
					m_workArray[108] = 2;
				else
					m_workArray[108] = 0;
				return;

			case 43:
				getMenuStringCoded(m_s_codedTextArray[0][16], 0, 384, 0);
				getMenuStringCoded(m_s_codedTextArray[0][17], 0, 9, 0);
				m_seasonStorage[200] = 0;
				saveSeasonData();
				return;

			case 44:
				m_playerReady = false;
				if(m_globalArray[205] == 1)
				{
					m_workArray[0] = m_globalArray[242];
					m_workArray[1] = m_globalArray[241];
				} else
				{
					m_workArray[0] = 0;
					m_workArray[1] = 0;
				}
				for(int n = 0; n < 18; n++)
				{
					m_menuFatigue[n] = 0x6400;
				}

				setupTeamSelection(false);
				m_silentlyIncreaseRoundNumber = false;
				return;

			default:
				return;
			}

		case 2:
			switch (menuId) {
			case 2:
				m_globalArray[2] = m_selectedLanguage;
				break;
			}
			break;

		case 3:
			switch (menuId) {
			case -23:
			case 14:
				setSoftKeys(9, 9);
				m_s_codedTextArray[0][10] = m_teamNamesLong[0];
				m_s_codedTextArray[0][11] = m_teamNamesLong[1];
				m_workArray[0] = GameAI.m_teamStorage[0][6];
				m_workArray[1] = GameAI.m_teamStorage[1][6];
				goalScorerResetScrollerToStartXPos();
				break;

			case 0:
			case 1:
			case 6:
				setSoftKeys(7, 9);
				break;

			case 2:
				setSoftKeys(21, 22);
				break;

			case 4:
			case 5:
				prepareMatchStatsData();
				if(GameLogic.m_matchState == 7)
				{
					setSoftKeys(19, 9);
				} else
				{
					setSoftKeys(19, 9);
				}
				break;

			case 7:
				m_prevMenu = 16;
				break;

			case 8:
				m_workArray[0] = 478;
				m_workArray[1] = 0;
				break;

			case 9:
				if(GameRender.m_boxState == 5)
				{
					GameRender.managerSet(6);
					GameRender.boxSetState(0, GameRender.m_managerDurationWrtFramerate, 3, m_globalArray[2], m_globalArray[3], 1, 1);
				}
				break;

			case 10:
				boolean playersTeam;
				if(m_subsCurrentTeamProcessing == GameLogic.getPlayerTeam())
				{
					playersTeam = true;
				} else
				{
					playersTeam = false;
				}
				int teamId;
				if(playersTeam)
				{
					teamId = GameLogic.getPlayerTeam();
				} else
				{
					teamId = GameLogic.getOpponentTeam();
				}
				m_s_codedTextArray[0][0] = m_teamNames[teamId];
				setupValueInCodedArray(0, 1, getPlayerShirtNumber(GameAI.m_playerSubOff[10], playersTeam));
				m_s_codedTextArray[0][2] = getPlayerName(GameAI.m_playerSubOff[10], playersTeam);
				setupValueInCodedArray(0, 3, getPlayerShirtNumber(GameAI.m_playerSubOn[10], playersTeam));
				m_s_codedTextArray[0][4] = getPlayerName(GameAI.m_playerSubOn[10], playersTeam);
				m_workArray[0] = teamId;
				break;

			case 11:
				// motmLineupId stays -1 when the man of the match is not in lineup 0. The shirt
				// number is still fetched, but the name is left out.
				int motmLineupId = -1;
				for(int n = 0; n < 18; n++)
				{
					if(m_currentLineup[0][n] == GameAI.m_manOfTheMatch)
					{
						motmLineupId = n;
						break;
					}
				}
				tmpBuffer.setLength(0);
				tmpBuffer.append(getPlayerShirtNumber(motmLineupId, true) + ". ");
				if(motmLineupId != -1)
				{
					tmpBuffer.append(getPlayerName(motmLineupId, true));
				}
				m_s_codedTextArray[0][0] = tmpBuffer.toSDKString();
				GameAI.setupStatsData();
				setSoftKeys(19, 9);
				break;

			case 12:
				m_workArray[0] = GameLogic.m_setPieceMode;
				m_workArray[1] = GameLogic.m_trajectoryType;
				m_workArray[2] = GameAI.m_setPieceTakers[1] - 1;
				// The loop only ends once it reaches a player whose entry 52 is not 2. The index
				// stays within 1 to 10.
				while(GameAI.m_playerStorage[GameLogic.getPlayerTeam()][m_workArray[2] + 1][52] == 2)
				{
					m_workArray[2] = (m_workArray[2] + 1) % 10 + 1;
				}
				m_workArray[3] = GameLogic.m_setPieceMode == 1 ? 738 : 742;
				for(int n = 0; n < 10; n++)
				{
					int[] player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][n + 1];
					m_s_codedTextArray[1][n] = getPlayerName(player);
				}
				setSoftKeys(7, 9);
				break;

			case 13:
				if(m_currTutorial != -1)
				{
					// Tutorial index to menu selection
					int[] map = {1, 2, 3, 4, 5, 6, 0};
					m_selection = map[m_currTutorial];
				}
				break;

			case 15:
				setSoftKeys(9, 9);
				int textOffset = 0;
				switch (m_menuMatchType) {
				case 1:
					if(m_menuSeasonType == 2)
					{
						textOffset = 63;
					} else
					{
						textOffset = 18;
					}
					break;

				case 2:
					textOffset = 17;
					break;

				case 4:
					textOffset = 62;
					break;

				case 5:
					textOffset = 64;
					break;
				}
				getMenuString(m_s_codedTextArray[0][0], 0, textOffset, 0);
				m_s_codedTextArray[0][1] = m_teamNamesLong[0];
				m_s_codedTextArray[0][2] = m_teamNamesLong[1];
				break;
			}
			break;
		}
	}

	public static int getPlayerShirtNumber(int lineupId, boolean humanTeam) {
		int i = humanTeam ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
		int result = GameAI.m_playerStorage[i][lineupId][13];
		return result;
	}

	public static int getPlayerLineupIDFromSquadID(int squadID,
			boolean futureLineup) {
		int[] lineup = m_currentLineup[0];
		int i;
		for (i = 0; i < 18; i++)
			if (lineup[i] == squadID)
				return i;
		// Returns 0 to 17 when found. Returns -1 when the squad ID is not in the first 18 entries.
		i = -1;
		return i;
	}

	private static void onMenuExit(int menusysid, int menuid, int nextmenu) {

		// && binds tighter than ||, so system 1 always clears the line count but system 3 does so
		// only when the box state is 5.
		if (menusysid == 1 || menusysid == 3 && GameRender.m_boxState == 5) {
			m_menuTextBlockNumLines = 0;
		}
		m_menuTextBlockStart = 0;
		switch (menusysid) {
		case 1:
			switch (menuid) {
			case 0:
				if (m_globalArray[194] == 2) {
					if (!m_inGameFlag) {
						// Slots 5 to 22 of season storage hold the 18 lineup entries.
						for (int i = 0; i < 18; i++) // Save the selected
							// line-up
							m_seasonStorage[i + 5] = m_currentLineup[0][i];
					}
				}
				// Each match type writes to its own record numbers. Nothing is written while a
				// game is in progress.
				if (m_menuMatchType == 1) {
					if (!m_gameInProgress) {
						writeRMSData(m_gmodePlayerStats,
								256, 4, false);
						writeRMSData(m_menuFatigue, 18, 7,
								false);
						if (m_menuSeasonType == 1)
							writeRMSData(m_menuForm, 18, 10,
									false);
					}
				} else if (m_menuMatchType == 5) {
					if (!m_gameInProgress) {
						writeRMSData(m_gmodePlayerStats,
								256, 6, false);
						writeRMSData(m_menuFatigue, 18, 9,
								false);
						writeRMSData(m_menuForm, 18, 11,
								false);
					}
				}
				break;
			case 9:
				// Language resources and keys are reloaded only when the choice changed.
				if (m_selectedLanguage != m_globalArray[2]) {
					m_selectedLanguage = m_globalArray[2];
					SDKUtils.setCurrentLanguage(SDKUtils.chooseLanguage(m_selectedLanguage));
					SDKUtils.getHeaderString(m_selectedLanguage,
							6, m_langCode);
					setupGameKeys();
					removeLoadingImage();
				}
				m_replayOption = m_globalArray[10];
				writeMenuDataRMS(1);
				break;
			case 14:
				m_prevMenu = 0;
				break;
			case 17:
				m_globalArray[230] = m_workArray[0];
				m_globalArray[232] = m_workArray[2];
				// Chained assignment: the same value goes to both slots.
				m_globalArray[233] = m_globalArray[200] = m_workArray[1];
				m_globalArray[234] = m_globalArray[201] = m_workArray[3];

				// Runs only once: slot 205 is set to 1 so 242 and 241 keep their first values. A
				// work value of 5 never records them.
				if ((m_globalArray[205] == 0) &&
						(m_workArray[0] != 5))
				{
					m_globalArray[242] = m_workArray[0];
					m_globalArray[241] = m_workArray[1];
					m_globalArray[205] = 1;
				}

				resetSeasonPlayerData(false);
				resetLineups(); // Reset previous lineups
				setupTeamAndPlayerData(false);

				if (GameLogic.m_gameMode == 3) {
					m_menuMatchType = 2;
					setupArrays(true);
					onExit(m_menuSystemID, 0);
				}
				break;
			case 21:
				int systemId = 1;
				writeMenuDataRMS(systemId);
				break;
			case 30:
				boolean nameSet = false;
				int k;
				for (k = 0; k < 12; k++) {
					if (m_textEntry[k] != 0) {
						nameSet = true;
						break;
					}
				}
				// An all-zero entry is replaced by a default menu string, cut to the buffer
				// length. Each char keeps only its low 8 bits.
				if (nameSet == false) {
					int len = getMenuString(m_tempChars, 0,
							63, 0);
					for (k = 0; k < len && k < m_textEntry.length; k++) {
						m_textEntry[k] = (byte) m_tempChars.charAt(k);
					}
				}

				// Pack the entered name, four bytes per int
				int idx = 0;
				// Packs the 12 name bytes big-endian into m_globalArray[18..20]; e.g. bytes
				// 'A','B','C','D' give 0x41424344. The & 0xff stops negative bytes from
				// sign-extending over the higher bytes. m_textEntry must hold at least 12 bytes.
				for (k = 0; k < 12; k += 4) {
					m_globalArray[18 + idx] = ((int) m_textEntry[k] & 0xff)
							<< 24
							| ((int) m_textEntry[k + 1] & 0xff) << 16
							| ((int) m_textEntry[k + 2] & 0xff) << 8
							| ((int) m_textEntry[k + 3] & 0xff) << 0;
					idx++;
				}
				int pos = getPositionID(
						GameFormation.m_posFormationExample[m_workArray[3]],
						GameFormation.m_posFormationIndexExample[m_workArray[3]]);
				m_globalArray[22] = pos;
				m_seasonStorage[205] = GameFormation.m_posFormationExample[m_workArray[3]];

				writeMenuDataRMS(m_menuSystemID);
				break;
			case 33:
				nameSet = false;
				for (int i = 0; i < 16; i++) {
					if (m_textEntry[i] != 0) {
						nameSet = true;
						break;
					}
				}
				if (nameSet == false) {
					int len = getMenuString(m_tempChars, 0, 64, 0);
					for (int i = 0; i < len && i < m_textEntry.length; i++) {
						m_textEntry[i] = (byte) m_tempChars.charAt(i);
					}
				}

				// Copies all 16 bytes, including trailing zeros.
				for (int i = 0; i < 16; i++) {
					m_cupStorage[31 + i] = m_textEntry[i];
				}
				break;
			case 43:
				m_seasonStorage[200] = 0;
				saveSeasonData();
				break;
			case 39:
				updateBeaProPoints();
				break;
			}
			break;
		case 2:
			switch (menuid) {
			case 2:
				// The language is kept in m_masterSelectedLanguage because readMenuDataRMS(1)
				// below reloads m_globalArray and would replace slot 2.
				m_masterSelectedLanguage = m_selectedLanguage = m_globalArray[2];
				writeMenuDataRMS(2);
				readMenuDataRMS(1);
				// Restore the chosen language over the stored one
				m_selectedLanguage = m_globalArray[2] = m_masterSelectedLanguage;
				readRMSData(m_gmodePlayerStats, 256, 4,
						false); // Bring in player stats
				readRMSData(m_menuFatigue, 18, 7, false); // Bring
															// in
															// player
															// fatigue
				GameImpl.m_loadReturnMenu = 1;
				SDKUtils.setCurrentLanguage(SDKUtils.chooseLanguage(m_selectedLanguage));
				break;
			}
			break;
		case 3:
			switch (menuid) {
			case 12:
				// The change flag must be computed before the taker is overwritten. The taker is
				// stored as the work value plus one.
				GameLogic.m_resetSetPieceTakerInfo = (GameAI.m_setPieceTakers[1] != m_workArray[2] + 1);
				GameAI.m_setPieceTakers[1] = m_workArray[2] + 1;
				if (GameLogic.m_resetSetPieceTakerInfo) {
					if (GameLogic.m_matchState == 9
							&& (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27)) {
						GameLogic.setPieceSaveTargetInfo();
						// A saved target that is now the taker itself is cleared to -1.
						if (GameLogic.m_resetSetPieceTakerTarget == GameAI.m_setPieceTakers[1])
							GameLogic.m_resetSetPieceTakerTarget = -1;
						GameLogic.setState(9,
								25, -1, -1);
					} else if (GameLogic.m_resetSetPieceTakerInfo
							&& GameLogic.m_matchState == 6
							&& GameLogic.m_matchSubState == 17) {
						GameLogic.setPieceSaveTargetInfo();
						if (GameLogic.m_resetSetPieceTakerTarget == GameAI.m_setPieceTakers[1])
							GameLogic.m_resetSetPieceTakerTarget = -1;
						GameLogic.setState(6,
								16, -1, -1);
					}
				}
				break;
			default:
				setSoftKeys(9, 9); // Adjust
									// soft
									// keys
				break;
			}
			break;
		}
	}

	private static void lineupFinish() {
		if (m_gameInProgress) {
			lineupExit();
		} else {
			m_prevMenu = m_currMenu;
			setupArrays(true);
			// Other match types set no menu.
			switch (m_menuMatchType) {
			case 1:
				m_seasonStorage[205] = m_workArray[1];
				m_seasonStorage[206] = m_workArray[2];
				setMenu(18);
				break;
			case 2:
				m_globalArray[202] = m_workArray[1];
				m_globalArray[203] = m_workArray[2];
				setMenu(45);
				break;
			case 5:
				m_cupStorage[2] = (byte) m_workArray[1];
				m_cupStorage[3] = (byte) m_workArray[2];
				setMenu(34);
				break;
			}
		}
	}

	private static void cleanTextEntryInput() {
		m_textEntryLen = DDTextEntry.getInputStringLength();
		if (m_textEntry[m_textEntryLen] == '-') { // Drop a trailing '-'
			m_textEntry[m_textEntryLen] = 0;
			m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0,
					m_textEntryLen);
		}
	}

	// Returns the joystick state, possibly consumed (zeroed) by the action.
	private static int onMenuAction(int menusysid, int menuid, int joystick, int overrideid) {
		// This switch on menuid runs before, and independently of, the overrideid switch below, so
		// one press can act in both.
		switch (menusysid) {
		case 1: {
			switch (menuid) {
			case 26: {
				// 80 is 0x50, the same two bits tested as 0x50 elsewhere.
				if ((joystick & 80) != 0) {
					m_seasonStorage[201]++;
					checkForEndOfSeason();
				}
				break;
			}
			}
			break;
		}
		}
		switch (menusysid) {
		case 1: {
			switch (overrideid) {
			case 29: {
				if ((joystick & 3) != 0) {
					checkTeamSelection(joystick, 2);
					break;
				}
				if ((joystick & 32) != 0) {
					GameLogic.m_gameMode = 0;
					break;
				}
				if ((joystick & 16) != 0) {
					final int off = getTeamDataInt(m_workArray[0] * 4 + 1);
					final int off1 = getTeamDataInt(off + 1 + m_workArray[1] * 4);
					m_globalArray[202] = (m_teamData[off1 + 27] >> 4 & 0xF);
					m_globalArray[202] = DDMath.min(m_globalArray[202], 12);
					break;
				}
				break;
			}
			case 67: {
				if ((joystick & 80) != 0) {
					if (m_selection == 1) {
						// resetSeasonPlayerData runs while [200] is 1. The loop after it then
						// zeroes entries 0..255, [200] included, before saving.
						if (XMLMenuSystem.m_globalArray[194] != 4) {
							m_seasonStorage[200] = 1;
							resetSeasonPlayerData(true);
							for (int i = 0; i < 256; ++i) {
								m_seasonStorage[i] = 0;
							}
							saveSeasonData();
							setMenu(getInitialSeasonMenu());
						} else {
							m_textEntryLen = 0;
							// Clear all 12 bytes, the same length initTextEntry is given for this
							// buffer.
							for (int j = 0; j < 12; ++j) {
								m_textEntry[j] = 0;
							}
							m_s_codedTextArray[0][0] = new SDKString("");
							resetSeasonPlayerData(true);
							setMenu(33);
						}
					} else {
						setMenu(11);
					}
					break;
				}
				break;
			}
			case 62: {
				if ((joystick & 80) != 0) {
					m_menuMatchType = 1;
					m_menuSeasonType = 2;
					gotoLeagueMode();
					break;
				}
				break;
			}
			case 30: {
				if ((joystick & 80) != 0) {
					startNextSeason();
				}
			}
			case 31: {
				if ((joystick & 0x20) != 0 && startNextSeason()) {
					setMenu(10);
				}
				break;
			}
			case 111: {
				if ((joystick & 0x1) != 0) {
					changeKit(0);
				} else if ((joystick & 0x2) != 0) {
					changeKit(1);
				}
				if ((joystick & 0x40) != 0) {
					// A 0x40 event with no pointer x is treated as 0x10 and exits below. With an
					// x, taps right of 240 step like 0x2 and others like 0x1.
					if (m_pointerLatestX == -1) {
						joystick |= 0x10;
					} else if (m_pointerLatestX > 240) {
						changeKit(1);
					} else {
						changeKit(0);
					}
				}
				if ((joystick & 0x10) != 0) {
					onExit(XMLMenuSystem.m_menuSystemID, 0);
					break;
				}
				break;
			}
			case 103: {
				if ((joystick & 0x3) != 0) {
					getMenuString(m_s_codedTextArray[0][1], 0, 34, XMLMenuSystem.m_workArray[3] + 1);
					XMLMenuSystem.m_formationPlayers = GameFormation.calcFormation(GameFormation.m_posFormationExample[XMLMenuSystem.m_workArray[3]], 1, XMLMenuSystem.m_resourceImages[31].getFrameWidth(0), XMLMenuSystem.m_resourceImages[31].getFrameHeight(0), 0, 0);
					break;
				}
				break;
			}
			case 64: {
				if ((joystick & 80) != 0) {
					if (XMLMenuSystem.m_globalArray[194] == 4) {
						XMLMenuSystem.m_globalArray[230] = XMLMenuSystem.m_cupStorage[1];
						XMLMenuSystem.m_globalArray[200] = XMLMenuSystem.m_cupStorage[0];
						getStoredName();
						setMenu(34);
					} else {
						resetLineups();
						XMLMenuSystem.m_menuMatchType = 1;
						if (XMLMenuSystem.m_menuSeasonType == 2) {
							getMenuString(XMLMenuSystem.m_s_codedTextArray[0][1], 0, 9, 0);
							getStoredName();
						}
						setMenu(getSeasonMenu());
					}
					break;
				}
				break;
			}
			case 63: {
				if ((joystick & 80) != 0) {
					gotoCupMode();
					joystick = 0;
					break;
				}
				break;
			}
			case 99: {
				// While text input is open every press is swallowed. 0x10, 0x20 or 0x40 closes it
				// and advances m_selection.
				if (DDTextEntry.isTextInputActive()) {
					if ((joystick & 0x70) != 0x0) {
						++m_selection;
						DDTextEntry.deactivateTextInput();
						cleanTextEntryInput();
					}
					joystick = 0;
					break;
				}
				if ((joystick & 0x50) != 0x0) {
					DDTextEntry.initTextEntry(0, 12, m_textEntry, m_textEntryLen);
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					setMenu(10);
					break;
				}
				break;
			}
			case 33: {
				if ((joystick & 0x3) != 0x0) {
					// In menu system 1 a workArray value of 0 means on. System 3 below uses 1 for
					// on, for sound and vibration alike.
					final boolean enabled = XMLMenuSystem.m_workArray[0] == 0;
					GameImpl.soundSetOnOff(enabled);
					if (enabled) {
						// Fall back to sound 1 when effect 0 is unavailable.
						if (GameImpl.soundIsEffectAvailable(0)) {
							GameLogic.requestSound(0);
						} else {
							GameLogic.requestSound(1);
						}
					} else {
						GameImpl.soundStopAll();
					}
					break;
				}
				break;
			}
			case 34: {
				if ((joystick & 0x3) != 0x0) {
					if ((joystick & 0x1) != 0x0) {
						m_beAProIndex--;
					} else {
						m_beAProIndex++;
					}
					// Wrap the index. With 5 teams, 4 + 1 becomes 0 and 0 - 1 becomes 4.
					if (m_beAProIndex == m_beAProNumTeams) {
						m_beAProIndex = 0;
					} else if (m_beAProIndex < 0) {
						m_beAProIndex = m_beAProNumTeams - 1;
					}
					// Entries pack the league in the low 8 bits and the team above them. (3 << 8)
					// | 2 is league 2, team 3.
					final int league = m_beAProTeams[m_beAProIndex] & 0xFF;
					XMLMenuSystem.m_workArray[0] = league;
					int beAProLeague = league;
					XMLMenuSystem.m_workArray[10] = XMLMenuSystem.m_workArray[1] = m_beAProTeams[m_beAProIndex] >> 8;
					boolean useLookup = false;
					// Leagues 2k and 2k+1 share one lookup, and seasonStorage[2] picks which of
					// the pair. A team missing from the current side's lookup belongs to the other
					// side, hence the ^1.
					if (XMLMenuSystem.m_seasonStorage[200] == 1 && XMLMenuSystem.m_workArray[0] / 2 == XMLMenuSystem.m_seasonStorage[1] / 2) {
						useLookup = true;
						if (getLeagueLookupIndex(XMLMenuSystem.m_workArray[0], XMLMenuSystem.m_workArray[1]) != -1) {
							beAProLeague = XMLMenuSystem.m_seasonStorage[2];
						} else {
							beAProLeague = XMLMenuSystem.m_seasonStorage[2] ^ 1;
						}
					}
					setupValueInCodedArray(0, 0, m_beAProIndex + 1);
					setupLeagueTeamNames(1, beAProLeague, useLookup);
					setupShirtColours(league, XMLMenuSystem.m_workArray[1], XMLMenuSystem.m_workArray[2], XMLMenuSystem.m_workArray[3], false, true, false);
					SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
					m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
					loadTeamBadges(0, league);
					m_menuTeamStats[0] = getTeamStats(league, XMLMenuSystem.m_workArray[1]);
					// With a lookup, workArray[10] becomes the lookup index. Otherwise it keeps
					// the raw team number set above.
					if (useLookup) {
						XMLMenuSystem.m_workArray[10] = getLeagueLookupIndex(XMLMenuSystem.m_workArray[0], XMLMenuSystem.m_workArray[1], beAProLeague);
					}
					break;
				}
				if ((joystick & 0x10) != 0x0) {
					if (XMLMenuSystem.m_seasonStorage[200] == 1) {
						// Same league pair: keep the existing lookup and only flip [2] when the
						// chosen team is not found in it.
						if (XMLMenuSystem.m_workArray[0] / 2 == XMLMenuSystem.m_seasonStorage[1] / 2) {
							XMLMenuSystem.m_seasonStorage[1] = XMLMenuSystem.m_workArray[0];
							XMLMenuSystem.m_seasonStorage[0] = XMLMenuSystem.m_workArray[1];
							if (getLeagueLookupIndex(XMLMenuSystem.m_seasonStorage[1], XMLMenuSystem.m_seasonStorage[0]) == -1) {
								XMLMenuSystem.m_seasonStorage[2] = XMLMenuSystem.m_seasonStorage[2] ^ 1;
							}
						} else {
							// Different pair: rebuild the lookup for the new pair, and take [2]
							// from the league's low bit.
							XMLMenuSystem.m_seasonStorage[1] = XMLMenuSystem.m_workArray[0];
							XMLMenuSystem.m_seasonStorage[0] = XMLMenuSystem.m_workArray[1];
							setupLeagueLookup(XMLMenuSystem.m_seasonStorage[1] / 2);
							XMLMenuSystem.m_seasonStorage[2] = XMLMenuSystem.m_seasonStorage[1] & 0x1;
							XMLMenuSystem.m_globalArray[194] = 2;
						}
						if (XMLMenuSystem.m_seasonStorage[207] == 1) {
							arrangeFriendlyMatches();
						}
					} else {
						XMLMenuSystem.m_seasonStorage[1] = XMLMenuSystem.m_workArray[0];
						XMLMenuSystem.m_seasonStorage[0] = XMLMenuSystem.m_workArray[1];
						setupLeagueLookup(XMLMenuSystem.m_seasonStorage[1] / 2);
						XMLMenuSystem.m_seasonStorage[2] = XMLMenuSystem.m_seasonStorage[1] & 0x1;
						XMLMenuSystem.m_globalArray[194] = 2;
					}
					// getTeamDataInt(league * 4 + 1) gives the league block. Its first byte goes
					// to seasonStorage[3], and team records follow from off + 1, 4 bytes per team.
					int off = getTeamDataInt(XMLMenuSystem.m_seasonStorage[1] * 4 + 1);
					if (XMLMenuSystem.m_seasonStorage[200] == 0) {
						XMLMenuSystem.m_seasonStorage[3] = m_teamData[off];
					}
					off++;
					final int off1 = getTeamDataInt(off + XMLMenuSystem.m_seasonStorage[0] * 4);
					// Unlike case 28, which reads the high nibble of team byte 27, [205] here
					// comes from the formation chosen in globalArray[15].
					XMLMenuSystem.m_seasonStorage[205] = GameFormation.m_posFormationExample[XMLMenuSystem.m_globalArray[15]];
					XMLMenuSystem.m_seasonStorage[206] = 1;
					// Bytes 28 and 27 of the team record hold two 4-bit values each, split into
					// low and high nibbles.
					XMLMenuSystem.m_seasonStorage[202] = (m_teamData[off1 + 28] & 0xF);
					XMLMenuSystem.m_seasonStorage[203] = (m_teamData[off1 + 28] >> 4 & 0xF);
					XMLMenuSystem.m_seasonStorage[204] = (m_teamData[off1 + 27] & 0xF);
					if (XMLMenuSystem.m_seasonStorage[200] == 0) {
						for (int i = 0; i < 6; ++i) {
							XMLMenuSystem.m_globalArray[i + 62] = 60;
							XMLMenuSystem.m_globalArray[i + 56] = 60;
							XMLMenuSystem.m_globalArray[i + 33] = 60;
							XMLMenuSystem.m_globalArray[i + 39] = 0;
							XMLMenuSystem.m_globalArray[68] = 60;
						}
						XMLMenuSystem.m_globalArray[50] = 0;
						XMLMenuSystem.m_globalArray[45] = 0;
						XMLMenuSystem.m_globalArray[51] = 0;
						XMLMenuSystem.m_globalArray[46] = 0;
						XMLMenuSystem.m_globalArray[52] = 0;
						XMLMenuSystem.m_globalArray[47] = 0;
						XMLMenuSystem.m_globalArray[54] = 0;
						XMLMenuSystem.m_globalArray[49] = 0;
						XMLMenuSystem.m_globalArray[53] = 0;
						XMLMenuSystem.m_globalArray[48] = 0;
						XMLMenuSystem.m_globalArray[55] = 0;
						XMLMenuSystem.m_globalArray[71] = 1;
						XMLMenuSystem.m_globalArray[72] = 1;
						// fixtureRandomiseRounds is always given an odd value: 19 stays 19 and 20
						// becomes 19.
						if ((XMLMenuSystem.m_seasonStorage[3] & 0x1) != 0x0) {
							fixtureRandomiseRounds(XMLMenuSystem.m_seasonStorage[3]);
						} else {
							fixtureRandomiseRounds(XMLMenuSystem.m_seasonStorage[3] - 1);
						}
						XMLMenuSystem.m_seasonStorage[201] = 0;
						// Clears seasonStorage[25..144] and [150..173], then sets lineup order
						// [5..22] to 0..17.
						for (int i = 0; i < 120; ++i) {
							XMLMenuSystem.m_seasonStorage[i + 25] = 0;
						}
						for (int i = 0; i < 24; ++i) {
							XMLMenuSystem.m_seasonStorage[i + 150] = 0;
						}
						for (int i = 0; i < 18; ++i) {
							XMLMenuSystem.m_seasonStorage[i + 5] = i;
						}
					} else if (XMLMenuSystem.m_seasonStorage[207] == 0) {
						XMLMenuSystem.m_globalArray[71] = 0;
					} else {
						XMLMenuSystem.m_globalArray[72] = 0;
					}
					for (int i = 0; i < 18; ++i) {
						XMLMenuSystem.m_currentLineup[0][i] = XMLMenuSystem.m_seasonStorage[i + 5];
					}
					// Persist season and menu data before leaving the screen.
					saveSeasonData();
					writeMenuDataRMS(m_menuSystemID);
					setMenu(getSeasonMenu());
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					if (XMLMenuSystem.m_seasonStorage[200] == 0) {
						setMenu(10);
					} else {
						setMenu(36);
					}
				}
				break;
			}
			case 35: {
				if ((joystick & 0x3) != 0x0) {
					m_menuVibration = XMLMenuSystem.m_workArray[1];
					GameImpl.vibrateSetOnOff(m_menuVibration == 0);
					if (m_menuVibration == 0) {
						GameImpl.vibratePlay(200);
					}
				}
				break;
			}
			case 79: {
				if ((joystick & 0x50) != 0x0) {
					if (m_selection == 1) {
						substitutionConfirmed(0, true);
					}
					setMenu(0);
				}
				break;
			}
			case 87: {
				if ((joystick & 0x50) != 0x0 && XMLMenuSystem.m_workArray[2] != -1) {
					// workArray[2] and [3] pack an action kind in the top byte and an id in the
					// low 24 bits, with -1 meaning no action. Kind 0 changes menu, kind 2
					// re-enters this method with the id as override, and any other kind exits with
					// it. For example, 0x02000067 runs override 103. For [2], kind 0 goes to the
					// menu in globalArray[253] rather than the packed id.
					if (XMLMenuSystem.m_workArray[2] >> 24 != 0) {
						if (XMLMenuSystem.m_workArray[2] >> 24 == 2) {
							// The recursive call's returned joystick is dropped, so input it
							// consumes still reaches the caller's result unchanged.
							onMenuAction(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_currMenu, joystick, XMLMenuSystem.m_workArray[2] & 0xFFFFFF);
						} else {
							onExit(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_workArray[2] & 0xFFFFFF);
						}
					} else {
						setMenu(XMLMenuSystem.m_globalArray[253]);
					}
				}
				if ((joystick & 0x20) != 0x0 && XMLMenuSystem.m_workArray[3] != -1) {
					if (XMLMenuSystem.m_workArray[3] >> 24 != 0) {
						if (XMLMenuSystem.m_workArray[3] >> 24 == 2) {
							onMenuAction(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_currMenu, joystick, XMLMenuSystem.m_workArray[3] & 0xFFFFFF);
						} else {
							onExit(XMLMenuSystem.m_menuSystemID, XMLMenuSystem.m_workArray[3] & 0xFFFFFF);
						}
					} else {
						setMenu(XMLMenuSystem.m_workArray[3]);
					}
				}
				break;
			}
			case 104: {
				if ((joystick & 0x10) != 0x0) {
					if (XMLMenuSystem.m_seasonStorage[207] != 1) {
						// Other fixtures are generated only outside mode 1 of [207]. The two teams
						// are packed as team 0 in the low 16 bits and team 1 above.
						fixture_Gen(XMLMenuSystem.m_seasonStorage[201], XMLMenuSystem.m_seasonStorage[3]);
						fixture_CalcResults(GameAI.m_teamStorage[0][6] | GameAI.m_teamStorage[1][6] << 16);
					}
					XMLMenuSystem.m_seasonStorage[201]++;
					XMLMenuSystem.m_globalArray[50]++;
					XMLMenuSystem.m_globalArray[45]++;
					// Each match stat is added to two separate counters.
					XMLMenuSystem.m_globalArray[51] += m_ingameBeAProStats[2];
					XMLMenuSystem.m_globalArray[46] += m_ingameBeAProStats[2];
					XMLMenuSystem.m_globalArray[52] += m_ingameBeAProStats[0];
					XMLMenuSystem.m_globalArray[47] += m_ingameBeAProStats[0];
					XMLMenuSystem.m_globalArray[54] += m_ingameBeAProStats[3];
					XMLMenuSystem.m_globalArray[49] += m_ingameBeAProStats[3];
					XMLMenuSystem.m_globalArray[53] += m_ingameBeAProStats[1];
					XMLMenuSystem.m_globalArray[48] += m_ingameBeAProStats[1];
					updateBeaProPoints();
					for (int j = 0; j < 6; ++j) {
						XMLMenuSystem.m_globalArray[j + 39] += m_ingameBeAProPoints[j];
					}
					// Average of globalArray[33..38], truncated. A sum of 370 gives 61.
					int total = 0;
					for (int k = 0; k < 6; ++k) {
						total += XMLMenuSystem.m_globalArray[k + 33];
					}
					XMLMenuSystem.m_globalArray[68] = total / 6;
					writeMenuDataRMS(XMLMenuSystem.m_menuSystemID);
					for (int l = 0; l < 18; ++l) {
						// Every one of the 18 fatigue values is reset to 25600 and written out.
						XMLMenuSystem.m_menuFatigue[l] = 25600;
					}
					writeRMSData(XMLMenuSystem.m_menuFatigue, 18, 8, false);
					if (gameWeekInTransferWindow()) {
						setMenu(31);
					} else if (XMLMenuSystem.m_seasonStorage[201] == XMLMenuSystem.m_seasonStorage[3] - 1 && XMLMenuSystem.m_seasonStorage[207] == 0) {
						setupLeagueData();
						final int leagueLookupIndex = getLeagueLookupIndex(XMLMenuSystem.m_seasonStorage[1], XMLMenuSystem.m_seasonStorage[0]);
						drawPopup(177, setupEndOfSeasonText(getleaguePosition(leagueLookupIndex) + 1), 19, 9, 36, 0, -1, -1, 271);
					} else {
						setMenu(36);
					}
					break;
				}
				// 0x1 cycles the tabs 39 → 42 → 41 → 39. 0x2 or 0x40 cycles the other way.
				if ((joystick & 0x1) != 0x0) {
					switch (m_currMenu) {
					case 39: {
						setMenu(42);
						break;
					}
					case 42: {
						setMenu(41);
						break;
					}
					case 41: {
						setMenu(39);
						break;
					}
					}
					break;
				}
				if ((joystick & 0x42) != 0x0) {
					switch (m_currMenu) {
					case 39: {
						setMenu(41);
						break;
					}
					case 41: {
						setMenu(42);
						break;
					}
					case 42: {
						setMenu(39);
						break;
					}
					}
					break;
				}
				break;
			}
			case 105: {
				if ((joystick & 0x4) != 0x0) {
					// The table window offset is kept within 0..[3] - 6. For 20 entries the
					// maximum is 14.
					--m_beAProLeagueOff;
					m_beAProLeagueOff = DDMath.max(m_beAProLeagueOff, 0);
					initBeAProLeague();
					m_menuRefreshCount = 1;
				} else if ((joystick & 0x8) != 0x0) {
					++m_beAProLeagueOff;
					m_beAProLeagueOff = DDMath.min(m_beAProLeagueOff, XMLMenuSystem.m_seasonStorage[3] - 6);
					initBeAProLeague();
					m_menuRefreshCount = 1;
				}
			}
			case 106: {
				// A queued popup is shown on the first call after it is set, whatever the input,
				// then cleared.
				if (m_nextPopup != -1) {
					switch (m_nextPopup) {
					case 0: {
						getMenuString(XMLMenuSystem.m_s_codedTextArray[0][0], 0, 209, XMLMenuSystem.m_globalArray[16]);
						drawPopup(416, 0, 19, 9, 37, 0, -1, -1, 271);
						break;
					}
					case 1: {
						getMenuString(XMLMenuSystem.m_s_codedTextArray[0][0], 0, 209, XMLMenuSystem.m_globalArray[16]);
						drawPopup(416, 1, 19, 9, 43, 0, -1, -1, 271);
						break;
					}
					}
					m_nextPopup = -1;
				}
				if ((joystick & 0x1) != 0x0) {
					switch (m_currMenu) {
					case 36: {
						setMenu(38);
						break;
					}
					case 37: {
						setMenu(36);
						break;
					}
					case 38: {
						// Menu 40 is reachable only when [207] is neither 1 nor 2.
						if (XMLMenuSystem.m_seasonStorage[207] != 2 && XMLMenuSystem.m_seasonStorage[207] != 1) {
							setMenu(40);
							break;
						}
						setMenu(37);
						break;
					}
					case 40: {
						setMenu(37);
						break;
					}
					}
					break;
				}
				if ((joystick & 0x2) != 0x0) {
					switch (m_currMenu) {
					case 36: {
						setMenu(37);
						break;
					}
					case 37: {
						if (XMLMenuSystem.m_seasonStorage[207] != 2 && XMLMenuSystem.m_seasonStorage[207] != 1) {
							setMenu(40);
							break;
						}
						setMenu(38);
						break;
					}
					case 38: {
						setMenu(36);
						break;
					}
					case 40: {
						setMenu(38);
						break;
					}
					}
				}
				break;
			}
			case 101: {
				if ((joystick & 0x3) != 0x0) {
					checkTeamSelection(joystick, 2);
					if (!cupIsTeamAlreadyEntered(XMLMenuSystem.m_workArray[0], XMLMenuSystem.m_workArray[1])) {
						// Slots are 8 per screen, so screen 2, slot 3 is index 11. The count rises
						// only when an empty (-1) slot is filled, not when one is replaced.
						if (XMLMenuSystem.m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] == -1) {
							++m_cupNumSelectedTeams;
							// Once every slot is filled, workArray[60] is set to 16 and the soft
							// keys change.
							if (m_cupNumSelectedTeams == XMLMenuSystem.m_cupStorage[4]) {
								XMLMenuSystem.m_workArray[60] = 16;
								setSoftKeys(19, 8);
							}
						}
						// Same league << 8 | team packing as m_beAProTeams.
						XMLMenuSystem.m_cupSelectedTeams[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = (XMLMenuSystem.m_workArray[0] << 8 | XMLMenuSystem.m_workArray[1]);
						XMLMenuSystem.m_s_codedTextArray[1][m_cupTeamSlotSelected + 10] = XMLMenuSystem.m_s_codedTextArray[0][XMLMenuSystem.m_workArray[1]].toSDKString();
						XMLMenuSystem.m_cupCodedTextArray[(m_cupTeamSelectScreen - 1) * 8 + m_cupTeamSlotSelected] = XMLMenuSystem.m_s_codedTextArray[0][XMLMenuSystem.m_workArray[1]].toSDKString();
						XMLMenuSystem.m_s_codedTextArray[1][8] = new SDKString(String.valueOf(m_cupNumSelectedTeams) + "/" + XMLMenuSystem.m_cupStorage[4]);
						XMLMenuSystem.m_menuRefreshCount = 1;
					}
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					m_selection = m_cupTeamSlotSelected;
					break;
				}
				break;
			}
			case 100: {
				boolean changed = false;
				if ((joystick & 0x1) != 0x0) {
					// The screen is kept within 1..cupStorage[4] >> 3. 16 teams give 2 screens.
					XMLMenuSystem.m_cupTeamSelectScreen = DDMath.max(XMLMenuSystem.m_cupTeamSelectScreen - 1, 1);
					changed = true;
				} else if ((joystick & 0x2) != 0x0) {
					XMLMenuSystem.m_cupTeamSelectScreen = DDMath.min(XMLMenuSystem.m_cupTeamSelectScreen + 1, XMLMenuSystem.m_cupStorage[4] >> 3);
					changed = true;
				} else if ((joystick & 0x20) != 0x0) {
					setMenu(33);
				}
				// The page label is rewritten on every call, even without input.
				XMLMenuSystem.m_s_codedTextArray[1][9] = new SDKString(XMLMenuSystem.m_cupTeamSelectScreen + "/" + XMLMenuSystem.m_cupTeamSelectScreenTotal);
				if (changed) {
					for (int i = 0; i < 8; ++i) {
						XMLMenuSystem.m_s_codedTextArray[1][i + 10] = XMLMenuSystem.m_cupCodedTextArray[(XMLMenuSystem.m_cupTeamSelectScreen - 1) * 8 + i].toSDKString();
					}
				}
				if (XMLMenuSystem.m_cupTeamSelectScreen == 1) {
					XMLMenuSystem.m_workArray[10] = 1;
					break;
				}
				XMLMenuSystem.m_workArray[10] = 0;
				break;
			}
			case 102: {
				cupUpdateTree(joystick);
				break;
			}
			case 117: {
				if ((joystick & 0x40) != 0x0) {
					// The first press auto-fills any empty slots. Once all are filled, the next
					// press builds the cup.
					if (XMLMenuSystem.m_cupNumSelectedTeams != XMLMenuSystem.m_cupStorage[4]) {
						cupAutoFillSpaces();
						XMLMenuSystem.m_cupTeamSlotSelected = 0;
						XMLMenuSystem.m_workArray[60] = 16;
						m_selection = 0;
					} else {
						cupSetup(XMLMenuSystem.m_cupSelectedTeams, XMLMenuSystem.m_cupStorage[4]);
						setMenu(34);
					}
					break;
				}
				break;
			}
			case 122: {
				if ((joystick & 0x40) != 0x0) {
					m_beAProLeagueOff = DDMath.min(XMLMenuSystem.m_beAProLeagueOff + 1, XMLMenuSystem.m_seasonStorage[3] - 6);
					initBeAProLeague();
					m_menuRefreshCount = 1;
					m_selection = 0;
					joystick = 0;
					break;
				}
				break;
			}
			case 121: {
				if ((joystick & 0x40) != 0x0) {
					--m_beAProLeagueOff;
					m_beAProLeagueOff = DDMath.max(m_beAProLeagueOff, 0);
					initBeAProLeague();
					m_menuRefreshCount = 1;
					m_selection = 0;
					joystick = 0;
					break;
				}
				break;
			}
			case 120: {
				if ((joystick & 0x40) != 0x0) {
					// Menu 6 routes the simulated press through handleJoystick, and other menus
					// through handleFreeScroll.
					if (m_currMenu == 6) {
						handleJoystick(8);
					} else {
						handleFreeScroll(8, 4, 5);
					}
					joystick = 0;
					break;
				}
				break;
			}
			case 119: {
				if ((joystick & 0x40) != 0x0) {
					if (m_currMenu == 6) {
						handleJoystick(4);
					} else {
						handleFreeScroll(4, 4, 5);
					}
					joystick = 0;
					break;
				}
				break;
			}
			case 116: {
				if ((joystick & 0x40) != 0x0) {
					lineupFinish();
					break;
				}
				break;
			}
			case 112: {
				if ((joystick & 0x3) != 0x0) {
					for (int i = 0; i < 11; ++i) {
						XMLMenuSystem.m_workArray[i + 11] = GameFormation.playerFormationPlayerTypes[m_workArray[1]][i];
					}
				}
			}
			case 113: {
				if ((joystick & 0x10) != 0x0) {
					lineupFinish();
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					lineupExit();
				}
				break;
			}
			case 78: {
				if ((joystick & 0x10) != 0x0) {
					XMLMenuSystem.m_globalArray[242] = XMLMenuSystem.m_workArray[0];
					XMLMenuSystem.m_globalArray[241] = XMLMenuSystem.m_workArray[1];
					XMLMenuSystem.m_resourceImages[4] = null;
					XMLMenuSystem.m_resourceImages[4] = createBackgroundImage("/mbg.png", true);
					XMLMenuSystem.m_resourceImages[19] = null;
					XMLMenuSystem.m_resourceImages[19] = createBackgroundImage("/t_header.png", false);
					setupMagicFontPal();
					if (XMLMenuSystem.m_globalArray[205] != 0) {
						setMenu(1);
					} else {
						XMLMenuSystem.m_globalArray[205] = 1;
						setMenu(1);
					}
					writeMenuDataRMS(1);
				}
				if ((joystick & 0x20) != 0x0 && XMLMenuSystem.m_globalArray[205] != 0) {
					setMenu(1);
				}
				if ((joystick & 0x3) != 0x0) {
					checkTeamSelection(joystick, 1);
					final int league = XMLMenuSystem.m_workArray[0];
					// Six entries per team, read from team * 6 to team * 6 + 5. Team 2 reads
					// 10..15.
					final int teamOff = XMLMenuSystem.m_workArray[1] * 6 - 2;
					XMLMenuSystem.m_workArray[2] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 2];
					XMLMenuSystem.m_workArray[3] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 3];
					XMLMenuSystem.m_workArray[4] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 4];
					XMLMenuSystem.m_workArray[5] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 5];
					XMLMenuSystem.m_workArray[6] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 6];
					XMLMenuSystem.m_workArray[7] = XMLMenuSystem.m_myTeamStatsStorage[league][teamOff + 7];
					break;
				}
				break;
			}
			case 83: {
				m_helpMainHeaderText = 73;
				m_helpBodyText = 157;
				break;
			}
			case 84: {
				m_helpMainHeaderText = 14;
				m_helpBodyText = 158;
				break;
			}
			case 86: {
				// Clearing Device.m_joystick as well keeps the same press from acting again
				// elsewhere.
				if ((joystick & 0x43) != 0x0 && m_helpRange != 0) {
					m_menuTextBlockStart = 0;
					joystick = 0;
					Device.m_joystick = 0;
					break;
				}
				break;
			}
			case 82: {
				m_helpMainHeaderText = 13;
				m_helpHeaderText = 241;
				m_helpBodyText = 256;
				m_helpRange = 15;
				break;
			}
			case 81: {
				m_helpMainHeaderText = 74;
				m_helpHeaderText = 229;
				m_helpBodyText = 235;
				// 234 - 229 + 1 gives a range of 6.
				m_helpRange = 234 - m_helpHeaderText + 1;
				break;
			}
			case 139:
			case 138: {
				if ((joystick & 0x50) != 0x0) {
					// Override 138 checks globalArray[208], and 139 checks [209].
					final int index = (overrideid == 138) ? 208 : 209;
					if (XMLMenuSystem.m_globalArray[index] == 163) {
						GameImpl.setMasterState(8);
					}
					break;
				}
				break;
			}
			case 65: {
				if ((joystick & 0x50) != 0x0) {
					// Use the saved favourite from [241] (team) and [242] (league) only once [205]
					// is set. Otherwise use 0, 0.
					if (XMLMenuSystem.m_globalArray[205] == 1) {
						XMLMenuSystem.m_globalArray[200] = XMLMenuSystem.m_globalArray[241];
						XMLMenuSystem.m_globalArray[230] = XMLMenuSystem.m_globalArray[242];
					} else {
						XMLMenuSystem.m_globalArray[200] = 0;
						XMLMenuSystem.m_globalArray[230] = 0;
					}
					XMLMenuSystem.m_globalArray[232] = 0;
					XMLMenuSystem.m_globalArray[201] = 1;
					XMLMenuSystem.m_globalArray[233] = XMLMenuSystem.m_globalArray[200];
					XMLMenuSystem.m_globalArray[234] = XMLMenuSystem.m_globalArray[201];
					GameLogic.m_gameMode = 2;
					XMLMenuSystem.m_menuMatchType = 2;
					XMLMenuSystem.m_globalArray[194] = 0;
					resetSeasonPlayerData(false);
					resetLineups();
					setupTeamAndPlayerData(false);
					XMLMenuSystem.m_currTutorial = -1;
					break;
				}
				break;
			}
			case 61: {
				if ((joystick & 0x50) != 0x0) {
					XMLMenuSystem.m_menuMatchType = 1;
					XMLMenuSystem.m_menuSeasonType = 1;
					gotoLeagueMode();
					break;
				}
				break;
			}
			case 2: {
				if ((joystick & 0x50) != 0x0) {
					XMLMenuSystem.m_globalArray[194] = 1;
					GameLogic.m_gameMode = 1;
					XMLMenuSystem.m_menuMatchType = 2;
					randomisePlayerForm();
					final int off = getTeamDataInt(XMLMenuSystem.m_globalArray[230] * 4 + 1);
					final int off1 = getTeamDataInt(off + 1 + XMLMenuSystem.m_globalArray[200] * 4);
					XMLMenuSystem.m_globalArray[202] = (m_teamData[off1 + 27] >> 4 & 0xF);
					XMLMenuSystem.m_globalArray[202] = DDMath.min(XMLMenuSystem.m_globalArray[202], 12);
					XMLMenuSystem.m_globalArray[203] = 1;
					XMLMenuSystem.m_globalArray[5] = (m_teamData[off1 + 28] & 0xF);
					XMLMenuSystem.m_globalArray[6] = (m_teamData[off1 + 28] >> 4 & 0xF);
					XMLMenuSystem.m_globalArray[7] = (m_teamData[off1 + 27] & 0xF);
					break;
				}
				break;
			}
			case 27: {
				if ((joystick & 0x50) != 0x0) {
					XMLMenuSystem.m_menuMatchType = 2;
					XMLMenuSystem.m_globalArray[194] = 0;
					GameLogic.m_gameMode = 3;
					resetLineups();
					break;
				}
				break;
			}
			case 28: {
				if ((joystick & 0x3) != 0x0) {
					checkTeamSelection(joystick, 1);
				}
				if ((joystick & 0x10) != 0x0) {
					// League 5 is never stored as the favourite.
					if (XMLMenuSystem.m_globalArray[205] == 0 && XMLMenuSystem.m_workArray[0] != 5) {
						XMLMenuSystem.m_globalArray[242] = XMLMenuSystem.m_workArray[0];
						XMLMenuSystem.m_globalArray[241] = XMLMenuSystem.m_workArray[1];
						XMLMenuSystem.m_globalArray[205] = 1;
					}
					setupLeagueLookup(XMLMenuSystem.m_workArray[0] / 2);
					XMLMenuSystem.m_seasonStorage[4] = 0;
					XMLMenuSystem.m_seasonStorage[1] = XMLMenuSystem.m_workArray[0];
					XMLMenuSystem.m_seasonStorage[0] = XMLMenuSystem.m_workArray[1];
					XMLMenuSystem.m_seasonStorage[2] = (XMLMenuSystem.m_seasonStorage[1] & 0x1);
					XMLMenuSystem.m_globalArray[194] = 2;
					final int off = getTeamDataInt(XMLMenuSystem.m_seasonStorage[1] * 4 + 1);
					XMLMenuSystem.m_seasonStorage[3] = m_teamData[off];
					if ((XMLMenuSystem.m_seasonStorage[3] & 0x1) != 0x0) {
						fixtureRandomiseRounds(XMLMenuSystem.m_seasonStorage[3]);
					} else {
						fixtureRandomiseRounds(XMLMenuSystem.m_seasonStorage[3] - 1);
					}
					XMLMenuSystem.m_seasonStorage[201] = 0;
					for (int i = 0; i < 120; ++i) {
						XMLMenuSystem.m_seasonStorage[i + 25] = 0;
					}
					for (int i = 0; i < 24; ++i) {
						XMLMenuSystem.m_seasonStorage[i + 150] = 0;
					}
					final int off1 = getTeamDataInt(off + 1 + XMLMenuSystem.m_seasonStorage[0] * 4);
					XMLMenuSystem.m_seasonStorage[205] = (m_teamData[off1 + 27] >> 4 & 0xF);
					XMLMenuSystem.m_seasonStorage[206] = 1;
					XMLMenuSystem.m_seasonStorage[202] = (m_teamData[off1 + 28] & 0xF);
					XMLMenuSystem.m_seasonStorage[203] = (m_teamData[off1 + 28] >> 4 & 0xF);
					XMLMenuSystem.m_seasonStorage[204] = (m_teamData[off1 + 27] & 0xF);
					for (int i = 0; i < 18; ++i) {
						XMLMenuSystem.m_seasonStorage[i + 5] = i;
					}
					for (int team = 0; team < 2; ++team) {
						for (int i = 0; i < 18; ++i) {
							XMLMenuSystem.m_currentLineup[team][i] = i;
						}
					}
					saveSeasonData();
					setMenu(getSeasonMenu());
					break;
				}
				break;
			}
			}
			// override ids 5..24 pick a lineup slot
			if (overrideid >= 5 && overrideid <= 24) {
				if ((joystick & 0x50) != 0x0) {
					lineupSelectPlayer(overrideid - 5);
				} else if ((joystick & 0x20) != 0x0) {
					lineupExit();
				}
			}
			break;
		}
		case 2: {
			switch (overrideid) {
			case 7: {
				if ((joystick & 0x10) != 0x0) {
					setupArrays(true);
					// setupArrays runs before exiting with globalArray[0] as the target.
					onExit(menusysid, XMLMenuSystem.m_globalArray[0]);
				}
				break;
			}
			}
			break;
		}
		case 3: {
			switch (overrideid) {
			case 1: {
				if ((joystick & 0x40) != 0x0) {
					GameImpl.soundSetOnOff(XMLMenuSystem.m_workArray[0] == 1);
					GameLogic.requestSound(1);
				}
				break;
			}
			case 4: {
				if ((joystick & 0x40) != 0x0) {
					m_menuVibration = XMLMenuSystem.m_workArray[2];
					GameImpl.vibrateSetOnOff(m_menuVibration == 1);
					if (m_menuVibration == 1) {
						GameImpl.vibratePlay(200);
					}
				}
				break;
			}
			case 38: {
				if ((joystick & 0x50) != 0x0) {
					if (m_selection == 1) {
						onExit(XMLMenuSystem.m_menuSystemID, 1);
					} else {
						setMenu(0);
					}
					break;
				}
				break;
			}
			case 18: {
				// All input is ignored in match state 7.
				if (GameLogic.m_matchState == 7) {
					break;
				}
				if ((joystick & 0x50) != 0x0) {
					if (XMLMenuSystem.m_menuMatchType == 1 && XMLMenuSystem.m_menuSeasonType == 2) {
						setMenu(6);
					} else if (XMLMenuSystem.m_menuMatchType == 4) {
						setMenu(1);
					} else {
						setMenu(0);
					}
					break;
				}
				break;
			}
			case 8: {
				final boolean isItACorner = GameLogic.m_matchState == 6;
				final boolean attackingFreeKick = GameLogic.isAttackingFreeKick();
				GameLogic.m_setPieceMode = XMLMenuSystem.m_workArray[0];
				// Mode 0 is allowed only for an attacking free kick that is not a corner.
				// Otherwise it is forced to 1 and the menu is redrawn.
				if (GameLogic.m_setPieceMode == 0 && (!attackingFreeKick || isItACorner)) {
					GameLogic.m_setPieceMode = 1;
					XMLMenuSystem.m_workArray[0] = 1;
					XMLMenuSystem.m_menuRefreshCount = 1;
				}
				if (attackingFreeKick && !isItACorner) {
					XMLMenuSystem.m_workArray[4] = 1;
				} else {
					XMLMenuSystem.m_workArray[4] = 0;
				}
				XMLMenuSystem.m_workArray[3] = ((GameLogic.m_setPieceMode == 1) ? 738 : 742);
				// In match state 9, sub-state 26 goes with mode 1 and 27 with mode 0, so the
				// sub-state is switched to match the mode.
				if (GameLogic.m_setPieceMode == 1 && GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27) {
					GameLogic.setState(9, 26, -1, -1);
				} else if (GameLogic.m_setPieceMode == 0 && GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26) {
					GameLogic.setState(9, 27, -1, -1);
				}
				break;
			}
			case 9: {
				XMLMenuSystem.m_workArray[4] = 1;
				// Players whose field 52 is 2 are skipped. The index always lands in 1..10: 8
				// becomes 10, 9 becomes 1, and 10 becomes 2.
				while (GameAI.m_playerStorage[GameLogic.getPlayerTeam()][XMLMenuSystem.m_workArray[2] + 1][52] == 2) {
					XMLMenuSystem.m_workArray[2] = ((XMLMenuSystem.m_workArray[2] + 1) % 10 + 1);
				}
				break;
			}
			case 10: {
				XMLMenuSystem.m_workArray[4] = 1;
				GameLogic.m_trajectoryType = XMLMenuSystem.m_workArray[1];
				break;
			}
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17: {
				if ((joystick & 0x50) != 0x0) {
					// Whether a tutorial was running is read before tutorialSetup changes
					// m_currTutorial. Menu 7 is set only in that case.
					final boolean setMenuLater = (m_currTutorial == -1);
					tutorialSetup(overrideid - 11);
					if (!setMenuLater) {
						setMenu(7);
					}
					break;
				}
				if ((joystick & 0x20) != 0x0) {
					if (m_currTutorial == -1) {
						onExit(XMLMenuSystem.m_menuSystemID, 1);
					} else {
						if (GameImpl.m_masterState != 7) {
							GameImpl.m_masterState = 7;
						}
						setMenu(7);
					}
				}
				break;
			}
			}
			break;
		}
		}
		return joystick;
	}

    // Menu exit handling and the in-game menu transition. Members used here and declared
    // elsewhere in this class:
    //   public static void createLoadingImage()
    //   public static void setSoftKeys(int lsktext, int rsktext)
    //   public static void setMenu(int menu)
    //   public static int readRMSData(int[] storage, int len, int rmsVID, boolean menudata)
    //   private static int writeMenuDataRMS(int menu)
    //   private static void resetPlayerData()
    //   public static void setupTeamsForMatch(int hometeam, int homeleague, int awayteam, int awayleague, int hometeamcontrols, int awayteamcontrols)
    //   public static void resumePaused()
    //   private static void setupTeamBadgesForInGame(int league1, int team1, int league2, int team2)
    //   public static void getMenuFatigue()
    //   public static void initSubsData()
    private static void onExit(int menusystemid, int id) {
        switch (menusystemid) {
            case 1:
                switch (id) {
                    case 0:
                        GameRender.m_landscapeMode = 0;
                        if (m_menuMatchType != 4) {
                            m_replayOption = m_globalArray[10];
                        } else {
                            m_replayOption = m_globalArray[10];
                        }
                        initSubsData();
                        m_inGameFlag = false;
                        // Extra-time setting 3 is forced by option 194 equal to 4, or by match
                        // type 1 with season type 2 and season slot 207 equal to 2.
                        if ((m_globalArray[194] == 4) || (m_menuMatchType == 1 && m_menuSeasonType == 2 && m_seasonStorage[207] == 2)) {
                            GameLogic.m_extraTimeSetting = 3;
                        } else if (m_menuMatchType == 4) {
                            GameLogic.m_extraTimeSetting = m_globalArray[83];
                        } else {
                            GameLogic.m_extraTimeSetting = m_globalArray[9];
                        }

                        // Cup matches copy the remaining team count and current round from
                        // m_cupStorage before GameLogic.init runs.
                        if (m_menuMatchType == 5) {
                            m_cupNumTeamsRemaining = m_cupStorage[30];
                            m_cupCurrRound = m_cupStorage[26];
                        }

                        resetPlayerData();
                        GameLogic.init();
                        switch(m_menuMatchType) {
                            case 1:
                            case 5:
                            case 6:
                                // Masking with 1 gives a weather flag of 0 or 1. Match type 2 uses
                                // a stored value of 2 to mean pick at random.
                                GameRender.m_weatherEnabled = DDMath.getRandom() & 1;
                            break;
                            case 2:
                                if(m_globalArray[195] == 2) {
                                    GameRender.m_weatherEnabled = DDMath.getRandom() & 1;
                                } else {
                                    GameRender.m_weatherEnabled = m_globalArray[195];
                                }
                            break;
                            case 4:
                                GameRender.m_weatherEnabled = m_globalArray[82];
                            break;
                        }

                        if (GameRender.m_weatherEnabled == 0) {
                            GameLogic.m_friction = 0xF5;
                        } else {
                            GameLogic.m_friction = 0xF5;
                        }
                        // Match type 4 takes its frame rate, match time and extra-time and weather
                        // settings from its own slots (81, 82, 83). It also passes 2 instead of 0
                        // as the away controls.
                        if (m_menuMatchType == 4) {
                            GameLogic.setupFrameRate(GameImpl.m_bluetoothFrameRate);
                            setupTeamsForMatch(m_globalArray[200], m_globalArray[230], m_globalArray[201], m_globalArray[232], 2, 2);
                            // The stored option is used directly as an index into m_matchTimes, so
                            // it must stay within that array.
                            GameLogic.setupMatchTime(m_matchTimes[m_globalArray[81]]);
                        } else {
                            GameLogic.setupFrameRate(12);
                            setupTeamsForMatch(m_globalArray[200], m_globalArray[230], m_globalArray[201], m_globalArray[232], 2, 0);
                            GameLogic.setupMatchTime(m_matchTimes[m_globalArray[3]]);
                        }
                    break;
                    case 1:
                        if (m_globalArray != null) {
                            writeMenuDataRMS(1);
                        }
                        // Returning here skips the match-start block after the switch.
                        GameImpl.setMachineState(4);
                    return;
                    case 2:
                    break;
                    case 3:
                        m_playingTutorial = false;
                        m_inGameFlag = false;
                        GameImpl.m_loadReturnMenu = 1;
                        m_bluetoothEndConnection = true;
                        GameImpl.setMasterState(3);
                        m_gameInProgress = false;
                        DDDebug.init();
                        setMenu(1);
                        m_updateMyTeamStats = false;
                    return;
                    case 4:
                        if (m_inGameFlag) {
                            // With a match already in progress, id 4 re-enters as id 2. That skips
                            // the match setup but still runs the badge, vibration and set-piece
                            // steps below and enters master state 5.
                            onExit(menusystemid, 2);
                        } else {
                            setMenu(1);
                        }
                    return;
                    default:
                    return;
                }
                // Only ids 0 and 2 reach this point and start the match
                setupTeamBadgesForInGame(m_globalArray[230], m_badgeHomeTeam, m_globalArray[232], m_badgeAwayTeam);
                m_menuVibration = m_globalArray[1];
                GameImpl.setMasterState(5);
                // Menu choices are zero-based and stored one higher, so a choice of 2 becomes 3. A
                // stored 0 never comes from a menu choice.
                GameAI.m_setPieceTakers[0] = (byte)(m_globalArray[5] + 1);
                GameAI.m_setPieceTakers[1] = (byte)(m_globalArray[6] + 1);
                GameAI.m_setPieceTakers[2] = (byte)(m_globalArray[7] + 1);
            break;
            case 2:
                GameImpl.m_loadReturnMenu = -1;
                // Only id 0 turns sound on; any other id turns it off. m_soundOption keeps the raw
                // id.
                GameImpl.soundSetOnOff(id == 0 ? true : false);
                m_soundOption = id;
                createLoadingImage();
                GameImpl.setMasterState(2);
            break;
            case 3:
                if(GameRender.m_replayInProgress) {
                    setSoftKeys(434, 9);
                    GameRender.m_replayPlaybackControlsLeftTap = false;
                    GameRender.m_replayPlaybackControlsRightTap = false;
                    GameRender.m_replayPlaybackControlsLeftHold = false;
                    GameRender.m_replayPlaybackControlsRightHold = false;
                } else {
                    // Soft keys change to 9/9 unless the match is in state 1 with substate 1 or
                    // 11. In those states the keys are left unchanged.
                    if((GameLogic.m_matchState != 1) ||
                       ((GameLogic.m_matchSubState != 11) && (GameLogic.m_matchSubState != 1)))
                    {
                        setSoftKeys(9, 9);
                    }
                }
                switch (id) {
                    // Id 0 falls through into id 4. Both resume and clear the input state, but
                    // only id 4 also moves the match to state 13/33, keeping the current state and
                    // substate as its last two arguments.
                    case 0:
                        //No code here
                    case 4:
                        resumePaused();
                        // Input is zeroed after resuming, so keys held while paused are not read
                        // as match input.
                        Device.m_joystick = 0;
                        Device.m_joystickHeld = 0;
                        Device.m_keyState = 0;
                        if(id == 4) {
                            GameLogic.setState(13, 33, GameLogic.m_matchState, GameLogic.m_matchSubState);
                        }
                    break;
                    case 2:
                        exitToInGameMenu(0);
                    break;
                    case 3:
                        exitToInGameMenu(4);
                    break;
                    case 1:
                        m_inGameFlag = false;
                        // Quitting a match reloads the player stats and fatigue from the RMS
                        // record stores. It returns to no menu (-1), unlike id 3 of menu system 1,
                        // which returns to menu 1.
                        readRMSData(m_gmodePlayerStats, 256, 4, false);
                        readRMSData(m_menuFatigue, 18, 7, false);
                        GameImpl.m_loadReturnMenu = -1;
                        m_bluetoothEndConnection = true;
                        GameImpl.setMasterState(3);
                        m_gameInProgress = false;
                        DDDebug.init();
                        m_updateMyTeamStats = false;
                    break;
                    default:
                    break;
                }
            break;
        }
    }

    /**
     * Sets m_inGameFlag so that a later id 4 in menu system 1 resumes the match instead of opening
     * menu 1. It also keeps the connection open.
     */
    public static void exitToInGameMenu(int menu) {
        getMenuFatigue();
        GameImpl.m_loadReturnMenu = menu;
        m_inGameFlag = true;
        m_bluetoothEndConnection = false;
        GameImpl.setMasterState(3);
    }

	/**
	 * Repositions posarray[0..1] for widget id inside area posarray[4..7] and draws custom
	 * widgets. Always returns true.
	 */
	private static boolean onPositionOverride(int menusystemid, int[] posarray, int id)
	{
		int x = posarray[0];
		int y = posarray[1];
		int w = posarray[2];
		int h = posarray[3];
		boolean ret = true;
		// The results offset carries over between calls only while menu system 1 shows menu 26
		// past its first results row.
		if ((menusystemid != 1) || (m_currMenu != 26) || (m_resultsIndex == 0))
		{
			m_resultsOffsetDraw = 0;
		}
		switch (menusystemid)
		{
		case 3:
			if (id == 35)
			{
				if (m_selected)
				{
					m_horOffset = 10;
				}
			}
			else if (id == 36)
			{
				m_horOffset = 0;
			}
			else if (id == 10)
			{
				int[] player = GameAI.m_playerStorage[GameLogic.getPlayerTeam()][GameAI.m_manOfTheMatch];
				// Repacks player[53] into the draw colour word: bits 5-6 move to 9-10, the team
				// goes into bit 8, and bits 0-4 stay where they are.
				int colourData = (player[53] >> 5 & 3) << 9 | GameLogic.getPlayerTeam() << 8 | (player[53] >> 3 & 3) << 3 | (player[53] >> 1 & 3) << 1 | player[53] & 1;
				GameRender.playerDraw(m_menuGraphics, x - GameRender.m_playerWidth + w / 2, y, 131, colourData, false);
			}
			break;

		case 1:
			if (id == 47)
			{
				if (m_workArray[m_resultsIndex + 74] == 0)
				{
					// An x of 5000 lies far outside the 480-wide clip, which hides this and later
					// rows.
					m_resultsOffsetDraw = 5000;
				}

				m_resultsIndex++;
			}
			if (id == 35)
			{
				if (m_selected)
				{
					m_horOffset = 15;
				}
			}
			else if (id == 36)
			{
				m_horOffset = 0;
			}
			else if (id == 40)
			{
				cupDrawTree(m_menuGraphics);
			}
			else if (id == 42)
			{
				m_menuGraphics.setClip(0, 0, 480, 320);
				int DIV;
				if (m_seasonStorage[207] == 2)
				{
					DIV = 3;
				}
				else
				{
					// m_seasonStorage[3] must be at least 2 here, or DIV is zero.
					DIV = m_seasonStorage[3] - 1;
				}
				if (m_seasonStorage[207] != 2)
				{
					m_menuGraphics.setColor(-13661639);
					if (m_globalArray[71] == 1)
					{
						// Highlights three of the DIV segments, starting at segment ((n-1)>>1)-1.
						// Example: n 9 gives DIV 8, starting at segment 3 and covering 3w/8.
						int xoffs = x + (((m_seasonStorage[3] - 1 >> 1) - 1) * w / (m_seasonStorage[3] - 1));
						int width = x + (((m_seasonStorage[3] - 1 >> 1) - 1 + 3) * w / (m_seasonStorage[3] - 1)) - xoffs;
						m_menuGraphics.fillRect(xoffs, y + 1, width + 1, h - 1);
					}
				}
				if (m_seasonStorage[207] == 1)
				{
					if (m_globalArray[72] == 1)
					{
						m_menuGraphics.setColor(-13661639);
						m_menuGraphics.fillRect(x, y, w, h);
					}
				}
				m_menuGraphics.setColor(-11776);
				// Progress bar. Example: 1 of DIV 3 over w 90 fills 30 pixels.
				int width = m_seasonStorage[201] * w / DIV;
				m_menuGraphics.fillRect(x, y + 3 + 1, width + 1, h - 6 - 1);
				m_menuGraphics.setColor(-4209720);
				m_menuGraphics.drawRoundRect(x, y, w, h, 5, 5);
				m_menuGraphics.setColor(-4209720);
				// Draws DIV-1 inner tick marks, 3 pixels long at top and bottom.
				for (int loop = 0; loop < DIV - 1; loop++)
				{
					int xoffs = x + (w * (loop + 1) / DIV);
					m_menuGraphics.drawLine(xoffs, y, xoffs, y + 3);
					m_menuGraphics.drawLine(xoffs, y + h, xoffs, y + h - 3);
				}
			}
			else if (id == 41)
			{
				m_menuGraphics.setClip(x, y, w, h);
				m_resourceImages[31].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
				for (int loop = 1; loop < 11; loop++)
				{
					int offs = 0;
					// Frame index is type*2, plus 1 for the type matching the chosen example
					// position.
					if (GameFormation.m_posFormationIndexExample[m_workArray[3]] == GameFormation.playerFormationPlayerTypes[GameFormation.m_posFormationExample[m_workArray[3]]][loop])
					{
						offs = 1;
					}
					m_resourceImages[32].drawFrame(m_menuGraphics, x + m_formationPlayers[loop][0], y + m_formationPlayers[loop][1], m_formationPlayers[loop][2] * 2 + offs, 0, 3, 0);
				}
			}
			else if (id == 43)
			{
				// Each id 43 widget handles the stat at m_drawNumber and then advances it, so
				// consecutive bars show consecutive stats. Pending points move into the bar at
				// most 2 per frame.
				int statval = m_globalArray[m_drawNumber + 39];
				if (m_globalArray[m_drawNumber + 33] != 100)
				{
					if (m_ingameBeAProPoints[m_drawNumber] > m_menuBeAProPoints[m_drawNumber])
					{
						if (m_ingameBeAProPoints[m_drawNumber] > m_menuBeAProPoints[m_drawNumber] + 2)
						{
							m_menuBeAProPoints[m_drawNumber] += 2;
						}
						else
						{
							m_menuBeAProPoints[m_drawNumber] = m_ingameBeAProPoints[m_drawNumber];
						}
						// Keeps the menu redrawing while points are still animating.
						m_menuRefreshCount = 1;
					}
					// On rollover the stat rises by one, capped at 100, and the surplus carries
					// forward. Example: base 60, menu 40, in-game 45 gives in-game 5, menu 0 and
					// base 0, so the next frames refill from empty.
					if (m_menuBeAProPoints[m_drawNumber] + statval > 99)
					{
						m_globalArray[m_drawNumber + 33] = DDMath.min(m_globalArray[m_drawNumber + 33] + 1, 100);
						m_ingameBeAProPoints[m_drawNumber] -= m_menuBeAProPoints[m_drawNumber];
						m_menuBeAProPoints[m_drawNumber] -= (100 - statval);
						if (m_globalArray[m_drawNumber + 33] == 100)
						{
							m_menuBeAProPoints[m_drawNumber] = 100;
						}
						m_globalArray[m_drawNumber + 39] = 0;
						setupValueInCodedArray(1, m_drawNumber + 6, m_globalArray[m_drawNumber + 33]);
						m_menuBeAProStatIncrease[m_drawNumber]++;
						m_s_codedTextArray[1][m_drawNumber] = new SDKString("+" + m_menuBeAProStatIncrease[m_drawNumber]);
					}
				}
				else
				{
					m_globalArray[m_drawNumber + 33] = 100;
					m_menuBeAProPoints[m_drawNumber] = 100;
				}
				statval += m_menuBeAProPoints[m_drawNumber];
				int barWidth = statval * w / 100;
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_menuGraphics.setColor(-16777216);
				m_menuGraphics.fillRect(x, y, w, h);
				m_menuGraphics.setColor(-6220015);
				m_menuGraphics.fillRect(x, y, barWidth, h);
				m_menuGraphics.setColor(-4209978);
				m_menuGraphics.drawRect(x, y, w, h);
				m_drawNumber++;
			}
			else if ((id == 44) || (id == 45))
			{
				int[] points = new int[12];
				int dir = 0;
				int posx_middle = x + (w >> 1) - 1;
				int posy_middle = y + (h >> 1) - 1;
				// Maps draw order to vertex slots so each +dir/-dir pair fills opposite vertices,
				// 3/0, 4/1 and 5/2. Slots 0-5 are then joined in order to close the hexagon. Slot
				// 1 of this table stays 0.
				int[] statlookup = new int[6];
				statlookup[0] = 3;
				statlookup[2] = 4;
				statlookup[3] = 1;
				statlookup[4] = 5;
				statlookup[5] = 2;
				int num = 0;
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_resourceImages[27].drawFrame(m_menuGraphics, x, y, 0, 0, 20, 0);
				m_resourceImages[27].drawFrame(m_menuGraphics, x, y, m_selectedLanguage + 1, 0, 20, 0);
				if (id == 44)
				{
					m_menuGraphics.setColor(-1385972);
					int idx;
					if (m_currMenu == 38)
					{
						idx = 56;
					}
					else
					{
						idx = 62;
					}
					for (int loop = 0; loop < 3; loop++)
					{
						for (int initial = 0; initial < 2; initial++)
						{
							int stat = statlookup[num];
							int st = m_globalArray[idx + stat];
							st = DDMath.min(st, 100);
							// Maps a stat of 40..100 onto 0..28 pixels, and anything below 40
							// gives 0. Example: 70 gives 30*28/60 = 14.
							int len = (DDMath.max(st, 40) - 40) * 28 / 60;
							if (initial == 0)
							{
								dir = 1;
							}
							else
							{
								dir = -1;
							}
							points[stat * 2 + 0] = (((DDMath.sin(loop * 42) * len >> 16) * dir) + posx_middle);
							// len is overwritten here, so the x coordinate must be computed first
							// from the unscaled length.
							len = len * DDMath.cos(loop * 42) >> 16;
							points[stat * 2 + 1] = ((len * dir) + posy_middle);
							num++;
						}
					}
					for (int loop = 0; loop < 6; loop++)
					{
						int x1 = points[loop * 2];
						int y1 = points[loop * 2 + 1];
						int x2;
						int y2;
						if (loop == 5)
						{
							x2 = points[0];
							y2 = points[1];
						}
						else
						{
							x2 = points[(loop + 1) * 2];
							y2 = points[(loop + 1) * 2 + 1];
						}
						m_menuGraphics.drawLine(x1, y1, x2, y2);
					}
					m_menuGraphics.setColor(-15994126);
					int num1 = 0;
					for (int loop = 0; loop < 3; loop++)
					{
						for (int initial = 0; initial < 2; initial++)
						{
							int stat = statlookup[num1];
							int st = m_globalArray[stat + 33];
							st = DDMath.min(st, 100);
							int len = (DDMath.max(st, 40) - 40) * 28 / 60;
							if (initial == 0)
							{
								dir = 1;
							}
							else
							{
								dir = -1;
							}
							points[stat * 2 + 0] = (((DDMath.sin(loop * 42) * len >> 16) * dir) + posx_middle);
							len = len * DDMath.cos(loop * 42) >> 16;
							points[stat * 2 + 1] = ((len * dir) + posy_middle);
							num1++;
						}
					}
					for (int loop = 0; loop < 6; loop++)
					{
						int x1 = points[loop * 2];
						int y1 = points[loop * 2 + 1];
						int x2;
						int y2;
						if (loop == 5)
						{
							x2 = points[0];
							y2 = points[1];
						}
						else
						{
							x2 = points[(loop + 1) * 2];
							y2 = points[(loop + 1) * 2 + 1];
						}
						m_menuGraphics.drawLine(x1, y1, x2, y2);
					}
				}
				else
				{
					int numteams = 1;
					if (m_currMenu == 17 || m_currMenu == 45)
					{
						numteams = 2;
					}
					// Menu 0 with selection above 1 shows one player's stats, taken from column
					// blocks of m_workArray indexed by selection-2.
					int[] stats = m_menuTeamStats[0];
					if (m_currMenu == 0)
					{
						if (m_selection > 1)
						{
							m_menuPlrStats[0] = m_workArray[33 + (m_selection - 2)];
							m_menuPlrStats[1] = m_workArray[44 + (m_selection - 2)];
							m_menuPlrStats[2] = m_workArray[55 + (m_selection - 2)];
							m_menuPlrStats[3] = m_workArray[66 + (m_selection - 2)];
							m_menuPlrStats[4] = m_workArray[55 + (m_selection - 2)];
							m_menuPlrStats[5] = m_workArray[55 + (m_selection - 2)];
							stats = m_menuPlrStats;
						}
					}
					for (int teamnum = 0; teamnum < numteams; teamnum++)
					{
						if (m_currMenu != 0 || m_selection <= 1)
						{
							stats = m_menuTeamStats[teamnum];
						}
						// Treating the shirt as 0xRRGGBB, the second colour is used when blue
						// exceeds red and green exceeds blue.
						if (((m_shirts[teamnum * 2] & 255) > m_shirts[teamnum * 2] >> 16) && ((m_shirts[teamnum * 2] >> 8 & 255) > (m_shirts[teamnum * 2] & 255)))
						{
							m_menuGraphics.setColor(-16777216 | m_shirts[teamnum * 2 + 1]);
						}
						else
						{
							m_menuGraphics.setColor(-16777216 | m_shirts[teamnum * 2]);
						}
						int num1 = 0;
						for (int loop = 0; loop < 3; loop++)
						{
							for (int initial = 0; initial < 2; initial++)
							{
								int stat = statlookup[num1];
								// Team stats of 0..90 map onto 0..28 pixels.
								int len = (stats[num1] - 0) * 28 / 90;
								int i;
								if (initial == 0)
								{
									i = 1;
								}
								else
								{
									i = -1;
								}
								points[stat * 2 + 0] = (((DDMath.sin(loop * 42) * len >> 16) * i) + posx_middle);
								len = len * DDMath.cos(loop * 42) >> 16;
								points[stat * 2 + 1] = ((len * i) + posy_middle);
								num1++;
							}
						}
						for (int loop = 0; loop < 6; loop++)
						{
							int x1 = points[loop * 2];
							int y1 = points[loop * 2 + 1];
							int x2;
							int y2;
							if (loop == 5)
							{
								x2 = points[0];
								y2 = points[1];
							}
							else
							{
								x2 = points[(loop + 1) * 2];
								y2 = points[(loop + 1) * 2 + 1];
							}
							// The integer part of sin/cos gives a one-pixel offset, so a second
							// line thickens the outline.
							int addX1 = DDMath.sin(loop * 42) >> 16;
							int addY1 = DDMath.cos(loop * 42) >> 16;
							int addX2;
							int addY2;
							if (loop == 5)
							{
								addX2 = DDMath.sin(0) >> 16;
								addY2 = DDMath.cos(0) >> 16;
							}
							else
							{
								addX2 = DDMath.sin(loop * 42) >> 16;
								addY2 = DDMath.cos(loop * 42) >> 16;
							}
							m_menuGraphics.drawLine(x1, y1, x2, y2);
							m_menuGraphics.drawLine(x1 + addX1, y1 + addY1, x2 + addX2, y2 + addY2);
						}
					}
				}
			}
			if (id == 1)
			{
				// Centres vertically inside the area, with posarray[4..7] holding the area's x, y,
				// w and h.
				posarray[0] = (short)posarray[4];
				posarray[1] = (short)((posarray[5] + posarray[7] / 2) - posarray[3] / 2);
			}
			if ((id >= 2) && (id <= 11))
			{
				// m_formationsList[f][0] is the row count and the entries after it are players per
				// row. This walks the rows to find the row and the 1-based slot in it. Example:
				// rows 4,4,2 and id 7 become id 6, row 1, slot 2 of 4.
				int numrows = GameFormation.m_formationsList[m_workArray[1]][0];
				int playersinrow = 0;
				int plrmax = 0;
				int plrrow = 0;
				id--;
				for (int loop = 0; loop < numrows; loop++)
				{
					if (id > GameFormation.m_formationsList[m_workArray[1]][loop + 1])
					{
						id -= GameFormation.m_formationsList[m_workArray[1]][loop + 1];
						plrrow++;
					}
					else
					{
						playersinrow = id;
						plrmax = GameFormation.m_formationsList[m_workArray[1]][loop + 1];
						break;
					}
				}
				// Spread the rows evenly across the width and the players evenly along their row
				posarray[0] = (short)(posarray[4] + (plrrow + 1) * 32015 / (numrows + 1) * posarray[6] / 32015);
				posarray[1] = (short)(posarray[5] + playersinrow * 24622 / (plrmax + 1) * posarray[7] / 24622);
				m_menuGraphics.setClip(0, 0, 240, 320);
				m_menuGraphics.setColor(-65536);
				m_menuGraphics.drawRect(posarray[0], posarray[1], 1, 1);
				// Raises the element so it sits centred vertically on the computed point.
				posarray[1] -= posarray[3] / 2 - 1;
			}
			if (id == 30)
			{
				posarray[0] = (short)(posarray[4] + (posarray[6] - posarray[2]) / 2);
				posarray[1] = (short)(posarray[5] + (posarray[7] - posarray[3]) / 4);
				if (m_workArray[1] == 4)
				{
					posarray[1] -= (short)((posarray[7] - posarray[3]) / 6);
				}
				if (m_workArray[1] == 3)
				{
					posarray[1] -= (short)((posarray[7] - posarray[3]) / 8);
				}
			}
			else if (id == 31)
			{
				posarray[0] = (short)(posarray[4] + (posarray[6] - posarray[2]) / 2);
				posarray[1] = (short)(posarray[5] + (posarray[7] - posarray[3]) * 3 / 4);
				if (m_workArray[1] == 4)
				{
					posarray[1] += (short)((posarray[7] - posarray[3]) / 4);
				}
				if (m_workArray[1] == 3)
				{
					posarray[1] += (short)((posarray[7] - posarray[3]) / 8);
				}
			}
			else if (id == 32)
			{
				posarray[0] = (short)(posarray[4] + (posarray[6] - posarray[2]) * 3 / 4);
				posarray[1] = (short)(posarray[5] + (posarray[7] - posarray[3]) / 2);
				if (m_workArray[1] == 3)
				{
					posarray[0] -= (short)((posarray[6] - posarray[2]) / 8);
				}
			}
			if (m_workArray[1] == 1)
			{
				if ((id >= 30) && (id <= 32))
				{
					posarray[0] -= (short)((posarray[6] - posarray[2]) / 8);
				}
			}
			break;
		}
		// This overrides any x set above.
		if (m_resultsOffsetDraw > 0) 
			posarray[0] = m_resultsOffsetDraw;

		if (m_horOffset > 0) 
			posarray[0] += m_offsetDraw;

		// Slides the element right one pixel per call up to m_horOffset, asking for a redraw each
		// step. m_offsetDraw is never reduced here.
		if (m_offsetDraw < m_horOffset)
		{
			m_offsetDraw++;
			m_menuRefreshCount = 1;
		}
		
		return ret;
	}

	private static void gotoLeagueMode()
	{
		GameLogic.m_gameMode = 1;
		m_globalArray[194] = 2;
		// A failed load clears storage, so [200] reads 0 and a new season starts.
		if (!loadSeasonData())
		{
			for (int loop = 0; loop < 256; loop++) m_seasonStorage[loop] = 0;
		}
		if ((m_menuSeasonType == 2) && (m_seasonStorage[200] == 1) && (m_seasonStorage[207] == 2))
		{
			cupLoadData();
		}
		// A nonzero m_seasonStorage[200] resumes on menu 11.
		if (m_seasonStorage[200] == 0)
		{
			resetSeasonPlayerData(true);
			if (m_menuSeasonType == 1)
			{
				setMenu(16);
			}
			else
			{
				m_seasonStorage[200] = 1;
				resetSeasonPlayerData(true);
				for (int loop = 0; loop < 256; loop++) m_seasonStorage[loop] = 0;
				saveSeasonData();
				setMenu(30);
			}
		}
		else
		{
			setMenu(11);
		}
	}

	/**
	 * Clears the 16-byte name entry. A zero m_cupStorage[25] starts a fresh cup on menu 33,
	 * otherwise the cup resumes on menu 11.
	 */
	private static void gotoCupMode()
	{
		m_textEntryLen = 0;
		for (int loop = 0; loop < 16; loop++)
		{
			m_textEntry[loop] = 0;
		}
		m_menuMatchType = 5;
		GameLogic.m_gameMode = 1;
		m_globalArray[194] = 4;
		cupLoadData();
		if (m_cupStorage[25] == 0)
		{
			resetSeasonPlayerData(true);
			setMenu(33);
		}
		else
		{
			setMenu(11);
		}
	}

	public static int m_menuMatchType = 0;
	




	public static int[] m_shirts = new int[4];
	

	
	

	
	//---------------------------------------------------------------------
	
	private static boolean loadSeasonData()
	{
		int off = 0;
		int error;

		if(m_menuSeasonType == 1)
		{
			error = readRMSData(m_seasonStorage,256,12,false);
		}
		else
		{	
			error = readRMSData(m_seasonStorage,256,13,false);
		}

		for(int i=0;i<2;i++)
		{
			for(int j=0;j<24;j++)
			{
				// The league lookup sits in slots 208 to 255 of the 256-int season record, 2 x 24
				// entries. It is copied even when the read reports an error.
				m_leagueLookup[i][j] = m_seasonStorage[off+208];
				off++;
			}
		}	
		
		return error == 0;
	}
	
	private static int getSeasonMenu()
	{
		return  ((m_menuSeasonType == 1) ? 18 : 36);
	}
	
	private static int getInitialSeasonMenu()
	{
		return  ((m_menuSeasonType == 1) ? 16 : 30);
	}
	
	private static void saveSeasonData()
	{
		int off = 0;
		
		for(int i=0;i<2;i++)
		{
			for(int j=0;j<24;j++)
			{
				// The lookup is written back into the record before the record is saved. Swapping
				// these steps would store the old lookup.
				m_seasonStorage[off+208] = m_leagueLookup[i][j];

				off++;
			}
		}
		if(m_menuSeasonType == 1)
		{
			writeRMSData(m_seasonStorage,256,12,false);
		}
		else
		{
			writeRMSData(m_seasonStorage,256,13,false);
		}
	}
	public static void setupValueInCodedArray(int array,int index,int number)
	{
		// tmpBuffer is shared by all callers, so the string must be taken out before anything else
		// reuses it.
		tmpBuffer.setLength(0);
		tmpBuffer.append(number);
		
		m_s_codedTextArray[array][index] = tmpBuffer.toSDKString();
	}
	
	private static void setupTeamSelection(boolean twoTeams)
	{
		int league1,team1;
		int league2 = 0 ,team2= 0;
		
		if(m_currMenu != 32)
		{
			setupLeagueTeamNames(0,m_workArray[0],false);
		}
		
		league1 = m_workArray[0];		
		team1 = m_workArray[1];
				
		//Range for the first team's league
		m_workRangeArray[1] = (byte) (m_teamData[getTeamDataInt(m_workArray[0]*4+1)]| 0x80);
		
		if(twoTeams)
		{
			if(m_currMenu != 32)
			{
				setupLeagueTeamNames(1,m_workArray[2],false);
			}
			
			league2 = m_workArray[2];		
			team2 = m_workArray[3];
			
			//Range for the second team's league
			m_workRangeArray[3] = (byte) (m_teamData[getTeamDataInt(m_workArray[2]*4+1)]| 0x80);
		}

		setupShirtColours(league1,team1,league2,team2,twoTeams,true,false);
		
		setupShirtColours(league1,team1,league2,team2,twoTeams,true,true);

		loadTeamBadges(0,m_workArray[0]);
		
		if(twoTeams)
		{
			loadTeamBadges(1,m_workArray[2]);
		}
			
		for(int i=0;i<2;i++)
		{
			m_menuTeamStats[i] = getTeamStats(m_workArray[i*2], m_workArray[i*2+1]);
		}			
				
		//Change menu image

		SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
		m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17,1,false);

		SDKUtils.reCacheImage = m_resourceImages[11].m_images[0][0];
		
		m_resourceImages[11] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13,1,false);
		
		if(twoTeams)
		{
			SDKUtils.reCacheImage = m_resourceImages[1].m_images[0][0];
			m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17,1,false);
		}
	}

	private static void checkTeamSelection(int joystick, int teamsSelectNum)
	{		
		int i,off;


		if(m_currMenu == 32 )
		{
			i = 1;
			off = m_teamData[getTeamDataInt(m_workArray[i-1]*4+1)];  
			
		    if((m_selection & 1) == 0)  // column 0
			{
				m_workArray[i] = (byte)0;
				m_workRangeArray[i] = (byte) (off| 0x80);
				setupLeagueTeamNames(0,m_workArray[i-1],false);
			}
		}
		else //playing against league
		{
			// Selections 0 and 1 edit the first league/team pair, which is m_workArray[0] and [1].
			// Selections 2 and 3 edit the second pair, [2] and [3].
			i = 1 + (m_selection/2)*2;
			off = m_teamData[getTeamDataInt(m_workArray[i-1]*4+1)];  

		    // An even selection changes the league. The team is reset to 0 because team counts
		    // differ between leagues.
		    if((m_selection & 1) == 0)  // column 0
			{
				m_workArray[i] = (byte)0;
				m_workRangeArray[i] = (byte) (off| 0x80);
				setupLeagueTeamNames(m_selection/2,m_workArray[i-1],false);
			}  
		}
				
		// The team index wraps around the league's team count: with 20 teams, -1 becomes 19 and 20
		// becomes 0.
		if(m_workArray[i] < 0)m_workArray[i] = off-1;
		if(m_workArray[i] >= off)m_workArray[i] = (byte) 0;
		

		setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3],(teamsSelectNum==2),true,false);
		setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3],(teamsSelectNum==2),true,true);

		SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
		m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17,1,false);

		SDKUtils.reCacheImage = m_resourceImages[11].m_images[0][0];
		
		m_resourceImages[11] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13,1,false);

		loadTeamBadges(0,m_workArray[0]);

		if(teamsSelectNum==2)
		{
			loadTeamBadges(1,m_workArray[2]);
		}
		
        if(teamsSelectNum==2)
        {
	        SDKUtils.reCacheImage = m_resourceImages[1].m_images[0][0];
	  		m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17,1,false);
        }
        
        for(int idx=0;idx<teamsSelectNum;idx++)
        {
        	m_menuTeamStats[idx] = getTeamStats(m_workArray[idx*2], m_workArray[idx*2+1]);
        }			
	}
	
	private static void setupShirtColours(int leagueA,int teamA,int leagueB,int teamB,boolean twoteams,boolean forMenuShirt,boolean smallShirt)
	{
		int off[] = new int[2];
		int i,type,shirts;
		int cols,shades;
		int kit[] = new int[2];
		
		off[0] = getTeamDataInt(getTeamDataInt(leagueA*4+1)+teamA*4+1);
		if(twoteams)
		{
			off[1] = getTeamDataInt(teamB*4+getTeamDataInt(leagueB*4+1)+1);
		}
		 
		// The colour table starts right after the m_teamData[0] four-byte entries that follow byte
		// 0.
		int colouroff = m_teamData[0] * 4 + 1;

		for(i=0;i<2;i++)
		{
			kit[i] = m_kitChoice[i];
			
			if(!forMenuShirt && (GameLogic.m_gameMode == 2) )
			{
				if(i == 0)
				{
					m_kitColours[i][0] = 15369786;
					m_kitColours[i][1] = 15369786;
					m_kitColours[i][3] = 15856373;
					m_kitColours[i][2] = 15856373;
					m_kitColours[i][4] = 15856373;
				}
				else
				{
					m_kitColours[i][0] = 12971621;
					m_kitColours[i][1] = 12971621;
					m_kitColours[i][3] = 2631720;
					m_kitColours[i][2] = 2631720;
					m_kitColours[i][4] = 2631720;
				}			
			}
			else
			{
				// The kit byte keeps a colour index in its low 6 bits and a kit type in its top 2
				// bits. Type 2 copies the stripe colour to the shorts. Type 1 also copies it to
				// the collar.
				type =  ((m_teamData[off[i]+20+kit[i]]>>6)&3);
				
				m_kitColours[i][0] = getTeamDataInt( (0x3F & m_teamData[off[i]+20+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //main colour	
				m_kitColours[i][3] = getTeamDataInt( (0x3F & m_teamData[off[i]+20+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //main colour short
				m_kitColours[i][1] = getTeamDataInt( (0x3F & m_teamData[off[i]+20+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //collar colour
				m_kitColours[i][4] = getTeamDataInt( (0x3F & m_teamData[off[i]+22+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //trim colour
				m_kitColours[i][2] = getTeamDataInt( (0x3F & m_teamData[off[i]+19+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //sleeve colour
			
				m_shirts[i*2] = m_kitColours[i][0];
			
				// shirt box colours
				m_shirts[i*2+1] = getTeamDataInt( (0x3F & m_teamData[off[i]+21+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //shirt stripe
				
				if( type == 2)   
				{
					m_kitColours[i][3] = m_shirts[i*2+1];  //shorts colour match shirt stripe
				}
				else if( type == 1)
				{
					m_kitColours[i][3] = m_shirts[i*2+1];  //shorts colour match shirt stripe
					m_kitColours[i][1] = m_shirts[i*2+1];  //neck colour match shirt stripe
				}
			}
		}
		
		
		// Each call fills either the large palettes or the small one, never both. That is why
		// callers run it twice. The small shirt only ever uses team 0's colours.
		if(smallShirt)
		{
			cols = 4;
			shades = 3;
			shirts = 1;
		}
		else
		{
			cols = 4;
			shades = 4;
			shirts = 2;
		}
		
		for(i=0;i<shirts;i++)  
		{			
			int off2,j,k,l;  
			byte[]data;
			
			off2 = 0;
			if(smallShirt)
			{
				data =	m_smallshirtColours;
			}
			else
			{
				data = m_shirtColours[i];
			}
			
			// The palette opens with one all-zero RGB triple, then cols*shades triples. That is 39
			// bytes for the small shirt and 51 for the large, so the target arrays need at least
			// that many.
			for(l=0;l<3;l++)
			{
				data[off2] = (byte)0;
				off2++;
			}
			
			for(j=0;j<cols;j++)
			{
				for(k=0;k<shades;k++)
				{
					for(l=0;l<3;l++)
					{
						data[off2]= (byte) ((m_kitColours[i][j]>>((l-2)*-1 * 8))&0xFF);  //shifts 16,8,0 -> red, green, blue
						
						//darken each shade step
						if((0xff & data[off2]) - (50-k*5)*k < 0 )
						{
							data[off2] = 0;
						}
						else
						{
							// Shade k is darkened by (50-5k)*k per channel: 0, 45, 80, 105 for k =
							// 0..3. A channel that would go below 0 is set to 0 instead.
							data[off2] -= (50-k*5)*k;
						}
						
						DDMath.max(data[off2],0);
						off2++;
					}
				}
			}
		}
	}

	
	private static void lineupSetupColours()
	{
		int f,i,offset;
		int form;
		int highlightplr,nolineup,test;
		int textorder[] = new int[5];
		
		textorder[0] = 12355349;
		textorder[1] = 1094478;
		textorder[2] = 2663930;
		textorder[3] = 15478582;
		
		form = m_workArray[1];
		
		//Do data get for this formation sort out stats left to click on
		if(m_workArray[144] == 0)
		{
			nolineup = 11;
		}
		else
		{
			nolineup = 7;
		}
		
		for(i=0;i<nolineup;i++)
		{
			getOverallStat(i,form);
			m_workArray[22 + i] = m_workArray[157];
			m_workArray[88 + i] = 1;   //regular
		}

		for(i=0 ;i< 11 ;i++)
        {
            if(GameFormation.playerIsAttacker(form,i))
            {
                test = 7;
            }
            else if(GameFormation.playerIsDefender(form,i))
            {
                test = 5;
            }
            else if(GameFormation.playerIsMidfielder(form,i))
            {
                test = 6;
            }
            else   //goalie
            {
                test = 4;
            }
 
            // Rows start at selection 5, so selection 7 is player 2. Adding 4 gives the
            // highlighted variant of the role style 4 to 7.
            if((m_selection - 5 == i)  &&   (m_workArray[144] == 0))
            {
                test += 4;   //highlighted variant
            }
            
            m_workArray[99+i] = test;
        }
 
        
		highlightplr = m_workArray[9];
		
		offset = (m_selection-5);
		
		f = 0;
		
		// 0xFF means no highlighted player. When m_workArray[144] is 1, indices 11 and up are
		// mapped down by 11, so 13 becomes 2.
		if(((highlightplr >= 11 && (m_workArray[144] == 1)) || ((highlightplr <11) &&(m_workArray[144] == 0))) &&
				(highlightplr != 0xFF))
		{
			f = 1;
			if(m_workArray[144] == 1)
			{
				highlightplr -= 11;
			}
		}
		
		if(offset >= 0)
		{
			if(highlightplr == offset && (f == 1))
			{
				m_workArray[88 + offset] = 4;
			}
			else
			{
				m_workArray[88 + offset] = 0;
				
				if(highlightplr !=  0xFF)
				{
					if(f == 1)
					{
						m_workArray[88 + highlightplr] = 4; // line up player override.
					}
				}
			}
		}
	}
	
	private static void setupLeagueData()   
	{
		int team1,team2,numteams;
		boolean swaped;
		int i;
		
		numteams = m_seasonStorage[3];
		
		//Order by points, ties broken by the last stored team stat
		
		for(i=0;i<numteams;i++)
		{
			m_leagueorder[i] = (byte)(i);   
		}
		
		swaped = true;   //bubble sort
		
		// Teams swap only when strictly behind, so teams tied on both values keep their index
		// order. Team ids are stored as bytes.
		while(swaped)
		{
			swaped = false;
			for(i=0;i<numteams-1;i++)
			{
				team1 = m_leagueorder[i];
				team2 = m_leagueorder[i+1];  
				
				// Each team has 5 ints from slot 25. +25 holds points and +29 holds the tie-break
				// value.
				if(m_seasonStorage[team1*5+25] < m_seasonStorage[team2*5+25] || (m_seasonStorage[team1*5+25] == m_seasonStorage[team2*5+25] &&  m_seasonStorage[team1*5+29] < m_seasonStorage[team2*5+29]))
				{
					//swap
					m_leagueorder[i] = (byte)team2;
					m_leagueorder[i+1] = (byte)team1;
					
					swaped = true;
				}
			}
		}
		if(m_menuSeasonType == 1)
		{
			for(i=0;i<numteams;i++)
		{					
			team1 = m_leagueorder[i];
	
			m_workArray[10+i*6+0] = (team1); 			//team id
			m_workArray[10+i*6+1] = m_seasonStorage[team1*5+25];
			m_workArray[10+i*6+2] = m_seasonStorage[team1*5+26];
			m_workArray[10+i*6+3] = m_seasonStorage[team1*5+27];
			m_workArray[10+i*6+4] = m_seasonStorage[team1*5+28];
			m_workArray[10+i*6+5] = m_seasonStorage[team1*5+29];
			
			m_workArray[154+i] = 1; //notme
			
			// The player's team id is rebuilt from slots 0 and 1 as a low byte plus a high byte.
			if((team1) == seasonGetNewTeamIdFromSeasonLookUp(m_seasonStorage[0] | (m_seasonStorage[1]<<8)))
			{
				m_workArray[154+i] = 4; //me
			}
		}
	}
	}
	
	private static int getleaguePosition(int team)
	{
		int i;
		
		for(i=0;i<m_seasonStorage[3];i++)
		{
			if(m_leagueorder[i] == team)
			{
				return i;
			}
		}
		
		// A team that is not found also returns 0.
		return 0;
	}
	
	private static int getleaguePoints(int team)
	{
		return m_seasonStorage[team*5+25];
	}
	
	private static int getTeamDataShort(int off)
	{
		int tmp;
		
        // Little-endian 16-bit read, so the result is always between 0 and 65535.
        tmp = (m_teamData[0+off] & 255);
        tmp |= ((m_teamData[1+off] & 255)<<8);
		return  tmp;
	}
	
	private static int getTeamDataInt(int off)
	{
		int tmp;
		
        // Reads a little-endian 32-bit value. Each byte is masked with 255 so sign extension
        // cannot leak into the higher bytes: 0x10, 0x02, 0, 0 gives 528.
        tmp = (m_teamData[0+off] & 255);
        tmp |= ((m_teamData[1+off] & 255)<<8);
        tmp |= ((m_teamData[2+off] & 255)<<16);
        tmp |= ((m_teamData[3+off] & 255)<<24);
		return  tmp;
	}
	
	private static int getTeamRating(int league,int team)
	{
		int teamband;
				
		teamband = getTeamDataInt(league * 4 + 1);
		teamband = getTeamDataInt(team * 4 + 1 + teamband);
				
		// The stat at team offset 29 is scaled as (x-55)*4 and capped at 100: 75 gives 80, and 82
		// gives 108, which is capped to 100.
		return DDMath.min((m_teamData[29+teamband]-55)*4,100);
	}
	
	private static int getRatingComparativeToLeague(int league,int team,int lookup)
	{
		int numTeams,lookupTeam, lookupLeague,off;
		int minStat,maxStat;
		
		minStat = maxStat = -1;
		
		numTeams = m_teamData[getTeamDataInt(league*4+1)];
		int tstat;
		
		for(int i=0;i<numTeams;i++)
		{
			//lookup teamid for main teams
			//get league idx and teamidx combine

			lookupLeague = m_leagueLookup[lookup][i] & 15;
			// Each lookup entry packs the league in the low 4 bits and the team above them: 0x53
			// gives league 3, team 5.
			lookupTeam = m_leagueLookup[lookup][i] >> 4;
			
			off = getTeamDataInt(getTeamDataInt(lookupLeague*4+1)+lookupTeam*4+1);
			tstat = m_teamData[off+29];
			
			if(tstat < minStat || minStat == -1)
			{
				minStat = tstat;
            }

			if(tstat > maxStat)
            {
				maxStat = tstat;
            }

        }
            
		off = getTeamDataInt(getTeamDataInt(league*4+1)+team*4+1);
		// Integer division fixes the scale step first: stats spanning 30 give a step of 100/30 =
		// 3, so the strongest team scores 90, not 100.
		tstat = (m_teamData[off+29]-minStat) * (100/(maxStat-minStat));										

		return DDMath.min(tstat,100);
	}
	
	private static void setupLeagueTeamNames(int array,int league,boolean uselookup)
	{
		int off = getTeamDataInt(league*4+1);
		int num = m_teamData[off];
		int textoff = 0;
		int team,league2;
		
		for(int i=0;i<num;i++)
		{
			// The stored lookup order is used only for match type 1, leagues 0 and 1, a non-zero
			// slot 200 and uselookup. Otherwise the plain league order is used.
			if(m_menuMatchType == 1 && league < 2 && m_seasonStorage[200] != 0 && uselookup)
			{
					team = m_leagueLookup[league][i] >> 4;
					league2 = m_leagueLookup[league][i] & 15;
					
					off = getTeamDataInt(league2*4+1);	
					off = getTeamDataInt(team*4+off+1);
					
					textoff = copyInTeamName(array,league2,off,textoff,false); 
			}
            else
            {
				if(league == 10)
                {
                    // League 10 takes its names from coded menu strings, not from team data.
                    getMenuStringCoded(m_s_codedTextArray[array][i],0, 209, i);    
                }
                else
                {
                    off = getTeamDataInt(league*4+1);	
                    off = getTeamDataInt(i*4+off+1);
                    textoff = copyInTeamName(array,league,off,textoff,false);
                }
            }
		}
	}
	
	private static int copyInTeamName(int array,int league,int team,int textoff,boolean ShortName)
	{
		int len;
		
		// Names are at most 16 bytes and end early at the first zero byte.
		for(len=0;len<16 && m_teamData[team+len]!=0 ;len++);
		
		m_s_codedTextArray[array][textoff++] = makeUTF16StringFromBytes(m_teamData,team,len);
		
		return textoff;
	}
	
	private static int getTeamDataOffset(boolean playerTeam)
	{
		boolean homeTeam;
		int league,i,off,off2;
		
		// The requested side counts as home when it matches m_playerTeamHome.
		homeTeam = playerTeam == m_playerTeamHome;
		
		league = ((homeTeam) ? m_globalArray[230] : m_globalArray[232]);
		i = ((homeTeam) ? m_globalArray[200] : m_globalArray[201]);
		
		off = getTeamDataInt(league*4+1);				
		// The returned offset points 30 bytes past the start of the team record.
		off2 = getTeamDataInt(i*4+off+1) + 30;  //team data pointer
		return off2;
	}

	private static void lineupSetupPlayers(boolean setpiece) {
		int[] data = new int[10];
		setupPlayerStats();
		boolean homeTeam = true;
		int off = getTeamDataOffset(homeTeam);
		int lneoff;
		int numplrs;
		int plroff;
		if (setpiece)
			lneoff = 1;
		else
			lneoff = 0;
		// When m_workArray[144] is nonzero, the second block of 11 lineup entries is used and only
		// 7 players are read.
		plroff = m_workArray[144] * 11;
		if (m_workArray[144] == 0)
			numplrs = 11;
		else
			numplrs = 7;
		for (int plridx = 0; plridx < numplrs; plridx++) {
			int off2;
			off2 = off;
			int i;
			// Skip the earlier records, each len + 7 bytes, to reach the record for this lineup
			// slot.
			for (i = 0; i < (m_currentLineup[0][lneoff + plridx + plroff]); i++) {
				int len;
				len = m_teamData[off2] & 0xF;
				if (len == 0) {
					len = 16;
				}
				len += 1;
				off2 += len + 6;
			}
			// The high nibble of the record's first byte is stored per slot from index 146.
			m_workArray[plridx + 146] = (byte) ((m_teamData[off2] >> 4) & 0xf);

			int len;
			len = m_teamData[off2++] & 0xF;
			if (len == 0) {
				len = 16;
			}
			if ((m_menuSeasonType == 2)
					&& (plridx == m_globalArray[22])) {
				m_s_codedTextArray[0][plridx] = makeStringFromBytes(
						m_textEntry, 0, 12);
			} else
				m_s_codedTextArray[0][plridx] = makeUTF16StringFromBytes(
						m_teamData, off2, len);
			off2 += len;
			int len2 = 0;
			int val;
			val = getTeamDataInt(off2);
			for (int i2 = 0; i2 < 10; i2++) {
				// Each stat is a 3-bit field mapped to 30..100 in steps of 10. Field 0 gives 30
				// and field 7 gives 100.
				data[i2] = (val >> len2) & 0x7;
				data[i2] = ((data[i2] * 7) + 4) / 7;
				data[i2] += 3;
				data[i2] *= 10;
				if (data[i2] < 10) {
					data[i2] = 10;
				}
				if (data[i2] > 100) {
					data[i2] = 100;
				}
				len2 += 3;
			}
			off2 += 4;
			int lPlrId2;
			int flags;
			int team;
			
			flags = 0;
            if (homeTeam ) {
            	team = 0;
            } else {
            	team = 1;
            }
			lPlrId2 = m_currentLineup[team][plridx];
			if (m_gmodePlayerStats[73] == lPlrId2) {
				flags |= 0x02;
			}
			m_workArray[plridx + 33] = data[5];
			m_workArray[plridx + 44] = data[0];
			m_workArray[plridx + 55] = data[7];
			m_workArray[plridx + 66] = data[8];
			m_workArray[plridx + 77] = (byte) (m_teamData[off2] & 0x7f);
		}
		// Slots 11-21 get the formation's player types for the main lineup, or 18 each otherwise.
		off = 11;
		if (plroff == 0) {
			int tmpInt = m_globalArray[202];
			for (int i = 0; i < 11; i++) {
				m_workArray[off] = GameFormation.playerFormationPlayerTypes[tmpInt][i];
				off++;
			}
		} else {
			for (int i = 0; i < 11; i++) {
				m_workArray[off] = 18;
				off++;
			}
		}
	}

	private static void loadSquadData(int teamId,int off, int[] data, boolean playerTeam, boolean onlyNames)
    {
	    // 17 chars hold the longest name of 16.
	    char[] playerName = new char[17];
        int[] playerStatsData;
        int[] player;
        for (int squadID = 0; squadID < 18; squadID++){      
            int lineupID;
            if (playerTeam){
                // For the player's team the squad slot maps to a lineup slot. The opponent uses
                // the squad index as it is.
                lineupID = getPlayerLineupIDFromSquadID(squadID, true);
            }else{
                lineupID = squadID;
            }
            
            player = GameAI.m_playerStorage[teamId][lineupID];  
            playerStatsData = getStatsForPlayer(squadID, playerTeam);
                 
            //set the players name
            int len;
            
            len = m_teamData[off++] & 0xF;
            if (len == 0) {
                len = 16;
            }
            // In season type 2 the player team's edited player uses the entered text
            if ( (playerTeam) && (m_menuSeasonType == 2) && (lineupID == m_globalArray[22])) {
                for (int i = 0; i < 12; i++)
                    playerName[i] = (char)((int)m_textEntry[i] & 0xFF);
                // The stored name bytes are still skipped, so off stays aligned with the record
                // layout.
                off += len;
                len = 12;
            } else {
                int i = 0;
                while (i < len) {
                    playerName[i] = (char)((int)m_teamData[off++] & 0xFF);
                    i++;
                }
            }
            
            SDKString temp = XMLMenuSystem.makeUTF16StringFromChars(playerName, 0, len);
            m_playerNameSDKStrings[teamId][squadID] = temp;
            if (!onlyNames){
                setupPlayerDataNew( player, squadID, lineupID, teamId, playerStatsData, (playerTeam && (m_gmodePlayerStats[73] == squadID) && (m_menuMatchType != 4  ))); 
            }
            // Skips the stats int, shirt number and appearance byte that follow the name.
            off += 6;
        }
    }

	private static void setupPlayerDataNew ( int[] player, int squadID, int lineupID, int teamID, int[] statsData, boolean starPlayer)
	{
		// playerID is the same as lineupID at this point!
		player[9] = lineupID; /*! ID */
		player[10] = lineupID; /*! Original ID */
		player[11] = squadID; /*! Squad ID */
		player[12] = teamID; /*! TeamID */
		player[13] = statsData[11]; /*! Game shirtnumber */
		player[52] = 0; // Stat boosts
		player[61] = 0; // Tile count

		int isHome = GameAI.teamGetPitchSide(teamID);
		// Pitch side 1 becomes bit 7 (128) of the side field.
		if (isHome == 1)
			isHome = 128;
		else
			isHome = 0;
		player[14] = isHome; /*! Team pitch side bit */
		player[7] = 217; /*! Ctlr pos X */
		player[8] = 486; /*! Ctlr pos Y */

		player[32] = -1; // Training player image file
		player[33] = -1; // Training player strip file

		player[38] = statsData[0]; // Aggressiveness
		player[39] = statsData[1]; // Passing
		player[40] = statsData[2]; // Shooting
		player[42] = statsData[3]; // Pace
		player[43] = statsData[4]; // Strength
		// Stat 5 (63..210) gives a speed of 174..232, e.g. 150 + ((210 * 100) >> 8) = 232.
		player[49] = 150 + ((statsData[5] * 100)>>8);// Speed
		player[44] = statsData[6]; // jump
		player[45] = statsData[7]; // Heading
		player[46] = statsData[8]; // Crossing
		player[47] = statsData[9]; // Defence
		player[53] = statsData[10]; //Enumerator for head idx


		// Saved before the star bonus, so the unboosted aggression is kept.
		player[54] = player[38]; // Original Aggression
		if ( starPlayer )
		{
			player[6] |= 1 << 19; // Star player mark
			player[46] += 10 ;	// Crossing
			player[38] += 10 ;	// Aggression
			player[45] += 10 ;	// Heading
			player[39] += 10 ;	// Passing
		}
		// Only crossing is capped at 255 after the +10 bonus.
		if (player[46] > 255)
			player[46] = 255 ;
		player[51] = player[42] ; // Original Pace
		player[41] = player[40] ; // Original Shooting

			boolean plrNeedsRecovery = false;

		if ((GameLogic.getPlayerTeam() == teamID) && ((m_menuMatchType == 5) || (m_menuMatchType == 1)))
			plrNeedsRecovery = true;
		// Only the player's team in match types 1 and 5 carries stored fatigue. Everyone else
		// starts at 0x6400.
		player[79] = (plrNeedsRecovery ? m_menuFatigue[lineupID] : 0x6400); /*! Fatigue */
	}

	public static void resetPlayerMenuStatusFlags( boolean bSetStatusFlags)
	{
		int lPlrIdx;
		resetPlayerMenuData();

		if (bSetStatusFlags) {
			for (lPlrIdx = 0; lPlrIdx < 18; lPlrIdx++) {
				// 448 tests bits 6 to 8 of the player's stats word.
				if ( (m_gmodePlayerStats[m_currentLineup[0][lPlrIdx]] & 448) != 0) {
					GameAI.m_playerStorage[GameLogic.getPlayerTeam()][lPlrIdx][6] |= (1 << 18);
				}
				if ( m_gmodePlayerStats[m_currentLineup[0][lPlrIdx] + 40] != 0 ) {
					// Bit 19 is the same mark that setupPlayerDataNew sets for the star player.
					GameAI.m_playerStorage[GameLogic.getPlayerTeam()][lPlrIdx][6] |= (1 << 19);
				}
			}
		}
	}

	private static int[] getStatsForPlayer(int playerSquadID, boolean playerTeam) {
		int team;
		int squadID;
		int off;
		int len;
		int val;
		int len2;
		int i2;
		int data[] = new int[12];

		off = getTeamDataOffset(playerTeam);
		if (playerTeam) {
			team = GameLogic.getPlayerTeam();
		} else {
			team = GameLogic.getOpponentTeam();
		}
		squadID = GameAI.m_teamStorage[team][14];

		for (int i = 0; i < playerSquadID; i++) {
			// A player record is one byte whose low nibble is the name length (0 means 16), then
			// the name, a 4-byte packed stats int, a shirt-number byte and an appearance byte. A
			// 5-char name takes 12 bytes.
			len = m_teamData[off] & 0xF;
			if (len == 0) {
				len = 16;
			}
			off += len + 7;
		}

		len = m_teamData[off] & 0xF;
		if (len == 0) {
			len = 16;
		}
		off += len + 1;

		len2 = 0;
		val = getTeamDataInt(off);
		off += 4;
		// Each stat is a 3-bit field mapped to 30..100 in steps of 10, e.g. 4 gives 70.
		for (i2 = 0; i2 < 10; i2++) {
			data[i2] = (val >> len2) & 0x7;
			data[i2] = ((data[i2] * 7) + 4) / 7;
			data[i2] += 3;
			data[i2] *= 10;
			if (data[i2] < 10) {
				data[i2] = 10;
			}
			if (data[i2] > 100) {
				data[i2] = 100;
			}
			// Stat 5 is rescaled to 63..210 and stat 6 to 12..40. A raw 100 becomes 210 and 40.
			if (i2 == 5) {
				data[i2] = (data[i2] * 210) / 100;
			} else if (i2 == 6) {
				data[i2] = (data[i2] * 40) / 100;
			}
			len2 += 3;
		}

		// The two bits above the ten 3-bit fields, bits 30-31, hold the skin type.
		int skintype = (val >> len2) & 0x3;

		byte shirtnumber = (byte) (m_teamData[off++] & 0x7f);
		byte haircolour = (byte) (m_teamData[off] & 0x7);
		byte isbald = (byte) ((m_teamData[off] >> 4) & 0x1);
		byte bootcol = (byte) ((m_teamData[off++] >> 6) & 0x3);

        if (( playerTeam ) && ( m_menuSeasonType == 2 ) && ( playerSquadID == m_globalArray[22] )) {
        	// Packed appearance: boots in bits 5-6, hair in 3-4, skin in 1-2, bald in bit 0. The
        	// edited player takes these from the menu globals and is never bald.
        	data[10] = ((m_globalArray[14]&0x03)<<5) | ((m_globalArray[12]&0x03)<<3) | ((m_globalArray[13]&0x03)<<1) | (0) ;
        } else {
        	data[10] = ((bootcol&0x03)<<5) | ((haircolour&0x03)<<3) | ((skintype&0x03)<<1) | (isbald) ;
        }
		data[11] = shirtnumber;

		return data;
	}
	
	private static boolean doKitsClash( int offt1, int offt2, int k1, int k2 ) {
		int clrOff;
		int homeVal, awayVal;
		int home, away;
		int i;
		byte[] col = new byte[2];

		// The colour table starts after 4 header bytes plus 4 bytes per m_teamData[0] entry. Each
		// colour takes 4 bytes, and only the first is compared.
		clrOff = 1 + (3) + (m_teamData[0] * 4);
		homeVal = (m_teamData[offt1 + 20 + k1] >> 6) & 0x03;
		awayVal = (m_teamData[offt2 + 20 + k2] >> 6) & 0x03;

		// When the top two bits of the kit byte equal 1, the colour index is read from byte 21
		// instead of byte 20.
		if ( homeVal == 1 ) {
			home = 21;
		} else {
			home = 20;
		}

		if ( awayVal == 1 ) {
			away = 21;
		} else {
			away = 20;
		}

		col[0] = m_teamData[clrOff + (m_teamData[offt1 + home + k1] & 0x3f) * 4];
		col[1] = m_teamData[clrOff + (m_teamData[offt2 + away + k2] & 0x3f) * 4];

		for (i = 0; i < 2; i++) {
			// Colour 8 counts as colour 1 for clash purposes.
			if (col[i] == 8) {
				col[i] = 1;
			}
		}
		
		if (col[0] == col[1]) {
			return true;
		} else {
			// Colour 9 also clashes with colour 2. col[i ^ 1] is the other kit's colour.
			for (i = 0; i < 2; i++) {
				if (col[i] == 9) {
					if ( col[i ^ 1 ] == 2 || col[i ^ 1 ] == 9 ) {
						return true;
					}
				}
			}
			return false;
		}
	}

	private static void findMyFixture() {
		fixture_Gen ( m_seasonStorage[201], m_seasonStorage[3] ) ;
		int i ;
		for ( i = 0 ; i < m_seasonStorage[3] ; i++ ) {
			DDDebug.msg("Promotions: LEAGUE ID = " + (m_leagueLookup[m_seasonStorage[2]][i]&0xF) +
				", TEAM ID = " + (m_leagueLookup[m_seasonStorage[2]][i]>>4) ) ;
		}

		// Fixtures pair the teams, so there are half as many fixtures as teams. There is no break,
		// so the last fixture holding the user's team sets the globals.
		for ( i = 0 ; i < (int)(m_seasonStorage[3]/2); i++ ) {
			// Lookup entries hold the league in the low nibble and the team id above it.
			if ( ( ( (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]]>>4) == m_seasonStorage[0] ) &&
				   ( (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]]&0xF) == m_seasonStorage[1] ) ) ||
				 ( ( (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]]>>4) == m_seasonStorage[0] ) &&
				   ( (m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]]&0xF) == m_seasonStorage[1] ) ) ) {
				m_globalArray[230] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]]&0xF ;
				m_globalArray[200] = m_globalArray[233] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][0]]>>4 ;
				m_globalArray[232] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]]&0xF ;
				m_globalArray[201] = m_globalArray[234] = m_leagueLookup[m_seasonStorage[2]][m_fixtures[i][1]]>>4 ;
			}
		}
	}
	
	public static SDKString makeUTF16StringFromChars(char[] str, int off, int len) {

        // A length of -1 means the text runs up to the first '\0'.
        if (len == -1) {
            int i = 0;
            while (str[i + off] != '\0') {
                len = i + 1;
                i++;
            }
        }
        char[] tempchars = new char[len];

        for (int i = 0; i < len; i++) {
            int chr;

            if ((str[i + off] & 0x80) != 0) {
                int cnt;
                int i2;

                cnt = 1;

                // A lead byte with the top bit set starts a UTF-8 sequence; the count of leading
                // one bits is the byte count, e.g. 0xC3 0xA9 gives cnt 2 and (0x03 << 6) | 0x29 =
                // 0xE9.
                while (((str[i + off] & (1 << (7 - cnt))) != 0) && (cnt < 7)) {
                    cnt++;
                }

                chr = str[i + off] & (((1 << (7 - cnt)) - 1));

                i2 = 1;
                while (i2 < cnt) {
                    chr = (chr << 6) | (str[i + off + 1] & 0x3f);
                    // Each continuation byte shortens len and shifts off, so i keeps counting
                    // output chars while the input advances.
                    len--;
                    i2++;
                    off++;
                }
                tempchars[i] = (char) chr;
            } else {
                tempchars[i] = str[i + off];
            }

            if (str[i + off] == '\0') {
                len = i;
                break;
            }

        }
        return new SDKString(tempchars, 0, len);
    }

	public static SDKString makeUTF16StringFromBytes(byte[] str, int off, int len) {
		char[] tempchars = new char[len];
		int chr;

		for (int i = 0; i < len; i++) {
			if ((str[i + off] & 0x80) != 0) {
				int cnt;
				int i2;

				cnt = 1;

				while (((str[i + off] & (1 << (7 - cnt))) != 0) && (cnt < 7)) {
					cnt++;
				}

				chr = str[i + off] & (((1 << (7 - cnt)) - 1));

				i2 = 1;
				while (i2 < cnt) {
					chr = (chr << 6) | (str[i + off + 1] & 0x3f);
					// Each continuation byte shortens len and shifts off, so tempchars stays
					// indexed by character rather than by byte.
					len -= 1;
					i2++;
					off++;
				}
				tempchars[i] = (char) chr;
			} else {
				tempchars[i] = (char) str[i + off];
			}

			// A zero byte ends the string there, and the returned length leaves it out.
			if (str[i + off] == 0) {
				len = i;
				break;
			}

		}
		return new SDKString(tempchars, 0, len);
	}

	public static SDKString makeSDKStringFromChar(char[] str, int offset, int len){
		int i;
		SDKString SDKBuffer = new SDKString(500, 0);

		// A length of -1 means the text runs up to the first '\0'.
		if (len == -1){
	    	i = 0;
	        while (str[i+offset] != 0){
	        	len = i+1;
	            i++;
	        }
	    }


	    SDKBuffer.setLength(len);

	    i = 0;
	    while (i < len) {
	    	SDKBuffer.setCharAt(i, (char) (str[i + offset]));
	        i++;
	    }

		return SDKBuffer.toSDKString();
	}

	public static SDKString makeStringFromBytes(byte[] str, int off, int len) {
		for (int i = 0; i < len; i++) {
			if (str[i + off] == 0) {
				len = i;
				break;
			}
		}

		// Reuses the shared tmpBuffer, which must be set before the first call. Each byte maps
		// straight to one char, with no UTF-8 decoding.
		tmpBuffer.setLength(len);

		for (int i = 0; i < len; i++) {
			tmpBuffer.setCharAt(i, (char) (str[i + off] & 0xFF));
		}

		return tmpBuffer.toSDKString();
	}

	private static void initTeams ()
	{
		int i;
		int plrData[] = new int[12];
		int off ;
		int offt;
		int tmphome, tmpaway;
		int tmpleaguehome, tmpleagueaway;
		int defaultformation;

		//Assign generic variables
		m_playerTeamHome = (GameLogic.getPlayerTeam() == 0) ;
		if ( m_menuMatchType == 4 ) {
			m_playerTeamHome = (GameLogic.getPlayerTeam() == 0) ;
		}
		tmpleaguehome = m_globalArray[230];
		tmpleagueaway = m_globalArray[232];
		tmphome = m_globalArray[200];
		tmpaway = m_globalArray[201];

		// 0 = Home Team

		setupShirtColours( tmpleaguehome, tmphome, tmpleagueaway, tmpaway, true, false, false ) ;
		// Two-level lookup: the 4-byte entry at 1 + league * 4 points to the league block, whose
		// entry at 1 + team * 4 points to the team.
		off = getTeamDataInt(1 + (tmpleaguehome * 4));
		off = getTeamDataInt(off + 1 + (tmphome * 4));

		if (m_menuMatchType == 4)
			defaultformation = 0;
		else
			defaultformation = (m_teamData[off + 27] >> 4) & 0xf;

		// League 10 takes its names from menu strings instead of team data.
		if (tmpleaguehome != 10) {
			// The 3-byte short name sits at +16, and the zero-terminated long name at +0.
			m_teamNames[0] = makeUTF16StringFromBytes(m_teamData, off + 16, 3);
			// length of the long name, at most 16 bytes
			for (i = 0; (i < 16) && (m_teamData[off + i] != 0); i++) {
			}
			m_teamNamesLong[0] = makeUTF16StringFromBytes(m_teamData, off, i);
		} else {
			getMenuString(m_teamNamesLong[0], 0, 209, tmphome);
			getMenuString(m_teamNames[0], 0, 219, tmphome);
		}

		plrData[0] = 1 ;
		// In this mode only the user's season team (m_seasonStorage[0]) uses the chosen formation
		// and tactic. Other teams take their own formation and tactic 1.
		if (m_globalArray[194] == 2) {
			if ( tmphome == m_seasonStorage[0]) {
				plrData[1] = (byte) m_globalArray[202];
				plrData[2] = (byte) m_globalArray[203];
			} else {
				plrData[1] = (m_teamData[off + 27] >> 4) & 0xf;// formation
				plrData[2] = 1;/* tactic */
			}
		} else if (( !m_playerTeamHome ) || (m_menuMatchType == 4)) {
			plrData[1] = defaultformation;// formation
			if ( m_menuMatchType == 4 ) {
				plrData[2] = 0;/* tactic */
			} else
				plrData[2] = (byte) m_globalArray[203];
		} else {
			plrData[1] = (byte) m_globalArray[202];
			plrData[2] = (byte) m_globalArray[203];
		}

		plrData[3] = 0;
		plrData[4] = 0;
		for (i = 0; i < 5; i++) {
			plrData[5 + i] = m_kitColours[0][i];/* Shirt colours */
		}
		plrData[10] = getTeamRating( tmpleaguehome, tmphome );/* Team rating */
		GameLogic.updateTeamData(0, plrData);

		// Player records start 30 bytes into the team block.
		offt = off + 30; //taking into account the shirt and names offset
		// onlyNames is true, so only the names are filled in here and no stats are loaded.
		loadSquadData( 0, offt, plrData, m_playerTeamHome, true) ; //loads player names

		// 1 = Away Team

		off = getTeamDataInt(1 + (tmpleagueaway * 4));
		off = getTeamDataInt(off + 1 + (tmpaway * 4));
		if (m_menuMatchType == 4)
			defaultformation = 0;
		else
			defaultformation = (m_teamData[off + 27] >> 4) & 0xf;

		plrData[0] = 0 ;
		if (m_globalArray[194] == 2) {
			if ( tmpaway == m_seasonStorage[0]) {
				plrData[1] = (byte) m_globalArray[202];
				plrData[2] = (byte) m_globalArray[203];
			} else {
				plrData[1] = (m_teamData[off + 27] >> 4) & 0xf;     // Formation
				plrData[2] = 1;             // Tactic
			}
		} else if (( !m_playerTeamHome ) && (m_menuMatchType != 4)) {
			plrData[1] = (byte) m_globalArray[202];
			plrData[2] = (byte) m_globalArray[203];
		} else {
			plrData[1] = defaultformation;         // Formation
			if ( m_menuMatchType == 4 ) {
				plrData[2] = 0;             // Tactic
			} else
				plrData[2] = (byte) m_globalArray[203];
		}

		if (tmpleagueaway != 10) {
			// length of the long name, at most 16 bytes
			for (i = 0; (i < 16) && (m_teamData[off + i] != 0); i++) {
			}
			m_teamNamesLong[1] = makeUTF16StringFromBytes(m_teamData, off, i);
			m_teamNames[1] = makeUTF16StringFromBytes(m_teamData, off + 16, 3);
		} else {
			getMenuString(m_teamNamesLong[1], 0, 209, tmpaway);
			getMenuString(m_teamNames[1], 0, 219, tmpaway);
		}
		
		plrData[3] = 1;
		plrData[4] = 0;
		for (i = 0; i < 5; i++) {
			plrData[5 + i] = m_kitColours[1][i];/* Shirt colours */
		}
		plrData[10] = getTeamRating( tmpleagueaway, tmpaway );/* Team rating */
		GameLogic.updateTeamData(1, plrData);
		offt = off + 30; //taking into account the shirt and names offset

		loadSquadData( 1, offt, plrData, !m_playerTeamHome, true) ; //loads player names
		plrData = null;
	}

    /**
     * Loads names, static stats, kits and squads for both sides of the next match into GameLogic.
     * Slot 0 is always the local team and slot 1 the opponent.
     */
    private static void setupTeamAndPlayerData(boolean forlineup) {
        int TeamNo = 0;
        int OpponentsNo = 1;
        m_playerTeamHome = true;
        // in match type 4 the player's side decides who is at home
        if (m_menuMatchType == 4) {
            m_playerTeamHome = (GameLogic.getPlayerTeam() == 0);
        }
        GameAI.resetAllPlayerData();
        int localleagueid = m_globalArray[230];
        int opopponentsleagueid = m_globalArray[232];
        int localteamid = m_globalArray[200];
        int opponentsid = m_globalArray[201];
        
        // in cup mode the player is away unless the home side is the
        // player's cup team
        if (m_menuMatchType == 5
                && (localleagueid != m_cupStorage[1] || localteamid != m_cupStorage[0])) {
                m_playerTeamHome = false;
        }
        int ph = 0;
        int pa = 0;
        for (int i = 0; i < 2; i++) {
            m_teamNames[i] = new SDKString();
            m_teamNamesLong[i] = new SDKString();
        }
        // work out name and fixture data if in a league mode
        if (m_globalArray[194] == 2) {
            if ((m_menuSeasonType == 2 && m_seasonStorage[207] == 0)
                    || m_menuSeasonType == 1) {
                findMyFixture();
                localteamid = m_globalArray[233];
                opponentsid = m_globalArray[234];
                ph = getLeagueLookupIndex(m_globalArray[230], localteamid);
                pa = getLeagueLookupIndex(m_globalArray[232], opponentsid);
            }
            // The match type is forced to 1 before the league table is built.
            m_menuMatchType = 1;
            setupLeagueData();
            // the player's team may be on either side of the fixture
            if (m_seasonStorage[0] == localteamid && m_seasonStorage[1] == localleagueid) {
                m_menuLeaguePosPlr = m_leagueorder[ph];
                m_menuLeaguePosCpu = m_leagueorder[pa];
                m_menuLeaguePointsPlr = getleaguePoints(m_leagueorder[ph]);
                m_menuLeaguePointsCpu = getleaguePoints(m_leagueorder[pa]);
                // Stores the opponent as (league << 8) | team, e.g. league 3 team 7 gives 0x307.
                m_gmodePlayerStats[60] = (opopponentsleagueid << 8)
                        | opponentsid;
            } else {
                m_playerTeamHome = false;
                m_menuLeaguePosCpu = m_leagueorder[ph];
                m_menuLeaguePosPlr = m_leagueorder[pa];
                m_menuLeaguePointsCpu = getleaguePoints(m_leagueorder[ph]);
                m_menuLeaguePointsPlr = getleaguePoints(m_leagueorder[pa]);
                m_gmodePlayerStats[60] = (localleagueid << 8)
                        | localteamid;
            }
        }
        // get static team stats info from team data
        int lineuplen = 12;
        int[] statics = new int[lineuplen];

        // This must run before m_kitColours is read below.
        setupShirtColours(localleagueid,localteamid,opopponentsleagueid,opponentsid,true,false,false);

        // Two-level lookup: the first int is the league's offset, the second the team record's
        // offset inside it. The squad data starts 30 bytes into that record.
        int nb = getTeamDataInt(1 + ((localleagueid) << 2));
        nb = getTeamDataInt(1 + nb + ((localteamid) << 2));
        int teamleague = localleagueid;
        int teamidx = localteamid;
        
        // get home team data
        if (localleagueid == 10) {
            getMenuString(m_teamNamesLong[TeamNo], 0, 209, localteamid);
            getMenuString(m_teamNames[TeamNo], 0, 219, localteamid);
        } else {
            int na = 0;
            m_teamNames[TeamNo] = makeUTF16StringFromBytes(m_teamData, nb + 16,
                    3);
            // The long name is at most 16 bytes and ends early at a zero byte.
            for (na = 0; na < 16; na++) {
                if (m_teamData[nb + 0 + na] == 0)
                    break;
            }
            m_teamNamesLong[TeamNo] = makeUTF16StringFromBytes(m_teamData,
                    nb + 0, na);
        }
        statics[0] = 1;
        if (m_globalArray[194] == 2) {
            if (localteamid == m_seasonStorage[0]) {
                statics[1] = (byte) m_globalArray[202];
                statics[2] = (byte) m_globalArray[203];
            } else {
                // In league mode a computer team takes this value from the high nibble of record
                // byte 27.
                statics[1] = (m_teamData[nb + 27] >> 4) & 0xf;
                statics[2] = 1;
            }
        } else {
            statics[1] = (byte) m_globalArray[202];
            statics[2] = (byte) m_globalArray[203];
        }
        statics[3] = 0;
        statics[4] = 0;

        int idx = 0;
        for (idx = 0; idx < 5; idx++)
            statics[5 + idx] = m_kitColours[0][idx];// local colours

        statics[10] = getTeamRating(teamleague, teamidx);
        GameLogic.updateTeamData(0, statics);
        loadSquadData(0, 2 + 28 + ((nb)), statics, m_playerTeamHome, false);

        nb = getTeamDataInt(1 + ((opopponentsleagueid) << 2));
        nb = getTeamDataInt(1 + nb + ((opponentsid) << 2));
        teamleague = opopponentsleagueid;
        teamidx = opponentsid;
        // build static data for away team
        // get away team data
        if (opopponentsleagueid == 10) {
            getMenuString(m_teamNamesLong[OpponentsNo], 0, 209, opponentsid);
            getMenuString(m_teamNames[OpponentsNo], 0, 219, opponentsid);
        } else {
            int na = 0;
            for (na = 0; na < 16; na++) {
                if (m_teamData[nb + 0 + na] == 0)
                    break;
            }
            m_teamNamesLong[OpponentsNo] = makeUTF16StringFromBytes(
                    m_teamData, nb + 0, na);
            m_teamNames[OpponentsNo] = makeUTF16StringFromBytes(m_teamData,
                    nb + 16, 3);
        }
        // statics is reused, so every slot set for the local team must be rewritten here.
        statics[0] = 0;
        if (m_globalArray[194] == 2) {
            if (opponentsid == m_seasonStorage[0]) {
                statics[1] = (byte) m_globalArray[202];
                statics[2] = (byte) m_globalArray[203];
            } else {
                statics[1] = (m_teamData[nb + 27] >> 4) & 0xf;
                statics[2] = 1;
            }
        } else {
            statics[1] = (byte) m_globalArray[202];
            statics[2] = (byte) m_globalArray[203];
        }
        statics[3] = 1;
        statics[4] = 0;

        for (idx = 0; idx < 5; idx++)
            statics[5 + idx] = m_kitColours[1][idx];// opposition colours

        statics[10] = getTeamRating(teamleague, teamidx);
        GameLogic.updateTeamData(1, statics);
        loadSquadData(1, 2 + 28 + ((nb)), statics, (!m_playerTeamHome),
                false);
        statics = null;
    }

    /**
     * Builds one round of a round-robin schedule by the circle method: team numteams-1 stays fixed
     * and the others rotate around it. Fills numteams/2 rows of m_fixtures, so that array must
     * hold at least that many rows.
     */
    private static void fixture_Gen(int rnd, int numteams) {
        int realnumteams = numteams, round, rotor, match, home, away;
        byte i;

        // An odd team count gets one extra phantom team; whoever draws it has a bye, stored as
        // 0xff.
        if ((numteams & 1) != 0)
            numteams++;
        
        // A negative stored round replays round (-r - 1) with home and away swapped, e.g. -3 gives
        // round 2 reversed.
        int tmpRound = m_seasonStorage[rnd + 175];
        
        if (tmpRound < 0) {
        	//fixture that needs results flipping
        	round=(-tmpRound) -1;
        } else {
        	round=tmpRound;
        }
     
        i = 0;
        // Even rounds put the rotor at round/2 and odd rounds halfway round the circle. With 20
        // teams, round 3 gives rotor 9 + 1 + 1 = 11.
        if ((round & 1) == 0) /* where is our rotor at */
            rotor = round / 2;
        else
            rotor = ((numteams - 1) / 2) + (round / 2) + 1;

        for (match = 0; match < numteams / 2; match++) {
            home = (rotor + match) % (numteams - 1);
            // The first match pairs the fixed team with the rotor team, and the fixed team is at
            // home only on odd rounds.
            if (match == 0) {
                if ((round & 1) != 0) {
                    away = home;
                    home = numteams - 1;
                } else
                    away = numteams - 1;
            } else
                away = ((numteams - 1 - match) + rotor) % (numteams - 1);
            // 0xff becomes -1 once cast to byte, which is the bye marker fixture_CalcResults tests
            // for.
            if (away >= realnumteams)
                away = 0xff;
            if (home >= realnumteams)
                home = 0xff;
            
            if (tmpRound < 0) {        
            	//fixture that needs results flipping
                m_fixtures[i][0] = (byte) away;
                m_fixtures[i][1] = (byte) home;
            } else {
            	m_fixtures[i][0] = (byte) home;
            	m_fixtures[i][1] = (byte) away;
            }
            
            ++i;
        }
    }

    private static void fixture_CalcResults(int playerscore) {
        int ctsk = 0, offs = 0;
        int t1, t2, t1sc, t2sc;
        boolean firstskipped = false;

        //calculate match result for each fixture
        for (ctsk = 0; ctsk < (m_seasonStorage[3] / 2); ctsk++) {
            m_workArray[74 + ctsk] = 0;
            // once a bye has been found, results are read from the next fixture
            if ((m_fixtures[ctsk][0] == -1) || (m_fixtures[ctsk][1] == -1))
                firstskipped = (true);
            offs = ctsk;
            if (firstskipped == true)
                offs++;
            if (((seasonGetOriginalLeagueIdFromLookUp((int) m_fixtures[offs][0]) == m_seasonStorage[1])
                    && (seasonGetOriginalTeamIdFromLookUp((int) m_fixtures[offs][0]) == m_seasonStorage[0]))
                    || ((seasonGetOriginalLeagueIdFromLookUp((int) m_fixtures[offs][1]) == m_seasonStorage[1])
                            && (seasonGetOriginalTeamIdFromLookUp((int) m_fixtures[offs][1]) == m_seasonStorage[0]))) {
                // use played game
                int sc = playerscore;
                
                // is the player the home side?
                if ((seasonGetOriginalLeagueIdFromLookUp((int) m_fixtures[offs][0]) == m_seasonStorage[1])
                        && (seasonGetOriginalTeamIdFromLookUp((int) m_fixtures[offs][0]) == m_seasonStorage[0])) {
                	// 4 marks the player's side and 1 a computer side, per home (90+) and away
                	// (102+) slot.
                	m_workArray[90 + offs] = 4;
                    m_workArray[102 + offs] = 1;
                } else {
                	// player is away from home
                	m_workArray[90 + offs] = 1;
                	m_workArray[102 + offs] = 4;
                }
                
                t1 = m_fixtures[offs][0]; // set the team idx's
                // Scores are packed with the home score in the low byte and the away score from
                // bit 16. 2-1 arrives as 0x00010002.
                t1sc = (sc & 0xff);
                t2 = m_fixtures[offs][1];
                t2sc = (sc >> 16);
                m_workArray[74 + offs] = 1; // mark fixture as played
            } else {
            	//use match engine to generate scores

                int sc = fixture_CalcMatchResult(
                        seasonGetOriginalLeagueIdFromLookUp((int) m_fixtures[offs][0]),
                        seasonGetOriginalTeamIdFromLookUp((int) m_fixtures[offs][0]),
                        seasonGetOriginalLeagueIdFromLookUp((int) m_fixtures[offs][1]),
                        seasonGetOriginalTeamIdFromLookUp((int) m_fixtures[offs][1]));
                
                m_workArray[90 + offs] = 1; 
                m_workArray[102 + offs] = 1;
                
                t1 = m_fixtures[offs][0]; // set the team idx's
                t1sc = (sc & 0xff);
                t2 = m_fixtures[offs][1];
                t2sc = (sc >> 16);
                m_workArray[74 + offs] = 1; // mark fixture as played
            }
            
            //store results
            m_workArray[10 + (ctsk * 4)] = t1;
            m_workArray[10 + (ctsk * 4) + 1] = t2;
            m_workArray[10 + (ctsk * 4) + 2] = t1sc;
            m_workArray[10 + (ctsk * 4) + 3] = t2sc;

            //add scores to points and goal for and against stats
            m_seasonStorage[t1 + 150]++;	//inc games played
            m_seasonStorage[t2 + 150]++;

            if (t1sc == t2sc) {
                m_seasonStorage[25 + (t1 * 5)]++; //draw, one point each
                m_seasonStorage[25 + (t2 * 5)]++;
                m_seasonStorage[27 + (t1 * 5)]++;
                m_seasonStorage[27 + (t2 * 5)]++;
            } else if (t1sc > t2sc) {
                m_seasonStorage[25 + (t1 * 5)] += 3;
                m_seasonStorage[26 + (t1 * 5)]++; //wins
                m_seasonStorage[28 + (t2 * 5)]++; //losses
            } else {
                m_seasonStorage[25 + (t2 * 5)] += 3;
                m_seasonStorage[28 + (t1 * 5)]++;
                m_seasonStorage[26 + (t2 * 5)]++;
            }

            //goal difference
            m_seasonStorage[29 + (t1 * 5)] += t1sc - t2sc;
            m_seasonStorage[29 + (t2 * 5)] += t2sc - t1sc;
        }
    }

    /**
     * Arguments are (league, team, league, team), unlike the five-argument overload, which takes
     * (team, league, team, league).
     */
    private static int fixture_CalcMatchResult(int lidteam1, int team1,
            int lidteam2, int team2) {
        int[] score = new int[2];
        int[][] gdRCScores = new int[2][5];
        int gs1, gs2, i, j, m, gb, pos, l;

        score[0] = 0;
        score[1] = 0;

        l = getTeamDataInt(1 + ((lidteam1) << 2));
        gs1 = getTeamDataShort(1 + l + ((team1) << 2));

        l = getTeamDataInt(1 + ((lidteam2) << 2));
        gs2 = getTeamDataShort(1 + l + ((team2) << 2));

        // generate gdRC scores
        for (i = 0; i < 5; i++) {
            // The low 4 random bits give 0..15, so side 0 lines get -6..+9 and side 1 lines get
            // -7..+8, a one-point edge to side 0.
            gdRCScores[0][i] = m_teamData[gs1 + 29]
                    + (((m_randInst.nextInt() & 0xf) - 6));
            gdRCScores[1][i] = m_teamData[gs2 + 29]
                    + (((m_randInst.nextInt() & 0xf) - 7));
        }

        m = (m_randInst.nextInt() & 7) + 7; // 7-14 moves

        // Each pass starts with side j in possession at midfield (pos 2) and walks along five
        // pitch zones (0..4).
        for (j = 0; j < 2; j++) { // for both teams
            gb = j;
            pos = 2;
            for (l = 0; l < m; l++) {
                int sc1, sc2;

                // The attacker adds 2..9 and the defender 0..7, each against the mirrored zone of
                // the other side.
                sc1 = gdRCScores[gb][pos]
                        + ((m_randInst.nextInt() >> 7) & 7) + 2;
                sc2 = gdRCScores[gb ^ 1][4 - pos] + (m_randInst.nextInt() & 7);
                
                if (sc1 >= sc2){
                    if (++pos == 5) {
                        // A move past zone 4 scores when the 8 random bits exceed 64, about
                        // 191/256 or 75%. A miss restarts from zone 1.
                        if (((m_randInst.nextInt() >> 9) & 255) > 64) {
                            score[j]++;
                            pos = 2;
                        } else
                            pos = 1;
                        gb = gb ^ 1; // swap sides because score is done
                    }
                } else {
                    gb = gb ^ 1;
                    // On a lost duel the ball changes side and the zone is mirrored, clamped to at
                    // least 1.
                    pos = 4 - pos;
                    if (pos <= 0)
                        pos = 1;
                }
            }
        }
        // Packs side 1 into bits 16+ and side 0 into the low bits, matching the decode in
        // fixture_CalcResults.
        int value = (score[1] << 16) | (score[0]);
        //clean up
        score = null;
        gdRCScores = null;
        return (value);
    }

    /**
     * Same simulation as the four-argument overload, with an optional tie-break for games that
     * need a winner.
     */
    private static int fixture_CalcMatchResult(int team1, int lidteam1,
            int team2, int lidteam2, boolean nodraw) {
        int[] score = new int[2];
        int[][] gdRCScores = new int[2][5];
        int gs1, gs2, i, j, m, gb, pos, l;

        score[0] = 0;
        score[1] = 0;

        l = getTeamDataInt(1 + ((lidteam1) << 2));
        gs1 = getTeamDataInt(1 + l + ((team1) << 2));

        l = getTeamDataInt(1 + ((lidteam2) << 2));
        gs2 = getTeamDataInt(1 + l + ((team2) << 2));

        for (i = 0; i < 5; i++) {
            gdRCScores[0][i] = m_teamData[gs1 + 29]
                    + (((m_randInst.nextInt() & 0xf) - 6));
            gdRCScores[1][i] = m_teamData[gs2 + 29]
                    + (((m_randInst.nextInt() & 0xf) - 7));
        }

        m = (m_randInst.nextInt() & 7) + 7; // 7-14 moves

        for (j = 0; j < 2; j++) { // for both teams
            gb = j;
            pos = 2;
            for (l = 0; l < m; l++) {
                int sc1, sc2;

                sc1 = gdRCScores[gb][pos]
                        + ((m_randInst.nextInt() >> 7) & 7) + 2;
                sc2 = gdRCScores[gb ^ 1][4 - pos] + (m_randInst.nextInt() & 7);

                if (sc1 >= sc2) {
                    if (++pos == 5) {
                        if (((m_randInst.nextInt() >> 9) & 255) > 64) {
                            score[j]++;
                            pos = 2;
                        } else
                            pos = 1;
                        gb = gb ^ 1; // swap sides because score is done
                    }
                } else {
                    gb = gb ^ 1;
                    pos = 4 - pos;
                    if (pos <= 0)
                        pos = 1;
                }
            }
        }

        // no draws allowed, pick a winner at random
        if ((nodraw && (score[1] == score[0]))) {
            // A tie-break favours side 0 with the same roughly 75% chance as a shot.
            if (((m_randInst.nextInt() >> 9) & 255) > 64)
                score[0]++;
            else
                score[1]++;
        }

        int value = (score[1] << 16) | (score[0]);
        //clean up
        score = null;
        gdRCScores = null;
        return (value);
    }

    private static void setupStrategyArrowTypes() {
        // set the arrow types for the selected strategy
        switch (m_workArray[1]) {
            case 0:
                m_workArray[30] = 3;
                m_workArray[31] = 3;
                m_workArray[32] = 1;
                break;
            case 1:
                m_workArray[30] = 0;
                m_workArray[31] = 0;
                m_workArray[32] = 0;
                break;
            case 2:
                m_workArray[30] = 1;
                m_workArray[31] = 1;
                m_workArray[32] = 1;
                break;
            case 3:
                m_workArray[30] = 3;
                m_workArray[31] = 3;
                m_workArray[32] = 3;
                break;
            case 4:
                m_workArray[30] = 2;
                m_workArray[31] = 2;
                m_workArray[32] = 1;
                break;
        }
    }

    public static void resetSeasonPlayerData(boolean saveChanges) {
        resetPlayerMenuData();
        // default stats
        int idx;
        for (idx = 0; idx < 256; idx++)
        	m_gmodePlayerStats[idx] = 0;
            for (idx = 0; idx < 18; idx++) {
                // 100 << 8 = 25600 puts the fatigue value 100 above 8 low bits.
                m_menuFatigue[idx] = (100 << 8) ; 
            }

        m_gmodePlayerStats[61] = 0;
        m_gmodePlayerStats[63] = 0;
        m_gmodePlayerStats[65] = -101;
        m_gmodePlayerStats[69] = -101;
        // setup form
        setRandomPlayerInForm();
        randomisePlayerForm();
        
        // pick the records to save the data to
        int statsfname = -1;
        int fatiguefname = -1;
        int formfname = -1;
       
        if (m_menuMatchType == 5) {
            statsfname = 6;
            fatiguefname = 9;
            formfname = 11;
        } else {
            // A league with season type 2 gets stats and fatigue records only. Its form record
            // stays -1, and the form write below is skipped for exactly that case.
            switch (m_menuMatchType) {
                case 1:
                    if (m_menuSeasonType == 2) {
                        statsfname = 5;
                        fatiguefname = 8;
                        break;
                    } // else fallthrough
                // Every other match type, including a league not of season type 2, uses records 4,
                // 7 and 10.
                default: {
                    statsfname = 4;
                    fatiguefname = 7;
                    formfname = 10;
                }
            }
        }

        if (saveChanges) {
           writeRMSData(m_gmodePlayerStats, 256, statsfname, false);
           writeRMSData(m_menuFatigue, 18, fatiguefname, false);
           if ((m_menuMatchType != 1) || (m_menuSeasonType != 2))
          	writeRMSData(m_menuForm, 18, formfname, false);
        }
        
        // clear out all 'changed' flags on the menu status
        resetPlayerMenuStatusFlags(false);
    }

    private static void setupPlayerStats() {
        int fff, numplrs, off;
        // 0 selects the 11 starters; otherwise the 7 substitutes are taken from lineup slot 11 on.
        if (m_workArray[144] == 0) {
            numplrs = 11;
            off = 0;
        } else {
            numplrs = 7;
            off = 11;
        }

        for (fff = 0; fff < numplrs; fff++) {
            if (m_gameInProgress) {
                m_workArray[110 + fff] = GameAI.m_playerStorage[GameLogic
                        .getPlayerTeam()][off + fff][69];
                m_workArray[121 + fff] = GameAI.m_playerStorage[GameLogic
                        .getPlayerTeam()][off + fff][61];
                // A status value of 2 sets the per-player flag.
                if (m_workArray[121 + fff] == 2)
                    m_workArray[132 + fff] = 1;
                else
                    m_workArray[132 + fff] = 0;
            } else {
                // Each stored stat packs three bytes. 0x020305 gives 5, 3 and 2 for the three
                // output rows.
                m_workArray[110 + fff] = (m_gmodePlayerStats[20 + m_currentLineup[0][fff + off]] & 0xFF) >> 0;
                m_workArray[121 + fff] = (m_gmodePlayerStats[20 + m_currentLineup[0][fff + off]] & 0xff00) >> 8;
                m_workArray[132 + fff] = (m_gmodePlayerStats[20 + m_currentLineup[0][fff + off]] & 0xff0000) >> 16;
            }
        }

    }

    /**
     * Each arrow pair in m_workArray follows the same rule. If the maximum is negative, both
     * arrows are off. At position 0 only the down arrow shows, at or past the maximum only the up
     * arrow shows, and otherwise both show.
     */
    private static void updateScrollArrows() {
        if (m_selectionNumber == 0) {
            if (m_scrollValues[7] < 0) {
                m_workArray[253] = 0;
                m_workArray[254] = 0;
            } else if (m_scrollValues[6] == 0) {
                m_workArray[253] = 0;
                m_workArray[254] = 1;
            } else if (m_scrollValues[5] >= m_scrollValues[7]) {
                m_workArray[253] = 1;
                m_workArray[254] = 0;
            } else {
                m_workArray[253] = 1;
                m_workArray[254] = 1;
            }
        } else if (m_selectionNumber == 1) {
            if (m_currMenu == 40) {
                if (m_beAProLeagueOff == 0) {
                    m_workArray[253] = 0;
                    m_workArray[254] = 1;
                    return;
                } else if (m_beAProLeagueOff == m_seasonStorage[3] - 6) {
                    m_workArray[253] = 1;
                    m_workArray[254] = 0;
                    return;
                } else {
                    m_workArray[253] = 1;
                    m_workArray[254] = 1;
                    return;
                }
            } else {
                // Up shows once the text has scrolled, and down shows while lines remain past the
                // visible step.
                if ((m_menuTextBlockStart) <= 0) {
                    m_workArray[253] = 0;
                } else {
                    m_workArray[253] = 1;
                }
                if ((m_menuTextBlockStart + m_menuTextBlockStep) >= m_menuTextBlockNumLines) {
                    m_workArray[254] = 0;
                } else {
                    m_workArray[254] = 1;
                }
            }
        } else {
            m_workArray[253] = 1;
            m_workArray[254] = 1;
        }

        if (m_scrollValues[2] < 0) {
            m_workArray[251] = 0;
            m_workArray[252] = 0;
        } else if (m_scrollValues[1] == 0) {
            m_workArray[251] = 0;
            m_workArray[252] = 1;
        } else if (m_scrollValues[0] >= m_scrollValues[2]) {
            m_workArray[251] = 1;
            m_workArray[252] = 0;
        } else {
            m_workArray[251] = 1;
            m_workArray[252] = 1;
        }
    }

    private static void resetPlayerData() {
        int team, playerNumber;
        for (team = 0; team < 2; ++team) {
            for (playerNumber = 0; playerNumber < 11; playerNumber++) {
                GameAI.m_playerStorage[team][playerNumber][52] = 0;
                GameAI.m_playerStorage[team][playerNumber][61] = 0;
            }
        }


        GameLogic.m_fouledPlayer = null;
    }

    /**
     * Rejection sampling that fills m_seasonStorage[175..175+rounds-1] with a permutation of
     * 0..rounds-1. A draw that repeats an earlier slot is retried, so the last slots may take
     * several tries. For example, rounds=4 might give 2,0,3,1.
     */
    private static void fixtureRandomiseRounds(int rounds) {
        boolean found;
        for (int i = 0; i < rounds; i++) {
            do {
                // The & 0xffff keeps the value non-negative, so % rounds stays in 0..rounds-1.
                m_seasonStorage[175 + i] = (m_randInst.nextInt() & 0xffff) % rounds;
                found = false;
                for (int j = 0; j < i; j++) {
                    if (m_seasonStorage[175 + j] == m_seasonStorage[175 + i]) {
                        found = true;
                        break;
                    }
                }
            } while (found);
        }
    }


    /**
     * Given the teams that will be in the match, set up the data in the AI with them.
     */
    public static void setupTeamsForMatch(int hometeam, int homeleague, int awayteam, int awayleague, int hometeamcontrols, int awayteamcontrols) {
        int[] teamtemp = new int[4];
        teamtemp[0] = hometeam;
        teamtemp[1] = homeleague;
        teamtemp[2] = awayteam;
        teamtemp[3] = awayleague;

        // start with false, set true below if a human team is the stored own team
        m_updateMyTeamStats = false;

        if (m_menuMatchType == 4) {
            m_matchDifficulty = 2;
        } else {
            // A match type of 4 always uses difficulty 2. Otherwise the difficulty is 3 minus the
            // menu setting, so setting 0 gives 3 and a tackle shadow scale of 60.
            m_matchDifficulty = 3 - m_globalArray[4];
        }

        GameAI.m_tackleShadowScale = m_matchDifficulty * 20;
        GameAI.resetMatchVariables();

        if (m_menuMatchType == 1 && m_menuSeasonType == 2) {
            m_beAProPlayerIndex = m_globalArray[22];
        }
        if (m_menuMatchType == 4) {
            if (GameImpl.m_blueToothType == 1) {
                GameLogic.setTeamUnderControl(0);
            } else {
                GameLogic.setTeamUnderControl(1);
            }
        } else if (m_menuMatchType == 2) {
            if (hometeamcontrols == 2) {
                GameLogic.setTeamUnderControl(0);
            } else {
                GameLogic.setTeamUnderControl(1);
            }
        }
        // data for human + CPU controlled teams
        for (int team = 0; team < 2; ++team) {
            short[] currteam = GameAI.m_teamStorage[team];

            // teamtemp holds (team, league) pairs, so index team*2 is the team and team*2+1 is its
            // league.
            int offset = getTeamDataOffset(teamtemp[team * 2], teamtemp[team * 2 + 1]);

            currteam[14] = (short) (m_teamData[offset + 29] & 0xff);
            currteam[2] = 3;
            currteam[1] = 0;
            currteam[10] = 0;
            currteam[7] = 0;
            currteam[11] = 0;
            currteam[9] = 0;
            currteam[16] = 0;
            currteam[17] = 0;
            currteam[8] = 0;
            currteam[12] = 0;

            currteam[6] = 0;

            if (m_globalArray[194] == 2) {
                if (m_menuSeasonType == 2 && ((m_seasonStorage[207]) == 2)) {
                    if (teamtemp[team * 2] == m_globalArray[16]) {
                        currteam[0] |= hometeamcontrols;
                        GameLogic.m_teamUnderControl = team;
                    } else {
                        currteam[0] |= awayteamcontrols;
                    }
                } else {
                    if (teamtemp[team * 2] == m_seasonStorage[0] && teamtemp[team * 2 + 1] == m_seasonStorage[1]) {
                        currteam[0] |= hometeamcontrols;
                        GameLogic.setTeamUnderControl(team);
                    } else {
                        currteam[0] |= awayteamcontrols;
                    }
                }
            } else if (m_globalArray[194] == 4) {
                if (teamtemp[team * 2] == m_cupStorage[0] && teamtemp[team * 2 + 1] == m_cupStorage[1]) {
                    currteam[0] |= hometeamcontrols;
                    GameLogic.setTeamUnderControl(team);
                } else {
                    currteam[0] |= awayteamcontrols;
                }
            } else {
                currteam[0] |= (team == 0) ? hometeamcontrols : awayteamcontrols;
            }
            // Control bit 0x0002 together with the stored own team and league marks this match for
            // updateMyTeamStats.
            if ((currteam[0] & 0x0002) == 0x0002
                    && teamtemp[team * 2] == m_globalArray[241]
                    && teamtemp[team * 2 + 1] == m_globalArray[242]) {
                m_updateMyTeamStats = true;
            }


            // set up players
            int k, m, l;
            GameAI.m_playerStorage[team][0][50] = 0;
            for (k = 1, l = 1; k < (GameFormation.m_formationsList[(int) currteam[4]][0]) + 1; k++) {
                for (m = 0; m < GameFormation.m_formationsList[currteam[4]][k]; m++, l++) {

                    GameAI.m_playerStorage[team][l][50] = k;
                }
            }

            if (team == GameLogic.getPlayerTeam() && m_menuMatchType == 1 && m_menuSeasonType == 2) {
                m_workArray[144] = 1;

                lineupSetupPlayers(false);

                // Slots 11..17 are the substitutes. Their types come from m_workArray[146..152],
                // which lineupSetupPlayers fills just above.
                for (l = 11, k = 0; l < 18; l++, k++) {
                    GameAI.m_playerStorage[team][l][50] = GameFormation.getPlayerType(m_workArray[k + 146]);
                }
            }
            offset += 30;
        }

        initTeams();

        m_badgeHomeTeam = hometeam;
        m_badgeAwayTeam = awayteam;
        // When the away side is the season or cup own team, its stored kit choices are copied into
        // the badge data.
        if (m_globalArray[194] == 2 && awayteam == m_seasonStorage[0]) {
            m_globalArray[200] = awayteam;

            m_globalArray[202] = m_seasonStorage[205];
            m_globalArray[203] = m_seasonStorage[206];
        } else if (m_globalArray[194] == 4 && awayteam == m_cupStorage[0] && awayleague == m_cupStorage[1]) {
            m_globalArray[200] = awayteam;
            m_globalArray[202] = m_cupStorage[2];
            m_globalArray[203] = m_cupStorage[3];
        }
        GameFormation.resetFormations();
    }


    /**
     * Reads TeamData looking for specified teamID and leagueID
     * @return offset of team data
     */
    private static int getTeamDataOffset(int teamID, int leagueID) {
        // Two-level lookup with 32-bit little-endian offsets. The league entry at bytes 1+4*league
        // gives the start of that league's team table, and the team entry is at 1+that+4*team. For
        // example, league 2 reads bytes 9 to 12.
        int offset = getTeamDataInt((leagueID << 2) + 1);
        offset = getTeamDataInt(1 + offset + (teamID << 2));
        return offset;
    }

    /**
     * Walks the squad list to the data of the given player.
     * @param playerID - index of the player in the squad list
     * @param squadDataOffset - offset of the first player on the squad list
     * @return - offset of the player's data
     */
    private static int getTeamDataOffsetForPlayer(int playerID, int squadDataOffset) {
        int offset = squadDataOffset;
        for (int i = 0; i < playerID; i++) {
            int nameflags = m_teamData[offset++] & 0xff;
            // A record is one flag byte, a name whose length is the low nibble (0 meaning 16),
            // then 9 fixed bytes. For example, a nibble of 5 skips 15 bytes.
            int nameLength = (nameflags & 0xf) == 0 ? 16 : (nameflags & 0xf);
            offset += nameLength;
            offset += 9;  // fixed-size data after the name
        }
        return offset;
    }

    /**
     * Puts in Team names, team stats and score header.
     */
    public static void prepareMatchStatsData() {
        int teamNum = 0;

        m_s_codedTextArray[0][0] = m_teamNames[teamNum].toSDKString();
        m_s_codedTextArray[0][1] = m_teamNames[1 - teamNum].toSDKString();

        int tempNumber = 100;
        if (GameAI.m_teamStorage[teamNum][7] > 0) {
            // The share is computed only when this side has a positive count, so the divisor is
            // never zero. For example, 30 and 20 give 60, and the next line gives 40, so the pair
            // always sums to 100.
            m_workArray[tempNumber++] = GameAI.m_teamStorage[teamNum][7] * 100 / (GameAI.m_teamStorage[teamNum][7] + GameAI.m_teamStorage[teamNum ^ 1][7]);
        } else {
            m_workArray[tempNumber++] = 0;
        }
        m_workArray[tempNumber++] = 100 - m_workArray[100];
        m_workArray[tempNumber++] = GameAI.m_teamStorage[teamNum][6];
        m_workArray[tempNumber++] = GameAI.m_teamStorage[1 - teamNum][6];
        m_workArray[tempNumber++] = GameAI.m_teamStorage[teamNum][8];
        m_workArray[tempNumber++] = GameAI.m_teamStorage[1 - teamNum][8];
        m_workArray[tempNumber++] = GameAI.m_teamStorage[teamNum][9];
        m_workArray[tempNumber++] = GameAI.m_teamStorage[1 - teamNum][9];
        m_workArray[tempNumber++] = GameAI.m_teamStorage[teamNum][10];
        m_workArray[tempNumber] = GameAI.m_teamStorage[1 - teamNum][10];

        // Copy stats to coded array
        tempNumber = 100; // switch to top of array
        // m_workArray[100..109] holds home/away pairs, which are copied to coded columns 2..11.
        for (int i = 0; i < 10; i++) {
            setupValueInCodedArray(0, i + 2, m_workArray[tempNumber++]);
        }
        // HEADER
        tmpBuffer.setLength(0);
        tmpBuffer.append(m_teamNames[0]);
        tmpBuffer.append(" ");

        getMenuString(m_tempChars, 0, 54, 0);
        tmpBuffer.append(m_tempChars);


        tmpBuffer.append(" ");
        tmpBuffer.append(m_teamNames[1]);
        m_s_codedTextArray[0][1] = tmpBuffer.toSDKString();

        // POSSESSION (stats are %)
        for (int i = 0; i < 2; i++) {
            tmpBuffer.setLength(0);
            tmpBuffer.append(m_workArray[100 + i]);
            tmpBuffer.append("%");
            m_s_codedTextArray[0][i + 10] = tmpBuffer.toSDKString();
        }

    }


    private static void setRandomPlayerInForm() {
        // The & 0x00ff keeps the value non-negative, so the result is 1..10 and never player 0.
        int randPlayer = ((DDMath.getRandom() & 0x00ff) % 10) + 1;
        m_gmodePlayerStats[73] = randPlayer;
    }

    /**
     * Adds the result of the finished match to the stats of the player's own team.
     */
    private static void updateMyTeamStats() {
        int humanteam;
        int team = m_globalArray[241];
        int league = m_globalArray[242];

        // Each team owns six shorts at team*6..team*6+5. For team 3, off is 16, so the fields run
        // from index 18 (played) to 23 (goals against).
        int off = (team * 6) - 2;

        // The human side is taken as team 0 only when its control type is 2; otherwise it is team
        // 1.
        if (GameAI.teamGetControlType(0) == 2) {
            humanteam = 0;
        } else {
            humanteam = 1;
        }
        m_myTeamStatsStorage[league][2 + off]++;
        m_myTeamStatsStorage[league][7 + off] += GameAI.m_teamStorage[humanteam ^ 1][6];
        m_myTeamStatsStorage[league][6 + off] += GameAI.m_teamStorage[humanteam][6];

        if (GameAI.m_teamStorage[humanteam][6] > GameAI.m_teamStorage[humanteam ^ 1][6]) {
            m_myTeamStatsStorage[league][3 + off]++;
        } else if (GameAI.m_teamStorage[humanteam][6] < GameAI.m_teamStorage[humanteam ^ 1][6]) {
            m_myTeamStatsStorage[league][5 + off]++;
        } else {
            m_myTeamStatsStorage[league][4 + off]++;
        }
        // The flag is cleared before saving, so one match is counted only once.
        m_updateMyTeamStats = false;
        writeMyTeamToRMSFile();
    }

    /**
     * Clears the per-player menu data of both teams.
     */
    public static void resetPlayerMenuData() {

        int team;

        for (team = 0; team < 2; ++team) {
            // Covers all 18 slots, the 11 starters plus 7 substitutes, whereas resetPlayerData
            // clears only the starters.
            for (int i = 0; i < 18; i++) {
                GameAI.m_playerStorage[team][i][6] = 0;
                GameAI.m_playerStorage[team][i][52] = 0;
                GameAI.m_playerStorage[team][i][61] = 0;
                GameAI.m_playerStorage[team][i][79] = 25600; // 100 << 8
            }
        }

        GameLogic.m_fouledPlayer = null;
    }

    /**
     * Builds a background image whose palette is tinted with the kit colour of the player's own team.
     */
    public static DDImage createBackgroundImage(String fname, boolean brightnesscheck) {
        int shirt = 20;
        int pnglen = DDFile.getFileLength(fname);
        byte[] rgb = new byte[3];
        byte[] temppng = DDFile.loadFileBytes(fname);
        // Team data offset is found through the league and team tables of 4-byte ints.
        int off = getTeamDataInt((m_globalArray[241] * 4) + getTeamDataInt((m_globalArray[242] * 4) + 1) + 1);

        // Byte 20 packs a kit type in its top two bits and a colour index in its low six bits. The
        // colour table starts at m_teamData[0]*4+1 with four bytes per entry.
        int type = ((int) m_teamData[off + 20] >> 6) & 3;
        byte col = (byte) m_teamData[(m_teamData[0] * 4) + (1 + 3) + ((m_teamData[off + 20] & 63) * 4)];
        byte col2 = (byte) m_teamData[(m_teamData[0] * 4) + (1 + 3) + ((m_teamData[off + 21] & 63) * 4)];
        if (type == 1) {
            if (col == 0) {
                type = 1;
                if (col2 != type) {
                    shirt = 21;
                    col = col2;
                }
            } else if (col == 1) {
                col = col2;
                shirt = 21;
            }
        }

        int difoff = off + shirt;
        off = (m_teamData[0] * 4) + 1;
        off = getTeamDataInt(off + (m_teamData[difoff] & 63) * 4);
        off = off & 0x00FFFFFF; //no alpha

        for (int i = 0; i < 3; i++) {
            // The shift is 16, 8, then 0, so rgb holds red, green, blue from the 0xRRGGBB colour
            // entry.
            rgb[i] = (byte) ((int) (off >> (((i) - 2) * -1 * 8)) & 255);
            if (col == 8) {
                rgb[i] += 40;
            }
        }

        // a very light colour is darkened and flagged as inverted
        if (brightnesscheck) {
            m_globalArray[193] = 1;
            m_myteamInverted = false;
        }
        if (calculateBrightness(rgb[0] & 0x00FF, rgb[1] & 0x00FF, rgb[2] & 0x00FF) >= 190 && brightnesscheck) {
            m_globalArray[193] = 0;
            m_myteamInverted = true;
            reduceBrightness(rgb);
        }
        off = DDImage.pngFindPLTE(temppng, pnglen);
        int offr = off;
        // Bytes off-6 and off-5 are the low half of the PLTE chunk length. Three bytes per entry
        // gives the colour count.
        int numcols = (((temppng[off - 6] & 0x00FF) << 8) + (temppng[off - 5] & 0x00FF)) / 3;

        // Each palette entry is tinted toward the kit colour. Which branch applies depends only on
        // the entry's first byte. An entry of 128 becomes the kit colour exactly, 0 becomes black,
        // and above 128 the entry blends toward white.
        for (int i = 0; i < numcols; i++) {
            if ((temppng[off] & 0x00FF) <= 128) {
                for (int j = 0; j < 3; j++) {
                    // The lower half scales by c/128. For example, c=200 and p=64 give 100.
                    temppng[off + j] = (byte) (((rgb[j] & 0xFF) * (temppng[off + j] & 0xFF)) / 128);
                }
            } else {
                for (int j = 0; j < 3; j++) {
                    // This is 2*(255-c) in 8.8 fixed point, so the result is
                    // c+(255-c)*(p-128)/128. For example, c=100 and p=192 give 310*64>>8=77, plus
                    // 100 is 177.
                    int tmp = ((255 - (rgb[j] & 0xFF)) << 8) / 128;
                    tmp = (byte) ((tmp * ((temppng[off + j] & 0xFF) - 128)) >> 8);
                    temppng[off + j] = (byte) (tmp & 0xFF);
                    temppng[off + j] += (byte) rgb[j];
                }
            }

            off += 3;
        }
        // The PLTE bytes were changed in place, so the chunk CRC is recomputed before the sprite
        // is built from these bytes.
        DDImage.pngCalcCRC(temppng, offr);
        offr = 1;
        return DDImage.createSprite(fname, temppng, null, offr,
                numcols, 1, false);
    }

    /**
     * Sets up the EA fonts from the compiled menu data.
     */
    private static Object[] setEAFonts() {
        // The font table offset is a 16-bit little-endian value at bytes 8 and 9. Table bytes 0
        // and 6 select the two font images.
        m_compiledDataFonts = (m_compiledData[8] & 0x00ff) | (m_compiledData[9] & 0x00ff) << 8;
        Object[] fonts =
                {m_resourceImages[m_compiledData[m_compiledDataFonts + 0 + 0] & 0x00ff].setEAFont(0),
                        m_resourceImages[m_compiledData[m_compiledDataFonts + 6 + 0] & 0x00ff].setEAFont(0),
                        m_resourceImages[m_compiledData[m_compiledDataFonts + 6 + 0] & 0x00ff].setEAFont(1),
                        m_resourceImages[m_compiledData[m_compiledDataFonts + 0 + 0] & 0x00ff].setEAFont(0),
                        m_resourceImages[m_compiledData[m_compiledDataFonts + 0 + 0] & 0x00ff].setEAFont(1),};
        return fonts;
    }


    /**
     * Opens the popup menu with the given text and soft keys.
     */
    public static void drawPopup(int textID, int textIndex, int lskText, int rskText, int lskMenuID, int lskAction, int rskMenuID, int rskAction, int headerTextID) {
        m_globalArray[206] = textID;
        m_globalArray[207] = textIndex;

        m_globalArray[253] = lskMenuID;

        if (lskAction > 0) {
            // The packed key value keeps the menu ID in the low bits and the action from bit 24
            // up, so menu IDs must stay below 1<<24. Only positive actions are packed.
            m_globalArray[253] |= lskAction << 24;
        }
        setMenu(28);

        m_workArray[4] = headerTextID;

        m_workArray[3] = rskMenuID;

        if (rskAction > 0) {
            m_workArray[3] |= rskAction << 24;
        }

        setSoftKeys(lskText, rskText);
    }

    /**
     * Get my team stats from RMS
     * @return data loaded or not
     */
    private static int readMyTeamFromRMSFile() {
        int error = 0;

        try {
            byte[] databuff = DDFile.loadRMSFile(17);
            if (databuff != null) {
                int off = 0;
                for (int i = 0; i < 11; i++) {
                    for (int j = 0; j < 24; j++) {
                        for (int k = 0; k < 6; k++) {
                            // Layout is 11 leagues × 24 teams × 6 big-endian shorts, which is 3168
                            // bytes. A shorter buffer throws inside the loop and the method
                            // returns 1.
                            m_myTeamStatsStorage[i][j * 6 + k] = (short) (((databuff[off] & 0xFF) << 8) | ((databuff[off + 1] & 0xFF) << 0));
                            off += 2;
                        }
                    }
                }
            } else {
                // Returns 1 when the record is absent or unreadable, and 0 only after a full read.
                return 1;
            }
        } catch (Exception e) {
            return 1; //cant read file
        }
        return error; //no error
    }

	// Packs the custom team stats as big-endian shorts and saves them to RMS file 17; returns 1 on failure
	private static int writeMyTeamToRMSFile(){
		int error = 0;
		// 11 rows x 24 groups x 6 shorts is 1584 values; at 2 bytes each that is 3168 bytes, which
		// must match the size passed to saveRMSFile.
		byte[] databuff = new byte[3168];
		int off = 0;
		for (int i = 0; i < 11; i++){
			for (int j = 0; j < 24; j++){
				for (int k = 0; k < 6; k++){
					databuff[off] = (byte)(m_myTeamStatsStorage[i][j*6+k] >> 8 & 0xff);
					databuff[off+1] = (byte)(m_myTeamStatsStorage[i][j*6+k] & 0xff);
					off += 2;
				}
			}
		}
		boolean saved = DDFile.saveRMSFile(17, databuff, 3168);
		if (!saved){
			error = 1;
		}
		return error;
	}
	public static void clearPointerBuffer(){
		// A value of -1 marks an empty slot; 3 samples of x and y fill 6 ints.
		for (int i = 0; i < 3*2; i++){
			m_pointerPositionBuffer[i] = -1;
		}
		m_touchscreenRepeatDelay = 0;
	}
	private static int getPointerCurrentPositionX(){
		return m_pointerPositionBuffer[m_pointerPositionBufferOffset*2];
	}
	private static int getPointerCurrentPositionY(){
		return m_pointerPositionBuffer[m_pointerPositionBufferOffset*2+1];
	}
	private static int getPointerOldestPositionX(){
		// Scans from the slot after the current one and wraps around, so the oldest filled sample
		// wins. With offset 2 the slots checked are 0, 1, then 2. Returns -1 when every slot is
		// empty.
		for (int i = 1; i <= 3; i++){
			if (m_pointerPositionBuffer[((m_pointerPositionBufferOffset+i)%3)*2] != -1){
				return m_pointerPositionBuffer[((m_pointerPositionBufferOffset+i)%3)*2];
			}
		}
		return -1;
	}
	private static int getPointerOldestPositionY(){
		for (int i = 1; i <= 3; i++){
			if (m_pointerPositionBuffer[((m_pointerPositionBufferOffset+i)%3)*2+1] != -1){
				return m_pointerPositionBuffer[((m_pointerPositionBufferOffset+i)%3)*2+1];
			}
		}
		return -1;
	}
	public static void setPointerPosition(int x, int y){
		m_pointerLatestX = x;
		m_pointerLatestY = y;
	}
	private static boolean checkPointerCollision(){
		boolean retv = false;
		boolean pressed = false, teamlineup = false;
		int todestr = 0, oldselection = m_selection;
		m_touchExtraJoystick = 0;
		if (!DDTextEntry.isTextInputActive()){
			if (m_compiledMenuDataPos >= 0 && m_pointerLatestX > 0){
				// Steps past the menu header (one byte, 8 bytes, a length-prefixed block, 2 bytes,
				// then two more length-prefixed blocks) so that getContainerControlInfo starts
				// reading at the root container.
				m_compiledDataActionPos = m_compiledMenuDataPos;
				compiledGetActionByte();
				m_compiledDataActionPos += 8;
				int skip = compiledGetActionByte();
				m_compiledDataActionPos += skip;
				m_compiledDataActionPos += 2;
				skip = compiledGetActionByte();
				m_compiledDataActionPos += skip;
				skip = compiledGetActionByte();
				m_compiledDataActionPos += skip;
				int containerctrlnum = getContainerControlInfo(0,0,0,0);
				if (m_menuSystemID == 1 && 22 == m_currMenu ){
				}
				if (m_menuSystemID == 1 && m_currMenu == 0){
					teamlineup = true;
					if (m_workArray[144]==1 ){
					}
				}
				// Hit areas are half-open: a control at x=10 with width 20 covers x 10 to 29.
				for (int i=0; i < containerctrlnum; i++){
					if (m_pointerLatestX < m_controlInfo[i][1])
						continue;
					if (m_pointerLatestX >= (m_controlInfo[i][1] + m_controlInfo[i][3])  )
						continue;
					if (m_pointerLatestY < m_controlInfo[i][2])
						continue;
					if (m_pointerLatestY >= (m_controlInfo[i][2] + m_controlInfo[i][4])  )
						continue;
					// Ignore touches on controls 5 to 15 of the lineup screen.
					if (teamlineup && i >= 5 && i <= 15)
						continue;
					pressed = true;
					if (teamlineup)
						m_selection = (i == 16) ? 0 : i;
					else
						m_selection = i;
					todestr = 0x40;
					m_menuRefreshCount=1;
					m_selectedActionDataPos = m_controlInfo[i][0];
					m_pointerDrag = -1;
					// The selection moves on press, but the action fires only on release.
					// Selection 17 and lineup selections 3 to 15 never fire an action.
					if (!GameImpl.m_pointerPressed && (!teamlineup || m_selection < 3 || m_selection > 15)
							&& m_selection != 17){
						if (m_menuSystemID == 1 && m_currMenu == 32 && m_selection < 8){
							handleJoystick(16);
						} else {
							handleJoystick(64);
						}
						retv = true;
						break;
					}
				}
				if (!GameImpl.m_pointerPressed) {
					// Softkey hit areas sit in the corners of the 480x320 screen, 15 px in from
					// the edge plus the button frame size.
					if( (m_softKeyText[ 1 ]!=9 || DDTextEntry.isTextInputActive()) &&
							(m_pointerLatestX < 15 + m_softkeyButtonOk.getFrameWidth(0) ) &&
							(m_pointerLatestY > 320 - 15 - m_softkeyButtonOk.getFrameHeight(0)) ){
						handleJoystick(32);
					}
					if( (m_softKeyText[ 0 ]!=9 || DDTextEntry.isTextInputActive()) &&
						(m_pointerLatestX > 480 - 15 - m_softkeyButtonOk.getFrameWidth(0)) &&
						(m_pointerLatestY > 320 - 15 - m_softkeyButtonOk.getFrameHeight(0)) ){
						if (m_currMenu == 0) {
							lineupFinish();
						}
						else if (m_currMenu == 4) {
							// Menus 4 and 11 pass the confirm on through m_touchExtraJoystick
							// instead of handling it here.
							m_touchExtraJoystick = 64;
							retv = false;
						}else if (m_currMenu == 28) {
							onMenuAction( m_menuSystemID, 28, 16, 87);
						}else if (m_currMenu == 11) {
							m_touchExtraJoystick = 64;
							retv = false;
						}
						else
							handleJoystick( 16 );
					}
					// Touch-only feature: cancel replay sequence
					if (m_softKeyText[0] == 434 &&
					 (m_pointerLatestX > 480 - 15 - m_softkeyButtonOk.getFrameWidth(0)) &&
					 (m_pointerLatestY < 15 + m_softkeyButtonOk.getFrameHeight(0)) ) {
						GameLogic.m_controller[0].m_skipReplay =
					   (GameLogic.m_controller[1].m_skipReplay = true);
					}
					// Touch-only feature: skip to match stats
					if (GameLogic.m_matchState == 16) {
						if (m_pointerLatestX > 480 - 15 - m_softkeyButtonOk.getFrameWidth(0) && m_pointerLatestY < 15 + m_softkeyButtonOk.getFrameHeight(0) ) {
							GameLogic.m_controller[0].m_skipToMatchStats = (GameLogic.m_controller[1].m_skipToMatchStats = true);
						}
					}
				}
				// Marks the touch as consumed; the x > 0 check above then skips it until a new
				// position is set.
				m_pointerLatestX = -1;
				m_pointerLatestY = -1;
			}
		}
		else
		if (!GameImpl.m_pointerPressed) {
			if ((m_pointerLatestX > 480 - 15 - m_softkeyButtonOk.getFrameWidth(0)) &&
			(m_pointerLatestY > 320 - 15 - m_softkeyButtonOk.getFrameHeight(0)) ) {
				handleJoystick( 16 );
				m_pointerLatestX = -1;
				m_pointerLatestY = -1;
			}
		}
		if (teamlineup)
		if (oldselection != m_selection) {
			boolean changeok = true;
			m_lineupChange = true;
			// Changes to selections 0, 3, 4 or 17 within 333 ms of the last accepted change are
			// reverted.
			if ((m_selection == 3 || m_selection == 4
				|| m_selection == 17 || m_selection ==0))
			{
				if (System.currentTimeMillis() < m_touchLineupTime) {
					changeok = false;
					m_selection = oldselection;
				}
			}
			if (changeok) {
				m_selection = onMenuSelectionChange( m_menuSystemID, m_currMenu, oldselection, m_selection, todestr );
				m_touchLineupTime = System.currentTimeMillis() + 333;
			}
		}
		if (!pressed)
		{
			// A touch that hits no control clears the delay, so the next hit is accepted at once.
			m_touchLineupTime = 0;
		}
		return retv;
	}
	// Won't return more than 1 joystick
	public static int touchGetJoystick(){
		int joystick = 0;
		if (m_pointerDrag > 0){
			m_menuRefreshCount = 1;
			joystick = m_pointerDrag;
			// The drag is handed out once and then cleared, so repeated calls return 0.
			m_pointerDrag = -1;
			m_pointerLatestX = -1;
		}
		return joystick;
	}

	private static int touchGetButtonLsk(){
		int softkeyid = 0;
		if (m_softKeyText[softkeyid] == 7 ||
			m_softKeyText[softkeyid] == 19 ||
			m_softKeyText[softkeyid] == 94 ||
			m_softKeyText[softkeyid] == 69 ||
			m_softKeyText[softkeyid] == 75 ||
			m_softKeyText[softkeyid] == 16 ||
			m_softKeyText[softkeyid] == 729 ||
			m_softKeyText[softkeyid] == 434 ||
			m_softKeyText[softkeyid] == 359 ||
			m_softKeyText[softkeyid] == 360 )
			return 3;
		else if (m_softKeyText[softkeyid] == 21)
			return 1;
		else if (m_softKeyText[softkeyid] == 15)
			return 4;
		else return -1;
	}
	private static int touchGetLskSelectionAreaX(){
		return 0;
	}
	private static boolean touchIsLskSelected(int x, int y){
		// The left softkey area is the leftmost fifth of the bottom 48 px: x 0 to 95, y 272 to
		// 319.
		int width = 480/5, height = 48;
		return touchGetButtonLsk() != -1 &&
			   DDMath.rectangleContainsPoint(x, y, touchGetLskSelectionAreaX(), touchGetSoftkeySelectionAreaY(), width, height);
	}
	private static int touchGetRskButton(){
		int softkeyid = 1;
		if (m_softKeyText[softkeyid] == 8||
			m_softKeyText[softkeyid] == 433||
			m_softKeyText[softkeyid] == 360)
			return 0;
		else if (m_softKeyText[softkeyid] == 22)
			return 2;
		return -1;
	}
	private static int touchGetRskSelectionAreaX(){
		// 480/5*4 = 384, so the right softkey area covers x 384 to 479.
		return 480/5*4;
	}
	private static int touchGetSoftkeySelectionAreaY(){
		return 320-48;
	}
	private static boolean touchIsRskSelected(int x, int y){
		int width = 480/5, height = 48;
		return touchGetRskButton() != -1 &&
			   DDMath.rectangleContainsPoint(x, y, touchGetRskSelectionAreaX(), touchGetSoftkeySelectionAreaY(), width, height);
	}

	/**
	 * The keypad is 4 columns by 7 rows, giving 28 keys that match the 28 characters of the
	 * charset. Row 0 shows the entered text, so key rows start at 1.
	 */
	private static void touchUpdateTextEntry(){
		if (DDTextEntry.isTextInputActive()){
			int selectedcol = -1, selectedrow = -1;// find xy
			for (int i = 0; i < 4; i++){
				int x = touchGetTextEntryButtonColX(i);
				if (m_pointerLatestX >= x &&
					m_pointerLatestX < x + m_touchTextEntryButtonW){
					selectedcol = i;
					break;
				}
			}
			for (int i = 1; i < 8; i++){
				int y = touchGetTextEntryButtonRowY(i);
				if (m_pointerLatestY >= y &&
					m_pointerLatestY < y + m_touchTextEntryButtonH){
					selectedrow = i-1;
					break;
				}
			}
			// A key is picked while the pointer is down and entered on the first update after
			// release. It is then reset to -1 so it is entered only once.
			if (GameImpl.m_pointerPressed && selectedrow >= 0 && selectedcol >= 0){
				m_touchTextEntrySelectedId = selectedrow * 4 + selectedcol;
			}else{
				if ( m_touchTextEntrySelectedId!= -1 ){ // something selected-> now this time released 
					String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZ $";
					char c = charset.charAt(m_touchTextEntrySelectedId);
					// '$' is the delete key and is shown as "del".
					if (c == '$'){
						DDTextEntry.deleteChar();
					}
					else{
						DDTextEntry.setInputChar(c, true);
						DDTextEntry.setInputChar('-', false);
					}
					m_touchTextEntrySelectedId = -1;
				}
			}
		}
	}
	private static void touchDrawTextEntry(SDKGraphics g){
		m_menuGraphics.setClip(0, 0, 480, 320);
		int x = touchGetTextEntryButtonColX(0);
		int y = touchGetTextEntryButtonRowY(0);
		int textY = y + (m_touchTextEntryButtonH  - getMenuFontHeight( 0 ))/2;
		g.setColor(-0x1000000| 0x000000);
		g.fillRect(x, y, m_touchTextEntryButtonW * 4, m_touchTextEntryButtonH);
		g.setColor(-0x1000000| 0x3C3B4B);
		g.drawRect(x, y, m_touchTextEntryButtonW * 4, m_touchTextEntryButtonH);
		drawMenuText( 240,textY, 0, m_s_codedTextArray[0][0],0, m_s_codedTextArray[0][0].length(),1,255, 17);
		int id = 0;
		for (int i = 1; i < 8; i++){
			y = touchGetTextEntryButtonRowY(i);
			textY = y + (m_touchTextEntryButtonH  - getMenuFontHeight( 0 ))/2;
			for (int j = 0; j < 4; j++){
				// The selected key is drawn inverted, white with the other font style.
				int frame = (id==m_touchTextEntrySelectedId) ? 1 : 0;
				x = touchGetTextEntryButtonColX(j);
				g.setColor((frame==1)?-0x1000000| 0xFFFFFF: -0x1000000| 0x000000);
				g.fillRect(x, y, m_touchTextEntryButtonW, m_touchTextEntryButtonH);
				g.setColor(-0x1000000| 0x3C3B4B);
				g.drawRect(x, y, m_touchTextEntryButtonW, m_touchTextEntryButtonH);
				String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZ $";
				char c = charset.charAt(id);
				if (c=='$'){
					tmpBuffer.setLength(0);
					tmpBuffer.append("del");
					drawMenuText(
						x + m_touchTextEntryButtonW/2,
						textY,
						0, tmpBuffer, 0,tmpBuffer.length(), (frame == 1) ? 0 : 1, 0xFF, 17);
				}
				else{
					tmpBuffer.setLength(1);
					tmpBuffer.setCharAt(0, c);
					drawMenuText(
						x + m_touchTextEntryButtonW/2,
						textY,
						0, tmpBuffer, 0, 1, (frame == 1) ? 0 : 1, 0xFF, 17);
				}
				id++;
			}
		}
	}

	private static final int touchGetTextEntryButtonColX(int col){
		// Centres the 4 columns horizontally. With width 100 the first column starts at
		// (480-400)/2 = 40.
		return m_touchTextEntryButtonW * col + (480-m_touchTextEntryButtonW * 4)/2;
	}
	private static final int touchGetTextEntryButtonRowY(int row){
		// Rows stack up from the softkey area. Row 7 starts at 272 - H and row 0 at 272 - 8H.
		return touchGetSoftkeySelectionAreaY() - m_touchTextEntryButtonH * (8 - row);
	}

	// Walks the compiled container tree and stores the data position and screen rectangle of each
	// selectable control in m_controlInfo; returns the next free control index
	private static int getContainerControlInfo(int control, int scrolling, int px, int py){
		int[] posarray = m_posArray;
		int type = compiledGetActionByte();
		for (int i = 0; i < 4; i++){
			posarray[i] = compiledGetActionShort();
		}
		// Children of a scrolling container are shifted by the current scroll offsets.
		if ((scrolling & 1) != 0){
			scrolling = 0;
			posarray[0] -= m_scrollValues[1];
			posarray[1] -= m_scrollValues[6];
			if (m_scrollValues[7] > 0 && (posarray[1] < 0 || posarray[1] >= m_scrollValues[8])){
				scrolling = 2;
			}
		}
		// Child positions are stored relative to their parent.
		posarray[0] = px + posarray[0];
		posarray[1] = py + posarray[1];
		int x = posarray[0];
		int y = posarray[1];
		int branches;
		// The low two type bits select the node kind. Values 0 and 1 are containers with child
		// branches, 3 is a control, and 2 has no children. Flag bits 0x80, 0x40, 0x20 and 8 each
		// add one byte that must be skipped.
		if ((type & 3) < 2){
			branches = compiledGetActionByte();
			if ((type & 0x80) != 0){
				m_compiledDataActionPos++;
			}
			if ((type & 0x40) != 0){
				m_compiledDataActionPos++;
			}
			if ((type & 0x20) != 0){
				m_compiledDataActionPos++;
				scrolling = 1;
			}
			if ((type & 0x10) != 0){
				x -= m_scrollValues[1];
			}
			if ((type & 8) != 0){
				m_compiledDataActionPos++;
			}
			// Keeps the container rectangle in slots 4 to 7 before children overwrite slots 0 to
			// 3.
			System.arraycopy(posarray, 0, posarray, 4, 4);
		}else{
			if ((type & 3) == 3){
				m_compiledDataActionPos++;
				int num = compiledGetActionByte();
				for (int i = 0; i < num; i++){
					m_compiledDataActionPos += 2;
					int length = compiledGetActionByte();
					// If bit 0x80 is set, one extra byte follows; otherwise the low 3 bits give
					// the payload length.
					if ((length & 0x80) != 0){
						m_compiledDataActionPos++;
					}else{
						m_compiledDataActionPos = (length & 7) + m_compiledDataActionPos;
					}
				}
				if ((type & 0x80) != 0){
					// Only indices below 32 fit in m_controlInfo. The count still advances for
					// every selectable control.
					if (control < 32){
						m_controlInfo[control][0] = m_compiledDataActionPos;
						m_controlInfo[control][1] = posarray[0];
						m_controlInfo[control][2] = posarray[1];
						m_controlInfo[control][3] = posarray[2];
						m_controlInfo[control][4] = posarray[3];
					}
					m_compiledDataActionPos += 4;
					int skip = compiledGetActionByte();
					m_compiledDataActionPos += skip;
					control++;
				}
				return control;
			}
			m_compiledDataActionPos += 2;
			branches = 0;
		}
		for (int i = 0; i < branches; i++){
			control = getContainerControlInfo(control, scrolling, x, y);
		}
		return control;
	}

	public static void restoreMenu(){
		setMenu(m_prevMenu);
	}

	public static void resumePaused(){
		GameLogic.m_controller[0].m_goIntoPause = (GameLogic.m_controller[1].m_goIntoPause = false);
		Device.m_joystick = 0;
		// A pending period change is applied on resume and then cleared.
		if (m_globalArray[1] > 0){
			GameLogic.setMatchPeriod(++GameLogic.m_matchPeriod);
			m_globalArray[1] = 0;
		}
		GameLogic.interruptContinueMatchTimer();
		GameFormation.setFormation(GameLogic.getPlayerTeam(), GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4]);
		GameImpl.setMasterState(6);
		// Returns to the menu shown before the pause, or to menu 16 if none was recorded.
		if (m_inGamePrevMenu >= 0){
			setMenu(m_inGamePrevMenu);
		}else{
			setMenu(16);
		}
		m_menuRefreshCount = 0;
	}

	private static void onKeyEntry(int menusysid, int menuid){
		switch (menusysid){
			case 1:
				switch (menuid){
					case 30:
						DDTextEntry.getInputStringBytes(m_textEntry, 0);
						// Menu 30 takes up to 12 bytes of input and menu 33 up to 16.
						m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
						m_menuRefreshCount = 1;
						return;
					case 33:
						DDTextEntry.getInputStringBytes(m_textEntry, 0);
						m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
						m_menuRefreshCount = 1;
						return;
					default:
						return;
				}
			default:
				break;
		}
	}

    private static void loadPlayer() {
        m_skinColours = (new int[] {16766881, 9002575, 12884600, 10859450});
        m_hairColours = (new int[] {15654246, 7820353, 2236962, 12679976});
        m_playerDDImages = (new DDImage[5]);
        int[] workpalette = (new int[9]);
        workpalette[7] = 0;
        workpalette[0] = 14428714;
        workpalette[1] = 14428714;
        workpalette[2] = 2631720;
        workpalette[3] = 14428714;
        workpalette[4] = 15856373;
        String filenameStart = "/menuplayer";
        // Room for four 93-byte palettes at offsets 0, 93, 186 and 279 (4 * 93 = 372).
        byte[] allpalettes = (new byte[372]);
        System.arraycopy(GameRender.playerCreateKitPalette(workpalette), 0, allpalettes, 0, 93);
        m_playerDDImages[0] = DDImage.createSprite((new StringBuilder(String.valueOf(filenameStart))).append("_pg00.spr").toString(), allpalettes, 0, 31, 2, false);
        workpalette[5] = m_skinColours[0];
        byte[] palettedata1 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[5] = m_skinColours[1];
        byte[] palettedata2 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[5] = m_skinColours[2];
        // This writes the third slot before the first two are filled. The slots don't overlap, so
        // the order doesn't matter.
        System.arraycopy(GameRender.playerCreateKitPalette(workpalette), 0, allpalettes, 186, 93);
        System.arraycopy(palettedata1, 0, allpalettes, 0, 93);
        System.arraycopy(palettedata2, 0, allpalettes, 93, 93);
        m_playerDDImages[1] = DDImage.createSprite((new StringBuilder(String.valueOf(filenameStart))).append("_pg01.spr").toString(), allpalettes, 0, 31, 3, false);
        // Each layer varies one workpalette entry while the others keep their earlier values, so
        // later layers inherit the kit colours set above.
        workpalette[6] = m_skinColours[0];
        byte[] palettedata11 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[6] = m_skinColours[1];
        byte[] palettedata21 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[6] = m_skinColours[2];
        byte[] palettedata3 = GameRender.playerCreateKitPalette(workpalette);
        System.arraycopy(palettedata11, 0, allpalettes, 0, 93);
        System.arraycopy(palettedata21, 0, allpalettes, 93, 93);
        System.arraycopy(palettedata3, 0, allpalettes, 186, 93);
        m_playerDDImages[2] = DDImage.createSprite((new StringBuilder(String.valueOf(filenameStart))).append("_pg02.spr").toString(), allpalettes, 0, 31, 3, false);
        workpalette[8] = m_hairColours[0];
        byte[] palettedata12 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[8] = m_hairColours[1];
        byte[] palettedata22 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[8] = m_hairColours[2];
        byte[] palettedata31 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[8] = m_hairColours[3];
        byte[] palettedata4 = GameRender.playerCreateKitPalette(workpalette);
        System.arraycopy(palettedata12, 0, allpalettes, 0, 93);
        System.arraycopy(palettedata22, 0, allpalettes, 93, 93);
        System.arraycopy(palettedata31, 0, allpalettes, 186, 93);
        System.arraycopy(palettedata4, 0, allpalettes, 279, 93);
        m_playerDDImages[3] = DDImage.createSprite((new StringBuilder(String.valueOf(filenameStart))).append("_pg03.spr").toString(), allpalettes, 0, 31, 4, false);
        // All layers share the size of frame 0 of the kit sprite.
        m_playerWidth = m_playerDDImages[0].getFrameWidth(0);
        m_playerHeight = m_playerDDImages[0].getFrameHeight(0);
        // Boot layer: entry 7 steps through 0..3, one palette per boot colour.
        workpalette[7] = 0;
        byte[] palettedata13 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[7] = 1;
        byte[] palettedata23 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[7] = 2;
        byte[] palettedata32 = GameRender.playerCreateKitPalette(workpalette);
        workpalette[7] = 3;
        byte[] palettedata41 = GameRender.playerCreateKitPalette(workpalette);
        System.arraycopy(palettedata13, 0, allpalettes, 0, 93);
        System.arraycopy(palettedata23, 0, allpalettes, 93, 93);
        System.arraycopy(palettedata32, 0, allpalettes, 186, 93);
        System.arraycopy(palettedata41, 0, allpalettes, 279, 93);
        m_playerDDImages[4] = DDImage.createSprite((new StringBuilder(String.valueOf(filenameStart))).append("_pg04.spr").toString(), allpalettes, 0, 31, NUM_BOOT_COLOURS, false);
    }

    /**
     * Bit layout of colourdata: bits 9-10 boot, bit 8 kit, bits 6-7 socks, bit 5 spare, bits 3-4
     * hair, bits 1-2 skin, bit 0 spare. For example 1292 (0x50C) gives boot 2, kit 1, hair 1, skin
     * 2.
     */
    private static void playerDraw(SDKGraphics g, int xPos, int yPos, int framenumber, int colourdata) {
        int bootcol = colourdata >> 9 & 3;
        int kitcolour = colourdata >> 8 & 1;
        int socks = colourdata >> 6 & 3;
        int spare = colourdata >> 5 & 1;
        int haircolour = colourdata >> 3 & 3;
        int skincolour = colourdata >> 1 & 3;
        int spare2 = colourdata & 1;
        // Sleeves take the skin index, so the sleeve palette always matches the skin palette.
        int sleeves = skincolour;
        m_playerDDImages[0].drawFrame(g, xPos, yPos, framenumber, kitcolour, 20, 0);
        m_playerDDImages[1].drawFrame(g, xPos, yPos, framenumber, sleeves, 20, 0);
        m_playerDDImages[2].drawFrame(g, xPos, yPos, framenumber, skincolour, 20, 0);
        m_playerDDImages[3].drawFrame(g, xPos, yPos, framenumber, haircolour, 20, 0);
        m_playerDDImages[4].drawFrame(g, xPos, yPos, framenumber, bootcol, 20, 0);
    }

    /**
     * Fills m_beAProTeams with m_beAProNumTeams distinct entries packed as team << 8 | league,
     * each rated at most `rating`. The loop only ends once that many distinct qualifying teams
     * have been found.
     */
    private static void getBeAProTeams(int rating) {
        int found = 0;
        do {
            int league;
            int team;
            if (m_seasonStorage[200] == 0 || m_seasonStorage[207] == 1) {
                // Outside a season, every pick except the last comes from the league mapped from
                // m_globalArray[16]. The last pick comes from a random league.
                if (m_seasonStorage[200] == 0 && found < m_beAProNumTeams - 1) switch (m_globalArray[16]) {
                case 1: league = 1; break;
                case 2: league = 3; break;
                case 3: league = 5; break;
                case 4: league = 9; break;
                case 8: league = 7; break;
                default: league = (DDMath.getRandom() & 255) % 10; break;
                }
                else
                    league = DDMath.abs(DDMath.getRandom() % 10);
            }
            else {
                // Rounds m_seasonStorage[1] down to even and adds [2]. For example 5 and 1 give
                // league 5.
                league = m_seasonStorage[1] / 2 * 2 + m_seasonStorage[2];
            }
            int off = getTeamDataInt(league * 4 + 1);
            int num = m_teamData[off];
            team = (DDMath.getRandom() & 255) % num;
            if (m_seasonStorage[200] != 0 && m_seasonStorage[207] != 1) {
                // In a season the random index selects a m_leagueLookup entry: the low 4 bits hold
                // the league and the remaining bits hold the team.
                league = m_leagueLookup[m_seasonStorage[2]][team] & 15;
                team = m_leagueLookup[m_seasonStorage[2]][team] >> 4;
            }
            if (getTeamRating(league, team) <= rating) {
                boolean used = false;
                // The player's own season team is never offered.
                if (m_seasonStorage[200] == 1 && m_seasonStorage[1] == league && m_seasonStorage[0] == team) {
                    used = true;
                }
                for (int i = 0; i < found; i++) {
                    if (team == m_beAProTeams[i] >> 8 && league == (m_beAProTeams[i] & 255)) {
                        used = true;
                    }
                }
                if (!used) {
                    int[] m_beAProTeams = XMLMenuSystem.m_beAProTeams;
                    int found1 = found + 1;
                    m_beAProTeams[found] = team << 8 | league;
                    found = found1;
                }
            }
        } while (found != m_beAProNumTeams);
    }

    /**
     * Match type 1 unpacks m_globalArray[18..20] big-endian into 12 bytes. Any other type copies
     * 16 bytes from m_cupStorage[31..46].
     */
    private static void getStoredName() {
        int idx = 0;
        int i;
        if (m_menuMatchType == 1) {
            for (i = 0; i < 12; i += 4) {
                m_textEntry[i] = (byte)(m_globalArray[idx + 18] >> 24 & 255);
                m_textEntry[i + 1] = (byte)(m_globalArray[idx + 18] >> 16 & 255);
                m_textEntry[i + 2] = (byte)(m_globalArray[idx + 18] >> 8 & 255);
                m_textEntry[i + 3] = (byte)(m_globalArray[idx + 18] >> 0 & 255);
                idx++;
            }
        }
        else {
        	for (i = 0; i < 16; i++) {
                m_textEntry[i] = m_cupStorage[i + 31];
            }
        }
    }

    /**
     * teams[] entries are league << 8 | team, and teams[0] is the player's team. m_cupStorage[0]
     * and [1] keep its team and league.
     */
    private static void cupSetup(int[] teams, int numTeams) {
        new SDKString();
        m_globalArray[200] = m_cupStorage[0] = (byte)(teams[0] & 0xff);
        m_globalArray[230] = m_cupStorage[1] = (byte)(teams[0] >> 8);
        m_cupStorage[25] = 1;
        m_cupStorage[26] = 0;
        m_cupStorage[30] = (byte)numTeams;
        m_cupStorage[4] = (byte)numTeams;
        int i;
        // Team codes and names are swapped together so each name stays with its team.
        for (i = 0; i < 32; i++) {
            int idx = DDMath.abs(DDMath.getRandom() & 0xff) % numTeams;
            int idx1 = DDMath.abs(DDMath.getRandom() & 0xff) % numTeams;
            SDKString tempString = m_cupCodedTextArray[idx];
            int temp = teams[idx];
            m_cupCodedTextArray[idx] = m_cupCodedTextArray[idx1];
            teams[idx] = teams[idx1];
            m_cupCodedTextArray[idx1] = tempString;
            teams[idx1] = temp;
        }
        int idx = 0;
        for (i = 0; i < numTeams; i++) {
            byte league = (byte)(teams[i] >> 8);
            byte team = (byte)(teams[i] & 0xff);
            // Each cup record holds [0] league, [1] team, [2] still-in flag, and from [3] one
            // score per round.
            m_cupTeamData[i][0] = league;
            m_cupTeamData[i][1] = team;
            byte[] bs = m_cupTeamData[i];
            int n = 2;
            bs[n] = (byte)1;
            idx += 2;
        }
        // Looks up the player's team record to copy its nibble fields into cup storage.
        int off = getTeamDataInt(m_cupStorage[1] * 4 + 1);
        i = 0;
        off = getTeamDataInt(off + 1 + m_cupStorage[i] * 4);
        XMLMenuSystem.m_cupStorage[2] = (byte)(XMLMenuSystem.m_teamData[off + 27] >> 4 & 15);
        XMLMenuSystem.m_cupStorage[3] = (byte)1;
        XMLMenuSystem.m_cupStorage[27] = (byte)(XMLMenuSystem.m_teamData[off + 28] & 15);
        XMLMenuSystem.m_cupStorage[28] = (byte)(XMLMenuSystem.m_teamData[off + 28] >> 4 & 15);
        XMLMenuSystem.m_cupStorage[29] = (byte)(XMLMenuSystem.m_teamData[off += 27] & 15);
        for (int slot = 0; slot < 18; slot++) {
            XMLMenuSystem.m_cupStorage[slot + 5] = (byte)slot;
        }
        XMLMenuSystem.cupSaveData();
    }

    /**
     * 303 bytes = 32 eight-byte team records (256) + 47 bytes of cup storage.
     */
    private static void cupSaveData() {
        int i = 0;
        
        int off = 0;
        int length = 303;
        byte[] databuff = (new byte[length]);
        int fname;
       
        if (m_menuMatchType == 1) fname = 15; else fname = 14;
        for (i = 0; i < 32; i++) {
            for (int j = 0; j < 8; j++) {
                databuff[j + off] = m_cupTeamData[i][j];
            }
            off += 8;
        }
        for (i = 0; i < 47; i++) {
            databuff[i + off] = m_cupStorage[i];
        }
        DDFile.saveRMSFile(fname, databuff, length);
    }

    private static void cupLoadData() {
        int i = 0;
        
        
        int off = 0;
        int fname;
       
        // Match type 5 reads file 14 and every other type reads file 15.
        if (m_menuMatchType == 5) fname = 14; else fname = 15;
        try {
            byte[] databuff = DDFile.loadRMSFile(fname);
            if (databuff != null) {
                for (i = 0; i < 32; i++) {
                    for (int j = 0; j < 8; j++) {
                        m_cupTeamData[i][j] = databuff[j + off];
                    }
                    off += 8;
                }
                
                // cup storage follows the 32 eight-byte team records
                off = 256;
                // A missing or short file leaves the current data. Team names are rebuilt below
                // either way.
                for (i = 0; i < 47; i++) {
                    m_cupStorage[i] = databuff[i + off];
                }
            }
        }
        catch (Exception e) {
        }
        cupSetupTeamNames();
    }

    private static void cupSetupTeamNames() {
        for (int i = 0; i < m_cupStorage[4]; i++) {
            int team = m_cupTeamData[i][1];
            int league = m_cupTeamData[i][0];
            // League 10 teams take their names from coded string 209 indexed by team, not from
            // team data.
            if (league == 10) {
                getMenuStringCoded(m_s_codedTextArray[1][5], 0, 209, team);
            } else {
                int off = getTeamDataInt(league * 4 + 1);
                off = getTeamDataInt(off + 1 + team * 4);
                copyInTeamName(1, league, off, 5, false);
            }
            m_cupCodedTextArray[i] = m_s_codedTextArray[1][5].toSDKString();
        }
    }

    private static int cupGetNextTeam(int pos) {
        for (int i = pos; i < m_cupStorage[4]; i++) {
            if (m_cupTeamData[i][2] == 1) {
                return i;
            }
        }
        // -1 means no remaining team at or after pos.
        return -1;
    }

    private static int cupGetTeamFromPrevRound(int round, int pos) {
        for (int i = pos; i < m_cupStorage[4]; i++) {
            // Column round + 3 holds that round's score, and -1 means no result.
            if (m_cupTeamData[i][round + 3] != -1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pairs consecutive surviving teams. The side with the higher score stays in, and on a tie
     * team1 is knocked out. Afterwards the remaining count [30] is halved and the round [26]
     * advances.
     */
    private static void cupUpdate() {
        int tempteam = 0;
        for (int i = 0; i < m_cupStorage[30] >> 1; i++) {
            int team1 = cupGetNextTeam(tempteam);
            int team2 = cupGetNextTeam(team1 + 1);
            tempteam = team2 + 1;
            if (m_cupTeamData[team1][m_cupStorage[26] + 3] > m_cupTeamData[team2][m_cupStorage[26] + 3]) {
                m_cupTeamData[team2][2] = 0;
                continue;
            }
            m_cupTeamData[team1][2] = 0;
        }
        byte[] m_this = m_cupStorage;
        int n = 30;
        m_cupStorage[n] = (byte)(m_this[n] >> 1);
        XMLMenuSystem.m_cupStorage[26] = (byte)(XMLMenuSystem.m_cupStorage[26] + 1);
        XMLMenuSystem.cupSaveData();
    }

    private static boolean cupIsTeamAlreadyEntered(int league, int team) {
        for (int i = 0; i < m_cupStorage[4]; i++) {
            if (m_cupSelectedTeams[i] == -1 || league != m_cupSelectedTeams[i] >> 8 || team != (m_cupSelectedTeams[i] & 255)) continue;
            return true;
        }
        return false;
    }

    private static void cupProcessResults(int playerscore) {
        int tempteam = 0;
        for (int i = 0; i < m_cupStorage[4]; i++) {
            // Clears this round's score column so entries without a match read -1.
            m_cupTeamData[i][m_cupStorage[26] + 3] = -1;
        }
        for (int i = 0; i < m_cupStorage[30] >> 1; i++) {
            int score;
            int team1 = cupGetNextTeam(tempteam);
            int team2 = cupGetNextTeam(team1 + 1);
            tempteam = team2 + 1;
            // The match involving the player's team uses the score passed in. workArray marks that
            // side with 4.
            if (m_cupTeamData[team1][0] == m_cupStorage[1] && m_cupTeamData[team1][1] == m_cupStorage[0] || m_cupTeamData[team2][0] == m_cupStorage[1] && m_cupTeamData[team2][1] == m_cupStorage[0]) {
                score = playerscore;
                if (m_cupTeamData[team1][0] == m_cupStorage[1] && m_cupTeamData[team1][1] == m_cupStorage[0]) {
                    XMLMenuSystem.m_workArray[i + 90] = 4;
                    XMLMenuSystem.m_workArray[i + 105] = 1;
                } else {
                    XMLMenuSystem.m_workArray[i + 90] = 1;
                    XMLMenuSystem.m_workArray[i + 105] = 4;
                }
            } else {
                score = fixture_CalcMatchResult(m_cupTeamData[team1][1], m_cupTeamData[team1][0], m_cupTeamData[team2][1], m_cupTeamData[team2][0], true);
                XMLMenuSystem.m_workArray[i + 90] = 1;
                XMLMenuSystem.m_workArray[i + 105] = 1;
            }
            // The score packs team1's goals in the low byte and team2's from bit 16. For example
            // 0x00020001 stores 1 and 2.
            m_cupTeamData[team1][m_cupStorage[26] + 3] = (byte)(score & 255);
            m_cupTeamData[team2][m_cupStorage[26] + 3] = (byte)(score >> 16);
        }
    }

    private static void cupAutoFillSpaces() {
        int maxleagues;
        // Allowing league 10 adds the teams named from coded string 209.
        if (m_globalArray[27] == 1) {
            maxleagues = 10;
        } else {
            maxleagues = 11;
        }
        for (int i = 0; i < m_cupStorage[4]; i++) {
            if (m_cupSelectedTeams[i] != -1) continue;
            int team;
            int league;
            // Redraws until the pick is not already entered.
            do {
                int num;
                league = DDMath.abs(DDMath.getRandom() & 0xFF) % maxleagues;
                num = getTeamDataInt(league * 4 + 1);
                team = DDMath.abs(DDMath.getRandom() & 0xFF) % (num = m_teamData[num]);
                
            } while (cupIsTeamAlreadyEntered(league, team));
            // m_workArray[0] and [1] keep the last filled team. If no slot was empty, they keep
            // their earlier values. They drive the shirt and badge below.
            m_cupSelectedTeams[i] = league << 8 | team;
            m_workArray[0] = league;
            m_workArray[1] = team;
            if (league == 10) {
                getMenuStringCoded(m_s_codedTextArray[1][5], 0, 209, team);
            } else {
                int off = getTeamDataInt(league * 4 + 1);
                off = getTeamDataInt(off + 1 + team * 4);
                copyInTeamName(1, league, off, 5, false);
            }
            m_cupCodedTextArray[i] = m_s_codedTextArray[1][5].toSDKString();
            m_s_codedTextArray[0][XMLMenuSystem.m_workArray[1]] = m_s_codedTextArray[1][5].toSDKString();
            // Only rows on the current page of 8 are copied into the on-screen list, which starts
            // at index 10.
            if (i >= (m_cupTeamSelectScreen - 1) * 8 && i < m_cupTeamSelectScreen * 8) {
                m_s_codedTextArray[1][i - (m_cupTeamSelectScreen - 1) * 8 + 10] = m_s_codedTextArray[1][5].toSDKString();
            }
        }
        setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], false, true, false);
        // The old shirt image is handed to reCacheImage before the sprite is replaced.
        SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
        m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
        loadTeamBadges(0, m_workArray[0]);
        m_cupNumSelectedTeams = m_cupStorage[4];
        m_s_codedTextArray[1][8] = new SDKString((new StringBuilder(String.valueOf(m_cupNumSelectedTeams))).append("/").append(m_cupStorage[4]).toString());
        m_menuRefreshCount = 1;
    }

    private static void cupUpdateTree(final int joystick) {
        final int CUP_TREE_BOX_HEIGHT = XMLMenuSystem.m_resourceImages[21].getFrameHeight(0) * 2;
        final int PX_PER_FRAME = 8;
        int xoff = 0;
        final int numrounds = DDMath.nextHighestPowerofTwo(XMLMenuSystem.m_cupStorage[4] >> 1);
        int POS_X_OFF = 180;
        // Subtraction binds tighter than the shift, so this is (320 - height) / 2, centring one
        // box on a 320 px tall view.
        final int POS_Y_OFF = 320 - CUP_TREE_BOX_HEIGHT >> 1;
        // Bit 0x1 moves focus one column down and 0x2 one column up. Crossing a round keeps the
        // same branch of the tree: toward the final the row index halves, away from it it doubles,
        // and the sense flips in the mirrored right half.
        if ((joystick & 0x1) != 0x0) {
            --XMLMenuSystem.m_cupTreeColFocus;
            if (XMLMenuSystem.m_cupTreeColFocus > numrounds) {
                XMLMenuSystem.m_cupTreeRowFocus >>= 1;
            }
            else {
                XMLMenuSystem.m_cupTreeRowFocus <<= 1;
            }
        }
        else if ((joystick & 0x2) != 0x0) {
            ++XMLMenuSystem.m_cupTreeColFocus;
            if (XMLMenuSystem.m_cupTreeColFocus > numrounds) {
                XMLMenuSystem.m_cupTreeRowFocus <<= 1;
            }
            else {
                XMLMenuSystem.m_cupTreeRowFocus >>= 1;
            }
        }
        else if ((joystick & 0x4) != 0x0) {
            --XMLMenuSystem.m_cupTreeRowFocus;
        }
        else if ((joystick & 0x8) != 0x0) {
            ++XMLMenuSystem.m_cupTreeRowFocus;
        }
        XMLMenuSystem.m_cupTreeColFocus = DDMath.max(XMLMenuSystem.m_cupTreeColFocus, 0);
        XMLMenuSystem.m_cupTreeColFocus = DDMath.min(XMLMenuSystem.m_cupTreeColFocus, numrounds << 1);
        int absCol;
        // Columns past numrounds form the mirrored right half. absCol is the distance from the
        // nearest outer edge, e.g. numrounds 3 and column 5 give absCol 1.
        if (XMLMenuSystem.m_cupTreeColFocus > numrounds) {
            absCol = DDMath.abs((numrounds << 1) - XMLMenuSystem.m_cupTreeColFocus);
        }
        else {
            absCol = XMLMenuSystem.m_cupTreeColFocus;
        }
        // Boxes per half in this column: teams >> (absCol + 1) >> 1. With 16 teams, absCol 0 gives
        // 4, absCol 2 gives 1 and absCol 3 gives 0, which is the final.
        final int numboxes = XMLMenuSystem.m_cupStorage[4] >> absCol + 1 >> 1;
        XMLMenuSystem.m_cupTreeRowFocus = DDMath.max(XMLMenuSystem.m_cupTreeRowFocus, 0);
        XMLMenuSystem.m_cupTreeRowFocus = DDMath.min(XMLMenuSystem.m_cupTreeRowFocus, numboxes - 1);
        if (XMLMenuSystem.m_cupTreeColFocus > numrounds) {
            POS_X_OFF -= 350;
        }
        // The final column has no boxes per half, so the clamps above leave row focus at -1. It is
        // reset to 0 here, and the view shifts 175 px to centre the single final box.
        if (numboxes == 0) {
            --absCol;
            XMLMenuSystem.m_cupTreeRowFocus = 0;
            xoff += 175;
        }
        // 270 px is the column pitch, the same step cupDrawTree adds to x for each round.
        XMLMenuSystem.m_cupTreeDesiredXPos = POS_X_OFF + (-XMLMenuSystem.m_cupTreeColFocus * 270) - xoff;
        int start_y = 0;
        int y = start_y;
        int space_y = 40;
        // Height of the first column: teams / 4 boxes per half with 40 px gaps. With 16 teams this
        // is 3 * (H + 40) + H.
        final int max_y = ((XMLMenuSystem.m_cupStorage[4] >> 2) - 1) * (CUP_TREE_BOX_HEIGHT + 40) + CUP_TREE_BOX_HEIGHT;
        if (absCol > 0) {
            // Replays the vertical layout of cupDrawTree column by column to find the top y and
            // the gap of column absCol. It must stay in step with the spacing code there.
            for (int i = 0; i < absCol; ++i) {
                if (i == 0) {
                    start_y = 0;
                    space_y = 40;
                }
                else {
                    start_y = y;
                }
                int next_numboxes = XMLMenuSystem.m_cupStorage[4] >> 2 >> i + 1;
                y = start_y + (CUP_TREE_BOX_HEIGHT + space_y >> 1);
                if (next_numboxes - 2 >= 0 && i != absCol) {
                    // Spread the remaining boxes of this round over the height of the tree
                    space_y = (y + CUP_TREE_BOX_HEIGHT) * 2;
                    space_y = max_y - space_y;
                    space_y -= (next_numboxes - 2) * CUP_TREE_BOX_HEIGHT;
                    --next_numboxes;
                    space_y /= next_numboxes;
                }
                start_y = y;
            }
        }
        // From here space_y is the row pitch (gap plus box height) used to scroll to the focused
        // row.
        space_y += CUP_TREE_BOX_HEIGHT;
        XMLMenuSystem.m_cupTreeDesiredYPos = -(space_y * XMLMenuSystem.m_cupTreeRowFocus + start_y) + POS_Y_OFF;
        // Scroll the current position towards the desired one
        if (XMLMenuSystem.m_cupTreeCurrentXPos != XMLMenuSystem.m_cupTreeDesiredXPos || XMLMenuSystem.m_cupTreeCurrentYPos != XMLMenuSystem.m_cupTreeDesiredYPos) {
            if (XMLMenuSystem.m_cupTreeCurrentXPos != XMLMenuSystem.m_cupTreeDesiredXPos) {
                if (XMLMenuSystem.m_cupTreeCurrentXPos > XMLMenuSystem.m_cupTreeDesiredXPos) {
                    XMLMenuSystem.m_cupTreeCurrentXPos -= PX_PER_FRAME;
                }
                else {
                    XMLMenuSystem.m_cupTreeCurrentXPos += PX_PER_FRAME;
                }
            }
            if (XMLMenuSystem.m_cupTreeCurrentYPos != XMLMenuSystem.m_cupTreeDesiredYPos) {
                if (XMLMenuSystem.m_cupTreeCurrentYPos > XMLMenuSystem.m_cupTreeDesiredYPos) {
                    XMLMenuSystem.m_cupTreeCurrentYPos -= PX_PER_FRAME;
                }
                else {
                    XMLMenuSystem.m_cupTreeCurrentYPos += PX_PER_FRAME;
                }
            }
            // Snap once within one step, so a distance that is not a multiple of 8 still ends
            // exactly on target. For example, 10 px moves 8, then snaps the last 2.
            if (DDMath.abs(XMLMenuSystem.m_cupTreeCurrentYPos - XMLMenuSystem.m_cupTreeDesiredYPos) < PX_PER_FRAME) {
                XMLMenuSystem.m_cupTreeCurrentYPos = XMLMenuSystem.m_cupTreeDesiredYPos;
            }
            if (DDMath.abs(XMLMenuSystem.m_cupTreeCurrentXPos - XMLMenuSystem.m_cupTreeDesiredXPos) < PX_PER_FRAME) {
                XMLMenuSystem.m_cupTreeCurrentXPos = XMLMenuSystem.m_cupTreeDesiredXPos;
            }
            // Redraws are requested only while the tree is still moving.
            XMLMenuSystem.m_menuRefreshCount = 1;
        }
    }
    
    private static void cupDrawTree(final SDKGraphics g) {
        int col = 0;
        int total_h = 0;
        int numrounds = 0;
        int text_y = 0;
        final int TEXT_MARGIN_Y = (XMLMenuSystem.m_resourceImages[21].getFrameHeight(0) - getMenuFontHeight(1) >> 1);
        final int CUP_TREE_BOX_HEIGHT = XMLMenuSystem.m_resourceImages[21].getFrameHeight(0) * 2;
        int x = 0;
        int y = 0;
        XMLMenuSystem.m_menuGraphics.setClip(0, XMLMenuSystem.m_resourceImages[5].getFrameHeight(0) + 0 + XMLMenuSystem.m_resourceImages[6].getFrameHeight(0), 480, 320);
        int space_h = 40;
        // Rounds per half is the number of halvings of teams / 2 down to 1, e.g. 3 for 16 teams.
        for (int n = XMLMenuSystem.m_cupStorage[4] >> 1; n > 1; n >>= 1) {
            ++numrounds;
        }
        // One pass per column from the outer round inward. i halves each pass, and numboxes 0
        // marks the final.
        for (int i = XMLMenuSystem.m_cupStorage[4] >> 1; i > 0; i >>= 1) {
            final int numboxes = i >> 1;
            if (numboxes > 0) {
                final int start_y = y;
                int team = 0;
                for (int j = 0; j < numboxes; ++j) {
                    g.setColor(-16777216);
                    // Left half of the tree for k == 0, mirrored right half for k == 1
                    for (int k = 0; k < 2; ++k) {
                        // X offset of the right half. numrounds drops by one per column, so off
                        // shrinks by 540 while x grows by 270, moving the mirrored column 270 px
                        // inward.
                        final int off = k * ((numrounds - 1) * 2 * 270 + 120 + 470 + 300);
                        drawXRepeat(g, XMLMenuSystem.m_resourceImages[21], 0, XMLMenuSystem.m_cupTreeCurrentXPos + off + x, XMLMenuSystem.m_cupTreeCurrentYPos + y, 120);
                        drawXRepeat(g, XMLMenuSystem.m_resourceImages[21], 0, XMLMenuSystem.m_cupTreeCurrentXPos + off + x, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1), 120);
                        drawGridRepeat(g, XMLMenuSystem.m_resourceImages[7], XMLMenuSystem.m_cupTreeCurrentXPos + off + x - 1 - 1, XMLMenuSystem.m_cupTreeCurrentYPos + y - 1 - 1, 123, CUP_TREE_BOX_HEIGHT + 1 + 2, 3, 3);
                        XMLMenuSystem.m_menuGraphics.setClip(0, XMLMenuSystem.m_resourceImages[5].getFrameHeight(0) + 0 + XMLMenuSystem.m_resourceImages[6].getFrameHeight(0), 480, 320);
                        if (k == 0) {
                            if (numboxes > 1) {
                                if ((j & 0x1) == 0x0) {
                                    drawConnector(g, XMLMenuSystem.m_cupTreeCurrentXPos + x + 120, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1), XMLMenuSystem.m_cupTreeCurrentXPos + x + 120 + 150 + 60, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1) + CUP_TREE_BOX_HEIGHT + space_h, XMLMenuSystem.m_cupTreeCurrentXPos + x + 120, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1) + CUP_TREE_BOX_HEIGHT + space_h);
                                }
                            }
                            else {
                                drawConnector(g, XMLMenuSystem.m_cupTreeCurrentXPos + x + 120, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1), XMLMenuSystem.m_cupTreeCurrentXPos + x + 120 + 150 + 60, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1), XMLMenuSystem.m_cupTreeCurrentXPos + x + 120 + 150 + 60, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1));
                            }
                        }
                        else if (numboxes > 1) {
                            if ((j & 0x1) == 0x0) {
                                drawConnector(g, XMLMenuSystem.m_cupTreeCurrentXPos + off + x, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1), XMLMenuSystem.m_cupTreeCurrentXPos + off + x - 150 - 60, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1), XMLMenuSystem.m_cupTreeCurrentXPos + off + x, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1) + CUP_TREE_BOX_HEIGHT + space_h);
                            }
                        }
                        else {
                            drawConnector(g, XMLMenuSystem.m_cupTreeCurrentXPos + off + x - 150 - 60, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1), XMLMenuSystem.m_cupTreeCurrentXPos + off + x - 2, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1), XMLMenuSystem.m_cupTreeCurrentXPos + off + x - 2, XMLMenuSystem.m_cupTreeCurrentYPos + y + (CUP_TREE_BOX_HEIGHT >> 1));
                        }
                    }
                    y += CUP_TREE_BOX_HEIGHT + space_h;
                }
                for (int j = 0; j < numboxes << 1; ++j) {
                    int off = 0;
                    if (j >= numboxes) {
                        off = (numrounds - 1) * 2 * 270 + 120 + 470 + 300;
                    }
                    // j runs over both halves, so text rows restart at the column top when each
                    // half begins.
                    if (j == 0 || j == numboxes) {
                        text_y = start_y;
                    }
                    // Only rounds up to the current one (cupStorage[26]) get names. Later rounds
                    // stay as empty boxes.
                    if (col <= XMLMenuSystem.m_cupStorage[26]) {
                        if (col == 0) {
                            for (int l = 0; l < 2; ++l) {
                                // Two names per box: l = 0 sits TEXT_MARGIN_Y below the top, and l
                                // = 1 sits the same margin above the bottom.
                                final int y_off = (CUP_TREE_BOX_HEIGHT - getMenuFontHeight(1) - TEXT_MARGIN_Y * 2) * l + TEXT_MARGIN_Y;
                                int font = 1;
                                // The player's team is drawn in font 4: its entry [0] matches
                                // cupStorage[1] and entry [1] matches cupStorage[0].
                                if (XMLMenuSystem.m_cupTeamData[team][0] == XMLMenuSystem.m_cupStorage[1] && XMLMenuSystem.m_cupTeamData[team][1] == XMLMenuSystem.m_cupStorage[0]) {
                                    font = 4;
                                }
                                drawMenuText(XMLMenuSystem.m_cupTreeCurrentXPos + off + x + 5, XMLMenuSystem.m_cupTreeCurrentYPos + y_off + text_y, 1, XMLMenuSystem.m_cupCodedTextArray[team], 0, XMLMenuSystem.m_cupCodedTextArray[team].length(), font, 255, 20);
                                // Scores (entry col + 3) are shown only for rounds already played.
                                if (col < XMLMenuSystem.m_cupStorage[26]) {
                                    XMLMenuSystem.tmpBuffer.setLength(0);
                                    XMLMenuSystem.tmpBuffer.append(XMLMenuSystem.m_cupTeamData[team][col + 3]);
                                    drawMenuText(XMLMenuSystem.m_cupTreeCurrentXPos + 120 - 10 + off + x - 5, XMLMenuSystem.m_cupTreeCurrentYPos + y_off + text_y, 1, XMLMenuSystem.tmpBuffer.toSDKString(), 0, XMLMenuSystem.tmpBuffer.toSDKString().length(), font, 255, 20);
                                }
                                ++team;
                            }
                        }
                        else if (col == XMLMenuSystem.m_cupStorage[26]) {
                            for (int l = 0; l < 2; ++l) {
                                final int y_off = (CUP_TREE_BOX_HEIGHT - getMenuFontHeight(1) - TEXT_MARGIN_Y * 2) * l + TEXT_MARGIN_Y;
                                // In the current round, names come from the remaining teams in
                                // draw order, with no scores.
                                final int nextTeam = cupGetNextTeam(team);
                                int font = 1;
                                if (XMLMenuSystem.m_cupTeamData[nextTeam][0] == XMLMenuSystem.m_cupStorage[1] && XMLMenuSystem.m_cupTeamData[nextTeam][1] == XMLMenuSystem.m_cupStorage[0]) {
                                    font = 4;
                                }
                                drawMenuText(XMLMenuSystem.m_cupTreeCurrentXPos + off + x + 5, XMLMenuSystem.m_cupTreeCurrentYPos + y_off + text_y, 1, XMLMenuSystem.m_cupCodedTextArray[nextTeam], 0, XMLMenuSystem.m_cupCodedTextArray[nextTeam].length(), font, 255, 20);
                                team = nextTeam + 1;
                            }
                        }
                        else {
                            for (int l = 0; l < 2; ++l) {
                                final int y_off = (CUP_TREE_BOX_HEIGHT - getMenuFontHeight(1) - TEXT_MARGIN_Y * 2) * l + TEXT_MARGIN_Y;
                                // In earlier rounds, each entry is recovered from the previous
                                // round. team moves past it so the next lookup continues from
                                // there.
                                final int cupTeamFromPrevRound = cupGetTeamFromPrevRound(col, team);
                                int font = 1;
                                if (XMLMenuSystem.m_cupTeamData[cupTeamFromPrevRound][0] == XMLMenuSystem.m_cupStorage[1] && XMLMenuSystem.m_cupTeamData[cupTeamFromPrevRound][1] == XMLMenuSystem.m_cupStorage[0]) {
                                    font = 4;
                                }
                                drawMenuText(XMLMenuSystem.m_cupTreeCurrentXPos + off + x + 5, XMLMenuSystem.m_cupTreeCurrentYPos + y_off + text_y, 1, XMLMenuSystem.m_cupCodedTextArray[cupTeamFromPrevRound], 0, XMLMenuSystem.m_cupCodedTextArray[cupTeamFromPrevRound].length(), font, 255, 20);
                                XMLMenuSystem.tmpBuffer.setLength(0);
                                XMLMenuSystem.tmpBuffer.append(XMLMenuSystem.m_cupTeamData[cupTeamFromPrevRound][col + 3]);
                                drawMenuText(XMLMenuSystem.m_cupTreeCurrentXPos + 120 - 10 + off + x - 5, XMLMenuSystem.m_cupTreeCurrentYPos + y_off + text_y, 1, XMLMenuSystem.tmpBuffer.toSDKString(), 0, XMLMenuSystem.tmpBuffer.toSDKString().length(), font, 255, 20);
                                team = cupTeamFromPrevRound + 1;
                            }
                        }
                    }
                    text_y += CUP_TREE_BOX_HEIGHT + space_h;
                }
                x += 270;
                final int y1 = y - space_h;
                if (col == 0) {
                    // The first column sets total_h, the full tree height used to spread later
                    // rounds and to centre the final.
                    total_h = y1;
                }
                y = start_y + (CUP_TREE_BOX_HEIGHT + space_h >> 1);
                int next_numboxes = numboxes >> 1;
                // The next round's gaps are chosen so its boxes fill total_h. With fewer than two
                // boxes, the current gap is kept.
                if (next_numboxes - 2 >= 0) {
                    // Spread the next round's boxes over the height of the first round
                    final int inner_h = (next_numboxes - 2) * CUP_TREE_BOX_HEIGHT;
                    final int free_h = total_h - (y + CUP_TREE_BOX_HEIGHT) * 2 - inner_h;
                    next_numboxes -= 1;
                    space_h = free_h / next_numboxes;
                }
            }
            else {
                // Final
                g.setColor(-1);
                g.drawRect(XMLMenuSystem.m_cupTreeCurrentXPos + x - 1, XMLMenuSystem.m_cupTreeCurrentYPos + (total_h - CUP_TREE_BOX_HEIGHT >> 1) - 1, 471, CUP_TREE_BOX_HEIGHT + 1);
                g.setColor(-16777216);
                g.fillRect(XMLMenuSystem.m_cupTreeCurrentXPos + x, XMLMenuSystem.m_cupTreeCurrentYPos + (total_h - CUP_TREE_BOX_HEIGHT >> 1), 470, CUP_TREE_BOX_HEIGHT);
                // Names appear in the final only when cupStorage[30] is 2.
                if (XMLMenuSystem.m_cupStorage[30] == 2) {
                    int team = 0;
                    for (int l = 0; l < 2; ++l) {
                        final int nextTeam = cupGetNextTeam(team);
                        int font = 1;
                        if (XMLMenuSystem.m_cupTeamData[nextTeam][0] == XMLMenuSystem.m_cupStorage[1] && XMLMenuSystem.m_cupTeamData[nextTeam][1] == XMLMenuSystem.m_cupStorage[0]) {
                            font = 4;
                        }
                        // The first name is left-aligned with a 2 px margin. The second is
                        // right-aligned 2 px inside the 470 px box.
                        int text_x = (470 - getStringWidth(XMLMenuSystem.m_cupCodedTextArray[nextTeam], 1) - 2) * l;
                        if (text_x == 0) {
                            text_x = 2;
                        }
                        drawMenuText(XMLMenuSystem.m_cupTreeCurrentXPos + x + text_x, XMLMenuSystem.m_cupTreeCurrentYPos + (total_h >> 1) - (getMenuFontHeight(1) >> 1), 1, XMLMenuSystem.m_cupCodedTextArray[nextTeam], 0, XMLMenuSystem.m_cupCodedTextArray[nextTeam].length(), font, 255, 20);
                        team = nextTeam + 1;
                    }
                }
            }
            --numrounds;
            ++col;
        }
    }
    
    /**
     * Walks the remaining teams in pairs, in draw order, and loads the pair that holds the
     * player's team into the match slots. The player's team must still be in the draw, or the loop
     * does not end.
     */
    private static void cupGetFixture() {
        int temp = 0;
        boolean found = false;
        while (!found) {
            final int team1 = cupGetNextTeam(temp);
            final int team2 = cupGetNextTeam(team1 + 1);
            temp = team2 + 1;
            if ((XMLMenuSystem.m_cupTeamData[team1][1] == XMLMenuSystem.m_cupStorage[0] && XMLMenuSystem.m_cupTeamData[team1][0] == XMLMenuSystem.m_cupStorage[1]) || (XMLMenuSystem.m_cupTeamData[team2][1] == XMLMenuSystem.m_cupStorage[0] && XMLMenuSystem.m_cupTeamData[team2][0] == XMLMenuSystem.m_cupStorage[1])) {
                found = true;
                // Slots 230 and 232 take entry [0] of each team. Slots 200/233 and 201/234 take
                // entry [1].
                XMLMenuSystem.m_globalArray[230] = XMLMenuSystem.m_cupTeamData[team1][0];
                XMLMenuSystem.m_globalArray[200] = XMLMenuSystem.m_globalArray[233] = XMLMenuSystem.m_cupTeamData[team1][1];
                XMLMenuSystem.m_globalArray[232] = XMLMenuSystem.m_cupTeamData[team2][0];
                XMLMenuSystem.m_globalArray[201] = XMLMenuSystem.m_globalArray[234] = XMLMenuSystem.m_cupTeamData[team2][1];
                XMLMenuSystem.m_s_codedTextArray[1][0] = XMLMenuSystem.m_cupCodedTextArray[team1].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[1][1] = XMLMenuSystem.m_cupCodedTextArray[team2].toSDKString();
            }
        }
    }
    
    /**
     * Scans the remaining teams until cupGetNextTeam returns -1. Returns false only if the team is
     * found with entry [2] equal to 1. A team not in the list counts as knocked out.
     */
    private static boolean cupTeamBeenKnockedOut(final int team, final int league) {
        int temp = 0;
        boolean done = false;
        while (!done) {
            final int nextTeam = cupGetNextTeam(temp);
            temp = nextTeam + 1;
            if (nextTeam == -1) {
                done = true;
            }
            else if (XMLMenuSystem.m_cupTeamData[nextTeam][1] == team && XMLMenuSystem.m_cupTeamData[nextTeam][0] == league) {
                return XMLMenuSystem.m_cupTeamData[nextTeam][2] != 1;
            }
        }
        return true;
    }
    
    private static void setupNextSeasonMatch() {
        XMLMenuSystem.m_playerTeamHome = true;
        XMLMenuSystem.m_globalArray[230] = XMLMenuSystem.m_seasonStorage[1];
        XMLMenuSystem.m_globalArray[232] = XMLMenuSystem.m_seasonStorage[1];
        XMLMenuSystem.m_globalArray[200] = XMLMenuSystem.m_seasonStorage[0];
        XMLMenuSystem.m_globalArray[194] = 2;
        XMLMenuSystem.m_seasonStorage[200] = 1;
        // Season type 1 reads stats, fatigue and form from records 4, 7 and 10. Other types read
        // stats and fatigue from 5 and 8 and leave form untouched.
        if (XMLMenuSystem.m_menuSeasonType == 1) {
            readRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 4, false);
            readRMSData(XMLMenuSystem.m_menuFatigue, 18, 7, false);
            readRMSData(XMLMenuSystem.m_menuForm, 18, 10, false);
        }
        else {
            readRMSData(XMLMenuSystem.m_gmodePlayerStats, 256, 5, false);
            readRMSData(XMLMenuSystem.m_menuFatigue, 18, 8, false);
        }
        for (int i = 0; i < 18; ++i) {
            XMLMenuSystem.m_currentLineup[0][i] = XMLMenuSystem.m_seasonStorage[i + 5];
        }
        // Swap unavailable starters with a suitable substitute
        for (int i = 0; i < 18; ++i) {
            // A starter (slots 0 to 10) with any of bits 0x1F8 set in its stats is unavailable and
            // gets swapped with a bench player from slot 11 up.
            if (i < 11 && (XMLMenuSystem.m_gmodePlayerStats[XMLMenuSystem.m_currentLineup[0][i]] & 0x1F8) > 0) {
                // The starter's position is read with workArray[144] at 0. Bench positions are
                // read from workArray[146] on after setting it to 1.
                XMLMenuSystem.m_workArray[144] = 0;
                lineupSetupPlayers(false);
                final int pos = GameFormation.getPlayerType(XMLMenuSystem.m_workArray[i + 11]);
                XMLMenuSystem.m_workArray[144] = 1;
                lineupSetupPlayers(false);
                int sub = 11;
                // stage is passed to isplayerSuitable. After each full pass over the bench without
                // a match it rises by one, up to 2.
                int stage = 0;
                while (true) {
                    boolean used = false;
                    for (int j = 0; j < 11; ++j) {
                        // Rejects a bench player who is already among the first 11, is
                        // unavailable, or is unsuitable at the current stage, and moves on to the
                        // next one.
                        if (XMLMenuSystem.m_currentLineup[0][j] == sub || (XMLMenuSystem.m_gmodePlayerStats[XMLMenuSystem.m_currentLineup[0][sub]] & 0x1F8) > 0 || !isplayerSuitable(pos, GameFormation.getPlayerType(XMLMenuSystem.m_workArray[sub - 11 + 146]), stage)) {
                            used = true;
                            ++sub;
                            break;
                        }
                    }
                    if (sub == 18 && stage != 2) {
                        sub = 11;
                        ++stage;
                    }
                    if (!used || sub >= 18) {
                        final int temp = XMLMenuSystem.m_currentLineup[0][i];
                        XMLMenuSystem.m_currentLineup[0][i] = XMLMenuSystem.m_currentLineup[0][sub];
                        XMLMenuSystem.m_currentLineup[0][sub] = temp;
                        // The swap is copied back to season storage so that saveSeasonData keeps
                        // it.
                        XMLMenuSystem.m_seasonStorage[i + 5] = XMLMenuSystem.m_currentLineup[0][i];
                        XMLMenuSystem.m_seasonStorage[sub + 5] = XMLMenuSystem.m_currentLineup[0][sub];
                        break;
                    }
                }
            }
        }
        resetPlayerMenuStatusFlags(true);
        XMLMenuSystem.m_globalArray[202] = XMLMenuSystem.m_seasonStorage[205];
        XMLMenuSystem.m_globalArray[203] = XMLMenuSystem.m_seasonStorage[206];
        XMLMenuSystem.m_globalArray[5] = XMLMenuSystem.m_seasonStorage[202];
        XMLMenuSystem.m_globalArray[6] = XMLMenuSystem.m_seasonStorage[203];
        XMLMenuSystem.m_globalArray[7] = XMLMenuSystem.m_seasonStorage[204];
        // Fixtures are generated and the player's match found only after the lineup is final, and
        // everything is saved after that.
        fixture_Gen(XMLMenuSystem.m_seasonStorage[201], XMLMenuSystem.m_seasonStorage[3]);
        findMyFixture();
        saveSeasonData();
    }

	public static void calculateProPoints()
	{
		int l_team = GameLogic.getPlayerTeam();
		m_ingameBeAProStats[2] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][69];
		m_ingameBeAProStats[0] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][65];
		m_ingameBeAProStats[4] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][77];
		m_ingameBeAProStats[3] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][67]
				+ GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][68];
		m_ingameBeAProStats[1] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][70];
		m_ingameBeAProStats[6] = GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][78];
		// possession
		if( GameAI.m_teamStorage[l_team][7] == 0 )
		{
			// If no team value 7 is recorded, the share is zero, which also avoids a divide by
			// zero.
			m_ingameBeAProStats[5] = 0;
		}
		else
		{
			// This is the player's value 76 as a percentage of the team's value 7, so 12 of 40
			// gives 30.
			m_ingameBeAProStats[5] = (GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][76] * 100)
					/ GameAI.m_teamStorage[l_team][7];
		}
		// calculate points for each category
		int l_total = 0;
		l_total += m_ingameBeAProStats[3] * 5;
		l_total += GameAI.m_teamStorage[l_team][9] * 3;
		l_total += GameAI.m_teamStorage[l_team][6] * 5;
		m_ingameBeAProPoints[0] = l_total;
		l_total = 0;
		l_total += GameAI.m_teamStorage[l_team][16] * 3;
		l_total += m_ingameBeAProStats[0] * 5;
		m_ingameBeAProPoints[5] = l_total;
		l_total = 0;
		int l_possessionSum = GameAI.m_teamStorage[l_team][7] + GameAI.m_teamStorage[l_team ^ 1][7];
		int l_gwposition = l_possessionSum == 0 ? 0 : GameAI.m_teamStorage[l_team][7] * 100
				/ l_possessionSum;
		// Integer division truncates before the multiply, so only whole tens of the share score. A
		// 60 to 40 split gives 60 percent, which scores 30 points; 59 percent still scores only
		// 25.
		l_total += (l_gwposition / 10) * 5;
		if( GameAI.m_teamStorage[l_team][7] > 0 )
		{
			// The player's share of the team's value 7 is scored the same way: 12 of 40 is 30
			// percent, giving 15 points. The guard above keeps this from dividing by zero.
			l_total += (GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][76] * 100
					/ GameAI.m_teamStorage[l_team][7])
					/ 10 * 5;
		}
		m_ingameBeAProPoints[4] = l_total;
		l_total = 0;
		l_total += GameAI.m_teamStorage[l_team][18] * 5;
		l_total += GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][77] * 5;
		m_ingameBeAProPoints[2] = l_total;
		l_total = 0;
		l_total += GameAI.m_teamStorage[l_team][17] * 3;
		l_total += m_ingameBeAProStats[1] * 5;
		m_ingameBeAProPoints[1] = l_total;
		l_total = 0;
		l_total += GameAI.m_playerStorage[l_team][m_beAProPlayerIndex][78] * 5;
		m_ingameBeAProPoints[3] = l_total;
		// result bonus, added to every category
		l_total = 0;
		// l_team ^ 1 is the other side, since the teams are 0 and 1. A win adds 5, a draw 3, and a
		// loss nothing.
		if( GameAI.m_teamStorage[l_team][6] > GameAI.m_teamStorage[l_team ^ 1][6] )
		{
			l_total += 5;
		}
		else if( GameAI.m_teamStorage[l_team][6] == GameAI.m_teamStorage[l_team ^ 1][6] )
		{
			l_total += 3;
		}
		if( GameAI.m_teamStorage[l_team ^ 1][6] == 0 )
		{
			l_total += 2;// clean
		}
		// Stat 2 is worth 10 each, and the whole bonus is added to all six categories.
		l_total += m_ingameBeAProStats[2] * 10;
		for( int l_counter = 0; l_counter < 6; l_counter++ )
		{
			m_ingameBeAProPoints[l_counter] += l_total;
		}
	}

	private static void initPreMatchHeader()
	{
		// Work slots 0 to 3 must hold the home league, home team, away league and away team before
		// this runs.
		int l_home_league = m_workArray[0];
		int l_home_team = m_workArray[1];
		int l_away_league = m_workArray[2];
		int l_away_team = m_workArray[3];
		if( m_menuMatchType == 2 )
		{
			getMenuString( m_s_codedTextArray[0][16], 0, 17, 0 );
			getMenuString( m_s_codedTextArray[0][17], 0, 9, 0 );
		}
		else if( m_menuMatchType == 1 )
		{
			// Dividing and then multiplying by 2 clears the low bit, so 5 becomes 4; value 2 is
			// then added.
			getMenuString( m_s_codedTextArray[0][16], 0, 181, m_seasonStorage[1] / 2
					* 2 + m_seasonStorage[2] );
			setupValueInCodedArray( 0, 20, m_seasonStorage[201] + 1 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					160, 0 );
		}
		else if( m_menuMatchType == 5 )
		{
			getMenuString( m_s_codedTextArray[0][16], 0, 64, 0 );
			int l_stagenum = 0;
			// Maps cup value 30 to a stage index: 8 gives 1, 4 gives 2, 2 gives 3, and anything
			// else gives 0.
			switch( m_cupStorage[30] )
			{
			case 2:
				l_stagenum = 3;
				break;
			case 4:
				l_stagenum = 2;
				break;
			case 8:
				l_stagenum = 1;
				break;
			default:
				l_stagenum = 0;
			}
			setupValueInCodedArray( 0, 20, m_cupStorage[26] + 1 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0, 326,
					l_stagenum );
		}
		loadTeamBadges( 0, l_home_league );
		loadTeamBadges( 1, l_away_league );
		// fetch the team name
		for( int l_counter = 0; l_counter < 2; l_counter++ )
		{
			// This is a two-step lookup. The league's entry gives the offset of its team table,
			// and the team's entry in that table gives the team offset. Entries are 4 apart, with
			// the value at +1.
			int l_leagueOffset = getTeamDataInt( (m_workArray[l_counter * 2] * 4) + 1 );
			int l_teamOffset = getTeamDataInt( l_leagueOffset
					+ (m_workArray[(l_counter * 2) + 1] * 4) + 1 );
			// The first argument is 1 for the home side and 0 for the away side; the names go to
			// text slots 14 and 15.
			copyInTeamName( 1 ^ l_counter, m_workArray[l_counter * 2], l_teamOffset, l_counter
					+ 14, false );
		}
		// Both shirt slots must already hold an image, because the old frame is read before the
		// new sprite is created.
		SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
		m_resourceImages[0] = DDImage.createSprite( "/mshirt.png", m_shirtColours[0], 0,
				17, 1, false );
		SDKUtils.reCacheImage = m_resourceImages[1].m_images[0][0];
		m_resourceImages[1] = DDImage.createSprite( "/mshirt.png", m_shirtColours[1], 0,
				17, 1, false );
		if( m_menuMatchType != 2 )
		{
			// Every match type except 2 sets work slot 20 to 2.
			m_workArray[20] = 2;
		}
	} // end of initPreMatchHeader

	private static void initBeAProHeader()
	{
		// The next fixture must be set up before the branches read the fixture data.
		setupNextSeasonMatch();
		if( m_seasonStorage[207] == 1 )
		{
			m_workArray[0] = m_seasonStorage[1];
			m_workArray[1] = m_globalArray[233] = m_seasonStorage[0];
			m_workArray[2] = m_globalArray[(m_seasonStorage[201] * 2) + 73];
			m_workArray[3] = m_globalArray[234] = m_globalArray[(m_seasonStorage[201] * 2)
					+ 74];
			setupValueInCodedArray( 0, 20, m_seasonStorage[201] + 1 );
			setupValueInCodedArray( 0, 13, m_seasonStorage[201] + 1 );
		}
		else if( m_seasonStorage[207] == 2 )
		{
			cupGetFixture();
			// In a cup, both sides take their league from the cup's league.
			m_workArray[0] = m_workArray[2] = m_cupStorage[1];
			m_workArray[1] = m_globalArray[233];
			m_workArray[3] = m_globalArray[234];
			setupLeagueTeamNames( 1, m_cupStorage[1], false );
			setupValueInCodedArray( 0, 20, m_cupStorage[26] + 1 );
			setupValueInCodedArray( 0, 13, m_cupStorage[26] + 1 );
		}
		else
		{
			findMyFixture();
			m_workArray[0] = m_globalArray[230];
			m_workArray[1] = m_globalArray[233];
			m_workArray[2] = m_globalArray[232];
			m_workArray[3] = m_globalArray[234];
			setupValueInCodedArray( 0, 20, m_seasonStorage[201] + 1 );
			setupValueInCodedArray( 0, 13, m_seasonStorage[201] + 1 );
		}
		// The fixture is stored back into the global slots that setupSmallBeAProHeader reads
		// later. Slots 233 and 234 are already set above or by the fixture lookup.
		m_globalArray[200] = m_workArray[1];
		m_globalArray[230] = m_workArray[0];
		m_globalArray[201] = m_workArray[3];
		m_globalArray[232] = m_workArray[2];
		for( int l_counter = 0; l_counter < 2; l_counter++ )
		{
			int l_teamOffset;
			l_teamOffset = getTeamDataInt( (m_workArray[l_counter * 2] * 4) + 1 );
			l_teamOffset = getTeamDataInt( l_teamOffset + (m_workArray[(l_counter * 2) + 1] * 4) + 1 );
			copyInTeamName( 1 ^ l_counter, m_workArray[l_counter * 2], l_teamOffset, l_counter
					+ 14, false );
		}
		int l_teamOffset;
		l_teamOffset = getTeamDataInt( (m_seasonStorage[1] * 4) + 1 );
		l_teamOffset = getTeamDataInt( l_teamOffset
				+ (m_seasonStorage[0] * 4) + 1 );
		copyInTeamName( 0, 1, l_teamOffset, 1, false );
		loadTeamBadges( 0, m_workArray[0] );
		loadTeamBadges( 1, m_workArray[2] );
		m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
		l_teamOffset = getTeamDataInt( (m_workArray[2] * 4) + 1 );
		l_teamOffset = getTeamDataInt( l_teamOffset + (m_workArray[3] * 4) + 1 );
		copyInTeamName( 0, 0, l_teamOffset, 15, false );
		m_s_codedTextArray[0][2] = getMenuStringCoded( m_s_codedTextArray[0][2], 0, 209,
				m_globalArray[16] );
		if( m_seasonStorage[207] == 0 )
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 181,
					m_workArray[0] / 2 * 2 + m_seasonStorage[2] );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					160, 0 );
		}
		else if( m_seasonStorage[207] == 1 )
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 363, 0 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					362, 0 );
		}
		else
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 331, 0 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					330, 0 );
		}
	}

	private static boolean gameWeekInTransferWindow()
	{
		// The window is three game weeks starting at ((value 3 - 1) >> 1) - 1. With value 3 at 39
		// that gives weeks 18, 19 and 20. It applies only when value 207 is 0 and global 71 is
		// non-zero.
		if( m_seasonStorage[201] >= ((m_seasonStorage[3] - 1) >> 1) - 1
				&& m_seasonStorage[201] < (((m_seasonStorage[3] - 1) >> 1) - 1) + 3 )
		{
			if( m_globalArray[71] != 0
					&& m_seasonStorage[207] == 0 )
			{
				return true;
			}
		}
		// this case does not depend on the game week
		return m_seasonStorage[207] == 1
				&& m_globalArray[72] != 0;
	}

	private static void initBeAProLeague()
	{
		setupLeagueData();
		int l_left = m_beAProLeagueOff;
		for( int l_counter = 0; l_counter < 6; l_counter++ )
		{
			// m_leagueorder must hold at least m_beAProLeagueOff + 6 entries.
			int l_spacedID = m_leagueorder[l_counter + l_left];
			int l_leagueLookUp = m_leagueLookup[m_seasonStorage[2]][l_spacedID];
			// Lookup entries keep the league in the low four bits and the team above them, so 0x53
			// is team 5 of league 3.
			int l_teamID = l_leagueLookUp >> 4;
			int l_leagueID = l_leagueLookUp & 0xF;
			int l_teamOffset;
			l_teamOffset = getTeamDataInt( (l_leagueID * 4) + 1 );
			l_teamOffset = getTeamDataInt( l_teamOffset + (l_teamID * 4) + 1 );
			copyInTeamName( 1, l_leagueID, l_teamOffset, l_counter + 2, false );
			// Each of the six rows takes four work slots starting at 15: position, id, the season
			// value at id*5+25, and the current game week. Row 0 uses 15 to 18 and row 5 uses 35
			// to 38.
			m_workArray[(l_counter * 4) + 16] = l_spacedID;
			m_workArray[(l_counter * 4) + 18] = m_seasonStorage[(l_spacedID * 5) + 25];
			// Positions are 1-based and shifted by the offset, so an offset of 4 labels the rows 5
			// to 10.
			m_workArray[(l_counter * 4) + 15] = l_counter + 1 + l_left;
			m_workArray[(l_counter * 4) + 17] = m_seasonStorage[201];
		}
	}

	private static void setupSmallBeAProHeader()
	{
		m_workArray[0] = m_globalArray[230];
		m_workArray[1] = m_globalArray[233];
		m_workArray[2] = m_globalArray[232];
		m_workArray[3] = m_globalArray[234];
		int l_teamOffset;
		l_teamOffset = getTeamDataInt( (m_workArray[0] * 4) + 1 );
		l_teamOffset = getTeamDataInt( l_teamOffset + (m_workArray[1] * 4) + 1 );
		copyInTeamName( 0, 0, l_teamOffset, 18, false );
		l_teamOffset = getTeamDataInt( (m_workArray[2] * 4) + 1 );
		l_teamOffset = getTeamDataInt( l_teamOffset + (m_workArray[3] * 4) + 1 );
		copyInTeamName( 0, 0, l_teamOffset, 19, false );
		loadTeamBadges( 0, m_globalArray[230] );
		loadTeamBadges( 1, m_globalArray[232] );
		setupValueInCodedArray( 0, 20, m_seasonStorage[201] + 1 );
		if( m_seasonStorage[207] == 0 )
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 181, m_workArray[0] );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					160, 0 );
		}
		else
		{
			getMenuStringCoded( m_s_codedTextArray[0][16], 0, 363, 0 );
			m_s_codedTextArray[0][17] = getMenuStringCoded( m_s_codedTextArray[0][17], 0,
					362, 0 );
		}
	}

	// loads the badge sprite of a league unless it is already loaded in that slot
	private static void loadTeamBadges( int p_imageID, int p_leagueID )
	{
		StringBuffer l_path = new StringBuffer();
		l_path.append( "/mlb" );
		if( p_leagueID < 9 )
		{
			l_path.append( "0" );
		}
		// League numbers in the file name are 1-based with at least two digits, so league 0 gives
		// "/mlb01.spr" and league 9 gives "/mlb10.spr".
		l_path.append( (p_leagueID + 1) );
		l_path.append( ".spr" );
		if( m_teamBadgesLeagueID[p_imageID] != p_leagueID )
		{
			m_teamBadgesLeagueID[p_imageID] = p_leagueID;
			// Badges go into image slots 2 and 3. The slot must already hold an image, since its
			// first frame is read before the new sprite replaces it.
			SDKUtils.reCacheImage = m_resourceImages[p_imageID + 2].m_images[0][0];
			m_resourceImages[p_imageID + 2] = DDImage.createSprite( l_path.toString() );
		}
	}

	// TUTORIAL BEHAVIOUR
	private static void tutorialSetup( int p_tutorial )
	{
		boolean l_setinplay;
		// A value of -1 means no tutorial is running. Only then does setup also change the master
		// state and open menu 16.
		if( m_currTutorial == -1 )
		{
			l_setinplay = true;
		}
		else
		{
			l_setinplay = false;
		}
		GameLogic.m_controller[0].m_controlPlayer = null;
		GameLogic.m_controller[0].resetAllActions();
		GameLogic.m_possession = 0;
		GameLogic.m_refereeDecision = 0;
		GameLogic.m_refereeTimer = 0;
		GameRender.boxKill();
		// reset players to show you everyone
		for( int l_team = 0; l_team < 2; l_team++ )
		{
			// All 18 players of both teams get value 52 set to 2 first. Each case below then sets
			// it to 0 for just the players that lesson uses.
			for( int l_counter = 0; l_counter < 18; l_counter++ )
			{
				GameAI.m_playerStorage[l_team][l_counter][52] = 2;
				GameAI.m_playerStorage[l_team][l_counter][28] = 0;
			}
		}
		resetTutorialChecks();
		if (Trajectory.isBallUnderTrajectoryControl()) {
			Trajectory.removeFromTrajectory(GameAI.m_ballStorage, 0);
		}
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[6] = 0;
		switch( p_tutorial )
		{
		case 0:
		case 4:
			for( int l_counter = 0; l_counter < 18; l_counter++ )
			{
				GameAI.playerSetState( GameAI.m_playerStorage[0][l_counter], 0, 0, 0 );
				GameAI.m_playerStorage[0][l_counter][52] = 0;
			}
			break;
		case 1:
			GameAI.m_playerStorage[0][2][52] = 0;
			GameAI.m_playerStorage[0][3][52] = 0;
			GameAI.m_playerStorage[1][9][52] = 0;
			break;
		case 2:
			GameAI.m_playerStorage[0][9][52] = 0;
			break;
		case 3:
			for( int l_counter = 0; l_counter < 11; l_counter++ )
			{
				GameAI.playerSetState( GameAI.m_playerStorage[0][l_counter + 1], 0, 0, 0 );
				GameAI.m_playerStorage[0][l_counter + 1][52] = 0;
			}
			break;
		case 5:
			for( int l_counter = 0; l_counter < 11; l_counter++ )
			{
				GameAI.m_playerStorage[0][l_counter][52] = 0;
				GameAI.playerSetState( GameAI.m_playerStorage[0][l_counter], 0, 0, 0 );
			}
			GameAI.m_playerStorage[1][0][52] = 0;
			GameAI.playerSetState( GameAI.m_playerStorage[1][0], 0, 0, 0 );
			break;
		case 6:
			for( int l_counter = 0; l_counter < 18; l_counter++ )
			{
				GameAI.playerSetState( GameAI.m_playerStorage[0][l_counter], 0, 0, 0 );
				GameAI.m_playerStorage[0][l_counter][52] = 0;
			}
			GameAI.m_playerStorage[1][0][52] = 0;
			break;
		}
		// This must be stored before tutorialInitPositions, which switches on it.
		m_currTutorial = p_tutorial;
		if( m_tutorialState != 5 )
		{
			// Only tutorialReset sets state 5 here. Keeping the sub-tutorial then replays the same
			// step, while any other entry restarts at step 0.
			m_currSubTutorial = 0;
		}
		m_tutorialState = 0;
		// The timer is twenty times m_inGameFrameRate, so a rate of 25 gives 500.
		m_tutorialTimer = GameImpl.m_inGameFrameRate * 20;
		GameLogic.setState( 2, -1, -1, -1 );
		tutorialInitPositions();
		GameRender.fadeSet( true );
		if( l_setinplay )
		{
			GameImpl.setMasterState( 6 );
			setMenu( 16 );
		}
	} // end of tutorialSetup

	private static void tutorialInitPositions()
	{
		GameLogic.m_controller[0].m_controlPlayer = null;
		GameLogic.m_controller[0].resetAllActions();
		GameAI.m_playerRunningOntoBall = null;
		// line players up
		for( int l_counter = 0; l_counter < 11; l_counter++ )
		{
			int[] l_player = GameAI.m_playerStorage[0][l_counter];
			// Each of the first 11 home players goes back to the position held in its values 25
			// and 26.
			GameAI.objectSetPosition( l_player, l_player[25],
					l_player[26], 0 );
			l_player[28] = 0;
		}
		GameAI.objectResetVelocity(GameAI.m_ballStorage);
		GameAI.m_ballStorage[6] = 0;
		switch( m_currTutorial )
		{
		case 0:
			GameFormation.jumpPlayersToTheirPositions();
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][7],
					GameAI.m_teamStorage[0], 0 );
			m_tutorialIndex = 0;
			break;
		case 1:
			GameAI.objectSetPosition( GameAI.m_playerStorage[0][3], 14359, 8003, 0 );
			GameAI.objectSetPosition( GameAI.m_playerStorage[0][2], 14359, 16007, 0 );
			GameAI.playerSetState( GameAI.m_playerStorage[0][2], 0, 0, 13 );
			GameAI.objectSetPosition( GameAI.m_playerStorage[1][9], 12311, 21127, 0 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[1][9],
					GameAI.m_teamStorage[1], 1 );
			GameAI.playerSetState( GameAI.m_playerStorage[1][9], 0, 0, 9 );
			m_tutorialIndex = 2;
			m_tutorialState = 0;
			GameRender.boxKill();
			break;
		case 2:
			GameLogic.setState( 2, -1, -1, -1 );
			GameAI.objectSetPosition( GameAI.m_playerStorage[0][9], 12311, 27126, 0 );
			GameAI.m_ballStorage[11] = 0;
			GameAI.m_playerStorage[0][9][22] = 0;
			GameAI.playerSetState( GameAI.m_playerStorage[0][9], 0, 0, 13 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][9],
					GameAI.m_teamStorage[0], 0 );
			GameAI.m_playerStorage[0][9][22] = 0;
			GameAI.objectSetPosition( GameAI.m_playerStorage[1][0], 12311, 31247, 0 );
			GameAI.m_playerStorage[0][9][32] = -1;
			GameAI.m_playerStorage[0][9][33] = -1;
			m_tutorialIndex = 4;
			break;
		case 3:
			GameAI.playerSetState( GameAI.m_playerStorage[0][2], 0, 0, 13 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][2],
					GameAI.m_teamStorage[0], 0 );
			m_tutorialIndex = 7;
			break;
		case 4:
			GameAI.playerSetState( GameAI.m_playerStorage[0][7], 0, 0, 13 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][7],
					GameAI.m_teamStorage[0], 0 );
			m_tutorialIndex = 9;
			break;
		case 5:
			m_tutorialIndex = 11;
			GameAI.objectSetPosition( GameAI.m_playerStorage[1][0], 12311, 32015, 0 );
			GameAI.playerSetState( GameAI.m_playerStorage[1][0], 0, 0, 0 );
			GameLogic.m_possession = 0;
			GameAI.m_setPieceTakers[1] = 5;
			GameLogic.m_setPieceTaker = GameAI.m_playerStorage[0][5];
			GameLogic.m_fouledPlayersTeam = 0;
			GameLogic.m_fouledPlayer = GameAI.m_playerStorage[0][5];
			GameLogic.m_foulingPlayer = GameAI.m_playerStorage[1][5];
			switch( m_currSubTutorial )
			{
			case 0: // free kick
				GameAI.objectSetPosition( GameAI.m_playerStorage[0][5], 12311, 6723, 0 );
				// Ball and foul positions are kept equal in both sub-steps.
				GameAI.m_ballStorage[0] = 12311;
				GameLogic.m_foulxpos = 12311;
				GameAI.m_ballStorage[1] = 8003;
				GameLogic.m_foulypos = 8003;
				break;
			case 1: // pen
				GameAI.objectSetPosition( GameAI.m_playerStorage[0][5], 12311, 22732, 0 );
				GameAI.m_ballStorage[0] = 12311;
				GameLogic.m_foulxpos = 12311;
				GameAI.m_ballStorage[1] = 24012;
				GameLogic.m_foulypos = 24012;
				for( int l_counter = 2; l_counter < 4; l_counter++ )
				{
					// Players 7 and 8 get value 52 set back to 2 for the penalty step.
					GameAI.m_playerStorage[0][l_counter + 5][52] = 2;
				}
				break;
			}
			GameLogic.setState( 9, 25, -1, -1 );
			break;
		// Case 6 leaves m_tutorialIndex at its previous value.
		case 6:
			GameAI.objectSetPosition( GameAI.m_playerStorage[0][9], 14359, 16007, 0 );
			GameAI.teamSetPossession( GameAI.m_playerStorage[0][9],
					GameAI.m_teamStorage[0], 0 );
			break;
		}
	}

	public static void tutorialReset()
	{
		m_tutorialTimer = 0;
		// State 5 tells the next tutorialSetup to keep the current sub-tutorial.
		m_tutorialState = 5;
		GameRender.m_boxState = 3;
		GameRender.fadeSet( false );
	}

	public static void tutorialComplete()
	{
		m_tutorialTimer = 0;
		// Only box state 2 moves to 3; other states are left as they are.
		if( GameRender.m_boxState == 2 )
		{
			GameRender.m_boxState = 3;
		}
	}

    private static final int TUTORIAL_STATE_IN = 0;
    private static final int TUTORIAL_STATE_PLAY = 1;
    private static final int TUTORIAL_STATE_OUT = 2;
    private static final int TUTORIAL_STATE_EXITFADEOUT = 4;
    private static final int TUTORIAL_STATE_ENTERFADEOUT = 5;

    public static void tutorialProcessCommand(int id, int action, Controller controller) {
        switch(id) {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
        case 4: // '\004'
        case 5: // '\005'
        case 6: // '\006'
        case 7: // '\007'
            // Ids 0 to 7 fall through into case 8, so they get both the flag-0 check and the pass
            // checks.
            if(action == 2 && controller.m_controlPlayer != null && !controller.m_homeInOnBall && (controller.m_microGame.inProgress() == false || controller.m_microGame.m_type != 0))
                m_tutorialComplete[0] = true;
            // fall through

        case 8: // '\b'
            switch(action) {
            default:
                break;

            case 3: // '\003'
                if(controller.m_passBall && controller.m_microgamePass) {
                    // A type-3 microgame pass always sets flag 8 and returns. In match state 9 its
                    // result also decides between flag 11 and a reset.
                    if(controller.m_microGame.m_type == 3) {
                        if(GameLogic.m_matchState == 9)
                            if(controller.m_microGame.getResult() == 2)
                                m_tutorialComplete[11] = true;
                            else
                                tutorialReset();
                        m_tutorialComplete[8] = true;
                        return;
                    }
                    break;
                }
                if(controller.m_crossBall && controller.m_microgamePass) {
                    // In tutorial 4 a cross counts on result 2 or 3, and any other result restarts
                    // the step. Outside tutorial 4, crosses change nothing here.
                    if(m_currTutorial == 4)
                        if(controller.m_microGame.getResult() == 2 || controller.m_microGame.getResult() == 3)
                            m_tutorialComplete[9] = true;
                        else
                            tutorialReset();
                    break;
                }
                if(controller.m_passBall && !controller.m_microgamePass) {
                    if(GameLogic.m_gameMode == 2)
                        m_tutorialComplete[7] = true;
                    if(GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28 && GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget()))
                        m_tutorialComplete[11] = true;
                    break;
                }
                break;
            }
            break;

        case 9: // '\t'
            switch(action) {
            default:
                break;

            case 3: // '\003'
                if(controller.m_shootBall) {
                    // Shot types 0 and 3 set flags 12 and 4 together, but only on microgame result
                    // 2.
                    if(GameAI.m_idealShotType == 0 || GameAI.m_idealShotType == 3) {
                        if(controller.m_microGame.getResult() == 2) {
                            m_tutorialComplete[12] = true;
                            m_tutorialComplete[4] = true;
                        }
                    } else
                    if(GameAI.m_idealShotType == 2)
                        m_tutorialComplete[5] = true;
                    else
                    if(GameAI.m_idealShotType == 1)
                        m_tutorialComplete[6] = true;
                    // A shot that is in a cross also sets flag 10 and a 2-second timer, whatever
                    // its shot type.
                    if(GameAI.ballIsInACross()) {
                        m_tutorialComplete[10] = true;
                        m_tutorialTimer = GameImpl.m_inGameFrameRate * 2;
                    }
                }
                break;
            }
            break;

        case 10: // '\n'
            // Flag 1 needs all of these at once: movement in player field 3 or 4, field 28 equal
            // to 9, game mode 2 and sub-tutorial 1.
            if(action == 2 && controller.m_controlPlayer != null && (controller.m_controlPlayer[3] != 0 || controller.m_controlPlayer[4] != 0) && controller.m_controlPlayer[28] == 9 && GameLogic.m_gameMode == 2 && m_currSubTutorial == 1)
                m_tutorialComplete[1] = true;
            break;

        default:
            break;
        }
    }

    public static void tutorialBallOutOfPlay() {
        // The ball going out restarts the step in every tutorial except 6.
        if(m_currTutorial != 6)
            tutorialReset();
    }

    public static void tutorialKeeperCatchesHasBall() {
    }

    public static void tutorialSetPossessionTeamChange(int ltp[], int player[]) {
    }

    public static void tutorialSetPossessionPlayerChange(int ltp[], int player[]) {
        // In tutorial 1, a change of player on the ball before the step is done restarts it.
        if(m_currTutorial == 1 && !tutorialCurrentHasBeenCompleted())
            tutorialReset();
    }

    public static void tutorialBallIsFree() {
    }

    public static void tutorialBallCrossesPitchCentre() {
    }

    public static void gotoTutorialMenu() {
        // -1 marks no tutorial selected.
        m_currTutorial = -1;
        GameImpl.setMasterState(7);
    }

    /**
     * Returns the tutorial text index to show this frame, or -1. States run IN, PLAY, then OUT on
     * completion, then either straight to IN for the next step or through EXITFADEOUT.
     */
    public static int checkTutorialProgress() {
        if(m_currTutorial == 6)
            return -1;
        if(GameLogic.m_matchState == 2) {
            // The timer only counts down in match state 2, so every delay here is measured in
            // those frames; 20 * m_inGameFrameRate is 20 seconds of them.
            m_tutorialTimer--;
            // In tutorial 1 the step also restarts during PLAY with possession 0 and the step
            // unfinished, when the last toucher has field 28 equal to 9 and field 56 at least 3
            // seconds of frames.
            if(m_currTutorial == 1 && m_tutorialState == 1 && GameLogic.m_possession == 0 && !m_tutorialComplete[m_tutorialIndex + m_currSubTutorial] && GameAI.ballGetLastTouchPlayer()[28] == 9 && GameAI.ballGetLastTouchPlayer()[56] >= 3 * GameImpl.m_inGameFrameRate)
                tutorialReset();
        }
        // Completion is checked first, so a finished step moves to OUT even while the timer runs.
        // The clamp keeps the OUT pause to at most 2 seconds.
        if(tutorialCurrentHasBeenCompleted() == true && m_tutorialState != 2 && m_tutorialState != 5) {
            m_tutorialState = TUTORIAL_STATE_OUT;
            if(m_tutorialTimer > 2 * GameImpl.m_inGameFrameRate)
                m_tutorialTimer = 2 * GameImpl.m_inGameFrameRate;
            return m_tutorialIndex + m_currSubTutorial;
        }
        // IN lasts one call: it clears the text box and returns the current step's text once.
        if(m_tutorialState == TUTORIAL_STATE_IN) {
            GameRender.boxResetTextId();
            m_tutorialState = TUTORIAL_STATE_PLAY;
            return m_tutorialIndex + m_currSubTutorial;
        }
        if(m_tutorialTimer > 0)
            return -1;
        if(m_tutorialState == TUTORIAL_STATE_OUT) {
            resetTutorialChecks();
            m_currSubTutorial++;
            // m_subTutorials holds the step count of each tutorial; running past it returns to the
            // tutorial menu.
            if(m_currSubTutorial >= XMLMenuSystem.m_subTutorials[m_currTutorial])
                gotoTutorialMenu();
            else
            if(m_currTutorial == 3 || m_currTutorial == 0) {
                m_tutorialState = TUTORIAL_STATE_IN;
                m_tutorialTimer = 20 * GameImpl.m_inGameFrameRate;
            } else {
                tutorialComplete();
                m_tutorialState = TUTORIAL_STATE_EXITFADEOUT;
                GameRender.fadeSet(false);
            }
            return -1;
        }
        if(m_tutorialState == TUTORIAL_STATE_EXITFADEOUT || m_tutorialState == TUTORIAL_STATE_ENTERFADEOUT) {
            if(m_tutorialState == TUTORIAL_STATE_EXITFADEOUT) {
                // Repositioning happens at fade state 1, before fading back in. State 2 restarts
                // the step with a 20-second timer.
                if(GameRender.m_fadeState == 1) {
                    tutorialInitPositions();
                    GameRender.fadeSet(true);
                }
                if(GameRender.m_fadeState == 2) {
                    m_tutorialState = TUTORIAL_STATE_IN;
                    m_tutorialTimer = 20 * GameImpl.m_inGameFrameRate;
                }
            } else
            if(m_tutorialState == TUTORIAL_STATE_ENTERFADEOUT) {
                if(GameRender.m_fadeState == 1) {
                    tutorialSetup(m_currTutorial);
                    GameRender.fadeSet(true);
                }
                if(GameRender.m_fadeState == 2) {
                    m_tutorialState = TUTORIAL_STATE_IN;
                    m_tutorialTimer = 20 * GameImpl.m_inGameFrameRate;
                }
            }
            return -1;
        }
        // The timer ran out without completion. Tutorial 5 fades and repositions; every other
        // tutorial reshows the same step.
        if(m_currTutorial == 5) {
            m_tutorialState = TUTORIAL_STATE_EXITFADEOUT;
            GameRender.fadeSet(false);
            return -1;
        } else {
            m_tutorialState = TUTORIAL_STATE_IN;
            m_tutorialTimer = 20 * GameImpl.m_inGameFrameRate;
            return -1;
        }
    }

    public static boolean tutorialCurrentHasBeenCompleted() {
        // m_tutorialIndex + m_currSubTutorial must stay below 13, the range cleared by
        // resetTutorialChecks.
        return m_tutorialComplete[m_tutorialIndex + m_currSubTutorial];
    }

    private static void resetTutorialChecks() {
        for(int i = 0; i < 13; i++)
            m_tutorialComplete[i] = false;

    }

    /**
     * Returns the first slot 0 to 10 whose formation type equals position, or -1.
     */
    private static int getPositionID(int team, int position) {
        for(int i = 0; i < 11; i++)
            if(position == GameFormation.playerFormationPlayerTypes[team][i])
                return i;

        return -1;
    }

    private static int[] getTeamStats(int league, int team) {
        // The league entry is a 32-bit offset read at byte league*4 + 1 of m_teamData. The team's
        // record offset sits in a 4-byte table that starts one byte past that, at team*4.
        int offt = XMLMenuSystem.getTeamDataInt(XMLMenuSystem.getTeamDataInt((league << 2) + 1) + 1 + (team << 2));
        int formation = XMLMenuSystem.m_teamData[offt + 27] >> 4 & 0xf;
        int offp = offt + 30;
        int playerStats[] = new int[12];
        int teamStats[] = new int[6];
        int playerCounts[] = new int[6];
        // Only players 1 to 10 are averaged; player 0 is never read here.
        for(int p = 1; p < 11; p++) {
            int offpTemp = offp;
            // skip the variable-length records of the preceding players
            for(int k = 0; k < p; k++) {
                int k2 = XMLMenuSystem.m_teamData[offpTemp] & 0xf;
                if(k2 == 0)
                    k2 = 16;
                k2++;
                offpTemp += 6 + k2;
            }
            int k = XMLMenuSystem.m_teamData[offpTemp] & 0xf;
            if(k == 0)
                k = 16;
            k++;
            k += offpTemp;
            // Ten 3-bit stats are packed in this int, with stat j in bits 3j to 3j+2.
            int k2 = XMLMenuSystem.getTeamDataInt(k);
            k += 6;
            int j2 = 0;
            for(int j = 0; j < 10; j++) {
                playerStats[j] = k2 >> j2 & 7;
                // A raw value v of 0 to 7 becomes (v+3)*10, which is 30 to 100, because adding 4
                // before dividing by 7 never carries. Raw 7 gives 100.
                playerStats[j] = (playerStats[j] * 7 + 4) / 7 + 3;
                playerStats[j] *= 10;
                playerStats[j] = DDMath.max(playerStats[j], 10);
                playerStats[j] = DDMath.min(playerStats[j], 100);
                // Stat 5 is scaled to 210 percent (100 becomes 210) and stat 6 to 40 percent (100
                // becomes 40).
                if(j == 5)
                    playerStats[j] = (playerStats[j] * 210) / 100;
                else
                if(j == 6)
                    playerStats[j] = (playerStats[j] * 40) / 100;
                j2 += 3;
            }

            if(GameFormation.playerIsDefender(formation, p)) {
                teamStats[3] = teamStats[3] + playerStats[8];
                playerCounts[3] = playerCounts[3] + 1;
            } else
            if(GameFormation.playerIsAttacker(formation, p)) {
                teamStats[1] = teamStats[1] + playerStats[1];
                playerCounts[1] = playerCounts[1] + 1;
            }
            teamStats[4] = teamStats[4] + playerStats[7];
            playerCounts[4] = playerCounts[4] + 1;
            teamStats[0] = teamStats[0] + playerStats[5];
            playerCounts[0] = playerCounts[0] + 1;
            teamStats[2] = teamStats[2] + playerStats[9];
            playerCounts[2] = playerCounts[2] + 1;
            teamStats[5] = teamStats[5] + playerStats[2];
            playerCounts[5] = playerCounts[5] + 1;
        }

        // Counts 0, 2, 4 and 5 are always 10. Counts 1 and 3 depend on the formation, and a
        // formation with no attacker or no defender among players 1 to 10 makes this division
        // throw ArithmeticException.
        for(int i = 0; i < 6; i++)
            teamStats[i] /= playerCounts[i];

        // Halves the stat-5 average, so a team whose players all have raw 7 ends at 105.
        teamStats[0] >>= 1;
        return teamStats;
    }

    private static void setupGameKeys() {
        // All 39 slots get fresh empty strings first; only 0x18 to 0x26 are then filled.
        for(int i = 0; i < 39; i++)
            m_s_codedTextArray[0][i] = new SDKString("");

        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x18], 0, 0x186, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x19], 0, 0x187, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x1a], 0, 0x18a, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x1b], 0, 0x18a, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x1c], 0, 0x18b, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x1d], 0, 0x18c, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x1e], 0, 0x18d, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x1f], 0, 0x18e, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x20], 0, 0x18f, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x21], 0, 400, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x22], 0, 401, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x23], 0, 402, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x24], 0, 0x193, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x25], 0, 0x194, 0);
        XMLMenuSystem.getMenuString(m_s_codedTextArray[0][0x26], 0, 0x195, 0);
    }

    private static void checkKitClash() {
        int offt[] = new int[2];
        int kit[] = new int[2];
        offt[0] = XMLMenuSystem.getTeamDataInt(XMLMenuSystem.getTeamDataInt((XMLMenuSystem.m_globalArray[230] << 2) + 1) + 1 + (XMLMenuSystem.m_globalArray[200] << 2));
        offt[1] = XMLMenuSystem.getTeamDataInt(XMLMenuSystem.getTeamDataInt((XMLMenuSystem.m_globalArray[232] << 2) + 1) + 1 + (XMLMenuSystem.m_globalArray[201] << 2));
        // Tries alternative pairs of kit values 0 and 4 in turn. The last pair reached is kept
        // without a further clash check.
        if(doKitsClash(offt[0], offt[1], kit[0], kit[1])) {
            kit[1] = 4;
            if(doKitsClash(offt[0], offt[1], kit[0], kit[1])) {
                kit[0] = 4;
                kit[1] = 0;
                if(doKitsClash(offt[0], offt[1], kit[0], kit[1])) {
                    kit[1] = 4;
                    kit[0] = 0;
                }
            }
        }
        m_kitChoice[0] = kit[0];
        m_kitChoice[1] = kit[1];
    }

    private static void changeKit(int id) {
        // Toggles between kit 0 and kit 4; any other value also becomes 0.
        if(m_kitChoice[id] != 0)
            m_kitChoice[id] = 0;
        else
            m_kitChoice[id] = 4;
        setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3], true, true, false);
        // Each outgoing image goes into SDKUtils.reCacheImage just before its replacement is
        // built, so each assignment must stay directly ahead of its createSprite call.
        SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
        m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17, 1, false);
        SDKUtils.reCacheImage = m_resourceImages[1].m_images[0][0];
        m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17, 1, false);
    }

    // Recolours the palette of the big font to the selected team's shirt colour.
    private static void setupMagicFontPal() {
		// The font table offset is a 16-bit little-endian value in bytes 8 and 9 of
		// m_compiledData.
		m_compiledDataFonts = (m_compiledData[0x08] & 0xff) | ((m_compiledData[0x09] & 0xff) << 8);
        int NO_FONT = 0;
        XMLMenuSystem.m_resourceImages[m_compiledData[m_compiledDataFonts + NO_FONT + 0] & 0xff].m_images[2][0] = null;
        boolean invertfont = false;
        int col2Num = 20;
        int pnglen = DDFile.getFileLength("/bigfont.png");
        byte rgb[] = new byte[3];
        byte temppng[] = DDFile.loadFileBytes("/bigfont.png");
        int offt = XMLMenuSystem.getTeamDataInt(XMLMenuSystem.getTeamDataInt((XMLMenuSystem.m_globalArray[242] << 2) + 1) + 1 + (XMLMenuSystem.m_globalArray[241] << 2));
        byte colType = (byte)(XMLMenuSystem.m_teamData[offt + 20] >> 6 & 3);
        byte col1 = XMLMenuSystem.m_teamData[((XMLMenuSystem.m_teamData[0] << 2) + 1 + 3) + ((XMLMenuSystem.m_teamData[offt + 20] & 0x3f) << 2)];
        byte col2 = XMLMenuSystem.m_teamData[((XMLMenuSystem.m_teamData[0] << 2) + 1 + 3) + ((XMLMenuSystem.m_teamData[offt + 21] & 0x3f) << 2)];
        if(colType == 1)
            if(col1 == 0) {
                colType = 1;
                if(col2 != colType) {
                    col2Num = 21;
                    col1 = col2;
                }
            } else
			{
               if(col1==1){
                col2Num = 21;
                col1 = col2;
            }
			}
        int c1 = XMLMenuSystem.getTeamDataInt(((XMLMenuSystem.m_teamData[0] << 2) + 1) + ((XMLMenuSystem.m_teamData[offt + col2Num] & 0x3f) << 2));
        int c2 = c1 & 0xffffff;
        for(int j=0;j<3;j++){
			if(col1==8){
	            // The shift is 16, 8 and 0 for j = 0, 1 and 2, so rgb holds red, green and blue
	            // from a 0xRRGGBB colour. Adding 40 wraps modulo 256 in a byte.
	            rgb[j] = (byte)((c2 >> (j - 2) * -1 * 8) & 0xff);
	            rgb[j] += (byte)40;
			}else{
	            rgb[j] = (byte)((c2 >> (j - 2) * -1 * 8) & 0xff);
			}
        }
        int brightness = calculateBrightness(rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff);
        // Colours brighter than 190 switch to the darkened, inverted palette.
        if(brightness > 190)
            invertfont = true;
        // Moves each channel about 40 percent toward white: c = 100 gives 2*155 = 310, then 310*52
        // >> 8 = 62, so the result is 162.
        for(int j = 0; j < 3; j++) {
            int min = 255 - (rgb[j] & 0xff);
            min = (min << 8) / 128;
            int a;
            a = (byte)DDMath.min((min * 52) >> 8, 255);
            a += rgb[j];
            rgb[j] = (byte)a;
            
        }

        int offset = DDImage.pngFindPLTE(temppng, pnglen);
        // offset points at the palette data, so offset - 5 is the low byte of the PLTE length.
        // Only palettes of up to 85 entries are read correctly.
        int numcols = (temppng[offset - 5] & 0xff) / 3;
        if(invertfont)
            reduceBrightness(rgb);
        
        // The last palette entry is left out of this loop and is only inverted below.
        for(int p = 0; p < numcols - 1; p++) {
            // Only the first byte of each entry picks the branch. Dark entries take the team
            // colour flat, and brighter ones ramp from it toward white: with c = 162, an entry of
            // 255 gives 186*127 >> 8 = 92, plus 162, which is 254.
            if((temppng[offset] & 0xff) <= 128) {
                for(int j = 0; j < 3; j++)
                    temppng[offset + j] = rgb[j];

            } else {
                for(int j = 0; j < 3; j++) {
                    int min = 255 - (rgb[j] & 0xff);
                    min = (min << 8) / 128;
                    min = (byte)((min * ((temppng[offset + j] & 0xff) - 128)) >> 8);
                    temppng[offset + j] = (byte)min;
                    temppng[offset + j] += rgb[j];
                    if(invertfont)
                        temppng[offset + j] = (byte)(255 - (temppng[offset + j] & 0xff));
                }

            }
            offset += 3;
        }
		int j;
        if(invertfont)
            for(j = 0; j < 3; j++)
                temppng[offset + j] = (byte)(255 - (temppng[offset + j] & 0xff));


        // The palette data is taken to start at byte 41, right after the signature and IHDR. The
        // CRC is written big-endian into the four bytes after the palette, where PNG expects the
        // chunk CRC.
        offset = 41;
        int crc = DDImage.pngCalcCRC(temppng, offset);
        temppng[offset + numcols * 3 + 0] = (byte)((crc >> 24) & 0xff);
        temppng[offset + numcols * 3 + 1] = (byte)((crc >> 16) & 0xff);
        temppng[offset + numcols * 3 + 2] = (byte)((crc >> 8) & 0xff);
        temppng[offset + numcols * 3 + 3] = (byte)((crc >> 0) & 0xff);
        XMLMenuSystem.m_resourceImages[m_compiledData[m_compiledDataFonts + NO_FONT + 0] & 0xff].m_images[2][0] = SDKUtils.createImage(temppng, 0, pnglen);
    }

    public static void randomisePlayerForm() {
        for(int i = 0; i < 18; i++) {
            // Form starts at random in -5 to 5. During a match it is shifted by the difference of
            // the two teams' m_teamStorage entry 6 and clamped back to -5 to 5.
            int form = DDMath.getRandom() % 6;
            if((DDMath.getRandom() & 1) == 0)
                form *= -1;
            if(m_gameInProgress)
                form = DDMath.max(DDMath.min(form + (GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] - GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6]), 5), -5);
            m_menuForm[i] = form;
        }

    }

    public static void getMenuFatigue() {
        int team = GameLogic.getPlayerTeam();
        for(int i = 0; i < 18; i++)
            m_menuFatigue[i] = GameAI.m_playerStorage[team][i][79];

    }

    private static void fadeUpdate() {
    }

    private static void fadeSet(int mode) {
    }

    /**
     * m_workArray holds per-player blocks of 11 at offsets 33, 44, 55 and 66. Outfield roles
     * average the 33 block with one role block; the remaining case uses the 55 block alone. Each
     * branch also writes a role value into m_workArray[157].
     */
    private static int getOverallStat(int index, int formation) {
        int ovr = 0;
        // With m_workArray[144] zero the role comes from the formation; otherwise it comes from
        // the entry at 146 + index. Values outside 0 to 17 return 0 and leave index 157 unchanged.
        if(m_workArray[144] == 0) {
            if(GameFormation.playerIsAttacker(formation, index)) {
                ovr = (m_workArray[index + 33] + m_workArray[index + 44]) / 2;
                m_workArray[145 + 12] = 15478582;
            } else
            if(GameFormation.playerIsDefender(formation, index)) {
                ovr = (m_workArray[index + 33] + m_workArray[index + 66]) / 2;
                m_workArray[145 + 12] = 1094478;
            } else
            if(GameFormation.playerIsMidfielder(formation, index)) {
                ovr = (m_workArray[index + 33] + m_workArray[index + 55]) / 2;
                m_workArray[145 + 12] = 2663930;
            } else {
                ovr = m_workArray[index + 55];
                m_workArray[145 + 12] = 12355349;
            }
        } else {
            switch(m_workArray[145 + 1 + index]) {
            case 0: // '\0'
                ovr = m_workArray[index + 55];
                m_workArray[145 + 12] = 12355349;
                break;

            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
            case 4: // '\004'
            case 5: // '\005'
                ovr = (m_workArray[index + 33] + m_workArray[index + 66]) / 2;
                m_workArray[145 + 12] = 1094478;
                break;

            case 6: // '\006'
            case 7: // '\007'
            case 8: // '\b'
            case 9: // '\t'
            case 10: // '\n'
            case 14: // '\016'
                ovr = (m_workArray[index + 33] + m_workArray[index + 55]) / 2;
                m_workArray[145 + 12] = 2663930;
                break;

            case 11: // '\013'
            case 12: // '\f'
            case 13: // '\r'
            case 15: // '\017'
            case 16: // '\020'
            case 17: // '\021'
                ovr = (m_workArray[index + 33] + m_workArray[index + 44]) / 2;
                m_workArray[145 + 12] = 15478582;
                break;
            }
        }
        return ovr;
    }

    private static void setupTeamBadgesForInGame(int league0, int team0, int league1, int team1) {
        // Both teams' badges are cut at the frame size of resource image 2.
        int badgewidth = m_resourceImages[2].getFrameWidth(0);
        int badgeheight = m_resourceImages[2].getFrameHeight(0);
        for(int team = 0; team < 2; team++) {
            int league = league0;
            int teamnum = team0;
            if(team == 1) {
                league = league1;
                teamnum = team1;
            }
            loadTeamBadges(team, league);
            SDKImage badgeimage = m_resourceImages[team + 2].m_images[0][0];
            teamnum = team0;
            if(team == 1)
                teamnum = team1;
            // The sheet is 4 badges wide by default, 3 for leagues 4 and 5, and 2 for league 10.
            // Team 5 on a 4-wide sheet sits at column 1, row 1.
            int badgesheetbadgeswide = 4;
            if(league == 4 || league == 5)
                badgesheetbadgeswide = 3;
            else
            if(league == 10)
                badgesheetbadgeswide = 2;
            int badgesheetbadgeshigh = badgeimage.getWidth() / badgewidth;
            m_badgeRGB[team] = SDKUtils.createSubImageFromCache(badgeimage, teamnum % badgesheetbadgeswide * badgewidth, teamnum / badgesheetbadgeswide * badgeheight, badgewidth, badgeheight);
        }

    }

    private static void setupLeagueLookup(int country) {
        for(int j = 0; j < 2; j++) {
            // Each country has two leagues, at table entries (country*2 + j)*4 + 1.
            int offt = XMLMenuSystem.getTeamDataInt((((country << 1) + j) << 2) + 1);
            int teams = XMLMenuSystem.m_teamData[offt];
            // team number in the upper bits, league in the low four bits
            for(int k = 0; k < teams; k++)
                m_leagueLookup[j][k] = (country << 1) + j | k << 4;

        }

    }

	// swaps three teams between the two divisions and puts both divisions back into name order
	private static void processPromotions() {
		int lk, tm, temp, randTeam;
		boolean finddup;
		int[] promotion = new int[3];
		int[] relegation = new int[3];
		
		// League lookup entries pack the league in the low 4 bits and the team above them. Returns
		// -1 when the player's team is not in the current division.
		int playerLKup = getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]);
		// Team data index = league * 4 + 1, with league = (m_seasonStorage[1] / 2) * 2 + division;
		// the byte it points to is the division size.
		int teamlen = getTeamDataInt((m_seasonStorage[1]/2)*8+1);
		int divisionSize = m_teamData[teamlen+0];
		int teamlen2 = getTeamDataInt((m_seasonStorage[1]/2)*8+4+1);
		int divisionSize2 = m_teamData[teamlen2+0];
		// Row 0 of m_s_codedTextArray is refilled and sorted below, so entry 20 is kept here and
		// put back at the end.
		SDKString tempSDKString = m_s_codedTextArray[0][20].toSDKString();
		
		// player in division 1: top of the league order goes up, random weak division 0 teams go down
		if (m_seasonStorage[2] == 1) {
			for (tm=0;tm<3;tm++) {
				promotion[tm] = m_leagueorder[tm];
				do {
					// Needs at least three division 0 teams rated below 40, or this retry loop
					// never ends.
					randTeam = ((DDMath.getRandom() & 0xFF) % divisionSize);
					finddup = true;
					//-- only a team rated low enough can be relegated
					if (getRatingComparativeToLeague(m_leagueLookup[0][randTeam] & 0x0F, m_leagueLookup[0][randTeam] >> 4,0) < 40) {
						finddup = false;
						// check if it is already randomly picked
						for (lk = 0; lk < 3; lk++) {
							if (randTeam == relegation[lk]) {
								finddup = true;
							}
						}
					}
				}
				while (finddup);
				relegation[tm] = randTeam;
			}
		}
		else {
			for (tm=0;tm<3;tm++) {
				do {
					// Needs at least three division 1 teams rated 55 or above, or this retry loop
					// never ends.
					randTeam = ((DDMath.getRandom() & 0xFF) % divisionSize2);
					finddup = true;
					//-- only a team rated high enough can be promoted
					if (getRatingComparativeToLeague(m_leagueLookup[1][randTeam] & 0x0F, m_leagueLookup[1][randTeam] >> 4,1) >= 55) {
						finddup = false;
						// check if it is already randomly picked
						for (lk = 0; lk < 3; lk++) {
							if (randTeam == promotion[lk]) {
								finddup = true;
							}
						}
					}
				}
				while (finddup);
				promotion[tm] = randTeam;
				// With the player in division 0, the bottom three of the league order go down.
				relegation[tm] = m_leagueorder[divisionSize-1-tm];
			}
		}

		// update league lookup
		for (lk=0;lk<3;lk++)
		{
			// swap the relegated team of div 0 with the promoted team of div 1
			temp = m_leagueLookup[0][relegation[lk]];
			m_leagueLookup[0][relegation[lk]] = m_leagueLookup[1][promotion[lk]];
			m_leagueLookup[1][promotion[lk]] = temp;
			
			// player placed into a relegation team
			if (playerLKup == relegation[lk] && m_seasonStorage[2] == 0) {
				m_seasonStorage[2] = 1;
				m_seasonStorage[3] = divisionSize2;
			}		
			// player placed into a promoted team
			else if (playerLKup == promotion[lk] && m_seasonStorage[2] == 1) {
				m_seasonStorage[2] = 0;
				m_seasonStorage[3] = divisionSize;
			}
		}
		
		// team alphanumerical and team array order sort
		// put into abc order
		for(lk=0;lk<2;lk++) {
			int sorti = (m_seasonStorage[1] / 2) * 2 + lk;
			int sorNameLen = getTeamDataInt(sorti * 4 + 1);
			divisionSize = m_teamData[sorNameLen + 0];
			setupLeagueTeamNames(0,lk,true);
	
			// sort - put the teams into abc order
			do {
				// temp is both the 'no swap this pass' flag and the swap scratch value: it is set
				// back to 0 after any swap, so passes repeat until one makes no swap.
				temp = 1;
				for(tm=0;tm<divisionSize-1;tm++)
				{
					if (m_s_codedTextArray[0][tm].compareTo(m_s_codedTextArray[0][tm+1])>0) 
					{
						m_s_codedTextArray[1][0] = m_s_codedTextArray[0][tm].toSDKString();
						m_s_codedTextArray[0][tm] = m_s_codedTextArray[0][tm+1].toSDKString();
						m_s_codedTextArray[0][tm+1] = m_s_codedTextArray[1][0].toSDKString();
						// Names and lookup entries are swapped together so index tm refers to the
						// same team in both.
						temp = m_leagueLookup[lk][tm];
						m_leagueLookup[lk][tm] = m_leagueLookup[lk][tm+1];
						m_leagueLookup[lk][tm+1] = temp;
						temp = 0;
					}
				}
			}while(temp == 0);
		}
		m_s_codedTextArray[0][20] = tempSDKString.toSDKString();
	}
	
	private static int getLeagueLookupIndex(int lk, int tm) {
		int teamlen = getTeamDataInt((m_seasonStorage[1]/2)*8+m_seasonStorage[2]*4+1);
		int len = m_teamData[teamlen + 0];
		for (int i = 0; i < len; i++) {
			if ((m_leagueLookup[m_seasonStorage[2]][i] & 0x0F)  == lk && (m_leagueLookup[m_seasonStorage[2]][i] >> 4) == tm)
				return i;
		}
		return -1;
	}
	
	private static int getLeagueLookupIndex(int lk, int tm, int divOffset) {
		int teamlen = getTeamDataInt((m_seasonStorage[1]/2)*8+divOffset*4+1);
		int len = m_teamData[teamlen + 0];
		for (int i = 0; i < len; i++) {
			if ((m_leagueLookup[divOffset][i] & 0x0F)  == lk && (m_leagueLookup[divOffset][i] >> 4) == tm)
				return i;
		}
		return -1;
	}
	
	private static void setupLeagueTableNames() {
		int i, lk, tm, leagueoffset, teamlen, len;
		
		teamlen = getTeamDataInt((m_seasonStorage[1]/2)*8+m_seasonStorage[2]*4+1);
		len = m_teamData[teamlen + 0];
		leagueoffset = m_seasonStorage[2];
		DDDebug.msg("Promotions: --------------- LEAGUE -----------------");
		for (i=0;i<len;i++) {
			lk = m_leagueLookup[leagueoffset][i] & 0x0F;
			tm = m_leagueLookup[leagueoffset][i] >> 4;
			teamlen = getTeamDataInt(lk * 4 + 1);
			teamlen = getTeamDataInt(tm * 4 + teamlen + 1);
			copyInTeamName(0, lk, teamlen, i, false);
			DDDebug.msg("Promotions: " + i + ": " + m_s_codedTextArray[0][i].toString());
		}
	}
	
	private static void initLeague() {
		int i;
		resetSeasonPlayerData(true);
		int league = (m_seasonStorage[1]/2)*2+m_seasonStorage[2];
		int teamlen = getTeamDataInt(league * 4 + 1);
		m_seasonStorage[3] = m_teamData[teamlen + 0];
		
		// Random fixtures
		if ((m_seasonStorage[3]&0x01)!=0)
			fixtureRandomiseRounds(m_seasonStorage[3]);
		else
			fixtureRandomiseRounds(m_seasonStorage[3]-1);

		m_seasonStorage[201] = 0;

		for (i=0;i<120;i++) {
			m_seasonStorage[25+i] = 0;
		}

		for (i=0;i<24;i++) {
			m_seasonStorage[150+i] = 0;
		}
		// Slots 5..22 start as the identity lineup order 0..17.
		for (i=0; i < 18; i++) {
			m_seasonStorage[5 + i] = i;
		}

		// Stores the cleared season state straight away.
		saveSeasonData();
	}

	//-- name of the given player
	public static SDKString getPlayerName(int[] player) {
		// player[12] selects the team and player[11] the name within it.
		return m_playerNameSDKStrings[player[12]][player[11]].toSDKString();
	}
	
	
	public static SDKString getPlayerName(int lineupId, boolean playerTeam) {
		int[] lineup = (playerTeam) ? m_currentLineup[0] : m_currentLineup[1];
		int pTeamId = (playerTeam) ? GameLogic.getPlayerTeam() : GameLogic.getOpponentTeam();
		return m_playerNameSDKStrings[pTeamId][lineup[lineupId]];
	}
	
	
	public static SDKString getPlayerPositionString(int positionId) {
		// Position names are string ids 34 and up, one per position.
		SDKString res = SDKUtils.getString(34+positionId, null);
		return res;
	}

	
	private static void resetLineups() {
		int i, lk;
		
		for (lk=0; lk < 2; lk++) {
			for (i = 0; i < 18; i++) {
				m_currentLineup[lk][i] = i;
			}				 
		}
	}
	
	// exit from line up to a notplaying/inplay menus
	private static void lineupExit() {
		//-- Make sure we show a popup before allowing the player to change the menus
		if (isForcedSubstitution() && (GameAI.m_playerInjured[6] & 0x700000) == 0) {
			XMLMenuSystem.drawPopup(282,
											0,
											19,
											9,
											0,
											0,
											-1,
											0,
											273);
		}
		else {
			setupArrays(true);

			if (m_gameInProgress) {
				switch (m_menuMatchType) {
					case 1:
						m_seasonStorage[205] = m_workArray[1];
						m_seasonStorage[206] = m_workArray[2];
					break;
					case 5:
						m_cupStorage[2] = (byte)m_workArray[1];
						m_cupStorage[3] = (byte)m_workArray[2];
					break;
				}

				// inplay menu
				GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4] = (short)m_globalArray[202];
				onExit(m_menuSystemID, 2);
			}
			else {
				// not in play so return back to what we came from
				if (m_menuMatchType == 2) {
					setMenu(21);
				}
				else
				if (m_menuMatchType == 5) {
					setMenu(34);
				}
				else if (m_menuMatchType == 1) {
					setMenu(18);					
				}
				else
					setMenu(m_prevMenu);			
			}
		}
	}


	// item selected
	private static void lineupSelectPlayer(int listId) {
		int reserve, active;
		boolean finddup;
		int team;

		// subs bar
		if (m_workArray[144] == 1) {
			reserve = listId + 11;
		}
		else {
			reserve = listId;
		}
		active = m_workArray[9];
		team = GameLogic.getPlayerTeam();

		int validityresult = lineupCheckPlayerValid(reserve,team);
		// operation set
		if (validityresult == -1) {
			// nothing selected yet
			if (active == 255) {
				m_workArray[9] = reserve;
			}
			else {
				m_workArray[9] = 255;

				// Update the screen unless the substitution menu is opened
				finddup = true;

				if (reserve != active) {
					// Exactly one of the two slots is a reserve (11 or above), so in a match this
					// is a substitution request, not a plain swap.
					if (m_inGameFlag && ((reserve >= 11 || active >= 11) && (reserve < 11 || active < 11))) {
						
						// The higher slot is always the reserve, which is the player coming on.
						if (reserve > active) {
							setSubOnLineupId(m_subsRequestCount[GameLogic.getPlayerTeam()],reserve,GameLogic.getPlayerTeam());
							setSubOffLineupId(m_subsRequestCount[GameLogic.getPlayerTeam()],active,GameLogic.getPlayerTeam());
						}
						else {							
							setSubOnLineupId(m_subsRequestCount[GameLogic.getPlayerTeam()],active,GameLogic.getPlayerTeam());
							setSubOffLineupId(m_subsRequestCount[GameLogic.getPlayerTeam()],reserve,GameLogic.getPlayerTeam());
						}
												
						// keep the work array values in the match type's storage
						switch (m_menuMatchType) {
							case 1:
								m_seasonStorage[205] = m_workArray[1];
								m_seasonStorage[206] = m_workArray[2];
							break;
							case 2:
							case 4:
								m_globalArray[202] = m_workArray[1];
								m_globalArray[203] = m_workArray[2];
							break;
							case 5:
								m_cupStorage[2] = (byte)m_workArray[1];
								m_cupStorage[3] = (byte)m_workArray[2];
							break;
						}

						setMenu(14);
						finddup = false;
					}
					else {
						lineupSwapPlayers(reserve,active,team);
					}
				}
				// update screen
				if (finddup) {
				lineupSetupPlayers(false);
				}
			}
		}
		else {
			// keep the work array values in the match type's storage
			switch (m_menuMatchType) {
				case 1:
					m_seasonStorage[205] = m_workArray[1];
					m_seasonStorage[206] = m_workArray[2];
				break;
				case 2:
					m_globalArray[202] = m_workArray[1];
					m_globalArray[203] = m_workArray[2];
				break;
				case 5:
					m_cupStorage[2] = (byte)m_workArray[1];
					m_cupStorage[3] = (byte)m_workArray[2];
				break;
			}

			drawPopup(274,
							validityresult,
							19,
							9,
							0,
							0,
							-1,
							0,
							273);			
		}
	}

	/**
	 * Returns -1 when the player may be chosen, otherwise the reason code passed on to the popup.
	 * The order of checks decides which reason wins.
	 */
	private static int lineupCheckPlayerValid(int currentLineupId, int teamId) {
		int[] player = GameAI.m_playerStorage[teamId][currentLineupId];
		// Bits 0x38 hold the season suspension count and bits 0x1C0 the season injury count; any
		// non-zero value blocks the player.
		int seasonSuspensionCounter = m_gmodePlayerStats[m_currentLineup[0][currentLineupId]+0]&0x38;		// season suspension
		int seasonInjuryCounter = m_gmodePlayerStats[m_currentLineup[0][currentLineupId]+0]&0x1C0;			// season injury

		if (m_inGameFlag) {
			int playerFlags = player[6];
			int playerBookings = player[61];

			// player has already left the match
			if ((playerFlags & 0x700000) != 0) {
					// 2 when the 0x400000 bit is set, otherwise 3.
					return (playerFlags & 0x400000) != 0 ? 2 : 3;
			}

			if (currentLineupId < 11) {
				//1st team - forced by injury
				if (m_workArray[9] != 255 && GameAI.m_playerInjured != null && (GameAI.m_playerInjured[6] & 0x40000) != 0) {
					return 7;
				}
				// forcing exchange with gk
				if ((m_workArray[9] == 0 && currentLineupId != 0)
					|| (currentLineupId==0 && m_workArray[9] != 255 && m_workArray[9] != currentLineupId && m_workArray[9]<11)) {
					return 6;	// at goalie
				}

				// maximum of 3 substitutions
				if (m_subsRequestCount[teamId] >= 3 && m_workArray[9]!=255 && m_workArray[9]>=11) {
					return 4;		// no more changes
				}				
				
				// two bookings
				if (playerBookings == 2) {
					return 1;
				}
			}
			else {
				// reserves
				if (seasonSuspensionCounter != 0) {
					return 5;
				}

				if (seasonInjuryCounter != 0 || (playerFlags & 0x40000) != 0 ) {
					return 0;
				}
							
				// check sub limit
				if (m_subsRequestCount[teamId] >= 3 && m_workArray[9]!=255 && m_workArray[9]<11) {
					return 4;		// no more changes
				}				


			}
		} else {
			if (seasonInjuryCounter != 0) {
				return 0;
			} 
			
			if (seasonSuspensionCounter != 0) {
				return 5;
			}
		}

		return -1;
	}

	// swap in two player in the list
	private static void lineupSwapPlayers(int p1, int p2, int teamid) {
		int selected;
		int tmp;
		int[] ps1;
		int[] ps2;
		int team;
		
		// selected team
		if (teamid == GameLogic.getPlayerTeam()) {
			team = 0;
		}
		else {
			team = 1;
		}
				
		// Puts the lower slot in p1, so p1 < p2 afterwards.
		selected = p1;
		if (p1 > p2) {
			p1 = p2;
			p2 = selected;
		}

		// swap around lineups
		tmp = m_currentLineup[team][p1];
		m_currentLineup[team][p1] = m_currentLineup[team][p2];
		m_currentLineup[team][p2] = tmp;

		// swap around form and fatigue
		tmp = m_menuForm[p1];
		m_menuForm[p1] = m_menuForm[p2];
		m_menuForm[p2] = tmp;

		tmp = m_menuFatigue[p1];
		m_menuFatigue[p1] = m_menuFatigue[p2];
		m_menuFatigue[p2] = tmp;

		
		// swap around properties
		ps1 = GameAI.m_playerStorage[teamid][p1];
		ps2 = GameAI.m_playerStorage[teamid][p2];

		swapPlayerAttribute(ps1, ps2, 9);

		swapPlayerAttribute(ps1, ps2, 10);

		swapPlayerAttribute(ps1, ps2, 55);
		
		// store the players at their new slots
		GameAI.m_playerStorage[teamid][ps1[9]] = ps1;
		GameAI.m_playerStorage[teamid][ps2[9]] = ps2;
	}

	public static void swapPlayerAttribute(int[] player1, int[] player2, int attribute) {
		int selected;
		selected = player1[attribute];
		player1[attribute] = player2[attribute];
		player2[attribute] = selected;
	}
	
//===================================
// subs
	public static void initSubsData() {
		int i, j;
		
		m_subsCompletedCount = new int[2];
		m_subsRequestCount = new int[2];
		m_subsRequestList = new int[2][6];
		
		// clear subs list
		for (j=0;j<2;j++) {
			for (i=0;i<6;i++) {
				m_subsRequestList[j][i] = -1;
			}
		}
	}
	
	public static boolean isSubWaiting() {
		boolean subs = false;

		for (int j = 0;j<2;j++) {
			// substitutions completed and requested
			if (m_subsCompletedCount[j] != m_subsRequestCount[j]) {				
				subs = true;
			}
		}

		return subs;
	}

	private static boolean isForcedSubstitution() {
		return m_inGameFlag && GameAI.m_playerInjured != null;
	}
	
	
	// substitution confirmed
	private static void substitutionConfirmed(int menuteam,boolean playersTeam) {
		int tmp;
		int[] playerOn;
		int[] playerOff;
		int reservePos,startPos;
		int pTeamId;
		boolean humanplayer = (menuteam == 0);
		
		if (humanplayer)
			pTeamId = GameLogic.getPlayerTeam();
		else
			pTeamId = GameLogic.getOpponentTeam();

		// The pending request sits at index m_subsRequestCount, so the on/off ids must already be
		// set for that index; the count is only increased at the end.
		reservePos = getSubOnLineupId(pTeamId,m_subsRequestCount[pTeamId]);
		startPos = getSubOffLineupId(pTeamId,m_subsRequestCount[pTeamId]);

		playerOn = GameAI.m_playerStorage[pTeamId][reservePos];
		playerOff = GameAI.m_playerStorage[pTeamId][startPos];

		// set flags
		playerOn[6] |= 0x200000;
		playerOff[6] |= 0x100000;

		swapPlayerAttribute(playerOn, playerOff, 10);

		// swap around lineup ids
		tmp = m_currentLineup[menuteam][reservePos];
		m_currentLineup[menuteam][reservePos] = m_currentLineup[menuteam][startPos];
		m_currentLineup[menuteam][startPos] = tmp;

		// Swap the forms and fatigue, only if human 
		if (humanplayer) {
			tmp = m_menuForm[playerOn[11]];
			m_menuForm[playerOn[11]] = m_menuForm[playerOff[11]];
			m_menuForm[playerOff[11]] = tmp;

			tmp = m_menuFatigue[playerOn[11]];
			m_menuFatigue[playerOn[11]] = m_menuFatigue[playerOff[11]];
			m_menuFatigue[playerOff[11]] = tmp;
		}		

		// increase counter
		m_subsRequestCount[pTeamId]++;
	}



	/**
	 * Each substitution k uses two list slots: 2k holds the player going off, 2k+1 the player
	 * coming on. Six slots allow three substitutions; -1 marks an empty slot.
	 */
	private static void setSubOnLineupId(int subsCount, int playerOnLineupId, int team) {
		m_subsRequestList[team][subsCount*2+1] = playerOnLineupId;
	}

	private static void setSubOffLineupId(int subsCount, int playerOffLineupId, int team) {
		m_subsRequestList[team][subsCount*2+0] = playerOffLineupId;
	}
	
	public static int getSubOnLineupId(int team,int subIndex) {
		int id = m_subsRequestList[team][subIndex*2+1];
		return id;
	}

	public static int getSubOffLineupId(int team,int subIndex) {
		int id = m_subsRequestList[team][subIndex*2+0];
		return id;
	}
	public static void setupAutoSub(int plroff, int plron,int menuteam) {
		System.out.println("Off: " + plroff);
		System.out.println("On: " + plron);
		int pTeamId;
		if (menuteam == 0)
			pTeamId = GameLogic.getPlayerTeam();
		else
			pTeamId = GameLogic.getOpponentTeam();		
		
		// Fills the pair at the current request index, which substitutionConfirmed then consumes
		// and advances.
		setSubOnLineupId(m_subsRequestCount[pTeamId], plron, pTeamId);
		setSubOffLineupId(m_subsRequestCount[pTeamId], plroff, pTeamId);
				
		substitutionConfirmed(menuteam,false);
	}
	
	private static byte[] getSubsData() {
		// Layout: six list entries as 4-byte big-endian ints in bytes 0..23, request count at 24,
		// formation (low 8 bits) at 25.
		byte[] subsData = new byte[26];
		int offmem = 0;
		
		for (int i=0;i<6;i++) {
			subsData[offmem+0] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 24) & 0x000000FF);
			subsData[offmem+1] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 16) & 0x000000FF);
			subsData[offmem+2] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 8) & 0x000000FF);
			subsData[offmem+3] = (byte)((m_subsRequestList[GameLogic.getPlayerTeam()][i] >> 0) & 0x000000FF);			
			offmem += 4;
		}
		subsData[offmem] = (byte)(m_subsRequestCount[GameLogic.getPlayerTeam()]);
		subsData[offmem+1] = (byte)((GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4]) & 0x000000FF);
		
		return subsData;
	}
	
	public static void updateSubsData(byte[] data) {
		int num;
		int offmem = 3;	// subs list starts at offset 3
		int[] subsList = new int[6];
		
		// Expected layout: 3 leading bytes, six 4-byte big-endian list entries at offsets 3..26,
		// the request count at 27 and the formation byte at 28, so at least 29 bytes.
		if (data == null || data.length < offmem + subsList.length * 4 + 2) {
			return;
		}
		
		for (int i=0;i<6;i++) {
			num = (data[offmem+0] & 0x000000FF) << 24;
			num |= (data[offmem+1] & 0x000000FF) << 16;
			num |= (data[offmem+2] & 0x000000FF) << 8;
			num |= (data[offmem+3] & 0x000000FF) << 0;
			subsList[i] = num;
			offmem+=4;
		}
		int count = data[offmem];
		// Six list slots hold at most three off/on pairs, so only a count of 0 to 3 is accepted.
		if (count < 0 || count * 2 > subsList.length) {
			return;
		}
		// Only the first count*2 entries are in use; each must be a valid lineup slot before
		// anything is applied.
		for (int i=0;i<count*2;i++) {
			if (subsList[i] < 0 || subsList[i] >= m_currentLineup[1].length) {
				return;
			}
		}
		for (int i=0;i<6;i++) {
			m_subsRequestList[GameLogic.getOpponentTeam()][i] = subsList[i];
		}
		GameAI.m_teamStorage[GameLogic.getOpponentTeam()][4] = data[offmem+1];
		GameFormation.setFormation(GameLogic.getOpponentTeam(),GameAI.m_teamStorage[GameLogic.getOpponentTeam()][4]);

		// Replays only the substitutions not yet applied locally; if the received count is lower,
		// num is negative and nothing runs.
		if (count != m_subsRequestCount[GameLogic.getOpponentTeam()]) {
			num = count - m_subsRequestCount[GameLogic.getOpponentTeam()] ;
			for (int i=0;i<num;i++) {
				substitutionConfirmed(1,false);
			}
		}
	}

	/**
	 * stringdata slots: 0 x, 1 y, 2 visible character or line count, 3 first visible index, 4
	 * direction, 5 frames per pixel, 6 start delay countdown, 7 set to 1 once text fits without
	 * scrolling. Slot 2 is not cleared here, so it must be 0 on entry for a fresh count.
	 */
	public static void scrollTextSetup(int[] stringdata, int direction, int x, int y, int w, int h, SDKString string, int font, int framesperpixel, int initialframedelay)
	{
		int strh = 0;
		stringdata[7] = 0;
		stringdata[4] = direction;
		stringdata[5] = framesperpixel;
		stringdata[6] = initialframedelay;

		// m_font caches the active font so it is only switched on change; setup always selects
		// palette 0.
		if(m_font != font)
		{
			m_resourceImages[m_compiledData[m_compiledDataFonts + (font * 6) + 0] & 0xFF].setEAFont(0);
			m_palette = 0;
			m_font = font;
		}

		switch(direction)
		{
			case 3: // right to left

				stringdata[1] = y;
				// Text starts 20 pixels past the right edge. Characters are counted until they
				// span w plus 40, a 20 pixel margin on each side.
				stringdata[0] = x + w + 20;
				stringdata[3] = 0;

				if (string.length() == 0)
					break;

				int strw;

				do
				{
					stringdata[2]++;
					strw = SDKUtils.getSubStringSize(string, stringdata[3], stringdata[2]);
				}
				while (strw < w + 40 && stringdata[2] < string.length() );

			break;

			case 2: // bottom to top

				// Fills m_menuTextBlockNumLines, which bounds the line count below.
				calcLineWrap(font,string, 0, string.length(), w, h);

				int dirIndex = 0;
				stringdata[dirIndex] = x;
				stringdata[1] = y;

				int startIndex = 0;
				stringdata[3] = startIndex;

				if (string.length() == 0)
					break;

				do
				{
					stringdata[2]++;
					strh += getMenuFontHeight(font);
				}
				while (strh < h + 40 && stringdata[2] < m_menuTextBlockNumLines );

			break;
			default:
			break;
		}
	}
	public static void scrollTextDraw(SDKGraphics g, int x, int y, int w, int h, SDKString string, int font, int palette, int[] stringData, int framesperpixel, int initialframedelay)
	{
		if (string.length() != 0)
		{
			DDImage.landscapeSetClip(g, x, y, w, h);
			boolean scroll;

			int strw = m_font;
			if(strw != font)
			{
				m_resourceImages[m_compiledData[m_compiledDataFonts + (font * 6) + 0] & 0xFF].setEAFont(palette);
				m_palette = palette;
				m_font = font;
			}

			switch(stringData[4])
			{
				case 2: // bottom to top
					scroll = false;

					if(stringData[6] <= 0)
					{
						// Scrolls only when there are more lines than fit in h plus one partial
						// line; otherwise it sets stringData[7].
						if(stringData[2] > (h / getMenuFontHeight(font)) + 1)
						{
							if(GameRender.m_currentFrame % stringData[5] == 0)
								scroll = true;

							// Master state 7 holds the scroller still.
							if(GameImpl.m_masterState == 7)
								scroll = false;
						}
						else
							stringData[7] = 1;
					}
					else
						stringData[6] -= 1;

					if(scroll)
					{
						// Once the top line is 20 pixels above the area it is dropped: the start
						// index moves on a line and y moves down a line height, so the text stays
						// put. While lines remain the window keeps its size; at the end it
						// shrinks.
						if(stringData[1] < (y - 20) && (stringData[3] + stringData[2]) < m_menuTextBlockNumLines)
						{
							int yIndex = 1;
							stringData[yIndex] += getMenuFontHeight(font);
							stringData[3]++;
						}
						else if(stringData[1] < (y - 20))
						{
							stringData[1] += getMenuFontHeight(font);
							stringData[3]++;
							stringData[2]--;
						}
					}

					drawMenuTextBlock(g, stringData[3], stringData[2], stringData[0], stringData[1], font, string, palette, 20, false);

					if(scroll)
						stringData[1]--;
				break;
				case 3: // right to left

					// The count reaches 0 after the last character has scrolled off, so setup
					// restarts the text from the right.
					if (stringData[2]== 0)  //fail safe
						scrollTextSetup(stringData, stringData[4], x, y, w, h, string, font, framesperpixel, initialframedelay);

					if(stringData[0] < (x - 20) &&   stringData[3] + stringData[2] < string.length())
					{
						stringData[0] += SDKUtils.getSubStringSize(string, stringData[3], 1);
						stringData[3]++;
					}
					else if(stringData[0] < (x - 20))
					{
						stringData[0] += SDKUtils.getSubStringSize(string, stringData[3], 1);
						stringData[3]++;
						stringData[2]--;
					}

					drawMenuTextExternal(g, stringData[0], y, font, string, stringData[3], stringData[2], palette, 255, 20);

					// Horizontal text moves one pixel every frame; framesperpixel is only used by
					// setup here.
					stringData[0] -= 1;
				break;
				default:
				break;
			}
			m_menuRefreshCount = 1;
		}
	}

	public static void drawXRepeat(SDKGraphics g, DDImage img, int frame, int x, int y, int w)
	{
		int width = img.getFrameWidth(frame);
		img.getFrameHeight(frame);

		int oldY = g.getClipY();
		// The clip runs from the current clip top down to y 320 and stops at x+w, cutting off the
		// last tile.
		DDImage.landscapeSetClip(g, x, oldY, w, 320 - oldY );

		for( int i = x; i < x + w; i += width)
		{
            img.drawFrame(g, i, y, frame, 0,20, 0);
		}
	}

    /**
     * Draws a 3x3 grid of frames from img over a w by h area, repeating the
     * middle row and middle column to fill the space. The centre cell uses frame -1.
     */
	public static void drawGridRepeat(SDKGraphics g, DDImage img, int x, int y, int w, int h, int numX, int numY)
	{
		//assume numX == numy == 3
		int widths[] = new int[3];
		int heights[]= new int[3];
		int height = 0;
		int frames[] = new int[]
		{
			0, 1, 2,
			3, -1,4,
			5, 6, 7
		};

		int oldy = DDImage.landscapeGetClipY(g);

		for( int i = 0; i < numX; i++)
		{
			// Both widths and heights are read from frames 0-2, the top row.
			widths[i] = img.getFrameWidth(i);
		}

		for( int i = 0; i < numY; i++)
		{
			heights[i] = img.getFrameHeight(i);
		}

		int yp = y;
		for( int j = 0; j < numY; j++)
		{
			int yrep = 1;
			if(j == 1)
				yrep = (h - (heights[0] + heights[2]))/ heights[1] + 1;
			for( ; yrep >0; yrep--)
			{
				int xp = x;
				for( int k = 0; k < numX; k++)
				{
					int xrep = 1;
					if(k == 1)	//column for stretch
					{
						xrep = ( w - (widths[0] + widths[2]) ) / widths[1] + 1;
					}
					int clipW = widths[k];
					if(j == 1 && yp + heights[j] > y + h - heights[2])
						height = (y + h - heights[2]) - yp;
					else
						height = heights[j];

					for( ; xrep > 0; xrep--)
					{
						if(k == 1 && xp + widths[k] >= x + w - widths[2])
						{
							clipW = x + w - widths[2] - xp;
						}
						int clipY = yp;
						int clipH = height;
						// Tiles starting above the clip top found on entry are trimmed, so nothing
						// is drawn above it.
						if(yp < oldy)
						{
							clipY = oldy - yp;
							clipH -= clipY;
							clipY = oldy;
						}
						DDImage.landscapeSetClip(g, xp, clipY, clipW, clipH );
						img.drawFrame(g, xp, yp, frames[j * 3 + k], 0, 20, 0);
						xp += widths[k];
					}
					if(k == 1)	//column for stretch
					{
						// Puts the right column flush with the right edge, whatever width the last
						// stretched tile was clipped to.
						xp = x + w - widths[2];
					}
				}

				// height holds this row's height, cut short for the last stretched tile, so the
				// next row starts right below.
				yp += height;
			}
			if(j == 1)	//row for stretch
			{
				yp = y + h - heights[2];
			}
		}
	}

	private static void drawConnector(SDKGraphics g, int startX, int startY, int midX, int midY, int endX, int endY)
	{
		g.setColor(0xFF767686);
		g.drawLine(startX, startY, midX, startY);
		g.setColor(0xFFD8D8E6);
		// A light line one pixel above and right of each dark line gives a bevelled edge.
		g.drawLine(startX, startY - 1, midX + 1, startY - 1);
		if(startY != endY)
		{
			g.setColor(0xFF767686);
			g.drawLine(midX, startY, midX, endY);
			g.drawLine(midX, endY, endX, endY);
			g.setColor(0xFFD8D8E6);
			g.drawLine(midX + 1, startY - 1, midX + 1, endY + 1);
			g.drawLine(midX + 1, endY + 1, endX, endY + 1);
		}
	}

	//fast approx of accurate 24 bit luminance algorithm
	private static int calculateBrightness(int r, int g, int b)
	{
		// The weights add up to 255 and the shift divides by 256, so pure white gives 254, not
		// 255.
		return (54 * r + 183 * g + 18 * b) >> 8;
	}

	private static void reduceBrightness(byte[] rgb)
	{
		int r_bright = (int)(rgb[0] & 0xFF) * 54;
		int g_bright = (int)(rgb[1] & 0xFF) * 183;
		int b_bright = (int)(rgb[2] & 0xFF) * 18;

		//3/4's brightness
		r_bright = (r_bright * 3)/4;
		g_bright = (g_bright * 3)/4;
		b_bright = (b_bright * 3)/4;

		// Each weight is applied and then divided out again, so the net effect is each channel
		// scaled to 3/4 with truncation. For example, 200 gives 10800, then 8100, then 150.
		rgb[0] = (byte)(r_bright / 54);
		rgb[1] = (byte)(g_bright / 183);
		rgb[2] = (byte)(b_bright / 18);
	}

	public static void shirtsReset()
	{
		m_kitChoice[0] = 0; // kit0
		m_kitChoice[1] = 0; // kit0
	}

	public static void goalScorerLoad()
	{
		int t;
		m_goalScorerSDKString            = new SDKString[2];
		m_goalScorerPreviousGoalSDKString= new SDKString[2];
		m_goalScorerStringStorage        = new int[2][8];
		m_goalScorerResetScroller        = new boolean[2];

		for (t = 0; t < 2; t++)
		{
			m_goalScorerSDKString[t] = new SDKString(1024,0);
			m_goalScorerSDKString[t].setLength(0);
			m_goalScorerResetScroller[t] = false;

			m_goalScorerPreviousGoalSDKString[t] = new SDKString(1024,0);
			m_goalScorerPreviousGoalSDKString[t].setLength(0);
		}
	}

	public static void goalScorerInit()
	{
		int t, s;
		for (t = 0; t < 2; t++)
		{
			m_goalScorerSDKString[t].setLength(0);
			m_goalScorerResetScroller[t] = false;

			m_goalScorerPreviousGoalSDKString[t].setLength(0);
			for (s = 0; s < 8; s++)
			{
				m_goalScorerStringStorage[t][s] = 0;
			}
		}
	}

	public static void goalScorerAddToScrollText()
	{
		if (GameAI.m_goalScorer == null)
			return;

		int t = GameAI.m_goalScorer[12];

		if (GameLogic.m_matchSubState == 9) // Own goal
		{
			// An own goal is listed under the other side; the team index is 0 or 1.
			t ^= 0x01;
		}

		if (m_goalScorerSDKString[t].length() > 0)
		{
			m_goalScorerSDKString[t].append(",  ");
		}

		m_goalScorerSDKString[t].append(getPlayerName(GameAI.m_goalScorer));

		for (int x = 0; x < 2; x++)
		{
			// Rebuilt on every goal, so these hold only the latest goal on the scorer's side and
			// leave the other side empty.
			m_goalScorerPreviousGoalSDKString[x] = new SDKString(500, 0);
			m_goalScorerPreviousGoalSDKString[x].setLength(0);
			if (x == t)
				m_goalScorerPreviousGoalSDKString[x].append(getPlayerName(GameAI.m_goalScorer));
		}

		if (GameLogic.m_matchSubState == 9)
		{
			m_goalScorerSDKString[t].append(" (");
			getMenuString(m_tempChars, 0, 437, 15);
			m_goalScorerSDKString[t].append(m_tempChars);
			m_goalScorerSDKString[t].append(")");

			m_goalScorerPreviousGoalSDKString[t].append(" (");
			getMenuString(m_tempChars, 0, 437, 15);
			m_goalScorerPreviousGoalSDKString[t].append(m_tempChars);
			m_goalScorerPreviousGoalSDKString[t].append(")");
		}

		m_goalScorerSDKString[t].append(" ");
		m_goalScorerSDKString[t].append(GameRender.m_hudSdkStringMatchTime);

		m_goalScorerPreviousGoalSDKString[t].append(" ");
		m_goalScorerPreviousGoalSDKString[t].append(GameRender.m_hudSdkStringMatchTime);
	}

	public static void goalScorerResetScrollerToStartXPos()
	{
		for (int t = 0; t < 2; t++)
		{
			m_goalScorerResetScroller[t] = true;
		}
	}

    private static int setupEndOfSeasonText(int pos)
    {
        int textIndex = 1;

        if(m_seasonStorage[2]  == 0)
        {
            // The bottom three places: with m_seasonStorage[3] at 20, positions 18-20.
            if(pos > m_seasonStorage[3]-3)  //in bottom 3
            {
                // /2*2 rounds down to even, so 5 gives 4 here and 5 with the +1.
                getMenuString(m_s_codedTextArray[0][20],  0, 181, m_seasonStorage[1]/2*2+1);
                textIndex = 3;
            }else if(pos == 1){
                getMenuString(m_s_codedTextArray[0][20],  0, 181, m_seasonStorage[1]/2*2);
                textIndex = 0;
            }
        }else if(pos <= 3)
        {
            getMenuString(m_s_codedTextArray[0][20],  0, 181, m_seasonStorage[1]/2*2);
            textIndex = 2;
        }

        if(textIndex == 1) //build the ordinal position string
        {
            tmpBuffer.setLength(0);
            tmpBuffer.append(pos);
            int ordinal;
            // Strips tens until the value is 1-10: 23 becomes 13 and then 3, while 10 stays 10.
            for (ordinal = pos; ordinal > 10; ordinal -= 10)
            {
            }

            // Values 1-3 pick suffixes 0-2; every other value shares suffix 3.
            if(ordinal < 4)
            {
                getMenuString(m_tempChars, 0, 205, ordinal - 1);
                tmpBuffer.append(m_tempChars);
            }
            else
            {
                getMenuString(m_tempChars, 0, 205, 3);
                tmpBuffer.append(m_tempChars);
            }
            m_s_codedTextArray[0][20] = tmpBuffer.toSDKString();
        }

        return textIndex;
    }

	public static boolean isplayerSuitable(int tposition, int pposition, int lfriendly)
	{
		// lfriendly 2 accepts anyone, and 0 accepts only an exact match; tposition 0 accepts
		// anyone. With lfriendly 1, positions 1 and 3 also take pposition 2, and position 2 takes
		// any pposition but 0.
		if(lfriendly == 2 || (lfriendly==0 && pposition==tposition))
			return true;
		switch(tposition)
		{
			case 0:
				return true;
			case 3:
			case 1:
				if(lfriendly == 1 && (tposition == pposition || pposition == 2))
					return true;
				break;
			case 2:
				if(lfriendly == 1 && pposition != 0)
					return true;
		}
		return false;
	}


    public static void checkForEndOfSeason()
    {
        if (m_seasonStorage[201] >= (m_seasonStorage[3] - 1))
        {
            setupLeagueData();
            int i = getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]);
            int pos = getleaguePosition(i) + 1;

            int textIndex = setupEndOfSeasonText(pos);

            drawPopup(177, textIndex, 19, 9, 19, 0, -1, -1, 271);
        }
        else
        {
            setMenu(18);
        }
    }

	public static boolean startNextSeason()
	{
		boolean goodtogo;

		if (m_seasonStorage[201] >= (m_seasonStorage[3] - 1))
		{
			// Slot 4 counts seasons; after the fourth, slot 200 is cleared and saved, and false is
			// returned.
			if (m_seasonStorage[4] + 1 < 4)
			{
				m_seasonStorage[4]++;

				processPromotions();
				initLeague();
				setMenu(18);

				goodtogo = true;
			}
			else
			{
				m_seasonStorage[200] = 0;
                saveSeasonData();
				drawPopup(92, 0, 19, 9, 10, 0, -1, -1, 271);
				goodtogo = false;
			}
		}
		else
		{
			setMenu(18);
			goodtogo = true;
		}

		return goodtogo;
	}

	public static int seasonGetOriginalLeagueIdFromLookUp(int team)
	{
		// The low nibble is the league id; the bits above it are the team id.
		return m_leagueLookup[m_seasonStorage[2]][team] & 0x0F;
	}
	public static int seasonGetOriginalTeamIdFromLookUp(int team)
	{
		return m_leagueLookup[m_seasonStorage[2]][team] >> 4;
	}
	public static int seasonGetNewTeamIdFromSeasonLookUp(int oldteam)
	{
		for (int i = 0; i < 24; i++)
		{
			// oldteam packs the league in bits 8-15 and the team in bits 0-7, so 0x0305 is league
			// 3, team 5. Returns -1 when none of the 24 entries match.
			if ( seasonGetOriginalTeamIdFromLookUp(i) == (oldteam & 0x00FF) && seasonGetOriginalLeagueIdFromLookUp(i) == ((oldteam & 0xFF00) >> 8))
			{
				return i;
			}
		}
		return -1;
	}

	private static void updateBeaProPoints(){
		for (int i=0; i < 6; i++)
		{
			// Levels in slots 33-38 cap at 100, and progress in slots 39-44 rolls over at 100. For
			// example, 90 progress plus 25 points gives one level with 15 left.
			if (m_globalArray[i + 33] == 100)
			{
				m_globalArray[i + 33]=   100;
				m_globalArray[i + 39]= 100;
			}else
			if (m_menuBeAProPoints[i] < m_ingameBeAProPoints[i])
			{
				m_menuBeAProPoints[i]=m_ingameBeAProPoints[i];
				if(m_globalArray[i+39]+m_menuBeAProPoints[i]>=100)
				{
					m_globalArray[i + 33]    = DDMath.min(m_globalArray[i + 33] + 1, 100);
					m_globalArray[i + 39]  = m_menuBeAProPoints[i] + m_globalArray[i + 39] - 100;
				}else
				{
					m_globalArray[i+39]+=m_ingameBeAProPoints[i];
				}
			}else
			{
				m_globalArray[i + 39] += m_ingameBeAProPoints[i];
			}
			// Cleared so the same points are not added again on the next call.
			m_ingameBeAProPoints[i] = 0;
		}
	}

	public static void givePlayerYellowCard(int[] player)
	{
		int numYellowsToDate;
		int numSuspension;
		int playerSquadID = player[11];
		player[61]++;

		// only the player's own team keeps card stats
		if(player[12] == GameLogic.getPlayerTeam())
		{
			// Each squad entry packs this match's running yellow count in bits 0-2 (mask 0x7) and
			// games still to sit out in bits 3-5 (mask 0x38). The entry 20 slots on keeps season
			// totals, with yellows in bits 8-15 and reds in bits 16-23.
			numYellowsToDate = (m_gmodePlayerStats[playerSquadID] & 0x7) >> 0;
			numYellowsToDate += 1;
			m_gmodePlayerStats[playerSquadID] &= ~0x7;

			// A fifth yellow becomes a suspension and clears the count, so the stored count stays
			// within 0-4.
			if (numYellowsToDate >= 5) // only ever get a maximum of 4
			{
				numSuspension = (m_gmodePlayerStats[playerSquadID] & 0x38) >> 3;
				m_gmodePlayerStats[playerSquadID] &= ~0x38;

				if(numSuspension == 0)
				{
					numSuspension += 1;
				}

				// add to games remaining to not play
				m_gmodePlayerStats[playerSquadID] |= (numSuspension+1) << 3;

				// reset the yellow card count
				numYellowsToDate = 0;
			}
			m_gmodePlayerStats[playerSquadID] |= (numYellowsToDate << 0);

			// update yellow card stats
			int yellowCards = (m_gmodePlayerStats[playerSquadID + 20] & 0xFF00) >> 8;
			yellowCards += 1;
			m_gmodePlayerStats[playerSquadID + 20] &= ~0xFF00;
			m_gmodePlayerStats[playerSquadID + 20] |= yellowCards << 8;

			// player[61] is bumped for every team, but suspension and red card stats are only
			// recorded for the player's own team.
			if( player[61] == 2)
			{
				// SUSPENDED
				{
					numSuspension = (m_gmodePlayerStats[playerSquadID] & 0x38) >> 3;
					m_gmodePlayerStats[playerSquadID] &= ~0x38;

					if(numSuspension == 0)
					{
						numSuspension += 1;
					}

					// add to games remaining to not play
					m_gmodePlayerStats[playerSquadID] |= (numSuspension+1) << 3;
				}

				// update red card stats
				int redCards = (m_gmodePlayerStats[playerSquadID + 20] & 0xFF0000) >> 16;
				redCards += 1;
				m_gmodePlayerStats[playerSquadID + 20] &= ~0xFF0000;
				m_gmodePlayerStats[playerSquadID + 20] |= redCards << 16;
			}
		}
	}

	public static void shadedBackgroundLoad()
	{
        // Load failures are ignored, leaving the images null.
        try {
            m_shadedBackgroundStippleImage = DDFile.loadImage("/stippleblock.png");
            m_shadedBackgroundStippleImageBl = DDFile.loadImage("/stippleblock2.png");
        } catch (Exception e) {
        }
	}

	public static void shadedBackgroundUnload()
	{
		m_shadedBackgroundStippleImage = null;
	}

	public static void shadedBackgroundDraw(SDKGraphics g, int x, int y, int width, int height)
	{
		// Alpha 0x80 gives roughly half-transparent black.
		g.setColor(0x80000000);
		g.fillRect(x, y, width, height);
	}

	public static void shadedBackgroundDrawBlock(SDKGraphics g, int x, int y)
	{
        if(m_menuSystemID == 1){
            DDImage.landscapeDrawImage(g, m_shadedBackgroundStippleImageBl, x, y);
        }else{
            DDImage.landscapeDrawImage(g, m_shadedBackgroundStippleImage, x, y);
        }
	}

	private static void arrangeFriendlyMatches()
	{
		int random = 0;
		int league = 0;
		int team = 0;
		boolean result = false;
		int number = 0;

		for (int i = 0; i < 3; i ++)
		{
			result = false;

			while (result == false)
			{
				random = DDMath.getRandom();
				league = DDMath.abs(random & 0xFF) % 10;
				number = getTeamDataInt(league * 4 + 1);
				number = m_teamData[number];
				random = DDMath.getRandom();
				team = DDMath.abs(random & 0xFF) % number;

				// A pick is kept only if both team and league differ from the player's; otherwise
				// it rolls again.
				if (team != m_seasonStorage[0] && league != m_seasonStorage[1])
				{
					result = true;
				}
			}
			m_globalArray[i * 2 + 73] = league;
			m_globalArray[i * 2 + 74] = team;
		}
	}
}
