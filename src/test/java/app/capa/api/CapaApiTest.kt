/*
 * Checks that the capa API's getPhotoAlbums returns the albums the StubServer serves, typed as
 * video templates. The test stores the server's start value under JarvisDevKey and sets a device
 * id. It then records privacy consent and calls onPrivacyAgreed, all before the API call.
 */
package app.capa.api

import android.provider.Settings
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.state.api.ApiConfig
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer

@RunWith(RobolectricTestRunner::class)
class CapaApiTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun thePhotoAlbumsComeFromTheServerAsVideoTemplates() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The server is started and its value stored before onPrivacyAgreed runs, and
        // onPrivacyAgreed itself comes only after consent is recorded.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()

        // blockingFirst waits on the test thread for the first emission.
        val albums = ApiConfig.getCapaApi().getPhotoAlbums().blockingFirst()
        assertEquals(listOf(1, 2), albums.map { it.id })
        assertTrue(albums[0].source_url.endsWith("/res/album/1.zip"))
        // Album 1 has three fragments, lasting 2.0, 1.5 and 2.5, in the order served.
        assertEquals(listOf(2.0, 1.5, 2.5), albums[0].fragments.map { it.duration })
        assertTrue(albums[0].bgm!!.url!!.endsWith("/res/music/m101.wav"))
        // Album 2 comes without background music.
        assertEquals(null, albums[1].bgm)
    }
}
