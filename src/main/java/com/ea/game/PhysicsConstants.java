/*
 * Fixed-point physics tuning in which 256 stands for one: distances scale by METRE_SCALE, and
 * friction reads as a fraction over 256.
 */
package com.ea.game;

public abstract class PhysicsConstants
{
  public static final int METRE_SCALE = 256;//256 is actually '1 metre' in the world.
  public static final int GRAVITY_PER_SECOND = 3278;
  public static final int BALL_BOUNCE_VELOCITY_SCALE_HORIZONTAL = 192;
  public static final int BALL_BOUNCE_VELOCITY_SCALE_VERTICAL = 107;

  /**
   * 245 / 256 is about 0.957, and rain uses the same value.
   */
  public static final int FRICTION_NORMAL = 245;  //(0.96F)
  public static final int FRICTION_RAIN			=	245;

  public static final int BALL_PLAYER_REBOUND_THRESHOLD_HIGH	=	30*256;
  /**
   * 1.8 * 256 = 460.8, which truncates to 460; its square, 211600, is precomputed below and fits
   * in an int.
   */
  public static final int BALL_PLAYER_REBOUND_THRESHOLD_LOW		=	(int)(1.8f*256);
  public static final int BALL_PLAYER_REBOUND_THRESHOLD_LOW_SQUARED		=	BALL_PLAYER_REBOUND_THRESHOLD_LOW*BALL_PLAYER_REBOUND_THRESHOLD_LOW;


  public static final int BALL_PLAYER_REBOUND_CHANCE_IN_SHOT					=	35;
  public static final int BALL_PLAYER_REBOUND_CHANCE_BASE						=	10;
  public static final int BALL_PLAYER_REBOUND_CHANCE_STATS					=	50;
  public static final int BALL_PLAYER_REBOUND_CHANCE_ABOVE_WAIST    = 	10;
  public static final int BALL_PLAYER_REBOUND_SPEED_SCALE						=	192;
  /**
   * Each RANGE is written out rather than derived, so it must be changed along with its MIN and
   * MAX: high is 512 - 128 = 384 and low is 204 - 25 = 179.
   */
  public static final int BALL_PLAYER_REBOUND_VELOCITY_HIGH_MIN			=	64*2;
  public static final int BALL_PLAYER_REBOUND_VELOCITY_HIGH_MAX			=	256*2;
  public static final int BALL_PLAYER_REBOUND_VELOCITY_HIGH_RANGE		=	(256*2)-(64*2);
  public static final int BALL_PLAYER_REBOUND_VELOCITY_LOW_MIN			=	25;
  public static final int BALL_PLAYER_REBOUND_VELOCITY_LOW_MAX			=	204;
  public static final int BALL_PLAYER_REBOUND_VELOCITY_LOW_RANGE		=	204-25;
}
