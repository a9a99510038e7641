/*
 * Checks that a NetScoreEvaluator built without an estimator follows the system's active network.
 * Each connect call sets a ShadowNetworkInfo as active, broadcasts the connectivity change and
 * runs the main looper. After that, the score matches the new type and the listener has counted
 * one more change.
 */
package norvarel.network

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.telephony.TelephonyManager
import com.lorvodex.utils.XYUtilsCenter
import norvarel.core.BgmRepository
import norvarel.core.ExecutorProvider
import norvarel.core.NetScoreEvaluator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultNetStatusEstimatorTest {

    @Test
    fun theScoreFollowsTheSystemsActiveNetwork() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        fun connect(type: Int, typeName: String, subtype: Int, subtypeName: String) {
            // as the system reports it, with its names
            val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, true)
            // newInstance sets no type names, so they are written into the fields NetworkInfo
            // reports them from.
            ReflectionHelpers.setField(info, "mTypeName", typeName)
            ReflectionHelpers.setField(info, "mSubtypeName", subtypeName)
            connectivity.setActiveNetworkInfo(info)
            @Suppress("DEPRECATION")
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // The broadcast is only queued, and idling the main looper delivers it before the next
            // assertion.
            shadowOf(Looper.getMainLooper()).idle()
        }

        connect(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_LTE, "LTE")
        // Built after the first connect, so LTE is already the current type and never counts as a
        // change.
        val evaluator = NetScoreEvaluator()
        var changes = 0
        evaluator.setListener(object : BgmRepository {
            override fun onChanged() {
                changes++
            }
        })
        assertEquals(ExecutorProvider(70, 1.0), evaluator.getEvaluation())

        connect(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_EDGE, "EDGE")
        assertEquals(ExecutorProvider(40, 1.0), evaluator.getEvaluation())
        connect(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_NR, "NR")
        assertEquals(ExecutorProvider(90, 1.0), evaluator.getEvaluation())
        connect(ConnectivityManager.TYPE_WIFI, "WIFI", 0, "")
        assertEquals(ExecutorProvider(80, 1.0), evaluator.getEvaluation())
        // EDGE, NR and Wi-Fi give one change each after the listener was set.
        assertEquals(3, changes)
    }
}
