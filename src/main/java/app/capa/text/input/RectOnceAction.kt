package app.capa.text.input

import android.graphics.Rect
import android.view.View
import java.util.concurrent.atomic.AtomicReference

/**
 * Several actions can share one reference, so only one of them delivers a rect.
 */
internal class RectOnceAction(
    private val shown: AtomicReference<Boolean?>,
    private val view: View,
    private val onRect: (Rect) -> Unit
) : () -> Boolean {

    override fun invoke(): Boolean = showOnce()

    // Hands the view's visible rect to the callback on the first pre-draw only; never blocks drawing.
    private fun showOnce(): Boolean {
        // Null and false both count as not yet shown, so a fresh reference lets the first call
        // through.
        if (shown.get() != true) {
            shown.set(true)
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            onRect(rect)
        }
        return true
    }
}
