package app.capa.videoedit

import android.app.Activity
import android.provider.Settings
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.top.application.RedTopApplication
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import redtop.stub.StubServer

/** Waits up to ten seconds for [condition], running the main looper meanwhile, and asserts it. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** Starts the app against [server] and opens the video editor on [video] as the album's next step does. */
fun openVideoEditor(server: StubServer, video: EditableVideo): VideoEditActivityV3 {
    val app = RuntimeEnvironment.getApplication() as RedTopApplication
    KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    PrivacyHelper.setPrivacyAgreed(app, true)
    app.onPrivacyAgreed()
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    CapaNavigator.openVideoEdit(from, video)
    val editor = Robolectric.buildActivity(VideoEditActivityV3::class.java, shadowOf(from).nextStartedActivity).setup().get()
    ShadowLooper.idleMainLooper()
    return editor
}
