package app.media.player.pool

import app.player.video.PageItem
import app.media.player.provider.PlayerProvider
import io.reactivex.functions.Function
import l.m.b.b.z

internal object ClassListMapper :
    Function<PlayerProvider<*>, z<Class<out PageItem>>> {

  /**
   * Wraps the classes for this provider into a z built by z.c; the result depends only on the
   * provider.
   */
  override fun apply(it: PlayerProvider<*>): z<Class<out PageItem>> {
    return z.c(
        MediaPlayerPoolHelper.classesFor(it)
    )
  }
}
