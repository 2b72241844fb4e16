package com.draneto.CloudSee.customer;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as compile-time int constants. Because each field is static final
 * with a literal initializer, javac copies the value into every class that reads it. Changing a
 * number here therefore has no effect on already-compiled callers until they are rebuilt. Nothing
 * in this file derives the numbers, so they must be kept in step with the ids the build assigns to
 * the same names by hand.
 */
public final class R2 {

	/**
	 * The lower-case nested class name makes references read as R2.drawable.name. The nested class
	 * is final and holds only constants, so it carries no state and needs no instance to use.
	 */
	public final static class drawable {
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
	}
}
