/*
 * Wraps the crop edit view to find its save progress widget by id, which is null when the layout
 * lacks it.
 */
package app.capa.videotemplate.crop

import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditView
import com.lorvodex.top.ui.widgets.SaveProgressView

class CropSaveHolder(view: CropEditView) : ViewWrapper<CropEditView>(view) {

    fun getSaveProgressView(): SaveProgressView? = view.findViewById<SaveProgressView>(R.id.createVideoProgress)

}
