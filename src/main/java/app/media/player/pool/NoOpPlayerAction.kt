/*
 * A player callback that takes any PageItem and does nothing, usable where an action is required.
 */
package app.media.player.pool

import app.player.video.PageItem

internal object NoOpPlayerAction : (PageItem) -> Unit {

  override fun invoke(player: PageItem) {
    onPlayer(player)
  }

  @Suppress("UNUSED_PARAMETER")
  fun onPlayer(player: PageItem) {
    // Do Nothing
  }

}
