package core.config

import com.lorvodex.top.entities.Config
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule

/**
 * The creation suite's settings out of the app config the server gave last (ConfigLoader).
 */
class ConfigManager private constructor() {

    private val config: Config
        get() = ModuleLoader.get(ConfigModule::class.java).config

    /** The longest video (seconds) a note may hold; null when the server sets none. */
    val maxVideoDurationSec: Long?
        get() = config.maxVideoDurationSec

    fun isVideoEditEnabled(): Boolean = config.videoEditEnabled

    companion object {
        private val INSTANCE: ConfigManager by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }
}
