/*
 * Checks the editor's single-owner rule. tryStart claims the editor only while no owner holds it,
 * and stop frees it only for its owner. Each claim is reported to the listeners as running with
 * the owner's name, and each release as idle.
 */
package videoedit

import com.lorvodex.library.videoedit.callback.IXavEditorStateChangedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The editor's owners (XavEditWrapper.addOwner / hasOwner): one owner holds the editor at a time,
 * and the state listeners hear each change.
 */
class EditorStateControllerTest {

    @Test
    fun oneOwnerHoldsTheEditorAndListenersHearEachChange() {
        val heard = mutableListOf<String>()
        val controller = EditorStateController()
        assertFalse(controller.hasListeners())
        controller.addListener(object : IXavEditorStateChangedListener {
            override fun onEditorIdle() {
                heard.add("idle")
            }

            override fun onEditorRunning(description: String) {
                heard.add("running $description")
            }
        })
        assertTrue(controller.hasListeners())

        val owner = "compile"
        assertTrue(controller.tryStart(owner))
        // The refused claim sends no event, as the final list of two entries shows.
        assertFalse(controller.tryStart("export"))
        // A distinct String with equal text is still recognized as the owner, so owners are
        // compared by equality, not identity.
        assertTrue(controller.isOwner(String("compile".toCharArray())))
        assertFalse(controller.isOwner("export"))

        // A stop from a non-owner fails and sends nothing; only the owner's stop sends "idle".
        assertFalse(controller.stop("export"))
        assertTrue(controller.stop(owner))
        assertFalse(controller.isOwner(owner))
        assertEquals(listOf("running compile", "idle"), heard)
    }
}
