/*
 * Turns a filter model's resource folder into decoded bitmaps, RGBA byte arrays, bitmap sizes and
 * per-layer effect parameters. The folder is the model path with its extension removed, and its
 * config.json is parsed once per folder and kept in a cache. The source entries of that config
 * drive both resolveSourcePaths and loadFilterParams, so their arrays share one index order. Paths
 * from resolveSourcePaths can go to loadBitmaps, whose result can go to toByteArrays and
 * buildSizeInfo, and a null slot stays null at the same index through each step.
 */
package app.filter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.lib.capa.videoedit.model.AspectRatio
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvodex.android.avfoundation.entity.ComposeFilterConfig
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.graphic.XYSpecialFilterParams
import java.io.File
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import renderkit.util.BitmapConverter
import xy.utils.device.FileUtils

@Suppress("unused")
class FilterResources {
    /**
     * Holds decoded bitmaps through soft references keyed by file path, so the garbage collector
     * may reclaim them under memory pressure.
     */
    class BitmapCache {
        private val filterMapCache = HashMap<String, SoftReference<Bitmap>>()

        /**
         * Returns null both for a path never stored and for one whose bitmap has been reclaimed,
         * so callers must be ready to decode again.
         */
        fun getBitmap(filterBitmapPath: String): Bitmap? {
            val bitmapSoftReference = filterMapCache[filterBitmapPath]
            return bitmapSoftReference?.get()
        }

        fun putBitmap(bitmapPath: String, filterBitmap: Bitmap) {
            filterMapCache[bitmapPath] = SoftReference(filterBitmap)
        }
    }

    companion object FilterHelper {
        /**
         * Both caches live in the companion object, so their entries last as long as the class
         * stays loaded and have no eviction.
         */
        private val sourceConfigCache = SourceConfigCache()

        private val filterbitmapCache = BitmapCache()

        /**
         * Widths and heights sit at the same index as the bitmap they describe.
         */
        class SizeInfo {
            var widthArray: IntArray? = null

            var heightArray: IntArray? = null
        }

        /**
         * The subclass captures the generic type so Gson can read the full target type at runtime.
         */
        class SourceConfigTypeToken : TypeToken<ComposeFilterConfig>()

        /**
         * Keeps the parent directory and cuts the file name at its first dot, e.g.
         * "dir/sky.v2.zip" becomes "dir/sky".
         */
        fun getPathWithoutExtension(filterModelPath: String): String {
            val fileModelPathFile = File(filterModelPath)
            val fileModelPathBuilder = StringBuilder()
            val fatherModelPath = fileModelPathBuilder.append(fileModelPathFile.parentFile.absolutePath).append(File.separator).toString()
            val fullName = fileModelPathFile.name
            val fileName = fullName.substring(0, fullName.indexOf("."))
            return "$fatherModelPath$fileName"
        }

        /**
         * The result has one slot per name; a null or empty name, or a file that fails to decode,
         * leaves that slot null.
         */
        fun loadBitmaps(names: Array<String?>): Array<Bitmap?> {
            val filterBitmap = arrayOfNulls<Bitmap>(names.size)
            var i = 0
            for (name in names) {
                if (name == null || name.length == 0) {
                    filterBitmap[i] = null
                } else {
                    val path = name.toString()
                    if (filterbitmapCache.getBitmap(path) != null) {
                        filterBitmap[i] = filterbitmapCache.getBitmap(path)
                    } else {
                        // Only successful decodes are cached, so a failed path is tried again on
                        // the next call.
                        filterBitmap[i] = BitmapFactory.decodeFile(path)
                        if (filterBitmap[i] != null) {
                            filterbitmapCache.putBitmap(path, filterBitmap[i]!!)
                        }
                    }
                }
                i++
            }
            return filterBitmap
        }

        /**
         * Slots with a null bitmap stay null, keeping indexes aligned with the input.
         */
        fun toByteArrays(bitmapArray: Array<Bitmap?>): Array<ByteArray?> {
            val bitmapDataArray = arrayOfNulls<ByteArray>(bitmapArray.size)
            for (i in bitmapArray.indices) {
                if (bitmapArray[i] != null) {
                    bitmapDataArray[i] = BitmapConverter.toRgbaBytes(bitmapArray[i]!!)
                }
            }
            return bitmapDataArray
        }

        fun buildSizeInfo(bitmapArray: Array<Bitmap?>): SizeInfo {
            val widthArray = IntArray(bitmapArray.size)

            val heightArray = IntArray(bitmapArray.size)

            for (i in bitmapArray.indices) {
                // A missing bitmap reports a size of 0 by 0 rather than being skipped.
                widthArray[i] = if (bitmapArray[i] != null) bitmapArray[i]!!.width else 0
                heightArray[i] = if (bitmapArray[i] != null) bitmapArray[i]!!.height else 0
            }
            val sizeInfo = SizeInfo()
            sizeInfo.widthArray = widthArray
            sizeInfo.heightArray = heightArray
            return sizeInfo
        }


        /** 获取滤镜素材相关的配置  */
        fun loadConfig(fileFolderPath: String): ComposeFilterConfig {
            // Any failure to read or parse yields a fresh default config, which is not cached, so
            // a later call retries the file.
            try {
                var composeFilterConfig: ComposeFilterConfig
                if (sourceConfigCache.getConfig(fileFolderPath) != null) {
                    composeFilterConfig = sourceConfigCache.getConfig(fileFolderPath) ?: ComposeFilterConfig()
                } else {
                    val folder = fileFolderPath + File.separator
                    val fileName = "config.json"
                    val sourceConfigJson = FileUtils.readFile("$folder$fileName")
                    val sourceConfigType: Type = SourceConfigTypeToken().type
                    val gson = Gson()
                    composeFilterConfig =
                        gson.fromJson<Any>(sourceConfigJson, sourceConfigType) as ComposeFilterConfig
                    sourceConfigCache.putConfig(fileFolderPath, composeFilterConfig)
                }
                return composeFilterConfig
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ComposeFilterConfig()
            }

        }

        fun resolveSourcePaths(
            filterModel: FilterModel,
            aspectRatio: Float
        ): Array<String?> {
            // The ratio's crop name is the tag searched for inside file names when an item offers
            // several.
            val aspectRatioStr = AspectRatio.fromRatio(aspectRatio).cropName
            val fileFolderPath = getPathWithoutExtension(filterModel.path)
            val sourceConfig = loadConfig(fileFolderPath).source_config
            // With no source_config the result is an empty array.
            var path: Array<String?> = arrayOfNulls(0)
            if(sourceConfig!=null){
                path= arrayOfNulls(sourceConfig!!.size)
                    var index = 0
                    for (sourceConfigItem in sourceConfig) {
                        if (sourceConfigItem.name != null && sourceConfigItem.name!!.isNotEmpty()) {
                            if (sourceConfigItem.name!!.size == 1) {
                                // With a single name the aspect ratio is ignored.
                                path[index] = (fileFolderPath + File.separator + sourceConfigItem.name!![0])
                            } else {
                                // When no name contains the ratio tag, this falls back to the
                                // item's first name.
                                path[index] = (fileFolderPath + File.separator + (sourceConfigItem.name!!
                                    .firstOrNull { it.contains(aspectRatioStr) } ?: sourceConfigItem.name!![0]))
                            }
                        } else {
                            // A null slot here becomes a null bitmap in loadBitmaps.
                            path[index] = null
                        }
                        index++
                    }
            }
            return path

        }

        /**
         * Builds one parameter object per source item, copying its effect type and converting its
         * strength to a float.
         */
        fun loadFilterParams(fileFolderPath: String): Array<XYSpecialFilterParams?> {
            val composeFilterConfig = loadConfig(fileFolderPath)
            val xyBokehParams: Array<XYSpecialFilterParams?> =
                arrayOfNulls(composeFilterConfig.source_config?.size ?: 0)
            val sourceConfig = composeFilterConfig.source_config ?: return xyBokehParams
            var index = 0
            for (`object` in sourceConfig) {
                val filterParams = XYSpecialFilterParams()
                filterParams.layerEffectType = `object`.effectType
                filterParams.strength = `object`.strength.toFloat()
                xyBokehParams[index] = filterParams
                index++
            }
            return xyBokehParams
        }
    }

    /**
     * A plain map from folder path to parsed config, with no removal.
     */
    class SourceConfigCache {
        private val sourceConfigCache = HashMap<String, ComposeFilterConfig>()

        fun getConfig(fileFolderPath: String): ComposeFilterConfig? {
            return sourceConfigCache[fileFolderPath]
        }

        fun putConfig(fileFolderPath: String, sourceConfig: ComposeFilterConfig) {
            sourceConfigCache[fileFolderPath] = sourceConfig
        }
    }
}
