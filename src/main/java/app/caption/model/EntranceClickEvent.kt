package app.caption.model

/**
 * A tap on one of the video editor's tool entrances; [type] says which tool.
 */
data class EntranceClickEvent(val type: Int)
