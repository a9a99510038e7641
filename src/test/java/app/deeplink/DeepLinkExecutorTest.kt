/*
 * Runs DeepLinkExecutor over a chosen chain of handlers, with a Bundle of JSON strings as the link
 * and a fresh session. It checks what the chain writes to the session's postModel and to the
 * extras.
 */
package app.deeplink

import android.app.Application
import android.os.Bundle
import app.deeplink.handlers.CanvasDeepLinkHandler
import app.deeplink.handlers.ConfigDeepLinkHandler
import app.deeplink.handlers.EditAttachDeepLinkHandler
import app.deeplink.handlers.EditPageDeepLinkHandler
import app.deeplink.handlers.NoteDeepLinkHandler
import app.deeplink.handlers.VideoThemeInterceptor
import capa.session.CapaNoteType
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkExecutorTest {

    /**
     * A new session is made for each test instance, so no test sees another's changes.
     */
    private val session = CapaSession("s1", CapaNoteType.CAPA_NOTE_UNKNOWN)

    /**
     * Returns execute's result: true when the whole chain accepts the link.
     */
    private fun run(extras: Bundle, vararg steps: ChainInterceptor): Boolean =
        DeepLinkExecutor(RuntimeEnvironment.getApplication(), extras, session, steps.toList(), 0).execute()

    @Test
    fun eachStepAppliesTheLinkAndHandsOn() {
        val extras = Bundle().apply {
            putString("config", """{"is_post_jump":1,"callback":"redtop://done"}""")
            putString("note", """{"note_id":"n9","note_type":"video"}""")
        }

        // is_post_jump of 1 sets autoJump, the callback becomes callbackUrl, and the note handler
        // sets noteId and writes a video_publish page entry for note_type video.
        assertTrue(run(extras, ConfigDeepLinkHandler(), NoteDeepLinkHandler()))

        assertTrue(session.postModel.autoJump)
        assertEquals("redtop://done", session.postModel.callbackUrl)
        assertEquals("n9", session.postModel.noteId)
        assertEquals("""{"page_type":"video_publish"}""", extras.getString("page"))
    }

    @Test
    fun aStepThatRefusesTheLinkStopsItBeforeAnyIsApplied() {
        val extras = Bundle().apply {
            putString("config", """{"is_post_jump":1}""")
            putString("attach", """{"canvas":{"type":"color","value":"not a colour"}}""")
        }

        // The canvas value is not a colour, so the chain returns false; autoJump stays false
        // although the config step comes first, so nothing is applied until every step accepts.
        assertFalse(run(extras, ConfigDeepLinkHandler(), CanvasDeepLinkHandler()))

        assertFalse(session.postModel.autoJump)
    }

    @Test
    fun aWhiteCanvasColourIsPutOnTheVideo() {
        session.postModel.editableVideo = EditableVideo.createDefault("deeplink")
        val extras = Bundle().apply { putString("attach", """{"canvas":{"type":"color","value":"#ffffff"}}""") }

        assertTrue(run(extras, CanvasDeepLinkHandler()))

        // The colour lands on the video's paintBean, which needs the editableVideo set above.
        assertEquals("#ffffff", session.postModel.editableVideo?.paintBean?.bgColor)
    }

    @Test
    fun aNumericThemeIdSelectsItsPageAndAnyOtherIsIgnored() {
        val extras = Bundle().apply { putString("attach", """{"video_theme":{"id":"3"}}""") }
        assertTrue(run(extras, VideoThemeInterceptor()))
        // "3" is read as the int 3; the non-numeric "sea" leaves the key unset, and the chain
        // still succeeds.
        assertEquals(3, extras.getInt("param_select_page_index"))

        val other = Bundle().apply { putString("attach", """{"video_theme":{"id":"sea"}}""") }
        assertTrue(run(other, VideoThemeInterceptor()))
        assertNull(other.get("param_select_page_index"))
    }

    @Test
    fun theEditStepsTypeTheNoteByItsPageAndAttachTheMusicToTheVideo() {
        session.postModel.editableVideo = EditableVideo.createDefault("deeplink")
        val extras = Bundle().apply {
            putString("page", """{"page_type":"video_edit"}""")
            putString("attach", """{"sound_track":{"id":"st7"}}""")
        }

        assertTrue(run(extras, EditPageDeepLinkHandler(), EditAttachDeepLinkHandler(), CanvasDeepLinkHandler()))

        // A video_edit page makes the note a video, and the sound_track id becomes the background
        // music's musicId.
        assertEquals(CapaNoteType.CAPA_NOTE_VIDEO, session.postModel.noteType)
        assertEquals("st7", session.postModel.editableVideo?.backgroundMusic?.musicId)
    }

    @Test
    fun theEditStepsKeepANoteTypeAndAMusicAlreadyChosen() {
        session.postModel.noteType = CapaNoteType.CAPA_NOTE_LONG_VIDEO
        val chosen = CapaMusicBean(musicId = "mine")
        session.postModel.editableVideo = EditableVideo.createDefault("album").apply { backgroundMusic = chosen }
        val extras = Bundle().apply {
            putString("page", """{"page_type":"photo_edit"}""")
            putString("attach", """{"music":{"id":"m1"}}""")
        }

        assertTrue(run(extras, EditPageDeepLinkHandler(), EditAttachDeepLinkHandler()))

        // The LONG_VIDEO type and the music "mine" were set before the run, and both survive the
        // photo_edit page and music m1.
        assertEquals(CapaNoteType.CAPA_NOTE_LONG_VIDEO, session.postModel.noteType)
        assertEquals("mine", session.postModel.editableVideo?.backgroundMusic?.musicId)
    }
}
