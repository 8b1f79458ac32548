package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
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
		friendlyFromMainMenu(host);
	}

	static void friendlyFromMainMenu(Host host) throws InterruptedException {
		host.frames(5);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);                       // Friendly
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_2TEAMSELECT, XMLMenuSystem.m_currMenu);
		for (int i = 0; i < 4; i++) {
			host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);                       // Play
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_MATCHOPTIONS, XMLMenuSystem.m_currMenu);
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.key(KeyEvent.KEYCODE_DPAD_LEFT);                         // match length: 2 minutes
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);                       // Play
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_PREMATCH, XMLMenuSystem.m_currMenu);
		assertEquals(0, XMLMenuSystem.m_globalArray[3]);         // saved on leaving 21: {2,3,5}[0]
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);                       // kits done: play
		StartTest.waitFor(host, GameImpl.MASTERSTATE_INGAME);
	}

	/** Skips the walk-out (Back) and kicks off (fire) until the ball is in play. */
	private void kickOff() throws InterruptedException {
		kickOff(host);
	}

	static void kickOff(Host host) throws InterruptedException {
		for (int i = 0; i < 60 && GameLogic.m_matchState != 2; i++) {
			host.key(GameLogic.m_matchState == 1 && GameLogic.m_matchSubState != 3 && GameLogic.m_matchSubState != 4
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
		// The referee's flags: the team playing towards y 0 is not flagged in its own half,
		// even behind a defence pushed up past halfway.
		int t1 = side == 1 ? att : def;
		for (int j = 1; j < 11; j++) {
			GameAI.m_playerStorage[t1 ^ 1][j][1] = ahead(1, 12000);
		}
		GameAI.m_ballStorage[1] = ahead(1, 10000);
		GameLogic.offsideLineUpdate();
		int[] runner = GameAI.m_playerStorage[t1][9];
		runner[1] = ahead(1, 13000);
		GameAI.m_ballStorage[10] = t1;                                // last touched by team t1 (the id's low bit)
		GameLogic.refereeUpdateOffsidePlayerFlags(false);
		assertEquals(0, runner[37]);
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

	/**
	 * From the main menu: a friendly (2 minutes) with the team chosen as My Team on the first run is
	 * set up and kicked off, the user's striker scores with a tap on B, the clock is moved on to
	 * half time and to full time, and the highlights and the stats lead back to the main menu,
	 * where My Team shows the match in the team's record.
	 */
	@Test
	public void aFriendlyIsSetUpKickedOffScoredInAndPlayedToFullTimeAndBackToTheMainMenu() throws Exception {
		setUpFriendly();
		short[] record = XMLMenuSystem.m_myTeamStatsStorage[XMLMenuSystem.m_globalArray[242]];
		int off = XMLMenuSystem.m_globalArray[241] * 6;
		int played = record[off], scored = record[off + 4], conceded = record[off + 5];
		kickOff();
		int user = GameLogic.getPlayerTeam();
		int goals = GameAI.m_teamStorage[user][6];
		for (int attempt = 0; attempt < 5 && GameAI.m_teamStorage[user][6] == goals; attempt++) {
			for (int i = 0; i < 60 && GameLogic.m_matchState != 2; i++) {
				key(KeyEvent.KEYCODE_DPAD_CENTER);                   // a set piece after a miss: take it
				host.frames(5);
			}
			stopLoop();
			placeStrikerBeforeGoal(user);
			runLoop();
			host.frames(2);
			host.touch(android.view.MotionEvent.ACTION_DOWN, 460, 20);   // B: a short tap shoots
			host.frames(1);
			host.touch(android.view.MotionEvent.ACTION_UP, 460, 20);
			for (int i = 0; i < 40 && !GameAI.ballIsInAShot(); i++) {   // until the shot: the keeper held where he is
				stopLoop();
				placeKeeper(user);
				runLoop();
				host.frames(1);
			}
			for (int i = 0; i < 60 && GameAI.m_teamStorage[user][6] == goals; i++) {
				host.frames(2);
			}
		}
		assertEquals(goals + 1, GameAI.m_teamStorage[user][6]);
		for (int i = 0; i < 80 && GameLogic.m_matchState != 2; i++) {  // the replay skipped (Menu), the kick-off taken
			key(GameLogic.m_matchState == 13 ? KeyEvent.KEYCODE_MENU
					: GameLogic.m_matchState == 1 && GameLogic.m_matchSubState != 3 && GameLogic.m_matchSubState != 4
					? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_DPAD_CENTER);
			host.frames(5);
		}
		assertEquals(2, GameLogic.m_matchState);
		playToTheEndOfThePeriod();
		assertEquals(4, GameLogic.m_matchState);                     // half time
		for (int i = 0; i < 30 && GameLogic.m_matchPeriod != 1; i++) {
			key(KeyEvent.KEYCODE_DPAD_CENTER);
			host.frames(3);
		}
		assertEquals(1, GameLogic.m_matchPeriod);
		kickOff();
		playToTheEndOfThePeriod();
		for (int i = 0; i < 60 && GameLogic.m_matchState != 15 && GameLogic.m_matchState != 16; i++) {
			key(KeyEvent.KEYCODE_DPAD_CENTER);                       // the end of the second half: full time
			host.frames(3);
		}
		assertTrue(GameLogic.m_matchState == 15 || GameLogic.m_matchState == 16);
		assertEquals(goals + 1, GameAI.m_teamStorage[user][6]);
		for (int i = 0; i < 60 && GameImpl.m_masterState != GameImpl.MASTERSTATE_FRONTEND; i++) {
			if (GameLogic.m_matchState == 16) {
				host.tap(450, 10);                                   // skip the highlights
			} else {
				key(KeyEvent.KEYCODE_DPAD_CENTER);                   // the stats menu: on
			}
			host.frames(5);
		}
		StartTest.waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		for (int i = 0; i < 60 && XMLMenuSystem.m_currMenu != Menu01Attributes.M01MENU_M_MAINMENU; i++) {
			host.frames(5);
		}
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU, XMLMenuSystem.m_currMenu);
		host.tap(240, 38 + 24 * 6 + 11);                             // My Team
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_MYTEAMSELECT, XMLMenuSystem.m_currMenu);
		assertEquals(XMLMenuSystem.m_globalArray[241], XMLMenuSystem.m_workArray[1]);
		assertEquals(played + 1, XMLMenuSystem.m_workArray[2]);
		assertEquals(scored + GameAI.m_teamStorage[user][6], XMLMenuSystem.m_workArray[6]);
		assertEquals(conceded + GameAI.m_teamStorage[user ^ 1][6], XMLMenuSystem.m_workArray[7]);
		key(KeyEvent.KEYCODE_BACK);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU, XMLMenuSystem.m_currMenu);
	}

	/** The pause menu's vibration option buzzes when it is turned on, and not when it is turned off. */
	@Test
	public void thePauseMenusVibrationOptionBuzzesWhenTurnedOn() throws Exception {
		setUpFriendly();
		kickOff();
		key(KeyEvent.KEYCODE_MENU);
		StartTest.waitFor(host, GameImpl.MASTERSTATE_PAUSED);
		assertEquals(Menu03Attributes.M03MENU_M_PAUSE, XMLMenuSystem.m_currMenu);
		Vibrator vibrator = (Vibrator) host.activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.cancel();
		if (XMLMenuSystem.m_workArray[2] == 1) {
			host.tap(240, 38 + 24 * 6 + 11);                         // vibration: on -> off
		}
		assertEquals(0, XMLMenuSystem.m_workArray[2]);
		assertFalse(shadowOf(vibrator).isVibrating());
		host.tap(240, 38 + 24 * 6 + 11);                             // off -> on
		assertEquals(1, XMLMenuSystem.m_workArray[2]);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
	}

	/** The user's striker with the ball at his feet, facing the opponents' goal from 10 m, the defenders out of the way. */
	private static void placeStrikerBeforeGoal(int team) {
		int side = GameAI.teamGetPitchSide(team);
		int[] striker = GameAI.m_playerStorage[team][9];
		for (int j = 1; j < 11; j++) {                               // the opposing outfield players far behind
			int[] p = GameAI.m_playerStorage[team ^ 1][j];
			p[0] = 2000 + j * 2000;
			p[1] = ahead(side, 12000);
		}
		placeKeeper(team);
		striker[0] = 12311;
		striker[1] = ahead(side, 32015 - 2600);
		striker[3] = striker[4] = striker[5] = 0;
		striker[14] = striker[22] = side == 0 ? 0 : 128;
		GameAI.m_ballStorage[0] = striker[0];
		GameAI.m_ballStorage[1] = ahead(side, 32015 - 2600 + 217);
		GameAI.m_ballStorage[2] = 0;
		GameAI.m_ballStorage[3] = GameAI.m_ballStorage[4] = GameAI.m_ballStorage[5] = 0;
		GameAI.teamSetPossession(striker, GameAI.m_teamStorage[team], team);
		GameLogic.m_controller[team].setControlPlayer(striker);
	}

	/**
	 * The keeper rushed out to the striker's left: within 4 m of the ball (player slot 36), covering
	 * the near post but not the middle, so the side-footed shot is aimed inside the goal.
	 */
	private static void placeKeeper(int team) {
		int side = GameAI.teamGetPitchSide(team);
		int[] keeper = GameAI.m_playerStorage[team ^ 1][0];
		keeper[0] = 12311 - 900;
		keeper[1] = ahead(side, 32015 - 2600 + 500);
		keeper[3] = keeper[4] = keeper[5] = 0;
	}

	/** Moves the clock past the end of the period, with the ball at the centre spot, and runs until the period ends. */
	private void playToTheEndOfThePeriod() throws Exception {
		java.lang.reflect.Field lengthField = GameLogic.class.getDeclaredField("m_matchPeriodLength");
		lengthField.setAccessible(true);
		int length = (Byte) lengthField.get(null);
		int minute = (GameLogic.m_matchTimerSecond + 1) * 60;
		int period = GameLogic.m_matchPeriod;
		for (int i = 0; i < 20 && GameLogic.m_matchState == 2; i++) {
			stopLoop();
			GameLogic.m_matchTimerCount = (int) System.currentTimeMillis() - (length + 2) * minute;
			GameAI.m_ballStorage[0] = 12311;
			GameAI.m_ballStorage[1] = 16007;
			runLoop();
			for (int j = 0; j < 12 && GameLogic.m_matchState == 2; j++) {
				host.frames(5);
			}
		}
		for (int i = 0; i < 100 && GameLogic.m_matchState != 4 && GameLogic.m_matchState != 15 && GameLogic.m_matchState != 16; i++) {
			host.frames(5);
		}
	}
}
