/*
 * Callbacks for one report task, each keyed by taskId, covering start, connection, report success
 * or failure, overall failure and normal close.
 */
package com.lorvodex.device;

import app.annotation.Keep;

@Keep
public interface ReportListener {
    void onStart(long taskId);

    /**
     * 已经建立连接
     */
    void onReportStart(long taskId);

    void onReportSuccess(long taskId);

    void onReportFailed(long taskId, Throwable e);

    void onFailed(long taskId,Throwable e);

    /**
     * 正常关闭连接
     */
    void onCompleted(long taskId);
}
