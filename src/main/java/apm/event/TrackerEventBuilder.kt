/*
 * Collects one analytics event through a fluent builder and sends it on one of three paths. Each
 * target method creates a sub-builder for one part of the root AppTargetMessage builder on first
 * use, lets the caller fill it through a receiver lambda, attaches it to that root and returns
 * this builder so calls chain. sendEvent then picks a path. An ApmEvent sends itself, and raw
 * hybrid bytes go straight to the configured dispatcher. A tracker event is either handed to
 * ApmDataCenter to wait, or, inside an executor task, stamped with time, ids and page scope,
 * completed with base, device, network, app and user info, then built, encoded, dispatched and
 * published to the tracker subject. Target methods may be called in any order and repeatedly, but
 * they belong before sendEvent, since the tracker path reads these builders when its task runs.
 */
package apm.event

import app.data.apm.Agent
import app.data.apm.encode.TrackerEncoder
import app.data.apm.log.LoggerFactory
import xy.utils.device.TaskExecutors
import app.proto.ProtoMessages.ActivityInfo2
import app.proto.ProtoMessages.ActivityTrackEvent
import app.proto.ProtoMessages.AdsConfig
import app.proto.ProtoMessages.AdsConfig2
import app.proto.ProtoMessages.AdsEvent
import app.proto.ProtoMessages.AdsProductTarget
import app.proto.ProtoMessages.AppOpenInfo
import app.proto.ProtoMessages.AppTargetMessage
import app.proto.ProtoMessages.BannerInfo
import app.proto.ProtoMessages.Board
import app.proto.ProtoMessages.BrandingUserTarget
import app.proto.ProtoMessages.Browser
import app.proto.ProtoMessages.BrowserTarget
import app.proto.ProtoMessages.ButtonTabs
import app.proto.ProtoMessages.CategoryInfo
import app.proto.ProtoMessages.ChannelTabTarget
import app.proto.ProtoMessages.ChatEntry
import app.proto.ProtoMessages.ChipsOrder
import app.proto.ProtoMessages.CircleEvent
import app.proto.ProtoMessages.ClassInfo
import app.proto.ProtoMessages.ClickEvent
import app.proto.ProtoMessages.ClubComment
import app.proto.ProtoMessages.CodecInfo
import app.proto.ProtoMessages.CommentInfo
import app.proto.ProtoMessages.Coupon
import app.proto.ProtoMessages.Danmaku
import app.proto.ProtoMessages.DebugTarget
import app.proto.ProtoMessages.DiscountInfo
import app.proto.ProtoMessages.EditEvent
import app.proto.ProtoMessages.EventAction
import app.proto.ProtoMessages.FeButton
import app.proto.ProtoMessages.Feedback
import app.proto.ProtoMessages.FmRoom
import app.proto.ProtoMessages.FollowUserInfo
import app.proto.ProtoMessages.GoodsCombination
import app.proto.ProtoMessages.GoodsComment
import app.proto.ProtoMessages.GoodsInfo
import app.proto.ProtoMessages.GoodsRankListTarget
import app.proto.ProtoMessages.GoodsTrackEvent
import app.proto.ProtoMessages.GrowthPetTaskTarget
import app.proto.ProtoMessages.HeyInfo
import app.proto.ProtoMessages.HideTargetInfo
import app.proto.ProtoMessages.LiveInfo
import app.proto.ProtoMessages.LiveTag
import app.proto.ProtoMessages.LuckyMoneyTarget
import app.proto.ProtoMessages.MallGoodsInfoTarget
import app.proto.ProtoMessages.MallMemberTarget
import app.proto.ProtoMessages.MallOrderPackageTarget
import app.proto.ProtoMessages.MallPromotionTarget
import app.proto.ProtoMessages.MallVendorTarget
import app.proto.ProtoMessages.MessageInfo
import app.proto.ProtoMessages.MusicNote
import app.proto.ProtoMessages.NativeDebugTarget
import app.proto.ProtoMessages.NnsGuide
import app.proto.ProtoMessages.NoteDetail
import app.proto.ProtoMessages.OrderInfo
import app.proto.ProtoMessages.Page2
import app.proto.ProtoMessages.PagesTarget
import app.proto.ProtoMessages.PermissionTarget
import app.proto.ProtoMessages.PicUpdate
import app.proto.ProtoMessages.PlaybackStats
import app.proto.ProtoMessages.PortfolioInfo
import app.proto.ProtoMessages.ProductPublishStatus
import app.proto.ProtoMessages.QrScanResultTarget
import app.proto.ProtoMessages.ReportInfo
import app.proto.ProtoMessages.RoomInfo
import app.proto.ProtoMessages.SearchInfo
import app.proto.ProtoMessages.StickerInfo
import app.proto.ProtoMessages.TagEvent
import app.proto.ProtoMessages.TrendLifestyleTarget
import app.proto.ProtoMessages.TrendTag
import app.proto.ProtoMessages.Vote
import java.util.UUID

class TrackerEventBuilder {
    /**
     * Selects the send path only together with apmEvent and hybridEvent. With this default TRACKER
     * value and neither of those set, sendEvent builds and dispatches the tracker message.
     */
    var eventType: EventCategory = EventCategory.EVENT_TYPE_TRACKER
    /**
     * Passed unchanged as the last argument of dispatch on the hybrid and tracker paths; the APM
     * path never reads it.
     */
    var eventModel: ReportMode = ReportMode.TRACKER_CACHE
    /**
     * Raw bytes set by eventData. Once non-null, sendEvent takes the hybrid path whatever
     * eventType says, unless an ApmEvent is also present.
     */
    var hybridEvent: ByteArray? = null
    /**
     * Created by the first apmEvent call. Any non-null value makes sendEvent take the APM path
     * first, so the tracker builders below are then never built or sent.
     */
    var apmEvent: ApmEvent? = null

    /**
     * Root message that every target method below writes into and that the tracker path completes
     * and builds. It exists from construction, so it is null only if a caller assigns null, and
     * then sendEvent logs and returns without sending anything.
     */
    var trackBuilder: AppTargetMessage.Builder? = AppTargetMessage.newBuilder()

    /**
     * Private, unlike the target builders, because sendEvent stamps the page scope id on it and
     * creates it itself when page was never called.
     */
    private var pageBuilder: Page2.Builder? = null

    /**
     * Also private because sendEvent writes the timestamp, event id and click referrer id here,
     * overwriting whatever the caller set through event.
     */
    private var eventBuilder: ClickEvent.ClickEventBuilder? = null

    /**
     * Like every target builder field below, this stays null until its method first runs and is
     * then reused. The fields are public vars, so an instance assigned directly is picked up and
     * filled by the next method call, but it reaches trackBuilder only through that call.
     */
    var brandingUserTargetBuilder: BrandingUserTarget.Builder? = null

    var browserTargetBuilder: BrowserTarget.Builder? = null

    var browserBuilder: Browser.Builder? = null

    var channelTabTargetBuilder: ChannelTabTarget.Builder? = null

    var chatTargetBuilder: ChatEntry.Builder? = null

    var chatroomTargetBuilder: RoomInfo.RoomInfoBuilder? = null

    var messageTargetBuilder: MessageInfo.Builder? = null

    var adsTargetBuilder: AdsEvent.Builder? = null

    var heyTargetBuilder: HeyInfo.Builder? = null

    var debugTargetBuilder: DebugTarget.ErrorInfoBuilder? = null

    var permissionTargetBuilder: PermissionTarget.Builder? = null

    var activityTargetBuilder: ActivityInfo2.Builder? = null

    var adsProductTargetBuilder: AdsProductTarget.Builder? = null

    var adsControlTargetBuilder: AdsConfig2.Builder? = null

    var adsConfigTargetBuilder: AdsConfig.Builder? = null

    var liveTagTargetBuilder: LiveTag.Builder? = null

    var indexBuilder: ActivityTrackEvent.ActivityTrackEventBuilder? = null

    var hideTypeBuilder: HideTargetInfo.Builder? = null

    var growthPetTaskTargetBuilder: GrowthPetTaskTarget.Builder? = null

    var feedbackTargetBuilder: Feedback.Builder? = null

    var clubMomentCommentTargetBuilder: ClubComment.Builder? = null

    var classTargetBuilder: ClassInfo.Builder? = null

    var trendTagTargetBuilder: TrendTag.TrendTagBuilder? = null

    var trendLifestyleTargetBuilder: TrendLifestyleTarget.Builder? = null

    var goodsRankListTargetBuilder: GoodsRankListTarget.Builder? = null

    var danmakuTargetBuilder: Danmaku.Builder? = null

    var mallGoodsInfoTargetBuilder: MallGoodsInfoTarget.Builder? = null

    var mallGoodsCommentTargetBuilder: GoodsComment.Builder? = null

    var mallCouponTargetBuilder: Coupon.CouponBuilder? = null

    var mallVendorTargetBuilder: MallVendorTarget.VendorInfoBuilder? = null

    var mallMemberTargetBuilder: MallMemberTarget.Builder? = null

    var noteTargetBuilder: NoteDetail.Builder? = null

    var noteCommentTargetBuilder: CommentInfo.Builder? = null

    var nnsTargetBuilder: NnsGuide.NnsGuideBuilder? = null

    var videoDecodeDebugTargetBuilder: CodecInfo.Builder? = null

    var videoInfoDebugTargetBuilder: PlaybackStats.PlaybackStatsBuilder? = null

    var nativeDebugTargetBuilder: NativeDebugTarget.Builder? = null

    var musicTargetBuilder: MusicNote.Builder? = null

    var voteTargetBuilder: Vote.Builder? = null

    var reportTargetBuilder: ReportInfo.ReportInfoBuilder? = null

    var storeUpdatesTargetBuilder: PicUpdate.PicUpdateBuilder? = null

    var redFmRoomTargetBuilder: FmRoom.Builder? = null

    var mallOrderTargetBuilder: OrderInfo.Builder? = null

    var mallOrderPackageTargetBuilder: MallOrderPackageTarget.PackageStatusBuilder? = null

    var redHeartTargetBuilder: GoodsTrackEvent.Builder? = null

    var mallBannerTargetBuilder: BannerInfo.Builder? = null

    var boardTargetBuilder: Board.BoardBuilder? = null

    var qrScanResultTargetBuilder: QrScanResultTarget.Builder? = null

    var openAppTargetBuilder: AppOpenInfo.Builder? = null

    var liveTargetBuilder: LiveInfo.Builder? = null

    var luckyMoneyTargetBuilder: LuckyMoneyTarget.Builder? = null

    var experienceProductTargetBuilder: ProductPublishStatus.ProductPublishStatusBuilder? = null

    var portfolioTargetBuilder: PortfolioInfo.PortfolioInfoBuilder? = null

    var portfolioEditTargetBuilder: EditEvent.EditEventBuilder? = null

    var pagesTargetBuilder: PagesTarget.TimeDurationInfoBuilder? = null

    var mallCollectBillsTargetBuilder: DiscountInfo.DiscountInfoBuilder? = null

    var mallGoodsSuitTargetBuilder: GoodsCombination.GoodsCombinationBuilder? = null

    var mallPromotionTargetBuilder: MallPromotionTarget.Builder? = null

    var mallGoodsTargetBuilder: GoodsInfo.Builder? = null

    var xhsSchoolTargetBuilder: ButtonTabs.ButtonTabsBuilder? = null

    var pushTargetBuilder: CategoryInfo.Builder? = null

    var xhsSystemTargetBuilder: FeButton.Builder? = null

    var stickerTargetBuilder: StickerInfo.Builder? = null

    var chipsOrderTargetBuilder: ChipsOrder.ChipsOrderBuilder? = null

    var tagTargetBuilder: TagEvent.Builder? = null

    var userTargetBuilder: FollowUserInfo.Builder? = null

    var searchTargetBuilder: SearchInfo.Builder? = null

    var circleTargetBuilder: CircleEvent.Builder? = null

    /**
     * Used only by sendEvent, to report a missing root builder and a tracker event held back by
     * ApmDataCenter.
     */
    var log = LoggerFactory.getLogger()

    /**
     * Setting EVENT_TYPE_TRACKER does not force the tracker path, because sendEvent checks
     * apmEvent and hybridEvent first. For example, eventType(EVENT_TYPE_TRACKER) followed by
     * eventData(bytes) still sends the bytes as a hybrid event. A value matching none of the three
     * checked categories, with both of those fields null, sends nothing.
     */
    fun eventType(eventType: EventCategory): TrackerEventBuilder {
        this.eventType = eventType
        return this
    }

    /**
     * Only stored; the value travels to the dispatcher with the event and is not interpreted here.
     */
    fun eventModel(eventModel: ReportMode): TrackerEventBuilder {
        this.eventModel = eventModel
        return this
    }

    /**
     * Keeps the array reference as given, without copying, so changing the array before sendEvent
     * changes what is dispatched.
     */
    fun eventData(eventData: ByteArray): TrackerEventBuilder {
        this.hybridEvent = eventData
        return this
    }

    /**
     * Applies block to one shared ApmEvent, creating it on first use, so repeated calls add to the
     * same object. Unlike the target methods it leaves trackBuilder alone, and sendEvent sends the
     * ApmEvent on its own.
     */
    fun apmEvent(block: ApmEvent.() -> Unit): TrackerEventBuilder {
        if (this.apmEvent == null) apmEvent = ApmEvent()
        apmEvent!!.apply(block)
        return this
    }

    /**
     * Pattern shared by every target method below: create the sub-builder on the first call, run
     * block with it as receiver, then attach it to trackBuilder again. Calling live twice reuses
     * the same LiveInfo builder, so values from the first block stay unless the second overwrites
     * them, and the latest state is set on the root each time.
     */
    fun live(block: LiveInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (liveTargetBuilder == null) liveTargetBuilder = LiveInfo.newBuilder()
        liveTargetBuilder!!.apply(block)
        trackBuilder!!.setLiveTarget(liveTargetBuilder)
        return this
    }

    fun luckyMoney(block: LuckyMoneyTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (luckyMoneyTargetBuilder == null) luckyMoneyTargetBuilder = LuckyMoneyTarget.newBuilder()
        luckyMoneyTargetBuilder!!.apply(block)
        trackBuilder!!.setLuckyMoneyTarget(luckyMoneyTargetBuilder)
        return this
    }

    fun mallBanner(block: BannerInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (mallBannerTargetBuilder == null) mallBannerTargetBuilder = BannerInfo.newBuilder()
        mallBannerTargetBuilder!!.apply(block)
        trackBuilder!!.setMallBannerTarget(mallBannerTargetBuilder)
        return this
    }

    fun mallCollectBills(block: DiscountInfo.DiscountInfoBuilder.() -> Unit): TrackerEventBuilder {
        if (mallCollectBillsTargetBuilder == null) mallCollectBillsTargetBuilder =
            DiscountInfo.newBuilder()
        mallCollectBillsTargetBuilder!!.apply(block)
        trackBuilder!!.setMallCollectBillsTarget(mallCollectBillsTargetBuilder)
        return this
    }

    /**
     * Coupon.newBuilder yields the nested CouponBuilder type that the block receives. Several
     * targets below follow the same shape, each with its own nested builder type.
     */
    fun mallCoupon(block: Coupon.CouponBuilder.() -> Unit): TrackerEventBuilder {
        if (mallCouponTargetBuilder == null) mallCouponTargetBuilder =
            Coupon.newBuilder()
        mallCouponTargetBuilder!!.apply(block)
        trackBuilder!!.setMallCouponTarget(mallCouponTargetBuilder)
        return this
    }

    fun mallGoodsComment(block: GoodsComment.Builder.() -> Unit): TrackerEventBuilder {
        if (mallGoodsCommentTargetBuilder == null) mallGoodsCommentTargetBuilder =
            GoodsComment.newBuilder()
        mallGoodsCommentTargetBuilder!!.apply(block)
        trackBuilder!!.setMallGoodsCommentTarget(mallGoodsCommentTargetBuilder)
        return this
    }

    fun mallGoodsInfo(block: MallGoodsInfoTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (mallGoodsInfoTargetBuilder == null) mallGoodsInfoTargetBuilder =
            MallGoodsInfoTarget.newBuilder()
        mallGoodsInfoTargetBuilder!!.apply(block)
        trackBuilder!!.setMallGoodsInfoTarget(mallGoodsInfoTargetBuilder)
        return this
    }

    fun mallGoodsSuit(block: GoodsCombination.GoodsCombinationBuilder.() -> Unit): TrackerEventBuilder {
        if (mallGoodsSuitTargetBuilder == null) mallGoodsSuitTargetBuilder =
            GoodsCombination.newBuilder()
        mallGoodsSuitTargetBuilder!!.apply(block)
        trackBuilder!!.setMallGoodsSuitTarget(mallGoodsSuitTargetBuilder)
        return this
    }

    fun mallGoods(block: GoodsInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (mallGoodsTargetBuilder == null) mallGoodsTargetBuilder =
            GoodsInfo.newBuilder()
        mallGoodsTargetBuilder!!.apply(block)
        trackBuilder!!.setMallGoodsTarget(mallGoodsTargetBuilder)
        return this
    }

    fun mallMember(block: MallMemberTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (mallMemberTargetBuilder == null) mallMemberTargetBuilder =
            MallMemberTarget.newBuilder()
        mallMemberTargetBuilder!!.apply(block)
        trackBuilder!!.setMallMemberTarget(mallMemberTargetBuilder)
        return this
    }

    fun mallOrderPackage(block: MallOrderPackageTarget.PackageStatusBuilder.() -> Unit): TrackerEventBuilder {
        if (mallOrderPackageTargetBuilder == null) mallOrderPackageTargetBuilder =
            MallOrderPackageTarget.newBuilder()
        mallOrderPackageTargetBuilder!!.apply(block)
        trackBuilder!!.setMallOrderPackageTarget(mallOrderPackageTargetBuilder)
        return this
    }

    fun mallOrder(block: OrderInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (mallOrderTargetBuilder == null) mallOrderTargetBuilder =
            OrderInfo.newBuilder()
        mallOrderTargetBuilder!!.apply(block)
        trackBuilder!!.setMallOrderTarget(mallOrderTargetBuilder)
        return this
    }

    fun mallPromotion(block: MallPromotionTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (mallPromotionTargetBuilder == null) mallPromotionTargetBuilder =
            MallPromotionTarget.newBuilder()
        mallPromotionTargetBuilder!!.apply(block)
        trackBuilder!!.setMallPromotionTarget(mallPromotionTargetBuilder)
        return this
    }

    fun mallVendor(block: MallVendorTarget.VendorInfoBuilder.() -> Unit): TrackerEventBuilder {
        if (mallVendorTargetBuilder == null) mallVendorTargetBuilder =
            MallVendorTarget.newBuilder()
        mallVendorTargetBuilder!!.apply(block)
        trackBuilder!!.setMallVendorTarget(mallVendorTargetBuilder)
        return this
    }

    fun message(block: MessageInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (messageTargetBuilder == null) messageTargetBuilder =
            MessageInfo.newBuilder()
        messageTargetBuilder!!.apply(block)
        trackBuilder!!.setMessageTarget(messageTargetBuilder)
        return this
    }

    fun music(block: MusicNote.Builder.() -> Unit): TrackerEventBuilder {
        if (musicTargetBuilder == null) musicTargetBuilder =
            MusicNote.newBuilder()
        musicTargetBuilder!!.apply(block)
        trackBuilder!!.setMusicTarget(musicTargetBuilder)
        return this
    }

    fun nativeDebug(block: NativeDebugTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (nativeDebugTargetBuilder == null) nativeDebugTargetBuilder =
            NativeDebugTarget.newBuilder()
        nativeDebugTargetBuilder!!.apply(block)
        trackBuilder!!.setNativeDebugTarget(nativeDebugTargetBuilder)
        return this
    }

    fun nns(block: NnsGuide.NnsGuideBuilder.() -> Unit): TrackerEventBuilder {
        if (nnsTargetBuilder == null) nnsTargetBuilder =
            NnsGuide.newBuilder()
        nnsTargetBuilder!!.apply(block)
        trackBuilder!!.setNnsTarget(nnsTargetBuilder)
        return this
    }

    /**
     * Named comment, but the data goes to noteCommentTargetBuilder and setNoteCommentTarget.
     * clubMomentComment and mallGoodsComment fill separate fields.
     */
    fun comment(block: CommentInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (noteCommentTargetBuilder == null) noteCommentTargetBuilder =
            CommentInfo.newBuilder()
        noteCommentTargetBuilder!!.apply(block)
        trackBuilder!!.setNoteCommentTarget(noteCommentTargetBuilder)
        return this
    }

    fun note(block: NoteDetail.Builder.() -> Unit): TrackerEventBuilder {
        if (noteTargetBuilder == null) noteTargetBuilder =
            NoteDetail.newBuilder()
        noteTargetBuilder!!.apply(block)
        trackBuilder!!.setNoteTarget(noteTargetBuilder)
        return this
    }

    fun openApp(block: AppOpenInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (openAppTargetBuilder == null) openAppTargetBuilder =
            AppOpenInfo.newBuilder()
        openAppTargetBuilder!!.apply(block)
        trackBuilder!!.setOpenAppTarget(openAppTargetBuilder)
        return this
    }

    /**
     * Shares pageBuilder with sendEvent, which later overwrites the page scope id, so any scope id
     * set in block is replaced.
     */
    fun page(block: Page2.Builder.() -> Unit): TrackerEventBuilder {
        if (pageBuilder == null) pageBuilder =
            Page2.newBuilder()
        pageBuilder!!.apply(block)
        trackBuilder!!.setPage(pageBuilder)
        return this
    }

    /**
     * pages and page are separate: pages fills a PagesTarget builder set as pagesTarget, while
     * page fills the Page2 builder set as page.
     */
    fun pages(block: PagesTarget.TimeDurationInfoBuilder.() -> Unit): TrackerEventBuilder {
        if (pagesTargetBuilder == null) pagesTargetBuilder =
            PagesTarget.newBuilder()
        pagesTargetBuilder!!.apply(block)
        trackBuilder!!.setPagesTarget(pagesTargetBuilder)
        return this
    }

    fun permission(block: PermissionTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (permissionTargetBuilder == null) permissionTargetBuilder =
            PermissionTarget.newBuilder()
        permissionTargetBuilder!!.apply(block)
        trackBuilder!!.setPermissionTarget(permissionTargetBuilder)
        return this
    }

    /**
     * adsConfig and adsControl use different types, AdsConfig and AdsConfig2, and different root
     * fields, so filling one leaves the other untouched.
     */
    fun adsConfig(block: AdsConfig.Builder.() -> Unit): TrackerEventBuilder {
        if (adsConfigTargetBuilder == null) adsConfigTargetBuilder =
            AdsConfig.newBuilder()
        adsConfigTargetBuilder!!.apply(block)
        trackBuilder!!.setAdsConfigTarget(adsConfigTargetBuilder)
        return this
    }

    fun portfolioEdit(block: EditEvent.EditEventBuilder.() -> Unit): TrackerEventBuilder {
        if (portfolioEditTargetBuilder == null) portfolioEditTargetBuilder =
            EditEvent.newBuilder()
        portfolioEditTargetBuilder!!.apply(block)
        trackBuilder!!.setPortfolioEditTarget(portfolioEditTargetBuilder)
        return this
    }

    fun adsControl(block: AdsConfig2.Builder.() -> Unit): TrackerEventBuilder {
        if (adsControlTargetBuilder == null) adsControlTargetBuilder =
            AdsConfig2.newBuilder()
        adsControlTargetBuilder!!.apply(block)
        trackBuilder!!.setAdsControlTarget(adsControlTargetBuilder)
        return this
    }

    fun portfolio(block: PortfolioInfo.PortfolioInfoBuilder.() -> Unit): TrackerEventBuilder {
        if (portfolioTargetBuilder == null) portfolioTargetBuilder =
            PortfolioInfo.newBuilder()
        portfolioTargetBuilder!!.apply(block)
        trackBuilder!!.setPortfolioTarget(portfolioTargetBuilder)
        return this
    }

    fun adsProduct(block: AdsProductTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (adsProductTargetBuilder == null) adsProductTargetBuilder =
            AdsProductTarget.newBuilder()
        adsProductTargetBuilder!!.apply(block)
        trackBuilder!!.setAdsProductTarget(adsProductTargetBuilder)
        return this
    }

    /**
     * Method and root field are named push, but the builder type is CategoryInfo.
     */
    fun pushTarget(block: CategoryInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (pushTargetBuilder == null) pushTargetBuilder =
            CategoryInfo.newBuilder()
        pushTargetBuilder!!.apply(block)
        trackBuilder!!.setPushTarget(pushTargetBuilder)
        return this
    }

    fun ads(block: AdsEvent.Builder.() -> Unit): TrackerEventBuilder {
        if (adsTargetBuilder == null) adsTargetBuilder =
            AdsEvent.newBuilder()
        adsTargetBuilder!!.apply(block)
        trackBuilder!!.setAdsTarget(adsTargetBuilder)
        return this
    }

    fun qrScanResult(block: QrScanResultTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (qrScanResultTargetBuilder == null) qrScanResultTargetBuilder =
            QrScanResultTarget.newBuilder()
        qrScanResultTargetBuilder!!.apply(block)
        trackBuilder!!.setQrScanResultTarget(qrScanResultTargetBuilder)
        return this
    }

    fun board(block: Board.BoardBuilder.() -> Unit): TrackerEventBuilder {
        if (boardTargetBuilder == null) boardTargetBuilder =
            Board.newBuilder()
        boardTargetBuilder!!.apply(block)
        trackBuilder!!.setBoardTarget(boardTargetBuilder)
        return this
    }

    /**
     * Stores into redFmRoomTargetBuilder and sets fmRoomTarget on the root.
     */
    fun fmRoom(block: FmRoom.Builder.() -> Unit): TrackerEventBuilder {
        if (redFmRoomTargetBuilder == null) redFmRoomTargetBuilder =
            FmRoom.newBuilder()
        redFmRoomTargetBuilder!!.apply(block)
        trackBuilder!!.setFmRoomTarget(redFmRoomTargetBuilder)
        return this
    }

    fun brandingUser(block: BrandingUserTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (brandingUserTargetBuilder == null) brandingUserTargetBuilder =
            BrandingUserTarget.newBuilder()
        brandingUserTargetBuilder!!.apply(block)
        trackBuilder!!.setBrandingUserTarget(brandingUserTargetBuilder)
        return this
    }

    /**
     * Stores into redHeartTargetBuilder, a GoodsTrackEvent builder, and sets heartTarget on the
     * root.
     */
    fun redHeart(block: GoodsTrackEvent.Builder.() -> Unit): TrackerEventBuilder {
        if (redHeartTargetBuilder == null) redHeartTargetBuilder =
            GoodsTrackEvent.newBuilder()
        redHeartTargetBuilder!!.apply(block)
        trackBuilder!!.setHeartTarget(redHeartTargetBuilder)
        return this
    }

    /**
     * browser and browserTarget are distinct. This one sets the root's browser field from a
     * Browser builder, and browserTarget sets browserTarget from a BrowserTarget builder.
     */
    fun browser(block: Browser.Builder.() -> Unit): TrackerEventBuilder {
        if (browserBuilder == null) browserBuilder =
            Browser.newBuilder()
        browserBuilder!!.apply(block)
        trackBuilder!!.setBrowser(browserBuilder)
        return this
    }

    fun reportInfo(block: ReportInfo.ReportInfoBuilder.() -> Unit): TrackerEventBuilder {
        if (reportTargetBuilder == null) reportTargetBuilder =
            ReportInfo.newBuilder()
        reportTargetBuilder!!.apply(block)
        trackBuilder!!.setReportTarget(reportTargetBuilder)
        return this
    }

    fun browserTarget(block: BrowserTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (browserTargetBuilder == null) browserTargetBuilder =
            BrowserTarget.newBuilder()
        browserTargetBuilder!!.apply(block)
        trackBuilder!!.setBrowserTarget(browserTargetBuilder)
        return this
    }

    fun search(block: SearchInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (searchTargetBuilder == null) searchTargetBuilder =
            SearchInfo.newBuilder()
        searchTargetBuilder!!.apply(block)
        trackBuilder!!.setSearchTarget(searchTargetBuilder)
        return this
    }

    fun channelTab(block: ChannelTabTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (channelTabTargetBuilder == null) channelTabTargetBuilder =
            ChannelTabTarget.newBuilder()
        channelTabTargetBuilder!!.apply(block)
        trackBuilder!!.setChannelTabTarget(channelTabTargetBuilder)
        return this
    }

    fun sticker(block: StickerInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (stickerTargetBuilder == null) stickerTargetBuilder =
            StickerInfo.newBuilder()
        stickerTargetBuilder!!.apply(block)
        trackBuilder!!.setStickerTarget(stickerTargetBuilder)
        return this
    }

    fun chat(block: ChatEntry.Builder.() -> Unit): TrackerEventBuilder {
        if (chatTargetBuilder == null) chatTargetBuilder =
            ChatEntry.newBuilder()
        chatTargetBuilder!!.apply(block)
        trackBuilder!!.setChatTarget(chatTargetBuilder)
        return this
    }

    /**
     * storeUpdates fills a PicUpdate builder and sets storeUpdatesTarget.
     */
    fun storeUpdates(block: PicUpdate.PicUpdateBuilder.() -> Unit): TrackerEventBuilder {
        if (storeUpdatesTargetBuilder == null) storeUpdatesTargetBuilder =
            PicUpdate.newBuilder()
        storeUpdatesTargetBuilder!!.apply(block)
        trackBuilder!!.setStoreUpdatesTarget(storeUpdatesTargetBuilder)
        return this
    }

    /**
     * chatroom and chat use separate builders and root fields: RoomInfo for chatroomTarget and
     * ChatEntry for chatTarget.
     */
    fun chatroom(block: RoomInfo.RoomInfoBuilder.() -> Unit): TrackerEventBuilder {
        if (chatroomTargetBuilder == null) chatroomTargetBuilder =
            RoomInfo.newBuilder()
        chatroomTargetBuilder!!.apply(block)
        trackBuilder!!.setChatroomTarget(chatroomTargetBuilder)
        return this
    }

    fun tag(block: TagEvent.Builder.() -> Unit): TrackerEventBuilder {
        if (tagTargetBuilder == null) tagTargetBuilder =
            TagEvent.newBuilder()
        tagTargetBuilder!!.apply(block)
        trackBuilder!!.setTagTarget(tagTargetBuilder)
        return this
    }

    fun chipsOrder(block: ChipsOrder.ChipsOrderBuilder.() -> Unit): TrackerEventBuilder {
        if (chipsOrderTargetBuilder == null) chipsOrderTargetBuilder =
            ChipsOrder.newBuilder()
        chipsOrderTargetBuilder!!.apply(block)
        trackBuilder!!.setChipsOrderTarget(chipsOrderTargetBuilder)
        return this
    }

    fun trendLifestyle(block: TrendLifestyleTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (trendLifestyleTargetBuilder == null) trendLifestyleTargetBuilder =
            TrendLifestyleTarget.newBuilder()
        trendLifestyleTargetBuilder!!.apply(block)
        trackBuilder!!.setTrendLifestyleTarget(trendLifestyleTargetBuilder)
        return this
    }

    fun goodsRankList(block: GoodsRankListTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (goodsRankListTargetBuilder == null) goodsRankListTargetBuilder =
            GoodsRankListTarget.newBuilder()
        goodsRankListTargetBuilder!!.apply(block)
        trackBuilder!!.setGoodsRankListTarget(goodsRankListTargetBuilder)
        return this
    }

    fun trendTag(block: TrendTag.TrendTagBuilder.() -> Unit): TrackerEventBuilder {
        if (trendTagTargetBuilder == null) trendTagTargetBuilder =
            TrendTag.newBuilder()
        trendTagTargetBuilder!!.apply(block)
        trackBuilder!!.setTrendTagTarget(trendTagTargetBuilder)
        return this
    }

    fun circle(block: CircleEvent.Builder.() -> Unit): TrackerEventBuilder {
        if (circleTargetBuilder == null) circleTargetBuilder =
            CircleEvent.newBuilder()
        circleTargetBuilder!!.apply(block)
        trackBuilder!!.setCircleTarget(circleTargetBuilder)
        return this
    }

    fun classTarget(block: ClassInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (classTargetBuilder == null) classTargetBuilder =
            ClassInfo.newBuilder()
        classTargetBuilder!!.apply(block)
        trackBuilder!!.setClassTarget(classTargetBuilder)
        return this
    }

    fun clubMomentComment(block: ClubComment.Builder.() -> Unit): TrackerEventBuilder {
        if (clubMomentCommentTargetBuilder == null) clubMomentCommentTargetBuilder =
            ClubComment.newBuilder()
        clubMomentCommentTargetBuilder!!.apply(block)
        trackBuilder!!.setClubMomentCommentTarget(clubMomentCommentTargetBuilder)
        return this
    }

    /**
     * Fills a FollowUserInfo builder for userTarget. This is separate from the user info that
     * sendEvent derives from the event action and sets with setUserInfo.
     */
    fun user(block: FollowUserInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (userTargetBuilder == null) userTargetBuilder = FollowUserInfo.newBuilder()
        userTargetBuilder!!.apply(block)
        trackBuilder!!.setUserTarget(userTargetBuilder)
        return this
    }

    fun danmaku(block: Danmaku.Builder.() -> Unit): TrackerEventBuilder {
        if (danmakuTargetBuilder == null) danmakuTargetBuilder =
            Danmaku.newBuilder()
        danmakuTargetBuilder!!.apply(block)
        trackBuilder!!.setDanmakuTarget(danmakuTargetBuilder)
        return this
    }

    /**
     * codecInfo keeps its builder in videoDecodeDebugTargetBuilder and sets
     * videoDecodeDebugTarget.
     */
    fun codecInfo(block: CodecInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (videoDecodeDebugTargetBuilder == null) videoDecodeDebugTargetBuilder =
            CodecInfo.newBuilder()
        videoDecodeDebugTargetBuilder!!.apply(block)
        trackBuilder!!.setVideoDecodeDebugTarget(videoDecodeDebugTargetBuilder)
        return this
    }

    /**
     * debug, nativeDebug, codecInfo and videoInfoDebug each write a different root field, so
     * filling one does not touch the others.
     */
    fun debug(block: DebugTarget.ErrorInfoBuilder.() -> Unit): TrackerEventBuilder {
        if (debugTargetBuilder == null) debugTargetBuilder =
            DebugTarget.newBuilder()
        debugTargetBuilder!!.apply(block)
        trackBuilder!!.setDebugTarget(debugTargetBuilder)
        return this
    }

    /**
     * videoInfoDebug fills a PlaybackStats builder for videoInfoDebugTarget.
     */
    fun videoInfoDebug(block: PlaybackStats.PlaybackStatsBuilder.() -> Unit): TrackerEventBuilder {
        if (videoInfoDebugTargetBuilder == null) videoInfoDebugTargetBuilder =
            PlaybackStats.newBuilder()
        videoInfoDebugTargetBuilder!!.apply(block)
        trackBuilder!!.setVideoInfoDebugTarget(videoInfoDebugTargetBuilder)
        return this
    }

    /**
     * Shares eventBuilder with sendEvent. Set the action here, because sendEvent reads it to build
     * app and user info and to choose the pageview and click bookkeeping. Any timestamp, event id
     * or click referrer id set here is overwritten.
     */
    fun event(block: ClickEvent.ClickEventBuilder.() -> Unit): TrackerEventBuilder {
        if (eventBuilder == null) eventBuilder =
            ClickEvent.newBuilder()
        eventBuilder!!.apply(block)
        trackBuilder!!.setEvent(eventBuilder)
        return this
    }

    fun voteTarget(block: Vote.Builder.() -> Unit): TrackerEventBuilder {
        if (voteTargetBuilder == null) voteTargetBuilder =
            Vote.newBuilder()
        voteTargetBuilder!!.apply(block)
        trackBuilder!!.setVoteTarget(voteTargetBuilder)
        return this
    }

    /**
     * experienceProduct fills a ProductPublishStatus builder for experienceProductTarget.
     */
    fun experienceProduct(block: ProductPublishStatus.ProductPublishStatusBuilder.() -> Unit): TrackerEventBuilder {
        if (experienceProductTargetBuilder == null) experienceProductTargetBuilder =
            ProductPublishStatus.newBuilder()
        experienceProductTargetBuilder!!.apply(block)
        trackBuilder!!.setExperienceProductTarget(experienceProductTargetBuilder)
        return this
    }

    /**
     * buttonTabs keeps its builder in xhsSchoolTargetBuilder and sets schoolTarget on the root, so
     * searches by field name must use those names.
     */
    fun buttonTabs(block: ButtonTabs.ButtonTabsBuilder.() -> Unit): TrackerEventBuilder {
        if (xhsSchoolTargetBuilder == null) xhsSchoolTargetBuilder =
            ButtonTabs.newBuilder()
        xhsSchoolTargetBuilder!!.apply(block)
        trackBuilder!!.setSchoolTarget(xhsSchoolTargetBuilder)
        return this
    }

    fun feedback(block: Feedback.Builder.() -> Unit): TrackerEventBuilder {
        if (feedbackTargetBuilder == null) feedbackTargetBuilder =
            Feedback.newBuilder()
        feedbackTargetBuilder!!.apply(block)
        trackBuilder!!.setFeedbackTarget(feedbackTargetBuilder)
        return this
    }

    /**
     * feButton keeps its builder in xhsSystemTargetBuilder and sets systemTarget.
     */
    fun feButton(block: FeButton.Builder.() -> Unit): TrackerEventBuilder {
        if (xhsSystemTargetBuilder == null) xhsSystemTargetBuilder =
            FeButton.newBuilder()
        xhsSystemTargetBuilder!!.apply(block)
        trackBuilder!!.setSystemTarget(xhsSystemTargetBuilder)
        return this
    }

    fun growthPetTask(block: GrowthPetTaskTarget.Builder.() -> Unit): TrackerEventBuilder {
        if (growthPetTaskTargetBuilder == null) growthPetTaskTargetBuilder =
            GrowthPetTaskTarget.newBuilder()
        growthPetTaskTargetBuilder!!.apply(block)
        trackBuilder!!.setGrowthPetTaskTarget(growthPetTaskTargetBuilder)
        return this
    }

    fun heyInfo(block: HeyInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (heyTargetBuilder == null) heyTargetBuilder =
            HeyInfo.newBuilder()
        heyTargetBuilder!!.apply(block)
        trackBuilder!!.setHeyTarget(heyTargetBuilder)
        return this
    }

    /**
     * hideTarget stores into hideTypeBuilder and sets the root's hideType field.
     */
    fun hideTarget(block: HideTargetInfo.Builder.() -> Unit): TrackerEventBuilder {
        if (hideTypeBuilder == null) hideTypeBuilder =
            HideTargetInfo.newBuilder()
        hideTypeBuilder!!.apply(block)
        trackBuilder!!.setHideType(hideTypeBuilder)
        return this
    }

    /**
     * activityTrack stores into indexBuilder and sets the root's index field, not an activity
     * target; activityInfo below sets activityTarget.
     */
    fun activityTrack(block: ActivityTrackEvent.ActivityTrackEventBuilder.() -> Unit): TrackerEventBuilder {
        if (indexBuilder == null) indexBuilder =
            ActivityTrackEvent.newBuilder()
        indexBuilder!!.apply(block)
        trackBuilder!!.setIndex(indexBuilder)
        return this
    }

    fun liveTag(block: LiveTag.Builder.() -> Unit): TrackerEventBuilder {
        if (liveTagTargetBuilder == null) liveTagTargetBuilder =
            LiveTag.newBuilder()
        liveTagTargetBuilder!!.apply(block)
        trackBuilder!!.setLiveTagTarget(liveTagTargetBuilder)
        return this
    }

    /**
     * Separate from activityTrack: it uses an ActivityInfo2 builder and the activityTarget field.
     */
    fun activityInfo(block: ActivityInfo2.Builder.() -> Unit): TrackerEventBuilder {
        if (activityTargetBuilder == null) activityTargetBuilder =
            ActivityInfo2.newBuilder()
        activityTargetBuilder!!.apply(block)
        trackBuilder!!.setActivityTarget(activityTargetBuilder)
        return this
    }

    // APM events are sent by the event itself, hybrid events go out as raw bytes,
    // tracker events are completed with the common info and dispatched.
    fun sendEvent() {
        // Checked before anything else, so even the APM and hybrid paths, which do not use
        // trackBuilder, stop here when it is null.
        if (trackBuilder == null) {
            log.print("please setting the right tracker data.")
            return
        }

        // APM wins over every other setting, so a non-null apmEvent takes this path even when
        // eventType is TRACKER. The send runs in a task given to an executor from TaskExecutors,
        // and trackBuilder, hybridEvent and eventModel are not used.
        if (eventType == EventCategory.EVENT_TYPE_APM || apmEvent != null) {
            TaskExecutors.obtain(1).execute {
                apmEvent!!.send()
            }
        } else if (eventType == EventCategory.EVENT_TYPE_HYBRID || hybridEvent != null) {
            // Hybrid bytes go to the dispatcher with a null message and the bytes exactly as set
            // by eventData. No stamping or common info is added on this path.
            Agent.getTrackerConfiguration().getEventDispatcher()
                .dispatch(EventCategory.EVENT_TYPE_HYBRID, null, hybridEvent, eventModel)
        } else if (eventType == EventCategory.EVENT_TYPE_TRACKER) {
            // Held back until the tracker center is ready.
            if (ApmDataCenter.enqueueTracker(this)) {
                // Returning here skips every stamp below, so the builder handed to enqueueTracker
                // has no timestamp, event id, page scope id or common info from this call.
                log.print("tracker center is not ready,the data will be stored.")
                return
            }
            // Everything below runs inside the task, so this builder's fields are read when the
            // task runs, not when sendEvent is called.
            TaskExecutors.obtain(10).execute {
                // Without an event call there is still a ClickEvent, so the stamps below always
                // have a target. Its action is then whatever ClickEvent.newBuilder leaves, and
                // that value feeds createAppInfo, createUserInfo and the checks further down.
                if (eventBuilder == null) {
                    eventBuilder = ClickEvent.newBuilder()
                }
                // Created here so the page scope id is always stamped. This builder is passed to
                // trackBuilder.setPage once stamped, so a page created only at this point also
                // reaches the message.
                if (pageBuilder == null) {
                    pageBuilder = Page2.newBuilder()
                }
                // The time value is milliseconds times 1000 plus the configured offset: 1,234 ms
                // with an offset of 0 gives 1,234,000. The event id comes from the configuration,
                // and the click referrer id is a fresh random UUID string, so two sends of one
                // builder get different referrer ids.
                eventBuilder!!.setDvceMicroTs(System.currentTimeMillis() * 1000 + Agent.getTrackerConfiguration().getTimeOffset())
                    .setEventId(Agent.getTrackerConfiguration().getEventId())
                    .setClickReferrerId(UUID.randomUUID().toString())
                // Overwrites any page scope id set in page, so every tracker message carries the
                // configuration's current value.
                pageBuilder!!.setPageScopeId(Agent.getTrackerConfiguration().getPageScopeId())
                trackBuilder!!.setPage(pageBuilder)

                // Base, device, network, app and user info are created again on every send, and
                // app and user info take the event action. setEvent runs last so the stamped
                // eventBuilder is attached even if event was never called.
                trackBuilder!!.setBaseInfo(
                    ApmDataCenter.createBaseInfo(Agent.getTrackerConfiguration().getBaseInfoParams()))
                    .setDeviceInfo(ApmDataCenter.createDeviceInfo()).setNetworkInfo(ApmDataCenter.createNetworkInfo())
                    .setAppInfo(ApmDataCenter.createAppInfo(eventBuilder!!.action))
                    .setUserInfo(ApmDataCenter.createUserInfo(eventBuilder!!.action)).setEvent(eventBuilder)

                // A pageview records this whole builder, not the built message, as the last page
                // view, and records its freshly stamped event id as the last page view id.
                if (trackBuilder!!.event.action == EventAction.pageview) {
                    Agent.getTrackerConfiguration().setLastPageView(this@TrackerEventBuilder)
                    Agent.getTrackerConfiguration().setLastPageViewId(trackBuilder!!.event.eventId)
                }
                // A click records only its event id as the last click id; other actions leave both
                // records unchanged.
                if (trackBuilder!!.event.action == EventAction.click) {
                    Agent.getTrackerConfiguration().setLastClickId(trackBuilder!!.event.eventId)
                }
                // Built only after every setter above, so the message includes the stamps and the
                // common info.
                val message = trackBuilder!!.build()
                // The dispatcher receives both the message and its bytes from TrackerEncoder, so
                // the encoding happens once, here. eventModel goes along unchanged.
                Agent.getTrackerConfiguration().getEventDispatcher().dispatch(EventCategory.EVENT_TYPE_TRACKER, message,
                    TrackerEncoder.encode(message).toByteArray(),
                    eventModel)
                // Subscribers of the tracker subject get the same message object, and only after
                // dispatch has been called.
                Agent.getTrackerConfiguration().getTrackerSubject().onNext(message)
            }
        }
    }
}
