package app.settings.ui

/**
 * The rows of the settings list, as their clicks reach SettingsController.
 */
enum class SettingsAction {
    BACK, FEED_BACK, ENCOURAGE, ABOUT, LOGOUT, DEVELOP, ACCOUNT_CANCELLATION, CONFIG, SECRET
}
