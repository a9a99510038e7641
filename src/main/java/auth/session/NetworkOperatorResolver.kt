/*
 * Finds the device's carrier from AuthnHelper's network report. getNetworkStatus turns the
 * helper's result into a string and parses it as JSON into NetworkStatus. Any exception yields
 * NetworkStatus(0, 0), which getOperatorType maps to UNKNOW.
 */
package auth.session

import android.content.Context
import com.cmic.sso.sdk.auth.AuthnHelper
import com.google.gson.Gson
import auth.session.telecom.network.NetworkStatus

object NetworkOperatorResolver {
    fun isCellularNetwork(networkStatus: NetworkStatus): Boolean {
        return networkStatus.networktype == 1 || networkStatus.networktype == 3
    }

    fun getNetworkStatus(context: Context): NetworkStatus {
        return try {
            val gson = Gson()
            val networkType = AuthnHelper.getInstance(context.applicationContext).getNetworkType(context.applicationContext).toString()
            gson.fromJson(networkType, NetworkStatus::class.java)
        } catch (e: Exception) {
            NetworkStatus(0, 0)
        }
    }

    fun getOperatorType(context: Context): Carrier {
        var operatorType = Carrier.UNKNOW
        val ctx = context.applicationContext
        val statusBean = getNetworkStatus(ctx)
        // Same test as isCellularNetwork. For any other network type, or an operator code outside
        // 1 to 3, the result stays UNKNOW.
        if (statusBean.networktype == 1 || statusBean.networktype == 3) {
            when (statusBean.operatortype) {
                1 -> operatorType = Carrier.CMCC
                2 -> operatorType = Carrier.CUCC
                3 -> operatorType = Carrier.CTCC
            }
        }
        return operatorType
    }
}
