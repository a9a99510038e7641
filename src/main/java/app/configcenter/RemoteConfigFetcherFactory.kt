/*
 * Supplies new RemoteConfigFetcher instances through a single creation method.
 */
package app.configcenter

interface RemoteConfigFetcherFactory {
    fun createFetcher(): RemoteConfigFetcher
}
