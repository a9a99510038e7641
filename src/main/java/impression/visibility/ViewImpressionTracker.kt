/*
 * Turns RecyclerView child attach events into delayed handler messages keyed by the item's
 * position, so a message is delivered only if the child stays attached for delayMillis. Attaching
 * posts a message carrying the view after removing any pending one with the same position, and
 * detaching removes the pending message for that position.
 */
package impression.visibility

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Class to track items in a view for changes in their display state.
 */
class ViewImpressionTracker<T>(
    val recyclerView: RecyclerView?,
    val delayMillis: Long = 0L,
    private val handler: ImpressionHandler<T>?
) : RecyclerView.OnChildAttachStateChangeListener {

    private fun sendDelayedMessage(what: Int, view: View) {
        cancelMessages(what)
        handler
            ?.obtainMessage(what)
            ?.let {
                it.what = what
                it.obj = view
                handler.sendMessageDelayed(it, delayMillis)
            }
    }

    private fun cancelMessages(what: Int) {
        handler?.removeMessages(what)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        recyclerView?.let {
            val adapterPosition = recyclerView.getChildAdapterPosition(view)
            // Uses the layout position when the adapter position is NO_POSITION, so the key can
            // still match a pending message.
            val layoutPosition =
                if (adapterPosition != RecyclerView.NO_POSITION) adapterPosition else recyclerView.getChildLayoutPosition(
                    view
                )
            cancelMessages(layoutPosition)
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        recyclerView
            ?.getChildAdapterPosition(view)
            ?.let {
                sendDelayedMessage(it, view)
            }
    }
}
