package profile.api

/**
 * A profile page hosted in another screen: the host shows or hides it with [setShowIf].
 */
interface ProfileAppBarListener {
    fun setShowIf(isShow: Boolean)
}
