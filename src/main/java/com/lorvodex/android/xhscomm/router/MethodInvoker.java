package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Target of a route registered with Routers.map; called with the extras Bundle and request code of
 * the open call.
 */
public interface MethodInvoker {

    /**
     * 执行方法
     *
     * @param context     上下文
     * @param bundle      参数Bundle
     * @param requestCode 请求码
     */
    void invoke(Context context, Bundle bundle, int requestCode);
}
