package com.lorvodex.android.xhscomm.router.page;

import java.util.Map;

/**
 * The pages the router knows, by link format.
 */
public interface PagesProvider {
    Map<String, Class<? extends Page>> getAllPages();
}
