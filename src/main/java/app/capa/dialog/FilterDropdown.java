/*
 * Header view that builds an AlbumPopup once it is given a list of albums, then toggles the popup
 * on click and swaps the arrow icon between up and down. A choice in the popup is stored as the
 * current selection and forwarded to the header's listener when one is set. The static helpers let
 * the anonymous listeners reach the inherited listener, icon view and selection fields.
 */
package app.capa.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.widgets.dropdown.BaseDropdownPopup;
import app.widgets.dropdown.HeadSelectView;

import com.lorvodex.capa.lib.bean.Album;
import com.lorvodex.widgets.R;

import java.util.List;

public class FilterDropdown extends HeadSelectView {
    public AlbumPopup popup;

    public FilterDropdown(Context context) {
        super(context);
    }

    public FilterDropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindItem(Object items) {
        // The title is shown even when nothing usable is passed in.
        this.titleView.setVisibility(View.VISIBLE);
        if (items == null) {
            return;
        }
        // The cast is unchecked: items is expected to be a List of Album, and elements of another
        // type fail only when read.
        List<Album> albums = (List<Album>) items;
        // Null or empty input returns before any popup or click listener is set up, leaving
        // whatever an earlier call installed in place.
        if (albums.size() == 0) return;

        // Each non-empty call builds a new popup. The click listener reads the field, so it always
        // toggles the latest popup.
        popup = new AlbumPopup(getContext(), albums);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, so the arrow resets however the popup closes.
                getArrowView(FilterDropdown.this).setBackgroundResource(R.drawable.widgets_headselect_icon_down);
            }
        });
        popup.setItemSelectListener(new BaseDropdownPopup.OnItemSelectListener() {
            @Override
            public void onSelect(int pos) {
                setSelectedPosition(FilterDropdown.this, pos);
                if (getItemListener(FilterDropdown.this) != null) {
                    getItemSelectedCallback(FilterDropdown.this).onSelect(pos);
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup.isShowing()) {
                    popup.dismiss();
                    getArrowViewOnDismiss(FilterDropdown.this).setBackgroundResource(R.drawable.widgets_headselect_icon_down);
                } else {
                    // Anchored to the parent view rather than to this header.
                    popup.toggleDropDownAt((View) getParent());
                    getArrowViewOnClick(FilterDropdown.this).setBackgroundResource(com.lorvodex.capa.lib.R.drawable.capa_headselect_icon_up);
                }
            }
        });
    }

    public void refreshPopup() {
        if (popup != null) {
            popup.refreshAdapter();
        }
    }

    public void resetSelection() {
        // Only the stored index is reset, and the popup's highlighted row is left as it is.
        currentSelectItem = 0;
    }

    public void setSelection(int pos) {
        if (popup != null) {
            // Goes through AlbumPopup.onItemSelected, which moves the adapter's highlighted row
            // and redraws. Before bindItem has built a popup this does nothing.
            popup.onItemSelected(pos);
        }
    }

    public static HeadSelectView.HeadSelectListener getItemSelectedCallback(FilterDropdown itemSelectedListener) {
        return itemSelectedListener.listener;
    }

    public static ImageView getArrowViewOnClick(FilterDropdown arrowView) {
        return arrowView.iconView;
    }

    public static int setSelectedPosition(FilterDropdown pos, int currentSelect) {
        // Assigns the new index and returns it.
        return pos.currentSelectItem = currentSelect;
    }

    public static ImageView getArrowViewOnDismiss(FilterDropdown popupIcon) {
        return popupIcon.iconView;
    }

    /**
     * Returns the same field as getItemSelectedCallback; onSelect checks this one and calls the
     * other.
     */
    public static HeadSelectView.HeadSelectListener getItemListener(FilterDropdown nullableListener) {
        return nullableListener.listener;
    }

    public static ImageView getArrowView(FilterDropdown onDismissListener) {
        return onDismissListener.iconView;
    }
}
