package com.dratelor.acct;

/**
 * Parameters of JAC_EXTS_GetPortalAd (the splash image).
 */
public class ExtsPortalCurrentVer {
    /**
     * The reply is an ExtsPortalInfo, whose latestVersion is compared with currentVersion.
     */
    public String product;
    public int language;            // JAC_LANGUAGE_*
    public int clientType;          // JAC_PLATFORM_*
    public int currentVersion;      // version of the splash image the app has
    public int picSize;
}
