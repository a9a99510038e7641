package capa.session

/**
 * 笔记类型. The low byte ([CAPA_NOTE_TYPE_MASK]) is the kind of note; a long video is a video note
 * with a higher bit set.
 */
enum class CapaNoteType(val type: Int) {
    CAPA_NOTE_UNKNOWN(0),
    CAPA_NOTE_IMAGE(1),
    CAPA_NOTE_VIDEO(2),
    CAPA_NOTE_LONG_VIDEO(0x100 or 2);

    companion object {
        @JvmStatic
        fun of(type: Int): CapaNoteType = values().firstOrNull { it.type == type } ?: CAPA_NOTE_UNKNOWN
    }
}
