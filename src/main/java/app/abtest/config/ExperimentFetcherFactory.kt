package app.abtest.config

import abtest.fetcher.ExperimentFetcher

/**
 * Supplies the ExperimentFetcher through getConfig.
 */
interface ExperimentFetcherFactory{
    fun getConfig():ExperimentFetcher
}
