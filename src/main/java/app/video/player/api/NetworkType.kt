package app.video.player.api

/**
 * The network kinds the video player tells apart (for its stream choice and reports).
 */
enum class NetworkType {
    _UNKNOWN,
    _WIFI,
    _2G,
    _3G,
    _4G,
    _5G
}
