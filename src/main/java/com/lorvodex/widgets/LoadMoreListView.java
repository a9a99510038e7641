/*
 * A ListView that owns a load-more footer and raises OnLastItemVisibleListener when the list nears
 * its end. onScroll records whether fewer than two items lie beyond the visible ones, and the next
 * scroll state change fires the callback if so. The callback therefore follows state changes, not
 * each scroll. The list's own scroll listener slot is taken, so an external listener set through
 * setExternalScrollListener is forwarded both events. The footer methods pass states to
 * LoadMoreFooterView, and loadEnd is a flag the caller sets and reads.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lorvodex.widgets.recyclerviewwidget.OnLastItemVisibleListener;
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreFooterView;

public class LoadMoreListView extends ListView {
    Context context;

    LoadMoreFooterView footerView;
    private OnLastItemVisibleListener loadMoreListener;
    /**
     * Gets both scroll events forwarded. Calling setOnScrollListener would replace the internal
     * listener and stop load-more.
     */
    private AbsListView.OnScrollListener scrollListener;

    /**
     * Written by onScroll and read by the next onScrollStateChanged.
     */
    private boolean nearBottom;

    public LoadMoreListView(Context context) {
        super(context);
        this.context = context;
        initFooter();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFooter();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initFooter();
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setExternalScrollListener(OnScrollListener externalScrollListener) {
        this.scrollListener = externalScrollListener;
    }

    private void initFooter(){
        footerView = new LoadMoreFooterView(context);
        // The footer is added in the constructor, before any adapter can be set.
        addFooterView(footerView);
        setupScrollListener();
    }

    public void showLoading() {
        if (footerView != null) {
            footerView.setState(LoadMoreFooterView.LoadState.LOADING);
        }
    }

    public void hideFooter() {
        if (footerView != null) {
            footerView.setState(LoadMoreFooterView.LoadState.HIDE);
        }
    }

    public void resetFooter() {
        if (footerView != null) {
            footerView.reset();
        }
    }

    public boolean isFooterLoading() {
        return footerView != null && footerView.isLoading();
    }

    public boolean isFooterVisible() {
        return footerView != null && footerView.isShowing();
    }

    public void resetFooterState() {
        if (footerView != null) {
            footerView.resetState();
        }
    }

    /** Set once a page came back empty: paging has reached the end. */
    private boolean loadEnd;

    public boolean isLoading() {
        return isFooterLoading();
    }

    public void hideLoading() {
        hideFooter();
    }

    public boolean isLoadEnd() {
        return loadEnd;
    }

    public void setLoadEnd() {
        // Once set, it stays true for this view, since no method here sets it back.
        loadEnd = true;
        hideFooter();
    }

    /** Paging stays ended; the footer shows no progress. */
    public void showLoadEnd() {
        hideFooter();
    }

    /**
     * Each call installs a fresh listener in place of the current one; the constructors call it
     * once through initFooter.
     */
    public void setupScrollListener() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires on any state change, the start of a drag included, if the end was near at
                // the last onScroll. It can therefore fire more than once while the list stays
                // near the end.
                if (nearBottom && loadMoreListener != null) {
                    loadMoreListener.onLastItemVisible();
                }

                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    // totalItemCount includes the footer. Example: 30 items, first visible 20, 9
                    // visible leaves 1 below, and 1 < 2 sets nearBottom.
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                // 距离列表末尾不足两项时视为接近底部
                nearBottom = totalItemCount - firstVisibleItem - visibleItemCount < 2;
            }
        });
    }
}
