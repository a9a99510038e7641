/*
 * Groups the page jump view, its controller and the builder's component into a single
 * ComponentView whose generic parameters tie all three to this linker.
 */
package capa.cover.edit.pagejump.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videocover.edit.module.pagejump.PageJumpView

class PageJumpLinker(view: PageJumpView,
                     controller: PageJumpController,
                     component: PageJumpBuilder.PageJumpComponent) :
        ComponentView<PageJumpView,
                PageJumpController,
                PageJumpLinker,
                PageJumpBuilder.PageJumpComponent>(view, controller, component)
