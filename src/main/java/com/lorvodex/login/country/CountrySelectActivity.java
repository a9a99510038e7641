/*
 * Shows the country picker screen. It has a title bar that can switch to a search bar, and a
 * CountryListView whose row selection closes the activity with the chosen name and id. Each change
 * to the search text filters the list and shows or hides the clear button. After
 * AlbumEntranceController.prepare calls back from onCreate, refreshUi runs on the UI thread.
 */
package com.lorvodex.login.country;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.login.R;

import java.util.Locale;

import lib.core.account.country.AlbumEntranceController;
import xy.utils.device.ApkFileUtils;
import lib.core.ui.ActivityContext;
import app.log2.AppLog;
import app.base.FontScaleActivity;

public class CountrySelectActivity extends FontScaleActivity implements View.OnClickListener, TextWatcher, ActivityContext.INSTANCE {
    private EditText searchInput;
    private View clearButton;
    private CountryListView countryList;
    private View titleLayout;
    private View searchLayout;

    /**
     * Any exception from the input method service is logged, not thrown. Focus is cleared only
     * when the service really is an InputMethodManager.
     */
    private void hideKeyboard(Context context, View view) {
        try {
            Object systemObject = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemObject instanceof InputMethodManager) {
                InputMethodManager inputMethodManager = (InputMethodManager) systemObject;
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        } catch (Exception e) {
            AppLog.errorAppThrowable("CountrySelectActivity", e);
        }
    }

    private void initViews() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ivSearch).setOnClickListener(this);
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        // Starts hidden. onTextChanged shows it once the search text is non-empty.
        clearButton.setVisibility(View.GONE);

        titleLayout = findViewById(R.id.llTitle);
        searchLayout = findViewById(R.id.llSearch);

        countryList = (CountryListView) findViewById(R.id.clCountry);
        countryList.setOnItemClickListener(this);

        searchInput = (EditText) findViewById(R.id.et_put_identify);
        searchInput.addTextChangedListener(this);
    }

    private void loadCountryData() {
        // runOnUiThread lets this be called from any thread while refreshUi still runs on the UI
        // thread.
        runOnUiThread(() -> {
            refreshUi();
        });
    }

    // 处理国家列表选中事件
    @Override
    public void onItemClick(ActivityContext adapterView, View view, int sectionNum, int rowNum) {
        // names holds the display name at index 0 and the id at index 1. A null result leaves the
        // screen open with no result set.
        String[] names = countryList.getNames(sectionNum, rowNum);
        if (names == null) {
            return;
        }

        Intent data = new Intent();
        data.putExtra("name", names[0]);
        data.putExtra("id", names[1]);
        // The caller gets RESULT_OK with the extras "name" and "id", and the screen then closes.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back while searching only swaps the bars and keeps the typed text and filtered list. The
        // layout's back button does the same but also clears the text and hides the keyboard.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            if (searchLayout.getVisibility() == View.VISIBLE) {
                searchInput.getText().clear();
                searchLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);

                hideKeyboard(this, searchInput);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.ivSearch) {
            titleLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);

            // Opening search always starts from an empty query, then focuses the field and shows
            // the keyboard.
            searchInput.getText().clear();
            searchInput.requestFocus();
            ApkFileUtils.showSoftInput(searchInput, this);
        } else if (v.getId() == R.id.iv_clear) {
            searchInput.getText().clear();
        }
    }

    // 初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_smssdk_country_list_page);

        initViews();
        setupWindow();

        AlbumEntranceController.prepare(this, () -> {
            loadCountryData();
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing exactly this string opens a route through Routers. Filtering below still runs as
        // usual.
        if (s.toString().equals("151488")) {
            Routers.build("redtop://develop").open(this);
        }
        // 根据输入的关键字，过滤显示列表中的项目
        countryList.filter(s.toString().toLowerCase(Locale.getDefault()));

        // The filter key is lowercased with the default locale. These checks flip the clear button
        // only when its visibility has to change: shown for non-empty text, hidden for empty text.
        if ((s.length() > 0)
                && (clearButton.getVisibility() != View.VISIBLE)) {
            clearButton.setVisibility(View.VISIBLE);
        } else if ((s.length() <= 0)
                && (clearButton.getVisibility() == View.VISIBLE)) {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
