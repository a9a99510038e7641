/*
 * Runs HashtagPageLoader.fetchHashtagPage against a local StubServer. The app is pointed at the
 * stub's address, given a fixed device id and privacy consent, and then its post-consent setup is
 * run. One location tag's page is fetched and checked, an unknown id is expected to error, and a
 * topic tag must give a stream that neither emits, completes nor errors. The server is stopped
 * after each test.
 */
package capa.filter.helper

import android.provider.Settings
import app.entities2.HashTagGroup
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer

@RunWith(RobolectricTestRunner::class)
class HashtagPageLoaderTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Only the type and id are set on the tag; every case below varies just these two fields.
     */
    private fun tag(type: String, id: String) = HashTagGroup.HashTag().also {
        it.type = type
        it.id = id
    }

    @Test
    fun aHashtagsPageIsRefreshedFromTheServerAndTopicsAreNotAsked() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The address returned by the started stub is stored under this key before the app's
        // post-consent setup runs.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        // setPrivacyAgreed records consent first. onPrivacyAgreed then runs the application's
        // setup that follows consent.
        app.onPrivacyAgreed()

        // blockingFirst waits for the first page the loader emits for this location tag.
        val page = HashtagPageLoader.fetchHashtagPage(tag("location", "poi1")).blockingFirst()
        assertEquals("poi1", page.pageId)
        assertEquals("西湖", page.name)
        assertEquals("redtop://page/poi1", page.link)

        // a page the server does not know fails the request
        HashtagPageLoader.fetchHashtagPage(tag("location", "nowhere")).test().await().assertNoValues()
            .assertError(Throwable::class.java)
        // a topic is never asked for
        HashtagPageLoader.fetchHashtagPage(tag("topic", "t1")).test().assertNoValues().assertNotComplete()
            .assertNoErrors()
    }
}
