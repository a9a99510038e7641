package app.capa.edit.bar

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Drives a panel's bottom sheet ([sheet] inside [container]): its state, whether it may be dragged,
 * and a listener of its settled states while the panel is attached.
 */
class BottomSheetHelper(private val container: View, sheet: View) {

    private val behavior = BottomSheetBehavior.from(sheet)
    private var onStateChanged: ((Int) -> Unit)? = null

    private val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onStateChanged?.invoke(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    fun onAttach() = behavior.addBottomSheetCallback(callback)

    fun onDetach() = behavior.removeBottomSheetCallback(callback)

    fun getState(): Int = behavior.state

    fun setState(state: Int) {
        behavior.state = state
    }

    fun setDraggable(draggable: Boolean) {
        behavior.isDraggable = draggable
    }

    fun getContainerHeight(): Int = container.height

    fun setOnStateChangedListener(listener: (Int) -> Unit) {
        onStateChanged = listener
    }
}
