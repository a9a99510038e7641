/*
 * Dropdown list backed by a DropdownAdapter: the constructor stores the items and row margin after
 * the base popup has built its views, then initAdapter creates the adapter, shares the same list
 * object with it and sets the dropdown background. After changing the list, notifyAdapter,
 * refreshItems or setItems tell the adapter to redraw.
 */
package app.widgets.dropdown;

import android.content.Context;

import com.lorvodex.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出的下拉列表
 */
public class SelectDropdown extends BaseDropdownPopup {
    public DropdownAdapter adapter;
    public List<DropdownItem> items = new ArrayList<DropdownItem>();

    public SelectDropdown(Context context, List<DropdownItem> items) {
        this(context, items, 0);
    }

    public void addItem(DropdownItem item) {
        if (adapter != null && item != null) {
            // Adds to the adapter's list, which is the same object as items unless one side was
            // reassigned; the adapter is not notified here, so call notifyAdapter afterwards.
            adapter.items.add(item);
        }
    }

    /**
     * 更新数据列表
     */
    public void refreshItems() {
        if (adapter != null) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新数据列表
     */
    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void initAdapter() {
        if (itemMargin > 0) {
            adapter = new DropdownAdapter(context, itemMargin);
        } else {
            adapter = new DropdownAdapter(context);
        }
        adapter.items = items;
        setAdapter(adapter);
        parentLayout.setBackgroundResource(R.drawable.widgets_common_bg_dropdailog);
    }

    public SelectDropdown(Context context, List<DropdownItem> items, int margin) {
        super(context);
        this.items = items;
        this.itemMargin = margin;
        initAdapter();
    }

    public void setItems(List<DropdownItem> items) {
        if (adapter != null) {
            // Swaps the adapter's list and the items field together, so a later refreshItems
            // keeps the new list.
            this.items = items;
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }
}
