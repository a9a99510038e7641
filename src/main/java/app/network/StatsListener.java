/*
 * Declares load, upload and refresh operations for stats, each taking a string id and a
 * StatRecord-typed ResultCallback.
 */
package app.network;

import app.network.data.ResultCallback;
import app.timing.StatRecord;

public interface StatsListener {

    void loadStats(String id, ResultCallback<StatRecord> callback);

    void uploadStats(String id, ResultCallback<StatRecord> callback);

    void refreshStats(String id, ResultCallback<StatRecord> callback);
}
