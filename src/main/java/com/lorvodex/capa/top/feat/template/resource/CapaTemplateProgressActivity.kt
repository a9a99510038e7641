/*
 * Activity that starts template progress: it reads a VideoTemplate and a SelectItem from its
 * intent and passes both to TemplateProgressBuilder to build the screen's router.
 */
package com.lorvodex.capa.top.feat.template.resource

import android.os.Parcelable
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.template.progress.TemplateProgressBuilder
import app.core.controller.ComponentView
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import capa.album.SelectItem

class CapaTemplateProgressActivity: HostActivity() {
    /**
     * Intent extra keys read in createComponentView; callers that start this activity must put
     * their extras under these exact strings.
     */
    companion object Constants {
        const val VIDEO_TEMPLATE = "VideoTemplate"
        const val SELECT_ITEM_LIST = "SelectFileList"
    }

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        val template = intent.getParcelableExtra<VideoTemplate>(VIDEO_TEMPLATE)
        // A missing or differently typed extra throws here, so callers must always supply a
        // SelectItem.
        val selectedFiles = intent.getParcelableExtra<Parcelable>(SELECT_ITEM_LIST) as SelectItem
        return TemplateProgressBuilder(object : TemplateProgressBuilder.TemplateProgressDependency {
        }).createRouter(parentViewGroup, this, template, selectedFiles)
    }

}
