package holder

/**
 * The common parameters sent with every request: name to a provider read at send time.
 */
interface ArgumentsLoader {

    fun getParams(): HashMap<String, () -> String>

    fun isEnabled(): Boolean = true

    /** The parameters to send; all of getParams when empty. */
    fun getKeys(): List<String> = emptyList()

    /** The parameters that are sent: those of getParams that getKeys names. */
    fun commonParams(): Map<String, () -> String> =
        getKeys().let { keys -> getParams().filterKeys { keys.isEmpty() || it in keys } }
}
