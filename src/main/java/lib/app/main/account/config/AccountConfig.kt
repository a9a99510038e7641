package lib.app.main.account.config

/**
 * Whether the account settings are on; the startup turns them on once login is set up.
 */
object AccountConfig {

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
