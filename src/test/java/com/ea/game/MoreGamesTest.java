package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest
{
	private final Host host = new Host();

	@After
	public void close() {
		if (host.controller != null) {
			host.controller.pause().stop().destroy();
		}
	}

	@Test
	public void moreGamesOpensFromTheMainMenuRequestsAProductLinkAndBackReturns() throws Exception {
		host.start();
		StartTest.waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		// First run: Set My Team (13) -> My Team (15) -> fire keeps the team and opens menu 1.
		for (int i = 0; i < 4 && XMLMenuSystem.m_currMenu != 1; i++) {
			host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		}
		assertEquals(1, XMLMenuSystem.m_currMenu);
		assertEquals(1, XMLMenuSystem.m_globalArray[198]);

		// More Games is main-menu row 9 (tools/mkmenus.py): down to it and fire.
		for (int i = 0; i < 9; i++) {
			host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(GameImpl.MASTERSTATE_MOREGAMES, GameImpl.m_masterState);

		// The first product's buy button is selected: fire asks to confirm, the Yes soft key
		// (bottom left) opens its link.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.tap(10, 318);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/games/28182/buy?ctx=mnu&lng=en", intent.getDataString());

		// Back leaves the confirmation, Back again leaves More Games for the main menu.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(GameImpl.MASTERSTATE_MOREGAMES, GameImpl.m_masterState);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(GameImpl.MASTERSTATE_FRONTEND, GameImpl.m_masterState);
		assertEquals(1, XMLMenuSystem.m_currMenu);

		// The Back soft key (bottom right) leaves too: its release does not reach the main menu's
		// OK corner, which would fire the More Games row again.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(GameImpl.MASTERSTATE_MOREGAMES, GameImpl.m_masterState);
		host.tap(470, 318);
		host.frames(5);
		assertEquals(GameImpl.MASTERSTATE_FRONTEND, GameImpl.m_masterState);
		assertEquals(1, XMLMenuSystem.m_currMenu);
	}
}
