package app.capa.text.input

import capa.media.rules.VideoDurationRules

/**
 * The longest video a note may hold, in whole seconds.
 */
object DurationConfig {
    fun getMaxSeconds(): Long = VideoDurationRules.getMaxDurationMs() / 1000
}
