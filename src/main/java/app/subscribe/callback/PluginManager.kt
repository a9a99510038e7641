package app.subscribe.callback

/**
 * The plugins of one PluginHub, in the order they were added.
 */
class PluginManager {

    private val plugins = mutableListOf<Plugin>()

    fun add(plugin: Plugin) {
        plugins.add(plugin)
    }
}
