package com.dratelor.acct;

/**
 * Result of JAC_EXTS_GetPortalAd.
 */
public class ExtsPortalInfo {
    /**
     * Keep it and send it as ExtsPortalCurrentVer.currentVersion on the next request.
     */
    public int latestVersion;
    public String url;              // image to download when latestVersion is newer
}
