package com.draneto.CloudSee.customer;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as compile-time int constants, grouped under a nested class so that
 * code refers to them as R2.drawable.name. The class is final, so it cannot be subclassed, and it
 * carries no state beyond these constants.
 */
public final class R2 {
  /**
   * The nested class is static, so its fields are reached without any instance of R2. Every field
   * is static final with a literal initializer, which makes each one a Java constant expression.
   * Such constants are allowed in places where a plain int field is not, such as annotation
   * arguments and switch case labels.
   */
  public static final class drawable {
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
  }
}
