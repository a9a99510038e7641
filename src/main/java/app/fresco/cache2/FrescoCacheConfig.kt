/*
 * Reads Fresco memory-cache limits from a JSON file, hands them out converted from megabytes to
 * bytes, and sets up Fresco's image pipeline at startup. The object initializer loads the file, so
 * the file must exist before the object is first touched; otherwise initialization throws.
 * frescoCacheParams is the shared state: loadFrescoCacheParams fills it, and both getters check it
 * before reading. createCacheParamsFile writes a default file with the same Gson type, and
 * initFresco builds the pipeline config, initializes Fresco, then replaces the pipeline factory
 * and sets up Drawee.
 */
package app.fresco.cache2

import android.app.ActivityManager
import android.content.Context
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.meltezo.bitmap_utils.proxy.XYImagePipelineFactory
import app.fresco.cache3.CacheParameterFile
import app.fresco.cache3.FrescoCacheUtils
import app.gson.GsonProvider
import app.image.init.ImageInitializer
import app.image.listener.ImageListeners
import image.log.Logger
import app.image.request.ImageRequestListener
import java.io.File
import kotlin.jvm.JvmStatic
import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import xy.utils.device.FileIOUtils

object FrescoCacheConfig {

    /**
     * Filled only by loadFrescoCacheParams; its memory sizes are held in megabytes, as
     * convertToByteSizes expects.
     */
    lateinit var frescoCacheParams: FrescoCacheParams // 使用的缓存参数
    /**
     * Int multiplier, so every product in convertToByteSizes is computed in Int.
     */
    const val BYTES_PER_MB = 1048576 // 1024*1024

    /**
     * Runs on first access to the object; a missing parameter file throws here, and the object
     * cannot then be used.
     */
    init {
        loadFrescoCacheParams()
    }

    @JvmStatic
    fun getMemoryCacheParams(): MemoryCacheParams {
        // Guards the lateinit read so an unloaded state fails with this message rather than an
        // UninitializedPropertyAccessException.
        if (!isFrescoCacheParamsInitialized()) throw RuntimeException("frescoCacheParams没有初始化")
        return convertToByteSizes(frescoCacheParams.memoryCacheParams)
    }

    @JvmStatic
    fun getLowEndCacheParams(): MemoryCacheParams {
        if (!isFrescoCacheParamsInitialized()) throw RuntimeException("frescoCacheParams没有初始化")
        // Same megabyte-to-byte conversion as getMemoryCacheParams, applied to the low-end set.
        return convertToByteSizes(frescoCacheParams.lowEndMemoryCacheParams)
    }

    fun createCacheParamsFile() {
        // Default sizes in megabytes: 150 becomes 157286400 bytes after convertToByteSizes, and
        // the last value, 10, is the per-entry limit in megabytes.
        val memoryCacheParams = MemoryCacheParams(150, 150, 150, 150, 10)
        val lowEndMemoryCacheParams = MemoryCacheParams(150, 150, 150, 150, 10)
        val frescoCacheParams = FrescoCacheParams(memoryCacheParams, lowEndMemoryCacheParams, true)

        val gson = GsonProvider.gson
        // Serialized with the same FrescoCacheParams type that loadFrescoCacheParams parses, so
        // the written file can be read back.
        val json = gson.toJson(frescoCacheParams, FrescoCacheParamsSaveToken().type)
        // The write result is only logged; a failed write is not raised.
        val result = FileIOUtils.writeFileFromString(CacheParameterFile.cacheParameterFilePath, json)
        Logger.logDebug("DemoApp.createFrescoCacheParamsFile(), FileIOUtils.writeFileFromString() result = $result, cacheParameterFilePath = ${CacheParameterFile.cacheParameterFilePath}")
    }

    fun initFresco(app: Context) {
        // The bitmap cache gets this normal-device supplier, while the encoded cache below gets
        // the low-end supplier.
        val memoryCacheParamsSupplier =
            MemoryCacheParamsSupplier(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)  // 正常设备的内存配置
        val lowEndMemoryCacheParamsSupplier =
            LowEndMemoryCacheParamsSupplier(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)  // 低端机的内存配置
        ImageInitializer.prepare()

        // Calls get() on each supplier only to log its JSON form.
        Logger.logDebug("DemoApp.initFresco(), supplier1.get() = ${memoryCacheParamsSupplier.get()?.let { GsonProvider.prettyGson.toJson(it, MemoryCacheParamsToken().type) }}")
        Logger.logDebug("DemoApp.initFresco(), supplier2.get() = ${lowEndMemoryCacheParamsSupplier.get()?.let { GsonProvider.prettyGson.toJson(it, LowEndMemoryCacheParamsToken().type) }}")
        val imagePipelineConfig = ImagePipelineConfig.newBuilder(app)
            .setBitmapMemoryCacheParamsSupplier(memoryCacheParamsSupplier)
            .setEncodedMemoryCacheParamsSupplier(lowEndMemoryCacheParamsSupplier)
            .setImageCacheStatsTracker(FrescoCacheUtils.imageCacheStatsTracker)
            .setDownsampleEnabled(true).setDiskCacheEnabled(true)
            .experiment().setProducerFactoryMethod(ImageRequestListener())
            .setExecutorSupplier(ImageListeners)
            .build()

        // Timed so the debug log shows how long Fresco.initialize takes.
        val startTime = System.currentTimeMillis()
        Fresco.initialize(app, imagePipelineConfig)
        val endTime = System.currentTimeMillis()
        Logger.logDebug("DemoApp.initFresco(), Fresco.initialize() cost time = ${(endTime - startTime)}")
        // Built from the same config and installed after Fresco.initialize, replacing the factory
        // instance that initialization set.
        val pipeline = XYImagePipelineFactory(imagePipelineConfig)
        Logger.logDebug("DemoApp.initFresco(), call ImagePipelineFactory.setInstance(xyImagePipelineFactory)")
        ImagePipelineFactory.setInstance(pipeline)
        try {
            // Reflectively calls Fresco's static initializeDrawee with a null DraweeConfig; any
            // failure, including the method not being found, is swallowed silently.
            val method = Fresco::class.java.getDeclaredMethod( //getDeclaredMethod(methodName, parameterTypes)根据方法的name和参数类型，找到特定的一个方法
                "initializeDrawee",
                Context::class.java, // 第一个参数的类型
                DraweeConfig::class.java
            ) // 第二个参数的类型
            method.isAccessible = true
            // 该方法的第二个参数传入了一个null
            method.invoke(null, app, null) // invoke()，意为唤起，激活；null表示该方法是static,没有对象，所以传null
        } catch (t: Throwable) {
        }
    }

    /**
     * Uses the lateinit property-reference check, so it never throws.
     */
    fun isFrescoCacheParamsInitialized() = ::frescoCacheParams.isInitialized

    fun loadFrescoCacheParams(): FrescoCacheParams {
        val cacheParameterFile = CacheParameterFile.cacheParameterFilePath
        // Checked before reading so a missing file fails with an exception instead of Gson parsing
        // absent content.
        if (!File(cacheParameterFile).exists()) throw RuntimeException("$CacheParameterFile.cacheParameterFilePath not exist")

        val gson = GsonProvider.gson
        val json = FileIOUtils.readFile2String(cacheParameterFile)
        // Assigns the shared property as a side effect, which the object initializer relies on.
        frescoCacheParams = gson.fromJson(json, FrescoCacheParamsLoadToken().type)
        Logger.logDebug("DemoApp.loadFrescoCacheParams(), frescoCacheParams = ${GsonProvider.prettyGson.toJson(frescoCacheParams, FrescoCacheParamsToken().type)}")
        Logger.logDebug("DemoApp.loadFrescoCacheParams(), useOriginConfig = ${frescoCacheParams.useOriginConfig}")
        Logger.logDebug("DemoApp.loadFrescoCacheParams(), useOriginRequestMethod = ${frescoCacheParams.useOriginRequestMethod}")
        Logger.logDebug("DemoApp.loadFrescoCacheParams(), logLevel = ${frescoCacheParams.logLevel}")
        return frescoCacheParams
    }

    fun convertToByteSizes(originCacheParams: MemoryCacheParams): MemoryCacheParams {
        return originCacheParams.run {
            // Size fields are multiplied by 1048576 while entry counts pass through unchanged; for
            // example, 150 becomes 157286400. Values of 2048 or more overflow Int and wrap.
            MemoryCacheParams(
                maxCacheSize * BYTES_PER_MB,
                maxCacheEntries,
                maxEvictionQueueSize * BYTES_PER_MB,
                maxEvictionQueueEntries,
                maxCacheEntrySize * BYTES_PER_MB
            )
        }
    }
}
