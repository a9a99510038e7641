package app.core.ui.widget.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A panel over the player that shows either its content or its drawer (the child given by
 * drawerId), and tells its state changes.
 */
open class PlayerPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class PanelState { Content, Drawer }

    protected open val drawerId: Int = View.NO_ID

    private val states = BehaviorSubject.createDefault(PanelState.Content)

    fun setPanelState(state: PanelState) {
        findViewById<View>(drawerId)?.visibility = if (state == PanelState.Drawer) View.VISIBLE else View.GONE
        states.onNext(state)
    }

    fun stateChanges(): Observable<PanelState> = states.distinctUntilChanged()

    /**
     * The content is active while the drawer is closed.
     */
    fun isActive() = states.value == PanelState.Content
}
