package app.sticker

import java.io.Serializable

/**
 * A record tag (a count with its unit) the user added before; [isTaked] when the note already
 * carries it.
 */
class HistoryRecord(
    val name: String = "",
    val isTaked: Boolean = false
) : Serializable
