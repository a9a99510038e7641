package app.settings.secret

/**
 * Partial updates of a switch row: DESC rebinds only the chosen option's name.
 */
enum class SecretItemPayload {
    DESC
}
