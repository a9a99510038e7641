/*
 * List row for one AddressBean that shows its name and subtitle, with an icon marking the row
 * whose address the callback reports as selected.
 */
package app.capa.poi;

import android.view.View;

import com.lorvodex.capa.lib.R;
import com.lorvodex.tags.library.entity.AddressBean;

import app.ui.dialog.ClickableItem;
import app.ui.dialog.ItemViewHolder;

public class PoiItem extends ClickableItem<AddressBean> {
    private PoiCallback callback;
    private int nightMode = 0;

    public PoiItem(PoiCallback callback, int nightMode) {
        this.callback = callback;
        this.nightMode = nightMode;
    }


    @Override
    public int getLayoutRes() {
        // Any nonzero value picks the night layout; PoiAdapter passes its style here.
        if (nightMode != 0) {
            return R.layout.capa_layout_poi_night;
        }
        return R.layout.capa_layout_poi;
    }


    @Override
    public void onBindItem(ItemViewHolder holder, AddressBean data, int position) {
        holder.setText(R.id.title_tv, data.getName());
        holder.setText(R.id.sub_title_tv, data.getSubtitle());
        // Matching uses AddressBean.isEquals, not equals; with no selection every row hides the
        // icon.
        if (callback.getSelectedAddress() != null && callback.getSelectedAddress().isEquals(data)) {
            holder.findView(R.id.icon).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.icon).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        callback.selectPoi(position);
    }
}
