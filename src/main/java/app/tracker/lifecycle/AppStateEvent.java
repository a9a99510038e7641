/*
 * Carries the AppStateMonitor that raised a foreground or background notice as the event source
 * for each listener.
 */
package app.tracker.lifecycle;

import java.util.EventObject;

/**
 * AppStateEvent
 */
public class AppStateEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    /**
     * @param appStateMonitor appStateMonitor
     */
    public AppStateEvent(Object appStateMonitor) {
        super(appStateMonitor);
    }

}
