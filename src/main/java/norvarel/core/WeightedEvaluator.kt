/*
 * Wraps a network evaluator and scales its evaluation weight by a local factor.
 */
package norvarel.core

internal class WeightedEvaluator(
    internal val xyNetEvaluator: NetEvaluator,
    internal var weight: Double
) {
    fun setListener(listener: BgmRepository) {
        xyNetEvaluator.setListener(listener)
    }

    fun estimate(): ExecutorProvider {
        val evaluation = xyNetEvaluator.getEvaluation()
        // The score passes through unchanged, while an inner weight of 1.0 with weight 0.5 gives
        // 0.5.
        return ExecutorProvider(evaluation.score, evaluation.weight * weight)
    }
}
