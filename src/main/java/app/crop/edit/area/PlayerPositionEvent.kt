package app.crop.edit.area

/**
 * Where the area crop's player is in the previewed slice (ms); the time crop follows it.
 */
data class PlayerPositionEvent(val position: Long)
