package com.draneto.CloudSee.customer;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource ids as compile-time constants. Each field is a static final int with a literal
 * value, so javac copies the number into every class that reads it. That lets the ids appear where
 * Java needs a constant expression, such as an annotation argument or a switch case label. It also
 * means a value changed here does not reach classes already compiled against the old number until
 * they are rebuilt too. The class only groups constants and is final, so it is never extended.
 */
public final class R2 {

	/**
	 * Drawable ids. Every value here has the type byte 0x09 in the resource id layout 0xPPTTEEEE,
	 * where PP is the package, TT the resource type and EEEE the entry index. A value with a
	 * different type byte would point at a different kind of resource even if it sat in this
	 * class.
	 */
	public static final class drawable {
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
	}

}
