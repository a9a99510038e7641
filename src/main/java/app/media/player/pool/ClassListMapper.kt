package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper
import app.player.video.PageItem
import app.media.player.provider.PlayerProvider
import io.reactivex.functions.Function
import com.google.common.base.Optional

internal object ClassListMapper :
    Function<PlayerProvider<*>, Optional<Class<out PageItem>>> {

  /**
   * Wraps the classes for this provider into an Optional built by Optional.fromNullable; the result depends only on the
   * provider.
   */
  override fun apply(it: PlayerProvider<*>): Optional<Class<out PageItem>> {
    return Optional.fromNullable(
        MediaPlayerPoolHelper.classesFor(it)
    )
  }
}
