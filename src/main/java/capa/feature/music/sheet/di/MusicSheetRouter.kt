/*
 * Bundles the view, controller and Dagger component that MusicSheetBuilder.buildRouter creates,
 * passing them to ComponentView without adding behavior.
 */
package capa.feature.music.sheet.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.music.sheet.MusicSheetListView

class MusicSheetRouter(view: MusicSheetListView, controller: MusicSheetController, component: MusicSheetBuilder.MusicSheetComponent)
    : ComponentView<MusicSheetListView, MusicSheetController
        , MusicSheetRouter, MusicSheetBuilder.MusicSheetComponent>(view, controller, component)
