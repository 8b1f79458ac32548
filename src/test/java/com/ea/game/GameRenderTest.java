/*
 * Drives the game through a Host into a training session and checks what the renderer leaves in
 * GameRender's static state, reading private fields by reflection. One test counts frames while
 * the tutorial hint box is shown and compares them with its duration in frames. The other pauses
 * mid-session and walks the sprite sort table to check that drawn entries come out ordered by
 * screen Y, back to front.
 */
package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRenderTest
{
	private final Host host = new Host();

	@After
	public void close() {
		if (host.controller != null) {
			host.controller.pause().stop().destroy();
		}
	}

	/**
	 * This works only for static fields, since get(null) has no instance. Primitive fields come
	 * back boxed, so callers cast to Integer.
	 */
	static Object field(String name) throws Exception {
		Field f = GameRender.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	/** Runs frames until the box is in the given state, or n frames pass; returns the frames run. */
	private int boxWait(boolean shown, int n) throws InterruptedException {
		int i = 0;
		// The box counts as shown whenever m_boxState is not 5. If the wanted state never comes,
		// the loop ends at n, so callers assert a result below n.
		for (; i < n && (GameRender.m_boxState != 5) != shown; i++) {
			host.frames(1);
		}
		return i;
	}

	@Test
	public void aTutorialHintHoldsForItsDurationThenLeaves() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 169);
		StartTest.waitFor(host, GameImpl.MASTERSTATE_PAUSED);
		assertEquals(Menu03Attributes.M03MENU_M_TUTORIALMENU, XMLMenuSystem.m_currMenu);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		StartTest.waitFor(host, GameImpl.MASTERSTATE_INGAME);
		assertTrue(boxWait(true, 600) < 600);
		int held = boxWait(false, 2000);
		assertTrue(GameRender.m_managerDurationWrtFramerate > 0);
		assertTrue(held >= GameRender.m_managerDurationWrtFramerate);
		assertTrue(held < 2000);
	}

	@Test
	public void spritesComeOutOfTheSortTableBackToFront() throws Exception {
		MainMenuTest.toMainMenu(host);
		host.tap(240, 169);
		StartTest.waitFor(host, GameImpl.MASTERSTATE_PAUSED);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		StartTest.waitFor(host, GameImpl.MASTERSTATE_INGAME);
		host.frames(50);
		host.controller.pause();
		host.frames(2);
		byte[] table = (byte[]) field("m_spriteSortTable");
		int[][] sorted = (int[][]) field("m_spriteSortTableObjectSorted");
		int[] posY = (int[]) field("m_spriteSortTableObjectPosY");
		int count = (Integer) field("m_spriteSortTableObjectsToDraw");
		int seen = 0, lastY = Integer.MIN_VALUE;
		for (int i = 0; i < table.length; i++) {
			if (table[i] >= 0) {
				seen++;
				int type = sorted[table[i]][0];
				int y = Math.min(posY[sorted[table[i]][3]], 320);
				if (type < 4 || type > 7) {
					// a collision moves an entry by a bucket (2 rows) per object in the way
					assertTrue(y + 2 * count >= lastY);
					lastY = Math.max(lastY, y);
				}
			}
		}
		assertTrue(count > 10);
		assertEquals(count, seen);
	}
}
