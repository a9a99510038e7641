package com.lorvodex.android.xhscomm.router.page;

import java.util.Map;

/**
 * Makes the page of a link from the link's parameters.
 */
public interface PageInstanceCreator {
    Page toPage(Map<String, String> params, Class<? extends Page> pageClass);
}
