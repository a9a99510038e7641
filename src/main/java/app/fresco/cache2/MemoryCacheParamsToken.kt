package app.fresco.cache2

import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type so Gson can log normal-device MemoryCacheParams.
 */
class MemoryCacheParamsToken : TypeToken<MemoryCacheParams>()  // Gson type token for MemoryCacheParams
