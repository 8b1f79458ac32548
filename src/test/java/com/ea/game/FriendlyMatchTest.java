package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ea.sdk.SDKCanvas;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A friendly from the main menu to full time and back, and the rules the match rests on. */
@RunWith(RobolectricTestRunner.class)
public class FriendlyMatchTest
{
	private final Host host = new Host();

	@After
	public void close() {
		if (host.controller != null) {
			host.controller.pause().stop().destroy();
		}
	}

	private void key(int code) throws InterruptedException {
		host.key(code);
	}

	/** Main menu -> Friendly (17) -> match options (21, 2 minutes) -> pre-match (45) -> the match loads. */
	private void setUpFriendly() throws InterruptedException {
		MainMenuTest.toMainMenu(host);
		key(KeyEvent.KEYCODE_DPAD_CENTER);                       // Friendly
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_2TEAMSELECT, XMLMenuSystem.m_currMenu);
		for (int i = 0; i < 4; i++) {
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);                       // Play
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_MATCHOPTIONS, XMLMenuSystem.m_currMenu);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_LEFT);                         // match length: 2 minutes
		key(KeyEvent.KEYCODE_DPAD_UP);
		key(KeyEvent.KEYCODE_DPAD_UP);
		key(KeyEvent.KEYCODE_DPAD_CENTER);                       // Play
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_PREMATCH, XMLMenuSystem.m_currMenu);
		assertEquals(0, XMLMenuSystem.m_globalArray[3]);         // saved on leaving 21: {2,3,5}[0]
		key(KeyEvent.KEYCODE_DPAD_CENTER);                       // kits done: play
		StartTest.waitFor(host, GameImpl.MASTERSTATE_INGAME);
	}

	/** Skips the walk-out (Back) and kicks off (fire) until the ball is in play. */
	private void kickOff() throws InterruptedException {
		for (int i = 0; i < 60 && GameLogic.m_matchState != 2; i++) {
			key(GameLogic.m_matchState == 1 && GameLogic.m_matchSubState != 3 && GameLogic.m_matchSubState != 4
					? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_DPAD_CENTER);
			host.frames(5);
		}
		assertEquals(2, GameLogic.m_matchState);
	}

	/** Stops the game loop between frames, so the test can set up the match state itself. */
	private void stopLoop() throws InterruptedException {
		host.activity.paused = true;
		synchronized (SDKCanvas.someObject) {
			SDKCanvas.someObject.wait(500);
		}
	}

	private void runLoop() {
		synchronized (SDKCanvas.someObject) {
			host.activity.paused = false;
		}
	}

	@Test
	public void offsideIsJudgedAgainstTheLastDefenders() throws Exception {
		setUpFriendly();
		kickOff();
		stopLoop();
		int att = GameLogic.getPlayerTeam(), def = att ^ 1;
		int side = GameAI.teamGetPitchSide(att);
		// y as the attackers see it: 0 their own goal line, 32015 the opponents'.
		int[][] defenders = GameAI.m_playerStorage[def];
		for (int j = 1; j < 11; j++) {
			defenders[j][1] = ahead(side, 20000);
		}
		defenders[4][1] = ahead(side, 26000);                        // the last outfield defender
		GameAI.m_ballStorage[1] = ahead(side, 18000);
		GameLogic.offsideLineUpdate();
		assertEquals(ahead(side, 26000 + 512), GameLogic.m_offsideline[def]);
		int[] striker = GameAI.m_playerStorage[att][9];
		striker[1] = ahead(side, 28000);
		assertTrue(GameLogic.isPlayerOffside(striker));
		striker[1] = ahead(side, 26000);
		assertFalse(GameLogic.isPlayerOffside(striker));
		striker[1] = ahead(side, 12000);                             // own half
		assertFalse(GameLogic.isPlayerOffside(striker));
		GameAI.m_ballStorage[1] = ahead(side, 29000);               // the ball ahead of all: the line moves up
		GameLogic.offsideLineUpdate();
		striker[1] = ahead(side, 28000);
		assertFalse(GameLogic.isPlayerOffside(striker));
		runLoop();
	}

	private static int ahead(int side, int y) {
		return side == 0 ? y : 32015 - y;
	}

	/** A foul outside the box: the fouled team gets a free kick at the spot of the foul. */
	@Test
	public void aFoulGivesTheFouledTeamAFreeKickWhereItHappened() throws Exception {
		setUpFriendly();
		kickOff();
		stopLoop();
		int fouled = GameLogic.getPlayerTeam();                      // the user's kick: it waits for input
		GameLogic.m_foulxpos = 6000;
		GameLogic.m_foulypos = 14000;
		GameLogic.m_fouledPlayersTeam = fouled;
		GameLogic.m_fouledPlayer = GameAI.m_playerStorage[fouled][7];
		GameLogic.m_foulingPlayer = GameAI.m_playerStorage[fouled ^ 1][6];
		GameLogic.setFouled(3, false);
		assertEquals(3, GameLogic.m_matchState);
		assertEquals(9, GameLogic.m_matchNextState);
		assertEquals(25, GameLogic.m_matchNextSubState);
		runLoop();
		for (int i = 0; i < 300 && !(GameLogic.m_matchState == 9 && GameLogic.m_matchSubState != 25); i++) {
			host.frames(1);
		}
		assertEquals(9, GameLogic.m_matchState);
		assertEquals(fouled, GameLogic.m_possession);
		assertEquals(6000, GameAI.m_ballStorage[0]);
		assertEquals(14000, GameAI.m_ballStorage[1]);
	}

	/** The clock: a period runs its length in game minutes, then ends; the next one starts from 0. */
	@Test
	public void aPeriodEndsAfterItsLengthAndTheSecondHalfFollows() throws Exception {
		setUpFriendly();
		kickOff();
		stopLoop();
		assertEquals(0, GameLogic.m_matchPeriod);
		java.lang.reflect.Field lengthField = GameLogic.class.getDeclaredField("m_matchPeriodLength");
		lengthField.setAccessible(true);
		int length = (Byte) lengthField.get(null);
		assertTrue(length >= 45 && length <= 46);
		int minute = (GameLogic.m_matchTimerSecond + 1) * 60;       // real ms per game minute
		assertTrue(length * minute >= 55000 && length * minute <= 70000);  // 2 minutes: a half a minute
		GameLogic.m_matchTimerCount = (int) System.currentTimeMillis() - (length - 2) * minute;
		runLoop();
		host.frames(12);
		assertEquals(2, GameLogic.m_matchState);                     // short of its length: still in play
		assertEquals(length - 2, GameLogic.m_matchTimer);
		stopLoop();
		GameLogic.m_matchTimerCount = (int) System.currentTimeMillis() - (length + 2) * minute;
		runLoop();
		for (int i = 0; i < 120 && GameLogic.m_matchState != 4; i++) {
			host.frames(5);
		}
		assertEquals(4, GameLogic.m_matchState);                     // end of the first half
		for (int i = 0; i < 30 && GameLogic.m_matchPeriod != 1; i++) {
			key(KeyEvent.KEYCODE_DPAD_CENTER);
			host.frames(3);
		}
		assertEquals(1, GameLogic.m_matchPeriod);
		assertTrue(GameLogic.m_matchTimer <= 1);
	}
}
