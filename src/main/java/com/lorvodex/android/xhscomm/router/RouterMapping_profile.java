package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openProfileDirect
 */
public final class RouterMapping_profile {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // The anonymous invoker captures nothing from map(), so it depends only on the arguments
        // passed at invocation time.
        Routers.map("redtop://profile", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openProfileDirect(context, args, requestCode);
            }
        }, extraFlags);
    }
}
