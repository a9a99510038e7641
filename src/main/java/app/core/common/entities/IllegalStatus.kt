package app.core.common.entities

/**
 * A note's illegal-info status, by ordinal as the server sends it: 0 is a normal note.
 */
enum class IllegalStatus {
    NORMAL,
    NOTE_DELETED
}
