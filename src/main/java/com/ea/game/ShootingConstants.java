/*
 * Holds only int constants for shooting: keeper save chances, distance bands, ground speeds,
 * collision damping rates and AI power bands. Several are derived from others by constant
 * expressions evaluated at compile time.
 */
package com.ea.game;

public abstract class ShootingConstants
{
    public static final int lob_shot_maximum_frames_in_seconds = 2 * 256;

    public static final int KEEPER_SAVE_CHANCE_MAX = 70;
    public static final int KEEPER_SAVE_CHANCE_MIN = 20;
    /**
     * KEEPER_SAVE_CHANCE_RANGE is 70 - 20 = 50 and KEEPER_SAVE_CHANCE_RANGE_RANGE is 16640 - 2048
     * = 14592. Both are constant expressions, so editing a bound updates them when dependent code
     * is recompiled.
     */
    public static final int KEEPER_SAVE_CHANCE_RANGE = KEEPER_SAVE_CHANCE_MAX - KEEPER_SAVE_CHANCE_MIN;
    public static final int KEEPER_SAVE_CHANCE_RANGE_MIN = 2048;
    public static final int KEEPER_SAVE_CHANCE_RANGE_MAX = 16640;
    public static final int KEEPER_SAVE_CHANCE_RANGE_RANGE = KEEPER_SAVE_CHANCE_RANGE_MAX - KEEPER_SAVE_CHANCE_RANGE_MIN;
    public static final int SHOT_POWER_STAT_INCREASE_BEAT_KEEPER_CHANCE_MAX_RANGE = 2560;
    public static final int TAPPED_SHOT_KEEPER_SAVE_CHANCE_BONUS = 20;
    public static final int TAPPED_SHOT_MAX_TRAJECTORY_DIST = 7680;
    public static final int SHOT_LOB_HEIGHT_SCALE = 768;
    public static final int FINISHING_ZONE_LENGTH = 4608;
    public static final int FINISHING_ZONE_HALF_WIDTH = 5760;
    /**
     * Doubles the half width by a left shift: 5760 << 1 = 11520.
     */
    public static final int FINISHING_ZONE_WIDTH = FINISHING_ZONE_HALF_WIDTH << 1;
    public static final int LOB_KEEPER_DISTANCE_FROM_LINE = 512;
    public static final int PERFORM_OVERHEAD_KICK_PERCENTAGE = 20;
    public static final int FINISHING_STAT_REQUIRMENT_FOR_OVERHEAD_KICK = 60;
    public static final int PASS_TO_HEAD_OR_VOLLEY_HEIGHT_PERCENTAGE = 60;
    public static final int PERFORM_DIVING_HEADER_PERCENTAGE = 50;
    public static final int FINISHING_STAT_REQUIRMENT_FOR_DIVING_HEADER = 45;
    /**
     * The three thresholds ascend, 6400 < 8960 < 10240, and all lie below MAX_SHOOTING_DISTANCE,
     * which is 240 * 64 = 15360.
     */
    public static final int SHOT_DISTANCE_THRESHOLD_SHORT = 6400;
    public static final int SHOT_DISTANCE_THRESHOLD_MEDIUM = 8960;
    public static final int SHOT_DISTANCE_THRESHOLD_FREE_KICK = 10240;
    /**
     * Speeds are written as multiples of 128: 64 * 128 = 8192 and 78 * 128 = 9984. Short, medium
     * and long ranges currently share the same bounds.
     */
    public static final int minimum_ground_speed_of_short_range_shots = 64 * 128;
    public static final int maximum_ground_speed_of_short_range_shots = 78 * 128;
    public static final int minimum_ground_speed_of_medium_range_shots = 64 * 128;
    public static final int maximum_ground_speed_of_medium_range_shots = 78 * 128;
    public static final int minimum_ground_speed_of_long_range_shots = 64 * 128;
    public static final int maximum_ground_speed_of_long_range_shots = 78 * 128;
    public static final int MAX_SHOOTING_DISTANCE = 240 * 64;
    public static final int BAR_COLLISION_BALL_DAMPEN_RATE = 116;
    public static final int POST_COLLISION_BALL_DAMPEN_RATE = 165;
    public static final int NET_COLLISION_BALL_DAMPEN_RATE = 76;
    public static final int BALL_DAMPEN_RATE = 244;
    /**
     * Evaluates to 96 * 32 = 3072.
     */
    public static final int BALL_SPEED_TO_CAUSE_GOAL_ANIMATION = 96 * 32;
    /**
     * The AI power bands ascend, 45 < 60 < 70.
     */
    public static final int AI_SHOT_POWER_BAND_LOW = 45;
    public static final int AI_SHOT_POWER_BAND_MED = 60;
    public static final int AI_SHOT_POWER_BAND_HIGH = 70;
}
