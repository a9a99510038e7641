package com.lorvodex.unbotify.adjust;

public final class R {
    private R(){

    }
}
