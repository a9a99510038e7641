/*
 * Writes only the video length of a note target builder and does not touch its edit source or note
 * id.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Replace视频时常
 */
class NoteVideoLengthConfigurer(private val videoLength: Long) : (SpiderTopModel.NoteTarget.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        // toInt keeps the low 32 bits of the Long, and the value is stored without unit
        // conversion.
        builder.videoLenInSec = videoLength.toInt()
    }

}
