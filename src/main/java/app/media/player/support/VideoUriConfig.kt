package app.media.player.support

import app.storage3.KeyValueStore

/**
 * The video settings the player pool reads, from the key-value store.
 */
object VideoUriConfig {

  /**
   * Whether players are prepared ahead while videos play; on unless the setting turns it off.
   */
  fun isPlayingEnabled(): Boolean = KeyValueStore.getNamed("video_uri_config").getBoolean("video_pool_playing", true)
}
