package com.lorvodex.xhs.xhsstorage;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int storage_app_name=0x7f100484;

        private string() {
        }
    }
}
