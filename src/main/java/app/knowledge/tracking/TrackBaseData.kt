package app.knowledge.tracking

/**
 * What a knowledge page's lists report with their events: the page, its type and its title.
 */
data class TrackBaseData(val pageId: String = "", val pageType: String = "", val pageTitle: String = "")
