/*
 * Posts a top note through NoteService with a JSON body the test builds, and checks that the
 * StubServer recorded it. The set-up stores the server value and an account info record holding a
 * user id and session. It then sets a device id, records privacy consent and calls
 * onPrivacyAgreed, all before the call.
 */
package app.capa.api

import android.provider.Settings
import app.gateway.ApiManager
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer

@RunWith(RobolectricTestRunner::class)
class NoteServiceTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aTopNoteBuiltByTheCallerIsPostedAsJson() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        // The account info is stored as raw JSON with userid, session and two flags, before the
        // app is started.
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()

        // The note's fields sit inside reportCommonModel, and the body is sent as built here.
        val body = RequestBody.create(MediaType.parse("application/json"), "{\"reportCommonModel\":{\"title\":\"Lake walk\",\"desc\":\"Sunny\"}}")
        // blockingFirst waits for the reply, so the note is recorded before it is counted below.
        ApiManager.getService(NoteService::class.java).createTopNote(body).blockingFirst()
        // Exactly one recorded note has this title.
        assertEquals(1, server.notes().count { it.get("title").asString == "Lake walk" })
    }
}
