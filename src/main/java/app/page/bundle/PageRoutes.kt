/*
 * Holds the app's page routes as compile-time string constants, all under the xhsdiscover scheme,
 * and builds route URLs from them. Many routes share one authority and differ only by path, such
 * as the message, rn, red_house and ar_skin_detection groups. buildUrlWithArguments turns its
 * pairs into a map and delegates to buildUrl. buildUrl parses the route, appends path segments and
 * then query parameters after any query already present, and returns an empty string when the
 * input is null or empty or when building throws. Because these are const val, callers get the
 * values inlined at compile time, so a changed value only reaches callers once they are
 * recompiled.
 */
package app.page.bundle

import android.net.Uri

/**
 *  用于页面的路由
 *
 */
object PageRoutes {
    /**
     * 我的主页用户页面
     */
    const val PAGE_MY_PROFILE = "xhsdiscover://my_user_page"

    /**
     * 其他人主页用户页面
     */
    const val PAGE_OTHER_USER_PROFILE = "xhsdiscover://other_user_page"

    /**
     * 用户详情主页(包括对方主页和自己的主页)
     */
    const val PAGE_USER_PROFILE = "xhsdiscover://user"
    /**
     * 主页关注/粉丝列表
     */
    const val PAGE_USER_FOLLOW = "xhsdiscover://user_follow_page"
    /**
     * 主页推荐关注用户页面
     */
    const val PAGE_RECOMMEND_FOLLOW = "xhsdiscover://recommend_follow_page"
    /**
     * 通知页
     */
    const val PAGE_MESSAGE_NOTIFICATION = "xhsdiscover://message_notification"
    /**
     * Its authority is message_inner, so it is not part of the message authority that the PAGE_IM_
     * routes below share.
     */
    const val PAGE_MESSAGE_LIST = "xhsdiscover://message_inner"
    /**
     * 笔记评论页
     */
    const val PAGE_NOTE_COMMENT_LIST = "xhsdiscover://note_comment_list"
    /**
     * Distinct from PAGE_VIDEO_FEED_V2, which differs from this value only by a _v2 suffix on the
     * authority.
     */
    const val PAGE_VIDEO_FEED = "xhsdiscover://video_feed"
    /**
     * 设置页
     */
    const val PAGE_SETTINGS = "xhsdiscover://settings"
    const val PAGE_EDIT_PROFILE = "xhsdiscover://edit_profile"
    const val PAGE_PRIVACY_COLLECTION_SETTINGS = "xhsdiscover://privacy_collection_settings"
    const val PAGE_PRIVACY_COLLECTION_ALBUM_SETTINGS = "xhsdiscover://privacy_collection_album_settings"
    const val PAGE_INDEX = "xhsdiscover://index"
    const val NEW_POST = "xhsdiscover://new_posts"
    /**
     * 选择推送类型
     */
    const val PAGE_CHOOSE_PUSH_TYPE = "xhsdiscover://choose_push_type"
    /**
     * PAGE_NEW_NOTE_DETAIL below points to the portrait_feed authority, not to this note_detail
     * one.
     */
    const val PAGE_NOTE_DETAIL = "xhsdiscover://note_detail"
    const val PAGE_VIDEO_FEED_V2 = "xhsdiscover://video_feed_v2"
    const val PAGE_GUANG = "xhsdiscover://guang"
    /**
     * 话题
     */
    const val PAGE_TOPIC_NEW = "xhsdiscover://topic/v2"
    const val PAGE_WEBVIEW = "xhsdiscover://webview"
    const val PAGE_SWAN = "xhsdiscover://swan"
    /**
     *  相机拍摄页
     */
    const val PAGE_CAPA_CAMERA = "xhsdiscover://capa_camera"
    /**
     * 草稿箱
     */
    const val PAGE_DRAFT_LIST = "xhsdiscover://draft_list"
    /**
     *  粉丝列表
     */
    const val PAGE_FANS_LIST = "xhsdiscover://fans_list"
    /**
     * 好友
     */
    const val PAGE_PHONE_FRIENDS = "xhsdiscover://phone_friends"
    const val PAGE_WEIBO_FRIENDS = "xhsdiscover://weibo_friends"
    /**
     * 发布笔记
     */
    const val PAGE_POST_NOTE = "xhsdiscover://post_note"
    /**
     * 发布视频
     */
    const val PAGE_POST_VIDEO = "xhsdiscover://post_video"
    /**
     * The authorities post_new_note, post_edit_note and post_draft are separate from
     * PAGE_POST_NOTE's post_note, so these routes are not paths under it.
     */
    const val CAPA_NOTE_POST = "xhsdiscover://post_new_note"
    /**
     * 编辑笔记
     */
    const val CAPA_EDIT_POST = "xhsdiscover://post_edit_note"
    const val CAPA_POST_DRAFT = "xhsdiscover://post_draft"
    const val CAPA_EMOTION_TAKE_PHOTO = "xhsdiscover://spring_festival_emoji_photo"
    const val CAPA_EMOTION_VIDEO = "xhsdiscover://spring_festival_emoji_video"
    const val CART_PAGE = "xhsdiscover://cart"
    const val COUPONS_PAGE = "xhsdiscover://coupons"
    const val MY_ORDERS = "xhsdiscover://orders"
    const val MY_WISHLIST = "xhsdiscover://wishlist"
    /**
     * The authority is rn, followed by a multi-segment path, and buildUrl appends any extra paths
     * after user/wallet.
     */
    const val MY_WALLET = "xhsdiscover://rn/wallet-rn/user/wallet"
    const val VIP = "xhsdiscover://vip"
    const val BOARD_PAGE = "xhsdiscover://board"
    const val REPORT_PAGE = "xhsdiscover://report"
    const val BRAND_COOPERATION_PAGE = "xhsdiscover://brand_cooperation_page"
    /**
     * The :musicId segment is part of the literal value, and buildUrl never substitutes it, so any
     * paths passed in are appended after it.
     */
    const val MUSIC_PAGE = "xhsdiscover://music_page/:musicId"
    const val PAGE_WELCOME = "xhsdiscover://welcome_page"
    const val PAGE_REAR_INTEREST = "xhsdiscover://rear_interest_page"
    const val PAGE_LOGIN = "xhsdiscover://login_page"
    const val SELECT_COUNTRY_PHONE_CODE_PAGE = "xhsdiscover://select_country_page"
    const val PAGE_BUILD_HOME = "xhsdiscover://page_build_home"
    const val PAGE_SALE_MANAGEMENT = "xhsdiscover://sale_management"
    const val PAGE_NEW_NOTE_DETAIL = "xhsdiscover://portrait_feed"
    const val PAGE_BINDREALINFO_INPUTVERIFICATIONCODE = "xhsdiscover://page_bindrealinfo_inputverificationcode"
    const val PAGE_BINDREALINFO_REPLACEPHONE = "xhsdiscover://page_bindrealinfo_replacephone"
    const val PAGE_IM_GROUP_VOTE_HISTORY = "xhsdiscover://message/group_vote_history"
    const val PAGE_LIVE_ROOM_DEBUG = "xhsdiscover://room/debug_live"
    const val PAGE_CAPA_TEXT = "xhsdiscover://page_capa_text"
    const val PAGE_IM_GROUP_POST_VOTE = "xhsdiscover://message/group_post_vote"
    /**
     *  商品列表
     */
    const val GOODS_LIST_LINK = "xhsdiscover://live/goodslist"
    const val PAGE_CAPA_IMAGE_EDIT = "xhsdiscover://page_capa_image_edit"
    const val PAGE_IM_GROUP_VOTE_DETAIL = "xhsdiscover://message/groupVoteDetail"
    const val PAGE_RN_FEEDBACK = "xhsdiscover://rn/kuri/report"
    const val PAGE_CAPA_VIDEO_EDIT = "xhsdiscover://page_capa_video_edit"
    const val PAGE_IM_SELECT_MUTUAL_FOLLOW = "xhsdiscover://message/select_mutual_follow"
    const val PAGE_CAPA_FILTER_LIB = "xhsdiscover://post_filter"
    const val PAGE_HOME_FOLLOW = "xhsdiscover://home/follow"
    const val PAGE_BINDPHONE = "xhsdiscover://page_bindphone"
    const val PAGE_HOME_PROFILE = "xhsdiscover://profile"
    const val PAGE_TAKE_CARD_PICTURE = "xhsdiscover://page_take_card_picture"
    const val PAGE_GOODS_LAYER = "xhsdiscover://goods_layer"
    /**
     * Despite the constant's name, the value is the system_settings authority, which is different
     * from PAGE_SETTINGS's settings authority.
     */
    const val PAGE_DEVELOP = "xhsdiscover://system_settings"
    const val PAGE_LIVE_AUDIENCE = "xhsdiscover://live_audience"
    const val PAGE_FEATURE_APPLY = "xhsdiscover://rn/app-settings/apply/index"
    const val PAGE_LIVE_EMCEE_PRE = "xhsdiscover://live_emcee_pre"
    const val PAGE_ACCOUNT_SECURITY = "xhsdiscover://security_account_page"
    const val PAGE_LIVE_SQUARE = "xhsdiscover://live_square"
    const val PAGE_ACCOUNT_SECURITY_OPERATION = "xhsdiscover://security_account_operation"
    /**
     * The value is the live_tagfeed authority, not PAGE_LIVE_SQUARE's live_square.
     */
    const val PAGE_EXPLORE_LIVE_SQUARE = "xhsdiscover://live_tagfeed"
    const val PAGE_SEARCH_RECOMMEND = "xhsdiscover://search/recommend"
    const val PAGE_LIVE_WEB_VIEW = "xhsdiscover://liveweb"
    const val PAGE_SEARCH_RESULT = "xhsdiscover://search/result"
    const val PAGE_LIVE_PLAY_BCK_DOWNLOAD = "xhsdiscover://live_download"
    /**
     *  以图搜索
     */
    const val PAGE_IMAGE_SEARCH = "xhsdiscover://image_search"
    const val PAGE_AR_MAKE_UP = "xhsdiscover://ar_make_up"
    const val PAGE_INSTORE_SEARCH = "xhsdiscover://instore_search"
    const val PAGE_AR_SKIN_DETECTION = "xhsdiscover://ar_skin_detection"
    const val PAGE_NMP_SEARCH = "xhsdiscover://nmp_search"
    /**
     * Adds a path under PAGE_AR_SKIN_DETECTION's ar_skin_detection authority, as
     * PAGE_AI_SKIN_HISTORY does with history.
     */
    const val PAGE_AI_SKIN_SOLUTION = "xhsdiscover://ar_skin_detection/solution"
    const val PAGE_MAINTAIN_TIP = "xhsdiscover://maintain_tip"
    const val PAGE_AI_SKIN_HISTORY = "xhsdiscover://ar_skin_detection/history"
    const val PAGE_CHOOSE_LIST = "xhsdiscover://choose_list"
    const val PAGE_SEARCH_FEEDBACKRN = "xhsdiscover://rn/feedback/advice"
    const val PAGE_SHARE_USER = "xhsdiscover://choose_share_user"
    const val PAGE_SEARCH_FEEDBACK_OPTIMIZE = "xhsdiscover://rn/feedback/search_notes"
    const val PAGE_SHARE_RECENT_USER = "xhsdiscover://choose_share_to_recent_user"
    const val PAGE_RTT = "xhsdiscover://rtt"
    const val PAGE_HEY = "xhsdiscover://hey"

    /**
     * This value is a prefix of MY_WALLET, PAGE_RN_FEEDBACK, PAGE_FEATURE_APPLY,
     * PAGE_SEARCH_FEEDBACKRN and PAGE_SEARCH_FEEDBACK_OPTIMIZE, which all use the rn authority
     * with a longer path.
     */
    const val PAGE_RN = "xhsdiscover://rn"
    const val PAGE_HEY_POST = "xhsdiscover://hey_post"
    const val PAGE_ADVERT_TEMPLATE = "xhsdiscover://advert/native_template_landingpage"
    const val PAGE_HEY_EDIT = "xhsdiscover://hey_edit"
    const val PAGE_EXT_APP = "xhsdiscover://extapp"
    const val PAGE_HEY_HOME_FEED = "xhsdiscover://hey_home_feed"

    const val PAGE_ADVERT_SPLASH_DEBUG = "xhsdiscover://splashshow"

    /**
     * 消息通知
     */
    const val PAGE_IM_NOTIFICATION = "xhsdiscover://message/notifications"
    /**
     * The PAGE_IM_ routes from here down share the message authority and differ by path. The
     * exception is PAGE_IM_CHAT_WITH_EXTRAS, whose authority is chatBase.
     */
    const val PAGE_IM_FOLLOWER = "xhsdiscover://message/followers"
    const val PAGE_IM_COMMENT = "xhsdiscover://message/comments"
    const val PAGE_IM_COLLECTION = "xhsdiscover://message/collections"
    const val PAGE_IM_CHAT = "xhsdiscover://message/chat"
    const val PAGE_IM_GROUP_CHAT = "xhsdiscover://message/groupchat"
    const val PAGE_IM_GROUP_CHAT_JOIN_USER = "xhsdiscover://message/groupchat_join_user"
    const val PAGE_IM_GROUP_CHAT_REMOVE_USER = "xhsdiscover://message/groupchat_remove_user"
    const val PAGE_IM_GROUP_CHAT_AT_USER = "xhsdiscover://message/groupchat_at_user"
    const val PAGE_IM_GROUP_CHAT_INFO = "xhsdiscover://message/groupchat_info"
    const val PAGE_IM_GROUP_CHAT_MEMBER = "xhsdiscover://message/groupchat_member"
    const val PAGE_IM_GROUP_CHAT_NAME = "xhsdiscover://message/groupchat_name"
    const val PAGE_IM_GROUP_CHAT_ADMIN_INFO = "xhsdiscover://message/groupchat_admin_info"
    const val PAGE_IM_GROUP_CHAT_ADD_ADMIN = "xhsdiscover://message/groupchat_add_admin"
    const val PAGE_IM_GROUP_CHAT_REMOVE_ADMIN = "xhsdiscover://message/groupchat_remove_admin"
    const val PAGE_IM_GROUP_CHAT_APPROVAL_DETAIL = "xhsdiscover://message/groupchat_approval_detail"
    /**
     * This path is camelCase, unlike the snake_case paths around it, and buildUrl keeps its case
     * unchanged.
     */
    const val PAGE_IM_GROUP_CHAT_INVITE_FANS = "xhsdiscover://message/inviteGroupFans"
    const val PAGE_IM_GROUP_ANNOUNCEMENT_CHECK = "xhsdiscover://message/groupchat_check_announcement"
    const val PAGE_IM_GROUP_CHAT_CREATE = "xhsdiscover://message/groupchat_create"
    const val PAGE_IM_GROUP_CHAT_CREATE_FANS = "xhsdiscover://message/groupchat_create_fans"
    const val PAGE_IM_GROUP_CHAT_INFO_MANAGER = "xhsdiscover://message/groupchat_info_manager"
    const val PAGE_IM_STRANGER = "xhsdiscover://message/strangers"
    const val PAGE_IM_OFFICIAL = "xhsdiscover://message/official"
    const val PAGE_IM_CHAT_WITH_EXTRAS = "xhsdiscover://chatBase/chat_with_extras"
    const val PAGE_IM_DIALOG_GROUP_SHARE = "xhsdiscover://message/group_share"
    const val PAGE_IM_GROUP_AVATAR_PREIVEW = "xhsdiscover://message/group_chat_avatar_preview"
    const val PAGE_IM_IMAGE_CROP = "xhsdiscover://message/image_crop"
    const val PAGE_IM_GROUP_EXPLORE = "xhsdiscover://message/group_explore"

    /**
     * 扫一扫
     */
    const val PAGE_QR_SCAN = "xhsdiscover://qr_scan"

    /**
     * 自动更新
     */
    const val PAGE_UPDATE = "xhsdiscover://auto_update"

    /**
     * 关于我们
     */
    const val PAGE_ABOUT = "xhsdiscover://about"
    const val REPORT_DETAIL_PAGE = "xhsdiscover://report_detail_page"
    const val ADD_COMMENT = "xhsdiscover://add_comment"
    const val PAGE_FACE_RECOGNITION = "xhsdiscover://face_recognition"
    const val GOODS_ENTITY_SEARCH_PAGE = "xhsdiscover://search/goods"
    const val PREVIEW_PAGE = "xhsdiscover://preview"
    const val PAGE_MAP_BAIDU = "xhsdiscover://map/baidu"
    const val PAGE_POI = "xhsdiscover://poi/detail"
    const val ADS_C2S_MONITOR = "xhsdiscover://adsc2smonitor"
    const val PAGE_CREATE_COLLECTION = "xhsdiscover://create_collection"
    const val PAGE_COLLECTION_NOTE_LIST = "xhsdiscover://collection_note_list"
    const val PAGE_MANAGE_COLLECTION = "xhsdiscover://manage_collection"
    const val PAGE_POI_FEED_NOTE = "xhsdiscover://poi_feed"
    const val PAGE_RESOURCE_CACHE_MANAGE = "xhsdiscover://resource_cache_manage"
    const val PAGE_MANAGE_LOCAL_DRAGE_LIST = "xhsdiscover://manage_local_draft_list"
    const val PAGE_SAME_PARAGRAPH = "xhsdiscover://same_paragraph"
    /**
     * The PAGE_RED_HOUSE_ routes share the red_house authority and differ only in path, so
     * buildUrl appends extra paths after segments such as room or room_create.
     */
    const val PAGE_RED_HOUSE_ROOM = "xhsdiscover://red_house/room"
    /**
     * 创建房间
     */
    const val PAGE_RED_HOUSE_CREATE = "xhsdiscover://red_house/room_create"
    /**
     * 创建并打开房间
     */
    const val PAGE_RED_HOUSE_CREATE_AND_OPEN = "xhsdiscover://red_house/room_create_open"
    /**
     * 分享房间
     */
    const val PAGE_RED_HOUSE_SHARE = "xhsdiscover://red_house/room_share"
    const val PAGE_RED_HOUSE_POST_SCHEDULE = "xhsdiscover://red_house/room_post_schedule"
    const val PAGE_RED_HOUSE_SCHEDULE_ROOM_FEED = "xhsdiscover://red_house/schedule_room_feed"
    /**
     * 预定房间
     */
    const val PAGE_RED_HOUSE_SCHEDULE_ROOM = "xhsdiscover://red_house/schedule_room"
    /**
     * 房间列表
     */
    const val PAGE_RED_HOUSE_ROOM_LIST = "xhsdiscover://red_house/room_list"
    const val PAGE_RED_HOUSE_ROOM_FEED = "xhsdiscover://red_house/room_feed"
    const val PAGE_RED_HOUSE_ROOM_INNER_FEED = "xhsdiscover://red_house/room_inner_feed"

    /**
     * 在 src 后追加路径段与非空的查询参数
     */
    @JvmStatic
    fun buildUrl(src: String?, queryMap: Map<String, Any?>?, paths: List<String>? = null): String {
        // A null or empty src gives an empty string rather than null, so the non-null return type
        // holds.
        if (src.isNullOrEmpty()) return ""
        // With nothing to add (an empty map and no paths) src comes back unchanged.
        if (queryMap != null && queryMap.isEmpty() && paths.isNullOrEmpty()) return src
        // A null queryMap does not trigger the early return above, so src is still rebuilt through
        // Uri.Builder even when there are no paths. The result stays empty unless building
        // finishes, so any exception below makes the method return an empty string rather than
        // src.
        var result = ""
        try {
            // Only the encoded getters and setters are used, so percent escapes already in src are
            // copied as they are instead of being decoded and encoded again.
            val uri = Uri.parse(src)
            // The existing query is kept and new parameters are appended after it, so a key
            // already in src is added a second time rather than replaced.
            val query = uri.encodedQuery
            val builder = Uri.Builder()
                    .scheme(uri.scheme)
                    .encodedAuthority(uri.encodedAuthority)
                    .encodedPath(uri.encodedPath)
                    .encodedFragment(uri.encodedFragment)
                    .encodedQuery(query)
            paths?.forEach {
                builder.appendEncodedPath(it)
            }
            // Entries with a blank key or a null value are dropped, and the map's iteration order
            // decides the order of the parameters.
            queryMap?.entries?.forEach { entry ->
                if (entry.key.isBlank() || entry.value == null) return@forEach

                // Only String values get the blank check, so an empty or whitespace-only string is
                // dropped, while a non-string whose toString is blank is still added.
                if (entry.value is String) {
                    if ((entry.value as String).isBlank()) return@forEach
                    // appendQueryParameter encodes both the key and the value, unlike the path
                    // segments above.
                    builder.appendQueryParameter(entry.key, (entry.value as String?))
                } else {
                    // Non-string values go through toString(), so the Int 5 becomes 5 and the
                    // Boolean true becomes true.
                    builder.appendQueryParameter(entry.key, (entry.value.toString()))
                }
            }
            result = builder.toString()
        } catch (e: Exception) {
            // The failure is only logged here, and execution continues to the return with result
            // still empty.
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun buildUrlWithArguments(page: String?, argumentValues: Array<out Pair<String, Any?>>, paths: List<String>? = null): String {
        // A null or empty page gives an empty string, the same as buildUrl does for src.
        if (page.isNullOrEmpty()) return ""
        // With no arguments and no paths the page comes back unchanged.
        if (argumentValues.isEmpty() && paths.isNullOrEmpty()) return page
        // An empty argument array with non-empty paths reaches this line as an empty map, and the
        // paths are still appended. mapOf keeps the order of the pairs, but when two pairs share a
        // key, the later value replaces the earlier one at the earlier position. buildUrl then
        // drops blank keys, null values and blank strings.
        return buildUrl(page, mapOf(*argumentValues), paths)
    }
}
