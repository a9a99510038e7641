package app.ui.music

/**
 * A page of a pager that is told when it becomes the page shown (active) and when it stops being
 * it.
 */
interface PageItem {
    fun setActive(active: Boolean)
}
