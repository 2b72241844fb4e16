package com.draneto.CloudSee.customer;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource id constants, one nested class per resource type. Each value follows the platform's
 * packed layout: package byte, type byte, 16-bit entry index. For example, 0x7f0c0001 is package
 * 0x7f, type 0x0c, entry 1. Every field is a static final int with a literal initializer, so it is
 * a compile-time constant. That lets it appear in annotation attributes and switch case labels. It
 * also means javac copies the value into every class that reads it, so changing a value here only
 * takes effect in callers after they are recompiled. The values must match the ids in the packaged
 * resource table. Otherwise a lookup silently returns a different resource of the same type or
 * throws Resources.NotFoundException.
 */
public final class R2 {

    /**
     * View and item ids. All share type byte 0x0c, and the entry index rises by one per field in
     * sorted name order. Sorting is by character code, so upper-case names such as BOTTOM through
     * TOP come before every lower-case name.
     */
    public static final class id {
        @IdRes
        public static final int BOTTOM = 0x7f0c0001;
        @IdRes
        public static final int CENTER = 0x7f0c0002;
        @IdRes
        public static final int LEFT = 0x7f0c0003;
        @IdRes
        public static final int LL_imageViews = 0x7f0c0004;
        @IdRes
        public static final int LinearLayout_ = 0x7f0c0005;
        @IdRes
        public static final int LinearLayout_view = 0x7f0c0006;
        @IdRes
        public static final int RIGHT = 0x7f0c0007;
        /**
         * RelativeLayout_1 sorts before Relevant because 'a' (0x61) is below 'e' (0x65) in
         * character code.
         */
        @IdRes
        public static final int RelativeLayout_1 = 0x7f0c0008;
        @IdRes
        public static final int RelativeLayout_2 = 0x7f0c0009;
        @IdRes
        public static final int Relevant = 0x7f0c000a;
        @IdRes
        public static final int TOP = 0x7f0c000b;

        /**
         * First lower-case name, so ordering continues here at entry 0x000c after TOP at 0x000b.
         */
        @IdRes
        public static final int about_base_deal = 0x7f0c000c;
        @IdRes
        public static final int about_base_homepage = 0x7f0c000d;
        @IdRes
        public static final int about_base_homepic = 0x7f0c000e;
        @IdRes
        public static final int about_base_more = 0x7f0c000f;
        @IdRes
        public static final int about_base_service = 0x7f0c0010;
        @IdRes
        public static final int about_base_share = 0x7f0c0011;
        @IdRes
        public static final int about_base_spitslop = 0x7f0c0012;
        @IdRes
        public static final int about_base_statement = 0x7f0c0013;
        /**
         * about_base_updat2e and about_base_update are separate ids, 0x14 and 0x15. Swapping one
         * for the other binds a different view with no compile error, because both are plain ints.
         */
        @IdRes
        public static final int about_base_updat2e = 0x7f0c0014;
        @IdRes
        public static final int about_base_update = 0x7f0c0015;
        @IdRes
        public static final int about_base_version = 0x7f0c0016;
        @IdRes
        public static final int about_mail = 0x7f0c0017;
        @IdRes
        public static final int about_phone = 0x7f0c0018;
        @IdRes
        public static final int about_qq = 0x7f0c0019;
        @IdRes
        public static final int about_share_pop_pop = 0x7f0c001a;
        @IdRes
        public static final int about_spit_contact = 0x7f0c001b;
        @IdRes
        public static final int about_spit_count = 0x7f0c001c;
        @IdRes
        public static final int about_spit_info = 0x7f0c001d;
        @IdRes
        public static final int acceptbtn = 0x7f0c001e;
        @IdRes
        public static final int account_about_us = 0x7f0c001f;
        @IdRes
        public static final int account_friend_recommendation = 0x7f0c0020;
        @IdRes
        public static final int account_neophyty_operation = 0x7f0c0021;
        @IdRes
        public static final int account_software_settings = 0x7f0c0022;
        /**
         * Entry 0x0023 is 35. Names in the action_ group continue the same contiguous run up to
         * action_mode_bar.
         */
        @IdRes
        public static final int action0 = 0x7f0c0023;
        @IdRes
        public static final int action_bar = 0x7f0c0024;
        @IdRes
        public static final int action_bar_activity_content = 0x7f0c0025;
        @IdRes
        public static final int action_bar_container = 0x7f0c0026;
        @IdRes
        public static final int action_bar_root = 0x7f0c0027;
        @IdRes
        public static final int action_bar_spinner = 0x7f0c0028;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0c0029;
        @IdRes
        public static final int action_bar_title = 0x7f0c002a;
        @IdRes
        public static final int action_container = 0x7f0c002b;
        @IdRes
        public static final int action_context_bar = 0x7f0c002c;
        @IdRes
        public static final int action_divider = 0x7f0c002d;
        @IdRes
        public static final int action_image = 0x7f0c002e;
        @IdRes
        public static final int action_menu_divider = 0x7f0c002f;
        @IdRes
        public static final int action_menu_presenter = 0x7f0c0030;
        /**
         * Last id shown, entry 0x0031 (49). A new id inserted in name order takes its place in the
         * sequence, and the fields after it would each move up by one.
         */
        @IdRes
        public static final int action_mode_bar = 0x7f0c0031;
    }
    /**
     * Integer resource ids with type byte 0x0d. Each field names a resource, not the number
     * itself. A caller must read the number through Resources.getInteger, and passing the field
     * directly as a duration or count uses the id as that number.
     */
    public static final class integer {

        /**
         * Entry 0x0001; the integer entries run contiguously to 0x0011 (17).
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0d0003;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0d0004;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0005;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0d0006;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0d0007;
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 0x7f0d0008;
        /**
         * Holds the id 0x7f0d0009, not a time. The actual duration comes only from the resource
         * lookup.
         */
        @IntegerRes
        public static final int hide_password_duration = 0x7f0d0009;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 0x7f0d000a;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 0x7f0d000b;
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 0x7f0d000c;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0d000d;
        /**
         * Pairs with hide_password_duration by name only. Nothing here ties the two values
         * together, and each must be looked up on its own.
         */
        @IntegerRes
        public static final int show_password_duration = 0x7f0d000e;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000f;
        /**
         * viewfinder_border_length and viewfinder_border_width are adjacent entries 0x10 and 0x11.
         * Only the looked-up resource values carry any size; the ids do not.
         */
        @IntegerRes
        public static final int viewfinder_border_length = 0x7f0d0010;
        @IntegerRes
        public static final int viewfinder_border_width = 0x7f0d0011;

    }

    /**
     * String resource ids with type byte 0x15, read through getString or getText. The entries
     * shown run contiguously from 0x050b (1291) to 0x05f4 (1524), each one above the last in name
     * order.
     */
    public static final class string {
        @StringRes
        public static final int umeng_socialize_share_video_content=0x7f15050b;
        @StringRes
        public static final int umeng_socialize_share_wx_not_install=0x7f15050c;
        @StringRes
        public static final int umeng_socialize_share_wx_not_support=0x7f15050d;
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform=0x7f15050e;
        @StringRes
        public static final int umeng_socialize_text_authorize=0x7f15050f;
        @StringRes
        public static final int umeng_socialize_text_choose_account=0x7f150510;
        @StringRes
        public static final int umeng_socialize_text_comment_hint=0x7f150511;
        @StringRes
        public static final int umeng_socialize_text_douban_key=0x7f150512;
        @StringRes
        public static final int umeng_socialize_text_friend_list=0x7f150513;
        @StringRes
        public static final int umeng_socialize_text_loading_message=0x7f150514;
        @StringRes
        public static final int umeng_socialize_text_login_fail=0x7f150515;
        @StringRes
        public static final int umeng_socialize_text_qq_key=0x7f150516;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key=0x7f150517;
        @StringRes
        public static final int umeng_socialize_text_renren_key=0x7f150518;
        @StringRes
        public static final int umeng_socialize_text_sina_key=0x7f150519;
        @StringRes
        public static final int umeng_socialize_text_tencent_key=0x7f15051a;
        @StringRes
        public static final int umeng_socialize_text_tencent_no_connection=0x7f15051b;
        @StringRes
        public static final int umeng_socialize_text_tencent_no_install=0x7f15051c;
        @StringRes
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f15051d;
        @StringRes
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f15051e;
        @StringRes
        public static final int umeng_socialize_text_ucenter=0x7f15051f;
        @StringRes
        public static final int umeng_socialize_text_unauthorize=0x7f150520;
        @StringRes
        public static final int umeng_socialize_text_visitor=0x7f150521;
        @StringRes
        public static final int umeng_socialize_text_waitting=0x7f150522;
        @StringRes
        public static final int umeng_socialize_text_waitting_message=0x7f150523;
        @StringRes
        public static final int umeng_socialize_text_waitting_qq=0x7f150524;
        @StringRes
        public static final int umeng_socialize_text_waitting_qzone=0x7f150525;
        @StringRes
        public static final int umeng_socialize_text_waitting_redirect=0x7f150526;
        @StringRes
        public static final int umeng_socialize_text_waitting_share=0x7f150527;
        @StringRes
        public static final int umeng_socialize_text_waitting_weixin=0x7f150528;
        @StringRes
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f150529;
        @StringRes
        public static final int umeng_socialize_text_waitting_yixin=0x7f15052a;
        @StringRes
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f15052b;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key=0x7f15052c;
        @StringRes
        public static final int umeng_socialize_text_weixin_key=0x7f15052d;
        @StringRes
        public static final int umeng_socialize_tip_blacklist=0x7f15052e;
        @StringRes
        public static final int umeng_socialize_tip_loginfailed=0x7f15052f;
        @StringRes
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f150530;
        @StringRes
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f150531;
        /**
         * unknown follows the umeng_socialize_ names because 'n' (0x6e) sorts after 'm' (0x6d).
         */
        @StringRes
        public static final int unknown=0x7f150532;
        @StringRes
        public static final int update=0x7f150533;
        /**
         * update sorts before update_device_to_support_this_func because a name that is a prefix
         * of another comes first.
         */
        @StringRes
        public static final int update_device_to_support_this_func=0x7f150534;
        @StringRes
        public static final int user_logout_cancel=0x7f150535;
        @StringRes
        public static final int user_logout_tips=0x7f150536;
        @StringRes
        public static final int user_logout_yes=0x7f150537;
        @StringRes
        public static final int user_or_pwd_wrong=0x7f150538;
        /**
         * usercenter_ names follow user_ names because '_' (0x5f) sorts below 'c' (0x63).
         */
        @StringRes
        public static final int usercenter_bind_check_bindemail=0x7f150539;
        @StringRes
        public static final int usercenter_bind_check_bindphone=0x7f15053a;
        @StringRes
        public static final int usercenter_bind_check_fail=0x7f15053b;
        @StringRes
        public static final int usercenter_bind_check_load=0x7f15053c;
        @StringRes
        public static final int usercenter_bind_inputilegal=0x7f15053d;
        @StringRes
        public static final int usercenter_bind_rightnow=0x7f15053e;
        @StringRes
        public static final int usercenter_bind_success=0x7f15053f;
        @StringRes
        public static final int usercenter_bind_verity=0x7f150540;
        @StringRes
        public static final int usercenter_bind_verity_get=0x7f150541;
        @StringRes
        public static final int usercenter_bind_verity_get_again=0x7f150542;
        @StringRes
        public static final int usercenter_bindemail_address=0x7f150543;
        @StringRes
        public static final int usercenter_bindphone_number=0x7f150544;
        @StringRes
        public static final int usercenter_clear_cache=0x7f150545;
        @StringRes
        public static final int usercenter_clear_cache_ok=0x7f150546;
        @StringRes
        public static final int usercenter_clear_the_cache=0x7f150547;
        @StringRes
        public static final int usercenter_clear_the_cache_cancel=0x7f150548;
        @StringRes
        public static final int usercenter_clear_the_cache_somfirm=0x7f150549;
        @StringRes
        public static final int usercenter_friend_recommendation=0x7f15054a;
        @StringRes
        public static final int usercenter_head_save_fail=0x7f15054b;
        @StringRes
        public static final int usercenter_headimg_choose=0x7f15054c;
        @StringRes
        public static final int usercenter_headimg_new=0x7f15054d;
        @StringRes
        public static final int usercenter_headimg_tip=0x7f15054e;
        @StringRes
        public static final int usercenter_main_bindemail=0x7f15054f;
        @StringRes
        public static final int usercenter_main_bindphone=0x7f150550;
        @StringRes
        public static final int usercenter_main_headimg=0x7f150551;
        @StringRes
        public static final int usercenter_main_nickname=0x7f150552;
        @StringRes
        public static final int usercenter_main_nickname_set=0x7f150553;
        @StringRes
        public static final int usercenter_main_resetpwd=0x7f150554;
        @StringRes
        public static final int usercenter_main_title=0x7f150555;
        @StringRes
        public static final int usercenter_main_unbind=0x7f150556;
        @StringRes
        public static final int usercenter_main_unbind_mail=0x7f150557;
        @StringRes
        public static final int usercenter_main_unbind_phone=0x7f150558;
        @StringRes
        public static final int usercenter_mobile_data_traffic_statistics=0x7f150559;
        @StringRes
        public static final int usercenter_mobile_data_traffic_statistics_clean=0x7f15055a;
        @StringRes
        public static final int usercenter_mobile_data_traffic_statistics_this_month=0x7f15055b;
        @StringRes
        public static final int usercenter_mobile_data_traffic_statistics_this_time=0x7f15055c;
        @StringRes
        public static final int usercenter_mobile_data_traffic_statistics_today=0x7f15055d;
        @StringRes
        public static final int usercenter_mobile_data_traffic_statistics_total=0x7f15055e;
        @StringRes
        public static final int usercenter_mtu_failed=0x7f15055f;
        @StringRes
        public static final int usercenter_mtu_success=0x7f150560;
        @StringRes
        public static final int usercenter_neophyty_operation=0x7f150561;
        @StringRes
        public static final int usercenter_nickname_change_fali=0x7f150562;
        @StringRes
        public static final int usercenter_nickname_fail=0x7f150563;
        @StringRes
        public static final int usercenter_nickname_hint=0x7f150564;
        @StringRes
        public static final int usercenter_reset_commit=0x7f150565;
        @StringRes
        public static final int usercenter_reset_new_ilegal=0x7f150566;
        @StringRes
        public static final int usercenter_reset_pwd_ilegal=0x7f150567;
        @StringRes
        public static final int usercenter_reset_pwd_notmatch=0x7f150568;
        @StringRes
        public static final int usercenter_reset_success=0x7f150569;
        @StringRes
        public static final int usercenter_resetpwd_new=0x7f15056a;
        @StringRes
        public static final int usercenter_resetpwd_newagain=0x7f15056b;
        @StringRes
        public static final int usercenter_resetpwd_old=0x7f15056c;
        @StringRes
        public static final int usercenter_set_dev=0x7f15056d;
        @StringRes
        public static final int usercenter_set_devmode_multi=0x7f15056e;
        @StringRes
        public static final int usercenter_set_devmode_single=0x7f15056f;
        @StringRes
        public static final int usercenter_set_mtu=0x7f150570;
        @StringRes
        public static final int usercenter_set_mtu_title=0x7f150571;
        @StringRes
        public static final int usercenter_set_mtu_value_1=0x7f150572;
        @StringRes
        public static final int usercenter_set_mtu_value_2=0x7f150573;
        @StringRes
        public static final int usercenter_set_push_msg=0x7f150574;
        @StringRes
        public static final int usercenter_set_push_msg_switch=0x7f150575;
        @StringRes
        public static final int usercenter_set_push_sound=0x7f150576;
        @StringRes
        public static final int usercenter_set_push_sound_tip=0x7f150577;
        @StringRes
        public static final int usercenter_set_push_sound_voice=0x7f150578;
        @StringRes
        public static final int usercenter_set_push_title=0x7f150579;
        @StringRes
        public static final int usercenter_set_push_vibrate=0x7f15057a;
        @StringRes
        public static final int usercenter_set_scene_title=0x7f15057b;
        @StringRes
        public static final int usercenter_set_screen=0x7f15057c;
        @StringRes
        public static final int usercenter_set_slide=0x7f15057d;
        @StringRes
        public static final int usercenter_set_title=0x7f15057e;
        @StringRes
        public static final int usercenter_sure_change=0x7f15057f;
        /**
         * username comes after every usercenter_ name because 'n' sorts after 'c' at the fifth
         * character.
         */
        @StringRes
        public static final int username=0x7f150580;
        @StringRes
        public static final int video_alarm=0x7f150581;
        @StringRes
        public static final int video_change=0x7f150582;
        @StringRes
        public static final int video_check=0x7f150583;
        @StringRes
        public static final int video_download=0x7f150584;
        @StringRes
        public static final int video_download_failed=0x7f150585;
        @StringRes
        public static final int video_download_success=0x7f150586;
        @StringRes
        public static final int video_kind=0x7f150587;
        @StringRes
        public static final int video_load_failed=0x7f150588;
        @StringRes
        public static final int video_motion=0x7f150589;
        @StringRes
        public static final int video_nodata_failed=0x7f15058a;
        @StringRes
        public static final int video_normal=0x7f15058b;
        @StringRes
        public static final int video_path=0x7f15058c;
        @StringRes
        public static final int video_play=0x7f15058d;
        @StringRes
        public static final int video_searching=0x7f15058e;
        @StringRes
        public static final int video_start_time=0x7f15058f;
        @StringRes
        public static final int video_time=0x7f150590;
        @StringRes
        public static final int voice_call_ap=0x7f150591;
        @StringRes
        public static final int voice_call_ap_tips=0x7f150592;
        @StringRes
        public static final int wait_change_one_screen=0x7f150593;
        @StringRes
        public static final int wait_connect=0x7f150594;
        @StringRes
        public static final int wait_restart=0x7f150595;
        @StringRes
        public static final int waiting=0x7f150596;
        @StringRes
        public static final int wave_config_first_highlight=0x7f150597;
        @StringRes
        public static final int wave_config_first_tips1=0x7f150598;
        @StringRes
        public static final int wave_config_first_tips2=0x7f150599;
        /**
         * The upper-case SSID inside this name does not move it ahead of other wave_config_ names.
         * Ordering is decided at the first differing character, 'h' here against 'l' in
         * wave_config_last_tips1.
         */
        @StringRes
        public static final int wave_config_hint_SSID=0x7f15059a;
        @StringRes
        public static final int wave_config_last_tips1=0x7f15059b;
        /**
         * wave_config_last_tips1_1 sorts directly after wave_config_last_tips1, again because a
         * prefix sorts first.
         */
        @StringRes
        public static final int wave_config_last_tips1_1=0x7f15059c;
        @StringRes
        public static final int wave_config_last_tips2=0x7f15059d;
        @StringRes
        public static final int wave_config_last_tips2_1=0x7f15059e;
        @StringRes
        public static final int wave_config_search_tips1=0x7f15059f;
        @StringRes
        public static final int wave_config_search_tips1_1=0x7f1505a0;
        @StringRes
        public static final int wave_config_search_tips2=0x7f1505a1;
        @StringRes
        public static final int wave_config_second_tips1=0x7f1505a2;
        @StringRes
        public static final int wave_config_second_tips2=0x7f1505a3;
        @StringRes
        public static final int wave_config_start_text=0x7f1505a4;
        @StringRes
        public static final int wave_config_success=0x7f1505a5;
        @StringRes
        public static final int wave_config_third_tips1=0x7f1505a6;
        @StringRes
        public static final int wave_config_third_tips1_1=0x7f1505a7;
        @StringRes
        public static final int wave_config_third_tips2=0x7f1505a8;
        @StringRes
        public static final int wave_config_third_tips2_1=0x7f1505a9;
        @StringRes
        public static final int wave_first=0x7f1505aa;
        @StringRes
        public static final int wave_firstdescrione=0x7f1505ab;
        @StringRes
        public static final int wave_second=0x7f1505ac;
        @StringRes
        public static final int wave_seconddescri=0x7f1505ad;
        @StringRes
        public static final int wave_send_btn_text=0x7f1505ae;
        @StringRes
        public static final int wave_show=0x7f1505af;
        @StringRes
        public static final int wave_wifi_pwd_hint=0x7f1505b0;
        @StringRes
        public static final int wealth_btn_refresh_score=0x7f1505b1;
        @StringRes
        public static final int wealth_cash_alipay=0x7f1505b2;
        /**
         * Names that differ only in a numeric suffix sort as text, not by number.
         * wealth_cash_alipay_100 (0x05b3) therefore comes before wealth_cash_alipay_20 (0x05b4)
         * and wealth_cash_alipay_200 (0x05b5).
         */
        @StringRes
        public static final int wealth_cash_alipay_100=0x7f1505b3;
        @StringRes
        public static final int wealth_cash_alipay_20=0x7f1505b4;
        @StringRes
        public static final int wealth_cash_alipay_200=0x7f1505b5;
        @StringRes
        public static final int wealth_cash_alipay_50=0x7f1505b6;
        @StringRes
        public static final int wealth_consume_alipay=0x7f1505b7;
        @StringRes
        public static final int wealth_consume_exchange_socre=0x7f1505b8;
        @StringRes
        public static final int wealth_consume_phone=0x7f1505b9;
        @StringRes
        public static final int wealth_consume_phone_100=0x7f1505ba;
        @StringRes
        public static final int wealth_consume_phone_20=0x7f1505bb;
        @StringRes
        public static final int wealth_consume_phone_50=0x7f1505bc;
        @StringRes
        public static final int wealth_consume_phone_exchange_score=0x7f1505bd;
        @StringRes
        public static final int wealth_consume_self_support=0x7f1505be;
        @StringRes
        public static final int wealth_consume_self_support_coupon=0x7f1505bf;
        @StringRes
        public static final int wealth_consume_tmall_coupon=0x7f1505c0;
        @StringRes
        public static final int wealth_function_active=0x7f1505c1;
        @StringRes
        public static final int wealth_function_more=0x7f1505c2;
        @StringRes
        public static final int wealth_function_more_tips=0x7f1505c3;
        @StringRes
        public static final int wealth_function_shop=0x7f1505c4;
        @StringRes
        public static final int wealth_function_sign_on=0x7f1505c5;
        @StringRes
        public static final int wealth_function_task=0x7f1505c6;
        @StringRes
        public static final int wealth_function_withdraws_cash=0x7f1505c7;
        @StringRes
        public static final int wealth_not_login_tips=0x7f1505c8;
        @StringRes
        public static final int wealth_point=0x7f1505c9;
        @StringRes
        public static final int wealth_point_exchange_record=0x7f1505ca;
        @StringRes
        public static final int wealth_point_text=0x7f1505cb;
        @StringRes
        public static final int wealth_receive_score_success=0x7f1505cc;
        @StringRes
        public static final int wealth_sign_on=0x7f1505cd;
        @StringRes
        public static final int wealth_sign_on_failed=0x7f1505ce;
        @StringRes
        public static final int wealth_sign_on_failed_btn=0x7f1505cf;
        @StringRes
        public static final int wealth_sign_on_success=0x7f1505d0;
        @StringRes
        public static final int wealth_sign_on_success_btn=0x7f1505d1;
        @StringRes
        public static final int wealth_sign_on_title_ng=0x7f1505d2;
        @StringRes
        public static final int wealth_sign_on_title_ok=0x7f1505d3;
        @StringRes
        public static final int wealth_task_1=0x7f1505d4;
        @StringRes
        public static final int wealth_task_2=0x7f1505d5;
        @StringRes
        public static final int wealth_task_3=0x7f1505d6;
        @StringRes
        public static final int wealth_task_4=0x7f1505d7;
        @StringRes
        public static final int wealth_task_5=0x7f1505d8;
        @StringRes
        public static final int wealth_task_des_1=0x7f1505d9;
        @StringRes
        public static final int wealth_task_des_2=0x7f1505da;
        @StringRes
        public static final int wealth_task_des_3=0x7f1505db;
        @StringRes
        public static final int wealth_task_des_4=0x7f1505dc;
        @StringRes
        public static final int wealth_task_des_5=0x7f1505dd;
        @StringRes
        public static final int wealth_task_detail_has_receive=0x7f1505de;
        @StringRes
        public static final int wealth_task_detail_not_satisfy=0x7f1505df;
        @StringRes
        public static final int wealth_task_detail_not_sign=0x7f1505e0;
        @StringRes
        public static final int wealth_task_detail_receive=0x7f1505e1;
        @StringRes
        public static final int wealth_task_detail_score=0x7f1505e2;
        @StringRes
        public static final int wealth_tips_local_login=0x7f1505e3;
        @StringRes
        public static final int wealth_total_score=0x7f1505e4;
        /**
         * The digits in the web_error_ names are part of the name only. The lookup key is the id
         * value, entry 0x05e5 here.
         */
        @StringRes
        public static final int web_error_000=0x7f1505e5;
        @StringRes
        public static final int web_error_407=0x7f1505e6;
        @StringRes
        public static final int web_error_601=0x7f1505e7;
        @StringRes
        public static final int web_error_602=0x7f1505e8;
        @StringRes
        public static final int web_error_603=0x7f1505e9;
        @StringRes
        public static final int web_error_604=0x7f1505ea;
        @StringRes
        public static final int week=0x7f1505eb;
        @StringRes
        public static final int welcome_tips=0x7f1505ec;
        @StringRes
        public static final int wifi_config=0x7f1505ed;
        @StringRes
        public static final int wifi_details_describe=0x7f1505ee;
        @StringRes
        public static final int wifi_info=0x7f1505ef;
        @StringRes
        public static final int wifi_jurisdiction_title=0x7f1505f0;
        @StringRes
        public static final int wifi_reset_failed=0x7f1505f1;
        /**
         * A name starting with a digit-bearing word still sorts by character code.
         * x86_not_support_smart_connection lands between wifi_reset_failed and yesterday.
         */
        @StringRes
        public static final int x86_not_support_smart_connection=0x7f1505f2;
        @StringRes
        public static final int yesterday=0x7f1505f3;
        /**
         * Last string entry, 0x05f4 = 1524. A new string inserted in name order takes its place in
         * the sequence, and each later entry shifts by one.
         */
        @StringRes
        public static final int yst_id=0x7f1505f4;


    }
}
