package app.info;

import com.google.protobuf.Internal;

public final class DeviceInfoProto {

    /**
     * Protobuf-lite enum for event types. The constant list is empty, so no EventType instance
     * exists and only the *_VALUE ints are usable; each int is the number written on the wire.
     */
    public static enum EventType
        implements Internal.EnumLite {
      /**
       * This semicolon ends an empty constant list. Any constant added before it must pass its
       * wire number to the private constructor and should match a *_VALUE field.
       */
      ;

      /**
       * Wire numbers are not sequential: values near 10000 and above sit beside small ones. Never
       * renumber an existing value, because data already encoded with the old number would then
       * decode as a different event.
       */
      public static final int share_to_wechat_user_link_mzhan_VALUE = 79;
      public static final int share_to_wechat_user_link_wx_mp_VALUE = 78;
      public static final int share_to_weibo_VALUE = 75;
      public static final int skip_VALUE = 9;
      public static final int slide_to_bottom_VALUE = 64;
      public static final int slide_to_left_VALUE = 61;
      /**
       * The slide_to_next and slide_to_previous pair (10191, 10192) sits far from the other slide
       * values (61-64), so range checks over one group miss the other.
       */
      public static final int slide_to_next_VALUE = 10191;
      public static final int slide_to_previous_VALUE = 10192;
      public static final int slide_to_right_VALUE = 62;
      public static final int slide_to_top_VALUE = 63;
      public static final int start_broadcast_VALUE = 10045;
      public static final int step_into_page_VALUE = 143;
      public static final int submit_delivery_address_VALUE = 10114;
      public static final int subscribe_VALUE = 10126;
      public static final int subscribe_specific_discount_notify_VALUE = 170;
      /**
       * Numbers only need to be unique within this enum. Reusing one makes two names read back as
       * the same event.
       */
      public static final int take_screenshot_VALUE = 300;
      public static final int target_add_VALUE = 187;
      public static final int target_apply_VALUE = 10080;
      public static final int target_apply_return_VALUE = 10099;
      public static final int target_cancel_VALUE = 10006;
      public static final int target_close_VALUE = 272;
      public static final int target_confirm_VALUE = 10005;
      public static final int target_deselect_all_VALUE = 186;
      public static final int target_deselect_one_VALUE = 184;
      public static final int target_detail_VALUE = 10100;
      public static final int target_download_VALUE = 252;
      public static final int target_drag_adjust_VALUE = 10107;
      public static final int target_drag_drop_VALUE = 263;
      public static final int target_edit_VALUE = 189;
      public static final int target_edit_cancel_VALUE = 188;
      public static final int target_edit_end_VALUE = 182;
      public static final int target_edit_start_VALUE = 181;
      public static final int target_enter_full_screen_mode_VALUE = 250;
      public static final int target_enter_landscape_mode_VALUE = 10069;
      public static final int target_exit_VALUE = 10084;
      public static final int target_exit_full_screen_mode_VALUE = 251;
      public static final int target_exit_landscape_mode_VALUE = 10070;
      public static final int target_fetch_VALUE = 271;
      public static final int target_fold_VALUE = 112;
      public static final int target_import_VALUE = 10046;
      public static final int target_notify_VALUE = 10113;
      public static final int target_paste_VALUE = 10169;
      public static final int target_pin_VALUE = 10161;
      public static final int target_refresh_VALUE = 10172;
      /**
       * The render values run from start 257 to success 258 to fail 259. The request values run
       * from start 264 through abort 273, with success 265 and fail 266 between. Names, not
       * numeric order, give the lifecycle.
       */
      public static final int target_render_fail_VALUE = 259;
      public static final int target_render_start_VALUE = 257;
      public static final int target_render_success_VALUE = 258;
      public static final int target_request_abort_VALUE = 273;
      public static final int target_request_fail_VALUE = 266;
      public static final int target_request_start_VALUE = 264;
      public static final int target_request_success_VALUE = 265;
      public static final int target_reset_VALUE = 10196;
      public static final int target_save_fail_VALUE = 269;
      public static final int target_save_success_VALUE = 268;
      public static final int target_save_to_album_VALUE = 267;
      public static final int target_save_to_album_cancel_VALUE = 270;
      public static final int target_select_all_VALUE = 185;
      public static final int target_select_one_VALUE = 183;
      public static final int target_send_VALUE = 10075;
      public static final int target_send_success_VALUE = 10081;
      public static final int target_show_VALUE = 10145;
      public static final int target_submit_attempt_VALUE = 254;
      public static final int target_submit_fail_VALUE = 256;
      public static final int target_submit_success_VALUE = 255;
      public static final int target_switch_VALUE = 10180;
      public static final int target_unfold_VALUE = 111;
      public static final int target_unpin_VALUE = 10162;
      public static final int target_upload_VALUE = 253;
      public static final int target_upload_attempt_VALUE = 260;
      public static final int target_upload_fail_VALUE = 262;
      public static final int target_upload_success_VALUE = 261;
      public static final int target_view_end_VALUE = 10185;
      public static final int target_view_start_VALUE = 10184;
      public static final int undo_VALUE = 10190;
      public static final int unfav_VALUE = 8;
      public static final int unfav_api_VALUE = 12;
      public static final int unfollow_VALUE = 16;
      public static final int unfollow_api_VALUE = 26;
      public static final int unfollow_attempt_VALUE = 19;
      public static final int unfollow_cancel_VALUE = 20;
      public static final int unfollow_confirm_VALUE = 21;
      public static final int unlike_VALUE = 5;
      public static final int unlike_api_VALUE = 32;
      public static final int unsubscribe_VALUE = 10127;
      public static final int video_autoplay_VALUE = 103;
      public static final int video_end_VALUE = 104;
      public static final int video_mute_VALUE = 107;
      public static final int video_pause_VALUE = 102;
      public static final int video_play_VALUE = 101;
      public static final int video_resume_VALUE = 10072;
      public static final int video_start_VALUE = 106;
      public static final int video_stop_VALUE = 105;
      public static final int video_unmute_VALUE = 108;
      public static final int view_end_VALUE = 10044;
      public static final int view_start_VALUE = 10043;
      public static final int vote_VALUE = 10199;
      public static final int vote_attempt_VALUE = 10200;
      public static final int wallet_withdraw_VALUE = 10063;
      public static final int wallet_withdraw_alipay_VALUE = 10066;
      public static final int wallet_withdraw_all_VALUE = 10064;
      public static final int wallet_withdraw_wechat_VALUE = 10065;
      /**
       * zoom is 560, well past the nearby 2xx/3xx block, so code must not assume this enum stays
       * below a fixed bound.
       */
      public static final int zoom_VALUE = 560;

      // Resolves wire numbers back to enum constants.
      private static final Internal.EnumLiteMap<EventType>
          internalValueMap =
            new Internal.EnumLiteMap<EventType>() {
              // Protobuf-lite calls this when parsing to turn a wire int back into a constant.
              // Because the constant list is empty, the result depends wholly on forNumber.
              @Override
              public EventType findValueByNumber(int number) {
                return EventType.forNumber(number);
              }
            };

      /**
       * The wire number of this constant, fixed once it is built.
       */
      private final int value;

      private EventType(int value) {
        this.value = value;
      }
    }

}
