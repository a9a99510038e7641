package app.image

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method

/**
 * State the image loader's optimizations share: the main-thread handler its reports are posted on
 * and the controller's data-source method, found once by reflection.
 */
object OptimizeHelper {

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    var dataSourceMethod: Method? = null

    /** Whether Fresco runs on a thread pool of the app's own; it uses the library's pools. */
    fun getThreadpoolOptimize(): Boolean = false
}
