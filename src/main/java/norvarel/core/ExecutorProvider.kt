package norvarel.core

/**
 * An evaluation of the network: a score out of 100 and the weight it carries among others.
 */
data class ExecutorProvider(val score: Int, val weight: Double)
