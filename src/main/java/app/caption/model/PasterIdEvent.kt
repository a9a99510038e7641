package app.caption.model

/** The text sticker [pasterViewId] changed its font; its view redraws from its model. */
class PasterIdEvent(val pasterViewId: Int) : UpdateTextEvent()
