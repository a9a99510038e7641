package lib.rx.scope.lifecycle;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

/**
 * A source of lifecycle events of type E that subscriptions can be bound to.
 */
public interface LifecycleEventSource<E> extends LifecycleScopeProvider<E> {
}
