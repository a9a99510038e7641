/*
 * Lets the user pick a country and returns it to the caller as "name" and "id" extras with
 * RESULT_OK. A progress indicator stays up until CountryLoader calls back. The screen switches
 * between a title bar and a search bar, and every text change in the search field lowercases the
 * text and filters the CountryListView. The back button, the system back key and the search and
 * clear icons move between these two modes.
 */
package com.lorvodex.top.login.country;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorvodex.top.R;
import app.keyboard.KeyboardUtils;
import com.lorvodex.widgets.GroupListView;
import app.log2.AppLog;
import com.lorvodex.xhstheme.base.ThemeActivity;

import java.util.Locale;

public class CountrySelectActivity extends ThemeActivity implements TextWatcher, View.OnClickListener,
    GroupListView.OnGroupItemClickListener {

  private View titleBar, searchBar, clearBtn;
  private EditText et_put_identify;
  private CountryListView countryList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.smssdk_country_list_page);
    bindViews();
    showProgress();

    // The loader's callback goes through runOnUiThread, so hiding the progress touches views on
    // the main thread whichever thread calls back.
    CountryLoader.load(this, () -> CountrySelectActivity.this.refreshOnUiThread());
  }

  private void refreshOnUiThread() {
    runOnUiThread(this::hideProgress);
  }

  private void bindViews() {
    findViewById(R.id.ll_back).setOnClickListener(this);
    findViewById(R.id.ivSearch).setOnClickListener(this);
    clearBtn = findViewById(R.id.iv_clear);
    clearBtn.setOnClickListener(this);
    // The clear button starts hidden, and onTextChanged shows it once there is text.
    clearBtn.setVisibility(View.GONE);

    titleBar = findViewById(R.id.llTitle);
    searchBar = findViewById(R.id.llSearch);

    countryList = findViewById(R.id.clCountry);
    countryList.setOnItemClickListener(this);

    et_put_identify = findViewById(R.id.et_put_identify);
    et_put_identify.addTextChangedListener(this);
  }

  @Override
  public void onItemClick(GroupListView parent, View view, int position, int id) {
    // The list's position is the group and its id the row within that group, which is the order
    // CountryListView.getCountry expects. A null result ignores the tap and keeps the activity
    // open.
    String[] country = countryList.getCountry(position, id);
    if (country != null) {
      Intent data = new Intent();
      data.putExtra("name", country[0]);
      data.putExtra("id", country[1]);
      setResult(RESULT_OK, data);
      finish();
    }
  }

  public void onClick(View v) {
    if(v.getId() == R.id.ll_back){
      // In search mode, back clears the query, and through onTextChanged that resets the filter
      // and hides the clear button. It then restores the title bar and hides the keyboard. Outside
      // search mode it closes the screen with no result set.
      if (searchBar.getVisibility() == View.VISIBLE) {
        et_put_identify.getText().clear();
        searchBar.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        hideKeyboard(this, et_put_identify);
      } else {
        finish();
      }
    }else if (v.getId() == R.id.ivSearch) {
      titleBar.setVisibility(View.GONE);
      searchBar.setVisibility(View.VISIBLE);
      et_put_identify.getText().clear();
      et_put_identify.requestFocus();
      KeyboardUtils.showKeyboard(et_put_identify,this);
    }else if (v.getId() == R.id.iv_clear) {
      et_put_identify.getText().clear();
    }
  }

  @Override
  public void onBackPressed() {
    // Unlike the ll_back button, the system back key leaves the query text and the filtered list
    // as they are when it leaves search mode.
    if(searchBar.getVisibility() == View.VISIBLE){
      searchBar.setVisibility(View.GONE);
      titleBar.setVisibility(View.VISIBLE);
    }else{
      super.onBackPressed();
    }
  }

  public void afterTextChanged(Editable s) {
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Lowercased with the default locale. Clearing the text sends "" through the same path.
    countryList.filter(s.toString().toLowerCase(Locale.getDefault()));
    // The visibility is changed only when it differs, so typing more characters does not reset the
    // button each time.
    if(s.length() > 0 && clearBtn.getVisibility() != View.VISIBLE){
      clearBtn.setVisibility(View.VISIBLE);
    }else if(s.length() == 0 && clearBtn.getVisibility() == View.VISIBLE){
      clearBtn.setVisibility(View.GONE);
    }
  }

  private void hideKeyboard(Context context,View view){
    try {
      Object servicedObj = context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (servicedObj instanceof InputMethodManager) {
        InputMethodManager inputMethodManager = (InputMethodManager) servicedObj;
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
      }
    }catch (Exception e){
      // Any failure while hiding the keyboard is logged and not rethrown, so the back action still
      // completes.
      AppLog.errorAppThrowable("CountrySelectActivity",e);
    }
  }

}
