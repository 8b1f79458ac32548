package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {
	private static byte[] m_compiledData;
	private static byte[] m_entityData;
	private static short[] m_menuTextBlockLines;
	private static int m_compiledDataPos;
	private static int m_compiledDataFonts;
	private static int m_compiledDataActionPos;
	private static int m_compiledMenuDataPos;
	private static int m_drawNumber;
	private static int m_resultsIndex;
	private static int m_resultsOffsetDraw;
	
	public static SDKGraphics m_menuGraphics;
	public static DDImage[] m_resourceImages;	// The menu images
	public static DDImage m_softkeyButtonBack;
	public static DDImage m_softkeyButtonOk;
	public static int[] m_workArray;
	public static int[] m_posArray;
	public static int m_currMenu;
	public static int m_menuSystemID;
	public static int m_menuTextBlockStart;
	public static int m_menuTextBlockStep;
	public static int m_menuTextBlockNumLines;
	public static int m_menuRefreshCount;
	public static SDKString[][] m_s_codedTextArray;
	public static int[] m_softKeyText;
	public static int m_font;
	private static int m_palette;
	public static SDKString m_tempChars;

	public static void draw(SDKGraphics g) {
		m_drawNumber = 0;
		m_resultsIndex = 0;
		m_resultsOffsetDraw = 0;
		m_menuGraphics = g;
		m_menuRefreshCount = 4;
		if ((m_menuRefreshCount > 0 || m_menuSystemID == 3) && (m_menuSystemID != 3 || m_currMenu != 16 || GameLogic.m_matchState == 13) && ((GameRender.m_boxState == 5) || (GameImpl.m_masterState != 6))) {
			m_menuRefreshCount--;
			if (m_compiledMenuDataPos >= 0) {
				// The header is skipped field by field: nine single bytes, a length-prefixed
				// block, two fixed bytes, then two more length-prefixed blocks. The entity data is
				// copied only after these, so this order must match the compiled layout.
				m_compiledDataPos = m_compiledMenuDataPos;
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				compiledGetByte();
				int skip = compiledGetByte();
				m_compiledDataPos += skip;
				m_compiledDataPos += 2;
				skip = compiledGetByte();
				m_compiledDataPos += skip;
				skip = compiledGetByte();
				m_compiledDataPos += skip;
				copyEntityData();
				// Returns before the soft keys are drawn, so this menu shows none.
				if (m_menuSystemID == 3 && m_currMenu == 0 && GameImpl.m_masterState != 7) {
					return;
				}
				if (m_menuSystemID == 1 && m_currMenu == 28) {
					m_menuGraphics.setClip(0, 0, 480, 320);
					m_menuGraphics.setColor(-16777216);
					m_menuGraphics.fillRect(0, 0, 480, 320);
				}
				drawContainer(0, 0, 0, 0);
			}
		}
		if (m_menuSystemID == 3) {
			drawSoftKeys(0, 1, 255, 2);
		} else if (m_menuSystemID == 1) {
			if (DDTextEntry.isTextInputActive()) {
				touchDrawTextEntry(m_menuGraphics);
			}
			drawSoftKeys(0, 1, 255, 2);
		}
	}

	public static void drawTutorialScrollArrows(SDKGraphics g) {
	}

	public static void drawSoftKeys(int font, int pal, int bg, int margin) {
		// Buttons are drawn only when at least one soft key has text. Back goes in the bottom-left
		// corner and OK in the bottom-right.
		if (m_softKeyText[0] != 0 || m_softKeyText[1] != 0) {
			if (!DDTextEntry.isTextInputActive() && (m_softKeyText[1] == 8 || m_softKeyText[1] == 8)) {
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_softkeyButtonBack.drawFrame(m_menuGraphics, 0, 320, 0, 0, 36, 0);
			}
			if (DDTextEntry.isTextInputActive() || m_softKeyText[0] == 16 || m_softKeyText[0] == 19 || m_softKeyText[0] == 16 || m_softKeyText[0] == 19 || m_softKeyText[0] == 75 || (m_menuSystemID == 3 && m_currMenu == 12)) {
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_softkeyButtonOk.drawFrame(m_menuGraphics, 480, 320, 0, 0, 40, 0);
			}
			if (m_softKeyText[0] == 434 || GameLogic.m_matchState == 16) {
				m_menuGraphics.setClip(0, 0, 480, 320);
				m_softkeyButtonOk.drawFrame(m_menuGraphics, 480, 0, 0, 0, 24, 0);
			}
		}
	}

	public static void drawText(SDKGraphics g, int x, int y, int font, int palette, int textid, int textindex, int justify) {
		m_menuGraphics = g;
		int len = getMenuString(m_tempChars, 0, textid, textindex);
		drawMenuText(x, y, font, m_tempChars, 0, len, palette, 255, justify);
	}

	private static String getResourceFilename(StringBuffer strbuff) {
		strbuff.setLength(0);
		int index = 0;
		// Reads a zero-terminated name, one byte per char.
		for (char ch = (char) compiledGetByte(); ch != 0; index++) {
			strbuff.insert(index, ch);
			ch = (char) compiledGetByte();
		}
		return strbuff.toString();
	}

	private static int compiledGetActionByte() {
		int value = m_compiledData[m_compiledDataActionPos] & 255;
		m_compiledDataActionPos++;
		return value;
	}

	private static int compiledGetActionShort() {
		// Little-endian. Bytes 0x34 then 0x12 give 0x1234. The action readers keep their own
		// cursor so they never move m_compiledDataPos.
		int value = (m_compiledData[m_compiledDataActionPos + 0] & 255) | ((m_compiledData[m_compiledDataActionPos + 1] & 255) << 8);
		m_compiledDataActionPos += 2;
		return value;
	}

	private static int compiledGetActionInt() {
		int value = ((m_compiledData[m_compiledDataActionPos + 0] & 255) | ((m_compiledData[m_compiledDataActionPos + 1] & 255) << 8) | ((m_compiledData[m_compiledDataActionPos + 2] & 255) << 16)) | ((m_compiledData[m_compiledDataActionPos + 3] & 255) << 24);
		m_compiledDataActionPos += 4;
		return value;
	}

	private static int compiledGetByte() {
		int value = m_compiledData[m_compiledDataPos] & 255;
		m_compiledDataPos++;
		return value;
	}

	private static int compiledGetShort() {
		int value = (m_compiledData[m_compiledDataPos + 0] & 255) | ((m_compiledData[m_compiledDataPos + 1] & 255) << 8);
		m_compiledDataPos += 2;
		return value;
	}

	private static int compiledGetInt() {
		int value = ((m_compiledData[m_compiledDataPos + 0] & 255) | ((m_compiledData[m_compiledDataPos + 1] & 255) << 8) | ((m_compiledData[m_compiledDataPos + 2] & 255) << 16)) | ((m_compiledData[m_compiledDataPos + 3] & 255) << 24);
		m_compiledDataPos += 4;
		return value;
	}

	public static int getMenuString(SDKString destination, int destoffset, int textid, int index) {
		SDKUtils.getString(textid + index, destination);
		return destination.length();
	}

	public static SDKString getMenuStringReplace(SDKString destination, int destoffset, int textid, int index) {
		return SDKUtils.getString(textid + index, destination).replace(m_s_codedTextArray[0]);
	}

	public static SDKString getMenuStringCoded(SDKString destination, int destoffset, int textid, int index) {
		SDKString string;
		// Bit 0x8000 selects a row of the prebuilt coded text table instead of a resource string.
		// For example, 0x8002 reads m_s_codedTextArray[2][index].
		if ((0x8000 & textid) != 0) {
			int i = (textid & 0x7fff);
			int len = m_s_codedTextArray[i][index].length();
			string = m_s_codedTextArray[i][index].substring(0, len);
		} else {
			SDKUtils.getString(textid + index, destination);
			string = destination.replace(m_s_codedTextArray[0]);
		}
		return string;
	}

	public static int textWidth(int font, SDKString string, int offset, int len) {
		// Each font entry is 6 bytes, and its first byte is the image index. The font is set with
		// palette 0, and m_font is reset to -1 so the next drawMenuText call selects its font and
		// palette again.
		m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(0);
		m_font = -1;
		return SDKUtils.getSubStringSize(string, offset, len);
	}

	public static void drawMenuTextExternal(SDKGraphics g, int x, int y, int font, SDKString string, int offset, int len, int palette, int alpha, int justy) {
		m_menuGraphics = g;
		drawMenuText(x, y, font, string, offset, len, palette, alpha, justy);
	}

	private static void drawMenuText(int x, int y, int font, SDKString string, int offset, int len, int palette, int alpha, int justy) {
		int posX;
		int posY;
		// Rotates coordinates for landscape drawing on a 480x320 screen. Mode 1 maps (x, y) to
		// (480-y, x), and otherwise to (y, 320-x).
		if (DDImage.m_landscapeDrawingMode != 0) {
			if (GameRender.m_landscapeMode == 1) {
				posX = (480 - y);
				posY = x;
			} else {
				posX = y;
				posY = (320 - x);
			}
		} else {
			posX = x;
			posY = y;
		}
		// The font is changed only when font or palette differs from the cached pair.
		if (m_font != font || m_palette != palette) {
			m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(palette);
			m_palette = palette;
			m_font = font;
		}
		SDKUtils.drawSubString(string, offset, len, posX, posY, justy);
	}

	public static int calcLineWrap(int font, SDKString string, int offset, int len, int width, int height) {
		m_resourceImages[m_compiledData[font * 6 + m_compiledDataFonts + 0] & 255].setEAFont(0);
		m_font = -1;
		// After wrapping, m_menuTextBlockLines[0] holds the line count.
		SDKUtils.wrapSubString(string, offset, len, m_menuTextBlockLines, width, (short) 92);
		int fh = SDKUtils.getLineSize();
		// Lines per page. For example, height 100 with a line size of 20 gives 5.
		m_menuTextBlockStep = height / fh;
		m_menuTextBlockNumLines = m_menuTextBlockLines[0];
		if (m_menuTextBlockStart <= 0) {
			// m_workArray[253] and [254] flag whether there are lines above or below the visible
			// page. With 12 lines, a start of 7 and a step of 5, 7+5 >= 12 clears the down flag.
			m_workArray[253] = 0;
		} else {
			m_workArray[253] = 1;
		}
		if (m_menuTextBlockStart + m_menuTextBlockStep >= m_menuTextBlockNumLines) {
			m_workArray[254] = 0;
		} else {
			m_workArray[254] = 1;
		}
		return fh * m_menuTextBlockNumLines;
	}

	public static int getMenuFontHeight(int font) {
		m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(0);
		m_font = -1;
		return SDKUtils.getLineSize();
	}

	public static int getStringWidth(SDKString string, int font) {
		m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(0);
		m_font = -1;
		return SDKUtils.getStringSize(string);
	}

	public static void drawMenuTextBlock(SDKGraphics g, int startline, int x, int y, int font, SDKString string, int offset, int len, int palette, int alpha, int justy, boolean landscape) {
		if (m_font != font || m_palette != palette) {
			m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(palette);
			m_palette = palette;
			m_font = font;
		}
		int no = m_menuTextBlockStep;
		// The line count is worked out from the startline passed in, before it is adjusted below.
		if (m_menuTextBlockNumLines - startline <= no) {
			no = m_menuTextBlockNumLines - startline;
		}
		if (startline < 1) {
			startline = 1;
		}
		if (startline != 1) {
			startline++;
		}
		if (startline > m_menuTextBlockNumLines) {
			startline = 1;
			no = m_menuTextBlockNumLines;
		}
		int posX = x;
		int posY = y;
		SDKUtils.drawWrappedString(string, m_menuTextBlockLines, startline, no, posX, posY, justy);
	}

	public static void drawMenuTextBlock(SDKGraphics g, int startline, int numlines, int x, int y, int font, SDKString string, int palette, int justy, boolean landscape) {
		if (m_font != font || m_palette != palette) {
			m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(palette);
			m_palette = palette;
			m_font = font;
		}
		// Converts a zero-based start to the one-based index used in the line table.
		int firstLine = startline + 1;
		int posX = x;
		int posY = y;
		SDKUtils.drawWrappedString(string, m_menuTextBlockLines, firstLine, numlines, posX, posY, justy);
	}

	/**
	 * Writes the len lowest decimal digits as ASCII bytes at off, with '-' first for negative
	 * numbers, and returns the count written. Leading zeros are dropped unless zeros is nonzero,
	 * but the last digit is always written. For example, -42 with len 4 and zeros 0 writes "-42"
	 * and returns 3.
	 */
	public static int numberToString(byte[] numstr, int off, int num, int len, int zeros) {
		int pos = 0;
		if (num < 0) {
			numstr[off] = 45;
			num = -num;
			pos = 1;
		}
		int i;
		int div = 1;
		for (i = len - 1; i > 0; i--) {
			div *= 10;
		}
		for (i = len; i > 0; i--) {
			int digit = (num / div % 10);
			if (i == 1 || zeros != 0 || digit != 0) {
				numstr[off + pos] = (byte) (digit + 48);
				zeros = 1;
				pos++;
			}
			div /= 10;
		}
		return pos;
	}

	/**
	 * Draws a nine-slice frame from up to 3x3 child entities stored after this entity, so numx and
	 * numy must not exceed 3. Column widths come from the first row and row heights from the first
	 * column.
	 */
	private static void drawRepeat(int entityIndex, int x, int y, int w, int h, int numx, int numy) {
		int yPos, xPos, col, row, xRepeat, yRepeat, width, height, rowStartIndex, childIndex, startIndex, entryIndex;
		height = 0;
		int[] widths = new int[3];
		int[] heights = new int[3];
		startIndex = childIndex = entityIndex + 2;
		for (row = 0; row < numy; row++) {
			for (col = 0; col < numx; col++) {
				int len;
				if (row == 0) {
					widths[col] = getMenuEntityWidth(childIndex);
				}
				if (col == 0) {
					heights[row] = getMenuEntityHeight(childIndex);
				}
				len = getMenuEntityLen(childIndex);
				childIndex += len;
			}
		}
		// If the middle column is wider than the box and the other rows have no height, only the
		// first child is drawn, sized to the whole box.
		if (widths[1] <= w || heights[1] != 0 || heights[2] != 0) {
			entryIndex = startIndex;
			yPos = y;
			for (row = 0; row < numy; row++) {
				yRepeat = 1;
				if (row == 1) {
					yRepeat = 0;
					// The middle row repeats enough times to fill the space between the top and
					// bottom rows, with one extra pass; the last pass is clipped. heights[1] must
					// be nonzero whenever numy is above 1.
					yRepeat = (h - (heights[yRepeat] + heights[2])) / heights[1] + 1;
				}
				rowStartIndex = entryIndex;
				while (yRepeat > 0) {
					xPos = x;
					entryIndex = rowStartIndex;
					for (col = 0; col < numx; col++) {
						int len;
						xRepeat = 1;
						if (col == 1) {
							xRepeat = 0;
							// Example: w=100 with widths 10, 20, 10 gives (100-20)/20+1 = 5
							// passes. The fourth pass is clipped to end at x+90, and the fifth
							// gets width 0 and is skipped.
							xRepeat = (w - (widths[xRepeat] + widths[2])) / widths[1] + 1;
						}
						width = widths[col];
						if (row == 1) {
							int bottom = heights[row] + yPos;
							height = y + h;
							if (bottom > height - heights[2]) {
								// Row heights are also capped by m_posArray[7].
								height = DDMath.min(y + h - heights[2] - yPos, m_posArray[7]);
							} else {
								height = DDMath.min(heights[row], m_posArray[7]);
							}
						} else {
							height = DDMath.min(heights[row], m_posArray[7]);
						}
						while (xRepeat > 0) {
							if (col == 1 && widths[col] + xPos >= x + w - widths[2]) {
								width = x + w - widths[2] - xPos;
							}
							if (width > 0) {
								drawMenuEntity(entryIndex, false, xPos, yPos, width, height, 0);
							}
							xPos += widths[col];
							xRepeat--;
						}
						if (col == 1) {
							// Snaps to the right edge so the last column sits flush whatever the
							// middle passes covered.
							xPos = x + w - widths[2];
						}
						len = getMenuEntityLen(entryIndex);
						entryIndex += len;
					}
					yPos += height;
					yRepeat--;
				}
				if (row == 1) {
					yPos = y + h - heights[2];
				}
			}
		} else {
			entryIndex = startIndex;
			drawMenuEntity(entryIndex, false, x, y, w, h, 0);
		}
	}

	private static int getMenuEntityWidth(int entityIndex) {
		int childIndex;
		int child;
		int size = 0;
		// The entity type is in the first byte, and its fields start at +2. Unknown types measure
		// 0.
		switch (m_entityData[entityIndex] & 255) {
			case 1:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameWidth(m_entityData[entityIndex + 3] & 255);
				break;
			case 3:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameWidth(0);
				break;
			case 4:
			// Types 4 and 10 are three children side by side.
			case 10:
				childIndex = entityIndex + 2;
				for (child = 0; child < 3; child++) {
					size += getMenuEntityWidth(childIndex);
					childIndex += getMenuEntityLen(childIndex);
				}
				break;
			case 5:
				size = m_entityData[entityIndex + 2] & 255;
				break;
			case 6:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameWidth(0) * (m_entityData[entityIndex + 3] & 255);
				break;
			case 7:
			case 8:
			case 12:
				size = m_entityData[entityIndex + 2] & 255;
				break;
			case 11:
				size += getMenuEntityWidth(entityIndex + 2);
				break;
			case 16:
				size = (m_entityData[entityIndex + 3] & 255) << 0;
				break;
		}
		return size;
	}

	private static int getMenuEntityHeight(int entityIndex) {
		int childIndex;
		int child;
		int slot;
		int size = 0;
		switch (m_entityData[entityIndex] & 255) {
			case 1:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameHeight(m_entityData[entityIndex + 3] & 255);
				break;
			case 3:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameHeight(0);
				break;
			// Type 4 is a 3x3 grid. It sums the height of the first child in each row and skips
			// three children per row.
			case 4:
				childIndex = entityIndex + 2;
				for (child = 0; child < 3; child++) {
					size += getMenuEntityHeight(childIndex);
					for (slot = 0; slot < 3; slot++) {
						childIndex += getMenuEntityLen(childIndex);
					}
				}
				break;
			case 5:
				size = m_entityData[entityIndex + 3] & 255;
				break;
			case 6:
				size = m_resourceImages[m_entityData[entityIndex + 2] & 255].getFrameHeight(0);
				break;
			case 7:
			case 8:
			case 12:
				size = m_entityData[entityIndex + 3] & 255;
				break;
			case 10:
				size += getMenuEntityHeight(entityIndex + 2);
				break;
			// Type 11 stacks three children vertically.
			case 11:
				childIndex = entityIndex + 2;
				for (child = 0; child < 3; child++) {
					size += getMenuEntityHeight(childIndex);
					childIndex += getMenuEntityLen(childIndex);
				}
				break;
			case 16:
				size = (m_entityData[entityIndex + 5] & 255) << 0;
				break;
		}
		return size;
	}

	/**
	 * Alpha is always 0xFF. Components must be 0 to 255 because they are not masked. For example,
	 * makeRGB(255, 0, 0) is 0xFFFF0000.
	 */
	public static int makeRGB(int r, int g, int b) {
		return -16777216 | (r << 16) | (g << 8) | (b << 0);
	}


}
