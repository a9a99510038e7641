package tags.page.db

/**
 * 数据库名称。
 */
private const val TAGS_DB_NAME = "xhs_tags.db"

/**
 * Tags页面DB的Phrase
 */
private const val TAGS_PAGE_DB_PHRASE = "xhs_tags_page"
