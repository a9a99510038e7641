/*
 * Collects shared request parameters as a map from key to a lambda that yields the string, so each
 * value is read only when its lambda is invoked. Callers set the plain properties and the provider
 * lambdas first, then call getParams.
 */
package skynet.http.common

import holder.ArgumentsLoader

@Deprecated("Skynet库将不提供这个参数配置，需由上层组建统一维护这个明确的键值对(配置公公参数时传入`ApiCommonParametersProvider`类型)")
internal class CommonParameters : ArgumentsLoader {

    private val PLATFORM_KEY = "platform"
    private val DEVICE_ID_KEY = "deviceId"
    private val DEVICE_FINGERPRINT_KEY = "device_fingerprint"
    private val DEVICE_FINGERPRINT1_KEY = "device_fingerprint1"
    private val VERSION_NAME_KEY = "versionName"
    private val CHANNEL_KEY = "channel"
    private val SID_KEY = "sid"
    private val LANG_KEY = "lang"
    private val TIMESTAMP_KEY = "t"
    private val FID_KEY = "fid"
    private val UIS_KEY = "uis"
    private val IDENTIFIER_FLAG_KEY = "identifier_flag"

    /**
     * Every provider returns an empty string until a caller assigns its own lambda.
     */
    var sessionIdProvider: () -> String = { "" }
    var timestampProvider: () -> String = { "" }
    var deviceFingerPrint: () -> String = { "" }
    var deviceFingerPrint1: () -> String = { "" }

    var platform = "android"
    var versionName: String = "versionName"
    var channel: String = ""
    var languageCode: String = ""
    var deviceId: String = ""
    var fid: String = ""

    // Sent under the "uis" key
    var skinModel: () -> String = { "light" }
    var identifierFlag: () -> String = { "0" }

    /**
     * Builds a new map on each call. Plain fields are wrapped in lambdas that read the property
     * when invoked, so later changes still show up. Provider entries keep the lambda assigned at
     * call time, so reassigning a provider afterwards leaves an existing map unchanged.
     */
    override fun getParams(): HashMap<String, () -> String> {
        val originParams = hashMapOf<String, () -> String>(
            PLATFORM_KEY to { platform },
            VERSION_NAME_KEY to { versionName },
            CHANNEL_KEY to { channel },
            LANG_KEY to { languageCode },
            DEVICE_ID_KEY to { deviceId },
            FID_KEY to {fid },
            SID_KEY to sessionIdProvider,
            DEVICE_FINGERPRINT_KEY to deviceFingerPrint,
            DEVICE_FINGERPRINT1_KEY to deviceFingerPrint1,
            TIMESTAMP_KEY to timestampProvider,
            UIS_KEY to skinModel,
            IDENTIFIER_FLAG_KEY to identifierFlag
        )
        return originParams
    }

}
