/*
 * Contract for playing an animation from a local file or URL, optionally looping, with lifecycle
 * controls.
 */
package app.animation.engine

import java.io.File
import java.io.IOException

interface AnimationPlayer {
    fun startPlay(jsonParentFile: File, looping: Boolean = false)
    /**
     * Only the URL overload declares IOException for Java callers.
     */
    @Throws(IOException::class)
    fun startPlay(url: String, looping: Boolean = false)
    fun getUrl(): String
    fun stop()
    fun pause()
    fun resume()
    fun reset()
    fun release()
}
