package norvarel.network

/**
 * Told when the kind of the active network changes.
 */
interface NetworkChangeListener {
    fun onNetworkChanged(old: NetworkInfo, networkInfo: NetworkInfo)
}
