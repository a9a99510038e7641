package app.capa.model2

/** The text of the text sticker [pasterViewId] became [text] while typing. */
class PasterTextChangeEvent(val text: String, val pasterViewId: Int)
