/*
 * IOException carrying an integer code, created only through newInstance because the constructor
 * is private; the code is also embedded in the formatted message.
 */
package com.lorvodex.shield.exceptions;

import java.io.IOException;

public class ShieldException extends IOException {

    public static int CLIENT_ARG_ERROR  = 1;
    public static int SEVER_ARG_ERROR   = 2;
    public static int UN_KNOW           = 0x9999;

    public static ShieldException newInstance(int code, String why) {
        return new ShieldException(code, why);
    }

    private int code;

    private ShieldException(int code, String why) {
        super(String.format("[code:%dx,message:%s]", code, why));
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
