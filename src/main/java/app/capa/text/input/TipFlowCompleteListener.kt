package app.capa.text.input

import android.view.View
import app.tip.ClickCallback
import app.tip.TipPresenter
import java.util.concurrent.atomic.AtomicReference

internal class TipFlowCompleteListener(
        private val tipRef: AtomicReference<TipPresenter?>,
        private val view: View,
        private val anchorView: View,
        private val index: Int,
        private val onComplete: (View) -> Unit
) : ClickCallback {

    override fun onClick() {
        // A null presenter skips the binding, but onComplete still runs with the same view.
        tipRef.get()?.bindView(view)
        onComplete(view)
    }
}
