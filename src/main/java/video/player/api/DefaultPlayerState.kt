/*
 * Singleton PlayerState that declares no members and relies entirely on the interface.
 */
package video.player.api

object DefaultPlayerState : PlayerState {



}
