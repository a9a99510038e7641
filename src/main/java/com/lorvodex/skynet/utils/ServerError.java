/*
 * Server error holding a result code, an optional message and an optional parsed error response;
 * the three constructors differ only in how many of these they set.
 */
package com.lorvodex.skynet.utils;

import android.text.TextUtils;

import com.lorvodex.skynet.base.XYServerError;

import skynet.error.ErrorResponseInfo;

import androidx.annotation.NonNull;

public class ServerError extends XYServerError {

    private int resultCode;

    private String msg;

    private ErrorResponseInfo response;

    public ServerError(int resultCode) {
        this.resultCode = resultCode;
    }

    public ServerError(int resultCode, String msg) {
        this.resultCode = resultCode;
        this.msg = msg;
    }

    public ServerError(int resultCode,
                       String msg,
                       ErrorResponseInfo response) {
        this.response = response;
        this.msg = msg;
        this.resultCode = resultCode;
    }

    @NonNull
    @Override
    public int getErrorCode() {
        return resultCode;
    }

    @Override
    public String getMessage() {
        return getMsg();
    }

    @NonNull
    @Override
    public String getMsg() {
        // Null and empty messages both come back as an empty string, so getMsg and getMessage
        // never return null.
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        return "";
    }

    /**
     * Null unless the three-argument constructor was given a response.
     */
    public ErrorResponseInfo getXhsResponse() {
        return response;
    }
}
