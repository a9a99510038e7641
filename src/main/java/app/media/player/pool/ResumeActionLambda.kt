/*
 * Ignores its Unit input and sets the pool helper's playing flag from
 * VideoUriConfig.isPlayingEnabled(), read afresh on every call.
 */
package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper
import app.media.player.support.VideoUriConfig

internal object ResumeActionLambda : (Unit) -> Unit {

  override fun invoke(unit: Unit) {
    onStart(unit)
  }

  @Suppress("UNUSED_PARAMETER")
  fun onStart(unit: Unit) {
    MediaPlayerPoolHelper.updatePlaying(VideoUriConfig.isPlayingEnabled())
  }

}
