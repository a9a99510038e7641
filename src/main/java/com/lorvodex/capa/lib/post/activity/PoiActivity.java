/*
 * Lets the user pick a place, either from results near the device location or by keyword search,
 * and hands the choice back as an activity result or as an EventBus event. onCreate reads the
 * launch extras, binds views and listeners, and in initViews sets up one PoiAdapter over poiItems;
 * nearby and search results are appended to that list. The first load may fetch page 1 around the
 * image location, then pages through results around the sdk location, copying those into baseItems
 * so they can be restored when the search box is emptied. Typing drops the AddressBean rows and
 * starts a search from page 1. A tag on the error view records whether a retry should repeat the
 * search or the nearby load.
 */
package com.lorvodex.capa.lib.post.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.capa.lib.R;
import com.lorvodex.capa.lib.bean.NoPoiBean;
import com.lorvodex.capa.lib.widget.NetErrorView;
import com.lorvodex.tags.library.entity.AddressBean;
import com.lorvodex.top.widget.ClearableEditText;
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView;

import java.util.ArrayList;
import java.util.List;

import app.capa.videotemplate.toolbar.CapaBaseActivity;
import app.capa.commons2.NetworkState;
import app.capa.poi.PoiAdapter;
import app.capa.poi.PoiCallback;
import capa.media.location.GeoInfoHelper;
import app.capa.api.PoiService;
import lbs.location.model.LocationInfo;
import app.sticker.PostUser;
import tags.address.AddressHolder;
import tags.address.AddressHolderAlt;
import xy.utils.device.ApkFileUtils;
import xy.utils.eventbus.EventBus;
import app.util.thread.ThreadUtils;
import app.widget.loading.empty.OnRetryListener;

import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Acts as its own search-box text watcher, its own retry listener, and the PoiCallback handed to
 * PoiAdapter in initViews.
 */
public class PoiActivity extends CapaBaseActivity implements TextWatcher, OnRetryListener, PoiCallback {

    /**
     * Extra key used both for the incoming preselected address and for the chosen address in the
     * result intent.
     */
    public static final String ADDR_BEAN_KEY = "addr_bean";
    /**
     * Request code used by both launch paths that start this activity for a result.
     */
    public static final int REQUEST_CODE = 110;

    private static final int DEFAULT_CODE = 2457;

    private static final int PAGE_SIZE_INITIAL = 10;
    private static final int PAGE_SIZE_NEXT = 11;
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_OTHER = 1;

    /**
     * Only MODE_NORMAL is used here, as the pageSource passed by launchFromFragment; its value 0
     * equals SOURCE_DEFAULT.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK_ADDRESS = 1;
    public static final int MODE_PICK_POI = 2;

    private LoadMoreRecycleView poiRecyclerView;
    private ClearableEditText searchEditText;
    private TextView cancelView;
    private TextView emptyTextView;
    private NetErrorView netErrorView;
    private RelativeLayout rootLayout;
    private View spaceLine;
    private PoiAdapter poiAdapter;

    private List<Object> unusedItems = new ArrayList<>();

    /**
     * The list handed to PoiAdapter; each change to it here is followed by notifyDataSetChanged so
     * the list redraws.
     */
    private List<Object> poiItems = new ArrayList<>();
    /**
     * Every nearby result loaded so far, kept so onTextChanged can put them back when the keyword
     * is emptied.
     */
    private List<Object> baseItems = new ArrayList<>();//静置
    private AddressBean selectedAddress;

    /**
     * Last nearby page requested; loadNearbyPage pre-increments it, so 0 means page 1 comes next.
     */
    private int pageIndex = 0;

    /**
     * Start page of the next request when continuing the current keyword, set to one past the page
     * that last answered.
     */
    private int nextPageStart = 0;

    /**
     * Cleared by an empty search page; while it is false and no new keyword is pending, searchPoi
     * does nothing.
     */
    private boolean hasMore = true;

    /**
     * True after an edit, so searchPoi restarts at page 1 and re-enables paging; searchKeyword and
     * onRetry clear it to continue from nextPageStart instead.
     */
    private boolean isSearching;       //是否在地址搜索中
    private String lastKeyword;        //上次搜索的关键词
    private LocationInfo sdkInfo;        //sdk拿的地址
    private LocationInfo imgInfo;        //图片的地址

    private int pageSource = 0;       //页面来源

    private int pageLoadSize = PAGE_SIZE_INITIAL;
    private long lastRequestTime = 0;

    /**
     * Whether the search box was empty at the last text change; onKeywordEmptyChanged flips it
     * only when the text crosses between empty and non-empty.
     */
    private Boolean isKeywordEmpty = true;
    /**
     * 0 is the normal picker with a no-location row and a result intent; 1 and 2 use dark colours
     * and post the chosen address on EventBus instead.
     */
    private Integer stickerClickFlag = 0;
    private String poiName = "";

    private void bindListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        poiRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides the keyboard only when the list scrolls toward later rows (positive dy),
                // not when scrolling back up.
                if (dy > 0)
                    ApkFileUtils.hideKeyboard(searchEditText, PoiActivity.this);
            }
        });
        // The retry button reads the tag set by updateErrorView to choose what to repeat.
        netErrorView.findViewById(R.id.retryBtn).setOnClickListener(this::onRetryClick);
        EditText editText = searchEditText.getEditTextView();
        searchEditText.setOnClearTextListener(this::onClearClick);
        // Touch does not give the field focus by itself; onSearchEditClick requests it and shows
        // the keyboard.
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(v -> onSearchEditClick(editText, v));
    }

    /**
     * Keys match those written by launch and launchFromFragmentWithExtras; absent extras leave the
     * locations and address null, pageSource SOURCE_DEFAULT and stickerClickFlag 0.
     */
    private void readIntentExtras() {
        sdkInfo = getIntent().getParcelableExtra("sdk");
        imgInfo = getIntent().getParcelableExtra("img");

        selectedAddress = getIntent().getParcelableExtra(ADDR_BEAN_KEY);
        pageSource = getIntent().getIntExtra("page_source", PoiActivity.SOURCE_DEFAULT);
        stickerClickFlag = getIntent().getIntExtra("isStickerClick", 0);
        poiName = getIntent().getStringExtra("poiName");
    }

    /**
     * A negative retryCode keeps the previous tag, so the error handlers, which pass -1, leave
     * what the last request recorded: 0 for the nearby load, 1 for a search. The empty message is
     * hidden either way.
     */
    private void updateErrorView(int retryCode, boolean isError) {
        if (retryCode >= 0) {
            netErrorView.setTag(retryCode);
        }
        emptyTextView.setVisibility(View.GONE);
        netErrorView.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    /**
     * From an Activity the result comes back under REQUEST_CODE; any other context needs
     * FLAG_ACTIVITY_NEW_TASK and gets no result.
     */
    public static void launch(Context context, LocationInfo sdkLocationInfo, LocationInfo imgLocationInfo, AddressBean selectedAddress, int pageSource, int isStickerClick, String poiName) {
        Intent intent = new Intent(context, PoiActivity.class);
        intent.putExtra("sdk", sdkLocationInfo);
        intent.putExtra("img", imgLocationInfo);
        intent.putExtra("page_source", pageSource);
        intent.putExtra(ADDR_BEAN_KEY, selectedAddress);
        intent.putExtra("isStickerClick", isStickerClick);
        intent.putExtra("poiName", poiName);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Uses pageSource MODE_NORMAL, sticker flag 0 and an empty poiName.
     */
    public static void launchFromFragment(Fragment fragment, LocationInfo sdkLocationInfo, LocationInfo imgLocationInfo, AddressBean selectedAddress) {
        launchFromFragmentWithExtras(fragment, sdkLocationInfo, imgLocationInfo, selectedAddress, PoiActivity.MODE_NORMAL, 0, "");
    }

    /**
     * Same extras as launch, but the result is delivered to the fragment's onActivityResult.
     */
    public static void launchFromFragmentWithExtras(Fragment fragment, LocationInfo sdkLocationInfo, LocationInfo imgLocationInfo, AddressBean selectedAddress, int pageSource, int isStickerClick, String poiName) {
        Intent intent = new Intent(fragment.getContext(), PoiActivity.class);
        intent.putExtra("sdk", sdkLocationInfo);
        intent.putExtra("img", imgLocationInfo);
        intent.putExtra("page_source", pageSource);
        intent.putExtra(ADDR_BEAN_KEY, selectedAddress);
        intent.putExtra("isStickerClick", isStickerClick);
        intent.putExtra("poiName", poiName);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Set for one second by onRetry so repeated triggers in that window are ignored.
     */
    private boolean isInputDebouncing = false;

    /**
     * Acts only on a transition: typing into an empty box or emptying a non-empty one calls
     * resetState and flips isKeywordEmpty, while further edits on the same side do nothing.
     */
    private void onKeywordEmptyChanged(String keyword) {
        if (TextUtils.isEmpty(keyword) && !isKeywordEmpty) {
            resetState();
            isKeywordEmpty = true;
        } else if (!TextUtils.isEmpty(keyword) && isKeywordEmpty) {
            resetState();
            isKeywordEmpty = false;
        }
    }

    private void resetState() {
    }

    /**
     * Walks from the end so removals don't shift rows not yet checked. The exact class-name match
     * removes only rows whose class is AddressBean itself, so the NoPoiBean row stays at the top.
     */
    private void removeAddressItems() {
        String addressBeanClazz = AddressBean.class.getName();
        for (int i = poiItems.size() - 1; i >= 0; i--) {
            Object o = poiItems.get(i);
            String clazzName = o.getClass().getName();
            if (addressBeanClazz.equals(clazzName)) {
                poiItems.remove(o);
            }
        }
        poiRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private List<AddressBean> recommendedAddresses = new ArrayList<>();

    private void bindViews() {
        searchEditText = findViewById(R.id.et_text);
        searchEditText.getEditText().setHint(R.string.capa_search_addr);
        poiRecyclerView = findViewById(R.id.rv);
        cancelView = findViewById(R.id.tv_cancel);
        emptyTextView = findViewById(R.id.emptyText);
        netErrorView = findViewById(R.id.netErrorView);
        rootLayout = findViewById(R.id.root);
        spaceLine = findViewById(R.id.spaceLine);
    }

    private void loadNearby() {
        loadNearbyPage();
    }

    /**
     * With an image location, page 1 of 20 around that point is fetched first and its success
     * handler then starts the nearby paging; without one the nearby paging starts directly.
     */
    private void loadRecommendedPois() {
        if (imgInfo == null) {
            loadNearbyPage();
        } else {
            final String queryPoi = GeoInfoHelper.INSTANCE.toGeoInfoString(pageSource == PoiActivity.SOURCE_DEFAULT,
                    new PostUser((float) imgInfo.getLatitude(), (float) imgInfo.getLongitude()));
            PoiService.Companion.getApi().getPois(queryPoi, 1, 20, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(this))
                    .subscribe(this::onRecommendSuccess, this::onRecommendError);
        }
    }

    /**
     * Requests the next page of 20 around the sdk location, so sdkInfo must be non-null. Example:
     * pageIndex 0 asks for page 1 and leaves pageIndex at 1.
     */
    private void loadNearbyPage() {
        poiRecyclerView.showLoading();
        final String queryPoi = GeoInfoHelper.INSTANCE.toGeoInfoString(pageSource == PoiActivity.SOURCE_DEFAULT,
                new PostUser((float) sdkInfo.getLatitude(), (float) sdkInfo.getLongitude()));
        PoiService.Companion.getApi().getPois(queryPoi, ++pageIndex, 20, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onNearbySuccess, this::onNearbyError);
        lastRequestTime = System.currentTimeMillis();
    }

    /**
     * Continues the current keyword from nextPageStart rather than starting over, because
     * isSearching is cleared first.
     */
    private void searchKeyword(String keyword) {
        isSearching = false;
        searchPoi(keyword);
    }

    private void initViews() {
        // Sticker modes use the dark background and light text.
        if (stickerClickFlag != 0) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.xhsTheme_colorBlack_alpha_80));
            spaceLine.setBackgroundColor(getResources().getColor(R.color.xhsTheme_colorWhitePatch1_alpha_10));
            cancelView.setTextColor(getResources().getColor(R.color.xhsTheme_colorWhite));
        }
        searchEditText.getEditText().addTextChangedListener(this);
        poiAdapter = new PoiAdapter(this, poiItems, selectedAddress, stickerClickFlag);
        poiRecyclerView.setAdapter(poiAdapter);
        poiRecyclerView.setItemAnimator(null);

        poiRecyclerView.setOnLastItemVisibleListener(this);
        // Only the normal mode gets the leading no-location row, which selectPoi turns into an
        // AddressBean with id "no".
        if (stickerClickFlag == 0)
            poiItems.add(new NoPoiBean());
        NetworkState.execute(new Runnable() {
            @Override
            public void run() {
                reloadNearbyPois();
            }
        });
    }

    /**
     * Resets pageIndex so the nearby paging that follows begins at page 1; every recommended item
     * except the first is copied into recommendedAddresses.
     */
    private void onRecommendSuccess(List list) throws Exception {
        pageIndex = 0;

        if (list.size() > 0) {
            for (int i = 1, size = list.size(); i < size; i++)
                ((List) recommendedAddresses).add(list.get(i));
        }

        poiRecyclerView.getAdapter().notifyDataSetChanged();
        loadNearbyPage();
    }

    /**
     * A failed recommendation load stops here without going on to the nearby load; the error
     * view's tag is still 0 from reloadNearbyPois, so a retry restarts the whole load.
     */
    private void onRecommendError(Throwable ex) throws Exception {
        poiRecyclerView.hideLoading();
        updateErrorView(-1, true);
    }

    /**
     * Appends to both lists so these rows come back after a search is cleared; an empty page shows
     * the end marker and the empty message.
     */
    private void onNearbySuccess(List list) throws Exception {
        poiItems.addAll(list);
        baseItems.addAll(list);
        pageLoadSize = PAGE_SIZE_INITIAL;
        poiRecyclerView.getAdapter().notifyDataSetChanged();
        boolean success = list.size() > 0;
        if (success) {
            poiRecyclerView.hideLoading();
            emptyTextView.setVisibility(View.GONE);
        } else {
            poiRecyclerView.showEnd();
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    private void onNearbyError(Throwable ex) throws Exception {
        // The failed page is asked again on retry (loadNearbyPage pre-increments).
        pageIndex--;
        poiRecyclerView.hideLoading();
        updateErrorView(-1, true);
    }

    /**
     * Emits the sdk location as the geo string sent with each search; it runs on the background
     * scheduler set in searchPoi.
     */
    private void emitLocation(ObservableEmitter emitter) throws Exception {
        emitter.onNext(GeoInfoHelper.INSTANCE.toGeoInfoString(pageSource == PoiActivity.SOURCE_DEFAULT,
                new PostUser((float) sdkInfo.getLatitude(), (float) sdkInfo.getLongitude())));
    }

    /**
     * Example: an answer for pageStart 1 sets nextPageStart to 2, so the next continued search
     * asks for page 2; an empty page clears hasMore.
     */
    private void onSearchSuccess(int pageStart, List list) throws Exception {
        poiItems.addAll(list);
        this.nextPageStart = pageStart + 1;
        if (list == null || list.size() == 0) {
            hasMore = false;
        }
        boolean success = list.size() > 0;
        if (success) {
            poiRecyclerView.hideLoading();
            emptyTextView.setVisibility(View.GONE);
        } else {
            poiRecyclerView.showEnd();
            emptyTextView.setVisibility(View.VISIBLE);
        }

        pageLoadSize = PAGE_SIZE_NEXT;
        poiRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onSearchError(Throwable ex) throws Exception {
        poiRecyclerView.hideLoading();
        updateErrorView(-1, true);
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * The tag is the code last stored by updateErrorView: 1 repeats the search with the current
     * text, anything else reloads nearby.
     */
    private void onRetryClick(View view) {
        int retryCode = (int) netErrorView.getTag();

        updateErrorView(retryCode, false);
        if (retryCode == 1) {
            searchPoi(searchEditText.getText());
        } else {
            reloadNearbyPois();
        }
    }

    /**
     * Emptying lastKeyword means a search still in flight no longer matches, so its answer only
     * ends the loading state.
     */
    private void onClearClick(View view) {
        lastKeyword = "";
    }

    /**
     * Focus is taken on the first tap; later taps on a focused field do nothing extra.
     */
    private void onSearchEditClick(EditText editText, View view) {
        if (!editText.isFocused()) {
            editText.requestFocusFromTouch();
            ApkFileUtils.showKeyboard(editText, this);
        }
    }

    /**
     * A new keyword (isSearching) turns paging back on, while a continuation with hasMore false is
     * dropped.
     */
    public void searchPoi(String keyword) {

        if (isSearching || hasMore) {
            if (isSearching) {
                hasMore = true;
            }
        } else {
            return;
        }
        poiRecyclerView.showLoading();
        // Tags the error view with 1 so a retry repeats this search.
        updateErrorView(1, false);
        // Example: a new keyword asks for page 1, and continuing after page 3 answered asks for
        // page 4; page 20 or beyond shows the end without a request.
        final int pageStart = isSearching ? 1 : nextPageStart;
        if (pageStart >= 20) {
            poiRecyclerView.showEnd();
            return;
        }
        // The location string is built on the background scheduler, then sent with the keyword to
        // searchPois with a page size of 20. Results come back on the main thread, and AutoDispose
        // ties the subscription to this activity's lifecycle.
        Observable.create(emitter -> emitLocation(emitter))
                .subscribeOn(ThreadUtils.backgroundScheduler())
                .flatMap(loc -> PoiService.Companion.getApi().searchPois(keyword, (String) loc, pageStart, 20))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(list -> {
                    // Only the answer for the newest keyword is applied; an older one is dropped
                    // because lastKeyword has since changed.
                    if (TextUtils.equals(keyword, lastKeyword)) {
                        onSearchSuccess(pageStart, (List) list);
                    } else if (TextUtils.isEmpty(lastKeyword)) {
                        // The search was cleared before it answered, so no newer search will end
                        // its loading state.
                        poiRecyclerView.hideLoading();
                    }
                }, this::onSearchError);

        // Set before the answer can arrive, since results are posted to the main thread; the check
        // above compares against this value.
        lastKeyword = keyword;

    }


    public static ClearableEditText getSearchEditText(PoiActivity poiActivity) {
        return poiActivity.searchEditText;
    }

    /**
     * Returns the value it assigns; onRetry's delayed runnable uses it to clear the flag.
     */
    public static boolean setInputDebouncing(PoiActivity poiActivity, boolean flag) {
        return poiActivity.isInputDebouncing = flag;
    }

    /**
     * A non-empty box continues the search from nextPageStart; an empty one loads the next nearby
     * page. The flag is cleared one second later through the search box's postDelayed.
     */
    @Override
    public void onRetry() {
        //一秒内忽略重复触发
        if (isInputDebouncing) return;
        String keyWord = searchEditText.getEditText().getText().toString();
        if (!TextUtils.isEmpty(keyWord)) {
            isSearching = false;
            searchKeyword(searchEditText.getEditText().getText().toString());
        } else {
            loadNearby();
        }
        isInputDebouncing = true;
        searchEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                PoiActivity.setInputDebouncing(PoiActivity.this, false);
            }
        }, 1000);
    }

    /**
     * Tags the error view with 0 so a retry repeats this whole load.
     */
    public void reloadNearbyPois() {
        poiRecyclerView.showLoading();
        updateErrorView(0, false);
        loadRecommendedPois();
    }

    @Override
    public void selectPoi(int location) {
        if (stickerClickFlag == 1) {
            AddressBean address = (AddressBean) poiItems.get(location);
            if (address != null) {
                EventBus.INSTANCE.post(new AddressHolderAlt(address));
                poiAdapter.notifyDataSetChanged();
                finish();
            }
        } else if (stickerClickFlag == 2) {
            AddressBean address = (AddressBean) poiItems.get(location);
            if (address != null) {
                EventBus.INSTANCE.post(new AddressHolder(address));
                poiAdapter.notifyDataSetChanged();
                finish();
            }
        } else {
            Intent data = new Intent();
            if (poiItems.get(location) instanceof AddressBean) {
                selectedAddress = (AddressBean) poiItems.get(location);
                data.putExtra(ADDR_BEAN_KEY, selectedAddress);
            } else {
                selectedAddress = new AddressBean();
                selectedAddress.setId("no");
                data.putExtra(ADDR_BEAN_KEY, selectedAddress);
            }
            poiAdapter.notifyDataSetChanged();
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public AddressBean getSelectedAddress() {
        return selectedAddress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initViews, which needs stickerClickFlag and selectedAddress to
        // build the adapter.
        readIntentExtras();
        setContentView(R.layout.capa_activity_poi);
        bindViews();
        bindListeners();
        initViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity leaves the foreground.
        ApkFileUtils.hideKeyboard(searchEditText, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        resetState();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit first removes the previous AddressBean rows. An empty keyword puts back the
        // stored nearby rows, and any other keyword sets isSearching so the search starts fresh
        // from page 1.
        String keyword = searchEditText.getText().trim();
        onKeywordEmptyChanged(keyword);
        removeAddressItems();
        if (TextUtils.isEmpty(keyword)) {
            poiItems.addAll(baseItems);
            poiRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            isSearching = true;
            searchPoi(keyword);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
