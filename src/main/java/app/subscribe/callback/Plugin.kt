package app.subscribe.callback

/**
 * A plugin added to a PluginHub; told once it is added.
 */
interface Plugin {
    fun onAdded()
}
