package profile

/**
 * How a hosted profile page behaves: whether its back button asks before leaving, and where its
 * back clicks go when the host takes them.
 */
data class ProfileConfig(val backBtnDialogEnable: Boolean, val backBtnClick: io.reactivex.subjects.PublishSubject<Any>? = null)
