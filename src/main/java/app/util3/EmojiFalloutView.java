/*
 * Draws a bitmap over a translucent white circle and, on request, animates the circle's opacity
 * and radius together, then hides the view. startFalloutAnimation drives ObjectAnimators through
 * the falloutAlpha and falloutRadius getters and setters, found by property name, so those method
 * names must stay in step with the strings. setFalloutRadius calls invalidate, so onDraw repaints
 * each frame with both current values. The view measures itself at twice the bitmap size and draws
 * the bitmap offset by a quarter of that size, which centres it over the circle.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.lorvodex.widgets.R;

import xy.utils.device.DisplayUtils;

public class EmojiFalloutView extends View {

    private Paint paint;

    private Bitmap emojiBitmap;

    private float falloutAlpha;
    private float falloutRadius;

    public EmojiFalloutView(Context context) {
        super(context);
        initResources();
    }

    public EmojiFalloutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    private void initResources() {
        // Decoded once at construction; onMeasure, onDraw and startFalloutAnimation use it without
        // a null check, while getShowWidth checks it.
        emojiBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.widgets_xhsemoji_1);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void startFalloutAnimation() {
        // The string "falloutAlpha" is resolved to setFalloutAlpha and getFalloutAlpha by
        // reflection, so renaming those methods stops the animation.
        com.nineoldandroids.animation.ValueAnimator alphaAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this,
                "falloutAlpha", 0.9f, 0.5f);
        // The radius grows from 5 dp to 0.8 of the bitmap width. For a 100 px bitmap it grows to
        // 80 px, a 160 px circle inside the 200 px view.
        com.nineoldandroids.animation.ValueAnimator radiusAnimator = com.nineoldandroids.animation.ObjectAnimator
                .ofFloat(this, "falloutRadius",
                        DisplayUtils.dpToPx(getContext(), 5f), emojiBitmap.getWidth() * 0.8f);

        alphaAnimator.setRepeatMode(com.nineoldandroids.animation.ValueAnimator.RESTART);
        // A repeat count of 4 gives five runs in all, and each run restarts from the start value.
        alphaAnimator.setRepeatCount(4);

        radiusAnimator.setRepeatCount(4);
        radiusAnimator.setRepeatMode(com.nineoldandroids.animation.ValueAnimator.RESTART);

        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();

        animatorSet.play(alphaAnimator).with(radiusAnimator);

        // The set's duration and interpolator apply to both child animators. That gives five 1000
        // ms cycles after a 900 ms delay, each eased in quadratically.
        animatorSet.setDuration(1000);
        animatorSet.setStartDelay(900);
        animatorSet.setInterpolator(new AccelerateInterpolator(1.0f));
        animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // Runs once, after all repeats finish.
                EmojiFalloutView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }
        });

        animatorSet.start();
    }

    public float getFalloutAlpha() {
        return falloutAlpha;
    }

    public float getFalloutRadius() {
        return this.falloutRadius;
    }

    /**
     * No invalidate here. Alpha changes still show because the radius animator, running alongside,
     * invalidates on each frame.
     */
    public void setFalloutAlpha(float alpha) {
        this.falloutAlpha = alpha;
    }

    public void setFalloutRadius(float radius) {
        this.falloutRadius = radius;
        invalidate();
    }

    /**
     * Equals the full diameter of the final circle (2 × 0.8 × width). For example, a 100 px bitmap
     * gives 160, and no bitmap gives 0.
     */
    public int getShowWidth() {
        if (emojiBitmap == null) {
            return 0;
        }

        return (int) (emojiBitmap.getWidth() * 1.6f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the size is always twice the bitmap.
        setMeasuredDimension(emojiBitmap.getWidth() * 2,
                emojiBitmap.getHeight() * 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both fields start at 0, so until an animator sets them the circle has zero alpha and
        // zero radius. During the animation, 0.9 to 0.5 maps to paint alpha 229 to 127.
        paint.setAlpha((int) (falloutAlpha * 255));
        canvas.drawCircle(getMeasuredWidth() / 2.0f,
                getMeasuredHeight() / 2.0f, falloutRadius, paint);

        // The paint is shared, so alpha is restored to draw the bitmap fully opaque.
        paint.setAlpha(255);
        canvas.drawBitmap(emojiBitmap, getMeasuredWidth() / 4.0f,
                getMeasuredHeight() / 4.0f, paint);
    }
}
