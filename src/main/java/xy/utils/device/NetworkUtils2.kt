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
    private fun addresses(): List<java.net.InetAddress> = try {
        java.net.NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
    } catch (e: java.net.SocketException) {
        emptyList()
    }

    /**
     * The device's first IPv4 address, or its first IPv6 one when [useIPv4] is false; empty when
     * it has none.
     */
    @JvmStatic
    fun getIpAddress(useIPv4: Boolean): String = addresses().firstOrNull {
        if (useIPv4) it is java.net.Inet4Address else it is java.net.Inet6Address
    }?.hostAddress?.substringBefore('%') ?: ""

    @JvmStatic
    fun getIpV6Addresses(): List<String> =
        addresses().filterIsInstance<java.net.Inet6Address>().mapNotNull { it.hostAddress?.substringBefore('%') }
}
