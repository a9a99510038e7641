/*
 * Shows rendered video in a TextureView by tying the view's lifecycle to a native output window
 * reached through XavWindowProcess. The native handle in internalObject is created at
 * construction, closed and zeroed on detach, and created again on reattach when it is 0. The view
 * is its own SurfaceTextureListener: it wraps the texture in a Surface and forwards surface and
 * size changes to the native window. The colour and fill mode setters call native code only when
 * the value changes.
 */
package com.lorvodex.library.videoedit;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class XavTextureView extends TextureView implements TextureView.SurfaceTextureListener {


    /**
     * Native window handle; 0 means no window, and the lifecycle and surface callbacks check for 0
     * before calling native code.
     */
    public long internalObject = 0;

    /**
     * Fill mode given to createOutputWindow; setFillMode keeps it to 0, 1 or 2, and the default is
     * 1.
     */
    public int fillMode = 1;

    private Surface surface;

    private XavWindowProcess windowProcess = null;

    public String backgroundColor = "#000000"; //默认窗口背景颜色为纯黑色

    public XavTextureView(Context context) {
        super(context);
        init();
    }

    public XavTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XavTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public XavTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor. isInEditMode() is true in the layout editor preview, where no
     * native window is created.
     */
    private void init() {
        windowProcess = new XavWindowProcess();
        setSurfaceTextureListener(this);
        if (!isInEditMode()) {
            internalObject = windowProcess.createOutputWindow(fillMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach zeroes internalObject, so a view added again gets a new native window here, and
        // the listener cleared on detach is registered again.
        if (!isInEditMode() && internalObject == 0) {
            internalObject = windowProcess.createOutputWindow(fillMode);
        }
        setSurfaceTextureListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (!isInEditMode() && internalObject != 0) {
            windowProcess.closeOutputWindow(internalObject);
        }
        // Zeroing marks the window closed, so later callbacks skip it and the next attach creates
        // a new one.
        internalObject = 0;
        setSurfaceTextureListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        if (!isInEditMode() && internalObject != 0) {
            windowProcess.notifyWindowSizeChanged(internalObject, width, height);
        }

        super.onSizeChanged(width, height, oldwidth, oldheight);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public boolean setBackgroundColorHex(String color) {
        if (color == null) {
            return false;
        }
        if (color.isEmpty()) {
            return false;
        }

        // Color.parseColor throws IllegalArgumentException for an unknown colour. Values are
        // compared as parsed ARGB ints, so setting "black" while "#000000" is stored returns true
        // and keeps the old string.
        int oldColor = Color.parseColor(backgroundColor);
        int newColor = Color.parseColor(color);
        if (oldColor == newColor) {
            return true;
        }

        backgroundColor = color;

        int r = Color.red(newColor);
        int g = Color.green(newColor);
        int b = Color.blue(newColor);
        // Channels are scaled to 0..1 and alpha is not sent; "#FF8000" gives 1.0, about 0.502 and
        // 0.0.
        float red = r / 255.0f;
        float green = g / 255.0f;
        float blue = b / 255.0f;

        windowProcess.setBackgroundColor(internalObject, red, green, blue);

        return true;
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int mode) {
        // 只接受 0、1、2，其他值回退为 0
        if (mode != 0 && mode != 1 && mode != 2) {
            mode = 0;
        }

        // Example: setFillMode(7) becomes 0, and if fillMode is already 0 it returns here with no
        // native call.
        if (mode == fillMode) {
            return;
        }

        fillMode = mode;

        windowProcess.setWindowFillMode(internalObject, fillMode);
    }

    public Rect getActualDrawingArea() {
        // Without a native window the result is an empty Rect; otherwise native code fills the
        // rect in place.
        if (internalObject == 0) {
            return new Rect();
        }

        Rect rect = new Rect();
        windowProcess.getActualDrawingArea(internalObject, rect);

        return rect;
    }

    public long getInternalObject() {
        return internalObject;
    }

    //清除视频帧
    public void clearVideoFrame() {
        windowProcess.clearVideoFrame(internalObject);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A Surface is built only outside edit mode, for a texture of at least 1x1 pixels, while a
        // native window exists.
        if (!isInEditMode() && width >= 1 && height >= 1 && internalObject != 0) {
            surface = new Surface(surfaceTexture);
        }

        windowProcess.notifySurfaceChanged(internalObject, surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (!isInEditMode() && internalObject != 0) {
            windowProcess.notifySurfaceChanged(internalObject, surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (!isInEditMode()) {
            if (internalObject != 0) {
                if (surface != null) {
                    windowProcess.notifySurfaceDestroyed(internalObject, surface);
                    surface = null;
                }
            }
        }

        // Returning true tells TextureView to release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
