/*
 * Turns a raw joystick bitmask into football-match actions for one human-controlled team. Each
 * frame the caller stores the bitmask with setJoystick and then calls update. update first handles
 * two edge-triggered system bits, then runs each of 11 commands through a per-command watch list
 * that compares this frame's bits with the previous frame's to sort input into single taps, double
 * taps, holds and releases. processCommandAction turns each of these events into changes to shared
 * GameLogic, GameAI and GameRender state to steer, pass, shoot, tackle, sprint or move set-piece
 * targets. updatePlayerSelect and assessNeedForPlayerSelect choose which team member is
 * controlled, and humanDirectionalControl steers it; setupControls must run before update because
 * it builds the tables update reads.
 */
package com.ea.game;

import java.lang.reflect.Array;

public class HumanController extends Controller {
   /**
    * Same value as the literal double-tap window in update: two presses of one command must be
    * fewer than this many frames apart.
    */
   protected static final int MAX_TIME_FOR_DOUBLE_TAP = 5;
   protected static final int MAX_TIME_FOR_DOUBLE_TAP_PASS = 5;
   /**
    * DIRECTION_LONG_PRESS and LONG_PRESS_REPEATS hold the same counts update uses as literals: a
    * direction becomes a hold after 3 further held frames following its press frame, and commands
    * 8 to 10 after 5.
    */
   protected static final int DIRECTION_LONG_PRESS = 3;
   protected static final int LONG_PRESS_REPEATS = 5;
   /**
    * Column indices into each m_cmdWatchList row, which update and resetCommandWatchList address
    * with the matching literals 0 to 3: the two alternating press timestamps, the count of frames
    * held since the last press, and the slot (0 or 1) that the next press writes.
    */
   protected static final int CMD_WATCH_CMD1_EVENT_TIME = 0;
   protected static final int CMD_WATCH_CMD2_EVENT_TIME = 1;
   protected static final int CMD_WATCH_KEY_REPEAT_COUNT = 2;
   protected static final int CMD_WATCH_CURRENT_KEY = 3;
   protected static final int CMD_WATCH_ARRAY_LENGTH = 4;
   /**
    * INNER_PLAYER_SELECT, OUTER_PLAYER_SELECT and CLOSE_PLAYER_SWITCH equal the literals in
    * updatePlayerSelect: 12 bounds zone 2, 25 bounds zones 1 and 3, and a player nearer than 5 is
    * chosen outright.
    */
   public static final int INNER_PLAYER_SELECT = 12;
   public static final int OUTER_PLAYER_SELECT = 25;
   public static final int FRONT_PLAYER_SELECT_ANGLE = 64;
   public static final int CLOSE_PLAYER_SWITCH = 5;
   /**
    * Same value as the bound on slot 36 under which humanDirectionalControl holds a state-13
    * player to its own facing.
    */
   public static final int HUMAN_CONTROL_LOCK_ON_BALL_DISTANCE = 15;
   /**
    * Refill value for m_controlPlayerMoveTimer on directional input; it is static and set in
    * setupControls, so all instances share the value from the latest setup.
    */
   protected static int HUMAN_CONTROL_INPUT_TIMEOUT;
   private static boolean DebugKeyPresses = false ;

   /**
    * Maps each of the 11 command indices to the joystick bit that triggers it; indices 0 to 7 are
    * the eight directions in order around the circle, with the odd ones as diagonals, and 8 to 10
    * are the action buttons.
    */
   private int[] m_cmdLookup;
   /**
    * One four-int row per command, laid out by the CMD_WATCH_ indices, carrying the tap and hold
    * state from one update to the next.
    */
   private int[][] m_cmdWatchList;

   @Override
   public void setupControls(int landscapeMode) {
      // The layouts reuse the same eight direction bits, each shifted by two commands (a quarter
      // turn) from the last, so the stick follows the screen orientation; commands 8 to 10 keep
      // bits 16, 128 and 256 in every layout.
      switch(landscapeMode) {
      case 0:
         this.m_cmdLookup = new int[]{2, 8192, 8, 4096, 1, 1024, 4, 2048, 16, 128, 256};
         break;
      case 1:
         this.m_cmdLookup = new int[]{8, 4096, 1, 1024, 4, 2048, 2, 8192, 16, 128, 256};
         break;
      case 2:
         this.m_cmdLookup = new int[]{4, 2048, 2, 8192, 8, 4096, 1, 1024, 16, 128, 256};
      }

      // Array.newInstance with dimensions {11, 4} builds an int[11][4]; the reset loop zeroes each
      // row's timestamps and slot selector, and the hold counts start at zero in the fresh array.
      int[] dimensions = new int[]{11, 4};
      this.m_cmdWatchList = (int[][]) Array.newInstance(Integer.TYPE, dimensions);

      for(int cmd = 0; cmd < 11; ++cmd) {
         this.resetCommandWatchList(cmd);
      }

      // Integer division: at 30 frames per second the timeout is 10 frames, at 25 it is 8.
      HUMAN_CONTROL_INPUT_TIMEOUT = GameImpl.m_inGameFrameRate / 3;
      m_homeInOnBall = false;
   }

   /**
    * Only passes the team to the superclass; setupControls has to run before update, which indexes
    * m_cmdLookup and m_cmdWatchList.
    */
   public HumanController(int team) {
      super(team);
   }

   @Override
   public void setJoystick(int joystick) {
      // Stores the raw button bitmask that the next update decodes; update may clear it to 0 when
      // it consumes a system button.
      this.m_joystick = joystick;
   }

   @Override
   public void update() {
      // The frame counter is the clock for all tap timing, and a timestamp of 0 doubles as an
      // empty slot, so a press recorded on frame 0 is never seen by the double-tap or tap-timeout
      // tests.
      int time = GameLogic.m_bluetoothFrameCounter;
      if ((this.m_joystick & 64) != 0) {
      }

      // Rising edge of bit 16384: in match state 13 outside master state 7 it requests a replay
      // skip, otherwise it opens the pause menu and remembers the current menu. Setting the bit in
      // m_lastJoystickWatchValue and clearing m_joystick keeps the same press from firing again or
      // reaching the command loop.
      if ((this.m_joystick & 16384) != 0 && (this.m_lastJoystickWatchValue & 16384) == 0) {
         if (GameLogic.m_matchState == 13 && GameImpl.m_masterState != 7) {
            XMLMenuSystem.m_globalArray[1] = 0;
            m_skipReplay = true;
            this.m_joystick = 0;
            this.m_lastJoystickWatchValue |= 16384;
            return;
         }

         // In states 13, 7 and 16 the press is ignored without recording the bit in the watch
         // value, so this early return repeats on every frame the button stays down and command
         // handling is suspended until it is released.
         if (GameLogic.m_matchState == 13 || GameLogic.m_matchState == 7 || GameLogic.m_matchState == 16) {
            return;
         }

         XMLMenuSystem.m_globalArray[1] = 0;
         m_goIntoPause = true;
         XMLMenuSystem.m_inGamePrevMenu = XMLMenuSystem.m_currMenu;
         this.m_joystick = 0;
         this.m_lastJoystickWatchValue |= 16384;
         return;
      }

      if ((this.m_joystick & 512) != 0) {
      }

      // Rising edge of bit 32: the input is consumed and update returns after this block whatever
      // happens inside it, so no command is classified on this frame.
      if ((this.m_joystick & 32) != 0 && (this.m_lastJoystickWatchValue & 32) == 0) {
         this.m_joystick = 0;
         this.m_lastJoystickWatchValue |= 32;
         // During match state 1 in substates 11, 2 or 1 the press requests a jump to kick-off.
         if (GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 1)) {
            m_skipToKickOff = true;
         }

         // For this team's set pieces, substates 28, 18 and 14 advance to 26 or 27 (by set-piece
         // mode), 17 and 13 after saving target info, but only when no micro game is running;
         // other substates may open the set-piece menu.
         if ((GameLogic.m_matchState == 9 || GameLogic.m_matchState == 6 || GameLogic.m_matchState == 8) && GameLogic.m_possession == this.m_teamID) {
            if (GameLogic.m_matchSubState == 28) {
               if (!this.m_microGame.inProgress()) {
                  GameLogic.setPieceSaveTargetInfo();
                  GameLogic.setState(9, GameLogic.m_setPieceMode == 1 ? 26 : 27, -1, -1);
               }

               return;
            }

            if (GameLogic.m_matchSubState == 18) {
               if (!this.m_microGame.inProgress()) {
                  GameLogic.setPieceSaveTargetInfo();
                  GameLogic.setState(6, 17, -1, -1);
               }

               return;
            }

            if (GameLogic.m_matchSubState == 14) {
               if (!this.m_microGame.inProgress()) {
                  GameLogic.setPieceSaveTargetInfo();
                  GameLogic.setState(8, 13, -1, -1);
               }

               return;
            }

            // Any of these keeps the set-piece menu closed: substates 19, 29, 30 or 15, game mode
            // 3, period 4 of game mode 1, a short-pass target in a non-zero set-piece mode, or
            // menu match type 4.
            if (GameLogic.m_matchSubState == 19 || GameLogic.m_matchSubState == 29 || GameLogic.m_matchSubState == 30 || GameLogic.m_matchSubState == 15 || GameLogic.m_gameMode == 3 || GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4 || GameLogic.m_setPieceMode != 0 && GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget()) || XMLMenuSystem.m_menuMatchType == 4) {
               return;
            }

            XMLMenuSystem.m_globalArray[1] = 0;
            m_gotoSetPieceMenu = true;
         }
         return;
      }

      // Counts down on each frame that reaches the command loop; directional input in
      // processCommandAction refills it.
      this.m_controlPlayerMoveTimer--;

      for(int cmd = 0; cmd < 11; ++cmd) {
         int cmdMask = this.m_cmdLookup[cmd];
         // Both frames go through checkCommandActive, so edges are found per command rather than
         // per raw bit: adding a perpendicular bit to a held straight direction is a new press of
         // the diagonal and a release of the straight command.
         boolean pressedThisFrame = this.checkCommandActive(cmd, this.m_joystick);
         boolean pressedLastFrame = this.checkCommandActive(cmd, this.m_lastJoystickWatchValue);
         int maxTime = 5;
         if (cmd == 8 || cmd == 9 || cmd == 10) {
            maxTime = 5;
         }

         int firstEventTime = this.m_cmdWatchList[cmd][0];
         int secondEventTime = this.m_cmdWatchList[cmd][1];
         int time1;
         if (pressedThisFrame) {
            if (!pressedLastFrame) {
               // new press: record its time in the alternating slot and look for a double tap
               this.m_cmdWatchList[cmd][this.m_cmdWatchList[cmd][3]] = time;
               // Each new press restarts the hold count, so a hold is only reported for an
               // unbroken run of held frames.
               this.m_cmdWatchList[cmd][2] = 0;
               this.m_cmdWatchList[cmd][3] ^= 1;
               time1 = this.m_cmdWatchList[cmd][0];
               int time2 = this.m_cmdWatchList[cmd][1];
               // Example for a direction: a press on frame 100 fills slot 0 and flips the selector
               // to 1; a second press on frame 103 fills slot 1, |100 - 103| = 3 is below 5, so a
               // double tap and a release are sent and the row is cleared. A second press on frame
               // 104 is too late, because on frame 103 the timeout below already reported the
               // first press as a single tap.
               if (time1 != 0 && time2 != 0 && DDMath.abs(time1 - time2) < maxTime) {
                  this.processCommandAction(cmd, 1);
                  this.processCommandAction(cmd, 3);
                  this.resetCommandWatchList(cmd);
                  continue;
               }
            } else {
               // Held since an earlier frame: reaching 3 counts for a direction or 5 for commands
               // 8 to 10 reports a hold, which also clears the timestamps so the same press is not
               // reported as a tap as well.
               int repeatsForHold = 3;
               if (cmd >= 8) {
                  repeatsForHold = 5;
               }

               ++this.m_cmdWatchList[cmd][2];
               if (this.m_cmdWatchList[cmd][2] == repeatsForHold) {
                  this.processCommandAction(cmd, 2);
                  this.resetCommandWatchList(cmd);
                  // Directions and command 10 restart their count, so they report a hold again
                  // every 3 or 5 held frames and keep steering or sprinting; commands 8 and 9 keep
                  // counting past 5 and report one hold per press.
                  if (cmd != 8 && cmd != 9) {
                     this.m_cmdWatchList[cmd][2] = 0;
                  }
               }
            }
         } else if (pressedLastFrame) {
            // On release every command except 8 and 9 gets a hold first, so a direction is applied
            // once more as it is let go; the timestamps stay, so a short press is still reported
            // as a tap when its timeout expires.
            if (cmd != 8 && cmd != 9) {
               this.processCommandAction(cmd, 2);
            }

            this.processCommandAction(cmd, 3);
            int releasedFirstTime = this.m_cmdWatchList[cmd][0];
            int releasedSecondTime = this.m_cmdWatchList[cmd][1];
         }

         time1 = this.m_cmdWatchList[cmd][0];
         int lastSecondTime = this.m_cmdWatchList[cmd][1];
         // The tap timeout is 3 frames for directions and 5 for commands 8 to 10. A key held from
         // its press reaches its hold count on the same frame the timeout would expire, and the
         // hold clears the row first, so single taps come only from presses released before that
         // frame.
         int timeout = 3;
         if (cmd >= 8) {
            timeout = maxTime;
         }

         // no second press arrived in time: treat it as a single tap
         if (time1 != 0) {
            int elapsed = DDMath.abs(time - time1);
            if (elapsed >= timeout) {
               this.processCommandAction(cmd, 0);
               this.processCommandAction(cmd, 3);
               this.resetCommandWatchList(cmd);
            }
         }
      }

      // While the pass or shoot button is down and this team has the ball, player slot 34 is
      // rewritten with PASS_TARGET_UPDATE_DELAY on every frame.
      if (this.checkCommandActive(8, this.m_joystick) || this.checkCommandActive(9, this.m_joystick)) {
         if (this.m_teamID == GameLogic.m_possession) {
            if (this.m_controlPlayer != null) {
               this.m_controlPlayer[34] = GameLogic.PASS_TARGET_UPDATE_DELAY;
            }
         }
      }

      // Saved only after the loop, because every edge test above compares against the previous
      // frame's bits.
      this.m_lastJoystickWatchValue = this.m_joystick;
      // Advances a micro game that is already running; micro games started inside
      // processCommandAction also call microGameUpdate once as they start.
      if (this.m_microGame.inProgress()) {
         this.microGameUpdate();
      }

      // Homing in, set by holding pass without the ball, waits until the controlled player is
      // within 2560 units of the last toucher (6553600 is 2560 squared); ball slot 10 holds that
      // player's team in bit 0 and squad index above it. It then clears itself and starts a micro
      // game whose length setMicroGameLength takes from that player's slot 42.
      if (m_homeInOnBall && this.m_controlPlayer != null && GameLogic.m_possession != this.m_teamID) {
         int[] lastTouchPlayer = GameAI.m_playerStorage[GameAI.m_ballStorage[10] & 1][GameAI.m_ballStorage[10] >> 1];
         if (DDMath.calcHorizontalDistSquared(this.m_controlPlayer, lastTouchPlayer) < 6553600) {
            m_homeInOnBall = false;
            this.m_microGame.init(this.m_controlPlayer, 3, GameLogic.setMicroGameLength(0, lastTouchPlayer[42]), 0, this.m_controlPlayer[46]);
            this.microGameUpdate();
         }
      }

      if (this.m_controlPlayer != null) {
         // State 71 drops control of the player, leaving the controller without one until a later
         // selection.
         if (this.m_controlPlayer[28] == 71) {
            this.m_controlPlayer = null;
         }
      }
   }

   /**
    * Clears both timestamps and the slot selector but not the hold count; update decides on its
    * own whether that count restarts.
    */
   private void resetCommandWatchList(int cmd) {
      this.m_cmdWatchList[cmd][0] = 0;
      this.m_cmdWatchList[cmd][1] = 0;
      this.m_cmdWatchList[cmd][3] = 0;
   }

   /**
    * A command is active when all its mask bits are set; the directional cases then adjust this so
    * a diagonal wins over its two straight neighbours. Example in layout 0: bits 2 | 8 = 10 make
    * command 1 active through the 0-and-2 rule, while commands 0 and 2 are each suppressed by the
    * other's bit.
    */
   private boolean checkCommandActive(int cmd, int joystickState) {
      int joystickMask = this.m_cmdLookup[cmd];
      boolean result = (joystickState & joystickMask) == joystickMask;
      switch(cmd) {
      case 0:
      case 4:
         // Commands 0 and 4 give way when either perpendicular straight direction, 2 or 6, is also
         // held.
         if ((joystickState & (this.m_cmdLookup[6] | this.m_cmdLookup[2])) != 0) {
            result = false;
         }
         break;
      // Odd commands are diagonals and are also active when their two straight neighbours are held
      // together, even without their own bit.
      case 1:
         if ((joystickState & this.m_cmdLookup[2]) != 0 && (joystickState & this.m_cmdLookup[0]) != 0) {
            result = true;
         }
         break;
      case 2:
      case 6:
         // Likewise 2 and 6 give way when 0 or 4 is also held.
         if ((joystickState & (this.m_cmdLookup[4] | this.m_cmdLookup[0])) != 0) {
            result = false;
         }
         break;
      case 3:
         if ((joystickState & this.m_cmdLookup[2]) != 0 && (joystickState & this.m_cmdLookup[4]) != 0) {
            result = true;
         }
         break;
      case 5:
         if ((joystickState & this.m_cmdLookup[6]) != 0 && (joystickState & this.m_cmdLookup[4]) != 0) {
            result = true;
         }
         break;
      case 7:
         if ((joystickState & this.m_cmdLookup[6]) != 0 && (joystickState & this.m_cmdLookup[0]) != 0) {
            result = true;
         }
      }

      return result;
   }

   // action: 0 = single tap, 1 = double tap, 2 = hold, 3 = release
   protected void processCommandAction(int cmd, int action) {
      // Read once before the switch; only the command 9 branches use it.
      boolean freeBall = GameLogic.isFreeBallSituation();

      switch(cmd) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
         // Directional input in match state 2 refills the move timer when the player's slot 23 is
         // non-zero or the input is a hold.
         if (this.m_controlPlayer != null && GameLogic.m_matchState == 2 && (this.m_controlPlayer[23] != 0 || action == 2)) {
            this.m_controlPlayerMoveTimer = HUMAN_CONTROL_INPUT_TIMEOUT;
         }

         switch(action) {
         case 0:
            // In the target-cycling substates (9/26, 6/17, 5/45) a tap picks another target; in
            // 9/27 and 8/13 it moves the target point by half the per-direction step.
            if ((GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26 || GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 17 || GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) && GameLogic.m_possession == this.m_teamID) {
               GameLogic.setPieceCycleTarget(cmd);
            } else if ((GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27 || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13) && GameLogic.m_possession == this.m_teamID) {
               // The X step is negated when the target's slot 1 is below 16007, so one direction
               // moves the target opposite ways on the two sides; X is then clamped to
               // 10948..13674 and Z to 0..624.
               if (GameLogic.m_setPieceTargetObject[1] < 16007) {
                  GameLogic.m_setPieceTargetObject[0] -= GameLogic.m_targetMoveAmountsX[cmd] >> 1;
               } else {
                  GameLogic.m_setPieceTargetObject[0] += GameLogic.m_targetMoveAmountsX[cmd] >> 1;
               }

               GameLogic.m_setPieceTargetObject[2] += GameLogic.m_targetMoveAmountsZ[cmd] >> 1;
               GameLogic.m_setPieceTargetObject[0] = DDMath.max(GameLogic.m_setPieceTargetObject[0], 10948);
               GameLogic.m_setPieceTargetObject[0] = DDMath.min(GameLogic.m_setPieceTargetObject[0], 13674);
               GameLogic.m_setPieceTargetObject[2] = DDMath.max(GameLogic.m_setPieceTargetObject[2], 0);
               GameLogic.m_setPieceTargetObject[2] = DDMath.min(GameLogic.m_setPieceTargetObject[2], 624);
            }

            // Steering is skipped while homing in on the ball and during a type-0 micro game.
            if (this.m_controlPlayer != null && !m_homeInOnBall && (!this.m_microGame.inProgress() || this.m_microGame.m_type != 0)) {
               this.humanDirectionalControl(this.getAngleFromCmdDirection(cmd), action);
            }

            // Commands 0 and 4 double as replay right and left; tap and double tap both raise the
            // tap flags.
            switch(cmd) {
            case 0:
               GameRender.m_replayPlaybackControlsRightTap = true;
               break;
            case 4:
               GameRender.m_replayPlaybackControlsLeftTap = true;
            }
            break;
         case 1:
            // A double tap cycles targets as a tap does but moves the target point by the full
            // step instead of half.
            if ((GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26 || GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 17 || GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) && GameLogic.m_possession == this.m_teamID) {
               GameLogic.setPieceCycleTarget(cmd);
            }

            if (this.m_controlPlayer != null) {
               int direction;
               if (GameLogic.m_possession == this.m_teamID) {
                  direction = GameAI.m_ballStorage[11];
               } else {
                  direction = this.m_controlPlayer[22];
               }

               DDMath.abs(DDMath.calcTurnAngle(direction, DDMath.getPitchAngleFromCmdDir(cmd)));
            }

            if ((GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13 || GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27) && GameLogic.m_possession == this.m_teamID) {
               if (GameLogic.m_setPieceTargetObject[1] < 16007) {
                  GameLogic.m_setPieceTargetObject[0] -= GameLogic.m_targetMoveAmountsX[cmd];
               } else {
                  GameLogic.m_setPieceTargetObject[0] += GameLogic.m_targetMoveAmountsX[cmd];
               }

               GameLogic.m_setPieceTargetObject[2] += GameLogic.m_targetMoveAmountsZ[cmd];
               GameLogic.m_setPieceTargetObject[0] = DDMath.max(GameLogic.m_setPieceTargetObject[0], 10948);
               GameLogic.m_setPieceTargetObject[0] = DDMath.min(GameLogic.m_setPieceTargetObject[0], 13674);
               GameLogic.m_setPieceTargetObject[2] = DDMath.max(GameLogic.m_setPieceTargetObject[2], 0);
               GameLogic.m_setPieceTargetObject[2] = DDMath.min(GameLogic.m_setPieceTargetObject[2], 624);
            }

            switch(cmd) {
            case 0:
               GameRender.m_replayPlaybackControlsRightTap = true;
               break;
            case 4:
               GameRender.m_replayPlaybackControlsLeftTap = true;
            }
            break;
         case 2:
            // A hold steers as a tap does, except while the sprint flag is set, and moves the
            // target point by half a step.
            if (this.m_controlPlayer != null && !this.m_hcpSprint && !m_homeInOnBall && (!this.m_microGame.inProgress() || this.m_microGame.m_type != 0)) {
               this.humanDirectionalControl(this.getAngleFromCmdDirection(cmd), action);
            }

            if ((GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 27 || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13) && GameLogic.m_possession == this.m_teamID) {
               if (GameLogic.m_setPieceTargetObject[1] < 16007) {
                  GameLogic.m_setPieceTargetObject[0] -= GameLogic.m_targetMoveAmountsX[cmd] >> 1;
               } else {
                  GameLogic.m_setPieceTargetObject[0] += GameLogic.m_targetMoveAmountsX[cmd] >> 1;
               }

               GameLogic.m_setPieceTargetObject[2] += GameLogic.m_targetMoveAmountsZ[cmd] >> 1;
               GameLogic.m_setPieceTargetObject[0] = DDMath.max(GameLogic.m_setPieceTargetObject[0], 10948);
               GameLogic.m_setPieceTargetObject[0] = DDMath.min(GameLogic.m_setPieceTargetObject[0], 13674);
               GameLogic.m_setPieceTargetObject[2] = DDMath.max(GameLogic.m_setPieceTargetObject[2], 0);
               GameLogic.m_setPieceTargetObject[2] = DDMath.min(GameLogic.m_setPieceTargetObject[2], 624);
            }

            if ((GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 26 || GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 17 || GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) && GameLogic.m_possession == this.m_teamID) {
               GameLogic.setPieceCycleTarget(cmd);
            }

            // Holding 0 or 4 sets the replay hold flags, which only the release case clears.
            switch(cmd) {
            case 0:
               GameRender.m_replayPlaybackControlsRightHold = true;
               break;
            case 4:
               GameRender.m_replayPlaybackControlsLeftHold = true;
            }
            break;
         case 3:
            switch(cmd) {
            case 0:
               GameRender.m_replayPlaybackControlsRightHold = false;
               break;
            case 4:
               GameRender.m_replayPlaybackControlsLeftHold = false;
            }

            // Update sends a release after each tap and double tap as well, so any completed
            // direction input ends sprinting and stops moving the set-piece target.
            this.m_hcpSprint = false;
            this.m_hcpSprintTimer = 0;
            GameLogic.m_movingSetPieceTarget = -1;
         }
         break;
      case 8:
         switch(action) {
         case 0: {
            // With fade state 2 in the listed match states the pass tap skips ahead:
            // m_buttonThrough is set, and the state timer is zeroed unless the substate is 2 while
            // the lineup team is below 2.
            if (GameRender.m_fadeState == 2) {
               if (GameLogic.m_matchState == 12 || GameLogic.m_matchState == 3 || GameLogic.m_matchState == 9 || GameLogic.m_matchState == 17 || GameLogic.m_matchState == 6 || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 12 || GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 3 || GameLogic.m_matchSubState == 4 || GameLogic.m_matchSubState == 8 || GameLogic.m_matchSubState == 9) || GameLogic.m_matchState == 18) { 
                  if (GameLogic.m_matchSubState != 2 || GameLogic.m_prematchLineupCurrentTeam >= 2) {
                     GameLogic.m_stateTimer = 0;
                  }

                  m_buttonThrough = true;
               }
            }

            // For a player in states 153, 192, 163, 164 or 165 the tap only requests a pass.
            if (this.m_controlPlayer != null && (this.m_controlPlayer[28] == 153 || this.m_controlPlayer[28] == 192 || this.m_controlPlayer[28] == 163 || this.m_controlPlayer[28] == 164 || this.m_controlPlayer[28] == 165)) {
               m_passBall = true;
               break;
            }

            // Without the ball, or with a loose ball or no player in open play, the pass button
            // asks for a player switch instead.
            if (GameLogic.isFreeBallSituation() && GameLogic.m_matchState == 2 || GameLogic.m_possession != this.m_teamID || GameLogic.m_matchState == 2 && this.m_controlPlayer == null) {
               m_forcePlayerSelect = true;
               break;
            }

            // Tutorial 2 of game mode 2 ignores the pass tap from here on.
            if (GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 2) break;

            // In open play a pass starts unless ball flag 16 is set; with ball flag 4 the target
            // is first swapped for an alternative and marked as a first-time pass. After initPass
            // sets the pass or cross flag, setupRunOntoBall starts the follow-up run, mode 3 for a
            // pass and 2 for a cross.
            if (GameLogic.m_matchState == 2 ) {
               if (this.m_controlPlayer != null && (GameAI.m_ballStorage[6] & 16) == 0) {
                  if ((GameAI.m_ballStorage[6] & 4) != 0) {
                     this.m_controlPlayer[32] = GameAI.findAlternativePassTarget(this.m_controlPlayer, this.m_teamID);
                     m_firstTimePass = true;
                  }

                  this.initPass(action, this.m_controlPlayer);
                  if (m_passBall || m_crossBall) {
                     GameAI.setupRunOntoBall(this.m_controlPlayer, m_passBall ? 3 : 2);
                  }
               }
               break;
            }

            // State 5 substate 45: the set-piece taker passes to its target, or to its nearest
            // team-mate when it has none, which is stored as its target first.
            if (GameLogic.m_matchState == 5 && GameLogic.m_matchSubState == 45) {
               int[] passTarget = GameAI.getPassTarget(GameLogic.m_setPieceTaker);

               if (passTarget == null) {
                  passTarget = GameLogic.nearestPlayerData(GameLogic.m_setPieceTaker, this.m_teamID, 0);
                  GameAI.setPassTarget(GameLogic.m_setPieceTaker, passTarget);
               }

               m_passBall = true;
               break;
            }

            // States 17/40 and 14 pass only once the taker is in state 12 with a target in slot
            // 32; slot 33 is cleared and the formation snaps into place first.
            if (GameLogic.m_matchState == 17 && GameLogic.m_matchSubState == 40 || GameLogic.m_matchState == 14) {
               if (GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_setPieceTaker[32] != -1) {
                  GameLogic.m_setPieceTaker[33] = -1;
                  GameFormation.jumpPlayersToTheirPositions();
                  m_passBall = true;
               }
               break;
            }

            // Outside states 9 and 6 the only effect is in state 8 with the taker in state 12 at
            // substate 13, which advances to substate 14.
            if (GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6) {
               if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_matchSubState == 13) {
                  GameLogic.setState(8, 14, 2, -1);
               }
               break;
            }

            // In states 9 and 6 the tap passes from a short-pass target in substates 28 or 18, or
            // advances the cycling substates: 26 and 27 go to 9/28, and 17 goes to 6/18.
            if (GameLogic.m_matchSubState != 26 && GameLogic.m_matchSubState != 27 && GameLogic.m_matchSubState != 17) {
               if ((GameLogic.m_matchSubState == 28 || GameLogic.m_matchSubState == 18) && GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget())) {
                  m_passBall = true;
               }
               break;
            }

            if (GameLogic.m_matchSubState != 26 && GameLogic.m_matchSubState != 27) {
               GameLogic.setState(6, 18, -1, -1);
               break;
            }

            GameLogic.setState(9, 28, -1, -1);
            break;
         }
         case 1:
            // Here only states 12, 3, 9 and 17 need fade state 2; the listed state-1 substates,
            // state 18, 6/16 and 8/12 skip ahead whatever the fade state.
            if (GameRender.m_fadeState == 2 && (GameLogic.m_matchState == 12 || GameLogic.m_matchState == 3 || GameLogic.m_matchState == 9 || GameLogic.m_matchState == 17) || GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 3 || GameLogic.m_matchSubState == 4 || GameLogic.m_matchSubState == 8 || GameLogic.m_matchSubState == 9) || GameLogic.m_matchState == 18 || GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 16 || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 12) {
               if (GameLogic.m_matchSubState != 2 || GameLogic.m_prematchLineupCurrentTeam >= 2) {
                  GameLogic.m_stateTimer = 0;
               }

               m_buttonThrough = true;
            }

            // A double tap with the ball in open play calls initPass with action 1 and starts the
            // run onto the ball when it sets the pass-and-run or cross flag; without the ball it
            // forces a player switch.
            if (this.m_controlPlayer != null) {
               if (this.m_controlPlayer[28] != 153 && this.m_controlPlayer[28] != 192 && this.m_controlPlayer[28] != 163 && this.m_controlPlayer[28] != 164 && this.m_controlPlayer[28] != 165) {
                  if (GameLogic.m_possession == this.m_teamID) {
                     if (GameLogic.m_matchState == 2 && (GameAI.m_ballStorage[6] & 16) == 0) {
                        this.initPass(action, this.m_controlPlayer);
                        if (m_passBallAndRun || m_crossBall) {
                           GameAI.setupRunOntoBall(this.m_controlPlayer, m_passBallAndRun ? 3 : 2);
                        }
                     }
                  } else {
                     m_forcePlayerSelect = true;
                  }
               } else {
                  m_passBall = true;
               }
            }
            break;
         case 2:
            if (GameRender.m_fadeState == 2 && (GameLogic.m_matchState == 12 || GameLogic.m_matchState == 3 || GameLogic.m_matchState == 9 || GameLogic.m_matchState == 17) || GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 3 || GameLogic.m_matchSubState == 4 || GameLogic.m_matchSubState == 8 || GameLogic.m_matchSubState == 9) || GameLogic.m_matchState == 18 || GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 16 || GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 12) {
               if (GameLogic.m_matchSubState != 2 || GameLogic.m_prematchLineupCurrentTeam >= 2) {
                  GameLogic.m_stateTimer = 0;
               }

               m_buttonThrough = true;
            }

            if (this.m_controlPlayer != null && (this.m_controlPlayer[28] == 153 || this.m_controlPlayer[28] == 192 || this.m_controlPlayer[28] == 163 || this.m_controlPlayer[28] == 164 || this.m_controlPlayer[28] == 165)) {
               m_passBall = true;
            } else if (GameLogic.m_possession == this.m_teamID) {
               // Holding pass with the ball: state 8 moves the taker from substate 13 to 14, and
               // states 17/40 and 14 set m_longGoalKick when the taker's slot 33 is set.
               if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker[28] == 12) {
                  if (GameLogic.m_setPieceTaker != null && GameLogic.m_matchSubState == 13) {
                     GameLogic.setState(8, 14, 2, -1);
                  }
               } else if (GameLogic.m_matchState != 5) {
                  if (GameLogic.m_matchState == 17 && GameLogic.m_matchSubState == 40 || GameLogic.m_matchState == 14) {
                     if (GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_setPieceTaker[33] != -1) {
                        GameFormation.jumpPlayersToTheirPositions();
                        m_passBall = true;
                        m_longGoalKick = true;
                     }
                  } else if (GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 18 || GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28) {
                     // In 6/18 and 9/28 with set-piece mode 1 and a target that is not a short
                     // pass, the taker's pass becomes a micro game of length 9999999; releasing
                     // the button (case 3) sets its mark and makes the pass from the taker.
                     if (GameLogic.m_setPieceMode == 1 && !GameLogic.isSetPiecePassTargetAShortPass(GameLogic.setPieceGetCurrentTarget()) && GameLogic.m_setPieceTaker != null) {
                        this.m_passBallUseAlternateTarget = false;
                        this.initPass(2, GameLogic.m_setPieceTaker);
                        this.m_setPieceMicroGamePass = true;
                        this.m_microGame.init(GameLogic.m_setPieceTaker, 3, 9999999, 3, 0);
                        this.microGameUpdate();
                     }
                  } else if (GameLogic.m_matchState != 6 && GameLogic.m_matchState != 9) {
                     if (this.m_controlPlayer != null && (GameAI.m_ballStorage[6] & 16) == 0) {
                        this.m_passBallUseAlternateTarget = false;
                        this.initPass(action, this.m_controlPlayer);
                        // In open play a pass micro game starts when the pass uses an alternate
                        // target or the player's slot 32 is non-zero and the ball is not simply
                        // kicked forwards; otherwise the locked pass target is cleared.
                        if (!this.m_kickBallForwards && (this.m_passBallUseAlternateTarget || this.m_controlPlayer[32] != 0)) {
                           this.m_microGame.init(this.m_controlPlayer, 3, 9999999, 3, 0);
                           this.microGameUpdate();
                        } else {
                           GameLogic.m_lockPassTargetsPlayer = null;
                        }
                     }
                  } else if (GameLogic.m_matchSubState == 26 || GameLogic.m_matchSubState == 27 || GameLogic.m_matchSubState == 17) {
                     if (GameLogic.m_matchSubState != 26 && GameLogic.m_matchSubState != 27) {
                        GameLogic.setState(6, 18, -1, -1);
                     } else {
                        GameLogic.setState(9, 28, -1, -1);
                     }
                  }
               }
            }

            // Holding pass without the ball in open play reselects a player, current one included,
            // and sets m_homeInOnBall for update to act on; a player whose slot 23 is below 256
            // also gets flags 32768 and 512.
            if (GameLogic.m_possession != this.m_teamID && GameLogic.m_matchState == 2) {
               this.updatePlayerSelect(true);
               if (this.m_controlPlayer != null) {
                  if (this.m_controlPlayer[23] < 256) {
                     this.m_controlPlayer[6] |= 32768;
                     this.m_controlPlayer[17] |= 512;
                  }

                  m_homeInOnBall = true;
               }
            }
            break;
         case 3:
            // On release a type-0 micro game without the ball becomes a tackle, state 59 with flag
            // 32 when slot 36 is at most 2, else state 91; a type-3 micro game becomes the pass,
            // from the set-piece taker in 6/18 and 9/28. With no controlled player the micro game
            // is cancelled.
            if (this.m_microGame.inProgress()) {
               if (this.m_controlPlayer != null) {
                  if (this.m_microGame.m_type == 0) {
                     if (GameLogic.m_possession != this.m_teamID) {
                        this.m_microGame.setMark();
                        if (this.m_controlPlayer[36] <= 2) {
                           m_microGameTackle = true;
                           GameAI.playerSetState(this.m_controlPlayer, 0, 0, 59);
                           this.m_controlPlayer[6] |= 32;
                        } else {
                           m_microGameTackle = true;
                           GameAI.playerSetState(this.m_controlPlayer, 0, 0, 91);
                        }
                     }
                  } else if (this.m_microGame.m_type == 3) {
                     this.m_microGame.setMark();
                     if (GameLogic.m_matchState == 6 && GameLogic.m_matchSubState == 18 || GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28) {
                        this.initPass(3, GameLogic.m_setPieceTaker);
                     } else {
                        this.initPass(3, this.m_controlPlayer);
                     }

                     if (m_passBall || m_crossBall) {
                        GameAI.setupRunOntoBall(this.m_controlPlayer, m_passBall ? 3 : 2);
                     }

                     m_microgamePass = true;
                  }
               } else {
                  this.m_microGame.cancelMicroGame();
               }
            }

            // Releasing pass always ends homing in.
            if (m_homeInOnBall) {
               m_homeInOnBall = false;
            }
         }
         break;
      case 9:
         switch(action) {
         case 0:
            // In state 8 with the taker in state 12 and this team in possession, a shoot tap only
            // moves substate 13 to 14.
            if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker != null && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_possession == this.m_teamID) {
               if (GameLogic.m_matchSubState == 13) {
                  GameLogic.setState(8, 14, 2, -1);
               }
               break;
            }

            // With the ball or a free ball, ball flag 8 gives a type-2 shot; otherwise the ball is
            // cleared in the team's own half or shot elsewhere outside states 9 and 8, except
            // during tutorial 5. Without the ball in open play the player enters state 91 unless
            // already there.
            if (this.m_controlPlayer != null && GameLogic.m_matchState != 13) {
               if (GameLogic.m_possession == this.m_teamID || freeBall) {
                  if ((GameAI.m_ballStorage[6] & 8) != 0) {
                     this.m_shootBall = true;
                     GameAI.m_idealShotType = 2;
                  } else if (GameLogic.m_gameMode != 2 || XMLMenuSystem.m_currTutorial != 5) {
                     if (GameLogic.isObjectInOwnHalf(this.m_teamID, GameAI.m_ballStorage)) {
                        this.m_clearBall = true;
                        GameAI.setupRunOntoBall(this.m_controlPlayer, 1);
                     } else if (GameLogic.m_matchState != 9 && GameLogic.m_matchState != 8) {
                        this.m_shootBall = true;
                        GameAI.m_idealShotType = 2;
                        GameAI.setupRunOntoBall(this.m_controlPlayer, 0);
                     }
                  }
               } else if (GameLogic.m_matchState == 2 && this.m_controlPlayer[28] != 91) {
                  this.m_microGameTackle = false;
                  GameAI.playerSetState(this.m_controlPlayer, 0, 0, 91);
               }
            }
            break;
            
         case 1:
            if ( this.m_controlPlayer != null) {
               // A double tap clears in the team's own half and shoots elsewhere when ball flag 8
               // is set; without that flag it shoots, with type 1, only in open play.
               if (GameLogic.m_possession == this.m_teamID || freeBall) {
                  if ((GameAI.m_ballStorage[6] & 8) != 0) {
                     if (GameLogic.isObjectInOwnHalf(this.m_teamID, GameAI.m_ballStorage)) {
                        this.m_clearBall = true;
                     } else {
                        this.m_shootBall = true;
                     }
                  } else {
                     if (GameLogic.isObjectInOwnHalf(this.m_teamID, GameAI.m_ballStorage)) {
                        this.m_clearBall = true;
                     } else if (GameLogic.m_matchState == 2){
                        this.m_shootBall = true;
                        GameAI.m_idealShotType = 1;
                        GameAI.setupRunOntoBall(this.m_controlPlayer, 0);
                     }
                  }
               } else if (GameLogic.m_matchState == 2 && this.m_controlPlayer != null && this.m_controlPlayer[28] != 91) {
                  GameAI.playerSetState(this.m_controlPlayer, 0, 0, 91);
               }
            }
            break;
         case 2:
            // Holding shoot needs the ball or a free ball.
            if (GameLogic.m_possession != this.m_teamID && !freeBall) {
               break;
            }

            // In game mode 3 and in period 4 of game mode 1 the controlled player is dropped, so
            // the open-play branch below does nothing.
            if (GameLogic.m_gameMode == 3 || GameLogic.m_gameMode == 1 && GameLogic.m_matchPeriod == 4) {
               this.m_controlPlayer = null;
            }

            if (GameLogic.m_matchState == 2) {
               if (this.m_controlPlayer != null) {
                  if (GameAI.ballIsInACross()) {
                     this.m_shootBall = true;
                  } else {
                     // The half test uses the possessing team, or its opponent when
                     // teamGetControlType returns 0; outside that half in game modes 1 and 2 a
                     // shot micro game starts, otherwise the ball is cleared.
                     int team = GameLogic.m_possession;
                     if (GameAI.teamGetControlType(GameLogic.m_possession) == 0) {
                        team = GameLogic.m_possession ^ 1;
                     }

                     if (!GameLogic.isObjectInOwnHalf(team, GameAI.m_ballStorage) && (GameLogic.m_gameMode == 1 || GameLogic.m_gameMode == 2)) {
                        GameAI.m_idealShotType = 0;
                        this.m_microGame.init(this.m_controlPlayer, 2, 3000, 1, this.m_controlPlayer[38]);
                        this.microGameUpdate();
                     } else {
                        this.m_clearBall = true;
                        GameAI.setupRunOntoBall(this.m_controlPlayer, 1);
                     }
                  }
               } else {
                  this.m_controlPlayer = null;
               }
            } else if (GameLogic.m_setPieceTaker != null && GameLogic.m_possession == this.m_teamID) {
               // Set-piece shots give the taker shot type 3 and a micro game: in state 8 at
               // substate 14, and in 9/28 only with set-piece mode 0.
               if (GameLogic.m_matchState == 8 && GameLogic.m_setPieceTaker[28] == 12) {
                  if (GameLogic.m_matchSubState == 14) {
                     GameAI.m_idealShotType = 3;
                     this.m_microGame.init(GameLogic.m_setPieceTaker, 1, 9999999, 2, 0);
                     this.microGameUpdate();
                  }
               } else if (GameLogic.m_matchState == 9 && GameLogic.m_matchSubState == 28 && GameLogic.m_setPieceTaker[28] == 12 && GameLogic.m_setPieceMode == 0) {
                  GameAI.m_idealShotType = 3;
                  this.m_microGame.init(GameLogic.m_setPieceTaker, 1, 3000, 2, 0);
                  this.microGameUpdate();
               }
            }
            break;
         case 3:
            // Release sets the mark of a running micro game and fires the shot when this team has
            // the ball or it is free.
            if (this.m_microGame.inProgress()) {
               this.m_microGame.setMark();
               if (GameLogic.m_possession == this.m_teamID || freeBall) {
                  this.m_shootBall = true;
                  GameAI.setupRunOntoBall(this.m_controlPlayer, 0);
               }
            }
            break;
         }
         break;
      case 10:
         switch(action) {
         case 2:
            // Sprint is a hold of command 10: in open play it sets m_hcpSprint and, unless flag
            // 512 is set in the player's slot 17, raises slot 78 on each repeated hold; in other
            // states it moves the camera along the trajectory line.
            if (GameLogic.m_matchState == 2) {
               this.m_hcpSprint = true;
               if (this.m_controlPlayer != null && (this.m_controlPlayer[17] & 512) == 0) {
                  this.m_controlPlayer[78]++;
               }
            } else {
               this.m_movingCameraAlongTheTrajectoryLine = true;
            }
            break;
         case 3:
            this.m_hcpSprint = false;
            this.m_movingCameraAlongTheTrajectoryLine = false;
         }
      }

      // In game mode 2 every command event is also passed to the tutorial after its normal effect.
      if (GameLogic.m_gameMode == 2) {
         XMLMenuSystem.tutorialProcessCommand(cmd, action, this);
      }

   }

   @Override
   public void updatePlayerSelect(boolean includeCurrentPlayer) {
      // Each zone keeps {best distance, player index}; 1000 is above every zone bound and index -1
      // means empty.
      int[] distZone1 = new int[]{1000, -1};
      int[] distZone2 = new int[]{1000, -1};
      int[] distZone3 = new int[]{1000, -1};
      int[] distOverall = new int[]{1000, -1};
      int ballDir;
      // Reference direction: the atan of ball slots 3 and 4 while a trajectory controls the ball,
      // else ball slot 11.
      if (Trajectory.isBallUnderTrajectoryControl()) {
         ballDir = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4]);
      } else {
         ballDir = GameAI.m_ballStorage[11];
      }

      // Index 0 is never considered, so only squad slots 1 to 10 can be chosen.
      for(int i = 1; i < 11; ++i) {
         int[] player = GameAI.m_playerStorage[this.m_teamID][i];
         // Skipped: players with a positive slot 30 timer unless in state 93, 0, 71, 139 or 69;
         // players in states 38, 191 or 190; players with slot 52 equal to 2; and, during a forced
         // switch with includeCurrentPlayer false, the current player.
         if (player[30] > 0 && player[28] != 93 && player[28] != 0 && player[28] != 71 && player[28] != 139 && player[28] != 69 || player[28] == 38 || player[28] == 191 || player[28] == 190 || player[52] == 2 || m_forcePlayerSelect && this.m_controlPlayer != null && i == this.m_controlPlayer[9] && !includeCurrentPlayer) {
            DDDebug.msg("Selection: Player Ignored; Player ID = " + i + ", State = " + player[28] + ", OOP Timer: " + player[30]);
         } else {
            int dist;
            int dir;
            // Past 40 percent of a trajectory, distance is measured to its end point with
            // coordinates shifted down 8 bits; otherwise slot 36 is the distance and slot 35
            // turned by 128, half a circle, is the direction.
            if (Trajectory.isBallUnderTrajectoryControl() && Trajectory.getPercentageCompleted(0) > 40) {
               int x = Trajectory.getEndX(0) - player[0] >> 8;
               int y = Trajectory.getEndY(0) - player[1] >> 8;
               dist = DDMath.sqrtRout(x * x + y * y);
               dir = DDMath.atan(x, y);
            } else {
               dist = player[36];
               dir = player[35] + 128 & 255;
            }

            int diff = DDMath.CalcModDifference(dir, ballDir);
            DDDebug.msg("Selection: Player: " + i + " Dist = " + dist + ", Angle = " + diff + ", Player Ball DIR = " + dir + ", balldir = " + ballDir);
            // Zones: 1 is under 25 and within 32 of the ball direction, 2 is under 12, 3 is under
            // 25. The tests chain, so a player missing zone 1 only because a nearer zone-1 player
            // exists can still fill zone 2 or 3.
            if (dist < distZone1[0] && dist < 25 && diff < 32) {
               distZone1[0] = dist;
               distZone1[1] = i;
            } else if (dist < 12 && dist < distZone2[0]) {
               distZone2[0] = dist;
               distZone2[1] = i;
            } else if (dist < 25 && dist < distZone3[0]) {
               distZone3[0] = dist;
               distZone3[1] = i;
            }

            if (dist < distOverall[0]) {
               distOverall[0] = dist;
               distOverall[1] = i;
            }
         }
      }

      // Priority: anyone under 5 wins outright, then zones 1, 2 and 3, then the nearest overall.
      // Example: A at 8 with diff 40 lands in zone 2 and B at 20 with diff 10 in zone 1, so B is
      // chosen though A is nearer. When every player is skipped the current player stays.
      if (distOverall[1] > 0 && distOverall[0] < 5) {
         this.m_controlPlayer = GameAI.m_playerStorage[this.m_teamID][distOverall[1]];
         DDDebug.msg("Selection: Player Switched TO - " + this.m_controlPlayer[9] + ", PLAYER WITHIN 5m");
      } else if (distZone1[1] > 0) {
         this.m_controlPlayer = GameAI.m_playerStorage[this.m_teamID][distZone1[1]];
         DDDebug.msg("Selection: Player Switched TO - " + this.m_controlPlayer[9] + ", PLAYER ZONE 1");
      } else if (distZone2[1] > 0) {
         this.m_controlPlayer = GameAI.m_playerStorage[this.m_teamID][distZone2[1]];
         DDDebug.msg("Selection: Player Switched TO - " + this.m_controlPlayer[9] + ", PLAYER ZONE 2");
      } else if (distZone3[1] > 0) {
         this.m_controlPlayer = GameAI.m_playerStorage[this.m_teamID][distZone3[1]];
         DDDebug.msg("Selection: Player Switched TO - " + this.m_controlPlayer[9] + ", PLAYER ZONE 3");
      } else if (distOverall[1] > 0) {
         this.m_controlPlayer = GameAI.m_playerStorage[this.m_teamID][distOverall[1]];
         DDDebug.msg("Selection: Player Switched TO - " + this.m_controlPlayer[9] + ", NO PLAYER FOUND IN ZONE");
      }

      // The chosen player is put in state 13 unless already in 13, 139 or 10; the force flag is
      // cleared whether or not anyone was chosen.
      if (this.m_controlPlayer != null && this.m_controlPlayer[28] != 13 && this.m_controlPlayer[28] != 139 && this.m_controlPlayer[28] != 10) {
         GameAI.playerSetState(this.m_controlPlayer, 0, 0, 13);
      }

      m_forcePlayerSelect = false;
   }

   @Override
   public boolean assessNeedForPlayerSelect() {
      // No switch while a micro game runs, in game mode 2 while the player is in state 91, or
      // while the player is in state 9, 138, 139, 32 or 140.
      if (this.m_microGame.inProgress()) {
         return false;
      } else if (GameLogic.m_gameMode == 2 && this.m_controlPlayer != null && this.m_controlPlayer[28] == 91) {
         return false;
      } else if (this.m_controlPlayer != null && (this.m_controlPlayer[28] == 9 || this.m_controlPlayer[28] == 138 || this.m_controlPlayer[28] == 139 || this.m_controlPlayer[28] == 32 || this.m_controlPlayer[28] == 140)) {
         if (m_forcePlayerSelect) {
            if (this.m_controlPlayer[28] == 138) {
               DDDebug.msg("Selection: Human Controlled Player is in PSTATE_GRAPPLING_AND_HAS_BALL! NOT CHANGING MAN");
            } else if (this.m_controlPlayer[28] == 139) {
               DDDebug.msg("Selection: Human Controlled Player is in PSTATE_GRAPPLING_DOESNT_HAVE_BALL! NOT CHANGING MAN");
            } else {
               DDDebug.msg("Selection: Human Controlled Player is in PSTATE_DRIBBLE! NOT CHANGING MAN");
            }
         }

         return false;
      } else if (!GameAI.ballIsPossessed() || GameAI.ballGetLastTouchPlayerID() != 0) {
         if (this.m_controlPlayer != null && (this.m_controlPlayer[28] == 153 || this.m_controlPlayer[28] == 10 || this.m_controlPlayer[28] == 163 || this.m_controlPlayer[28] == 165 || this.m_controlPlayer[28] == 164 || this.m_controlPlayer[28] == 70 || this.m_controlPlayer[28] == 170 || this.m_controlPlayer[28] == 169 || this.m_controlPlayer[28] == 192 || this.m_controlPlayer[28] == 184)) {
            return false;
         } else {
            return m_forcePlayerSelect || this.m_controlPlayer == null || this.m_controlPlayer[30] > 0 && this.m_controlPlayer[28] != 32 && this.m_controlPlayer[28] != 138 && this.m_controlPlayer[28] != 139;
         }
      } else {
         return false;
      }
   }

   /**
    * Needs a non-null m_controlPlayer, which both callers in this class check first; angles use
    * 256 steps per turn, as getAngleFromCmdDirection produces.
    */
   public void humanDirectionalControl(int inputAngle, int action) {
      int[] player = this.m_controlPlayer;
      // States 9, 138 and 10 steer the ball's dribble direction in the else branch; other states
      // steer the player's own slots.
      if (player[28] != 9 && player[28] != 138 && player[28] != 10) {
         int angleDiff;
         int absAngleDiff;
         // A state-13 player with input within 16 of its facing and slot 36 under 15 keeps its
         // facing, or, when a nearer dribbler in state 9 has ball flag 32, aims at a point beside
         // that dribbler, offset along its heading turned 16 toward the side given by the sign of
         // the turn.
         if (player[28] == 13) {
            int[] dribbler = GameAI.ballGetLastTouchPlayer();
            angleDiff = DDMath.calcTurnAngle(player[35], inputAngle);
            absAngleDiff = DDMath.abs(angleDiff);
            if (absAngleDiff < 16 && player[36] < 15) {
               if ((GameAI.m_ballStorage[6] & 32) != 0 && dribbler[28] == 9 && dribbler[36] < player[36]) {
                  int dribblerTurn = DDMath.calcTurnAngle(player[35], dribbler[22]);
                  int x;
                  int y;
                  if (dribblerTurn > 0) {
                     x = dribbler[0] + (DDMath.sin(dribbler[22] + 16) << 1 >> 8) - player[0];
                     y = dribbler[1] + (DDMath.cos(dribbler[22] + 16) << 1 >> 8) - player[1];
                  } else {
                     x = dribbler[0] + (DDMath.sin(dribbler[22] - 16) << 1 >> 8) - player[0];
                     y = dribbler[1] + (DDMath.cos(dribbler[22] - 16) << 1 >> 8) - player[1];
                  }

                  inputAngle = DDMath.atan(x, y);
               } else {
                  inputAngle = player[35];
               }

               if (Trajectory.isBallUnderTrajectoryControl()) {
                  player[17] = 264;
               } else {
                  player[17] = 260;
               }
            } else {
               player[17] = 4352;
            }

            player[21] = inputAngle;
         } else if (player[28] == 139) {
            int[] otherPlayer = GameAI.m_playerStorage[GameLogic.m_possession][player[57]];
            int angleToPlayer = DDMath.calcAngle(player, otherPlayer);
            int sqDistToPlayer = DDMath.calcHorizontalDistSquared(player, otherPlayer);
            // Masking with 255 wraps the window; for example angle 10 gives edges 217 and 59.
            int lowAngle = angleToPlayer - 49 & 255;
            int highAngle = angleToPlayer + 49 & 255;
            if (DDMath.calcHorizontalDistSquared(player, otherPlayer) < 262144 && DDMath.angleRangeCheck(inputAngle, lowAngle, highAngle)) {
               this.m_bargePlayer = true;
            } else {
               if (sqDistToPlayer < 188498) {
                  angleToPlayer = otherPlayer[22];
               }

               if (DDMath.CalcModDifference(inputAngle, angleToPlayer) > 71) {
                  m_forceBreakAway = true;
               }
            }
         } else if (player[28] != 12) {
            if (player[28] == 10) {
               angleDiff = DDMath.calcTurnAngle(player[35], inputAngle);
               absAngleDiff = DDMath.abs(angleDiff);
               if (absAngleDiff < 64) {
                  player[22] = inputAngle;
               } else {
                  player[22] = player[35] + (angleDiff > 0 ? 64 : -64);
               }

               player[21] = player[22];
               GameAI.m_ballStorage[11] = inputAngle;
            }
         }
      } else {
         // State 138: the window of 49 either side of the mark target blocks steering; when close
         // it is centred 64 off the player's heading on the target's side, and input inside it is
         // moved to whichever edge is nearer the current ball direction.
         if (player[28] == 138) {
            int[] otherPlayer = GameAI.playerGetMarkTarget(player);
            if (otherPlayer != null) {
               int angleToPlayer = DDMath.calcAngle(player, otherPlayer);
               if (DDMath.calcHorizontalDistSquared(player, otherPlayer) < 262144) {
                  angleToPlayer = player[22] + (DDMath.calcTurnAngle(player[22], angleToPlayer) > 0 ? 1 : -1) * 64;
               }

               int lowAngle = angleToPlayer - 49 & 255;
               int highAngle = angleToPlayer + 49 & 255;
               if (DDMath.angleRangeCheck(inputAngle, lowAngle, highAngle)) {
                  int currentDirection = GameAI.m_ballStorage[11];
                  if (DDMath.CalcModDifference(lowAngle, currentDirection) < DDMath.CalcModDifference(highAngle, currentDirection)) {
                     inputAngle = lowAngle;
                  } else {
                     inputAngle = highAngle;
                  }
               }
            }
         }

         // Turns under 96 are dribble turns. A larger turn on a hold becomes a 180 turn when slot
         // 63 is neither 48 nor 75 and slot 56 exceeds 5; on other actions a moving player stops
         // quickly and keeps the current direction, and a still one makes a 180 turn when slot 63
         // allows it.
         int angleDiff = DDMath.calcTurnAngle(GameAI.m_ballStorage[11], inputAngle);
         int absAngleDiff = DDMath.abs(angleDiff);
         boolean dribbleTurn = false;
         if (absAngleDiff < 96) {
            dribbleTurn = true;
         }

         if (dribbleTurn) {
            this.m_180turn = false;
         }

         if (action == 2) {
            if (!dribbleTurn && player[63] != 48 && player[63] != 75 && player[56] > 5) {
               GameAI.m_plrRunOntoBallDir = -1;
               this.m_quickStop = false;
               this.m_180turn = true;
            }
         } else if (!dribbleTurn) {
            this.m_180turn = false;
            this.m_quickStop = false;
            GameAI.m_plrRunOntoBallDir = -1;
            if (player[23] != 0) {
               this.m_quickStop = true;
               inputAngle = GameAI.m_ballStorage[11];
            } else if (player[63] != 48 && player[63] != 75) {
               this.m_180turn = true;
            }
         }

         // State 10 sets the run-onto-ball direction; a moving dribble turns at most 19 per call.
         // Example: ball direction 0 and input 64 exceed 19, so the dribble direction becomes 19
         // when calcTurnAngle is positive, and repeated holds every 3 frames keep stepping toward
         // the input.
         if (dribbleTurn && player[28] == 10) {
            GameAI.m_plrRunOntoBallDir = inputAngle;
         } else if (dribbleTurn && player[23] > 0) {
            int turn = DDMath.calcTurnAngle(GameAI.m_ballStorage[11], inputAngle);
            if (DDMath.abs(turn) > 19) {
               if (turn > 0) {
                  GameAI.ballSetDribbleDirection(GameAI.m_ballStorage[11] + 19);
               } else {
                  GameAI.ballSetDribbleDirection(GameAI.m_ballStorage[11] - 19);
               }
            } else {
               GameAI.ballSetDribbleDirection(inputAngle);
            }
         } else {
            GameAI.ballSetDribbleDirection(inputAngle);
         }
      }

   }

   /**
    * Shifting by 5 multiplies by 32, so the eight direction commands map to 0, 32 up to 224, an
    * eighth of a turn apart; command 2 gives 64.
    */
   public int getAngleFromCmdDirection(int cmdDir) {
      return cmdDir << 5;
   }
}
