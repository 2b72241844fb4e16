/*
 * Runs the splash screen. It confirms it is the task root, sets up a full-screen window,
 * initialises app state and native SDKs, and asks for storage, location and audio permissions.
 * After a delay it routes the user to the guide, the guest module, login or the main screen.
 * Control passes initUi → doReInit → checkPermission → doNormalTask → buildAd, which posts
 * JUMP_TAG on the inherited handler, and onHandler turns that message into jump(). A permission
 * denial goes through a dialog and the system settings screen, and onActivityResult re-checks
 * before continuing or finishing. isFirstOpen, set in doReInit, is shared with the background file
 * task and with jump.
 */
package com.dratelor.welcome;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.CommonPermissionUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.AppStateUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.login.JVLoginActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.request.JacJni;
import com.dratelor.request.OkhttpUtil;
import com.dratelor.usercenter.JVUserCenterNickNameActivity;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class JVWelcomeActivity extends BaseActivity{

    private final String TAG = JVWelcomeActivity.class.getSimpleName();

    private final int JUMP_TAG = 1;
    /**
     * Delay in milliseconds before the JUMP_TAG message fires, so the splash shows for 3 seconds
     * by default.
     */
    private final int DEFAULT_JUMP_TIME = 3000;

    private boolean isUseAdView;
    @BindView(R.id.splash_container)
    ViewGroup mSplashContainer;
    @BindView(R.id.iv_splash)
    ImageView mSplashView;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    // true表示可以立即跳转
    public boolean canJumpImmediately = false;
    /**
     * Time base for jumpByRemainTime, which subtracts the elapsed time from DEFAULT_JUMP_TIME.
     */
    private long mAdStartTime;

    static {
        // The native libraries are loaded once, when the class is first initialised, so they are
        // in place before any lifecycle method of this activity runs.
        System.loadLibrary("nplayer");
        System.loadLibrary("play");
    }

    private void setCopyright() {
    }

    private void doReInit() {
        // AppStateUtil must be initialised before isFirstOpen is read from it.
        AppStateUtil.getInstance().init();
        // isFirstOpen is set here, before checkPermission leads on to setDefaultValue and the
        // delayed jump, which both read it.
        isFirstOpen = AppStateUtil.getInstance().isFirstOpen();

        if (isFirstOpen) {
            AdUtils.resetDoor();
        }
        // The tuia_manual_closing preference is reset to false each time doReInit runs.
        MySharedPreference.putBoolean("tuia_manual_closing", false);//开启推啊

        initSdk();

        // The ad SDK is initialised only when the OEM ad flag is on and CommonUtil reports
        // simplified Chinese in China.
        if (OEMConsts.BOOLEAN_AD_START && CommonUtil.isUseSimplifiedInChina(JVWelcomeActivity.this)) {
            AdUtils.initialize();
        }

        if (OEMConsts.BOOLEAN_MTA) {
            // The directory is created before its path is handed to MTAManager.initMta, together
            // with the debug flag from CommonUtil.
            SuperFileUtils.createDirectory(AppConsts.MTA_NATIVE_PATH);
            MTAManager.initMta(getApplication(),
                    AppConsts.MTA_NATIVE_PATH,
                    CommonUtil.isDebug());

        }
    }

    public void initSdk() {
        JacJni jni = JacJni.getInstance();
        // The current language is pushed to JacJni before initSdk, and logging is then set with
        // enableLog(0).
        jni.updateCurrentLan();
        jni.initSdk();
        jni.enableLog(0);
    }

    private void setDefaultValue() {
        // Folder creation and the video copy are handed to BackgroundHandler rather than done
        // inline.
        BackgroundHandler.execute(new Runnable() {
            @Override
            public void run() {
                FileUtil.createAllFolder();
                MyLog.v(TAG, "App folder create finish.");

                if (isFirstOpen) {
                    // getFileStreamPath resolves the name inside the app's private files
                    // directory, and the copy happens only on a first open.
                    File f = JVWelcomeActivity.this.getFileStreamPath("login_guide_video.mp4");

                    if (!f.exists()) {//初识安装一次性拷贝
                        FileUtil.copyVideoFile();
                        MyLog.v(TAG, "video not exists, copy video file.");
                    } else {//升级 兼容操作 删除后重现拷贝
                        // An existing copy is deleted and copied again so the file is replaced.
                        // The delete result is only logged, and copyVideoFile runs whether or not
                        // the delete succeeded.
                        boolean delResult = f.delete();
                        FileUtil.copyVideoFile();
                        MyLog.v(TAG, "video exists, copy video file after delete. delete result:" + delResult);
                    }
                }
            }
        });
    }

    /**
     * 跳转到主界面 启动引导，首先判断是否显示引导页，如果不显示则判断是否已登录，已登录的话直接跳转主页面
     * 否则跳转到登录页
     */
    private void jump() {
        Intent intent = new Intent();
        // The guide only shows on a first open, when the OEM flag allows it and the language code
        // is 1. Otherwise guest mode opens the guest module, else the login state decides
        // between login and main.
        if (isFirstOpen && OEMConsts.BOOLEAN_FIRST_GUIDE
                && ConfigUtil.getLanguage() == 1) {
            intent.setClass(this, JVGuidActivity.class);
            startActivity(intent);
            finish();
        } else {
            MyLog.v(TAG, "jump start.");

            // Guest mode is checked before login state, so a stored guest_login_state of true
            // opens the guest module even if JacJni reports a login.
            boolean isGuest = MySharedPreference.getBoolean("guest_login_state");
            boolean isLogin = JacJni.getInstance().isLogin();
            if (isGuest) {
                try {
                    // A routing failure is only printed, and finish still runs, so the splash
                    // closes either way.
                    LocalRouter.getInstance(MaApplication.getMaApplication()).route(this,
                            RouterRequest.obtain(this).provider("guest").action("start"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            } else if (!isLogin) {
                intent.setClass(this, JVLoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                Properties prop = new Properties();
                prop.put("classify", "自动登录");
                // Records an automatic-login event before the main screen opens.
                MTAManager.trackCustomKVEvent(this, "login", prop);
                //主页面登录
                AccountUtils au = AccountUtils.getInstance();
                // AccountUtils is initialised before JVMainActivity starts.
                au.init();
                intent.setClass(this, JVMainActivity.class);
                // The launch intent's extra bundle is forwarded to the main screen only when both
                // the intent and the bundle exist.
                if (getIntent() != null && getIntent().getBundleExtra("extra") != null) {
                    intent.putExtra("extra", this.getIntent().getBundleExtra("extra"));
                }
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Set in doReInit, and read both by the background task in setDefaultValue and by jump.
     */
    private boolean isFirstOpen;

    private void buildAd() {

        // Whatever the flag or language code, a JUMP_TAG message is posted after DEFAULT_JUMP_TIME
        // (3000 ms); with the ad flag on, buildSelfAd first sets the bottom image.
        if (!OEMConsts.BOOLEAN_AD_START) {
            handler.sendEmptyMessageDelayed(JUMP_TAG, DEFAULT_JUMP_TIME);
        } else {
            buildSelfAd();
            int language = ConfigUtil.getLanguage();
            if (1 == language || 3 == language ) {
                handler.sendEmptyMessageDelayed(JUMP_TAG, DEFAULT_JUMP_TIME);
            } else {
                handler.sendEmptyMessageDelayed(JUMP_TAG, DEFAULT_JUMP_TIME);
            }
        }

    }

    private void buildSelfAd() {
        MyLog.v(TAG, "buildSelfAd");
        // Language codes 1 and 3 get the Chinese bottom image only when getSinaRegion returns 0,
        // so language 3 with region 1 gets the English image, as does every other language.
        if(1 == ConfigUtil.getLanguage() || 3 == ConfigUtil.getLanguage()){
            if(ConfigUtil.getSinaRegion() == 0){
                iv_bottom.setImageResource(R.drawable.start_bottom_cn);
            }else{
                iv_bottom.setImageResource(R.drawable.start_bottom_en);
            }
        }else{
            iv_bottom.setImageResource(R.drawable.start_bottom_en);
        }
        
    }

    private static final int TIME_OUT_ERROR = 404;

    private void buildQQSplashAd() {
    }

    private void jumpWhenCanClick() {
        // The first call only arms the flag, and a call made while it is already true posts
        // JUMP_TAG at once.
        if (canJumpImmediately) {
            handler.sendEmptyMessage(JUMP_TAG);
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void jumpByRemainTime() {
        long adEndTime = System.currentTimeMillis();
        // diffSecond is the time elapsed since mAdStartTime in whole seconds, truncated by integer
        // division.
        int diffSecond = (int) ((adEndTime - mAdStartTime) / 1000);
        int remainTime = DEFAULT_JUMP_TIME - diffSecond;
        MyLog.v(TAG, "remainTime:" + remainTime);
        // The jump is posted after remainTime milliseconds.
        handler.sendEmptyMessageDelayed(JUMP_TAG, remainTime);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the ad view is in use, coming back to this screen arms canJumpImmediately so the
        // onResume that follows jumps at once.
        if (isUseAdView) {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (OEMConsts.BOOLEAN_USE_UMENG) {
            MobclickAgent.onEvent(this, "welcome_activity_create");
        }

        // onPause clears the flag, so a plain pause and resume does not jump here. Only a resume
        // after onRestart with isUseAdView set arrives with it true, and jumpWhenCanClick then
        // posts JUMP_TAG immediately.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that a resume does not jump unless onRestart re-arms it.
        canJumpImmediately = false;
    }


    @Override
    protected void initSettings() {
        // When another activity already roots this task and the splash was started from the
        // launcher (MAIN action with LAUNCHER category), it closes at once without storing the
        // language; other intents carry on.
        if (!isTaskRoot()) {
            MyLog.e(TAG, "initSettings exception.");
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // Caches the current language code in AppConsts.CURRENT_LAN.
        AppConsts.CURRENT_LAN = ConfigUtil.getLanguage();
    }

    @Override
    protected boolean isConfigStatusBarTint() {
        return false;
    }

    @Override
    protected void initUi() {
        // Mirrors the check in initSettings. When this is not the task root, nothing is set up and
        // this splash is closed so the existing task shows.
        if (!isTaskRoot()) {
            MyLog.e(TAG, "initUi exception.");
            finish();
        } else {
            // Keeps the screen on while the splash is showing.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // 去除状态栏和标题栏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                // Translucent status bar
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            // Window features and flags are set before setContentView, because requesting a
            // feature after content is added makes Android throw.
            setContentView(R.layout.activity_welcome);
            // Binding must follow setContentView so the splash container and images exist; it
            // fills the fields through JVWelcomeActivity_ViewBinding.
            ButterKnife.bind(this);

            setCopyright();

            // doReInit runs before checkPermission, so isFirstOpen and the SDKs are set up by the
            // time doNormalTask can start.
            doReInit();

            checkPermission();
        }
    }

    private static final int RC_PERM = 123;

    @AfterPermissionGranted(RC_PERM)
    public void checkPermission() {
        // This array must match the one in onActivityResult, which re-checks the same three
        // permissions after the user returns from the settings screen.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The LITTLE preference only gates a confirmation toast, and doNormalTask runs either
            // way.
            if (MySharedPreference.getBoolean("LITTLE")) {
                ToastUtil.show(this, "存储权限、获取手机信息权限已经授权", 1);
            }
            doNormalTask();
        } else {
            String permissionNames = CommonPermissionUtils.getInstance().getNameByPermissionArray(this,perms);
            // The request message names the permissions in readable form via
            // CommonPermissionUtils, and this pass returns without starting any task.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permission_request, permissionNames),
                    RC_PERM, perms);
            return;
        }
    }

    @Override
    public void onWorksWhenPermissionsDenied(String permissions, List<String> perms) {
        super.onWorksWhenPermissionsDenied(permissions, perms);
        // The dialog cannot be dismissed by touch or by back, so the user must choose: cancel
        // closes the splash, and settings opens the system settings screen.
        CustomDialog permissionsTipDialog = new CustomDialog.Builder(this)
                .setMessage(getString(R.string.permission_miss,permissions))
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                .setPositiveButton(R.string.setting,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //构建一个跳转到系统设置页的intent
                                Intent settingPageIntent=new Intent(Settings.ACTION_SETTINGS);
                                // Started for a result with RC_PERM so that onActivityResult
                                // checks the permissions again when the user returns.
                                startActivityForResult(settingPageIntent,RC_PERM);
                            }
                        }).create();
        permissionsTipDialog.setCanceledOnTouchOutside(false);
        permissionsTipDialog.setCancelable(false);
        permissionsTipDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not used; only whether all three permissions are now held decides
        // between doNormalTask and finishing.
        switch (requestCode){
            case RC_PERM:
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    if (MySharedPreference.getBoolean("LITTLE")) {
                        ToastUtil.show(this, "存储权限、获取手机信息权限已经授权", 1);
                    }
                    doNormalTask();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void doNormalTask() {

        // setDefaultValue and the cloud SDK setup are handed to BackgroundHandler, and buildAd is
        // called straight after without waiting for them.
        setDefaultValue();

        BackgroundHandler.execute(new Runnable() {
            @Override
            public void run() {
                SuperFileUtils.createDirectory(AppConsts.LOG_CLOUD_PATH);
                ConfigUtil.getCloudJniVersion();
                boolean ret = ConfigUtil.initCloudSDK(JVWelcomeActivity.this);
                MyLog.v(TAG, "initCloudSDK result:" + ret);
            }
        });
        buildAd();
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        // Removing any pending JUMP_TAG message stops a delayed jump from starting another screen
        // after teardown.
        handler.removeMessages(JUMP_TAG);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
            // The container is emptied first and then detached from its parent, if it has one.
            ViewParent parent = mSplashContainer.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mSplashContainer);
            }
        }
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case JUMP_TAG:
                jump();
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息 token可能失效，重新登录
     *
     **/
    private void getUserInfo() {
        // Sends the stored token, password and user name as JSON. The status 0, other-status,
        // onFailed and catch paths each start a screen and finish this one when they run to the
        // end.
        String ticket = ClientSDK.JAC_USER_GetToken();
        JSONObject jjo = new JSONObject();
        String url = "https://app.vendor.example/fep/message/login";
        try {
            jjo.put("ticket", ticket);
            jjo.put("password",
                    MySharedPreference.getString("user_password"));
            jjo.put("loginName",
                    MySharedPreference.getString("user_name"));
            OkhttpUtil.getInstance().postJson(url, jjo, new OkhttpUtil.Func2() {
                @Override
                public void onResponse(JSONObject msg) throws JSONException {
                    int statusCode = msg.getInt("statusCode");
                    switch (statusCode) {
                        case 0:
                            String headImg="";
                            try {
                                // If any of these keys is missing, the exception skips the rest of
                                // this block, so later keys and the head image are not stored and
                                // headImg stays empty.
                                String sessionId = msg.getString("sessionId");
                                String key1 = msg.getString("key1");
                                String key2 = msg.getString("key2");

                                MySharedPreference.putString("user_sessionid",
                                        sessionId);
                                MySharedPreference.putString("user_key1", key1);
                                MySharedPreference.putString("user_key2", key2);

                                 headImg = msg.getString("headPortrait");
                                if (TextUtils.isEmpty(headImg)) {
                                    headImg = "";
                                }
                            } catch (Exception e) {

                            }

                            // Stored even when empty, which overwrites any earlier head image.
                            MySharedPreference.putString("user_headPortrait",
                                    headImg);

                            MySharedPreference.putBoolean("is_visitor", false);
                            String nickName = "";
                            try {
                                 nickName = msg
                                        .getString("nickName");
                            } catch (Exception e) {

                            }
                            AccountUtils au = AccountUtils.getInstance();
                            au.init();
                            Intent intent = new Intent();
                            // An empty or missing nickName forces the nickname screen with
                            // isForceSet set to true; otherwise the main screen opens.
                            if(TextUtils.isEmpty(nickName)){
                                MySharedPreference.putBoolean("hasNickName", false);
                                intent.setClass(JVWelcomeActivity.this,
                                        JVUserCenterNickNameActivity.class);
                                intent.putExtra("is_visitor", false);
                                intent.putExtra("isForceSet",true);
                                startActivity(intent);
                                finish();

                            }else{
                                intent.setClass(JVWelcomeActivity.this,
                                        JVMainActivity.class);
                                intent.putExtra("is_visitor", false);
                                startActivity(intent);
                                finish();
                            }


                            break;
                        default:
                            // Any non-zero status shows the returned statusMessage and still opens
                            // the main screen, marked isFromGuest false.
                            ToastUtil.show(JVWelcomeActivity.this,
                                    msg.getString("statusMessage"));
                            final Intent intentDefault = new Intent();
                            intentDefault.putExtra("isFromGuest", false);
                            intentDefault.setClass(JVWelcomeActivity.this,
                                    JVMainActivity.class);
                            startActivity(intentDefault);
                            finish();
                            break;

                    }
                }

                @Override
                public void onFailed(IOException e) throws Exception {
                    // A network failure also falls back to the main screen.
                    final Intent intent = new Intent();
                    intent.putExtra("isFromGuest", false);
                    intent.setClass(JVWelcomeActivity.this, JVMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            // Errors raised while building the request body or posting it fall back to the main
            // screen as well.
            e.printStackTrace();
            final Intent intent = new Intent();
            intent.putExtra("isFromGuest", false);
            intent.setClass(JVWelcomeActivity.this, JVMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
