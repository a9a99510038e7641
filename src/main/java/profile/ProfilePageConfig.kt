package profile

import io.reactivex.subjects.PublishSubject

/**
 * The profile a hosted profile page shows; a note page also names the note and its back stream.
 */
data class ProfilePageConfig(
    val userId: String,
    val noteId: String = "",
    val disableBackAnimation: Boolean = false,
    val disableOpenAnimation: Boolean = false,
    val backClickEventSubject: PublishSubject<Any>? = null
)
