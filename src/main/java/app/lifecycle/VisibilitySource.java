/*
 * Lifecycle event source whose only events are the ACTIVE and INACTIVE states.
 */
package app.lifecycle;

import lib.rx.scope.lifecycle.LifecycleEventSource;

public interface VisibilitySource extends LifecycleEventSource<VisibilitySource.VisibilityState> {

    enum VisibilityState {
        ACTIVE,
        INACTIVE,
    }
}
