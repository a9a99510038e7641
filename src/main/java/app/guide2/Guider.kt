package app.guide2

/**
 * One guide (a hint shown to the user) in a GuideDispatcher's chain: it sees each event in turn,
 * by descending priority, and returns true from handleGuideEvent when it shows its guide for it.
 */
interface Guider<T> {
    /** Which widget the guide points at. */
    val guideWidget: Int

    val priority: Int
        get() = 0

    fun handleGuideEvent(guideEvent: T): Boolean
}
