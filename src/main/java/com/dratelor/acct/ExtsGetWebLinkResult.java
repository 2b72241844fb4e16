package com.dratelor.acct;

/**
 * One entry of JAC_EXTS_GetWebLinks.
 */
public class ExtsGetWebLinkResult {
    /**
     * One of the names asked for in ExtsGetWebLinkParam.linkNameList.
     */
    public String linkName;
    public String linkUrl;
}
