package com.draneto.CloudSee.customer;
import android.support.annotation.IdRes;

/**
 * The class is final so the constants are read only as R2.id.name and cannot be extended. Each
 * value is a compile-time constant, so Java copies it into every class that reads it. Changing a
 * value here takes effect in those classes only after they are recompiled.
 */
public final class R2 {
    /**
     * Holds only view id constants. Each one is static final int with a literal initializer, so it
     * can be used in switch case labels and as an annotation argument, where a non-constant field
     * would not compile.
     */
    public static final class id {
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
    }
}
