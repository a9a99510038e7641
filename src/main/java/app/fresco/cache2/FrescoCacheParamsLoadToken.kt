package app.fresco.cache2

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type so Gson can read FrescoCacheParams from JSON.
 */
class FrescoCacheParamsLoadToken : TypeToken<FrescoCacheParams>()  // Gson type token for FrescoCacheParams
