package app.knowledge.tracking

/**
 * Tracking of the knowledge pages.
 */
object KnowledgeTracker {

    /**
     * The knowledge tab's page: its views and how long it stayed on screen, as the classification
     * navigation page.
     */
    object KnowledgeStats {

        private val tracker = NavigationTracker("")

        fun trackPageView() = tracker.trackPageView()

        fun trackPageDuration(duration: Long) = tracker.trackPageDuration(duration)
    }

    /**
     * A click in a block of a channel: the block's title, and the item (or entry) clicked.
     */
    fun trackClick(blockTitle: String, itemName: String) = NavigationTracker(blockTitle).trackCardClick(blockTitle, itemName)

    /**
     * An item (or entry) of a channel's block shown whole on the screen.
     */
    fun trackImpression(blockTitle: String, itemName: String) =
        NavigationTracker(blockTitle).trackCardImpression(blockTitle, itemName)
}
