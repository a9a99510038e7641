/*
 * Searches the users the current user follows and returns the tapped one to the caller. Each edit
 * to the search box starts a new search at page 1, reaching the last row loads the next page, and
 * both go through searchFollows, which calls UserApi.searchUser and handles the result on the main
 * thread. The fields newSearch, page and searchSeq are shared between requests and their
 * callbacks: searchSeq drops responses from superseded searches, and page records the last page
 * that answered. Dragging up over the screen hides the keyboard, and so does pausing the activity.
 */
package com.lorvodex.top.profile.follow.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorvodex.top.R;
import app.entities2.FollowUser;
import app.network.config.ServiceLocator;
import com.lorvodex.top.profile.follow.search.adapter.FollowSearchAdapter;
import app.user.profile.model.UserApi;
import com.lorvodex.top.widget.ClearableEditText;
import app.keyboard.KeyboardUtils;
import com.lorvodex.widgets.LoadMoreListView;
import com.lorvodex.xhstheme.base.ThemeActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FollowSearchActivity extends ThemeActivity {
    View headerView;
    private ClearableEditText searchInput;
    FollowSearchAdapter resultAdapter;
    /**
     * True when the next request must fetch page 1 and replace the results. Every response for the
     * current search sets it back to false.
     */
    private boolean newSearch;
    private String keyword;
    /**
     * The last page that answered; loadMore asks for page + 1.
     */
    private int page;
    /**
     * Raised for each new search, and each request captures the value it started with. A callback
     * whose captured value no longer matches is dropped.
     */
    private int searchSeq;
    private LoadMoreListView listView;

    private TextView header_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matrix_activity_search_follow);
        if (getTopActionBar() != null) {
            getTopActionBar().setCustomView(R.layout.matrix_search_custom_view);
        }
        initRightButton(true, getString(R.string.cancel_text), R.color.xhsTheme_colorGrayLevel1);
        initLeftButton(false);
        listView = findViewById(R.id.list);
        headerView = getLayoutInflater().inflate(R.layout.matrix_view_searchhead, null);
        header_text = headerView.findViewById(R.id.add_text);
        headerView.setVisibility(View.GONE);
        header_text.setText("搜索结果");

        // The header becomes the list's first row and is shown only while there are results.
        listView.addHeaderView(headerView);

        searchInput = findViewById(R.id.et_text);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setHintText(R.string.matrix_search_your_follow);
        KeyboardUtils.showKeyboard(searchInput, this);
        //监听搜索框的输入变化事件
        searchInput.setOnTextChangedListener((sequence, start, before, count) -> {
            if (!sequence.equals("")) {
                // Text that still carries background-colour or underline spans starts no search;
                // the search runs once the text arrives without them.
                if (sequence instanceof Spanned) {
                    Spanned span = (Spanned) sequence;
                    BackgroundColorSpan[] backgroundSpans = span.getSpans(0, sequence.length(), BackgroundColorSpan.class);
                    UnderlineSpan[] underlineSpans = span.getSpans(0, sequence.length(), UnderlineSpan.class);
                    if ((backgroundSpans != null && backgroundSpans.length > 0) ||
                            (underlineSpans != null && underlineSpans.length > 0))
                        return;
                }
                newSearch = true;
                searchFollows();
            } else {
                // An empty box hides the header and clears the results.
                hideProgress();
                headerView.setVisibility(View.GONE);
                resultAdapter.clear();
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> onResultItemClick(parent, view, position, id));
        resultAdapter = new FollowSearchAdapter(this);
        resultAdapter.setShowFollowButton(false);
        resultAdapter.setMode(FollowSearchAdapter.Mode.returnback);

        listView.setAdapter(resultAdapter);
        listView.setOnLastItemVisibleListener(() -> loadMore());
    }

    private void loadMore() {
        newSearch = false;
        searchFollows();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        finish();
    }

    int touchStartY = 0;
    int touchEndY = 0;
    boolean keyboardShown = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // touchStartY == 0 means no drag start has been recorded yet. For example, a start at
            // 500 and a current y of 470 is a 30px upward drag, more than 20, so the keyboard is
            // hidden. UP resets both values for the next drag.
            if (touchStartY == 0) {
                touchStartY = (int) ev.getY();
            } else {
                touchEndY = (int) ev.getY();
                if (touchStartY - touchEndY > 20) {
                    KeyboardUtils.hideKeyboard(searchInput, this);
                    keyboardShown = false;
                }
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            touchStartY = 0;
            touchEndY = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void searchFollows() {
        // A new search goes ahead even while a page is loading, but load-more runs only when the
        // list is idle. Once the end has been reached, load-more shows the end marker and sends no
        // request.
        if (newSearch || (!listView.isLoading())) {
            if (!newSearch && listView.isLoadEnd()) {
                listView.showLoadEnd();
                return;
            }

            listView.showLoading();

            keyword = searchInput.getText();
            // A new search asks for page 1; after page 2 has loaded, load-more asks for page 3.
            int requestedPage = newSearch ? 1 : page + 1;
            final boolean isNew = newSearch;
            // A new search raises the counter, so earlier requests still in flight become stale.
            // Load-more reuses the current value, so its page is dropped if a new search starts
            // before it answers.
            final int seq = newSearch ? ++searchSeq : searchSeq;

            // Results are observed on the main thread, and the subscription is disposed with the
            // activity's lifecycle through AutoDispose.
            ServiceLocator.INSTANCE.createService(UserApi.class).searchUser(keyword, requestedPage)
                    .observeOn(AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleResults((List<FollowUser>) o);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // An error for a superseded search is ignored. For the current search
                            // it stops loading and clears the list without changing page, so the
                            // next load-more asks for the same page again.
                            if (seq != searchSeq) {
                                return;
                            }
                            listView.hideLoading();
                            newSearch = false;
                            headerView.setVisibility(View.GONE);
                            resultAdapter.clear();
                        }

                        @Override
                        public void onComplete() {

                        }

                        void handleResults(List<FollowUser> users) {
                            if (seq != searchSeq) {
                                return;
                            }
                            listView.hideLoading();

                            if (users != null && users.size() > 0) {
                                headerView.setVisibility(View.VISIBLE);

                                // A new search replaces the list, and a later page is appended to
                                // it.
                                if (isNew) {
                                    resultAdapter.clear();
                                }

                                resultAdapter.addAll(users);
                            } else {
                                // An empty or null page marks the end, so later load-more calls
                                // show the end marker instead of sending a request. For a new
                                // search it also clears the old results.
                                if (isNew) {
                                    headerView.setVisibility(View.GONE);
                                    resultAdapter.clear();
                                }
                                listView.setLoadEnd();
                            }
                            newSearch = false;
                            // page is updated only here, for a response of the current search,
                            // including an empty one.
                            page = requestedPage;
                        }
                    });
        }
    }

    /** A picked row hands its user back to the caller ("refer-name", "refer-id"). */
    private void onResultItemClick(AdapterView parent, View view, int position, long id) {
        FollowUser user = (FollowUser) parent.getItemAtPosition(position);
        // The header row ("搜索结果") holds no user.
        if (user != null) {
            setResult(RESULT_OK, new Intent().putExtra("refer-name", user.getNickname()).putExtra("refer-id", user.getId()));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden only when the input method manager exists and reports itself
        // active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(searchInput.getApplicationWindowToken(), 0);
        }
    }

}
