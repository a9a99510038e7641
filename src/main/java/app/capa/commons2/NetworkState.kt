package app.capa.commons2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util.thread.ThreadUtils
import com.lorvodex.utils.XYUtilsCenter
import xy.utils.device.NetworkUtils2

/**
 * The creation pages' way to work off the main thread and back, and to ask whether they are
 * online.
 */
object NetworkState {

    /** Runs [runnable] on the worker pool; [name] tells the task apart in logs. */
    @JvmStatic
    fun execute(runnable: Runnable, name: String) = ThreadUtils.execute(name, runnable)

    @JvmStatic
    fun execute(runnable: Runnable) = ThreadUtils.execute(runnable)

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = ThreadUtils.runOnMainThread { runnable.run() }

    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils2.isConnected()

    /** Whether the current network goes over Wi-Fi. */
    @JvmStatic
    val isWifi: Boolean
        get() {
            val manager = XYUtilsCenter.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            return manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        }
}
