/*
 * Fills one share row with a name, one of two icon views and a position-based start margin, and
 * exposes the row's throttled clicks.
 */
package app.notedetail.share.dialog

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.ShareEntry
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.notedetail.R
import fresco.extensions.hide
import fresco.extensions.loadImageCircle
import fresco.extensions.show
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class ShareItemViewHolder(view: View) : ViewWrapper<View>(view) {


    fun getContext() = view.context

    /**
     * ShareController turns each emission into the entry stored at that moment.
     */
    fun clicks(): Observable<Unit> {
        return view.throttleClicks()
    }

    fun bindData(data: ShareEntry, position: Int) {

        view.findViewById<TextView>(R.id.tvShareName).text = data.name

        // A non-empty icon string loads as a circular image; an empty one shows localShareIcon
        // instead, so exactly one icon view stays visible.
        if (data.icon.length > 0) {
            view.findViewById<ImageView>(R.id.imageRes).hide()
            view.findViewById<SimpleDraweeView>(R.id.ivCircleShareIcon).show()
            view.findViewById<SimpleDraweeView>(R.id.ivCircleShareIcon).loadImageCircle(data.icon)
        } else {
            view.findViewById<ImageView>(R.id.imageRes).show()
            view.findViewById<ImageView>(R.id.imageRes).setImageResource(data.localShareIcon)
            view.findViewById<SimpleDraweeView>(R.id.ivCircleShareIcon).hide()
        }

        // Every item after the first is offset by 44dp
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // For example, 44dp is 88px at density 2.0. Resetting to 0 at position 0 clears an
            // offset left from earlier binds. Non-margin layout params are skipped.
            marginStart = if (position > 0) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                44f,
                Resources.getSystem().displayMetrics
            ).toInt() else 0
        }

    }


}
