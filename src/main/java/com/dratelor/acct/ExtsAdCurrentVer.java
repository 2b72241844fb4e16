package com.dratelor.acct;

/**
 * Parameters of JAC_EXTS_GetAdList.
 */
public class ExtsAdCurrentVer {
    public String product;
    public int language;            // JAC_LANGUAGE_*
    public int clientType;          // JAC_PLATFORM_*
    /**
     * Compare with ExtsAdList.latestVersion, the list version the reply carries.
     */
    public int currentVersion;
    public String region;
}
