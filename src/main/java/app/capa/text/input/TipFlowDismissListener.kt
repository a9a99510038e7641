/*
 * On click, closes the held floating tip as a user action, reading the reference only at click
 * time.
 */
package app.capa.text.input

import app.tip.ClickCallback
import android.view.View
import app.tip.FloatLayer
import java.util.concurrent.atomic.AtomicReference

internal class TipFlowDismissListener(private val tipRef: AtomicReference<FloatLayer<View>?>) : ClickCallback {

    override fun onClick() {
        // Does nothing when no tip is held.
        tipRef.get()?.closeByUser()
    }
}
