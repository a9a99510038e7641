package app.settings.about

/**
 * The about page's clickable rows, as their clicks reach AboutController.
 */
enum class AboutClickType {
    FINISH, UPDATE, TERMS_SERVICE, PRIVACY_POLICY
}
