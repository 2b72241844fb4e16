package com.draneto.CloudSee.guest;

import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as compile-time int constants. Because every field is static final with a
 * literal value, javac copies the number into each class that reads it. After a value here
 * changes, every user must be recompiled, or it keeps the old ID. Constants like these can also
 * appear in switch case labels and annotation arguments, which a non-constant field could not.
 */
public final class R2 {

    public static final class color {
        /**
         * Each ID follows the Android 0xPPTTEEEE packing: package byte, type byte, then a 16-bit
         * entry index. For 0x7f060039 that is package 0x7f, type 0x06 and entry 0x0039. All IDs in
         * this class share the 0x7f06 prefix, so only the low 16 bits tell them apart. The value
         * must match the resource table built into the same APK. A number copied from another
         * build can resolve to a different color or to none.
         */
        @ColorRes public static final int bg_not_dratelor_dev=0x7f060039;
        @ColorRes public static final int bg_playlayout=0x7f06003a;
        @ColorRes public static final int bg_remoteplaylayout=0x7f06003b;
        @ColorRes public static final int bg_slidemenu_choose=0x7f06003c;
        @ColorRes public static final int bg_third_ad=0x7f06003d;
        @ColorRes public static final int bg_toast=0x7f06003e;
        /**
         * Entries are numbered in name order with no gaps: bisque is 0x3f because it comes right
         * after bg_toast at 0x3e. Inserting or removing a name shifts the ID of every name that
         * sorts after it. Editing one value by hand breaks that match.
         */
        @ColorRes public static final int bisque=0x7f06003f;
        @ColorRes public static final int black=0x7f060040;
        @ColorRes public static final int blanchedalmond=0x7f060041;
        @ColorRes public static final int blue=0x7f060042;
        @ColorRes public static final int blueviolet=0x7f060043;
        @ColorRes public static final int border_color=0x7f060044;
        @ColorRes public static final int bottom_layout_bg=0x7f060045;
        @ColorRes public static final int bright_foreground_disabled_material_dark=0x7f060046;
        @ColorRes public static final int bright_foreground_disabled_material_light=0x7f060047;
        @ColorRes public static final int bright_foreground_inverse_material_dark=0x7f060048;
        @ColorRes public static final int bright_foreground_inverse_material_light=0x7f060049;
        @ColorRes public static final int bright_foreground_material_dark=0x7f06004a;
        @ColorRes public static final int bright_foreground_material_light=0x7f06004b;
        @ColorRes public static final int brown=0x7f06004c;
        @ColorRes public static final int burlywood=0x7f06004d;
        @ColorRes public static final int button_color_bg=0x7f06004e;
        @ColorRes public static final int button_fontstyl11=0x7f06004f;
        @ColorRes public static final int button_fontstyle=0x7f060050;
        @ColorRes public static final int button_fontstyle2=0x7f060051;
        @ColorRes public static final int button_material_dark=0x7f060052;
        @ColorRes public static final int button_material_light=0x7f060053;
        @ColorRes public static final int button_select_textcolor=0x7f060054;
        @ColorRes public static final int cadetblue=0x7f060055;
        @ColorRes public static final int cardview_dark_background=0x7f060056;
        @ColorRes public static final int cardview_light_background=0x7f060057;
        @ColorRes public static final int cardview_shadow_end_color=0x7f060058;
        @ColorRes public static final int cardview_shadow_start_color=0x7f060059;
        /**
         * Names are ordered as strings, not numbers, so channel_color_10 falls between _1 and _2.
         * Its ID is 0x5b, not the slot after _4. Code that walks these IDs by adding offsets would
         * get the order 1, 10, 2, 3, 4, 9. The suffixes also skip 5 through 8, so no
         * channel_color_5 exists to look up.
         */
        @ColorRes public static final int channel_color_1=0x7f06005a;
        @ColorRes public static final int channel_color_10=0x7f06005b;
        @ColorRes public static final int channel_color_2=0x7f06005c;
        @ColorRes public static final int channel_color_3=0x7f06005d;
        @ColorRes public static final int channel_color_4=0x7f06005e;
        @ColorRes public static final int channel_color_9=0x7f06005f;
        @ColorRes public static final int channel_item_bg=0x7f060060;
        @ColorRes public static final int chartreuse=0x7f060061;
        @ColorRes public static final int chocolate=0x7f060062;
        @ColorRes public static final int cloud_color=0x7f060063;
        @ColorRes public static final int cloud_traffic_circle_fill=0x7f060064;
        @ColorRes public static final int cloud_traffic_color_1=0x7f060065;
        @ColorRes public static final int cloud_traffic_color_2=0x7f060066;
        @ColorRes public static final int cloud_traffic_divider=0x7f060067;
        @ColorRes public static final int cloud_traffic_title=0x7f060068;
        @ColorRes public static final int cloud_traffic_value=0x7f060069;
        @ColorRes public static final int colorAccent=0x7f06006a;
        @ColorRes public static final int colorPrimary=0x7f06006b;
        @ColorRes public static final int colorPrimaryDark=0x7f06006c;
        @ColorRes public static final int comment_son_text=0x7f06006d;
        @ColorRes public static final int comment_son_text_hint=0x7f06006e;
        @ColorRes public static final int content_bg=0x7f06006f;
        @ColorRes public static final int contents_text=0x7f060070;
        @ColorRes public static final int coral=0x7f060071;
        @ColorRes public static final int cornflowerblue=0x7f060072;
        @ColorRes public static final int cornsilk=0x7f060073;
        @ColorRes public static final int crimson=0x7f060074;
        @ColorRes public static final int customize_item_text_color=0x7f060075;
        @ColorRes public static final int cyan=0x7f060076;
        /**
         * These IDs are consecutive, 0x77 to 0x79, only because the names sort next to each other.
         * Nothing here fixes which color each one resolves to.
         */
        @ColorRes public static final int d1=0x7f060077;
        @ColorRes public static final int d2=0x7f060078;
        @ColorRes public static final int d3=0x7f060079;
        @ColorRes public static final int dark_white=0x7f06007a;
        @ColorRes public static final int darkblue=0x7f06007b;
        @ColorRes public static final int darkcyan=0x7f06007c;
        @ColorRes public static final int darkgoldenrod=0x7f06007d;
        @ColorRes public static final int darkgray=0x7f06007e;
        @ColorRes public static final int darkgreen=0x7f06007f;
        @ColorRes public static final int darkkhaki=0x7f060080;
        @ColorRes public static final int darkmagenta=0x7f060081;
        @ColorRes public static final int darkolivegreen=0x7f060082;
        @ColorRes public static final int darkorange=0x7f060083;
        @ColorRes public static final int darkorchid=0x7f060084;
        @ColorRes public static final int darkred=0x7f060085;
        @ColorRes public static final int darksalmon=0x7f060086;
        @ColorRes public static final int darkseagreen=0x7f060087;
        @ColorRes public static final int darkslateblue=0x7f060088;
        /**
         * darkslategray and darkslategrey have separate IDs (0x89 and 0x8a). The same holds for
         * dimgray/dimgrey, lightgray/lightgrey and lightslategray/lightslategrey. Each is its own
         * resource, so removing one spelling leaves any reference to it without a target. It does
         * not fall back to the other spelling.
         */
        @ColorRes public static final int darkslategray=0x7f060089;
        @ColorRes public static final int darkslategrey=0x7f06008a;
        @ColorRes public static final int darkturquoise=0x7f06008b;
        @ColorRes public static final int darkviolet=0x7f06008c;
        @ColorRes public static final int dash=0x7f06008d;
        @ColorRes public static final int deeppink=0x7f06008e;
        @ColorRes public static final int deepskyblue=0x7f06008f;
        @ColorRes public static final int design_bottom_navigation_shadow_color=0x7f060090;
        @ColorRes public static final int design_default_color_primary=0x7f060091;
        @ColorRes public static final int design_default_color_primary_dark=0x7f060092;
        @ColorRes public static final int design_error=0x7f060093;
        @ColorRes public static final int design_fab_shadow_end_color=0x7f060094;
        @ColorRes public static final int design_fab_shadow_mid_color=0x7f060095;
        @ColorRes public static final int design_fab_shadow_start_color=0x7f060096;
        @ColorRes public static final int design_fab_stroke_end_inner_color=0x7f060097;
        @ColorRes public static final int design_fab_stroke_end_outer_color=0x7f060098;
        @ColorRes public static final int design_fab_stroke_top_inner_color=0x7f060099;
        @ColorRes public static final int design_fab_stroke_top_outer_color=0x7f06009a;
        @ColorRes public static final int design_snackbar_background_color=0x7f06009b;
        @ColorRes public static final int design_tint_password_toggle=0x7f06009c;
        @ColorRes public static final int dev_list_shade=0x7f06009d;
        @ColorRes public static final int dev_setting=0x7f06009e;
        @ColorRes public static final int device_admin=0x7f06009f;
        @ColorRes public static final int device_color_1=0x7f0600a0;
        @ColorRes public static final int device_color_2=0x7f0600a1;
        @ColorRes public static final int device_color_3=0x7f0600a2;
        @ColorRes public static final int device_color_4=0x7f0600a3;
        @ColorRes public static final int device_list_color=0x7f0600a4;
        @ColorRes public static final int device_remoteplay=0x7f0600a5;
        @ColorRes public static final int device_setting=0x7f0600a6;
        @ColorRes public static final int device_share_link=0x7f0600a7;
        @ColorRes public static final int device_talk=0x7f0600a8;
        @ColorRes public static final int device_talk_press=0x7f0600a9;
        @ColorRes public static final int device_voicealerm=0x7f0600aa;
        @ColorRes public static final int device_yt=0x7f0600ab;
        @ColorRes public static final int deviceinfocolor=0x7f0600ac;
        @ColorRes public static final int deviceitembgcolor=0x7f0600ad;
        @ColorRes public static final int deviceitembgcolor_longclick=0x7f0600ae;
        @ColorRes public static final int devicemanagename=0x7f0600af;
        @ColorRes public static final int devicetransparent=0x7f0600b0;
        /**
         * The space before '=' is only whitespace and has no effect on the value. It matches the
         * name with no space in any lookup.
         */
        @ColorRes public static final int dialog_bg_color =0x7f0600b1;
        @ColorRes public static final int dialog_divider =0x7f0600b2;
        @ColorRes public static final int dialog_positive_disable=0x7f0600b3;
        @ColorRes public static final int dialog_text=0x7f0600b4;
        @ColorRes public static final int dialog_view=0x7f0600b5;
        @ColorRes public static final int dialog_wavebg_color=0x7f0600b6;
        @ColorRes public static final int dialogcapture=0x7f0600b7;
        @ColorRes public static final int dialogchannal=0x7f0600b8;
        @ColorRes public static final int dialogchannaltext=0x7f0600b9;
        @ColorRes public static final int dialognamecolor=0x7f0600ba;
        @ColorRes public static final int dialognum=0x7f0600bb;
        @ColorRes public static final int dim_foreground_disabled_material_dark=0x7f0600bc;
        @ColorRes public static final int dim_foreground_disabled_material_light=0x7f0600bd;
        @ColorRes public static final int dim_foreground_material_dark=0x7f0600be;
        @ColorRes public static final int dim_foreground_material_light=0x7f0600bf;
        @ColorRes public static final int dimgray=0x7f0600c0;
        @ColorRes public static final int dimgrey=0x7f0600c1;
        @ColorRes public static final int divider_line=0x7f0600c2;
        @ColorRes public static final int divider_line_dialog=0x7f0600c3;
        @ColorRes public static final int dodgerblue=0x7f0600c4;
        @ColorRes public static final int dot_orange=0x7f0600c5;
        @ColorRes public static final int download_bg_color =0x7f0600c6;
        @ColorRes public static final int encode_view=0x7f0600c7;
        @ColorRes public static final int error_color_material_dark=0x7f0600c8;
        @ColorRes public static final int error_color_material_light=0x7f0600c9;
        @ColorRes public static final int feedback=0x7f0600ca;
        @ColorRes public static final int find_bg=0x7f0600cb;
        @ColorRes public static final int find_content=0x7f0600cc;
        @ColorRes public static final int find_divider=0x7f0600cd;
        @ColorRes public static final int find_indicator_color=0x7f0600ce;
        @ColorRes public static final int find_memo=0x7f0600cf;
        @ColorRes public static final int find_sign_failed_normal_end=0x7f0600d0;
        @ColorRes public static final int find_sign_failed_normal_start=0x7f0600d1;
        @ColorRes public static final int find_sign_failed_pressed_end=0x7f0600d2;
        @ColorRes public static final int find_sign_failed_pressed_start=0x7f0600d3;
        @ColorRes public static final int find_sign_success_normal=0x7f0600d4;
        @ColorRes public static final int find_sign_success_pressed=0x7f0600d5;
        @ColorRes public static final int find_tab_text=0x7f0600d6;
        @ColorRes public static final int find_task_btn_disable=0x7f0600d7;
        @ColorRes public static final int find_text=0x7f0600d8;
        @ColorRes public static final int find_underline_color=0x7f0600d9;
        @ColorRes public static final int firebrick=0x7f0600da;
        @ColorRes public static final int floralwhite=0x7f0600db;
        @ColorRes public static final int foreground_material_dark=0x7f0600dc;
        @ColorRes public static final int foreground_material_light=0x7f0600dd;
        @ColorRes public static final int forestgreen=0x7f0600de;
        @ColorRes public static final int form=0x7f0600df;
        @ColorRes public static final int fuchsia=0x7f0600e0;
        @ColorRes public static final int func_divider =0x7f0600e1;
        @ColorRes public static final int functionbgcolor=0x7f0600e2;
        @ColorRes public static final int functionbtncolor1=0x7f0600e3;
        @ColorRes public static final int functionbtncolor2=0x7f0600e4;
        @ColorRes public static final int gainsboro=0x7f0600e5;
        @ColorRes public static final int ghostwhite=0x7f0600e6;
        @ColorRes public static final int gold=0x7f0600e7;
        @ColorRes public static final int goldenrod=0x7f0600e8;
        @ColorRes public static final int gray=0x7f0600e9;
        @ColorRes public static final int gray1=0x7f0600ea;
        @ColorRes public static final int gray_bg=0x7f0600eb;
        @ColorRes public static final int gray_bg_nofile =0x7f0600ec;
        @ColorRes public static final int gray_dark=0x7f0600ed;
        @ColorRes public static final int gray_dark_bg=0x7f0600ee;
        @ColorRes public static final int gray_text=0x7f0600ef;
        @ColorRes public static final int green=0x7f0600f0;
        @ColorRes public static final int greenyellow=0x7f0600f1;
        @ColorRes public static final int grey=0x7f0600f2;
        @ColorRes public static final int greypoint=0x7f0600f3;
        @ColorRes public static final int grgray=0x7f0600f4;
        @ColorRes public static final int guid1=0x7f0600f5;
        @ColorRes public static final int guid2=0x7f0600f6;
        @ColorRes public static final int guid3=0x7f0600f7;
        @ColorRes public static final int guid_selected=0x7f0600f8;
        @ColorRes public static final int guid_unselected=0x7f0600f9;
        /**
         * half_transparent, halfstransparent and halftransparent are three distinct resources with
         * IDs 0xfa, 0xfb and 0xfc. Swapping one name for another in a caller changes which
         * resource is loaded.
         */
        @ColorRes public static final int half_transparent =0x7f0600fa;
        @ColorRes public static final int halfstransparent=0x7f0600fb;
        @ColorRes public static final int halftransparent=0x7f0600fc;
        @ColorRes public static final int header=0x7f0600fd;
        @ColorRes public static final int help_button_view=0x7f0600fe;
        @ColorRes public static final int help_transparent=0x7f0600ff;
        @ColorRes public static final int help_view=0x7f060100;
        @ColorRes public static final int helptransparent=0x7f060101;
        @ColorRes public static final int highlighted_text_material_dark=0x7f060102;
        @ColorRes public static final int highlighted_text_material_light=0x7f060103;
        @ColorRes public static final int hint=0x7f060104;
        @ColorRes public static final int honeydew=0x7f060105;
        @ColorRes public static final int hotpink=0x7f060106;
        @ColorRes public static final int image_checked_bg =0x7f060107;
        @ColorRes public static final int indianred=0x7f060108;
        @ColorRes public static final int indigo=0x7f060109;
        @ColorRes public static final int info_content=0x7f06010a;
        @ColorRes public static final int info_divider=0x7f06010b;
        @ColorRes public static final int info_time=0x7f06010c;
        @ColorRes public static final int ip_dns_btn_bg=0x7f06010d;
        @ColorRes public static final int ivory=0x7f06010e;
        @ColorRes public static final int khaki=0x7f06010f;
        @ColorRes public static final int lan_add_failed=0x7f060110;
        @ColorRes public static final int lan_add_success=0x7f060111;
        @ColorRes public static final int lavender=0x7f060112;
        @ColorRes public static final int lavenderblush=0x7f060113;
        @ColorRes public static final int lawngreen=0x7f060114;
        @ColorRes public static final int layout_bg =0x7f060115;
        @ColorRes public static final int leftdevicecolor=0x7f060116;
        /**
         * Only whitespace separates leftdevicecolor2 from '='. Its ID 0x117 still follows
         * leftdevicecolor at 0x116 in plain name order.
         */
        @ColorRes public static final int leftdevicecolor2 =0x7f060117;
        @ColorRes public static final int leftpointcolor=0x7f060118;
        @ColorRes public static final int leftpointcolor2 =0x7f060119;
        @ColorRes public static final int lemonchiffon=0x7f06011a;
        @ColorRes public static final int lightblue=0x7f06011b;
        @ColorRes public static final int lightcoral=0x7f06011c;
        @ColorRes public static final int lightcyan=0x7f06011d;
        @ColorRes public static final int lightgoldenrodyellow=0x7f06011e;
        @ColorRes public static final int lightgray=0x7f06011f;
        @ColorRes public static final int lightgreen=0x7f060120;
        @ColorRes public static final int lightgrey=0x7f060121;
        @ColorRes public static final int lightpink=0x7f060122;
        @ColorRes public static final int lightsalmon=0x7f060123;
        @ColorRes public static final int lightseagreen=0x7f060124;
        @ColorRes public static final int lightskyblue=0x7f060125;
        @ColorRes public static final int lightslategray=0x7f060126;
        @ColorRes public static final int lightslategrey=0x7f060127;
        @ColorRes public static final int lightsteelblue=0x7f060128;
        @ColorRes public static final int lightyellow=0x7f060129;
        @ColorRes public static final int lime=0x7f06012a;
        @ColorRes public static final int limegreen=0x7f06012b;
        @ColorRes public static final int line=0x7f06012c;
        @ColorRes public static final int line_function_grid=0x7f06012d;
        @ColorRes public static final int line_gap_color=0x7f06012e;
        @ColorRes public static final int linen=0x7f06012f;
        @ColorRes public static final int link_color=0x7f060130;
        @ColorRes public static final int link_color_pressed=0x7f060131;
        @ColorRes public static final int list_item_font_color=0x7f060132;
        @ColorRes public static final int list_item_icon_bbs=0x7f060133;
        @ColorRes public static final int list_item_icon_discuss=0x7f060134;
        @ColorRes public static final int list_item_icon_money=0x7f060135;
        @ColorRes public static final int list_item_icon_msg=0x7f060136;
        @ColorRes public static final int list_item_icon_note=0x7f060137;
        @ColorRes public static final int list_item_pressed=0x7f060138;
        @ColorRes public static final int listtextcolor=0x7f060139;
        @ColorRes public static final int listtitlecolor=0x7f06013a;
        @ColorRes public static final int little_transparent =0x7f06013b;
        @ColorRes public static final int local_network_btn_bg=0x7f06013c;
        @ColorRes public static final int login=0x7f06013d;
        @ColorRes public static final int login_bg =0x7f06013e;
        @ColorRes public static final int login_hover=0x7f06013f;
        @ColorRes public static final int login_more_cancle=0x7f060140;
        @ColorRes public static final int login_more_canclepre=0x7f060141;
        @ColorRes public static final int login_normal=0x7f060142;
        @ColorRes public static final int login_pop_bg=0x7f060143;
        @ColorRes public static final int login_text=0x7f060144;
        @ColorRes public static final int logintextcolor1=0x7f060145;
        @ColorRes public static final int loginvictor_hover=0x7f060146;
        @ColorRes public static final int loginvictor_normal=0x7f060147;
        @ColorRes public static final int logout_text=0x7f060148;
        @ColorRes public static final int magenta=0x7f060149;
        /**
         * main1, main1_alpha, main2 and so on are grouped only by string sorting. Nothing here
         * ties an _alpha entry to its base color. Each resolves on its own.
         */
        @ColorRes public static final int main1=0x7f06014a;
        @ColorRes public static final int main1_alpha =0x7f06014b;
        @ColorRes public static final int main2=0x7f06014c;
        @ColorRes public static final int main2_alpha=0x7f06014d;
        @ColorRes public static final int main2_alpha_1=0x7f06014e;
        @ColorRes public static final int main3=0x7f06014f;
        @ColorRes public static final int main4=0x7f060150;
        @ColorRes public static final int main_alpha_20_color=0x7f060151;
        @ColorRes public static final int main_color=0x7f060152;
        @ColorRes public static final int main_hint_color=0x7f060153;
        @ColorRes public static final int main_pressed_color=0x7f060154;
        @ColorRes public static final int manage_color_1=0x7f060155;
        @ColorRes public static final int manage_color_2=0x7f060156;
        @ColorRes public static final int manage_color_3=0x7f060157;
        @ColorRes public static final int manage_color_4=0x7f060158;
        @ColorRes public static final int manage_color_5=0x7f060159;
        @ColorRes public static final int manage_color_6=0x7f06015a;
        @ColorRes public static final int manage_color_7=0x7f06015b;
        /**
         * The _preN entries sort after every manage_color_N, so the two series form separate
         * blocks: 0x155–0x15b and 0x15c–0x162. manage_color_pre1 sits 7 IDs after manage_color_1,
         * but that gap depends on exactly seven plain entries existing.
         */
        @ColorRes public static final int manage_color_pre1=0x7f06015c;
        @ColorRes public static final int manage_color_pre2=0x7f06015d;
        @ColorRes public static final int manage_color_pre3=0x7f06015e;
        @ColorRes public static final int manage_color_pre4=0x7f06015f;
        @ColorRes public static final int manage_color_pre5=0x7f060160;
        @ColorRes public static final int manage_color_pre6=0x7f060161;
        @ColorRes public static final int manage_color_pre7=0x7f060162;
        @ColorRes public static final int manage_device_text=0x7f060163;
        @ColorRes public static final int mapblue=0x7f060164;
        @ColorRes public static final int maroon=0x7f060165;
        @ColorRes public static final int material_blue_grey_800=0x7f060166;
        @ColorRes public static final int material_blue_grey_900=0x7f060167;
        @ColorRes public static final int material_blue_grey_950=0x7f060168;
        @ColorRes public static final int material_deep_teal_200=0x7f060169;
        @ColorRes public static final int material_deep_teal_500=0x7f06016a;
        @ColorRes public static final int material_grey_100=0x7f06016b;
        @ColorRes public static final int material_grey_300=0x7f06016c;
        @ColorRes public static final int material_grey_50=0x7f06016d;
        @ColorRes public static final int material_grey_600=0x7f06016e;
        @ColorRes public static final int material_grey_800=0x7f06016f;
        @ColorRes public static final int material_grey_850=0x7f060170;
        @ColorRes public static final int material_grey_900=0x7f060171;
        @ColorRes public static final int mediumaquamarine=0x7f060172;
        @ColorRes public static final int mediumblue=0x7f060173;
        @ColorRes public static final int mediumorchid=0x7f060174;
        @ColorRes public static final int mediumpurple=0x7f060175;
        @ColorRes public static final int mediumseagreen=0x7f060176;
        @ColorRes public static final int mediumslateblue=0x7f060177;
        @ColorRes public static final int mediumspringgreen=0x7f060178;
        @ColorRes public static final int mediumturquoise=0x7f060179;
        @ColorRes public static final int mediumvioletred=0x7f06017a;
        @ColorRes public static final int midnightblue=0x7f06017b;
        @ColorRes public static final int mintcream=0x7f06017c;
        @ColorRes public static final int mistyrose=0x7f06017d;
        @ColorRes public static final int moccasin=0x7f06017e;
        /**
         * more_canclepre and more_canclepres differ by one trailing letter and have different IDs,
         * 0x17f and 0x180. Both names must be kept exactly as written.
         */
        @ColorRes public static final int more_canclepre=0x7f06017f;
        @ColorRes public static final int more_canclepres=0x7f060180;
        @ColorRes public static final int more_devicename=0x7f060181;
        @ColorRes public static final int more_fragment_color=0x7f060182;
        @ColorRes public static final int more_fragment_color1=0x7f060183;
        /**
         * String ordering places more_fragment_color10 and _11 between _1 and _2. Here too the
         * numeric suffix says nothing about the relative ID.
         */
        @ColorRes public static final int more_fragment_color10=0x7f060184;
        @ColorRes public static final int more_fragment_color11=0x7f060185;
        @ColorRes public static final int more_fragment_color2=0x7f060186;
        /**
         * This is the last ID in the class. The range 0x7f060039–0x7f060187 covers 335 entries
         * with no gaps. A color added by name after more_fragment_color3 would take 0x188, while
         * one sorting earlier would renumber everything after it.
         */
        @ColorRes public static final int more_fragment_color3=0x7f060187;
    }

}
