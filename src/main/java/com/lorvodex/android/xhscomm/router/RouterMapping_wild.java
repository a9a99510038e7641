package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openWebView
 */
public final class RouterMapping_wild {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        Routers.map("http://*", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openWebView(context, args, requestCode);
            }
        }, extraFlags);

        // A fresh ExtraTypes is built here instead of reusing the first one, so the two
        // registrations never share a flags object.
        extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        Routers.map("https://*", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openWebView(context, args, requestCode);
            }
        }, extraFlags);
    }
}
