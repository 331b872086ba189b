/*
 * Drives EGL10 for a GLTextureView, keeping display, config, context and surface in fields that
 * every stage reads. setConfigSpec fills the attribute list and the required channel sizes. start
 * initializes the default display, queries matching configs twice (count, then fill), picks one by
 * exact color sizes, and creates a context. createSurface wraps the view's SurfaceTexture and
 * makes it current, and swapBuffers presents frames. destroySurface and finish tear these down in
 * that order. If the weak view reference is cleared, start throws and the destroy calls are
 * skipped.
 */
package com.dorbebex.vieweffect.glview;

import android.util.Log;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

import unnamed.NetworkLoggerHelper;

/**
 * Owns one EGL display, config, context and window surface for a weakly held GLTextureView. Call
 * order is setConfigSpec, then start, then createSurface. finish releases the context and the
 * display.
 */
public class EGLCore {
    /**
     * Assigned only in start; getGL and swapBuffers dereference egl, display or context without
     * checks, so they need start to have run.
     */
    private EGL10 egl;
    private EGLDisplay display;
    private EGLSurface surface;
    private EGLConfig config;
    private EGLContext context;
    /**
     * Attribute and value pairs ending in 12344, read by eglChooseConfig in start; null until
     * setConfigSpec runs.
     */
    protected int [] configSpec;
    /**
     * Target sizes for start's selection loop: red, green, blue and alpha must equal these
     * exactly, while depth and stencil need only be at least as large.
     */
    protected int redSize;
    protected int greenSize;
    protected int blueSize;
    protected int alphaSize;
    protected int depthSize;
    protected int stencilSize;
    /**
     * Weak so this object does not keep the view reachable; a cleared reference changes the
     * outcome of start, createSurface, releaseSurface and finish.
     */
    private WeakReference<GLTextureView> textureViewRef;
    private int contextClientVersion;

    public EGLCore(WeakReference<GLTextureView> weakReference) {
        this.textureViewRef = weakReference;
        // Setting this to 2 makes setConfigSpec append an extra pair. Setting it to 0 makes start
        // pass no context attributes.
        this.contextClientVersion = 3;
    }

    /**
     * A failed query yields 0, so it passes the depth and stencil test (0 >= 0) but fails the
     * color test (0 != 8).
     */
    private static int getConfigAttrib(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig, int attribute) {
        int[] value = new int[1];
        return egl10.eglGetConfigAttrib(eGLDisplay, eGLConfig, attribute, value) ? value[0] : 0;
    }

    /**
     * Unbinds the context before destroying so the surface is no longer current. When the view is
     * gone, the field is cleared without calling eglDestroySurface.
     */
    private void releaseSurface() {
        EGLSurface eGLSurface = this.surface;
        if (eGLSurface != null) {
            EGLSurface eGLSurface2 = EGL10.EGL_NO_SURFACE;
            if (eGLSurface != eGLSurface2) {
                this.egl.eglMakeCurrent(this.display, eGLSurface2, eGLSurface2, EGL10.EGL_NO_CONTEXT);
                if (this.textureViewRef.get() != null) {
                    this.egl.eglDestroySurface(this.display, this.surface);
                }
                this.surface = null;
            }
        }
    }

    /**
     * Always throws, so the throw null lines after its call sites never execute and only stop
     * compile-time fallthrough.
     */
    public static void throwEglException(int error, String function) {
        String message = NetworkLoggerHelper.concatStringStringInt(function, " failed: ", error);
        Log.e("EGLCore", "throwEglException tid=" + Thread.currentThread().getId() + " " + message);
        throw new RuntimeException(message);
    }

    /**
     * Needs start first. Any previous surface is released before a new one is made. A missing
     * view or a creation error returns false instead of throwing.
     */
    public final boolean createSurface() {
        Log.w("EGLCore", "createSurface()  tid=" + Thread.currentThread().getId());
        // After finish, display is null, so calling this again throws "eglDisplay not initialized"
        // rather than returning false.
        if (this.egl == null) {
            throw new RuntimeException("egl not initialized");
        } else if (this.display == null) {
            throw new RuntimeException("eglDisplay not initialized");
        } else if (this.config == null) {
            throw new RuntimeException("eglConfig not initialized");
        } else {
            // The old surface is unbound and destroyed before the field is overwritten, so it is
            // not leaked.
            releaseSurface();
            GLTextureView gLTextureView = this.textureViewRef.get();
            if (gLTextureView != null) {
                try {
                    this.surface = this.egl.eglCreateWindowSurface(this.display, this.config, gLTextureView.getSurfaceTexture(), null);
                } catch (IllegalArgumentException e) {
                    Log.e("EGLCore", "eglCreateWindowSurface", e);
                    this.surface = null;
                }
            } else {
                this.surface = null;
            }
            EGLSurface eGLSurface = this.surface;
            // The error code is read only to log the EGL_BAD_NATIVE_WINDOW case; every failure
            // returns false.
            if (eGLSurface == null || eGLSurface == EGL10.EGL_NO_SURFACE) {
                if (this.egl.eglGetError() == EGL10.EGL_BAD_NATIVE_WINDOW) {
                    Log.e("EGLCore", "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
                }
                return false;
            } else if (this.egl.eglMakeCurrent(this.display, eGLSurface, eGLSurface, this.context)) {
                return true;
            } else {
                Log.w("EGLHelper", "eglMakeCurrent failed: " + this.egl.eglGetError());
                return false;
            }
        }
    }

    /**
     * A repeat call finds surface null and does nothing.
     */
    public final void destroySurface() {
        Log.w("EGLCore", "destroySurface()  tid=" + Thread.currentThread().getId());
        releaseSurface();
    }

    /**
     * The context is destroyed before the display is terminated. The surface is not touched here;
     * destroySurface releases it.
     */
    public final void finish() {
        Log.w("EGLCore", "finish() tid=" + Thread.currentThread().getId());
        if (this.context != null) {
            if (this.textureViewRef.get() == null || this.egl.eglDestroyContext(this.display, this.context)) {
                this.context = null;
            } else {
                Log.e("DefaultContextFactory", "display:" + this.display + " context: " + this.context + "tid=" + Thread.currentThread().getId());
                // On failure, context and display stay set, because the throw skips the display
                // teardown below.
                throwEglException(this.egl.eglGetError(), "eglDestroyContext");
                throw null; // Unreachable but prevent fallthrough
            }
        }
        EGLDisplay eGLDisplay = this.display;
        if (eGLDisplay != null) {
            // The return value of eglTerminate is ignored and display is cleared regardless.
            this.egl.eglTerminate(eGLDisplay);
            this.display = null;
        }
    }

    public final EGLConfig getConfig() {
        return this.config;
    }

    /**
     * Throws NullPointerException if start has not created a context or finish has cleared it.
     */
    public final GL getGL() {
        return this.context.getGL();
    }

    /**
     * Must run before start, which reads configSpec. For version 2, the first 12 entries of the
     * 13 are copied, then one pair and the final 12344 are appended, giving 15.
     */
    public final void setConfigSpec() {
        // The size fields below are what start compares configs against, and they are set
        // independently of this list, so both must be edited together or start may throw "No
        // config chosen".
        int[] iArr = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12326, 0, 12344};
        if (this.contextClientVersion == 2) {
            int[] iArr2 = new int[15];
            System.arraycopy(iArr, 0, iArr2, 0, 12);
            iArr2[12] = 12352;
            iArr2[13] = 4;
            iArr2[14] = 12344;
            iArr = iArr2;
        }
        this.configSpec = iArr;
        this.redSize = 8;
        this.greenSize = 8;
        this.blueSize = 8;
        this.alphaSize = 8;
        this.depthSize = 0;
        this.stencilSize = 0;
    }

    /**
     * Each failure stage throws: RuntimeException for display or initialize errors,
     * IllegalArgumentException for config selection, and throwEglException when no context
     * results.
     */
    public final void start() {
        Log.w("EGLCore", "start() tid=" + Thread.currentThread().getId());
        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        this.egl = egl10;
        EGLDisplay eglGetDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        this.display = eglGetDisplay;
        if (eglGetDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        } else if (this.egl.eglInitialize(eglGetDisplay, new int[2])) {
            GLTextureView gLTextureView = this.textureViewRef.get();
            if (gLTextureView != null) {
                int[] configCountOut = new int[1];
                // The first call passes a null array and size 0 only to learn how many configs
                // match; the second fills an array of exactly that size.
                if (!this.egl.eglChooseConfig(this.display, this.configSpec, null, 0, configCountOut)) {
                    throw new IllegalArgumentException("eglChooseConfig failed");
                }
                int configCount = configCountOut[0];
                if (configCount <= 0) {
                    throw new IllegalArgumentException("No configs match configSpec");
                }
                EGLConfig[] eGLConfigArr = new EGLConfig[configCount];
                if (this.egl.eglChooseConfig(this.display, this.configSpec, eGLConfigArr, configCount, configCountOut)) {
                    EGLConfig eGLConfig = null;
                    // Takes the first config in EGL's returned order that passes. For example, a
                    // config with depth 24 and alpha 0 is rejected for alpha, while depth 24 alone
                    // would pass because 24 >= 0.
                    for (int i = 0; i < configCount; i++) {
                        EGLConfig eGLConfig2 = eGLConfigArr[i];
                        int depth = getConfigAttrib(this.egl, this.display, eGLConfig2, EGL10.EGL_DEPTH_SIZE);
                        int stencil = getConfigAttrib(this.egl, this.display, eGLConfig2, EGL10.EGL_STENCIL_SIZE);
                        if (depth >= this.depthSize && stencil >= this.stencilSize) {
                            int red = getConfigAttrib(this.egl, this.display, eGLConfig2, EGL10.EGL_RED_SIZE);
                            int green = getConfigAttrib(this.egl, this.display, eGLConfig2, EGL10.EGL_GREEN_SIZE);
                            int blue = getConfigAttrib(this.egl, this.display, eGLConfig2, EGL10.EGL_BLUE_SIZE);
                            int alpha = getConfigAttrib(this.egl, this.display, eGLConfig2, EGL10.EGL_ALPHA_SIZE);
                            if (red == this.redSize && green == this.greenSize && blue == this.blueSize && alpha == this.alphaSize) {
                                eGLConfig = eGLConfig2;
                                break;
                            }
                        }
                    }
                    if (eGLConfig != null) {
                        this.config = eGLConfig;
                        // No shared context is used. With the default version 3 the attribute list
                        // is {12440, 3, 12344}; version 0 passes null instead.
                        this.context = this.egl.eglCreateContext(this.display, eGLConfig, EGL10.EGL_NO_CONTEXT, this.contextClientVersion == 0 ? null : new int[]{12440, this.contextClientVersion, 12344});
                    } else {
                        throw new IllegalArgumentException("No config chosen");
                    }
                } else {
                    throw new IllegalArgumentException("eglChooseConfig#2 failed");
                }
            } else {
                // A missing view leaves context null, which makes the check below throw.
                this.config = null;
                this.context = null;
            }
            EGLContext eGLContext = this.context;
            // Covers both a missing view and eglCreateContext returning null or EGL_NO_CONTEXT.
            if (eGLContext == null || eGLContext == EGL10.EGL_NO_CONTEXT) {
                this.context = null;
                throwEglException(this.egl.eglGetError(), "createContext");
                throw null; // Unreachable
            }
            Log.w("EGLCore", "createContext " + this.context + " tid=" + Thread.currentThread().getId());
            // The context starts without a surface. createSurface must bind one before drawing.
            this.surface = null;
        } else {
            throw new RuntimeException("eglInitialize failed");
        }
    }

    /**
     * Returns EGL_SUCCESS, or the EGL error code without throwing, so the caller decides how to
     * handle a failed swap. It needs a surface bound by createSurface.
     */
    public final int swapBuffers() {
        if (this.egl.eglSwapBuffers(this.display, this.surface)) {
            return EGL10.EGL_SUCCESS;
        }
        return this.egl.eglGetError();
    }
}
