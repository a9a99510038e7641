package app.fresco.cache2

import android.app.ActivityManager
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier
import com.facebook.imagepipeline.cache.MemoryCacheParams

/**
 * The bitmap memory cache's limits: Fresco's own, worked out from the device's memory class, when
 * the parameter file says so, else the file's.
 */
class MemoryCacheParamsSupplier(activityManager: ActivityManager) : Supplier<MemoryCacheParams> {

    private val originSupplier = DefaultBitmapMemoryCacheParamsSupplier(activityManager)

    override fun get(): MemoryCacheParams =
        if (FrescoCacheConfig.frescoCacheParams.useOriginConfig) originSupplier.get() else FrescoCacheConfig.getMemoryCacheParams()
}
