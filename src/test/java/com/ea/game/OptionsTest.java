/*
 * Tests the Options, Help and My Team menus and a score cheat, starting from
 * MainMenuTest.toMainMenu and checking XMLMenuSystem's static arrays. The persistence tests close
 * the Host, overwrite the static value the app would restore, then start a new Host. Statics
 * outlive the app, so only a value read back from saved data can make the later asserts pass.
 */
package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.ea.sdk.SDKUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest
{
	/**
	 * This is not final because the persistence tests swap in a new Host, and close then tears
	 * down whichever one is current.
	 */
	private Host host = new Host();

	@After
	public void close() {
		if (host.controller != null) {
			host.controller.pause().stop().destroy();
		}
	}

	/**
	 * Sends the presses back to back, then runs three frames so the menu acts on them before any
	 * assert.
	 */
	private void key(int code, int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			host.key(code);
		}
		host.frames(3);
	}

	/** From the main menu to Options (row 7), with the cursor on option row n. */
	private void toOption(int n) throws InterruptedException {
		MainMenuTest.toMainMenu(host);
		// Rows are 24 pixels apart starting at y 38, and the 11 lands inside a row. Row 7 gives 38
		// + 168 + 11 = 217, the y MainMenuTest taps for Options.
		host.tap(240, 38 + 24 * 7 + 11);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_OPTIONS, XMLMenuSystem.m_currMenu);
		key(KeyEvent.KEYCODE_DPAD_DOWN, n);
	}

	private static String text(int id) {
		return SDKUtils.getString(id, null).toString();
	}

	@Test
	public void anOptionSurvivesARestartAndIsInForce() throws Exception {
		toOption(4);                                      // difficulty (global 4)
		key(KeyEvent.KEYCODE_DPAD_RIGHT, 1);
		key(KeyEvent.KEYCODE_BACK, 1);                    // saves and leaves
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU, XMLMenuSystem.m_currMenu);
		assertEquals(1, XMLMenuSystem.m_globalArray[4]);
		host.controller.pause().stop().destroy();
		// Zeroed after the close, so a 1 after the restart can only come from the saved setting.
		XMLMenuSystem.m_globalArray[4] = 0;
		host = new Host();
		host.start();
		StartTest.waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU, XMLMenuSystem.m_currMenu);
		assertEquals(1, XMLMenuSystem.m_globalArray[4]);
		FriendlyMatchTest.friendlyFromMainMenu(host);     // the next match plays at that difficulty
		assertEquals(3 - 1, XMLMenuSystem.m_matchDifficulty);
	}

	@Test
	public void switchingLanguageChangesTheTextAndIsKept() throws Exception {
		toOption(2);
		assertEquals("Options", text(IStringConstants.TEXT_OPTIONS));
		key(KeyEvent.KEYCODE_DPAD_RIGHT, 1);
		key(KeyEvent.KEYCODE_BACK, 1);
		assertEquals(1, XMLMenuSystem.m_globalArray[2]);
		assertEquals("OPTIONS", text(IStringConstants.TEXT_OPTIONS));
		host.controller.pause().stop().destroy();
		// Set back to language 0 before restarting, so the upper-case text afterwards shows the
		// saved choice was loaded.
		SDKUtils.setCurrentLanguage(0);
		host = new Host();
		host.start();
		StartTest.waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		assertEquals("OPTIONS", text(IStringConstants.TEXT_OPTIONS));
	}

	@Test
	public void soundAndVibrationApplyAtOnce() throws Exception {
		toOption(0);
		key(KeyEvent.KEYCODE_DPAD_RIGHT, 1);
		assertFalse(GameImpl.soundIsEnabled());
		key(KeyEvent.KEYCODE_DPAD_LEFT, 1);
		assertTrue(GameImpl.soundIsEnabled());
		Vibrator vibrator = (Vibrator) host.activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Sound is row 0 and vibration row 1. Forcing vibration off first means the next Left must
		// switch it on and buzz.
		key(KeyEvent.KEYCODE_DPAD_DOWN, 1);
		if (XMLMenuSystem.m_workArray[1] == 0) {          // on (0) in a fresh start; off: no buzz
			key(KeyEvent.KEYCODE_DPAD_RIGHT, 1);
		}
		assertEquals(1, XMLMenuSystem.m_workArray[1]);
		assertFalse(shadowOf(vibrator).isVibrating());
		key(KeyEvent.KEYCODE_DPAD_LEFT, 1);               // on: buzzes 200 ms
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void helpPagesTurnLeftAndRightAndAboutShowsTheVersion() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 38 + 24 * 8 + 11);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_HELP, XMLMenuSystem.m_currMenu);
		key(KeyEvent.KEYCODE_DPAD_CENTER, 1);             // game modes
		assertEquals(7, XMLMenuSystem.m_currMenu);
		assertEquals(IStringConstants.TEXT_GMODE_HELP_HEADER_TRAINING, XMLMenuSystem.m_workArray[1]);
		key(KeyEvent.KEYCODE_DPAD_RIGHT, 1);
		assertEquals(1, XMLMenuSystem.m_workArray[2]);
		// From page 1, two presses go to 0 and then wrap to 5.
		key(KeyEvent.KEYCODE_DPAD_LEFT, 2);                // wraps to the last of six pages
		assertEquals(5, XMLMenuSystem.m_workArray[2]);
		key(KeyEvent.KEYCODE_BACK, 1);
		assertEquals(Menu01Attributes.M01MENU_M_HELP, XMLMenuSystem.m_currMenu);
		key(KeyEvent.KEYCODE_DPAD_DOWN, 2);               // menus help: one page
		key(KeyEvent.KEYCODE_DPAD_CENTER, 1);
		assertEquals(8, XMLMenuSystem.m_currMenu);
		assertEquals(IStringConstants.TEXT_MENUHELPTEXT_TOUCHSCREEN, XMLMenuSystem.m_workArray[3]);
		key(KeyEvent.KEYCODE_BACK, 1);
		key(KeyEvent.KEYCODE_DPAD_DOWN, 4);               // About
		key(KeyEvent.KEYCODE_DPAD_CENTER, 1);
		assertEquals(6, XMLMenuSystem.m_currMenu);
		assertEquals("1.0.2", XMLMenuSystem.m_s_codedTextArray[0][0].toString());
	}

	@Test
	public void myTeamShowsItsRecord() throws Exception {
		host.start();
		StartTest.waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		key(KeyEvent.KEYCODE_DPAD_CENTER, 1);
		assertEquals(Menu01Attributes.M01MENU_M_MYTEAMSELECT, XMLMenuSystem.m_currMenu);
		short[] league = XMLMenuSystem.m_myTeamStatsStorage[0];
		// Team 1's stats sit at indices 6 to 11. The distinct values 1 to 6 show that each lands
		// in its own slot, m_workArray[2] to [7], once Right selects team 1.
		for (int k = 0; k < 6; k++) {
			league[6 + k] = (short) (k + 1);                   // team 1: played 1 .. against 6
		}
		key(KeyEvent.KEYCODE_DPAD_DOWN, 1);
		key(KeyEvent.KEYCODE_DPAD_RIGHT, 1);
		assertEquals(1, XMLMenuSystem.m_workArray[1]);
		for (int k = 0; k < 6; k++) {
			assertEquals(k + 1, XMLMenuSystem.m_workArray[2 + k]);
		}
	}

	@Test
	public void theScoreCheatLeadsThreeNilAtTheEndOfTheMatch() throws Exception {
		MainMenuTest.toMainMenu(host);
		FriendlyMatchTest.friendlyFromMainMenu(host);
		FriendlyMatchTest.kickOff(host);
		// Four presses must not trigger the cheat, so the single fifth press shows the exact count
		// needed.
		key(KeyEvent.KEYCODE_4, 4);
		assertEquals(0, GameLogic.m_matchPeriod);          // not yet: five presses
		host.key(KeyEvent.KEYCODE_4);
		int player = GameLogic.getPlayerTeam();
		assertEquals(3, GameAI.m_teamStorage[player][6]);
		// Teams are 0 and 1, so player ^ 1 is the opponent, and index 6 holds each side's score.
		assertEquals(0, GameAI.m_teamStorage[player ^ 1][6]);
		assertTrue(GameLogic.m_matchPeriod >= 1);
		// Both terms are int, so the elapsed milliseconds divided by m_matchTimerMinute give match
		// minutes. The cheat must bring the clock to 40 or end the first period.
		int minutes = ((int) System.currentTimeMillis() - GameLogic.m_matchTimerCount) / GameLogic.m_matchTimerMinute;
		assertTrue("clock " + minutes, minutes >= 40 || GameLogic.m_matchPeriod > 1);
	}
}
