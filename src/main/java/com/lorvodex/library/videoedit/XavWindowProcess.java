/*
 * Passes each call for a native output window to a private native method of the same shape and
 * keeps no state of its own. Every method except createOutputWindow takes the long handle that
 * createOutputWindow returned. XavTextureView stores that handle and treats 0 as no window.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Rect;
import android.view.Surface;

public class XavWindowProcess {
    /**
     * Returns the handle of a new native window set up with the given fill mode; closeOutputWindow
     * takes the same handle when the window is done.
     */
    public long createOutputWindow(int fillMode) {
        return nativeCreateOutputWindow(fillMode);
    }

    public void closeOutputWindow(long windowExternalObject) {
        nativeCloseOutputWindow(windowExternalObject);
    }

    /**
     * Native code writes the drawing area into the caller's Rect and returns its own boolean
     * result.
     */
    public boolean getActualDrawingArea(long windowExternalObject, Rect rect) {
        return nativeGetActualDrawingArea(windowExternalObject, rect);
    }

    public void clearVideoFrame(long windowExternalObject) {
        nativeClearVideoFrame(windowExternalObject);
    }

    public void notifySurfaceChanged(long windowExternalObject, Surface surface, int width, int height) {
        nativeNotifySurfaceChanged(windowExternalObject, surface, width, height);
    }

    public void notifySurfaceDestroyed(long windowExternalObject, Surface surface) {
        nativeNotifySurfaceDestroyed(windowExternalObject, surface);
    }

    public void notifyWindowSizeChanged(long windowExternalObject, int width, int height) {
        nativeNotifyWindowSizeChanged(windowExternalObject, width, height);
    }

    /**
     * The components arrive already scaled to 0..1, as XavTextureView computes them from 0..255
     * channels.
     */
    public void setBackgroundColor(long windowExternalObject, float r, float g, float b) {
        nativeSetBackgroundColor(windowExternalObject, r, g, b);
    }

    public void setWindowFillMode(long windowExternalObject, int mode) {
        nativeSetWindowFillMode(windowExternalObject, mode);
    }

    private native long nativeCreateOutputWindow(int fillMode);

    private native void nativeCloseOutputWindow(long windowExternalObject);

    private native boolean nativeGetActualDrawingArea(long windowExternalObject, Rect rect);

    private native void nativeClearVideoFrame(long windowExternalObject);

    private native void nativeNotifySurfaceChanged(long windowExternalObject, Surface surface, int width, int height);
    private native void nativeNotifySurfaceDestroyed(long windowExternalObject, Surface surface);
    private native void nativeNotifyWindowSizeChanged(long windowExternalObject, int width, int height);
    private native void nativeSetBackgroundColor(long windowExternalObject, float r, float g, float b);
    private native void nativeSetWindowFillMode(long windowExternalObject, int mode);
}
