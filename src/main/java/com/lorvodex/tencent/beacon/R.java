package com.lorvodex.tencent.beacon;

public final class R {
    private R() { }
}
