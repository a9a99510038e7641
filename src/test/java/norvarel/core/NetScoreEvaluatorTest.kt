/*
 * Checks NetScoreEvaluator against a hand-driven NetStatusEstimator. It covers the score reported
 * for each network type, the weight WeightedEvaluator places beside that score, and that the
 * listener hears only real changes of type.
 */
package norvarel.core

import norvarel.network.NetStatusEstimator
import norvarel.network.NetworkChangeListener
import norvarel.network.NetworkInfo
import norvarel.network.NetworkType
import org.junit.Assert.assertEquals
import org.junit.Test

class NetScoreEvaluatorTest {

    /**
     * The fake reports whatever type is set. change also tells every registered listener the old
     * and new types.
     */
    private class Estimator(var type: NetworkType) : NetStatusEstimator {
        val listeners = mutableListOf<NetworkChangeListener>()

        override fun addListener(listener: NetworkChangeListener) {
            listeners.add(listener)
        }

        override fun getCurrentType(): NetworkType = type

        fun change(to: NetworkType) {
            val old = NetworkInfo(type)
            type = to
            listeners.forEach { it.onNetworkChanged(old, NetworkInfo(to)) }
        }
    }

    @Test
    fun theScoreFollowsTheNetworkTypeAndTheWeightScalesIt() {
        val estimator = Estimator(NetworkType._UNKNOWN)
        val evaluator = NetScoreEvaluator(estimator)
        val expected = mapOf(
            NetworkType._5G to 90, NetworkType._4G to 70, NetworkType._3G to 50, NetworkType._2G to 40,
            NetworkType._WIFI to 80, NetworkType._UNKNOWN to 80)
        for ((type, score) in expected) {
            estimator.type = type
            assertEquals(ExecutorProvider(score, 1.0), evaluator.getEvaluation())
        }
        estimator.type = NetworkType._3G
        // A weight of 0.4 leaves the 3G score of 50 unchanged and becomes the provider's second
        // value.
        assertEquals(ExecutorProvider(50, 0.4), WeightedEvaluator(evaluator, 0.4).estimate())
    }

    @Test
    fun theListenerHearsOnlyOfChangesOfType() {
        val estimator = Estimator(NetworkType._UNKNOWN)
        val evaluator = NetScoreEvaluator(estimator)
        var changes = 0
        evaluator.setListener(object : BgmRepository {
            override fun onChanged() {
                changes++
            }
        })
        estimator.change(NetworkType._4G)
        estimator.change(NetworkType._4G)
        estimator.change(NetworkType._WIFI)
        estimator.change(NetworkType._WIFI)
        // The sequence is 4G, 4G, Wi-Fi, Wi-Fi. Only the two steps from one type to another count.
        assertEquals(2, changes)
    }
}
