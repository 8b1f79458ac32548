package com.ea.game;
import com.ea.sdk.SDKString;

import java.util.Random;

class XMLMenuSystem implements IStringConstants {

    public static int[] m_seasonStorage;
    public static int[] m_gmodePlayerStats;
    public static int[] m_workArray;
    public static int[] m_globalArray;
    public static int[] m_menuFatigue;
    public static int[] m_menuForm;
    public static int m_menuLeaguePosPlr;
    public static int m_menuLeaguePosCpu;
    public static int m_menuLeaguePointsPlr;
    public static int m_menuLeaguePointsCpu;
    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    public static boolean m_playerTeamHome;
    public static boolean m_gameInProgress;
    private static byte[] m_teamData;
    private static byte[][] m_fixtures;
    private static byte[] m_leagueorder;
    private static byte[] m_cupStorage;
    public static SDKString[] m_teamNames;
    public static SDKString[] m_teamNamesLong;
    public static int[][] m_currentLineup;
    private static int[][] m_kitColours;
    private static Random m_randInst;
   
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
    
}
