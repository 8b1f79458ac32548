package com.ea.game;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKUtils;

import java.lang.reflect.Array;

/**
 * This is really a sprite object, handling the sprite file format.
 */
class DDImage {
	private static final boolean DEBUG = true;
	private static final boolean DEBUG_VERBOSE = false;

	public static final int TRANS_NONE = 0;
	public static final int TRANS_ROT90 = 1;
	public static final int TRANS_ROT270 = 2;

	/** The raw PNG images */
	public SDKImage m_images[][] = null;

	public static int m_landscapeDrawingMode = DDImage.TRANS_NONE;
	public static int m_charFlashTimer;
	public static int m_landscapeARGBSrcDimensions; /* packed source dimensions of the last loaded ARGB image */

	/** The entire sprite binary data. */
	private byte m_spriteData[] = null;

	// Index of each frame's first subframe entry in the S, D and O chunks.
	private short m_frameOffsets[] = null;

	// Holds the offsets (short int values) of each chunk type from the first
	// chunk in the file.
	private short m_chunkOffsets[] = null;
	// for each chunk type, bytes per entry (2 for byte data, 4 for short data)
	private byte m_chunkDataSize[] = null;
	private short m_frameWidths[] = null; /* cache for text rendering */

	// * Essential quantities required by various calculations.
	// Do not necessarily correspond to what actually ends up loaded in PNGs.
	public int m_numImages = 0;
	private int m_numFrames = 0;
	public int m_numPalettes = 0;
	private static final int MAX_FILENAME = 32;
	/**
	 * This buffer is shared by all instances, so file-name building must not overlap between
	 * loads.
	 */
	private static StringBuffer m_filename = new StringBuffer(MAX_FILENAME);
	private Object m_eaFont; // set if .rff font is loaded
	
	// CHUNK IDs ENUM =========================================================
	// These must be kept in this order so that the indices can be used as array
	// offsets.
	private static final int HD_CHUNK = 0; // H D header
	private static final int FR_CHUNK = 1; // F R frame data
	private static final int FM_CHUNK = 2; // F M mapframe data
	private static final int F_CHUNK = 3; // F b frame offsets
	private static final int S_CHUNK = 4; // S b source rects
	private static final int D_CHUNK = 5; // D b draw extents
	private static final int O_CHUNK = 6; // O b subframe offsets
	private static final int FH_CHUNK = 7; // f H font header
	private static final int FA_CHUNK = 8; // f A font ASCII mapping
	private static final int FU_CHUNK = 9; // f U font UNICODE mapping
	private static final int NUM_CHUNK = 10; // number of chunk types

	// sub Header-chunk data offsets from start of chunk.
	private static final int HD_CHUNK_NUMFRAMES = 0;
	private static final int HD_CHUNK_NUMMAPFRAMES = 2;
	private static final int HD_CHUNK_NUMIMAGES = 4;
	private static final int HD_CHUNK_FLAGS = 5;
	private static final int HD_CHUNK_STRUCTLEN = 6;

	// FR Chunk data offsets
	private static final int FR_CHUNK_NUMSUBFRAMES = 0;
	private static final int FR_CHUNK_STRUCTLEN = 1;

	// FM Chunk data offsets
	private static final int FM_CHUNK_ORIGINAL = 0;
	private static final int FM_CHUNK_ACTUAL = 2;
	private static final int FM_CHUNK_STRUCTLEN = 4;

	// FH Chunk data offsets
	private static final int FH_CHUNK_SPACEWIDTH = 0;
	private static final int FH_CHUNK_CHARSPACING = 1;
	private static final int FH_CHUNK_UNICODECHARCOUNT = 2;
	private static final int FH_CHUNK_FONTWIDTH = 4;
	private static final int FH_CHUNK_FONTHEIGHT = 5;
	private static final int FH_CHUNK_FONTBASELINE = 6; // can be zero
	private static final int FH_CHUNK_STRUCTLEN = 7;

	private static final int UTF8_FONTFORMAT1_ASCIIRANGESTART = 32; /* start of ASCII range */
	private static final int UTF8_FONTFORMAT1_ASCIICOUNT = 0x60; /* size of ASCII range */
	private static final int UTF8_FONTFORMAT1_ASCIIRANGEEND = UTF8_FONTFORMAT1_ASCIIRANGESTART
			+ UTF8_FONTFORMAT1_ASCIICOUNT; /* end of ASCII range */

	// Frame byte masks
	private static final int SUBFRAME_NUM_MASK = 0x0000001F;
	private static final int SUBFRAME_VFLIP_SHIFT = 6;// v flip bit
	private static final int SUBFRAME_HFLIP_SHIFT = 7;// h flip bit

	// Common drawing flags.
	private static final int G_LEFT = 1 << 2;
	private static final int G_HCENTER = 1 << 0;
	private static final int G_RIGHT = 1 << 3;
	private static final int G_TOP = 1 << 4;
	private static final int G_VCENTER = 1 << 1;
	private static final int G_BOTTOM = 1 << 5;

	// Header sizes in the sprite file
	private static final int BINFILE_HEADER_STRUCTLEN = 4;
	private static final int CHUNK_HEADER_STRUCTLEN = 4;

	// These bytes can be 0 or 1.
	private static final int SUBFRAME_BYTE0 = 0;
	private static final int SUBFRAME_BYTE1 = 1;

	// These bytes can be 0,1,2,3
	private static final int SUBFRAME_SHORT0_LO = 0;
	private static final int SUBFRAME_SHORT0_HI = 1;
	private static final int SUBFRAME_SHORT1_LO = 2;
	private static final int SUBFRAME_SHORT1_HI = 3;

	// Bytes size of a single short field within above chunks.
	private static final int BYTES_SF_BYTEDATA = 2;
	private static final int BYTES_SF_SHORTDATA = 4;

	// CHUNK IDs
	// These are the 'ids' of the chunks which define the rff/spr containing the
	// required data.
	// Cannot change the order of these otherwise we break the byte offsets within
	// this file.
	private static final char m_chunkIDs[][] = { { 'H', 'D' }, // HeaDer
			{ 'F', 'R' }, // Frame data
			{ 'F', 'M' }, // mapFrames data
			{ 'F', 'b' }, // Frame offset data
			{ 'S', 'b' }, // Src rects
			{ 'D', 'b' }, // Draw extent data
			{ 'O', 'b' }, // Offset to resource center data
			{ 'f', 'H' }, // Font Header data
			{ 'f', 'A' }, // font ASCII character mapping (lookup table)
			{ 'f', 'U' }, // font UNICODE character mapping (lookup table)
	};

	public DDImage() {
		// Use the createSprite methods instead.
	}

	// clean up old images. Keeps appropriate Palettes
	public void dispose() {
		for (int i, j = 0; j < m_numPalettes; j++) {
			for (i = 0; i < m_numImages; i++) {
				m_images[j][i] = null;
			}
			m_images[j] = null;
		}
		m_images = null;
		m_spriteData = null;
		m_frameOffsets = null;
		m_chunkOffsets = null;
		m_chunkDataSize = null;
		m_frameWidths = null;
		// Only requests a collection; the arrays are freed once no other references remain.
		System.gc();
	}

	/** Creates a <code>DDImage</code> object. */
	public static DDImage createSprite(String filename) {
		DDImage ddImage = new DDImage();
		if (loadSpriteData(filename, ddImage, null, 0, 0, 0, false) == false) {
			ddImage = null;
		}
		return ddImage;
	}

	/** Creates a <code>DDImage</code> object assigns specified palette. */
	public static DDImage createSprite(String filename, byte[] palette, int offset, int numColours, int numPalettes,
			boolean frompalfile) {
		DDImage ddImage = new DDImage();
		if (loadSpriteData(filename, ddImage, palette, offset, numColours, numPalettes, frompalfile) == false) {
			ddImage = null;
		}
		return ddImage;
	}

	/**
	 * Creates a <code>DDImage</code> object from a pre-loaded image, and assigns
	 * the specified palette. This only works for single-frame images!
	 */
	public static DDImage createSprite(String filename, byte[] img, byte[] palette, int offset, int numColours,
			int numPalettes, boolean frompalfile) {
		DDImage ddImage = new DDImage();
		if (loadSpriteData(filename, ddImage, img, palette, offset, numColours, numPalettes, frompalfile) == false) {
			ddImage = null;
		}
		return ddImage;
	}

	/** Returns the number of frames in the sprite image. */
	public int getFrameCount() {
		// Plain images with no sprite data always report one frame.
		return (m_spriteData == null) ? 1 : m_numFrames;
	}

	// * Common API for drawing in 'real-world' landscape mode.
	// These are static public functions, *different* from regular sprite drawing,
	// which is now a member of the class.

	// * static public drawing functions for landscape mode
	public static void landscapeDrawArc(SDKGraphics g, int x, int y, int width, int height, int start, int end) {
			g.drawArc(x, y, width, height, start, end);
	}

	public static void landscapeDrawImage(SDKGraphics g, SDKImage image, int x, int y) {
			drawImage(g, image, x, y, G_LEFT | G_TOP);
	}

	public static void landscapeDrawRotatedSprite(SDKGraphics g, SDKImage img, int x, int y, int w, int h, int ofx, int ofy,
			int rotation) {
		// only draw if the region lies within the source image
		if ((ofx + w <= img.getWidth()) && (ofy + h <= img.getHeight())) {
				// The rotation value is passed to drawRegion unchanged as its transform.
				int trans = rotation;
				g.drawRegion(img, ofx, ofy, w, h, trans, x, y, G_LEFT | G_TOP);
		}
	}

	public static void landscapeSetClip(SDKGraphics g, int x, int y, int width, int height) {
			g.setClip(x, y, width, height);
	}

	public static int landscapeGetClipY(SDKGraphics g) {
			return g.getClipY();
	}
	public static int landscapeGetClipX(SDKGraphics g) {
			return g.getClipX();
	}

	public static void landscapeFillRect(SDKGraphics g, int x, int y, int width, int height) {

			g.fillRect(x, y, width, height);
	}

	public static void landscapeFillArc(SDKGraphics g, int x, int y, int width, int height, int start, int end) {

			g.fillArc(x, y, width, height, start, end);
	}

	// * static function to load an image and extract the ARGB data
	public static int[] landscapeLoadAndRotateARGB(String filename, boolean forcelandscapeaware) {
		SDKImage alphaimage = SDKUtils.createImage(DDFile.loadFileBytes(filename), 0, DDFile.getFileLength(filename));
		int srcwidth = alphaimage.getWidth();
		int srcheight = alphaimage.getHeight();
		// Packs height above bit 12 and width below, so width must be under 4096. Example: 240x320
		// gives (320 << 12) | 240 = 1310960.
		m_landscapeARGBSrcDimensions = (srcheight << 12) | (srcwidth << 0);
		int[] srcdata = new int[srcwidth * srcheight];
		alphaimage.getRGB(srcdata, 0, srcwidth, 0, 0, srcwidth, srcheight);

		return landscapeRotateARGB(srcdata, srcwidth, srcheight, forcelandscapeaware);
	}

	/**
	 * Returns the same array it was given, so changes to the result also change srcdata.
	 */
	public static int[] landscapeRotateARGB(int[] srcdata, int srcwidth, int srcheight, boolean forcelandscapeaware) {
		// no rotation is applied; the source data is used directly
		return srcdata;
	}

	// Return the maximum width of a given frame
	public int getFrameWidth(int frame) {

		int width = -1;
		if ((frame < 0) || (frame > m_numFrames) || (m_numImages <= 0)) {
			// Invalid frame.
			DDDebug.msg("[DDIMAGE] <getWidth> frame number is out of range or no images loaded");
		} else {
			if (m_spriteData == null) {
				// single-frame - return width of sole raw image loaded
				width = m_images[0][0].getWidth();
			} else {
				// return dimensions using drawing extent chunk data
				if (m_frameWidths != null) {
					width = m_frameWidths[frame];
				} else {
					int numsubframes = m_spriteData[m_chunkOffsets[FR_CHUNK] + (frame * 1) + 0] & SUBFRAME_NUM_MASK;

					// Draw data.
					int d_chunk_off = m_chunkOffsets[D_CHUNK] + (m_frameOffsets[frame] * m_chunkDataSize[D_CHUNK]);

					// Offset data.
					int o_chunk_off = m_chunkOffsets[O_CHUNK] + (m_frameOffsets[frame] * m_chunkDataSize[O_CHUNK]);

					int subframe, xmin, xmax, w, offx = 0;
					xmin = xmax = 0;
					for (subframe = 0; subframe < numsubframes; subframe++) {
						if (m_chunkDataSize[D_CHUNK] == BYTES_SF_SHORTDATA) {
							w = (m_spriteData[d_chunk_off + SUBFRAME_SHORT0_LO] & 0xFF)
									| ((m_spriteData[d_chunk_off + SUBFRAME_SHORT0_HI] & 0xFF) << 8);
							// The stored width is doubled, with its low bit used as an image
							// selector, so the shift gives the pixel width.
							w >>= 1;

							if (m_chunkOffsets[O_CHUNK] > 0) {
								// The high byte is not masked, so short offsets are signed 16-bit.
								// Byte offsets below are also signed.
								offx = (m_spriteData[o_chunk_off + SUBFRAME_SHORT0_LO] & 0xFF)
										| (m_spriteData[o_chunk_off + SUBFRAME_SHORT0_HI] << 8);
							}
						} else {
							// byte size data
							w = m_spriteData[d_chunk_off + 0] & 0xFF;
							w >>= 1;

							if (m_chunkOffsets[O_CHUNK] > 0) {
								offx = m_spriteData[o_chunk_off + 0];
							}
						}
						if ((subframe == 0) || (offx < xmin))
							xmin = offx;
						if ((subframe == 0) || (offx + w > xmax))
							xmax = offx + w;
						d_chunk_off += m_chunkDataSize[D_CHUNK];
						o_chunk_off += m_chunkDataSize[O_CHUNK];
					}
					// The width spans all subframes. Example: offx -4 with w 10 and offx 3 with w
					// 8 give xmin -4, xmax 11, width 15.
					width = xmax - xmin;
				}
			}
		}
		return width;
	}

	public int getFrameHeight(int frame) {
		int height = -1;
		if ((frame < 0) || (frame > m_numFrames) || (m_numImages <= 0)) {
			// Invalid frame.
			DDDebug.msg("[DDIMAGE] <getHeight> frame number is out of range or no images loaded");
		} else {
			if (m_spriteData == null) {
				// single-frame - return height of sole raw image loaded
				height = m_images[0][0].getHeight();
			} else {
				// return dimensions using drawing extent chunk data
				int h, offy;
				int numsubframes = m_spriteData[m_chunkOffsets[FR_CHUNK] + (frame * 1) + 0] & SUBFRAME_NUM_MASK;
				int d_chunk_off = m_chunkOffsets[D_CHUNK] + (m_frameOffsets[frame] * m_chunkDataSize[D_CHUNK]);
				int o_chunk_off = m_chunkOffsets[O_CHUNK] + (m_frameOffsets[frame] * m_chunkDataSize[O_CHUNK]);
				int subframe, ymin, ymax;
				offy = ymin = ymax = 0;
				for (subframe = 0; subframe < numsubframes; subframe++) {
					// The S chunk's entry size decides how the D and O entries are read here.
					if (m_chunkDataSize[S_CHUNK] == BYTES_SF_SHORTDATA) {
									h = (m_spriteData[d_chunk_off + SUBFRAME_SHORT1_LO] & 0xFF) | ((m_spriteData[d_chunk_off + SUBFRAME_SHORT1_HI] & 0xFF) << 8);
									h >>= 1;
						// offset data
						if (m_chunkOffsets[O_CHUNK] > 0) {
							offy = (m_spriteData[o_chunk_off + SUBFRAME_SHORT1_LO] & 0xFF)
									| (m_spriteData[o_chunk_off + SUBFRAME_SHORT1_HI] << 8);
						}
					} else {
						// byte size data
						h = m_spriteData[d_chunk_off + 1] & 0xFF;
						h >>= 1;
						// offset data
						if (m_chunkOffsets[O_CHUNK] > 0) {
							offy = m_spriteData[o_chunk_off + 1];
						}
					}
					if ((subframe == 0) || (offy < ymin))
						ymin = offy;
					if ((subframe == 0) || (offy + h > ymax))
						ymax = offy + h;
					d_chunk_off += m_chunkDataSize[D_CHUNK];
					o_chunk_off += m_chunkDataSize[O_CHUNK];
				}
				height = ymax - ymin;
			}
		}
		return height;
	}

	public void drawFrameEasy(SDKGraphics g, int xpos, int ypos, int frame) {
		drawFrame(g, xpos, ypos, frame, 0, DDImage.G_LEFT | DDImage.G_TOP, 0, 255);
	}

	// As above but without an alpha value.
	public void drawFrame(SDKGraphics g, int xpos, int ypos, int frame, int palette, int justify, int transform) {
		drawFrame(g, xpos, ypos, frame, palette, justify, transform, 255);
	}

	// * Draws a frame from the sprite object to the given graphics context.
	public void drawFrame(SDKGraphics g, int xpos, int ypos, int frame, int palette, int justify, int transform,
			int alpha) {
		int sxIndex = 0;
		int syIndex = 0;
		int subframe, sx, sy, w, h, offx = 0, offy = 0, numsubframes, s_chunk_off, d_chunk_off, o_chunk_off, position,
		subframe_entry, framexoff = 0, frameyoff = 0;
		int sprtransform = transform; // sprite transformation value for drawRegion I.E. Flip and/or rotate
										// values!

		// Change flip value if we are in landscape mode.
		// NB: part of the change flip includes the specified modification of the actual
		// flip value by 90 degrees!

		if ((m_spriteData == null) || m_eaFont != null) {
			// Fonts and plain images always draw image 0 of palette 0 in full; frame and palette
			// are not used.
			if (m_images != null) {
				if (m_images[0] != null) {
					// Use the first palette
					int iw, ih;
					iw = m_images[0][0].getWidth();
					ih = m_images[0][0].getHeight();
					g.drawRegion(m_images[0][0], sxIndex, syIndex, iw, ih, transform, xpos, ypos, justify);
				}
			}
		} else if ((frame >= 0) && (frame < m_numFrames) && (palette >= 0) && (palette < m_numPalettes)) {
			// adjust so that coords specify top|left
			if ((justify & G_HCENTER) != 0) {
				// Centering and right/bottom alignment are turned into a top-left position here,
				// since subframes are drawn with G_LEFT | G_TOP.
				xpos -= getFrameWidth(frame) >> 1;
			} else if ((justify & G_RIGHT) != 0) {
				xpos -= getFrameWidth(frame);
			}

			if ((justify & G_VCENTER) != 0) {
				ypos -= getFrameHeight(frame) >> 1;
			} else if ((justify & G_BOTTOM) != 0) {
				ypos -= getFrameHeight(frame);
			}

			// Frame data.
			subframe = m_spriteData[m_chunkOffsets[FR_CHUNK] + (frame * 1) + 0];

			// The low 5 bits give at most 31 subframes.
			numsubframes = subframe & SUBFRAME_NUM_MASK;

			// The frame byte is signed, but shifting by 7 and masking still yields the top bit.
			boolean hflip = ((subframe >> SUBFRAME_HFLIP_SHIFT) & 0x01) == 1;

			// A flipped frame replaces the caller's transform. The caller's transform only
			// survives for unflipped frames outside landscape mode.
			if (hflip) {
				if (m_landscapeDrawingMode != DDImage.TRANS_NONE) {
					// h-flip rotated 90/270 is reverse rot + h-flip
					if (GameRender.m_landscapeMode == 1) {
						sprtransform = 7;
					} else {
						sprtransform = 4;
					}
				} else {
					// horizontal flip
					sprtransform = 2;
				}
			} else {
				if (m_landscapeDrawingMode != DDImage.TRANS_NONE) {
					if (GameRender.m_landscapeMode == 1) {
						sprtransform = 5;
					} else {
						sprtransform = 6;
					}
				}
			}

			// check if a frame offset chunk is defined for use
			framexoff = 0;
			frameyoff = 0;

			// The optional F chunk gives a per-frame unsigned x/y offset, 2 or 4 bytes per frame
			// depending on its entry size.
			if (m_chunkOffsets[F_CHUNK] > 0) {
				position = (m_chunkOffsets[F_CHUNK] + (m_chunkDataSize[F_CHUNK] * frame));
				if (m_chunkDataSize[F_CHUNK] == 4) {
					framexoff = (m_spriteData[position + 0] & 0xFF) | ((m_spriteData[position + 1] & 0xFF) << 8);
					frameyoff = (m_spriteData[position + 2] & 0xFF) | ((m_spriteData[position + 3] & 0xFF) << 8);
				} else {
					framexoff = m_spriteData[position + 0] & 0xFF;
					frameyoff = m_spriteData[position + 1] & 0xFF;
				}
			}

			// Subframe data.
			subframe_entry = m_frameOffsets[frame];
			// m_frameOffsets gives the index of the frame's first subframe entry. Multiplying by
			// the entry size turns it into a byte offset in each chunk.
			s_chunk_off = m_chunkOffsets[S_CHUNK]
					+ (m_chunkDataSize[S_CHUNK] * subframe_entry);
			d_chunk_off = m_chunkOffsets[D_CHUNK]
					+ (m_chunkDataSize[D_CHUNK] * subframe_entry);
			o_chunk_off = m_chunkOffsets[O_CHUNK]
					+ (m_chunkDataSize[O_CHUNK] * subframe_entry);

			if (m_chunkDataSize[S_CHUNK] == 4) {
				for (subframe = 0; subframe < numsubframes; subframe++) {
					sx = (m_spriteData[s_chunk_off + SUBFRAME_SHORT0_LO] & 0xFF)
							| ((m_spriteData[s_chunk_off + SUBFRAME_SHORT0_HI] & 0xFF) << 8);
					sy = (m_spriteData[s_chunk_off + SUBFRAME_SHORT1_LO] & 0xFF)
							| ((m_spriteData[s_chunk_off + SUBFRAME_SHORT1_HI] & 0xFF) << 8);

					w = (m_spriteData[d_chunk_off + SUBFRAME_SHORT0_LO] & 0xFF)
							| ((m_spriteData[d_chunk_off + SUBFRAME_SHORT0_HI] & 0xFF) << 8);
					h = (m_spriteData[d_chunk_off + SUBFRAME_SHORT1_LO] & 0xFF)
							| ((m_spriteData[d_chunk_off + SUBFRAME_SHORT1_HI] & 0xFF) << 8);

					// Without an O chunk, offx and offy stay 0 for every subframe.
					if (m_chunkOffsets[O_CHUNK] > 0) {
						offx = (m_spriteData[o_chunk_off + SUBFRAME_SHORT0_LO] & 0xFF)
								| (m_spriteData[o_chunk_off + SUBFRAME_SHORT0_HI] << 8);

						offy = (m_spriteData[o_chunk_off + SUBFRAME_SHORT1_LO] & 0xFF)
								| (m_spriteData[o_chunk_off + SUBFRAME_SHORT1_HI] << 8);
					}

					// the low bits of width and height select one of 4 images (0-3)
					int imageid = ((w & 0x01) << 1) | (h & 0x01);

					// remaining bits hold the actual dimensions
					w >>= 1;
					h >>= 1;

					// Example: stored w 81 and h 32 give imageid 2 and a 40x16 region.
					int xdest, ydest;
					if (hflip) {
						if (m_landscapeDrawingMode != DDImage.TRANS_NONE) {
							// The h-flipped subframe is placed mirrored about xpos: e.g. xpos 100,
							// offx 5, w 10 give x 85. Landscape mode swaps axes, mirroring against
							// 480 or 320 depending on m_landscapeMode.
							if (GameRender.m_landscapeMode == 1) {
								// for reverse rotations and h-flips, we need to simulate reverse, then flip.
								xdest = 480 - (ypos + offy) - h;
								ydest = xpos - w - offx + framexoff;
							} else {
								xdest = ypos + offy;
								ydest = 320 - (xpos - w - offx + framexoff)- w;
							}
						} else {
							xdest = xpos - w - offx + framexoff;
							ydest = ypos + offy;
						}
					} else {
						if (m_landscapeDrawingMode != DDImage.TRANS_NONE) {
							if (GameRender.m_landscapeMode == 1) {
								xdest = 480 - (ypos + offy - frameyoff) - h;
								ydest = xpos + offx - framexoff;

							} else {
								xdest = ypos + offy - frameyoff;
								ydest = 320 - (xpos + offx - framexoff) - w;
							}

						} else {
							xdest = xpos + offx - framexoff;
							ydest = ypos + offy - frameyoff;
						}
					}

					// Zero-sized subframes draw nothing but still advance all three chunk pointers
					// below.
					if ((w > 0) && (h > 0)) {
							g.drawRegion(m_images[palette][imageid], sx, sy, w, h,
									sprtransform, xdest, ydest, DDImage.G_LEFT | DDImage.G_TOP);

					}
					s_chunk_off += m_chunkDataSize[S_CHUNK];
					d_chunk_off += m_chunkDataSize[D_CHUNK];
					o_chunk_off += m_chunkDataSize[O_CHUNK];
				}
			} else {
				for (subframe = 0; subframe < numsubframes; subframe++) {
					sx = m_spriteData[s_chunk_off + SUBFRAME_BYTE0] & 0xFF;
					sy = m_spriteData[s_chunk_off + SUBFRAME_BYTE1] & 0xFF;

					w = m_spriteData[d_chunk_off + SUBFRAME_BYTE0] & 0xFF;
					h = m_spriteData[d_chunk_off + SUBFRAME_BYTE1] & 0xFF;

					if (m_chunkOffsets[O_CHUNK] > 0) {
						offx = m_spriteData[o_chunk_off + SUBFRAME_BYTE0];
						offy = m_spriteData[o_chunk_off + SUBFRAME_BYTE1];
					}

					// the low bits of width and height select one of 4 images (0-3)
					int imageid = ((w & 0x01) << 1) | (h & 0x01);

					w >>= 1;
					h >>= 1;

					int xdest, ydest;

					if (hflip) {
						if (m_landscapeDrawingMode != DDImage.TRANS_NONE) {
							if (GameRender.m_landscapeMode == 1) {
								xdest = 480 - (ypos + offy) - h;
								ydest = xpos - w - offx + framexoff;
							} else {
								xdest = ypos + offy;
								ydest = 320 - (xpos - w - offx + framexoff)- w;
							}
						} else {
							xdest = xpos - w - offx + framexoff;
							ydest = ypos + offy;
						}
					} else {
						if (m_landscapeDrawingMode != DDImage.TRANS_NONE) {
							if (GameRender.m_landscapeMode == 1) {
								xdest = 480 - (ypos + offy - frameyoff) - h;
								ydest = xpos + offx - framexoff;
							} else {
								xdest = ypos + offy - frameyoff;
								ydest = 320 - (xpos + offx - framexoff) - w;
							}

						} else {
							xdest = xpos + offx - framexoff;
							ydest = ypos + offy - frameyoff;
						}
					}

					if ((w > 0) && (h > 0)) {
				        	g.drawRegion(m_images[palette][imageid], sx, sy, w, h, sprtransform, xdest, ydest, DDImage.G_LEFT | DDImage.G_TOP);

					}
					s_chunk_off += m_chunkDataSize[S_CHUNK];
					d_chunk_off += m_chunkDataSize[D_CHUNK];
					o_chunk_off += m_chunkDataSize[O_CHUNK];
				}
			}
		} else {
			if ((frame < 0) || (frame >= m_numFrames)) {
				// Invalid frame.
				DDDebug.msg("[DDIMAGE] <drawFrame> frame number is out of range");
			} else {
				// Invalid palette.
				DDDebug.msg("[DDIMAGE] <drawFrame> palette number is out of range");
			}
		}
	}



	public int getStringWidth(char[] string, int offset, int len) {
		int width = 0, spacewidth = 0;
		
		int hgap = 0;
		
		if (m_chunkOffsets[FH_CHUNK] > 0) {
			spacewidth = m_spriteData[m_chunkOffsets[FH_CHUNK] + FH_CHUNK_SPACEWIDTH] & 0xFF;
			// Character spacing is read signed, so it can be negative to tighten glyphs.
			hgap = m_spriteData[m_chunkOffsets[FH_CHUNK] + FH_CHUNK_CHARSPACING];
		}
		while (len > 0) {
			int frame = fontGetCharFrame(string[offset]);
			if (frame >= 0) {
				width += getFrameWidth(frame) + hgap;
			} else {
				width += spacewidth;
			}
			offset++;
			len--;
		}
		return width;
	}

	// Draws a string using the sprite font; '\25' draws a short line,
	// a character followed by '\24' is underlined.
	public void drawString(SDKGraphics g, char[] string, int offset, int len, int x, int y, int palette, int justy) {
		int spacewidth = 0, baseline = 0;
		int hgap = 0;
		if (m_chunkOffsets[FH_CHUNK] > 0) {
			spacewidth = m_spriteData[m_chunkOffsets[FH_CHUNK] + FH_CHUNK_SPACEWIDTH] & 0xFF;
			baseline = m_spriteData[m_chunkOffsets[FH_CHUNK] + FH_CHUNK_FONTBASELINE] & 0xFF;
			hgap = m_spriteData[m_chunkOffsets[FH_CHUNK] + FH_CHUNK_CHARSPACING];
		}

		// Adjust for drawing justification
		if ((justy & (G_HCENTER | G_RIGHT)) != 0) {
			// Only horizontal alignment is measured; vertical alignment uses the baseline instead.
			int w = getStringWidth(string, offset, len);
			if ((justy & G_RIGHT) != 0)
				x -= w;
			else
				x -= (w >> 1);
		}
		// String coordinates refer to the baseline unless bottom alignment is requested.
		if ((justy & G_BOTTOM) == 0) {
			y += baseline; // string data coordinates are specified at baseline
		}

		while (len > 0) {
			if (string[offset] == '\25') {
				// The clip is left set to this rectangle after the call.
				g.setClip(x, y + 1, 4, 1);
				g.fillRect(x, y + 1, 4, 1);
				x += 4;
			} else {
				int frame = fontGetCharFrame(string[offset]);
				if (frame >= 0) {

					drawFrame(g, x, y, frame, palette, G_LEFT | G_TOP, 0, 255);

					// The '\24' marker is still visited by the next iteration and goes through the
					// normal character lookup.
					if ((len > 1) && (string[offset + 1] == '\24')) {
						// draw a horizontal line underneath the character
						g.setClip(x, y, getFrameWidth(frame), 2);
						g.fillRect(x, y + 1, getFrameWidth(frame), 1);
					}

					x += getFrameWidth(frame) + hgap;
				} else {
					x += spacewidth;
				}
			}
			offset++;
			len--;
		}
	}

	private int fontGetCharFrame(int ch) {
		int off = -1;
		// handle ASCII range via lookup table
		if ((ch > UTF8_FONTFORMAT1_ASCIIRANGESTART) && (ch < UTF8_FONTFORMAT1_ASCIIRANGEEND)) {
			// The table starts at character 32 with 2 bytes per entry; e.g. 'A' (65) reads the
			// entry 66 bytes in. Characters 32 and below, and 128 and above, use the UNICODE
			// table.
			off = m_chunkOffsets[FA_CHUNK] + ((ch - UTF8_FONTFORMAT1_ASCIIRANGESTART) * 2);
		} else {
			// linear search of the UNICODE table
			int frameoff = m_chunkOffsets[FU_CHUNK];
			// The UNICODE table has this many 4-byte entries, each a 16-bit character code
			// followed by a 16-bit frame number.
			int i = (m_spriteData[m_chunkOffsets[FH_CHUNK] + FH_CHUNK_UNICODECHARCOUNT + 0] & 0xFF)
					| ((m_spriteData[m_chunkOffsets[FH_CHUNK] + FH_CHUNK_UNICODECHARCOUNT + 1] & 0xFF) << 8);
			while (i > 0) {
				int chardata = (m_spriteData[frameoff + 0] & 0xFF) | ((m_spriteData[frameoff + 1] & 0xFF) << 8);

				if (chardata == ch) {
					off = frameoff + 2;
					break;
				}
				i--;
				frameoff += 4;
			}
		}
		// -1 means the character has no frame; callers then advance by the space width.
		if (off > 0) {
			off = (m_spriteData[off + 0] & 0xFF) | ((m_spriteData[off + 1] & 0xFF) << 8);
		}
		return off;
	}


	// Finds the offset of a specific chunk within the file.
	// The returned offset points past the chunk's 4-byte header (id and size),
	// directly at the chunk data.
	private static int findChunk(byte data[], char id1, char id2) {
		// Scanning starts after the 4-byte file header. Each chunk is a 2-character id, a 16-bit
		// little-endian data size, then the data.
		int i = CHUNK_HEADER_STRUCTLEN;
		while (i < data.length) {
			if (data[i] == id1 && data[i + 1] == id2) {
				return i + CHUNK_HEADER_STRUCTLEN;
			} else {
				// Example: a chunk at offset 4 with size 20 moves the scan to offset 28.
				int csize = ((data[i + 2] & 0xFF) | ((data[i + 3] & 0xFF) << 8)) + CHUNK_HEADER_STRUCTLEN;
				i += csize;
			}
		}
		// -1 means the id never occurred before the end of the data.
		return -1;
	}

	// Returns a short int (16bit value stored in little endian format within the
	// sprite file data)
	private static int getShort(DDImage ddImage, int offset) {
		return (ddImage.m_spriteData[offset + 0] & 0xFF) | ((ddImage.m_spriteData[offset + 1] & 0xFF) << 8);
	}

	/** Load a single image from pre-loaded data. */
		private static boolean loadSpriteData(String filename, DDImage ddImage, byte img[], byte[] palette, int offset,
			int numColours, int numPalettes, boolean frompalfile) {

		ddImage.m_numImages = 1;
		ddImage.m_numFrames = 1;


		boolean ret = true;

		// Default settings if not using sprites.
		ddImage.m_numPalettes = 1;

		if (palette != null)
			ddImage.m_numPalettes = numPalettes; // update this if image has multiple palettes

		if (ret) {
			ret = loadSpriteImages(filename, ddImage, img, palette, offset, numColours, numPalettes, frompalfile);
		}

		return ret;
	}

	private static boolean loadSpriteData(String filename, DDImage ddImage, byte[] palette, int offset,
			int numColours, int numPalettes, boolean frompalfile) {
		DDDebug.msg("[DDIMAGE] Filename: " + filename);
		boolean ret = false;

		// EA RFF font detection
		if (filename.endsWith("font.png") || filename.endsWith("fft.png")) {
			// load RFF resource and init font object
			m_filename.setLength(0);
			m_filename.append(filename);
			// Only the .rff data is loaded here. The PNG named by filename is loaded afterwards as
			// the font image.
			m_filename.setLength(filename.length() - 4); // chop off extension
			m_filename.append(".rff"); // new filename
			ddImage.m_spriteData = DDFile.loadFileBytes(m_filename.toString()); // load sprite chunk data

			// init font object
			ddImage.m_eaFont = SDKUtils.loadFont(null, ddImage.m_spriteData);

			ddImage.m_numImages = 1;
			ddImage.m_numFrames = 1;
			ret = true;
		} else if (filename.endsWith(".spr")) {
			// Got a binary sprite file.
			DDDebug.msg("[DDIMAGE] File is a fully-fledged sprite file");
			// Load the sprite chunk data into the DDImage class and init its usage
			// variables
			if (loadSpriteChunkData(filename, ddImage)) {
				// calculate offsets into the subframe chunks
				calculateFrameOffsets(ddImage);

				ret = true;
			} else {
				DDDebug.msg("[DDIMAGE] ERROR: couldn't load binary sprite data.");
			}

		} else {
			// Got a lonely old single image.
			DDDebug.msg("[DDIMAGE] File is just a lonely image");
			ddImage.m_numImages = 1;
			ddImage.m_numFrames = 1;
			ret = true;
		}

		// Without a palette there is always exactly one palette row, whatever numPalettes says.
		ddImage.m_numPalettes = 1;

		if (palette != null)
			ddImage.m_numPalettes = numPalettes; // update this if image has multiple palettes

		if (ret)
			ret = loadSpriteImages(filename, ddImage, null, palette, offset, numColours, numPalettes, frompalfile);

		return ret;
	}

	// HACK: finds PLTE chunk in given a png search domain of byte array
	public static int pngFindPLTE(byte buffer[], int buflen) {
		// PNG layout after the signature: 4-byte big-endian length, 4-byte type, data, 4-byte CRC.
		int i = 8; // past signature
		while (i < buflen) // decoded like so because bytes are signed in java but the stored length is unsigned
		{
			int chunklen = ((buffer[i + 0] & 0xFF) << 24) + ((buffer[i + 1] & 0xFF) << 16)
					+ ((buffer[i + 2] & 0xFF) << 8) + ((buffer[i + 3] & 0xFF) << 0);
			// Matches the ASCII type "PLTE"; the returned offset points at the palette data, not
			// the chunk start.
			if ((buffer[i + 4] == 0x50) && (buffer[i + 5] == 0x4C) && (buffer[i + 6] == 0x54)
					&& (buffer[i + 7] == 0x45)) {
				// found PLTE chunk!
				return i + 8;
			}
			// Advances past the length and type (8 bytes), the data, and the CRC (4 bytes).
			i += chunklen + 8 + 4; // crc too
		}
		// failed!
		return -1;
	}

	// Computes the CRC32 of the chunk whose data starts at the given offset
	// (e.g. after updating the palette) and writes it back into the buffer.
	// returns the checksum
	public static int pngCalcCRC(byte pngchunkbuffer[], int buflen) {
		int chunkdata = buflen - 4;

		// The argument is the offset of the chunk data, so the 4-byte type sits just before it and
		// the big-endian length just before that.
		int chunklen = ((pngchunkbuffer[chunkdata - 4] & 0xFF) << 24) + ((pngchunkbuffer[chunkdata - 3] & 0xFF) << 16)
				+ ((pngchunkbuffer[chunkdata - 2] & 0xFF) << 8) + ((pngchunkbuffer[chunkdata - 1] & 0xFF) << 0);
		// The CRC covers the chunk type and data but not the length field. Example: a 16-colour
		// PLTE has length 48, so 52 bytes are checksummed and the CRC is written at data offset +
		// 48.
		chunklen += 4; // this is the length to include in the checksum (=the size + "PLTE")

		int poly = -1; // init to 0xffffffff

		for (int n = 0; n < chunklen;) {
			// Bit-by-bit form of the standard reflected CRC-32 used by PNG, with the 0xEDB88320
			// polynomial.
			int c = ((byte) (poly ^ (int) (pngchunkbuffer[n + chunkdata] & 0xFF))) & 0xFF;

			for (int k = 8; k > 0;) {
				if ((c & 0x00000001) != 0) {
					c = 0xedb88320 ^ (c >>> 1);
				} else
					c >>>= 1;
				k--;
			}
			poly = c ^ (poly >>> 8);

			n++;
		}
		poly ^= 0xFFFFFFFF; // negate all bits

		// write checksum back into PNG!
		pngchunkbuffer[chunkdata + chunklen + 0] = (byte) ((poly >> 24) & 0xFF);
		pngchunkbuffer[chunkdata + chunklen + 1] = (byte) ((poly >> 16) & 0xFF);
		pngchunkbuffer[chunkdata + chunklen + 2] = (byte) ((poly >> 8) & 0xFF);
		pngchunkbuffer[chunkdata + chunklen + 3] = (byte) ((poly >> 0) & 0xFF);

		return poly;
	}

	public int getLargestFrame(boolean width) {
		int size = 0;
		for (int i = 0; i < getFrameCount(); i++) // for each frame
		{
			// Frames reporting -1 never win, so the result is 0 when no frame has a positive size.
			int newsize = width ? getFrameWidth(i) : getFrameHeight(i);
			if (newsize > size) {
				size = newsize;
			}
		}
		return size;
	}

	// Sets up the .rff font with the given palette's image; returns null if unavailable.
	public Object setEAFont(int palette) {
		Object font;
		if ((palette >= 0) && (palette < m_numPalettes) && (m_eaFont != null)) {
			SDKUtils.setFont(m_eaFont);
			SDKUtils.setFontImage(m_images[palette][0]);
			// Uses the same landscape transforms as drawFrame, so text and sprites rotate alike.
			if (m_landscapeDrawingMode != DDImage.TRANS_NONE) {
				if (GameRender.m_landscapeMode == 1) {
					SDKUtils.setTransform(5);
				} else {
					SDKUtils.setTransform(6);
				}
			} else {
				SDKUtils.setTransform(0);
			}
			font = SDKUtils.getFont();
		} else {
			font = null;
		}
		return font;
	}

	// Get the Frame Offsets from the frame data.
	// If there are no map frames then frames just reference the cumulative
	// offsets figured out by adding the number of subframes for each successive frame.
	private static void calculateFrameOffsets(DDImage sprite) {
		// Header counts are unsigned little-endian 16-bit values. m_frameOffsets holds shorts, so
		// subframe indices above 32767 would wrap.
		int numframes = getShort(sprite, sprite.m_chunkOffsets[HD_CHUNK] + HD_CHUNK_NUMFRAMES);
		int nummapframes = getShort(sprite, sprite.m_chunkOffsets[HD_CHUNK] + HD_CHUNK_NUMMAPFRAMES);

		sprite.m_numFrames = numframes;

		sprite.m_frameOffsets = new short[numframes];
		int i = 0;
		int position = 0;
		int curr_fr_off = sprite.m_chunkOffsets[FR_CHUNK];
		int curr_fm_off = sprite.m_chunkOffsets[FM_CHUNK];
		for (i = 0; i < numframes; i++) {

			// Check if this frame is remapped with map data for remapped frames.
			if ((nummapframes > 0) && (getShort(sprite, curr_fm_off + 0) == i)) {
				// frame is remapped in map frame chunk.
				curr_fm_off += 4;
			}
			// if not defined here, it's a normal frame
			else {
				// Build the ACTUAL frame offset
				sprite.m_frameOffsets[i] = (short)position;
				// Only frames that are not remapped advance the running subframe index. Example:
				// subframe counts 3, remapped, 2 give offsets 0, (unset), 3; if the FM entry maps
				// frame 1 to frame 0, frame 1 then also gets 0.
				position += (sprite.m_spriteData[curr_fr_off + 0] & SUBFRAME_NUM_MASK);
			}
			curr_fr_off++;
		}

		// Once we have the true frame offsets for all non-remapped frames
		// go back and fix up all the mapped frames to point to the actual
		// frame they are using.
		i = 0;
		curr_fm_off = sprite.m_chunkOffsets[FM_CHUNK];
		while (i < nummapframes) {

			// Second pass: each FM entry copies the subframe index of its target frame into the
			// remapped frame, so both share the same S, D and O entries. Targets are read from the
			// first pass, so a target that is itself remapped yields that frame's first-pass
			// value, not a resolved one.
			sprite.m_frameOffsets[getShort(sprite, curr_fm_off + 0)] = sprite.m_frameOffsets[getShort(sprite,
					curr_fm_off + 2)];

			i++;
			curr_fm_off += 4;
		}

		// cache frame widths for fonts
		if (sprite.m_chunkOffsets[FH_CHUNK] > 0) {
			// The width cache is assigned only after the loop, so getFrameWidth still computes
			// from chunk data while it is being filled. Reversing this order would read a partly
			// filled cache.
			short widthbuffer[] = new short[numframes];
			for (i = 0; i < numframes; i++) {
				widthbuffer[i] = (short) sprite.getFrameWidth(i);
			}
			sprite.m_frameWidths = widthbuffer;
		}
	}

	// * Basic chunk data check
	private static void debugCheckChunkData(DDImage ddImage) {
		boolean error = false;

		if ((ddImage.m_chunkOffsets[HD_CHUNK] == -1) || (ddImage.m_chunkOffsets[FR_CHUNK] == -1)
				|| (ddImage.m_chunkOffsets[S_CHUNK] == -1) || (ddImage.m_chunkOffsets[D_CHUNK] == -1)) {
			// big error
			DDDebug.msg("[DDIMAGE] ERROR: This file does not contain a MINIMUM set of chunks");
			error = true;
		}

		if ((getShort(ddImage, ddImage.m_chunkOffsets[HD_CHUNK] + HD_CHUNK_NUMMAPFRAMES) > 0)
				&& (ddImage.m_chunkOffsets[FM_CHUNK] == -1)) {
			DDDebug.msg("[DDIMAGE] ERROR: Header data suggest map frames but FM Chunk does not exist in file.");
			error = true;
		}

		if (!error) {
			DDDebug.msg("[DDIMAGE] No errors found in sprite chunk file.");
		}
	}

	// returns the true 'offset' of the frame (within image bounds)
	// useful for determining the translation of rotated objects.
	public int getFrameOffsetX(int frame) {

		int offset = -1;
		if ((frame < 0) || (frame > m_numFrames) || (m_numImages <= 0)) {
			// Invalid frame.
			DDDebug.msg("[DDIMAGE] <getWidth> frame number is out of range or no images loaded");
		} else {
			if (m_spriteData == null) {
				// single-frame - return width of sole raw image loaded
				offset = m_images[0][0].getWidth();
			} else {
				// The width cache holds widths, not offsets, so the offset comes from the chunk data.
				int numsubframes = m_spriteData[m_chunkOffsets[FR_CHUNK] + (frame * 1) + 0] & SUBFRAME_NUM_MASK;

				// Draw data.
				int d_chunk_off = m_chunkOffsets[D_CHUNK] + (m_frameOffsets[frame] * m_chunkDataSize[D_CHUNK]);

				// Offset data.
				int o_chunk_off = m_chunkOffsets[O_CHUNK] + (m_frameOffsets[frame] * m_chunkDataSize[O_CHUNK]);

				int subframe, xmin, xmax, w, offx = 0;
				xmin = xmax = 0;
				for (subframe = 0; subframe < numsubframes; subframe++) {
					if (m_chunkDataSize[D_CHUNK] == BYTES_SF_SHORTDATA) {
						w = (m_spriteData[d_chunk_off + SUBFRAME_SHORT0_LO] & 0xFF)
								| ((m_spriteData[d_chunk_off + SUBFRAME_SHORT0_HI] & 0xFF) << 8);
						w >>= 1;

						if (m_chunkOffsets[O_CHUNK] > 0) {
							offx = (m_spriteData[o_chunk_off + SUBFRAME_SHORT0_LO] & 0xFF)
									| (m_spriteData[o_chunk_off + SUBFRAME_SHORT0_HI] << 8);
						}
					} else {
						// byte size data
						w = m_spriteData[d_chunk_off + 0] & 0xFF;
						w >>= 1;

						if (m_chunkOffsets[O_CHUNK] > 0) {
							offx = m_spriteData[o_chunk_off + 0];
						}
					}
					if ((subframe == 0) || (offx < xmin))
						xmin = offx;
					if ((subframe == 0) || (offx + w > xmax))
						xmax = offx + w;
					d_chunk_off += m_chunkDataSize[D_CHUNK];
					o_chunk_off += m_chunkDataSize[O_CHUNK];
				}
				offset = xmin;
			}
		}
		return offset;
	}

	// extract the true 'offset' of the frame (within image bounds)
	public int getFrameOffsetY(int frame) {
		int height = -1;
		if ((frame < 0) || (frame > m_numFrames) || (m_numImages <= 0)) {
			// Invalid frame.
			DDDebug.msg("[DDIMAGE] <getHeight> frame number is out of range or no images loaded");
		} else {
			if (m_spriteData == null) {
				// single-frame - return height of sole raw image loaded
				height = m_images[0][0].getHeight();
			} else {
				// return offset using drawing extent chunk data
				int h, offy;
				int numsubframes = m_spriteData[m_chunkOffsets[FR_CHUNK] + (frame * 1) + 0] & SUBFRAME_NUM_MASK;
				int d_chunk_off = m_chunkOffsets[D_CHUNK] + (m_frameOffsets[frame] * m_chunkDataSize[D_CHUNK]);
				int o_chunk_off = m_chunkOffsets[O_CHUNK] + (m_frameOffsets[frame] * m_chunkDataSize[O_CHUNK]);
				int subframe, ymin, ymax;
				offy = ymin = ymax = 0;
				for (subframe = 0; subframe < numsubframes; subframe++) {
					if (m_chunkDataSize[S_CHUNK] == BYTES_SF_SHORTDATA) {
									h = (m_spriteData[d_chunk_off + SUBFRAME_SHORT1_LO] & 0xFF) | ((m_spriteData[d_chunk_off + SUBFRAME_SHORT1_HI] & 0xFF) << 8);
									h >>= 1;
						// offset data
						if (m_chunkOffsets[O_CHUNK] > 0) {
							offy = (m_spriteData[o_chunk_off + SUBFRAME_SHORT1_LO] & 0xFF)
									| (m_spriteData[o_chunk_off + SUBFRAME_SHORT1_HI] << 8);
						}
					} else {
						// byte size data
						h = m_spriteData[d_chunk_off + 1] & 0xFF;
						h >>= 1;
						// offset data
						if (m_chunkOffsets[O_CHUNK] > 0) {
							offy = m_spriteData[o_chunk_off + 1];
						}
					}
					if ((subframe == 0) || (offy < ymin))
						ymin = offy;
					if ((subframe == 0) || (offy + h > ymax))
						ymax = offy + h;
					d_chunk_off += m_chunkDataSize[D_CHUNK];
					o_chunk_off += m_chunkDataSize[O_CHUNK];
				}
				height = ymin;
			}
		}

		return height;
	}

	// Loads the necessary images for the sprite, applying palettes if given.
	private static boolean loadSpriteImages(String filename, DDImage sprite, byte png[], byte[] palette, int offset,
			int numcolours, int numPalettes, boolean frompalfile) {
		// if input png is null, load the image file; otherwise it's been loaded for us
		int imgNumChar = 0;
		boolean ret = true;
		if (png == null) {
			m_filename.setLength(0);
			m_filename.append(filename);
			// Assumes a 4-character extension; e.g. "hero.spr" becomes "hero.png", or
			// "hero_0.png", "hero_1.png" when there are several images.
			m_filename.setLength(filename.length() - 4);
			// Sequential images required, only append numbers if more than one image.
			if (sprite.m_numImages > 1) {
				// only the last char needs changing for each image
				m_filename.append("_0");
				imgNumChar = m_filename.length() - 1;
			}
			m_filename.append(".png");
		} else {
			m_filename.setLength(0);
			m_filename.append(filename);
		}
		// Rows are palettes and columns are images. Without a palette only row 0 is filled.
		int dims[] = { sprite.m_numPalettes, sprite.m_numImages };
		sprite.m_images = (SDKImage[][]) Array.newInstance(SDKImage.class, dims);
		// load sprite image
		try
		{
			// Iterate through images loaded.
			for (int img = 0; img < sprite.m_numImages; img++) {
				// Only the single digit character is rewritten, so only images 0-9 get digit
				// names.
				if (sprite.m_numImages > 1) {
					if (png == null) {
						// uses the number place location in string buffer
						m_filename.setCharAt(imgNumChar, (char) (img + 0x30));
					}
				}
				DDDebug.msg("[DDIMAGE] Loading image " + m_filename.toString());
				if ((palette == null) && (png == null)) {
						sprite.m_images[0][img] = DDFile.loadImage(m_filename.toString());

				} // single image + single frame + no rff
				else if ((png != null) && (palette == null)) {
					sprite.m_images[0][img] = SDKUtils.createImage(png, 0, DDFile.getFileLength(filename));
				} else {
					DDDebug.msg("[DDIMAGE] Setting palette");

					byte[] pngData;
					// The length comes from m_filename, which holds the caller's filename when a
					// pre-loaded PNG is given.
					int pngLen = DDFile.getFileLength(m_filename.toString());
					int off;
					if (png == null)
						pngData = DDFile.loadFileBytes(m_filename.toString());
					else
						pngData = png;

					if (pngData == null) {
						DDDebug.msg("[DDIMAGE] ERROR could not load png data to set palette");
					} // ERROR
					else {
						// find the palette chunk so we can write our new colour data back into the
						// image
						off = pngFindPLTE(pngData, pngLen);
						// With no PLTE chunk, off stays negative and every palette image is
						// created from the unmodified PNG.
						if (off < 0) {
							DDDebug.msg("[DDIMAGE] ERROR could not find png PLTE chunk");
						}

						// DON'T edit pngData. It MUST stay clean.
						byte[] pngDataMaster = new byte[pngData.length];
						System.arraycopy(pngData, 0, pngDataMaster, 0, pngData.length); // copy pngdata into pngDataMaster

						int pallen, paloff;

						// from a palette file, bytes 4-5 hold the palette length
						if (frompalfile == false) {
							pallen = numcolours * 3;
						} else {
							// In a palette file, bytes 4-5 hold the little-endian stride between
							// palettes. Otherwise the stride is numcolours RGB triples, e.g. 16
							// colours give 48 bytes.
							pallen = (palette[4] & 0xFF) | ((palette[5] & 0xFF) << 8);
						}
						paloff = offset;
						for (int pal = 0; pal < numPalettes;) {
							// Each palette is written into a fresh copy of the master bytes, so
							// one palette's colours and CRC never leak into the next image.
							byte[] pngPaletteCopy = new byte[pngDataMaster.length];

							System.arraycopy(pngDataMaster, 0, pngPaletteCopy, 0, pngDataMaster.length); // copy
																											// pngDataMaster
																											// into
																											// pngPaletteCopy

							// writing our new palette straight back into the png, directly after PLTE:
							if (off > 0) {
								// Writes numcolours RGB triples over the start of the PLTE data;
								// the palette must supply at least that many bytes from paloff.
								for (int i = 0; i < numcolours * 3; i++) {
									pngPaletteCopy[off + i] = palette[paloff + i];
								}
								pngCalcCRC(pngPaletteCopy, off); // write a new checksum to the png data
							}

							sprite.m_images[pal][img] = SDKUtils.createImage(pngPaletteCopy, 0, pngLen);
							pal++;

							paloff += pallen; // offset to start of next palette chunk
						}
					}
				}
			}
		} catch (Exception e) {
			DDDebug.msg("[DDIMAGE] ERROR exception loading images");
			// Any exception fails the whole load, and createSprite then returns null.
			ret = false;
		}
		return ret;
	}

	// Loads the sprite chunk data and locates the offset of each
	// chunk within the file.
	private static boolean loadSpriteChunkData(String filename, DDImage ddImage) {
		boolean ret = false;
		int i;
		// load sprite data
		ddImage.m_spriteData = DDFile.loadFileBytes(filename);
		if (ddImage.m_spriteData != null) {
			// Find all chunk offsets; indexes are given in m_chunkIDs array.
			// Chunks with 'b' ids fall back to their 's' (short data) variant.
			ddImage.m_chunkOffsets = new short[NUM_CHUNK];
			ddImage.m_chunkDataSize = new byte[NUM_CHUNK];
			for (i = 0; i < NUM_CHUNK; i++) {
				// findChunk returns -1 when a chunk is absent; later code tests presence with ">
				// 0".
				ddImage.m_chunkOffsets[i] = (short) findChunk(ddImage.m_spriteData, m_chunkIDs[i][0],
						m_chunkIDs[i][1]);
				// Chunks without a 'b'/'s' form keep this size, but it is not used when reading
				// them.
				ddImage.m_chunkDataSize[i] = BYTES_SF_BYTEDATA;

				// 'b' chunks hold one byte per field (2 bytes per entry); the 's' variant holds
				// little-endian shorts (4 bytes per entry). The entry size recorded here decides
				// how every later read of that chunk is decoded.
				if ((m_chunkIDs[i][1] == 'b') && (ddImage.m_chunkOffsets[i] == -1)) {
					ddImage.m_chunkOffsets[i] = (short) findChunk(ddImage.m_spriteData, m_chunkIDs[i][0], 's');
					ddImage.m_chunkDataSize[i] = BYTES_SF_SHORTDATA;

				}
			}
			ret = true;

			// The header's image count decides how many numbered PNG files loadSpriteImages will
			// look for.
			if (ddImage.m_chunkOffsets[HD_CHUNK] > 0) {
				ddImage.m_numImages = ddImage.m_spriteData[ddImage.m_chunkOffsets[HD_CHUNK] + HD_CHUNK_NUMIMAGES]
						& 0xFF;

			}

			debugCheckChunkData(ddImage);
			return ret;
		}
		return ret;
	}

	public static void landscapeDrawRGB(SDKGraphics g, int[] argb, int x, int y, int width, int height,
			boolean processalpha) {
		g.drawRGB(argb, 0, width, x, y, width, height, processalpha);
	}

	public static void landscapeDrawRect(SDKGraphics g, int x, int y, int width, int height) {
		g.drawRect(x, y, width, height);
	}

	public static void drawImage(SDKGraphics g, SDKImage image, int x, int y, int flags) {
		int w = image.getWidth();
		int h = image.getHeight();
		g.drawRegion(image, 0, 0, w, h, 0, x, y, flags);
	}

}
