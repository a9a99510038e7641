package xy.utils.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.lorvodex.utils.XYUtilsCenter

/**
 * Whether the app is online, and the carrier's name.
 */
object NetworkUtils2 {

    @JvmStatic
    fun isConnected(): Boolean {
        val manager = XYUtilsCenter.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun getNetworkOperatorName(): String =
        (XYUtilsCenter.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""
}
