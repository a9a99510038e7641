/*
 * Classifies Android network types as 2G, 3G, 4G, NR, mobile, VPN or Wi-Fi from a numeric type
 * code and a type name. When the object is first used, it looks up hidden ConnectivityManager and
 * TelephonyManager methods and constants by reflection and caches them in private fields. Each
 * check prefers those reflective calls. It falls back to a case-insensitive match of the name
 * against a fixed list when a lookup failed or the call throws. The isNr check uses the public
 * NETWORK_TYPE_NR constant on newer API levels instead.
 */
package norvarel.typeutil

import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import skynet.log.Logger

object NetworkTypeUtil {

    private const val TAG = "XYNetworkTypeUtil"

    /**
     * Cached reflective handles; each stays null when its lookup throws, and the checks that use
     * it then rely on names.
     */
    private var isNetworkTypeMobileMethod: Method? = null
    private var isNetworkTypeWifiMethod: Method? = null
    private var getNetworkClassMethod: Method? = null

    /**
     * Network class values read from TelephonyManager; -1 means the value was not found, and is2G,
     * is3G and is4G then skip reflection.
     */
    private var CONST_2G = -1
    private var CONST_3G = -1
    private var CONST_4G = -1

    // Runs the provider and yields null if it throws.
    private fun <T> safeInvoke(
        defaultValue: T? = null,
        provider: () -> T): T? {
        return try {
            provider()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs once when the object is first accessed, so the handles and constants are set before any
     * check runs.
     */
    init {
        initReflection()
    }

    // Looks up hidden platform APIs and constants by reflection and logs what was found.
    private fun initReflection() {
        isNetworkTypeMobileMethod = safeInvoke {
            ConnectivityManager::class.java.getDeclaredMethod(
                "isNetworkTypeMobile",
                Integer.TYPE)
        }
        isNetworkTypeWifiMethod = safeInvoke {
            ConnectivityManager::class.java.getDeclaredMethod(
                "isNetworkTypeWifi",
                Integer.TYPE
            )
        }
        getNetworkClassMethod = safeInvoke {
            TelephonyManager::class.java.getDeclaredMethod(
                "getNetworkClass",
                Integer.TYPE
            )
        }
        val const2GField: Field? = safeInvoke {
            TelephonyManager::class.java.getDeclaredField("NETWORK_CLASS_2_G")
        }
        val const3GField: Field? = safeInvoke {
            TelephonyManager::class.java.getDeclaredField("NETWORK_CLASS_3_G")
        }
        val const4GField: Field? = safeInvoke {
            TelephonyManager::class.java.getDeclaredField("NETWORK_CLASS_4_G")
        }
        // getInt(null) reads a static field; a missing field gives null through the safe call, and
        // the elvis then keeps -1, just as when an exception is thrown.
        CONST_2G = safeInvoke {
            const2GField?.getInt(null)
        } ?: -1
        CONST_3G = safeInvoke {
            const3GField?.getInt(null)
        } ?: -1
        CONST_4G = safeInvoke {
            const4GField?.getInt(null)
        } ?: -1

        val builder = StringBuilder()
            .apply {
                append("Found `isNetworkTypeMobile` is ${isNetworkTypeMobileMethod != null}\n")
                append("Found `isNetworkTypeWifi` is ${isNetworkTypeWifiMethod != null}\n")
                append("Found `getNetworkClass` is ${getNetworkClassMethod != null}\n")
                append("Found `NETWORK_CLASS_2_G` is ${const2GField != null} \n")
                append("Found `NETWORK_CLASS_3_G` is ${const3GField != null} \n")
                append("Found `NETWORK_CLASS_4_G` is ${const4GField != null} \n")
                append("Found `CONST_2G is $CONST_2G \n")
                append("Found `CONST_3G is $CONST_3G \n")
                append("Found `CONST_4G is $CONST_4G \n")
            }
        Logger.debug(TAG, builder.toString())
    }

    fun is2G(
        subNetworkType: Int,
        subNetworkTypeName: String
    ): Boolean {
        val names = arrayOf(
            "GPRS",
            "GSM",
            "EDGE",
            "CDMA",
            "1xRTT",
            "IDEN")

        // Reflection is used only when both the method and the 2G constant were found; then the
        // name list is ignored. If getNetworkClass returns a value other than CONST_2G for a code,
        // the result is false even when the name is "GSM".
        return if (getNetworkClassMethod != null && CONST_2G != -1) {
            try {
                (getNetworkClassMethod?.invoke(null, subNetworkType) == CONST_2G)
            } catch (e: Exception) {
                // Uppercasing the name makes the match case-insensitive, so "edge" matches "EDGE".
                names.contains(subNetworkTypeName.uppercase(Locale.getDefault()))
            }
        } else {
            names.contains(subNetworkTypeName.uppercase(Locale.getDefault()))
        }
    }

    fun is3G(
        subNetworkType: Int,
        subNetworkTypeName: String
    ): Boolean {
        val names = arrayOf(
            "UMTS",
            "EVDO_0",
            "EVDO_A",
            "HSDPA",
            "HSUPA",
            "HSPA",
            "EVDO_B",
            "EHRPD",
            "HSPAP",
            "TD_SCDMA")

        // Same two-stage check as is2G, compared against the 3G class constant.
        return if (getNetworkClassMethod != null && CONST_3G != -1) {
            try {
                (getNetworkClassMethod?.invoke(null, subNetworkType) == CONST_3G)
            } catch (e: Exception) {
                names.contains(subNetworkTypeName.uppercase(Locale.getDefault()))
            }
        } else {
            names.contains(subNetworkTypeName.uppercase(Locale.getDefault()))
        }
    }

    fun is4G(
        subNetworkType: Int,
        subNetworkTypeName: String
    ): Boolean {
        val names = arrayOf(
            "LTE",
            "LTE_CA",
            "IWAN")

        // Same two-stage check as is2G, compared against the 4G class constant.
        return if (getNetworkClassMethod != null && CONST_4G != -1) {
            try {
                (getNetworkClassMethod?.invoke(null, subNetworkType) == CONST_4G)
            } catch (e: Exception) {
                names.contains(subNetworkTypeName.uppercase(Locale.getDefault()))
            }
        } else {
            names.contains(subNetworkTypeName.uppercase(Locale.getDefault()))
        }
    }

    fun isNr(
        subNetworkType: Int,
        subNetworkTypeName: String
    ): Boolean {
        // From API level Q only the numeric code is compared with NETWORK_TYPE_NR. On older levels
        // only the name is checked, against "NR".
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(TelephonyManager.NETWORK_TYPE_NR).contains(subNetworkType)
        } else {
            subNetworkTypeName.uppercase(Locale.getDefault()) == "NR"
        }
    }

    fun isMobile(networkType: Int, networkTypeName: String): Boolean {
        // If the method lookup failed, the !! throws a NullPointerException and the catch handles
        // it, so both a failed lookup and a failed call fall back to the name list. A result other
        // than Boolean true gives false.
        return try {
            (isNetworkTypeMobileMethod!!.invoke(null, networkType) == true)
        } catch (e: Exception) {
            arrayOf(
                "MOBILE",
                "MOBILE_MMS",
                "MOBILE_SUPL",
                "MOBILE_DUN",
                "MOBILE_HIPRI",
                "MOBILE_FOTA",
                "MOBILE_IMS",
                "MOBILE_CBS",
                "MOBILE_IA",
                "MOBILE_EMERGENCY")
                .contains(networkTypeName.uppercase(Locale.getDefault()))
        }
    }

    fun isVpn(networkType: Int, networkTypeName: String): Boolean {
        // The name alone is matched, case-insensitively, against "VPN".
        return arrayOf("VPN").contains(networkTypeName.uppercase(Locale.getDefault()))
    }

    fun isWifi(networkType: Int, networkTypeName: String): Boolean {
        // Same pattern as isMobile, falling back to the names WIFI and WIFI_P2P.
        return try {
            (isNetworkTypeWifiMethod!!.invoke(null, networkType) == true)
        } catch (e: Exception) {
            arrayOf("WIFI", "WIFI_P2P").contains(
                networkTypeName.uppercase(Locale.getDefault()))
        }
    }

}
