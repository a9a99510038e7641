package app.share

/**
 * The app's registration with a social platform, handed to [ShareManager.register].
 */
interface ShareAppConfig {
    /** The id the platform gave this app. */
    val appId: String
}
