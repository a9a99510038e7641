/*
 * OkHttp interceptor that hands matching requests to a native implementation bound to a
 * per-instance native handle, and passes the rest through unchanged. The constructor creates the
 * handle from the method string, intercept uses it on each call, and finalize releases it. An
 * optional filter decides which requests take the native path; without one, every request does.
 * When Java logging is enabled in ContextHolder, each call's duration goes to the Android log.
 */
package com.lorvodex.shield.http;

import android.util.Log;

import java.io.IOException;

import app.shield.init.Filter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * executor 拦截器
 */

public class XhsHttpInterceptor implements Interceptor {

    static {
        // Native setup runs once when the class loads, before any instance can call initialize.
        initializeNative();
    }

    static private native void initializeNative();

    public static XhsHttpInterceptor newInstance(String method) {
        return new XhsHttpInterceptor(method, null);
    }

    public static XhsHttpInterceptor newInstance(String method, Filter<Request> predicate) {
        return new XhsHttpInterceptor(method, predicate);
    }

    private long cPtr;

    private Filter<Request> predicate;

    public XhsHttpInterceptor(String method, Filter<Request> predicate) {
        cPtr = initialize(method);
        this.predicate = predicate;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        destroy(cPtr);
    }

    public native long initialize(String method);


    public native void destroy(long cPtr);

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long startTime = (ContextHolder.sJavaLogAble) ? System.currentTimeMillis() : 0;
        Response response =  (predicate == null || predicate.test(chain.request()))
                ? intercept(chain, cPtr)
                : chain.proceed(chain.request());
        if (ContextHolder.sJavaLogAble) {
            Log.i("XhsHttpInterceptor", "cost:" + (System.currentTimeMillis() - startTime));
        }
        return response;
    }

    public native Response intercept(Interceptor.Chain chain, long cPtr) throws IOException;
}
