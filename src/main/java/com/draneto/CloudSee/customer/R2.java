package com.draneto.CloudSee.customer;

import android.support.annotation.StringRes;

/**
 * Holds string resource ids as compile-time constants. Each field is a static final int with a
 * literal initializer, so javac copies the number into every class that reads it. A changed value
 * here has no effect on already-compiled callers until they are rebuilt too. Because they are
 * constants, these ids can also appear in annotation arguments and switch case labels, where a
 * non-final field would not compile.
 */
public final class R2 {

    public static final class string {
        @StringRes
        public static final int ssdk_instapaper_login = 0x7f1503da;
        @StringRes
        public static final int ssdk_instapaper_logining = 0x7f1503db;
        @StringRes
        public static final int ssdk_instapaper_pwd = 0x7f1503dc;
        @StringRes
        public static final int ssdk_kaixin = 0x7f1503dd;
        @StringRes
        public static final int ssdk_kakaostory = 0x7f1503de;
        @StringRes
        public static final int ssdk_kakaostory_client_inavailable = 0x7f1503df;
        @StringRes
        public static final int ssdk_kakaotalk = 0x7f1503e0;
        @StringRes
        public static final int ssdk_kakaotalk_client_inavailable = 0x7f1503e1;
        @StringRes
        public static final int ssdk_laiwang = 0x7f1503e2;
        @StringRes
        public static final int ssdk_laiwang_client_inavailable = 0x7f1503e3;
        @StringRes
        public static final int ssdk_laiwangmoments = 0x7f1503e4;
        @StringRes
        public static final int ssdk_line = 0x7f1503e5;
        @StringRes
        public static final int ssdk_line_client_inavailable = 0x7f1503e6;
        @StringRes
        public static final int ssdk_linkedin = 0x7f1503e7;
        @StringRes
        public static final int ssdk_meipai = 0x7f1503e8;
        @StringRes
        public static final int ssdk_mingdao = 0x7f1503e9;
        @StringRes
        public static final int ssdk_mingdao_share_content = 0x7f1503ea;
        @StringRes
        public static final int ssdk_neteasemicroblog = 0x7f1503eb;
        @StringRes
        public static final int ssdk_oks_share_canceled = 0x7f1503ec;
        @StringRes
        public static final int ssdk_oks_share_completed = 0x7f1503ed;
        @StringRes
        public static final int ssdk_oks_share_failed = 0x7f1503ee;
        @StringRes
        public static final int ssdk_pinterest = 0x7f1503ef;
        @StringRes
        public static final int ssdk_pinterest_client_inavailable = 0x7f1503f0;
        @StringRes
        public static final int ssdk_plurk = 0x7f1503f1;
        @StringRes
        public static final int ssdk_pocket = 0x7f1503f2;
        @StringRes
        public static final int ssdk_qq = 0x7f1503f3;
        @StringRes
        public static final int ssdk_qq_client_inavailable = 0x7f1503f4;
        @StringRes
        public static final int ssdk_qzone = 0x7f1503f5;
        @StringRes
        public static final int ssdk_renren = 0x7f1503f6;
        @StringRes
        public static final int ssdk_share_to_facebook = 0x7f1503f7;
        @StringRes
        public static final int ssdk_share_to_googleplus = 0x7f1503f8;
        @StringRes
        public static final int ssdk_share_to_mingdao = 0x7f1503f9;
        @StringRes
        public static final int ssdk_share_to_qq = 0x7f1503fa;
        @StringRes
        public static final int ssdk_share_to_qzone = 0x7f1503fb;
        @StringRes
        public static final int ssdk_share_to_qzone_default = 0x7f1503fc;
        @StringRes
        public static final int ssdk_share_to_youtube = 0x7f1503fd;
        @StringRes
        public static final int ssdk_shortmessage = 0x7f1503fe;
        @StringRes
        public static final int ssdk_sinaweibo = 0x7f1503ff;
        @StringRes
        public static final int ssdk_sohumicroblog = 0x7f150400;
        @StringRes
        public static final int ssdk_sohusuishenkan = 0x7f150401;
        @StringRes
        public static final int ssdk_symbol_ellipsis = 0x7f150402;
        @StringRes
        public static final int ssdk_tencentweibo = 0x7f150403;
        @StringRes
        public static final int ssdk_tumblr = 0x7f150404;
        @StringRes
        public static final int ssdk_twitter = 0x7f150405;
        @StringRes
        public static final int ssdk_use_login_button = 0x7f150406;
        @StringRes
        public static final int ssdk_vkontakte = 0x7f150407;
        @StringRes
        public static final int ssdk_website = 0x7f150408;
        @StringRes
        public static final int ssdk_wechat = 0x7f150409;
        @StringRes
        public static final int ssdk_wechat_client_inavailable = 0x7f15040a;
        @StringRes
        public static final int ssdk_wechatfavorite = 0x7f15040b;
        @StringRes
        public static final int ssdk_wechatmoments = 0x7f15040c;
        @StringRes
        public static final int ssdk_weibo_oauth_regiseter = 0x7f15040d;
        @StringRes
        public static final int ssdk_weibo_upload_content = 0x7f15040e;
        @StringRes
        public static final int ssdk_whatsapp = 0x7f15040f;
        @StringRes
        public static final int ssdk_whatsapp_client_inavailable = 0x7f150410;
        @StringRes
        public static final int ssdk_yixin = 0x7f150411;
        @StringRes
        public static final int ssdk_yixin_client_inavailable = 0x7f150412;
        @StringRes
        public static final int ssdk_yixinmoments = 0x7f150413;
        @StringRes
        public static final int ssdk_youdao = 0x7f150414;
        @StringRes
        public static final int ssdk_youtube = 0x7f150415;

        /**
         * start_see continues directly from ssdk_youtube, 0x7f150415 + 1 = 0x7f150416. The blank
         * lines between entries from here on are layout only, and the numbering has no gap.
         */
        @StringRes
        public static final int start_see = 0x7f150416;

        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f150417;

        @StringRes
        public static final int stop_video_first = 0x7f150418;

        @StringRes
        public static final int storage_details_describe = 0x7f150419;

        @StringRes
        public static final int storage_jurisdiction_title = 0x7f15041a;

        @StringRes
        public static final int str_alarm_binddev_delete = 0x7f15041b;

        @StringRes
        public static final int str_alarm_binddev_max = 0x7f15041c;

        @StringRes
        public static final int str_alarm_binddev_repeat_error = 0x7f15041d;

        @StringRes
        public static final int str_alarm_binddev_setnickname_failed = 0x7f15041e;

        @StringRes
        public static final int str_alarm_binddev_success = 0x7f15041f;

        @StringRes
        public static final int str_alarm_binddev_timeout = 0x7f150420;

        @StringRes
        public static final int str_alarm_clear_ainfo_sure = 0x7f150421;

        @StringRes
        public static final int str_alarm_connect_failed_1 = 0x7f150422;

        @StringRes
        public static final int str_alarm_connect_success = 0x7f150423;

        @StringRes
        public static final int str_alarm_delete_device_failed = 0x7f150424;

        @StringRes
        public static final int str_alarm_download_alarmimg_failed = 0x7f150425;

        @StringRes
        public static final int str_alarm_download_alarmimg_stopped = 0x7f150426;

        @StringRes
        public static final int str_alarm_download_alarmimg_timeout = 0x7f150427;

        @StringRes
        public static final int str_alarm_info = 0x7f150428;

        @StringRes
        public static final int str_alarm_no_alarm_info = 0x7f150429;

        @StringRes
        public static final int str_alarm_pushinfo_obj_null = 0x7f15042a;

        @StringRes
        public static final int str_alarm_query_thirddev_timeout = 0x7f15042b;

        @StringRes
        public static final int str_alarm_query_thirddev_zero = 0x7f15042c;

        @StringRes
        public static final int str_alarm_setdevalarm_switch_error = 0x7f15042d;

        @StringRes
        public static final int str_alarm_textdata_req_over = 0x7f15042e;

        @StringRes
        public static final int str_alarm_thirddev_cancel = 0x7f15042f;

        @StringRes
        public static final int str_alarm_thirddev_delete = 0x7f150430;

        @StringRes
        public static final int str_alarm_type_ivp = 0x7f150431;

        @StringRes
        public static final int str_alarm_type_loss = 0x7f150432;

        @StringRes
        public static final int str_alarm_wait_textresp_timeout = 0x7f150433;

        @StringRes
        public static final int str_check_now = 0x7f150434;

        @StringRes
        public static final int str_clear = 0x7f150435;

        @StringRes
        public static final int str_click_set_alarm = 0x7f150436;

        @StringRes
        public static final int str_connect_fail = 0x7f150437;

        @StringRes
        public static final int str_connect_mode = 0x7f150438;

        @StringRes
        public static final int str_connect_succ = 0x7f150439;

        @StringRes
        public static final int str_connect_tcp = 0x7f15043a;

        @StringRes
        public static final int str_connect_tcpdescri = 0x7f15043b;

        @StringRes
        public static final int str_crash_cancel = 0x7f15043c;

        @StringRes
        public static final int str_crash_send = 0x7f15043d;

        @StringRes
        public static final int str_crash_sending = 0x7f15043e;

        @StringRes
        public static final int str_crash_tips = 0x7f15043f;

        @StringRes
        public static final int str_data_not_compare = 0x7f150440;

        @StringRes
        public static final int str_dev_not_support_alarm = 0x7f150441;

        @StringRes
        public static final int str_dev_try_online = 0x7f150442;

        @StringRes
        public static final int str_device_ap_pro = 0x7f150443;

        @StringRes
        public static final int str_device_ap_process = 0x7f150444;

        @StringRes
        public static final int str_device_ap_start = 0x7f150445;

        @StringRes
        public static final int str_device_exsit = 0x7f150446;

        @StringRes
        public static final int str_device_manage = 0x7f150447;

        @StringRes
        public static final int str_device_most_count = 0x7f150448;

        @StringRes
        public static final int str_device_online_lan = 0x7f150449;

        @StringRes
        public static final int str_device_online_net = 0x7f15044a;

        @StringRes
        public static final int str_device_online_net_lan = 0x7f15044b;

        @StringRes
        public static final int str_dns = 0x7f15044c;

        @StringRes
        public static final int str_editing_wifi = 0x7f15044d;

        @StringRes
        public static final int str_end_time = 0x7f15044e;

        @StringRes
        public static final int str_ethernet = 0x7f15044f;

        @StringRes
        public static final int str_fluent = 0x7f150450;

        @StringRes
        public static final int str_gateway = 0x7f150451;

        @StringRes
        public static final int str_getdev_params_timeout = 0x7f150452;

        @StringRes
        public static final int str_help1_0 = 0x7f150453;

        @StringRes
        public static final int str_help1_1 = 0x7f150454;

        @StringRes
        public static final int str_help1_2 = 0x7f150455;

        @StringRes
        public static final int str_host_connect = 0x7f150456;

        @StringRes
        public static final int str_host_connect_failed = 0x7f150457;

        @StringRes
        public static final int str_host_connect_timeout = 0x7f150458;

        @StringRes
        public static final int str_image_quality = 0x7f150459;

        @StringRes
        public static final int str_input_manually = 0x7f15045a;

        @StringRes
        public static final int str_ip_address = 0x7f15045b;

        @StringRes
        public static final int str_ip_connect = 0x7f15045c;

        @StringRes
        public static final int str_last_page = 0x7f15045d;

        @StringRes
        public static final int str_loading_adddevice = 0x7f15045e;

        @StringRes
        public static final int str_loading_data = 0x7f15045f;

        @StringRes
        public static final int str_mac = 0x7f150460;

        @StringRes
        public static final int str_netmask = 0x7f150461;

        @StringRes
        public static final int str_new_add_device_AP = 0x7f150462;

        @StringRes
        public static final int str_next_page = 0x7f150463;

        @StringRes
        public static final int str_no_permission = 0x7f150464;

        @StringRes
        public static final int str_obtain_automatically = 0x7f150465;

        @StringRes
        public static final int str_online_count = 0x7f150466;

        @StringRes
        public static final int str_online_fail = 0x7f150467;

        @StringRes
        public static final int str_online_succ = 0x7f150468;

        @StringRes
        public static final int str_only_administator_use_this_function = 0x7f150469;

        @StringRes
        public static final int str_push_message_tip = 0x7f15046a;

        @StringRes
        public static final int str_qr_device = 0x7f15046b;

        @StringRes
        public static final int str_qr_save_failed = 0x7f15046c;

        @StringRes
        public static final int str_qr_tips = 0x7f15046d;

        @StringRes
        public static final int str_quick_install = 0x7f15046e;

        @StringRes
        public static final int str_quick_install_tips2 = 0x7f15046f;

        @StringRes
        public static final int str_quick_setting_ = 0x7f150470;

        @StringRes
        public static final int str_quick_setting_alert_1 = 0x7f150471;

        @StringRes
        public static final int str_quick_setting_alert_2 = 0x7f150472;

        @StringRes
        public static final int str_quick_setting_alert_3 = 0x7f150473;

        @StringRes
        public static final int str_quick_setting_alert_4 = 0x7f150474;

        @StringRes
        public static final int str_quick_setting_alert_5 = 0x7f150475;

        /**
         * Ids follow position in sorted order, not the numeric suffix in a name.
         * str_quick_setting_alert_7 takes 0x7f150476, one above str_quick_setting_alert_5 at
         * 0x7f150475, so a suffix says nothing about the id value.
         */
        @StringRes
        public static final int str_quick_setting_alert_7 = 0x7f150476;

        @StringRes
        public static final int str_quick_setting_alert_nowifi = 0x7f150477;

        @StringRes
        public static final int str_quick_setting_alert_wifiinfo = 0x7f150478;

        @StringRes
        public static final int str_quick_setting_ap_net_disconnect = 0x7f150479;

        @StringRes
        public static final int str_quick_setting_ap_net_failed = 0x7f15047a;

        @StringRes
        public static final int str_quick_setting_ap_net_timeout = 0x7f15047b;

        @StringRes
        public static final int str_quick_setting_ap_retry = 0x7f15047c;

        @StringRes
        public static final int str_quick_setting_connect = 0x7f15047d;

        @StringRes
        public static final int str_quick_setting_devupdate_order = 0x7f15047e;

        @StringRes
        public static final int str_quick_setting_exsit = 0x7f15047f;

        @StringRes
        public static final int str_quick_setting_failed = 0x7f150480;

        @StringRes
        public static final int str_quick_setting_find_device = 0x7f150481;

        @StringRes
        public static final int str_quick_setting_finish = 0x7f150482;

        @StringRes
        public static final int str_quick_setting_goon = 0x7f150483;

        @StringRes
        public static final int str_quick_setting_gozhilian = 0x7f150484;

        @StringRes
        public static final int str_quick_setting_help = 0x7f150485;

        @StringRes
        public static final int str_quick_setting_ipc_net_failed = 0x7f150486;

        @StringRes
        public static final int str_quick_setting_manual_wifiauth = 0x7f150487;

        @StringRes
        public static final int str_quick_setting_manual_wifiencrypt = 0x7f150488;

        @StringRes
        public static final int str_quick_setting_manual_wifiname = 0x7f150489;

        @StringRes
        public static final int str_quick_setting_manual_wifipassword = 0x7f15048a;

        @StringRes
        public static final int str_quick_setting_manual_wronginfo = 0x7f15048b;

        @StringRes
        public static final int str_quick_setting_neterror = 0x7f15048c;

        @StringRes
        public static final int str_quick_setting_new_dev = 0x7f15048d;

        @StringRes
        public static final int str_quick_setting_new_dev_tips = 0x7f15048e;

        @StringRes
        public static final int str_quick_setting_nextstep = 0x7f15048f;

        @StringRes
        public static final int str_quick_setting_no_tips = 0x7f150490;

        @StringRes
        public static final int str_quick_setting_now = 0x7f150491;

        @StringRes
        public static final int str_quick_setting_now_1 = 0x7f150492;

        @StringRes
        public static final int str_quick_setting_now_2 = 0x7f150493;

        /**
         * Same rule as the alert names: str_quick_setting_now_4 is 0x7f150494, directly after
         * str_quick_setting_now_2 at 0x7f150493.
         */
        @StringRes
        public static final int str_quick_setting_now_4 = 0x7f150494;

        @StringRes
        public static final int str_quick_setting_now_5 = 0x7f150495;

        @StringRes
        public static final int str_quick_setting_reset = 0x7f150496;

        @StringRes
        public static final int str_quick_setting_searching_wifi = 0x7f150497;

        @StringRes
        public static final int str_quick_setting_success = 0x7f150498;

        @StringRes
        public static final int str_quick_setting_timeout = 0x7f150499;

        @StringRes
        public static final int str_quick_setting_update = 0x7f15049a;

        @StringRes
        public static final int str_quick_setting_waiting = 0x7f15049b;

        @StringRes
        public static final int str_quick_setting_wifibymanul = 0x7f15049c;

        @StringRes
        public static final int str_quiksetting_tips_txt = 0x7f15049d;

        @StringRes
        public static final int str_refresh_data = 0x7f15049e;

        @StringRes
        public static final int str_refreshing_data = 0x7f15049f;

        @StringRes
        public static final int str_remote_setting = 0x7f1504a0;

        @StringRes
        public static final int str_save_fail = 0x7f1504a1;

        @StringRes
        public static final int str_save_succ = 0x7f1504a2;

        @StringRes
        public static final int str_scanlandevice = 0x7f1504a3;

        @StringRes
        public static final int str_selectwifi = 0x7f1504a4;

        @StringRes
        public static final int str_send_success = 0x7f1504a5;

        @StringRes
        public static final int str_send_success_tips = 0x7f1504a6;

        @StringRes
        public static final int str_set_alarm_sound = 0x7f1504a7;

        @StringRes
        public static final int str_set_maximum = 0x7f1504a8;

        @StringRes
        public static final int str_set_save = 0x7f1504a9;

        @StringRes
        public static final int str_setdev_params_timeout = 0x7f1504aa;

        @StringRes
        public static final int str_setting_submittime = 0x7f1504ab;

        @StringRes
        public static final int str_setting_time = 0x7f1504ac;

        @StringRes
        public static final int str_setting_time_success = 0x7f1504ad;

        @StringRes
        public static final int str_shake_scene_pic_tips = 0x7f1504ae;

        @StringRes
        public static final int str_start_time = 0x7f1504af;

        @StringRes
        public static final int str_status = 0x7f1504b0;

        @StringRes
        public static final int str_stream_setting = 0x7f1504b1;

        @StringRes
        public static final int str_try_again = 0x7f1504b2;

        @StringRes
        public static final int str_update_at = 0x7f1504b3;

        @StringRes
        public static final int str_uploading = 0x7f1504b4;

        @StringRes
        public static final int str_user_setting = 0x7f1504b5;

        @StringRes
        public static final int str_video_play = 0x7f1504b6;

        @StringRes
        public static final int str_wave_txt = 0x7f1504b7;

        @StringRes
        public static final int str_wave_txt1 = 0x7f1504b8;

        @StringRes
        public static final int str_wave_txt2 = 0x7f1504b9;

        @StringRes
        public static final int str_wifi = 0x7f1504ba;

        @StringRes
        public static final int str_wifi_detail_info = 0x7f1504bb;

        @StringRes
        public static final int str_wifi_info = 0x7f1504bc;

        @StringRes
        public static final int str_wifi_name = 0x7f1504bd;

        @StringRes
        public static final int str_wifi_pass = 0x7f1504be;

        /**
         * str_wifi_pass at 0x7f1504be and str_wifi_pwd at 0x7f1504bf are separate ids despite the
         * similar names. Code that shows one never picks up changes made to the other's resource.
         */
        @StringRes
        public static final int str_wifi_pwd = 0x7f1504bf;

        @StringRes
        public static final int str_wifi_reset_fail = 0x7f1504c0;

        @StringRes
        public static final int str_wifi_reset_succ = 0x7f1504c1;

        @StringRes
        public static final int str_wifiname_not_null = 0x7f1504c2;

        @StringRes
        public static final int str_wifistr = 0x7f1504c3;

        @StringRes
        public static final int stream = 0x7f1504c4;

        @StringRes
        public static final int submit = 0x7f1504c5;

        @StringRes
        public static final int success = 0x7f1504c6;

        @StringRes
        public static final int sure = 0x7f1504c7;

        @StringRes
        public static final int sure_select = 0x7f1504c8;

        @StringRes
        public static final int sure_to_delete_dev = 0x7f1504c9;

        @StringRes
        public static final int tab_find = 0x7f1504ca;

        @StringRes
        public static final int tab_wealth = 0x7f1504cb;

        @StringRes
        public static final int take_photo = 0x7f1504cc;

        @StringRes
        public static final int third_alarm_dev = 0x7f1504cd;

        @StringRes
        public static final int third_alarm_dev_nickname_illegal = 0x7f1504ce;

        @StringRes
        public static final int third_alarm_dev_nickname_not_null = 0x7f1504cf;

        @StringRes
        public static final int third_device_alarm_err = 0x7f1504d0;

        @StringRes
        public static final int third_device_alarm_sound = 0x7f1504d1;

        @StringRes
        public static final int third_device_alarm_time = 0x7f1504d2;

        @StringRes
        public static final int third_device_customize = 0x7f1504d3;

        @StringRes
        public static final int third_device_sound_set = 0x7f1504d4;

        @StringRes
        public static final int third_device_switch = 0x7f1504d5;

        @StringRes
        public static final int third_device_welcome_sound = 0x7f1504d6;

        @StringRes
        public static final int third_device_welcome_time = 0x7f1504d7;

        @StringRes
        public static final int tips = 0x7f1504d8;

        @StringRes
        public static final int tips_3g = 0x7f1504d9;

        @StringRes
        public static final int title_activity_jvagent = 0x7f1504da;

        @StringRes
        public static final int title_settings_dialog = 0x7f1504db;

        @StringRes
        public static final int today = 0x7f1504dc;

        @StringRes
        public static final int topbar_title_video = 0x7f1504dd;

        /**
         * try_again (0x7f1504de) and str_try_again (0x7f1504b2) are likewise distinct ids. A
         * caller holding one is not affected by edits to the other.
         */
        @StringRes
        public static final int try_again = 0x7f1504de;

        @StringRes
        public static final int turn_on_now = 0x7f1504df;

        /**
         * The umeng_ names start here without any change in numbering. A name prefix does not
         * reserve an id range; the ids depend only on where the name falls in the overall sorted
         * list.
         */
        @StringRes
        public static final int umeng_common_action_cancel = 0x7f1504e0;

        @StringRes
        public static final int umeng_common_action_continue = 0x7f1504e1;

        @StringRes
        public static final int umeng_common_action_info_exist = 0x7f1504e2;

        @StringRes
        public static final int umeng_common_action_pause = 0x7f1504e3;

        @StringRes
        public static final int umeng_common_download_failed = 0x7f1504e4;

        @StringRes
        public static final int umeng_common_download_finish = 0x7f1504e5;

        @StringRes
        public static final int umeng_common_download_notification_prefix = 0x7f1504e6;

        @StringRes
        public static final int umeng_common_info_interrupt = 0x7f1504e7;

        @StringRes
        public static final int umeng_common_network_break_alert = 0x7f1504e8;

        @StringRes
        public static final int umeng_common_patch_finish = 0x7f1504e9;

        @StringRes
        public static final int umeng_common_start_download_notification = 0x7f1504ea;

        @StringRes
        public static final int umeng_common_start_patch_notification = 0x7f1504eb;

        @StringRes
        public static final int umeng_example_home_btn_plus = 0x7f1504ec;

        @StringRes
        public static final int umeng_socialize_access_expired = 0x7f1504ed;

        @StringRes
        public static final int umeng_socialize_back = 0x7f1504ee;

        @StringRes
        public static final int umeng_socialize_cancel_btn_str = 0x7f1504ef;

        @StringRes
        public static final int umeng_socialize_comment = 0x7f1504f0;

        @StringRes
        public static final int umeng_socialize_comment_detail = 0x7f1504f1;

        @StringRes
        public static final int umeng_socialize_content_hint = 0x7f1504f2;

        @StringRes
        public static final int umeng_socialize_friends = 0x7f1504f3;

        @StringRes
        public static final int umeng_socialize_img_des = 0x7f1504f4;

        @StringRes
        public static final int umeng_socialize_login = 0x7f1504f5;

        @StringRes
        public static final int umeng_socialize_login_qq = 0x7f1504f6;

        @StringRes
        public static final int umeng_socialize_msg_hor = 0x7f1504f7;

        @StringRes
        public static final int umeng_socialize_msg_min = 0x7f1504f8;

        @StringRes
        public static final int umeng_socialize_msg_sec = 0x7f1504f9;

        @StringRes
        public static final int umeng_socialize_near_At = 0x7f1504fa;

        @StringRes
        public static final int umeng_socialize_network_break_alert = 0x7f1504fb;

        @StringRes
        public static final int umeng_socialize_send = 0x7f1504fc;

        @StringRes
        public static final int umeng_socialize_send_btn_str = 0x7f1504fd;

        @StringRes
        public static final int umeng_socialize_share = 0x7f1504fe;

        @StringRes
        public static final int umeng_socialize_share_at_hint_search = 0x7f1504ff;

        @StringRes
        public static final int umeng_socialize_share_at_title = 0x7f150500;

        @StringRes
        public static final int umeng_socialize_share_btn_cancel = 0x7f150501;

        @StringRes
        public static final int umeng_socialize_share_cancel = 0x7f150502;

        @StringRes
        public static final int umeng_socialize_share_content = 0x7f150503;

        @StringRes
        public static final int umeng_socialize_share_editpage_title = 0x7f150504;

        @StringRes
        public static final int umeng_socialize_share_failed = 0x7f150505;

        @StringRes
        public static final int umeng_socialize_share_success = 0x7f150506;

        @StringRes
        public static final int umeng_socialize_share_title = 0x7f150507;

        @StringRes
        public static final int umeng_socialize_share_to_friends = 0x7f150508;

        @StringRes
        public static final int umeng_socialize_share_to_sina = 0x7f150509;

        /**
         * This is the highest id here. The class spans 0x7f1503da through 0x7f15050a, which is
         * 0x50a - 0x3da = 304 steps, so 305 ids in all. A new name sorting after this one would
         * take 0x7f15050b. One sorting earlier would push this entry up to that value.
         */
        @StringRes
        public static final int umeng_socialize_share_to_wx = 0x7f15050a;
    }
}
