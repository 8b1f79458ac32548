package com.ea.game;

/**
 * These methods pick a shot outcome from the shooter's position, stats and random rolls. Each
 * updates the match statistics as it goes.
 */
public class GameAI implements GameAIConstants {

    public static int debugshottype;
    public static int[][][] m_playerStorage;
    public static short[][] m_teamStorage;

    // The returned value holds the shot type in the upper bits and the shot direction in the lowest two bits.
    public static int shootCalculateShotTypeSideFooted(int[] shootingplayer, int team) {
        // The shot kind is published through GameLogic before any branch, so every outcome of a
        // side-footed shot reports 7.
        GameLogic.m_shootingPlayerShotType = 7;

        int shotType = 0;
        int shotdirection = 0;

        // Teams are indexed 0 and 1, so team ^ 1 is the opponent. Its slot 0 is taken as the
        // goalkeeper.
        int[] goalkeeper = m_playerStorage[team ^ 1][0];

        int dirgoalfacecentre;
        int dirgoalfaceleft;
        int dirgoalfaceright;
        boolean positionallybeatenkeeper;

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int diffY;

        // the attacking direction decides which goal line the shot is aimed at
        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
            dirgoalfaceright = DDMath.atan(11012 - shootingplayer[0], -shootingplayer[1]);
            dirgoalfacecentre = DDMath.atan(12311 - shootingplayer[0], -shootingplayer[1]);
            dirgoalfaceleft = DDMath.atan(13610 - shootingplayer[0], -shootingplayer[1]);
            positionallybeatenkeeper = shootingplayer[1] < goalkeeper[1];
        } else {
            // 32015 is the far goal line. The other branch measures from y = 0.
            diffY = 32015 - shootingplayer[1];
            // Facing the other goal swaps which post is left and which is right. The goal centre x
            // is 12311, and the posts are 1299 to either side.
            dirgoalfaceleft = DDMath.atan(11012 - shootingplayer[0], diffY);
            dirgoalfacecentre = DDMath.atan(12311 - shootingplayer[0], diffY);
            dirgoalfaceright = DDMath.atan(13610 - shootingplayer[0], diffY);
            positionallybeatenkeeper = shootingplayer[1] > goalkeeper[1];
        }

        // Both squares are summed before the shift, so the root is taken of a scaled-down value.
        // For diffX 0 and diffY 4608, 21233664 >> 16 is 324, and the root is 18.
        int distancetogoal = DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16);

        // check if the shot is taken inside the finishing zone
        // (this is a small area on the field, from where there is a good chance to score a goal)
        boolean shottargetinfinishingzone;
        if (diffX <= 5760) {
            if (diffY <= 4608) {
                shottargetinfinishingzone = true;
            } else {
                shottargetinfinishingzone = false;
            }
        } else {
            shottargetinfinishingzone = false;
        }

        // calculate keeper's odds against the shooter
        int q = ((distancetogoal << 8) - 2048);
        // Higher stat[39] raises r and lowers the save chance, while distance raises q. With stat
        // 50, r is 1280 + 14592 = 15872; at distance 18, q is 4608 - 2048 = 2560, so 128000 /
        // 15872 + 20 gives a chance of 28. The result is clamped to 20..70.
        int r = ((((shootingplayer[39] * 2560) / 100)) + 14592);
        int keeperSaveChance = DDMath.min(DDMath.max((q * 50) / r + 20, 20), 70);

        int dirgoalkeeperleft = DDMath.atan(goalkeeper[0] - 768 - shootingplayer[0], goalkeeper[1] - shootingplayer[1]);
        int dirgoalkeeperright = DDMath.atan(goalkeeper[0] + 768 - shootingplayer[0], goalkeeper[1] - shootingplayer[1]);

        // This orders the two keeper edge angles so that angleRangeCheck always gets the smaller
        // bound first. The shooter sees a goal point only when its direction lies outside this
        // span of the keeper's position plus or minus 768.
        if (dirgoalkeeperleft > dirgoalkeeperright) {
            int temp = dirgoalkeeperleft;

            dirgoalkeeperleft = dirgoalkeeperright;
            dirgoalkeeperright = temp;
        }

        // calculate left-facing view
        boolean shootercanseeleft = DDMath.angleRangeCheck(dirgoalfaceleft, dirgoalkeeperleft, dirgoalkeeperright) ? false : true;

        // calculate right-facing view
        boolean shootercanseeright = DDMath.angleRangeCheck(dirgoalfaceright, dirgoalkeeperleft, dirgoalkeeperright) ? false : true;

        // calculate centreish-facing view
        boolean shootercanseecentre = DDMath.angleRangeCheck(dirgoalfacecentre, dirgoalkeeperleft, dirgoalkeeperright) ? false : true;

        if (positionallybeatenkeeper || (shootercanseeleft && shootercanseecentre && shootercanseeright)) {
            // debugshottype is set only on the fixed-value branches. Elsewhere it keeps its
            // previous value.
            debugshottype = 14;
            m_playerStorage[team][shootingplayer[9]][67]++;
            // This is a pre-packed value, type 14 with direction 1 (14 << 2 | 1 = 57). The
            // set-piece 37 (9 << 2 | 1) and the lob 41 (10 << 2 | 1) follow the same packing.
            shotType = 57;
        } else if (GameLogic.m_gameMode == 2 && GameLogic.m_setPieceShotType) {
            debugshottype = 9;
            shotType = 37;
        } else {
            // When both posts are open, half the time the left post is dropped, so the branch
            // below aims right (direction 2) instead of always left.
            if (shootercanseeleft && shootercanseeright && (DDMath.getPositiveRandom() % 100 < 50)) {
                shootercanseeleft = false;
            }

            boolean onTarget = DDMath.getPositiveRandom() % 100 < shootingplayer[54];

            boolean success = false;
            // The extra 20 makes a side-footed success harder than a header or volley success
            // against the same keeper chance, and it also needs the finishing zone.
            if ((DDMath.getPositiveRandom() % 100) > (keeperSaveChance + 20) && shottargetinfinishingzone) {
                success = true;
            }

            // Tutorial 4 in mode 2 always succeeds, whatever the rolls say.
            if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 4) {
                success = true;
            }

            int range;
            if (shootercanseecentre) {
                if (goalkeeper[36] < 4) {
                    range = 17;
                } else if (onTarget) {
                    if (success) {
                        range = 8;
                    } else {
                        range = 7;
                    }
                } else {
                    range = 13;
                }

                // A centre view aims with direction 1. With no view, the direction stays 0.
                shotdirection = 1;
            } else if (!shootercanseeleft && !shootercanseeright) {
                if (onTarget) {
                    range = 4;
                } else {
                    range = 13;
                }
            } else {
                // left / right foot
                shotdirection = shootercanseeleft ? 0 : 2;

                range = 0;
                if (onTarget && (goalkeeper[36] < 10)) {
                    range = 8;
                } else if (onTarget) {
                    if (success) {
                        switch (DDMath.getPositiveRandom() % 2) {
                            case 0:
                                range = 8;
                                break;
                            case 1:
                                range = 16;
                                break;
                        }
                    } else {
                        switch (DDMath.getPositiveRandom() % 3) {
                            case 0:
                                range = 7;
                                break;
                            case 1:
                                range = 6;
                                break;
                            case 2:
                                range = 13;
                                break;
                        }
                    }
                } else {
                    switch (DDMath.getPositiveRandom() % 2) {
                        case 0:
                            range = 13;
                            break;
                        case 1:
                            range = 12;
                            break;
                    }
                }
            }

            // Slot 67 counts on-target shots and slot 68 off-target shots. The beaten-keeper
            // branch counts 67 on its own, and the set-piece branch counts neither.
            if (onTarget) {
                m_playerStorage[team][shootingplayer[9]][67]++;
            } else {
                m_playerStorage[team][shootingplayer[9]][68]++;
            }
            // The range goes in the upper bits and the direction in the low two bits. Range 8
            // aimed right (2) packs to 34.
            shotType = (range << 2) | shotdirection;
        }

        return shotType;
    }

    public static int shootCalculateShotTypeHeader(int[] shootingplayer, int team) {
        GameLogic.m_shootingPlayerShotType = 0;

        int shotdirection = 0;

        int shotType = 0;

        int[] goalkeeper = m_playerStorage[team ^ 1][0];

        boolean positionallybeatenkeeper;

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int diffY;

        // Slot 77 and team slot 18 are counted for every header, including beaten-keeper and
        // set-piece outcomes. Slots 67/68 are counted only in the final branch.
        m_playerStorage[team][shootingplayer[9]][77]++;
        m_teamStorage[team][18]++;

        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
            positionallybeatenkeeper = shootingplayer[1] < goalkeeper[1];
        } else {
            diffY = 32015 - shootingplayer[1];
            positionallybeatenkeeper = shootingplayer[1] > goalkeeper[1];
        }

        int distancetogoal = DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16);

        // check if the shot is taken inside the finishing zone
        // (this is a small area on the field, from where there is a good chance to score a goal)
        boolean shottargetinfinishingzone;
        if (diffX <= 5760) {
            if (diffY <= 4608) {
                shottargetinfinishingzone = true;
            } else {
                shottargetinfinishingzone = false;
            }
        } else {
            shottargetinfinishingzone = false;
        }

        // calculate keeper's odds against the shooter
        int q = ((distancetogoal << 8) - 2048);
        int r = ((((shootingplayer[39] * 2560) / 100)) + 14592);
        int keeperSaveChance = DDMath.min(DDMath.max((q * 50) / r + 20, 20), 70);

        // send shot
        if (positionallybeatenkeeper) {
            debugshottype = 14;
            shotType = 57;
        } else if (GameLogic.m_gameMode == 2 && GameLogic.m_setPieceShotType) {
            debugshottype = 9;
            shotType = 37;
        } else {
            boolean onTarget = false;
            boolean success = false;

            // A header can be on target only from inside the finishing zone, and then only when
            // the roll is under stat[40].
            if (shottargetinfinishingzone && ((DDMath.getPositiveRandom() % 100) < shootingplayer[40])) {
                onTarget = true;
            }

            // Unlike the side-footed shot, success here needs only to beat the save chance, with
            // no added 20.
            if ((DDMath.getPositiveRandom() % 100) > keeperSaveChance) {
                success = true;
            }

            if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 4) {
                success = true;
            }

            // calculate header type shot
            if (onTarget) {
                if (success) {
                    if ((DDMath.getRandom() & 1) == 0) {
                        shotType = 9;
                    } else {
                        shotType = 8;
                    }
                    // Both success types set the same shot kind, 4, except for stat[28] values 92
                    // and 96, which use 6.
                    if (shootingplayer[28] != 92 && shootingplayer[28] != 96) {
                        GameLogic.m_shootingPlayerShotType = 4;
                    } else {
                        GameLogic.m_shootingPlayerShotType = 6;
                    }
                } else {
                    switch (DDMath.getPositiveRandom() % 5) {
                        case 0:
                            shotType = 2;
                            break;

                        case 1:
                            shotType = 7;
                            break;

                        case 2:
                            shotType = 6;
                            break;

                        case 3:
                            shotType = 4;
                            break;

                        case 4:
                            shotType = 16;
                            break;
                    }
                }
            } else {
                // off target / high
                switch (DDMath.getPositiveRandom() % 6) {
                    case 0:
                    case 1:
                    case 2:
                        shotType = 13;
                        break;
                    case 3:
                        shotType = 12;
                        break;
                    case 4:
                        shotType = 16;
                        break;
                    case 5:
                        shotType = 15;
                        break;
                }
            }

            if (onTarget) {
                m_playerStorage[team][shootingplayer[9]][67]++;
            } else {
                m_playerStorage[team][shootingplayer[9]][68]++;
            }

            // shotdirection is never changed here, so headers always pack direction 0.
            shotType = (shotType << 2) | shotdirection;
        }

        return shotType;
    }

    public static int shootCalculateShotTypeLobShot(int[] shootingplayer, int team) {
        int shotdirection = 0;

        int shotType;

        GameLogic.m_shootingPlayerShotType = 3;

        int[] goalkeeper = m_playerStorage[team ^ 1][0];

        boolean positionallybeatenkeeper;

        int distancetogoal;

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int diffY;

        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
            positionallybeatenkeeper = shootingplayer[1] < goalkeeper[1];
        } else {
            diffY = 32015 - shootingplayer[1];
            positionallybeatenkeeper = shootingplayer[1] > goalkeeper[1];
        }

        distancetogoal = DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16);

        // a lob only finds the goal from close enough
        boolean shottargetinfinishingzone;
        // The root here is taken without the >> 16 scaling, so 6400 is compared in unscaled units.
        // For diffX 0 and diffY 6000, the root is 6000 and the shot is inside.
        if (DDMath.sqrtRout((diffX * diffX) + (diffY * diffY)) < 6400) {
            shottargetinfinishingzone = true;
        } else {
            shottargetinfinishingzone = false;
        }

        // keeper's odds against the shooter (not used for lobs)
        int q = ((distancetogoal << 8) - 2048);
        int r = ((((shootingplayer[39] * 2560) / 100)) + 14592);
        DDMath.min(DDMath.max((q * 50) / r + 20, 20), 70);

        // send shot
        if (positionallybeatenkeeper) {
            debugshottype = 14;
            m_playerStorage[team][shootingplayer[9]][67]++;
            shotType = 57;
        } else if (GameLogic.m_gameMode == 2) {
            debugshottype = 10;
            shotType = 41;
        } else {
            int keeperDistFromLine;
            // This measures the keeper's depth from its own line by the attacking side alone. More
            // than 512 out offers range 10 or 2, and otherwise 5 or 18.
            if (shootingplayer[14] == 0) {
                keeperDistFromLine = 32015 - goalkeeper[1];
            } else {
                keeperDistFromLine = goalkeeper[1];
            }

            int range;
            if (shottargetinfinishingzone) {
                if (keeperDistFromLine > 512) {
                    if (DDMath.getPositiveRandom() % 100 < 50) {
                        range = 10;
                    } else {
                        range = 2;
                    }
                } else if (DDMath.getPositiveRandom() % 100 < 50) {
                    range = 5;
                } else {
                    range = 18;
                }
            } else {
                range = 18;
            }

            // For a lob, the on-target counter follows the zone test rather than a skill roll.
            if (shottargetinfinishingzone) {
                m_playerStorage[team][shootingplayer[9]][67]++;
            } else {
                m_playerStorage[team][shootingplayer[9]][68]++;
            }

            shotType = (range << 2) | shotdirection;
        }

        return shotType;
    }

    public static int shootCalculateShotTypeVolley(int[] shootingplayer, int team) {
        int shotdirection = 0;

        int shotType = 0;

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int diffY;

        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
        } else {
            diffY = 32015 - shootingplayer[1];
        }

        int distancetogoal = DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16);

        // This is true from a scaled distance of 19 (4864) upward. Distance 18 gives 4608, which
        // is under 4633, and selects kind 5.
        if ((distancetogoal << 8) >= 4633) {
            GameLogic.m_shootingPlayerShotType = 9;
        } else {
            GameLogic.m_shootingPlayerShotType = 5;
        }

        // calculate keeper's odds against the shooter
        int q = ((distancetogoal << 8) - 2048);
        int r = ((((shootingplayer[39] * 2560) / 100)) + 14592);
        int keeperSaveChance = DDMath.min(DDMath.max((q * 50) / r + 20, 20), 70);

        // (this is a small area on the field, from where there is a good chance to score a goal)
        boolean shottargetinfinishingzone;
        if (diffX <= 5760) {
            // The volley zone reaches deeper than the side-footed and header zones (6912 against
            // 4608).
            if (diffY <= 6912) {
                shottargetinfinishingzone = true;
            } else {
                shottargetinfinishingzone = false;
            }
        } else {
            shottargetinfinishingzone = false;
        }

        boolean onTarget = false;

        // Inside the zone a volley is always on target. Outside it, the roll must be under half of
        // stat[38], so a stat of 80 gives a 40% chance.
        if (shottargetinfinishingzone || ((DDMath.getPositiveRandom() % 100) < (shootingplayer[38] >> 1))) {
            onTarget = true;
        }

        boolean success = (DDMath.getPositiveRandom() % 100) > keeperSaveChance;

        if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 4) {
            success = true;
        }

        if (onTarget) {
            if (success) {
                if ((DDMath.getRandom() & 1) == 0) {
                    shotType = 9;
                } else {
                    shotType = 11;
                }
            } else {
                switch (DDMath.getPositiveRandom() % 3) {
                    case 0:
                        shotType = 3;
                        break;
                    case 1:
                        shotType = 1;
                        break;
                    case 2:
                        shotType = 2;
                        break;
                }
            }

        } else // off-target
        {
            switch (DDMath.getPositiveRandom() % 8) {
                case 0:
                case 1:
                case 2:
                    shotType = 13;
                    break;

                case 3:
                case 4:
                case 5:
                    shotType = 12;
                    break;

                case 6:
                    shotType = 16;
                    break;

                case 7:
                    shotType = 15;
                    break;
            }
        }

        // Volleys always count, since this method has no beaten-keeper or set-piece exit.
        m_playerStorage[team][shootingplayer[9]][77]++;
        m_teamStorage[team][18]++;
        if (onTarget) {
            m_playerStorage[team][shootingplayer[9]][67]++;
        } else {
            m_playerStorage[team][shootingplayer[9]][68]++;
        }

        shotType = (shotType << 2) | shotdirection;

        return shotType;
    }

    public static int shootCalculateShotTypeFirstTimeShot(int[] shootingplayer, int team) {
        //initial value
        int shotType = 18;

        GameLogic.m_shootingPlayerShotType = 0;

        // A first-time shot always aims at a post, never centre (direction 1).
        int shotdirection = (DDMath.getPositiveRandom() % 100) < 50 ? 0 : 2;

        boolean success = (DDMath.getPositiveRandom() % 100) < shootingplayer[38];

        // a timing microgame overrides the stat-based outcome
        if (GameLogic.m_controller[team].m_microGame.m_type == 1) {
            if (GameLogic.m_controller[team].m_microGame.getResult() == 2) {
                success = true;
            } else {
                success = false;
            }
        }

        int diffX = DDMath.abs(shootingplayer[0] - 12311);
        int[] goalkeeper = m_playerStorage[team ^ 1][0];

        int diffY;
        if (shootingplayer[14] != 0 && GameLogic.m_gameMode != 3 && (GameLogic.m_gameMode != 1 || GameLogic.m_matchPeriod != 4)) {
            diffY = shootingplayer[1];
        } else {
            diffY = 32015 - shootingplayer[1];
        }

        // too far out for a proper shot
        if (DDMath.sqrtRout(((diffX * diffX) + (diffY * diffY)) >> 16) > 15360) {
            shotType = 19;
        } else if (success) {
            m_playerStorage[team][shootingplayer[9]][67]++;
            switch (DDMath.getPositiveRandom() % 4) {
                case 0:
                    shotType = 9;
                    break;

                case 1:
                    shotType = 8;
                    break;

                case 2:
                    shotType = 11;
                    break;

                case 3:
                    shotType = 16;
                    break;
            }
        } else // choose a lesser skilled shot-type
        {
            m_playerStorage[team][shootingplayer[9]][68]++;
            switch (DDMath.getPositiveRandom() % 4) {
                case 0:
                    shotType = 5;
                    break;

                case 1:
                    shotType = 3;
                    break;

                case 2:
                    shotType = 2;
                    break;

                case 3:
                    shotType = 16;
                    break;
            }
        }

        // Types 18 and 19 pack with the random post direction, the same as the others.
        shotType = (shotType << 2) | shotdirection;

        return shotType;
    }
}
