/*
 * Draws 2D shapes and image regions through an OpenGL ES 1.x GL10 context, passing all vertex,
 * texture and colour data as GL_FIXED integers from direct native-order buffers. Image calls
 * (drawImage, drawRegion, drawRGB) do not draw at once: each appends a six-vertex textured quad to
 * shared buffers, and quads that use the same texture are collected until flush() issues one
 * indexed triangle-strip draw. Each line, shape, pixel and gradient method calls flush() first, so
 * queued quads reach the screen before it and call order is kept. init() must run before any
 * drawing because it supplies the GL context, and queued quads are drawn only when flush() runs,
 * so the last batch of a frame needs a flush() call.
 */
package com.ea.sdk;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

class SDKGraphicsAndroidGL implements SDKGraphics
{
    // batching limits for textured quads
    private static final int MAX_TEXTURES_VERTEX_BUFFER = 1920;
    /**
     * Each quad is stored as six strip vertices: its four corners plus a repeated first and last
     * corner.
     */
    private static final int MAX_VERTEXES_STRIP = 6;

    // texture coordinate range
    protected static final int MAX_U = 65536;
    protected static final int MAX_V = 65536;
    protected static final int MIN_U = 0;
    protected static final int MIN_V = 0;

    // Vertex Primitive 2 x N Array
    static final int DEGREE_STEP    = 10;                                   // Steps = 10
    /**
     * Evaluates to 40, the vertex count of a full round rectangle (four arcs of ten points), which
     * sizes the shared primitive arrays and buffer.
     */
    static final int DEGREE_STEPS_NUMBER = Math.max(40, 4);
    /**
     * Scratch x,y array reused by every untextured primitive; 80 ints, so no shape may write more
     * than 40 vertices.
     */
    static final int [] vCoordPrimitive = new int[DEGREE_STEPS_NUMBER << 1];
    static final int [] uvTexPrimitive  = new int[DEGREE_STEPS_NUMBER << 1];

    // Vertex Color Primitive 4 x N Array
    static final int COLOR_VERTEX_NUMBER = 6;
    /**
     * Scratch RGBA array for gradients, four ints per vertex for up to six vertices (the radial
     * fan needs all six).
     */
    static final int [] vColorPrimitive = new int[COLOR_VERTEX_NUMBER << 2];

    // Static variable keeping binded texture for fast drawRegion method.
    public static int m_lastBoundTexture = -1;

    // 2 x 6 vertex coordinates
    static final int [] vCoordTexture = new int[2 * MAX_VERTEXES_STRIP];

    // 2 x 6 texture coordinates
    static final int [] uvCoordTexture = new int[2 * MAX_VERTEXES_STRIP];
 
    // rect for OES drawing.
    static final int [] cropRectOES = new int[4];

    /**
     * Vertices queued in the textured batch; grows by six per quad and is reset to zero only by
     * flush().
     */
    int mTextureVertexNumber = 0;

    /**
     * Texture of the pending batch; -1 means no image has been queued yet, and flush() draws
     * nothing while it is -1.
     */
    private int mOldTextureID = -1;
    /**
     * Pixel format of the pending batch; any value other than 4 turns blending on in flush().
     * drawRGB passes 4 when alpha is to be ignored.
     */
    private int mOldTextureType = 4;

    // textures vertex buffer (int*2)
    private IntBuffer mVertexTextureBuffer;
    // textures uv buffer (int*2)
    private IntBuffer mUVBuffer;
    // textures index buffer (short)
    ShortBuffer mIndexBuffer;
    /**
     * Backing bytes for the index buffer, which holds 0..1919 in order so glDrawElements with n
     * indices draws the first n queued vertices.
     */
    private ByteBuffer bbIndexBuffer;

    // Vertex Primitive 2 x N Array Buffers
    private IntBuffer mVertexPrimitiveBuffer;
    private ByteBuffer  bbVertexPrimitive;

    // Vertex Primitive 4 x N (RGBA) Color Array Buffers
    private IntBuffer mVertexColorPrimitiveBuffer;
    private ByteBuffer  bbVertexColorPrimitive;

    // 3*2 vertex buffer
    private ByteBuffer bbVertexTexture;
    // 3*2 uv buffer
    private ByteBuffer bbUVBuffer;

    // current screen offsets
    private int mTranslateX, mTranslateY;

    // current clipping region
    private int clipX, clipY, clipW, clipH;
    private boolean m_FSClip;

    /**
     * Last colour set as 0xAARRGGBB; the flag below is true whenever its alpha byte is nonzero,
     * and drawing methods then enable blending.
     */
    private int mCurrentColor;
    private boolean mCurrentColorAlpha;

    boolean bPrintOnce = true;

    /**
     * GL context from init(); null until then, so any drawing call before init() fails.
     */
    GL10 nativeGraphics;

    /**
     * Allocates every direct buffer once so drawing never allocates. Each ByteBuffer is put into
     * native byte order before its int or short view is taken, because GL reads the raw bytes.
     */
    public SDKGraphicsAndroidGL()
    {
        // init indexes and buffers for drawRegion() method.
        bbVertexTexture = ByteBuffer.allocateDirect(MAX_TEXTURES_VERTEX_BUFFER << 3);
        // The byte order has to be set before asIntBuffer(), since the view keeps the order the
        // byte buffer had when it was made.
        bbVertexTexture.order(ByteOrder.nativeOrder());
        mVertexTextureBuffer = bbVertexTexture.asIntBuffer();
        ((Buffer) mVertexTextureBuffer).position(0);
        ((Buffer) mVertexTextureBuffer).mark();
        ((Buffer) mVertexTextureBuffer).reset();

        // 1920 << 3 bytes = 15360 bytes = 3840 ints, an (s,t) pair for each of the 1920 batch
        // vertices.
        bbUVBuffer = ByteBuffer.allocateDirect(MAX_TEXTURES_VERTEX_BUFFER << 3);
        bbUVBuffer.order(ByteOrder.nativeOrder());
        mUVBuffer = bbUVBuffer.asIntBuffer();
        ((Buffer) mUVBuffer).position(0);
        ((Buffer) mUVBuffer).mark();
        ((Buffer) mUVBuffer).reset();

        // 1920 << 1 bytes holds one 16-bit index per batch vertex; GL_UNSIGNED_SHORT in flush()
        // matches this size.
        bbIndexBuffer = ByteBuffer.allocateDirect(MAX_TEXTURES_VERTEX_BUFFER << 1);                     // (int16)
        bbIndexBuffer.order(ByteOrder.nativeOrder());
        mIndexBuffer = bbIndexBuffer.asShortBuffer();
        // Identity indices: index i names vertex i, so the strip visits queued vertices in the
        // order they were put.
        for (int i = 0; i < MAX_TEXTURES_VERTEX_BUFFER; i++)
        {
            mIndexBuffer.put( (short)i );
        }
        ((Buffer) mIndexBuffer).position(0);

        // 40 << 3 = 320 bytes = 80 ints, the size of vCoordPrimitive.
        bbVertexPrimitive = ByteBuffer.allocateDirect(DEGREE_STEPS_NUMBER << 3);
        bbVertexPrimitive.order(ByteOrder.nativeOrder());
        mVertexPrimitiveBuffer = bbVertexPrimitive.asIntBuffer();
        ((Buffer) mVertexPrimitiveBuffer).position(0);
        ((Buffer) mVertexPrimitiveBuffer).mark();
        ((Buffer) mVertexPrimitiveBuffer).reset();

        // 6 << 4 = 96 bytes = 24 ints, the size of vColorPrimitive.
        bbVertexColorPrimitive = ByteBuffer.allocateDirect(COLOR_VERTEX_NUMBER << 4);
        bbVertexColorPrimitive.order(ByteOrder.nativeOrder());
        mVertexColorPrimitiveBuffer = bbVertexColorPrimitive.asIntBuffer();
        ((Buffer) mVertexColorPrimitiveBuffer).position(0);
        ((Buffer) mVertexColorPrimitiveBuffer).mark();
        ((Buffer) mVertexColorPrimitiveBuffer).reset();

    }

    /**
     * Stores the context and loads an identity modelview matrix, which also clears earlier
     * glTranslatex calls; resetting the offset counters keeps getTranslatedX/Y in step with the
     * matrix.
     */
    public void init(Object g)
    {
        // Initialize Graphics
        nativeGraphics = (GL10)g;
        nativeGraphics.glMatrixMode(GL10.GL_MODELVIEW);
        nativeGraphics.glLoadIdentity();
        // default (0,0) is top left
        mTranslateX = 0;
        mTranslateY = 0;
    }

    // add copy to IntBuffer
    public final void pushCoordinates(IntBuffer buf, int[] vCoord, int len)
    {
        // The put() advances the position, so it is rewound to zero for glVertexPointer or
        // glColorPointer to read from the first value; callers must fill a buffer this way before
        // handing it to GL.
        buf.put(vCoord,  0, len);
        ((Buffer) buf).position(0);
    }

    /**
     * Returns its argument unchanged, so pixel integers go to GL as they are and GL_FIXED reads
     * them as 16.16 values; glTranslatex in translate() receives the same raw integers, so offsets
     * and vertices share one unit.
     */
    public static final int PFIX(int value)
    {
        return value;
    }

    // drawings
    public void drawLine(int x1, int y1, int x2, int y2)
    {
        // Draws queued image quads first so the line lands above them.
        flush();
        vCoordPrimitive[ 0] = PFIX(x1); vCoordPrimitive[ 1] = PFIX(y1);
        vCoordPrimitive[ 2] = PFIX(x2); vCoordPrimitive[ 3] = PFIX(y2);

        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 4);
 
        // Unlike the other shapes, blending is also turned off explicitly for an opaque colour
        // before drawing.
        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        } else {
            nativeGraphics.glDisable(GL10.GL_BLEND);
        }
 
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);
        nativeGraphics.glDrawArrays(GL10.GL_LINES, 0, 2);
        nativeGraphics.glDisable(GL10.GL_BLEND);
    }

    public void drawRect(int x, int y, int width, int height)
    {
        flush();
        // Corner opposite (x,y); the rectangle spans width and height from the origin, so with
        // x=10 and width=5 the right edge is at 15.
        int MAX_X = x + width,
        MAX_Y = y + height;

        vCoordPrimitive[ 0] = PFIX(x); vCoordPrimitive[ 1] = PFIX(y);
        vCoordPrimitive[ 2] = PFIX(x); vCoordPrimitive[ 3] = PFIX(MAX_Y);
        // The bottom edge runs one unit past the right edge before the loop comes back up it; the
        // five vertices are used as a closed GL_LINE_LOOP.
        vCoordPrimitive[ 4] = PFIX(MAX_X+1); vCoordPrimitive[ 5] = PFIX(MAX_Y);
        vCoordPrimitive[ 6] = PFIX(MAX_X); vCoordPrimitive[ 7] = PFIX(MAX_Y);
        vCoordPrimitive[ 8] = PFIX(MAX_X); vCoordPrimitive[ 9] = PFIX(y);

        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 10);

 
        if (mCurrentColorAlpha) { // color have alpha chanel!
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }
 
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);
        // Each method that enables blending also disables it before returning, so the next call
        // starts with blending off.
        nativeGraphics.glDrawArrays(GL10.GL_LINE_LOOP, 0, 5);
        nativeGraphics.glDisable(GL10.GL_BLEND);
    }

    @SuppressWarnings("unused")
    public void drawRegion(SDKImage sdki, int x_src, int y_src, int width, int height, int transform,
                    int x_dest, int y_dest, int anchor)
    {
        // A source origin outside the image prints a message and draws nothing; only the origin is
        // checked here, and the size is trimmed below.
        if (x_src<0 || x_src>=sdki.getWidth())
        {
            System.out.println("Exception::drawRegion x_src incorrect!");
            return;
        }
        if (y_src<0 || y_src >= sdki.getHeight())
        {
            System.out.println("Exception::drawRegion y src incorrect!");
            return;
        }

        // transformed width/height
        int w = width; // can be swapped
        int h = height;
        // Values 4 to 7 give a quarter-turned result, so the on-screen footprint swaps width and
        // height for the visibility test below.
        if (transform == 4 ||
            transform == 5 ||
            transform == 6 ||
            transform == 7)
        {
            w = height;
            h = width;
        }

        // Skips quads wholly outside the xcanvas size using the swapped footprint; this test uses
        // the untrimmed size.
        if (x_dest+w < 0 || x_dest > SDKMIDlet.me.xcanvas.getWidth() ||
                        y_dest+h < 0 || y_dest > SDKMIDlet.me.xcanvas.getHeight())
            return;

        // Always draw image inside of the dest rectangle
        int sdkiW = sdki.getWidth(), sdkiH = sdki.getHeight();
        // Shrinks the region to what lies inside the image: x_src=30, width=20 on a 40-wide image
        // gives width 10.
        if (x_src+width > sdkiW) width = sdkiW-x_src; // Cut exeeded image part width
        if (y_src+height > sdkiH) height = sdkiH-y_src; // Cut exeeded image part height

        // Anchor bits move the destination: bit 8 by the full width so x_dest names the right
        // edge, bit 0x20 by the height for the bottom edge; bits 1 and 2 below move by half to
        // centre. Bits are tested independently here, so combined bits add up.
        if ( (anchor & 8) != 0 )  x_dest -= width;
        if ( (anchor & 0x20) != 0 ) y_dest -= height;

        if ( (anchor & 1) != 0) x_dest -= width >> 1;
        if ( (anchor & 2) != 0) y_dest -= height >> 1;

        // Image Sprites handling
        int textureID = ((SDKImageAndroidGL)sdki).mTextureId;

        // normal behavior
        int clip_x = clipX + clipW, clip_y = clipY + clipH,
        clipx = clipX,
        clipy = clipY;

        // When the clip covers the whole xcanvas no trimming is done. Otherwise each edge is cut
        // to the clip, and the left and top cuts also move the source origin by the same amount so
        // the texels stay aligned: clipX=10, x_dest=4, x_src=0, width=20 gives x_dest 10, x_src 6,
        // width 14.
        if (!m_FSClip) {
            // Cut left and up parts (don't draw outside of the dest rect)
            if (y_dest < clipy) {
                height -= clipy-y_dest;
                y_src +=  clipy-y_dest;
                y_dest = clipy;
            }
            // Same left-edge trim as the top trim above, moving x_src with x_dest.
            if (x_dest < clipx) {
                width  -=  clipx - x_dest;
                x_src  +=  clipx - x_dest;
                x_dest = clipx;
            }
            // Right and bottom trims only shorten the region; the source origin stays.
            if (x_dest + width > clip_x) width = -x_dest + clip_x;
            if (y_dest + height > clip_y) height = -y_dest + clip_y;
        }

        // A negative size means the region lies entirely outside the clip on that axis; zero still
        // goes on and queues a zero-area quad.
        if (width < 0 || height < 0) return;

        int x1, y1, x2, y2, x3, y3, x4, y4;
        x1 = x_dest; y1 = y_dest; // left up
        x2 = x_dest; y2 = y_dest + height; // left down
        x3 = x_dest + width; y3 = y_dest + height; //right down
        x4 = x_dest + width; y4 = y_dest; // right up

        // texture coordinate
        x_src += ((SDKImageAndroidGL)sdki).m_cacheOffX;
        y_src += ((SDKImageAndroidGL)sdki).m_cacheOffY;

        // Source corners in texels; x_src and y_src already include the image's cached offset, so
        // they address the image's area inside its texture.
        int U_MIN = x_src ;
        int V_MIN = y_src ;

        int U_MAX = U_MIN+width ;
        int V_MAX = V_MIN+height ;

        int u1 = U_MIN, v1 = V_MIN,
        u2 = U_MIN, v2 = V_MAX,
        u3 = U_MAX, v3 = V_MAX,
        u4 = U_MAX, v4 = V_MIN,
        x1_tmp = x1, y1_tmp = y1;

        // Half-differences used to turn the quad a quarter turn about its centre. For a 4x2 quad
        // at (0,0), delta_dif is -1 and delta_plus is 3.
        int delta_dif = (height - width) >> 1,
        delta_plus = (height + width) >> 1;

        // Switch transform type
        if (transform != 0) {
            switch (transform) {
                // Swaps the V ends so the image is drawn upside down.
                case 1: // flip vertically
                    u1 = U_MIN; v1 = V_MAX;
                    u2 = U_MIN; v2 = V_MIN;
                    u3 = U_MAX; v3 = V_MIN;
                    u4 = U_MAX; v4 = V_MAX;
    
                    break;
                
                // Swaps the U ends so the image is mirrored left to right.
                case 2: // flip horizontally
                u1 = U_MAX; v1 = V_MIN;
                u2 = U_MAX; v2 = V_MAX;
                u3 = U_MIN; v3 = V_MAX;
                u4 = U_MIN; v4 = V_MIN;

                break;

                // Swaps both U and V, turning the image by 180 degrees.
                case 3: // 180 rotation
                u1 = U_MAX; v1 = V_MAX;
                u2 = U_MAX; v2 = V_MIN;
                u3 = U_MIN; v3 = V_MIN;
                u4 = U_MIN; v4 = V_MAX;
                break;

                // Cases 4 to 7 set a texture layout and rotate the corners about the rectangle's
                // centre. Tracing the 4x2 quad at (0,0), corners (0,0),(0,2),(4,2),(4,0) become
                // (1,-1),(1,3),(3,3),(3,-1): a 2x4 quad with the same centre (2,1). The four cases
                // differ only in their UVs.
                case 4:
                // texture coordinate
                u1 = U_MIN; v1 = V_MIN;
                u2 = U_MAX; v2 = V_MIN;
                u3 = U_MAX; v3 = V_MAX;
                u4 = U_MIN; v4 = V_MAX;

                // new vertex coord
                x1 = x2 - delta_dif; y1 = y2 - delta_plus;
                // Each corner is computed from the next original corner, so the order of these
                // lines matters; x1 and y1 are overwritten first, which is why corner 4 reads the
                // saved x1_tmp and y1_tmp.
                x2 = x3 - delta_plus; y2 = y3 - delta_dif;
                x3 = x4 + delta_dif; y3 = y4 + delta_plus;
                x4 = x1_tmp + delta_plus; y4 = y1_tmp + delta_dif;

                break;

                case 5:
                // texture coordinate
                u1 = U_MIN; v1 = V_MAX;
                u2 = U_MAX; v2 = V_MAX;
                u3 = U_MAX; v3 = V_MIN;
                u4 = U_MIN; v4 = V_MIN;

                // new vertex coord
                x1 = x2 - delta_dif; y1 = y2 - delta_plus;
                x2 = x3 - delta_plus; y2 = y3 - delta_dif;
                x3 = x4 + delta_dif; y3 = y4 + delta_plus;
                x4 = x1_tmp + delta_plus; y4 = y1_tmp + delta_dif;

                break;

                case 6:
                // texture coordinate
                u1 = U_MAX; v1 = V_MIN;
                u2 = U_MIN; v2 = V_MIN;
                u3 = U_MIN; v3 = V_MAX;
                u4 = U_MAX; v4 = V_MAX;

                // new vertex coord
                x1 = x2 - delta_dif; y1 = y2 - delta_plus;
                x2 = x3 - delta_plus; y2 = y3 - delta_dif;
                x3 = x4 + delta_dif; y3 = y4 + delta_plus;
                x4 = x1_tmp + delta_plus; y4 = y1_tmp + delta_dif;
                break;

                case 7:
                // texture coordinate
                u1 = U_MAX; v1 = V_MAX;
                u2 = U_MIN; v2 = V_MAX;
                u3 = U_MIN; v3 = V_MIN;
                u4 = U_MAX; v4 = V_MIN;

                // new vertex coord
                x1 = x2 - delta_dif; y1 = y2 - delta_plus;
                x2 = x3 - delta_plus; y2 = y3 - delta_dif;
                x3 = x4 + delta_dif; y3 = y4 + delta_plus;
                x4 = x1_tmp + delta_plus; y4 = y1_tmp + delta_dif;
                break;

                default:
                break;
            }
        }


        // 1.---------- store vertex data -----------------
        // --------    0    1    2    3    4    5 <- vertex num
        // --------    x    y    x    y    x    y

        vCoordTexture[ 0] = PFIX(x1); vCoordTexture[ 1] = PFIX(y1);
        // Strip order is corner 1 twice, 2, 4, 3, then 3 twice. The repeated first and last
        // vertices make zero-area triangles, so quads appended one after another in a single
        // GL_TRIANGLE_STRIP do not join each other.
        vCoordTexture[ 2] = PFIX(x1); vCoordTexture[ 3] = PFIX(y1);
        vCoordTexture[ 4] = PFIX(x2); vCoordTexture[ 5] = PFIX(y2);

        vCoordTexture[ 6] = PFIX(x4); vCoordTexture[ 7] = PFIX(y4);
        vCoordTexture[ 8] = PFIX(x3); vCoordTexture[ 9] = PFIX(y3);
        vCoordTexture[10] = PFIX(x3); vCoordTexture[11] = PFIX(y3);

        // 2.-------------- store uv ---------------------

        int PPIX_SHIFT_X =  ((SDKImageAndroidGL)sdki)._pfix_shift_x;
        int PPIX_SHIFT_Y =  ((SDKImageAndroidGL)sdki)._pfix_shift_y;
        // Shifts texel positions into GL_FIXED texture coordinates by the image's own per-axis
        // shift: with shift s, texel p becomes p << s, so a texture 2^(16-s) texels wide spans
        // 0..65536, which is 0..1.
        int U1 = (u1 << PPIX_SHIFT_X), V1 = (v1 << PPIX_SHIFT_Y),
        U2 = (u2 << PPIX_SHIFT_X), V2 = (v2 << PPIX_SHIFT_Y),
        U3 = (u3 << PPIX_SHIFT_X), V3 = (v3 << PPIX_SHIFT_Y),
        U4 = (u4 << PPIX_SHIFT_X), V4 = (v4 << PPIX_SHIFT_Y);

        // UVs follow the same six-vertex order as the positions so each vertex keeps its own
        // texel.
        uvCoordTexture[ 0] = U1; uvCoordTexture[ 1] = V1;
        uvCoordTexture[ 2] = U1; uvCoordTexture[ 3] = V1;
        uvCoordTexture[ 4] = U2; uvCoordTexture[ 5] = V2;

        uvCoordTexture[ 6] = U4; uvCoordTexture[ 7] = V4;
        uvCoordTexture[ 8] = U3; uvCoordTexture[ 9] = V3;
        uvCoordTexture[10] = U3; uvCoordTexture[11] = V3;

        //----------------3. Catch batch groups ---------------
        if (mOldTextureID==-1) {
            // in case the same image is used with different modes ( RGB/RGBA/LUMINANCE ).
            mOldTextureID = textureID;
        }
        // Another texture's format is taken only after the old batch is flushed with its own.
        if (textureID == mOldTextureID) mOldTextureType =  sdki.getNativeRGBFormat();

        // Modified texture - flush.
        if (textureID == mOldTextureID) {
            // Appends the quad while there is room; reaching 1920 vertices (320 quads) draws the
            // batch straight away so the next quad starts an empty buffer.
            if (mTextureVertexNumber < MAX_TEXTURES_VERTEX_BUFFER) {
                mVertexTextureBuffer.put(vCoordTexture, 0, MAX_VERTEXES_STRIP<<1);
                mUVBuffer.put(uvCoordTexture, 0, MAX_VERTEXES_STRIP<<1);
                mTextureVertexNumber += (MAX_VERTEXES_STRIP);
            }

            if (mTextureVertexNumber >= MAX_TEXTURES_VERTEX_BUFFER) {
                // flush old texture
                flush();
            }
        } else {
            // A different texture ends the batch: the queued quads are drawn with the old texture
            // and format, then this quad starts a new batch.
            flush();

            mOldTextureID = textureID;
            mOldTextureType =  sdki.getNativeRGBFormat();
            mVertexTextureBuffer.put(vCoordTexture, 0, MAX_VERTEXES_STRIP<<1);
            mUVBuffer.put(uvCoordTexture, 0, MAX_VERTEXES_STRIP << 1);
            mTextureVertexNumber += (MAX_VERTEXES_STRIP);
        }
    }

    private SDKImage sdki_internal;
    private int sdki_width_internal = -1;
    private int sdki_height_internal = -1;
    /****************************************************************
     * @param rgbData
     *            int[] array of pixel values in the format 0x00RRGGBB.
     * @param offset
     *            how far into the rgbData array to start
     * @param scanlength
     *            width of the data in pixels
     * @param x
     *            horizontal location of area to render in the Graphics
     *            context
     * @param y
     *            vertical location of the area in the context
     * @param width
     *            width of the area to render
     * @param height
     *            height of the area
     * @param processAlpha
     *            true = process alpha, false = ignore alpha
     ****************************************************************/
    public void drawRGB(Object rgbData, int offset, int scanlength, int x, int y, int width, int height, boolean processAlpha)
    {
        int []data = (int []) rgbData;
     
        // One internal image is kept and reused while the requested size stays the same; a size
        // change deletes it and creates a new one. With processAlpha false the format is 4, which
        // flush() draws without blending.
        boolean createNew = sdki_width_internal != width ||sdki_height_internal != height;
        if( createNew )
        {
            System.out.println("create new image :" + rgbData);
            sdki_width_internal = width ; sdki_height_internal = height;
            SDKUtils.delete(sdki_internal);
            sdki_internal = SDKUtils.createRGBImage(data, width, height, processAlpha?1:4);
        } 
        ((SDKImageAndroidGL)sdki_internal).update(data);

        // Splits the start offset into a column and row of the scan width: offset 130 with
        // scanlength 64 gives x_src 2, y_src 2.
        int x_src = offset % scanlength, y_src = offset / scanlength;

        // A nonzero origin or a size different from the cached image goes through drawRegion for
        // the sub-rectangle and clipping; otherwise the whole image is queued through drawImage.
        if (x_src!=0 || y_src!=0 || width != sdki_internal.getWidth() || height != sdki_internal.getHeight() )
        {
            drawRegion( sdki_internal, x_src, y_src, width,  height,  0, x, y, 0);
        }
        else
        {
            drawImage( sdki_internal, x, y, 0);
        }
    }

    /**
     * Draws one texture rectangle at once with the OES crop-rectangle extension instead of
     * queueing it; the crop rectangle is given in texels and the destination in window
     * coordinates. The context must also implement GL11 and GL11Ext, or the casts below throw.
     */
    private final void flushTextureOES(int textureID, int src_x, int src_y, int src_width, int src_height, int dest_x, int dest_y, int dest_width, int dest_height)
    {
        nativeGraphics.glEnable(GL10.GL_TEXTURE_2D);
        nativeGraphics.glBindTexture(GL10.GL_TEXTURE_2D, textureID);
        m_lastBoundTexture = textureID;

        // Blending follows the pending batch's format, not the texture bound here.
        if (mOldTextureType!=4) nativeGraphics.glEnable(GL10.GL_BLEND);

        cropRectOES[0] = src_x;
        cropRectOES[1] = src_y;
        cropRectOES[2] = src_width;
        cropRectOES[3] = src_height;

        ((GL11)nativeGraphics).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, cropRectOES, 0);
        ((GL11Ext)nativeGraphics).glDrawTexiOES(dest_x, dest_y, 0, dest_width, dest_height);

        nativeGraphics.glDisable(GL10.GL_BLEND);
        nativeGraphics.glDisable(GL10.GL_TEXTURE_2D);
    }

    /**
     * Queues the whole image as one quad at (x,y). It has no source, visibility or clip checks,
     * unlike drawRegion.
     */
    public void drawImage(SDKImage sdki, int x, int y, int anchor)
    {
        int width, height, MIN_X, MIN_Y, MAX_X, MAX_Y;
        width = sdki.getWidth();

        // Anchor bits are tested as alternatives here: bit 8 (right edge) wins over bit 1
        // (centre), and bit 2 (centre) wins over bit 0x20 (bottom).
        if ( (anchor & 8) != 0 )  x -= width;
        else if ( (anchor & 1) != 0) x -= width >> 1;

        height = sdki.getHeight();

        if ( (anchor & 2) != 0) y -= height >> 1;
        else if ( (anchor & 0x20) != 0 ) y -= height;

        // Image Sprites handling
        int textureID = ((SDKImageAndroidGL)sdki).mTextureId;

        // MIN_X, MIN_Y - top x,y coord, MAX_X, MAX_Y - low x,y coord.
        MIN_X = x; MIN_Y = y;
        // MIN is the top-left and MAX the bottom-right corner, since y grows downward from init's
        // origin.
        MAX_X = x+width; MAX_Y = y+height;

        // Vertex 0 (repeated to start the strip)
        vCoordTexture[ 0] = PFIX(MIN_X); vCoordTexture[ 1] = PFIX(MIN_Y);
        vCoordTexture[ 2] = PFIX(MIN_X); vCoordTexture[ 3] = PFIX(MIN_Y);
            
        // Vertex 1 - left down
        vCoordTexture[ 4] = PFIX(MIN_X); vCoordTexture[ 5] = PFIX(MAX_Y);
        // Vertex 2 - right up
        vCoordTexture[ 6] = PFIX(MAX_X); vCoordTexture[ 7] = PFIX(MIN_Y);
        // Vertex 3 - right down
        vCoordTexture[ 8] = PFIX(MAX_X); vCoordTexture[ 9] = PFIX(MAX_Y);
            
        // Vertex 3 repeated to end the strip
        vCoordTexture[10] = vCoordTexture[8]; vCoordTexture[11] = vCoordTexture[9];

        // 2.---------- store uv in next 12 positions -------------

        int U_MIN = ((SDKImageAndroidGL)sdki).m_cacheOffX ;
        int V_MIN = ((SDKImageAndroidGL)sdki).m_cacheOffY ;

        // The texture area starts at the image's cached offset and spans its full size.
        int U_MAX = U_MIN+width ;
        int V_MAX = V_MIN+height ;

        int PPIX_SHIFT_X =  ((SDKImageAndroidGL)sdki)._pfix_shift_x ;
        int PPIX_SHIFT_Y =  ((SDKImageAndroidGL)sdki)._pfix_shift_y ;
        int U1 = (U_MIN << PPIX_SHIFT_X), V1 = (V_MIN << PPIX_SHIFT_Y),
        U2 = (U_MIN << PPIX_SHIFT_X), V2 = (V_MAX << PPIX_SHIFT_Y),
        U3 = (U_MAX << PPIX_SHIFT_X), V3 = (V_MAX << PPIX_SHIFT_Y),
        U4 = (U_MAX << PPIX_SHIFT_X), V4 = (V_MIN << PPIX_SHIFT_Y);

        uvCoordTexture[ 0] = U1; uvCoordTexture[ 1] = V1;
        uvCoordTexture[ 2] = U1; uvCoordTexture[ 3] = V1;
        uvCoordTexture[ 4] = U2; uvCoordTexture[ 5] = V2;

        uvCoordTexture[ 6] = U4; uvCoordTexture[ 7] = V4;
        uvCoordTexture[ 8] = U3; uvCoordTexture[ 9] = V3;
        uvCoordTexture[10] = U3; uvCoordTexture[11] = V3;

        //------------ Catch batch groups ---------------
        if (mOldTextureID==-1) {
            // in case the same image is used with different modes ( RGB/RGBA/LUMINANCE ).
            mOldTextureID = textureID;
        }
        // Same batching rules as drawRegion: same texture appends and flushes at capacity, a new
        // texture flushes first.
        if (textureID == mOldTextureID) mOldTextureType =  sdki.getNativeRGBFormat();

        // Modified texture - flush.
        if (textureID == mOldTextureID) {
            // With the flush at 1920, the count is always below the limit when a quad arrives.
            if (mTextureVertexNumber < MAX_TEXTURES_VERTEX_BUFFER) {
                mVertexTextureBuffer.put(vCoordTexture, 0, MAX_VERTEXES_STRIP<<1);
                mUVBuffer.put(uvCoordTexture, 0, MAX_VERTEXES_STRIP<<1);
                mTextureVertexNumber += (MAX_VERTEXES_STRIP);
            }

            if (mTextureVertexNumber >= MAX_TEXTURES_VERTEX_BUFFER) {
                // flush old texture
                flush();
            }
        } else {
            flush();

            mOldTextureID = textureID;
            mOldTextureType =  sdki.getNativeRGBFormat();
            mVertexTextureBuffer.put(vCoordTexture, 0, MAX_VERTEXES_STRIP<<1);
            mUVBuffer.put(uvCoordTexture, 0, MAX_VERTEXES_STRIP<<1);
            mTextureVertexNumber += (MAX_VERTEXES_STRIP);
        }
    }

    /**
     * Draws all queued quads with one glDrawElements call and empties the queue. The buffers are
     * rewound first because put() left their positions at the end of the data. It does nothing
     * when no texture was ever queued or no vertices are waiting.
     */
    public final void flush() {
        if (mOldTextureID!=-1 && mTextureVertexNumber!=0) {
            ((Buffer) mVertexTextureBuffer).position(0); ((Buffer) mUVBuffer).position(0);

            // Vertex and UV pointers are set again on each flush because primitive draws between
            // batches point the vertex array at their own buffer.
            nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexTextureBuffer);
            nativeGraphics.glTexCoordPointer(2, GL10.GL_FIXED, 0, mUVBuffer);
            nativeGraphics.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            // Rebinding is skipped when this texture is already bound, as recorded in the shared
            // static.
            if( mOldTextureID != m_lastBoundTexture )
            {
                nativeGraphics.glBindTexture(GL10.GL_TEXTURE_2D, mOldTextureID);
            }
            m_lastBoundTexture = mOldTextureID;

            // Formats other than 4 carry alpha, so the quads are blended; texturing is enabled
            // only for this draw.
            if (mOldTextureType!=4) nativeGraphics.glEnable(GL10.GL_BLEND);
            nativeGraphics.glEnable(GL10.GL_TEXTURE_2D);

            // Draws mTextureVertexNumber indices from the identity index buffer, i.e. the first
            // that many queued vertices as one strip.
            nativeGraphics.glDrawElements(GL10.GL_TRIANGLE_STRIP, mTextureVertexNumber,
                    GL10.GL_UNSIGNED_SHORT, mIndexBuffer);
                            
            nativeGraphics.glDisable(GL10.GL_TEXTURE_2D);
            nativeGraphics.glDisable(GL10.GL_BLEND);

            nativeGraphics.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            // Resetting the count empties the queue; the texture ID is kept, so the next
            // same-texture quad appends without another flush.
            mTextureVertexNumber = 0;

            return;
        } 
        return;        
    }

    /**
     * Outlines the 40-point round rectangle built by roundRect() as a closed line loop.
     */
    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        flush();
        int nPts = roundRect(x, y, width, height, arcWidth, arcHeight);

        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);
        nativeGraphics.glDrawArrays(GL10.GL_LINE_LOOP, 0, nPts);
        nativeGraphics.glDisable(GL10.GL_BLEND);
    }

    /**
     * Builds a 40-vertex round rectangle in the primitive buffer and returns 40. Four corner arcs
     * of ten points each are taken at 10-degree steps, turning counter-clockwise from top-left to
     * bottom-left, bottom-right and top-right, so consecutive points run around the outline.
     */
    private final int roundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        flush();

        // Limit arc width, height
        int STEP = 10;
        // Each radius is capped at half the side: arcWidth 30 on width 40 becomes 20, so opposite
        // arcs meet without crossing.
        if ((arcWidth << 1) > width) arcWidth = width >> 1;
        if ((arcHeight << 1) > height) arcHeight = height >> 1;

        // nPts runs on through all four loops and each loop stops at its own bound (10, 20, 30,
        // 40), so idx keeps advancing and the arcs are stored back to back.
        int numSteps = 10, idx = 0,
        nPts = 0, i = 90, // start position step - in degree
        xc = x + arcWidth, yc = y + arcHeight;
           
        // Angles 90..180 around the top-left arc centre; 0.017453292 converts degrees to radians,
        // and y is subtracted because screen y grows downward.
        for (; nPts < numSteps; nPts++) {
            // arc ox component = arcWidth*cos(alpha) + x1
            // arc oy component = -arcHeight*sin(alpha) + y1
            float sinalpha = (float) Math.sin(i*0.017453292f);
            float cosalpha = (float) Math.cos(i*0.017453292f);
            // 1) Left-up corner arc calc: vertex coordinates
            // 2) Arc steps - 10 degrees( 10 points )
            int X = (int) (xc + arcWidth*cosalpha), Y = (int) (yc - arcHeight*sinalpha);
    
            vCoordPrimitive[idx++] = PFIX(X); vCoordPrimitive[idx++] = PFIX(Y);
    
            i += STEP;
        }
    
        // Bottom-left arc, angles 180..270, centred arcHeight above the bottom edge.
        i = 180; // 180 degree
        xc = x + arcWidth; yc = y + height - arcHeight;
       
        for (numSteps = 20; nPts < numSteps; nPts++) {
            // arc ox component = arcWidth*cos(alpha) + x2
            // arc oy component = -arcHeight*sin(alpha) + y2
            float sinalpha = (float) Math.sin(i*0.017453292f);
            float cosalpha = (float) Math.cos(i*0.017453292f);
    
            // 1) Left-down corner arc calc: vertex coordinates
            int X = (int) (xc + arcWidth*cosalpha), Y = (int) (yc - arcHeight*sinalpha);
    
            vCoordPrimitive[idx++] = PFIX(X); vCoordPrimitive[idx++] = PFIX(Y);
    
            i += STEP;
        }
    
        // Bottom-right arc, angles 270..360.
        i = 270; // 270(360-90) degree
        xc = x + width - arcWidth;
        yc = y + height - arcHeight;
    
        for (numSteps = 30; nPts < numSteps; nPts++) {
            // arc ox component = arcWidth*cos(alpha) + x3
            // arc oy component = -arcHeight*sin(alpha) + y3
            float sinalpha = (float) Math.sin(i*0.017453292f);
            float cosalpha = (float) Math.cos(i*0.017453292f);
    
            // 1) Right-down corner arc calc: vertex coordinates
            int X = (int) (xc + arcWidth*cosalpha), Y = (int) (yc - arcHeight*sinalpha);
    
            vCoordPrimitive[idx++] = PFIX(X); vCoordPrimitive[idx++] = PFIX(Y);
    
            i += STEP;
        }
    
        // Top-right arc, angles 0..90, which ends near the first point so a line loop or fan
        // closes the shape.
        i = 0; // 360 degree
        xc = x + width - arcWidth;
        yc = y + arcHeight;
    
        for (numSteps = 40; nPts < numSteps; nPts++) {
            // arc ox component = arcWidth*cos(alpha) + x4
            // arc oy component = -arcHeight*sin(alpha) + y4
            float sinalpha = (float) Math.sin(i*0.017453292f);
            float cosalpha = (float) Math.cos(i*0.017453292f);
    
            // 4) Right-up corner arc calc: vertex coordinates
            int X = (int) (xc + arcWidth*cosalpha), Y = (int) (yc - arcHeight*sinalpha);
    
            vCoordPrimitive[idx++] = PFIX(X); vCoordPrimitive[idx++] = PFIX(Y);
            i += STEP;
        }
    
        // 40 points give 80 ints, exactly filling vCoordPrimitive.
        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, nPts << 1);

        return nPts ;
    }

    /**
     * Sends the three points as one GL_TRIANGLES primitive in the current colour.
     */
    public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
    {
        flush();
        vCoordPrimitive[ 0] = PFIX(x1); vCoordPrimitive[ 1] = PFIX(y1);
        vCoordPrimitive[ 2] = PFIX(x2); vCoordPrimitive[ 3] = PFIX(y2);
        vCoordPrimitive[ 4] = PFIX(x3); vCoordPrimitive[ 5] = PFIX(y3);

        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 6);

        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }

        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);

        nativeGraphics.glDrawArrays(GL10.GL_TRIANGLES, 0, 3);

        nativeGraphics.glDisable(GL10.GL_BLEND);
    }


    /**
     * Draws the ellipse arc from arc(): a closed loop when arcAngle is 360 or more, an open strip
     * otherwise.
     */
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        flush();
        int nPts = arc(x, y, width, height, startAngle, arcAngle, false);
        int i = arcAngle >= 360 ? GL10.GL_LINE_LOOP : GL10.GL_LINE_STRIP;

        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);
        nativeGraphics.glDrawArrays(i, 0, nPts);
        nativeGraphics.glDisable(GL10.GL_BLEND);
    }

    /**
     * Writes ellipse points into the primitive buffer and returns their count. The ellipse fits
     * the box (x,y,width,height) with semi-axes of half its width and height; angles are in
     * degrees counter-clockwise from the positive x axis. With addCenter the first vertex is the
     * box centre, for use as a fan hub.
     */
    private int arc(int x, int y, int width, int height, int startAngle, int arcAngle,
                    boolean addCenter)
    {
        // Check for input errors
        if (startAngle < 0 || arcAngle < 0) {
            // Negative angles print a message and give zero points, so the caller draws nothing.
            System.out.println("ERROR drawing elipse: startAngle < 0 || arcAngle < 0!");
            return 0;
        }

        int a = width>>1, b = height>>1, xc = x + a, yc = y + b,
        STEP = 10,
        i = startAngle%360,
        endAngle;
        // An arcAngle above 360 becomes 360 minus the start: start 90 with arcAngle 400 becomes
        // 270, ending at 360 degrees.
        if (arcAngle > 360) arcAngle = 360 - i;
        endAngle = i + arcAngle;

        // One point per 10 degrees, plus one for the end of an open arc, plus the centre if asked:
        // arcAngle 90 gives 9 + 1 = 10 points at start, start+10, ... start+90. A full 360 gives
        // 36 points, since the loop closes itself.
        int STEPS = (arcAngle/STEP) + (arcAngle!=360?1:0) + ((addCenter)?1:0), idx = 0,
        nPts = 0;

        if (addCenter) {
            // Add center vertex, rectangle center of the whole elipse
            vCoordPrimitive[idx++] = PFIX(xc); vCoordPrimitive[idx++] = PFIX(yc);
            nPts++;
        }

        for (; nPts < STEPS; nPts++) {
            // ox component = a*cos(alpha) + x1
            // oy component = -b*sin(alpha) + y1
            float sinalpha = (float) Math.sin(i*3.141592653589793 / 180);
            float cosalpha = (float) Math.cos(i*3.141592653589793 / 180);
            // 1) Arc calc: vertex coordinates
            int X = PFIX((int) (xc + a*cosalpha)), Y = PFIX((int) (yc - b*sinalpha));

            vCoordPrimitive[idx++] = X; vCoordPrimitive[idx++] = Y;

            i+=STEP;
            // The angle never passes endAngle, so the last step can be shorter than 10 degrees.
            if (i > endAngle) i = endAngle;
        }

        bPrintOnce = false;

        // nPts << 1 ints are pushed, one x,y pair per point; the largest case (37 points) fits the
        // 80-int array.
        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, nPts << 1);

        return nPts ;
    }

    /**
     * Fills an elliptic sector as a triangle fan: a full ellipse fans from its first rim point,
     * while a partial arc gets the centre vertex first so the fan forms a pie slice.
     */
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        flush();
        boolean bComplete;
        if (arcAngle >= 360) bComplete = true;
        else bComplete = false;

        int nPts = arc(x, y, width, height, startAngle, arcAngle, !bComplete);

        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);
        nativeGraphics.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, nPts);
        nativeGraphics.glDisable(GL10.GL_BLEND);
    }

    /**
     * Fills the rectangle as a four-vertex strip: (x,y), (x,MAX_Y), (MAX_X,y), (MAX_X,MAX_Y) form
     * two triangles sharing the diagonal.
     */
    public void fillRect(int x, int y, int width, int height)
    {
        flush();
        int MAX_X = x + width,  MAX_Y = y + height;

        vCoordPrimitive[ 0] = PFIX(x); vCoordPrimitive[ 1] = PFIX(y);
        vCoordPrimitive[ 2] = PFIX(x); vCoordPrimitive[ 3] = PFIX(MAX_Y);
        vCoordPrimitive[ 4] = PFIX(MAX_X); vCoordPrimitive[ 5] = PFIX(y);
        vCoordPrimitive[ 6] = PFIX(MAX_X); vCoordPrimitive[ 7] = PFIX(MAX_Y);

        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 8);

        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }

        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);

        nativeGraphics.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

        nativeGraphics.glDisable(GL10.GL_BLEND);
    }

    /**
     * The round rectangle is convex, so a fan from its first outline point fills it.
     */
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        flush();
        int nPts = roundRect(x, y, width, height, arcWidth, arcHeight);
 
        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }
 
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);
        nativeGraphics.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, nPts);
        nativeGraphics.glDisable(GL10.GL_BLEND);
    }

    /**
     * Three vertices as a fan give exactly one filled triangle.
     */
    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
    {
        flush();
        vCoordPrimitive[ 0] = PFIX(x1); vCoordPrimitive[ 1] = PFIX(y1); // 0
        vCoordPrimitive[ 2] = PFIX(x2); vCoordPrimitive[ 3] = PFIX(y2); // 1 + edge to 0  = 1
        vCoordPrimitive[ 4] = PFIX(x3); vCoordPrimitive[ 5] = PFIX(y3); // 2 + edge to 0, 1 = 2

        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 6);
 
        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }

        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);
        nativeGraphics.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 3);
        nativeGraphics.glDisable(GL10.GL_BLEND);
    }

    // clear the scene
    public void clearScreen()
    {
        // Fills the colour buffer with opaque mid-grey and clears the depth buffer too.
        nativeGraphics.glClearColor( 0.5f, 0.5f, 0.5f, 1.0f );
        nativeGraphics.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
    }

    // miscellaneous
    public void bind3D()
    {

    }

    // for retrieving current status

    public int getClipHeight()
    {
        return clipH;
    }

    public int getClipWidth()
    {
        return clipW;
    }

    public int getClipX()
    {
        return clipX;
    }

    public int getClipY()
    {
        return clipY;
    }

    public int getColor()
    {
        return mCurrentColor;
    }

    public int getTranslatedX()
    {
        return mTranslateX;
    }

    public int getTranslatedY()
    {
        return mTranslateY;
    }

    // set clipping region
    public void setClip( int x, int y, int width, int height )
    {
        // Size of the xcanvas, used only to detect a clip that covers the whole screen.
        int screenW = SDKMIDlet.me.xcanvas.getWidth(),
        screenH = SDKMIDlet.me.xcanvas.getHeight();

        // The raw values are stored and returned by the getters; the negative-origin adjustment
        // below only affects the full-screen test.
        clipX = x; clipY = y; clipW = width; clipH = height;

        // A negative origin is moved to zero and the size shrunk to match: setClip(-5, 0, W+5, H)
        // becomes 0, 0, W, H and counts as full-screen.
        if (x<0) {
            width += x; x = 0;
        }
        if (y<0) {
            height += y; y = 0;
        }

        // FS clip case.
        if( x == 0 && y == 0 && width == screenW && height == screenH )
        {
            // When set, drawRegion skips its clip trimming.
            m_FSClip = true;
        }
        else
        {
            m_FSClip = false;
        }
    }

    // set draw color
    public void setColor(int currentColor)
    {
        // Any nonzero alpha byte sets the flag, so even a fully opaque 0xFF alpha turns blending
        // on for shapes.
        mCurrentColor = currentColor;
        mCurrentColorAlpha = (mCurrentColor & 0xff000000) != 0;

        // glColor4x takes 16.16 channels where 0x10000 is 1.0; each byte is moved into bits 8..15,
        // so 0x80FF4000 gives red 0xFF00, green 0x4000, blue 0, alpha 0x8000 (about 0.5).
        nativeGraphics.glColor4x(
                        (currentColor >> 8) & 0xFF00,
                         currentColor       & 0xFF00,
                        (currentColor << 8) & 0xFF00,
                        (currentColor >> 16) & 0xFF00);
    }

    public void setColor(int alpha, int r, int g, int b)
    {
        // Each argument is masked to its low byte and packed as 0xAARRGGBB, then converted exactly
        // as in setColor(int).
        mCurrentColor = ( (alpha & 0xFF) << 24) | ( (r & 0xFF) << 16) | ( (g & 0xFF) << 8) | (b & 0xFF);
        mCurrentColorAlpha = (mCurrentColor & 0xff000000) != 0;

        nativeGraphics.glColor4x(
                        (mCurrentColor >> 8) & 0xFF00,
                         mCurrentColor       & 0xFF00,
                        (mCurrentColor << 8) & 0xFF00,
                        (mCurrentColor >> 16) & 0xFF00);
    }

    // translate origine of coordinate system
    public void translate(int x, int y)
    {
        // Offsets add up: translate(5,0) twice gives mTranslateX 10, and the modelview matrix
        // moves by the same total.
        mTranslateX += x;
        mTranslateY += y;
        // The raw integers go to glTranslatex, matching the unscaled vertex values from PFIX.
        nativeGraphics.glTranslatex(x, y, 0);
    }


    private int mStartColor = -1, mEndColor = -1;

    /**
     * Draws one GL_POINTS vertex; its on-screen size is whatever GL point size is in effect.
     */
    public void drawPixel(int x1, int y1)
    {
        flush();
        vCoordPrimitive[ 0] = PFIX(x1); vCoordPrimitive[ 1] = PFIX(y1);

        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 2);

        if (mCurrentColorAlpha) {
            nativeGraphics.glEnable(GL10.GL_BLEND);
        }

        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);

        nativeGraphics.glDrawArrays(GL10.GL_POINTS, 0, 1);

        nativeGraphics.glDisable(GL10.GL_BLEND);
        return;
    }

    /**
     * Fills the rectangle with per-vertex colours so GL interpolates from startColor along the top
     * edge to endColor along the bottom.
     */
    public void drawVerticalGradient(int x, int y, int w, int h, int cornerSize, int startColor, int endColor)
    {
        flush();
        mStartColor = startColor;
        mEndColor = endColor;
        // Blending is enabled when either colour has a nonzero alpha byte.
        if( ((startColor | endColor) & 0xFF000000) != 0)
           nativeGraphics.glEnable(GL10.GL_BLEND);

        // While the colour array is enabled, per-vertex colours replace the colour set by
        // setColor.
        nativeGraphics.glEnableClientState(GL10.GL_COLOR_ARRAY);
        int
            MAX_X = x + w,  MAX_Y = y + h;

        vCoordPrimitive[ 0] = PFIX(x); vCoordPrimitive[ 1] = PFIX(y);
        vCoordPrimitive[ 2] = PFIX(x); vCoordPrimitive[ 3] = PFIX(MAX_Y);
        vCoordPrimitive[ 4] = PFIX(MAX_X); vCoordPrimitive[ 5] = PFIX(y);
        vCoordPrimitive[ 6] = PFIX(MAX_X); vCoordPrimitive[ 7] = PFIX(MAX_Y);

        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 8);

        // Each 8-bit channel moves up 8 bits into 16.16 fixed point: 0xFF becomes 0xFF00, just
        // under 1.0.
        int red_start = (((startColor >> 16) & 0xFF) << 8),
        green_start = ( (startColor >> 8) & 0xFF) << 8,
        blue_start = ( (startColor  & 0xFF) << 8),
        alpha_start = ( ( startColor >> 24)& 0xFF) << 8;

        int red_end = (((endColor >> 16) & 0xFF) <<8),
        green_end = ( (endColor >> 8) & 0xFF) << 8,
        blue_end = ( (endColor  & 0xFF) << 8),
        alpha_end = (( endColor >> 24) & 0xFF) << 8;

        // Colours follow the strip order: the top vertices (indices 0 and 2) take the start
        // colour, the bottom ones (1 and 3) the end colour.
        vColorPrimitive[ 0] = red_start;
        vColorPrimitive[ 1] = green_start;
        vColorPrimitive[ 2] = blue_start;
        vColorPrimitive[ 3] = alpha_start;
        vColorPrimitive[ 4] = red_end;
        vColorPrimitive[ 5] = green_end;
        vColorPrimitive[ 6] = blue_end;
        vColorPrimitive[ 7] = alpha_end;

        vColorPrimitive[ 8] = red_start;
        vColorPrimitive[ 9] = green_start;
        vColorPrimitive[10] = blue_start;
        vColorPrimitive[11] = alpha_start;

        vColorPrimitive[12] = red_end;
        vColorPrimitive[13] = green_end;
        vColorPrimitive[14] = blue_end;
        vColorPrimitive[15] = alpha_end;

        // 16 ints, four RGBA values for the four strip vertices.
        pushCoordinates(mVertexColorPrimitiveBuffer, vColorPrimitive, 16);

        nativeGraphics.glColorPointer( 4, GL10.GL_FIXED, 0, mVertexColorPrimitiveBuffer   );
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);

        nativeGraphics.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        nativeGraphics.glDisable(GL10.GL_BLEND);
        // The colour array must be switched off again so later shapes use the single setColor
        // colour.
        nativeGraphics.glDisableClientState(GL10.GL_COLOR_ARRAY);
        return;
    }

    /**
     * Same as the vertical gradient with the colours set per side: startColor on the left edge,
     * endColor on the right.
     */
    public void drawHorizonthalGradient(int x, int y, int w, int h, int cornerSize, int startColor, int endColor)
    {
        flush();
        mStartColor = startColor;
        mEndColor = endColor;
        if( ((startColor | endColor) & 0xFF000000) != 0)
           nativeGraphics.glEnable(GL10.GL_BLEND);

        nativeGraphics.glEnableClientState(GL10.GL_COLOR_ARRAY);
        int
            MAX_X = x + w,  MAX_Y = y + h;

        vCoordPrimitive[ 0] = PFIX(x); vCoordPrimitive[ 1] = PFIX(y);
        vCoordPrimitive[ 2] = PFIX(x); vCoordPrimitive[ 3] = PFIX(MAX_Y);
        vCoordPrimitive[ 4] = PFIX(MAX_X); vCoordPrimitive[ 5] = PFIX(y);
        vCoordPrimitive[ 6] = PFIX(MAX_X); vCoordPrimitive[ 7] = PFIX(MAX_Y);

        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 8);

        int red_start = (((startColor >> 16) & 0xFF) << 8),
        green_start = ( (startColor >> 8) & 0xFF) << 8,
        blue_start = ( (startColor  & 0xFF) << 8),
        alpha_start = ( ( startColor >> 24)& 0xFF) << 8;

        int red_end = (((endColor >> 16) & 0xFF) <<8),
        green_end = ( (endColor >> 8) & 0xFF) << 8,
        blue_end = ( (endColor  & 0xFF) << 8 ),
        alpha_end = (( endColor >> 24) & 0xFF) << 8;

        // Strip vertices 0 and 1 are the left edge and take the start colour; 2 and 3 are the
        // right edge and take the end colour.
        vColorPrimitive[ 0] = red_start;
        vColorPrimitive[ 1] = green_start;
        vColorPrimitive[ 2] = blue_start;
        vColorPrimitive[ 3] = alpha_start;
        vColorPrimitive[ 4] = red_start;
        vColorPrimitive[ 5] = green_start;
        vColorPrimitive[ 6] = blue_start;
        vColorPrimitive[ 7] = alpha_start;

        vColorPrimitive[ 8] = red_end;
        vColorPrimitive[ 9] = green_end;
        vColorPrimitive[10] = blue_end;
        vColorPrimitive[11] = alpha_end;

        vColorPrimitive[12] = red_end;
        vColorPrimitive[13] = green_end;
        vColorPrimitive[14] = blue_end;
        vColorPrimitive[15] = alpha_end;

        pushCoordinates(mVertexColorPrimitiveBuffer, vColorPrimitive, 16);

        nativeGraphics.glColorPointer( 4, GL10.GL_FIXED, 0, mVertexColorPrimitiveBuffer   );
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);

        nativeGraphics.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        nativeGraphics.glDisable(GL10.GL_BLEND);
        nativeGraphics.glDisableClientState(GL10.GL_COLOR_ARRAY);
        return;
    }

    /**
     * Draws a 2*r1 by 2*r2 box from (x,y) as a six-vertex fan, with endColor at the centre and
     * startColor at the corners, so colour blends toward the centre along each triangle.
     */
    public void drawRadialGradient(int x, int y, int r1, int r2, int cornerSize, int startColor, int endColor)
    {
        flush();
        mStartColor = startColor;
        mEndColor = endColor;
        if( ((startColor | endColor) & 0xFF000000) != 0)
           nativeGraphics.glEnable(GL10.GL_BLEND);

        nativeGraphics.glEnableClientState(GL10.GL_COLOR_ARRAY);
        // r1 and r2 are half the box's width and height, so the centre is (x+r1, y+r2).
        int
            MAX_X = x + (r1 << 1),  MAX_Y = y + (r2 << 1);

        // center
        vCoordPrimitive[0] = PFIX((x+r1)); vCoordPrimitive[ 1] = PFIX((y+r2));

        // left down
        vCoordPrimitive[2] = PFIX(x); vCoordPrimitive[ 3] = PFIX(y);
        // left up
        vCoordPrimitive[4] = PFIX(x); vCoordPrimitive[ 5] = PFIX(MAX_Y);
        // right up
        vCoordPrimitive[6] = PFIX(MAX_X); vCoordPrimitive[ 7] = PFIX(MAX_Y);
        // right down
        vCoordPrimitive[8] = PFIX(MAX_X); vCoordPrimitive[ 9] = PFIX(y);
        //left down
        vCoordPrimitive[10] = PFIX(x); vCoordPrimitive[ 11] = PFIX(y);

        // The centre comes first, then the four corners with the first repeated at the end, so the
        // fan closes into four triangles.
        pushCoordinates(mVertexPrimitiveBuffer, vCoordPrimitive, 12);

        int red_start = (((startColor >> 16) & 0xFF) << 8),
        green_start = ( (startColor >> 8) & 0xFF) << 8,
        blue_start = ( (startColor  & 0xFF) << 8),
        alpha_start = ( ( startColor >> 24)& 0xFF) << 8;

        int red_end = (((endColor >> 16) & 0xFF) <<8),
        green_end = ( (endColor >> 8) & 0xFF) << 8,
        blue_end = ( (endColor  & 0xFF) << 8 ),
        alpha_end = (( endColor >> 24) & 0xFF) << 8;

        // center ( endCol)
        vColorPrimitive[ 0] = red_end;
        vColorPrimitive[ 1] = green_end;
        vColorPrimitive[ 2] = blue_end;
        vColorPrimitive[ 3] = alpha_end;

        // startcol
        vColorPrimitive[ 4] = red_start;
        vColorPrimitive[ 5] = green_start;
        vColorPrimitive[ 6] = blue_start;
        vColorPrimitive[ 7] = alpha_start;

        vColorPrimitive[ 8] = red_start;
        vColorPrimitive[ 9] = green_start;
        vColorPrimitive[10] = blue_start;
        vColorPrimitive[11] = alpha_start;

        vColorPrimitive[12] = red_start;
        vColorPrimitive[13] = green_start;
        vColorPrimitive[14] = blue_start;
        vColorPrimitive[15] = alpha_start;

        vColorPrimitive[16] = red_start;
        vColorPrimitive[17] = green_start;
        vColorPrimitive[18] = blue_start;
        vColorPrimitive[19] = alpha_start;

        vColorPrimitive[20] = red_start;
        vColorPrimitive[21] = green_start;
        vColorPrimitive[22] = blue_start;
        vColorPrimitive[23] = alpha_start;

        // 24 ints, RGBA for all six fan vertices, filling vColorPrimitive.
        pushCoordinates(mVertexColorPrimitiveBuffer, vColorPrimitive, COLOR_VERTEX_NUMBER << 2);

        nativeGraphics.glColorPointer( 4, GL10.GL_FIXED, 0, mVertexColorPrimitiveBuffer   );
        nativeGraphics.glVertexPointer(2, GL10.GL_FIXED, 0, mVertexPrimitiveBuffer);

        nativeGraphics.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 6);
        nativeGraphics.glDisable(GL10.GL_BLEND);
        nativeGraphics.glDisableClientState(GL10.GL_COLOR_ARRAY);
        return;
    }

    /**
     * Releases the internal image that drawRGB keeps; the next drawRGB with a different size makes
     * a new one.
     */
    public void delete() {
        SDKUtils.delete(sdki_internal);
    }
}
