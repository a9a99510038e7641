/*
 * Snaps a horizontal RecyclerView so one item's start lines up with the list's start padding after
 * scrolling, and on a fling picks a target item by turning the fling distance into a count of
 * items. findSnapView chooses the first visible item or the next one, depending on how much of the
 * first is still on screen; calculateDistanceToFinalSnap turns that view into an x offset.
 * findTargetSnapPosition divides the fling distance by the average visible item width and caps the
 * jump at one screen of items. A single horizontal OrientationHelper is cached on first use, and
 * the RecyclerView stored by attachToRecyclerView supplies the context and layout manager to the
 * smooth scroller.
 */
package app.capa.lib.recycler;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 仿RecyclerView.SnapHelper
 * 滚动停止后将item对齐到起始位置，fling时按平均item宽度计算需要跳过的item个数
 * findSnapView() 主要用来在滚动停止后确定最终停留的ItemView
 * calculateDistanceToFinalSnap 计算从当前位置，滚动到最终滚动位置需要滚动的距离。
 */
public class PageSnapHelper extends SnapHelper {
  /**
   * Used as the average item size whenever it cannot be measured, so the fling distance in pixels
   * then becomes the item count.
   */
  private static final float DEFAULT_FACTOR = 1.0f;
  /**
   * Milliseconds to scroll one inch; divided by densityDpi it gives milliseconds per pixel, e.g.
   * 40 / 480 ≈ 0.083, so 1000 px take about 83 ms.
   */
  private static final float DPI_SCROLL_NUMERATOR = 40f;

  private RecyclerView recyclerView;
  /**
   * Created from the first layout manager seen and then reused.
   */
  private OrientationHelper orientationHelper;

  /**
   * 计算以RecyclerView上的item平均宽度与平均高度为单位长度，
   * 计算出fling（快速滚动）的位移量
   * 该方法主要的作用就是计算每次触发fling滚动的时候，需要滚动的距离
   * 可以适用于每次滚动的item不一致的情况
   *
   * @param layoutManager 布局管理器
   * @param orientationHelper 方向助手类
   * @return RecyclerView平均选项测量值
   */
  private float computeAverageChildSize(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
    // Extremes start at opposite ends so the first child with a valid position replaces them.
    int lastChildPosition = Integer.MIN_VALUE;
    int firstChildPosition = Integer.MAX_VALUE;
    int start = Integer.MAX_VALUE;
    int end = Integer.MIN_VALUE;

    int childCount = layoutManager.getChildCount();

    if (childCount == 0) {
      return DEFAULT_FACTOR;
    }

    View firstVisibleView = null;
    View lastVisibleView = null;

    for (int i = 0; i < childCount; i++) {
      View currentChild = layoutManager.getChildAt(i);
      int currentPosition = layoutManager.getPosition(currentChild);
      if (currentPosition == RecyclerView.NO_POSITION) {
        continue;
      }
      if (currentPosition < firstChildPosition) {
        firstChildPosition = currentPosition;
        firstVisibleView = currentChild;
      }
      if (currentPosition > lastChildPosition) {
        lastChildPosition = currentPosition;
        lastVisibleView = currentChild;
      }
    }
    if (firstVisibleView == null || lastVisibleView == null) {
      return DEFAULT_FACTOR;
    }

    // The span runs from the leftmost to the rightmost decorated edge of the lowest and highest
    // positions, so it also covers every item between them.
    start = Math.min(orientationHelper.getDecoratedStart(firstVisibleView),
        orientationHelper.getDecoratedStart(lastVisibleView));
    end = Math.max(orientationHelper.getDecoratedEnd(firstVisibleView),
        orientationHelper.getDecoratedEnd(lastVisibleView));
    // Example: positions 3 to 6 visible over 0 to 1200 px gives 4 views and an average of 300 px.
    final int visibleViewCount = lastChildPosition - firstChildPosition + 1;
    final int totalSpace = end - start;
    if (totalSpace == 0) {
      return DEFAULT_FACTOR;
    }
    return (DEFAULT_FACTOR * totalSpace / visibleViewCount);
  }

  /**
   * 当前item视图起始位置与容器起始位置的偏移量
   */
  private int distanceToStart(View view, OrientationHelper helper) {
    // Positive when the item starts right of the padded start, so scrolling by it aligns the item;
    // decorated start 150 with padding 20 gives 130.
    return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
  }

  /**
   * 计算出每次滑动时可能的items个数
   * @param layoutManager layoutManager
   * @param helper         方向助手
   * @param velocityX      x轴的速率
   * @param velocityY      y轴的速率
   * @return 可能的滑动值
   */
  private int calculateScrollDistance(RecyclerView.LayoutManager layoutManager,
      OrientationHelper helper, int velocityX,
      int velocityY) {
    // The base SnapHelper estimates fling travel in pixels from the velocity; only the x part is
    // used below.
    int[] outDist = calculateScrollDistance(velocityX, velocityY); //算出xy方向的像素位移
    float distancePerChild = computeAverageChildSize(layoutManager, helper);//算出平均宽高
    // A non-positive size would break the division below, which rounds toward zero: 950 px at 300
    // px per item gives 3 items, and -950 gives -3.
    if (distancePerChild <= 0) {
      return 0;
    }
    //算出滚动方向上的items个数
    int distance = outDist[0] > 0 ? (int) Math.floor(outDist[0] / distancePerChild) :
        (int) Math.ceil(outDist[0] / distancePerChild);
    return distance;
  }

  /**
   * 用来在滚动停止后确定最终停留的ItemView
   * @param layoutManager layoutManager
   * @param helper        方向助手
   *
   * @return 最终取景
   */
  private View findSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
      int firstChildPosition = linearLayoutManager.findFirstVisibleItemPosition();

      if (firstChildPosition == RecyclerView.NO_POSITION) {
        return null;
      }
      // Returning null once the last item is fully visible leaves the list where it stopped
      // instead of pulling it back to align an earlier item.
      if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() -1) {
        // 到最后一页了
        return null;
      }
      View child = linearLayoutManager.findViewByPosition(firstChildPosition);
      // 根据第一个child所占比例来确定哪页为最终屏幕
      if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
        return child;
      } else {
        return layoutManager.findViewByPosition(firstChildPosition + 1);
      }
    }
    // Layout managers that are not linear never snap.
    return null;
  }

  private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
    if (orientationHelper == null) {
      // Always horizontal, so vertical scrolling gets no snap offset.
      orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }
    return orientationHelper;
  }

  @Override
  public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
    this.recyclerView = recyclerView;
    // Stored before the super call so createSnapScroller can later reach the context and layout
    // manager.
    super.attachToRecyclerView(recyclerView);
  }

  @Override
  public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
    int[] outDistances = new int[2];
    outDistances[0] = 0;
    // Only x is ever non-zero; a layout that cannot scroll horizontally gets {0, 0}.
    if (layoutManager.canScrollHorizontally()) {
      outDistances[0] = distanceToStart(targetView, getOrientationHelper(layoutManager));
    }
    // 纵向距离保持为0
    return outDistances;
  }

  @Override
  @Nullable public LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
    // No scroller is made for layout managers that cannot report a scroll direction.
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
      return null;
    }
    return new LinearSmoothScroller(recyclerView.getContext()) {
      @Override
      public void onTargetFound(View targetView, RecyclerView.State state,
          RecyclerView.SmoothScroller.Action action) {
        // Recomputes the snap distance once the target is laid out, so the final stop lines up
        // with its start.
        final int[] snapDistances = PageSnapHelper.this.calculateDistanceToFinalSnap(PageSnapHelper.this.recyclerView.getLayoutManager(), targetView);
        final int dx = snapDistances[0];
        final int dy = snapDistances[1];
        // Deceleration time grows with the larger of the two distances; when it is 0 the action is
        // left unchanged.
        final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
          action.update(dx, dy, time, mDecelerateInterpolator);
        }
      }

      @Override
      public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return DPI_SCROLL_NUMERATOR / displayMetrics.densityDpi;
      }
    };
  }

  @Override public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    return findSnapView(layoutManager, getOrientationHelper(layoutManager));
  }

  /**
   * 手指抬起时最终的滚动目标item
   *
   * @param layoutManager layoutManager
   * @param velocityX x方向速率
   * @param velocityY y方向速率
   * @return 滚动最终视图下标 返回-1表示视图没变
   */
  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    // NO_POSITION tells SnapHelper not to snap this fling.
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
      return RecyclerView.NO_POSITION;
    }
    final int itemCount = layoutManager.getItemCount();
    if (itemCount == 0) {
      return RecyclerView.NO_POSITION;
    }

    // findSnapView returns null on the last page, so flings there are left to normal scrolling.
    final View currentView = findSnapView(layoutManager);
    if (currentView == null) { //检测是否存在ItemView
      return RecyclerView.NO_POSITION;
    }

    final int currentPosition = layoutManager.getPosition(currentView);//获取当前itemView的下标
    if (currentPosition == RecyclerView.NO_POSITION) {
      return RecyclerView.NO_POSITION;
    }

    // Direction toward the last item; a negative x means positions increase to the left, so the
    // jump's sign is flipped below.
    final PointF vectorForEnd =
        ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount -1);
    if (vectorForEnd == null) {
      return RecyclerView.NO_POSITION;
    }

    int hDeltaJump;

    // item整屏数，计算fling一次最多能跳过多少个item
    int maxSkipItems = layoutManager.getWidth() / (getOrientationHelper(layoutManager).getDecoratedMeasurement(currentView));

    // maxSkipItems is how many items of the current item's width fit across the list: 1080 px over
    // 300 px items gives 3, so one fling moves at most 3 items either way.
    if (layoutManager.canScrollHorizontally()) {
      hDeltaJump = calculateScrollDistance(layoutManager, getOrientationHelper(layoutManager),
          velocityX, 0);
      if (hDeltaJump > maxSkipItems) {
        hDeltaJump = maxSkipItems;
      }
      if (hDeltaJump < -maxSkipItems) {
        hDeltaJump = -maxSkipItems;
      }

      if (vectorForEnd.x < 0) {
        hDeltaJump = -hDeltaJump;
      }
    } else {
      hDeltaJump = 0;
    }
    // A zero jump, which includes every layout that cannot scroll horizontally, keeps the current
    // position by returning NO_POSITION.
    if (hDeltaJump == 0) {
      return RecyclerView.NO_POSITION;
    }
    int deltaJump = hDeltaJump;
    int targetPos = currentPosition + deltaJump;
    // Clamped to the adapter range: from position 8 of 10 a jump of 3 gives 11, cut to 9.
    if (targetPos < 0) {
      targetPos = 0;
    }
    if (targetPos >= itemCount) {
      targetPos = itemCount - 1;
    }
    return targetPos;
  }
}
