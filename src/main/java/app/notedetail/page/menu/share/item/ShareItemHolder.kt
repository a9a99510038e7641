/*
 * Binds one share entry into a list row: it sets the row's name, chooses between a remotely loaded
 * icon and a local drawable, and sets the row's start margin from its list position. Clicks come
 * out as a throttled stream for the caller to subscribe to.
 */
package app.notedetail.page.menu.share.item

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.ShareEntry
import xy.utils.ext.hide
import app.core.common.ui.ext.loadImage
import xy.utils.ext.show
import xy.utils.ext.throttleClicks
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.notedetail.R

class ShareItemHolder(view: View) : ViewWrapper<View>(view) {

  fun clicks() = view.throttleClicks()

  fun bindData(data: ShareEntry, position: Int) {
    view.findViewById<TextView>(R.id.tvShareName).text = data.name

    // A non-empty icon string wins, and the drawee view loads it while the local image is hidden.
    // Both branches set the visibility of both views, so a row bound again keeps no view from its
    // previous entry.
    if (data.icon.isNotEmpty()) {
      view.findViewById<ImageView>(R.id.imageRes).hide()
      view.findViewById<SimpleDraweeView>(R.id.ivCircleShareIcon).show()
      view.findViewById<SimpleDraweeView>(R.id.ivCircleShareIcon).loadImage(data.icon)
    } else {
      view.findViewById<ImageView>(R.id.imageRes).show()
      view.findViewById<ImageView>(R.id.imageRes).setImageResource(data.localShareIcon)
      view.findViewById<SimpleDraweeView>(R.id.ivCircleShareIcon).hide()
    }

    // If the layout params carry no margins, the cast gives null and the margin step is skipped.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams

    // Items after the first get a 44dp start margin.
    params?.apply {
      marginStart = if (position > 0) {
        // Converts using the system display metrics: at density 2.0 this gives 88px, and toInt
        // drops any fraction.
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          44f,
          Resources.getSystem().displayMetrics
        ).toInt()
      } else {
        0
      }
    }
  }
}
