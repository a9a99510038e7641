package abtest.fetcher

/**
 * Fetches the feature flags and reports the result to the callback.
 */
interface FeatureFlagsFetcher {
    fun fetch(callback: FeatureFlagsCallback)

    interface FeatureFlagsCallback {
        fun onSuccess(data: Map<String, String>)

        fun onError(e: Throwable)
    }
}
