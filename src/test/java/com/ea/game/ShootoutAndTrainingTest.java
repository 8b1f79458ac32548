/*
 * Plays a penalty shoot-out and a training tutorial from the main menu, driving both with keys and
 * touches through the Host. The shoot-out loop runs frames in batches of five and takes the
 * player's kick while the game waits for it. After each kick it recomputes the expected score from
 * m_penaltiesResults, and at the end it checks how the shoot-out finished. The tutorial test
 * performs each hint's input and expects the tutorial menu afterwards.
 */
package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShootoutAndTrainingTest
{
	private final Host host = new Host();

	@After
	public void close() {
		if (host.controller != null) {
			host.controller.pause().stop().destroy();
		}
	}

	/** The player's kick: aim with the D-pad, then hold and release the B button (power). */
	private void takeKick() throws Exception {
		// Left must move the aim. Then B at the top right corner is held for ten frames while the
		// power micro-game runs, and is released, after which sub-state 15 is expected.
		int aim = GameLogic.m_setPieceTargetObject[0];
		host.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertNotEquals(aim, GameLogic.m_setPieceTargetObject[0]);
		host.touch(MotionEvent.ACTION_DOWN, 470, 20);
		host.frames(10);
		assertTrue(GameLogic.m_controller[GameLogic.getPlayerTeam()].m_microGame.inProgress());
		host.touch(MotionEvent.ACTION_UP, 470, 20);
		host.frames(2);
		assertEquals(15, GameLogic.m_matchSubState);
	}

	@Test
	public void aShootOutIsPlayedKickByKickToAWinner() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 145);
		host.frames(5);
		assertEquals(Menu01Attributes.M01MENU_M_2TEAMSELECT, XMLMenuSystem.m_currMenu);
		host.tap(240, 145);
		host.frames(5);
		StartTest.waitFor(host, GameImpl.MASTERSTATE_INGAME);
		assertEquals(3, GameLogic.m_gameMode);
		assertEquals(2, GameAI.teamGetControlType(GameLogic.getPlayerTeam()));

		int kicks = 0, playerKicks = 0;
		int[] score = new int[2];
		for (int i = 0; i < 800 && GameLogic.m_matchState != 15; i++) {
			if (GameLogic.m_matchState == 8 && GameLogic.m_matchSubState == 13 && GameRender.m_fadeState == 2
					&& GameLogic.m_possession == GameLogic.getPlayerTeam()) {
				takeKick();
				playerKicks++;
			}
			host.frames(5);
			if (GameLogic.m_penaltiesCount != kicks) {
				// one kick done: the kicking side's score went up by its result, the other's did not
				assertEquals(kicks + 1, GameLogic.m_penaltiesCount);
				// Team 0 kicks on even counts and team 1 on odd ones, each side's result slot
				// cycling modulo 5. Kick 7 is team 1's fourth, slot 3, and kick 11 reuses slot 0
				// in sudden death.
				int team = kicks & 1;
				boolean scored = GameLogic.m_penaltiesResults[team][(kicks >> 1) % 5];
				// Index 15 holds the shoot-out score, and index 6 must mirror it.
				assertEquals(score[team] + (scored ? 1 : 0), GameAI.m_teamStorage[team][15]);
				assertEquals(score[team ^ 1], GameAI.m_teamStorage[team ^ 1][15]);
				score[team] = GameAI.m_teamStorage[team][15];
				assertEquals(score[team], GameAI.m_teamStorage[team][6]);
				kicks++;
			}
		}
		assertEquals(15, GameLogic.m_matchState);
		assertTrue(playerKicks >= 3 && kicks >= 6);
		assertNotEquals(score[0], score[1]);
		if (kicks >= 10) {
			assertEquals(0, kicks & 1);   // sudden death ends after both sides kicked
		} else {
			int leader = score[0] > score[1] ? 0 : 1;   // ended early: the trailer can't catch up
			// The trailer has taken kicks / 2 kicks if it is team 1, else (kicks + 1) / 2. After 7
			// kicks with team 0 ahead, team 1 has 2 left, so a 4-1 lead passes.
			int trailerLeft = 5 - (leader == 0 ? kicks / 2 : (kicks + 1) / 2);
			assertTrue(score[leader] > score[leader ^ 1] + trailerLeft);
		}
		StartTest.waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU, XMLMenuSystem.m_currMenu);
	}

	@Test
	public void aTutorialIsShownStepByStepCompletedByInputThenTheTutorialMenuReturns() throws Exception {
		MainMenuTest.toMainMenu(host);
		// y 169 is row 5 by OptionsTest's 38 + 24 * row + 11, and the tutorials open paused in
		// their menu.
		host.tap(240, 169);
		StartTest.waitFor(host, GameImpl.MASTERSTATE_PAUSED);
		assertEquals(Menu03Attributes.M03MENU_M_TUTORIALMENU, XMLMenuSystem.m_currMenu);
		assertEquals(2, GameLogic.m_gameMode);

		for (int i = 0; i < 3; i++) {
			host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);   // Passing: a short pass, then a held one
		for (int i = 0; i < 40 && GameRender.m_boxState != 2; i++) {   // the hint box is open
			host.frames(1);
		}
		assertEquals(GameImpl.MASTERSTATE_INGAME, GameImpl.m_masterState);
		assertEquals(3, XMLMenuSystem.m_currTutorial);
		assertEquals(IStringConstants.TEXT_TUTORIAL_TOUCHSCREEN_TEXT, (int) (Integer) GameRenderTest.field("m_managerText"));
		assertEquals(7, (int) (Integer) GameRenderTest.field("m_managerTextIndex"));

		host.tap(460, 300);                       // A: pass
		// A short tap completes sub-step 0. Within 60 frames the tutorial must move to sub-step 1,
		// and the hint text index must move from 7 to 8.
		for (int i = 0; i < 60 && XMLMenuSystem.m_currSubTutorial == 0; i++) {
			host.frames(1);
		}
		assertEquals(1, XMLMenuSystem.m_currSubTutorial);
		host.frames(3);
		assertEquals(8, (int) (Integer) GameRenderTest.field("m_managerTextIndex"));

		// Held for fifteen frames and then released, the timed pass ends the tutorial: the paused
		// tutorial menu returns and m_currTutorial resets to -1.
		host.touch(MotionEvent.ACTION_DOWN, 460, 300);   // A held: the timed pass
		host.frames(15);
		host.touch(MotionEvent.ACTION_UP, 460, 300);
		StartTest.waitFor(host, GameImpl.MASTERSTATE_PAUSED);
		assertEquals(Menu03Attributes.M03MENU_M_TUTORIALMENU, XMLMenuSystem.m_currMenu);
		assertEquals(-1, XMLMenuSystem.m_currTutorial);

		host.key(KeyEvent.KEYCODE_DPAD_CENTER);   // another tutorial, left through the pause menu
		host.frames(5);
		host.key(KeyEvent.KEYCODE_MENU);
		host.frames(5);
		assertEquals(Menu03Attributes.M03MENU_M_PAUSE_DURING_TRAINING_MODE, XMLMenuSystem.m_currMenu);
		host.tap(240, 73);
		host.frames(5);
		assertEquals(Menu03Attributes.M03MENU_M_TUTORIALMENU, XMLMenuSystem.m_currMenu);
	}
}
