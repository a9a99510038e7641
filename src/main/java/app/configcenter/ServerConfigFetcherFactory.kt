/*
 * Each fetch creates the config service and runs one configs request on the io scheduler, then
 * hands its result or error straight to the callback.
 */
package app.configcenter

import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils

/**
 * Fetches the configs from the app's server, off the main thread.
 */
object ServerConfigFetcherFactory : RemoteConfigFetcherFactory {
    override fun createFetcher(): RemoteConfigFetcher = object : RemoteConfigFetcher {
        override fun fetch(sdkVersion: String, version: String, callback: RemoteConfigFetcher.Callback) {
            // No observeOn follows, so the callback is not brought back to the main thread.
            ServiceLocator.createService(ConfigApi::class.java).configs(sdkVersion, version)
                .subscribeOn(ThreadUtils.io())
                .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
        }
    }
}
