/*
 * Hidden settings screen built on the platform PreferenceFragment that shows build, library, push
 * and device diagnostics and toggles debug, log, ad and autotest flags. In onCreate each flag is
 * first copied from MySharedPreference into the default SharedPreferences. The XML hierarchy is
 * then inflated so the checkboxes start from those values, and each widget is looked up by key and
 * wired up. Checkbox edits flow back to MySharedPreference through per-widget change listeners.
 * Taps on the info and test entries go through the single onPreferenceClick dispatcher, which
 * opens diagnostic dialogs, copies the install id, starts the agent screen or calls the local
 * router, while onResume refreshes the device count whenever the screen comes back to front.
 */
package com.dratelor.secret;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.base.utils.Installation;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.StateUtils;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.request.JPushCliApp;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;
import com.tencent.stat.common.StatCommonHelper;

import java.util.HashMap;

/**
 * Implements the click listener itself so one method serves every tap entry, while each checkbox
 * gets its own anonymous change listener.
 */
public class JVSecretFragment extends PreferenceFragment implements
        OnPreferenceClickListener {

    /**
     * Keys must match those in R.xml.preferences. findPreference returns null for any key the XML
     * lacks, and onCreate dereferences each result without a null check.
     */
    private String INFO_MOBILE = "info_mobile";
    private String INFO_LIB = "info_lib";
    private String INFO_ELIAN = "info_elian";
    private String INFO_PUSH = "info_push";
    private String INFO_MID = "info_mid";
    private String INFO_PUSH_MID = "info_push_mid";

    private String MODE_AGENT = "mode_agents";
    private String CLEAR_CACHE_MEMORY = "clear_cache_memory";
    private String CLEAR_CACHE_DISK = "clear_cache_disk";

    private String ENABLE_AD = "enable_ad";
    private String ENABLE_ADVIEW_ONLY = "enable_adview_only";

    private String ENABLE_LOG = "enable_log";
    private String ENABLE_WAVE = "enable_wave";
    private String ENABLE_LINK = "enable_link";
    private String ENABLE_DEVICE_INFO = "enable_device_info";
    private String ENABLE_CACHE_ALWAYS = "enable_cache_always";
    private String ENABLE_DEBUG = "enable_debug";

    private String APP_VERSION = "app_version";
    private String APP_CODE = "app_code";

    private String APP_TEST_CONNECT = "app_autotest_connect";
    private String APP_TEST_COUNT = "app_test_count";
    private String APP_TEST_FLOAT = "app_autotest_float";
    private String TEST_CALL_GUEST = "test_call_guest";
    private String TEST_START_GUEST = "test_start_guest";

    private String AD_CITY_SETTING = "ad_city_setting";

    /**
     * Widget references are filled once in onCreate and then used by the listeners and onResume.
     * They stay null until onCreate has run.
     */
    private Preference pInfoMobile;
    private Preference pInfoLib;
    private Preference pInfoElian;
    private Preference pInfoPush;
    private Preference pInfoPushMid;
    private Preference pAgent;
    private Preference pClearMemoryCache;
    private Preference pClearDiskCache;
    private CheckBoxPreference pEnableAd;
    private CheckBoxPreference pEnableAdViewOnly;
    private CheckBoxPreference pEnableLog;
    private CheckBoxPreference pEnableWave;
    private CheckBoxPreference pEnableLink;
    private CheckBoxPreference pEnableDeivceInfo;
    private CheckBoxPreference pEnableCacheAlways;
    private CheckBoxPreference pEnableDebug;
    private Preference pAppVersion;
    private Preference pAppCode;

    private CheckBoxPreference pTestConnect;
    private Preference pTestCount;
    private CheckBoxPreference pTestFloat;
    // 测试功能
    private Preference pTestCallGuest;
    private Preference pTestStartGuest;

    /**
     * Edit-text entry whose summary shows the effective ad city, either the custom one or one
     * derived from the cached country.
     */
    private EditTextPreference pAdCitySetting;

    /**
     * Order matters: the mirrored values must be written before addPreferencesFromResource,
     * because a two-state preference reads its persisted value when it joins the hierarchy, and
     * the XML default only applies when no value is stored yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // apply() writes to disk asynchronously but updates the in-memory map at once, so the
        // inflation below already sees each value.
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        // 广告开关
        boolean isOpen = MySharedPreference.getBoolean("JV_AD_OPEN", true);
        // The ad flag defaults to true when nothing is stored. Every other flag mirrored below
        // defaults to false.
        pref.edit().putBoolean(ENABLE_AD, isOpen).apply();
        // 仅信息流广告开关
        boolean isAdViewOnlyOpen = MySharedPreference.getBoolean("JV_AD_ADVIEW_ONLY",
                false);
        pref.edit().putBoolean(ENABLE_ADVIEW_ONLY, isAdViewOnlyOpen).apply();

        boolean isDebug = MySharedPreference.getBoolean("LITTLE", false);
        pref.edit().putBoolean(ENABLE_DEBUG, isDebug).apply();

        boolean isLogOpen = MySharedPreference.getBoolean("JV_LOG_OPEN", false);
        pref.edit().putBoolean(ENABLE_LOG, isLogOpen).apply();

        boolean isDeviceInfoOpen = MySharedPreference.getBoolean("JV_DEVICE_INFO", false);
        pref.edit().putBoolean(ENABLE_DEVICE_INFO, isDeviceInfoOpen).apply();

        boolean isWaveOpen = MySharedPreference.getBoolean("JV_WAVE", false);
        pref.edit().putBoolean(ENABLE_WAVE, isWaveOpen).apply();

        boolean isLinkOpen = MySharedPreference.getBoolean("JV_LINK", false);
        pref.edit().putBoolean(ENABLE_LINK, isLinkOpen).apply();

        boolean isCacheAlways = MySharedPreference.getBoolean("JV_DEVICE_CACHE_ALWAYS", false);
        pref.edit().putBoolean(ENABLE_CACHE_ALWAYS, isCacheAlways).apply();

        // The two autotest flags are mirrored like the others so their checkboxes open in the
        // stored state.
        boolean isAutotestOpen = MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT", false);
        pref.edit().putBoolean(APP_TEST_CONNECT, isAutotestOpen).apply();

        boolean showFloat = MySharedPreference.getBoolean("JV_AUTOTEST_FLOAT", false);
        pref.edit().putBoolean(APP_TEST_FLOAT, showFloat).apply();


        addPreferencesFromResource(R.xml.preferences);

        pInfoMobile = findPreference(INFO_MOBILE);
        pInfoLib = findPreference(INFO_LIB);
        pInfoElian = findPreference(INFO_ELIAN);
        pInfoPush = findPreference(INFO_PUSH);
        pInfoPushMid = findPreference(INFO_PUSH_MID);

        pAgent = findPreference(MODE_AGENT);
        // Each cast requires the XML entry with that key to be a CheckBoxPreference; otherwise a
        // ClassCastException is thrown here.
        pEnableDebug = (CheckBoxPreference) findPreference(ENABLE_DEBUG);
        pEnableAd = (CheckBoxPreference) findPreference(ENABLE_AD);
        pEnableAdViewOnly = (CheckBoxPreference) findPreference(ENABLE_ADVIEW_ONLY);
        pEnableLog = (CheckBoxPreference) findPreference(ENABLE_LOG);
        pEnableDeivceInfo = (CheckBoxPreference) findPreference(ENABLE_DEVICE_INFO);
        pEnableCacheAlways = (CheckBoxPreference) findPreference(ENABLE_CACHE_ALWAYS);
        pEnableWave = (CheckBoxPreference) findPreference(ENABLE_WAVE);
        pEnableLink = (CheckBoxPreference) findPreference(ENABLE_LINK);
        pClearMemoryCache = findPreference(CLEAR_CACHE_MEMORY);
        pClearDiskCache = findPreference(CLEAR_CACHE_DISK);
        pAppVersion = findPreference(APP_VERSION);
        pAppCode = findPreference(APP_CODE);

        pTestConnect = (CheckBoxPreference) findPreference(APP_TEST_CONNECT);
        pTestCount = findPreference(APP_TEST_COUNT);
        pTestFloat = (CheckBoxPreference) findPreference(APP_TEST_FLOAT);
        pTestCallGuest = findPreference(TEST_CALL_GUEST);
        pTestStartGuest = findPreference(TEST_START_GUEST);
        // The test entries share onPreferenceClick with the info entries, and the dispatcher tells
        // them apart only by key.
        pTestCallGuest.setOnPreferenceClickListener(this);
        pTestStartGuest.setOnPreferenceClickListener(this);

        pAdCitySetting = (EditTextPreference) findPreference(AD_CITY_SETTING);

        // The summary falls back from the custom city to the last dash-separated part of the
        // cached country string. For a cached "X-Y-Z" the summary is "Z", while a value with no
        // dash, or no value at all, gives an empty summary.
        String city = AdUtils.getCustomAdCity();
        if (TextUtils.isEmpty(city)) {
            String cacheCountry = MySharedPreference.getString("SINA_COUNTRY");
            if (!TextUtils.isEmpty(cacheCountry) && cacheCountry.contains("-")) {
                String[] countrySplit = cacheCountry.split("-");
                city = countrySplit[countrySplit.length - 1];
            } else {
                city = "";
            }
        }
        pAdCitySetting.setSummary(city);

        int versionType = CommonUtil.getAppVersionType();
        // Solid dots mark the non-release builds and the hollow circle marks the release build,
        // the same hollow-for-ok pattern used by the library and ARM summaries below.
        switch (versionType) {
            // 开发版本
            case 0:
                pInfoMobile.setSummary("● 开发者版本");
                break;
            // 发布版本
            case 1:
                pInfoMobile.setSummary("○ 发布版本");
                break;
            // 内部测试版本
            case 2:
                pInfoMobile.setSummary("● 内部测试版本");
                break;
            // 默认
            default:
                pInfoMobile.setSummary("● 咋回事");
                break;
        }
        // Same comparison as in doLibMsg, which also colors its dialog red when the recorded and
        // loaded library versions differ.
        boolean isRight = ConfigUtil.CLOUD_VERSION
                .equals(ConfigUtil.USING_CLOUD_VERSION);
        if (isRight) {
            pInfoLib.setSummary("○ 云视通库正确");
        } else {
            pInfoLib.setSummary("● 云视通库错误");
        }
        pInfoMobile.setOnPreferenceClickListener(this);
        pInfoLib.setOnPreferenceClickListener(this);

        // pInfoElian gets a summary but no click listener, so it never reaches onPreferenceClick.
        if (isArm()) {
            pInfoElian.setSummary("○ 支持智联路由");
        } else {
            pInfoElian.setSummary("● 不支持智联路由(非ARM架构)");
        }

        pInfoPush.setOnPreferenceClickListener(this);

        // Shows the same installation id that a tap on this entry copies to the clipboard.
        pInfoPushMid.setSummary(Installation.id(getActivity()));
        pInfoPushMid.setOnPreferenceClickListener(this);

        pAgent.setOnPreferenceClickListener(this);

        // Each checkbox listener writes the new state to MySharedPreference and returns true, so
        // the platform also stores it and flips the box. Returning false would leave both the box
        // and the default store unchanged.
        pEnableAd.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference,
                                              Object newValue) {
                boolean flag = ((Boolean) newValue).booleanValue();
                MySharedPreference.putBoolean("JV_AD_OPEN", flag);
                return true;
            }
        });

        pEnableAdViewOnly.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean flag = (Boolean) newValue;
                MySharedPreference.putBoolean("JV_AD_ADVIEW_ONLY", flag);
                return true;
            }
        });

        // Returns false only when the body throws, after showing a toast. A false result rejects
        // the edit, so the typed text is not stored in the default preferences.
        pAdCitySetting.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean valid = false;
                try {
                    String city = (String) newValue;
                    pAdCitySetting.setSummary(city);
                    AdUtils.setCustomAdCity(city);
                    valid = true;
                } catch (Exception e) {
                    ToastUtil.show(getActivity(), "请输入正确的城市名称");
                }
                return valid;
            }
        });

        // Besides storing the flag, the debug toggle forwards it through PlayBridgeUtil as a
        // one-entry map, for example LITTLE mapped to "true".
        pEnableDebug
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean flag = ((Boolean) newValue).booleanValue();
                        MySharedPreference.putBoolean("LITTLE", flag);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("LITTLE", String.valueOf(flag));
                        PlayBridgeUtil.doPlaySettings(getActivity(), map);
                        return true;
                    }
                });

        // Switches logcat and file output on or off together, taking effect at once.
        pEnableLog.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference,
                                              Object newValue) {
                boolean flag = ((Boolean) newValue).booleanValue();
                MySharedPreference.putBoolean("JV_LOG_OPEN", flag);
                MyLog.enableLogcat(flag);
                MyLog.enableFile(flag);
                return true;
            }
        });

        pEnableDeivceInfo
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean flag = ((Boolean) newValue).booleanValue();
                        MySharedPreference.putBoolean("JV_DEVICE_INFO", flag);
                        return true;
                    }
                });

        pEnableWave.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference,
                                              Object newValue) {
                boolean flag = ((Boolean) newValue).booleanValue();
                MySharedPreference.putBoolean("JV_WAVE", flag);
                return true;
            }
        });

        pEnableLink.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference,
                                              Object newValue) {
                boolean flag = ((Boolean) newValue).booleanValue();
                MySharedPreference.putBoolean("JV_LINK", flag);
                return true;
            }
        });

        pEnableCacheAlways
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean flag = ((Boolean) newValue).booleanValue();
                        MySharedPreference.putBoolean("JV_DEVICE_CACHE_ALWAYS",
                                flag);
                        return true;
                    }
                });

        pTestConnect
                .setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        boolean flag = ((Boolean) newValue).booleanValue();
                        MySharedPreference.putBoolean("JV_AUTOTEST_CONNECT",
                                flag);
                        return true;
                    }
                });

        // The count entry opens an input dialog in onPreferenceClick rather than using a change
        // listener.
        pTestCount.setOnPreferenceClickListener(this);

        pTestFloat.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean flag = (Boolean) newValue;
                MySharedPreference.putBoolean("JV_AUTOTEST_FLOAT", flag);
                return true;
            }
        });

        // Both cache entries are registered for clicks, but their keys match no branch in the
        // dispatcher and fall to its else branch, which only shows a toast.
        pClearMemoryCache.setSummary("缓存大小：");
        pClearMemoryCache.setOnPreferenceClickListener(this);

        pClearDiskCache.setOnPreferenceClickListener(this);

        pAppVersion.setSummary(getString(R.string.about_base_version) + CommonUtil.getVersionName());
        pAppCode.setSummary("Code:" + CommonUtil.getAppVersion());

        // The title shows the stored autotest count, or 20 when none is stored. The count dialog
        // rewrites it after a valid entry.
        pTestCount.setTitle("连接测试次数：" + MySharedPreference.getInt("JV_AUTOTEST_COUNT", 20));
    }

    /**
     * Dispatches on the key, so every registered preference needs a non-null key. Returning true
     * marks the click as handled for every key, including the fallback toast.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if (key.equals(INFO_MOBILE)) {
            doMobileMsg();
        } else if (key.equals(INFO_LIB)) {
            doLibMsg();
        } else if (key.equals(INFO_PUSH)) {
            doPushMsg();
        } else if (key.equals(INFO_PUSH_MID)) {
            copyMsg(Installation.id(getActivity()));
        } else if (key.equals(MODE_AGENT)) {
            Intent intent = new Intent(getActivity(), JVAgentActivity.class);
            // setFlags replaces any existing flags. SINGLE_TOP reuses an agent activity that is
            // already on top instead of stacking a copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
        } else if (key.equals(APP_TEST_COUNT)) {
            // The dialog is built afresh on each tap, and the confirm listener captures the
            // EditText to read the typed text.
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("设置测试次数");
            final EditText et = new EditText(getActivity());
            // The field is prefilled with the current count and the cursor is placed at its end;
            // for example "20" puts the cursor at index 2.
            String count = "" + MySharedPreference.getInt("JV_AUTOTEST_COUNT", 20);
            et.setText(count);
            et.setSelection(count.length());
            builder.setContentView(et);
            builder.setPositiveButton(getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 输入不是数字时保持原值
                            try {
                                // Parsing comes first, so a non-number throws before the title or
                                // the store changes. The title then shows the raw text, so input
                                // "007" stores 7 but displays 007. The dialog closes in either
                                // case.
                                int newCount = Integer.parseInt(et.getText().toString());
                                pTestCount.setTitle("连接测试次数：" + et.getText().toString());
                                MySharedPreference.putInt("JV_AUTOTEST_COUNT", newCount);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    }
            )
                    .setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
            builder.create().show();
        } else if (key.equals(TEST_CALL_GUEST)) {
            try {
                // Routes a test request to the provider named guest with two data entries and
                // toasts the response data. Any exception is printed and the screen stays as it
                // is.
                RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(getActivity(), RouterRequest.obtain(getActivity())
                        .provider("guest")
                        .action("test")
                        .data("1", "Hello")
                        .data("2", " Guest"));
                ToastUtil.show(getActivity(), response.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals(TEST_START_GUEST)) {
            // Only shows an instruction. Back and outside taps cannot dismiss the dialog; only its
            // cancel button closes it.
            CustomDialog dialog = new CustomDialog.Builder(getActivity()).
                    setMessage("在登录索引界面，长按局域网功能按钮.")
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // Reached by the two cache entries, since every other click-registered key has its own
            // branch.
            ToastUtil.show(getActivity(), "功能陆续开放中.");
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputed on every resume so the count reflects changes made while this screen was
        // hidden, such as after returning from the agent screen.
        pAgent.setSummary("设备数量:" + DeviceUtil.getDeviceList().size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a 14-item report of screen, network, OS, CPU and memory facts, each prefixed by its
     * number. It is shown in normal color because isRight is passed as true.
     */
    private void doMobileMsg() {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("[1]:屏幕密度:" + ScreenUtil.SCREEN_DENSITY + "\n");
        sBuffer.append("[2]:宽度:" + ScreenUtil.SCREEN_WIDTH_PIXELS + "\n");
        sBuffer.append("[3]:高度:" + ScreenUtil.SCREEN_HEIGHT_PIXELS + "\n");
        sBuffer.append("[4]:SIM卡是否存在:" + NetWorkUtil.checkSimState() + "\n");
        sBuffer.append("[5]:运营商:" + NetWorkUtil.getProvider() + "\n");
        sBuffer.append("[6]:移动网络是否开启:" + NetWorkUtil.isMobileNetOpen() + "\n");
        sBuffer.append("[7]:网络是否可用:" + NetWorkUtil.isNetworkConnected() + "\n");
        sBuffer.append("[8]:网络类型:" + NetWorkUtil.getCurrentNetworkType() + "\n");

        sBuffer.append("[9]:系统版本:" + android.os.Build.VERSION.RELEASE + "\n");
        sBuffer.append("[10]:SDK:" + android.os.Build.VERSION.SDK_INT + "\n");
        sBuffer.append("[11]:品牌:" + android.os.Build.BRAND + ", " + android.os.Build.MODEL + "\n");
        sBuffer.append("[12]:CPU架构:" + StatCommonHelper.getCpuType() + "\n");
        sBuffer.append("[13]:支持的指令集:" + getSupportAbis() + "\n");

        ActivityManager manager = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass gives the per-app heap limit in megabytes, hence the MB suffix. This last
        // item has no trailing newline.
        int heapSize = manager.getMemoryClass();
        sBuffer.append("[14]:手机APP的堆大小:" + heapSize + " MB");

        showDialogWithMsg(sBuffer.toString(), true);
    }

    /**
     * Lists the recorded and loaded library versions, the country, and the account and push
     * library versions. The text turns red when the two library versions differ.
     */
    private void doLibMsg() {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("[1]:APP记录的云视通库版本↓\n");
        sBuffer.append(ConfigUtil.CLOUD_VERSION + "\n");
        sBuffer.append("[2]:实际使用的云视通库版本↓\n");
        sBuffer.append(ConfigUtil.USING_CLOUD_VERSION + "\n");
        sBuffer.append("[3]:国家= " + ConfigUtil.currentCountry + "\n");
        sBuffer.append("[4]:账号库= " + ClientSDK.JAC_GetVersion() + "\n");
        // A JPushCliApp is created here only to read its version string.
        sBuffer.append("[5]:推送库= "
                + new JPushCliApp(getActivity()).getJPushVersion() + "\n");

        boolean isRight = ConfigUtil.CLOUD_VERSION
                .equals(ConfigUtil.USING_CLOUD_VERSION);
        showDialogWithMsg(sBuffer.toString(), isRight);
    }

    /**
     * Reports the push SDK state and the online state from the StateUtils singleton. The second
     * item is fixed text.
     */
    private void doPushMsg() {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("[1]:在线SDK初始化:"
                + StateUtils.getInstance().isPushOnlineSdkState() + "\n");
        sBuffer.append("[2]:离线SDK初始化: 如果收不到离线报警联系研发吧.\n");
        sBuffer.append("[3]:设备上线状态:" + StateUtils.getInstance().isOnline()
                + "\n");
        showDialogWithMsg(sBuffer.toString(), true);
    }

    /**
     * Shared by the three info dialogs. It inflates the custom layout with no parent, colors the
     * text by isRight, and blocks back and outside-tap dismissal so only the cancel button closes
     * it.
     */
    private void showDialogWithMsg(String msg, boolean isRight) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_secret_info, null);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        message.setText(msg);
        if (isRight) {
            message.setTextColor(getResources().getColor(R.color.text));
        } else {
            message.setTextColor(getResources().getColor(R.color.red));
        }
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setContentView(view)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Plain message dialog with confirm and cancel buttons, each of which only dismisses it. Like
     * the other overload, it ignores back and outside taps.
     */
    private void showDialogWithMsg(final String msg, int operation) {
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton(R.string.sure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * True for any CPU type string containing "armv", for example "armv7". The same string appears
     * as item [12] of the mobile report.
     */
    private boolean isArm() {
        return StatCommonHelper.getCpuType().contains("armv");
    }

    /**
     * From Lollipop on, SUPPORTED_ABIS lists every ABI in preference order, while older releases
     * offer only the primary and secondary ABI fields. Each entry is followed by a comma and a
     * space, so {"a","b"} yields "a, b, ".
     */
    private String getSupportAbis() {
        String[] abis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = Build.SUPPORTED_ABIS;
        } else
            //noinspection deprecation,HardCodedStringLiteral
            abis = new String[] {Build.CPU_ABI, Build.CPU_ABI2};

        StringBuilder abiStr = new StringBuilder();
        for (String abi : abis) {
            abiStr.append(abi);
            abiStr.append(", ");
        }

        return abiStr.toString();
    }



    /**
     * Puts the text on the system clipboard as plain text labelled "text", replacing the current
     * clip, then confirms with a toast.
     */
    private void copyMsg(String msg) {
        // 获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("text", msg);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(clipData);
        ToastUtil.show(getActivity(), "已经复制到剪贴板");
    }
}
