package skin.utils;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

import app.lifecycle.FragmentLifecycleSource.FragmentLifecycleEvent;
import app.lifecycle.VisibilitySource.VisibilityState;

/**
 * The events that end the scopes of presenters and fragments: a subscription made while active
 * ends when inactive, one made on attach ends on detach, one made with the view ends with the view.
 */
public final class ProviderUtils {

    private ProviderUtils() {
    }

    public static CorrespondingEventsFunction<VisibilityState> presenterCorrespondingEvents() {
        return event -> {
            if (event == VisibilityState.ACTIVE) return VisibilityState.INACTIVE;
            throw new LifecycleEndedException("Cannot bind outside lifecycle.");
        };
    }

    public static CorrespondingEventsFunction<FragmentLifecycleEvent> fragmentCorrespondingEvents() {
        return event -> {
            switch (event) {
                case ON_ATTACH:
                    return FragmentLifecycleEvent.ON_DETACH;
                case ON_VIEW_CREATED:
                    return FragmentLifecycleEvent.ON_DESTROY_VIEW;
                case ON_DESTROY_VIEW:
                    return FragmentLifecycleEvent.ON_DETACH;
                default:
                    throw new LifecycleEndedException("Cannot bind outside lifecycle.");
            }
        };
    }
}
