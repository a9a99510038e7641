package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openR10Comment
 */
public final class RouterMapping_r10_comment {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // The invoker's void return gives Routers no result, so any outcome comes only from what
        // openR10Comment does.
        Routers.map("redtop://r10_comment", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openR10Comment(context, args, requestCode);
            }
        }, extraFlags);
    }
}
