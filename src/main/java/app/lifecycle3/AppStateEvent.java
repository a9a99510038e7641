package app.lifecycle3;

import java.util.EventObject;

/**
 * An event indicating that the application has either entered the background
 * or foreground.
 */
public class AppStateEvent extends EventObject {

    /**
     * Fixed serial version; events extend EventObject, which is serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The source is the monitor that raised the event.
     */
    public AppStateEvent(Object source) {
        super(source);
    }

}
