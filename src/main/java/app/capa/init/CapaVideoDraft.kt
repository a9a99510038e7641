package app.capa.init

import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoSegmentBean

/**
 * A video of a saved draft: how it was made (draftType), its files, size and length (seconds),
 * its filter, music, clips and cover.
 */
class CapaVideoDraft(
    var draftType: Int = takeType,
    var entrance: String = "",
    var videoPath: String = "",
    var resultPath: String = "",
    var coverPath: String = "",
    var videoWidth: Int = 0,
    var videoHeight: Int = 0,
    var videoDuration: Float = 0f,
    var filter: Filter = Filter(),
    var music: Music? = null,
    var segments: CapaVideoSegmentBean? = null,
    var coverBean: CapaVideoCoverBean? = null
) {
    class Filter(var strength: Float = 0f, var filterName: String? = null)

    /** isFavorite is 1 when the user collected the music. */
    class Music(
        var id: String = "",
        var name: String? = null,
        var path: String? = null,
        var duration: Int = 0,
        var isFavorite: Int = 0,
        var source: String? = null
    )

    companion object {
        const val takeType = 0
        const val albumType = 1
        const val editType = 2
    }
}
