/*
 * Starts the tracker during app startup, using a config built from the device id, the channel
 * name, remote-config flags and the current Sentry session id. After tracking starts, the send
 * mode of the shared emitter is set to cache mode. TrackerDataListener is passed to the config as
 * its environment. It returns account values for the user and, for each event, sends the bytes
 * either through the emitter's cache or directly. When the remote flag is on, it also passes the
 * event to TrackerDisplayManager.
 */
package app.startup

import android.app.Application
import account.login.api.AccountManager
import lib.base.launch.task.StartupTask as Initializer
import app.analytics.Tracker
import app.analytics.TrackerManager
import app.emitter.model.SendMode
import app.tracker.model.TrackerConfigBuilder
import app.tracker.model.TrackerEnvironment
import app.tracker.session.EventModel
import app.tracker.session.TrackerDisplayManager
import xy.utils.device.ChannelHelper
import xy.utils.device.DeviceUtils
import app.storage3.KeyValueStore as RemoteConfig
import io.sentry.android.xingin.XYSentry
import spider.data.platform.tracker.SpiderTopModel

class TrackerInitializer : Initializer() {

    override fun init(app: Application) {
        // This value is read once, so it fixes the logging setting at startup, whereas
        // sendSpiderTop reads the same flag again for each event.
        val oldTrackerEnable = RemoteConfig.getDefault().getBoolean("tracker_display", false)
        val builder =
            TrackerConfigBuilder(app).setGroup("1.23.0").setHost(1230006.toString())
                .setEventCode(
                    DeviceUtils.getDeviceId()
                ).setDeviceId(ChannelHelper.getChannelName(app))
                .setEnablePageVisible(RemoteConfig.getDefault().getBoolean("track_with_clear_data", true))
        val tracker = Tracker.start(
            true,
            builder.setChannel(XYSentry.getClient().sessionTracker.currentSessionId).setEnableLog(oldTrackerEnable)
                .setEnv(TrackerDataListener()).build()
        )
        tracker.startTracking()
        // Runs after startTracking and changes the emitter owned by the TrackerManager singleton,
        // not the builder config.
        TrackerManager.getInstance().emitter.setSendMode(SendMode.EMITTER_CACHE)
    }

    class TrackerDataListener : TrackerEnvironment {
        override fun getUserId(): String {
            // Returns an empty string when there is no account info, so callers never receive
            // null.
            return AccountManager.getAccountInfo()?.userId ?: ""
        }

        override fun getNetworkType(): String {
            return AccountManager.getAccountInfo()?.session ?: ""
        }

        override fun sendSpiderTop(
            trackerData: SpiderTopModel.SpiderTop,
            tracker: ByteArray?,
            eventModel: EventModel
        ) {
            // Only TRACKER_CACHE events go through emit, and every other EventModel is sent with
            // emitDirectly.
            if (eventModel == EventModel.TRACKER_CACHE) {
                TrackerManager.getInstance().emitter.emit(tracker)
            } else {
                TrackerManager.getInstance().emitter.emitDirectly(tracker)
            }
            // Read on each call and not cached, so the value in force at send time decides whether
            // the event is shown.
            if (RemoteConfig.getDefault().getBoolean("tracker_display", false)) {
                TrackerDisplayManager.getInstance().trackEvent(
                    trackerData.toBuilder().event.toBuilder().action.name,
                    trackerData.toBuilder().page.toBuilder().pageInstance.name,
                    trackerData.toString()
                )
            }
        }
    }
}
