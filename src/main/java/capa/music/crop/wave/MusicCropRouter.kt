/*
 * Groups a MusicCropView, MusicCropController and MusicCropComponent by passing all three to
 * ComponentView.
 */
package capa.music.crop.wave

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropView

/**
 * Adds no members and gives its own type as the third type argument.
 */
class MusicCropRouter(
    view: MusicCropView,
    controller: MusicCropController,
    component: MusicCropBuilder.MusicCropComponent
) : ComponentView<MusicCropView, MusicCropController, MusicCropRouter, MusicCropBuilder.MusicCropComponent>(view, controller, component)
