/*
 * Groups fixed integer tuning values for computer-controlled play: dribble distances and
 * durations, the lob distance range, an avoidance distance, sprint timings for each difficulty,
 * and percentage chances. The class is abstract and holds only static constants, so it is read but
 * never instantiated. In every MIN and MAX pair the MIN is the smaller value. The per-difficulty
 * percentages rise from easy through medium to hard.
 */
package com.ea.game;

public abstract class AIConstants
{
    public static final int AI_DRIBBLE_MAX_SHOOT_DISTANCE = 5120;
    public static final int AI_DRIBBLE_OFFENSIVE_OUT_OF_POSITION_MAXIMUM = 3840;
    public static final int AI_DRIBBLE_OUT_OF_DEFAULT_POSITION_MAXIMUM = 3840;
    public static final int AI_DRIBBLE_DEFAULT_OUT_OF_POSITION_MAXIMUM = 5120;
    /**
     * The default, offensive and defensive variants differ: offensive gives the longest window
     * (384 to 563), default 128 to 256, and defensive the shortest (64 to 128).
     */
    public static final int AI_DRIBBLE_WITH_BALL_MAX_SECONDS_DEFAULT = 256;
    public static final int AI_DRIBBLE_WITH_BALL_MAX_SECONDS_OFFENSIVE = 563;
    public static final int AI_DRIBBLE_WITH_BALL_MAX_SECONDS_DEFENSIVE = 128;
    public static final int AI_DRIBBLE_WITH_BALL_MIN_SECONDS_DEFAULT = 128;
    public static final int AI_DRIBBLE_WITH_BALL_MIN_SECONDS_OFFENSIVE = 384;
    public static final int AI_DRIBBLE_WITH_BALL_MIN_SECONDS_DEFENSIVE = 64;
    public static final int AI_DRIBBLE_TAKE_SHOT_DIST = 1792;
    public static final int AI_DRIBBLE_LOB_MAX_DISTANCE = 5401;
    public static final int AI_DRIBBLE_LOB_MIN_DISTANCE = 4121;
    public static final int AI_DRIBBLE_LOB_GK_MIN_DISTANCE_FROM_LINE = 1300;
    public static final int AI_MAX_AVOIDANCE_DISTANCE = 3840;
    /**
     * Both ends of the window grow with difficulty: easy 128 to 512, medium 256 to 768, hard 384
     * to 1024.
     */
    public static final int AI_SPRINT_WITH_BALL_TIME_MIN_diff_hard = 384;
    public static final int AI_SPRINT_WITH_BALL_TIME_MAX_diff_hard = 1024;
    public static final int AI_SPRINT_WITH_BALL_TIME_MIN_diff_medium = 256;
    public static final int AI_SPRINT_WITH_BALL_TIME_MAX_diff_medium = 768;
    public static final int AI_SPRINT_WITH_BALL_TIME_MIN_diff_easy = 128;
    public static final int AI_SPRINT_WITH_BALL_TIME_MAX_diff_easy = 512;
    /**
     * The values from here down are percentages out of 100.
     */
    public static final int AI_FAIL_MICROGAME_PERCENTAGE = 10;
    public static final int AI_LONG_PASS_PERCENTAGE = 25;
    public static final int PLAYER_GENERAL_SPRINTING_PERCENTAGE = 10;
    public static final int PLAYER_WINS_IN_AIR_PERCENTAGE = 20;
    public static final int PLAYER_SPRINT_ONCE_PERCENTAGE_diff_hard = 50;
    public static final int PLAYER_SPRINT_ONCE_PERCENTAGE_diff_medium = 40;
    public static final int PLAYER_SPRINT_ONCE_PERCENTAGE_diff_easy = 30;
    public static final int PLAYER_GOING_ON_A_RUN_PERCENTAGE_diff_hard = 20;
    public static final int PLAYER_GOING_ON_A_RUN_PERCENTAGE_diff_medium = 15;
    public static final int PLAYER_GOING_ON_A_RUN_PERCENTAGE_diff_easy = 10;
}
