/*
 * Creates EGL contexts that share GL objects with a root context taken from ShareContextFactory.
 * It tries client version 3 when asked and falls back to version 2 if no context results.
 * createContext is synchronized, so concurrent callers build contexts one at a time against the
 * same root. Each eglCreateContext attempt logs the EGL error code read right after it.
 * destroyContext releases a context through EGL and logs the error code and calling thread id on
 * failure.
 */
package capa.gpu.image

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import app.capa.commons2.CapaLog
import renderkit.share.ShareContextFactory

public class EglShareContextFactory : EglHost.ContextFactory {
    private val TAG = "EglShareContextFactory";
    private val tryGLES3 = true

    @Synchronized
    override fun createContext(display: EGLDisplay?, config: EGLConfig?, eglContextClientVersion: Int): EGLContext? {
        // Starts as EGL_NO_CONTEXT, so when the root is missing the caller gets EGL_NO_CONTEXT
        // rather than null.
        var childContext: EGLContext? = EGL14.EGL_NO_CONTEXT
        val rootContext = ShareContextFactory.getEglBase()

        if (rootContext == null) {
            CapaLog.logWarn(TAG, "EGLShareContextFactory rootContext null")
        } else {
            var attribs: IntArray
            // Only exactly 3 triggers the version 3 attempt; any other value, such as 2, goes
            // straight to version 2.
            if (eglContextClientVersion == 3) {
                attribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION,
                    3,
                    EGL14.EGL_NONE)
                // The root's eglContext is passed as the share context, so objects such as
                // textures are visible in both contexts.
                childContext = EGL14.eglCreateContext(display, config, rootContext.eglContext, attribs, 0)
                val code = EGL14.eglGetError()
                CapaLog.logWarn(TAG, "EGLShareContextFactory createContext v3 code:${code}")
            }

            // Reached when version 3 was not requested or eglCreateContext returned
            // EGL_NO_CONTEXT.
            if (childContext == null || childContext == EGL14.EGL_NO_CONTEXT) {
                //没有gl3，强制用gl2
                attribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION,
                    2,
                    EGL14.EGL_NONE)
                childContext = EGL14.eglCreateContext(display, config, rootContext.eglContext, attribs, 0)
                val code = EGL14.eglGetError()
                CapaLog.logWarn(TAG, "EGLShareContextFactory createContext v2 code:${code}")
            }

            CapaLog.logWarn(TAG, "EGLShareContextFactory createContext success:${childContext != null}")
        }
        return childContext
    }

    override fun destroyContext(display: EGLDisplay, context: EGLContext) {
        if(context != ShareContextFactory.getEglBase()) {
            // eglDestroyContext returns false on failure, so eglGetError is read immediately
            // afterwards.
            if (!EGL14.eglDestroyContext(display, context)) {
                val tid = Thread.currentThread().id
                CapaLog.logInfo("EGLContext", "destroyContext tid=$tid error:${EGL14.eglGetError()}")
            }
        }
    }

}
