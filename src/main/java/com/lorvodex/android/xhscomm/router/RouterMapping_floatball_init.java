package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.floatball.FloatBallBootstrap;

/**
 * 生成映射与注册
 */
public final class RouterMapping_floatball_init {
    public static final void map() {
        ExtraTypes types = new ExtraTypes();
        types.setTransfer(null);
        // Key has no scheme, so its head node is "://"; opening it calls FloatBallBootstrap.initFloatBall
        // with the caller's extras.
        Routers.map("floatball_init", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle, int requestCode) {
                FloatBallBootstrap.initFloatBall(context, bundle, requestCode);
            }
        }, types);
    }
}
