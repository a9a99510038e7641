package com.lorvodex.lint.xylin;

public final class R {

    private R() {
        // not to be instantiated
    }
}
