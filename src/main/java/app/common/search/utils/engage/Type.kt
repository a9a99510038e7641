package app.common.search.utils.engage

/**
 * The part of a note card that changed: its like, its comment count, or the like of the comment it
 * shows.
 */
enum class Type {
    LIKE_VIDEO, COMMENT, LIKE_COMMENT
}
