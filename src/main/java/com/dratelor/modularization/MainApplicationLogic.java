/*
 * Sets up the application process. On creation it records itself as the shared instance, creates
 * the status map and registers MainProvider under "app" with the local router. It then initializes
 * preferences, logging, networking, screen metrics, image loading, crash reporting and Fresco in
 * that order. The status map is shared state that doAppExit reads and updates. A crash exit kills
 * the process through the reporter, while doAppExit releases the SDK, stops device searches and
 * closes activities.
 */
package com.dratelor.modularization;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.dratelor.Jni;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ImageLoadProxy;
import com.dratelor.consts.AppConsts;
import com.dratelor.crash.Crash;
import com.dratelor.crash.reporter.SimpleReporter;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.web.VolleyUtil;
import com.dratelor.request.JacJni;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MainApplicationLogic extends BaseApplicationLogic {
    private static MainApplicationLogic mInstance;
    private HashMap<String, String> statusHashMapString;
    /**
     * Null until onCreate has run; only the first instance to run onCreate is kept.
     */
    public static MainApplicationLogic getInstance() {
        return mInstance;
    }
    public MaApplication getApplication(){
        return mApplication;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (mInstance == null) {
            mInstance = this;
        }
        // Holds string flags such as "BROADCAST_STATE", which doAppExit parses as a boolean.
        statusHashMapString = new HashMap<String, String>();
        initProvider();
        initLogic();
    }

    /**
     * * provider to router *
     */
    private void initProvider() {
        LocalRouter.getInstance(mApplication).registerProvider("app", new MainProvider());
    }

    /**
     * * initial logic *
     */
    private void initLogic() {
        // Preferences are initialized first because the crash-catch and log setup below read
        // stored flags.
        MySharedPreference.init(mApplication);

        if (OEMConsts.OEM_NAME.equalsIgnoreCase("CloudSEE")) {
            initCrashCatch();
        }
        initLog();
        VolleyUtil.initQueue(mApplication);
        ScreenUtil.init(mApplication);
        ImageLoadProxy.initImageLoader(mApplication);
        initReporter();
        initAdView();
        initFresco();
    }

    private void initCrashCatch() {
        boolean isDebug = MySharedPreference.getBoolean("LITTLE", false);
        int channel = CommonUtil.getAppVersionType();
    }

    /**
     * * 初始化日志开关 *
     */
    private void initLog() {
        // Formats today as yyyy-MM-dd and appends it straight to LOG_PATH with no separator, so
        // each day writes to its own log path.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String path = TextUtils.concat(AppConsts.LOG_PATH, date).toString();
        MyLog.init(path);
        boolean needOpenLog = MySharedPreference.getBoolean("JV_LOG_OPEN", false);

        if (OEMConsts.OEM_NAME.equalsIgnoreCase("CloudSEE")) {
            int channel = CommonUtil.getAppVersionType();
            // For CloudSEE builds, any version type other than 1 forces logging on and saves the
            // flag, so logging stays on in later launches.
            if (channel != 1) {
                needOpenLog = true;
                MySharedPreference.putBoolean("JV_LOG_OPEN", true);
            }
        }
        MyLog.enableLogcat(needOpenLog);
        MyLog.enableFile(needOpenLog);
    }

    /**
     * * 初始化崩溃异常捕获类 *
     */
    private void initReporter() {
        SimpleReporter simpleReporter = new SimpleReporter(mApplication) {
            @Override
            public void exitApp() {
                // A crash exit goes through doExceptionExit and kills the process instead of
                // running the cleanup in doAppExit.
                doExceptionExit();
            }
        };

        Crash.getInstance().setCrashReporter(simpleReporter) // 注入异常处理器
                .init(mApplication); // 初始化
    }

    /**
     * * init Fresco *
     */
    public void initFresco() {

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(mApplication)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();

        Fresco.initialize(mApplication, config);
    }


    /**
     * * 广告相关 暂不初始化，只在必要的时候调用 *
     */
    private void initAdView() {
    }

    private void doExceptionExit() {
        // Analytics is told about the kill before it happens; System.exit(0) follows killProcess
        // in case the process is still running.
        if (OEMConsts.BOOLEAN_USE_UMENG) {
            MobclickAgent.onKillProcess(mApplication);
        }
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        System.exit(0);
    }

    public HashMap<String, String> getStatusHashMapString() {
        return statusHashMapString;
    }
    public void doAppExit() {
        JacJni.getInstance().releaseSdk();
        HashMap<String, String> statusMap = getStatusHashMapString();
        // 停止局域网搜索
        if (Boolean.parseBoolean(statusMap.get("BROADCAST_STATE"))) {
            // The LAN search is stopped only when the flag reads "true" (a missing flag parses as
            // false), and the flag is reset so a later exit does not stop it again.
            Jni.stopLanSearchServer();
            statusMap.put("BROADCAST_STATE", "false");
        }
        // The oct device search is stopped on every exit, with no flag check.
        Jni.octStopSearchDevice();
        ActivityManager.getInstance().popAllActivity();
    }
    public void setCurrentNotifyer(IHandlerLikeNotify notifyer) {
        // The notifier is held by the PlayLibCallback singleton, not by this object.
        PlayLibCallback.getInstance().setCurrentNotifyer(notifyer);
    }

    public IHandlerLikeNotify getCurrentNotifyer() {
        return PlayLibCallback.getInstance().getCurrentNotifyer();
    }
}
