package com.draneto.CloudSee.guest;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds the resource ids as compile-time constants. Every field is static final int with a literal
 * value, so javac copies the number into each class that reads it. Changing a value here has no
 * effect on callers until they are recompiled. Because they are constants, these ids can also be
 * used as switch case labels and annotation arguments, which non-final id fields cannot.
 */
public final class R2 {

    /**
     * Ids of array resources, as read through Resources.getStringArray or getIntArray. Within this
     * class the ids rise by one in declaration order, and declaration order is alphabetical by
     * name. A new entry therefore shifts the id of every name sorted after it.
     */
    public static final class array {
        /**
         * The ids follow the platform layout 0xPPTTEEEE. For example, 0x7f030001 splits into
         * package 0x7f, the application's own package; type 0x03, shared by every array id here;
         * and entry 0x0001. Only the entry part differs between fields of this class.
         */
        @ArrayRes
        public static final int album_menu_name = 0x7f030001;
        @ArrayRes
        public static final int array_alarm_time = 0x7f030002;
        @ArrayRes
        public static final int array_album_tabs = 0x7f030003;
        @ArrayRes
        public static final int array_ap_conn_explain = 0x7f030004;
        @ArrayRes
        public static final int array_ap_conn_name = 0x7f030005;
        @ArrayRes
        public static final int array_calendar_week = 0x7f030006;
        @ArrayRes
        public static final int array_cloud_protocol = 0x7f030007;
        @ArrayRes
        public static final int array_devset_alarm = 0x7f030008;
        @ArrayRes
        public static final int array_devset_alarm_human = 0x7f030009;
        @ArrayRes
        public static final int array_devset_alarm_oct = 0x7f03000a;
        @ArrayRes
        public static final int array_devset_alarm_other = 0x7f03000b;
        @ArrayRes
        public static final int array_devset_card_status = 0x7f03000c;
        @ArrayRes
        public static final int array_devset_main = 0x7f03000d;
        @ArrayRes
        public static final int array_devset_main_oct = 0x7f03000e;
        @ArrayRes
        public static final int array_devset_others = 0x7f03000f;
        @ArrayRes
        public static final int array_devset_storage = 0x7f030010;
        @ArrayRes
        public static final int array_devset_system = 0x7f030011;
        @ArrayRes
        public static final int array_devset_voice_customized = 0x7f030012;
        @ArrayRes
        public static final int array_devset_voice_set = 0x7f030013;
        @ArrayRes
        public static final int array_devset_zone = 0x7f030014;
        @ArrayRes
        public static final int array_devversion_setting = 0x7f030015;
        @ArrayRes
        public static final int array_guest_notice = 0x7f030016;
        @ArrayRes
        public static final int array_lan_select_conn_explain = 0x7f030017;
        @ArrayRes
        public static final int array_lan_select_conn_name = 0x7f030018;
        @ArrayRes
        public static final int array_lan_select_guest_explain = 0x7f030019;
        @ArrayRes
        public static final int array_lan_select_guest_name = 0x7f03001a;
        @ArrayRes
        public static final int array_layout = 0x7f03001b;
        @ArrayRes
        public static final int array_left_func = 0x7f03001c;
        @ArrayRes
        public static final int array_light = 0x7f03001d;
        @ArrayRes
        public static final int array_light_oct = 0x7f03001e;
        @ArrayRes
        public static final int array_mode_1 = 0x7f03001f;
        @ArrayRes
        public static final int array_mode_2 = 0x7f030020;
        @ArrayRes
        public static final int array_no_alarm_filter = 0x7f030021;
        @ArrayRes
        public static final int array_oct_error_method = 0x7f030022;
        @ArrayRes
        public static final int array_oct_error_title = 0x7f030023;
        @ArrayRes
        public static final int array_order = 0x7f030024;
        @ArrayRes
        public static final int array_others_option = 0x7f030025;
        @ArrayRes
        public static final int array_record_mode = 0x7f030026;
        @ArrayRes
        public static final int array_record_mode_unmixed = 0x7f030027;
        @ArrayRes
        public static final int array_stream = 0x7f030028;
        @ArrayRes
        public static final int array_stream_dvr = 0x7f030029;
        @ArrayRes
        public static final int array_tab_func = 0x7f03002a;
        @ArrayRes
        public static final int array_time_format = 0x7f03002b;
        @ArrayRes
        public static final int array_time_setting = 0x7f03002c;
        @ArrayRes
        public static final int array_time_zone = 0x7f03002d;
        @ArrayRes
        public static final int array_time_zone_oct = 0x7f03002e;
        @ArrayRes
        public static final int array_week = 0x7f03002f;
        /**
         * The last four names do not start with "array_", so they sort after the "array_" block.
         * That is why their ids come last, not because they were added later.
         */
        @ArrayRes
        public static final int more_function_array = 0x7f030030;
        @ArrayRes
        public static final int play_function_array = 0x7f030031;
        @ArrayRes
        public static final int play_function_check_video_array = 0x7f030032;
        @ArrayRes
        public static final int play_multiscreen_array = 0x7f030033;
    }

    /**
     * Ids of attribute resources, looked up in a TypedArray from obtainStyledAttributes. All ids
     * here share type byte 0x04, so they cannot collide with the 0x03 array ids above even where
     * the low entry bits match.
     */
    public static final class attr {
        @AttrRes
        public static final int passwordToggleTint = 0x7f04018a;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f04018b;
        @AttrRes
        public static final int paused = 0x7f04018c;
        @AttrRes
        public static final int placeholderImage = 0x7f04018d;
        @AttrRes
        public static final int placeholderImageScaleType = 0x7f04018e;
        @AttrRes
        public static final int popupMenuStyle = 0x7f04018f;
        @AttrRes
        public static final int popupTheme = 0x7f040190;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040191;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040192;
        @AttrRes
        public static final int pressedStateOverlayImage = 0x7f040193;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040194;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 0x7f040195;
        @AttrRes
        public static final int progressBarImage = 0x7f040196;
        @AttrRes
        public static final int progressBarImageScaleType = 0x7f040197;
        @AttrRes
        public static final int progressBarPadding = 0x7f040198;
        @AttrRes
        public static final int progressBarStyle = 0x7f040199;
        @AttrRes
        public static final int pstsDividerColor = 0x7f04019a;
        @AttrRes
        public static final int pstsDividerPadding = 0x7f04019b;
        @AttrRes
        public static final int pstsIndicatorColor = 0x7f04019c;
        @AttrRes
        public static final int pstsIndicatorHeight = 0x7f04019d;
        @AttrRes
        public static final int pstsScrollOffset = 0x7f04019e;
        @AttrRes
        public static final int pstsShouldExpand = 0x7f04019f;
        @AttrRes
        public static final int pstsTabBackground = 0x7f0401a0;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 0x7f0401a1;
        @AttrRes
        public static final int pstsTextAllCaps = 0x7f0401a2;
        @AttrRes
        public static final int pstsUnderlineColor = 0x7f0401a3;
        @AttrRes
        public static final int pstsUnderlineHeight = 0x7f0401a4;
        /**
         * Attributes prefixed "ptr" and "ptr_" are separate ids despite the shared prefix. For
         * example, ptrMode is 0x7f0401b1 and ptr_content is 0x7f0401b8. A name must be copied
         * exactly, underscore included, or it refers to a different attribute.
         */
        @AttrRes
        public static final int ptrAdapterViewBackground = 0x7f0401a5;
        @AttrRes
        public static final int ptrAnimationStyle = 0x7f0401a6;
        @AttrRes
        public static final int ptrDrawable = 0x7f0401a7;
        @AttrRes
        public static final int ptrDrawableBottom = 0x7f0401a8;
        @AttrRes
        public static final int ptrDrawableEnd = 0x7f0401a9;
        @AttrRes
        public static final int ptrDrawableStart = 0x7f0401aa;
        @AttrRes
        public static final int ptrDrawableTop = 0x7f0401ab;
        @AttrRes
        public static final int ptrHeaderBackground = 0x7f0401ac;
        @AttrRes
        public static final int ptrHeaderSubTextColor = 0x7f0401ad;
        @AttrRes
        public static final int ptrHeaderTextAppearance = 0x7f0401ae;
        @AttrRes
        public static final int ptrHeaderTextColor = 0x7f0401af;
        @AttrRes
        public static final int ptrListViewExtrasEnabled = 0x7f0401b0;
        @AttrRes
        public static final int ptrMode = 0x7f0401b1;
        @AttrRes
        public static final int ptrOverScroll = 0x7f0401b2;
        @AttrRes
        public static final int ptrRefreshableViewBackground = 0x7f0401b3;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling = 0x7f0401b4;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f0401b5;
        @AttrRes
        public static final int ptrShowIndicator = 0x7f0401b6;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance = 0x7f0401b7;
        @AttrRes
        public static final int ptr_content = 0x7f0401b8;
        @AttrRes
        public static final int ptr_duration_to_close = 0x7f0401b9;
        @AttrRes
        public static final int ptr_duration_to_close_header = 0x7f0401ba;
        @AttrRes
        public static final int ptr_header = 0x7f0401bb;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 0x7f0401bc;
        @AttrRes
        public static final int ptr_pull_to_fresh = 0x7f0401bd;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f0401be;
        @AttrRes
        public static final int ptr_resistance = 0x7f0401bf;
        @AttrRes
        public static final int ptr_rotate_ani_time = 0x7f0401c0;
        @AttrRes
        public static final int queryBackground = 0x7f0401c1;
        @AttrRes
        public static final int queryHint = 0x7f0401c2;
        @AttrRes
        public static final int radioButtonStyle = 0x7f0401c3;
        /**
         * radius and radiuss are two distinct attributes with adjacent ids, 0x7f0401c4 and
         * 0x7f0401c5. Merging or renaming one of them changes which attribute a caller reads.
         */
        @AttrRes
        public static final int radius = 0x7f0401c4;
        @AttrRes
        public static final int radiuss = 0x7f0401c5;
        @AttrRes
        public static final int ratingBarStyle = 0x7f0401c6;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f0401c7;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0401c8;
        @AttrRes
        public static final int rb_color = 0x7f0401c9;
        @AttrRes
        public static final int rb_duration = 0x7f0401ca;
        @AttrRes
        public static final int rb_radius = 0x7f0401cb;
        @AttrRes
        public static final int rb_rippleAmount = 0x7f0401cc;
        @AttrRes
        public static final int rb_scale = 0x7f0401cd;
        @AttrRes
        public static final int rb_strokeWidth = 0x7f0401ce;
        @AttrRes
        public static final int rb_type = 0x7f0401cf;
        @AttrRes
        public static final int retryImage = 0x7f0401d0;
        @AttrRes
        public static final int retryImageScaleType = 0x7f0401d1;
        @AttrRes
        public static final int reverseLayout = 0x7f0401d2;
        @AttrRes
        public static final int rightPadding = 0x7f0401d3;
        @AttrRes
        public static final int rimColor = 0x7f0401d4;
        @AttrRes
        public static final int rimWidth = 0x7f0401d5;
        @AttrRes
        public static final int rippleColor = 0x7f0401d6;
        @AttrRes
        public static final int roundAsCircle = 0x7f0401d7;
        @AttrRes
        public static final int roundBottomLeft = 0x7f0401d8;
        @AttrRes
        public static final int roundBottomRight = 0x7f0401d9;
        @AttrRes
        public static final int roundTopLeft = 0x7f0401da;
        @AttrRes
        public static final int roundTopRight = 0x7f0401db;
        @AttrRes
        public static final int roundWithOverlayColor = 0x7f0401dc;
        @AttrRes
        public static final int roundedCorner = 0x7f0401dd;
        @AttrRes
        public static final int roundedCornerRadius = 0x7f0401de;
        @AttrRes
        public static final int roundingBorderColor = 0x7f0401df;
        @AttrRes
        public static final int roundingBorderPadding = 0x7f0401e0;
        @AttrRes
        public static final int roundingBorderWidth = 0x7f0401e1;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0401e2;
        @AttrRes
        public static final int scrimBackground = 0x7f0401e3;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0401e4;
        @AttrRes
        public static final int scroll_time = 0x7f0401e5;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401e6;
        @AttrRes
        public static final int searchIcon = 0x7f0401e7;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401e8;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401e9;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401ea;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401eb;
        @AttrRes
        public static final int selectedTabTextColor = 0x7f0401ec;
        @AttrRes
        public static final int selectorDrawable = 0x7f0401ed;
        @AttrRes
        public static final int selectorEnabled = 0x7f0401ee;
        @AttrRes
        public static final int shadowDrawable = 0x7f0401ef;
        @AttrRes
        public static final int shadowWidth = 0x7f0401f0;
        @AttrRes
        public static final int shouldScaleToFill = 0x7f0401f1;
        @AttrRes
        public static final int showAsAction = 0x7f0401f2;
        @AttrRes
        public static final int showDividers = 0x7f0401f3;
        @AttrRes
        public static final int showMotionSpec = 0x7f0401f4;
        @AttrRes
        public static final int showText = 0x7f0401f5;
        @AttrRes
        public static final int showTitle = 0x7f0401f6;
        @AttrRes
        public static final int sidebuffer = 0x7f0401f7;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0401f8;
        @AttrRes
        public static final int singleLine = 0x7f0401f9;
        @AttrRes
        public static final int singleSelection = 0x7f0401fa;
        @AttrRes
        public static final int slider_banner_indicator = 0x7f0401fb;
        @AttrRes
        public static final int slider_banner_pager = 0x7f0401fc;
        @AttrRes
        public static final int slider_banner_time_interval = 0x7f0401fd;
        @AttrRes
        public static final int snackbarButtonStyle = 0x7f0401fe;
        @AttrRes
        public static final int snackbarStyle = 0x7f0401ff;
        @AttrRes
        public static final int spanCount = 0x7f040200;
        @AttrRes
        public static final int spinBars = 0x7f040201;
        @AttrRes
        public static final int spinSpeed = 0x7f040202;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040203;
        @AttrRes
        public static final int spinnerStyle = 0x7f040204;
        @AttrRes
        public static final int splitTrack = 0x7f040205;
        @AttrRes
        public static final int squaredFinder = 0x7f040206;
        @AttrRes
        public static final int srcCompat = 0x7f040207;
        @AttrRes
        public static final int sriv_border_color = 0x7f040208;
        @AttrRes
        public static final int sriv_border_width = 0x7f040209;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 0x7f04020a;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 0x7f04020b;
        @AttrRes
        public static final int sriv_oval = 0x7f04020c;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 0x7f04020d;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 0x7f04020e;
        @AttrRes
        public static final int stackFromEnd = 0x7f04020f;
        /**
         * The state_ attributes are ids like any other here. For drawable state matching, the id
         * has to be placed in a state-set int array, negated for "not in this state". Comparing
         * against the constant alone does not test a view's state.
         */
        @AttrRes
        public static final int state_above_anchor = 0x7f040210;
        @AttrRes
        public static final int state_collapsed = 0x7f040211;
        @AttrRes
        public static final int state_collapsible = 0x7f040212;
        @AttrRes
        public static final int state_liftable = 0x7f040213;
        @AttrRes
        public static final int state_lifted = 0x7f040214;
        @AttrRes
        public static final int statusBarBackground = 0x7f040215;
        @AttrRes
        public static final int statusBarScrim = 0x7f040216;
        @AttrRes
        public static final int stickyListHeadersListViewStyle = 0x7f040217;
        @AttrRes
        public static final int strokeColor = 0x7f040218;
        @AttrRes
        public static final int strokeWidth = 0x7f040219;
        @AttrRes
        public static final int subMenuArrow = 0x7f04021a;
        @AttrRes
        public static final int submitBackground = 0x7f04021b;
        @AttrRes
        public static final int subtitle = 0x7f04021c;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f04021d;
        @AttrRes
        public static final int subtitleTextColor = 0x7f04021e;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f04021f;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040220;
        @AttrRes
        public static final int swipeEnable = 0x7f040221;
        @AttrRes
        public static final int switchMinWidth = 0x7f040222;
        @AttrRes
        public static final int switchPadding = 0x7f040223;
        @AttrRes
        public static final int switchStyle = 0x7f040224;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040225;
        @AttrRes
        public static final int tabBackground = 0x7f040226;
        @AttrRes
        public static final int tabContentStart = 0x7f040227;
        @AttrRes
        public static final int tabGravity = 0x7f040228;
        @AttrRes
        public static final int tabIconTint = 0x7f040229;
        @AttrRes
        public static final int tabIconTintMode = 0x7f04022a;
        @AttrRes
        public static final int tabIndicator = 0x7f04022b;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f04022c;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f04022d;
        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f04022e;
        @AttrRes
        public static final int tabIndicatorGravity = 0x7f04022f;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040230;
        @AttrRes
        public static final int tabInlineLabel = 0x7f040231;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040232;
        @AttrRes
        public static final int tabMinWidth = 0x7f040233;
        @AttrRes
        public static final int tabMode = 0x7f040234;
        @AttrRes
        public static final int tabPadding = 0x7f040235;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040236;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040237;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040238;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040239;
        @AttrRes
        public static final int tabRippleColor = 0x7f04023a;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04023b;
        @AttrRes
        public static final int tabStyle = 0x7f04023c;
        @AttrRes
        public static final int tabTextAppearance = 0x7f04023d;
        @AttrRes
        public static final int tabTextColor = 0x7f04023e;
        @AttrRes
        public static final int tabUnboundedRipple = 0x7f04023f;
        /**
         * text, title, theme, textColor, textSize and type share their names with platform
         * attributes. These are the application-package versions, with package byte 0x7f. The
         * platform ones in android.R.attr have package byte 0x01. For example, theme here is
         * 0x7f04025e, which is not android.R.attr.theme. Mixing the two makes a TypedArray lookup
         * miss the value.
         */
        @AttrRes
        public static final int text = 0x7f040240;
        @AttrRes
        public static final int textAllCaps = 0x7f040241;
        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040242;
        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040243;
        @AttrRes
        public static final int textAppearanceButton = 0x7f040244;
        @AttrRes
        public static final int textAppearanceCaption = 0x7f040245;
        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f040246;
        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f040247;
        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f040248;
        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f040249;
        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f04024a;
        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f04024b;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04024c;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04024d;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04024e;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04024f;
        @AttrRes
        public static final int textAppearanceOverline = 0x7f040250;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040251;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040252;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040253;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040254;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f040255;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f040256;
        @AttrRes
        public static final int textColor = 0x7f040257;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040258;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040259;
        @AttrRes
        public static final int textEndPadding = 0x7f04025a;
        @AttrRes
        public static final int textInputStyle = 0x7f04025b;
        @AttrRes
        public static final int textSize = 0x7f04025c;
        @AttrRes
        public static final int textStartPadding = 0x7f04025d;
        /**
         * This theme id is the application's own attribute, not the framework one. Reading it from
         * a style only finds values declared under the application namespace.
         */
        @AttrRes
        public static final int theme = 0x7f04025e;
        @AttrRes
        public static final int thickness = 0x7f04025f;
        @AttrRes
        public static final int thumbTextPadding = 0x7f040260;
        @AttrRes
        public static final int thumbTint = 0x7f040261;
        @AttrRes
        public static final int thumbTintMode = 0x7f040262;
        @AttrRes
        public static final int tickMark = 0x7f040263;
        @AttrRes
        public static final int tickMarkTint = 0x7f040264;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040265;
        @AttrRes
        public static final int tint = 0x7f040266;
        @AttrRes
        public static final int tintMode = 0x7f040267;
        @AttrRes
        public static final int title = 0x7f040268;
        @AttrRes
        public static final int titleEnabled = 0x7f040269;
        @AttrRes
        public static final int titleMargin = 0x7f04026a;
        @AttrRes
        public static final int titleMarginBottom = 0x7f04026b;
        @AttrRes
        public static final int titleMarginEnd = 0x7f04026c;
        @AttrRes
        public static final int titleMarginStart = 0x7f04026d;
        @AttrRes
        public static final int titleMarginTop = 0x7f04026e;
        @AttrRes
        public static final int titleMargins = 0x7f04026f;
        @AttrRes
        public static final int titleTextAppearance = 0x7f040270;
        @AttrRes
        public static final int titleTextColor = 0x7f040271;
        @AttrRes
        public static final int titleTextStyle = 0x7f040272;
        @AttrRes
        public static final int title_background = 0x7f040273;
        @AttrRes
        public static final int title_height = 0x7f040274;
        @AttrRes
        public static final int title_textcolor = 0x7f040275;
        @AttrRes
        public static final int title_textsize = 0x7f040276;
        @AttrRes
        public static final int toolbarId = 0x7f040277;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040278;
        @AttrRes
        public static final int toolbarStyle = 0x7f040279;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f04027a;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f04027b;
        @AttrRes
        public static final int tooltipText = 0x7f04027c;
        @AttrRes
        public static final int touchModeAbove = 0x7f04027d;
        @AttrRes
        public static final int touchModeBehind = 0x7f04027e;
        @AttrRes
        public static final int track = 0x7f04027f;
        @AttrRes
        public static final int trackTint = 0x7f040280;
        @AttrRes
        public static final int trackTintMode = 0x7f040281;
        @AttrRes
        public static final int ttcIndex = 0x7f040282;
        /**
         * type is an ordinary attribute id, 0x7f040283, and nothing here ties it to the other
         * fields by value. Its plain name is what makes it easy to confuse with a platform
         * attribute of the same name.
         */
        @AttrRes
        public static final int type = 0x7f040283;
        @AttrRes
        public static final int useCompatPadding = 0x7f040284;
        @AttrRes
        public static final int viewAbove = 0x7f040285;
        @AttrRes
        public static final int viewAspectRatio = 0x7f040286;
        @AttrRes
        public static final int viewBehind = 0x7f040287;
        @AttrRes
        public static final int viewInflaterClass = 0x7f040288;
        @AttrRes
        public static final int voiceIcon = 0x7f040289;
        /**
         * The window* attributes are read from a theme when a window is set up. A value here only
         * affects a window if the theme applies to it before its content is built. Changing the
         * theme afterwards does not re-read them.
         */
        @AttrRes
        public static final int windowActionBar = 0x7f04028a;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04028b;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04028c;
        /**
         * The Major and Minor pairs are separate ids, each used with its own axis. Major means the
         * screen's longer side and Minor the shorter. Swapping the two fields swaps which
         * dimension a size applies to on rotation.
         */
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04028d;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f04028e;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f04028f;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f040290;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040291;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040292;
        @AttrRes
        public static final int windowNoTitle = 0x7f040293;
    }
}
