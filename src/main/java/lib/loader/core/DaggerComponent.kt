package lib.loader.core

import android.content.Context

/**
 * Loads the app's native libraries by their short name ("xylog" for libxylog.so).
 */
object DaggerComponent {

    @JvmStatic
    fun loadLibrary(context: Context, name: String) {
        System.loadLibrary(name)
    }
}
