/*
 * Marks an event builder's action as goto_page, writing only the action field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Replacement为跳转page event
 */
object GotoPageEventConfigurer: (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Event.Builder){
        builder.action = SpiderTopModel.NormalizedAction.goto_page
    }

}
