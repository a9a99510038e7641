/*
 * Computes pixel offsets, returned as XYPoint, for placing a tip bubble and its arrow around
 * views. One group of methods builds fixed offsets from a view's size plus constant dp gaps.
 * Another group turns a target view's position into root-relative coordinates by subtracting the
 * two views' window locations, then places a point above or below the target. measureWidth and
 * measureHeight re-measure the given view with unbounded specs on every call, so most results
 * follow the view's preferred content size rather than its laid-out size.
 */
package app.ui.anim;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.annotation.XYPoint;
import xy.utils.device.DisplayUtils;

/**
 * Holds no state; each method is static and reads only its arguments, view measurements and
 * DisplayUtils values.
 */
public abstract class TipViewUtils {

    /**
     * 获取箭头相对于碗道气泡的偏移量
     */
    public static XYPoint combineOffsets(@NonNull XYPoint bubbleOffset, @NonNull XYPoint arrowOffset) {
        // X subtracts the arrow's X from the bubble's X, Y adds the two, and both are negated on
        // return: a bubble offset (100, 40) and arrow offset (30, 12) give x = 70, y = 52, and the
        // result (-70, -52).
        int x = bubbleOffset.getX() - arrowOffset.getX();
        int y = bubbleOffset.getY() + arrowOffset.getY();
        return new XYPoint(-x, -y);
    }

    /**
     * 获取中心偏移量
     */
    public static XYPoint getCenterOffset(View targetView) {
        // A null view leaves the rectangle empty, so the result is (0, 0). The global visible rect
        // covers only the on-screen part, so a partly clipped view yields half its visible size;
        // integer division drops an odd pixel.
        Rect rect = new Rect();
        if (targetView != null) {
            targetView.getGlobalVisibleRect(rect);
        }
        return new XYPoint(rect.width() / 2, rect.height() / 2);
    }

    /**
     * 获取顶部左边偏移量
     */
    public static XYPoint getTopLeftOffset(View arrowView, int arrowOffset) {
        XYPoint xy = new XYPoint();
        // X is 5 dp plus 36 dp plus the caller's arrow offset and does not depend on the view's
        // width.
        xy.setX(DisplayUtils.dp(5.0F) + DisplayUtils.dp(36.0F) + arrowOffset);
        // The +10 dp and -10 dp terms cancel, leaving 5 dp + height + 36 dp; the height comes from
        // the view's last measure pass, while getTopRightOffset re-measures through measureHeight.
        xy.setY(DisplayUtils.dp(5.0F) + arrowView.getMeasuredHeight() + DisplayUtils.dp(10.0F) + DisplayUtils.dp(36.0F) + -DisplayUtils.dp(10.0F));
        return xy;
    }

    /**
     * 获取顶部中间的偏移量
     */
    public static XYPoint getTopCenteredOffset(View arrowView) {
        XYPoint xy = new XYPoint();
        // Half the freshly measured width with a floor of 36 dp: a view narrower than about 72 dp
        // gets X = 5 dp + 36 dp, and a wider one gets 5 dp + width / 2.
        xy.setX(DisplayUtils.dp(5.0F) + Math.max(measureWidth(arrowView) / 2, DisplayUtils.dp(36.0F)));
        xy.setY(DisplayUtils.dp(5.0F) + arrowView.getMeasuredHeight() + DisplayUtils.dp(10.0F) + DisplayUtils.dp(36.0F) + -DisplayUtils.dp(10.0F));
        return xy;
    }

    /**
     * 获取边角的偏移量
     */
    public static XYPoint getCornerOffset(View arrowView) {
        XYPoint xy = new XYPoint();
        xy.setX(DisplayUtils.dp(5.0F) + Math.max(measureWidth(arrowView) / 2, DisplayUtils.dp(36.0F)));
        // Unlike the top offsets, Y leaves out the view's height and holds only the two dp
        // constants.
        xy.setY(DisplayUtils.dp(5.0F) + DisplayUtils.dp(36.0F));
        return xy;
    }

    /**
     * 获取顶部右边的偏移量
     */
    public static XYPoint getTopRightOffset(View arrowView, int arrowOffset) {
        XYPoint xy = new XYPoint();
        // Measured back from the right edge as 5 dp + width - 36 dp - arrowOffset, so a larger
        // arrow offset moves the point left.
        xy.setX(DisplayUtils.dp(5.0F) + (measureWidth(arrowView) - DisplayUtils.dp(36.0F) - arrowOffset));
        xy.setY(DisplayUtils.dp(5.0F) + measureHeight(arrowView) + DisplayUtils.dp(10.0F) + DisplayUtils.dp(36.0F) + -DisplayUtils.dp(10.0F));
        return xy;
    }

    /**
     * 获取视图相对于坐锚点的偏移量
     *
     * @param rootView      根视图
     * @param targetView    目标视图
     * @param anchorView    锚点视图
     * @param arrowVerticle 水平偏移量
     */
    @Nullable
    public static XYPoint getLeftAnchorOffset(ViewGroup rootView, View targetView, View anchorView, int arrowVerticle) {
        if (targetView == null) {
            return null;
        }
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        if (rootView == null) {
            return null;
        }
        int[] arrowLocations = new int[2];
        rootView.getLocationInWindow(arrowLocations);
        int anchorX = DisplayUtils.dp(10.0F);
        // Subtracting the root's window location gives the target's root-relative position: a
        // target at window x 300 under a root at x 20 gives targetX = 280.
        int targetX = targetLocation[0] - arrowLocations[0];
        XYPoint xy = new XYPoint();
        // Starts at the target's horizontal center (targetX + width / 2), then moves left by
        // arrowVerticle and half of 10 dp; with targetX 280, width 100 and arrowVerticle 30, X =
        // 300 - 10 dp / 2.
        xy.setX(targetX - arrowVerticle - anchorX / 2 + targetView.getMeasuredWidth() / 2);
        // Y is the target's top in root coordinates minus the anchor's measured height, so a view
        // of that height placed here ends at the target's top edge. measureHeight re-measures
        // anchorView and throws on a null anchor, although target and root are null-checked.
        xy.setY(targetLocation[1] - arrowLocations[1] - measureHeight(anchorView));
        return xy;
    }

    /**
     * 获取坐锚点的偏移量
     */
    @Nullable
    public static XYPoint getLeftOfAnchorOffset(ViewGroup rootView, View targetView, View anchorView, View asView) {
        if (targetView == null) {
            return null;
        }
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        if (rootView == null) {
            return null;
        }
        int[] arrowLocation = new int[2];
        rootView.getLocationInWindow(arrowLocation);
        int offset = DisplayUtils.dp(5.0F);
        int targetX = targetLocation[0] - arrowLocation[0];
        XYPoint xy = new XYPoint();
        // Centers asView on the target's center by moving left half of asView's width, then 5 dp
        // further left.
        xy.setX(targetX - measureWidth(asView) / 2 - offset + targetView.getMeasuredWidth() / 2);
        xy.setY(targetLocation[1] - arrowLocation[1] - measureHeight(anchorView));
        return xy;
    }

    /**
     * 获取锚点视图的偏移量 带边距
     *
     * @param rootView   根视图
     * @param targetView 目标视图
     * @param anchorView 锚点视图
     * @param asView     参考视图
     * @param margin     边距
     */
    @Nullable
    public static XYPoint getLeftOfAnchorOffsetWithMargin(ViewGroup rootView, View targetView, View anchorView, View asView, int margin) {
        if (targetView == null) {
            return null;
        }
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        if (rootView == null) {
            return null;
        }
        int[] arrowLocation = new int[2];
        rootView.getLocationInWindow(arrowLocation);
        int arrowGap = DisplayUtils.dp(5.0F);
        int anchorGap = DisplayUtils.dp(10.0F);
        int offset = targetLocation[0] - arrowLocation[0];
        XYPoint xy = new XYPoint();
        // Moves left from the target's center by asView's width plus two 5 dp gaps, minus half of
        // 10 dp, plus margin; a bigger margin moves the point further left.
        xy.setX(offset + targetView.getMeasuredWidth() / 2 - (measureWidth(asView) + arrowGap * 2 - anchorGap / 2 + margin));
        xy.setY(targetLocation[1] - arrowLocation[1] - measureHeight(anchorView));
        return xy;
    }

    /**
     * 获取中心视图的偏移量
     *
     * @param anchorView 锚点视图
     * @param margin     边距
     */
    public static XYPoint getCenteredOffset(View anchorView, int margin) {
        XYPoint xy = new XYPoint();
        // X is half of 10 dp plus the margin; the anchor view affects only Y.
        xy.setX(DisplayUtils.dp(10.0F) / 2 + margin);
        // Y sums 5 dp, the anchor's height, 10 dp and two more 5 dp gaps; getTopCenterOffset and
        // getEndOffset use the same sum.
        xy.setY(DisplayUtils.dp(5.0F) + measureHeight(anchorView) + DisplayUtils.dp(10.0F) + DisplayUtils.dp(5.0F) + DisplayUtils.dp(5.0F));
        return xy;
    }

    /**
     * 获取视图的一半高度的偏移量
     */
    public static XYPoint getHalfHeightOffset(View arrowView) {
        XYPoint xy = new XYPoint();
        xy.setX(0);
        // X stays 0; Y is half the freshly measured height, rounded down.
        xy.setY(measureHeight(arrowView) / 2);
        return xy;
    }

    /**
     * 获取水平方向的偏移量
     */
    public static XYPoint getHorizontalOffset(int margin) {
        XYPoint xy = new XYPoint();
        xy.setY(0);
        // Uses only the margin and half of 10 dp; no view is measured.
        xy.setX(margin + DisplayUtils.dp(10.0F) / 2);
        return xy;
    }

    /**
     * 获取顶部中间的偏移量
     */
    public static XYPoint getTopCenterOffset(View arrowView) {
        XYPoint xy = new XYPoint();
        xy.setY(DisplayUtils.dp(5.0F) + measureHeight(arrowView) + DisplayUtils.dp(10.0F) + DisplayUtils.dp(5.0F) + DisplayUtils.dp(5.0F));
        // X puts the point at the view's horizontal middle after a 5 dp lead.
        xy.setX(DisplayUtils.dp(5.0F) + measureWidth(arrowView) / 2);
        return xy;
    }

    /**
     * 获取视图宽一半的偏移量
     */
    public static XYPoint getHalfWidthOffset(View measureView) {
        XYPoint xy = new XYPoint();
        xy.setY(0);
        // Same X as getTopCenterOffset, with Y fixed at 0.
        xy.setX(DisplayUtils.dp(5.0F) + measureWidth(measureView) / 2);
        return xy;
    }

    /**
     * 获取视图偏移量
     */
    public static XYPoint getEndOffset(View arrowView, int arrowOffSet) {
        XYPoint xy = new XYPoint();
        // X lands past the view's width shifted by arrowOffset: 10 dp minus half of 10 dp, plus
        // width and arrowOffset.
        xy.setX(DisplayUtils.dp(10.0F) + measureWidth(arrowView) + arrowOffSet - DisplayUtils.dp(10.0F) / 2);
        xy.setY(DisplayUtils.dp(5.0F) + measureHeight(arrowView) + DisplayUtils.dp(10.0F) + DisplayUtils.dp(5.0F) + DisplayUtils.dp(5.0F));
        return xy;
    }

    /**
     * 获取偏移量
     */
    public static XYPoint getClampedOffset(View arrowView, int arrowOffset) {
        XYPoint xy = new XYPoint();
        xy.setY(0);
        // The width term is capped at the screen width minus 10 dp, so a very wide view cannot
        // push X past that bound before arrowOffset and the 10 dp terms are applied.
        xy.setX(DisplayUtils.dp(10.0F) + Math.min(measureWidth(arrowView), DisplayUtils.screenWidth() - DisplayUtils.dp(10.0F)) + arrowOffset - DisplayUtils.dp(10.0F) / 2);
        return xy;
    }

    /**
     * 获取锚点下方的偏移量
     */
    @Nullable
    public static XYPoint getBelowAnchorOffset(ViewGroup rootView, View targetView, int marginOffset) {
        if (targetView == null) {
            return null;
        }
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        if (rootView == null) {
            return null;
        }
        int[] arrowLocation = new int[2];
        rootView.getLocationInWindow(arrowLocation);
        int anchorGap = DisplayUtils.dp(10.0F);
        int targetOffset = targetLocation[0] - arrowLocation[0];
        XYPoint xy = new XYPoint();
        // X is the target's center in root coordinates minus marginOffset and half of 10 dp.
        xy.setX(targetOffset + targetView.getMeasuredWidth() / 2 - marginOffset - anchorGap / 2);
        // Adding the target's measured height gives its bottom edge, so the point sits directly
        // below the target.
        xy.setY(targetLocation[1] - arrowLocation[1] + targetView.getMeasuredHeight());
        return xy;
    }

    /**
     * 获取锚点视图下方的中心偏移量
     */
    @Nullable
    public static XYPoint getBelowAnchorCenteredOffset(ViewGroup rootView, View targetView, View anchorView) {
        if (targetView == null) {
            return null;
        }
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        if (rootView == null) {
            return null;
        }
        int[] rootLocation = new int[2];
        rootView.getLocationInWindow(rootLocation);
        int arrowGap = DisplayUtils.dp(5.0F);
        int targetOffset = targetLocation[0] - rootLocation[0];
        XYPoint xy = new XYPoint();
        // Centers anchorView under the target's center, then 5 dp further left: the same
        // horizontal rule as getLeftOfAnchorOffset, placed below the target instead of above.
        xy.setX(targetOffset - measureWidth(anchorView) / 2 - arrowGap + targetView.getMeasuredWidth() / 2);
        xy.setY(targetLocation[1] - rootLocation[1] + targetView.getMeasuredHeight());
        return xy;
    }

    /**
     * 获取锚点下方的偏移量 带边距
     */
    @Nullable
    public static XYPoint getBelowAnchorOffsetWithMargin(ViewGroup rootView, View targetView, View anchorView, int marginOffset) {
        if (targetView == null) {
            return null;
        }
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        if (rootView == null) {
            return null;
        }
        int[] rootLocation = new int[2];
        rootView.getLocationInWindow(rootLocation);
        int arrowGap = DisplayUtils.dp(5.0F);
        int totalOffset = DisplayUtils.dp(10.0F);
        int targetOffset = targetLocation[0] - rootLocation[0];
        XYPoint xy = new XYPoint();
        // Same horizontal formula as getLeftOfAnchorOffsetWithMargin, with anchorView in place of
        // asView.
        xy.setX(targetOffset + targetView.getMeasuredWidth() / 2 - (measureWidth(anchorView) + arrowGap * 2 - totalOffset / 2 + marginOffset));
        xy.setY(targetLocation[1] - rootLocation[1] + targetView.getMeasuredHeight());
        return xy;

    }

    /**
     * 获取长度
     * @param targetView 目标视图
     */
    public static int getSpanWidth(View targetView) {
        // Freshly measured width plus 5 dp on each side.
        return measureWidth(targetView) + DisplayUtils.dp(5.0F) * 2;
    }

    /**
     * 比较气泡布局
     */
    public static boolean arrayEquals(int[] a, int[] b) {
        //都是null，相等
        if (a == null && b == null) {
            return true;
        }
        //一个不为null，不相等
        if (a == null || b == null) {
            return false;
        }
        //都不为null长度不同，不相等
        if (a.length != b.length) {
            return false;
        }
        //都不为null，长度相同，对比数组元素大小
        for (int i = 0; i < a.length; i++) {
            // Stops at the first differing element; the result matches java.util.Arrays.equals for
            // int arrays.
            if (a[i] != b[i]) {
                return false;
            }
        }
        //都不为null，且长度相同，且元素值相等
        return true;
    }

    /**
     * 测量高度
     */
    public static int measureHeight(View targetView) {
        // UNSPECIFIED specs let the view report its wanted size without limits. This overwrites
        // the size from the last layout pass and throws on a null view.
        targetView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // invalidate only requests a redraw; the returned height comes from the measure call
        // above.
        targetView.invalidate();
        return targetView.getMeasuredHeight();
    }

    /**
     * 测量宽度
     */
    public static int measureWidth(View targetView) {
        // Same unbounded measure as measureHeight, so a method that calls both on one view
        // measures it twice.
        targetView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        targetView.invalidate();
        return targetView.getMeasuredWidth();
    }



}
