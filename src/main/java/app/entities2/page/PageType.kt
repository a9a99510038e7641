package app.entities2.page

/**
 * The page a draft was saved on; its ordinal is the draft's pageId. A draft saved with no page
 * (pageId 0) reopens on the post page.
 */
enum class PageType {
    PAGE_POST_NOTE,
    PAGE_VIDEO_EDIT
}
