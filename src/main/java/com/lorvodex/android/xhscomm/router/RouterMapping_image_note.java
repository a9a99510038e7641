package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openImageNote
 */
public final class RouterMapping_image_note {
    public static final void map() {
        // A fresh ExtraTypes with its transfer set to null is built on each map() call and passed
        // as the route's last argument.
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        Routers.map("redtop://image_note", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openImageNote(context, args, requestCode);
            }
        }, extraFlags);
    }
}
