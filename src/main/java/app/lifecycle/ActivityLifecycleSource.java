/*
 * Declares a lifecycle event source whose events are the six activity stages in the nested enum,
 * from ON_CREATE through ON_DESTROY.
 */
package app.lifecycle;

import lib.rx.scope.lifecycle.LifecycleEventSource;

public interface ActivityLifecycleSource extends LifecycleEventSource<ActivityLifecycleSource.ActivityLifecycleEvent> {

    // 生命周期
    enum ActivityLifecycleEvent {
        //创建
        ON_CREATE,
        //开始
        ON_START,
        //恢复(启动完毕)
        ON_RESUME,
        //暂停
        ON_PAUSE,
        //停止
        ON_STOP,
        //销毁
        ON_DESTROY
    }
}
