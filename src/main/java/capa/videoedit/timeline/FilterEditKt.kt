/*
 * Extension functions that add video filters to an XavEditClip and set their parameters.
 * setXhsFilter picks an effect by the model's FilterType, adds it to the clip and passes it to
 * update. update writes the lookup path and intensity, or for compose filters resolves layer
 * images through FilterResources and setComposedFilter. updateStrength later changes only the
 * intensity key of a filter that is already set up. setBeautyParams adds a separate beauty effect,
 * which updateBeautyParams fills.
 */
package capa.videoedit.timeline

import com.lorvodex.android.avfoundation.entity.ComposeFilterModel
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.android.avfoundation.entity.FilterType
import com.lorvodex.library.videoedit.XavEditClip
import com.lorvodex.library.videoedit.XavEditFilter
import app.util.BeautifyParam
import app.capa.commons2.CapaLog
import app.filter.FilterResources
import java.io.File

fun XavEditClip.setBeautyParams(beautifyParams: List<BeautifyParam>): XavEditFilter? {
    // Returns null when addFilter gives no filter, so the beauty params are never set.
    return addFilter("fx_v_sensetime")?.apply {
        updateBeautyParams(beautifyParams)
    }
}

fun XavEditClip.setXhsFilter(model: FilterModel, videoAspectRatio: Float) {
    when (model.type) {
        FilterType.FILTER_TYPE_ST -> {}
        FilterType.FILTER_TYPE_XHS -> {
            addFilter("fx_v_lut_3d")?.apply {
                update(model, videoAspectRatio)
            }
        }

        FilterType.FILTER_TYPE_COMPOSE -> {
            addFilter("fx_v_more_layer")?.apply {
                update(model, videoAspectRatio)
            }
        }

        // Creator and animation models first clear the clip's existing filters, then load a JSON
        // effect from the folder derived from model.path. A negative index from addJsonEffect
        // skips modifyJsonEffect, so strength is applied only when the effect loaded.
        FilterType.FILTER_TYPE_CREATER, FilterType.FILTER_TYPE_ANIMATION -> {
            clearFilters(true)
            val folder = FilterType.getCreaterFilterFolder(model.path)

            addJsonEffect(folder).takeIf { it >= 0 }?.let { modifyJsonEffect(it, model.strength) }
        }
    }
}

fun XavEditFilter.update(model: FilterModel, videoAspectRatio: Float) {
    CapaLog.logDebug("VideoCompiler", "update filter with: ${model}")
    when (model.type) {
        FilterType.FILTER_TYPE_ST -> {
        }

        FilterType.FILTER_TYPE_XHS -> {
            setParamStringValue("lookup_res_path", model.path, true)
            setParamFloatValue("intensity", model.strength)
        }

        FilterType.FILTER_TYPE_ANIMATION -> {
            setParamStringValue("lookup_res_path", model.path, true)
            setParamFloatValue("intensity", model.strength)
        }

        FilterType.FILTER_TYPE_COMPOSE -> {
            // Source paths are resolved for the video's aspect ratio. A RuntimeException from
            // setComposedFilter is logged and does not reach the caller.
            val finalModel = FilterResources.resolveSourcePaths(model, videoAspectRatio)
            val composeFilterModel = ComposeFilterModel(finalModel, model)
            try {
                setComposedFilter(composeFilterModel)
            } catch (e: RuntimeException) {
                CapaLog.logInfoWithThrowable("VideoCompiler", "setComposedFilter error", e)
            }
        }

        FilterType.FILTER_TYPE_CREATER -> {}
    }
}

fun XavEditFilter.updateBeautyParams(beautifyParams: List<BeautifyParam>) {
    // This flag is set even when beautifyParams is empty.
    setParamBoolValue("used_beauty", true)
    for (param in beautifyParams) {
        // Beauty type codes map to the effect's parameter keys
        when (param.type) {
            3 -> setParamFloatValue("smooth", param.value)
            4 -> setParamFloatValue("whiten", param.value)
            1 -> setParamFloatValue("redden", param.value)
            6 -> setParamFloatValue("shrink_face", param.value)
            7 -> setParamFloatValue("shrink_jaw", param.value)
            5 -> setParamFloatValue("enlarge_eye", param.value)
            11 -> setParamFloatValue("narrow_face", param.value)
            else -> {}
        }
    }
}

private val FX_COMPOSE_FILTER_FILE_KEYS =
    listOf("layer_path1", "layer_path2", "layer_path3", "layer_path4", "layer_path5")

private fun XavEditFilter.setComposedFilter(composeModel: ComposeFilterModel) {
    val filterModel = composeModel.filterModel
    // The model path without its extension names the layer folder. If that folder is missing, the
    // method returns before any parameter is set.
    val file = File(FilterResources.getPathWithoutExtension(filterModel.path))
    if (!file.exists()) {
        return
    }
    val folderPath = file.toString()
    val config = FilterResources.loadConfig(folderPath)
    // Only the first five existing layer images are used
    val pngFiles = composeModel.names
        .filterNot {
            it.isNullOrEmpty()
        }
        .map {
            // Null and empty names were already removed, so the elvis fallback only satisfies the
            // nullable type.
            File(it ?: "")
        }.filter {
            it.exists()
        }.take(5)
    CapaLog.logDebug("VideoCompiler", "PNG Files: ${pngFiles}")
    setParamIntValue("layer_main_type", config.specialType)
    setParamFloatValue("layer_total_intensity", filterModel.strength)
    // pngFiles has at most five entries, one per key, so index i maps to layer_path(i+1). For
    // example, two existing images set layer_path1 and layer_path2 and leave the other three keys
    // unset.
    for ((index, file) in pngFiles.withIndex()) {
        if (index < FX_COMPOSE_FILTER_FILE_KEYS.size) {
            CapaLog.logDebug("VideoCompiler", "set ${FX_COMPOSE_FILTER_FILE_KEYS[index]}:  $file")
            setParamStringValue(FX_COMPOSE_FILTER_FILE_KEYS[index], file.toString(), true)
        }
    }
}

/**
 * Only the strength key is rewritten here. Compose filters use layer_total_intensity, the same key
 * setComposedFilter sets, and ST and creator filters are left unchanged.
 */
fun XavEditFilter.updateStrength(model: FilterModel) {
    when (model.type) {
        FilterType.FILTER_TYPE_ST -> {

        }

        FilterType.FILTER_TYPE_XHS -> {
            setParamFloatValue("intensity", model.strength)
        }

        FilterType.FILTER_TYPE_ANIMATION -> {
            setParamFloatValue("intensity", model.strength)
        }

        FilterType.FILTER_TYPE_COMPOSE -> {
            setParamFloatValue("layer_total_intensity", model.strength)
        }

        FilterType.FILTER_TYPE_CREATER -> {}
    }
}
