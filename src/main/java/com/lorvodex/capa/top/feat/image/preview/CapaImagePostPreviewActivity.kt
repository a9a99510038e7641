/*
 * Activity hosting the image post preview screen: onCreate runs the base setup and then setupView,
 * and createComponentView builds the screen's holder from ImagePostPreviewBuilder.
 */
package com.lorvodex.capa.top.feat.image.preview

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.imagepreview.view.ImagePostPreviewBuilder
import app.core.controller.ComponentView
import app.platform.capa.common.init.ExecutorProvider

class CapaImagePostPreviewActivity : HostActivity(), ExecutorProvider {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*,*,*,*>? {
        // The dependency object is empty, so the builder gets nothing from this activity beyond
        // the parent and itself.
        return ImagePostPreviewBuilder(object : ImagePostPreviewBuilder.Dependency {}).createHolder(parentViewGroup, this)
    }
}
