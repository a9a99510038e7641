/*
 * Holds boolean switches for the capture and posting code, each backed by a lazy delegate in a
 * private field so its value is worked out at most once and then stays fixed. Some switches are
 * constants, and the rest ask an experiment through isExpEnabled on first use. Callers read the
 * public properties. The private delegate fields exist so that initialize can reach the Lazy
 * objects directly. A property read before initialize is computed at that read, and initialize
 * then leaves it as it is.
 */
package app.capa.filter2

import abtest.Exp

object FeatureFlags {
    /**
     * Constant flags never consult an experiment. The lazy wrapper still lets them sit in
     * initialize's list alongside the experiment-backed ones.
     */
    private val fixRecordVideoDelegate = lazy { false }
    /**
     * The getter reads fixRecordVideoDelegate.value, so the first read runs the initializer and
     * every later read returns the cached result.
     */
    val fixRecordVideo by fixRecordVideoDelegate

    private val filterLabelDelegate = lazy { false }
    val filterLabel by filterLabelDelegate

    private val  isResSdkDelegate = lazy { false }
    val isResSdk by isResSdkDelegate

    /**
     * This is evaluated on the first read of postVideoSameTime or in initialize, whichever comes
     * first. A later change to the experiment value is not seen by this flag.
     */
    private val postVideoSameTimeDelegate = lazy { isEnablePostVideoSameTime() }
    val postVideoSameTime by postVideoSameTimeDelegate

    private val improveVideoCompileParamsDelegate = lazy { false }
    val improveVideoCompileParams by improveVideoCompileParamsDelegate

    private val supportH264HighProfileDelegate = lazy { isEnableSupportH264HighProfile() }
    val supportH264HighProfile by supportH264HighProfileDelegate

    private val speedCameraFistFrameDelegate = lazy { isEnableSpeedCameraFistFrame() }
    val speedCameraFistFrame by speedCameraFistFrameDelegate

    private val videoCaptionDelegate = lazy { enableVideoCaption() }
    val videoCaption by videoCaptionDelegate

    private val musicSheetDelegate = lazy { false }
    val musicSheet by musicSheetDelegate

    private val albumUIDelegate = lazy { false }
    val albumUI by albumUIDelegate

    private val videoMomentEnableDelegate = lazy { isEnableVideoMoment() }
    val videoMomentEnable by videoMomentEnableDelegate

    private val videoCoverGuideEnableDelegate = lazy { isEnableVideoCoverGuide() }
    val videoCoverGuideEnable by videoCoverGuideEnableDelegate

    private val imageResolutionHDEnableDelegate = lazy { false }
    val imageResolutionHDEnable by imageResolutionHDEnableDelegate

    private val zeusPropsMakeupDelegate = lazy { isEnableZeusPropsMakeup() }
    val zeusPropsMakeup by zeusPropsMakeupDelegate

    private val preEmceeFirstFrameEnableDelegate = lazy { isEnablePreEmceeFirstFrame() }
    val preEmceeFirstFrameEnable by preEmceeFirstFrameEnableDelegate

    /**
     * This is the only constant that is true. Every other constant here is false.
     */
    private val postReportParamV2Delegate = lazy { true }
    val postReportParamV2 by postReportParamV2Delegate

    /**
     * This returns the same cached value as the property, so it is true whenever the property is.
     */
    fun isPostReportParamV2(): Boolean = postReportParamV2

    private val isPostTimeoutUploadLogDelegate = lazy { false }
    val isPostTimeoutUploadLog by isPostTimeoutUploadLogDelegate

    private val videoCompile1080PDelegate = lazy { isEnableVideoCompile1080P() }
    val videoCompile1080P by videoCompile1080PDelegate

    private val templateCropABDelegate = lazy { isEnableTemplateCropAB() }
    val templateCropAB by templateCropABDelegate

    private val useWebpImageForUploadingDelegate = lazy { isEnableWebp() }
    val useWebpImageForUploading by useWebpImageForUploadingDelegate

    private val useUploadImageCompressOptimizeDelegate = lazy { isEnableImageUploadCompressOptimize() }
    val useUploadImageCompressOptimize by useUploadImageCompressOptimizeDelegate

    private val reeditUseNewDeeplinkDelegate = lazy { reeditUseNewDeeplink() }
    val reeditUseNewDeeplink by reeditUseNewDeeplinkDelegate

    private val isPreCompositeDelegate = lazy { false }
    val isPreComposite by isPreCompositeDelegate

    private val picViewPagerDestoryDelegate = lazy { false }
    val picViewPagerDestory by picViewPagerDestoryDelegate

    private val videoPostRetryV2Delegate = lazy { isEnableVideoPostRetryV2() }
    val videoPostRetryV2 by videoPostRetryV2Delegate

    /**
     * Reads every flag once, when the video editor's setup is done, so each keeps the value it had
     * at the start.
     */
    fun initialize() {
        // All 25 delegates are listed, and touching value forces each initializer while the result
        // is thrown away. A delegate added above but left out of this list still works, but it is
        // computed on first read rather than here. Calling initialize again does nothing, because
        // each Lazy has already been computed.
        listOf(
            fixRecordVideoDelegate, filterLabelDelegate, isResSdkDelegate, postVideoSameTimeDelegate,
            improveVideoCompileParamsDelegate, supportH264HighProfileDelegate, speedCameraFistFrameDelegate,
            videoCaptionDelegate, musicSheetDelegate, albumUIDelegate, videoMomentEnableDelegate,
            videoCoverGuideEnableDelegate, imageResolutionHDEnableDelegate, zeusPropsMakeupDelegate,
            preEmceeFirstFrameEnableDelegate, postReportParamV2Delegate, isPostTimeoutUploadLogDelegate,
            videoCompile1080PDelegate, templateCropABDelegate, useWebpImageForUploadingDelegate,
            useUploadImageCompressOptimizeDelegate, reeditUseNewDeeplinkDelegate, isPreCompositeDelegate,
            picViewPagerDestoryDelegate, videoPostRetryV2Delegate
        ).forEach { it.value }
    }

    /**
     * An experiment is on only when its value is 1.
     */
    private fun isExpEnabled(key: String): Boolean = Exp.getValue(key, Int::class) == 1

    /**
     * Each key goes through isExpEnabled, so an experiment value of 0 or 2 for this key both give
     * false, and only 1 gives true.
     */
    private fun isEnablePostVideoSameTime() = isExpEnabled("Android_capa_post_video_same_time")
    private fun isEnableSupportH264HighProfile() = isExpEnabled("Android_capa_h264_high_profile")
    private fun isEnableSpeedCameraFistFrame() = isExpEnabled("Android_capa_speed_camera_first_frame")
    private fun enableVideoCaption() = isExpEnabled("Android_capa_video_caption")
    private fun isEnableVideoMoment() = isExpEnabled("Android_capa_video_moment")
    private fun isEnableVideoCoverGuide() = isExpEnabled("Android_capa_video_cover_guide")
    private fun isEnableZeusPropsMakeup() = isExpEnabled("Android_capa_zeus_props_makeup")
    private fun isEnablePreEmceeFirstFrame() = isExpEnabled("Android_capa_pre_emcee_first_frame")
    private fun isEnableVideoCompile1080P() = isExpEnabled("Android_capa_video_compile_1080p")
    private fun isEnableTemplateCropAB() = isExpEnabled("Android_capa_template_crop")
    private fun isEnableWebp() = isExpEnabled("Android_capa_upload_webp")
    private fun isEnableImageUploadCompressOptimize() = isExpEnabled("Android_capa_image_upload_compress_optimize")
    /**
     * The call with parentheses at the reeditUseNewDeeplink delegate resolves to this private
     * function, not to the Boolean property of the same name.
     */
    private fun reeditUseNewDeeplink() = isExpEnabled("Android_capa_reedit_new_deeplink")
    private fun isEnableVideoPostRetryV2() = isExpEnabled("Android_capa_video_post_retry_v2")
}
