package app.bgm

/** A page of a category's music: [code] 0 when found. */
class MusicListResponse {
    var code: Int = -1
    var list: List<MusicBean>? = null
}
