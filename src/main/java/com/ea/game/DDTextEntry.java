package com.ea.game;

import com.ea.sdk.SDKAutoConstants;

//Text Entry Interface
class DDTextEntry
{

    public static final int INPUTMODE_ALPHANUMERIC = 0;

    public static final int INPUTMODE_NUMERIC = 1;
    private static final int INPUTMODE_OFF = -1;

    /**
     * A pending multi-tap character is committed once no key has been pressed for this long.
     */
    private static final int INPUT_DELAY_MS = 1000;

    /**
     * Holds inputLength + 1 chars. The last slot only ever holds the '-' cursor marker or '\0'.
     */
    private static char[] m_inputString;
    /**
     * Cursor index, which is also the number of committed characters.
     */
    private static int m_currentInputChar;

    private static int m_inputMode = INPUTMODE_OFF;

    //*** Character cycle variables
    private static int m_keycodeCharId; //Keypad char id associated with last keypress.
    private static int m_keycodeCharCycleIndex; //Character within current key set

    //*** Keypad input text entry variables
    private static int m_lastKeypressTime; //time of last keypress, as returned by System.currentTimeMillis()
    private static int m_lastKeycode; //Keycode of last keypress.
    private static boolean m_capsLock = true; //Enables caps lock.

    /*
     * Keycode characters. These strings determine which
     * char are output when you press a particular key in alphanumeric
     * text entry mode.
     */
    private static String[] m_keyInputChars = {
        " $",
        ".@-1$", //Keycode 0-9
        "abc2$",
        "def3$",
        "ghi4$",
        "jkl5$",
        "mno6$",
        "pqrs7$",
        "tuv8$",
        "wxyz9$"
    };

    public static boolean isTextInputActive()
    {
        return (m_inputMode != INPUTMODE_OFF);
    }

    public static void deactivateTextInput()
    {
        if (m_inputMode != INPUTMODE_OFF)
        {
            // A pending multi-tap character is already written at the cursor, so stepping past it
            // commits it.
            if (m_keycodeCharId >= 0)
            {
                m_currentInputChar = DDMath.min(m_currentInputChar + 1, m_inputString.length - 1);
                m_keycodeCharId = -1;
                m_keycodeCharCycleIndex = 0;
                m_lastKeycode = -1;
            }

            m_inputMode = INPUTMODE_OFF;
        }
    }

    //*** Initialization

    public static void initTextEntry(final int inputMode, final int inputLength, final byte[] textString, final int offset)
    {
        m_inputMode = inputMode;
        // One extra slot beyond inputLength holds the cursor marker.
        m_inputString = new char[inputLength + 1];

        if (textString == null)
        {
            m_currentInputChar = 0;
        }
        else
        {
            for (int i = 0; i < offset && i < inputLength; i++)
            {
                m_inputString[i] = (char)textString[i];
            }

            // The cursor starts after the prefilled text. An offset beyond inputLength leaves no
            // cursor marker.
            m_currentInputChar = offset;
        }

        if (m_currentInputChar <= inputLength)
        {
            m_inputString[m_currentInputChar] = '-';
        }

        //*** Set initial variables
        m_lastKeycode = -1;
        m_keycodeCharId = -1;
        m_keycodeCharCycleIndex = 0;
    }

    //*** Check for multikey timeout

    public static void update()
    {
        if (isTextInputActive())
        {
            // Both times are truncated to int the same way, so the int difference still gives
            // elapsed time under about 24 days.
            final int inputTime = (int)System.currentTimeMillis() - m_lastKeypressTime;

            // Commits the pending character after the delay and shows the marker at the new
            // cursor.
            if (m_keycodeCharId >= 0 && inputTime > INPUT_DELAY_MS)
            {
                setInputChar(m_keyInputChars[m_keycodeCharId].charAt(m_keycodeCharCycleIndex), true);
                m_inputString[m_currentInputChar] = '-';
            }
        }
    }

    public static int getInputStringLength()
    {
        return m_currentInputChar;
    }

    public static int getInputStringBytes(final byte[] string, final int destOffset)
    {
        for (int i = 0; i < m_inputString.length; i++)
        {
            string[destOffset + i] = (byte)m_inputString[i];
        }

        // Copies the whole buffer, marker and unused slots included, so string needs room for
        // destOffset + inputLength + 1 bytes. Only the committed length is returned.
        return getInputStringLength();
    }

    //*** Handle alphanumeric and numeric key input

    public static int handleKeyPress(int keycode, int joyDir)
    {
        // Returns the joystick value the caller should still act on, or 0 when text entry consumed
        // the key.
        if (m_inputMode != INPUTMODE_OFF)
        {
            DDDebug.msg("TEXT ENTRY: Key input. keycode=" + keycode + ", joystick=" + joyDir);

            // Digit keycodes are their character codes, so keycode - '0' is the key's digit.
            if (keycode >= '0' && keycode <= '9')
            {
                m_lastKeypressTime = (int)System.currentTimeMillis();

                if (m_inputMode == INPUTMODE_NUMERIC)
                {
                    //SET THE INPUT PIP & end
                    setInputChar((char)keycode, true);
                }
                else
                {
                    //get the keycode
                    // If it's a new keycode, then we add the character straight away

                    if (m_lastKeycode != keycode)
                    {
                        //deselect the current char if necessary
                        if (m_keycodeCharId >= 0)
                        {
                            setInputChar(m_keyInputChars[m_keycodeCharId].charAt(m_keycodeCharCycleIndex), true);
                        }

                        m_keycodeCharId = keycode - '0';
                        m_keycodeCharCycleIndex = 0;
                    }
                    else
                    {
                        //increment the keycodeCharIndex, return to char 0 if at the end
                        m_keycodeCharCycleIndex++;
                        // '$' ends each key's list, so key 2 cycles a, b, c, 2 and then back to a.
                        if (m_keyInputChars[m_keycodeCharId].charAt(m_keycodeCharCycleIndex) == '$')
                        {
                            m_keycodeCharCycleIndex = 0;
                        }
                    }

                    //select the new char
                    setInputChar(m_keyInputChars[m_keycodeCharId].charAt(m_keycodeCharCycleIndex), false);
                    // Remembered so that a repeat press of the same key cycles instead of adding a
                    // character.
                    m_lastKeycode = keycode;
                }

                // Reset joystick input to avoid weirdness in menus.
                joyDir = 0;
            }
            else
            {
                if (keycode == SDKAutoConstants.getCenterKeyCode())
                {
                    keycode = SDKAutoConstants.getLSKCode();
                    joyDir = 64;
                }

                if (keycode == '*')
                {
                    //SET THE INPUT PIP AND INCREMENT (end)
                    setInputChar('-', true); // Will move to next char

                    // Reset joystick input to avoid weirdness in menus.
                    joyDir = 0;
                }
                else if (joyDir == 1 && m_currentInputChar == 0)
                {
                    m_inputString[m_currentInputChar] = '-';
                    m_lastKeycode = -1;
                    m_keycodeCharId = -1;
                    m_keycodeCharCycleIndex = 0;

                    // Reset joystick input to avoid weirdness in menus.
                    joyDir = 0;
                }
            }
        }

        return joyDir;
    }

    //*** Enter a character
    public static void setInputChar(char character, final boolean increment)
    {
        // Nothing is written while the cursor sits in the last, reserved slot.
        if (m_currentInputChar < m_inputString.length - 1)
        {
            // Clearing bit 5 maps a..z to A..Z. m_capsLock is never changed here, so letters are
            // always stored in upper case.
            character = (m_capsLock) ? (character >= 'a' && character <= 'z') ? (char)(character & ~32) : character : character;
            m_inputString[m_currentInputChar] = character;

            if (increment)
            {
                // min keeps the cursor within the buffer.
                m_currentInputChar = DDMath.min(m_currentInputChar + 1, m_inputString.length - 1);
                m_keycodeCharId = -1;
                m_keycodeCharCycleIndex = 0;
                m_lastKeycode = -1;
            }
        }
    }

    //*** Delete current char
    public static void deleteChar()
    {
        if (m_currentInputChar > 0)
        {
            // On the marker or an empty slot, the cursor steps back so the previous character is
            // removed.
            if (m_inputString[m_currentInputChar] == '\0' || m_inputString[m_currentInputChar] == '-')
            {
                m_currentInputChar--;
            }

            m_inputString[m_currentInputChar] = '-';
            // The last slot only holds '-' or '\0', so the cursor steps back from it above and
            // this +1 write stays in bounds.
            m_inputString[m_currentInputChar + 1] = '\0';
            m_lastKeycode = -1;
            m_keycodeCharId = -1;
            m_keycodeCharCycleIndex = 0;
        }
    }
}
