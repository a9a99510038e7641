package app.zoom.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import app.zoom.tile.DragListener;

/**
 * Base view for pinch, pan, fling, double-tap zoom and a drag-down gesture. Subclasses own the
 * image geometry: the anchor, scaled size and scale limits.
 */
public abstract class ZoomableDraweeView extends SimpleDraweeView {
    private static final boolean DEBUG_DRAW = false;

    /** Zoom animation that is currently being applied. */
    private ZoomAnimation animation;

    /**
     * Finger spacing when the current pinch began. Pinch scale is the current spacing divided by
     * this value.
     */
    private float pinchStartDistance;

    private boolean isScaling;
    private boolean isMoving;
    private boolean isZoomAnimating;
    private boolean isFlinging;

    /**
     * If true, the user is currently touching the screen, including pointer movement, down events
     * and such, but excluding animation.
     */
    private boolean isTouchTracking = false;

    public PointF touchStart = new PointF();

    /**
     * Position of the view anchor when the current gesture started.
     */
    private PointF startAnchor = new PointF();

    /**
     * Scale when the current gesture started.
     */
    private float startScale = getFitScale();

    /**
     * Difference between touchStart and the image center when a pinch started.
     */
    private PointF imageCenterOffset = new PointF();

    /**
     * Focus point of the last applied transform, in view coordinates. Only drawn for debugging.
     */
    private PointF focusPoint = new PointF();

    /**
     * The current scale.
     */
    public float scale = getFitScale();

    /**
     * Offset of the current transform.
     */
    private PointF offset = new PointF();

    /**
     * The gate that lets handleDragDown start tracking. It is set when a listener is attached and
     * cleared by any translate or scale.
     */
    private boolean isDragDownEnabled;

    private boolean isDragTracking;

    private Paint paint;

    private DragListener dragListener;

    /** True once a transform has been applied; cleared when the view is reset. */
    private boolean hasOffset;

    public static boolean hasDragTracking(ZoomableDraweeView view) {
        return view.isDragTracking;
    }

    public static boolean hasScaling(ZoomableDraweeView view) {
        return view.isScaling;
    }

    public static boolean hasZoomAnimating(ZoomableDraweeView view) {
        return view.isZoomAnimating;
    }

    public static boolean hasFling(ZoomableDraweeView view) {
        return view.isFlinging;
    }

    private final GestureDetector gestureDetector;

    public final float density;

    /**
     * @return Top-left position of the scaled image, in view coordinates.
     */
    public abstract PointF getViewAnchor();

    /**
     * @return Width of the scaled image, in view coordinates.
     */
    public abstract float getScaledWidth();

    /**
     * @return Height of the scaled image, in view coordinates.
     */
    public abstract float getScaledHeight();

    /**
     * @return The smallest factor the image can be zoomed to.
     */
    public abstract float getMinScale();

    /**
     * @return The largest factor the image can be zoomed to.
     */
    public abstract float getMaxScale();

    /**
     * @return The factor the image is initially zoomed to.
     */
    public abstract float getFitScale();

    /**
     * @return Whether the transform may go on after handling the edges; a fling stops when false.
     */
    public abstract boolean canSnapBack();

    /**
     * @return True if the touch details are inside of the image.
     */
    public abstract boolean containsPoint(PointF touch);

    /**
     * @return True if a downward drag may start the drag-down gesture.
     */
    public abstract boolean isDragDownAllowed();

    /**
     * Pans by offset at the current scale. An axis whose scaled image is smaller than the view
     * gets no offset on that axis. Returns canSnapBack(), which ends a fling when false.
     */
    private boolean translateBy(final PointF touchStart, final PointF startAnchor, final PointF offset) {
        isMoving = true;
        isDragDownEnabled = false;
        isDragTracking = false;

        // Locks the axis so that an image smaller than the view stays where it is on that axis.
        if (getScaledHeight() < getHeight()) {
            offset.y = 0;
        }
        if (getScaledWidth() < getWidth()) {
            offset.x = 0;
        }
        return applyTransform(touchStart, startAnchor, scale, scale, offset, true);
    }

    private void scaleTo(PointF touchStart, PointF startAnchor, float startScale, float endScale,
            PointF translation, boolean snapBack) {
        isScaling = true;
        isDragDownEnabled = false;
        isDragTracking = false;
        applyTransform(touchStart, startAnchor, startScale, endScale, translation, snapBack);
    }

    /**
     * Handles a vertical drag on the image view, and sets the view to finish if necessary.
     * @param release True if the touch has ended, and the user no longer has contact. If false, the
     *                user still has their finger on the screen.
     */
    private boolean handleDragDown(MotionEvent event, Boolean release) {
        // Drag-down never competes with an ongoing pan, pinch, fling or zoom animation, and
        // tracking is dropped while one runs.
        if (isScaling || isMoving || isFlinging || isZoomAnimating) {
            isDragTracking = false;
            return false;
        }
        if (!isDragTracking && canDragDown()) {
            isDragTracking = true;
            touchStart.set(event.getX(), event.getY());
            PointF anchor = getViewAnchor();
            startAnchor.set(anchor.x, anchor.y);
            startScale = scale;
        }
        if (!isDragTracking) {
            return false;
        }

        // Progress is measured against the view height, so ratio stays in the range 0..1.
        float distance = getHeight();
        // Limit the drag to the height of the view
        float translateY = Math.min(event.getY() - touchStart.y, distance);

        // If you move down by at least 10dp, begin drag-down
        float dragTriggerThreshold = density * 10;

        boolean allowDrag = false;
        float ratio = 0.f;
        if (translateY > dragTriggerThreshold) {
            ratio = (translateY / distance);
            // Scale shrinks linearly from startScale down to half of it at a full-height drag. For
            // example, ratio 0.5 gives startScale * 0.75.
            scale = startScale * (((1 - ratio) / 2) + 0.5f);
        }

        // A release at or below the threshold leaves ratio at 0, so the drag-down does not finish.
        if (release && ratio > 0) {
            // If released past the threshold, finish the drag-down and reset the view
            isDragDownEnabled = true;
            resetTransform();
            // The listener gets no progress for a finished drag-down
            ratio = 0;
        } else if (ratio > 0) {
            // Else if over the threshold, translate and scale everything
            offset.set(event.getX() - touchStart.x, translateY);
            allowDrag = true;
            applyTransform(touchStart, startAnchor, startScale, scale, offset, false);
        } else {
            // If under the threshold, don't translate
            offset.set(0, 0);
            applyTransform(touchStart, startAnchor, startScale, scale, offset, false);
        }
        if (dragListener != null) {
            dragListener.onDragProgress(ratio, release);
        }
        return allowDrag;
    }

    /**
     * Raw multi-touch handling used when the gesture detector does not consume the event. Returns
     * true when the event is consumed.
     */
    private boolean handleTouch(MotionEvent event) {
        int pointCount = event.getPointerCount();
        final PointF startAnchor = getViewAnchor();
        final PointF viewCenter = getViewCenter();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                // Each new pointer re-bases the gesture, so later moves are measured from the
                // state at this moment.
                startScale = scale;
                this.startAnchor.set(startAnchor.x, startAnchor.y);

                if (pointCount >= 2) {
                    // The pinch focus is the midpoint of the first two pointers.
                    float middleX = (event.getX(0) + event.getX(1)) / 2.f;
                    float middleY = (event.getY(0) + event.getY(1)) / 2.f;
                    touchStart.set(middleX, middleY);

                    // On an axis where the image is smaller than the view, the focus snaps to the
                    // view center so the image stays centered while scaling.
                    if (getScaledWidth() < getWidth()) {
                        touchStart.x = viewCenter.x;
                    }
                    if (getScaledHeight() < getHeight()) {
                        touchStart.y = viewCenter.y;
                    }
                    PointF imageCenter = getImageCenter();
                    imageCenterOffset
                            .set(touchStart.x - imageCenter.x, touchStart.y - imageCenter.y);
                    pinchStartDistance
                            = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
                } else {
                    touchStart.set(event.getX(), event.getY());
                }
                disallowParentIntercept(true);
                isTouchTracking = true;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP: {
                // Animation flags are left for stepAnimation to clear when the animation finishes.
                if (isMoving || isScaling || isZoomAnimating || isFlinging) {
                    isMoving = false;
                    isScaling = false;
                }
                if (isDragTracking) {
                    handleDragDown(event, true);
                    isDragTracking = false;
                }
                isTouchTracking = false;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!isTouchTracking) {
                    // If touch tracking has ended, leave the event to the default handling.
                    return super.onTouchEvent(event);
                }

                boolean allowTouch;

                if (pointCount >= 2) {
                    // A pinch whose start point was off the image is consumed but not applied.
                    if (!isScaling && !containsPoint(touchStart)) {
                        allowTouch = true;
                    } else {
                        float distance
                                = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
                        float middleX = (event.getX(0) + event.getX(1)) / 2.f;
                        float middleY = (event.getY(0) + event.getY(1)) / 2.f;
                        if (!containsPoint(new PointF(middleX, middleY))) {
                            // Finger moved off-image and finger is still down, so end touch tracking
                            // ASAP. Doesn't stop fling animation.
                            touchStart.set(-1, -1);
                            isScaling = false;
                            isMoving = false;
                            isTouchTracking = false;
                            allowTouch = true;
                        } else if (Math.abs(distance - pinchStartDistance) > 5.0f) {
                            float scaleChange = distance / pinchStartDistance;
                            // The pinch result is clamped to [getMinScale(), getMaxScale()].
                            float scale = Math.min(getMaxScale(), scaleChange * startScale);
                            scale = Math.max(getMinScale(), scale);

                            offset.set(middleX - touchStart.x, middleY - touchStart.y);
                            if (getScaledWidth() < getWidth()) {
                                if (imageCenterOffset.x != viewCenter.x) {
                                    // Keeps the image center on the view center while it is
                                    // narrower than the view. The offset cancels the focus shift
                                    // and scales the center offset from the start scale to the new
                                    // one.
                                    offset.x = (viewCenter.x - touchStart.x)
                                            + (imageCenterOffset.x / startScale) * scale;
                                } else {
                                    offset.x = 0.f;
                                }
                            }
                            if (getScaledHeight() < getHeight()) {
                                if (touchStart.y != viewCenter.y) {
                                    offset.y = (viewCenter.y - touchStart.y)
                                            + (imageCenterOffset.y / startScale) * scale;
                                } else {
                                    offset.y = 0.f;
                                }
                            }
                            scaleTo(touchStart, this.startAnchor, startScale, scale, offset, true);
                        }
                        allowTouch = true;
                    }
                } else {  // single pointer
                    // A single finger pans only when the image is already transformed or taller
                    // than the view. Otherwise the move is offered to drag-down.
                    if (isMoving || canPan(touchStart)) {
                        allowTouch = false;
                        disallowParentIntercept(true);
                        float dragX = event.getX() - touchStart.x;
                        float dragY = event.getY() - touchStart.y;

                        // A 5dp slop means small jitters do not start a pan. Once a pan is moving,
                        // every later move is applied.
                        float moveThreshold = 5.f * density;
                        boolean moveOver5 = Math.abs(dragX) > moveThreshold
                                || Math.abs(dragY) > moveThreshold
                                || isMoving;
                        if (moveOver5) {
                            offset.set(dragX, dragY);

                            boolean allowPassthrough = true;
                            if (isDragTracking) {
                                allowPassthrough = false;
                            } else {
                                // The drag counts as a pull-down only when it is mostly downward,
                                // longer than 10dp, and the subclass allows it.
                                boolean pullDownYThreshold = dragY > Math.abs(dragX);
                                if (pullDownYThreshold && dragY > 10f * density && isDragDownAllowed()) {
                                    allowPassthrough = false;
                                }
                            }

                            if (allowPassthrough) {
                                allowTouch
                                        = translateBy(touchStart, this.startAnchor, offset);
                            } else {
                                isMoving = false;
                                isDragDownEnabled = true;
                                allowTouch = handleDragDown(event, false);
                            }
                        }
                    } else {
                        allowTouch = handleDragDown(event, false);
                    }
                }

                if (allowTouch) {
                    disallowParentIntercept(true);
                    return true;
                } else {
                    // An unconsumed move lets the parent intercept the gesture, for example a
                    // pager swipe.
                    disallowParentIntercept(false);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * @return Whether the point is on the image and the image can be panned.
     */
    private boolean canPan(PointF touchPoint) {
        // Covers an image that is zoomed or offset, or one taller than the view.
        return containsPoint(touchPoint) && (hasOffset || getScaledHeight() > getHeight());
    }

    private boolean canDragDown() {
        if (dragListener == null) {
            return false;
        }
        return isDragDownEnabled;
    }

    private void initPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }
    }

    /**
     * Generic distance formula.
     */
    private float distance(float x0, float x1, float y0, float y1) {
        float x = x0 - x1;
        float y = y0 - y1;
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Advances the active animation by one frame from elapsed wall time. It is driven from onDraw,
     * because each applied transform calls invalidate.
     */
    private void stepAnimation() {
        if (animation == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long timeSinceStartMillis = currentTimeMillis - animation.getStartTime();
        boolean finished = timeSinceStartMillis > animation.getDuration();

        // Elapsed time is capped at the duration, so the last frame lands exactly on the end
        // values.
        timeSinceStartMillis = Math.min(timeSinceStartMillis, animation.getDuration());

        long duration = animation.getDuration();

        if (isZoomAnimating) {
            float scale = animation.getStartScale() + ZoomAnimation.easeOutQuad(
                    timeSinceStartMillis,
                    animation.getEndScale() - animation.getStartScale(),
                    duration);
            // The offset eases from 0 to endOffset, while scale eases from startScale to endScale.
            float offsetX = ZoomAnimation.easeOutQuad(timeSinceStartMillis, animation.getEndOffset().x, duration);
            float offsetY = ZoomAnimation.easeOutQuad(timeSinceStartMillis, animation.getEndOffset().y, duration);
            offset.set(offsetX, offsetY);
            scaleTo(animation.getStartFocus(), animation.getStartAnchor(),
                    animation.getStartScale(), scale, offset, true);
        } else {
            float offsetX = ZoomAnimation.easeOutQuad(timeSinceStartMillis, animation.getEndOffset().x, duration);
            float offsetY = ZoomAnimation.easeOutQuad(timeSinceStartMillis, animation.getEndOffset().y, duration);
            offset.set(offsetX, offsetY);
            // A fling keeps the image within the view edges on every frame, instead of only at the
            // end.
            clampOffset(animation.getStartAnchor(), offset);
            if (!translateBy(animation.getStartFocus(), animation.getStartAnchor(), offset)) {
                finished = true;
            }
        }

        if (finished) {
            // A zoom back to the minimum scale counts as untransformed and re-enables drag-down.
            if (isZoomAnimating && animation.getEndScale() == getMinScale()) {
                isDragDownEnabled = true;
                hasOffset = false;
            }
            isZoomAnimating = false;
            isFlinging = false;
            animation = null;
            isTouchTracking = false;
            isScaling = false;
            isMoving = false;
        }
    }

    /**
     * @param touchStart origin of anchor coordinates.
     * @param startAnchor the starting position of the anchor.
     * @param startScale scale before change
     * @param scale scale after change
     * @param offset offset with respect to anchor coord system's scale.
     */
    public void updateViewAnchor(
            PointF touchStart,
            PointF startAnchor,
            float startScale,
            float scale,
            PointF offset) {
        // The anchor returned by getViewAnchor() is mutated in place, so that object must be the
        // subclass's live anchor.
        this.scale = scale;
        PointF anchor = getViewAnchor();
        // Scales the start anchor about touchStart and then adds the offset. For example, with
        // touchStart 100, start anchor 0 and a scale ratio of 2, x becomes 100 - 200 + offset.x =
        // -100 + offset.x.
        anchor.x = touchStart.x + ((startAnchor.x - touchStart.x) * scale / startScale) +
                offset.x;
        anchor.y = touchStart.y + ((startAnchor.y - touchStart.y) * scale / startScale) +
                offset.y;
    }

    /**
     * Draws view debug information.
     */
    public void drawDebug(Canvas canvas, Paint paint) {
        PointF anchor = getViewAnchor();

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(
                anchor.x,
                anchor.y,
                anchor.x + getScaledWidth(),
                anchor.y + getScaledHeight(),
                paint);
        paint.setStyle(Paint.Style.FILL);

        PointF viewCenter = getViewCenter();
        paint.setColor(Color.RED);
        canvas.drawCircle(viewCenter.x, viewCenter.y, 10, paint);

        PointF imageCenter = getImageCenter();
        paint.setColor(Color.RED);
        canvas.drawCircle(imageCenter.x, imageCenter.y, 10, paint);

        paint.setColor(Color.RED);
        canvas.drawCircle(anchor.x, anchor.y, 10, paint);

        paint.setColor(Color.GREEN);
        canvas.drawCircle(focusPoint.x, focusPoint.y, 10, paint);
    }

    /**
     * Handles a double tap on the view.
     * @param touchPoint Where the double tap happened.
     * @return If the double tap was handled.
     */
    public boolean doubleTapZoom(final PointF touchPoint) {
        if (!containsPoint(touchPoint)) {
            return false;
        }

        // A tap below 90% of the max scale zooms fully in. Otherwise it zooms out to the minimum
        // scale.
        final boolean zoomIn = this.scale < getMaxScale() * 0.9;
        final float allowedScale = zoomIn ? getMaxScale() : getMinScale();

        offset.set(0, 0);
        // When zooming out, the offset moves the tapped point toward the view center, with the
        // center offset rescaled to the target scale.
        if (!zoomIn) {
            PointF viewCenter = getViewCenter();
            offset.set(viewCenter.x - touchPoint.x, viewCenter.y - touchPoint.y);
            PointF imageCenter = getImageCenter();
            // Reuses the returned point to hold the tap's offset from the image center.
            imageCenter.set(touchPoint.x - imageCenter.x, touchPoint.y - imageCenter.y);
            offset.set(offset.x + ((imageCenter.x / scale) * allowedScale),
                    offset.y + ((imageCenter.y / scale) * allowedScale));
        }

        new ZoomAnimation
                .AnimationBuilder(this, getViewAnchor(), scale)
                .setEndScaleAndFocus(allowedScale, touchPoint, offset)
                .build()
                .start();
        isZoomAnimating = true;
        isTouchTracking = true;
        return true;
    }

    /**
     * @param touchPoint Where the motion ended.
     * @param velocityX The motion speed along the X axis.
     * @param velocityY The motion speed along the Y axis.
     * @return If the fling was performed.
     */
    public boolean fling(PointF touchPoint, float velocityX, float velocityY) {
        if (!canPan(touchPoint)) {
            return false;
        }

        isFlinging = true;
        // The velocity is used as the total fling distance, which easeOutQuad covers over the
        // animation duration.
        offset.set(velocityX, velocityY);
        new ZoomAnimation
                .AnimationBuilder(this, getViewAnchor(), scale)
                .setFocusAndOffset(touchPoint, offset)
                .build()
                .start();
        isTouchTracking = true;
        return true;
    }

    /**
     * @return If the view is transformed from its original state.
     */
    public boolean isTransformed() {
        return hasOffset;
    }

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(
                context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (hasDragTracking(ZoomableDraweeView.this) ||
                        hasScaling(ZoomableDraweeView.this) ||
                        hasFling(ZoomableDraweeView.this)) {
                    return false;
                }
                doubleTapZoom(new PointF(event.getX(), event.getY()));
                return true;
            }

            @Override
            public boolean onFling(
                    MotionEvent e1,
                    MotionEvent e2,
                    float velocityX,
                    float velocityY) {
                if (hasDragTracking(ZoomableDraweeView.this) ||
                        hasScaling(ZoomableDraweeView.this) ||
                        hasZoomAnimating(ZoomableDraweeView.this)) {
                    return false;
                }
                if (e1 != null && e2 != null) {
                    // A fling needs more than 50px of travel and more than 500 px/s on some axis.
                    // The distance is a quarter of the velocity, for example 2000 px/s gives
                    // 500px.
                    if (Math.abs(e1.getX() - e2.getX()) > 50 ||
                            Math.abs(e1.getY() - e2.getY()) > 50) {
                        if (Math.abs(velocityX) > 500 || Math.abs(velocityY) > 500) {
                            return fling(new PointF(e2.getX(), e2.getY()), velocityX *
                                    0.25F, velocityY * 0.25F);
                        }
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        }
        );
        density = getResources().getDisplayMetrics().density;
    }
    /**
     * Sets the listener notified of drag-down progress.
     */
    public final void setDragDownOutListener(DragListener dragListener) {
        // A null listener disables drag-down, but the previous listener is kept.
        if (dragListener == null) {
            isDragDownEnabled = false;
        } else {
            isDragDownEnabled = true;
            this.dragListener = dragListener;
        }
    }

    /**
     * Keeps the image from panning offscreen during fling and animation.
     */
    public void clampOffset(PointF startAnchor, PointF offset) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float imageWidth = getScaledWidth();
        float imageHeight = getScaledHeight();
        float xPos = startAnchor.x + offset.x;
        float yPos = startAnchor.y + offset.y;

        // Clamping applies only on axes where the image is at least as large as the view. It keeps
        // the edges from passing the view bounds: xPos stays within [viewWidth - imageWidth, 0].
        if (imageWidth >= viewWidth) {
            if (xPos > 0) {
                offset.x += -xPos;
            } else if (xPos < viewWidth - imageWidth) {
                offset.x += viewWidth - imageWidth - xPos;
            }
        }
        if (imageHeight >= viewHeight) {
            if (yPos > 0) {
                offset.y += -yPos;
            } else if (yPos < viewHeight - imageHeight) {
                offset.y += viewHeight - imageHeight - yPos;
            }
        }
    }

    public final PointF getViewCenter() {
        // Integer division means odd view sizes round down.
        return new PointF(getWidth() / 2, getHeight() / 2);
    }

    public final PointF getImageCenter() {
        PointF position = getViewAnchor();
        // Truncated to whole pixels.
        return new PointF((int) (position.x + getScaledWidth() / 2),
                (int) (position.y + getScaledHeight() / 2));
    }

    public final void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public void resetTransform() {
        // Cancels any running animation without clearing the animation flags.
        animation = null;
        scale = getFitScale();
        hasOffset = false;
        invalidate();
    }

    /** Drops any gesture in progress and returns to the fit scale. */
    public void reset() {
        isMoving = false;
        isZoomAnimating = false;
        isFlinging = false;
        isTouchTracking = false;
        isDragDownEnabled = false;
        isDragTracking = false;
        offset.set(0, 0);
        resetTransform();
    }

    public final void startAnimation(final ZoomAnimation animation) {
        this.animation = animation;
        invalidate();
    }

    /**
     * updates value of scale and offset for transforms on the image view.
     */
    public boolean applyTransform(PointF touchStart, PointF startAnchor, float startScale,
                                  float scale, PointF offset, boolean handleEdges) {
        boolean result = true;
        focusPoint.set(touchStart.x + offset.x, touchStart.y + offset.y);
        updateViewAnchor(touchStart, startAnchor, startScale, scale, offset);

        if (handleEdges) {
            // With handleEdges false the result is always true. Drag-down passes false so it can
            // move past the edges.
            result = canSnapBack();
        }

        // Any applied transform marks the view as transformed, even a zero offset.
        hasOffset = true;
        invalidate();
        return result;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (animation != null) {
            stepAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are swallowed while an animation runs, so input cannot fight it.
        if (animation != null) {
            disallowParentIntercept(true);
            return true;
        }
        // Events the detector consumes reset the pan and pinch flags. The detector is skipped
        // during zoom or fling.
        if ((!isZoomAnimating && !isFlinging) &&
                (gestureDetector == null || gestureDetector.onTouchEvent(event))) {
            // The gesture detector consumed the event, so don't let it be evaluated by another
            // handler.
            isScaling = false;
            isMoving = false;
            return true;
        }
        return handleTouch(event) || super.onTouchEvent(event);
    }

}
