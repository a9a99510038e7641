/*
 * One request ready to send, together with the cache ids whose payloads make up its body.
 * createTasks builds it and records the payload size; sendTasks records the elapsed time and
 * copies the ids, time and size onto the matching UploadResult.
 */
package app.emitter.model;

import java.util.LinkedList;

import okhttp3.Request;

/**
 * 上报实体
 *
 */
public class UploadTask {

    /**
     * True for an oversized payload sent alone. sendTasks marks such a result as successful
     * whatever the server returned.
     */
    private final boolean single;
    private final Request request;
    /**
     * Ids in the same order as the payloads in the request body.
     */
    private final LinkedList<Long> ids;
    private long elapsedMillis;
    private long dataSize;


    public UploadTask(boolean single, Request request, LinkedList<Long> ids) {
        this.single = single;
        this.request = request;
        this.ids = ids;
    }

    public LinkedList<Long> getIds() {
        return ids;
    }

    public Request getRequest() {
        return request;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public long getDataSize() {
        return dataSize;
    }

    public boolean isSingle() {
        return single;
    }

    /**
     * Set by sendTasks after the task is submitted to the pool.
     */
    public void setElapsedMillis(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }
}
