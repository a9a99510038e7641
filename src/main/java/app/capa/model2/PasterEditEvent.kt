package app.capa.model2

/** The text sticker [pasterViewId] is now being edited in the text panel. */
class PasterEditEvent(val pasterViewId: Int)
