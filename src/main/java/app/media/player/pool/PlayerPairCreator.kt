/*
 * Obtains a prepared player for a PageItem class, reusing one from that class's bin when possible,
 * and pairs it with the bin so later steps know where it belongs.
 */
package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper
import app.media.player.engine.pool.MediaPlayerPoolHelper.MediaPlayerBin
import player.source.VideoDataSource
import app.player.video.PageItem
import app.media.player.provider.PlayerProvider
import io.reactivex.functions.Function

internal class PlayerPairCreator(
  private val playerProvider: PlayerProvider<*>,
  private val dataSource: VideoDataSource
) : Function<Class<out PageItem>, Pair<MediaPlayerBin, PageItem>> {

  override fun apply(it: Class<out PageItem>): Pair<MediaPlayerBin, PageItem> {
    val mediaPlayerBin: MediaPlayerBin = MediaPlayerPoolHelper.binFor(it)
    // A recycled player is taken first; the provider builds a new one only when the recycled queue
    // is empty.
    val mediaPlayer: PageItem = if (!mediaPlayerBin.recycledQueue()
            .isEmpty()) {
      mediaPlayerBin.recycledQueue()
          .poll()
    } else {
      playerProvider.getPlayer()
    }
    mediaPlayer.attach(dataSource, 0)
    mediaPlayer.setDataSource(dataSource)
    mediaPlayer.prepare()
    return Pair(mediaPlayerBin, mediaPlayer)
  }
}
