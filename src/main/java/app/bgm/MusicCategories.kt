package app.bgm

/** The music library's categories (GET /api/sns/v2/note/bgm_categories). */
class MusicCategories {
    var categories: List<BgmCategory>? = null
}
