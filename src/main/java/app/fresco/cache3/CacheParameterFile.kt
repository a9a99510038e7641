package app.fresco.cache3

import com.lorvodex.utils.XYUtilsCenter
import java.io.File

/**
 * Where the image memory cache settings are read from: a file in the app's files folder. The app
 * ships its settings as the asset of the same name, put in place the first time the path is asked
 * for; a file written there later (FrescoCacheConfig.createCacheParamsFile) replaces them.
 */
object CacheParameterFile {

    const val FILE_NAME = "fresco_cache_params.json"

    val cacheParameterFilePath: String by lazy {
        val app = XYUtilsCenter.getApp()
        val file = File(app.filesDir, FILE_NAME)
        if (!file.exists()) {
            app.assets.open(FILE_NAME).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        file.path
    }
}
