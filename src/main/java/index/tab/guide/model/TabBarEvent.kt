package index.tab.guide.model

/**
 * What the home screen's bottom bar reports to the index screen.
 */
sealed class TabBarEvent {

    /**
     * A tab was chosen: by a tap (tracked) or by the app itself, such as a link (not tracked). For
     * POST, url is the page the post button opens, or null for the built-in post flow.
     */
    data class TabBarSelectEvent(
        val tab: TabBarItem,
        val shouldTrack: Boolean = true,
        val url: String? = null
    ) : TabBarEvent()
}
