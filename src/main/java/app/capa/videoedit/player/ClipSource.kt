/*
 * Closed set of singleton clip origins, each tagged with an integer source type; JSON handling
 * goes through the annotated adapter.
 */
package app.capa.videoedit.player

import com.google.gson.annotations.JsonAdapter
import com.lorvodex.capa.lib.newcapa.session.CameraType
import com.lorvodex.capa.lib.newcapa.videoedit.data.ClipSourceJsonAdapter

@JsonAdapter(ClipSourceJsonAdapter::class)
sealed class ClipSource(
        val sourceType: Int
) {

    object Unspecified : ClipSource(-1)

    object Album2 : ClipSource(1)

    /**
     * Both cameras share source type 2, so cameraType is what distinguishes them.
     */
    sealed class CameraSource(val cameraType: CameraType) : ClipSource(2) {
        object RearCamera : CameraSource(CameraType(1))
        object FrontCamera : CameraSource(CameraType(2))
    }
}
