/*
 * Groups tracking string constants into nested holders: header names sent with app requests, keys
 * for content type and body length, and the page names used by action tracking.
 */
package app.tracker2;

/**
 * 常量定义
 */
public final class TrackerConstants {
    /**
     * app头部的一些key值
     */
    public final class AppHeaders {
        public static final String sauronHeader = "xysauron";
        public static final String processIdHeader = "XY-PROCESS-ID";
        public static final String contentTypeHeader = "Content-Type";
        public static final String contentLengthHeader = "Content-length";
        public static final String appDataHeader = "XY-App-Data";
    }

    /**
     * http 通信的头部信息，content type 及 body 长度
     */
    public final class ContentHeaders {
        /**
         * contentTypeHeaderKey and contentTypeKey hold the same string, so either name yields the
         * key "content_type".
         */
        public static final String contentTypeHeaderKey = "content_type";
        public static final String contentTypeKey = "content_type";
        public static final String contentLengthKey = "content_length";
    }


    /**
     * action tracker 的页面名
     */
    public final class PageNames {
        /**
         * Every page name is "Android_action_tracker_" followed by a page identifier, e.g.
         * "note_detail_page".
         */
        public static final String searchNotesResultPage = "Android_action_tracker_search_notes_result_page";
        public static final String searchGoodsResultPage = "Android_action_tracker_search_goods_result_page";
        public static final String searchUsersResultPage = "Android_action_tracker_search_users_result_page";
        public static final String matrixFollowFeedPage = "Android_action_tracker_matrix_follow_feed_page";
        public static final String matrixExploreFeedPage = "Android_action_tracker_matrix_explore_feed_page";
        public static final String matrixNearbyFeedPage = "Android_action_tracker_matrix_nearby_feed_page";
        public static final String matrixUserProfilePage = "Android_action_tracker_matrix_user_profile_page";
        public static final String noteDetailPage = "Android_action_tracker_note_detail_page";
    }
}
