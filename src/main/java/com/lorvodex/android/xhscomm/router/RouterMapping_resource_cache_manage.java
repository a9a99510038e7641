package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.resource_library.cache_manage.DiskCacheManageActivity;

public final class RouterMapping_resource_cache_manage {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // The activity class slot stays null even though the target is an activity; launching goes
        // through the companion's launch method instead.
        Routers.map("xhsdiscover://resource_cache_manage", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                DiskCacheManageActivity.Companion.launch(context, args, requestCode);
            }
        }, extraFlags);
    }
}
