package app.network.config

/**
 * The common parameters of the app's requests, read from the provider when each request is sent.
 */
class ArgumentsLoader(private val provider: ApiProvider) : holder.ArgumentsLoader {

    override fun getParams(): HashMap<String, () -> String> = hashMapOf(
        "platform" to { "android" },
        "versionName" to provider::versionName,
        "deviceId" to provider::deviceId,
        "sid" to provider::sessionId,
        "lang" to { LocaleUtils.getLanguageTag() },
        "t" to { (System.currentTimeMillis() / 1000).toString() }
    )
}
