package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants {

	private static byte[] m_compiledData;
	private static int m_compiledDataFonts;
	private static int m_compiledDataObjects;
	private static byte[] m_entityData;
	public static SDKGraphics m_menuGraphics;
	public static int m_menuSystemID;
	private static byte[] m_menuTempBytes;
	public static int m_menuTextBlockNumLines;
	public static int m_menuTextBlockStart;
	public static int m_menuTextBlockStep;
	public static DDImage[] m_resourceImages;
	public static SDKString m_s_menuTempBytes;
	private static SDKString m_stringNumber;
	public static int[] m_workArray;
	private static int[] m_scrollValues;
	private static boolean m_alphaEnabled;
	public static SDKString m_tempChars;

	/**
	 * Draws one compiled entity. Byte 0 is its type and byte 1 is a visibility flag; a zero flag
	 * draws nothing.
	 */
	private static void drawMenuEntity(int entityIndex, boolean background, int topLeftX, int topLeftY, int width, int height, int alignment) {
		m_menuGraphics.setClip(0, 0, 480, 320);
		int anchor;
		// Alignment 1 anchors at the right edge and 2 at the horizontal centre, so x is moved to
		// that point first.
		if (alignment == 1) {
			topLeftX += width;
			anchor = 8;
		} else if (alignment == 2) {
			topLeftX += width / 2;
			anchor = 1;
		} else {
			anchor = 4;
		}
		switch (m_entityData[entityIndex] & 0xFF) {
		case 1:
			// A non-zero landscape drawing mode shifts the position by 80 on both axes. The other
			// positioned types repeat this shift.
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			DDImage.landscapeSetClip(m_menuGraphics, topLeftX, topLeftY, width, height);
			if (m_entityData[entityIndex + 1] != 0) {
				m_resourceImages[m_entityData[entityIndex + 2] & 0xFF].drawFrame(m_menuGraphics, topLeftX, topLeftY, m_entityData[entityIndex + 3] & 0xFF, m_entityData[entityIndex + 4] & 0xFF, anchor, 0);
			}
			break;
		case 3:
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			if (m_entityData[entityIndex + 1] != 0) {
				m_menuGraphics.setClip(topLeftX, topLeftY, width, height);
				m_resourceImages[m_entityData[entityIndex + 2] & 0xFF].drawFrame(m_menuGraphics, topLeftX, topLeftY, 0, m_entityData[entityIndex + 3] & 0xFF, anchor, 0);
			}
			break;
		case 7:
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			if (m_entityData[entityIndex + 1] != 0) {
				// Bytes 4-5 form a big-endian 16-bit value, and byte 6 is the last argument.
				m_tempChars = getMenuStringCoded(m_tempChars, 0, ((m_entityData[entityIndex + 4] & 0xFF) << 8) | (m_entityData[entityIndex + 5] & 0xFF), m_entityData[entityIndex + 6] & 0xFF);
				drawMenuText(topLeftX, topLeftY, m_entityData[entityIndex + 7] & 0xFF, m_tempChars, 0, m_tempChars.length(), m_entityData[entityIndex + 8] & 0xFF, 255, anchor | 0x10);
			}
			break;
		case 5:
			if (DDImage.m_landscapeDrawingMode != 0) {
				// In landscape a full-width 480 panel is narrowed to 320 instead of being shifted.
				if (width == 480) {
					width = 320;
				} else {
					topLeftX -= 80;
					topLeftY += 80;
				}
			}
			if (m_entityData[entityIndex + 1] != 0) {
				if (!background) {
					width = m_entityData[entityIndex + 2] & 0xFF;
					height = m_entityData[entityIndex + 3] & 0xFF;
				}
				m_menuGraphics.setClip(0, 0, 480, 320);
				// A negative byte 13 (high bit set) first fills a copy offset by one pixel in
				// colour bytes 10-12. The panel drawn next covers it except along one edge on each
				// axis.
				if (m_entityData[entityIndex + 13] < 0) {
					m_menuGraphics.setColor(makeRGB(m_entityData[entityIndex + 10] & 0xFF, m_entityData[entityIndex + 11] & 0xFF, m_entityData[entityIndex + 12] & 0xFF));
					DDImage.landscapeFillRect(m_menuGraphics, topLeftX + 1, topLeftY + 1, width, height);
				}
				// Byte 14 other than 255 takes the shaded draw. 255 gives a solid fill from bytes
				// 4-6 with an outline from bytes 7-9.
				if (m_alphaEnabled && (m_entityData[entityIndex + 14] & 0xFF) != 255) {
					shadedBackgroundDraw(m_menuGraphics, topLeftX, topLeftY, width, height);
				} else if (!m_alphaEnabled && (m_entityData[entityIndex + 14] & 0xFF) != 255) {
					shadedBackgroundDraw(m_menuGraphics, topLeftX, topLeftY, width, height);
				} else {
					m_menuGraphics.setColor(makeRGB(m_entityData[entityIndex + 4] & 0xFF, m_entityData[entityIndex + 5] & 0xFF, m_entityData[entityIndex + 6] & 0xFF));
					DDImage.landscapeFillRect(m_menuGraphics, topLeftX, topLeftY, width, height);
					m_menuGraphics.setColor(makeRGB(m_entityData[entityIndex + 7] & 0xFF, m_entityData[entityIndex + 8] & 0xFF, m_entityData[entityIndex + 9] & 0xFF));
					DDImage.landscapeDrawRect(m_menuGraphics, topLeftX, topLeftY, width - 1, height - 1);
				}
			}
			break;
		case 6:
			if (m_entityData[entityIndex + 1] != 0) {
				// Bytes 5-8 hold the value big-endian, and byte 4 is read signed as the maximum.
				// With maximum 10 and width 200, a value of 3 clips at 60 pixels.
				int currentValue = (m_entityData[entityIndex + 5] & 0xFF) << 24 | (m_entityData[entityIndex + 6] & 0xFF) << 16 | (m_entityData[entityIndex + 7] & 0xFF) << 8 | (m_entityData[entityIndex + 8] & 0xFF) << 0;
				// Clip the bar to the share of the width that the current value covers
				int clipw = currentValue < m_entityData[entityIndex + 4] ? currentValue * width / m_entityData[entityIndex + 4] : width;
				DDImage.landscapeSetClip(m_menuGraphics, topLeftX, topLeftY, clipw, height);
				// Byte 3 gives the tile count; each tile is placed one frame-0 width to the right
				// of the last.
				for (int doneHeight = m_entityData[entityIndex + 3] & 0xFF; doneHeight > 0; doneHeight--) {
					m_resourceImages[m_entityData[entityIndex + 2] & 0xFF].drawFrame(m_menuGraphics, topLeftX, topLeftY, 0, m_entityData[entityIndex + 9] & 0xFF, anchor, 0);
					topLeftX += m_resourceImages[m_entityData[entityIndex + 2] & 0xFF].getFrameWidth(0);
				}
			}
			break;
		case 4:
			if (m_entityData[entityIndex + 1] != 0) {
				drawRepeat(entityIndex, topLeftX, topLeftY, width, height, 3, 3);
			}
			break;
		case 10:
			if (m_entityData[entityIndex + 1] != 0) {
				drawRepeat(entityIndex, topLeftX, topLeftY, width, height, 3, 1);
			}
			break;
		case 11:
			if (m_entityData[entityIndex + 1] != 0) {
				drawRepeat(entityIndex, topLeftX, topLeftY, width, height, 1, 3);
			}
			break;
		case 12:
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			if (m_entityData[entityIndex + 1] != 0) {
				int val = (m_entityData[entityIndex + 6] & 0xFF) << 24 | (m_entityData[entityIndex + 7] & 0xFF) << 16 | (m_entityData[entityIndex + 8] & 0xFF) << 8
						| (m_entityData[entityIndex + 9] & 0xFF);
				// Values below 1000 are written into m_stringNumber digit by digit: 407 gives '4',
				// then 7 is left, giving '0' and '7'. Larger values go through numberToString with
				// bytes 2 and 3.
				if (val < 1000) {
					int slen = 0;
					if (val < 0) {
						m_stringNumber.setCharAt(slen++, '-');
						val *= -1;
					}
					if (val < 10) {
						m_stringNumber.setCharAt(slen++, (char) (val + 48));
					} else if (val < 100) {
						m_stringNumber.setCharAt(slen++, (char) ((val / 10) + 48));
						m_stringNumber.setCharAt(slen++, (char) ((val % 10) + 48));
					} else {
						m_stringNumber.setCharAt(slen++, (char) ((val / 100) + 48));
						val %= 100;
						m_stringNumber.setCharAt(slen++, (char) ((val / 10) + 48));
						m_stringNumber.setCharAt(slen++, (char) ((val % 10) + 48));
					}
					drawMenuText(topLeftX, topLeftY, m_entityData[entityIndex + 4] & 0xFF, m_stringNumber, 0, slen, m_entityData[entityIndex + 5] & 0xFF, 255, anchor | 0x10);
				} else {
					int slen = numberToString(m_menuTempBytes, 0, val, m_entityData[entityIndex + 2], m_entityData[entityIndex + 3]);
					m_s_menuTempBytes = makeStringFromBytes(m_menuTempBytes, 0, slen);
					drawMenuText(topLeftX, topLeftY, m_entityData[entityIndex + 4] & 0xFF, m_s_menuTempBytes, 0, slen, m_entityData[entityIndex + 5] & 0xFF, 255, anchor | 0x10);
				}
			}
			break;
		case 8:
			if (DDImage.m_landscapeDrawingMode != 0) {
				topLeftX -= 80;
				topLeftY += 80;
			}
			if (m_entityData[entityIndex + 1] != 0) {
				m_tempChars = getMenuStringCoded(m_tempChars, 0, ((m_entityData[entityIndex + 4] & 0xFF) << 8) | (m_entityData[entityIndex + 5] & 0xFF), m_entityData[entityIndex + 6] & 0xFF);
				// The result is compared with the box height below. With height 100 and a result
				// of 60, the top moves down 20 and the height becomes 60.
				int finalNumLines = calcLineWrap(m_entityData[entityIndex + 7] & 0xFF, m_tempChars, 0, m_tempChars.length(), width, height);
				// A zero byte 9 centres the block vertically and fills its background.
				if (m_entityData[entityIndex + 9] == 0) {
					if (finalNumLines < height) {
						topLeftY += (height - finalNumLines) / 2;
						height = finalNumLines;
					}
					m_menuGraphics.setClip(0, 0, 480, 320);
					m_menuGraphics.setColor(makeRGB(m_entityData[entityIndex + 10] & 0xFF, m_entityData[entityIndex + 11] & 0xFF, m_entityData[entityIndex + 12] & 0xFF));
					// The colour 0xFFFFFE leaves the background unfilled
					if (((m_entityData[entityIndex + 10] & 0xFF) << 16 | (m_entityData[entityIndex + 11] & 0xFF) << 8 | (m_entityData[entityIndex + 12] & 0xFF)) != 0xFFFFFE) {
						DDImage.landscapeFillRect(m_menuGraphics, topLeftX - 1, topLeftY, width + 4, height);
					}
				}
				// Anchor 17 is 16 | 1, with x at the box centre; lines start at
				// m_menuTextBlockStart.
				drawMenuTextBlock(m_menuGraphics, m_menuTextBlockStart, topLeftX + width / 2, topLeftY, m_entityData[entityIndex + 7] & 0xFF, m_tempChars, 0, finalNumLines, m_entityData[entityIndex + 8] & 0xFF,
						255, 17, false);
			}
			break;
		case 16:
			if (m_entityData[entityIndex + 1] != 0) {
				int OType = m_entityData[entityIndex + 4] & 0xFF;
				int iParamA = (m_entityData[entityIndex + 2] & 0xFF) << 0;
				int iParamB = (m_entityData[entityIndex + 3] & 0xFF) << 0;
				// For these system/type pairs iParamA moves into 256-511, which one byte cannot
				// reach.
				if (m_menuSystemID == 3 && OType == 2 || m_menuSystemID == 1 && OType == 3) {
					iParamA += 256;
				}
				int lParamA = ((m_entityData[entityIndex + 5] & 0xFF) << 24 | (m_entityData[entityIndex + 6] & 0xFF) << 16 | (m_entityData[entityIndex + 7] & 0xFF) << 8 | (m_entityData[entityIndex + 8] & 0xFF) << 0);
				int lParamB = ((m_entityData[entityIndex + 9] & 0xFF) << 24 | (m_entityData[entityIndex + 10] & 0xFF) << 16 | (m_entityData[entityIndex + 11] & 0xFF) << 8 | (m_entityData[entityIndex + 12] & 0xFF) << 0);
				int lParamC = ((m_entityData[entityIndex + 13] & 0xFF) << 24 | (m_entityData[entityIndex + 14] & 0xFF) << 16 | (m_entityData[entityIndex + 15] & 0xFF) << 8 | (m_entityData[entityIndex + 16] & 0xFF) << 0);
				int lParamD = ((m_entityData[entityIndex + 17] & 0xFF) << 24 | (m_entityData[entityIndex + 18] & 0xFF) << 16 | (m_entityData[entityIndex + 19] & 0xFF) << 8)
						| (m_entityData[entityIndex + 20] & 0xFF) << 0;
				onOwnerDraw(OType, topLeftX, topLeftY, iParamA, iParamB, lParamA, lParamB, lParamC, lParamD);
			}
			break;
		default:
			break;
		}
		return;
	}

	/**
	 * Returns the byte length of the entity at entityID. Each listed fixed size is the highest
	 * offset drawMenuEntity reads for that type, plus one. Unlisted types give 0.
	 */
	private static int getMenuEntityLen(int entityID) {
		int size = 0;
		switch (m_entityData[entityID] & 0xFF) {
		case 1:
			size += 5;
			break;
		case 3:
			size += 4;
			break;
		case 7:
			size += 9;
			break;
		case 5:
			size += 15;
			break;
		case 6:
			size += 10;
			break;
		case 8:
			size += 13;
			break;
		// A 2-byte header plus nine times the length of the entity at offset 2. This matches the
		// 3x3 grid passed to drawRepeat; types 10 and 11 use three.
		case 4:
			size += 2;
			int ii = entityID + 2;
			for (int j = 0; j < 9; j++) {
				size += getMenuEntityLen(ii);
			}
			break;
		case 16:
			size += 21;
			break;
		case 10:
		case 11:
			size += 2;
			ii = entityID + 2;
			for (int j = 0; j < 3; j++) {
				size += getMenuEntityLen(ii);
			}
			break;
		}
		return size;
	}

	/**
	 * Objects lie between m_compiledDataObjects and m_compiledDataFonts, so m_entityData must hold
	 * that difference.
	 */
	private static void copyEntityData() {
		int length = m_compiledDataFonts - m_compiledDataObjects;
		System.arraycopy(m_compiledData, m_compiledDataObjects, m_entityData, 0, length);
	}

	/**
	 * Patches entity bytes from parameter records. With grap false every byte is still read, which
	 * keeps the stream cursor on the next record.
	 */
	private static void getParameters(boolean grap) {
		int entityID = compiledGetByte();
		for (int i = 0; i < entityID; i++) {
			int paraNum = compiledGetByte();
			// The entity start comes from a little-endian 16-bit table at paraNum*2, and +1 skips
			// the type byte. Table bytes 0x34 0x01 with offset 2 write from 311.
			int paraOutputID = compiledGetByte() + 1 + ((m_entityData[(paraNum << 1) + 0] & 0xFF) | ((m_entityData[(paraNum << 1) + 1] & 0xFF) << 8));
			// Low 3 bits: byte count; 0x40: scroll flag; 0x80: value taken from the work array
			int paraBits = compiledGetByte();
			int index = 0;
			// The index byte is present when either flag is set, even though only the work-array
			// path uses it.
			if ((paraBits & 0xC0) != 0) {
				index = compiledGetByte();
			}
			for (int j = 0; j < (paraBits & 7); j++) {
				int value = 0;
				if ((paraBits & 0x40) != 0) {
					// Gives 1 when m_scrollValues[7] is above zero or there are more lines than
					// one step shows.
					value = (m_scrollValues[7] > 0 || m_menuTextBlockNumLines > m_menuTextBlockStep) ? 1 : 0;
				} else if ((paraBits & 0x80) != 0) {
					// Takes bytes most significant first: a count of 2 with 0x1234 writes 0x12,
					// then 0x34.
					value = (m_workArray[index] >> (((paraBits & 7) - 1 - j) * 8)) & 0xFF;
				} else {
					value = compiledGetByte();
				}
				if (grap) {
					m_entityData[paraOutputID] = (byte) value;
				}
				paraOutputID++;
			}
		}
	}
}
