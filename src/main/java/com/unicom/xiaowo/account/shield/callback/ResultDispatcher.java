/*
 * A process-wide singleton that delivers result strings to a ResultListener on the main thread.
 * setListener installs the listener and clears the shared resultSent flag. sendResult and
 * sendLoginFail post work to the main looper; under a common lock, that work checks and sets the
 * flag before calling the listener. Only the first dispatch reaches the listener until the flag is
 * cleared again. Errors raised while building or delivering a result are logged, not thrown.
 */
package com.unicom.xiaowo.account.shield.callback;

import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.util.Logger;

import org.json.JSONObject;

public class ResultDispatcher {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ResultDispatcher instance;
    /**
     * Static, so it is shared no matter which instance reads it.
     */
    private static volatile boolean resultSent;
    private ResultListener listener;
    private Handler mainHandler ;
    
    private ResultDispatcher() {
        // Bound to the main looper, so callbacks run on the UI thread whatever thread calls in.
        mainHandler = new Handler(Looper.getMainLooper());
        listener = null;
    }
    
    public static ResultDispatcher getInstance() {
        if (null == instance) {
            synchronized (ResultDispatcher.class) {
                if (null == instance) {
                    instance = new ResultDispatcher();
                }
            }
        }
        return instance;
    }
    
    /**
     * Clearing resultSent re-arms delivery for the new listener, which replaces any earlier one.
     */
    public void setListener(ResultListener listener) {
        resultSent = false;
        if(this.listener != null){
            this.listener = null;
        }
        this.listener = listener;
    }
    
    /**
     * 回调监听
     */
    public void sendResult(final String result) {
        // The caller returns at once; the listener runs later, in posting order on the main queue.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is set before the listener is called, so a listener that throws still
                // counts as delivered. With no listener set, the call throws NullPointerException,
                // which is caught and logged.
                synchronized ("callbackLock") {
                    try {
                        if (!isResultSent()) {
                            Logger.log("cbresult:" + result);
                            setResultSent(true);
                            getListener(ResultDispatcher.this).onResult(result);
                        }
                    } catch (Exception e) {
                        Logger.log("sendResult error:" + e.getMessage());
                    }
                }
            }
        });
    }
    
    /**
     * 以失败结果（resultCode 1）回调监听
     */
    public void sendLoginFail(final String errorMsg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized ("callbackLock") {
                    try {
                        // The JSON is built on every call, even when a result has already been
                        // sent.
                        JSONObject shieldResult = new JSONObject();
                        shieldResult.put("resultCode", 1);
                        shieldResult.put("resultMsg", errorMsg);
                        shieldResult.put("resultData", "");
                        shieldResult.put("traceId", "");
                        shieldResult.put("operatorType", "CU");
                        
                        if (!isResultSent()) {
                            Logger.log("cbresult:" + shieldResult.toString());
                            setResultSent(true);
                            getListener(ResultDispatcher.this).onResult(shieldResult.toString());
                        }
                    } catch (Exception e) {
                        Logger.log("sendLoginFail error:" + e.getMessage());
                    }
                }
            }
        });
    }
    
    public static ResultListener getListener(ResultDispatcher instance) {
        return instance.listener;
    }
    
    public static boolean isResultSent() {
        return resultSent;
    }
    
    /**
     * Returns the value it stored.
     */
    public static boolean setResultSent(boolean b) {
        resultSent = b;
        return b;
    }
}
