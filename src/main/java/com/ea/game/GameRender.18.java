package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;

/**
 * All state and methods here are static, so there is a single renderer shared by the game.
 */
public class GameRender
{
    // replay recording stuff
    private static short       m_replayRecordBuffer[];
    /**
     * Each replay entry is four shorts written at offset..offset+3, and the offset wraps modulo
     * this size. The size must therefore be a multiple of 4 and no larger than the buffer.
     */
    private static int         m_replayRecordBufferSize;
    private static int         m_replayRecordOffset;
    private static boolean     m_replayRecordEnabled;

    // direct draw images
    private static DDImage     m_Player_shadowDDImage;

    // pitch stuff
    private static int         m_playfieldHeight;

    // sprite sort table
    private static byte[]      m_spriteSortTable;
    /**
     * Entries of m_spriteSortTable below this length index rows of m_spriteSortTableObjectSorted,
     * and negative entries are skipped. Row layout: [0] object type, [1] team or item parameter,
     * [2] player index, [3] row of m_spriteSortTableObjectProjPos holding x,y.
     */
    private static int         m_spriteSortTableLength;
    private static int[][]     m_spriteSortTableObjectProjPos;
    private static int[][]     m_spriteSortTableObjectSorted;
    /**
     * Indexed [team][player], 2 by 18, matching the per-frame clear in spriteSortTableDraw.
     */
    private static boolean[][] m_spriteSortTableSkipShadow;

    // hud info
    private static short[]     m_hudPointersPositions;

    // goal nets
    private static int         m_goalAnimatedNetsFrame;

    // ball
    private static SDKImage    m_ballBounceImage;
    private static SDKImage    m_ballImage;

    // last drawn ball position
    private static int         lastballx;
    private static int         lastbally;

    // tutorial
    public static int          m_tutorialPenaltyDurationWrtFramerate;

    // player animation control
    public static byte[][]     playersAnimControl;

    // replay
    public static boolean      m_replayInProgress;

    // referee
    private static int         m_refereeCurrFrameSequence[];
    private static int         m_refereeCurrentFramePosition;

    // pitch projection info
    public static int          pitchProjPos[];                 // precalculated projected pos of an object on the pitch

    // pitch scrolling
    public static int          m_scrollX;
    public static int          m_scrollY;

    
    private static void spriteSortTableDraw( SDKGraphics g, boolean intunnel )
    {
        // CLEAR HUD INFO
        for( int i = 0; i < 8; i++ )
        {
            m_hudPointersPositions[i] = -999;
        }

        // error check
        if( m_spriteSortTableObjectProjPos == null )
        {
            // no sprite sort table exists yet
            return;
        }

        // only draw when the tunnel state matches the intunnel request
        if(!( ( !intunnel ||
                ( GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 1 ) ) &&
                ( intunnel || ( GameLogic.m_matchState != 1 || GameLogic.m_matchSubState != 1 ) ) &&
                // not draw sprite sort if replay in progress
                !m_replayInProgress ) )
        {
            return;
        }

        int zbuffptr;
        byte spriteptr;
        int playerindex;
        int playerteam;
        int[] playerattr;
        int i;

        // DRAW PLAYER SHADOWS
        // clear drawShadow flag
        for( int playerteamindex = 0; playerteamindex < 2; playerteamindex++ )
        {
            for( playerindex = 0; playerindex < 18; playerindex++ )
            {
                m_spriteSortTableSkipShadow[playerteamindex][playerindex] = false;
            }
        }
        // draw player shadows, projected shadow sprites
        for( zbuffptr = 0; zbuffptr < m_spriteSortTableLength; zbuffptr++ )
        {
            spriteptr = m_spriteSortTable[zbuffptr];
            if( spriteptr < 0 )
            {
                continue;
            }
            
            if( m_spriteSortTableObjectSorted[spriteptr][0] == 1)
            {
                // PLAYER PROJ SHADOW SPRITE

                // draw the sprite
                playerteam = m_spriteSortTableObjectSorted[spriteptr][1];
                playerindex = m_spriteSortTableObjectSorted[spriteptr][2];
                playerattr = GameAI.m_playerStorage[playerteam][playerindex];
                playerCalculateDisplayFrame(playerattr);
                int frame = 0;
                if (playerattr[63] == 16 || playerattr[63] == 27) {
                    // The heading in 32-unit sectors, rounded to nearest by +16, picks a row of 8
                    // frames, and the animation counter halved picks the column. Example: heading
                    // 100 and counter 9 give 3*8 + 4 = 28.
                    frame = (((playerattr[22] + 16) >> 5) * 8) + ((playerattr[62] >> 1) & 7);
                }
                // The clip is set before each draw so sprites stay inside the 480-wide playfield
                // area.
                g.setClip(0, 0, 480, m_playfieldHeight);
                m_Player_shadowDDImage.drawFrame(g,
                                                 m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0] - 24,
                                                 m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1] - 50,
                                                 frame, 0, 20, 0);
                // mark the shadow of this player as drawn
                m_spriteSortTableSkipShadow[m_spriteSortTableObjectSorted[spriteptr][1]][m_spriteSortTableObjectSorted[spriteptr][2]] = true;
                // RecordSpriteInfo
                if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                {
                    // The type code sits in bits 9 and up of the first word, and type 1 marks a
                    // projected player shadow. Slots 1-2 hold the position and slot 3 the shadow
                    // frame.
                    m_replayRecordBuffer[m_replayRecordOffset + 0] = ( 1 << 9 );
                    m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                    m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                    m_replayRecordBuffer[m_replayRecordOffset + 3] = ( short )frame;
                    m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                }
            }
        }
        // draw player shadows for players without a projected shadow sprite
        for( zbuffptr = 0; zbuffptr < m_spriteSortTableLength; zbuffptr++ )
        {
            spriteptr = m_spriteSortTable[zbuffptr];
            if( spriteptr < 0 )
                continue;
            if( !( ( m_spriteSortTableObjectSorted[spriteptr][0] == 0 || m_spriteSortTableObjectSorted[spriteptr][0] == 13 ) && !m_spriteSortTableSkipShadow[m_spriteSortTableObjectSorted[spriteptr][1]][m_spriteSortTableObjectSorted[spriteptr][2]] ) )
                continue;

            // draw the sprite
            playerteam = m_spriteSortTableObjectSorted[spriteptr][1];
            playerindex = m_spriteSortTableObjectSorted[spriteptr][2];
            playerattr = GameAI.m_playerStorage[playerteam][playerindex];
            playerCalculateDisplayFrame(playerattr);
            i = 0; // shadow frame
            if( playerattr[63] == 16 || playerattr[63] == 33
                    || playerattr[63] == 27 )
            {
                // This uses the same layout as the projected shadow frame, with the sector masked
                // by & 7 so headings from 240 up wrap to sector 0.
                i = ( ( ( ( playerattr[22] + 16 ) >> 5 ) + 0 ) & 7 ) * 8
                            + ( ( ( playerattr[62] >> 1 ) + i ) & 7 );
            }
            g.setClip( 0, 0, 480, m_playfieldHeight );
            m_Player_shadowDDImage.drawFrame( g,
                                              ( m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0] ) - 24,
                                              ( m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1] ) - 50,
                                              i, 0, 20, 0 );
        }

        // DRAW OTHER SPRITES
        // step through each object in the sorted table
        for( zbuffptr = 0; zbuffptr < m_spriteSortTableLength; zbuffptr++ )
        {
            // look up the next object in the sorted table
            spriteptr = m_spriteSortTable[zbuffptr];
            if( spriteptr < 0 )
                continue;

            int frameoffset;
            int dircarrierid;

            // everything other than players and the sub player
            if( !( ( m_spriteSortTableObjectSorted[spriteptr][0] == 0 ) || ( m_spriteSortTableObjectSorted[spriteptr][0] == 13 ) ) )
            {
                if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 2 )
                {
                    // BALL SPRITE
                    dircarrierid = 0;
                    g.setClip( 0, 0, 480, m_playfieldHeight );
                    // ball bounce image
                    if( !GameAI.ballIsPossessed() && ( GameLogic.m_matchState != 5 ) && ( GameAI.m_ballStorage[2] > 192 ) && ( GameLogic.m_ballBouncePositionX > -768 )
                                && ( GameLogic.m_ballBouncePositionX < 25390 ) && ( GameLogic.m_ballBouncePositionY > -768 ) && ( GameLogic.m_ballBouncePositionY < 32783 ) )
                    {
                        // The bounce marker is shown only for a loose ball above height 192 whose
                        // bounce point lies inside the bounds. It is projected, shifted by the
                        // scroll and centred on its own size.
                        pitchProjectObject( GameLogic.m_ballBouncePositionX, GameLogic.m_ballBouncePositionY, 0 );
                        pitchProjPos[0] -= m_scrollX;
                        pitchProjPos[1] -= m_scrollY;
                        pitchProjPos[0] -= ( m_ballBounceImage.getWidth() >> 1 );
                        pitchProjPos[1] -= ( m_ballBounceImage.getHeight() >> 1 );
                        DDImage.landscapeDrawRotatedSprite( g, m_ballBounceImage,
                                pitchProjPos[0], pitchProjPos[1],
                                m_ballBounceImage.getWidth(), m_ballBounceImage.getHeight(), 0, 0, dircarrierid );
                    }
                    // ball proj shadow sprite
                    if( ( GameAI.m_ballStorage[6] & 0x2000 ) == 0 )
                    {
                        // RecordSpriteInfo
                        if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                        {
                            m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( m_spriteSortTableObjectSorted[spriteptr][0] << 9 );
                            m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                            m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                            int ltpid = GameAI.m_playerStorage[GameAI.m_ballStorage[10] & 1][GameAI.m_ballStorage[10] >> 1][10];
                            int ltpt = GameAI.m_ballStorage[10] & 1;
                            int shadowheight;
                            // The same bands pick shadowanimindex below: under 512 is 0, under
                            // 1280 is 1, under 2048 is 2, otherwise 3. Change both together.
                            if( GameAI.m_ballStorage[2] < 512 ) shadowheight = 0;
                            else if( GameAI.m_ballStorage[2] < 1280 ) shadowheight = 1;
                            else if( GameAI.m_ballStorage[2] < 2048 ) shadowheight = 2;
                            else shadowheight = 3;
                            // Bit 0 holds the team, bits 1 and up the id read from player
                            // attribute 10, and bits 7-8 the height band. Example: team 1, id 5
                            // and band 2 give 1 | 10 | 256 = 267. The id must stay below 64 or it
                            // runs into the band bits.
                            m_replayRecordBuffer[m_replayRecordOffset + 3] = (short)(ltpid << 1 | shadowheight << 7 | ltpt << 0);
                            m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                        }
                        // draw the sprite
                        dircarrierid = 0;
                        int shadowanimindex = 0;
                        if( GameAI.m_ballStorage[2] < 512 )
                        {
                            shadowanimindex = 0;
                        }
                        else if( GameAI.m_ballStorage[2] < 1280 )
                        {
                            shadowanimindex = 1;
                        }
                        else if( GameAI.m_ballStorage[2] < 2048 )
                        {
                            shadowanimindex = 2;
                        }
                        else
                        {
                            shadowanimindex = 3;
                        }
                        // Ball shadow frames are 64 to 67, one per height band, and the x/y
                        // offsets for all four are taken from frame 64's size.
                        m_Player_shadowDDImage.drawFrame( g,
                                                          ( m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0] )
                                                                  - ( m_Player_shadowDDImage.getFrameWidth( 64 ) >> 1 ) - 21,
                                                          ( m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1] )
                                                                  - ( m_Player_shadowDDImage.getFrameHeight( 64 ) >> 2 ) - 50,
                                                          64 + shadowanimindex, 0, 20, dircarrierid );
                        // draw the ball
                        pitchProjectObject( GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], GameAI.m_ballStorage[2] );
                        pitchProjPos[0] -= m_scrollX;
                        pitchProjPos[1] -= m_scrollY;
                        // normalise ball

                        pitchProjPos[0] -= ( 3 );
                        pitchProjPos[1] -= ( 3 );
                        int fullballframe;
                        if( !GameLogic.isFreeBallSituation() )
                        {
                            // not a free ball: face the ball's velocity when flagged, otherwise the last touching player's facing
                            if( ( GameAI.m_ballStorage[6] & 0xc ) != 0 )
                            {
                                // The 256-unit angle plus 32 is wrapped to a byte, then split into
                                // 8 sectors of 32. Example: atan 200 gives 232 >> 5 = 7, while
                                // atan 240 wraps 272 to 16, which is sector 0.
                                fullballframe = ( ( ( DDMath.atan( GameAI.m_ballStorage[3], GameAI.m_ballStorage[4] ) + 32 ) & 0xFF ) >> 5 ); // 8 frame rotation
                            }
                            else
                            {
                                int ltpid = GameAI.m_ballStorage[10];
                                fullballframe = ( ( ( GameAI.m_playerStorage[ltpid & 1][ltpid >> 1][22] + 32 ) & 0xFF ) >> 5 ); // 8 frame rotation
                            }
                        }
                        else
                        {
                            // A free ball with no velocity has no direction, so it falls back to
                            // frame 0.
                            if( GameAI.m_ballStorage[3] == 0 && GameAI.m_ballStorage[4] == 0 )
                            {
                                fullballframe = 0;
                            }
                            else
                            {
                                fullballframe = ( ( ( DDMath.atan( GameAI.m_ballStorage[3], GameAI.m_ballStorage[4] ) + 32 ) & 0xFF ) >> 5 ); // 8 frame rotation
                            }
                        }
                        // There are four frames per direction, and ball attribute 9 halved picks
                        // one. Example: direction 7 and attribute 9 at 5 give 28 + 2 = 30.
                        fullballframe = ( fullballframe << 2 ) + ( GameAI.m_ballStorage[9] >> 1 );
                        // RecordSpriteInfo
                        if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                        {
                            // This is a second type 2 entry this frame, after the shadow one. It
                            // holds the scrolled, -3 centred position and the full ball frame.
                            m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( m_spriteSortTableObjectSorted[spriteptr][0] << 9 );
                            m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )pitchProjPos[0];
                            m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )pitchProjPos[1];
                            m_replayRecordBuffer[m_replayRecordOffset + 3] = ( short )fullballframe;
                            m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                        }
                        int ballrotanchor;
                        int ballimagexoff;
                        // The ball image holds 6x6 frames in two columns, and frames past the
                        // first column's height go to the column at x 6. Example: with an image 96
                        // high, frame 20 gives 120 >= 96, so x is 6 and y is 24. fullballframe*6
                        // must stay below twice the image height.
                        if( fullballframe * 6 >= m_ballImage.getHeight() )
                        {
                            ballimagexoff = 6;
                            ballrotanchor = fullballframe * 6 - m_ballImage.getHeight();
                        }
                        else
                        {
                            ballrotanchor = fullballframe * 6;
                            ballimagexoff = 0;
                        }
                        boolean smoothball = false;
                        if( smoothball )
                        {
                            GameRender.lastballx = ( GameRender.lastballx + pitchProjPos[0] ) >> 1;
                            GameRender.lastbally = ( GameRender.lastbally + pitchProjPos[1] ) >> 1;
                        }
                        else
                        {
                            GameRender.lastballx = pitchProjPos[0];
                            GameRender.lastbally = pitchProjPos[1];
                        }

                        DDImage.landscapeDrawRotatedSprite( g, m_ballImage,
                                GameRender.lastballx, GameRender.lastbally - 1,
                                6, 6, ballimagexoff, ballrotanchor, dircarrierid );
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 4 || ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 5 || ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 6 || ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 7 )
                {
                    // HUD POINTER SPRITE
                    // set HUD pointer info
                    m_hudPointersPositions[( ( m_spriteSortTableObjectSorted[spriteptr][0] ) - 4 ) * 2 + 0] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                    m_hudPointersPositions[( ( m_spriteSortTableObjectSorted[spriteptr][0] ) - 4 ) * 2 + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) >= 8 && ( m_spriteSortTableObjectSorted[spriteptr][0] ) <= 11 )
                {
                    // GOAL SPRITE
                    goalsDraw( g, ( m_spriteSortTableObjectSorted[spriteptr][0] ) - 8, false );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( m_spriteSortTableObjectSorted[spriteptr][0] << 9 );
                        m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_goalAnimatedNetsFrame;
                        // The stride stays 4 even when only one or two slots are written, so the
                        // entries that follow stay aligned.
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) >= 14 && ( m_spriteSortTableObjectSorted[spriteptr][0] ) <= 17 )
                {
                    // CORNER FLAG SPRITE
                    cornerFlagsDraw( g, ( m_spriteSortTableObjectSorted[spriteptr][0] ) - 14 );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( m_spriteSortTableObjectSorted[spriteptr][0] << 9 );
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 18 )
                {
                    // BOOM MIKE SPRITE
                    boomMikesDraw( g, m_spriteSortTableObjectSorted[spriteptr][1] );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( 18 << 9 );
                        m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectSorted[spriteptr][1];
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 19 )
                {
                    // REFEREE SPRITE
                    refereeDraw( g,
                                 m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0],
                                 m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1],
                                 m_refereeCurrFrameSequence[m_refereeCurrentFramePosition] );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( 19 << 9 );
                        m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                        m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                        m_replayRecordBuffer[m_replayRecordOffset + 3] = ( short )m_refereeCurrFrameSequence[m_refereeCurrentFramePosition];
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                else if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 20 )
                {
                    // CONE SPRITE
                    conesDraw( g, m_spriteSortTableObjectSorted[spriteptr][1] );
                    // RecordSpriteInfo
                    if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
                    {
                        m_replayRecordBuffer[m_replayRecordOffset + 0] = ( 20 << 9 );
                        m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectSorted[spriteptr][1];
                        m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
                    }
                }
                continue;
            }

            // PLAYER OR SUB PLAYER SPRITE
            int[] playerAttrib;
            if( m_spriteSortTableObjectSorted[spriteptr][0] == 0 )
            {
                playerteam = m_spriteSortTableObjectSorted[spriteptr][1];
                playerindex = m_spriteSortTableObjectSorted[spriteptr][2];
                playerAttrib = GameAI.m_playerStorage[playerteam][playerindex];
            }
            else
            {
                // Type 13 takes the sub player attributes rather than the team storage.
                playerAttrib = GameAI.m_playerSubOn;
            }
            frameoffset = playerCalculateDisplayFrame( playerAttrib );
            if( playerAttrib[63] == 16 || playerAttrib[63] == 27 )
            {
                dircarrierid = ( ( ( ( ( ( playerAttrib[22] + 16 ) >> 5 ) + 7 ) & 7 ) * 8 + 1 )
                            + playerAttrib[62] ) & 7;
            }
            // Attribute 63 indexes playersAnimControl, so it must be within that table's rows.
            // Only the low 2 bits of column 1 are used.
            int playermotionanimcode = ( playersAnimControl[playerAttrib[63]][1] & 0x03 );

            // handle boolean indicating if this player is right in frond of the net
            boolean isinfrontofnet;
            // Index 0 sets the isinfrontofnet bit. The sub player also sets it when m_playerSubOff
            // exists and its attribute 9 is 0.
            if( m_spriteSortTableObjectSorted[spriteptr][2] == 0 )
                isinfrontofnet = true;
            else
            {
                if( ( m_spriteSortTableObjectSorted[spriteptr][0] ) == 13 )
                {
                    if( GameAI.m_playerSubOff != null && GameAI.m_playerSubOff[9] == 0 )
                        isinfrontofnet = true;
                    else
                        isinfrontofnet = false;
                }
                else
                {
                    isinfrontofnet = false;
                }
            }


            // setup the rest of the colour carrier
            int colourdata = ( isinfrontofnet ? 1 : 0 ) << 5 |
                            ( ( playerAttrib[53] >> 5 ) & 3 ) << 9 |
                            ( m_spriteSortTableObjectSorted[spriteptr][1] & 0x01 ) << 8 | playermotionanimcode << 6 |
                            ( ( playerAttrib[53] >> 3 ) & 3 ) << 3 |
                            ( ( playerAttrib[53] >> 1 ) & 3 ) << 1 |
                            ( playerAttrib[53] & 1 ) << 0;
            // RecordSpriteInfo
            int rplayermotionanimcode = ( ( playerAttrib[6] & 0x100 ) != 0 ? 1 : 0 ) << 1 | frameoffset << 2;


            g.setClip( 0, 0, 480, m_playfieldHeight );
            // Players are drawn 2 pixels below their projected position.
            playerDraw( g,m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0] + 0,
                    m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1] + 2,
                    frameoffset, colourdata,
                    ( ( playerAttrib[6] & 0x100 ) != 0 ) );
            // RecordSpriteInfo
            if( m_replayRecordEnabled && GameImpl.m_masterState != 7 )
            {
                // Only the low 9 bits of colourdata are kept, so attribute 53 bits 5-6 are not
                // recorded. Index 0 is tagged with 0x1800, which is type 12 in the bits-9-and-up
                // field; other players record type 0.
                if(m_spriteSortTableObjectSorted[spriteptr][2] == 0)
                    m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( ( colourdata & 0x1ff ) | 0x1800 );
                else
                    m_replayRecordBuffer[m_replayRecordOffset + 0] = ( short )( colourdata & 0x1ff );
                m_replayRecordBuffer[m_replayRecordOffset + 1] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][0];
                m_replayRecordBuffer[m_replayRecordOffset + 2] = ( short )m_spriteSortTableObjectProjPos[m_spriteSortTableObjectSorted[spriteptr][3]][1];
                // Bit 0 is the skip-shadow flag, bit 1 the attribute 6 0x100 flag, and the display
                // frame runs from bit 2 up. Example: frame 10 with the flag set and the shadow
                // skipped gives 40 | 2 | 1 = 43.
                m_replayRecordBuffer[m_replayRecordOffset + 3] = ( short )( rplayermotionanimcode | ( ( m_spriteSortTableSkipShadow[m_spriteSortTableObjectSorted[spriteptr][1]][m_spriteSortTableObjectSorted[spriteptr][2]] ? 1 : 0 ) << 0 ) );
                m_replayRecordOffset = ( m_replayRecordOffset + 4 ) % m_replayRecordBufferSize;
            }
        }
    } // end spriteSortTableDraw()

    private static void projectAndDrawGoalKeeperDiveInfo( SDKGraphics g )
    {
    }

    private static void projectAndDrawLogialGoalSizes( SDKGraphics g )
    {
    }

    private static void projectPitchLineCoordsToConsole()
    {
    }

    private static void tutorialLoad()
    {
        // box duration, halved at the lower frame rate
        m_tutorialPenaltyDurationWrtFramerate = 84;
        // Only exactly 12 fps halves the duration, from 84 to 42.
        if( GameImpl.m_inGameFrameRate == 12 ) {
            m_tutorialPenaltyDurationWrtFramerate /= 2;
        }
    }

    public static void tutorialDrawSnazzyInfo(int textindex, int textoffset)
    {
        // This uses m_tutorialPenaltyDurationWrtFramerate, so tutorialLoad must run first.
        boxSetState( 0, m_tutorialPenaltyDurationWrtFramerate, 3, textindex, textoffset, 1, 1 );
    
    }

    /**
     * Draws a filled isosceles triangle from 1-pixel strips that shrink by 2 and step inward by 1.
     * Dirs 0 and 2 use rows, 1 and 3 use columns. Any other dir, or a width of 0 or less, draws
     * nothing. Example: width 5 gives strips 5, 3 and 1, so the height is 3.
     */
    private static void drawTriangle( SDKGraphics g, int x, int y, int width, int dir, int colour )
    {
        g.setColor( colour );
        int height = ( width + 1 ) >> 1;
        int drawDir = 1;

        switch( dir )
        {
        // This falls through into case 0 after starting at the far edge and reversing the step.
        // With width 5 the rows land at y+3, y+2 and y+1.
        case 2:
            y += height;
            drawDir = -1;
        case 0:
            while( width > 0 )
            {
                g.fillRect( x, y, width, 1 );
                y = y + drawDir;
                ++x;
                width -= 2;
            }
            break;
        // This falls through into case 3 the same way, stepping columns left from x+height.
        case 1:
            x += height;
            drawDir = -1;
        case 3:
            while( width > 0 )
            {
                g.fillRect( x, y, 1, width );
                x = x + drawDir;
                ++y;
                width -= 2;
            }
            break;
        }
    }

} // end GameRender class
