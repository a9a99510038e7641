/*
 * Registers the post_draft link with no Activity. Before calling CapaEntrance.jump, it turns the
 * Bundle's text draftId and draftSource into numbers in place.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

import app.capa.launcher.CapaEntrance;

/**
 * @see app.capa.launcher.CapaEntrance#jump
 */
public final class RouterMapping_post_draft {
    public static final void map() {
        ExtraTypes types = new ExtraTypes();
        types.setTransfer(null);
        Routers.map("xhsdiscover://post_draft", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle, int requestCode) {
                // The link's draft id and draft source are text; the draft step reads them as numbers.
                String draftId = bundle.getString("draftId");
                // A missing draftId leaves the Bundle untouched.
                if (draftId != null) {
                    try {
                        // This call writes under the same key and replaces the string, so "42"
                        // becomes the long 42.
                        bundle.putLong("draftId", Long.parseLong(draftId));
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as "abc", or a value beyond the long
                        // range is removed, so the key holds no string.
                        bundle.remove("draftId");
                    }
                }
                String draftSource = bundle.getString("draftSource");
                if (draftSource != null) {
                    try {
                        // For example, "3" becomes the int 3, while "3000000000" overflows int and
                        // falls to the catch, which removes the key.
                        bundle.putInt("draftSource", Integer.parseInt(draftSource));
                    } catch (NumberFormatException e) {
                        bundle.remove("draftSource");
                    }
                }
                // The jump receives the same Bundle, changed in place.
                CapaEntrance.jump(context, bundle, requestCode);
            }
        }, types);
    }
}
