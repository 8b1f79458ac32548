/*
 * Checks that Android key events sent to the game canvas end up as Device.m_joystick bits after
 * updateKeys() runs, including a key with no mapping.
 */
package com.ea.sdk;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.ea.fifa10.AndroidEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKCanvasTest
{
	@Test
	public void hardwareKeysReachTheGameAsJoystickBits() {
		// The activity is created but never resumed; initRun() and game.init() are called by hand
		// so the canvas and game are set up for input.
		AndroidEntry app = Robolectric.buildActivity(AndroidEntry.class).create().get();
		app.xcanvas.initRun();
		app.xcanvas.game.init();

		app.xcanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		app.xcanvas.updateKeys();
		assertEquals(Device.JOYSTICK_UP, Device.m_joystick);

		app.xcanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
		app.xcanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.xcanvas.updateKeys();
		// UP is released and BACK pressed before one update, so only the RSK bit remains: BACK
		// maps to RSK, and the released key's bit is cleared.
		assertEquals(Device.JOYSTICK_RSK, Device.m_joystick);

		// A gamepad button's code lies past the key table: it is taken and changes nothing.
		app.xcanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
		app.xcanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A));
		app.xcanvas.updateKeys();
		assertEquals(Device.JOYSTICK_RSK, Device.m_joystick);
	}
}
