package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * 生成映射与注册
 */
public final class RouterMapping_auto_update {
    public static final void map() {
        ExtraTypes types = new ExtraTypes();
        types.setTransfer(null);
        Routers.map("redtop://auto_update", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle, int requestCode) {
                RouteLauncher.openAutoUpdate(context, bundle, requestCode);
            }
        }, types);
    }
}
