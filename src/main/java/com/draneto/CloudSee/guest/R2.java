package com.draneto.CloudSee.guest;

import android.support.annotation.StringRes;

/**
 * Holds only compile-time int constants, so javac copies each number into every class that uses
 * it. If a value here changes, classes built against the old value keep the old number until they
 * are rebuilt too. Because the fields are constant expressions, they can be used as annotation
 * arguments and switch case labels, which non-final fields cannot.
 */
public final class R2 {

    /**
     * The lowercase nested name mirrors the string resource group, so a reference reads
     * R2.string.name. Only string IDs live in this group.
     */
    public static final class string {

        @StringRes
        public static final int helper_feedback_tip_phone_empty = 0x7f15028e;

        @StringRes
        public static final int helper_feedback_tip_phone_error = 0x7f15028f;

        @StringRes
        public static final int helper_feedback_tip_reason_empty = 0x7f150290;

        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 0x7f150291;

        @StringRes
        public static final int hot_topic = 0x7f150292;

        @StringRes
        public static final int i_known = 0x7f150293;

        @StringRes
        public static final int i_ok = 0x7f150294;

        @StringRes
        public static final int ignore_this_version = 0x7f150295;

        @StringRes
        public static final int inputAPname = 0x7f150296;

        @StringRes
        public static final int inputOSDname = 0x7f150297;

        @StringRes
        public static final int input_device_num = 0x7f150298;

        @StringRes
        public static final int interlocution_problem = 0x7f150299;

        @StringRes
        public static final int ip_add_notallow = 0x7f15029a;

        @StringRes
        public static final int isloading = 0x7f15029b;

        @StringRes
        public static final int jv_news_dynamic = 0x7f15029c;

        @StringRes
        public static final int lan_device_not_support_this_func = 0x7f15029d;

        @StringRes
        public static final int lan_devices_no_data_selected = 0x7f15029e;

        @StringRes
        public static final int later_on = 0x7f15029f;

        @StringRes
        public static final int latest_image = 0x7f1502a0;

        @StringRes
        public static final int link_all = 0x7f1502a1;

        @StringRes
        public static final int load_failed = 0x7f1502a2;

        @StringRes
        public static final int load_failed_error = 0x7f1502a3;

        @StringRes
        public static final int load_failed_nodata = 0x7f1502a4;

        @StringRes
        public static final int load_finish = 0x7f1502a5;

        @StringRes
        public static final int loading = 0x7f1502a6;

        @StringRes
        public static final int login = 0x7f1502a7;

        @StringRes
        public static final int login_error_name_not_empty = 0x7f1502a8;

        @StringRes
        public static final int login_error_pwd_illegal = 0x7f1502a9;

        @StringRes
        public static final int login_error_pwd_not_empty = 0x7f1502aa;

        @StringRes
        public static final int login_find_account_cannot_null = 0x7f1502ab;

        @StringRes
        public static final int login_find_account_check = 0x7f1502ac;

        @StringRes
        public static final int login_find_account_not_exist = 0x7f1502ad;

        @StringRes
        public static final int login_find_commiting = 0x7f1502ae;

        @StringRes
        public static final int login_find_find_pwd = 0x7f1502af;

        @StringRes
        public static final int login_find_find_pwd_1 = 0x7f1502b0;

        @StringRes
        public static final int login_find_find_pwd_2 = 0x7f1502b1;

        @StringRes
        public static final int login_find_find_pwd_info = 0x7f1502b2;

        @StringRes
        public static final int login_find_find_title = 0x7f1502b3;

        @StringRes
        public static final int login_find_find_verity = 0x7f1502b4;

        @StringRes
        public static final int login_find_success = 0x7f1502b5;

        @StringRes
        public static final int login_find_title = 0x7f1502b6;

        @StringRes
        public static final int login_find_title_new = 0x7f1502b7;

        @StringRes
        public static final int login_find_verity_send = 0x7f1502b8;

        @StringRes
        public static final int login_find_verity_sent = 0x7f1502b9;

        @StringRes
        public static final int login_find_verity_sent_fail = 0x7f1502ba;

        @StringRes
        public static final int login_find_verity_sent_success = 0x7f1502bb;

        @StringRes
        public static final int login_find_verity_title = 0x7f1502bc;

        @StringRes
        public static final int login_guest = 0x7f1502bd;

        @StringRes
        public static final int login_hint_password = 0x7f1502be;

        @StringRes
        public static final int login_hint_username = 0x7f1502bf;

        @StringRes
        public static final int login_other_error = 0x7f1502c0;

        @StringRes
        public static final int login_pwd_error = 0x7f1502c1;

        @StringRes
        public static final int login_quick = 0x7f1502c2;

        @StringRes
        public static final int login_register_account_hint = 0x7f1502c3;

        @StringRes
        public static final int login_register_account_hint_oem = 0x7f1502c4;

        @StringRes
        public static final int login_register_check = 0x7f1502c5;

        @StringRes
        public static final int login_register_login = 0x7f1502c6;

        @StringRes
        public static final int login_register_login_agree = 0x7f1502c7;

        @StringRes
        public static final int login_register_login_had = 0x7f1502c8;

        @StringRes
        public static final int login_register_login_policy = 0x7f1502c9;

        @StringRes
        public static final int login_register_more = 0x7f1502ca;

        @StringRes
        public static final int login_register_next = 0x7f1502cb;

        @StringRes
        public static final int login_register_regist = 0x7f1502cc;

        @StringRes
        public static final int login_register_register_confirm = 0x7f1502cd;

        @StringRes
        public static final int login_register_register_deal = 0x7f1502ce;

        @StringRes
        public static final int login_register_register_deal_1 = 0x7f1502cf;

        @StringRes
        public static final int login_register_register_deal_2 = 0x7f1502d0;

        @StringRes
        public static final int login_register_register_error_deal = 0x7f1502d1;

        @StringRes
        public static final int login_register_register_error_pwd2 = 0x7f1502d2;

        @StringRes
        public static final int login_register_register_info = 0x7f1502d3;

        @StringRes
        public static final int login_register_register_pwd_1 = 0x7f1502d4;

        @StringRes
        public static final int login_register_register_pwd_2 = 0x7f1502d5;

        @StringRes
        public static final int login_register_register_success = 0x7f1502d6;

        @StringRes
        public static final int login_register_register_title = 0x7f1502d7;

        @StringRes
        public static final int login_register_register_type_mail = 0x7f1502d8;

        @StringRes
        public static final int login_register_register_type_phone = 0x7f1502d9;

        @StringRes
        public static final int login_register_register_verity = 0x7f1502da;

        @StringRes
        public static final int login_register_register_verity_get = 0x7f1502db;

        @StringRes
        public static final int login_register_right = 0x7f1502dc;

        @StringRes
        public static final int login_register_title = 0x7f1502dd;

        @StringRes
        public static final int login_register_wrong_email = 0x7f1502de;

        @StringRes
        public static final int login_register_wrong_exist = 0x7f1502df;

        @StringRes
        public static final int login_register_wrong_phone = 0x7f1502e0;

        @StringRes
        public static final int login_str_close = 0x7f1502e1;

        @StringRes
        public static final int login_str_device_account_error = 0x7f1502e2;

        @StringRes
        public static final int login_str_device_account_notnull = 0x7f1502e3;

        @StringRes
        public static final int login_str_device_add_failed = 0x7f1502e4;

        @StringRes
        public static final int login_str_device_add_success = 0x7f1502e5;

        @StringRes
        public static final int login_str_device_devicename_notnull = 0x7f1502e6;

        @StringRes
        public static final int login_str_device_pass_error = 0x7f1502e7;

        @StringRes
        public static final int login_str_device_pass_notnull = 0x7f1502e8;

        @StringRes
        public static final int login_str_domain_format_err = 0x7f1502e9;

        @StringRes
        public static final int login_str_ip_adress_notnull = 0x7f1502ea;

        @StringRes
        public static final int login_str_ipaddressdevice = 0x7f1502eb;

        @StringRes
        public static final int login_str_ipadress_format_err = 0x7f1502ec;

        @StringRes
        public static final int login_str_nike_name_order = 0x7f1502ed;

        @StringRes
        public static final int login_str_port = 0x7f1502ee;

        @StringRes
        public static final int login_str_port_format_err = 0x7f1502ef;

        @StringRes
        public static final int login_str_port_notnull = 0x7f1502f0;

        @StringRes
        public static final int login_str_save = 0x7f1502f1;

        @StringRes
        public static final int login_str_user_name_2 = 0x7f1502f2;

        @StringRes
        public static final int login_str_user_pass = 0x7f1502f3;

        @StringRes
        public static final int login_tips_old_account = 0x7f1502f4;

        @StringRes
        public static final int login_user_not_exist = 0x7f1502f5;

        @StringRes
        public static final int login_visitor = 0x7f1502f6;

        @StringRes
        public static final int logout = 0x7f1502f7;

        @StringRes
        public static final int logout_out = 0x7f1502f8;

        @StringRes
        public static final int lookup_devices = 0x7f1502f9;

        @StringRes
        public static final int lose_to_close = 0x7f1502fa;

        @StringRes
        public static final int lose_to_stop = 0x7f1502fb;

        @StringRes
        public static final int mail = 0x7f1502fc;

        @StringRes
        public static final int main_back = 0x7f1502fd;

        @StringRes
        public static final int main_cancel = 0x7f1502fe;

        @StringRes
        public static final int main_confirm = 0x7f1502ff;

        @StringRes
        public static final int mixline_tips = 0x7f150300;

        @StringRes
        public static final int mobile_net_tip = 0x7f150301;

        @StringRes
        public static final int modeifyAPname = 0x7f150302;

        @StringRes
        public static final int modeifyOSDname = 0x7f150303;

        @StringRes
        public static final int modify_channel = 0x7f150304;

        @StringRes
        public static final int modify_pwd = 0x7f150305;

        @StringRes
        public static final int mtrl_chip_close_icon_content_description = 0x7f150306;

        @StringRes
        public static final int my_music = 0x7f150307;

        @StringRes
        public static final int mydevice = 0x7f150308;

        @StringRes
        public static final int net_errors = 0x7f150309;

        @StringRes
        public static final int network_error_tips = 0x7f15030a;

        @StringRes
        public static final int news = 0x7f15030b;

        @StringRes
        public static final int next_step = 0x7f15030c;

        @StringRes
        public static final int next_tip = 0x7f15030d;

        @StringRes
        public static final int nickname = 0x7f15030e;

        @StringRes
        public static final int nicknamechose = 0x7f15030f;

        @StringRes
        public static final int nikename = 0x7f150310;

        @StringRes
        public static final int no_alert = 0x7f150311;

        @StringRes
        public static final int no_music = 0x7f150312;

        @StringRes
        public static final int no_video = 0x7f150313;

        @StringRes
        public static final int not_dratelor_dev = 0x7f150314;

        @StringRes
        public static final int not_logged_in = 0x7f150315;

        @StringRes
        public static final int not_logged_in_message = 0x7f150316;

        @StringRes
        public static final int not_support_c = 0x7f150317;

        @StringRes
        public static final int not_support_this_func = 0x7f150318;

        @StringRes
        public static final int not_supportx86 = 0x7f150319;

        @StringRes
        public static final int notwifi_forbid_func = 0x7f15031a;

        @StringRes
        public static final int o_ok = 0x7f15031b;

        @StringRes
        public static final int offline = 0x7f15031c;

        @StringRes
        public static final int offline_alarm_msg = 0x7f15031d;

        @StringRes
        public static final int online = 0x7f15031e;

        @StringRes
        public static final int open_ap_model = 0x7f15031f;

        @StringRes
        public static final int open_sta_model = 0x7f150320;

        @StringRes
        public static final int openning_call = 0x7f150321;

        @StringRes
        public static final int operate_finish = 0x7f150322;

        @StringRes
        public static final int out_of_time = 0x7f150323;

        @StringRes
        public static final int overflow = 0x7f150324;

        @StringRes
        public static final int password = 0x7f150325;

        @StringRes
        public static final int password_toggle_content_description = 0x7f150326;

        @StringRes
        public static final int path_password_eye = 0x7f150327;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f150328;

        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f150329;

        @StringRes
        public static final int path_password_strike_through = 0x7f15032a;

        @StringRes
        public static final int permission_audio = 0x7f15032b;

        @StringRes
        public static final int permission_contacts = 0x7f15032c;

        @StringRes
        public static final int permission_location = 0x7f15032d;

        @StringRes
        public static final int permission_miss = 0x7f15032e;

        @StringRes
        public static final int permission_miss_install = 0x7f15032f;

        @StringRes
        public static final int permission_request = 0x7f150330;

        @StringRes
        public static final int permission_storage = 0x7f150331;

        @StringRes
        public static final int permission_to_succeed = 0x7f150332;

        @StringRes
        public static final int permission_write_external_storage = 0x7f150333;

        @StringRes
        public static final int phone = 0x7f150334;

        @StringRes
        public static final int photo_album = 0x7f150335;

        @StringRes
        public static final int play_accelerate = 0x7f150336;

        @StringRes
        public static final int play_activity_tips_not_support = 0x7f150337;

        @StringRes
        public static final int play_decelerate = 0x7f150338;

        @StringRes
        public static final int play_failed = 0x7f150339;

        @StringRes
        public static final int play_over = 0x7f15033a;

        @StringRes
        public static final int play_restore = 0x7f15033b;

        @StringRes
        public static final int play_stop = 0x7f15033c;

        @StringRes
        public static final int play_timeout = 0x7f15033d;

        @StringRes
        public static final int playhelp_cloud = 0x7f15033e;

        @StringRes
        public static final int playhelp_zoom = 0x7f15033f;

        @StringRes
        public static final int prepare_step3 = 0x7f150340;

        @StringRes
        public static final int prepare_step6 = 0x7f150341;

        @StringRes
        public static final int press_to_open = 0x7f150342;

        @StringRes
        public static final int press_to_talk = 0x7f150343;

        @StringRes
        public static final int pressback_exit = 0x7f150344;

        @StringRes
        public static final int prompt_cancel = 0x7f150345;

        @StringRes
        public static final int ptz = 0x7f150346;

        @StringRes
        public static final int pull_from_time = 0x7f150347;

        @StringRes
        public static final int pull_to_refresh_pull = 0x7f150348;

        @StringRes
        public static final int pull_to_refresh_pull_label = 0x7f150349;

        @StringRes
        public static final int pull_to_refresh_refreshing = 0x7f15034a;

        @StringRes
        public static final int pull_to_refresh_refreshing_label = 0x7f15034b;

        @StringRes
        public static final int pull_to_refresh_release = 0x7f15034c;

        @StringRes
        public static final int pull_to_refresh_release_label = 0x7f15034d;

        @StringRes
        public static final int pull_to_refresh_tap = 0x7f15034e;

        @StringRes
        public static final int pull_to_refresh_tap_label = 0x7f15034f;

        @StringRes
        public static final int quick_setting_connecting = 0x7f150350;

        @StringRes
        public static final int quick_setting_exiting = 0x7f150351;

        @StringRes
        public static final int quick_setting_searching = 0x7f150352;

        @StringRes
        public static final int quick_update = 0x7f150353;

        @StringRes
        public static final int rationale_ask_again = 0x7f150354;

        @StringRes
        public static final int recommend_me = 0x7f150355;

        @StringRes
        public static final int record = 0x7f150356;

        @StringRes
        public static final int record_short_failed = 0x7f150357;

        @StringRes
        public static final int region_tips = 0x7f150358;

        @StringRes
        public static final int register = 0x7f150359;

        @StringRes
        public static final int register_quick = 0x7f15035a;

        @StringRes
        public static final int remote_failed = 0x7f15035b;

        @StringRes
        public static final int remote_link_failed = 0x7f15035c;

        @StringRes
        public static final int remote_no_video = 0x7f15035d;

        @StringRes
        public static final int remote_operate_unable = 0x7f15035e;

        @StringRes
        public static final int remote_play = 0x7f15035f;

        /**
         * remote_play (0x35f) comes before remote_playBack_tips_click (0x360) because a name that
         * is a prefix of another sorts first.
         */
        @StringRes
        public static final int remote_playBack_tips_click = 0x7f150360;

        @StringRes
        public static final int remote_playBack_tips_get_it = 0x7f150361;

        @StringRes
        public static final int remote_playBack_tips_progress = 0x7f150362;

        @StringRes
        public static final int restart = 0x7f150363;

        @StringRes
        public static final int restart_dev = 0x7f150364;

        @StringRes
        public static final int resume_connecting = 0x7f150365;

        @StringRes
        public static final int resume_failed = 0x7f150366;

        /**
         * resume_failed, resume_failed1 and resume_failed2 are separate strings with IDs 0x366 to
         * 0x368. resume_failed + 1 equals resume_failed1 here only while no name sorts between
         * them, so look each one up by name rather than adding to a base ID.
         */
        @StringRes
        public static final int resume_failed1 = 0x7f150367;

        @StringRes
        public static final int resume_failed2 = 0x7f150368;

        @StringRes
        public static final int resuming = 0x7f150369;

        /**
         * The same applies to resuming through resuming5 (0x369 to 0x36e). The trailing digit is
         * part of the name, not an offset to compute with.
         */
        @StringRes
        public static final int resuming1 = 0x7f15036a;

        @StringRes
        public static final int resuming2 = 0x7f15036b;

        @StringRes
        public static final int resuming3 = 0x7f15036c;

        @StringRes
        public static final int resuming4 = 0x7f15036d;

        @StringRes
        public static final int resuming5 = 0x7f15036e;

        @StringRes
        public static final int retry = 0x7f15036f;

        @StringRes
        public static final int retry_take_photo = 0x7f150370;

        @StringRes
        public static final int ring_all_name = 0x7f150371;

        @StringRes
        public static final int save = 0x7f150372;

        @StringRes
        public static final int save_photo = 0x7f150373;

        @StringRes
        public static final int scan_camera_add_manual = 0x7f150374;

        @StringRes
        public static final int scan_camera_error1 = 0x7f150375;

        @StringRes
        public static final int scan_camera_error2 = 0x7f150376;

        @StringRes
        public static final int scan_camera_error3 = 0x7f150377;

        @StringRes
        public static final int scan_camera_error_btn = 0x7f150378;

        @StringRes
        public static final int scan_camera_error_msg = 0x7f150379;

        @StringRes
        public static final int scan_camera_error_title = 0x7f15037a;

        @StringRes
        public static final int scan_device_qrCode = 0x7f15037b;

        @StringRes
        public static final int scan_qr_failed = 0x7f15037c;

        @StringRes
        public static final int scan_result_http = 0x7f15037d;

        @StringRes
        public static final int scan_result_positive_btn = 0x7f15037e;

        @StringRes
        public static final int scan_result_positive_btn2 = 0x7f15037f;

        @StringRes
        public static final int scan_result_title = 0x7f150380;

        @StringRes
        public static final int scan_result_warning = 0x7f150381;

        @StringRes
        public static final int scan_share_device_qr = 0x7f150382;

        @StringRes
        public static final int screen_1 = 0x7f150383;

        @StringRes
        public static final int screen_16 = 0x7f150384;

        @StringRes
        public static final int screen_4 = 0x7f150385;

        @StringRes
        public static final int screen_9 = 0x7f150386;

        @StringRes
        public static final int sdcard_notenough = 0x7f150387;

        @StringRes
        public static final int sdcard_out_memery = 0x7f150388;

        @StringRes
        public static final int search_menu_title = 0x7f150389;

        @StringRes
        public static final int search_time = 0x7f15038a;

        @StringRes
        public static final int search_time_s = 0x7f15038b;

        @StringRes
        public static final int secret_title = 0x7f15038c;

        @StringRes
        public static final int select_album = 0x7f15038d;

        @StringRes
        public static final int select_channel = 0x7f15038e;

        @StringRes
        public static final int select_image = 0x7f15038f;

        @StringRes
        public static final int service_center_call = 0x7f150390;

        @StringRes
        public static final int service_center_copy = 0x7f150391;

        @StringRes
        public static final int service_center_phone = 0x7f150392;

        @StringRes
        public static final int service_center_tips = 0x7f150393;

        @StringRes
        public static final int set = 0x7f150394;

        @StringRes
        public static final int set_dynamic_on = 0x7f150395;

        /**
         * set_error_1000 through set_error_1007 take 0x396 to 0x39d. The suffix differs from the
         * entry by a fixed amount only while these eight stay adjacent. Map each code to its
         * string by name, not by offset from set_error_1000.
         */
        @StringRes
        public static final int set_error_1000 = 0x7f150396;

        @StringRes
        public static final int set_error_1001 = 0x7f150397;

        @StringRes
        public static final int set_error_1002 = 0x7f150398;

        @StringRes
        public static final int set_error_1003 = 0x7f150399;

        @StringRes
        public static final int set_error_1004 = 0x7f15039a;

        @StringRes
        public static final int set_error_1005 = 0x7f15039b;

        @StringRes
        public static final int set_error_1006 = 0x7f15039c;

        @StringRes
        public static final int set_error_1007 = 0x7f15039d;

        @StringRes
        public static final int set_nick_rulse = 0x7f15039e;

        @StringRes
        public static final int set_permissions_prompt = 0x7f15039f;

        @StringRes
        public static final int set_screen_on = 0x7f1503a0;

        @StringRes
        public static final int setting = 0x7f1503a1;

        @StringRes
        public static final int setting_finish = 0x7f1503a2;

        @StringRes
        public static final int setting_reset = 0x7f1503a3;

        @StringRes
        public static final int share_cancel = 0x7f1503a4;

        @StringRes
        public static final int share_collection_success = 0x7f1503a5;

        @StringRes
        public static final int share_failed = 0x7f1503a6;

        @StringRes
        public static final int share_friend = 0x7f1503a7;

        @StringRes
        public static final int share_qq = 0x7f1503a8;

        @StringRes
        public static final int share_qqzone = 0x7f1503a9;

        @StringRes
        public static final int share_success = 0x7f1503aa;

        @StringRes
        public static final int share_wechat = 0x7f1503ab;

        @StringRes
        public static final int share_wechat_circle = 0x7f1503ac;

        @StringRes
        public static final int share_weibo = 0x7f1503ad;

        @StringRes
        public static final int shop = 0x7f1503ae;

        @StringRes
        public static final int single_call = 0x7f1503af;

        @StringRes
        public static final int smart_analysis_clear = 0x7f1503b0;

        @StringRes
        public static final int smart_analysis_confirm = 0x7f1503b1;

        @StringRes
        public static final int smart_analysis_fresh = 0x7f1503b2;

        @StringRes
        public static final int smart_analysis_max = 0x7f1503b3;

        @StringRes
        public static final int smart_analysis_save = 0x7f1503b4;

        @StringRes
        public static final int smart_analysis_save_failed = 0x7f1503b5;

        @StringRes
        public static final int smart_analysis_save_ok = 0x7f1503b6;

        @StringRes
        public static final int smart_conn_guide_1 = 0x7f1503b7;

        @StringRes
        public static final int smart_conn_indicator_help = 0x7f1503b8;

        @StringRes
        public static final int smart_conn_indicator_help1 = 0x7f1503b9;

        @StringRes
        public static final int smart_connection = 0x7f1503ba;

        @StringRes
        public static final int smart_connection2 = 0x7f1503bb;

        @StringRes
        public static final int sound = 0x7f1503bc;

        @StringRes
        public static final int sound_forbidden = 0x7f1503bd;

        @StringRes
        public static final int speak_now = 0x7f1503be;

        @StringRes
        public static final int speed = 0x7f1503bf;

        @StringRes
        public static final int start_see = 0x7f1503c0;

        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f1503c1;

        @StringRes
        public static final int stop_video_first = 0x7f1503c2;

        @StringRes
        public static final int storage_details_describe = 0x7f1503c3;

        @StringRes
        public static final int storage_jurisdiction_title = 0x7f1503c4;

        @StringRes
        public static final int str_alarm_binddev_delete = 0x7f1503c5;

        @StringRes
        public static final int str_alarm_binddev_max = 0x7f1503c6;

        @StringRes
        public static final int str_alarm_binddev_repeat_error = 0x7f1503c7;

        @StringRes
        public static final int str_alarm_binddev_setnickname_failed = 0x7f1503c8;

        @StringRes
        public static final int str_alarm_binddev_success = 0x7f1503c9;

        @StringRes
        public static final int str_alarm_binddev_timeout = 0x7f1503ca;

        @StringRes
        public static final int str_alarm_clear_ainfo_sure = 0x7f1503cb;

        @StringRes
        public static final int str_alarm_connect_failed_1 = 0x7f1503cc;

        @StringRes
        public static final int str_alarm_connect_success = 0x7f1503cd;

        @StringRes
        public static final int str_alarm_delete_device_failed = 0x7f1503ce;

        @StringRes
        public static final int str_alarm_download_alarmimg_failed = 0x7f1503cf;

        @StringRes
        public static final int str_alarm_download_alarmimg_stopped = 0x7f1503d0;

        @StringRes
        public static final int str_alarm_download_alarmimg_timeout = 0x7f1503d1;

        @StringRes
        public static final int str_alarm_info = 0x7f1503d2;

        @StringRes
        public static final int str_alarm_no_alarm_info = 0x7f1503d3;

        @StringRes
        public static final int str_alarm_pushinfo_obj_null = 0x7f1503d4;

        @StringRes
        public static final int str_alarm_query_thirddev_timeout = 0x7f1503d5;

        @StringRes
        public static final int str_alarm_query_thirddev_zero = 0x7f1503d6;

        @StringRes
        public static final int str_alarm_setdevalarm_switch_error = 0x7f1503d7;

        @StringRes
        public static final int str_alarm_textdata_req_over = 0x7f1503d8;

        @StringRes
        public static final int str_alarm_thirddev_cancel = 0x7f1503d9;

        @StringRes
        public static final int str_alarm_thirddev_delete = 0x7f1503da;

        @StringRes
        public static final int str_alarm_type_ivp = 0x7f1503db;

        @StringRes
        public static final int str_alarm_type_loss = 0x7f1503dc;

        @StringRes
        public static final int str_alarm_wait_textresp_timeout = 0x7f1503dd;
    }
}
