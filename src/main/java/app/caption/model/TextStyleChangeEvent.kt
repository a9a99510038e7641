package app.caption.model

/** The text sticker [pasterViewId] took the title style [styleId] (-1: plain text). */
class TextStyleChangeEvent(val styleId: Int, val pasterViewId: Int) : UpdateTextEvent()
