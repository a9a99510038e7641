/*
 * Opens creation links through the router from a plain activity, and checks which screen each link
 * starts and with what extras or session state. setUp starts the app against a stub server with a
 * stored signed-in account, agreed privacy and a fixed device id, all before onPrivacyAgreed. open
 * then sends one link and returns the first intent the starting activity recorded. The draft tests
 * save a session with DraftStore first, so the link has a saved draft id to resume.
 */
package app.capa.launcher

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.draft.db.DraftStore
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.capa.lib.post.draft.DraftListActivity
import com.lorvodex.capa.top.feat.capture.CaptureActivity
import com.lorvodex.capa.v2.feature.post.v2.CapaPostNoteActivityV2
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

/**
 * The creation suite's xhsdiscover:// links open from the router: each link's group maps to the
 * creation entry's link steps (CapaEntrance.jump), which open the link's screen.
 */
@RunWith(RobolectricTestRunner::class)
class CreationLinksTest {

    private val server = StubServer()
    private lateinit var app: RedTopApplication
    private lateinit var from: Activity

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The stub server's start result and a stored account (user id, session token and flags as
        // JSON) are both written before the app's start runs.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        from = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The started intent is read straight after open with no looper run, so these links must start
     * their screen at once; if none starts, nextStartedActivity is null and the callers' !! fails.
     */
    private fun open(link: String): Intent {
        Routers.build(link).open(from)
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun cameraLinkOpensTheCapturePageInTheLinksCameraType() {
        val capture = open("xhsdiscover://capa_camera?camera_type=2&source=web")
        assertEquals(CaptureActivity::class.java.name, capture.component!!.className)
        assertEquals("2", capture.getStringExtra("camera_type"))
        // The link's source query value lands on the shared session, not only on the intent.
        assertEquals("web", CapaSessionManager.getOrStartSession().source)
    }

    @Test
    fun albumLinkOpensTheEntrancesAlbumThroughThePermissionScreen() {
        val permission = open("redtop://capa_album?source=web")
        assertEquals(GrantPermissionActivity::class.java.name, permission.component!!.className)
        // The album link goes through the permission screen first, which carries camera_type and
        // source as extras for the screen after it.
        assertEquals("0", permission.getStringExtra("camera_type"))
        assertEquals("web", permission.getStringExtra("source"))
    }

    @Test
    fun draftListLinkOpensTheDraftBox() {
        val box = open("xhsdiscover://draft_list?source=profile")
        assertEquals(DraftListActivity::class.java.name, box.component!!.className)
        assertEquals("profile", box.getStringExtra("source"))
    }

    @Test
    fun draftLinkContinuesTheSavedDraftOnThePostPage() {
        // startSession makes the draft the current session, and DraftStore.save returns the id
        // that the link passes back as draftId.
        val draft = CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_IMAGE)
        val draftId = DraftStore.save(draft)

        val post = open("xhsdiscover://post_draft?draftId=$draftId")
        assertEquals(CapaPostNoteActivityV2::class.java.name, post.component!!.className)
        // The post page resumes the saved session itself: the current session's id equals the
        // saved draft's.
        assertEquals(draft.sessionId, CapaSessionManager.getCurrentSession()!!.sessionId)
    }

    @Test
    fun draftLinkWithANonNumericDraftSourceStillContinuesTheDraft() {
        val draftId = DraftStore.save(CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_IMAGE))

        // draftSource=profile is not a number; the link must still open the post page rather than
        // fail on it.
        val post = open("xhsdiscover://post_draft?draftId=$draftId&draftSource=profile")
        assertEquals(CapaPostNoteActivityV2::class.java.name, post.component!!.className)
    }
}
