package lib.app.main.network

/**
 * Where the network finds the session that its requests carry.
 */
interface SessionIdSource {

    fun getSessionId(): String
}
