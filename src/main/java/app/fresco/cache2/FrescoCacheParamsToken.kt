package app.fresco.cache2

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type so Gson can log FrescoCacheParams.
 */
class FrescoCacheParamsToken : TypeToken<FrescoCacheParams>()  // Gson type token for FrescoCacheParams
