/*
 * Registers the bare key profile_init, with no scheme, to a MethodInvoker that calls
 * ProfileInit.init.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.core.route.profile.init.ProfileInit;

/**
 * @see app.core.route.profile.init.ProfileInit#init
 */
public final class RouterMapping_profile_init {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // Unlike the other keys, this one carries no scheme prefix and is not a URL.
        Routers.map("profile_init", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                ProfileInit.init(context, args, requestCode);
            }
        }, extraFlags);
    }
}
