/*
 * Runs DraftHelper.update against a real Room database on the Robolectric application. A video
 * draft stored with a set version code is read back as a session through DraftStore, given a note
 * id and saved again. The saved row must then carry the app's current version code and the note
 * id. A session that was never stored as a draft makes update return false.
 */
package app.capa.draft

import android.app.Application
import androidx.room.Room
import app.draft.db.DraftStore
import app.entities2.NoteDraft
import capa.session.CapaNoteType
import capa.session.CapaSession
import com.lorvodex.capa.v2.framework.draft.CapaDataBase
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import xy.utils.device.BuildVersionCheck

/** The draft update dialog saves an old video draft again before it reopens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    init {
        // Runs in the constructor, so XYUtilsCenter is ready before each test body.
        XYUtilsCenter.init(app)
    }

    @Test
    fun anOldDraftIsSavedAgainAsThisVersionKeepsItAndASessionWithoutDraftIsRefused() {
        // Room refuses queries on the main thread unless allowed, and the test calls the dao
        // directly on it.
        val dao = Room.databaseBuilder(app, CapaDataBase::class.java, "xhs_capa.db")
            .allowMainThreadQueries().build().noteDraftDao()
        // insert returns the new row id, which DraftStore.find then uses to load the draft as a
        // session.
        val draftId = dao.insert(NoteDraft("s-old", CapaNoteType.CAPA_NOTE_VIDEO.type).apply { versionCode = 6_000_000 })
        val session = DraftStore.find(draftId)!!
        session.postModel.noteId = "note-1"

        // update must save the changed noteId along with the version code.
        assertTrue(DraftHelper.update(session.postModel))
        val saved = DraftStore.find(draftId)!!
        assertEquals(BuildVersionCheck.getVersionCode(app), saved.versionCode)
        assertEquals("note-1", saved.noteId)

        // "s-new" was never inserted, so there is no draft to update and the call returns false.
        assertFalse(DraftHelper.update(CapaSession("s-new", CapaNoteType.CAPA_NOTE_VIDEO).postModel))
    }
}
