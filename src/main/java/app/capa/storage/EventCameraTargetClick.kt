/*
 * Sets target type camera_target and action click on an Event builder, and the singleton doubles
 * as a builder-configuring function.
 */
package app.capa.storage

import spider.data.platform.tracker.SpiderTopModel

object EventCameraTargetClick : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.camera_target)
        builder.setAction(SpiderTopModel.NormalizedAction.click)
    }

    /**
     * Delegates to configure, so calling the object or configure gives the same result.
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
