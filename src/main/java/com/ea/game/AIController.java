/*
 * Drives a computer-controlled team. update() scripts set pieces from the shared GameLogic match
 * state. updateAIState() runs a small state machine for the player on the ball: its playerCheck
 * predicates pick an action, and performAction() turns that action into inherited controller flags
 * (m_passBall, m_shootBall, m_clearBall, m_180turn) or initPass calls. The only per-instance state
 * is m_state, m_stateTimer and m_actionType; setAIState() loads the timer, and both update paths
 * count it down. The static helpers read positions from the shared player and ball int arrays and
 * mirror y against 32015, so one set of thresholds serves either pitch side, with directions
 * wrapping at 256 units.
 */
package com.ea.game;

public class AIController extends Controller {
    /**
     * State codes stored in m_state and switched on by updateAIState(); setAIState() gives timed
     * states their starting countdown.
     */
    public static final int AI_STATE_IDLE = 0;
    public static final int AI_STATE_RUN_INTO_SPACE = 1;
    public static final int AI_STATE_SPRINT_INTO_SPACE = 2;
    public static final int AI_STATE_SLOW_DOWN_BECAUSE_THREATENED = 3;
    public static final int AI_STATE_SHIELD_BALL = 4;
    public static final int AI_STATE_STOP_BALL = 5;
    public static final int AI_STATE_WHILE_GRAPPLING = 6;
    public static final int AI_STATE_AVOID_DEFENDER = 7;
    public static final int AI_STATE_PERFORM_ONE_TWO = 8;
    public static final int AI_STATE_RUN_TOWARD_THE_GOAL = 9;
    public static final int AI_STATE_FIRST_TIME_PASS = 10;
    public static final int AI_STATE_CLEAR_THE_BALL = 11;
    public static final int AI_STATE_BREAK_AWAY_USING_180 = 12;
    /**
     * Action codes that the playerCheck predicates write into m_actionType and performAction()
     * carries out; AI_ACTION_NONE matches no case there, so passing it does nothing.
     */
    public static final int AI_ACTION_NONE = 0;
    public static final int AI_ACTION_SHOOT_BALL = 4;
    public static final int AI_ACTION_LOB_BALL = 5; // chip shot
    public static final int AI_ACTION_CLEARANCE = 6;
    public static final int AI_ACTION_180_TURN = 7;
    public static final int AI_ACTION_STOP_THE_BALL = 8;
    public static final int AI_ACTION_LONG_PASS = 1;
    public static final int AI_ACTION_SHORT_PASS = 2;
    public static final int AI_ACTION_CROSSED_PASS = 3;
    public static final int RUN_INTO_SPACE_CLEAR = 0;
    public static final int RUN_INTO_SPACE_NEAR_TOP_OF_PITCH = 1;
    public static final int RUN_INTO_SPACE_NEAR_SIDE_OF_PITCH = 2;
    /**
     * updateAIState() resets this to AI_ACTION_NONE before evaluating any state, so a choice made
     * on one update is not carried into the next.
     */
    public int m_actionType = AI_ACTION_NONE;
    public int m_state = AI_STATE_IDLE;
    /**
     * Countdown in updates: update() decrements it on every call, setAIState() reloads it for
     * timed states, and the run, stop and avoid states also decrement it and fall back to idle at
     * zero.
     */
    public int m_stateTimer = 0;

    public AIController(int teamID) {
        super(teamID);
    }


    /**
     * No controls are set up for the computer side; this override and the two player-selection
     * overrides below are empty or return false.
     */
    public void setupControls(int landscapeMode)
    {
    }

    public void updatePlayerSelect(boolean includeCurrentPlayerInSelection)
    {
    }

    public boolean assessNeedForPlayerSelect()
    {
        return false;
    }

    public void update() {
        // The decrement happens before any match-state test, so the timer keeps falling even when
        // nothing below applies; the state 6 block later resets it once it has drifted beyond plus
        // or minus 100.
        m_stateTimer--;

        // Nothing is scripted in match states 7, 16 and 2. Only the team holding
        // GameLogic.m_possession acts, and each block below then matches one match state on its
        // own, so several could run in sequence within a single call.
        if (GameLogic.m_matchState != 7 && GameLogic.m_matchState != 16 && GameLogic.m_matchState != 2) {
            if (m_teamID == GameLogic.m_possession) {

                // In state 5, substate 45, a taker with index 28 equal to 12 keeps turning and
                // refreshing pass targets while both target slots 32 and 33 hold -1; once either
                // slot is filled, a pass is started instead.
                if (GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12) {
                    if (GameLogic.m_setPieceTaker[32] == -1 && GameLogic.m_setPieceTaker[33] == -1) {
                        // Example: a facing of 200 plus a random 40 gives 240. For a taker whose x
                        // is below 12311 the clamp keeps 128..255, so 240 stands; on the other
                        // side the clamp to 0..128 cuts it to 128.
                        int randomOrientAmount = GameLogic.m_setPieceTaker[21] + (DDMath.getRandom() & 63); // rotate by up to 90 degrees
                        GameLogic.m_setPieceTaker[21] &= 255;

                        if (GameLogic.m_setPieceTaker[0] < 12311) {
                            randomOrientAmount = DDMath.min(DDMath.max(randomOrientAmount, 128), 255);
                        } else {
                            randomOrientAmount = DDMath.min(DDMath.max(randomOrientAmount, 0), 128);
                        }

                        GameLogic.m_setPieceTaker[21] = randomOrientAmount;

                        GameAI.playerUpdatePassTargets(GameLogic.m_setPieceTaker);
                    }
                    else {
                        // A coin flip picks initPass with 0. With no second target in slot 33 that
                        // call is forced; otherwise initPass is called with 2 and then 3, the same
                        // pair performAction uses for long and crossed passes.
                        boolean shortPass = (DDMath.getRandom() & 1) == 0;
                        if (shortPass || GameLogic.m_setPieceTaker[33] == -1) {
                            initPass(0, GameLogic.m_setPieceTaker);
                        }
                        else {
                            initPass(AI_ACTION_SHORT_PASS, GameLogic.m_setPieceTaker);
                            initPass(AI_ACTION_CROSSED_PASS, GameLogic.m_setPieceTaker);
                        }
                    }
                }

                // In state 8 the shared GameLogic.m_stateTimer is decremented on every update, and
                // from 64 downward the shot target and flags are rewritten on every update.
                if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker != null && GameLogic.m_possession == m_teamID && GameLogic.m_setPieceTaker[28] == 12) {
                    // possibly perform a shot on goal
                    if (--GameLogic.m_stateTimer <= 64) {
                        // A positive remainder is raised to at least 1280, and zero or a negative
                        // one is pushed to at most -1280, so the target x never lands within 1280
                        // of 12311. Example: a remainder of 300 becomes 1280, giving a target x of
                        // 13591.
                        int xpos = DDMath.getRandom() % 2560;
                        if (xpos > 0) {
                            xpos = DDMath.max(xpos, 1280);
                        } else {
                            xpos = DDMath.min(xpos, -1280);
                        }
                        GameLogic.m_setPieceShotType = true;
                        GameLogic.m_setPieceTargetObject[0] = xpos + 12311;
                        GameLogic.m_setPieceTargetObject[1] = (GameAI.teamGetPitchSide(m_teamID) == 1) ? 0 : 32015;
                        GameLogic.m_setPieceTargetObject[2] = 312 + (DDMath.getRandom() % 768);

                        // This sets shot type 3, which is distinct from types 0, 1 and 2 that
                        // performAction() chooses for open-play shots.
                        m_shootBall = true;
                        GameAI.m_idealShotType = 3;
                    }
                }

                // In state 9, set-piece mode 0 aims directly at a fixed target y. Any other mode
                // stores a teammate near the taker into slot 32, using the lookup with argument 0
                // when argument 4 finds nobody.
                if (GameLogic.m_matchState == 9 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12)
                {
                    if (GameLogic.m_setPieceMode == 0) {
                        // direct direction
                        GameLogic.m_setPieceTargetObject[1] = (GameAI.teamGetPitchSide(m_teamID) == 1) ? 100 : 8195740;

                    } else {
                        int[] best_player = GameLogic.nearestPlayerData(GameLogic.m_setPieceTaker, m_teamID, 4);

                        if (best_player == null)
                            best_player = GameLogic.nearestPlayerData(GameLogic.m_setPieceTaker, m_teamID, 0);

                        GameLogic.m_setPieceTaker[32] = best_player[9];
                    }

                    // Unlike state 8, nothing happens until the shared timer reaches zero. From
                    // then on, each update either shoots (mode 0) or flags a free-kick pass (other
                    // modes), and each path calls setState(9, 28, -1, -1).
                    if (--GameLogic.m_stateTimer <= 0) {
                        int goaldist = GameAI.m_ballStorage[1];
                        if (GameAI.teamGetPitchSide(m_teamID) == 0)
                        {
                            goaldist = (32015 - goaldist);
                        }

                        if (GameLogic.m_setPieceMode == 0)
                        {
                            // This uses the same target rule as the state 8 shot: x ends up at
                            // least 1280 to one side or the other of 12311.
                            int xpos = DDMath.getRandom() % 2560;
                            if (xpos > 0) {
                                xpos = DDMath.max(xpos, 1280);
                            } else {
                                xpos = DDMath.min(xpos, -1280);
                            }
                            GameLogic.m_setPieceShotType = true;
                            GameLogic.m_setPieceTargetObject[0] = xpos + 12311;
                            GameLogic.m_setPieceTargetObject[1] = (GameAI.teamGetPitchSide(m_teamID) == 1) ? 100 : 8195740;
                            GameLogic.m_setPieceTargetObject[2] = 312 + (DDMath.getRandom() % 768);

                            m_shootBall = true;
                            GameAI.m_idealShotType = 3;
                            GameLogic.setState(9, 28, -1, -1);
                        }
                        else {
                            m_passBall = true;
                            m_passFromFreeKickByAI = true;
                            GameLogic.setState(9, 28, -1, -1);
                        }
                    }
                }

                // The decrement sits inside the condition, so GameLogic.m_stateTimer only counts
                // down in state 14 or in state 17 substate 40. The taker null check is evaluated
                // after the decrement.
                if (((GameLogic.m_matchState == 17 && GameLogic.m_matchSubState == 40) || GameLogic.m_matchState == 14)
                        && --GameLogic.m_stateTimer <= 0 && GameLogic.m_setPieceTaker != null) {
                    // In game modes 1 and 2 a long goal kick is flagged once the taker has a
                    // second target in slot 33; in other game modes this block sets nothing. Only
                    // state 14 in mode 1 also jumps the other players to their positions.
                    if (GameLogic.m_gameMode == 1) {
                        if (GameLogic.m_setPieceTaker[33] != -1) {
                            if (GameLogic.m_matchState == 14)
                            {
                                GameFormation.jumpPlayersToTheirPositions(); // for kick off, jump the other players into their positions
                            }
                            m_passBall = true;
                            m_longGoalKick = true;
                        }
                    } else if (GameLogic.m_gameMode == 2) {
                        if (GameLogic.m_setPieceTaker[33] != -1) {
                            m_passBall = true;
                            m_longGoalKick = true;
                        }
                    }
                }

                // In state 6, substates 16 to 18, the taker picks a random target spot and passes
                // to the teammate nearest it. Once m_stateTimer runs out, this block also drives
                // the fade and the substate change.
                if (GameLogic.m_matchState == 6 && (GameLogic.m_matchSubState == 17 || GameLogic.m_matchSubState == 16 || GameLogic.m_matchSubState == 18) && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_setPieceTargetObject != null) {
                    // Example: a remainder of 5 gives (5 << 8) + 12311 = 13591. The two clamps
                    // keep x within 3840..20782 whatever the sign of the remainder.
                    GameLogic.m_setPieceTargetObject[0] = (DDMath.getRandom() % 20) << 8;
                    GameLogic.m_setPieceTargetObject[0] += 12311;
                    GameLogic.m_setPieceTargetObject[0] = DDMath.max(GameLogic.m_setPieceTargetObject[0], 3840);
                    GameLogic.m_setPieceTargetObject[0] = DDMath.min(GameLogic.m_setPieceTargetObject[0], 20782);

                    // The ball's y decides which end the spot goes to. Below 16007 it is based on
                    // 3089 and clamped to 512..6400; otherwise it is based on 28926 and clamped to
                    // 25615..31503. Example: a remainder of 3 at the near end gives 768 + 3089 =
                    // 3857.
                    if (GameAI.m_ballStorage[1] < 16007) {
                        GameLogic.m_setPieceTargetObject[1] = (DDMath.getRandom() % 10) << 8;
                        GameLogic.m_setPieceTargetObject[1] += 3089;
                        GameLogic.m_setPieceTargetObject[1] = DDMath.min(GameLogic.m_setPieceTargetObject[1], 6400);
                        GameLogic.m_setPieceTargetObject[1] = DDMath.max(GameLogic.m_setPieceTargetObject[1], 512);
                    } else {
                        GameLogic.m_setPieceTargetObject[1] = (DDMath.getRandom() % 10) << 8;
                        GameLogic.m_setPieceTargetObject[1] += 28926;
                        GameLogic.m_setPieceTargetObject[1] = DDMath.min(GameLogic.m_setPieceTargetObject[1], 31503);
                        GameLogic.m_setPieceTargetObject[1] = DDMath.max(GameLogic.m_setPieceTargetObject[1], 25615);
                    }

                    // setPassTarget receives the lookup result before it is checked for null. Only
                    // a player that is actually found supplies m_setPieceTargetPlayer from its
                    // index 9 and raises the pass flag.
                    int closestPlayer[] = GameLogic.nearestPlayerData(GameLogic.m_setPieceTargetObject, m_teamID, 0);

                    GameAI.setPassTarget(GameLogic.m_setPieceTaker, closestPlayer);

                    if (closestPlayer != null) {
                        GameLogic.m_setPieceTargetPlayer = closestPlayer[9];
                        m_passBall = true;
                    }

                    // Because update() decrements this timer on every call, it can run far
                    // negative while no timed state reloads it. Resetting it to m_inGameFrameRate
                    // gives a fresh countdown.
                    if (m_stateTimer > 100 || m_stateTimer < -100) // hard cap
                        m_stateTimer = GameImpl.m_inGameFrameRate;

                    // At zero the fade takes two steps across updates. Fade state 1 starts it with
                    // fadeSet(true); once the fade state is 2, the substate moves to 18 unless it
                    // is already 18 or 19.
                    if (m_stateTimer <= 0) {
                        if (GameRender.m_fadeState == 2) {
                            if (GameLogic.m_matchSubState != 18 && GameLogic.m_matchSubState != 19) {
                                GameLogic.setState(6, 18, -1, -1);
                            }
                        } else {
                            if (GameRender.m_fadeState == 1) {
                                GameRender.fadeSet(true);
                            }
                        }
                    }
                }
            }
        }
    }

    // carries out the chosen AI action for the player
    public void performAction(int[] player, int a_action) {

        // Pass codes only arrange passes through initPass: long and crossed both call it with 2
        // and then 3, and short calls it with 0. Lob, clearance and turn just raise flags; any
        // other code, including AI_ACTION_NONE, changes nothing.
        switch (a_action) {
            case AI_ACTION_LONG_PASS:
                initPass(2, player);
                initPass(3, player);
                break;

            case AI_ACTION_SHORT_PASS:
                initPass(0, player);
                break;

            case AI_ACTION_CROSSED_PASS:
                initPass(2, player);
                initPass(3, player);
                break;

            case AI_ACTION_SHOOT_BALL:
                m_shootBall = true;

                // In the finishing zone for this player's pitch side the shot uses ideal type 2
                // straight away. Elsewhere the micro game is run and forced to an outcome rolled
                // here.
                if (GameLogic.isBallInFinishingZone(GameAI.teamGetPitchSide(player[12]))) {
                    GameAI.m_idealShotType = 2;
                } else {
                    m_controlPlayer = player;

                    m_microGame.init(m_controlPlayer, 2, 3000, 1, m_controlPlayer[38]);

                    microGameUpdate();

                    int result = 0;

                    // Result 1 is chosen when the remainder out of 100 is below 10, a 10 percent
                    // chance; otherwise the result is 2. The marker loop below then reproduces
                    // whichever result was rolled.
                    if((DDMath.getPositiveRandom() % 100) < 10)
                        result = 1;
                    else
                        result = 2;

                    // move the marker until the micro game gives the chosen result
                    do
                    {
                        // Each attempt places the marker at a random 0..99 and resets the micro
                        // game to state 0. The result is then read from the micro game of the
                        // controller stored for this team.
                        m_microGame.m_markerPosition = (DDMath.getPositiveRandom() % 100);
                        m_microGame.setState(0);
                    }
                    while(GameLogic.m_controller[m_teamID].m_microGame.getResult() != result);

                    // The forced marker is locked in with setMark(), and the shot is then flagged
                    // with ideal type 0.
                    m_microGame.setMark();
                    GameAI.m_idealShotType = 0;
                }
                break;

            case AI_ACTION_LOB_BALL:
                m_shootBall = true;
                GameAI.m_idealShotType = 1;
                break;

            case AI_ACTION_CLEARANCE:
                m_clearBall = true;
                break;

            case AI_ACTION_180_TURN:
                m_180turn = true;
                break;
            default: ;
        }
    }

    /**
     * Returns true when the ball should be released, usually with m_actionType set to the kind of
     * pass. formationdisplacement is the squared distance between indices 0,1 and indices 25,26,
     * so the thresholds 14745600 and 26214400 below are 3840 and 5120 squared.
     */
    public boolean playerCheckIfCanPass(int[] player, int localx, int localy) {
        int xd = player[0] - player[25];
        int yd = player[1] - player[26];
        int formationdisplacement = xd * xd + yd * yd;
        boolean actionPerformable = false;

        // A cross takes priority. It needs the ball in this side's crossing zone, an alternate
        // target, and either pressure or a localy beyond 30471.
        if (GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(player[12])) && GameAI.getPassTargetAlternate(player) != null && (playerIsUnderPressure(player) || localy > 30471)) {
            m_actionType = AI_ACTION_CROSSED_PASS;
            return true;
        } else if (player[28] == 10 && player[31] % 100 < 20) // 20 percent trap and pass
                return true;
        else {
            // Without a cross, the outcome depends on player[55]. Codes 2 to 4 only need the
            // dribble time in index 56 to exceed the defensive minimum. Codes 11, 13, 15, 16 and
            // 17 use the offensive limits with a 3840 displacement. All other codes use the
            // default limits with a 5120 displacement.
            switch (player[55]) {
                case 2:
                case 3:
                case 4:
                    actionPerformable = player[56] > GameLogic.AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE;
                    break;
                case 11:
                case 13:
                case 15:
                case 16:
                case 17:
                    // All three parts must hold. First, the player is far enough from 25,26 or has
                    // dribbled past the default maximum. Second, the y offset's sign matches the
                    // team's pitch side (negative for side 1, positive for side 0) or the player
                    // has dribbled past the offensive maximum. Third, the player has dribbled past
                    // the offensive minimum.
                    actionPerformable = (formationdisplacement > 14745600 || player[56] > GameLogic.AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT) && ((yd < 0 && GameAI.teamGetPitchSide(m_teamID) == 1) || (yd > 0 && GameAI.teamGetPitchSide(m_teamID) == 0) || player[56] > GameLogic.AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE) && (player[56] > GameLogic.AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE);
                    break;
                default:
                    // Same structure with the default limits, except that the time-based escape
                    // from the displacement test also requires this player to be the ball's last
                    // toucher.
                    actionPerformable = (formationdisplacement > 26214400 || (player[56] > GameLogic.AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT && player == GameAI.ballGetLastTouchPlayer())) && ((yd < 0 && GameAI.teamGetPitchSide(m_teamID) == 1) || (yd > 0 && GameAI.teamGetPitchSide(m_teamID) == 0) || player[56] > GameLogic.AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT) && (player[56] > GameLogic.AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT);
                    break;
            }
        }

        if (actionPerformable) {
            // A permitted pass still needs at least one target. When a target exists the type
            // comes from playerCalculatePassType; otherwise the method falls through to false.
            if (GameAI.getPassTarget(player) != null || GameAI.getPassTargetAlternate(player) != null) {
                m_actionType = playerCalculatePassType(player);
                return true;
            }
        }

        return false;
    }

    /**
     * Every range playerCalculateShotRange returns is at least 6400, so the 5120 test below is the
     * one that actually limits shots. Example: with index 39 at 65 the range is 8960, and a localy
     * of 5000 passes both tests.
     */
    public boolean playerCheckIfCanShoot(int[] player, int localx, int localy) {
        if (localy < playerCalculateShotRange(player)) {

            if (localy < 5120) {

                // Since localy is already below 5120, this lob window effectively covers localy
                // 4122 to 5119.
                if (localy > 4121 && localy < 5401) {
                    // chance of lobbing the opposition keeper.
                    int[] oppKeeper = GameAI.m_playerStorage[GameLogic.m_possession ^ 1][0];

                    // The opposing keeper's distance from its end is measured the way localy is,
                    // using the possessing team's side. A keeper has to be more than 1300 out to
                    // be lobbed.
                    int oppdist = GameAI.teamGetPitchSide(GameLogic.m_possession) == 1 ? oppKeeper[1] : 32015 - oppKeeper[1];

                    if (oppdist > 1300) {
                        // If the keeper's index 28 is 27 or 28 the lob always happens; otherwise
                        // it needs a 10 percent roll.
                        if (oppKeeper[28] == 27 || oppKeeper[28] == 28 || (DDMath.abs(DDMath.getRandom() % 100) < 10)) {
                            m_actionType = AI_ACTION_LOB_BALL;
                            return true;
                        }
                    }
                }

                int rand = DDMath.abs(DDMath.getRandom() % 100);
                // An ordinary shot needs the player to be unpressured, to have beaten the keeper,
                // or to pass a 10 percent roll. It is still refused while the ball is in the
                // crossing zone.
                if (!playerIsUnderPressure(player) || playerBeatenKeeper(player) || rand < 10) {
                    if (!GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(m_teamID))) {
                        m_actionType = AI_ACTION_SHOOT_BALL;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Game mode 2 never sprints, and only the player[55] codes listed in the switch can. The
     * player must also be outside the crossing zone with index 79 above 10000.
     */
    public boolean playerCheckIfCanSprint(int[] player, int localx, int localy) {
        boolean actionPerformable = false;

        if (GameLogic.m_gameMode == 2) {
            return false;
        }

        switch (player[55]) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 15:
            case 16:
            case 17:
                break;
            default:
                return false;
        }

        if (!GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(player[12])) && player[79] > 10000)
        {
            // player[31] % 100 acts as a fixed per-player roll. Below the going-on-a-run
            // percentage, the player sprints whenever unpressured. In the next band, the
            // sprint-once percentage, a sprint also sets index 31 to 99. That value sits above
            // both bands when the two percentages total 99 or less, so later calls only reach the
            // 10 percent random branch.
            if (player[31] % 100 < GameLogic.m_difficultySettingAIPlayerGoingOnARunPercentage) {
                actionPerformable = !playerIsUnderPressure(player);
            } else if (player[31] % 100 < GameLogic.m_difficultySettingAIPlayerGoingOnARunPercentage + GameLogic.m_difficultySettingAIPlayerSprintingJustOncePercentage) {
                actionPerformable = !playerIsUnderPressure(player);

                if (actionPerformable) {
                    player[31] = 99;
                }
            } else if ((DDMath.getPositiveRandom() % 100) < 10) {
                actionPerformable = !playerIsUnderPressure(player);

                if (actionPerformable) {
                    player[31] = 99;
                }
            }

        }

        return actionPerformable;
    }

    /**
     * Requires pressure, index 28 equal to 138 and dribble time above the default minimum. When it
     * fires, the dribble time is reset to 0, so it cannot fire again until that time builds past
     * the minimum.
     */
    public boolean playerCheckIfNeedsTo180(int[] player, int localx, int localy) {
        boolean actionPerformable = false;

        if (playerIsUnderPressure(player) && player[28] == 138 && player[56] > GameLogic.AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT) {
            player[56] = 0;

            switch (player[55]) {
                case 11:
                case 12:
                case 13:
                case 15:
                case 16:
                case 17:
                    // Codes 11 to 13 and 15 to 17 get a short pass when the remainder out of 3 is
                    // 1 (one in three) and a 180 turn otherwise. Every other code gets a short
                    // pass.
                    if ((DDMath.getPositiveRandom() % 3) == 1) {
                        m_actionType = AI_ACTION_SHORT_PASS;
                        actionPerformable = true;
                    } else {
                        m_actionType = AI_ACTION_180_TURN;
                        actionPerformable = true;
                    }
                    break;

                default:
                    m_actionType = AI_ACTION_SHORT_PASS;
                    actionPerformable = true;
                    break;
            }
        }

        return actionPerformable;
    }

    /**
     * Always returns false, so the idle chain goes on to the sprint and run checks. Its only
     * effect is to flag a quick stop on the possessing team's controller when the remainder out of
     * 25 is 1.
     */
    public boolean playerCheckIfNeedsToFullStop(int[] player, int localx, int localy) {
        if ((DDMath.getPositiveRandom() % 25) == 1) {
            GameLogic.m_controller[GameLogic.m_possession].m_quickStop = true;
        }
        return false;
    }

    public boolean playerCheckIfNeedsToClear(int[] player, int localx, int localy) {
        boolean actionPerformable = false;

        // clear when under pressure in our own crossing zone and facing up the pitch.
        if (playerIsUnderPressure(player) && GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(player[12]) ^ 1) && playerFacingUpPitch(player)) {
            m_actionType = AI_ACTION_CLEARANCE;
            actionPerformable = true;
        }

        return actionPerformable;
    }

    public boolean playerCheckIfCanOneTwo(int[] player, int localx, int localy) {
        boolean actionPerformable = false;
        return actionPerformable;
    }

    /**
     * Requires pressure. The chance of passing first time then rises with index 45, because that
     * value is compared against a fresh non-negative random number.
     */
    public boolean playerCheckIfCanFirstTimePass(int[] player) {
        boolean actionPerformable = false;

        if (playerIsUnderPressure(player)) {
            if (DDMath.getPositiveRandom() < player[45])
                actionPerformable = true;
        }

        return actionPerformable;
    }

    /**
     * Starts from the player's facing in index 22, replaces it with a heading toward a
     * formation-based point, then nudges it away from the side lines and finally from the ends.
     * The end check runs last, so it works on the side-corrected heading.
     */
    public static int playerCalculateRunIntoSpaceDirection(int[] player) {

        int newdirection = player[22];

        DDDebug.msg("AI STATES:\n\n\t start run into space direction");

        DDDebug.msg("AI STATES: start direction " + newdirection);

        // modify this direction accordingly.
        DDDebug.msg("AI STATES: start direction " + newdirection);

        //we should try to make our way towards the oppositions goal
        //we should avoid the edges of the pitch

        //to acheive this we navigate towards a point on the
        //pitch determined by formation type and then re-adjust our run
        //to stay inside the pitch
        newdirection = playerCalculateRunDirectionByFormationType(player, newdirection);

        newdirection = playerCalculateRunDirecitonAvoidingSideOfPitch(player, newdirection);
        newdirection = playerCalculateRunDirecitonAvoidingTopEdgeOfPitch(player, newdirection);

        DDDebug.msg("AI STATES: final new direction  " + newdirection + " \n");

        return newdirection;
    }

//--------------------------------------------------------------------------------------------------------------------
// Position adjusting functions
//--------------------------------------------------------------------------------------------------------------------

    // should try to avoid the top edge of the pitch

    public static int playerCalculateRunDirecitonAvoidingTopEdgeOfPitch(int[] player, int currDir) {

        // Looks a short step ahead along currDir, using sin and cos scaled by 15 and shifted right
        // by 8. The course only changes when that point falls outside y 0..32015.
        int nx = player[0] + ((DDMath.sin(currDir) * 15) >> 8);
        int ny = player[1] + ((DDMath.cos(currDir) * 15) >> 8);

        if (ny < 0 || ny > 32015) {
            DDDebug.msg("AI STATES: avoid the top edge of the pitch new dir ");

            // Turns by 32 units, an eighth of the 256-unit circle. The sign depends on the
            // attacking direction in index 14 (0 or 128) and on which side of x 12311 the point
            // lies.
            if ((player[14] == 0 && nx < 12311) || (player[14] == 128 && nx > 12311)) {
                currDir = (currDir + 32) & 255;
            } else {
                currDir = (currDir - 32) & 255;
            }
            DDDebug.msg("AI STATES: avoid the top edge of the pitch new dir " + currDir);
        }
        return currDir;
    }

    // should try to avoid the side of the pitch

    public static int playerCalculateRunDirecitonAvoidingSideOfPitch(int[] player, int currDir) {

        // Only x is projected here. A point outside 0..24622 triggers the same 32-unit turn, with
        // its sign set by index 14 and by which line was crossed.
        int nx = player[0] + ((DDMath.sin(currDir) * 15) >> 8);

        if (nx < 0 || nx > 24622) {
            DDDebug.msg("AI STATES: avoid the side of the pitch");

            if ((player[14] == 0 && nx < 0) || (player[14] == 128 && nx > 24622)) {
                currDir = (currDir + 32) & 255;
            } else {
                currDir = (currDir - 32) & 255;
            }

            DDDebug.msg("AI STATES: avoid the edge of the pitch new dir " + currDir);
        }
        return currDir;
    }

    /**
     * The default target is the index 25 x, at a point 512 ahead of the current y along direction
     * index 14. Codes 2, 4, 7, 8 and 9 change this only while x is strictly between 6155 and
     * 18466. If their facing is at least 32 units off both index 14 and its reverse, they keep
     * running along startdir; otherwise they drift sideways.
     */
    public static int playerCalculateRunDirectionByFormationType(int[] player, int startdir) {
        // draws a vector from current player position to target position.

        int x = player[25];
        int y = player[1] + ((DDMath.cos(player[14]) * 512) >> 8);

        switch (player[55]) {

            case 2:
            case 4:
            case 7:
            case 8:
            case 9:
                DDDebug.msg("AI STATES: defender ");

                if (player[0] > 6155 && player[0] < 18466) {
                    if (DDMath.CalcModDifference(player[14], player[22]) >= 32 && DDMath.CalcModDifference(((player[14] + 128) & 255), player[22]) >= 32) {
                        x = player[0] + ((DDMath.sin(startdir) * 512) >> 8);
                        y = player[1] + ((DDMath.cos(startdir) * 512) >> 8);
                        // This break leaves the whole switch, so the sideways drift below is
                        // skipped.
                        break;
                    }

                    // drift to the sides
                    if (player[25] > 12311)
                        x = 24110;
                    else
                        x = 512;

                    // Keeping the current y makes this drift purely sideways, toward x 24110 or
                    // 512 depending on which half index 25 lies in.
                    y = player[1];
                }
                break;
            // These codes always drift toward the nearer line by home x while keeping the forward
            // target y.
            case 6:
            case 10:
            case 11:
            case 13:
                // drift to the sides
                DDDebug.msg("AI STATES: midifelder");
                if (player[25] > 12311)
                    x = 24110;
                else
                    x = 512;
                break;
            case 15:
            case 17:

                DDDebug.msg("AI STATES: striker ");

                // These codes keep their index 25 x while inside the central band 8207..16414 and
                // drift outward otherwise.
                if (player[0] >= 8207 && player[0] <= 16414) // centre of pitch
                {
                    x = player[25];
                } else {
                    if (player[25] > 12311)
                        x = 24110;
                    else
                        x = 512;
                }
                break;
        }

        // Codes not listed in the switch keep the default target. The result is the DDMath.atan
        // heading of the offset from the player to (x, y).
        return DDMath.atan(x - player[0], y - player[1]);
    }

    /**
     * Both a cross and a long pass need an alternate target. In the crossing zone that always
     * produces a cross; outside it, a player able to pass long does so on a 25 percent roll. Every
     * other case is a short pass.
     */
    public static int playerCalculatePassType(int[] player) {
        if (GameAI.getPassTargetAlternate(player) != null) {
            if (GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(player[12]))) {
                // Crossing zone
                return AI_ACTION_CROSSED_PASS;
            } else if (playerCanPerformLongPass(player)) {
                if ((DDMath.getPositiveRandom() % 100) < 25) {
                    return AI_ACTION_LONG_PASS;
                }
            }
        }
        return AI_ACTION_SHORT_PASS;
    }


    /**
     * Example: index 39 at 59 gives 6400, 60 to 69 gives 8960, and 70 or more gives 10240.
     */
    public static int playerCalculateShotRange(int[] player) {
        return (player[39] < 60) ? 6400 : ((player[39] < 70) ? 8960 : 10240);
    }

    /**
     * Only the codes listed in the switch can pass long. The player must also be facing across the
     * pitch and have an alternate target whose index 9 is not 0.
     */
    public static boolean playerCanPerformLongPass(int[] player) {
        switch (player[55]) {
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
                if (playerFacingAcrossPitch(player)) {
                    int[] passtarget = GameAI.getPassTargetAlternate(player);
                    if (passtarget != null && passtarget[9] != 0) {
                        return true;
                    }

                }
                break;
        }

        return false;
    }

    /**
     * Looks up the pressing opponent, then reads the shared
     * GameLogic.m_nearestPlayerDistanceSquaredStore immediately afterwards and compares it with
     * the zone from playerGetUnComfortZoneDistance. An opponent whose index 28 is 14 or 72 never
     * counts as pressure.
     */
    public static boolean playerIsUnderPressure(int[] player) {
        int[] nearestOppPlayer = playerGetOpponentWhoseCausingThePressure(player);

        return GameLogic.m_nearestPlayerDistanceSquaredStore < playerGetUnComfortZoneDistance(player) && nearestOppPlayer[28] != 14 && nearestOppPlayer[28] != 72;
    }

    /**
     * The opposing keeper is slot 0 of the other team (index 12 ^ 1). The player beats it while
     * within 5670 of x 12311 and past the keeper's y in the direction set by the keeper's pitch
     * side.
     */
    public static boolean playerBeatenKeeper(int[] player) {
        int[] keeper = GameAI.m_playerStorage[player[12] ^ 1][0];
        if (player[0] - 12311 < 5670 && player[0] - 12311 > -5670) {
            if (GameAI.teamGetPitchSide(keeper[12]) == 0) {
                if (player[1] < keeper[1]) {
                    return true;
                }
            } else {
                if (player[1] > keeper[1]) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * The opposing team is the one opposite GameLogic.m_possession, and nearestPlayerData is
     * called with argument 4.
     */
    public static int[] playerGetOpponentWhoseCausingThePressure(int[] player) {
        return GameLogic.nearestPlayerData(player, (GameLogic.m_possession ^ 1), 4);
    }

    /**
     * The reference angle points horizontally from the player toward x 12311 at the same y. Facing
     * within 21 units of it, about 30 degrees, counts as across.
     */
    public static boolean playerFacingAcrossPitch(int[] player) {
        int angle = DDMath.calcAngle(player[0], player[1], 12311, player[1]);
        return DDMath.CalcModDifference(angle, player[22]) < 21;
    }

    /**
     * Within 32 units, 45 degrees, of the attacking direction in index 14.
     */
    public static boolean playerFacingUpPitch(int[] player) {
        return DDMath.CalcModDifference(player[22], player[14]) < 32;
    }

    /**
     * Grows linearly from 1280 to 6400 with the mirrored y. Example: a y of 16007 gives (16007 <<
     * 8) / 32015 = 127, then 127 * 5120 >> 8 = 2540, for a result of 3820.
     */
    public static int playerGetUnComfortZoneDistance(int[] player) {
        int ypos = player[1];
        if (GameAI.teamGetPitchSide(player[12]) == 1) {
            ypos = 32015 - ypos;
        }
        return 1280 + (((((ypos << 8) / 32015) * 5120) >> 8));
    }

    /**
     * Only the run, sprint, stop and avoid states load a timer here; every other state keeps
     * whatever countdown was left.
     */
    public void setAIState(int[] player, int state) {
        int last = m_state;
        m_state = state;

        switch (state) {
            case AI_STATE_RUN_INTO_SPACE:
                m_stateTimer = GameLogic.MIN_AI_RUN_TIME;
                break;
            case AI_STATE_SPRINT_INTO_SPACE:
                // The sprint time scales with index 42; an index 42 of 0 gives exactly
                // MIN_AI_SPRINT_TIME.
                m_stateTimer = GameLogic.MIN_AI_SPRINT_TIME + (GameLogic.MAX_AI_SPRINT_TIME - GameLogic.MIN_AI_SPRINT_TIME) * player[42];
                break;
            case AI_STATE_STOP_BALL:
                m_stateTimer = GameLogic.MIN_STOP_BALL_TIME_BEFORE_NEXT_MOVE;
                break;
            case AI_STATE_AVOID_DEFENDER:
                m_stateTimer = GameLogic.MIN_AI_AVOID_DEFENDER_TIME;
                break;
        }
    }

    /**
     * Runs one step of the on-ball state machine. Most states pick an action through the
     * playerCheck predicates and performAction(), or move to another state through setAIState();
     * the timed states count m_stateTimer down and return to idle at zero.
     */
    public void updateAIState(int[] player) {
        // localx is the ball's distance from x 12311. localy mirrors the ball's y for side 0, so
        // both pitch sides compare it against the same thresholds.
        int localx = DDMath.abs(GameAI.m_ballStorage[0] - 12311);
        int localy = (GameAI.teamGetPitchSide(player[12]) == 1) ? GameAI.m_ballStorage[1] : 32015 - GameAI.m_ballStorage[1];

        m_actionType = AI_ACTION_NONE;

        switch (m_state) {

//--------------------------------------------------------------------------------------------------------------------
//Picks the next action or state for the player on the ball
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_IDLE:

                DDDebug.msg("AI STATES: idle start");

                // With index 28 equal to 10 the player only shoots or passes. Index 9 runs the
                // full priority chain, and index 138 moves into grappling.
                if (player[28] == 10) {
                    DDDebug.msg("AI STATES: idle 1");
                    if (playerCheckIfCanShoot(player, localx, localy)) {
                        DDDebug.msg("AI STATES: idle 2");
                        performAction(player, AI_ACTION_SHOOT_BALL);
                    } else if (playerCheckIfCanPass(player, localx, localy)) {
                        DDDebug.msg("AI STATES: idle 3");
                        performAction(player, m_actionType);
                    }
                    DDDebug.msg("AI STATES: idle 4");
                } else if (player[28] == 9) {
                    DDDebug.msg("AI STATES: idle 5");
                    // Order matters: each check can set m_actionType, and the first check that
                    // passes decides the outcome. When nothing passes, the player falls back to
                    // running into space.
                    if (playerCheckIfCanOneTwo(player, localx, localy))
                    {
                        DDDebug.msg("AI STATES: idle 6");
                        setAIState(player, AI_STATE_PERFORM_ONE_TWO);
                    } else if (playerCheckIfCanShoot(player, localx, localy)) {
                        DDDebug.msg("AI STATES: idle 7");
                        performAction(player, m_actionType);
                    } else if (playerCheckIfNeedsToClear(player, localx, localy)) {
                        DDDebug.msg("AI STATES: idle 8");
                        performAction(player, m_actionType);
                    } else if (playerCheckIfCanPass(player, localx, localy)) {
                        DDDebug.msg("AI STATES: idle 9");
                        performAction(player, m_actionType);
                    } else if (playerCheckIfNeedsTo180(player, localx, localy)) {
                        DDDebug.msg("AI STATES: idle 10");
                        setAIState(player, AI_STATE_BREAK_AWAY_USING_180);
                    } else if (playerCheckIfNeedsToFullStop(player, localx, localy)) {
                        DDDebug.msg("AI STATES: idle 11");
                        setAIState(player, AI_STATE_STOP_BALL);
                    } else if (playerCheckIfCanSprint(player, localx, localy)) {
                        DDDebug.msg("AI STATES: idle 12");
                        setAIState(player, AI_STATE_SPRINT_INTO_SPACE);
                    } else {
                        DDDebug.msg("AI STATES: idle 13");
                        setAIState(player, AI_STATE_RUN_INTO_SPACE);
                    }
                } else if (player[28] == 138) {
                    DDDebug.msg("AI STATES: idle 14");
                    setAIState(player, AI_STATE_WHILE_GRAPPLING);
                }
                break;
//--------------------------------------------------------------------------------------------------------------------
//Will attempt to run into areas of space.
//--------------------------------------------------------------------------------------------------------------------

            case AI_STATE_SPRINT_INTO_SPACE:

                // With no break here, the sprint state raises m_hcpSprint on every update and then
                // shares the run logic below.
                m_hcpSprint = true;

            case AI_STATE_RUN_INTO_SPACE:

                DDDebug.msg("AI STATES: run into space start");

                // A pressing opponent switches the player to avoiding the defender, which reloads
                // the timer. Otherwise the dribble heading is recalculated on every update.
                if (playerIsUnderPressure(player) && playerGetOpponentWhoseCausingThePressure(player) != null) {
                    DDDebug.msg("AI STATES: run into space 1");
                    setAIState(player, AI_STATE_AVOID_DEFENDER);
                } else {
                    DDDebug.msg("AI STATES: run into space 2");
                    GameAI.ballSetDribbleDirection(playerCalculateRunIntoSpaceDirection(player));
                }

                // This decrements whichever timer is current, including one just loaded by the
                // switch to avoiding the defender.
                if (--m_stateTimer <= 0) {
                    DDDebug.msg("AI STATES: run into space 3");
                    setAIState(player, AI_STATE_IDLE);
                }

                break;
//--------------------------------------------------------------------------------------------------------------------
//Slow down when threatened.
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_SLOW_DOWN_BECAUSE_THREATENED:
                DDDebug.msg("AI STATES: slow down because threatened");
                break;
//--------------------------------------------------------------------------------------------------------------------
//Will shield the ball from a threatening opponent.
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_SHIELD_BALL:

                DDDebug.msg("AI STATES: shield ball");

                // While pressured, the dribble heading copies the opponent's index 35; once the
                // pressure lifts, the player returns to idle.
                if (playerIsUnderPressure(player)) {
                    int[] opponent = playerGetOpponentWhoseCausingThePressure(player);
                    DDDebug.msg("AI STATES: shield ball 1");
                    GameAI.ballSetDribbleDirection(opponent[35]);
                } else {
                    DDDebug.msg("AI STATES: shield ball 2");
                    setAIState(player, AI_STATE_IDLE);
                }
                break;
//--------------------------------------------------------------------------------------------------------------------
//Will stop ball for short time.
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_STOP_BALL:

                DDDebug.msg("AI STATES: stop ball");

                // Holds the ball until the countdown loaded by setAIState runs out.
                if (--m_stateTimer <= 0) {
                    DDDebug.msg("AI STATES: stop ball 1");
                    setAIState(player, AI_STATE_IDLE);
                }
                break;
//--------------------------------------------------------------------------------------------------------------------
//Will shoot while grappling if possible
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_WHILE_GRAPPLING:
                DDDebug.msg("AI STATES: grappling 1");
                // With a mark target, the grapple heading is stored in index 22 and also applied
                // to the ball. Without one, the player goes back to idle.
                int[] target = GameAI.playerGetMarkTarget(player);

                if (target != null) {
                    DDDebug.msg("AI STATES: grappling 2");
                    player[22] = GameAI.grappleCalculateAIDribbleDirection(player, target);
                    GameAI.ballSetDribbleDirection(player[22]);

                    // calculate free shot
                    DDDebug.msg("AI STATES: grappling 3");
                    if (playerCheckIfCanShoot(player, localx, localy)) {
                        DDDebug.msg("AI STATES: grappling 4");
                        performAction(player, AI_ACTION_SHOOT_BALL);
                    } else {
                        // A grapple that lasts past the minimum time ends in a 180 breakaway.
                        if (player[56] > GameLogic.AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT) {
                            DDDebug.msg("AI STATES: grappling 5");
                            setAIState(player, AI_STATE_BREAK_AWAY_USING_180);
                        }
                    }

                } else {
                    DDDebug.msg("AI STATES: grappling 6");
                    setAIState(player, AI_STATE_IDLE);
                }
                break;
//--------------------------------------------------------------------------------------------------------------------
//Will avoid taking the ball near a defender
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_AVOID_DEFENDER:

                DDDebug.msg("AI STATES: avoid defender");

                // While pressured, the timer is refreshed on every update, so the countdown toward
                // idle only runs once the pressure lifts.
                if (playerIsUnderPressure(player)) {
                    int[] opponent = playerGetOpponentWhoseCausingThePressure(player);

                    int currDir = player[22];
                    // The opponent's index 35 is reversed by adding 128, and the sign of the turn
                    // toward it decides the side. Example: with currDir 64 and a positive turn, i
                    // is 1 and the new heading is (64 - 14) & 255 = 50.
                    int oppDir = (opponent[35] + 128) & 255;
                    int oppDirDiff = DDMath.calcTurnAngle(currDir, oppDir);
                    int i = oppDirDiff > 0 ? 1 : -1;

                    GameAI.m_ballStorage[11] = ((i * -1 * 14) + currDir) & 255;

                    m_stateTimer = GameLogic.MIN_AI_AVOID_DEFENDER_TIME;
                } else {
                    if (--m_stateTimer <= 0) {
                        DDDebug.msg("AI STATES: avoid defender 2");
                        setAIState(player, AI_STATE_IDLE);
                    }
                }

                DDDebug.msg("AI STATES: avoid defender 3");
                // A shot is considered on every update in this state, whether or not the player is
                // pressured.
                if (playerCheckIfCanShoot(player, localx, localy)) {
                    DDDebug.msg("AI STATES: avoid defender 4");
                    performAction(player, m_actionType);
                }
                break;

//--------------------------------------------------------------------------------------------------------------------
//	One two with a team mate.
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_PERFORM_ONE_TWO:
                DDDebug.msg("AI STATES: perform one two");
                break;
//--------------------------------------------------------------------------------------------------------------------
// Run toward the goal.
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_RUN_TOWARD_THE_GOAL:

                DDDebug.msg("AI STATES: arun towards goal.");
                break;
//--------------------------------------------------------------------------------------------------------------------
// First time pass.
//--------------------------------------------------------------------------------------------------------------------
            case AI_STATE_FIRST_TIME_PASS:
                DDDebug.msg("AI STATES: first time pass");

                break;
//--------------------------------------------------------------------------------------------------------------------
// Clear the ball.
//--------------------------------------------------------------------------------------------------------------------

            case AI_STATE_CLEAR_THE_BALL:

                DDDebug.msg("AI STATES: clear the ball");

                break;

//--------------------------------------------------------------------------------------------------------------------
// will 180 and then run into space
//--------------------------------------------------------------------------------------------------------------------

            case AI_STATE_BREAK_AWAY_USING_180:

                DDDebug.msg("AI STATES: break away 0");
                // The turn flag is raised once, then the run state takes over with a fresh
                // MIN_AI_RUN_TIME countdown.
                performAction(player, AI_ACTION_180_TURN);

                DDDebug.msg("AI STATES: break away  1");
                setAIState(player, AI_STATE_RUN_INTO_SPACE);

                break;
            default:
                break;
        }

    }
}
