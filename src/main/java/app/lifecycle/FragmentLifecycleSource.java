/*
 * Lifecycle event source typed to four fragment events, from ON_ATTACH through view creation and
 * destruction to ON_DETACH.
 */
package app.lifecycle;

import lib.rx.scope.lifecycle.LifecycleEventSource;

public interface FragmentLifecycleSource extends LifecycleEventSource<FragmentLifecycleSource.FragmentLifecycleEvent> {

    enum FragmentLifecycleEvent {
        ON_ATTACH,
        ON_VIEW_CREATED,
        ON_DESTROY_VIEW,
        ON_DETACH,
    }
}
