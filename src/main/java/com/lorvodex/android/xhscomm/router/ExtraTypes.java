package com.lorvodex.android.xhscomm.router;

import java.util.Map;

/**
 * How a mapping hands a link's parameters on: transfer renames parameters (link name to extra
 * name); parameters it does not name keep their names.
 */
public class ExtraTypes {
    private Map<String, String> transfer;

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public String transfer(String name) {
        String renamed = transfer == null ? null : transfer.get(name);
        return renamed == null ? name : renamed;
    }
}
