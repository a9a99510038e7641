package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openWxAssistant
 */
public final class RouterMapping_jump_wx_assistant {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // The null second argument leaves the target class empty, so dispatch goes through the
        // invoker instead.
        Routers.map("redtop://jump_wx_assistant", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openWxAssistant(context, args, requestCode);
            }
        }, extraFlags);
    }
}
