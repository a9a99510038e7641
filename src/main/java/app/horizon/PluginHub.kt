/*
 * Holds one plugin manager and adds plugins to it, logging each addition and calling the plugin's
 * onAdded only after it is stored.
 */
package app.horizon

import android.util.Log
import app.subscribe.callback.Plugin
import app.subscribe.callback.PluginManager

class PluginHub {

    private var mHorizonPluginManager = PluginManager()

    val pluginManager: PluginManager?
        get() = mHorizonPluginManager

    fun addPlugin(plugin: Plugin) {
        mHorizonPluginManager.add(plugin)
        Log.d("XYHorizon","add plugin " + plugin.toString())
        plugin.onAdded()
    }

}
