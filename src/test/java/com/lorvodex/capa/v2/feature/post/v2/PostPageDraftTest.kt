package com.lorvodex.capa.v2.feature.post.v2

import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.post.draft.DraftListActivity
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import redtop.stub.StubServer

/** A note left on the post page is kept as a draft, with its video, and the draft box continues it. */
@RunWith(RobolectricTestRunner::class)
class PostPageDraftTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aVideoNoteLeftOnThePostPageIsKeptAndContinuedFromTheDraftBox() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val session = CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            postModel.videoInfo = CapaVideoModel("/sdcard/lake.mp4").apply { videoCoverPath = "/sdcard/lake.jpg"; videoWidth = 720 }
        }

        CapaNavigator.openPostNote(app)
        val page = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().get()
        page.findViewById<android.widget.EditText>(R.id.postTitle).setText("Lake walk")
        page.findViewById<android.view.View>(R.id.back).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertTrue(session.draftId > 0)

        CapaSessionManager.clearSession()
        val box = Robolectric.buildActivity(DraftListActivity::class.java).setup().get()
        val card = box.findViewById<RecyclerView>(R.id.draftListView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Lake walk", card.findViewById<TextView>(R.id.tv_title).text.toString())
        card.performClick()
        // A video draft of an older version is saved again first, behind a notice.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { notice ->
            val buttons = ArrayList<android.view.View>()
            notice.window!!.decorView.findViewsWithText(buttons, box.getString(R.string.capa_common_i_know), android.view.View.FIND_VIEWS_WITH_TEXT)
            buttons.single().performClick()
        }
        assertEquals(CapaPostNoteActivityV2::class.java.name, shadowOf(box).nextStartedActivity.component!!.className)
        val continued = CapaSessionManager.getCurrentSession()!!
        assertEquals("Lake walk", continued.noteTitle)
        assertEquals("/sdcard/lake.mp4", continued.postModel.videoInfo!!.videoPath)
        assertEquals("/sdcard/lake.jpg", continued.postModel.videoInfo!!.videoCoverPath)
        assertEquals(720, continued.postModel.videoInfo!!.videoWidth)
        // Its video is the session's video in edit too, one clip with its cover, so the cover page opens on it.
        assertEquals(listOf("/sdcard/lake.mp4" to "/sdcard/lake.jpg"),
            continued.postModel.editableVideo!!.sliceList.map { it.videoSource.videoPath to it.videoCoverPath })
    }
}
