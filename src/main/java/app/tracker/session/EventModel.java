/*
 * Two event kinds, with no behaviour attached.
 */
package app.tracker.session;

public enum EventModel {
    TRACKER_SIGNALE,
    TRACKER_CACHE
}
