package app.entities2

/**
 * Why a post stopped; a draft keeps it as its ordinal (NoteDraft.reason), so NONE, the drafts'
 * default 0, comes first and the order stays.
 */
enum class PostFailReason {
    NONE,
    POST_UPLOADING,
    POST_FAIL_SENSITIVE,
    POST_FAIL_INVALID,
    POST_VIDEO_PROCESSING,
    POST_TERMINATE
}
