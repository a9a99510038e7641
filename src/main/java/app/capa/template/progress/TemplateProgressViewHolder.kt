/*
 * Gives typed access to this screen's image, progress widgets and back button by looking up ids
 * inside the progressing view. Each getter searches again on every call and returns null when the
 * layout lacks that id.
 */
package app.capa.template.progress

import android.widget.ImageButton
import ch.halcyon.squareprogressbar.SquareProgressView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.template.resource.TemplateProgressingView
import com.lorvodex.top.ui.widgets.SaveProgressView
import com.lorvodex.widgets.XYImageView
import app.core.controller.ViewWrapper

class TemplateProgressViewHolder(view: TemplateProgressingView) : ViewWrapper<TemplateProgressingView>(view) {

    fun getItemImage() = view.findViewById<XYImageView>(R.id.itemIv)

    fun getSaveProgress() = view.findViewById<SaveProgressView>(R.id.importVideoProgress)

    fun getSquareProgress() = view.findViewById<SquareProgressView>(R.id.sqProgressBar)

    fun getBackButton() = view.findViewById<ImageButton>(R.id.backBtn)
}
