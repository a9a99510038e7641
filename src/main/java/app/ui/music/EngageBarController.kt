package app.ui.music

/**
 * A sliding drawer among a view's ancestors: SlideDrawerTouchHelper lets the child take its
 * horizontal drags first, and hands them back when the child cannot scroll further.
 */
interface EngageBarController {
    fun setChildPriorHandleTouchEvent(prior: Boolean)
}
