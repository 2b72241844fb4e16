package com.dratelor.modularization;

import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.AppConsts;
import com.spinytech.macore.multiprocess.BaseApplicationLogic;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Application logic of the ":message" process. That process hosts the offline push: the
 * WakeLockService (restarted by JVWakeLockServiceReceiver) keeps a JPushCliService online and
 * turns alarms into notifications while the app's screens are closed. It registers no router
 * provider; it only prepares what the push code reads in this process: the preferences (account,
 * alarm sound and the "songurl" bell) and the log switch the main process also uses.
 */
public class MessageApplicationLogic extends BaseApplicationLogic {

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences must be ready before initLog, which reads the "JV_LOG_OPEN" switch from
        // them.
        MySharedPreference.init(mApplication);
        initLog();
    }

    /**
     * Same daily log file and "JV_LOG_OPEN" switch as the main process.
     */
    private void initLog() {
        // The date is taken once, at process start. A process that runs past midnight keeps
        // writing to the earlier day's file.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        MyLog.init(TextUtils.concat(AppConsts.LOG_PATH, date).toString());
        // Logging stays off unless the switch was saved as true.
        boolean needOpenLog = MySharedPreference.getBoolean("JV_LOG_OPEN", false);
        MyLog.enableLogcat(needOpenLog);
        MyLog.enableFile(needOpenLog);
    }
}
