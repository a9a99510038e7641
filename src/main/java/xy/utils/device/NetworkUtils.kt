/*
 * Reports the device's current network as one integer code. It returns 0 straight away when there
 * is no connectivity service, or when the active network is missing, unavailable or neither
 * connected nor connecting. Otherwise it scans every network on API 21 and up, or looks only at
 * the active network on older versions. Mobile generations come from classifyTelephonyType, whose
 * results are single bits (1, 2, 4, 8), so several can be OR-ed into one mask and the highest
 * generation read back from it.
 */
package xy.utils.device

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager

object NetworkUtils {

    /**
     * 获取当前网络状态
     *
     * @return 0 无网络；1 wi-fi；2 2g；3 3g；4 4g；5 其他移动网络；
     * 6 wi-fi 连接中；7 2g 连接中；8 3g 连接中；9 4g 连接中；10 其他移动网络连接中
     */
    fun getNetworkType(context: Context): Int {
        var netType = 0
        val cm = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return 0
        // Any exception from activeNetworkInfo is treated the same as having no active network, so
        // the method returns 0 instead of throwing.
        val info = try {
            cm.activeNetworkInfo
        } catch (e: Exception) {
            null
        } ?: return 0
        // Even on API 21 and up, the scan of all networks below is reached only when the active
        // network passes these two checks.
        if (!info.isAvailable) {
            return 0
        }
        if (!info.isConnectedOrConnecting) {
            return 0
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val networks = cm.allNetworks
            var isWifiConnected = false
            var isMobileConnected = false
            var isWifiConnecting = false
            // Bit mask of the generations seen, OR-ed from classifyTelephonyType results; it stays
            // 0 when no mobile network is found.
            var internalType = 0
            var isMobileConnecting = false
            var tm: TelephonyManager? = null
            for(networkInfo0 in networks){
                // A network whose info throws or comes back null is skipped; the scan does not
                // stop.
                val networkInfo = try {
                    cm.getNetworkInfo(networkInfo0)
                }catch (e: Exception){
                    e.printStackTrace()
                    continue
                }
                if (networkInfo == null) {
                    continue
                }
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        isMobileConnected = isMobileConnected or networkInfo.isConnected
                        // The connecting flag is raised only for networks not yet connected, so a
                        // connected network never also counts as merely connecting.
                        if (!networkInfo.isConnected) {
                            isMobileConnecting =
                                isMobileConnecting or networkInfo.isConnectedOrConnecting
                        }
                        // The TelephonyManager is fetched at most once per call, and only when a
                        // mobile network appears. tm.networkType does not depend on the loop's
                        // network, so every mobile entry adds the same bits.
                        if (tm == null) {
                            tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        }
                        if (tm != null) {
                            internalType = internalType or classifyTelephonyType(tm.networkType)
                        }
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        isWifiConnected = isWifiConnected or networkInfo.isConnected
                        if (!networkInfo.isConnected) {
                            isWifiConnecting =
                                isWifiConnecting or networkInfo.isConnectedOrConnecting
                        }
                    }
                    else -> {

                    }
                }
            }
            //先判断wifi，再判断移动网络
            if (isWifiConnected) {
                return 1
            }
            if (isMobileConnected) {
                // The highest generation bit wins. For example, internalType 12 (8 | 4) has bit 8
                // set and yields 4, internalType 4 yields 3, and 1 or 0 falls through to 5.
                return if (8 == (internalType and 8)) {
                    4
                } else if (4 == (internalType and 4)) {
                    3
                } else if (2 == (internalType and 2)) {
                    2
                } else {
                    5
                }
            }
            // Connecting states are checked only when nothing is connected, with Wi-Fi ahead of
            // mobile. The mobile case reuses the same bit order mapped to 9, 8, 7 and 10.
            return if (isWifiConnecting) {
                6
            } else if (isMobileConnecting) {
                if (8 == (internalType and 8)) {
                    9
                } else if (4 == (internalType and 4)) {
                    8
                } else if (2 == (internalType and 2)) {
                    7
                } else {
                    10
                }
            } else {
                0
            }
        }
        // Below API 21 only the active network is classified, using its subtype instead of
        // TelephonyManager. Classification 1 gives the generic mobile codes 5 or 10.
        when (info.type) {
            ConnectivityManager.TYPE_MOBILE -> {
                when (classifyTelephonyType(info.subtype)) {
                    1 -> {
                        return if (info.isConnected) {
                            5
                        } else if (info.isConnectedOrConnecting) {
                            10
                        } else {
                            0
                        }
                    }
                    2 -> {
                        return if (info.isConnected) {
                            2
                        } else if (info.isConnectedOrConnecting) {
                            7
                        } else {
                            0
                        }
                    }
                    4 -> {
                        return if (info.isConnected) {
                            3
                        } else if (info.isConnectedOrConnecting) {
                            8
                        } else {
                            0
                        }
                    }
                    8 -> {
                        return if (info.isConnected) {
                            4
                        } else if (info.isConnectedOrConnecting) {
                            9
                        } else {
                            0
                        }
                    }
                    else -> {
                        return if (info.isConnected) {
                            5
                        } else if (info.isConnectedOrConnecting) {
                            10
                        } else {
                            0
                        }
                    }
                }
            }
            ConnectivityManager.TYPE_WIFI -> {
                return if (info.isConnected) {
                    1
                } else if (info.isConnectedOrConnecting) {
                    6
                } else {
                    0
                }
            }
            else -> {
                // Any other connection type, for example TYPE_ETHERNET, reports 0, the same as
                // having no network.
                netType = 0
            }
        }
        return netType
    }

    /**
     * 通过subType判断网络类型
     *
     * @param networkType 网络类型
     * @return 网络类型 ： 1 其他；2 2g；4 3g；8 4g
     */
    fun classifyTelephonyType(networkType: Int): Int {
        // Maps a TelephonyManager network type to a single-bit class so that callers can OR
        // results together. Every type not listed, including unknown ones, returns 1.
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, //1 GPRS
            TelephonyManager.NETWORK_TYPE_EDGE, //2 EDGE(2.75g)
            TelephonyManager.NETWORK_TYPE_CDMA, //4 CDMA
            TelephonyManager.NETWORK_TYPE_IDEN, //11 iDEN(2.5g)
            TelephonyManager.NETWORK_TYPE_1xRTT, //7 1xRTT
            TelephonyManager.NETWORK_TYPE_GSM ->  //16 GSM
                2
            TelephonyManager.NETWORK_TYPE_UMTS, //3 UMTS(3g)
            TelephonyManager.NETWORK_TYPE_EVDO_A, //6 EVDO_A
            TelephonyManager.NETWORK_TYPE_EVDO_0, //5 EVDO_0
            TelephonyManager.NETWORK_TYPE_HSDPA, //8 HSDPA
            TelephonyManager.NETWORK_TYPE_HSUPA, //9 HSUPA
            TelephonyManager.NETWORK_TYPE_HSPA, //10 HSPA
            TelephonyManager.NETWORK_TYPE_EVDO_B, //12 EVDO_B
            TelephonyManager.NETWORK_TYPE_EHRPD, //14 EHRPD
            TelephonyManager.NETWORK_TYPE_HSPAP, //15 HSPA+
            TelephonyManager.NETWORK_TYPE_TD_SCDMA //17 TD-SCDMA
            -> 4
            TelephonyManager.NETWORK_TYPE_LTE,//13 LTE
            TelephonyManager.NETWORK_TYPE_IWLAN,//18 IWLAN
            19//19 LTE_CA
            -> 8
            else -> 1
        }
    }

}
