/*
 * Drives the video-note post page under Robolectric against a stub server. Setup stores the result
 * of starting the server, a device id and privacy consent. A video session is then started and
 * given a title and text before the page is launched. The page is built from the intent the
 * navigator left on the application, and its two text fields are read back. A title typed
 * afterwards is then checked on the same session object once the page is paused and stopped.
 */
package com.lorvodex.capa.v2.feature.post.v2

import android.provider.Settings
import android.widget.EditText
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

/** The post page shows the session's note (title and text) and keeps what is typed when it goes to the background. */
@RunWith(RobolectricTestRunner::class)
class CapaPostNoteActivityV2Test {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun thePostPageShowsTheSessionsNoteAndKeepsWhatIsTyped() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // Setup step: the value returned by starting the stub server goes into the default store
        // under "JarvisDevKey", and Settings gets an ANDROID_ID. Privacy consent is set before
        // onPrivacyAgreed is called, as the last setup step.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val session = CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            noteTitle = "Lake walk"
            noteDesc = "Morning by the water"
        }

        CapaNavigator.openPostNote(app)
        // openPostNote leaves its intent on the shadow application rather than starting a real
        // activity, so the page is built from nextStartedActivity and setup takes it through to
        // resumed.
        val controller = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup()
        val title = controller.get().findViewById<EditText>(R.id.postTitle)
        assertEquals("Lake walk", title.text.toString())
        assertEquals("Morning by the water", controller.get().findViewById<EditText>(R.id.editContentView).text.toString())

        title.setText("Lake walk at dawn")
        // Only pause and stop run between the edit and the check, so this shows that the page
        // writes the typed title back to session.noteTitle by then.
        controller.pause().stop()
        assertEquals("Lake walk at dawn", session.noteTitle)
    }
}
