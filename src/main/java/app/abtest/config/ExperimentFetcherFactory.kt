package app.abtest.config

/**
 * Implementations supply the ExperimentFetcher through getConfig.
 */
interface ExperimentFetcherFactory{
    fun getConfig():ExperimentFetcher
}
