/*
 * Contract that maps a given video host name to a resolved host string.
 */
package video.player.api

interface HostResolver {

    fun resolveHost(videoHost: String): String
}
