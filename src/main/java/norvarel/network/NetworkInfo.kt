package norvarel.network

/**
 * The state of the network at one moment.
 */
class NetworkInfo(private val netType: NetworkType) {
    fun getNetType(): NetworkType = netType
}
