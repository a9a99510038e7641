/*
 * Maps each list item to a row type and builds the matching row item, passing itself as each row's
 * PoiCallback. With an Activity that implements PoiCallback, clicks and the selected address come
 * from that activity; otherwise the stored address answers and clicks are dropped.
 */
package app.capa.poi;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lorvodex.capa.lib.bean.NoPoiBean;
import com.lorvodex.tags.library.entity.AddressBean;

import androidx.annotation.NonNull;

import java.util.List;

import app.ui.dialog.ItemAdapter;
import app.ui.dialog.ItemBinder;

public class PoiAdapter extends ItemAdapter implements PoiCallback {
    private AddressBean selectedAddress;
    private PoiCallback parentCallback;
    private int style = 0;

    public PoiAdapter(Activity activity, List<?> items, AddressBean address, int style) {
        super(items);
        this.selectedAddress = address;
        this.style = style;
        if (activity instanceof PoiCallback) {
            parentCallback = (PoiCallback) activity;
        }
    }


    @Override
    public int getItemType(Object item) {
        // Worked case: an AddressBean yields 3 and a NoPoiBean yields 2; anything else yields 0,
        // which createItem also turns into a PoiItem.
        if (item instanceof AddressBean) {
            return 3;
        } else if (item instanceof NoPoiBean) {
            return 2;
        }
        return 0;
    }


    @Override
    public void selectPoi(int position) {
        if (parentCallback != null) {
            parentCallback.selectPoi(position);
        }

    }


    @NonNull
    @Override
    public ItemBinder createItem(int type) {
        if (type == 2) {
            return new NoPoiItem(this);
        }
        return new PoiItem(this, style);
    }

    @Override
    public AddressBean getSelectedAddress() {
        if (parentCallback != null) {
            return parentCallback.getSelectedAddress();
        } else {
            return selectedAddress;
        }
    }

    /**
     * Leaves parentCallback and selectedAddress null and style 0, so getSelectedAddress returns
     * null.
     */
    public PoiAdapter(Fragment fragment, List<?> items) {
        super(items);
    }

}
