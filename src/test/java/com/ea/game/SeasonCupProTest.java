package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeasonCupProTest
{
	private Host host = new Host();

	@After
	public void close() {
		if (host.controller != null) {
			host.controller.pause().stop().destroy();
		}
	}

	private void fire() throws InterruptedException {
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.frames(3);
	}

	private void menu(int id) {
		assertEquals(id, XMLMenuSystem.m_currMenu);
	}

	/** Closes the app and starts it again; the records stay in the app's private files. */
	private void restart() throws InterruptedException {
		host.controller.pause().stop().destroy();
		host = new Host();
		host.start();
		StartTest.waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		host.frames(5);
		menu(Menu01Attributes.M01MENU_M_MAINMENU);
	}

	/** The round's match, simulated: the final score as the match leaves it, then results menu 26/27/39. */
	private void simulateMatch(int home, int away, int resultsMenu) throws InterruptedException {
		GameAI.m_teamStorage[0][6] = (short) home;
		GameAI.m_teamStorage[1][6] = (short) away;
		GameImpl.m_matchResultsProcessed = false;
		XMLMenuSystem.setMenu(resultsMenu);
		host.frames(5);
		menu(resultsMenu);
	}

	private static Object call(String name, Class<?>[] types, Object... args) throws Exception {
		Method m = XMLMenuSystem.class.getDeclaredMethod(name, types);
		m.setAccessible(true);
		return m.invoke(null, args);
	}

	private static Object field(String name) throws Exception {
		Field f = XMLMenuSystem.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	private static int points() {
		int sum = 0;
		for (int t = 0; t < 24; t++) {
			sum += XMLMenuSystem.m_seasonStorage[25 + t * 5];
		}
		return sum;
	}

	@Test
	public void aSeasonIsStartedPlayedAndContinuedAfterARestart() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 73);                               // Season
		host.frames(3);
		menu(Menu01Attributes.M01MENU_M_1TEAMSELECT);
		fire();                                          // override 28: the season is set up
		menu(Menu01Attributes.M01MENU_M_SEASON);
		assertEquals(1, XMLMenuSystem.m_seasonStorage[200]);
		assertEquals(20, XMLMenuSystem.m_seasonStorage[3]);
		assertEquals(0, XMLMenuSystem.m_seasonStorage[201]);
		assertEquals(0, points());
		simulateMatch(2, 1, Menu01Attributes.M01MENU_M_RESULTS);
		assertTrue(points() >= 20 && points() <= 30);    // ten results: 3 points a win, 2 a draw
		host.tap(450, 300);                              // OK: next round
		host.frames(5);
		menu(Menu01Attributes.M01MENU_M_SEASON);
		assertEquals(1, XMLMenuSystem.m_seasonStorage[201]);
		restart();
		XMLMenuSystem.m_seasonStorage[201] = 0;
		host.tap(240, 73);
		host.frames(3);
		menu(Menu01Attributes.M01MENU_M_NEWORCONTINUE);
		fire();                                          // Continue (override 64)
		menu(Menu01Attributes.M01MENU_M_SEASON);
		assertEquals(1, XMLMenuSystem.m_seasonStorage[201]);
		assertTrue(points() >= 20);
	}
	@Test
	public void theLastPlacedTeamGoesDownAndTheNextSeasonStartsAfterTheLastRound() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 73);
		host.frames(3);
		fire();
		int[] season = XMLMenuSystem.m_seasonStorage;
		int mine = (Integer) call("getLeagueLookupIndex", new Class<?>[] { int.class, int.class }, season[1], season[0]);
		for (int t = 0; t < 20; t++) {
			season[25 + t * 5] = t == mine ? 0 : 30;
		}
		season[201] = season[3] - 2;                     // the last round
		simulateMatch(0, 0, Menu01Attributes.M01MENU_M_RESULTS);
		host.tap(450, 300);
		host.frames(5);
		menu(Menu01Attributes.M01MENU_M_POPUP);          // the final position
		fire();
		menu(Menu01Attributes.M01MENU_M_SEASONENDED);
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		fire();                                          // Continue: the next season
		menu(Menu01Attributes.M01MENU_M_SEASON);
		assertEquals(1, season[4]);
		assertEquals(1, season[2]);                      // relegated to the second division
		assertEquals(0, season[201]);
		assertEquals(0, points());
	}

	private static byte cup(int i) throws Exception {
		return ((byte[]) field("m_cupStorage"))[i];
	}

	/** Whether the player's team is the first of its fixture in this cup round (the draw is random). */
	private static boolean playerFirstInCupFixture() throws Exception {
		byte[][] teams = (byte[][]) field("m_cupTeamData");
		int next = 0;
		for (int i = 0; i < cup(30) >> 1; i++) {
			int team1 = (Integer) call("cupGetNextTeam", new Class<?>[] { int.class }, next);
			int team2 = (Integer) call("cupGetNextTeam", new Class<?>[] { int.class }, team1 + 1);
			next = team2 + 1;
			if (teams[team2][0] == cup(1) && teams[team2][1] == cup(0)) {
				return false;
			}
		}
		return true;
	}

	/** The player's side wins this cup round by the goals given, the draw's order notwithstanding; results menu 27. */
	private void winCupRound(int goals) throws Exception {
		boolean first = playerFirstInCupFixture();
		simulateMatch(first ? goals : 0, first ? 0 : goals, Menu01Attributes.M01MENU_M_CUPRESULTS);
	}

	/** From the start: a new cup of 8 (no name given), up to its team slots (menu 32); slot 0 holds My Team. */
	private void toCupTeams() throws Exception {
		((byte[]) field("m_cupStorage"))[25] = 0;        // no cup in progress: statics outlive a test
		MainMenuTest.toMainMenu(host);
		host.tap(240, 121);                              // My Cup
		host.frames(3);
		menu(Menu01Attributes.M01MENU_M_CUPOPTIONS);
		host.tap(240, 145);                              // Continue: 8 teams, no name given
		host.frames(3);
		menu(Menu01Attributes.M01MENU_M_CUPTEAMSELECT);
		assertNotEquals(0, cup(31));                     // the empty name fell back to the default
	}

	/** From the main menu: a new cup of 8, its slots filled automatically, up to the cup hub. */
	private void newCup() throws Exception {
		toCupTeams();
		host.tap(240, 211);                              // Auto: fills the slots
		host.frames(3);
		host.tap(240, 211);                              // Auto again: the draw, then the hub
		host.frames(5);
		menu(Menu01Attributes.M01MENU_M_CUP);
	}

	@Test
	public void aCupIsFilledAutomaticallyPlayedAndContinuedAfterARestart() throws Exception {
		newCup();
		assertEquals(8, cup(30));
		winCupRound(3);
		assertEquals(4, cup(30));                        // quarter-finals played: four teams left
		host.tap(240, 211);                              // Continue: still in, back to the hub
		host.frames(5);
		menu(Menu01Attributes.M01MENU_M_CUP);
		restart();
		host.tap(240, 121);
		host.frames(3);
		menu(Menu01Attributes.M01MENU_M_NEWORCONTINUE);
		fire();
		menu(Menu01Attributes.M01MENU_M_CUP);
		assertEquals(4, cup(30));
	}

	/** Back while a slot's team is chosen returns to the slot; the teams already picked stay. */
	@Test
	public void backWhileChoosingASlotsTeamKeepsThePicks() throws Exception {
		toCupTeams();
		for (int slot = 1; slot <= 3; slot++) {
			host.key(KeyEvent.KEYCODE_DPAD_DOWN);
			fire();                                      // on to the slot's league and team
			if (slot < 3) {
				host.key(KeyEvent.KEYCODE_DPAD_RIGHT);       // another league: its team fills the slot
			}
			host.key(KeyEvent.KEYCODE_BACK);
			menu(Menu01Attributes.M01MENU_M_CUPTEAMSELECT);
		}
		int[] picks = (int[]) field("m_cupSelectedTeams");
		assertTrue(picks[0] != -1 && picks[1] != -1 && picks[2] != -1);
		assertEquals(-1, picks[3]);
		assertEquals(3, (int) (Integer) field("m_cupNumSelectedTeams"));
	}

	@Test
	public void theCupTreeIsBrowsedAndWinningTheFinalEndsTheCup() throws Exception {
		newCup();
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		fire();
		menu(Menu01Attributes.M01MENU_M_CUPTREE);
		host.key(KeyEvent.KEYCODE_DPAD_RIGHT);           // on to the semi-finals' column
		assertEquals(1, (int) (Integer) field("m_cupTreeColFocus"));
		host.key(KeyEvent.KEYCODE_BACK);
		menu(Menu01Attributes.M01MENU_M_CUP);
		for (int round = 0; round < 3; round++) {
			menu(Menu01Attributes.M01MENU_M_CUP);
			winCupRound(2);
			host.tap(240, 211);
			host.frames(5);
		}
		menu(Menu01Attributes.M01MENU_M_ENDOFCUP);
		assertEquals(1, cup(30));
		assertEquals(0, XMLMenuSystem.m_workArray[0]);   // won: not knocked out
	}

	@Test
	public void aBeAProCareerIsStartedPlayedAndContinuedAfterARestart() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 97);                               // Be A Pro
		host.frames(3);
		menu(Menu01Attributes.M01MENU_M_PLAYER_EDITOR);
		fire();                                          // the name: the keypad opens
		assertTrue(DDTextEntry.isTextInputActive());
		host.tap(67, 103);                               // A, C, E on the keypad's first two rows
		host.tap(297, 103);
		host.tap(67, 129);
		fire();                                          // entered: on to the position, kept
		assertFalse(DDTextEntry.isTextInputActive());
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		fire();
		menu(Menu01Attributes.M01MENU_M_BEAPRO_TEAMSELECT);
		assertEquals(0x41434500, XMLMenuSystem.m_globalArray[18]);   // "ACE" packed
		fire();                                          // accept the first offer
		menu(Menu01Attributes.M01MENU_M_BEAPRO_OVERVIEW);
		int round = XMLMenuSystem.m_seasonStorage[201];
		((int[]) field("m_ingameBeAProPoints"))[0] = 20; // the match's points for the first skill,
		XMLMenuSystem.m_globalArray[33] = 60;            // at level 60 and 90 points on the way to 61
		XMLMenuSystem.m_globalArray[39] = 90;
		simulateMatch(1, 0, Menu01Attributes.M01MENU_M_BEAPRO_POINTS);
		host.frames(15);                                 // its bar fills
		assertEquals(61, XMLMenuSystem.m_globalArray[33]);
		fire();                                          // override 104: round over
		assertEquals(round + 1, XMLMenuSystem.m_seasonStorage[201]);
		assertEquals(1, XMLMenuSystem.m_globalArray[45]);
		restart();
		host.tap(240, 97);
		host.frames(3);
		menu(Menu01Attributes.M01MENU_M_NEWORCONTINUE);
		fire();
		menu(Menu01Attributes.M01MENU_M_BEAPRO_OVERVIEW);
		assertEquals(round + 1, XMLMenuSystem.m_seasonStorage[201]);
	}

	@Test
	public void aProChangesClubInTheTransferWindowAndIsCalledUpAfterHisFourthSeason() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 97);
		host.frames(3);
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		fire();
		fire();                                          // the first club's offer
		menu(Menu01Attributes.M01MENU_M_BEAPRO_OVERVIEW);
		int[] season = XMLMenuSystem.m_seasonStorage;
		int club = season[1] << 8 | season[0];
		season[201] = ((season[3] - 1) >> 1) - 2;        // the week before the transfer window
		simulateMatch(1, 0, Menu01Attributes.M01MENU_M_BEAPRO_POINTS);
		fire();
		menu(Menu01Attributes.M01MENU_M_BEAPRO_TEAMSELECT);   // another club's offer
		fire();
		menu(Menu01Attributes.M01MENU_M_BEAPRO_OVERVIEW);
		assertNotEquals(club, season[1] << 8 | season[0]);

		XMLMenuSystem.m_globalArray[55] = 3;             // three seasons behind him, rated 90
		for (int k = 0; k < 6; k++) {
			XMLMenuSystem.m_globalArray[33 + k] = 90;
		}
		season[201] = season[3] - 2;                     // the last round
		simulateMatch(1, 0, Menu01Attributes.M01MENU_M_BEAPRO_POINTS);
		fire();
		menu(Menu01Attributes.M01MENU_M_POPUP);          // the final position
		fire();
		menu(Menu01Attributes.M01MENU_M_BEAPRO_OVERVIEW);
		assertEquals(2, season[207]);                    // the international cup of eight
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		menu(Menu01Attributes.M01MENU_M_POPUP);          // the call-up
		assertEquals(IStringConstants.TEXT_BAP_CALLUP, XMLMenuSystem.m_globalArray[206]);
		fire();
		for (int round = 0; round < 3 && XMLMenuSystem.m_currMenu != Menu01Attributes.M01MENU_M_BEAPRO_FINALSTATS; round++) {
			GameAI.m_teamStorage[0][6] = 2;
			GameAI.m_teamStorage[1][6] = 0;
			XMLMenuSystem.setMenu(Menu01Attributes.M01MENU_M_BEAPRO_POINTS);
			host.frames(5);
		}
		menu(Menu01Attributes.M01MENU_M_BEAPRO_FINALSTATS);
		fire();                                          // to the main menu
		menu(Menu01Attributes.M01MENU_M_MAINMENU);
		assertEquals(0, season[200]);                    // the career is over
	}

	@Test
	public void everyTeamMeetsEveryOtherOnceAndTheTableIsOrderedByPoints() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 73);
		host.frames(3);
		fire();                                          // a 20-team season
		Set<Integer> pairs = new HashSet<>();
		for (int r = 0; r < 19; r++) {
			call("fixture_Gen", new Class<?>[] { int.class, int.class }, r, 20);
			byte[][] f = (byte[][]) field("m_fixtures");
			for (int k = 0; k < 10; k++) {
				int a = Math.min(f[k][0], f[k][1]), b = Math.max(f[k][0], f[k][1]);
				assertTrue(pairs.add(a * 32 + b));
			}
		}
		assertEquals(190, pairs.size());
		for (int t = 0; t < 20; t++) {
			XMLMenuSystem.m_seasonStorage[25 + t * 5] = t % 7;
		}
		call("setupLeagueData", new Class<?>[0]);
		byte[] order = (byte[]) field("m_leagueorder");
		for (int i = 0; i < 19; i++) {
			assertTrue(XMLMenuSystem.m_seasonStorage[25 + order[i] * 5] >= XMLMenuSystem.m_seasonStorage[25 + order[i + 1] * 5]);
		}
	}
}
