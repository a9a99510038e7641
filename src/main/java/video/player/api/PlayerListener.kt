/*
 * Callback that receives each player event with its info code, an integer extra and the event.
 */
package video.player.api

import app.video.convert.VideoEvent

interface PlayerListener {

    fun onEvent(info: PlayerInfoCode, extra: Int, event: VideoEvent)

}
