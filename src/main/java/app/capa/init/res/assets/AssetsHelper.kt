package app.capa.init.res.assets

import android.content.Context
import java.io.InputStream

/**
 * Reads the creation suite's bundled files from the app's assets.
 */
object AssetsHelper {

    fun open(context: Context, assetsPath: String): InputStream = context.assets.open(assetsPath)
}
