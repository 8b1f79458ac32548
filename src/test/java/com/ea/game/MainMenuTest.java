/*
 * Brings the app from its first launch to the main menu, then drives that menu by keys and touch,
 * asserting XMLMenuSystem.m_currMenu after each step. toMainMenu is static so other test classes
 * reuse it as their starting path.
 */
package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	private final Host host = new Host();

	@After
	public void close() {
		if (host.controller != null) {
			host.controller.pause().stop().destroy();
		}
	}

	/** Starts the app and passes the first run's My Team choice into the main menu. */
	static void toMainMenu(Host host) throws InterruptedException {
		host.start();
		StartTest.waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		assertEquals(Menu01Attributes.M01MENU_M_SETMYTEAM, XMLMenuSystem.m_currMenu);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_MYTEAMSELECT, XMLMenuSystem.m_currMenu);
		// The tap near the bottom right corner accepts the shown team. Five frames let the menu
		// change take effect before the assert.
		host.tap(450, 300);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU, XMLMenuSystem.m_currMenu);
	}

	@Test
	public void theMainMenuIsDrivenByKeysAndTouch() throws Exception {
		toMainMenu(host);
		// Down then Up puts the cursor back on the first row, so the fire opens 2-team select.
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_2TEAMSELECT, XMLMenuSystem.m_currMenu);
		host.key(KeyEvent.KEYCODE_BACK);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU, XMLMenuSystem.m_currMenu);
		host.tap(240, 217);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_OPTIONS, XMLMenuSystem.m_currMenu);
	}

	@Test
	public void theExitConfirmationClosesTheApp() throws Exception {
		toMainMenu(host);
		// Up from the first row reaches the exit entry. The first fire asks to confirm, and the
		// second accepts.
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.frames(5);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.frames(5);
		assertTrue(host.activity.isFinishing());
	}
}
