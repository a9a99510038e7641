package com.lorvodex.shumei.captcha;

public final class R {
    private R() {
    }
}
