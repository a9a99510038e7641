/*
 * Holds image edit settings, including filter, beauty, camera and border parameters, with a Gson
 * serialized name on the graininess field and on the contrast and colour temperature properties.
 */
package app.capa.sticker.data

import com.google.gson.annotations.SerializedName
import com.lorvodex.capa.lib.bean.BeautyBean
import com.lorvodex.capa.lib.bean.ImageFilterBean

class ImageEditParams(
    val filter: ImageFilterBean?,
    val source: Int = 0,
    val beauty: BeautyBean?,
    val camera: CameraParams?,
    brightness: Float?,
    contrast: Float?,
    saturation: Float?,
    colorTemperature: Float?,
    @field:SerializedName("graininess")
    val graininess: Float?,
    val border: BorderParams?
) {

    companion object{

        // 转换为滑杆值: value * 2 - 100
        private fun map(value: Float?): Float? {
            return value?.let {
                it * 2 - 100F
            }
        }
    }

    /**
     * The constructor value is stored as given; only later assignments pass through map, so the
     * same number gives different stored values depending on the path.
     */
    var saturation: Float? = saturation
        set(value) {
            field = map(value)
        }

    @SerializedName("contrast_ratio")
    var contrast: Float? = contrast
        set(value) {
            field = map(value)
        }


    var brightness: Float? = brightness
        set(value) {
            field = map(value)
        }

    @SerializedName("color_temperature")
    var colorTemperature: Float? = colorTemperature
        set(value) {
            field = map(value)
        }

}
