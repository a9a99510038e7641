package com.lorvodex.android.xhscomm.router.page;

/**
 * The Activity a page opens, by class name.
 */
public class Target {
    private final String name;

    public Target(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
