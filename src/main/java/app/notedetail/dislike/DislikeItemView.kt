package app.notedetail.dislike

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.notedetail.R
import com.lorvodex.top.entities.DislikeCategoryItem
import fresco.extensions.loadImage
import p.a.b0

class DislikeItemView(view: View) : ViewWrapper<View>(view) {

  /**
   * Throttled so rapid taps do not emit several clicks for one intent.
   */
  fun clickEvents(): b0<Unit> {
    return view.throttleClicks()
  }

  fun bindItem(data: DislikeCategoryItem) {
    view.findViewById<SimpleDraweeView>(R.id.dislikeItemIcon)
        .loadImage(data.icon)

    view.findViewById<TextView>(R.id.dislikeItemTitle)
        .text = data.name

    // The subtitle view is shown only when the subtitle has non-blank text; a blank one hides it
    // instead of leaving an empty line.
    view.findViewById<TextView>(R.id.dislikeSubTitle)
        .showIf(!data.subTitle.isBlank()) {
          text = data.subTitle
        }
  }

}
