/*
 * Binds an AddStickerView, its AddStickerController and the AddStickerBuilder component into one
 * ComponentView, and adds no behaviour of its own.
 */
package capa.sticker.timeline

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerView

class StickerRouter(view: AddStickerView, controller: AddStickerController, component: AddStickerBuilder.AddStickerComponent) :
    ComponentView<AddStickerView, AddStickerController, StickerRouter, AddStickerBuilder.AddStickerComponent>(view, controller, component)
