package com.ea.game;
import com.ea.sdk.SDKString;

/**
 * Chooses, fills in and times the on-screen commentary box from the current match state.
 */
public class GameRender {

    // Commentary
    private static int m_commentaryType;

    private static int m_commentaryTextText;
    /**
     * -1 means no line is waiting to be shown.
     */
    private static int m_commentaryTextIndex;

    private static int m_commentaryTimer;
    private static int m_commentaryTimerMaxWrtFramerate;
    private static boolean m_commentaryOn;

    /**
     * Set only by the goal commentary types 10 to 13.
     */
    private static int m_managerAnimState;

    public static void commentarySet(boolean onflag, int commentaryType)
    {
        int teamScoreHome = GameAI.m_teamStorage[0][6];
        int teamScoreAway = GameAI.m_teamStorage[1][6];
        int teamScoreDifference = 0;
        // In game mode 3 the score difference stays 0. Otherwise it is positive when the player's
        // team leads.
        if( GameLogic.m_gameMode != 3 ){ teamScoreDifference = GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] - GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6]; }
        int leaguePointsDifference = 0;
        // Both league differences are 0 unless the match type is 1. A positive position difference
        // means the CPU side's position number is the larger.
        int leaguePositionDifference = leaguePointsDifference;

        if(XMLMenuSystem.m_menuMatchType == 1)
        {
            leaguePointsDifference = XMLMenuSystem.m_menuLeaguePointsCpu - XMLMenuSystem.m_menuLeaguePointsPlr;
            leaguePositionDifference = XMLMenuSystem.m_menuLeaguePosCpu - XMLMenuSystem.m_menuLeaguePosPlr;
        }

        int textOffset = -1;
        int textNum = -1;
        boolean earlyInMatch = false;

        // The display timer restarts on every call, including the call that switches commentary
        // off.
        m_commentaryTimer = m_commentaryTimerMaxWrtFramerate;
        m_commentaryType = commentaryType;

        if ((m_commentaryType == 11) || (m_commentaryType == 10))
        {
            int matchTime = GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod] + GameLogic.m_matchTimer;
            // A match whose first goal comes before minute 10 or after minute 80 is remapped from
            // 10 to 12 and from 11 to 13. That drops the shot-type wording. For example, a period
            // start of 45 plus a timer of 37 gives 82. earlyInMatch is set only by this branch, so
            // cases 12 and 13 read false for late goals.
            if (((teamScoreHome + teamScoreAway) == 1) && ((matchTime < 10) || (matchTime > 80)))
            {	//Take away the goal type text if its the first goal
                if (m_commentaryType == 10)
                {
                    m_commentaryType = 12;
                }
                else
                {
                    m_commentaryType = 13;
                }
                if (matchTime < 10)
                {
                    earlyInMatch = true;
                }
            }
            else if(GameLogic.m_shootingPlayerShotType > 0)
            {
                // map the shot type to its goal commentary type
                switch(GameLogic.m_shootingPlayerShotType)
                {
                    case 1:		m_commentaryType = 19;	break;
                    case 2:		m_commentaryType = 20;	break;
                    case 3:		m_commentaryType = 18;	break;
                    case 4:		m_commentaryType = 23;	break;
                    case 5:		m_commentaryType = 21;	break;
                    case 6:		m_commentaryType = 28;	break;
                    case 7:		m_commentaryType = 24;	break;
                    case 8:		m_commentaryType = 22;	break;
                    case 9:		m_commentaryType = 26;	break;
                    case 10:	m_commentaryType = 27;	break;
                    default:	break;
                }
                // Only the shot-type branch clears the shot type, so the next goal does not reuse
                // it.
                GameLogic.m_shootingPlayerShotType = 0;
            }
        }

        m_commentaryTextText = -1;
        // In game modes 4 and 2 commentary is always off. The coded text array is left untouched,
        // and the text id stays -1.
        if ((GameLogic.m_gameMode == 4) || (GameLogic.m_gameMode == 2))
        {
            m_commentaryOn = false;
        }
        else
        {
            m_commentaryOn = onflag;
            // The coded text slots are filled before the on/off check, so they are overwritten
            // even when onflag is false. Type -1, which commentaryUpdate passes when the timer
            // expires, matches no case and writes nothing.
            commentaryPopulateCodedTextArray(m_commentaryType, teamScoreDifference, leaguePointsDifference, teamScoreHome, teamScoreAway);

            if (!m_commentaryOn)
            {	//isn't on, therefore clear any pending text
                m_commentaryTextIndex = -1;
                return;
            }

            // Cleared before the switch so a type that picks no line cannot reuse an index left
            // over from an earlier call.
            m_commentaryTextIndex = -1;

            // m_commentaryTextText selects the text group, and the index selects a line within it.
            switch(m_commentaryType)
            {
                case 0:
                {
                    m_commentaryTextText = 492;
                    switch(XMLMenuSystem.m_menuMatchType)
                    {
                        case 1:
                        {
                            // These ranges cover every position difference, so a league match
                            // always gets a line. The checks run widest gap first, so a gap of 15
                            // or more never falls into the 8 branch.
                            if (leaguePositionDifference >= 15)
                            {
                                textOffset = 2;
                                textNum = 2;
                            }
                            else if (leaguePositionDifference <= -15)
                            {
                                textOffset = 4;
                                textNum = 1;
                            }
                            else if (leaguePositionDifference >= 8)
                            {
                                textOffset = 9;
                                textNum = 1;
                            }
                            else if (leaguePositionDifference <= -8)
                            {
                                textOffset = 8;
                                textNum = 1;
                            }
                            else if ((leaguePositionDifference >= -2) && (leaguePositionDifference <= 2))
                            {
                                textOffset = 5;
                                textNum = 2;
                            }
                            else if ((leaguePositionDifference >= -7) && (leaguePositionDifference <= 7))
                            {
                                textOffset = 7;
                                textNum = 1;
                            }
                            break;
                        }
                        case 2:
                        case 4:
                        {
                            textOffset = 0;
                            textNum = 2;
                            break;
                        }
                        case 5:
                        {
                            m_commentaryTextText = 653;
                            if (XMLMenuSystem.m_cupNumTeamsRemaining == 2)
                            {
                                textOffset = 7;
                                textNum = 2;
                            }
                            else if (XMLMenuSystem.m_cupNumTeamsRemaining == 4)
                            {
                                textOffset = 6;
                                textNum = 1;
                            }
                            else
                            {
                                textOffset = 0;
                                textNum = 6;
                            }
                            break;
                        }
                        default:
                            break;
                    }

                    m_commentaryTextIndex = textOffset + (DDMath.getRandom() & 255) % textNum;
                    // The index is already chosen here, so textOffset is reset to -1 to stop the
                    // shared pick after the switch from drawing a second time. If the match type
                    // reached the default case, textOffset and textNum are both -1. Then x % -1 is
                    // 0 and the index is -1, so no box is shown.
                    textOffset = -1;

                    break;
                }
                case 1:
                {
                    m_commentaryTextText = 505;
                    textOffset = 0;
                    textNum = 1;
                    m_commentaryTextIndex = textOffset + (DDMath.getRandom() & 255) % textNum;
                    textOffset = -1;
                    break;
                }
                case 2:
                {
                    m_commentaryTextText = 506;
                    if (teamScoreDifference <= -2)
                    {
                        textOffset = 5;
                        textNum = 4;
                    }
                    else if (teamScoreDifference == -1)
                    {
                        textOffset = 0;
                        textNum = 5;
                    }
                    else if (teamScoreDifference == 1)
                    {
                        textOffset = 14;
                        textNum = 6;
                    }
                    else if (teamScoreDifference >= 2)
                    {
                        textOffset = 9;
                        textNum = 5;
                    }
                    else if (teamScoreDifference == 0)
                    {
                        if (GameAI.m_teamStorage[0][6] <= 1)
                        {
                            textOffset = 20;
                            textNum = 5;
                        }
                        else
                        {
                            textOffset = 25;
                            textNum = 4;
                        }
                    }
                    break;
                }
                case 3:
                {
                    if(XMLMenuSystem.m_menuMatchType == 5)
                    {
                        m_commentaryTextText = 653;
                        if (teamScoreDifference < 0)
                        {
                            if (XMLMenuSystem.m_cupNumTeamsRemaining == 2)
                            {
                                textOffset = 21;
                                textNum = 3;
                            }
                            else
                            {
                                textOffset = 9;
                                textNum = 3;
                            }
                        }
                        else if (teamScoreDifference > 0)
                        {
                            if (XMLMenuSystem.m_cupNumTeamsRemaining == 4)
                            {
                                textOffset = 15;
                                textNum = 2;
                            }
                            else if (XMLMenuSystem.m_cupNumTeamsRemaining == 2)
                            {
                                textOffset = 17;
                                textNum = 4;
                            }
                            else
                            {
                                textOffset = 12;
                                textNum = 3;
                            }
                        }
                    }
                    else
                    {
                        m_commentaryTextText = 537;
                        if (teamScoreDifference < -2)
                        {
                            textOffset = 21;
                            textNum = 2;
                        }
                        else if (teamScoreDifference == -2)
                        {
                            textOffset = 20;
                            textNum = 1;
                        }
                        else if (teamScoreDifference == -1)
                        {
                            textOffset = 19;
                            textNum = 1;
                        }
                        else if (teamScoreDifference == 1)
                        {
                            textOffset = 0;
                            textNum = 4;
                        }
                        else if (teamScoreDifference == 2)
                        {
                            textOffset = 4;
                            textNum = 3;
                        }
                        else if (teamScoreDifference > 2)
                        {
                            textOffset = 7;
                            textNum = 3;
                        }
                        else if (teamScoreDifference == 0)
                        {
                            if (GameAI.m_teamStorage[0][6] == 0)
                            {
                                textOffset = 10;
                                textNum = 4;
                            }
                            else if (GameAI.m_teamStorage[0][6] == 1)
                            {
                                textOffset = 14;
                                textNum = 3;
                            }
                            else
                            {
                                textOffset = 17;
                                textNum = 2;
                            }
                        }
                    }
                    break;
                }
                case 4:
                {
                    m_commentaryTextText = 560;
                    textOffset = 0;
                    textNum = 1;
                    break;
                }
                case 5:
                {
                    m_commentaryTextText = 566;
                    textOffset = 0;
                    textNum = 2;
                    m_commentaryTextIndex = textOffset + (DDMath.getRandom() & 255) % textNum;
                    textOffset = -1;
                    break;
                }
                case 6:
                {
                    m_commentaryTextText = 561;
                    textOffset = 0;
                    textNum = 1;
                    break;
                }
                case 7:
                {
                    m_commentaryTextText = 564;
                    textOffset = 0;
                    textNum = 2;
                    break;
                }
                case 8:
                {
                    m_commentaryTextText = 562;
                    if (GameAI.m_teamStorage[GameLogic.getPlayerTeam()][15] < GameAI.m_teamStorage[GameLogic.getOpponentTeam()][15])
                    {
                        textOffset = 1;
                        textNum = 1;
                    }
                    else
                    {
                        textOffset = 0;
                        textNum = 1;
                    }
                    break;
                }
                case 10:
                {
                    m_commentaryTextText = 620;
                    // A deficit of 2 and a larger deficit share the same lines and manager
                    // animation state.
                    if(teamScoreDifference < -2)		{m_managerAnimState = 5; textOffset = 20; textNum = 2;}
                    else if(teamScoreDifference == -2)	{m_managerAnimState = 5; textOffset = 20; textNum = 2;}
                    else if(teamScoreDifference == -1)	{m_managerAnimState = 4; textOffset = 10; textNum = 1;}
                    else if(teamScoreDifference == 0)	{m_managerAnimState = 3; textOffset = 0;  textNum = 4;}
                    else if(teamScoreDifference == 1)	{m_managerAnimState = 2; textOffset = 6;  textNum = 2;}
                    else if(teamScoreDifference == 2)	{m_managerAnimState = 2; textOffset = 15; textNum = 1;}
                    else if(teamScoreDifference > 2)	{m_managerAnimState = 2; textOffset = 2;  textNum = 17;}
                    break;
                }
                case 11:
                {
                    m_commentaryTextText = 620;
                    if(teamScoreDifference < -2)		{m_managerAnimState = 5; textOffset = 14; textNum = 1;}
                    else if(teamScoreDifference == -2)	{m_managerAnimState = 5; textOffset = 14; textNum = 1;}
                    else if(teamScoreDifference == -1)	{m_managerAnimState = 4; textOffset = 11; textNum = 1;}
                    else if(teamScoreDifference == 0)	{m_managerAnimState = 3; textOffset = 4;  textNum = 2;}
                    else if(teamScoreDifference == 1)	{m_managerAnimState = 2; textOffset = 8;  textNum = 2;}
                    else if(teamScoreDifference == 2)	{m_managerAnimState = 2; textOffset = 16; textNum = 1;}
                    else if(teamScoreDifference > 2)	{m_managerAnimState = 2; textOffset = 1;  textNum = 19;}
                    break;
                }
                case 12:
                {
                    m_commentaryTextText = 643;
                    m_managerAnimState = 2;
                    if(earlyInMatch)
                    {
                        textOffset = 0;
                        textNum = 1;
                    }
                    else if(teamScoreDifference < 0)
                    {
                         textOffset = 5;
                         textNum = 2;
                    }
                    else if(teamScoreDifference == 0)
                    {
                         textOffset = 7;
                         textNum = 2;
                    }
                    else
                    {
                        textOffset = 3;
                        textNum = 2;
                    }

                    break;
                }
                case 13:
                {
                    m_commentaryTextText = 643;
                    m_managerAnimState = 3;
                    if(earlyInMatch)
                    {
                        textOffset = 1;
                        textNum = 2;
                    }
                    else
                    {
                        textOffset = 9;
                        textNum = 1;
                    }

                    break;
                }
                case 16:	{m_commentaryTextText = 568; textOffset = 8;  textNum = 3; break;}
                case 17:	{m_commentaryTextText = 568; textOffset = 19; textNum = 5; break;}
                case 18:	{m_commentaryTextText = 568; textOffset = 12; textNum = 3; break;}
                case 19:	{m_commentaryTextText = 568; textOffset = 41; textNum = 3; break;}
                case 20:	{m_commentaryTextText = 568; textOffset = 44; textNum = 2; break;}
                case 24:	{m_commentaryTextText = 568; textOffset = 32; textNum = 3; break;}
                case 25:	{m_commentaryTextText = 568; textOffset = 46; textNum = 2; break;}
                case 26:	{m_commentaryTextText = 568; textOffset = 35; textNum = 6; break;}
                case 27:	{m_commentaryTextText = 568; textOffset = 0;  textNum = 5; break;}
                case 28:	{m_commentaryTextText = 568; textOffset = 15; textNum = 4; break;}
                case 29:	{m_commentaryTextText = 568; textOffset = 11; textNum = 1; break;}
                default:
                    break;
            }
            // Types with no case below, and branches that set no offset, leave textOffset at -1.
            // In those cases m_commentaryTextIndex stays -1 and commentaryUpdate shows nothing.
            // Cup full-time with a level score (case 3, difference 0) is one such branch.
            if (textOffset >= 0)
            {
                // Each branch that sets textOffset leaves textNum at 1 or more, so this picks one
                // of textNum consecutive lines starting at textOffset. For example, offset 14 with
                // 6 lines gives an index from 14 to 19. The random value is masked to 0..255
                // before the modulo, so it is never negative.
                m_commentaryTextIndex = (DDMath.getRandom() & 255) % textNum + textOffset;
            }
        }
    }

    /**
     * Fills row 0 of the shared coded text array with the names and numbers the chosen commentary
     * line is built from. Which slots are written depends on the type, and slots not written keep
     * their previous values.
     */
    private static void commentaryPopulateCodedTextArray(int commentaryType, int teamScoreDifference, int leaguePointsDifference, int teamScoreHome, int teamScoreAway)
    {
        switch(commentaryType)
        {
            case 0:
            {
                if (XMLMenuSystem.m_menuMatchType == 5)
                {
                    XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_cupName.toSDKString();
                }
                else
                {
                    XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][2] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                    // Slot 1 holds the size of the league points gap without its sign, so the same
                    // wording serves whichever side is ahead.
                    XMLMenuSystem.setupValueInCodedArray(0, 1, DDMath.abs(leaguePointsDifference));
                }
                break;
            }
            case 1:
            {
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][2] = new SDKString(String.valueOf(GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6]));
                XMLMenuSystem.m_s_codedTextArray[0][3] = new SDKString(String.valueOf(GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6]));
                break;
            }
            case 2:
            {
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][5] = new SDKString(String.valueOf(DDMath.abs(teamScoreDifference)));
                break;
            }
            case 3:
            {
                if( XMLMenuSystem.m_menuMatchType == 5 )
                {
                    XMLMenuSystem.tmpBuffer.setLength(0);
                    XMLMenuSystem.tmpBuffer.append(teamScoreHome);
                    XMLMenuSystem.tmpBuffer.append("-");
                    XMLMenuSystem.tmpBuffer.append(teamScoreAway);
                    XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][1] =  XMLMenuSystem.m_cupName.toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][2] = XMLMenuSystem.tmpBuffer.toSDKString();
                }
                else
                {
                    XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                    XMLMenuSystem.m_s_codedTextArray[0][5] = new SDKString(String.valueOf(DDMath.abs(teamScoreDifference)));
                }

                break;
            }
            case 5:
            {
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.getPlayerName(GameLogic.m_fouledPlayer);
                break;
            }
            case 8:
            {
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[GameLogic.getPlayerTeam()].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][1] = XMLMenuSystem.m_teamNamesLong[GameLogic.getOpponentTeam()].toSDKString();
                break;
            }
            case 10:
            case 11:
            case 12:
            case 13:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            {
                int[] player = GameLogic.m_shootingPlayer;
                // Types 11 and 13 always name the last player to touch the ball, even when a
                // shooting player is set. Other goal types fall back to that player only when
                // there is no shooter.
                if ((player == null) ||
                    (commentaryType == 11) ||
                    (commentaryType == 13))
                {	//fall back to the last player to touch the ball
                    player = GameAI.ballGetLastTouchPlayer();
                }
                XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.getPlayerName(player);
                // The score is always written player team first. Case 3 in a cup writes it
                // home-away instead.
                XMLMenuSystem.m_s_codedTextArray[0][1] = new SDKString(
                        String.valueOf(GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6]) + "-" + String.valueOf(GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6])
                );
                // player[12] is used as a team index into the name table. XOR with 1 gives the
                // other team, which relies on the teams being indexed 0 and 1.
                XMLMenuSystem.m_s_codedTextArray[0][2] = XMLMenuSystem.m_teamNamesLong[player[12]].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][3] = XMLMenuSystem.m_teamNamesLong[player[12] ^ 1].toSDKString();
                XMLMenuSystem.m_s_codedTextArray[0][4] = new SDKString(String.valueOf(DDMath.abs(teamScoreDifference)));
                break;
            }
            default:
                break;
        }
    }

    private static void commentaryUpdate()
    {

        if (m_commentaryOn == true)
        {
            int text = -1;
            // Type 9 never produces a box, although its timer still runs.
            if (m_commentaryType != 9)
            {
                text = m_commentaryTextIndex;
            }

            // While the master state is 7, the pending index is kept rather than cleared. It is
            // shown once the state changes, provided the timer has not already switched commentary
            // off.
            if(GameImpl.m_masterState != 7)
            {
                if (text >= 0)
                {

                    boxSetState(0, m_commentaryTimerMaxWrtFramerate, 1, m_commentaryTextText, m_commentaryTextIndex, 1, 1);
                    // Cleared after display so each chosen line opens a box only once per
                    // commentarySet call.
                    m_commentaryTextIndex = -1;
                }
            }
        }
        if (m_commentaryOn == true)
        {
            --m_commentaryTimer;
            // On expiry the timer is reloaded and commentary is switched off with type -1. This
            // also clears any pending index.
            if (m_commentaryTimer == 0)
            {
                commentarySet(false, -1);
            }
        }

    }

    /**
     * Collects, in formation order, the names of the first eleven players whose formation slot has
     * player type index, each followed by two spaces. The result is shown as line index of text
     * 487.
     */
    public static void hudPrematchLineupPrepareCommentary(int team, int index)
    {
        final SDKString str = new SDKString(95, 0);

        for(int player = 0; player < 11; player++)
        {
            if (GameFormation.getPlayerType(GameFormation.playerFormationPlayerTypes[GameAI.m_teamStorage[team][4]][player])
                    == index)
            {
                str.append(XMLMenuSystem.getPlayerName(GameAI.m_playerStorage[team][player]));
                str.append("  ");
            }
        }

        XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.m_teamNamesLong[team];
        XMLMenuSystem.m_s_codedTextArray[0][1] = str;
        // Only the away team's type-3 box uses the prematch lineup timer. Every other lineup box
        // gets 32767 frames.
        final int timerFrames = (team == 1) && (index == 3) ? GameLogic.m_prematchLineupTimerFrames : 32767;

        boxSetState(0,
                timerFrames,
                1,
                487,
                index,
                1,
                1);

    }

    private static void hudLoad(int type)
    {

        switch(type)
        {
            case 0:
            {
                // Exceptions are swallowed. A failure in one loader skips the loaders after it in
                // the same group, but the other groups are unaffected.
                try {
                    hudPointersLoad();
                    hudTextOverlayLoad();
                    commentaryLoad();
                } catch(Exception e) {}

                break;
            }
            case 1:
            {
                try {
                    hudPenaltiesLoad();
                    boxLoad();
                } catch(Exception e) {}

                break;
            }
            case 2:
            {
                try {
                    hudMicrogameLoad();
                    hudPrematchLineupLoad();
                } catch(Exception e) {}

                break;
            }
            default:
                break;
        }
    }

    private static void hudUnload()
    {
        hudMicrogameUnload();
        hudPointersUnload();
        hudPrematchLineupUnload();
        hudTextOverlayUnload();
        hudPenaltiesUnload();
    }
}
