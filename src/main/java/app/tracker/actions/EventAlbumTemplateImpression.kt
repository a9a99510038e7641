/*
 * Tags an event builder as an impression of an album template by setting its target type and
 * action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventAlbumTemplateImpression : ((SpiderTopModel.Event.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.album_template
        builder.action = SpiderTopModel.NormalizedAction.impression
    }
}
