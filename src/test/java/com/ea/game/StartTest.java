/*
 * Drives the whole app under Robolectric to check three things. A cold start must move the static
 * GameImpl.m_masterState through the logos state to the front end while frames are swapped.
 * Pausing must stop frames, and resuming must add the time spent paused to lostTime. DDFile must
 * find packaged resources by name, giving a length and bytes, or -1 and null for a name it lacks.
 */
package com.ea.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ea.fifa10.AndroidEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/**
	 * Each test gets a new Host; its controller stays null until start() runs, which the resource
	 * test never calls.
	 */
	private final Host host = new Host();

	@After
	public void close() {
		// Only tests that started the app have an activity to take down; running it through pause,
		// stop and destroy keeps one test's game loop from running into the next.
		if (host.controller != null) {
			host.controller.pause().stop().destroy();
		}
	}

	/** Runs frames until the game shows the given master state, or a minute passes. */
	static void waitFor(Host host, int masterState) throws InterruptedException {
		// 72 rounds of 10 frames is 720 frames, and Host.frames allows n*1000/12 ms plus 5 s per
		// call, so the loop gives up after roughly a minute. The assert then reports the state
		// reached.
		for (int i = 0; i < 72 && GameImpl.m_masterState != masterState; i++) {
			host.frames(10);
		}
		assertEquals(masterState, GameImpl.m_masterState);
	}

	@Test
	public void startPassesTheLogosAndLoadsTheFrontEnd() throws Exception {
		host.start();
		waitFor(host, GameImpl.MASTERSTATE_LOGOS);
		waitFor(host, GameImpl.MASTERSTATE_FRONTEND);
		assertTrue(host.gl.frames > 0);
	}

	@Test
	public void pauseAndResumeStopTheClockForTheTimeLost() throws Exception {
		host.start();
		host.frames(2);
		host.controller.pause();
		host.controller.windowFocusChanged(false);
		assertTrue(host.activity.paused);
		int frames = host.gl.frames;
		// While paused, 300 ms of sleep must add no swapped frames; the same 300 ms must then
		// appear in lostTime after the resume.
		Thread.sleep(300);
		assertEquals(frames, host.gl.frames);
		host.controller.resume();
		host.controller.windowFocusChanged(true);
		assertTrue(!host.activity.paused);
		assertTrue(host.activity.lostTime >= 300);
	}

	@Test
	public void theContainerFindsResourcesByNameWithTheirLength() {
		Robolectric.buildActivity(AndroidEntry.class).create();
		assertEquals(32, DDFile.getFileLength("/atan.bin"));
		assertEquals(128, DDFile.loadFileBytes("/sintab.bin").length);
		// A resource that exists but is empty gives a zero-length array, unlike a missing name,
		// which gives null.
		assertEquals(0, DDFile.loadFileBytes("/bigfont.bin").length);
		assertNull(DDFile.loadFileBytes("/nothing.png"));
		assertEquals(-1, DDFile.getFileLength("/nothing.png"));
	}
}
