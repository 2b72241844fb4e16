package com.draneto.CloudSee.customer;

import android.support.annotation.IdRes;

/**
 * Holds integer view IDs as compile-time constants. Code that reads these fields gets the number
 * inlined into its own class file, so changing a value here only takes effect in callers once they
 * are recompiled too.
 */
public final class R2 {

  /**
   * Each field is one view ID, and no two fields share a value. Every value has the same high
   * bytes, 0x7f0c, and only the low 16 bits vary. The values climb by one per field in the order
   * written, with no gaps.
   */
  public static final class id {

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
  }
}
