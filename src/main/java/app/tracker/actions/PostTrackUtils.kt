/*
 * Reports analytics events for the post and publishing flow: album, permission, video edit, cover,
 * template, music, script, session and banner screens. Each track function builds a fresh
 * SpiderTrackerBuilder, passes it page, event and, where needed, index, note-target or
 * activity-target objects built from its arguments, then calls track() to send the event. No state
 * is kept between calls, so the functions can be called in any order. Many functions also write an
 * error-level CapaLog line first. A few functions work out a source string before building the
 * event.
 */
package app.tracker.actions

import app.analytics.SpiderTrackerBuilder
import app.capa.commons2.CapaLog
import com.lorvodex.capa.lib.bean.BannerItem
import spider.data.platform.tracker.SpiderTopModel

object PostTrackUtils {

    const val START_POST = "start_post"

    /**
     * Log tag for every CapaLog.e call in this object, so all of these lines can be filtered
     * together.
     */
    const val TAG = "PostTrackUtils"

    /**
     * Fallback source value; it is the default for the optional source parameters below and what
     * the template source checks send when the given source is empty.
     */
    const val NORMAL = "normal"

    const val SOURCE = "source"

    const val H5_ACTIVITY = "ACTIVITY"

    const val LAST_PAGE = "lastPage"

    const val REPLACE_COVER = "replace_cover"

    const val PREVIEW_VIDEO = "preview_video"

    const val NNS = "NNS"

    /** Blank sources are reported as "normal", web views as "activity". */
    fun getTrackerSource(source: String): String {
        // isBlank treats whitespace-only text as missing, so "  " is reported as "normal" just
        // like "".
        if (!source.isBlank()) {
            // The match is exact and case-sensitive: "webview" becomes "activity", but "WebView"
            // or "webview " are passed through unchanged.
            return when (source) {
                "webview" -> "activity"
                else -> source
            }
        }
        // This literal is the same text as NORMAL, so blank input gives the same value that the
        // other functions fall back to.
        return "normal"
    }

    fun trackClickPost(isFollowTab: Boolean) {
        CapaLog.e(TAG, "click post")
        // The builder is chained in one expression and is not kept, so each click is sent as its
        // own event.
        SpiderTrackerBuilder()
            .configurePage(PageInstanceFeed(isFollowTab))
            .configureEvent(ClickPostEvent)
            .track()
    }

    fun trackPermissionPageImpression() {
        CapaLog.e(TAG, "permission page impression")
        SpiderTrackerBuilder()
            .configurePage(PermissionPageImpressionPage)
            .configureEvent(PermissionPageImpressionEvent)
            .track()
    }

    fun trackPermissionPageItemClick(operationName: String) {
        CapaLog.e(TAG, "permission page item click")
        // The operation name is the only caller-supplied value; it goes to the index configurer,
        // so one page and event pair can tell item clicks apart.
        SpiderTrackerBuilder()
            .configurePage(PermissionItemClickPage)
            .configureEvent(PermissionItemClickEvent)
            .configureIndex(IndexChannelTabConfigurer(operationName))
            .track()
    }

    fun trackPermissionPageClose() {
        CapaLog.e(TAG, "permission page close")
        SpiderTrackerBuilder()
            .configurePage(PermissionPageClosePage)
            .configureEvent(PermissionPageCloseEvent)
            .track()
    }

    fun trackPermissionPageOpen() {
        CapaLog.e(TAG, "permission page open")
        SpiderTrackerBuilder()
            .configurePage(PermissionPageOpenPage)
            .configureEvent(PermissionPageOpenEvent)
            .track()
    }

    fun trackAlbumPageOpen(sessionId: String) {
        CapaLog.e(TAG, "album page open")
        // The session id is attached as the note target before page and event, so the album open
        // event carries the editing session it belongs to.
        SpiderTrackerBuilder()
            .configureNoteTarget(NoteTargetCapaSessionConfigurer(sessionId))
            .configurePage(AlbumPageOpenPage)
            .configureEvent(AlbumPageOpenEvent)
            .track()
    }

    fun trackAlbumPageImpression(sessionId: String) {
        // Unlike trackAlbumPageOpen, this writes no log line; it attaches the session id through a
        // different note-target class.
        SpiderTrackerBuilder()
            .configureNoteTarget(NoteTargetCapaSession(sessionId))
            .configurePage(AlbumPageImpressionPage)
            .configureEvent(AlbumPageImpressionEvent)
            .track()
    }

    fun trackAlbumPageDuration(duration: Int) {
        CapaLog.e(TAG, "album page duration $duration")
        // configurePage is called twice on the same builder: first with the fixed duration page
        // object, then with a setter built from the duration, and both run before track().
        SpiderTrackerBuilder()
            .configurePage(AlbumPageDurationPage)
            .configureEvent(AlbumPageDurationEvent)
            .configurePage(PageDurationSetter(duration))
            .track()
    }

    fun trackAlbumSelectVideo(videoDuration: Long) {
        CapaLog.e(TAG, "album select video $videoDuration")
        // The same videoDuration value (a Long) is given to both the note-target and the page
        // configurers, so one number fills two parts of the event.
        SpiderTrackerBuilder()
            .configureNoteTarget(NoteVideoLengthConfigurer(videoDuration))
            .configurePage(AlbumPageDurationConfigurer(videoDuration))
            .configureEvent(AlbumSelectVideoEvent)
            .track()
    }

    fun trackVideoEditPageImpression() {
        CapaLog.e(TAG, "video edit page impression")
        SpiderTrackerBuilder()
            .configurePage(VideoEditImpressionPage)
            .configureEvent(VideoEditImpressionEvent)
            .track()
    }

    fun trackVideoEditPageDuration(duration: Int, interactionType: SpiderTopModel.ActionInteractionType) {
        CapaLog.e(TAG, "video edit page duration$duration ---- $interactionType")
        // As with the album duration event, the page is configured twice around the event; the
        // interaction type passed in goes into the event, so callers report how the page was left.
        SpiderTrackerBuilder()
            .configurePage(VideoEditPageDurationPage)
            .configureEvent(EventPageEndInteraction(interactionType))
            .configurePage(PageDuration2(duration))
            .track()
    }

    fun trackVideoEditPageClickCrop() {
        CapaLog.e(TAG, "video edit page click crop")
        SpiderTrackerBuilder()
            .configurePage(VideoEditCropPage)
            .configureEvent(VideoEditCropEvent)
            .track()
    }

    fun trackPostPageDuration(duration: Int, interactionType: SpiderTopModel.ActionInteractionType) {
        CapaLog.e(TAG, "post page duration $duration---$interactionType")
        // The duration goes to the second page configurer and the interaction type to the event
        // configurer, matching the pattern of the other page-duration functions.
        SpiderTrackerBuilder()
            .configurePage(PostPageDurationPage)
            .configureEvent(EventPageEndActionSetter(interactionType))
            .configurePage(PageDurationAltSetter(duration))
            .track()
    }

    fun trackVideoCoverImpression() {
        CapaLog.e(TAG, "video cover impression")
        SpiderTrackerBuilder()
            .configurePage(VideoCoverImpressionPage)
            .configureEvent(VideoCoverImpressionEvent)
            .track()
    }

    fun trackCoverPageDuration(duration: Int, interactionType: SpiderTopModel.ActionInteractionType) {
        CapaLog.e(TAG, "cover page duration")
        // The log line here leaves out the duration and interaction type, unlike the other
        // duration functions, but both values still go into the event.
        SpiderTrackerBuilder()
            .configurePage(CoverPageDurationPage)
            .configureEvent(PageEndActionSetter(interactionType))
            .configurePage(PageDuration(duration))
            .track()
    }

    fun trackPostPageButtonClick(clickType: String, source: String) {
        CapaLog.e(TAG, "post page btn click")
        // Click type and source go to different parts of the event: clickType to the index
        // configurer and source to the page configurer.
        SpiderTrackerBuilder()
            .configureIndex(ChannelTabNameSetter(clickType))
            .configurePage(PageComposeSourceSetter(source))
            .configureEvent(PostPageButtonClickEvent)
            .track()
    }

    fun trackLocalSaveAlbumCancel() {
        CapaLog.e(TAG, "local save album cancel")
        SpiderTrackerBuilder()
            .configurePage(LocalSaveAlbumCancelPage)
            .configureEvent(LocalSaveAlbumCancelEvent)
            .track()
    }

    fun trackStartPostNote(editSource: SpiderTopModel.NoteEditSource) {
        CapaLog.e(TAG, "start post note")
        // The note-target call comes after the event here; all configure calls finish before
        // track(), so the event is sent with the edit source attached.
        SpiderTrackerBuilder()
            .configurePage(StartPostNotePage)
            .configureEvent(StartPostNoteEvent)
            .configureNoteTarget(NoteEditSourceSetter(editSource))
            .track()
    }

    fun trackPostNoteSuccess(editSource: SpiderTopModel.NoteEditSource, videoDuration: Long, id: String) {
        CapaLog.e(TAG, "post note success")
        // Edit source, video length and id are passed together into one note-target configurer, so
        // the success event ties the published note to how it was made.
        SpiderTrackerBuilder()
            .configurePage(PostNoteSuccessPage)
            .configureNoteTarget(NoteEditSourceConfigurer(editSource, videoDuration, id))
            .configureEvent(PostNoteSuccessEvent)
            .track()
    }

    fun trackRetryPageImpression() {
        CapaLog.e(TAG, "retry page impression")
        SpiderTrackerBuilder()
            .configurePage(RetryPageImpressionPage)
            .configureEvent(RetryPageImpressionEvent)
            .track()
    }

    fun trackClickRetry(actionType: SpiderTopModel.ActionInteractionType) {
        CapaLog.e(TAG, "click retry")
        // The interaction type passed in goes to the event configurer, so one function covers
        // every way the retry prompt is dismissed.
        SpiderTrackerBuilder()
            .configurePage(ClickRetryPage)
            .configureEvent(ModalHideEventSetter(actionType))
            .track()
    }

    fun trackBannerImpression(bannerItem: BannerItem, position: Int) {
        // Banner item and its position go together to the index configurer; this function writes
        // no log line, nor do the other banner, entrance, capture or session functions.
        SpiderTrackerBuilder()
            .configurePage(BannerImpressionPage)
            .configureIndex(BannerChannelTabSetter(bannerItem, position))
            .configureEvent(BannerImpressionEvent)
            .track()
    }

    fun trackBannerClick(bannerItem: BannerItem, position: Int) {
        // The click event uses a different index class than trackBannerImpression, but with the
        // same item and position arguments.
        SpiderTrackerBuilder()
            .configurePage(BannerClickPage)
            .configureIndex(IndexChannelSetter(bannerItem, position))
            .configureEvent(BannerClickEvent)
            .track()
    }

    fun trackEntranceImpression() {
        SpiderTrackerBuilder()
            .configurePage(EntranceImpressionPage)
            .configureEvent(EntranceImpressionEvent)
            .track()
    }

    fun trackEntranceClick() {
        SpiderTrackerBuilder()
            .configurePage(EntranceClickPage)
            .configureEvent(EntranceClickEvent)
            .track()
    }

    fun trackEntranceClose() {
        SpiderTrackerBuilder()
            .configurePage(EntranceClosePage)
            .configureEvent(EntranceCloseEvent)
            .track()
    }

    fun trackSessionAlbum(sessionId: String, lastFrom: String) {
        // Session id and previous page (lastFrom) are attached as the note target, while the index
        // uses a fixed object with no arguments.
        SpiderTrackerBuilder()
            .configurePage(SessionAlbumPage)
            .configureIndex(SessionAlbumIndex)
            .configureNoteTarget(NoteTargetSessionAlbum(sessionId, lastFrom))
            .configureEvent(SessionAlbumEvent)
            .track()
    }

    fun trackCapturePageImpression() {
        SpiderTrackerBuilder()
            .configurePage(CapturePageImpressionPage)
            .configureEvent(CapturePageImpressionEvent)
            .track()
    }

    fun trackCapturePageClick() {
        SpiderTrackerBuilder()
            .configurePage(CapturePageClickPage)
            .configureEvent(CapturePageClickEvent)
            .track()
    }

    fun trackCapturePageClose() {
        SpiderTrackerBuilder()
            .configurePage(CapturePageClosePage)
            .configureEvent(CapturePageCloseEvent)
            .track()
    }

    fun trackCapturePageBack() {
        SpiderTrackerBuilder()
            .configurePage(CapturePageBackPage)
            .configureEvent(CapturePageBackEvent)
            .track()
    }

    fun trackTemplateList(source: String, sessionId: String) {
        // The raw source string is passed on as given; there is no blank or empty fallback here,
        // unlike trackTemplateSource.
        SpiderTrackerBuilder()
            .configurePage(TemplateListPage)
            .configureEvent(TemplateListEvent)
            .configurePage(PageSourceStrSetter(source))
            .configureNoteTarget(NoteTargetSessionSetter(sessionId))
            .track()
    }

    fun trackTemplateImpression(templateId: String, source: String, sessionId: String) {
        // The template id goes to the index configurer, source to a second page configurer, and
        // session id to the note target.
        SpiderTrackerBuilder()
            .configureIndex(ChannelTabIdSetter(templateId))
            .configurePage(TemplateImpressionPage)
            .configureEvent(TemplateImpressionEvent)
            .configurePage(PageSourceEncoded(source))
            .configureNoteTarget(CapaSessionNoteTargetConfigurer(sessionId))
            .track()
    }

    fun trackTemplateClick(source: String, sessionId: String, templateId: String, templateName: String) {
        // Template name and id go to the index configurer together, name first, so the click
        // records which template was chosen.
        SpiderTrackerBuilder()
            .configurePage(TemplateClickPage)
            .configureEvent(TemplateClickEvent)
            .configurePage(PageSource2(source))
            .configureNoteTarget(NoteTargetCapaSessionAlt(sessionId))
            .configureIndex(IndexChannelTabNameAndIdAction(templateName, templateId))
            .track()
    }

    fun trackLastPageSource(source: String, sessionId: String, lastPageSource: String) {
        // Besides the current source, the previous page's source goes to the note target along
        // with the session id.
        SpiderTrackerBuilder()
            .configurePage(LastPageSourcePage)
            .configureEvent(LastPageSourceEvent)
            .configurePage(PageSourceStr(source))
            .configureNoteTarget(NoteTargetSessionAlbumAlt2(sessionId, lastPageSource))
            .track()
    }

    fun trackTemplateSource(source: String, sessionId: String, lastFrom: String, isTemplate: Boolean) {
        // Only templates report a source; an empty one falls back to "normal".
        val trackerSource = if (isTemplate) {
            // takeIf with isNotEmpty only catches "", so unlike getTrackerSource a whitespace-only
            // source such as " " is sent as is; for example isTemplate=true with "" gives
            // "normal", while isTemplate=false with "album" gives "".
            source.takeIf { it.isNotEmpty() } ?: NORMAL
        } else {
            ""
        }
        // The computed trackerSource, not the raw source, is what reaches the page configurer.
        SpiderTrackerBuilder()
            .configurePage(TemplateSourcePage)
            .configureEvent(TemplateSourceEvent)
            .configurePage(PageSourceStrConfigurer(trackerSource))
            .configureNoteTarget(NoteTargetSessionAlbumSource(sessionId, lastFrom))
            .track()
    }

    /**
     * Because source has a default but the parameters after it do not, callers can skip source
     * only by naming the later arguments; a positional call must pass all five.
     */
    fun trackMusic(source: String = NORMAL, sessionId: String, lastFrom: String, musicId: String, musicName: String) {
        SpiderTrackerBuilder()
            .configurePage(MusicPage)
            .configureEvent(MusicEvent)
            .configurePage(PageSourceOrNormal(source))
            .configureNoteTarget(NoteTargetSessionAlbumPair(sessionId, lastFrom))
            .configureIndex(IndexChannelTabIdAndNameAction(musicId, musicName))
            .track()
    }

    fun trackSourceEntry(source: String = NORMAL, sessionId: String, lastFrom: String) {
        SpiderTrackerBuilder()
            .configurePage(SourceEntryPage)
            .configureEvent(SourceEntryEvent)
            .configurePage(SourceStrSetter(source))
            .configureNoteTarget(NoteTargetSessionAlbumAlt(sessionId, lastFrom))
            .track()
    }

    fun trackVideoTemplateSource(source: String, sessionId: String, lastFrom: String, isVideoTemplate: Boolean) {
        // Only video templates report a source; an empty one falls back to "normal".
        val trackerSource = if (isVideoTemplate) {
            // Same rule as trackTemplateSource: isVideoTemplate=true with "" gives "normal", and
            // any non-video-template call sends "".
            source.takeIf { it.isNotEmpty() } ?: NORMAL
        } else {
            ""
        }
        // The computed trackerSource is passed to the page setter, and session id with lastFrom to
        // the note target.
        SpiderTrackerBuilder()
            .configurePage(VideoTemplateSourcePage)
            .configureEvent(VideoTemplateSourceEvent)
            .configurePage(SourceStrSetter2(trackerSource))
            .configureNoteTarget(NoteSessionAlbumSetter(sessionId, lastFrom))
            .track()
    }

    /**
     * isFromAutoVideo defaults to false but sits before the required isVideoTemplate, so the
     * default can be used only with a named isVideoTemplate argument.
     */
    fun trackAutoVideoSource(
        source: String,
        sessionId: String,
        lastFrom: String,
        isFromAutoVideo: Boolean = false,
        isVideoTemplate: Boolean
    ) {
        // Only video templates report a source; an empty one falls back to "normal".
        val trackerSource = if (isVideoTemplate) {
            // The fallback depends on isVideoTemplate, not on isFromAutoVideo; an auto-video call
            // that is not a video template still sends "".
            source.takeIf { it.isNotEmpty() } ?: NORMAL
        } else {
            ""
        }
        // isFromAutoVideo is passed to the index configurer, so it is sent whether or not a source
        // was.
        SpiderTrackerBuilder()
            .configurePage(AutoVideoSourcePage)
            .configureEvent(AutoVideoSourceEvent)
            .configurePage(PageSource(trackerSource))
            .configureNoteTarget(NoteTargetSessionAlbumConfigurer(sessionId, lastFrom))
            .configureIndex(AutoVideoChannelTabConfigurer(isFromAutoVideo))
            .track()
    }

    /**
     * This is the only function here that uses configureActivityTarget; called with no argument,
     * it passes an empty activity id.
     */
    fun trackActivity(activityId: String = "") {
        SpiderTrackerBuilder()
            .configurePage(ActivityPage)
            .configureActivityTarget(ActivityTargetNameAndId(activityId))
            .configureEvent(ActivityEvent)
            .track()
    }

    fun trackLastPageImpression(sessionId: String, lastPageSource: String) {
        // The previous page's source goes to the note target with the session id, and the index
        // uses a fixed object.
        SpiderTrackerBuilder()
            .configurePage(LastPageImpressionPage)
            .configureNoteTarget(NoteTargetSessionSetter2(sessionId, lastPageSource))
            .configureIndex(LastPageImpressionIndex)
            .configureEvent(LastPageImpressionEvent)
            .track()
    }

    fun trackLastPageClick(sessionId: String, lastPageSource: String) {
        SpiderTrackerBuilder()
            .configurePage(LastPageClickPage)
            .configureNoteTarget(NoteSessionAlbumSetter2(sessionId, lastPageSource))
            .configureIndex(LastPageClickIndex)
            .configureEvent(LastPageClickEvent)
            .track()
    }

    fun trackStyle(source: String = NORMAL, sessionId: String, lastFrom: String, styleId: String, styleName: String) {
        SpiderTrackerBuilder()
            .configurePage(StylePage)
            .configureEvent(StyleEvent)
            .configurePage(PageSourceSetter2(source))
            .configureNoteTarget(NoteSessionConfigurer(sessionId, lastFrom))
            .configureIndex(IndexChannelTabConfigurer2(styleId, styleName))
            .track()
    }

    fun trackSessionImpression(sessionId: String) {
        SpiderTrackerBuilder()
            .configurePage(SessionImpressionPage)
            .configureNoteTarget(NoteTargetSessionIdConfigurer(sessionId))
            .configureEvent(SessionImpressionEvent)
            .track()
    }

    fun trackSessionClick(sessionId: String) {
        SpiderTrackerBuilder()
            .configurePage(SessionClickPage)
            .configureNoteTarget(NoteTargetCapaSessionOnly(sessionId))
            .configureEvent(SessionClickEvent)
            .track()
    }

    fun trackScriptImpression(sessionId: String, scriptId: String) {
        // The script id goes to the index configurer and the session id to the note target; the
        // click and entry functions below use other classes for the same roles.
        SpiderTrackerBuilder()
            .configurePage(ScriptImpressionPage)
            .configureIndex(IndexChannelTab(scriptId))
            .configureNoteTarget(NoteTargetSession(sessionId))
            .configureEvent(ScriptImpressionEvent)
            .track()
    }

    fun trackScriptClick(sessionId: String, scriptId: String) {
        // Same arguments as trackScriptImpression, routed through different index and note-target
        // classes for the click event.
        SpiderTrackerBuilder()
            .configurePage(ScriptClickPage)
            .configureIndex(IndexChannelTabIdDuplicateAction(scriptId))
            .configureNoteTarget(NoteSessionSetter(sessionId))
            .configureEvent(ScriptClickEvent)
            .track()
    }

    fun trackScriptEntry(sessionId: String, scriptId: String, lastFrom: String) {
        // Adds lastFrom to the note target alongside the session id, so the entry event records
        // where the user came from.
        SpiderTrackerBuilder()
            .configurePage(ScriptEntryPage)
            .configureIndex(IndexNextButtonSetter(scriptId))
            .configureNoteTarget(NoteTargetAlbumSetter2(sessionId, lastFrom))
            .configureEvent(ScriptEntryEvent)
            .track()
    }

    fun trackSessionEntryImpression(sessionId: String, lastFrom: String) {
        SpiderTrackerBuilder()
            .configurePage(SessionEntryImpressionPage)
            .configureIndex(SessionEntryImpressionIndex)
            .configureNoteTarget(NoteSessionAlbumSetterAlt(sessionId, lastFrom))
            .configureEvent(SessionEntryImpressionEvent)
            .track()
    }

    fun trackSessionEntryClick(sessionId: String, lastFrom: String) {
        SpiderTrackerBuilder()
            .configurePage(SessionEntryClickPage)
            .configureIndex(SessionEntryClickIndex)
            .configureNoteTarget(NoteTargetSessionAlbum2(sessionId, lastFrom))
            .configureEvent(SessionEntryClickEvent)
            .track()
    }

    fun trackScriptSource(sessionId: String, source: String, lastFrom: String, scriptId: String) {
        // The page is configured twice, first with the fixed script-source page and then with the
        // caller's source; the source is passed as is, with no fallback.
        SpiderTrackerBuilder()
            .configurePage(ScriptSourcePage)
            .configureIndex(IndexChannelTabIdAction(scriptId))
            .configurePage(PageSourceSetter(source))
            .configureNoteTarget(NoteTargetAlbumSetter(sessionId, lastFrom))
            .configureEvent(ScriptSourceEvent)
            .track()
    }
}
