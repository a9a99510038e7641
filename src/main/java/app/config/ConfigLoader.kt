/*
 * Reads an ImageSaver from the JSON file at PathManager.configFilePath once and keeps it in
 * loadedConfig, so later calls return the cached object without touching the file.
 */
package app.config

import app.common.json.GsonProvider
import app.fresco.cache3.PathManager
import image.log.Logger
import java.io.File
import xy.utils.device.FileIOUtils

object ConfigLoader {

    var loadedConfig: ImageSaver? = null
    fun loadConfig(): ImageSaver?{
        Logger.logDebug("1, ConfigLoader.loadConfig(), configFilePath = ${PathManager.configFilePath}")
        loadedConfig?.apply {
            Logger.logDebug("2, ConfigLoader.loadConfig(), loadConfig已加载")
            return this
        }
        val file = File(PathManager.configFilePath)
        // A missing file returns null without caching anything, so the next call checks the file
        // again.
        if (!file.exists()){
            return null
        }
        val configString = FileIOUtils.readFile2Str(PathManager.configFilePath)
        this.loadedConfig = GsonProvider.fromJson<ImageSaver>(configString)
        Logger.logDebug("3, ConfigLoader.loadFrescoCacheParams(), loadConfig = ${GsonProvider.toJson(loadedConfig)}")
        return this.loadedConfig
    }
}
