package l.w.d.notedetail.video

import app.storage3.KeyValueStore

/**
 * Whether a video card may point its share button out: once a day, to one note.
 */
object VideoGuideGate {

    private const val KEY_DAY = "video_share_guide_day"

    @JvmStatic
    fun shouldShow(noteId: String): Boolean {
        if (noteId.isEmpty()) return false
        val today = (System.currentTimeMillis() / 86_400_000L).toInt()
        if (KeyValueStore.getDefault().getInt(KEY_DAY, -1) == today) return false
        KeyValueStore.getDefault().putInt(KEY_DAY, today)
        return true
    }
}
