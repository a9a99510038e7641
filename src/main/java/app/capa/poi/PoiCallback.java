/*
 * Link from a location row back to its list for selection state.
 */
package app.capa.poi;

import com.lorvodex.tags.library.entity.AddressBean;

public interface PoiCallback {
    void selectPoi(int position);

    AddressBean getSelectedAddress();
}
