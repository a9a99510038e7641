/*
 * Releases every player a bin holds, draining its recycled queue before its prepared queue; apply
 * just forwards to releaseAll so it can run as an Rx map step.
 */
package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper.MediaPlayerBin
import app.player.video.PageItem
import io.reactivex.functions.Function

internal object BinReleaseFunction : Function<MediaPlayerBin, Unit> {

  override fun apply(mediaPlayerBin: MediaPlayerBin) {
    releaseAll(mediaPlayerBin)
  }

  fun releaseAll(mediaPlayerBin: MediaPlayerBin) {
    while (!mediaPlayerBin.recycledQueue()
            .isEmpty()) {
      val mediaPlayer: PageItem? = mediaPlayerBin.recycledQueue()
          .poll()
      // A null from poll ends the loop instead of releasing anything.
      mediaPlayer?.release() ?: break
    }
    while (!mediaPlayerBin.preparedQueue()
            .isEmpty()) {
      val mediaPlayer: PageItem? = mediaPlayerBin.preparedQueue()
          .poll()
      mediaPlayer?.release() ?: break
    }
  }
}
