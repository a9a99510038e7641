/*
 * Draws a header bean into the header view, putting the image into the background drawee and the
 * description into the text view.
 */
package app.knowledge.categoryheader

import android.widget.TextView
import app.core.controller.ViewWrapper
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.data.bean.CategoryHeaderBean
import com.lorvodex.top.knowledge.category.header.CategoryHeaderDescView
import fresco.extensions.loadImage

class CategoryHeaderDescPresenter(view: CategoryHeaderDescView) : ViewWrapper<CategoryHeaderDescView>(view) {

    fun renderHeader(data: CategoryHeaderBean) {
        // Both ids must exist in the inflated layout, and the views are looked up again on every
        // render.
        view.findViewById<SimpleDraweeView>(R.id.headerBackgroundImage).loadImage(data.image)
        view.findViewById<TextView>(R.id.headerDesc).text = data.desc
    }
}
