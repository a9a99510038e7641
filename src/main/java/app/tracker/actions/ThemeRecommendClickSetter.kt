/*
 * Tags an event builder as a click on the theme recommend target by setting its target type and
 * its action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object ThemeRecommendClickSetter :(SpiderTopModel.Event.Builder) -> Unit{
  override fun invoke(builder: SpiderTopModel.Event.Builder) {
    builder.targetType = SpiderTopModel.RichTargetType.theme_recommend_target
    builder.action = SpiderTopModel.NormalizedAction.click
  }
}
