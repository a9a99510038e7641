package app.caption.model

import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * A sticker of kind [type] (2: text) was [selected] in the float container: [model] is the one under
 * edit, [fromUser] when the tap came from the container itself.
 */
class PasterParamEvent(val selected: Boolean, val type: Int, val model: CapaPasterBaseModel, val fromUser: Boolean) :
    ContainerParamEvent()
