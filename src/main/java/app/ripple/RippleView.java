/*
 * Draws a translucent dark circle at a set center and animates its radius back and forth as a
 * ripple. Callers set the center with setCenter, build the animation with createAnimator, then
 * call startAnimation. The animator drives setRippleRadius, which stores the radius and
 * invalidates the view, so onDraw repaints the circle with the current alpha. Detaching the view
 * from its window ends the animation.
 */
package app.ripple;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.capa.dialog.hint.ViewDirection;

public class RippleView extends View implements DirectionalView {

    /**
     * Paint alpha on the 0–255 scale; the constructor's 51 draws the circle at 20% opacity (51 /
     * 255).
     */
    private int alpha;
    private ViewDirection direction;
    private int centerX;
    private int centerY;
    private int radius;

    private AnimatorSet animatorSet;
    private Paint paint = new Paint();

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#333333"));
        this.alpha = 51;
    }

    public void createAnimator(int fromRadius, int toRadius) {
        // ObjectAnimator looks up setRippleRadius from the property name "RippleRadius", so
        // renaming that setter stops the animation from updating the radius.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "RippleRadius", new int[]{fromRadius, toRadius});
        // REVERSE with an infinite repeat count, so the radius grows from fromRadius to toRadius and
        // shrinks back forever until ended.
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(700);
        objectAnimator.setStartDelay(0);
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(new Animator[]{objectAnimator});
        // The set's duration applies to every child animation and replaces the animator's own 700.
        this.animatorSet.setDuration(700);
        this.animatorSet.setInterpolator(new LinearInterpolator());
    }

    public void setCenter(int x, int y) {
        this.centerX = x;
        this.centerY = y;
    }

    /**
     * Does nothing until createAnimator has built the set.
     */
    public void startAnimation() {
        if (this.animatorSet != null) {
            this.animatorSet.start();
        }
    }

    public void stopAnimation() {
        if (this.animatorSet != null) {
            this.animatorSet.end();
        }
    }

    public ViewDirection getDirection() {
        return this.direction;
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the repeating animation so it stops invalidating a view that is no longer attached.
        stopAnimation();
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setAlpha(this.alpha);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) this.radius, this.paint);
    }

    public void setDirection(ViewDirection viewDirection) {
        this.direction = viewDirection;
    }

    public void setRippleAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    public void setRippleRadius(int radius) {
        this.radius = radius;
        invalidate();
    }
}
