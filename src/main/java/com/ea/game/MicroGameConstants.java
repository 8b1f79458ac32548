/*
 * Per-update marker steps for each frame rate and per-difficulty green zone scales, with medium at
 * 100.
 */
package com.ea.game;

public abstract class MicroGameConstants
{
  /**
   * At 8 a sweep from 0 overshoots 100 after 13 steps; at 5 it takes 21.
   */
  public static final int PERCENT_PER_FRAME_AT_12_FPS = 8;
  public static final int PERCENT_PER_FRAME_AT_24_FPS = 5;

  public static final int m_difficultySetttingMicroGameGreenZoneScale_diff_easy = 120;
  public static final int m_difficultySetttingMicroGameGreenZoneScale_diff_medium = 100;
  public static final int m_difficultySetttingMicroGameGreenZoneScale_diff_hard = 75;

}
