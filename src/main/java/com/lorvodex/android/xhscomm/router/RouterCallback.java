package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.net.Uri;

/**
 * Hooks around one routing attempt; beforeOpen's return value is the verdict on whether to proceed
 * with opening.
 */
public interface RouterCallback {
    /**
     * 真正打开页面之前的回调
     *
     * @param context Context
     * @param uri     Uri
     * @return 回调的判断结果
     */
    boolean beforeOpen(Context context, Uri uri);

    /**
     * 打开页面之后的回调
     *
     * @param context Context
     * @param uri     Uri
     */
    void afterOpen(Context context, Uri uri);

    /**
     * 查找不到路由的回调
     *
     * @param context Context
     * @param uri     Uri
     */
    void notFound(Context context, Uri uri);

    /**
     * 路由发生错误的回调
     *
     * @param context Context
     * @param uri     Uri
     * @param error   发生的错误
     */
    void error(Context context, Uri uri, Throwable error);
}
