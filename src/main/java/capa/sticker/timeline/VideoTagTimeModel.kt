/*
 * Wraps a video tag as a non-colliding timeline item with a minimum and default length of 3000,
 * writing start and end changes back to the tag.
 */
package capa.sticker.timeline

import app.client.capa.common.edit.track.model.AppProtos
import com.lorvodex.capa.v2.components.tag.model.VideoTagBean

class VideoTagTimeModel(tag: VideoTagBean) : AppProtos() {

    companion object {
        const val TAG_MIN_TIME = 3000L
        const val TAG_DEFAULT_TIME = 5000L
    }

    override var data: Any = tag
    override var supportCollision: Boolean = false

    override var minTime: Long = 3000L
    override var maxTime: Long = Long.MAX_VALUE
    override var defaultTime: Long = 3000L
    /**
     * The setter updates the tag first and then the cached field, so reads here return the last
     * value set.
     */
    override var startTime: Long = (data as VideoTagBean).startTime
        set(value) {
            (data as VideoTagBean).startTime = value
            field = value
        }
    override var endTime: Long = (data as VideoTagBean).endTime
        set(value) {
            (data as VideoTagBean).endTime = value
            field = value
        }
}
