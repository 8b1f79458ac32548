package com.ea.game;

/**
 * Holds the frame-rate-dependent timings and speeds. All of them are 0 until setupFrameRate has
 * run.
 */
class GameLogic implements GameLogicConstants {
   public static int SET_PIECE_MANUAL_CAMERA_GROUND_SPEED;
   public static int NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS;
   public static int NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS;
   public static int NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS;
   public static int NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS;
   public static int NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS;
   public static int BALL_BOUNCE_THRESHOLD_VELOCITY;
   public static int PLAYER_JUMP_VELOCITY;
   public static int KEEPER_JUMP_VELOCITY;
   public static int GRAVITY_PER_FRAME;
   public static int AIR_RESISTANCE;
   public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED;
   public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME;
   public static int AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT;
   public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT;
   public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT;
   public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE;
   public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFENSIVE;
   public static int AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE;
   public static int AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE;
   public static int MIN_STOP_BALL_TIME_BEFORE_NEXT_MOVE;
   public static int MIN_AI_RUN_TIME;
   public static int MIN_AI_SPRINT_TIME;
   public static int MAX_AI_SPRINT_TIME;
   public static int RUN_ONTO_BALL_TIMEOUT;
   public static int MIN_AI_AVOID_DEFENDER_TIME;
   public static int LOOSE_BALL_PREDICTION_FRAMES;
   public static int JUMPING_CHEST_CONTROLLED_BALL_SPEED;
   public static int JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP;
   public static int GOAL_FAST_VELOCITY_THRESHOLD;
   public static int GOAL_KICK_MAX_DELAY;
   public static int AERIAL_PASS_AVERAGE_SPEED_MEDIUM;
   public static int AERIAL_PASS_AVERAGE_SPEED_SHORT;
   public static int AERIAL_PASS_AVERAGE_SPEED_LONG;
   public static int GROUND_PASS_FINAL_SPEED;
   public static int GROUND_PASS_AVERAGE_SPEED;
   public static int GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS;
   public static int GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS;
   public static int PASS_TARGET_UPDATE_DELAY;
   public static int MAX_PARRY_VERICAL_SPEED;
   public static int KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X;
   public static int KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y;
   public static int KEEPER_PARRY_HORIZONTAL_VELOCITY;
   public static int KEEPER_PARRY_BACK_INTO_PLAY_SPEED;
   public static int KEEPER_PARRY_VERTICAL_VELOCITY;
   public static int KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY;
   public static int REFEREE_STANDARD_TIMER;
   public static int REFEREE_MAX_TIMER;
   public static int REFEREE_MIN_TIMER;
   public static int PASS_INTO_SPACE_MAX_RUN_DIST;
   public static int ABSOLUTE_SPEED_RUN_ONTO_PITCH;
   public static int PLAYER_KICK_BALL_FORWARDS_BALL_SPEED;
   public static int PLAYER_CLEARANCE_TACKLE_BALL_SPEED;
   public static int PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED;
   public static int PLAYER_CLEARANCE_HEADER_BALL_SPEED;
   public static int PLAYER_CLEARANCE_CONTROL_BALL_SPEED;
   public static int PLAYER_CLEARANCE_BALL_SPEED;
   public static int GRAPPLE_KICK_BALL_SPEED;
   public static int KEEPER_CLEARANCE_BALL_SPEED;
   public static int MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY;
   public static int MIN_POST_REBOUND_SPEED;

   /**
    * Converts per-second tuning into per-frame values for the given rate, so it must run before
    * any of these values are read. Division is integer and truncates, and a framerate of 0 throws
    * ArithmeticException.
    */
   public static void setupFrameRate(int framerate) {
      GameImpl.m_inGameFrameRate = framerate;
      GameImpl.m_multiplayerWaitNumFrames = 3 * GameImpl.m_inGameFrameRate;
      // Since * binds tighter than >>, this is framerate * 563 / 256, a little over two seconds.
      // At 24 fps 13512 >> 8 gives 52 frames.
      AI_DRIBBLE_WITH_BALL_MAX_TIME_OFFENSIVE = 563 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MIN_TIME_OFFENSIVE = 384 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFENSIVE = 128 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFENSIVE = 64 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MAX_TIME_DEFAULT = 256 * GameImpl.m_inGameFrameRate >> 8;
      AI_DRIBBLE_WITH_BALL_MIN_TIME_DEFAULT = 128 * GameImpl.m_inGameFrameRate >> 8;
      MIN_AI_AVOID_DEFENDER_TIME = GameImpl.m_inGameFrameRate / 2;
      MIN_AI_RUN_TIME = GameImpl.m_inGameFrameRate;
      // The difficulty setting is read at call time, so a later change to it takes effect only
      // when this method runs again.
      MIN_AI_SPRINT_TIME = m_difficultySettingAIPlayerSprintWithBallTimeMin * GameImpl.m_inGameFrameRate >> 8;
      MAX_AI_SPRINT_TIME = m_difficultySettingAIPlayerSprintWithBallTimeMax * GameImpl.m_inGameFrameRate >> 8;
      MIN_STOP_BALL_TIME_BEFORE_NEXT_MOVE = 2 * GameImpl.m_inGameFrameRate;
      AI_GRAPPLE_WITH_BALL_MIN_TIME_DEFAULT = 2 * GameImpl.m_inGameFrameRate;
      RUN_ONTO_BALL_TIMEOUT = 2 * GameImpl.m_inGameFrameRate;
      // The numerators are per-second amounts, so dividing gives a per-frame step. At 24 fps 1792
      // / 24 = 74, and at 12 fps it is 149.
      ABSOLUTE_SPEED_RUN_ONTO_PITCH = 1792 / GameImpl.m_inGameFrameRate;
      PLAYER_KICK_BALL_FORWARDS_BALL_SPEED = 4608 / GameImpl.m_inGameFrameRate;
      THROUGHBALL_MAX_UNAVAILABLE_DURATION = GameImpl.m_inGameFrameRate;
      // Authored as frame counts at 24 fps and scaled linearly. At 24 fps this is 70 frames, at 12
      // fps it is 35.
      m_moveOutOfTunnelTime = framerate * 70 / 24;
      m_prematchLineupTimerFrames = framerate * 48 / 24;
      GameRender.m_hudTextOverlayGoalStateAnimNumFrames = framerate * 8 / 24;
      GameRender.m_hudTextOverlayGoalStatePauseNumFrames = framerate * 48 / 24;
      GameRender.m_hudTextOverlayGoalStateOffscreenNumFrames = framerate * 144 / 24;
      GOAL_KICK_MAX_DELAY = GameImpl.m_inGameFrameRate * 10;
      REFEREE_STANDARD_TIMER = framerate;
      // One sixth of a second, which is 4 frames at 24 fps.
      REFEREE_MIN_TIMER = REFEREE_STANDARD_TIMER / 6;
      REFEREE_MAX_TIMER = REFEREE_STANDARD_TIMER;
      KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_X = 4864 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_ULTRA_HORIZONTAL_VELOCITY_Y = 2560 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_HORIZONTAL_VELOCITY = 2688 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_VERTICAL_VELOCITY = 1024 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_ULTRA_VERTICAL_VELOCITY = 3072 / GameImpl.m_inGameFrameRate;
      KEEPER_PARRY_BACK_INTO_PLAY_SPEED = 1792 / GameImpl.m_inGameFrameRate;
      MAX_PARRY_VERICAL_SPEED = 1536 / GameImpl.m_inGameFrameRate;
      // Two and a half seconds of frames, which is 60 at 24 fps.
      LOOSE_BALL_PREDICTION_FRAMES = 5 * GameImpl.m_inGameFrameRate / 2;
      AERIAL_PASS_AVERAGE_SPEED_SHORT = 5632 / GameImpl.m_inGameFrameRate;
      AERIAL_PASS_AVERAGE_SPEED_MEDIUM = 7168 / GameImpl.m_inGameFrameRate;
      AERIAL_PASS_AVERAGE_SPEED_LONG = 8704 / GameImpl.m_inGameFrameRate;
      THROW_IN_AVERAGE_SPEED = 6400 / GameImpl.m_inGameFrameRate;
      PASS_INTO_SPACE_MAX_RUN_DIST = 9216 / GameImpl.m_inGameFrameRate;
      GROUND_PASS_AVERAGE_SPEED = 13056 / GameImpl.m_inGameFrameRate;
      GROUND_PASS_FINAL_SPEED = 5120 / GameImpl.m_inGameFrameRate;
      GROUND_PASS_AVERAGE_SPEED_FOR_ONE_TWO_INITIAL_PASS = 5120 / GameImpl.m_inGameFrameRate;
      GROUND_PASS_FINAL_SPEED_FOR_ONE_TWO_INITIAL_PASS = 2560 / GameImpl.m_inGameFrameRate;
      THROUGH_BALL_FINAL_SPEED = 5376 / GameImpl.m_inGameFrameRate;
      JUMPING_CHEST_CONTROLLED_BALL_SPEED = 768 / GameImpl.m_inGameFrameRate;
      // Half a second plus three frames, which is 15 at 24 fps.
      JUMPING_CHEST_CONTROL_FRAMES_TO_LAND_THE_JUMP = GameImpl.m_inGameFrameRate / 2 + 3;
      PASS_TARGET_UPDATE_DELAY = GameImpl.m_inGameFrameRate / 2;
      BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME = 7680 / GameImpl.m_inGameFrameRate;
      // Must follow the per-frame value above. At 24 fps 320 * 320 = 102400.
      BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED = BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME * BALL_PLAYER_REBOUND_THRESHOLD_HIGH_PER_FRAME;
      // An acceleration, so it is divided by the frame rate squared. At 24 fps 3278 / 576 = 5, at
      // 12 fps 22. The jump and bounce values below derive from it and must come after.
      GRAVITY_PER_FRAME = 3278 / (GameImpl.m_inGameFrameRate * GameImpl.m_inGameFrameRate);
      PLAYER_JUMP_VELOCITY = GRAVITY_PER_FRAME * 3 / 2;
      KEEPER_JUMP_VELOCITY = GRAVITY_PER_FRAME * 3;
      BALL_BOUNCE_THRESHOLD_VELOCITY = GRAVITY_PER_FRAME + 13;
      // At 12 fps each frame covers twice the time, so drag is applied more strongly.
      AIR_RESISTANCE = framerate == 12 ? 254 : 255;
      if (framerate == 12) {
         // This subtracts from the current value instead of setting it, so every call at 12 fps
         // lowers friction again.
         m_friction -= 15;
      }

      NUMBER_OF_SECONDS_TO_KEEP_FREE_KICK_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      NUMBER_OF_SECONDS_TO_KEEP_GOAL_KICK_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      NUMBER_OF_SECONDS_TO_KEEP_CORNER_KICK_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      NUMBER_OF_SECONDS_TO_KEEP_PENALTY_KICK_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      NUMBER_OF_SECONDS_TO_KEEP_THROWIN_AWARENESS = GameImpl.m_inGameFrameRate * 10;
      SET_PIECE_MANUAL_CAMERA_GROUND_SPEED = 2800 / GameImpl.m_inGameFrameRate;
      SET_PIECE_MANUAL_CAMERA_PAUSE = GameImpl.m_inGameFrameRate * 3;
      GOAL_FAST_VELOCITY_THRESHOLD = 3072 / GameImpl.m_inGameFrameRate;
      MIN_POST_REBOUND_SPEED = 1024 / GameImpl.m_inGameFrameRate;
      // The double division avoids truncation before the cast. The result is framerate * 2, for
      // example 48 at 24 fps.
      SHOT_LOB_MAX_FRAMES = (int)(GameImpl.m_inGameFrameRate * 512 / 256.0D);
      SHOT_SPEED_MAXIMUM_FROM_LONG_DISTANCE = 9984 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MAXIMUM_FROM_MEDIUM_DISTANCE = 9984 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MAXIMUM_FROM_SHORT_DISTANCE = 9984 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MINIMIUM_FROM_LONG_DISTANCE = 8192 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MINIMIUM_FROM_MEDIUM_DISTANCE = 8192 / GameImpl.m_inGameFrameRate;
      SHOT_SPEED_MINIMIUM_FROM_SHORT_DISTANCE = 8192 / GameImpl.m_inGameFrameRate;
      GRAPPLE_KICK_BALL_SPEED = 4096 / GameImpl.m_inGameFrameRate;
      KEEPER_CLEARANCE_BALL_SPEED = 6400 / GameImpl.m_inGameFrameRate;
      PLAYER_CLEARANCE_BALL_SPEED = 7168 / GameImpl.m_inGameFrameRate;
      PLAYER_CLEARANCE_TACKLE_BALL_SPEED = 2560 / GameImpl.m_inGameFrameRate;
      PLAYER_CLEARANCE_HEADER_BALL_SPEED = 3840 / GameImpl.m_inGameFrameRate;
      PLAYER_CLEARANCE_STANDING_TACKLE_BALL_SPEED = 1536 / GameImpl.m_inGameFrameRate;
      MARKER_DELAY_DURING_GRAPPLE_BREAK_AWAY = GameImpl.m_inGameFrameRate * 256 / 256;
      PLAYER_CLEARANCE_CONTROL_BALL_SPEED = 2560 / GameImpl.m_inGameFrameRate;
      TACKLE_SLIDE_SPEED = 4096 / GameImpl.m_inGameFrameRate;
      // At 24 fps this is 10.
      GameRender.BOX_SPINNING_LOGO_WIDTH_INCREMENT_PERCENT = 240 / framerate;
      GameRender.REFEREE_ANIM_SPEED = framerate / 4;

      // Player speed attributes are stored relative to 12 fps; rescale them for the actual frame rate.
      for(int team = 0; team < 2; ++team) {
         for(int plrID = 0; plrID < 18; ++plrID) {
            // Each call multiplies the stored values by 12 / framerate again, so repeated calls
            // compound.
            GameAI.m_playerStorage[team][plrID][49] = GameAI.m_playerStorage[team][plrID][49] * 12 / GameImpl.m_inGameFrameRate;
            GameAI.m_playerStorage[team][plrID][44] = GameAI.m_playerStorage[team][plrID][44] * 12 / GameImpl.m_inGameFrameRate;
            // This parses as (255 - x) >> 3. It uses the scaled value before the clamp below, and
            // is negative when x exceeds 255. With x = 100 it gives 19.
            GameAI.m_playerStorage[team][plrID][48] = 255 - GameAI.m_playerStorage[team][plrID][49] >> 3;
            // The clamp runs after index 48 was derived, so index 48 still reflects the unclamped
            // value.
            GameAI.m_playerStorage[team][plrID][49] = DDMath.min(GameAI.m_playerStorage[team][plrID][49], 280);
         }
      }
   }

   public static void rematchSetup() {
      XMLMenuSystem.m_inGameFlag = false;
      GameImpl.m_loadReturnMenu = 44;
      XMLMenuSystem.m_bluetoothEndConnection = false;
      GameImpl.setMasterState(3);
      XMLMenuSystem.m_gameInProgress = false;
      GameImpl.m_multiplayerRematch = false;
      GameImpl.m_multiplayerRematchDataReceived = false;
      GameImpl.m_playerRematch = false;
   }

   public static void sendRematchPacket(boolean rematch) {
   }

   /**
    * Resets the event list so matchEventAdd fills from slot 0 again.
    */
   private static void matchEventsInit() {
      for(int i = 0; i < 20; ++i) {
         m_matchEvents[i] = 0;
      }

      for(int i = 0; i < 8; ++i) {
         m_matchEventsStringParams[i] = 0;
      }

      m_matchEventOff = 0;
   }

   public static void matchEventAdd(int team, int playerID, int time, int type) {
      // The time is made absolute by adding the period start. It is capped at the period's end, so
      // stoppage-time events are shown at the period's final minute.
      time = DDMath.min(MATCH_PERIOD_START_TIMES[m_matchPeriod] + time, MATCH_PERIOD_START_TIMES[m_matchPeriod] + MATCH_PERIOD_LENGTHS[m_matchPeriod]);
      // At most 19 events are kept, and later ones are dropped without notice.
      if (m_matchEventOff < 19) {
         // Packed as: bit 0 team, bits 1-2 type, bits 3-9 minute, bits 10+ player id.
         m_matchEvents[m_matchEventOff] = team << 0 | type << 1 | time << 3 | playerID << 10;
         ++m_matchEventOff;
      }

   }

   public static void matchEventMakeString() {
      // Indexed by the 2-bit event type, so there is one icon per type.
      String[] icons = new String[]{"[", "\\", "]", "^"};
      XMLMenuSystem.tmpBuffer.setLength(0);

      for(int i = 0; i < m_matchEventOff; ++i) {
         int team = m_matchEvents[i] >> 0 & 1;
         int type = m_matchEvents[i] >> 1 & 3;
         int time = m_matchEvents[i] >> 3 & 127;
         int playerID = m_matchEvents[i] >> 10;

         try {
            // If an event's lookup throws, that event is skipped and the remaining events are
            // still listed.
            XMLMenuSystem.tmpBuffer.append(icons[type] + " ");
            XMLMenuSystem.tmpBuffer.append(XMLMenuSystem.m_playerNameSDKStrings[team][playerID].toSDKString());
            XMLMenuSystem.tmpBuffer.append(" " + time + ", ");
         } catch (Exception e) {
         }
      }

      // Drop the trailing ", " separator.
      if (XMLMenuSystem.tmpBuffer.length() > 0) {
         XMLMenuSystem.tmpBuffer.setLength(XMLMenuSystem.tmpBuffer.length() - 2);
      }

      m_matchEventsString = XMLMenuSystem.tmpBuffer.toSDKString();
   }

}
