package com.ea.game;
import com.ea.sdk.SDKString;
import java.util.Random;

class XMLMenuSystem implements IStringConstants {
    public static int m_menuTextBlockStep;
    public static int m_menuTextBlockStart;
    public static int m_menuTextBlockNumLines;
    public static int m_currMenu;

    public static int[] m_globalArray;
    public static int[] m_gmodePlayerStats;
    public static int[] m_workArray;

    public static int m_menuMatchType;
    public static int m_menuSeasonType;
    public static int[] m_seasonStorage;
    private static byte[] m_cupStorage;
    public static int m_matchDifficulty;
    private static byte[] m_teamData;
    private static int m_badgeHomeTeam;
    private static int m_badgeAwayTeam;

    private static int m_selectionNumber;

    public static int m_beAProPlayerIndex = 0;
    private static int m_beAProLeagueOff = 0;
    public static short[][] m_myTeamStatsStorage;
    public static SDKString[][] m_s_codedTextArray;
    private static int[] m_scrollValues;
    private static Random m_randInst;
    public static SDKString m_tempChars;
    public static SDKString tmpBuffer;
    public static SDKString[] m_teamNames;
    public static boolean m_updateMyTeamStats;
    private static byte[] m_compiledData;
    public static DDImage[] m_resourceImages;
    private static int m_compiledDataFonts;
    private static boolean m_myteamInverted;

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
        // Two-level lookup with 16-bit little-endian offsets. The league entry at bytes 1+2*league
        // gives the start of that league's team table, and the team entry is at 1+that+2*team. For
        // example, league 2 reads bytes 5 and 6.
        int offset = (int) (m_teamData[((leagueID << 1) + 1)] & 0x00ff) | (int) (m_teamData[((leagueID << 1) + 1 + 1)] & 0x00ff) << 8;
        offset = (int) (m_teamData[(1 + offset + (teamID << 1))] & 0x00ff) | (int) (m_teamData[(1 + offset + (teamID << 1) + 1)] & 0x00ff) << 8;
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
}
