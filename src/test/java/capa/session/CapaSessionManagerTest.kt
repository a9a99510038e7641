/*
 * Checks the single current session kept by CapaSessionManager, under Robolectric with a plain
 * Application. Because the manager is shared, setUp initialises XYUtilsCenter and clears any
 * session before each test. One test shows an untyped session taking the first type asked for and
 * a second start replacing it. The other shows that clearing leaves no session to match or reuse.
 */
package capa.session

import android.app.Application
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CapaSessionManagerTest {

    @Before
    fun setUp() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        CapaSessionManager.clearSession()
    }

    @Test
    fun anUntypedSessionTakesTheFirstTypeAskedAndATypedOneIsReplaced() {
        val untyped = CapaSessionManager.getOrStartSession()
        assertEquals(CapaNoteType.CAPA_NOTE_UNKNOWN, untyped.postModel.noteType)

        val image = CapaSessionManager.startImageSession()
        // The first typed start reuses the untyped session and gives it the image type instead of
        // making a new one.
        assertSame(untyped, image)
        assertEquals(CapaNoteType.CAPA_NOTE_IMAGE, image.postModel.noteType)

        val again = CapaSessionManager.startImageSession()
        assertNotSame(image, again)
        // The current session is typed image, so asking for the video type returns false.
        assertFalse(CapaSessionManager.matchesOrSetNoteType(CapaNoteType.CAPA_NOTE_VIDEO))
    }

    @Test
    fun clearSessionLeavesNoSessionToMatchOrReuse() {
        CapaSessionManager.startVideoSession()

        CapaSessionManager.clearSession()

        assertFalse(CapaSessionManager.hasSession())
        assertFalse(CapaSessionManager.matchesOrSetNoteType(CapaNoteType.CAPA_NOTE_VIDEO))
        assertEquals("", CapaSessionManager.getSessionFolderPath())
    }
}
