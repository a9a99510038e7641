/*
 * Adds a load-more footer to a sticky-header list, plus one internal scroll listener that passes
 * every scroll event on to all listeners registered through addOnScrollListener. onScroll records
 * whether fewer than two items remain below the visible range. The next scroll-state change then
 * calls the OnRetryListener, which serves as the load-more trigger. The footer methods change the
 * footer's state only when the footer exists.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import app.widget.loading.empty.LoadMoreFooter;
import app.widget.loading.empty.OnRetryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑到底部时加载更多的 listview
 */

public class LoadMoreListView2 extends se.emilsjolander.stickylistheaders.StickyListHeadersListView {
    private List<AbsListView.OnScrollListener> scrollListeners = new ArrayList<>();
    private OnRetryListener onLastItemVisibleListener;
    /**
     * Written in onScroll and read in the following onScrollStateChanged.
     */
    private boolean nearBottom;

    public LoadMoreFooter footerView;
    public Context context;

    public LoadMoreListView2(Context context) {
        super(context);
        this.context = context;
        initListeners();
    }

    public LoadMoreListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListeners();
    }

    public LoadMoreListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initListeners();
    }

    private void initListeners() {
        // Each constructor assigns the context field before calling this, and the footer is built
        // from that field.
        footerView = new LoadMoreFooter(context);
        addFooterView(footerView);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This fires on every state change while near the bottom (for example entering a
                // scroll and later going idle), so one gesture can call the listener more than
                // once; isFooterLoading lets it tell.
                if (nearBottom && onLastItemVisibleListener != null) {
                    onLastItemVisibleListener.onRetry();
                }
                if (scrollListeners != null) {
                    for (AbsListView.OnScrollListener listener : scrollListeners) {
                        listener.onScrollStateChanged(view, scrollState);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for (AbsListView.OnScrollListener listener : scrollListeners) {
                    listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // The footer row counts in totalItemCount. With 20 total, first 15 and 4 visible,
                // 1 remains and the flag is true; with first 14, 2 remain and it is false.
                nearBottom = (totalItemCount - firstVisibleItem - visibleItemCount) < 2;
            }
        });
    }

    public void addOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListeners.add(listener);
    }

    public void hideFooter() {
        if (footerView != null) {
            footerView.setState(LoadMoreFooter.LoadMoreState.HIDE);
        }
    }

    public boolean isFooterEnded() {
       // True only while the footer is in its end state.
       return footerView != null && footerView.isEnd();
    }

    public boolean isFooterLoading(){
       return footerView != null && footerView.isLoading();
    }

    public void showFooter() {
        if (footerView != null) {
            footerView.shakeEndText();
        }
    }

    /**
     * Puts the footer into its end display through showEnd.
     */
    public void resetFooter() {
        if (footerView != null) {
            footerView.showEnd();
        }
    }

    public void showFooterLoading() {
        if (footerView != null) {
            footerView.setState(LoadMoreFooter.LoadMoreState.LOADING);
        }
    }


    public void setOnLastItemVisibleListener(OnRetryListener onLastItemVisibleListener) {
        this.onLastItemVisibleListener = onLastItemVisibleListener;
    }
}
