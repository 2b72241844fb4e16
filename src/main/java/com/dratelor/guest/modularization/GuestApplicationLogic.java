/*
 * Start-up hook for the guest module. onCreate keeps the first instance in a static field,
 * registers a GuestProvider under "guest" with the LocalRouter, then sets up preferences, logging,
 * the Volley queue and Fresco in that order. Logging writes to a per-day path, and its on/off flag
 * comes from preferences. Later calls route the app exit through AppBridgeUtil and pass notifier
 * get and set calls to the PlayLibCallback singleton.
 */
package com.dratelor.guest.modularization;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.utils.MyLog;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.web.VolleyUtil;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;
import com.spinytech.macore.router.LocalRouter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GuestApplicationLogic extends BaseApplicationLogic {
    private static GuestApplicationLogic mInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Only the first onCreate sets the instance, and getInstance returns null until then.
        if (mInstance == null) {
            mInstance = this;
        }

        initProvider();

        initLogic();
    }

    public static GuestApplicationLogic getInstance() {
        return mInstance;
    }

    public MaApplication getApplication() {
        return mApplication;
    }

    private void initProvider() {
        LocalRouter.getInstance(mApplication).registerProvider("guest", new GuestProvider());
    }

    private void initLogic() {
        // Preferences must be ready before initLog, which reads JV_LOG_OPEN from them.
        MySharedPreference.init(mApplication, "GUEST");

        // 初始化日志插件
        initLog();

        // 初始化请求队列
        VolleyUtil.initQueue(mApplication);

        // 初始化图像插件
        initFresco();
    }

    /**
     * 初始化jar日志
     */
    private void initLog() {
        //获取当前系统日期
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final String dateStr = df.format(new Date());
        // The yyyy-MM-dd date is appended directly to LOG_PATH with no separator, so each day gets
        // its own log path.
        String logPath = TextUtils.concat(AppConsts.LOG_PATH, dateStr).toString();
        //初始化jar包日志对象
        MyLog.init(logPath);
        boolean isOpenLog = MySharedPreference.getBoolean("JV_LOG_OPEN",
                false);

        //CloudSEE版本类型不为1时强制开启日志
        if (OEMConsts.OEM_NAME.equalsIgnoreCase("CloudSEE")) {
            int type = CommonUtil.getAppVersionType();
            if(1 != type) {
                isOpenLog = true;
                // The forced value is written back, so the stored flag stays true on later starts.
                MySharedPreference.putBoolean("JV_LOG_OPEN", isOpenLog);
            }
        }

        MyLog.enableLogcat(isOpenLog);
        MyLog.enableFile(isOpenLog);
    }

    /**
     * 初始化fresco图片加载插件
     */
    public void initFresco() {
        // Downsampling and RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888, cut
        // the memory used by decoded bitmaps.
        ImagePipelineConfig pipelineConfig = ImagePipelineConfig.newBuilder
                (mApplication).setDownsampleEnabled(true)
                //设置图片加载采样率
                .setBitmapsConfig(Bitmap.Config.RGB_565).build();
        Fresco.initialize(mApplication, pipelineConfig);
    }

    /**
     * 执行应用程序退出
     */
    public void doAppExit() {
        AppBridgeUtil.exitApp(getApplication().getBaseContext());
    }

    public void setCurrentNotifyer(IHandlerLikeNotify iHandlerLikeNotify) {
        PlayLibCallback.getInstance().setCurrentNotifyer(iHandlerLikeNotify);
    }

    public IHandlerLikeNotify getCurrentNotifyer() {
        return PlayLibCallback.getInstance().getCurrentNotifyer();
    }
}
