package com.ea.game;

class GameLogic implements GameLogicConstants {

    public static int m_matchState;
    public static int m_matchSubState;
    public static int m_matchNextState;
    public static int m_matchNextSubState;
    public static int m_matchPrevState;
    public static int m_matchPrevSubState;
    public static int m_matchPrevNextState;
    public static int m_matchPrevNextSubState;
    private static boolean m_replayDoNotTrigger;
    public static int m_substitutionState;
    public static int m_substitutionSubState;
    public static int m_substitutionNextState;
    public static int m_substitutionNextSubState;
    public static int m_gameMode;
    public static int m_matchPeriod;
    public static int m_matchTimer;
    public static int m_stateTimer;
    public static int m_possession;
    public static int[] m_setPieceTaker;
    public static int m_setPieceMode;
    public static int m_setPieceType;
    public static int[] m_setPieceTargetObject;
    public static int m_setPieceTimer;
    public static int m_fouledPlayersTeam;
    public static int[] m_fouledPlayer;
    public static int[] m_foulingPlayer;
    public static int[] m_penaltyTakers;
    public static int m_ballOutOfPlayTeamWithPossessionAsBallWentOut;
    public static int[] m_ballOutOfPlayPosition;
    public static boolean m_resetSetPieceTakerInfo;
    public static int m_trajectoryType;
    protected static Controller[] m_controller;
    public static int NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;
    public static int NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;
    public static int NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;

    public static boolean m_stateDelayedInitialisation; // handy to delay for one more loop

    public static void setSubStatePenaltyInit(int oldState, int oldSubState) {
        m_stateDelayedInitialisation = false;
        m_setPieceType = 4;
        m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;

        m_stateTimer = 22;

        // move the formation (not during a penalty shootout)
        if (!((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4))))) {
            GameFormation.updateLevel1();
        }
        GameFormation.keeperUpdateLevel1(m_possession ^ 1, GameAI.m_playerStorage[m_possession ^ 1][0]);

        resetHumanControlPlayer();

        // position the ball and reset its velocity
        GameAI.m_ballStorage[0] = 12311;

        if ((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4)))) {
            GameAI.m_ballStorage[1] = 28926;
        } else {
            // The ball goes to the pitch side of the team opposing the fouled player's team. Side
            // 0 gives y 3089, any other side gives 28926. In a shootout y is always 28926.
            GameAI.m_ballStorage[1] = (GameAI.teamGetPitchSide(m_fouledPlayer[12] ^ 1)) == 0 ? 3089 : 28926;
        }

        GameAI.m_ballStorage[6] = 0;
        GameAI.m_ballStorage[2] = 0;

        GameAI.objectResetVelocity(GameAI.m_ballStorage);

        // and select the taker
        if ((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4)))) {
            m_setPieceTaker = GameAI.m_playerStorage[m_possession][m_penaltyTakers[m_possession]];
        } else {
            m_setPieceTaker = GameAI.teamFindSetPeiceTaker(2, m_possession);
        }
        if (m_setPieceTaker[28] != 12) {
            // The taker stands 1280 behind the ball on the side nearer 16007, i.e. y - 1280 if the
            // ball is past 16007. A taker already in state 12 is left alone.
            GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + ((GameAI.m_ballStorage[1] > 16007) ? -1280 : 1280), 11);
        }
        // point the kick in the right direction
        m_setPieceTargetObject[0] = 12311;
        m_setPieceTargetObject[2] = 312;
        // The target y is 0 only outside a shootout with the ball at or below 16007. Every other
        // case aims at 32015.
        if (!((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4)))) && GameAI.m_ballStorage[1] <= 16007) {
            m_setPieceTargetObject[1] = 0;
        } else {
            m_setPieceTargetObject[1] = 32015;
        }
    }

    public static void setSubStatePenaltyAim(int oldState, int oldSubState) {
        XMLMenuSystem.setSoftKeys(9, 9);
        requestSound(1);

        if (GameAI.teamGetControlType(m_possession) == 0) {
            // This only applies to a computer-controlled taker. Integer division halves the
            // remainder, so x moves by at most 1362 (2725 / 2) and z by at most 311.
            m_setPieceTargetObject[0] += DDMath.getRandom() % 2726 / 2;
            m_setPieceTargetObject[2] += DDMath.getRandom() % 624 / 2;
        }
    }

    public static void setSubStatePenaltyMicroGame(int oldState, int oldSubState) {
        int humanTeam = GameLogic.getPlayerTeam();

        // display tutorial info
        if ((m_gameMode == 3) || (((m_gameMode == 1) && (m_matchPeriod == 4)))) {
            // Shootouts use flag 101 and normal penalties flag 103. Each tip shows once, and only
            // when the human team is taking and the match type isn't 4.
            if ((XMLMenuSystem.m_globalArray[101] == 0) && (humanTeam == m_possession) && (XMLMenuSystem.m_menuMatchType != 4)) {
                GameRender.tutorialDrawSnazzyInfo(730, 1);
                XMLMenuSystem.m_globalArray[101] = 1;
            }
        } else {
            if ((XMLMenuSystem.m_globalArray[103] == 0) && (humanTeam == m_possession) && (XMLMenuSystem.m_menuMatchType != 4)) {
                GameRender.tutorialDrawSnazzyInfo(730, 1);
                XMLMenuSystem.m_globalArray[103] = 1;
            }
        }

    }

    public static void setSubStatePenaltyPerformKick(int oldState, int oldSubState) {
        TouchscreenController.m_touchLayout = 0;
        XMLMenuSystem.setSoftKeys(9, 9);
    }

    public static void setStateMatchStateCorner(int oldState, int oldSubState) {
        // The timer is set before the switch, so every corner sub state starts with three times
        // the frame rate (90 at 30 fps). Perform kick then overrides it with 5.
        m_stateTimer = GameImpl.m_inGameFrameRate * 3;

        switch (m_matchSubState) {
            case 16:
                m_stateDelayedInitialisation = true;
                GameRender.fadeSet(false);
                break;
            case 17:
                setSubStateCornerAim(oldState, oldSubState);
                break;

            case 18:
                setSubStateCornerMicroGame(oldState, oldSubState);
                break;
            case 19:
                setSubStateCornerPerformKick(oldState, oldSubState);
                break;
            default:
                break;
        }
    }

    public static void setSubStateCornerInit(int oldState, int oldSubState) {
        if (m_gameMode == 2) {
            m_possession = getPlayerTeam();
        } else {
            // In training mode the human's team always takes the corner.
            m_possession = m_ballOutOfPlayTeamWithPossessionAsBallWentOut ^ 1; // its the other team that takes corners
        }
        m_stateDelayedInitialisation = false;
        m_setPieceType = 2;
        m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;

        GameAI.ballSetCollision(true);

        // free the ball up ready for the take
        GameAI.ballSetToFreeBall();

        XMLMenuSystem.setSoftKeys(9, 9);

        m_controller[0].resetJoystick();
        m_controller[1].resetJoystick();
        // reset any player we were controlling
        m_controller[0].setControlPlayer(null);
        m_controller[1].setControlPlayer(null);

        // store the old taker incase we have to reset his state
        int[] oldTaker = m_setPieceTaker;
        // select the taker
        m_setPieceTaker = GameAI.teamFindSetPeiceTaker(1, m_possession);
        // The previous taker is only released if a different player was picked and he was still in
        // state 11 or 12. He goes to state 71 at his stored position (25, 26).
        if ((oldTaker != m_setPieceTaker) && (oldTaker != null) && ((oldTaker[28] == 11) || (oldTaker[28] == 12))) {
            GameAI.playerSetState(oldTaker, oldTaker[25], oldTaker[26], 71);
        }

        // where did the ball go out..? Place it on the nearest corner.
        GameAI.m_ballStorage[0] = (m_ballOutOfPlayPosition[0] < 12311) ? 150 : 24472;
        GameAI.m_ballStorage[1] = (m_ballOutOfPlayPosition[1] < 16007) ? 150 : 31865;
        GameAI.m_ballStorage[2] = 0;
        GameAI.objectResetVelocity(GameAI.m_ballStorage);

        m_setPieceMode = 1;

        GameFormation.updateLevel1();
        GameFormation.setUpPlayersInTheBox();

        //      Set the taker state
        if (m_setPieceTaker[28] != 12) {
            // The taker stands 1280 further out along x than the ball, beyond the corner.
            GameAI.playerSetState(m_setPieceTaker, GameAI.m_ballStorage[0] + (GameAI.m_ballStorage[0] < 12311 ? -1280 : 1280), GameAI.m_ballStorage[1], 11);
        }

        GameFormation.setGoalKeepersToTheirBaseLine();
        setPieceSelectionInit(m_possession, m_setPieceTaker);

        managerTipCheckandShowForCorner();
    }

    public static void setSubStateCornerAim(int oldState, int oldSubState) {
        setPieceSelectionInit(m_possession, m_setPieceTaker);
        GameAI.ballSetCollision(true);

        // get a trajectory type for the corner
        if (isSetPiecePassTargetAShortPass(setPieceGetCurrentTarget()) == true) {
            m_trajectoryType = 3;
        } else {
            m_trajectoryType = 2;
        }
        // The trajectory type is chosen before any saved target info is reloaded.
        if (m_resetSetPieceTakerInfo) {
            // reset keys and user interface for the new corner
            setPieceReLoadSavedTargetInfo(true);
        }

        // let the AI assign a target location
        int[] targetNode = GameAI.getPassTarget(m_setPieceTaker);
        m_setPieceTargetObject[0] = targetNode[0];
        m_setPieceTargetObject[1] = targetNode[1];
    }

    public static void setSubStateCornerMicroGame(int oldState, int oldSubState) {
        GameLogic.getPlayerTeam();

        // The team index is used directly as the controller index.
        m_controller[m_possession].setControlPlayer(m_setPieceTaker);
    }

    public static void setSubStateCornerPerformKick(int oldState, int oldSubState) {
        XMLMenuSystem.setSoftKeys(9, 9);
        m_stateTimer = 5;
    }

    // Match Goal Kick Sub States
    public static void setStateMatchStateGoalKick(int oldState, int oldSubState) {
        switch (m_matchSubState) {
            case 40:
                GameRender.fadeSet(false);
                break;
            case 41:
                setSubStateGoalKickAim(oldState, oldSubState);
                break;

            case 42:
                setSubStateGoalKickMicroGame(oldState, oldSubState);
                break;
            case 43:
                setSubStateGoalKickPerformKick(oldState, oldSubState);
                break;
            default:
                break;
        }
    }

    public static void setSubStateGoalKickInit(int oldState, int oldSubState) {
        int[] keeper = GameAI.m_playerStorage[(m_possession)][0];
        m_setPieceType = 1;
        m_setPieceTimer = NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;
        // there isnt an official taker to remember
        m_setPieceTaker = null;
        resetHumanControlPlayer();

        // reset the offside flags
        refereeUpdateOffsidePlayerFlags(true);

        keeper[33] = -1;
        keeper[33] = -1;

        m_stateTimer = 20;

        // position the ball for the keeper
        if ((m_matchState == 17) && (m_matchSubState == 40)) {
            GameAI.m_ballStorage[0] = 12311 + (m_ballOutOfPlayPosition[0] < 12311 ? -3097 : 3097);
            GameAI.m_ballStorage[1] = (m_ballOutOfPlayPosition[1] < 16007) ? 1543 : 30472;
            GameAI.m_ballStorage[2] = 0;

            // send the keeper to the ball
            GameAI.playerSetState(keeper, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1] + ((DDMath.cos(keeper[14] + 128) * 1280) >> 16), 11);
        } else if (m_matchState == 14) {
            GameAI.playerSetState(keeper, 0, 0, 12);
        }
        GameAI.objectResetVelocity(GameAI.m_ballStorage);

        GameAI.teamSetState(0, 8);
        GameAI.teamSetState(1, 8);

        // Set the pass target
        int controlTeam = (m_gameMode == 2) ? getPlayerTeam() : m_possession;
        int[] target = GameLogic.nearestPlayerData(GameAI.m_ballStorage, controlTeam, 1);
        GameAI.setPassTarget(keeper, target);
        GameAI.playerSetState(target, target[25], target[26] + ((-DDMath.cos(target[14]) * 3840) >> 16), 17);

        int[] passdestination;
        int[] opponent;
        // This picks a random spot near the ball. x is within 2559 of the ball, and y is 16007 to
        // 17286 because the positive random keeps the remainder at 0..1279.
        m_setPieceTargetObject[0] = GameAI.m_ballStorage[0] + DDMath.getRandom() % 2560;
        m_setPieceTargetObject[1] = DDMath.getPositiveRandom() % 1280 + 16007;
        // set the pass target for the keeper
        passdestination = GameLogic.nearestPlayerData(m_setPieceTargetObject, controlTeam, 1);
        opponent = GameLogic.nearestPlayerData(m_setPieceTargetObject, controlTeam ^ 1, 1);

        // set the target for the keeper
        GameAI.setPassTargetLong(keeper, passdestination);

        GameAI.playerSetState(passdestination, m_setPieceTargetObject[0], m_setPieceTargetObject[1], 151);
        if (m_gameMode != 2) {
            GameAI.playerSetState(opponent, m_setPieceTargetObject[0], m_setPieceTargetObject[1], 147);
            // The nearest opponent to the landing spot is told which player to mark, by his index
            // 9.
            opponent[57] = passdestination[9];
        } else {
            // training: complete or reset the current tutorial
            if ((m_gameMode == 2) && (m_matchNextState != 9) &&
                    (XMLMenuSystem.m_currTutorial != 6)) {
                if (((XMLMenuSystem.m_currTutorial == 2) || (XMLMenuSystem.m_currTutorial == 4)
                        || (XMLMenuSystem.m_currTutorial == 5))
                        && XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial]) {
                    XMLMenuSystem.tutorialComplete();
                } else {
                    XMLMenuSystem.tutorialReset();

                }
            }
        }
    }

    public static void setSubStateGoalKickAim(int oldState, int oldSubState) {
    }

    public static void setSubStateGoalKickMicroGame(int oldState, int oldSubState) {
    }

    public static void setSubStateGoalKickPerformKick(int oldState, int oldSubState) {
    }

    public static void setStateMatchStateEndOfPeriod(int oldState, int oldSubState) {
        m_stateTimer = 36;

        // Both teams get state 6 after periods 0 and 2, or when index 6 is level. Otherwise the
        // team with the higher value gets 6 and the other gets 7.
        if ((m_matchPeriod == 0) || (m_matchPeriod == 2) || (GameAI.m_teamStorage[0][6] == GameAI.m_teamStorage[1][6])) {
            GameAI.teamSetState(0, 6);
            GameAI.teamSetState(1, 6);
        } else {
            // who won?
            if (GameAI.m_teamStorage[0][6] > GameAI.m_teamStorage[1][6]) {
                GameAI.teamSetState(0, 6);
                GameAI.teamSetState(1, 7);
            } else {
                GameAI.teamSetState(0, 7);
                GameAI.teamSetState(1, 6);
            }
        }
        requestSound(1);

        // start the commentry wrap up
        if ((m_gameMode != 3) && !((m_gameMode == 1) && (m_matchPeriod == 4))) {
            if (m_matchPeriod == 0) {
                GameRender.commentarySet(true, 1);
            } else if (m_matchPeriod == 1) {
                GameRender.commentarySet(true, 3);
            }
        }
        GameRender.replayRecordBufferFlush();
    }

    public static void setStateMatchStateEndOfMatch(int oldState, int oldSubState) {
        m_stateTimer = 30;
    }

    public static void setStateMatchStateReplay(int oldState, int oldSubState) {
        if (!m_replayDoNotTrigger && (XMLMenuSystem.m_menuMatchType != 4)) {
            GameAI.m_playerStorage[0][0][2] = 0;
            GameAI.m_playerStorage[1][0][2] = 0;
            // start this state
            switch (m_matchSubState) {
                case 33:
                    // The current menu is remembered before switching to menu 16.
                    XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
                    XMLMenuSystem.setMenu(16);
                    GameRender.replaySetState(true, 0, -1);
                    break;

                case 34:
                    GameRender.replaySetState(true, 2, -1);
                    break;
                case 35:
                    GameRender.replaySetState(true, 1, 5);
                    break;
                case 36:
                    GameRender.replaySetState(true, 1, 0);
                    break;
                case 37:
                    GameRender.replaySetState(true, 1, 1);
                    break;
                case 38:
                    GameRender.replaySetState(true, 1, 3);
                    break;
                case 39:
                    GameRender.replaySetState(true, 1, 4);
                    break;

                default:
                    break;
            }
        } else if (XMLMenuSystem.m_menuMatchType == 4) {
            setState(m_matchNextState, m_matchNextSubState, -1, -1);
        } else {
            // This restores the pre-replay state without calling setState, so no state entry code
            // runs again.
            m_matchState = m_matchPrevState;
            m_matchSubState = m_matchPrevSubState;
            m_matchNextState = m_matchPrevNextState;
            m_matchNextSubState = m_matchPrevNextSubState;
        }

        // The suppression flag lasts for a single entry into the replay state.
        m_replayDoNotTrigger = false;
    }

    public static void setStateMatchStateWaitRefCard(int oldState, int oldSubState) {
        GameAI.teamSetState(0, 0);
        GameAI.teamSetState(1, 0);

        // put it against their tally of the fouls commited
        GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][12]++;
        matchEventAdd(m_foulingPlayer[12], m_foulingPlayer[11], m_matchTimer, 1);
        m_foulingPlayer[52] = m_foulingPlayer[61];

        // A value of 2 copied from index 61 increments index 11, logs event 2 and sends the player
        // to (0, 16007) in state 75. Any other value uses state 76.
        if (m_foulingPlayer[52] == 2) {
            GameAI.m_teamStorage[m_fouledPlayersTeam ^ 1][11]++;
            // remove him from the pitch
            GameAI.playerSetState(m_foulingPlayer, 0, 16007, 75);
            matchEventAdd(m_foulingPlayer[12], m_foulingPlayer[11], m_matchTimer, 2);
        } else {
            GameAI.playerSetState(m_foulingPlayer, 0, 0, 76);
        }
    }

    public static void setStateMatchStateSubstitutions(int oldState, int oldSubState) {
        m_controller[0].resetAllActions();
        m_controller[1].resetAllActions();
        if (m_matchSubState == 50) {
            // find the first team with a pending substitution
            for (int i = 0; i < 2; i++) {
                // The lowest team index with unfinished requests is processed first. If no team
                // has any, m_subsCurrentTeamProcessing keeps its previous value.
                if (XMLMenuSystem.m_subsCompletedCount[i] != XMLMenuSystem.m_subsRequestCount[i]) {
                    XMLMenuSystem.m_subsCurrentTeamProcessing = i;
                    if (i == 0) {
                        GameLogic.getPlayerTeam();
                    } else {
                        GameLogic.getOpponentTeam();
                    }
                    break;
                }
            }
            // setup this players data
            GameAI.m_playerSubOn = GameAI.m_playerStorage[XMLMenuSystem.m_subsCurrentTeamProcessing][XMLMenuSystem.getSubOnLineupId(XMLMenuSystem.m_subsCurrentTeamProcessing, XMLMenuSystem.m_subsCompletedCount[XMLMenuSystem.m_subsCurrentTeamProcessing])];
            GameAI.m_playerSubOff = GameAI.m_playerStorage[XMLMenuSystem.m_subsCurrentTeamProcessing][XMLMenuSystem.getSubOffLineupId(XMLMenuSystem.m_subsCurrentTeamProcessing, XMLMenuSystem.m_subsCompletedCount[XMLMenuSystem.m_subsCurrentTeamProcessing])];

            XMLMenuSystem.setMenu(10);

            // setup the values of the players getting subbed
            GameAI.m_playerSubOn[0] = -512;
            GameAI.m_playerSubOn[1] = 16224;
            GameAI.m_playerSubOn[21] = 64;
            GameAI.m_playerSubOn[22] = 64;
            GameAI.m_playerSubOn[15] = GameAI.m_playerSubOff[0];
            GameAI.m_playerSubOn[16] = GameAI.m_playerSubOff[1];
            GameAI.m_playerSubOn[29] = GameAI.m_playerSubOff[29];
            GameAI.playerSetState(GameAI.m_playerSubOn, 0, 0, 122);
            // An injured player is moved to x -512 immediately. Anyone else leaves from x 8207.
            // Both are sent to (-512, 15790) in state 121.
            if (GameAI.m_playerSubOff == GameAI.m_playerInjured) {
                GameAI.m_playerSubOff[0] = -512;
                GameAI.m_playerSubOff[1] = 15790;
            } else {
                GameAI.m_playerSubOff[0] = 8207;
                GameAI.m_playerSubOff[1] = 15790;
            }

            GameAI.playerSetState(GameAI.m_playerSubOff, -512, 15790, 121);
        } else if (m_matchSubState == 53) {
            m_stateTimer = 3;
        } else if (m_matchSubState == 51) {
            m_stateTimer = GameImpl.m_inGameFrameRate * 3;
        }
    }

    public static void substitutionStart(int resumestate, int resumeSubState, int resumeNextState, int resumeNextSubState) {
        m_substitutionState = resumestate;
        m_substitutionSubState = resumeSubState;
        m_substitutionNextState = resumeNextState;
        m_substitutionNextSubState = resumeNextSubState;

        // Sub state 48 handles an injury and 49 a normal change. The resume states are stored for
        // use after the substitution.
        if (GameAI.m_playerInjured != null) setState(18, 48, -1, -1);
        else setState(18, 49, -1, -1);
    }

    private static void substitutionComplete() {
        int team = GameAI.m_playerSubOff[12];

        boolean m_haveHumanTeamLocalCopy = false;
        if (team == GameLogic.getPlayerTeam()) {
            m_haveHumanTeamLocalCopy = true;
        }

        if (m_haveHumanTeamLocalCopy == true) {
            // The incoming player loses bit 0x200000. The outgoing player loses 0x100000 and gains
            // 0x400000.
            GameAI.m_playerSubOn[6] &= ~0x200000;
            GameAI.m_playerSubOff[6] &= ~0x100000;
            GameAI.m_playerSubOff[6] |= 0x400000;
        } else {
            GameAI.m_playerSubOn[6] &= ~0x200000;
            GameAI.m_playerSubOff[6] &= ~0x100000;
            GameAI.m_playerSubOff[6] |= 0x400000;
        }

        // Index 9 is swapped before the two stores below, so each player is stored under the slot
        // the other held. The incoming player takes the outgoing player's slot, and the outgoing
        // player moves to the bench slot.
        XMLMenuSystem.swapPlayerAttribute(GameAI.m_playerSubOn, GameAI.m_playerSubOff, 9);
        XMLMenuSystem.swapPlayerAttribute(GameAI.m_playerSubOn, GameAI.m_playerSubOff, 55);

        // store him in the team list
        GameAI.m_playerStorage[team][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn;
        // place the guy coming out into its original slot
        GameAI.m_playerStorage[team][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff;

        // sync the lineup
        if (m_haveHumanTeamLocalCopy == true) {
            // Row 0 is always the human team's lineup and row 1 the other team's, whatever the
            // team index.
            XMLMenuSystem.m_currentLineup[0][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn[11];
            XMLMenuSystem.m_currentLineup[0][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff[11];
        } else {
            XMLMenuSystem.m_currentLineup[1][GameAI.m_playerSubOn[9]] = GameAI.m_playerSubOn[11];
            XMLMenuSystem.m_currentLineup[1][GameAI.m_playerSubOff[9]] = GameAI.m_playerSubOff[11];
        }


        // The taker is held by reference, so it must follow the swap or it would still point at
        // the player who left.
        if (m_setPieceTaker == GameAI.m_playerSubOff) {
            m_setPieceTaker = GameAI.m_playerSubOn;
        }

        GameFormation.jumpPlayersToTheirPositions();

        if (GameAI.m_playerSubOff == GameAI.m_playerInjured) {
            GameAI.m_playerInjured = null;
        }

        GameAI.m_playerSubOn = null;
        GameAI.m_playerSubOff = null;

        // This is incremented last. Once it equals the request count, the search at the start of
        // substitution state 50 skips this team.
        XMLMenuSystem.m_subsCompletedCount[team]++;
    }
}
