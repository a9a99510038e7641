package capa.time

/** Told the soft keyboard's height (0: hidden) whenever it changes. */
interface KeyBoardListener {
    fun onHeightChanged(height: Int, orientation: Int)
}
