/*
 * Reports on a compile job: elapsed seconds, an integer progress value, finish, failure with an
 * error code, a black frame, and cancellation with one of the COMPILE_CANCEL_TYPE reasons declared
 * here.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavCompileListener {
    /*内部任务取消的类型枚举*/
    int COMPILE_CANCEL_TYPE_USER = 0;//用户取消任务
    int COMPILE_CANCEL_TYPE_DEFAULT = 1;//默认取消类型
    int COMPILE_CANCEL_TYPE_BACKGROUND = 2;//App进入后台
    int COMPILE_CANCEL_TYPE_TERMINATION = 3;//被强制终止
    int COMPILE_CANCEL_TYPE_MEMORY = 4;//内存不足
    int COMPILE_CANCEL_TYPE_CRASH = 5;//崩溃


    void notifyCompileElapsedTime(float timeSecond);

    void notifyCompileProgress(int progress);

    void notifyCompileFinished();

    void notifyCompileCancel(int cancelType);

    void notifyCompileFailed(int errorCode);

    void notifyCompileBlackFrame();
}
