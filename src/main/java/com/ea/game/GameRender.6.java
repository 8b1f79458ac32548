package com.ea.game;
import com.ea.sdk.SDKGraphics;

public class GameRender {
  public static int m_weatherEnabled;
  public static int[] pitchProjPos;
  private static String[] m_pitchLinesBitmappedFilenames;
  private static int[] m_pitchLinesBitmappedDrawList;
  private static DDImage[] m_pitchLinesBitmappedDDImage;
  private static int[] m_pitchLinesDebugOutline;
  private static int[] m_pitchLinesDebugHalfwayLine;
  private static int[] m_pitchLinesDebugAreaL;
  private static int[] m_pitchLinesDebugAreaR;
  private static int[] m_pitchLinesDebug6ydL;
  private static int[] m_pitchLinesDebug6ydR;
  private static int[] m_pitchLinesDebugGoalL;
  private static int[] m_pitchLinesDebugGoalR;
  private static int m_playfieldHeight;
  
  private static void pitchLinesLoadBitmapped() {
    m_pitchLinesBitmappedFilenames = new String[] {
      "/line_goal.spr", 
      "/line_6yd.spr", 
      "/line_18yd.spr", 
      "/line_horiz.spr", 
      "/line_vert.spr", 
      "/corner_top.spr", 
      "/corner_bot.spr", 
      "/p_arc.spr", 
      "/c_circle_top.spr", 
      "/c_circle_bot.spr", 
      "/c_spot.spr", 
      "/p_spot.spr", 
      "/i_goal_horiz.spr", 
      "/i_6yd_horiz_top.spr", 
      "/i_6yd_horiz_bot.spr", 
      "/i_18yd_horiz_top.spr", 
      "/i_18yd_horiz_bot.spr", 
      "/i_vert_horiz.spr"
    };
    // Sized to match the 18 filenames; the load loop and pitchLinesUnload also hard-code 18, so
    // all three must change together.
    m_pitchLinesBitmappedDDImage = new DDImage[18];
    byte[] tempbytes = DDFile.loadFileBytes("/c_spotpal.bin");
    // little-endian palette length read from the file header
    int palettelength = tempbytes[4] & 0xFF | (tempbytes[5] & 0xFF) << 8;
    // Palette data starts after an 8-byte header, whose bytes 4 and 5 hold the length.
    int offset = 8;
    // With weather on, the file holds a second palette of the same length straight after the
    // first, and the sprites use that one instead.
    if (m_weatherEnabled == 1) {
      offset += palettelength;
    }
    for (int i = 0; i < 18; i++) {
      // All sprites share one palette buffer; the colour count assumes 3 bytes per entry, so a
      // length of 48 gives 16 colours.
      m_pitchLinesBitmappedDDImage[i] = DDImage.createSprite(m_pitchLinesBitmappedFilenames[i], tempbytes, offset, palettelength / 3, 1, true);
    }
    m_pitchLinesBitmappedDrawList = DDFile.loadFileInts("/ad19.bin", true);
  }
  
  /**
   * Projects fixed pitch points into screen-space polylines of x,y pairs. Each pitchProjectObject
   * call overwrites pitchProjPos, so both values are copied out before the next call.
   */
  private static void pitchLinesLoadDebug() {
    int count = 0;
    // Five points for four corners: the first corner is repeated so the outline closes.
    GameRender.m_pitchLinesDebugOutline = new int[10];
    pitchProjectObject(0, 0, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    pitchProjectObject(24622, 0, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    pitchProjectObject(24622, 32015, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    pitchProjectObject(0, 32015, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    pitchProjectObject(0, 0, 0);
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugOutline[(count++)] = pitchProjPos[1];
    count = 0;
    GameRender.m_pitchLinesDebugHalfwayLine = new int[4];
    // 16007 is half of 32015, the pitch length used for the far touchline.
    pitchProjectObject(0, 16007, 0);
    GameRender.m_pitchLinesDebugHalfwayLine[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugHalfwayLine[(count++)] = pitchProjPos[1];
    pitchProjectObject(24622, 16007, 0);
    GameRender.m_pitchLinesDebugHalfwayLine[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugHalfwayLine[(count++)] = pitchProjPos[1];
    count = 0;
    GameRender.m_pitchLinesDebugAreaL = new int[8];
    pitchProjectObject(6641, 0, 0);
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[1];
    pitchProjectObject(6641, 4633, 0);
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[1];
    pitchProjectObject(17981, 4633, 0);
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[1];
    pitchProjectObject(17981, 0, 0);
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaL[(count++)] = pitchProjPos[1];
    count = 0;
    // Mirror of the left area: 27382 is 32015 minus 4633, so both areas have the same depth.
    GameRender.m_pitchLinesDebugAreaR = new int[8];
    pitchProjectObject(6641, 32015, 0);
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[1];
    pitchProjectObject(6641, 27382, 0);
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[1];
    pitchProjectObject(17981, 27382, 0);
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[1];
    pitchProjectObject(17981, 32015, 0);
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugAreaR[(count++)] = pitchProjPos[1];
    count = 0;
    GameRender.m_pitchLinesDebug6ydL = new int[8];
    pitchProjectObject(9214, 0, 0);
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[1];
    pitchProjectObject(9214, 1543, 0);
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[1];
    pitchProjectObject(15408, 1543, 0);
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[1];
    pitchProjectObject(15408, 0, 0);
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydL[(count++)] = pitchProjPos[1];
    count = 0;
    // Mirror of the left six-yard box: 30472 is 32015 minus 1543.
    GameRender.m_pitchLinesDebug6ydR = new int[8];
    pitchProjectObject(9214, 32015, 0);
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[1];
    pitchProjectObject(9214, 30472, 0);
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[1];
    pitchProjectObject(15408, 30472, 0);
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[1];
    pitchProjectObject(15408, 32015, 0);
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebug6ydR[(count++)] = pitchProjPos[1];
    count = 0;
    // Seven points: up the left post (third coordinate 624), across, down, back 884 behind the
    // line, across, and back to the start.
    GameRender.m_pitchLinesDebugGoalL = new int[14];
    pitchProjectObject(10948, 0, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 0, 624);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, 0, 624);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, 0, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, -884, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, -884, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 0, 0);
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalL[(count++)] = pitchProjPos[1];
    count = 0;
    GameRender.m_pitchLinesDebugGoalR = new int[14];
    pitchProjectObject(10948, 32015, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 32015, 624);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, 32015, 624);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(13674, 32015, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    // 32899 is 32015 plus 884, so this goal extends the same depth past its line as the left one.
    pitchProjectObject(13674, 32899, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 32899, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
    pitchProjectObject(10948, 32015, 0);
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[0];
    GameRender.m_pitchLinesDebugGoalR[(count++)] = pitchProjPos[1];
  }
  
  /**
   * Only drops references so the images can be collected; the array itself is kept. The null check
   * lets this run before any load.
   */
  private static void pitchLinesUnload() {
    if (m_pitchLinesBitmappedDDImage != null) {
      for (int i = 0; i < 18; i++) {
        m_pitchLinesBitmappedDDImage[i] = null;
      }
    }
  }
  
  private static void pitchLinesDraw(SDKGraphics g) {
    // Clips to the 480-wide playfield so line sprites never draw over the area below
    // m_playfieldHeight.
    g.setClip(0, 0, 480, m_playfieldHeight);
    pitchLinesDrawBitmapped(g);
  }
}
