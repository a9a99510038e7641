package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openVideoFeed
 */
public final class RouterMapping_video_feed {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // The anonymous invoker keeps no state, so one registered instance can serve repeated
        // invocations of the route.
        Routers.map("redtop://video_feed", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openVideoFeed(context, args, requestCode);
            }
        }, extraFlags);
    }
}
