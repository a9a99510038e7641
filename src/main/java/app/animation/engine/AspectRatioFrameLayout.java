/*
 * A FrameLayout that, once given a positive width-to-height ratio, measures itself again so its
 * size follows that ratio under one of five resize modes. The mode comes from the anim_resize_mode
 * XML attribute or from setResizeMode. setAspectRatio and setResizeMode request a new layout only
 * when the value actually changes. Each measure pass hands the target ratio, the measured ratio
 * and whether the size was altered to the inner notifier. The notifier posts to the view, so the
 * listener runs later on the UI thread with only the most recent values.
 */
package app.animation.engine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvodex.animation.player.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AspectRatioFrameLayout extends FrameLayout {

  public static final int RESIZE_MODE_FIT = 0;
  public static final int RESIZE_MODE_FIXED_WIDTH = 1;
  public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
  public static final int RESIZE_MODE_FILL = 3;
  public static final int RESIZE_MODE_ZOOM = 4;

  /**
   * A relative mismatch of up to 1% between the target and measured ratios counts as a match, so
   * no resizing is done.
   */
  private static final float EPSILON = 0.01f;

  private AspectRatioListener listener;
  private final AspectRatioNotifier notifier;

  private float aspectRatio;
  private int resizeMode = RESIZE_MODE_FIT;

  public AspectRatioFrameLayout(Context context) {
    this(context, null);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // attrs is null when the view is built from code, so the mode then stays RESIZE_MODE_FIT.
    if (attrs != null) {
      TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout,
              0, 0);
      try {
        resizeMode = a.getInt(R.styleable.AspectRatioFrameLayout_anim_resize_mode, RESIZE_MODE_FIT);
      } finally {
        // Recycling in finally returns the TypedArray even if reading the attribute throws.
        a.recycle();
      }
    }
    notifier = new AspectRatioNotifier();
  }

  public int getResizeMode() {
    return resizeMode;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The default ratio of 0, or any negative value, keeps the plain FrameLayout measurement and
    // sends no notification.
    if (aspectRatio <= 0) {
      return;
    }

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    float viewAspectRatio = (float) width / height;
    // Example: a target of 16/9 (about 1.778) in a 1000x1000 view gives 1.778 / 1.0 - 1 = 0.778. A
    // positive value means the target is wider than the space measured.
    float aspectDeformation = aspectRatio / viewAspectRatio - 1;
    if (Math.abs(aspectDeformation) <= EPSILON) {
      notifier.schedule(aspectRatio, viewAspectRatio, false);
      return;
    }

    switch (resizeMode) {
      case RESIZE_MODE_FIT:
        // FIT shrinks one side to stay inside the bounds. In the 1000x1000 example, height becomes
        // (int) (1000 / 1.778) = 562, and the width stays 1000.
        if (aspectDeformation > 0) {
          height = (int) (width / aspectRatio);
        } else {
          width = (int) (height * aspectRatio);
        }
        break;
      case RESIZE_MODE_FIXED_WIDTH:
        height = (int) (width / aspectRatio);
        break;
      case RESIZE_MODE_FIXED_HEIGHT:
        width = (int) (height * aspectRatio);
        break;
      // FILL keeps the measured size, but it still reports animate as true below.
      case RESIZE_MODE_FILL:
        break;
      case RESIZE_MODE_ZOOM:
        // ZOOM grows one side so the content covers the bounds. In the same example, width becomes
        // 1778 and the height stays 1000. A resizeMode outside 0 to 4 matches no case and keeps
        // the measured size.
        if (aspectDeformation > 0) {
          width = (int) (height * aspectRatio);
        } else {
          height = (int) (width / aspectRatio);
        }
        break;
    }

    notifier.schedule(aspectRatio, viewAspectRatio, true);
    // A second measure with EXACTLY specs forces this view and its children to the computed size.
    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  public void setAspectRatio(float aspectRatio) {
    if (this.aspectRatio != aspectRatio) {
      this.aspectRatio = aspectRatio;
      requestLayout();
    }
  }

  public void setAspectRatioListener(AspectRatioListener listener) {
    this.listener = listener;
  }

  public void setResizeMode(@ResizeMode int resizeMode) {
    if (this.resizeMode != resizeMode) {
      this.resizeMode = resizeMode;
      requestLayout();
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface ResizeMode {
  }

  public interface AspectRatioListener {
    void onAspectRatioChanged(float targetAspectRatio, float naturalAspectRatio, boolean animate);
  }

  // Posts the latest aspect ratio values to the listener, coalescing calls made before it runs.
  public final class AspectRatioNotifier implements Runnable {
    private float targetAspectRatio;
    private float naturalAspectRatio;
    private boolean animate;
    /**
     * pending is true from post until run. Repeated schedule calls in that gap only overwrite the
     * three values, so just one Runnable is queued.
     */
    private boolean pending;

    private AspectRatioNotifier() {
    }

    public void schedule(float targetAspectRatio, float naturalAspectRatio, boolean animate) {
      this.targetAspectRatio = targetAspectRatio;
      this.naturalAspectRatio = naturalAspectRatio;
      this.animate = animate;
      if (!pending) {
        pending = true;
        post(this);
      }
    }

    @Override
    public void run() {
      // pending is cleared before the callback, so a schedule made from inside the listener queues
      // a new run. With no listener set, the values are dropped and are not replayed later.
      pending = false;
      if (AspectRatioFrameLayout.this.listener == null) {
        return;
      }
      AspectRatioFrameLayout.this.listener.onAspectRatioChanged(targetAspectRatio,
              naturalAspectRatio, animate);
    }
  }
}
