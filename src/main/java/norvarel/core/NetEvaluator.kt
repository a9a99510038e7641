/*
 * Contract for network scorers that return an evaluation and accept a change listener.
 */
package norvarel.core

interface NetEvaluator {
    fun setListener(listener: BgmRepository)
    fun getEvaluation(): ExecutorProvider
}
