package knowledge.search.bean

import android.content.Intent
import app.knowledge.page2.SearchSessionManager

/** What the knowledge search was opened with: the category it searches in and the bar's hint. */
data class SearchInfo(
    val categoryId: String = "",
    val keyword: String = ""
) {
    /** The search session, renewed each time the search page opens. */
    fun getSearchId(): String = SearchSessionManager.getSessionId()

    companion object {
        fun fromIntent(intent: Intent?): SearchInfo {
            return SearchInfo(
                intent?.getStringExtra("category_id") ?: "",
                intent?.getStringExtra("keyword") ?: ""
            )
        }
    }
}
