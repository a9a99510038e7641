package abtest.fetcher

/**
 * Fetches the experiments and reports the result to the callback.
 */
interface ExperimentFetcher {
    fun fetch(callback: ExperimentCallback)

    interface ExperimentCallback {
        fun onSuccess(data: ExperimentData)

        fun onError(e: Throwable)
    }
}
