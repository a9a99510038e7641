/*
 * Registers the post_filter link with no Activity, so opening it calls CapaEntrance.jump with the
 * router's Bundle and request code.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.capa.launcher.CapaEntrance;

/**
 * @see app.capa.launcher.CapaEntrance#jump
 */
public final class RouterMapping_post_filter {
    public static final void map() {
        ExtraTypes types = new ExtraTypes();
        // With no transfer map, parameter names pass through unchanged.
        types.setTransfer(null);
        Routers.map("xhsdiscover://post_filter", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle, int requestCode) {
                CapaEntrance.jump(context, bundle, requestCode);
            }
        }, types);
    }
}
