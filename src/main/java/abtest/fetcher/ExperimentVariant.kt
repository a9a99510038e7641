package abtest.fetcher

/**
 * The value of one native flag and the id of the experiment that set it.
 */
data class ExperimentVariant(val flagValue: String, val expId: String)
