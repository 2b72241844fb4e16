/*
 * Hosts the guest-mode main screen: a slide-out side menu whose entries are filtered by OEM flags,
 * a tab host holding the device-list fragment, and app-wide setup and teardown. initSettings
 * registers a connectivity receiver, fetches a location string from the sina endpoint into shared
 * preferences, and pushes capture and video paths and play flags to the play module, while initUi
 * builds the menu and tabs. A three-minute timer, started and stopped through startTimer and
 * stopTimer, posts a device event while the device-list fragment is the current notifier. A double
 * back press marks the process for killing, which freeMe carries out after unregistering the
 * receiver, stopping the timer and saving the device list.
 */
package com.dratelor.guest.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.guest.about.JVAboutActivity;
import com.dratelor.guest.album.JVAlbumActivity;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceSettingsUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.AppBridgeUtil;
import com.dratelor.guest.modularization.GuestApplicationLogic;
import com.dratelor.guest.modularization.PlayBridgeUtil;
import com.dratelor.guest.receiver.JVNetStateReceiver;
import com.dratelor.guest.set.JVSetActivity;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.CircleImageView;
import com.dratelor.person.web.RequestError;
import com.dratelor.person.web.VolleyUtil;
import com.dratelor.person.web.WebApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class JVMainActivity extends BaseActivity {
    private final String TAG = JVMainActivity.class.getSimpleName();

    /**
     * Each fragment class here becomes one tab, and mImageViewArray and tabStrArray are read at
     * the same index, so both must be at least as long as this array.
     */
    private Class fragmentArray[] = {JVMyDeviceFragment.class};
    private int mImageViewArray[] = {R.drawable.selector_tab_mydevice_new_year};
    private FragmentTabHost fragmentTabHost;
    private LayoutInflater layoutInflater;

    // 侧栏菜单
    private String[] leftFuncArray;
    /**
     * Parallel to leftFuncArray by index; initUi replaces both with filtered copies, so afterwards
     * their positions match the visible menu rows rather than the resource indices.
     */
    private int leftImgIdArray[] = {R.drawable.ic_center_album,
            R.drawable.ic_center_set, R.drawable.ic_center_help,
            R.drawable.ic_center_about};
    private LeftAdapter leftAdapter;
    private ListView leftLV;
    private Button logoutBtn;

    private SlideMenu leftMenu;
    private TextView userNameTV;
    private CircleImageView userHead;

    // 3分钟timer
    private Timer mRefreshTimer = null;
    /**
     * Both are null while polling is off; stopTimer cancels and clears them so the next startTimer
     * builds a fresh task, since a cancelled TimerTask cannot be scheduled again.
     */
    private TimerTask mTimerTask = null;

    private String[] tabStrArray;

    private final String ACTION_NETWORK_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Runs on the Timer's own thread, not the UI thread, and posts DeviceEvent(7) through EventBus
     * only when the device-list fragment is the current notifier; otherwise it just logs.
     */
    static class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            IHandlerLikeNotify currentNotifyer = GuestApplicationLogic
                    .getInstance().getCurrentNotifyer();
            if (!(currentNotifyer instanceof JVMyDeviceFragment)) {
                MyLog.v("3Minute", "3分钟时间到. 但是, 当前不在设备列表界面!");
            } else {
                MyLog.v("3Minute", "3分钟广播时间到.");
                DeviceEvent deviceEvent = new DeviceEvent(7);
                EventBus.getDefault().post(deviceEvent);
            }
        }
    };

    // 监听网络状态改变广播
    private JVNetStateReceiver mNetWorkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the system is recreating this activity from saved state; instead
        // of restoring, the whole app is restarted through AppBridgeUtil.
        if(null != savedInstanceState){
            MyLog.v(TAG, TAG + "(guest) is killed, Time:" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            AppBridgeUtil.restartApp(this);
        }
    }

    @Override
    protected void initSettings() {
        mNetWorkChangeReceiver = new JVNetStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_NETWORK_CHANGE);
        // The receiver stays registered until freeMe unregisters it, so registration and
        // unregistration must stay paired.
        registerReceiver(mNetWorkChangeReceiver, intentFilter);

        getSinaCountry();
        doPlaySettings();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_guest_main);

        leftMenu = (SlideMenu) findViewById(R.id.left_slidemenu);
        userNameTV = (TextView) findViewById(R.id.username_textview);
        userHead = (CircleImageView) findViewById(R.id.userhead_img);
        userNameTV.setOnClickListener(this);
        userHead.setOnClickListener(this);

        leftFuncArray = getResources().getStringArray(R.array.array_left_func);
        leftLV = (ListView) findViewById(R.id.left_listview);
        logoutBtn = (Button) findViewById(R.id.logout_button);
        logoutBtn.setOnClickListener(this);

        ArrayList<String> leftFuncArrayTemp = new ArrayList<String>();
        ArrayList<Integer> leftImgIdArrayTemp = new ArrayList<Integer>();
        // Copies the resource rows into temporary lists, skipping index 2 or 3 when its OEM flag
        // is off; for example, with help off and about on, the four rows become album, set, about.
        // leftImgIdArray must be at least as long as the string resource.
        for (int i = 0; i < leftFuncArray.length; i++) {
            // help && about
            if (i == 2 && OEMConsts.BOOLEAN_LEFT_HELP != true) {
                continue;
            }
            if (i == 3 && OEMConsts.BOOLEAN_LEFT_ABOUT != true) {
                continue;
            }
            leftFuncArrayTemp.add(leftFuncArray[i]);
            leftImgIdArrayTemp.add(leftImgIdArray[i]);
        }
        // Unboxes the kept entries into plain arrays, so the adapter gets labels and icons of
        // equal length in the same order.
        int[] leftImgIds = new int[leftImgIdArrayTemp.size()];
        String[] leftFuncs = new String[leftFuncArrayTemp.size()];
        for (int i = 0; i < leftImgIdArrayTemp.size(); i++) {
            leftImgIds[i] = leftImgIdArrayTemp.get(i);
            leftFuncs[i] = leftFuncArrayTemp.get(i);
        }
        leftImgIdArray = leftImgIds;
        leftFuncArray = leftFuncs;

        leftAdapter = new LeftAdapter(this);
        leftAdapter.setData(leftFuncArray, leftImgIdArray);

        leftLV.setAdapter(leftAdapter);
        leftLV.setOnItemClickListener(mOnItemClickListener);

        View mTabsView = findViewById(R.id.lyt_tabs);

        layoutInflater = LayoutInflater.from(this);
        // トゥタブ
        tabStrArray = getResources().getStringArray(R.array.array_tab_func);

        fragmentTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        fragmentTabHost.setup(this, getSupportFragmentManager(),
                R.id.realtabcontent);
        // トゥタブ头部分割线
        fragmentTabHost.getTabWidget().setDividerDrawable(null);
        // The tab bar is hidden when the OEM flag turns off bottom tabs, and again below unless
        // CURRENT_LAN is 1, so either condition alone hides it.
        if (!OEMConsts.BOOLEAN_MAIN_TAB_BOTTOM) {
            mTabsView.setVisibility(View.GONE);
        }
        int indexCount = fragmentArray.length;
        for (int i = 0; i < indexCount; i++) {
            // Indices 1 and 2 never become tabs; with a single fragment class the loop builds only
            // tab 0.
            if (i == 1 || i == 2) {
                continue;
            }
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(tabStrArray[i])
                    .setIndicator(getTabItemView(i));
            fragmentTabHost.addTab(tabSpec, fragmentArray[i], null);
        }

        // 默认选择第一个tab
        fragmentTabHost.setCurrentTab(0);

        if (AppConsts.CURRENT_LAN != 1) {
            mTabsView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        // Refreshes the header on every resume; guests always see the visitor label.
        setHead();
        super.onResume();
    }

    private void setHead() {
        userNameTV.setText(R.string.login_visitor);
        setHeadImage();
    }

    private void setHeadImage() {

    }

    // トゥタブ按钮
    private View getTabItemView(int index) {
        // Inflates one tab indicator without a parent; index picks both the icon from
        // mImageViewArray and the label from tabStrArray.
        View view = layoutInflater.inflate(R.layout.item_tab_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);

        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabStrArray[index]);
        return view;
    }

    /**
     * Lets fragments open or close the side menu and query its state; both calls delegate to
     * SlideMenu.
     */
    public void toggleLeftMenu() {
        leftMenu.toggleMenu();
    }

    public boolean isMenuClose() {
        return leftMenu.isMenuClose();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Header taps only show a not-supported toast, since guests have no account.
        if (id == R.id.logout_button) {
            AppBridgeUtil.logout(this);
        } else if (id == R.id.userhead_img || id == R.id.username_textview) {
            ToastUtil.show(this, R.string.guest_not_support_func);
        }
    }

    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            Intent intent = new Intent();
            // Positions follow the filtered menu built in initUi: when help is hidden, about moves
            // up to row 2, so row 2 opens help only if help is enabled and about otherwise, and
            // row 3 exists only when both are shown.
            switch (position) {
                case 0:
                    intent.setClass(JVMainActivity.this, JVAlbumActivity.class);
                    break;
                case 1:
                    intent.setClass(JVMainActivity.this, JVSetActivity.class);
                    break;
                case 2:
                    if (OEMConsts.BOOLEAN_LEFT_HELP) {
                        intent.setClass(JVMainActivity.this, JVHelperActivity.class);
                    } else {
                        intent.setClass(JVMainActivity.this, JVAboutActivity.class);
                    }
                    break;
                case 3:
                    intent.setClass(JVMainActivity.this, JVAboutActivity.class);
                    break;
                default:
                    break;
            }
            startActivity(intent);
        }
    };

    @Override
    protected int getTitleLayout() {
        return -1; /* 无title */
    }

    @Override
    protected void saveSettings() {

    }

    private void getSinaCountry() {

        // The request is asynchronous; its callbacks arrive later through Volley and only log or
        // update the cached location.
        VolleyUtil.getNative("sina", WebApi.SINA_URL, null, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        MyLog.v(TAG, "sina result:" + result);

                        // right ends true only when the server answered ret 1 with a location
                        // different from the cache; every other path, including a parse exception,
                        // leaves it false and logs the cached value.
                        boolean right = false;

                        String cacheCountry = MySharedPreference.getString("SINA_COUNTRY");
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonResult = JSON.parseObject(result);
                                int ret = jsonResult.getIntValue("ret");
                                if (ret == 1) {
                                    String country = jsonResult.getString("country");
                                    String province = jsonResult.getString("province");
                                    String city = jsonResult.getString("city");
                                    // Example: country A, province B, city C gives "A-B-C", which
                                    // is compared with and stored under the SINA_COUNTRY key.
                                    String serverCountry = TextUtils.concat(country, "-", province, "-", city).toString();
                                    if (!TextUtils.equals(cacheCountry, serverCountry)) {
                                        right = true;
                                        MySharedPreference.putString("SINA_COUNTRY", serverCountry);
                                    } else {
                                        MyLog.v(TAG, "sina server data = cache data," + "use sina cache country:");
                                    }
                                } else {
                                    right = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            right = false;
                        }
                        if (!right) {
                            MyLog.v(TAG, "use sina cache country:" + cacheCountry);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Precondition: the error passed in must be a RequestError, since it is
                        // cast before its code and message are read.
                        RequestError error = (RequestError) volleyError;
                        MyLog.e(TAG, "sina error:" + error.getErrorCode() + "," + error.getErrorMessage());
                    }
                }
        );

    }

    /**
     * 开启3分钟timer
     */
    public void startTimer() {
        // Starts only when no timer exists, so repeated calls do not stack schedules; the first
        // run fires after 180000 ms (3 * 60 * 1000) and then every 180000 ms at a fixed rate.
        if (null == mRefreshTimer) {
            mRefreshTimer = new Timer();
            if (null == mTimerTask) {
                mTimerTask = new MyTimerTask();
            }
            MyLog.v("3Minute", "开启三分钟轮询");
            mRefreshTimer.scheduleAtFixedRate(mTimerTask, 3 * 60 * 1000, 3 * 60
                    * 1000);
        }
    }

    /**
     * 关闭3分钟timer
     */
    public void stopTimer() {
        MyLog.v("3Minute", "停止三分钟轮询");
        // Works when polling is already stopped: each field is checked for null before cancel, and
        // both are cleared so startTimer can rebuild them.
        if (null != mRefreshTimer) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void doPlaySettings() {
        // Every value is passed as a string; booleans become "true" or "false", LITTLE uses the
        // preference's own default, and the other three default to false.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("module", "guest");
        map.put("capturePath", AppConsts.CAPTURE_PATH);
        map.put("videoPath", AppConsts.VIDEO_PATH);
        map.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
        map.put("scenePath", AppConsts.SCENE_PATH);
        // PlaySettings
        map.put("LITTLE", String.valueOf(MySharedPreference.getBoolean("LITTLE")));
        map.put("PlayVer2Hor", String.valueOf(MySharedPreference.getBoolean("PlayVer2Hor", false)));
        map.put("PlayDeviceMode", String.valueOf(MySharedPreference.getBoolean("PlayDeviceMode", false)));
        map.put("DeviceScene", String.valueOf(MySharedPreference.getBoolean("DeviceScene", false)));

        PlayBridgeUtil.doPlaySettings(this, map);
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall outside the window.
     */
    private long exitTime = 0;
    // 退出过
    private boolean isKillProcess;

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last toast only warns and restarts the window; for
        // example, a toast at 10000 ms and a press at 11500 ms gives 1500, so the exit starts.
        // isKillProcess keeps later presses from repeating it.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            isKillProcess = false;
            ToastUtil.show(this, R.string.exit);
            exitTime = System.currentTimeMillis();
        } else {
            if (!isKillProcess) {
                isKillProcess = true;
                // Clears the stored IPs of every listed device before handing control to the app
                // exit logic.
                DeviceSettingsUtil
                        .deleteAllIp(DeviceUtil.getDeviceList());
                GuestApplicationLogic.getInstance().doAppExit();
            }
        }
    }

    @Override
    protected void freeMe() {
        // The receiver is released, polling stopped and the device list saved first, because the
        // process kill below ends everything at once.
        unregisterReceiver(mNetWorkChangeReceiver);
        this.stopTimer();
        DeviceUtil.updateDeviceListJson();
        if (isKillProcess) {
            // Reached only after a confirmed double back press: waits for background work to
            // finish, then kills the process and exits the VM.
            BackgroundHandler.shutdownAndAwaitTermination();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
