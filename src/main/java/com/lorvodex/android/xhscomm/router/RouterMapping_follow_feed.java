package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * 生成映射与注册
 */
public final class RouterMapping_follow_feed {
    public static final void map() {
        ExtraTypes types = new ExtraTypes();
        types.setTransfer(null);
        Routers.map("redtop://follow_feed", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle, int requestCode) {
                RouteLauncher.openFollowFeed(context, bundle, requestCode);
            }
        }, types);
    }
}
