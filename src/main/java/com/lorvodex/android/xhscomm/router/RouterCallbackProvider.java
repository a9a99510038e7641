package com.lorvodex.android.xhscomm.router;

/**
 * 提供RouterCallback的接口
 */
public interface RouterCallbackProvider {
    /**
     * 获取RouterCallback
     *
     * @return RouterCallback
     */
    RouterCallback provideRouterCallback();
}
