/*
 * Marks an Event builder with target type img_video_beauty and action click.
 */
package app.capa.storage

import spider.data.platform.tracker.SpiderTopModel

object EventBeautyClick : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.img_video_beauty)
        builder.setAction(SpiderTopModel.NormalizedAction.click)
    }

    /**
     * Invoking the object as a function applies the same two settings as configure.
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
