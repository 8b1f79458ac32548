package com.ea.stubs;

import android.view.SurfaceHolder;

import com.ea.sdk.SDKMIDlet;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in renderer for a host without EGL or GL (Robolectric): open() gives a GL10 that accepts
 * every call the game makes and draws nothing; glGenTextures hands out distinct texture ids.
 * The start and the tests hand it in through SDKMIDlet.display.
 */
public class GLStandIn implements SDKMIDlet.GLDisplay
{
	private int nextTexture = 1;
	/** Frames swapped so far. */
	public volatile int frames;

	public GL10 open(SurfaceHolder holder) {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] ids = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							ids[(Integer) args[2] + i] = nextTexture++;
						}
					}
					Class<?> type = method.getReturnType();
					return type == int.class ? Integer.valueOf(0) : type == boolean.class ? Boolean.FALSE : null;
				});
	}

	public void swap() {
		frames++;
	}

	public void close() {
	}
}
