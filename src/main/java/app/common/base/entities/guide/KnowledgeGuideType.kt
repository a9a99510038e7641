package app.common.base.entities.guide

/**
 * Which knowledge guide the home screen shows: none (DEFAULT), the first-time guide (NEW), the
 * unread knowledge count (USEFUL) or a recommended knowledge page (RECOMMEND).
 */
enum class KnowledgeGuideType {
    DEFAULT,
    NEW,
    USEFUL,
    RECOMMEND
}
