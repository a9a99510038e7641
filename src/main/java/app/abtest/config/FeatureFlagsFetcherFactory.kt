package app.abtest.config

/**
 * Implementations supply the FeatureFlagsFetcher through getExp.
 */
interface FeatureFlagsFetcherFactory{
    fun getExp():FeatureFlagsFetcher
}
