/*
 * Binds a TextStyleListView, its TextStylePage controller and its TextStyleListComponent by
 * handing all three to ComponentView, and adds no members.
 */
package capa.cover.edit.textstyle.view

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStyleListView

class TextStyleListRouter(
    view: TextStyleListView,
    controller: TextStylePage,
    component: TextStyleListBuilder.TextStyleListComponent
) :
    ComponentView<TextStyleListView, TextStylePage, TextStyleListRouter, TextStyleListBuilder.TextStyleListComponent>(view, controller, component)
