package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openForceUpdate
 */
public final class RouterMapping_force_update {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // No activity class is given here; the anonymous MethodInvoker forwards the context,
        // argument Bundle and request code unchanged.
        Routers.map("redtop://force_update", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openForceUpdate(context, args, requestCode);
            }
        }, extraFlags);
    }
}
