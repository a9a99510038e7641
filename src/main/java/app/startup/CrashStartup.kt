package app.startup

import android.app.Application
import account.login.api.AccountManager
import io.sentry.android.xingin.XYSentry
import io.sentry.android.xingin.config.Configuration
import io.sentry.core.protocol.User
import lib.base.launch.task.StartupTask
import xy.utils.device.DeviceUtils

/**
 * Starts the crash client: Sentry with the device id and the signed-in user, crash dumps
 * (tombstones) under the app's files, and the session tracker whose session id the tracker
 * reads. No DSN is set, so Sentry stays disabled and sends nothing.
 */
class CrashStartup : StartupTask() {

    override fun init(app: Application) {
        val user = AccountManager.getAccountInfo()?.let { info -> User().apply { id = info.userId } }
        XYSentry.init(
            app,
            Configuration.SentryConfigBuilder().setDeviceId(DeviceUtils.getDeviceId()).setCurrentUser(user)
                .setEnableTombstones(true)
        )
    }
}
