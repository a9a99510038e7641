/*
 * A ListView with a LoadMoreFooter appended by every constructor. Its scroll listener tracks
 * whether the list is near its end and then calls the last-item listener on scroll-state changes.
 * A listener set through setScrollListener still receives every scroll callback, and the footer
 * methods forward to the footer when it exists.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import app.widget.loading.empty.LoadMoreFooter;
import app.widget.loading.empty.OnRetryListener;

public class LoadMoreListView extends ListView {
    private OnRetryListener lastItemListener;
    public Context context;
    public LoadMoreFooter footerView;
    private boolean atBottom;
    private AbsListView.OnScrollListener scrollListener;

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initFooter();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFooter();
    }

    public LoadMoreListView(Context context) {
        super(context);
        this.context = context;
        initFooter();
    }

    private void initFooter() {
        footerView = new LoadMoreFooter(context);
        addFooterView(footerView);
        setupScrollListener();
    }

    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void hideFooter() {
        if (footerView != null) {
            footerView.setState(LoadMoreFooter.LoadMoreState.HIDE);
        }
    }

    /**
     * Replaces any listener set earlier with setOnScrollListener. Outside listeners must go
     * through setScrollListener to keep this tracking.
     */
    public void setupScrollListener() {
        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Near the end means fewer than two rows lie below the visible window, counting
                // the footer in totalItemCount. With 20 rows, 15 first and 4 visible, 20 - 15 - 4
                // = 1, so atBottom is true.
                atBottom = (totalItemCount - firstVisibleItem - visibleItemCount < 2);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Uses the value from the latest onScroll and fires on each state change while
                // near the end, so one gesture can trigger it more than once.
                if (atBottom && (lastItemListener != null)) {
                    lastItemListener.onRetry();
                }

                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }
        });
    }

    public boolean isFooterLoading() {
        return footerView != null && footerView.isLoading();
    }

    public boolean isFooterEnded() {
        return footerView != null && footerView.isEnd();
    }

    public void showLoading(){
        if(footerView != null){
            footerView.setState(LoadMoreFooter.LoadMoreState.LOADING);
        }
    }

    public void loadMore(){
        if(footerView != null){
            footerView.shakeEndText();;
        }
    }

    public void resetFooter(){
        if(footerView != null){
            footerView.showEnd();
        }
    }

    public void setOnLastItemVisibleListener(OnRetryListener listener) {
        this.lastItemListener = listener;
    }
}
