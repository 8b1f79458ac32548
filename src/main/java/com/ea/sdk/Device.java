/*
 * Turns raw key events into a joystick bitmask kept in static fields, which other code reads from
 * m_joystick and m_joystickHeld. deviceInit builds a 256-entry table that maps the low byte of a
 * key code to one joystick bit, and it must run before keyToJoystick handles an ordinary press. A
 * few exact key codes skip the table: two change the volume through GameImpl, and two set the
 * right-soft-key or menu bit directly. Interrupt start and end raise a flag that interruptOccured
 * reports once and then clears, while the sound and tick hooks do nothing here.
 */
package com.ea.sdk;

import com.ea.game.GameImpl;

public class Device
{
  public static String DEVICE_HANDSET = "G1";

  public static final int DEVICE_MINIMUM_SLEEP = 5;

  public final static int JOYSTICK_LEFT = 0x0001;
  public final static int JOYSTICK_RIGHT = 0x0002;
  public final static int JOYSTICK_UP = 0x0004;
  public final static int JOYSTICK_DOWN = 0x0008;
  public final static int JOYSTICK_FIRE = 0x0010;
  public final static int JOYSTICK_RSK = 0x0020;
  public final static int JOYSTICK_LSK = 0x0040;
  public final static int JOYSTICK_OTHER1 = 0x0080;
  public final static int JOYSTICK_OTHER2 = 0x0100;
  public final static int JOYSTICK_BACK = 0x0200;
  public final static int JOYSTICK_UP_LEFT = 0x400;
  public final static int JOYSTICK_UP_RIGHT = 0x800;
  public final static int JOYSTICK_DOWN_LEFT = 0x1000;
  public final static int JOYSTICK_DOWN_RIGHT = 0x2000;
  public final static int JOYSTICK_MENU = 0x4000;

  public static int m_joystick; // joystick bits
  public static int m_joystickHeld; // joystick bits
  public static int m_keyState;

  /**
   * Entries are bytes, so only joystick bits below 0x100 can be stored, and unset entries stay 0,
   * so unmapped keys produce no bits.
   */
  private static byte[] m_keyMap;
  private static final int KEYMAP_MASK = 0xff;
  private static final int KEYMAP_SIZE = KEYMAP_MASK + 1;

  public static boolean m_interrupted;

  public static final boolean DEVICE_TOUCHSCREEN = true;

  public static void deviceInit()
  {
    m_keyMap = new byte[256];

    // low byte of the key code -> joystick bit
    m_keyMap[4]  = (byte) JOYSTICK_LEFT;
    m_keyMap[8]  = (byte) JOYSTICK_RIGHT;
    m_keyMap[1]  = (byte) JOYSTICK_UP;
    m_keyMap[2]  = (byte) JOYSTICK_DOWN;
    m_keyMap[16] = (byte) JOYSTICK_FIRE;
  }
  
  public static void keyToJoystick(int keycode, boolean pressed)
  {
    if (pressed)
    {
      // These four exact codes are checked before the table lookup because masking them to their
      // low byte would give index 0, which holds no bit.
      if (keycode == 2097152)
      {
        // A volume press returns without touching m_joystick, so any direction held at that moment
        // stays set.
        GameImpl.adjVolume(1);
      }
      else if (keycode == 4194304)
      {
        GameImpl.adjVolume(-1);
      }
      else
      {
        if (keycode == 524288)
        {
          m_joystick = JOYSTICK_RSK;
        }
        else if (keycode == 1048576)
        {
          m_joystick = JOYSTICK_MENU;
        }
        else
        {                           
          // Example: key code 0x104 masks to index 4 and yields JOYSTICK_LEFT. The & 0xff turns
          // the stored byte back into an unsigned value, so a 0x80 entry reads as 128, not -128.
          m_joystick = m_keyMap[keycode & KEYMAP_MASK] & 0xff;
        }
        // Each press replaces the bits instead of OR-ing them in, so only the latest key counts as
        // held.
        m_joystickHeld = m_joystick;
      }
    }
    else
    {
      // Any release clears both fields, whichever key was let go.
      m_joystick = 0;
      m_joystickHeld = 0;
    }
    
  }

  public static boolean soundIsPlaying()
  {
    return false;
  }

  public static void endTick()
  {
  }

  public static void startTick()
  {
  }

  public static boolean interruptStart(int type)
  {
    // Both start and end clear m_joystick but leave m_joystickHeld as it was.
    m_joystick = 0;
    m_interrupted = true;
    return true;
  }

  public static boolean interruptEnd(int type)
  {
    m_joystick = 0;
    m_interrupted = true;
    return true;
  }

  public static boolean interruptOccured()
  {
    // Read and reset happen together, so each interrupt is reported to one caller only.
    boolean inter = m_interrupted;
    m_interrupted = false;
    return inter;
  }
}
