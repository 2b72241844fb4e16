package com.dratelor.acct;

/**
 * Result of JAC_EXTS_GetAdList: the version of the ad list and its entries.
 */
public class ExtsAdList {
    /**
     * Compare with the ExtsAdCurrentVer.currentVersion sent in the request.
     */
    public int latestVersion;
    public ExtsAdInfo[] adList;

    public static class ExtsAdInfo {
        public int index;
        public String name;
        public String picUrl;
        public String linkUrl;
    }
}
