/*
 * Hosts the image post screen: the component view comes from a builder given an empty dependency
 * callback and this activity, and the presenter is initialized after the base onCreate.
 */
package com.lorvodex.capa.top.feat.image.post

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.platform.capa.common.init.ExecutorProvider
import app.capa.imagepost.di.ImagePostBuilder

class CapaImagePostActivity : HostActivity(), ExecutorProvider  {
  override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
    return ImagePostBuilder(ImagePostCallback()).build(parentViewGroup, this@CapaImagePostActivity)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initPresenter()
  }


  class ImagePostCallback() : ImagePostBuilder.ImagePostDependencies {

  }
}
