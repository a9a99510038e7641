package app.storage.config.flavor

import android.content.pm.PackageManager
import com.lorvodex.utils.XYUtilsCenter

/**
 * The build flavor the app was packed as, from the "flavor" meta-data of its manifest; "" when the
 * build names none.
 */
object FlavorInfo {

    @JvmStatic
    fun flavorName(): String {
        val app = XYUtilsCenter.getApp()
        return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("flavor").orEmpty()
    }
}
