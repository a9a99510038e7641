/*
 * Checks that collecting and uncollecting a filter through CollectFilterPresenter changes what the
 * filter service reports, against a stub server. The test first puts the stub server's value under
 * the dev key, stores a signed-in account and marks privacy as agreed. Only then does it build the
 * presenter and call the service. Each presenter call answers through a Boolean callback, which
 * await turns into a return value. After every change the filter detail is fetched again, so the
 * state checked is the server's, not the presenter's.
 */
package app.capa.videoedit.editor

import android.os.Looper
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.state.api.ApiConfig
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

@RunWith(RobolectricTestRunner::class)
class CollectFilterPresenterTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Passes request a callback that stores its answer. It then sleeps 20 ms at a time for up to
     * 10 s, idling the main looper each round so that callbacks posted there can run. With no
     * answer by then, result!! throws and the test fails.
     */
    private fun await(request: ((Boolean) -> Unit) -> Unit): Boolean {
        var result: Boolean? = null
        request { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun theFilterDetailTellsWhetherTheUserCollectedIt() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        // Signed in as the server's seed account, as a past login stored it.
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            """{"userid":"user1","session":"session.seed-user1","nickname":"Lin","is_real":true}""")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val presenter = CollectFilterPresenter()

        val detail = ApiConfig.getFilterService().userCreatorFilter("f_warm").blockingFirst()
        // Putting the three fields into one list makes a mismatch show them all at once; userCount
        // is turned into a string to fit that list.
        assertEquals(listOf("Warm", "Lin", "1"), listOf(detail.cn_name, detail.creatorName, "${detail.userCount}"))
        assertEquals(false, detail.isCollected)

        // The collect callback answers true, and a fresh fetch of the same filter then reports
        // isCollected as true.
        assertEquals(true, await { presenter.collect("f_warm", it) })
        assertEquals(true, ApiConfig.getFilterService().userCreatorFilter("f_warm").blockingFirst().isCollected)
        assertEquals(true, await { presenter.cancelCollect("f_warm", it) })
        assertEquals(false, ApiConfig.getFilterService().userCreatorFilter("f_warm").blockingFirst().isCollected)
        // An unknown filter is refused, and the caller is told so.
        assertEquals(false, await { presenter.collect("nope", it) })
    }
}
