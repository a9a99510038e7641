package com.lorvodex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * A ListView of groups: each group shows its title row, then its rows. The adapter and the click
 * listener speak in (group, row) pairs; the flat list positions stay inside this view.
 */
public class GroupListView extends ListView {

  /** Reports a click on a row as its group and its row within the group; a title row reports row -1. */
  public interface OnGroupItemClickListener {
    void onItemClick(GroupListView parent, View view, int group, int row);
  }

  /** The data of a GroupListView, group by group. */
  public abstract static class GroupAdapter {
    private final GroupListView view;

    public GroupAdapter(GroupListView view) {
      this.view = view;
    }

    public abstract int getGroupCount();

    public abstract int getCount(int group);

    public abstract String getGroupTitle(int group);

    public abstract View getTitleView(int group, View convertView, ViewGroup parent);

    public abstract View getView(int group, int row, View convertView, ViewGroup parent);

    /** Shows the adapter's current data. */
    public void notifyDataSetChanged() {
      view.flatAdapter.notifyDataSetChanged();
    }
  }

  private GroupAdapter groupAdapter;
  private final FlatAdapter flatAdapter = new FlatAdapter();

  public GroupListView(Context context) {
    super(context);
  }

  public GroupListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setAdapter(GroupAdapter adapter) {
    groupAdapter = adapter;
    super.setAdapter(flatAdapter);
  }

  public void setOnItemClickListener(final OnGroupItemClickListener listener) {
    super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int[] at = flatAdapter.locate(position);
        listener.onItemClick(GroupListView.this, view, at[0], at[1]);
      }
    });
  }

  /** Scrolls to the title row of the given group. */
  @Override
  public void setSelection(int group) {
    int position = 0;
    for (int i = 0; i < group && groupAdapter != null && i < groupAdapter.getGroupCount(); i++) {
      position += groupAdapter.getCount(i) + 1;
    }
    super.setSelection(position);
  }

  /** The groups laid out as one list: a title row before each group's rows. */
  private final class FlatAdapter extends BaseAdapter {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ROW = 1;

    /** The group and the row (-1 for the title) at a flat position. */
    int[] locate(int position) {
      int groups = groupAdapter.getGroupCount();
      for (int group = 0; group < groups; group++) {
        int rows = groupAdapter.getCount(group);
        if (position <= rows) {
          return new int[] {group, position - 1};
        }
        position -= rows + 1;
      }
      return new int[] {-1, -1};
    }

    @Override
    public int getCount() {
      if (groupAdapter == null) {
        return 0;
      }
      int count = 0;
      for (int group = 0; group < groupAdapter.getGroupCount(); group++) {
        count += groupAdapter.getCount(group) + 1;
      }
      return count;
    }

    @Override
    public Object getItem(int position) {
      return locate(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public int getViewTypeCount() {
      return 2;
    }

    @Override
    public int getItemViewType(int position) {
      return locate(position)[1] < 0 ? TYPE_TITLE : TYPE_ROW;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      int[] at = locate(position);
      return at[1] < 0 ? groupAdapter.getTitleView(at[0], convertView, parent)
          : groupAdapter.getView(at[0], at[1], convertView, parent);
    }
  }
}
