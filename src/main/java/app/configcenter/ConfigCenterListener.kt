package app.configcenter

/**
 * Told on the main thread when the value of the key it listens to changes.
 */
interface ConfigCenterListener {
    fun onConfigChanged(oldValue: String, newValue: String)
}
