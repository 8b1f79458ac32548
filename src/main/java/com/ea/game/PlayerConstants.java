/*
 * Player movement and dribble tuning, with the dribble intervals scaled by PACE_SCALE.
 */
package com.ea.game;

public abstract class PlayerConstants
{
  public static final int	SPEED_SCALE									=	281;
  /**
   * 16 * 16 = 256.
   */
  public static final int PACE_SCALE                  =	16*16;
  public static final int DECELERATION = 45 ;
  public static final int PLAYER_TURN_ANGLE = 28;
  public static final int PLAYER_TURN_ANGLE_DDMATH = 19;

  public static final int DRIBBLE_PLAYER_MAX_DRIBBLE_SPEED = 300;
  public static final int DRIBBLE_PLAYER_MAX_DRIBBLE_SPEED_WHEN_SPRINTING = 375;

  /**
   * The max of 48 * 256 = 12288 and the min of 16 * 256 = 4096 give a skill range of 8192; the
   * sprint scale is 24 * 256 = 6144.
   */
  public static final int DRIBBLE_BALL_INTERVAL_MAX = 48 * PACE_SCALE ;
  public static final int DRIBBLE_BALL_INTERVAL_MIN = 16 * PACE_SCALE ;
  public static final int DRIBBLE_BALL_INTERVAL_SKILL_RANGE	= DRIBBLE_BALL_INTERVAL_MAX - DRIBBLE_BALL_INTERVAL_MIN ;
  public static final int DRIBBLE_BALL_INTERVAL_SCALE_SPRINT = 24 * PACE_SCALE;
}
