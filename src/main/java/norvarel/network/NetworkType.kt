package norvarel.network

/**
 * The kind of the active network; _UNKNOWN when there is none or it cannot be told.
 */
enum class NetworkType {
    _UNKNOWN,
    _WIFI,
    _2G,
    _3G,
    _4G,
    _5G
}
