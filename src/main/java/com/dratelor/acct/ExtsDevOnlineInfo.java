package com.dratelor.acct;

/**
 * One entry of JAC_EXTS_GetDevOnlineInfo.
 */
public class ExtsDevOnlineInfo {
    /**
     * The device number this online state belongs to.
     */
    public String guid;
    public int isOnline;            // 1: online, 0: offline
}
