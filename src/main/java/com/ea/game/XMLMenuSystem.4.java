package com.ea.game;

import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

import java.util.Random;

/**
 * All menu state lives in static fields. menuInit must run before load or update, since it creates
 * m_randInst and the filename buffers those methods use.
 */
class XMLMenuSystem implements IStringConstants
{
    /**
     * Indexed in the order resources appear in the menu file. Empty entries stay null.
     */
    static public DDImage[] m_resourceImages;

    static public GameImpl m_frameClass;
    /**
     * Reused for every filename built during loading, with a starting capacity of 32 characters.
     */
    static private StringBuffer m_filename1;
    static private StringBuffer m_filename2;
    static public int m_menuRefreshCount;
    static private int m_interruptedRefreshBackgroundCount;
    static public int m_overrideLoadMenu;
    static private int m_resultsOffsetDraw;


    static private byte[] m_menuTempBytes;
    static private short[] m_menuTextBlockLines;
    static public SDKString m_s_menuTempBytes;

    static public short[][] m_myTeamStatsStorage;
    static public int[] m_globalArray;

    static public int m_currMenu;
    static public int[][] m_currentLineup;
    /**
     * -1 means no language chosen yet.
     */
    static public int m_selectedLanguage = -1;
    static public int m_masterSelectedLanguage = -1;
    static private int m_alphaRgbArrayCurrentARGB;
    static private int m_fadeMode;
    static private int m_selectedActionDataPos;
    static private int m_touchExtraJoystick;
    static public int[] m_workArray;
    static private long m_teamlineupLastChange;

    static public SDKString m_timer;
    static public SDKString[][] m_s_codedTextArray;
    static private SDKString[] m_cupCodedTextArray;

    static private byte[] m_compiledData;
    static private byte[] m_compiledText;
    static private byte[] m_entityData;
    static private int m_compiledDataPos;

    static private byte[] m_teamData;
    static public byte[] teamNameStore;

    static private byte[][] m_shirtColours;
    static private byte[] m_smallshirtColours;
    static public int[] m_shirts;
    static public int[] m_subsRequestCount;
    static public int m_subsCurrentTeamProcessing;

    static private int m_selection;
    static private int m_selectionNumber;
    static private boolean m_selected;
    static public int m_menuSystemID;
    static public int m_menuSystemIDOfCurrentMenu = -1;
    static public int[] m_gmodePlayerStats;
    static public int[][] m_subsRequestList;
    static public int[] m_subsCompletedCount;
    static public int[] m_menuFatigue;
    static public DDImage m_softkeyButtonOk;
    static public DDImage m_softkeyButtonBack;

    protected static int m_tutorialIndex;
    public static int m_tutorialState;
    public static int m_tutorialTimer;
    private static int m_tutorialBackup;
    private static int m_tutorialHintsRange;
    private static int m_tutorialHintsIndex;

    static private int[][] m_controlInfo;
    static public int[] m_seasonStorage;

    private static int[] m_pointerPositionBuffer;
    static public boolean m_touchscreenGestureProcessed;
    private static int m_touchscreenRepeatDelay;
    private static long m_touchLineupTime;

    private static boolean m_lineupChange;

    private static DDImage[] m_playerDDImages;
    private static int[] m_skinColours;
    private static int[] m_hairColours;
    private static byte[] m_workRangeArray;
    private static int[][] m_systemFontsColours;

    static private int m_verOffset;
    static private SDKString m_langCode = new SDKString();
    private static int numLangs;


    private static SDKImage m_loadingImage;
    private static SDKString m_loadingText;

    private static SDKImage m_shadedBackgroundStippleImage;
    private static SDKImage m_shadedBackgroundStippleImageBl;
    private static int[] m_shadedBackgroundARGB;

    private static int[][] m_menuTeamStats = new int[2][6];
    private static int[] m_kitChoice = new int[2];
    private static int[] m_menuPlrStats = new int[6];
    private static boolean m_matchPredictorEnabled = false;
    public static int m_soundOption = 0;
    private static int[][] m_containerForegroundStack = new int[8][4];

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

    static private int[] m_scrollValues = new int[10];
    static public int[] m_posArray = new int[8];
    private static boolean m_alphaEnabled = false;
    public static boolean m_gameMenuLoaded = false;
    private static int m_pointerLatestX = -1;
    private static int m_pointerLatestY = -1;
    public static int m_font = -1;
    private static int m_palette = -1;
    static private Random m_randInst;

    public static long m_soundTimeout;

    static public SDKString tmpBuffer = new SDKString(500, 0);

    private static SDKString[] m_hudTeams = new SDKString[2];
    static public SDKString[] m_teamNames = new SDKString[2];
    static public SDKString[] m_teamNamesLong = new SDKString[2];
    private static SDKString m_stringNumber;

    private static boolean m_silentlyIncreaseRoundNumber = false;



    static public boolean m_updateMyTeamStats = false;
    static public SDKString m_tempChars = new SDKString();
    static private SDKString m_playerNameString;
    static public SDKString[][] m_playerNameSDKStrings;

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
    private static int PLAYER_FPS = 10;
    private static int PLAYER_NUM_FRAMES = 8;
    private static int NUM_BOOT_COLOURS = 4;

    private static byte m_cupTeamData[][] = new byte[32][8];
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

}
