package com.draneto.CloudSee.customer;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * ButterKnife's constant copy of R: one nested class per resource type. Nothing reads it at run
 * time; its names list the resources that the app had.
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
        /**
         * String resource ids with type byte 0x15, read through getString or getText. The entries
         * shown run contiguously from 0x050b (1291) to 0x05f4 (1524), each one above the last in name
         * order.
         */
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
        /**
         * Holds only view id constants. Each one is static final int with a literal initializer, so it
         * can be used in switch case labels and as an annotation argument, where a non-constant field
         * would not compile.
         */
        @IdRes
        public static final int action_mode_bar_stub=0x7f0c0032;
        @IdRes
        public static final int action_mode_close_button=0x7f0c0033;
        @IdRes
        public static final int action_text=0x7f0c0034;
        @IdRes
        public static final int actions=0x7f0c0035;
        @IdRes
        public static final int activity_answer_title=0x7f0c0036;
        @IdRes
        public static final int activity_chooser_view_content=0x7f0c0037;
        @IdRes
        public static final int activity_new_add_wifi_device=0x7f0c0038;
        @IdRes
        public static final int add=0x7f0c0039;
        @IdRes
        public static final int add_answer_richText=0x7f0c003a;
        @IdRes
        public static final int add_by_wave=0x7f0c003b;
        @IdRes
        public static final int add_describe_LL=0x7f0c003c;
        @IdRes
        public static final int add_describe_album=0x7f0c003d;
        @IdRes
        public static final int add_describe_keyboard=0x7f0c003e;
        @IdRes
        public static final int add_describe_richText=0x7f0c003f;
        @IdRes
        public static final int add_device_btn=0x7f0c0040;
        @IdRes
        public static final int add_new_dev_layout=0x7f0c0041;
        @IdRes
        public static final int add_your_view_here=0x7f0c0042;
        @IdRes
        public static final int adddevice_layout=0x7f0c0043;
        @IdRes
        public static final int adddevice_webview=0x7f0c0044;
        @IdRes
        public static final int alarm_checkbox=0x7f0c0045;
        @IdRes
        public static final int alarm_switch=0x7f0c0046;
        @IdRes
        public static final int alarm_time=0x7f0c0047;
        @IdRes
        public static final int alarmnet=0x7f0c0048;
        @IdRes
        public static final int album_capture_capture=0x7f0c0049;
        @IdRes
        public static final int album_capture_check=0x7f0c004a;
        @IdRes
        public static final int album_capture_check_flag=0x7f0c004b;
        @IdRes
        public static final int album_capture_delete=0x7f0c004c;
        @IdRes
        public static final int album_capture_show=0x7f0c004d;
        @IdRes
        public static final int album_menu_file_info=0x7f0c004e;
        @IdRes
        public static final int album_menu_info=0x7f0c004f;
        @IdRes
        public static final int album_menu_listview=0x7f0c0050;
        @IdRes
        public static final int album_menu_name=0x7f0c0051;
        @IdRes
        public static final int album_menu_pic=0x7f0c0052;
        @IdRes
        public static final int album_nofile=0x7f0c0053;
        @IdRes
        public static final int album_nofile_info=0x7f0c0054;
        @IdRes
        public static final int album_video_flag=0x7f0c0055;
        @IdRes
        public static final int album_viewpager=0x7f0c0056;
        @IdRes
        public static final int alertTitle=0x7f0c0057;
        @IdRes
        public static final int always=0x7f0c0058;
        @IdRes
        public static final int answer_LL_1=0x7f0c0059;
        @IdRes
        public static final int answer_LL_2=0x7f0c005a;
        @IdRes
        public static final int answer_collection=0x7f0c005b;
        @IdRes
        public static final int answer_comment=0x7f0c005c;
        @IdRes
        public static final int answer_comment_count=0x7f0c005d;
        @IdRes
        public static final int answer_head_comment=0x7f0c005e;
        @IdRes
        public static final int answer_head_tiem=0x7f0c005f;
        @IdRes
        public static final int answer_head_username=0x7f0c0060;
        @IdRes
        public static final int answer_head_username_1=0x7f0c0061;
        @IdRes
        public static final int answer_head_username_2=0x7f0c0062;
        @IdRes
        public static final int answer_head_username_3=0x7f0c0063;
        @IdRes
        public static final int answer_head_webview=0x7f0c0064;
        @IdRes
        public static final int answer_item_content=0x7f0c0065;
        @IdRes
        public static final int answer_item_content_1=0x7f0c0066;
        @IdRes
        public static final int answer_item_content_2=0x7f0c0067;
        @IdRes
        public static final int answer_item_content_3=0x7f0c0068;
        @IdRes
        public static final int answer_item_fabulous=0x7f0c0069;
        @IdRes
        public static final int answer_item_fabulous_count=0x7f0c006a;
        @IdRes
        public static final int answer_item_imageView=0x7f0c006b;
        @IdRes
        public static final int answer_item_recyclerView=0x7f0c006c;
        @IdRes
        public static final int answer_recyclerView=0x7f0c006d;
        @IdRes
        public static final int answer_reply_total=0x7f0c006e;
        @IdRes
        public static final int answer_tiem_1=0x7f0c006f;
        @IdRes
        public static final int answer_tiem_2=0x7f0c0070;
        @IdRes
        public static final int answer_tiem_3=0x7f0c0071;
        @IdRes
        public static final int answer_time=0x7f0c0072;
        @IdRes
        public static final int answer_zan=0x7f0c0073;
        /**
         * answer_zan_ is a separate constant from answer_zan (0x7f0c0074 against 0x7f0c0073). The
         * trailing underscore is part of the name, so the two are not interchangeable.
         */
        @IdRes
        public static final int answer_zan_=0x7f0c0074;
        @IdRes
        public static final int answer_zan_count=0x7f0c0075;
        @IdRes
        public static final int ap_next=0x7f0c0076;
        @IdRes
        public static final int app_bar=0x7f0c0077;
        @IdRes
        public static final int arrow_img=0x7f0c0078;
        @IdRes
        public static final int async=0x7f0c0079;
        @IdRes
        public static final int auto=0x7f0c007a;
        @IdRes
        public static final int auto_focus=0x7f0c007b;
        @IdRes
        public static final int auto_img=0x7f0c007c;
        @IdRes
        public static final int autoselect=0x7f0c007d;
        @IdRes
        public static final int autotest_infos=0x7f0c007e;
        @IdRes
        public static final int autotest_scrollview=0x7f0c007f;
        @IdRes
        public static final int autotest_sure=0x7f0c0080;
        @IdRes
        public static final int bannerContainer=0x7f0c0081;
        @IdRes
        public static final int bannerDefaultImage=0x7f0c0082;
        @IdRes
        public static final int bannerTitle=0x7f0c0083;
        @IdRes
        public static final int bannerViewPager=0x7f0c0084;
        @IdRes
        public static final int barrier=0x7f0c0085;
        @IdRes
        public static final int bb_layout=0x7f0c0086;
        @IdRes
        public static final int bbd_img=0x7f0c0087;
        @IdRes
        public static final int bbx_img=0x7f0c0088;
        @IdRes
        public static final int beginning=0x7f0c0089;
        @IdRes
        public static final int bg_wave=0x7f0c008a;
        @IdRes
        public static final int bind_phone_divider=0x7f0c008b;
        @IdRes
        public static final int bj_bb_layout=0x7f0c008c;
        @IdRes
        public static final int bj_layout=0x7f0c008d;
        @IdRes
        public static final int bjd_img=0x7f0c008e;
        @IdRes
        public static final int bjx_img=0x7f0c008f;
        @IdRes
        public static final int blocking=0x7f0c0090;
        @IdRes
        public static final int bottom=0x7f0c0091;
        @IdRes
        public static final int bottom_answer_layout=0x7f0c0092;
        @IdRes
        public static final int bottom_func_layout=0x7f0c0093;
        @IdRes
        public static final int bottom_layout=0x7f0c0094;
        @IdRes
        public static final int bottom_layout_cache_child=0x7f0c0095;
        @IdRes
        public static final int bottom_layout_delete=0x7f0c0096;
        @IdRes
        public static final int bottom_layout_delete_cancel=0x7f0c0097;
        @IdRes
        public static final int bottom_layout_view=0x7f0c0098;
        @IdRes
        public static final int bottom_ll=0x7f0c0099;
        @IdRes
        public static final int bottom_longline_img=0x7f0c009a;
        @IdRes
        public static final int bottom_operate=0x7f0c009b;
        @IdRes
        public static final int bottom_v=0x7f0c009c;
        @IdRes
        public static final int bottom_view=0x7f0c009d;
        @IdRes
        public static final int bt_setting_manualconnect=0x7f0c009e;
        @IdRes
        public static final int btn_add=0x7f0c009f;
        @IdRes
        public static final int btn_addAll=0x7f0c00a0;
        @IdRes
        public static final int btn_cancel=0x7f0c00a1;
        @IdRes
        public static final int btn_clear=0x7f0c00a2;
        @IdRes
        public static final int btn_click=0x7f0c00a3;
        @IdRes
        public static final int btn_close=0x7f0c00a4;
        @IdRes
        public static final int btn_collection=0x7f0c00a5;
        @IdRes
        public static final int btn_conn=0x7f0c00a6;
        @IdRes
        public static final int btn_del=0x7f0c00a7;
        @IdRes
        public static final int btn_delete=0x7f0c00a8;
        @IdRes
        public static final int btn_door=0x7f0c00a9;
        @IdRes
        public static final int btn_finish=0x7f0c00aa;
        @IdRes
        public static final int btn_guest=0x7f0c00ab;
        @IdRes
        public static final int btn_jump_wifi=0x7f0c00ac;
        @IdRes
        public static final int btn_login=0x7f0c00ad;
        @IdRes
        public static final int btn_look=0x7f0c00ae;
        @IdRes
        public static final int btn_look_devices=0x7f0c00af;
        @IdRes
        public static final int btn_look_video=0x7f0c00b0;
        @IdRes
        public static final int btn_mixline=0x7f0c00b1;
        @IdRes
        public static final int btn_move=0x7f0c00b2;
        @IdRes
        public static final int btn_negative=0x7f0c00b3;
        @IdRes
        public static final int btn_next=0x7f0c00b4;
        @IdRes
        public static final int btn_next_for_checkview=0x7f0c00b5;
        @IdRes
        public static final int btn_ok=0x7f0c00b6;
        @IdRes
        public static final int btn_positive=0x7f0c00b7;
        @IdRes
        public static final int btn_refresh=0x7f0c00b8;
        @IdRes
        public static final int btn_region=0x7f0c00b9;
        @IdRes
        public static final int btn_register=0x7f0c00ba;
        @IdRes
        public static final int btn_research=0x7f0c00bb;
        @IdRes
        public static final int btn_reset=0x7f0c00bc;
        @IdRes
        public static final int btn_result=0x7f0c00bd;
        @IdRes
        public static final int btn_save=0x7f0c00be;
        @IdRes
        public static final int btn_search=0x7f0c00bf;
        @IdRes
        public static final int btn_share=0x7f0c00c0;
        @IdRes
        public static final int btn_start=0x7f0c00c1;
        @IdRes
        public static final int btn_submit=0x7f0c00c2;
        @IdRes
        public static final int btn_sure=0x7f0c00c3;
        @IdRes
        public static final int btn_switch_net=0x7f0c00c4;
        @IdRes
        public static final int btn_wifi_save=0x7f0c00c5;
        @IdRes
        public static final int buttonPanel=0x7f0c00c6;
        @IdRes
        public static final int button_jump=0x7f0c00c7;
        @IdRes
        public static final int calendarViewPager=0x7f0c00c8;
        @IdRes
        public static final int calendar_layout=0x7f0c00c9;
        @IdRes
        public static final int call_himg=0x7f0c00ca;
        @IdRes
        public static final int call_movebtn=0x7f0c00cb;
        @IdRes
        public static final int cancel_action=0x7f0c00cc;
        @IdRes
        public static final int capture_himg=0x7f0c00cd;
        @IdRes
        public static final int capture_img=0x7f0c00ce;
        @IdRes
        public static final int card=0x7f0c00cf;
        @IdRes
        public static final int center=0x7f0c00d0;
        /**
         * centerCrop (0x7f0c00d1) and center_crop (0x7f0c00d3) are different ids despite the
         * similar names. The same holds for centerInside (0x7f0c00d2) and center_inside
         * (0x7f0c00d4). Renaming one to the other's spelling changes which view or attribute value
         * it matches.
         */
        @IdRes
        public static final int centerCrop=0x7f0c00d1;
        @IdRes
        public static final int centerInside=0x7f0c00d2;
        @IdRes
        public static final int center_crop=0x7f0c00d3;
        @IdRes
        public static final int center_inside=0x7f0c00d4;
        @IdRes
        public static final int center_title=0x7f0c00d5;
        @IdRes
        public static final int chains=0x7f0c00d6;
        @IdRes
        public static final int change_bg=0x7f0c00d7;
        @IdRes
        public static final int changestream_close_img=0x7f0c00d8;
        @IdRes
        public static final int changestream_gridview=0x7f0c00d9;
        @IdRes
        public static final int changestream_himg=0x7f0c00da;
        @IdRes
        public static final int changingstream_textview=0x7f0c00db;
        @IdRes
        public static final int channel_gridView=0x7f0c00dc;
        @IdRes
        public static final int channel_name=0x7f0c00dd;
        @IdRes
        public static final int check_video_gridview=0x7f0c00de;
        @IdRes
        public static final int check_video_layout=0x7f0c00df;
        @IdRes
        public static final int checkbox=0x7f0c00e0;
        @IdRes
        public static final int checked=0x7f0c00e1;
        @IdRes
        public static final int chronometer=0x7f0c00e2;
        @IdRes
        public static final int ci_user_photo=0x7f0c00e3;
        /**
         * ci_user_photo_ (0x7f0c00e4) is distinct from ci_user_photo (0x7f0c00e3). Code that uses
         * one will not find a view declared with the other.
         */
        @IdRes
        public static final int ci_user_photo_=0x7f0c00e4;
        @IdRes
        public static final int circle=0x7f0c00e5;
        @IdRes
        public static final int circleIndicator=0x7f0c00e6;
        @IdRes
        public static final int ck_all=0x7f0c00e7;
        @IdRes
        public static final int ck_del_switch=0x7f0c00e8;
        @IdRes
        public static final int ck_ip_conn=0x7f0c00e9;
        @IdRes
        public static final int ck_not_prompt=0x7f0c00ea;
        @IdRes
        public static final int ck_selected=0x7f0c00eb;
        @IdRes
        public static final int clickFollow=0x7f0c00ec;
        @IdRes
        public static final int cloud_protocol=0x7f0c00ed;
        @IdRes
        public static final int cloud_protocol_dropdown=0x7f0c00ee;
        @IdRes
        public static final int cloud_protocol_layout=0x7f0c00ef;
        @IdRes
        public static final int cloudseeidet=0x7f0c00f0;
        @IdRes
        public static final int collapseActionView=0x7f0c00f1;
        @IdRes
        public static final int collection_img=0x7f0c00f2;
        @IdRes
        public static final int collection_img_fullScreen=0x7f0c00f3;
        @IdRes
        public static final int collection_recyclerView=0x7f0c00f4;
        @IdRes
        public static final int container=0x7f0c00f5;
        @IdRes
        public static final int container_gdt=0x7f0c00f6;
        @IdRes
        public static final int container_top_id=0x7f0c00f7;
        @IdRes
        public static final int content=0x7f0c00f8;
        @IdRes
        public static final int contentLayout=0x7f0c00f9;
        @IdRes
        public static final int contentPanel=0x7f0c00fa;
        @IdRes
        public static final int content_icon=0x7f0c00fb;
        @IdRes
        public static final int content_icon_r=0x7f0c00fc;
        @IdRes
        public static final int content_layout=0x7f0c00fd;
        @IdRes
        public static final int content_lyt=0x7f0c00fe;
        @IdRes
        public static final int content_text=0x7f0c00ff;
        @IdRes
        public static final int content_text_r=0x7f0c0100;
        @IdRes
        public static final int coordinator=0x7f0c0101;
        @IdRes
        public static final int crop_activity=0x7f0c0102;
        @IdRes
        public static final int crop_close=0x7f0c0103;
        @IdRes
        public static final int crop_sure=0x7f0c0104;
        /**
         * currentimage is followed directly by cursor and custom, so values follow a plain
         * character-by-character name order, not word boundaries. A name inserted between two
         * existing ones would shift every later value up by one.
         */
        @IdRes
        public static final int currentimage=0x7f0c0105;
        @IdRes
        public static final int cursor=0x7f0c0106;
        @IdRes
        public static final int custom=0x7f0c0107;
        @IdRes
        public static final int customPanel=0x7f0c0108;
        @IdRes
        public static final int custom_alarm_layout=0x7f0c0109;
        @IdRes
        public static final int customize_switch=0x7f0c010a;
        @IdRes
        public static final int datepicker=0x7f0c010b;
        @IdRes
        public static final int daywheel=0x7f0c010c;
        @IdRes
        public static final int decode=0x7f0c010d;
        @IdRes
        public static final int decode_failed=0x7f0c010e;
        @IdRes
        public static final int decode_succeeded=0x7f0c010f;
        @IdRes
        public static final int decor_content_parent=0x7f0c0110;
        @IdRes
        public static final int default_activity_button=0x7f0c0111;
        @IdRes
        public static final int delete_img=0x7f0c0112;
        @IdRes
        public static final int delete_img_fullScreen=0x7f0c0113;
        @IdRes
        public static final int deset_btn_neg=0x7f0c0114;
        @IdRes
        public static final int deset_btn_pos=0x7f0c0115;
        @IdRes
        public static final int design_bottom_sheet=0x7f0c0116;
        @IdRes
        public static final int design_menu_item_action_area=0x7f0c0117;
        @IdRes
        public static final int design_menu_item_action_area_stub=0x7f0c0118;
        @IdRes
        public static final int design_menu_item_text=0x7f0c0119;
        @IdRes
        public static final int design_navigation_view=0x7f0c011a;
        @IdRes
        public static final int deswifieye=0x7f0c011b;
        @IdRes
        public static final int deswifiname=0x7f0c011c;
        @IdRes
        public static final int deswifipwd=0x7f0c011d;
        @IdRes
        public static final int deswifistate=0x7f0c011e;
        @IdRes
        public static final int details_Fabulous=0x7f0c011f;
        @IdRes
        public static final int details_Fabulous_Number=0x7f0c0120;
        @IdRes
        public static final int details_Title=0x7f0c0121;
        @IdRes
        public static final int details_comment_content=0x7f0c0122;
        @IdRes
        public static final int details_content_webView=0x7f0c0123;
        @IdRes
        public static final int details_head_answer=0x7f0c0124;
        @IdRes
        public static final int details_head_follow=0x7f0c0125;
        @IdRes
        public static final int details_head_tiem_1=0x7f0c0126;
        @IdRes
        public static final int details_head_tiem_2=0x7f0c0127;
        @IdRes
        public static final int details_head_tiem_3=0x7f0c0128;
        @IdRes
        public static final int details_head_type_1=0x7f0c0129;
        @IdRes
        public static final int details_head_type_2=0x7f0c012a;
        @IdRes
        public static final int details_head_type_3=0x7f0c012b;
        @IdRes
        public static final int details_recyclerView=0x7f0c012c;
        @IdRes
        public static final int details_time=0x7f0c012d;
        @IdRes
        public static final int details_userName=0x7f0c012e;
        @IdRes
        public static final int details_userName_photo=0x7f0c012f;
        @IdRes
        public static final int details_userName_photo_1=0x7f0c0130;
        @IdRes
        public static final int details_userName_photo_2=0x7f0c0131;
        @IdRes
        public static final int details_userName_photo_3=0x7f0c0132;
        @IdRes
        public static final int details_userName_photo_follow=0x7f0c0133;
        @IdRes
        public static final int details_view_1=0x7f0c0134;
        @IdRes
        public static final int details_view_2=0x7f0c0135;
        @IdRes
        public static final int dev_type_icon=0x7f0c0136;
        @IdRes
        public static final int devlist_layout=0x7f0c0137;
        @IdRes
        public static final int devset_checkbox=0x7f0c0138;
        @IdRes
        public static final int devset_checkbox_bottom=0x7f0c0139;
        @IdRes
        public static final int devset_divider_bottom=0x7f0c013a;
        @IdRes
        public static final int devset_divider_bottom_bottom=0x7f0c013b;
        @IdRes
        public static final int devset_img=0x7f0c013c;
        @IdRes
        public static final int devset_img_bottom=0x7f0c013d;
        @IdRes
        public static final int devset_rec_alarm=0x7f0c013e;
        @IdRes
        public static final int devset_rec_alarm_check=0x7f0c013f;
        @IdRes
        public static final int devset_rec_alarm_tv=0x7f0c0140;
        @IdRes
        public static final int devset_rec_allday=0x7f0c0141;
        @IdRes
        public static final int devset_rec_allday_check=0x7f0c0142;
        @IdRes
        public static final int devset_rec_allday_tv=0x7f0c0143;
        @IdRes
        public static final int devset_rec_stop=0x7f0c0144;
        @IdRes
        public static final int devset_rec_stop_check=0x7f0c0145;
        @IdRes
        public static final int devset_rec_stop_tv=0x7f0c0146;
        @IdRes
        public static final int devset_resetpwd_eye=0x7f0c0147;
        @IdRes
        public static final int devset_resetpwd_pwd=0x7f0c0148;
        @IdRes
        public static final int devset_resetpwd_user=0x7f0c0149;
        @IdRes
        public static final int devset_sensity_progress=0x7f0c014a;
        @IdRes
        public static final int devset_sensity_seek=0x7f0c014b;
        @IdRes
        public static final int devset_system_resetpwd_pwd=0x7f0c014c;
        @IdRes
        public static final int devset_system_resetpwd_user=0x7f0c014d;
        @IdRes
        public static final int devset_zone_checkbox=0x7f0c014e;
        @IdRes
        public static final int devset_zone_textview=0x7f0c014f;
        @IdRes
        public static final int devset_zone_top=0x7f0c0150;
        @IdRes
        public static final int devsetname_textview=0x7f0c0151;
        @IdRes
        public static final int devsetname_textview_bottom=0x7f0c0152;
        @IdRes
        public static final int devsetright_img=0x7f0c0153;
        @IdRes
        public static final int devsetright_img_bottom=0x7f0c0154;
        @IdRes
        public static final int devsetright_text=0x7f0c0155;
        @IdRes
        public static final int devsetright_text_bottom=0x7f0c0156;
        @IdRes
        public static final int devsettings_alarm_listview=0x7f0c0157;
        @IdRes
        public static final int devsettings_main_listview=0x7f0c0158;
        @IdRes
        public static final int devsetvalue_textview=0x7f0c0159;
        @IdRes
        public static final int devsetvalue_textview_bottom=0x7f0c015a;
        @IdRes
        public static final int dialog_cancel=0x7f0c015b;
        @IdRes
        public static final int dialog_divider=0x7f0c015c;
        @IdRes
        public static final int dialog_select=0x7f0c015d;
        @IdRes
        public static final int dialog_title=0x7f0c015e;
        @IdRes
        public static final int dialog_view=0x7f0c015f;
        @IdRes
        public static final int dimensions=0x7f0c0160;
        @IdRes
        public static final int direct=0x7f0c0161;
        @IdRes
        public static final int disableHome=0x7f0c0162;
        @IdRes
        public static final int divider=0x7f0c0163;
        @IdRes
        public static final int divider_bottom_long=0x7f0c0164;
        @IdRes
        public static final int divider_bottom_short=0x7f0c0165;
        @IdRes
        public static final int divider_feedback=0x7f0c0166;
        @IdRes
        public static final int divider_short_0=0x7f0c0167;
        @IdRes
        public static final int divider_short_1=0x7f0c0168;
        @IdRes
        public static final int divider_top=0x7f0c0169;
        @IdRes
        public static final int divider_vertical=0x7f0c016a;
        @IdRes
        public static final int dnset=0x7f0c016b;
        @IdRes
        public static final int do_logout=0x7f0c016c;
        @IdRes
        public static final int doorbell_switch=0x7f0c016d;
        @IdRes
        public static final int doublecall_close_img=0x7f0c016e;
        @IdRes
        public static final int doublecall_layout=0x7f0c016f;
        @IdRes
        public static final int doublecall_ver_btn=0x7f0c0170;
        @IdRes
        public static final int doublecall_ver_tv=0x7f0c0171;
        @IdRes
        public static final int down_img=0x7f0c0172;
        @IdRes
        public static final int down_line=0x7f0c0173;
        @IdRes
        public static final int drag_content_view=0x7f0c0174;
        @IdRes
        public static final int drag_view=0x7f0c0175;
        @IdRes
        public static final int duiba_image_id=0x7f0c0176;
        @IdRes
        public static final int dynamic_recyclerView=0x7f0c0177;
        @IdRes
        public static final int edit_imageView=0x7f0c0178;
        @IdRes
        public static final int edit_query=0x7f0c0179;
        @IdRes
        public static final int editview_ssid=0x7f0c017a;
        @IdRes
        public static final int editview_ssid_pwd=0x7f0c017b;
        @IdRes
        public static final int empty=0x7f0c017c;
        @IdRes
        public static final int encode_failed=0x7f0c017d;
        @IdRes
        public static final int encode_succeeded=0x7f0c017e;
        @IdRes
        public static final int end=0x7f0c017f;
        @IdRes
        public static final int end_padder=0x7f0c0180;
        @IdRes
        public static final int end_time=0x7f0c0181;
        @IdRes
        public static final int entery_interlocution=0x7f0c0182;
        /**
         * error is 0x7f0c0183, one above entery_interlocution. The fields from here on
         * (et_add_device through et_name) keep the same one-per-step spacing, ending at
         * 0x7f0c018d.
         */
        @IdRes
        public static final int error=0x7f0c0183;
        @IdRes
        public static final int et_add_device=0x7f0c0184;
        @IdRes
        public static final int et_channel=0x7f0c0185;
        @IdRes
        public static final int et_channel_nickname=0x7f0c0186;
        @IdRes
        public static final int et_comment=0x7f0c0187;
        @IdRes
        public static final int et_company=0x7f0c0188;
        @IdRes
        public static final int et_fb_name=0x7f0c0189;
        @IdRes
        public static final int et_guid=0x7f0c018a;
        @IdRes
        public static final int et_ip=0x7f0c018b;
        @IdRes
        public static final int et_keywords=0x7f0c018c;
        /**
         * This last field closes the run. A new id that sorts after et_name would take the next
         * value, 0x7f0c018e, without disturbing any value above.
         */
        @IdRes
        public static final int et_name=0x7f0c018d;
        /**
         * Each field is one view ID, and no two fields share a value. Every value has the same high
         * bytes, 0x7f0c, and only the low 16 bits vary. The values climb by one per field in the order
         * written, with no gaps.
         */

        /**
         * The values go up with the field names in plain ASCII order. Capital letters sort before
         * lowercase letters, and '_' sorts between them. A field added in the middle by hand would
         * either break this order or repeat a value.
         */
        @IdRes
        public static final int set_sound_close = 0x7f0c044d;
        @IdRes
        public static final int set_sound_close_check = 0x7f0c044e;
        @IdRes
        public static final int set_watch = 0x7f0c044f;
        @IdRes
        public static final int set_watch_info = 0x7f0c0450;
        @IdRes
        public static final int set_watch_info_detail = 0x7f0c0451;
        @IdRes
        public static final int shape_id = 0x7f0c0452;
        @IdRes
        public static final int share_divider = 0x7f0c0453;
        /**
         * share_gridView and share_gridview differ only in letter case. Java names are case-sensitive,
         * so these are two separate IDs, 0x...454 and 0x...455, and renaming one to match the other
         * would not compile.
         */
        @IdRes
        public static final int share_gridView = 0x7f0c0454;
        @IdRes
        public static final int share_gridview = 0x7f0c0455;
        @IdRes
        public static final int share_layout = 0x7f0c0456;
        @IdRes
        public static final int share_layout_child = 0x7f0c0457;
        @IdRes
        public static final int share_title = 0x7f0c0458;
        @IdRes
        public static final int shortcut = 0x7f0c0459;
        @IdRes
        public static final int shortlink_textview = 0x7f0c045a;
        /**
         * The uppercase names showCustom, showHome and showTitle come before showdemo because of ASCII
         * order, where 'C', 'H' and 'T' are below 'd'.
         */
        @IdRes
        public static final int showCustom = 0x7f0c045b;
        @IdRes
        public static final int showHome = 0x7f0c045c;
        @IdRes
        public static final int showTitle = 0x7f0c045d;
        @IdRes
        public static final int showdemo = 0x7f0c045e;
        @IdRes
        public static final int singlecall_close_img = 0x7f0c045f;
        @IdRes
        public static final int singlecall_layout = 0x7f0c0460;
        @IdRes
        public static final int singlecall_ver_btn = 0x7f0c0461;
        @IdRes
        public static final int singlecall_ver_tv = 0x7f0c0462;
        @IdRes
        public static final int slider_banner = 0x7f0c0463;
        @IdRes
        public static final int slider_banner_indicator = 0x7f0c0464;
        @IdRes
        public static final int slider_banner_pager = 0x7f0c0465;
        @IdRes
        public static final int smallLabel = 0x7f0c0466;
        @IdRes
        public static final int snackbar_action = 0x7f0c0467;
        @IdRes
        public static final int snackbar_text = 0x7f0c0468;
        @IdRes
        public static final int song_default = 0x7f0c0469;
        @IdRes
        public static final int song_lv = 0x7f0c046a;
        @IdRes
        public static final int sound_himg = 0x7f0c046b;
        @IdRes
        public static final int sound_img = 0x7f0c046c;
        @IdRes
        public static final int sound_img_hor_checkVideo = 0x7f0c046d;
        @IdRes
        public static final int sound_img_ver = 0x7f0c046e;
        @IdRes
        public static final int spacer = 0x7f0c046f;
        @IdRes
        public static final int spinner_mixline = 0x7f0c0470;
        @IdRes
        public static final int spinner_region = 0x7f0c0471;
        @IdRes
        public static final int splash_bottom = 0x7f0c0472;
        @IdRes
        public static final int splash_container = 0x7f0c0473;
        @IdRes
        public static final int split_action_bar = 0x7f0c0474;
        @IdRes
        public static final int spotB = 0x7f0c0475;
        @IdRes
        public static final int spotL = 0x7f0c0476;
        @IdRes
        public static final int spotR = 0x7f0c0477;
        @IdRes
        public static final int spotT = 0x7f0c0478;
        @IdRes
        public static final int spread = 0x7f0c0479;
        @IdRes
        public static final int spread_inside = 0x7f0c047a;
        @IdRes
        public static final int src_atop = 0x7f0c047b;
        @IdRes
        public static final int src_in = 0x7f0c047c;
        @IdRes
        public static final int src_over = 0x7f0c047d;
        @IdRes
        public static final int standard = 0x7f0c047e;
        @IdRes
        public static final int start = 0x7f0c047f;
        @IdRes
        public static final int start_time = 0x7f0c0480;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c0481;
        @IdRes
        public static final int status_tv = 0x7f0c0482;
        @IdRes
        public static final int statuset = 0x7f0c0483;
        @IdRes
        public static final int step_btn3 = 0x7f0c0484;
        @IdRes
        public static final int step_layout3 = 0x7f0c0485;
        @IdRes
        public static final int stream_img = 0x7f0c0486;
        @IdRes
        public static final int stream_layout = 0x7f0c0487;
        @IdRes
        public static final int stream_listview = 0x7f0c0488;
        @IdRes
        public static final int stream_textview = 0x7f0c0489;
        @IdRes
        public static final int stream_tv = 0x7f0c048a;
        @IdRes
        public static final int stream_tv_checkvideo = 0x7f0c048b;
        @IdRes
        public static final int stretch = 0x7f0c048c;
        @IdRes
        public static final int strokeRipple = 0x7f0c048d;
        @IdRes
        public static final int submenuarrow = 0x7f0c048e;
        @IdRes
        public static final int submit_area = 0x7f0c048f;
        @IdRes
        public static final int surfaceview = 0x7f0c0490;
        @IdRes
        public static final int swipeMenuLayout = 0x7f0c0491;
        @IdRes
        public static final int tabMode = 0x7f0c0492;
        @IdRes
        public static final int tablayout = 0x7f0c0493;
        @IdRes
        public static final int tablayout_divide = 0x7f0c0494;
        /**
         * tabline and tabline_ are separate fields with separate values. The trailing underscore is
         * part of the name, so a lookup that drops it gets the other view.
         */
        @IdRes
        public static final int tabline = 0x7f0c0495;
        @IdRes
        public static final int tabline_ = 0x7f0c0496;
        @IdRes
        public static final int tabs = 0x7f0c0497;
        @IdRes
        public static final int tag_transition_group = 0x7f0c0498;
        @IdRes
        public static final int tag_unhandled_key_event_manager = 0x7f0c0499;
        @IdRes
        public static final int tag_unhandled_key_listeners = 0x7f0c049a;
        @IdRes
        public static final int tap_bottom_line1 = 0x7f0c049b;
        @IdRes
        public static final int tap_bottom_line2 = 0x7f0c049c;
        @IdRes
        public static final int test_videoview = 0x7f0c049d;
        @IdRes
        public static final int text = 0x7f0c049e;
        @IdRes
        public static final int text1 = 0x7f0c049f;
        @IdRes
        public static final int text2 = 0x7f0c04a0;
        @IdRes
        public static final int text3 = 0x7f0c04a1;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f0c04a2;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f0c04a3;
        @IdRes
        public static final int text_bg = 0x7f0c04a4;
        @IdRes
        public static final int text_input_password_toggle = 0x7f0c04a5;
        @IdRes
        public static final int text_left_time = 0x7f0c04a6;
        @IdRes
        public static final int text_right_img = 0x7f0c04a7;
        @IdRes
        public static final int text_right_time = 0x7f0c04a8;
        @IdRes
        public static final int text_ssid_frequency = 0x7f0c04a9;
        /**
         * textinput_counter comes after the text_* group because '_' (0x5F) sorts below 'i' (0x69).
         * The two prefixes are not one run of fields.
         */
        @IdRes
        public static final int textinput_counter = 0x7f0c04aa;
        @IdRes
        public static final int textinput_error = 0x7f0c04ab;
        @IdRes
        public static final int textinput_helper_text = 0x7f0c04ac;
        @IdRes
        public static final int textview = 0x7f0c04ad;
        @IdRes
        public static final int third_dev_listview = 0x7f0c04ae;
        @IdRes
        public static final int third_dev_move = 0x7f0c04af;
        @IdRes
        public static final int third_dev_nick = 0x7f0c04b0;
        @IdRes
        public static final int third_dev_yst = 0x7f0c04b1;
        @IdRes
        public static final int third_sound_set_layout = 0x7f0c04b2;
        @IdRes
        public static final int third_sound_time_layout = 0x7f0c04b3;
        @IdRes
        public static final int time = 0x7f0c04b4;
        @IdRes
        public static final int time_layout_1 = 0x7f0c04b5;
        @IdRes
        public static final int time_layout_2 = 0x7f0c04b6;
        @IdRes
        public static final int time_scale_view_layout = 0x7f0c04b7;
        @IdRes
        public static final int time_scrollview = 0x7f0c04b8;
        @IdRes
        public static final int timeline_checkbox = 0x7f0c04b9;
        @IdRes
        public static final int timeline_child_item_img = 0x7f0c04ba;
        @IdRes
        public static final int timeline_content = 0x7f0c04bb;
        @IdRes
        public static final int timeline_root = 0x7f0c04bc;
        @IdRes
        public static final int timeline_segment = 0x7f0c04bd;
        @IdRes
        public static final int timeline_segment_dot = 0x7f0c04be;
        @IdRes
        public static final int timeline_tag = 0x7f0c04bf;
        @IdRes
        public static final int timeline_tag_extra = 0x7f0c04c0;
        @IdRes
        public static final int timepicker = 0x7f0c04c1;
        /**
         * tipTextView and tip_textview are two IDs, 0x...4c2 and 0x...4c3. They are not alternate
         * spellings of one view.
         */
        @IdRes
        public static final int tipTextView = 0x7f0c04c2;
        @IdRes
        public static final int tip_textview = 0x7f0c04c3;
        @IdRes
        public static final int title = 0x7f0c04c4;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0c04c5;
        @IdRes
        public static final int titleView = 0x7f0c04c6;
        @IdRes
        public static final int title_htextview = 0x7f0c04c7;
        @IdRes
        public static final int title_layout = 0x7f0c04c8;
        @IdRes
        public static final int title_template = 0x7f0c04c9;
        @IdRes
        public static final int top = 0x7f0c04ca;
        @IdRes
        public static final int topPanel = 0x7f0c04cb;
        @IdRes
        public static final int top_lay = 0x7f0c04cc;
        @IdRes
        public static final int top_line_id = 0x7f0c04cd;
        @IdRes
        public static final int top_rl = 0x7f0c04ce;
        @IdRes
        public static final int topbar = 0x7f0c04cf;
        @IdRes
        public static final int topbar_content_layout = 0x7f0c04d0;
        @IdRes
        public static final int topline = 0x7f0c04d1;
        @IdRes
        public static final int touch_outside = 0x7f0c04d2;
        @IdRes
        public static final int tr_ip = 0x7f0c04d3;
        @IdRes
        public static final int tr_port = 0x7f0c04d4;
        @IdRes
        public static final int tr_version = 0x7f0c04d5;
        @IdRes
        public static final int transition_current_scene = 0x7f0c04d6;
        @IdRes
        public static final int transition_layout_save = 0x7f0c04d7;
        @IdRes
        public static final int transition_position = 0x7f0c04d8;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0c04d9;
        @IdRes
        public static final int transition_transform = 0x7f0c04da;
        @IdRes
        public static final int triagle_bg_neg = 0x7f0c04db;
        @IdRes
        public static final int triagle_bg_pos = 0x7f0c04dc;
        @IdRes
        public static final int tvNumber = 0x7f0c04dd;
        @IdRes
        public static final int tv_ad_title_1 = 0x7f0c04de;
        @IdRes
        public static final int tv_ad_title_2 = 0x7f0c04df;
        @IdRes
        public static final int tv_ad_title_3 = 0x7f0c04e0;
        @IdRes
        public static final int tv_ad_title_40 = 0x7f0c04e1;
        @IdRes
        public static final int tv_ad_title_41 = 0x7f0c04e2;
        @IdRes
        public static final int tv_ad_title_50 = 0x7f0c04e3;
        @IdRes
        public static final int tv_ad_title_51 = 0x7f0c04e4;
        @IdRes
        public static final int tv_alarm_time = 0x7f0c04e5;
        @IdRes
        public static final int tv_answer_1 = 0x7f0c04e6;
        @IdRes
        public static final int tv_answer_2 = 0x7f0c04e7;
        @IdRes
        public static final int tv_answer_21 = 0x7f0c04e8;
        @IdRes
        public static final int tv_answer_22 = 0x7f0c04e9;
        @IdRes
        public static final int tv_answer_count = 0x7f0c04ea;
        @IdRes
        public static final int tv_answer_reply = 0x7f0c04eb;
        @IdRes
        public static final int tv_answer_reply_del = 0x7f0c04ec;
        @IdRes
        public static final int tv_app = 0x7f0c04ed;
        @IdRes
        public static final int tv_base_info = 0x7f0c04ee;
        @IdRes
        public static final int tv_cache_info = 0x7f0c04ef;
        @IdRes
        public static final int tv_cancel = 0x7f0c04f0;
        @IdRes
        public static final int tv_center_1 = 0x7f0c04f1;
        @IdRes
        public static final int tv_center_2 = 0x7f0c04f2;
        @IdRes
        public static final int tv_commentCnt = 0x7f0c04f3;
        @IdRes
        public static final int tv_commit = 0x7f0c04f4;
        @IdRes
        public static final int tv_content = 0x7f0c04f5;
        @IdRes
        public static final int tv_copyright = 0x7f0c04f6;
        @IdRes
        public static final int tv_create_time = 0x7f0c04f7;
        @IdRes
        public static final int tv_data_time = 0x7f0c04f8;
        @IdRes
        public static final int tv_date = 0x7f0c04f9;
        @IdRes
        public static final int tv_del = 0x7f0c04fa;
        @IdRes
        public static final int tv_del_2 = 0x7f0c04fb;
        @IdRes
        public static final int tv_del_3 = 0x7f0c04fc;
        @IdRes
        public static final int tv_delete = 0x7f0c04fd;
        @IdRes
        public static final int tv_delete_item = 0x7f0c04fe;
        @IdRes
        public static final int tv_empty = 0x7f0c04ff;
        @IdRes
        public static final int tv_endTime = 0x7f0c0500;
        @IdRes
        public static final int tv_fabulousCnt = 0x7f0c0501;
        @IdRes
        public static final int tv_find_pwd = 0x7f0c0502;
        @IdRes
        public static final int tv_finish = 0x7f0c0503;
        @IdRes
        public static final int tv_first_tips1 = 0x7f0c0504;
        @IdRes
        public static final int tv_first_tips2 = 0x7f0c0505;
        @IdRes
        public static final int tv_from = 0x7f0c0506;
        @IdRes
        public static final int tv_guanzhu = 0x7f0c0507;
        @IdRes
        public static final int tv_guid = 0x7f0c0508;
        @IdRes
        public static final int tv_guid_tip = 0x7f0c0509;
        @IdRes
        public static final int tv_guid_title = 0x7f0c050a;
        @IdRes
        public static final int tv_hot = 0x7f0c050b;
        @IdRes
        public static final int tv_huida = 0x7f0c050c;
        @IdRes
        public static final int tv_huifu = 0x7f0c050d;
        @IdRes
        public static final int tv_huifu_2 = 0x7f0c050e;
        @IdRes
        public static final int tv_huifu_3 = 0x7f0c050f;
        @IdRes
        public static final int tv_info = 0x7f0c0510;
        @IdRes
        public static final int tv_information_item_fabulous = 0x7f0c0511;
        @IdRes
        public static final int tv_item = 0x7f0c0512;
        @IdRes
        public static final int tv_key_device = 0x7f0c0513;
        @IdRes
        public static final int tv_key_type = 0x7f0c0514;
        @IdRes
        public static final int tv_lan = 0x7f0c0515;
        @IdRes
        public static final int tv_lan_ap = 0x7f0c0516;
        @IdRes
        public static final int tv_lan_tips = 0x7f0c0517;
        @IdRes
        public static final int tv_lan_tips_ap = 0x7f0c0518;
        @IdRes
        public static final int tv_lan_tips_zhineng = 0x7f0c0519;
        @IdRes
        public static final int tv_lan_zhineng = 0x7f0c051a;
        @IdRes
        public static final int tv_last_answer = 0x7f0c051b;
        @IdRes
        public static final int tv_last_tips1 = 0x7f0c051c;
        @IdRes
        public static final int tv_last_tips2 = 0x7f0c051d;
        @IdRes
        public static final int tv_left = 0x7f0c051e;
        @IdRes
        public static final int tv_left_1 = 0x7f0c051f;
        @IdRes
        public static final int tv_left_2 = 0x7f0c0520;
        @IdRes
        public static final int tv_like_count = 0x7f0c0521;
        @IdRes
        public static final int tv_link = 0x7f0c0522;
        @IdRes
        public static final int tv_login_status = 0x7f0c0523;
        @IdRes
        public static final int tv_message = 0x7f0c0524;
        @IdRes
        public static final int tv_mixline_tips = 0x7f0c0525;
        @IdRes
        public static final int tv_mode_explain = 0x7f0c0526;
        @IdRes
        public static final int tv_mode_name = 0x7f0c0527;
        @IdRes
        public static final int tv_name = 0x7f0c0528;
        @IdRes
        public static final int tv_next = 0x7f0c0529;
        @IdRes
        public static final int tv_next_answer = 0x7f0c052a;
        @IdRes
        public static final int tv_noSupport = 0x7f0c052b;
        @IdRes
        public static final int tv_no_data = 0x7f0c052c;
        @IdRes
        public static final int tv_no_device = 0x7f0c052d;
        @IdRes
        public static final int tv_number = 0x7f0c052e;
        @IdRes
        public static final int tv_phone = 0x7f0c052f;
        @IdRes
        public static final int tv_qa = 0x7f0c0530;
        @IdRes
        public static final int tv_qrTips = 0x7f0c0531;
        @IdRes
        public static final int tv_region_tips = 0x7f0c0532;
        @IdRes
        public static final int tv_register = 0x7f0c0533;
        @IdRes
        public static final int tv_result_time = 0x7f0c0534;
        @IdRes
        public static final int tv_result_tip_1 = 0x7f0c0535;
        @IdRes
        public static final int tv_result_tip_2 = 0x7f0c0536;
        @IdRes
        public static final int tv_right = 0x7f0c0537;
        @IdRes
        public static final int tv_save_tips = 0x7f0c0538;
        @IdRes
        public static final int tv_search_result_time = 0x7f0c0539;
        @IdRes
        public static final int tv_search_result_tips1 = 0x7f0c053a;
        @IdRes
        public static final int tv_search_result_tips2 = 0x7f0c053b;
        @IdRes
        public static final int tv_selected = 0x7f0c053c;
        @IdRes
        public static final int tv_speed = 0x7f0c053d;
        @IdRes
        public static final int tv_ssid_frequency = 0x7f0c053e;
        @IdRes
        public static final int tv_startTime = 0x7f0c053f;
        /**
         * tv_state and tv_state_ are two IDs, 0x...540 and 0x...541. Code must use whichever one its
         * layout declares.
         */
        @IdRes
        public static final int tv_state = 0x7f0c0540;
        @IdRes
        public static final int tv_state_ = 0x7f0c0541;
        @IdRes
        public static final int tv_tabtext = 0x7f0c0542;
        @IdRes
        public static final int tv_time = 0x7f0c0543;
        @IdRes
        public static final int tv_tip = 0x7f0c0544;
        @IdRes
        public static final int tv_tip_1 = 0x7f0c0545;
        @IdRes
        public static final int tv_tip_2 = 0x7f0c0546;
        @IdRes
        public static final int tv_tips = 0x7f0c0547;
        @IdRes
        public static final int tv_title = 0x7f0c0548;
        @IdRes
        public static final int tv_title_other = 0x7f0c0549;
        @IdRes
        public static final int tv_title_two = 0x7f0c054a;
        @IdRes
        public static final int tv_touch = 0x7f0c054b;
        @IdRes
        public static final int tv_user = 0x7f0c054c;
        @IdRes
        public static final int tv_userName = 0x7f0c054d;
        /**
         * tv_user_name_ ends in an underscore. It has no plain tv_user_name partner in this class, so
         * the underscore cannot be left off.
         */
        @IdRes
        public static final int tv_user_name_ = 0x7f0c054e;
        @IdRes
        public static final int tv_user_name_follow = 0x7f0c054f;
        @IdRes
        public static final int tv_value_device = 0x7f0c0550;
        @IdRes
        public static final int tv_value_type = 0x7f0c0551;
        @IdRes
        public static final int tv_warn = 0x7f0c0552;
        @IdRes
        public static final int tv_wave = 0x7f0c0553;
        @IdRes
        public static final int tv_wave_send = 0x7f0c0554;
        @IdRes
        public static final int tv_wave_tips = 0x7f0c0555;
        @IdRes
        public static final int tv_week = 0x7f0c0556;
        @IdRes
        public static final int tv_wifi = 0x7f0c0557;
        @IdRes
        public static final int txt = 0x7f0c0558;
        @IdRes
        public static final int unchecked = 0x7f0c0559;
        @IdRes
        public static final int undefine = 0x7f0c055a;
        @IdRes
        public static final int underline = 0x7f0c055b;
        @IdRes
        public static final int uniform = 0x7f0c055c;
        @IdRes
        public static final int unit_container_id = 0x7f0c055d;
        @IdRes
        public static final int unlabeled = 0x7f0c055e;
        @IdRes
        public static final int up = 0x7f0c055f;
        @IdRes
        public static final int up_img = 0x7f0c0560;
        @IdRes
        public static final int up_line = 0x7f0c0561;
        @IdRes
        public static final int update_divider = 0x7f0c0562;
        @IdRes
        public static final int useLogo = 0x7f0c0563;
        @IdRes
        public static final int user_center_head = 0x7f0c0564;
        @IdRes
        public static final int user_center_head_img = 0x7f0c0565;
        @IdRes
        public static final int user_layout = 0x7f0c0566;
        @IdRes
        public static final int usercenter_bind_acc = 0x7f0c0567;
        @IdRes
        public static final int usercenter_bind_account = 0x7f0c0568;
        @IdRes
        public static final int usercenter_bind_eye = 0x7f0c0569;
        @IdRes
        public static final int usercenter_bind_ilegal = 0x7f0c056a;
        @IdRes
        public static final int usercenter_bind_line = 0x7f0c056b;
        @IdRes
        public static final int usercenter_bind_rightnow = 0x7f0c056c;
        @IdRes
        public static final int usercenter_bind_verity = 0x7f0c056d;
        @IdRes
        public static final int usercenter_bind_verity_get = 0x7f0c056e;
        @IdRes
        public static final int usercenter_bindemail = 0x7f0c056f;
        @IdRes
        public static final int usercenter_bindphone = 0x7f0c0570;
        /**
         * usercenter_head and usercenter_head_ are two separate IDs, 0x...571 and 0x...572.
         */
        @IdRes
        public static final int usercenter_head = 0x7f0c0571;
        @IdRes
        public static final int usercenter_head_ = 0x7f0c0572;
        @IdRes
        public static final int usercenter_headimg_pop = 0x7f0c0573;
        @IdRes
        public static final int usercenter_img = 0x7f0c0574;
        @IdRes
        public static final int usercenter_linear_1 = 0x7f0c0575;
        @IdRes
        public static final int usercenter_linear_2 = 0x7f0c0576;
        @IdRes
        public static final int usercenter_linear_3 = 0x7f0c0577;
        @IdRes
        public static final int usercenter_mail_right = 0x7f0c0578;
        @IdRes
        public static final int usercenter_main_bindemail = 0x7f0c0579;
        @IdRes
        public static final int usercenter_main_bindphone = 0x7f0c057a;
        @IdRes
        public static final int usercenter_main_headimg = 0x7f0c057b;
        /**
         * usercenter_main_headimg and usercenter_main_headimg_ are two separate IDs, 0x...57b and
         * 0x...57c.
         */
        @IdRes
        public static final int usercenter_main_headimg_ = 0x7f0c057c;
        @IdRes
        public static final int usercenter_main_nickname = 0x7f0c057d;
        @IdRes
        public static final int usercenter_nickname = 0x7f0c057e;
        @IdRes
        public static final int usercenter_nickname_clear = 0x7f0c057f;
        @IdRes
        public static final int usercenter_nickname_input = 0x7f0c0580;
        @IdRes
        public static final int usercenter_nickname_show = 0x7f0c0581;
        @IdRes
        public static final int usercenter_nickname_sure = 0x7f0c0582;
        @IdRes
        public static final int usercenter_nickname_tip = 0x7f0c0583;
        @IdRes
        public static final int usercenter_phone_right = 0x7f0c0584;
        @IdRes
        public static final int usercenter_pop_background = 0x7f0c0585;
        @IdRes
        public static final int usercenter_pop_camera = 0x7f0c0586;
        @IdRes
        public static final int usercenter_pop_cancel = 0x7f0c0587;
        @IdRes
        public static final int usercenter_pop_capture = 0x7f0c0588;
        @IdRes
        public static final int usercenter_resetpwd = 0x7f0c0589;
        @IdRes
        public static final int usercenter_resetpwd_again = 0x7f0c058a;
        @IdRes
        public static final int usercenter_resetpwd_btn_1 = 0x7f0c058b;
        @IdRes
        public static final int usercenter_resetpwd_btn_2 = 0x7f0c058c;
        @IdRes
        public static final int usercenter_resetpwd_btn_3 = 0x7f0c058d;
        @IdRes
        public static final int usercenter_resetpwd_commit = 0x7f0c058e;
        @IdRes
        public static final int usercenter_resetpwd_new = 0x7f0c058f;
        @IdRes
        public static final int usercenter_resetpwd_old = 0x7f0c0590;
        @IdRes
        public static final int usercenter_resetpwd_tip = 0x7f0c0591;
        @IdRes
        public static final int usercenter_top_back = 0x7f0c0592;
        @IdRes
        public static final int usercenter_topbar = 0x7f0c0593;
        @IdRes
        public static final int userhead_img = 0x7f0c0594;
        @IdRes
        public static final int username_textview = 0x7f0c0595;
        @IdRes
        public static final int vPager = 0x7f0c0596;
        @IdRes
        public static final int v_empty = 0x7f0c0597;
        @IdRes
        public static final int videoView = 0x7f0c0598;
        @IdRes
        public static final int video_vp_iv_clickPlay = 0x7f0c0599;
        @IdRes
        public static final int video_vp_iv_video_cache = 0x7f0c059a;
        @IdRes
        public static final int video_vp_playSurface = 0x7f0c059b;
        @IdRes
        public static final int video_vp_rl_clickPlay = 0x7f0c059c;
        @IdRes
        public static final int videodate = 0x7f0c059d;
        @IdRes
        public static final int videodate_textview = 0x7f0c059e;
        @IdRes
        public static final int videodown_img = 0x7f0c059f;
        @IdRes
        public static final int videokind_textview = 0x7f0c05a0;
        @IdRes
        public static final int videolist = 0x7f0c05a1;
        @IdRes
        public static final int viewPager = 0x7f0c05a2;
        @IdRes
        public static final int view_1 = 0x7f0c05a3;
        @IdRes
        public static final int view_bottom = 0x7f0c05a4;
        /**
         * This is the highest value in the class, 0x7f0c05a5. A new field placed after it by name
         * would take the next free low value, 0x05a6, only if it is still unused.
         */
        @IdRes
        public static final int view_gap = 0x7f0c05a5;
        /**
         * View ids. Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a
         * type byte, then a 16-bit entry index. For example, view_gone is 0x7f0c05a6, which splits
         * into package 0x7f, type 0x0c and entry 0x05a6. Every field in this class shares package 0x7f
         * and type 0x0c. The entries rise by exactly one per field in name order, from 0x05a6 to
         * 0x05e9, which gives 68 fields.
         */
        /**
         * IdRes lets lint flag places where this int is passed to a parameter that expects another
         * resource type. It does not change the value or what happens at run time.
         */
        @IdRes
        public static final int view_gone=0x7f0c05a6;
        @IdRes
        public static final int view_gone2_ll=0x7f0c05a7;
        @IdRes
        public static final int view_gone_1=0x7f0c05a8;
        @IdRes
        public static final int view_gone_2=0x7f0c05a9;
        @IdRes
        public static final int view_gone_3=0x7f0c05aa;
        @IdRes
        public static final int view_gone_4=0x7f0c05ab;
        @IdRes
        public static final int view_gone_5=0x7f0c05ac;
        @IdRes
        public static final int view_gone_ll=0x7f0c05ad;
        @IdRes
        public static final int view_line=0x7f0c05ae;
        @IdRes
        public static final int view_offset_helper=0x7f0c05af;
        @IdRes
        public static final int view_top=0x7f0c05b0;
        @IdRes
        public static final int viewpager=0x7f0c05b1;
        @IdRes
        public static final int visible=0x7f0c05b2;
        @IdRes
        public static final int warning_img=0x7f0c05b3;
        @IdRes
        public static final int warning_textview=0x7f0c05b4;
        @IdRes
        public static final int wave_config_first=0x7f0c05b5;
        @IdRes
        public static final int wave_config_last=0x7f0c05b6;
        @IdRes
        public static final int wave_config_search_result=0x7f0c05b7;
        @IdRes
        public static final int wave_config_search_special=0x7f0c05b8;
        @IdRes
        public static final int wave_config_second=0x7f0c05b9;
        @IdRes
        public static final int wave_config_third=0x7f0c05ba;
        @IdRes
        public static final int wavebg=0x7f0c05bb;
        @IdRes
        public static final int waveconfig_content=0x7f0c05bc;
        @IdRes
        public static final int waveconfig_next_tip=0x7f0c05bd;
        @IdRes
        public static final int waveconfig_second_next_tip=0x7f0c05be;
        @IdRes
        public static final int waveconfig_send_btn_text=0x7f0c05bf;
        @IdRes
        public static final int waveconfig_send_image=0x7f0c05c0;
        @IdRes
        public static final int waveconfig_send_layout=0x7f0c05c1;
        @IdRes
        public static final int waveconfig_third_next_tip=0x7f0c05c2;
        @IdRes
        public static final int waveconfig_third_textview=0x7f0c05c3;
        @IdRes
        public static final int waveconfig_third_tips_textview=0x7f0c05c4;
        @IdRes
        public static final int webview=0x7f0c05c5;
        @IdRes
        public static final int weekday_name=0x7f0c05c6;
        @IdRes
        public static final int welcome_switch=0x7f0c05c7;
        @IdRes
        public static final int welcome_time=0x7f0c05c8;
        @IdRes
        public static final int wifiRelative=0x7f0c05c9;
        @IdRes
        public static final int wifidetail=0x7f0c05ca;
        @IdRes
        public static final int wifidnset=0x7f0c05cb;
        @IdRes
        public static final int wififirstlayout=0x7f0c05cc;
        @IdRes
        public static final int wifigatewayet=0x7f0c05cd;
        @IdRes
        public static final int wifiipet=0x7f0c05ce;
        @IdRes
        public static final int wifilistbg=0x7f0c05cf;
        @IdRes
        public static final int wifilistview=0x7f0c05d0;
        @IdRes
        public static final int wifimacet=0x7f0c05d1;
        @IdRes
        public static final int wifiname=0x7f0c05d2;
        @IdRes
        public static final int wifinetmasket=0x7f0c05d3;
        @IdRes
        public static final int wifipwd=0x7f0c05d4;
        @IdRes
        public static final int wifisecondlayout=0x7f0c05d5;
        @IdRes
        public static final int wifistate=0x7f0c05d6;
        @IdRes
        public static final int withText=0x7f0c05d7;
        @IdRes
        public static final int wrap=0x7f0c05d8;
        @IdRes
        public static final int wrap_content=0x7f0c05d9;
        @IdRes
        public static final int write_Answer=0x7f0c05da;
        @IdRes
        public static final int x_banner=0x7f0c05db;
        @IdRes
        public static final int xbanner_pointId=0x7f0c05dc;
        @IdRes
        public static final int year_month_next_iv=0x7f0c05dd;
        @IdRes
        public static final int year_month_pre_iv=0x7f0c05de;
        @IdRes
        public static final int year_month_tv=0x7f0c05df;
        @IdRes
        public static final int yearwheel=0x7f0c05e0;
        @IdRes
        public static final int yst_nickname_edit=0x7f0c05e1;
        @IdRes
        public static final int yst_num_edit=0x7f0c05e2;
        @IdRes
        public static final int yst_password_edit=0x7f0c05e3;
        @IdRes
        public static final int yst_username_edit=0x7f0c05e4;
        @IdRes
        public static final int yst_version_edit=0x7f0c05e5;
        @IdRes
        public static final int yt_layout=0x7f0c05e6;
        /**
         * zoom, zoomin_auto_down and zoomin_autoup take 0x05e7, 0x05e8 and 0x05e9, the last three
         * entries of the run. The list has no gap, so a value that is one off lands on a
         * neighbouring name's view.
         */
        @IdRes
        public static final int zoom=0x7f0c05e7;
        @IdRes
        public static final int zoomin_auto_down=0x7f0c05e8;
        @IdRes
        public static final int zoomin_autoup=0x7f0c05e9;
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
     * Drawable ids. They use type byte 0x09, while the view ids above use 0x0c. A drawable
     * constant and a view id therefore never hold the same int, even where their entry indexes
     * match. The entries run from 0x0001 to 0x00db, one per field in name order, which gives 219
     * fields.
     */
    public static final class drawable {
        /**
         * DrawableRes lets lint flag this int when it is passed where an id of another resource
         * type is expected, such as a view id. The int itself is not changed. For example,
         * abc_ab_share_pack_mtrl_alpha is 0x7f090001: package 0x7f, type 0x09, entry 0x0001.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material=0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material=0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material=0x7f090004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000=0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015=0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material=0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape=0x7f090008;
        @DrawableRes
        public static final int abc_btn_radio_material=0x7f090009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f09000b;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f09000c;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f09000d;
        @DrawableRes
        public static final int abc_cab_background_internal_bg=0x7f09000e;
        @DrawableRes
        public static final int abc_cab_background_top_material=0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha=0x7f090010;
        @DrawableRes
        public static final int abc_control_background_material=0x7f090011;
        @DrawableRes
        public static final int abc_dialog_material_background=0x7f090012;
        @DrawableRes
        public static final int abc_edit_text_material=0x7f090013;
        @DrawableRes
        public static final int abc_ic_ab_back_material=0x7f090014;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f090015;
        @DrawableRes
        public static final int abc_ic_clear_material=0x7f090016;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f090017;
        @DrawableRes
        public static final int abc_ic_go_search_api_material=0x7f090018;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f090019;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f09001a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material=0x7f09001b;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f09001c;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f09001d;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f09001e;
        @DrawableRes
        public static final int abc_ic_search_api_material=0x7f09001f;
        @DrawableRes
        public static final int abc_ic_star_black_16dp=0x7f090020;
        @DrawableRes
        public static final int abc_ic_star_black_36dp=0x7f090021;
        @DrawableRes
        public static final int abc_ic_star_black_48dp=0x7f090022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp=0x7f090023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp=0x7f090024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp=0x7f090025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material=0x7f090026;
        @DrawableRes
        public static final int abc_item_background_holo_dark=0x7f090027;
        @DrawableRes
        public static final int abc_item_background_holo_light=0x7f090028;
        @DrawableRes
        public static final int abc_list_divider_material=0x7f090029;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha=0x7f09002a;
        @DrawableRes
        public static final int abc_list_focused_holo=0x7f09002b;
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f09002c;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f09002d;
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f09002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f09002f;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f090030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f090031;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f090032;
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f090033;
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f090034;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f090035;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f090036;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f090037;
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f090038;
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f090039;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f09003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f09003b;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f09003c;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f09003d;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f09003e;
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f09003f;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f090040;
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f090041;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f090042;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f090043;
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f090044;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f090045;
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f090046;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f090047;
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f090048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark=0x7f090049;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light=0x7f09004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark=0x7f09004b;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light=0x7f09004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark=0x7f09004d;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light=0x7f09004e;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f09004f;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f090050;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f090051;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f090052;
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f090053;
        @DrawableRes
        public static final int abc_vector_test=0x7f090054;
        @DrawableRes
        public static final int account_bg=0x7f090055;
        @DrawableRes
        public static final int ad_default=0x7f090056;
        @DrawableRes
        public static final int ad_nothing=0x7f090057;
        @DrawableRes
        public static final int add_new_device=0x7f090058;
        @DrawableRes
        public static final int album_picture_nor=0x7f090059;
        @DrawableRes
        public static final int album_picture_sel=0x7f09005a;
        @DrawableRes
        public static final int album_picture_selector=0x7f09005b;
        @DrawableRes
        public static final int answer_frame=0x7f09005c;
        @DrawableRes
        public static final int ap_wifi_list_bg=0x7f09005d;
        @DrawableRes
        public static final int arrow_right=0x7f09005e;
        @DrawableRes
        public static final int avd_hide_password=0x7f09005f;
        @DrawableRes
        public static final int avd_show_password=0x7f090060;
        @DrawableRes
        public static final int back_arrow=0x7f090061;
        @DrawableRes
        public static final int back_arrow_press=0x7f090062;
        @DrawableRes
        public static final int banner_bg=0x7f090063;
        @DrawableRes
        public static final int bg_add_device=0x7f090064;
        @DrawableRes
        public static final int bg_add_device_select=0x7f090065;
        @DrawableRes
        public static final int bg_alarm_default=0x7f090066;
        @DrawableRes
        public static final int bg_alarm_video=0x7f090067;
        @DrawableRes
        public static final int bg_alarm_video_dark=0x7f090068;
        @DrawableRes
        public static final int bg_btn_default_unenable=0x7f090069;
        @DrawableRes
        public static final int bg_btn_default_unenable_new=0x7f09006a;
        @DrawableRes
        public static final int bg_btn_del_normal=0x7f09006b;
        @DrawableRes
        public static final int bg_btn_del_pressed=0x7f09006c;
        @DrawableRes
        public static final int bg_btn_guide=0x7f09006d;
        @DrawableRes
        public static final int bg_btn_negtive=0x7f09006e;
        @DrawableRes
        public static final int bg_btn_negtive_normal=0x7f09006f;
        @DrawableRes
        public static final int bg_btn_negtive_pressed=0x7f090070;
        @DrawableRes
        public static final int bg_btn_record=0x7f090071;
        @DrawableRes
        public static final int bg_btn_setting_finish_normal=0x7f090072;
        @DrawableRes
        public static final int bg_btn_setting_finish_pressed=0x7f090073;
        @DrawableRes
        public static final int bg_btn_setting_reset_normal=0x7f090074;
        @DrawableRes
        public static final int bg_btn_setting_reset_pressed=0x7f090075;
        @DrawableRes
        public static final int bg_center_slidemenu=0x7f090076;
        @DrawableRes
        public static final int bg_channels_img_normal=0x7f090077;
        @DrawableRes
        public static final int bg_channels_img_pressed=0x7f090078;
        @DrawableRes
        public static final int bg_channels_select=0x7f090079;
        @DrawableRes
        public static final int bg_common_btn_alpha_normal=0x7f09007a;
        @DrawableRes
        public static final int bg_common_btn_alpha_pressed=0x7f09007b;
        @DrawableRes
        public static final int bg_common_btn_bg=0x7f09007c;
        @DrawableRes
        public static final int bg_common_btn_normal=0x7f09007d;
        @DrawableRes
        public static final int bg_common_btn_normal_new=0x7f09007e;
        @DrawableRes
        public static final int bg_common_btn_pressed=0x7f09007f;
        @DrawableRes
        public static final int bg_common_btn_pressed_new=0x7f090080;
        @DrawableRes
        public static final int bg_common_nav=0x7f090081;
        @DrawableRes
        public static final int bg_cursor_default=0x7f090082;
        @DrawableRes
        public static final int bg_default_bottom_edit=0x7f090083;
        @DrawableRes
        public static final int bg_default_dev=0x7f090084;
        @DrawableRes
        public static final int bg_default_edit=0x7f090085;
        @DrawableRes
        public static final int bg_default_hor=0x7f090086;
        @DrawableRes
        public static final int bg_default_top_edit=0x7f090087;
        @DrawableRes
        public static final int bg_default_top_nopadding_edit=0x7f090088;
        @DrawableRes
        public static final int bg_dev_del_shade=0x7f090089;
        @DrawableRes
        public static final int bg_dev_offline_shade=0x7f09008a;
        @DrawableRes
        public static final int bg_device_list_large_info=0x7f09008b;
        @DrawableRes
        public static final int bg_device_list_small_info=0x7f09008c;
        @DrawableRes
        public static final int bg_device_search_edittext=0x7f09008d;
        @DrawableRes
        public static final int bg_dialog_btn_negative_normal=0x7f09008e;
        @DrawableRes
        public static final int bg_dialog_btn_negative_pressed=0x7f09008f;
        @DrawableRes
        public static final int bg_dialog_btn_neutral_normal=0x7f090090;
        @DrawableRes
        public static final int bg_dialog_btn_neutral_pressed=0x7f090091;
        @DrawableRes
        public static final int bg_dialog_btn_positive_normal=0x7f090092;
        @DrawableRes
        public static final int bg_dialog_btn_positive_pressed=0x7f090093;
        @DrawableRes
        public static final int bg_dialog_content=0x7f090094;
        @DrawableRes
        public static final int bg_dialog_loading=0x7f090095;
        @DrawableRes
        public static final int bg_dialog_share=0x7f090096;
        @DrawableRes
        public static final int bg_dialog_toast=0x7f090097;
        @DrawableRes
        public static final int bg_divider_short=0x7f090098;
        @DrawableRes
        public static final int bg_drop_screen=0x7f090099;
        @DrawableRes
        public static final int bg_edit_input=0x7f09009a;
        @DrawableRes
        public static final int bg_find_tab=0x7f09009b;
        @DrawableRes
        public static final int bg_guid_btn_normal=0x7f09009c;
        @DrawableRes
        public static final int bg_guid_btn_pressed=0x7f09009d;
        @DrawableRes
        public static final int bg_hor_call_default=0x7f09009e;
        @DrawableRes
        public static final int bg_hor_call_selected=0x7f09009f;
        @DrawableRes
        public static final int bg_lan_conn_dropdown=0x7f0900a0;
        @DrawableRes
        public static final int bg_modify_channel_nickname=0x7f0900a1;
        @DrawableRes
        public static final int bg_more_func_dialog=0x7f0900a2;
        @DrawableRes
        public static final int bg_play_hor_down=0x7f0900a3;
        @DrawableRes
        public static final int bg_play_hor_up=0x7f0900a4;
        @DrawableRes
        public static final int bg_play_ver_bar=0x7f0900a5;
        @DrawableRes
        public static final int bg_playback_speed=0x7f0900a6;
        @DrawableRes
        public static final int bg_preference_listview_item=0x7f0900a7;
        @DrawableRes
        public static final int bg_ptz_seekbar=0x7f0900a8;
        @DrawableRes
        public static final int bg_ptz_seekbar_default=0x7f0900a9;
        @DrawableRes
        public static final int bg_push_go_n=0x7f0900aa;
        @DrawableRes
        public static final int bg_push_go_p=0x7f0900ab;
        @DrawableRes
        public static final int bg_push_main=0x7f0900ac;
        @DrawableRes
        public static final int bg_push_main_2=0x7f0900ad;
        @DrawableRes
        public static final int bg_push_next_normal=0x7f0900ae;
        @DrawableRes
        public static final int bg_push_next_press=0x7f0900af;
        @DrawableRes
        public static final int bg_recording=0x7f0900b0;
        @DrawableRes
        public static final int bg_remote_seekbar=0x7f0900b1;
        @DrawableRes
        public static final int bg_remote_seekbar_default=0x7f0900b2;
        @DrawableRes
        public static final int bg_remote_seekbar_person=0x7f0900b3;
        @DrawableRes
        public static final int bg_remote_seekbar_secondprogress=0x7f0900b4;
        @DrawableRes
        public static final int bg_scan_qr=0x7f0900b5;
        @DrawableRes
        public static final int bg_search_dev_del_shade=0x7f0900b6;
        @DrawableRes
        public static final int bg_selected_hor=0x7f0900b7;
        @DrawableRes
        public static final int bg_selector_push_go=0x7f0900b8;
        @DrawableRes
        public static final int bg_selector_push_next=0x7f0900b9;
        @DrawableRes
        public static final int bg_slidemenu_options=0x7f0900ba;
        @DrawableRes
        public static final int bg_slider_banner=0x7f0900bb;
        @DrawableRes
        public static final int bg_stream_changing=0x7f0900bc;
        @DrawableRes
        public static final int bg_update_dot=0x7f0900bd;
        @DrawableRes
        public static final int bg_usercenter_topbar=0x7f0900be;
        @DrawableRes
        public static final int bg_wave_config_edit=0x7f0900bf;
        @DrawableRes
        public static final int bg_with_segment=0x7f0900c0;
        @DrawableRes
        public static final int bind_wechat=0x7f0900c1;
        @DrawableRes
        public static final int black_background=0x7f0900c2;
        @DrawableRes
        public static final int blue_bg=0x7f0900c3;
        @DrawableRes
        public static final int btn_slide_off=0x7f0900c4;
        @DrawableRes
        public static final int btn_slide_off_man=0x7f0900c5;
        @DrawableRes
        public static final int btn_slide_on=0x7f0900c6;
        @DrawableRes
        public static final int btn_slide_on_man=0x7f0900c7;
        @DrawableRes
        public static final int calendar_next_normal=0x7f0900c8;
        @DrawableRes
        public static final int calendar_next_pressed=0x7f0900c9;
        @DrawableRes
        public static final int calendar_pre_normal=0x7f0900ca;
        @DrawableRes
        public static final int calendar_pre_pressed=0x7f0900cb;
        @DrawableRes
        public static final int checkbox_checked=0x7f0900cc;
        @DrawableRes
        public static final int checkbox_normal=0x7f0900cd;
        @DrawableRes
        public static final int close=0x7f0900ce;
        @DrawableRes
        public static final int cloudterrace=0x7f0900cf;
        @DrawableRes
        public static final int collection_nor=0x7f0900d0;
        @DrawableRes
        public static final int collection_sel=0x7f0900d1;
        @DrawableRes
        public static final int comment=0x7f0900d2;
        @DrawableRes
        public static final int common_btn_bg=0x7f0900d3;
        @DrawableRes
        public static final int common_btn_bg45dp=0x7f0900d4;
        @DrawableRes
        public static final int content_button_close_nor=0x7f0900d5;
        @DrawableRes
        public static final int content_button_ip_sel=0x7f0900d6;
        @DrawableRes
        public static final int content_button_mute2_nor=0x7f0900d7;
        @DrawableRes
        public static final int content_button_mute2_sel=0x7f0900d8;
        @DrawableRes
        public static final int content_button_mute_nor=0x7f0900d9;
        @DrawableRes
        public static final int content_button_mute_sel=0x7f0900da;
        /**
         * content_button_muteoff2_nor holds 0x7f0900db, the highest drawable entry in this class.
         * The next number in the sequence does not by that fact name any resource. A new field is
         * valid only when its value is the id the packaged resources give that name.
         */
        @DrawableRes
        public static final int content_button_muteoff2_nor=0x7f0900db;
        /**
         * The nested class is static, so its fields are reached without any instance of R2. Every field
         * is static final with a literal initializer, which makes each one a Java constant expression.
         * Such constants are allowed in places where a plain int field is not, such as annotation
         * arguments and switch case labels.
         */
        @DrawableRes
        public static final int content_button_muteoff2_sel=0x7f0900dc;

        @DrawableRes
        public static final int content_button_waves=0x7f0900dd;

        @DrawableRes
        public static final int content_button_wifi2_nor=0x7f0900de;

        @DrawableRes
        public static final int content_button_wifi_nor=0x7f0900df;

        @DrawableRes
        public static final int content_button_zhilian=0x7f0900e0;

        @DrawableRes
        public static final int content_button_zoom_nor=0x7f0900e1;

        @DrawableRes
        public static final int content_button_zoomminus_nor=0x7f0900e2;

        @DrawableRes
        public static final int content_button_zoomplus_nor=0x7f0900e3;

        @DrawableRes
        public static final int content_icon_1screen_nor=0x7f0900e4;

        @DrawableRes
        public static final int content_icon_1screen_sel=0x7f0900e5;

        @DrawableRes
        public static final int content_icon_aboutus_nor=0x7f0900e6;

        @DrawableRes
        public static final int content_icon_add_nor=0x7f0900e7;

        @DrawableRes
        public static final int content_icon_add_sel=0x7f0900e8;

        @DrawableRes
        public static final int content_icon_agree=0x7f0900e9;

        @DrawableRes
        public static final int content_icon_agree_nor=0x7f0900ea;

        @DrawableRes
        public static final int content_icon_choose_sel=0x7f0900eb;

        @DrawableRes
        public static final int content_icon_chose_nor=0x7f0900ec;

        @DrawableRes
        public static final int content_icon_chose_sel=0x7f0900ed;

        @DrawableRes
        public static final int content_icon_closeintercome_nor=0x7f0900ee;

        @DrawableRes
        public static final int content_icon_closeintercome_sel=0x7f0900ef;

        @DrawableRes
        public static final int content_icon_collect1_nor=0x7f0900f0;

        @DrawableRes
        public static final int content_icon_edit_nor=0x7f0900f1;

        @DrawableRes
        public static final int content_icon_edit_sel=0x7f0900f2;

        @DrawableRes
        public static final int content_icon_equipmentoffline_nor=0x7f0900f3;

        @DrawableRes
        public static final int content_icon_equipmentonline_nor=0x7f0900f4;

        @DrawableRes
        public static final int content_icon_exit_nor=0x7f0900f5;

        @DrawableRes
        public static final int content_icon_help_nor=0x7f0900f6;

        @DrawableRes
        public static final int content_icon_hide_nor=0x7f0900f7;

        @DrawableRes
        public static final int content_icon_intercom1_nor=0x7f0900f8;

        @DrawableRes
        public static final int content_icon_intercom1_sel=0x7f0900f9;

        @DrawableRes
        public static final int content_icon_message_nor=0x7f0900fa;

        @DrawableRes
        public static final int content_icon_message_sel=0x7f0900fb;

        @DrawableRes
        public static final int content_icon_myavatar_nor=0x7f0900fc;

        /**
         * This name differs from the one above only by its suffix. The two are separate constants with
         * separate values, 0x7f0900fc and 0x7f0900fd, so swapping one for the other compiles but
         * selects a different drawable.
         */
        @DrawableRes
        public static final int content_icon_myavatar_nor_backup=0x7f0900fd;

        @DrawableRes
        public static final int content_icon_new_nor=0x7f0900fe;

        @DrawableRes
        public static final int content_icon_newalarmmessage=0x7f0900ff;

        @DrawableRes
        public static final int content_icon_next1_nor=0x7f090100;

        @DrawableRes
        public static final int content_icon_nextpage_nor=0x7f090101;

        @DrawableRes
        public static final int content_icon_nextpage_sel=0x7f090102;

        @DrawableRes
        public static final int content_icon_paly2_nor=0x7f090103;

        @DrawableRes
        public static final int content_icon_password1_nor=0x7f090104;

        @DrawableRes
        public static final int content_icon_playvideo_nor=0x7f090105;

        @DrawableRes
        public static final int content_icon_playvideo_sel=0x7f090106;

        @DrawableRes
        public static final int content_icon_recordingvideo2_nor=0x7f090107;

        @DrawableRes
        public static final int content_icon_recordingvideo2_sel=0x7f090108;

        @DrawableRes
        public static final int content_icon_recordvideo2_nor=0x7f090109;

        @DrawableRes
        public static final int content_icon_recordvideo2_sel=0x7f09010a;

        @DrawableRes
        public static final int content_icon_recordvideo_nor=0x7f09010b;

        @DrawableRes
        public static final int content_icon_recordvideo_sel=0x7f09010c;

        @DrawableRes
        public static final int content_icon_setting_nor=0x7f09010d;

        @DrawableRes
        public static final int content_icon_share_nor=0x7f09010e;

        @DrawableRes
        public static final int content_icon_show_nor=0x7f09010f;

        @DrawableRes
        public static final int content_icon_stopvideo_nor=0x7f090110;

        @DrawableRes
        public static final int content_icon_stopvideo_sel=0x7f090111;

        @DrawableRes
        public static final int content_icon_takephoto2_nor=0x7f090112;

        @DrawableRes
        public static final int content_icon_takephoto2_sel=0x7f090113;

        @DrawableRes
        public static final int content_icon_takephoto_nor=0x7f090114;

        @DrawableRes
        public static final int content_icon_takephoto_sel=0x7f090115;

        @DrawableRes
        public static final int content_icon_user1_nor=0x7f090116;

        @DrawableRes
        public static final int content_icon_voiceopen_nor=0x7f090117;

        @DrawableRes
        public static final int content_icon_voiceopen_sel=0x7f090118;

        @DrawableRes
        public static final int content_icon_zoom_in_nor=0x7f090119;

        @DrawableRes
        public static final int content_icon_zoom_in_sel=0x7f09011a;

        @DrawableRes
        public static final int content_icon_zoom_nor=0x7f09011b;

        @DrawableRes
        public static final int content_icon_zoom_sel=0x7f09011c;

        @DrawableRes
        public static final int content_illustration_nocollect_nor=0x7f09011d;

        @DrawableRes
        public static final int content_illustration_nodevice_nor=0x7f09011e;

        @DrawableRes
        public static final int content_illustration_nopicture_nor=0x7f09011f;

        @DrawableRes
        public static final int content_illustration_novideo_nor=0x7f090120;

        @DrawableRes
        public static final int content_image_sendingwave_nor=0x7f090121;

        @DrawableRes
        public static final int content_image_sendwave_nor=0x7f090122;

        @DrawableRes
        public static final int content_popup_fenpin=0x7f090123;

        @DrawableRes
        public static final int content_popup_stream=0x7f090124;

        @DrawableRes
        public static final int content_wifi_icon_nor=0x7f090125;

        /**
         * Some names end in a digit, such as corners_bg2. The digit is part of the identifier, and
         * sorting treats it as a character, not as a number.
         */
        @DrawableRes
        public static final int corners_bg=0x7f090126;

        @DrawableRes
        public static final int corners_bg2=0x7f090127;

        @DrawableRes
        public static final int cycle_playback_select=0x7f090128;

        @DrawableRes
        public static final int cycle_playback_unselected=0x7f090129;

        /**
         * The names are case-sensitive Java identifiers and must stay unique within this class. A
         * repeated name fails to compile, but a repeated value does not. Any check for distinct IDs
         * therefore has to compare the values, not the names.
         */
        @DrawableRes
        public static final int design_bottom_navigation_item_background=0x7f09012a;

        @DrawableRes
        public static final int design_fab_background=0x7f09012b;

        @DrawableRes
        public static final int design_ic_visibility=0x7f09012c;

        @DrawableRes
        public static final int design_ic_visibility_off=0x7f09012d;

        @DrawableRes
        public static final int design_password_eye=0x7f09012e;

        @DrawableRes
        public static final int design_snackbar_background=0x7f09012f;

        @DrawableRes
        public static final int dev_icon_offline=0x7f090130;

        @DrawableRes
        public static final int device_alarm_img=0x7f090131;

        @DrawableRes
        public static final int dialog_bg_color=0x7f090132;

        @DrawableRes
        public static final int divider_tablayout=0x7f090133;

        @DrawableRes
        public static final int down=0x7f090134;

        @DrawableRes
        public static final int draw_alarm_area_close=0x7f090135;

        @DrawableRes
        public static final int edit_bg=0x7f090136;

        @DrawableRes
        public static final int editimport=0x7f090137;

        @DrawableRes
        public static final int empty_photo=0x7f090138;

        @DrawableRes
        public static final int eye_selector=0x7f090139;

        @DrawableRes
        public static final int fabulous_item_nor=0x7f09013a;

        @DrawableRes
        public static final int fabulous_nor=0x7f09013b;

        @DrawableRes
        public static final int fabulous_sel=0x7f09013c;

        @DrawableRes
        public static final int feedback_bg=0x7f09013d;

        @DrawableRes
        public static final int follow_nor=0x7f09013e;

        @DrawableRes
        public static final int follow_sel=0x7f09013f;

        @DrawableRes
        public static final int follow_selector=0x7f090140;

        /**
         * Names are used exactly as spelled. A reference must match the spelling here character for
         * character, or it will not compile. Renaming a field breaks every source reference to it.
         * Because the value is copied into callers at compile time, old compiled callers keep working
         * with the old number until they are rebuilt.
         */
        @DrawableRes
        public static final int fullscreeen_zoom_blue=0x7f090141;

        @DrawableRes
        public static final int fullscreeen_zoom_white=0x7f090142;

        @DrawableRes
        public static final int fullscreen_collection_blue=0x7f090143;

        @DrawableRes
        public static final int fullscreen_collection_white=0x7f090144;

        @DrawableRes
        public static final int fullscreen_delete_blue=0x7f090145;

        @DrawableRes
        public static final int fullscreen_delete_white=0x7f090146;

        @DrawableRes
        public static final int fullscreen_pause_blue=0x7f090147;

        @DrawableRes
        public static final int fullscreen_pause_white=0x7f090148;

        @DrawableRes
        public static final int fullscreen_play_blue=0x7f090149;

        @DrawableRes
        public static final int fullscreen_play_white=0x7f09014a;

        @DrawableRes
        public static final int gplus_search_args=0x7f09014b;

        @DrawableRes
        public static final int gray_radius=0x7f09014c;

        @DrawableRes
        public static final int grid_view_bg=0x7f09014d;

        @DrawableRes
        public static final int gridview_item_bg=0x7f09014e;

        /**
         * guid_1, guid_2 and guid_3 are three separate constants with consecutive values, 0x7f09014f
         * to 0x7f090151. No code here iterates over them, and nothing here guarantees that the numbers
         * stay consecutive if entries are added between them.
         */
        @DrawableRes
        public static final int guid_1=0x7f09014f;

        @DrawableRes
        public static final int guid_2=0x7f090150;

        @DrawableRes
        public static final int guid_3=0x7f090151;

        @DrawableRes
        public static final int guid_btn_bg=0x7f090152;

        @DrawableRes
        public static final int guid_dot_nor=0x7f090153;

        @DrawableRes
        public static final int guid_dot_sel=0x7f090154;

        @DrawableRes
        public static final int guide_tips_r=0x7f090155;

        @DrawableRes
        public static final int h400_update=0x7f090156;

        @DrawableRes
        public static final int h400_update_en=0x7f090157;

        @DrawableRes
        public static final int help_customer_center=0x7f090158;

        @DrawableRes
        public static final int help_feedback=0x7f090159;

        @DrawableRes
        public static final int horplay_down=0x7f09015a;

        @DrawableRes
        public static final int horplay_down_pressed=0x7f09015b;

        @DrawableRes
        public static final int horplay_down_selector=0x7f09015c;

        @DrawableRes
        public static final int horplay_left=0x7f09015d;

        @DrawableRes
        public static final int horplay_left_pressed=0x7f09015e;

        @DrawableRes
        public static final int horplay_left_selector=0x7f09015f;

        @DrawableRes
        public static final int horplay_leftsideright=0x7f090160;

        @DrawableRes
        public static final int horplay_leftsideright_pressed=0x7f090161;

        @DrawableRes
        public static final int horplay_leftsideright_selector=0x7f090162;

        @DrawableRes
        public static final int horplay_right=0x7f090163;

        @DrawableRes
        public static final int horplay_right_pressed=0x7f090164;

        @DrawableRes
        public static final int horplay_right_selector=0x7f090165;

        @DrawableRes
        public static final int horplay_up=0x7f090166;

        @DrawableRes
        public static final int horplay_up_pressed=0x7f090167;

        @DrawableRes
        public static final int horplay_up_selector=0x7f090168;

        @DrawableRes
        public static final int horplay_upsidedown=0x7f090169;

        @DrawableRes
        public static final int horplay_upsidedown_pressed=0x7f09016a;

        @DrawableRes
        public static final int horplay_upsidedown_selector=0x7f09016b;

        @DrawableRes
        public static final int hot_integral_mall=0x7f09016c;

        @DrawableRes
        public static final int hot_line=0x7f09016d;

        @DrawableRes
        public static final int hot_reading=0x7f09016e;

        @DrawableRes
        public static final int hot_sales=0x7f09016f;

        @DrawableRes
        public static final int hot_shave=0x7f090170;

        @DrawableRes
        public static final int hot_tab=0x7f090171;

        @DrawableRes
        public static final int hot_tab_new=0x7f090172;

        @DrawableRes
        public static final int hot_welfare=0x7f090173;

        @DrawableRes
        public static final int hotspot=0x7f090174;

        @DrawableRes
        public static final int hover=0x7f090175;

        @DrawableRes
        public static final int how_to_bind_wech=0x7f090176;

        @DrawableRes
        public static final int ic_about_more=0x7f090177;

        @DrawableRes
        public static final int ic_about_share=0x7f090178;

        @DrawableRes
        public static final int ic_about_share_er=0x7f090179;

        @DrawableRes
        public static final int ic_about_spit=0x7f09017a;

        @DrawableRes
        public static final int ic_about_update=0x7f09017b;

        @DrawableRes
        public static final int ic_ad_flag=0x7f09017c;

        @DrawableRes
        public static final int ic_add=0x7f09017d;

        @DrawableRes
        public static final int ic_add_channel=0x7f09017e;

        @DrawableRes
        public static final int ic_add_dev=0x7f09017f;

        @DrawableRes
        public static final int ic_add_dev_lan=0x7f090180;

        @DrawableRes
        public static final int ic_add_dev_wave=0x7f090181;

        @DrawableRes
        public static final int ic_add_normal=0x7f090182;

        @DrawableRes
        public static final int ic_add_normal_new=0x7f090183;

        @DrawableRes
        public static final int ic_add_pressed=0x7f090184;

        @DrawableRes
        public static final int ic_alarm_unread=0x7f090185;

        @DrawableRes
        public static final int ic_alarm_video=0x7f090186;

        @DrawableRes
        public static final int ic_album_capture=0x7f090187;

        @DrawableRes
        public static final int ic_album_default=0x7f090188;

        @DrawableRes
        public static final int ic_album_video=0x7f090189;

        @DrawableRes
        public static final int ic_album_video_download=0x7f09018a;

        @DrawableRes
        public static final int ic_album_videotype=0x7f09018b;

        @DrawableRes
        public static final int ic_all_connect_normal=0x7f09018c;

        @DrawableRes
        public static final int ic_all_connect_pressed=0x7f09018d;

        @DrawableRes
        public static final int ic_alram_default=0x7f09018e;

        @DrawableRes
        public static final int ic_ap_back=0x7f09018f;

        @DrawableRes
        public static final int ic_ap_conn=0x7f090190;

        @DrawableRes
        public static final int ic_ap_direct=0x7f090191;

        @DrawableRes
        public static final int ic_ap_explain=0x7f090192;

        @DrawableRes
        public static final int ic_ap_install=0x7f090193;

        @DrawableRes
        public static final int ic_back_normal=0x7f090194;

        @DrawableRes
        public static final int ic_back_pressed=0x7f090195;

        @DrawableRes
        public static final int ic_button_back=0x7f090196;

        @DrawableRes
        public static final int ic_button_call=0x7f090197;

        @DrawableRes
        public static final int ic_button_capture=0x7f090198;

        @DrawableRes
        public static final int ic_button_fullscreen=0x7f090199;

        @DrawableRes
        public static final int ic_button_multscreen=0x7f09019a;

        @DrawableRes
        public static final int ic_button_mute_close=0x7f09019b;

        @DrawableRes
        public static final int ic_button_mute_open=0x7f09019c;

        @DrawableRes
        public static final int ic_button_playback=0x7f09019d;

        @DrawableRes
        public static final int ic_button_ptz=0x7f09019e;

        @DrawableRes
        public static final int ic_button_record=0x7f09019f;

        @DrawableRes
        public static final int ic_button_set=0x7f0901a0;

        @DrawableRes
        public static final int ic_calendar=0x7f0901a1;

        @DrawableRes
        public static final int ic_call=0x7f0901a2;

        @DrawableRes
        public static final int ic_call_default=0x7f0901a3;

        @DrawableRes
        public static final int ic_call_hor=0x7f0901a4;

        @DrawableRes
        public static final int ic_call_new=0x7f0901a5;

        @DrawableRes
        public static final int ic_call_new_sel=0x7f0901a6;

        @DrawableRes
        public static final int ic_call_selected=0x7f0901a7;

        @DrawableRes
        public static final int ic_call_ver_default=0x7f0901a8;

        @DrawableRes
        public static final int ic_call_ver_selected=0x7f0901a9;

        @DrawableRes
        public static final int ic_capture=0x7f0901aa;

        @DrawableRes
        public static final int ic_capture_hor=0x7f0901ab;

        @DrawableRes
        public static final int ic_capture_new=0x7f0901ac;

        @DrawableRes
        public static final int ic_capture_new_sel=0x7f0901ad;

        @DrawableRes
        public static final int ic_center_about=0x7f0901ae;

        @DrawableRes
        public static final int ic_center_album=0x7f0901af;

        @DrawableRes
        public static final int ic_center_head=0x7f0901b0;

        @DrawableRes
        public static final int ic_center_help=0x7f0901b1;

        @DrawableRes
        public static final int ic_center_logout=0x7f0901b2;

        @DrawableRes
        public static final int ic_center_normal=0x7f0901b3;

        @DrawableRes
        public static final int ic_center_pressed=0x7f0901b4;

        @DrawableRes
        public static final int ic_center_set=0x7f0901b5;

        @DrawableRes
        public static final int ic_changestream_default=0x7f0901b6;

        @DrawableRes
        public static final int ic_changestream_selected=0x7f0901b7;

        @DrawableRes
        public static final int ic_channel_manage_normal=0x7f0901b8;

        @DrawableRes
        public static final int ic_channel_manage_pressed=0x7f0901b9;

        @DrawableRes
        public static final int ic_channel_select_arrow=0x7f0901ba;

        @DrawableRes
        public static final int ic_channels_select_default=0x7f0901bb;

        @DrawableRes
        public static final int ic_checkbox_blue_normal=0x7f0901bc;

        @DrawableRes
        public static final int ic_checkbox_blue_pressed=0x7f0901bd;

        @DrawableRes
        public static final int ic_checkbox_device_normal=0x7f0901be;

        @DrawableRes
        public static final int ic_checkbox_device_pressed=0x7f0901bf;

        @DrawableRes
        public static final int ic_checkbox_normal=0x7f0901c0;

        @DrawableRes
        public static final int ic_checkbox_pressed=0x7f0901c1;

        @DrawableRes
        public static final int ic_checkbox_pressed_border=0x7f0901c2;

        @DrawableRes
        public static final int ic_clear_normal=0x7f0901c3;

        @DrawableRes
        public static final int ic_clear_pressed=0x7f0901c4;

        @DrawableRes
        public static final int ic_close_normal=0x7f0901c5;

        @DrawableRes
        public static final int ic_close_pressed=0x7f0901c6;

        @DrawableRes
        public static final int ic_close_screen=0x7f0901c7;

        @DrawableRes
        public static final int ic_close_web=0x7f0901c8;

        @DrawableRes
        public static final int ic_cloudsee=0x7f0901c9;

        @DrawableRes
        public static final int ic_cloudsee_v1_normal=0x7f0901ca;

        @DrawableRes
        public static final int ic_cloudsee_v1_pressed=0x7f0901cb;

        @DrawableRes
        public static final int ic_cloudsee_v2_normal=0x7f0901cc;

        @DrawableRes
        public static final int ic_cloudsee_v2_pressed=0x7f0901cd;

        @DrawableRes
        public static final int ic_common_nofile=0x7f0901ce;

        @DrawableRes
        public static final int ic_config_camera_reset=0x7f0901cf;

        @DrawableRes
        public static final int ic_default_ad=0x7f0901d0;

        @DrawableRes
        public static final int ic_delete_item_normal=0x7f0901d1;

        @DrawableRes
        public static final int ic_delete_item_pressed=0x7f0901d2;

        @DrawableRes
        public static final int ic_delete_normal=0x7f0901d3;

        @DrawableRes
        public static final int ic_delete_pressed=0x7f0901d4;

        @DrawableRes
        public static final int ic_dev_del_large_normal=0x7f0901d5;

        @DrawableRes
        public static final int ic_dev_del_large_pressed=0x7f0901d6;

        @DrawableRes
        public static final int ic_dev_del_small_normal=0x7f0901d7;

        @DrawableRes
        public static final int ic_dev_del_small_pressed=0x7f0901d8;

        @DrawableRes
        public static final int ic_dev_search_history=0x7f0901d9;

        @DrawableRes
        public static final int ic_dev_search_history_del_normal=0x7f0901da;

        @DrawableRes
        public static final int ic_dev_search_history_del_pressed=0x7f0901db;

        @DrawableRes
        public static final int ic_dev_set=0x7f0901dc;

        @DrawableRes
        public static final int ic_dev_set_new=0x7f0901dd;

        @DrawableRes
        public static final int ic_dev_set_new_sel=0x7f0901de;

        @DrawableRes
        public static final int ic_dev_setting_no_selected=0x7f0901df;

        @DrawableRes
        public static final int ic_dev_setting_selected=0x7f0901e0;

        @DrawableRes
        public static final int ic_dev_small_offline_normal=0x7f0901e1;

        @DrawableRes
        public static final int ic_dev_small_offline_pressed=0x7f0901e2;

        @DrawableRes
        public static final int ic_dev_small_online_normal=0x7f0901e3;

        @DrawableRes
        public static final int ic_dev_small_online_pressed=0x7f0901e4;

        @DrawableRes
        public static final int ic_dev_state_offline=0x7f0901e5;

        @DrawableRes
        public static final int ic_dev_state_online=0x7f0901e6;

        @DrawableRes
        public static final int ic_device_search=0x7f0901e7;

        @DrawableRes
        public static final int ic_devset_alarm=0x7f0901e8;

        @DrawableRes
        public static final int ic_devset_ap=0x7f0901e9;

        @DrawableRes
        public static final int ic_devset_others=0x7f0901ea;

        @DrawableRes
        public static final int ic_devset_storage=0x7f0901eb;

        @DrawableRes
        public static final int ic_devset_system=0x7f0901ec;

        @DrawableRes
        public static final int ic_devset_time=0x7f0901ed;

        @DrawableRes
        public static final int ic_devset_version=0x7f0901ee;

        @DrawableRes
        public static final int ic_dialog_common=0x7f0901ef;

        @DrawableRes
        public static final int ic_dialog_head_alarm_detail=0x7f0901f0;

        @DrawableRes
        public static final int ic_dialog_head_alram=0x7f0901f1;

        @DrawableRes
        public static final int ic_dialog_lan_result_failed=0x7f0901f2;

        @DrawableRes
        public static final int ic_dialog_lan_result_success=0x7f0901f3;

        @DrawableRes
        public static final int ic_dialog_prompt=0x7f0901f4;

        @DrawableRes
        public static final int ic_down_video_default=0x7f0901f5;

        @DrawableRes
        public static final int ic_down_video_selected=0x7f0901f6;

        @DrawableRes
        public static final int ic_edit_channel=0x7f0901f7;

        @DrawableRes
        public static final int ic_edit_normal=0x7f0901f8;

        @DrawableRes
        public static final int ic_edit_pressed=0x7f0901f9;

        @DrawableRes
        public static final int ic_error_right_arrow=0x7f0901fa;

        @DrawableRes
        public static final int ic_file_play_video_default=0x7f0901fb;

        @DrawableRes
        public static final int ic_file_play_video_selected=0x7f0901fc;

        @DrawableRes
        public static final int ic_function_alarm_new_normal=0x7f0901fd;

        @DrawableRes
        public static final int ic_function_alarm_new_pressed=0x7f0901fe;

        @DrawableRes
        public static final int ic_function_alarm_normal=0x7f0901ff;

        @DrawableRes
        public static final int ic_function_alarm_pressed=0x7f090200;

        /**
         * This is the last entry and has the highest value. The range runs from 0x7f0900dc up to
         * 0x7f090201, a difference of 0x125, or 293. That gives 294 constants in total, matching the
         * number of fields declared. A new name that sorts after this one would take 0x7f090202 to
         * keep the sequence unbroken.
         */
        @DrawableRes
        public static final int ic_function_edit=0x7f090201;
        /**
         * The lower-case nested class name makes references read as R2.drawable.name. The nested class
         * is final and holds only constants, so it carries no state and needs no instance to use.
         */
        /**
         * The annotation marks the value as a drawable resource id so lint can flag it when passed
         * where another resource type or a plain number is expected. The stored int stays the same
         * either way. Every entry below repeats it, and a new entry should too, or that id loses
         * the check.
         */
        @DrawableRes
        public static final int ic_function_edit_normal = 2131296770;
        @DrawableRes
        public static final int ic_function_edit_pressed = 2131296771;
        @DrawableRes
        public static final int ic_function_more = 2131296772;
        @DrawableRes
        public static final int ic_gif_black_loading = 2131296773;
        @DrawableRes
        public static final int ic_gif_loading = 2131296774;
        @DrawableRes
        public static final int ic_gif_loading_transparent = 2131296775;
        @DrawableRes
        public static final int ic_gif_speak = 2131296776;
        @DrawableRes
        public static final int ic_grey = 2131296777;
        @DrawableRes
        public static final int ic_has_account = 2131296778;
        @DrawableRes
        public static final int ic_help_btn_pressed = 2131296779;
        @DrawableRes
        public static final int ic_help_btn_unpressed = 2131296780;
        @DrawableRes
        public static final int ic_help_center = 2131296781;
        @DrawableRes
        public static final int ic_help_customer_service = 2131296782;
        @DrawableRes
        public static final int ic_help_faq = 2131296783;
        @DrawableRes
        public static final int ic_help_selected = 2131296784;
        @DrawableRes
        public static final int ic_help_unselected = 2131296785;
        @DrawableRes
        public static final int ic_help_wechat = 2131296786;
        @DrawableRes
        public static final int ic_hor_call = 2131296787;
        @DrawableRes
        public static final int ic_ip_conn = 2131296788;
        @DrawableRes
        public static final int ic_lan_dropdown_normal = 2131296789;
        @DrawableRes
        public static final int ic_lan_dropdown_pressed = 2131296790;
        @DrawableRes
        public static final int ic_left_head = 2131296791;
        @DrawableRes
        public static final int ic_light_off_normal = 2131296792;
        @DrawableRes
        public static final int ic_light_off_pressed = 2131296793;
        @DrawableRes
        public static final int ic_light_on_normal = 2131296794;
        @DrawableRes
        public static final int ic_light_on_pressed = 2131296795;
        @DrawableRes
        public static final int ic_list_default = 2131296796;
        /**
         * The trailing underscore makes this a separate name from ic_list_default, with its own
         * value: 2131296797 against 2131296796. Dropping or adding the underscore at a call site
         * silently picks the other image rather than failing to compile. The same holds for
         * ic_multi_screen_, ic_notification_new_year_, ic_pulldown_normal_, ic_pulldown_pressed_,
         * ic_slider_banner_default_logo_, ic_splash_default_ and ic_welcome_bottom_logo_.
         */
        @DrawableRes
        public static final int ic_list_default_ = 2131296797;
        @DrawableRes
        public static final int ic_list_selected = 2131296798;
        @DrawableRes
        public static final int ic_load_error = 2131296799;
        @DrawableRes
        public static final int ic_login_dropdown_normal = 2131296800;
        @DrawableRes
        public static final int ic_login_dropdown_pressed = 2131296801;
        @DrawableRes
        public static final int ic_login_guide = 2131296802;
        @DrawableRes
        public static final int ic_login_logo = 2131296803;
        @DrawableRes
        public static final int ic_login_logo_zh = 2131296804;
        @DrawableRes
        public static final int ic_look_video = 2131296805;
        /**
         * Paired states are adjacent entries, each with its own id, for example normal 2131296806
         * and pressed 2131296807. Code that swaps images on a state change must name both fields.
         * Adding one to the first value only happens to give the second while this order holds.
         */
        @DrawableRes
        public static final int ic_mode_large_normal = 2131296806;
        @DrawableRes
        public static final int ic_mode_large_pressed = 2131296807;
        @DrawableRes
        public static final int ic_mode_small_normal = 2131296808;
        @DrawableRes
        public static final int ic_mode_small_pressed = 2131296809;
        @DrawableRes
        public static final int ic_more_alarm = 2131296810;
        @DrawableRes
        public static final int ic_more_alarm_disable = 2131296811;
        @DrawableRes
        public static final int ic_more_alarm_red = 2131296812;
        @DrawableRes
        public static final int ic_more_blue = 2131296813;
        @DrawableRes
        public static final int ic_more_green = 2131296814;
        @DrawableRes
        public static final int ic_more_purple = 2131296815;
        @DrawableRes
        public static final int ic_more_replay = 2131296816;
        @DrawableRes
        public static final int ic_more_replay_disable = 2131296817;
        @DrawableRes
        public static final int ic_more_set = 2131296818;
        @DrawableRes
        public static final int ic_more_set_disable = 2131296819;
        @DrawableRes
        public static final int ic_more_share = 2131296820;
        @DrawableRes
        public static final int ic_more_share_disable = 2131296821;
        @DrawableRes
        public static final int ic_more_version = 2131296822;
        @DrawableRes
        public static final int ic_more_version_disable = 2131296823;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 2131296824;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 2131296825;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 2131296826;
        @DrawableRes
        public static final int ic_multi_screen = 2131296827;
        @DrawableRes
        public static final int ic_multi_screen_ = 2131296828;
        @DrawableRes
        public static final int ic_no_account = 2131296829;
        @DrawableRes
        public static final int ic_not_fullscreen_default = 2131296830;
        @DrawableRes
        public static final int ic_not_fullscreen_hor = 2131296831;
        @DrawableRes
        public static final int ic_notification = 2131296832;
        @DrawableRes
        public static final int ic_notification_new_year = 2131296833;
        @DrawableRes
        public static final int ic_notification_new_year_ = 2131296834;
        @DrawableRes
        public static final int ic_number_conn = 2131296835;
        @DrawableRes
        public static final int ic_ok_normal = 2131296836;
        @DrawableRes
        public static final int ic_ok_pressed = 2131296837;
        @DrawableRes
        public static final int ic_open_beta = 2131296838;
        /**
         * The numbered suffixes are part of the name, not an index into an array here. ic_pet_1,
         * ic_pet_2 and ic_pet_3 are three unrelated constants whose values only happen to be
         * consecutive: 2131296839, 2131296840, 2131296841.
         */
        @DrawableRes
        public static final int ic_pet_1 = 2131296839;
        @DrawableRes
        public static final int ic_pet_2 = 2131296840;
        @DrawableRes
        public static final int ic_pet_3 = 2131296841;
        @DrawableRes
        public static final int ic_play_logo = 2131296842;
        @DrawableRes
        public static final int ic_play_retry_normal = 2131296843;
        @DrawableRes
        public static final int ic_play_retry_pressed = 2131296844;
        @DrawableRes
        public static final int ic_playfunc_close_default = 2131296845;
        @DrawableRes
        public static final int ic_playfunc_close_selected = 2131296846;
        @DrawableRes
        public static final int ic_ptr_rotate_arrow = 2131296847;
        @DrawableRes
        public static final int ic_ptz_auto_default = 2131296848;
        @DrawableRes
        public static final int ic_ptz_auto_selected = 2131296849;
        @DrawableRes
        public static final int ic_ptz_bbd_default = 2131296850;
        @DrawableRes
        public static final int ic_ptz_bbd_selected = 2131296851;
        @DrawableRes
        public static final int ic_ptz_bbx_default = 2131296852;
        @DrawableRes
        public static final int ic_ptz_bbx_selected = 2131296853;
        @DrawableRes
        public static final int ic_ptz_bjd_default = 2131296854;
        @DrawableRes
        public static final int ic_ptz_bjd_selected = 2131296855;
        @DrawableRes
        public static final int ic_ptz_bjx_default = 2131296856;
        @DrawableRes
        public static final int ic_ptz_bjx_selected = 2131296857;
        @DrawableRes
        public static final int ic_ptz_down_default = 2131296858;
        @DrawableRes
        public static final int ic_ptz_down_selected = 2131296859;
        @DrawableRes
        public static final int ic_ptz_hor = 2131296860;
        @DrawableRes
        public static final int ic_ptz_left_default = 2131296861;
        @DrawableRes
        public static final int ic_ptz_left_selected = 2131296862;
        @DrawableRes
        public static final int ic_ptz_right_default = 2131296863;
        @DrawableRes
        public static final int ic_ptz_right_selected = 2131296864;
        @DrawableRes
        public static final int ic_ptz_show_auto = 2131296865;
        @DrawableRes
        public static final int ic_ptz_show_bbd = 2131296866;
        @DrawableRes
        public static final int ic_ptz_show_bbx = 2131296867;
        @DrawableRes
        public static final int ic_ptz_show_bjd = 2131296868;
        @DrawableRes
        public static final int ic_ptz_show_bjx = 2131296869;
        @DrawableRes
        public static final int ic_ptz_show_down = 2131296870;
        @DrawableRes
        public static final int ic_ptz_show_left = 2131296871;
        @DrawableRes
        public static final int ic_ptz_show_right = 2131296872;
        @DrawableRes
        public static final int ic_ptz_show_up = 2131296873;
        @DrawableRes
        public static final int ic_ptz_up_default = 2131296874;
        @DrawableRes
        public static final int ic_ptz_up_selected = 2131296875;
        @DrawableRes
        public static final int ic_pulldown_normal = 2131296876;
        @DrawableRes
        public static final int ic_pulldown_normal_ = 2131296877;
        @DrawableRes
        public static final int ic_pulldown_pressed = 2131296878;
        @DrawableRes
        public static final int ic_pulldown_pressed_ = 2131296879;
        @DrawableRes
        public static final int ic_push_close = 2131296880;
        @DrawableRes
        public static final int ic_pwd_eye_close = 2131296881;
        @DrawableRes
        public static final int ic_pwd_eye_on = 2131296882;
        @DrawableRes
        public static final int ic_qq_normal = 2131296883;
        @DrawableRes
        public static final int ic_qq_pressed = 2131296884;
        @DrawableRes
        public static final int ic_qr_code_normal = 2131296885;
        @DrawableRes
        public static final int ic_qr_code_pressed = 2131296886;
        @DrawableRes
        public static final int ic_qr_from_file_normal = 2131296887;
        @DrawableRes
        public static final int ic_qr_from_file_pressed = 2131296888;
        @DrawableRes
        public static final int ic_qzone_normal = 2131296889;
        @DrawableRes
        public static final int ic_qzone_pressed = 2131296890;
        @DrawableRes
        public static final int ic_radiobutton_checked = 2131296891;
        @DrawableRes
        public static final int ic_radiobutton_unchecked = 2131296892;
        @DrawableRes
        public static final int ic_record = 2131296893;
        @DrawableRes
        public static final int ic_record_hor = 2131296894;
        @DrawableRes
        public static final int ic_record_new = 2131296895;
        @DrawableRes
        public static final int ic_record_new_sel = 2131296896;
        @DrawableRes
        public static final int ic_recording = 2131296897;
        @DrawableRes
        public static final int ic_recording_land = 2131296898;
        @DrawableRes
        public static final int ic_recording_new = 2131296899;
        @DrawableRes
        public static final int ic_region_add_black = 2131296900;
        @DrawableRes
        public static final int ic_region_add_white = 2131296901;
        @DrawableRes
        public static final int ic_region_del_black = 2131296902;
        @DrawableRes
        public static final int ic_region_del_white = 2131296903;
        @DrawableRes
        public static final int ic_region_fullscreen = 2131296904;
        @DrawableRes
        public static final int ic_region_not_fullscreen = 2131296905;
        @DrawableRes
        public static final int ic_remote_pause_hor = 2131296906;
        @DrawableRes
        public static final int ic_remote_play = 2131296907;
        @DrawableRes
        public static final int ic_remote_play_capture_default = 2131296908;
        @DrawableRes
        public static final int ic_remote_play_capture_selected = 2131296909;
        @DrawableRes
        public static final int ic_remote_play_default = 2131296910;
        @DrawableRes
        public static final int ic_remote_play_default_normal = 2131296911;
        @DrawableRes
        public static final int ic_remote_play_default_pressed = 2131296912;
        @DrawableRes
        public static final int ic_remote_play_full_default = 2131296913;
        @DrawableRes
        public static final int ic_remote_play_full_selected = 2131296914;
        @DrawableRes
        public static final int ic_remote_play_hor = 2131296915;
        @DrawableRes
        public static final int ic_remote_play_minus_normal = 2131296916;
        @DrawableRes
        public static final int ic_remote_play_minus_pressed = 2131296917;
        @DrawableRes
        public static final int ic_remote_play_new = 2131296918;
        @DrawableRes
        public static final int ic_remote_play_new_sel = 2131296919;
        @DrawableRes
        public static final int ic_remote_play_pause_default = 2131296920;
        @DrawableRes
        public static final int ic_remote_play_pause_selected = 2131296921;
        @DrawableRes
        public static final int ic_remote_play_plus_normal = 2131296922;
        @DrawableRes
        public static final int ic_remote_play_plus_pressed = 2131296923;
        @DrawableRes
        public static final int ic_remote_play_record_default = 2131296924;
        @DrawableRes
        public static final int ic_remote_play_record_selected = 2131296925;
        @DrawableRes
        public static final int ic_remote_play_record_stop_default = 2131296926;
        @DrawableRes
        public static final int ic_remote_play_record_stop_selected = 2131296927;
        @DrawableRes
        public static final int ic_remote_play_selected = 2131296928;
        @DrawableRes
        public static final int ic_remote_play_sound_default = 2131296929;
        @DrawableRes
        public static final int ic_remote_play_sound_selected = 2131296930;
        @DrawableRes
        public static final int ic_remote_play_soundoff_default = 2131296931;
        @DrawableRes
        public static final int ic_remote_play_soundoff_selected = 2131296932;
        @DrawableRes
        public static final int ic_remote_triangle = 2131296933;
        @DrawableRes
        public static final int ic_remoteplay_hor = 2131296934;
        @DrawableRes
        public static final int ic_retry_normal = 2131296935;
        @DrawableRes
        public static final int ic_retry_pressed = 2131296936;
        @DrawableRes
        public static final int ic_right_arrow_normal = 2131296937;
        @DrawableRes
        public static final int ic_right_arrow_pressed = 2131296938;
        @DrawableRes
        public static final int ic_rmb = 2131296939;
        @DrawableRes
        public static final int ic_save_normal = 2131296940;
        @DrawableRes
        public static final int ic_save_pressed = 2131296941;
        @DrawableRes
        public static final int ic_screen16_default = 2131296942;
        @DrawableRes
        public static final int ic_screen16_selected = 2131296943;
        @DrawableRes
        public static final int ic_screen4_default = 2131296944;
        @DrawableRes
        public static final int ic_screen4_selected = 2131296945;
        @DrawableRes
        public static final int ic_screen9_default = 2131296946;
        @DrawableRes
        public static final int ic_screen9_selected = 2131296947;
        @DrawableRes
        public static final int ic_search_bg = 2131296948;
        @DrawableRes
        public static final int ic_search_middle = 2131296949;
        @DrawableRes
        public static final int ic_search_sector = 2131296950;
        @DrawableRes
        public static final int ic_seekbar_move = 2131296951;
        @DrawableRes
        public static final int ic_seekbar_move_ptz = 2131296952;
        @DrawableRes
        public static final int ic_select_ap_wifi = 2131296953;
        @DrawableRes
        public static final int ic_send_wave_anim = 2131296954;
        @DrawableRes
        public static final int ic_send_wave_normal = 2131296955;
        @DrawableRes
        public static final int ic_send_wave_pressed = 2131296956;
        @DrawableRes
        public static final int ic_set_btn_off = 2131296957;
        @DrawableRes
        public static final int ic_set_btn_on = 2131296958;
        @DrawableRes
        public static final int ic_set_mode = 2131296959;
        @DrawableRes
        public static final int ic_set_mtu = 2131296960;
        @DrawableRes
        public static final int ic_set_push = 2131296961;
        @DrawableRes
        public static final int ic_set_scene = 2131296962;
        @DrawableRes
        public static final int ic_set_screen_more = 2131296963;
        @DrawableRes
        public static final int ic_setting_success = 2131296964;
        @DrawableRes
        public static final int ic_share_normal = 2131296965;
        @DrawableRes
        public static final int ic_share_pressed = 2131296966;
        @DrawableRes
        public static final int ic_sina_normal = 2131296967;
        @DrawableRes
        public static final int ic_sina_pressed = 2131296968;
        @DrawableRes
        public static final int ic_slider_banner_default_logo = 2131296969;
        @DrawableRes
        public static final int ic_slider_banner_default_logo_ = 2131296970;
        @DrawableRes
        public static final int ic_sound_close = 2131296971;
        @DrawableRes
        public static final int ic_sound_off_hor = 2131296972;
        @DrawableRes
        public static final int ic_sound_on_hor = 2131296973;
        @DrawableRes
        public static final int ic_sound_open = 2131296974;
        @DrawableRes
        public static final int ic_splash_default = 2131296975;
        @DrawableRes
        public static final int ic_splash_default_ = 2131296976;
        @DrawableRes
        public static final int ic_splash_default_nothing = 2131296977;
        @DrawableRes
        public static final int ic_splash_default_zh = 2131296978;
        @DrawableRes
        public static final int ic_stream = 2131296979;
        @DrawableRes
        public static final int ic_stream_hor = 2131296980;
        @DrawableRes
        public static final int ic_sure_web = 2131296981;
        @DrawableRes
        public static final int ic_tab_mine_default = 2131296982;
        @DrawableRes
        public static final int ic_tab_mine_selected = 2131296983;
        @DrawableRes
        public static final int ic_tab_mydev_default = 2131296984;
        @DrawableRes
        public static final int ic_tab_mydev_default_new_year = 2131296985;
        @DrawableRes
        public static final int ic_tab_mydev_selected = 2131296986;
        @DrawableRes
        public static final int ic_tab_mydev_selected_new_year = 2131296987;
        @DrawableRes
        public static final int ic_tab_news_default = 2131296988;
        @DrawableRes
        public static final int ic_tab_news_default_new_year = 2131296989;
        @DrawableRes
        public static final int ic_tab_news_selected = 2131296990;
        @DrawableRes
        public static final int ic_tab_news_selected_new_year = 2131296991;
        @DrawableRes
        public static final int ic_tab_picture_default = 2131296992;
        @DrawableRes
        public static final int ic_tab_picture_selected = 2131296993;
        @DrawableRes
        public static final int ic_tab_shop_default = 2131296994;
        @DrawableRes
        public static final int ic_tab_shop_default_new_year = 2131296995;
        @DrawableRes
        public static final int ic_tab_shop_selected = 2131296996;
        @DrawableRes
        public static final int ic_tab_shop_selected_new_year = 2131296997;
        @DrawableRes
        public static final int ic_third_dev_add = 2131296998;
        @DrawableRes
        public static final int ic_topbar_search_normal = 2131296999;
        @DrawableRes
        public static final int ic_topbar_search_pressed = 2131297000;
        @DrawableRes
        public static final int ic_usercenter_bind_mail = 2131297001;
        @DrawableRes
        public static final int ic_usercenter_bind_phone = 2131297002;
        @DrawableRes
        public static final int ic_usercenter_capture = 2131297003;
        @DrawableRes
        public static final int ic_usercenter_nickname = 2131297004;
        @DrawableRes
        public static final int ic_usercenter_pwd_change = 2131297005;
        @DrawableRes
        public static final int ic_verity_send_able = 2131297006;
        @DrawableRes
        public static final int ic_verity_send_disable = 2131297007;
        @DrawableRes
        public static final int ic_warn = 2131297008;
        @DrawableRes
        public static final int ic_wave_retry_normal = 2131297009;
        @DrawableRes
        public static final int ic_webview_progress = 2131297010;
        @DrawableRes
        public static final int ic_wechat_normal = 2131297011;
        @DrawableRes
        public static final int ic_wechat_pressed = 2131297012;
        @DrawableRes
        public static final int ic_wechatmoments_normal = 2131297013;
        @DrawableRes
        public static final int ic_wechatmoments_pressed = 2131297014;
        @DrawableRes
        public static final int ic_welcome_bottom_logo = 2131297015;
        @DrawableRes
        public static final int ic_welcome_bottom_logo_ = 2131297016;
        @DrawableRes
        public static final int ic_white = 2131297017;
        @DrawableRes
        public static final int ic_yt = 2131297018;
        @DrawableRes
        public static final int ic_yt_new = 2131297019;
        @DrawableRes
        public static final int ic_yt_new_sel = 2131297020;
        @DrawableRes
        public static final int ic_zoneset_selected = 2131297021;
        @DrawableRes
        public static final int icon_about_line_vertical = 2131297022;
        @DrawableRes
        public static final int icon_cancel = 2131297023;
        @DrawableRes
        public static final int icon_light_nor = 2131297024;
        @DrawableRes
        public static final int icon_light_off = 2131297025;
        @DrawableRes
        public static final int icon_light_on = 2131297026;
        @DrawableRes
        public static final int icon_light_sel = 2131297027;
        @DrawableRes
        public static final int icon_push_close = 2131297028;
        @DrawableRes
        public static final int icon_rmb = 2131297029;
        @DrawableRes
        public static final int icon_transparent = 2131297030;
        /**
         * Each soundtrack group runs 0 to 6, seven names per side, with hor, left and right in
         * separate runs. For example, img_soundtrack_hor_0 is 2131297031 and img_soundtrack_hor_6
         * is 2131297037. Code that steps through a group by adding a level to the first id depends
         * on this exact run, with no entry falling between 0 and 6.
         */
        @DrawableRes
        public static final int img_soundtrack_hor_0 = 2131297031;
        @DrawableRes
        public static final int img_soundtrack_hor_1 = 2131297032;
        @DrawableRes
        public static final int img_soundtrack_hor_2 = 2131297033;
        @DrawableRes
        public static final int img_soundtrack_hor_3 = 2131297034;
        @DrawableRes
        public static final int img_soundtrack_hor_4 = 2131297035;
        @DrawableRes
        public static final int img_soundtrack_hor_5 = 2131297036;
        @DrawableRes
        public static final int img_soundtrack_hor_6 = 2131297037;
        /**
         * The left group starts at 2131297038, one past the last hor entry. Adding 7 to a hor id
         * therefore lands on the left id with the same level, but only because the groups sit back
         * to back in this order.
         */
        @DrawableRes
        public static final int img_soundtrack_left_0 = 2131297038;
        @DrawableRes
        public static final int img_soundtrack_left_1 = 2131297039;
        @DrawableRes
        public static final int img_soundtrack_left_2 = 2131297040;
        @DrawableRes
        public static final int img_soundtrack_left_3 = 2131297041;
        @DrawableRes
        public static final int img_soundtrack_left_4 = 2131297042;
        @DrawableRes
        public static final int img_soundtrack_left_5 = 2131297043;
        @DrawableRes
        public static final int img_soundtrack_left_6 = 2131297044;
        @DrawableRes
        public static final int img_soundtrack_right_0 = 2131297045;
        @DrawableRes
        public static final int img_soundtrack_right_1 = 2131297046;
        @DrawableRes
        public static final int img_soundtrack_right_2 = 2131297047;
        @DrawableRes
        public static final int img_soundtrack_right_3 = 2131297048;
        @DrawableRes
        public static final int img_soundtrack_right_4 = 2131297049;
        @DrawableRes
        public static final int img_soundtrack_right_5 = 2131297050;
        @DrawableRes
        public static final int img_soundtrack_right_6 = 2131297051;
        @DrawableRes
        public static final int input_account = 2131297052;
        @DrawableRes
        public static final int interlocution_share = 2131297053;
        @DrawableRes
        public static final int ipc_banner = 2131297054;
        @DrawableRes
        public static final int item_view_bg = 2131297055;
        /**
         * This is the largest value in the class, 2131297056. It is still below the int maximum of
         * 2147483647, so every entry fits the declared int type without overflow. As compile-time
         * constants, all of these fields may be used as switch case labels and as annotation
         * element values.
         */
        @DrawableRes
        public static final int dratelor_logo = 2131297056;
        /**
         * The lower-case nested class name mirrors R.drawable, so a reference reads R2.drawable.name.
         * The entries are in strict alphabetical order by name, and the ids rise by exactly one per
         * entry, from 0x7f090321 to 0x7f090448. That is 0x448 - 0x321 + 1 = 296 constants. A name
         * inserted in the middle shifts every later id by one, so these numbers must be regenerated
         * together with the resource table and never edited one at a time.
         */
        /**
         * This annotation lets lint flag calls where a constant from this class is passed to a
         * parameter expecting another resource type, such as a string or colour id. It has no
         * effect at runtime.
         */
        @DrawableRes
        public static final int keyboard_eject_nor = 0x7f090321;
        @DrawableRes
        public static final int keyboard_eject_sel = 0x7f090322;
        @DrawableRes
        public static final int keyboard_stop_nor = 0x7f090323;
        @DrawableRes
        public static final int keyboard_stop_sel = 0x7f090324;
        @DrawableRes
        public static final int keyboard_stop_selector = 0x7f090325;
        @DrawableRes
        public static final int login_info_bg = 0x7f090326;
        @DrawableRes
        public static final int me_answer_nor = 0x7f090327;
        @DrawableRes
        public static final int me_answer_sel = 0x7f090328;
        @DrawableRes
        public static final int me_answer_selector = 0x7f090329;
        @DrawableRes
        public static final int me_collection_nor = 0x7f09032a;
        @DrawableRes
        public static final int me_collection_sel = 0x7f09032b;
        @DrawableRes
        public static final int me_questions_nor = 0x7f09032c;
        @DrawableRes
        public static final int me_questions_sel = 0x7f09032d;
        @DrawableRes
        public static final int me_questions_selector = 0x7f09032e;
        @DrawableRes
        public static final int me_respond_nor = 0x7f09032f;
        @DrawableRes
        public static final int me_respond_sel = 0x7f090330;
        @DrawableRes
        public static final int me_respond_selector = 0x7f090331;
        @DrawableRes
        public static final int more_cancle = 0x7f090332;
        @DrawableRes
        public static final int more_canclepre = 0x7f090333;
        @DrawableRes
        public static final int more_nor = 0x7f090334;
        @DrawableRes
        public static final int more_nor_new = 0x7f090335;
        @DrawableRes
        public static final int more_sel = 0x7f090336;
        @DrawableRes
        public static final int morefragment_next_icon = 0x7f090337;
        @DrawableRes
        public static final int morefragment_normal_icon = 0x7f090338;
        @DrawableRes
        public static final int morefragment_selector_icon = 0x7f090339;
        @DrawableRes
        public static final int morefragment_warmmessage_icon = 0x7f09033a;
        @DrawableRes
        public static final int morefragment_yellow_icon = 0x7f09033b;
        @DrawableRes
        public static final int morefunctiontextcolor = 0x7f09033c;
        @DrawableRes
        public static final int morefunctiontextcolor_selected = 0x7f09033d;
        /**
         * The alphabetical ordering is by full name, so this entry sits between
         * morefunctiontextcolor_selected and mydevice_cancale_icon and takes the next id,
         * 0x7f09033e.
         */
        @DrawableRes
        public static final int mtrl_snackbar_background = 0x7f09033e;
        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 0x7f09033f;
        @DrawableRes
        public static final int mydevice_cancale_icon = 0x7f090340;
        @DrawableRes
        public static final int mydevice_setting_black = 0x7f090341;
        @DrawableRes
        public static final int mydialogshape = 0x7f090342;
        @DrawableRes
        public static final int nav_icon_alarmremind_close_nor = 0x7f090343;
        @DrawableRes
        public static final int nav_icon_alarmremind_close_sel = 0x7f090344;
        @DrawableRes
        public static final int nav_icon_alarmremind_open_nor = 0x7f090345;
        @DrawableRes
        public static final int nav_icon_alarmremind_open_sel = 0x7f090346;
        @DrawableRes
        public static final int nav_icon_back = 0x7f090347;
        @DrawableRes
        public static final int nav_icon_back_sel = 0x7f090348;
        @DrawableRes
        public static final int nav_icon_edit2_nor = 0x7f090349;
        @DrawableRes
        public static final int nav_icon_edit2_sel = 0x7f09034a;
        @DrawableRes
        public static final int nav_icon_large_list = 0x7f09034b;
        @DrawableRes
        public static final int nav_icon_large_list_nor = 0x7f09034c;
        @DrawableRes
        public static final int nav_icon_large_list_sel = 0x7f09034d;
        @DrawableRes
        public static final int nav_icon_list_nor = 0x7f09034e;
        /**
         * The trailing underscore is part of the name. This id (0x7f09034f) is distinct from
         * nav_icon_list_nor (0x7f09034e), so dropping the underscore silently selects the other
         * image.
         */
        @DrawableRes
        public static final int nav_icon_list_nor_ = 0x7f09034f;
        @DrawableRes
        public static final int nav_icon_list_sel = 0x7f090350;
        @DrawableRes
        public static final int nav_icon_more_nor = 0x7f090351;
        @DrawableRes
        public static final int nav_icon_small_list = 0x7f090352;
        @DrawableRes
        public static final int nav_icon_small_list_nor = 0x7f090353;
        /**
         * As with nav_icon_list_nor_, the underscore makes this a separate id (0x7f090354) from
         * nav_icon_small_list_nor (0x7f090353).
         */
        @DrawableRes
        public static final int nav_icon_small_list_nor_ = 0x7f090354;
        @DrawableRes
        public static final int nav_icon_small_list_sel = 0x7f090355;
        @DrawableRes
        public static final int nav_icon_timeback_nor = 0x7f090356;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f090357;
        @DrawableRes
        public static final int new_edit_style = 0x7f090358;
        @DrawableRes
        public static final int news_notice_nor = 0x7f090359;
        @DrawableRes
        public static final int news_notice_sel = 0x7f09035a;
        @DrawableRes
        public static final int no_alarm_msg = 0x7f09035b;
        @DrawableRes
        public static final int no_banner = 0x7f09035c;
        @DrawableRes
        public static final int normal = 0x7f09035d;
        @DrawableRes
        public static final int notice_fabulous = 0x7f09035e;
        @DrawableRes
        public static final int notification_action_background = 0x7f09035f;
        @DrawableRes
        public static final int notification_bg = 0x7f090360;
        @DrawableRes
        public static final int notification_bg_low = 0x7f090361;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f090362;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f090363;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f090364;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f090365;
        @DrawableRes
        public static final int notification_icon_background = 0x7f090366;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f090367;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f090368;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f090369;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f09036a;
        @DrawableRes
        public static final int page_guide_1 = 0x7f09036b;
        @DrawableRes
        public static final int page_guide_2 = 0x7f09036c;
        /**
         * The English image is a separately named drawable rather than a locale-qualified variant
         * of page_guide_2. The system's configuration matching therefore never swaps one for the
         * other; the calling code has to choose the id.
         */
        @DrawableRes
        public static final int page_guide_2_en = 0x7f09036d;
        @DrawableRes
        public static final int page_guide_3 = 0x7f09036e;
        @DrawableRes
        public static final int page_guide_4 = 0x7f09036f;
        /**
         * Same pattern as page_guide_2_en: a separate name with its own id, 0x7f090370, chosen by
         * the caller rather than by locale qualifiers.
         */
        @DrawableRes
        public static final int page_guide_4_en = 0x7f090370;
        @DrawableRes
        public static final int page_guide_5 = 0x7f090371;
        @DrawableRes
        public static final int page_help_1 = 0x7f090372;
        @DrawableRes
        public static final int page_help_2 = 0x7f090373;
        @DrawableRes
        public static final int page_help_3 = 0x7f090374;
        @DrawableRes
        public static final int page_help_4 = 0x7f090375;
        @DrawableRes
        public static final int pause_btn = 0x7f090376;
        @DrawableRes
        public static final int play_btn = 0x7f090377;
        @DrawableRes
        public static final int play_l = 0x7f090378;
        @DrawableRes
        public static final int play_video_poccess = 0x7f090379;
        @DrawableRes
        public static final int playback_speed_common_sel = 0x7f09037a;
        @DrawableRes
        public static final int playback_speed_faster_sel = 0x7f09037b;
        @DrawableRes
        public static final int playback_speed_slowly_sel = 0x7f09037c;
        @DrawableRes
        public static final int point_recording = 0x7f09037d;
        @DrawableRes
        public static final int popuo_icon_chech1_nor = 0x7f09037e;
        @DrawableRes
        public static final int popup_bg_alarm1 = 0x7f09037f;
        @DrawableRes
        public static final int press_sendwave = 0x7f090380;
        @DrawableRes
        public static final int press_wave = 0x7f090381;
        @DrawableRes
        public static final int ptr_pulltorefresh_arrow = 0x7f090382;
        @DrawableRes
        public static final int qa_answer = 0x7f090383;
        @DrawableRes
        public static final int qa_ask = 0x7f090384;
        @DrawableRes
        public static final int qa_topic = 0x7f090385;
        @DrawableRes
        public static final int qr_refresh = 0x7f090386;
        @DrawableRes
        public static final int qr_save = 0x7f090387;
        @DrawableRes
        public static final int qr_share = 0x7f090388;
        @DrawableRes
        public static final int quick_set_back = 0x7f090389;
        @DrawableRes
        public static final int quick_set_circle = 0x7f09038a;
        @DrawableRes
        public static final int quick_set_device = 0x7f09038b;
        @DrawableRes
        public static final int quick_set_searchbg = 0x7f09038c;
        @DrawableRes
        public static final int recyclerview_bg_entry_selector = 0x7f09038d;
        @DrawableRes
        public static final int remote_list_bg_1 = 0x7f09038e;
        @DrawableRes
        public static final int remote_list_bg_2 = 0x7f09038f;
        @DrawableRes
        public static final int remote_list_divider = 0x7f090390;
        @DrawableRes
        public static final int remote_list_selector = 0x7f090391;
        @DrawableRes
        public static final int remote_list_selector_play = 0x7f090392;
        @DrawableRes
        public static final int richtextedit_cursor_shape = 0x7f090393;
        @DrawableRes
        public static final int screen_down_icon = 0x7f090394;
        @DrawableRes
        public static final int search_nor = 0x7f090395;
        @DrawableRes
        public static final int search_sel = 0x7f090396;
        @DrawableRes
        public static final int seekbar_dratelor = 0x7f090397;
        @DrawableRes
        public static final int selector_add_icon = 0x7f090398;
        @DrawableRes
        public static final int selector_all_connect_icon = 0x7f090399;
        @DrawableRes
        public static final int selector_back_icon = 0x7f09039a;
        @DrawableRes
        public static final int selector_banner_point = 0x7f09039b;
        @DrawableRes
        public static final int selector_bg_hor_call = 0x7f09039c;
        @DrawableRes
        public static final int selector_btn_del = 0x7f09039d;
        @DrawableRes
        public static final int selector_btn_setting_finish = 0x7f09039e;
        @DrawableRes
        public static final int selector_btn_setting_reset = 0x7f09039f;
        @DrawableRes
        public static final int selector_calendar_next = 0x7f0903a0;
        @DrawableRes
        public static final int selector_calendar_pre = 0x7f0903a1;
        @DrawableRes
        public static final int selector_call_ver = 0x7f0903a2;
        @DrawableRes
        public static final int selector_center_icon = 0x7f0903a3;
        @DrawableRes
        public static final int selector_changestream = 0x7f0903a4;
        @DrawableRes
        public static final int selector_channel_manage_icon = 0x7f0903a5;
        @DrawableRes
        public static final int selector_channels_select_img = 0x7f0903a6;
        @DrawableRes
        public static final int selector_checkbox_blue = 0x7f0903a7;
        @DrawableRes
        public static final int selector_checkbox_default = 0x7f0903a8;
        @DrawableRes
        public static final int selector_checkbox_device = 0x7f0903a9;
        @DrawableRes
        public static final int selector_checkbox_eye = 0x7f0903aa;
        @DrawableRes
        public static final int selector_checkbox_switch = 0x7f0903ab;
        @DrawableRes
        public static final int selector_checkone_devset = 0x7f0903ac;
        @DrawableRes
        public static final int selector_clear_icon = 0x7f0903ad;
        @DrawableRes
        public static final int selector_close_icon = 0x7f0903ae;
        @DrawableRes
        public static final int selector_common_btn = 0x7f0903af;
        @DrawableRes
        public static final int selector_common_btn_alpha = 0x7f0903b0;
        @DrawableRes
        public static final int selector_common_btn_new = 0x7f0903b1;
        @DrawableRes
        public static final int selector_delete_icon = 0x7f0903b2;
        @DrawableRes
        public static final int selector_delete_item_icon = 0x7f0903b3;
        @DrawableRes
        public static final int selector_dev_del_large_icon = 0x7f0903b4;
        @DrawableRes
        public static final int selector_dev_del_small_icon = 0x7f0903b5;
        @DrawableRes
        public static final int selector_dev_search_history_delete_icon = 0x7f0903b6;
        @DrawableRes
        public static final int selector_dev_small_icon = 0x7f0903b7;
        @DrawableRes
        public static final int selector_dev_small_icon_offline = 0x7f0903b8;
        @DrawableRes
        public static final int selector_dev_small_icon_online = 0x7f0903b9;
        @DrawableRes
        public static final int selector_dev_state_icon = 0x7f0903ba;
        @DrawableRes
        public static final int selector_dialog_btn_negative = 0x7f0903bb;
        @DrawableRes
        public static final int selector_dialog_btn_neutral = 0x7f0903bc;
        @DrawableRes
        public static final int selector_dialog_btn_positive = 0x7f0903bd;
        /**
         * Like morefunctiontextcolor, this name mentions text colour, but the annotation and id
         * type mark it as a drawable id.
         */
        @DrawableRes
        public static final int selector_dialog_positive_text_color = 0x7f0903be;
        @DrawableRes
        public static final int selector_down_video = 0x7f0903bf;
        @DrawableRes
        public static final int selector_edit_bg = 0x7f0903c0;
        @DrawableRes
        public static final int selector_edit_icon = 0x7f0903c1;
        @DrawableRes
        public static final int selector_file_play_video = 0x7f0903c2;
        @DrawableRes
        public static final int selector_function_alarm_icon = 0x7f0903c3;
        @DrawableRes
        public static final int selector_function_alarm_new_icon = 0x7f0903c4;
        @DrawableRes
        public static final int selector_function_edit_icon = 0x7f0903c5;
        @DrawableRes
        public static final int selector_grid_call_bg = 0x7f0903c6;
        @DrawableRes
        public static final int selector_grid_capture_bg = 0x7f0903c7;
        @DrawableRes
        public static final int selector_grid_record_bg = 0x7f0903c8;
        @DrawableRes
        public static final int selector_grid_remote_play_bg = 0x7f0903c9;
        @DrawableRes
        public static final int selector_grid_set_bg = 0x7f0903ca;
        @DrawableRes
        public static final int selector_grid_yt_bg = 0x7f0903cb;
        @DrawableRes
        public static final int selector_guid_btn = 0x7f0903cc;
        @DrawableRes
        public static final int selector_item_text_choice_ring = 0x7f0903cd;
        @DrawableRes
        public static final int selector_lan_dropdown_icon = 0x7f0903ce;
        @DrawableRes
        public static final int selector_layout_large_icon = 0x7f0903cf;
        @DrawableRes
        public static final int selector_layout_small_icon = 0x7f0903d0;
        @DrawableRes
        public static final int selector_light_off = 0x7f0903d1;
        @DrawableRes
        public static final int selector_light_on = 0x7f0903d2;
        @DrawableRes
        public static final int selector_light_state = 0x7f0903d3;
        @DrawableRes
        public static final int selector_list_ic = 0x7f0903d4;
        @DrawableRes
        public static final int selector_login_dropdown_icon = 0x7f0903d5;
        @DrawableRes
        public static final int selector_me_overall_entry = 0x7f0903d6;
        @DrawableRes
        public static final int selector_me_overall_entry_1 = 0x7f0903d7;
        @DrawableRes
        public static final int selector_more_bg = 0x7f0903d8;
        @DrawableRes
        public static final int selector_nav_large_dev_list_icon = 0x7f0903d9;
        @DrawableRes
        public static final int selector_nav_mode_close_icon = 0x7f0903da;
        @DrawableRes
        public static final int selector_nav_mode_open_icon = 0x7f0903db;
        @DrawableRes
        public static final int selector_nav_small_dev_list_icon = 0x7f0903dc;
        @DrawableRes
        public static final int selector_ok_icon = 0x7f0903dd;
        @DrawableRes
        public static final int selector_play_function_bg = 0x7f0903de;
        @DrawableRes
        public static final int selector_play_retry = 0x7f0903df;
        @DrawableRes
        public static final int selector_playfunc_close = 0x7f0903e0;
        @DrawableRes
        public static final int selector_ptz_auto = 0x7f0903e1;
        @DrawableRes
        public static final int selector_ptz_bbd = 0x7f0903e2;
        @DrawableRes
        public static final int selector_ptz_bbx = 0x7f0903e3;
        @DrawableRes
        public static final int selector_ptz_bjd = 0x7f0903e4;
        @DrawableRes
        public static final int selector_ptz_bjx = 0x7f0903e5;
        @DrawableRes
        public static final int selector_ptz_down = 0x7f0903e6;
        @DrawableRes
        public static final int selector_ptz_left = 0x7f0903e7;
        @DrawableRes
        public static final int selector_ptz_right = 0x7f0903e8;
        @DrawableRes
        public static final int selector_ptz_up = 0x7f0903e9;
        @DrawableRes
        public static final int selector_pulldown_icon = 0x7f0903ea;
        @DrawableRes
        public static final int selector_qq_icon = 0x7f0903eb;
        @DrawableRes
        public static final int selector_qr_from_file = 0x7f0903ec;
        @DrawableRes
        public static final int selector_qr_icon = 0x7f0903ed;
        @DrawableRes
        public static final int selector_qzone_icon = 0x7f0903ee;
        @DrawableRes
        public static final int selector_radiobutton_default = 0x7f0903ef;
        @DrawableRes
        public static final int selector_remote_play = 0x7f0903f0;
        @DrawableRes
        public static final int selector_remote_play_capture = 0x7f0903f1;
        @DrawableRes
        public static final int selector_remote_play_full = 0x7f0903f2;
        @DrawableRes
        public static final int selector_remote_play_pause = 0x7f0903f3;
        @DrawableRes
        public static final int selector_remote_play_record = 0x7f0903f4;
        @DrawableRes
        public static final int selector_remote_play_record_stop = 0x7f0903f5;
        @DrawableRes
        public static final int selector_remote_play_soundoff = 0x7f0903f6;
        @DrawableRes
        public static final int selector_remote_play_soundon = 0x7f0903f7;
        @DrawableRes
        public static final int selector_remote_playback_default = 0x7f0903f8;
        @DrawableRes
        public static final int selector_remote_playback_minus = 0x7f0903f9;
        @DrawableRes
        public static final int selector_remote_playback_plus = 0x7f0903fa;
        @DrawableRes
        public static final int selector_retry_icon = 0x7f0903fb;
        @DrawableRes
        public static final int selector_right_arrow_icon = 0x7f0903fc;
        @DrawableRes
        public static final int selector_save_icon = 0x7f0903fd;
        @DrawableRes
        public static final int selector_screen16 = 0x7f0903fe;
        @DrawableRes
        public static final int selector_screen4 = 0x7f0903ff;
        @DrawableRes
        public static final int selector_screen9 = 0x7f090400;
        @DrawableRes
        public static final int selector_search_icon = 0x7f090401;
        @DrawableRes
        public static final int selector_send_wave_icon = 0x7f090402;
        @DrawableRes
        public static final int selector_setting_text_color = 0x7f090403;
        @DrawableRes
        public static final int selector_share_icon = 0x7f090404;
        @DrawableRes
        public static final int selector_sina_icon = 0x7f090405;
        @DrawableRes
        public static final int selector_switch_large = 0x7f090406;
        @DrawableRes
        public static final int selector_switch_small = 0x7f090407;
        @DrawableRes
        public static final int selector_tab_custom_txt_color = 0x7f090408;
        @DrawableRes
        public static final int selector_tab_find = 0x7f090409;
        @DrawableRes
        public static final int selector_tab_mine = 0x7f09040a;
        @DrawableRes
        public static final int selector_tab_mydevice = 0x7f09040b;
        @DrawableRes
        public static final int selector_tab_mydevice_new_year = 0x7f09040c;
        @DrawableRes
        public static final int selector_tab_news = 0x7f09040d;
        @DrawableRes
        public static final int selector_tab_news_new_year = 0x7f09040e;
        @DrawableRes
        public static final int selector_tab_picture = 0x7f09040f;
        @DrawableRes
        public static final int selector_tab_shop = 0x7f090410;
        @DrawableRes
        public static final int selector_tab_shop_new_year = 0x7f090411;
        @DrawableRes
        public static final int selector_tab_text_color = 0x7f090412;
        @DrawableRes
        public static final int selector_v1_icon = 0x7f090413;
        @DrawableRes
        public static final int selector_v2_icon = 0x7f090414;
        @DrawableRes
        public static final int selector_wechat_icon = 0x7f090415;
        @DrawableRes
        public static final int selector_wechatmoments_icon = 0x7f090416;
        @DrawableRes
        public static final int selector_white_to_blue = 0x7f090417;
        @DrawableRes
        public static final int selector_white_to_grey = 0x7f090418;
        @DrawableRes
        public static final int setting_input_bg = 0x7f090419;
        @DrawableRes
        public static final int setting_save_1 = 0x7f09041a;
        @DrawableRes
        public static final int setting_save_2 = 0x7f09041b;
        @DrawableRes
        public static final int shangweiguojigzh = 0x7f09041c;
        @DrawableRes
        public static final int shape_alarm_dialog_bg = 0x7f09041d;
        @DrawableRes
        public static final int share = 0x7f09041e;
        @DrawableRes
        public static final int share_item_qq = 0x7f09041f;
        @DrawableRes
        public static final int share_item_qqzone = 0x7f090420;
        @DrawableRes
        public static final int share_item_sina = 0x7f090421;
        @DrawableRes
        public static final int share_item_weixin = 0x7f090422;
        @DrawableRes
        public static final int share_item_weixin_circle = 0x7f090423;
        @DrawableRes
        public static final int slider_default_image = 0x7f090424;
        @DrawableRes
        public static final int slider_selected_radius = 0x7f090425;
        @DrawableRes
        public static final int slider_unselected_radius = 0x7f090426;
        @DrawableRes
        public static final int smart_conn_icon_hover = 0x7f090427;
        @DrawableRes
        public static final int smart_conn_icon_normal = 0x7f090428;
        @DrawableRes
        public static final int spot_corners_bg = 0x7f090429;
        @DrawableRes
        public static final int spot_fabulous_nor = 0x7f09042a;
        @DrawableRes
        public static final int spot_fabulous_sel = 0x7f09042b;
        @DrawableRes
        public static final int spread_logo = 0x7f09042c;
        @DrawableRes
        public static final int ssdk_auth_title_back = 0x7f09042d;
        @DrawableRes
        public static final int ssdk_back_arr = 0x7f09042e;
        @DrawableRes
        public static final int ssdk_logo = 0x7f09042f;
        @DrawableRes
        public static final int ssdk_title_div = 0x7f090430;
        /**
         * start_bottom_cn and start_bottom_en are two independent ids (0x7f090431 and 0x7f090432),
         * not language variants of one resource.
         */
        @DrawableRes
        public static final int start_bottom_cn = 0x7f090431;
        @DrawableRes
        public static final int start_bottom_en = 0x7f090432;
        @DrawableRes
        public static final int state_offline = 0x7f090433;
        @DrawableRes
        public static final int state_online = 0x7f090434;
        @DrawableRes
        public static final int stream_selector_bg2 = 0x7f090435;
        @DrawableRes
        public static final int stream_selector_bg3 = 0x7f090436;
        @DrawableRes
        public static final int tab_1 = 0x7f090437;
        @DrawableRes
        public static final int tab_2 = 0x7f090438;
        @DrawableRes
        public static final int tab_image_underline = 0x7f090439;
        @DrawableRes
        public static final int third_exdev_default = 0x7f09043a;
        @DrawableRes
        public static final int third_input = 0x7f09043b;
        @DrawableRes
        public static final int thumb_seekbar = 0x7f09043c;
        @DrawableRes
        public static final int tool_icomessage2_new = 0x7f09043d;
        @DrawableRes
        public static final int tool_icomessage2_nor = 0x7f09043e;
        @DrawableRes
        public static final int tool_icomessage2_sel = 0x7f09043f;
        @DrawableRes
        public static final int tool_icon_collect1_nor = 0x7f090440;
        @DrawableRes
        public static final int tool_icon_collect1_sel = 0x7f090441;
        @DrawableRes
        public static final int tool_icon_delect1_nor = 0x7f090442;
        @DrawableRes
        public static final int tool_icon_delect1_sel = 0x7f090443;
        @DrawableRes
        public static final int tool_icon_dynamic_nor = 0x7f090444;
        @DrawableRes
        public static final int tool_icon_dynamic_sel = 0x7f090445;
        @DrawableRes
        public static final int tool_icon_edit2_nor = 0x7f090446;
        @DrawableRes
        public static final int tool_icon_edit2_sel = 0x7f090447;
        @DrawableRes
        public static final int tool_icon_home_nor = 0x7f090448;
        /**
         * Drawable ids. Every value here has the type byte 0x09 in the resource id layout 0xPPTTEEEE,
         * where PP is the package, TT the resource type and EEEE the entry index. A value with a
         * different type byte would point at a different kind of resource even if it sat in this
         * class.
         */
        /**
         * Worked example of the layout: 0x7f090449 splits into package 0x7f, type 0x09 and entry
         * 0x0449. The annotation only lets lint flag a caller that passes this int where another
         * resource type is expected. It does not check the number itself, and it has no effect at
         * runtime.
         */
        @DrawableRes
        public static final int tool_icon_home_sel=0x7f090449;
        /**
         * Within a type, entries run in name order with ids one apart, for example
         * tool_icon_home_sel at entry 0x0449 and tool_icon_my_nor at 0x044a. A name placed between
         * two existing ones has no free id, so keeping this order means every later field in the
         * class moves up by one.
         */
        @DrawableRes
        public static final int tool_icon_my_nor=0x7f09044a;
        @DrawableRes
        public static final int tool_icon_my_sel=0x7f09044b;
        @DrawableRes
        public static final int tool_icon_picture_nor=0x7f09044c;
        @DrawableRes
        public static final int tool_icon_picture_sel=0x7f09044d;
        @DrawableRes
        public static final int tool_icon_play2_nor=0x7f09044e;
        @DrawableRes
        public static final int tool_icon_play2_sel=0x7f09044f;
        @DrawableRes
        public static final int tool_icon_share_nor=0x7f090450;
        @DrawableRes
        public static final int tool_icon_share_sel=0x7f090451;
        /**
         * Names compare character by character: tooltip_frame_dark follows tool_icon_share_sel
         * because '_' (0x5F) sorts before 't' (0x74).
         */
        @DrawableRes
        public static final int tooltip_frame_dark=0x7f090452;
        @DrawableRes
        public static final int tooltip_frame_light=0x7f090453;
        @DrawableRes
        public static final int triangle_bg_neg=0x7f090454;
        @DrawableRes
        public static final int triangle_bg_pos=0x7f090455;
        @DrawableRes
        public static final int up=0x7f090456;
        @DrawableRes
        public static final int user_ame_photo=0x7f090457;
        @DrawableRes
        public static final int versiontextcolor=0x7f090458;
        @DrawableRes
        public static final int video_list_bg=0x7f090459;
        @DrawableRes
        public static final int warning=0x7f09045a;
        @DrawableRes
        public static final int watch_alarm=0x7f09045b;
        @DrawableRes
        public static final int wave_newone=0x7f09045c;
        @DrawableRes
        public static final int wave_showimg=0x7f09045d;
        @DrawableRes
        public static final int welcome_cn=0x7f09045e;
        @DrawableRes
        public static final int welcome_en=0x7f09045f;
        @DrawableRes
        public static final int welcome_netural=0x7f090460;
        /**
         * A name that is a prefix of another sorts first, so welcome_netural (0x7f090460) comes
         * right before welcome_netural_chinese (0x7f090461).
         */
        @DrawableRes
        public static final int welcome_netural_chinese=0x7f090461;
        @DrawableRes
        public static final int white_radius=0x7f090462;
        @DrawableRes
        public static final int wifi_flag_close_bg=0x7f090463;
        @DrawableRes
        public static final int zoom=0x7f090464;
    }

    /**
     * Dimension ids, with type byte 0x08. The entry index counts separately for each type, so
     * entry 0x0449 under 0x08 and entry 0x0449 under 0x09 would be two unrelated resources.
     */
    public static final class dimen {
        /**
         * A field here holds the id of a dimension, not its size. Getting the size needs a lookup
         * through the app's Resources, for example getDimensionPixelSize. Because both are plain
         * ints, passing the id itself as a pixel value still compiles and gives a huge number:
         * 0x7f080001 is 2130706432 + 524288 + 1 = 2131230721.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav=0x7f080002;
        @DimenRes
        public static final int abc_action_bar_default_height_material=0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material=0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material=0x7f080005;
        @DimenRes
        public static final int abc_action_bar_elevation_material=0x7f080006;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f080007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material=0x7f080008;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material=0x7f080009;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size=0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height=0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width=0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f08000e;
        @DimenRes
        public static final int abc_action_button_min_height_material=0x7f08000f;
        @DimenRes
        public static final int abc_action_button_min_width_material=0x7f080010;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material=0x7f080011;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height=0x7f080012;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen=0x7f080013;
        @DimenRes
        public static final int abc_button_inset_horizontal_material=0x7f080014;
        @DimenRes
        public static final int abc_button_inset_vertical_material=0x7f080015;
        @DimenRes
        public static final int abc_button_padding_horizontal_material=0x7f080016;
        @DimenRes
        public static final int abc_button_padding_vertical_material=0x7f080017;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width=0x7f080018;
        @DimenRes
        public static final int abc_config_prefDialogWidth=0x7f080019;
        @DimenRes
        public static final int abc_control_corner_material=0x7f08001a;
        @DimenRes
        public static final int abc_control_inset_material=0x7f08001b;
        @DimenRes
        public static final int abc_control_padding_material=0x7f08001c;
        @DimenRes
        public static final int abc_dialog_corner_radius_material=0x7f08001d;
        @DimenRes
        public static final int abc_dialog_fixed_height_major=0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor=0x7f08001f;
        @DimenRes
        public static final int abc_dialog_fixed_width_major=0x7f080020;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor=0x7f080021;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f080022;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title=0x7f080023;
        @DimenRes
        public static final int abc_dialog_min_width_major=0x7f080024;
        @DimenRes
        public static final int abc_dialog_min_width_minor=0x7f080025;
        @DimenRes
        public static final int abc_dialog_padding_material=0x7f080026;
        @DimenRes
        public static final int abc_dialog_padding_top_material=0x7f080027;
        @DimenRes
        public static final int abc_dialog_title_divider_material=0x7f080028;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark=0x7f080029;
        @DimenRes
        public static final int abc_disabled_alpha_material_light=0x7f08002a;
        @DimenRes
        public static final int abc_dropdownitem_icon_width=0x7f08002b;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left=0x7f08002c;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right=0x7f08002d;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material=0x7f08002e;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material=0x7f08002f;
        @DimenRes
        public static final int abc_edit_text_inset_top_material=0x7f080030;
        @DimenRes
        public static final int abc_floating_window_z=0x7f080031;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material=0x7f080032;
        @DimenRes
        public static final int abc_panel_menu_list_width=0x7f080033;
        @DimenRes
        public static final int abc_progress_bar_height_material=0x7f080034;
        @DimenRes
        public static final int abc_search_view_preferred_height=0x7f080035;
        @DimenRes
        public static final int abc_search_view_preferred_width=0x7f080036;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material=0x7f080037;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material=0x7f080038;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material=0x7f080039;
        @DimenRes
        public static final int abc_switch_padding=0x7f08003a;
        @DimenRes
        public static final int abc_text_size_body_1_material=0x7f08003b;
        @DimenRes
        public static final int abc_text_size_body_2_material=0x7f08003c;
        @DimenRes
        public static final int abc_text_size_button_material=0x7f08003d;
        @DimenRes
        public static final int abc_text_size_caption_material=0x7f08003e;
        @DimenRes
        public static final int abc_text_size_display_1_material=0x7f08003f;
        @DimenRes
        public static final int abc_text_size_display_2_material=0x7f080040;
        @DimenRes
        public static final int abc_text_size_display_3_material=0x7f080041;
        @DimenRes
        public static final int abc_text_size_display_4_material=0x7f080042;
        @DimenRes
        public static final int abc_text_size_headline_material=0x7f080043;
        @DimenRes
        public static final int abc_text_size_large_material=0x7f080044;
        @DimenRes
        public static final int abc_text_size_medium_material=0x7f080045;
        @DimenRes
        public static final int abc_text_size_menu_header_material=0x7f080046;
        @DimenRes
        public static final int abc_text_size_menu_material=0x7f080047;
        @DimenRes
        public static final int abc_text_size_small_material=0x7f080048;
        @DimenRes
        public static final int abc_text_size_subhead_material=0x7f080049;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar=0x7f08004a;
        @DimenRes
        public static final int abc_text_size_title_material=0x7f08004b;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar=0x7f08004c;
        @DimenRes
        public static final int activity_horizontal_margin=0x7f08004d;
        @DimenRes
        public static final int ad_dot_height=0x7f08004e;
        @DimenRes
        public static final int ad_dot_radius=0x7f08004f;
        @DimenRes
        public static final int ad_dot_width=0x7f080050;
        @DimenRes
        public static final int ad_height=0x7f080051;
        @DimenRes
        public static final int adddev_wifi_content_margin=0x7f080052;
        @DimenRes
        public static final int alarm_img_height=0x7f080053;
        @DimenRes
        public static final int alarm_img_width=0x7f080054;
        @DimenRes
        public static final int alphabet_size=0x7f080055;
        @DimenRes
        public static final int btn_width=0x7f080056;
        @DimenRes
        public static final int cardview_compat_inset_shadow=0x7f080057;
        @DimenRes
        public static final int cardview_default_elevation=0x7f080058;
        @DimenRes
        public static final int cardview_default_radius=0x7f080059;
        @DimenRes
        public static final int common_dialog_title_margin_top=0x7f08005a;
        @DimenRes
        public static final int compat_button_inset_horizontal_material=0x7f08005b;
        @DimenRes
        public static final int compat_button_inset_vertical_material=0x7f08005c;
        @DimenRes
        public static final int compat_button_padding_horizontal_material=0x7f08005d;
        @DimenRes
        public static final int compat_button_padding_vertical_material=0x7f08005e;
        @DimenRes
        public static final int compat_control_corner_material=0x7f08005f;
        @DimenRes
        public static final int compat_notification_large_icon_max_height=0x7f080060;
        @DimenRes
        public static final int compat_notification_large_icon_max_width=0x7f080061;
        @DimenRes
        public static final int corner_angle=0x7f080062;
        @DimenRes
        public static final int corner_btn=0x7f080063;
        @DimenRes
        public static final int corner_dialog=0x7f080064;
        @DimenRes
        public static final int design_appbar_elevation=0x7f080065;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width=0x7f080066;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width=0x7f080067;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size=0x7f080068;
        @DimenRes
        public static final int design_bottom_navigation_elevation=0x7f080069;
        @DimenRes
        public static final int design_bottom_navigation_height=0x7f08006a;
        @DimenRes
        public static final int design_bottom_navigation_icon_size=0x7f08006b;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width=0x7f08006c;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width=0x7f08006d;
        @DimenRes
        public static final int design_bottom_navigation_margin=0x7f08006e;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height=0x7f08006f;
        @DimenRes
        public static final int design_bottom_navigation_text_size=0x7f080070;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation=0x7f080071;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min=0x7f080072;
        @DimenRes
        public static final int design_fab_border_width=0x7f080073;
        @DimenRes
        public static final int design_fab_elevation=0x7f080074;
        @DimenRes
        public static final int design_fab_image_size=0x7f080075;
        @DimenRes
        public static final int design_fab_size_mini=0x7f080076;
        @DimenRes
        public static final int design_fab_size_normal=0x7f080077;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused=0x7f080078;
        @DimenRes
        public static final int design_fab_translation_z_pressed=0x7f080079;
        @DimenRes
        public static final int design_navigation_elevation=0x7f08007a;
        @DimenRes
        public static final int design_navigation_icon_padding=0x7f08007b;
        @DimenRes
        public static final int design_navigation_icon_size=0x7f08007c;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding=0x7f08007d;
        @DimenRes
        public static final int design_navigation_item_icon_padding=0x7f08007e;
        @DimenRes
        public static final int design_navigation_max_width=0x7f08007f;
        @DimenRes
        public static final int design_navigation_padding_bottom=0x7f080080;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding=0x7f080081;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width=0x7f080082;
        @DimenRes
        public static final int design_snackbar_background_corner_radius=0x7f080083;
        @DimenRes
        public static final int design_snackbar_elevation=0x7f080084;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal=0x7f080085;
        @DimenRes
        public static final int design_snackbar_max_width=0x7f080086;
        @DimenRes
        public static final int design_snackbar_min_width=0x7f080087;
        @DimenRes
        public static final int design_snackbar_padding_horizontal=0x7f080088;
        @DimenRes
        public static final int design_snackbar_padding_vertical=0x7f080089;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines=0x7f08008a;
        @DimenRes
        public static final int design_snackbar_text_size=0x7f08008b;
        @DimenRes
        public static final int design_tab_max_width=0x7f08008c;
        @DimenRes
        public static final int design_tab_scrollable_min_width=0x7f08008d;
        @DimenRes
        public static final int design_tab_text_size=0x7f08008e;
        @DimenRes
        public static final int design_tab_text_size_2line=0x7f08008f;
        @DimenRes
        public static final int design_textinput_caption_translate_y=0x7f080090;
        @DimenRes
        public static final int dev_add_size=0x7f080091;
        @DimenRes
        public static final int dev_edit_title=0x7f080092;
        @DimenRes
        public static final int dev_height_large=0x7f080093;
        @DimenRes
        public static final int dev_height_small=0x7f080094;
        @DimenRes
        public static final int dev_state_size=0x7f080095;
        @DimenRes
        public static final int dev_width_large=0x7f080096;
        @DimenRes
        public static final int dialog_view_height=0x7f080097;
        @DimenRes
        public static final int disabled_alpha_material_dark=0x7f080098;
        @DimenRes
        public static final int disabled_alpha_material_light=0x7f080099;
        @DimenRes
        public static final int divide_line_height=0x7f08009a;
        @DimenRes
        public static final int fab_margin=0x7f08009b;
        @DimenRes
        public static final int fastscroll_default_thickness=0x7f08009c;
        @DimenRes
        public static final int fastscroll_margin=0x7f08009d;
        @DimenRes
        public static final int fastscroll_minimum_range=0x7f08009e;
        @DimenRes
        public static final int find_function_icon_size=0x7f08009f;
        @DimenRes
        public static final int gif_progress_loading=0x7f0800a0;
        @DimenRes
        public static final int guid_dot_radius=0x7f0800a1;
        @DimenRes
        public static final int guid_top=0x7f0800a2;
        @DimenRes
        public static final int head_border=0x7f0800a3;
        @DimenRes
        public static final int head_size=0x7f0800a4;
        /**
         * The number in names like height_10 is part of the name only; nothing in this file ties
         * it to the size of the dimension. Ordering is by text, not by number, so height_10,
         * height_100 and height_105 come before height_120, and height_2 (0x7f0800ac) falls right
         * after height_170 (0x7f0800ab).
         */
        @DimenRes
        public static final int height_10=0x7f0800a5;
        @DimenRes
        public static final int height_100=0x7f0800a6;
        @DimenRes
        public static final int height_105=0x7f0800a7;
        @DimenRes
        public static final int height_120=0x7f0800a8;
        @DimenRes
        public static final int height_140=0x7f0800a9;
        @DimenRes
        public static final int height_160=0x7f0800aa;
        @DimenRes
        public static final int height_170=0x7f0800ab;
        @DimenRes
        public static final int height_2=0x7f0800ac;
        @DimenRes
        public static final int height_20=0x7f0800ad;
        @DimenRes
        public static final int height_200=0x7f0800ae;
        @DimenRes
        public static final int height_25=0x7f0800af;
        @DimenRes
        public static final int height_30=0x7f0800b0;
        @DimenRes
        public static final int height_33=0x7f0800b1;
        @DimenRes
        public static final int height_35=0x7f0800b2;
        @DimenRes
        public static final int height_38=0x7f0800b3;
        @DimenRes
        public static final int height_40=0x7f0800b4;
        @DimenRes
        public static final int height_45=0x7f0800b5;
        @DimenRes
        public static final int height_48=0x7f0800b6;
        @DimenRes
        public static final int height_5=0x7f0800b7;
        @DimenRes
        public static final int height_50=0x7f0800b8;
        @DimenRes
        public static final int height_60=0x7f0800b9;
        @DimenRes
        public static final int height_7=0x7f0800ba;
        @DimenRes
        public static final int height_70=0x7f0800bb;
        @DimenRes
        public static final int height_80=0x7f0800bc;
        @DimenRes
        public static final int height_90=0x7f0800bd;
        @DimenRes
        public static final int highlight_alpha_material_colored=0x7f0800be;
        @DimenRes
        public static final int highlight_alpha_material_dark=0x7f0800bf;
        @DimenRes
        public static final int highlight_alpha_material_light=0x7f0800c0;
        @DimenRes
        public static final int hint_alpha_material_dark=0x7f0800c1;
        @DimenRes
        public static final int hint_alpha_material_light=0x7f0800c2;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark=0x7f0800c3;
        @DimenRes
        public static final int hint_pressed_alpha_material_light=0x7f0800c4;
        @DimenRes
        public static final int ic_drawable_padding=0x7f0800c5;
        @DimenRes
        public static final int icon_album_nofile_height=0x7f0800c6;
        @DimenRes
        public static final int icon_album_nofile_width=0x7f0800c7;
        @DimenRes
        public static final int icon_height=0x7f0800c8;
        @DimenRes
        public static final int icon_height_small=0x7f0800c9;
        @DimenRes
        public static final int icon_width=0x7f0800ca;
        @DimenRes
        public static final int icon_width_small=0x7f0800cb;
        @DimenRes
        public static final int item_offset=0x7f0800cc;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0800cd;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0800ce;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity=0x7f0800cf;
        @DimenRes
        public static final int left_menu_avtar_size=0x7f0800d0;
        @DimenRes
        public static final int left_menu_func_height=0x7f0800d1;
        @DimenRes
        public static final int left_menu_func_size=0x7f0800d2;
        @DimenRes
        public static final int left_menu_func_top=0x7f0800d3;
        @DimenRes
        public static final int left_menu_width=0x7f0800d4;
        /**
         * The margin_ entries follow the same text order: margin_10 (0x7f0800d7) and margin_100
         * come before margin_11, and margin_2 (0x7f0800e3) only appears after margin_19.
         */
        @DimenRes
        public static final int margin_0=0x7f0800d5;
        @DimenRes
        public static final int margin_1=0x7f0800d6;
        @DimenRes
        public static final int margin_10=0x7f0800d7;
        @DimenRes
        public static final int margin_100=0x7f0800d8;
        @DimenRes
        public static final int margin_11=0x7f0800d9;
        @DimenRes
        public static final int margin_12=0x7f0800da;
        @DimenRes
        public static final int margin_13=0x7f0800db;
        @DimenRes
        public static final int margin_14=0x7f0800dc;
        @DimenRes
        public static final int margin_15=0x7f0800dd;
        @DimenRes
        public static final int margin_150=0x7f0800de;
        @DimenRes
        public static final int margin_16=0x7f0800df;
        @DimenRes
        public static final int margin_17=0x7f0800e0;
        @DimenRes
        public static final int margin_18=0x7f0800e1;
        @DimenRes
        public static final int margin_19=0x7f0800e2;
        @DimenRes
        public static final int margin_2=0x7f0800e3;
        @DimenRes
        public static final int margin_20=0x7f0800e4;
        @DimenRes
        public static final int margin_22=0x7f0800e5;
        @DimenRes
        public static final int margin_23=0x7f0800e6;
        @DimenRes
        public static final int margin_24=0x7f0800e7;
        @DimenRes
        public static final int margin_25=0x7f0800e8;
        @DimenRes
        public static final int margin_26=0x7f0800e9;
        @DimenRes
        public static final int margin_27=0x7f0800ea;
        /**
         * margin_2_px (0x7f0800eb) sits between margin_27 and margin_3 because '_' (0x5F) sorts
         * after '7' (0x37) but '2' sorts before '3'.
         */
        @DimenRes
        public static final int margin_2_px=0x7f0800eb;
        @DimenRes
        public static final int margin_3=0x7f0800ec;
        @DimenRes
        public static final int margin_30=0x7f0800ed;
        @DimenRes
        public static final int margin_32=0x7f0800ee;
        @DimenRes
        public static final int margin_34=0x7f0800ef;
        @DimenRes
        public static final int margin_35=0x7f0800f0;
        @DimenRes
        public static final int margin_36=0x7f0800f1;
        @DimenRes
        public static final int margin_39=0x7f0800f2;
        @DimenRes
        public static final int margin_4=0x7f0800f3;
        @DimenRes
        public static final int margin_40=0x7f0800f4;
        @DimenRes
        public static final int margin_42=0x7f0800f5;
        @DimenRes
        public static final int margin_45=0x7f0800f6;
        @DimenRes
        public static final int margin_48=0x7f0800f7;
        @DimenRes
        public static final int margin_5=0x7f0800f8;
        @DimenRes
        public static final int margin_50=0x7f0800f9;
        @DimenRes
        public static final int margin_52=0x7f0800fa;
        @DimenRes
        public static final int margin_55=0x7f0800fb;
        @DimenRes
        public static final int margin_57=0x7f0800fc;
        @DimenRes
        public static final int margin_6=0x7f0800fd;
        @DimenRes
        public static final int margin_60=0x7f0800fe;
        @DimenRes
        public static final int margin_7=0x7f0800ff;
        @DimenRes
        public static final int margin_75=0x7f080100;
        @DimenRes
        public static final int margin_8=0x7f080101;
        @DimenRes
        public static final int margin_9=0x7f080102;
        /**
         * margin__1 (0x7f080103) follows margin_9 (0x7f080102) because the second '_' (0x5F) sorts
         * after every digit '0' to '9' (0x30 to 0x39). So all the double-underscore names form a
         * block after the single-underscore ones.
         */
        @DimenRes
        public static final int margin__1=0x7f080103;
        @DimenRes
        public static final int margin__12=0x7f080104;
        @DimenRes
        public static final int margin__2=0x7f080105;
        @DimenRes
        public static final int margin__3=0x7f080106;
        @DimenRes
        public static final int margin__30=0x7f080107;
        @DimenRes
        public static final int margin__4=0x7f080108;
        /**
         * Ordering is case-sensitive. mtrl_bottomappbar_fabOffsetEndMode comes before
         * mtrl_bottomappbar_fab_cradle_margin because uppercase 'O' (0x4F) sorts before '_'
         * (0x5F). With case-insensitive ordering the pair would swap, since 'o' (0x6F) is greater
         * than '_'.
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode=0x7f080109;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin=0x7f08010a;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x7f08010b;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x7f08010c;
        @DimenRes
        public static final int mtrl_bottomappbar_height=0x7f08010d;
        /**
         * Ids of dimension resources. An id must be resolved through the app's Resources before it
         * gives a size. For example, getDimensionPixelSize turns the id into pixels for the current
         * screen density.
         */

        /**
         * An id splits into three parts: the package byte, the type byte, then a 16-bit entry
         * index. Here that is 0x7f, type 0x08 and entry 0x010e, which is 270. Every id in this
         * class shares type 0x08, and the entries run from 0x010e to 0x01a3 without gaps.
         */
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f08010e;

        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f08010f;

        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f080110;

        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f080111;

        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f080112;

        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f080113;

        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f080114;

        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f080115;

        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f080116;

        @DimenRes
        public static final int mtrl_btn_inset = 0x7f080117;

        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f080118;

        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f080119;

        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f08011a;

        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f08011b;

        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f08011c;

        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f08011d;

        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f08011e;

        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f08011f;

        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f080120;

        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f080121;

        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f080122;

        @DimenRes
        public static final int mtrl_btn_z = 0x7f080123;

        @DimenRes
        public static final int mtrl_card_elevation = 0x7f080124;

        @DimenRes
        public static final int mtrl_card_spacing = 0x7f080125;

        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f080126;

        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f080127;

        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f080128;

        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f080129;

        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f08012a;

        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f08012b;

        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f08012c;

        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f08012d;

        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f08012e;

        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f08012f;

        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f080130;

        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f080131;

        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f080132;

        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f080133;

        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f080134;

        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f080135;

        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f080136;

        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f080137;

        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f080138;

        /**
         * The entries follow the names in plain string order, with no grouping by feature.
         * Inserting a name here would shift every later id by one.
         */
        @DimenRes
        public static final int new_dot_radius = 0x7f080139;

        @DimenRes
        public static final int notification_action_icon_size = 0x7f08013a;

        @DimenRes
        public static final int notification_action_text_size = 0x7f08013b;

        @DimenRes
        public static final int notification_big_circle_margin = 0x7f08013c;

        @DimenRes
        public static final int notification_content_margin_start = 0x7f08013d;

        @DimenRes
        public static final int notification_large_icon_height = 0x7f08013e;

        @DimenRes
        public static final int notification_large_icon_width = 0x7f08013f;

        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f080140;

        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f080141;

        @DimenRes
        public static final int notification_right_icon_size = 0x7f080142;

        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f080143;

        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f080144;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f080145;

        @DimenRes
        public static final int notification_subtext_size = 0x7f080146;

        @DimenRes
        public static final int notification_top_pad = 0x7f080147;

        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f080148;

        @DimenRes
        public static final int play_ptz_size = 0x7f080149;

        @DimenRes
        public static final int playback_dot = 0x7f08014a;

        @DimenRes
        public static final int playback_dot_radius = 0x7f08014b;

        @DimenRes
        public static final int popupwindow_channels_height = 0x7f08014c;

        @DimenRes
        public static final int popupwindow_channels_item_size = 0x7f08014d;

        @DimenRes
        public static final int popupwindow_channels_width = 0x7f08014e;

        @DimenRes
        public static final int popupwindow_channels_x = 0x7f08014f;

        @DimenRes
        public static final int push_text_rmb = 0x7f080150;

        @DimenRes
        public static final int qr_border_distance = 0x7f080151;

        @DimenRes
        public static final int qr_border_length = 0x7f080152;

        @DimenRes
        public static final int qr_corner_width = 0x7f080153;

        @DimenRes
        public static final int qr_func_distance = 0x7f080154;

        @DimenRes
        public static final int qr_func_size = 0x7f080155;

        @DimenRes
        public static final int qr_size = 0x7f080156;

        @DimenRes
        public static final int rippleRadius = 0x7f080157;

        @DimenRes
        public static final int rippleStrokeWidth = 0x7f080158;

        @DimenRes
        public static final int setting_height = 0x7f080159;

        @DimenRes
        public static final int setting_width = 0x7f08015a;

        @DimenRes
        public static final int share_device_margin = 0x7f08015b;

        @DimenRes
        public static final int share_device_padding = 0x7f08015c;

        @DimenRes
        public static final int share_dialog_bottom = 0x7f08015d;

        @DimenRes
        public static final int share_dialog_left = 0x7f08015e;

        @DimenRes
        public static final int share_dialog_right = 0x7f08015f;

        @DimenRes
        public static final int share_dialog_top = 0x7f080160;

        @DimenRes
        public static final int share_grid_bottom = 0x7f080161;

        @DimenRes
        public static final int share_grid_space = 0x7f080162;

        @DimenRes
        public static final int share_grid_top = 0x7f080163;

        @DimenRes
        public static final int share_margin_left_right = 0x7f080164;

        @DimenRes
        public static final int share_txt_icon_space = 0x7f080165;

        @DimenRes
        public static final int share_txt_size_13 = 0x7f080166;

        @DimenRes
        public static final int share_txt_size_16 = 0x7f080167;

        /**
         * The number in a name like this is part of the resource name only. The field's value is
         * still an id such as 0x7f080168, not 16.
         */
        @DimenRes
        public static final int size_16 = 0x7f080168;

        @DimenRes
        public static final int size_55 = 0x7f080169;

        @DimenRes
        public static final int subtitle_corner_radius = 0x7f08016a;

        @DimenRes
        public static final int subtitle_outline_width = 0x7f08016b;

        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f08016c;

        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f08016d;

        @DimenRes
        public static final int tab_size_height = 0x7f08016e;

        @DimenRes
        public static final int tab_size_width = 0x7f08016f;

        /**
         * The suffixes are compared as text, so the _1x names sort before _20, and text_size_9
         * lands after text_size_28. Code that walks these ids in order does not walk them by size.
         */
        @DimenRes
        public static final int text_size_10 = 0x7f080170;

        @DimenRes
        public static final int text_size_11 = 0x7f080171;

        @DimenRes
        public static final int text_size_12 = 0x7f080172;

        @DimenRes
        public static final int text_size_13 = 0x7f080173;

        @DimenRes
        public static final int text_size_14 = 0x7f080174;

        @DimenRes
        public static final int text_size_15 = 0x7f080175;

        @DimenRes
        public static final int text_size_16 = 0x7f080176;

        @DimenRes
        public static final int text_size_17 = 0x7f080177;

        @DimenRes
        public static final int text_size_18 = 0x7f080178;

        @DimenRes
        public static final int text_size_20 = 0x7f080179;

        @DimenRes
        public static final int text_size_23 = 0x7f08017a;

        @DimenRes
        public static final int text_size_24 = 0x7f08017b;

        @DimenRes
        public static final int text_size_28 = 0x7f08017c;

        /**
         * This comes last in the text_size group because "9" sorts after "2" as a character. It
         * does not mean this is the largest size.
         */
        @DimenRes
        public static final int text_size_9 = 0x7f08017d;

        @DimenRes
        public static final int tooltip_corner_radius = 0x7f08017e;

        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f08017f;

        @DimenRes
        public static final int tooltip_margin = 0x7f080180;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f080181;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f080182;

        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f080183;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f080184;

        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f080185;

        @DimenRes
        public static final int topbar_btn_width = 0x7f080186;

        /**
         * This id is for a resource that comes from a third-party social SDK. It shares the same
         * numbering as the app's own dimensions, so its value moves when neighbouring names are
         * added.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f080187;

        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f080188;

        @DimenRes
        public static final int update_icon = 0x7f080189;

        @DimenRes
        public static final int warn_height = 0x7f08018a;

        @DimenRes
        public static final int welcome_bottom_height = 0x7f08018b;

        /**
         * The width_ group uses the same text ordering. width_1 is followed by width_100 and
         * width_110, and width_2 comes only after width_180.
         */
        @DimenRes
        public static final int width_1 = 0x7f08018c;

        @DimenRes
        public static final int width_100 = 0x7f08018d;

        @DimenRes
        public static final int width_110 = 0x7f08018e;

        @DimenRes
        public static final int width_150 = 0x7f08018f;

        @DimenRes
        public static final int width_180 = 0x7f080190;

        /**
         * This follows width_180 and comes before width_20, because the names are compared one
         * character at a time.
         */
        @DimenRes
        public static final int width_2 = 0x7f080191;

        @DimenRes
        public static final int width_20 = 0x7f080192;

        @DimenRes
        public static final int width_230 = 0x7f080193;

        @DimenRes
        public static final int width_25 = 0x7f080194;

        @DimenRes
        public static final int width_250 = 0x7f080195;

        @DimenRes
        public static final int width_280 = 0x7f080196;

        @DimenRes
        public static final int width_30 = 0x7f080197;

        @DimenRes
        public static final int width_300 = 0x7f080198;

        @DimenRes
        public static final int width_35 = 0x7f080199;

        @DimenRes
        public static final int width_40 = 0x7f08019a;

        @DimenRes
        public static final int width_44 = 0x7f08019b;

        @DimenRes
        public static final int width_45 = 0x7f08019c;

        @DimenRes
        public static final int width_50 = 0x7f08019d;

        @DimenRes
        public static final int width_55 = 0x7f08019e;

        @DimenRes
        public static final int width_60 = 0x7f08019f;

        @DimenRes
        public static final int width_65 = 0x7f0801a0;

        @DimenRes
        public static final int width_70 = 0x7f0801a1;

        @DimenRes
        public static final int width_78 = 0x7f0801a2;

        /**
         * This is the last dimension entry, 0x7f0801a3. A new name that sorts after it would take
         * 0x7f0801a4.
         */
        @DimenRes
        public static final int width_80 = 0x7f0801a3;
    }

    /**
     * Ids of color resources, with type byte 0x06. Each value is an id to resolve through
     * Resources or ContextCompat.getColor, not an ARGB color. Passing one straight to a method
     * that expects a color int gives a wrong color, not an error.
     */
    public static final class color {

        /**
         * These color entries start at index 0x0001 and then rise by one per name in string order.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;

        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;

        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;

        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;

        @ColorRes
        public static final int abc_search_url_text = 0x7f06000d;

        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000e;

        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f06000f;

        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060010;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060011;

        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060012;

        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060013;

        @ColorRes
        public static final int abc_tint_default = 0x7f060014;

        @ColorRes
        public static final int abc_tint_edittext = 0x7f060015;

        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060016;

        @ColorRes
        public static final int abc_tint_spinner = 0x7f060017;

        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060018;

        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060019;

        @ColorRes
        public static final int accent_material_dark = 0x7f06001a;

        @ColorRes
        public static final int accent_material_light = 0x7f06001b;

        @ColorRes
        public static final int account_error = 0x7f06001c;

        @ColorRes
        public static final int account_error_bg = 0x7f06001d;

        @ColorRes
        public static final int addview_space_bg = 0x7f06001e;

        @ColorRes
        public static final int agreementcolor = 0x7f06001f;

        @ColorRes
        public static final int alarm = 0x7f060020;

        @ColorRes
        public static final int alarm_content_bg = 0x7f060021;

        @ColorRes
        public static final int alarm_content_grey = 0x7f060022;

        @ColorRes
        public static final int alarm_kind1 = 0x7f060023;

        @ColorRes
        public static final int alarm_kind2 = 0x7f060024;

        @ColorRes
        public static final int alarm_kind3 = 0x7f060025;

        @ColorRes
        public static final int alarm_kind4 = 0x7f060026;

        @ColorRes
        public static final int alarm_kind5 = 0x7f060027;

        @ColorRes
        public static final int alarm_nofile = 0x7f060028;

        @ColorRes
        public static final int alarm_text = 0x7f060029;

        /**
         * The CSS-style color names share the same numbering as the app and library colors. Their
         * ids depend on where their names fall in that shared order.
         */
        @ColorRes
        public static final int aliceblue = 0x7f06002a;

        @ColorRes
        public static final int antiquewhite = 0x7f06002b;

        @ColorRes
        public static final int apset_button_bg = 0x7f06002c;

        @ColorRes
        public static final int aqua = 0x7f06002d;

        @ColorRes
        public static final int aquamarine = 0x7f06002e;

        @ColorRes
        public static final int azure = 0x7f06002f;

        @ColorRes
        public static final int back_color_click = 0x7f060030;

        @ColorRes
        public static final int back_color_noclick = 0x7f060031;

        @ColorRes
        public static final int background_floating_material_dark = 0x7f060032;

        @ColorRes
        public static final int background_floating_material_light = 0x7f060033;

        @ColorRes
        public static final int background_material_dark = 0x7f060034;

        @ColorRes
        public static final int background_material_light = 0x7f060035;

        @ColorRes
        public static final int beige = 0x7f060036;

        @ColorRes
        public static final int bg_color = 0x7f060037;

        @ColorRes
        public static final int bg_layout = 0x7f060038;

        @ColorRes
        public static final int bg_not_dratelor_dev = 0x7f060039;

        @ColorRes
        public static final int bg_playlayout = 0x7f06003a;

        @ColorRes
        public static final int bg_remoteplaylayout = 0x7f06003b;

        @ColorRes
        public static final int bg_slidemenu_choose = 0x7f06003c;

        @ColorRes
        public static final int bg_third_ad = 0x7f06003d;

        @ColorRes
        public static final int bg_toast = 0x7f06003e;

        @ColorRes
        public static final int bisque = 0x7f06003f;

        @ColorRes
        public static final int black = 0x7f060040;

        @ColorRes
        public static final int blanchedalmond = 0x7f060041;

        @ColorRes
        public static final int blue = 0x7f060042;

        @ColorRes
        public static final int blueviolet = 0x7f060043;

        @ColorRes
        public static final int border_color = 0x7f060044;

        @ColorRes
        public static final int bottom_layout_bg = 0x7f060045;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060046;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060047;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060048;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060049;

        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f06004a;

        @ColorRes
        public static final int bright_foreground_material_light = 0x7f06004b;

        @ColorRes
        public static final int brown = 0x7f06004c;

        @ColorRes
        public static final int burlywood = 0x7f06004d;

        @ColorRes
        public static final int button_color_bg = 0x7f06004e;

        @ColorRes
        public static final int button_fontstyl11 = 0x7f06004f;

        @ColorRes
        public static final int button_fontstyle = 0x7f060050;

        @ColorRes
        public static final int button_fontstyle2 = 0x7f060051;

        @ColorRes
        public static final int button_material_dark = 0x7f060052;

        @ColorRes
        public static final int button_material_light = 0x7f060053;

        @ColorRes
        public static final int button_select_textcolor = 0x7f060054;

        @ColorRes
        public static final int cadetblue = 0x7f060055;

        @ColorRes
        public static final int cardview_dark_background = 0x7f060056;

        @ColorRes
        public static final int cardview_light_background = 0x7f060057;

        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f060058;

        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f060059;

        /**
         * The channel_color names also sort as text: _1, then _10, then _2. Only suffixes 1, 2, 3,
         * 4, 9 and 10 exist, so an index built from a channel number has no id for 5 through 8.
         */
        @ColorRes
        public static final int channel_color_1 = 0x7f06005a;

        /**
         * This sits between channel_color_1 and channel_color_2 in id order, even though its name
         * ends in the highest number.
         */
        @ColorRes
        public static final int channel_color_10 = 0x7f06005b;

        @ColorRes
        public static final int channel_color_2 = 0x7f06005c;

        @ColorRes
        public static final int channel_color_3 = 0x7f06005d;

        @ColorRes
        public static final int channel_color_4 = 0x7f06005e;

        /**
         * This is the only id between channel_color_4 and channel_item_bg. Code that adds an
         * offset to channel_color_1 reaches unrelated colors after six steps.
         */
        @ColorRes
        public static final int channel_color_9 = 0x7f06005f;

        @ColorRes
        public static final int channel_item_bg = 0x7f060060;

        @ColorRes
        public static final int chartreuse = 0x7f060061;

        @ColorRes
        public static final int chocolate = 0x7f060062;

        @ColorRes
        public static final int cloud_color = 0x7f060063;

        @ColorRes
        public static final int cloud_traffic_circle_fill = 0x7f060064;

        @ColorRes
        public static final int cloud_traffic_color_1 = 0x7f060065;

        @ColorRes
        public static final int cloud_traffic_color_2 = 0x7f060066;

        @ColorRes
        public static final int cloud_traffic_divider = 0x7f060067;

        @ColorRes
        public static final int cloud_traffic_title = 0x7f060068;

        @ColorRes
        public static final int cloud_traffic_value = 0x7f060069;

        @ColorRes
        public static final int colorAccent = 0x7f06006a;

        @ColorRes
        public static final int colorPrimary = 0x7f06006b;

        @ColorRes
        public static final int colorPrimaryDark = 0x7f06006c;

        @ColorRes
        public static final int comment_son_text = 0x7f06006d;

        @ColorRes
        public static final int comment_son_text_hint = 0x7f06006e;

        @ColorRes
        public static final int content_bg = 0x7f06006f;

        @ColorRes
        public static final int contents_text = 0x7f060070;

        @ColorRes
        public static final int coral = 0x7f060071;

        @ColorRes
        public static final int cornflowerblue = 0x7f060072;

        @ColorRes
        public static final int cornsilk = 0x7f060073;

        @ColorRes
        public static final int crimson = 0x7f060074;

        @ColorRes
        public static final int customize_item_text_color = 0x7f060075;

        @ColorRes
        public static final int cyan = 0x7f060076;

        @ColorRes
        public static final int d1 = 0x7f060077;

        @ColorRes
        public static final int d2 = 0x7f060078;

        @ColorRes
        public static final int d3 = 0x7f060079;

        @ColorRes
        public static final int dark_white = 0x7f06007a;

        @ColorRes
        public static final int darkblue = 0x7f06007b;

        @ColorRes
        public static final int darkcyan = 0x7f06007c;

        @ColorRes
        public static final int darkgoldenrod = 0x7f06007d;

        @ColorRes
        public static final int darkgray = 0x7f06007e;

        @ColorRes
        public static final int darkgreen = 0x7f06007f;

        @ColorRes
        public static final int darkkhaki = 0x7f060080;

        @ColorRes
        public static final int darkmagenta = 0x7f060081;

        @ColorRes
        public static final int darkolivegreen = 0x7f060082;

        @ColorRes
        public static final int darkorange = 0x7f060083;

        @ColorRes
        public static final int darkorchid = 0x7f060084;

        @ColorRes
        public static final int darkred = 0x7f060085;

        @ColorRes
        public static final int darksalmon = 0x7f060086;

        @ColorRes
        public static final int darkseagreen = 0x7f060087;

        @ColorRes
        public static final int darkslateblue = 0x7f060088;

        /**
         * This and darkslategrey are two separate resources with different ids. Changing the value
         * behind one spelling does not affect the other.
         */
        @ColorRes
        public static final int darkslategray = 0x7f060089;

        /**
         * This is a separate entry from darkslategray, with id 0x7f06008a against 0x7f060089. Code
         * that compares ids treats the two spellings as different colors.
         */
        @ColorRes
        public static final int darkslategrey = 0x7f06008a;

        @ColorRes
        public static final int darkturquoise = 0x7f06008b;

        @ColorRes
        public static final int darkviolet = 0x7f06008c;

        @ColorRes
        public static final int dash = 0x7f06008d;

        @ColorRes
        public static final int deeppink = 0x7f06008e;

        @ColorRes
        public static final int deepskyblue = 0x7f06008f;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f060090;

        @ColorRes
        public static final int design_default_color_primary = 0x7f060091;

        @ColorRes
        public static final int design_default_color_primary_dark = 0x7f060092;

        @ColorRes
        public static final int design_error = 0x7f060093;

        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f060094;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f060095;

        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f060096;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f060097;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f060098;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f060099;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f06009a;

        @ColorRes
        public static final int design_snackbar_background_color = 0x7f06009b;

        @ColorRes
        public static final int design_tint_password_toggle = 0x7f06009c;

        @ColorRes
        public static final int dev_list_shade = 0x7f06009d;

        @ColorRes
        public static final int dev_setting = 0x7f06009e;

        /**
         * This is the last color entry here, 0x7f06009f. Entries 0x0001 through 0x009f appear in
         * order with no gaps.
         */
        @ColorRes
        public static final int device_admin = 0x7f06009f;
        /**
         * Every id in this class has the form 0xPPTTEEEE: a package byte, a type byte and a 16-bit
         * entry index. Here the package byte is always 0x7f and the type byte is always 0x06, so only
         * the low four hex digits differ between colors. Any id added here needs the same 0x7f06
         * prefix and an entry index no other field uses.
         */
        /**
         * Worked split of 0x7f0600a0: package 0x7f, type 0x06, entry 0x00a0, which is 160. Since
         * 0x7f is below 0x80, the top bit is clear and every id in this class is a positive int.
         */
        @ColorRes
        public static final int device_color_1 = 0x7f0600a0;
        @ColorRes
        public static final int device_color_2 = 0x7f0600a1;
        @ColorRes
        public static final int device_color_3 = 0x7f0600a2;
        @ColorRes
        public static final int device_color_4 = 0x7f0600a3;
        @ColorRes
        public static final int device_list_color = 0x7f0600a4;
        @ColorRes
        public static final int device_remoteplay = 0x7f0600a5;
        @ColorRes
        public static final int device_setting = 0x7f0600a6;
        @ColorRes
        public static final int device_share_link = 0x7f0600a7;
        @ColorRes
        public static final int device_talk = 0x7f0600a8;
        @ColorRes
        public static final int device_talk_press = 0x7f0600a9;
        @ColorRes
        public static final int device_voicealerm = 0x7f0600aa;
        @ColorRes
        public static final int device_yt = 0x7f0600ab;
        @ColorRes
        public static final int deviceinfocolor = 0x7f0600ac;
        @ColorRes
        public static final int deviceitembgcolor = 0x7f0600ad;
        @ColorRes
        public static final int deviceitembgcolor_longclick = 0x7f0600ae;
        @ColorRes
        public static final int devicemanagename = 0x7f0600af;
        @ColorRes
        public static final int devicetransparent = 0x7f0600b0;
        @ColorRes
        public static final int dialog_bg_color = 0x7f0600b1;
        @ColorRes
        public static final int dialog_divider = 0x7f0600b2;
        @ColorRes
        public static final int dialog_positive_disable = 0x7f0600b3;
        @ColorRes
        public static final int dialog_text = 0x7f0600b4;
        @ColorRes
        public static final int dialog_view = 0x7f0600b5;
        @ColorRes
        public static final int dialog_wavebg_color = 0x7f0600b6;
        @ColorRes
        public static final int dialogcapture = 0x7f0600b7;
        @ColorRes
        public static final int dialogchannal = 0x7f0600b8;
        @ColorRes
        public static final int dialogchannaltext = 0x7f0600b9;
        @ColorRes
        public static final int dialognamecolor = 0x7f0600ba;
        @ColorRes
        public static final int dialognum = 0x7f0600bb;
        /**
         * The dark and light variants sit on neighboring ids: dark 0x7f0600bc, light 0x7f0600bd.
         * That happens because "_dark" sorts before "_light", not because the two are tied to each
         * other in any way. Code must not get one variant by adding or subtracting 1 from the
         * other.
         */
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f0600bc;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f0600bd;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f0600be;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f0600bf;
        @ColorRes
        public static final int dimgray = 0x7f0600c0;
        @ColorRes
        public static final int dimgrey = 0x7f0600c1;
        @ColorRes
        public static final int divider_line = 0x7f0600c2;
        @ColorRes
        public static final int divider_line_dialog = 0x7f0600c3;
        @ColorRes
        public static final int dodgerblue = 0x7f0600c4;
        @ColorRes
        public static final int dot_orange = 0x7f0600c5;
        @ColorRes
        public static final int download_bg_color = 0x7f0600c6;
        @ColorRes
        public static final int encode_view = 0x7f0600c7;
        @ColorRes
        public static final int error_color_material_dark = 0x7f0600c8;
        @ColorRes
        public static final int error_color_material_light = 0x7f0600c9;
        @ColorRes
        public static final int feedback = 0x7f0600ca;
        @ColorRes
        public static final int find_bg = 0x7f0600cb;
        @ColorRes
        public static final int find_content = 0x7f0600cc;
        @ColorRes
        public static final int find_divider = 0x7f0600cd;
        @ColorRes
        public static final int find_indicator_color = 0x7f0600ce;
        @ColorRes
        public static final int find_memo = 0x7f0600cf;
        @ColorRes
        public static final int find_sign_failed_normal_end = 0x7f0600d0;
        @ColorRes
        public static final int find_sign_failed_normal_start = 0x7f0600d1;
        @ColorRes
        public static final int find_sign_failed_pressed_end = 0x7f0600d2;
        @ColorRes
        public static final int find_sign_failed_pressed_start = 0x7f0600d3;
        @ColorRes
        public static final int find_sign_success_normal = 0x7f0600d4;
        @ColorRes
        public static final int find_sign_success_pressed = 0x7f0600d5;
        @ColorRes
        public static final int find_tab_text = 0x7f0600d6;
        @ColorRes
        public static final int find_task_btn_disable = 0x7f0600d7;
        @ColorRes
        public static final int find_text = 0x7f0600d8;
        @ColorRes
        public static final int find_underline_color = 0x7f0600d9;
        @ColorRes
        public static final int firebrick = 0x7f0600da;
        @ColorRes
        public static final int floralwhite = 0x7f0600db;
        @ColorRes
        public static final int foreground_material_dark = 0x7f0600dc;
        @ColorRes
        public static final int foreground_material_light = 0x7f0600dd;
        @ColorRes
        public static final int forestgreen = 0x7f0600de;
        @ColorRes
        public static final int form = 0x7f0600df;
        @ColorRes
        public static final int fuchsia = 0x7f0600e0;
        @ColorRes
        public static final int func_divider = 0x7f0600e1;
        @ColorRes
        public static final int functionbgcolor = 0x7f0600e2;
        @ColorRes
        public static final int functionbtncolor1 = 0x7f0600e3;
        @ColorRes
        public static final int functionbtncolor2 = 0x7f0600e4;
        @ColorRes
        public static final int gainsboro = 0x7f0600e5;
        @ColorRes
        public static final int ghostwhite = 0x7f0600e6;
        @ColorRes
        public static final int gold = 0x7f0600e7;
        @ColorRes
        public static final int goldenrod = 0x7f0600e8;
        @ColorRes
        public static final int gray = 0x7f0600e9;
        @ColorRes
        public static final int gray1 = 0x7f0600ea;
        @ColorRes
        public static final int gray_bg = 0x7f0600eb;
        @ColorRes
        public static final int gray_bg_nofile = 0x7f0600ec;
        @ColorRes
        public static final int gray_dark = 0x7f0600ed;
        @ColorRes
        public static final int gray_dark_bg = 0x7f0600ee;
        @ColorRes
        public static final int gray_text = 0x7f0600ef;
        @ColorRes
        public static final int green = 0x7f0600f0;
        @ColorRes
        public static final int greenyellow = 0x7f0600f1;
        @ColorRes
        public static final int grey = 0x7f0600f2;
        @ColorRes
        public static final int greypoint = 0x7f0600f3;
        @ColorRes
        public static final int grgray = 0x7f0600f4;
        @ColorRes
        public static final int guid1 = 0x7f0600f5;
        @ColorRes
        public static final int guid2 = 0x7f0600f6;
        @ColorRes
        public static final int guid3 = 0x7f0600f7;
        @ColorRes
        public static final int guid_selected = 0x7f0600f8;
        @ColorRes
        public static final int guid_unselected = 0x7f0600f9;
        @ColorRes
        public static final int half_transparent = 0x7f0600fa;
        @ColorRes
        public static final int halfstransparent = 0x7f0600fb;
        @ColorRes
        public static final int halftransparent = 0x7f0600fc;
        @ColorRes
        public static final int header = 0x7f0600fd;
        @ColorRes
        public static final int help_button_view = 0x7f0600fe;
        @ColorRes
        public static final int help_transparent = 0x7f0600ff;
        /**
         * The entry index rolls over here, from help_transparent at 0x7f0600ff to help_view at
         * 0x7f060100. The entry field is 16 bits wide, so the carry stays inside it and the type
         * byte is still 0x06. Entries can reach 0xffff before the prefix would change.
         */
        @ColorRes
        public static final int help_view = 0x7f060100;
        @ColorRes
        public static final int helptransparent = 0x7f060101;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f060102;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f060103;
        @ColorRes
        public static final int hint = 0x7f060104;
        @ColorRes
        public static final int honeydew = 0x7f060105;
        @ColorRes
        public static final int hotpink = 0x7f060106;
        @ColorRes
        public static final int image_checked_bg = 0x7f060107;
        @ColorRes
        public static final int indianred = 0x7f060108;
        @ColorRes
        public static final int indigo = 0x7f060109;
        @ColorRes
        public static final int info_content = 0x7f06010a;
        @ColorRes
        public static final int info_divider = 0x7f06010b;
        @ColorRes
        public static final int info_time = 0x7f06010c;
        @ColorRes
        public static final int ip_dns_btn_bg = 0x7f06010d;
        @ColorRes
        public static final int ivory = 0x7f06010e;
        @ColorRes
        public static final int khaki = 0x7f06010f;
        @ColorRes
        public static final int lan_add_failed = 0x7f060110;
        @ColorRes
        public static final int lan_add_success = 0x7f060111;
        @ColorRes
        public static final int lavender = 0x7f060112;
        @ColorRes
        public static final int lavenderblush = 0x7f060113;
        @ColorRes
        public static final int lawngreen = 0x7f060114;
        @ColorRes
        public static final int layout_bg = 0x7f060115;
        @ColorRes
        public static final int leftdevicecolor = 0x7f060116;
        @ColorRes
        public static final int leftdevicecolor2 = 0x7f060117;
        @ColorRes
        public static final int leftpointcolor = 0x7f060118;
        @ColorRes
        public static final int leftpointcolor2 = 0x7f060119;
        @ColorRes
        public static final int lemonchiffon = 0x7f06011a;
        @ColorRes
        public static final int lightblue = 0x7f06011b;
        @ColorRes
        public static final int lightcoral = 0x7f06011c;
        @ColorRes
        public static final int lightcyan = 0x7f06011d;
        @ColorRes
        public static final int lightgoldenrodyellow = 0x7f06011e;
        @ColorRes
        public static final int lightgray = 0x7f06011f;
        @ColorRes
        public static final int lightgreen = 0x7f060120;
        @ColorRes
        public static final int lightgrey = 0x7f060121;
        @ColorRes
        public static final int lightpink = 0x7f060122;
        @ColorRes
        public static final int lightsalmon = 0x7f060123;
        @ColorRes
        public static final int lightseagreen = 0x7f060124;
        @ColorRes
        public static final int lightskyblue = 0x7f060125;
        @ColorRes
        public static final int lightslategray = 0x7f060126;
        @ColorRes
        public static final int lightslategrey = 0x7f060127;
        @ColorRes
        public static final int lightsteelblue = 0x7f060128;
        @ColorRes
        public static final int lightyellow = 0x7f060129;
        @ColorRes
        public static final int lime = 0x7f06012a;
        @ColorRes
        public static final int limegreen = 0x7f06012b;
        @ColorRes
        public static final int line = 0x7f06012c;
        @ColorRes
        public static final int line_function_grid = 0x7f06012d;
        @ColorRes
        public static final int line_gap_color = 0x7f06012e;
        @ColorRes
        public static final int linen = 0x7f06012f;
        @ColorRes
        public static final int link_color = 0x7f060130;
        @ColorRes
        public static final int link_color_pressed = 0x7f060131;
        @ColorRes
        public static final int list_item_font_color = 0x7f060132;
        @ColorRes
        public static final int list_item_icon_bbs = 0x7f060133;
        @ColorRes
        public static final int list_item_icon_discuss = 0x7f060134;
        @ColorRes
        public static final int list_item_icon_money = 0x7f060135;
        @ColorRes
        public static final int list_item_icon_msg = 0x7f060136;
        @ColorRes
        public static final int list_item_icon_note = 0x7f060137;
        @ColorRes
        public static final int list_item_pressed = 0x7f060138;
        @ColorRes
        public static final int listtextcolor = 0x7f060139;
        @ColorRes
        public static final int listtitlecolor = 0x7f06013a;
        @ColorRes
        public static final int little_transparent = 0x7f06013b;
        @ColorRes
        public static final int local_network_btn_bg = 0x7f06013c;
        @ColorRes
        public static final int login = 0x7f06013d;
        @ColorRes
        public static final int login_bg = 0x7f06013e;
        @ColorRes
        public static final int login_hover = 0x7f06013f;
        @ColorRes
        public static final int login_more_cancle = 0x7f060140;
        @ColorRes
        public static final int login_more_canclepre = 0x7f060141;
        @ColorRes
        public static final int login_normal = 0x7f060142;
        @ColorRes
        public static final int login_pop_bg = 0x7f060143;
        @ColorRes
        public static final int login_text = 0x7f060144;
        @ColorRes
        public static final int logintextcolor1 = 0x7f060145;
        @ColorRes
        public static final int loginvictor_hover = 0x7f060146;
        @ColorRes
        public static final int loginvictor_normal = 0x7f060147;
        @ColorRes
        public static final int logout_text = 0x7f060148;
        @ColorRes
        public static final int magenta = 0x7f060149;
        @ColorRes
        public static final int main1 = 0x7f06014a;
        @ColorRes
        public static final int main1_alpha = 0x7f06014b;
        @ColorRes
        public static final int main2 = 0x7f06014c;
        @ColorRes
        public static final int main2_alpha = 0x7f06014d;
        @ColorRes
        public static final int main2_alpha_1 = 0x7f06014e;
        @ColorRes
        public static final int main3 = 0x7f06014f;
        @ColorRes
        public static final int main4 = 0x7f060150;
        @ColorRes
        public static final int main_alpha_20_color = 0x7f060151;
        @ColorRes
        public static final int main_color = 0x7f060152;
        @ColorRes
        public static final int main_hint_color = 0x7f060153;
        @ColorRes
        public static final int main_pressed_color = 0x7f060154;
        /**
         * Digits sort before letters, so manage_color_1 to manage_color_7 (0x7f060155 to
         * 0x7f06015b) all come before manage_color_pre1 (0x7f06015c). Each "pre" id is exactly 7
         * above the plain id with the same number. That gap holds only while the two groups keep
         * the same size.
         */
        @ColorRes
        public static final int manage_color_1 = 0x7f060155;
        @ColorRes
        public static final int manage_color_2 = 0x7f060156;
        @ColorRes
        public static final int manage_color_3 = 0x7f060157;
        @ColorRes
        public static final int manage_color_4 = 0x7f060158;
        @ColorRes
        public static final int manage_color_5 = 0x7f060159;
        @ColorRes
        public static final int manage_color_6 = 0x7f06015a;
        @ColorRes
        public static final int manage_color_7 = 0x7f06015b;
        @ColorRes
        public static final int manage_color_pre1 = 0x7f06015c;
        @ColorRes
        public static final int manage_color_pre2 = 0x7f06015d;
        @ColorRes
        public static final int manage_color_pre3 = 0x7f06015e;
        @ColorRes
        public static final int manage_color_pre4 = 0x7f06015f;
        @ColorRes
        public static final int manage_color_pre5 = 0x7f060160;
        @ColorRes
        public static final int manage_color_pre6 = 0x7f060161;
        @ColorRes
        public static final int manage_color_pre7 = 0x7f060162;
        @ColorRes
        public static final int manage_device_text = 0x7f060163;
        @ColorRes
        public static final int mapblue = 0x7f060164;
        @ColorRes
        public static final int maroon = 0x7f060165;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f060166;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f060167;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f060168;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f060169;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f06016a;
        @ColorRes
        public static final int material_grey_100 = 0x7f06016b;
        @ColorRes
        public static final int material_grey_300 = 0x7f06016c;
        @ColorRes
        public static final int material_grey_50 = 0x7f06016d;
        @ColorRes
        public static final int material_grey_600 = 0x7f06016e;
        @ColorRes
        public static final int material_grey_800 = 0x7f06016f;
        @ColorRes
        public static final int material_grey_850 = 0x7f060170;
        @ColorRes
        public static final int material_grey_900 = 0x7f060171;
        @ColorRes
        public static final int mediumaquamarine = 0x7f060172;
        @ColorRes
        public static final int mediumblue = 0x7f060173;
        @ColorRes
        public static final int mediumorchid = 0x7f060174;
        @ColorRes
        public static final int mediumpurple = 0x7f060175;
        @ColorRes
        public static final int mediumseagreen = 0x7f060176;
        @ColorRes
        public static final int mediumslateblue = 0x7f060177;
        @ColorRes
        public static final int mediumspringgreen = 0x7f060178;
        @ColorRes
        public static final int mediumturquoise = 0x7f060179;
        @ColorRes
        public static final int mediumvioletred = 0x7f06017a;
        @ColorRes
        public static final int midnightblue = 0x7f06017b;
        @ColorRes
        public static final int mintcream = 0x7f06017c;
        @ColorRes
        public static final int mistyrose = 0x7f06017d;
        @ColorRes
        public static final int moccasin = 0x7f06017e;
        @ColorRes
        public static final int more_canclepre = 0x7f06017f;
        @ColorRes
        public static final int more_canclepres = 0x7f060180;
        @ColorRes
        public static final int more_devicename = 0x7f060181;
        @ColorRes
        public static final int more_fragment_color = 0x7f060182;
        @ColorRes
        public static final int more_fragment_color1 = 0x7f060183;
        /**
         * The ids follow plain string order, not numeric order. more_fragment_color1 is
         * 0x7f060183, more_fragment_color10 is 0x7f060184, more_fragment_color11 is 0x7f060185,
         * and only then comes more_fragment_color2 at 0x7f060186. A loop that adds an offset to
         * the color1 id would reach color10 and color11 before color2.
         */
        @ColorRes
        public static final int more_fragment_color10 = 0x7f060184;
        @ColorRes
        public static final int more_fragment_color11 = 0x7f060185;
        @ColorRes
        public static final int more_fragment_color2 = 0x7f060186;
        @ColorRes
        public static final int more_fragment_color3 = 0x7f060187;
        @ColorRes
        public static final int more_fragment_color4 = 0x7f060188;
        @ColorRes
        public static final int more_fragment_color5 = 0x7f060189;
        @ColorRes
        public static final int more_fragment_color6 = 0x7f06018a;
        @ColorRes
        public static final int more_fragment_color7 = 0x7f06018b;
        @ColorRes
        public static final int more_fragment_color8 = 0x7f06018c;
        @ColorRes
        public static final int morefragment = 0x7f06018d;
        @ColorRes
        public static final int morefragment_color1 = 0x7f06018e;
        @ColorRes
        public static final int morefragment_color2 = 0x7f06018f;
        @ColorRes
        public static final int morefragment_color3 = 0x7f060190;
        @ColorRes
        public static final int morefragment_color4 = 0x7f060191;
        @ColorRes
        public static final int morefragment_color5 = 0x7f060192;
        @ColorRes
        public static final int morefragment_color6 = 0x7f060193;
        @ColorRes
        public static final int morefragment_color7 = 0x7f060194;
        @ColorRes
        public static final int morefragment_version = 0x7f060195;
        @ColorRes
        public static final int morefunctiontextcolor = 0x7f060196;
        @ColorRes
        public static final int moretransparent = 0x7f060197;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060198;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 0x7f060199;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 0x7f06019a;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 0x7f06019b;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 0x7f06019c;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 0x7f06019d;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f06019e;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 0x7f06019f;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 0x7f0601a0;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 0x7f0601a1;
        @ColorRes
        public static final int mtrl_chip_background_color = 0x7f0601a2;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 0x7f0601a3;
        @ColorRes
        public static final int mtrl_chip_ripple_color = 0x7f0601a4;
        @ColorRes
        public static final int mtrl_chip_text_color = 0x7f0601a5;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 0x7f0601a6;
        @ColorRes
        public static final int mtrl_scrim_color = 0x7f0601a7;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 0x7f0601a8;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 0x7f0601a9;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601aa;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601ab;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 0x7f0601ac;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 0x7f0601ad;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601ae;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 0x7f0601af;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601b0;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601b1;
        @ColorRes
        public static final int my_bg = 0x7f0601b2;
        @ColorRes
        public static final int my_toast_bg = 0x7f0601b3;
        @ColorRes
        public static final int my_wane_shape = 0x7f0601b4;
        @ColorRes
        public static final int mydevice_modify = 0x7f0601b5;
        @ColorRes
        public static final int mydevice_online = 0x7f0601b6;
        @ColorRes
        public static final int navajowhite = 0x7f0601b7;
        @ColorRes
        public static final int navy = 0x7f0601b8;
        @ColorRes
        public static final int next_color_text_1 = 0x7f0601b9;
        @ColorRes
        public static final int next_color_text_2 = 0x7f0601ba;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f0601bb;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f0601bc;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f0601bd;
        @ColorRes
        public static final int offline_color = 0x7f0601be;
        @ColorRes
        public static final int oldlace = 0x7f0601bf;
        @ColorRes
        public static final int olive = 0x7f0601c0;
        @ColorRes
        public static final int olivedrab = 0x7f0601c1;
        @ColorRes
        public static final int online_color = 0x7f0601c2;
        @ColorRes
        public static final int orange = 0x7f0601c3;
        @ColorRes
        public static final int orangered = 0x7f0601c4;
        @ColorRes
        public static final int orchid = 0x7f0601c5;
        @ColorRes
        public static final int overturn = 0x7f0601c6;
        @ColorRes
        public static final int palegoldenrod = 0x7f0601c7;
        @ColorRes
        public static final int palegreen = 0x7f0601c8;
        @ColorRes
        public static final int paleturquoise = 0x7f0601c9;
        @ColorRes
        public static final int palevioletred = 0x7f0601ca;
        @ColorRes
        public static final int papayawhip = 0x7f0601cb;
        @ColorRes
        public static final int peachpuff = 0x7f0601cc;
        @ColorRes
        public static final int peru = 0x7f0601cd;
        @ColorRes
        public static final int picturetransparent = 0x7f0601ce;
        @ColorRes
        public static final int pink = 0x7f0601cf;
        @ColorRes
        public static final int play_color = 0x7f0601d0;
        @ColorRes
        public static final int play_divider = 0x7f0601d1;
        @ColorRes
        public static final int play_tab_text = 0x7f0601d2;
        @ColorRes
        public static final int playsurfacebg = 0x7f0601d3;
        @ColorRes
        public static final int plum = 0x7f0601d4;
        /**
         * poplistBg is the only name here with an uppercase letter. It still sits in sorted
         * position: "popl" comes before "popw", so it gets 0x7f0601d5, just ahead of
         * popwindow_bg_color at 0x7f0601d6. Field names are case-sensitive, so any reference must
         * spell it exactly as written.
         */
        @ColorRes
        public static final int poplistBg = 0x7f0601d5;
        @ColorRes
        public static final int popwindow_bg_color = 0x7f0601d6;
        @ColorRes
        public static final int popwindow_item_color = 0x7f0601d7;
        @ColorRes
        public static final int popwindow_item_color2 = 0x7f0601d8;
        @ColorRes
        public static final int possible_result_points = 0x7f0601d9;
        @ColorRes
        public static final int powderblue = 0x7f0601da;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0601db;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f0601dc;
        @ColorRes
        public static final int primary_material_dark = 0x7f0601dd;
        @ColorRes
        public static final int primary_material_light = 0x7f0601de;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0601df;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0601e0;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0601e1;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0601e2;
        @ColorRes
        public static final int progress_end = 0x7f0601e3;
        @ColorRes
        public static final int progress_start = 0x7f0601e4;
        @ColorRes
        public static final int purple = 0x7f0601e5;
        @ColorRes
        public static final int qqlogincolor = 0x7f0601e6;
        /**
         * This is the last color shown, entry 0x01e7, which is 487. The first entry is 0x00a0,
         * which is 160. So the block has 487 − 160 + 1 = 328 ids with no gaps, one for each field
         * in this class. Any id inserted into the block would collide with an existing one unless
         * every later id moved up by one.
         */
        @ColorRes
        public static final int reband_modify = 0x7f0601e7;
        /**
         * Color resource IDs, type byte 0x06. Each value is looked up as-is in the packaged resource
         * table, so it must equal the ID the resource compiler assigned. A hand-edited number resolves
         * to a different color or fails the lookup.
         */
        /**
         * Worked example: 2131100136 - 2130706432 = 393704 = 0x601E8, so red is entry 0x01E8 of
         * type 0x06. Entries here rise by exactly one per field down to yellow at 0x0276.
         */
        @ColorRes
        public static final int red = 2131100136;
        @ColorRes
        public static final int red_color = 2131100137;
        @ColorRes
        public static final int register = 2131100138;
        @ColorRes
        public static final int register_dark = 2131100139;
        @ColorRes
        public static final int register_light = 2131100140;
        @ColorRes
        public static final int registtextcolor = 2131100141;
        @ColorRes
        public static final int result_corner = 2131100142;
        @ColorRes
        public static final int result_image_border = 2131100143;
        @ColorRes
        public static final int result_minor_text = 2131100144;
        @ColorRes
        public static final int result_points = 2131100145;
        @ColorRes
        public static final int result_text = 2131100146;
        @ColorRes
        public static final int result_view = 2131100147;
        /**
         * rippelColor, rippelColor2 and rippelColor3 are three distinct IDs (0x7F0601F4 to
         * 0x7F0601F6). Code must use these names as spelled.
         */
        @ColorRes
        public static final int rippelColor = 2131100148;
        @ColorRes
        public static final int rippelColor2 = 2131100149;
        @ColorRes
        public static final int rippelColor3 = 2131100150;
        @ColorRes
        public static final int ripple_material_dark = 2131100151;
        @ColorRes
        public static final int ripple_material_light = 2131100152;
        @ColorRes
        public static final int rosybrown = 2131100153;
        @ColorRes
        public static final int royalblue = 2131100154;
        @ColorRes
        public static final int saddlebrown = 2131100155;
        @ColorRes
        public static final int salmon = 2131100156;
        @ColorRes
        public static final int sandybrown = 2131100157;
        @ColorRes
        public static final int sbc_header_text = 2131100158;
        @ColorRes
        public static final int sbc_header_view = 2131100159;
        @ColorRes
        public static final int sbc_layout_view = 2131100160;
        @ColorRes
        public static final int sbc_list_item = 2131100161;
        @ColorRes
        public static final int sbc_page_number_text = 2131100162;
        @ColorRes
        public static final int sbc_snippet_text = 2131100163;
        @ColorRes
        public static final int scale_border_line_color = 2131100164;
        @ColorRes
        public static final int scale_text_color = 2131100165;
        @ColorRes
        public static final int scale_vertical_line_color = 2131100166;
        @ColorRes
        public static final int screenimagetextcolor = 2131100167;
        @ColorRes
        public static final int seagreen = 2131100168;
        @ColorRes
        public static final int searchtimecolor = 2131100169;
        @ColorRes
        public static final int seashell = 2131100170;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131100171;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131100172;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131100173;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131100174;
        @ColorRes
        public static final int selector_alarm_details_btn = 2131100175;
        @ColorRes
        public static final int selector_help_center_wechat = 2131100176;
        @ColorRes
        public static final int setting_divider_color = 2131100177;
        @ColorRes
        public static final int setting_text_color = 2131100178;
        @ColorRes
        public static final int share_text = 2131100179;
        @ColorRes
        public static final int share_view = 2131100180;
        @ColorRes
        public static final int sienna = 2131100181;
        @ColorRes
        public static final int silver = 2131100182;
        @ColorRes
        public static final int silvery = 2131100183;
        @ColorRes
        public static final int skyblue = 2131100184;
        @ColorRes
        public static final int slateblue = 2131100185;
        /**
         * slategray and slategrey are two resources with consecutive IDs (0x7F0601FA and
         * 0x7F0601FB). Changing one does not change the other.
         */
        @ColorRes
        public static final int slategray = 2131100186;
        @ColorRes
        public static final int slategrey = 2131100187;
        @ColorRes
        public static final int slectorDialogBg = 2131100188;
        @ColorRes
        public static final int smart_link_color = 2131100189;
        @ColorRes
        public static final int snow = 2131100190;
        @ColorRes
        public static final int soundwave_button_bg = 2131100191;
        @ColorRes
        public static final int springgreen = 2131100192;
        @ColorRes
        public static final int status_text = 2131100193;
        @ColorRes
        public static final int status_view = 2131100194;
        @ColorRes
        public static final int steelblue = 2131100195;
        @ColorRes
        public static final int string_content = 2131100196;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131100197;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131100198;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131100199;
        @ColorRes
        public static final int switch_thumb_material_light = 2131100200;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131100201;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131100202;
        @ColorRes
        public static final int tab_bg_color = 2131100203;
        @ColorRes
        public static final int tab_text = 2131100204;
        @ColorRes
        public static final int tab_text_album = 2131100205;
        @ColorRes
        public static final int tab_text_color = 2131100206;
        @ColorRes
        public static final int tab_text_normal = 2131100207;
        @ColorRes
        public static final int tab_text_selected = 2131100208;
        @ColorRes
        public static final int tan = 2131100209;
        @ColorRes
        public static final int teal = 2131100210;
        @ColorRes
        public static final int text = 2131100211;
        @ColorRes
        public static final int text1 = 2131100212;
        @ColorRes
        public static final int text_color_channel = 2131100213;
        @ColorRes
        public static final int text_function_grid = 2131100214;
        @ColorRes
        public static final int text_gray = 2131100215;
        @ColorRes
        public static final int text_gray_hint = 2131100216;
        @ColorRes
        public static final int text_online_color = 2131100217;
        @ColorRes
        public static final int text_push_next = 2131100218;
        @ColorRes
        public static final int text_push_rmb = 2131100219;
        @ColorRes
        public static final int theme_color = 2131100220;
        @ColorRes
        public static final int theme_color_clear_cache = 2131100221;
        @ColorRes
        public static final int theme_color_dark = 2131100222;
        @ColorRes
        public static final int theme_color_dlg_bg = 2131100223;
        @ColorRes
        public static final int theme_color_do_not_clear = 2131100224;
        @ColorRes
        public static final int theme_color_light = 2131100225;
        @ColorRes
        public static final int theme_color_play_bg = 2131100226;
        @ColorRes
        public static final int theme_color_split_line = 2131100227;
        @ColorRes
        public static final int theme_color_text_dark3 = 2131100228;
        @ColorRes
        public static final int theme_color_text_gray = 2131100229;
        @ColorRes
        public static final int thistle = 2131100230;
        @ColorRes
        public static final int time_gone = 2131100231;
        @ColorRes
        public static final int tomato = 2131100232;
        @ColorRes
        public static final int tooltip_background_dark = 2131100233;
        @ColorRes
        public static final int tooltip_background_light = 2131100234;
        @ColorRes
        public static final int top_color = 2131100235;
        @ColorRes
        public static final int topbar_btn_text_color = 2131100236;
        @ColorRes
        public static final int topbar_underline = 2131100237;
        /**
         * transparent, transparent_40 and whitetransparent are separate entries. The numbers here
         * carry no alpha or color value, only the entry index.
         */
        @ColorRes
        public static final int transparent = 2131100238;
        @ColorRes
        public static final int transparent_40 = 2131100239;
        @ColorRes
        public static final int turquoise = 2131100240;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131100241;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131100242;
        @ColorRes
        public static final int umeng_socialize_divider = 2131100243;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131100244;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131100245;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131100246;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131100247;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131100248;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131100249;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131100250;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131100251;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131100252;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131100253;
        @ColorRes
        public static final int user_list_divider = 2131100254;
        @ColorRes
        public static final int user_register_success = 2131100255;
        @ColorRes
        public static final int userinfocolor = 2131100256;
        @ColorRes
        public static final int userinfocolor2 = 2131100257;
        @ColorRes
        public static final int vercode = 2131100258;
        @ColorRes
        public static final int versioncolor = 2131100259;
        @ColorRes
        public static final int video_channelcolor = 2131100260;
        @ColorRes
        public static final int videoselect = 2131100261;
        @ColorRes
        public static final int videounselect = 2131100262;
        @ColorRes
        public static final int viewfinder_border = 2131100263;
        @ColorRes
        public static final int viewfinder_frame = 2131100264;
        @ColorRes
        public static final int viewfinder_laser = 2131100265;
        @ColorRes
        public static final int viewfinder_mask = 2131100266;
        @ColorRes
        public static final int violet = 2131100267;
        @ColorRes
        public static final int wave_line = 2131100268;
        @ColorRes
        public static final int weibotextcolor = 2131100269;
        @ColorRes
        public static final int welcome1 = 2131100270;
        @ColorRes
        public static final int welcome_blue = 2131100271;
        @ColorRes
        public static final int wheat = 2131100272;
        /**
         * An ID is not a color value. Passing 2131100273 straight to an API that takes an ARGB int
         * paints an arbitrary color, so it must first be resolved through the resources.
         */
        @ColorRes
        public static final int white = 2131100273;
        @ColorRes
        public static final int white_alpha_30 = 2131100274;
        @ColorRes
        public static final int whitesmoke = 2131100275;
        @ColorRes
        public static final int whitetransparent = 2131100276;
        @ColorRes
        public static final int window = 2131100277;
        /**
         * yellow is 2131100278 = 0x7F060276. It is the last entry in this class, and a new color
         * resource would normally receive a fresh ID assigned by the resource compiler, not a
         * hand-picked next number.
         */
        @ColorRes
        public static final int yellow = 2131100278;
    }

    /**
     * Attribute resource IDs. All of them share the prefix 0x7F04, the app package byte 0x7F
     * followed by type byte 0x04, so an ID from this class can never equal an ID from the bool
     * (0x7F05) or color (0x7F06) classes below.
     */
    public static final class attr {
        @AttrRes
        public static final int alphabeticModifiers = 2130968623;
        @AttrRes
        public static final int arrowHeadLength = 2130968624;
        @AttrRes
        public static final int arrowShaftLength = 2130968625;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968626;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968627;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968628;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968629;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968630;
        @AttrRes
        public static final int autoSizeTextType = 2130968631;
        @AttrRes
        public static final int background = 2130968632;
        @AttrRes
        public static final int backgroundImage = 2130968633;
        @AttrRes
        public static final int backgroundSplit = 2130968634;
        @AttrRes
        public static final int backgroundStacked = 2130968635;
        @AttrRes
        public static final int backgroundTint = 2130968636;
        @AttrRes
        public static final int backgroundTintMode = 2130968637;
        @AttrRes
        public static final int banner_default_image = 2130968638;
        @AttrRes
        public static final int banner_layout = 2130968639;
        @AttrRes
        public static final int barColor = 2130968640;
        @AttrRes
        public static final int barLength = 2130968641;
        @AttrRes
        public static final int barWidth = 2130968642;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968643;
        @AttrRes
        public static final int barrierDirection = 2130968644;
        @AttrRes
        public static final int behavior_autoHide = 2130968645;
        @AttrRes
        public static final int behavior_fitToContents = 2130968646;
        @AttrRes
        public static final int behavior_hideable = 2130968647;
        @AttrRes
        public static final int behavior_overlapTop = 2130968648;
        @AttrRes
        public static final int behavior_peekHeight = 2130968649;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968650;
        @AttrRes
        public static final int behindOffset = 2130968651;
        @AttrRes
        public static final int behindScrollScale = 2130968652;
        @AttrRes
        public static final int behindWidth = 2130968653;
        @AttrRes
        public static final int borderAlpha = 2130968654;
        @AttrRes
        public static final int borderColor = 2130968655;
        @AttrRes
        public static final int borderLength = 2130968656;
        @AttrRes
        public static final int borderRadius = 2130968657;
        /**
         * borderColor and border_color, and likewise borderWidth and border_width, are separate
         * resources with separate IDs (0x7F04004F vs 0x7F040053). Using one where the other is
         * expected resolves a different attribute.
         */
        @AttrRes
        public static final int borderWidth = 2130968658;
        @AttrRes
        public static final int border_color = 2130968659;
        @AttrRes
        public static final int border_overlay = 2130968660;
        @AttrRes
        public static final int border_width = 2130968661;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968662;
        @AttrRes
        public static final int bottomAppBarStyle = 2130968663;
        @AttrRes
        public static final int bottomNavigationStyle = 2130968664;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968665;
        @AttrRes
        public static final int bottomSheetStyle = 2130968666;
        @AttrRes
        public static final int boxBackgroundColor = 2130968667;
        @AttrRes
        public static final int boxBackgroundMode = 2130968668;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 2130968669;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 2130968670;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 2130968671;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 2130968672;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 2130968673;
        @AttrRes
        public static final int boxStrokeColor = 2130968674;
        @AttrRes
        public static final int boxStrokeWidth = 2130968675;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968676;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968677;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968678;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968679;
        @AttrRes
        public static final int buttonBarStyle = 2130968680;
        @AttrRes
        public static final int buttonGravity = 2130968681;
        @AttrRes
        public static final int buttonIconDimen = 2130968682;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968683;
        @AttrRes
        public static final int buttonStyle = 2130968684;
        @AttrRes
        public static final int buttonStyleSmall = 2130968685;
        @AttrRes
        public static final int buttonTint = 2130968686;
        @AttrRes
        public static final int buttonTintMode = 2130968687;
        @AttrRes
        public static final int cardBackgroundColor = 2130968688;
        @AttrRes
        public static final int cardCornerRadius = 2130968689;
        @AttrRes
        public static final int cardElevation = 2130968690;
        @AttrRes
        public static final int cardMaxElevation = 2130968691;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968692;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968693;
        @AttrRes
        public static final int cardViewStyle = 2130968694;
        @AttrRes
        public static final int centered = 2130968695;
        @AttrRes
        public static final int chainUseRtl = 2130968696;
        @AttrRes
        public static final int checkboxStyle = 2130968697;
        @AttrRes
        public static final int checkedChip = 2130968698;
        @AttrRes
        public static final int checkedIcon = 2130968699;
        @AttrRes
        public static final int checkedIconEnabled = 2130968700;
        @AttrRes
        public static final int checkedIconVisible = 2130968701;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968702;
        @AttrRes
        public static final int chipBackgroundColor = 2130968703;
        @AttrRes
        public static final int chipCornerRadius = 2130968704;
        @AttrRes
        public static final int chipEndPadding = 2130968705;
        @AttrRes
        public static final int chipGroupStyle = 2130968706;
        @AttrRes
        public static final int chipIcon = 2130968707;
        @AttrRes
        public static final int chipIconEnabled = 2130968708;
        @AttrRes
        public static final int chipIconSize = 2130968709;
        @AttrRes
        public static final int chipIconTint = 2130968710;
        @AttrRes
        public static final int chipIconVisible = 2130968711;
        @AttrRes
        public static final int chipMinHeight = 2130968712;
        @AttrRes
        public static final int chipSpacing = 2130968713;
        @AttrRes
        public static final int chipSpacingHorizontal = 2130968714;
        @AttrRes
        public static final int chipSpacingVertical = 2130968715;
        @AttrRes
        public static final int chipStandaloneStyle = 2130968716;
        @AttrRes
        public static final int chipStartPadding = 2130968717;
        @AttrRes
        public static final int chipStrokeColor = 2130968718;
        @AttrRes
        public static final int chipStrokeWidth = 2130968719;
        @AttrRes
        public static final int chipStyle = 2130968720;
        @AttrRes
        public static final int circleColor = 2130968721;
        @AttrRes
        public static final int circleSeparation = 2130968722;
        @AttrRes
        public static final int clipChildrenLeftRightMargin = 2130968723;
        @AttrRes
        public static final int clipChildrenTopBottomMargin = 2130968724;
        @AttrRes
        public static final int closeIcon = 2130968725;
        @AttrRes
        public static final int closeIconEnabled = 2130968726;
        @AttrRes
        public static final int closeIconEndPadding = 2130968727;
        @AttrRes
        public static final int closeIconSize = 2130968728;
        @AttrRes
        public static final int closeIconStartPadding = 2130968729;
        @AttrRes
        public static final int closeIconTint = 2130968730;
        @AttrRes
        public static final int closeIconVisible = 2130968731;
        @AttrRes
        public static final int closeItemLayout = 2130968732;
        @AttrRes
        public static final int collapseContentDescription = 2130968733;
        @AttrRes
        public static final int collapseIcon = 2130968734;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968735;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968736;
        /**
         * An attribute named color is unrelated to the nested color class. The two live in
         * different type ranges (0x7F04xxxx vs 0x7F06xxxx).
         */
        @AttrRes
        public static final int color = 2130968737;
        @AttrRes
        public static final int colorAccent = 2130968738;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968739;
        @AttrRes
        public static final int colorButtonNormal = 2130968740;
        @AttrRes
        public static final int colorControlActivated = 2130968741;
        @AttrRes
        public static final int colorControlHighlight = 2130968742;
        @AttrRes
        public static final int colorControlNormal = 2130968743;
        /**
         * colorError is 0x7F0400A8, the highest attr value here. The entries that follow in this
         * file restart at a lower index.
         */
        @AttrRes
        public static final int colorError = 2130968744;
        /**
         * The file order does not follow the numbers. AutoPlayTime is 2130968577 = 0x7F040001, the
         * lowest attr entry shown, and alpha just below completes the run up to
         * alphabeticModifiers at 0x002F. Code must not depend on field order or assume the file is
         * sorted by value.
         */
        @AttrRes
        public static final int AutoPlayTime = 2130968577;
        @AttrRes
        public static final int actionBarDivider = 2130968578;
        @AttrRes
        public static final int actionBarItemBackground = 2130968579;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968580;
        @AttrRes
        public static final int actionBarSize = 2130968581;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968582;
        @AttrRes
        public static final int actionBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabStyle = 2130968585;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968586;
        @AttrRes
        public static final int actionBarTheme = 2130968587;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968588;
        @AttrRes
        public static final int actionButtonStyle = 2130968589;
        @AttrRes
        public static final int actionDropDownStyle = 2130968590;
        @AttrRes
        public static final int actionLayout = 2130968591;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968592;
        @AttrRes
        public static final int actionMenuTextColor = 2130968593;
        @AttrRes
        public static final int actionModeBackground = 2130968594;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968595;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968597;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968598;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968599;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968600;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968601;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968602;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968603;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968604;
        @AttrRes
        public static final int actionModeStyle = 2130968605;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968606;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968607;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968608;
        @AttrRes
        public static final int actionProviderClass = 2130968609;
        @AttrRes
        public static final int actionViewClass = 2130968610;
        @AttrRes
        public static final int activeColor = 2130968611;
        @AttrRes
        public static final int activeRadius = 2130968612;
        @AttrRes
        public static final int activeType = 2130968613;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968614;
        @AttrRes
        public static final int actualImageScaleType = 2130968615;
        @AttrRes
        public static final int actualImageUri = 2130968616;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968617;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968618;
        @AttrRes
        public static final int alertDialogStyle = 2130968619;
        @AttrRes
        public static final int alertDialogTheme = 2130968620;
        @AttrRes
        public static final int allowStacking = 2130968621;
        /**
         * alpha is 2130968622 = 0x7F04002E, exactly one below alphabeticModifiers (0x7F04002F).
         * The two halves of this class together form one unbroken run of entries 0x01 through
         * 0xA8.
         */
        @AttrRes
        public static final int alpha = 2130968622;
        /**
         * Attribute ids. All of them share package byte 0x7f and type byte 0x04. No value here can
         * equal one in array, whose type byte is 0x03. Within this class the entry part rises by
         * exactly one per field, with no gaps, in the same order as the names sorted by character
         * code.
         */
        @AttrRes
        public static final int preserveIconSpacing = 0x7f0401e1;
        @AttrRes
        public static final int pressedStateOverlayImage = 0x7f0401e2;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f0401e3;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 0x7f0401e4;
        @AttrRes
        public static final int progressBarImage = 0x7f0401e5;
        @AttrRes
        public static final int progressBarImageScaleType = 0x7f0401e6;
        @AttrRes
        public static final int progressBarPadding = 0x7f0401e7;
        @AttrRes
        public static final int progressBarStyle = 0x7f0401e8;
        @AttrRes
        public static final int pstsDividerColor = 0x7f0401e9;
        @AttrRes
        public static final int pstsDividerPadding = 0x7f0401ea;
        @AttrRes
        public static final int pstsIndicatorColor = 0x7f0401eb;
        @AttrRes
        public static final int pstsIndicatorHeight = 0x7f0401ec;
        @AttrRes
        public static final int pstsScrollOffset = 0x7f0401ed;
        @AttrRes
        public static final int pstsShouldExpand = 0x7f0401ee;
        @AttrRes
        public static final int pstsTabBackground = 0x7f0401ef;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 0x7f0401f0;
        @AttrRes
        public static final int pstsTextAllCaps = 0x7f0401f1;
        @AttrRes
        public static final int pstsUnderlineColor = 0x7f0401f2;
        @AttrRes
        public static final int pstsUnderlineHeight = 0x7f0401f3;
        @AttrRes
        public static final int ptrAdapterViewBackground = 0x7f0401f4;
        @AttrRes
        public static final int ptrAnimationStyle = 0x7f0401f5;
        @AttrRes
        public static final int ptrDrawable = 0x7f0401f6;
        @AttrRes
        public static final int ptrDrawableBottom = 0x7f0401f7;
        @AttrRes
        public static final int ptrDrawableEnd = 0x7f0401f8;
        @AttrRes
        public static final int ptrDrawableStart = 0x7f0401f9;
        @AttrRes
        public static final int ptrDrawableTop = 0x7f0401fa;
        @AttrRes
        public static final int ptrHeaderBackground = 0x7f0401fb;
        @AttrRes
        public static final int ptrHeaderSubTextColor = 0x7f0401fc;
        @AttrRes
        public static final int ptrHeaderTextAppearance = 0x7f0401fd;
        @AttrRes
        public static final int ptrHeaderTextColor = 0x7f0401fe;
        @AttrRes
        public static final int ptrListViewExtrasEnabled = 0x7f0401ff;
        /**
         * The entry part rolls from 0x01ff to 0x0200 here while the type byte stays 0x04. Because
         * this class spans more than 256 entries, the low byte alone repeats: preserveIconSpacing
         * (0x7f0401e1) and windowFixedWidthMajor (0x7f0402e1) both end in 0xe1. Only the full int
         * identifies an attribute.
         */
        @AttrRes
        public static final int ptrMode = 0x7f040200;
        @AttrRes
        public static final int ptrOverScroll = 0x7f040201;
        @AttrRes
        public static final int ptrRefreshableViewBackground = 0x7f040202;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling = 0x7f040203;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f040204;
        @AttrRes
        public static final int ptrShowIndicator = 0x7f040205;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance = 0x7f040206;
        /**
         * Names are ordered by character code, so an underscore sorts after capital letters. That
         * is why the ptr_ fields follow ptrSubHeaderTextAppearance, and title_background later
         * follows titleTextStyle.
         */
        @AttrRes
        public static final int ptr_content = 0x7f040207;
        @AttrRes
        public static final int ptr_duration_to_close = 0x7f040208;
        @AttrRes
        public static final int ptr_duration_to_close_header = 0x7f040209;
        @AttrRes
        public static final int ptr_header = 0x7f04020a;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 0x7f04020b;
        @AttrRes
        public static final int ptr_pull_to_fresh = 0x7f04020c;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f04020d;
        @AttrRes
        public static final int ptr_resistance = 0x7f04020e;
        @AttrRes
        public static final int ptr_rotate_ani_time = 0x7f04020f;
        @AttrRes
        public static final int queryBackground = 0x7f040210;
        @AttrRes
        public static final int queryHint = 0x7f040211;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040212;
        @AttrRes
        public static final int radius = 0x7f040213;
        /**
         * radius and radiuss are separate attributes with separate ids. A reference must use the
         * exact field name, since picking the wrong one still compiles.
         */
        @AttrRes
        public static final int radiuss = 0x7f040214;
        @AttrRes
        public static final int ratingBarStyle = 0x7f040215;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f040216;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f040217;
        @AttrRes
        public static final int rb_color = 0x7f040218;
        @AttrRes
        public static final int rb_duration = 0x7f040219;
        @AttrRes
        public static final int rb_radius = 0x7f04021a;
        @AttrRes
        public static final int rb_rippleAmount = 0x7f04021b;
        @AttrRes
        public static final int rb_scale = 0x7f04021c;
        @AttrRes
        public static final int rb_strokeWidth = 0x7f04021d;
        @AttrRes
        public static final int rb_type = 0x7f04021e;
        @AttrRes
        public static final int retryImage = 0x7f04021f;
        @AttrRes
        public static final int retryImageScaleType = 0x7f040220;
        @AttrRes
        public static final int reverseLayout = 0x7f040221;
        @AttrRes
        public static final int rightPadding = 0x7f040222;
        @AttrRes
        public static final int rimColor = 0x7f040223;
        @AttrRes
        public static final int rimWidth = 0x7f040224;
        @AttrRes
        public static final int rippleColor = 0x7f040225;
        @AttrRes
        public static final int roundAsCircle = 0x7f040226;
        @AttrRes
        public static final int roundBottomLeft = 0x7f040227;
        @AttrRes
        public static final int roundBottomRight = 0x7f040228;
        @AttrRes
        public static final int roundTopLeft = 0x7f040229;
        @AttrRes
        public static final int roundTopRight = 0x7f04022a;
        @AttrRes
        public static final int roundWithOverlayColor = 0x7f04022b;
        @AttrRes
        public static final int roundedCorner = 0x7f04022c;
        @AttrRes
        public static final int roundedCornerRadius = 0x7f04022d;
        @AttrRes
        public static final int roundingBorderColor = 0x7f04022e;
        @AttrRes
        public static final int roundingBorderPadding = 0x7f04022f;
        @AttrRes
        public static final int roundingBorderWidth = 0x7f040230;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f040231;
        @AttrRes
        public static final int scrimBackground = 0x7f040232;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f040233;
        @AttrRes
        public static final int scroll_time = 0x7f040234;
        @AttrRes
        public static final int searchHintIcon = 0x7f040235;
        @AttrRes
        public static final int searchIcon = 0x7f040236;
        @AttrRes
        public static final int searchViewStyle = 0x7f040237;
        @AttrRes
        public static final int seekBarStyle = 0x7f040238;
        @AttrRes
        public static final int selectableItemBackground = 0x7f040239;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f04023a;
        @AttrRes
        public static final int selectedTabTextColor = 0x7f04023b;
        @AttrRes
        public static final int selectorDrawable = 0x7f04023c;
        @AttrRes
        public static final int selectorEnabled = 0x7f04023d;
        @AttrRes
        public static final int shadowDrawable = 0x7f04023e;
        @AttrRes
        public static final int shadowWidth = 0x7f04023f;
        @AttrRes
        public static final int shouldScaleToFill = 0x7f040240;
        @AttrRes
        public static final int showAsAction = 0x7f040241;
        @AttrRes
        public static final int showDividers = 0x7f040242;
        @AttrRes
        public static final int showMotionSpec = 0x7f040243;
        @AttrRes
        public static final int showText = 0x7f040244;
        @AttrRes
        public static final int showTitle = 0x7f040245;
        @AttrRes
        public static final int sidebuffer = 0x7f040246;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f040247;
        @AttrRes
        public static final int singleLine = 0x7f040248;
        @AttrRes
        public static final int singleSelection = 0x7f040249;
        @AttrRes
        public static final int slider_banner_indicator = 0x7f04024a;
        @AttrRes
        public static final int slider_banner_pager = 0x7f04024b;
        @AttrRes
        public static final int slider_banner_time_interval = 0x7f04024c;
        @AttrRes
        public static final int snackbarButtonStyle = 0x7f04024d;
        @AttrRes
        public static final int snackbarStyle = 0x7f04024e;
        @AttrRes
        public static final int spanCount = 0x7f04024f;
        @AttrRes
        public static final int spinBars = 0x7f040250;
        @AttrRes
        public static final int spinSpeed = 0x7f040251;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040252;
        @AttrRes
        public static final int spinnerStyle = 0x7f040253;
        @AttrRes
        public static final int splitTrack = 0x7f040254;
        @AttrRes
        public static final int squaredFinder = 0x7f040255;
        @AttrRes
        public static final int srcCompat = 0x7f040256;
        @AttrRes
        public static final int sriv_border_color = 0x7f040257;
        @AttrRes
        public static final int sriv_border_width = 0x7f040258;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 0x7f040259;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 0x7f04025a;
        @AttrRes
        public static final int sriv_oval = 0x7f04025b;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 0x7f04025c;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 0x7f04025d;
        @AttrRes
        public static final int stackFromEnd = 0x7f04025e;
        @AttrRes
        public static final int state_above_anchor = 0x7f04025f;
        @AttrRes
        public static final int state_collapsed = 0x7f040260;
        @AttrRes
        public static final int state_collapsible = 0x7f040261;
        @AttrRes
        public static final int state_liftable = 0x7f040262;
        @AttrRes
        public static final int state_lifted = 0x7f040263;
        @AttrRes
        public static final int statusBarBackground = 0x7f040264;
        @AttrRes
        public static final int statusBarScrim = 0x7f040265;
        @AttrRes
        public static final int stickyListHeadersListViewStyle = 0x7f040266;
        @AttrRes
        public static final int strokeColor = 0x7f040267;
        @AttrRes
        public static final int strokeWidth = 0x7f040268;
        @AttrRes
        public static final int subMenuArrow = 0x7f040269;
        @AttrRes
        public static final int submitBackground = 0x7f04026a;
        @AttrRes
        public static final int subtitle = 0x7f04026b;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f04026c;
        @AttrRes
        public static final int subtitleTextColor = 0x7f04026d;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f04026e;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f04026f;
        @AttrRes
        public static final int swipeEnable = 0x7f040270;
        @AttrRes
        public static final int switchMinWidth = 0x7f040271;
        @AttrRes
        public static final int switchPadding = 0x7f040272;
        @AttrRes
        public static final int switchStyle = 0x7f040273;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040274;
        @AttrRes
        public static final int tabBackground = 0x7f040275;
        @AttrRes
        public static final int tabContentStart = 0x7f040276;
        @AttrRes
        public static final int tabGravity = 0x7f040277;
        @AttrRes
        public static final int tabIconTint = 0x7f040278;
        @AttrRes
        public static final int tabIconTintMode = 0x7f040279;
        @AttrRes
        public static final int tabIndicator = 0x7f04027a;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f04027b;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f04027c;
        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f04027d;
        @AttrRes
        public static final int tabIndicatorGravity = 0x7f04027e;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f04027f;
        @AttrRes
        public static final int tabInlineLabel = 0x7f040280;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040281;
        @AttrRes
        public static final int tabMinWidth = 0x7f040282;
        @AttrRes
        public static final int tabMode = 0x7f040283;
        @AttrRes
        public static final int tabPadding = 0x7f040284;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040285;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040286;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040287;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040288;
        @AttrRes
        public static final int tabRippleColor = 0x7f040289;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04028a;
        @AttrRes
        public static final int tabStyle = 0x7f04028b;
        @AttrRes
        public static final int tabTextAppearance = 0x7f04028c;
        @AttrRes
        public static final int tabTextColor = 0x7f04028d;
        @AttrRes
        public static final int tabUnboundedRipple = 0x7f04028e;
        @AttrRes
        public static final int text = 0x7f04028f;
        @AttrRes
        public static final int textAllCaps = 0x7f040290;
        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040291;
        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040292;
        @AttrRes
        public static final int textAppearanceButton = 0x7f040293;
        @AttrRes
        public static final int textAppearanceCaption = 0x7f040294;
        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f040295;
        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f040296;
        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f040297;
        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f040298;
        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f040299;
        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f04029a;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04029b;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04029c;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04029d;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04029e;
        @AttrRes
        public static final int textAppearanceOverline = 0x7f04029f;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0402a0;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0402a1;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0402a2;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0402a3;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f0402a4;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f0402a5;
        @AttrRes
        public static final int textColor = 0x7f0402a6;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0402a7;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f0402a8;
        @AttrRes
        public static final int textEndPadding = 0x7f0402a9;
        @AttrRes
        public static final int textInputStyle = 0x7f0402aa;
        @AttrRes
        public static final int textSize = 0x7f0402ab;
        @AttrRes
        public static final int textStartPadding = 0x7f0402ac;
        @AttrRes
        public static final int theme = 0x7f0402ad;
        @AttrRes
        public static final int thickness = 0x7f0402ae;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0402af;
        @AttrRes
        public static final int thumbTint = 0x7f0402b0;
        @AttrRes
        public static final int thumbTintMode = 0x7f0402b1;
        @AttrRes
        public static final int tickMark = 0x7f0402b2;
        @AttrRes
        public static final int tickMarkTint = 0x7f0402b3;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f0402b4;
        @AttrRes
        public static final int tint = 0x7f0402b5;
        @AttrRes
        public static final int tintMode = 0x7f0402b6;
        @AttrRes
        public static final int tipTextColor = 0x7f0402b7;
        @AttrRes
        public static final int tipTextSize = 0x7f0402b8;
        @AttrRes
        public static final int title = 0x7f0402b9;
        @AttrRes
        public static final int titleEnabled = 0x7f0402ba;
        @AttrRes
        public static final int titleMargin = 0x7f0402bb;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0402bc;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0402bd;
        @AttrRes
        public static final int titleMarginStart = 0x7f0402be;
        @AttrRes
        public static final int titleMarginTop = 0x7f0402bf;
        @AttrRes
        public static final int titleMargins = 0x7f0402c0;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0402c1;
        @AttrRes
        public static final int titleTextColor = 0x7f0402c2;
        @AttrRes
        public static final int titleTextStyle = 0x7f0402c3;
        @AttrRes
        public static final int title_background = 0x7f0402c4;
        @AttrRes
        public static final int title_height = 0x7f0402c5;
        @AttrRes
        public static final int title_textcolor = 0x7f0402c6;
        @AttrRes
        public static final int title_textsize = 0x7f0402c7;
        @AttrRes
        public static final int toolbarId = 0x7f0402c8;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0402c9;
        @AttrRes
        public static final int toolbarStyle = 0x7f0402ca;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f0402cb;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f0402cc;
        @AttrRes
        public static final int tooltipText = 0x7f0402cd;
        @AttrRes
        public static final int touchModeAbove = 0x7f0402ce;
        @AttrRes
        public static final int touchModeBehind = 0x7f0402cf;
        @AttrRes
        public static final int track = 0x7f0402d0;
        @AttrRes
        public static final int trackTint = 0x7f0402d1;
        @AttrRes
        public static final int trackTintMode = 0x7f0402d2;
        @AttrRes
        public static final int ttcIndex = 0x7f0402d3;
        @AttrRes
        public static final int type = 0x7f0402d4;
        @AttrRes
        public static final int useCompatPadding = 0x7f0402d5;
        @AttrRes
        public static final int viewAbove = 0x7f0402d6;
        @AttrRes
        public static final int viewAspectRatio = 0x7f0402d7;
        @AttrRes
        public static final int viewBehind = 0x7f0402d8;
        @AttrRes
        public static final int viewInflaterClass = 0x7f0402d9;
        @AttrRes
        public static final int viewpagerMargin = 0x7f0402da;
        @AttrRes
        public static final int voiceIcon = 0x7f0402db;
        @AttrRes
        public static final int windowActionBar = 0x7f0402dc;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0402dd;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0402de;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0402df;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0402e0;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0402e1;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0402e2;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0402e3;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0402e4;
        /**
         * Last attribute. Its entry 0x02e5 minus the first entry 0x01e1 is 0x104 (260), so this
         * class holds 261 consecutive ids, one per field.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f0402e5;
    }

    /**
     * Boolean resource IDs, type byte 0x05. Example: 2131034113 - 2130706432 = 327681 = 0x50001,
     * entry 1. The seven entries run consecutively from 0x7F050001 to 0x7F050007.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 2131034118;
        /**
         * This holds the ID of a bool resource, not the boolean itself. The true/false value has
         * to be read through the resources at run time, so it can differ per configuration without
         * changing this number.
         */
        @BoolRes
        public static final int use_ad = 2131034119;
    }

    public static final class array {
        /**
         * Entries start at 0x0001 and rise by one per field in name order. For example,
         * array_alarm_time at 0x7f030002 has entry 2.
         */
        @ArrayRes
        public static final int album_menu_name = 0x7f030001;
        @ArrayRes
        public static final int array_alarm_time = 0x7f030002;
        @ArrayRes
        public static final int array_album_tabs = 0x7f030003;
        @ArrayRes
        public static final int array_ap_conn_explain = 0x7f030004;
        @ArrayRes
        public static final int array_ap_conn_name = 0x7f030005;
        @ArrayRes
        public static final int array_calendar_week = 0x7f030006;
        @ArrayRes
        public static final int array_cloud_protocol = 0x7f030007;
        @ArrayRes
        public static final int array_devset_alarm = 0x7f030008;
        @ArrayRes
        public static final int array_devset_alarm_human = 0x7f030009;
        @ArrayRes
        public static final int array_devset_alarm_oct = 0x7f03000a;
        @ArrayRes
        public static final int array_devset_alarm_other = 0x7f03000b;
        @ArrayRes
        public static final int array_devset_card_status = 0x7f03000c;
        @ArrayRes
        public static final int array_devset_main = 0x7f03000d;
        @ArrayRes
        public static final int array_devset_main_oct = 0x7f03000e;
        @ArrayRes
        public static final int array_devset_others = 0x7f03000f;
        @ArrayRes
        public static final int array_devset_storage = 0x7f030010;
        @ArrayRes
        public static final int array_devset_system = 0x7f030011;
        @ArrayRes
        public static final int array_devset_voice_customized = 0x7f030012;
        @ArrayRes
        public static final int array_devset_voice_set = 0x7f030013;
        @ArrayRes
        public static final int array_devset_zone = 0x7f030014;
        @ArrayRes
        public static final int array_devversion_setting = 0x7f030015;
        @ArrayRes
        public static final int array_guest_notice = 0x7f030016;
        @ArrayRes
        public static final int array_lan_select_conn_explain = 0x7f030017;
        @ArrayRes
        public static final int array_lan_select_conn_name = 0x7f030018;
        @ArrayRes
        public static final int array_lan_select_guest_explain = 0x7f030019;
        @ArrayRes
        public static final int array_lan_select_guest_name = 0x7f03001a;
        @ArrayRes
        public static final int array_layout = 0x7f03001b;
        @ArrayRes
        public static final int array_left_func = 0x7f03001c;
        @ArrayRes
        public static final int array_light = 0x7f03001d;
        @ArrayRes
        public static final int array_light_oct = 0x7f03001e;
        @ArrayRes
        public static final int array_mode_1 = 0x7f03001f;
        @ArrayRes
        public static final int array_mode_2 = 0x7f030020;
        @ArrayRes
        public static final int array_no_alarm_filter = 0x7f030021;
        @ArrayRes
        public static final int array_oct_error_method = 0x7f030022;
        @ArrayRes
        public static final int array_oct_error_title = 0x7f030023;
        @ArrayRes
        public static final int array_order = 0x7f030024;
        @ArrayRes
        public static final int array_others_option = 0x7f030025;
        @ArrayRes
        public static final int array_record_mode = 0x7f030026;
        @ArrayRes
        public static final int array_record_mode_unmixed = 0x7f030027;
        @ArrayRes
        public static final int array_share = 0x7f030028;
        @ArrayRes
        public static final int array_stream = 0x7f030029;
        @ArrayRes
        public static final int array_stream_dvr = 0x7f03002a;
        @ArrayRes
        public static final int array_tab_func = 0x7f03002b;
        @ArrayRes
        public static final int array_time_format = 0x7f03002c;
        @ArrayRes
        public static final int array_time_setting = 0x7f03002d;
        @ArrayRes
        public static final int array_time_zone = 0x7f03002e;
        @ArrayRes
        public static final int array_time_zone_oct = 0x7f03002f;
        @ArrayRes
        public static final int array_week = 0x7f030030;
        @ArrayRes
        public static final int more_function_array = 0x7f030031;
        @ArrayRes
        public static final int play_function_array = 0x7f030032;
        @ArrayRes
        public static final int play_function_check_video_array = 0x7f030033;
        /**
         * Entry 0x34 is 52, matching this field's position as the 52nd in the class. The entries
         * here are therefore 1-based and contiguous.
         */
        @ArrayRes
        public static final int play_multiscreen_array = 0x7f030034;
    }
}
