package com.draneto.CloudSee.guest;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds resource IDs as static final int constants grouped by resource type, mirroring the
 * nested-class layout of an Android R class. Because every field is a compile-time constant, javac
 * copies the number into each class that reads it, so a changed value only takes effect in callers
 * that are recompiled. Being constant is also what lets these fields appear in annotation
 * arguments and switch case labels.
 */
public final class R2 {
    public static final class integer {
        /**
         * A resource ID packs package, type and entry as 0xPPTTEEEE. Here 2131558401 is
         * 0x7F0D0001: package 0x7F, type 0x0D, entry 0x0001. Every field in this group shares the
         * 0x7F0D prefix.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558403;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558404;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558407;
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 2131558408;
        @IntegerRes
        public static final int hide_password_duration = 2131558409;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 2131558410;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 2131558411;
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 2131558412;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 2131558413;
        @IntegerRes
        public static final int show_password_duration = 2131558414;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558415;
        @IntegerRes
        public static final int viewfinder_border_length = 2131558416;
        /**
         * The last integer entry, 2131558417, is 0x7F0D0011. That gives 17 consecutive entries
         * from 0x0001, one per field in this group, with no gaps.
         */
        @IntegerRes
        public static final int viewfinder_border_width = 2131558417;
    }

    /**
     * View ID constants, the values used with findViewById and the android:id attribute. Within
     * this group the numbers rise by one in the same order as the sorted names. Adding or renaming
     * an ID by hand would break that order and could collide with an existing value. Two names
     * sharing one number would resolve to the same view.
     */
    public static final class id {
        /**
         * 2131492865 is 0x7F0C0001: package 0x7F, type 0x0C, entry 0x0001. IDs and integers differ
         * only in the type byte, so equal entry numbers in different groups are different
         * resources.
         */
        @IdRes
        public static final int LL_imageViews = 2131492865;
        /**
         * LinearLayout_ and LinearLayout_view are separate names with separate IDs. A trailing
         * underscore alone is enough to make a distinct entry, and the same applies to answer_zan
         * and answer_zan_.
         */
        @IdRes
        public static final int LinearLayout_ = 2131492866;
        @IdRes
        public static final int LinearLayout_view = 2131492867;
        @IdRes
        public static final int RelativeLayout_1 = 2131492868;
        @IdRes
        public static final int RelativeLayout_2 = 2131492869;
        @IdRes
        public static final int Relevant = 2131492870;
        @IdRes
        public static final int about_base_deal = 2131492871;
        @IdRes
        public static final int about_base_homepage = 2131492872;
        @IdRes
        public static final int about_base_homepic = 2131492873;
        @IdRes
        public static final int about_base_more = 2131492874;
        @IdRes
        public static final int about_base_service = 2131492875;
        @IdRes
        public static final int about_base_share = 2131492876;
        @IdRes
        public static final int about_base_spitslop = 2131492877;
        @IdRes
        public static final int about_base_statement = 2131492878;
        /**
         * about_base_updat2e and about_base_update are two distinct entries, one number apart.
         * Code that uses one does not reach the view of the other.
         */
        @IdRes
        public static final int about_base_updat2e = 2131492879;
        @IdRes
        public static final int about_base_update = 2131492880;
        @IdRes
        public static final int about_base_version = 2131492881;
        @IdRes
        public static final int about_mail = 2131492882;
        @IdRes
        public static final int about_phone = 2131492883;
        @IdRes
        public static final int about_qq = 2131492884;
        @IdRes
        public static final int about_share_pop_pop = 2131492885;
        @IdRes
        public static final int about_spit_contact = 2131492886;
        @IdRes
        public static final int about_spit_count = 2131492887;
        @IdRes
        public static final int about_spit_info = 2131492888;
        @IdRes
        public static final int acceptbtn = 2131492889;
        @IdRes
        public static final int account_about_us = 2131492890;
        @IdRes
        public static final int account_friend_recommendation = 2131492891;
        @IdRes
        public static final int account_neophyty_operation = 2131492892;
        @IdRes
        public static final int account_software_settings = 2131492893;
        @IdRes
        public static final int action0 = 2131492894;
        @IdRes
        public static final int action_bar = 2131492895;
        @IdRes
        public static final int action_bar_activity_content = 2131492896;
        @IdRes
        public static final int action_bar_container = 2131492897;
        @IdRes
        public static final int action_bar_root = 2131492898;
        @IdRes
        public static final int action_bar_spinner = 2131492899;
        @IdRes
        public static final int action_bar_subtitle = 2131492900;
        @IdRes
        public static final int action_bar_title = 2131492901;
        @IdRes
        public static final int action_container = 2131492902;
        @IdRes
        public static final int action_context_bar = 2131492903;
        @IdRes
        public static final int action_divider = 2131492904;
        @IdRes
        public static final int action_image = 2131492905;
        @IdRes
        public static final int action_menu_divider = 2131492906;
        @IdRes
        public static final int action_menu_presenter = 2131492907;
        @IdRes
        public static final int action_mode_bar = 2131492908;
        @IdRes
        public static final int action_mode_bar_stub = 2131492909;
        @IdRes
        public static final int action_mode_close_button = 2131492910;
        @IdRes
        public static final int action_text = 2131492911;
        @IdRes
        public static final int actions = 2131492912;
        @IdRes
        public static final int activity_answer_title = 2131492913;
        @IdRes
        public static final int activity_chooser_view_content = 2131492914;
        @IdRes
        public static final int activity_new_add_wifi_device = 2131492915;
        @IdRes
        public static final int add = 2131492916;
        @IdRes
        public static final int add_answer_richText = 2131492917;
        @IdRes
        public static final int add_by_wave = 2131492918;
        @IdRes
        public static final int add_describe_LL = 2131492919;
        @IdRes
        public static final int add_describe_album = 2131492920;
        @IdRes
        public static final int add_describe_keyboard = 2131492921;
        @IdRes
        public static final int add_describe_richText = 2131492922;
        @IdRes
        public static final int add_device_btn = 2131492923;
        @IdRes
        public static final int add_new_dev_layout = 2131492924;
        @IdRes
        public static final int add_your_view_here = 2131492925;
        @IdRes
        public static final int adddevice_layout = 2131492926;
        @IdRes
        public static final int adddevice_webview = 2131492927;
        @IdRes
        public static final int alarm_checkbox = 2131492928;
        @IdRes
        public static final int alarm_switch = 2131492929;
        @IdRes
        public static final int alarm_time = 2131492930;
        @IdRes
        public static final int alarmnet = 2131492931;
        @IdRes
        public static final int album_capture_capture = 2131492932;
        @IdRes
        public static final int album_capture_check = 2131492933;
        @IdRes
        public static final int album_capture_check_flag = 2131492934;
        @IdRes
        public static final int album_capture_delete = 2131492935;
        @IdRes
        public static final int album_capture_show = 2131492936;
        @IdRes
        public static final int album_menu_file_info = 2131492937;
        @IdRes
        public static final int album_menu_info = 2131492938;
        @IdRes
        public static final int album_menu_listview = 2131492939;
        @IdRes
        public static final int album_menu_name = 2131492940;
        @IdRes
        public static final int album_menu_pic = 2131492941;
        @IdRes
        public static final int album_nofile = 2131492942;
        @IdRes
        public static final int album_nofile_info = 2131492943;
        @IdRes
        public static final int album_video_flag = 2131492944;
        @IdRes
        public static final int album_viewpager = 2131492945;
        @IdRes
        public static final int alertTitle = 2131492946;
        @IdRes
        public static final int always = 2131492947;
        @IdRes
        public static final int answer_LL_1 = 2131492948;
        @IdRes
        public static final int answer_LL_2 = 2131492949;
        @IdRes
        public static final int answer_collection = 2131492950;
        @IdRes
        public static final int answer_comment = 2131492951;
        @IdRes
        public static final int answer_comment_count = 2131492952;
        @IdRes
        public static final int answer_head_comment = 2131492953;
        @IdRes
        public static final int answer_head_tiem = 2131492954;
        @IdRes
        public static final int answer_head_username = 2131492955;
        @IdRes
        public static final int answer_head_username_1 = 2131492956;
        @IdRes
        public static final int answer_head_username_2 = 2131492957;
        @IdRes
        public static final int answer_head_username_3 = 2131492958;
        @IdRes
        public static final int answer_head_webview = 2131492959;
        @IdRes
        public static final int answer_item_content = 2131492960;
        @IdRes
        public static final int answer_item_content_1 = 2131492961;
        @IdRes
        public static final int answer_item_content_2 = 2131492962;
        @IdRes
        public static final int answer_item_content_3 = 2131492963;
        @IdRes
        public static final int answer_item_fabulous = 2131492964;
        @IdRes
        public static final int answer_item_fabulous_count = 2131492965;
        @IdRes
        public static final int answer_item_imageView = 2131492966;
        @IdRes
        public static final int answer_item_recyclerView = 2131492967;
        @IdRes
        public static final int answer_recyclerView = 2131492968;
        @IdRes
        public static final int answer_reply_total = 2131492969;
        @IdRes
        public static final int answer_tiem_1 = 2131492970;
        @IdRes
        public static final int answer_tiem_2 = 2131492971;
        @IdRes
        public static final int answer_tiem_3 = 2131492972;
        @IdRes
        public static final int answer_time = 2131492973;
        @IdRes
        public static final int answer_zan = 2131492974;
        @IdRes
        public static final int answer_zan_ = 2131492975;
        @IdRes
        public static final int answer_zan_count = 2131492976;
        @IdRes
        public static final int ap_next = 2131492977;
        @IdRes
        public static final int arrow_img = 2131492978;
        @IdRes
        public static final int async = 2131492979;
        @IdRes
        public static final int auto = 2131492980;
        @IdRes
        public static final int auto_focus = 2131492981;
        @IdRes
        public static final int auto_img = 2131492982;
        @IdRes
        public static final int autoselect = 2131492983;
        @IdRes
        public static final int autotest_infos = 2131492984;
        @IdRes
        public static final int autotest_scrollview = 2131492985;
        @IdRes
        public static final int autotest_sure = 2131492986;
        @IdRes
        public static final int bannerContainer = 2131492987;
        @IdRes
        public static final int bb_layout = 2131492988;
        @IdRes
        public static final int bbd_img = 2131492989;
        @IdRes
        public static final int bbx_img = 2131492990;
        @IdRes
        public static final int beginning = 2131492991;
        @IdRes
        public static final int bg_wave = 2131492992;
        @IdRes
        public static final int bind_phone_divider = 2131492993;
        @IdRes
        public static final int bj_bb_layout = 2131492994;
        @IdRes
        public static final int bj_layout = 2131492995;
        @IdRes
        public static final int bjd_img = 2131492996;
        @IdRes
        public static final int bjx_img = 2131492997;
        @IdRes
        public static final int blocking = 2131492998;
        @IdRes
        public static final int bottom = 2131492999;
        @IdRes
        public static final int bottom_answer_layout = 2131493000;
        @IdRes
        public static final int bottom_func_layout = 2131493001;
        @IdRes
        public static final int bottom_layout = 2131493002;
        @IdRes
        public static final int bottom_layout_view = 2131493003;
        @IdRes
        public static final int bottom_ll = 2131493004;
        @IdRes
        public static final int bottom_longline_img = 2131493005;
        @IdRes
        public static final int bottom_operate = 2131493006;
        @IdRes
        public static final int bottom_v = 2131493007;
        @IdRes
        public static final int bottom_view = 2131493008;
        @IdRes
        public static final int bt_setting_manualconnect = 2131493009;
        @IdRes
        public static final int btn_add = 2131493010;
        @IdRes
        public static final int btn_addAll = 2131493011;
        @IdRes
        public static final int btn_cancel = 2131493012;
        @IdRes
        public static final int btn_clear = 2131493013;
        @IdRes
        public static final int btn_click = 2131493014;
        @IdRes
        public static final int btn_close = 2131493015;
        @IdRes
        public static final int btn_collection = 2131493016;
        @IdRes
        public static final int btn_conn = 2131493017;
        @IdRes
        public static final int btn_del = 2131493018;
        @IdRes
        public static final int btn_delete = 2131493019;
        @IdRes
        public static final int btn_door = 2131493020;
        @IdRes
        public static final int btn_finish = 2131493021;
        @IdRes
        public static final int btn_guest = 2131493022;
        @IdRes
        public static final int btn_jump_wifi = 2131493023;
        @IdRes
        public static final int btn_login = 2131493024;
        @IdRes
        public static final int btn_look = 2131493025;
        /**
         * The last ID here, 2131493026, is 0x7F0C00A2. That is 162 consecutive entries from
         * 0x0001, matching the count of fields in this group.
         */
        @IdRes
        public static final int btn_look_devices = 2131493026;
    }

    public static final class string {
        /**
         * 2132083980 is 0x7F15050C: package 0x7F, type 0x15, entry 0x050C. This group starts at
         * entry 0x050C rather than 0x0001, so these fields are a run from the middle of the string
         * table. A field's position in this class gives no index into the table.
         */
        @StringRes
        public static final int usercenter_nickname_change_fali = 2132083980;
        @StringRes
        public static final int usercenter_nickname_fail = 2132083981;
        @StringRes
        public static final int usercenter_nickname_hint = 2132083982;
        @StringRes
        public static final int usercenter_reset_commit = 2132083983;
        @StringRes
        public static final int usercenter_reset_new_ilegal = 2132083984;
        @StringRes
        public static final int usercenter_reset_pwd_ilegal = 2132083985;
        @StringRes
        public static final int usercenter_reset_pwd_notmatch = 2132083986;
        @StringRes
        public static final int usercenter_reset_success = 2132083987;
        @StringRes
        public static final int usercenter_resetpwd_new = 2132083988;
        @StringRes
        public static final int usercenter_resetpwd_newagain = 2132083989;
        @StringRes
        public static final int usercenter_resetpwd_old = 2132083990;
        @StringRes
        public static final int usercenter_set_dev = 2132083991;
        @StringRes
        public static final int usercenter_set_devmode_multi = 2132083992;
        @StringRes
        public static final int usercenter_set_devmode_single = 2132083993;
        @StringRes
        public static final int usercenter_set_mtu = 2132083994;
        @StringRes
        public static final int usercenter_set_mtu_title = 2132083995;
        @StringRes
        public static final int usercenter_set_mtu_value_1 = 2132083996;
        @StringRes
        public static final int usercenter_set_mtu_value_2 = 2132083997;
        @StringRes
        public static final int usercenter_set_push_msg = 2132083998;
        @StringRes
        public static final int usercenter_set_push_msg_switch = 2132083999;
        @StringRes
        public static final int usercenter_set_push_sound = 2132084000;
        @StringRes
        public static final int usercenter_set_push_sound_tip = 2132084001;
        @StringRes
        public static final int usercenter_set_push_sound_voice = 2132084002;
        @StringRes
        public static final int usercenter_set_push_title = 2132084003;
        @StringRes
        public static final int usercenter_set_push_vibrate = 2132084004;
        @StringRes
        public static final int usercenter_set_scene_title = 2132084005;
        @StringRes
        public static final int usercenter_set_screen = 2132084006;
        @StringRes
        public static final int usercenter_set_slide = 2132084007;
        @StringRes
        public static final int usercenter_set_title = 2132084008;
        @StringRes
        public static final int usercenter_sure_change = 2132084009;
        @StringRes
        public static final int username = 2132084010;
        @StringRes
        public static final int video_alarm = 2132084011;
        @StringRes
        public static final int video_change = 2132084012;
        @StringRes
        public static final int video_check = 2132084013;
        @StringRes
        public static final int video_download = 2132084014;
        @StringRes
        public static final int video_download_failed = 2132084015;
        @StringRes
        public static final int video_download_success = 2132084016;
        @StringRes
        public static final int video_kind = 2132084017;
        @StringRes
        public static final int video_load_failed = 2132084018;
        @StringRes
        public static final int video_motion = 2132084019;
        @StringRes
        public static final int video_nodata_failed = 2132084020;
        @StringRes
        public static final int video_normal = 2132084021;
        @StringRes
        public static final int video_path = 2132084022;
        @StringRes
        public static final int video_play = 2132084023;
        @StringRes
        public static final int video_searching = 2132084024;
        @StringRes
        public static final int video_start_time = 2132084025;
        /**
         * Format arguments and placeholders belong to the string text, not to these IDs. A
         * constant's number stays the same whatever the text in any locale says.
         */
        @StringRes
        public static final int video_time = 2132084026;
        @StringRes
        public static final int voice_call_ap = 2132084027;
        @StringRes
        public static final int voice_call_ap_tips = 2132084028;
        @StringRes
        public static final int wait_change_one_screen = 2132084029;
        @StringRes
        public static final int wait_connect = 2132084030;
        @StringRes
        public static final int wait_restart = 2132084031;
        @StringRes
        public static final int waiting = 2132084032;
        @StringRes
        public static final int wave_config_first_highlight = 2132084033;
        @StringRes
        public static final int wave_config_first_tips1 = 2132084034;
        @StringRes
        public static final int wave_config_first_tips2 = 2132084035;
        @StringRes
        public static final int wave_config_hint_SSID = 2132084036;
        @StringRes
        public static final int wave_config_last_tips1 = 2132084037;
        @StringRes
        public static final int wave_config_last_tips1_1 = 2132084038;
        @StringRes
        public static final int wave_config_last_tips2 = 2132084039;
        @StringRes
        public static final int wave_config_last_tips2_1 = 2132084040;
        @StringRes
        public static final int wave_config_search_tips1 = 2132084041;
        @StringRes
        public static final int wave_config_search_tips1_1 = 2132084042;
        @StringRes
        public static final int wave_config_search_tips2 = 2132084043;
        @StringRes
        public static final int wave_config_second_tips1 = 2132084044;
        @StringRes
        public static final int wave_config_second_tips2 = 2132084045;
        @StringRes
        public static final int wave_config_start_text = 2132084046;
        @StringRes
        public static final int wave_config_success = 2132084047;
        @StringRes
        public static final int wave_config_third_tips1 = 2132084048;
        @StringRes
        public static final int wave_config_third_tips1_1 = 2132084049;
        @StringRes
        public static final int wave_config_third_tips2 = 2132084050;
        @StringRes
        public static final int wave_config_third_tips2_1 = 2132084051;
        @StringRes
        public static final int wave_first = 2132084052;
        @StringRes
        public static final int wave_firstdescrione = 2132084053;
        @StringRes
        public static final int wave_second = 2132084054;
        @StringRes
        public static final int wave_seconddescri = 2132084055;
        @StringRes
        public static final int wave_send_btn_text = 2132084056;
        @StringRes
        public static final int wave_show = 2132084057;
        @StringRes
        public static final int wave_wifi_pwd_hint = 2132084058;
        @StringRes
        public static final int wealth_btn_refresh_score = 2132084059;
        @StringRes
        public static final int wealth_cash_alipay = 2132084060;
        /**
         * The alipay and phone amount strings each have their own ID and are sorted by name as
         * text. That puts _100 before _20 and _200 before _50, so their numeric order does not
         * follow the amounts in the names.
         */
        @StringRes
        public static final int wealth_cash_alipay_100 = 2132084061;
        @StringRes
        public static final int wealth_cash_alipay_20 = 2132084062;
        @StringRes
        public static final int wealth_cash_alipay_200 = 2132084063;
        @StringRes
        public static final int wealth_cash_alipay_50 = 2132084064;
        @StringRes
        public static final int wealth_consume_alipay = 2132084065;
        @StringRes
        public static final int wealth_consume_exchange_socre = 2132084066;
        @StringRes
        public static final int wealth_consume_phone = 2132084067;
        @StringRes
        public static final int wealth_consume_phone_100 = 2132084068;
        @StringRes
        public static final int wealth_consume_phone_20 = 2132084069;
        @StringRes
        public static final int wealth_consume_phone_50 = 2132084070;
        @StringRes
        public static final int wealth_consume_phone_exchange_score = 2132084071;
        @StringRes
        public static final int wealth_consume_self_support = 2132084072;
        @StringRes
        public static final int wealth_consume_self_support_coupon = 2132084073;
        @StringRes
        public static final int wealth_consume_tmall_coupon = 2132084074;
        @StringRes
        public static final int wealth_function_active = 2132084075;
        @StringRes
        public static final int wealth_function_more = 2132084076;
        @StringRes
        public static final int wealth_function_more_tips = 2132084077;
        @StringRes
        public static final int wealth_function_shop = 2132084078;
        @StringRes
        public static final int wealth_function_sign_on = 2132084079;
        @StringRes
        public static final int wealth_function_task = 2132084080;
        @StringRes
        public static final int wealth_function_withdraws_cash = 2132084081;
        @StringRes
        public static final int wealth_not_login_tips = 2132084082;
        @StringRes
        public static final int wealth_point = 2132084083;
        @StringRes
        public static final int wealth_point_exchange_record = 2132084084;
        @StringRes
        public static final int wealth_point_text = 2132084085;
        @StringRes
        public static final int wealth_receive_score_success = 2132084086;
        @StringRes
        public static final int wealth_sign_on = 2132084087;
        @StringRes
        public static final int wealth_sign_on_failed = 2132084088;
        @StringRes
        public static final int wealth_sign_on_failed_btn = 2132084089;
        @StringRes
        public static final int wealth_sign_on_success = 2132084090;
        @StringRes
        public static final int wealth_sign_on_success_btn = 2132084091;
        @StringRes
        public static final int wealth_sign_on_title_ng = 2132084092;
        @StringRes
        public static final int wealth_sign_on_title_ok = 2132084093;
        @StringRes
        public static final int wealth_task_1 = 2132084094;
        @StringRes
        public static final int wealth_task_2 = 2132084095;
        @StringRes
        public static final int wealth_task_3 = 2132084096;
        @StringRes
        public static final int wealth_task_4 = 2132084097;
        @StringRes
        public static final int wealth_task_5 = 2132084098;
        @StringRes
        public static final int wealth_task_des_1 = 2132084099;
        @StringRes
        public static final int wealth_task_des_2 = 2132084100;
        @StringRes
        public static final int wealth_task_des_3 = 2132084101;
        @StringRes
        public static final int wealth_task_des_4 = 2132084102;
        @StringRes
        public static final int wealth_task_des_5 = 2132084103;
        @StringRes
        public static final int wealth_task_detail_has_receive = 2132084104;
        @StringRes
        public static final int wealth_task_detail_not_satisfy = 2132084105;
        @StringRes
        public static final int wealth_task_detail_not_sign = 2132084106;
        @StringRes
        public static final int wealth_task_detail_receive = 2132084107;
        @StringRes
        public static final int wealth_task_detail_score = 2132084108;
        @StringRes
        public static final int wealth_tips_local_login = 2132084109;
        @StringRes
        public static final int wealth_total_score = 2132084110;
        /**
         * The web_error_ names carry the numbers from their suffixes only as part of the name.
         * Each constant's value is its own resource ID, as in 2132084111 for web_error_000, and
         * that ID has no link to 000, 407 or 6xx.
         */
        @StringRes
        public static final int web_error_000 = 2132084111;
        @StringRes
        public static final int web_error_407 = 2132084112;
        @StringRes
        public static final int web_error_601 = 2132084113;
        @StringRes
        public static final int web_error_602 = 2132084114;
        @StringRes
        public static final int web_error_603 = 2132084115;
        @StringRes
        public static final int web_error_604 = 2132084116;
        @StringRes
        public static final int week = 2132084117;
        @StringRes
        public static final int welcome_tips = 2132084118;
        @StringRes
        public static final int wifi_config = 2132084119;
        @StringRes
        public static final int wifi_details_describe = 2132084120;
        @StringRes
        public static final int wifi_info = 2132084121;
        @StringRes
        public static final int wifi_jurisdiction_title = 2132084122;
        @StringRes
        public static final int wifi_reset_failed = 2132084123;
        @StringRes
        public static final int x86_not_support_smart_connection = 2132084124;
        @StringRes
        public static final int yesterday = 2132084125;
        /**
         * The final string entry, 2132084126, is 0x7F15059E. Counting from 0x050C gives 147
         * consecutive entries, one per field in this group.
         */
        @StringRes
        public static final int yst_id = 2132084126;
    }
}
