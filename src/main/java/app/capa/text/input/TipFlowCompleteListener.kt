package app.capa.text.input

import android.view.View
import app.tip.ClickCallback
import app.tip.FloatLayer
import java.util.concurrent.atomic.AtomicReference

internal class TipFlowCompleteListener(
        private val tipRef: AtomicReference<FloatLayer<View>?>,
        private val view: View,
        private val anchorView: View,
        private val index: Int,
        private val onComplete: (View) -> Unit
) : ClickCallback {

    override fun onClick() {
        // A null tip skips the hiding, but onComplete still runs with the same view.
        tipRef.get()?.hideFor(view)
        onComplete(view)
    }
}
