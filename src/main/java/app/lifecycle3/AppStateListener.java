package app.lifecycle3;

/**
 * A listener interface that receives notification when the application goes
 * into the background or comes back into the foreground. These methods are
 * invoked on a background thread!
 */
public interface AppStateListener {

    /**
     * Called on the monitor's executor thread, never on the caller's thread.
     */
    void onEnterBackground(AppStateEvent event);

    /**
     * Called only after a background transition, on the same executor thread.
     */
    void onEnterForeground(AppStateEvent event);

}
