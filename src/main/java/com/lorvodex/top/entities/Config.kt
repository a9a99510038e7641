/*
 * Describes one configuration payload that Gson reads from JSON, mapping each snake_case key named
 * in a SerializedName annotation onto a Kotlin property. Nested beans such as AlbumBean,
 * BgmController and HomeHeaderBean are filled by the same pass, so everything arrives together as
 * one immutable object.
 */
package com.lorvodex.top.entities

import app.entities2.PrivacyContentTip
import app.base.entities.model.guide.BgmController
import app.base.entities.model.guide.ExecutorProvider
import com.google.gson.annotations.SerializedName
import com.lorvodex.top.entities.knowledge.HomeHeaderBean

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call, leaving absent keys at their defaults. The settings property has no annotation
 * and maps to the key "settings". Property names can differ from their keys (album reads
 * "post_guide"), so the keys decide the JSON names. A missing max_video_duration_sec stays null
 * rather than 0.
 */
data class Config(
    @SerializedName("privacy_content_tip")
    val privacyContentTip: PrivacyContentTip? = null,
    @SerializedName("feedback_items")
    val feedbackItems: ArrayList<FeedbackItem> = arrayListOf(),
    @SerializedName("share_code_patterns")
    val shareCodePatterns: List<CodePattern> = listOf(),
    @SerializedName("floating_ball_items")
    val floatBallItems: ArrayList<FloatingBallItem> = arrayListOf(),
    @SerializedName("official_user_ids")
    val officialIdList: ArrayList<String> = arrayListOf(),
    @SerializedName("need_upload_log_file")
    val needUploadLogFile: Boolean = false,
    @SerializedName("event_banner_items")
    val eventBannerList: ArrayList<EventBanner> = arrayListOf(),
    @SerializedName("wear_style_items")
    val wearStyleItems: ArrayList<WearStyle> = arrayListOf(),

    @SerializedName("post_guide")
    val album: AlbumBean = AlbumBean(),
    @SerializedName("one_key_guide")
    val oneKeyGuide: BgmController = BgmController(),
    @SerializedName("post_image_pop")
    val coverEditGuide: ExecutorProvider = ExecutorProvider(),
    val settings: ArrayList<SettingsConfig> = arrayListOf(),
    @SerializedName("home_knowledge")
    val homeKnowledge: HomeHeaderBean = HomeHeaderBean(),
    @SerializedName("max_video_duration_sec")
    val maxVideoDurationSec: Long? = null,
    @SerializedName("video_edit_enabled")
    val videoEditEnabled: Boolean = false
)
