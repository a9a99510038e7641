/*
 * Opens CapaImagePostActivity on a session holding two images and checks its rules in one pass.
 * The title is cut to 16 characters and mirrored into the session. The save-album row flips
 * postModel.saveAlbum. The add button posts one FinishEvent on the EventBus and finishes the page.
 * The images must be on the session before the activity is built, and the looper is idled after
 * each action.
 */
package app.capa.imagepost.di

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.capa.model2.FinishEvent
import capa.session.CapaSessionManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import com.lorvodex.capa.top.feat.image.post.CapaImagePostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xy.utils.eventbus.EventBus

/** The image post page's rules: a title of 16 characters at most, the album toggle, the add button's way back. */
@RunWith(RobolectricTestRunner::class)
class ImagePostPageTest {

    @Test
    fun titleIsCutAt16AndSaveAlbumTogglesAndAddGoesBackToTheAlbum() {
        // Fresco is initialised only the first time in the process; later tests reuse it.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        val session = CapaSessionManager.getOrStartSession()
        // The images are added before the activity is built, so the list is created from them.
        session.addImageModels(listOf("a.jpg", "b.jpg").map { CapaImageModel(CapaPhotoBean(photoPath = "/sdcard/DCIM/$it")) })
        val page = Robolectric.buildActivity(CapaImagePostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Both images (the first the cover), then the add button.
        assertEquals(3, page.findViewById<RecyclerView>(R.id.postImageList).adapter!!.itemCount)

        val title = page.findViewById<EditText>(R.id.noteTitle)
        // A 20-character title, four more than the page allows.
        title.setText("一二三四五六七八九十一二三四五六七八九十")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(16, title.text.length)
        // The cut title is also what the session keeps as its note title.
        assertEquals(title.text.toString(), session.noteTitle)

        // A new session starts with saving to the album on.
        assertTrue(session.postModel.saveAlbum)
        page.findViewById<View>(R.id.saveAlbumLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(session.postModel.saveAlbum)

        // Subscribing before the tap so the FinishEvent is recorded.
        val finishes = EventBus.observeType(FinishEvent::class.java).test()
        val list = page.findViewById<RecyclerView>(R.id.postImageList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        // Position 2 is the add button after the two images; the list is laid out first so its
        // holder exists.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, finishes.valueCount())
        assertTrue(page.isFinishing)
    }
}
