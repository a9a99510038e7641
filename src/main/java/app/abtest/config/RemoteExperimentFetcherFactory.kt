/*
 * Gives an ExperimentFetcher that requests the experiments on the io scheduler and passes the
 * parsed data or the error to the callback.
 */
package app.abtest.config

import abtest.fetcher.ExperimentFetcher
import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils

/**
 * Fetches the experiments from the app's server, off the main thread.
 */
object RemoteExperimentFetcherFactory : ExperimentFetcherFactory {
    override fun getConfig(): ExperimentFetcher = object : ExperimentFetcher {
        override fun fetch(callback: ExperimentFetcher.ExperimentCallback) {
            // The Disposable is not kept, so nothing here can stop a started request.
            ServiceLocator.createService(AbTestApi::class.java).experiments()
                .subscribeOn(ThreadUtils.io())
                .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
        }
    }
}
