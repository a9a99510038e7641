/*
 * Exposes a shared ConfigCenterImpl as Config, plus four inline reified helpers. Each helper turns
 * T into a reflected Type through an anonymous Gson TypeToken and passes it, with the key and
 * default, to one ConfigCenter lookup.
 */
package app.configcenter

import com.google.gson.reflect.TypeToken

val Config: ConfigCenter = ConfigCenterImpl()


//外部使用内联函数
inline fun <reified T : Any> ConfigCenter.getConfigValue(key: String, default: T?) = run {
    // The anonymous subclass keeps type arguments such as List<String>.
    object : TypeToken<T>() {}.type.let {
        getByTypeStrict<T>(key, it, default)
    }
}


inline fun <reified T : Any> ConfigCenter.findConfigValue(key: String, default: T?) = run {
    object : TypeToken<T>() {}.type.let {
        getByType<T>(key, it, default)
    }
}

inline fun <reified T : Any> ConfigCenter.readConfigValue(key: String, default: T) = run {
    object : TypeToken<T>() {}.type.let {
        getByTypeOrDefault<T>(key, it, default)
    }
}


inline fun <reified T : Any> ConfigCenter.parseConfigValue(key: String, default: T) = run {
    object : TypeToken<T>() {}.type.let {
        getByTypeOrDefaultStrict(key, it, default)
    }
}
