package com.draneto.CloudSee.guest;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Holds integer resource identifiers grouped by resource type, with one nested class per type.
 * Every field is static final and set from a literal, so each is a compile-time constant. That
 * lets it serve as an annotation argument or a switch case label. It also means the compiler
 * copies the value into each calling class, so a changed value here reaches callers only after
 * they are recompiled too. No two fields in one nested class share a value; a duplicate would make
 * two names resolve to the same resource.
 */
public final class R2 {

    /**
     * Color resource identifiers. Each value is an ID to be resolved through Resources or
     * ContextCompat, not an ARGB color. Passing one straight to a method that takes a color int
     * would paint an arbitrary color rather than fail. A value that no longer matches the ID in
     * the built resource table resolves to some other color resource or throws
     * Resources.NotFoundException.
     */
    public static final class color {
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
        /**
         * Order is by plain character comparison of the names, so accent_material_dark follows the
         * last abc_ name ('b' before 'c') and takes the next entry, 0x001a.
         */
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
    }

    /**
     * Dimension resource identifiers, all sharing the 0x7f08 prefix; for example, 0x7f080097 is
     * entry 0x0097. Resolve them with getDimension, getDimensionPixelSize or
     * getDimensionPixelOffset. The int itself is never a size in pixels or dp.
     */
    public static final class dimen {
        @DimenRes
        public static final int dialog_view_height = 0x7f080097;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f080098;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f080099;
        @DimenRes
        public static final int divide_line_height = 0x7f08009a;
        @DimenRes
        public static final int fab_margin = 0x7f08009b;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f08009c;
        @DimenRes
        public static final int fastscroll_margin = 0x7f08009d;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f08009e;
        @DimenRes
        public static final int find_function_icon_size = 0x7f08009f;
        @DimenRes
        public static final int gif_progress_loading = 0x7f0800a0;
        @DimenRes
        public static final int guid_dot_radius = 0x7f0800a1;
        @DimenRes
        public static final int guid_top = 0x7f0800a2;
        @DimenRes
        public static final int head_border = 0x7f0800a3;
        @DimenRes
        public static final int head_size = 0x7f0800a4;
        /**
         * The number in a name such as height_10 is only part of the name; the actual size comes
         * from the resource value, not from this constant. Names sort as strings rather than by
         * that number, so height_100 and height_105 come before height_2, and the IDs follow the
         * same order.
         */
        @DimenRes
        public static final int height_10 = 0x7f0800a5;
        @DimenRes
        public static final int height_100 = 0x7f0800a6;
        @DimenRes
        public static final int height_105 = 0x7f0800a7;
        @DimenRes
        public static final int height_120 = 0x7f0800a8;
        @DimenRes
        public static final int height_140 = 0x7f0800a9;
        @DimenRes
        public static final int height_160 = 0x7f0800aa;
        @DimenRes
        public static final int height_170 = 0x7f0800ab;
        @DimenRes
        public static final int height_2 = 0x7f0800ac;
        @DimenRes
        public static final int height_20 = 0x7f0800ad;
        @DimenRes
        public static final int height_200 = 0x7f0800ae;
        @DimenRes
        public static final int height_25 = 0x7f0800af;
        @DimenRes
        public static final int height_30 = 0x7f0800b0;
        @DimenRes
        public static final int height_33 = 0x7f0800b1;
        @DimenRes
        public static final int height_35 = 0x7f0800b2;
        @DimenRes
        public static final int height_38 = 0x7f0800b3;
        @DimenRes
        public static final int height_40 = 0x7f0800b4;
        @DimenRes
        public static final int height_45 = 0x7f0800b5;
        @DimenRes
        public static final int height_48 = 0x7f0800b6;
        @DimenRes
        public static final int height_5 = 0x7f0800b7;
        @DimenRes
        public static final int height_50 = 0x7f0800b8;
        @DimenRes
        public static final int height_60 = 0x7f0800b9;
        @DimenRes
        public static final int height_7 = 0x7f0800ba;
        @DimenRes
        public static final int height_70 = 0x7f0800bb;
        @DimenRes
        public static final int height_80 = 0x7f0800bc;
        @DimenRes
        public static final int height_90 = 0x7f0800bd;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0800be;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0800bf;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0800c0;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0800c1;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0800c2;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0800c3;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0800c4;
        @DimenRes
        public static final int ic_drawable_padding = 0x7f0800c5;
        @DimenRes
        public static final int icon_album_nofile_height = 0x7f0800c6;
        @DimenRes
        public static final int icon_album_nofile_width = 0x7f0800c7;
        @DimenRes
        public static final int icon_height = 0x7f0800c8;
        @DimenRes
        public static final int icon_height_small = 0x7f0800c9;
        @DimenRes
        public static final int icon_width = 0x7f0800ca;
        @DimenRes
        public static final int icon_width_small = 0x7f0800cb;
        @DimenRes
        public static final int item_offset = 0x7f0800cc;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800cd;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800ce;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800cf;
        @DimenRes
        public static final int left_menu_avtar_size = 0x7f0800d0;
        @DimenRes
        public static final int left_menu_func_height = 0x7f0800d1;
        @DimenRes
        public static final int left_menu_func_size = 0x7f0800d2;
        @DimenRes
        public static final int left_menu_func_top = 0x7f0800d3;
        @DimenRes
        public static final int left_menu_width = 0x7f0800d4;
        /**
         * Same string ordering as the height_ names: margin_10 comes before margin_100 because it
         * is a prefix of it, and margin_2 lands after margin_19.
         */
        @DimenRes
        public static final int margin_0 = 0x7f0800d5;
        @DimenRes
        public static final int margin_1 = 0x7f0800d6;
        @DimenRes
        public static final int margin_10 = 0x7f0800d7;
        @DimenRes
        public static final int margin_100 = 0x7f0800d8;
        @DimenRes
        public static final int margin_11 = 0x7f0800d9;
        @DimenRes
        public static final int margin_12 = 0x7f0800da;
        @DimenRes
        public static final int margin_13 = 0x7f0800db;
        @DimenRes
        public static final int margin_14 = 0x7f0800dc;
        @DimenRes
        public static final int margin_15 = 0x7f0800dd;
        @DimenRes
        public static final int margin_150 = 0x7f0800de;
        @DimenRes
        public static final int margin_16 = 0x7f0800df;
        @DimenRes
        public static final int margin_17 = 0x7f0800e0;
        @DimenRes
        public static final int margin_18 = 0x7f0800e1;
        @DimenRes
        public static final int margin_19 = 0x7f0800e2;
        @DimenRes
        public static final int margin_2 = 0x7f0800e3;
        @DimenRes
        public static final int margin_20 = 0x7f0800e4;
        @DimenRes
        public static final int margin_22 = 0x7f0800e5;
        @DimenRes
        public static final int margin_23 = 0x7f0800e6;
        @DimenRes
        public static final int margin_24 = 0x7f0800e7;
        @DimenRes
        public static final int margin_25 = 0x7f0800e8;
        @DimenRes
        public static final int margin_26 = 0x7f0800e9;
        @DimenRes
        public static final int margin_27 = 0x7f0800ea;
        /**
         * margin_2_px sits between margin_27 and margin_3 because '_' (0x5F) compares after '7'
         * (0x37) but the '2' still compares before '3'.
         */
        @DimenRes
        public static final int margin_2_px = 0x7f0800eb;
        @DimenRes
        public static final int margin_3 = 0x7f0800ec;
        @DimenRes
        public static final int margin_30 = 0x7f0800ed;
        @DimenRes
        public static final int margin_32 = 0x7f0800ee;
        @DimenRes
        public static final int margin_34 = 0x7f0800ef;
        @DimenRes
        public static final int margin_35 = 0x7f0800f0;
        @DimenRes
        public static final int margin_36 = 0x7f0800f1;
        @DimenRes
        public static final int margin_39 = 0x7f0800f2;
        @DimenRes
        public static final int margin_4 = 0x7f0800f3;
        @DimenRes
        public static final int margin_40 = 0x7f0800f4;
        @DimenRes
        public static final int margin_42 = 0x7f0800f5;
        @DimenRes
        public static final int margin_45 = 0x7f0800f6;
        @DimenRes
        public static final int margin_48 = 0x7f0800f7;
        @DimenRes
        public static final int margin_5 = 0x7f0800f8;
        @DimenRes
        public static final int margin_50 = 0x7f0800f9;
        @DimenRes
        public static final int margin_52 = 0x7f0800fa;
        @DimenRes
        public static final int margin_55 = 0x7f0800fb;
        @DimenRes
        public static final int margin_57 = 0x7f0800fc;
        @DimenRes
        public static final int margin_6 = 0x7f0800fd;
        @DimenRes
        public static final int margin_60 = 0x7f0800fe;
        @DimenRes
        public static final int margin_7 = 0x7f0800ff;
        @DimenRes
        public static final int margin_75 = 0x7f080100;
        @DimenRes
        public static final int margin_8 = 0x7f080101;
        @DimenRes
        public static final int margin_9 = 0x7f080102;
        /**
         * The names with a double underscore come after margin_9 because '_' compares after every
         * digit. Their IDs continue the same run without a gap.
         */
        @DimenRes
        public static final int margin__1 = 0x7f080103;
        @DimenRes
        public static final int margin__12 = 0x7f080104;
        @DimenRes
        public static final int margin__2 = 0x7f080105;
        @DimenRes
        public static final int margin__3 = 0x7f080106;
        @DimenRes
        public static final int margin__30 = 0x7f080107;
        @DimenRes
        public static final int margin__4 = 0x7f080108;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f080109;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f08010a;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f08010b;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f08010c;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f08010d;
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
        public static final int size_16 = 0x7f08015d;
        @DimenRes
        public static final int size_55 = 0x7f08015e;
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f08015f;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f080160;
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f080161;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f080162;
        @DimenRes
        public static final int tab_size_height = 0x7f080163;
        @DimenRes
        public static final int tab_size_width = 0x7f080164;
        /**
         * text_size_9 is last in this group for the same reason: '9' compares after the '2' of
         * text_size_28.
         */
        @DimenRes
        public static final int text_size_10 = 0x7f080165;
        @DimenRes
        public static final int text_size_11 = 0x7f080166;
        @DimenRes
        public static final int text_size_12 = 0x7f080167;
        @DimenRes
        public static final int text_size_13 = 0x7f080168;
        @DimenRes
        public static final int text_size_14 = 0x7f080169;
        @DimenRes
        public static final int text_size_15 = 0x7f08016a;
        @DimenRes
        public static final int text_size_16 = 0x7f08016b;
        @DimenRes
        public static final int text_size_17 = 0x7f08016c;
        @DimenRes
        public static final int text_size_18 = 0x7f08016d;
        @DimenRes
        public static final int text_size_20 = 0x7f08016e;
        @DimenRes
        public static final int text_size_23 = 0x7f08016f;
        @DimenRes
        public static final int text_size_24 = 0x7f080170;
        @DimenRes
        public static final int text_size_28 = 0x7f080171;
        @DimenRes
        public static final int text_size_9 = 0x7f080172;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f080173;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f080174;
        @DimenRes
        public static final int tooltip_margin = 0x7f080175;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f080176;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f080177;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f080178;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f080179;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f08017a;
        @DimenRes
        public static final int topbar_btn_width = 0x7f08017b;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f08017c;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f08017d;
        @DimenRes
        public static final int update_icon = 0x7f08017e;
        @DimenRes
        public static final int warn_height = 0x7f08017f;
        @DimenRes
        public static final int welcome_bottom_height = 0x7f080180;
        /**
         * width_1 through width_80 keep the string ordering; width_2 follows width_180 and
         * width_300 comes before width_35.
         */
        @DimenRes
        public static final int width_1 = 0x7f080181;
        @DimenRes
        public static final int width_100 = 0x7f080182;
        @DimenRes
        public static final int width_110 = 0x7f080183;
        @DimenRes
        public static final int width_150 = 0x7f080184;
        @DimenRes
        public static final int width_180 = 0x7f080185;
        @DimenRes
        public static final int width_2 = 0x7f080186;
        @DimenRes
        public static final int width_20 = 0x7f080187;
        @DimenRes
        public static final int width_230 = 0x7f080188;
        @DimenRes
        public static final int width_25 = 0x7f080189;
        @DimenRes
        public static final int width_250 = 0x7f08018a;
        @DimenRes
        public static final int width_280 = 0x7f08018b;
        @DimenRes
        public static final int width_30 = 0x7f08018c;
        @DimenRes
        public static final int width_300 = 0x7f08018d;
        @DimenRes
        public static final int width_35 = 0x7f08018e;
        @DimenRes
        public static final int width_40 = 0x7f08018f;
        @DimenRes
        public static final int width_44 = 0x7f080190;
        @DimenRes
        public static final int width_45 = 0x7f080191;
        @DimenRes
        public static final int width_50 = 0x7f080192;
        @DimenRes
        public static final int width_55 = 0x7f080193;
        @DimenRes
        public static final int width_60 = 0x7f080194;
        @DimenRes
        public static final int width_65 = 0x7f080195;
        @DimenRes
        public static final int width_70 = 0x7f080196;
        @DimenRes
        public static final int width_78 = 0x7f080197;
        @DimenRes
        public static final int width_80 = 0x7f080198;
    }
}
