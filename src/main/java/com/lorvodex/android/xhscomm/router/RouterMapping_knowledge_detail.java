package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.config4.RouteLauncher;

/**
 * @see app.config4.RouteLauncher#openKnowledgeDetail
 */
public final class RouterMapping_knowledge_detail {
    public static final void map() {
        ExtraTypes extraFlags = new ExtraTypes();
        extraFlags.setTransfer(null);
        // Calling map() more than once registers the same string again with a new invoker and a
        // new ExtraTypes, and Routers decides what happens with the repeat.
        Routers.map("redtop://knowledge_detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle args, int requestCode) {
                RouteLauncher.openKnowledgeDetail(context, args, requestCode);
            }
        }, extraFlags);
    }
}
