package app.network.config

/**
 * The values the app sends with every request.
 */
interface ApiProvider {
    fun sessionId(): String

    fun deviceId(): String

    fun versionName(): String
}
