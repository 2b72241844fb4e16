package com.draneto.CloudSee.guest;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Each field holds an Android resource identifier as a compile-time constant. Java copies such
 * constants into every class that reads them, so a changed value takes effect only after every
 * user is recompiled. Because each field is a constant expression, it can also appear in
 * annotation arguments and switch case labels, where a non-final field would not compile. Every
 * value must equal the identifier the app's resource table assigns to the same name, or lookups
 * resolve to a different resource without any error.
 */
public final class R2 {

    /**
     * Theme attribute identifiers, referenced from XML as ?attr/name. Each value splits into
     * package, type and entry as 0xPPTTEEEE. In this class the type byte is always 0x04, and
     * entries rise by one in name order.
     */
    public static final class attr {
        /**
         * 2130968577 = 0x7F040001: package 0x7F, type 0x04, entry 0x0001. Entry numbers start at 1
         * here, so the value never equals the type base 0x7F040000 itself.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activeColor = 2130968610;
        @AttrRes
        public static final int activeRadius = 2130968611;
        @AttrRes
        public static final int activeType = 2130968612;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968613;
        @AttrRes
        public static final int actualImageScaleType = 2130968614;
        @AttrRes
        public static final int actualImageUri = 2130968615;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968616;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968617;
        @AttrRes
        public static final int alertDialogStyle = 2130968618;
        @AttrRes
        public static final int alertDialogTheme = 2130968619;
        @AttrRes
        public static final int allowStacking = 2130968620;
        /**
         * This field holds the identifier of an attribute called alpha, not an alpha level.
         * Passing it where an opacity number is expected compiles but gives a meaningless value.
         */
        @AttrRes
        public static final int alpha = 2130968621;
        @AttrRes
        public static final int alphabeticModifiers = 2130968622;
        @AttrRes
        public static final int arrowHeadLength = 2130968623;
        @AttrRes
        public static final int arrowShaftLength = 2130968624;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968625;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968626;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968627;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968628;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968629;
        @AttrRes
        public static final int autoSizeTextType = 2130968630;
        @AttrRes
        public static final int background = 2130968631;
        @AttrRes
        public static final int backgroundImage = 2130968632;
        @AttrRes
        public static final int backgroundSplit = 2130968633;
        @AttrRes
        public static final int backgroundStacked = 2130968634;
        @AttrRes
        public static final int backgroundTint = 2130968635;
        @AttrRes
        public static final int backgroundTintMode = 2130968636;
        @AttrRes
        public static final int banner_default_image = 2130968637;
        @AttrRes
        public static final int banner_layout = 2130968638;
        @AttrRes
        public static final int barColor = 2130968639;
        @AttrRes
        public static final int barLength = 2130968640;
        @AttrRes
        public static final int barWidth = 2130968641;
        @AttrRes
        public static final int behavior_autoHide = 2130968642;
        @AttrRes
        public static final int behavior_fitToContents = 2130968643;
        @AttrRes
        public static final int behavior_hideable = 2130968644;
        @AttrRes
        public static final int behavior_overlapTop = 2130968645;
        @AttrRes
        public static final int behavior_peekHeight = 2130968646;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968647;
    }

    public static final class bool {
        /**
         * 2131034113 = 0x7F050001: package 0x7F, type 0x05, entry 0x0001. The field is only an
         * identifier; the true or false value is read from resources at run time, so it can differ
         * by configuration without any change here.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 2131034118;
        /**
         * Holds the identifier of the flag, not the flag itself. Testing this int directly is
         * always true-ish, because it is never zero. The boolean has to be read through the
         * resources.
         */
        @BoolRes
        public static final int use_ad = 2131034119;
    }

    public static final class color {
        /**
         * 2131100040 = 0x7F060188: package 0x7F, type 0x06, entry 0x0188. The following fields
         * step by one, e.g. more_fragment_color5 = 0x7F060189.
         */
        @ColorRes
        public static final int more_fragment_color4 = 2131100040;
        @ColorRes
        public static final int more_fragment_color5 = 2131100041;
        @ColorRes
        public static final int more_fragment_color6 = 2131100042;
        @ColorRes
        public static final int more_fragment_color7 = 2131100043;
        @ColorRes
        public static final int more_fragment_color8 = 2131100044;
        /**
         * morefragment, morefragment_colorN and more_fragment_colorN are separate entries with
         * separate identifiers. Code that reads one does not pick up a change made to another.
         */
        @ColorRes
        public static final int morefragment = 2131100045;
        /**
         * morefragment_color4 through morefragment_color7 share suffixes with more_fragment_color4
         * through more_fragment_color8. The underscore decides which identifier is used.
         */
        @ColorRes
        public static final int morefragment_color1 = 2131100046;
        @ColorRes
        public static final int morefragment_color2 = 2131100047;
        @ColorRes
        public static final int morefragment_color3 = 2131100048;
        @ColorRes
        public static final int morefragment_color4 = 2131100049;
        @ColorRes
        public static final int morefragment_color5 = 2131100050;
        @ColorRes
        public static final int morefragment_color6 = 2131100051;
        @ColorRes
        public static final int morefragment_color7 = 2131100052;
        @ColorRes
        public static final int morefragment_version = 2131100053;
        @ColorRes
        public static final int morefunctiontextcolor = 2131100054;
        @ColorRes
        public static final int moretransparent = 2131100055;
        /**
         * Entries such as this one and the other _selector and _tint names may refer to state
         * lists rather than single colors. Either way, callers receive only the identifier; what
         * it resolves to is decided by the resources.
         */
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 2131100056;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 2131100057;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 2131100058;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 2131100059;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 2131100060;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 2131100061;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 2131100062;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 2131100063;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 2131100064;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 2131100065;
        @ColorRes
        public static final int mtrl_chip_background_color = 2131100066;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 2131100067;
        @ColorRes
        public static final int mtrl_chip_ripple_color = 2131100068;
        @ColorRes
        public static final int mtrl_chip_text_color = 2131100069;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 2131100070;
        @ColorRes
        public static final int mtrl_scrim_color = 2131100071;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 2131100072;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 2131100073;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 2131100074;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 2131100075;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 2131100076;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 2131100077;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 2131100078;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 2131100079;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 2131100080;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 2131100081;
        @ColorRes
        public static final int my_bg = 2131100082;
        @ColorRes
        public static final int my_toast_bg = 2131100083;
        @ColorRes
        public static final int my_wane_shape = 2131100084;
        @ColorRes
        public static final int mydevice_modify = 2131100085;
        @ColorRes
        public static final int mydevice_online = 2131100086;
        @ColorRes
        public static final int navajowhite = 2131100087;
        @ColorRes
        public static final int navy = 2131100088;
        @ColorRes
        public static final int next_color_text_1 = 2131100089;
        @ColorRes
        public static final int next_color_text_2 = 2131100090;
        @ColorRes
        public static final int notification_action_color_filter = 2131100091;
        @ColorRes
        public static final int notification_icon_bg_color = 2131100092;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131100093;
        @ColorRes
        public static final int offline_color = 2131100094;
        @ColorRes
        public static final int oldlace = 2131100095;
        @ColorRes
        public static final int olive = 2131100096;
        @ColorRes
        public static final int olivedrab = 2131100097;
        @ColorRes
        public static final int online_color = 2131100098;
        @ColorRes
        public static final int orange = 2131100099;
        @ColorRes
        public static final int orangered = 2131100100;
        @ColorRes
        public static final int orchid = 2131100101;
        @ColorRes
        public static final int overturn = 2131100102;
        @ColorRes
        public static final int palegoldenrod = 2131100103;
        @ColorRes
        public static final int palegreen = 2131100104;
        @ColorRes
        public static final int paleturquoise = 2131100105;
        @ColorRes
        public static final int palevioletred = 2131100106;
        @ColorRes
        public static final int papayawhip = 2131100107;
        @ColorRes
        public static final int peachpuff = 2131100108;
        @ColorRes
        public static final int peru = 2131100109;
        @ColorRes
        public static final int picturetransparent = 2131100110;
        @ColorRes
        public static final int pink = 2131100111;
        @ColorRes
        public static final int play_color = 2131100112;
        @ColorRes
        public static final int play_divider = 2131100113;
        @ColorRes
        public static final int play_tab_text = 2131100114;
        @ColorRes
        public static final int playsurfacebg = 2131100115;
        @ColorRes
        public static final int plum = 2131100116;
        @ColorRes
        public static final int poplistBg = 2131100117;
        @ColorRes
        public static final int popwindow_bg_color = 2131100118;
        @ColorRes
        public static final int popwindow_item_color = 2131100119;
        @ColorRes
        public static final int popwindow_item_color2 = 2131100120;
        @ColorRes
        public static final int possible_result_points = 2131100121;
        @ColorRes
        public static final int powderblue = 2131100122;
        @ColorRes
        public static final int primary_dark_material_dark = 2131100123;
        @ColorRes
        public static final int primary_dark_material_light = 2131100124;
        @ColorRes
        public static final int primary_material_dark = 2131100125;
        @ColorRes
        public static final int primary_material_light = 2131100126;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131100127;
        @ColorRes
        public static final int primary_text_default_material_light = 2131100128;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131100129;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131100130;
        @ColorRes
        public static final int progress_end = 2131100131;
        @ColorRes
        public static final int progress_start = 2131100132;
        @ColorRes
        public static final int purple = 2131100133;
        @ColorRes
        public static final int qqlogincolor = 2131100134;
        @ColorRes
        public static final int reband_modify = 2131100135;
        @ColorRes
        public static final int red = 2131100136;
        @ColorRes
        public static final int red_color = 2131100137;
        @ColorRes
        public static final int register = 2131100138;
        @ColorRes
        public static final int register_dark = 2131100139;
        @ColorRes
        public static final int register_light = 2131100140;
        @ColorRes
        public static final int registtextcolor = 2131100141;
        @ColorRes
        public static final int result_corner = 2131100142;
        @ColorRes
        public static final int result_image_border = 2131100143;
        @ColorRes
        public static final int result_minor_text = 2131100144;
        @ColorRes
        public static final int result_points = 2131100145;
        @ColorRes
        public static final int result_text = 2131100146;
        @ColorRes
        public static final int result_view = 2131100147;
        /**
         * The names rippelColor, rippelColor2 and rippelColor3 are spelled this way in the
         * resources. A field name must match its resource name exactly, so a renamed field here
         * would no longer line up with the resource of the old name.
         */
        @ColorRes
        public static final int rippelColor = 2131100148;
        @ColorRes
        public static final int rippelColor2 = 2131100149;
        @ColorRes
        public static final int rippelColor3 = 2131100150;
        @ColorRes
        public static final int ripple_material_dark = 2131100151;
        @ColorRes
        public static final int ripple_material_light = 2131100152;
        @ColorRes
        public static final int rosybrown = 2131100153;
        @ColorRes
        public static final int royalblue = 2131100154;
        @ColorRes
        public static final int saddlebrown = 2131100155;
        @ColorRes
        public static final int salmon = 2131100156;
        @ColorRes
        public static final int sandybrown = 2131100157;
        @ColorRes
        public static final int sbc_header_text = 2131100158;
        @ColorRes
        public static final int sbc_header_view = 2131100159;
        @ColorRes
        public static final int sbc_layout_view = 2131100160;
        @ColorRes
        public static final int sbc_list_item = 2131100161;
        @ColorRes
        public static final int sbc_page_number_text = 2131100162;
        @ColorRes
        public static final int sbc_snippet_text = 2131100163;
        @ColorRes
        public static final int scale_border_line_color = 2131100164;
        @ColorRes
        public static final int scale_text_color = 2131100165;
        @ColorRes
        public static final int scale_vertical_line_color = 2131100166;
        @ColorRes
        public static final int screenimagetextcolor = 2131100167;
        @ColorRes
        public static final int seagreen = 2131100168;
        @ColorRes
        public static final int searchtimecolor = 2131100169;
        @ColorRes
        public static final int seashell = 2131100170;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131100171;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131100172;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131100173;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131100174;
        @ColorRes
        public static final int selector_alarm_details_btn = 2131100175;
        @ColorRes
        public static final int selector_help_center_wechat = 2131100176;
        @ColorRes
        public static final int setting_divider_color = 2131100177;
        @ColorRes
        public static final int setting_text_color = 2131100178;
        @ColorRes
        public static final int share_text = 2131100179;
        @ColorRes
        public static final int share_view = 2131100180;
        @ColorRes
        public static final int sienna = 2131100181;
        @ColorRes
        public static final int silver = 2131100182;
        @ColorRes
        public static final int silvery = 2131100183;
        @ColorRes
        public static final int skyblue = 2131100184;
        @ColorRes
        public static final int slateblue = 2131100185;
        /**
         * slategray and slategrey are two entries with different identifiers. Using one does not
         * resolve the other, even if both name the same color.
         */
        @ColorRes
        public static final int slategray = 2131100186;
        @ColorRes
        public static final int slategrey = 2131100187;
        /**
         * slectorDialogBg is spelled as the resource is named. The field name and resource name
         * must stay identical for the identifier to correspond.
         */
        @ColorRes
        public static final int slectorDialogBg = 2131100188;
        @ColorRes
        public static final int smart_link_color = 2131100189;
        @ColorRes
        public static final int snow = 2131100190;
        @ColorRes
        public static final int soundwave_button_bg = 2131100191;
        @ColorRes
        public static final int springgreen = 2131100192;
        @ColorRes
        public static final int status_text = 2131100193;
        @ColorRes
        public static final int status_view = 2131100194;
        @ColorRes
        public static final int steelblue = 2131100195;
        @ColorRes
        public static final int string_content = 2131100196;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131100197;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131100198;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131100199;
        @ColorRes
        public static final int switch_thumb_material_light = 2131100200;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131100201;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131100202;
        @ColorRes
        public static final int tab_bg_color = 2131100203;
        @ColorRes
        public static final int tab_text = 2131100204;
        @ColorRes
        public static final int tab_text_album = 2131100205;
        @ColorRes
        public static final int tab_text_color = 2131100206;
        @ColorRes
        public static final int tab_text_normal = 2131100207;
        @ColorRes
        public static final int tab_text_selected = 2131100208;
        @ColorRes
        public static final int tan = 2131100209;
        @ColorRes
        public static final int teal = 2131100210;
        @ColorRes
        public static final int text = 2131100211;
        @ColorRes
        public static final int text1 = 2131100212;
        @ColorRes
        public static final int text_color_channel = 2131100213;
        @ColorRes
        public static final int text_function_grid = 2131100214;
        @ColorRes
        public static final int text_gray = 2131100215;
        @ColorRes
        public static final int text_gray_hint = 2131100216;
        @ColorRes
        public static final int text_online_color = 2131100217;
        @ColorRes
        public static final int text_push_next = 2131100218;
        @ColorRes
        public static final int text_push_rmb = 2131100219;
        @ColorRes
        public static final int theme_color = 2131100220;
        @ColorRes
        public static final int theme_color_clear_cache = 2131100221;
        @ColorRes
        public static final int theme_color_dark = 2131100222;
        @ColorRes
        public static final int theme_color_dlg_bg = 2131100223;
        @ColorRes
        public static final int theme_color_do_not_clear = 2131100224;
        @ColorRes
        public static final int theme_color_light = 2131100225;
        @ColorRes
        public static final int theme_color_play_bg = 2131100226;
        @ColorRes
        public static final int theme_color_split_line = 2131100227;
        @ColorRes
        public static final int theme_color_text_dark3 = 2131100228;
        @ColorRes
        public static final int theme_color_text_gray = 2131100229;
        @ColorRes
        public static final int thistle = 2131100230;
        @ColorRes
        public static final int time_gone = 2131100231;
        @ColorRes
        public static final int tomato = 2131100232;
        @ColorRes
        public static final int tooltip_background_dark = 2131100233;
        @ColorRes
        public static final int tooltip_background_light = 2131100234;
        @ColorRes
        public static final int top_color = 2131100235;
        @ColorRes
        public static final int topbar_btn_text_color = 2131100236;
        @ColorRes
        public static final int topbar_underline = 2131100237;
        /**
         * transparent and transparent_40 are distinct entries. The suffix is part of the name, and
         * no value is derived from it here.
         */
        @ColorRes
        public static final int transparent = 2131100238;
        @ColorRes
        public static final int transparent_40 = 2131100239;
        @ColorRes
        public static final int turquoise = 2131100240;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131100241;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131100242;
        @ColorRes
        public static final int umeng_socialize_divider = 2131100243;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131100244;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131100245;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131100246;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131100247;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131100248;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131100249;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131100250;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131100251;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131100252;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131100253;
        @ColorRes
        public static final int user_list_divider = 2131100254;
        @ColorRes
        public static final int user_register_success = 2131100255;
        @ColorRes
        public static final int userinfocolor = 2131100256;
        @ColorRes
        public static final int userinfocolor2 = 2131100257;
        @ColorRes
        public static final int vercode = 2131100258;
        @ColorRes
        public static final int versioncolor = 2131100259;
        @ColorRes
        public static final int video_channelcolor = 2131100260;
        @ColorRes
        public static final int videoselect = 2131100261;
        @ColorRes
        public static final int videounselect = 2131100262;
        @ColorRes
        public static final int viewfinder_border = 2131100263;
        @ColorRes
        public static final int viewfinder_frame = 2131100264;
        @ColorRes
        public static final int viewfinder_laser = 2131100265;
        @ColorRes
        public static final int viewfinder_mask = 2131100266;
        @ColorRes
        public static final int violet = 2131100267;
        @ColorRes
        public static final int wave_line = 2131100268;
        @ColorRes
        public static final int weibotextcolor = 2131100269;
        @ColorRes
        public static final int welcome1 = 2131100270;
        @ColorRes
        public static final int welcome_blue = 2131100271;
        @ColorRes
        public static final int wheat = 2131100272;
        /**
         * white and white_alpha_30 are distinct entries with consecutive identifiers, 0x7F060271
         * and 0x7F060272.
         */
        @ColorRes
        public static final int white = 2131100273;
        @ColorRes
        public static final int white_alpha_30 = 2131100274;
        @ColorRes
        public static final int whitesmoke = 2131100275;
        @ColorRes
        public static final int whitetransparent = 2131100276;
        @ColorRes
        public static final int window = 2131100277;
        /**
         * This is the highest entry in this class, 0x7F060276. Any color added after it in name
         * order takes the next number, and one added before it renumbers it.
         */
        @ColorRes
        public static final int yellow = 2131100278;
    }
}
