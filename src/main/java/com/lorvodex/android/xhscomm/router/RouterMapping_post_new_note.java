package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.capa.launcher.CapaEntrance;
import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openPostNewNote
 * @see app.capa.launcher.CapaEntrance#jump
 */
public final class RouterMapping_post_new_note {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        Routers.map("redtop://post_new_note", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openPostNewNote(context, args, requestCode);
            }
        }, extraFlags);
        // The second registration reuses the extraFlags object built above rather than creating a
        // new one, as the wild mapping does.
        Routers.map("xhsdiscover://post_new_note", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                // CapaEntrance.jump receives the same three arguments, in the same order, as the
                // RouteLauncher methods.
                CapaEntrance.jump(context, args, requestCode);
            }
        }, extraFlags);
    }
}
