package abtest

import abtest.storage.scope.ScopedValue

/**
 * Experiment layers assigned on this device: each layer id keeps the value of the bucket the device
 * fell into.
 */
interface LocalAbService {
    fun getLayerValue(layerId: String): Int

    fun getAllLayers(): Map<String, Int>

    /**
     * Assigns the layer only when it has no stored value yet.
     */
    fun ensureLayer(layerId: String, bucket: List<ScopedValue>, total: Int, default: Int)

    fun putLayerValue(layerId: String, value: Int)

    fun clearAll()

    fun assignLayer(layerId: String, bucket: List<ScopedValue>, total: Int, default: Int)
}
