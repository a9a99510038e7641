package index.tab.guide.model

/**
 * The tabs of the home screen's bottom bar.
 */
enum class TabBarItem {
    HOME,
    KNOWLEDGE,
    POST,
    MESSAGE,
    PROFILE
}
