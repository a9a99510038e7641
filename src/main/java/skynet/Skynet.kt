/*
 * Keeps a process-wide registry of ApiServiceFactory instances keyed by string, and creates
 * service interfaces from whichever factory is stored under a key. Callers must register a factory
 * with setRetrofit before any getRetrofit or getService call for that key, or the lookup throws.
 * The map and the debug flag live in the companion object, so every caller shares them. The
 * deprecated constant keys name the slots that the older helpers read.
 */
package skynet

import kotlin.jvm.JvmStatic
import skynet.http.common.ApiServiceFactory

class Skynet {

    companion object {
        @Deprecated("将由上层应用维护key")
        const val RETROFIT_FOR_EXPERIMENT: String = "abtest_skynet"
        @Deprecated("将由上层应用维护key")
        const val RETROFIT_FOR_MAIN_SERVER = "main"
        @Deprecated("将由上层应用维护key")
        const val RETROFIT_FOR_MAIN_EDITH = "edith"
        @Deprecated("将由上层应用维护key")
        const val RETROFIT_FOR_THIRD_PART = "retrofit_for_third_part"
        @Deprecated("将由上层应用维护key")
        const val OKHTTP_FOR_RN = "okhttp_for_rn"
        @Deprecated("将由上层应用维护key")
        const val RETROFIT_FOR_WEBVIEW_SEND = "retrofit_for_webview_send"
        @Deprecated("将由上层应用维护key")
        const val RETROFIT_FOR_OTHER_DOMAIN = "retrofit_for_other_domain"

        /**
         * Only stored and returned by the accessors below; starts as false.
         */
        private var debugable: Boolean = false

        @Deprecated(
            "请求使用 Skynet.getService(key:String,service:Class<T>)来代替," +
                    "如果是示例APP请使用：XhsApi.getJarvisApi代替"
        )
        @JvmStatic
        fun <T> getService(service: Class<T>): T {
            // Same as getService(RETROFIT_FOR_MAIN_SERVER, service), so it throws unless a factory
            // was registered under "main".
            return getRetrofit(RETROFIT_FOR_MAIN_SERVER).create(service)
        }

        @JvmStatic
        fun <T> getService(retrofitClientKey: String, service: Class<T>): T {
            return getRetrofit(retrofitClientKey).create(service)
        }

        @Deprecated(
            "请求使用 Skynet.getService(key:String,service:Class<T>)来代替;" +
                    "如果是示例APP请使用：XhsApi.getEdithApi代替"
        )
        @JvmStatic
        fun <T> getEdithService(service: Class<T>): T {
            // Reads the "edith" slot and throws if nothing is registered there.
            return getRetrofit(RETROFIT_FOR_MAIN_EDITH).create(service)
        }

        @JvmStatic
        fun getRetrofit(retrofitClientKey: String): ApiServiceFactory {
            // The map's value type is non-null, so a null result here means the key was never
            // registered.
            if (retrofitMap[retrofitClientKey] != null) {
                return retrofitMap[retrofitClientKey]!!
            } else {
                // Fails at first use, so a missing setRetrofit call is reported here instead of
                // surfacing later as a null.
                throw IllegalStateException("$retrofitClientKey retrofitClient is absent.")
            }
        }

        @JvmStatic
        fun setRetrofit(retrofitClientKey: String, retrofit: ApiServiceFactory) {
            // Registering an existing key replaces the earlier factory, and later lookups get the
            // new one.
            retrofitMap[retrofitClientKey] = retrofit
        }

        fun getDebugable(): Boolean {
            return debugable
        }

        fun setDebugable(debugable: Boolean) {
            Companion.debugable = debugable
        }

        @Deprecated("请使用Skynet#isRetrofitClientInited(key:String)来代替")
        fun isEdithInited(): Boolean {
            return retrofitMap[RETROFIT_FOR_MAIN_EDITH] != null
        }

        @Deprecated("请使用Skynet#isRetrofitClientInited(key:String)来代替")
        fun isMainInited(): Boolean {
            return retrofitMap[RETROFIT_FOR_MAIN_SERVER] != null
        }

        /**
         * Lets callers check a key first and avoid the exception from getRetrofit.
         */
        fun isRetrofitClientInited(retrofitClientKey: String): Boolean {
            return retrofitMap[retrofitClientKey] != null
        }

        /**
         * Empty until setRetrofit runs.
         */
        private val retrofitMap = HashMap<String, ApiServiceFactory>()

    }
}
