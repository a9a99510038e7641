package com.lorvodex.android.xhscomm.router.page;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.RouterBuilder;

/**
 * Handles a page before the router opens its Activity. intercept returns true when it handled the
 * page itself; usingNewDeeplink false sends the link to the registered mappings instead.
 */
public abstract class PageInterceptor<T extends Page> {

    public boolean usingNewDeeplink() {
        return true;
    }

    public abstract boolean intercept(Context context, T page, RouterBuilder builder);
}
