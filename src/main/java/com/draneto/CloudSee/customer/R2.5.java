package com.draneto.CloudSee.customer;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field is a static final int set from a constant expression, so each is a compile-time
 * constant. Callers can therefore use these names in switch case labels and annotation arguments,
 * where Java accepts only constants. It also means the number is copied into each calling class
 * when that class is compiled. Changing a value here has no effect on a caller until the caller is
 * recompiled too.
 */
public final class R2 {

    /**
     * View ids. Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a
     * type byte, then a 16-bit entry index. For example, view_gone is 0x7f0c05a6, which splits
     * into package 0x7f, type 0x0c and entry 0x05a6. Every field in this class shares package 0x7f
     * and type 0x0c. The entries rise by exactly one per field in name order, from 0x05a6 to
     * 0x05e9, which gives 68 fields.
     */
    public static final class id {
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
    }
}
