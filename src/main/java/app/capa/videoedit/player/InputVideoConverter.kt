/*
 * Converts session beans and the beauty manager into filter, music and beauty parameter objects
 * through extension functions. Helpers with nullable receivers return null for a missing bean
 * instead of throwing.
 */
package app.capa.videoedit.player

import app.bgm.BeautyEditManager
import app.capa.commons2.CapaLog
import app.util.BeautifyParam
import app.util.MusicParam
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.android.avfoundation.entity.FilterType
import com.lorvodex.capa.lib.newcapa.session.CapaFilterBean
import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean
import java.io.File

private const val VERBOSE = true
private const val TAG = "InputVideo.Converter"
private inline fun log(msg: () -> String) {
    if(VERBOSE) CapaLog.logDebug(TAG, msg())
}
/**
 * Yields null unless filePath is set, that file exists and isSelectMusic is true, so a selected
 * track whose file was deleted gives no MusicParam.
 */
fun CapaMusicBean?.toMusicParam(): MusicParam? {
    return this?.filePath
        ?.takeIf { File(it).exists() }
        ?.takeIf { isSelectMusic }
        ?.let { path -> MusicParam(path, musicVolume, originalVolume) }
}


@JvmName("beautyEditManager_toBeautifyParams")
fun BeautyEditManager.toBeautifyParams(): MutableList<BeautifyParam>  {
    val beautyEditMap = this.beautyEditMap
        // Keys are dropped; each entry's type and value become one BeautifyParam, in the map's
        // iteration order.
        return beautyEditMap.map { entry ->
            BeautifyParam(entry.value.type, entry.value.value)
        }.toMutableList()
}

@JvmName("capaFilterBean_extractBeautifyParams")
private fun CapaFilterBean?.extractBeautifyParams(): List<BeautifyParam>? {
    return this
        ?.valueProvider
        ?.beautyEditMap
        ?.map { entry ->
            BeautifyParam(entry.value.type, entry.value.value)
        }
}


@JvmName("capaFilterBean_toFilterParam")
fun CapaFilterBean?.toFilterModel(): FilterModel? {
    // FilterType.typeOf resolves the raw filterType, while path and strength pass through
    // unchanged.
    return this?.let {
        FilterModel(
                FilterType.typeOf(filterType),
                filterPath,
                filterStrength
        )
    }
}
