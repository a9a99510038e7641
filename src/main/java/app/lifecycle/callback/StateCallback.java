/*
 * Callback contract: implementers receive a TrackerInfo through onStateChanged whenever called.
 */
package app.lifecycle.callback;

import app.core.tracker.info.TrackerInfo;

public interface StateCallback {

    void onStateChanged(TrackerInfo tracker);

}
