package com.dratelor.commons;

import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.AppConsts;

/**
 * 应用启动状态：是否为安装或升级后的首次打开，是否需要显示新功能引导
 */
public class AppStateUtil {

    /**
     * Keys kept as they are: a renamed key makes every user's next launch count as a first open.
     */
    private static final String KEY_FIRST_OPEN = "FIRST_OPEN_APP";
    private static final String KEY_LAST_VERSION_CODE = "LAST_VERSION_CODE";
    /**
     * versionCode whose new-function guide has been closed by the user.
     */
    private static final String KEY_NEWFUNC_OPENED_VERSION = "NEWFUNC_OPENED_VERSION";

    /**
     * False until init() has run, so read it only after the launch page has called init().
     */
    private boolean isFirstOpen;

    private static class SingletonLoader {
        private static final AppStateUtil INSTANCE = new AppStateUtil();
    }

    public static AppStateUtil getInstance() {
        return SingletonLoader.INSTANCE;
    }

    private AppStateUtil() {
    }

    /**
     * 在启动页调用一次：判断本次是否为首次打开，并记下当前版本，下次启动就不再是首次打开
     */
    public void init() {
        int versionCode = CommonUtil.getAppVersion();
        int lastVersionCode = MySharedPreference.getInt(KEY_LAST_VERSION_CODE, 0);
        // True on a fresh install, where the flag was never written. Also true whenever the stored
        // versionCode differs, so an upgrade from 5 to 6 counts as one first open.
        isFirstOpen = MySharedPreference.getBoolean(KEY_FIRST_OPEN, true)
                || lastVersionCode != versionCode;
        // Written only on a first open; later launches of the same version find both values
        // matching.
        if (isFirstOpen) {
            MySharedPreference.putBoolean(KEY_FIRST_OPEN, false);
            MySharedPreference.putInt(KEY_LAST_VERSION_CODE, versionCode);
        }
    }

    /**
     * 本次启动是否为安装或升级后的首次打开
     */
    public boolean isFirstOpen() {
        return isFirstOpen;
    }

    /**
     * 当前版本是带新功能引导的版本（{@link AppConsts#NEWFUNC_SHOW_VERSION}），且引导还未看过
     */
    public boolean isNewfuncVersion() {
        // Prefix match, so every version name that begins with the constant qualifies. The guide
        // reappears for each new versionCode until setOpened() records that code.
        return CommonUtil.getVersionName().startsWith(AppConsts.NEWFUNC_SHOW_VERSION)
                && MySharedPreference.getInt(KEY_NEWFUNC_OPENED_VERSION, 0) != CommonUtil.getAppVersion();
    }

    /**
     * 新功能引导已看过
     */
    public void setOpened() {
        MySharedPreference.putInt(KEY_NEWFUNC_OPENED_VERSION, CommonUtil.getAppVersion());
    }
}
