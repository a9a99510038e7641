package app.configcenter

import app.configcenter.model.ConfigUpdate

/**
 * Fetches the configs changed since the stored version.
 */
interface RemoteConfigFetcher {
    fun fetch(sdkVersion: String, version: String, callback: Callback)

    interface Callback {
        fun onSuccess(configs: ConfigUpdate)

        fun onError(e: Throwable)
    }
}
