/*
 * Builds trees of Node linkers, each owning a Ctrl controller and a Component that injects a
 * Screen presenter named after it. Every override appends to the one shared events list, so the
 * tests assert the exact order of lifecycle steps across linkers, controllers and presenters.
 * Children are added as tagged nodes during the parent linker's attach, and matching tags are what
 * let a saved Bundle reach the matching controller in a second tree.
 */
package app.core.controller

import android.os.Bundle
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The controller tree's lifecycle: attach and detach order of linkers, controllers and presenters,
 * state saved by tag and restored into a new tree, key events seen by every child.
 */
@RunWith(RobolectricTestRunner::class)
class ControllerTreeTest {

    private val events = mutableListOf<String>()

    /**
     * Each hook logs after calling super, so the log shows the step once the base class has
     * handled it.
     */
    inner class Screen(val name: String) : Presenter() {
        override fun onLoad() {
            super.onLoad()
            events += "$name load"
        }

        override fun onUnload() {
            super.onUnload()
            events += "$name unload"
        }
    }

    inner class Ctrl(val name: String, private val handlesKeys: Boolean = false) : Controller<Screen, Ctrl, Node>() {
        var count = 0
        var keysSeen = 0

        /**
         * count falls back to 0 when there is no saved state; the log shows the presenter loading
         * after this, as super runs.
         */
        override fun onAttach(savedInstanceState: Bundle?) {
            events += "$name attach"
            count = savedInstanceState?.getInt("count") ?: 0
            super.onAttach(savedInstanceState)
        }

        override fun onDetach() {
            events += "$name detach"
            super.onDetach()
        }

        /**
         * Only count is written here; keying it by tag is left to the tree.
         */
        override fun onSaveState(outState: Bundle) {
            outState.putInt("count", count)
        }

        /**
         * Every event is counted, whatever handlesKeys returns.
         */
        override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
            keysSeen++
            return handlesKeys
        }
    }

    inner class Component(private val screen: Screen) : ControllerConsumer<Ctrl> {
        override fun inject(controller: Ctrl) {
            controller.presenter = screen
        }
    }

    /**
     * Children are added in onAttach under their controller's name as tag, so two trees built
     * alike use the same tags.
     */
    inner class Node(controller: Ctrl, private val childrenOnAttach: List<Node> = emptyList()) :
        Linker2<Ctrl, Node, Component>(controller, Component(Screen(controller.name))) {
        override fun onAttach() {
            events += "${controller.name} linker attach"
            childrenOnAttach.forEach { addChild(it, it.controller.name) }
        }

        override fun onDetach() {
            events += "${controller.name} linker detach"
        }
    }

    /**
     * The root gets one child per flag, named child0, child1 and so on, and each flag says whether
     * that child handles keys.
     */
    private fun tree(vararg childHandlesKeys: Boolean): Node =
        Node(Ctrl("root"), childHandlesKeys.mapIndexed { i, handles -> Node(Ctrl("child$i", handles)) })

    @Test
    fun childrenAttachBeforeTheirParentAndDetachFirst() {
        val root = tree(false)
        root.attach(null)

        // The root linker attaches first and adds its child; the child then attaches and loads
        // completely before the root controller attaches.
        assertEquals(
            listOf("root linker attach", "child0 linker attach", "child0 attach", "child0 load", "root attach", "root load"),
            events
        )
        assertEquals(Controller.ControllerLifecycleEvent.ATTACHED, root.controller.peekLifecycle())
        assertEquals(LifecycleComponent.LifecycleEvent.LOADED, root.controller.presenter.peekLifecycle())

        events.clear()
        root.detach()
        // Detach runs children first, and within each node the controller detaches, then the
        // presenter unloads, then the linker detaches.
        assertEquals(
            listOf("child0 detach", "child0 unload", "child0 linker detach", "root detach", "root unload", "root linker detach"),
            events
        )
        assertEquals(Controller.ControllerLifecycleEvent.DETACH, root.controller.peekLifecycle())
        assertEquals(LifecycleComponent.LifecycleEvent.UNLOAD, root.controller.presenter.peekLifecycle())
    }

    @Test
    fun savedStateReachesEachControllerOfANewTreeByTag() {
        val first = tree(false, false)
        first.attach(null)
        first.controller.count = 3
        (first.children[1] as Node).controller.count = 7
        val saved = Bundle().also { first.saveState(it) }

        val second = tree(false, false)
        second.attach(saved)
        assertEquals(3, second.controller.count)
        // child0 saved 0 and child1 saved 7; each value comes back to the child of the same tag.
        assertEquals(0, (second.children[0] as Node).controller.count)
        assertEquals(7, (second.children[1] as Node).controller.count)

        // A removed child is detached and its saved subtree dropped: added again, it starts fresh.
        val child = second.children[1] as Node
        second.removeChild(child)
        assertEquals(Controller.ControllerLifecycleEvent.DETACH, child.controller.peekLifecycle())
        val again = Node(Ctrl("child1"))
        second.addChild(again, "child1")
        assertEquals(0, again.controller.count)
    }

    @Test
    fun everyChildSeesAKeyEventAndAnyOneHandlesIt() {
        val root = tree(true, false)
        root.attach(null)
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)

        // child0 handles the key, so the result is true, yet all three controllers count it once,
        // so dispatch goes on past the handler.
        assertTrue(root.dispatchKeyEvent(KeyEvent.KEYCODE_BACK, event))
        assertEquals(listOf(1, 1, 1), listOf(root.controller, *root.children.map { (it as Node).controller }.toTypedArray()).map { it.keysSeen })

        assertFalse(tree(false).apply { attach(null) }.dispatchKeyEvent(KeyEvent.KEYCODE_BACK, event))
    }
}
