/*
 * List row for the no-location choice, showing an icon only while that choice is in effect.
 */
package app.capa.poi;

import android.view.View;

import com.lorvodex.capa.lib.R;

import app.ui.dialog.ClickableItem;
import app.ui.dialog.ItemViewHolder;

public class NoPoiItem extends ClickableItem {
    private PoiCallback callback;

    public NoPoiItem(PoiCallback callback) {
        this.callback = callback;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.capa_layout_poi_no;
    }


    @Override
    public void onBindItem(ItemViewHolder holder, Object data, int position) {
        // The icon stays visible when nothing is selected or the selected address id is "no"; any
        // other selected address hides it.
        if (callback.getSelectedAddress() != null && !"no".equals(callback.getSelectedAddress().getId())) {
            holder.findView(R.id.icon).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.icon).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        callback.selectPoi(position);
    }
}
