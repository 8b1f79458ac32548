/*
 * Holds only named int constants, with no fields that change and no methods. Small values from 0
 * to 4 act as state ids within each named group. Larger values act as distances, radii and scales,
 * and several equal one another.
 */
package com.ea.game;

/**
 * Being abstract blocks direct instantiation, though a subclass could still be made; all members
 * are static constants read through the class name.
 */
public abstract class SetPieceConstants
{
    public static final int CORNER_INSET_DISTANCE = 150;
    public static final int DEFEND_SET_PIECE_STATE_DISTANCE_TO_HUSTLE_BACK_AND_FORWARD = 2;
    /**
     * Each state group numbers its states from 0 upward: 0 and 1 here, 0 to 2 for FIGURE_OF_EIGHT
     * and LOOP_AROUND, and 0 to 4 for the runner groups. Values therefore repeat across groups and
     * only mean something alongside their group.
     */
    public static final int DEFEND_SET_PIECE_STATE_SIDE_STEP_LEFT = 0;
    public static final int DEFEND_SET_PIECE_STATE_SIDE_STEP_RIGHT = 1;
    /**
     * FIGURE_OF_EIGHT and LOOP_AROUND share an angle change of 21 but differ in radius, 1280
     * against 2048. 1280 is also CORNER_RUN_UP_DISTANCE, and 2048 matches both hustle distances
     * and ATTACK_BOX_YLINE_MIN.
     */
    public static final int FIGURE_OF_EIGHT_RADIUS_OF_SEMI_CIRCLE = 1280;
    public static final int FIGURE_OF_EIGHT_STATE_RUN_FORWARD = 0;
    public static final int FIGURE_OF_EIGHT_STATE_CIRCLE_BACK_TO_BEGINNING = 1;
    public static final int FIGURE_OF_EIGHT_STATE_RUN_BACK_TO_ORIGINAL_POSITION = 2;
    public static final int FIGURE_OF_EIGHT_ANGLE_CHANGE = 21;
    public static final int ATTACKING_RUNNER_STATE_SIDE_STEP_LEFT = 0;
    public static final int ATTACKING_RUNNER_STATE_SIDE_STEP_RIGHT = 1;
    public static final int ATTACKING_RUNNER_STATE_STEP_FORWARD = 2;
    public static final int ATTACKING_RUNNER_STATE_STEP_BACKWARD = 3;
    public static final int ATTACKING_RUNNER_STATE_RUN_GOAL_LINE = 4;
    /**
     * Defenders side-step at 768 and attackers at 1024, while both hustle at 2048, so in each role
     * the side-step distance is the smaller of the two.
     */
    public static final int DEFEND_RUNNER_STATEDISTANCE_TO_SIDE_STEP = 768;
    public static final int ATTACKING_RUNNER_STATEDISTANCE_TO_SIDE_STEP = 1024;
    public static final int DEFEND_RUNNER_STATEDISTANCE_TO_HUSTLE_BACK_AND_FORWARD = 2048;
    public static final int ATTACKING_RUNNER_STATEDISTANCE_TO_HUSTLE_BACK_AND_FORWARD = 2048;
    public static final int LOOP_AROUND_RADIUS_OF_SEMI_CIRCLE = 2048;
    public static final int LOOP_AROUND_STATE_RUN_FORWARD = 0;
    public static final int LOOP_AROUND_STATE_CIRCLE_BACK_TO_BEGINNING = 1;
    public static final int LOOP_AROUND_STATE_RUN_BACK_TO_ORIGINAL_POSITION = 2;
    public static final int LOOP_AROUND_ANGLE_CHANGE = 21;
    public static final int CORNER_RUN_UP_DISTANCE = 1280;
    public static final int DEFEND_RUNNER_STATE_SIDE_STEP_LEFT = 0;
    public static final int DEFEND_RUNNER_STATE_SIDE_STEP_RIGHT = 1;
    public static final int DEFEND_RUNNER_STATE_STEP_FORWARD = 2;
    public static final int DEFEND_RUNNER_STATE_STEP_BACKWARD = 3;
    public static final int DEFEND_RUNNER_STATE_RUN_GOAL_LINE = 4;
    public static final int ATTACK_BOX_YLINE_MIN = 2048;
    public static final int ATTACK_BOX_SETUP_XSCALE = 140;
    public static final int ATTACK_BOX_SETUP_XSCALE2 = 217;
    public static final int DEFENCE_BOX_YLINE_MIN = 1280;
    public static final int DEFENCE_BOX_SETUP_XSCALE = 192;
    public static final int ATTACK_BOX_RUNNERS_YLINE_MIN = 3840;
    /**
     * Most distances in this class are multiples of 256, for example 3840 = 15 * 256, but 4250 and
     * 3404 are not.
     */
    public static final int SET_PIECE_LONG_PASS_MIN_DISTANCE = 4250;
    public static final int THROW_IN_SHORT_PASS_DIST = 3840;
    public static final int SHORT_PASS_FROM_FREE_KICK_DIST = 3404;
    public static final int set_piece_manual_camera_ground_speed_in_meters_per_second = 2800;
    /**
     * All five awareness durations are 512, the same value ShootingConstants writes as 2 * 256 for
     * lob_shot_maximum_frames_in_seconds.
     */
    public static final int num_seconds_to_keep_players_aware_of_a_goal_kick_after_its_been_taken = 512;
    public static final int num_seconds_to_keep_players_aware_of_a_free_kick_after_its_been_taken = 512;
    public static final int num_seconds_to_keep_players_aware_of_a_corner_kick_after_its_been_taken = 512;
    public static final int num_seconds_to_keep_players_aware_of_a_throwin_kick_after_its_been_taken = 512;
    public static final int num_seconds_to_keep_players_aware_of_a_penalty_kick_after_its_been_taken = 512;
}
