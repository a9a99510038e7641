/*
 * Describes one timed zoom or pan for ZoomableDraweeView. A builder collects the start anchor and
 * start scale, a focus point, an end offset and an end scale, and build() fixes them together with
 * the current time. start() passes the animation to the view, which on each draw uses easeOutQuad
 * to ease scale and offset from their start values toward their end values over the duration.
 */
package app.zoom.gesture;

import android.graphics.PointF;

public class ZoomAnimation {
    private final ZoomableDraweeView view;
    private final long duration;
    /**
     * Timing begins when build() creates the object, not when start() is called.
     */
    private final long startTime = System.currentTimeMillis();
    private final PointF startFocus;
    private final PointF startAnchor;
    private final PointF endOffset;
    private final float startScale;
    private final float endScale;

    public long getDuration() {
        return duration;
    }

    public float getEndScale() {
        return endScale;
    }

    public float getStartScale() {
        return startScale;
    }

    public long getStartTime() {
        return startTime;
    }

    public PointF getStartFocus() {
        return startFocus;
    }

    public PointF getEndOffset() {
        return endOffset;
    }

    public PointF getStartAnchor() {
        return startAnchor;
    }

    private ZoomAnimation(final AnimationBuilder builder) {
        duration = builder.duration;
        view = builder.view;
        startFocus = builder.focus;
        startAnchor = builder.anchor;
        startScale = builder.startScale;
        endScale = builder.endScale;
        endOffset = builder.offset;
    }

    /** Trivial quadratic easing for fling and animation. */
    public static float easeOutQuad(long time, float length, long totalTime) {
        // Ease-out curve: length * p * (2 - p). For example, time 250, totalTime 500 and length
        // 100 give p = 0.5 and a result of 75. At p = 1 the result is the full length.
        float percent = time / (float) totalTime;
        return -length * percent * (percent - 2);
    }

    /**
     * Convenience object for building up otherwise unwieldy animations.
     */
    public static class AnimationBuilder {
        private final ZoomableDraweeView view;
        private final PointF focus = new PointF();
        private final PointF anchor = new PointF();
        private final PointF offset = new PointF();
        private float startScale;
        public float endScale;
        /**
         * Duration is in milliseconds; no builder method changes it.
         */
        private long duration = 500;

        public AnimationBuilder(
                final ZoomableDraweeView view, final PointF anchor, final float startScale) {
            this.view = view;
            // Copies the coordinates, so later changes to the caller's point do not move the start
            // anchor.
            this.anchor.set(anchor.x, anchor.y);
            this.startScale = startScale;
            // Unless setEndScaleAndFocus is called, the end scale equals the start scale, so the
            // animation only pans.
            endScale = startScale;
        }

        public ZoomAnimation build() {
            return new ZoomAnimation(this);
        }

        public AnimationBuilder setFocusAndOffset(final PointF focus, final PointF offset) {
            this.offset.set(offset.x, offset.y);
            this.focus.set(focus.x, focus.y);
            return this;
        }

        public AnimationBuilder setEndScaleAndFocus(float endScale, final PointF focus, final PointF offset) {
            this.endScale = endScale;
            return setFocusAndOffset(focus, offset);
        }
    }

    /**
     * Begins the animation.
     */
    public void start() {
        view.startAnimation(this);
    }
}
