/*
 * Posts a delayed message for each RecyclerView child when it attaches and cancels it when the
 * child detaches. Only children that stay attached for mDelay milliseconds reach the handler. The
 * adapter position is the message's what code and the view is its obj.
 */
package notedetail.recyclerview

import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemDelayHandler<T>(
  val mRv: RecyclerView?,
  val mDelay: Long = 0,
  private val mHandler: RecyclerItemHandler<T>?
) : RecyclerView.OnChildAttachStateChangeListener {

  private fun sendDelayedMessage(position: Int, view: View) {
    // Clears any pending message for this position first, so a re-attach restarts the delay rather
    // than queuing a duplicate.
    removeMessages(position)
    val msg = Message.obtain(mHandler, position)
    msg.what = position
    msg.obj = view
    mHandler?.sendMessageDelayed(msg, mDelay)
  }

  private fun removeMessages(position: Int) {
    mHandler?.removeMessages(position)
  }

  override fun onChildViewAttachedToWindow(view: View) {
    mRv?.let { sendDelayedMessage(it.getChildAdapterPosition(view), view) }
  }

  override fun onChildViewDetachedFromWindow(view: View) {
    mRv?.apply {
      var pos = getChildAdapterPosition(view)
      if (pos == RecyclerView.NO_POSITION) {
        // Falls back to getChildLayoutPosition when getChildAdapterPosition gives NO_POSITION, so the pending message for this position can
        // still be cancelled.
        pos = getChildLayoutPosition(view)
      }
      removeMessages(pos)
    }
  }
}
