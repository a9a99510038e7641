package com.lorvodex.android.xhscomm.router;

import com.lorvodex.capa.lib.post.draft.ManageDraftListActivity;

public final class RouterMapping_manage_local_draft_list {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // Unlike most routes here, this one passes an activity class and a null invoker.
        Routers.map("xhsdiscover://manage_local_draft_list", ManageDraftListActivity.class, null, extraFlags);
    }
}
