package com.ea.game;

import com.ea.sdk.Device;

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
class XMLMenuSystem implements IStringConstants {

    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    public static boolean m_inGameFlag;
    private static int m_badgeHomeTeam;
    private static int m_badgeAwayTeam;

    public static int[] m_globalArray;
    public static int[] m_seasonStorage;
    public static int[] m_gmodePlayerStats;
    public static int[] m_menuFatigue;
    public static int m_cupCurrRound;
    public static int m_cupNumTeamsRemaining;
    public static boolean m_bluetoothEndConnection;
    public static boolean m_gameInProgress;
    public static int m_replayOption;
    public static int m_soundOption;
    public static int m_menuVibration;

    public static boolean m_playingTutorial;

    public static boolean m_updateMyTeamStats;

    private static byte m_matchTimes[];
    private static byte m_cupStorage[];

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
}
