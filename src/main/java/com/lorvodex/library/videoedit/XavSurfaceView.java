/*
 * Shows rendered video in a SurfaceView by pairing it with a native output window created through
 * XavWindowProcess and held as the handle internalObject, where 0 means no window. The window is
 * created at construction, created again on attach if a detach cleared it, and closed on detach.
 * Size, surface and fill-mode changes are forwarded to it while the handle is non-zero. In the
 * layout editor (isInEditMode) no native window is created and the callbacks skip native work.
 */
package com.lorvodex.library.videoedit;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * @brief 渲染视频数据的View
 */
public class XavSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Valid values for setFillMode; any other value is replaced with FIT there.
     */
    public static class FillMode {
        /**
         * @brief 原始尺寸显示
         */
        public static final int FIT = 0;
        /**
         * @brief 铺满整个view
         */
        public static final int FILL = 1;
        /**
         * @brief 裁剪后显示
         */
        public static final int CROP = 2;
    }

    private XavWindowProcess windowProcess = null;

    /**
     * Native window handle passed to every XavWindowProcess call; getInternalObject exposes it so
     * XavEditWrapper can attach this view as a display target.
     */
    public long internalObject = 0;

    public int fillMode = FillMode.FILL;
    public String backgroundColor = "#000000";

    public XavSurfaceView(Context context) {
        super(context);
        setup();
    }

    public XavSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public XavSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public XavSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    /**
     * Runs after the field initializers, so the window is created with the default FILL mode. The
     * surface callback is registered here and again in onAttachedToWindow.
     */
    private void setup() {
        windowProcess = new XavWindowProcess();
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        if (!isInEditMode()) {
            internalObject = windowProcess.createOutputWindow(fillMode);
        }
    }

    public void releaseDisplay() {
        windowProcess.clearVideoFrame(internalObject);
    }

    public boolean setBackgroundColor(String backgroundColor) {
        boolean res = false;
        if (backgroundColor == null) {
            return res;
        }

        if (backgroundColor.isEmpty()) {
            return res;
        }

        // Both strings go through Color.parseColor, which throws for text it cannot parse. Only a
        // changed colour is forwarded, with each channel scaled to 0..1, so "#FF8000" becomes 1.0,
        // about 0.502 and 0.0. The method returns true even when the colour is unchanged.
        int curColor = Color.parseColor(this.backgroundColor);
        int nextColor = Color.parseColor(backgroundColor);
        if (curColor != nextColor) {
            this.backgroundColor = backgroundColor;
            int r = Color.red(nextColor);
            int g = Color.green(nextColor);
            int b = Color.blue(nextColor);

            windowProcess.setBackgroundColor(internalObject, (float)r / 255.0f, (float)g / 255.0f, (float)b / 255.0f);
        }

        return true;
    }

    /**
     * Returns an empty Rect when no native window exists; otherwise the native side fills the Rect
     * it is given.
     */
    public Rect getActualDrawingArea() {
        if (internalObject == 0) {
            return new Rect();
        } else {
            Rect rect = new Rect();
            windowProcess.getActualDrawingArea(internalObject, rect);
            return rect;
        }
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getFillMode() {
        return fillMode;
    }

    public long getInternalObject() {
        return internalObject;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the window after a detach has cleared the handle, so a reattached view gets a
        // new native window.
        if ((! isInEditMode()) && (internalObject == 0)) {
            internalObject = windowProcess.createOutputWindow(fillMode);
        }
        getHolder().addCallback(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if ((! isInEditMode()) && (internalObject != 0)) {
            windowProcess.closeOutputWindow(internalObject);
        }

        // Cleared in every case, so later size and surface callbacks skip the closed window and
        // the next attach creates a new one.
        internalObject = 0;

        SurfaceHolder holder = getHolder();
        holder.removeCallback(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if ((! isInEditMode()) && (internalObject != 0)) {
            windowProcess.notifyWindowSizeChanged(internalObject, w, h);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setFillMode(int fillMode) {
        int result = fillMode;
        // Unknown modes fall back to FIT, so 7 becomes 0. A mode equal to the current one returns
        // early without a native call.
        if ((result != FillMode.FIT) && (result != FillMode.FILL) && (result != FillMode.CROP)) {
            result = FillMode.FIT;
        }

        if (result == this.fillMode) {
            return;
        }
        this.fillMode = result;
        windowProcess.setWindowFillMode(internalObject, result);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Zero-sized surfaces and edit mode are ignored, so the native window only receives a
        // surface of at least 1x1 pixels.
        if (isInEditMode() || (width < 1) || (height < 1)) {
            return;
        }

        if (internalObject != 0) {
            windowProcess.notifySurfaceChanged(internalObject, holder.getSurface(), width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (! isInEditMode()) {
            if (internalObject != 0) {
                windowProcess.notifySurfaceDestroyed(internalObject, holder.getSurface());
            }
        }
    }
}
