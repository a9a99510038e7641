/*
 * Holds two static tables used by the deep-link page code. allPages maps a deep-link address to
 * the Page class it opens. pagesParamType maps a Page class to the declared type name of each of
 * its parameters. Both tables are filled once in init, keep insertion order as linked maps, and
 * are read by PageCreator.
 */
package app.deeplink.page

import com.google.gson.GsonBuilder
import com.lorvodex.android.xhscomm.router.page.Page
import app.deeplink.page.pages.livepaycoursedetail.LivePayCourseDetailPage
import app.deeplink.page.pages.livecourse.LiveCoursePage
import app.deeplink.page.pages.live.goodslist.LiveGoodsListPage
import app.deeplink.page.pages.posteditnote.PostEditNotePage
import app.deeplink.page.pages.livedownload.LiveDownloadPage
import app.deeplink.page.pages.livetagfeed.LiveTagFeedPage
import app.deeplink.page.pages.liveaudience.LiveAudiencePage
import app.deeplink.page.pages.liveemceepre.LiveEmceePrePage
import app.deeplink.page.pages.livesquare.LiveSquarePage
import app.deeplink.page.pages.freetraffic.FreeTrafficPage
import app.deeplink.page.pages.freexiaowo.FreeXiaowoPage
import app.deeplink.page.pages.account.bind.AccountBindPage
import app.deeplink.page.pages.editinterest.EditInterestPage
import app.deeplink.page.pages.systemsettings.SystemSettingsPage

object PageRegistry {

    /**
     * Keys are full scheme-plus-path strings, so a lookup needs the exact address. The map is
     * public and mutable, so entries can be added or replaced after init.
     */
    val allPages: MutableMap<String, Class<out Page>> = linkedMapOf()
    /**
     * Type names include "string", "int", "bool", "array.string" and class-like names. In
     * PageCreator only "string" changes behaviour, by skipping JSON parsing; all other names allow
     * it.
     */
    val pagesParamType: MutableMap<Class<out Page>, MutableMap<String, String>> = linkedMapOf()

    // No custom Gson configuration is registered.
    fun configureGson(gsonBuilder: GsonBuilder) {
    }

    /**
     * Runs on first access to PageRegistry, so constructing the first PageCreator, which calls
     * configureGson, fills both maps.
     */
    init {

        allPages["xhsdiscover://live_pay_course_detail"] =
            LivePayCourseDetailPage::class.java
        allPages["xhsdiscover://live_course"] = LiveCoursePage::class.java
        allPages["xhsdiscover://live/goodslist"] = LiveGoodsListPage::class.java
        allPages["xhsdiscover://post_edit_note"] = PostEditNotePage::class.java
        allPages["xhsdiscover://live_download"] = LiveDownloadPage::class.java
        allPages["xhsdiscover://live_tagfeed"] = LiveTagFeedPage::class.java
        allPages["xhsdiscover://live_audience"] = LiveAudiencePage::class.java
        allPages["xhsdiscover://live_emcee_pre"] = LiveEmceePrePage::class.java
        allPages["xhsdiscover://live_square"] = LiveSquarePage::class.java
        allPages["xhsdiscover://free_traffic"] = FreeTrafficPage::class.java
        allPages["xhsdiscover://free_xiaowo"] = FreeXiaowoPage::class.java
        allPages["xhsdiscover://account/bind"] = AccountBindPage::class.java
        allPages["xhsdiscover://edit_interest_page"] = EditInterestPage::class.java
        allPages["xhsdiscover://system_settings"] = SystemSettingsPage::class.java

        // Five registered pages have no entry here: LiveGoodsListPage, LiveDownloadPage,
        // AccountBindPage, EditInterestPage and SystemSettingsPage. PageCreator therefore treats
        // all of their parameters as JSON candidates.
        pagesParamType[LivePayCourseDetailPage::class.java] = mutableMapOf(
            "source" to "string",
            "course_id" to "string"
        )

        pagesParamType[LiveCoursePage::class.java] = mutableMapOf(
            "action" to "string",
            "course_id" to "string"
        )

        // config and note carry class-like type names, so a value such as {"k":1} becomes a
        // JSONObject and reaches Gson as a nested object.
        pagesParamType[PostEditNotePage::class.java] = mutableMapOf(
            "config" to "Config",
            "note" to "NoteInfo",
            "source" to "string"
        )

        pagesParamType[LiveTagFeedPage::class.java] = mutableMapOf(
            "new_flag" to "int",
            "new_poly" to "bool",
            "tag_source" to "string",
            "title" to "string",
            "source" to "string"
        )

        // ids is declared "array.string", which is not "string", so ["a","b"] becomes a JSONArray.
        // A "string" key such as room_id holding [1] stays text.
        pagesParamType[LiveAudiencePage::class.java] = mutableMapOf(
            "appuid" to "string",
            "activity_entrance_type" to "int",
            "source_goods_id" to "string",
            "flvUrl" to "string",
            "play_flag" to "string",
            "stream_id" to "string",
            "contract_id" to "string",
            "ids" to "array.string",
            "new_poly" to "bool",
            "tag_source" to "string",
            "activity" to "string",
            "pre_room_icon" to "string",
            "pre_emceeUserId" to "string",
            "pre_room_id" to "string",
            "host_avatar" to "string",
            "pre_source" to "string",
            "emceeUserId" to "string",
            "room_id" to "string",
            "source" to "string"
        )

        pagesParamType[LiveEmceePrePage::class.java] = mutableMapOf(
            "lesson_id" to "string",
            "pre_source" to "string",
            "source" to "string"
        )

        pagesParamType[LiveSquarePage::class.java] = mutableMapOf(
            "source" to "string"
        )

        // business_type is declared "int", so "3" stays the string "3" in the JSON, and any
        // conversion to a number is left to Gson.
        pagesParamType[FreeTrafficPage::class.java] = mutableMapOf(
            "business_type" to "int"
        )

        pagesParamType[FreeXiaowoPage::class.java] = mutableMapOf(
            "encryinfo" to "string"
        )

    }
}
