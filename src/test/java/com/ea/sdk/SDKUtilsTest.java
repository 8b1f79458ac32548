/*
 * Calls SDKUtils inside a freshly created app. The tests save, replace and remove a numbered
 * record, and read strings by id into a new or a caller's SDKString. They also wrap text to a
 * pixel width with a forced break character, and decode a packaged PNG back to ARGB pixels.
 */
package com.ea.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ea.fifa10.AndroidEntry;
import com.ea.game.IStringConstants;
import com.ea.game.Res;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest
{
	/**
	 * Runs before every test, so each one works on a new activity whose canvas and game have been
	 * initialised.
	 */
	@Before
	public void startApp() {
		AndroidEntry app = Robolectric.buildActivity(AndroidEntry.class).create().get();
		app.xcanvas.initRun();
		app.xcanvas.game.init();
	}

	@Test
	public void recordsAreSavedReadBackAndRemoved() {
		SDKUtils.saveRecord(14, new byte[] { 1, 2, 3 });
		assertArrayEquals(new byte[] { 1, 2, 3 }, SDKUtils.loadRecord(14));
		assertFalse(SDKUtils.isRecordEmpty(14));
		// A second save to record 14 replaces the old bytes rather than appending to them; it
		// reads back as the single byte 9.
		SDKUtils.saveRecord(14, new byte[] { 9 });
		assertArrayEquals(new byte[] { 9 }, SDKUtils.loadRecord(14));
		SDKUtils.removeRecord(14);
		assertNull(SDKUtils.loadRecord(14));
		assertTrue(SDKUtils.isRecordEmpty(14));
	}

	@Test
	public void stringsAreReadBackByIdInTheChosenLanguage() {
		assertEquals("Select", SDKUtils.getString(IStringConstants.TEXT_SELECT, null).toString());
		SDKString dst = new SDKString();
		// Given an SDKString, getString fills that object and returns it; the call above passes
		// null and still gets a string back.
		assertEquals(dst, SDKUtils.getString(IStringConstants.TEXT_HELP, dst));
		assertEquals("Help", dst.toString());
		// Here chooseLanguage returns its argument for both 0 and -1.
		assertEquals(0, SDKUtils.chooseLanguage(0));
		assertEquals(-1, SDKUtils.chooseLanguage(-1));
	}

	@Test
	public void longTextWrapsWithinTheWidthAndAtTheBreakCharacter() {
		SDKUtils.setFont(SDKUtils.loadFont(null, SDKInputStream.loadResourceAsByteArray(Res.FFT_RFF)));
		SDKString s = new SDKString("one two three four five six\\seven");
		// The width is the pixel size of the first 13 characters, "one two three", so that phrase
		// exactly fills the first line.
		int width = SDKUtils.getSubStringSize(s, 0, 13);
		// The results are laid out as lines[0] for the line count, then the start and length of
		// line i at lines[2i-1] and lines[2i].
		short[] lines = new short[150];
		SDKUtils.wrapSubString(s, 0, s.length(), lines, width, (short) '\\');
		// Three lines: "one two three", what remains before the backslash, and "seven" after the
		// forced break. The Java literal "\\" is one backslash.
		assertEquals(3, lines[0]);
		assertEquals("one two three", s.toString().substring(lines[1], lines[1] + lines[2]));
		for (int i = 1; i <= lines[0]; i++) {
			assertTrue(SDKUtils.getSubStringSize(s, lines[2 * i - 1], lines[2 * i]) <= width);
		}
		assertEquals("seven", s.toString().substring(lines[5], lines[5] + lines[6]));
	}

	@Test
	public void decodedImagesGiveTheirPixelsBack() {
		byte[] png = SDKInputStream.loadResourceAsByteArray(Res.BUTTON_OK_PNG);
		SDKImage img = SDKUtils.createImage(png, 0, png.length);
		int[] argb = new int[img.getWidth() * img.getHeight()];
		// Because the scan length equals the width, argb is filled row by row: index 0 is the
		// top-left pixel and the last index is the bottom-right.
		img.getRGB(argb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		assertEquals(64, img.getWidth());
		assertEquals(0xFF1EA03C, argb[0]);
		assertEquals(0xFF1EA03C, argb[argb.length - 1]);
	}
}
