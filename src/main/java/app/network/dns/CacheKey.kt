package app.network.dns

/**
 * The key that a host's results are stored under for one network (or other identifier), so that
 * each network keeps its own.
 */
class CacheKey(val host: String, val networkId: String) {
    val key: String = "$host#$networkId"
}
