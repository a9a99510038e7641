package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openNoteDetail
 */
public final class RouterMapping_note_detail {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // Here the class slot is null and the invoker slot is filled; the draft-list mapping fills
        // the class slot and leaves the invoker null.
        Routers.map("redtop://note_detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openNoteDetail(context, args, requestCode);
            }
        }, extraFlags);
    }
}
