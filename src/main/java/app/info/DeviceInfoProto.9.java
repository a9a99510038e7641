package app.info;

import com.google.protobuf.Internal;

/**
 * Holder class for the page identifiers carried in device info messages; it is final and exposes
 * only the nested enum, so it is never instantiated or extended.
 */
public final class DeviceInfoProto {

    /**
     * app PageId
     *
     */
    public enum PageId
            implements Internal.EnumLite {
        /**
         * The number constants below are plain ints, so they can be used in switch labels and
         * compared to raw numbers read off the wire without an enum lookup. Each number must stay
         * as it is once sent, because changing one makes earlier data decode as a different page.
         */
        ;

        /**
         * <code>group_order = 27;</code>
         */
        public static final int group_order_VALUE = 27;
        /**
         * <code>mall_settlement = 27;</code>
         */
        public static final int mall_settlement_VALUE = 27;
        /**
         * <code>mall_home = 21;</code>
         */
        public static final int mall_home_VALUE = 21;
        /**
         * <code>mall_category = 600;</code>
         */
        public static final int mall_category_VALUE = 600;
        /**
         * <code>store_category = 601;</code>
         */
        public static final int store_category_VALUE = 601;
        /**
         * <code>wishlist = 604;</code>
         */
        public static final int wishlist_VALUE = 604;
        /**
         * <code>my_coupon = 603;</code>
         */
        public static final int my_coupon_VALUE = 603;
        /**
         * <code>mall_collect_bills = 605;</code>
         */
        public static final int mall_collect_bills_VALUE = 605;
        /**
         * <code>mall_goods_evaluation = 606;</code>
         */
        public static final int mall_goods_evaluation_VALUE = 606;
        /**
         * <code>mall_goods_evaluation_detail = 38;</code>
         */
        public static final int mall_goods_evaluation_detail_VALUE = 38;
        /**
         * <code>spv_page = 607;</code>
         */
        public static final int spv_page_VALUE = 607;
        /**
         * <code>spv_image_page = 2268;</code>
         */
        public static final int spv_image_page_VALUE = 2268;
        /**
         * <code>user_shopping_cart = 24;</code>
         */
        public static final int user_shopping_cart_VALUE = 24;
        /**
         * <code>order_list_view = 25;</code>
         */
        public static final int order_list_view_VALUE = 25;
        /**
         * <code>order_detail_view = 26;</code>
         */
        public static final int order_detail_view_VALUE = 26;
        /**
         * <code>timeless_view = 28;</code>
         */
        public static final int timeless_view_VALUE = 28;
        /**
         * <code>store_page = 29;</code>
         */
        public static final int store_page_VALUE = 29;
        /**
         * <code>logistics_info_page = 30;</code>
         */
        public static final int logistics_info_page_VALUE = 30;
        /**
         * <code>promotion_order_list_view = 2180;</code>
         */
        public static final int promotion_order_list_view_VALUE = 2180;
        /**
         * <code>note_feed = 12;</code>
         */
        public static final int note_feed_VALUE = 12;
        /**
         * <code>guang_feed = 5;</code>
         */
        public static final int guang_feed_VALUE = 5;
        /**
         * <code>nearby_feed = 3;</code>
         */
        public static final int nearby_feed_VALUE = 3;
        /**
         * <code>video_feed = 13;</code>
         */
        public static final int video_feed_VALUE = 13;
        /**
         * <code>profile_feed = 14;</code>
         */
        public static final int profile_feed_VALUE = 14;
        /**
         * <code>new_follower_page = 16;</code>
         */
        public static final int new_follower_page_VALUE = 16;
        /**
         * <code>search_entry = 31;</code>
         */
        public static final int search_entry_VALUE = 31;
        /**
         * <code>store_search_entry = 2098;</code>
         */
        public static final int store_search_entry_VALUE = 2098;
        /**
         * <code>search_result_goods = 34;</code>
         */
        public static final int search_result_goods_VALUE = 34;
        /**
         * <code>store_search_result_goods = 2099;</code>
         */
        public static final int store_search_result_goods_VALUE = 2099;
        /**
         * <code>success_payment = 35;</code>
         */
        public static final int success_payment_VALUE = 35;
        /**
         * <code>note_detail_r10 = 36;</code>
         */
        public static final int note_detail_r10_VALUE = 36;
        /**
         * <code>note_detail = 11;</code>
         */
        public static final int note_detail_VALUE = 11;
        /**
         * <code>invoice_apply = 39;</code>
         */
        public static final int invoice_apply_VALUE = 39;
        /**
         * <code>tag_page = 40;</code>
         */
        public static final int tag_page_VALUE = 40;
        /**
         * <code>tag_huati_page = 41;</code>
         */
        public static final int tag_huati_page_VALUE = 41;
        /**
         * <code>tag_brand_page = 42;</code>
         */
        public static final int tag_brand_page_VALUE = 42;
        /**
         * <code>tag_poi_page = 43;</code>
         */
        public static final int tag_poi_page_VALUE = 43;
        /**
         * <code>tag_movie_page = 44;</code>
         */
        public static final int tag_movie_page_VALUE = 44;
        /**
         * <code>invoice_detail = 45;</code>
         */
        public static final int invoice_detail_VALUE = 45;
        /**
         * <code>wallet_page = 48;</code>
         */
        public static final int wallet_page_VALUE = 48;
        /**
         * <code>spv_goods_list = 49;</code>
         */
        public static final int spv_goods_list_VALUE = 49;
        /**
         * <code>spv_note_extra_page = 2175;</code>
         */
        public static final int spv_note_extra_page_VALUE = 2175;
        /**
         * <code>spv_comment_extra_page = 2218;</code>
         */
        public static final int spv_comment_extra_page_VALUE = 2218;
        /**
         * <code>spv_list_page = 59;</code>
         */
        public static final int spv_list_page_VALUE = 59;
        /**
         * <code>poi_list_page = 2041;</code>
         */
        public static final int poi_list_page_VALUE = 2041;
        /**
         * <code>poi_list_screenable_page = 2155;</code>
         */
        public static final int poi_list_screenable_page_VALUE = 2155;
        /**
         * <code>message_home_page = 51;</code>
         */
        public static final int message_home_page_VALUE = 51;
        /**
         * <code>message_chat_page = 55;</code>
         */
        public static final int message_chat_page_VALUE = 55;
        /**
         * <code>message_push_page = 56;</code>
         */
        public static final int message_push_page_VALUE = 56;
        /**
         * <code>message_stranger_list_page = 57;</code>
         */
        public static final int message_stranger_list_page_VALUE = 57;
        /**
         * <code>message_new_chat_page = 58;</code>
         */
        public static final int message_new_chat_page_VALUE = 58;
        /**
         * <code>new_user_daily_task_page = 46;</code>
         */
        public static final int new_user_daily_task_page_VALUE = 46;
        /**
         * <code>new_user_profile_page = 37;</code>
         */
        public static final int new_user_profile_page_VALUE = 37;
        /**
         * <code>redcard_page = 47;</code>
         */
        public static final int redcard_page_VALUE = 47;
        /**
         * <code>tag_poi_all_note_page = 2063;</code>
         */
        public static final int tag_poi_all_note_page_VALUE = 2063;
        /**
         * <code>tag_poi_dish_note_page = 2062;</code>
         */
        public static final int tag_poi_dish_note_page_VALUE = 2062;
        /**
         * <code>tag_poi_rec_for_u_page = 2183;</code>
         */
        public static final int tag_poi_rec_for_u_page_VALUE = 2183;
        /**
         * <code>tag_poi_photo_guide_page = 2184;</code>
         */
        public static final int tag_poi_photo_guide_page_VALUE = 2184;
        /**
         * <code>search_result_notes = 32;</code>
         */
        public static final int search_result_notes_VALUE = 32;
        /**
         * <code>search_result_spvs = 2028;</code>
         */
        public static final int search_result_spvs_VALUE = 2028;
        /**
         * <code>search_result_users = 33;</code>
         */
        public static final int search_result_users_VALUE = 33;
        /**
         * <code>notification_setting_page = 2003;</code>
         */
        public static final int notification_setting_page_VALUE = 2003;

        /**
         * <code>message_system_page = 2199;</code>
         */
        public static final int message_system_page_VALUE = 2199;

        /**
         * <code>live_square_page = 2286;</code>
         */
        public static final int live_square_page_VALUE = 2286;

        /**
         * <code>user_page = 52;</code>
         */
        public static final int user_page_VALUE = 52;
        /**
         * <code>user_follow_page = 54;</code>
         */
        public static final int user_follow_page_VALUE = 54;
        /**
         * <code>user_fans_page = 101;</code>
         */
        public static final int user_fans_page_VALUE = 101;
        /**
         * <code>my_follow_page = 53;</code>
         */
        public static final int my_follow_page_VALUE = 53;
        /**
         * <code>my_follow_sub_page = 2272;</code>
         */
        public static final int my_follow_sub_page_VALUE = 2272;
        /**
         * <code>my_fans_page = 106</code>;
         */
        public static final int my_fans_page_VALUE = 106;
        /**
         * <code>me_tab = 2150</code>;
         */
        public static final int me_tab_VALUE = 2150;
        /**
         * <code>my_note_page = 2151</code>;
         */
        public static final int my_note_page_VALUE = 2151;
        /**
         * <code>my_collection_page = 2152</code>;
         */
        public static final int my_collection_page_VALUE = 2152;
        /**
         * <code>my_like_page = 2153</code>;
         */
        public static final int my_like_page_VALUE = 2153;
        /**
         * <code>video_feed_resume_page = 2050</code>;
         */
        public static final int video_feed_resume_page_VALUE = 2050;
        /**
         * <code>profile_page = 50</code>;
         */
        public static final int profile_page_VALUE = 50;
        /**
         * <code>note_compose_page = 60</code>;
         */
        public static final int note_compose_page_VALUE = 60;
        /**
         * <code>note_compose_step_tag_search_result_page = 61</code>;
         */
        public static final int note_compose_step_tag_search_result_page_VALUE = 61;
        /**
         * <code>note_comment_page = 80</code>;
         */
        public static final int note_comment_page_VALUE = 80;
        /**
         * <code>note_comment_reply_page = 81</code>;
         */
        public static final int note_comment_reply_page_VALUE = 81;
        /**
         * <code>red_heart_publisher_page = 2042;</code>
         */
        public static final int red_heart_publisher_page_VALUE = 2042;
        /**
         * <code>red_heart_list_page = 62;</code>
         */
        public static final int red_heart_list_page_VALUE = 62;
        /**
         * <code>red_heart_research_page = 200</code>;
         */
        public static final int red_heart_research_page_VALUE = 200;
        /**
         * <code>red_heart_index_research_page = 201</code>;
         */
        public static final int red_heart_index_research_page_VALUE = 201;
        /**
         * <code>red_heart_research_gather_page = 2068;</code>
         */
        public static final int red_heart_research_gather_page_VALUE = 2068;
        /**
         * <code>red_heart_thankscard_page = 2086;</code>
         */
        public static final int red_heart_thankscard_page_VALUE = 2086;
        /**
         * <code>sale_event = 23;</code>
         */
        public static final int sale_event_VALUE = 23;
        /**
         * <code>qr_scan_page = 70</code>;
         */
        public static final int qr_scan_page_VALUE = 70;
        /**
         * <code>qr_profile_page = 71</code>;
         */
        public static final int qr_profile_page_VALUE = 71;
        /**
         * <code>qr_scan_result_page = 72</code>;
         */
        public static final int qr_scan_result_page_VALUE = 72;
        /**
         * <code>permission_request_page = 107</code>;
         */
        public static final int permission_request_page_VALUE = 107;
        /**
         * <code>os_notification_page = 100</code>;
         */
        public static final int os_notification_page_VALUE = 100;
        /**
         * <code>rec_follow_page = 102</code>;
         */
        public static final int rec_follow_page_VALUE = 102;
        /**
         * <code>weibo_friends_page = 103</code>;
         */
        public static final int weibo_friends_page_VALUE = 103;
        /**
         * <code>weixin_friends_page = 104</code>;
         */
        public static final int weixin_friends_page_VALUE = 104;
        /**
         * <code>member_landing_page = 700</code>;
         */
        public static final int member_landing_page_VALUE = 700;
        /**
         * <code>member_paying_page = 701</code>;
         */
        public static final int member_paying_page_VALUE = 701;
        /**
         * <code>member_renew_page = 702</code>;
         */
        public static final int member_renew_page_VALUE = 702;
        /**
         * <code>member_success_payment_page = 2259</code>;
         */
        public static final int member_success_payment_page_VALUE = 2259;
        /**
         * <code>hey_detail = 1000</code>;
         */
        public static final int hey_detail_VALUE = 1000;
        /**
         * <code>hey_guide = 1001</code>;
         */
        public static final int hey_guide_VALUE = 1001;
        /**
         * <code>hey_compose = 1002</code>;
         */
        public static final int hey_compose_VALUE = 1002;
        /**
         * <code>hey_goals_detail = 1003</code>;
         */
        public static final int hey_goals_detail_VALUE = 1003;
        /**
         * <code>nonui_capa_page = 2000</code>;
         */
        public static final int nonui_capa_page_VALUE = 2000;

        /**
         * <code>settings_page = 2001</code>;
         */
        public static final int settings_page_VALUE = 2001;

        /**
         * <code>test = 2002</code>;
         */
        public static final int test_VALUE = 2002;

        /**
         * <code>wow_packet_page = 2006</code>;
         */
        public static final int wow_packet_page_VALUE = 2006;

        /**
         * <code>webview_page = 2008</code>;
         */
        public static final int webview_page_VALUE = 2008;

        /**
         * <code>order_search = 2010</code>;
         */
        public static final int order_search_VALUE = 2010;

        /**
         * <code>store_customize_page = 2011</code>;
         */
        public static final int store_customize_page_VALUE = 2011;

        /**
         * <code>rn_page = 2007</code>;
         */
        public static final int rn_page_VALUE = 2007;

        /**
         * <code>hey_postcamera = 2013</code>;
         */
        public static final int hey_postcamera_VALUE = 2013;

        /**
         * <code>hey_editcamera = 2014</code>;
         */
        public static final int hey_editcamera_VALUE = 2014;

        /**
         * <code>live_view_page = 2018</code>;
         */
        public static final int live_view_page_VALUE = 2018;

        /**
         * <code>live_prepare_page = 2019</code>;
         */
        public static final int live_prepare_page_VALUE = 2019;

        /**
         * <code>live_broadcast_page = 2020</code>;
         */
        public static final int live_broadcast_page_VALUE = 2020;

        /**
         * <code>phone_binding_page = 2021</code>;
         */
        public static final int phone_binding_page_VALUE = 2021;

        /**
         * <code>phone_bind_sms_page = 2176</code>;
         */
        public static final int phone_bind_sms_page_VALUE = 2176;

        /**
         * <code>welcome_page = 2023</code>;
         */
        public static final int welcome_page_VALUE = 2023;

        /**
         * <code>profile_setup_page = 2024</code>;
         */
        public static final int profile_setup_page_VALUE = 2024;

        /**
         * <code>login_status_page = 2025</code>;
         **/
        public static final int login_status_page_VALUE = 2025;

        /**
         * <code>login_account_recovery_page = 2065</code>;
         */
        public static final int login_account_recovery_page_VALUE = 2065;

        /**
         * <code>hey_sticker_search_page = 2027</code>;
         */
        public static final int hey_sticker_search_page_VALUE = 2027;

        /**
         * <code>share_note_command = 2029</code>;
         */
        public static final int share_note_command_VALUE = 2029;

        /**
         * <code>message_brand_list_page = 2030</code>;
         */
        public static final int message_brand_list_page_VALUE = 2030;

        /**
         * <code>hey_sticker_page = 2080</code>;
         */
        public static final int hey_sticker_page_VALUE = 2080;

        /**
         * <code>hey_location_information_page = 2081</code>;
         */
        public static final int hey_location_information_page_VALUE = 2081;

        /**
         * <code>hey_punch_details_page = 2082</code>;
         */
        public static final int hey_punch_details_page_VALUE = 2082;

        /**
         * <code>hey_activity_landing_page = 2067</code>;
         */
        public static final int hey_activity_landing_page_VALUE = 2067;

        /**
         * <code>report_page = 2072</code>;
         */
        public static final int report_page_VALUE = 2072;
        /**
         * <code>idol_ranking_page = 2075</code>;
         */
        public static final int idol_ranking_page_VALUE = 2075;

        /**
         * <code>idol_accounts_page = 2076</code>;
         */
        public static final int idol_accounts_page_VALUE = 2076;

        /**
         * <code>influncer = 2073</code>;
         */
        public static final int influncer_VALUE = 2073;

        /**
         * <code>qixi_rank_board_page = 2074</code>;
         */
        public static final int qixi_rank_board_page_VALUE = 2074;

        /**
         * <code>teen_mode_status_page = 2078</code>;
         */
        public static final int teen_mode_status_page_VALUE = 2078;

        /**
         * <code>new_user_coupon = 2079</code>;
         */
        public static final int new_user_coupon_VALUE = 2079;

        /**
         * <code>xhs_school = 2087</code>;
         */
        public static final int xhs_school_VALUE = 2087;

        /**
         * <code>leads_landing_page = 2090</code>;
         */
        public static final int leads_landing_page_VALUE = 2090;

        /**
         * <code>return_list_page = 2091</code>;
         */
        public static final int return_list_page_VALUE = 2091;

        /**
         * <code>return_apply_page = 2092</code>;
         */
        public static final int return_apply_page_VALUE = 2092;

        /**
         * <code>return_state_page = 2093</code>;
         */
        public static final int return_state_page_VALUE = 2093;

        /**
         * <code>return_freight_page = 2094</code>;
         */
        public static final int return_freight_page_VALUE = 2094;

        /**
         * <code>mzhan_home = 2106</code>;
         */
        public static final int mzhan_home_VALUE = 2106;

        /**
         * <code>xhs_ark = 2107</code>;
         */
        public static final int xhs_ark_VALUE = 2107;

        /**
         * <code>influncer_search_page = 2110</code>;
         */
        public static final int influncer_search_page_VALUE = 2110;

        /**
         * <code>influncer_fav_page = 2111</code>;
         */
        public static final int influncer_fav_page_VALUE = 2111;
        /**
         * <code>influncer_cooperator_detail_page = 2112</code>;
         */
        public static final int influncer_cooperator_detail_page_VALUE = 2112;
        /**
         * <code>influncer_mcn_detail_page = 2113</code>;
         */
        public static final int influncer_mcn_detail_page_VALUE = 2113;
        /**
         * <code>influncer_settings_page = 2114</code>;
         */
        public static final int influncer_settings_page_VALUE = 2114;
        /**
         * <code>influncer_help_center_page = 2115</code>;
         */
        public static final int influncer_help_center_page_VALUE = 2115;
        /**
         * <code>influncer_message_home_page = 2116</code>;
         */
        public static final int influncer_message_home_page_VALUE = 2116;
        /**
         * <code>influncer_announcement_center_page = 2117</code>;
         */
        public static final int influncer_announcement_center_page_VALUE = 2117;
        /**
         * <code>xhs_eva = 2162</code>;
         */
        public static final int xhs_eva_VALUE = 2162;
        /**
         * <code>xhs_farmer = 2160</code>;
         */
        public static final int xhs_farmer_VALUE = 2160;
        /**
         * <code>market_ads_landing_page = 2105</code>;
         */
        public static final int market_ads_landing_page_VALUE = 2105;
        /**
         * <code>xhs_odin = 2158</code>;
         */
        public static final int xhs_odin_VALUE = 2158;
        /**
         * <code>xhs_juno = 2163</code>;
         */
        public static final int xhs_juno_VALUE = 2163;
        /**
         * <code>xhs_hermes = 2169</code>;
         */
        public static final int xhs_hermes_VALUE = 2169;
        /**
         * <code>xhs_university = 2258</code>;
         */
        public static final int xhs_university_VALUE = 2258;
        /*
         * <code>live_channel_page = 2240</code>;
         */
        public static final int live_channel_page_VALUE = 2240;
        /*
         * <code>live_activity_page = 2242</code>;
         */
        public static final int live_activity_page_VALUE = 2242;
        /*
         * <code>live_apply_page = 2243</code>;
         */
        public static final int live_apply_page_VALUE = 2243;
        /*
         * <code>nearby_poi_list_page = 2232</code>;
         */
        public static final int nearby_poi_list_page_VALUE = 2232;
        /*
         * <code>new_goods_list_page = 2233</code>;
         */
        public static final int new_goods_list_page_VALUE = 2233;
        /*
         * <code>new_goods_evaluation_page = 2234</code>;
         */
        public static final int new_goods_evaluation_page_VALUE = 2234;
        /*
         * <code>xhs_qual = 2170</code>;
         */
        public static final int xhs_qual_VALUE = 2170;

        /*
         * <code>scan_login_page = 2236</code>;
         */
        public static final int scan_login_page_VALUE = 2236;

        /*
         * <code>search_ranking_page = 2238</code>;
         */
        public static final int search_ranking_page_VALUE = 2238;
        /**
         * <code>search_onebox_spvs_page = 2217</code>;
         */
        public static final int search_onebox_spvs_page_VALUE = 2217;
        /**
         * These two numbers sit next to each other, so a new page must not take 2247 or 2248.
         * Before adding a number, check the whole list, because the numbers are not in order.
         */
        public static final int question_list_page_VALUE = 2247;
        public static final int question_detail_page_VALUE = 2248;
        /**
         * <code>xhs_ecrm = 2249</code>;
         */
        public static final int xhs_ecrm_VALUE = 2249;
        /**
         * This number falls inside the 21xx block, far from the 2249 entry above it. Order in this
         * list says nothing about numbering.
         */
        public static final int xhs_evaking_VALUE = 2182;
        /**
         * <code>redheart_scoring_page = 2195</code>;
         */
        public static final int redheart_scoring_page_VALUE = 2195;
        /*
         * <code>welcome_one_tap_page = 2245</code>;
         */
        public static final int welcome_one_tap_page_VALUE = 2245;
        /*
         * <code>login_full_screen_one_tap_page = 802</code>;
         */
        public static final int login_full_screen_one_tap_page_VALUE = 802;
        /**
         * The full screen login pages use 802, 803 and 804. These sit apart from the 2xxx range
         * used by most recent pages, so a new page numbered near 800 must be checked against them.
         */
        public static final int login_full_screen_pwd_page_VALUE = 803;
        public static final int login_full_screen_sms_page_VALUE = 804;

        /*
         * <code>mall_purchase_notice_page = 2261</code>;
         */
        public static final int mall_purchase_notice_page_VALUE = 2261;

        /*
         * <code>mall_refund_detail_page = 2260</code>;
         */
        public static final int mall_refund_detail_page_VALUE = 2260;

        /*
         * <code>mall_confirm_receipt_page = 2262</code>;
         */
        public static final int mall_confirm_receipt_page_VALUE = 2262;

        /*
         * <code>inapp_push_message_page = 2207</code>
         */
        public static final int inapp_push_message_page_VALUE = 2207;

        /*
         * <code>spring_festival_activity_page = 2226</code>
         */
        public static final int spring_festival_activity_page_VALUE = 2226;

        /*
         * <code>tvc_thanks_activity_page = 2222</code>
         */
        public static final int tvc_thanks_activity_page_VALUE = 2222;

        /**
         * <code>identity_upload_page = 2230</code>;
         */
        public static final int identity_upload_page_VALUE = 2230;
        /**
         * <code>identity_upload_helps_page = 2231</code>;
         */
        public static final int identity_upload_helps_page_VALUE = 2231;

        /**
         * <code>goods_selections_centre = 2274</code>;
         */
        public static final int goods_selections_centre_VALUE = 2274;
        /**
         * <code>goods_selection_banner_page = 2285</code>;
         */
        public static final int goods_selection_banner_page_VALUE = 2285;
        /**
         * <code>goods_selection_search_result_page = 2277</code>;
         */
        public static final int goods_selection_search_result_page_VALUE = 2277;
        /**
         * These numbers fall between 2277 and 2285, next to the goods selection pages around them.
         * They are easy to collide with when adding a page in that stretch.
         */
        public static final int poi_head_picture_page_VALUE = 2278;
        public static final int movie_gallary_page_VALUE = 2284;


        /**
         * <code>store_details_page = 2220</code>
         */
        public static final int store_details_page_VALUE = 2220;
        /**
         * <code>offline_store_list = 2055</code>
         */
        public static final int offline_store_list_VALUE = 2055;
        /**
         * 支付中间页
         * <code>payment_middle_page = 2192</code>
         */
        public static final int payment_middle_page_VALUE = 2192;
        /**
         * <code>xhs_tiny = 2208</code>
         */
        public static final int xhs_tiny_VALUE = 2208;

        /**
         * <code>xhs_themis = 2206;</code>
         */
        public static final int xhs_themis_VALUE = 2206;
        /**
         * <code>system_page = 2257;</code>
         */
        public static final int system_page_VALUE = 2257;
        /**
         * <code>goods_trial_page = 2287;</code>
         */
        public static final int goods_trial_page_VALUE = 2287;
        /**
         * <code>wallet_present_page = 2202;</code>
         */
        public static final int wallet_present_page_VALUE = 2202;
        /**
         * <code>wallet_bill_page = 2203;</code>
         */
        public static final int wallet_bill_page_VALUE = 2203;
        /**
         * <code>wallet_red_packet_records_page = 2204;</code>
         */
        public static final int wallet_red_packet_records_page_VALUE = 2204;
        /**
         * <code>wallet_home_page = 2205;</code>
         */
        public static final int wallet_home_page_VALUE = 2205;
        /**
         * <code>withdraw_page = 2045;</code>
         */
        public static final int withdraw_page_VALUE = 2045;
        /**
         * <code>withdraw_success_page = 2046;</code>
         */
        public static final int withdraw_success_page_VALUE = 2046;
        /**
         * <code>wechatpay_verify_page = 2047;</code>
         */
        public static final int wechatpay_verify_page_VALUE = 2047;
        /**
         * <code>recharge_coin_page = 2059;</code>
         */
        public static final int recharge_coin_page_VALUE = 2059;

        /**
         * <code>note_huati_extra_page = 2139;</code>
         */
        public static final int note_huati_extra_page_VALUE = 2139;
        /**
         * <code>goods_suit_page = 2070;</code>
         */
        public static final int goods_suit_page_VALUE = 2070;
        /**
         * <code>goods_huati_show_more_page = 2140;</code>
         */
        public static final int goods_huati_show_more_page_VALUE = 2140;
        /**
         * <code>goods_lottery = 2135;</code>
         */
        public static final int goods_lottery_VALUE = 2135;
        /**
         * <code>goods_trial = 2134;</code>
         */
        public static final int goods_trial_VALUE = 2134;
        /**
         * <code>mult_goods_comment = 2132;</code>
         */
        public static final int mult_goods_comment_VALUE = 2132;
        /**
         * <code>goods_lottery_ended = 2137;</code>
         */
        public static final int goods_lottery_ended_VALUE = 2137;
        /**
         * <code>goods_trial_my_apply = 2136;</code>
         */
        public static final int goods_trial_my_apply_VALUE = 2136;
        /**
         * <code>menu_view = 2143;</code>
         */
        public static final int menu_view_VALUE = 2143;
        /**
         * <code>push_daily_page = 2156;</code>
         */
        public static final int push_daily_page_VALUE = 2156;

        /**
         * <code>nearby_feed_poi_list = 2039;</code>
         */
        public static final int nearby_feed_poi_list_VALUE = 2039;
        /**
         * The nearby feed pages use the 110 to 114 block: 110, 111 (hotel, further down), 112, 113
         * and 114 (channel tab, further down). The block is split across this list, so check all
         * five before using a number in that range.
         */
        public static final int nearby_feed_restaurant_VALUE = 110;
        public static final int nearby_feed_shopping_VALUE = 112;
        public static final int nearby_feed_scene_VALUE = 113;
        /**
         * From here on most constants carry no javadoc line. The constant name itself is the page
         * name, and the number after it is the wire value.
         */
        public static final int music_page_VALUE = 2186;
        /**
         * At 2307 this is one of the higher numbers. The highest in this list is 2349, so new
         * pages above that value avoid every number used here.
         */
        public static final int map_page_VALUE = 2307;
        public static final int wow_ranking_page_VALUE = 2036;
        public static final int intro_video_page_VALUE = 2043;
        public static final int product_experience_page_VALUE = 2052;
        public static final int product_experiencer_list_page_VALUE = 2053;
        public static final int resurrect_landing_page_VALUE = 2305;
        /**
         * 2332 lies inside the portfolio and draft numbers further down (2329 to 2335). Keep that
         * in mind when adding pages near them.
         */
        public static final int link_goods_VALUE = 2332;
        /**
         * Part of the 110 to 114 nearby feed block that starts a few lines up.
         */
        public static final int nearby_feed_hotel_VALUE = 111;
        public static final int hotel_list_page_VALUE = 2312;
        public static final int trial_collection_page_VALUE = 2303;
        public static final int trial_address_create_view_VALUE = 2288;
        /**
         * The last member of the 110 to 114 nearby feed block. Any new nearby feed channel would
         * need 115 or a number outside this block, and that number must be checked against the
         * rest of the list.
         */
        public static final int nearby_feed_channel_tab_VALUE = 114;
        public static final int goods_selection_category_page_VALUE = 2323;
        public static final int goods_selection_search_entry_VALUE = 2324;
        public static final int goods_related_notes_list_page_VALUE = 2291;
        public static final int goods_lottery_detail_VALUE = 2174;
        public static final int search_result_image_VALUE = 2326;
        /**
         * The growth pages use 2293 to 2299 but are listed out of numeric order: 2294 and 2298 are
         * the answer pages, and 2297 comes last. A new growth page must check all of these
         * numbers, not just the neighbouring lines.
         */
        public static final int growth_guide_page_VALUE = 2293;
        public static final int growth_pet_select_page_VALUE = 2295;
        public static final int growth_pet_detail_page_VALUE = 2296;
        public static final int growth_answer_one_page_VALUE = 2294;
        public static final int growth_answer_two_page_VALUE = 2298;
        public static final int growth_modify_name_page_VALUE = 2299;
        public static final int growth_my_pet_page_VALUE = 2297;
        /**
         * 2198 sits just below 2199, which the message system page uses. Adjacent numbers in
         * different areas are common in this list.
         */
        public static final int soc_activity_page_VALUE = 2198;
        public static final int tag_book_page_VALUE = 2292;
        public static final int graduate_activity_page_VALUE = 2325;
        public static final int sister_pk_page_VALUE = 2335;
        /**
         * The portfolio pages use 2329, 2330 and 2331, and the draft page uses 2334. 2332 and 2335
         * are also taken, by other pages elsewhere in the list.
         */
        public static final int portfolio_edit_page_VALUE = 2330;
        public static final int portfolio_manage_page_VALUE = 2331;
        public static final int portfolio_page_VALUE = 2329;
        public static final int note_draft_page_VALUE = 2334;
        /**
         * The pages prefixed v_ use the run 2343 to 2349 with no gaps. The next free number after
         * this run is 2350, unless it is already taken elsewhere.
         */
        public static final int v_onboarding_audio_guide_page_VALUE = 2348;
        public static final int v_guide_page_VALUE = 2344;
        public static final int v_inspire_page_VALUE = 2343;
        public static final int v_onboarding_audio_effect_page_VALUE = 2349;
        public static final int v_video_edit_page_VALUE = 2345;
        public static final int v_upload_page_VALUE = 2346;
        public static final int v_permission_page_VALUE = 2347;

        /**
         * <code>xhs_gaia = 2179;</code>
         */
        public static final int xhs_gaia_VALUE = 2179;
        /**
         * <code>xhs_evaclient = 2229;</code>
         */
        public static final int xhs_evaclient_VALUE = 2229;
        /**
         * <code>xhs_givenchy = 2181;</code>
         */
        public static final int xhs_givenchy_VALUE = 2181;

        /**
         * 2044 lies between 2043 and 2045, which are used by the intro video page and the withdraw
         * page. Numbers in the 20xx range are densely packed.
         */
        public static final int im_share_page_VALUE = 2044;

        // mall_settlement shares its number with group_order and is an alias of it
        public static final PageId mall_settlement = PageId.group_order;

        /**
         * Number-to-constant lookup table handed to protobuf code that needs an EnumLiteMap for
         * this enum. It is created once per class load and is stateless, so it can be shared
         * across threads.
         */
        private static final Internal.EnumLiteMap<PageId>
                internalValueMap =
                new Internal.EnumLiteMap<PageId>() {
                    // All lookups go through forNumber, so the table and the direct call always
                    // give the same result for the same number.
                    @Override
                    public PageId findValueByNumber(int number) {
                        // Every lookup is forwarded here. A number that shares its value with
                        // another page resolves to whichever constant forNumber maps it to, so
                        // such entries cannot be told apart after decoding.
                        return PageId.forNumber(number);
                    }
                };

        /**
         * Wire number of this constant. It is final, so it is fixed when the constant is created
         * and never changes afterwards.
         */
        private final int value;

        /**
         * Enum constructors are implicitly private. Constants can only be created inside this
         * enum, and each one gets its number here.
         */
        PageId(int value) {
            this.value = value;
        }
    }
}
