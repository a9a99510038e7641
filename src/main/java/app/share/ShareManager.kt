package app.share

import android.content.Context
import android.util.Log

/**
 * Keeps the app's registration with each social platform and, once sharing is initialized,
 * registers the app with each platform's SDK, in the order the platforms were registered.
 */
object ShareManager {

    private val configs = LinkedHashMap<SharePlatform, ShareAppConfig>()

    /** A later config for the same platform replaces the earlier one. */
    @Synchronized
    fun register(platform: SharePlatform, config: ShareAppConfig) {
        configs[platform] = config
    }

    /**
     * Registers the app with the SDK of every platform registered so far; [debug] logs each one.
     */
    @Synchronized
    fun initialize(context: Context, debug: Boolean) {
        configs.forEach { (platform, config) ->
            ShareDispatcher.getInstance().registerApp(context, platform, config.appId)
            if (debug) {
                Log.d("ShareManager", "registered $platform")
            }
        }
    }
}
