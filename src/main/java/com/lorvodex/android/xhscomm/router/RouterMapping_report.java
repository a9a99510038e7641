package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openReport
 */
public final class RouterMapping_report {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        Routers.map("redtop://report", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                // Anything openReport throws propagates out of invoke, since the invoker catches
                // nothing.
                RouteLauncher.openReport(context, args, requestCode);
            }
        }, extraFlags);
    }
}
