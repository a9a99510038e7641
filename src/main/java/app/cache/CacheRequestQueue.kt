/*
 * Contract for a queue of cache requests, driven by start, pause, stop and release calls.
 */
package app.cache

public interface CacheRequestQueue {

    /**
     * The default body does nothing, so a single added request is dropped unless an implementation
     * overrides this.
     */
    public fun addRequest(request: CacheRequest) {}

    public fun enqueueAll(reqList: List<CacheRequest>, cacheExecutor: CacheExecutor)

    public fun start()

    public fun pause()

    public fun stop()

    public fun release()
}
