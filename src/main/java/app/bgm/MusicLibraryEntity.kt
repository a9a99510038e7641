package app.bgm

/**
 * The kinds of rows in the background-music list ([MusicBean.type]): a piece of music, or the entry
 * that turns the music off.
 */
enum class MusicLibraryEntity(val type: Int) {
    MUSIC(0),
    CANCEL_MUSIC(1)
}
