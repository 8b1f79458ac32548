package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKString;

public class GameRender {
   
    private static DDImage[][] m_playerDDImages; 
    private static DDImage[] m_playerSpecialDDImages;
    private static SDKImage m_ballImage;
    private static DDImage[] m_ballbuiltintoplayerDDImages;
    private static DDImage m_Player_shadowDDImage;
    public static short[][][] playersAnimFrameSequences;
    private static short[][] playersAnimSpecialFrames;
    private static int[] hairColours;
    
    private static DDImage m_replayPlaybackHudIcons;
    private static DDImage m_hudPointersDDImage;
    private static DDImage m_hudPointersLinesmanFlag;
    private static short[] m_replayPlaybackBuffer;
    public static int[][] m_kitColours;
    private static int m_replayPlaybackBufferSize;
    private static int m_replayPlaybackBufferLastFrameOffset;
    private static int m_replayPlaybackOffset;
    private static int m_replayPlaybackFrameStart;
    public static boolean m_replayPlaybackPaused;
    public static boolean m_replayInProgress;
    public static int m_currentFrame;
    private static int m_replayPlaybackLastPlayerNumber;
    private static int m_replayPlaybackLastPlayerTeam;
    private static int m_replayPlaybackFrameMinute;
    private static int m_replayPlaybackFrameSecond;
    public static SDKString m_hudSdkStringMatchTime;
    public static int m_weatherEnabled;
    private static int[] skinColours;
    private static int m_replayType;
    
    public static int m_playerWidth;
    public static int m_playerHeight;
    public static int m_screenWidth;
    public static int m_screenHeight;
      
    private static void replayDrawSpriteSortTable(SDKGraphics g) {
        
        if (m_replayInProgress) {              
            // Each entry is four shorts. A first short of 32767 ends the current frame, and the
            // loop stops on it without stepping past it.
            while (m_replayPlaybackOffset < m_replayPlaybackBufferSize && m_replayPlaybackBuffer[m_replayPlaybackOffset + 0] != 32767) {
                
                // The first short holds the entry type in bits 9 to 15 and type-specific data in
                // the low 9 bits.
                int type = (m_replayPlaybackBuffer[m_replayPlaybackOffset + 0] >> 9) & 127;
                
                if (type == 1) {
                    int x = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
                    int y = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];                        
                    int frameInfo = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3];
                    m_Player_shadowDDImage.drawFrame(g, x - 24, y - 50, frameInfo, 0, 20, 0);                    
                }

                else if (type == 0 ||                                    
                    type == 12) {
                    
                    // A failing player entry skips only that sprite. The offset still advances by
                    // four below.
                    try {
                        int playercolourdata = m_replayPlaybackBuffer[m_replayPlaybackOffset + 0] & 511;
                        int x = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
                        int y = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];
                        // The fourth short packs the frame index above bit 1, the "ball drawn in
                        // frame" flag in bit 1 and the duck flag in bit 0.
                        int frameInfo = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] >> 2;
                        boolean balldrawninframe = ((m_replayPlaybackBuffer[m_replayPlaybackOffset + 3]>>1)&1)==1;
                        boolean isDuck = ((m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 1) == 1);
                        int shadowFrame = 0;
                        // A shadow frame is taken only for frames inside animation 16, direction
                        // 7, which spans numFrames * 8 frames. Any other frame uses shadow frame
                        // 0.
                        if ((frameInfo >= playersAnimFrameSequences[16][7][0]) && (frameInfo < (playersAnimFrameSequences[16][7][0] + GameRender.animationGetNumFrames(16) * 8))) {
                            shadowFrame = (frameInfo - playersAnimFrameSequences[16][7][0]); 
                        }
                        // Duck entries draw no player shadow.
                        if (isDuck == false) {                            
                            m_Player_shadowDDImage.drawFrame(g, x - 24, y - 50, shadowFrame, 0, 20, 0);                    
                        }
                        x += 0;
                        playerDraw(g, x, y + 2, frameInfo, playercolourdata, balldrawninframe);
                    } 
                    catch (Exception e){}   
                }   
                // ball shadow entry, followed by the ball entry itself
                else if (type == 2) {
                    int x = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
                    int y = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];
                    // The fourth short packs the ball shadow frame in bits 7 to 11, the last
                    // player number in bits 1 to 6 and the team in bit 0. These are kept for the
                    // HUD name line.
                    int frame = (m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] >> 7) & 31;
                    m_replayPlaybackLastPlayerNumber = (m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] >> 1) & 63;
                    m_replayPlaybackLastPlayerTeam = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 1;
                    int shadowx = x - (m_Player_shadowDDImage.getFrameWidth(64) >> 1) - 21;
                    int shadowy = y - (m_Player_shadowDDImage.getFrameHeight(64) >> 2) - 50;
                    m_Player_shadowDDImage.drawFrame(g, shadowx, shadowy, frame + 64, 0, 20, 0);
                    // A type 2 entry is always followed by the ball entry. This step moves onto
                    // it, and the shared step at the loop end moves past it, so type 2 uses eight
                    // shorts.
                    m_replayPlaybackOffset += 4;

                    int ballx = m_replayPlaybackBuffer[m_replayPlaybackOffset + 1];
                    int bally = m_replayPlaybackBuffer[m_replayPlaybackOffset + 2];
                    int frameInfo = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3];
                    int framex;
                    // The ball sheet holds 6x6 frames in two columns. Frames past the sheet height
                    // wrap into the second column. With a height of 60, frame 12 gives framey 72 -
                    // 60 = 12 and framex 6.
                    if (frameInfo * 6 >= m_ballImage.getHeight()) {
                        framex = 6;
                    } else {
                        framex = 0;
                    }
                    int framey = frameInfo * 6 >= m_ballImage.getHeight() ? frameInfo * 6 - m_ballImage.getHeight() : frameInfo * 6;
                    DDImage.landscapeDrawRotatedSprite(g, m_ballImage, ballx, bally, 6, 6, framex, framey, 0);
                }
                 else if (type >= 8 && type <= 11 ) {
                    type = type - 8;
                    goalsDraw(g, type, true);   
                    
                 }
                 else if (type >= 14 && type <= 17){
                    type = type - 14;
                    cornerFlagsDraw(g, type);
                 }
                 else if (type == 18){
                    boomMikesDraw(g,m_replayPlaybackBuffer[m_replayPlaybackOffset + 1]);
                 }
                 else if (type == 19){
                    refereeDraw(g,m_replayPlaybackBuffer[m_replayPlaybackOffset + 1],  m_replayPlaybackBuffer[m_replayPlaybackOffset + 2], m_replayPlaybackBuffer[m_replayPlaybackOffset + 3]);
                 }
                 else if( type == 20 ){
                    conesDraw( g ,m_replayPlaybackBuffer[m_replayPlaybackOffset + 1]);
                 }
                else {
                   if (Device.DEVICE_HANDSET == "J2SE Emulator") {
                         // HUD pointer entries use types 64 to 67.
                         int pointertype = type - 64;
                        if ((pointertype == 3 ) || (pointertype == 0 ) || (pointertype == 2) || (pointertype == 1))
                        {
                           // A low byte of 7 draws the linesman flag. Otherwise the high byte is
                           // the pointer frame and the low byte goes to drawFrame as its next
                           // argument.
                           int flagtype = m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 255;
                           if ( flagtype == 7){
                              m_hudPointersLinesmanFlag.drawFrame(g,m_replayPlaybackBuffer[m_replayPlaybackOffset + 1], m_replayPlaybackBuffer[m_replayPlaybackOffset + 2] , 0, 0, 0, 0);
                           }
                           else {

                              m_hudPointersDDImage.drawFrame( g, m_replayPlaybackBuffer[m_replayPlaybackOffset + 1], m_replayPlaybackBuffer[m_replayPlaybackOffset + 2] ,(m_replayPlaybackBuffer[m_replayPlaybackOffset + 3]) >> 8, m_replayPlaybackBuffer[m_replayPlaybackOffset + 3] & 255, 0, 0);    
                           }
                         }
                    }
 
                }
                m_replayPlaybackOffset += 4;
            }
                            
            // While paused, the offset goes back to the start of the frame, so the same frame is
            // drawn again on the next call.
            if (m_replayPlaybackPaused == true) {
                 m_replayPlaybackOffset = m_replayPlaybackFrameStart;
            }        
        }
   }
    
    private static void replayDrawHud(SDKGraphics g) {
        int barx, bary, barwidth, markerx;
        int size, position, positionmultiplier;

        // Nothing is drawn in match state 7 or when no replay is running.
        if ((GameLogic.m_matchState == 7) || (m_replayInProgress != true)) {
            return;
        }
        g.setClip(0, 0, 480, 320);

        int replayicony = 0;
        replayicony = 1 + 2;
       
        // The replay icon blinks. It is drawn on 5 of every 10 frames.
        if ((m_currentFrame % 10) < 5) {            
            
            int i;
            if (GameLogic.m_matchState == 16 || GameLogic.m_matchState == 7) {
                i = 0;
            } else {
                i = 1;
            }
            m_replayPlaybackHudIcons.drawFrame(g, 3, replayicony, i, 0, 0, 0);
        }
        
        // In state 16 the menu replaces the progress bar and the text.
        if (GameLogic.m_matchState == 16) {
            XMLMenuSystem.draw(g);
        } else {
                    
            g.setColor(0xffd7e9c7);

            int top = replayGetHudY();
            int bottom = m_screenHeight - 17 - 1;
            int left = 6;
            int right = m_screenWidth - 6;
            // right and bottom now hold a width and a height, as passed to shadedBackgroundDraw.
            right -= left;
            bottom -= top;
                   
            XMLMenuSystem.shadedBackgroundDraw(g, left, top, right, bottom);

            SDKString sdkstring = new SDKString("0");

            int i = 0;
            // An unknown replay type leaves string id 0.
            switch (m_replayType) {
            case 0:
                i = 431;
                break;
            case 1:
                i = 432;
                break;
            case 2:
                i = 433;
                break;
            default:
                break;
            }
            int addToPlayerName = 0;

            XMLMenuSystem.getMenuString(sdkstring, addToPlayerName, i, 0);
            
            XMLMenuSystem.drawMenuTextExternal(g, 14, m_screenHeight - 17 - 1 - 39 - 3, 1, sdkstring, 0, sdkstring.length(), 1, 0, 20);
                    
            if (m_replayPlaybackLastPlayerTeam >= 0 && m_replayPlaybackLastPlayerNumber >= 0) {
                sdkstring = XMLMenuSystem.getPlayerName(m_replayPlaybackLastPlayerNumber, m_replayPlaybackLastPlayerTeam == GameLogic.getPlayerTeam());
            
                XMLMenuSystem.drawMenuTextExternal(g, 14, m_screenHeight - 17 - 1 - 13 - 3, 1, sdkstring, 0, sdkstring.length(), 1, 0, 20);
            }
            
            m_hudSdkStringMatchTime.setCharAt(0, ' ');  
            // Within the period length, the clock shows minute plus period start as up to three
            // digits and seconds. For example, 105 and 7 seconds gives "105:07". Below 100, the
            // first character stays the space set above. The hundreds branch handles only totals
            // from 100 to 199.
            if ((m_replayPlaybackFrameMinute - GameLogic.MATCH_PERIOD_LENGTHS[GameLogic.m_matchPeriod]) <= 0) {
                if ((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod]) >= 100) {
                    m_hudSdkStringMatchTime.setCharAt(0, (char)(((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod]) / 100) + 48));
                    m_hudSdkStringMatchTime.setCharAt(1, (char)((((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod]) - 100) / 10) + 48));    
                }
                else {
                    m_hudSdkStringMatchTime.setCharAt(1, (char)(((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod]) / 10) + 48));                
                }
                m_hudSdkStringMatchTime.setCharAt(2, (char)(((m_replayPlaybackFrameMinute + GameLogic.MATCH_PERIOD_START_TIMES[GameLogic.m_matchPeriod])  % 10) + 48));
                m_hudSdkStringMatchTime.setCharAt(3, ':');
                m_hudSdkStringMatchTime.setCharAt(4, (char)((m_replayPlaybackFrameSecond / 10) + 48));
                m_hudSdkStringMatchTime.setCharAt(5, (char)((m_replayPlaybackFrameSecond % 10) + 48));  
            }
            else {
                m_hudSdkStringMatchTime.setCharAt(0, ' ');
                m_hudSdkStringMatchTime.setCharAt(1, ' ');
                m_hudSdkStringMatchTime.setCharAt(2, '+');
                m_hudSdkStringMatchTime.setCharAt(3, (char)(48 + GameLogic.m_injuryTime));  
                m_hudSdkStringMatchTime.setCharAt(4, ' ');
                m_hudSdkStringMatchTime.setCharAt(5, ' ');
                    
            }
            
            XMLMenuSystem.drawMenuTextExternal(g,  m_screenWidth - 14, m_screenHeight - 17 - 1 - 13 - 3, 1, m_hudSdkStringMatchTime, 0, m_hudSdkStringMatchTime.length(), 1, 0, 24);
            
            barx = 10;
            bary = m_screenHeight - 17 - 1 - 26 + 1; 
            barwidth = m_screenWidth - 77; 

            g.setColor(0xffffffff);
            g.drawRect(barx, bary, barwidth, 8);

            size = m_replayPlaybackBufferLastFrameOffset;
            position = m_replayPlaybackOffset;
            
            // This is a fixed-point scale by 10000. m_replayPlaybackBufferLastFrameOffset must be
            // nonzero. For example, with barwidth 403 and size 2000 the multiplier is 2015, so
            // offset 1000 puts the marker at 10 + 201 = 211.
            positionmultiplier = (barwidth * 10000) / size; 

            markerx = barx - 0 + (((position * positionmultiplier) / 10000));
            positionmultiplier = 10; 

            // The marker is drawn 1 pixel wide, only while markerx - 10 is less than barwidth.
            if (((markerx - positionmultiplier) < barwidth)) {
                barwidth = 1; 
                g.fillRect(markerx, bary, barwidth, 8);
            }            
        }
    }
    
    /**
     * The HUD top sits 58 pixels above the screen bottom. A 320-pixel screen gives 262.
     */
    private static final int replayGetHudY() {

        int hudy;
        hudy = m_screenHeight - 17 - 2; 
        hudy -= 39;
        return(hudy);
    }
    
  
    private static void ballBuiltInToPlayerImagesLoad() {
        // The indices match the player image rows: 0 default group, 1 outfield, 2 goalkeeper.
        m_ballbuiltintoplayerDDImages = new DDImage[3];
        m_ballbuiltintoplayerDDImages[2] = DDImage.createSprite("/ball_goalkeeper.spr");
        m_ballbuiltintoplayerDDImages[0] = DDImage.createSprite("/ball_common.spr");
        m_ballbuiltintoplayerDDImages[1] = DDImage.createSprite("/ball_outfield.spr");
    }
    
    private static void ballBuiltInToPlayerImagesUnload() {        
        // Only the reference is dropped. The array is rebuilt on the next load.
        m_ballbuiltintoplayerDDImages = null;
    }
    
    public static void playersLoad() {
        int RGB_BYTES = 4;
        int[] colours = new int[RGB_BYTES];
        colours[0] = 0xffd7a1;
        colours[1] = 0x895e4f;
        colours[2] = 0xc49a78;
        colours[3] = 0xa5b3ba;
        skinColours = colours;         
        
        hairColours = new int[4];
        hairColours[0] = 0xeedd66;
        hairColours[1] = 0x775441;
        hairColours[2] = 0x222222;
        hairColours[3] = 0xc17b28;
        
        int[] dims = {3,5};
        // Only column 0 of each row is filled here.
        m_playerDDImages = new DDImage[dims[0]][dims[1]];
        m_playerSpecialDDImages = new DDImage[3];
        
        // Entry 7 is never set, so it stays zero in every palette built from this array.
        int[] workpalette = new int[9];
        byte[] allpalettes = new byte[372];
        String filenameStart = "/fifa10_xlarge_";
        
        // Create player image palette
        workpalette[0] = m_kitColours[0][0];
        workpalette[1] = m_kitColours[0][1];
        workpalette[2] = m_kitColours[0][2];
        workpalette[3] = m_kitColours[0][3];
        workpalette[4] = m_kitColours[0][4];        
        // With weather on, entry 5 takes the kit's fourth colour instead of skin.
        if (m_weatherEnabled > 0) {
            workpalette[5] = m_kitColours[0][3]; 
        }
        else {
            workpalette[5] = skinColours[2];
        }
        
        workpalette[6] = skinColours[2];
        workpalette[8] = hairColours[2];
        byte[] palettedata1 = playerCreateKitPalette(workpalette);

        workpalette[0] = m_kitColours[1][0];
        workpalette[1] = m_kitColours[1][1];
        workpalette[2] = m_kitColours[1][2];
        workpalette[3] = m_kitColours[1][3];
        workpalette[4] = m_kitColours[1][4];
        if (m_weatherEnabled > 0) {
            workpalette[5] = m_kitColours[1][3]; 
        }
        else {
             workpalette[5] = skinColours[2];
        }
        workpalette[6] = skinColours[2];
        workpalette[8] = hairColours[2];
        byte[] palettedata2 = playerCreateKitPalette(workpalette);

        // The third palette overwrites only entries 0 to 4. Entries 5, 6 and 8 carry over from the
        // second team's palette.
        workpalette[0] = skinColours[3];
        workpalette[1] = skinColours[3];
        workpalette[2] = skinColours[3];
        workpalette[3] = skinColours[3];
        workpalette[4] = skinColours[3];
        byte[] palettedata3 = playerCreateKitPalette(workpalette);       
        
        // Each palette is 31 colours of 3 bytes, which is 93 bytes, so the three blocks start at
        // 0, 93 and 186.
        System.arraycopy(palettedata1, 0, allpalettes, 0, 31 * 3);
        System.arraycopy(palettedata2, 0, allpalettes, 93, 31 * 3);
        System.arraycopy(palettedata3, 0, allpalettes, 186, 31 * 3);

        // The goalkeeper sheet gets only the third palette. The other sheets get all three.
        m_playerDDImages[2][0] = DDImage.createSprite(filenameStart + "goalkeeper.spr", palettedata3, 0, 31, 1, false);
        m_playerDDImages[1][0] = DDImage.createSprite(filenameStart + "outfield.spr", allpalettes, 0, 31, 3, false);
        m_playerDDImages[0][0] = DDImage.createSprite(filenameStart + "default_group.spr", allpalettes, 0, 31, 3, false);

        m_playerSpecialDDImages[0] = DDImage.createSprite("/legs_pg00.spr", allpalettes, 0, 31, 3, false);
        m_playerSpecialDDImages[1] = DDImage.createSprite("/legskin.spr", allpalettes, 0, 31, 2, false);
        m_playerSpecialDDImages[2] = DDImage.createSprite("/legs_pg01.spr", allpalettes, 0, 31, 4, false);
        // The lookup rows follow the same indices as m_playerDDImages.
        playersAnimSpecialFrames = new short[3][];
        
        playersAnimSpecialFrames[2] = DDFile.loadFileShorts( filenameStart + "goalkeeper_lookup", false);
        playersAnimSpecialFrames[1] = DDFile.loadFileShorts( filenameStart + "outfield_lookup", false);
        playersAnimSpecialFrames[0] = DDFile.loadFileShorts( filenameStart + "default_group_lookup", false);
        // Player dimensions are read from frame 0 of the goalkeeper sheet.
        m_playerWidth = m_playerDDImages[2][0].getFrameWidth(0);
        m_playerHeight = m_playerDDImages[2][0].getFrameHeight(0);
        
        m_Player_shadowDDImage = DDImage.createSprite("/shadows.spr");        
    }
    
    private static void playersUnload() {   
        // The animation lookups and the ball images are not cleared here.
        m_playerDDImages = null;
        m_playerSpecialDDImages = null;
        m_Player_shadowDDImage = null;
    }
    
    
}
