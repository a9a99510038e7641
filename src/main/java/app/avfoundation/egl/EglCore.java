/*
 * Declares the contract for an EGL wrapper: shared attribute lists for eglChooseConfig, a common
 * lock, a version tag, and methods for sizing, binding a Surface or SurfaceTexture, swapping
 * buffers and teardown. Implementations supply all behaviour; the interface only fixes the methods
 * and constants that callers share.
 */
package app.avfoundation.egl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.view.Surface;

public interface EglCore {

    /**
     * Interface fields are implicitly static, so every implementer and caller synchronizes on this
     * one object.
     */
    Object LOCK = new Object();

    //----------------------------------------EglConfig-----------------------------------------
    final int[] CONFIG_RGB888 = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
    };
    /**
     * Each config array is a run of key/value pairs ended by EGL_NONE; this one adds an 8-bit
     * alpha channel to the RGB888 request.
     */
    final int[] CONFIG_RGBA8888 = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
    };
    /**
     * EGL_SURFACE_TYPE with EGL_PBUFFER_BIT limits matches to configs that can back pbuffer
     * surfaces.
     */
    final int[] CONFIG_RGB888_RECORDABLE = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
    };
    final int[] CONFIG_RGBA8888_RECORDABLE = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
    };
    /**
     * Names RECORDABLE_ANDROID through the interface because that constant is declared further
     * down; the pair asks for that attribute set to 1.
     */
    final int[] CONFIG_RECORDABLE_RGB888 = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EglCore.RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
    };

    //--------------------------------------------EGLConstant-----------------------------------------

    final int RECORDABLE_ANDROID = 0x3142;

    //--------------------------------------------Gles20Const-----------------------------------------
    final int OPENGL_ES2_BIT = 4;
    enum EglVersion {
        VERSION_2, VERSION_3
    }

    /**
     * Gives the same context both as a raw native handle and as an EGLContext object.
     */
    interface EglContextHolder {

        long getNativeHandle();

        EGLContext getEglContext();
    }

    void setSize(int width, int height);

    void prepare();

    void makeCurrent();

    void setOutputSurface(Surface surface);

    EglVersion getVersion();

    void swapBuffers();

    int getSwapInterval();

    void setPresentationTime(long timeStampNanos);

    boolean isInitialized();

    int getWidth();

    void setSurfaceTexture(SurfaceTexture mSurfaceTexture);

    void destroy();

    void unbind();

    void release();

    EglContextHolder getContextHolder();
}
