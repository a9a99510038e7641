/*
 * Collects the parts of one tracking record in a SpiderTopModel.SpiderTop builder and hands the
 * built record to the agent's environment for delivery. Callers chain configure methods. Each one
 * creates one sub-builder the first time, runs the caller's block on it and attaches it to the
 * shared top-level builder in spiderTrackerBuilder. send checks sampling for measurementName on
 * the caller's thread and moves the rest to a background executor. There it stamps the event with
 * a timestamp and random id, fills the app, mobile, network, device and user parts from
 * TrackerUploader, then builds, serializes and passes on the record with eventModel. Configuration
 * has to come before send, because the build reads the shared builders later, on the executor
 * thread.
 */
package app.analytics

import android.util.Log
import app.tracker.session.Agent
import app.tracker.session.EventModel
import app.tracker.session.SamplingDecider
import app.tracker.session.TrackerSerializer
import app.tracker.session.TrackerUploader
import spider.data.platform.tracker.SpiderTopModel
import xy.utils.device.TaskExecutors
import java.util.UUID

/**
 * Mutable, chainable holder for one record. The sub-builder fields persist across calls, so
 * reusing an instance after send carries the earlier parts into the next record. Only the event
 * timestamp, the event id and the app, mob, network, dvc and user parts are set afresh.
 */
class SpiderTrackerBuilder {

    /**
     * Created on first use by configureEvent or by the background task in send. It is kept so that
     * fields set through configureEvent survive until send adds the timestamp and id to the same
     * builder.
     */
    private var eventBuilder: SpiderTopModel.Event.Builder? = null
    /**
     * Created and filled only by configurePage. Because it is private, the page part can change
     * only through that method.
     */
    private var pageBuilder: SpiderTopModel.Page.Builder? = null

    /**
     * Key handed to SamplingDecider in send. When shouldSample returns true for it, send returns
     * without queuing anything, so it must be set before send is called.
     */
    var measurementName: String = ""

    /**
     * Delivery mode passed unchanged to sendSpiderTop at the end of the background task.
     * TRACKER_CACHE is used unless setEventModel or a direct assignment replaces it.
     */
    var eventModel: EventModel = EventModel.TRACKER_CACHE

    /**
     * Shared top-level builder that the configure methods attach to and send builds. It is a
     * public nullable var. Setting it to null makes the configure methods throw a
     * NullPointerException at their !! and makes send log and return.
     */
    var spiderTrackerBuilder: SpiderTopModel.SpiderTop.Builder? =
        SpiderTopModel.SpiderTop.newBuilder()


    /**
     * One sub-builder per record part, each left null until its configure method first runs.
     * Assigning one of these directly does not attach it to spiderTrackerBuilder; the top-level
     * setter is called only by the matching configure method.
     */
    var activityTargetBuilder: SpiderTopModel.ActivityTarget.Builder? = null
    var adsConfigTargetBuilder: SpiderTopModel.AdsConfigTarget.Builder? = null
    var adsControlTargetBuilder: SpiderTopModel.AdsControlTarget.Builder? = null
    var adsProductTargetBuilder: SpiderTopModel.AdsProductTarget.Builder? = null
    var adsTargetBuilder: SpiderTopModel.AdsTarget.Builder? = null
    var boardTargetBuilder: SpiderTopModel.BoardTarget.Builder? = null
    var brandingUserTargetBuilder: SpiderTopModel.BrandingUserTarget.Builder? = null
    var browserBuilder: SpiderTopModel.Browser.Builder? = null
    var browserTargetBuilder: SpiderTopModel.BrowserTarget.Builder? = null
    var channelTabTargetBuilder: SpiderTopModel.ChannelTabTarget.Builder? = null
    var chatTargetBuilder: SpiderTopModel.ChatTarget.Builder? = null
    var chatroomTargetBuilder: SpiderTopModel.ChatroomTarget.Builder? = null
    var chipsOrderTargetBuilder: SpiderTopModel.ChipsOrderTarget.Builder? = null
    var circleTargetBuilder: SpiderTopModel.CircleTarget.Builder? = null
    var classTargetBuilder: SpiderTopModel.ClassTarget.Builder? = null
    var clubMomentCommentTargetBuilder: SpiderTopModel.ClubMomentCommentTarget.Builder? = null
    var danmakuTargetBuilder: SpiderTopModel.DanmakuTarget.Builder? = null
    var debugTargetBuilder: SpiderTopModel.DebugTarget.Builder? = null
    var experienceProductTargetBuilder: SpiderTopModel.ExperienceProductTarget.Builder? = null
    var feedbackTargetBuilder: SpiderTopModel.FeedbackTarget.Builder? = null
    var goodsRankListTargetBuilder: SpiderTopModel.GoodsRankListTarget.Builder? = null
    var growthPetTaskTargetBuilder: SpiderTopModel.GrowthPetTaskTarget.Builder? = null
    var heyTargetBuilder: SpiderTopModel.HeyTarget.Builder? = null
    var hideTypeBuilder: SpiderTopModel.HideType.Builder? = null
    var indexBuilder: SpiderTopModel.Index.Builder? = null
    var liveTagTargetBuilder: SpiderTopModel.LiveTagTarget.Builder? = null
    var liveTargetBuilder: SpiderTopModel.LiveTarget.Builder? = null
    var luckyMoneyTargetBuilder: SpiderTopModel.LuckyMoneyTarget.Builder? = null
    var mallBannerTargetBuilder: SpiderTopModel.MallBannerTarget.Builder? = null
    var mallCollectBillsTargetBuilder: SpiderTopModel.MallCollectBillsTarget.Builder? = null
    var mallCouponTargetBuilder: SpiderTopModel.MallCouponTarget.Builder? = null
    var mallGoodsCommentTargetBuilder: SpiderTopModel.MallGoodsCommentTarget.Builder? = null
    var mallGoodsInfoTargetBuilder: SpiderTopModel.MallGoodsInfoTarget.Builder? = null
    var mallGoodsSuitTargetBuilder: SpiderTopModel.MallGoodsSuitTarget.Builder? = null
    var mallGoodsTargetBuilder: SpiderTopModel.MallGoodsTarget.Builder? = null
    var mallMemberTargetBuilder: SpiderTopModel.MallMemberTarget.Builder? = null
    var mallOrderPackageTargetBuilder: SpiderTopModel.MallOrderPackageTarget.Builder? = null
    var mallOrderTargetBuilder: SpiderTopModel.MallOrderTarget.Builder? = null
    var mallPromotionTargetBuilder: SpiderTopModel.MallPromotionTarget.Builder? = null
    var mallVendorTargetBuilder: SpiderTopModel.MallVendorTarget.Builder? = null
    var messageTargetBuilder: SpiderTopModel.MessageTarget.Builder? = null
    var musicTargetBuilder: SpiderTopModel.MusicTarget.Builder? = null
    var nativeDebugTargetBuilder: SpiderTopModel.NativeDebugTarget.Builder? = null
    var nnsTargetBuilder: SpiderTopModel.NnsTarget.Builder? = null
    var noteCommentTargetBuilder: SpiderTopModel.NoteCommentTarget.Builder? = null
    var noteTargetBuilder: SpiderTopModel.NoteTarget.Builder? = null
    var openAppTargetBuilder: SpiderTopModel.OpenAppTarget.Builder? = null
    var pagesTargetBuilder: SpiderTopModel.PagesTarget.Builder? = null
    var permissionTargetBuilder: SpiderTopModel.PermissionTarget.Builder? = null
    var portfolioEditTargetBuilder: SpiderTopModel.PortfolioEditTarget.Builder? = null
    var portfolioTargetBuilder: SpiderTopModel.PortfolioTarget.Builder? = null
    var pushTargetBuilder: SpiderTopModel.PushTarget.Builder? = null
    var qrScanResultTargetBuilder: SpiderTopModel.QrScanResultTarget.Builder? = null
    var rearrangeTargetBuilder: SpiderTopModel.RearrangeTarget.Builder? = null
    var redFmRoomTargetBuilder: SpiderTopModel.RedFmRoomTarget.Builder? = null
    var redHeartTargetBuilder: SpiderTopModel.RedHeartTarget.Builder? = null
    var reportTargetBuilder: SpiderTopModel.ReportTarget.Builder? = null
    var searchTargetBuilder: SpiderTopModel.SearchTarget.Builder? = null
    var stickerTargetBuilder: SpiderTopModel.StickerTarget.Builder? = null
    var storeUpdatesTargetBuilder: SpiderTopModel.StoreUpdatesTarget.Builder? = null
    var tagTargetBuilder: SpiderTopModel.TagTarget.Builder? = null
    var trendLifestyleTargetBuilder: SpiderTopModel.TrendLifestyleTarget.Builder? = null
    var trendTagTargetBuilder: SpiderTopModel.TrendTagTarget.Builder? = null
    var userTargetBuilder: SpiderTopModel.UserTarget.Builder? = null
    var videoDecodeDebugTargetBuilder: SpiderTopModel.VideoDecodeDebugTarget.Builder? = null
    var videoInfoDebugTargetBuilder: SpiderTopModel.VideoInfoDebugTarget.Builder? = null
    var voteTargetBuilder: SpiderTopModel.VoteTarget.Builder? = null
    var xhsSchoolTargetBuilder: SpiderTopModel.XhsSchoolTarget.Builder? = null
    var xhsSystemTargetBuilder: SpiderTopModel.XhsSystemTarget.Builder? = null

    /**
     * Returns this so it can sit in a call chain. The name is read only by the sampling check at
     * the start of send.
     */
    fun setMeasurement(measurement: String): SpiderTrackerBuilder {
        this.measurementName = measurement
        return this
    }

    /**
     * Chainable through apply, which returns this after the assignment. The value is read inside
     * the background task, so set it before send to be sure that send uses it.
     */
    fun setEventModel(eventModel: EventModel) = apply {
        this.eventModel = eventModel
    }

    /**
     * Creates the MallGoodsTarget builder on the first call, runs block on it and attaches it. A
     * second call reuses the same builder, so values from the first block remain unless the new
     * block overwrites them.
     */
    fun configureMallGoodsTarget(
        block: SpiderTopModel.MallGoodsTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        // Creating the builder lazily keeps unused parts null, so the top-level builder receives
        // only the parts a caller configured.
        if (mallGoodsTargetBuilder == null) {
            mallGoodsTargetBuilder = SpiderTopModel.MallGoodsTarget.newBuilder()
        }
        // block runs with the sub-builder as its receiver, so plain setter calls inside the lambda
        // write straight to that builder.
        mallGoodsTargetBuilder!!.apply(block)
        // Attached after block runs, and again on every call, so the top-level builder gets the
        // sub-builder as it stands after the latest block. This line throws if
        // spiderTrackerBuilder has been set to null.
        spiderTrackerBuilder!!.setMallGoodsTarget(mallGoodsTargetBuilder)
        return this
    }

    /**
     * Same create, apply and attach steps for the MallMemberTarget part, using
     * setMallMemberTarget. Returning this lets further configure calls and send follow in one
     * chain.
     */
    fun configureMallMemberTarget(
        block: SpiderTopModel.MallMemberTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (mallMemberTargetBuilder == null) {
            mallMemberTargetBuilder = SpiderTopModel.MallMemberTarget.newBuilder()
        }
        mallMemberTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallMemberTarget(mallMemberTargetBuilder)
        return this
    }

    /**
     * Fills the MallOrderPackageTarget part. An empty block still creates and attaches a builder
     * with no fields set.
     */
    fun configureMallOrderPackageTarget(
        block: SpiderTopModel.MallOrderPackageTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (mallOrderPackageTargetBuilder == null) {
            mallOrderPackageTargetBuilder = SpiderTopModel.MallOrderPackageTarget.newBuilder()
        }
        mallOrderPackageTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallOrderPackageTarget(mallOrderPackageTargetBuilder)
        return this
    }

    /**
     * Fills the MallOrderTarget part through setMallOrderTarget. send reads this builder only when
     * its background task runs, so call this before send.
     */
    fun configureMallOrderTarget(
        block: SpiderTopModel.MallOrderTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (mallOrderTargetBuilder == null) {
            mallOrderTargetBuilder = SpiderTopModel.MallOrderTarget.newBuilder()
        }
        mallOrderTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallOrderTarget(mallOrderTargetBuilder)
        return this
    }

    /**
     * Fills the MallPromotionTarget part. A block that throws leaves the sub-builder partly filled
     * and skips the attach step, so the top-level builder keeps whatever an earlier call attached,
     * if anything.
     */
    fun configureMallPromotionTarget(
        block: SpiderTopModel.MallPromotionTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (mallPromotionTargetBuilder == null) {
            mallPromotionTargetBuilder = SpiderTopModel.MallPromotionTarget.newBuilder()
        }
        mallPromotionTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallPromotionTarget(mallPromotionTargetBuilder)
        return this
    }

    /**
     * Fills the MallVendorTarget part through setMallVendorTarget. The builder stays in its field,
     * where later calls extend it.
     */
    fun configureMallVendorTarget(
        block: SpiderTopModel.MallVendorTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (mallVendorTargetBuilder == null) {
            mallVendorTargetBuilder = SpiderTopModel.MallVendorTarget.newBuilder()
        }
        mallVendorTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallVendorTarget(mallVendorTargetBuilder)
        return this
    }

    /**
     * Fills the MessageTarget part. Nothing here checks which other target parts are set, so
     * several targets can be attached to one record.
     */
    fun configureMessageTarget(
        block: SpiderTopModel.MessageTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (messageTargetBuilder == null) {
            messageTargetBuilder = SpiderTopModel.MessageTarget.newBuilder()
        }
        messageTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMessageTarget(messageTargetBuilder)
        return this
    }

    /**
     * Fills the MusicTarget part. MusicTarget.newBuilder is called only while musicTargetBuilder
     * is null, so a builder assigned to the field beforehand is used as is.
     */
    fun configureMusicTarget(
        block: SpiderTopModel.MusicTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (musicTargetBuilder == null) {
            musicTargetBuilder = SpiderTopModel.MusicTarget.newBuilder()
        }
        musicTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMusicTarget(musicTargetBuilder)
        return this
    }

    /**
     * Fills the NativeDebugTarget part. Like the other configure methods it does no sampling or
     * threading of its own; those happen only in send.
     */
    fun configureNativeDebugTarget(
        block: SpiderTopModel.NativeDebugTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (nativeDebugTargetBuilder == null) {
            nativeDebugTargetBuilder = SpiderTopModel.NativeDebugTarget.newBuilder()
        }
        nativeDebugTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setNativeDebugTarget(nativeDebugTargetBuilder)
        return this
    }

    /**
     * Fills the NnsTarget part through setNnsTarget, creating the builder with
     * NnsTarget.newBuilder on the first call.
     */
    fun configureNnsTarget(
        block: SpiderTopModel.NnsTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (nnsTargetBuilder == null) {
            nnsTargetBuilder = SpiderTopModel.NnsTarget.newBuilder()
        }
        nnsTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setNnsTarget(nnsTargetBuilder)
        return this
    }

    /**
     * Fills the NoteCommentTarget part. Repeated calls write into one builder rather than adding
     * one comment part per call.
     */
    fun configureNoteCommentTarget(
        block: SpiderTopModel.NoteCommentTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (noteCommentTargetBuilder == null) {
            noteCommentTargetBuilder = SpiderTopModel.NoteCommentTarget.newBuilder()
        }
        noteCommentTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setNoteCommentTarget(noteCommentTargetBuilder)
        return this
    }

    /**
     * Fills the NoteTarget part. block runs at once on the caller's thread, unlike the build in
     * send, so any values it reads are taken at call time.
     */
    fun configureNoteTarget(
        block: SpiderTopModel.NoteTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (noteTargetBuilder == null) {
            noteTargetBuilder = SpiderTopModel.NoteTarget.newBuilder()
        }
        noteTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setNoteTarget(noteTargetBuilder)
        return this
    }

    /**
     * Fills the OpenAppTarget part and attaches it with setOpenAppTarget. It returns this same
     * instance, not a copy.
     */
    fun configureOpenAppTarget(
        block: SpiderTopModel.OpenAppTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (openAppTargetBuilder == null) {
            openAppTargetBuilder = SpiderTopModel.OpenAppTarget.newBuilder()
        }
        openAppTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setOpenAppTarget(openAppTargetBuilder)
        return this
    }

    /**
     * Fills the private page builder. After block runs, the page is attached with setPage, and
     * later calls add to the same page builder.
     */
    fun configurePage(
        block: SpiderTopModel.Page.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (pageBuilder == null) {
            pageBuilder = SpiderTopModel.Page.newBuilder()
        }
        pageBuilder!!.apply(block)
        spiderTrackerBuilder!!.setPage(pageBuilder)
        return this
    }

    /**
     * Fills the PagesTarget part. It is separate from the Page part filled by configurePage, with
     * its own builder field and setter.
     */
    fun configurePagesTarget(
        block: SpiderTopModel.PagesTarget.Builder.() -> Unit
    ): SpiderTrackerBuilder {
        if (pagesTargetBuilder == null) {
            pagesTargetBuilder = SpiderTopModel.PagesTarget.newBuilder()
        }
        pagesTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setPagesTarget(pagesTargetBuilder)
        return this
    }

    /**
     * Queues the record and returns at once, with no result or callback. Sampling is checked
     * before anything is queued, so a dropped record never reaches the executor.
     */
    fun send() {
        // Checked on the caller's thread, so a missing top-level builder is logged at debug level
        // and nothing is queued.
        if (spiderTrackerBuilder == null) {
            Log.d("SpiderTrackerBuilder", "please setting the right spider tracker data.")
            return
        }
        // A true result from shouldSample drops the record. send returns before queuing, and
        // neither the timestamp nor the event id is touched.
        if (SamplingDecider.InstanceHolder.INSTANCE.shouldSample(measurementName)) return
        // Everything from here on, including building and encoding, runs on the executor from
        // TaskExecutors.getExecutor(10), off the caller's thread.
        TaskExecutors.getExecutor(10).execute {
            // Created here if configureEvent was never called, so each sent record has an event
            // part. The stamp then multiplies milliseconds by 1000: 1,700,000,000,123 becomes
            // 1,700,000,000,123,000, so the last three digits are always zero. A fresh random UUID
            // string replaces any event id, so values set for these two fields in configureEvent
            // are overwritten.
            if (eventBuilder == null) {
                eventBuilder = SpiderTopModel.Event.newBuilder()
            }
            // Device timestamp in microseconds
            eventBuilder!!.setDvceMicroTs(System.currentTimeMillis() * 1000)
                .setEventId(UUID.randomUUID().toString())
            // Checked again because spiderTrackerBuilder is a public var that is read later on the
            // executor thread. If it became null in between, the task logs at warn level and stops
            // without sending, leaving the event builder already stamped.
            if (spiderTrackerBuilder == null) {
                Log.w("SpiderTrackerBuilder", "please setting the right spider tracker data.")
                return@execute
            }
            // Fills the app, mob, network, dvc and user parts from TrackerUploader at send time,
            // replacing anything set for them earlier. The event builder is attached only after
            // its timestamp and id are set, so the built record carries them.
            spiderTrackerBuilder!!.setApp(TrackerUploader.buildAppInfo())
                .setMob(TrackerUploader.getMobileBuilder())
                .setNetwork(TrackerUploader.getNetworkBuilder())
                .setDvc(TrackerUploader.getDeviceBuilder())
                .setUser(TrackerUploader.getUserBuilder())
                .setEvent(eventBuilder)
            // Builds from whatever the top-level builder holds when the task runs. That includes
            // configure calls made after send but before this line executes.
            val spiderEvent = spiderTrackerBuilder!!.build()
            // Passes the built record, its encoded bytes from TrackerSerializer.encodeTop and
            // eventModel to the environment returned by Agent.getConfig(). eventModel is read
            // here, at task time, and what happens next is decided inside sendSpiderTop.
            Agent.getConfig().environment.sendSpiderTop(spiderEvent, TrackerSerializer.encodeTop(spiderEvent).toByteArray(), eventModel)
        }
    }


    /**
     * Fills the RedFmRoomTarget part. Its place after send in the class means nothing; it can be
     * called in any order with the other configure methods, as long as it comes before send.
     */
    fun configureRedFmRoomTarget(block: SpiderTopModel.RedFmRoomTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (redFmRoomTargetBuilder == null) {
            redFmRoomTargetBuilder = SpiderTopModel.RedFmRoomTarget.newBuilder()
        }
        redFmRoomTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setRedFmRoomTarget(redFmRoomTargetBuilder)
        return this
    }

    /**
     * Fills the ReportTarget part with setReportTarget. If spiderTrackerBuilder is null, the
     * attach step throws after block has already changed the sub-builder.
     */
    fun configureReportTarget(block: SpiderTopModel.ReportTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (reportTargetBuilder == null) {
            reportTargetBuilder = SpiderTopModel.ReportTarget.newBuilder()
        }
        reportTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setReportTarget(reportTargetBuilder)
        return this
    }

    /**
     * Fills the SearchTarget part. Because the builder persists, a field that a later block does
     * not set keeps the value from the earlier block.
     */
    fun configureSearchTarget(block: SpiderTopModel.SearchTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (searchTargetBuilder == null) {
            searchTargetBuilder = SpiderTopModel.SearchTarget.newBuilder()
        }
        searchTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setSearchTarget(searchTargetBuilder)
        return this
    }

    /**
     * Fills the StickerTarget part. The block parameter is required, so a caller that wants an
     * empty sticker part passes an empty lambda.
     */
    fun configureStickerTarget(block: SpiderTopModel.StickerTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (stickerTargetBuilder == null) {
            stickerTargetBuilder = SpiderTopModel.StickerTarget.newBuilder()
        }
        stickerTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setStickerTarget(stickerTargetBuilder)
        return this
    }

    /**
     * Fills the StoreUpdatesTarget part, creating it with StoreUpdatesTarget.newBuilder and
     * attaching it with setStoreUpdatesTarget.
     */
    fun configureStoreUpdatesTarget(block: SpiderTopModel.StoreUpdatesTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (storeUpdatesTargetBuilder == null) {
            storeUpdatesTargetBuilder = SpiderTopModel.StoreUpdatesTarget.newBuilder()
        }
        storeUpdatesTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setStoreUpdatesTarget(storeUpdatesTargetBuilder)
        return this
    }

    /**
     * Fills the TagTarget part. TrendTagTarget and LiveTagTarget are separate parts, each with its
     * own builder field and method.
     */
    fun configureTagTarget(block: SpiderTopModel.TagTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (tagTargetBuilder == null) {
            tagTargetBuilder = SpiderTopModel.TagTarget.newBuilder()
        }
        tagTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setTagTarget(tagTargetBuilder)
        return this
    }

    /**
     * Fills the TrendLifestyleTarget part. The returned instance can be chained or ignored, since
     * the changes are already attached.
     */
    fun configureTrendLifestyleTarget(block: SpiderTopModel.TrendLifestyleTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (trendLifestyleTargetBuilder == null) {
            trendLifestyleTargetBuilder = SpiderTopModel.TrendLifestyleTarget.newBuilder()
        }
        trendLifestyleTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setTrendLifestyleTarget(trendLifestyleTargetBuilder)
        return this
    }

    /**
     * Fills the TrendTagTarget part, attaching it with setTrendTagTarget each time block has run.
     */
    fun configureTrendTagTarget(block: SpiderTopModel.TrendTagTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (trendTagTargetBuilder == null) {
            trendTagTargetBuilder = SpiderTopModel.TrendTagTarget.newBuilder()
        }
        trendTagTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setTrendTagTarget(trendTagTargetBuilder)
        return this
    }

    /**
     * Fills the caller-chosen UserTarget part. It is separate from the user part that send fills
     * from TrackerUploader.getUserBuilder.
     */
    fun configureUserTarget(block: SpiderTopModel.UserTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (userTargetBuilder == null) {
            userTargetBuilder = SpiderTopModel.UserTarget.newBuilder()
        }
        userTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setUserTarget(userTargetBuilder)
        return this
    }

    /**
     * Fills the VideoDecodeDebugTarget part. It shares no builder with
     * configureVideoInfoDebugTarget, so both can be set on one record.
     */
    fun configureVideoDecodeDebugTarget(block: SpiderTopModel.VideoDecodeDebugTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (videoDecodeDebugTargetBuilder == null) {
            videoDecodeDebugTargetBuilder = SpiderTopModel.VideoDecodeDebugTarget.newBuilder()
        }
        videoDecodeDebugTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setVideoDecodeDebugTarget(videoDecodeDebugTargetBuilder)
        return this
    }

    /**
     * Fills the VideoInfoDebugTarget part through its own builder field, which is created on the
     * first call.
     */
    fun configureVideoInfoDebugTarget(block: SpiderTopModel.VideoInfoDebugTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (videoInfoDebugTargetBuilder == null) {
            videoInfoDebugTargetBuilder = SpiderTopModel.VideoInfoDebugTarget.newBuilder()
        }
        videoInfoDebugTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setVideoInfoDebugTarget(videoInfoDebugTargetBuilder)
        return this
    }

    /**
     * Fills the VoteTarget part. block finishes before the attach step, so every change it makes
     * is in place when setVoteTarget receives the builder.
     */
    fun configureVoteTarget(block: SpiderTopModel.VoteTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (voteTargetBuilder == null) {
            voteTargetBuilder = SpiderTopModel.VoteTarget.newBuilder()
        }
        voteTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setVoteTarget(voteTargetBuilder)
        return this
    }

    /**
     * Fills the XhsSchoolTarget part through setXhsSchoolTarget.
     */
    fun configureXhsSchoolTarget(block: SpiderTopModel.XhsSchoolTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (xhsSchoolTargetBuilder == null) {
            xhsSchoolTargetBuilder = SpiderTopModel.XhsSchoolTarget.newBuilder()
        }
        xhsSchoolTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setXhsSchoolTarget(xhsSchoolTargetBuilder)
        return this
    }

    /**
     * Fills the XhsSystemTarget part, creating its builder the first time and attaching it with
     * setXhsSystemTarget.
     */
    fun configureXhsSystemTarget(block: SpiderTopModel.XhsSystemTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (xhsSystemTargetBuilder == null) {
            xhsSystemTargetBuilder = SpiderTopModel.XhsSystemTarget.newBuilder()
        }
        xhsSystemTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setXhsSystemTarget(xhsSystemTargetBuilder)
        return this
    }
    /**
     * Fills the MallCollectBillsTarget part. It touches only its own sub-builder and the top-level
     * builder.
     */
    fun configureMallCollectBillsTarget(block: SpiderTopModel.MallCollectBillsTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (mallCollectBillsTargetBuilder == null) {
            mallCollectBillsTargetBuilder = SpiderTopModel.MallCollectBillsTarget.newBuilder()
        }
        mallCollectBillsTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallCollectBillsTarget(mallCollectBillsTargetBuilder)
        return this
    }
    /**
     * Fills the MallCouponTarget part through setMallCouponTarget, reusing the same builder on
     * later calls.
     */
    fun configureMallCouponTarget(block: SpiderTopModel.MallCouponTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (mallCouponTargetBuilder == null) {
            mallCouponTargetBuilder = SpiderTopModel.MallCouponTarget.newBuilder()
        }
        mallCouponTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallCouponTarget(mallCouponTargetBuilder)
        return this
    }
    /**
     * Fills the MallGoodsCommentTarget part. It is kept apart from the MallGoodsTarget part set by
     * configureMallGoodsTarget.
     */
    fun configureMallGoodsCommentTarget(block: SpiderTopModel.MallGoodsCommentTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (mallGoodsCommentTargetBuilder == null) {
            mallGoodsCommentTargetBuilder = SpiderTopModel.MallGoodsCommentTarget.newBuilder()
        }
        mallGoodsCommentTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallGoodsCommentTarget(mallGoodsCommentTargetBuilder)
        return this
    }
    /**
     * Fills the MallGoodsInfoTarget part, which is also separate from MallGoodsTarget and has its
     * own setter.
     */
    fun configureMallGoodsInfoTarget(block: SpiderTopModel.MallGoodsInfoTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (mallGoodsInfoTargetBuilder == null) {
            mallGoodsInfoTargetBuilder = SpiderTopModel.MallGoodsInfoTarget.newBuilder()
        }
        mallGoodsInfoTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallGoodsInfoTarget(mallGoodsInfoTargetBuilder)
        return this
    }
    /**
     * Fills the MallGoodsSuitTarget part through setMallGoodsSuitTarget.
     */
    fun configureMallGoodsSuitTarget(block: SpiderTopModel.MallGoodsSuitTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (mallGoodsSuitTargetBuilder == null) {
            mallGoodsSuitTargetBuilder = SpiderTopModel.MallGoodsSuitTarget.newBuilder()
        }
        mallGoodsSuitTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallGoodsSuitTarget(mallGoodsSuitTargetBuilder)
        return this
    }
    /**
     * Fills the MallBannerTarget part, creating its builder only when the field is still null.
     */
    fun configureMallBannerTarget(block: SpiderTopModel.MallBannerTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (mallBannerTargetBuilder == null) {
            mallBannerTargetBuilder = SpiderTopModel.MallBannerTarget.newBuilder()
        }
        mallBannerTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setMallBannerTarget(mallBannerTargetBuilder)
        return this
    }

    /**
     * Fills the ActivityTarget part through setActivityTarget.
     */
    fun configureActivityTarget(block: SpiderTopModel.ActivityTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (activityTargetBuilder == null) {
            activityTargetBuilder = SpiderTopModel.ActivityTarget.newBuilder()
        }
        activityTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setActivityTarget(activityTargetBuilder)
        return this
    }

    /**
     * Fills the AdsConfigTarget part. It is one of four ads-related parts, each with its own
     * builder.
     */
    fun configureAdsConfigTarget(block: SpiderTopModel.AdsConfigTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (adsConfigTargetBuilder == null) {
            adsConfigTargetBuilder = SpiderTopModel.AdsConfigTarget.newBuilder()
        }
        adsConfigTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setAdsConfigTarget(adsConfigTargetBuilder)
        return this
    }
    /**
     * Fills the PortfolioEditTarget part. It is distinct from the PortfolioTarget part set by
     * configurePortfolioTarget.
     */
    fun configurePortfolioEditTarget(block: SpiderTopModel.PortfolioEditTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (portfolioEditTargetBuilder == null) {
            portfolioEditTargetBuilder = SpiderTopModel.PortfolioEditTarget.newBuilder()
        }
        portfolioEditTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setPortfolioEditTarget(portfolioEditTargetBuilder)
        return this
    }
    /**
     * Fills the AdsControlTarget part through setAdsControlTarget.
     */
    fun configureAdsControlTarget(block: SpiderTopModel.AdsControlTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (adsControlTargetBuilder == null) {
            adsControlTargetBuilder = SpiderTopModel.AdsControlTarget.newBuilder()
        }
        adsControlTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setAdsControlTarget(adsControlTargetBuilder)
        return this
    }
    /**
     * Fills the PortfolioTarget part. It shares no builder with configurePortfolioEditTarget.
     */
    fun configurePortfolioTarget(block: SpiderTopModel.PortfolioTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (portfolioTargetBuilder == null) {
            portfolioTargetBuilder = SpiderTopModel.PortfolioTarget.newBuilder()
        }
        portfolioTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setPortfolioTarget(portfolioTargetBuilder)
        return this
    }
    /**
     * Fills the AdsProductTarget part through setAdsProductTarget.
     */
    fun configureAdsProductTarget(block: SpiderTopModel.AdsProductTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (adsProductTargetBuilder == null) {
            adsProductTargetBuilder = SpiderTopModel.AdsProductTarget.newBuilder()
        }
        adsProductTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setAdsProductTarget(adsProductTargetBuilder)
        return this
    }
    /**
     * Fills the PushTarget part, attaching it after block has run.
     */
    fun configurePushTarget(block: SpiderTopModel.PushTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (pushTargetBuilder == null) {
            pushTargetBuilder = SpiderTopModel.PushTarget.newBuilder()
        }
        pushTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setPushTarget(pushTargetBuilder)
        return this
    }
    /**
     * Fills the AdsTarget part. AdsConfigTarget, AdsControlTarget and AdsProductTarget are
     * separate parts set by their own methods.
     */
    fun configureAdsTarget(block: SpiderTopModel.AdsTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (adsTargetBuilder == null) {
            adsTargetBuilder = SpiderTopModel.AdsTarget.newBuilder()
        }
        adsTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setAdsTarget(adsTargetBuilder)
        return this
    }

    /**
     * Fills the QrScanResultTarget part through setQrScanResultTarget.
     */
    fun configureQrScanResultTarget(block: SpiderTopModel.QrScanResultTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (qrScanResultTargetBuilder == null) {
            qrScanResultTargetBuilder = SpiderTopModel.QrScanResultTarget.newBuilder()
        }
        qrScanResultTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setQrScanResultTarget(qrScanResultTargetBuilder)
        return this
    }

    /**
     * Fills the BoardTarget part, reusing the builder kept in boardTargetBuilder.
     */
    fun configureBoardTarget(block: SpiderTopModel.BoardTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (boardTargetBuilder == null) {
            boardTargetBuilder = SpiderTopModel.BoardTarget.newBuilder()
        }
        boardTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setBoardTarget(boardTargetBuilder)
        return this
    }


    /**
     * Fills the RearrangeTarget part through setRearrangeTarget.
     */
    fun configureRearrangeTarget(block: SpiderTopModel.RearrangeTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (rearrangeTargetBuilder == null) {
            rearrangeTargetBuilder = SpiderTopModel.RearrangeTarget.newBuilder()
        }
        rearrangeTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setRearrangeTarget(rearrangeTargetBuilder)
        return this
    }

    /**
     * Fills the BrandingUserTarget part. It is separate from UserTarget and from the user part
     * that send fills.
     */
    fun configureBrandingUserTarget(block: SpiderTopModel.BrandingUserTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (brandingUserTargetBuilder == null) {
            brandingUserTargetBuilder = SpiderTopModel.BrandingUserTarget.newBuilder()
        }
        brandingUserTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setBrandingUserTarget(brandingUserTargetBuilder)
        return this
    }

    /**
     * Fills the Browser part, which is distinct from the BrowserTarget part filled by
     * configureBrowserTarget.
     */
    fun configureBrowser(block: SpiderTopModel.Browser.Builder.() -> Unit):SpiderTrackerBuilder {
        if (browserBuilder == null) {
            browserBuilder = SpiderTopModel.Browser.newBuilder()
        }
        browserBuilder!!.apply(block)
        spiderTrackerBuilder!!.setBrowser(browserBuilder)
        return this
    }

    /**
     * Fills the RedHeartTarget part through setRedHeartTarget.
     */
    fun configureRedHeartTarget(block: SpiderTopModel.RedHeartTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (redHeartTargetBuilder == null) {
            redHeartTargetBuilder = SpiderTopModel.RedHeartTarget.newBuilder()
        }
        redHeartTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setRedHeartTarget(redHeartTargetBuilder)
        return this
    }
    /**
     * Fills the BrowserTarget part with its own builder, independent of browserBuilder.
     */
    fun configureBrowserTarget(block: SpiderTopModel.BrowserTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (browserTargetBuilder == null) {
            browserTargetBuilder = SpiderTopModel.BrowserTarget.newBuilder()
        }
        browserTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setBrowserTarget(browserTargetBuilder)
        return this
    }

    /**
     * Fills the ChannelTabTarget part through setChannelTabTarget.
     */
    fun configureChannelTabTarget(block: SpiderTopModel.ChannelTabTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (channelTabTargetBuilder == null) {
            channelTabTargetBuilder = SpiderTopModel.ChannelTabTarget.newBuilder()
        }
        channelTabTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setChannelTabTarget(channelTabTargetBuilder)
        return this
    }
    /**
     * Fills the ChatTarget part. The ChatroomTarget part is set separately by
     * configureChatroomTarget.
     */
    fun configureChatTarget(block: SpiderTopModel.ChatTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (chatTargetBuilder == null) {
            chatTargetBuilder = SpiderTopModel.ChatTarget.newBuilder()
        }
        chatTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setChatTarget(chatTargetBuilder)
        return this
    }
    /**
     * Fills the ChatroomTarget part through setChatroomTarget.
     */
    fun configureChatroomTarget(block: SpiderTopModel.ChatroomTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (chatroomTargetBuilder == null) {
            chatroomTargetBuilder = SpiderTopModel.ChatroomTarget.newBuilder()
        }
        chatroomTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setChatroomTarget(chatroomTargetBuilder)
        return this
    }
    /**
     * Fills the ChipsOrderTarget part, creating its builder on the first call.
     */
    fun configureChipsOrderTarget(block: SpiderTopModel.ChipsOrderTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (chipsOrderTargetBuilder == null) {
            chipsOrderTargetBuilder = SpiderTopModel.ChipsOrderTarget.newBuilder()
        }
        chipsOrderTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setChipsOrderTarget(chipsOrderTargetBuilder)
        return this
    }
    /**
     * Fills the ClassTarget part through setClassTarget.
     */
    fun configureClassTarget(block: SpiderTopModel.ClassTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (classTargetBuilder == null) {
            classTargetBuilder = SpiderTopModel.ClassTarget.newBuilder()
        }
        classTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setClassTarget(classTargetBuilder)
        return this
    }
    /**
     * Fills the ClubMomentCommentTarget part. It is separate from the NoteCommentTarget and
     * MallGoodsCommentTarget parts.
     */
    fun configureClubMomentCommentTarget(block: SpiderTopModel.ClubMomentCommentTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (clubMomentCommentTargetBuilder == null) {
            clubMomentCommentTargetBuilder = SpiderTopModel.ClubMomentCommentTarget.newBuilder()
        }
        clubMomentCommentTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setClubMomentCommentTarget(clubMomentCommentTargetBuilder)
        return this
    }
    /**
     * Fills the CircleTarget part through setCircleTarget.
     */
    fun configureCircleTarget(block: SpiderTopModel.CircleTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (circleTargetBuilder == null) {
            circleTargetBuilder = SpiderTopModel.CircleTarget.newBuilder()
        }
        circleTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setCircleTarget(circleTargetBuilder)
        return this
    }

    /**
     * Fills the DanmakuTarget part, reusing danmakuTargetBuilder on later calls.
     */
    fun configureDanmakuTarget(block: SpiderTopModel.DanmakuTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (danmakuTargetBuilder == null) {
            danmakuTargetBuilder = SpiderTopModel.DanmakuTarget.newBuilder()
        }
        danmakuTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setDanmakuTarget(danmakuTargetBuilder)
        return this
    }

    /**
     * Fills the DebugTarget part. NativeDebugTarget, VideoDecodeDebugTarget and
     * VideoInfoDebugTarget are separate parts with their own methods.
     */
    fun configureDebugTarget(block: SpiderTopModel.DebugTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (debugTargetBuilder == null) {
            debugTargetBuilder = SpiderTopModel.DebugTarget.newBuilder()
        }
        debugTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setDebugTarget(debugTargetBuilder)
        return this
    }

    /**
     * Fills the event part and attaches it at once. send later reuses this same builder: it
     * overwrites the device timestamp and event id and attaches the builder again, so other event
     * fields set here are kept.
     */
    fun configureEvent(block: SpiderTopModel.Event.Builder.() -> Unit):SpiderTrackerBuilder {
        if (eventBuilder == null) {
            eventBuilder = SpiderTopModel.Event.newBuilder()
        }
        eventBuilder!!.apply(block)
        spiderTrackerBuilder!!.setEvent(eventBuilder)
        return this
    }

    /**
     * Fills the ExperienceProductTarget part through setExperienceProductTarget.
     */
    fun configureExperienceProductTarget(block: SpiderTopModel.ExperienceProductTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (experienceProductTargetBuilder == null) {
            experienceProductTargetBuilder = SpiderTopModel.ExperienceProductTarget.newBuilder()
        }
        experienceProductTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setExperienceProductTarget(experienceProductTargetBuilder)
        return this
    }

    /**
     * Fills the FeedbackTarget part, creating its builder only when the field is null.
     */
    fun configureFeedbackTarget(block: SpiderTopModel.FeedbackTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (feedbackTargetBuilder == null) {
            feedbackTargetBuilder = SpiderTopModel.FeedbackTarget.newBuilder()
        }
        feedbackTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setFeedbackTarget(feedbackTargetBuilder)
        return this
    }

    /**
     * Fills the GoodsRankListTarget part through setGoodsRankListTarget.
     */
    fun configureGoodsRankListTarget(block: SpiderTopModel.GoodsRankListTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (goodsRankListTargetBuilder == null) {
            goodsRankListTargetBuilder = SpiderTopModel.GoodsRankListTarget.newBuilder()
        }
        goodsRankListTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setGoodsRankListTarget(goodsRankListTargetBuilder)
        return this
    }

    /**
     * Fills the GrowthPetTaskTarget part through setGrowthPetTaskTarget.
     */
    fun configureGrowthPetTaskTarget(block: SpiderTopModel.GrowthPetTaskTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (growthPetTaskTargetBuilder == null) {
            growthPetTaskTargetBuilder = SpiderTopModel.GrowthPetTaskTarget.newBuilder()
        }
        growthPetTaskTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setGrowthPetTaskTarget(growthPetTaskTargetBuilder)
        return this
    }

    /**
     * Fills the HeyTarget part, attaching it after block has run.
     */
    fun configureHeyTarget(block: SpiderTopModel.HeyTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (heyTargetBuilder == null) {
            heyTargetBuilder = SpiderTopModel.HeyTarget.newBuilder()
        }
        heyTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setHeyTarget(heyTargetBuilder)
        return this
    }

    /**
     * Fills the HideType part through setHideType. Like the other parts, it is attached again on
     * every call.
     */
    fun configureHideType(block: SpiderTopModel.HideType.Builder.() -> Unit):SpiderTrackerBuilder {
        if (hideTypeBuilder == null) {
            hideTypeBuilder = SpiderTopModel.HideType.newBuilder()
        }
        hideTypeBuilder!!.apply(block)
        spiderTrackerBuilder!!.setHideType(hideTypeBuilder)
        return this
    }

    /**
     * Fills the Index part through setIndex, reusing indexBuilder on later calls.
     */
    fun configureIndex(block: SpiderTopModel.Index.Builder.() -> Unit):SpiderTrackerBuilder {
        if (indexBuilder == null) {
            indexBuilder = SpiderTopModel.Index.newBuilder()
        }
        indexBuilder!!.apply(block)
        spiderTrackerBuilder!!.setIndex(indexBuilder)
        return this
    }

    /**
     * Fills the LiveTagTarget part. It is separate from the LiveTarget part set by
     * configureLiveTarget.
     */
    fun configureLiveTagTarget(block: SpiderTopModel.LiveTagTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (liveTagTargetBuilder == null) {
            liveTagTargetBuilder = SpiderTopModel.LiveTagTarget.newBuilder()
        }
        liveTagTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setLiveTagTarget(liveTagTargetBuilder)
        return this
    }
    /**
     * Fills the LiveTarget part through setLiveTarget.
     */
    fun configureLiveTarget(block: SpiderTopModel.LiveTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (liveTargetBuilder == null) {
            liveTargetBuilder = SpiderTopModel.LiveTarget.newBuilder()
        }
        liveTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setLiveTarget(liveTargetBuilder)
        return this
    }

    /**
     * Fills the LuckyMoneyTarget part through setLuckyMoneyTarget.
     */
    fun configureLuckyMoneyTarget(block: SpiderTopModel.LuckyMoneyTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (luckyMoneyTargetBuilder == null) {
            luckyMoneyTargetBuilder = SpiderTopModel.LuckyMoneyTarget.newBuilder()
        }
        luckyMoneyTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setLuckyMoneyTarget(luckyMoneyTargetBuilder)
        return this
    }

    /**
     * Fills the PermissionTarget part. As with the other configure methods, call it before send so
     * the background build sees it.
     */
    fun configurePermissionTarget(block: SpiderTopModel.PermissionTarget.Builder.() -> Unit):SpiderTrackerBuilder {
        if (permissionTargetBuilder == null) {
            permissionTargetBuilder = SpiderTopModel.PermissionTarget.newBuilder()
        }
        permissionTargetBuilder!!.apply(block)
        spiderTrackerBuilder!!.setPermissionTarget(permissionTargetBuilder)
        return this
    }
}
