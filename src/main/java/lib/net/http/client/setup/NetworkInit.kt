package lib.net.http.client.setup

import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import app.log2.AppLog
import app.network.config.ApiProvider
import app.network.config.NetworkInitializer
import app.network.error.ErrorConfig
import app.network.error.ErrorHandler
import lib.app.main.network.NetworkConfig

/**
 * Sets up the app's network client: requests carry the session that session setup gives
 * (NetworkConfig), this device's id and the app's version, and failed requests are logged.
 */
object NetworkInit {

    fun init(app: Application) {
        NetworkInitializer.init(app, AppApiProvider(app), LogErrorHandler)
    }

    private class AppApiProvider(private val app: Application) : ApiProvider {
        override fun sessionId(): String = NetworkConfig.sessionId()

        override fun deviceId(): String =
            Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        override fun versionName(): String = try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    private object LogErrorHandler : ErrorHandler {
        override fun handle(error: Throwable, config: ErrorConfig) {
            if (config.logEnabled) {
                AppLog.errorAppThrowable("Network", error)
            }
        }
    }
}
