/*
 * Binds a VolumeView to its VolumeController and component through ComponentView, and adds no
 * behaviour of its own.
 */
package capa.music.volume.ui

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.components.music.linker.volume.VolumeView

class VolumePresenter(view: VolumeView, controller: VolumeController, component: VolumeLinkerImpl.Component) : ComponentView<VolumeView, VolumeController, VolumePresenter, VolumeLinkerImpl.Component>(view, controller, component)
