package com.ea.game;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {

    protected static int m_currTutorial;
    protected static int m_currSubTutorial;
    protected static int m_tutorialIndex;
    public static int m_tutorialState;
    public static int m_tutorialTimer;
    public static boolean m_tutorialComplete[];
    private static final int m_subTutorials[];

    private static final int TUTORIAL_STATE_IN = 0;
    private static final int TUTORIAL_STATE_PLAY = 1;
    private static final int TUTORIAL_STATE_OUT = 2;
    private static final int TUTORIAL_STATE_EXITFADEOUT = 4;
    private static final int TUTORIAL_STATE_ENTERFADEOUT = 5;
	private static int m_compiledDataFonts;
    private static byte m_shirtColours[][];
    public static int m_workArray[];
    public static int m_globalArray[];
    private static int m_kitChoice[];
    public static int m_menuForm[];
    public static int m_menuFatigue[];
    public static DDImage m_resourceImages[];
    public static boolean m_gameInProgress;
    private static int m_leagueLookup[][];
    public static SDKString m_s_codedTextArray[][];
    private static SDKImage m_badgeRGB[];
    private static byte m_teamData[];
    private static byte m_compiledData[];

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

}
