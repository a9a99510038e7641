/*
 * Paints a mask colour across this view, leaving an optional circle around a target view
 * unpainted, and reports whether a tap landed on the target. The constructor snapshots the
 * target's global visible rectangle and switches the target to a software layer;
 * dispatchTouchEvent keeps the latest ACTION_UP so the click handler can test its position.
 */
package app.ui.mask;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvodex.widgets.R;

public class MaskView extends View {

  private final Rect visibleBounds = new Rect();
  private final RectF visibleBoundsF = new RectF();
  private final boolean circular;
  private final float radius;
  private final Path clipPath = new Path();
  private final int maskColor;
  private OnMaskViewClickListener clickListener;
  private MotionEvent lastTouchEvent;

  public MaskView(View contentView, boolean circular, float radius) {
    super(contentView.getContext());

    // 确保圆半径不是负数
    this.circular = circular;
    // Negative radii are clamped, so -4 becomes 0 and the circle has no area.
    this.radius = Math.max(radius, 0f);

    // 获取可见的矩形边界
    contentView.getGlobalVisibleRect(visibleBounds);
    visibleBoundsF.set(visibleBounds);

    // 使用软件绘制层以支持Path裁剪
    contentView.setLayerType(LAYER_TYPE_SOFTWARE, null);

    maskColor = ContextCompat.getColor(contentView.getContext(), R.color.widgets_masking);

    setOnClickListener(this::onViewClicked);
  }

  private void onViewClicked(View view) {
    if (lastTouchEvent == null) return;
    if (clickListener == null) return;

    // Touch coordinates are local to this view and are compared against the target's global
    // rectangle.
    if (visibleBoundsF.contains(lastTouchEvent.getX(), lastTouchEvent.getY())) {
      clickListener.onInsideClick();
    } else {
      clickListener.onOutsideClick();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_UP) {
      // Stored before super dispatches the UP, which is what triggers the click.
      lastTouchEvent = ev;
    } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // A new gesture drops the previous UP so its position cannot be reused.
      lastTouchEvent = null;
    }

    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // translate canvas to align with target view
    final int top = visibleBounds.top;
    final int left = visibleBounds.left;

    final int count = canvas.save();

    // 确保有圆时才创建
    clipPath.reset();
    // Without a circle the path stays empty, so the DIFFERENCE clip removes nothing and the whole
    // view is masked.
    if (circular) {
      clipPath.addCircle(visibleBoundsF.centerX(), visibleBoundsF.centerY(), radius, Path.Direction.CCW);
    }

    final int saveCount = canvas.save();
    canvas.clipRect(0, 0, getMeasuredWidth(), getMeasuredHeight());
    // Subtracting the circle leaves it unpainted when drawColor fills the remaining clip.
    canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
    canvas.drawColor(maskColor);
    canvas.restoreToCount(saveCount);

    // 初始化平移
    canvas.translate(left, top);

    canvas.restoreToCount(count);
  }

  public void setOnMaskViewClick(OnMaskViewClickListener listener) {
    clickListener = listener;
  }

  public interface OnMaskViewClickListener {

    void onOutsideClick();

    void onInsideClick();

  }

}
