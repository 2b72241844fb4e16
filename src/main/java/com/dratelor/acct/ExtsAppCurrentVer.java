package com.dratelor.acct;

/**
 * Parameters of JAC_EXTS_GetAppUpdateInfo.
 */
public class ExtsAppCurrentVer {
    public String product;
    public int language;            // JAC_LANGUAGE_*
    public int clientType;          // JAC_PLATFORM_*
    /**
     * Compared against ExtsAppVersionInfo.latestVersion in the reply.
     */
    public int currentVersion;      // versionCode of the installed app
}
