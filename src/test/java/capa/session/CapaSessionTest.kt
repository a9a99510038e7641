/*
 * Exercises CapaSession directly, with XYUtilsCenter initialised on the test application before
 * each test. Added images go first to the post model's temp list, and mergeTempImages moves them
 * into imageInfoList. The tests check when a new pick replaces the images and how the note type
 * answers the video, long-video and image questions. They also check that an unsaved draft is not
 * discarded while clearPostModel drops the media, and that a web link changes the session's
 * source.
 */
package capa.session

import android.app.Application
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import com.lorvodex.capa.lib.newcapa.session.CapaPostModel
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CapaSessionTest {

    @Before
    fun setUp() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
    }

    private fun image(path: String) = CapaImageModel(CapaPhotoBean(photoPath = path))

    @Test
    fun newPickReplacesTheImagesOnlyOnTheFirstFlow() {
        val session = CapaSession("s1", CapaNoteType.CAPA_NOTE_IMAGE)
        val first = image("/a.jpg")
        session.addImageModels(listOf(first))
        session.mergeTempImages()
        // A second merge with an empty temp list adds nothing, so the list still holds just the
        // first image.
        session.mergeTempImages()
        assertEquals(listOf(first), session.postModel.imageInfoList)

        session.addImageModels(listOf(image("/b.jpg")))
        // On a session that is not a draft, a new pick empties imageInfoList and leaves the new
        // image in the temp list until the next merge.
        assertTrue(session.postModel.imageInfoList.isEmpty())
        assertEquals(1, session.postModel.tempImageInfoList.size)

        val draft = CapaSession("s2", CapaNoteType.CAPA_NOTE_IMAGE)
        draft.postModel.noteSource = CapaPostModel.NOTE_SOURCE_DRAFT
        draft.postModel.imageInfoList.add(first)
        draft.addImageModels(listOf(image("/c.jpg")))
        draft.mergeTempImages()
        // A draft keeps its saved image, and the merge adds the picked one, giving two.
        assertEquals(2, draft.postModel.imageInfoList.size)
    }

    @Test
    fun noteKindIsTheTypesLowByte() {
        val longVideo = CapaSession("s3", CapaNoteType.CAPA_NOTE_LONG_VIDEO)
        // A long-video note also counts as a video note, but a plain video note is not a long one.
        assertTrue(longVideo.isVideoNote())
        assertTrue(longVideo.isLongVideoNote())
        assertFalse(longVideo.isImageNote())
        assertFalse(CapaSession("s4", CapaNoteType.CAPA_NOTE_VIDEO).isLongVideoNote())
    }

    @Test
    fun unsavedDraftIsNotDiscardedAndClearDropsTheMedia() {
        val session = CapaSession("s5", CapaNoteType.CAPA_NOTE_VIDEO)
        session.postModel.videoInfo = CapaVideoModel()
        session.addImageModels(listOf(image("/d.jpg")))
        // discardDraft returns false for this session, which was never saved.
        assertFalse(session.discardDraft())
        session.clearPostModel()
        assertEquals(null, session.postModel.videoInfo)
        assertTrue(session.postModel.tempImageInfoList.isEmpty())
    }

    @Test
    fun webLinkMakesTheSourceWebview() {
        val session = CapaSession("s6", CapaNoteType.CAPA_NOTE_IMAGE)
        // source holds a JSON object, and getSourceType reads its type field.
        session.source = "{\"type\":\"album\"}"
        assertEquals("album", session.getSourceType())
        session.operationModel.webUrl = "https://example.org/x"
        // Setting webUrl on the operation model changes source to webview, whose source type then
        // reads as others.
        assertEquals("webview", session.source)
        assertEquals("others", session.getSourceType())
    }
}
