/*
 * Gives the game loop its GL on a device. open binds a new EGL context and window surface, on the
 * canvas's holder, to the calling thread and returns that context's GL. swap shows each drawn
 * frame, and close unbinds and destroys both. All three share the display, context and surface
 * fields, so open must run before swap and close, on the same thread.
 */
package com.ea.sdk;

import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The device's GL: an EGL context and window surface on the canvas's holder.
 */
class SDKEGLDisplay implements SDKMIDlet.GLDisplay
{
	private EGL10 egl;
	private EGLDisplay eglDisplay;
	private EGLContext eglContext;
	private EGLSurface eglSurface;

	public GL10 open(SurfaceHolder holder) {
		egl = (EGL10) EGLContext.getEGL();
		eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		egl.eglInitialize(eglDisplay, new int[2]);
		EGLConfig[] configs = new EGLConfig[1];
		// Asks for a single config with no depth buffer, since the drawing setup turns depth
		// testing off.
		egl.eglChooseConfig(eglDisplay, new int[] { EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_NONE }, configs, 1, new int[1]);
		eglContext = egl.eglCreateContext(eglDisplay, configs[0], EGL10.EGL_NO_CONTEXT, null);
		eglSurface = egl.eglCreateWindowSurface(eglDisplay, configs[0], holder, null);
		egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
		return (GL10) eglContext.getGL();
	}

	public void swap() {
		egl.eglSwapBuffers(eglDisplay, eglSurface);
	}

	public void close() {
		// Unbinds the surface and context first, so neither is current when it is destroyed.
		egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
		egl.eglDestroySurface(eglDisplay, eglSurface);
		egl.eglDestroyContext(eglDisplay, eglContext);
		egl.eglTerminate(eglDisplay);
	}
}
