/*
 * Joins a PicListView, its CropBottomController and the Dagger CropBottomComponent by handing all
 * three to ComponentView, adding no members of its own; PicListBuilder.build creates it.
 */
package app.capa.videotemplate.crop.list.di

import app.capa.videotemplate.crop.list.di.PicListBuilder.CropBottomComponent
import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListView

class CropBottomRouter(view: PicListView,
                          controller: CropBottomController,
                          component: CropBottomComponent) :
        ComponentView<PicListView, CropBottomController, CropBottomRouter, CropBottomComponent>(
                view, controller, component
        )
