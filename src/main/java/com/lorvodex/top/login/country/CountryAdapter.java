/*
 * Filters the loaded countries by a query and regroups the matches under their group letters for a
 * GroupListView. search rebuilds the parallel titles and groups lists but doesn't redraw anything,
 * so refresh is needed afterwards to notify the list. Rows are single TextViews styled with skin
 * colours.
 */
package com.lorvodex.top.login.country;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.top.R;
import com.lorvodex.widgets.GroupListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import skin.utils.SkinResourceUtils;
import xy.utils.device.DisplayUtils;

/**
 * The countries grouped by their letter, narrowed by the last search: a country stays when its
 * name or its code contains the query.
 */
class CountryAdapter extends GroupListView.GroupAdapter {
  private final GroupListView listView;
  private final List<String[]> all;
  private final List<String> titles = new ArrayList<>();
  private final List<List<String[]>> groups = new ArrayList<>();

  CountryAdapter(GroupListView listView) {
    super(listView);
    this.listView = listView;
    // Reads the string array on this thread if CountryLoader has not cached it yet; the cached
    // list is unmodifiable, so search only reads it.
    this.all = CountryLoader.countries(listView.getContext());
    // Fills the groups with every country, so the list has content before any query is typed.
    search("");
  }

  /** Keeps the countries whose name or code contains the query; an empty query keeps all. */
  void search(String query) {
    // A LinkedHashMap keeps letters in the order they first appear, so the groups follow the
    // array's order.
    Map<String, List<String[]>> byLetter = new LinkedHashMap<>();
    for (String[] country : all) {
      // Each entry is {letter, name, code}; the name is lowercased before matching, while the code
      // is compared as given.
      if (query.isEmpty() || country[1].toLowerCase().contains(query) || country[2].contains(query)) {
        List<String[]> group = byLetter.get(country[0]);
        if (group == null) {
          group = new ArrayList<>();
          byLetter.put(country[0], group);
        }
        group.add(country);
      }
    }
    // Both lists are cleared and refilled together, so index i of titles always names the group at
    // index i of groups.
    titles.clear();
    groups.clear();
    titles.addAll(byLetter.keySet());
    groups.addAll(byLetter.values());
  }

  void refresh() {
    notifyDataSetChanged();
  }

  /** The country at a row as {name, code}, or null for a group's title row or no row. */
  String[] getCountry(int group, int row) {
    // Out-of-range indexes return null instead of throwing.
    if (group < 0 || group >= groups.size() || row < 0 || row >= groups.get(group).size()) {
      return null;
    }
    String[] country = groups.get(group).get(row);
    // Returns a new two-element array that drops the group letter.
    return new String[] {country[1], country[2]};
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public int getCount(int group) {
    return groups.get(group).size();
  }

  @Override
  public String getGroupTitle(int group) {
    return titles.get(group);
  }

  @Override
  public View getTitleView(int group, View convertView, ViewGroup parent) {
    TextView title = textView(convertView, 12, R.color.xhsTheme_colorGrayLevel3);
    title.setText(getGroupTitle(group));
    return title;
  }

  @Override
  public View getView(int group, int row, View convertView, ViewGroup parent) {
    TextView item = textView(convertView, 16, R.color.xhsTheme_colorGrayLevel1);
    String[] country = groups.get(group).get(row);
    item.setText(country[1] + "  +" + country[2]);
    return item;
  }

  private TextView textView(View convertView, int sizeDp, int colorRes) {
    TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(listView.getContext());
    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    view.setTextColor(SkinResourceUtils.getSkinColor(colorRes));
    int padding = DisplayUtils.dp2px(listView.getContext(), 10);
    view.setPadding(0, padding, 0, padding);
    return view;
  }
}
