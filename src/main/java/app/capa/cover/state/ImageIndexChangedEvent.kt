package app.capa.cover.state

/**
 * The cover is now made from the note's image at [index].
 */
class ImageIndexChangedEvent(val index: Int) : ImageCompileState()
