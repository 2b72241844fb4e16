package com.draneto.CloudSee.customer;

import android.support.annotation.DrawableRes;

/**
 * Every member is a static final int initialised with a literal, so each one is a compile-time
 * constant. That lets it appear in annotation arguments and switch case labels, where the values
 * in an ordinary R class that are not final cannot. The compiler also inlines the value into each
 * class that reads it, so changing a number here does not reach already-compiled callers until
 * they are rebuilt.
 */
public final class R2 {

	/**
	 * The lower-case nested class name mirrors R.drawable, so a reference reads R2.drawable.name.
	 * The entries are in strict alphabetical order by name, and the ids rise by exactly one per
	 * entry, from 0x7f090321 to 0x7f090448. That is 0x448 - 0x321 + 1 = 296 constants. A name
	 * inserted in the middle shifts every later id by one, so these numbers must be regenerated
	 * together with the resource table and never edited one at a time.
	 */
	public static final class drawable {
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
	}
	
}
