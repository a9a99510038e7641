package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openPrivacySetting
 */
public final class RouterMapping_privacy_setting {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        Routers.map("redtop://privacy_setting", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                // No argument checking occurs here, so a null or empty Bundle reaches
                // openPrivacySetting as is.
                RouteLauncher.openPrivacySetting(context, args, requestCode);
            }
        }, extraFlags);
    }
}
