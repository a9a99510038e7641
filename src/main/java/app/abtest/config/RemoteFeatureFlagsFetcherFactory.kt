/*
 * Gives a FeatureFlagsFetcher that requests the feature flags on the io scheduler and passes the
 * flag map or the error to the callback.
 */
package app.abtest.config

import abtest.fetcher.FeatureFlagsFetcher
import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils

/**
 * Fetches the feature flags from the app's server, off the main thread.
 */
object RemoteFeatureFlagsFetcherFactory : FeatureFlagsFetcherFactory {
    override fun getExp(): FeatureFlagsFetcher = object : FeatureFlagsFetcher {
        override fun fetch(callback: FeatureFlagsFetcher.FeatureFlagsCallback) {
            // No observeOn follows, so the callback is not moved to the main thread.
            ServiceLocator.createService(AbTestApi::class.java).featureFlags()
                .subscribeOn(ThreadUtils.io())
                .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
        }
    }
}
