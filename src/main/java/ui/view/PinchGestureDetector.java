/*
 * Turns MotionEvents into scale callbacks for three gestures: a multi-finger pinch, a double tap
 * followed by a vertical drag, and a drag while the stylus primary button is held. onTouchEvent
 * computes a focus and span per event, then calls onScaleBegin, onScale and onScaleEnd as the span
 * passes the slop, moves or ends. The getters return the values it just stored. The two anchored
 * modes share the state field and a fixed anchor point.
 */
package ui.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

import xy.utils.device.DisplayUtils;

/**
 * 缩放手势检测器，支持双指、双击及手写笔按键缩放。
 */
public class PinchGestureDetector {

    /**
     * STATE_SCALING is entered only from onDoubleTap and STATE_DRAGGING only while the stylus
     * button is held; any non-NONE state pins the focus to the anchor and measures span
     * vertically.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_SCALING = 1;
    private static final int STATE_DRAGGING = 2;
    private static final float SCALE_SENSITIVITY = 0.5f;
    private static final long TAP_TIMEOUT_MS = 128;

    private final Context context;
    private final ScaleListener listener;
    private final android.os.Handler handler;

    private long eventTime;
    private long lastEventTime;
    private float focusX;
    private float focusY;
    private int spanSlop;
    /**
     * Both slops start at 2 dp in the constructor; spanSlop is also the minimum span change from
     * startSpan before a gesture may begin.
     */
    private int dragSlop;
    private float initialSpan;
    /**
     * Span recorded when the pointer set last changed or a gesture ended; a new gesture begins
     * only once the span moves more than spanSlop away from it.
     */
    private float startSpan;
    private boolean inProgress;
    private float anchorX;
    private float anchorY;
    private int state = STATE_NONE;
    private boolean doubleTapEnabled;
    private boolean dragEnabled;
    private boolean upward;
    private GestureDetector gestureDetector;
    private float spanX;
    private float spanY;
    private float currentSpan;
    private float prevSpanX;
    private float prevSpanY;

    private boolean isGestureActive() {
        return state != STATE_NONE;
    }

    public float getCurrentSpan() {
        return currentSpan;
    }

    public float getSpanX() {
        return spanX;
    }

    public float getSpanY() {
        return spanY;
    }

    public long getEventTime() {
        return eventTime;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public float getInitialSpan() {
        return initialSpan;
    }

    public float getPrevSpanX() {
        return prevSpanX;
    }

    public float getPrevSpanY() {
        return prevSpanY;
    }

    /**
     * In anchored modes the factor is 1 plus or minus half the relative span change. With
     * initialSpan 100 and currentSpan 120 below the anchor, scaleUp is true and the result is 1 +
     * 0.2 × 0.5 = 1.1; the same spans above the anchor give 0.9. In pinch mode it is the plain
     * ratio, so 100 to 200 gives 2. Because onTouchEvent resets initialSpan on each accepted move,
     * the factor is relative to the last accepted event.
     */
    public float getScaleFactor() {
        if (isGestureActive()) {
            boolean scaleUp = (upward && currentSpan < initialSpan)
                    || (!upward && currentSpan > initialSpan);
            float spanDiff = Math.abs(1.0f - currentSpan / initialSpan) * SCALE_SENSITIVITY;
            // Reports no change when initialSpan is zero, as it is right after the DOWN that
            // starts a double-tap scale.
            if (initialSpan <= 0.0f) {
                return 1.0f;
            }
            if (scaleUp) {
                return 1.0f + spanDiff;
            } else {
                return 1.0f - spanDiff;
            }
        }
        if (initialSpan > 0.0f) {
            return currentSpan / initialSpan;
        }
        return 1.0f;
    }

    public long getTimeDelta() {
        return eventTime - lastEventTime;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean isDoubleTapEnabled() {
        return doubleTapEnabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * 处理触摸事件，计算焦点与跨度并回调缩放监听器。
     */
    public boolean onTouchEvent(MotionEvent event) {
        eventTime = event.getEventTime();
        int actionMasked = event.getActionMasked();

        // Fed before any state checks so that onDoubleTap can switch to STATE_SCALING and set the
        // anchor for this same DOWN event.
        if (doubleTapEnabled) {
            gestureDetector.onTouchEvent(event);
        }

        int pointerCount = event.getPointerCount();
        int buttonState = event.getButtonState();

        // 手写笔主按键
        boolean isDragActive = (buttonState & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        // Releasing the stylus button mid-drag is handled like a pointer release and ends the drag
        // gesture.
        boolean isSinglePinch = (state == STATE_DRAGGING) && !isDragActive;
        boolean pointerReleased = (actionMasked == MotionEvent.ACTION_UP)
                || (actionMasked == MotionEvent.ACTION_CANCEL)
                || isSinglePinch;

        if (actionMasked == MotionEvent.ACTION_DOWN || pointerReleased) {
            if (inProgress) {
                listener.onScaleEnd(this);
                inProgress = false;
                startSpan = 0.0f;
                state = STATE_NONE;
            } else if (isGestureActive() && pointerReleased) {
                inProgress = false;
                startSpan = 0.0f;
                state = STATE_NONE;
            }
            if (pointerReleased) {
                return true;
            }
        }

        if (!inProgress && dragEnabled && !isGestureActive() && !pointerReleased && isDragActive) {
            anchorX = event.getX();
            anchorY = event.getY();
            state = STATE_DRAGGING;
            startSpan = 0.0f;
        }

        boolean configChanged = (actionMasked == MotionEvent.ACTION_DOWN)
                || (actionMasked == MotionEvent.ACTION_POINTER_UP)
                || (actionMasked == MotionEvent.ACTION_POINTER_DOWN)
                || isSinglePinch;

        // On POINTER_UP the lifting pointer is still in the event, so it is skipped and the count
        // reduced; when one of two fingers lifts, the focus becomes the remaining finger.
        boolean isPointerRemoved = actionMasked == MotionEvent.ACTION_POINTER_UP;
        int excludeIndex = isPointerRemoved ? event.getActionIndex() : -1;
        int effectivePointerCount = isPointerRemoved ? pointerCount - 1 : pointerCount;

        float focusYTemp;
        float focusXTemp;
        if (isGestureActive()) {
            focusXTemp = anchorX;
            focusYTemp = anchorY;
            upward = event.getY() < focusYTemp;
        } else {
            float sumX = 0.0f;
            float sumY = 0.0f;
            for (int i = 0; i < pointerCount; i++) {
                if (excludeIndex != i) {
                    sumX += event.getX(i);
                    sumY += event.getY(i);
                }
            }
            focusYTemp = sumY / effectivePointerCount;
            focusXTemp = sumX / effectivePointerCount;
        }

        // Span is twice the mean distance of the pointers from the focus on each axis: fingers at
        // x 100 and 300 give focus 200, mean deviation 100 and spanX 200, their real distance. In
        // anchored modes only the vertical part counts, so one finger 50 px below the anchor gives
        // span 100.
        float devSumX = 0.0f;
        float devSumY = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            if (excludeIndex != i) {
                devSumX += Math.abs(event.getX(i) - focusXTemp);
                devSumY += Math.abs(event.getY(i) - focusYTemp);
            }
        }
        float spanXTemp = (devSumX / effectivePointerCount) * 2.0f;
        float spanYTemp = (devSumY / effectivePointerCount) * 2.0f;
        float spanLength = isGestureActive()
                ? spanYTemp
                : (float) Math.hypot(spanXTemp, spanYTemp);

        boolean wasInProgress = inProgress;
        focusX = focusXTemp;
        focusY = focusYTemp;

        // In pinch mode, a running pinch ends when the fingers come closer than dragSlop or a
        // finger is added or removed; startSpan is stored for the restart check below.
        if (!isGestureActive() && inProgress
                && (spanLength < dragSlop || configChanged)) {
            listener.onScaleEnd(this);
            inProgress = false;
            startSpan = spanLength;
        }

        if (configChanged) {
            this.spanX = spanXTemp;
            prevSpanX = spanXTemp;
            this.spanY = spanYTemp;
            prevSpanY = spanYTemp;
            currentSpan = spanLength;
            initialSpan = spanLength;
            startSpan = spanLength;
        }

        int slop = isGestureActive() ? spanSlop : dragSlop;
        // wasInProgress lets a pinch just ended by a pointer change begin again in the same event
        // without the extra spanSlop movement.
        if (!inProgress && spanLength >= slop
                && (wasInProgress || Math.abs(spanLength - startSpan) > spanSlop)) {
            this.spanX = spanXTemp;
            prevSpanX = spanXTemp;
            this.spanY = spanYTemp;
            prevSpanY = spanYTemp;
            currentSpan = spanLength;
            initialSpan = spanLength;
            lastEventTime = eventTime;
            // The listener's answer decides whether the gesture proceeds; false leaves inProgress
            // off, and the check repeats on later events.
            inProgress = listener.onScaleBegin(this);
        }

        if (actionMasked == MotionEvent.ACTION_MOVE) {
            this.spanX = spanXTemp;
            this.spanY = spanYTemp;
            currentSpan = spanLength;
            // Previous values are committed when no gesture is running or onScale returns true; on
            // false they stay, so the next factor is measured from the last accepted event.
            if (!inProgress || listener.onScale(this)) {
                prevSpanX = this.spanX;
                prevSpanY = this.spanY;
                initialSpan = currentSpan;
                lastEventTime = eventTime;
            }
        }

        return true;
    }

    /**
     * 启用或禁用双击缩放功能。
     */
    public void setDoubleTapEnabled(boolean enabled) {
        doubleTapEnabled = enabled;
        if (enabled && gestureDetector == null) {
            android.view.GestureDetector.SimpleOnGestureListener listener = new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    anchorX = e.getX();
                    anchorY = e.getY();
                    state = STATE_SCALING;
                    return true;
                }
            };
            gestureDetector = new android.view.GestureDetector(context, listener, handler);
        }
    }

    /**
     * 启用或禁用按住手写笔按键时的缩放。
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * 创建 PinchGestureDetector 实例。
     *
     * @param context         Android 上下文
     * @param listener        缩放回调监听器
     */
    public PinchGestureDetector(Context context, ScaleListener listener) {
        this(context, listener, null);
    }

    /**
     * 创建 PinchGestureDetector 实例。
     *
     * @param context         Android 上下文
     * @param listener        缩放回调监听器
     * @param handler         事件处理 Handler
     */
    public PinchGestureDetector(Context context, ScaleListener listener, android.os.Handler handler) {
        this.context = context;
        this.listener = listener;
        this.spanSlop = DisplayUtils.dpToPx(2.0f);
        this.dragSlop = this.spanSlop;
        this.handler = handler;
        // Double tap is switched on only for a target SDK above JELLY_BEAN_MR2 and stylus drag
        // only above LOLLIPOP_MR1; otherwise both stay off until the setters are called.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setDoubleTapEnabled(true);
        }
        if (targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            setDragEnabled(true);
        }
    }

    /**
     * 缩放手势事件监听接口。
     */
    public interface ScaleListener {
        boolean onScale(PinchGestureDetector detector);

        /**
         * 缩放手势开始时调用。
         * @return true 表示接受本次手势，false 表示拒绝
         */
        boolean onScaleBegin(PinchGestureDetector detector);

        /**
         * 缩放手势结束时调用。
         */
        void onScaleEnd(PinchGestureDetector detector);
    }

    /**
     * 默认实现，使用者只需覆写需要的回调。
     */
    public static class EmptyScaleListener implements ScaleListener {
        /**
         * Returning false means previous spans are never committed, so getScaleFactor keeps
         * measuring from the span at gesture begin.
         */
        @Override
        public boolean onScale(PinchGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(PinchGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(PinchGestureDetector detector) {
        }
    }
}
