package com.dratelor.acct;

/**
 * Result of JAC_EXTS_GetAppUpdateInfo, read as JSON by BaseAppUpdateActivity.showUpdateTip.
 */
public class ExtsAppVersionInfo {
    /**
     * These field names are the JSON keys showUpdateTip reads; renaming one breaks the update tip.
     */
    public int latestVersion;       // versionCode of the newest app
    public String fullVersionName;
    public String downloadUrl;
    public int mandatory;           // 1: the update may not be skipped
    /**
     * Release note lines separated by "&".
     */
    public String releaseNote;
    public String releaseNote_EN;
}
