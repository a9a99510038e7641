package com.lorvodex.widgets.recyclerviewwidget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The footer row of a load-more list: a spinner while the next page loads, nothing otherwise.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum LoadState {
        LOADING,
        HIDE
    }

    private final ProgressBar progressBar;
    private LoadState state = LoadState.HIDE;

    public LoadMoreFooterView(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(LoadState.HIDE);
    }

    public void setState(LoadState state) {
        this.state = state;
        progressBar.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }

    public LoadState getState() {
        return state;
    }

    public boolean isLoading() {
        return state == LoadState.LOADING;
    }

    public boolean isShowing() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    /** Back to hidden, as when the footer was made. */
    public void reset() {
        setState(LoadState.HIDE);
    }

    /** Forgets the state (a finished or failed load) without a new layout pass on the list. */
    public void resetState() {
        state = LoadState.HIDE;
        progressBar.setVisibility(View.GONE);
    }
}
