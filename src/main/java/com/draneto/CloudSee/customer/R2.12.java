package com.draneto.CloudSee.customer;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. That
 * lets these IDs appear where Java requires constants, such as annotation values and switch case
 * labels. It also means the compiler copies the number into every class that uses it, so a changed
 * value reaches a caller only when that caller is recompiled too.
 */
public final class R2 {

    /**
     * Attribute resource IDs. All of them share the prefix 0x7F04, the app package byte 0x7F
     * followed by type byte 0x04, so an ID from this class can never equal an ID from the bool
     * (0x7F05) or color (0x7F06) classes below.
     */
    public static final class attr {
        @AttrRes
        public static final int alphabeticModifiers = 2130968623;
        @AttrRes
        public static final int arrowHeadLength = 2130968624;
        @AttrRes
        public static final int arrowShaftLength = 2130968625;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968626;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968627;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968628;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968629;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968630;
        @AttrRes
        public static final int autoSizeTextType = 2130968631;
        @AttrRes
        public static final int background = 2130968632;
        @AttrRes
        public static final int backgroundImage = 2130968633;
        @AttrRes
        public static final int backgroundSplit = 2130968634;
        @AttrRes
        public static final int backgroundStacked = 2130968635;
        @AttrRes
        public static final int backgroundTint = 2130968636;
        @AttrRes
        public static final int backgroundTintMode = 2130968637;
        @AttrRes
        public static final int banner_default_image = 2130968638;
        @AttrRes
        public static final int banner_layout = 2130968639;
        @AttrRes
        public static final int barColor = 2130968640;
        @AttrRes
        public static final int barLength = 2130968641;
        @AttrRes
        public static final int barWidth = 2130968642;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968643;
        @AttrRes
        public static final int barrierDirection = 2130968644;
        @AttrRes
        public static final int behavior_autoHide = 2130968645;
        @AttrRes
        public static final int behavior_fitToContents = 2130968646;
        @AttrRes
        public static final int behavior_hideable = 2130968647;
        @AttrRes
        public static final int behavior_overlapTop = 2130968648;
        @AttrRes
        public static final int behavior_peekHeight = 2130968649;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968650;
        @AttrRes
        public static final int behindOffset = 2130968651;
        @AttrRes
        public static final int behindScrollScale = 2130968652;
        @AttrRes
        public static final int behindWidth = 2130968653;
        @AttrRes
        public static final int borderAlpha = 2130968654;
        @AttrRes
        public static final int borderColor = 2130968655;
        @AttrRes
        public static final int borderLength = 2130968656;
        @AttrRes
        public static final int borderRadius = 2130968657;
        /**
         * borderColor and border_color, and likewise borderWidth and border_width, are separate
         * resources with separate IDs (0x7F04004F vs 0x7F040053). Using one where the other is
         * expected resolves a different attribute.
         */
        @AttrRes
        public static final int borderWidth = 2130968658;
        @AttrRes
        public static final int border_color = 2130968659;
        @AttrRes
        public static final int border_overlay = 2130968660;
        @AttrRes
        public static final int border_width = 2130968661;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968662;
        @AttrRes
        public static final int bottomAppBarStyle = 2130968663;
        @AttrRes
        public static final int bottomNavigationStyle = 2130968664;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968665;
        @AttrRes
        public static final int bottomSheetStyle = 2130968666;
        @AttrRes
        public static final int boxBackgroundColor = 2130968667;
        @AttrRes
        public static final int boxBackgroundMode = 2130968668;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 2130968669;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 2130968670;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 2130968671;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 2130968672;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 2130968673;
        @AttrRes
        public static final int boxStrokeColor = 2130968674;
        @AttrRes
        public static final int boxStrokeWidth = 2130968675;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968676;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968677;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968678;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968679;
        @AttrRes
        public static final int buttonBarStyle = 2130968680;
        @AttrRes
        public static final int buttonGravity = 2130968681;
        @AttrRes
        public static final int buttonIconDimen = 2130968682;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968683;
        @AttrRes
        public static final int buttonStyle = 2130968684;
        @AttrRes
        public static final int buttonStyleSmall = 2130968685;
        @AttrRes
        public static final int buttonTint = 2130968686;
        @AttrRes
        public static final int buttonTintMode = 2130968687;
        @AttrRes
        public static final int cardBackgroundColor = 2130968688;
        @AttrRes
        public static final int cardCornerRadius = 2130968689;
        @AttrRes
        public static final int cardElevation = 2130968690;
        @AttrRes
        public static final int cardMaxElevation = 2130968691;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968692;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968693;
        @AttrRes
        public static final int cardViewStyle = 2130968694;
        @AttrRes
        public static final int centered = 2130968695;
        @AttrRes
        public static final int chainUseRtl = 2130968696;
        @AttrRes
        public static final int checkboxStyle = 2130968697;
        @AttrRes
        public static final int checkedChip = 2130968698;
        @AttrRes
        public static final int checkedIcon = 2130968699;
        @AttrRes
        public static final int checkedIconEnabled = 2130968700;
        @AttrRes
        public static final int checkedIconVisible = 2130968701;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968702;
        @AttrRes
        public static final int chipBackgroundColor = 2130968703;
        @AttrRes
        public static final int chipCornerRadius = 2130968704;
        @AttrRes
        public static final int chipEndPadding = 2130968705;
        @AttrRes
        public static final int chipGroupStyle = 2130968706;
        @AttrRes
        public static final int chipIcon = 2130968707;
        @AttrRes
        public static final int chipIconEnabled = 2130968708;
        @AttrRes
        public static final int chipIconSize = 2130968709;
        @AttrRes
        public static final int chipIconTint = 2130968710;
        @AttrRes
        public static final int chipIconVisible = 2130968711;
        @AttrRes
        public static final int chipMinHeight = 2130968712;
        @AttrRes
        public static final int chipSpacing = 2130968713;
        @AttrRes
        public static final int chipSpacingHorizontal = 2130968714;
        @AttrRes
        public static final int chipSpacingVertical = 2130968715;
        @AttrRes
        public static final int chipStandaloneStyle = 2130968716;
        @AttrRes
        public static final int chipStartPadding = 2130968717;
        @AttrRes
        public static final int chipStrokeColor = 2130968718;
        @AttrRes
        public static final int chipStrokeWidth = 2130968719;
        @AttrRes
        public static final int chipStyle = 2130968720;
        @AttrRes
        public static final int circleColor = 2130968721;
        @AttrRes
        public static final int circleSeparation = 2130968722;
        @AttrRes
        public static final int clipChildrenLeftRightMargin = 2130968723;
        @AttrRes
        public static final int clipChildrenTopBottomMargin = 2130968724;
        @AttrRes
        public static final int closeIcon = 2130968725;
        @AttrRes
        public static final int closeIconEnabled = 2130968726;
        @AttrRes
        public static final int closeIconEndPadding = 2130968727;
        @AttrRes
        public static final int closeIconSize = 2130968728;
        @AttrRes
        public static final int closeIconStartPadding = 2130968729;
        @AttrRes
        public static final int closeIconTint = 2130968730;
        @AttrRes
        public static final int closeIconVisible = 2130968731;
        @AttrRes
        public static final int closeItemLayout = 2130968732;
        @AttrRes
        public static final int collapseContentDescription = 2130968733;
        @AttrRes
        public static final int collapseIcon = 2130968734;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968735;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968736;
        /**
         * An attribute named color is unrelated to the nested color class. The two live in
         * different type ranges (0x7F04xxxx vs 0x7F06xxxx).
         */
        @AttrRes
        public static final int color = 2130968737;
        @AttrRes
        public static final int colorAccent = 2130968738;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968739;
        @AttrRes
        public static final int colorButtonNormal = 2130968740;
        @AttrRes
        public static final int colorControlActivated = 2130968741;
        @AttrRes
        public static final int colorControlHighlight = 2130968742;
        @AttrRes
        public static final int colorControlNormal = 2130968743;
        /**
         * colorError is 0x7F0400A8, the highest attr value here. The entries that follow in this
         * file restart at a lower index.
         */
        @AttrRes
        public static final int colorError = 2130968744;
        /**
         * The file order does not follow the numbers. AutoPlayTime is 2130968577 = 0x7F040001, the
         * lowest attr entry shown, and alpha just below completes the run up to
         * alphabeticModifiers at 0x002F. Code must not depend on field order or assume the file is
         * sorted by value.
         */
        @AttrRes
        public static final int AutoPlayTime = 2130968577;
        @AttrRes
        public static final int actionBarDivider = 2130968578;
        @AttrRes
        public static final int actionBarItemBackground = 2130968579;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968580;
        @AttrRes
        public static final int actionBarSize = 2130968581;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968582;
        @AttrRes
        public static final int actionBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabStyle = 2130968585;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968586;
        @AttrRes
        public static final int actionBarTheme = 2130968587;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968588;
        @AttrRes
        public static final int actionButtonStyle = 2130968589;
        @AttrRes
        public static final int actionDropDownStyle = 2130968590;
        @AttrRes
        public static final int actionLayout = 2130968591;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968592;
        @AttrRes
        public static final int actionMenuTextColor = 2130968593;
        @AttrRes
        public static final int actionModeBackground = 2130968594;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968595;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968597;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968598;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968599;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968600;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968601;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968602;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968603;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968604;
        @AttrRes
        public static final int actionModeStyle = 2130968605;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968606;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968607;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968608;
        @AttrRes
        public static final int actionProviderClass = 2130968609;
        @AttrRes
        public static final int actionViewClass = 2130968610;
        @AttrRes
        public static final int activeColor = 2130968611;
        @AttrRes
        public static final int activeRadius = 2130968612;
        @AttrRes
        public static final int activeType = 2130968613;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968614;
        @AttrRes
        public static final int actualImageScaleType = 2130968615;
        @AttrRes
        public static final int actualImageUri = 2130968616;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968617;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968618;
        @AttrRes
        public static final int alertDialogStyle = 2130968619;
        @AttrRes
        public static final int alertDialogTheme = 2130968620;
        @AttrRes
        public static final int allowStacking = 2130968621;
        /**
         * alpha is 2130968622 = 0x7F04002E, exactly one below alphabeticModifiers (0x7F04002F).
         * The two halves of this class together form one unbroken run of entries 0x01 through
         * 0xA8.
         */
        @AttrRes
        public static final int alpha = 2130968622;
    }

    /**
     * Boolean resource IDs, type byte 0x05. Example: 2131034113 - 2130706432 = 327681 = 0x50001,
     * entry 1. The seven entries run consecutively from 0x7F050001 to 0x7F050007.
     */
    public static final class bool {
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
         * This holds the ID of a bool resource, not the boolean itself. The true/false value has
         * to be read through the resources at run time, so it can differ per configuration without
         * changing this number.
         */
        @BoolRes
        public static final int use_ad = 2131034119;
    }

    /**
     * Color resource IDs, type byte 0x06. Each value is looked up as-is in the packaged resource
     * table, so it must equal the ID the resource compiler assigned. A hand-edited number resolves
     * to a different color or fails the lookup.
     */
    public static final class color {
        /**
         * Worked example: 2131100136 - 2130706432 = 393704 = 0x601E8, so red is entry 0x01E8 of
         * type 0x06. Entries here rise by exactly one per field down to yellow at 0x0276.
         */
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
         * rippelColor, rippelColor2 and rippelColor3 are three distinct IDs (0x7F0601F4 to
         * 0x7F0601F6). Code must use these names as spelled.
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
         * slategray and slategrey are two resources with consecutive IDs (0x7F0601FA and
         * 0x7F0601FB). Changing one does not change the other.
         */
        @ColorRes
        public static final int slategray = 2131100186;
        @ColorRes
        public static final int slategrey = 2131100187;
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
         * transparent, transparent_40 and whitetransparent are separate entries. The numbers here
         * carry no alpha or color value, only the entry index.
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
         * An ID is not a color value. Passing 2131100273 straight to an API that takes an ARGB int
         * paints an arbitrary color, so it must first be resolved through the resources.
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
         * yellow is 2131100278 = 0x7F060276. It is the last entry in this class, and a new color
         * resource would normally receive a fresh ID assigned by the resource compiler, not a
         * hand-picked next number.
         */
        @ColorRes
        public static final int yellow = 2131100278;
    }
}
