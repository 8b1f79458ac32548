/*
 * Slide tackle tuning for the AI microgame score and for foul and yellow card calls.
 */
package com.ea.game;

public abstract class RefereeConstants
{


  //****************************************
  //when a player decides to tackle an opposing player with a slide tackle
  //****************************************
  public static final int AI_SLIDE_TACKLE_MICROGAME_SUCCESS_SCORE = 75;
  /**
   * The random weight is derived, so the stat and random weights always sum to 100, here 60 and
   * 40; the AI succeeds against a score of 75.
   */
  public static final int AI_SLIDE_TACKLE_MICROGAME_STAT_WEIGHTING = 60;
  public static final int AI_SLIDE_TACKLE_MICROGAME_RANDOM_WEIGHTING = (100 - AI_SLIDE_TACKLE_MICROGAME_STAT_WEIGHTING );

  public static final int SLIDE_TACKLE_CALLED_AS_YELLOW_CARD	=	20;
  public static final int SLIDE_TACKLE_CALLED_AS_YELLOW_CARD_DIFFICULTY_MULTIPLY	=	10;
  public static final int SLIDE_TACKLE_CALLED_AS_FOUL	=	20;

  public static final int SLIDE_TACKLE_MIN_FOUL_ANGLE = 71;
  public static final int SLIDE_TACKLE_MIN_FOUL_ANGLE_DEGREES = 100;
}
