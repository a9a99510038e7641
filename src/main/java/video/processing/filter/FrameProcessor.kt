package video.processing.filter

import avfoundation.graphic.FilterEngine

/**
 * One named stage of a FilterEngine: attached when the engine takes it, told of each frame and of
 * each engine reset, released with the engine.
 */
interface FrameProcessor {
    fun name(): String
    fun setEnabled(enabled: Boolean)
    fun markDirty()
    /** Pushes the stage's pending values to the engine. */
    fun apply()
    fun attach(graphicEngine: FilterEngine)
    fun release()

    /** After an engine reset every value must be pushed again. */
    fun reset() = markDirty()

    /** Before each frame the pending values reach the engine. */
    fun onFrame() = apply()
}
