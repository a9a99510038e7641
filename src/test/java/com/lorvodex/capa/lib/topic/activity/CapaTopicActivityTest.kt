/*
 * Runs the topic page against a StubServer in three ways. In the first, the post page's topic row
 * opens it, a search hit comes back and is posted with the note. In the second, the row opens it
 * again and the first recommended row removes the topic already chosen. In the third, the page
 * opens alone while the server is held, so the recommendation is late. Each test stores the server
 * address and device id before onPrivacyAgreed and starts a CapaSessionManager session that the
 * post page edits. The topic page's result goes back to the post page through receiveResult, since
 * separately built activities do not exchange results themselves. tearDown resets RxJavaPlugins
 * because the third test installs an error handler.
 */
package com.lorvodex.capa.lib.topic.activity

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.entities2.TopicBean
import app.capa.launcher.CapaNavigator
import app.capa.topic.list.TopicListAdapter
import app.capa.topic.recommend.SearchTopicFragment
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.v2.feature.post.v2.CapaPostNoteActivityV2
import com.lorvodex.top.application.RedTopApplication
import com.lorvodex.top.widget.ClearableEditText
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import redtop.stub.StubServer
import java.io.File

/**
 * The post page's topic row opens the topic page; a topic found by a word there comes back to the
 * post page and goes to the server with the note.
 */
@RunWith(RobolectricTestRunner::class)
class CapaTopicActivityTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
        // Removes the error handler set by the late-recommendation test, so it does not collect
        // errors in later tests.
        RxJavaPlugins.reset()
    }

    /**
     * NATIVE graphics mode gives Bitmap.createBitmap and compress real pixel data for the cover
     * PNG.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aTopicFoundByWordIsPostedWithTheNote() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // The video file holds 300,000 generated bytes; the test never reads it back.
        val video = File(app.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(300_000) { (it % 251).toByte() }) }
        // An 8x8 bitmap is compressed to PNG at quality 100 and becomes the cover path.
        val cover = File(app.cacheDir, "walk.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The video session exists before openPostNote, so the post page opens on this note with
        // its video and cover set.
        CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            postModel.videoInfo = CapaVideoModel(video.path).apply { videoCoverPath = cover.path }
        }
        CapaNavigator.openPostNote(app)
        val page = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The title is what later picks this note out of the notes the server received.
        page.findViewById<EditText>(R.id.postTitle).setText("Walk by the river")

        page.findViewById<View>(R.id.postTopic).performClick()
        val opened = shadowOf(page).nextStartedActivityForResult
        // The topic row starts the topic page for a result, using TopicListAdapter's request code.
        assertEquals(TopicListAdapter.REQUEST_CODE, opened.requestCode)
        val topicPage = Robolectric.buildActivity(CapaTopicActivity::class.java, opened.intent).setup().get()
        // Idling lets the page finish the tasks it posted at setup before the search text is
        // typed.
        shadowOf(Looper.getMainLooper()).idle()
        topicPage.findViewById<ClearableEditText>(R.id.searchEditText).editText.setText("walk")
        // Typing shows one SearchTopicFragment, which single() requires, and the fragment's root
        // view is the result list.
        val search = topicPage.supportFragmentManager.fragments.filterIsInstance<SearchTopicFragment>().single()
        val list = search.view as RecyclerView
        // Exactly one topic matches "walk".
        await { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Tapping row 0 sets the topic page's result, and receiveResult then hands that code and
        // intent to the post page, as onActivityResult would.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(page).receiveResult(opened.intent, shadowOf(topicPage).resultCode, shadowOf(topicPage).resultIntent)
        // The topic row shows the chosen topic's name with a leading "#".
        assertEquals("#City walk", page.findViewById<TextView>(R.id.postTopic).text.toString())

        page.findViewById<View>(R.id.postRightNow).performClick()
        // server.notes() holds the posted notes as Gson JSON objects; polling for the title waits
        // until the post has reached the server.
        await { server.notes().any { it.get("title").asString == "Walk by the river" } }
        val topics = server.notes().single { it.get("title").asString == "Walk by the river" }.getAsJsonArray("topics")
        // The note carries exactly one topic, and its id is topic_3, the topic found by the
        // search.
        assertEquals("topic_3", topics.single().asJsonObject.get("id").asString)
    }

    @Test
    fun theNoTopicRowOnTheRecommendTabTakesTheTopicOff() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val session = CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            // A topic already chosen before the page opens; the row shows its name, "Street food",
            // with a leading "#".
            postModel.topics = arrayListOf(TopicBean("topic_1", "Street food", "1200", ""))
        }
        CapaNavigator.openPostNote(app)
        val page = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = page.findViewById<TextView>(R.id.postTopic)
        assertEquals("#Street food", row.text.toString())

        row.performClick()
        val opened = shadowOf(page).nextStartedActivityForResult
        // visible() makes the activity's window visible, because the ViewPager's pages are then
        // read as its children.
        val topicPage = Robolectric.buildActivity(CapaTopicActivity::class.java, opened.intent).setup().visible().get()
        val pager = topicPage.findViewById<ViewPager>(R.id.topicCategoryPage)
        // The tabs come with the recommended topics; the first tab lists those, under the "no topic" row.
        await {
            // Each round measures and lays out the pager again, so that tabs loaded since the last
            // round add their page views.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            // The first tab counts as ready only once the adapter has pages and child 0 is a
            // RecyclerView.
            val tab = (pager.adapter?.count ?: 0) > 0 && pager.getChildAt(0) is RecyclerView
            // More than one row means the recommended topics arrived under the "no topic" row.
            tab && (pager.getChildAt(0) as RecyclerView).adapter!!.itemCount > 1
        }
        val list = pager.getChildAt(0) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Row 0 is the "no topic" row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(page).receiveResult(opened.intent, shadowOf(topicPage).resultCode, shadowOf(topicPage).resultIntent)

        // Both the row text and the session's topic list are emptied, so the removal reaches the
        // model that gets posted.
        assertEquals("", row.text.toString())
        assertEquals(0, session.postModel.topics.size)
    }

    @Test
    fun aRecommendationLaterThanThreeSecondsShowsTheErrorViewOnTheMainThread() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // The error view shows only when the device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, which puts the device online for the
        // error-view check.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val errors = ArrayList<Throwable>()
        // Errors RxJava cannot deliver go to its plugin error handler; collecting them here lets
        // the test require that there were none.
        RxJavaPlugins.setErrorHandler { errors.add(it) }

        // The server answers nothing while its lock is held.
        synchronized(server) {
            // Built without an intent, the page asks for recommendations while the server is held,
            // so no reply arrives in time and the error view must appear.
            val topicPage = Robolectric.buildActivity(CapaTopicActivity::class.java).setup().visible().get()
            val errorView = topicPage.findViewById<View>(R.id.netErrorView)
            await { errorView.visibility == View.VISIBLE }
            // A short extra wait inside the lock gives a late failure time to reach the handler
            // before the server is released.
            Thread.sleep(100)
        }
        // The server answers once the lock is released; neither the late reply nor the error path
        // may raise an undelivered Rx error.
        assertEquals(emptyList<Throwable>(), errors)
    }

    /**
     * Checks the condition, then sleeps 20 ms and runs the queued main-looper tasks, up to a 20 s
     * limit (about 1000 rounds).
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
