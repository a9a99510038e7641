/*
 * Shows every item of a ListAdapter side by side in a horizontally scrolling LinearLayout. All
 * item views are rebuilt, without recycling, whenever the adapter reports a change. setAdapter
 * swaps the DataSetObserver inside a posted Runnable. The observer's refreshes are also posted,
 * and they are skipped while the view is detached. An optional empty view is shown while the row
 * has no children.
 */
package app.util3;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import xy.utils.device.DisplayUtils;

public class HorizontalAdapterView extends HorizontalScrollView {
    private static final int ITEM_SPACING_DP = 10;

    private LinearLayout container;
    private ListAdapter adapter;
    private DataSetObserver observer;
    private boolean attached = false;
    private View emptyView;

    public HorizontalAdapterView(Context context) {
        super(context);
        initView(context);
    }

    public HorizontalAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The row gets 10dp of right padding after the last item; refreshViews gives every other item
     * the same spacing as a right margin.
     */
    private void initView(Context context) {
        container = new LinearLayout(context);
        int padding = DisplayUtils.dpToPx(context, ITEM_SPACING_DP);
        container.setPadding(0, 0, padding, 0);
        setHorizontalScrollBarEnabled(false);
        addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void clearViews() {
        container.removeAllViews();
    }

    private void refreshViews() {
        container.removeAllViews();
        if (adapter != null) {
            int padding = DisplayUtils.dpToPx(getContext(), ITEM_SPACING_DP);
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                // A null convertView makes the adapter build a fresh view on every refresh.
                View view = adapter.getView(i, null, container);
                if (i != count - 1) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // Spacing applies only when the adapter's view carries margin params, e.g.
                    // from inflating against the container; views without params get none.
                    if (lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) lp).rightMargin = padding;
                    }
                }
                container.addView(view);
            }
        }

        updateEmptyView();
    }

    /**
     * The empty view is only toggled here, never added; the caller must place it in a layout.
     */
    private void updateEmptyView() {
        if (container.getChildCount() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    public int getViewCount() {
        return null != container ? container.getChildCount() : 0;
    }

    public View getViewAt(int index) {
        if (null != container && container.getChildCount() > index) {
            return container.getChildAt(index);
        } else {
            return null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置空视图
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * 与ListView的用法类似
     */
    public void setAdapter(final ListAdapter adapter) {
        // Posted, so the old adapter's views stay and getViewCount still reports them until this
        // Runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (HorizontalAdapterView.this.adapter != null && observer != null) {
                    HorizontalAdapterView.this.adapter.unregisterDataSetObserver(observer);
                }

                clearViews();
                HorizontalAdapterView.this.adapter = adapter;

                if (HorizontalAdapterView.this.adapter != null) {
                    observer = new AdapterChangeObserver();
                    HorizontalAdapterView.this.adapter.registerDataSetObserver(observer);
                    refreshViews();
                }

                requestLayout();
            }
        });
    }

    public class AdapterChangeObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Changes reported while detached are dropped, and reattaching does not rebuild. The
            // row keeps its old views until the next change or setAdapter.
            if (!attached) {
                return;
            }

            post(new Runnable() {
                @Override
                public void run() {
                    refreshViews();
                }
            });
        }

        @Override
        public void onInvalidated() {
            // Clears at once, without posting or checking attachment, and leaves the empty view as
            // it was.
            clearViews();
        }
    }
}
