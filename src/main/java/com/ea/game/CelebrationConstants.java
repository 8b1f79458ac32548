/*
 * Holds two fixed limits for goal celebrations: a run distance and a maximum length in seconds.
 */
package com.ea.game;

public abstract class CelebrationConstants
{
    public static final int CELEBRATION_RUN_DISTANCE = 2560;
    public static final int MAX_SECONDS_FOR_CELEBRATIONS = 5;
}
