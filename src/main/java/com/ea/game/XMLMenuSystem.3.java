package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import java.util.Random;

/**
 * This class holds only static constants and state, so there is one shared menu state for the
 * whole program. Nothing here belongs to an instance.
 */
class XMLMenuSystem implements IStringConstants
{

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
        private static StringBuffer m_filename1;
        private static StringBuffer m_filename2;
        private static int m_kitColours[][];
        private static int m_bootColours[];
        private static int m_hairColours[];
        private static byte m_fixtures[][];
        private static int m_formationPlayers[][];
        public static byte m_formationPosNames[][];
        public static GameImpl m_frameClass;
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
        public static int m_menuMatchType;
        public static int m_menuRefreshCount;
        public static int m_menuSeasonType;
        public static int m_menuSystemID;
        public static int m_menuVibration;
        public static short m_myTeamStatsStorage[][];
        private static DDImage m_playerDDImages[];
        public static SDKString m_playerNameSDKStrings[][];
        public static int m_randomRoundOrder[][];
        public static DDImage m_resourceImages[];
        public static int m_replayOption;
        public static SDKString m_cupName;
        private static int m_controlInfo[][];
        private static int m_compiledMenuDataPos;
        private static int m_compiledDataPos;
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
}
