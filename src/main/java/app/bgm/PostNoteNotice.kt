package app.bgm

/**
 * The notice shown before posting a note (GET post_note_notice).
 */
class PostNoteNotice
