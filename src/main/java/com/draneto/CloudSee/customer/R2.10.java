package com.draneto.CloudSee.customer;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Each field holds an Android resource id, not the resource's value. All fields are static final
 * int literals, so they are compile-time constants. They can be used in annotation arguments and
 * switch case labels, where only constant expressions are allowed. Each value must equal the id
 * the build gives the same-named resource. A hand-edited or stale number makes lookups fail or
 * return some other resource. Ids can change whenever resources are added or removed, so they
 * should not be saved to storage or sent across builds.
 */
public final class R2 {

    /**
     * Ids of dimension resources. An id must be resolved through the app's Resources before it
     * gives a size. For example, getDimensionPixelSize turns the id into pixels for the current
     * screen density.
     */
    public static final class dimen {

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
    }

}
