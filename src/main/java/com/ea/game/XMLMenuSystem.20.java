package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {
	public static DDImage[] m_resourceImages;
    public static int m_menuRefreshCount;
    private static byte[] m_teamData;
    public static int m_menuMatchType;
    private static int[] m_cupSelectedTeams;
    public static int[] m_workArray;
    public static int[] m_globalArray;
    private static int[] m_beAProTeams;
    private static int m_beAProNumTeams;
    private static int m_cupNumSelectedTeams;
    private static int m_cupTeamSelectScreen;
    private static byte[][] m_cupTeamData;
    private static byte[] m_cupStorage;
    private static SDKString[] m_cupCodedTextArray;
    public static int[] m_seasonStorage;
    private static byte[] m_textEntry;
    public static SDKString[][] m_s_codedTextArray;
    private static int[][] m_leagueLookup;
    private static int[] m_skinColours;
    private static int[] m_hairColours;
    private static int NUM_BOOT_COLOURS;
    private static int m_playerWidth;
    private static int m_playerHeight;
    private static DDImage[] m_playerDDImages;
    private static byte[][] m_shirtColours;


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
}
