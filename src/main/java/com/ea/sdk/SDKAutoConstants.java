/*
 * Fixed per-device settings exposed as static getters. They cover a 176 by 220 screen, the codes
 * for the directions, center, soft keys and back, and limits for saved records, sound volume,
 * vibration and emulated key release. Every alternate and FN key getter returns the same value,
 * -1024, so none of those lookups can be told apart from the others. All values are literals, so
 * targeting another handset means editing these returns.
 */
package com.ea.sdk;

public class SDKAutoConstants
{
    public static final int getScreenHeight()
    {
        // Height is larger than width, so the screen is taller than it is wide.
        return 220;
    }

    public static final int getScreenWidth()
    {
        return 176;
    }

    /**
     * The primary key codes run from -1 to -8 across up, down, left, right, center, LSK, RSK and
     * back, and each one is distinct.
     */
    public static final int getUpKeyCode()
    {
        return -1;
    }

    public static final int getDownKeyCode()
    {
        return -2;
    }

    public static final int getLeftKeyCode()
    {
        return -3;
    }

    public static final int getRightKeyCode()
    {
        return -4;
    }

    public static final int getCenterKeyCode()
    {
        return -5;
    }

    public static final int getLSKCode()
    {
        return -6;
    }

    public static final int getRSKCode()
    {
        return -7;
    }

    public static final int getUpKeyAlternateCode()
    {
        // This is the same -1024 returned by every alternate and FN getter, so a key code that
        // equals one of them equals all of them.
        return -1024;
    }

    public static final int getDownKeyAlternateCode()
    {
        return -1024;
    }

    public static final int getLeftKeyAlternateCode()
    {
        return -1024;
    }

    public static final int getRightKeyAlternateCode()
    {
        return -1024;
    }

    public static final int getCenterKeyAlternateCode()
    {
        return -1024;
    }

    public static final int getLSKAlternateCode()
    {
        return -1024;
    }

    public static final int getRSKAlternateCode()
    {
        return -1024;
    }

    /**
     * The FN variants share the -1024 value too, so matching on them cannot pick out any
     * particular key.
     */
    public static final int getFNUpKeyCode()
    {
        return -1024;
    }

    public static final int getFNDownKeyCode()
    {
        return -1024;
    }

    public static final int getFNLeftKeyCode()
    {
        return -1024;
    }

    public static final int getFNRightKeyCode()
    {
        return -1024;
    }

    public static final int getFNCenterKeyCode()
    {
        return -1024;
    }

    public static final int getFNLSKCode()
    {
        return -1024;
    }

    public static final int getFNRSKCode()
    {
        return -1024;
    }

    public static final int getBackKeyCode()
    {
        // Back takes -8, the next value after the RSK code of -7.
        return -8;
    }

    public static final int getBackKeyAlternateCode()
    {
        return -1024;
    }

    public static final int getFNBackKeyCode()
    {
        return -1024;
    }

    public static final int getFN0KeyCode()
    {
        return -1024;
    }

    public static final int getFN1KeyCode()
    {
        return -1024;
    }

    public static final int getFN2KeyCode()
    {
        return -1024;
    }

    public static final int getFN3KeyCode()
    {
        return -1024;
    }

    public static final int getFN4KeyCode()
    {
        return -1024;
    }

    public static final int getFN5KeyCode()
    {
        return -1024;
    }

    public static final int getFN6KeyCode()
    {
        return -1024;
    }

    public static final int getFN7KeyCode()
    {
        return -1024;
    }

    public static final int getFN8KeyCode()
    {
        return -1024;
    }

    public static final int getFN9KeyCode()
    {
        return -1024;
    }

    public static final int getFNStarKeyCode()
    {
        return -1024;
    }

    public static final int getFNPoundKeyCode()
    {
        return -1024;
    }

    /**
     * The digit, star and pound alternates also return -1024, with no distinct code for any of
     * them.
     */
    public static final int get0KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get1KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get2KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get3KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get4KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get5KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get6KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get7KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get8KeyAlternateCode()
    {
        return -1024;
    }

    public static final int get9KeyAlternateCode()
    {
        return -1024;
    }

    public static final int getStarKeyAlternateCode()
    {
        return -1024;
    }

    public static final int getPoundKeyAlternateCode()
    {
        return -1024;
    }

    public static final int getWatchdogExtraTime()
    {
        // Zero means no extra time is added on top of whatever base value the caller uses.
        return 0;
    }

    public static final byte getMaxRecords()
    {
        // The return type is byte, so any replacement value must fit between -128 and 127.
        return 10;
    }

    public static final int getMaxSoundVolume()
    {
        // Callers scale volume against this upper bound of 100.
        return 100;
    }

    public static final boolean getReversedSoftkeys()
    {
        return false;
    }

    public static final int getVibrationDurationDivider()
    {
        // With both the divider and the multiplier at 1, multiplying and dividing a duration by
        // them leaves it unchanged.
        return 1;
    }

    public static final int getVibrationDurationMultiplier()
    {
        return 1;
    }

    public static final boolean getSupportsVibration()
    {
        // Returns true, so vibration is reported as supported on this device.
        return true;
    }

    public static final int getKeyReleasedEmulationDelay()
    {
        // A nonzero delay, here 1000, that is used when key releases are emulated.
        return 1000;
    }
}
