package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants {
    private static SDKString[] m_cupCodedTextArray;
    private static int m_cupTreeColFocus;
    private static int m_cupTreeCurrentXPos;
    private static int m_cupTreeCurrentYPos;
    private static int m_cupTreeDesiredXPos;
    private static int m_cupTreeDesiredYPos;
    private static int m_cupTreeRowFocus;
    public static int[][] m_currentLineup;
    public static int[] m_globalArray;
    public static int[] m_gmodePlayerStats;
    public static int[] m_menuFatigue;
    public static SDKGraphics m_menuGraphics;
    public static int m_menuRefreshCount;
    public static int m_menuSeasonType;
    public static boolean m_playerTeamHome;
    public static DDImage[] m_resourceImages;
    public static SDKString[][] m_s_codedTextArray;
    public static int[] m_seasonStorage;
    public static int[] m_workArray;
    public static int[] m_menuForm;
    public static SDKString tmpBuffer;
    private static byte[][] m_cupTeamData;
    private static byte[] m_cupStorage;
    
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
}
