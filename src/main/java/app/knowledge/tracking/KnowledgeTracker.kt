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
}
