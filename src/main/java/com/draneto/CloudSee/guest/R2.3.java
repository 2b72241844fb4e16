package com.draneto.CloudSee.guest;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. It can appear in annotation arguments and switch case labels, and javac copies the
 * value into each class that reads it. If a value changes, every user must be recompiled, or it
 * keeps the old number.
 */
public final class R2 {
    /**
     * This holds only view ids. No two fields may share a value, because a lookup by id returns
     * the first view that matches, and two equal case labels in one switch will not compile. The
     * values run from 0x7f0c00a3 to 0x7f0c0209 with no gaps: 0x209 - 0xa3 = 521 - 163 = 358, plus
     * one gives the 359 fields below.
     */
    public static final class id {
        @IdRes
        public static final int btn_look_video = 0x7f0c00a3;
        /**
         * Fields are in ASCII order of their names, and each one is one greater than the field
         * before it: btn_look_video is 0x7f0c00a3, so btn_mixline is 0x7f0c00a4. A new name put in
         * the middle shifts every later value by one. That is harmless only if all code reads
         * these fields by name and never stores the raw numbers.
         */
        @IdRes
        public static final int btn_mixline = 0x7f0c00a4;
        @IdRes
        public static final int btn_move = 0x7f0c00a5;
        @IdRes
        public static final int btn_negative = 0x7f0c00a6;
        @IdRes
        public static final int btn_next = 0x7f0c00a7;
        @IdRes
        public static final int btn_next_for_checkview = 0x7f0c00a8;
        @IdRes
        public static final int btn_ok = 0x7f0c00a9;
        @IdRes
        public static final int btn_positive = 0x7f0c00aa;
        @IdRes
        public static final int btn_refresh = 0x7f0c00ab;
        @IdRes
        public static final int btn_region = 0x7f0c00ac;
        @IdRes
        public static final int btn_register = 0x7f0c00ad;
        @IdRes
        public static final int btn_research = 0x7f0c00ae;
        @IdRes
        public static final int btn_reset = 0x7f0c00af;
        @IdRes
        public static final int btn_result = 0x7f0c00b0;
        @IdRes
        public static final int btn_save = 0x7f0c00b1;
        @IdRes
        public static final int btn_search = 0x7f0c00b2;
        @IdRes
        public static final int btn_share = 0x7f0c00b3;
        @IdRes
        public static final int btn_start = 0x7f0c00b4;
        @IdRes
        public static final int btn_submit = 0x7f0c00b5;
        @IdRes
        public static final int btn_sure = 0x7f0c00b6;
        @IdRes
        public static final int btn_switch_net = 0x7f0c00b7;
        @IdRes
        public static final int btn_wifi_save = 0x7f0c00b8;
        @IdRes
        public static final int buttonPanel = 0x7f0c00b9;
        @IdRes
        public static final int button_jump = 0x7f0c00ba;
        @IdRes
        public static final int calendarViewPager = 0x7f0c00bb;
        @IdRes
        public static final int calendar_layout = 0x7f0c00bc;
        @IdRes
        public static final int call_himg = 0x7f0c00bd;
        @IdRes
        public static final int call_movebtn = 0x7f0c00be;
        @IdRes
        public static final int cancel_action = 0x7f0c00bf;
        @IdRes
        public static final int capture_himg = 0x7f0c00c0;
        @IdRes
        public static final int capture_img = 0x7f0c00c1;
        @IdRes
        public static final int card = 0x7f0c00c2;
        @IdRes
        public static final int center = 0x7f0c00c3;
        /**
         * centerCrop and center_crop (a few lines below) are separate ids, 0x7f0c00c4 and
         * 0x7f0c00c6. A view declared with one is not found by a lookup with the other.
         */
        @IdRes
        public static final int centerCrop = 0x7f0c00c4;
        /**
         * The same holds for centerInside (0x7f0c00c5) and center_inside (0x7f0c00c7). Only the
         * exact name gives the matching id.
         */
        @IdRes
        public static final int centerInside = 0x7f0c00c5;
        @IdRes
        public static final int center_crop = 0x7f0c00c6;
        @IdRes
        public static final int center_inside = 0x7f0c00c7;
        @IdRes
        public static final int center_title = 0x7f0c00c8;
        @IdRes
        public static final int change_bg = 0x7f0c00c9;
        @IdRes
        public static final int changestream_close_img = 0x7f0c00ca;
        @IdRes
        public static final int changestream_gridview = 0x7f0c00cb;
        @IdRes
        public static final int changestream_himg = 0x7f0c00cc;
        @IdRes
        public static final int changingstream_textview = 0x7f0c00cd;
        @IdRes
        public static final int channel_gridView = 0x7f0c00ce;
        @IdRes
        public static final int channel_name = 0x7f0c00cf;
        @IdRes
        public static final int check_video_gridview = 0x7f0c00d0;
        @IdRes
        public static final int check_video_layout = 0x7f0c00d1;
        @IdRes
        public static final int checkbox = 0x7f0c00d2;
        @IdRes
        public static final int checked = 0x7f0c00d3;
        @IdRes
        public static final int chronometer = 0x7f0c00d4;
        @IdRes
        public static final int ci_user_photo = 0x7f0c00d5;
        /**
         * ci_user_photo_ differs from ci_user_photo only by the trailing underscore, and the two
         * ids are 0x7f0c00d6 and 0x7f0c00d5. Mixing them up still compiles but finds a different
         * view, or none.
         */
        @IdRes
        public static final int ci_user_photo_ = 0x7f0c00d6;
        @IdRes
        public static final int circle = 0x7f0c00d7;
        @IdRes
        public static final int ck_all = 0x7f0c00d8;
        @IdRes
        public static final int ck_del_switch = 0x7f0c00d9;
        @IdRes
        public static final int ck_ip_conn = 0x7f0c00da;
        @IdRes
        public static final int ck_not_prompt = 0x7f0c00db;
        @IdRes
        public static final int ck_selected = 0x7f0c00dc;
        @IdRes
        public static final int clickFollow = 0x7f0c00dd;
        @IdRes
        public static final int cloud_protocol = 0x7f0c00de;
        @IdRes
        public static final int cloud_protocol_dropdown = 0x7f0c00df;
        @IdRes
        public static final int cloud_protocol_layout = 0x7f0c00e0;
        @IdRes
        public static final int cloudseeidet = 0x7f0c00e1;
        @IdRes
        public static final int collapseActionView = 0x7f0c00e2;
        @IdRes
        public static final int collection_img = 0x7f0c00e3;
        @IdRes
        public static final int collection_img_fullScreen = 0x7f0c00e4;
        @IdRes
        public static final int collection_recyclerView = 0x7f0c00e5;
        @IdRes
        public static final int container = 0x7f0c00e6;
        @IdRes
        public static final int container_top_id = 0x7f0c00e7;
        @IdRes
        public static final int content = 0x7f0c00e8;
        @IdRes
        public static final int contentPanel = 0x7f0c00e9;
        @IdRes
        public static final int content_icon = 0x7f0c00ea;
        @IdRes
        public static final int content_icon_r = 0x7f0c00eb;
        @IdRes
        public static final int content_layout = 0x7f0c00ec;
        @IdRes
        public static final int content_lyt = 0x7f0c00ed;
        @IdRes
        public static final int content_text = 0x7f0c00ee;
        @IdRes
        public static final int content_text_r = 0x7f0c00ef;
        @IdRes
        public static final int coordinator = 0x7f0c00f0;
        @IdRes
        public static final int crop_activity = 0x7f0c00f1;
        @IdRes
        public static final int crop_close = 0x7f0c00f2;
        @IdRes
        public static final int crop_sure = 0x7f0c00f3;
        @IdRes
        public static final int currentimage = 0x7f0c00f4;
        @IdRes
        public static final int cursor = 0x7f0c00f5;
        @IdRes
        public static final int custom = 0x7f0c00f6;
        @IdRes
        public static final int customPanel = 0x7f0c00f7;
        @IdRes
        public static final int custom_alarm_layout = 0x7f0c00f8;
        @IdRes
        public static final int customize_switch = 0x7f0c00f9;
        @IdRes
        public static final int datepicker = 0x7f0c00fa;
        @IdRes
        public static final int daywheel = 0x7f0c00fb;
        @IdRes
        public static final int decode = 0x7f0c00fc;
        @IdRes
        public static final int decode_failed = 0x7f0c00fd;
        @IdRes
        public static final int decode_succeeded = 0x7f0c00fe;
        @IdRes
        public static final int decor_content_parent = 0x7f0c00ff;
        @IdRes
        public static final int default_activity_button = 0x7f0c0100;
        @IdRes
        public static final int delete_img = 0x7f0c0101;
        @IdRes
        public static final int delete_img_fullScreen = 0x7f0c0102;
        @IdRes
        public static final int deset_btn_neg = 0x7f0c0103;
        @IdRes
        public static final int deset_btn_pos = 0x7f0c0104;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c0105;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c0106;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c0107;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c0108;
        @IdRes
        public static final int design_navigation_view = 0x7f0c0109;
        @IdRes
        public static final int deswifieye = 0x7f0c010a;
        @IdRes
        public static final int deswifiname = 0x7f0c010b;
        @IdRes
        public static final int deswifipwd = 0x7f0c010c;
        @IdRes
        public static final int deswifistate = 0x7f0c010d;
        @IdRes
        public static final int details_Fabulous = 0x7f0c010e;
        @IdRes
        public static final int details_Fabulous_Number = 0x7f0c010f;
        @IdRes
        public static final int details_Title = 0x7f0c0110;
        @IdRes
        public static final int details_comment_content = 0x7f0c0111;
        @IdRes
        public static final int details_content_webView = 0x7f0c0112;
        @IdRes
        public static final int details_head_answer = 0x7f0c0113;
        @IdRes
        public static final int details_head_follow = 0x7f0c0114;
        /**
         * The spelling tiem is part of the name. Code must use details_head_tiem_1 as written,
         * since a corrected spelling refers to no field here.
         */
        @IdRes
        public static final int details_head_tiem_1 = 0x7f0c0115;
        @IdRes
        public static final int details_head_tiem_2 = 0x7f0c0116;
        @IdRes
        public static final int details_head_tiem_3 = 0x7f0c0117;
        @IdRes
        public static final int details_head_type_1 = 0x7f0c0118;
        @IdRes
        public static final int details_head_type_2 = 0x7f0c0119;
        @IdRes
        public static final int details_head_type_3 = 0x7f0c011a;
        @IdRes
        public static final int details_recyclerView = 0x7f0c011b;
        @IdRes
        public static final int details_time = 0x7f0c011c;
        @IdRes
        public static final int details_userName = 0x7f0c011d;
        @IdRes
        public static final int details_userName_photo = 0x7f0c011e;
        @IdRes
        public static final int details_userName_photo_1 = 0x7f0c011f;
        @IdRes
        public static final int details_userName_photo_2 = 0x7f0c0120;
        @IdRes
        public static final int details_userName_photo_3 = 0x7f0c0121;
        @IdRes
        public static final int details_userName_photo_follow = 0x7f0c0122;
        @IdRes
        public static final int details_view_1 = 0x7f0c0123;
        @IdRes
        public static final int details_view_2 = 0x7f0c0124;
        @IdRes
        public static final int dev_type_icon = 0x7f0c0125;
        @IdRes
        public static final int devlist_layout = 0x7f0c0126;
        @IdRes
        public static final int devset_checkbox = 0x7f0c0127;
        @IdRes
        public static final int devset_checkbox_bottom = 0x7f0c0128;
        @IdRes
        public static final int devset_divider_bottom = 0x7f0c0129;
        @IdRes
        public static final int devset_divider_bottom_bottom = 0x7f0c012a;
        @IdRes
        public static final int devset_img = 0x7f0c012b;
        @IdRes
        public static final int devset_img_bottom = 0x7f0c012c;
        @IdRes
        public static final int devset_rec_alarm = 0x7f0c012d;
        @IdRes
        public static final int devset_rec_alarm_check = 0x7f0c012e;
        @IdRes
        public static final int devset_rec_alarm_tv = 0x7f0c012f;
        @IdRes
        public static final int devset_rec_allday = 0x7f0c0130;
        @IdRes
        public static final int devset_rec_allday_check = 0x7f0c0131;
        @IdRes
        public static final int devset_rec_allday_tv = 0x7f0c0132;
        @IdRes
        public static final int devset_rec_stop = 0x7f0c0133;
        @IdRes
        public static final int devset_rec_stop_check = 0x7f0c0134;
        @IdRes
        public static final int devset_rec_stop_tv = 0x7f0c0135;
        @IdRes
        public static final int devset_resetpwd_eye = 0x7f0c0136;
        @IdRes
        public static final int devset_resetpwd_pwd = 0x7f0c0137;
        @IdRes
        public static final int devset_resetpwd_user = 0x7f0c0138;
        @IdRes
        public static final int devset_sensity_progress = 0x7f0c0139;
        @IdRes
        public static final int devset_sensity_seek = 0x7f0c013a;
        @IdRes
        public static final int devset_system_resetpwd_pwd = 0x7f0c013b;
        @IdRes
        public static final int devset_system_resetpwd_user = 0x7f0c013c;
        @IdRes
        public static final int devset_zone_checkbox = 0x7f0c013d;
        @IdRes
        public static final int devset_zone_textview = 0x7f0c013e;
        @IdRes
        public static final int devset_zone_top = 0x7f0c013f;
        @IdRes
        public static final int devsetname_textview = 0x7f0c0140;
        @IdRes
        public static final int devsetname_textview_bottom = 0x7f0c0141;
        @IdRes
        public static final int devsetright_img = 0x7f0c0142;
        @IdRes
        public static final int devsetright_img_bottom = 0x7f0c0143;
        @IdRes
        public static final int devsetright_text = 0x7f0c0144;
        @IdRes
        public static final int devsetright_text_bottom = 0x7f0c0145;
        @IdRes
        public static final int devsettings_alarm_listview = 0x7f0c0146;
        @IdRes
        public static final int devsettings_main_listview = 0x7f0c0147;
        @IdRes
        public static final int devsetvalue_textview = 0x7f0c0148;
        @IdRes
        public static final int devsetvalue_textview_bottom = 0x7f0c0149;
        @IdRes
        public static final int dialog_cancel = 0x7f0c014a;
        @IdRes
        public static final int dialog_divider = 0x7f0c014b;
        @IdRes
        public static final int dialog_select = 0x7f0c014c;
        @IdRes
        public static final int dialog_title = 0x7f0c014d;
        @IdRes
        public static final int dialog_view = 0x7f0c014e;
        @IdRes
        public static final int disableHome = 0x7f0c014f;
        @IdRes
        public static final int divider = 0x7f0c0150;
        @IdRes
        public static final int divider_bottom_long = 0x7f0c0151;
        @IdRes
        public static final int divider_bottom_short = 0x7f0c0152;
        @IdRes
        public static final int divider_feedback = 0x7f0c0153;
        @IdRes
        public static final int divider_short_0 = 0x7f0c0154;
        @IdRes
        public static final int divider_short_1 = 0x7f0c0155;
        @IdRes
        public static final int divider_top = 0x7f0c0156;
        @IdRes
        public static final int divider_vertical = 0x7f0c0157;
        @IdRes
        public static final int dnset = 0x7f0c0158;
        @IdRes
        public static final int do_logout = 0x7f0c0159;
        @IdRes
        public static final int doorbell_switch = 0x7f0c015a;
        @IdRes
        public static final int doublecall_close_img = 0x7f0c015b;
        @IdRes
        public static final int doublecall_layout = 0x7f0c015c;
        @IdRes
        public static final int doublecall_ver_btn = 0x7f0c015d;
        @IdRes
        public static final int doublecall_ver_tv = 0x7f0c015e;
        @IdRes
        public static final int down_img = 0x7f0c015f;
        @IdRes
        public static final int down_line = 0x7f0c0160;
        @IdRes
        public static final int drag_content_view = 0x7f0c0161;
        @IdRes
        public static final int drag_view = 0x7f0c0162;
        @IdRes
        public static final int duiba_image_id = 0x7f0c0163;
        @IdRes
        public static final int dynamic_recyclerView = 0x7f0c0164;
        @IdRes
        public static final int edit_imageView = 0x7f0c0165;
        @IdRes
        public static final int edit_query = 0x7f0c0166;
        @IdRes
        public static final int editview_ssid = 0x7f0c0167;
        @IdRes
        public static final int editview_ssid_pwd = 0x7f0c0168;
        @IdRes
        public static final int empty = 0x7f0c0169;
        @IdRes
        public static final int encode_failed = 0x7f0c016a;
        @IdRes
        public static final int encode_succeeded = 0x7f0c016b;
        @IdRes
        public static final int end = 0x7f0c016c;
        @IdRes
        public static final int end_padder = 0x7f0c016d;
        @IdRes
        public static final int end_time = 0x7f0c016e;
        @IdRes
        public static final int entery_interlocution = 0x7f0c016f;
        @IdRes
        public static final int error = 0x7f0c0170;
        @IdRes
        public static final int et_add_device = 0x7f0c0171;
        @IdRes
        public static final int et_channel = 0x7f0c0172;
        @IdRes
        public static final int et_channel_nickname = 0x7f0c0173;
        @IdRes
        public static final int et_comment = 0x7f0c0174;
        @IdRes
        public static final int et_company = 0x7f0c0175;
        @IdRes
        public static final int et_fb_name = 0x7f0c0176;
        @IdRes
        public static final int et_guid = 0x7f0c0177;
        @IdRes
        public static final int et_ip = 0x7f0c0178;
        @IdRes
        public static final int et_keywords = 0x7f0c0179;
        @IdRes
        public static final int et_name = 0x7f0c017a;
        @IdRes
        public static final int et_new_id = 0x7f0c017b;
        @IdRes
        public static final int et_new_pwd = 0x7f0c017c;
        @IdRes
        public static final int et_nickname = 0x7f0c017d;
        @IdRes
        public static final int et_number = 0x7f0c017e;
        @IdRes
        public static final int et_osd = 0x7f0c017f;
        @IdRes
        public static final int et_password = 0x7f0c0180;
        @IdRes
        public static final int et_phone = 0x7f0c0181;
        @IdRes
        public static final int et_port = 0x7f0c0182;
        @IdRes
        public static final int et_pwd = 0x7f0c0183;
        @IdRes
        public static final int et_reason = 0x7f0c0184;
        @IdRes
        public static final int et_ssid = 0x7f0c0185;
        @IdRes
        public static final int et_ssid_pwd = 0x7f0c0186;
        @IdRes
        public static final int et_user = 0x7f0c0187;
        @IdRes
        public static final int et_username = 0x7f0c0188;
        @IdRes
        public static final int et_wifi = 0x7f0c0189;
        @IdRes
        public static final int et_wifi_pwd = 0x7f0c018a;
        @IdRes
        public static final int expand_activities_button = 0x7f0c018b;
        @IdRes
        public static final int expanded_menu = 0x7f0c018c;
        @IdRes
        public static final int express_ad_container = 0x7f0c018d;
        @IdRes
        public static final int fabulous_recyclerView = 0x7f0c018e;
        @IdRes
        public static final int fileCollection = 0x7f0c018f;
        @IdRes
        public static final int file_bottom = 0x7f0c0190;
        @IdRes
        public static final int file_cancel = 0x7f0c0191;
        @IdRes
        public static final int file_completed = 0x7f0c0192;
        @IdRes
        public static final int file_number = 0x7f0c0193;
        @IdRes
        public static final int file_select = 0x7f0c0194;
        @IdRes
        public static final int file_selectall = 0x7f0c0195;
        @IdRes
        public static final int file_selectnum = 0x7f0c0196;
        @IdRes
        public static final int filegridview = 0x7f0c0197;
        @IdRes
        public static final int fileimage = 0x7f0c0198;
        @IdRes
        public static final int filelayout = 0x7f0c0199;
        @IdRes
        public static final int filelistview = 0x7f0c019a;
        @IdRes
        public static final int filename = 0x7f0c019b;
        @IdRes
        public static final int fileqr = 0x7f0c019c;
        @IdRes
        public static final int fileselect = 0x7f0c019d;
        @IdRes
        public static final int fill = 0x7f0c019e;
        @IdRes
        public static final int fillRipple = 0x7f0c019f;
        @IdRes
        public static final int filled = 0x7f0c01a0;
        @IdRes
        public static final int find_account_wrong = 0x7f0c01a1;
        @IdRes
        public static final int find_divider_1 = 0x7f0c01a2;
        @IdRes
        public static final int find_divider_2 = 0x7f0c01a3;
        @IdRes
        public static final int find_input_account = 0x7f0c01a4;
        @IdRes
        public static final int find_next_btn = 0x7f0c01a5;
        @IdRes
        public static final int finish = 0x7f0c01a6;
        @IdRes
        public static final int first_layer = 0x7f0c01a7;
        @IdRes
        public static final int firstlayout = 0x7f0c01a8;
        /**
         * fitCenter through fitXY (0x7f0c01a9 to 0x7f0c01ac) and fit_center through fit_xy
         * (0x7f0c01ad to 0x7f0c01b0) are two separate runs of four ids. A switch that handles one
         * spelling does not catch the other.
         */
        @IdRes
        public static final int fitCenter = 0x7f0c01a9;
        @IdRes
        public static final int fitEnd = 0x7f0c01aa;
        @IdRes
        public static final int fitStart = 0x7f0c01ab;
        @IdRes
        public static final int fitXY = 0x7f0c01ac;
        @IdRes
        public static final int fit_center = 0x7f0c01ad;
        @IdRes
        public static final int fit_end = 0x7f0c01ae;
        @IdRes
        public static final int fit_start = 0x7f0c01af;
        @IdRes
        public static final int fit_xy = 0x7f0c01b0;
        @IdRes
        public static final int fixed = 0x7f0c01b1;
        @IdRes
        public static final int fl = 0x7f0c01b2;
        @IdRes
        public static final int fl_comment = 0x7f0c01b3;
        @IdRes
        public static final int fl_qrcode = 0x7f0c01b4;
        @IdRes
        public static final int flash = 0x7f0c01b5;
        @IdRes
        public static final int flashbt_new = 0x7f0c01b6;
        @IdRes
        public static final int flyt_add = 0x7f0c01b7;
        @IdRes
        public static final int flyt_banner = 0x7f0c01b8;
        @IdRes
        public static final int flyt_content = 0x7f0c01b9;
        @IdRes
        public static final int flyt_del_shade = 0x7f0c01ba;
        @IdRes
        public static final int flyt_right = 0x7f0c01bb;
        @IdRes
        public static final int focusCrop = 0x7f0c01bc;
        @IdRes
        public static final int foldername = 0x7f0c01bd;
        @IdRes
        public static final int footer = 0x7f0c01be;
        @IdRes
        public static final int forever = 0x7f0c01bf;
        @IdRes
        public static final int frame = 0x7f0c01c0;
        @IdRes
        public static final int frame_entry = 0x7f0c01c1;
        @IdRes
        public static final int full_img = 0x7f0c01c2;
        @IdRes
        public static final int full_img_checkVideo = 0x7f0c01c3;
        @IdRes
        public static final int fullscreen = 0x7f0c01c4;
        @IdRes
        public static final int func_img = 0x7f0c01c5;
        @IdRes
        public static final int func_img_gif = 0x7f0c01c6;
        @IdRes
        public static final int func_layout = 0x7f0c01c7;
        @IdRes
        public static final int func_name = 0x7f0c01c8;
        @IdRes
        public static final int gatewayet = 0x7f0c01c9;
        @IdRes
        public static final int ghost_view = 0x7f0c01ca;
        @IdRes
        public static final int gif_load_qr = 0x7f0c01cb;
        @IdRes
        public static final int gif_loading_bitmap = 0x7f0c01cc;
        @IdRes
        public static final int gone = 0x7f0c01cd;
        @IdRes
        public static final int gozhilian_tips = 0x7f0c01ce;
        @IdRes
        public static final int grid_content = 0x7f0c01cf;
        @IdRes
        public static final int grid_img = 0x7f0c01d0;
        @IdRes
        public static final int group_divider = 0x7f0c01d1;
        @IdRes
        public static final int guid_name_checkVideo = 0x7f0c01d2;
        @IdRes
        public static final int gv_ad = 0x7f0c01d3;
        @IdRes
        public static final int gv_channels = 0x7f0c01d4;
        @IdRes
        public static final int gv_device = 0x7f0c01d5;
        @IdRes
        public static final int gv_layout = 0x7f0c01d6;
        @IdRes
        public static final int gv_order = 0x7f0c01d7;
        @IdRes
        public static final int helpimg = 0x7f0c01d8;
        @IdRes
        public static final int helplayout = 0x7f0c01d9;
        @IdRes
        public static final int home = 0x7f0c01da;
        @IdRes
        public static final int homeAsUp = 0x7f0c01db;
        @IdRes
        public static final int horplayhelp = 0x7f0c01dc;
        @IdRes
        public static final int horplayhelp_viewpager = 0x7f0c01dd;
        @IdRes
        public static final int hot_recommend = 0x7f0c01de;
        @IdRes
        public static final int hot_recyclerView = 0x7f0c01df;
        @IdRes
        public static final int hourwheel = 0x7f0c01e0;
        @IdRes
        public static final int ib_collection = 0x7f0c01e1;
        @IdRes
        public static final int ib_comment = 0x7f0c01e2;
        @IdRes
        public static final int ib_fabulous = 0x7f0c01e3;
        @IdRes
        public static final int ib_like = 0x7f0c01e4;
        @IdRes
        public static final int icon = 0x7f0c01e5;
        @IdRes
        public static final int icon_group = 0x7f0c01e6;
        @IdRes
        public static final int ifRoom = 0x7f0c01e7;
        @IdRes
        public static final int image = 0x7f0c01e8;
        /**
         * imageView (0x7f0c01e9) and imageview (0x7f0c01f0) are different fields, because Java
         * names are case-sensitive. Uppercase letters sort before underscore and lowercase in
         * ASCII, which is why image_close and imagepager come between them.
         */
        @IdRes
        public static final int imageView = 0x7f0c01e9;
        @IdRes
        public static final int imageView_1 = 0x7f0c01ea;
        @IdRes
        public static final int imageView_2 = 0x7f0c01eb;
        @IdRes
        public static final int imageView_3 = 0x7f0c01ec;
        @IdRes
        public static final int image_close = 0x7f0c01ed;
        @IdRes
        public static final int image_content = 0x7f0c01ee;
        @IdRes
        public static final int imagepager = 0x7f0c01ef;
        /**
         * imageview_4 and imageview_5 belong to the lowercase imageview series. imageView_1 to
         * imageView_3 belong to the mixed-case one. A loop that builds names from a counter cannot
         * run across both series with a single prefix.
         */
        @IdRes
        public static final int imageview = 0x7f0c01f0;
        @IdRes
        public static final int imageview_4 = 0x7f0c01f1;
        @IdRes
        public static final int imageview_5 = 0x7f0c01f2;
        @IdRes
        public static final int img = 0x7f0c01f3;
        @IdRes
        public static final int in_result = 0x7f0c01f4;
        @IdRes
        public static final int in_search = 0x7f0c01f5;
        @IdRes
        public static final int indicator = 0x7f0c01f6;
        @IdRes
        public static final int info = 0x7f0c01f7;
        @IdRes
        public static final int information_comment_total = 0x7f0c01f8;
        @IdRes
        public static final int information_details_Title_1 = 0x7f0c01f9;
        @IdRes
        public static final int information_details_Title_2 = 0x7f0c01fa;
        @IdRes
        public static final int information_details_Title_3 = 0x7f0c01fb;
        @IdRes
        public static final int information_item_content = 0x7f0c01fc;
        @IdRes
        public static final int information_item_fabulous = 0x7f0c01fd;
        @IdRes
        public static final int information_recyclerView = 0x7f0c01fe;
        @IdRes
        public static final int information_tiem = 0x7f0c01ff;
        @IdRes
        public static final int information_userName_photo = 0x7f0c0200;
        @IdRes
        public static final int information_username = 0x7f0c0201;
        @IdRes
        public static final int invisible = 0x7f0c0202;
        @IdRes
        public static final int ipcwifilayout = 0x7f0c0203;
        @IdRes
        public static final int ipcwifilistview = 0x7f0c0204;
        @IdRes
        public static final int ipet = 0x7f0c0205;
        @IdRes
        public static final int italic = 0x7f0c0206;
        /**
         * The 140 in item_height_140 is only part of the name. The id value is 0x7f0c0207 and
         * carries no height.
         */
        @IdRes
        public static final int item_height_140 = 0x7f0c0207;
        @IdRes
        public static final int item_layout = 0x7f0c0208;
        /**
         * This is the highest value in the block, 0x7f0c0209. If the next view id were added here,
         * it would take 0x7f0c020a, provided its name sorts after this one.
         */
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0209;
    }
}
