package norvarel.network

/**
 * Tells the kind of the active network, now and whenever it changes.
 */
interface NetStatusEstimator {
    fun addListener(listener: NetworkChangeListener)

    fun getCurrentType(): NetworkType
}
