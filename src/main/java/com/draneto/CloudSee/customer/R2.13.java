package com.draneto.CloudSee.customer;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource ids as compile-time constants, grouped by resource type into nested final classes
 * that have only static fields. Each field is static, final and set from an int literal, which
 * makes it a constant expression. That lets it appear in annotation arguments and switch case
 * labels. It also means the compiler copies the value into every class that reads it, so a changed
 * value reaches already compiled callers only after they are rebuilt. Every value follows the
 * Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. A
 * value is only meaningful while it equals the id the packaged resource table assigns to the same
 * name. A drifted id still compiles, but lookups then return a different resource or fail at run
 * time.
 */
public final class R2 {

    /**
     * Attribute ids. All of them share package byte 0x7f and type byte 0x04. No value here can
     * equal one in array, whose type byte is 0x03. Within this class the entry part rises by
     * exactly one per field, with no gaps, in the same order as the names sorted by character
     * code.
     */
    public static final class attr {
        @AttrRes
        public static final int preserveIconSpacing = 0x7f0401e1;
        @AttrRes
        public static final int pressedStateOverlayImage = 0x7f0401e2;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f0401e3;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 0x7f0401e4;
        @AttrRes
        public static final int progressBarImage = 0x7f0401e5;
        @AttrRes
        public static final int progressBarImageScaleType = 0x7f0401e6;
        @AttrRes
        public static final int progressBarPadding = 0x7f0401e7;
        @AttrRes
        public static final int progressBarStyle = 0x7f0401e8;
        @AttrRes
        public static final int pstsDividerColor = 0x7f0401e9;
        @AttrRes
        public static final int pstsDividerPadding = 0x7f0401ea;
        @AttrRes
        public static final int pstsIndicatorColor = 0x7f0401eb;
        @AttrRes
        public static final int pstsIndicatorHeight = 0x7f0401ec;
        @AttrRes
        public static final int pstsScrollOffset = 0x7f0401ed;
        @AttrRes
        public static final int pstsShouldExpand = 0x7f0401ee;
        @AttrRes
        public static final int pstsTabBackground = 0x7f0401ef;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 0x7f0401f0;
        @AttrRes
        public static final int pstsTextAllCaps = 0x7f0401f1;
        @AttrRes
        public static final int pstsUnderlineColor = 0x7f0401f2;
        @AttrRes
        public static final int pstsUnderlineHeight = 0x7f0401f3;
        @AttrRes
        public static final int ptrAdapterViewBackground = 0x7f0401f4;
        @AttrRes
        public static final int ptrAnimationStyle = 0x7f0401f5;
        @AttrRes
        public static final int ptrDrawable = 0x7f0401f6;
        @AttrRes
        public static final int ptrDrawableBottom = 0x7f0401f7;
        @AttrRes
        public static final int ptrDrawableEnd = 0x7f0401f8;
        @AttrRes
        public static final int ptrDrawableStart = 0x7f0401f9;
        @AttrRes
        public static final int ptrDrawableTop = 0x7f0401fa;
        @AttrRes
        public static final int ptrHeaderBackground = 0x7f0401fb;
        @AttrRes
        public static final int ptrHeaderSubTextColor = 0x7f0401fc;
        @AttrRes
        public static final int ptrHeaderTextAppearance = 0x7f0401fd;
        @AttrRes
        public static final int ptrHeaderTextColor = 0x7f0401fe;
        @AttrRes
        public static final int ptrListViewExtrasEnabled = 0x7f0401ff;
        /**
         * The entry part rolls from 0x01ff to 0x0200 here while the type byte stays 0x04. Because
         * this class spans more than 256 entries, the low byte alone repeats: preserveIconSpacing
         * (0x7f0401e1) and windowFixedWidthMajor (0x7f0402e1) both end in 0xe1. Only the full int
         * identifies an attribute.
         */
        @AttrRes
        public static final int ptrMode = 0x7f040200;
        @AttrRes
        public static final int ptrOverScroll = 0x7f040201;
        @AttrRes
        public static final int ptrRefreshableViewBackground = 0x7f040202;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling = 0x7f040203;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f040204;
        @AttrRes
        public static final int ptrShowIndicator = 0x7f040205;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance = 0x7f040206;
        /**
         * Names are ordered by character code, so an underscore sorts after capital letters. That
         * is why the ptr_ fields follow ptrSubHeaderTextAppearance, and title_background later
         * follows titleTextStyle.
         */
        @AttrRes
        public static final int ptr_content = 0x7f040207;
        @AttrRes
        public static final int ptr_duration_to_close = 0x7f040208;
        @AttrRes
        public static final int ptr_duration_to_close_header = 0x7f040209;
        @AttrRes
        public static final int ptr_header = 0x7f04020a;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 0x7f04020b;
        @AttrRes
        public static final int ptr_pull_to_fresh = 0x7f04020c;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f04020d;
        @AttrRes
        public static final int ptr_resistance = 0x7f04020e;
        @AttrRes
        public static final int ptr_rotate_ani_time = 0x7f04020f;
        @AttrRes
        public static final int queryBackground = 0x7f040210;
        @AttrRes
        public static final int queryHint = 0x7f040211;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040212;
        @AttrRes
        public static final int radius = 0x7f040213;
        /**
         * radius and radiuss are separate attributes with separate ids. A reference must use the
         * exact field name, since picking the wrong one still compiles.
         */
        @AttrRes
        public static final int radiuss = 0x7f040214;
        @AttrRes
        public static final int ratingBarStyle = 0x7f040215;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f040216;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f040217;
        @AttrRes
        public static final int rb_color = 0x7f040218;
        @AttrRes
        public static final int rb_duration = 0x7f040219;
        @AttrRes
        public static final int rb_radius = 0x7f04021a;
        @AttrRes
        public static final int rb_rippleAmount = 0x7f04021b;
        @AttrRes
        public static final int rb_scale = 0x7f04021c;
        @AttrRes
        public static final int rb_strokeWidth = 0x7f04021d;
        @AttrRes
        public static final int rb_type = 0x7f04021e;
        @AttrRes
        public static final int retryImage = 0x7f04021f;
        @AttrRes
        public static final int retryImageScaleType = 0x7f040220;
        @AttrRes
        public static final int reverseLayout = 0x7f040221;
        @AttrRes
        public static final int rightPadding = 0x7f040222;
        @AttrRes
        public static final int rimColor = 0x7f040223;
        @AttrRes
        public static final int rimWidth = 0x7f040224;
        @AttrRes
        public static final int rippleColor = 0x7f040225;
        @AttrRes
        public static final int roundAsCircle = 0x7f040226;
        @AttrRes
        public static final int roundBottomLeft = 0x7f040227;
        @AttrRes
        public static final int roundBottomRight = 0x7f040228;
        @AttrRes
        public static final int roundTopLeft = 0x7f040229;
        @AttrRes
        public static final int roundTopRight = 0x7f04022a;
        @AttrRes
        public static final int roundWithOverlayColor = 0x7f04022b;
        @AttrRes
        public static final int roundedCorner = 0x7f04022c;
        @AttrRes
        public static final int roundedCornerRadius = 0x7f04022d;
        @AttrRes
        public static final int roundingBorderColor = 0x7f04022e;
        @AttrRes
        public static final int roundingBorderPadding = 0x7f04022f;
        @AttrRes
        public static final int roundingBorderWidth = 0x7f040230;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f040231;
        @AttrRes
        public static final int scrimBackground = 0x7f040232;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f040233;
        @AttrRes
        public static final int scroll_time = 0x7f040234;
        @AttrRes
        public static final int searchHintIcon = 0x7f040235;
        @AttrRes
        public static final int searchIcon = 0x7f040236;
        @AttrRes
        public static final int searchViewStyle = 0x7f040237;
        @AttrRes
        public static final int seekBarStyle = 0x7f040238;
        @AttrRes
        public static final int selectableItemBackground = 0x7f040239;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f04023a;
        @AttrRes
        public static final int selectedTabTextColor = 0x7f04023b;
        @AttrRes
        public static final int selectorDrawable = 0x7f04023c;
        @AttrRes
        public static final int selectorEnabled = 0x7f04023d;
        @AttrRes
        public static final int shadowDrawable = 0x7f04023e;
        @AttrRes
        public static final int shadowWidth = 0x7f04023f;
        @AttrRes
        public static final int shouldScaleToFill = 0x7f040240;
        @AttrRes
        public static final int showAsAction = 0x7f040241;
        @AttrRes
        public static final int showDividers = 0x7f040242;
        @AttrRes
        public static final int showMotionSpec = 0x7f040243;
        @AttrRes
        public static final int showText = 0x7f040244;
        @AttrRes
        public static final int showTitle = 0x7f040245;
        @AttrRes
        public static final int sidebuffer = 0x7f040246;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f040247;
        @AttrRes
        public static final int singleLine = 0x7f040248;
        @AttrRes
        public static final int singleSelection = 0x7f040249;
        @AttrRes
        public static final int slider_banner_indicator = 0x7f04024a;
        @AttrRes
        public static final int slider_banner_pager = 0x7f04024b;
        @AttrRes
        public static final int slider_banner_time_interval = 0x7f04024c;
        @AttrRes
        public static final int snackbarButtonStyle = 0x7f04024d;
        @AttrRes
        public static final int snackbarStyle = 0x7f04024e;
        @AttrRes
        public static final int spanCount = 0x7f04024f;
        @AttrRes
        public static final int spinBars = 0x7f040250;
        @AttrRes
        public static final int spinSpeed = 0x7f040251;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040252;
        @AttrRes
        public static final int spinnerStyle = 0x7f040253;
        @AttrRes
        public static final int splitTrack = 0x7f040254;
        @AttrRes
        public static final int squaredFinder = 0x7f040255;
        @AttrRes
        public static final int srcCompat = 0x7f040256;
        @AttrRes
        public static final int sriv_border_color = 0x7f040257;
        @AttrRes
        public static final int sriv_border_width = 0x7f040258;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 0x7f040259;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 0x7f04025a;
        @AttrRes
        public static final int sriv_oval = 0x7f04025b;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 0x7f04025c;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 0x7f04025d;
        @AttrRes
        public static final int stackFromEnd = 0x7f04025e;
        @AttrRes
        public static final int state_above_anchor = 0x7f04025f;
        @AttrRes
        public static final int state_collapsed = 0x7f040260;
        @AttrRes
        public static final int state_collapsible = 0x7f040261;
        @AttrRes
        public static final int state_liftable = 0x7f040262;
        @AttrRes
        public static final int state_lifted = 0x7f040263;
        @AttrRes
        public static final int statusBarBackground = 0x7f040264;
        @AttrRes
        public static final int statusBarScrim = 0x7f040265;
        @AttrRes
        public static final int stickyListHeadersListViewStyle = 0x7f040266;
        @AttrRes
        public static final int strokeColor = 0x7f040267;
        @AttrRes
        public static final int strokeWidth = 0x7f040268;
        @AttrRes
        public static final int subMenuArrow = 0x7f040269;
        @AttrRes
        public static final int submitBackground = 0x7f04026a;
        @AttrRes
        public static final int subtitle = 0x7f04026b;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f04026c;
        @AttrRes
        public static final int subtitleTextColor = 0x7f04026d;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f04026e;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f04026f;
        @AttrRes
        public static final int swipeEnable = 0x7f040270;
        @AttrRes
        public static final int switchMinWidth = 0x7f040271;
        @AttrRes
        public static final int switchPadding = 0x7f040272;
        @AttrRes
        public static final int switchStyle = 0x7f040273;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040274;
        @AttrRes
        public static final int tabBackground = 0x7f040275;
        @AttrRes
        public static final int tabContentStart = 0x7f040276;
        @AttrRes
        public static final int tabGravity = 0x7f040277;
        @AttrRes
        public static final int tabIconTint = 0x7f040278;
        @AttrRes
        public static final int tabIconTintMode = 0x7f040279;
        @AttrRes
        public static final int tabIndicator = 0x7f04027a;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f04027b;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f04027c;
        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f04027d;
        @AttrRes
        public static final int tabIndicatorGravity = 0x7f04027e;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f04027f;
        @AttrRes
        public static final int tabInlineLabel = 0x7f040280;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040281;
        @AttrRes
        public static final int tabMinWidth = 0x7f040282;
        @AttrRes
        public static final int tabMode = 0x7f040283;
        @AttrRes
        public static final int tabPadding = 0x7f040284;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040285;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040286;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040287;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040288;
        @AttrRes
        public static final int tabRippleColor = 0x7f040289;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04028a;
        @AttrRes
        public static final int tabStyle = 0x7f04028b;
        @AttrRes
        public static final int tabTextAppearance = 0x7f04028c;
        @AttrRes
        public static final int tabTextColor = 0x7f04028d;
        @AttrRes
        public static final int tabUnboundedRipple = 0x7f04028e;
        @AttrRes
        public static final int text = 0x7f04028f;
        @AttrRes
        public static final int textAllCaps = 0x7f040290;
        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040291;
        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040292;
        @AttrRes
        public static final int textAppearanceButton = 0x7f040293;
        @AttrRes
        public static final int textAppearanceCaption = 0x7f040294;
        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f040295;
        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f040296;
        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f040297;
        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f040298;
        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f040299;
        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f04029a;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04029b;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04029c;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04029d;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04029e;
        @AttrRes
        public static final int textAppearanceOverline = 0x7f04029f;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0402a0;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0402a1;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0402a2;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0402a3;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f0402a4;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f0402a5;
        @AttrRes
        public static final int textColor = 0x7f0402a6;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0402a7;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f0402a8;
        @AttrRes
        public static final int textEndPadding = 0x7f0402a9;
        @AttrRes
        public static final int textInputStyle = 0x7f0402aa;
        @AttrRes
        public static final int textSize = 0x7f0402ab;
        @AttrRes
        public static final int textStartPadding = 0x7f0402ac;
        @AttrRes
        public static final int theme = 0x7f0402ad;
        @AttrRes
        public static final int thickness = 0x7f0402ae;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0402af;
        @AttrRes
        public static final int thumbTint = 0x7f0402b0;
        @AttrRes
        public static final int thumbTintMode = 0x7f0402b1;
        @AttrRes
        public static final int tickMark = 0x7f0402b2;
        @AttrRes
        public static final int tickMarkTint = 0x7f0402b3;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f0402b4;
        @AttrRes
        public static final int tint = 0x7f0402b5;
        @AttrRes
        public static final int tintMode = 0x7f0402b6;
        @AttrRes
        public static final int tipTextColor = 0x7f0402b7;
        @AttrRes
        public static final int tipTextSize = 0x7f0402b8;
        @AttrRes
        public static final int title = 0x7f0402b9;
        @AttrRes
        public static final int titleEnabled = 0x7f0402ba;
        @AttrRes
        public static final int titleMargin = 0x7f0402bb;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0402bc;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0402bd;
        @AttrRes
        public static final int titleMarginStart = 0x7f0402be;
        @AttrRes
        public static final int titleMarginTop = 0x7f0402bf;
        @AttrRes
        public static final int titleMargins = 0x7f0402c0;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0402c1;
        @AttrRes
        public static final int titleTextColor = 0x7f0402c2;
        @AttrRes
        public static final int titleTextStyle = 0x7f0402c3;
        @AttrRes
        public static final int title_background = 0x7f0402c4;
        @AttrRes
        public static final int title_height = 0x7f0402c5;
        @AttrRes
        public static final int title_textcolor = 0x7f0402c6;
        @AttrRes
        public static final int title_textsize = 0x7f0402c7;
        @AttrRes
        public static final int toolbarId = 0x7f0402c8;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0402c9;
        @AttrRes
        public static final int toolbarStyle = 0x7f0402ca;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f0402cb;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f0402cc;
        @AttrRes
        public static final int tooltipText = 0x7f0402cd;
        @AttrRes
        public static final int touchModeAbove = 0x7f0402ce;
        @AttrRes
        public static final int touchModeBehind = 0x7f0402cf;
        @AttrRes
        public static final int track = 0x7f0402d0;
        @AttrRes
        public static final int trackTint = 0x7f0402d1;
        @AttrRes
        public static final int trackTintMode = 0x7f0402d2;
        @AttrRes
        public static final int ttcIndex = 0x7f0402d3;
        @AttrRes
        public static final int type = 0x7f0402d4;
        @AttrRes
        public static final int useCompatPadding = 0x7f0402d5;
        @AttrRes
        public static final int viewAbove = 0x7f0402d6;
        @AttrRes
        public static final int viewAspectRatio = 0x7f0402d7;
        @AttrRes
        public static final int viewBehind = 0x7f0402d8;
        @AttrRes
        public static final int viewInflaterClass = 0x7f0402d9;
        @AttrRes
        public static final int viewpagerMargin = 0x7f0402da;
        @AttrRes
        public static final int voiceIcon = 0x7f0402db;
        @AttrRes
        public static final int windowActionBar = 0x7f0402dc;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0402dd;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0402de;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0402df;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0402e0;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0402e1;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0402e2;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0402e3;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0402e4;
        /**
         * Last attribute. Its entry 0x02e5 minus the first entry 0x01e1 is 0x104 (260), so this
         * class holds 261 consecutive ids, one per field.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f0402e5;
    }

    public static final class array {
        /**
         * Entries start at 0x0001 and rise by one per field in name order. For example,
         * array_alarm_time at 0x7f030002 has entry 2.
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
        public static final int array_share = 0x7f030028;
        @ArrayRes
        public static final int array_stream = 0x7f030029;
        @ArrayRes
        public static final int array_stream_dvr = 0x7f03002a;
        @ArrayRes
        public static final int array_tab_func = 0x7f03002b;
        @ArrayRes
        public static final int array_time_format = 0x7f03002c;
        @ArrayRes
        public static final int array_time_setting = 0x7f03002d;
        @ArrayRes
        public static final int array_time_zone = 0x7f03002e;
        @ArrayRes
        public static final int array_time_zone_oct = 0x7f03002f;
        @ArrayRes
        public static final int array_week = 0x7f030030;
        @ArrayRes
        public static final int more_function_array = 0x7f030031;
        @ArrayRes
        public static final int play_function_array = 0x7f030032;
        @ArrayRes
        public static final int play_function_check_video_array = 0x7f030033;
        /**
         * Entry 0x34 is 52, matching this field's position as the 52nd in the class. The entries
         * here are therefore 1-based and contiguous.
         */
        @ArrayRes
        public static final int play_multiscreen_array = 0x7f030034;
    }
}
