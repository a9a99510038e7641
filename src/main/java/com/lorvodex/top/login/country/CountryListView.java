/*
 * Builds a country-code picker view as a RelativeLayout with three children: a grouped list filled
 * by CountryAdapter, a hidden letter overlay centred on top, and a vertical index column on the
 * right with one label per adapter group. Touching or dragging on the index finds the label under
 * the finger, moves the list to that group and shows the label's text in the overlay, and lifting
 * the finger hides the overlay again. filter() pushes a query into the adapter and then rebuilds
 * the index from the new groups. The adapter is the single state shared by the list, the index and
 * getCountry.
 */
package com.lorvodex.top.login.country;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.top.R;
import xy.utils.device.DisplayUtils;
import com.lorvodex.widgets.GroupListView;
import skin.utils.SkinResourceUtils;

public class CountryListView extends RelativeLayout implements View.OnTouchListener {

  private GroupListView listView;
  private TextView tvLetterOverlay;
  private LinearLayout llIndex;
  private CountryAdapter adapter;

  public CountryListView(Context context) {
    super(context);
    setup(context);
  }

  public CountryListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(context);
  }

  public CountryListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setup(context);
  }

  /**
   * The order matters: the adapter and llIndex must both exist before buildIndex runs, because it
   * reads the adapter's group count and fills llIndex.
   */
  private void setup(Context context) {
    // 国码列表
    listView = new GroupListView(context);
    listView.setDividerHeight(1);
    listView.setDivider(SkinResourceUtils.getColorDrawable(R.color.xhsTheme_colorGrayLevel5));

    adapter = new CountryAdapter(listView);
    listView.setAdapter(adapter);
    LayoutParams params = new LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    );

    // The 42dp right margin keeps the list rows clear of the index column, which sits at the right
    // edge with a 5dp margin.
    params.setMargins(DisplayUtils.dp2px(context, 12), 0, DisplayUtils.dp2px(context, 42), 0);
    addView(listView, params);

    // 中间的提示字符
    tvLetterOverlay = new TextView(context);
    tvLetterOverlay.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1));
    tvLetterOverlay.setBackgroundResource(R.drawable.smssdk_country_group_scroll_down);
    tvLetterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
    tvLetterOverlay.setTypeface(Typeface.DEFAULT);
    tvLetterOverlay.setVisibility(View.GONE);
    tvLetterOverlay.setGravity(Gravity.CENTER);

    int dp80 = DisplayUtils.dp2px(context, 80);
    params = new LayoutParams(
        dp80,
        dp80
    );
    params.addRule(CENTER_IN_PARENT);
    addView(tvLetterOverlay, params);

    // 右侧的索引
    llIndex = new LinearLayout(context);
    llIndex.setOrientation(LinearLayout.VERTICAL);
    // Touches on the index go to this view's onTouch, which is the only place llIndex is handled.
    llIndex.setOnTouchListener(this);
    params = new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    );
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    params.rightMargin = DisplayUtils.dp2px(context, 5);
    addView(llIndex, params);

    buildIndex(context);
  }

  /**
   * Clears the column first, so calling it again after filtering replaces the labels instead of
   * adding to them. It adds one label per group in group order, so label i stands for group i, and
   * zero groups leaves the column empty.
   */
  private void buildIndex(Context context) {
    llIndex.removeAllViews();
    int sections = adapter.getGroupCount();
    int paddingW = DisplayUtils.dp2px(getContext(), 2);
    int paddingH = DisplayUtils.dp2px(getContext(), 1);
    for (int i = 0; i < sections; i++) {
      TextView tvIndex = new TextView(context);
      tvIndex.setTextSize(12);
      tvIndex.setText(adapter.getGroupTitle(i));
      tvIndex.setGravity(Gravity.CENTER);
      tvIndex.setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel2));
      tvIndex.setPadding(paddingW, paddingH, paddingW, paddingH);
      llIndex.addView(tvIndex);
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Returning true for every action makes the index consume the whole gesture, so MOVE events
    // keep coming after DOWN. DOWN and MOVE both highlight, UP and CANCEL hide the overlay, and
    // any other action is consumed without effect.
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        tvLetterOverlay.setVisibility(GONE);
        break;
      case MotionEvent.ACTION_DOWN:
        float x = event.getX();
        float y = event.getY();
        // The cast holds because this listener is attached only to llIndex, a LinearLayout.
        highlightAt((ViewGroup) view, x, y);
        break;
      case MotionEvent.ACTION_MOVE:
        x = event.getX();
        y = event.getY();
        highlightAt((ViewGroup) view, x, y);
        break;
    }
    return true;
  }

  /**
   * The event's x and y are relative to the index column, and each label's left, right, top and
   * bottom are relative to the same parent, so they can be compared directly. The first label that
   * contains the point wins. A point that hits no label, for example in padding, changes nothing
   * and leaves the overlay as it was.
   */
  public void highlightAt(ViewGroup vg, float x, float y) {
    int count = vg.getChildCount();
    TextView tvLetter;
    for (int i = 0; i < count; i++) {
      tvLetter = (TextView) vg.getChildAt(i);
      if (x >= tvLetter.getLeft()
          && x <= tvLetter.getRight()
          && y >= tvLetter.getTop()
          && y <= tvLetter.getBottom()) {

        // Passes the label's child position, which equals the group number because buildIndex adds
        // exactly one label per group.
        listView.setSelection(i);
        tvLetterOverlay.setVisibility(VISIBLE);
        tvLetterOverlay.setText(tvLetter.getText());
        final int length = tvLetter.getText().length();
        // A one-character title such as "A" is drawn at 48 and any longer title at 24, so it still
        // fits the 80dp overlay.
        if (length > 1) {
          tvLetterOverlay.setTextSize(24.0F);
        } else {
          tvLetterOverlay.setTextSize(48.0F);
        }
        break;
      }
    }
  }

  // 筛选
  public void filter(String query) {
    // The query is passed unchanged; CountrySelectActivity lowercases it before calling. The
    // refresh must come before the group count is read.
    adapter.search(query);
    adapter.refresh();
    // With no matching groups the index column is hidden, and buildIndex then leaves it empty.
    if (adapter.getGroupCount() == 0) {
      llIndex.setVisibility(GONE);
    } else {
      llIndex.setVisibility(VISIBLE);
    }
    buildIndex(getContext());
  }

  public void setOnItemClickListener(GroupListView.OnGroupItemClickListener listener) {
    listView.setOnItemClickListener(listener);
  }

  // 根据点击位置返回当前国码
  public String[] getCountry(int parent, int position) {
    // parent is the group and position the row within it. CountrySelectActivity reads element 0 as
    // the name and element 1 as the id, and treats null as nothing to return.
    return adapter.getCountry(parent, position);
  }
}
