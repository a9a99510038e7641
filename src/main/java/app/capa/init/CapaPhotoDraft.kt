package app.capa.init

/**
 * An image of a saved draft: its file and link, where it came from (0 taken, else the album),
 * its size and crop, and the filter and beauty set on it.
 */
class CapaPhotoDraft(
    var path: String = "",
    var url: String = "",
    var sourceType: Int = 0,
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    var croppedPath: String = "",
    var marginMode: Int = 0,
    var filterIndex: Int = 0,
    var filterType: Int = 1,
    var filterId: String = "",
    var filterStrength: Float = 0f,
    var filterPath: String = "",
    var filterName: String = "",
    var filterEnName: String = "",
    var beautyLevel: Int = 0,
    var iconUrl: String? = null,
    var specialEffectImageUrl: String? = null,
    var filterDesc: String? = null
)
