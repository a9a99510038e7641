package norvarel.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.lorvodex.utils.XYUtilsCenter
import java.util.concurrent.CopyOnWriteArrayList
import norvarel.typeutil.NetworkTypeUtil

/**
 * Reads the active network from the system and follows its connectivity broadcasts, from the
 * first listener on, telling the listeners of each change of kind.
 */
object DefaultNetStatusEstimator : NetStatusEstimator {

    private val listeners = CopyOnWriteArrayList<NetworkChangeListener>()
    private var lastType = NetworkType._UNKNOWN
    private var receiver: BroadcastReceiver? = null

    @Synchronized
    override fun addListener(listener: NetworkChangeListener) {
        listeners.add(listener)
        if (receiver == null) {
            lastType = getCurrentType()
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onConnectivityChanged()
                }
            }
            @Suppress("DEPRECATION")
            XYUtilsCenter.getApp().registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun getCurrentType(): NetworkType {
        val manager = XYUtilsCenter.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo ?: return NetworkType._UNKNOWN
        @Suppress("DEPRECATION")
        return when {
            !info.isConnected -> NetworkType._UNKNOWN
            NetworkTypeUtil.isWifi(info.type, info.typeName) -> NetworkType._WIFI
            !NetworkTypeUtil.isMobile(info.type, info.typeName) -> NetworkType._UNKNOWN
            NetworkTypeUtil.isNr(info.subtype, info.subtypeName) -> NetworkType._5G
            NetworkTypeUtil.is4G(info.subtype, info.subtypeName) -> NetworkType._4G
            NetworkTypeUtil.is3G(info.subtype, info.subtypeName) -> NetworkType._3G
            NetworkTypeUtil.is2G(info.subtype, info.subtypeName) -> NetworkType._2G
            else -> NetworkType._UNKNOWN
        }
    }

    @Synchronized
    private fun onConnectivityChanged() {
        val current = getCurrentType()
        if (current != lastType) {
            val old = NetworkInfo(lastType)
            lastType = current
            listeners.forEach { it.onNetworkChanged(old, NetworkInfo(current)) }
        }
    }
}
