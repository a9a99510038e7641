/*
 * Reports note activity in a video feed to the analytics tracker. Every method builds a fresh
 * SpiderTrackerBuilder, fills its index, note target, page and event sections, and ends with
 * send(), so no builder state carries over between calls. The only shared state is trackBaseData,
 * whose sourceStr is read again on each call and sent as the page source. All five events use the
 * video_feed page instance.
 */
package notedetail.tracker

import app.analytics.SpiderTrackerBuilder
import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

/**
 * Holds nothing besides trackBaseData; callers pick the method that matches the user action and
 * pass the note and its position in the feed.
 */
class NoteTracker(val trackBaseData: TrackBaseData2) {

    fun trackImpression(position: Int, note: NoteItem) {
        SpiderTrackerBuilder()
            .configureIndex {
                // The reported position is one more than the argument, so position 0 is sent as 1
                // and position 4 as 5.
                objectPosition = position + 1
            }
            .configureNoteTarget {
                noteId = note.id
                authorId = note.user.id
                trackId = note.trackId
                // Only a type exactly equal to "video" gives video_note; any other value falls
                // back to short_note.
                noteType = if (note.type == "video")
                    SpiderTopModel.NoteType.video_note
                else
                    SpiderTopModel.NoteType.short_note
            }
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.video_feed
                sourceStr = trackBaseData.sourceStr
            }
            .configureEvent {
                action = SpiderTopModel.NormalizedAction.impression
                // Impression is the only event here that also sets a target type.
                targetType = SpiderTopModel.RichTargetType.note_video
            }
            .send()
    }

    fun trackPageEnd(pageTime: Int, position: Int, note: NoteItem) {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.video_feed
                // pageTime is sent unchanged as durationMs, so callers must pass milliseconds.
                durationMs = pageTime
                sourceStr = trackBaseData.sourceStr
            }
            .configureIndex {
                objectPosition = position + 1
            }
            .configureNoteTarget {
                noteId = note.id
                authorId = note.user.id
                trackId = note.trackId
                noteType = if (note.type == "video")
                    SpiderTopModel.NoteType.video_note
                else
                    SpiderTopModel.NoteType.short_note
            }
            .configureEvent() {
                action = SpiderTopModel.NormalizedAction.page_end
            }
            .send()
    }

    fun trackPageview(position: Int, note: NoteItem) {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.video_feed
                sourceStr = trackBaseData.sourceStr
            }
            .configureIndex {
                objectPosition = position + 1
            }
            .configureNoteTarget {
                noteId = note.id
                authorId = note.user.id
                trackId = note.trackId
                noteType = if (note.type == "video")
                    SpiderTopModel.NoteType.video_note
                else
                    SpiderTopModel.NoteType.short_note
            }
            .configureEvent {
                action = SpiderTopModel.NormalizedAction.pageview
            }
            .send()
    }

    fun trackExposure(position: Int, note: NoteItem) {
        SpiderTrackerBuilder()
            .configureIndex {
                objectPosition = position + 1
            }
            .configureNoteTarget(NoteTargetFiller(note))
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.video_feed
                sourceStr = trackBaseData.sourceStr
            }
            .configureEvent(SlideToBottomEventFiller)
            .send()
    }

    fun trackClick(position: Int, note: NoteItem) {
        SpiderTrackerBuilder()
            .configureIndex(IndexFiller(position))
            .configureNoteTarget(NoteTargetAltFiller(note))
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.video_feed
                sourceStr = trackBaseData.sourceStr
            }
            .configureEvent(SlideToTopEventFiller)
            .send()
    }

}
