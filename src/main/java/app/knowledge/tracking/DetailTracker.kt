/*
 * Reports analytics events for a knowledge detail page through SpiderTrackerBuilder, with one send
 * per method call. Every method fills the page block the same way from trackBaseData: the detail
 * page instance, an instance id mapped from the content type, and a source string mapped from the
 * entry tab. Each then sets its own event action and puts the channel tab name in the index block.
 * The two note methods also attach a note target. No state is kept between calls.
 */
package app.knowledge.tracking

import app.analytics.SpiderTrackerBuilder
import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

/**
 * trackBaseData is read on every call rather than copied at construction.
 */
class DetailTracker(val trackBaseData: TrackBaseData) {

    // Maps the content type to the label reported as the page instance id
    private fun pageTypeLabelOf(type: String): String = when (type) {
        "PAGE" -> "单品详情页"
        "COLLECTION" -> "合集详情页"
        "TREND" -> "资讯详情页"
        else -> ""
    }

    // Maps the entry source to its display name; unknown sources pass through unchanged
    private fun tabNameOf(source: String): String = when (source) {
        "recommend" -> "推荐"
        "subscription" -> "我的订阅"
        "search" -> "搜索"
        else -> source
    }

    fun trackDetailView()  = SpiderTrackerBuilder()
        .configurePage {
            setPageInstance(SpiderTopModel.PageInstance.knowledge_detail_page)
            // Type "COLLECTION" yields the collection label, while any type outside the three
            // mapped ones gives an empty instance id.
            setInstanceId(pageTypeLabelOf(type= trackBaseData.type))
            // An unmapped source such as "push" is reported as the raw string "push".
            setSourceStr(tabNameOf(trackBaseData.pageTabName))
        }.configureEvent(SpiderEventModel.FeButtonUnfavApiAction)
        .configureIndex { setChannelTabName(trackBaseData.tabName) }.send()

    fun trackDetailClick() = SpiderTrackerBuilder()
        .configurePage {
            setPageInstance(SpiderTopModel.PageInstance.knowledge_detail_page)
            setInstanceId(pageTypeLabelOf(type= trackBaseData.type))
            setSourceStr(tabNameOf(trackBaseData.pageTabName))
        }.configureEvent(SpiderEventModel.FeButtonUnfavAction)
        .configureIndex { setChannelTabName(trackBaseData.tabName) }.send()

    /**
     * pageTabName defaults to an empty string, so PAGE content tracked without it reports an empty
     * channel tab type.
     */
    fun trackNoteView(note: NoteItem, pageTabName: String = "") = SpiderTrackerBuilder()
        .configurePage {
            setPageInstance(SpiderTopModel.PageInstance.knowledge_detail_page)
            setInstanceId(pageTypeLabelOf(type= trackBaseData.type))
            setSourceStr(tabNameOf(trackBaseData.pageTabName))
        }.configureEvent(SpiderEventModel.NoteClickAction)
        .configureNoteTarget(NoteTargetFromNoteAction(note))
        .configureIndex {
            // For COLLECTION or TREND content the tab type is never set, whatever pageTabName
            // holds.
            if (trackBaseData.type == "PAGE") setChannelTabType(pageTabName)
            setChannelTabName(trackBaseData.tabName)
        }.send()

    /**
     * Uses the same page and index setup as trackNoteView, but sends an impression event with a
     * target built by NoteTargetFromNoteCopyAction.
     */
    fun trackNoteTabView(note: NoteItem, pageTabName: String = "") = SpiderTrackerBuilder()
        .configurePage {
            setPageInstance(SpiderTopModel.PageInstance.knowledge_detail_page)
            setInstanceId(pageTypeLabelOf(type= trackBaseData.type))
            setSourceStr(tabNameOf(trackBaseData.pageTabName))
        }.configureEvent(SpiderEventModel.NoteImpressionAction)
        .configureNoteTarget(NoteTargetFromNoteCopyAction(note))
        .configureIndex {
            if (trackBaseData.type == "PAGE") setChannelTabType(pageTabName)
            setChannelTabName(trackBaseData.tabName)
        }.send()

    fun trackPageDuration(pageTime: Long)  = SpiderTrackerBuilder()
        .configurePage {
            setPageInstance(SpiderTopModel.PageInstance.knowledge_detail_page)
            setInstanceId(pageTypeLabelOf(type= trackBaseData.type))
            setSourceStr(tabNameOf(trackBaseData.pageTabName))
            // The caller measures the duration, and this method only narrows it to Int
            // milliseconds and reports it with the page end event.
            setDurationMs(pageTime.toInt())
        }.configureEvent(SpiderEventModel.PageEndAction)
        .configureIndex { setChannelTabName(trackBaseData.tabName) }.send()

    /**
     * The remaining methods differ from trackDetailView only in the event action they send.
     */
    fun trackFeedView()  = SpiderTrackerBuilder()
        .configurePage {
            setPageInstance(SpiderTopModel.PageInstance.knowledge_detail_page)
            setInstanceId(pageTypeLabelOf(type= trackBaseData.type))
            setSourceStr(tabNameOf(trackBaseData.pageTabName))
        }.configureEvent(SpiderEventModel.PageviewAction)
        .configureIndex { setChannelTabName(trackBaseData.tabName) }.send()

    fun trackFeedClick()  = SpiderTrackerBuilder()
        .configurePage {
            setPageInstance(SpiderTopModel.PageInstance.knowledge_detail_page)
            setInstanceId(pageTypeLabelOf(type= trackBaseData.type))
            setSourceStr(tabNameOf(trackBaseData.pageTabName))
        }.configureEvent(SpiderEventModel.FeButtonFavApiAction)
        .configureIndex { setChannelTabName(trackBaseData.tabName) }.send()

    fun trackFeedExpose()  = SpiderTrackerBuilder()
        .configurePage {
            setPageInstance(SpiderTopModel.PageInstance.knowledge_detail_page)
            setInstanceId(pageTypeLabelOf(type= trackBaseData.type))
            setSourceStr(tabNameOf(trackBaseData.pageTabName))
        }.configureEvent(SpiderEventModel.FeButtonFavAction)
        .configureIndex { setChannelTabName(trackBaseData.tabName) }.send()
}
