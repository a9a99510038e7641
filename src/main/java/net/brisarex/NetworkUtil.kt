/*
 * Reports the kind of the active network as a short string.
 */
package net.brisarex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {

    object NetworkType {
        /**
         * The kind of the active network: WIFI, MOBILE, ETHERNET, OTHER, or NONE when offline.
         */
        @JvmStatic
        fun getNetworkType(context: Context): String {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A missing active network, or one with no capabilities, counts as offline.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
            return when {
                // The checks run in order, so a network that reports both wifi and cellular
                // transport comes out as WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> "OTHER"
            }
        }
    }
}
