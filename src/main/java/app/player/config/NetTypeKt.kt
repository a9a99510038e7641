/*
 * Converts the network module's connection type into the player API's matching enum value.
 */
package app.player.config

import norvarel.network.NetworkType

fun NetworkType.castToPlayerNetType(): app.video.player.api.NetworkType {
    // Any value not listed here maps to _UNKNOWN instead of failing.
    return when (this) {
        NetworkType._WIFI -> app.video.player.api.NetworkType._WIFI
        NetworkType._2G -> app.video.player.api.NetworkType._2G
        NetworkType._3G -> app.video.player.api.NetworkType._3G
        NetworkType._4G -> app.video.player.api.NetworkType._4G
        NetworkType._5G -> app.video.player.api.NetworkType._5G
        else -> app.video.player.api.NetworkType._UNKNOWN
    }
}
