/*
 * Ties a BgmView, BgmController and BgmModule.BgmComponent together as one ComponentView, adding
 * no behaviour of its own.
 */
package app.capa.bgm.injection

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.components.music.linker.bgm.BgmView

class BgmLinker(view: BgmView, controller: BgmController, component: BgmModule.BgmComponent) :
    ComponentView<BgmView, BgmController, BgmLinker, BgmModule.BgmComponent>(view, controller, component)
