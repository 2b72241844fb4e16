/*
 * Main screen shown after login. It builds a tab host of up to four fragments and, for non-visitor
 * accounts, brings the push client online and starts a wake-lock service. It also fetches a
 * location string and server-side link parameters into shared preferences and hands storage paths
 * and playback flags to the play module. A second, self-contained path runs an automated
 * connect/disconnect test: AutoTestEvents arrive over EventBus on the main thread, update shared
 * counters and timestamps, schedule delayed disconnect or reconnect posts on worker threads, and
 * append each step to a daily log file. initSettings registers the EventBus subscriber and the
 * network receiver, and freeMe undoes both. A second back press within two seconds exits the app
 * and kills the process.
 */
package com.dratelor.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draneto.CloudSee.customer.R;
import com.dratelor.about.JVAboutActivity;
import com.dratelor.acct.ExtsGetWebLinkResult;
import com.dratelor.adddevice.JVQuickSettingActivity;
import com.dratelor.album.JVAlbumActivity;
import com.dratelor.base.BaseAppUpdateActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.AutoTestEvent;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.AppStateUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.commons.Url;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.web.RequestError;
import com.dratelor.person.web.VolleyUtil;
import com.dratelor.person.web.WebApi;
import com.dratelor.request.JPushCliApp;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.request.cache.ImageCacheManager;
import com.dratelor.service.JVAutotestService;
import com.dratelor.service.JVNetStateReceiver;
import com.dratelor.service.WakeLockService;
import com.dratelor.set.JVSetActivity;
import com.dratelor.usercenter.JVUserCenterActivity;
import com.dratelor.web.JVWebViewActivity;
import com.dratelor.web.JVWebViewNativeActivity;
import com.dratelor.welcome.JVWelcomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 登录后主页面
 */
public class JVMainActivity extends BaseAppUpdateActivity {

    private final String TAG = "JVMainActivity";

    /**
     * System connectivity-change broadcast action; initSettings registers mNetWorkChangeReceiver
     * for it.
     */
    private final String ACTION_NETWORK_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Kept so freeMe can unregister the same instance that initSettings registered; unregistering
     * a receiver that was never registered throws IllegalArgumentException.
     */
    private JVNetStateReceiver mNetWorkChangeReceiver;

    /**
     * Ad container whose visibility onTabChanged switches per tab; every use is null-checked.
     */
    private RelativeLayout mRlTuia;
    private ImageView mIvCloseTuia;

    private FragmentTabHost fragmentTabHost;
    private LayoutInflater layoutInflater;

    /**
     * Tab fragments in display order; index i also selects mImageViewArray[i] and tabStrArray[i],
     * and index 1 may be left out in initUi.
     */
    private Class[] fragmentArray = {JVNewMyDeviceFragment.class,
            JVDynamicFragment.class, JVPhotoFragment.class,
            JVAccountFragment.class};
    /**
     * Tab icon selectors, filled in initUi with one entry per element of fragmentArray.
     */
    private int[] mImageViewArray = new int[4];
    /**
     * Tab labels from R.array.array_tab_func; each label is also the tab's tag, so onTabChanged
     * and onBackPressed identify tabs by comparing or looking up these strings.
     */
    private String[] tabStrArray;

    private JPushCliApp mPushApp;

    private boolean isFromGuest;// 是否从游客体验过来，false-不是，true-是

    /**
     * Taken from the launching intent and persisted as "is_visitor"; onClick and freeMe read the
     * preference rather than this field.
     */
    private boolean isVisitor;

    /**
     * JacJni singleton set at the start of initSettings; checkSplash and getParamsByServer call
     * it, so it must be assigned before either runs.
     */
    private JacJni mJni;

    /**
     * Badge on the photo tab, created only by setBadgeView; onTabChanged hides it on the first
     * visit to that tab each day.
     */
    private Badge mBage;

    /**
     * Maps a side-list position to a target screen and starts it: 0 album, 1 settings, 2 the
     * native web view on Url.HELP_CENTER_PATH with the help-page flag and title, 3 about.
     */
    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            switch (position) {
                case 0:
                    intent.setClass(JVMainActivity.this, JVAlbumActivity.class);
                    break;
                case 1:
                    intent.setClass(JVMainActivity.this, JVSetActivity.class);
                    break;
                case 2:
                    if (!OEMConsts.BOOLEAN_LEFT_HELP) {
                        intent.setClass(JVMainActivity.this, JVAboutActivity.class);
                    }
                    intent.setClass(JVMainActivity.this, JVWebViewNativeActivity.class);
                    intent.putExtra("url", Url.HELP_CENTER_PATH);
                    intent.putExtra("isHelpPage", true);
                    intent.putExtra("titleResId", R.string.help_center);
                    break;
                case 3:
                    intent.setClass(JVMainActivity.this, JVAboutActivity.class);
                    break;
                default:
                    break;
            }
            // Any position outside 0..3 leaves the intent without a target class.
            startActivity(intent);
        }
    };

    /**
     * A non-null bundle means the system is recreating this activity from saved state; the app
     * then starts over at the welcome screen and kills the process instead of restoring, so
     * super.onCreate only runs on a fresh launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            MyLog.v(TAG, "JVMainActivity is killed. Time:"
                    + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            Intent intent = new Intent(this, JVWelcomeActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity of the existing task, so
            // the welcome screen becomes the only one before the process dies.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // killProcess followed by System.exit ends the process; the code after this block is
            // only reached when the bundle is null.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
	protected void initSettings() {

        // Required for handleEventBus to receive AutoTestEvents; freeMe unregisters.
        EventBus.getDefault().register(this);

        mJni = JacJni.getInstance();
        isFromGuest = getIntent().getBooleanExtra("isFromGuest", false);
        isVisitor = getIntent().getBooleanExtra("isVisitor", false);
        // Stored so that later reads of "is_visitor" in onClick and freeMe agree with this
        // session's mode.
        MySharedPreference.putBoolean("is_visitor", isVisitor);

        if (OEMConsts.BOOLEAN_CHECK_UPDATE) {
            checkAppUpdate(false);// 检测升级
        }

        // Push setup runs only for accounts; freeMe checks the same "is_visitor" preference before
        // calling doOffline, so the two checks must match or mPushApp would be null there.
        if (!isVisitor) {// 如果是游客，直接忽略掉
            // 如果是游客模式，则不设置推送
            mPushApp = new JPushCliApp(this);
            mPushApp.initSdkApp();
            // When the "LITTLE" preference is set, push logging is enabled and written under
            // AppConsts.LOG_PUSH_PATH.
            if (MySharedPreference.getBoolean("LITTLE")) {
                mPushApp.enableLog(0, AppConsts.LOG_PUSH_PATH);
            }
            // Registers the logged-in user name with the push client under the app name.
            mPushApp.doOnline(AppConsts.APP_NAME, AccountUtils.getInstance().getAccount().getUser());

            Intent service = new Intent(JVMainActivity.this, WakeLockService.class);
            MyLog.e("jpushcli", "start offline service.");
            // From API 26, Android restricts starting background services, so the foreground
            // variant is used there.
            if (Build.VERSION.SDK_INT >= 26) {
                JVMainActivity.this.startForegroundService(service);
            } else {
                startService(service);
            }
        }

        // Listens for connectivity changes for the life of this activity; unregistered in freeMe.
        mNetWorkChangeReceiver = new JVNetStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NETWORK_CHANGE);
        registerReceiver(mNetWorkChangeReceiver, filter);
        // Both requests are asynchronous; their results only land in shared preferences, nothing
        // here waits for them.
        getSinaCountry();
        getParamsByServer();

        if (OEMConsts.BOOLEAN_MTA) {
            AdUtils.getMTAParams();
        }

        // Sends file paths and playback preferences to the play module once per creation of this
        // screen.
        doPlaySettings();

        // When the launch intent carries an "extra" bundle, it is forwarded to the web view
        // together with the user id, last login name and phone number.
        if (getIntent() != null && getIntent().getBundleExtra("extra") != null) {
            Intent intent = new Intent();
            intent.setClass(this, JVWebViewActivity.class);
            intent.putExtra("extra", getIntent().getBundleExtra("extra"));
            intent.putExtra("userId",
                    AccountUtils.getInstance().getNewUserId());
            intent.putExtra("lastLoginUser",
                    MySharedPreference.getString("UserName"));
            intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
            startActivity(intent);
        }

        if (OEMConsts.BOOLEAN_AD_MAIN) {
            AdUtils.loadThirdADSdk(this);// 初始化第三方广告
        }
    }

    @Override
	protected int getTitleLayout() {
        return -1;
    }

    @Override
	protected void initUi() {
        Window win = getWindow();
        win.setBackgroundDrawable(null);
        // Lets this window appear over the lock screen, dismiss a non-secure keyguard, turn the
        // screen on and keep it on.
        win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_main);

        ArrayList<String> leftFuncArrayTemp = new ArrayList<String>();
        ArrayList<Integer> leftImgIdArrayTemp = new ArrayList<Integer>();
        int[] leftLittleImgId = new int[leftImgIdArrayTemp.size()];
        String[] leftFuncNameIdArray = new String[leftFuncArrayTemp.size()];
        for (int i = 0; i < leftImgIdArrayTemp.size(); i++) {
            leftLittleImgId[i] = leftImgIdArrayTemp.get(i);
            leftFuncNameIdArray[i] = leftFuncArrayTemp.get(i);
        }

        View tabsView = findViewById(R.id.lyt_tabs);

        layoutInflater = LayoutInflater.from(this);

        // Loaded before any tab is built, because getTabItemView and the tab tags both index this
        // array.
        tabStrArray = getResources().getStringArray(R.array.array_tab_func);

        fragmentTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab; fragments are placed in R.id.realtabcontent.
        fragmentTabHost.setup(this, getSupportFragmentManager(),
                R.id.realtabcontent);
        fragmentTabHost.getTabWidget().setDividerDrawable(null);

        mImageViewArray[0] = R.drawable.selector_tab_mydevice;
        mImageViewArray[1] = R.drawable.selector_tab_find;
        mImageViewArray[2] = R.drawable.selector_tab_picture;
        mImageViewArray[3] = R.drawable.selector_tab_mine;

        // Builds one tab per fragment class, skipping index 1 unless the dynamic-tab flag is on
        // and the language code is 1 (Chinese, per the comment below). Example: with another
        // language only indices 0, 2 and 3 are added, so the widget shows three tabs tagged
        // tabStrArray[0], [2] and [3].
        for (int i = 0; i < fragmentArray.length; i++) {
            if (i == 1) {
                if (!(OEMConsts.BOOLEAN_MAIN_DYNAMIC && 1 == ConfigUtil.getLanguage())) {
                    // 动态页面只在中文下显示
                    continue;
                }
            }
            // FragmentTabHost uses the spec tag as the fragment tag, which is why onBackPressed
            // can find the current fragment with getCurrentTabTag.
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(
                    tabStrArray[i]).setIndicator(getTabItemView(i));
            fragmentTabHost.addTab(tabSpec, fragmentArray[i], null);
        }

        fragmentTabHost.setCurrentTab(0);

        fragmentTabHost
                .setOnTabChangedListener(new TabHost.OnTabChangeListener() {

                    @Override
                    public void onTabChanged(String tabId) {
                        // Analytics events are sent only when Umeng is enabled and the OEM name is
                        // "NVSIP"; the branch taken depends on how many labels the resource array
                        // holds.
                        if (OEMConsts.BOOLEAN_USE_UMENG
                                && "NVSIP".equals(OEMConsts.OEM_NAME)) {
                            if (tabStrArray.length == 3) {
                                if (TextUtils.equals(tabStrArray[0], tabId)) {
                                    MobclickAgent.onEvent(JVMainActivity.this, "click_home_page");
                                } else if (TextUtils.equals(tabStrArray[1], tabId)) {
                                    MobclickAgent.onEvent(JVMainActivity.this, "click_photo_page");
                                } else if (TextUtils.equals(tabStrArray[2], tabId)) {
                                    MobclickAgent.onEvent(JVMainActivity.this, "click_account_page");
                                }
                            } else if (tabStrArray.length == 4) {
                                // With four labels, the first two tabs hide the ad container and
                                // the last two show it, unless the user closed it by hand
                                // ("tuia_manual_closing").
                                if (TextUtils.equals(tabStrArray[0], tabId)) {
                                    MobclickAgent.onEvent(JVMainActivity.this, "click_home_page");
                                    if (mRlTuia != null) {
                                        mRlTuia.setVisibility(View.GONE);
                                    }
                                } else if (TextUtils.equals(tabStrArray[1], tabId)) {
                                    MobclickAgent.onEvent(JVMainActivity.this, "click_dynamic_page");
                                    if (mRlTuia != null) {
                                        mRlTuia.setVisibility(View.GONE);
                                    }
                                } else if (TextUtils.equals(tabStrArray[2], tabId)) {
                                    MobclickAgent.onEvent(JVMainActivity.this, "click_photo_page");
                                    if (mRlTuia != null) {
                                        boolean isManualClosing = MySharedPreference
                                                .getBoolean("tuia_manual_closing");
                                        if (!isManualClosing) {
                                            mRlTuia.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else if (TextUtils.equals(tabStrArray[3], tabId)) {
                                    MobclickAgent.onEvent(JVMainActivity.this, "click_account_page");
                                    if (mRlTuia != null) {
                                        boolean isManualClosing = MySharedPreference
                                                .getBoolean("tuia_manual_closing");
                                        if (!isManualClosing) {
                                            mRlTuia.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }

                        // The badge is hidden on the first switch to the photo tab
                        // (tabStrArray[2]) while "badge_is_click" is false; the click time saved
                        // here lets getTabItemView reset the flag on a later day.
                        boolean isClick = MySharedPreference.getBoolean("badge_is_click");// 当天是否点击过
                        if (TextUtils.equals(tabStrArray[2], tabId) && mBage != null && !isClick) {
                            mBage.hide(true);
                            MySharedPreference.putBoolean("badge_is_click", true);
                            MySharedPreference.putLong("badge_click_time", System.currentTimeMillis());
                        }
                    }

                });

        // The bottom tab layout is hidden entirely when the OEM flag says tabs are not at the
        // bottom.
        if (!OEMConsts.BOOLEAN_MAIN_TAB_BOTTOM) {
            tabsView.setVisibility(View.GONE);
        }

        if (OEMConsts.BOOLEAN_MAIN_TUIA_AD && CommonUtil.isUseSimplifiedInChina(JVMainActivity.this)) {
        }

        if (mRlTuia != null) {
            mRlTuia.setVisibility(View.GONE);
        }

        // On the first launch of a new version, the new-feature guide opens on top of this screen.
        if (OEMConsts.BOOLEAN_LEFT_HELP && AppStateUtil.getInstance().isNewfuncVersion()) {
            // 新版本首次进入应用，跳到新功能引导页面
            startActivity(new Intent(this, JVNewFuncGuideActivity.class));
        }
    }

    private void setHeadImage() {
        // Cached head image path: USERCENTER_IMAGE_HEAD + mixed user id + ".png".
        String cacheImgPath = AppConsts.USERCENTER_IMAGE_HEAD + AccountUtils.getInstance().getMixUserId() + ".png";
        File file = new File(cacheImgPath);
        if (file.exists() && !isVisitor) {
        }
    }

    private void setHead() {
    }

    @Override
    protected void onResume() {

        BellMusicUtils.songplay("");
        setHead();
        // Resumes the auto test when it is still enabled and the last attempt ended in a failure
        // that set needRestart.
        if (MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT") && needRestart) {
            restartTest();
        }
        super.onResume();

        // Runs after super.onResume, so each time the screen returns to the foreground the AP
        // check may open another screen.
        checkApJump();
    }

    /**
     * 是否跳转到刚连的ap wifi配置页面
     */
    private void checkApJump() {
        // "AP_EXIT" is a one-shot flag: it is consumed and cleared here, skipping the Wi-Fi check
        // for exactly one resume.
        if (MySharedPreference.getBoolean("AP_EXIT")) {
            MySharedPreference.putBoolean("AP_EXIT", false);
        } else {
            // Any non-empty SSID returned here is recorded and opens quick setting with it on this
            // resume.
            String ssid = RegularUtil.getConnectWifiSsid(this);
            if (!TextUtils.isEmpty(ssid)) {
                MySharedPreference.putBoolean("IS_AP_CHECK", true);
                MySharedPreference.putString("AP_SSID", ssid);
                Intent intent = new Intent(this, JVQuickSettingActivity.class);
                intent.putExtra("isApExist", true);
                intent.putExtra("gotSsidName", ssid);
                startActivity(intent);
            } else {
                // Clears the stored SSID and flag so a previous AP check does not carry over.
                MySharedPreference.putBoolean("IS_AP_CHECK", false);
                MySharedPreference.putString("AP_SSID", "");
            }
        }
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int i) {
        // Inflated with a null parent, so the tab widget decides the item's layout params.
        View view = layoutInflater.inflate(R.layout.item_tab_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[i]);

        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabStrArray[i]);

        // The default 0 is the epoch, so on first use the stored time is never the same day and
        // the flag below is reset.
        long times = MySharedPreference.getLong("badge_click_time", 0l);
        Date curDate = new Date(times);
        Date nowDate = new Date();
        // Only the photo tab (fragment index 2) resets "badge_is_click" when the last click was on
        // an earlier day. Example: clicked yesterday, opened today, so the flag becomes false and
        // the next visit hides the badge again and stores today's time.
        if (i == 2 && !DateUtils.isTheSameDay(curDate, nowDate)) {
            MySharedPreference.putBoolean("badge_is_click", false);
        }

        return view;
    }

    /**
     * Returns the whole tab host, not just its tab widget.
     */
    public View getBottomBar() {
        return fragmentTabHost;
    }

    public boolean isFromGuest() {
        return isFromGuest;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.logout_button) {
            doLogout();
        } else if (id == R.id.userhead_img || id == R.id.username_textview) {
            // Visitors get a toast instead of the user center; the flag comes from the preference
            // written in initSettings.
            if (MySharedPreference.getBoolean("is_visitor")) {
                ToastUtil.show(this, R.string.guest_user_toast);
            } else {
                Intent userCenterIntent = new Intent();
                userCenterIntent.setClass(this, JVUserCenterActivity.class);
                startActivity(userCenterIntent);
            }
        }
    }

    /**
     * Public entry point to the inherited doLogout.
     */
    public void invokeLogout() {
        doLogout();
    }

    private void setBadgeView(View view) {
        // A negative badge number makes QBadgeView draw a plain dot without a count.
        mBage = new QBadgeView(this).bindTarget(view).setBadgeNumber(-1);
        mBage.setBadgeGravity(Gravity.END | Gravity.TOP);
        // Padding and offsets are given in dp because the boolean arguments are true; the dot sits
        // 8 dp down from the top-right corner.
        mBage.setBadgePadding(3, true);
        mBage.setGravityOffset(0, 8, true);
    }


    /**
     * Fetches a location string with request tag "sina", which freeMe cancels. When the JSON has
     * ret 1, country, province and city are joined with "-" and stored as "SINA_COUNTRY" only if
     * different from the cached value. Example: "A", "B", "C" gives "A-B-C".
     */
    private void getSinaCountry() {
        VolleyUtil.getNative("sina", WebApi.SINA_URL, null, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                MyLog.v(TAG, "sina result:" + response);
                boolean isRight = false;
                String cacheCountry = MySharedPreference
                        .getString("SINA_COUNTRY");
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject json = JSON.parseObject(response);
                        int ret = json.getIntValue("ret");
                        if (ret == 1) {// 能取到国家
                            String serverCountry = TextUtils.concat(json.getString("country")
                                    , "-"
                                    , json.getString("province"), "-"
                                    , json.getString("city")).toString();
                            if (!TextUtils.equals(cacheCountry, serverCountry)) {// 线上数据和缓存数据不一样，就用返回的
                                isRight = true;
                                MySharedPreference.putString("SINA_COUNTRY", serverCountry);
                            } else {
                                MyLog.v(TAG, ("sina server data = cache data,use sina cache country:"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!isRight) {
                    MyLog.v(TAG, ("use sina cache country:" + cacheCountry));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Relies on VolleyUtil delivering RequestError instances; any other VolleyError
                // type would fail this cast.
                RequestError myError = (RequestError) error;
                MyLog.e(TAG, "sina error:" + myError.getErrorCode() + ","
                        + myError.getErrorMessage());
            }
        });
    }

    /**
     * Compares the locally stored splash version (0 when never stored) with the server's
     * latestVersion. A different version triggers a download, and an equal version triggers one
     * only when the image file is missing. Example: local 3, server 4 means download, and on
     * success SPLASH_VERSION becomes 4.
     */
    private void checkSplash() {
        int localVersion = MySharedPreference.getInt("SPLASH_VERSION", 0);
        mJni.getSplashAd(localVersion, new ResponseListener() {
            @Override
            public void onSuccess(String data, boolean cache) {
                MyLog.v(TAG, "splash result:" + data);
                JSONObject json = JSON.parseObject(data);
                int serverVersion = json.getIntValue("latestVersion");
                String url = json.getString("url");
                final String splashName;
                // Only language 1 with sina region 0 gets the name "welcome_zh"; every other case
                // gets an empty name, which makes downloadSplash return without downloading.
                if (1 == ConfigUtil.getLanguage()
                        && ConfigUtil.getSinaRegion() == 0) {
                    splashName = "welcome_zh";
                } else {
                    splashName = "";// 其他版本统一为空
                }
                if (localVersion == serverVersion) {
                    MyLog.v(TAG, "splash version is same.");
                    String splashUrl = TextUtils.concat(AppConsts.WELCOME_IMG_PATH, splashName, ".jpg").toString();
                    File splashFile = new File(splashUrl);
                    if (!splashFile.exists()) {
                        MyLog.e(TAG, "splash image is empty, startConnect update.");
                        downloadSplash(splashName, url, serverVersion);
                    }
                } else {
                    MyLog.e(TAG, "splash version is not same, startConnect update.");
                    downloadSplash(splashName, url, serverVersion);
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                MyLog.e(TAG, "splash error:" + errorCode + ", " + description);
            }
        });
    }

    private void downloadSplash(final String splashName, String url,
                                final int newVersion) {
        // An empty name or URL stops here, so SPLASH_VERSION is not updated and the check repeats
        // next time.
        if (TextUtils.isEmpty(splashName) || TextUtils.isEmpty(url)) {
            MyLog.e(TAG, "splash file's name or url is empty.");
            return;
        }
        // Cancels any earlier request with the same tag so only one splash download is in flight.
        VolleyUtil.cancel("splash");
        VolleyUtil.loadImage("splash", url, 0, 0,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        if (bitmap != null) {
                            MyLog.v(TAG, "splash image update success.");
                            ImageCacheManager.getInstance().addBitmapToDiskCache(
                                    AppConsts.WELCOME_IMG_PATH,
                                    splashName,
                                    bitmap);
                            // The version is saved only after the bitmap reaches the disk cache,
                            // so a failed or null download is retried on the next check.
                            MySharedPreference.putInt("SPLASH_VERSION",
                                    newVersion);
                        } else {
                            MyLog.e(TAG,
                                    "splash image update failed,bitmap is null.");
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        RequestError myError = (RequestError) error;
                        MyLog.e(TAG, "splash image update failed."
                                + myError.getErrorCode()
                                + ","
                                + myError.getErrorMessage());
                    }
                });
    }

    /**
     * Asks the server for a list of named links and copies three of them into preferences:
     * "tab_dynamic" to "tab_dynamic", "storeLink" to "tab_shop", "help" to "help_url". Entries
     * with an empty name or URL and unknown names are ignored. If a name repeats, the last entry
     * wins. The cache flag is only logged.
     */
    private void getParamsByServer() {
        mJni.getServerParams("", new ResponseListener() {
            @Override
            public void onSuccess(String data, boolean cache) {
                MyLog.v(TAG, "server params(" + cache + "):" + data);
                List<ExtsGetWebLinkResult> result = JSON.parseArray(data,
                        ExtsGetWebLinkResult.class);
                if (result != null && result.size() != 0) {
                    for (ExtsGetWebLinkResult linkRet : result) {
                        String linkName = linkRet.linkName;
                        String linkUrl = linkRet.linkUrl;
                        if (!TextUtils.isEmpty(linkName)
                                && !TextUtils.isEmpty(linkUrl)) {
                            if (linkName.equals("tab_dynamic")) {// 动态的链接
                                MySharedPreference.putString(
                                        "tab_dynamic",
                                        linkUrl);
                            } else if (linkName.equals("storeLink")) {// 商城的链接
                                MySharedPreference.putString(
                                        "tab_shop",
                                        linkUrl);
                            } else if (linkName.equals("help")) {
                                MySharedPreference.putString(
                                        "help_url",
                                        linkUrl);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                MyLog.e(TAG, "getParamsByServer error:" + errorCode + ", "
                        + description);
            }
        });
    }

    private void initTuiaAd() {
    }

    private void setTuiaAdListener() {
    }

    public void loadTuiaAd() {
    }

    /**
     * 3分钟轮询广播
     */
    private Timer mRefreshTimer = null;
    private TimerTask mTimerTask = null;

    /**
     * Does nothing while a timer exists. Otherwise the first run comes after 3 * 60 * 1000 =
     * 180000 ms and later runs every 180000 ms at a fixed rate, so runs delayed by a busy thread
     * are caught up.
     */
    public void startTimer() {
        if (mRefreshTimer == null) {
            mRefreshTimer = new Timer();
            // A cancelled TimerTask cannot be scheduled again; stopTimer nulls it so a fresh task
            // is made here.
            if (mTimerTask == null) {
                mTimerTask = new MyTimerTask();
            }
            MyLog.v("3Minute", "开启三分钟轮询");
            mRefreshTimer.scheduleAtFixedRate(mTimerTask, 3 * 60 * 1000, 3 * 60 * 1000);
        }
    }

    /**
     * Static so it keeps no reference to the activity. It runs on the Timer thread and posts
     * DeviceEvent(7) only while the current notifier is the device list fragment; otherwise it
     * just logs.
     */
    static class MyTimerTask extends java.util.TimerTask {
        @Override
        public void run() {
            IHandlerLikeNotify notify = MainApplicationLogic.getInstance().getCurrentNotifyer();
            if (!(notify instanceof JVNewMyDeviceFragment)) {
                MyLog.v("3Minute", "3分钟时间到. 但是, 当前不在设备列表界面!");
            } else {
                MyLog.v("3Minute", "3分钟广播时间到.");
                DeviceEvent de = new DeviceEvent(7);
                EventBus.getDefault().post(de);
            }
        }
    }

    /**
     * Cancels the timer and task and nulls both so startTimer can begin again; when nothing is
     * running it only logs.
     */
    public void stopTimer() {
        MyLog.v("3Minute", "停止三分钟轮询");
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * 把文件路径和播放相关设置传给播放模块
     */
    private void doPlaySettings() {

        // All values are strings; booleans go through String.valueOf, so the module receives
        // "true" or "false".
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("module", "app");
        /** 截图录像文件夹路径设置 */
        /** 抓图路径 */
        params.put("capturePath", AppConsts.CAPTURE_PATH);
        /** 录像路径 */
        params.put("videoPath", AppConsts.VIDEO_PATH);
        /** 下载录像路径 */
        params.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
        /** 场景路径 */
        params.put("scenePath", AppConsts.SCENE_PATH);

        params.put("LITTLE", String.valueOf(MySharedPreference.getBoolean("LITTLE")));
        /** 是否启用竖版2横版功能 */
        params.put("PlayVer2Hor", String.valueOf(MySharedPreference.getBoolean("PlayVer2Hor", false)));
        params.put("PlayDeviceMode", String.valueOf(MySharedPreference.getBoolean("PlayDeviceMode", false)));
        /** 是否启用场景 */
        params.put("DeviceScene", String.valueOf(MySharedPreference.getBoolean("DeviceScene", false)));

        // Alarm sound and vibration default to on when never set.
        params.put("isAlarmSoundOn", String.valueOf(MySharedPreference.getBoolean("alarm_set_sound", true)));
        params.put("isAlarmVibrate", String.valueOf(MySharedPreference.getBoolean("alarm_set_vibrate", true)));
        params.put("AlarmSoundUrl", MySharedPreference.getString("songurl"));
        // AP support is reported as the inverse of the hidden-AP OEM flag.
        params.put("isApEnable", OEMConsts.BOOLEAN_HIDDEN_AP ? "false" : "true");

        PlayBridgeUtil.doPlaySettings(JVMainActivity.this, params);
    }

    @Override
    protected void freeMe() {

        // Matches the registration in initSettings.
        EventBus.getDefault().unregister(this);
        // 停止自动化测试
        MySharedPreference.putBoolean("JV_AUTOTEST_CONNECT", false);

        // Must run only after initSettings registered the receiver, or Android throws
        // IllegalArgumentException.
        unregisterReceiver(mNetWorkChangeReceiver);
        stopTimer();

        // Drops pending requests under these tags so their callbacks do not run after teardown.
        VolleyUtil.cancel("sina");
        VolleyUtil.cancel("splash");
        // Same condition as the push setup in initSettings; mPushApp is non-null only on that
        // path.
        if (!MySharedPreference.getBoolean("is_visitor")) {// 如果是游客，直接忽略掉
            mPushApp.doOffline();
            mPushApp = null;
        }

        DeviceUtil.updateDeviceListJson();
        DeviceUtil.releaseDeviceList();
        DeviceUtil.removeCache();

        // isKillProcess is set by the second back press in onBackPressed; the background handler
        // is shut down and awaited before the process is killed.
        if (isKillProcess) {// 用户点击两次返回，直接杀掉进程，释放资源。
            BackgroundHandler.shutdownAndAwaitTermination();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Time when the current test attempt began; change, frameO and frameI are measured from it.
     */
    private long startConnect = 0;

    boolean isNewYear;
    private long change = 0;
    private long frameO = 0;
    private long frameI = 0;
    private long connectedSum = 0;
    private long frameOSum = 0;
    private long frameISum = 0;
    private long connectSum = 0;
    private long disconnectSum = 0;
    /**
     * Duration of the last disconnect in ms, measured from startDisconnect.
     */
    private long disconnect;
    /**
     * Attempts started in this run; restartTest compares it with "JV_AUTOTEST_COUNT".
     */
    private int currentCount;
    private int successCount;
    private int failCount;
    /**
     * Connect mode from the start event; 3 means a window index is kept for multi-channel
     * reconnects.
     */
    private int connectType;
    private String msg;
    private int disconnectCount;
    private int windowIndex;
    private int deviceIndex;
    /**
     * Makes disconnect() schedule at most one request per attempt; cleared when a new attempt
     * starts.
     */
    private boolean isDisconnected;
    private long startDisconnect;
    /**
     * Device event stored from a tag-7 event with extra 0, reposted by restartTest to connect
     * again.
     */
    private DeviceEvent dEvent;
    /**
     * Set after a failed attempt and cleared on success; onResume uses it to restart the test.
     */
    private boolean needRestart;
    /**
     * Blocks restartTest from starting a second reconnect thread until the running one finishes.
     */
    private boolean disconnected;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(AutoTestEvent event) {
        // With the test off, every incoming event clears the counters instead of being handled.
        if (!MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT")) {
            resetData();
        } else {
            switch (event.getTag()) {
                case 1:
                    // 断开连接完成
                    disconnect = (Calendar.getInstance().getTimeInMillis() - startDisconnect);
                    disconnectSum += disconnect;
                    saveData(String.format("断开连接成功，用时：%.3f秒", disconnect / 1000f));
                    break;
                case 3:
                    change = (Calendar.getInstance().getTimeInMillis() - startConnect);
                    switch (event.getExtra()) {
                        case 1:
                            msg = "连接成功 :" + String.format("%.3f秒", change
                                    / 1000f);
                            connectedSum += change;
                            needRestart = false;
                            break;
                        // Each failure result (3, 5, 4, 9) counts a failure, marks the test for
                        // restart and schedules a disconnect with extra 0.
                        case 3:
                            failCount++;
                            needRestart = true;
                            msg = "重复连接 :" + (String.format("用时%.3f秒", change / 1000f))
                                    + "--->" + event.getMsg();
                            disconnect(0);
                            break;
                        case 5:
                            failCount++;
                            needRestart = true;
                            msg = "没有连接:" + (String.format("用时%.3f秒", change / 1000f))
                                    + "--->" + event.getMsg();
                            disconnect(0);
                            break;
                        case 4:
                            failCount++;
                            needRestart = true;
                            msg = "连接失败:" + event.getExtra()
                                    + (String.format("用时%.3f秒", change / 1000f))
                                    + "--->" + event.getMsg();
                            disconnect(0);
                            break;
                        case 9:
                            failCount++;
                            needRestart = true;
                            msg = "其他错误--连接超时:" + (String.format("用时%.3f秒", change / 1000f))
                                    + "--->" + event.getMsg();
                            disconnect(0);
                            break;
                        case -3:
                            msg = "视频真正断开";
                            // Returns before the logging below, so this result is not written to
                            // the file.
                            return;
                        // Results 2, 6 and 7 mean the link is down, so the next attempt (or the
                        // final summary) follows.
                        case 2:
                            msg = "断开连接成功";
                            restartTest();
                            break;
                        case 6:
                            msg = "连接异常断开";
                            restartTest();
                            break;
                        case 7:
                            msg = "服务停止连接，连接断开";
                            restartTest();
                            break;
                        // Unknown results log nothing, since msg is emptied, but still mark a
                        // restart.
                        default:
                            msg = "";
                            needRestart = true;
                            break;
                    }
                    break;
                case 5:
                    frameO = (Calendar.getInstance().getTimeInMillis() - startConnect);
                    msg = "收到O帧:" + String.format("用时%.3f秒", frameO / 1000f);
                    break;
                case 4:
                    frameI = (Calendar.getInstance().getTimeInMillis() - startConnect);
                    msg = "收到I帧，开始出图 :"
                            + String.format("用时%.3f秒", frameI / 1000f);
                    successCount++;
                    frameISum += frameI;
                    disconnect(1);
                    break;
                case 7:

                    // Extra 0 only stores the device event and its index for later reconnects;
                    // nothing is logged.
                    if (event.getExtra() == 0) {
                        dEvent = (DeviceEvent) event.getObject();
                        deviceIndex = dEvent.getDeviceIndex();
                        return;
                    }
                    connectType = event.getExtra();
                    if (connectType == 3) {
                        windowIndex = event.getIndex();
                    }

                    currentCount++;
                    // New base time for the change, frameO and frameI measurements of this
                    // attempt.
                    startConnect = Calendar.getInstance().getTimeInMillis();
                    msg = "==============开始第" + currentCount + "次连接===============:";
                    msg += event.getMsg();
                    msg += "; 开始时间： "
                            + DateFormat.format("yyyy-MM-dd HH:mm:ss",
                            Calendar.getInstance().getTimeInMillis());
                    // 重置断开连接标记
                    isDisconnected = false;
                    if (dEvent != null) {
                        MyLog.e("test", "连接设备：" + dEvent.getDeviceIndex());
                    }
                    break;
                default:
                    msg = "";
                    break;
            }
            // Only non-empty messages are logged and appended, so branches that empty msg stay
            // silent.
            if (!TextUtils.isEmpty(msg)) {
                MyLog.e("test", msg);
                saveData(msg);
            }
        }
    }

    /**
     * When attempts reach "JV_AUTOTEST_COUNT" (default 20), the test stops and a summary is shown,
     * saved and reset. The average time divides frameISum by all attempts, e.g. 30000 ms over 20
     * gives 1.5 s; the disconnect average is 0 when no disconnect was counted. Otherwise a worker
     * thread reconnects.
     */
    private void restartTest() {
        if (!disconnected) {
            int count = MySharedPreference
                    .getInt("JV_AUTOTEST_COUNT", 20);
            // Stopping at count means exactly count attempts start when the test runs to the end.
            if (currentCount >= count) {
                MySharedPreference.putBoolean("JV_AUTOTEST_CONNECT",
                        false);

                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle("连接测试结束");
                final String result = String
                        .format("共连接%d次\n成功出图%d次\n平均用时%s秒\n断开连接%d次\n平均断开用时%s秒\n连接失败%d次\n",
                                count, successCount,
                                (frameISum / 1000f) / count, disconnectCount,
                                ((disconnectCount == 0 ? 0f : disconnectSum / 1000f / disconnectCount))
                                        + "", failCount);
                builder.setMessage(result);
                saveData(result);
                builder.setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                resetData();
            } else {
                // Set before the thread starts so repeated calls during its delays are ignored
                // until it clears the flag.
                disconnected = true;
                // 重新发起连接动作
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        MyLog.e("test", "3s后重新发起连接");
                        // Waits 3 s before reposting the stored device event; the sleep is on the
                        // worker thread, so the UI is not blocked.
                        SystemClock.sleep(3000);

                        EventBus.getDefault().post(dEvent);
                        // For multi-channel mode, waits another 0.5 s and then posts
                        // AutoTestEvent(8) with the saved window index.
                        if (connectType == 3) {
                            MyLog.e("test", "多通道连接通道为：" + windowIndex);
                            SystemClock.sleep(500);
                            AutoTestEvent connectEvent = new AutoTestEvent(8);
                            connectEvent.setExtra(windowIndex);
                            EventBus.getDefault().post(connectEvent);
                        }
                        disconnected = false;
                    }
                }).start();
            }

        }

    }

    private void disconnect(final int disconnect) {
        if (!isDisconnected) {
            // 开启线程延迟3秒后请求断开连接
            new Thread(new Runnable() {

                @Override
                public void run() {
                    MyLog.e("test", "3s后请求断开连接");
                    SystemClock.sleep(3000);
                    AutoTestEvent disEvent = new AutoTestEvent(2);
                    disEvent.setExtra(disconnect);
                    EventBus.getDefault().post(disEvent);
                    startDisconnect = Calendar.getInstance()
                            .getTimeInMillis();
                    disconnectCount++;
                }
            }).start();
            // Set at once on the calling thread, not after the delay, so a second result within
            // the 3 s cannot schedule another disconnect.
            isDisconnected = true;
        }
    }

    /**
     * Optionally sends the message to the floating test service (each call is a new start
     * command), then appends it with CRLF to APP_TEST_AUTO/yyyy-MM-dd.txt, so there is one file
     * per day. An IOException is only printed and that line is lost.
     */
    private void saveData(String msg) {
        if (MySharedPreference.getBoolean("JV_AUTOTEST_FLOAT")) {
            Intent service = new Intent();
            service.setClass(this, JVAutotestService.class);
            service.putExtra("msg", msg);
            startService(service);
        }
        try {
            String date = DateFormat.format("yyyy-MM-dd",
                    Calendar.getInstance().getTimeInMillis()).toString();
            String fileName = date + ".txt";

            FileUtil.createFile(new File(AppConsts.APP_TEST_AUTO), fileName);
            // The true argument opens the file in append mode, so earlier lines of the day are
            // kept.
            FileOutputStream fileOutputStream = new FileOutputStream(
                    AppConsts.APP_TEST_AUTO + fileName, true);
            fileOutputStream.write((msg + "\r\n").getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the attempt, success, failure and disconnect counts and the connected, connect and
     * frame sums; timestamps are left as they are.
     */
    private void resetData() {
        currentCount = 0;
        successCount = 0;
        failCount = 0;
        disconnectCount = 0;
        connectedSum = 0;
        connectSum = 0;
        frameISum = 0;
        frameOSum = 0;

    }

    /**
     * 下载用户头像并存入本地缓存
     */
    private void checkUserHeadImg() {
        if (OEMConsts.BOOLEAN_MAIN_DYNAMIC && 1 == ConfigUtil.getLanguage()) {
            String imgUrl = MySharedPreference.getString("user_headPortrait");
            final String userName = MySharedPreference.getString("user_name");
            if (!TextUtils.isEmpty(imgUrl)) {
                VolleyUtil.cancel("loadUserImg");
                VolleyUtil.loadImage("loadUserImg", imgUrl, 0, 0,
                        new Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap bitmap) {
                                if (bitmap != null) {
                                    MyLog.v(TAG, "loadUserImg success.");
                                    ImageCacheManager.getInstance().addBitmapToDiskCache(
                                            AppConsts.USERCENTER_IMAGE_HEAD,
                                            userName,
                                            bitmap);
                                } else {
                                    MyLog.e(TAG, "loadUserImg failed,bitmap is null.");
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                RequestError myError = (RequestError) error;
                                MyLog.e(TAG, "loadUserImg failed."
                                        + myError.getErrorCode()
                                        + ","
                                        + myError.getErrorMessage());
                            }
                        });
            }
        }
    }

    /**
     * 返回键事件处理
     */
    private long exitTime = 0;
    /**
     * Set by the second quick back press; freeMe reads it to decide whether to kill the process.
     */
    private boolean isKillProcess;

    /**
     * A JVNewsFragment on the current tab gets the back press first and consumes it by returning
     * true. Otherwise two presses within 2000 ms exit. Example: press at 10000 ms shows the toast;
     * press at 11500 exits (1500 <= 2000); press at 12500 would show the toast again.
     */
    @Override
    public void onBackPressed() {
        String currentTag = fragmentTabHost.getCurrentTabTag();
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(currentTag);

        if (currentFragment instanceof JVNewsFragment) {
            if (((JVNewsFragment) currentFragment).onBackPressed()) {
                return;
            }
        }

        if (System.currentTimeMillis() - exitTime > 2000) {
            isKillProcess = false;
            ToastUtil.show(this, R.string.exit);
            exitTime = System.currentTimeMillis();
        } else if (!isKillProcess) {// 禁掉返回键，防止点击两次连续销毁两次页面。
            isKillProcess = true;
            // 清空本地缓存的IP
            DeviceSettingsUtil.deleteAllIp(DeviceUtil.getDeviceList());
            MainApplicationLogic.getInstance().doAppExit();
        }
    }

    /**
     * When a dialog using this listener closes, the window drops any brightness override and
     * follows the system brightness again.
     */
    public DialogInterface.OnDismissListener qrcodeOnDismiss = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            Window win = getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            win.setAttributes(lp);
        }
    };

}
