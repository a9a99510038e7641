/*
 * Opens a note's share dialog on a plain activity and checks which entries it lists, what a tap on
 * each emits, and what a share through the dispatcher sends out. Taps on platform items, on
 * operation items and on the cancel button are all published on one subject, whose recorded values
 * each test reads. A share is started with ShareHelper.share, which records the platform and
 * content on ShareDispatcher.dispatched and emits results; every share that is sent ends with
 * START then ERROR. Image shares for the qq_friends entry first rebuild Fresco on Java memory,
 * then wait on the main looper until an error arrives.
 */
package app.notedetail.share

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.entities2.ShareEntry
import app.entities2.ShareInfo
import app.notedetail.share.dialog2.ShareDialog
import app.share.ShareDispatcher
import app.share.SharePlatform
import app.share.platform.ShareHelper
import app.share.platform.ShareImageManager
import app.share.platform.ShareResult
import app.share.platform.ShareState
import app.social.core.share.ShareWebpage
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.telnono.notedetail.R
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer
import java.io.File

/**
 * The share panel of a note as the note page opens it (the platforms its share info names, the
 * operations), and a platform's share through the platforms' SDKs; QQ gets the note's image saved
 * to the share folder, with its thumbnail.
 */
@RunWith(RobolectricTestRunner::class)
class SharePanelTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh, resumed activity
     * to host the dialog and the shares.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Names two known platform types and one unknown string, so the panel lists two platforms. The
     * link and title are what a web share must carry.
     */
    private val info = ShareInfo(
        content = "a note", link = "https://redtop.test/note/note6", title = "Note six",
        shareTypes = arrayOf(ShareHelper.WEB_WEIXIN_SESSION, "Unknown", ShareHelper.WEB_WEIXIN_TIMELINE)
    )
    /**
     * Every panel pick goes to this subject, and the TestObserver attached at construction records
     * the picks in order.
     */
    private val chosen = PublishSubject.create<ShareEntry>()
    private val picks = chosen.test()

    @Before
    fun setUp() {
        // Fresco holds process-wide state, so it is initialized here only when nothing has set it
        // up yet.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    private fun open(operations: List<ShareEntry>): View {
        val dialog = ShareDialog.Builder(activity)
            .setShareEntries(ShareHelper.buildShareFunctions(info))
            .setOperateEntries(operations)
            .setShareSubject(chosen)
            .build()
        dialog.show()
        val root = dialog.window!!.decorView
        // Lets the work posted by show run, so the lists get their adapters and items before
        // layout.
        shadowOf(Looper.getMainLooper()).idle()
        // Measures the dialog at exactly 1080 wide and up to 1920 high, then lays it out at its
        // measured height. Without this layout pass the RecyclerViews create no view holders for
        // findViewHolderForAdapterPosition to return.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        return root
    }

    @Test
    fun aPlatformTappedInThePanelGetsTheNotesLink() {
        val panel = open(listOf(ShareEntry("report", "举报")))
        val platforms = panel.findViewById<RecyclerView>(R.id.shareList)
        // the platforms the note names, unknown ones left out, then the operations
        assertEquals(2, platforms.adapter!!.itemCount)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.operateList).visibility)
        // Position 1 is the second known type, the timeline entry, which is why the first recorded
        // type is wechat_moments.
        platforms.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        panel.findViewById<RecyclerView>(R.id.operateList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("wechat_moments", "report"), picks.values().map { it.type })

        // Shares the first pick, the timeline entry, with the note's info. Calling test()
        // subscribes to the share, so its results are recorded.
        val results = ShareHelper.share(picks.values()[0], info, activity).test()
        shadowOf(Looper.getMainLooper()).idle()
        // The last dispatched pair is the one this share produced.
        val (platform, content) = ShareDispatcher.dispatched.last()
        assertEquals(SharePlatform.WEIXIN_TIMELINE, platform)
        assertEquals("Note six", content.webContent!!.title)
        assertEquals(info.link, (content.webContent!!.handler as ShareWebpage).link)
        // the platform's app is not there: the share starts, then fails
        assertEquals(listOf(ShareState.START, ShareState.ERROR), results.values().map(ShareResult::state))
    }

    @Test
    fun cancelClosesThePanelAndSaysSo() {
        val panel = open(emptyList())
        assertEquals(View.GONE, panel.findViewById<View>(R.id.operateList).visibility)
        panel.findViewById<View>(R.id.shareCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), picks.values().map { it.type })
        assertFalse(panel.isAttachedToWindow)
    }

    /** Fresco's native memory does not load on the JVM: its Java buffers stand in for it. */
    private fun frescoOnJavaMemory() {
        val app = RuntimeEnvironment.getApplication()
        Fresco.shutDown()
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .experiment().setNativeCodeDisabled(true).build())
    }

    private fun shareToQq(image: String): List<ShareResult> {
        // The count taken before the share lets the later check tell whether this share added a
        // dispatch.
        val sent = ShareDispatcher.dispatched.size
        val results = ShareHelper.share(ShareEntry("qq_friends", "QQ"), info.copy(image = image), activity).test()
        // Polls for up to ten seconds, running main-looper work between 20 ms sleeps, because the
        // results arrive through work the loop has to run. The loop ends at the first ERROR
        // result.
        val deadline = System.currentTimeMillis() + 10_000
        while (results.values().none { it.state == ShareState.ERROR } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One dispatch is expected when more than one result arrived (START, then ERROR), and none
        // when the share ended with ERROR alone. For example, a missing image gives a single
        // result and leaves the count unchanged.
        assertEquals(sent + if (results.values().size > 1) 1 else 0, ShareDispatcher.dispatched.size)
        return results.values()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qqGetsTheNotesImageSavedToTheShareFolderWithItsThumbnail() {
        // A 600×400 PNG written to the cache dir gives the share a real local file to load.
        val picture = File(activity.cacheDir, "note6.png")
        picture.outputStream().use {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        frescoOnJavaMemory()
        // the second time the image comes from memory, before the share listens: it goes out too
        for (time in 1..2) {
            val results = shareToQq(Uri.fromFile(picture).toString())
            val (platform, content) = ShareDispatcher.dispatched.last()
            assertEquals(SharePlatform.QQ, platform)
            val page = content.webContent!!.handler as ShareWebpage
            // the image is a saved copy in the share folder, the thumbnail its bytes
            assertTrue(page.image!!.startsWith(ShareImageManager.getShareDirectory(activity)))
            assertTrue(File(page.image!!).length() > 0)
            assertTrue(page.thumbnail!!.isNotEmpty())
            assertEquals(listOf(ShareState.START, ShareState.ERROR), results.map(ShareResult::state))
        }
        // Two dispatches in all means the list is empty when this test starts and each of the two
        // passes added one.
        assertEquals(2, ShareDispatcher.dispatched.size)
    }

    /** The stand-in server's notes share their image from its own address: an image note its first image, a video note its cover. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theServersNotesGoOutWithTheirImages() {
        // start(0) takes any free port; the notes' share images point at the server's own address.
        val server = StubServer()
        server.start(0)
        frescoOnJavaMemory()
        try {
            for (id in listOf("note3", "note6")) {
                // Reads each note's share image URL out of the server's note JSON by id.
                val image = server.notes().first { it["id"].asString == id }["share_info"].asJsonObject["image"].asString
                assertEquals(listOf(ShareState.START, ShareState.ERROR), shareToQq(image).map(ShareResult::state))
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNoteImageThatCannotBeLoadedEndsTheShareUnsent() {
        frescoOnJavaMemory()
        // The file is never created, so loading the image fails. The share then emits ERROR
        // without START, and shareToQq's count check confirms nothing was dispatched.
        val results = shareToQq(Uri.fromFile(File(activity.cacheDir, "gone.png")).toString())
        assertEquals(listOf(ShareState.ERROR), results.map(ShareResult::state))
    }
}
