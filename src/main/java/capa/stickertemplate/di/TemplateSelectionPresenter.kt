/*
 * Exposes the template selection bar inside the template container view.
 */
package capa.stickertemplate.di

import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.post.ui.cover.VideoCoverTemplateSelectionLayout
import com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerView

class TemplateSelectionPresenter(view: TemplateContainerView) : ViewWrapper<TemplateContainerView>(view) {

    fun findSelectionLayout(): VideoCoverTemplateSelectionLayout {
        // The view type is inferred from the return type, so this id must refer to a
        // VideoCoverTemplateSelectionLayout.
        return view.findViewById(R.id.capaTemplateSelectionBar)
    }

}
