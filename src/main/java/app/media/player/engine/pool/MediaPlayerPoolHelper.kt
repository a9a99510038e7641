package app.media.player.engine.pool

import app.media.player.pool.ReleaseLogConsumer
import app.media.player.provider.PlayerProvider
import app.player.video.PageItem
import java.util.LinkedList
import java.util.Queue

/**
 * The pool's store: one bin of players per player class, and whether the pool prepares players
 * ahead (not after it is cleared, until playing resumes).
 */
object MediaPlayerPoolHelper {

  /**
   * The players of one class that no view holds: reset ones waiting for reuse, and ones prepared
   * ahead for a source.
   */
  class MediaPlayerBin {
    private val recycled: Queue<PageItem> = LinkedList()
    private val prepared: Queue<PageItem> = LinkedList()

    fun recycledQueue(): Queue<PageItem> = recycled

    fun preparedQueue(): Queue<PageItem> = prepared

    override fun toString(): String = "MediaPlayerBin(recycled=${recycled.size}, prepared=${prepared.size})"
  }

  val pool = HashMap<Class<out PageItem>, MediaPlayerBin>()

  @Volatile
  var isPlaying = true
    private set

  fun updatePlaying(playing: Boolean) {
    isPlaying = playing
  }

  /**
   * The class of the players [provider] makes (its getPlayer's declared type), or null when it
   * declares no player class.
   */
  fun classesFor(provider: PlayerProvider<*>): Class<out PageItem>? {
    val type = provider.javaClass.getMethod("getPlayer").returnType
    @Suppress("UNCHECKED_CAST")
    return if (PageItem::class.java.isAssignableFrom(type)) type as Class<out PageItem> else null
  }

  fun binFor(playerClass: Class<out PageItem>): MediaPlayerBin = pool.getOrPut(playerClass) { MediaPlayerBin() }

  /**
   * Releases the oldest players of [queue] until it holds at most [maxSize].
   */
  fun trimQueue(queue: Queue<PageItem>, maxSize: Int) {
    while (queue.size > maxSize) {
      ReleaseLogConsumer.accept(queue.poll() ?: return)
    }
  }
}
