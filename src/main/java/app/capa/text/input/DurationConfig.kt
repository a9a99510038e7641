package app.capa.text.input

import capa.media.rules.VideoDurationRules
import kotlin.math.min

/**
 * The longest video a note may hold, in whole seconds; and the limits of a video's trim, in
 * milliseconds: the shortest clip kept, the trim's first window and the longest trim allowed.
 */
object DurationConfig {
    fun getMaxSeconds(): Long = VideoDurationRules.getMaxDurationMs() / 1000

    /** The editor's shortest clip. */
    fun minTrimTime(): Long = 1000L

    /** The window a trim opens with: five minutes, or the longest allowed if shorter. */
    fun maxTrimTime(): Long = min(VideoDurationRules.VIDEO_DURATION_MS_MIN_5, allowMaxTrimTime())

    fun allowMaxTrimTime(): Long = VideoDurationRules.getMaxDurationMs()
}
