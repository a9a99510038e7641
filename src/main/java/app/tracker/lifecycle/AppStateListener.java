package app.tracker.lifecycle;

/**
 * AppStateListener
 */
public interface AppStateListener {

    /**
     * @param evt evt
     */
    void onForeground(AppStateEvent evt);

    /**
     * @param evt evt
     */
    void onBackground(final AppStateEvent evt);


}
