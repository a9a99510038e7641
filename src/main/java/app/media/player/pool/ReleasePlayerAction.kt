/*
 * A no-argument action releasing the player captured at construction on every call.
 */
package app.media.player.pool

import app.player.video.PageItem

internal class ReleasePlayerAction(private val player: PageItem) : () -> Unit {

  override fun invoke() {
    release()
  }

  fun release() {
    player.release()
  }
}
