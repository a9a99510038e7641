/*
 * Builds and sends analytics events for a video note feed, one public method per user action
 * (click, share action, exposure, show, like, follow, slide, collect, voice comment, add comment).
 * Each call creates a fresh SpiderTrackerBuilder, fills an index section from the position, a note
 * target section from the NoteItem, a page section and an event section, and then calls send().
 * The only state shared between calls is trackBaseData, which is read for feedType and sourceStr.
 * A feedType equal to "follow_feed" selects the follow_feed page instance and any other value
 * selects video_feed, except in trackCollect. The builder chain ends in send(), so nothing carries
 * over from one call to the next.
 */
package notedetail.tracker

import app.analytics.SpiderTrackerBuilder
import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

/**
 * 点赞埋点上报
 */
class NoteActionTracker constructor(val trackBaseData: TrackBaseData2) {

    /**
     * Maps the caller's action string to a NormalizedAction and is used only by trackAction. The
     * match is exact and case-sensitive: "copy_link" gives share_copy_link, while "REPORT" or any
     * unlisted string gives UNRECOGNIZED, so an unknown type is still reported rather than
     * rejected.
     */
    internal fun parseAction(type: String): SpiderTopModel.NormalizedAction {
        return when (type) {
            "report" -> SpiderTopModel.NormalizedAction.report_attempt
            "copy_link" -> SpiderTopModel.NormalizedAction.share_copy_link
            else -> SpiderTopModel.NormalizedAction.UNRECOGNIZED
        }
    }

    /**
     * Video标签分享点击埋点
     */
    fun trackClick(
        position: Int,
        note: NoteItem
    ) {
        // The event section comes from the ShareCancelEventSetter object rather than an inline
        // block; position and note are only passed through their wrapper types.
        SpiderTrackerBuilder()
            .configureIndex(IndexPositionUpdater(position))
            .configureNoteTarget(NoteTargetWriter(note))
            .configurePage {
                setPageInstance(
                    if (trackBaseData.feedType == "follow_feed") {
                        SpiderTopModel.PageInstance.follow_feed
                    } else {
                        SpiderTopModel.PageInstance.video_feed
                    }
                )
                // sourceStr is passed on unchanged in every method, so each event carries the same
                // source for this tracker instance.
                setSourceStr(trackBaseData.sourceStr)
            }
            .configureEvent(ShareCancelEventSetter)
            .send()
    }

    /**
     * Video标签分享action埋点
     */
    fun trackAction(
        position: Int,
        note: NoteItem,
        type: String
    ) {
        // The event's action is derived from the type argument at send time, so one method covers
        // both report and copy-link actions.
        SpiderTrackerBuilder()
            .configureIndex(IndexPositionAssigner(position))
            .configureNoteTarget(NoteTargetStamper(note))
            .configurePage {
                setPageInstance(
                    if (trackBaseData.feedType == "follow_feed") {
                        SpiderTopModel.PageInstance.follow_feed
                    } else {
                        SpiderTopModel.PageInstance.video_feed
                    }
                )
                setSourceStr(trackBaseData.sourceStr)
            }
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.note_video)
                setAction(parseAction(type))
            }
            .send()
    }

    /**
     * Video标签视频曝光埋点
     */
    fun trackExpose(
        position: Int,
        note: NoteItem
    ) {
        // The event section is configured before the index and page sections here; each configure
        // call fills its own section, so this ordering differs from the other methods but sets the
        // same data.
        SpiderTrackerBuilder()
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.note_video)
                setAction(SpiderTopModel.NormalizedAction.impression)
            }
            .configureIndex(IndexObjectPosition(position))
            .configureNoteTarget(NoteTargetFromFeed(note))
            .configurePage {
                setPageInstance(
                    if (trackBaseData.feedType == "follow_feed") {
                        SpiderTopModel.PageInstance.follow_feed
                    } else {
                        SpiderTopModel.PageInstance.video_feed
                    }
                )
                setSourceStr(trackBaseData.sourceStr)
            }
            .send()
    }

    /**
     * Video标签笔记详情页Show埋点
     */
    fun trackShow(
        position: Int,
        note: NoteItem
    ) {
        // Unlike the inline event blocks, the show event's target and action come entirely from
        // the NoteVideoShareEvent object.
        SpiderTrackerBuilder()
            .configureEvent(NoteVideoShareEvent)
            .configureIndex(IndexPositionWriter(position))
            .configureNoteTarget(NoteTargetFiller(note))
            .configurePage {
                setPageInstance(
                    if (trackBaseData.feedType == "follow_feed") {
                        SpiderTopModel.PageInstance.follow_feed
                    } else {
                        SpiderTopModel.PageInstance.video_feed
                    }
                )
                setSourceStr(trackBaseData.sourceStr)
            }
            .send()
    }

    /**
     * Video标签笔记点赞埋点
     */
    fun trackLike(
        position: Int,
        note: NoteItem,
        isLike: Boolean,
        isApi: Boolean,
        isDoubleClick: Boolean
    ) {
        // Every flag combination yields one action: for example isLike=false with isApi=true sends
        // unlike_api, and isLike=true with isApi=false sends like.
        SpiderTrackerBuilder()
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.note_video)
                if (trackBaseData.feedType == "follow_feed") {
                    // The friend_post display type is set only on the follow feed; on any other
                    // feed the field is left unset, not cleared.
                    setTargetDisplayType(SpiderTopModel.TargetDisplayType.friend_post)
                }
                if (isLike) {
                    setAction(if (isApi) SpiderTopModel.NormalizedAction.like_api else SpiderTopModel.NormalizedAction.like)
                } else {
                    setAction(if (isApi) SpiderTopModel.NormalizedAction.unlike_api else SpiderTopModel.NormalizedAction.unlike)
                }
                //如果是双击的，特殊字段like_note_image_double_click
                if (isDoubleClick) {
                    setActionInteractionType(SpiderTopModel.ActionInteractionType.like_note_image_double_click)
                    setActionInteractionType(SpiderTopModel.ActionInteractionType.like_note_image_double_click)
                } else {
                    // This branch runs whenever isDoubleClick is false, so API-triggered likes
                    // (isApi=true) are also tagged like_btn_onclick.
                    setActionInteractionType(SpiderTopModel.ActionInteractionType.like_btn_onclick)
                }
            }
            .configureIndex(IndexItemPosition(position))
            .configureNoteTarget(NoteTargetFromEntry(note))
            .configurePage {
                setPageInstance(
                    if (trackBaseData.feedType == "follow_feed") {
                        SpiderTopModel.PageInstance.follow_feed
                    } else {
                        SpiderTopModel.PageInstance.video_feed
                    }
                )
                setSourceStr(trackBaseData.sourceStr)
            }
            .send()
    }

    /**
     * Video标签关注用户埋点
     */
    fun trackFollow(
        position: Int,
        note: NoteItem,
        isFollow: Boolean,
        isApi: Boolean
    ) {
        // Besides the note target, this event also carries a user target built from the same note,
        // and its event section comes from FollowStateEvent with both flags.
        SpiderTrackerBuilder()
            .configureIndex(IndexSlotPosition(position))
            .configureNoteTarget(NoteTargetFromItem(note))
            .configurePage {
                setPageInstance(
                    if (trackBaseData.feedType == "follow_feed") {
                        SpiderTopModel.PageInstance.follow_feed
                    } else {
                        SpiderTopModel.PageInstance.video_feed
                    }
                )
                setSourceStr(trackBaseData.sourceStr)
            }
            .configureUserTarget(UserTargetFromItem(note))
            .configureEvent(FollowStateEvent(isFollow, isApi))
            .send()
    }

    /**
     * Video标签下滑切换到上一篇 点击上箭头切换书签笔记 切换到下一篇埋点
     */
    fun trackSlide(
        position: Int,
        note: NoteItem,
        isSlide: Boolean
    ) {
        // Like trackFollow, this adds a user target from the note; the isSlide flag is handed to
        // SlideGotoEvent, which decides the event contents.
        SpiderTrackerBuilder()
            .configureIndex(IndexPositionStamper(position))
            .configureNoteTarget(NoteTargetFromNote(note))
            .configurePage {
                setPageInstance(
                    if (trackBaseData.feedType == "follow_feed") {
                        SpiderTopModel.PageInstance.follow_feed
                    } else {
                        SpiderTopModel.PageInstance.video_feed
                    }
                )
                setSourceStr(trackBaseData.sourceStr)
            }
            .configureUserTarget(UserTargetFromNote(note))
            .configureEvent(SlideGotoEvent(isSlide))
            .send()
    }

    /**
     *  Video标签收藏笔记埋点
     */
    fun trackCollect(
        position: Int,
        note: NoteItem,
        isCollect: Boolean,
        isApi: Boolean
    ) {
        // Collect and uncollect, whether API-triggered or not, are all encoded by
        // EventActionSetter from the two flags.
        SpiderTrackerBuilder()
            .configureEvent(EventActionSetter(isCollect, isApi))
            .configureIndex(IndexPositionSetter(position))
            .configureNoteTarget(NoteTargetApplier(note))
            .configurePage {
                // The page instance here is always video_feed and does not check
                // trackBaseData.feedType, so a collect on the follow feed is still reported as
                // video_feed.
                setPageInstance(SpiderTopModel.PageInstance.video_feed)
                setSourceStr(trackBaseData.sourceStr)
            }
            .send()
    }

    /**
     * Video标签语音评论埋点
     */
    fun trackVoiceComment(
        position: Int,
        note: NoteItem,
        isVoiceComment: Boolean = false
    ) {
        // isVoiceComment defaults to false. With true, the event uses target type note plus the
        // join_by_voice interaction. With false, it uses note_video and no interaction type, while
        // the action stays comment_attempt in both cases.
        SpiderTrackerBuilder()
            .configureEvent {
                setTargetType(if (isVoiceComment) SpiderTopModel.RichTargetType.note else SpiderTopModel.RichTargetType.note_video)
                setAction(SpiderTopModel.NormalizedAction.comment_attempt)
                if (isVoiceComment) {
                    setActionInteractionType(SpiderTopModel.ActionInteractionType.join_by_voice)
                }
                if (trackBaseData.feedType == "follow_feed") {
                    setTargetDisplayType(SpiderTopModel.TargetDisplayType.friend_post)
                }
            }
            .configureIndex(IndexPositionRecorder(position))
            .configureNoteTarget(NoteTargetUpdater(note))
            .configurePage {
                setPageInstance(if (trackBaseData.feedType == "follow_feed") SpiderTopModel.PageInstance.follow_feed else SpiderTopModel.PageInstance.video_feed)
                setSourceStr(trackBaseData.sourceStr)
            }
            .send()

    }

    /**
     * Video标签评论埋点
     */
    fun trackAddComment(
        position: Int,
        note: NoteItem
    ) {
        // Action and interaction type are fixed to add_comment from the engage bar; only the
        // display type and the page instance vary, and both depend on feedType.
        SpiderTrackerBuilder()
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.note_video)
                setAction(SpiderTopModel.NormalizedAction.add_comment)
                setActionInteractionType(SpiderTopModel.ActionInteractionType.add_comment_engage_bar)
                if (trackBaseData.feedType == "follow_feed") {
                    setTargetDisplayType(SpiderTopModel.TargetDisplayType.friend_post)
                }
            }
            .configureIndex(IndexPositionApplier(position))
            .configureNoteTarget(NoteTargetPopulator(note))
            .configurePage {
                setPageInstance(if (trackBaseData.feedType == "follow_feed") SpiderTopModel.PageInstance.follow_feed else SpiderTopModel.PageInstance.video_feed)
                setSourceStr(trackBaseData.sourceStr)
            }
            .send()
    }
}
