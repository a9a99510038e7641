/*
 * Sends analytics events for a note detail and video feed screen. Each public method starts a new
 * SpiderTrackerBuilder and fills a note target from the given NoteItem and from trackBaseData. It
 * then attaches index, page and event configurers and finishes with send(). The video playback
 * methods turn seconds into milliseconds and pass them to sendVideoEvent, which builds one shared
 * event shape. trackBaseData is the only state the calls share, and nothing in the class requires
 * the methods to be called in any order.
 */
package app.tracker.configurers

import app.analytics.SpiderTrackerBuilder
import app.entities2.NoteItem
import app.entities2.ShareEntry
import notedetail.tracker.TrackBaseData2
import spider.data.platform.tracker.SpiderTopModel

/**
 * The only state held is trackBaseData. Its feed type, extra info and source string are read
 * inside each configurer block when an event is built, so every event carries whatever values that
 * object holds at that moment, not the values it held when the tracker was created.
 */
class NoteDetailTracker constructor(
    val trackBaseData: TrackBaseData2
) {
    companion object {
        const val VIDEO_FEED = "video_detail_page"
        const val TAB_BAR = "bar_top"
    }

    /**
     * 进入笔记详情页
     */
    fun trackNoteOpen(note: NoteItem) {
        // The chain attaches page, note target and event in that order, and nothing goes out until
        // the final send(). Every call builds and sends exactly one event.
        SpiderTrackerBuilder()
            .configurePage(PageInstanceSetter)
            .configureNoteTarget {
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                // The match is exact and case-sensitive, so only the string "video" gives
                // video_note. Any other value, such as "Video" or "normal", falls through to
                // short_note. Every copy of this block in the class uses the same rule.
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                setNoteFeedType(trackBaseData.noteFeedType)
                // getNoteFeedType() reads back the value set on the line above, so extra info is
                // attached only when trackBaseData.noteFeedType is knowledge_detail_page. The
                // setter must run before this check; if the order were swapped, the check would
                // see whatever feed type the builder held before.
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configureEvent(PageviewEventBuilder)
            .send()
    }

    /**
     * 退出时长
     */
    fun trackPageTime(pageTime: Int, note: NoteItem) {
        // pageTime goes to PageDurationSetter unchanged, with no unit conversion, unlike the video
        // methods below, which multiply seconds by 1000.
        SpiderTrackerBuilder()
            .configurePage(PageDurationSetter(pageTime))
            .configureNoteTarget {
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                setNoteFeedType(trackBaseData.noteFeedType)
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configureEvent(EventActionSetter)
            .send()
    }

    /**
     * 进入视频合集
     */
    fun trackTabNote(tabId: String, note: NoteItem) {
        // The tab id goes into the index section as given, and an empty string is not filtered
        // out. The page configurer is attached after the note target here; the same fields are
        // filled either way.
        SpiderTrackerBuilder()
            .configureIndex(ChannelTabIdBuilder(tabId))
            .configureNoteTarget {
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                setNoteFeedType(trackBaseData.noteFeedType)
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage(PageVideoFeedSetter)
            .configureEvent(FollowAuthorEventBuilder)
            .send()
    }


    /**
     * Here the feed type is set first in the block. The knowledge_detail_page check still comes
     * after it, so the result is the same as in methods that set it last.
     */
    fun trackNoteReturn(position: Int, note: NoteItem) {
        SpiderTrackerBuilder()
            .configureIndex(IndexSlotSetter(position))
            .configureNoteTarget {
                setNoteFeedType(trackBaseData.noteFeedType)
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage(PageVideoFeedSetup)
            .configureEvent(EventLikeApiSetter)
            .send()
    }


    /**
     * 点赞
     */
    fun trackNoteLike(isCollect: Boolean, note: NoteItem) {
        // isCollect is passed straight to EventFavToggleSetter. Unlike most methods in this class,
        // no track id is set on the note target, and the event is configured before the note
        // target.
        SpiderTrackerBuilder()
            .configurePage(PageVideoFeedSetter2)
            .configureEvent(EventFavToggleSetter(isCollect))
            .configureNoteTarget {
                setNoteFeedType(trackBaseData.noteFeedType)
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .send()
    }


    fun trackNoteInteraction(position: Int, note: NoteItem) {
        // position goes into the index section as given; no range check is made here, so a
        // negative or out-of-range value is sent as is.
        SpiderTrackerBuilder()
            .configureIndex(IndexPositionSetter2(position))
            .configureNoteTarget {
                setNoteFeedType(trackBaseData.noteFeedType)
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage(PageVideoFeedConfigurer2)
            .configureEvent(EventLikeSetter)
            .send()
    }

    /**
     * 查看评论评论数量
     */
    fun trackNoteEvent(position: Int, note: NoteItem) {
        // The same note target fields as trackNoteReturn, paired with a different index, page and
        // event configurer.
        SpiderTrackerBuilder()
            .configureIndex(IndexRankSetter(position))
            .configureNoteTarget {
                setNoteFeedType(trackBaseData.noteFeedType)
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage(PageVideoFeedBinder)
            .configureEvent(EventShareAttemptSetter)
            .send()
    }

    /**
     * 分享到微信
     */
    fun trackNoteShare(position: Int, note: NoteItem, shareFunction: ShareEntry) {
        // The whole ShareEntry is handed to the event configurer; this method reads none of its
        // fields.
        SpiderTrackerBuilder()
            .configureIndex(ObjectPositionSetter(position))
            .configureNoteTarget {
                setNoteFeedType(trackBaseData.noteFeedType)
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage(PageVideoFeedInitializer)
            .configureEvent(ShareToWechatEventBuilder(shareFunction))
            .send()
    }

    fun trackTabNoteClick(tabId: String, note: NoteItem) {
        // The same shape as trackTabNote, but with a different index, page and event configurer.
        SpiderTrackerBuilder()
            .configureIndex(IndexChannelTabSetter(tabId))
            .configureNoteTarget {
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                setNoteFeedType(trackBaseData.noteFeedType)
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage(PageVideoFeedInitializer2)
            .configureEvent(EventFollowSetter)
            .send()
    }


    /**
     * @param isCollect 该点击事件标识，ture:收藏 false：取消收藏
     */
    fun trackCollect(isCollect: Boolean, note: NoteItem) {
        // Per the parameter doc, true marks a collect and false an uncollect. Like trackNoteLike,
        // this sets no track id and configures the event before the note target.
        SpiderTrackerBuilder()
            .configurePage(PageVideoFeedConfigurer)
            .configureEvent(FavEventBuilder(isCollect))
            .configureNoteTarget {
                setNoteFeedType(trackBaseData.noteFeedType)
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .send()
    }

    fun trackPagePosition(position: Int, note: NoteItem) {
        // The page section is filled inline rather than by a named configurer: the page instance
        // is always video_feed and the source string comes from trackBaseData.
        SpiderTrackerBuilder()
            .configureIndex(IndexPositionOffsetSetter(position))
            .configureNoteTarget {
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                setNoteFeedType(trackBaseData.noteFeedType)
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage {
                // trackFeedPosition fills the page with the same two values, so a change here
                // likely needs the same change there.
                setPageInstance(SpiderTopModel.PageInstance.video_feed)
                setSourceStr(trackBaseData.sourceStr)
            }
            .configureEvent(EventShareFeedSetter)
            .send()
    }

    /**
     * @param position 在哪个位置查看评论的
     */
    fun trackNoteView(position: Int, note: NoteItem) {
        SpiderTrackerBuilder()
            .configureIndex(IndexPositionSetter(position))
            .configureNoteTarget {
                setNoteFeedType(trackBaseData.noteFeedType)
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage(PageVideoFeedApplier)
            .configureEvent(AddCommentEventBuilder)
            .send()
    }

    /**
     * 离开笔记详情页
     */
    fun trackFeedPosition(position: Int, note: NoteItem) {
        // position goes through IndexPositionBuilder, while the page is set inline to video_feed
        // with trackBaseData.sourceStr.
        SpiderTrackerBuilder()
            .configureIndex(IndexPositionBuilder(position))
            .configureNoteTarget {
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                setNoteFeedType(trackBaseData.noteFeedType)
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.video_feed)
                setSourceStr(trackBaseData.sourceStr)
            }
            .configureEvent(BackToPreviousEventBuilder)
            .send()
    }

    /**
     * 视频内容曝光,一次曝光事件
     */
    fun trackNoteExposure(position: Int, note: NoteItem) {
        // This is the only public method that also fills a user target, built from the whole
        // NoteItem.
        SpiderTrackerBuilder()
            .configureIndex(IndexPositionUpdater(position))
            .configureNoteTarget {
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                setNoteType(
                    if (note.type == "video") {
                        SpiderTopModel.NoteType.video_note
                    } else {
                        SpiderTopModel.NoteType.short_note
                    }
                )
                setNoteFeedType(trackBaseData.noteFeedType)
                if (getNoteFeedType() == SpiderTopModel.PageInstance.knowledge_detail_page) {
                    setNoteFeedTypeExtraInfo(trackBaseData.noteFeedTypeExtraInfo)
                }
            }
            .configurePage(PageVideoFeedUpdater)
            .configureUserTarget(UserTargetIdBuilder(note))
            .configureEvent(ClickAuthorEventBuilder)
            .send()
    }

    /**
     * 视频开始播放
     */
    fun trackProgress(note: NoteItem, currentPosition: Double) =
        sendVideoEvent(note, SpiderTopModel.NormalizedAction.video_start, (currentPosition * 1000).toInt())

    /**
     * 视频播放结束, playTime 为播放的秒数
     */
    fun trackPlayEnd(note: NoteItem, playTime: Int) =
        sendVideoEvent(note, SpiderTopModel.NormalizedAction.video_end, playTime * 1000)

    /**
     * 播放器内的跳转, 从 startTime 到 endTime (秒)
     */
    fun trackSeekRange(note: NoteItem, startTime: Float, endTime: Float) =
        sendVideoEvent(note, SpiderTopModel.NormalizedAction.video_seek, ((endTime - startTime) * 1000).toInt())

    /**
     * 拖动进度条跳转, 从 startTime 到 endTime (秒)
     */
    fun trackProgressBarSeek(note: NoteItem, position: Int, startTime: Float, endTime: Float) =
        sendVideoEvent(note, SpiderTopModel.NormalizedAction.video_seek, ((endTime - startTime) * 1000).toInt(), position)

    // A video note's play event; durationMs is how far it played or jumped.
    private fun sendVideoEvent(note: NoteItem, action: SpiderTopModel.NormalizedAction, durationMs: Int, position: Int = -1) {
        // Every playback event goes through here. durationMs is already in milliseconds, and
        // position defaults to -1 for every caller except trackProgressBarSeek, which passes its
        // own value.
        SpiderTrackerBuilder()
            .configureIndex { setObjectPosition(position) }
            .configureNoteTarget {
                // There is no knowledge_detail_page branch in this block, so playback events never
                // carry noteFeedTypeExtraInfo.
                setNoteId(note.id)
                setAuthorId(note.user.id)
                setTrackId(note.trackId)
                // The type is always video_note, whatever note.type holds, because only playback
                // actions reach this method.
                setNoteType(SpiderTopModel.NoteType.video_note)
                // This reads note.video.duration, so the note passed in needs its video data
                // filled in.
                setVideoLenInSec(note.video.duration)
                setNoteFeedType(trackBaseData.noteFeedType)
            }
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.video_feed)
                setSourceStr(trackBaseData.sourceStr)
                // Callers convert to milliseconds with truncation toward zero. For example,
                // trackProgress with 2.3456 s gives 2345, and trackPlayEnd with 15 s gives 15000.
                // Play times above 2147483 s overflow Int. A seek from 30.0 to 12.5 gives -17500,
                // so backward seeks arrive negative.
                setDurationMs(durationMs)
            }
            .configureEvent {
                // Every event sent from here has this target type; only the action changes between
                // callers.
                targetType = SpiderTopModel.RichTargetType.note_video
                // The parameter has the same name as the receiver's property, so this. is needed
                // to assign the property rather than the parameter.
                this.action = action
            }
            .send()
    }
}
