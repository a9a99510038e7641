/*
 * Builds a tree of linkers, each tying one controller to the component that injects it, and
 * construction also points the controller's linker back at this object. attach keeps the restored
 * bundle, runs onAttach, then attaches the controller with its own sub-bundle. addChild attaches
 * each child with the sub-tree saved under its tag, so it must follow attach. detach, key events
 * and new intents reach the controller and every child, and saveState writes the nested layout
 * that attach and addChild read back.
 */
package app.core.controller

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import androidx.annotation.MainThread

abstract class Linker2<C : Controller<*, C, L>, L : Linker2<C, L, D>, D : ControllerConsumer<C>>(
    var controller: C,
    val component: D
) {

    val children: List<Linker2<*,*,*>>
        get() = _children
    private var tag: String? = null
    private val _children = mutableListOf<Linker2<*, *, *>>()
    private var savedInstanceState: Bundle? = null

    init {
        component.inject(controller)
        controller.linker = this as L
    }

    private fun checkMainThread() {
        check(Looper.getMainLooper().thread == Thread.currentThread()) { "Call must happen on main thread" }
    }

    fun attach(savedInstanceState: Bundle?) {
        attach(savedInstanceState, javaClass.name)
    }

    @MainThread
    fun attach(
        savedInstanceState: Bundle?,
        tag: String
    ) {
        Logger.instance.log("$this attach")

        checkMainThread()
        // Kept so later addChild calls can find each child's saved sub-tree.
        this.savedInstanceState = savedInstanceState
        this.tag = tag

        Logger.instance.log("$this onAttach")
        onAttach()

        controller.attach(savedInstanceState?.getBundle(KEY_CONTROLLER))
    }

    open fun onAttach() {}

    @MainThread
    fun addChild(childLinker: Linker2<*, *, *>) {
        addChild(childLinker, childLinker.javaClass.name)
    }

    @MainThread
    fun addChild(
        childLinker: Linker2<*, *, *>,
        tag: String
    ) {
        _children.add(childLinker)

        // Restores the child's own state from the tree saved under its tag
        val childTree =
            savedInstanceState?.getBundle(KEY_CHILD_LINKERS)?.getBundle(tag)
        // The tree is null when nothing was saved or the tag has no entry, so the child starts
        // fresh.
        childLinker.attach(childTree, tag)
    }

    @MainThread
    fun detach() {
        Logger.instance.log("$this detach")
        checkMainThread()
        // Children detach before this controller, so the deepest linkers finish first.
        for (child in _children) {
            child.detach()
        }

        controller.detach()
        Logger.instance.log("$this onDetach")
        onDetach()
    }

    open fun onDetach() {}

    @MainThread
    fun removeChild(childLinker: Linker2<*, *, *>) {
        _children.remove(childLinker)
        // Drops the child's saved entry so a later addChild with that tag gets no stale state.
        savedInstanceState?.getBundle(KEY_CHILD_LINKERS)?.remove(childLinker.tag)
        childLinker.detach()
    }

    fun dispatchKeyEvent(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        var handled = controller.handleKeyEvent(keyCode, event)
        for (child in _children) {
            // This is a non-short-circuit or, so every child sees the event even after one has
            // handled it; for example, false from the controller and true from one child gives
            // true.
            handled = handled or child.dispatchKeyEvent(
                keyCode,
                event
            )
        }
        return handled
    }

    fun dispatchNewIntent(
        intent: Intent
    ) {
        controller.onNewIntent(intent)
        for (child in _children) {
            child.dispatchNewIntent(intent)
        }
    }

    fun saveState(outState: Bundle) {
        val controllerTree = Bundle()
        controller.onSaveState(controllerTree)
        outState.putBundle(KEY_CONTROLLER, controllerTree)

        val childLinkersTree = Bundle()
        for (child in _children) {
            val childTree = Bundle()
            child.saveState(childTree)
            // Children that share a tag share one key, so the one written later replaces the
            // earlier.
            childLinkersTree.putBundle(child.tag, childTree)
        }
        outState.putBundle(KEY_CHILD_LINKERS, childLinkersTree)
    }

    companion object {
        private const val KEY_CONTROLLER =
            "Linker.controller"
        private const val KEY_CHILD_LINKERS =
            "Linker.childLinkers"
    }
}
