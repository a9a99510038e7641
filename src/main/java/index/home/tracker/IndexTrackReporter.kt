/*
 * Builds analytics events for a home feed tab and sends them through SpiderTrackerBuilder. Each
 * call creates a fresh builder, fills its index, page and event sections (plus a note target for
 * item events) through chained configure blocks, then calls send, so no state is kept between
 * reports. Every event is tagged with the explore_feed page instance and the tab's name.
 */
package index.home.tracker

import app.analytics.SpiderTrackerBuilder
import app.entities2.NoteItem
import com.telnono.index.home.IndexHomeTabItem
import spider.data.platform.tracker.SpiderTopModel

object IndexTrackReporter {

    fun reportVideoClick(position: Int, videoItem: NoteItem, tabItem: IndexHomeTabItem) {
        SpiderTrackerBuilder()
            .configureIndex {
                setChannelTabName(tabItem.name)
                // Position is sent one-based: a zero-based list index of 0 is reported as 1.
                setObjectPosition(position + 1)
            }
            .configureNoteTarget {
                setNoteId(videoItem.id)
                // Only a type exactly equal to "video" maps to video_note; any other value,
                // including a different casing or an empty string, falls back to short_note.
                setNoteType(
                    if (videoItem.type == "video") SpiderTopModel.NoteType.video_note
                    else SpiderTopModel.NoteType.short_note
                )
                setTrackId(videoItem.trackId)
                setAuthorId(videoItem.user.id)
            }
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.explore_feed)
            }
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.note)
                setAction(SpiderTopModel.NormalizedAction.click)
            }
            .send()
    }

    fun reportVideoImpression(position: Int, videoItem: NoteItem, tabItem: IndexHomeTabItem) {
        SpiderTrackerBuilder()
            .configureIndex {
                setChannelTabName(tabItem.name)
                // Same one-based shift as the click report; the click and impression reports
                // differ only in the action set in the event block.
                setObjectPosition(position + 1)
            }
            .configureNoteTarget {
                setNoteId(videoItem.id)
                setNoteType(
                    if (videoItem.type == "video") SpiderTopModel.NoteType.video_note
                    else SpiderTopModel.NoteType.short_note
                )
                setTrackId(videoItem.trackId)
                setAuthorId(videoItem.user.id)
            }
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.explore_feed)
            }
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.note)
                setAction(SpiderTopModel.NormalizedAction.impression)
            }
            .send()
    }

    //停留时间
    fun reportPageEnd(tabItem: IndexHomeTabItem, duration: Int) {
        SpiderTrackerBuilder()
            .configureIndex {
                setChannelTabName(tabItem.name)
            }
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.explore_feed)
                // The duration is passed through unchanged; nothing here rejects a zero or
                // negative value.
                setDurationMs(duration)
            }
            .configureEvent {
                setAction(SpiderTopModel.NormalizedAction.page_end)
            }
            .send()
    }

    /**
     * Page-level events carry no position or note target, only the tab name, page instance and
     * action.
     */
    fun reportPageView(tabItem: IndexHomeTabItem) {
        SpiderTrackerBuilder()
            .configureIndex {
                setChannelTabName(tabItem.name)
            }
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.explore_feed)
            }
            .configureEvent {
                setAction(SpiderTopModel.NormalizedAction.pageview)
            }
            .send()
    }
}
