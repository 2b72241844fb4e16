package com.draneto.CloudSee.customer;

import android.support.annotation.ColorRes;

/**
 * Holds color resource ids as plain int constants. Each field is static final and set from a
 * literal, so each is a compile-time constant. Java inlines such constants into every class that
 * reads them. A class compiled against an older value keeps that old id until it is recompiled
 * too. Being constant expressions, these fields can also be used as annotation arguments and
 * switch case labels.
 */
public final class R2 {

    /**
     * Every id in this class has the form 0xPPTTEEEE: a package byte, a type byte and a 16-bit
     * entry index. Here the package byte is always 0x7f and the type byte is always 0x06, so only
     * the low four hex digits differ between colors. Any id added here needs the same 0x7f06
     * prefix and an entry index no other field uses.
     */
    public static final class color {
        /**
         * Worked split of 0x7f0600a0: package 0x7f, type 0x06, entry 0x00a0, which is 160. Since
         * 0x7f is below 0x80, the top bit is clear and every id in this class is a positive int.
         */
        @ColorRes
        public static final int device_color_1 = 0x7f0600a0;
        @ColorRes
        public static final int device_color_2 = 0x7f0600a1;
        @ColorRes
        public static final int device_color_3 = 0x7f0600a2;
        @ColorRes
        public static final int device_color_4 = 0x7f0600a3;
        @ColorRes
        public static final int device_list_color = 0x7f0600a4;
        @ColorRes
        public static final int device_remoteplay = 0x7f0600a5;
        @ColorRes
        public static final int device_setting = 0x7f0600a6;
        @ColorRes
        public static final int device_share_link = 0x7f0600a7;
        @ColorRes
        public static final int device_talk = 0x7f0600a8;
        @ColorRes
        public static final int device_talk_press = 0x7f0600a9;
        @ColorRes
        public static final int device_voicealerm = 0x7f0600aa;
        @ColorRes
        public static final int device_yt = 0x7f0600ab;
        @ColorRes
        public static final int deviceinfocolor = 0x7f0600ac;
        @ColorRes
        public static final int deviceitembgcolor = 0x7f0600ad;
        @ColorRes
        public static final int deviceitembgcolor_longclick = 0x7f0600ae;
        @ColorRes
        public static final int devicemanagename = 0x7f0600af;
        @ColorRes
        public static final int devicetransparent = 0x7f0600b0;
        @ColorRes
        public static final int dialog_bg_color = 0x7f0600b1;
        @ColorRes
        public static final int dialog_divider = 0x7f0600b2;
        @ColorRes
        public static final int dialog_positive_disable = 0x7f0600b3;
        @ColorRes
        public static final int dialog_text = 0x7f0600b4;
        @ColorRes
        public static final int dialog_view = 0x7f0600b5;
        @ColorRes
        public static final int dialog_wavebg_color = 0x7f0600b6;
        @ColorRes
        public static final int dialogcapture = 0x7f0600b7;
        @ColorRes
        public static final int dialogchannal = 0x7f0600b8;
        @ColorRes
        public static final int dialogchannaltext = 0x7f0600b9;
        @ColorRes
        public static final int dialognamecolor = 0x7f0600ba;
        @ColorRes
        public static final int dialognum = 0x7f0600bb;
        /**
         * The dark and light variants sit on neighboring ids: dark 0x7f0600bc, light 0x7f0600bd.
         * That happens because "_dark" sorts before "_light", not because the two are tied to each
         * other in any way. Code must not get one variant by adding or subtracting 1 from the
         * other.
         */
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f0600bc;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f0600bd;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f0600be;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f0600bf;
        @ColorRes
        public static final int dimgray = 0x7f0600c0;
        @ColorRes
        public static final int dimgrey = 0x7f0600c1;
        @ColorRes
        public static final int divider_line = 0x7f0600c2;
        @ColorRes
        public static final int divider_line_dialog = 0x7f0600c3;
        @ColorRes
        public static final int dodgerblue = 0x7f0600c4;
        @ColorRes
        public static final int dot_orange = 0x7f0600c5;
        @ColorRes
        public static final int download_bg_color = 0x7f0600c6;
        @ColorRes
        public static final int encode_view = 0x7f0600c7;
        @ColorRes
        public static final int error_color_material_dark = 0x7f0600c8;
        @ColorRes
        public static final int error_color_material_light = 0x7f0600c9;
        @ColorRes
        public static final int feedback = 0x7f0600ca;
        @ColorRes
        public static final int find_bg = 0x7f0600cb;
        @ColorRes
        public static final int find_content = 0x7f0600cc;
        @ColorRes
        public static final int find_divider = 0x7f0600cd;
        @ColorRes
        public static final int find_indicator_color = 0x7f0600ce;
        @ColorRes
        public static final int find_memo = 0x7f0600cf;
        @ColorRes
        public static final int find_sign_failed_normal_end = 0x7f0600d0;
        @ColorRes
        public static final int find_sign_failed_normal_start = 0x7f0600d1;
        @ColorRes
        public static final int find_sign_failed_pressed_end = 0x7f0600d2;
        @ColorRes
        public static final int find_sign_failed_pressed_start = 0x7f0600d3;
        @ColorRes
        public static final int find_sign_success_normal = 0x7f0600d4;
        @ColorRes
        public static final int find_sign_success_pressed = 0x7f0600d5;
        @ColorRes
        public static final int find_tab_text = 0x7f0600d6;
        @ColorRes
        public static final int find_task_btn_disable = 0x7f0600d7;
        @ColorRes
        public static final int find_text = 0x7f0600d8;
        @ColorRes
        public static final int find_underline_color = 0x7f0600d9;
        @ColorRes
        public static final int firebrick = 0x7f0600da;
        @ColorRes
        public static final int floralwhite = 0x7f0600db;
        @ColorRes
        public static final int foreground_material_dark = 0x7f0600dc;
        @ColorRes
        public static final int foreground_material_light = 0x7f0600dd;
        @ColorRes
        public static final int forestgreen = 0x7f0600de;
        @ColorRes
        public static final int form = 0x7f0600df;
        @ColorRes
        public static final int fuchsia = 0x7f0600e0;
        @ColorRes
        public static final int func_divider = 0x7f0600e1;
        @ColorRes
        public static final int functionbgcolor = 0x7f0600e2;
        @ColorRes
        public static final int functionbtncolor1 = 0x7f0600e3;
        @ColorRes
        public static final int functionbtncolor2 = 0x7f0600e4;
        @ColorRes
        public static final int gainsboro = 0x7f0600e5;
        @ColorRes
        public static final int ghostwhite = 0x7f0600e6;
        @ColorRes
        public static final int gold = 0x7f0600e7;
        @ColorRes
        public static final int goldenrod = 0x7f0600e8;
        @ColorRes
        public static final int gray = 0x7f0600e9;
        @ColorRes
        public static final int gray1 = 0x7f0600ea;
        @ColorRes
        public static final int gray_bg = 0x7f0600eb;
        @ColorRes
        public static final int gray_bg_nofile = 0x7f0600ec;
        @ColorRes
        public static final int gray_dark = 0x7f0600ed;
        @ColorRes
        public static final int gray_dark_bg = 0x7f0600ee;
        @ColorRes
        public static final int gray_text = 0x7f0600ef;
        @ColorRes
        public static final int green = 0x7f0600f0;
        @ColorRes
        public static final int greenyellow = 0x7f0600f1;
        @ColorRes
        public static final int grey = 0x7f0600f2;
        @ColorRes
        public static final int greypoint = 0x7f0600f3;
        @ColorRes
        public static final int grgray = 0x7f0600f4;
        @ColorRes
        public static final int guid1 = 0x7f0600f5;
        @ColorRes
        public static final int guid2 = 0x7f0600f6;
        @ColorRes
        public static final int guid3 = 0x7f0600f7;
        @ColorRes
        public static final int guid_selected = 0x7f0600f8;
        @ColorRes
        public static final int guid_unselected = 0x7f0600f9;
        @ColorRes
        public static final int half_transparent = 0x7f0600fa;
        @ColorRes
        public static final int halfstransparent = 0x7f0600fb;
        @ColorRes
        public static final int halftransparent = 0x7f0600fc;
        @ColorRes
        public static final int header = 0x7f0600fd;
        @ColorRes
        public static final int help_button_view = 0x7f0600fe;
        @ColorRes
        public static final int help_transparent = 0x7f0600ff;
        /**
         * The entry index rolls over here, from help_transparent at 0x7f0600ff to help_view at
         * 0x7f060100. The entry field is 16 bits wide, so the carry stays inside it and the type
         * byte is still 0x06. Entries can reach 0xffff before the prefix would change.
         */
        @ColorRes
        public static final int help_view = 0x7f060100;
        @ColorRes
        public static final int helptransparent = 0x7f060101;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f060102;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f060103;
        @ColorRes
        public static final int hint = 0x7f060104;
        @ColorRes
        public static final int honeydew = 0x7f060105;
        @ColorRes
        public static final int hotpink = 0x7f060106;
        @ColorRes
        public static final int image_checked_bg = 0x7f060107;
        @ColorRes
        public static final int indianred = 0x7f060108;
        @ColorRes
        public static final int indigo = 0x7f060109;
        @ColorRes
        public static final int info_content = 0x7f06010a;
        @ColorRes
        public static final int info_divider = 0x7f06010b;
        @ColorRes
        public static final int info_time = 0x7f06010c;
        @ColorRes
        public static final int ip_dns_btn_bg = 0x7f06010d;
        @ColorRes
        public static final int ivory = 0x7f06010e;
        @ColorRes
        public static final int khaki = 0x7f06010f;
        @ColorRes
        public static final int lan_add_failed = 0x7f060110;
        @ColorRes
        public static final int lan_add_success = 0x7f060111;
        @ColorRes
        public static final int lavender = 0x7f060112;
        @ColorRes
        public static final int lavenderblush = 0x7f060113;
        @ColorRes
        public static final int lawngreen = 0x7f060114;
        @ColorRes
        public static final int layout_bg = 0x7f060115;
        @ColorRes
        public static final int leftdevicecolor = 0x7f060116;
        @ColorRes
        public static final int leftdevicecolor2 = 0x7f060117;
        @ColorRes
        public static final int leftpointcolor = 0x7f060118;
        @ColorRes
        public static final int leftpointcolor2 = 0x7f060119;
        @ColorRes
        public static final int lemonchiffon = 0x7f06011a;
        @ColorRes
        public static final int lightblue = 0x7f06011b;
        @ColorRes
        public static final int lightcoral = 0x7f06011c;
        @ColorRes
        public static final int lightcyan = 0x7f06011d;
        @ColorRes
        public static final int lightgoldenrodyellow = 0x7f06011e;
        @ColorRes
        public static final int lightgray = 0x7f06011f;
        @ColorRes
        public static final int lightgreen = 0x7f060120;
        @ColorRes
        public static final int lightgrey = 0x7f060121;
        @ColorRes
        public static final int lightpink = 0x7f060122;
        @ColorRes
        public static final int lightsalmon = 0x7f060123;
        @ColorRes
        public static final int lightseagreen = 0x7f060124;
        @ColorRes
        public static final int lightskyblue = 0x7f060125;
        @ColorRes
        public static final int lightslategray = 0x7f060126;
        @ColorRes
        public static final int lightslategrey = 0x7f060127;
        @ColorRes
        public static final int lightsteelblue = 0x7f060128;
        @ColorRes
        public static final int lightyellow = 0x7f060129;
        @ColorRes
        public static final int lime = 0x7f06012a;
        @ColorRes
        public static final int limegreen = 0x7f06012b;
        @ColorRes
        public static final int line = 0x7f06012c;
        @ColorRes
        public static final int line_function_grid = 0x7f06012d;
        @ColorRes
        public static final int line_gap_color = 0x7f06012e;
        @ColorRes
        public static final int linen = 0x7f06012f;
        @ColorRes
        public static final int link_color = 0x7f060130;
        @ColorRes
        public static final int link_color_pressed = 0x7f060131;
        @ColorRes
        public static final int list_item_font_color = 0x7f060132;
        @ColorRes
        public static final int list_item_icon_bbs = 0x7f060133;
        @ColorRes
        public static final int list_item_icon_discuss = 0x7f060134;
        @ColorRes
        public static final int list_item_icon_money = 0x7f060135;
        @ColorRes
        public static final int list_item_icon_msg = 0x7f060136;
        @ColorRes
        public static final int list_item_icon_note = 0x7f060137;
        @ColorRes
        public static final int list_item_pressed = 0x7f060138;
        @ColorRes
        public static final int listtextcolor = 0x7f060139;
        @ColorRes
        public static final int listtitlecolor = 0x7f06013a;
        @ColorRes
        public static final int little_transparent = 0x7f06013b;
        @ColorRes
        public static final int local_network_btn_bg = 0x7f06013c;
        @ColorRes
        public static final int login = 0x7f06013d;
        @ColorRes
        public static final int login_bg = 0x7f06013e;
        @ColorRes
        public static final int login_hover = 0x7f06013f;
        @ColorRes
        public static final int login_more_cancle = 0x7f060140;
        @ColorRes
        public static final int login_more_canclepre = 0x7f060141;
        @ColorRes
        public static final int login_normal = 0x7f060142;
        @ColorRes
        public static final int login_pop_bg = 0x7f060143;
        @ColorRes
        public static final int login_text = 0x7f060144;
        @ColorRes
        public static final int logintextcolor1 = 0x7f060145;
        @ColorRes
        public static final int loginvictor_hover = 0x7f060146;
        @ColorRes
        public static final int loginvictor_normal = 0x7f060147;
        @ColorRes
        public static final int logout_text = 0x7f060148;
        @ColorRes
        public static final int magenta = 0x7f060149;
        @ColorRes
        public static final int main1 = 0x7f06014a;
        @ColorRes
        public static final int main1_alpha = 0x7f06014b;
        @ColorRes
        public static final int main2 = 0x7f06014c;
        @ColorRes
        public static final int main2_alpha = 0x7f06014d;
        @ColorRes
        public static final int main2_alpha_1 = 0x7f06014e;
        @ColorRes
        public static final int main3 = 0x7f06014f;
        @ColorRes
        public static final int main4 = 0x7f060150;
        @ColorRes
        public static final int main_alpha_20_color = 0x7f060151;
        @ColorRes
        public static final int main_color = 0x7f060152;
        @ColorRes
        public static final int main_hint_color = 0x7f060153;
        @ColorRes
        public static final int main_pressed_color = 0x7f060154;
        /**
         * Digits sort before letters, so manage_color_1 to manage_color_7 (0x7f060155 to
         * 0x7f06015b) all come before manage_color_pre1 (0x7f06015c). Each "pre" id is exactly 7
         * above the plain id with the same number. That gap holds only while the two groups keep
         * the same size.
         */
        @ColorRes
        public static final int manage_color_1 = 0x7f060155;
        @ColorRes
        public static final int manage_color_2 = 0x7f060156;
        @ColorRes
        public static final int manage_color_3 = 0x7f060157;
        @ColorRes
        public static final int manage_color_4 = 0x7f060158;
        @ColorRes
        public static final int manage_color_5 = 0x7f060159;
        @ColorRes
        public static final int manage_color_6 = 0x7f06015a;
        @ColorRes
        public static final int manage_color_7 = 0x7f06015b;
        @ColorRes
        public static final int manage_color_pre1 = 0x7f06015c;
        @ColorRes
        public static final int manage_color_pre2 = 0x7f06015d;
        @ColorRes
        public static final int manage_color_pre3 = 0x7f06015e;
        @ColorRes
        public static final int manage_color_pre4 = 0x7f06015f;
        @ColorRes
        public static final int manage_color_pre5 = 0x7f060160;
        @ColorRes
        public static final int manage_color_pre6 = 0x7f060161;
        @ColorRes
        public static final int manage_color_pre7 = 0x7f060162;
        @ColorRes
        public static final int manage_device_text = 0x7f060163;
        @ColorRes
        public static final int mapblue = 0x7f060164;
        @ColorRes
        public static final int maroon = 0x7f060165;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f060166;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f060167;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f060168;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f060169;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f06016a;
        @ColorRes
        public static final int material_grey_100 = 0x7f06016b;
        @ColorRes
        public static final int material_grey_300 = 0x7f06016c;
        @ColorRes
        public static final int material_grey_50 = 0x7f06016d;
        @ColorRes
        public static final int material_grey_600 = 0x7f06016e;
        @ColorRes
        public static final int material_grey_800 = 0x7f06016f;
        @ColorRes
        public static final int material_grey_850 = 0x7f060170;
        @ColorRes
        public static final int material_grey_900 = 0x7f060171;
        @ColorRes
        public static final int mediumaquamarine = 0x7f060172;
        @ColorRes
        public static final int mediumblue = 0x7f060173;
        @ColorRes
        public static final int mediumorchid = 0x7f060174;
        @ColorRes
        public static final int mediumpurple = 0x7f060175;
        @ColorRes
        public static final int mediumseagreen = 0x7f060176;
        @ColorRes
        public static final int mediumslateblue = 0x7f060177;
        @ColorRes
        public static final int mediumspringgreen = 0x7f060178;
        @ColorRes
        public static final int mediumturquoise = 0x7f060179;
        @ColorRes
        public static final int mediumvioletred = 0x7f06017a;
        @ColorRes
        public static final int midnightblue = 0x7f06017b;
        @ColorRes
        public static final int mintcream = 0x7f06017c;
        @ColorRes
        public static final int mistyrose = 0x7f06017d;
        @ColorRes
        public static final int moccasin = 0x7f06017e;
        @ColorRes
        public static final int more_canclepre = 0x7f06017f;
        @ColorRes
        public static final int more_canclepres = 0x7f060180;
        @ColorRes
        public static final int more_devicename = 0x7f060181;
        @ColorRes
        public static final int more_fragment_color = 0x7f060182;
        @ColorRes
        public static final int more_fragment_color1 = 0x7f060183;
        /**
         * The ids follow plain string order, not numeric order. more_fragment_color1 is
         * 0x7f060183, more_fragment_color10 is 0x7f060184, more_fragment_color11 is 0x7f060185,
         * and only then comes more_fragment_color2 at 0x7f060186. A loop that adds an offset to
         * the color1 id would reach color10 and color11 before color2.
         */
        @ColorRes
        public static final int more_fragment_color10 = 0x7f060184;
        @ColorRes
        public static final int more_fragment_color11 = 0x7f060185;
        @ColorRes
        public static final int more_fragment_color2 = 0x7f060186;
        @ColorRes
        public static final int more_fragment_color3 = 0x7f060187;
        @ColorRes
        public static final int more_fragment_color4 = 0x7f060188;
        @ColorRes
        public static final int more_fragment_color5 = 0x7f060189;
        @ColorRes
        public static final int more_fragment_color6 = 0x7f06018a;
        @ColorRes
        public static final int more_fragment_color7 = 0x7f06018b;
        @ColorRes
        public static final int more_fragment_color8 = 0x7f06018c;
        @ColorRes
        public static final int morefragment = 0x7f06018d;
        @ColorRes
        public static final int morefragment_color1 = 0x7f06018e;
        @ColorRes
        public static final int morefragment_color2 = 0x7f06018f;
        @ColorRes
        public static final int morefragment_color3 = 0x7f060190;
        @ColorRes
        public static final int morefragment_color4 = 0x7f060191;
        @ColorRes
        public static final int morefragment_color5 = 0x7f060192;
        @ColorRes
        public static final int morefragment_color6 = 0x7f060193;
        @ColorRes
        public static final int morefragment_color7 = 0x7f060194;
        @ColorRes
        public static final int morefragment_version = 0x7f060195;
        @ColorRes
        public static final int morefunctiontextcolor = 0x7f060196;
        @ColorRes
        public static final int moretransparent = 0x7f060197;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060198;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 0x7f060199;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 0x7f06019a;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 0x7f06019b;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 0x7f06019c;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 0x7f06019d;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f06019e;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 0x7f06019f;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 0x7f0601a0;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 0x7f0601a1;
        @ColorRes
        public static final int mtrl_chip_background_color = 0x7f0601a2;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 0x7f0601a3;
        @ColorRes
        public static final int mtrl_chip_ripple_color = 0x7f0601a4;
        @ColorRes
        public static final int mtrl_chip_text_color = 0x7f0601a5;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 0x7f0601a6;
        @ColorRes
        public static final int mtrl_scrim_color = 0x7f0601a7;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 0x7f0601a8;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 0x7f0601a9;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601aa;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601ab;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 0x7f0601ac;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 0x7f0601ad;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601ae;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 0x7f0601af;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601b0;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601b1;
        @ColorRes
        public static final int my_bg = 0x7f0601b2;
        @ColorRes
        public static final int my_toast_bg = 0x7f0601b3;
        @ColorRes
        public static final int my_wane_shape = 0x7f0601b4;
        @ColorRes
        public static final int mydevice_modify = 0x7f0601b5;
        @ColorRes
        public static final int mydevice_online = 0x7f0601b6;
        @ColorRes
        public static final int navajowhite = 0x7f0601b7;
        @ColorRes
        public static final int navy = 0x7f0601b8;
        @ColorRes
        public static final int next_color_text_1 = 0x7f0601b9;
        @ColorRes
        public static final int next_color_text_2 = 0x7f0601ba;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f0601bb;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f0601bc;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f0601bd;
        @ColorRes
        public static final int offline_color = 0x7f0601be;
        @ColorRes
        public static final int oldlace = 0x7f0601bf;
        @ColorRes
        public static final int olive = 0x7f0601c0;
        @ColorRes
        public static final int olivedrab = 0x7f0601c1;
        @ColorRes
        public static final int online_color = 0x7f0601c2;
        @ColorRes
        public static final int orange = 0x7f0601c3;
        @ColorRes
        public static final int orangered = 0x7f0601c4;
        @ColorRes
        public static final int orchid = 0x7f0601c5;
        @ColorRes
        public static final int overturn = 0x7f0601c6;
        @ColorRes
        public static final int palegoldenrod = 0x7f0601c7;
        @ColorRes
        public static final int palegreen = 0x7f0601c8;
        @ColorRes
        public static final int paleturquoise = 0x7f0601c9;
        @ColorRes
        public static final int palevioletred = 0x7f0601ca;
        @ColorRes
        public static final int papayawhip = 0x7f0601cb;
        @ColorRes
        public static final int peachpuff = 0x7f0601cc;
        @ColorRes
        public static final int peru = 0x7f0601cd;
        @ColorRes
        public static final int picturetransparent = 0x7f0601ce;
        @ColorRes
        public static final int pink = 0x7f0601cf;
        @ColorRes
        public static final int play_color = 0x7f0601d0;
        @ColorRes
        public static final int play_divider = 0x7f0601d1;
        @ColorRes
        public static final int play_tab_text = 0x7f0601d2;
        @ColorRes
        public static final int playsurfacebg = 0x7f0601d3;
        @ColorRes
        public static final int plum = 0x7f0601d4;
        /**
         * poplistBg is the only name here with an uppercase letter. It still sits in sorted
         * position: "popl" comes before "popw", so it gets 0x7f0601d5, just ahead of
         * popwindow_bg_color at 0x7f0601d6. Field names are case-sensitive, so any reference must
         * spell it exactly as written.
         */
        @ColorRes
        public static final int poplistBg = 0x7f0601d5;
        @ColorRes
        public static final int popwindow_bg_color = 0x7f0601d6;
        @ColorRes
        public static final int popwindow_item_color = 0x7f0601d7;
        @ColorRes
        public static final int popwindow_item_color2 = 0x7f0601d8;
        @ColorRes
        public static final int possible_result_points = 0x7f0601d9;
        @ColorRes
        public static final int powderblue = 0x7f0601da;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0601db;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f0601dc;
        @ColorRes
        public static final int primary_material_dark = 0x7f0601dd;
        @ColorRes
        public static final int primary_material_light = 0x7f0601de;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0601df;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0601e0;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0601e1;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0601e2;
        @ColorRes
        public static final int progress_end = 0x7f0601e3;
        @ColorRes
        public static final int progress_start = 0x7f0601e4;
        @ColorRes
        public static final int purple = 0x7f0601e5;
        @ColorRes
        public static final int qqlogincolor = 0x7f0601e6;
        /**
         * This is the last color shown, entry 0x01e7, which is 487. The first entry is 0x00a0,
         * which is 160. So the block has 487 − 160 + 1 = 328 ids with no gaps, one for each field
         * in this class. Any id inserted into the block would collide with an existing one unless
         * every later id moved up by one.
         */
        @ColorRes
        public static final int reband_modify = 0x7f0601e7;
    }
}
