/*
 * Buffers beauty feature values by integer type and pushes them lazily to an attached
 * FilterEngine. The setters only record values and raise a dirty flag. apply forwards the enabled
 * flag and every cached value, then clears the flag, so repeated apply calls with no changes do
 * nothing. attach must run before apply because it sets the lateinit engine.
 */
package video.processing.filter

import android.util.SparseArray
import avfoundation.graphic.FilterEngine

class BeautifyProcessor: FrameProcessor {
    companion object {
        const val NAME = "BEAUTIFY_FILTER"
    }

    private lateinit var graphicEngine: FilterEngine
    private var enabled = true
    /**
     * This starts true, so the first apply after attach pushes the enabled flag and every cached
     * value.
     */
    private var shouldUpdate = true
    private var cachedValue = SparseArray<Float>()

    private inline fun <E> SparseArray<E>.forEach(action: (Int, E) -> Unit) {
        // For an empty array the range 0..-1 is empty, so the action never runs.
        for (index in 0..size() - 1) {
            action(keyAt(index), valueAt(index))
        }
    }

    override fun name(): String = NAME

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        this.shouldUpdate = true
    }

    override fun markDirty() {
        shouldUpdate = true
    }

    override fun apply() {
        if (!shouldUpdate) return

        graphicEngine.setDebugMode(enabled)

        cachedValue.forEach { featureType, value ->
            graphicEngine.setParameter(featureType, value)
        }
        shouldUpdate = false
    }

    override fun attach(graphicEngine: FilterEngine) {
        this.graphicEngine = graphicEngine

        // Reset each beauty feature type to zero
        graphicEngine.apply {
            setParameter(4, 0f)
            setParameter(1, 0f)
            setParameter(3, 0f)
            setParameter(6, 0f)
            setParameter(5, 0f)
            setParameter(11, 0f)
            setParameter(7, 0f)
        }
    }

    fun setFeatureValue(featureType: Int, value: Float) {
        // A repeated feature type overwrites its earlier value, so only the latest value is sent
        // on the next apply.
        cachedValue.put(featureType, value)
        shouldUpdate = true
    }

    override fun release() {

    }
}
