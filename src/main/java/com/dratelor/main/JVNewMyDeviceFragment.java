/*
 * Drives the main device-list screen. It loads the device list (from local storage for visitors,
 * otherwise through JacJni, merged into DeviceUtil) and shows it through the V0 child fragment
 * that doRefreshRecyclerView installs. The list is refreshed on pull-down, on EventBus events and
 * on popup setting changes. An optional ad banner and a once-a-day drop-screen ad are fetched from
 * a web service when the language is 1. A LAN search starts two native searches whose callbacks
 * reach onHandler, and mBroadcastCause plus the paired finish flags decide whether those callbacks
 * collect new devices or, during a three-minute poll, device addresses. onHandler also tracks the
 * connection used by the motion-detection toggle and releases threads blocked in
 * requireInitialization.
 */
package com.dratelor.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dratelor.Jni;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.adddevice.JVAddDeviceActivity;
import com.dratelor.banner.BannerHelper;
import com.dratelor.banner.XBannerImageLoader;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandlerExtend;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.AdBean;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.bean.DeviceListLayout;
import com.dratelor.bean.DeviceListOrder;
import com.dratelor.bean.ListSettingEvent;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.OldDataConvertUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.oem.R;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.web.RequestError;
import com.dratelor.person.web.VolleyUtil;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.OkhttpUtil;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.view.DropScreenDialog;
import com.dratelor.web.JVWebViewActivity;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备列表
 */
public class JVNewMyDeviceFragment extends BaseFragment {
    @BindView(R.id.content_lyt)
    FrameLayout contentLayout;

    @BindView(R.id.topbar)
    TopBarLayout mTopBarView;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;

    /**
     * Container of the whole banner area; it is hidden for good when OEMConsts.BOOLEAN_AD_MAIN is
     * false, and then no ad request is made.
     */
    @BindView(R.id.banner_flyt)
    View mBannerFlyt;
    /**
     * Placeholder image shown whenever no banner ads are in memory: at startup, for any language
     * other than 1, after an empty result, and after a failed request with no ads loaded.
     */
    @BindView(R.id.iv_default_banner)
    ImageView iv_default_banner;

    @BindView(R.id.banner_gif)
    GifView mAdGifView;
    /**
     * Banner carousel filled from mAdList in getAllAdList; its item click listener indexes mAdList
     * by position, so the two must stay in step.
     */
    @BindView(R.id.banner)
    XBanner mXBanner;

    /**
     * Pull-to-refresh container; doPullRefreshConfig installs its handler, and
     * onOffsetChangedListener enables it only while the app bar is fully expanded.
     */
    @BindView(R.id.content_ptr_classic_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.tab_divide)
    View mTablayoutDevide;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Builds everything only on the first call. mRootView is kept across view recreation, so
     * ButterKnife binding, EventBus registration, list creation and the first device load run once
     * per fragment instance. Later calls return the same view, which onDestroyView has detached
     * from its old parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_new_mydevice, container, false);
            ButterKnife.bind(this, mRootView);

            // Registered once here and unregistered in onDetach, matching the single registration,
            // so both @Subscribe handlers receive events for as long as the fragment stays
            // attached.
            EventBus.getDefault().register(this);

            mLanguage = ConfigUtil.getLanguage();
            mJni = JacJni.getInstance();

            mAdList = new ArrayList<>();

            mBroadcastDeviceList = new ArrayList<>();
            mBroadcastAddDeviceMap = new HashMap<>();

            // Key built from the language number; language 1 gives "AD_LIST_1".
            mAdListKey = TextUtils.concat("AD_LIST", "_", String.valueOf(mLanguage)).toString();
            // The left icon reflects the stored layout style: 0 shows the large-list icon and any
            // other value the small one. mTopbarListener swaps it when the style is toggled.
            mTopBarView.setTopBar(DeviceUtil.getLayoutStyle() == 0 ? R.drawable.selector_nav_large_dev_list_icon : R.drawable
                    .selector_nav_small_dev_list_icon, R.drawable.selector_add_icon, R.string.dev_list, mTopbarListener);

            // Banner height keeps a 1080:460 ratio to the screen width with integer division. A
            // 1080 px wide screen gives 460 px, and a 720 px screen gives 331200 / 1080 = 306 px.
            mXBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtil.getScreenWidth(mActivity) * 460 / 1080));
            iv_default_banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                    .MATCH_PARENT, CommonUtil.getScreenWidth(mActivity) * 460 / 1080));

            // Start state: only the default image is visible until getAllAdList decides whether
            // any ads exist.
            mAdGifView.setVisibility(View.GONE);
            iv_default_banner.setVisibility(View.VISIBLE); // 设置默认图片
            mXBanner.setVisibility(View.GONE);

            mViewPager = (ViewPager) mRootView.findViewById(R.id.viewpager);
            mTabLayout = (TabLayout) mRootView.findViewById(R.id.tablayout);
            // Horizontal drags go to the ViewPager instead of starting a pull-down refresh.
            mPtrFrame.disableWhenHorizontalMove(true);

            doPullRefreshConfig();

            // The two listeners keep tab selection and pager page in step in both directions.
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
            mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
            mAppBarLayout = (AppBarLayout) mRootView.findViewById(R.id.app_bar);
            mAppBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

            OldDataConvertUtil.start();

            // The popup and its two adapters are built up front because showPopupWindow and the
            // ListSettingEvent handler use mBaseInfo, mLayoutAdapter and mOrderAdapter without
            // creating them.
            buildPopupWindow();

            // With ads turned off the banner area is hidden and no request is made; otherwise the
            // ad list is fetched at once.
            if (!OEMConsts.BOOLEAN_AD_MAIN) {
                mBannerFlyt.setVisibility(View.GONE);
            } else {
                getAllAdList();
            }

            // Visitors read the local list only; signed-in users load from the server without
            // cache, and that load redraws the list when it completes.
            if (mActivity.isVisitor()) {
                loadLocalDeviceList();
            } else{
            	loadDeviceList(false, NO_USE_CACHE_TYPE);
            }
        }

        return mRootView;
    }

    /**
     * Empty public constructor, which the framework needs in order to recreate the fragment.
     */
    public JVNewMyDeviceFragment() {
    }

    /**
     * Passed as cacheType to ask for an uncached load. refreshDeviceList treats any value other
     * than 2 as a reason to start the poll.
     */
    private static int NO_USE_CACHE_TYPE = -1;
    /**
     * Passed as tipResId so that doRefreshRecyclerView shows the V0 error page instead of a
     * refresh tip.
     */
    private static int NO_TIP = -1;

    private final String TAG = "JVNewMyDeviceFragment";
    /**
     * Set and cleared by ListSettingEvent tags 0 to 3. The popup's finish button stores the grid
     * choices only when at least one of these flags is true.
     */
    private boolean isLayoutChange;
    private boolean isOrderChange;
    private String mAdListKey;
    /**
     * Top-banner ads (placeId 2) sorted by sortNo, highest first. Both banner click listeners
     * index this list by position.
     */
    private List<AdBean.AdListBean> mAdList;
    private AdBean.AdListBean mThirdAd;
    private Context mContext;
    /**
     * Drop-screen ads (placeId 7). ListSettingEvent tag 4 shows only its first entry.
     */
    private List<AdBean.AdListBean> mAdDropList = new ArrayList<>();
    /**
     * 是否第三方广告页面
     */
    private boolean isAdViewOnly;
    private View mRootView;
    private int mLanguage;

    // View
    private PopupWindow mPopupWindow;
    private TextView mBaseInfo;
    private CustomDialog mAddDeviceResultDialog;
    private CustomDialog mLanSearchDialog;
    private CustomDialog mNotFoundDevDialog;
    /**
     * Volatile because the LAN-search background loop reads it while onResume and onPause change
     * it on the main thread.
     */
    private volatile boolean isPageShow;

    private JacJni mJni;
    private JVMainActivity mActivity;
    /**
     * Built lazily and then reused, so switching between single and hybrid modes does not recreate
     * the child fragments.
     */
    private FragmentAdapter mSinglePagerAdapter;
    private FragmentAdapter mHybridPagerAdapter;
    private DeviceListLayoutAdapter mLayoutAdapter;
    private DeviceListOrderAdapter mOrderAdapter;
    private LanSearchListAdapter mLanSearchAdapter;
    private AddDeviceResultListAdapter mDeviceResultAdapter;

    /**
     * Only the first entry is used: buildPopupWindow gives it to every layout and order option.
     */
    private int[] mLayoutIconResIds = new int[]{R.drawable.selector_layout_large_icon, R.drawable.selector_layout_small_icon};
    private List<Device> mDeviceList;
    /**
     * Devices found by the current LAN search, and the subset the user checked, keyed by full
     * number; searchLanDev clears both when a new search starts.
     */
    private List<Device> mBroadcastDeviceList;
    private Map<String, Device> mBroadcastAddDeviceMap;
    private JVDeviceFragmentV0 mFragmentV0;
    private JVDeviceFragmentV1 mFragmentV1;
    private JVDeviceFragmentV2 mFragmentV2;
    /**
     * Filled during a three-minute poll with device number mapped to "ip:port". It is applied to
     * mDeviceList once both searches finish, then cleared.
     */
    private HashMap<String, String> mipMaps = new HashMap<String, String>();

    /**
     * Cause label of the latest poll request; the runnable logs it and getDevState hands it to
     * each child fragment.
     */
    private String m3MinuteExecuteCause;

    /**
     * Routes search callbacks in onHandler. It is "addLan" while a user LAN search runs, "3minute"
     * while a poll runs, and empty once a LAN search has finished.
     */
    private String mBroadcastCause;
    /**
     * Each V1/V2 pair records which of the two searches has reported its end. Whichever callback
     * finds the other flag already set finishes the round.
     */
    private boolean is3MinuteFinishV1;
    private boolean is3MinuteFinishV2;
    private boolean isLanSearchFinishV1;
    private boolean isLanSearchFinishV2;
    private Device device;

    /**
     * Makes the visitor auto-refresh in onResume happen only once per fragment instance.
     */
    private boolean isResume = false;
    private DropScreenDialog dropScreenDialog = null;
    private boolean isHybridList;
    /**
     * Written on page changes and by DeviceEvent tag 0 (1 for devices that RegularUtil.isOctDev
     * accepts, otherwise 0).
     */
    private int mCurrentSelectedTab;
    /**
     * Page number of the list that asked to connect. sendUpdateDialogEvent turns it into a "V"
     * version tag on the events it posts.
     */
    private int fragmentNo = -1;
    private boolean isLoadDeviceError;
    /**
     * True from the start of a pull-down until its header has scrolled back. It suppresses the
     * blocking progress dialog and lets onPtrScrollFinish redraw the list exactly once.
     */
    private boolean isPullRefreshBegin;
    /**
     * True when the last successful load came from the server rather than from cache. It is passed
     * to V0 and checked before a cache-type-2 load starts the poll.
     */
    private boolean useServerDeviceList;
    /**
     * Connection progress, written by startConnect, resetConnectState and the connection tail of
     * onHandler.
     */
    private boolean isConnecting = false;
    private boolean isConnected = false;
    /**
     * True from DeviceEvent tag 10 until tag 13. While it is false, the connection and status
     * callbacks in onHandler are ignored.
     */
    private boolean isDialogOpen = false;

    private boolean backPressed = false;

    /**
     * The hosting context must be a JVMainActivity, otherwise the cast throws ClassCastException.
     * mActivity is used throughout for dialogs, timers and toasts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
        mActivity = (JVMainActivity) context;
    }

    /**
     * Pairs with onPause: page visibility, the activity timer and banner autoplay are switched on
     * here and off there.
     */
    @Override
    public void onResume() {
        super.onResume();

        isPageShow = true;

        mActivity.startTimer();

        if (OEMConsts.BOOLEAN_AD_MAIN) {
            mXBanner.startAutoPlay();
        }

        // Visitors get one automatic pull-down refresh, posted to the frame 100 ms later; isResume
        // stops it from repeating on later resumes.
        if(MySharedPreference.getBoolean("is_visitor") && !isResume) {
            isResume = true;
            mPtrFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrFrame.autoRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        isPageShow = false;
        mActivity.stopTimer();

        if (OEMConsts.BOOLEAN_AD_MAIN) {
            mXBanner.stopAutoPlay();
        }
    }

    /**
     * Nulling the lists makes ad-request callbacks that arrive late return early through their
     * null checks. EventBus is unregistered to match the single registration in onCreateView.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);

        mThirdAd = null;
        mAdList = null;
        mDeviceList = null;
        mBroadcastDeviceList = null;
        mBroadcastAddDeviceMap = null;
        mAdDropList = null;
    }

    /**
     * The kept root view is removed from its old parent so the next onCreateView can return it
     * into a new container.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /**
     * Each refresh runs in two steps. onRefreshBegin starts the load and the load's onSuccess only
     * completes the refresh. onPtrScrollFinish then redraws the list and starts the poll once the
     * header has scrolled away.
     */
    private void doPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandlerExtend() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Forces the next server success to set useServerDeviceList again instead of
                // keeping an older value.
                isPullRefreshBegin = true;
                useServerDeviceList = false;

                if (OEMConsts.BOOLEAN_AD_MAIN) {
                    mActivity.loadTuiaAd();
                }
                // Visitor lists are local and read at once, so the refresh is completed
                // immediately.
                if (MySharedPreference.getBoolean("is_visitor", false)) {
                    loadLocalDeviceList();
                    if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
                        mPtrFrame.refreshComplete();
                    }
                } else {
                    loadDeviceList(false, NO_USE_CACHE_TYPE);
                }
            }

            // Runs after each scroll finish. The flag makes it act only once per pull-down, and
            // after a failed load the current list is left as it is.
            @Override
            public void onPtrScrollFinish() {
                if (isPullRefreshBegin) {
                    isPullRefreshBegin = false;
                    if (!isLoadDeviceError) {
                        refreshDeviceList(NO_USE_CACHE_TYPE);
                    }
                }
            }

            // Pull-down is allowed only when the content is scrolled to its top.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * Builds the two-page V1/V2 pager once, reusing any child fragments that already exist, and
     * records the selected page in mCurrentSelectedTab. Later calls only reattach the adapter and
     * show the tabs.
     */
    public void doHybridTablayout() {
        if (mHybridPagerAdapter == null) {
            mHybridPagerAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager());
            mFragmentV1 = (mFragmentV1 == null ? new JVDeviceFragmentV1() : mFragmentV1);
            mFragmentV2 = (mFragmentV2 == null ? new JVDeviceFragmentV2() : mFragmentV2);
            mHybridPagerAdapter.addFragment(mFragmentV1, "V1");
            mHybridPagerAdapter.addFragment(mFragmentV2, "V2");
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentSelectedTab = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        mViewPager.setAdapter(mHybridPagerAdapter);

        showTablayout();
    }

    /**
     * Single-page mode: V0 alone, built once, with the tab bar collapsed to zero height.
     */
    public void doSingleTablayout() {
        if (mSinglePagerAdapter == null) {
            mSinglePagerAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager());
            mFragmentV0 = (mFragmentV0 == null ? new JVDeviceFragmentV0() : mFragmentV0);

            mSinglePagerAdapter.addFragment(mFragmentV0, "V0");
        }
        mViewPager.setAdapter(mSinglePagerAdapter);

        hiddenTablayout();
    }

    private void hiddenTablayout() {
        mTabLayout.getLayoutParams().height = 0;
        mTablayoutDevide.setVisibility(View.GONE);
    }

    /**
     * Tabs are created only when none exist, so entering hybrid mode more than once does not
     * duplicate them. The tab bar gets the height_40 dimension back.
     */
    private void showTablayout() {
        if (mTabLayout.getTabCount() <= 0) {
            initTabs();
        }
        mTabLayout.getLayoutParams().height = mActivity.getResources().getDimensionPixelSize(R.dimen.height_40);
        mTablayoutDevide.setVisibility(View.GONE);
    }

    /**
     * Tab order matches the hybrid adapter: V1 at index 0 and V2 at index 1.
     */
    private void initTabs() {
        doCustomTabDivider();

        mTabLayout.addTab(mTabLayout.newTab().setCustomView(doCustomTabView(R.string.dev_version_v1, R.drawable
                .selector_v1_icon)));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(doCustomTabView(R.string.dev_version_v2, R.drawable
                .selector_v2_icon)));
    }

    private View doCustomTabView(int nameResId, int iconID) {
        View newTab = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_custom_view, null);
        TextView tv = (TextView) newTab.findViewById(R.id.tv_tabtext);
        tv.setText(nameResId);
        ImageView im = (ImageView) newTab.findViewById(R.id.iv_tabicon);
        im.setImageResource(iconID);
        return newTab;
    }

    /**
     * The TabLayout's first child is taken as the LinearLayout that holds the tab views, so
     * dividers with 15 dp padding are drawn between tabs.
     */
    private void doCustomTabDivider() {
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_tablayout));
        linearLayout.setDividerPadding(ScreenUtil.dp2px(15));
    }

    /**
     * Selects the tab and then the page so both views agree. pageIndex must be a valid tab index,
     * because getTabAt returns null otherwise.
     */
    private void updateTabSelection(int pageIndex) {
        final TabLayout.Tab tab = mTabLayout.getTabAt(pageIndex);
        tab.select();

        mViewPager.setCurrentItem(pageIndex);
    }

    /**
     * Only language 1 requests ads; any other language keeps the default image. The response is
     * split by placeId: 2 feeds the banner, 3 a local float list, 1 the QA list, 4 the hot list
     * and 7 the drop-screen list. The QA and hot lists are stored as JSON in preferences, and any
     * drop-screen ad triggers ListSettingEvent tag 4.
     */
    private void getAllAdList() {
        if (mLanguage != 1) {
            mAdGifView.setVisibility(View.GONE);
            iv_default_banner.setVisibility(View.VISIBLE);
            mXBanner.setVisibility(View.GONE);
            mXBanner.stopAutoPlay();
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("messageId", "getAdList");
                json.put("appKey", "YOUR_APP_KEY");
                OkhttpUtil.getInstance().postJson("http://app.vendor.example/fep/message/getAdList", json, new OkhttpUtil
                        .Func2() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // The fragment may have been detached while the request was in flight,
                        // because onDetach nulls these lists.
                        if (null == mAdList || null == mAdDropList) {
                            return;
                        }
                        Gson gson = new Gson();
                        AdBean adBean = gson.fromJson(jsonObject.toString(), AdBean.class);
                        List<AdBean.AdListBean> _mAdList = adBean.getAdList();
                        // Lists are cleared and rebuilt only on statusCode 0. Any other status
                        // keeps the previous contents, which the display code below still uses.
                        if (null != adBean && adBean.getStatusCode() == 0) {
                            mAdList.clear();
                            mAdDropList.clear();
                            List<AdBean.AdListBean> mAdList_float = new ArrayList<>();
                            List<AdBean.AdListBean> mAdList_qa = new ArrayList<>();
                            List<AdBean.AdListBean> mAdList_hot = new ArrayList<>();
                            for (int i = 0; i < _mAdList.size(); i++) {
                                AdBean.AdListBean bean = _mAdList.get(i);
                                if (bean.getPlaceId() == 2) { // top advert
                                    // Banner entries whose name contains the marker text are
                                    // flagged as native, and both click listeners ignore native
                                    // entries.
                                    if (!TextUtils.isEmpty(bean.getName()) && bean.getName().contains("腾讯原生")) {
                                        bean.setNativeAd(true);
                                    }
                                    mAdList.add(bean);
                                } else if (bean.getPlaceId() == 3) { // middle advert
                                    mAdList_float.add(bean);
                                } else if (bean.getPlaceId() == 1) { // QA
                                    mAdList_qa.add(bean);
                                } else if (bean.getPlaceId() == 4) { // problem
                                    mAdList_hot.add(bean);
                                } else if (bean.getPlaceId() == 7) { // drop
                                    mAdDropList.add(bean);
                                }
                            }

                            // When any banner entry has sortNo 5, an empty third-party placeholder
                            // with sortNo 3 is added, so after sorting it sits below every higher
                            // entry. Example: sortNos 5 and 1 plus the placeholder end up in the
                            // order 5, 3, 1.
                            if (mAdList.size() > 0) {
                                boolean isAdThird = false;
                                for (int i = 0; i < mAdList.size(); i++) {
                                    if (5 == mAdList.get(i).getSortNo()) {
                                        isAdThird = true;
                                        break;
                                    }
                                }
                                if (isAdThird) {
                                    AdBean.AdListBean beanThird = new AdBean.AdListBean();
                                    beanThird.setThirdAd(true);
                                    beanThird.setSortNo(3);
                                    mAdList.add(beanThird);
                                }
                                // 从大到小排序
                                Collections.sort(mAdList, new Comparator<AdBean.AdListBean>() {
                                    @Override
                                    public int compare(AdBean.AdListBean bean1, AdBean.AdListBean bean2) {
                                        // Sorts descending by sortNo. For 5 against 3 the
                                        // difference is positive, and returning -1 places 5 first.
                                        return (bean1.getSortNo() - bean2.getSortNo()) > 0 ? -1 : 1;
                                    }
                                });
                            }

                            if (mAdList_qa.size() > 0) {
                                // 从大到小排序
                                Collections.sort(mAdList_qa, new Comparator<AdBean.AdListBean>() {
                                    @Override
                                    public int compare(AdBean.AdListBean bean1, AdBean.AdListBean bean2) {
                                        return (bean1.getSortNo() - bean2.getSortNo()) > 0 ? -1 : 1;
                                    }
                                });
                                // Stored under AD_LIST_QA as a fastjson string, highest sortNo
                                // first.
                                MySharedPreference.putString("AD_LIST_QA", JSON.toJSONString(mAdList_qa));
                            }

                            if (mAdList_hot.size() > 0) {
                                // 从大到小排序
                                Collections.sort(mAdList_hot, new Comparator<AdBean.AdListBean>() {
                                    @Override
                                    public int compare(AdBean.AdListBean bean1, AdBean.AdListBean bean2) {
                                        return (bean1.getSortNo() - bean2.getSortNo()) > 0 ? -1 : 1;
                                    }
                                });
                                // Stored under AD_LIST_HOT in the same way.
                                MySharedPreference.putString("AD_LIST_HOT", JSON.toJSONString(mAdList_hot));
                            }

                            // Posting the event lets the ListSettingEvent handler show the first
                            // drop ad on the main thread.
                            if (mAdDropList.size() > 0) {
                                ListSettingEvent event = new ListSettingEvent(4);
                                EventBus.getDefault().post(event);
                            }
                        }

                        // Runs after every response. Because the lists are only rebuilt on status
                        // 0, a failed status after an earlier success keeps showing the older
                        // banner.
                        mAdGifView.setVisibility(View.GONE);
                        mXBanner.stopAutoPlay();
                        if (mAdList.size() == 0) {
                            mXBanner.setVisibility(View.GONE);
                            iv_default_banner.setVisibility(View.VISIBLE);
                        } else {
                            mXBanner.setVisibility(View.VISIBLE);
                            iv_default_banner.setVisibility(View.GONE);

                            // Autoplay only with two or more ads; a single ad stays still.
                            mXBanner.setAutoPlayAble(mAdList.size() > 1);
                            mXBanner.setData(R.layout.layout_fresco_imageview, mAdList, null);
                            mXBanner.loadImage(new XBannerImageLoader());
                        }
                    }

                    // Shows a network-error toast. The default image replaces the banner only when
                    // no ads are loaded, so an earlier banner stays up.
                    @Override
                    public void onFailed(IOException e) {
                        ToastUtil.show(mContext, R.string.str_quick_setting_neterror);
                        mAdGifView.setVisibility(View.GONE);
                        mXBanner.stopAutoPlay();
                        if (null == mAdList || mAdList.size() == 0) {
                            mXBanner.setVisibility(View.GONE);
                            iv_default_banner.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } catch (Exception e) {
                MyLog.v(TAG, "getAllAdList()  error :" + e.getMessage());
            }
        }
    }

    /**
     * Builds the settings popup with a layout grid and an order grid. Each option's id is its
     * index in the string array, and the selected index is what gets stored under
     * DEVICE_LIST_LAYOUT_STYLE and DEVICE_LIST_ORDER. A new popup is created only when none exists
     * or the current one is not showing.
     */
    private PopupWindow buildPopupWindow() {
        if (null == mPopupWindow || !mPopupWindow.isShowing()) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_layout, null);
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);

            mBaseInfo = (TextView) contentView.findViewById(R.id.tv_base_info);

            View emptyView = contentView.findViewById(R.id.empty);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty area outside the panel closes the popup without saving.
                    closePopupWindow();
                }
            });

            contentView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopupWindow();
                    // Reset writes the default style and order, then redraws the list with the
                    // setting-change tip, whatever the grids show.
                    MySharedPreference.putInt("DEVICE_LIST_LAYOUT_STYLE", DeviceUtil.getDefaultLayoutStyle());
                    MySharedPreference.putInt("DEVICE_LIST_ORDER", DeviceUtil.getDefaultOrder());
                    doRefreshRecyclerView(R.string.dialog_setting_change);
                }
            });

            contentView.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopupWindow();
                    // Nothing is written when neither grid reported a change through
                    // ListSettingEvent; when either did, both current selections are stored.
                    if (isOrderChange || isLayoutChange) {
                        MySharedPreference.putInt("DEVICE_LIST_LAYOUT_STYLE", mLayoutAdapter.getSelected());
                        MySharedPreference.putInt("DEVICE_LIST_ORDER", mOrderAdapter.getSelected());
                        doRefreshRecyclerView(R.string.dialog_setting_change);
                    }
                    if (isOrderChange) {
                        // A custom key-value tracking event is sent for each kind of change that
                        // happened.
                        Properties prop = new Properties();
                        prop.put("classify", "排序功能");
                        MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(), "function", prop);
                    }
                    if (isLayoutChange) {
                        Properties prop = new Properties();
                        prop.put("classify", "布局切换");
                        MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(), "function", prop);
                    }
                }
            });

            GridView gvLayout = (GridView) contentView.findViewById(R.id.gv_layout);
            GridView gvOrder = (GridView) contentView.findViewById(R.id.gv_order);

            String[] layoutArray = getResources().getStringArray(R.array.array_layout);
            List<DeviceListLayout> layoutList = new ArrayList<>();
            for (int i = 0, length = layoutArray.length; i < length; i++) {
                DeviceListLayout layout = new DeviceListLayout();
                layout.setLayoutId(i);
                layout.setName(layoutArray[i]);
                layout.setIconResId(mLayoutIconResIds[0]);
                layoutList.add(layout);
            }
            mLayoutAdapter = new DeviceListLayoutAdapter(layoutList);
            gvLayout.setAdapter(mLayoutAdapter);

            String[] orderArray = getResources().getStringArray(R.array.array_order);
            List<DeviceListOrder> orderList = new ArrayList<>();
            for (int i = 0, length = orderArray.length; i < length; i++) {
                DeviceListOrder order = new DeviceListOrder();
                order.setOrderId(i);
                order.setName(orderArray[i]);
                order.setIconResId(mLayoutIconResIds[0]);
                orderList.add(order);
            }
            mOrderAdapter = new DeviceListOrderAdapter(orderList);
            gvOrder.setAdapter(mOrderAdapter);

            // Focusable, with a background and outside touches enabled, so a tap outside or the
            // back key dismisses the popup.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mPopupWindow.dismiss();
                }
            });
        }
        return mPopupWindow;
    }

    @SuppressLint("StringFormatMatches")
    private void showPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            closePopupWindow();
        } else {
            mBaseInfo.setText(getResources().getString(R.string.dev_setting_base_info, DeviceUtil.getCount(), DeviceUtil
                    .getTotalChannelCount()));
            mLayoutAdapter.setDefaultSelected(DeviceUtil.getLayoutStyle());
            mOrderAdapter.setDefaultSelected(DeviceUtil.getOrder());
            mPopupWindow.showAsDropDown(mTopBarView);
        }
    }

    private void closePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Loads the list through JacJni. processOriginData merges the raw result into DeviceUtil and
     * takes DeviceUtil's list as mDeviceList; onSuccess or onError then updates the page. isCache
     * tells whether a result came from cache.
     */
    private void loadDeviceList(boolean useCache, final int cacheType) {
        mJni.getDeviceList(useCache, cacheType, new ResponseExtendListener() {
            @Override
            public void onStart() {
                // A pull-down already shows its own header, so the blocking dialog is used only
                // for other loads.
                if (!isPullRefreshBegin) {
                    mActivity.createDialog("", true);
                }
            }

            @Override
            public String processOriginData(String result, boolean isCache) {
                result = DeviceUtil.mergeDeviceList(isCache, result);
                mDeviceList = DeviceUtil.getDeviceList();
                return result;
            }

            @Override
            public void onSuccess(String result, boolean isCache) {
                isLoadDeviceError = false;
                useServerDeviceList = !isCache;

                // During a pull-down only the header is completed, and onPtrScrollFinish then
                // calls refreshDeviceList. Loads started in other ways redraw here straight away.
                if (mPtrFrame != null) {
                    if (mPtrFrame.isRefreshing()) {
                        mPtrFrame.refreshComplete();
                    } else {
                        refreshDeviceList(cacheType);
                    }
                }

                if (!isPullRefreshBegin) {
                    mActivity.dismissDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error toast is shown only while the page is visible; the error is always
                // logged.
                if (isPageShow) {
                    ToastUtil.show(mActivity, msg);
                }
                MyLog.e(TAG, "deviceList error:[" + code + "]" + msg);

                isLoadDeviceError = true;
                // With no list loaded yet, the V0 error page is shown through NO_TIP.
                if (mDeviceList == null) {
                    doRefreshRecyclerView(NO_TIP);
                }
                if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
                    mPtrFrame.refreshComplete();
                }
                if (!isPullRefreshBegin) {
                    mActivity.dismissDialog();
                }
                // 错误的时候也进行设备轮询
                if (mDeviceList != null && mDeviceList.size() > 0) {
                    // The poll still runs after an error when a list exists, tagged with the error
                    // cause label.
                    doThing3Minute("下拉刷新_E");
                }
            }
        });
    }

    /**
     * Visitor mode: the list is read straight from DeviceUtil with no network request and no
     * redraw.
     */
    private void loadLocalDeviceList() {
        mDeviceList = DeviceUtil.getDeviceList();
    }

    /**
     * Redraws the list, then starts the poll unless the load was cache type 2 and no server list
     * has arrived. Example: NO_USE_CACHE_TYPE (-1) always polls, while type 2 polls only when
     * useServerDeviceList is true.
     */
    private void refreshDeviceList(int cacheType) {
        doRefreshRecyclerView(R.string.dialog_refresh_list);

        if (cacheType != 2 || useServerDeviceList) {
            doThing3Minute("下拉刷新");
        }
    }

    /**
     * Always switches to single-page mode and hands the list to V0. Visitors pass false as the
     * server flag and everyone else passes useServerDeviceList. tipResId selects the message V0
     * shows, and NO_TIP shows the error page instead.
     */
    private void doRefreshRecyclerView(int tipResId) {
        isHybridList = false;
        doSingleTablayout();
        if (tipResId == NO_TIP) {
            mFragmentV0.showErrorPage();
        } else if(MySharedPreference.getBoolean("is_visitor")) {
            mFragmentV0.setDeviceList(false);
        } else {
            mFragmentV0.setDeviceList(useServerDeviceList);
        }

        mFragmentV0.doRefreshRecyclerView(tipResId);
    }

    /**
     * Asks the visible list fragments for device states, tagged with the last poll cause; visitors
     * are skipped.
     */
    private void getDevState() {
        if(!MySharedPreference.getBoolean("is_visitor")) {
            if (isHybridList) {
                mFragmentV1.getDevState(m3MinuteExecuteCause);
                mFragmentV2.getDevState(m3MinuteExecuteCause);
            } else {
                mFragmentV0.getDevState(m3MinuteExecuteCause);
            }
        }
    }

    /**
     * Delivered on the main thread and dispatched on the event tag; the case comments name each
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(DeviceEvent event) {
        switch (event.getEventTag()) {
            case 0: // device list changed
                // A list change can arrive before any load has finished, so DeviceUtil's list is
                // taken here first.
                if (mDeviceList == null) {
                    mDeviceList = DeviceUtil.getDeviceList();
                }

                // A device number that RegularUtil.isOctDev accepts marks the list as
                // server-backed and selects tab 1; any other number selects tab 0.
                if (RegularUtil.isOctDev(event.getDeviceNo())) {
                    useServerDeviceList = true;
                    mCurrentSelectedTab = 1;
                } else {
                    mCurrentSelectedTab = 0;
                }
                doRefreshRecyclerView(R.string.dialog_refresh_list);
                getDevState();

                break;
            case 2: // search LAN devices
                searchLanDev();

                break;
            case 5: // refresh list
                doRefreshRecyclerView(R.string.dialog_refresh_list);

                break;

            case 6: // add a single LAN device
                // The device is looked up among the LAN devices the user checked. The event index
                // is the row in the add-result dialog that addSingleDeviceByLan marks on success.
                addSingleDeviceByLan(event.getDeviceIndex(), mBroadcastAddDeviceMap.get(event.getDeviceNo()));

                break;

            case 7: // 3-minute poll
                // The poll runs only with a non-empty list, a live activity and frame, and no
                // pull-down in progress, and each refusal is logged. An empty attachment falls
                // back to the timer cause label.
                if (mDeviceList != null && mDeviceList.size() != 0) {
                    if (mActivity == null) {
                        MyLog.e("3Minute", "[终止] Activity is null.");
                    } else if (mPtrFrame == null) {
                        MyLog.e("3Minute", "[终止] mPtrFrame is null.");
                    } else if (mPtrFrame.isRefreshing()) {
                        MyLog.e("3Minute", "[终止] 正在执行下拉刷新");
                    } else {
                        doThing3Minute(TextUtils.isEmpty(event.getAttachment()) ? "3分钟计时" : event.getAttachment());
                    }
                } else {
                    MyLog.e("3Minute", "[终止] 未取到设备或者设备列表为空.");
                }

                break;

            case 10: // connect device
                // For this tag, the event's device-number field carries the whole device as JSON.
                Device dev = JSON.parseObject(event.getDeviceNo(), Device.class);
                if (null != dev) {
                    isDialogOpen = true;
                    startConnect(event.getDeviceIndex(), dev);
                }

                break;

            case 11: // set motion detection
                setMoveCheckStatus(event.getDeviceIndex());

                break;

            case 13: // close connect dialog
                // Closing the dialog stops connection callbacks from being handled and disconnects
                // window 0.
                isDialogOpen = false;
                PlayUtil.disConnectWindow(0);

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ListSettingEvent event) {
        switch (event.getEventTag()) {
            case 0: // layout change on
                isLayoutChange = true;
                mLayoutAdapter.notifyDataSetChanged();

                break;
            case 1: // layout change off
                isLayoutChange = false;

                break;
            case 2: // order change on
                isOrderChange = true;
                mOrderAdapter.notifyDataSetChanged();

                break;
            case 3: // order change off
                isOrderChange = false;

                break;
            case 4: // new drop ad
                // The dialog shows at most once a day. The stored yyyyMMdd stamp, written when the
                // dialog is dismissed, must not contain today's stamp. The top bar's extra left
                // icon is downloaded every time, whether or not the dialog shows.
                String showDate = MySharedPreference.getString("drop_ad_show_date");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String nowDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                if (TextUtils.isEmpty(showDate) || !showDate.contains(nowDate)) {
                    showDropScreenDialog(mAdDropList.get(0).getFilePath(), mAdDropList.get(0).getLinkUrl(), mAdDropList.get(0)
                            .getName(), mAdDropList.get(0).getSubName());
                }
                downloadLeftImg(mAdDropList.get(0).getIconURL());

                break;
        }
    }

    /*
     * 首页弹框广告
     */
    private void showDropScreenDialog(String imgUrl, String linkUrl, final String name, String subName) {
        // One dialog instance is created lazily and reused for every show.
        if (null == dropScreenDialog) {
            dropScreenDialog = new DropScreenDialog(mActivity);
        }

        dropScreenDialog.setAndShow(imgUrl, linkUrl, name, subName);
        // Dismissal stores today's stamp, which tag 4 checks before showing again; the
        // left_btn_extend button clears it to force a new show.
        dropScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String nowDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                MySharedPreference.putString("drop_ad_show_date", nowDate);
            }
        });
    }

    /**
     * Needs Wi-Fi. Clears earlier results, sets mBroadcastCause to "addLan" so onHandler collects
     * devices instead of poll addresses, resets both finish flags, and starts both searches once
     * the page is visible.
     */
    private void searchLanDev() {
        if (NetWorkUtil.isWifiAvailable()) {
            mActivity.createDialog(R.string.dialog_searching, false);
            mBroadcastDeviceList.clear();
            mBroadcastAddDeviceMap.clear();
            mBroadcastCause = "addLan";

            MyLog.v("LanAdd", "##Restart##");
            isLanSearchFinishV1 = false;
            isLanSearchFinishV2 = false;

            // wait until the page is shown before starting the search
            SimpleTask task = new SimpleTask() {
                @Override
                public void doInBackground() {
                    // Sleeps in 100 ms steps until the page is shown. An interrupt ends the wait
                    // early, and the searches start anyway.
                    while (!isPageShow) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }

                @Override
                public void onFinish(boolean canceled) {
                    PlayUtil.searchAllLanDev();
                    // Second search; its results arrive as callback 233, which also sets the V2
                    // finish flag.
                    Jni.octSearchDevice(0, 2000);
                }
            };
            BackgroundHandler.execute(task);
        } else {
            ToastUtil.show(mActivity, R.string.notwifi_forbid_func);
        }
    }

    /**
     * Built once; each later show refreshes it with the current search results if it is not
     * already open.
     */
    private void showLanSearchDialog() {
        if (mLanSearchDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lan, null);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity)); // 决定RecyclerView如何布局
            mLanSearchAdapter = new LanSearchListAdapter(view);
            recyclerView.setAdapter(mLanSearchAdapter);

            mLanSearchDialog = new CustomDialog.Builder(getContext()).setTitle(R.string.str_scanlandevice).setContentView(view)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Collects the checked devices keyed by full number, so a device
                            // listed twice collapses into one entry.
                            mBroadcastAddDeviceMap.clear();
                            for (int i = 0, count = mBroadcastDeviceList.size(); i < count; i++) {
                                Device device = mBroadcastDeviceList.get(i);
                                if (device.isChecked()) {
                                    mBroadcastAddDeviceMap.put(device.getFullNo(), device);
                                }
                            }

                            int length = mBroadcastAddDeviceMap.size();
                            if (length > 0) {
                                // Refuses when the current count plus the selection exceeds
                                // DeviceUtil.getDeviceMaxCount, and the dialog stays open. With 10
                                // devices held and 3 checked, 13 is compared with the maximum.
                                int maxCount = DeviceUtil.getCount() + length;
                                if (maxCount > DeviceUtil.getDeviceMaxCount()) {
                                    ToastUtil.show(mActivity, R.string.add_dev_most_count);
                                    return;
                                } else {
                                    addDevicesByLan();
                                    dialog.dismiss();
                                }
                            } else {
                                ToastUtil.show(mActivity, R.string.lan_devices_no_data_selected);
                            }
                        }
                    }).create();
            // Outside taps and back close it without adding anything.
            mLanSearchDialog.setCanceledOnTouchOutside(true);
            mLanSearchDialog.setCancelable(true);
        }

        if (!mLanSearchDialog.isShowing()) {
            mLanSearchAdapter.setDeviceList(mBroadcastDeviceList);
            mLanSearchAdapter.notifyDataSetChanged();
            mLanSearchDialog.show();
        }
    }

    /**
     * Lists the add result for each device. The close button looks at the result list captured
     * when the dialog was built: one successful result (result 0) redraws the list, and several
     * results reload the list from the server.
     */
    private void showAddDeviceResultDialog(final List<UDevAddDevResult> resultList) {
        if (mAddDeviceResultDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_device_result, null);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity)); // 决定RecyclerView如何布局
            mDeviceResultAdapter = new AddDeviceResultListAdapter();
            recyclerView.setAdapter(mDeviceResultAdapter);

            mAddDeviceResultDialog = new CustomDialog.Builder(getContext()).setTitle(R.string.str_scanlandevice).setContentView
                    (view).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (resultList != null) {
                        if (resultList.size() == 1) {
                            UDevAddDevResult item = resultList.get(0);
                            if (item.result == 0) {
                                doRefreshRecyclerView(R.string.dialog_refresh_list);
                            }
                        } else if (resultList.size() > 1) {
                            loadDeviceList(false, NO_USE_CACHE_TYPE);
                        }
                    }
                }
            }).create();

            // Outside taps do not close it, but back does, and that skips the refresh done by the
            // close button.
            mAddDeviceResultDialog.setCanceledOnTouchOutside(false);
            mAddDeviceResultDialog.setCancelable(true);
        }

        if (!mAddDeviceResultDialog.isShowing()) {
            mDeviceResultAdapter.setDeviceList(resultList);
            mDeviceResultAdapter.notifyDataSetChanged();
            mAddDeviceResultDialog.show();
        }
    }

    /**
     * Shown when a LAN search found nothing; the positive button starts a new search.
     */
    private void showNodFoundDevDialog() {
        if (mNotFoundDevDialog == null) {
            mNotFoundDevDialog = new CustomDialog.Builder(mActivity).setMessage(R.string.broad_zero).setNegativeButton(R.string
                    .cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.dialog_research, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    searchLanDev();
                }
            }).create();
            // Back closes it; outside taps do not.
            mNotFoundDevDialog.setCanceledOnTouchOutside(false);
            mNotFoundDevDialog.setCancelable(true);
        }
        if (!mNotFoundDevDialog.isShowing()) {
            mNotFoundDevDialog.show();
        }
    }

    /**
     * Synchronized on the fragment. Visitors: each device gets channels guid_1 to guid_n, is added
     * locally in the background, and one toast reports the outcome. Others: one JacJni request
     * adds all devices, and successful ones are written to DeviceUtil before the result dialog
     * appears.
     */
    private synchronized void addDevicesByLan() {
        if (mBroadcastAddDeviceMap == null || mBroadcastAddDeviceMap.size() == 0) {
            return;
        }

        // Snapshot of the checked devices. Its order is the order used to match the server results
        // by index.
        final Device[] devices = mBroadcastAddDeviceMap.values().toArray(new Device[0]);
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            mActivity.createDialog(R.string.dialog_add, false);
            SimpleTask task = new SimpleTask() {
                boolean flag = true;
                int failCnt = 0;

                @Override
                public void doInBackground() {
                    for (int i = 0; i < devices.length; i++) {
                        MyList<Channel> channelList = new MyList<Channel>();
                        int cnt = devices[i].getChannel();
                        // For guid X with 2 channels this creates X_1 (index 0, number 1) and X_2
                        // (index 1, number 2).
                        for (int j = 0; j < cnt; j++) {
                            Channel channelObj = new Channel();
                            channelObj.setChannelName(devices[i].getGuid() + "_" + (j + 1));
                            channelObj.setIndex(j);
                            channelObj.chnNo = j + 1;
                            channelObj.setChannel(j + 1);
                            channelList.add(channelObj);
                        }
                        devices[i].setChannelList(channelList);
                        if (!DeviceUtil.addDevice_visitor(TAG, devices[i])) {
                            // flag turns false on the first failure and failCnt stops at 1, so the
                            // toast only tells whether every device was added.
                            if(flag) {
                                flag = false;
                                ++failCnt;
                            }
                        }
                    }
                }

                @Override
                public void onFinish(boolean canceled) {
                    mActivity.dismissDialog();
                    if(flag && failCnt == 0) {
                        ToastUtil.show(mActivity, getString(R.string.add_dev_lan_success));
                    } else {
                        ToastUtil.show(mActivity, getString(R.string.add_dev_lan_failed));
                    }

                    // The list is redrawn after the toast even when some devices failed.
                    doRefreshRecyclerView(R.string.dialog_refresh_list);
                }
            };
            BackgroundHandler.execute(task);
        } else {
            mJni.addDevices(devices, new ResponseExtendListener() {
                @Override
                public void onStart() {
                    mActivity.createDialog(R.string.dialog_add, false);
                }

                @Override
                public String processOriginData(String result, boolean isCache) {
                    List<UDevAddDevResult> addResultList = JSON.parseArray(result, UDevAddDevResult.class);
                    if (addResultList != null) {
                        int count = addResultList.size();
                        // A single result maps to devices[0]. With several results, result i is
                        // taken to belong to devices[i], and each success gets the current time as
                        // its bind time before all of them are added together.
                        if (count == 1) {
                            UDevAddDevResult item = addResultList.get(0);
                            if (item.result == 0) {
                                DeviceUtil.addDevice(TAG, devices[0]);
                            }
                        } else {
                            List<Device> addSuccessDeviceList = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                UDevAddDevResult item = addResultList.get(i);
                                if (item.result == 0) {
                                    String bindTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                                    devices[i].devConfig.bindTime = bindTime;
                                    addSuccessDeviceList.add(devices[i]);
                                }
                            }
                            DeviceUtil.addDevices(addSuccessDeviceList);
                        }
                    }

                    return result;
                }

                @Override
                public void onSuccess(String result, boolean isCache) {
                    mActivity.dismissDialog();
                    // The raw result is parsed again to feed the dialog.
                    List<UDevAddDevResult> addResultList = JSON.parseArray(result, UDevAddDevResult.class);
                    showAddDeviceResultDialog(addResultList);
                }

                @Override
                public void onError(int code, String msg) {
                    mActivity.dismissDialog();
                    ToastUtil.show(mActivity, msg);
                }
            });
        }
    }

    /**
     * Adds one checked LAN device. Visitors: channels guid_1 to guid_n are built and the device is
     * stored locally in the background. Others: JacJni adds it on the server, processOriginData
     * stores it locally, and on success the row at index in the result dialog is set to 0 and the
     * list is redrawn.
     */
    private void addSingleDeviceByLan(final int index, final Device device) {
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            mActivity.createDialog(R.string.dialog_add, false);

            MyList<Channel> channelList = new MyList<Channel>();
            for (int i = 0; i < device.getChannel(); i++) {
                Channel channelObj = new Channel();
                channelObj.setChannelName(device.getGuid() + "_" + (i + 1));
                channelObj.setIndex(i);
                channelObj.chnNo = i + 1;
                channelList.add(channelObj);
            }
            device.setChannelList(channelList);

            SimpleTask task = new SimpleTask() {
                @Override
                public void doInBackground() {
                    DeviceUtil.addDevice_visitor(TAG, device);
                }

                @Override
                public void onFinish(boolean canceled) {
                    mActivity.dismissDialog();
                    // The success toast appends the device number after a colon.
                    ToastUtil.show(mActivity, getString(R.string.add_dev_lan_success) + ":" + device.getGuid());
                    doRefreshRecyclerView(R.string.dialog_refresh_list);
                }
            };
            BackgroundHandler.execute(task);
        } else {
            mJni.addDevice(device.getGuid(), device.getUser(), device.getPwd(), device.getChannel(), device.getNickname(),
                    new ResponseExtendListener() {
                        @Override
                        public void onStart() {
                            mActivity.createDialog(R.string.dialog_add, false);
                        }

                        @Override
                        public String processOriginData(String result, boolean isCache) {
                            DeviceUtil.addDevice(TAG, device);
                            return result;
                        }

                        @Override
                        public void onSuccess(String result, boolean isCache) {
                            mActivity.dismissDialog();

                            Properties prop = new Properties();
                            prop.put("classify", "局域网扫描_添加");
                            MTAManager.trackCustomKVEvent(mActivity, "add_device", prop);

                            // Marks the row at index with result 0 in the result dialog's adapter.
                            mDeviceResultAdapter.updateResult(index, 0);
                            doRefreshRecyclerView(R.string.dialog_refresh_list);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            mActivity.dismissDialog();
                            ToastUtil.show(mActivity, msg);
                        }
                    });
        }
    }

    /**
     * Flips motion detection for window 0. Status 0 sends bMDEnable=1 and status 1 sends
     * bMDEnable=0, through (status + 1) % 2; any other value does nothing. The dialog is first set
     * to mode 1, then stream data is requested so the new state comes back through onHandler.
     */
    public void setMoveCheckStatus(int currentStatus) {
        if (currentStatus == 0 || currentStatus == 1) {
            sendUpdateDialogEvent(1);
            int value = (currentStatus + 1) % 2;
            Jni.sendString(0, (byte) 81, true, 6, 2, String.format("bMDEnable=%d;", value));
            PlayUtil.requesStreamData(0);
        }
    }

    /**
     * Records the requesting page and marks a connect as in progress. If DeviceUtil.connectDevice
     * returns -5, window 0 is disconnected and the connect is tried once more; the outcome arrives
     * later in onHandler.
     */
    public void startConnect(int page, Device device) {
        fragmentNo = page;
        isConnecting = true;

        if (-5 == DeviceUtil.connectDevice(device)) {
            Jni.disConnect(0);
            DeviceUtil.connectDevice(device);
        }
    }

    /**
     * doThing3Minute 3分钟轮询
     */
    private void doThing3Minute(String cause) {
        // Stores the cause for the runnable and for getDevState, then runs the poll on the
        // background executor.
        MyLog.v("3Minute", "准备执行3分钟广播");
        m3MinuteExecuteCause = cause;
        BackgroundHandler.execute(m3MinuteRunnable);
    }

    /**
     * Static latch for requireInitialization. It is set by notifyWaitThread and not reset anywhere
     * in this class, so after the first connect result every later wait returns at once.
     */
    private static boolean sInitialized = false;

    /**
     * Blocks until a connect result has released the latch, then reports isConnected.
     */
    public boolean getEnableConnect() {
        requireInitialization();
        return isConnected;
    }

    /**
     * Same wait, but also clears isConnecting while keeping the current isConnected.
     */
    public boolean _getEnableConnect() {
        requireInitialization();
        resetConnectState(isConnected);
        return isConnected;
    }

    /**
     * Check to see whether or not initialization has completed or not
     */
    private static void requireInitialization() {
        // Waits on the class monitor. The loop guards against spurious wakeups, and an interrupt
        // is printed and the wait resumes.
        synchronized (JVNewMyDeviceFragment.class) {
            while (!sInitialized) {
                try {
                    JVNewMyDeviceFragment.class.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called when initialization completes
     */
    private void notifyWaitThread() {
        // Sets the latch and wakes every thread waiting in requireInitialization. onHandler calls
        // it on connect success, on connect failure and on a non-connected state.
        synchronized (JVNewMyDeviceFragment.class) {
            sInitialized = true;
            JVNewMyDeviceFragment.class.notifyAll();
        }
    }

    public void resetConnectState(boolean state) {
        isConnecting = false;
        isConnected = state;
    }

    /**
     * Waits for the first connect result. If not connected, it reconnects with fragmentNo and the
     * device field, then reads the state again.
     */
    public boolean checkDeviceConnectState() {
        // check connect state
        boolean isConnected = getEnableConnect();
        MyLog.v(TAG, "device first connect result:" + isConnected);
        if (!isConnected) {
            startConnect(fragmentNo, device);
            isConnected = _getEnableConnect();
        }
        return isConnected;
    }

    /**
     * Runs on the background executor, and isLocked skips a run while another is active. During a
     * LAN add search nothing is broadcast. Otherwise, with Wi-Fi, both searches start under the
     * "3minute" cause so their callbacks fill mipMaps. Device states are requested in both cases
     * unless an exception is thrown first.
     */
    private Runnable m3MinuteRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLocked) {
                MyLog.v("3Minute", "有任务正在执行，忽略本次3分钟广播");
                return;
            }

            showDebugMsg("开始3分钟广播");
            isLocked = true;
            try {
                if (TextUtils.equals(mBroadcastCause, "addLan")) {
                    MyLog.v("3Minute", "局域网搜索进行中, 不执行广播");
                } else if (NetWorkUtil.isWifiAvailable()) {
                    MyLog.v("3Minute", "\n\n##Restart(" + m3MinuteExecuteCause + ")##");
                    mBroadcastCause = "3minute";
                    is3MinuteFinishV1 = false;
                    is3MinuteFinishV2 = false;
                    PlayUtil.searchAllLanDev();
                    Jni.octSearchDevice(0, 2000);
                } else {
                    MyLog.v("3Minute", "没有Wi-Fi, 不执行广播");
                }

                getDevState();
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.printError(TAG, e);
            }
            // Released after the catch, so a run that failed does not block later polls.
            isLocked = false;
        }
    };

    /**
     * Reads the "msg" string of a status reply and reports to the dialog: bMDEnable above 0 gives
     * mode 2, and 0 or less gives mode 3. A missing msg, a map without bMDEnable or an empty msg
     * disconnects the window and sends mode 0 with a matching toast. Example: a map holding
     * bMDEnable = "1" sends mode 2.
     */
    private void refreshDevStatus(int index, JSONObject json) {
        String streamData;
        try {
            streamData = json.getString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(mActivity, getString(R.string.devset_dev_return_error));
            Jni.disConnect(index);
            sendUpdateDialogEvent(0);
            return;
        }
        if (!TextUtils.isEmpty(streamData)) {
            HashMap<String, String> infosMap = PlayUtil.genMsgMap(streamData);
            if (infosMap.containsKey("bMDEnable")) {
                int status = Integer.parseInt(infosMap.get("bMDEnable"));
                sendUpdateDialogEvent(status > 0 ? 2 : 3);
            } else {
                ToastUtil.show(mActivity, R.string.str_dev_not_support_alarm);
                Jni.disConnect(index);

                sendUpdateDialogEvent(0);
            }
        } else {
            Jni.disConnect(index);
            ToastUtil.show(mActivity, getString(R.string.video_load_failed));

            sendUpdateDialogEvent(0);
        }
    }

    /**
     * Posts DeviceEvent tag 12 with the mode in the device-index field. For fragmentNo 2 the
     * version is "V2", while fragmentNo 0 leaves it unset.
     */
    private void sendUpdateDialogEvent(int mode) {
        DeviceEvent event = new DeviceEvent(12);
        if (fragmentNo != 0) {
            event.setVersion("V" + fragmentNo);
        }
        event.setDeviceIndex(mode);
        EventBus.getDefault().post(event);
    }

    /**
     * left_btn toggles the stored layout style between 0 and 1, swaps its icon and redraws.
     * right_btn opens the add-device screen. left_btn_extend clears the drop-ad stamp and reposts
     * tag 4 so the drop ad shows again.
     */
    private View.OnClickListener mTopbarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_btn:
                    if (DeviceUtil.getLayoutStyle() == 0) {
                        MySharedPreference.putInt("DEVICE_LIST_LAYOUT_STYLE", 1);
                        mTopBarView.setLeftButtonRes(R.drawable.selector_nav_small_dev_list_icon);
                    } else {
                        MySharedPreference.putInt("DEVICE_LIST_LAYOUT_STYLE", 0);
                        mTopBarView.setLeftButtonRes(R.drawable.selector_nav_large_dev_list_icon);
                    }
                    doRefreshRecyclerView(R.string.dialog_refresh_list);

                    break;
                case R.id.right_btn:
                    Intent intent = new Intent();
                    // SINGLE_TOP avoids stacking a second add-device screen when one is already on
                    // top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClass(v.getContext(), JVAddDeviceActivity.class);
                    startActivity(intent);
                    break;
                case R.id.content_lyt:
                    // 不做任何处理，消费一次点击事件
                    break;
                case R.id.right_btn_extend:
                    break;
                case R.id.left_btn_extend:
                    // clear drop ad show date
                    MySharedPreference.putString("drop_ad_show_date", "");
                    ListSettingEvent event = new ListSettingEvent(4);
                    EventBus.getDefault().post(event);
                    break;
            }
        }
    };

    /**
     * Opens a non-native ad's link in the web view screen, with the user id, last user name and
     * phone as extras. When the JV_LINK preference is set, a random test link replaces it. A link
     * not starting with http is appended to the server base path with an empty sessionId
     * parameter.
     */
    private OnBannerListener mBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(View view, int position) {
            AdBean.AdListBean item = mAdList.get(position);
            if (!item.isNativeAd()) {
                String linkUrl = item.getLinkUrl();
                MyLog.v(TAG, "linkUrl:" + linkUrl);
                if (!TextUtils.isEmpty(linkUrl)) {
                    if (!NetWorkUtil.isNetworkConnected()) {
                        ToastUtil.show(view.getContext(), R.string.error_code_1001);
                    } else {
                        boolean useTestLink = MySharedPreference.getBoolean("JV_LINK", false);
                        if (useTestLink) {
                            linkUrl = BannerHelper.getRandomTestLink();
                        }
                        if(!linkUrl.startsWith("http")) {
                            linkUrl = "http://app.vendor.example/fep/" + item.getLinkUrl() + "&sessionId=";
                        }
                        Intent intent = new Intent(view.getContext(), JVWebViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("url", linkUrl);
                        intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
                        intent.putExtra("lastLoginUser", MySharedPreference.getString("UserName"));
                        intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
                        view.getContext().startActivity(intent);
                    }
                }
            }
        }
    };

    /**
     * Same link handling as mBannerListener, for taps on the XBanner.
     */
    private XBanner.OnItemClickListener mXBannerListener = new XBanner.OnItemClickListener() {
        @Override
        public void onItemClick(XBanner banner, Object model, View view, int position) {
            // position indexes mAdList, the list the banner was given in getAllAdList.
            AdBean.AdListBean item = mAdList.get(position);
            if(!item.isNativeAd()) {
                String linkUrl = item.getLinkUrl();

                MyLog.v(TAG, "linkUrl:" + linkUrl);
                if (!TextUtils.isEmpty(linkUrl)) {
                    if (!NetWorkUtil.isNetworkConnected()) {
                        ToastUtil.show(view.getContext(), R.string.error_code_1001);
                    } else {
                        boolean useTestLink = MySharedPreference.getBoolean("JV_LINK", false);
                        if (useTestLink) {
                            linkUrl = BannerHelper.getRandomTestLink();
                        }

                        if (!linkUrl.startsWith("http")) {
                            linkUrl = "http://app.vendor.example/fep/" + item.getLinkUrl() + "&sessionId=";
                        }
                        Intent intent = new Intent(view.getContext(), JVWebViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("url", linkUrl);
                        intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
                        intent.putExtra("lastLoginUser", MySharedPreference.getString("UserName"));
                        intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
                        view.getContext().startActivity(intent);
                    }
                }
            }
        }
    };

    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, so
     * pull-down refresh only works at full expansion.
     */
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            mPtrFrame.setPullRefreshEnable((verticalOffset >= 0));
        }
    };

    /**
     * Set while m3MinuteRunnable runs, so overlapping polls are skipped.
     */
    private boolean isLocked = false;

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    /**
     * Dispatches on the callback code. Every case except 161 returns, so the connection-state tail
     * after the switch runs only for 161. 162 and 165 serve the connect dialog, 168 and 233 carry
     * the two search results, and 228 and 229 pass device data to a list fragment.
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 161:
                break;
            case 162:
                // Handled only while the connect dialog is open and the payload has at least 10
                // characters. Type 4, marked as IPC, gets a request sent back on window arg1.
                // Types 1, 5 and any other type close the dialog with mode 0 and an
                // unsupported-function toast.
                if (null != obj && isDialogOpen && obj.toString().length() >= 10) {
                    try {
                        boolean isIPCFlag = false;
                        JSONObject jObj = new JSONObject(obj.toString());
                        int type = jObj.optInt("device_type");

                        switch (type) {
                            case 1:
                            case 5:
                                isIPCFlag = false;
                                break;
                            // 4为IPC
                            case 4:
                                isIPCFlag = true;
                                break;
                        }

                        if (isIPCFlag) {
                            Jni.sendBytes(arg1, (byte) 80, new byte[0], 8);
                        } else {
                            sendUpdateDialogEvent(0);

                            DeviceEvent event = new DeviceEvent(13);
                            EventBus.getDefault().post(event);
                            ToastUtil.show(mActivity, R.string.device_not_support_this_func);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                return;
            case 165:
                MyLog.e(TAG, "1.callback:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj);
                if (isDialogOpen) {
                    // arg2 81 carries data whose flag 3 is a status reply. 82 and 83 are the
                    // connect outcomes; both release waiters in requireInitialization, and 83 also
                    // resets the dialog.
                    switch (arg2) {
                        case 81:
                            try {
                                JSONObject dataObj = new JSONObject(obj.toString());
                                switch (dataObj.getInt("flag")) {
                                    case 3: // 设备返回状态
                                        refreshDevStatus(arg1, dataObj);

                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            break;
                        case 82: // 链接成功
                            PlayUtil.requesStreamData(arg1);
                            notifyWaitThread();

                            break;
                        case 83: // 链接失败
                            notifyWaitThread();

                            sendUpdateDialogEvent(0);

                            break;
                    }

                    return;
                }

                return;

            case 168:
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(obj.toString());
                int timeout = object.getIntValue("timeout");
                // During a user LAN search, each result with timeout 0 becomes a candidate Device;
                // a nonzero timeout marks the end of this search.
                if (TextUtils.equals(mBroadcastCause, "addLan")) {
                    MyLog.v("LanAdd", "Line:" + obj.toString());
                    if (timeout == 0) {
                        // Skips numbers starting with TMP, a zero number and the gid C. guid is
                        // gid plus number, so gid A with no 123 gives A123, and it must pass
                        // checkYSTNum and be neither known already nor found earlier in this
                        // search.
                        String gid = object.getString("gid").toUpperCase();
                        String guid;
                        if (gid.startsWith("TMP")) {
                            return;
                        }
                        int no = object.getIntValue("no");
                        if (no == 0) {
                            return;
                        }
                        guid = gid + no;

                        if (gid.equalsIgnoreCase("C")) {
                            return;
                        }

                        if (!RegularUtil.checkYSTNum(guid)) {
                            return;
                        } else if (!DeviceUtil.isExist(guid) && !DeviceUtil.isExist(guid, mBroadcastDeviceList)) {
                            Device device = new Device();
                            device.setGuid(guid);
                            // New devices get fixed default credentials or the OEM ones, depending
                            // on OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT.
                            if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
                                device.setUser("jwifiApuser");
                                device.setPwd("YOUR_DEVICE_PASSWORD");
                            } else {
                                device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                                device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
                            }
                            device.setNickname(guid);
                            // A missing or non-positive count defaults to 4 channels.
                            device.setChannel(object.getIntValue("count") <= 0 ? 4 : object.getIntValue("count"));
                            device.setIp(object.getString("ip"));
                            device.setPort(object.getIntValue("port"));
                            device.setOnline(true);

                            mBroadcastDeviceList.add(device);
                        }
                    } else {

                        // Whichever search finishes last clears the cause, closes the progress
                        // dialog, and shows either the result list or the not-found dialog.
                        isLanSearchFinishV1 = true;
                        if (isLanSearchFinishV2) {
                            mBroadcastCause = "";
                            mActivity.dismissDialog();
                            if (mBroadcastDeviceList.size() > 0) {
                                showLanSearchDialog();
                            } else {
                                showNodFoundDevDialog();
                            }
                        }
                    }
                } else {
                    MyLog.v("3Minute", "Line:" + obj.toString());
                    if (timeout == 0) { // timeout == 0 正常返回
                        String gid = object.getString("gid").toUpperCase();
                        if (gid.startsWith("TMP")) {
                            return;
                        }

                        int no = object.getIntValue("no");
                        String guid, ip;
                        if (no == 0) {
                            return;
                        }
                        guid = gid + no;

                        if (gid.equalsIgnoreCase("C")) {
                            return;
                        }

                        ip = object.getString("ip");
                        if (!RegularUtil.checkYSTNum(guid)) {
                            return;
                        }
                        int port = object.getIntValue("port");
                        // A port of 0 defaults to 9101, so an ip x with port 0 is stored as
                        // x:9101.
                        if (port == 0) {
                            port = 9101;
                        }
                        ip = ip + ":" + port;
                        mipMaps.put(guid, ip);
                    } else {
                        // When the other search is already done, the collected addresses are
                        // applied to mDeviceList and the map is cleared for the next poll.
                        is3MinuteFinishV1 = true;
                        if (is3MinuteFinishV2) {
                            DeviceSettingsUtil.setIpToList(mDeviceList, mipMaps);
                            mipMaps.clear();
                        }
                    }
                }

                return;
            case 228:
                // Details go to V2 in hybrid mode and to V0 otherwise.
                if (isHybridList) {
                    mFragmentV2.setDeviceDetails(obj.toString());
                } else {
                    mFragmentV0.setDeviceDetails(obj.toString());
                }

                return;
            case 229:
                // States are routed the same way as details.
                if (isHybridList) {
                    mFragmentV2.setDeviceStateV2(obj.toString());
                } else {
                    mFragmentV0.setDeviceStateV2(obj.toString());
                }

                return;
            case 233:
                MyLog.e(TAG, "octSearchDevice_callback:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" +
                        obj);
                com.alibaba.fastjson.JSONObject item = JSON.parseObject(obj.toString());

                int result = item.getIntValue("result");
                if (TextUtils.equals(mBroadcastCause, "addLan")) {
                    // Same checks and defaults as callback 168, plus the device type, subtype and
                    // sub-stream fields. A channel_num of 0 or less gives 4 channels.
                    if (result == 0) {
                        String eid = item.getString("eid").toUpperCase();
                        if (RegularUtil.checkYSTNum(eid) && !DeviceUtil.isExist(eid) && !DeviceUtil.isExist(
                                eid, mBroadcastDeviceList)) {
                            Device device = new Device();
                            device.setGuid(eid);
                            if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
                                device.setUser("jwifiApuser");
                                device.setPwd("YOUR_DEVICE_PASSWORD");
                            } else {
                                device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                                device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
                            }
                            device.setNickname(eid);
                            device.setChannel(item.getIntValue("channel_num") <= 0 ? 4 : item.getIntValue("channel_num"));
                            device.setIp(item.getString("ip"));
                            device.setPort(item.getIntValue("trans_port"));
                            device.setOnline(true);
                            device.setDevType(item.getIntValue("dev_type"));
                            device.setDevSubType(item.getIntValue("dev_sub_type"));
                            device.setSubStreamNum(item.getIntValue("sub_stream_num"));

                            mBroadcastDeviceList.add(device);
                        }
                    } else {
                        isLanSearchFinishV2 = true;
                        if (isLanSearchFinishV1) {
                            mBroadcastCause = "";
                            mActivity.dismissDialog();
                            if (mBroadcastDeviceList.size() > 0) {
                                showLanSearchDialog();
                            } else {
                                showNodFoundDevDialog();
                            }
                        }
                    }
                } else {
                    // Poll results need only a valid number and are stored even for devices not on
                    // the list.
                    if (result == 0) {
                        String eid = item.getString("eid").toUpperCase();
                        if (RegularUtil.checkYSTNum(eid)) {
                            String ip = item.getString("ip");

                            int port = item.getIntValue("trans_port");
                            // A trans_port of 0 defaults to 18320 here.
                            if (port == 0) {
                                port = 18320;
                            }
                            ip = ip + ":" + port;
                            mipMaps.put(eid, ip);
                        }
                    } else {
                        is3MinuteFinishV2 = true;
                        if (is3MinuteFinishV1) {
                            DeviceSettingsUtil.setIpToList(mDeviceList, mipMaps);
                            mipMaps.clear();
                        }
                    }
                }

                return;
            default:
                return;
        }

        // connection state callback
        MyLog.e(TAG, "2.callback:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj);
        // Only while the connect dialog is open. arg2 values 4, 6 and -3 show a failure toast and
        // reset the dialog. Otherwise arg2 1 means connected, and any other value releases waiting
        // threads as not connected.
        if (isDialogOpen) {
            isConnecting = false;

            if (4 != arg2 && 6 != arg2 && arg2 != -3) {
                isConnected = arg2 == 1;
                if (!isConnected) {
                    notifyWaitThread();
                }
            } else {
                ToastUtil.show(mActivity, R.string.connect_failed1);
                sendUpdateDialogEvent(0);
            }
        }
    }

    /**
     * Cancels any earlier request tagged left_img so only the latest image sets the top bar's
     * extra left button. An empty url does nothing, and a failed load leaves the button unchanged.
     */
    private void downloadLeftImg(String url) {
        if (!TextUtils.isEmpty(url)) {
            VolleyUtil.cancel("left_img");
            VolleyUtil.loadImage("left_img", url, 0, 0, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    if (bitmap != null) {
                        mTopBarView.setLeftExtendButtonRes(bitmap);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    RequestError e = (RequestError) error;
                }
            });
        }
    }
}
