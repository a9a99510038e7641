package app.abtest.config

import abtest.fetcher.FeatureFlagsFetcher

/**
 * Supplies the FeatureFlagsFetcher through getExp.
 */
interface FeatureFlagsFetcherFactory{
    fun getExp():FeatureFlagsFetcher
}
