/*
 * Fills the draft database with four drafts belonging to two users, then opens the draft box
 * through CapaNavigator with a "profile" source. It checks the card order and titles, which card
 * shows the video mark, what a tap opens and which session becomes current. It also checks the
 * notice shown before an older video draft opens, and that a delete removes the draft from both
 * the list and the DAO. The account JSON is stored in KeyValueStore before onPrivacyAgreed, and
 * the box is expected to show only that user's rows. The Room database is built by the name
 * "xhs_capa.db" with main-thread queries allowed.
 */
package com.lorvodex.capa.lib.post.draft

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.capa.launcher.CapaNavigator
import app.entities2.NoteDraft
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.post.v2.CapaPostNoteActivityV2
import com.lorvodex.capa.v2.framework.draft.CapaDataBase
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import redtop.stub.StubServer

/** The draft box lists the signed-in user's drafts, newest first, and a tap continues one where it was left (an old video draft after a notice). */
@RunWith(RobolectricTestRunner::class)
class DraftListActivityTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theDraftBoxListsTheUsersDraftsAndATapContinuesOneOnThePostPage() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // Starts the server and stores its address in one step, before onPrivacyAgreed runs.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        // A JSON account for user1 with a session string; user1's drafts are the ones the box is
        // expected to show.
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // allowMainThreadQueries lets the inserts and the final query run on the test thread,
        // without a background executor.
        val dao = Room.databaseBuilder(app, CapaDataBase::class.java, "xhs_capa.db").allowMainThreadQueries().build().noteDraftDao()
        // Creation dates set the order in the box, newest first: s-new (2000), then s-lake (1000),
        // then s-old (500). s-other belongs to user2 and must not appear.
        dao.insert(NoteDraft("s-lake", CapaNoteType.CAPA_NOTE_IMAGE.type).apply { userId = "user1"; noteTitle = "Lake walk"; createDate = 1000 })
        dao.insert(NoteDraft("s-new", CapaNoteType.CAPA_NOTE_IMAGE.type).apply { userId = "user1"; createDate = 2000 })
        dao.insert(NoteDraft("s-old", CapaNoteType.CAPA_NOTE_VIDEO.type).apply { userId = "user1"; noteTitle = "Old clip"; createDate = 500; versionCode = 6_000_000 })
        dao.insert(NoteDraft("s-other", CapaNoteType.CAPA_NOTE_IMAGE.type).apply { userId = "user2"; noteTitle = "Not mine" })

        // openDraftPreview starts the box from the application context; the application shadow
        // keeps the intent, and the check confirms the "source" extra came through.
        CapaNavigator.openDraftPreview(app, Bundle().apply { putString("source", "profile") })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("profile", intent.getStringExtra("source"))
        val box = Robolectric.buildActivity(DraftListActivity::class.java, intent).setup().get()
        val list = box.findViewById<RecyclerView>(R.id.draftListView)
        // card throws through the !! when the row at that position has no view holder.
        fun card(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun titles() = (0 until list.adapter!!.itemCount).map { card(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        // The untitled s-new draft is first as the newest and shows "Untitled draft"; user2's
        // draft is absent.
        assertEquals(listOf("Untitled draft", "Lake walk", "Old clip"), titles())
        // Only the video draft's card, at position 2, shows the iv_type mark.
        assertEquals(View.VISIBLE, card(2).findViewById<View>(R.id.iv_type).visibility)
        assertEquals(View.GONE, card(1).findViewById<View>(R.id.iv_type).visibility)

        // A tap opens the post page and makes the tapped draft's session the current one.
        card(1).performClick()
        assertEquals(CapaPostNoteActivityV2::class.java.name, shadowOf(box).nextStartedActivity.component!!.className)
        assertEquals("s-lake", CapaSessionManager.getCurrentSession()!!.sessionId)

        // A video draft of an older version is saved again first, behind a notice.
        card(2).performClick()
        // Nothing is started until the notice is acknowledged.
        assertNull(shadowOf(box).nextStartedActivity)
        val notice = ShadowDialog.getLatestDialog()
        val buttons = ArrayList<View>()
        // The notice's button is found by the text of capa_common_i_know; single() fails unless
        // exactly one view has that text.
        notice.window!!.decorView.findViewsWithText(buttons, box.getString(R.string.capa_common_i_know), View.FIND_VIEWS_WITH_TEXT)
        // Acknowledging the notice starts the post page, with s-old as the current session.
        buttons.single().performClick()
        assertEquals(CapaPostNoteActivityV2::class.java.name, shadowOf(box).nextStartedActivity.component!!.className)
        assertEquals("s-old", CapaSessionManager.getCurrentSession()!!.sessionId)

        // A card's delete button drops that draft from the box and the store.
        card(0).findViewById<View>(R.id.iv_delete).performClick()
        // After the delete, the list is measured and laid out again at 320x480, so the remaining
        // cards have view holders at their new positions before titles reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 480)
        assertEquals(listOf("Lake walk", "Old clip"), titles())
        // queryAllByUser returns the rows still stored for user1, so the delete reached the store
        // as well as the list.
        assertEquals(listOf("s-lake", "s-old"), dao.queryAllByUser("user1").map { it.sessionId })
    }
}
