/*
 * Registers the key "capa_init", which has no scheme, with Routers, with a null second argument
 * and an ExtraTypes whose transfer is null; invoking it passes context, extras and request code to
 * CapaInitializer.init.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.capa.init.CapaInitializer;

/**
 * 生成映射与注册
 */
public final class RouterMapping_capa_init {
    public static final void map() {
        ExtraTypes types = new ExtraTypes();
        types.setTransfer(null);
        Routers.map("capa_init", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle, int requestCode) {
                CapaInitializer.init(context, bundle, requestCode);
            }
        }, types);
    }
}
