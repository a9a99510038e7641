/*
 * Rates the current network by its type and notifies a listener when the type changes. It
 * registers itself with the status estimator on construction, reads the current type on each
 * evaluation, and tracks the last type seen in change callbacks.
 */
package norvarel.core

import norvarel.network.DefaultNetStatusEstimator
import norvarel.network.NetStatusEstimator
import norvarel.network.NetworkChangeListener
import norvarel.network.NetworkInfo
import norvarel.network.NetworkType

class NetScoreEvaluator(
    private val xyNetStatusEstimator: NetStatusEstimator = DefaultNetStatusEstimator
) : NetEvaluator, NetworkChangeListener {

    private var listener: BgmRepository? = null
    private var lastNetType = NetworkType._UNKNOWN

    override fun setListener(listener: BgmRepository) {
        this.listener = listener
    }

    init {
        xyNetStatusEstimator.addListener(this)
    }

    override fun getEvaluation(): ExecutorProvider {
        val netType: NetworkType = xyNetStatusEstimator.getCurrentType()
        // Types without a mapping keep the default score
        var score = 80
        // For example, 4G yields score 70 with weight 1.0, and a type with no branch keeps 80.
        when (netType) {
            NetworkType._5G -> score = 90
            NetworkType._4G -> score = 70
            NetworkType._3G -> score = 50
            NetworkType._2G -> score = 40
            else -> {}
        }
        return ExecutorProvider(
            score,
            1.0
        )
    }

    override fun onNetworkChanged(old: NetworkInfo, networkInfo: NetworkInfo) {
        val curType: NetworkType = networkInfo.getNetType()
        // The first callback compares against _UNKNOWN, so any other reported type notifies;
        // lastNetType is updated only here, never in getEvaluation.
        if (curType != lastNetType) {
            listener?.onChanged()
        }
        lastNetType = curType
    }
}
