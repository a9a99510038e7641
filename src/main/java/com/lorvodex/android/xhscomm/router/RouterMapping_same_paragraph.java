package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.capa.v2.feature.nns.SameParagraphActivity;

public final class RouterMapping_same_paragraph {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // As with the cache-manage route, the activity class slot is null and the invoker does the
        // launching.
        Routers.map("xhsdiscover://same_paragraph", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                SameParagraphActivity.Companion.launch(context, args, requestCode);
            }
        }, extraFlags);
    }
}
