/*
 * Shows a list of key frames, each as its bitmap in an image view, and reports where a finished
 * touch lands on an item. Every row is bound by KeyFrameDelegate, which sets the bitmap on bind
 * and attaches a touch listener once its holder is ready. A lift of the finger is passed to
 * itemTouchListener, if one is set, with the item's position and a width fraction.
 */
package video.keyframe

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import app.ui.dialog.ItemViewHolder
import com.lorvodex.capa.lib.R

class KeyFrameAdapter(data: List<KeyFrame>): ItemAdapter<KeyFrame>(data) {

    var timeLineListener: ((Int) -> List<Pair<Float, Float>>)? = null
    var itemTouchListener: ((Int, Float) -> Unit)? = null

    /**
     * Returns 0 for every item, null included, so all rows share one view type.
     */
    override fun getItemType(item: KeyFrame?): Int {
        return 0
    }

    /**
     * Since type 0 is the only type, each row gets a new KeyFrameDelegate.
     */
    override fun createItem(type: Int): ItemBinder<*> {
        return KeyFrameDelegate()
    }

    inner class PlaceholderDelegate: ClickableItem<KeyFrame>() {
        override fun getLayoutRes(): Int {
            return R.layout.capa_key_frame_placeholder_item_view
        }

        override fun onBindItem(vh: ItemViewHolder?, data: KeyFrame?, index: Int) {

        }

    }

    inner class KeyFrameDelegate: ClickableItem<KeyFrame>() {
        override fun getLayoutRes(): Int {
            return R.layout.capa_item_video_bar_key_frame
        }

        override fun onBindItem(vh: ItemViewHolder, data: KeyFrame, index: Int) {
            val image = vh.findView<ImageView>(R.id.imageView)
            image.setImageBitmap(data.bitmap)
        }

        override fun onHolderReady(h: ItemViewHolder?, group: ViewGroup?) {
            super.onHolderReady(h, group)
            h?.itemView?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    // Only the lift of the finger is reported; e.g. lifting at x = 30 on an item
                    // 60 px wide passes 0.5.
                    if (event?.action == MotionEvent.ACTION_UP) {
                        // Reports the touch point as a fraction of the item's width
                        itemTouchListener?.invoke(position, event!!.x / view!!.width)
                    }
                    // Returning false leaves the event unconsumed, so other handling of the touch
                    // still runs.
                    return false
                }
            })
        }

    }
}
