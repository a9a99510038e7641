package app.top.index.guide

import app.entities2.ApiResult

/**
 * What home tells the tab bar's knowledge guide: whether the home tab is selected and the message
 * detect's news (redDot) is in (isReady), the feed's impressions and viewed notes so far, and the
 * pages of feed seen.
 */
data class GuideEvent(
    val isTabSelected: Boolean = false,
    val isReady: Boolean = false,
    val impressionCount: Int = 0,
    val viewNoteCount: Int = 0,
    val redDot: ApiResult = ApiResult(),
    val pageCount: Int = 0
)
