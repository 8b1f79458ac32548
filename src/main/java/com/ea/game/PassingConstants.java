/*
 * Tuning values for passing, headers, free kicks and the pass microgame, many written as multiples
 * of 256, which PhysicsConstants.METRE_SCALE gives as one metre. MicroGame's pass helpers read the
 * MICROGAME_PASS_* values. Several constants are derived from others here, so changing a base
 * value also moves the values built from it.
 */
package com.ea.game;

public abstract class PassingConstants
{
  public static final int	PASS_TARGET_RANGE_SHORT						=	30;
  public static final int	PASS_TARGET_RANGE_LONG						=	80;

  public static final int	THROUGHBALL_DISTANCE						    =	2560;
  public static final int	THROUGHBALL_DIRECTION_RANGE				=	64;
  public static final int	MIN_DIST_AWAY_BALL_MUST_BE_BEFORE_PLAYER_RUNS_TO_IT_WHEN_PSTATE_PASSED_TO = 128;


  public static final int	MINIMUM_FRAMES_FOR_THROUGH_BALL_SMOOTH_MOVEMENT = 10;

  public static final int	PASS_TARGET_ANGLE_SHORT						=	113;
  public static final int	PASS_TARGET_ANGLE_LONG						=	64;

  public static final int GROUND_PASS_MAX_DIST = 1280;
  public static final int	HEADER_RANGE_MAX										=	3840;
  public static final int jumping_chest_speed_the_ball_bounces_in_meters_per_second=768;
  public static final int JUMPING_CHEST_CONTROL_BALL_BOUNCE_ANGLE = 50;

  //scaled metres
  public static final int FREE_KICK_PASS_RUN_UP_SCALE = 24;
  /**
   * 64 * 24 = 1536, so the pass run-up spans 512..1536; the shot run-up below spans 768..1792,
   * with 32 * 24 = 768.
   */
  public static final int FREE_KICK_PASS_RUN_UP_MAX = 64*FREE_KICK_PASS_RUN_UP_SCALE;
  public static final int FREE_KICK_PASS_RUN_UP_MIN = 512;
  public static final int FREE_KICK_SHOT_RUN_UP_SCALE = 24;
  public static final int FREE_KICK_SHOT_RUN_UP_MAX = 1792;
  public static final int FREE_KICK_SHOT_RUN_UP_MIN = 32*FREE_KICK_SHOT_RUN_UP_SCALE;


  /**
   * calcPassMicrogameIdealPosition maps 1280..20480 (range 19200) onto marker 20..80 (range 60);
   * the distance range is a divisor there and must stay nonzero.
   */
  public static final int MICROGAME_PASS_IDEAL_POINT_DIST_MIN = 1280;
  public static final int MICROGAME_PASS_IDEAL_POINT_DIST_MAX = 20480;
  public static final int MICROGAME_PASS_IDEAL_POINT_DIST_RANGE = MICROGAME_PASS_IDEAL_POINT_DIST_MAX - MICROGAME_PASS_IDEAL_POINT_DIST_MIN;

  public static final int MICROGAME_PASS_IDEAL_POINT_POS_MIN = 20;
  public static final int MICROGAME_PASS_IDEAL_POINT_POS_MAX = 80;
  public static final int MICROGAME_PASS_IDEAL_POINT_POS_RANGE = MICROGAME_PASS_IDEAL_POINT_POS_MAX - MICROGAME_PASS_IDEAL_POINT_POS_MIN;

  /**
   * 6 * 256 = 1536 and 12 * 256 = 3072, so the orange figure is double the green one.
   */
  public static final int MICROGAME_DISTANCE_FROM_TARGET_GREEN = ( 6 * 256 );
  public static final int MICROGAME_DISTANCE_FROM_TARGET_ORANGE = ( 12 * 256 );

  /**
   * The distance percent starts at 50 and spans 50, so a marker at the ideal point gives 50 + 50 =
   * 100, matching MICROGAME_PASS_DISTANCE_SCALE_IDEAL.
   */
  public static final int MICROGAME_PASS_DISTANCE_SCALE_MIN = 50;
  public static final int MICROGAME_PASS_DISTANCE_RANGE = 50;
  public static final int MICROGAME_PASS_DISTANCE_SCALE_IDEAL = 100;

  /**
   * The orange value plus the distance term is the height reached at marker 100 in MicroGame's
   * height helpers; green is exactly half of orange.
   */
  public static final int MICROGAME_TARGET_HEIGHT_GREEN = 243;
  public static final int MICROGAME_TARGET_HEIGHT_ORANGE = 486;

  /**
   * Passes longer than 5120 raise the top height by (dist - 5120) * 2 >> 8, which is 1 per 128
   * units of extra distance.
   */
  public static final int MICROGAME_PASS_HEIGHT_SCALE_MIN_DISTANCE = ( 20 * 256 );
  public static final int MICROGAME_PASS_HEIGHT_SCALE_WITH_DISTANCE = 2;

  public static final int TAPPED_PASS_SCALE = 45;

  /**
   * Speeds are multiples of 256; the short, medium and long aerial passes come to 5632, 7168 and
   * 8704.
   */
  public static final int THROW_IN_AVG_SPEED = 25*256;

  public static final int SHORT_AERIAL_PASS_SPEED = 22*256;
  public static final int MEDIUM_AERIAL_PASS_SPEED = 28*256;
  public static final int LONG_AERIAL_PASS_SPEED = 34*256;

  public static final int TAPPED_GROUND_PASS_AVG_SPEED = 51*256;
  public static final int TAPPED_GROUND_PASS_DESTINATION_SPEED = 20*256;
  public static final int TAPPED_GROUND_PASS_AVG_SPEED_FOR_ONE_TWO_INITIAL_PASS = 20*256;
  public static final int TAPPED_GROUND_PASS_DESTINATION_SPEED_FOR_ONE_TWO_INITIAL_PASS = 10*256;

  public static final int TAPPED_THROUGH_BALL_FINAL_SPEED = 21*256;

  public static final int  GOALKEEPER_GOAL_KICK_RUN_UP_DISTANCE= 1280;
  public static final int GROUND_PASS_MIN_FRAMES = 5;

  public static final int pass_target_max_angle_for_long_pass=90;
  public static final int pass_target_max_angle_for_short_pass=160;

  public static final int IN_18YARD_BOX_PASS_TO_HEAD_PERCENTAGE = 50;
  public static final int IN_18YARD_BOX_PASS_TO_VOLLEY_PERCENTAGE = 20;
  public static final int IN_18YARD_BOX_PASS_TO_PASS_TO_OVERHEAD_KICK_PERCENTAGE = 10;
  /**
   * Derived so that the four in-box choices total 100: 100 - 50 - 20 - 10 = 20.
   */
  public static final int IN_18YARD_BOX_PASS_TO_DIVING_HEADER_PERCENTAGE = 100 - IN_18YARD_BOX_PASS_TO_HEAD_PERCENTAGE - IN_18YARD_BOX_PASS_TO_VOLLEY_PERCENTAGE - IN_18YARD_BOX_PASS_TO_PASS_TO_OVERHEAD_KICK_PERCENTAGE;

  public static final int OUTSIDE_18YARD_BOX_PASS_TO_CHEST_PERCENTAGE = 70;
  /**
   * Likewise 100 - 70 = 30, so chest and volley outside the box total 100.
   */
  public static final int OUTSIDE_18YARD_BOX_PASS_TO_VOLLEY_PERCENTAGE = 100 - OUTSIDE_18YARD_BOX_PASS_TO_CHEST_PERCENTAGE;

  /**
   * The short and medium aerial thresholds come to 3840 and 8960.
   */
  public static final int AERIAL_PASS_DISTANCE_THRESHOLD_SHORT = 15*256;
  public static final int AERIAL_PASS_DISTANCE_THRESHOLD_MEDIUM = 35*256;

  /**
   * The goalkeeper punch heights below rise from low to high as 409, 563 and 716.
   */
  public static final int ANIMATION_Z_ACCUARACY = 76;
  public static final int ANIMATION_Z_HEIGHT_PANIM_CHEST = 320;
  public static final int ANIMATION_Z_HEIGHT_PANIM_RUNNING_HEADER= 576;
  public static final int ANIMATION_Z_HEIGHT_PANIM_STANDING_HEADER = 716;
  public static final int ANIMATION_Z_HEIGHT_PANIM_CONTROL_HIGH_PASS = 217;
  public static final int ANIMATION_Z_HEIGHT_PANIM_DIVING_HEADER = 256;
  public static final int ANIMATION_Z_HEIGHT_PANIM_VOLLEY = 128;

  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_DIVE_FORWARD_ONTO_BALL = 0;
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_CATCH = 768;
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_PUNCH_LOW = 409;
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_PUNCH_MED = 563;
  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_PUNCH_HIGH = 716;
  public static final int ANIMATION_Z_HEIGHT_PANIM_PASS = 0;

  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_CATCH_BODY = 307;

  public static final int ANIMATION_Z_HEIGHT_PANIM_LOW_CONTROL = 0;

  public static final int ANIMATION_Z_HEIGHT_PANIM_HEADER = 486;

  public static final int ANIMATION_Z_HEIGHT_PANIM_JUMPING_CHEST_CONTROL = 486;

  public static final int ANIMATION_Z_HEIGHT_PANIM_SLIDE_TACKLE = 0;

  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_CLEAR = 0;

  public static final int ANIMATION_Z_HEIGHT_GOALKEEPER_CLEAR_WITH_VOLLEY = 153;
  public static final int ANIMATION_Z_HEIGHT_PANIM_OVER_HEAD_KICK = 486;

}
