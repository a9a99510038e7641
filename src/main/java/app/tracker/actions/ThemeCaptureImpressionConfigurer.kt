package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Marks an Event builder as an impression of the theme capture target by setting targetType and
 * action together. Invoke forwards to configure, so it can be used as a lambda.
 */
object ThemeCaptureImpressionConfigurer : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.theme_capture_target
        builder.action = SpiderTopModel.NormalizedAction.impression
    }

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
