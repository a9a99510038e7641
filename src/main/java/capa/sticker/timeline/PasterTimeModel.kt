/*
 * Wraps a sticker as a non-colliding timeline item, picking its minimum and default lengths by
 * whether it is an InteractPasterModel. The start and end setters write each new value to the
 * wrapped sticker before caching it, so timeline edits reach the sticker.
 */
package capa.sticker.timeline

import app.client.capa.common.edit.track.model.AppProtos
import app.sticker.InteractPasterModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

class PasterTimeModel(paster: CapaPasterBaseModel) : AppProtos() {

    companion object {
        const val STICKER_MIN_TIME = 1000L
        const val STICKER_DEFAULT_TIME = 3000L
        const val INTERACT_STICKER_MIN_TIME = 3000L
        const val INTERACT_STICKER_DEFAULT_TIME = 10000L
        /**
         * Returns 10000 for interactive stickers and 3000 otherwise, the same value the
         * defaultTime property picks for that sticker.
         */
        fun defaultTimeFor(data: CapaPasterBaseModel): Long {
            return if (data is InteractPasterModel) INTERACT_STICKER_DEFAULT_TIME else STICKER_DEFAULT_TIME
        }

        fun minTimeFor(data: CapaPasterBaseModel): Long {
            return if (data is InteractPasterModel) INTERACT_STICKER_MIN_TIME else STICKER_MIN_TIME
        }
    }

    override var data: Any = paster
    override var supportCollision: Boolean = false

    override var minTime: Long = if (data is InteractPasterModel) {
        INTERACT_STICKER_MIN_TIME
    } else {
        STICKER_MIN_TIME
    }
    override var maxTime: Long = Long.MAX_VALUE
    override var defaultTime = if (data is InteractPasterModel) {
        INTERACT_STICKER_DEFAULT_TIME
    } else {
        STICKER_DEFAULT_TIME
    }
    /**
     * Read from the sticker only once here; later changes made directly on the sticker are not
     * seen by this property.
     */
    override var startTime: Long = (data as CapaPasterBaseModel).startTime
        set(value) {
            (data as CapaPasterBaseModel).startTime = value
            field = value
        }
    override var endTime: Long = (data as CapaPasterBaseModel).endTime
        set(value) {
            (data as CapaPasterBaseModel).endTime = value
            field = value
        }
}
