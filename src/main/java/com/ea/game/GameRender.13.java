package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKGraphics;

public class GameRender {
  public static int m_fadeState;

  public static int m_boxState;

  public static boolean m_replayInProgress;
  private static int m_replayType;
  private static int m_replayEventType;

  private static int m_replayBufferHighlightGoalMaxPreframes;
  private static int m_replayBufferHighlightGoalMaxPostframes;
  private static int m_replayBufferHighlightGoalMissMaxPreframes;
  private static int m_replayBufferHighlightGoalMissMaxPostframes;
  private static int m_replayBufferHighlightHitPostMaxPreframes;
  private static int m_replayBufferHighlightHitPostMaxPostframes;
  private static final int REPLAY_RECORD_BUFFER_ENTRIES_PER_FRAME;

  private static short[] m_replayRecordBuffer;
  private static int m_replayRecordBufferSize;
  private static int m_replayRecordOffset;
  private static boolean m_replayRecordEnabled;
  private static int m_replayRecordEventType;
  private static int m_replayRecordEventTimer;

  public static int m_replayHighlightNumHighlightsStored;

  private static short[][] m_replayHighlightBuffer;
  private static int m_replayHighlightCurrentlyShowing;

  private static int[] m_replayHighlightBufferEventType;
  private static int[] m_replayHighlightBufferSize;

  private static short[] m_replayPlaybackBuffer;
  private static int m_replayPlaybackBufferSize;
  private static int m_replayPlaybackBufferLastFrameOffset;
  private static int m_replayPlaybackLastPlayerTeam;
  private static int m_replayPlaybackLastPlayerNumber;
  private static int m_replayPlaybackOffset;
  private static int m_replayPlaybackFrameStart;
  public static boolean m_replayPlaybackPaused;
  public static boolean m_replayPlaybackControlsLeftTap;
  public static boolean m_replayPlaybackControlsRightTap;
  public static boolean m_replayPlaybackControlsLeftHold;
  public static boolean m_replayPlaybackControlsRightHold;
  private static int m_replayPlaybackScanSpeed;
  private static int m_replayPlaybackScanFramesAtCurrentSpeed;
  private static int m_replayPlaybackFrameSecond,
      m_replayPlaybackFrameMinute;

  private static DDImage m_replayPlaybackHudIcons;
  private static DDImage m_replayPlaybackHudControls;
  private static boolean m_replayPlaybackHudAnimateRewindButton;
  private static boolean m_replayPlaybackHudAnimateFastForwardButton;

  private static int m_adboardsAnimFrame;
  private static int m_adboardsAnimYOffset;
  private static int m_adboardsReplayAnimFrame;
  private static int m_adboardsReplayAnimYOffset;

  public static int m_scrollX;
  public static int m_scrollY;
  private static int m_weatherTimeMultiplier;
  
  private static void replayLoad()
  {
    // The buffer holds about nine seconds of frames. At 24 fps that is 216 frames' worth of
    // entries.
    m_replayRecordBufferSize = REPLAY_RECORD_BUFFER_ENTRIES_PER_FRAME * GameImpl.m_inGameFrameRate * 9;
    m_replayPlaybackHudIcons = DDImage.createSprite("/replay_icons.spr");
    m_replayPlaybackHudControls = DDImage.createSprite("/replay_buttons.spr");
    
    m_replayRecordBuffer = new short[m_replayRecordBufferSize];
    m_replayHighlightBuffer = new short[6][];
    m_replayHighlightBufferEventType = new int[6];
    m_replayHighlightBufferSize = new int[6];
    replayInit();

    m_replayBufferHighlightGoalMaxPreframes        = 120;
    m_replayBufferHighlightGoalMaxPostframes       = 48;
    m_replayBufferHighlightGoalMissMaxPreframes    = 72;
    m_replayBufferHighlightGoalMissMaxPostframes   = 48;
    m_replayBufferHighlightHitPostMaxPreframes     = 72;
    m_replayBufferHighlightHitPostMaxPostframes    = 24;

    // the frame counts above are for 24 fps
    if (GameImpl.m_inGameFrameRate != 24) {
      // Any rate other than 24 halves every count. For example, 120 pre-frames become 60 and 24
      // post-frames become 12.
      m_replayBufferHighlightGoalMaxPreframes      /= 2;
      m_replayBufferHighlightGoalMaxPostframes     /= 2;
      m_replayBufferHighlightGoalMissMaxPreframes  /= 2;
      m_replayBufferHighlightGoalMissMaxPostframes /= 2;
      m_replayBufferHighlightHitPostMaxPreframes   /= 2;
      m_replayBufferHighlightHitPostMaxPostframes  /= 2;
    }
}

  public static void replayInit() {
    for (int slot = 0; slot < 6; slot++) {
      // -1 marks a free highlight slot, and the playback and store code both test for it.
      m_replayHighlightBufferEventType[slot] = -1;
      m_replayHighlightBufferSize[slot] = 0;
    }
    m_replayHighlightCurrentlyShowing     = -1;
    m_replayHighlightNumHighlightsStored  =  0;
    m_replayRecordEventTimer = -1;
    m_replayPlaybackFrameMinute = 0;
    m_replayPlaybackFrameSecond = 0;
    // Zeroing removes stale 0x7FFF markers that the header scans would otherwise find.
    replayRecordBufferFlush();
    m_replayPlaybackPaused = true;
  }

  public static void replayRecordBufferFlush() {
    if (m_replayRecordBuffer != null) {
      m_replayRecordOffset = 0;

      for (int offset = 0; offset < m_replayRecordBufferSize; offset++) {
        m_replayRecordBuffer[offset] = 0;
      }
    }
    return;
  }

  private static void replayUnload(boolean unloadall) {
    // Nothing is released while a game is in progress.
    if (XMLMenuSystem.m_gameInProgress == false) {

      m_replayPlaybackHudIcons = null;
      m_replayPlaybackHudControls = null;

      if (unloadall) {

        m_replayRecordBuffer = null;
        m_replayHighlightBuffer = null;
        m_replayHighlightBufferEventType = null;

        m_replayHighlightBufferEventType = null;
      }
    }

    return;
  }

  private static void replayUpdate() {
    replayUpdateCaptureHighlights(false);
    replayUpdateRecordState();
    replayProcessControls();
    replayReadOrWriteBufferHeader();

    return;
  }

  private static void replayDraw(SDKGraphics g) {
    replayDrawSpriteSortTable(g);
    replayDrawHud(g);
    return;
  }

  private static void replayUpdateCaptureHighlights(boolean forcecapture) {
    // The timer counts down once per update from the post-frame count set by replaySetEventTag,
    // and capture fires when it reaches 0. It is then left at 0, so later updates push it further
    // below zero and it cannot fire again until a new tag is set or capture is forced.
    if (forcecapture || --m_replayRecordEventTimer == 0)

    {
      m_replayRecordEventTimer = 0;
      replayTransferRecordBufferToPlaybackBuffer();

      // buffer entries are 4 shorts long; 32767 tags a frame header
      int firstframeinbufferoffset = 0;
      // The scan starts at entry 1, so this finds the header of the second frame in the copy. The
      // pre-event scan below never goes before it.
      do {
        firstframeinbufferoffset += 4;
      } while (m_replayPlaybackBuffer[firstframeinbufferoffset] != 0x7FFF);
      int lastframeinbufferoffset = m_replayPlaybackBufferLastFrameOffset;


      int datatag = 0x0000;
      int numpreframes = 0;
      int numpostframes = 0;
      // The event type maps to the tag written by replaySetEventTag. Types 0 and 1 both use the
      // goal frame counts.
      switch (m_replayRecordEventType) {
        case 0:
          datatag = 32766;
          numpreframes = m_replayBufferHighlightGoalMaxPreframes;
          numpostframes = m_replayBufferHighlightGoalMaxPostframes;
          break;

        case 1:
          datatag = 32765;
          numpreframes = m_replayBufferHighlightGoalMaxPreframes;
          numpostframes = m_replayBufferHighlightGoalMaxPostframes;
          break;

        case 2:
          datatag = 32763;
          numpreframes = m_replayBufferHighlightHitPostMaxPreframes;
          numpostframes = m_replayBufferHighlightHitPostMaxPostframes;
          break;

        case 3:
          datatag = 32764;
          numpreframes = m_replayBufferHighlightGoalMissMaxPreframes;
          numpostframes = m_replayBufferHighlightGoalMissMaxPostframes;
          break;
      }


      int eventframeoffset = 0;
      // The event's tag must lie within the copied frames for this scan to stop.
      do {
        eventframeoffset += 4;
      } while (m_replayPlaybackBuffer[eventframeoffset] != datatag);

      int preframeoffset = eventframeoffset;
      // Steps back up to numpreframes frame headers. For example, with 120 pre-frames but only 50
      // headers before the event, the clip starts at the stop point above.
      for (int i = 0; i < numpreframes; i++) {
        do {
          preframeoffset -= 4;
        } while (m_replayPlaybackBuffer[preframeoffset] != 0x7FFF && preframeoffset != firstframeinbufferoffset);
        if (preframeoffset == firstframeinbufferoffset) {
          break;
        }
      }

      int postframeoffset = eventframeoffset;
      for (int i = 0; i < numpostframes; i++) {
        do {
          postframeoffset += 4;
        } while (m_replayPlaybackBuffer[postframeoffset] != 0x7FFF && postframeoffset != lastframeinbufferoffset);
        if (postframeoffset == lastframeinbufferoffset) {
          break;
        }
      }

      // include the whole of the last frame
      int postframelength = 0;

      // Extends past the final header to the next header or the buffer end, so that frame's
      // adboards entry is kept.
      do {
        postframelength += 4;
      } while (postframeoffset + postframelength != m_replayPlaybackBufferSize && m_replayPlaybackBuffer[postframeoffset + postframelength] != 0x7FFF);



      m_replayPlaybackBuffer = replayCreateBufferFromBuffer(m_replayPlaybackBuffer, m_replayPlaybackBufferSize,
          preframeoffset, postframeoffset + postframelength);
      // Offsets are now relative to the new copy. For example, pre 400, post 1000 and length 8
      // give a last-frame offset of 600 and a size of 608.
      m_replayPlaybackBufferLastFrameOffset = postframeoffset - preframeoffset;
      m_replayPlaybackBufferSize = m_replayPlaybackBufferLastFrameOffset + postframelength;
      m_replayEventType = m_replayRecordEventType;
      replayStorePlaybackInHighlightBuffer();
    }

    return;
  }

  private static void replayUpdateRecordState() {
    m_replayRecordEnabled = true;

    return;
  }

  private static void replayReadOrWriteBufferHeader() {
    if (m_replayInProgress) {
      // In match states 16 and 7, reaching the end holds the last frame. When the fade state is 1,
      // it switches to the next stored highlight behind a fade.
      if (GameLogic.m_matchState == 16 || GameLogic.m_matchState == 7) {
        if (m_fadeState == 2 || m_replayPlaybackOffset == m_replayPlaybackBufferSize) {
          m_replayPlaybackPaused = false;
        }
        else {
          m_replayPlaybackPaused = true;
          if (m_fadeState == 1) {
            replaySetNextHighlightToPlayback();
            fadeSet(true);
          }
        }

        if (m_replayPlaybackOffset == m_replayPlaybackBufferSize) {
          m_replayPlaybackOffset = m_replayPlaybackBufferLastFrameOffset;
          fadeSet(false);
          if (m_fadeState == 1) {
            replaySetNextHighlightToPlayback();
            fadeSet(true);
          }
        }
      }
      else {
        // In other states the end loops to the start if playing, or to the last frame if paused.
        // Either way playback then pauses.
        if (m_replayPlaybackOffset == m_replayPlaybackBufferSize) {
          if (m_replayPlaybackPaused == false) {
            m_replayPlaybackOffset = 0;
          }
          else {
            m_replayPlaybackOffset = m_replayPlaybackBufferLastFrameOffset;
          }
          m_replayPlaybackPaused = true;

          m_weatherTimeMultiplier = 0;
          Device.m_joystick = 0;
        }
      }

      // A mismatch only logs a message, and reading continues from this offset.
      if (m_replayPlaybackBuffer[m_replayPlaybackOffset + 0] != 0x7FFF) {
        DDDebug.msg("JP   Action replay - replayReadOrWriteBufferHeader - read error");
      }
      m_replayPlaybackFrameStart = m_replayPlaybackOffset;

      m_scrollX = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
      m_scrollY = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];
      // The low byte holds the second and the high byte the minute, matching the packing below.
      // For example, minute 3 and second 25 are stored as 793.
      m_replayPlaybackFrameSecond = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 0xFF;
      m_replayPlaybackFrameMinute = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] >> 8;

      // Each frame starts with 8 fixed shorts: the header and then the adboards entry. The
      // adboards marker is not checked here.
      m_replayPlaybackOffset += 4;

      m_adboardsReplayAnimFrame = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
      m_adboardsReplayAnimYOffset = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];

      m_replayPlaybackOffset += 4;
    }
    else if (m_replayRecordEnabled && GameImpl.m_masterState != 7) {

      // frame header: marker, scroll position and match clock
      m_replayRecordBuffer[m_replayRecordOffset + 0] = 0x7FFF;
      m_replayRecordBuffer[m_replayRecordOffset + 1] = (short) m_scrollX;
      m_replayRecordBuffer[m_replayRecordOffset + 2] = (short) m_scrollY;
      m_replayRecordBuffer[m_replayRecordOffset + 3] =
          (short) ((GameLogic.m_matchTimer << 8) | (GameLogic.m_matchTimerCurrentSecond & 0xFF));
      // The modulo wraps the write position. Entries stay whole only if the buffer size is a
      // multiple of 4.
      m_replayRecordOffset = (m_replayRecordOffset + 4) % m_replayRecordBufferSize;

      // adboards animation state
      m_replayRecordBuffer[m_replayRecordOffset + 0] = 0x7FFA;
      m_replayRecordBuffer[m_replayRecordOffset + 1] = (short) m_adboardsAnimFrame;
      m_replayRecordBuffer[m_replayRecordOffset + 2] = (short) m_adboardsAnimYOffset;
      m_replayRecordBuffer[m_replayRecordOffset + 3] = 0;
      m_replayRecordOffset = (m_replayRecordOffset + 4) % m_replayRecordBufferSize;
    }

    return;
  }

  public static void replaySetNextHighlightToPlayback() {
    int i;

    if (m_replayHighlightCurrentlyShowing + 1 == 6) {
      m_replayHighlightCurrentlyShowing = -1;
    }

    // After i = -1, continue makes i 0, so the search restarts at slot 0. At least one slot must
    // be filled before calling.
    for (i = m_replayHighlightCurrentlyShowing + 1; i < 6; i++) {

      // empty slot: start again from the first one
      if (m_replayHighlightBufferEventType[i] == -1) {
        i = -1;
        continue;
      }


      m_replayHighlightCurrentlyShowing = i;
      m_replayPlaybackBuffer = m_replayHighlightBuffer[i];
      m_replayPlaybackBufferSize = m_replayHighlightBufferSize[i];
      m_replayPlaybackOffset = 0;
      // Scans back from the end to find the header of the last frame.
      m_replayPlaybackBufferLastFrameOffset = m_replayPlaybackBufferSize;
      do {
        m_replayPlaybackBufferLastFrameOffset -= 4;
      } while (m_replayPlaybackBuffer[m_replayPlaybackBufferLastFrameOffset] != 0x7FFF);
      break;
    }

    return;
  }

  private static void replayProcessControls() {
    if (m_replayInProgress) {

      m_replayPlaybackHudAnimateRewindButton = false;
      m_replayPlaybackHudAnimateFastForwardButton = false;

      if (GameLogic.m_matchState == 13) {
        if (m_replayPlaybackControlsLeftTap || m_replayPlaybackControlsLeftHold) {

          {
            m_replayPlaybackControlsLeftTap = false;
            m_replayPlaybackPaused = true;
            m_replayPlaybackHudAnimateRewindButton = true;
            if (m_replayPlaybackOffset != 0) {
              // Steps back scan-speed frames. Reaching offset 0 sets the speed to 0, which ends
              // the loop and zeroes the weather multiplier.
              for (int i = 0; i < m_replayPlaybackScanSpeed; i++) {
                do {
                  m_replayPlaybackOffset -= 4;
                } while (m_replayPlaybackBuffer[m_replayPlaybackOffset] != 0x7FFF);

                if (m_replayPlaybackOffset == 0) {
                  m_replayPlaybackScanSpeed = 0;
                }
              }
            }
            m_replayPlaybackFrameStart = m_replayPlaybackOffset;
            m_weatherTimeMultiplier = -(m_replayPlaybackScanSpeed);
          }
        }
        else if (m_replayPlaybackControlsRightTap || m_replayPlaybackControlsRightHold) {

          {
            m_replayPlaybackControlsRightTap = false;
            m_replayPlaybackPaused = true;
            m_replayPlaybackHudAnimateFastForwardButton = true;
            // Same as rewind but forward, stopping at the last frame header.
            if (m_replayPlaybackOffset != m_replayPlaybackBufferLastFrameOffset) {
              for (int i = 0; i < m_replayPlaybackScanSpeed; i++) {
                do {
                  m_replayPlaybackOffset += 4;
                } while (m_replayPlaybackBuffer[m_replayPlaybackOffset] != 0x7FFF);
                if (m_replayPlaybackOffset == m_replayPlaybackBufferLastFrameOffset) {
                  m_replayPlaybackScanSpeed = 0;
                }
              }
            }
            m_replayPlaybackFrameStart = m_replayPlaybackOffset;
            m_weatherTimeMultiplier = m_replayPlaybackScanSpeed;
          }
        }
        else if ((Device.m_joystick & 0x10) != 0 || (TouchscreenController.m_lastJoystick & 0x10) != 0) {

          m_replayPlaybackPaused = !m_replayPlaybackPaused;
          m_weatherTimeMultiplier = (m_replayPlaybackPaused ? 0:1);
          Device.m_joystick = 0;
          Device.m_joystickHeld = 0;
          Device.m_keyState = 0;
        }
        else if (Device.m_joystick == 0) {

          // With no input, the scan speed drops back to 1.
          m_replayPlaybackScanSpeed = 1;
          m_replayPlaybackScanFramesAtCurrentSpeed = 0;

          if (m_replayPlaybackPaused) {
            m_weatherTimeMultiplier = 0;
          }
          else {
            m_weatherTimeMultiplier = 1;
          }
        }

        // holding a scan direction speeds up the scan
        if ((Device.m_joystick & 2) != 0 || (Device.m_joystick & 1) != 0) {
          m_replayPlaybackScanFramesAtCurrentSpeed++;
          if (m_replayPlaybackScanFramesAtCurrentSpeed > 4) {
            if (m_replayPlaybackScanSpeed < 3) {
              m_replayPlaybackScanSpeed++;
              m_replayPlaybackScanFramesAtCurrentSpeed = 0;
            }
          }
        }
      }
    }

    return;
  }

  public static void resetReplayControls() {
    m_replayPlaybackControlsLeftTap = false;
    m_replayPlaybackControlsRightTap = false;
    m_replayPlaybackControlsLeftHold = false;
    m_replayPlaybackControlsRightHold = false;
    m_replayPlaybackHudAnimateRewindButton = false;
    m_replayPlaybackHudAnimateFastForwardButton = false;
  }

  private static short[] replayCreateBufferFromBuffer(short[] srcbuffer, int srclength, int srcstart,
      int srcend) {
    short[] destbuffer;

    // Equal start and end take the wrap branch and copy all srclength entries.
    if (srcstart < srcend) {

      int destlength = srcend - srcstart;
      destbuffer = new short[destlength];
      System.arraycopy(srcbuffer, srcstart, destbuffer, 0, destlength);
    }
    else {
      // the source range wraps around the end of the circular buffer
      int destlength = srclength - srcstart + srcend;
      destbuffer = new short[destlength];
      System.arraycopy(srcbuffer, srcstart, destbuffer, 0, srclength - srcstart);
      System.arraycopy(srcbuffer, 0, destbuffer, srclength - srcstart, srcend);
    }

    return destbuffer;
  }

  private static void replayTransferRecordBufferToPlaybackBuffer() {
    int start;
    int end = 0;
    int garbageframeoffset = 0;

    // step back over the last (possibly incomplete) frame and the one before it
    int offset = m_replayRecordOffset;
    for (int i = 0; i < 2; i++) {
      offset -= 4;
      if (offset < 0) {
        offset = m_replayRecordBufferSize + offset;
      }


      while (m_replayRecordBuffer[offset + 0] != 0x7FFF) {
        offset -= 4;
        if (offset < 0) {
          offset = m_replayRecordBufferSize + offset;
        }
      }

      if (i == 0) {
        garbageframeoffset = offset;
      }
      else {
        end = offset;
      }
    }

    // oldest complete frame still in the buffer
    offset = (m_replayRecordOffset + 4) %
        m_replayRecordBufferSize;
    while (m_replayRecordBuffer[offset + 0] != 0x7FFF) {
      offset = (offset + 4) % m_replayRecordBufferSize;
    }
    start = offset;



    m_replayPlaybackBuffer = replayCreateBufferFromBuffer(m_replayRecordBuffer,
        m_replayRecordBufferSize, start, garbageframeoffset);


    if (start < garbageframeoffset) {
      m_replayPlaybackBufferSize = garbageframeoffset - start;
    }
    else {
      m_replayPlaybackBufferSize = m_replayRecordBufferSize - start + garbageframeoffset;
    }


    // The last-frame offset is made relative to start, allowing for wrap.
    if (start < end) {
      m_replayPlaybackBufferLastFrameOffset = end - start;
    }
    else {
      m_replayPlaybackBufferLastFrameOffset = m_replayRecordBufferSize - start + end;
    }

    return;
  }

  public static void replaySetEventTag(int datatag) {
    // A tag fills a whole 4-short entry slot but writes only its first short; the other three keep
    // their old contents.
    m_replayRecordBuffer[m_replayRecordOffset] = (short) datatag;
    m_replayRecordOffset = (m_replayRecordOffset + 4) %
        m_replayRecordBufferSize;

    switch (datatag) {
      case 32766:
        m_replayRecordEventType = 0;
        m_replayRecordEventTimer = m_replayBufferHighlightGoalMaxPostframes;
        break;
      case 32765:
        m_replayRecordEventType = 1;
        m_replayRecordEventTimer = m_replayBufferHighlightGoalMaxPostframes;
        break;
      case 32764:
        m_replayRecordEventType = 3;
        m_replayRecordEventTimer = m_replayBufferHighlightGoalMissMaxPostframes;
        break;
      case 32763:
        m_replayRecordEventType = 2;
        m_replayRecordEventTimer = m_replayBufferHighlightHitPostMaxPostframes;
        break;
    }

    return;
  }

  /**
   * Type 0 copies the whole record buffer, type 1 forces capture of a pending event, and type 2
   * plays the next stored highlight.
   */
  public static void replaySetState(boolean actionreplay, int replaytype, int eventtype) {
    m_replayInProgress = actionreplay;
    m_replayType = replaytype;
    m_replayEventType = eventtype;

    switch (m_replayType) {
      case 0:
        replayTransferRecordBufferToPlaybackBuffer();
        break;
      case 1:
        if (m_replayRecordEventTimer > 0) {
          replayUpdateCaptureHighlights(true);
        }
        break;
      case 2:
        replaySetNextHighlightToPlayback();
        break;
    }

    if (actionreplay) {

      m_replayPlaybackLastPlayerTeam = -1;
      m_replayPlaybackLastPlayerNumber = -1;
      m_replayPlaybackOffset = 0;
      m_replayPlaybackFrameStart = 0;
      m_replayPlaybackScanSpeed = 1;
      m_replayPlaybackScanFramesAtCurrentSpeed = 0;
      Device.m_joystick = 0;
      XMLMenuSystem.setSoftKeys(434, 9);
    }
    else {

      m_weatherTimeMultiplier = 1;
      XMLMenuSystem.setSoftKeys(9, 9);
      m_boxState = 5;
    }

    return;
  }

  private static void replayStorePlaybackInHighlightBuffer() {
    int i;
    boolean highlightstored = false;

    // use the first free slot
    for (i = 0; i < 6; i++) {
      if (m_replayHighlightBufferEventType[i] == -1) {
        highlightstored = true;
        break;
      }
    }

    // otherwise replace the first highlight of a higher event type
    if (!highlightstored) {
      for (i = 0; i < 6; i++) {
        if (m_replayHighlightBufferEventType[i] > m_replayEventType) {
          break;
        }
      }
    }

    if (i < 6) {

      // A separate array is allocated, so later reuse of the playback buffer leaves the stored
      // clip as it is.
      m_replayHighlightBuffer[i] = replayCreateBufferFromBuffer(m_replayPlaybackBuffer, m_replayPlaybackBufferSize, 0,
          m_replayPlaybackBufferSize);
      m_replayHighlightBufferEventType[i] = m_replayEventType;
      m_replayHighlightBufferSize[i] = m_replayPlaybackBufferSize;
      m_replayHighlightNumHighlightsStored = DDMath.max(++m_replayHighlightNumHighlightsStored, 6);
    }

    return;
  }

}
