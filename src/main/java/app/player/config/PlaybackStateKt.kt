/*
 * Maps a nullable PlaybackState to an index, a label or arrow text.
 */
package app.player.config

fun stateTransitionArrow(to: PlaybackState?): String {
    val toInt = stateToInt(to)
    return "-($toInt)-->"
}

/**
 * Null gives -1, so the arrow reads "-(-1)-->".
 */
fun stateToInt(state: PlaybackState?): Int = state?.index() ?: -1

fun getStateLabel(state: PlaybackState?): String {
    return state?.label() ?: ""
}
