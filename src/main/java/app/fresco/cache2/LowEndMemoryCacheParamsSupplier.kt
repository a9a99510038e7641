package app.fresco.cache2

import android.app.ActivityManager
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.DefaultEncodedMemoryCacheParamsSupplier
import com.facebook.imagepipeline.cache.MemoryCacheParams

/**
 * The encoded-image memory cache's limits, the parameter file's low-end ones, or Fresco's own when
 * the file says so.
 */
class LowEndMemoryCacheParamsSupplier(activityManager: ActivityManager) : Supplier<MemoryCacheParams> {

    private val originSupplier = DefaultEncodedMemoryCacheParamsSupplier()

    override fun get(): MemoryCacheParams =
        if (FrescoCacheConfig.frescoCacheParams.useOriginConfig) originSupplier.get() else FrescoCacheConfig.getLowEndCacheParams()
}
