package app.capa.text.input

import app.tip.ClickCallback
import app.tip.TipPresenter
import java.util.concurrent.atomic.AtomicReference

internal class TipFlowDismissListener(private val tipRef: AtomicReference<TipPresenter?>) : ClickCallback {

    override fun onClick() {
        // Does nothing when no presenter is held.
        tipRef.get()?.isDone()
    }
}
