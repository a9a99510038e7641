package app.fresco.cache2

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type so Gson can write FrescoCacheParams to JSON.
 */
class FrescoCacheParamsSaveToken : TypeToken<FrescoCacheParams>()  // Gson type token for FrescoCacheParams
