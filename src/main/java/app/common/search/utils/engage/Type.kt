package app.common.search.utils.engage

/**
 * The part of a note card's engage bar that changed: its like or its comment count.
 */
enum class Type {
    LIKE_VIDEO, COMMENT
}
