package com.lorvodex.capa.editor.feature.cover.event

import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * A text or sticker of the cover ([model]) to keep in the cover's data; [isNew] when it was just added.
 */
class TextDataUpdate(val isNew: Boolean, val model: CapaPasterBaseModel)
