package profile

/**
 * How a hosted profile page behaves: whether its back button asks before leaving.
 */
data class ProfileConfig(val backBtnDialogEnable: Boolean)
