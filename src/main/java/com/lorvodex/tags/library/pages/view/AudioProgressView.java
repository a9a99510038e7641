/*
 * Draws a horizontal progress fill that grows from the left edge across a pill-shaped outline over
 * a fixed duration, tinted with a translucent skin colour. setDuration builds a linear
 * ValueAnimator whose integer value runs from 0 to the duration; every update stores it in
 * progress and invalidates, and onDraw turns progress/duration into a fill width. toggle and reset
 * start or stop that animator, and its start, end and cancel events are passed on to an optional
 * AudioProgressListener. setDuration must be called before reset, toggle or the first draw,
 * because the animator is created there.
 */
package com.lorvodex.tags.library.pages.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lorvodex.xhstheme.R;

import androidx.annotation.Nullable;

import skin.utils.SkinResourceUtils;

public class AudioProgressView extends View {

    public interface AudioProgressListener {
        void onProgressStart();

        void onProgressEnd();
    }

    private Context context;
    private int progress;
    private ValueAnimator animator;
    private Paint paint;
    private int duration;
    private AudioProgressListener listener;

    public AudioProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    /**
     * Replaces any earlier animator with a new one that has its own listeners. Its value range
     * equals its duration in ms, so under the linear interpolator the animated value is the
     * elapsed time: with duration 3000, the value is about 1500 halfway through.
     */
    private void setupAnimator() {
        animator = ValueAnimator.ofInt(0, duration);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (listener != null) listener.onProgressStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                resetProgressAndNotify();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                resetProgressAndNotify();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            // End and cancel both go through here, so the bar empties and onProgressEnd fires
            // whether playback finishes or is stopped.
            private void resetProgressAndNotify() {
                progress = 0;
                postRedraw();
                if (listener != null) listener.onProgressEnd();
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                progress = value;
                postRedraw();
            }

            private void resetUpdate() {

            }

            private void finishUpdate() {

            }
        });
    }

    private void initPaint(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1_alpha_10));
    }

    private void postRedraw() {
        invalidate();
    }

    /**
     * Cancelling a running animator also runs the cancel listener above, so the listener learns
     * that progress ended.
     */
    public void reset() {
        if (animator.isRunning()) {
            animator.cancel();
        }
        progress = 0;
        postRedraw();
    }

    /**
     * Both branches reset first, so a start always begins from zero, and a second toggle while
     * running acts as a stop.
     */
    public void toggle() {
        if (animator.isRunning()) {
            reset();
        } else {
            reset();
            animator.start();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int radius = height / 2;

        // Fraction of the duration elapsed, from 0 to 1; for example, progress 1500 with duration
        // 3000 gives 0.5, and on a 240 px wide view progressX becomes 120.
        float progressStep = Float.parseFloat("" + progress) / duration;
        int progressX = (int) (width * progressStep);

        Path progressPath = new Path();
        Path clipPath = new Path();

        // The fill itself has square corners, and the clip below rounds its left end and, when
        // full, its right end.
        progressPath.addRoundRect(
                new RectF(0, 0, progressX, height),
                new float[]{0, 0, 0, 0, 0, 0, 0, 0}, Path.Direction.CW);

        // Pill-shaped clip so the progress fill follows the rounded outline
        clipPath.addRoundRect(
                new RectF(0, 0, width, height),
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);

        // The clip must be set before drawing, or the fill would show square corners past the
        // rounded outline.
        canvas.clipPath(clipPath);
        canvas.drawPath(progressPath, paint);
    }

    public void setAudioProgressListener(AudioProgressListener l) {
        listener = l;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        setupAnimator();
    }
}
